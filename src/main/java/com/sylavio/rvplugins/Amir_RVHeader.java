/*
 * Wraps a RecyclerView adapter in a HeaderAndFooterRecyclerViewAdapter so that header and footer
 * views can be added, removed, sized and queried, with each call delegated to that wrapper.
 * IntoRecyclerView attaches the wrapper to a list. SetStaggeredGridLayout creates a staggered grid
 * manager whose span lookup consults the wrapper, and returns a builder whose Build applies it.
 */
package com.sylavio.rvplugins;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.Author("ExampleDeveloper")
@BA.ShortName("Amir_RVHeader")
@BA.Version(1.00f)
public class Amir_RVHeader extends AbsObjectWrapper<HeaderAndFooterRecyclerViewAdapter> {
	/**
	 * Holds the same object as the wrapper's own, kept in step by setObject; every method needs
	 * Initialize or setObject to have run first.
	 */
	HeaderAndFooterRecyclerViewAdapter adapter;
	
	public void Initialize(RecyclerView.Adapter adapter) {
		this.adapter = new HeaderAndFooterRecyclerViewAdapter();
		this.adapter.setAdapter(adapter); 
		setObject(this.adapter);
	}
	
	@Override
	public void setObject(HeaderAndFooterRecyclerViewAdapter obj) {
	        // Updates both the wrapped object and this field, so an adapter set from outside is
	        // the one every method acts on.
	        super.setObject(obj);
	        adapter = obj;
	}
	
	public void AddHeader(View view) {
		adapter.addHeaderView(view);
	}
	
	public void NotifiAuto(boolean t) {
		adapter.notifiauto  = t;
	}
	
	public void AddFooter(View view) {
		adapter.addFooterView(view);
	}
	
	public void AddHeaderAt(int index, View v) {
		adapter.addHeaderView(v, index);
	}
	
	public void AddFooterAt(int index, View v) {
		adapter.addFooterView(v, index);
	}
	
	public boolean getIsFooter(int position) { 
		return adapter.isFooter(position);
	}
	
	public boolean getIsHeader(int position) {
		return adapter.isHeader(position);
	}
	
	public int getFooterViewsCount() {
		return adapter.getFooterViewsCount();
	}
	
	public int getHeaderViewsCount() {
		return adapter.getHeaderViewsCount();
	}
	
	public View GetHeader(int index) {
		return adapter.getHeaderView(index);
	}
	
	public View GetFooter(int index) {
		return adapter.getFooterView(index);
	}
	 
	public void RemoveFooter(View view) {
		adapter.removeFooterView(view);
	}
	
	public void RemoveHeader(View view) {
		adapter.removeHeaderView(view);
	}
	
	public void RemoveFooterAt(int index) {
		adapter.removeFooterView(index);
	}
	
	public void RemoveHeaderAt(int index) {
		adapter.removeHeaderView(index);
	}
	 
	public void IntoRecyclerView(RecyclerView rv) {
		rv.setAdapter(adapter); 
	}
	
	public void SetAllFootersSize(int width, int height) {
		adapter.SetFooterSize(width, height);
	}
	
	public void SetFooterSize(View view, int width, int height) {
		adapter.SetFooterSize(view, width, height);
	}

	public void SetHeaderSize(View view, int width, int height) {
		adapter.SetHeaderSize(view, width, height);
	}
	
	public void SetFooterSizeAt(int index, int width, int height) {
		adapter.SetFooterSize(index, width, height);
	}
	
	public void SetHeaderSizeAt(int index, int width, int height) {
		adapter.SetHeaderSize(index, width, height);
	}
	 
	public void SetAllHeadersSize(int width, int height) {
		adapter.SetHeaderSize(width, height);
	}
	
	public StaggeredGridLayoutBuilder SetStaggeredGridLayout(RecyclerView RV, int number, int Span) {
		// Starts vertical with number spans, and the lookup receives the wrapper and Span. Nothing
		// changes on RV until the returned builder's Build is called.
		ExStaggeredGridLayoutManager lm = new ExStaggeredGridLayoutManager(number, StaggeredGridLayoutManager.VERTICAL);
		lm.setSpanSizeLookup(new HeaderSpanSizeLookup(adapter,Span));
		return new StaggeredGridLayoutBuilder(RV,lm);
	}
	
	public class StaggeredGridLayoutBuilder {
		ExStaggeredGridLayoutManager manager;
		RecyclerView rv;
		public StaggeredGridLayoutBuilder(RecyclerView RV, ExStaggeredGridLayoutManager lm) {
		 	manager = lm; rv=RV;
		}
		
		public StaggeredGridLayoutBuilder GapStrategy(String GapHandling) {
			// Matches the exact constant names, case-sensitive; any other string leaves the
			// current strategy unchanged.
			if ("GAP_HANDLING_LAZY".equals(GapHandling)) {
				manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_LAZY);
			} else if ("GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS".equals(GapHandling)) {
			    manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
			} else if ("GAP_HANDLING_NONE".equals(GapHandling)) {
				manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
			}
			return this;
		}

		public StaggeredGridLayoutBuilder ReverseLayout(boolean reverseLayout) {
			manager.setReverseLayout(reverseLayout);
			return this;
		}
		
		public StaggeredGridLayoutBuilder Horizontal() {
			manager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
			return this;
		}
		
		public StaggeredGridLayoutBuilder Vertical() {
			manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
			return this;
		}
				
		public void Build() {
		 // The manager is set first. The refresh is posted to run on a later pass of the view's
		 // message queue, and it is skipped if no adapter is attached by then.
		 rv.setLayoutManager(manager);
		 rv.post(new Runnable() {
			@Override
			public void run() {
				if (rv.getAdapter() != null) { 
					rv.getAdapter().notifyDataSetChanged();
				} 
			} 
		 });
		}
	}
}
