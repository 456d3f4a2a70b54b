// Stand-in for the PickView wheel picker: a View that draws the selected item of a list of
// strings in the middle (dark) with its neighbours above and below (grey). A vertical drag moves
// the selection by one item per item height dragged (up drag = later items); a tap in the upper
// half moves one item up, in the lower half one down. The selection stops at both ends. Each
// change is reported to the LoopScrollListener.
package com.bruce.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List<String> items = new ArrayList<>();
    private int selected;
    private float downY;
    private LoopScrollListener listener;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = 40 * density;
    }

    public void setDataList(List<String> list) {
        items = list == null ? new ArrayList<>() : list;
        selected = clamp(selected);
        invalidate();
    }

    public void setInitPosition(int position) {
        selected = clamp(position);
        invalidate();
    }

    public int getSelectedItem() { return selected; }

    public void setLoopListener(LoopScrollListener listener) { this.listener = listener; }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int offset = -1; offset <= 1; offset++) {
            int i = selected + offset;
            if (i < 0 || i >= items.size()) continue;
            paint.setColor(offset == 0 ? Color.parseColor("#002945") : Color.LTGRAY);
            canvas.drawText(items.get(i), x, centerY + offset * itemHeight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            int step = Math.abs(dy) >= itemHeight / 2
                    ? -Math.round(dy / itemHeight)
                    : (event.getY() < getHeight() / 2f ? -1 : 1);
            select(selected + step);
        }
        return true;
    }

    private int clamp(int index) {
        return items.isEmpty() ? Math.max(0, index) : Math.max(0, Math.min(index, items.size() - 1));
    }

    private void select(int index) {
        index = clamp(index);
        if (index == selected) return;
        selected = index;
        invalidate();
        if (listener != null) listener.onItemSelect(selected);
    }
}
