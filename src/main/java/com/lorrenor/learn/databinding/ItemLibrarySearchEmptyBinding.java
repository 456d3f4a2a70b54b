/*
 * Binds the item_library_search_empty layout, keeping its LinearLayout root and one TextView found
 * by ID. inflate builds the tree and calls bind, which returns a binding when the TextView exists
 * and otherwise throws naming its ID.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ItemLibrarySearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoFindKey;

  private ItemLibrarySearchEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNoFindKey) {
    this.rootView = rootView;
    this.tvNoFindKey = tvNoFindKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibrarySearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibrarySearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's root is returned for binding; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_library_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibrarySearchEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, any failure here reports R.id.tvNoFindKey.
    missingId: {
      id = R.id.tvNoFindKey;
      TextView tvNoFindKey = rootView.findViewById(id);
      if (tvNoFindKey == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemLibrarySearchEmptyBinding((LinearLayout) rootView, tvNoFindKey);
    }
    // getResourceName expands the numeric ID to its package:type/entry name, and the
    // NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
