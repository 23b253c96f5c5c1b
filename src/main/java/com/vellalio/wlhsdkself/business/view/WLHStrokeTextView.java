/*
 * Draws text with an outline. It keeps a second TextView, built from the same attributes, whose
 * paint strokes the glyphs 4 px wide in the stroke color, and draws it beneath this view's own
 * text. Measure specs, layout bounds and layout params are passed on to the copy so both texts
 * line up, and onMeasure and onDraw copy the text across whenever it differs. setStrokeColor
 * changes only the outline.
 */
package com.vellalio.wlhsdkself.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellalio.wlhsdkself.R;

/**
 * 带描边的TextView
 */
public class WLHStrokeTextView extends TextView {

    /**
     * Never added to a parent; it is measured, laid out and drawn only through this view's
     * overrides.
     */
    private TextView borderText = null;// 用于描边的TextView

    public WLHStrokeTextView(Context context) {
        super(context);
        borderText = new TextView(context);
        init(context, null);
    }

    public WLHStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderText = new TextView(context, attrs);
        init(context, attrs);
    }

    public WLHStrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderText = new TextView(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * The outline defaults to wlh_color_white when strokeColor is missing. Gravity is copied once
     * here, so a later setGravity on this view does not reach the outline.
     */
    public void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.wlhStrokeTextView);
        int strokeColor = typedArray.getColor(R.styleable.wlhStrokeTextView_strokeColor, context.getResources().getColor(R.color.wlh_color_white));
        TextPaint textPaint = borderText.getPaint();
        // The stroke width is in pixels and does not scale with density.
        textPaint.setStrokeWidth(4);
        textPaint.setStyle(Paint.Style.STROKE);// 描边
        borderText.setTextColor(strokeColor);
        borderText.setGravity(getGravity());
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A text change that does not remeasure (fixed size) reaches the outline copy here.
        if (!getText().equals(borderText.getText())) borderText.setText(getText());
        // Outline first and fill on top, so the fill covers the inner half of the stroke.
        borderText.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Laid out with this view's own bounds so its glyphs fall where this view draws.
        borderText.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //当描边的TextView内容改变时，主动刷新
        CharSequence yourText = borderText.getText();
        // The text is copied during measure, and again in onDraw if it changed without one.
        if (yourText == null || !yourText.equals(this.getText())) {
            borderText.setText(this.getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured with the same specs so its text wraps at the same width.
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // The params are shared so size changes made through them reach the outline copy.
        borderText.setLayoutParams(params);
    }

    /**
     * Changes only the outline color; this view's own text color is left as it is.
     */
    public void setStrokeColor(int color) {
        borderText.setTextColor(color);
    }
}
