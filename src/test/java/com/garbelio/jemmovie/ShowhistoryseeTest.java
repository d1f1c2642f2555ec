/*
 * Robolectric tests of the continue-watching grid, which lists the rows of tb_time_film in the
 * pasand database, newest first. The helpers write rows and matching position settings, start main
 * and then menu with sara's token, and open the grid from menu's side menu. The tests check each
 * cell's text and picture, the empty panel and pull to reload, and what a tap stores. They also
 * cover the one-row and all-rows delete dialogs with the position keys they reset, and how back
 * and close on a TV shut a dialog before leaving for menu.
 */
package com.garbelio.jemmovie;

import static com.garbelio.jemmovie.ShowbookmarkTest.cell;
import static com.garbelio.jemmovie.ShowbookmarkTest.cellTexts;
import static com.garbelio.jemmovie.ShowbookmarkTest.click;
import static com.garbelio.jemmovie.ShowbookmarkTest.openSide;
import static com.garbelio.jemmovie.ShowbookmarkTest.press;
import static com.garbelio.jemmovie.ShowbookmarkTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics make bitmaps decoded from files hold real pixels, which colourOf reads.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowhistoryseeTest extends AppTest {
    static final String TITLE = "ادامه تماشا", EMPTY = "اینجا خالیه و خبری نیست", DELETE = "حذف";
    static final String ALL = "آیا قصد حذف کامل لیست تماشا را دارید؟", ONE = "آیا قصد حذف این عنوان را دارید؟";
    static final String NOT_STARTED = "هنوز شروع نکرده‌اید", DELETED = "با موفقیت حذف گردید";

    /** A row of the watch history, as the player writes it (id_film "p0-p1-p2", p1 "2" a series; link "p3"). */
    static void history(String idFilm, String link, String title, String image, String timeId, String total) throws Exception {
        // Opens the same database the app reads and inserts one row; the id column, by which rows
        // orders, is not set here.
        SQL sql = new SQL();
        library._opendatabase(null, sql, "pasand");
        sql.ExecNonQuery2("INSERT INTO tb_time_film (id_film, link, onvan, image, time_id, total_time) VALUES (?, ?, ?, ?, ?, ?)",
                Common.ArrayToList(new Object[] {idFilm, link, title, image, timeId, total}));
    }

    /** The id_film of the rows, newest first. */
    static String rows() {
        // A failed open is rethrown unchecked so that callers need no throws clause, including
        // inside runUntil conditions.
        SQL sql = new SQL();
        try {
            library._opendatabase(null, sql, "pasand");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        StringBuilder sb = new StringBuilder();
        try (Cursor c = sql.ExecQuery("select id_film from tb_time_film order by id desc")) {
            while (c.moveToNext())
                sb.append(c.getString(0)).append(' ');
        }
        // Joins the ids with spaces and trims the last one, which gives "" for an empty table and,
        // for example, "10_5-2-2 3-1-1" for two rows.
        return sb.toString().trim();
    }

    /** sara's history: a film half watched (its frame saved) and, newer, a series episode not started. */
    private void twoRows() throws Exception {
        // Worked example: a total of 5400 with 1800 watched leaves 3600 seconds, which the grid
        // shows as 60 minutes left; this row is inserted first, so it is the older one.
        history("3-1-1", "3", "The Dark Knight", server.url() + "img/p3.png", "1800", "5400");
        history("10_5-2-2", "10", "Breaking Bad", server.url() + "img/p10.png", "6000", "3000");
        // Position keys are PosMovies_films_pos plus id_film for a film, and PosMovies_seris_pos
        // plus id_film and plus link for a series; the delete tests watch these three keys.
        setting("PosMovies_films_pos3-1-1", "1800");
        setting("PosMovies_seris_pos10_5-2-2", "6000");
        setting("PosMovies_seris_pos10", "6000");
    }

    /** The app started: main, then menu (the rows are written while the app runs). */
    private Activity hub() throws Exception {
        // The token must be stored before main starts, and startNext returns the activity that
        // main launched.
        setting("UserToken", server.tokenOf("sara"));
        start(main.class);
        return startNext();
    }

    /** Opens showhistorysee from menu's side menu. */
    private Activity open(Activity hub) throws Exception {
        // Clicks the side-menu entry titled TITLE, then takes the started activity and checks that
        // it is the grid.
        openSide(hub, TITLE);
        Activity a = startNext();
        assertEquals(showhistorysee.class, a.getClass());
        return a;
    }

    private static int colourOf(ImageView v) {
        // Samples the centre pixel, so a picture of a single colour is read exactly.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static ImageView picture(ViewGroup cell) {
        // Relies on the cell layout: the picture is the first child of the cell's third child.
        return (ImageView) ((ViewGroup) cell.getChildAt(2)).getChildAt(0);
    }

    private static boolean loaded(ImageView v) {
        // Treats a bitmap exactly as wide as the laid-out view as the final image, and a
        // zero-width view never counts.
        return v.getDrawable() instanceof BitmapDrawable && v.getWidth() > 0
                && ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() == v.getWidth();
    }

    @Test
    public void gridShowsTheHistoryWithTheMinutesLeft() throws Exception {
        Activity hub = hub();
        twoRows();
        // the film's saved frame: a magenta picture
        File dir = new File(app.getFilesDir(), "3-1-1");
        dir.mkdirs();
        Bitmap frame = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "3.png"))) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity a = open(hub);
        run(200);
        assertEquals("The Dark Knight|60 دقیقه تا پایان|" + DELETE + "|", cellTexts(cell(a, "The Dark Knight")));
        assertEquals("Breaking Bad|" + NOT_STARTED + "|" + DELETE + "|", cellTexts(cell(a, "Breaking Bad")));
        // newest first: in the right-to-left grid at the right
        assertTrue(((ViewGroup) cell(a, "Breaking Bad").getParent()).getLeft() > ((ViewGroup) cell(a, "The Dark Knight").getParent()).getLeft());
        assertFalse(shows(a, EMPTY));
        ImageView film = picture(cell(a, "The Dark Knight")), series = picture(cell(a, "Breaking Bad"));
        // The pictures arrive after the cells, so the colours are compared only once both have
        // loaded.
        runUntil("the pictures", () -> loaded(film) && loaded(series));
        assertEquals(Color.MAGENTA, colourOf(film));
        assertTrue(colourOf(series) != Color.MAGENTA);
    }

    @Test
    public void emptyHistoryShowsTheEmptyPanelAndPullReloads() throws Exception {
        Activity a = open(hub());
        run(200);
        assertTrue(shows(a, EMPTY));
        history("3-1-1", "3", "The Dark Knight", server.url() + "img/p3.png", "1800", "5400");
        // A row added after opening appears only after a pull; the second pull checks that
        // reloading replaces the cells rather than adding another copy.
        pull((SwipeRefreshLayout) showhistorysee.mostCurrent._str_continue.getObject());
        run(200);
        assertEquals(1, texts(a.getWindow().getDecorView(), "The Dark Knight").size());
        assertFalse(showhistorysee.mostCurrent._str_continue.getRefreshing());
        pull((SwipeRefreshLayout) showhistorysee.mostCurrent._str_continue.getObject());
        run(200);
        assertEquals(1, texts(a.getWindow().getDecorView(), "The Dark Knight").size());
    }

    @Test
    public void tapOpensTheTitle() throws Exception {
        Activity hub = hub();
        twoRows();
        Activity a = open(hub);
        run(200);
        // Worked example: for id_film "10_5-2-2" with link "10", IDFilm "10" matches the link and
        // TypeFilm "2" is the middle dash part of the id.
        cell(a, "Breaking Bad").performClick();
        Intent film = shadowOf(app).getNextStartedActivity();
        assertEquals("showfilm", film.getStringExtra("classname"));
        assertEquals("10", setting("IDFilm"));
        assertEquals("2", setting("TypeFilm"));
        assertEquals("false", setting("IsSearchFilm"));
    }

    @Test
    public void deleteOneAfterTheDialogResetsItsPositions() throws Exception {
        Activity hub = hub();
        twoRows();
        Activity a = open(hub);
        run(200);
        // Deleting the series row resets both of its position keys to "0", leaves the film's 1800
        // as it was, and keeps the film row in the table.
        texts(cell(a, "Breaking Bad"), DELETE).get(0).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        run(200);
        assertEquals("3-1-1", rows());
        assertFalse(shows(a, "Breaking Bad"));
        assertTrue(shows(a, "The Dark Knight"));
        assertEquals("0", setting("PosMovies_seris_pos10_5-2-2"));
        assertEquals("0", setting("PosMovies_seris_pos10"));
        assertEquals("1800", setting("PosMovies_films_pos3-1-1"));
        assertEquals(DELETED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAllAfterTheDialogResetsEveryPosition() throws Exception {
        Activity hub = hub();
        twoRows();
        Activity a = open(hub);
        run(200);
        click(a, "\ue92b");
        press(DialogInterface.BUTTON_POSITIVE);
        run(200);
        assertEquals("", rows());
        assertTrue(shows(a, EMPTY));
        assertFalse(shows(a, "The Dark Knight"));
        assertEquals("0", setting("PosMovies_films_pos3-1-1"));
        assertEquals("0", setting("PosMovies_seris_pos10_5-2-2"));
        assertEquals("0", setting("PosMovies_seris_pos10"));
    }

    private static void back(Activity a) {
        // Sends a full key press, first down and then up.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** On a TV the dialogs are overlays of the screen: back and close shut an open one first. */
    @Test
    public void closeAndBackShutAnOpenDialogThenOpenMenu() throws Exception {
        // The TV mode is set before the app starts, so that the screens open in their TV form.
        shadowOf((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        Activity hub = hub();
        twoRows();
        Activity a = open(hub);
        run(200);
        click(a, "\ue92b");
        run(400);
        assertTrue(shows(a, ALL));
        back(a);
        run(400);
        assertFalse(shows(a, ALL));
        texts(cell(a, "Breaking Bad"), DELETE).get(0).performClick();
        run(400);
        assertTrue(shows(a, ONE));
        click(a, "\ue5c8");
        run(400);
        assertFalse(shows(a, ONE));
        // Shutting a dialog neither finishes the screen nor deletes anything, so both rows remain,
        // newest first.
        assertFalse(a.isFinishing());
        assertEquals("10_5-2-2 3-1-1", rows());
        back(a);
        run(100);
        assertTrue(a.isFinishing());
        assertEquals(menu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Activity b = start(showhistorysee.class);
        click(b, "\ue5c8");
        assertTrue(b.isFinishing());
        assertEquals(menu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
