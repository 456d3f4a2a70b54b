/*
 * Binds R.layout.cell_feedback: a FrameLayout root holding one ImageView, ivFeedback. inflate
 * inflates the layout and passes the tree to bind. bind looks up the image by id and throws a
 * NullPointerException carrying its resource name when the lookup returns null.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class CellFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFeedback;

  private CellFeedbackBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFeedback) {
    this.rootView = rootView;
    this.ivFeedback = ivFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cell_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a break always reports R.id.ivFeedback.
    missingId: {
      id = R.id.ivFeedback;
      ImageView ivFeedback = rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type throws ClassCastException here.
      return new CellFeedbackBinding((FrameLayout) rootView, ivFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
