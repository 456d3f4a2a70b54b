/*
 * Binds the item_home_recommend layout, keeping its RelativeLayout root and one TextView found by
 * ID. inflate builds the tree and calls bind, which returns a binding only when that TextView
 * exists and otherwise throws naming its ID.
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

public final class ItemHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRecommendWord;

  private ItemHomeRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRecommendWord) {
    this.rootView = rootView;
    this.tvRecommendWord = tvRecommendWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; attaching with true would return the parent
    // instead of the item root that bind needs.
    View root = inflater.inflate(R.layout.item_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, the only ID this block can report is R.id.tvRecommendWord.
    missingId: {
      id = R.id.tvRecommendWord;
      TextView tvRecommendWord = rootView.findViewById(id);
      if (tvRecommendWord == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new ItemHomeRecommendBinding((RelativeLayout) rootView, tvRecommendWord);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
