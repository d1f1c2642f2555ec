/*
 * Adds a scroll effect to a vertical RecyclerView: Initialize replaces its LinearLayoutManager
 * with a FeatureLinearLayoutManager that carries the same settings, and attaches a scroll
 * listener. On each vertical scroll the listener sets every visible child's height from its
 * distance to the top, between a featured (Big) and a default (Small) height. It then raises an
 * onitembigresize or onitemsmallresize event for each child, with an offset on a 0 to 100 scale.
 * setEnabled swaps the original manager and listener back and forth, and SetSize and
 * PaddingLastItem tune the heights that all these steps share.
 */
package com.sylavio.rvplugins;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

@BA.Author("ExampleDeveloper")
@BA.ShortName("Amir_RVFeature")
@BA.Version(1.00f)
public class Amir_RVFeature {
	/**
	 * lm exists only after Initialize, so these accessors need Initialize to have run first.
	 */
	public void setExtraLayoutSpace(int px) {
		lm.ExtraLayoutSpace = px;
	}
	
	public int getExtraLayoutSpace() {
		return lm.ExtraLayoutSpace;
	}
	
	BA ba;  
	FeatureLinearLayoutManager lm;
	LinearLayoutManager deflm;
	String ev;
	boolean last;
	boolean senabled;
	RecyclerView.OnScrollListener lis;
	
	private int featuredItemHeight;
	private int defaultItemHeight;
	private int diffHeight;
	private int maxDistance;
	private int totalItemCount = 0;
	private int itemToResize;
	
	/**
	 * maxDistance equals Big, so a child whose top is Big pixels or more from the top edge gets
	 * exactly the Small height. Big must differ from Small, because diffHeight is the divisor in
	 * getOffsetAccordingToHeight.
	 */
	private void update(int Small, int Big) {
		defaultItemHeight = Small;
		featuredItemHeight = Big;
		diffHeight = Big - Small;
		maxDistance = Big;
	}
	
	public void SetSize(int Small, int Big) {
		update(Small, Big);
	}
	
	
	
	RecyclerView RV;
	
	public void Initialize(BA ba, RecyclerView recyclerView, final String EventName) {   
		this.ba = ba; 
		ev = EventName.toLowerCase(BA.cul);
		RV = recyclerView;
		// The current manager is cast to LinearLayoutManager and kept so that setEnabled(false)
		// can restore it.
		deflm = (LinearLayoutManager)RV.getLayoutManager();
        lm = new FeatureLinearLayoutManager(BA.applicationContext);
        lm.setOrientation(((LinearLayoutManager)recyclerView.getLayoutManager()).getOrientation());
        lm.setRecycleChildrenOnDetach(((LinearLayoutManager)recyclerView.getLayoutManager()).getRecycleChildrenOnDetach());
        lm.setReverseLayout(((LinearLayoutManager)recyclerView.getLayoutManager()).getReverseLayout());
        lm.setSmoothScrollbarEnabled(((LinearLayoutManager)recyclerView.getLayoutManager()).isSmoothScrollbarEnabled());
        lm.setStackFromEnd(((LinearLayoutManager)recyclerView.getLayoutManager()).getStackFromEnd());
        RV.setLayoutManager(lm);
        
        update(Common.DipToCurrent(100),Common.DipToCurrent(200));
		
        lis = new RecyclerView.OnScrollListener() {
    		@Override
    		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    			super.onScrolled(recyclerView, dx, dy);
    			if (RV.getAdapter() != null) {
    				if (RV.getLayoutManager() instanceof LinearLayoutManager) { 
    					LinearLayoutManager lm = ((LinearLayoutManager) RV.getLayoutManager());
    					if (lm.getOrientation() == LinearLayoutManager.VERTICAL) {
    						totalItemCount = lm.getItemCount();
    						// Child index 0 gets the big event when the scroll is upward or still,
    						// and index 1 gets it when scrolling down.
    						itemToResize = (dy <= 0) ? 0 : 1;
    						changeHeightAccordingToScroll(recyclerView);
    					}  
    				}  
    			}   
    		} 
    		@Override
    		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    			super.onScrollStateChanged(recyclerView, newState);  
    		}
    	}; 
    	RV.addOnScrollListener(lis);
    	senabled = true;
	}
	
	public boolean getEnabled() {
		return senabled;
	}
	
	public void setEnabled(boolean t) {
		// Acts only when the state changes, so the listener is never added or removed twice.
		if(t&&!senabled) {
			RV.setLayoutManager(lm);
			RV.addOnScrollListener(lis);
		}else if(!t&&senabled) {
			RV.setLayoutManager(deflm);
			RV.removeOnScrollListener(lis);
		}
		senabled=t;
	}
	
	// Shrinks linearly from the featured height towards the default height as the view moves away from the top
	private float height(float dx) {
		  // At density 1 with the defaults (100, 200): a top of 0 gives 200, a top of 100 gives
		  // 200 - 100*100/200 = 150, and a top of 200 gives 100.
		  return featuredItemHeight - ((dx * diffHeight) / maxDistance);
	 }
	
	private void changeHeightAccordingToScroll(RecyclerView recyclerView) {
		for (int i = 0, count = recyclerView.getChildCount() - 1; i <= count; i++) {
		  View streamLargeImageBgView = recyclerView.getChildAt(i);
		  if (streamLargeImageBgView != null) {
			float componentHeight = getTopOfView(streamLargeImageBgView);
		   if (componentHeight>maxDistance) {
			// With PaddingLastItem on, the last adapter item keeps the featured height wherever it
			// sits.
			if (last&&recyclerView.getChildAdapterPosition(streamLargeImageBgView) == (totalItemCount - 1)) {
		    streamLargeImageBgView.getLayoutParams().height = (int) featuredItemHeight;
		    streamLargeImageBgView.requestLayout();
			} else {
		    streamLargeImageBgView.getLayoutParams().height = (int) defaultItemHeight;
		    streamLargeImageBgView.requestLayout();
		   }
		  } else if (componentHeight<=maxDistance) {
		   if (last&&recyclerView.getChildAdapterPosition(streamLargeImageBgView) == (totalItemCount - 1)) {
			    streamLargeImageBgView.getLayoutParams().height = (int) featuredItemHeight;
			    streamLargeImageBgView.requestLayout();
			} else {
		    streamLargeImageBgView.getLayoutParams().height = (int) height(componentHeight);
		    streamLargeImageBgView.requestLayout();
		   }
		  }
		   // The events report v.getHeight(), which is the height from the last layout pass,
		   // because requestLayout above only schedules the new one.
		   if (i == itemToResize) {
		    onItemBigResize(streamLargeImageBgView, recyclerView);
		   } else {
		    onItemSmallResize(streamLargeImageBgView, recyclerView);
		   }
		  }
	 	}
	}
	
	public void setPaddingLastItem(boolean b) {
		last = b;
	}
	
	public boolean getPaddingLastItem() {
		return last;
	}
	
	private float getOffsetAccordingToHeight(int height) {
		// The arithmetic is done in integers before the float conversion: with the defaults a
		// height of 150 gives (150-100)*100/100 = 50, 100 gives 0 and 200 gives 100.
		return (height - defaultItemHeight) * 100 / diffHeight;
	}
	
	private void onItemSmallResize(View v, RecyclerView RV) {
		if(ba.subExists(ev + "_onitemsmallresize")) {
			ba.raiseEvent(RV.getChildViewHolder(v), ev + "_onitemsmallresize", v, RV.getChildViewHolder(v).getAdapterPosition(),getOffsetAccordingToHeight(v.getHeight()));
		}
	}
	
	private void onItemBigResize(View v, RecyclerView RV) {
		if(ba.subExists(ev + "_onitembigresize")) {
			ba.raiseEvent(RV.getChildViewHolder(v), ev + "_onitembigresize", v, RV.getChildViewHolder(v).getAdapterPosition(),getOffsetAccordingToHeight(v.getHeight()));
		}
	}
	
	private float getTopOfView(View v) {
		return Math.abs(v.getTop());
	}
	
	public void SetViewAlpha(View v, float alpha) {
		// Takes alpha on a 0 to 100 scale, the same scale as the event offsets, so 50 becomes 0.5.
		v.setAlpha(alpha /100);
	}
}
