/*
 * Binds the operator pop-up layout, a ConstraintLayout root holding one RecyclerView. Inflate
 * builds the tree detached and passes its root to bind, which finds the list by ID and wraps both
 * in the binding, or throws naming the missing ID.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class PopupOperatorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlvOperator;

  private PopupOperatorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvOperator) {
    this.rootView = rootView;
    this.rlvOperator = rlvOperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root that bind needs; attachToParent
    // true then attaches it with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_operator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOperatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlvOperator;
      RecyclerView rlvOperator = (RecyclerView) rootView.findViewById(id);
      if (rlvOperator == null) {
        break missingId;
      }

      // The root cast happens only after the list is found, so a wrong root type throws
      // ClassCastException rather than the missing-ID exception.
      return new PopupOperatorLayoutBinding((ConstraintLayout) rootView, rlvOperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
