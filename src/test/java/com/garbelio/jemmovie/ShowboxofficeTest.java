/*
 * Robolectric tests of the weekend box office screen, which is reached from the hub's side menu
 * with a stored user token. Each test opens the screen through open and waits until the list holds
 * five films and the refresh has stopped. It then checks the card texts, what a tap does, the
 * toasts for a rejected token or a dead server, and that close and back finish the screen. The
 * helpers read fields of showboxoffice.mostCurrent, so they mean something only after open has
 * run.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The weekend box office, opened from menu's side menu: one card a film, by the weekend's takings. */
public class ShowboxofficeTest extends AppTest {
    static final String BOX_OFFICE = "باکس آفیس", ERROR = "خطا، لطفا مجددا تلاش فرمائید";

    /**
     * The token is stored before the hub opens so that the screen's request carries it, and the
     * class check fails if the side-menu entry leads to a different screen.
     */
    private Activity open(String token) throws Exception {
        setting("UserToken", token);
        Activity a = openFromSideMenu(openHub(), BOX_OFFICE);
        assertEquals(showboxoffice.class, a.getClass());
        return a;
    }

    private static int shown() {
        // Reads the live instance, so it reflects whichever showboxoffice opened last.
        return showboxoffice.mostCurrent._itemkeys.getSize();
    }

    private static boolean loading() {
        return showboxoffice.mostCurrent._swiperefresh.getRefreshing();
    }

    private static RecyclerView list() {
        return (RecyclerView) showboxoffice.mostCurrent._requestlist.getObject();
    }

    /** Scrolls the list to the card at position and gives back the card that shows name. */
    private View card(Activity a, int position, String name) {
        // The list builds views only for positions near the screen, so it scrolls first and
        // run(100) lets layout catch up; the card is the parent of the first text view that
        // matches name.
        list().scrollToPosition(position);
        run(100);
        return (View) texts(a.getWindow().getDecorView(), name).get(0).getParent();
    }

    @Test
    public void cardsShowTheWeekendsFilmsByTakings() throws Exception {
        Activity a = open(server.tokenOf("sara"));
        // Waiting for the refresh to stop as well keeps later checks from seeing a load that has
        // not finished.
        runUntil("the films", () -> shown() == 5 && !loading());
        assertTrue(shows(a, "باکس آفیس آخر هفته"));
        assertEquals("1|\u200fKingdom of the Planet of the Apes\nفروش آخر هفته: \u200f$56.5M\nفروش کلی: \u200f$56.5M\n"
                + "هفته انتشار: \u200f1\nتاریخ انتشار: \u200f2024|", ShowlistTest.cellTexts(card(a, 0, "Kingdom of the Planet")));
        assertEquals("4|\u200fDune: Part Two\nفروش آخر هفته: \u200f$1.9M\nفروش کلی: \u200f$280.5M\n"
                + "هفته انتشار: \u200f11\nتاریخ انتشار: \u200f2024|", ShowlistTest.cellTexts(card(a, 3, "Dune: Part Two")));
        assertTrue(ShowlistTest.cellTexts(card(a, 4, "Inception")).startsWith("5|"));
    }

    @Test
    public void aTapOpensTheFilmOrSaysItIsStillInTheatres() throws Exception {
        Activity a = open(server.tokenOf("sara"));
        runUntil("the films", () -> shown() == 5 && !loading());
        // The first card gives a toast and starts nothing, while the fifth card stores its film in
        // the settings and opens showfilm.
        card(a, 0, "Kingdom of the Planet").performClick();
        assertEquals("فیلم هنوز در حال اکران می\u200cباشد", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        card(a, 4, "Inception").performClick();
        assertEquals("9", setting("IDFilm"));
        assertEquals("1", setting("TypeFilm"));
        assertEquals("false", setting("IsSearchFilm"));
        assertEquals("showfilm", shadowOf(app).getNextStartedActivity().getStringExtra("classname"));
    }

    @Test
    public void anUnknownUserOrAFailedRequestShowsItsToast() throws Exception {
        Activity a = open("no-such-token");
        runUntil("the answer", () -> !loading());
        assertEquals("کاربری یافت نشد", ShadowToast.getTextOfLatestToast());
        assertEquals("0", setting("UserToken"));
        assertEquals(0, shown());

        // With the server down, the next request fails; the toast is reset so the earlier one
        // cannot satisfy the wait.
        server.stop();
        ShadowToast.reset();
        Activity b = openFromSideMenu(menu.mostCurrent, BOX_OFFICE);
        runUntil("the failure", () -> ERROR.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading());
    }

    @Test
    public void closeAndBackFinish() throws Exception {
        Activity a = open(server.tokenOf("sara"));
        texts(a.getWindow().getDecorView(), "\ue5c8").get(0).performClick();
        assertTrue(a.isFinishing());
        Activity b = openFromSideMenu(menu.mostCurrent, BOX_OFFICE);
        // Only the key-down event is sent, and run(100) gives the screen time to finish.
        b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(100);
        assertTrue(b.isFinishing());
    }
}
