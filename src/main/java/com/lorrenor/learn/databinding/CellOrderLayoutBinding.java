/*
 * Binds R.layout.cell_order_layout, a CardView root holding a ConstraintLayout and five text views
 * for prices and plan names. inflate loads the layout and calls bind. bind finds each child by id
 * in order and throws a NullPointerException naming the first one it cannot find. cvTwoYear is the
 * exception: bind does not look it up but takes it from the root itself, so cvTwoYear and
 * getRoot() refer to the same CardView.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class CellOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clTwoYear;

  /**
   * This is the same object as rootView, so changes made through either reference act on one view.
   */
  @NonNull
  public final CardView cvTwoYear;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvCostEffective;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTenMonth;

  @NonNull
  public final TextView tvTwoYear;

  private CellOrderLayoutBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clTwoYear,
      @NonNull CardView cvTwoYear, @NonNull TextView tvAllPrice, @NonNull TextView tvCostEffective,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvTenMonth, @NonNull TextView tvTwoYear) {
    this.rootView = rootView;
    this.clTwoYear = clTwoYear;
    this.cvTwoYear = cvTwoYear;
    this.tvAllPrice = tvAllPrice;
    this.tvCostEffective = tvCostEffective;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTenMonth = tvTenMonth;
    this.tvTwoYear = tvTwoYear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. When attachToParent is true, addView below
    // needs it to be non-null.
    View root = inflater.inflate(R.layout.cell_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOrderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if tvOriginalPrice is absent, clTwoYear, tvAllPrice and tvCostEffective pass
    // and the message names R.id.tvOriginalPrice.
    missingId: {
      id = R.id.clTwoYear;
      ConstraintLayout clTwoYear = rootView.findViewById(id);
      if (clTwoYear == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no lookup and no change to id. A root that is not a
      // CardView throws ClassCastException here, before the later lookups run, rather than a
      // missing-view error.
      CardView cvTwoYear = (CardView) rootView;

      id = R.id.tvAllPrice;
      TextView tvAllPrice = rootView.findViewById(id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tvCostEffective;
      TextView tvCostEffective = rootView.findViewById(id);
      if (tvCostEffective == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvTenMonth;
      TextView tvTenMonth = rootView.findViewById(id);
      if (tvTenMonth == null) {
        break missingId;
      }

      id = R.id.tvTwoYear;
      TextView tvTwoYear = rootView.findViewById(id);
      if (tvTwoYear == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as cvTwoYear. Both casts are on the
      // same object, so if the first succeeded this one does too.
      return new CellOrderLayoutBinding((CardView) rootView, clTwoYear, cvTwoYear, tvAllPrice,
          tvCostEffective, tvOriginalPrice, tvTenMonth, tvTwoYear);
    }
    // id still holds the lookup that failed, because the cvTwoYear step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
