/*
 * Inflates or wraps the horizontal item layout and returns typed references to its frame, pause
 * and cover images, subtitle row, PLVideoTextureView and two caption TextViews. Both inflate
 * overloads pass the new view to bind. bind looks up each child by id in a fixed order and stops
 * at the first one it cannot find, reporting that id by resource name in a NullPointerException.
 * The root is cast into clItemVideoPlayer as well, so that field and getRoot always return the
 * same FrameLayout.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.lorrenor.learn.R;

public final class FragmentItemHorizontalViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object here and to clItemVideoPlayer.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root itself rather than a looked-up child, so it can never be the missing view.
   */
  @NonNull
  public final FrameLayout clItemVideoPlayer;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayoutCompat llSubtitles;

  @NonNull
  public final PLVideoTextureView plWordPlayer;

  @NonNull
  public final TextView tvChina;

  @NonNull
  public final TextView tvEnglish;

  private FragmentItemHorizontalViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clItemVideoPlayer, @NonNull ImageView ivPause,
      @NonNull ImageView ivVideoCover, @NonNull LinearLayoutCompat llSubtitles,
      @NonNull PLVideoTextureView plWordPlayer, @NonNull TextView tvChina,
      @NonNull TextView tvEnglish) {
    this.rootView = rootView;
    this.clItemVideoPlayer = clItemVideoPlayer;
    this.ivPause = ivPause;
    this.ivVideoCover = ivVideoCover;
    this.llSubtitles = llSubtitles;
    this.plWordPlayer = plWordPlayer;
    this.tvChina = tvChina;
    this.tvEnglish = tvEnglish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemHorizontalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the call returns
    // the inflated root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_item_horizontal_view, parent, false);
    // A true flag with a parent adds the root as the parent's last child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemHorizontalViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // bind requires a FrameLayout root. Any other view type fails here with a ClassCastException
      // before any lookup runs.
      FrameLayout clItemVideoPlayer = (FrameLayout) rootView;

      id = R.id.iv_pause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_subtitles;
      LinearLayoutCompat llSubtitles = rootView.findViewById(id);
      if (llSubtitles == null) {
        break missingId;
      }

      id = R.id.pl_word_player;
      PLVideoTextureView plWordPlayer = rootView.findViewById(id);
      if (plWordPlayer == null) {
        break missingId;
      }

      id = R.id.tv_china;
      TextView tvChina = rootView.findViewById(id);
      if (tvChina == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = rootView.findViewById(id);
      if (tvEnglish == null) {
        break missingId;
      }

      // Reached only when all six child lookups returned non-null views.
      return new FragmentItemHorizontalViewBinding((FrameLayout) rootView, clItemVideoPlayer,
          ivPause, ivVideoCover, llSubtitles, plWordPlayer, tvChina, tvEnglish);
    }
    // id still holds the last id tried. For example, if iv_pause is found but iv_video_cover is
    // absent, the block breaks with id = R.id.iv_video_cover and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
