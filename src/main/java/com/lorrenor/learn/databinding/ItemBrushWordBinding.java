/*
 * Wraps the brush-word item layout, whose root FrameLayout is the only view it exposes. bind does
 * no child lookups: it checks the given view for null, casts it to FrameLayout and stores it
 * twice, as the root and as itemBrushVideo.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ItemBrushWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemBrushVideo;

  private ItemBrushWordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemBrushVideo) {
    this.rootView = rootView;
    this.itemBrushVideo = itemBrushVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrushWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrushWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_brush_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrushWordBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what rejects a null root, using the message "rootView".
    // A non-null root of another type fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is passed as both constructor arguments, so getRoot and itemBrushVideo
    // always refer to the same FrameLayout.
    FrameLayout itemBrushVideo = (FrameLayout) rootView;

    return new ItemBrushWordBinding((FrameLayout) rootView, itemBrushVideo);
  }
}
