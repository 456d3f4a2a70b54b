/*
 * Holds the item_popup_operator layout's root and its single text view as typed references. Both
 * inflate overloads end in bind, which looks the text view up by id and fails fast with a
 * NullPointerException naming the id when it is absent.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ItemPopupOperatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVideoSetting;

  private ItemPopupOperatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvVideoSetting) {
    this.rootView = rootView;
    this.tvVideoSetting = tvVideoSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout's own root, not parent;
    // parent, if given, only supplies layout params, and attaching happens just below, and only on
    // request.
    View root = inflater.inflate(R.layout.item_popup_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupOperatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvVideoSetting;
      TextView tvVideoSetting = rootView.findViewById(id);
      if (tvVideoSetting == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemPopupOperatorBinding((ConstraintLayout) rootView, tvVideoSetting);
    }
    // Turns the missing numeric id into its resource name, in the package:id/tvVideoSetting form,
    // so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
