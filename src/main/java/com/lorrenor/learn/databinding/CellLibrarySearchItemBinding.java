/*
 * Binds R.layout.cell_library_search_item: a LinearLayout root with a single TextView, held as
 * tvUser. inflate loads the layout and calls bind. bind finds the text view by id and throws a
 * NullPointerException naming that id when it is absent.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class CellLibrarySearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.tvUser is the same constant that CellFeedbackItemBinding looks up. Each binding searches
   * only its own view tree, so the two do not mix.
   */
  @NonNull
  public final TextView tvUser;

  private CellLibrarySearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLibrarySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLibrarySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.cell_library_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLibrarySearchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There is one lookup, so a break always names R.id.tvUser.
    missingId: {
      id = R.id.tvUser;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new CellLibrarySearchItemBinding((LinearLayout) rootView, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
