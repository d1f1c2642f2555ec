package com.garbelio.jemmovie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import backend.Backend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ArchiveTest extends AppTest {
    private Activity hub;
    private archive page;

    /** A phone's screen is in touch mode (no view takes the focus, so no scroll view jumps to one). */
    @Before
    public void touchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void theGridLoadsPageOneAndPagesOnToTheLast() throws Exception {
        openArchive();
        // 19 films, newest first, 6 a page (and the loading footer)
        assertEquals(Backend.PAGE + 1, grid().getAdapter().getItemCount());
        assertEquals("Avatar: Fire and Ash", titles().get(0));
        for (int loaded = 2 * Backend.PAGE; loaded < 19; loaded += Backend.PAGE) {
            int expected = loaded;
            flingToEnd(grid());
            runUntil("page of " + expected, () -> grid().getAdapter().getItemCount() == expected + 1);
        }
        flingToEnd(grid());
        runUntil("the last page", () -> grid().getAdapter().getItemCount() == 19 + 1);
        // the end of the last page loads nothing more and hides the footer's spinner
        flingToEnd(grid());
        long since = System.currentTimeMillis();
        runUntil("a second", () -> System.currentTimeMillis() - since > 1000);
        assertEquals(19 + 1, grid().getAdapter().getItemCount());
        assertEquals("12 Angry Men", last(titles()));
        assertFalse(page._p_lb_loading.getObject().isShown());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshReloadsPageOne() throws Exception {
        openArchive();
        flingToEnd(grid());
        runUntil("page 2", () -> grid().getAdapter().getItemCount() == 2 * Backend.PAGE + 1);
        pullToRefresh(page._str.getObject());
        runUntil("page 1 again", () -> grid().getAdapter().getItemCount() == Backend.PAGE + 1);
        assertEquals("Avatar: Fire and Ash", first());
        assertFalse(page._str.getRefreshing());
    }

    @Test
    public void aCategoryASortAndAnImdbChoiceEachReloadFromPageOne() throws Exception {
        openArchive();
        flingToEnd(grid());
        runUntil("page 2", () -> grid().getAdapter().getItemCount() == 2 * Backend.PAGE + 1);
        // series, newest first: 7 of them, page 1 of 2
        label("سریال‌ها").performClick();
        runUntil("the series", () -> grid().getAdapter().getItemCount() == Backend.PAGE + 1);
        assertEquals("Squid Game", first());
        // by IMDb rating
        page._lb_sort.getObject().performClick();
        run(500);
        label("بیشترین امتیاز IMDb").performClick();
        runUntil("the series by rating", () -> !page._str.getRefreshing());
        run(500);
        assertEquals("Planet Earth II", first());
        assertFalse(shows(hub, "قدیمی‌ترین"));
        assertEquals("مرتب سازی: بیشترین امتیاز IMDb", page._lb_sort.getText());
        // rated 9 or more: 4 series, one page
        page._lb_imdb.getObject().performClick();
        run(500);
        label("بالای 9").performClick();
        runUntil("4 series", () -> !page._str.getRefreshing());
        run(500);
        assertEquals(4 + 1, grid().getAdapter().getItemCount());
        assertEquals("Planet Earth II", first());
        // rated below 5: none, which is told
        page._lb_imdb.getObject().performClick();
        run(500);
        label("زیر 5").performClick();
        runUntil("the toast", () -> "با فیلترهای فعلی موردی پیدا نشد".equals(ShadowToast.getTextOfLatestToast()));
        run(200);
        assertEquals(0, grid().getAdapter().getItemCount());
    }

    @Test
    public void tappingAnItemSavesItAndOpensTheFilm() throws Exception {
        openArchive();
        // Avatar (type 4) does nothing; the Dune trailer (type 3) opens its link; Squid Game opens the film
        cell("Avatar: Fire and Ash").performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        cell("Dune: Part Two (trailer)").performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.imdb.com/title/tt15239678/", link.getDataString());
        cell("Squid Game").performClick();
        assertEquals("13", setting("IDFilm"));
        assertEquals("2", setting("TypeFilm"));
        assertEquals("false", setting("IsSearchFilm"));
        assertEquals("showfilm", shadowOf(app).getNextStartedActivity().getStringExtra("classname"));
    }

    @Test
    public void searchAndMenuOpenTheirScreens() throws Exception {
        openArchive();
        page._lb_search.getObject().performClick();
        assertEquals("0", setting("strSearch"));
        assertEquals("advsearch", shadowOf(app).getNextStartedActivity().getStringExtra("classname"));
        assertFalse(shows(hub, "ژانرها"));
        page._lb_menu.getObject().performClick();
        assertTrue(shows(hub, "ژانرها"));
    }

    @Test
    public void aFailedRequestShowsTheErrorDialogWhoseRetryReloads() throws Exception {
        int port = server.port();
        server.stop();
        open();
        // the home page behind it fails too and shows the same dialog; this waits for the archive's own
        runUntil("the error dialog", () -> page._mpdialogmsg.IsInitialized());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("لطفا اتصال اینترنت خود را بررسی نمائید.", shadowOf(dialog).getMessage().toString());
        assertFalse(page._str.getRefreshing());
        server = Backend.start(port);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runUntil("page 1", () -> "Avatar: Fire and Ash".equals(first()));
    }

    // ---- helpers

    /** Starts the app as reza, opens the archive page from menu's bottom bar and waits for page 1. */
    private void openArchive() throws Exception {
        open();
        runUntil("page 1", () -> grid().getAdapter().getItemCount() > 0);
        run(200);
    }

    private void open() throws Exception {
        setting("UserToken", server.tokenOf("reza"));
        hub = openHub();
        texts(hub.getWindow().getDecorView(), "آرشیو").get(0).performClick();
        run(100);
        page = (archive) menu.mostCurrent._pages[2];
    }

    /** The label on show with this text. */
    private TextView label(String text) {
        for (TextView t : texts(hub.getWindow().getDecorView(), text))
            if (t.getText().toString().equals(text))
                return t;
        throw new AssertionError("no label " + text);
    }

    private RecyclerView grid() {
        return page._recycler.getObject();
    }

    /** The titles of the cells on show, in the grid's order. */
    private List<String> titles() {
        List<String> found = new ArrayList<>();
        RecyclerView rv = grid();
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(p);
            if (h != null && h.itemView.isShown() && title(h.itemView) != null)
                found.add(title(h.itemView));
        }
        return found;
    }

    /** The first title, the grid scrolled to its top. */
    private String first() {
        grid().scrollToPosition(0);
        run(100);
        List<String> t = titles();
        return t.isEmpty() ? null : t.get(0);
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }

    /** The title of a cell: its last label. */
    private static String title(View cell) {
        List<TextView> labels = texts(cell, "");
        return labels.isEmpty() ? null : labels.get(labels.size() - 1).getText().toString();
    }

    /** The tapped part of the cell with this title. */
    private View cell(String title) {
        return (View) texts(grid(), title).get(0).getParent();
    }


}
