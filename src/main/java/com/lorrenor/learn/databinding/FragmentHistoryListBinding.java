/*
 * Binds the fragment_history_list layout: a LinearLayout root with llNoHistory and the
 * RecyclerView rlvHistoryList. The inflate overloads build the tree and hand it to bind. bind
 * looks up both children in order and returns a binding holding them and the root. A missing child
 * makes it throw, naming the first id that was not found.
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

public final class FragmentHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a LinearLayout in the layout, since bind assigns the lookup result to this type.
   */
  @NonNull
  public final LinearLayout llNoHistory;

  @NonNull
  public final RecyclerView rlvHistoryList;

  private FragmentHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoHistory, @NonNull RecyclerView rlvHistoryList) {
    this.rootView = rootView;
    this.llNoHistory = llNoHistory;
    this.rlvHistoryList = rlvHistoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_history_list, parent, false);
    // attachToParent true with no parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A break skips the return and leaves id set to the lookup that came back null.
    missingId: {
      id = R.id.llNoHistory;
      LinearLayout llNoHistory = rootView.findViewById(id);
      if (llNoHistory == null) {
        break missingId;
      }

      id = R.id.rlvHistoryList;
      RecyclerView rlvHistoryList = rootView.findViewById(id);
      if (rlvHistoryList == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of the wrong type gives
      // ClassCastException, not the missing-view message.
      return new FragmentHistoryListBinding((LinearLayout) rootView, llNoHistory, rlvHistoryList);
    }
    // If llNoHistory is present but rlvHistoryList is not, id equals R.id.rlvHistoryList, and its
    // resource name is placed after the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
