/*
 * Binds the item_grammar_translation layout, holding its LinearLayoutCompat root and two TextViews
 * found by ID. The inflate overloads end in bind, which returns an instance only when both views
 * exist and otherwise throws a NullPointerException naming the missing ID.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ItemGrammarTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvGrammar;

  @NonNull
  public final TextView tvText;

  private ItemGrammarTranslationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvGrammar, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvGrammar = tvGrammar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's root, not the parent, is returned and bound; the parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_grammar_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarTranslationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that leaving the block at a null result names exactly the
    // view that was absent.
    missingId: {
      id = R.id.tvGrammar;
      TextView tvGrammar = rootView.findViewById(id);
      if (tvGrammar == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast without a check, so a different root type raises ClassCastException after
      // both lookups succeed.
      return new ItemGrammarTranslationBinding((LinearLayoutCompat) rootView, tvGrammar, tvText);
    }
    // Example: a root lacking tvText but holding tvGrammar leaves id at R.id.tvText, and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
