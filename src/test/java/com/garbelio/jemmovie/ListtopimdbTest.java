/*
 * Drives listtopimdb, opened from the hub's side menu, a paged three-column grid of top films. The
 * tests check paging by flinging the RecyclerView and reloading by pulling to refresh. They also
 * check the retry-or-exit dialog when the server is stopped and restarted on the same port, and
 * where a tap leads. The static helpers read listtopimdb.mostCurrent: _ids counts the loaded
 * items, the spinner marks a load in progress, and _currentpage holds the last page fetched.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The top-IMDb screen, opened from menu's side menu: a paged three-column grid of the top films. */
public class ListtopimdbTest extends AppTest {
    /**
     * TOP is both the side-menu item and the screen's header text.
     */
    static final String TOP = "۲۵۰ فیلم برتر IMDb";

    private Activity open() throws Exception {
        setting("UserToken", server.tokenOf("sara"));
        Activity a = openFromSideMenu(openHub(), TOP);
        assertEquals(listtopimdb.class, a.getClass());
        return a;
    }

    private static int shown() {
        // Counts the item ids loaded so far across all pages, not only the visible cells.
        return listtopimdb.mostCurrent._ids.getSize();
    }

    private static boolean loading() {
        return listtopimdb.mostCurrent._swiperefresh.getRefreshing();
    }

    private static RecyclerView grid() {
        // _recycler wraps the RecyclerView; getObject gives the view to fling.
        return (RecyclerView) listtopimdb.mostCurrent._recycler.getObject();
    }

    /** The card (the panel tagged with the item's key) that shows title. */
    private static View card(Activity a, String title) {
        return (View) texts(a.getWindow().getDecorView(), title).get(0).getParent();
    }

    @Test
    public void gridLoadsTheTopFilmsAndPagesToTheLastPage() throws Exception {
        Activity a = open();
        // Page 1 is complete only when its first film shows and the spinner has stopped.
        runUntil("page 1", () -> shows(a, "The Shawshank Redemption") && !loading());
        // the films only (menu's type "1"), by rank: 6 a page, of 10 in all
        assertEquals(6, shown());
        assertTrue(shows(a, TOP));
        assertFalse(shows(a, "Breaking Bad"));
        // the cell: year, rate, subtitle badge, rank, name
        assertEquals("1994|9.3|\ue048|1|The Shawshank Redemption|", ShowlistTest.cellTexts(card(a, "The Shawshank Redemption")));

        // Flinging to the end fetches page 2: 6 + 4 = 10 items, and _currentpage becomes 2.
        flingToEnd(grid());
        runUntil("page 2", () -> shown() == 10 && !loading());
        assertEquals(2, listtopimdb._currentpage);
        // the last page: scrolling to the end asks for no more, and the footer's spinner is hidden
        flingToEnd(grid());
        // run(1000) gives time for any further request; none is made, so the count and page stay
        // the same.
        run(1000);
        assertTrue(shows(a, "Coco"));
        assertEquals(10, shown());
        assertEquals(2, listtopimdb._currentpage);
        assertEquals(View.GONE, listtopimdb.mostCurrent._p_lb_loading.getObject().getVisibility());
    }

    @Test
    public void pullToRefreshReloadsPageOne() throws Exception {
        Activity a = open();
        runUntil("page 1", () -> shown() == 6 && !loading());
        flingToEnd(grid());
        runUntil("page 2", () -> shown() == 10 && !loading());
        // A pull clears the ids at once (0), then page 1 loads again and _currentpage returns to
        // 1.
        pullToRefresh((SwipeRefreshLayout) listtopimdb.mostCurrent._swiperefresh.getObject());
        assertEquals(0, shown());
        runUntil("page 1 again", () -> shown() == 6 && !loading());
        assertEquals(1, listtopimdb._currentpage);
        runUntil("the first film", () -> shows(a, "The Shawshank Redemption"));
    }

    @Test
    public void aFailedRequestOffersRetryOrExit() throws Exception {
        Activity a = open();
        runUntil("page 1", () -> shown() == 6 && !loading());
        // The port is kept so that Backend.start can bring the server back at the same address the
        // screen uses.
        int port = server.port();
        server.stop();
        // Refreshing while the server is down ends in a dialog with retry and exit buttons, and
        // the spinner stops.
        pullToRefresh((SwipeRefreshLayout) listtopimdb.mostCurrent._swiperefresh.getObject());
        runUntil("the error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("تلاش مجدد", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("خروج", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertFalse(loading());
        // retry: the list loads again from page 1 once the server answers
        server = Backend.start(port);
        // Retry loads page 1 again once the server answers, and the screen stays open.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runUntil("page 1 again", () -> shown() == 6 && !loading());
        assertFalse(a.isFinishing());
        // exit
        server.stop();
        // The old dialog is cleared, so the wait below sees only the new one.
        ShadowAlertDialog.reset();
        pullToRefresh((SwipeRefreshLayout) listtopimdb.mostCurrent._swiperefresh.getObject());
        runUntil("the error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The exit button finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run(100);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aTapOpensTheFilmOrSearchesForAnUnlistedOne() throws Exception {
        Activity a = open();
        runUntil("page 1", () -> shown() == 6 && !loading());
        // A film that is in the catalogue saves IDFilm, TypeFilm "1" and IsSearchFilm "false"; the
        // started intent's classname extra names showfilm.
        card(a, "The Godfather").performClick();
        assertEquals("2", setting("IDFilm"));
        assertEquals("1", setting("TypeFilm"));
        assertEquals("false", setting("IsSearchFilm"));
        assertEquals("showfilm", shadowOf(app).getNextStartedActivity().getStringExtra("classname"));
        // not in the catalogue (id_show 0): an advanced search by its name
        card(a, "The Lord of the Rings: The Return of the King").performClick();
        // An unlisted film saves its name as strSearch and starts advsearch; the final null shows
        // each tap started exactly one activity.
        assertEquals("The Lord of the Rings: The Return of the King", setting("strSearch"));
        assertEquals("advsearch", shadowOf(app).getNextStartedActivity().getStringExtra("classname"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
