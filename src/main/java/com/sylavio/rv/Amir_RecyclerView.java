package com.sylavio.rv;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.ArrayList;
import java.util.Map;

/**
 * A vertical RecyclerView made by the Initializer builder (a grid or a list). It
 * raises <prefix>_GetItemOffsets(outRect, view, position) for each item's margins and
 * <prefix>_onScrollStateChanged(state); its DefaultAdapter raises the item events to the same
 * prefix.
 */
@BA.ShortName("Amir_RecyclerView")
public class Amir_RecyclerView extends ViewWrapper<RecyclerView> {
	public static final int LAYOUT_DIRECTION_LTR = View.LAYOUT_DIRECTION_LTR;
	public static final int LAYOUT_DIRECTION_RTL = View.LAYOUT_DIRECTION_RTL;

	public Builder Initializer(BA ba, String EventName) {
		return new Builder(ba, EventName);
	}

	public class Builder {
		private final BA ba;
		private final String eventName;
		private int span;

		Builder(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName;
		}

		/** A grid of span columns. */
		public Builder GridView(int span) {
			this.span = span;
			return this;
		}

		public Builder ListView() {
			span = 0;
			return this;
		}

		public Builder Vertical() {
			return this;
		}

		public void Build() {
			build(ba, eventName, span);
		}
	}

	private void build(final BA ba, String EventName, int span) {
		this.ba = ba;
		final String ev = EventName.toLowerCase(BA.cul);
		eventName = ev;
		RecyclerView rv = new RecyclerView(ba.context);
		rv.setLayoutManager(span > 0 ? new GridLayoutManager(ba.context, span, RecyclerView.VERTICAL, false)
				: new LinearLayoutManager(ba.context, RecyclerView.VERTICAL, false));
		setObject(rv);
		rv.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				if (!ba.subExists(ev + "_getitemoffsets"))
					return;
				CanvasWrapper.RectWrapper r = new CanvasWrapper.RectWrapper();
				r.setObject(outRect);
				ba.raiseEvent(parent, ev + "_getitemoffsets", r, view, parent.getChildAdapterPosition(view));
			}
		});
		rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				ba.raiseEvent(recyclerView, ev + "_onscrollstatechanged", newState);
			}
		});
	}

	/** Creates the adapter that raises the item events to this view's prefix, sets it and returns it. */
	public Amir_RVAdapter DefaultAdapter() {
		Amir_RVAdapter adapter = new Amir_RVAdapter();
		adapter.Initialize(ba, eventName, Amir_RVAdapter.LOOP_NEVER);
		getObject().setAdapter(adapter.getObject());
		return adapter;
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		getObject().setAdapter(adapter);
	}

	/** The adapter set on the view, or null. */
	public RecyclerView.Adapter getAdapter() {
		return getObject().getAdapter();
	}

	/** A handle on the adapter set on the view, for its count and notifications. */
	public Amir_RVAdapter getAdapter2() {
		Amir_RVAdapter a = new Amir_RVAdapter();
		a.setObject(getObject().getAdapter());
		return a;
	}

	public void setLayoutDirection(int direction) {
		getObject().setLayoutDirection(direction);
	}

	public void ScrollToPosition(int position) {
		getObject().scrollToPosition(position);
	}

	public Utils getUtils() {
		return new Utils();
	}

	public static class Utils {
		/**
		 * The items of list to search. With an empty key an item's own text is searched, otherwise
		 * the items are maps and the text under key is searched.
		 */
		public SearchList FilterSearchList(String key, java.util.List<?> list) {
			return new SearchList(key, list);
		}
	}

	public static class SearchList {
		private final String key;
		private final java.util.List<?> list;

		SearchList(String key, java.util.List<?> list) {
			this.key = key;
			this.list = list;
		}

		/** The items whose text contains text, in their order. */
		public java.util.List<Object> Contains(CharSequence text) {
			String t = text.toString();
			java.util.List<Object> found = new ArrayList<Object>();
			for (Object item : list) {
				Object value = key.length() == 0 || !(item instanceof Map) ? item : ((Map<?, ?>) item).get(key);
				if (String.valueOf(value).contains(t))
					found.add(item);
			}
			return found;
		}
	}
}
