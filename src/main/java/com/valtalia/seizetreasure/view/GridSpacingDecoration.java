/*
 * Reserves grid gaps around each RecyclerView item from its adapter position, splitting the
 * horizontal spacing between neighbouring columns so every column gets the same total width.
 * includeEdge also adds spacing on the outer sides, above the first row and below every row;
 * without it only the inner gaps get space.
 */
package com.valtalia.seizetreasure.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

	private int spanCount;

	private int verticalSpacing;

	private int spacing;

	private boolean includeEdge;

	public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.verticalSpacing = spacing;
		this.includeEdge = includeEdge;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		// item 的列索引位置
		int column = position % spanCount;

		if (includeEdge) {      // item左边spacing的计算公式
			// Example with spanCount 3 and spacing 30: the columns get left/right of 30/10, 20/20
			// and 10/30, so each inner gap adds up to 30.
			outRect.left = spacing - column * spacing / spanCount;
			outRect.right = (column + 1) * spacing / spanCount;
			if (position < spanCount) { // 第一排元素的顶部spacing
				outRect.top = verticalSpacing;
			}
			outRect.bottom = verticalSpacing; // 底部spacing
		} else {
			outRect.left = column * spacing / spanCount;
			outRect.right = spacing - (column + 1) * spacing / spanCount;
			if (position >= spanCount) {
				outRect.top = verticalSpacing;
			}
		}
	}
}
