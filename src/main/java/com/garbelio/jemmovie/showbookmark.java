/*
 * Shows the user's bookmarked films and series in a three-column right-to-left grid with
 * pull-to-refresh, and lets a bookmark be deleted after a confirmation dialog. The Android
 * lifecycle methods at the top pass each callback to processBA, which raises named events such as
 * activity_create, globals and job_bookmark_onresponse; these reach the underscore-prefixed static
 * methods below. List pages are fetched with JSON POST requests through _job_new, and each
 * response is appended to six parallel lists that the recycler callbacks read by position. Static
 * paging counters link the scroll handler, the response handler and the footer spinner. The most
 * recent request is kept in _call_cancell so that back and close can cancel it before going to the
 * menu screen.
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
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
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
 * The activity class holds both the lifecycle glue and the screen logic. Process-wide state is
 * kept in static fields, so counters and processBA outlive any one instance, while mostCurrent
 * points at whichever instance the static handlers should draw into.
 */
public class showbookmark extends Activity implements B4AActivity{
	/** This is set while a refused delete request has been resent once. */
	public static boolean _deleterefusedretried = false;
	/**
	 * The first comma field of the tapped item's tag, which is the "id" value of that bookmark. It
	 * is set by the delete label's click and sent as "id" by _load_delete_bookmark, including when
	 * that request is resent.
	 */
	public static String _index_delete_bookmark = "";
	/**
	 * Overwritten with the "lastPage" value of every item in each response, so the value from the
	 * last item wins. The scroll handler compares it with _page1_bookmark to decide whether
	 * another page exists.
	 */
	public static int _lastpage_bookmark = 0;
	/**
	 * Item count of the page-1 response, used as the step added to _number1_bookmark each time a
	 * further page is requested.
	 */
	public static int _number12_bookmark = 0;
	/**
	 * Equals _number12_bookmark after page 1 and grows by that step on each scroll load, so the
	 * two match only until the first extra page is requested; _showloadingbottom adds the footer
	 * only while they match.
	 */
	public static int _number1_bookmark = 0;
	/**
	 * 1-based page number sent as "page" in the list request. _globals sets it to 0, and
	 * activity_create and the refresh handler set it to 1 before requesting.
	 */
	public static int _page1_bookmark = 0;
	/** This is set while a refused request has been resent once. */
	public static boolean _refusedretried = false;
	/**
	 * Becomes true only once WaitForLayout has seen a non-zero layout width and has run
	 * afterFirstLayout; onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * When true, onPause raises activity_pause but keeps mostCurrent and does not mark the process
	 * as paused.
	 */
	public static boolean dontPause;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
	/**
	 * True until the first activity_create has been raised in this process; it is passed as the
	 * firsttime argument and then cleared.
	 */
	static boolean isFirst = true;
	/**
	 * The instance that the static event handlers use. onResume and onCreate set it, and onPause
	 * clears it unless dontPause is set.
	 */
	public static showbookmark mostCurrent;
	/**
	 * Weak reference to an instance that paused without finishing. A later onCreate finishes it,
	 * so only one instance stays alive.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Created by the first onCreate in the process and reused after that. Each activityBA is built
	 * on top of it.
	 */
	public static BA processBA;
	private static boolean processGlobalsRun = false;
	ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Cached result of looking up the activity_keypress handler, so the lookup runs at most once
	 * per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
public Common __c = null;
public PanelWrapper _p_asli = null;
public PanelWrapper _actionbarpanel = null;
public LabelWrapper _lb_onvan = null;
public LabelWrapper _lb_close = null;
/**
 * Retrofit client set up by library._initretrofit in activity_create. Both the list request and
 * the delete request are built from it.
 */
public Retrofit _job_new = null;
/**
 * Holds the call that was enqueued last, whether list or delete; each new request overwrites it,
 * so _jobcancell cancels only that one.
 */
public Amir_CallBack _call_cancell = null;
public AHSwipeToRefresh _str_bookmark = null;
public Amir_RecyclerView _recycler_bookmark = null;
/**
 * Each entry is "id,id_film,type,description". It becomes the tag of the cell, the poster and the
 * delete label, and readers split it on commas and take the fields by position.
 */
public List _listid1_bookmark = null;
/**
 * Poster URLs, at the same index as _listid1_bookmark. All six lists are appended together and
 * cleared together, and their sizes must stay equal because binding reads each of them at the
 * adapter position.
 */
public List _listimg1_bookmark = null;
public List _listonvan1_bookmark = null;
public List _listimdb1_bookmark = null;
public List _listyear1_bookmark = null;
public List _listdubl1_bookmark = null;
/**
 * Header loading panel, shown by _showloadingheader when a further page is requested. While it is
 * visible, _job_bookmark_makeretrofit does not start the pull-to-refresh spinner.
 */
public PanelWrapper _p_loading = null;
/**
 * Footer panel that holds _dl_loading. It is added to and removed from _rvheader as a footer.
 */
public PanelWrapper _p_lb_loading = null;
public AVLoadingIndicatorViewWrapper _dl_loading = null;
/**
 * Wraps the Amir_RVAdapter so a footer view can be shown below the grid items.
 */
public Amir_RVHeader _rvheader = null;
/**
 * Confirmation dialog, created on the first delete tap and reused after that.
 */
public mpdialogmsg _msgdialog = null;
public PanelWrapper _p_error_bookmark = null;
public ImageViewWrapper _img_error_bookmark = null;
public LabelWrapper _lb_error_bookmark1 = null;
public LabelWrapper _lb_error_bookmark2 = null;
public glide _glideloader = null;
public StartActivity2 _startactivity = null;
public dateutils _dateutils = null;
public main _main = null;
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
public showboxoffice _showboxoffice = null;
public showfaq _showfaq = null;
public showhistorysee _showhistorysee = null;
public showlist _showlist = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mostCurrent is set before anything else, so that code run from the hooks below already
        // sees this instance.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA and loads the event subs. It also
        // records the display density used for dip conversions.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.garbelio.jemmovie",
                    "com.garbelio.jemmovie.showbookmark")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            // On later creations, any older instance that is still referenced is finished, so that
            // two copies of this screen do not both react to events.
            WeakReference<Activity> previous = showbookmark.previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (showbookmark).");
                    activity.finish();
                }
            }
        }
        // The process stays marked as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        IME.enableEdgeToEdge(this);
        // Drops the link to the previous activityBA. afterFirstLayout sets a new one once this
        // layout exists.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        // WaitForLayout polls every 5 ms until the layout has a width, and then runs
        // afterFirstLayout. When the helper returns true the first poll is posted here; otherwise
        // the runnable has been handed to the helper to run.
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // Only the current instance builds its activityBA. A stale instance whose poll fires late
        // does nothing.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, showbookmark.processBA, "com.garbelio.jemmovie",
                    "com.garbelio.jemmovie.showbookmark");
            showbookmark.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Resets the id counter for views, so that view ids start again for this new activity.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode, SHELL is raised once per process and CREATE is raised with the new
            // objects, and then the activity wrapper is re-initialised for the shell.
            if (BA.isShellModeRuntimeCheck(showbookmark.processBA)) {
                if (isFirst) {
                    showbookmark.processBA.raiseEvent2(null, true, "SHELL", false);
                }
                BA shellBA = showbookmark.processBA;
                shellBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.jemmovie.showbookmark", shellBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals, then activity globals, must run before activity_create, because
            // _globals creates the wrappers that _activity_create initialises.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo(new StringBuilder("** Activity (showbookmark) Create ").append(isFirst ? "(first time)" : "")
                    .append(" **").toString());
            showbookmark.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Resume is raised only if this is still the current instance after the create event
            // has run.
            if (this == mostCurrent) {
                showbookmark.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (showbookmark) Resume **");
                showbookmark.processBA.raiseEvent(null, "activity_resume");
                // The options menu is invalidated by reflection so that onCreateOptionsMenu runs
                // again and picks up menu items added during create. Both outcomes return, so
                // nothing else follows.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu", null).invoke(this, null);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on the first added item. A null list means no items were added, and
        // onCreateOptionsMenu then returns false.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu optionsMenu) {
        super.onCreateOptionsMenu(optionsMenu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists.
            // The ActionBar method is called by reflection, and a failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar", null).invoke(this, null), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{optionsMenu})) {
            return true;
        }
        ArrayList<B4AMenuItem> items = this.menuItems;
        // Returning false when no items exist tells Android not to show the menu.
        if (items == null) {
            return false;
        }
        for (B4AMenuItem item : items) {
            MenuItem menuItem = optionsMenu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Items flagged addToBar are asked to show in the action bar through a
                    // reflective setShowAsAction call.
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul, and the listener raises that name with
            // "_click" appended.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is reported as activity_actionbarhomeclick and consumed. Other items
        // fall through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu optionsMenu) {
        super.onPrepareOptionsMenu(optionsMenu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{optionsMenu});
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return showbookmark.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        // The handler lookup is cached in onKeySubExist, so it is done on the first key press
        // only.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Key code 4 on API 18 and above is consumed at once, and the handler is run later on
            // the main handler. Any finish then happens outside the key dispatch.
            if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys run the handler right away. If it does not consume the key, the default
            // onKeyDown runs.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result counts as consumed, as it does in HandleKeyDelayed. Only an explicit
            // false lets the default handling run.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one, so later getIntent calls return it.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses of a stale instance, or of one that never finished its first layout, are ignored.
        if (_activity == null || this != mostCurrent) {
            return;
        }
        // Any message box that is open is dismissed before the pause event is raised.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (showbookmark) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (showbookmark) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // With dontPause set, the process is not marked paused and mostCurrent is kept, so static
        // handlers can still reach this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance paused without finishing is remembered, so that the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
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
        // On the first resume activityBA is still null, and afterFirstLayout raises the resume
        // itself. Later resumes post a ResumeMessage, which raises activity_resume only if this is
        // still the current instance.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // processBA receives the result first; the hook afterwards gets only the request and
        // result codes.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // One event is raised for each permission. A grant result of 0
            // (PackageManager.PERMISSION_GRANTED) is passed as true, and any other result as
            // false.
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls the static initializeProcessGlobals of the package's main class by reflection.
            // Any failure is rethrown unchecked, which stops activity creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", null)
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Builds the whole screen in code, then starts the first page request. The order matters: p_asli
 * must be added before _load_error_bookmark reads its height, the action bar must be placed before
 * the refresh view is positioned under it, and _str_bookmark_style must replace the default
 * adapter before any data arrives.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
mostCurrent._p_asli.Initialize(mostCurrent.activityBA,"");
mostCurrent._p_asli.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
// p_asli covers the full activity, and every other view is added inside it.
mostCurrent._activity.AddView(mostCurrent._p_asli.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._actionbarpanel.Initialize(mostCurrent.activityBA,"ActionBar");
// The action bar is 56 dip plus the status bar height. Because edge-to-edge is enabled in
// onCreate, the extra height keeps the title clear of the status bar.
mostCurrent._p_asli.AddView(mostCurrent._actionbarpanel.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56)+library._getstatusbarheight(mostCurrent.activityBA));
mostCurrent._actionbarpanel.setElevation(Common.DipToCurrent(6));
mostCurrent._actionbarpanel.setColor(-16777216);
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
// The title starts at the status bar height and spans the full width, under the 56 dip close
// button.
mostCurrent._actionbarpanel.AddView(mostCurrent._lb_onvan.getObject(),0,library._getstatusbarheight(mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56));
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("\u0646\u0634\u0627\u0646\u200c\u0634\u062f\u0647\u200c\u0647\u0627"));
mostCurrent._lb_onvan.setTypeface(library._getfont(mostCurrent.activityBA,true).getObject());
mostCurrent._lb_onvan.setTextColor(-1);
mostCurrent._lb_onvan.setTextSize(16.0F);
mostCurrent._lb_onvan.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_onvan.setSingleLine(true);
mostCurrent._lb_onvan.setEllipsize("END");
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
// The close label is a 56 dip square at the right end of the bar, with the same top offset as the
// title.
mostCurrent._actionbarpanel.AddView(mostCurrent._lb_close.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(56),library._getstatusbarheight(mostCurrent.activityBA),Common.DipToCurrent(56),Common.DipToCurrent(56));
mostCurrent._lb_close.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(58824))));
mostCurrent._lb_close.setTextColor(-1);
mostCurrent._lb_close.setTextSize(26.0F);
mostCurrent._lb_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
library._setclickeffect(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lb_close.getObject()),true);
Reflection _reflection = new Reflection();
// The glide loader gets a context taken through Reflection; _load_pic_asli uses it for posters.
mostCurrent._glideloader._initialize(mostCurrent.activityBA,_reflection.GetContext(processBA));
// Page 1 is requested first; _globals left the counter at 0.
_page1_bookmark = 1;
mostCurrent._listid1_bookmark.Initialize();
mostCurrent._listimg1_bookmark.Initialize();
mostCurrent._listonvan1_bookmark.Initialize();
mostCurrent._listimdb1_bookmark.Initialize();
mostCurrent._listyear1_bookmark.Initialize();
mostCurrent._listdubl1_bookmark.Initialize();
mostCurrent._str_bookmark.Initialize(mostCurrent.activityBA,"STR_bookmark");
// The refresh view starts at the bottom of the action bar and fills what is left above the
// navigation bar. For example, with a 2000 px screen, an action bar bottom of 240 px and a
// navigation bar of 100 px, it is placed at y 240 with height 2000 − 340 = 1660 px.
mostCurrent._p_asli.AddView(mostCurrent._str_bookmark.getObject(),0,mostCurrent._actionbarpanel.getHeight()+mostCurrent._actionbarpanel.getTop(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-(library._getnavigationbarheight(mostCurrent.activityBA)+mostCurrent._actionbarpanel.getHeight()+mostCurrent._actionbarpanel.getTop()));
mostCurrent._str_bookmark.SetColorScheme2(library._getrefreshcolors(mostCurrent.activityBA));
// Three columns, scrolling vertically. The event prefix Recycler_bookmark routes scroll events to
// _recycler_bookmark_onscrollstatechanged.
mostCurrent._recycler_bookmark.Initializer(mostCurrent.activityBA,"Recycler_bookmark").GridView(3).Vertical().Build();
mostCurrent._str_bookmark.AddView(mostCurrent._recycler_bookmark.getObject());
// Right-to-left direction puts the first item in the rightmost column.
mostCurrent._recycler_bookmark.setLayoutDirection(mostCurrent._recycler_bookmark.LAYOUT_DIRECTION_RTL);
// A default adapter is attached first. _str_bookmark_style replaces it with the footer-wrapped
// adapter a few lines below.
mostCurrent._recycler_bookmark.setAdapter((RecyclerView.Adapter) mostCurrent._recycler_bookmark.DefaultAdapter().getObject());
// The Retrofit client must be set up before _job_bookmark_makeretrofit builds a call from it.
library._initretrofit(mostCurrent.activityBA,mostCurrent._job_new);
_load_error_bookmark();
_str_bookmark_style();
// The spinner is turned on here, so _job_bookmark_makeretrofit finds it already refreshing and
// does not set it again.
if (mostCurrent._str_bookmark.IsInitialized() && !mostCurrent._str_bookmark.getRefreshing()) { 
mostCurrent._str_bookmark.setRefreshing(true);
};
_job_bookmark_makeretrofit();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// The back key closes a visible dialog, or otherwise cancels the pending call, opens the menu
// screen and finishes. Returning true stops HandleKeyDelayed from finishing the activity a second
// time; other keys return false.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._msgdialog.IsInitialized() && mostCurrent._msgdialog.isDialogVisible()) { 
mostCurrent._msgdialog.onOverlayClick();
 }else {
_jobcancell();
Common.StartActivity(processBA,menu.getObject());
mostCurrent._activity.Finish();
 };
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _jobcancell() throws Exception{
try { 
// Cancelling makes the failure handlers see isCanceled and only log. An exception here is recorded
// and logged, not thrown.
mostCurrent._call_cancell.Cancel();
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
Common.LogImpl("0109576196",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _dialogdeletebookmark_buttonpressed(mpdialogmsg _msgd,String _action) throws Exception{
// Only the positive button acts. The non-cancelable progress dialog stays up until either delete
// handler calls ProgressDialogHide.
if (_action.equals("POSITIVE")) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(library._styledtext(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f...").getObject()),false);
_load_delete_bookmark();
 };
return "";
}
/**
 * Raised through initializeGlobals before every activity_create. It gives each instance fresh
 * wrappers and resets the paging counters, and the lists made here stay uninitialised until
 * activity_create calls Initialize on them.
 */
public static String  _globals() throws Exception{
mostCurrent._p_asli = new PanelWrapper();
mostCurrent._actionbarpanel = new PanelWrapper();
mostCurrent._lb_onvan = new LabelWrapper();
mostCurrent._lb_close = new LabelWrapper();
mostCurrent._job_new = new Retrofit();
mostCurrent._call_cancell = new Amir_CallBack();
mostCurrent._str_bookmark = new AHSwipeToRefresh();
mostCurrent._recycler_bookmark = new Amir_RecyclerView();
_page1_bookmark = 0;
_number1_bookmark = 0;
_number12_bookmark = 0;
_lastpage_bookmark = 0;
mostCurrent._listid1_bookmark = new List();
mostCurrent._listimg1_bookmark = new List();
mostCurrent._listonvan1_bookmark = new List();
mostCurrent._listimdb1_bookmark = new List();
mostCurrent._listyear1_bookmark = new List();
mostCurrent._listdubl1_bookmark = new List();
mostCurrent._p_loading = new PanelWrapper();
mostCurrent._p_lb_loading = new PanelWrapper();
mostCurrent._dl_loading = new AVLoadingIndicatorViewWrapper();
mostCurrent._rvheader = new Amir_RVHeader();
mostCurrent._msgdialog = new mpdialogmsg();
_index_delete_bookmark = "";
mostCurrent._p_error_bookmark = new PanelWrapper();
mostCurrent._img_error_bookmark = new ImageViewWrapper();
mostCurrent._lb_error_bookmark1 = new LabelWrapper();
mostCurrent._lb_error_bookmark2 = new LabelWrapper();
mostCurrent._glideloader = new glide();
return "";
}
public static String  _hideloading() throws Exception{
// The IsInitialized check lets this run before _str_bookmark_style has set up the panel.
if (mostCurrent._p_loading.IsInitialized()) { 
mostCurrent._p_loading.setVisible(false);
 };
return "";
}
/**
 * Raised for calls enqueued with the "job_bookmark" prefix. A cancelled call is only logged and
 * leaves the screen as it is.
 */
public static String  _job_bookmark_onfailure(Amir_CallBack _call1,String _error) throws Exception{
if (_call1.isCanceled()) { 
Common.LogImpl("0108658690","isCanceled",0);
 }else {
try { 
Common.LogImpl("0108658693",_error,0);
// A REFUSED_STREAM error sends the same request again at once, but only once; a second refusal
// shows the error toast. An exception in this handler also resends.
if (_error.contains("REFUSED_STREAM") && !_refusedretried) { 
_refusedretried = true;
// The resend uses the current _page1_bookmark, so it asks for the same page again.
_job_bookmark_makeretrofit();
 }else {
// Clearing the flag lets a later request retry once again.
_refusedretried = false;
_hideloading();
if (mostCurrent._str_bookmark.IsInitialized() && mostCurrent._str_bookmark.getRefreshing()) { 
mostCurrent._str_bookmark.setRefreshing(false);
 };
toastshow._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",false);
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
Common.LogImpl("0108658702",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_job_bookmark_makeretrofit();
 };
 };
return "";
}
public static String  _job_bookmark_onresponse(Amir_CallBack _call1,Amir_RetrofitResponse _response,Amir_ResponseBody _responsebody) throws Exception{
// Any response ends the refusal retry cycle, so the next REFUSED_STREAM gets its one resend again.
_refusedretried = false;
if (mostCurrent._str_bookmark.IsInitialized() && mostCurrent._str_bookmark.getRefreshing()) { 
mostCurrent._str_bookmark.setRefreshing(false);
 };
_hideloading();
try { 
// An error response body is parsed the same way as a success body. Both are expected to look like
// {"result":{"code":200,"message":[...]}}.
String _jsonstring = _response.isSuccessful() ? _responsebody.getString() : _response.ErrorBody().getString();
JSONParser _parser = new JSONParser();
_parser.Initialize(_jsonstring);
Map _map3 = _parser.NextObject();
Map _map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _map3.Get("result"));
// A code other than 200 shows the empty-state panel and leaves the lists as they are.
if ((int) BA.ObjectToNumber(_map1.Get("code")) != 200) { 
mostCurrent._p_error_bookmark.setVisible(true);
return "";
 };
// A "message" that is not a JSON array, such as a text, also shows the empty-state panel.
if (!(_map1.Get("message") instanceof java.util.List)) { 
mostCurrent._p_error_bookmark.setVisible(true);
return "";
 };
List _list1 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _map1.Get("message"));
// Only the page-1 response sets both counters to the page size. For example, 18 items give 18 and
// 18, which makes _showloadingbottom add the footer.
if (_page1_bookmark==1) { 
_number12_bookmark = _list1.getSize();
_number1_bookmark = _list1.getSize();
 };
// An empty page shows the empty-state panel on any page number, and nothing is appended or
// notified.
if (_list1.getSize()==0) { 
mostCurrent._p_error_bookmark.setVisible(true);
return "";
 };
mostCurrent._p_error_bookmark.setVisible(false);
final int _count = _list1.getSize();
for (int _i = 0; _i < _count; _i++) {
Map _map2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _list1.Get(_i));
// lastPage is read from every item, and the loop keeps the last one.
_lastpage_bookmark = (int)(BA.ObjectToNumber(_map2.Get("lastPage")));
String _id1 = BA.ObjectToString(_map2.Get("id"));
String _idfilm = BA.ObjectToString(_map2.Get("id_film"));
String _typefilm = BA.ObjectToString(_map2.Get("type"));
String _enname = BA.ObjectToString(_map2.Get("enName"));
String _imgurl = BA.ObjectToString(_map2.Get("poster"));
String _releaseyear = BA.ObjectToString(_map2.Get("year"));
String _imdbrate = BA.ObjectToString(_map2.Get("imdbRate"));
String _description = BA.ObjectToString(_map2.Get("description"));
String _dubbed = BA.ObjectToString(_map2.Get("dubbed"));
// Missing or unknown values: year becomes 0, rating becomes "-"
if (_releaseyear.trim().equals("") || _releaseyear== null || _releaseyear.toLowerCase(Common.stringLocale).trim().equals("null") || _releaseyear.toLowerCase(Common.stringLocale).trim().equals("n/a")) { 
_releaseyear = BA.NumberToString(0);
 };
if (_imdbrate.trim().equals("") || _imdbrate== null || _imdbrate.toLowerCase(Common.stringLocale).trim().equals("null") || _imdbrate.toLowerCase(Common.stringLocale).trim().equals("n/a")) { 
_imdbrate = "-";
 }else {
// A numeric rating is rounded to one decimal place, so "6.78" is shown as 6.8. A non-numeric
// rating throws, and the catch below shows the empty-state panel; items appended earlier in this
// loop stay in the lists.
_imdbrate = BA.NumberToString(Common.Round2(Double.parseDouble(_imdbrate),1));
 };
String _onvan_asli = library._formattitle(mostCurrent.activityBA,_enname);
// The description goes last, because readers split this string on commas and take the fields by
// index.
mostCurrent._listid1_bookmark.Add(_id1+","+_idfilm+","+_typefilm+","+_description);
mostCurrent._listimg1_bookmark.Add(_imgurl);
mostCurrent._listonvan1_bookmark.Add(_onvan_asli);
mostCurrent._listyear1_bookmark.Add(_releaseyear);
mostCurrent._listimdb1_bookmark.Add(_imdbrate);
mostCurrent._listdubl1_bookmark.Add(_dubbed);
 }
;
// Runs before notifying, so the footer is already in place when the grid redraws.
_showloadingbottom();
mostCurrent._recycler_bookmark.getAdapter2().NotifyDataSetChanged();
 } 
       catch (Exception e130) {
			processBA.setLastException(e130);
Common.LogImpl("0108593231",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._p_error_bookmark.setVisible(true);
 };
return "";
}
public static String  _job_delete_bookmark_onfailure(Amir_CallBack _call1,String _error) throws Exception{
// Raised for calls enqueued with the "job_delete_bookmark" prefix. A cancelled call is only
// logged, and the progress dialog stays up.
if (_call1.isCanceled()) { 
Common.LogImpl("0109445122","isCanceled",0);
 }else {
try { 
Common.LogImpl("0109445125",_error,0);
// As with the list request, REFUSED_STREAM or an exception here resends the delete with the same
// stored id. A refused delete is resent only once; a second refusal shows the error toast.
if (_error.contains("REFUSED_STREAM") && !_deleterefusedretried) { 
_deleterefusedretried = true;
// Resends using the id that is still stored in _index_delete_bookmark.
_load_delete_bookmark();
 }else {
_deleterefusedretried = false;
// Hides the progress dialog shown by the confirm button before showing the error toast.
Common.ProgressDialogHide();
if (mostCurrent._str_bookmark.IsInitialized() && mostCurrent._str_bookmark.getRefreshing()) { 
mostCurrent._str_bookmark.setRefreshing(false);
 };
toastshow._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",false);
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
Common.LogImpl("0109445134",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_load_delete_bookmark();
 };
 };
return "";
}
public static String  _job_delete_bookmark_onresponse(Amir_CallBack _call1,Amir_RetrofitResponse _response,Amir_ResponseBody _responsebody) throws Exception{
// Any response resets the delete refusal flag and hides the progress dialog, whatever the body
// holds.
_deleterefusedretried = false;
Common.ProgressDialogHide();
if (mostCurrent._str_bookmark.IsInitialized() && mostCurrent._str_bookmark.getRefreshing()) { 
mostCurrent._str_bookmark.setRefreshing(false);
 };
try { 
String _jsonstring = _response.isSuccessful() ? _responsebody.getString() : _response.ErrorBody().getString();
JSONParser _parser = new JSONParser();
_parser.Initialize(_jsonstring);
Map _map3 = _parser.NextObject();
Map _map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _map3.Get("result"));
// Only code 200 reaches the switch; any other code shows the error toast.
if ((int) BA.ObjectToNumber(_map1.Get("code")) == 200) { 
// "done" shows a toast and reloads from page 1 through _str_bookmark_refresh. "fail" shows the
// error toast. "user" shows a toast and stores "0" as UserToken. Any other message matches no
// case, so nothing is shown.
switch (BA.switchObjectToInt(BA.ObjectToString(_map1.Get("message")),"done","fail","user")) {
case 0: {
toastshow._showtoast(mostCurrent.activityBA,"\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062d\u0630\u0641 \u06af\u0631\u062f\u06cc\u062f",false);
_str_bookmark_refresh();
 break; }
case 1: {
toastshow._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",false);
 break; }
case 2: {
toastshow._showtoast(mostCurrent.activityBA,"\u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",false);
library._savesetting(mostCurrent.activityBA,"UserToken",BA.NumberToString(0));
 break; }
}
;
 }else {
toastshow._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",false);
 };
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
toastshow._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",false);
Common.LogImpl("0109379629",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _lb_close_click() throws Exception{
// Does the same as the back key in _activity_keypress, so a visible dialog is closed first.
if (mostCurrent._msgdialog.IsInitialized() && mostCurrent._msgdialog.isDialogVisible()) { 
mostCurrent._msgdialog.onOverlayClick();
 }else {
_jobcancell();
Common.StartActivity(processBA,menu.getObject());
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _lb_delete_bookmark_click() throws Exception{
// The sender is the delete label that was tapped. Its tag was set during binding to the listid
// entry for that row.
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
// Takes field 0, the bookmark's own id; for a tag "12,345,1,abc" it is "12". The dialog then asks
// for confirmation before anything is sent.
_index_delete_bookmark = Regex.Split(",",BA.ObjectToString(_lbl.getTag()))[0];
_msg_delete_bookmark();
return "";
}
public static String  _job_bookmark_makeretrofit() throws Exception{
// The refresh spinner starts only when the header loader is hidden and it is not already spinning,
// so a next-page load started from scrolling does not also show it.
if (!mostCurrent._p_loading.getVisible() && mostCurrent._str_bookmark.IsInitialized() && !mostCurrent._str_bookmark.getRefreshing()) { 
mostCurrent._str_bookmark.setRefreshing(true);
 };
Map _request_params = new Map();
Map _mapfinal = new Map();
_mapfinal.Initialize();
_request_params.Initialize();
// The body is {"request_params":{"page":…,"tokenuser":…,"which_os":…}}, with the token read from
// the saved UserToken value.
_request_params.Put("page",_page1_bookmark);
_request_params.Put("tokenuser",library._readvaluefile(mostCurrent.activityBA,"UserToken"));
_request_params.Put("which_os",main._os_app);
_mapfinal.Put("request_params",_request_params.getObject());
JSONParser.JSONGenerator _json = new JSONParser.JSONGenerator();
_json.Initialize(_mapfinal);
RequestBodyCreate _create = new RequestBodyCreate();
Retrofit.CallbackMethods _methods1 = mostCurrent._job_new.CallBack();
// The new call replaces _call_cancell, so cancelling now affects only this request.
mostCurrent._call_cancell = _methods1.PostBody(allurl.buildUrl(mostCurrent.activityBA,"listBookmark"),_create.WithString("application/json",_json.ToString()));
// The "job_bookmark" prefix routes the result to _job_bookmark_onresponse or
// _job_bookmark_onfailure.
mostCurrent._call_cancell.Enqueue(processBA,"job_bookmark",Common.Null);
return "";
}
public static String  _load_delete_bookmark() throws Exception{
Map _request_params = new Map();
Map _mapfinal = new Map();
_mapfinal.Initialize();
_request_params.Initialize();
// Same body shape as the list request, with "id" instead of "page".
_request_params.Put("id",_index_delete_bookmark);
_request_params.Put("tokenuser",library._readvaluefile(mostCurrent.activityBA,"UserToken"));
_request_params.Put("which_os",main._os_app);
_mapfinal.Put("request_params",_request_params.getObject());
JSONParser.JSONGenerator _json = new JSONParser.JSONGenerator();
_json.Initialize(_mapfinal);
RequestBodyCreate _create = new RequestBodyCreate();
Retrofit.CallbackMethods _methods1 = mostCurrent._job_new.CallBack();
mostCurrent._call_cancell = _methods1.PostBody(allurl.buildUrl(mostCurrent.activityBA,"deleteBookmark"),_create.WithString("application/json",_json.ToString()));
// Results go to the job_delete_bookmark handlers, which hide the progress dialog.
mostCurrent._call_cancell.Enqueue(processBA,"job_delete_bookmark",Common.Null);
return "";
}
public static String  _load_error_bookmark() throws Exception{
// Builds the hidden empty-state panel: an image and two labels stacked and centred. It is shown
// whenever a response has no usable items.
mostCurrent._p_error_bookmark.Initialize(mostCurrent.activityBA,"p_error_bookmark");
mostCurrent._p_asli.AddView(mostCurrent._p_error_bookmark.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),mostCurrent._p_asli.getHeight());
mostCurrent._p_error_bookmark.setVisible(false);
mostCurrent._img_error_bookmark.Initialize(mostCurrent.activityBA,"img_error_bookmark");
// The image is a square of 20% of the screen width, centred horizontally at 10% of the screen
// height.
mostCurrent._p_error_bookmark.AddView(mostCurrent._img_error_bookmark.getObject(),Common.PerXToCurrent(40.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.PerXToCurrent(20.0F,mostCurrent.activityBA));
mostCurrent._img_error_bookmark.setGravity(Gravity.FILL);
mostCurrent._img_error_bookmark.setBitmap(Common.LoadBitmap(File.getDirAssets(),"no_fav.png").getObject());
mostCurrent._lb_error_bookmark1.Initialize(mostCurrent.activityBA,"lb_error_bookmark1");
mostCurrent._p_error_bookmark.AddView(mostCurrent._lb_error_bookmark1.getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(2.0F,mostCurrent.activityBA)+mostCurrent._img_error_bookmark.getHeight()+mostCurrent._img_error_bookmark.getTop(),Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._lb_error_bookmark1.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_error_bookmark1.setText(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u062c\u0627 \u062e\u0627\u0644\u06cc\u0647 \u0648 \u062e\u0628\u0631\u06cc \u0646\u06cc\u0633\u062a"));
mostCurrent._lb_error_bookmark1.setTextColor(-1);
mostCurrent._lb_error_bookmark1.setTextSize(14.0F);
mostCurrent._lb_error_bookmark1.setTypeface(library._getfont(mostCurrent.activityBA,true).getObject());
// The label height is set to the measured height of its text, and the second label is placed below
// it.
mostCurrent._lb_error_bookmark1.setHeight(library._measuretextheight(mostCurrent.activityBA,mostCurrent._lb_error_bookmark1,mostCurrent._lb_error_bookmark1.getText()));
mostCurrent._lb_error_bookmark2.Initialize(mostCurrent.activityBA,"lb_error_bookmark2");
mostCurrent._p_error_bookmark.AddView(mostCurrent._lb_error_bookmark2.getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),mostCurrent._lb_error_bookmark1.getHeight()+mostCurrent._lb_error_bookmark1.getTop()+Common.PerXToCurrent(1.0F,mostCurrent.activityBA),Common.PerXToCurrent(90.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA));
mostCurrent._lb_error_bookmark2.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_error_bookmark2.setText(BA.ObjectToCharSequence("\u062a\u0627 \u0627\u0644\u0627\u0646 \u0641\u06cc\u0644\u0645 \u06cc\u0627 \u0633\u0631\u06cc\u0627\u0644\u06cc \u0631\u0627 \u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f"));
mostCurrent._lb_error_bookmark2.setTextColor(-3355444);
mostCurrent._lb_error_bookmark2.setTextSize(13.0F);
mostCurrent._lb_error_bookmark2.setTypeface(library._getfont(mostCurrent.activityBA,true).getObject());
mostCurrent._lb_error_bookmark2.setHeight(library._measuretextheight(mostCurrent.activityBA,mostCurrent._lb_error_bookmark2,mostCurrent._lb_error_bookmark2.getText()));
// The panel height ends 2% of the screen width below the second label.
mostCurrent._p_error_bookmark.setHeight(mostCurrent._lb_error_bookmark2.getHeight()+mostCurrent._lb_error_bookmark2.getTop()+Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
// The top is the screen's vertical centre, minus half the panel height, minus 112 dip. For a 2000
// px screen at density 3 with a 600 px panel: 1000 − 300 − 336 = 364 px.
mostCurrent._p_error_bookmark.setTop((int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-(mostCurrent._p_error_bookmark.getHeight()/(double)2)-(Common.DipToCurrent(56)*2)));
return "";
}
public static String  _load_pic_asli(String _urlpic,ImageViewWrapper _iimg,float _rounded) throws Exception{
// The asset placeholder is shown first and stays if the glide call throws, which is only logged.
_iimg.setBitmap(Common.LoadBitmap(File.getDirAssets(),"holder_pic.png").getObject());
_iimg.setGravity(Gravity.FILL);
// _rounded is passed on to library._setalpha for the image view; the only caller passes 1.0.
library._setalpha(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _iimg.getObject()),_rounded);
try { 
mostCurrent._glideloader._glidenoneradiis(_urlpic,_iimg);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("0109510663",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _msg_delete_bookmark() throws Exception{
// Built only once. Its button events go to the "DialogDeleteBookmark" prefix and land in
// _dialogdeletebookmark_buttonpressed.
if (!mostCurrent._msgdialog.IsInitialized()) { 
mpdialogmsg _dialog = new mpdialogmsg();
mostCurrent._msgdialog = _dialog._initialize(mostCurrent.activityBA,getObject(),"DialogDeleteBookmark",(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) mostCurrent._activity.getObject()),"\u062a\u0648\u062c\u0647","\u0622\u06cc\u0627 \u0642\u0635\u062f \u062d\u0630\u0641 \u0627\u06cc\u0646 \u0639\u0646\u0648\u0627\u0646 \u0631\u0627 \u062f\u0627\u0631\u06cc\u062f\u061f","\u0628\u0644\u0647","\u0627\u0646\u0635\u0631\u0627\u0641","");
 };
// Shows the dialog only if it is not already visible, so a repeated tap does not open it again.
if (mostCurrent._msgdialog.IsInitialized() && !mostCurrent._msgdialog.isDialogVisible()) { 
mostCurrent._msgdialog.setDialogVisible(true);
 };
return "";
}
/**
 * Raised by the p_grid_asli cell panel, whose tag is the listid entry
 * "id,id_film,type,description".
 */
public static String  _p_grid_asli_click() throws Exception{
ConcreteViewWrapper _p = null;
String[] _data_item = null;
_p = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
_data_item = new String[0];
Arrays.fill(_data_item,"");
_data_item = Regex.Split(",",BA.ObjectToString(_p.getTag()));
// Type 4 does nothing, and type 3 opens field 3 as a link. Any other type saves id_film and type
// and opens showfilm. A type that is not numeric throws NumberFormatException.
if (4.0==Double.parseDouble(_data_item[2])) { 
return "";
 }else if(3.0==Double.parseDouble(_data_item[2])) { 
library._openlink(mostCurrent.activityBA,_data_item[3]);
 }else {
library._savesetting(mostCurrent.activityBA,"IDFilm",_data_item[1]);
library._savesetting(mostCurrent.activityBA,"TypeFilm",_data_item[2]);
library._savesetting(mostCurrent.activityBA,"IsSearchFilm","false");
startactivity3._startactivity(mostCurrent.activityBA,"showfilm");
 };
return "";
}
public static String  _p_loading_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static int  _recycler_bookmark_getitemcount() throws Exception{
// The item count comes from _listid1_bookmark alone, so the other five lists must be at least this
// long.
return mostCurrent._listid1_bookmark.getSize();
}
public static String  _recycler_bookmark_getitemoffsets(CanvasWrapper.RectWrapper _rect,Object _view,int _position) throws Exception{
// Only when the last page is loaded: the last position gets a 60 dip bottom gap and the footer
// spinner is hidden.
if (_page1_bookmark==_lastpage_bookmark) { 
if (_position==mostCurrent._recycler_bookmark.getAdapter2().getItemCount()-1) { 
_hideloadingfooter();
_rect.setBottom(Common.DipToCurrent(60));
 };
 };
return "";
}
/**
 * Binds row _index into a cell made by _recycler_bookmark_oncreateviewholder. The GetView indexes
 * 0 to 8 below depend on the order in which that method adds the children, so the two methods must
 * change together.
 */
public static String  _recycler_bookmark_onbindviewholder(PanelWrapper _holder,int _index) throws Exception{
PanelWrapper _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _holder.GetView(0).getObject());
_p.setTag(mostCurrent._listid1_bookmark.Get(_index));
String[] _data_item = Regex.Split(",",BA.ObjectToString(mostCurrent._listid1_bookmark.Get(_index)));
library._setelevation(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _p.getObject()),0);
PanelWrapper _p1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p.GetView(0).getObject());
ImageViewWrapper _img1 = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _p1.GetView(0).getObject());
PanelWrapper _p2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p.GetView(1).getObject());
ImageViewWrapper _img2 = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _p2.GetView(0).getObject());
PanelWrapper _p_poster = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p.GetView(2).getObject());
ImageViewWrapper _img_poster = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _p_poster.GetView(0).getObject());
LabelWrapper _lb_year = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(3).getObject());
PanelWrapper _p3 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _p.GetView(4).getObject());
ImageViewWrapper _imdbicon = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _p3.GetView(0).getObject());
LabelWrapper _lb_imdb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p3.GetView(1).getObject());
LabelWrapper _subtitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(5).getObject());
LabelWrapper _dubbed = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(6).getObject());
LabelWrapper _onvan_asli = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(7).getObject());
LabelWrapper _lb_delete_bookmark = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _p.GetView(8).getObject());
// For every type, both back panels are collapsed to height 0 and the poster is moved to 40 dip
// from the top.
if (_data_item[2].equals(BA.NumberToString(1))) { 
_p1.setHeight(0);
_p2.setHeight(0);
_p_poster.setTop(Common.DipToCurrent(40));
 }else {
_p1.setHeight(0);
_p2.setHeight(0);
_p_poster.setTop(Common.DipToCurrent(40));
 };
library._setcliptooutline(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _p_poster.getObject()),true);
// The poster panel gets a rounded black background and clips to its outline, which rounds the
// poster corners.
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _p_poster.getObject()),-16777216,Common.DipToCurrent(5));
_p_poster.setTag(mostCurrent._listid1_bookmark.Get(_index));
_load_pic_asli(BA.ObjectToString(mostCurrent._listimg1_bookmark.Get(_index)),_img_poster,1.0F);
String _year = BA.ObjectToString(mostCurrent._listyear1_bookmark.Get(_index));
_lb_year.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lb_year.setText(BA.ObjectToCharSequence(_year));
_lb_year.setTextColor(-1);
_lb_year.setTextSize(9.0F);
_lb_year.setTypeface(library._getfont(mostCurrent.activityBA,false).getObject());
// The corner radius is half the label height, which gives the year badge round ends.
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_year.getObject()),library._withalpha(mostCurrent.activityBA,library._getbackgroundcolor(mostCurrent.activityBA),90),(int) (_lb_year.getHeight()/2.0));
// A year of "0", which is what the response handler stores for a missing year, hides the badge.
if (!_year.equals(BA.NumberToString(0)) && !_year.equals("0")) { 
_lb_year.setVisible(true);
 }else {
_lb_year.setVisible(false);
 };
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _p3.getObject()),library._withalpha(mostCurrent.activityBA,library._getbackgroundcolor(mostCurrent.activityBA),88),(int) (_p3.getHeight()/2.0));
_imdbicon.setGravity(Gravity.FILL);
// The rating panel shows the IMDb icon and the rounded rating text, or "-" when no rating is
// known.
_imdbicon.setBitmap(Common.LoadBitmap(File.getDirAssets(),"imdb.png").getObject());
_lb_imdb.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lb_imdb.setText(BA.ObjectToCharSequence(mostCurrent._listimdb1_bookmark.Get(_index)));
_lb_imdb.setTextColor(-1);
_lb_imdb.setTextSize(9.0F);
_lb_imdb.setTypeface(library._getfont(mostCurrent.activityBA,false).getObject());
_subtitle.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
// Both icon badges use Material Icons glyphs; the subtitle badge is always visible.
_subtitle.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57416))));
_subtitle.setTextColor(-1);
_subtitle.setTextSize(11.0F);
_subtitle.setTypeface(TypefaceWrapper.getMATERIALICONS());
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _subtitle.getObject()),library._withalpha(mostCurrent.activityBA,library._getbackgroundcolor(mostCurrent.activityBA),88),(int) (_subtitle.getHeight()/2.0));
String _dubbed_this = BA.ObjectToString(mostCurrent._listdubl1_bookmark.Get(_index));
_dubbed.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_dubbed.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57385))));
_dubbed.setTextColor(-1);
_dubbed.setTextSize(11.0F);
_dubbed.setTypeface(TypefaceWrapper.getMATERIALICONS());
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _dubbed.getObject()),library._withalpha(mostCurrent.activityBA,library._getbackgroundcolor(mostCurrent.activityBA),88),(int) (_dubbed.getHeight()/2.0));
// The dubbed badge is shown only for "1" or "true", ignoring case and whitespace; any other value,
// blank included, hides it.
if (!_dubbed_this.equals("1") && !_dubbed_this.equals(BA.NumberToString(1)) && !_dubbed_this.equals(BA.ObjectToString(true)) && !_dubbed_this.toLowerCase(Common.stringLocale).trim().equals("true")) { 
_dubbed.setVisible(false);
 }else {
_dubbed.setVisible(true);
 };
// The title sits 5 dip below the poster. At 1080 px width and density 3: 120 + 502 + 15 = 637 px.
_onvan_asli.setTop(_p_poster.getHeight()+_p_poster.getTop()+Common.DipToCurrent(5));
_onvan_asli.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_onvan_asli.setText(BA.ObjectToCharSequence(mostCurrent._listonvan1_bookmark.Get(_index)));
_onvan_asli.setTextColor(-3355444);
_onvan_asli.setTextSize(12.0F);
_onvan_asli.setTypeface(library._getfont(mostCurrent.activityBA,false).getObject());
// The title height is the measured text height, so long titles wrap instead of being cut off.
_onvan_asli.setHeight(library._measuretextheight(mostCurrent.activityBA,_onvan_asli,_onvan_asli.getText()));
_lb_delete_bookmark.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_lb_delete_bookmark.setText(BA.ObjectToCharSequence("\u062d\u0630\u0641"));
_lb_delete_bookmark.setTextColor(-1);
_lb_delete_bookmark.setTextSize(13.0F);
_lb_delete_bookmark.setTypeface(library._getfont(mostCurrent.activityBA,false).getObject());
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb_delete_bookmark.getObject()),-5567733,Common.DipToCurrent(5));
// Tagging the delete label with the row data lets its click handler find the bookmark id.
_lb_delete_bookmark.setTag(mostCurrent._listid1_bookmark.Get(_index));
// The cell ends at the bottom of the title, and the holder adds 15 dip of spacing below it.
_p.setHeight(_onvan_asli.getHeight()+_onvan_asli.getTop());
_holder.setHeight(_p.getHeight()+Common.DipToCurrent(15));
return "";
}
/**
 * Creates one empty grid cell. Its nine children are added in the order that onbindviewholder
 * reads them with GetView.
 */
public static String  _recycler_bookmark_oncreateviewholder(PanelWrapper _parent,int _viewtype) throws Exception{
PanelWrapper _p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"p_grid_asli");
// Each cell is 31% of the screen width with a 1.5% left margin, so it fits inside its third of the
// row.
_parent.AddView(_p.getObject(),Common.PerXToCurrent(1.5F,mostCurrent.activityBA),Common.DipToCurrent(10),Common.PerXToCurrent(31.0F,mostCurrent.activityBA),Common.PerYToCurrent(37.0F,mostCurrent.activityBA));
PanelWrapper _p1 = new PanelWrapper();
_p1.Initialize(mostCurrent.activityBA,"");
// p1 and p2 are inset back panels behind the poster; binding sets both heights to 0.
_p.AddView(_p1.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(45),Common.PerXToCurrent(31.0F,mostCurrent.activityBA)-Common.DipToCurrent(20),Common.PerXToCurrent(46.5F,mostCurrent.activityBA)-Common.DipToCurrent(20));
ImageViewWrapper _img1 = new ImageViewWrapper();
_img1.Initialize(mostCurrent.activityBA,"");
_p1.AddView(_img1.getObject(),0,0,_p1.getWidth(),_p1.getHeight());
PanelWrapper _p2 = new PanelWrapper();
_p2.Initialize(mostCurrent.activityBA,"");
_p.AddView(_p2.getObject(),Common.DipToCurrent(5),Common.DipToCurrent(50),Common.PerXToCurrent(31.0F,mostCurrent.activityBA)-Common.DipToCurrent(10),Common.PerXToCurrent(46.5F,mostCurrent.activityBA)-Common.DipToCurrent(10));
ImageViewWrapper _img2 = new ImageViewWrapper();
_img2.Initialize(mostCurrent.activityBA,"");
_p2.AddView(_img2.getObject(),0,0,_p2.getWidth(),_p2.getHeight());
PanelWrapper _p_poster = new PanelWrapper();
_p_poster.Initialize(mostCurrent.activityBA,"");
// The poster is 31% by 46.5% of the screen width, which is a 2:3 ratio. It is created at 55 dip,
// but binding moves it to 40 dip.
_p.AddView(_p_poster.getObject(),0,Common.DipToCurrent(55),Common.PerXToCurrent(31.0F,mostCurrent.activityBA),Common.PerXToCurrent(46.5F,mostCurrent.activityBA));
ImageViewWrapper _img_poster = new ImageViewWrapper();
_img_poster.Initialize(mostCurrent.activityBA,"");
_p_poster.AddView(_img_poster.getObject(),0,0,_p_poster.getWidth(),_p_poster.getHeight());
LabelWrapper _lb_year = new LabelWrapper();
_lb_year.Initialize(mostCurrent.activityBA,"");
// The year badge is 8% by 4% of the screen width, placed at the top-right of the cell, 5 dip in
// from the edge.
_p.AddView(_lb_year.getObject(),Common.PerXToCurrent(31.0F,mostCurrent.activityBA)-Common.PerXToCurrent(8.0F,mostCurrent.activityBA)-Common.DipToCurrent(5),Common.DipToCurrent(50),Common.PerXToCurrent(8.0F,mostCurrent.activityBA),Common.PerXToCurrent(4.0F,mostCurrent.activityBA));
PanelWrapper _p3 = new PanelWrapper();
_p3.Initialize(mostCurrent.activityBA,"");
// The rating pill sits 5 dip above the poster's bottom edge once binding has placed the poster at
// 40 dip: top = 46.5%X + 40 dip − 5%X − 5 dip.
_p.AddView(_p3.getObject(),Common.PerXToCurrent(31.0F,mostCurrent.activityBA)-Common.PerXToCurrent(10.0F,mostCurrent.activityBA)-Common.DipToCurrent(5),Common.PerXToCurrent(46.5F,mostCurrent.activityBA)+Common.DipToCurrent(40)-Common.PerXToCurrent(5.0F,mostCurrent.activityBA)-Common.DipToCurrent(5),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
ImageViewWrapper _imdbicon = new ImageViewWrapper();
_imdbicon.Initialize(mostCurrent.activityBA,"");
// Inside the pill, the rating text takes the first 6.5% of the width and the icon the remaining
// 3%.
_p3.AddView(_imdbicon.getObject(),Common.PerXToCurrent(6.5F,mostCurrent.activityBA),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerXToCurrent(3.0F,mostCurrent.activityBA));
LabelWrapper _lb_imdb = new LabelWrapper();
_lb_imdb.Initialize(mostCurrent.activityBA,"");
_p3.AddView(_lb_imdb.getObject(),0,0,Common.PerXToCurrent(6.5F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
LabelWrapper _subtitle = new LabelWrapper();
_subtitle.Initialize(mostCurrent.activityBA,"");
_p.AddView(_subtitle.getObject(),Common.DipToCurrent(5),Common.PerXToCurrent(46.5F,mostCurrent.activityBA)+Common.DipToCurrent(40)-Common.PerXToCurrent(5.0F,mostCurrent.activityBA)-Common.DipToCurrent(5),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
LabelWrapper _dubbed = new LabelWrapper();
_dubbed.Initialize(mostCurrent.activityBA,"");
// The dubbed badge is placed 5 dip to the right of the subtitle badge, on the same baseline as the
// rating pill.
_p.AddView(_dubbed.getObject(),_subtitle.getLeft()+_subtitle.getWidth()+Common.DipToCurrent(5),Common.PerXToCurrent(46.5F,mostCurrent.activityBA)+Common.DipToCurrent(40)-Common.PerXToCurrent(5.0F,mostCurrent.activityBA)-Common.DipToCurrent(5),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
LabelWrapper _onvan_asli = new LabelWrapper();
_onvan_asli.Initialize(mostCurrent.activityBA,"");
// The title position and height given here are replaced during binding.
_p.AddView(_onvan_asli.getObject(),Common.PerXToCurrent(0.5F,mostCurrent.activityBA),Common.PerYToCurrent(25.0F,mostCurrent.activityBA)+Common.DipToCurrent(5),_p.getWidth()-Common.PerXToCurrent(1.0F,mostCurrent.activityBA),Common.PerYToCurrent(7.0F,mostCurrent.activityBA));
LabelWrapper _lb_delete_bookmark = new LabelWrapper();
_lb_delete_bookmark.Initialize(mostCurrent.activityBA,"lb_delete_bookmark");
// The delete label is the only child with an event name, so its taps raise
// lb_delete_bookmark_click.
_p.AddView(_lb_delete_bookmark.getObject(),Common.PerXToCurrent(8.0F,mostCurrent.activityBA),0,Common.PerXToCurrent(15.0F,mostCurrent.activityBA),Common.DipToCurrent(35));
return "";
}
public static String  _recycler_bookmark_onscrollstatechanged(int _newstate) throws Exception{
// Load the next page once the list is idle and can no longer scroll down
if (!BA.ObjectToBoolean(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._recycler_bookmark.getObject())).RunMethod("canScrollVertically",new Object[]{1}))) { 
// State 0 means the list is idle. A next page is requested only while pages remain, so no request
// is sent once the last page is loaded.
if (_newstate==0 && _page1_bookmark<_lastpage_bookmark) { 
_showloadingheader();
// The page is incremented before the request, so the retry paths resend this same new page.
_page1_bookmark = _page1_bookmark+1;
// For example, with 18 items per page, loading page 2 gives 36, which no longer equals 18, and the
// page-2 response does not add a second footer.
_number1_bookmark = _number1_bookmark+_number12_bookmark;
_job_bookmark_makeretrofit();
 };
 };
return "";
}
public static String  _hideloadingbottom() throws Exception{
if (mostCurrent._p_lb_loading.IsInitialized()) { 
mostCurrent._p_lb_loading.setVisible(false);
 };
// The footer is removed entirely, not just hidden, so that the next page-1 response can add it
// again.
mostCurrent._rvheader.RemoveFooter(mostCurrent._p_lb_loading.getObject());
return "";
}
public static String  _hideloadingfooter() throws Exception{
// Only hides the footer view, so it stays attached for later use.
if (mostCurrent._p_lb_loading.IsInitialized()) { 
mostCurrent._p_lb_loading.setVisible(false);
 };
return "";
}
public static String  _showloadingbottom() throws Exception{
// The counters are equal only after a page-1 response, so the footer is added once for each load
// from page 1.
if (_number1_bookmark==_number12_bookmark) { 
if (mostCurrent._p_lb_loading.IsInitialized()) { 
mostCurrent._p_lb_loading.setVisible(true);
 };
mostCurrent._rvheader.AddFooter(mostCurrent._p_lb_loading.getObject());
 };
return "";
}
public static String  _showloadingheader() throws Exception{
if (mostCurrent._p_loading.IsInitialized()) { 
mostCurrent._p_loading.setVisible(true);
 };
return "";
}
public static String  _str_bookmark_style() throws Exception{
// The event prefix Recycler_bookmark routes item count, view creation, binding and offset
// callbacks to this class's methods. LOOP_NEVER is passed as its loop mode.
Amir_RVAdapter _mtemp = new Amir_RVAdapter();
_mtemp.Initialize(processBA,"Recycler_bookmark",_mtemp.LOOP_NEVER);
mostCurrent._p_loading.Initialize(mostCurrent.activityBA,"p_loading");
mostCurrent._p_loading.setVisible(false);
mostCurrent._p_lb_loading.Initialize(mostCurrent.activityBA,"p_lb_loading");
mostCurrent._dl_loading.Initialize(processBA,32);
mostCurrent._dl_loading.setIndicatorColor(library._getaccentcolor(mostCurrent.activityBA));
// The 40 dip spinner is centred horizontally, 8 dip from the top of the 56 dip footer.
mostCurrent._p_lb_loading.AddView(mostCurrent._dl_loading.getObject(),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-Common.DipToCurrent(20),Common.DipToCurrent(8),Common.DipToCurrent(40),Common.DipToCurrent(40));
// The footer wrapper around the adapter shows the loading indicator below the grid
mostCurrent._rvheader.Initialize((RecyclerView.Adapter) _mtemp.getObject());
mostCurrent._rvheader.SetAllFootersSize(Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56));
// Automatic notifying is turned off; the response and refresh handlers call NotifyDataSetChanged
// themselves.
mostCurrent._rvheader.NotifiAuto(false);
// Replaces the default adapter set in activity_create. From here on the grid shows the wrapper's
// items plus the footer.
mostCurrent._recycler_bookmark.setAdapter((RecyclerView.Adapter) mostCurrent._rvheader.getObject());
return "";
}
/**
 * Runs on pull-to-refresh through the STR_bookmark prefix, and after a successful delete. It
 * empties all six lists together so they keep equal sizes, removes the footer and reloads from
 * page 1; the page-1 response then resets both item counters.
 */
public static String  _str_bookmark_refresh() throws Exception{
mostCurrent._listid1_bookmark.Clear();
mostCurrent._listimg1_bookmark.Clear();
mostCurrent._listonvan1_bookmark.Clear();
mostCurrent._listdubl1_bookmark.Clear();
mostCurrent._listyear1_bookmark.Clear();
mostCurrent._listimdb1_bookmark.Clear();
_hideloadingbottom();
_page1_bookmark = 1;
if (mostCurrent._recycler_bookmark.IsInitialized()) { 
// Notifying before the request clears the grid at once, so stale rows are not shown while loading.
mostCurrent._recycler_bookmark.getAdapter2().NotifyDataSetChanged();
 };
_job_bookmark_makeretrofit();
return "";
}

    /**
     * Polls until the first layout pass has given the layout a width, and then hands over to
     * afterFirstLayout exactly once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops once the first layout is done, or when no instance is current.
            if (showbookmark.afterFirstLayout || showbookmark.mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout has not been measured yet, so the check is repeated
            // after 5 ms.
            if (showbookmark.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the layout parameters to the measured size before the views are built by
            // percentage from it.
            showbookmark.mostCurrent.layout.getLayoutParams().height = showbookmark.mostCurrent.layout.getHeight();
            showbookmark.mostCurrent.layout.getLayoutParams().width = showbookmark.mostCurrent.layout.getWidth();
            showbookmark.afterFirstLayout = true;
            showbookmark.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The menu item's title is passed as the sender, and the lowercased event name gets
            // "_click" appended.
            showbookmark.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        /**
         * Key code saved by onKeyDown for the delayed run on API 18 and above.
         */
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) showbookmark.processBA.raiseEvent2(showbookmark.this._activity, false,
                    "activity_keypress", false, keyCode);
            // Only an explicit false counts as not handled: key code 4 then finishes the activity
            // and reports it as handled. A null result counts as handled.
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    showbookmark.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private static class ResumeMessage implements Runnable {
        /**
         * A weak reference, so a queued message does not keep a closed activity in memory.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            showbookmark current = showbookmark.mostCurrent;
            // Resumes only if the activity that posted the message is still the current one. A
            // replaced or paused instance gets no resume event.
            if (current != null && current == activity.get()) {
                showbookmark.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (showbookmark) Resume **");
                if (current == showbookmark.mostCurrent) {
                    showbookmark.processBA.raiseEvent(current._activity, "activity_resume", null);
                }
            }
        }
    }
}
