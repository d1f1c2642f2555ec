/*
 * Shows the signed-in user's support tickets in a pull-to-refresh list inside an activity driven
 * by the B4A runtime. onCreate sets up the process BA, and WaitForLayout polls until the layout
 * has a size. afterFirstLayout then runs the globals, which create the wrappers, and then
 * _activity_create, which builds the bar and the list and calls _loadtickets. The POST answer
 * arrives in _job_new_onresponse and fills _tickets, which the recycler callbacks read by
 * position. A tap saves the ticket's id in the idTicket setting and opens showsupport. All
 * instances share state through the static mostCurrent and processBA.
 */
package com.garbelio.jemmovie;

import sylavio.retrofit.Amir_CallBack;
import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Amir_RetrofitResponse;
import sylavio.retrofit.RequestBodyCreate;
import sylavio.retrofit.Retrofit;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.sylavio.rv.Amir_RecyclerView;

import de.amberhome.strefresh.AHSwipeToRefresh;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

// The list of the user's support tickets (from listSupport), newest first: a tap opens the ticket in
// showsupport; close and Back open menu.
public class listsupport extends Activity implements B4AActivity {
    /**
     * Static, so it is shared by every instance: onCreate resets it, and WaitForLayout sets it
     * once the layout has a size, which stops the polling.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but keeps this instance as mostCurrent and
     * leaves the process unpaused.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * True until the first activity_create has been raised in this process, and passed to it as
     * its first-time flag.
     */
    static boolean isFirst = true;
    /**
     * The instance that the static subs act on. Every _ method reaches views and activityBA
     * through it, so it must be set before any of them runs.
     */
    public static listsupport mostCurrent;
    /**
     * A pausing, unfinished instance, held weakly so that a newer instance's onCreate can finish
     * it without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * The process-wide BA. It is created by the first onCreate and then reused, and it raises
     * every event into the static subs.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether an activity_keypress sub exists, so the lookup runs on the first key press
     * only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;

    public PanelWrapper _p_asli = null;
    public PanelWrapper _pnlactionbar = null;
    public LabelWrapper _lb_onvan = null;
    public LabelWrapper _lb_close = null;
    /**
     * The HTTP client. _activity_create prepares it through library._initretrofit before
     * _loadtickets first uses it.
     */
    public Retrofit _job_new = null;
    /**
     * Holds the latest queued call, replaced on each load, so that close can cancel the call that
     * is in flight.
     */
    public Amir_CallBack _call_cancell = null;
    public AHSwipeToRefresh _swiperefresh = null;
    public Amir_RecyclerView _ticketlist = null;
    // The tickets as the answer gives them (maps of id, title, status and date), by row.
    public List _tickets = null;

    /**
     * Creates processBA only on the first creation in the process. A later creation instead
     * finishes a previous instance that is still alive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.garbelio.jemmovie", "com.garbelio.jemmovie.listsupport");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (listsupport).");
                p.finish();
            }
        }
        // The process counts as paused until afterFirstLayout or a ResumeMessage raises resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        IME.enableEdgeToEdge(this);
        // activityBA stays cleared until afterFirstLayout creates this instance's BA and stores a
        // weak reference to it.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also handed to the starter check, and it is posted here only when that check
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout. Only the
        // current instance builds its UI.
        if (this != mostCurrent)
            return;
        // activityBA needs the laid-out BALayout, which is why it is created here and not in
        // onCreate.
        activityBA = new BA(this, layout, processBA, "com.garbelio.jemmovie", "com.garbelio.jemmovie.listsupport");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.jemmovie.listsupport", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then activity globals must run before activity_create, which uses
        // the wrappers that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (listsupport) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can finish or replace this instance, so resume is raised only if it is
        // still current.
        if (this != mostCurrent)
            return;
        // The first resume after creation is raised here, because onResume skips it while
        // activityBA is still null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listsupport) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the framework to rebuild the options menu through reflection, so that menu items
        // added during create appear.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects the items that onCreateOptionsMenu turns into real menu entries. The list is
     * created on first use.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an actionbarhomeclick sub exists. Reflection
            // keeps the ActionBar class out of direct reference.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true replaces the menu that would be built from menuItems.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Without any added items, false is returned and no menu is shown.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. Reflection keeps this call away
                        // from older API levels.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased, so a click raises eventname_click in lower case.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button's id is routed to activity_actionbarhomeclick. Any other item goes to
        // the platform's handling.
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
        // The event is raised only when its sub exists, so screens without it pay no dispatch
        // cost.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
        return listsupport.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, back is handled on a later message and reported as consumed at
            // once. The keypress handler then decides, and a false result for back calls finish().
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            } else {
                // Other keys, and back on older versions, are run at once. A true result consumes
                // the key, and a false one falls through to the platform.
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
            // This instance defines no activity_keyup sub, so this branch runs only if the runtime
            // finds one.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null event result counts as consumed, the same as true.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one, so later getIntent calls see it.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // An instance that never reached afterFirstLayout has no _activity and raises no pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Open message boxes are dismissed before the pause event, so no dialog outlives the
        // paused screen.
        Msgbox.dismiss(true);
        // With dontPause set, the activity stays current and unpaused, but the pause event is
        // still raised.
        if (!dontPause)
            BA.LogInfo("** Activity (listsupport) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (listsupport) Pause event (activity is not paused). **");
        // Whether the user closed the screen is taken from isFinishing.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is pausing but not finishing is kept weakly, so a newer instance's
        // onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reference to a previous instance is dropped on destroy, so a later onCreate has
        // nothing stale to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming makes this instance current again, because onPause may have cleared
        // mostCurrent.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null before the first layout. In that case the first resume is raised from
        // afterFirstLayout instead of here.
        if (activityBA != null) {
            // Resume is raised through the handler, after the platform's resume has returned.
            // ResumeMessage drops it if another instance has become current by then.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The process BA is given the result first, so the waiting sub gets it before the hook
        // runs.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises the globals sub (_globals here), which creates the wrapper objects that
     * activity_create then initializes.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. One event is raised per
            // permission, in array order.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
    public static void initializeProcessGlobals() {
        try {
            // initializeProcessGlobals is looked up on the package's main class by reflection. Any
            // failure is rethrown unchecked and is not caught here.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the screen top to bottom: a full-screen panel, then the bar of 56dip plus the status
     * bar height, then the title across the bar and the close label in its rightmost 56dip. Below
     * the bar comes the refresh layout holding the recycler. The title and close label are placed
     * at the status bar's height, so they sit below it.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        BA ba = mostCurrent.activityBA;
        mostCurrent._activity.setColor(library._getbackgroundcolor(ba));
        mostCurrent._p_asli.Initialize(ba, "");
        mostCurrent._activity.AddView((View) mostCurrent._p_asli.getObject(), 0, 0, Common.PerXToCurrent(100, ba), Common.PerYToCurrent(100, ba));
        // The top bar, as showreq's: the title across it and the close label at its right end.
        mostCurrent._pnlactionbar.Initialize(ba, "");
        mostCurrent._p_asli.AddView((View) mostCurrent._pnlactionbar.getObject(), 0, 0, Common.PerXToCurrent(100, ba), Common.DipToCurrent(56) + library._getstatusbarheight(ba));
        mostCurrent._pnlactionbar.setElevation(Common.DipToCurrent(6));
        mostCurrent._pnlactionbar.setColor(Colors.Black);
        mostCurrent._lb_onvan.Initialize(ba, "");
        mostCurrent._pnlactionbar.AddView((View) mostCurrent._lb_onvan.getObject(), 0, library._getstatusbarheight(ba), Common.PerXToCurrent(100, ba), Common.DipToCurrent(56));
        mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("تیکت‌های پشتیبانی"));
        mostCurrent._lb_onvan.setTypeface(library._getfont(ba, true).getObject());
        mostCurrent._lb_onvan.setTextColor(Colors.White);
        mostCurrent._lb_onvan.setTextSize(16);
        mostCurrent._lb_onvan.setGravity(Gravity.CENTER);
        mostCurrent._lb_onvan.setSingleLine(true);
        // The event name lb_close routes clicks to _lb_close_click.
        mostCurrent._lb_close.Initialize(ba, "lb_close");
        mostCurrent._pnlactionbar.AddView((View) mostCurrent._lb_close.getObject(), Common.PerXToCurrent(100, ba) - Common.DipToCurrent(56), library._getstatusbarheight(ba), Common.DipToCurrent(56), Common.DipToCurrent(56));
        mostCurrent._lb_close.setGravity(Gravity.CENTER);
        mostCurrent._lb_close.setText(BA.ObjectToCharSequence(Common.Chr(0xe5c8)));
        mostCurrent._lb_close.setTextColor(Colors.White);
        mostCurrent._lb_close.setTextSize(26);
        mostCurrent._lb_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
        library._setclickeffect(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lb_close.getObject()), true);
        // _tickets must be initialized before the recycler asks for its count.
        mostCurrent._tickets.Initialize();
        // The list fills the screen below the bar, above the system navigation bar.
        int _top = mostCurrent._pnlactionbar.getTop() + mostCurrent._pnlactionbar.getHeight();
        // The event prefix STR sends a pull to _str_refresh.
        mostCurrent._swiperefresh.Initialize(ba, "STR");
        mostCurrent._p_asli.AddView((View) mostCurrent._swiperefresh.getObject(), 0, _top, Common.PerXToCurrent(100, ba), Common.PerYToCurrent(100, ba) - _top - library._getnavigationbarheight(ba));
        mostCurrent._swiperefresh.SetColorScheme2(library._getrefreshcolors(ba));
        // The event prefix Recycler links the list to the _recycler_ subs below, which supply its
        // count and rows.
        mostCurrent._ticketlist.Initializer(ba, "Recycler").ListView().Build();
        mostCurrent._swiperefresh.AddView((View) mostCurrent._ticketlist.getObject());
        // Right-to-left layout direction mirrors the list for right-aligned text.
        mostCurrent._ticketlist.setLayoutDirection(mostCurrent._ticketlist.LAYOUT_DIRECTION_RTL);
        mostCurrent._ticketlist.setAdapter((RecyclerView.Adapter) mostCurrent._ticketlist.DefaultAdapter().getObject());
        // The client has to be prepared before _loadtickets, the last step here, queues the first
        // request.
        library._initretrofit(ba, mostCurrent._job_new);
        _loadtickets();
        return "";
    }

    /** Back, as close: cancels the request and opens menu. */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        // Back has the same effect as the close label, and returning true keeps HandleKeyDelayed
        // from calling finish.
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            _lb_close_click();
            return true;
        }
        return false;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Cancelling marks the call, so _job_new_onfailure returns early instead of touching this
     * closed screen. If Cancel throws, the error is stored as the last exception and the screen
     * still closes.
     */
    public static String _lb_close_click() throws Exception {
        try {
            mostCurrent._call_cancell.Cancel();
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        // menu is started before this activity finishes, so the user is never left without a
        // screen.
        Common.StartActivity(processBA, menu.getObject());
        mostCurrent._activity.Finish();
        return "";
    }

    /** Posts the user's token to listSupport; the answer arrives in job_new_onresponse. */
    public static String _loadtickets() throws Exception {
        BA ba = mostCurrent.activityBA;
        // A pull has already turned the spinner on, so it is only set here when the load did not
        // come from a pull.
        if (!mostCurrent._swiperefresh.getRefreshing())
            mostCurrent._swiperefresh.setRefreshing(true);
        Map _params = new Map();
        _params.Initialize();
        // A token that was never saved reads as "0", and the request is still sent with that
        // value.
        _params.Put("tokenuser", library._readvaluefile(ba, "UserToken"));
        _params.Put("which_os", main._os_app);
        // The body has the shape {"request_params": {"tokenuser": ..., "which_os": ...}}.
        Map _request = new Map();
        _request.Initialize();
        _request.Put("request_params", _params.getObject());
        JSONParser.JSONGenerator _json = new JSONParser.JSONGenerator();
        _json.Initialize(_request);
        mostCurrent._call_cancell = mostCurrent._job_new.CallBack().PostBody(allurl.buildUrl(ba, "listSupport"), new RequestBodyCreate().WithString("application/json", _json.ToString()));
        // The prefix job_new routes the answer to _job_new_onresponse and a failure to
        // _job_new_onfailure.
        mostCurrent._call_cancell.Enqueue(processBA, "job_new", null);
        return "";
    }

    public static String _job_new_onfailure(Amir_CallBack _request, String _error) throws Exception {
        // A cancelled call also ends in failure. It is ignored, so closing the screen shows no
        // network toast.
        if (_request.isCanceled())
            return "";
        // The spinner is stopped so that a pull can retry.
        mostCurrent._swiperefresh.setRefreshing(false);
        toastshow._showtoast(mostCurrent.activityBA, "لطفا اتصال اینترنت خود را بررسی کنید", false);
        return "";
    }

    /** A list is the tickets, one row each; the answer "user" forgets the token, as the other screens do. */
    public static String _job_new_onresponse(Amir_CallBack _request, Amir_RetrofitResponse _response, Amir_ResponseBody _body) throws Exception {
        BA ba = mostCurrent.activityBA;
        // The spinner is stopped first, so it stops on every path below, including a parse error.
        mostCurrent._swiperefresh.setRefreshing(false);
        try {
            JSONParser _parser = new JSONParser();
            // An error response is parsed from its error body, so the server's JSON "result" is
            // read for any HTTP status.
            _parser.Initialize(_response.isSuccessful() ? _body.getString() : _response.ErrorBody().getString());
            Map _result = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _parser.NextObject().Get("result"));
            // Any code other than 200 shows the generic error toast and leaves the list as it was.
            if ((int) BA.ObjectToNumber(_result.Get("code")) != 200) {
                toastshow._showtoast(ba, "خطا، لطفا مجددا تلاش فرمائید", false);
            } else if (_result.Get("message") instanceof java.util.List) {
                // AddAll appends to the current rows. A reload starts from an empty list only
                // because _str_refresh clears _tickets first.
                mostCurrent._tickets.AddAll((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _result.Get("message")));
                mostCurrent._ticketlist.getAdapter2().NotifyDataSetChanged();
            } else if (BA.ObjectToString(_result.Get("message")).equals("user")) {
                toastshow._showtoast(ba, "کاربری یافت نشد", false);
                library._savesetting(ba, "UserToken", "0");
            }
        } catch (Exception e) {
            // The exception is recorded, and a missing "result" or a non-numeric code ends here
            // with the error toast.
            processBA.setLastException(e);
            toastshow._showtoast(ba, "خطا، لطفا مجددا تلاش فرمائید", false);
        }
        return "";
    }

    public static int _recycler_getitemcount() throws Exception {
        // The count is read from _tickets, so each change to it must be followed by
        // NotifyDataSetChanged.
        return mostCurrent._tickets.getSize();
    }

    /** A row: a card with the title above the status and the date. */
    public static String _recycler_oncreateviewholder(PanelWrapper _parent, int _viewtype) throws Exception {
        // The card is the row panel's first child and its two labels follow in order, 0 the title
        // and 1 the status and date. _recycler_onbindviewholder relies on these indices. For a
        // 1080-pixel-wide screen, PerX(8) is about 86 px, so the card is about 173 px plus 20dip
        // high. The labels sit at 10dip and at 10dip plus 86 px, which leaves 10dip below the
        // second label.
        BA ba = mostCurrent.activityBA;
        PanelWrapper _card = new PanelWrapper();
        // The event name p_ticket routes a card tap to _p_ticket_click.
        _card.Initialize(ba, "p_ticket");
        _parent.AddView((View) _card.getObject(), Common.PerXToCurrent(3, ba), Common.DipToCurrent(10), Common.PerXToCurrent(94, ba), Common.PerXToCurrent(16, ba) + Common.DipToCurrent(20));
        library._setroundedborder(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _card.getObject()), -14474461, Common.DipToCurrent(8), Common.DipToCurrent(1), Colors.Gray);
        library._setclickeffect(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _card.getObject()), false);
        for (int _i = 0; _i < 2; _i++) {
            LabelWrapper _lb = new LabelWrapper();
            _lb.Initialize(ba, "");
            _card.AddView((View) _lb.getObject(), Common.PerXToCurrent(3, ba), Common.DipToCurrent(10) + _i * Common.PerXToCurrent(8, ba), Common.PerXToCurrent(88, ba), Common.PerXToCurrent(8, ba));
            _lb.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
            _lb.setTextColor(_i == 0 ? Colors.White : Colors.LightGray);
            _lb.setTextSize(_i == 0 ? 14 : 13);
            // The label at index 0 gets the bold font and the label at index 1 the regular one.
            _lb.setTypeface(library._getfont(ba, _i == 0).getObject());
            _lb.setSingleLine(true);
        }
        return "";
    }

    /** Status "0" waits for an answer, "1" is answered, "2" is closed. The card's tag is the ticket's id. */
    public static String _recycler_onbindviewholder(PanelWrapper _itemview, int _position) throws Exception {
        // GetView(0) is the card that _recycler_oncreateviewholder added, and its child views 0
        // and 1 are the two labels.
        PanelWrapper _card = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _itemview.GetView(0).getObject());
        Map _ticket = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._tickets.Get(_position));
        // The id is stored as a String tag, which _p_ticket_click reads back from the tapped card.
        _card.setTag(BA.ObjectToString(_ticket.Get("id")));
        LabelWrapper _title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _card.GetView(0).getObject());
        LabelWrapper _info = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _card.GetView(1).getObject());
        // U+200F, the right-to-left mark, makes the title start in right-to-left direction even
        // when it begins with Latin letters or digits.
        _title.setText(BA.ObjectToCharSequence(Common.Chr(0x200f) + BA.ObjectToString(_ticket.Get("title"))));
        String _status;
        // Any status other than "1" or "2", including a missing one, shows the waiting label.
        switch (BA.ObjectToString(_ticket.Get("status"))) {
            case "1":
                _status = "پاسخ داده شده";
                break;
            case "2":
                _status = "بسته شده";
                break;
            default:
                _status = "در انتظار پاسخ";
                break;
        }
        // The date is prefixed with U+200F as well, so that a date made of digits keeps its place
        // after the label in right-to-left text.
        _info.setText(BA.ObjectToCharSequence(_status + "  \u2022  تاریخ: " + Common.Chr(0x200f) + BA.ObjectToString(_ticket.Get("date"))));
        return "";
    }

    /** A tap on a ticket opens it in showsupport, which reads the setting idTicket. */
    public static String _p_ticket_click() throws Exception {
        // Sender is the card that raised the click, whose tag _recycler_onbindviewholder set to
        // the ticket's id.
        ConcreteViewWrapper _card = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA));
        // The id is saved before showsupport starts, so the setting is in place when that screen
        // reads it.
        library._savesetting(mostCurrent.activityBA, "idTicket", BA.ObjectToString(_card.getTag()));
        Common.StartActivity(processBA, showsupport.getObject());
        mostCurrent._activity.Finish();
        return "";
    }

    /** A pull loads the list again. */
    public static String _str_refresh() throws Exception {
        // The rows are cleared and the adapter told before reloading, so the answer's rows replace
        // the old ones instead of being appended to them.
        mostCurrent._tickets.Clear();
        mostCurrent._ticketlist.getAdapter2().NotifyDataSetChanged();
        _loadtickets();
        return "";
    }

    /**
     * Each wrapper is created fresh per instance. Until _activity_create calls its Initialize, it
     * wraps no view.
     */
    public static String _globals() throws Exception {
        mostCurrent._p_asli = new PanelWrapper();
        mostCurrent._pnlactionbar = new PanelWrapper();
        mostCurrent._lb_onvan = new LabelWrapper();
        mostCurrent._lb_close = new LabelWrapper();
        mostCurrent._job_new = new Retrofit();
        mostCurrent._call_cancell = new Amir_CallBack();
        mostCurrent._swiperefresh = new AHSwipeToRefresh();
        mostCurrent._ticketlist = new Amir_RecyclerView();
        mostCurrent._tickets = new List();
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // A later post is dropped once the layout has been handled, and also when no instance
            // is current.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            // This polls every 5 ms until the layout has a width, then fixes its current size into
            // the layout params before the UI is built.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Writing the measured size into the layout params fixes the layout at that size
            // before any views are added.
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
            // The item's title is passed as the event's sender.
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

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key. A false result for back finishes the
            // activity, and for any other key returns false so the platform handles it.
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
        private final WeakReference<Activity> activity;

        /**
         * Only a weak reference is kept, so a queued message does not hold a destroyed activity.
         */
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            // The resume event is skipped when another instance has since become current or this
            // one has been collected.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (listsupport) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }
}
