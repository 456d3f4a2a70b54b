/*
 * Wraps the report error layout, a ConstraintLayout root holding a RecyclerView and two TextViews,
 * behind typed final fields. Inflation through either overload ends in bind. bind checks the three
 * required IDs and throws with the name of the first missing one instead of returning a partly
 * filled object.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ActivityReportErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlvReportList;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWordText;

  private ActivityReportErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvReportList, @NonNull TextView tvSubmit,
      @NonNull TextView tvWordText) {
    this.rootView = rootView;
    this.rlvReportList = rlvReportList;
    this.tvSubmit = tvSubmit;
    this.tvWordText = tvWordText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; returning the layout root rather than
    // parent lets bind search the right tree, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportErrorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches rootView and its descendants, so each ID must exist somewhere in this
    // tree; the first null result breaks out with id still naming that view.
    missingId: {
      id = R.id.rlvReportList;
      RecyclerView rlvReportList = rootView.findViewById(id);
      if (rlvReportList == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvWordText;
      TextView tvWordText = rootView.findViewById(id);
      if (tvWordText == null) {
        break missingId;
      }

      return new ActivityReportErrorLayoutBinding((ConstraintLayout) rootView, rlvReportList,
          tvSubmit, tvWordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
