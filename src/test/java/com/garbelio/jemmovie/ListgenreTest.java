/*
 * Drives listgenre, opened from the hub's side menu, against the test server. It checks the grid
 * of genre cards and the settings a tap writes before it starts the shared list screen. It also
 * checks closing by icon or by back, and the toasts for an unknown token or a stopped server. open
 * stores the user token before the screen starts, because the screen's request sends it. card and
 * loading read the view tree and listgenre.mostCurrent, so each test waits until the load has
 * finished.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The genres screen, opened from menu's side menu: a two-column grid of genres, each opening its list. */
public class ListgenreTest extends AppTest {
    /**
     * GENRES is the side-menu item's text; ERROR is the toast shown when the request fails.
     */
    static final String GENRES = "ژانرها", ERROR = "خطا، لطفا مجددا تلاش فرمائید";

    private Activity open(String token) throws Exception {
        setting("UserToken", token);
        Activity a = openFromSideMenu(openHub(), GENRES);
        assertEquals(listgenre.class, a.getClass());
        return a;
    }

    /** The card of the genre named name. */
    private static View card(Activity a, String name) {
        // A card is found through its title: the text view's parent is the clickable card, and it
        // also carries the genre's tag.
        return (View) texts(a.getWindow().getDecorView(), name).get(0).getParent();
    }

    private static boolean loading() {
        // The swipe-refresh spinner marks a load in progress; tests wait until it stops before
        // they measure the layout.
        return listgenre.mostCurrent._swiperefresh.getRefreshing();
    }

    @Test
    public void gridShowsTheGenresAndATapOpensTheGenresList() throws Exception {
        Activity a = open(server.tokenOf("sara"));
        // Waits for the last genre and for the spinner to stop, so every card is laid out before
        // positions are compared.
        runUntil("the genres", () -> shows(a, "مستند") && !loading());
        // the "all" card, then the seven genres, filled right then left, row by row
        View all = card(a, "همه"), drama = card(a, "درام"), crime = card(a, "جنایی");
        // The positions prove the order: the all card sits to the right of drama in the first row,
        // and crime starts the second row directly under it.
        assertTrue(all.getLeft() > drama.getLeft());
        assertEquals(all.getTop(), drama.getTop());
        assertEquals(all.getLeft(), crime.getLeft());
        assertTrue(crime.getTop() > all.getTop());
        // The tag joins the genre's fields with commas; the tap below saves its first field as the
        // list id and builds the list name from the genre name.
        assertEquals("2,2,درام", drama.getTag());

        // The tap saves the list id, a prefixed name and the type "genre", then starts
        // com.sylavio.activity.Activity, which reads them.
        drama.performClick();
        assertEquals("2", setting("idShowList"));
        assertEquals("ژانر درام", setting("nameShowList"));
        assertEquals("genre", setting("typeShowList"));
        Activity list = startNext();
        assertEquals(com.sylavio.activity.Activity.class, list.getClass());
        // the drama films, newest first
        runUntil("the drama list", () -> shows(list, "Squid Game"));
        assertTrue(shows(list, "ژانر درام"));
        // Inception is missing from the list, which shows the list is filtered by genre.
        assertFalse(shows(list, "Inception"));
    }

    @Test
    public void theAllCardOpensTheWholeArchive() throws Exception {
        Activity a = open(server.tokenOf("sara"));
        runUntil("the genres", () -> shows(a, "همه") && !loading());
        card(a, "همه").performClick();
        // The all card saves the id "all" in place of a genre id, and the archive title as the
        // name.
        assertEquals("all", setting("idShowList"));
        assertEquals("آرشیو فیلم و سریال", setting("nameShowList"));
        Activity list = startNext();
        runUntil("every film", () -> shows(list, "Avatar: Fire and Ash"));
    }

    @Test
    public void closeAndBackFinish() throws Exception {
        setting("UserToken", server.tokenOf("sara"));
        Activity hub = openHub();
        Activity a = openFromSideMenu(hub, GENRES);
        // The glyph tapped here is the close control; the second opening from the same hub checks
        // that the back key also finishes the screen, after run(100) lets the key be handled.
        texts(a.getWindow().getDecorView(), "\ue5c8").get(0).performClick();
        assertTrue(a.isFinishing());
        Activity b = openFromSideMenu(hub, GENRES);
        b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(100);
        assertTrue(b.isFinishing());
    }

    @Test
    public void anUnknownUserOrAFailedRequestShowsItsToast() throws Exception {
        // With a token the server does not know, the screen shows its toast, resets UserToken to
        // "0" and shows no genres.
        Activity a = open("no-such-token");
        runUntil("the answer", () -> !loading());
        assertEquals("کاربری یافت نشد", ShadowToast.getTextOfLatestToast());
        assertEquals("0", setting("UserToken"));
        assertFalse(shows(a, "درام"));

        // Stopping the server makes the next request fail; the toast is reset so the wait below
        // sees only the new one.
        server.stop();
        ShadowToast.reset();
        // menu.mostCurrent is the hub that is still running, so the screen is opened from it
        // again.
        Activity b = openFromSideMenu(menu.mostCurrent, GENRES);
        runUntil("the failure", () -> ERROR.equals(ShadowToast.getTextOfLatestToast()));
        // The spinner also stops when the request fails.
        assertFalse(loading());
        assertFalse(shows(b, "درام"));
    }
}
