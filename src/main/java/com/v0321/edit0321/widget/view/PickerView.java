/*
 * Keeps a list of texts, the index of the centred one and a pixel offset from dragging. onDraw
 * places each text (index minus selected) rows plus the offset away from the centre, shrinking and
 * fading it with distance. Dragging adds to the offset and shifts selected by whole rows whenever
 * the offset passes half a row. On release the offset snaps back to 0 and the selected text goes
 * to the listener.
 */
package com.v0321.edit0321.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts: the selected one large in the middle, its neighbours smaller and
 * fainter. Dragging scrolls it; on release it settles on the nearest text and reports it.
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(String text);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Filled by setData; selected is clamped into its range, or set to 0 when the list is empty.
     */
    private final List<String> data = new ArrayList<>();
    private int selected;
    private float offset;
    private float lastY;
    private OnSelectListener onSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> items, int selectedIndex) {
        data.clear();
        if (items != null) data.addAll(items);
        selected = data.isEmpty() ? 0 : Math.max(0, Math.min(selectedIndex, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    private float rowHeight() {
        // A quarter of the view height, but at least 1, so row positions never collapse to zero.
        return Math.max(1f, getHeight() / 4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        float density = getResources().getDisplayMetrics().scaledDensity;
        for (int i = 0; i < data.size(); i++) {
            float distance = (i - selected) * rowHeight() + offset;
            if (Math.abs(distance) > center + rowHeight()) continue;
            // At height 400 (row 100, centre 200), distance 0 gives scale 1: 20 sp text at alpha
            // 255. Distance 100 gives scale 2/3: about 17.3 sp at alpha 196. Texts more than 300
            // px away are skipped.
            float scale = Math.max(0f, 1f - Math.abs(distance) / (center + rowHeight()));
            paint.setTextSize((12 + 8 * scale) * density);
            paint.setColor(Color.argb((int) (80 + 175 * scale), 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on the row
            // position instead of resting them on it.
            canvas.drawText(data.get(i), getWidth() / 2f, center + distance - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // moving down by a row shows the previous text in the middle
                while (offset > rowHeight() / 2 && selected > 0) {
                    selected--;
                    offset -= rowHeight();
                }
                // At the first or last text these loops stop, so the offset keeps growing and the
                // end row can be pulled past the centre until release.
                while (offset < -rowHeight() / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += rowHeight();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the leftover offset snaps the wheel onto the selected row before it is
                // reported.
                offset = 0;
                invalidate();
                if (onSelectListener != null) onSelectListener.onSelect(data.get(selected));
                return true;
        }
        return super.onTouchEvent(event);
    }
}
