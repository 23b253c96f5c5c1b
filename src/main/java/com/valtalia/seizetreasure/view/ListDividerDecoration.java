/*
 * Draws a filled horizontal divider under each RecyclerView item except the last. getItemOffsets
 * reserves dividerHeight pixels below the item, and onDraw paints a rectangle into that strip,
 * narrowed by the parent padding and the left and right insets. Height and insets are given in dp
 * and converted to pixels by the setters, which return this so calls can be chained.
 */
package com.valtalia.seizetreasure.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtalia.seizetreasure.utils.Utils;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

	private Paint dividerPaint;
	private int dividerHeight;

	private Context context;


	private int leftOffset = 0;
	private int rightOffset = 0;

	public ListDividerDecoration(Context context) {
		this.context = context;
		// The divider is 1dp tall until setDividerHeight replaces it.
		this.dividerHeight = Utils.dp2px(1.0F);
		dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dividerPaint.setStyle(Paint.Style.FILL);
    }

	public ListDividerDecoration setDividerHeight(float dividerHeight) {
		this.dividerHeight = Utils.dp2px(dividerHeight);
		return this;
	}

	/**
	 * 设置分割线颜色
	 */
	public ListDividerDecoration setDividerColor(int dividerColor) {
		dividerPaint.setColor(dividerColor);
		return this;
	}

	private int leftInset;
	private int rightInset;

	/**
	 * 设置分割线左右缩进（dp）
	 */
	public ListDividerDecoration setInsets(int leftInset, int rightInset) {
		this.leftInset = Utils.dp2px(leftInset);
		this.rightInset = Utils.dp2px(rightInset);

		return this;
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		outRect.left = leftOffset;
		outRect.right = rightOffset;
		// The last item gets no bottom space, so onDraw finds a zero-height strip there and draws
		// nothing after the list.
		if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
			outRect.bottom = 0;
		} else {
			outRect.bottom = dividerHeight;
		}

	}

	@Override
	public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.onDraw(c, parent, state);
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

		if (layoutManager == null) {
			return;
		}

		int paddingLeft = parent.getPaddingLeft();
		int paddingRight = parent.getPaddingRight();

		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);

			int leftDecorationWidth = layoutManager.getLeftDecorationWidth(child);
			int rightDecorationWidth = layoutManager.getRightDecorationWidth(child);

			int bottomDecorationHeight = layoutManager.getBottomDecorationHeight(child);

			// The divider spans the width left after the child's side decorations, the parent
			// padding and the insets. For example, a 1080px parent with no padding or side
			// decoration and insets of 48px each gives a divider from 48 to 1032.
			int left = leftDecorationWidth + paddingLeft + leftInset;
			int right = parent.getWidth() - rightDecorationWidth - paddingRight - rightInset;

			// Top is the child's bottom edge and the height is its bottom decoration inset, which
			// is where getItemOffsets put the divider space.
			int top = child.getBottom();
			int bottom = child.getBottom() + bottomDecorationHeight;

			RectF rectF = new RectF(left, top, right, bottom);

			c.drawRect(rectF, dividerPaint);

		}
	}

	@Override
	public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.onDrawOver(c, parent, state);

	}


}
