/*
 * Binds the thesaurus tab screen: a LinearLayoutCompat root with a search ImageView, a
 * MagicIndicator, a MyViewPager and a title TextView. Both inflate overloads end in bind. bind
 * resolves the four children in order and either returns a binding holding them or throws a
 * NullPointerException naming the first id not found. This class does not connect the indicator to
 * the pager; it only exposes both.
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
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;
import com.lorrenor.learn.weight.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentThesaurusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView libSearch;

  @NonNull
  public final MagicIndicator myThesaurusIndicator;

  @NonNull
  public final MyViewPager thesaurusViewpager;

  @NonNull
  public final TextView titleName;

  private FragmentThesaurusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView libSearch, @NonNull MagicIndicator myThesaurusIndicator,
      @NonNull MyViewPager thesaurusViewpager, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.libSearch = libSearch;
    this.myThesaurusIndicator = myThesaurusIndicator;
    this.thesaurusViewpager = thesaurusViewpager;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThesaurusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThesaurusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root. When attachToParent is true,
    // addView then appends it to the parent.
    View root = inflater.inflate(R.layout.fragment_thesaurus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThesaurusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id naming the view that
    // was not found.
    missingId: {
      // lib_search is checked first. If both lib_search and title_name are missing, the message
      // names lib_search.
      id = R.id.lib_search;
      ImageView libSearch = rootView.findViewById(id);
      if (libSearch == null) {
        break missingId;
      }

      id = R.id.my_thesaurus_indicator;
      MagicIndicator myThesaurusIndicator = rootView.findViewById(id);
      if (myThesaurusIndicator == null) {
        break missingId;
      }

      id = R.id.thesaurus_viewpager;
      // A MyViewPager is required at this id. A view of another class there throws a
      // ClassCastException at the assignment instead of the missing-view error.
      MyViewPager thesaurusViewpager = rootView.findViewById(id);
      if (thesaurusViewpager == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // Reached only when all four children are found. The root cast to LinearLayoutCompat happens
      // here, after the lookups.
      return new FragmentThesaurusBinding((LinearLayoutCompat) rootView, libSearch,
          myThesaurusIndicator, thesaurusViewpager, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
