/*
 * Gives typed access to the activity_library_detail layout, whose LinearLayoutCompat root holds a
 * LinearLayout, a rounded-corner image, a RecyclerView and five labels. inflate creates the tree,
 * optionally under a parent, and passes the layout root to bind. bind finds the eight children by
 * id in field order and either constructs the binding with all of them or throws a
 * NullPointerException naming the first id it could not find. The fields are final, so a binding
 * stays tied to the one tree it was made from.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityLibraryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llAddToCollect;

  @NonNull
  public final QMUIRadiusImageView qmCoverImg;

  @NonNull
  public final RecyclerView rlvDetailRecommend;

  @NonNull
  public final TextView tvAddToCollect;

  @NonNull
  public final TextView tvDetailRemark;

  @NonNull
  public final TextView tvLibraryDetailCount;

  @NonNull
  public final TextView tvLibraryDetailSummary;

  @NonNull
  public final TextView tvLibraryDetailTitle;

  /**
   * Private so that no binding can exist with a missing view; bind is the only caller.
   */
  private ActivityLibraryDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llAddToCollect, @NonNull QMUIRadiusImageView qmCoverImg,
      @NonNull RecyclerView rlvDetailRecommend, @NonNull TextView tvAddToCollect,
      @NonNull TextView tvDetailRemark, @NonNull TextView tvLibraryDetailCount,
      @NonNull TextView tvLibraryDetailSummary, @NonNull TextView tvLibraryDetailTitle) {
    this.rootView = rootView;
    this.llAddToCollect = llAddToCollect;
    this.qmCoverImg = qmCoverImg;
    this.rlvDetailRecommend = rlvDetailRecommend;
    this.tvAddToCollect = tvAddToCollect;
    this.tvDetailRemark = tvDetailRemark;
    this.tvLibraryDetailCount = tvLibraryDetailCount;
    this.tvLibraryDetailSummary = tvLibraryDetailSummary;
    this.tvLibraryDetailTitle = tvLibraryDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root rather than the parent; the root is
    // added to the parent below only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_library_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every lookup stores its id first, so a break leaves id on the missing view; a found view of
    // another class fails with ClassCastException, and a root that is not a LinearLayoutCompat
    // fails at the constructor cast.
    missingId: {
      id = R.id.llAddToCollect;
      LinearLayout llAddToCollect = rootView.findViewById(id);
      if (llAddToCollect == null) {
        break missingId;
      }

      id = R.id.qmCoverImg;
      QMUIRadiusImageView qmCoverImg = rootView.findViewById(id);
      if (qmCoverImg == null) {
        break missingId;
      }

      id = R.id.rlvDetailRecommend;
      RecyclerView rlvDetailRecommend = rootView.findViewById(id);
      if (rlvDetailRecommend == null) {
        break missingId;
      }

      id = R.id.tvAddToCollect;
      TextView tvAddToCollect = rootView.findViewById(id);
      if (tvAddToCollect == null) {
        break missingId;
      }

      id = R.id.tvDetailRemark;
      TextView tvDetailRemark = rootView.findViewById(id);
      if (tvDetailRemark == null) {
        break missingId;
      }

      id = R.id.tvLibraryDetailCount;
      TextView tvLibraryDetailCount = rootView.findViewById(id);
      if (tvLibraryDetailCount == null) {
        break missingId;
      }

      id = R.id.tvLibraryDetailSummary;
      TextView tvLibraryDetailSummary = rootView.findViewById(id);
      if (tvLibraryDetailSummary == null) {
        break missingId;
      }

      id = R.id.tvLibraryDetailTitle;
      TextView tvLibraryDetailTitle = rootView.findViewById(id);
      if (tvLibraryDetailTitle == null) {
        break missingId;
      }

      return new ActivityLibraryDetailBinding((LinearLayoutCompat) rootView, llAddToCollect,
          qmCoverImg, rlvDetailRecommend, tvAddToCollect, tvDetailRemark, tvLibraryDetailCount,
          tvLibraryDetailSummary, tvLibraryDetailTitle);
    }
    // If the first seven views resolve and tvLibraryDetailTitle does not, id is
    // R.id.tvLibraryDetailTitle and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
