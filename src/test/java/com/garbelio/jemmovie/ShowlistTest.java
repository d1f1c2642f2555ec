/*
 * Robolectric tests of the category list page, which startactivity3 runs inside the host activity
 * com.sylavio.activity.Activity. open stores idShowList, typeShowList and nameShowList, asks
 * startactivity3 for "showlist", and builds the host from the intent that call started; the
 * helpers then read showlist.mostCurrent and its static fields. The tests cover paging on scroll,
 * a home group without sort or rating controls, and the sort and rating sheets that reload page
 * one. They also cover empty and failed answers, a refused HTTP/2 stream, what a tap opens,
 * closing a sheet before the page, and how the host hands the page class between two lists and
 * then releases it.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylavio.activity.Amir_ActivityTags;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The list of one category (a genre, a home group), a page class that startactivity3 opens in the
 * author's host activity after the caller saved idShowList, typeShowList and nameShowList.
 */
public class ShowlistTest extends AppTest {
    static final String SORT = "مرتب سازی: جدیدترین", IMDB = "امتیاز IMDb: همه امتیازها", WAIT = "کمی منتظر بمانید...",
            NOTHING = "با فیلترهای فعلی موردی پیدا نشد";

    /** Saves the chosen list as its callers do and opens showlist through startactivity3, in the host. */
    private ActivityController<com.sylavio.activity.Activity> open(String id, String type, String name) throws Exception {
        // A hub is opened only when none is alive, so a second open in the same test reuses menu
        // and stacks a new host on top.
        if (menu.mostCurrent == null) {
            setting("UserToken", server.tokenOf("sara"));
            openHub();
        }
        setting("idShowList", id);
        setting("typeShowList", type);
        setting("nameShowList", name);
        // The call starts an intent rather than a screen; run(100) lets the host create its page
        // before StandardClass is checked.
        startactivity3._startactivity(menu.mostCurrent.activityBA, "showlist");
        Intent next = shadowOf(app).getNextStartedActivity();
        ActivityController<com.sylavio.activity.Activity> c = Robolectric.buildActivity(com.sylavio.activity.Activity.class, next).setup();
        started.add(c);
        run(100);
        assertEquals(showlist.class, com.sylavio.activity.Activity.StandardClass.getClass());
        return c;
    }

    private Activity openDrama() throws Exception {
        Activity a = open("2", "genre", "ژانر درام").get();
        // Page one of the drama genre holds six films.
        runUntil("page 1", () -> shown() == 6 && !loading());
        return a;
    }

    private static int shown() {
        return showlist.mostCurrent._itemkeys.getSize();
    }

    private static String title(int i) {
        return (String) showlist.mostCurrent._itemtitles.Get(i);
    }

    private static boolean loading() {
        return showlist.mostCurrent._strefresh.getRefreshing();
    }

    private static RecyclerView grid() {
        return (RecyclerView) showlist.mostCurrent._rvlist_new.getObject();
    }

    private static void tap(Activity a, String text) {
        texts(a.getWindow().getDecorView(), text).get(0).performClick();
    }

    /** The texts of a grid cell (the panel that holds them), in view order. */
    static String cellTexts(View cell) {
        StringBuilder sb = new StringBuilder();
        for (TextView t : texts(cell, ""))
            sb.append(t.getText()).append('|');
        return sb.toString();
    }

    private static View cell(Activity a, String title) {
        // The cell is the parent of the first text view that matches title.
        return (ViewGroup) texts(a.getWindow().getDecorView(), title).get(0).getParent();
    }

    @Test
    public void gridLoadsTheChosenListAndPagesOnScroll() throws Exception {
        Activity a = openDrama();
        assertTrue(shows(a, "ژانر درام"));
        assertTrue(shows(a, SORT));
        assertTrue(shows(a, IMDB));
        // the drama films, newest first; the cell: year, rate, subtitle badge, dubbed badge, title
        assertEquals("Squid Game", title(0));
        assertEquals("Breaking Bad", title(5));
        assertEquals("2021|8|\ue048|\ue029|Squid Game|", cellTexts(cell(a, "Squid Game")));
        assertEquals("2019|9.3|\ue048|Chernobyl|", cellTexts(cell(a, "Chernobyl")));

        // Page two adds five films, so 6 + 5 = 11 are shown, and the page counter moves to 2.
        flingToEnd(grid());
        runUntil("page 2", () -> shown() == 11 && !loading());
        assertEquals(2, showlist._currentpage);
        assertEquals("12 Angry Men", title(10));
        // the last page: no further request, and the footer's spinner is hidden
        flingToEnd(grid());
        // run(1000) gives any stray request time to land before the count and page are checked.
        run(1000);
        assertTrue(shows(a, "12 Angry Men"));
        assertEquals(11, shown());
        assertEquals(2, showlist._currentpage);
        assertEquals(View.GONE, showlist.mostCurrent._p_lb_loading.getObject().getVisibility());
    }

    @Test
    public void aHomeGroupKeepsItsOrderAndHasNoFilters() throws Exception {
        // A home-type list keeps the server's order and hides the sort and rating controls.
        Activity a = open("1", "home", "پیشنهاد ویژه").get();
        runUntil("the group", () -> shown() == 4 && !loading());
        assertEquals("Inception", title(0));
        assertEquals("Parasite", title(3));
        assertFalse(shows(a, SORT));
        assertFalse(shows(a, IMDB));
    }

    @Test
    public void theSheetsReloadPageOneWithTheirFilter() throws Exception {
        Activity a = openDrama();
        // sort by the highest IMDb rating (3 of 5)
        tap(a, SORT);
        // Choosing an option closes the sheet, empties the list and resets the page to 1 at once,
        // before the new answer arrives.
        assertTrue(showlist.mostCurrent._p_show_modal_sort.isShowing());
        tap(a, "بیشترین امتیاز IMDb");
        assertFalse(showlist.mostCurrent._p_show_modal_sort.isShowing());
        assertEquals(0, shown());
        assertEquals(1, showlist._currentpage);
        runUntil("the sorted list", () -> shown() == 6 && !loading());
        assertEquals("Breaking Bad", title(0));
        assertTrue(shows(a, "مرتب سازی: بیشترین امتیاز IMDb"));
        // below 5 (7 of 7), still sorted by rating
        tap(a, IMDB);
        tap(a, "زیر 5");
        // a choice while the list reloads is refused
        tap(a, "امتیاز IMDb: زیر 5");
        tap(a, "بالای 9");
        // The WAIT toast is the only effect, and the final list is the one filtered by the earlier
        // choice.
        assertEquals(WAIT, ShadowToast.getTextOfLatestToast());
        runUntil("the filtered list", () -> shown() == 1 && !loading());
        assertEquals("The Room", title(0));
        // The chosen positions are kept as strings: "7" for the rating filter and "3" for the
        // sort.
        assertEquals("7", showlist._index_sel_imdb);
        assertEquals("3", showlist._index_sel_sort);
    }

    @Test
    public void anEmptyOrFailedAnswerShowsItsToast() throws Exception {
        Activity a = open("8", "genre", "ژانر مستند").get();
        runUntil("page 1", () -> shown() == 1 && !loading());
        tap(a, IMDB);
        tap(a, "زیر 5");
        // Both the toast and a stopped spinner are awaited, so the empty answer is fully handled
        // before the count is checked.
        runUntil("no film", () -> NOTHING.equals(ShadowToast.getTextOfLatestToast()) && !loading());
        assertEquals(0, shown());
        // Stopping the server turns the next pull into a failure, which must also stop the
        // spinner.
        server.stop();
        pullToRefresh((SwipeRefreshLayout) showlist.mostCurrent._strefresh.getObject());
        runUntil("the failure", () -> "خطا، لطفا مجددا تلاش فرمائید".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading());
    }

    @Test
    public void aRefusedStreamIsResentOnceThenShowsTheError() throws Exception {
        openDrama();
        // the call ends as OkHttp reports a refused HTTP/2 stream, twice in a row
        sylavio.retrofit.Amir_CallBack call = new sylavio.retrofit.Amir_CallBack();
        call.setObject(new OkHttpClient().newCall(new Request.Builder().url(server.url()).build()));
        int toasts = ShadowToast.shownToastCount();
        // The first failure adds no toast, while the same failure a second time shows the error
        // toast.
        showlist.processBA.raiseEvent(call, "job_new_onfailure", call, "stream was reset: REFUSED_STREAM");
        assertEquals(toasts, ShadowToast.shownToastCount());
        showlist.processBA.raiseEvent(call, "job_new_onfailure", call, "stream was reset: REFUSED_STREAM");
        assertEquals("خطا، لطفا مجددا تلاش فرمائید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapOpensTheFilmTheLinkOrNothing() throws Exception {
        Activity a = open("7", "genre", "ژانر علمی تخیلی").get();
        runUntil("page 1", () -> shown() == 3 && !loading());
        // type 4: nothing
        cell(a, "Avatar: Fire and Ash").performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        // type 3: its link
        cell(a, "Dune: Part Two (trailer)").performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.imdb.com/title/tt15239678/", link.getDataString());
        // a film: its page
        cell(a, "Inception").performClick();
        // A tap on a film stores IDFilm, TypeFilm "1" and IsSearchFilm "false" before showfilm is
        // started.
        assertEquals("9", setting("IDFilm"));
        assertEquals("1", setting("TypeFilm"));
        assertEquals("false", setting("IsSearchFilm"));
        assertEquals("showfilm", shadowOf(app).getNextStartedActivity().getStringExtra("classname"));
    }

    @Test
    public void closeAndBackCloseAnOpenSheetFirst() throws Exception {
        Activity a = openDrama();
        tap(a, SORT);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(300);
        assertFalse(showlist.mostCurrent._p_show_modal_sort.isShowing());
        assertFalse(a.isFinishing());
        tap(a, IMDB);
        tap(a, "\ue5c8");
        assertFalse(showlist.mostCurrent._p_show_modal_imdb.isShowing());
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(100);
        assertTrue(a.isFinishing());
    }

    /**
     * The author's host: a second list opened over the first takes over the page class; back on the
     * first, the host gives the page its own state again (resume); released, the page lets go of it.
     */
    @Test
    public void theHostResumesAPageAndReleasesIt() throws Exception {
        ActivityController<com.sylavio.activity.Activity> first = open("2", "genre", "ژانر درام");
        runUntil("page 1", () -> shown() == 6 && !loading());
        // Each host carries a tag name in its actname extra, and Amir_ActivityTags maps it to the
        // type, id and name joined by commas.
        String firstName = first.get().getIntent().getStringExtra("actname");
        assertEquals("genre,2,ژانر درام", Amir_ActivityTags.get(firstName));
        showlist drama = showlist.mostCurrent;

        // The first host is paused before the second opens and is stopped afterwards, the order
        // Android uses when one activity covers another.
        first.pause();
        ActivityController<com.sylavio.activity.Activity> second = open("8", "genre", "ژانر مستند");
        first.stop();
        runUntil("the second list", () -> shown() == 1 && !loading());
        String secondName = second.get().getIntent().getStringExtra("actname");
        assertFalse(firstName.equals(secondName));
        // _sta_id is static, so the second list overwrote the value belonging to the first.
        assertEquals("8", showlist._sta_id);

        second.get().finish();
        second.pause();
        // Finishing the second host and resuming the first hands the page class back, so
        // mostCurrent is the drama instance again and the static id and name return to the
        // drama's.
        first.restart().resume();
        run(100);
        // Destroying a host removes its tag.
        second.stop().destroy();
        assertFalse(Amir_ActivityTags.hasTag(secondName));
        assertEquals(drama, showlist.mostCurrent);
        assertEquals("2", showlist._sta_id);
        assertEquals("ژانر درام", showlist._sta_name);
        // the first list works again: a pull reloads the dramas
        pullToRefresh((SwipeRefreshLayout) showlist.mostCurrent._strefresh.getObject());
        runUntil("page 1 again", () -> shown() == 6 && !loading());
        assertEquals("Squid Game", title(0));

        // Release clears mostCurrent and processBA, after which the page class has no live
        // instance.
        drama.activityManager.Release();
        assertNull(showlist.mostCurrent);
        assertNull(showlist.processBA);
        first.pause().stop().destroy();
        assertFalse(Amir_ActivityTags.hasTag(firstName));
    }
}
