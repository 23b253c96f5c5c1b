// Stands in for Android-PickerView's com.contrarywind.view.WheelView (not served by any registry):
// a vertical wheel of text items; the item in the middle band is the selected one, and dragging
// the wheel up or down moves the selection by whole items.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> items = Collections.emptyList();
    private int current;
    private boolean cyclic;
    private String label = "";
    private boolean centerLabel = true;
    private int visibleCount = 7;
    private float dragOffset;
    private float downY;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
    }

    public void setItems(List<?> items) {
        this.items = items == null ? Collections.emptyList() : items;
        current = Math.max(0, Math.min(current, this.items.size() - 1));
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        current = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    /** true: the label shows beside the selected item only; false: beside every item. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        // an odd count keeps the selected item in the middle
        visibleCount = Math.max(3, count % 2 == 0 ? count + 1 : count);
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centreY = getHeight() / 2f;
        float centreX = getWidth() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setColor(Color.parseColor("#FFD5D5D5"));
        paint.setStrokeWidth(1f);
        canvas.drawLine(0, centreY - itemHeight / 2, getWidth(), centreY - itemHeight / 2, paint);
        canvas.drawLine(0, centreY + itemHeight / 2, getWidth(), centreY + itemHeight / 2, paint);
        if (items.isEmpty()) {
            return;
        }

        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = current + i;
            if (cyclic) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centreY + i * itemHeight + dragOffset;
            boolean selected = Math.abs(y - centreY) < itemHeight / 2;
            paint.setColor(selected ? Color.parseColor("#FF2A2A2A") : Color.parseColor("#FFA8A8A8"));
            String text = String.valueOf(items.get(index));
            if (!label.isEmpty() && (selected || !centerLabel)) {
                text = text + label;
            }
            canvas.drawText(text, centreX, y + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                if (!cyclic) {
                    // no dragging past the first or the last item
                    float max = current * itemHeight;
                    float min = -(items.size() - 1 - current) * itemHeight;
                    dragOffset = Math.max(min, Math.min(max, dragOffset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(-dragOffset / itemHeight);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dragOffset) < itemHeight / 4) {
                    // a tap above or below the middle band moves one item that way
                    float fromCentre = event.getY() - getHeight() / 2f;
                    steps = Math.abs(fromCentre) < itemHeight / 2 ? 0 : Math.round(fromCentre / itemHeight);
                }
                dragOffset = 0;
                int next = current + steps;
                next = cyclic ? ((next % items.size()) + items.size()) % items.size()
                        : Math.max(0, Math.min(next, items.size() - 1));
                boolean changed = next != current;
                current = next;
                invalidate();
                if (changed && listener != null) {
                    listener.onItemSelected(current);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
