/*
 * Gives typed access to the views of the dialog_user_agreement layout, whose root is a
 * QMUIConstraintLayout. inflate builds the tree and hands it to bind. bind first casts the root
 * into the container field, then finds seven children by id in order, then builds the binding. A
 * missing child makes bind throw with the name of the first id not found, and the earlier finds
 * are discarded.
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
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class DialogUserAgreementBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * The same object as the root: bind assigns the cast root view here instead of searching for a
   * child, so container and getRoot always return one instance.
   */
  @NonNull
  public final QMUIConstraintLayout container;

  @NonNull
  public final ImageView ivAgreeCheck;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAgree;

  /**
   * Typed as LinearLayout, so the view carrying this id in the layout must be a LinearLayout or
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout tvAgreeCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoUse;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private DialogUserAgreementBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIConstraintLayout container, @NonNull ImageView ivAgreeCheck,
      @NonNull TextView textView, @NonNull TextView tvAgree, @NonNull LinearLayout tvAgreeCheck,
      @NonNull TextView tvContent, @NonNull TextView tvNoUse, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.container = container;
    this.ivAgreeCheck = ivAgreeCheck;
    this.textView = textView;
    this.tvAgree = tvAgree;
    this.tvAgreeCheck = tvAgreeCheck;
    this.tvContent = tvContent;
    this.tvNoUse = tvNoUse;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  /**
   * Returns the root passed to bind, the same object held in container.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching, when requested, is the separate addView step so the
    // root is what gets returned.
    View root = inflater.inflate(R.layout.dialog_user_agreement, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // container needs no lookup, so it can never trigger the missing-view error; a root of
      // another type throws ClassCastException here, before any child is searched.
      QMUIConstraintLayout container = (QMUIConstraintLayout) rootView;

      id = R.id.ivAgreeCheck;
      ImageView ivAgreeCheck = rootView.findViewById(id);
      if (ivAgreeCheck == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      // Assigning to LinearLayout casts the found view, so a view of an unrelated type under this
      // id throws ClassCastException rather than taking the missing-view path.
      id = R.id.tvAgreeCheck;
      LinearLayout tvAgreeCheck = rootView.findViewById(id);
      if (tvAgreeCheck == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNoUse;
      TextView tvNoUse = rootView.findViewById(id);
      if (tvNoUse == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new DialogUserAgreementBinding((QMUIConstraintLayout) rootView, container,
          ivAgreeCheck, textView, tvAgree, tvAgreeCheck, tvContent, tvNoUse, tvTitle, vDivider);
    }
    // If the six earlier lookups succeed but vDivider does not, id holds R.id.vDivider, and
    // getResourceName turns it into the name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
