/*
 * Binds R.layout.activity_word_to_read, a LinearLayout root holding one RecyclerView. inflate
 * loads the layout and calls bind. bind finds the RecyclerView by id and throws a
 * NullPointerException naming that id when it is absent, so a returned binding's rcvVideoPhrase is
 * never null.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ActivityWordToReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvVideoPhrase;

  private ActivityWordToReadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvVideoPhrase) {
    this.rootView = rootView;
    this.rcvVideoPhrase = rcvVideoPhrase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordToReadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordToReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does that, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_word_to_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordToReadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With only one lookup, a break always reports R.id.rcvVideoPhrase.
    missingId: {
      id = R.id.rcvVideoPhrase;
      RecyclerView rcvVideoPhrase = rootView.findViewById(id);
      if (rcvVideoPhrase == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWordToReadBinding((LinearLayout) rootView, rcvVideoPhrase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
