/*
 * Plays one stored video link in a player activity and lets the user change volume and screen
 * brightness by swiping. The lifecycle overrides keep one process-wide BA and wait until the root
 * layout has a real size. They then raise the globals, activity_create and activity_resume events,
 * which the static underscore methods handle. activity_create rebuilds the player, the overlay
 * action bar, two slider panels and a loading ring, and show_film picks a media source from stored
 * settings and starts playback. A swipe is tracked across scroll events through the static
 * _gesturestarted, _bol_volume, _bol_brightness and _lasttouchy fields, which ACTION_UP resets.
 * Player-state and controller-visibility callbacks arrive through dynamic listener proxies; they
 * switch the loading ring and the action bar.
 */
package com.garbelio.jemmovie;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.sylavio.activity.StartActivity2;

import flm.b4a.gesturedetector.GestureDetectorForB4A;

import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import rotateloadingwrapper.rotateLoadingWrapper;

/**
 * The Java overrides feed Android callbacks into processBA as named events, and the public static
 * methods named with a leading underscore are the handlers for those events; most of the handlers
 * reach views through mostCurrent.
 */
public class playertv extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static handlers use. It is set in onCreate and onResume and set
	 * to null in onPause unless dontPause is true, so a handler running while the activity is
	 * paused would find it null.
	 */
	public static playertv mostCurrent;
	/**
	 * Becomes true once WaitForLayout has found a measured layout for the current instance;
	 * onCreate resets it so each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firsttime argument of activity_create and cleared right after that event, so
	 * only the first creation in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept across later instances, which is why a
	 * later onCreate finishes the previous activity instead of building a new BA.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that only one instance handles events. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Whether an activity_keypress handler exists, looked up on the first key press and cached;
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Set by the first scroll step of a vertical swipe on the right half; the code never sets it
 * together with _bol_volume, and ACTION_UP clears both.
 */
public static boolean _bol_brightness;
public static boolean _bol_volume;
/**
 * Resize mode from 0 to 4, passed unchanged to the player view's setResizeMode; lb_resize_click
 * cycles it.
 */
public static int _index_resize;
/**
 * True while the action bar and player controller are meant to be shown; tap handlers and the
 * visibility callback keep it in step.
 */
public static boolean _show_or_hide;
/**
 * Process global created once in process_globals, so it outlives each activity instance;
 * activity_create releases an already built player before initializing it again.
 */
public static SimpleExoPlayerWrapper _player;
/**
 * Brightness on a 0 to 250 scale kept as a number string; swipe steps can leave it one step past
 * either end, and each use clamps it.
 */
public static String _brightnesstext = "";
/**
 * Music-stream volume on a 0 to 15 scale kept as a number string, with the same one-step overshoot
 * and clamp-on-use as the brightness text.
 */
public static String _volumetext = "";
/**
 * True from the first scroll event of a touch until ACTION_UP.
 */
public static boolean _gesturestarted;
/**
 * Y position of the previous scroll event, used to tell whether the finger moved up or down by
 * more than 3 pixels.
 */
public static int _lasttouchy;
public Common __c = null;
public SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
public GestureDetectorForB4A _gestured = null;
public PanelWrapper _pnlactionbar = null;
public LabelWrapper _lb_onvan = null;
public LabelWrapper _lb_close = null;
public LabelWrapper _lb_resize = null;
public Phone _pho_volume = null;
public Phone _pho_brightness = null;
public LabelWrapper _lb_volume = null;
public LabelWrapper _lb_brightness = null;
public ImageViewWrapper _img_logo = null;
public Phone _p_setbrightness = null;
public rotateLoadingWrapper _loadingring = null;
public Phone.PhoneWakeState _wakestate = null;
public PanelWrapper _p_volume = null;
public LabelWrapper _lb_kamel_volume = null;
public LabelWrapper _lb_border_volume = null;
/**
 * Draws the volume bar onto _lb_kamel_volume; that label is rotated by 180 degrees, so lines drawn
 * from y 0 grow from the bottom on screen. _cvs_brightness works the same way for the brightness
 * bar.
 */
public B4XCanvas _cvs_volume = null;
public PanelWrapper _p_brightness = null;
public LabelWrapper _lb_kamel_brightness = null;
public LabelWrapper _lb_border_brightness = null;
public B4XCanvas _cvs_brightness = null;
public StartActivity2 _startactivity2 = null;
public dateutils _dateutils = null;
/**
 * References to the program's other modules, all left null; the code below calls modules such as
 * library and toastshow through their static methods.
 */
public com.garbelio.jemmovie.main _main_2 = null;
public com.garbelio.jemmovie.menu _menu = null;
public com.garbelio.jemmovie.showfilm _showfilm = null;
public com.garbelio.jemmovie.addreq _addreq = null;
public com.garbelio.jemmovie.addsupport _addsupport = null;
public com.garbelio.jemmovie.advsearch _advsearch = null;
public com.garbelio.jemmovie.allurl _allurl = null;
public com.garbelio.jemmovie.editprofile _editprofile = null;
public com.garbelio.jemmovie.firebasemessaging _firebasemessaging = null;
public com.garbelio.jemmovie.forgetpass _forgetpass = null;
public com.garbelio.jemmovie.freepay _freepay = null;
public com.garbelio.jemmovie.historypay _historypay = null;
public com.garbelio.jemmovie.library _library = null;
public com.garbelio.jemmovie.listactor _listactor = null;
public com.garbelio.jemmovie.listcategory _listcategory = null;
public com.garbelio.jemmovie.listcountry _listcountry = null;
public com.garbelio.jemmovie.listgenre _listgenre = null;
public com.garbelio.jemmovie.listsupport _listsupport = null;
public com.garbelio.jemmovie.listtopimdb _listtopimdb = null;
public com.garbelio.jemmovie.listwebview _listwebview = null;
public com.garbelio.jemmovie.login _login = null;
public com.garbelio.jemmovie.pay _pay = null;
public com.garbelio.jemmovie.registor _registor = null;
public com.garbelio.jemmovie.showbookmark _showbookmark = null;
public com.garbelio.jemmovie.showboxoffice _showboxoffice = null;
public com.garbelio.jemmovie.showfaq _showfaq = null;
public com.garbelio.jemmovie.showhistorysee _showhistorysee = null;
public com.garbelio.jemmovie.showlist _showlist = null;
public com.garbelio.jemmovie.shownotification _shownotification = null;
public com.garbelio.jemmovie.showreq _showreq = null;
public com.garbelio.jemmovie.showsupport _showsupport = null;
public com.garbelio.jemmovie.startactivity3 _startactivity3 = null;
public com.garbelio.jemmovie.starter _starter = null;
public com.garbelio.jemmovie.test _test = null;
public com.garbelio.jemmovie.toastshow _toastshow = null;
public com.garbelio.jemmovie.xuiviewsutils _xuiviewsutils = null;
public com.garbelio.jemmovie.playerfilmserial _playerfilmserial = null;
public com.garbelio.jemmovie.httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in the process builds processBA and loads its event subs; a
        // later creation instead finishes a still-living earlier instance.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.garbelio.jemmovie", "com.garbelio.jemmovie.playertv");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (playertv).");
                p.finish();
            }
        }
        // Kept marked as paused until afterFirstLayout raises the first resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        IME.enableEdgeToEdge(this);
        // Drops the activity BA of any earlier instance so nothing targets it until
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // The layout has no size until Android measures it, so creation continues from
        // WaitForLayout rather than here.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The poll is posted only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5);
        }
    }

    /**
     * Re-posts itself every 5 ms while the root layout still has width 0. Once it has a size, it
     * pins the layout params to that size and calls afterFirstLayout, at most once per instance.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // Stops if the layout was already handled or the activity paused in the meantime.
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the layout to its measured size so views added later by activity_create are
            // positioned against constant dimensions.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the activity BA and raises globals, activity_create and activity_resume in that
     * order, so every creation gets fresh view wrappers before the layout is built.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while the layout was pending; the stale one
        // does nothing.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "com.garbelio.jemmovie", "com.garbelio.jemmovie.playertv");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each activity instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.jemmovie.playertv", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals go first so _player exists before _globals and _activity_create use it.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (playertv) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can replace the current instance, for example by finishing it; resume is
        // then not raised for the old one.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (playertv) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android to rebuild the options menu so that items added during activity_create
        // appear; on older APIs the method does not exist.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu", (Class<?>[]) null).invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects items before onCreateOptionsMenu turns them into menu entries; the list is created
     * on first use.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<B4AMenuItem>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar", (Class<?>[]) null).invoke(this, (Object[]) null), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu})) {
            return true;
        }
        // No collected items means no menu.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, looked up by reflection because
                        // the method does not exist on older APIs.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Click events use the lowercased event name plus _click, matching how event subs are
            // looked up.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises its own event and is consumed; other items fall to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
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
        // The window focus event is raised only when a handler for it exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Raises the item's event with its title as the sender and always reports the click as
     * handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Returns this class; _disableSSLTest wraps it in a JavaObject to call the static
     * disableSSLTest.
     */
    public static Class<?> getObject() {
        return playertv.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and above the back key is consumed at once and its event runs on the next
            // handler turn; other keys run the handler synchronously and reach the default
            // handling when it returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            } else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        public void run() {
            runDirectly(kc);
        }

        /**
         * A null or true result from activity_keypress consumes the key. A false result on the
         * back key finishes the activity; on any other key it lets the default handling run.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // As with key presses, a null or true result consumes the key and false passes it to
            // the default handling.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // The activity has not finished its first layout, so no pause event is raised.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Any open message box is dismissed before the pause event.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (playertv) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (playertv) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // userclosed is true when the activity is finishing, for example after _exit_ppplayer
            // calls Finish.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Unless dontPause is set, later events are held as paused and the static handlers lose
        // mostCurrent until onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is only paused is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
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
        // activityBA is null before the first layout, and afterFirstLayout raises that first
        // resume itself, so the message is posted only for later resumes.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Raises activity_resume on the next handler turn, but only if the activity it was created for
     * is still the current one.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            playertv mc = mostCurrent;
            if (mc == null || mc != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (playertv) Resume **");
            if (mc != mostCurrent) {
                return;
            }
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to processBA first and then to hooks, which get only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises the globals event, which runs _globals below.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event per permission; a grant result of 0 is
        // PackageManager.PERMISSION_GRANTED. grantResults is read at the same indexes as
        // permissions.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Calls initializeProcessGlobals on the package's main class through reflection; any failure,
     * including a missing class, becomes a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", (Class<?>[]) null).invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Runs at every activity creation, before _activity_create, and gives each view field a new
 * uninitialized wrapper. It also resets the gesture state and the resize index, but not _player.
 */
public static String  _globals() throws Exception{
mostCurrent._simpleexoplayerview1 = new SimpleExoPlayerViewWrapper();
mostCurrent._gestured = new GestureDetectorForB4A();
_show_or_hide = true;
mostCurrent._pnlactionbar = new PanelWrapper();
mostCurrent._lb_onvan = new LabelWrapper();
mostCurrent._lb_close = new LabelWrapper();
mostCurrent._lb_resize = new LabelWrapper();
_volumetext = "";
_brightnesstext = "";
mostCurrent._pho_volume = new Phone();
mostCurrent._pho_brightness = new Phone();
mostCurrent._lb_volume = new LabelWrapper();
mostCurrent._lb_brightness = new LabelWrapper();
_gesturestarted = false;
mostCurrent._img_logo = new ImageViewWrapper();
mostCurrent._p_setbrightness = new Phone();
mostCurrent._loadingring = new rotateLoadingWrapper();
mostCurrent._wakestate = new Phone.PhoneWakeState();
mostCurrent._p_volume = new PanelWrapper();
mostCurrent._lb_kamel_volume = new LabelWrapper();
mostCurrent._lb_border_volume = new LabelWrapper();
mostCurrent._cvs_volume = new B4XCanvas();
mostCurrent._p_brightness = new PanelWrapper();
mostCurrent._lb_kamel_brightness = new LabelWrapper();
mostCurrent._lb_border_brightness = new LabelWrapper();
mostCurrent._cvs_brightness = new B4XCanvas();
_index_resize = 0;
_bol_brightness = false;
_bol_volume = false;
_lasttouchy = 0;
return "";
}
/**
 * Sizes the activity to the real screen, restarts the player, binds it to the view from the Player
 * layout and builds the overlay views in code. Last, it starts playback.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// _getrealscreensize includes the area behind the system bars, and both the underlying view bounds
// and the wrapper size are set from it.
LayoutValues _values = _getrealscreensize();
JavaObject _activityjo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._activity.getObject());
_activityjo.RunMethod("setBottom",new Object[]{_values.Height});
_activityjo.RunMethod("setRight",new Object[]{_values.Width});
mostCurrent._activity.setHeight(_values.Height);
mostCurrent._activity.setWidth(_values.Width);
// Stores 1 under currentActivity while the player is open; _exit_ppplayer stores 0.
library._savesetting(mostCurrent.activityBA,"currentActivity",BA.NumberToString(1));
// The player must be initialized before the layout is loaded and the view is bound to it below.
// _player is a process global, so any earlier player is released before it is re-initialized.
if (((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _player)).GetField("player") != null) {
_player.Release();
}
// With the event prefix player, this wrapper's ready and error events reach _player_ready and
// _player_error.
_player.Initialize(processBA,"player");
mostCurrent._activity.setColor(Colors.Black);
// The Player layout must supply the view that _simpleexoplayerview1 wraps before setPlayer can
// bind it.
mostCurrent._activity.LoadLayout("Player",mostCurrent.activityBA);
mostCurrent._simpleexoplayerview1.setPlayer(_player);
// Controls stay off until _player_ready turns them on.
mostCurrent._simpleexoplayerview1.setUseController(false);
// A failure to set the shutter colour is only logged, and creation goes on.
try {
JavaObject _o = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._simpleexoplayerview1.getObject());
_o.RunMethod("setShutterBackgroundColor",new Object[]{Colors.Black});
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
Common.LogImpl("0100859927",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
try {
// Reads the view's controller field by reflection and paints its first child black; a failure here
// is also only logged.
Reflection _rr = new Reflection();
_rr.Target = mostCurrent._simpleexoplayerview1.getObject();
B4XViewWrapper _xview = ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _rr.GetField("controller"))).GetView(0);
_xview.setColor(Colors.Black);
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
Common.LogImpl("0100859935",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._simpleexoplayerview1.setColor(Colors.Black);
// Gesture events on the player view go to the _gesture_ handlers through the Gesture prefix.
mostCurrent._gestured.SetOnGestureListener(processBA,mostCurrent._simpleexoplayerview1.getObject(),"Gesture");
JavaObject _playerjo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _player);
// A dynamic Player.EventListener proxy; each listener call reaches _statechanged_event with its
// method name.
Object _jo = _playerjo.CreateEventFromUI(processBA,"com.google.android.exoplayer2.Player$EventListener","statechanged",false);
_playerjo.GetFieldJO("player").RunMethod("addListener",new Object[]{_jo});
JavaObject _viewjo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._simpleexoplayerview1.getObject());
// The visibility listener proxy reports through _visibilitychange_event; the class name is written
// with slashes and converted to dots.
_viewjo.RunMethod("setControllerVisibilityListener",new Object[]{_viewjo.CreateEventFromUI(processBA,"com/google/android/exoplayer2/ui/PlayerControlView.VisibilityListener".replace("/","."),"VisibilityChange",Common.Null)});
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._simpleexoplayerview1.getObject())).RunMethod("setFastForwardIncrementMs",new Object[]{10000});
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._simpleexoplayerview1.getObject())).RunMethod("setRewindIncrementMs",new Object[]{10000});
// Walks by reflection from the view to its controller field and then to that controller's timeBar
// field.
Reflection _rr = new Reflection();
_rr.Target = mostCurrent._simpleexoplayerview1.getObject();
_rr.Target = _rr.GetField("controller");
JavaObject _timebarjo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _rr.GetField("timeBar"));
mostCurrent._img_logo.Initialize(mostCurrent.activityBA,"img_logo");
// A 28 dip square placed 10 dip from the right edge and 18 dip from the top; on a 1080 px wide
// screen at density 1 the left edge is 1080 - 10 - 28 = 1042 px. It starts hidden.
mostCurrent._activity.AddView(mostCurrent._img_logo.getObject(),Common.PerXToCurrent(100.0f,mostCurrent.activityBA)-Common.DipToCurrent(10)-Common.DipToCurrent(28),Common.DipToCurrent(18),Common.DipToCurrent(28),Common.DipToCurrent(28));
mostCurrent._img_logo.setGravity(Gravity.FILL);
mostCurrent._img_logo.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"no_watch.png").getObject());
mostCurrent._img_logo.setVisible(false);
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"");
// A full-width, 56 dip tall bar in black at alpha 150, laid over the top of the video.
mostCurrent._activity.AddView(mostCurrent._pnlactionbar.getObject(),Common.DipToCurrent(0),0,Common.PerXToCurrent(100.0f,mostCurrent.activityBA),Common.DipToCurrent(56));
mostCurrent._pnlactionbar.setColor(Colors.ARGB(150,0,0,0));
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
// The close button is a 56 dip square at the right end of the bar and shows a glyph from the
// Material Icons font.
mostCurrent._pnlactionbar.AddView(mostCurrent._lb_close.getObject(),Common.PerXToCurrent(100.0f,mostCurrent.activityBA)-Common.DipToCurrent(56),0,Common.DipToCurrent(56),Common.DipToCurrent(56));
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58824))));
mostCurrent._lb_close.setTextColor(Colors.White);
mostCurrent._lb_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._lb_close.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_close.setTextSize(27.0f);
// The second argument is half the label's current height.
library._showhandcursor(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lb_close.getObject()),(int) (mostCurrent._lb_close.getHeight()/2.0));
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
// The title fills the gap between the two 56 dip end slots: it starts at 56 dip and is 100%x minus
// 112 dip wide.
mostCurrent._pnlactionbar.AddView(mostCurrent._lb_onvan.getObject(),Common.DipToCurrent(56),0,Common.PerXToCurrent(100.0f,mostCurrent.activityBA)-Common.DipToCurrent(112),Common.DipToCurrent(56));
// The title comes from the stored NameShow value and is cut with an ellipsis if it is longer than
// one line.
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence(library._readvaluefile(mostCurrent.activityBA,"NameShow")));
mostCurrent._lb_onvan.setTypeface(library._getfont(mostCurrent.activityBA,true).getObject());
mostCurrent._lb_onvan.setTextColor(Colors.White);
mostCurrent._lb_onvan.setTextSize(16.0f);
mostCurrent._lb_onvan.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
mostCurrent._lb_onvan.setSingleLine(true);
mostCurrent._lb_onvan.setEllipsize("END");
// 3 = music stream
_volumetext = BA.NumberToString(Phone.GetVolume(3));
// Reading the system brightness can throw; the fallback 50 is on the same 0 to 250 scale that the
// swipe code uses.
try {
_brightnesstext = Phone.GetSettings("screen_brightness");
 } 
       catch (Exception e69) {
			processBA.setLastException(e69);
_brightnesstext = BA.NumberToString(50);
Common.LogImpl("0100859996",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
// Every creation starts in resize mode 0 and applies it before the resize button exists.
_index_resize = 0;
_applyresizemode();
mostCurrent._lb_resize.Initialize(mostCurrent.activityBA,"lb_resize");
// The resize button sits 10 dip from the left of the bar.
mostCurrent._pnlactionbar.AddView(mostCurrent._lb_resize.getObject(),Common.DipToCurrent(10),0,Common.DipToCurrent(56),Common.DipToCurrent(56));
mostCurrent._lb_resize.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_resize.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59483))));
mostCurrent._lb_resize.setTextColor(Colors.White);
mostCurrent._lb_resize.setTextSize(25.0f);
mostCurrent._lb_resize.setTypeface(TypefaceWrapper.getMATERIALICONS());
library._showhandcursorwithcolor(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lb_resize.getObject()),(int) (mostCurrent._lb_resize.getHeight()/2.0),Colors.ARGB(150,255,227,227));
mostCurrent._p_volume.Initialize(mostCurrent.activityBA,"p_Volume");
// Volume panel, 40 dip wide and 6 dip from the right edge. Its top is 12 dip below the bar, and
// its bottom stays 100 dip above the screen bottom. Example: with a 640 dip tall screen and a 56
// dip bar at the top, the top is at 68 dip and the height is 640 - 100 - 68 = 472 dip.
mostCurrent._activity.AddView(mostCurrent._p_volume.getObject(),Common.PerXToCurrent(100.0f,mostCurrent.activityBA)-Common.DipToCurrent(40)-Common.DipToCurrent(6),mostCurrent._pnlactionbar.getHeight()+mostCurrent._pnlactionbar.getTop()+Common.DipToCurrent(12),Common.DipToCurrent(40),Common.PerYToCurrent(100.0f,mostCurrent.activityBA)-Common.DipToCurrent(90)-Common.DipToCurrent(10)-(mostCurrent._pnlactionbar.getHeight()+mostCurrent._pnlactionbar.getTop()+Common.DipToCurrent(12)));
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._p_volume.getObject()),Colors.ARGB(150,0,0,0),Common.DipToCurrent(10));
mostCurrent._p_volume.setVisible(false);
mostCurrent._lb_kamel_volume.Initialize(mostCurrent.activityBA,"lb_kamel_Volume");
// The bar strip is 15 dip wide, inset 12 dip from the left and 10 dip from the top, and 20 dip
// shorter than the panel.
mostCurrent._p_volume.AddView(mostCurrent._lb_kamel_volume.getObject(),Common.DipToCurrent(12),Common.DipToCurrent(10),Common.DipToCurrent(15),mostCurrent._p_volume.getHeight()-Common.DipToCurrent(20));
mostCurrent._cvs_volume.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._lb_kamel_volume.getObject()));
// The 180 degree rotation turns the canvas upside down, so a line from y 0 fills the bar from the
// bottom.
library._setrotation(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lb_kamel_volume.getObject()),180.0f);
mostCurrent._lb_border_volume.Initialize(mostCurrent.activityBA,"lb_border_Volume");
// The border label covers exactly the same bounds as the strip, giving the bar a 1 dip white
// outline.
mostCurrent._p_volume.AddView(mostCurrent._lb_border_volume.getObject(),mostCurrent._lb_kamel_volume.getLeft(),mostCurrent._lb_kamel_volume.getTop(),mostCurrent._lb_kamel_volume.getWidth(),mostCurrent._lb_kamel_volume.getHeight());
library._setroundedborder(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lb_border_volume.getObject()),0,0,Common.DipToCurrent(1),Colors.White);
mostCurrent._lb_volume.Initialize(mostCurrent.activityBA,"lb_Volume");
// A popup placed at 40%x and 45%y, 20%x by 10%y in size, so it is centred on the screen.
mostCurrent._activity.AddView(mostCurrent._lb_volume.getObject(),Common.PerXToCurrent(40.0f,mostCurrent.activityBA),Common.PerYToCurrent(45.0f,mostCurrent.activityBA),Common.PerXToCurrent(20.0f,mostCurrent.activityBA),Common.PerYToCurrent(10.0f,mostCurrent.activityBA));
mostCurrent._lb_volume.setTextColor(Colors.Black);
// Starts at 100 %; key presses and swipes overwrite it with the computed percentage.
mostCurrent._lb_volume.setText(BA.ObjectToCharSequence("\u0628\u0644\u0646\u062f\u06cc \u0635\u062f\u0627 : 100 %"));
mostCurrent._lb_volume.setTypeface(library._getfont(mostCurrent.activityBA,false).getObject());
mostCurrent._lb_volume.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lb_volume.getObject()),Colors.ARGB(150,255,255,255),Common.DipToCurrent(10));
mostCurrent._lb_volume.setTextSize(12.0f);
mostCurrent._lb_volume.setVisible(false);
mostCurrent._p_brightness.Initialize(mostCurrent.activityBA,"p_Brightness");
// The brightness panel mirrors the volume panel, but 6 dip from the left edge.
mostCurrent._activity.AddView(mostCurrent._p_brightness.getObject(),Common.DipToCurrent(6),mostCurrent._pnlactionbar.getHeight()+mostCurrent._pnlactionbar.getTop()+Common.DipToCurrent(12),Common.DipToCurrent(40),Common.PerYToCurrent(100.0f,mostCurrent.activityBA)-Common.DipToCurrent(90)-Common.DipToCurrent(10)-(mostCurrent._pnlactionbar.getHeight()+mostCurrent._pnlactionbar.getTop()+Common.DipToCurrent(12)));
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._p_brightness.getObject()),Colors.ARGB(150,0,0,0),Common.DipToCurrent(10));
mostCurrent._p_brightness.setVisible(false);
mostCurrent._lb_kamel_brightness.Initialize(mostCurrent.activityBA,"lb_kamel_Brightness");
mostCurrent._p_brightness.AddView(mostCurrent._lb_kamel_brightness.getObject(),Common.DipToCurrent(12),Common.DipToCurrent(10),Common.DipToCurrent(15),mostCurrent._p_brightness.getHeight()-Common.DipToCurrent(20));
mostCurrent._cvs_brightness.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._lb_kamel_brightness.getObject()));
library._setrotation(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lb_kamel_brightness.getObject()),180.0f);
mostCurrent._lb_border_brightness.Initialize(mostCurrent.activityBA,"lb_border_Brightness");
mostCurrent._p_brightness.AddView(mostCurrent._lb_border_brightness.getObject(),mostCurrent._lb_kamel_brightness.getLeft(),mostCurrent._lb_kamel_brightness.getTop(),mostCurrent._lb_kamel_brightness.getWidth(),mostCurrent._lb_kamel_brightness.getHeight());
library._setroundedborder(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lb_border_brightness.getObject()),0,0,Common.DipToCurrent(1),Colors.White);
mostCurrent._lb_brightness.Initialize(mostCurrent.activityBA,"lb_Brightness");
mostCurrent._activity.AddView(mostCurrent._lb_brightness.getObject(),Common.PerXToCurrent(40.0f,mostCurrent.activityBA),Common.PerYToCurrent(45.0f,mostCurrent.activityBA),Common.PerXToCurrent(20.0f,mostCurrent.activityBA),Common.PerYToCurrent(10.0f,mostCurrent.activityBA));
mostCurrent._lb_brightness.setTextColor(Colors.Black);
mostCurrent._lb_brightness.setText(BA.ObjectToCharSequence("\u0645\u06cc\u0632\u0627\u0646 \u0631\u0648\u0634\u0646\u0627\u06cc\u06cc : 100 %"));
mostCurrent._lb_brightness.setTypeface(library._getfont(mostCurrent.activityBA,false).getObject());
mostCurrent._lb_brightness.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lb_brightness.getObject()),Colors.ARGB(150,255,255,255),Common.DipToCurrent(10));
mostCurrent._lb_brightness.setTextSize(12.0f);
mostCurrent._lb_brightness.setVisible(false);
mostCurrent._loadingring.Initialize(processBA,"LVCircularRing1");
// A 70 dip ring centred on the screen, its left edge at 50%x minus 35 dip; it stays on until the
// player reports the ready state.
mostCurrent._activity.AddView(mostCurrent._loadingring.getObject(),Common.PerXToCurrent(50.0f,mostCurrent.activityBA)-Common.DipToCurrent(35),Common.PerYToCurrent(50.0f,mostCurrent.activityBA)-Common.DipToCurrent(35),Common.DipToCurrent(70),Common.DipToCurrent(70));
mostCurrent._loadingring.setCircleWidth(5);
mostCurrent._loadingring.setShadowColor(Colors.Transparent);
mostCurrent._loadingring.setCircleColor(Colors.White);
mostCurrent._loadingring.setFadeInTime(10L);
// Fades in over 10 ms and out over 3000 ms.
mostCurrent._loadingring.setFadeOutTime(3000L);
mostCurrent._loadingring.start();
// Installs the default HTTPS socket factory before show_film opens the stream.
_disableSSLTest();
_show_film();
// With rebackit false, _show_navication leaves the logo where it is.
_show_navication(true,false);
return "";
}
/**
 * Back exits the player and returns true so onKeyDown consumes it. Volume keys refresh the popup
 * and bar and return false, so the system still changes the volume. Example: stream volume 9 shows
 * round(9 * 100 / 15) = 60 %.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_exit_ppplayer(true);
return true;
 };
if (_keycode==KeyCodes.KEYCODE_VOLUME_DOWN || _keycode==KeyCodes.KEYCODE_VOLUME_UP) { 
_volumetext = BA.NumberToString(Phone.GetVolume(3));
mostCurrent._lb_volume.setText(BA.ObjectToCharSequence("\u0628\u0644\u0646\u062f\u06cc \u0635\u062f\u0627 : "+BA.NumberToString(Common.Round(Double.parseDouble(_volumetext)*100.0/15.0))+" %"));
_drawvalue_volume(Common.Round(Double.parseDouble(_volumetext)*100.0/15.0));
mostCurrent._p_volume.setVisible(true);
mostCurrent._lb_volume.setVisible(true);
 };
return false;
}
/**
 * Volume key release fades the panel and popup out over 500 ms; returning false leaves the key to
 * the default handling.
 */
public static boolean  _activity_keyup(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_VOLUME_DOWN || _keycode==KeyCodes.KEYCODE_VOLUME_UP) { 
mostCurrent._p_volume.SetVisibleAnimated(500,false);
mostCurrent._lb_volume.SetVisibleAnimated(500,false);
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Pauses playback, including while the stream is still buffering.
if (mostCurrent._simpleexoplayerview1.IsInitialized()) { 
_player.Pause();
 };
// The wake lock is released on every pause and taken again in activity_resume.
Phone.PhoneWakeState.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
// Keeps the screen awake during playback. Resume follows every create, and every pause releases it.
Phone.PhoneWakeState.KeepAlive(processBA,true);
// Playback paused in activity_pause starts again.
if (mostCurrent._simpleexoplayerview1.IsInitialized()) { 
_player.Play();
 };
return "";
}
/**
 * Starts the resumable sub below with a null parent; it finishes later, after its 300 ms sleep.
 */
public static void  _activity_windowfocuschanged(boolean _hasfocus) throws Exception{
ResumableSub_Activity_WindowFocusChanged rsub = new ResumableSub_Activity_WindowFocusChanged(null,_hasfocus);
rsub.resume(processBA, null);
}
/**
 * On gaining focus, sleeps 300 ms and then sets immersive UI flags on the activity. Losing focus
 * goes straight to the end state. An exception in states 6 or 11 jumps to catchState 8, is
 * recorded as the last exception and goes no further.
 */
public static class ResumableSub_Activity_WindowFocusChanged extends BA.ResumableSub {
public ResumableSub_Activity_WindowFocusChanged(playertv parent,boolean _hasfocus) {
this.parent = parent;
this._hasfocus = _hasfocus;
}
playertv parent;
boolean _hasfocus;
JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Steps through states until one returns to wait, which state 6 does through Sleep, or the
    // state reaches -1.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 10;
if (_hasfocus) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 9;
this.catchState = 8;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._activity.getObject());
// Sleep returns control; it calls resume again after 300 ms, and state 11 continues from there.
Common.Sleep(mostCurrent.activityBA,this,300);
this.state = 11;
return;
case 11:
this.state = 9;
// immersive sticky full screen: layout stable, hide navigation and status bars
_jo.RunMethod("setSystemUiVisibility",new Object[]{5894});
break;

case 8:
this.state = 9;
this.catchState = 0;
break;

case 9:
this.state = 10;
this.catchState = 0;
break;

case 10:
this.state = -1;
break;

            }
        } catch (Exception e) {
            // Outside the try range, catchState is 0 and the exception is rethrown; inside it, the
            // loop jumps to the catch state.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * When OrigShow holds text, builds an HLS source whose HTTP requests carry that value as the
 * origin header; otherwise uses the player's plain HLS source.
 */
public static Object  _createhlssourcewithorigin(String _url) throws Exception{
if (!library._readvaluefile(mostCurrent.activityBA,"OrigShow").equals("") && library._readvaluefile(mostCurrent.activityBA,"OrigShow") != null) { 
JavaObject _context = new JavaObject();
_context.InitializeContext(processBA);
JavaObject _datasource = new JavaObject();
// An HTTP data source with a fixed user-agent string.
_datasource.InitializeNewInstance("com.google.android.exoplayer2.upstream.DefaultHttpDataSource",new Object[]{"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.128 Safari/537.36"});
_datasource.RunMethod("setRequestProperty",new Object[]{"origin",library._readvaluefile(mostCurrent.activityBA,"OrigShow")});
// A proxy implementing DataSource.Factory through JavaObject events; each of its calls returns the
// one configured data source, so every request of the stream carries its headers.
JavaObject _factory = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _context.CreateEvent(processBA,"com.google.android.exoplayer2.upstream.DataSource.Factory","",_datasource.getObject()));
JavaObject _hlsfactory = new JavaObject();
_hlsfactory.InitializeNewInstance("com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory",new Object[]{_factory.getObject()});
ContentResolverWrapper.UriWrapper _uri = new ContentResolverWrapper.UriWrapper();
_uri.Parse(_url);
// The URL is parsed into a Uri for createMediaSource.
return _hlsfactory.RunMethod("createMediaSource",new Object[]{_uri.getObject()});
 };
return _player.CreateHLSSource(_url);
}
/**
 * Sets both headers unconditionally: origin from OrigShow and referer from GlllShow, even if
 * either is empty.
 */
public static Object  _createhlssourcewithoriginandreferer(String _url) throws Exception{
JavaObject _context = new JavaObject();
_context.InitializeContext(processBA);
JavaObject _datasource = new JavaObject();
_datasource.InitializeNewInstance("com.google.android.exoplayer2.upstream.DefaultHttpDataSource",new Object[]{"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.128 Safari/537.36"});
_datasource.RunMethod("setRequestProperty",new Object[]{"origin",library._readvaluefile(mostCurrent.activityBA,"OrigShow")});
_datasource.RunMethod("setRequestProperty",new Object[]{"referer",library._readvaluefile(mostCurrent.activityBA,"GlllShow")});
JavaObject _factory = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _context.CreateEvent(processBA,"com.google.android.exoplayer2.upstream.DataSource.Factory","",_datasource.getObject()));
JavaObject _hlsfactory = new JavaObject();
_hlsfactory.InitializeNewInstance("com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory",new Object[]{_factory.getObject()});
ContentResolverWrapper.UriWrapper _uri = new ContentResolverWrapper.UriWrapper();
_uri.Parse(_url);
return _hlsfactory.RunMethod("createMediaSource",new Object[]{_uri.getObject()});
}
/**
 * Same as the origin variant, but sends GlllShow as the referer header; with GlllShow empty it
 * uses the plain HLS source.
 */
public static Object  _createhlssourcewithreferer(String _url) throws Exception{
if (!library._readvaluefile(mostCurrent.activityBA,"GlllShow").equals("") && library._readvaluefile(mostCurrent.activityBA,"GlllShow") != null) { 
JavaObject _context = new JavaObject();
_context.InitializeContext(processBA);
JavaObject _datasource = new JavaObject();
_datasource.InitializeNewInstance("com.google.android.exoplayer2.upstream.DefaultHttpDataSource",new Object[]{"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.128 Safari/537.36"});
_datasource.RunMethod("setRequestProperty",new Object[]{"referer",library._readvaluefile(mostCurrent.activityBA,"GlllShow")});
JavaObject _factory = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _context.CreateEvent(processBA,"com.google.android.exoplayer2.upstream.DataSource.Factory","",_datasource.getObject()));
JavaObject _hlsfactory = new JavaObject();
_hlsfactory.InitializeNewInstance("com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory",new Object[]{_factory.getObject()});
ContentResolverWrapper.UriWrapper _uri = new ContentResolverWrapper.UriWrapper();
_uri.Parse(_url);
return _hlsfactory.RunMethod("createMediaSource",new Object[]{_uri.getObject()});
 };
return _player.CreateHLSSource(_url);
}
/**
 * Builds an HLS source with media3 classes and a fixed referer header, passing the URL as a
 * MediaItem from MediaItem.fromUri rather than as a Uri.
 */
public static Object  _createmedia3hlssource(String _url) throws Exception{
JavaObject _context = new JavaObject();
_context.InitializeContext(processBA);
JavaObject _datasourcefactory = new JavaObject();
_datasourcefactory.InitializeNewInstance("androidx.media3.datasource.DefaultHttpDataSource$Factory",(Object[]) Common.Null);
JavaObject _datasource = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _datasourcefactory.RunMethod("createDataSource",(Object[]) Common.Null));
_datasource.RunMethod("setRequestProperty",new Object[]{"referer","https://www.aparatchi.com/"});
JavaObject _factory = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _context.CreateEvent(processBA,"androidx.media3.datasource.DataSource.Factory","",_datasource.getObject()));
JavaObject _hlsfactory = new JavaObject();
_hlsfactory.InitializeNewInstance("androidx.media3.exoplayer.hls.HlsMediaSource.Factory",new Object[]{_factory.getObject()});
JavaObject _mediaitem = new JavaObject();
_mediaitem.InitializeStatic("androidx.media3.common.MediaItem");
return _hlsfactory.RunMethod("createMediaSource",new Object[]{_mediaitem.RunMethod("fromUri",new Object[]{_url})});
}
/**
 * Calls the static disableSSLTest through a JavaObject made from this class.
 */
public static String  _disableSSLTest() throws Exception{
JavaObject _o = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), getObject());
_o.RunMethod("disableSSLTest",(Object[]) Common.Null);
return "";
}
/**
 * Clears the canvas, draws a full-height transparent line and then the coloured line from y 0 to
 * value percent of the bottom. Example: value 40 on a 300 px tall strip draws to 120 px, which the
 * rotated label shows rising from the bottom. The 15 dip stroke matches the strip width.
 */
public static String  _drawvalue_brightness(float _value) throws Exception{
B4XCanvas _cvs = mostCurrent._cvs_brightness;
_cvs.ClearRect(_cvs.getTargetRect());
_cvs.DrawLine(_cvs.getTargetRect().getCenterX(),0.0f,_cvs.getTargetRect().getCenterX(),_cvs.getTargetRect().getBottom(),Colors.Transparent,Common.DipToCurrent(15));
_cvs.DrawLine(_cvs.getTargetRect().getCenterX(),0.0f,_cvs.getTargetRect().getCenterX(),(float) (_value/100.0*_cvs.getTargetRect().getBottom()),-3102648,Common.DipToCurrent(15));
_cvs.Invalidate();
return "";
}
/**
 * Same drawing as _drawvalue_brightness, with the volume canvas and its own colour.
 */
public static String  _drawvalue_volume(float _value) throws Exception{
B4XCanvas _cvs = mostCurrent._cvs_volume;
_cvs.ClearRect(_cvs.getTargetRect());
_cvs.DrawLine(_cvs.getTargetRect().getCenterX(),0.0f,_cvs.getTargetRect().getCenterX(),_cvs.getTargetRect().getBottom(),Colors.Transparent,Common.DipToCurrent(15));
_cvs.DrawLine(_cvs.getTargetRect().getCenterX(),0.0f,_cvs.getTargetRect().getCenterX(),(float) (_value/100.0*_cvs.getTargetRect().getBottom()),-11634484,Common.DipToCurrent(15));
_cvs.Invalidate();
return "";
}
/**
 * Opens the Wi-Fi display settings. If that throws, it opens the cast settings and shows a toast;
 * a second failure is only logged.
 */
public static String  _opencastsettings() throws Exception{
try {
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.settings.WIFI_DISPLAY_SETTINGS","");
Common.StartActivity(processBA,_intent.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("0103088136",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
try {
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.settings.CAST_SETTINGS","");
Common.StartActivity(processBA,_intent.getObject());
toastshow._showtoast(mostCurrent.activityBA,"\u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0627\u06cc\u0646 \u0642\u0627\u0628\u0644\u06cc\u062a \u0631\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0646\u0645\u06cc\u200c\u06a9\u0646\u062f",false);
 } 
       catch (Exception e1) {
			processBA.setLastException(e1);
Common.LogImpl("0103088145",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
/**
 * Stores 0 under currentActivity, then pauses and releases the process-wide player before
 * finishing the activity; the argument is not read.
 */
public static String  _exit_ppplayer(boolean _close_app) throws Exception{
library._savesetting(mostCurrent.activityBA,"currentActivity",BA.NumberToString(0));
_player.Pause();
_player.Release();
mostCurrent._activity.Finish();
return "";
}
/**
 * Maps an angle from _getangle to a direction using half-open ranges: [45, 135) is up, [225, 315)
 * is down and [135, 225) is left. [0, 45) and [315, 360) are right. Example: 90 gives up and 45
 * gives up, not right. Any angle outside 0 to 360 returns the string Null.
 */
public static String  _getswipedirection(double _angle) throws Exception{
if (_isangleinrange(_angle,45.0f,135.0f)) { 
return "up";
 }else if(_isangleinrange(_angle,225.0f,315.0f)) { 
return "down";
 }else if(_isangleinrange(_angle,135.0f,225.0f)) { 
return "left";
 }else if(_isangleinrange(_angle,0.0f,45.0f) || _isangleinrange(_angle,315.0f,360.0f)) { 
return "right";
 };
return "Null";
}
/**
 * Shows the controller and action bar only if they are hidden; a double tap never hides them.
 */
public static String  _gesture_ondoubletap(float _x,float _y,Object _motionevent) throws Exception{
if (!_show_or_hide) { 
_show_controller(true);
mostCurrent._pnlactionbar.setVisible(true);
_show_or_hide = true;
 };
return "";
}
/**
 * _e1 is the event where the touch began and _e2 the current one. The first scroll of a touch
 * decides the mode: up or down on the left half drives volume and on the right half brightness,
 * while left, right or Null leaves both off for the rest of the touch. Each later event that moves
 * more than 3 px changes the value one step: 1 of 15 for volume or 10 of 250 for brightness.
 * Moving down, to a larger y, lowers the value.
 */
public static String  _gesture_onscroll(float _x,float _y,Object _e1,Object _e2) throws Exception{
JavaObject _e1j = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _e1);
float _e1y = (float) BA.ObjectToNumber(_e1j.RunMethod("getY",(Object[]) Common.Null));
float _e1x = (float) BA.ObjectToNumber(_e1j.RunMethod("getX",(Object[]) Common.Null));
BA.ObjectToNumber(_e1j.RunMethod("getRawX",(Object[]) Common.Null));
BA.ObjectToNumber(_e1j.RunMethod("getRawY",(Object[]) Common.Null));
JavaObject _e2j = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _e2);
// The current y is truncated to whole pixels for the threshold and the comparison.
int _e2y = (int) BA.ObjectToNumber(_e2j.RunMethod("getY",(Object[]) Common.Null));
float _e2x = (float) BA.ObjectToNumber(_e2j.RunMethod("getX",(Object[]) Common.Null));
BA.ObjectToNumber(_e2j.RunMethod("getRawX",(Object[]) Common.Null));
BA.ObjectToNumber(_e2j.RunMethod("getRawY",(Object[]) Common.Null));
if (!_gesturestarted) { 
_gesturestarted = true;
// A touch's first step compares with where that touch began.
_lasttouchy = (int) _e1y;
switch (BA.switchObjectToInt(_getswipedirection(_getangle(_e1x,_e1y,_e2x,_e2y)),"down","up")) {
case 0: 
case 1: {
// left half of the screen controls volume, right half brightness
if (_e1x<Common.PerXToCurrent(50.0f,mostCurrent.activityBA)) { 
_bol_volume = true;}
else {
_bol_brightness = true;};
break;}
}
;
 };
if (_bol_volume) { 
// _lasttouchy advances on every event, so a finger moving 3 px or less between consecutive events
// changes nothing.
if (Common.Abs(_e2y-_lasttouchy)>3) { 
if (_e2y>_lasttouchy) { 
// Clamps before stepping, so the stored text can be one step outside the range while the applied
// value is clamped. Example: at 0, a downward step stores -1 and sets volume 0; an upward step
// after that stores 0, so the shown value stays at 0.
_volumetext = BA.NumberToString(Common.Max(Double.parseDouble(_volumetext),0.0));
_volumetext = BA.NumberToString(Double.parseDouble(_volumetext)-1.0);
Phone.SetVolume(3,(int) Common.Max(Double.parseDouble(_volumetext),0.0),false);
// Percentage is round(volume * 100 / 15); volume 12 shows 80 %.
mostCurrent._lb_volume.setText(BA.ObjectToCharSequence("\u0628\u0644\u0646\u062f\u06cc \u0635\u062f\u0627 : "+BA.NumberToString(Common.Round(Common.Max(Double.parseDouble(_volumetext),0.0)*100.0/15.0))+" %"));
_drawvalue_volume(Common.Round(Common.Max(Double.parseDouble(_volumetext),0.0)*100.0/15.0));
 }else {
_volumetext = BA.NumberToString(Common.Min(Double.parseDouble(_volumetext),15.0));
_volumetext = BA.NumberToString(Double.parseDouble(_volumetext)+1.0);
Phone.SetVolume(3,(int) Common.Min(Double.parseDouble(_volumetext),15.0),false);
mostCurrent._lb_volume.setText(BA.ObjectToCharSequence("\u0628\u0644\u0646\u062f\u06cc \u0635\u062f\u0627 : "+BA.NumberToString(Common.Round(Common.Min(Double.parseDouble(_volumetext),15.0)*100.0/15.0))+" %"));
_drawvalue_volume(Common.Round(Common.Min(Double.parseDouble(_volumetext),15.0)*100.0/15.0));
 };
 };
 }else if(_bol_brightness) { 
if (Common.Abs(_e2y-_lasttouchy)>3) { 
if (_e2y>_lasttouchy) { 
_brightnesstext = BA.NumberToString(Common.Max(Double.parseDouble(_brightnesstext),0.0));
_brightnesstext = BA.NumberToString(Double.parseDouble(_brightnesstext)-10.0);
_setscreenbrightness((float) Common.Max(Double.parseDouble(_brightnesstext),0.0));
// Percentage is round(brightness * 100 / 250); brightness 130 shows 52 %.
mostCurrent._lb_brightness.setText(BA.ObjectToCharSequence("\u0645\u06cc\u0632\u0627\u0646 \u0631\u0648\u0634\u0646\u0627\u06cc\u06cc : "+BA.NumberToString(Common.Round(Common.Max(Double.parseDouble(_brightnesstext),0.0)*100.0/250.0))+" %"));
_drawvalue_brightness(Common.Round(Common.Max(Double.parseDouble(_brightnesstext),0.0)*100.0/250.0));
 }else {
_brightnesstext = BA.NumberToString(Common.Min(Double.parseDouble(_brightnesstext),250.0));
_brightnesstext = BA.NumberToString(Double.parseDouble(_brightnesstext)+10.0);
_setscreenbrightness((float) Common.Min(Double.parseDouble(_brightnesstext),250.0));
mostCurrent._lb_brightness.setText(BA.ObjectToCharSequence("\u0645\u06cc\u0632\u0627\u0646 \u0631\u0648\u0634\u0646\u0627\u06cc\u06cc : "+BA.NumberToString(Common.Round(Common.Min(Double.parseDouble(_brightnesstext),250.0)*100.0/250.0))+" %"));
_drawvalue_brightness(Common.Round(Common.Min(Double.parseDouble(_brightnesstext),250.0)*100.0/250.0));
 };
 };
 };
// Updated on every scroll event.
_lasttouchy = _e2y;
return "";
}
/**
 * Each confirmed single tap flips the controller and action bar together between shown and hidden.
 */
public static String  _gesture_onsingletapconfirmed(float _x,float _y,Object _motionevent) throws Exception{
if (_show_or_hide) { 
_show_controller(false);
mostCurrent._pnlactionbar.setVisible(false);
_show_or_hide = false;
 }else {
_show_controller(true);
mostCurrent._pnlactionbar.setVisible(true);
_show_or_hide = true;
 };
return "";
}
/**
 * On ACTION_MOVE during a gesture, shows the panel and popup of the active mode. On ACTION_UP,
 * ends the gesture, clears both modes and fades all four views out over 500 ms. It returns true
 * for every action.
 */
public static boolean  _gesture_ontouch(int _action,float _x,float _y,Object _motionevent) throws Exception{
// 2 = MotionEvent.ACTION_MOVE, 1 = MotionEvent.ACTION_UP
switch (BA.switchObjectToInt(_action,2,1)) {
case 0:
if (_gesturestarted) { 
if (_bol_volume) { 
mostCurrent._lb_volume.setVisible(true);
mostCurrent._p_volume.setVisible(true);
 }else if (_bol_brightness) {
mostCurrent._lb_brightness.setVisible(true);
mostCurrent._p_brightness.setVisible(true);
 };
 };
 break;
case 1:
if (_gesturestarted) { 
_gesturestarted = false;
_bol_volume = false;
_bol_brightness = false;
mostCurrent._lb_brightness.SetVisibleAnimated(500,false);
mostCurrent._lb_volume.SetVisibleAnimated(500,false);
mostCurrent._p_volume.SetVisibleAnimated(500,false);
mostCurrent._p_brightness.SetVisibleAnimated(500,false);
 };
 break;
}
;
return true;
}
/**
 * Angle of the drag in degrees, with up near 90 and down near 270. Example: a straight upward drag
 * has _y - _y0 positive and _x0 - _x zero, so ATan2 gives 1.5708. Adding 3.1415 gives 4.7123, and
 * scaling by 180 / 3.1415 gives 270. Adding 180 gives 450, and 450 mod 360 = 90, which is up. A
 * drag to the right gives ATan2 = 0, which becomes 180, then 360, then 0.
 */
public static double  _getangle(float _x,float _y,float _x0,float _y0) throws Exception{
return ((Common.ATan2(_y-_y0,_x0-_x)+3.1415)*180.0/3.1415+180.0)%360.0;
}
/**
 * Asks the player view whether its controller is showing.
 */
public static boolean  _iscontrollervisible() throws Exception{
JavaObject _o = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._simpleexoplayerview1.getObject());
return BA.ObjectToBoolean(_o.RunMethod("isControllerVisible",(Object[]) Common.Null));
}
/**
 * Reads the state of the ExoPlayer held in the wrapper's player field; 1 is idle, 2 buffering, 3
 * ready and 4 ended.
 */
public static int  _getplaybackstate() throws Exception{
JavaObject _o = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _player);
_o = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _o.GetField("player"));
return (int) BA.ObjectToNumber(_o.RunMethod("getPlaybackState",(Object[]) Common.Null));
}
/**
 * On API 17 and above, takes the display's real size including the system bars. It then subtracts
 * the visible frame's left offset in landscape or its top offset in portrait. Example: a portrait
 * 1080 x 2340 display with a frame top of 80 gives 1080 x 2260. Older APIs use 100%x by 100%y.
 * Scale is pixels per dip; if 100 dip is 300 px, Scale is 3.0.
 */
public static LayoutValues  _getrealscreensize() throws Exception{
LayoutValues _values = new LayoutValues();
if (Phone.getSdkVersion()>=17) { 
JavaObject _context = new JavaObject();
_context.InitializeContext(processBA);
JavaObject _display = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _context.RunMethodJO("getSystemService",new Object[]{"window"}).RunMethod("getDefaultDisplay",(Object[]) Common.Null));
JavaObject _point = new JavaObject();
_point.InitializeNewInstance("android.graphics.Point",(Object[]) Common.Null);
_display.RunMethod("getRealSize",new Object[]{_point.getObject()});
_values.Width = (int) BA.ObjectToNumber(_point.GetField("x"));
_values.Height = (int) BA.ObjectToNumber(_point.GetField("y"));
CanvasWrapper.RectWrapper _rect = new CanvasWrapper.RectWrapper();
_rect.Initialize(0,0,0,0);
_context.RunMethodJO("getWindow",(Object[]) Common.Null).RunMethodJO("getDecorView",(Object[]) Common.Null).RunMethodJO("getWindowVisibleDisplayFrame",new Object[]{_rect.getObject()});
// Landscape is decided by comparing the device layout width with its height.
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
_values.Width -= _rect.getLeft();
 }else {
_values.Height -= _rect.getTop();
 };
 }else {
_values.Width = Common.PerXToCurrent(100.0f,mostCurrent.activityBA);
_values.Height = Common.PerYToCurrent(100.0f,mostCurrent.activityBA);
 };
_values.Scale = (float) (Common.DipToCurrent(100)/100.0);
return _values;
}
/**
 * Half-open range: the start angle is included and the end angle is not.
 */
public static boolean  _isangleinrange(double _angle,float _startangle,float _endangle) throws Exception{
return (_angle>=_startangle && _angle<_endangle);
}
public static String  _lb_close_click() throws Exception{
_exit_ppplayer(true);
return "";
}
/**
 * Cycles the resize mode 0, 1, 2, 3, 4 and back to 0, and applies the new mode at once.
 */
public static String  _lb_resize_click() throws Exception{
_index_resize = _index_resize+1;
if (_index_resize==5) { 
_index_resize = 0;};
_applyresizemode();
return "";
}
/**
 * Shows an error dialog and exits the player when it is closed, whatever the answer.
 */
public static void  _msg_error() throws Exception{
ResumableSub_msg_error rsub = new ResumableSub_msg_error(null);
rsub.resume(processBA, null);
}
/**
 * State 0 shows the dialog and waits for msgbox_result; state 7 stores the answer. Both answer
 * branches call _exit_ppplayer, so the dialog always ends the player.
 */
public static class ResumableSub_msg_error extends BA.ResumableSub {
public ResumableSub_msg_error(playertv parent) {
this.parent = parent;
}
playertv parent;
String _smsg = "";
String _stitle = "";
int _result;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_smsg = "\u0628\u0646\u0627 \u0628\u0647 \u062f\u0644\u0627\u06cc\u0644\u06cc \u0646\u0645\u06cc\u200c\u062a\u0648\u0646\u06cc\u0645 \u0627\u06cc\u0646 \u0634\u0628\u06a9\u0647 \u0631\u0627 \u067e\u062e\u0634 \u06a9\u0646\u06cc\u0645. \u0627\u06cc\u0646 \u0645\u0634\u06a9\u0644 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u0628\u0647 \u062f\u0644\u06cc\u0644 \u0633\u0631\u0639\u062a\u060c \u0639\u062f\u0645 \u0627\u062a\u0635\u0627\u0644 \u0634\u0645\u0627 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u06cc\u0627 \u0641\u06cc\u0644\u062a\u0631 \u0634\u062f\u0646 \u0634\u0628\u06a9\u0647 \u0628\u0627\u0634\u062f.";
_stitle = "\u062e\u0637\u0627";
Common.Msgbox2Async(BA.ObjectToCharSequence(library._styletext(mostCurrent.activityBA,_smsg,false).getObject()),BA.ObjectToCharSequence(library._styletext(mostCurrent.activityBA,_stitle,true).getObject()),BA.ObjectToString(library._styletext(mostCurrent.activityBA,"\u0627\u0648\u06a9\u06cc",false)),"","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,true);
// Suspends here; the dialog's result resumes this sub with its value in result[0].
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 6;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_exit_ppplayer(false);
break;

case 5:
this.state = 6;
_exit_ppplayer(false);
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Has no body; the WaitFor above delivers the dialog result to the waiting resumable sub.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Error text containing UnexpectedLoaderException rebuilds the source and plays again; any other
 * error shows the dialog, which then closes the player. A failure while handling the error is only
 * logged.
 */
public static String  _player_error(String _error) throws Exception{
try {
Common.LogImpl("0101449730","Error: "+_error,0);
if (_error.contains("UnexpectedLoaderException")) { 
_show_film();
 }else {
_msg_error();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("0101449737",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Turns the controls on and shows them once the media is ready.
 */
public static String  _player_ready() throws Exception{
mostCurrent._simpleexoplayerview1.setUseController(true);
_show_controller(true);
return "";
}
/**
 * Creates the process-wide player wrapper; activity_create initializes it later.
 */
public static String  _process_globals() throws Exception{
_player = new SimpleExoPlayerWrapper();
return "";
}
public static String  _setscreenbrightness(float _brightness) throws Exception{
// brightness values run from 0 to 250
Phone.SetScreenBrightness(processBA,(float) (_brightness/250.0));
return "";
}
/**
 * Passes the index straight to the player view; 0 to 4 are the five resize modes of its
 * aspect-ratio layout.
 */
public static String  _applyresizemode() throws Exception{
JavaObject _o = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._simpleexoplayerview1.getObject());
_o.RunMethod("setResizeMode",new Object[]{_index_resize});
return "";
}
/**
 * True calls showController and false calls hideController on the player view.
 */
public static String  _show_controller(boolean _state) throws Exception{
JavaObject _o = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._simpleexoplayerview1.getObject());
if (_state) { 
_o.RunMethod("showController",(Object[]) Common.Null);
 }else {
_o.RunMethod("hideController",(Object[]) Common.Null);
 };
return "";
}
/**
 * Chooses a source from stored settings. If HlssShow is not 0, it uses HLS with origin and
 * referer, or HLS with referer alone when OrigShow is 0. Otherwise, if OrigShow is not 0, it uses
 * HLS with origin. Otherwise it looks at the text after the last dot of the link: m3u8 uses HLS
 * with referer, mp3 a plain URI source and anything else DASH. Example: a link ending in .mpd gets
 * DASH. So does one ending in .m3u8?t=1, because its last part is m3u8?t=1.
 */
public static String  _show_film() throws Exception{
Object _jp;
String _surl = library._readvaluefile(mostCurrent.activityBA,"LinkShow");
if (!library._readvaluefile(mostCurrent.activityBA,"HlssShow").equals(BA.NumberToString(0)) && !library._readvaluefile(mostCurrent.activityBA,"HlssShow").equals("0")) { 
if (!library._readvaluefile(mostCurrent.activityBA,"OrigShow").equals(BA.NumberToString(0)) && !library._readvaluefile(mostCurrent.activityBA,"OrigShow").equals("0")) { 
_jp = _createhlssourcewithoriginandreferer(_surl);
 }else {
_jp = _createhlssourcewithreferer(_surl);
 };
 }else if (!library._readvaluefile(mostCurrent.activityBA,"OrigShow").equals(BA.NumberToString(0)) && !library._readvaluefile(mostCurrent.activityBA,"OrigShow").equals("0")) { 
_jp = _createhlssourcewithorigin(_surl);
 }else {
String[] _parts = Regex.Split("\\.",_surl);
if (_parts[_parts.length-1].equals("m3u8")) { 
_jp = _createhlssourcewithreferer(_surl);
 }else if (_parts[_parts.length-1].equals("mp3")) { 
_jp = _player.CreateUriSource(_surl);
 }else {
_jp = _player.CreateDashSource(_surl);
 };
 };
// Prepare then Play; playback begins once the player has buffered enough.
_player.Prepare(_jp);
_player.Play();
return "";
}
/**
 * Moves the logo back to 18 dip from the top only when both flags are true; otherwise it does
 * nothing.
 */
public static String  _show_navication(boolean _showbar,boolean _rebackit) throws Exception{
if (_showbar && _rebackit) { 
mostCurrent._img_logo.setTop(Common.DipToCurrent(18));
 };
return "";
}
/**
 * Receives every call on the Player.EventListener proxy, but acts only on onPlayerStateChanged. It
 * reads the state from the player itself and returns null for every method.
 */
public static Object  _statechanged_event(String _methodname,Object[] _args) throws Exception{
switch (BA.switchObjectToInt(_methodname,"onPlayerStateChanged")) {
case 0: {
// 2 = buffering, 3 = ready
if (_getplaybackstate()==2) { 
mostCurrent._loadingring.setVisible(true);
 }else if(_getplaybackstate()==3) { 
mostCurrent._loadingring.setVisible(false);
 };
 break; }
}
;
return Common.Null;
}
/**
 * The action bar follows the controller's visibility, and _show_or_hide keeps the tap handlers in
 * step. The logo is hidden on every change.
 */
public static Object  _visibilitychange_event(String _methodname,Object[] _args) throws Exception{
// 0 = View.VISIBLE
boolean _visible = 0.0==BA.ObjectToNumber(_args[0]);
mostCurrent._pnlactionbar.setVisible(_visible);
_show_or_hide = _visible;
mostCurrent._img_logo.setVisible(false);
_show_navication(_visible,true);
return Common.Null;
}
    /**
     * Builds a TLS context from the default TrustManagerFactory, initialized with a null KeyStore
     * so it uses the platform's default trust store. It installs that context's socket factory as
     * the default for HttpsURLConnection. A GeneralSecurityException is ignored, leaving the
     * earlier default in place.
     */
    public static void disableSSLTest() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, tmf.getTrustManagers(), new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (GeneralSecurityException e) {
        }
    }
}
