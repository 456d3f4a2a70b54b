/*
 * Binds the small tip layout shown with the word pop-up: its ConstraintLayout root, a text view
 * and a close image. Inflate builds the tree detached and passes it to bind, which finds the two
 * children or throws with the name of the missing ID.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

/**
 * 单词弹窗 tip 视图
 */
public final class LayoutPopWordSubtitleTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llTip;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView tvClose;

  private LayoutPopWordSubtitleTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llTip, @NonNull TextView textView3, @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.textView3 = textView3;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopWordSubtitleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopWordSubtitleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the tip root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_pop_word_subtitle_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopWordSubtitleTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills llTip, so llTip and getRoot are the same ConstraintLayout; a root of
      // another type makes this cast throw.
      ConstraintLayout llTip = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // If textView3 was missing, the block has already exited with its ID in id, so this lookup
      // never runs.
      id = R.id.tvClose;
      ImageView tvClose = (ImageView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new LayoutPopWordSubtitleTipBinding((ConstraintLayout) rootView, llTip, textView3,
          tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
