/*
 * Wraps the activity_brush_words layout, whose root is itself the FrameLayout exposed as
 * flBrushFragment. inflate builds the tree, and bind wraps the root without any child lookup.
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

public final class ActivityBrushWordsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, since bind casts the root to fill both fields.
   */
  @NonNull
  public final FrameLayout flBrushFragment;

  private ActivityBrushWordsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBrushFragment) {
    this.rootView = rootView;
    this.flBrushFragment = flBrushFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrushWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrushWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned View is the layout root; parent, if given,
    // only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_brush_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrushWordsBinding bind(@NonNull View rootView) {
    // Checked explicitly because no findViewById call runs here that would fail on a null root; a
    // root that is not a FrameLayout instead throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flBrushFragment = (FrameLayout) rootView;

    return new ActivityBrushWordsBinding((FrameLayout) rootView, flBrushFragment);
  }
}
