/*
 * Binds the item_video_player layout, whose FrameLayout root contains a PLVideoTextureView. The
 * root appears twice, privately as rootView and publicly as clItemVideoPlayer, both the same
 * object. bind needs only one id lookup, for the player, and throws a NullPointerException naming
 * it when absent.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.lorrenor.learn.R;

public final class ItemVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clItemVideoPlayer;

  @NonNull
  public final PLVideoTextureView plWordPlayer;

  private ItemVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clItemVideoPlayer, @NonNull PLVideoTextureView plWordPlayer) {
    this.rootView = rootView;
    this.clItemVideoPlayer = clItemVideoPlayer;
    this.plWordPlayer = plWordPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so the inflated FrameLayout, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clItemVideoPlayer is the root view itself, so it takes a cast rather than a lookup; a root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout clItemVideoPlayer = (FrameLayout) rootView;

      id = R.id.plWordPlayer;
      PLVideoTextureView plWordPlayer = rootView.findViewById(id);
      if (plWordPlayer == null) {
        break missingId;
      }

      // The same root object fills both the rootView and clItemVideoPlayer slots.
      return new ItemVideoPlayerBinding((FrameLayout) rootView, clItemVideoPlayer, plWordPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
