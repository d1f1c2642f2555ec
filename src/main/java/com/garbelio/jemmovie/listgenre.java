/*
 * Shows a screen of movie genres as a two-column grid of poster cards, loaded from the server and
 * opened into a filtered list on tap. The Android lifecycle methods forward to B4A event methods
 * that are found by name through processBA. onCreate starts WaitForLayout, which calls
 * afterFirstLayout, which runs _globals and then _activity_create. _activity_create builds the
 * views and calls _requestgenres, whose Retrofit reply arrives in _job_new_onresponse or
 * _job_new_onfailure, and a good reply feeds _fillgenres and then _act_show once per genre. All of
 * these static methods act on the shared mostCurrent instance, and they place cards using the
 * static offsets _itemtopoffset and _itemoffset.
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
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import com.sylavio.activity.StartActivity2;

import de.amberhome.strefresh.AHSwipeToRefresh;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Android activity that hands each lifecycle, menu, key and permission callback to the processBA
 * event system, and holds the views and the request state for the genre grid.
 */
public class listgenre extends Activity implements B4AActivity {
    // Horizontal position of the next genre card
    public static int _itemtopoffset;
    // Vertical position of the current row of genre cards
    public static int _itemoffset;
    /** This is set while a refused request has been resent once. */
    public static boolean _refusedretried = false;
    /**
     * Starts false in each onCreate and is set by WaitForLayout before afterFirstLayout runs, so
     * later polls of that runnable return at once and the setup runs a single time.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but neither marks the process as paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Stays true until the first activity_create has been raised in this process. It is passed as
     * the FirstTime argument, and it also decides whether the SHELL event is raised.
     */
    static boolean isFirst = true;
    /**
     * The instance that every static event method works on. It is set in onCreate and onResume and
     * cleared in onPause unless dontPause is set, and callbacks compare against it so that they
     * ignore an instance that has been replaced.
     */
    public static listgenre mostCurrent;
    /**
     * A paused instance that is not finishing. The next onCreate finishes it, so at most one live
     * instance remains.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created once per process on the first onCreate, and then shared by every later instance.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * A cached result of subExists: null means not looked up yet. onKeyUpSubExist works the same
     * way for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public PanelWrapper _p_asli = null;
    public PanelWrapper _pnlactionbar = null;
    public LabelWrapper _lb_onvan = null;
    public LabelWrapper _lb_close = null;
    /**
     * Initialised in _activity_create through library._initretrofit. Every genre request is built
     * from its CallBack().
     */
    public Retrofit _job_new = null;
    /**
     * Holds the last call that was enqueued. Each _requestgenres replaces it, so _cancelrequest
     * can only cancel the newest request.
     */
    public Amir_CallBack _call_cancell = null;
    public AHSwipeToRefresh _swiperefresh = null;
    public ScrollViewWrapper _scrollview = null;
    /**
     * The card wrappers are re-initialised for every card in _act_show. After _fillgenres they
     * point at the views of the last card added.
     */
    public PanelWrapper _p_poster = null;
    public PanelWrapper _p_poster2 = null;
    public ImageViewWrapper _img_poster = null;
    public LabelWrapper _lb_name_cat = null;
    public LabelWrapper _lb_count_cat = null;
    public LabelWrapper _lb_div_cat = null;
    /**
     * Must be initialised in _activity_create before _act_show loads a poster through
     * _load_pic_asli.
     */
    public glide _glidehelper = null;
    public StartActivity2 _starthelper = null;
    public dateutils _dateutilsmodule = null;
    public main _mainmodule = null;
    public menu _menumodule = null;
    public showfilm _showfilmpage = null;
    public addreq _addreqpage = null;
    public addsupport _addsupportpage = null;
    public advsearch _advsearchpage = null;
    public allurl _allurlpage = null;
    public editprofile _editprofilepage = null;
    public firebasemessaging _firebasemessagingpage = null;
    public forgetpass _forgetpasspage = null;
    public freepay _freepaypage = null;
    public historypay _historypaypage = null;
    public library _librarymodule = null;
    public listactor _listactorpage = null;
    public listcategory _listcategorypage = null;
    public listcountry _listcountrypage = null;
    public listsupport _listsupportpage = null;
    public listtopimdb _listtopimdbpage = null;
    public listwebview _listwebviewpage = null;
    public login _loginpage = null;
    public pay _paypage = null;
    public playertv _playertvpage = null;
    public registor _registorpage = null;
    public showbookmark _showbookmarkpage = null;
    public showboxoffice _showboxofficepage = null;
    public showfaq _showfaqpage = null;
    public showhistorysee _showhistoryseepage = null;
    public showlist _showlistpage = null;
    public shownotification _shownotificationpage = null;
    public showreq _showreqpage = null;
    public showsupport _showsupportpage = null;
    public startactivity3 _startactivity3page = null;
    public starter _starterpage = null;
    public test _testpage = null;
    public toastshow _toastshowpage = null;
    public xuiviewsutils _xuiviewsutilspage = null;
    public playerfilmserial _playerfilmserialpage = null;
    public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The process-wide BA is set up first; the activity-level BA is made later, once the
        // layout has a size.
        super.onCreate(savedInstanceState);
        // Set before anything else so that WaitForLayout and afterFirstLayout can recognise this
        // instance as the current one.
        mostCurrent = this;
        if (processBA == null) {
            // Happens on the first creation only. loadHtSubs registers this class's methods, so
            // events such as activity_create can be raised by name.
            processBA = new BA(getApplicationContext(), null, null, "com.garbelio.jemmovie", "com.garbelio.jemmovie.listgenre");
            processBA.loadHtSubs(this.getClass());
            // Stores the screen density for the dip-to-pixel conversions used by all the layout
            // code.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            // Finishes an older instance that was kept in previousOne, so two copies of the screen
            // never stay alive together.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (listgenre).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout calls setActivityPaused(false).
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        IME.enableEdgeToEdge(this);
        // Clears the shared activity BA until afterFirstLayout makes a new one for this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that the WaitForLayout created next is not stopped by a flag left set by an
        // earlier instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is scheduled, 5 ms later, only when startFromActivity returns
        // true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private void afterFirstLayout() {
        // Skips a WaitForLayout that was posted for an instance that has since been replaced.
        if (this != mostCurrent)
            return;
        // The activity BA is bound to the measured layout, so it can only be built once the layout
        // has a width.
        activityBA = new BA(this, layout, processBA, "com.garbelio.jemmovie", "com.garbelio.jemmovie.listgenre");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the id counter for views that are created from here on.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.jemmovie.listgenre", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then the globals event must run before activity_create, because
        // _globals allocates the wrappers that _activity_create initialises.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (listgenre) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again because mostCurrent may have changed while activity_create was running. In
        // that case this instance does not resume.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listgenre) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invoked through reflection so the options menu is rebuilt with any items added during
        // activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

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
            // Turns on the action-bar home button only when a handler named
            // activity_actionbarhomeclick exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely. With no collected items the
        // method returns false, so no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set only for items
                        // flagged addToBar.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item's click raises the lower-cased event name plus "_click"; see
            // B4AMenuItemsClickListener.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button becomes the activity_actionbarhomeclick event and is reported as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook's result is ignored, and the menu is always reported as ready to show.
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
        // The event is raised only when a handler with this name exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
        return listgenre.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and up, Back is consumed at once and its handler runs in a later message.
            // Any other key runs the handler now and falls back to default handling if the handler
            // returns false.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            } else {
                // With this class's _activity_keypress, a key other than Back gets false, so
                // super.onKeyDown handles it.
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
            // A handler that returns nothing (null) is treated as having consumed the key.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later calls to getIntent return it instead of the
        // launching one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before afterFirstLayout has run there is no _activity, so no pause event is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Closes any open message box before the pause event is raised.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (listgenre) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (listgenre) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Keeps this instance as previousOne only while it is not finishing, so a later onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears previousOne so a destroyed instance is never finished again.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until the first layout, and that first resume is raised in
        // afterFirstLayout. Later resumes are posted through ResumeMessage.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to processBA. The onactivityresult hook receives only the two codes, not the
        // returned Intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises "globals", which runs _globals and gives this instance fresh, uninitialised view
        // wrappers.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission. Its flag is true when the
        // result equals PERMISSION_GRANTED, which is 0.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls main.initializeProcessGlobals through reflection, with the class name built
            // from the package name. Any failure is rethrown unchecked, so creation stops.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Adds one genre card to the two-column grid inside the scroll view
    public static String _act_show(String _idfilminlist, String _name_show, String _cat, String _post) throws Exception {
        // The card is 45% of the width wide and 25% high, placed at the current column with 3% of
        // the width added above it. For example, at 1080 px wide the card is 486 by 270 px, the
        // first card's left edge is 567 and its top is 0 + 32.
        mostCurrent._p_poster.Initialize(mostCurrent.activityBA, "p_poster");
        mostCurrent._scrollview.getPanel().AddView((View) (mostCurrent._p_poster.getObject()), _itemtopoffset, _itemoffset + Common.PerXToCurrent(3, mostCurrent.activityBA), Common.PerXToCurrent(45, mostCurrent.activityBA), Common.PerXToCurrent(25, mostCurrent.activityBA));
        // The tag carries the text that _p_poster_click splits to learn which genre was tapped.
        mostCurrent._p_poster.setTag((Object) (_idfilminlist));
        library._setroundedbackground(mostCurrent.activityBA, (ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (mostCurrent._p_poster.getObject()))), Colors.Transparent, Common.DipToCurrent(10));
        library._setclickeffect(mostCurrent.activityBA, (ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (mostCurrent._p_poster.getObject()))), true);

        mostCurrent._img_poster.Initialize(mostCurrent.activityBA, "img_poster");
        // The poster fills the whole card. The sizes are read from the card's layout just set by
        // AddView.
        mostCurrent._p_poster.AddView((View) (mostCurrent._img_poster.getObject()), 0, 0, mostCurrent._p_poster.getWidth(), mostCurrent._p_poster.getHeight());

        _load_pic_asli(_post, mostCurrent._img_poster);

        mostCurrent._p_poster2.Initialize(mostCurrent.activityBA, "p_poster2");
        // A transparent overlay of the same size with rounded corners, hidden together with the
        // name when the genre has no name.
        mostCurrent._p_poster.AddView((View) (mostCurrent._p_poster2.getObject()), 0, 0, mostCurrent._p_poster.getWidth(), mostCurrent._p_poster.getHeight());
        library._setroundedbackground(mostCurrent.activityBA, (ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (mostCurrent._p_poster2.getObject()))), Colors.Transparent, Common.DipToCurrent(10));

        mostCurrent._lb_name_cat.Initialize(mostCurrent.activityBA, "lb_name_cat");
        // The name label is inset 3% of the width from the right and 17 dip from the bottom, and
        // its gravity puts the text in that bottom-right corner.
        mostCurrent._p_poster.AddView((View) (mostCurrent._lb_name_cat.getObject()), 0, 0, mostCurrent._p_poster.getWidth() - Common.PerXToCurrent(3, mostCurrent.activityBA), mostCurrent._p_poster.getHeight() - Common.DipToCurrent(17));
        mostCurrent._lb_name_cat.setGravity(Bit.Or(Gravity.RIGHT, Gravity.BOTTOM));
        mostCurrent._lb_name_cat.setText(BA.ObjectToCharSequence(_name_show));
        mostCurrent._lb_name_cat.setTextColor(Colors.White);
        mostCurrent._lb_name_cat.setTextSize((float) (14));
        mostCurrent._lb_name_cat.setTypeface(library._getfont(mostCurrent.activityBA, true).getObject());

        mostCurrent._lb_div_cat.Initialize(mostCurrent.activityBA, "lb_div_cat");
        // A divider 9% of the width wide and 3 dip high. Its right edge sits 3% in from the card's
        // right side, 15 dip above the bottom.
        mostCurrent._p_poster.AddView((View) (mostCurrent._lb_div_cat.getObject()), mostCurrent._p_poster.getWidth() - Common.PerXToCurrent(12, mostCurrent.activityBA), mostCurrent._p_poster.getHeight() - Common.DipToCurrent(15), Common.PerXToCurrent(9, mostCurrent.activityBA), Common.DipToCurrent(3));
        // A corner radius of half the height gives the divider round ends; for example, 3 dip at
        // density 2 is 6 px high with a radius of 3.
        library._setroundedbackground(mostCurrent.activityBA, (ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (mostCurrent._lb_div_cat.getObject()))), library._getthemecolor(mostCurrent.activityBA, 3), (int) (mostCurrent._lb_div_cat.getHeight() / (double) 2));

        mostCurrent._lb_count_cat.Initialize(mostCurrent.activityBA, "lb_count_cat");
        // The count label covers the lower half of the card, starting 5 dip below the middle. It
        // is built but hidden.
        mostCurrent._p_poster.AddView((View) (mostCurrent._lb_count_cat.getObject()), 0, (int) (mostCurrent._p_poster.getHeight() / (double) 2 + Common.DipToCurrent(5)), mostCurrent._p_poster.getWidth(), (int) (mostCurrent._p_poster.getHeight() / (double) 2 - Common.DipToCurrent(5)));
        // U+200F (right-to-left mark) keeps the count in RTL order
        mostCurrent._lb_count_cat.setText(BA.ObjectToCharSequence(BA.ObjectToString(Character.valueOf(Common.Chr(8207))) + _cat));
        mostCurrent._lb_count_cat.setTextColor(library._gettextcolor(mostCurrent.activityBA));
        mostCurrent._lb_count_cat.setTextSize((float) (14));
        mostCurrent._lb_count_cat.setTypeface(library._getfont(mostCurrent.activityBA, true).getObject());
        mostCurrent._lb_count_cat.setGravity(Bit.Or(Gravity.CENTER, Gravity.TOP));
        mostCurrent._lb_count_cat.setVisible(false);

        // A name that is null, the text "null" in any case, or blank hides the overlay, the name
        // and the divider, leaving only the poster.
        if (_name_show == null || _name_show.trim().toLowerCase(Common.stringLocale).equals("null") || _name_show.trim().equals("")) {
            mostCurrent._p_poster2.setVisible(false);
            mostCurrent._lb_name_cat.setVisible(false);
            mostCurrent._lb_div_cat.setVisible(false);
        }

        // Left column was filled: go back to the right column on the next row
        if (_itemtopoffset < Common.PerXToCurrent(20, mostCurrent.activityBA)) {
            _itemtopoffset = Common.PerXToCurrent(52.5f, mostCurrent.activityBA);
            _itemoffset = _itemoffset + mostCurrent._p_poster.getHeight() + Common.DipToCurrent(10);
        } else {
            // The right-hand card of a row was placed, so the next card goes 2.5% in from the left
            // on the same row. At 1080 px this moves from 567 to 27; then 27 is below the 216 px
            // threshold, so the card after it returns to 567 one row lower.
            _itemtopoffset = Common.PerXToCurrent(2.5f, mostCurrent.activityBA);
        }
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // Builds the whole screen: a full-size base panel, an action bar, a pull-to-refresh area
        // with a scroll view, and then the first request.
        mostCurrent._activity.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
        mostCurrent._p_asli.Initialize(mostCurrent.activityBA, "");
        mostCurrent._p_asli.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
        mostCurrent._activity.AddView((View) (mostCurrent._p_asli.getObject()), 0, 0, Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA));
        mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA, "ActionBar");
        // The action bar is 56 dip tall plus the status bar height, so its content starts below
        // the status bar.
        mostCurrent._p_asli.AddView((View) (mostCurrent._pnlactionbar.getObject()), 0, 0, Common.PerXToCurrent(100, mostCurrent.activityBA), Common.DipToCurrent(56) + library._getstatusbarheight(mostCurrent.activityBA));
        mostCurrent._pnlactionbar.setElevation((float) (Common.DipToCurrent(6)));
        mostCurrent._pnlactionbar.setColor(Colors.Black);
        mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA, "lb_onvan");
        mostCurrent._pnlactionbar.AddView((View) (mostCurrent._lb_onvan.getObject()), 0, library._getstatusbarheight(mostCurrent.activityBA), Common.PerXToCurrent(100, mostCurrent.activityBA), Common.DipToCurrent(56));
        mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("\u0698\u0627\u0646\u0631\u0647\u0627"));
        mostCurrent._lb_onvan.setTypeface(library._getfont(mostCurrent.activityBA, true).getObject());
        mostCurrent._lb_onvan.setTextColor(Colors.White);
        mostCurrent._lb_onvan.setTextSize((float) (16));
        mostCurrent._lb_onvan.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        mostCurrent._lb_onvan.setSingleLine(true);
        mostCurrent._lb_onvan.setEllipsize("END");

        mostCurrent._lb_close.Initialize(mostCurrent.activityBA, "lb_close");
        // A 56 dip square close button at the right end of the action bar, drawn with a Material
        // Icons glyph.
        mostCurrent._pnlactionbar.AddView((View) (mostCurrent._lb_close.getObject()), Common.PerXToCurrent(100, mostCurrent.activityBA) - Common.DipToCurrent(56), library._getstatusbarheight(mostCurrent.activityBA), Common.DipToCurrent(56), Common.DipToCurrent(56));
        mostCurrent._lb_close.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
        mostCurrent._lb_close.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe5c8))));
        mostCurrent._lb_close.setTextColor(Colors.White);
        mostCurrent._lb_close.setTextSize((float) (26));
        mostCurrent._lb_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
        library._setclickeffect(mostCurrent.activityBA, (ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (mostCurrent._lb_close.getObject()))), true);

        Reflection reflection = new Reflection();
        // The image helper needs a context before any card loads its poster.
        mostCurrent._glidehelper._initialize(mostCurrent.activityBA, reflection.GetContext(processBA));

        mostCurrent._swiperefresh.Initialize(mostCurrent.activityBA, "STR");
        // The refresh area starts at the bottom of the action bar, and its height is the screen
        // height minus the action bar and the navigation bar.
        mostCurrent._p_asli.AddView((View) (mostCurrent._swiperefresh.getObject()), 0, mostCurrent._pnlactionbar.getHeight() + mostCurrent._pnlactionbar.getTop(), Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA) - (library._getnavigationbarheight(mostCurrent.activityBA) + mostCurrent._pnlactionbar.getHeight() + mostCurrent._pnlactionbar.getTop()));
        mostCurrent._swiperefresh.SetColorScheme2(library._getrefreshcolors(mostCurrent.activityBA));
        // The scroll view starts as tall as the refresh area. _fillgenres later resizes its inner
        // panel to fit all cards.
        mostCurrent._scrollview.Initialize2(mostCurrent.activityBA, mostCurrent._swiperefresh.getHeight(), "sv");

        library._stylescrollview(mostCurrent.activityBA, mostCurrent._scrollview);

        mostCurrent._swiperefresh.AddView(mostCurrent._scrollview.getObject());

        // The first card goes in the right column of row 0, replacing the zeros set by _globals.
        _itemoffset = 0;
        _itemtopoffset = Common.PerXToCurrent(52.5f, mostCurrent.activityBA);
        // The Retrofit client must be set up before _requestgenres calls its CallBack().
        library._initretrofit(mostCurrent.activityBA, mostCurrent._job_new);
        if (mostCurrent._swiperefresh.IsInitialized() && !mostCurrent._swiperefresh.getRefreshing()) {
            // The spinner stays on until _job_new_onresponse, the failure branch that shows a
            // toast, or a pull in _str_refresh turns it off.
            mostCurrent._swiperefresh.setRefreshing(true);
        }

        _requestgenres();
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        // Back cancels the pending request and finishes the screen. Because the result is false,
        // HandleKeyDelayed.runDirectly then also calls finish().
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            _cancelrequest();
            mostCurrent._activity.Finish();
        }
        return false;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _cancelrequest() throws Exception {
        // Cancels only the call held in _call_cancell. Errors are logged and not rethrown, so the
        // Finish that follows in callers still runs.
        try {
            mostCurrent._call_cancell.Cancel();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("089063428", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _globals() throws Exception {
        // Allocates new wrappers that are not yet initialised. _activity_create and _act_show call
        // Initialize on them before use.
        mostCurrent._p_asli = new PanelWrapper();
        mostCurrent._pnlactionbar = new PanelWrapper();
        mostCurrent._lb_onvan = new LabelWrapper();
        mostCurrent._lb_close = new LabelWrapper();
        mostCurrent._job_new = new Retrofit();
        mostCurrent._call_cancell = new Amir_CallBack();
        mostCurrent._swiperefresh = new AHSwipeToRefresh();
        mostCurrent._scrollview = new ScrollViewWrapper();
        mostCurrent._p_poster = new PanelWrapper();
        mostCurrent._p_poster2 = new PanelWrapper();
        mostCurrent._img_poster = new ImageViewWrapper();
        mostCurrent._lb_name_cat = new LabelWrapper();
        mostCurrent._lb_count_cat = new LabelWrapper();
        mostCurrent._lb_div_cat = new LabelWrapper();
        _itemoffset = 0;
        _itemtopoffset = 0;
        mostCurrent._glidehelper = new glide();
        return "";
    }

    public static String _job_new_onfailure(Amir_CallBack _call, String _errormesseage) throws Exception {
        // A call cancelled by Back or the close button is only logged, with no toast, no retry and
        // no change to the spinner.
        if (_call.isCanceled()) {
            Common.LogImpl("088735746", "isCanceled", 0);
        } else {
            try {
                Common.LogImpl("088735749", _errormesseage, 0);
                // A REFUSED_STREAM failure is requested again at once, with no delay, but only
                // once, and the spinner stays on meanwhile; a second refusal shows the toast. Any
                // exception while handling a failure also sends a new request.
                if (_errormesseage.contains("REFUSED_STREAM") && !_refusedretried) {
                    _refusedretried = true;
                    _requestgenres();
                } else {
                    _refusedretried = false;
                    toastshow._showtoast(mostCurrent.activityBA, "\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f", false);
                    // The spinner is turned off only if it is still showing, and any progress
                    // dialog is hidden as well.
                    if (mostCurrent._swiperefresh.IsInitialized() && mostCurrent._swiperefresh.getRefreshing()) {
                        mostCurrent._swiperefresh.setRefreshing(false);
                    }
                    Common.ProgressDialogHide();
                }
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("088735758", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                _requestgenres();
            }
        }
        return "";
    }

    public static String _job_new_onresponse(Amir_CallBack _call, Amir_RetrofitResponse _response, Amir_ResponseBody _body) throws Exception {
        // Any response, good or bad, clears the flag, so a later REFUSED_STREAM failure is allowed
        // one more retry.
        _refusedretried = false;
        Common.ProgressDialogHide();
        if (mostCurrent._swiperefresh.IsInitialized() && mostCurrent._swiperefresh.getRefreshing()) {
            mostCurrent._swiperefresh.setRefreshing(false);
        }
        try {
            // On an HTTP error the error body is parsed instead, so a JSON error reply still
            // reaches the code check below.
            String _thejsonstring = _response.isSuccessful() ? _body.getString() : _response.ErrorBody().getString();
            JSONParser _parser = new JSONParser();
            _parser.Initialize(_thejsonstring);
            // Expects a reply shaped like {"result":{"code":..., "message":...}}. A missing or
            // malformed part throws, and the catch block shows the error toast.
            Map _root = _parser.NextObject();
            Map _result = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _root.Get("result"));
            if ((int) BA.ObjectToNumber(_result.Get("code")) == 200) {
                // Code 200 with a list fills the grid. Code 200 with the text "user" shows a toast
                // and stores UserToken as "0", and any other message does nothing.
                if (_result.Get("message") instanceof List) {
                    _fillgenres((anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (List) _result.Get("message")));
                } else if (BA.switchObjectToInt(BA.ObjectToString(_result.Get("message")), "user") == 0) {
                    toastshow._showtoast(mostCurrent.activityBA, "\u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", false);
                    library._savesetting(mostCurrent.activityBA, "UserToken", BA.NumberToString(0));
                }
            } else {
                toastshow._showtoast(mostCurrent.activityBA, "\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f", false);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            toastshow._showtoast(mostCurrent.activityBA, "\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f", false);
            Common.LogImpl("088670256", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _lb_close_click() throws Exception {
        // Works the same as Back: cancel the pending call, then close the screen.
        _cancelrequest();
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _requestgenres() throws Exception {
        // Builds the body {"request_params":{"page":"genrepost","tokenuser":<saved
        // token>,"which_os":<main._os_app>}} as JSON.
        Map _params = new Map();
        Map _ma = new Map();
        _ma.Initialize();
        _params.Initialize();
        _params.Put("page", "genrepost");
        _params.Put("tokenuser", library._readvaluefile(mostCurrent.activityBA, "UserToken"));
        _params.Put("which_os", main._os_app);
        _ma.Put("request_params", _params.getObject());

        JSONParser.JSONGenerator _generator = new JSONParser.JSONGenerator();
        _generator.Initialize(_ma);

        RequestBodyCreate _r = new RequestBodyCreate();
        Retrofit.CallbackMethods _m = mostCurrent._job_new.CallBack();
        // Posts to the URL that allurl.buildUrl gives for "listGenrePost", and keeps the call so
        // that _cancelrequest can stop it.
        mostCurrent._call_cancell = _m.PostBody(allurl.buildUrl(mostCurrent.activityBA, "listGenrePost"), _r.WithString("application/json", _generator.ToString()));
        // The "job_new" prefix sends the results to _job_new_onresponse and _job_new_onfailure on
        // processBA.
        mostCurrent._call_cancell.Enqueue(processBA, "job_new", Common.Null);
        return "";
    }

    public static String _load_pic_asli(String _url, ImageViewWrapper _imageview) throws Exception {
        // The background colour fills the image until the poster loads. A failure in the image
        // helper is only logged, so the card is still built.
        _imageview.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
        try {
            mostCurrent._glidehelper._glidenoneradiis(_url, _imageview);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("088997893", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _p_poster_click() throws Exception {
        // Sender is the card panel that was tapped, so its own tag is used and not the _p_poster
        // field, which points at the last card.
        ConcreteViewWrapper _sender = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA));
        // Tag holds "id,id_show,name"
        String[] _parts = BA.ObjectToString(_sender.getTag()).split(",", -1);
        // For example, the tag "7,12,Drama" stores "12" as idShowList and a name built from the
        // fixed prefix and "Drama". An id_show of "1" or "all" stores a fixed title instead.
        library._savesetting(mostCurrent.activityBA, "idShowList", _parts[1]);
        if (!_parts[1].equals(BA.NumberToString(1)) && !_parts[1].equals("1") && !_parts[1].equals("all")) {
            library._savesetting(mostCurrent.activityBA, "nameShowList", "\u0698\u0627\u0646\u0631 " + _parts[2]);
        } else {
            library._savesetting(mostCurrent.activityBA, "nameShowList", "\u0622\u0631\u0634\u06cc\u0648 \u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644");
        }
        library._savesetting(mostCurrent.activityBA, "typeShowList", "genre");
        // showlist reads the three saved settings idShowList, nameShowList and typeShowList, with
        // the type set to "genre", when it opens.
        startactivity3._startactivity(mostCurrent.activityBA, "showlist");
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _fillgenres(anywheresoftware.b4a.objects.collections.List _list) throws Exception {
        // Reads id, name, image, id_show and count from each item in order, and adds one card per
        // item through _act_show.
        int _last = _list.getSize() - 1;
        for (int _index = 0; _index <= _last; _index++) {
            Map _item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _list.Get(_index));
            String _id = BA.ObjectToString(_item.Get("id"));
            String _name = BA.ObjectToString(_item.Get("name"));
            String _image = BA.ObjectToString(_item.Get("image"));
            String _idshow = BA.ObjectToString(_item.Get("id_show"));
            String _count = BA.ObjectToString(_item.Get("count"));
            _act_show(_id + "," + _idshow + "," + _name, _name, _count, _image);
        }
        // The last card lies on the bottom row in either column, so the inner panel is made as
        // tall as that card's bottom plus 20 dip, and every row can be scrolled into view.
        mostCurrent._scrollview.getPanel().setHeight(mostCurrent._p_poster.getTop() + mostCurrent._p_poster.getHeight() + Common.DipToCurrent(20));
        return "";
    }

    public static String _str_refresh() throws Exception {
        // Pulling to refresh only turns off the spinner; it does not send a new request.
        mostCurrent._swiperefresh.setRefreshing(false);
        return "";
    }

    /**
     * Polls every 5 ms until the layout has a non-zero width, then fixes the layout parameters at
     * the measured size and starts afterFirstLayout.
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
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Passes a menu click on as the event "<name>_click", with the item title as the sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Runs the activity_keypress handler. A null or true result consumes the key, and a false
     * result for Back finishes the activity and consumes it too.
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
            } else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * A posted resume that is skipped if the activity was paused (mostCurrent is null) or replaced
     * before it runs. The weak reference does not keep the old instance alive.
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
            BA.LogInfo("** Activity (listgenre) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }
}
