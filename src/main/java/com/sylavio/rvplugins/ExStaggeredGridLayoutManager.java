package com.sylavio.rvplugins;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A StaggeredGridLayoutManager that takes a span size lookup: an item whose span size is more
 * than one fills the whole row (a staggered grid has no other widths). The adapter applies it as
 * it binds an item (see HeaderAndFooterRecyclerViewAdapter), before the item is laid out.
 */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
	private GridLayoutManager.SpanSizeLookup spanSizeLookup;

	public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
		super(spanCount, orientation);
	}

	public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup lookup) {
		spanSizeLookup = lookup;
	}

	/** Makes the item at position fill the row when the lookup gives it more than one span. */
	void applySpanSize(View itemView, int position) {
		if (spanSizeLookup == null)
			return;
		ViewGroup.LayoutParams lp = itemView.getLayoutParams();
		LayoutParams slp = lp instanceof LayoutParams ? (LayoutParams) lp
				: lp == null ? (LayoutParams) generateDefaultLayoutParams() : (LayoutParams) generateLayoutParams(lp);
		slp.setFullSpan(spanSizeLookup.getSpanSize(position) > 1);
		if (slp != lp)
			itemView.setLayoutParams(slp);
	}
}
