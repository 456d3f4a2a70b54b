/*
 * Wraps the dialog_delete_dictionary layout, a CardView root with three TextViews (tvCancel,
 * tvConfig, tvContent) and a plain View vLine. Every path through the inflate overloads ends in
 * bind. Bind requires all four children in the order tvCancel, tvConfig, tvContent, v_line and
 * reports the first absent one. The resulting fields are final and fixed for the life of the
 * binding.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class DialogDeleteDictionaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvContent;

  /**
   * Held as a plain View, so any view type under the id is accepted.
   */
  @NonNull
  public final View vLine;

  private DialogDeleteDictionaryBinding(@NonNull CardView rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfig, @NonNull TextView tvContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfig = tvConfig;
    this.tvContent = tvContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the view is added with parent.addView
    // after detached inflation.
    View root = inflater.inflate(R.layout.dialog_delete_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteDictionaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfig;
      TextView tvConfig = rootView.findViewById(id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The layout id is v_line while the field is vLine; this reference stops compiling if the id
      // is renamed in the layout.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only once all four lookups have succeeded. The CardView cast still throws
      // ClassCastException for a root of another type.
      return new DialogDeleteDictionaryBinding((CardView) rootView, tvCancel, tvConfig, tvContent,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
