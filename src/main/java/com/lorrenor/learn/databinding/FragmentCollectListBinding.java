/*
 * Binds the fragment_collect_list layout: a LinearLayout root containing llNoCollect and the
 * RecyclerView rlvCollectList. inflate creates the tree and passes the root to bind. bind finds
 * the two children by id, llNoCollect first, and returns a binding holding both together with the
 * root. If either is missing it throws with the id's resource name instead.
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

public final class FragmentCollectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout; whichever view carries this id must be one, or bind fails on the cast.
   */
  @NonNull
  public final LinearLayout llNoCollect;

  @NonNull
  public final RecyclerView rlvCollectList;

  private FragmentCollectListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoCollect, @NonNull RecyclerView rlvCollectList) {
    this.rootView = rootView;
    this.llNoCollect = llNoCollect;
    this.rlvCollectList = rlvCollectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned root is the same either way and
    // only the addView below differs.
    View root = inflater.inflate(R.layout.fragment_collect_list, parent, false);
    // True with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Leaving through a break skips the return and carries the failing id to the exception code.
    missingId: {
      id = R.id.llNoCollect;
      LinearLayout llNoCollect = rootView.findViewById(id);
      if (llNoCollect == null) {
        break missingId;
      }

      id = R.id.rlvCollectList;
      RecyclerView rlvCollectList = rootView.findViewById(id);
      if (rlvCollectList == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type fails with ClassCastException after both
      // children were found.
      return new FragmentCollectListBinding((LinearLayout) rootView, llNoCollect, rlvCollectList);
    }
    // With llNoCollect missing, the second lookup never runs and the message names llNoCollect,
    // not rlvCollectList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
