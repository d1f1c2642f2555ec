/*
 * Drives the showreq activity under Robolectric against the backend held in server, opening it
 * from the hub's side menu with a chosen user token stored in settings. Helpers read the live
 * activity through showreq.mostCurrent: how many entries its list holds and whether its swipe
 * spinner is still running. Tests wait with runUntil until the list has settled, then check card
 * contents and order, the empty panel, pull reloads, what a tap starts, the add, close and back
 * actions, and the toast on a connection error. One test writes an edited catalogue to a temporary
 * file, restarts the backend on it and points UrlMain at the new server.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.Backend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The user's requests, opened from menu's side menu: one card a request, or the empty panel. */
public class ShowreqTest extends AppTest {
    /**
     * Both are matched against visible text: REQUESTS is the side-menu entry that opens the page,
     * and EMPTY is the panel's text when the user has no requests.
     */
    static final String REQUESTS = "درخواست‌های من", EMPTY = "شما درخواستی ندارید";

    /**
     * The token is stored before the hub opens so the first load is made for that user. The class
     * check stops the test if the menu entry led to another activity.
     */
    private Activity open(String token) throws Exception {
        setting("UserToken", token);
        Activity a = openFromSideMenu(openHub(), REQUESTS);
        assertEquals(showreq.class, a.getClass());
        return a;
    }

    /**
     * Size of the page's own list behind the cards, read through mostCurrent so it is the activity
     * now on top. Waits compare it with the number of requests the backend holds for the user (3,
     * or 0 for a user with none).
     */
    private static int shown() {
        return showreq.mostCurrent._listrequestidtypelink.getSize();
    }

    /**
     * The waits also require this to be false, so assertions run only after a load has ended and
     * not while it is under way.
     */
    private static boolean loading() {
        return showreq.mostCurrent._swiperefresh.getRefreshing();
    }

    private static View card(Activity a, String title) {
        return (View) texts(a.getWindow().getDecorView(), title).get(0).getParent();
    }

    /** Scrolls the list to the card at position and gives back the card that shows title. */
    private View card(Activity a, int position, String title) {
        ((RecyclerView) showreq.mostCurrent._requestlist.getObject()).scrollToPosition(position);
        // The list binds only rows near the visible area, so the loop is run briefly after
        // scrolling to let the card at that position be laid out before its text is searched.
        run(100);
        return (View) texts(a.getWindow().getDecorView(), title).get(0).getParent();
    }

    @Test
    public void cardsShowTheUsersRequestsNewestFirst() throws Exception {
        Activity a = open(server.tokenOf("sara"));
        // Both conditions are needed, since the list can be filled before the refresh flag is
        // cleared.
        runUntil("the requests", () -> shown() == 3 && !loading());
        assertTrue(shows(a, "درخواست‌های شما"));
        assertFalse(shows(a, EMPTY));
        // title, status, year, type and date, the user's text, the admin's reply
        assertEquals("\u200fShogun|در انتظار|سال ساخت: \u200f2024  \u2022  نوع: \u200fسریال  \u2022  تاریخ: \u200f2024-05-11 08:05|"
                + "Season 1 with subtitles||", ShowlistTest.cellTexts(card(a, 0, "Shogun")));
        // cellTexts joins a card's texts with "|" in view order. The first card's field after the
        // user's text is empty (no admin reply), while the second, a refused request, carries one.
        assertEquals("\u200fOppenheimer|رد شده|سال ساخت: \u200f2023  \u2022  نوع: \u200fفیلم  \u2022  تاریخ: \u200f2024-04-20 21:40|"
                + "Oppenheimer please|Not available yet|", ShowlistTest.cellTexts(card(a, 1, "Oppenheimer")));
        // Only the third card's title and status are checked.
        assertTrue(ShowlistTest.cellTexts(card(a, 2, "Parasite")).startsWith("\u200fParasite|تایید شده|"));
        // both buttons of the bar give touch feedback
        assertNotNull(texts(a.getWindow().getDecorView(), "\ue147").get(0).getForeground());
        assertNotNull(texts(a.getWindow().getDecorView(), "\ue5c8").get(0).getForeground());
    }

    @Test
    public void noRequestsShowTheEmptyPanelAndAPullReloads() throws Exception {
        Activity a = open(server.tokenOf("reza"));
        runUntil("the empty panel", () -> shows(a, EMPTY) && !loading());
        assertEquals(0, shown());
        // Switching the token before the pull makes the reload ask for another user's requests,
        // which shows the refresh reads the setting again rather than reusing the first answer.
        setting("UserToken", server.tokenOf("sara"));
        pullToRefresh((SwipeRefreshLayout) showreq.mostCurrent._swiperefresh.getObject());
        // The empty panel is already hidden when pullToRefresh returns, before the wait for the
        // new list.
        assertFalse(shows(a, EMPTY));
        runUntil("sara's requests", () -> shown() == 3 && !loading());
        assertTrue(shows(a, "Shogun"));
        // a pull reloads from scratch: the list now follows reza's requests (none)
        setting("UserToken", server.tokenOf("reza"));
        pullToRefresh((SwipeRefreshLayout) showreq.mostCurrent._swiperefresh.getObject());
        // Getting back to 0 shows that the reload clears the three earlier entries rather than
        // appending to them.
        runUntil("the empty panel again", () -> shows(a, EMPTY) && !loading());
        assertEquals(0, shown());
        assertFalse(shows(a, "Shogun"));
    }

    @Test
    public void aTapOpensTheFilmTheLinkOrNothing() throws Exception {
        // sara also asked for a trailer (a link, type 3) and a coming film (type 4)
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/catalogue.json")), StandardCharsets.UTF_8));
        // The first user of the catalogue owns the token used below. Each appended request gets a
        // film id, status "1" and a date, bringing that user to five requests.
        JSONArray requests = data.getJSONArray("users").getJSONObject(0).getJSONArray("requests");
        requests.put(new JSONObject().put("film", "18").put("status", "1").put("date", "2024-06-01 10:00"));
        requests.put(new JSONObject().put("film", "19").put("status", "1").put("date", "2024-06-02 10:00"));
        // The edited data goes to a temporary file that is deleted when the JVM exits, so the
        // catalogue file itself is left unchanged.
        File f = File.createTempFile("catalogue", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The running backend is stopped first. The new one reads its data path from the
        // backend.data property, which is cleared in finally so later starts in this JVM do not
        // pick up the temporary file, even if start throws.
        server.stop();
        System.setProperty("backend.data", f.getPath());
        try {
            server = Backend.start(0);
        } finally {
            System.clearProperty("backend.data");
        }
        // The restarted server can answer at a different URL, so UrlMain is updated before the
        // page opens and sends its requests.
        setting("UrlMain", server.url());

        Activity a = open(server.tokenOf("sara"));
        // Five entries: the three original ones and the two added. The two added ones are newer,
        // so they take positions 0 and 1.
        runUntil("the requests", () -> shown() == 5 && !loading());
        // getNextStartedActivity removes the intent it returns, so each check sees only what the
        // tap just before it started.
        card(a, 0, "Avatar: Fire and Ash").performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        // The trailer request opens its link with ACTION_VIEW instead of a page of this app.
        card(a, 1, "Dune: Part Two (trailer)").performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.imdb.com/title/tt15239678/", link.getDataString());
        // not yet linked to a title (id 0): nothing
        card(a, 3, "Oppenheimer").performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        // An approved request that is linked to a film stores its id, type and IsSearchFilm
        // "false" in settings, then starts the activity named by the showfilm classname extra.
        card(a, 4, "Parasite").performClick();
        assertEquals("6", setting("IDFilm"));
        assertEquals("1", setting("TypeFilm"));
        assertEquals("false", setting("IsSearchFilm"));
        assertEquals("showfilm", shadowOf(app).getNextStartedActivity().getStringExtra("classname"));
    }

    @Test
    public void addOpensAddreqAndCloseOrBackGoBackToMenu() throws Exception {
        // All three ways out finish the page. Between them a fresh copy is opened from
        // menu.mostCurrent, the hub that stays open.
        Activity a = open(server.tokenOf("sara"));
        texts(a.getWindow().getDecorView(), "\ue147").get(0).performClick();
        // The add glyph starts addreq and finishes this page.
        assertEquals(addreq.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        Activity b = openFromSideMenu(menu.mostCurrent, REQUESTS);
        texts(b.getWindow().getDecorView(), "\ue5c8").get(0).performClick();
        assertEquals(menu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
        Activity c = openFromSideMenu(menu.mostCurrent, REQUESTS);
        c.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(100);
        assertEquals(menu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.isFinishing());
    }

    @Test
    public void aFailedRequestShowsItsToast() throws Exception {
        // tokenOf still answers after stop, but the page's first load then meets no server.
        server.stop();
        Activity a = open(server.tokenOf("sara"));
        runUntil("the failure", () -> "لطفا اتصال اینترنت خود را بررسی کنید".equals(ShadowToast.getTextOfLatestToast()));
        // After the toast, the spinner is off and no entries were added.
        assertFalse(loading());
        assertEquals(0, shown());
    }
}
