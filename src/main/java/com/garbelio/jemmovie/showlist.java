/*
 * Shows a paged, three-column grid of titles fetched from a server by JSON POST, with
 * pull-to-refresh and two bottom-card pickers that change the sort and IMDb filter sent with each
 * request. Android lifecycle calls go through processBA, which loads this class's subs and raises
 * named events such as globals, activity_create and job_new_onresponse; these reach the matching
 * static _-prefixed methods, which all work on the instance held in mostCurrent. _activity_create
 * builds the views, the pickers and the recycler adapter, then sends page 1. Each response appends
 * to six parallel lists that the recycler callbacks read by position. Paging state (_currentpage,
 * _lastpage, _loadeditems, _totalitems) and the request parameters (_sta_*, _index_sel_*) are
 * static and shared by every method.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.sylavio.activity.Amir_ActivityManager;
import com.sylavio.activity.StartActivity2;
import com.sylavio.rv.Amir_RVAdapter;
import com.sylavio.rv.Amir_RecyclerView;
import com.sylavio.rvplugins.Amir_RVHeader;

import de.amberhome.strefresh.AHSwipeToRefresh;
import de.donmanfred.AVLoadingIndicatorViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Only one instance is live at a time: mostCurrent points at it, and the static underscore methods
 * read every view and list through that field, so they assume an instance has been created and not
 * yet paused.
 */
public class showlist extends Activity implements B4AActivity {
    /**
     * Set in onCreate and onResume and cleared in onPause (unless dontPause); every static method
     * dereferences it, so one running with no current instance throws a NullPointerException.
     */
    public static showlist mostCurrent;
    /**
     * Reset to false by each onCreate and set true by WaitForLayout once the layout has a real
     * width, so afterFirstLayout runs at most once per creation.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as its first-time flag and cleared right after that event, so only
     * the first creation in the process sees true; it also gates the SHELL event.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Static, so it is built by the first onCreate in the process and reused by every later
     * instance; activity events are raised through it.
     */
    public static BA processBA;
    /**
     * Per-instance BA, created only in afterFirstLayout; until then it is null, which onResume
     * uses to tell that creation is still waiting for layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read by onCreateOptionsMenu; null means no items were added, and
     * the options menu is then not shown.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance paused without finishing; a later onCreate of another instance
     * finishes it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process un-paused and keeps
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;

    /**
     * One-based index of the chosen IMDb option as text, copied from the picked label's tag; "1"
     * is the default set in _activity_create and is sent as the imdb request field.
     */
    public static String _index_sel_imdb = "";
    /**
     * One-based index of the chosen sort option as text, filled the same way as _index_sel_imdb
     * and sent as the sort request field.
     */
    public static String _index_sel_sort = "";
    /**
     * _sta_id, _sta_type and _sta_name come from _manager_created or _intent_updated; id and type
     * go into every request, the name becomes the action bar title, and a type of "home" hides the
     * filter row.
     */
    public static String _sta_id = "";
    public static String _sta_name = "";
    public static String _sta_type = "";
    // number of items returned by the first page
    public static int _totalitems;
    /**
     * Page number sent with each request; _activity_create and _refresh_onrefreshstart set it to 1
     * and _recycler_onscrollstatechanged raises it by one per extra page.
     */
    public static int _currentpage;
    /**
     * Set to the first page's size on page 1 and raised by _totalitems for each further page;
     * _addloadingfooter adds the footer only while it still equals _totalitems.
     */
    public static int _loadeditems;
    /**
     * Overwritten by the lastPage field of every item in each response, so the last item's value
     * wins; paging stops once _currentpage reaches it.
     */
    public static int _lastpage;
    /**
     * This is set while a refused request has been resent once.
     */
    public static boolean _refusedretried;

    public Common __c = null;
    public Amir_ActivityManager activityManager = null;
    public PanelWrapper _p_asli = null;
    public PanelWrapper pnlActionBar = null;
    public LabelWrapper _lb_onvan = null;
    public LabelWrapper _lb_close = null;
    /**
     * Retrofit client handed to library._initretrofit in _activity_create before any request is
     * built from it.
     */
    public Retrofit _job_new = null;
    /**
     * Holds only the newest call, because every _sendrequest replaces it; _cancelrequest can
     * therefore cancel only the latest request.
     */
    public Amir_CallBack _call_cancell = null;
    public AHSwipeToRefresh _strefresh = null;
    public Amir_RecyclerView _rvlist_new = null;
    /**
     * Six parallel lists: position i in each one describes the same grid item, so they are always
     * appended together in _job_new_onresponse and cleared together in _refresh_onrefreshstart,
     * and _recycler_getitemcount counts _itemkeys alone.
     */
    public List _itemkeys = null;
    public List _itemposters = null;
    public List _itemtitles = null;
    public List _itemratings = null;
    public List _itemyears = null;
    public List _itemdubbed = null;
    /**
     * Panel shown while a further page is being fetched; _sendrequest skips the swipe spinner when
     * it is visible.
     */
    public PanelWrapper _p_loading = null;
    /**
     * Footer panel holding _dl_loading; it is added to _footers on the first page and hidden once
     * the last page is reached.
     */
    public PanelWrapper _p_lb_loading = null;
    public AVLoadingIndicatorViewWrapper _dl_loading = null;
    /**
     * Wraps the recycler adapter to carry the loading footer and is itself set as the recycler's
     * adapter.
     */
    public Amir_RVHeader _footers = null;
    public LabelWrapper _lb_sort = null;
    public LabelWrapper _lb_imdb = null;
    /**
     * Bottom cards for the sort and IMDb pickers, built by _load_sort and _load_imdb; back and
     * close taps shut an open one before leaving the screen.
     */
    public asdraggablebottomcard _p_show_modal_sort = null;
    public asdraggablebottomcard _p_show_modal_imdb = null;
    public glide _glide = null;
    public StartActivity2 _startactivity2 = null;
    public dateutils _dateutils = null;
    public main _main_2 = null;
    public menu _menu = null;
    public showfilm _showfilm = null;
    public addreq _addreq = null;
    public addsupport _addsupport = null;
    public advsearch _advsearch = null;
    public allurl _allurl = null;
    public editprofile _editprofile = null;
    public firebasemessaging _firebasemessaging = null;
    public forgetpass _forgetpass = null;
    public freepay _freepay = null;
    public historypay _historypay = null;
    public library _library = null;
    public listactor _listactor = null;
    public listcategory _listcategory = null;
    public listcountry _listcountry = null;
    public listgenre _listgenre = null;
    public listsupport _listsupport = null;
    public listtopimdb _listtopimdb = null;
    public listwebview _listwebview = null;
    public login _login = null;
    public pay _pay = null;
    public playertv _playertv = null;
    public registor _registor = null;
    public showbookmark _showbookmark = null;
    public showboxoffice _showboxoffice = null;
    public showfaq _showfaq = null;
    public showhistorysee _showhistorysee = null;
    public shownotification _shownotification = null;
    public showreq _showreq = null;
    public showsupport _showsupport = null;
    public startactivity3 _startactivity3 = null;
    public starter _starter = null;
    public test _test = null;
    public toastshow _toastshow = null;
    public xuiviewsutils _xuiviewsutils = null;
    public playerfilmserial _playerfilmserial = null;
    public httputils2service _httputils2service = null;

    /**
     * Makes this the current instance before anything else so WaitForLayout and the static code
     * see it, builds processBA and the device scale on first use, then defers all view creation
     * until the layout has been measured.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is null only for the first creation in the process; later creations instead
        // finish a stale paused instance, if one is recorded.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.jemmovie", "com.garbelio.jemmovie.showlist");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (showlist).");
                p.finish();
            }
        }
        // Keeps the process paused until afterFirstLayout finishes creation and calls
        // setActivityPaused(false).
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        IME.enableEdgeToEdge(this);
        // Drops the old activity BA reference; afterFirstLayout sets a new one for this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so WaitForLayout will run once more for this new instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper; only when the helper returns true is it posted here,
        // 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the layout has a nonzero width, copies the measured size into its
     * layout params, then runs afterFirstLayout; it stops early once layout is done or no instance
     * is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Creates the activity BA and wrapper, raises globals and then activity_create, and finally
     * resumes; the second mostCurrent check skips resume for an instance that create left no
     * longer current.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.garbelio.jemmovie", "com.garbelio.jemmovie.showlist");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids given out by the wrapper restart at 0 for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.jemmovie.showlist", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then the globals event that reaches _globals and
        // allocates every wrapper field; _activity_create calls Initialize on those wrappers, so
        // without this step it would fail on null fields.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (showlist) Create " + (isFirst ? "(first time)" : "") + " **");
        // Reaches _activity_create, which builds the whole screen and sends the first request.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showlist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection rebuilds the options menu so items added during create appear in it.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects menu items in insertion order; they become real menu entries only when
     * onCreateOptionsMenu runs.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Enables the action bar home button only when an activity_actionbarhomeclick sub exists, lets
     * a hook take over, and otherwise turns each collected item into a menu entry whose click
     * raises eventName plus "_click".
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has handled the menu itself, so no items are added here.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items flagged
                        // addToBar.
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // android.R.id.home is the action bar home button, enabled above only when its sub exists.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    /**
     * Lets a hook adjust the menu, then always returns true so the menu is shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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

    /**
     * The focus event is raised only when a matching sub exists, saving a dispatch for every focus
     * change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Event names are stored lowercased, and the item title is passed as the event sender.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(android.view.MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Passed as the module class when the two bottom cards are initialized in _load_sort and
     * _load_imdb.
     */
    public static Class<?> getObject() {
        return showlist.class;
    }

    /**
     * Caches of subExists results, null until the first key event of each kind, so the lookup runs
     * once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * A hook can consume the key first; otherwise, when activity_keypress exists, back on API 18
     * and later is posted to run later and consumed at once, while other keys are raised directly
     * and consumed only when the handler returns true.
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * runDirectly treats a null or true event result as handled; a false result for back finishes
     * the activity. With this class's _activity_keypress, back always returns true, so closing
     * happens inside that handler.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Same pattern as onKeyDown without deferral: a null or true result from activity_keyup
     * consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * setIntent makes later getIntent calls return the new intent rather than the one that started
     * the activity.
     */
    @Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Skips all work if creation never finished (_activity null) or another instance is current;
     * otherwise raises activity_pause with isFinishing as UserClosed, then, unless dontPause,
     * pauses the process and clears mostCurrent.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (showlist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (showlist) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance left alive is remembered so a later onCreate of a new instance can finish
        // it.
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

    /**
     * Becomes current again and, once creation has finished, posts the resume event instead of
     * raising it inline.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Holds the activity weakly and raises activity_resume only if that same instance is still
     * current when the message runs, so a pause in between drops it.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (showlist) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Forwards the result to processBA; the hook receives the request and result codes but not the
     * data intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises the globals event, which reaches _globals and allocates this instance's wrapper
     * fields.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises one activity_permissionresult event per permission; a grant result of 0 is
     * PackageManager.PERMISSION_GRANTED, so each event carries the name and true or false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
     * rethrown unchecked, so activity creation stops if that call cannot be made.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the screen top-down: full-size root panel, action bar, title and close labels,
     * swipe-refresh container with a three-column RTL grid inside, filter labels, both picker
     * cards and the adapter, and only then sends page 1; _setupadapter must run before
     * _sendrequest because the response handler uses the adapter and _footers.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        mostCurrent._activity.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
        mostCurrent._p_asli.Initialize(mostCurrent.activityBA, "");
        mostCurrent._p_asli.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
        mostCurrent._activity.AddView(mostCurrent._p_asli.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));

        mostCurrent.pnlActionBar.Initialize(mostCurrent.activityBA, "ActionBar");
        // Height is 56dip plus the status bar height, because onCreate enabled edge-to-edge
        // drawing and the bar's content must sit below the status bar.
        mostCurrent._p_asli.AddView(mostCurrent.pnlActionBar.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.DipToCurrent(56) + library._getstatusbarheight(mostCurrent.activityBA));
        mostCurrent.pnlActionBar.setColor(Colors.Black);

        mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA, "lb_onvan");
        // The title starts 56dip in and is 112dip narrower than the screen, leaving a 56dip slot
        // on each side; on a 360dip-wide screen it spans 56dip to 304dip.
        mostCurrent.pnlActionBar.AddView(mostCurrent._lb_onvan.getObject(), Common.DipToCurrent(56),
                library._getstatusbarheight(mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(56) * 2,
                Common.DipToCurrent(56));
        mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence(_sta_name));
        mostCurrent._lb_onvan.setTypeface(library._getfont(mostCurrent.activityBA, true).getObject());
        mostCurrent._lb_onvan.setTextColor(Colors.White);
        mostCurrent._lb_onvan.setTextSize(16.0F);
        mostCurrent._lb_onvan.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        mostCurrent._lb_onvan.setSingleLine(true);
        mostCurrent._lb_onvan.setEllipsize("END");

        mostCurrent._lb_close.Initialize(mostCurrent.activityBA, "lb_close");
        // The close label fills the right-hand 56dip slot at the same top as the title.
        mostCurrent.pnlActionBar.AddView(mostCurrent._lb_close.getObject(),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(56),
                library._getstatusbarheight(mostCurrent.activityBA),
                Common.DipToCurrent(56), Common.DipToCurrent(56));
        mostCurrent._lb_close.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        mostCurrent._lb_close.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58824))));
        mostCurrent._lb_close.setTextColor(Colors.White);
        mostCurrent._lb_close.setTextSize(26.0F);
        mostCurrent._lb_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
        // The click effect is applied to the close label, whose event name lb_close routes taps to
        // _lb_close_click.
        library._setclickeffect(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) mostCurrent._lb_close.getObject()), true);

        mostCurrent._glide._initialize(mostCurrent.activityBA, new Reflection().GetContext(processBA));

        // Both defaults are "1", matching the first option of each picker, whose tag index is i+1
        // with i=0 and which is highlighted first.
        _index_sel_sort = BA.NumberToString(1);
        _index_sel_imdb = BA.NumberToString(1);
        _currentpage = 1;
        // The lists were only allocated in _globals; Initialize makes them usable, and later
        // refreshes just clear them.
        mostCurrent._itemkeys.Initialize();
        mostCurrent._itemposters.Initialize();
        mostCurrent._itemtitles.Initialize();
        mostCurrent._itemratings.Initialize();
        mostCurrent._itemyears.Initialize();
        mostCurrent._itemdubbed.Initialize();

        // Event prefix STR makes the pull-to-refresh gesture reach _str_refresh.
        mostCurrent._strefresh.Initialize(mostCurrent.activityBA, "STR");
        // the home list has no sort/filter row under the action bar
        if (_sta_type.trim().toLowerCase(Common.stringLocale).equals("home")) {
            // Starts at the action bar's bottom edge and fills the rest of the screen above the
            // navigation bar.
            mostCurrent._p_asli.AddView(mostCurrent._strefresh.getObject(), 0,
                    mostCurrent.pnlActionBar.getHeight() + mostCurrent.pnlActionBar.getTop(),
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                            - (library._getnavigationbarheight(mostCurrent.activityBA)
                            + mostCurrent.pnlActionBar.getHeight() + mostCurrent.pnlActionBar.getTop()));
        }
        else {
            // Starts 56dip lower to leave room for the filter row, whose 36dip labels sit 10dip
            // below the action bar and so end 46dip into that space.
            mostCurrent._p_asli.AddView(mostCurrent._strefresh.getObject(), 0,
                    mostCurrent.pnlActionBar.getHeight() + mostCurrent.pnlActionBar.getTop() + Common.DipToCurrent(56),
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                            - (library._getnavigationbarheight(mostCurrent.activityBA)
                            + mostCurrent.pnlActionBar.getHeight() + mostCurrent.pnlActionBar.getTop()
                            + Common.DipToCurrent(56)));
        }
        mostCurrent._strefresh.SetColorScheme2(library._getrefreshcolors(mostCurrent.activityBA));

        // Three columns; each cell from _recycler_oncreateviewholder is 31% of the screen wide
        // with a 1.5% margin, filling about a third of the width.
        mostCurrent._rvlist_new.Initializer(mostCurrent.activityBA, "Recycler").GridView(3).Vertical().Build();
        mostCurrent._strefresh.AddView(mostCurrent._rvlist_new.getObject());
        // RTL direction puts the first item in the right-hand column.
        mostCurrent._rvlist_new.setLayoutDirection(mostCurrent._rvlist_new.LAYOUT_DIRECTION_RTL);
        library._initretrofit(mostCurrent.activityBA, mostCurrent._job_new);

        // Filter labels, sort card, IMDb card and adapter must all exist before the first response
        // arrives, so the request is sent last.
        _load_down();
        _load_sort();
        _load_imdb();
        _setupadapter();
        _sendrequest();
        return "";
    }

    /**
     * Back first closes an open sort card, then an open IMDb card, and only with neither open
     * cancels the request and closes the screen; it always returns true for back, so
     * HandleKeyDelayed does not finish a second time, and returns false for other keys.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            if (mostCurrent._p_show_modal_sort.IsInitialized() && mostCurrent._p_show_modal_sort.isShowing()) {
                mostCurrent._p_show_modal_sort._setshown(false);
            }
            else if (mostCurrent._p_show_modal_imdb.IsInitialized() && mostCurrent._p_show_modal_imdb.isShowing()) {
                mostCurrent._p_show_modal_imdb._setshown(false);
            }
            else {
                _cancelrequest();
                mostCurrent._activity.Finish();
            }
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
     * Cancels the latest call; any exception is recorded and logged instead of rethrown, so the
     * callers still go on to close the screen.
     */
    public static String _cancelrequest() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        try {
            mostCurrent._call_cancell.Cancel();
        }
        catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("0117112836", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Runs through the globals event before _activity_create: allocates every wrapper the screen
     * uses and resets paging and request state, including _sta_id, _sta_type and _sta_name, to 0
     * or empty.
     */
    public static String _globals() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        mostCurrent.activityManager = new Amir_ActivityManager();
        mostCurrent._p_asli = new PanelWrapper();
        mostCurrent.pnlActionBar = new PanelWrapper();
        mostCurrent._lb_onvan = new LabelWrapper();
        mostCurrent._lb_close = new LabelWrapper();
        mostCurrent._job_new = new Retrofit();
        mostCurrent._call_cancell = new Amir_CallBack();
        mostCurrent._strefresh = new AHSwipeToRefresh();
        mostCurrent._rvlist_new = new Amir_RecyclerView();
        // Page 0 here is replaced by 1 in _activity_create before any request is sent.
        _currentpage = 0;
        _loadeditems = 0;
        _totalitems = 0;
        _lastpage = 0;
        mostCurrent._itemkeys = new List();
        mostCurrent._itemposters = new List();
        mostCurrent._itemtitles = new List();
        mostCurrent._itemratings = new List();
        mostCurrent._itemyears = new List();
        mostCurrent._itemdubbed = new List();
        mostCurrent._p_loading = new PanelWrapper();
        mostCurrent._p_lb_loading = new PanelWrapper();
        mostCurrent._dl_loading = new AVLoadingIndicatorViewWrapper();
        mostCurrent._footers = new Amir_RVHeader();
        _sta_id = "";
        _sta_type = "";
        _sta_name = "";
        _index_sel_sort = "";
        _index_sel_imdb = "";
        mostCurrent._lb_sort = new LabelWrapper();
        mostCurrent._lb_imdb = new LabelWrapper();
        mostCurrent._p_show_modal_sort = new asdraggablebottomcard();
        mostCurrent._p_show_modal_imdb = new asdraggablebottomcard();
        mostCurrent._glide = new glide();
        return "";
    }

    /**
     * Hides the next-page loading panel; the IsInitialized guard lets it run before _setupadapter
     * has initialized that panel.
     */
    public static String _hideloading() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        if (mostCurrent._p_loading.IsInitialized()) {
            mostCurrent._p_loading.setVisible(false);
        }
        return "";
    }

    /**
     * On updates after the first, takes the new manager and re-reads type, id and name from the
     * value; it does not send a request itself. A value with fewer than three comma parts throws
     * ArrayIndexOutOfBoundsException, and a name holding a comma keeps only its first part, so
     * "2,15,A,B" gives name "A".
     */
    public static String _intent_updated(Amir_ActivityManager _manager, Object _value, boolean _isfirst) throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        if (!_isfirst) {
            mostCurrent.activityManager = _manager;
            // value format: type,id,name
            String[] _message = Regex.Split(",", BA.ObjectToString(_value));
            _sta_type = _message[0];
            _sta_id = _message[1];
            _sta_name = _message[2];
        }
        return "";
    }

    /**
     * A cancelled call is only logged. Otherwise a REFUSED_STREAM error is resent once; any other
     * error, or a second refusal, clears the flag, stops both loading indicators and shows an
     * error toast.
     */
    public static String _job_new_onfailure(Amir_CallBack _theba, String _error) throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        if (_theba.isCanceled()) {
            Common.LogImpl("0116588546", "isCanceled", 0);
        }
        else {
            try {
                Common.LogImpl("0116588549", _error, 0);
                // The request is resent once with the same page and filters.
                if (_error.contains("REFUSED_STREAM") && !_refusedretried) {
                    // retry the request
                    _refusedretried = true;
                    _sendrequest();
                }
                else {
                    // Cleared here so the next request that gets REFUSED_STREAM may again be
                    // retried once.
                    _refusedretried = false;
                    _hideloading();
                    if (mostCurrent._strefresh.IsInitialized() && mostCurrent._strefresh.getRefreshing()) {
                        mostCurrent._strefresh.setRefreshing(false);
                    }
                    toastshow._showtoast(mostCurrent.activityBA,
                            "\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",
                            false);
                }
            }
            catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("0116588558", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                // An exception while handling the error resends the request without touching
                // _refusedretried.
                _sendrequest();
            }
        }
        return "";
    }

    /**
     * Parses {"result":{"code":200,"message":[items]}}; any other code, a non-list message or an
     * empty list shows a not-found toast and leaves the grid unchanged. Otherwise each item is
     * appended to the six lists, the footer is added on the first page, and the adapter is
     * notified.
     */
    public static String _job_new_onresponse(Amir_CallBack _theba, Amir_RetrofitResponse _response, Amir_ResponseBody _responsebody) throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        // A response means the request got through, so a later REFUSED_STREAM may be retried
        // again.
        _refusedretried = false;
        if (mostCurrent._strefresh.IsInitialized() && mostCurrent._strefresh.getRefreshing()) {
            mostCurrent._strefresh.setRefreshing(false);
        }
        _hideloading();
        try {
            // The error body is parsed too, so a failed HTTP status is judged by the JSON code in
            // it rather than rejected outright.
            String _json = _response.isSuccessful() ? _responsebody.getString() : _response.ErrorBody().getString();
            JSONParser _p = new JSONParser();
            _p.Initialize(_json);
            Map _map1 = _p.NextObject();
            Map _map2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _map1.Get("result"));
            if ((int) BA.ObjectToNumber(_map2.Get("code")) != 200) {
                toastshow._showtoast(mostCurrent.activityBA,
                        "\u0628\u0627 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627\u06cc \u0641\u0639\u0644\u06cc \u0645\u0648\u0631\u062f\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",
                        false);
                return "";
            }
            if (!(_map2.Get("message") instanceof java.util.List)) {
                toastshow._showtoast(mostCurrent.activityBA,
                        "\u0628\u0627 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627\u06cc \u0641\u0639\u0644\u06cc \u0645\u0648\u0631\u062f\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",
                        false);
                return "";
            }
            List _lst = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _map2.Get("message"));
            if (_currentpage == 1) {
                // Only page 1 sets the counters; for example, a first page of 20 makes both 20,
                // which lets _addloadingfooter add the footer once.
                _loadeditems = _totalitems = _lst.getSize();
            }
            if (_lst.getSize() == 0) {
                toastshow._showtoast(mostCurrent.activityBA,
                        "\u0628\u0627 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627\u06cc \u0641\u0639\u0644\u06cc \u0645\u0648\u0631\u062f\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",
                        false);
                return "";
            }
            int _size = _lst.getSize();
            for (int _i = 0; _i < _size; _i++) {
                Map _item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _lst.Get(_i));
                // Read from every item, so the last item of the page decides _lastpage.
                _lastpage = (int) BA.ObjectToNumber(_item.Get("lastPage"));
                String _copy_id = BA.ObjectToString(_item.Get("id"));
                String _copy_type = BA.ObjectToString(_item.Get("type"));
                String _copy_name = BA.ObjectToString(_item.Get("enName"));
                String _copy_pos = BA.ObjectToString(_item.Get("poster"));
                String _copy_year = BA.ObjectToString(_item.Get("year"));
                String _copy_rating = BA.ObjectToString(_item.Get("imdbRate"));
                String _copy_desc = BA.ObjectToString(_item.Get("description"));
                String _copy_dubbed = BA.ObjectToString(_item.Get("dubbed"));
                // A blank, "null" or "n/a" year becomes "0", which _recycler_onbindviewholder uses
                // to hide the year badge.
                if (_copy_year.trim().equals("") || _copy_year == null
                        || _copy_year.toLowerCase(Common.stringLocale).trim().equals("null")
                        || _copy_year.toLowerCase(Common.stringLocale).trim().equals("n/a")) {
                    _copy_year = BA.NumberToString(0);
                }
                String _rating;
                if (!_copy_rating.trim().equals("") && _copy_rating != null
                        && !_copy_rating.toLowerCase(Common.stringLocale).trim().equals("null")
                        && !_copy_rating.toLowerCase(Common.stringLocale).trim().equals("n/a")) {
                    // Rounded to one decimal place, so "7.86" is shown as 7.9; a rating that is
                    // not a number and not "null" or "n/a" throws, leaving items added so far
                    // un-notified and showing the not-found toast from the catch.
                    _rating = BA.NumberToString(Common.Round2(Double.parseDouble(_copy_rating), 1));
                }
                else {
                    _rating = "-";
                }
                // The displayed title is library._formattitle applied to the enName field.
                String _title = library._formattitle(mostCurrent.activityBA, _copy_name);
                // item key format: id,type,description
                mostCurrent._itemkeys.Add(_copy_id + "," + _copy_type + "," + _copy_desc);
                mostCurrent._itemposters.Add(_copy_pos);
                mostCurrent._itemtitles.Add(_title);
                mostCurrent._itemyears.Add(_copy_year);
                mostCurrent._itemratings.Add(_rating);
                mostCurrent._itemdubbed.Add(_copy_dubbed);
            }
            // Adds the footer only while _loadeditems still equals _totalitems, that is, for the
            // first page.
            _addloadingfooter();
            // Automatic notifying is turned off in _setupadapter, so the adapter learns of the new
            // rows only through this call.
            mostCurrent._rvlist_new.getAdapter2().NotifyDataSetChanged();
            return "";
        }
        catch (Exception e) {
            // Parse or cast failures end up here and show the same not-found toast; the loading
            // indicators were already stopped above.
            processBA.setLastException(e);
            Common.LogImpl("0116523085", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            toastshow._showtoast(mostCurrent.activityBA,
                    "\u0628\u0627 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627\u06cc \u0641\u0639\u0644\u06cc \u0645\u0648\u0631\u062f\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",
                    false);
        }
        return "";
    }

    /**
     * Same order as the back key: close an open sort card, else an open IMDb card, else cancel the
     * request and finish.
     */
    public static String _lb_close_click() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        if (mostCurrent._p_show_modal_sort.IsInitialized() && mostCurrent._p_show_modal_sort.isShowing()) {
            mostCurrent._p_show_modal_sort._setshown(false);
        }
        else if (mostCurrent._p_show_modal_imdb.IsInitialized() && mostCurrent._p_show_modal_imdb.isShowing()) {
            mostCurrent._p_show_modal_imdb._setshown(false);
        }
        else {
            _cancelrequest();
            mostCurrent._activity.Finish();
        }
        return "";
    }

    /**
     * Both picker cards give their close label the event name lb_heade_sheet_close, so this one
     * handler serves both.
     */
    public static String _lb_heade_sheet_close_click() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        // the close label carries its bottom card as tag
        LabelWrapper _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        ((asdraggablebottomcard) _lb.getTag())._setshown(false);
        return "";
    }

    /**
     * The IMDb filter label has event name lb_imdb, so a tap on it calls _setopen(false) on the
     * IMDb card.
     */
    public static String _lb_imdb_click() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        mostCurrent._p_show_modal_imdb._setopen(false);
        return "";
    }

    /**
     * Ignored with a wait toast while a refresh is running; otherwise stores the picked index,
     * updates the filter label, re-styles every option, closes the card and reloads from page 1
     * with the new filter.
     */
    public static String _lb_item_imdb_click() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        if (mostCurrent._strefresh.IsInitialized() && mostCurrent._strefresh.getRefreshing()) {
            toastshow._showtoast(mostCurrent.activityBA,
                    "\u06a9\u0645\u06cc \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f...", false);
            return "";
        }
        LabelWrapper _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        // tag format: index,text
        String[] _lbs = Regex.Split(",", BA.ObjectToString(_lb.getTag()));
        _index_sel_imdb = _lbs[0];
        String _sta_imdb = _lbs[1];
        mostCurrent._lb_imdb.setText(BA.ObjectToCharSequence("\u0627\u0645\u062a\u06cc\u0627\u0632 IMDb: " + _sta_imdb));
        // The default option "1" gives the filter label the plain background with a fixed border
        // colour; any other choice fills it with theme colour 3 and black text to mark an active
        // filter.
        if (_index_sel_imdb.equals(BA.NumberToString(1))) {
            library._setroundedborder(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) mostCurrent._lb_imdb.getObject()),
                    library._getbackgroundcolor(mostCurrent.activityBA),
                    (int) (mostCurrent._lb_imdb.getHeight() / 2.0), Common.DipToCurrent(1), -13487566);
            mostCurrent._lb_imdb.setTextColor(Colors.White);
        }
        else {
            library._setroundedborder(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) mostCurrent._lb_imdb.getObject()),
                    library._getthemecolor(mostCurrent.activityBA, 3),
                    (int) (mostCurrent._lb_imdb.getHeight() / 2.0), Common.DipToCurrent(1),
                    library._getthemecolor(mostCurrent.activityBA, 3));
            mostCurrent._lb_imdb.setTextColor(Colors.Black);
        }
        // Walks every view in the card body; only TextViews with a tag are option labels, and
        // header labels live in the header panel, so they are never touched.
        BA.IterableList _lst_control = mostCurrent._p_show_modal_imdb._getbodypanel().GetAllViewsRecursive();
        int _size = _lst_control.getSize();
        for (int _i = 0; _i < _size; _i++) {
            ConcreteViewWrapper _stp = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _lst_control.Get(_i));
            if (_stp.getObjectOrNull() instanceof TextView) {
                LabelWrapper _crlb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) _stp.getObject());
                if (_crlb.getTag() != null) {
                    // Both index and text must match, so picking the third option matches only the
                    // tag "3,<its text>".
                    if (BA.ObjectToString(_crlb.getTag()).equals(_index_sel_imdb + "," + _sta_imdb)) {
                        library._setroundedborder(mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                        (View) _crlb.getObject()),
                                library._getthemecolor(mostCurrent.activityBA, 3),
                                Common.DipToCurrent(10), Common.DipToCurrent(1),
                                library._getthemecolor(mostCurrent.activityBA, 3));
                        _crlb.setTextColor(Colors.Black);
                    }
                    else {
                        library._setroundedborder(mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                        (View) _crlb.getObject()),
                                library._getbackgroundcolor(mostCurrent.activityBA),
                                Common.DipToCurrent(10), Common.DipToCurrent(1), -13487566);
                        _crlb.setTextColor(Colors.White);
                    }
                }
            }
        }
        mostCurrent._p_show_modal_imdb._setshown(false);
        // Clears the lists and resends from page 1 with the new _index_sel_imdb.
        _refresh_onrefreshstart();
        return "";
    }

    /**
     * Same flow as _lb_item_imdb_click for the sort picker: ignored while refreshing, otherwise
     * stores the index, re-styles the label and options, closes the card and reloads.
     */
    public static String _lb_item_sort_click() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        if (mostCurrent._strefresh.IsInitialized() && mostCurrent._strefresh.getRefreshing()) {
            toastshow._showtoast(mostCurrent.activityBA,
                    "\u06a9\u0645\u06cc \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f...", false);
            return "";
        }
        LabelWrapper _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        // tag format: index,text
        String[] _lbs = Regex.Split(",", BA.ObjectToString(_lb.getTag()));
        _index_sel_sort = _lbs[0];
        String _sta_sort = _lbs[1];
        mostCurrent._lb_sort.setText(BA.ObjectToCharSequence("\u0645\u0631\u062a\u0628 \u0633\u0627\u0632\u06cc: " + _sta_sort));
        // Default sort "1" keeps the plain style, and any other sort is filled with theme colour
        // 3.
        if (_index_sel_sort.equals(BA.NumberToString(1))) {
            library._setroundedborder(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) mostCurrent._lb_sort.getObject()),
                    library._getbackgroundcolor(mostCurrent.activityBA),
                    (int) (mostCurrent._lb_sort.getHeight() / 2.0), Common.DipToCurrent(1), -13487566);
            mostCurrent._lb_sort.setTextColor(Colors.White);
        }
        else {
            library._setroundedborder(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) mostCurrent._lb_sort.getObject()),
                    library._getthemecolor(mostCurrent.activityBA, 3),
                    (int) (mostCurrent._lb_sort.getHeight() / 2.0), Common.DipToCurrent(1),
                    library._getthemecolor(mostCurrent.activityBA, 3));
            mostCurrent._lb_sort.setTextColor(Colors.Black);
        }
        BA.IterableList _lst_control = mostCurrent._p_show_modal_sort._getbodypanel().GetAllViewsRecursive();
        int _size = _lst_control.getSize();
        for (int _i = 0; _i < _size; _i++) {
            ConcreteViewWrapper _stp = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _lst_control.Get(_i));
            if (_stp.getObjectOrNull() instanceof TextView) {
                LabelWrapper _crlb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) _stp.getObject());
                if (_crlb.getTag() != null) {
                    // Only the option whose full tag matches the new index and text is
                    // highlighted; all others get the plain style.
                    if (BA.ObjectToString(_crlb.getTag()).equals(_index_sel_sort + "," + _sta_sort)) {
                        library._setroundedborder(mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                        (View) _crlb.getObject()),
                                library._getthemecolor(mostCurrent.activityBA, 3),
                                Common.DipToCurrent(10), Common.DipToCurrent(1),
                                library._getthemecolor(mostCurrent.activityBA, 3));
                        _crlb.setTextColor(Colors.Black);
                    }
                    else {
                        library._setroundedborder(mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                        (View) _crlb.getObject()),
                                library._getbackgroundcolor(mostCurrent.activityBA),
                                Common.DipToCurrent(10), Common.DipToCurrent(1), -13487566);
                        _crlb.setTextColor(Colors.White);
                    }
                }
            }
        }
        mostCurrent._p_show_modal_sort._setshown(false);
        _refresh_onrefreshstart();
        return "";
    }

    /**
     * The sort label has event name lb_sort, so a tap on it calls _setopen(false) on the sort
     * card.
     */
    public static String _lb_sort_click() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        mostCurrent._p_show_modal_sort._setopen(false);
        return "";
    }

    /**
     * Starts the pull spinner unless the next-page loading panel is already showing, then POSTs
     * {"request_params":{page, sort, imdb, id, type, tokenuser, which_os}} as JSON to the
     * showListPost URL; results arrive as job_new events at _job_new_onresponse or
     * _job_new_onfailure.
     */
    public static String _sendrequest() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        if (!mostCurrent._p_loading.getVisible() && mostCurrent._strefresh.IsInitialized()
                && !mostCurrent._strefresh.getRefreshing()) {
            mostCurrent._strefresh.setRefreshing(true);
        }
        Map _map2 = new Map();
        Map _map1 = new Map();
        _map1.Initialize();
        _map2.Initialize();
        // page is sent as a number, while sort and imdb are sent as the one-based index strings.
        _map2.Put("page", _currentpage);
        _map2.Put("sort", _index_sel_sort);
        _map2.Put("imdb", _index_sel_imdb);
        _map2.Put("id", _sta_id);
        _map2.Put("type", _sta_type);
        // The user token is read from stored values on every request, so a changed token is used
        // from the next call on.
        _map2.Put("tokenuser", library._readvaluefile(mostCurrent.activityBA, "UserToken"));
        _map2.Put("which_os", main._os_app);
        _map1.Put("request_params", _map2.getObject());
        JSONParser.JSONGenerator _json = new JSONParser.JSONGenerator();
        _json.Initialize(_map1);
        RequestBodyCreate _body = new RequestBodyCreate();
        // The call is stored before Enqueue so _cancelrequest can reach it while it is in flight.
        mostCurrent._call_cancell = mostCurrent._job_new.CallBack().PostBody(
                allurl.buildUrl(mostCurrent.activityBA, "showListPost"),
                _body.WithString("application/json", _json.ToString()));
        mostCurrent._call_cancell.Enqueue(processBA, "job_new", Common.Null);
        return "";
    }

    /**
     * Places the sort and IMDb filter labels side by side in the row under the action bar; on a
     * 360dip screen the IMDb label spans 10dip to 175dip and the sort label 185dip to 350dip, each
     * 165dip wide and 36dip tall.
     */
    public static String _load_down() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        mostCurrent._lb_sort.Initialize(mostCurrent.activityBA, "lb_sort");
        mostCurrent._p_asli.AddView(mostCurrent._lb_sort.getObject(),
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA) + Common.DipToCurrent(5),
                mostCurrent.pnlActionBar.getHeight() + mostCurrent.pnlActionBar.getTop() + Common.DipToCurrent(10),
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA) - Common.DipToCurrent(15),
                Common.DipToCurrent(36));
        mostCurrent._lb_sort.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        mostCurrent._lb_sort.setText(BA.ObjectToCharSequence("\u0645\u0631\u062a\u0628 \u0633\u0627\u0632\u06cc: \u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646"));
        mostCurrent._lb_sort.setTextColor(Colors.White);
        mostCurrent._lb_sort.setTextSize(12.0F);
        mostCurrent._lb_sort.setTypeface(library._getfont(mostCurrent.activityBA, false).getObject());
        // The corner radius is half the label's height, giving pill-shaped ends.
        library._setroundedborder(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) mostCurrent._lb_sort.getObject()),
                library._getbackgroundcolor(mostCurrent.activityBA),
                (int) (mostCurrent._lb_sort.getHeight() / 2.0), Common.DipToCurrent(1), -13487566);

        mostCurrent._lb_imdb.Initialize(mostCurrent.activityBA, "lb_imdb");
        mostCurrent._p_asli.AddView(mostCurrent._lb_imdb.getObject(), Common.DipToCurrent(10),
                mostCurrent.pnlActionBar.getHeight() + mostCurrent.pnlActionBar.getTop() + Common.DipToCurrent(10),
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA) - Common.DipToCurrent(15),
                Common.DipToCurrent(36));
        mostCurrent._lb_imdb.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        mostCurrent._lb_imdb.setText(BA.ObjectToCharSequence("\u0627\u0645\u062a\u06cc\u0627\u0632 IMDb: \u0647\u0645\u0647 \u0627\u0645\u062a\u06cc\u0627\u0632\u0647\u0627"));
        mostCurrent._lb_imdb.setTextColor(Colors.White);
        mostCurrent._lb_imdb.setTextSize(12.0F);
        mostCurrent._lb_imdb.setTypeface(library._getfont(mostCurrent.activityBA, false).getObject());
        library._setroundedborder(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) mostCurrent._lb_imdb.getObject()),
                library._getbackgroundcolor(mostCurrent.activityBA),
                (int) (mostCurrent._lb_imdb.getHeight() / 2.0), Common.DipToCurrent(1), -13487566);

        // Hidden for the home type, matching the swipe container that starts right under the
        // action bar in that case.
        if (_sta_type.trim().toLowerCase(Common.stringLocale).equals("home")) {
            mostCurrent._lb_sort.setVisible(false);
            mostCurrent._lb_imdb.setVisible(false);
        }
        else {
            mostCurrent._lb_sort.setVisible(true);
            mostCurrent._lb_imdb.setVisible(true);
        }
        return "";
    }

    /**
     * Builds the IMDb bottom card: sheet height 350dip plus the navigation bar and
     * menu._navheight, a 70dip header with handle, title, icon and close label, and a body with
     * seven option labels tagged "index,text".
     */
    public static String _load_imdb() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        int _sheet_height = Common.DipToCurrent(350) + library._getnavigationbarheight(mostCurrent.activityBA)
                + menu._navheight;
        mostCurrent._p_show_modal_imdb._initialize(mostCurrent.activityBA, getObject(), "p_show_modal_imdb");
        B4XViewWrapper _parent = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                mostCurrent._p_asli.getObject());
        float _c_top = _sheet_height;
        mostCurrent._p_show_modal_imdb._setupsheet(_parent, _c_top, _c_top, Common.DipToCurrent(70),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                mostCurrent._p_show_modal_imdb._orientation_middle());

        PanelWrapper _p_heade_sheet = new PanelWrapper();
        PanelWrapper _p_heade_sheet_ti = new PanelWrapper();
        LabelWrapper _lb_heade_sheet_shep = new LabelWrapper();
        LabelWrapper _lb_heade_sheet_name = new LabelWrapper();
        LabelWrapper _lb_heade_sheet_close = new LabelWrapper();

        _p_heade_sheet.Initialize(mostCurrent.activityBA, "p_heade_sheet");
        _p_heade_sheet.setColor(Colors.Transparent);
        mostCurrent._p_show_modal_imdb._getheaderpanel().AddView(_p_heade_sheet.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(70));

        PanelWrapper _lb_div_heade_sheet_ti = new PanelWrapper();
        _lb_div_heade_sheet_ti.Initialize(mostCurrent.activityBA, "lb_div_heade_sheet_ti");
        // Handle bar a quarter of the screen wide, centred by starting at 37.5%.
        _p_heade_sheet.AddView(_lb_div_heade_sheet_ti.getObject(),
                Common.PerXToCurrent(37.5F, mostCurrent.activityBA), Common.DipToCurrent(2),
                Common.PerXToCurrent(25.0F, mostCurrent.activityBA), Common.DipToCurrent(6));
        library._setroundedbackground(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _lb_div_heade_sheet_ti.getObject()),
                Colors.White, (int) (_lb_div_heade_sheet_ti.getHeight() / 2.0));

        _p_heade_sheet_ti.Initialize(mostCurrent.activityBA, "p_heade_sheet_ti");
        _p_heade_sheet.AddView(_p_heade_sheet_ti.getObject(), 0, Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(56));
        library._setroundedbackground(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _p_heade_sheet_ti.getObject()),
                library._getbackgroundcolor(mostCurrent.activityBA), Common.DipToCurrent(5));

        PanelWrapper _lb_div_col_p_heade_sheet_ti = new PanelWrapper();
        _lb_div_col_p_heade_sheet_ti.Initialize(mostCurrent.activityBA, "lb_div_col_p_heade_sheet_ti");
        _lb_div_col_p_heade_sheet_ti.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
        // Covers the title strip from 35dip down to 70dip, hiding its lower rounded corners so
        // only the top ones stay visible.
        _p_heade_sheet.AddView(_lb_div_col_p_heade_sheet_ti.getObject(), 0, Common.DipToCurrent(35),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(35));

        _lb_heade_sheet_shep.Initialize(mostCurrent.activityBA, "lb_heade_sheet_shep");
        _p_heade_sheet.AddView(_lb_heade_sheet_shep.getObject(),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(56),
                Common.DipToCurrent(14), Common.DipToCurrent(56), Common.DipToCurrent(56));
        _lb_heade_sheet_shep.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        _lb_heade_sheet_shep.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59535))));
        _lb_heade_sheet_shep.setTextColor(Colors.White);
        _lb_heade_sheet_shep.setTextSize(25.0F);
        _lb_heade_sheet_shep.setTypeface(TypefaceWrapper.getMATERIALICONS());

        _lb_heade_sheet_name.Initialize(mostCurrent.activityBA, "lb_heade_sheet_name");
        _p_heade_sheet.AddView(_lb_heade_sheet_name.getObject(), Common.DipToCurrent(56), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(56) * 2,
                Common.DipToCurrent(56));
        _lb_heade_sheet_name.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
        _lb_heade_sheet_name.setText(BA.ObjectToCharSequence("\u0627\u0645\u062a\u06cc\u0627\u0632 IMDb"));
        _lb_heade_sheet_name.setTextColor(Colors.White);
        _lb_heade_sheet_name.setTextSize(15.0F);
        _lb_heade_sheet_name.setTypeface(library._getfont(mostCurrent.activityBA, false).getObject());
        _lb_heade_sheet_name.setSingleLine(true);
        _lb_heade_sheet_name.setEllipsize("END");

        _lb_heade_sheet_close.Initialize(mostCurrent.activityBA, "lb_heade_sheet_close");
        _p_heade_sheet.AddView(_lb_heade_sheet_close.getObject(), 0, Common.DipToCurrent(14),
                Common.DipToCurrent(56), Common.DipToCurrent(56));
        _lb_heade_sheet_close.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        _lb_heade_sheet_close.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58829))));
        _lb_heade_sheet_close.setTextColor(Colors.White);
        _lb_heade_sheet_close.setTextSize(25.0F);
        _lb_heade_sheet_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
        // The close label carries its card as tag so the shared close handler knows which card to
        // shut.
        _lb_heade_sheet_close.setTag(mostCurrent._p_show_modal_imdb);

        PanelWrapper _p_body_modal = new PanelWrapper();
        _p_body_modal.Initialize(mostCurrent.activityBA, "p_body_modal");
        mostCurrent._p_show_modal_imdb._getbodypanel().AddView(_p_body_modal.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _sheet_height);
        _p_body_modal.setColor(library._getbackgroundcolor(mostCurrent.activityBA));

        List _lst_imdb = new List();
        _lst_imdb.Initialize();
        _lst_imdb.Add("\u0647\u0645\u0647 \u0627\u0645\u062a\u06cc\u0627\u0632\u0647\u0627");
        _lst_imdb.Add("\u0628\u0627\u0644\u0627\u06cc 9");
        _lst_imdb.Add("\u0628\u0627\u0644\u0627\u06cc 8");
        _lst_imdb.Add("\u0628\u0627\u0644\u0627\u06cc 7");
        _lst_imdb.Add("\u0628\u0627\u0644\u0627\u06cc 6");
        _lst_imdb.Add("\u0628\u0627\u0644\u0627\u06cc 5");
        _lst_imdb.Add("\u0632\u06cc\u0631 5");

        // One wrapper is reused, but Initialize on each pass gives it a new label, so seven
        // separate labels are added.
        LabelWrapper _lb_item = new LabelWrapper();
        int _last = _lst_imdb.getSize() - 1;
        int _sw = 0;
        for (int _i = 0; _i <= _last; _i++) {
            _lb_item.Initialize(mostCurrent.activityBA, "lb_item_imdb");
            _p_body_modal.AddView(_lb_item.getObject(), Common.PerXToCurrent(5.0F, mostCurrent.activityBA), _sw,
                    Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(40));
            _lb_item.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
            _lb_item.setText(BA.ObjectToCharSequence(_lst_imdb.Get(_i)));
            _lb_item.setTextSize(14.0F);
            _lb_item.setTypeface(library._getfont(mostCurrent.activityBA, false).getObject());
            // Tags are one-based: the first option gets "1,<text>", matching the default
            // _index_sel_imdb.
            _lb_item.setTag(BA.NumberToString(_i + 1) + "," + BA.ObjectToString(_lst_imdb.Get(_i)));
            _lb_item.setPadding(new int[]{Common.DipToCurrent(10), 0, Common.DipToCurrent(10), 0});
            // Only the first option starts highlighted, matching the default selection.
            if (_lb_item.getText().equals(BA.ObjectToString(_lst_imdb.Get(0)))) {
                library._setroundedborder(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _lb_item.getObject()),
                        library._getthemecolor(mostCurrent.activityBA, 3),
                        Common.DipToCurrent(10), Common.DipToCurrent(1),
                        library._getthemecolor(mostCurrent.activityBA, 3));
                _lb_item.setTextColor(Colors.Black);
            }
            else {
                library._setroundedborder(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _lb_item.getObject()),
                        library._getbackgroundcolor(mostCurrent.activityBA),
                        Common.DipToCurrent(10), Common.DipToCurrent(1), -13487566);
                _lb_item.setTextColor(Colors.White);
            }
            // Each 40dip label is followed by a 10dip gap, so tops run 0, 50, 100 up to 300dip and
            // the last ends at 340dip, inside the 350dip body.
            _sw = _sw + _lb_item.getHeight() + Common.DipToCurrent(10);
        }
        return "";
    }

    /**
     * Shows the asset placeholder at the given alpha, then asks glide to load the link into the
     * same view; a glide exception is logged and leaves the placeholder in place.
     */
    public static String _load_pic_asli(String _pic_link, ImageViewWrapper _img, float _perx) throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        _img.setBitmap(Common.LoadBitmap(File.getDirAssets(), "holder_pic.png").getObject());
        _img.setGravity(Gravity.FILL);
        library._setalpha(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _img.getObject()), _perx);
        try {
            mostCurrent._glide._glidenoneradiis(_pic_link, _img);
        }
        catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("0117047303", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Same build as _load_imdb with a 250dip body and five sort options; tops run 0 to 200dip, so
     * the last label ends at 240dip.
     */
    public static String _load_sort() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        int _sheet_height = Common.DipToCurrent(250) + library._getnavigationbarheight(mostCurrent.activityBA)
                + menu._navheight;
        mostCurrent._p_show_modal_sort._initialize(mostCurrent.activityBA, getObject(), "p_show_modal_sort");
        B4XViewWrapper _parent = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                mostCurrent._p_asli.getObject());
        float _c_top = _sheet_height;
        mostCurrent._p_show_modal_sort._setupsheet(_parent, _c_top, _c_top, Common.DipToCurrent(70),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                mostCurrent._p_show_modal_sort._orientation_middle());

        PanelWrapper _p_heade_sheet = new PanelWrapper();
        PanelWrapper _p_heade_sheet_ti = new PanelWrapper();
        LabelWrapper _lb_heade_sheet_shep = new LabelWrapper();
        LabelWrapper _lb_heade_sheet_name = new LabelWrapper();
        LabelWrapper _lb_heade_sheet_close = new LabelWrapper();

        _p_heade_sheet.Initialize(mostCurrent.activityBA, "p_heade_sheet");
        _p_heade_sheet.setColor(Colors.Transparent);
        mostCurrent._p_show_modal_sort._getheaderpanel().AddView(_p_heade_sheet.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(70));

        PanelWrapper _lb_div_heade_sheet_ti = new PanelWrapper();
        _lb_div_heade_sheet_ti.Initialize(mostCurrent.activityBA, "lb_div_heade_sheet_ti");
        _p_heade_sheet.AddView(_lb_div_heade_sheet_ti.getObject(),
                Common.PerXToCurrent(37.5F, mostCurrent.activityBA), Common.DipToCurrent(2),
                Common.PerXToCurrent(25.0F, mostCurrent.activityBA), Common.DipToCurrent(6));
        library._setroundedbackground(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _lb_div_heade_sheet_ti.getObject()),
                Colors.White, (int) (_lb_div_heade_sheet_ti.getHeight() / 2.0));

        _p_heade_sheet_ti.Initialize(mostCurrent.activityBA, "p_heade_sheet_ti");
        _p_heade_sheet.AddView(_p_heade_sheet_ti.getObject(), 0, Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(56));
        library._setroundedbackground(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _p_heade_sheet_ti.getObject()),
                library._getbackgroundcolor(mostCurrent.activityBA), Common.DipToCurrent(5));

        PanelWrapper _lb_div_col_p_heade_sheet_ti = new PanelWrapper();
        _lb_div_col_p_heade_sheet_ti.Initialize(mostCurrent.activityBA, "lb_div_col_p_heade_sheet_ti");
        _lb_div_col_p_heade_sheet_ti.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
        _p_heade_sheet.AddView(_lb_div_col_p_heade_sheet_ti.getObject(), 0, Common.DipToCurrent(35),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(35));

        _lb_heade_sheet_shep.Initialize(mostCurrent.activityBA, "lb_heade_sheet_shep");
        _p_heade_sheet.AddView(_lb_heade_sheet_shep.getObject(),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(56),
                Common.DipToCurrent(14), Common.DipToCurrent(56), Common.DipToCurrent(56));
        _lb_heade_sheet_shep.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        _lb_heade_sheet_shep.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59535))));
        _lb_heade_sheet_shep.setTextColor(Colors.White);
        _lb_heade_sheet_shep.setTextSize(25.0F);
        _lb_heade_sheet_shep.setTypeface(TypefaceWrapper.getMATERIALICONS());

        _lb_heade_sheet_name.Initialize(mostCurrent.activityBA, "lb_heade_sheet_name");
        _p_heade_sheet.AddView(_lb_heade_sheet_name.getObject(), Common.DipToCurrent(56), Common.DipToCurrent(14),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(56) * 2,
                Common.DipToCurrent(56));
        _lb_heade_sheet_name.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
        _lb_heade_sheet_name.setText(BA.ObjectToCharSequence("\u0645\u0631\u062a\u0628\u200c\u0633\u0627\u0632\u06cc \u0646\u062a\u0627\u06cc\u062c"));
        _lb_heade_sheet_name.setTextColor(Colors.White);
        _lb_heade_sheet_name.setTextSize(15.0F);
        _lb_heade_sheet_name.setTypeface(library._getfont(mostCurrent.activityBA, false).getObject());
        _lb_heade_sheet_name.setSingleLine(true);
        _lb_heade_sheet_name.setEllipsize("END");

        _lb_heade_sheet_close.Initialize(mostCurrent.activityBA, "lb_heade_sheet_close");
        _p_heade_sheet.AddView(_lb_heade_sheet_close.getObject(), 0, Common.DipToCurrent(14),
                Common.DipToCurrent(56), Common.DipToCurrent(56));
        _lb_heade_sheet_close.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        _lb_heade_sheet_close.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58829))));
        _lb_heade_sheet_close.setTextColor(Colors.White);
        _lb_heade_sheet_close.setTextSize(25.0F);
        _lb_heade_sheet_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
        _lb_heade_sheet_close.setTag(mostCurrent._p_show_modal_sort);

        PanelWrapper _p_body_modal = new PanelWrapper();
        _p_body_modal.Initialize(mostCurrent.activityBA, "p_body_modal");
        mostCurrent._p_show_modal_sort._getbodypanel().AddView(_p_body_modal.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _sheet_height);
        _p_body_modal.setColor(library._getbackgroundcolor(mostCurrent.activityBA));

        List _lst_sort = new List();
        _lst_sort.Initialize();
        _lst_sort.Add("\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646");
        _lst_sort.Add("\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0627\u062e\u06cc\u0631");
        _lst_sort.Add("\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0627\u0645\u062a\u06cc\u0627\u0632 IMDb");
        _lst_sort.Add("\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0631\u0627\u06cc IMDb");
        _lst_sort.Add("\u0642\u062f\u06cc\u0645\u06cc\u200c\u062a\u0631\u06cc\u0646");

        LabelWrapper _lb_item = new LabelWrapper();
        int _last = _lst_sort.getSize() - 1;
        int _sw = 0;
        for (int _i = 0; _i <= _last; _i++) {
            _lb_item.Initialize(mostCurrent.activityBA, "lb_item_sort");
            _p_body_modal.AddView(_lb_item.getObject(), Common.PerXToCurrent(5.0F, mostCurrent.activityBA), _sw,
                    Common.PerXToCurrent(90.0F, mostCurrent.activityBA), Common.DipToCurrent(40));
            _lb_item.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
            _lb_item.setText(BA.ObjectToCharSequence(_lst_sort.Get(_i)));
            _lb_item.setTextSize(14.0F);
            _lb_item.setTypeface(library._getfont(mostCurrent.activityBA, false).getObject());
            _lb_item.setTag(BA.NumberToString(_i + 1) + "," + BA.ObjectToString(_lst_sort.Get(_i)));
            _lb_item.setPadding(new int[]{Common.DipToCurrent(10), 0, Common.DipToCurrent(10), 0});
            if (_lb_item.getText().equals(BA.ObjectToString(_lst_sort.Get(0)))) {
                library._setroundedborder(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _lb_item.getObject()),
                        library._getthemecolor(mostCurrent.activityBA, 3),
                        Common.DipToCurrent(10), Common.DipToCurrent(1),
                        library._getthemecolor(mostCurrent.activityBA, 3));
                _lb_item.setTextColor(Colors.Black);
            }
            else {
                library._setroundedborder(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _lb_item.getObject()),
                        library._getbackgroundcolor(mostCurrent.activityBA),
                        Common.DipToCurrent(10), Common.DipToCurrent(1), -13487566);
                _lb_item.setTextColor(Colors.White);
            }
            _sw = _sw + _lb_item.getHeight() + Common.DipToCurrent(10);
        }
        return "";
    }

    /**
     * Reads id, type and name from stored values and stores them on the manager as "type,id,name",
     * the order _intent_updated splits.
     */
    public static String _manager_created(Amir_ActivityManager _manager, Object _values) throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        mostCurrent.activityManager = _manager;
        _sta_id = library._readvaluefile(mostCurrent.activityBA, "idShowList");
        _sta_type = library._readvaluefile(mostCurrent.activityBA, "typeShowList");
        _sta_name = library._readvaluefile(mostCurrent.activityBA, "nameShowList");
        mostCurrent.activityManager.setTag(_sta_type + "," + _sta_id + "," + _sta_name);
        return "";
    }

    /**
     * Reads the cell tag set in _recycler_onbindviewholder: type 4 does nothing, type 3 opens the
     * description field as a link, and any other type stores the id and type and starts showfilm.
     * The type is compared as a number, so "3.0" also counts as 3, and a non-numeric type throws
     * NumberFormatException.
     */
    public static String _p_grid_asli_click() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        ConcreteViewWrapper _stp = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(mostCurrent.activityBA));
        Arrays.fill(new String[0], "");
        // tag format: id,type,description
        String[] _arry_page = Regex.Split(",", BA.ObjectToString(_stp.getTag()));
        // The check on 4 comes first, so such items never reach the link or film branches.
        if (4.0 == Double.parseDouble(_arry_page[1])) {
            return "";
        }
        if (3.0 == Double.parseDouble(_arry_page[1])) {
            library._openlink(mostCurrent.activityBA, _arry_page[2]);
        }
        else {
            library._savesetting(mostCurrent.activityBA, "IDFilm", _arry_page[0]);
            library._savesetting(mostCurrent.activityBA, "TypeFilm", _arry_page[1]);
            library._savesetting(mostCurrent.activityBA, "IsSearchFilm", "false");
            startactivity3._startactivity(mostCurrent.activityBA, "showfilm");
        }
        return "";
    }

    public static String _p_loading_touch(int _action, float _x, float _y) throws Exception {
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Counts only _itemkeys; the other five lists must be the same length because binding reads
     * all of them at each position.
     */
    public static int _recycler_getitemcount() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        return mostCurrent._itemkeys.getSize();
    }

    /**
     * On the last page, once the adapter's final position is reached, hides the footer spinner and
     * adds 60dip under that item; with _lastpage 3 on page 3 and 45 adapter items this happens at
     * position 44.
     */
    public static String _recycler_getitemoffsets(CanvasWrapper.RectWrapper _rect, Object _holder, int _posi) throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        if (_currentpage == _lastpage && _posi == mostCurrent._rvlist_new.getAdapter2().getItemCount() - 1) {
            _hidefooterloading();
            _rect.setBottom(Common.DipToCurrent(60));
        }
        return "";
    }

    /**
     * Fills a cell built by _recycler_oncreateviewholder, fetching its parts by child index (0
     * back poster, 1 middle poster, 2 front poster, 3 year, 4 IMDb badge, 5 like, 6 dubbed, 7
     * title), so the two methods must keep the same add order.
     */
    public static String _recycler_onbindviewholder(PanelWrapper _itemview, int _posi) throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        PanelWrapper _p_grid_asli = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _itemview.GetView(0).getObject());
        // The cell tag is the item key that _p_grid_asli_click splits.
        _p_grid_asli.setTag(mostCurrent._itemkeys.Get(_posi));
        String[] _arry_pars = Regex.Split(",", BA.ObjectToString(mostCurrent._itemkeys.Get(_posi)));
        library._setelevation(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _p_grid_asli.getObject()), 0);
        PanelWrapper _pnlposter = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _p_grid_asli.GetView(0).getObject());
        ImageViewWrapper _pfh = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) _pnlposter.GetView(0).getObject());
        PanelWrapper _pnlposter2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _p_grid_asli.GetView(1).getObject());
        ImageViewWrapper _pfh2 = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) _pnlposter2.GetView(0).getObject());
        PanelWrapper _pfp = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _p_grid_asli.GetView(2).getObject());
        ImageViewWrapper _pf = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) _pfp.GetView(0).getObject());
        LabelWrapper _lb_year = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _p_grid_asli.GetView(3).getObject());
        PanelWrapper _p_imdb = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _p_grid_asli.GetView(4).getObject());
        ImageViewWrapper _lb_imdb_icon = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) _p_imdb.GetView(0).getObject());
        LabelWrapper _lb_imdb_text = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _p_imdb.GetView(1).getObject());
        LabelWrapper _lb_like = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _p_grid_asli.GetView(5).getObject());
        LabelWrapper _lb_dubbed = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _p_grid_asli.GetView(6).getObject());
        LabelWrapper _lb_title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _p_grid_asli.GetView(7).getObject());

        // type 1 items have no stacked poster backgrounds
        if (_arry_pars[1].equals(BA.NumberToString(1))) {
            // Collapsing both back panels to height 0 leaves only the front poster for type 1.
            _pnlposter.setHeight(0);
            _pnlposter2.setHeight(0);
            _pfp.setTop(Common.DipToCurrent(10));
        }
        else {
            // Back panels are 20dip and 10dip shorter than the front poster and start 0dip and
            // 5dip from the top, so they peek 10dip and 5dip above it; on a 360dip screen the
            // poster is 167.4dip tall, giving 147.4dip and 157.4dip.
            _pnlposter.setHeight(_pfp.getHeight() - Common.DipToCurrent(20));
            _pnlposter2.setHeight(_pfp.getHeight() - Common.DipToCurrent(10));
            _pfp.setTop(Common.DipToCurrent(10));
            library._setcliptooutline(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _pnlposter.getObject()), true);
            library._setroundedbackground(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _pnlposter.getObject()), Colors.Black, Common.DipToCurrent(5));
            _pnlposter.setTag(mostCurrent._itemkeys.Get(_posi));
            // The same poster is drawn at alpha 0.4 and 0.6 on the back panels and at full alpha
            // on the front.
            _load_pic_asli(BA.ObjectToString(mostCurrent._itemposters.Get(_posi)), _pfh, 0.4F);
            library._setcliptooutline(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _pnlposter2.getObject()), true);
            library._setroundedbackground(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _pnlposter2.getObject()), Colors.Black, Common.DipToCurrent(5));
            _pnlposter2.setTag(mostCurrent._itemkeys.Get(_posi));
            _load_pic_asli(BA.ObjectToString(mostCurrent._itemposters.Get(_posi)), _pfh2, 0.6F);
        }
        library._setcliptooutline(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _pfp.getObject()), true);
        library._setroundedbackground(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _pfp.getObject()), Colors.Black, Common.DipToCurrent(5));
        _pfp.setTag(mostCurrent._itemkeys.Get(_posi));
        _load_pic_asli(BA.ObjectToString(mostCurrent._itemposters.Get(_posi)), _pf, 1.0F);

        String _year = BA.ObjectToString(mostCurrent._itemyears.Get(_posi));
        _lb_year.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        _lb_year.setText(BA.ObjectToCharSequence(_year));
        _lb_year.setTextColor(Colors.White);
        _lb_year.setTextSize(9.0F);
        _lb_year.setTypeface(library._getfont(mostCurrent.activityBA, false).getObject());
        library._setroundedbackground(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _lb_year.getObject()),
                library._withalpha(mostCurrent.activityBA, library._getbackgroundcolor(mostCurrent.activityBA), 90),
                (int) (_lb_year.getHeight() / 2.0));
        // A year of "0", set for missing years, hides the badge.
        if (!_year.equals(BA.NumberToString(0)) && !_year.equals("0")) {
            _lb_year.setVisible(true);
        }
        else {
            _lb_year.setVisible(false);
        }

        library._setroundedbackground(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _p_imdb.getObject()),
                library._withalpha(mostCurrent.activityBA, library._getbackgroundcolor(mostCurrent.activityBA), 88),
                (int) (_p_imdb.getHeight() / 2.0));
        _lb_imdb_icon.setGravity(Gravity.FILL);
        _lb_imdb_icon.setBitmap(Common.LoadBitmap(File.getDirAssets(), "imdb.png").getObject());

        _lb_imdb_text.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        _lb_imdb_text.setText(BA.ObjectToCharSequence(mostCurrent._itemratings.Get(_posi)));
        _lb_imdb_text.setTextColor(Colors.White);
        _lb_imdb_text.setTextSize(9.0F);
        _lb_imdb_text.setTypeface(library._getfont(mostCurrent.activityBA, false).getObject());

        _lb_like.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        _lb_like.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57416))));
        _lb_like.setTextColor(Colors.White);
        _lb_like.setTextSize(11.0F);
        _lb_like.setTypeface(TypefaceWrapper.getMATERIALICONS());
        library._setroundedbackground(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _lb_like.getObject()),
                library._withalpha(mostCurrent.activityBA, library._getbackgroundcolor(mostCurrent.activityBA), 88),
                (int) (_lb_like.getHeight() / 2.0));

        String _dubbed = BA.ObjectToString(mostCurrent._itemdubbed.Get(_posi));
        _lb_dubbed.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        _lb_dubbed.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57385))));
        _lb_dubbed.setTextColor(Colors.White);
        _lb_dubbed.setTextSize(11.0F);
        _lb_dubbed.setTypeface(TypefaceWrapper.getMATERIALICONS());
        library._setroundedbackground(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) _lb_dubbed.getObject()),
                library._withalpha(mostCurrent.activityBA, library._getbackgroundcolor(mostCurrent.activityBA), 88),
                (int) (_lb_dubbed.getHeight() / 2.0));
        // The dubbed badge shows only for "1" or "true", ignoring case and surrounding spaces; any
        // other value hides it.
        if (!_dubbed.equals("1") && !_dubbed.equals(BA.NumberToString(1)) && !_dubbed.equals(BA.ObjectToString(true))
                && !_dubbed.toLowerCase(Common.stringLocale).trim().equals("true")) {
            _lb_dubbed.setVisible(false);
        }
        else {
            _lb_dubbed.setVisible(true);
        }

        // The title is placed 5dip under the front poster, sized to its measured text height, and
        // the cell and item view grow to fit it, with 15dip extra below the cell.
        _lb_title.setTop(_pfp.getHeight() + _pfp.getTop() + Common.DipToCurrent(5));
        _lb_title.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        _lb_title.setText(BA.ObjectToCharSequence(mostCurrent._itemtitles.Get(_posi)));
        _lb_title.setTextColor(Colors.LightGray);
        _lb_title.setTextSize(12.0F);
        _lb_title.setTypeface(library._getfont(mostCurrent.activityBA, false).getObject());
        _lb_title.setHeight(library._measuretextheight(mostCurrent.activityBA, _lb_title, _lb_title.getText()));
        _p_grid_asli.setHeight(_lb_title.getHeight() + _lb_title.getTop());
        _itemview.setHeight(_p_grid_asli.getHeight() + Common.DipToCurrent(15));
        return "";
    }

    /**
     * Builds one empty cell: a 31%-wide panel holding three stacked poster panels, a year badge,
     * an IMDb badge, like and dubbed icons and a title label; the event name p_grid_asli routes
     * taps to _p_grid_asli_click.
     */
    public static String _recycler_oncreateviewholder(PanelWrapper _parent, int _viewtype) throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        PanelWrapper _p_grid_asli = new PanelWrapper();
        _p_grid_asli.Initialize(mostCurrent.activityBA, "p_grid_asli");
        _parent.AddView(_p_grid_asli.getObject(), Common.PerXToCurrent(1.5F, mostCurrent.activityBA),
                Common.DipToCurrent(10), Common.PerXToCurrent(31.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(37.0F, mostCurrent.activityBA));

        PanelWrapper _pnlposter = new PanelWrapper();
        _pnlposter.Initialize(mostCurrent.activityBA, "");
        _p_grid_asli.AddView(_pnlposter.getObject(), Common.DipToCurrent(10), 0,
                Common.PerXToCurrent(31.0F, mostCurrent.activityBA) - Common.DipToCurrent(20),
                Common.PerXToCurrent(46.5F, mostCurrent.activityBA) - Common.DipToCurrent(20));
        ImageViewWrapper _pfh = new ImageViewWrapper();
        _pfh.Initialize(mostCurrent.activityBA, "");
        _pnlposter.AddView(_pfh.getObject(), 0, 0, _pnlposter.getWidth(), _pnlposter.getHeight());

        PanelWrapper _pnlposter2 = new PanelWrapper();
        _pnlposter2.Initialize(mostCurrent.activityBA, "");
        _p_grid_asli.AddView(_pnlposter2.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(5),
                Common.PerXToCurrent(31.0F, mostCurrent.activityBA) - Common.DipToCurrent(10),
                Common.PerXToCurrent(46.5F, mostCurrent.activityBA) - Common.DipToCurrent(10));
        ImageViewWrapper _pfh2 = new ImageViewWrapper();
        _pfh2.Initialize(mostCurrent.activityBA, "");
        _pnlposter2.AddView(_pfh2.getObject(), 0, 0, _pnlposter2.getWidth(), _pnlposter2.getHeight());

        PanelWrapper _pfp = new PanelWrapper();
        _pfp.Initialize(mostCurrent.activityBA, "");
        // Front poster is 31% wide by 46.5% tall, a 2:3 ratio, starting 10dip down.
        _p_grid_asli.AddView(_pfp.getObject(), 0, Common.DipToCurrent(10),
                Common.PerXToCurrent(31.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(46.5F, mostCurrent.activityBA));
        ImageViewWrapper _pf = new ImageViewWrapper();
        _pf.Initialize(mostCurrent.activityBA, "");
        _pfp.AddView(_pf.getObject(), 0, 0, _pfp.getWidth(), _pfp.getHeight());

        LabelWrapper _lb_year = new LabelWrapper();
        _lb_year.Initialize(mostCurrent.activityBA, "");
        // Year badge is 8% by 4% of the screen width, 5dip in from the right edge and 15dip from
        // the top.
        _p_grid_asli.AddView(_lb_year.getObject(),
                Common.PerXToCurrent(31.0F, mostCurrent.activityBA) - Common.PerXToCurrent(8.0F, mostCurrent.activityBA)
                        - Common.DipToCurrent(5),
                Common.DipToCurrent(15), Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(4.0F, mostCurrent.activityBA));

        PanelWrapper _p_imdb = new PanelWrapper();
        _p_imdb.Initialize(mostCurrent.activityBA, "");
        // Badge top is poster bottom (10dip plus 46.5%) minus its 5% height minus 5dip, so it sits
        // 5dip above the poster's bottom and 5dip in from the right.
        _p_grid_asli.AddView(_p_imdb.getObject(),
                Common.PerXToCurrent(31.0F, mostCurrent.activityBA)
                        - Common.PerXToCurrent(10.0F, mostCurrent.activityBA) - Common.DipToCurrent(5),
                Common.PerXToCurrent(46.5F, mostCurrent.activityBA) + Common.DipToCurrent(10)
                        - Common.PerXToCurrent(5.0F, mostCurrent.activityBA) - Common.DipToCurrent(5),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA), Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
        ImageViewWrapper _lb_imdb_icon = new ImageViewWrapper();
        _lb_imdb_icon.Initialize(mostCurrent.activityBA, "");
        _p_imdb.AddView(_lb_imdb_icon.getObject(), Common.PerXToCurrent(6.5F, mostCurrent.activityBA),
                Common.PerXToCurrent(1.0F, mostCurrent.activityBA), Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(3.0F, mostCurrent.activityBA));
        LabelWrapper _lb_imdb_text = new LabelWrapper();
        _lb_imdb_text.Initialize(mostCurrent.activityBA, "");
        _p_imdb.AddView(_lb_imdb_text.getObject(), 0, 0, Common.PerXToCurrent(6.5F, mostCurrent.activityBA),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA));

        LabelWrapper _lb_like = new LabelWrapper();
        _lb_like.Initialize(mostCurrent.activityBA, "");
        _p_grid_asli.AddView(_lb_like.getObject(), Common.DipToCurrent(5),
                Common.PerXToCurrent(46.5F, mostCurrent.activityBA) + Common.DipToCurrent(10)
                        - Common.PerXToCurrent(5.0F, mostCurrent.activityBA) - Common.DipToCurrent(5),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA), Common.PerXToCurrent(5.0F, mostCurrent.activityBA));

        LabelWrapper _lb_dubbed = new LabelWrapper();
        _lb_dubbed.Initialize(mostCurrent.activityBA, "");
        // Placed 5dip to the right of the like label, at the same top.
        _p_grid_asli.AddView(_lb_dubbed.getObject(), _lb_like.getLeft() + _lb_like.getWidth() + Common.DipToCurrent(5),
                Common.PerXToCurrent(46.5F, mostCurrent.activityBA) + Common.DipToCurrent(10)
                        - Common.PerXToCurrent(5.0F, mostCurrent.activityBA) - Common.DipToCurrent(5),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA), Common.PerXToCurrent(5.0F, mostCurrent.activityBA));

        LabelWrapper _lb_title = new LabelWrapper();
        _lb_title.Initialize(mostCurrent.activityBA, "");
        // Initial title position only; _recycler_onbindviewholder moves and resizes it for each
        // item.
        _p_grid_asli.AddView(_lb_title.getObject(), Common.PerXToCurrent(0.5F, mostCurrent.activityBA),
                Common.PerYToCurrent(25.0F, mostCurrent.activityBA) + Common.DipToCurrent(5),
                _p_grid_asli.getWidth() - Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(7.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * When the grid can no longer scroll down, _posi is 0 and pages remain, shows the loading
     * panel, advances the page, raises _loadeditems and sends the request; on page 2 of 5 this
     * asks for page 3.
     */
    public static String _recycler_onscrollstatechanged(int _posi) throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                mostCurrent._rvlist_new.getObject());
        // reached the bottom of the list
        if (!BA.ObjectToBoolean(_jo.RunMethod("canScrollVertically", new Object[]{1}))) {
            // _currentpage below _lastpage stops a request beyond the last page.
            if (_posi == 0 && _currentpage < _lastpage) {
                _showloading();
                _currentpage++;
                _loadeditems += _totalitems;
                _sendrequest();
            }
        }
        return "";
    }

    /**
     * Clears all six lists, removes the footer, resets to page 1 and notifies so the grid empties
     * at once, then resends; _loadeditems and _totalitems are reset when page 1 arrives.
     */
    public static String _refresh_onrefreshstart() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        mostCurrent._itemkeys.Clear();
        mostCurrent._itemposters.Clear();
        mostCurrent._itemtitles.Clear();
        mostCurrent._itemdubbed.Clear();
        mostCurrent._itemyears.Clear();
        mostCurrent._itemratings.Clear();
        _removeloadingfooter();
        _currentpage = 1;
        // Guards against notifying before the recycler has been initialized.
        if (mostCurrent._rvlist_new.IsInitialized()) {
            mostCurrent._rvlist_new.getAdapter2().NotifyDataSetChanged();
        }
        _sendrequest();
        return "";
    }

    /**
     * Hides the footer and removes it from _footers; the next first page adds it back through
     * _addloadingfooter.
     */
    public static String _removeloadingfooter() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        if (mostCurrent._p_lb_loading.IsInitialized()) {
            mostCurrent._p_lb_loading.setVisible(false);
        }
        mostCurrent._footers.RemoveFooter(mostCurrent._p_lb_loading.getObject());
        return "";
    }

    /**
     * Only hides the footer; unlike _removeloadingfooter it keeps the footer's 56dip slot in the
     * list.
     */
    public static String _hidefooterloading() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        if (mostCurrent._p_lb_loading.IsInitialized()) {
            mostCurrent._p_lb_loading.setVisible(false);
        }
        return "";
    }

    /**
     * With a first page of 20, both counters are 20 and the footer is added; after page 2
     * _loadeditems is 40, so it is not added again.
     */
    public static String _addloadingfooter() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        if (_loadeditems == _totalitems) {
            if (mostCurrent._p_lb_loading.IsInitialized()) {
                mostCurrent._p_lb_loading.setVisible(true);
            }
            mostCurrent._footers.AddFooter(mostCurrent._p_lb_loading.getObject());
        }
        return "";
    }

    public static String _showloading() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        if (mostCurrent._p_loading.IsInitialized()) {
            mostCurrent._p_loading.setVisible(true);
        }
        return "";
    }

    /**
     * Creates the adapter with event prefix Recycler, which routes callbacks to the _recycler_*
     * methods, prepares the hidden loading panel and the footer panel with its indicator, and
     * wraps the adapter in _footers before giving that wrapper to the recycler.
     */
    public static String _setupadapter() throws Exception {
        showlist mostCurrent = showlist.mostCurrent;
        Amir_RVAdapter _adapter = new Amir_RVAdapter();
        _adapter.Initialize(processBA, "Recycler", _adapter.LOOP_NEVER);
        mostCurrent._p_loading.Initialize(mostCurrent.activityBA, "p_loading");
        mostCurrent._p_loading.setVisible(false);
        mostCurrent._p_lb_loading.Initialize(mostCurrent.activityBA, "p_lb_loading");
        mostCurrent._dl_loading.Initialize(processBA, 32);
        mostCurrent._dl_loading.setIndicatorColor(library._getaccentcolor(mostCurrent.activityBA));
        // The 40dip indicator is centred horizontally (50% minus 20dip) and sits 8dip down, ending
        // at 48dip inside the 56dip footer.
        mostCurrent._p_lb_loading.AddView(mostCurrent._dl_loading.getObject(),
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA) - Common.DipToCurrent(20),
                Common.DipToCurrent(8), Common.DipToCurrent(40), Common.DipToCurrent(40));
        mostCurrent._footers.Initialize((RecyclerView.Adapter) _adapter.getObject());
        mostCurrent._footers.SetAllFootersSize(Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.DipToCurrent(56));
        mostCurrent._footers.NotifiAuto(false);
        // the header/footer wrapper becomes the recycler's adapter
        mostCurrent._rvlist_new.setAdapter((RecyclerView.Adapter) mostCurrent._footers.getObject());
        return "";
    }

    /**
     * Pull-to-refresh handler reached through the STR prefix; it reloads from page 1 with the
     * current filters.
     */
    public static String _str_refresh() throws Exception {
        _refresh_onrefreshstart();
        return "";
    }
}
