/*
 * Wraps the item_collect_list layout in an object holding typed, non-null references to its seven
 * child views, so callers avoid repeated lookups. Both inflate overloads build the view tree and
 * then call bind, and a caller with an already inflated root can call bind directly. bind finds
 * each view by ID and either returns an instance with every field set or throws, so a constructed
 * binding never holds a missing view.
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

public final class ItemCollectListBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the view a caller places in a list or parent; getRoot returns
   * this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudioPlayState;

  @NonNull
  public final QMUIRadiusImageView ivCollectWordCover;

  @NonNull
  public final ImageView ivDictionaryMore;

  @NonNull
  public final ImageView ivHideExplain;

  @NonNull
  public final ImageView tvExplain;

  @NonNull
  public final TextView tvWordExplain;

  @NonNull
  public final TextView tvWordText;

  private ItemCollectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudioPlayState, @NonNull QMUIRadiusImageView ivCollectWordCover,
      @NonNull ImageView ivDictionaryMore, @NonNull ImageView ivHideExplain,
      @NonNull ImageView tvExplain, @NonNull TextView tvWordExplain, @NonNull TextView tvWordText) {
    this.rootView = rootView;
    this.ivAudioPlayState = ivAudioPlayState;
    this.ivCollectWordCover = ivCollectWordCover;
    this.ivDictionaryMore = ivDictionaryMore;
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
  public static ItemCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied until some container assigns its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams can be built; attaching is always false here
    // because inflating with attach set to true returns the parent rather than the layout's root,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.item_collect_list, parent, false);
    // Attaching by hand after inflation means parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out at the first null leaves id
    // naming the view that was absent.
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

      id = R.id.ivDictionaryMore;
      ImageView ivDictionaryMore = rootView.findViewById(id);
      if (ivDictionaryMore == null) {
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

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // every child was found.
      return new ItemCollectListBinding((ConstraintLayout) rootView, ivAudioPlayState,
          ivCollectWordCover, ivDictionaryMore, ivHideExplain, tvExplain, tvWordExplain, tvWordText);
    }
    // Example: if the first two lookups succeed and ivDictionaryMore is absent, id still holds
    // R.id.ivDictionaryMore and the message ends with that ID's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
