/*
 * Wraps the item_history_list layout, holding its ConstraintLayout root and six child views as
 * typed, non-null fields. The inflate overloads create the tree and delegate to bind, and bind,
 * also callable on an existing root, checks every ID in field order and either returns a complete
 * binding or throws for the first view it cannot find. Callers then read the public fields instead
 * of searching the tree themselves.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemHistoryListBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns this object so the caller can attach or recycle it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudioPlayState;

  @NonNull
  public final QMUIRadiusImageView ivCollectWordCover;

  @NonNull
  public final ImageView ivHideExplain;

  @NonNull
  public final ImageView tvExplain;

  @NonNull
  public final TextView tvWordExplain;

  @NonNull
  public final TextView tvWordText;

  private ItemHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudioPlayState, @NonNull QMUIRadiusImageView ivCollectWordCover,
      @NonNull ImageView ivHideExplain, @NonNull ImageView tvExplain,
      @NonNull TextView tvWordExplain, @NonNull TextView tvWordText) {
    this.rootView = rootView;
    this.ivAudioPlayState = ivAudioPlayState;
    this.ivCollectWordCover = ivCollectWordCover;
    this.ivHideExplain = ivHideExplain;
    this.tvExplain = tvExplain;
    this.tvWordExplain = tvWordExplain;
    this.tvWordText = tvWordText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have nothing to build LayoutParams from,
    // so the view gets parameters later from whatever container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's root, which
    // bind expects; attaching, when asked, happens on the next line instead.
    View root = inflater.inflate(R.layout.item_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its ID in id, so the first null breaks out with id naming the
    // absent view.
    missingId: {
      id = R.id.ivAudioPlayState;
      ImageView ivAudioPlayState = rootView.findViewById(id);
      if (ivAudioPlayState == null) {
        break missingId;
      }

      id = R.id.ivCollectWordCover;
      QMUIRadiusImageView ivCollectWordCover = rootView.findViewById(id);
      if (ivCollectWordCover == null) {
        break missingId;
      }

      id = R.id.ivHideExplain;
      ImageView ivHideExplain = rootView.findViewById(id);
      if (ivHideExplain == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      ImageView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvWordExplain;
      TextView tvWordExplain = rootView.findViewById(id);
      if (tvWordExplain == null) {
        break missingId;
      }

      id = R.id.tvWordText;
      TextView tvWordText = rootView.findViewById(id);
      if (tvWordText == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemHistoryListBinding((ConstraintLayout) rootView, ivAudioPlayState,
          ivCollectWordCover, ivHideExplain, tvExplain, tvWordExplain, tvWordText);
    }
    // Example: with ivAudioPlayState and ivCollectWordCover present but ivHideExplain absent, id
    // holds R.id.ivHideExplain and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
