/*
 * Binds the user profile layout: a LinearLayoutCompat root with fourteen required children. They
 * are a QMUIRadiusImageView2 header, two ImageViews, three LinearLayoutCompat rows, a ProgressBar
 * and seven TextViews. Either inflate overload builds the view and hands it to bind. bind looks up
 * the children in a fixed order and constructs the binding only when all are present. The first id
 * not found stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. No child field refers to the root itself.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivHeader;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayoutCompat llBrushList;

  @NonNull
  public final LinearLayoutCompat llCollection;

  @NonNull
  public final LinearLayoutCompat llMembers;

  /**
   * Only the reference is held; this class sets no progress range or value.
   */
  @NonNull
  public final ProgressBar pbStudyPlan;

  @NonNull
  public final TextView tvAdjustPlan;

  @NonNull
  public final TextView tvBrushWord;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvStudyPlan;

  @NonNull
  public final TextView tvStudyWord;

  @NonNull
  public final TextView tvUserName;

  /**
   * Arguments are positional and seven of them are TextViews, so swapping two in the bind call
   * would still compile but bind the wrong views to the fields.
   */
  private FragmentUserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIRadiusImageView2 ivHeader, @NonNull ImageView ivPoint,
      @NonNull ImageView ivSetting, @NonNull LinearLayoutCompat llBrushList,
      @NonNull LinearLayoutCompat llCollection, @NonNull LinearLayoutCompat llMembers,
      @NonNull ProgressBar pbStudyPlan, @NonNull TextView tvAdjustPlan,
      @NonNull TextView tvBrushWord, @NonNull TextView tvEdit, @NonNull TextView tvMembers,
      @NonNull TextView tvStudyPlan, @NonNull TextView tvStudyWord, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivPoint = ivPoint;
    this.ivSetting = ivSetting;
    this.llBrushList = llBrushList;
    this.llCollection = llCollection;
    this.llMembers = llMembers;
    this.pbStudyPlan = pbStudyPlan;
    this.tvAdjustPlan = tvAdjustPlan;
    this.tvBrushWord = tvBrushWord;
    this.tvEdit = tvEdit;
    this.tvMembers = tvMembers;
    this.tvStudyPlan = tvStudyPlan;
    this.tvStudyWord = tvStudyWord;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned and bound. Attaching, when asked for,
    // is done by addView below.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view, reaching the
    // throw below.
    missingId: {
      // The header is the first lookup, so a layout missing it is reported as iv_header regardless
      // of the other children.
      id = R.id.iv_header;
      QMUIRadiusImageView2 ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_brush_list;
      LinearLayoutCompat llBrushList = rootView.findViewById(id);
      if (llBrushList == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayoutCompat llCollection = rootView.findViewById(id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_members;
      LinearLayoutCompat llMembers = rootView.findViewById(id);
      if (llMembers == null) {
        break missingId;
      }

      // A view of a different class at pb_study_plan fails with a ClassCastException at this
      // assignment, not with the missing-view message.
      id = R.id.pb_study_plan;
      ProgressBar pbStudyPlan = rootView.findViewById(id);
      if (pbStudyPlan == null) {
        break missingId;
      }

      id = R.id.tv_adjust_plan;
      TextView tvAdjustPlan = rootView.findViewById(id);
      if (tvAdjustPlan == null) {
        break missingId;
      }

      id = R.id.tv_brush_word;
      TextView tvBrushWord = rootView.findViewById(id);
      if (tvBrushWord == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = rootView.findViewById(id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_study_plan;
      TextView tvStudyPlan = rootView.findViewById(id);
      if (tvStudyPlan == null) {
        break missingId;
      }

      id = R.id.tv_study_word;
      TextView tvStudyWord = rootView.findViewById(id);
      if (tvStudyWord == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root is cast to LinearLayoutCompat
      // only here, so a wrong root type surfaces after the lookups.
      return new FragmentUserBinding((LinearLayoutCompat) rootView, ivHeader, ivPoint, ivSetting,
          llBrushList, llCollection, llMembers, pbStudyPlan, tvAdjustPlan, tvBrushWord, tvEdit,
          tvMembers, tvStudyPlan, tvStudyWord, tvUserName);
    }
    // For example, if the first nine lookups succeed and tv_edit is absent, id holds R.id.tv_edit
    // and the message ends in id/tv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
