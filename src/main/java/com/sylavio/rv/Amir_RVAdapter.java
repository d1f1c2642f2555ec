package com.sylavio.rv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * A RecyclerView adapter whose items are made by the subs of a module: <prefix>_GetItemCount()
 * gives the count, <prefix>_onCreateViewHolder(panel, viewType) fills a new item panel,
 * <prefix>_onBindViewHolder(panel, position) shows an item in it. Also the handle on any adapter
 * (Amir_RecyclerView.getAdapter2) for its notifications.
 */
@BA.ShortName("Amir_RVAdapter")
public class Amir_RVAdapter extends AbsObjectWrapper<RecyclerView.Adapter> {
	/** The items are shown once, from 0 to the count less one. */
	public static final int LOOP_NEVER = 0;

	public void Initialize(BA ba, String EventName, int Loop) {
		if (Loop != LOOP_NEVER)
			throw new IllegalArgumentException("Unknown loop mode: " + Loop);
		setObject(new EventsAdapter(ba, EventName.toLowerCase(BA.cul)));
	}

	public int getItemCount() {
		return getObject().getItemCount();
	}

	public void NotifyDataSetChanged() {
		getObject().notifyDataSetChanged();
	}

	public void NotifyItemInserted(int position) {
		getObject().notifyItemInserted(position);
	}

	static class Holder extends RecyclerView.ViewHolder {
		final PanelWrapper panel;

		Holder(PanelWrapper panel) {
			super(panel.getObject());
			this.panel = panel;
		}
	}

	static class EventsAdapter extends RecyclerView.Adapter<Holder> {
		private final BA ba;
		private final String ev;

		EventsAdapter(BA ba, String ev) {
			this.ba = ba;
			this.ev = ev;
		}

		@Override
		public int getItemCount() {
			Object n = ba.raiseEvent(this, ev + "_getitemcount");
			return n == null ? 0 : (int) BA.ObjectToNumber(n);
		}

		@Override
		public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
			PanelWrapper panel = new PanelWrapper();
			panel.setObject(new ItemLayout(parent.getContext()));
			panel.innerInitialize(ba, "", true);
			// Across the scrolling direction the item fills the list; along it, it takes its content's
			// size until a sub sets one.
			RecyclerView.LayoutManager lm = ((RecyclerView) parent).getLayoutManager();
			boolean horizontal = lm instanceof LinearLayoutManager
					&& ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
			panel.getObject().setLayoutParams(horizontal
					? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
					: new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			ba.raiseEvent(this, ev + "_oncreateviewholder", panel, viewType);
			return new Holder(panel);
		}

		@Override
		public void onBindViewHolder(Holder holder, int position) {
			ba.raiseEvent(this, ev + "_onbindviewholder", holder.panel, position);
		}
	}
}
