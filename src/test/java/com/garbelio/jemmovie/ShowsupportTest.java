/*
 * Tests showsupport, which shows one support ticket's messages as chat bubbles above a reply bar,
 * under Robolectric against the backend in server. The ticket is chosen through the idTicket
 * setting and the user through UserToken before the activity starts. openLoaded then waits until
 * the thread's last message is on screen. Before each test the MediaPlayer shadow is given a 500
 * ms clip for any source, and every player created is collected, so a test can check that sending
 * a reply plays a sound. The tests cover bubble placement, the closed-ticket banner, reply checks
 * and posting, reloads, keyboard layout, the way back to listsupport and error toasts.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class ShowsupportTest extends AppTest {
    /**
     * The generic error toast. Here it follows a load whose answer is not a list of messages.
     */
    private static final String ERROR = "خطا، لطفا مجددا تلاش فرمائید";
    /**
     * Filled by the create listener set in sound(). The reply test takes the last entry as the
     * player for the send sound.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void sound() {
        // Robolectric's shadow player needs media info for each data source. This answers every
        // source with a 500 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** Opens sara's ticket as listsupport would (the setting idTicket names it) and waits for its last message. */
    private Activity openLoaded(String ticket, String lastText) {
        setting("UserToken", server.tokenOf("sara"));
        setting("idTicket", ticket);
        Activity a = start(showsupport.class);
        // Waiting for the last message means the whole thread has been bound before any assertion
        // runs.
        runUntil("the ticket's messages", () -> shows(a, lastText));
        return a;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Returns the first EditText among the views that texts(root, "") yields, and fails the test
     * with AssertionError if there is none.
     */
    static EditText replyBox(Activity a) {
        for (TextView t : texts(root(a), ""))
            if (t instanceof EditText)
                return (EditText) t;
        throw new AssertionError("no reply box");
    }

    private static void click(Activity a, String text) {
        texts(root(a), text).get(0).performClick();
    }

    /** Whether the reply bar (its send button) is on show. */
    private static boolean replyBar(Activity a) {
        // The exact comparison keeps only a view whose whole text is the send label. On a closed
        // ticket no such view exists.
        return texts(root(a), "ارسال").stream().anyMatch(t -> t.getText().toString().equals("ارسال"));
    }

    /**
     * Depth-first search in child order that checks the view itself first and returns the first
     * match, or null. It finds the thread's RecyclerView and SwipeRefreshLayout.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v))
            return cls.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), cls);
                if (t != null)
                    return t;
            }
        return null;
    }

    private static int left(TextView bubbleText) {
        // The text's parent is the bubble, so its left edge gives the side the message sits on.
        return ((View) bubbleText.getParent()).getLeft();
    }

    @Test
    public void ticketShowsAdminAndUserBubbles() {
        Activity a = openLoaded("101", "Please update the app and try again");
        int width = a.getResources().getDisplayMetrics().widthPixels;
        // Integer division of the screen width: at 1080 px the two bubbles start at 54 and 216 px,
        // i.e. 5% and 20%.
        assertEquals(width * 5 / 100, left(texts(root(a), "Please update the app").get(0)));
        assertEquals(width * 20 / 100, left(texts(root(a), "The player stops").get(0)));
        assertTrue(shows(a, "2024-05-01 20:30"));
        assertTrue(replyBar(a));
        // An open ticket shows the reply bar and no closed banner.
        assertFalse(shows(a, "تیکت بسته شده است"));
    }

    @Test
    public void closedTicketShowsBannerInsteadOfReplyBar() {
        // Ticket 102 is closed, so the banner takes the reply bar's place.
        Activity a = openLoaded("102", "From the profile page");
        assertTrue(shows(a, "تیکت بسته شده است! امکان ارسال پاسخ وجود ندارد."));
        assertFalse(replyBar(a));
    }

    @Test
    public void replyIsPostedAddedAndSounded() {
        Activity a = openLoaded("101", "Please update the app and try again");
        EditText box = replyBox(a);
        // Blank text counts as empty. Three spaces are refused with a toast and nothing is posted,
        // so the server still holds the ticket's two messages.
        box.setText("   ");
        click(a, "ارسال");
        assertEquals("لطفا پیام خود را وارد نمائید", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.ticketTexts("101").size());
        // The box caps input at 500 characters, so typing 600 leaves 500.
        box.setText("x".repeat(600));
        assertEquals(500, box.length());

        // Records the start of each insert the adapter announces. A single insert at 2, right
        // after the two messages, shows the reply is appended as one row rather than by reloading
        // the list.
        List<Integer> inserted = new ArrayList<>();
        find(root(a), RecyclerView.class).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start);
            }
        });
        box.setText("It still stops after the update");
        click(a, "ارسال");
        // Both the box being emptied and the new row are awaited. The server keeps the reply as
        // the third message, at index 2.
        runUntil("the reply's row", () -> box.length() == 0 && shows(a, "It still stops after the update"));
        assertEquals("It still stops after the update", server.ticketTexts("101").get(2));
        // The freshly added row carries a time label of its own instead of a server timestamp.
        assertTrue(shows(a, "چند ثانیه پیش"));
        assertEquals(List.of(2), inserted);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the 500 ms clip, the send sound may already have ended, so either STARTED or
        // PLAYBACK_COMPLETED passes.
        MediaPlayer played = players.get(players.size() - 1);
        assertTrue(shadowOf(played).getState() == ShadowMediaPlayer.State.STARTED
                || shadowOf(played).getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
    }

    @Test
    public void pullReloadsTheThreadOnce() throws Exception {
        Activity a = openLoaded("101", "Please update the app and try again");
        replyBox(a).setText("Any news?");
        click(a, "ارسال");
        runUntil("the reply's row", () -> replyBox(a).length() == 0 && shows(a, "Any news?"));
        pullToRefresh(find(root(a), SwipeRefreshLayout.class));
        // The reload replaces the local row with the server's copy: the local time label is gone
        // and the text remains. The list then holds three rows with a single copy of the reply.
        runUntil("the thread from the server", () -> !shows(a, "چند ثانیه پیش") && shows(a, "Any news?"));
        assertEquals(3, find(root(a), RecyclerView.class).getAdapter().getItemCount());
        assertEquals(1, texts(root(a), "Any news?").size());
    }

    @Test
    public void replyBarFollowsTheKeyboard() {
        Activity a = openLoaded("101", "Please update the app and try again");
        // The send button's grandparent is taken as the reply bar.
        View bar = (View) texts(root(a), "ارسال").get(0).getParent().getParent();
        View list = find(root(a), SwipeRefreshLayout.class);
        // Raises the activity's ime_heightchanged event as if the keyboard had moved the usable
        // height from 470 to 300. The bar's bottom then sits at 300, e.g. a 50 px bar has its top
        // at 250, and the list ends where the bar starts.
        showsupport.mostCurrent.activityBA.raiseEvent(null, "ime_heightchanged", 300, 470);
        run(100);
        assertEquals(300 - bar.getHeight(), bar.getTop());
        assertEquals(bar.getTop(), list.getBottom());
    }

    @Test
    public void closeAndBackOpenTheTicketList() throws Exception {
        Activity a = openLoaded("101", "Please update the app and try again");
        // The close glyph finishes the ticket and starts listsupport.
        click(a, "\ue5c8");
        assertTrue(a.isFinishing());
        assertEquals(listsupport.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Activity b = openLoaded("102", "From the profile page");
        // The back key is delivered straight to onKeyDown; after a short run the page leaves the
        // same way as with close.
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(100);
        assertTrue(b.isFinishing());
        assertEquals(listsupport.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadAndSendErrorsShowTheirToasts() throws Exception {
        // an answer that is no list of messages (a ticket the user does not hold)
        Activity a = openLoaded("101", "Please update the app and try again");
        setting("idTicket", "999");
        pullToRefresh(find(root(a), SwipeRefreshLayout.class));
        runUntil("the error toast", () -> ERROR.equals(ShadowToast.getTextOfLatestToast()));
        // A failed load still stops the spinner.
        assertFalse(find(root(a), SwipeRefreshLayout.class).isRefreshing());
        // a reply under a token the server does not know
        setting("idTicket", "101");
        // A token the server does not know gives the user-not-found toast, after which the page
        // resets UserToken to "0".
        setting("UserToken", "ffff");
        replyBox(a).setText("Hello?");
        click(a, "ارسال");
        runUntil("the user toast", () -> "کاربری یافت نشد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", setting("UserToken"));
        assertEquals(1, texts(root(a), "Hello?").size());
        // no server
        server.stop();
        // With the server stopped, a pull ends in the connection toast and the spinner is stopped
        // again.
        pullToRefresh(find(root(a), SwipeRefreshLayout.class));
        runUntil("the connection toast", () -> "لطفا اتصال اینترنت خود را بررسی کنید".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(find(root(a), SwipeRefreshLayout.class).isRefreshing());
    }
}
