/*
 * Wraps the item_video_progressbar layout, whose root is itself the ProgressBar. Because the only
 * bound view is the root, bind performs no id lookups and cannot raise a missing-view error; it
 * only checks for null and casts.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ItemVideoProgressbarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar pbVideo;

  private ItemVideoProgressbarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar pbVideo) {
    this.rootView = rootView;
    this.pbVideo = pbVideo;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoProgressbarBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is "rootView", before
    // the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pbVideo and rootView end up as the same ProgressBar; a root of any other type throws
    // ClassCastException.
    ProgressBar pbVideo = (ProgressBar) rootView;

    return new ItemVideoProgressbarBinding((ProgressBar) rootView, pbVideo);
  }
}
