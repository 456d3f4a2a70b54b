/*
 * Binds the user-info layout, a ScrollView root holding an avatar image, a TitleBar and two text
 * views. inflate builds R.layout.activity_userinfo and hands the tree to bind. bind finds each
 * view by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so every field of a returned binding is non-null.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;
import com.lorrenor.learn.weight.TitleBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityUserinfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivUserAvatar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLookData;

  @NonNull
  public final TextView tvUserName;

  private ActivityUserinfoBinding(@NonNull ScrollView rootView,
      @NonNull QMUIRadiusImageView2 ivUserAvatar, @NonNull TitleBar titleBar,
      @NonNull TextView tvLookData, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.titleBar = titleBar;
    this.tvLookData = tvLookData;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached.
   */
  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating, not by the inflater. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // After a break, id holds the lookup that failed. For example, with no titleBar, ivUserAvatar
    // passes and the message names R.id.titleBar.
    missingId: {
      id = R.id.ivUserAvatar;
      QMUIRadiusImageView2 ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLookData;
      TextView tvLookData = rootView.findViewById(id);
      if (tvLookData == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after all four
      // lookups pass.
      return new ActivityUserinfoBinding((ScrollView) rootView, ivUserAvatar, titleBar, tvLookData,
          tvUserName);
    }
    // Turns the failing numeric id into its package:type/entry name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
