/*
 * Keeps typed references to the remind layout: a ConstraintLayout root with two ImageViews and two
 * TextViews. Either inflate overload builds the tree and returns through bind, and bind can also
 * wrap a tree that already exists. bind fails fast with a NullPointerException carrying the
 * resource name of the first of the four IDs it cannot find.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ActivityRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotRemind;

  @NonNull
  public final ImageView ivWordRemind;

  @NonNull
  public final TextView tvHotRemind;

  @NonNull
  public final TextView tvWordRemind;

  private ActivityRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHotRemind, @NonNull ImageView ivWordRemind,
      @NonNull TextView tvHotRemind, @NonNull TextView tvWordRemind) {
    this.rootView = rootView;
    this.ivHotRemind = ivHotRemind;
    this.ivWordRemind = ivWordRemind;
    this.tvHotRemind = tvHotRemind;
    this.tvWordRemind = tvWordRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), giving a root that gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root; attaching is done separately below and only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ivHotRemind, ivWordRemind, tvHotRemind, tvWordRemind; if, say, the
    // first two exist and tvHotRemind does not, id ends as R.id.tvHotRemind and tvWordRemind is
    // never searched.
    missingId: {
      id = R.id.ivHotRemind;
      ImageView ivHotRemind = rootView.findViewById(id);
      if (ivHotRemind == null) {
        break missingId;
      }

      id = R.id.ivWordRemind;
      ImageView ivWordRemind = rootView.findViewById(id);
      if (ivWordRemind == null) {
        break missingId;
      }

      id = R.id.tvHotRemind;
      TextView tvHotRemind = rootView.findViewById(id);
      if (tvHotRemind == null) {
        break missingId;
      }

      id = R.id.tvWordRemind;
      TextView tvWordRemind = rootView.findViewById(id);
      if (tvWordRemind == null) {
        break missingId;
      }

      return new ActivityRemindBinding((ConstraintLayout) rootView, ivHotRemind, ivWordRemind,
          tvHotRemind, tvWordRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
