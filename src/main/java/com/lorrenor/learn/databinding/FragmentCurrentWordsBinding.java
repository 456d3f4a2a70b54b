/*
 * Binds the fragment_current_words layout, a LinearLayoutCompat root holding a single
 * RecyclerView. inflate creates the tree and passes the root to bind. bind makes one id lookup and
 * builds the binding or throws naming the missing id.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class FragmentCurrentWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by id under the root, so it is always a descendant of the view getRoot returns.
   */
  @NonNull
  public final RecyclerView rlvCurrentWordList;

  private FragmentCurrentWordsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rlvCurrentWordList) {
    this.rootView = rootView;
    this.rlvCurrentWordList = rlvCurrentWordList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is the separate step
    // below.
    View root = inflater.inflate(R.layout.fragment_current_words, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentWordsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // With one lookup, a break here always means rlvCurrentWordList was not found.
    missingId: {
      id = R.id.rlvCurrentWordList;
      RecyclerView rlvCurrentWordList = rootView.findViewById(id);
      if (rlvCurrentWordList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, which is a
      // separate failure from a missing list.
      return new FragmentCurrentWordsBinding((LinearLayoutCompat) rootView, rlvCurrentWordList);
    }
    // id can only be R.id.rlvCurrentWordList here, so the message always names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
