/*
 * Exposes typed references to the search layout: a ConstraintLayout root holding an EditText, two
 * ImageViews, two LinearLayouts, three RecyclerViews, two TextViews and one included layout
 * wrapped as an ItemSearchEmptyBinding. Both inflate overloads create the tree and finish in bind,
 * which also serves trees inflated elsewhere. bind looks up eleven IDs in order and binds the
 * included layout as soon as its view is found. It returns an instance only after every lookup
 * succeeds; otherwise it throws a NullPointerException with the resource name of the first missing
 * ID.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  /**
   * Holds the binding of the included layout, not the included view itself; reach that layout's
   * views through this binding.
   */
  @NonNull
  public final ItemSearchEmptyBinding emptyView;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivEmptyHistory;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView rcvHotSearch;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHistory;

  /**
   * Declared as a LinearLayout, so the view with this ID must be a LinearLayout; another type
   * fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final LinearLayout tvShearPlateSearch;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editSearch,
      @NonNull ItemSearchEmptyBinding emptyView, @NonNull ImageView ivClearSearch,
      @NonNull ImageView ivEmptyHistory, @NonNull LinearLayout llHistory,
      @NonNull RecyclerView rcvHotSearch, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvSearch, @NonNull TextView tvCancel, @NonNull TextView tvHistory,
      @NonNull LinearLayout tvShearPlateSearch) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.emptyView = emptyView;
    this.ivClearSearch = ivClearSearch;
    this.ivEmptyHistory = ivEmptyHistory;
    this.llHistory = llHistory;
    this.rcvHotSearch = rcvHotSearch;
    this.rvHistory = rvHistory;
    this.rvSearch = rvSearch;
    this.tvCancel = tvCancel;
    this.tvHistory = tvHistory;
    this.tvShearPlateSearch = tvShearPlateSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout parameters, and the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs; attachToParent true
    // then adds it to parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.editSearch;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      // The included layout's root is found like any other view and must be present before it can
      // be bound.
      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The found view is passed to ItemSearchEmptyBinding.bind, and the constructor receives the
      // resulting binding, not the raw view.
      ItemSearchEmptyBinding binding_emptyView = ItemSearchEmptyBinding.bind(emptyView);

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = rootView.findViewById(id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.ivEmptyHistory;
      ImageView ivEmptyHistory = rootView.findViewById(id);
      if (ivEmptyHistory == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rcvHotSearch;
      RecyclerView rcvHotSearch = rootView.findViewById(id);
      if (rcvHotSearch == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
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

      id = R.id.tvHistory;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvShearPlateSearch;
      LinearLayout tvShearPlateSearch = rootView.findViewById(id);
      if (tvShearPlateSearch == null) {
        break missingId;
      }

      return new ActivitySearchBinding((ConstraintLayout) rootView, editSearch, binding_emptyView,
          ivClearSearch, ivEmptyHistory, llHistory, rcvHotSearch, rvHistory, rvSearch, tvCancel,
          tvHistory, tvShearPlateSearch);
    }
    // Reached only through a break; id then holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
