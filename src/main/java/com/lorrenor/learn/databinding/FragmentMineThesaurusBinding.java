/*
 * Binds the personal thesaurus list layout: a LinearLayoutCompat root holding one required
 * RecyclerView. inflate builds the view and passes it to bind. bind finds rlv_my_thesaurus and
 * returns the binding, or throws a NullPointerException naming that id when it is absent.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class FragmentMineThesaurusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rlvMyThesaurus;

  private FragmentMineThesaurusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rlvMyThesaurus) {
    this.rootView = rootView;
    this.rlvMyThesaurus = rlvMyThesaurus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineThesaurusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineThesaurusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.fragment_mine_thesaurus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineThesaurusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only lookup, so on failure the message always names rlv_my_thesaurus.
      id = R.id.rlv_my_thesaurus;
      RecyclerView rlvMyThesaurus = rootView.findViewById(id);
      if (rlvMyThesaurus == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. It is cast only after the RecyclerView is found.
      return new FragmentMineThesaurusBinding((LinearLayoutCompat) rootView, rlvMyThesaurus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
