/*
 * Binds the item_library_layout tree, holding its ConstraintLayout root and five AppCompat and
 * QMUI child views as typed, non-null fields. The inflate overloads inflate and delegate to bind,
 * which searches each ID in field order and either returns a complete binding or throws for the
 * first view not found. The declared field types must match the views in the layout, since each
 * search result is assigned to that type.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemLibraryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFlag;

  /**
   * Typed as QMUIRadiusImageView2, unlike the QMUIRadiusImageView used by the other item bindings,
   * so the layout must declare this exact class.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivLibraryCoverImg;

  @NonNull
  public final AppCompatTextView tvLibraryName;

  @NonNull
  public final AppCompatTextView tvLibrarySummary;

  @NonNull
  public final AppCompatTextView tvWordCount;

  private ItemLibraryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFlag, @NonNull QMUIRadiusImageView2 ivLibraryCoverImg,
      @NonNull AppCompatTextView tvLibraryName, @NonNull AppCompatTextView tvLibrarySummary,
      @NonNull AppCompatTextView tvWordCount) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivLibraryCoverImg = ivLibraryCoverImg;
    this.tvLibraryName = tvLibraryName;
    this.tvLibrarySummary = tvLibrarySummary;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until a container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root; attaching, if requested, is
    // done by hand just below.
    View root = inflater.inflate(R.layout.item_library_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search lets the break report the exact view missing.
    missingId: {
      id = R.id.ivFlag;
      AppCompatImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivLibraryCoverImg;
      QMUIRadiusImageView2 ivLibraryCoverImg = rootView.findViewById(id);
      if (ivLibraryCoverImg == null) {
        break missingId;
      }

      id = R.id.tvLibraryName;
      AppCompatTextView tvLibraryName = rootView.findViewById(id);
      if (tvLibraryName == null) {
        break missingId;
      }

      id = R.id.tvLibrarySummary;
      AppCompatTextView tvLibrarySummary = rootView.findViewById(id);
      if (tvLibrarySummary == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      AppCompatTextView tvWordCount = rootView.findViewById(id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemLibraryLayoutBinding((ConstraintLayout) rootView, ivFlag, ivLibraryCoverImg,
          tvLibraryName, tvLibrarySummary, tvWordCount);
    }
    // Example: if ivFlag and ivLibraryCoverImg exist but tvLibraryName does not, id holds
    // R.id.tvLibraryName and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
