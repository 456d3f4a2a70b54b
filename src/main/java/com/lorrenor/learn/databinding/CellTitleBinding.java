/*
 * Binds the cell_title layout, whose root is itself a TextView, so no child lookup is done.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

import java.util.Objects;

public final class CellTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCellTitle;

  private CellTitleBinding(@NonNull TextView rootView, @NonNull TextView tvCellTitle) {
    this.rootView = rootView;
    this.tvCellTitle = tvCellTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with NullPointerException carrying the message rootView, before any
    // cast.
    Objects.requireNonNull(rootView, "rootView");
    TextView view = (TextView) rootView;

    // Root and tvCellTitle are the same TextView object, so text set through either field shows in
    // the one view. A root that is not a TextView throws ClassCastException at the cast above.
    return new CellTitleBinding((TextView) rootView, view);
  }
}
