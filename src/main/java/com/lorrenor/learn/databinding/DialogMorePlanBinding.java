/*
 * Builds the binding for dialog_more_plan, a LinearLayoutCompat root holding a QMUIRoundButton, an
 * ImageView, a RecyclerView and two TextViews. Inflation leads into bind, which checks five
 * children by id in a fixed order and throws NullPointerException naming the first missing one.
 * The root is exposed twice, through getRoot and as containerView, so both refer to one view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogMorePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIRoundButton btnRightNowBuy;

  /**
   * Holds the root view itself, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat containerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvOrderPlan;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  private DialogMorePlanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIRoundButton btnRightNowBuy, @NonNull LinearLayoutCompat containerView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvOrderPlan,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnRightNowBuy = btnRightNowBuy;
    this.containerView = containerView;
    this.ivClose = ivClose;
    this.rvOrderPlan = rvOrderPlan;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMorePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMorePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView; otherwise
    // the parent only shapes layout params.
    View root = inflater.inflate(R.layout.dialog_more_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMorePlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnRightNowBuy;
      // The result is cast to QMUIRoundButton, so a view of another class under this id throws
      // ClassCastException here.
      QMUIRoundButton btnRightNowBuy = rootView.findViewById(id);
      if (btnRightNowBuy == null) {
        break missingId;
      }

      // No lookup or null check is made for containerView, and id is left at R.id.btnRightNowBuy.
      // A root that is not a LinearLayoutCompat throws ClassCastException here, before ivClose is
      // searched.
      LinearLayoutCompat containerView = (LinearLayoutCompat) rootView;

      // From here on id is reassigned before each lookup, so a failure reports ivClose,
      // rvOrderPlan or a later child, never btnRightNowBuy.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvOrderPlan;
      RecyclerView rvOrderPlan = rootView.findViewById(id);
      if (rvOrderPlan == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts act on the same object, so they succeed or
      // fail together.
      return new DialogMorePlanBinding((LinearLayoutCompat) rootView, btnRightNowBuy, containerView,
          ivClose, rvOrderPlan, tvPrivacyAgreement, tvUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
