// Stands in for IndicatorSeekBar's com.warkiz.widget.IndicatorSeekBar (not served by any registry):
// a progress track from 0 to 100 with evenly spaced ticks and their texts below it, and a bubble
// above the thumb showing the indicator text format the caller gives, with ${PROGRESS} replaced by
// the (float) progress set.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import java.util.Locale;

/**
 * Draws the track, ticks, thumb and bubble again from the stored values on each onDraw, with sizes
 * scaled by screen density. Unlike the real IndicatorSeekBar, which the user can drag, this stub
 * handles no touch, so its progress changes only through setProgress. Its range is also fixed at 0
 * to 100, with no way to set another min or max.
 */
public class IndicatorSeekBar extends View {

    private static final float MAX = 100f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private final float density;
    private String[] tickTexts = new String[0];
    private String indicatorFormat = "";
    private float progress;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
    }

    public void customTickTexts(String[] texts) {
        tickTexts = texts == null ? new String[0] : texts;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    public void setIndicatorTextFormat(String format) {
        indicatorFormat = format == null ? "" : format;
        invalidate();
    }

    private float textHeight() {
        return paint.getTextSize() * 1.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // bubble + gap + thumb + gap + tick texts
        float wanted = (textHeight() + 8 * density) + 4 * density + 16 * density + 4 * density + textHeight();
        int height = resolveSize((int) Math.ceil(wanted) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumbRadius = 8 * density;
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float bubbleHeight = textHeight() + 8 * density;
        float trackY = getPaddingTop() + bubbleHeight + 4 * density + thumbRadius;
        float thumbX = left + (right - left) * progress / MAX;

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(4 * density);
        paint.setColor(Color.parseColor("#FFE0E0E0"));
        canvas.drawLine(left, trackY, right, trackY, paint);
        paint.setColor(Color.parseColor("#FFFF5E52"));
        canvas.drawLine(left, trackY, thumbX, trackY, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        float tickTextY = trackY + thumbRadius + 4 * density - paint.getFontMetrics().ascent;
        for (int i = 0; i < tickTexts.length; i++) {
            float x = tickTexts.length == 1 ? left : left + (right - left) * i / (tickTexts.length - 1);
            boolean reached = x <= thumbX;
            paint.setColor(reached ? Color.parseColor("#FFFF5E52") : Color.parseColor("#FFBDBDBD"));
            canvas.drawCircle(x, trackY, 3 * density, paint);
            paint.setColor(Color.parseColor("#FF666666"));
            canvas.drawText(tickTexts[i], x, tickTextY, paint);
        }

        paint.setColor(Color.parseColor("#FFFF5E52"));
        canvas.drawCircle(thumbX, trackY, thumbRadius, paint);

        String text = indicatorFormat.replace("${PROGRESS}", String.format(Locale.ROOT, "%.2f", progress));
        if (!text.isEmpty()) {
            float half = paint.measureText(text) / 2 + 6 * density;
            float centre = Math.max(getPaddingLeft() + half, Math.min(getWidth() - getPaddingRight() - half, thumbX));
            bubble.set(centre - half, getPaddingTop(), centre + half, getPaddingTop() + bubbleHeight);
            canvas.drawRoundRect(bubble, 4 * density, 4 * density, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(text, centre, bubble.top + 4 * density - paint.getFontMetrics().ascent, paint);
        }
    }
}
