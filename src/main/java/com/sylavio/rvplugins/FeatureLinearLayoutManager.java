/*
 * A LinearLayoutManager that always reports ExtraLayoutSpace as its extra layout space, so
 * RecyclerView lays out that many pixels beyond the visible area; the value is 1000 unless
 * Amir_RVFeature changes it.
 */
package com.sylavio.rvplugins;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FeatureLinearLayoutManager extends LinearLayoutManager {
	
	int ExtraLayoutSpace = 1000;
	
	public FeatureLinearLayoutManager(Context context) {
		super(context);
	}

	public FeatureLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	@Override
	protected int getExtraLayoutSpace(RecyclerView.State state) {
		return ExtraLayoutSpace;
	}
}
