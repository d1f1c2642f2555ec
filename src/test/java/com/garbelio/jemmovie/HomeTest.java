/*
 * Tests the home page of the menu hub against the test backend, whose catalogue some tests edit
 * and serve from a restarted backend. openHome signs a test user in, opens the hub, takes home
 * from menu's page array and waits for a known text. Tests then find feed blocks by their titles,
 * scroll the page's scroll view to trigger paging, pull to refresh, and tap items and buttons.
 * They check the settings saved and the activities started as a result. Failure tests stop the
 * server and restart it on the same port, so the address the app already uses reaches it again.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import backend.Backend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {
    /**
     * Both are set by open, so each test calls openHome or open before using them.
     */
    private Activity hub;
    private home page;

    /** A phone's screen is in touch mode (no view takes the focus, so no scroll view jumps to one). */
    @Before
    public void touchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void pageOneIsDrawnBySectionType() throws Exception {
        // film 9 (first banner, first poster) has no Persian title
        serve(d -> film(d, "9").put("faName", ""));
        openHome("reza", "سریال هفته");
        View feed = page._sv.getPanel().getObject();
        // 1 slider of the list's 4 banners, 2 poster row, 4 one image, 3 wide row, each under its name
        RecyclerView slider = page._recyclervp.getObject();
        assertEquals(4, slider.getAdapter().getItemCount());
        assertEquals(0, slider.getTop());
        int top = 0;
        // Each block's top must exceed the previous one, so the three sections appear in this
        // order.
        for (String name : new String[] {"تازه‌ترین فیلم‌ها", "سریال هفته", "اکشن"}) {
            assertTrue(name, block(feed, name).getTop() > top);
            top = block(feed, name).getTop();
        }
        assertEquals(2, texts(feed, "مشاهده همه").size());
        View posters = block(feed, "تازه‌ترین فیلم‌ها"), wides = block(feed, "اکشن");
        // a poster card is 2:3, a wide card about 16:9
        View poster = cover(texts(posters, "انگل").get(0));
        // Height is width × 3 / 2 within 1 px, so a 200 px wide poster is 300 px tall; the wide
        // card below is width × 9 / 16 within 2 px.
        assertEquals(poster.getWidth() * 3 / 2, poster.getHeight(), 1);
        View wide = cover(texts(wides, "آواتار ۳").get(0));
        assertEquals(wide.getWidth() * 9 / 16, wide.getHeight(), 2);
        // the title falls back to the English name
        assertEquals(1, texts(posters, "Inception").size());
        // badges: the year, the rating or "-" (Avatar 3 has none), the dub icon only for a dubbed film
        View avatar = (View) texts(wides, "آواتار ۳").get(0).getParent();
        // The card shows the year 2025 and "-" in place of a rating.
        assertTrue(texts(avatar, "2025").size() == 1 && texts(avatar, "-").size() == 1);
        assertEquals(1, texts((View) texts(posters, "کوکو").get(0).getParent(), "\ue029").size());
        assertEquals(0, texts((View) texts(posters, "انگل").get(0).getParent(), "\ue029").size());
        // a series is three stacked covers, faded behind
        ViewGroup series = (ViewGroup) texts(wides, "بازی مرکب").get(0).getParent();
        // The two rear covers of the stack have alpha 0.4 and 0.6; the front one is not checked.
        assertEquals(0.4f, ((ViewGroup) series.getChildAt(0)).getChildAt(0).getAlpha(), 0.01);
        assertEquals(0.6f, ((ViewGroup) series.getChildAt(1)).getChildAt(0).getAlpha(), 0.01);
        // a slider page bound again to the banner with no title shows none
        RecyclerView.ViewHolder shown = slider.getChildViewHolder(slider.getChildAt(0));
        assertFalse(texts(shown.itemView, "انگل").isEmpty());
        // Binding the shown holder again to position 0, the banner with no Persian title, must
        // remove the title it showed before, so a reused page keeps no stale text.
        slider.getAdapter().bindViewHolder(shown, 0);
        assertTrue(texts(shown.itemView, "انگل").isEmpty());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUpToTheLastAndFadesTheActionBar() throws Exception {
        openHome("reza", "سریال هفته");
        View bar = page._pnlactionbar.getObject();
        // The action bar starts fully transparent at the top of the feed.
        assertEquals(0f, bar.getAlpha(), 0.001);
        // Scrolling to the panel's full height reaches the end of the feed and asks for page 2.
        scrollTo(page._sv.getPanel().getHeight());
        // the loader shows below the content and keeps taps from the views under it
        View loader = page._p_lb_loading.getObject();
        assertTrue(loader.isShown());
        // The loader consumes the down event, returning true, so the tap does not reach the views
        // beneath it.
        assertTrue(loader.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        runUntil("page 2", () -> shows(hub, "دوبله فارسی"));
        assertTrue(shows(hub, "سریال هفته"));
        assertTrue(bar.getAlpha() >= 1f);
        // page 2 is the last: the end of the feed loads nothing more
        run(200);
        int height = page._sv.getPanel().getHeight();
        scrollTo(height);
        // Page 2 is the last, so the loader stays hidden and the height is unchanged 500 ms later.
        assertFalse(loader.isShown());
        run(500);
        assertEquals(height, page._sv.getPanel().getHeight());
        // At 15 % of the screen height the bar is half opaque, between the transparent top and the
        // opaque state seen after the long scroll.
        scrollTo(anywheresoftware.b4a.keywords.Common.PerYToCurrent(15, page.ba));
        assertEquals(0.5f, bar.getAlpha(), 0.01);
    }

    @Test
    public void pagesOfTextCardsAloneAreDrawnWholeAndPageOn() throws Exception {
        // page 1: four groups of text cards (no slider, no other block); page 2: a poster row
        serve(d -> {
            JSONArray h = new JSONArray();
            for (int i = 0; i < 4; i++)
                h.put(new JSONObject().put("typeMain", "5").put("list", "4"));
            d.put("home", h.put(new JSONObject().put("typeMain", "2").put("list", "5")));
        });
        openHome("reza", "سیاره زمین ۲");
        View feed = page._sv.getPanel().getObject();
        assertEquals(4, texts(feed, "تلماسه").size());
        // The fourth match is on the last card of the four groups; its bottom within the panel
        // height shows the panel is sized to hold all the cards.
        View last = (View) texts(feed, "سیاره زمین ۲").get(3).getParent();
        assertTrue(last.getBottom() <= page._sv.getPanel().getHeight());
        scrollTo(page._sv.getPanel().getHeight());
        runUntil("page 2", () -> shows(hub, "دوبله فارسی"));
        // No toast appears on the way to page 2.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshReloadsPageOne() throws Exception {
        openHome("reza", "سریال هفته");
        scrollTo(page._sv.getPanel().getHeight());
        runUntil("page 2", () -> shows(hub, "دوبله فارسی"));
        pullToRefresh(page._str.getObject());
        runUntil("page 1 again", () -> shows(hub, "سریال هفته") && !shows(hub, "دوبله فارسی"));
        // Page 2's text is gone and page 1's section appears once, so the refresh clears the feed
        // before drawing instead of appending.
        assertEquals(1, texts(hub.getWindow().getDecorView(), "سریال هفته").size());
        assertFalse(page._str.getRefreshing());
    }

    @Test
    public void tappingAnItemSavesItAndOpensTheFilm() throws Exception {
        openHome("reza", "سریال هفته");
        View feed = page._sv.getPanel().getObject();
        ((View) texts(block(feed, "تازه‌ترین فیلم‌ها"), "انگل").get(0).getParent()).performClick();
        // The tap stores the film id, its type and a not-from-search flag, then starts a screen
        // whose classname extra is showfilm.
        assertEquals("6", setting("IDFilm"));
        assertEquals("1", setting("TypeFilm"));
        assertEquals("false", setting("IsSearchFilm"));
        assertEquals("showfilm", shadowOf(app).getNextStartedActivity().getStringExtra("classname"));
        // page 2's text cards: a type-4 item does nothing, a type-3 item opens its link
        scrollTo(page._sv.getPanel().getHeight());
        runUntil("page 2", () -> shows(hub, "دوبله فارسی"));
        ((View) texts(feed, "آواتار ۳").get(1).getParent()).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        ((View) last(texts(feed, "تلماسه")).getParent()).performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.imdb.com/title/tt15239678/", link.getDataString());
        // a tap on a card's accent strip opens the card
        ViewGroup card = (ViewGroup) texts(feed, "سیاره زمین ۲").get(0).getParent();
        // A tap 2 px from the card's right edge, on the accent strip, still opens the card's film.
        tap(card, card.getWidth() - 2, card.getHeight() / 2f);
        assertEquals("12", setting("IDFilm"));
        assertEquals("showfilm", shadowOf(app).getNextStartedActivity().getStringExtra("classname"));
    }

    @Test
    public void seeAllSearchAndMenuOpenTheirScreens() throws Exception {
        openHome("reza", "سریال هفته");
        View root = hub.getWindow().getDecorView();
        // The first see-all belongs to the first section: its list id, the "home" source and the
        // section name are saved for the list screen.
        texts(root, "مشاهده همه").get(0).performClick();
        assertEquals("2", setting("idShowList"));
        assertEquals("home", setting("typeShowList"));
        assertEquals("تازه‌ترین فیلم‌ها", setting("nameShowList"));
        assertEquals("showlist", shadowOf(app).getNextStartedActivity().getStringExtra("classname"));
        page._lb_search.getObject().performClick();
        // Search saves "0" in strSearch before starting advsearch.
        assertEquals("0", setting("strSearch"));
        assertEquals("advsearch", shadowOf(app).getNextStartedActivity().getStringExtra("classname"));
        // The side-menu text is absent until the menu button is tapped.
        assertFalse(shows(hub, "ژانرها"));
        page._lb_menu.getObject().performClick();
        assertTrue(shows(hub, "ژانرها"));
    }

    @Test
    public void aFailedRequestShowsTheErrorDialogWhoseRetryReloadsPageOne() throws Exception {
        // The port is kept so that Backend.start(port) answers at the address the app already
        // uses.
        int port = server.port();
        server.stop();
        open("reza");
        runUntil("the error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("لطفا اتصال اینترنت خود را بررسی نمائید.", shadowOf(dialog).getMessage().toString());
        // The pull-to-refresh spinner is off while the error dialog shows.
        assertFalse(page._str.getRefreshing());
        server = Backend.start(port);
        // The positive button retries: page one loads and the dialog closes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runUntil("page 1", () -> shows(hub, "سریال هفته"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgainOnTheNextScroll() throws Exception {
        openHome("reza", "سریال هفته");
        int port = server.port();
        server.stop();
        scrollTo(page._sv.getPanel().getHeight());
        runUntil("the error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        server = Backend.start(port);
        // The negative button closes the dialog without retrying; scrolling away and back to the
        // end must ask for page 2 again, so a failed page is not counted as loaded.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        run(100);
        scrollTo(0);
        run(100);
        scrollTo(page._sv.getPanel().getHeight());
        runUntil("page 2", () -> shows(hub, "دوبله فارسی"));
    }

    @Test
    public void anUnknownUserIsToldAndForgotten() throws Exception {
        // An unknown token gets the no-user toast and UserToken is reset to "0".
        setting("UserToken", "no-such-token");
        hub = openHub();
        runUntil("the answer", () -> "0".equals(setting("UserToken")));
        assertEquals("کاربری یافت نشد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUnreadSupportCardShowsOnceAndOpensTheSupportMessages() throws Exception {
        openHome("sara", "سریال هفته");
        runUntil("the card", () -> shows(hub, "اعلان نخوانده"));
        // Showing the card stores the backend's value in ShowToastNotifi.
        assertEquals("sample user", setting("ShowToastNotifi"));
        // the card's View button (not a row's "see all")
        texts(hub.getWindow().getDecorView(), "مشاهده").stream()
                .filter(t -> t.getText().toString().equals("مشاهده")).findFirst().get().performClick();
        run(500);
        // The card is gone after the tap, listsupport has started, and a refresh does not bring
        // the card back.
        assertFalse(shows(hub, "اعلان نخوانده"));
        assertEquals(listsupport.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        pullToRefresh(page._str.getObject());
        runUntil("page 1 again", () -> shows(hub, "سریال هفته"));
        run(500);
        assertFalse(shows(hub, "اعلان نخوانده"));
    }

    @Test
    public void thePushTokenIsTakenFromFirebaseAndSent() throws Exception {
        openHome("reza", "سریال هفته");
        // TokenPush must hold a value other than "0"; after a refresh the backend must have stored
        // that same token for the user.
        runUntil("the push token", () -> setting("TokenPush") != null && !setting("TokenPush").equals("0"));
        pullToRefresh(page._str.getObject());
        String token = server.tokenOf("reza");
        runUntil("the token sent", () -> server.pushToken(token).equals(setting("TokenPush")));
    }

    // ---- helpers

    /** Starts the app as this user (main, then menu on the home page) and waits for text on the page. */
    private void openHome(String user, String text) throws Exception {
        open(user);
        runUntil(text, () -> shows(hub, text));
        // Lets work posted after the text appears finish before the test measures or taps.
        run(100);
    }

    private void open(String user) throws Exception {
        setting("UserToken", server.tokenOf(user));
        hub = openHub();
        // home is page index 1 of the current menu's page array.
        page = (home) menu.mostCurrent._pages[1];
    }

    /** Restarts the backend on the catalogue as edited. */
    private void serve(Edit edit) throws Exception {
        // Reads the stub catalogue relative to the working directory, applies the edit, and writes
        // it to a temp file that is deleted when the JVM exits.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/catalogue.json")), StandardCharsets.UTF_8));
        edit.apply(data);
        File f = File.createTempFile("catalogue", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        // The property points Backend.start at the edited file; the finally clears it even if
        // start throws, so backends started later use their default data.
        System.setProperty("backend.data", f.getPath());
        try {
            // Port 0 takes any free port, which is why UrlMain is then set to the new server's
            // address.
            server = Backend.start(0);
        } finally {
            System.clearProperty("backend.data");
        }
        setting("UrlMain", server.url());
    }

    private interface Edit {
        void apply(JSONObject data) throws Exception;
    }

    private static JSONObject film(JSONObject data, String id) throws Exception {
        JSONArray films = data.getJSONArray("films");
        for (int i = 0; i < films.length(); i++)
            if (films.getJSONObject(i).getString("id").equals(id))
                return films.getJSONObject(i);
        // Fails with the id as message when no film matches.
        throw new AssertionError(id);
    }

    /** The block of the feed under this name. */
    private static View block(View feed, String name) {
        View v = texts(feed, name).get(0);
        // Climbs from the title to the feed's direct child, which is the section's block.
        while (v.getParent() != feed)
            v = (View) v.getParent();
        return v;
    }

    /** The cover of a film's card (not a series'), found by its title. */
    private static View cover(TextView title) {
        // The cover is the first child of the card that holds the title.
        return ((ViewGroup) title.getParent()).getChildAt(0);
    }

    private static TextView last(java.util.List<TextView> found) {
        // Throws IndexOutOfBoundsException when nothing was found.
        return found.get(found.size() - 1);
    }

    private void scrollTo(int y) {
        ScrollView sv = page._sv.getObject();
        // ScrollView clamps y to its scroll range, so the panel height reliably reaches the end.
        sv.scrollTo(0, y);
    }

    /** A finger's tap at (x, y) of the view. */
    private void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point; the run that follows lets the posted
        // click take effect.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        run(100);
    }
}
