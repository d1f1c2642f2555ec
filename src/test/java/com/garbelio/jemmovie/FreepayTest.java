/*
 * Tests the freepay screen end to end against the test backend. It covers opening the screen from
 * the side menu, the plan rows it draws, choosing a plan, checking a phone number and the server's
 * answers, the resend after a refused HTTP/2 stream, the payment link, and leaving the screen.
 * Helpers find views by their text under the activity's decor view and click them. claim waits on
 * the progress dialog that a check opens. Some tests change the UserToken setting mid-test, so the
 * next check goes out as another user or as an unknown one.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FreepayTest extends AppTest {
    /**
     * Shown once the plans have loaded; openPlans waits for it and the resend test counts it.
     */
    private static final String PAY_TEXT = "هر شماره موبایل فقط یک بار می‌تواند از هر طرح رایگان استفاده کند";
    /**
     * Titles of the first and third plans as drawn; the second plan's title is written inline in
     * the tests.
     */
    private static final String FREE7 = "اشتراک رایگان ۷ روزه", ZARIN = "اشتراک یک ماهه 49000 تومان";
    private static final String SARA_PHONE = "09121234567";

    /** Opens freepay from the menu's side menu, as sara, and waits for the plans. */
    private Activity openPlans() throws Exception {
        setting("UserToken", server.tokenOf("sara"));
        // The label is the side-menu entry that starts freepay.
        Activity a = openFromSideMenu(openHub(), "اشتراک رایگان");
        runUntil("the plans", () -> shows(a, PAY_TEXT));
        return a;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The visible text views whose whole text is text. */
    private static long count(Activity a, String text) {
        // Counts only views whose whole text equals text; click uses the same filter, and its
        // findFirst().get() throws NoSuchElementException when nothing matches.
        return texts(root(a), text).stream().filter(t -> t.getText().toString().equals(text)).count();
    }

    private static void click(Activity a, String text) {
        texts(root(a), text).stream().filter(t -> t.getText().toString().equals(text)).findFirst().get().performClick();
    }

    /** Taps the row of the plan priced price. */
    private static void pick(Activity a, String price) {
        ((View) texts(root(a), price).get(0).getParent()).performClick();
    }

    private static EditText phoneBox(Activity a) {
        // Matching on empty text and keeping the first EditText finds the phone box wherever it
        // sits in the tree.
        for (TextView t : texts(root(a), ""))
            if (t instanceof EditText)
                return (EditText) t;
        throw new AssertionError("no phone entry");
    }

    /** Enters the phone and presses "check". */
    private static void check(Activity a, String phone) {
        phoneBox(a).setText(phone);
        click(a, "بررسی");
    }

    /** Checks the phone and waits for the server's answer (the progress dialog closes). */
    private void claim(Activity a, String phone) {
        check(a, phone);
        // The latest dialog is the progress dialog the check has just opened; the claim counts as
        // answered when it closes, whatever the answer was.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        runUntil("the claim's answer", () -> !progress.isShowing());
    }

    private static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void plansLoadAsRows() throws Exception {
        Activity a = openPlans();
        assertEquals(freepay.class, a.getClass());
        assertEquals(1, count(a, FREE7));
        assertEquals(1, count(a, "اشتراک ۳۰ روزه هدیه"));
        assertEquals(1, count(a, ZARIN));
        assertEquals(1, texts(root(a), "7 روز").size());
        assertEquals(2, texts(root(a), "30 روز").size());
        // Three copies of this icon glyph are expected, as many as the plans counted above.
        assertEquals(3, count(a, "\ue838"));
        assertTrue(shows(a, "برای دریافت اشتراک هر طرح، روی آن‌ها کلیک کنید."));
        // The check button is absent until a plan is picked.
        assertEquals(0, count(a, "بررسی"));
    }

    @Test
    public void pickingAPlanShowsItsOfferAndPhoneEntry() throws Exception {
        Activity a = openPlans();
        pick(a, FREE7);
        assertTrue(shows(a, "با شماره موبایل ثبت‌نامی خود یک هفته اشتراک رایگان بگیرید"));
        assertEquals(1, count(a, "بررسی"));
        // Picking the paid plan replaces the previous plan's offer text and removes the check
        // button.
        pick(a, ZARIN);
        assertTrue(shows(a, "پرداخت از طریق درگاه؛ این اشتراک فقط با پرداخت فعال می‌شود"));
        assertFalse(shows(a, "با شماره موبایل ثبت‌نامی خود یک هفته"));
        assertEquals(0, count(a, "بررسی"));
    }

    @Test
    public void checkClaimsThePlanForTheRightPhone() throws Exception {
        Activity a = openPlans();
        pick(a, FREE7);
        // A blank phone of two spaces is refused at once with a toast.
        check(a, "  ");
        assertEquals("شماره موبایل را وارد کنید", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of the eleven-digit phone; the wrong-number toast comes after 2100
        // ms have run, and the progress dialog is closed by then.
        check(a, "0912123456");
        run(2100);
        assertEquals("شماره موبایل اشتباه می\u200cباشد", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The signed-in user's own phone: a success toast, the backend records the claim under
        // plan free7, and the box is emptied.
        claim(a, SARA_PHONE);
        assertEquals("اشتراک با موفقیت فعال گردید", ShadowToast.getTextOfLatestToast());
        assertTrue(server.claimed("free7", SARA_PHONE));
        assertEquals("", phoneBox(a).getText().toString());
    }

    @Test
    public void refusedAnswersShowTheirMessages() throws Exception {
        Activity a = openPlans();
        pick(a, "اشتراک ۳۰ روزه هدیه");
        // A phone that differs from the user's registered one is refused with an alert, and no
        // claim is recorded.
        claim(a, "09351112233");
        assertTrue(alert().contains("متفاوت می\u200cباشد"));
        assertFalse(server.claimed("free30", "09351112233"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // Switching UserToken to another test user makes the same phone draw a different refusal
        // on the 7-day plan.
        setting("UserToken", server.tokenOf("reza"));
        pick(a, FREE7);
        claim(a, "09351112233");
        assertTrue(alert().contains("قبلا در این طرح ثبت\u200cنام کرده است"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // An unknown token gives the no-user toast and resets the UserToken setting to "0".
        setting("UserToken", "ffff");
        check(a, "09351112233");
        runUntil("the user toast", () -> "کاربری یافت نشد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", setting("UserToken"));
    }

    @Test
    public void aRefusedStreamResendsTheClaim() throws Exception {
        Activity a = openPlans();
        pick(a, FREE7);
        phoneBox(a).setText(SARA_PHONE);
        // the claim's call ends as OkHttp reports a refused HTTP/2 stream
        Common.ProgressDialogShow2(freepay.mostCurrent.activityBA, "...", false);
        sylavio.retrofit.Amir_CallBack call = new sylavio.retrofit.Amir_CallBack();
        call.setObject(new OkHttpClient().newCall(new Request.Builder().url(server.url()).build()));
        // Raises job_send_onfailure on freepay's process BA with a REFUSED_STREAM message, as if
        // the claim request had failed that way. The screen must send the claim again with the
        // phone still in the box, and the backend then records it.
        freepay.processBA.raiseEvent(call, "job_send_onfailure", call, "stream was reset: REFUSED_STREAM");
        runUntil("the resent claim", () -> server.claimed("free7", SARA_PHONE) && !ShadowDialog.getLatestDialog().isShowing());
        run(500);
        assertEquals("اشتراک با موفقیت فعال گردید", ShadowToast.getTextOfLatestToast());
        // After the resend the plan list still appears only once.
        assertEquals(1, texts(root(a), PAY_TEXT).size());
    }

    @Test
    public void getSubscriptionOpensThePlanLinkWithPhoneAndName() throws Exception {
        Activity a = openPlans();
        pick(a, ZARIN);
        click(a, "دریافت اشتراک");
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The paid plan opens an ACTION_VIEW on the server's pay path with the phone and user name
        // as query parameters.
        assertEquals(server.url() + "pay/zarin?mobile=" + SARA_PHONE + "&name=sara", i.getDataString());
    }

    @Test
    public void closeAndBackOpenTheMenu() throws Exception {
        Activity a = openPlans();
        // The close glyph finishes freepay and starts menu.
        click(a, "\ue5c8");
        assertTrue(a.isFinishing());
        assertEquals(menu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Activity b = start(freepay.class);
        // The back key does the same; run(100) lets the work it posts complete before the checks.
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(100);
        assertTrue(b.isFinishing());
        assertEquals(menu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
