/*
 * Binds the item_hot_search layout, whose root is a single TextView exposed both as the root and
 * as tvHotTitle. No ID lookups are done, so bind only checks for null and casts the root.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ItemHotSearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHotTitle;

  private ItemHotSearchBinding(@NonNull TextView rootView, @NonNull TextView tvHotTitle) {
    this.rootView = rootView;
    this.tvHotTitle = tvHotTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the TextView root, not the parent, is returned and then cast in bind.
    View root = inflater.inflate(R.layout.item_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchBinding bind(@NonNull View rootView) {
    // Explicit null check so a null root fails with the message rootView rather than at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so no ID search is needed; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvHotTitle = (TextView) rootView;

    return new ItemHotSearchBinding((TextView) rootView, tvHotTitle);
  }
}
