/*
 * Tests the live-TV page, the tvshow instance at index 3 of menu's page array, on a tall screen
 * with native graphics so picture pixels can be compared. open stores a token, starts main, takes
 * the hub it starts and taps the bottom-bar entry; a second helper also waits until all five
 * backend channels are rows. rows reads the attached children after a short run and takes each
 * card as the row's first child, with picture, title and star at children 0, 1 and 2. Bookmarks
 * are checked both on screen and in the tb_satellite table of pasand.db in the app's files folder,
 * which one test also writes to directly.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The live-TV page (tvshow) in menu, against the backend replacement's channels. */
@Config(qualifiers = "w360dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TvshowTest extends AppTest {
    static final String TV = "پخش زنده", BOOKMARKS = "نشان‌شده‌ها", CHANNELS = "همه شبکه‌ها";
    /**
     * STAR marks a bookmarked channel and OUTLINE one that is not. VPN is the note added on a
     * second line to the title of a channel that needs one.
     */
    static final String VPN = "(نیاز به روشن بودن فیلترشکن)", EMPTY = "موردی یافت نشد", STAR = "\ue838", OUTLINE = "\ue83a";
    static final String ADDED = "به لیست نشانه‌گذاری‌ها اضافه شد", REMOVED = "از لیست نشانه‌گذاری‌ها پاک شد";
    static final String USER = "کاربری یافت نشد", ERROR = "خطا، لطفا مجددا تلاش فرمائید";
    /**
     * Index i is the channel with id i + 1 and picture c(i + 1).png. Indexes 2 and 3 carry the VPN
     * note.
     */
    static final String[] NAMES = {"شبکه فیلم", "شبکه مستند", "شبکه ورزش", "شبکه کودک", "رادیو آوا"};

    /**
     * Set by open and read by every helper: the hub activity and the page it holds.
     */
    private Activity hub;
    private tvshow page;

    /** Starts the app with the token and opens the live-TV page from menu's bottom bar. */
    private void open(String token) throws Exception {
        setting("UserToken", token);
        start(main.class);
        hub = startNext();
        texts(hub.getWindow().getDecorView(), TV).get(0).performClick();
        page = (tvshow) menu.mostCurrent._pages[3];
        // The page object exists before its list is set up, so the wait ends only once
        // recyclerView is initialized.
        runUntil("the page", () -> page.recyclerView.IsInitialized());
    }

    private void openAsSara() throws Exception {
        open(server.tokenOf("sara"));
        // Five rows means the whole channel answer has been bound.
        runUntil("the channels", () -> rows(online()).size() == NAMES.length);
    }

    private RecyclerView online() {
        // The channels list. The bookmark list is the similarly named _recyclerview.
        return page.recyclerView.getObject();
    }

    private RecyclerView bookmarked() {
        return page._recyclerview.getObject();
    }

    /** The rows of a list (the card of each), in order. */
    private List<ViewGroup> rows(RecyclerView rv) {
        // Runs the loop first so pending adapter changes are laid out. Only attached children are
        // seen, and the tall screen holds all five channels.
        run(50);
        List<ViewGroup> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            rows.add((ViewGroup) ((ViewGroup) rv.getChildAt(i)).getChildAt(0));
        return rows;
    }

    private ViewGroup row(RecyclerView rv, String name) {
        // Matched by prefix because a channel that needs the VPN has the note after its name. A
        // missing row fails the test.
        for (ViewGroup r : rows(rv))
            if (title(r).startsWith(name))
                return r;
        throw new AssertionError("no row " + name);
    }

    private static String title(ViewGroup row) {
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    private static TextView star(ViewGroup row) {
        return (TextView) row.getChildAt(2);
    }

    private List<String> titles(RecyclerView rv) {
        List<String> t = new ArrayList<>();
        for (ViewGroup r : rows(rv))
            t.add(title(r));
        return t;
    }

    private void search(String text) {
        ((EditText) page._edit_search.getObject()).setText(text);
    }

    private void tab(String text) {
        texts(hub.getWindow().getDecorView(), text).get(0).performClick();
        run(500);
    }

    private SQLiteDatabase db() {
        // Opens the app's bookmark database directly. Callers close it with try-with-resources.
        return SQLiteDatabase.openDatabase(new File(app.getFilesDir(), "pasand.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    private List<String> bookmarkRows() {
        List<String> found = new ArrayList<>();
        // Each row is joined with "|" in id order, so the stored values can be compared as one
        // string.
        try (SQLiteDatabase db = db(); Cursor c = db.rawQuery("select id_satellite, name, image, url, vpn, hls, gll from tb_satellite order by id", null)) {
            while (c.moveToNext())
                found.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4) + "|" + c.getString(5) + "|" + c.getString(6));
        }
        return found;
    }

    /** The colour of the backend's picture with that name (a solid colour). */
    private static int pictureColour(String name) {
        // The hue is the low 16 bits of the name's hashCode scaled into [0, 1), with saturation
        // 0.55 and brightness 0.8. HSBtoRGB returns an opaque ARGB int, which is the form
        // Bitmap.getPixel also uses.
        return java.awt.Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.8f);
    }

    @Test
    public void channelsShowWithPictureVpnNoteAndStar() throws Exception {
        openAsSara();
        assertEquals(TV, ((TextView) page._lb_onvan.getObject()).getText().toString());
        for (int i = 0; i < NAMES.length; i++) {
            ViewGroup r = row(online(), NAMES[i]);
            // Only channels 2 and 3 need the VPN, so only their titles have a second line.
            boolean vpn = i == 2 || i == 3;
            assertEquals(vpn ? NAMES[i] + "\n" + VPN : NAMES[i], title(r));
            assertEquals(OUTLINE, star(r).getText().toString());
            ImageView picture = (ImageView) ((ViewGroup) r.getChildAt(0)).getChildAt(0);
            String image = "c" + (i + 1) + ".png";
            // Pictures arrive asynchronously. The wait passes once the centre pixel matches the
            // colour derived from the file name.
            runUntil("the picture " + image, () -> {
                if (!(picture.getDrawable() instanceof BitmapDrawable))
                    return false;
                Bitmap b = ((BitmapDrawable) picture.getDrawable()).getBitmap();
                return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == pictureColour(image);
            });
        }
    }

    @Test
    public void searchFiltersTrimmedFoldedAndEmptyShowsAll() throws Exception {
        openAsSara();
        // Spaces on both sides are trimmed before matching, leaving a single channel.
        search("  ورزش ");
        assertEquals(List.of(NAMES[2] + "\n" + VPN), titles(online()));
        // آ folded to ا on both sides: the plain letter finds the name written with آ, and back
        search("اوا");
        assertEquals(List.of(NAMES[4]), titles(online()));
        search("آوا");
        assertEquals(List.of(NAMES[4]), titles(online()));
        search("شبکه");
        // Four names share the word searched for; only index 4 lacks it.
        assertEquals(4, titles(online()).size());
        search("اخبار");
        assertEquals(0, titles(online()).size());
        // An empty query brings all channels back.
        search("");
        assertEquals(NAMES.length, titles(online()).size());
    }

    @Test
    public void starAddsToBookmarksAndSecondTapRemoves() throws Exception {
        openAsSara();
        star(row(online(), NAMES[1])).performClick();
        assertEquals(ADDED, ShadowToast.getTextOfLatestToast());
        assertEquals(STAR, star(row(online(), NAMES[1])).getText().toString());
        // The stored name carries a "#SD" suffix that the row does not show. It is stored with
        // absolute picture and stream URLs, vpn "0", hls "1" and the server URL as gll.
        assertEquals(List.of("2|" + NAMES[1] + "#SD|" + server.url() + "img/c2.png|" + server.url() + "live/2.m3u8|0|1|" + server.url()), bookmarkRows());
        star(row(online(), NAMES[1])).performClick();
        assertEquals(REMOVED, ShadowToast.getTextOfLatestToast());
        assertEquals(OUTLINE, star(row(online(), NAMES[1])).getText().toString());
        assertEquals(List.of(), bookmarkRows());
    }

    @Test
    public void bookmarkTabListsBookmarksOrEmptyPanelAndReloadsOnRemove() throws Exception {
        openAsSara();
        tab(BOOKMARKS);
        // Bookmarks are pager page 0 and channels page 1, so the tab tap moves the pager.
        assertEquals(0, ((ViewPager) page.viewPager.getObject()).getCurrentItem());
        assertTrue(shows(hub, EMPTY));
        tab(CHANNELS);
        star(row(online(), NAMES[0])).performClick();
        star(row(online(), NAMES[2])).performClick();
        tab(BOOKMARKS);
        assertFalse(shows(hub, EMPTY));
        // newest first, each with a filled star; the last row clears the bottom bar
        assertEquals(List.of(NAMES[2] + "\n" + VPN, NAMES[0]), titles(bookmarked()));
        assertEquals(STAR, star(row(bookmarked(), NAMES[0])).getText().toString());
        View last = bookmarked().getChildAt(1);
        // The last row's bottom gap is the nav-bar height plus 20dp plus 56dp. At density 2 with a
        // 48 px bar that is 48 + 40 + 112 = 200 px, and other rows get 0.
        assertEquals(menu._navheight + dip(20) + dip(56), bookmarked().getLayoutManager().getBottomDecorationHeight(last));
        assertEquals(0, bookmarked().getLayoutManager().getBottomDecorationHeight(bookmarked().getChildAt(0)));
        star(row(bookmarked(), NAMES[2])).performClick();
        assertEquals(REMOVED, ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(NAMES[0]), titles(bookmarked()));
        // its star on the channels tab is empty again, so a tap there adds it
        assertEquals(OUTLINE, star(row(online(), NAMES[2])).getText().toString());
        // Removing the last bookmark empties the list and brings the empty panel back.
        star(row(bookmarked(), NAMES[0])).performClick();
        assertEquals(List.of(), titles(bookmarked()));
        assertTrue(shows(hub, EMPTY));
    }

    /** The VPN note of a bookmark follows its stored flag: "1" and "true" need the VPN, others don't. */
    @Test
    public void bookmarkVpnFlagAcceptsAnyStoredText() throws Exception {
        openAsSara();
        // Rows with ids 1 to 5 get these flags in turn. The list shows them newest first, so index
        // 4 comes first and only indexes 1 and 0 carry the note.
        String[] flags = {"1", "true", "0", "", "null"};
        try (SQLiteDatabase db = db()) {
            for (int i = 0; i < flags.length; i++) {
                ContentValues v = new ContentValues();
                v.put("id_satellite", String.valueOf(i + 1));
                v.put("name", NAMES[i] + "#x");
                v.put("image", server.url() + "img/c1.png");
                v.put("url", server.url() + "live/1.m3u8");
                v.put("vpn", flags[i]);
                v.put("hls", "0");
                v.put("gll", "0");
                db.insert("tb_satellite", null, v);
            }
        }
        tab(BOOKMARKS);
        assertEquals(List.of(NAMES[4], NAMES[3], NAMES[2], NAMES[1] + "\n" + VPN, NAMES[0] + "\n" + VPN), titles(bookmarked()));
    }

    @Test
    public void tabsAndPagerFollowEachOther() throws Exception {
        openAsSara();
        ViewPager pager = page.viewPager.getObject();
        // The page opens on the channels tab, pager item 1.
        assertEquals(1, pager.getCurrentItem());
        tab(BOOKMARKS);
        assertEquals(0, pager.getCurrentItem());
        // Moving the pager by code also moves the tab selection, which is seen in the tab's text
        // colour.
        pager.setCurrentItem(1);
        run(500);
        assertTrue(selected(CHANNELS) && !selected(BOOKMARKS));
        pager.setCurrentItem(0);
        run(500);
        assertTrue(selected(BOOKMARKS) && !selected(CHANNELS));
    }

    @Test
    public void menuIconOpensTheSideMenu() throws Exception {
        openAsSara();
        ((TextView) page._lb_menu.getObject()).performClick();
        assertTrue(shows(hub, "ژانرها"));
    }

    @Test
    public void tappingChannelOrBookmarkHandsItToThePlayer() throws Exception {
        openAsSara();
        // origin is the server URL without its trailing slash.
        String url = server.url(), origin = url.substring(0, url.length() - 1);
        row(online(), NAMES[2]).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(playertv.class.getName(), next.getComponent().getClassName());
        // A channel hands the player its stream URL, name, hls flag, gll value and origin through
        // settings, then starts playertv.
        assertEquals(List.of(url + "live/3.m3u8", NAMES[2], "1", url, origin), handedOver());
        star(row(online(), NAMES[2])).performClick();
        tab(BOOKMARKS);
        row(bookmarked(), NAMES[2]).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(playertv.class.getName(), next.getComponent().getClassName());
        // a bookmark keeps no origin header
        assertEquals(List.of(url + "live/3.m3u8", NAMES[2], "1", url, "0"), handedOver());
    }

    private List<String> handedOver() {
        // Reads the five settings the page writes before starting playertv, in this order.
        return List.of(setting("LinkShow"), setting("NameShow"), setting("HlssShow"), setting("GlllShow"), setting("OrigShow"));
    }

    /** An unknown user resets the token; a request that fails (here a pull with the server gone) shows the error toast. */
    @Test
    public void userAnswerResetsTokenAndFailureShowsToast() throws Exception {
        // The server knows no user with this token, so the channel list stays empty.
        open("ffffffffffffffffffffffffffffffff");
        runUntil("the answer", () -> USER.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", setting("UserToken"));
        assertEquals(0, titles(online()).size());
        SwipeRefreshLayout pull = page._swiperefresh.getObject();
        // The first load's spinner is awaited first, so the later check concerns only the failed
        // pull.
        runUntil("the spinner stops", () -> !pull.isRefreshing());
        server.stop();
        // The spinner is turned on by hand because pull calls the listener without a gesture. The
        // error path has to turn it off.
        pull.setRefreshing(true);
        pull(pull);
        runUntil("the error", () -> ERROR.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pull.isRefreshing());
    }

    /** A tab shows its selection by its text colour. */
    private boolean selected(String tab) {
        // 0xFF000000 is opaque black, the selected tab's text colour; any other colour counts as
        // not selected.
        return texts(hub.getWindow().getDecorView(), tab).get(0).getCurrentTextColor() == 0xFF000000;
    }

    /** Pulls the list down as a finger would: the layout's refresh listener runs. */
    private static void pull(SwipeRefreshLayout s) throws Exception {
        // mListener is a private field of SwipeRefreshLayout, read by reflection so the page's own
        // refresh listener can be called.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
    }

    private int dip(int d) {
        // Converts dp to pixels by rounding d times the density. For example, 20dp at density
        // 2.625 is 52.5, which rounds to 53 px.
        return Math.round(d * app.getResources().getDisplayMetrics().density);
    }
}
