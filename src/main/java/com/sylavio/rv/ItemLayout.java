package com.sylavio.rv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

/**
 * The panel that holds one item of a list. Where its size is not fixed (WRAP_CONTENT), it takes
 * the extent of its children, so an item is as high (or, in a horizontal list, as wide) as what
 * onCreateViewHolder put into it.
 */
class ItemLayout extends BALayout {
	ItemLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		boolean fixedWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
		boolean fixedHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
		if (fixedWidth && fixedHeight)
			return;
		int right = 0, bottom = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			ViewGroup.LayoutParams p = child.getLayoutParams();
			int left = 0, top = 0;
			if (p instanceof BALayout.LayoutParams) {
				left = ((BALayout.LayoutParams) p).left;
				top = ((BALayout.LayoutParams) p).top;
			}
			right = Math.max(right, left + child.getMeasuredWidth());
			bottom = Math.max(bottom, top + child.getMeasuredHeight());
		}
		setMeasuredDimension(fixedWidth ? getMeasuredWidth() : resolveSize(right, widthMeasureSpec),
				fixedHeight ? getMeasuredHeight() : resolveSize(bottom, heightMeasureSpec));
	}
}
