// Replacement of the B4A runtime (Core library): ScrollView, a vertical scroller around one panel
// (a BALayout) whose height the code sets; raises <event>_scrollchanged(position).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    /** Creates the scroller with an inner panel innerHeight pixels high. */
    public void Initialize2(final BA ba, int innerHeight, String eventName) {
        final String event = eventName == null ? "" : eventName.toLowerCase(BA.cul);
        ScrollView sv = new ScrollView(ba.context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (event.length() > 0 && ba.subExists(event + "_scrollchanged"))
                    ba.raiseEvent(this, event + "_scrollchanged", t);
            }
        };
        sv.addView(new InnerPanel(ba.context, true), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
        setObject(sv);
        innerInitialize(ba, event, true);
    }

    /** The inner panel, to which the code adds the content and whose height it sets. */
    public PanelWrapper getPanel() {
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }

    /** Scrolls to the bottom (true) or the top (false); after the next layout if there was none yet. */
    public void FullScroll(final boolean bottom) {
        final ScrollView sv = getObject();
        Runnable scroll = new Runnable() {
            public void run() {
                sv.fullScroll(bottom ? View.FOCUS_DOWN : View.FOCUS_UP);
            }
        };
        if (sv.getChildCount() == 0 || sv.getChildAt(0).getHeight() == 0)
            sv.post(scroll);
        else
            scroll.run();
    }

    /**
     * The panel inside a scroller: the scroller measures it without a limit along the scrolling
     * axis, so it takes the size its layout params give (the size the code set).
     */
    static class InnerPanel extends BALayout {
        private final boolean vertical;

        InnerPanel(Context context, boolean vertical) {
            super(context);
            this.vertical = vertical;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                if (vertical && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && lp.height >= 0)
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
                if (!vertical && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && lp.width >= 0)
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
