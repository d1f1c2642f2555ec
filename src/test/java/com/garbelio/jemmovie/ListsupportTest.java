/*
 * Follows listsupport from the home page's unread card to a ticket and back. The test opens a
 * ticket in showsupport, sends a reply to the fake server, and returns through the close glyph. It
 * then checks that back from the list lands on menu. The list finishes itself when a ticket opens,
 * and showsupport starts a fresh listsupport on close, so each screen is picked up with startNext.
 * A second test checks that an unknown token is reported and cleared.
 */
package com.garbelio.jemmovie;

import static com.garbelio.jemmovie.MenuTest.click;
import static com.garbelio.jemmovie.ShowsupportTest.replyBox;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** listsupport, the user's support tickets: from the home page's unread card to a ticket in showsupport and back. */
public class ListsupportTest extends AppTest {
    static final String PLAYBACK = "Playback stops", PASSWORD = "Changing the password";

    /**
     * Returns the window y of the first view that shows text; a smaller value means the view is
     * higher on screen.
     */
    private static int top(Activity a, String text) {
        int[] at = new int[2];
        texts(a.getWindow().getDecorView(), text).get(0).getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void unreadCardListsTheTicketsAndOneOpensInShowsupport() throws Exception {
        setting("UserToken", server.tokenOf("sara"));
        // The app starts from main, so the home page, with its unread card, is the one reached.
        start(main.class);
        Activity hub = startNext();
        runUntil("the unread card", () -> shows(hub, "اعلان نخوانده"));
        click(hub.getWindow().getDecorView(), "مشاهده");
        Activity list = startNext();
        assertEquals(listsupport.class, list.getClass());
        runUntil("the tickets", () -> shows(list, PASSWORD));
        // newest first, each with its status and date
        assertTrue(top(list, PLAYBACK) < top(list, PASSWORD));
        // Each row shows its status and date, joined by a bullet; the date is prefixed with a
        // right-to-left mark.
        assertTrue(shows(list, "پاسخ داده شده  •  تاریخ: \u200f2024-05-01 19:02"));
        assertTrue(shows(list, "بسته شده  •  تاریخ: \u200f2024-03-11 09:12"));

        ((View) texts(list.getWindow().getDecorView(), PLAYBACK).get(0).getParent()).performClick();
        // The tap on the row, the title's parent, saves idTicket and finishes the list, so closing
        // the ticket cannot simply return to the list.
        assertEquals("101", setting("idTicket"));
        assertTrue(list.isFinishing());
        Activity ticket = startNext();
        assertEquals(showsupport.class, ticket.getClass());
        runUntil("the ticket's messages", () -> shows(ticket, "Please update the app and try again"));
        replyBox(ticket).setText("It still stops");
        click(ticket.getWindow().getDecorView(), "ارسال");
        // The server now holds three messages in ticket 101, which shows the reply was stored.
        runUntil("the reply stored", () -> server.ticketTexts("101").size() == 3);

        click(ticket.getWindow().getDecorView(), "\ue5c8");
        Activity again = startNext();
        assertEquals(listsupport.class, again.getClass());
        // The reopened list shows the ticket with the waiting status, because the user's reply is
        // now its last message.
        runUntil("the ticket waiting", () -> shows(again, "در انتظار پاسخ  •  تاریخ: \u200f2024-05-01 19:02"));
        // Back from the list finishes it and starts menu.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(100);
        assertTrue(again.isFinishing());
        assertEquals(menu.class, startNext().getClass());
    }

    @Test
    public void anUnknownUserIsToldAndForgotten() {
        setting("UserToken", "no-such-token");
        start(listsupport.class);
        // An unknown token is reset to "0"; the wait ends on that reset, and the toast is then
        // checked.
        runUntil("the answer", () -> "0".equals(setting("UserToken")));
        assertEquals("کاربری یافت نشد", ShadowToast.getTextOfLatestToast());
    }
}
