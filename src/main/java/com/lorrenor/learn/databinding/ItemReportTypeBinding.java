/*
 * Gives typed access to the item_report_type layout: a ConstraintLayout root with a check image
 * and a text view. inflate produces the tree and hands it to bind, which looks up the image first
 * and then the text, and throws as soon as one is missing.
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

public final class ItemReportTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvTypeInfo;

  private ItemReportTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvTypeInfo) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvTypeInfo = tvTypeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment; the caller decides where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share the one throw below; id is reassigned
    // before each lookup so it names whichever view was missing, e.g. ivChecked present but
    // tvTypeInfo absent leaves id as R.id.tvTypeInfo.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvTypeInfo;
      TextView tvTypeInfo = rootView.findViewById(id);
      if (tvTypeInfo == null) {
        break missingId;
      }

      return new ItemReportTypeBinding((ConstraintLayout) rootView, ivChecked, tvTypeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
