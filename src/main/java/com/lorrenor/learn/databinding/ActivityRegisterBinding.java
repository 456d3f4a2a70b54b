/*
 * Binds the registration layout to typed public fields: a ConstraintLayout root holding a
 * QMUIRoundButton, three EditText fields, two ImageViews and three TextViews. Both inflate
 * overloads create the view tree and hand its root to bind, which is also the entry point for a
 * tree inflated elsewhere. bind looks up the nine IDs in declaration order and either returns a
 * fully populated instance or throws NullPointerException naming the first missing ID.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnRegister;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRegisterHidePwd;

  @NonNull
  public final TextView tvPhoneRegister;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * All nine views arrive already checked by bind, and the fields are final, so an instance keeps
   * pointing at the same views for its whole life.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnRegister, @NonNull EditText editPhone, @NonNull EditText editPwd,
      @NonNull EditText editVerificationCode, @NonNull ImageView ivBack,
      @NonNull ImageView ivRegisterHidePwd, @NonNull TextView tvPhoneRegister,
      @NonNull TextView tvSendCode, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.editVerificationCode = editVerificationCode;
    this.ivBack = ivBack;
    this.ivRegisterHidePwd = ivRegisterHidePwd;
    this.tvPhoneRegister = tvPhoneRegister;
    this.tvSendCode = tvSendCode;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; when attachToParent is true, the root
    // is added to parent as its last child, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw
    // below; the checks after the failing one never run, so only the first missing ID is reported.
    missingId: {
      id = R.id.btnRegister;
      QMUIRoundButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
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

      id = R.id.ivRegisterHidePwd;
      ImageView ivRegisterHidePwd = rootView.findViewById(id);
      if (ivRegisterHidePwd == null) {
        break missingId;
      }

      id = R.id.tvPhoneRegister;
      TextView tvPhoneRegister = rootView.findViewById(id);
      if (tvPhoneRegister == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; calling bind on a view of
      // another type throws ClassCastException after all lookups succeed.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnRegister, editPhone,
          editPwd, editVerificationCode, ivBack, ivRegisterHidePwd, tvPhoneRegister, tvSendCode,
          tvUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
