/*
 * Gives typed access to the member info layout, whose ConstraintLayout root holds a
 * QMUIRoundButton, an ImageView, a QMUIRadiusImageView2 and seven TextViews. An instance comes
 * from either inflate overload, or from bind on a view inflated elsewhere; the inflate paths
 * always finish in bind. bind checks the ten required IDs in a fixed order and stops at the first
 * one it cannot find, so a returned object never holds a null field.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityMemberInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnRenew;

  @NonNull
  public final ImageView ivMemberCrown;

  @NonNull
  public final QMUIRadiusImageView2 ivUserAvatar;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvInfiniteWord;

  @NonNull
  public final TextView tvMillEars;

  @NonNull
  public final TextView tvRushWord;

  @NonNull
  public final TextView tvTestWord;

  @NonNull
  public final TextView tvUnLock;

  @NonNull
  public final TextView tvUserName;

  /**
   * Reached only from bind, after each argument has passed its null check, so the fields are
   * filled once with views from the same tree.
   */
  private ActivityMemberInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnRenew, @NonNull ImageView ivMemberCrown,
      @NonNull QMUIRadiusImageView2 ivUserAvatar, @NonNull TextView tvExpire,
      @NonNull TextView tvInfiniteWord, @NonNull TextView tvMillEars, @NonNull TextView tvRushWord,
      @NonNull TextView tvTestWord, @NonNull TextView tvUnLock, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnRenew = btnRenew;
    this.ivMemberCrown = ivMemberCrown;
    this.ivUserAvatar = ivUserAvatar;
    this.tvExpire = tvExpire;
    this.tvInfiniteWord = tvInfiniteWord;
    this.tvMillEars = tvMillEars;
    this.tvRushWord = tvRushWord;
    this.tvTestWord = tvTestWord;
    this.tvUnLock = tvUnLock;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached: no parent supplies layout parameters, and the caller has to
    // attach getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment set to false, the inflater returns the layout root instead of parent, which
    // is the view bind needs; attaching happens on the next line, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup so that, when a break leaves the block, it still holds
      // the ID that was not found.
      id = R.id.btnRenew;
      QMUIRoundButton btnRenew = rootView.findViewById(id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.ivMemberCrown;
      ImageView ivMemberCrown = rootView.findViewById(id);
      if (ivMemberCrown == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      QMUIRadiusImageView2 ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = rootView.findViewById(id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvInfiniteWord;
      TextView tvInfiniteWord = rootView.findViewById(id);
      if (tvInfiniteWord == null) {
        break missingId;
      }

      id = R.id.tvMillEars;
      TextView tvMillEars = rootView.findViewById(id);
      if (tvMillEars == null) {
        break missingId;
      }

      id = R.id.tvRushWord;
      TextView tvRushWord = rootView.findViewById(id);
      if (tvRushWord == null) {
        break missingId;
      }

      id = R.id.tvTestWord;
      TextView tvTestWord = rootView.findViewById(id);
      if (tvTestWord == null) {
        break missingId;
      }

      id = R.id.tvUnLock;
      TextView tvUnLock = rootView.findViewById(id);
      if (tvUnLock == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityMemberInfoBinding((ConstraintLayout) rootView, btnRenew, ivMemberCrown,
          ivUserAvatar, tvExpire, tvInfiniteWord, tvMillEars, tvRushWord, tvTestWord, tvUnLock,
          tvUserName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception ends
    // in id/tvExpire when, for instance, only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
