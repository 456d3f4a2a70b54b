/*
 * Wraps the user-center layout. It inflates R.layout.activity_usercenter, or takes a view tree
 * built elsewhere, and finds sixteen child views by id, keeping them in final fields next to the
 * ConstraintLayout root. Both inflate overloads end in bind, and the private constructor can only
 * be reached from there. bind checks the views one at a time and stops at the first lookup that
 * returns null, then throws a NullPointerException naming that id, so a binding that is returned
 * never holds a null child view. The fields cannot change after construction, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.lorrenor.learn.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * getRoot is declared to return ConstraintLayout rather than plain View, so callers can use the
 * root without casting.
 */
public final class ActivityUsercenterBinding implements ViewBinding {
  /**
   * This is the view passed to bind; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView ivPoint;

  @NonNull
  public final QMUIRadiusImageView2 ivUserAvatar;

  @NonNull
  public final View lastDivider;

  @NonNull
  public final SuperTextView stAboutUs;

  @NonNull
  public final SuperTextView stAccent;

  @NonNull
  public final SuperTextView stClearCache;

  @NonNull
  public final SuperTextView stFeedback;

  @NonNull
  public final SuperTextView stManager;

  @NonNull
  public final SuperTextView stMember;

  @NonNull
  public final SuperTextView stRemind;

  @NonNull
  public final SuperTextView stVoiceHobby;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvLookData;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ConstraintLayout userInfo;

  /**
   * The constructor only stores the references. Because bind is its only caller, every argument
   * has already been checked for null.
   */
  private ActivityUsercenterBinding(@NonNull ConstraintLayout rootView, @NonNull View firstDivider,
      @NonNull TextView ivPoint, @NonNull QMUIRadiusImageView2 ivUserAvatar,
      @NonNull View lastDivider, @NonNull SuperTextView stAboutUs, @NonNull SuperTextView stAccent,
      @NonNull SuperTextView stClearCache, @NonNull SuperTextView stFeedback,
      @NonNull SuperTextView stManager, @NonNull SuperTextView stMember,
      @NonNull SuperTextView stRemind, @NonNull SuperTextView stVoiceHobby,
      @NonNull TextView tvLoginOut, @NonNull TextView tvLookData, @NonNull TextView tvUserName,
      @NonNull ConstraintLayout userInfo) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.ivPoint = ivPoint;
    this.ivUserAvatar = ivUserAvatar;
    this.lastDivider = lastDivider;
    this.stAboutUs = stAboutUs;
    this.stAccent = stAccent;
    this.stClearCache = stClearCache;
    this.stFeedback = stFeedback;
    this.stManager = stManager;
    this.stMember = stMember;
    this.stRemind = stRemind;
    this.stVoiceHobby = stVoiceHobby;
    this.tvLoginOut = tvLoginOut;
    this.tvLookData = tvLookData;
    this.tvUserName = tvUserName;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root is not attached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityUsercenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here and
    // the view is added by hand below. When attachToParent is true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_usercenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All missing-view checks happen in bind, so a layout that does not match fails here with an
    // exception instead of leaving a null field to fail later.
    return bind(root);
  }

  /**
   * This works on any view whose tree holds the expected ids. rootView itself must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException once all lookups have
   * passed.
   */
  @NonNull
  public static ActivityUsercenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the id that returned null. For
    // example, if st_remind is absent, the ten lookups before it pass and id is R.id.st_remind
    // when the break skips the return.
    missingId: {
      id = R.id.firstDivider;
      // findViewById searches rootView and its descendants and returns the first match, or null if
      // there is none. Because the order is fixed, only the first absent id is reported even when
      // several are missing.
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      TextView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      QMUIRadiusImageView2 ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.lastDivider;
      View lastDivider = rootView.findViewById(id);
      if (lastDivider == null) {
        break missingId;
      }

      id = R.id.st_about_us;
      SuperTextView stAboutUs = rootView.findViewById(id);
      if (stAboutUs == null) {
        break missingId;
      }

      id = R.id.st_accent;
      SuperTextView stAccent = rootView.findViewById(id);
      if (stAccent == null) {
        break missingId;
      }

      id = R.id.st_clear_cache;
      SuperTextView stClearCache = rootView.findViewById(id);
      if (stClearCache == null) {
        break missingId;
      }

      id = R.id.st_feedback;
      SuperTextView stFeedback = rootView.findViewById(id);
      if (stFeedback == null) {
        break missingId;
      }

      id = R.id.st_manager;
      SuperTextView stManager = rootView.findViewById(id);
      if (stManager == null) {
        break missingId;
      }

      id = R.id.st_member;
      SuperTextView stMember = rootView.findViewById(id);
      if (stMember == null) {
        break missingId;
      }

      id = R.id.st_remind;
      SuperTextView stRemind = rootView.findViewById(id);
      if (stRemind == null) {
        break missingId;
      }

      id = R.id.st_voice_hobby;
      SuperTextView stVoiceHobby = rootView.findViewById(id);
      if (stVoiceHobby == null) {
        break missingId;
      }

      id = R.id.tvLoginOut;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tvLookData;
      TextView tvLookData = rootView.findViewById(id);
      if (tvLookData == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userInfo;
      ConstraintLayout userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups succeeded, and the cast here is the one
      // check on the root's type.
      return new ActivityUsercenterBinding((ConstraintLayout) rootView, firstDivider, ivPoint,
          ivUserAvatar, lastDivider, stAboutUs, stAccent, stClearCache, stFeedback, stManager,
          stMember, stRemind, stVoiceHobby, tvLoginOut, tvLookData, tvUserName, userInfo);
    }
    // Turns the numeric id into its "package:type/entry" name, e.g.
    // "com.lorrenor.learn:id/userInfo", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The labelled block lets only a break reach this throw, so bind either returns a complete
    // binding or throws, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
