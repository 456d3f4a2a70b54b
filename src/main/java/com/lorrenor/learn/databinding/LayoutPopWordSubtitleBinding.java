/*
 * Binds the pop-up word subtitle layout: a ConstraintLayout root with two image views, a nested
 * container, a RecyclerView and a close text view. Both inflate overloads produce the layout root
 * and pass it to bind. Bind resolves the children one ID at a time and either builds the binding
 * or throws, naming the first ID it could not find.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

/**
 * 弹出单词
 */
public final class LayoutPopWordSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayoutCompat llDetails;

  @NonNull
  public final RecyclerView llList;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ImageView tvLanguage;

  private LayoutPopWordSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetails, @NonNull ImageView ivHelp,
      @NonNull LinearLayoutCompat llDetails, @NonNull RecyclerView llList, @NonNull TextView tvClose,
      @NonNull ImageView tvLanguage) {
    this.rootView = rootView;
    this.clDetails = clDetails;
    this.ivHelp = ivHelp;
    this.llDetails = llDetails;
    this.llList = llList;
    this.tvClose = tvClose;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopWordSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopWordSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root suitable layout params while
    // keeping it detached, so bind receives the layout root. Attaching is then done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pop_word_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopWordSubtitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clDetails is the root cast to ConstraintLayout, not a child lookup, so clDetails and
      // getRoot return the same object.
      ConstraintLayout clDetails = (ConstraintLayout) rootView;

      // Lookups run in declaration order and stop at the first null, so only one missing ID is
      // reported even when several are absent.
      id = R.id.ivHelp;
      ImageView ivHelp = (ImageView) rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayoutCompat llDetails = (LinearLayoutCompat) rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llList;
      RecyclerView llList = (RecyclerView) rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      ImageView tvLanguage = (ImageView) rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new LayoutPopWordSubtitleBinding((ConstraintLayout) rootView, clDetails, ivHelp,
          llDetails, llList, tvClose, tvLanguage);
    }
    // Reached only by a break; id still holds the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
