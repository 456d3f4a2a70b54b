/*
 * Wraps the activity_accent layout, whose ConstraintLayout root holds three ImageView and TextView
 * pairs. Callers obtain a binding either from inflate, which inflates the layout and delegates to
 * bind, or from bind on an existing view. After that the six children are read from public final
 * fields without further lookups.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ActivityAccentBinding implements ViewBinding {
    public final ImageView ivBelCantoFirst;
    public final ImageView ivBritainAndAmerica;
    public final ImageView ivUnlimited;
    public final TextView tvBelCantoFirst;
    public final TextView tvBritainAndAmerica;
    public final TextView tvUnlimited;
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, after confirming that every argument is non-null.
     */
    private ActivityAccentBinding(ConstraintLayout rootView2, ImageView ivBelCantoFirst2, ImageView ivBritainAndAmerica2, ImageView ivUnlimited2, TextView tvBelCantoFirst2, TextView tvBritainAndAmerica2, TextView tvUnlimited2) {
        this.rootView = rootView2;
        this.ivBelCantoFirst = ivBelCantoFirst2;
        this.ivBritainAndAmerica = ivBritainAndAmerica2;
        this.ivUnlimited = ivUnlimited2;
        this.tvBelCantoFirst = tvBelCantoFirst2;
        this.tvBritainAndAmerica = tvBritainAndAmerica2;
        this.tvUnlimited = tvUnlimited2;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the root gets no container layout params from inflation, and nothing is
     * attached.
     */
    public static ActivityAccentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The flag only decides whether the
        // addView below runs, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_accent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The three ImageView lookups come first, then the three TextView lookups. A null result stops
     * the chain, and id still holds the failing ID for the message. Example: if ivUnlimited is
     * missing, the two earlier image lookups pass, id is R.id.ivUnlimited, and the
     * NullPointerException names it. A child of another view type throws ClassCastException at its
     * cast instead.
     */
    public static ActivityAccentBinding bind(View rootView2) {
        int id = R.id.ivBelCantoFirst;
        ImageView ivBelCantoFirst2 = (ImageView) rootView2.findViewById(R.id.ivBelCantoFirst);
        if (ivBelCantoFirst2 != null) {
            id = R.id.ivBritainAndAmerica;
            ImageView ivBritainAndAmerica2 = (ImageView) rootView2.findViewById(R.id.ivBritainAndAmerica);
            if (ivBritainAndAmerica2 != null) {
                id = R.id.ivUnlimited;
                ImageView ivUnlimited2 = (ImageView) rootView2.findViewById(R.id.ivUnlimited);
                if (ivUnlimited2 != null) {
                    id = R.id.tvBelCantoFirst;
                    TextView tvBelCantoFirst2 = (TextView) rootView2.findViewById(R.id.tvBelCantoFirst);
                    if (tvBelCantoFirst2 != null) {
                        id = R.id.tvBritainAndAmerica;
                        TextView tvBritainAndAmerica2 = (TextView) rootView2.findViewById(R.id.tvBritainAndAmerica);
                        if (tvBritainAndAmerica2 != null) {
                            id = R.id.tvUnlimited;
                            TextView tvUnlimited2 = (TextView) rootView2.findViewById(R.id.tvUnlimited);
                            if (tvUnlimited2 != null) {
                                // The constructor takes the children in the same order the lookups
                                // ran.
                                return new ActivityAccentBinding((ConstraintLayout) rootView2, ivBelCantoFirst2, ivBritainAndAmerica2, ivUnlimited2, tvBelCantoFirst2, tvBritainAndAmerica2, tvUnlimited2);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the six null checks, never after a successful construction.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
