/*
 * Holds typed references to the views of the activit_user_admin layout: three QMUIRoundButton
 * children, four TextView children and the ConstraintLayout root. Both inflate overloads end in
 * bind, and a caller with an already inflated view can call bind directly. bind resolves each
 * child by ID once, so later code reads the public final fields instead of searching the tree
 * again.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrenor.learn.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivitUserAdminBinding implements ViewBinding {
    public final QMUIRoundButton btnMobileBind;
    public final QMUIRoundButton btnQQBind;
    public final QMUIRoundButton btnWeChatBind;
    public final TextView tvDelete;
    public final TextView tvMobileBind;
    public final TextView tvQQBind;
    public final TextView tvWeChatBind;
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to get an instance, and bind passes only non-null views.
     */
    private ActivitUserAdminBinding(ConstraintLayout rootView2, QMUIRoundButton btnMobileBind2, QMUIRoundButton btnQQBind2, QMUIRoundButton btnWeChatBind2, TextView tvDelete2, TextView tvMobileBind2, TextView tvQQBind2, TextView tvWeChatBind2) {
        this.rootView = rootView2;
        this.btnMobileBind = btnMobileBind2;
        this.btnQQBind = btnQQBind2;
        this.btnWeChatBind = btnWeChatBind2;
        this.tvDelete = tvDelete2;
        this.tvMobileBind = tvMobileBind2;
        this.tvQQBind = tvQQBind2;
        this.tvWeChatBind = tvWeChatBind2;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Produces a detached hierarchy with no parent, so the caller must attach getRoot() itself.
     */
    public static ActivitUserAdminBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitUserAdminBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the parent only supplies layout params to the root
        // and the addView below does the attaching. A true attachToParent with a null parent fails
        // at addView with NullPointerException.
        View root = inflater.inflate(R.layout.activit_user_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in a fixed order, and id always holds the ID being searched. When a lookup
     * returns null, the nested checks fall through to the throw with that ID. For example, if
     * tvQQBind is absent, id equals R.id.tvQQBind and the message ends with its resource name.
     */
    public static ActivitUserAdminBinding bind(View rootView2) {
        int id = R.id.btnMobileBind;
        QMUIRoundButton btnMobileBind2 = (QMUIRoundButton) rootView2.findViewById(R.id.btnMobileBind);
        if (btnMobileBind2 != null) {
            id = R.id.btnQQBind;
            QMUIRoundButton btnQQBind2 = (QMUIRoundButton) rootView2.findViewById(R.id.btnQQBind);
            if (btnQQBind2 != null) {
                id = R.id.btnWeChatBind;
                QMUIRoundButton btnWeChatBind2 = (QMUIRoundButton) rootView2.findViewById(R.id.btnWeChatBind);
                if (btnWeChatBind2 != null) {
                    id = R.id.tvDelete;
                    TextView tvDelete2 = (TextView) rootView2.findViewById(R.id.tvDelete);
                    if (tvDelete2 != null) {
                        id = R.id.tvMobileBind;
                        TextView tvMobileBind2 = (TextView) rootView2.findViewById(R.id.tvMobileBind);
                        if (tvMobileBind2 != null) {
                            id = R.id.tvQQBind;
                            TextView tvQQBind2 = (TextView) rootView2.findViewById(R.id.tvQQBind);
                            if (tvQQBind2 != null) {
                                id = R.id.tvWeChatBind;
                                TextView tvWeChatBind2 = (TextView) rootView2.findViewById(R.id.tvWeChatBind);
                                if (tvWeChatBind2 != null) {
                                    // Reached only when all seven lookups succeed. A root that is
                                    // not a ConstraintLayout throws ClassCastException here, not
                                    // the NullPointerException below.
                                    return new ActivitUserAdminBinding((ConstraintLayout) rootView2, btnMobileBind2, btnQQBind2, btnWeChatBind2, tvDelete2, tvMobileBind2, tvQQBind2, tvWeChatBind2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
