/*
 * Drives mylist, the fourth page of menu's bottom bar, with two tabs in a ViewPager: history (0)
 * and bookmarks (1). open starts the app for a user and can first store history rows and saved
 * play positions. It then switches to the page and keeps the page object from
 * menu.mostCurrent._pages[4]. The tests check that tab and pager follow each other, bookmark
 * paging and deletion through the server, and history open and delete. Deleting history also
 * clears saved positions. The last test opens the side menu.
 */
package com.garbelio.jemmovie;

import static com.garbelio.jemmovie.ShowbookmarkTest.cell;
import static com.garbelio.jemmovie.ShowbookmarkTest.cellTexts;
import static com.garbelio.jemmovie.ShowbookmarkTest.click;
import static com.garbelio.jemmovie.ShowbookmarkTest.press;
import static com.garbelio.jemmovie.ShowbookmarkTest.pull;
import static com.garbelio.jemmovie.ShowbookmarkTest.scrollToEnd;
import static com.garbelio.jemmovie.ShowhistoryseeTest.history;
import static com.garbelio.jemmovie.ShowhistoryseeTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** mylist, the page "my lists" of menu (its index 4 in the bottom bar): history and bookmarks. */
public class MylistTest extends AppTest {
    /**
     * HISTORY is the history tab's text, DELETE each cell's delete label, and EMPTY the text of
     * the empty history panel.
     */
    static final String HISTORY = "سابقه پخش", DELETE = "حذف", EMPTY = "اینجا خالیه و خبری نیست";

    private Activity hub;
    private mylist page;

    /** Starts the app as user and shows mylist with menu's bottom bar. */
    private void open(String user, boolean withHistory) throws Exception {
        setting("UserToken", server.tokenOf(user));
        start(main.class);
        hub = startNext();
        if (withHistory) {
            history("3-1-1", "3", "The Dark Knight", server.url() + "img/p3.png", "1800", "5400");
            history("10_5-2-2", "10", "Breaking Bad", server.url() + "img/p10.png", "6000", "3000");
            // Saved positions are keyed per film row, per series row and per series id, so the
            // tests can check which keys a delete resets to "0".
            setting("PosMovies_films_pos3-1-1", "1800");
            setting("PosMovies_seris_pos10_5-2-2", "6000");
            setting("PosMovies_seris_pos10", "6000");
        }
        click(hub, "لیست من");
        run(200);
        // The page is read only after run(200), once the bottom-bar switch has built it.
        page = (mylist) menu.mostCurrent._pages[4];
    }

    private ViewPager pager() {
        return (ViewPager) page._viewpager.getObject();
    }

    private View historyPage() {
        return (View) page._pv12panel.getObject();
    }

    private View bookmarkPage() {
        return (View) page._pv1panel.getObject();
    }

    private boolean deleteAllShown() {
        // The delete-all label is visible only while the history tab is showing.
        return ((View) page._lb_delete_all_continue.getObject()).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tabsAndPagerFollowEachOther() throws Exception {
        open("sara", false);
        assertTrue(shows(hub, "لیست‌های من"));
        // it starts on the bookmarks
        assertEquals(1, pager().getCurrentItem());
        assertEquals(1, page._segmentedtab._selectedindex);
        assertFalse(deleteAllShown());
        click(hub, HISTORY);
        run(500);
        assertEquals(0, pager().getCurrentItem());
        assertTrue(deleteAllShown());
        // a swipe moves the tab
        pager().setCurrentItem(1);
        run(500);
        assertEquals(1, page._segmentedtab._selectedindex);
        assertFalse(deleteAllShown());
    }

    @Test
    public void bookmarkTabLoadsPagesAndOpensATitle() throws Exception {
        open("sara", false);
        // Page 1 has loaded when Parasite shows exactly once in the bookmark page.
        runUntil("page 1", () -> texts(bookmarkPage(), "Parasite").size() == 1);
        // A bookmark cell shows the year, the rating, the subtitle badge, the title and the delete
        // label.
        assertEquals("2019|8.5|\ue048|Parasite|" + DELETE + "|", cellTexts(cell(hub, "Parasite")));
        assertEquals(6, page._listid1_bookmark.getSize());
        // The tap saves IDFilm "6" and TypeFilm "1", then starts showfilm.
        cell(hub, "Parasite").performClick();
        Intent film = shadowOf(app).getNextStartedActivity();
        assertEquals("showfilm", film.getStringExtra("classname"));
        assertEquals("6", setting("IDFilm"));
        assertEquals("1", setting("TypeFilm"));

        // The first scroll to the end fetches page 2 (8 bookmarks in all); the second, on the last
        // page, fetches nothing, so the count stays 8 and the page stays 2.
        scrollToEnd((RecyclerView) page._recycler_bookmark.getObject());
        runUntil("page 2", () -> page._listid1_bookmark.getSize() == 8);
        run(500);
        scrollToEnd((RecyclerView) page._recycler_bookmark.getObject());
        run(1000);
        assertEquals(8, page._listid1_bookmark.getSize());
        assertEquals(2, page._page1_bookmark);

    }

    @Test
    public void bookmarkTabDeletesThroughTheServerAndRefreshes() throws Exception {
        open("sara", false);
        runUntil("page 1", () -> texts(bookmarkPage(), "Parasite").size() == 1);
        texts(cell(hub, "Parasite"), DELETE).get(0).performClick();
        // Confirming the delete removes the bookmark on the server, then page 1 is read again,
        // still 6 entries, now ending with a different bookmark.
        press(DialogInterface.BUTTON_POSITIVE);
        // page 1 again, now from bookmark 7 to bookmark 2
        runUntil("the list without it", () -> texts(bookmarkPage(), "Parasite").isEmpty() && page._listid1_bookmark.getSize() == 6);
        assertTrue(((String) page._listid1_bookmark.Get(5)).startsWith("2,3,"));
        assertFalse(server.bookmarks(server.tokenOf("sara")).contains("8"));
        assertEquals("با موفقیت حذف گردید", ShadowToast.getTextOfLatestToast());

        // After the token changes, a pull reloads the list with reza's single bookmark, which
        // shows the token is read again on refresh.
        setting("UserToken", server.tokenOf("reza"));
        pull((SwipeRefreshLayout) page._str_bookmark.getObject());
        runUntil("reza's list", () -> texts(bookmarkPage(), "Squid Game").size() == 1 && !page._str_bookmark.getRefreshing());
        assertEquals(1, page._listid1_bookmark.getSize());
    }

    @Test
    public void historyTabListsOpensAndDeletes() throws Exception {
        open("sara", true);
        click(hub, HISTORY);
        run(500);
        // The Dark Knight is saved at 1800 of 5400 seconds, so 3600 s remain, shown as 60 minutes.
        assertEquals("The Dark Knight|60 دقیقه تا پایان|" + DELETE + "|", cellTexts(cell(hub, "The Dark Knight")));
        assertEquals("Breaking Bad|هنوز شروع نکرده‌اید|" + DELETE + "|", cellTexts(cell(hub, "Breaking Bad")));

        // A history tap on a series saves IDFilm "10" and TypeFilm "2", then starts showfilm.
        cell(hub, "Breaking Bad").performClick();
        Intent film = shadowOf(app).getNextStartedActivity();
        assertEquals("showfilm", film.getStringExtra("classname"));
        assertEquals("10", setting("IDFilm"));
        assertEquals("2", setting("TypeFilm"));

        // Deleting one row removes it from the store and the list, resets both of the series'
        // position keys to "0", and leaves the film's position alone.
        texts(cell(hub, "Breaking Bad"), DELETE).get(0).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        run(200);
        assertEquals("3-1-1", rows());
        assertTrue(texts(historyPage(), "Breaking Bad").isEmpty());
        assertEquals("0", setting("PosMovies_seris_pos10_5-2-2"));
        assertEquals("0", setting("PosMovies_seris_pos10"));
        assertEquals("1800", setting("PosMovies_films_pos3-1-1"));

        // The delete-all glyph empties the store, shows the empty panel and resets the film's
        // position.
        click(hub, "\ue92b");
        press(DialogInterface.BUTTON_POSITIVE);
        run(200);
        assertEquals("", rows());
        assertTrue(texts(historyPage(), "The Dark Knight").isEmpty());
        assertEquals(1, texts(historyPage(), EMPTY).size());
        assertEquals("0", setting("PosMovies_films_pos3-1-1"));

        // a film watched since: a pull lists it, and the empty panel goes
        history("6-1-1", "6", "Parasite", server.url() + "img/p6.png", "100", "7000");
        pull((SwipeRefreshLayout) page._str_continue.getObject());
        run(200);
        assertEquals(1, texts(historyPage(), "Parasite").size());
        assertTrue(texts(historyPage(), EMPTY).isEmpty());
    }

    @Test
    public void menuButtonOpensTheSideMenu() throws Exception {
        open("sara", false);
        // The side menu belongs to menu and is hidden until the glyph in mylist's action bar is
        // tapped.
        View side = (View) menu.mostCurrent._p_side_back.getObject();
        assertFalse(side.getVisibility() == View.VISIBLE);
        texts((View) page._pnlactionbar.getObject(), "\ue912").get(0).performClick();
        assertEquals(View.VISIBLE, side.getVisibility());
        assertTrue(shows(hub, "ادامه تماشا"));
    }
}
