// Replaces the B4A library AHViewPager (de.amberhome.viewpager): swiped pages on androidx ViewPager;
// a change of page raises <event>_pagechanged(position).
package de.amberhome.viewpager;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<ViewPager> {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new ViewPager(ba.context));
        super.innerInitialize(ba, eventName, true);
        getObject().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ba.raiseEvent(getObject(), eventName + "_pagechanged", position);
            }
        });
    }

    /** Shows the pages of the container. */
    public void setPageContainer(AHPageContainer container) {
        getObject().setAdapter(container.getObject());
    }

    /** Goes to page position, scrolling there when smooth. */
    public void GotoPage(int position, boolean smooth) {
        getObject().setCurrentItem(position, smooth);
    }
}
