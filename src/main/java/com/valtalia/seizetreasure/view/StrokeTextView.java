/*
 * Draws outlined text with a second, plain TextView built from the same attributes. Its paint
 * strokes the glyphs 8 pixels wide in white_3, and it is drawn first with the normal text over it.
 * onMeasure, onLayout and setLayoutParams copy the text, measure specs, bounds and layout params
 * onto that view so both copies line up.
 */
package com.valtalia.seizetreasure.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.valtalia.seizetreasure.R;

/**
 * 自定义的TextView，用于显示带描边效果的文本
 */
public class StrokeTextView extends AppCompatTextView {

	private TextView strokeView = null;

	/**
	 * Needs strokeView to exist, so every constructor creates it before calling this.
	 */
	public void configureStroke() {
		TextPaint tp_stroke = strokeView.getPaint();
		tp_stroke.setStrokeWidth(8);
		tp_stroke.setStyle(Paint.Style.STROKE);
		strokeView.setTextColor(getResources().getColor(R.color.white_3));
		//注意，一定要加上此句代码，否则居中效果无效
		strokeView.setGravity(getGravity());
	}

	public StrokeTextView(Context context) {
		super(context);
		strokeView = new TextView(context);
		configureStroke();
	}
	
	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		strokeView = new TextView(context, attrs);
		configureStroke();
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		strokeView = new TextView(context, attrs, defStyleAttr);
		configureStroke();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The outline is drawn first and the fill over it, so only the stroke's outer edge shows.
		strokeView.draw(canvas);
		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		strokeView.layout(left, top, right, bottom);
	}

	/**
	 * 同步描边文本，并按相同的尺寸要求测量描边视图
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		CharSequence stroke_text = strokeView.getText();
		// Text is copied only when it differs, and the redraw request makes the new outline
		// appear.
		if (stroke_text == null || !stroke_text.equals(getText())){
			strokeView.setText(getText());
			postInvalidate();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		strokeView.measure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		strokeView.setLayoutParams(params);
	}
}
