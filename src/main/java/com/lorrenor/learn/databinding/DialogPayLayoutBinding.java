/*
 * Holds typed references to the views of the dialog_pay_layout layout so callers can reach its
 * buttons, check icons and text fields without looking them up again. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds each of the eleven child views by
 * id in a fixed order and wraps them, with the root cast to QMUIRoundFrameLayout, in one instance.
 * All fields are final and set once, so a binding keeps pointing at the views it was built from.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class DialogPayLayoutBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot under its concrete round-frame type.
   */
  @NonNull
  private final QMUIRoundFrameLayout rootView;

  @NonNull
  public final View aliPayLine;

  @NonNull
  public final QMUIRoundButton btnSurePay;

  @NonNull
  public final ImageView ivALiPayCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWeChatPayCheck;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPayCountDown;

  @NonNull
  public final TextView tvWeChatPay;

  @NonNull
  public final View weChatPayLine;

  private DialogPayLayoutBinding(@NonNull QMUIRoundFrameLayout rootView, @NonNull View aliPayLine,
      @NonNull QMUIRoundButton btnSurePay, @NonNull ImageView ivALiPayCheck,
      @NonNull ImageView ivClose, @NonNull ImageView ivWeChatPayCheck, @NonNull View line,
      @NonNull TextView tvAliPay, @NonNull TextView tvAmount, @NonNull TextView tvPayCountDown,
      @NonNull TextView tvWeChatPay, @NonNull View weChatPayLine) {
    this.rootView = rootView;
    this.aliPayLine = aliPayLine;
    this.btnSurePay = btnSurePay;
    this.ivALiPayCheck = ivALiPayCheck;
    this.ivClose = ivClose;
    this.ivWeChatPayCheck = ivWeChatPayCheck;
    this.line = line;
    this.tvAliPay = tvAliPay;
    this.tvAmount = tvAmount;
    this.tvPayCountDown = tvPayCountDown;
    this.tvWeChatPay = tvWeChatPay;
    this.weChatPayLine = weChatPayLine;
  }

  /**
   * Returns the same root object that was passed to bind, so every call yields the one instance
   * the dialog should show.
   */
  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout_ attributes have no
   * parent to resolve against.
   */
  @NonNull
  public static DialogPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the call always returns the layout root
    // rather than the parent, and the addView below handles attaching on its own.
    View root = inflater.inflate(R.layout.dialog_pay_layout, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each break leaves this labelled block before the return, so control reaches the exception
    // code with id still set to the lookup that failed.
    missingId: {
      id = R.id.aliPayLine;
      View aliPayLine = rootView.findViewById(id);
      if (aliPayLine == null) {
        break missingId;
      }

      id = R.id.btnSurePay;
      QMUIRoundButton btnSurePay = rootView.findViewById(id);
      if (btnSurePay == null) {
        break missingId;
      }

      id = R.id.ivALiPayCheck;
      ImageView ivALiPayCheck = rootView.findViewById(id);
      if (ivALiPayCheck == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWeChatPayCheck;
      ImageView ivWeChatPayCheck = rootView.findViewById(id);
      if (ivWeChatPayCheck == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvAliPay;
      TextView tvAliPay = rootView.findViewById(id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvPayCountDown;
      TextView tvPayCountDown = rootView.findViewById(id);
      if (tvPayCountDown == null) {
        break missingId;
      }

      id = R.id.tvWeChatPay;
      TextView tvWeChatPay = rootView.findViewById(id);
      if (tvWeChatPay == null) {
        break missingId;
      }

      id = R.id.weChatPayLine;
      View weChatPayLine = rootView.findViewById(id);
      if (weChatPayLine == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a QMUIRoundFrameLayout
      // throws ClassCastException here instead of the missing-view error.
      return new DialogPayLayoutBinding((QMUIRoundFrameLayout) rootView, aliPayLine, btnSurePay,
          ivALiPayCheck, ivClose, ivWeChatPayCheck, line, tvAliPay, tvAmount, tvPayCountDown,
          tvWeChatPay, weChatPayLine);
    }
    // If aliPayLine and btnSurePay are found but ivALiPayCheck is not, id still holds
    // R.id.ivALiPayCheck, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
