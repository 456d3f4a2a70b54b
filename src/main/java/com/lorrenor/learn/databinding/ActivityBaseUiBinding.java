/*
 * Binds the activity_base_ui layout: a title bar (ConstraintLayout), a content FrameLayout, two
 * ImageView and three TextView children, all under a LinearLayoutCompat root. Unlike the other
 * children, clRootLayout is not looked up: bind casts the root itself. So getRoot() and
 * clRootLayout always refer to the same object. inflate delegates to bind, which checks the other
 * children one by one and throws naming the first missing ID.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

public final class ActivityBaseUiBinding implements ViewBinding {
    public final ConstraintLayout clBaseTitle;
    /**
     * Same instance as rootView, so it can never be missing. Only a root of another type fails,
     * and it fails with ClassCastException.
     */
    public final LinearLayoutCompat clRootLayout;
    public final FrameLayout flBaseContent;
    public final ImageView ivBaseReturn;
    public final ImageView ivBaseRight;
    public final TextView tvBaseRight;
    public final TextView tvBaseTitleTame;
    public final TextView tvTitleLeft;
    private final LinearLayoutCompat rootView;

    private ActivityBaseUiBinding(LinearLayoutCompat rootView2, ConstraintLayout clBaseTitle2, LinearLayoutCompat clRootLayout2, FrameLayout flBaseContent2, ImageView ivBaseReturn2, ImageView ivBaseRight2, TextView tvBaseRight2, TextView tvBaseTitleTame2, TextView tvTitleLeft2) {
        this.rootView = rootView2;
        this.clBaseTitle = clBaseTitle2;
        this.clRootLayout = clRootLayout2;
        this.flBaseContent = flBaseContent2;
        this.ivBaseReturn = ivBaseReturn2;
        this.ivBaseRight = ivBaseRight2;
        this.tvBaseRight = tvBaseRight2;
        this.tvBaseTitleTame = tvBaseTitleTame2;
        this.tvTitleLeft = tvTitleLeft2;
    }

    /**
     * Returns the object also exposed as clRootLayout.
     */
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ActivityBaseUiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBaseUiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params during inflation. The addView below attaches the
        // root and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_base_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * cl_base_title is checked first. Only then is the root cast, and then the five remaining
     * lookups run in order, with id tracking the current one.
     */
    public static ActivityBaseUiBinding bind(View rootView2) {
        int id = R.id.cl_base_title;
        ConstraintLayout clBaseTitle2 = (ConstraintLayout) rootView2.findViewById(R.id.cl_base_title);
        if (clBaseTitle2 != null) {
            // The root view itself is the root layout
            LinearLayoutCompat clRootLayout2 = (LinearLayoutCompat) rootView2;
            // The root cast above runs before these lookups, so a root that is not a
            // LinearLayoutCompat throws ClassCastException even when a later child is missing.
            id = R.id.fl_base_content;
            FrameLayout flBaseContent2 = (FrameLayout) rootView2.findViewById(R.id.fl_base_content);
            if (flBaseContent2 != null) {
                id = R.id.iv_base_return;
                ImageView ivBaseReturn2 = (ImageView) rootView2.findViewById(R.id.iv_base_return);
                if (ivBaseReturn2 != null) {
                    id = R.id.iv_base_right;
                    ImageView ivBaseRight2 = (ImageView) rootView2.findViewById(R.id.iv_base_right);
                    if (ivBaseRight2 != null) {
                        id = R.id.tv_base_right;
                        TextView tvBaseRight2 = (TextView) rootView2.findViewById(R.id.tv_base_right);
                        if (tvBaseRight2 != null) {
                            id = R.id.tv_base_title_tame;
                            TextView tvBaseTitleTame2 = (TextView) rootView2.findViewById(R.id.tv_base_title_tame);
                            if (tvBaseTitleTame2 != null) {
                                id = R.id.tv_title_left;
                                TextView tvTitleLeft2 = (TextView) rootView2.findViewById(R.id.tv_title_left);
                                if (tvTitleLeft2 != null) {
                                    // clRootLayout2 is passed twice, once as the root and once as
                                    // the field value, which keeps the two references identical.
                                    return new ActivityBaseUiBinding(clRootLayout2, clBaseTitle2, clRootLayout2, flBaseContent2, ivBaseReturn2, ivBaseRight2, tvBaseRight2, tvBaseTitleTame2, tvTitleLeft2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_title_left is absent, every earlier check passes, id equals
        // R.id.tv_title_left, and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
