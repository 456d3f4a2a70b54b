/*
 * Produces the binding for dialog_explain_word: a ConstraintLayout root plus nine required
 * TextViews. Callers either inflate the layout, optionally under a parent, or pass an existing
 * root to bind. Both routes resolve every child by id and cast the root before building the
 * holder. A single missing child aborts binding with a NullPointerException naming that child's
 * resource, so a half-filled binding is never returned.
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

public final class DialogExplainWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEnWord;

  @NonNull
  public final TextView tvFirstLine;

  @NonNull
  public final TextView tvSecondLine;

  @NonNull
  public final TextView tvSimple;

  @NonNull
  public final TextView tvSimpleName;

  @NonNull
  public final TextView tvThirdLine;

  @NonNull
  public final TextView tvWordPhonetic;

  @NonNull
  public final TextView tvWordText;

  @NonNull
  public final TextView tvZnWord;

  /**
   * Parameters follow the field order, which is alphabetical by name. All nine are TextViews, so
   * the compiler cannot catch arguments passed in the wrong position; bind must keep them in this
   * parameter order.
   */
  private DialogExplainWordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEnWord,
      @NonNull TextView tvFirstLine, @NonNull TextView tvSecondLine, @NonNull TextView tvSimple,
      @NonNull TextView tvSimpleName, @NonNull TextView tvThirdLine,
      @NonNull TextView tvWordPhonetic, @NonNull TextView tvWordText, @NonNull TextView tvZnWord) {
    this.rootView = rootView;
    this.tvEnWord = tvEnWord;
    this.tvFirstLine = tvFirstLine;
    this.tvSecondLine = tvSecondLine;
    this.tvSimple = tvSimple;
    this.tvSimpleName = tvSimpleName;
    this.tvThirdLine = tvThirdLine;
    this.tvWordPhonetic = tvWordPhonetic;
    this.tvWordText = tvWordText;
    this.tvZnWord = tvZnWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExplainWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExplainWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView. With a parent
    // and false, the root gets the parent's layout params but stays unattached.
    View root = inflater.inflate(R.layout.dialog_explain_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExplainWordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the parameters. With several children missing, the
      // exception names the earliest one, for example tvFirstLine when both it and tvThirdLine are
      // absent.
      id = R.id.tvEnWord;
      TextView tvEnWord = rootView.findViewById(id);
      if (tvEnWord == null) {
        break missingId;
      }

      id = R.id.tvFirstLine;
      TextView tvFirstLine = rootView.findViewById(id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tvSecondLine;
      TextView tvSecondLine = rootView.findViewById(id);
      if (tvSecondLine == null) {
        break missingId;
      }

      id = R.id.tvSimple;
      TextView tvSimple = rootView.findViewById(id);
      if (tvSimple == null) {
        break missingId;
      }

      id = R.id.tvSimpleName;
      TextView tvSimpleName = rootView.findViewById(id);
      if (tvSimpleName == null) {
        break missingId;
      }

      id = R.id.tvThirdLine;
      TextView tvThirdLine = rootView.findViewById(id);
      if (tvThirdLine == null) {
        break missingId;
      }

      id = R.id.tvWordPhonetic;
      TextView tvWordPhonetic = rootView.findViewById(id);
      if (tvWordPhonetic == null) {
        break missingId;
      }

      id = R.id.tvWordText;
      TextView tvWordText = rootView.findViewById(id);
      if (tvWordText == null) {
        break missingId;
      }

      id = R.id.tvZnWord;
      TextView tvZnWord = rootView.findViewById(id);
      if (tvZnWord == null) {
        break missingId;
      }

      // Every one of the nine locals is non-null by the time control reaches here, because each
      // failed lookup has already jumped out of the labeled block.
      return new DialogExplainWordBinding((ConstraintLayout) rootView, tvEnWord, tvFirstLine,
          tvSecondLine, tvSimple, tvSimpleName, tvThirdLine, tvWordPhonetic, tvWordText, tvZnWord);
    }
    // Only the break paths arrive here, with id left at the failed lookup's value. getResourceName
    // turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
