// Replaces the B4A library AHViewPager's AHPageContainer (de.amberhome.viewpager): the pages of a
// pager, an androidx PagerAdapter over the added panels.
package de.amberhome.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class AHPageContainer extends AbsObjectWrapper<AHPageContainer.PageAdapter> {
    public void Initialize(BA ba) {
        setObject(new PageAdapter());
    }

    /** Adds a page (a panel) with its title at the end. */
    public void AddPage(View page, String title) {
        getObject().pages.add(page);
        getObject().titles.add(title);
        getObject().notifyDataSetChanged();
    }

    public static class PageAdapter extends PagerAdapter {
        final ArrayList<View> pages = new ArrayList<View>();
        final ArrayList<String> titles = new ArrayList<String>();

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            if (page.getParent() instanceof ViewGroup)
                ((ViewGroup) page.getParent()).removeView(page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            int i = pages.indexOf(object);
            return i < 0 ? POSITION_NONE : i;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
