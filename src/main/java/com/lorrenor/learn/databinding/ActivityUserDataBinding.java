/*
 * Wraps the user data layout behind typed final fields: a LinearLayout root with a
 * QMUIRadiusImageView2, an ImageView, a RelativeLayout and a SuperTextView. The inflate overloads
 * create the tree and pass its root to bind, which can also bind a tree made elsewhere. bind
 * checks the four IDs in order and throws with the resource name of the first one missing.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.lorrenor.learn.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityUserDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivAvatar;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final SuperTextView stUpdateNickname;

  private ActivityUserDataBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 ivAvatar, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlAvatar, @NonNull SuperTextView stUpdateNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRight = ivRight;
    this.rlAvatar = rlAvatar;
    this.stUpdateNickname = stUpdateNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; when attachToParent is true, the root is
    // appended to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup, so when a lookup returns null and the block
    // is left, id names that view; if only stUpdateNickname is absent, the other three are found
    // and the message names stUpdateNickname.
    missingId: {
      id = R.id.ivAvatar;
      QMUIRadiusImageView2 ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.stUpdateNickname;
      SuperTextView stUpdateNickname = rootView.findViewById(id);
      if (stUpdateNickname == null) {
        break missingId;
      }

      return new ActivityUserDataBinding((LinearLayout) rootView, ivAvatar, ivRight, rlAvatar,
          stUpdateNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
