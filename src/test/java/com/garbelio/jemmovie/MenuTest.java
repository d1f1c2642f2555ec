/*
 * Starts the app at main with a known user and takes the started menu activity as the hub. It then
 * checks that the bottom bar shows one page panel at a time and that the side menu starts each
 * listed screen. On a short screen the side-menu items are reached by real touches, after
 * scrolling, rather than performClick. click is shared with other tests; page reads
 * menu.mostCurrent's page panels by bottom-bar index.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The hub: from the app's start, its bottom bar switches pages and its side menu opens the screens. */
public class MenuTest extends AppTest {
    /**
     * The menu activity that main starts, set up before each test by startApp.
     */
    private Activity hub;

    @Before
    public void startApp() throws Exception {
        setting("UserToken", server.tokenOf("sara"));
        start(main.class);
        hub = startNext();
        // Waiting for a home-feed title ensures the pages are built before any test taps them.
        runUntil("the home feed", () -> shows(hub, "پدرخوانده"));
    }

    /** Clicks the visible text view under root that shows exactly text. */
    static void click(View root, String text) {
        // texts may return several candidates; only an exact match is clicked, and performClick
        // returning false (no listener) fails with the text as the message.
        for (TextView t : texts(root, text))
            if (t.getText().toString().equals(text)) {
                assertTrue(text, t.performClick());
                return;
            }
        throw new AssertionError("no view shows " + text);
    }

    private View page(int index) {
        // Index 1 to 4 are the bottom bar's pages, in order: home, archive, live, my list.
        return (View) menu.mostCurrent._pagepanels[index].getObject();
    }

    @Test
    public void bottomBarSwitchesToEachPage() throws Exception {
        View decor = hub.getWindow().getDecorView();
        assertTrue(menu.mostCurrent._pages[1] instanceof home);
        // Each bottom-bar item shows its page panel and hides the previous one; run(300) lets the
        // switch finish before visibility is read.
        click(decor, "آرشیو");
        run(300);
        assertTrue(menu.mostCurrent._pages[2] instanceof archive);
        assertEquals(View.VISIBLE, page(2).getVisibility());
        assertEquals(View.GONE, page(1).getVisibility());
        click(decor, "پخش زنده");
        run(300);
        assertTrue(menu.mostCurrent._pages[3] instanceof tvshow);
        assertEquals(View.VISIBLE, page(3).getVisibility());
        assertEquals(View.GONE, page(2).getVisibility());
        click(decor, "لیست من");
        run(300);
        assertTrue(menu.mostCurrent._pages[4] instanceof mylist);
        assertEquals(View.VISIBLE, page(4).getVisibility());
        assertEquals(View.GONE, page(3).getVisibility());
        click(decor, "خانه");
        run(300);
        // Returning home sets _startfragmentindex back to 1.
        assertEquals(1, menu._startfragmentindex);
        assertEquals(View.VISIBLE, page(1).getVisibility());
        assertEquals(View.GONE, page(4).getVisibility());
    }

    /** Taps the side-menu item as a finger would: brought into the window (its scroller scrolls), then touched. */
    private void tap(String text) {
        TextView item = texts(hub.getWindow().getDecorView(), text).get(0);
        // Asking for the item's rectangle to be on screen makes the side menu's scroller bring it
        // into view; run(50) lets the scroll settle before the item's location is read.
        item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), true);
        run(50);
        int[] at = new int[2];
        item.getLocationInWindow(at);
        float x = at[0] + item.getWidth() / 2f, y = at[1] + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up event at the item's centre, 50 ms apart, go through the normal touch
        // path as a tap.
        hub.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        hub.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        run(100);
    }

    /** A page's menu button opens the side menu; each item, tapped on a short screen, starts its screen; back closes the menu. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void sideMenuOpensEachScreen() throws Exception {
        // Each pair is an item's text and the simple name of the activity it should start.
        String[][] items = {{"ژانرها", "listgenre"}, {"۲۵۰ فیلم برتر IMDb", "listtopimdb"}, {"باکس آفیس", "showboxoffice"},
                {"نشان‌شده‌ها", "showbookmark"}, {"ادامه تماشا", "showhistorysee"}, {"درخواست‌های من", "showreq"},
                {"اشتراک رایگان", "freepay"}, {"ثبت‌نام", "registor"}};
        View decor = hub.getWindow().getDecorView();
        for (String[] item : items) {
            // The glyph on the home page opens the side menu; the item disappearing after the tap
            // shows the menu closed itself.
            click(page(1), "\ue912");
            assertTrue(shows(hub, item[0]));
            tap(item[0]);
            assertFalse(shows(hub, item[0]));
            Activity screen = startNext();
            assertEquals(item[1], screen.getClass().getSimpleName());
            // Finishing the screen leaves the hub on top for the next item.
            screen.finish();
        }
        click(page(1), "\ue912");
        // With the menu open, back closes the menu and leaves the hub running.
        hub.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        run(100);
        assertFalse(shows(hub, "ژانرها"));
        assertFalse(hub.isFinishing());
    }

    /** The side menu's top-films item saves the list's type and name, which listtopimdb reads. */
    @Test
    public void topImdbGetsItsTypeAndNameFromTheMenu() throws Exception {
        click(page(1), "\ue912");
        click(hub.getWindow().getDecorView(), "۲۵۰ فیلم برتر IMDb");
        // The type is saved before listtopimdb starts; with "1" the screen lists films only, so
        // Breaking Bad is absent.
        assertEquals("1", setting("typeTopIMDb"));
        Activity top = startNext();
        runUntil("the top films", () -> shows(top, "The Shawshank Redemption"));
        assertTrue(shows(top, "۲۵۰ فیلم برتر IMDb"));
        assertFalse(shows(top, "Breaking Bad"));
    }
}
