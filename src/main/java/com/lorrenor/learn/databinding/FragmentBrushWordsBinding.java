/*
 * Binds the fragment_brush_words layout, a ConstraintLayout root holding a ViewPager2 and a
 * SwipeRefreshLayout. inflate builds the view tree without attaching it, optionally adds it to the
 * parent, then hands the root to bind. bind looks up brushViewPager and then swipeRedreshLayout by
 * id and builds the binding only when both are found; otherwise it throws naming the missing one.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrenor.learn.R;

public final class FragmentBrushWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 brushViewPager;

  /**
   * The field name must match the layout id exactly, since bind looks it up through
   * R.id.swipeRedreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRedreshLayout;

  private FragmentBrushWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 brushViewPager, @NonNull SwipeRefreshLayout swipeRedreshLayout) {
    this.rootView = rootView;
    this.brushViewPager = brushViewPager;
    this.swipeRedreshLayout = swipeRedreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrushWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrushWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params, so the result is always the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_brush_words, parent, false);
    // The parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrushWordsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A break jumps past the return with id naming the lookup that failed.
    missingId: {
      id = R.id.brushViewPager;
      ViewPager2 brushViewPager = rootView.findViewById(id);
      if (brushViewPager == null) {
        break missingId;
      }

      id = R.id.swipeRedreshLayout;
      SwipeRefreshLayout swipeRedreshLayout = rootView.findViewById(id);
      if (swipeRedreshLayout == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a wrongly typed root gives ClassCastException
      // rather than the missing-view error.
      return new FragmentBrushWordsBinding((ConstraintLayout) rootView, brushViewPager,
          swipeRedreshLayout);
    }
    // If brushViewPager is found but the refresh layout is not, id equals R.id.swipeRedreshLayout,
    // and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
