/*
 * Exposes the item_statements layout's three text views under a ConstraintLayout root as typed
 * fields. inflate creates the view tree and passes it to bind, which resolves tvChinaStatements,
 * tvEnglishStatements and tvNumber in that order; the first one missing aborts binding with a
 * NullPointerException naming it.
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

public final class ItemStatementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChinaStatements;

  @NonNull
  public final TextView tvEnglishStatements;

  @NonNull
  public final TextView tvNumber;

  private ItemStatementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChinaStatements, @NonNull TextView tvEnglishStatements,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvChinaStatements = tvChinaStatements;
    this.tvEnglishStatements = tvEnglishStatements;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps this call returning the layout root instead of parent, which bind
    // depends on; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatementsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so if tvChinaStatements is found and
    // tvEnglishStatements is not, the error below names tvEnglishStatements and tvNumber is never
    // searched.
    missingId: {
      id = R.id.tvChinaStatements;
      TextView tvChinaStatements = rootView.findViewById(id);
      if (tvChinaStatements == null) {
        break missingId;
      }

      id = R.id.tvEnglishStatements;
      TextView tvEnglishStatements = rootView.findViewById(id);
      if (tvEnglishStatements == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemStatementsBinding((ConstraintLayout) rootView, tvChinaStatements,
          tvEnglishStatements, tvNumber);
    }
    // Converts the failing int id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
