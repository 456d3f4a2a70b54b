// Stand-in for the SuperTextView library's settings row: a RelativeLayout with a left label, a
// right text and a right icon. It declares no XML attributes: the left label is the row's
// android:tag when that is text. The whole row is clickable and calls the
// OnSuperTextViewClickListener.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {
    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    private final TextView rightText;
    private final ImageView rightIcon;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setGravity(Gravity.CENTER_VERTICAL);

        TextView leftText = new TextView(context);
        if (getTag() instanceof CharSequence) leftText.setText((CharSequence) getTag());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_START);
        lp.addRule(CENTER_VERTICAL);
        addView(leftText, lp);

        rightIcon = new ImageView(context);
        rightIcon.setId(generateViewId());
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(CENTER_VERTICAL);
        addView(rightIcon, lp);

        rightText = new TextView(context);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(START_OF, rightIcon.getId());
        lp.addRule(CENTER_VERTICAL);
        addView(rightText, lp);
    }

    public String getRightString() { return rightText.getText().toString(); }

    public void setRightString(String text) { rightText.setText(text); }

    public ImageView getRightIconIV() { return rightIcon; }

    public void setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onClickListener(this));
    }
}
