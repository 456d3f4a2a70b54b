/*
 * Binds the activity_about_we layout: four LinearLayoutCompat rows and a TextView, with a
 * LinearLayoutCompat root. inflate builds the hierarchy and hands it to bind, which resolves each
 * required child once and fails on the first one that is missing.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;

/**
 * Every field is set once in the constructor, and getRoot returns the same root object for the
 * binding's whole life.
 */
public final class ActivityAboutWeBinding implements ViewBinding {
    public final LinearLayoutCompat llContactUs;
    public final LinearLayoutCompat llCopyrightNotice;
    public final LinearLayoutCompat llPrivacyAgreement;
    public final LinearLayoutCompat llUserAgreement;
    public final TextView tvVersion;
    private final LinearLayoutCompat rootView;

    private ActivityAboutWeBinding(LinearLayoutCompat rootView2, LinearLayoutCompat llContactUs2, LinearLayoutCompat llCopyrightNotice2, LinearLayoutCompat llPrivacyAgreement2, LinearLayoutCompat llUserAgreement2, TextView tvVersion2) {
        this.rootView = rootView2;
        this.llContactUs = llContactUs2;
        this.llCopyrightNotice = llCopyrightNotice2;
        this.llPrivacyAgreement = llPrivacyAgreement2;
        this.llUserAgreement = llUserAgreement2;
        this.tvVersion = tvVersion2;
    }

    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ActivityAboutWeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutWeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout params.
        // Attaching happens only through the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_about_we, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the five children in declaration order. id is reassigned before each findViewById, so
     * the error names the first missing child rather than the last one checked. Example: if
     * ll_privacy_agreement is absent, the first two lookups pass, id becomes
     * R.id.ll_privacy_agreement, and the throw reports that name.
     */
    public static ActivityAboutWeBinding bind(View rootView2) {
        int id = R.id.ll_contact_us;
        LinearLayoutCompat llContactUs2 = (LinearLayoutCompat) rootView2.findViewById(R.id.ll_contact_us);
        if (llContactUs2 != null) {
            id = R.id.ll_copyright_notice;
            LinearLayoutCompat llCopyrightNotice2 = (LinearLayoutCompat) rootView2.findViewById(R.id.ll_copyright_notice);
            if (llCopyrightNotice2 != null) {
                id = R.id.ll_privacy_agreement;
                LinearLayoutCompat llPrivacyAgreement2 = (LinearLayoutCompat) rootView2.findViewById(R.id.ll_privacy_agreement);
                if (llPrivacyAgreement2 != null) {
                    id = R.id.ll_user_agreement;
                    LinearLayoutCompat llUserAgreement2 = (LinearLayoutCompat) rootView2.findViewById(R.id.ll_user_agreement);
                    if (llUserAgreement2 != null) {
                        id = R.id.tv_version;
                        TextView tvVersion2 = (TextView) rootView2.findViewById(R.id.tv_version);
                        if (tvVersion2 != null) {
                            // The root is cast to LinearLayoutCompat only after all children are
                            // found, so a wrong root type surfaces as ClassCastException.
                            return new ActivityAboutWeBinding((LinearLayoutCompat) rootView2, llContactUs2, llCopyrightNotice2, llPrivacyAgreement2, llUserAgreement2, tvVersion2);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
