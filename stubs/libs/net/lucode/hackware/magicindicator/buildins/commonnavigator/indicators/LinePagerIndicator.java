// Stand-in for MagicIndicator's line indicator: a 3 dp line in the first colour given, at the
// bottom of the selected title, as wide as the title (MODE_MATCH_EDGE) or its text
// (MODE_WRAP_CONTENT).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Draws a 3 dp bar under the selected title, as wide as the title or, in wrap mode for a TextView,
 * its text; it jumps there without the library indicator's scroll animation.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private View title;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) paint.setColor(colors[0]);
        invalidate();
    }

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; invalidate(); }

    @Override
    public void onTitleSelected(View title) {
        this.title = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (title == null) return;
        float left = title.getLeft();
        float right = title.getRight();
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView tv = (TextView) title;
            float w = tv.getPaint().measureText(tv.getText().toString()) * tv.getScaleX();
            float center = (left + right) / 2;
            left = center - w / 2;
            right = center + w / 2;
        }
        float bottom = title.getBottom();
        canvas.drawRect(left, bottom - 3 * getResources().getDisplayMetrics().density, right, bottom, paint);
    }
}
