/*
 * Checks mpdialogmsg through showhistorysee's delete confirmation, once in phone mode and once in
 * TV mode. askToDelete stores two history rows, opens the history from the side menu and taps
 * Breaking Bad's delete label. Each test then chooses cancel, dismiss or yes, and checks the
 * stored rows through rows(). Only yes removes a row, so the caller acts only on the positive
 * answer.
 */
package com.garbelio.jemmovie;

import static com.garbelio.jemmovie.ShowbookmarkTest.cell;
import static com.garbelio.jemmovie.ShowbookmarkTest.click;
import static com.garbelio.jemmovie.ShowbookmarkTest.openSide;
import static com.garbelio.jemmovie.ShowhistoryseeTest.history;
import static com.garbelio.jemmovie.ShowhistoryseeTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * mpdialogmsg, the confirm dialog, as showhistorysee asks before it deletes a title: a native
 * message box on a phone, an overlay of the screen on a TV (main._str_type_tvv 1).
 */
public class MpdialogmsgTest extends AppTest {
    static final String TITLE = "توجه", QUESTION = "آیا قصد حذف این عنوان را دارید؟", YES = "بله", CANCEL = "انصراف";

    /** Opens the watch history with two rows and taps the delete label of Breaking Bad. */
    private Activity askToDelete(boolean tv) throws Exception {
        // TV mode must be set on UiModeManager before main starts, because main sets _str_type_tvv
        // at start, as the assertion below checks.
        if (tv)
            shadowOf((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        setting("UserToken", server.tokenOf("sara"));
        start(main.class);
        assertEquals(tv ? 1 : 0, main._str_type_tvv);
        Activity hub = startNext();
        // Two rows, keyed 3-1-1 and 10_5-2-2, are stored before showhistorysee opens, so it lists
        // both.
        history("3-1-1", "3", "The Dark Knight", server.url() + "img/p3.png", "1800", "5400");
        history("10_5-2-2", "10", "Breaking Bad", server.url() + "img/p10.png", "6000", "3000");
        openSide(hub, "ادامه تماشا");
        Activity a = startNext();
        run(200);
        texts(cell(a, "Breaking Bad"), "حذف").get(0).performClick();
        // run(400) lets the dialog or overlay appear before the caller inspects it.
        run(400);
        return a;
    }

    @Test
    public void nativeFormShowsTheTextsAndReportsTheButton() throws Exception {
        Activity a = askToDelete(false);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals(TITLE, shadowOf(d).getTitle().toString());
        assertEquals(QUESTION, shadowOf(d).getMessage().toString());
        assertEquals(YES, d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(CANCEL, d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Only the positive and negative buttons are used; the neutral one is not visible.
        assertFalse(d.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility() == View.VISIBLE);
        // NEGATIVE: nothing is deleted
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run(200);
        assertFalse(d.isShowing());
        // rows() lists the stored keys separated by spaces; both keys remain.
        assertEquals("10_5-2-2 3-1-1", rows());
        // dismissed (CANCEL, reported as NEUTRAL): nothing is deleted
        texts(cell(a, "Breaking Bad"), "حذف").get(0).performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        again.cancel();
        run(200);
        assertEquals("10_5-2-2 3-1-1", rows());
        // POSITIVE: the caller deletes
        texts(cell(a, "Breaking Bad"), "حذف").get(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(200);
        assertEquals("3-1-1", rows());
    }

    @Test
    public void overlayFormOnATvShowsTheTextsAndReportsTheButton() throws Exception {
        Activity a = askToDelete(true);
        // On a TV no AlertDialog is made; the confirmation is an overlay inside the screen, and
        // the dialog reports it as visible.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(showhistorysee.mostCurrent._dialogdeletecontinue.isDialogVisible());
        assertTrue(shows(a, TITLE));
        assertTrue(shows(a, QUESTION));
        // NEGATIVE: the overlay hides, nothing is deleted
        click(a, CANCEL);
        run(400);
        assertFalse(shows(a, QUESTION));
        assertEquals("10_5-2-2 3-1-1", rows());
        // a tap beside the box closes it, and reports nothing
        texts(cell(a, "Breaking Bad"), "حذف").get(0).performClick();
        run(400);
        ((View) showhistorysee.mostCurrent._dialogdeletecontinue._p_asli_dialog.getObject()).performClick();
        run(400);
        assertFalse(shows(a, QUESTION));
        assertEquals("10_5-2-2 3-1-1", rows());
        // POSITIVE: the caller deletes
        texts(cell(a, "Breaking Bad"), "حذف").get(0).performClick();
        run(400);
        // YES is clicked by its text in the overlay, and the caller then deletes the row.
        click(a, YES);
        run(400);
        assertFalse(shows(a, QUESTION));
        assertEquals("3-1-1", rows());
    }
}
