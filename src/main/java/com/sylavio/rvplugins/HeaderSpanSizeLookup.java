package com.sylavio.rvplugins;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives the headers and footers of a HeaderAndFooterRecyclerViewAdapter span columns (the whole
 * row) and every other item one.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	private final HeaderAndFooterRecyclerViewAdapter adapter;
	private final int span;

	public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int span) {
		this.adapter = adapter;
		this.span = span;
	}

	@Override
	public int getSpanSize(int position) {
		return adapter.isHeader(position) || adapter.isFooter(position) ? span : 1;
	}
}
