/*
 * Binds the activity_library_search layout: a search input, a clear image, a RecyclerView, a
 * cancel label and an included empty-state section under a ConstraintLayout root. bind resolves
 * the children by id in order and wraps the included section in its own
 * ItemLibrarySearchEmptyBinding, so callers reach that section's views through emptyView. inflate
 * builds the tree and defers to bind.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ActivityLibrarySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  /**
   * A nested binding for the view found under R.id.emptyView, not the view itself.
   */
  @NonNull
  public final ItemLibrarySearchEmptyBinding emptyView;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvCancel;

  private ActivityLibrarySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull ItemLibrarySearchEmptyBinding emptyView,
      @NonNull ImageView ivClearSearch, @NonNull RecyclerView rvSearch,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.emptyView = emptyView;
    this.ivClearSearch = ivClearSearch;
    this.rvSearch = rvSearch;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibrarySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibrarySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_library_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibrarySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.editSearch;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Looked up as a plain View because only ItemLibrarySearchEmptyBinding.bind, called next,
      // needs it as a typed section.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it raises for the included section surfaces
      // before ivClearSearch, rvSearch and tvCancel are checked.
      ItemLibrarySearchEmptyBinding binding_emptyView = ItemLibrarySearchEmptyBinding.bind(emptyView);

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = rootView.findViewById(id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivityLibrarySearchBinding((ConstraintLayout) rootView, editSearch,
          binding_emptyView, ivClearSearch, rvSearch, tvCancel);
    }
    // If editSearch and the empty section are found but ivClearSearch is not, id is
    // R.id.ivClearSearch and the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
