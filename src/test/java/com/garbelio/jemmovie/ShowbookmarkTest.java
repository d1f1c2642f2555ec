package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ShowbookmarkTest extends AppTest {
    static final String TITLE = "نشان‌شده‌ها", DELETE = "حذف";
    static final String EMPTY = "اینجا خالیه و خبری نیست", ERROR = "خطا، لطفا مجددا تلاش فرمائید";

    /** Starts the app with the user token and opens showbookmark from menu's side menu. */
    private Activity open(String token) throws Exception {
        setting("UserToken", token);
        start(main.class);
        Activity hub = startNext();
        openSide(hub, TITLE);
        Activity a = startNext();
        assertEquals(showbookmark.class, a.getClass());
        return a;
    }

    /** Opens menu's side menu with the page's menu button and taps the item titled item. */
    static void openSide(Activity hub, String item) {
        click(hub, "\ue912");
        click(hub, item);
    }

    static void click(Activity a, String text) {
        texts(a.getWindow().getDecorView(), text).get(0).performClick();
    }

    /** The grid cell (the panel that holds the title) of the item titled title. */
    static ViewGroup cell(Activity a, String title) {
        return (ViewGroup) texts(a.getWindow().getDecorView(), title).get(0).getParent();
    }

    /** The texts shown in a cell, in view order. */
    static String cellTexts(ViewGroup cell) {
        StringBuilder sb = new StringBuilder();
        for (View v : texts(cell, ""))
            sb.append(((android.widget.TextView) v).getText()).append('|');
        return sb.toString();
    }

    /** Pulls the list down as a finger would: the layout's refresh listener runs. */
    static void pull(SwipeRefreshLayout s) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        s.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
    }

    /** Scrolls the list to its end as a fling would, so the idle scroll state is reported. */
    static void scrollToEnd(RecyclerView rv) {
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
    }

    /** Presses the button of the latest native dialog (DialogInterface.BUTTON_*). */
    static void press(int which) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(which).performClick();
    }

    /** Whether the cell's poster shows the image that glide loaded (cropped to the view's size), not the placeholder. */
    static boolean posterShown(ViewGroup cell) {
        ImageView poster = (ImageView) ((ViewGroup) cell.getChildAt(2)).getChildAt(0);
        return poster.getDrawable() instanceof BitmapDrawable && poster.getWidth() > 0
                && ((BitmapDrawable) poster.getDrawable()).getBitmap().getWidth() == poster.getWidth();
    }

    private static int shown() {
        return showbookmark.mostCurrent._listid1_bookmark.getSize();
    }

    @Test
    public void gridShowsEachBookmarkAndPagesToTheLastPage() throws Exception {
        Activity a = open(server.tokenOf("sara"));
        runUntil("page 1", () -> shows(a, "Parasite") && !showbookmark.mostCurrent._str_bookmark.getRefreshing());
        assertEquals(6, shown());
        // year, IMDb rating rounded, subtitle badge, title, delete; the dubbed badge only where dubbed
        assertEquals("2019|8.5|\ue048|Parasite|" + DELETE + "|", cellTexts(cell(a, "Parasite")));
        assertEquals("2016|9.5|\ue048|\ue029|Planet Earth II|" + DELETE + "|", cellTexts(cell(a, "Planet Earth II")));
        // no rating: "-"
        assertTrue(cellTexts(cell(a, "Avatar: Fire and Ash")).startsWith("2025|-|"));
        assertFalse(shows(a, EMPTY));
        runUntil("the poster", () -> posterShown(cell(a, "Parasite")));

        RecyclerView rv = (RecyclerView) showbookmark.mostCurrent._recycler_bookmark.getObject();
        scrollToEnd(rv);
        runUntil("page 2", () -> shown() == 8);
        run(500);
        assertEquals(2, showbookmark._page1_bookmark);
        // the last page: scrolling to the end asks for no more
        scrollToEnd(rv);
        run(1000);
        assertEquals(8, shown());
        assertEquals(2, showbookmark._page1_bookmark);
        // each bookmark once, newest first; the tag is id,id_film,type,description
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < shown(); i++)
            ids.append(((String) showbookmark.mostCurrent._listid1_bookmark.Get(i)).split(",")[0]);
        assertEquals("87654321", ids.toString());
        assertEquals("1,1,1,Two imprisoned men bond over a number of years", showbookmark.mostCurrent._listid1_bookmark.Get(7));
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        Activity a = open(server.tokenOf("sara"));
        runUntil("page 1", () -> shows(a, "Parasite") && !showbookmark.mostCurrent._str_bookmark.getRefreshing());
        scrollToEnd((RecyclerView) showbookmark.mostCurrent._recycler_bookmark.getObject());
        runUntil("page 2", () -> shown() == 8);
        // the list now follows another user's bookmarks
        setting("UserToken", server.tokenOf("reza"));
        pull((SwipeRefreshLayout) showbookmark.mostCurrent._str_bookmark.getObject());
        runUntil("reza's list", () -> shows(a, "Squid Game") && !showbookmark.mostCurrent._str_bookmark.getRefreshing());
        assertEquals(1, shown());
        assertEquals(1, showbookmark._page1_bookmark);
        assertFalse(shows(a, "Parasite"));
    }

    @Test
    public void tapOpensTheFilmTheLinkOrNothing() throws Exception {
        Activity a = open(server.tokenOf("sara"));
        runUntil("page 1", () -> shows(a, "Parasite"));
        cell(a, "Parasite").performClick();
        Intent film = shadowOf(app).getNextStartedActivity();
        assertEquals(com.sylavio.activity.Activity.class.getName(), film.getComponent().getClassName());
        assertEquals("showfilm", film.getStringExtra("classname"));
        assertEquals("6", setting("IDFilm"));
        assertEquals("1", setting("TypeFilm"));
        assertEquals("false", setting("IsSearchFilm"));

        // type 3: its description is a link
        cell(a, "Dune: Part Two (trailer)").performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.imdb.com/title/tt15239678/", link.getDataString());

        // type 4: coming soon, nothing opens
        cell(a, "Avatar: Fire and Ash").performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("6", setting("IDFilm"));
    }

    @Test
    public void deleteAsksThenRemovesTheBookmarkOnTheServer() throws Exception {
        Activity a = open(server.tokenOf("reza"));
        runUntil("the list", () -> shows(a, "Squid Game"));
        texts(cell(a, "Squid Game"), DELETE).get(0).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        runUntil("the list without it", () -> shows(a, EMPTY));
        assertEquals(0, shown());
        assertTrue(server.bookmarks(server.tokenOf("reza")).isEmpty());
        assertEquals("با موفقیت حذف گردید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownUserAnswersResetTheTokenAndFailuresTellTheUser() throws Exception {
        Activity a = open(server.tokenOf("sara"));
        runUntil("page 1", () -> shows(a, "Parasite"));
        // the token is no longer known to the server
        setting("UserToken", "ffffffffffffffffffffffffffffffff");
        texts(cell(a, "Parasite"), DELETE).get(0).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        runUntil("the answer", () -> "0".equals(setting("UserToken")));
        assertEquals("کاربری یافت نشد", ShadowToast.getTextOfLatestToast());
        assertEquals(8, server.bookmarks(server.tokenOf("sara")).size());

        // the list with an unknown token: the empty panel
        pull((SwipeRefreshLayout) showbookmark.mostCurrent._str_bookmark.getObject());
        runUntil("the empty panel", () -> shows(a, EMPTY));

        // no server: an error toast, and the spinner stops
        server.stop();
        pull((SwipeRefreshLayout) showbookmark.mostCurrent._str_bookmark.getObject());
        runUntil("the failure", () -> ERROR.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(showbookmark.mostCurrent._str_bookmark.getRefreshing());
    }

    @Test
    public void closeAndBackOpenMenu() throws Exception {
        Activity a = open(server.tokenOf("sara"));
        runUntil("page 1", () -> shows(a, "Parasite"));
        click(a, "\ue5c8");
        assertTrue(a.isFinishing());
        assertEquals(menu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Activity b = start(showbookmark.class);
        runUntil("page 1", () -> shows(b, "Parasite"));
        b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(100);
        assertTrue(b.isFinishing());
        assertEquals(menu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
