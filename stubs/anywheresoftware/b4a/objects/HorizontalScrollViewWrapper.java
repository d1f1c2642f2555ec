// Replacement of the B4A runtime (Core library): HorizontalScrollView, a horizontal scroller around
// one panel (a BALayout) whose width the code sets; raises <event>_scrollchanged(position).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    /** Creates the scroller with an inner panel innerWidth pixels wide. */
    public void Initialize(final BA ba, int innerWidth, String eventName) {
        final String event = eventName == null ? "" : eventName.toLowerCase(BA.cul);
        HorizontalScrollView sv = new HorizontalScrollView(ba.context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (event.length() > 0 && ba.subExists(event + "_scrollchanged"))
                    ba.raiseEvent(this, event + "_scrollchanged", l);
            }
        };
        sv.addView(new ScrollViewWrapper.InnerPanel(ba.context, false), new FrameLayout.LayoutParams(innerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        setObject(sv);
        innerInitialize(ba, event, true);
    }

    /** The inner panel, to which the code adds the content and whose width it sets. */
    public PanelWrapper getPanel() {
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }

    /** Scrolls to the right end (true) or the left end (false); after the next layout if there was none yet. */
    public void FullScroll(final boolean right) {
        final HorizontalScrollView sv = getObject();
        Runnable scroll = new Runnable() {
            public void run() {
                sv.fullScroll(right ? View.FOCUS_RIGHT : View.FOCUS_LEFT);
            }
        };
        if (sv.getChildCount() == 0 || sv.getChildAt(0).getWidth() == 0)
            sv.post(scroll);
        else
            scroll.run();
    }

    /** Scrolls so that x (pixels from the panel's left) is at the scroller's left edge. */
    public void setScrollPosition(int x) {
        getObject().scrollTo(x, 0);
    }
}
