/*
 * Binds the word-details layout to typed fields: a ConstraintLayout root, an image, a nested
 * container, three RecyclerViews and three text views. Inflate builds the tree, then bind looks up
 * each child by ID in a fixed order. The first lookup that finds nothing leaves the block, and the
 * ID it tried is turned into its resource name for the exception message. Every field is set once
 * in the constructor.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

/**
 * 单词详情
 */
public final class LayoutPopWordDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself into this field rather than looking it
   * up by ID.
   */
  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayoutCompat llDetails;

  @NonNull
  public final RecyclerView rcvChinaDetails;

  @NonNull
  public final RecyclerView rcvEnglishDetails;

  @NonNull
  public final RecyclerView rcvStatements;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordType;

  private LayoutPopWordDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetails, @NonNull ImageView ivStart,
      @NonNull LinearLayoutCompat llDetails, @NonNull RecyclerView rcvChinaDetails,
      @NonNull RecyclerView rcvEnglishDetails, @NonNull RecyclerView rcvStatements,
      @NonNull TextView tvEnglish, @NonNull TextView tvWord, @NonNull TextView tvWordType) {
    this.rootView = rootView;
    this.clDetails = clDetails;
    this.ivStart = ivStart;
    this.llDetails = llDetails;
    this.rcvChinaDetails = rcvChinaDetails;
    this.rcvEnglishDetails = rcvEnglishDetails;
    this.rcvStatements = rcvStatements;
    this.tvEnglish = tvEnglish;
    this.tvWord = tvWord;
    this.tvWordType = tvWordType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopWordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopWordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs, while parent
    // only supplies layout params. Passing attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.layout_pop_word_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopWordDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      // This cast throws ClassCastException if the layout root is not a ConstraintLayout, before
      // any child lookup runs.
      ConstraintLayout clDetails = (ConstraintLayout) rootView;

      id = R.id.ivStart;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth; a view of the wrong type makes the cast throw rather than break.
      ImageView ivStart = (ImageView) rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayoutCompat llDetails = (LinearLayoutCompat) rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.rcvChinaDetails;
      RecyclerView rcvChinaDetails = (RecyclerView) rootView.findViewById(id);
      if (rcvChinaDetails == null) {
        break missingId;
      }

      id = R.id.rcvEnglishDetails;
      RecyclerView rcvEnglishDetails = (RecyclerView) rootView.findViewById(id);
      if (rcvEnglishDetails == null) {
        break missingId;
      }

      id = R.id.rcvStatements;
      RecyclerView rcvStatements = (RecyclerView) rootView.findViewById(id);
      if (rcvStatements == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = (TextView) rootView.findViewById(id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = (TextView) rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tvWordType;
      TextView tvWordType = (TextView) rootView.findViewById(id);
      if (tvWordType == null) {
        break missingId;
      }

      return new LayoutPopWordDetailsBinding((ConstraintLayout) rootView, clDetails, ivStart,
          llDetails, rcvChinaDetails, rcvEnglishDetails, rcvStatements, tvEnglish, tvWord,
          tvWordType);
    }
    // getResourceName gives the full package:type/entry name, so a missing tvWord is reported by
    // its entry name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
