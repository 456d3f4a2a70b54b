/*
 * Binds the item_library_detail_recommend layout, whose root is a single ImageView exposed both as
 * the root and as imgRecommend. bind performs no ID lookups: it rejects a null root and casts it,
 * and both inflate overloads end there.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ItemLibraryDetailRecommendBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgRecommend;

  private ItemLibraryDetailRecommendBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgRecommend) {
    this.rootView = rootView;
    this.imgRecommend = imgRecommend;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams while attach stays false, so the ImageView root itself is
    // returned and bound.
    View root = inflater.inflate(R.layout.item_library_detail_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryDetailRecommendBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message rootView before the cast; a non-null root of another
    // type throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so getRoot and imgRecommend always refer to one view.
    ImageView imgRecommend = (ImageView) rootView;

    return new ItemLibraryDetailRecommendBinding((ImageView) rootView, imgRecommend);
  }
}
