/*
 * Binds the item_relate_word layout, a RelativeLayout root holding one text view, into an object
 * with typed access. Inflation and binding run in sequence: inflate builds the view tree and bind
 * finds tvRelateWord inside it before construction.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ItemRelateWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRelateWord;

  private ItemRelateWordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRelateWord) {
    this.rootView = rootView;
    this.tvRelateWord = tvRelateWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelateWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelateWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; with attachToParent true, a null parent
    // would make addView throw.
    View root = inflater.inflate(R.layout.item_relate_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelateWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRelateWord;
      // findViewById searches rootView and its descendants, returning null when no view carries
      // the id.
      TextView tvRelateWord = rootView.findViewById(id);
      if (tvRelateWord == null) {
        break missingId;
      }

      // Only reached once the lookup succeeded, so the @NonNull field is never null here.
      return new ItemRelateWordBinding((RelativeLayout) rootView, tvRelateWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
