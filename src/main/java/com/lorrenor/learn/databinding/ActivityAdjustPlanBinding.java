/*
 * Binds the activity_adjust_plan layout, whose LinearLayoutCompat root holds twelve required
 * children: two LinearLayoutCompat rows, two LoopView pickers, one RecyclerView and seven TextView
 * labels. inflate builds the hierarchy and passes it to bind. bind resolves the children in a
 * fixed order and fails on the first one that is missing, so a binding exists only when the whole
 * set was found. Later code reads the views through the public final fields.
 */
package com.lorrenor.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bruce.pickerview.LoopView;
import com.lorrenor.learn.R;

/**
 * Field names follow camel case even where the layout IDs use underscores, such as ll_Random for
 * llRandom and rcv_Dictionary for rcvDictionary.
 */
public final class ActivityAdjustPlanBinding implements ViewBinding {
    public final LinearLayoutCompat llRandom;
    public final LinearLayoutCompat llRepeat;
    public final LoopView pickerCount;
    public final LoopView pickerDay;
    public final RecyclerView rcvDictionary;
    public final TextView tvCalendar;
    public final TextView tvRanDomTitle;
    public final TextView tvRandomContent;
    public final TextView tvRepeatContent;
    public final TextView tvRepeatTitle;
    public final TextView tvSave;
    public final TextView tvWordCount;
    private final LinearLayoutCompat rootView;

    /**
     * Parameter order matches the lookup order in bind. Adding a view means extending the field
     * list, this signature and the lookup chain together.
     */
    private ActivityAdjustPlanBinding(LinearLayoutCompat rootView2, LinearLayoutCompat llRandom2, LinearLayoutCompat llRepeat2, LoopView pickerCount2, LoopView pickerDay2, RecyclerView rcvDictionary2, TextView tvCalendar2, TextView tvRanDomTitle2, TextView tvRandomContent2, TextView tvRepeatContent2, TextView tvRepeatTitle2, TextView tvSave2, TextView tvWordCount2) {
        this.rootView = rootView2;
        this.llRandom = llRandom2;
        this.llRepeat = llRepeat2;
        this.pickerCount = pickerCount2;
        this.pickerDay = pickerDay2;
        this.rcvDictionary = rcvDictionary2;
        this.tvCalendar = tvCalendar2;
        this.tvRanDomTitle = tvRanDomTitle2;
        this.tvRandomContent = tvRandomContent2;
        this.tvRepeatContent = tvRepeatContent2;
        this.tvRepeatTitle = tvRepeatTitle2;
        this.tvSave = tvSave2;
        this.tvWordCount = tvWordCount2;
    }

    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching.
     */
    public static ActivityAdjustPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAdjustPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The hard-coded false lets a non-null parent set the root's layout params without adding
        // it. The optional addView then attaches it, and fails with NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_adjust_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the twelve steps stores the next ID in id before calling findViewById. The first
     * null result skips all deeper blocks and lands on the throw with that ID. Example: if all
     * views up to tvRandomContent exist but tv Repeat content is missing, id equals
     * R.id.tvRepeatContent when the throw runs, and the message names that resource.
     */
    public static ActivityAdjustPlanBinding bind(View rootView2) {
        // The lookup uses the underscore ID ll_Random, while the field is llRandom.
        int id = R.id.ll_Random;
        LinearLayoutCompat llRandom2 = (LinearLayoutCompat) rootView2.findViewById(R.id.ll_Random);
        if (llRandom2 != null) {
            id = R.id.ll_Repeat;
            LinearLayoutCompat llRepeat2 = (LinearLayoutCompat) rootView2.findViewById(R.id.ll_Repeat);
            if (llRepeat2 != null) {
                id = R.id.pickerCount;
                // Cast to LoopView, so a view of another class under this ID throws
                // ClassCastException rather than the missing-view error.
                LoopView pickerCount2 = (LoopView) rootView2.findViewById(R.id.pickerCount);
                if (pickerCount2 != null) {
                    id = R.id.pickerDay;
                    LoopView pickerDay2 = (LoopView) rootView2.findViewById(R.id.pickerDay);
                    if (pickerDay2 != null) {
                        id = R.id.rcv_Dictionary;
                        // The RecyclerView is only located here. No adapter or layout manager is
                        // set in this class.
                        RecyclerView rcvDictionary2 = (RecyclerView) rootView2.findViewById(R.id.rcv_Dictionary);
                        if (rcvDictionary2 != null) {
                            id = R.id.tvCalendar;
                            TextView tvCalendar2 = (TextView) rootView2.findViewById(R.id.tvCalendar);
                            if (tvCalendar2 != null) {
                                id = R.id.tvRanDomTitle;
                                TextView tvRanDomTitle2 = (TextView) rootView2.findViewById(R.id.tvRanDomTitle);
                                if (tvRanDomTitle2 != null) {
                                    id = R.id.tvRandomContent;
                                    TextView tvRandomContent2 = (TextView) rootView2.findViewById(R.id.tvRandomContent);
                                    if (tvRandomContent2 != null) {
                                        id = R.id.tvRepeatContent;
                                        TextView tvRepeatContent2 = (TextView) rootView2.findViewById(R.id.tvRepeatContent);
                                        if (tvRepeatContent2 != null) {
                                            id = R.id.tvRepeatTitle;
                                            TextView tvRepeatTitle2 = (TextView) rootView2.findViewById(R.id.tvRepeatTitle);
                                            if (tvRepeatTitle2 != null) {
                                                id = R.id.tvSave;
                                                TextView tvSave2 = (TextView) rootView2.findViewById(R.id.tvSave);
                                                if (tvSave2 != null) {
                                                    id = R.id.tvWordCount;
                                                    TextView tvWordCount2 = (TextView) rootView2.findViewById(R.id.tvWordCount);
                                                    if (tvWordCount2 != null) {
                                                        // Reached only after all twelve lookups succeed. The
                                                        // root is cast to LinearLayoutCompat, so a different
                                                        // root type throws ClassCastException.
                                                        return new ActivityAdjustPlanBinding((LinearLayoutCompat) rootView2, llRandom2, llRepeat2, pickerCount2, pickerDay2, rcvDictionary2, tvCalendar2, tvRanDomTitle2, tvRandomContent2, tvRepeatContent2, tvRepeatTitle2, tvSave2, tvWordCount2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from the last assigned id, which is always the lookup that returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
