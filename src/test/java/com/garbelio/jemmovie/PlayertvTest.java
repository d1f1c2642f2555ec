/*
 * Drives the live-TV player under Robolectric against the test server's stream endpoints. Each
 * test opens it either through the menu and channel list or by writing the settings the channel
 * list writes and then starting it directly. Tests check the server's recorded stream requests,
 * the current instance's PlayerView and panels, the audio service and the window brightness. The
 * touch helpers share the down, time, x and y fields, so touch, move and lift make up one gesture
 * and must be called in that order.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

/** The live-TV player (playertv), playing the backend replacement's streams with ExoPlayer. */
@Config(qualifiers = "w360dp-h640dp")
public class PlayertvTest extends AppTest {
    /**
     * The desktop browser User-Agent that header-carrying requests must end with; requests sent
     * without headers must not end with it.
     */
    static final String AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.128 Safari/537.36";
    /**
     * CLOSE and RESIZE are the texts of the player's buttons, found with texts(). VOLUME and
     * BRIGHTNESS are the prefixes of the overlay labels, which go on with a percentage such as "60
     * %".
     */
    static final String CLOSE = "\ue5c8", RESIZE = "\ue85b", VOLUME = "بلندی صدا : ", BRIGHTNESS = "میزان روشنایی : ";

    /**
     * The activity last opened by openFromList or open; click searches its decor view.
     */
    private Activity player;

    private PlayerView view() {
        // mostCurrent is the latest playertv instance, so this follows whichever player the last
        // open started.
        return playertv.mostCurrent._simpleexoplayerview1.getObject();
    }

    /** The app's way in: menu, the live-TV page, a tap on the channel's row. */
    private void openFromList(String name) throws Exception {
        // A known user's token, so main goes on to the menu instead of the sign-up form.
        setting("UserToken", server.tokenOf("sara"));
        start(main.class);
        Activity hub = startNext();
        // The first view showing the live-TV caption opens the channel list.
        texts(hub.getWindow().getDecorView(), TvshowTest.TV).get(0).performClick();
        // The list loads from the server, so the row only exists after this wait.
        runUntil("the channels", () -> shows(hub, name));
        ((View) texts(hub.getWindow().getDecorView(), name).get(0).getParent()).performClick();
        // The click on the row's parent panel starts the player; startNext returns that activity.
        player = startNext();
        assertEquals(playertv.class, player.getClass());
    }

    /** Opens the player on a channel as tvshow hands it over (the settings it writes before starting it). */
    private void open(String link, String hls, String gll, String orig) {
        // The link the player streams; the three flags below set which headers it sends, and "0"
        // means a flag is unset.
        setting("LinkShow", link);
        setting("NameShow", "channel");
        setting("HlssShow", hls);
        setting("GlllShow", gll);
        setting("OrigShow", orig);
        // Started directly, skipping the list, with the settings above already in place.
        player = start(playertv.class);
    }

    /** Opens the player on the backend's HLS channel 2 (a referer) and waits until it plays. */
    private void openPlaying() {
        // HLS flag on, referer set to the server URL, no origin.
        open(server.url() + "live/2.m3u8", "1", server.url(), "0");
        // getUseController() turning true is what these tests take as the sign that playback is
        // ready.
        runUntil("playback", () -> view().getUseController());
    }

    /**
     * Recorded requests look like path|origin|referer|agent. A prefix such as "live/3." matches
     * only the playlist, while "live/3/" matches its segments.
     */
    private List<String> requests(String prefix) {
        List<String> found = new ArrayList<>();
        for (String r : server.streamRequests())
            if (r.startsWith(prefix))
                found.add(r);
        return found;
    }

    private void click(String text) {
        texts(player.getWindow().getDecorView(), text).get(0).performClick();
    }

    private boolean actionBarShown() {
        // The action bar panel counts as shown only when it is VISIBLE.
        return playertv.mostCurrent._pnlactionbar.getObject().getVisibility() == View.VISIBLE;
    }

    @Test
    public void channelFromTheListPlaysWithItsHeaders() throws Exception {
        // The third channel in the list, whose stream the server serves as live/3.
        openFromList(TvshowTest.NAMES[2]);
        assertTrue(shows(player, TvshowTest.NAMES[2]));
        runUntil("playback", () -> view().getUseController());
        // The loading ring must be hidden once playback is ready.
        assertFalse(playertv.mostCurrent._loadingring.getObject().getVisibility() == View.VISIBLE);
        String url = server.url(), headers = "|" + url.substring(0, url.length() - 1) + "|" + url + "|" + AGENT;
        // the playlist, then its first segment, each with both headers and the browser's User-Agent
        runUntil("a segment", () -> !requests("live/3/").isEmpty());
        // Exactly one playlist request, carrying both headers.
        assertEquals(List.of("live/3.m3u8" + headers), requests("live/3."));
        assertEquals("live/3/0.mp3" + headers, requests("live/3/").get(0));
    }

    @Test
    public void sourceFollowsTheChannelsFlags() throws Exception {
        // Same origin rule as in the first test: the server URL without its trailing slash.
        String url = server.url(), origin = url.substring(0, url.length() - 1);
        // HLS with a referer only
        open(url + "live/2.m3u8", "1", url, "0");
        runUntil("playback", () -> view().getUseController());
        // Referer only, so the origin field between the first two pipes is empty.
        assertEquals(List.of("live/2.m3u8||" + url + "|" + AGENT), requests("live/2."));
        click(CLOSE);
        // HLS with an origin only
        open(url + "live/4.m3u8", "0", "0", origin);
        runUntil("playback", () -> view().getUseController());
        // Origin only, so the referer field is empty.
        assertEquals(List.of("live/4.m3u8|" + origin + "||" + AGENT), requests("live/4."));
        click(CLOSE);
        // no flags: the link's extension decides; mp3 is a plain file, fetched once without the headers
        open(url + "live/5.mp3", "0", "0", "0");
        runUntil("playback", () -> view().getUseController());
        // A plain file is fetched once, with no segment requests after it.
        List<String> mp3 = requests("live/5");
        assertEquals(1, mp3.size());
        // Empty origin and referer fields and no browser agent at the end.
        assertTrue(mp3.get(0), mp3.get(0).startsWith("live/5.mp3|||") && !mp3.get(0).endsWith(AGENT));
        click(CLOSE);
        // m3u8 is HLS (a segment follows the playlist)
        open(url + "live/1.m3u8", "0", "0", "0");
        // With every flag unset, a segment request following the playlist is what shows the link
        // was played as HLS.
        runUntil("a segment", () -> !requests("live/1/").isEmpty());
    }

    /** Any other link is taken for DASH: the server has none, the player fails and its error dialog closes it. */
    @Test
    public void playerErrorOpensDialogWhoseAnswerClosesThePlayer() throws Exception {
        // The ".mpd" extension is what routes this link to the DASH source.
        open(server.url() + "live/1.mpd", "0", "0", "0");
        runUntil("the error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("خطا", shadowOf(d).getTitle().toString());
        assertTrue(shadowOf(d).getMessage().toString().contains("این شبکه را پخش کنیم"));
        List<String> asked = requests("live/1.mpd");
        // The failing request was sent without the browser agent.
        assertTrue(asked.toString(), !asked.isEmpty() && !asked.get(0).endsWith(AGENT));
        // Answering the dialog is what finishes the player; run then lets the finish happen.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(100);
        assertTrue(player.isFinishing());
    }

    @Test
    public void closeAndBackReleaseThePlayerAndFinish() throws Exception {
        openFromList(TvshowTest.NAMES[1]);
        runUntil("playback", () -> view().getUseController());
        // The player sets currentActivity to "1" while it is open and back to "0" when it closes.
        assertEquals("1", setting("currentActivity"));
        click(CLOSE);
        assertTrue(player.isFinishing());
        assertEquals("0", setting("currentActivity"));
        // The static player object stays reachable after finishing; IDLE shows it was stopped.
        assertEquals(com.google.android.exoplayer2.Player.STATE_IDLE, playertv._player.player.getPlaybackState());

        openPlaying();
        // The back key must behave like CLOSE: finish the activity, reset the setting and stop the
        // player.
        player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(100);
        assertTrue(player.isFinishing());
        assertEquals("0", setting("currentActivity"));
        assertEquals(com.google.android.exoplayer2.Player.STATE_IDLE, playertv._player.player.getPlaybackState());
    }

    /** Leaving the player, even while the stream still buffers, pauses it and lets the screen sleep; coming back plays on. */
    @Test
    public void leavingPausesAndComingBackPlaysOn() {
        open(server.url() + "live/2.m3u8", "1", server.url(), "0");
        // The controller of the activity just started, used to drive its lifecycle directly.
        ActivityController<? extends Activity> c = started.get(started.size() - 1);
        // Pausing before playback is ready covers the still-buffering case.
        c.pause();
        assertFalse(playertv._player.player.getPlayWhenReady());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        c.resume();
        // Resume's effects need the main looper to run before they can be seen.
        run(100);
        assertTrue(playertv._player.player.getPlayWhenReady());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void resizeButtonCyclesTheResizeModes() throws Exception {
        openPlaying();
        // ExoPlayer's resize modes run from 0 (fit) to 4 (zoom); each tap moves to the next, and
        // after 4 the cycle wraps to 0.
        assertEquals(0, view().getResizeMode());
        for (int mode : new int[] {1, 2, 3, 4, 0}) {
            click(RESIZE);
            assertEquals(mode, view().getResizeMode());
        }
    }

    @Test
    public void volumeKeysShowTheVolumeUntilReleased() throws Exception {
        openPlaying();
        // 9 of the stream's 15 steps is 60 %, the percentage the label is expected to show.
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        player.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(shows(player, VOLUME + "60 %"));
        player.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        // The label stays on screen until after the key is released; a second of looper time lets
        // it hide.
        run(1000);
        assertFalse(shows(player, VOLUME));
    }

    private AudioManager audio() {
        return (AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
    }

    /**
     * A vertical swipe on the left half steps the volume (0..15), on the right half the brightness
     * (0..250 in steps of 10), each step following the finger from where the touch began; moves of
     * 3 px or less don't count.
     */
    @Test
    public void swipesChangeVolumeLeftAndBrightnessRightWithinBounds() throws Exception {
        // System brightness starts at 20 on the 0..250 scale.
        Settings.System.putString(app.getContentResolver(), "screen_brightness", "20");
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 13, 0);
        openPlaying();
        int w = view().getWidth(), h = view().getHeight();
        // Left quarter of the view, so this swipe controls volume. The 20 px move up raises 13 to
        // 14, and the 2 px move after it is too small to count.
        touch(w / 4, h / 2, -20, -2);
        assertEquals(14, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        // Two more steps up: 15, then still 15 at the cap, shown as 100 %.
        move(-20, -20);
        assertEquals(15, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(shows(player, VOLUME + "100 %"));
        lift();
        run(1000);
        assertFalse(shows(player, VOLUME));
        // down: the first step takes back the step past 15
        touch(w / 4, h / 2, 20, 20);
        lift();
        assertEquals(14, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        // Right quarter, so brightness: 20 plus three steps of 10 gives 50, and the window
        // brightness becomes 50 / 250 = 0.2.
        touch(3 * w / 4, h / 2, -20, -20, -20);
        lift();
        assertEquals(50f / 250, player.getWindow().getAttributes().screenBrightness, 0.001f);
        // Six steps down from 50 would reach -10; the value stops at 0.
        touch(3 * w / 4, h / 2, 20, 20, 20, 20, 20, 20);
        assertEquals(0f, player.getWindow().getAttributes().screenBrightness, 0.001f);
        assertTrue(shows(player, BRIGHTNESS + "0 %"));
        lift();
    }

    /**
     * Shared across touch, move and lift so that every event in a gesture has the same downTime
     * and its own later event time.
     */
    private long down, time;
    private int x, y;

    /** A finger down at (x, y), then moved by each dy in turn. */
    private void touch(int x, int y, int... dys) {
        // The down event's time is also the gesture's downTime.
        down = time = SystemClock.uptimeMillis();
        this.x = x;
        this.y = y;
        view().dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_DOWN, x, y, 0));
        move(dys);
    }

    private void move(int... dys) {
        for (int dy : dys) {
            // Each dy is added to the last position, so the finger moves step by step rather than
            // back to the start point.
            y += dy;
            time += 20;
            view().dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
    }

    private void lift() {
        // The up event comes 20 ms after the last move, at the finger's last position.
        view().dispatchTouchEvent(MotionEvent.obtain(down, time + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tapTogglesTheControls() throws Exception {
        openPlaying();
        assertTrue(view().isControllerVisible() && actionBarShown());
        // the controller's play/pause button lies inside the window
        View pause = view().findViewById(com.google.android.exoplayer2.ui.R.id.exo_pause);
        // The bottom edge of the pause button must fit inside the decor view on the 360x640 screen
        // this class is configured for.
        int[] at = new int[2];
        pause.getLocationInWindow(at);
        assertTrue(at[1] + pause.getHeight() <= player.getWindow().getDecorView().getHeight());
        tap();
        // One tap hides the controller and the action bar together; a second tap shows both again.
        assertFalse(view().isControllerVisible() || actionBarShown());
        tap();
        assertTrue(view().isControllerVisible() && actionBarShown());
    }

    private void tap() {
        long t = SystemClock.uptimeMillis();
        View v = view();
        // A 50 ms press at a fixed point, short enough to be read as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 300, 0));
        // Lets the tap's handling and any hide or show run on the looper before the asserts.
        run(400);
    }
}
