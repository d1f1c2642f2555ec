package com.garbelio.jemmovie;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the job tests share: the backend replacement on a free port with the setting UrlMain
 * pointed at it, the B4A modules' static state reset between tests (Robolectric keeps the app's
 * classes loaded), and the main looper run until the app has done its work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend server;
    protected Application app;
    /** The activities started by start(), oldest first. */
    protected final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        resetModules();
        if (Boolean.getBoolean("applog"))
            org.robolectric.shadows.ShadowLog.stream = System.out;
        app = RuntimeEnvironment.getApplication();
        anywheresoftware.b4a.BA.applicationContext = app;
        server = Backend.start(0);
        setting("UrlMain", server.url());
    }

    /** Ends the activities that the test started before the backend stops, so that none of them runs in a later test. */
    @After
    public void endActivitiesAndStopBackend() {
        closeStarted();
        if (server != null)
            server.stop();
    }

    /** Writes a setting of the app's settings store. */
    protected void setting(String key, String value) {
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    protected String setting(String key) {
        return app.getSharedPreferences("settings", Context.MODE_PRIVATE).getString(key, null);
    }

    /** Runs the main looper (and its clock) until done is true, for at most 10 s. */
    protected void runUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper for ms of its clock. */
    protected void run(long ms) {
        for (long t = 0; t < ms; t += 50)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app, cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        run(100);
        return c.get();
    }

    /** Destroys the activities that start() began, newest first. */
    protected void closeStarted() {
        for (int i = started.size() - 1; i >= 0; i--)
            if (!started.get(i).get().isDestroyed())
                started.get(i).pause().stop().destroy();
        started.clear();
    }

    /** Starts the activity that the app asked to start last, as Android would. */
    protected Activity startNext() throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return start(cls, next);
    }

    /** The visible text views under root whose text contains part. */
    protected static List<TextView> texts(View root, String part) {
        List<TextView> found = new ArrayList<>();
        collect(root, part, found);
        return found;
    }

    private static void collect(View v, String part, List<TextView> found) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part))
            found.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), part, found);
    }

    /** The visible views under root, one a line, indented by depth, with their texts. */
    static void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        out.append("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(" [").append(v.getLeft()).append(',')
                .append(v.getTop()).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.append(" \"").append(((TextView) v).getText()).append('"');
        out.append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                dump(((ViewGroup) v).getChildAt(i), depth + 1, out);
    }

    protected static boolean shows(Activity a, String part) {
        return !texts(a.getWindow().getDecorView(), part).isEmpty();
    }

    /** Starts the app: main, then the hub (menu) that main opens. */
    protected Activity openHub() throws Exception {
        start(main.class);
        return startNext();
    }

    /** Opens the screen of hub's side-menu item titled item (the page's menu button, then the item). */
    protected Activity openFromSideMenu(Activity hub, String item) throws Exception {
        View decor = hub.getWindow().getDecorView();
        texts(decor, "\ue912").get(0).performClick();
        texts(decor, item).get(0).performClick();
        return startNext();
    }

    /** Pulls the list down as a finger would: the layout's refresh listener runs. */
    protected static void pullToRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout s) throws Exception {
        Field f = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        s.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
    }

    /** Scrolls the list to its last item as a fling would, so that the idle scroll state is reported. */
    protected static void flingToEnd(androidx.recyclerview.widget.RecyclerView rv) {
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
    }

    /**
     * Robolectric keeps the app's classes between tests: the B4A modules' statics (process BA,
     * current instance, first-run flags) are put back as a new process would have them.
     */
    static void resetModules() throws Exception {
        Field progress = anywheresoftware.b4a.keywords.Common.class.getDeclaredField("progressDialog");
        progress.setAccessible(true);
        progress.set(null, null);
        URL here = AppTest.class.getClassLoader().getResource("com/garbelio/jemmovie/main.class");
        File dir = new File(here.toURI()).getParentFile();
        for (String name : dir.list()) {
            if (!name.endsWith(".class") || name.contains("$"))
                continue;
            Class<?> c = Class.forName("com.garbelio.jemmovie." + name.substring(0, name.length() - 6));
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
                    continue;
                f.setAccessible(true);
                String n = f.getName();
                if (n.equals("isFirst") || n.equals("firstTime"))
                    f.setBoolean(null, true);
                else if (n.equals("afterFirstLayout") || n.equals("processGlobalsRun"))
                    f.setBoolean(null, false);
                else if (n.equals("processBA") || n.equals("previousOne") || n.equals("mostCurrent") && Activity.class.isAssignableFrom(c))
                    f.set(null, null);
            }
        }
    }
}
