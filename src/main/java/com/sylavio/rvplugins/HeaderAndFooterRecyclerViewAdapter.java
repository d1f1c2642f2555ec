/*
 * Lays out positions in three bands: headers first, then the inner adapter's items, then footers.
 * With 2 headers and 5 items, positions 0 and 1 are headers, 2 to 6 are inner items 0 to 4, and 7
 * onward are footers. Changes in the inner adapter arrive through innerObserver, shifted by the
 * header count. Header and footer views get view types lazily from typeOf, which
 * onCreateViewHolder maps back to the view itself, and each bind re-applies the view's size.
 */
package com.sylavio.rvplugins;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.IdentityHashMap;

/**
 * Wraps an adapter and shows header views before its items and footer views after them. Each
 * header or footer view is the item view of its own view type. With notifiauto the adapter
 * notifies the list when a header or footer is added or removed; without it the caller does.
 * In a GridLayoutManager (and an ExStaggeredGridLayoutManager with a HeaderSpanSizeLookup) the
 * headers and footers fill the whole row.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/** View types of header and footer views start here, below any type the inner adapter uses. */
	private static final int EXTRA_VIEW_TYPE_BASE = Integer.MIN_VALUE;

	public boolean notifiauto = true;

	private RecyclerView.Adapter inner;
	private final ArrayList<View> headers = new ArrayList<View>();
	private final ArrayList<View> footers = new ArrayList<View>();
	/** A view keeps its type for as long as the adapter lives, so a re-added view finds its holder again. */
	private final IdentityHashMap<View, Integer> viewTypes = new IdentityHashMap<View, Integer>();
	// Index i holds the view whose type is EXTRA_VIEW_TYPE_BASE + i; the list only grows.
	private final ArrayList<View> typeViews = new ArrayList<View>();
	// Per-view sizes set by the View or index overloads; they win over headerSize and footerSize.
	private final IdentityHashMap<View, int[]> sizes = new IdentityHashMap<View, int[]>();
	// Null until the matching all-views setter runs; sizeOf then falls back to MATCH_PARENT by
	// WRAP_CONTENT.
	private int[] headerSize;
	private int[] footerSize;
	// Captured on attach and read in onBindViewHolder for staggered span sizes.
	private RecyclerView recyclerView;

	// Forwards each inner change with positions shifted past the headers, so an insert at inner
	// position 1 with 2 headers is notified at position 3.
	private final RecyclerView.AdapterDataObserver innerObserver = new RecyclerView.AdapterDataObserver() {
		@Override
		public void onChanged() {
			notifyDataSetChanged();
		}

		@Override
		public void onItemRangeChanged(int positionStart, int itemCount) {
			notifyItemRangeChanged(positionStart + headers.size(), itemCount);
		}

		@Override
		public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
			notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			notifyItemRangeInserted(positionStart + headers.size(), itemCount);
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
		}

		@Override
		public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
			for (int i = 0; i < itemCount; i++)
				notifyItemMoved(fromPosition + headers.size() + i, toPosition + headers.size() + i);
		}
	};

	// Moves the observer from the old adapter to the new one, so only the current adapter's
	// changes are forwarded, then reloads everything.
	public void setAdapter(RecyclerView.Adapter adapter) {
		if (inner != null)
			inner.unregisterAdapterDataObserver(innerObserver);
		inner = adapter;
		if (inner != null)
			inner.registerAdapterDataObserver(innerObserver);
		notifyDataSetChanged();
	}

	private int innerCount() {
		return inner == null ? 0 : inner.getItemCount();
	}

	@Override
	public int getItemCount() {
		return headers.size() + innerCount() + footers.size();
	}

	public boolean isHeader(int position) {
		return position >= 0 && position < headers.size();
	}

	public boolean isFooter(int position) {
		// Footers start after the headers and inner items: with 2 headers and 5 items, footer 0 is
		// position 7.
		int first = headers.size() + innerCount();
		return position >= first && position < first + footers.size();
	}

	public int getHeaderViewsCount() {
		return headers.size();
	}

	public int getFooterViewsCount() {
		return footers.size();
	}

	public View getHeaderView(int index) {
		return headers.get(index);
	}

	public View getFooterView(int index) {
		return footers.get(index);
	}

	public void addHeaderView(View view) {
		addHeaderView(view, headers.size());
	}

	public void addHeaderView(View view, int index) {
		headers.add(index, view);
		if (notifiauto)
			notifyItemInserted(index);
	}

	public void addFooterView(View view) {
		addFooterView(view, footers.size());
	}

	public void addFooterView(View view, int index) {
		footers.add(index, view);
		// With 2 headers and 5 items, footer index 1 is notified at position 8.
		if (notifiauto)
			notifyItemInserted(headers.size() + innerCount() + index);
	}

	public void removeHeaderView(View view) {
		// A view not among the headers is ignored, while the index overload throws on an index out
		// of range.
		int index = headers.indexOf(view);
		if (index >= 0)
			removeHeaderView(index);
	}

	public void removeHeaderView(int index) {
		headers.remove(index);
		if (notifiauto)
			notifyItemRemoved(index);
	}

	public void removeFooterView(View view) {
		int index = footers.indexOf(view);
		if (index >= 0)
			removeFooterView(index);
	}

	public void removeFooterView(int index) {
		footers.remove(index);
		if (notifiauto)
			notifyItemRemoved(headers.size() + innerCount() + index);
	}

	/** The size (pixels, or a ViewGroup.LayoutParams constant) of every header, present and future. */
	public void SetHeaderSize(int width, int height) {
		// Drops each current header's own size so the new default reaches it too; a header given
		// its own size later keeps that one.
		headerSize = new int[]{width, height};
		for (View v : headers) {
			sizes.remove(v);
			applySize(v);
		}
	}

	public void SetHeaderSize(View view, int width, int height) {
		sizes.put(view, new int[]{width, height});
		applySize(view);
	}

	public void SetHeaderSize(int index, int width, int height) {
		SetHeaderSize(headers.get(index), width, height);
	}

	/** The size (pixels, or a ViewGroup.LayoutParams constant) of every footer, present and future. */
	public void SetFooterSize(int width, int height) {
		footerSize = new int[]{width, height};
		for (View v : footers) {
			sizes.remove(v);
			applySize(v);
		}
	}

	public void SetFooterSize(View view, int width, int height) {
		sizes.put(view, new int[]{width, height});
		applySize(view);
	}

	public void SetFooterSize(int index, int width, int height) {
		SetFooterSize(footers.get(index), width, height);
	}

	private int[] sizeOf(View view) {
		int[] size = sizes.get(view);
		// A view in neither list gets the footer default.
		if (size == null)
			size = headers.contains(view) ? headerSize : footerSize;
		return size != null ? size : new int[]{ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT};
	}

	/** Gives a header or footer its size; a view shown already is laid out again. */
	private void applySize(View view) {
		int[] size = sizeOf(view);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// Params the list already owns are changed in place; params of another type are replaced
		// only while the view has no parent, and are otherwise left as they are.
		if (lp instanceof RecyclerView.LayoutParams) {
			lp.width = size[0];
			lp.height = size[1];
			view.requestLayout();
		} else if (lp == null || view.getParent() == null) {
			view.setLayoutParams(new RecyclerView.LayoutParams(size[0], size[1]));
		}
	}

	private int typeOf(View view) {
		Integer type = viewTypes.get(view);
		if (type == null) {
			// The first view typed gets MIN_VALUE and the third MIN_VALUE + 2; the same view
			// always gets its type back.
			type = EXTRA_VIEW_TYPE_BASE + typeViews.size();
			viewTypes.put(view, type);
			typeViews.add(view);
		}
		return type;
	}

	@Override
	public int getItemViewType(int position) {
		if (isHeader(position))
			return typeOf(headers.get(position));
		if (isFooter(position))
			return typeOf(footers.get(position - headers.size() - innerCount()));
		// Positions outside both bands go to the inner adapter, shifted back by the header count.
		return inner.getItemViewType(position - headers.size());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The subtraction wraps for any type of 0 or more into a negative index, so the inner
		// adapter's types fall through to it.
		int index = viewType - EXTRA_VIEW_TYPE_BASE;
		if (index >= 0 && index < typeViews.size()) {
			View view = typeViews.get(index);
			ViewParent p = view.getParent();
			// RecyclerView refuses a new holder whose view still has a parent, so the view is
			// taken out of the one it had.
			if (p instanceof ViewGroup)
				((ViewGroup) p).removeView(view);
			return new ExtraViewHolder(view);
		}
		return inner.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ExtraViewHolder)
			applySize(holder.itemView);
		else
			inner.onBindViewHolder(holder, position - headers.size());
		RecyclerView.LayoutManager lm = recyclerView == null ? null : recyclerView.getLayoutManager();
		// The span size uses the outer position, so the lookup sees headers and footers where they
		// are.
		if (lm instanceof ExStaggeredGridLayoutManager)
			((ExStaggeredGridLayoutManager) lm).applySpanSize(holder.itemView, position);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView rv) {
		recyclerView = rv;
		RecyclerView.LayoutManager lm = rv.getLayoutManager();
		// The span lookup is set only here, so a grid layout manager must be on the list before
		// this adapter is attached.
		if (lm instanceof GridLayoutManager)
			((GridLayoutManager) lm).setSpanSizeLookup(new HeaderSpanSizeLookup(this, ((GridLayoutManager) lm).getSpanCount()));
		if (inner != null)
			inner.onAttachedToRecyclerView(rv);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView rv) {
		if (recyclerView == rv)
			recyclerView = null;
		if (inner != null)
			inner.onDetachedFromRecyclerView(rv);
	}

	static class ExtraViewHolder extends RecyclerView.ViewHolder {
		ExtraViewHolder(View itemView) {
			super(itemView);
		}
	}
}
