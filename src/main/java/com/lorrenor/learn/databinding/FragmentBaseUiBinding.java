/*
 * Wraps the fragment_base_ui layout, whose root FrameLayout is itself the content area, so both
 * fields point to one view. inflate delegates to bind, which does no id lookups and only checks
 * and casts the root.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class FragmentBaseUiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root, assigned from the cast rootView rather than found by id.
   */
  @NonNull
  public final FrameLayout flBaseContent;

  private FragmentBaseUiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBaseContent) {
    this.rootView = rootView;
    this.flBaseContent = flBaseContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_ui, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseUiBinding bind(@NonNull View rootView) {
    // Without child lookups this explicit check is the only guard against a null root, and it
    // names the parameter in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout; the second cast below repeats it
    // on the same object.
    FrameLayout flBaseContent = (FrameLayout) rootView;

    return new FragmentBaseUiBinding((FrameLayout) rootView, flBaseContent);
  }
}
