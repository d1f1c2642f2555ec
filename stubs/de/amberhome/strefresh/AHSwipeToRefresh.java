// Replaces the B4A library AHSwipeToRefresh (de.amberhome.strefresh): pull-to-refresh around one
// view, on androidx SwipeRefreshLayout; a pull raises <event>_refresh.
package de.amberhome.strefresh;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHSwipeToRefresh extends ViewWrapper<SwipeRefreshLayout> {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new SwipeRefreshLayout(ba.context));
        super.innerInitialize(ba, eventName, true);
        getObject().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                ba.raiseEvent(getObject(), eventName + "_refresh");
            }
        });
    }

    /** Adds the one view that scrolls inside (a ScrollView or a RecyclerView); it fills the layout. */
    public void AddView(View view) {
        getObject().addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Colours of the spinning arrow, in turn. */
    public void SetColorScheme2(int[] colors) {
        getObject().setColorSchemeColors(colors);
    }

    /** Where the spinner starts and ends its pull (pixels from the top). */
    public void SetProgressViewOffset(boolean scale, int start, int end) {
        getObject().setProgressViewOffset(scale, start, end);
    }

    public boolean getRefreshing() {
        return getObject().isRefreshing();
    }

    public void setRefreshing(boolean refreshing) {
        getObject().setRefreshing(refreshing);
    }
}
