/*
 * Binds the dialog_subscribe_layout layout to four typed view fields plus a QMUIRoundLinearLayout
 * root. The inflate overloads inflate the layout and delegate to bind. bind looks up
 * btnByRightNow, ivClose, tvLookAllPlan and tvSubscribePrice in that order and builds the binding
 * only when all four exist; otherwise it throws naming the first missing one.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class DialogSubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnByRightNow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLookAllPlan;

  @NonNull
  public final TextView tvSubscribePrice;

  /**
   * Private, so a binding can only come from bind, which checks all four views first.
   */
  private DialogSubscribeLayoutBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundButton btnByRightNow, @NonNull ImageView ivClose,
      @NonNull TextView tvLookAllPlan, @NonNull TextView tvSubscribePrice) {
    this.rootView = rootView;
    this.btnByRightNow = btnByRightNow;
    this.ivClose = ivClose;
    this.tvLookAllPlan = tvLookAllPlan;
    this.tvSubscribePrice = tvSubscribePrice;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build the root's layout params; attaching happens in the
    // step below.
    View root = inflater.inflate(R.layout.dialog_subscribe_layout, parent, false);
    // attachToParent true with a null parent fails at addView, so callers asking for attachment
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A break skips the return and leaves id set to the lookup that came back null.
    missingId: {
      id = R.id.btnByRightNow;
      QMUIRoundButton btnByRightNow = rootView.findViewById(id);
      if (btnByRightNow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvLookAllPlan;
      TextView tvLookAllPlan = rootView.findViewById(id);
      if (tvLookAllPlan == null) {
        break missingId;
      }

      id = R.id.tvSubscribePrice;
      TextView tvSubscribePrice = rootView.findViewById(id);
      if (tvSubscribePrice == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a QMUIRoundLinearLayout fails with
      // ClassCastException only after all four children were found.
      return new DialogSubscribeLayoutBinding((QMUIRoundLinearLayout) rootView, btnByRightNow,
          ivClose, tvLookAllPlan, tvSubscribePrice);
    }
    // If only tvSubscribePrice is missing, id equals R.id.tvSubscribePrice, and the exception
    // message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
