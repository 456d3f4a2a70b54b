/*
 * Binds the voice layout: a ConstraintLayout root with three ImageView and three TextView
 * children, paired by name as man-first, unlimited and women-first. inflate loads
 * R.layout.activity_voice and passes it to bind, which is the only caller of the private
 * constructor. bind finds each child by id in a fixed order, image views first, and throws a
 * NullPointerException naming the first id it cannot find. A binding it returns therefore has all
 * six children set.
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

public final class ActivityVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivManFirst;

  @NonNull
  public final ImageView ivUnlimited;

  @NonNull
  public final ImageView ivWomenFirst;

  @NonNull
  public final TextView tvManFirst;

  @NonNull
  public final TextView tvUnlimited;

  @NonNull
  public final TextView tvWomenFirst;

  private ActivityVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivManFirst,
      @NonNull ImageView ivUnlimited, @NonNull ImageView ivWomenFirst, @NonNull TextView tvManFirst,
      @NonNull TextView tvUnlimited, @NonNull TextView tvWomenFirst) {
    this.rootView = rootView;
    this.ivManFirst = ivManFirst;
    this.ivUnlimited = ivUnlimited;
    this.ivWomenFirst = ivWomenFirst;
    this.tvManFirst = tvManFirst;
    this.tvUnlimited = tvUnlimited;
    this.tvWomenFirst = tvWomenFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root is left unattached.
   */
  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. When attachToParent is true it must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup. For example, if tvUnlimited is absent, the first four lookups
    // pass and the message names R.id.tvUnlimited.
    missingId: {
      id = R.id.ivManFirst;
      ImageView ivManFirst = rootView.findViewById(id);
      if (ivManFirst == null) {
        break missingId;
      }

      id = R.id.ivUnlimited;
      ImageView ivUnlimited = rootView.findViewById(id);
      if (ivUnlimited == null) {
        break missingId;
      }

      id = R.id.ivWomenFirst;
      ImageView ivWomenFirst = rootView.findViewById(id);
      if (ivWomenFirst == null) {
        break missingId;
      }

      id = R.id.tvManFirst;
      TextView tvManFirst = rootView.findViewById(id);
      if (tvManFirst == null) {
        break missingId;
      }

      id = R.id.tvUnlimited;
      TextView tvUnlimited = rootView.findViewById(id);
      if (tvUnlimited == null) {
        break missingId;
      }

      id = R.id.tvWomenFirst;
      TextView tvWomenFirst = rootView.findViewById(id);
      if (tvWomenFirst == null) {
        break missingId;
      }

      // Reached only once all six lookups are non-null. rootView must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityVoiceBinding((ConstraintLayout) rootView, ivManFirst, ivUnlimited,
          ivWomenFirst, tvManFirst, tvUnlimited, tvWomenFirst);
    }
    // Resolves the failing id to its resource name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
