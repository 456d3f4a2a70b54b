/*
 * Binds the item_filter_thesaurus layout, whose root LinearLayout is also exposed as llWord, plus
 * an ImageView and a TextView found by ID. inflate creates the tree and hands it to bind, which
 * returns a fully set instance or throws naming the first missing ID.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ItemFilterThesaurusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns, not to a nested
   * child.
   */
  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final TextView tvWord;

  private ItemFilterThesaurusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull LinearLayout llWord, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.llWord = llWord;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterThesaurusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterThesaurusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; attaching is done separately below so the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_filter_thesaurus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterThesaurusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      // Taken from the root without a lookup and placed between the two searches; it leaves id
      // unchanged, so a later failure still reports tvWord.
      LinearLayout llWord = (LinearLayout) rootView;

      id = R.id.tvWord;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemFilterThesaurusBinding((LinearLayout) rootView, ivChecked, llWord, tvWord);
    }
    // Example: if ivChecked is found but tvWord is not, id holds R.id.tvWord and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
