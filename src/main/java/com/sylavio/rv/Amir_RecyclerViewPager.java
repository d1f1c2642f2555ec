package com.sylavio.rv;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.rv.utils.DividerP;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * A RecyclerView that shows one page at a time, made by the Initializer builder. Its
 * DefaultAdapter raises <prefix>_GetItemCount, _onCreateViewHolder(page, viewType) and
 * _onBindViewHolder(page, position); when the page that fills the view changes it raises
 * <prefix>_onPageChanged(oldPage, newPage). Pages count from 0 and the pager starts on page 0.
 */
@BA.ShortName("Amir_RecyclerViewPager")
public class Amir_RecyclerViewPager extends ViewWrapper<RecyclerView> {
	public static final int LAYOUT_DIRECTION_LTR = View.LAYOUT_DIRECTION_LTR;
	public static final int LAYOUT_DIRECTION_RTL = View.LAYOUT_DIRECTION_RTL;
	/** SnapMode: the list scrolls freely. */
	public static final int SNAP_NONE = 0;
	/** SnapMode: a swipe moves by one page and stops on it (any mode other than SNAP_NONE). */
	public static final int SNAP_PAGE = 3;

	private int currentPage;
	private PagerSnapHelper snapHelper;
	private DividerP indicator;

	public Builder Initializer(BA ba, String EventName) {
		return new Builder(ba, EventName);
	}

	public class Builder {
		private final BA ba;
		private final String eventName;
		private boolean smoothScrollbar = true;
		private boolean stackFromEnd;
		private int snapMode = SNAP_PAGE;

		Builder(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName;
		}

		public Builder SmoothScrollbarEnabled(boolean enabled) {
			smoothScrollbar = enabled;
			return this;
		}

		/** Lays the pages out from the end, as LinearLayoutManager.setStackFromEnd does. */
		public Builder StackFromEnd(boolean stackFromEnd) {
			this.stackFromEnd = stackFromEnd;
			return this;
		}

		public Builder SnapMode(int mode) {
			snapMode = mode;
			return this;
		}

		public Builder Horizontal() {
			return this;
		}

		public void Build() {
			LinearLayoutManager lm = new LinearLayoutManager(ba.context, RecyclerView.HORIZONTAL, false);
			lm.setSmoothScrollbarEnabled(smoothScrollbar);
			lm.setStackFromEnd(stackFromEnd);
			build(ba, eventName, lm, snapMode);
		}
	}

	private void build(final BA ba, String EventName, final LinearLayoutManager lm, int snapMode) {
		this.ba = ba;
		final String ev = EventName.toLowerCase(BA.cul);
		eventName = ev;
		currentPage = 0;
		RecyclerView rv = new RecyclerView(ba.context);
		rv.setLayoutManager(lm);
		setObject(rv);
		if (snapMode != SNAP_NONE) {
			snapHelper = new PagerSnapHelper();
			snapHelper.attachToRecyclerView(rv);
		}
		rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				if (newState == RecyclerView.SCROLL_STATE_IDLE)
					checkPage(ba, ev, recyclerView, lm);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// A jump (ScrollToPosition) or a new layout reports here with no scroll state change.
				if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
					checkPage(ba, ev, recyclerView, lm);
			}
		});
	}

	/** The page that fills the view (the snapped one, or the first one more than half shown). */
	private void checkPage(BA ba, String ev, RecyclerView rv, LinearLayoutManager lm) {
		View v = snapHelper != null ? snapHelper.findSnapView(lm)
				: rv.findChildViewUnder(rv.getWidth() / 2f, rv.getHeight() / 2f);
		if (v == null)
			return;
		int page = lm.getPosition(v);
		if (page == RecyclerView.NO_POSITION || page == currentPage)
			return;
		int old = currentPage;
		currentPage = page;
		ba.raiseEvent(rv, ev + "_onpagechanged", old, page);
	}

	/** Creates the adapter that raises the page events to this pager's prefix, sets it and returns it. */
	public Amir_RVAdapter DefaultAdapter() {
		Amir_RVAdapter adapter = new Amir_RVAdapter();
		adapter.Initialize(ba, eventName, Amir_RVAdapter.LOOP_NEVER);
		getObject().setAdapter(adapter.getObject());
		return adapter;
	}

	/** The page-indicator dots of this pager; they show once their Build is called. */
	public DividerP Indicator() {
		if (indicator == null)
			indicator = new DividerP(getObject());
		return indicator;
	}

	public void setLayoutDirection(int direction) {
		getObject().setLayoutDirection(direction);
	}

	public void ScrollToPosition(int position) {
		getObject().scrollToPosition(position);
	}

	public void SmoothScrollToPosition(int position) {
		getObject().smoothScrollToPosition(position);
	}
}
