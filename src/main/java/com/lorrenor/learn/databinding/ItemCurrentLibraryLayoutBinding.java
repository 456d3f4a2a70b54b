/*
 * Binds the item_current_library_layout tree, exposing its root ConstraintLayout plus four child
 * views found by ID and the root itself again as a field. The inflate overloads inflate the layout
 * and pass the root to bind, and bind either returns an instance with every field set or throws,
 * naming the first view it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemCurrentLibraryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clCurrentLibrary;

  @NonNull
  public final ImageView ivDictionaryMore;

  @NonNull
  public final ProgressBar progressBrush;

  @NonNull
  public final QMUIRadiusImageView qumImgCover;

  @NonNull
  public final TextView tvLibraryDec;

  @NonNull
  public final TextView tvLibraryName;

  private ItemCurrentLibraryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCurrentLibrary, @NonNull ImageView ivDictionaryMore,
      @NonNull ProgressBar progressBrush, @NonNull QMUIRadiusImageView qumImgCover,
      @NonNull TextView tvLibraryDec, @NonNull TextView tvLibraryName) {
    this.rootView = rootView;
    this.clCurrentLibrary = clCurrentLibrary;
    this.ivDictionaryMore = ivDictionaryMore;
    this.progressBrush = progressBrush;
    this.qumImgCover = qumImgCover;
    this.tvLibraryDec = tvLibraryDec;
    this.tvLibraryName = tvLibraryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentLibraryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentLibraryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams from that parent while
    // still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.item_current_library_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentLibraryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No ID lookup here, so this line can never reach the missing-ID path, but a root of another
      // type fails at this cast with ClassCastException before any child is checked.
      ConstraintLayout clCurrentLibrary = (ConstraintLayout) rootView;

      // Lookups run in field order; id is updated before each search so that the failure path
      // reports the view that was absent.
      id = R.id.ivDictionaryMore;
      ImageView ivDictionaryMore = rootView.findViewById(id);
      if (ivDictionaryMore == null) {
        break missingId;
      }

      id = R.id.progressBrush;
      ProgressBar progressBrush = rootView.findViewById(id);
      if (progressBrush == null) {
        break missingId;
      }

      // The layout ID is the underscore form qum_img_cover while the field is camel case, so
      // renaming the ID in the layout breaks this reference.
      id = R.id.qum_img_cover;
      QMUIRadiusImageView qumImgCover = rootView.findViewById(id);
      if (qumImgCover == null) {
        break missingId;
      }

      id = R.id.tvLibraryDec;
      TextView tvLibraryDec = rootView.findViewById(id);
      if (tvLibraryDec == null) {
        break missingId;
      }

      id = R.id.tvLibraryName;
      TextView tvLibraryName = rootView.findViewById(id);
      if (tvLibraryName == null) {
        break missingId;
      }

      return new ItemCurrentLibraryLayoutBinding((ConstraintLayout) rootView, clCurrentLibrary,
          ivDictionaryMore, progressBrush, qumImgCover, tvLibraryDec, tvLibraryName);
    }
    // Example: if ivDictionaryMore and progressBrush are found but qum_img_cover is not, id holds
    // R.id.qum_img_cover and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
