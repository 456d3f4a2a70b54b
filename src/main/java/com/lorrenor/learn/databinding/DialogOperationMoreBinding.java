/*
 * Wraps the dialog_operation_more layout: a ConstraintLayout root holding two TextViews and three
 * ImageViews. bind resolves the five children in a fixed order (tvCancel, tvCollect, tvHideDef,
 * tvHideDefText, tvReportError). It throws NullPointerException naming the first one it cannot
 * find, so a returned binding always has every field set.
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

public final class DialogOperationMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Held as ImageView, as are tvHideDef and tvReportError; only tvCancel and tvHideDefText are
   * TextViews.
   */
  @NonNull
  public final ImageView tvCollect;

  @NonNull
  public final ImageView tvHideDef;

  @NonNull
  public final TextView tvHideDefText;

  @NonNull
  public final ImageView tvReportError;

  private DialogOperationMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull ImageView tvCollect, @NonNull ImageView tvHideDef, @NonNull TextView tvHideDefText,
      @NonNull ImageView tvReportError) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCollect = tvCollect;
    this.tvHideDef = tvHideDef;
    this.tvHideDefText = tvHideDefText;
    this.tvReportError = tvReportError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload, a true attachToParent requires a non-null parent, because addView
    // is called on it after detached inflation.
    View root = inflater.inflate(R.layout.dialog_operation_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperationMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      // The generic result is cast to ImageView at this assignment. If the layout defines
      // tvCollect as another view class, this throws ClassCastException, not the missing-view
      // exception.
      ImageView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvHideDef;
      ImageView tvHideDef = rootView.findViewById(id);
      if (tvHideDef == null) {
        break missingId;
      }

      // tvHideDefText is checked after tvHideDef, so if both are missing the message names
      // tvHideDef.
      id = R.id.tvHideDefText;
      TextView tvHideDefText = rootView.findViewById(id);
      if (tvHideDefText == null) {
        break missingId;
      }

      id = R.id.tvReportError;
      ImageView tvReportError = rootView.findViewById(id);
      if (tvReportError == null) {
        break missingId;
      }

      return new DialogOperationMoreBinding((ConstraintLayout) rootView, tvCancel, tvCollect,
          tvHideDef, tvHideDefText, tvReportError);
    }
    // id still holds the lookup that failed; getResourceName converts it to a package:id/name
    // string appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
