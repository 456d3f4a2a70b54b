/*
 * Holds typed references to the views of the activity_bind_mobile layout: a rounded button, three
 * text inputs, an image and two labels under a ConstraintLayout root. The inflate overloads build
 * the view tree from that layout and hand its root to bind. bind looks up each child by id once
 * and passes them all to the private constructor. Every reference is final, so a binding stays
 * tied to the one tree it was made from.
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

public final class ActivityBindMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnBind;

  @NonNull
  public final EditText editNewPwd;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final ImageView ivHidePwd;

  @NonNull
  public final TextView tvBindSuccess;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Private: bind is the only caller, and it calls this only after all seven lookups have returned
   * non-null views.
   */
  private ActivityBindMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnBind, @NonNull EditText editNewPwd, @NonNull EditText editPhone,
      @NonNull EditText editVerificationCode, @NonNull ImageView ivHidePwd,
      @NonNull TextView tvBindSuccess, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.editNewPwd = editNewPwd;
    this.editPhone = editPhone;
    this.editVerificationCode = editVerificationCode;
    this.ivHidePwd = ivHidePwd;
    this.tvBindSuccess = tvBindSuccess;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and nothing is attached, so the
    // caller must place getRoot() into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so the parent only
    // supplies layout params and inflate returns the layout root rather than the parent; the root
    // is added by hand below.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnBind;
      QMUIRoundButton btnBind = rootView.findViewById(id);
      if (btnBind == null) {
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

      id = R.id.ivHidePwd;
      ImageView ivHidePwd = rootView.findViewById(id);
      if (ivHidePwd == null) {
        break missingId;
      }

      id = R.id.tvBindSuccess;
      TextView tvBindSuccess = rootView.findViewById(id);
      if (tvBindSuccess == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      return new ActivityBindMobileBinding((ConstraintLayout) rootView, btnBind, editNewPwd,
          editPhone, editVerificationCode, ivHidePwd, tvBindSuccess, tvCountDown);
    }
    // id still holds the failed lookup: if btnBind and editNewPwd are found but editPhone is not,
    // id is R.id.editPhone and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
