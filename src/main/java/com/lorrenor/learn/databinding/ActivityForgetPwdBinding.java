/*
 * Holds typed references to the views of the activity_forget_pwd layout: a rounded button, three
 * text inputs, two images and two labels under a ConstraintLayout root. Callers get an instance
 * from inflate, which builds the tree and defers to bind, or from bind directly on an existing
 * tree. bind resolves the eight children in a fixed order, stops at the first one it cannot find
 * and throws with that id's resource name, so a returned binding never holds a null view.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSure;

  @NonNull
  public final EditText editNewPwd;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivForgetHidePwd;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvForgetPwd;

  /**
   * Private: the only way in is bind, after all eight lookups have succeeded.
   */
  private ActivityForgetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnSure, @NonNull EditText editNewPwd, @NonNull EditText editPhone,
      @NonNull EditText editVerificationCode, @NonNull ImageView ivBack,
      @NonNull ImageView ivForgetHidePwd, @NonNull TextView tvCountDown,
      @NonNull TextView tvForgetPwd) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.editNewPwd = editNewPwd;
    this.editPhone = editPhone;
    this.editVerificationCode = editVerificationCode;
    this.ivBack = ivBack;
    this.ivForgetHidePwd = ivForgetHidePwd;
    this.tvCountDown = tvCountDown;
    this.tvForgetPwd = tvForgetPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds a tree with no parent; nothing is attached, so the caller must add getRoot() to the
    // screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps inflate returning the layout root, and parent only supplies layout
    // params; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // findViewById searches rootView and all its descendants; each step sets id before its lookup
    // so the break carries it. A view with the right id but a different class throws
    // ClassCastException rather than reaching the throw below.
    missingId: {
      id = R.id.btnSure;
      QMUIRoundButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.editNewPwd;
      EditText editNewPwd = rootView.findViewById(id);
      if (editNewPwd == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editVerificationCode;
      EditText editVerificationCode = rootView.findViewById(id);
      if (editVerificationCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivForgetHidePwd;
      ImageView ivForgetHidePwd = rootView.findViewById(id);
      if (ivForgetHidePwd == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      return new ActivityForgetPwdBinding((ConstraintLayout) rootView, btnSure, editNewPwd,
          editPhone, editVerificationCode, ivBack, ivForgetHidePwd, tvCountDown, tvForgetPwd);
    }
    // With btnSure through ivBack found and ivForgetHidePwd missing, id is R.id.ivForgetHidePwd,
    // so the NullPointerException message ends with that view's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
