/*
 * Binds the activity_filter_layout tree: a RecyclerView and three labels under a ConstraintLayout
 * root. inflate creates the tree under an optional parent and passes its root to bind. bind checks
 * the four child ids in order and builds the binding only when all of them exist; otherwise it
 * throws, naming the first one that is missing.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ActivityFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlvWordList;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFilterTip;

  @NonNull
  public final TextView tvRemind;

  /**
   * Called only from bind, with all four views non-null.
   */
  private ActivityFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvWordList, @NonNull TextView tvConfirm,
      @NonNull TextView tvFilterTip, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.rlvWordList = rlvWordList;
    this.tvConfirm = tvConfirm;
    this.tvFilterTip = tvFilterTip;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the layout root as the view handed to
    // bind; with attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, from rlvWordList to tvRemind, searching rootView and its
    // descendants; rootView must be a ConstraintLayout for the constructor cast to succeed.
    missingId: {
      id = R.id.rlvWordList;
      RecyclerView rlvWordList = rootView.findViewById(id);
      if (rlvWordList == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFilterTip;
      TextView tvFilterTip = rootView.findViewById(id);
      if (tvFilterTip == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      return new ActivityFilterLayoutBinding((ConstraintLayout) rootView, rlvWordList, tvConfirm,
          tvFilterTip, tvRemind);
    }
    // If the first three views are found and tvRemind is not, id is R.id.tvRemind here, and
    // getResourceName yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
