/*
 * Hosts the app's launcher activity on the B4A runtime. onCreate builds the shared process BA once
 * and sets an empty BALayout, then WaitForLayout polls every 5 ms until the layout has a width. At
 * that point afterFirstLayout builds the activity BA, runs the process and activity globals and
 * raises activity_create and activity_resume. The lifecycle callbacks forward to runtime hooks and
 * to subs by name, while mostCurrent and previousOne track which instance is live, so stale
 * instances are finished or ignored. _process_globals fills the statics that other modules read:
 * the base URL, OS tag, title, screen width and TV flag.
 */
package com.garbelio.jemmovie;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

// The launcher activity and the process globals: it runs every module's process globals once, then opens menu
// (sign-up, registor, when no user is saved).
public class main extends Activity implements B4AActivity {
    /**
     * Set once WaitForLayout hands over, so any later poll of the same instance returns without
     * calling afterFirstLayout again.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked running and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * True until the first activity_create of the process is raised; it is passed as that event's
     * firsttime argument and stays false afterwards.
     */
    static boolean isFirst = true;
    /**
     * The instance that owns the runtime now: set in onCreate and onResume, cleared in onPause
     * unless dontPause is set; callbacks of any other instance return early.
     */
    public static main mostCurrent;
    /**
     * A weak reference to an instance paused without finishing; the next onCreate finishes it so
     * only one main stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created only by the first onCreate of the process and shared by every later instance of this
     * activity.
     */
    public static BA processBA;
    /**
     * Makes initializeProcessGlobals run the modules' process globals only once per process.
     */
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches on the first key press whether the sub activity_keypress exists; null means it has
     * not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;

    // The backend's base URL: the setting "UrlMain" when it is set, else the string resource url_main.
    public static String _url_main = "";
    // Sent as which_os with every request.
    public static String _os_app = "";
    // The app's title, shown in the action bars and texts.
    public static String _apptitle = "";
    public static String _str_onvan_app = "";
    // Width in pixels of a page of menu (the whole screen).
    public static int _str_wight_home_tvv = 0;
    // 1 on a TV, 0 on a phone or tablet.
    public static int _str_type_tvv = 0;
    public static boolean mainFlag = false;
    // Offer the archive's extra categories (animation, anime, documentaries and the country lists).
    public static boolean _isanimationenable = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance creates processBA and sets the device scale; a later instance
        // reuses it and finishes a previous paused instance that is not itself.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.garbelio.jemmovie", "com.garbelio.jemmovie.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        IME.enableEdgeToEdge(this);
        // Drops the runtime's link to the old activity BA until afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted here only when startFromActivity returns true; wl is
        // also handed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private void afterFirstLayout() {
        // An instance that is no longer mostCurrent stops here, so a replaced activity never
        // builds its BA or raises events.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.garbelio.jemmovie", "com.garbelio.jemmovie.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the runtime's view id counter before the new layout's views are made.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.jemmovie.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must come before globals and activity_create, which read the statics
        // they set.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can start another activity, so the current instance is checked again
        // before resume is raised.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // Called by reflection so that onCreateOptionsMenu runs again and picks up items
                // that activity_create added through addMenuItem.
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on the first item; items keep the order of the calls, which becomes
        // their order in the menu.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when activity_actionbarhomeclick exists;
            // onOptionsItemSelected raises that sub for android.R.id.home.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items, returning false shows no menu.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set by reflection.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul, and a click raises name_click; an item
            // named "Search" raises search_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back is posted to run later and reported handled at once; if
            // the sub then returns false, HandleKeyDelayed finishes the activity itself.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            } else {
                // Other keys go to the sub now; a false result passes them on to the system.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result counts as handled, just like true; only false lets the system handle
            // the key.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the newest intent.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before afterFirstLayout, _activity is null and there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Any open message box is closed before the pause event runs.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is not finishing is remembered so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Only an instance that has finished its first layout gets a posted ResumeMessage; a fresh
        // instance gets its resume from afterFirstLayout.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        // The runtime receives the result data, but the hook gets only the two codes.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Each permission raises its own activity_permissionresult with its name and whether its
        // result is 0 (PERMISSION_GRANTED); two permissions, one denied, give two events, with
        // true and false.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Runs the process globals of every module, once per process. Every activity calls this by
     * reflection before its globals and activity_create.
     */
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            // The flag is set before the calls, so a call that comes back in while they run
            // returns at once.
            main.processGlobalsRun = true;
            try {
                // main runs first, so its statics such as _url_main are set before any other
                // module's process globals run.
                main._process_globals();
                starter._process_globals();
                library._process_globals();
                toastshow._process_globals();
                startactivity3._process_globals();
                menu._process_globals();
                showfilm._process_globals();
                advsearch._process_globals();
                allurl._process_globals();
                firebasemessaging._process_globals();
                freepay._process_globals();
                listgenre._process_globals();
                listtopimdb._process_globals();
                playertv._process_globals();
                registor._process_globals();
                showbookmark._process_globals();
                showboxoffice._process_globals();
                showhistorysee._process_globals();
                showlist._process_globals();
                showreq._process_globals();
                showsupport._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // With no saved user (unset reads "0") the app starts on sign-up.
        if (library._readvaluefile(mostCurrent.activityBA, "UserToken").equals("0"))
            Common.StartActivity(processBA, registor.getObject());
        else
            Common.StartActivity(processBA, menu.getObject());
        // Finishing right after starting the next screen takes main off the back stack, so Back
        // from registor or menu does not return to this empty screen.
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _process_globals() throws Exception {
        _url_main = library._readvaluefile(processBA, "UrlMain");
        // An unset setting reads as "0".
        if (_url_main.equals("0") || _url_main.trim().equals("")) {
            _url_main = BA.applicationContext.getString(R.string.url_main);
        }
        _os_app = "android";
        _apptitle = Common.Application.getLabelName();
        _str_onvan_app = _apptitle;
        // The device width in pixels from the runtime's layout values, read once per process.
        _str_wight_home_tvv = Common.GetDeviceLayoutValues(processBA).Width;
        UiModeManager _uimode = (UiModeManager) BA.applicationContext.getSystemService(Context.UI_MODE_SERVICE);
        // Gives 1 only when the UI mode type is television; phones and tablets get 0.
        _str_type_tvv = _uimode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION ? 1 : 0;
        mainFlag = false;
        // Set to true on every process start, whatever was there before.
        _isanimationenable = true;
        return "";
    }

    /**
     * Stands where B4A decodes its hidden strings: it decodes nothing and gives the bytes back
     * unchanged, as a String.
     */
    public static String decodeString(byte[] _data, int _key) {
        return new String(_data, StandardCharsets.UTF_8);
    }

    /**
     * Polls every 5 ms until the current layout has a nonzero width, then pins its layout params
     * to that measured size and hands over to afterFirstLayout once; it quits when a poll already
     * handed over or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The layout params take the measured height and width in pixels before the activity's
            // views are built.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Returns true when the key counts as handled: the sub returned true or null, or the key
         * was Back, which finishes the activity when the sub returns false.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            } else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    private static class ResumeMessage implements Runnable {
        /**
         * A weak reference, so a posted message does not keep a destroyed activity alive.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            // Runs only if the same instance is still mostCurrent when the message is handled; if
            // it paused again before that, mostCurrent is null and no resume is raised.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }
}
