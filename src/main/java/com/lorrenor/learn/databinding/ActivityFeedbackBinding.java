/*
 * Gives typed access to the views of the activity_feedback layout: a text input, a RecyclerView
 * and a label under a ConstraintLayout root. inflate builds that tree and passes its root to bind.
 * bind resolves the three children by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editFeedback;

  @NonNull
  public final RecyclerView rList;

  @NonNull
  public final TextView textView2;

  /**
   * Reached only from bind, once all three lookups have returned non-null views.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editFeedback, @NonNull RecyclerView rList, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.editFeedback = editFeedback;
    this.rList = rList;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps the returned View the
    // layout root for bind, while parent still supplies layout params; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup first stores its id, so breaking out carries the missing id to the throw below;
    // a view that is found but has the wrong class fails with ClassCastException instead.
    missingId: {
      id = R.id.editFeedback;
      EditText editFeedback = rootView.findViewById(id);
      if (editFeedback == null) {
        break missingId;
      }

      id = R.id.rList;
      RecyclerView rList = rootView.findViewById(id);
      if (rList == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, editFeedback, rList,
          textView2);
    }
    // For example, if editFeedback is found but rList is not, the message names R.id.rList in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
