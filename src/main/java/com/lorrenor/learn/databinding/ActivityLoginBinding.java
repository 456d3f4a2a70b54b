/*
 * Holds typed references to the activity_login layout: a rounded button, two text inputs, two
 * images and five labels under a ConstraintLayout root. inflate builds the view tree, optionally
 * under a parent, and passes its root to bind. bind resolves all ten children by id in field order
 * and builds the binding only when each one is present; otherwise it throws a NullPointerException
 * naming the first missing id. The references are final and set once, at construction.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnLogin;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLoginQQ;

  @NonNull
  public final TextView tvLoginWechat;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvRegister;

  /**
   * Only bind calls this, after each of the ten lookups has returned a non-null view.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnLogin, @NonNull EditText editPhone, @NonNull EditText editPwd,
      @NonNull ImageView ivClose, @NonNull ImageView ivShowPwd, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvLoginQQ, @NonNull TextView tvLoginWechat, @NonNull TextView tvPhoneLogin,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.ivClose = ivClose;
    this.ivShowPwd = ivShowPwd;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLoginQQ = tvLoginQQ;
    this.tvLoginWechat = tvLoginWechat;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied and the caller must
    // place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root, not the parent; the optional
    // addView below then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the view that was missing;
    // findViewById searches rootView and its descendants, and a view of another class fails with
    // ClassCastException instead.
    missingId: {
      id = R.id.btnLogin;
      QMUIRoundButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editPwd;
      EditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivShowPwd;
      ImageView ivShowPwd = rootView.findViewById(id);
      if (ivShowPwd == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvLoginQQ;
      TextView tvLoginQQ = rootView.findViewById(id);
      if (tvLoginQQ == null) {
        break missingId;
      }

      id = R.id.tvLoginWechat;
      TextView tvLoginWechat = rootView.findViewById(id);
      if (tvLoginWechat == null) {
        break missingId;
      }

      id = R.id.tvPhoneLogin;
      TextView tvPhoneLogin = rootView.findViewById(id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, editPhone, editPwd,
          ivClose, ivShowPwd, tvForgetPwd, tvLoginQQ, tvLoginWechat, tvPhoneLogin, tvRegister);
    }
    // For example, with btnLogin through tvLoginWechat found and tvPhoneLogin missing, id is
    // R.id.tvPhoneLogin and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
