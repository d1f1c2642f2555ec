/*
 * Checks the sign-up form that main opens when no user token is saved. The tests cover its
 * captions, four entries, focus borders and gender choice, the field-by-field checks, a successful
 * sign-up against the test server, duplicate checks, and the three ways back to login. Views are
 * found by their shown text through texts(), and fields() relies on the entries' order in the view
 * tree.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.constants.Colors;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegistorTest extends AppTest {
    /**
     * Indexes into fields(), which returns entries in view-tree order.
     */
    private static final int USERNAME = 0, EMAIL = 1, PHONE = 2, PASSWORD = 3;

    /** Starts the app with no saved user: it opens registor. */
    private Activity openForm() throws Exception {
        // No UserToken is written here, which is what makes main open registor.
        start(main.class);
        Activity a = startNext();
        assertEquals(registor.class, a.getClass());
        return a;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The entries in form order: username, e-mail, phone, password. */
    private static List<EditText> fields(Activity a) {
        List<EditText> f = new ArrayList<>();
        // Of the views texts() returns, only the EditText entries are kept.
        for (TextView t : texts(root(a), ""))
            if (t instanceof EditText)
                f.add((EditText) t);
        return f;
    }

    private static void fill(Activity a, String username, String email, String phone, String password) {
        List<EditText> f = fields(a);
        f.get(USERNAME).setText(username);
        f.get(EMAIL).setText(email);
        f.get(PHONE).setText(phone);
        f.get(PASSWORD).setText(password);
    }

    private static TextView label(Activity a, String text) {
        // texts() can return several views whose text contains the caption; the filter keeps the
        // first whose text is exactly the caption.
        return texts(root(a), text).stream().filter(t -> t.getText().toString().equals(text)).findFirst().get();
    }

    private static void register(Activity a) {
        // The register button's caption includes the app's title string.
        label(a, "عضویت در " + main._str_onvan_app).performClick();
    }

    private static int border(View v) {
        // The border is the stroke colour of the entry's GradientDrawable background.
        return shadowOf((GradientDrawable) v.getBackground()).getStrokeColor();
    }

    private static int colour(View v) {
        // The highlight is the last fill colour set on the background.
        return shadowOf((GradientDrawable) v.getBackground()).getLastSetColor();
    }

    @Test
    public void formShowsItsFieldsAndFocusBorders() throws Exception {
        Activity a = openForm();
        for (String caption : new String[] {"نام کاربری", "آدرس ایمیل", "شماره موبایل", "رمز عبور", "مرد", "زن", "حساب کاربری دارم"})
            label(a, caption);
        List<EditText> f = fields(a);
        assertEquals(4, f.size());
        assertEquals("نام کاربری را وارد کنید", f.get(USERNAME).getHint().toString());
        assertTrue(f.get(PASSWORD).getTransformationMethod() instanceof PasswordTransformationMethod);
        // An unfocused entry has a gray border; the focused one takes theme colour 3, and moving
        // focus turns the first border gray again.
        assertEquals(Colors.Gray, border(f.get(USERNAME)));
        f.get(USERNAME).requestFocus();
        assertEquals(library._getthemecolor(null, 3), border(f.get(USERNAME)));
        f.get(PASSWORD).requestFocus();
        assertEquals(Colors.Gray, border(f.get(USERNAME)));
        assertEquals(library._getthemecolor(null, 3), border(f.get(PASSWORD)));
        // gender: man by default, a tap moves the highlight
        assertEquals(0xFF4845A9, colour(label(a, "مرد")));
        label(a, "زن").performClick();
        assertEquals(0xFF4845A9, colour(label(a, "زن")));
        assertTrue(colour(label(a, "مرد")) != 0xFF4845A9);
    }

    @Test
    public void registerChecksEachFieldInOrder() throws Exception {
        Activity a = openForm();
        // Each row fixes the previous row's fault, so the next check in order is reached. A lone
        // space counts as empty. A 10-digit phone number fails, an 11-digit one not starting with
        // 0 fails, and "09123456789" passes. A 5-character password is one short of the minimum of
        // 6.
        String[][] steps = {
                {" ", "", "", "", "لطفا نام کاربری را وارد نمائید"},
                {"nima", " ", "", "", "لطفا آدرس ایمیل خود را وارد نمائید"},
                {"nima", "nima@example", "", "", "فرمت آدرس ایمیل وارد شده اشتباه می‌باشد"},
                {"nima", "nima@example.com", " ", "", "لطفا شماره موبایل خود را وارد نمائید"},
                {"nima", "nima@example.com", "0912345678", "", "فرمت شماره موبایل وارد شده اشتباه می‌باشد"},
                {"nima", "nima@example.com", "19123456789", "", "فرمت شماره موبایل وارد شده اشتباه می‌باشد"},
                {"nima", "nima@example.com", "09123456789", " ", "لطفا رمز عبور را وارد نمائید"},
                {"nima", "nima@example.com", "09123456789", "12345", "طول رمز عبور باید حداقل 6 کاراکتر باشد"}};
        for (String[] s : steps) {
            fill(a, s[0], s[1], s[2], s[3]);
            register(a);
            // The message carries the four inputs, so a failure shows which row broke.
            assertEquals(s[0] + "|" + s[1] + "|" + s[2] + "|" + s[3], s[4], ShadowToast.getTextOfLatestToast());
        }
        // Gives any stray request time to land before checking that the server has no such
        // account.
        run(500);
        assertNull(server.tokenOf("nima"));
    }

    @Test
    public void newAccountSavesTokenAndOpensTheHomeFeed() throws Exception {
        Activity a = openForm();
        fill(a, "nima", "nima@example.com", "09123456789", "nima1234");
        register(a);
        // Finishing happens only after the server answers, hence the wait.
        runUntil("the new account", () -> a.isFinishing());
        assertEquals("خوش آمدید", ShadowToast.getTextOfLatestToast());
        assertEquals(server.tokenOf("nima"), setting("UserToken"));
        // The menu is told to open on fragment 1, the home feed.
        assertEquals(1, menu._startfragmentindex);
        Activity hub = startNext();
        assertEquals(menu.class, hub.getClass());
        runUntil("the home feed", () -> shows(hub, "پدرخوانده"));
    }

    @Test
    public void takenUsernameEmailOrPhoneShowTheirToasts() throws Exception {
        Activity a = openForm();
        String[][] steps = {
                {"Sara", "nima@example.com", "09123456789", "نام کاربری وارد شده تکراری می‌باشد"},
                {"nima", "sara@example.com", "09123456789", "آدرس ایمیل وارد شده تکراری می‌باشد"},
                {"nima", "nima@example.com", "09121234567", "شماره موبایل وارد شده تکراری می‌باشد"}};
        for (String[] s : steps) {
            fill(a, s[0], s[1], s[2], "secret99");
            register(a);
            runUntil(s[3], () -> s[3].equals(ShadowToast.getTextOfLatestToast()));
            // Clearing the toast makes the next wait need a fresh toast instead of matching this
            // one.
            ShadowToast.reset();
        }
        assertNull(server.tokenOf("nima"));
        // Duplicate answers leave the form open.
        assertTrue(!a.isFinishing());
    }

    @Test
    public void closeBackAndHaveAccountOpenLogin() throws Exception {
        Activity a = openForm();
        // The close button, the back key and the have-account caption each finish the form and
        // start login.
        label(a, "\ue5c8").performClick();
        assertTrue(a.isFinishing());
        assertEquals(login.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Activity b = start(registor.class);
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(100);
        assertTrue(b.isFinishing());
        assertEquals(login.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Activity c = start(registor.class);
        label(c, "حساب کاربری دارم").performClick();
        assertTrue(c.isFinishing());
        assertEquals(login.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
