package com.sylavio.rv.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Page-indicator dots drawn over the bottom of a pager: one rounded mark per page, centred in a
 * row, the page that fills the view in ActiveColor, the others in Color. Build shows them.
 */
@BA.ShortName("DividerP")
public class DividerP extends RecyclerView.ItemDecoration {
	private final RecyclerView rv;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mark = new RectF();
	private int color = 0xFFCCCCCC;
	private int activeColor = 0xFFFFFFFF;
	private int itemLength = Common.DipToCurrent(8);
	private int height = Common.DipToCurrent(8);
	private int itemPadding = Common.DipToCurrent(4);
	private int padding = Common.DipToCurrent(8);

	public DividerP(RecyclerView rv) {
		this.rv = rv;
	}

	/** The colour of the marks of the other pages. */
	public DividerP Color(int color) {
		this.color = color;
		return this;
	}

	/** The colour of the mark of the page that fills the view. */
	public DividerP ActiveColor(int color) {
		activeColor = color;
		return this;
	}

	/** The width of one mark, in pixels. */
	public DividerP IndicatorItemLength(int length) {
		itemLength = length;
		return this;
	}

	/** The height of the marks, in pixels; they are rounded by half of it. */
	public DividerP IndicatorHeight(int height) {
		this.height = height;
		return this;
	}

	/** The space between two marks, in pixels. */
	public DividerP IndicatorItemPadding(int padding) {
		itemPadding = padding;
		return this;
	}

	/** The space between the marks and the bottom of the pager, in pixels. */
	public DividerP Padding(int padding) {
		this.padding = padding;
		return this;
	}

	public void Build() {
		rv.removeItemDecoration(this);
		rv.addItemDecoration(this);
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		RecyclerView.Adapter<?> adapter = parent.getAdapter();
		int count = adapter == null ? 0 : adapter.getItemCount();
		if (count <= 0)
			return;
		View shown = parent.findChildViewUnder(parent.getWidth() / 2f, parent.getHeight() / 2f);
		int active = shown == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(shown);
		float total = count * itemLength + (count - 1) * itemPadding;
		float left = (parent.getWidth() - total) / 2f;
		float bottom = parent.getHeight() - padding;
		for (int i = 0; i < count; i++) {
			float x = left + i * (itemLength + itemPadding);
			mark.set(x, bottom - height, x + itemLength, bottom);
			paint.setColor(i == active ? activeColor : color);
			c.drawRoundRect(mark, height / 2f, height / 2f, paint);
		}
	}
}
