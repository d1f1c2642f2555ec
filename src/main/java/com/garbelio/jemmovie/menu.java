/*
 * Runs an Android screen that shows one of four pages in a panel above a bottom bar of four
 * tappable labels, and a hidden side menu that overlays the screen and starts other activities.
 * onCreate sets up the shared BA and posts WaitForLayout, which polls until the layout has a size.
 * Then afterFirstLayout runs process globals, then instance globals, and raises activity_create,
 * which builds the views and loads the start page. _loadfragment switches pages: it stops the old
 * one and then creates or resumes the new one. Pause and resume are forwarded to the page on show
 * through the static mostCurrent instance.
 */
package com.garbelio.jemmovie;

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
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

// The hub: it hosts the pages home (1), archive (2), tvshow (3) and mylist (4) above its bottom bar, and its side menu opens the other screens.
public class menu extends Activity implements B4AActivity {
    /**
     * Set by WaitForLayout so the post-layout setup runs once per creation; onCreate resets it to
     * false.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * True until the first activity_create is raised in this process; it is passed as the
     * first-time flag.
     */
    static boolean isFirst = true;
    /**
     * The instance that is live; onCreate and onResume set it and onPause clears it unless
     * dontPause is set. Every static event sub below reads its views through it, so they must only
     * run while it is non-null.
     */
    public static menu mostCurrent;
    /**
     * An instance that paused without finishing; the next onCreate finishes it, and onDestroy
     * clears this.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Shared by every instance in the process; only the first onCreate creates it.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached on the first key press so the sub lookup is done once; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;

    // Height of the bottom bar. The pages leave it free at the bottom, above the system navigation bar.
    public static int _navheight = 0;
    // The page shown when menu is created: 1 home, 2 archive, 3 tvshow, 4 mylist. It follows the page on show.
    public static int _startfragmentindex = 0;
    // The pages' module names by index (0 is not a page).
    public static String[] _pagenames = null;
    // Holds the pages' panels, below the bottom bar.
    public PanelWrapper _p_pages = null;
    /**
     * The bottom bar's panel; it is taller than _navheight by the system navigation bar's height.
     */
    public PanelWrapper _p_nav = null;
    // The bottom bar's labels, by page index.
    public LabelWrapper[] _lb_nav = null;
    // The dimmed screen behind the side menu: a tap on it closes the menu.
    public PanelWrapper _p_side_back = null;
    /**
     * The side menu itself, placed at the right edge inside _p_side_back so a tap outside it lands
     * on the dimmed back.
     */
    public PanelWrapper _p_side = null;
    // The page instances and their panels, by index; a page is created when it is first shown.
    public Object[] _pages = null;
    /**
     * Index 0 is never filled, so indices match _pagenames.
     */
    public PanelWrapper[] _pagepanels = null;
    // The page on show, 0 before the first.
    public int _currentindex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in the process builds processBA and loads its subs; later ones
        // reuse it.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.garbelio.jemmovie", "com.garbelio.jemmovie.menu");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            // A paused instance that is still alive is finished so that only one menu instance
            // remains.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menu).");
                p.finish();
            }
        }
        // Stays paused until afterFirstLayout raises resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        IME.enableEdgeToEdge(this);
        // Cleared so no event reaches the old activity BA before afterFirstLayout sets the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // View sizes are unknown until the first layout pass, so setup waits for WaitForLayout,
        // which is posted here when startFromActivity returns true.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private void afterFirstLayout() {
        // A newer instance may have been created while this one waited for layout.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.garbelio.jemmovie", "com.garbelio.jemmovie.menu");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.jemmovie.menu", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before instance globals, and both before activity_create:
        // without _globals the wrappers that _activity_create initializes would still be null.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (menu) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have led to a newer instance, in which case this one raises no
        // resume.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt by reflection so that items added during activity_create
        // appear.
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
        // The list is created on the first item; with no items, onCreateOptionsMenu shows no menu.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar's home button is enabled only when a handler for its click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself.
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
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with BA.cul so they match the lower-case sub names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button raises an event here; other items go through their click listeners.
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
        return menu.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // Cached so the sub lookup runs on the first key only.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // Back on API 18 and later is consumed at once and handled on a later message;
            // HandleKeyDelayed then finishes the activity if activity_keypress returns false.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            } else {
                // Other keys are handled now; a false result falls through to the platform's
                // default handling.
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
            // A null or true result consumes the key.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return the newest intent.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before afterFirstLayout nothing was set up, so there is nothing to pause.
        if (_activity == null)
            return;
        // A stale instance does not raise pause for the one that replaced it.
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (menu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menu) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused instance that is not finishing is kept so that the next onCreate can finish it.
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
        // activityBA is null until afterFirstLayout, which raises resume itself; otherwise resume
        // is posted so that it runs after this call returns.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The shared BA delivers the result first; the hook is given only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // 0 is PackageManager.PERMISSION_GRANTED, so the event gets true for each granted
            // permission, one event per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
    public static void initializeProcessGlobals() {
        try {
            // Looks up the package's main class by name; any failure is rethrown as
            // RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        BA ba = mostCurrent.activityBA;
        // 100 percent of the width and height in pixels.
        int _width = Common.PerXToCurrent(100, ba);
        int _height = Common.PerYToCurrent(100, ba);
        mostCurrent._activity.setColor(library._getbackgroundcolor(ba));
        mostCurrent._p_pages.Initialize(ba, "");
        // The page panel covers the whole screen, and the bottom bar is drawn over its lower part.
        mostCurrent._activity.AddView((View) mostCurrent._p_pages.getObject(), 0, 0, _width, _height);
        // The screen is drawn edge to edge: the bar sits above the system navigation bar and its
        // panel reaches under it.
        int _navigationbar = library._getnavigationbarheight(ba);
        mostCurrent._p_nav.Initialize(ba, "");
        mostCurrent._p_nav.setColor(Colors.Black);
        // With height 2000, _navheight 147 and a 126-pixel system bar, the bar's top is
        // 2000-147-126=1727 and its height is 273; the labels are only 147 tall, so the part under
        // the system bar stays black.
        mostCurrent._activity.AddView((View) mostCurrent._p_nav.getObject(), 0, _height - _navheight - _navigationbar, _width, _navheight + _navigationbar);
        String[] _titles = new String[] {"", "خانه", "آرشیو", "پخش زنده", "لیست من"};
        // Index 0 is skipped; its title is blank.
        for (int _i = 1; _i <= 4; _i++) {
            LabelWrapper _lb = new LabelWrapper();
            _lb.Initialize(ba, "lb_nav");
            // The tag is the page index that _lb_nav_click reads back.
            _lb.setTag(_i);
            _lb.setText(BA.ObjectToCharSequence(_titles[_i]));
            _lb.setTextColor(Colors.White);
            _lb.setTextSize(13);
            _lb.setTypeface(library._getfont(ba, false).getObject());
            _lb.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
            // Right to left: page 1 is at the right.
            mostCurrent._p_nav.AddView((View) _lb.getObject(), _width - _i * (_width / 4), 0, _width / 4, _navheight);
            library._setclickeffect(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb.getObject()), false);
            mostCurrent._lb_nav[_i] = _lb;
        }
        // The side menu is added after the bar so that it lies above it; the start page is loaded
        // last, into _p_pages.
        _buildsidemenu();
        _loadfragment(_startfragmentindex, false);
        return "";
    }

    /** The side menu, hidden: one item for each screen that only the menu opens. */
    public static String _buildsidemenu() throws Exception {
        BA ba = mostCurrent.activityBA;
        int _width = Common.PerXToCurrent(100, ba);
        int _height = Common.PerYToCurrent(100, ba);
        // The side menu takes 75 percent of the width.
        int _sidewidth = Common.PerXToCurrent(75, ba);
        mostCurrent._p_side_back.Initialize(ba, "p_side_back");
        // An alpha of 150 out of 255 dims the screen behind the menu without hiding it.
        mostCurrent._p_side_back.setColor(Colors.ARGB(150, 0, 0, 0));
        mostCurrent._activity.AddView((View) mostCurrent._p_side_back.getObject(), 0, 0, _width, _height);
        mostCurrent._p_side.Initialize(ba, "p_side");
        mostCurrent._p_side.setColor(library._getbackgroundcolor(ba));
        mostCurrent._p_side_back.AddView((View) mostCurrent._p_side.getObject(), _width - _sidewidth, 0, _sidewidth, _height);
        LabelWrapper _lb_title = new LabelWrapper();
        _lb_title.Initialize(ba, "");
        _lb_title.setText(BA.ObjectToCharSequence(main._str_onvan_app));
        _lb_title.setTextColor(library._getaccentcolor(ba));
        _lb_title.setTextSize(18);
        _lb_title.setTypeface(library._getfont(ba, true).getObject());
        _lb_title.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
        // The title starts below the status bar, inset 16 dip on each side.
        mostCurrent._p_side.AddView((View) _lb_title.getObject(), Common.DipToCurrent(16), library._getstatusbarheight(ba), _sidewidth - Common.DipToCurrent(32), Common.DipToCurrent(56));
        // module name, title
        String[][] _items = new String[][] {
                {"listgenre", "ژانرها"},
                {"listtopimdb", "۲۵۰ فیلم برتر IMDb"},
                {"showboxoffice", "باکس آفیس"},
                {"showbookmark", "نشان‌شده‌ها"},
                {"showhistorysee", "ادامه تماشا"},
                {"showreq", "درخواست‌های من"},
                {"freepay", "اشتراک رایگان"},
                {"registor", "ثبت‌نام"}};
        // The list starts 64 dip below the status bar: the 56-dip title plus 8 dip.
        int _top = library._getstatusbarheight(ba) + Common.DipToCurrent(64);
        // The items scroll, so that each can be reached on a short screen.
        ScrollViewWrapper _scroll = new ScrollViewWrapper();
        // The scroll's inner panel is 50 dip per item: 8 items give 400 dip.
        _scroll.Initialize2(ba, _items.length * Common.DipToCurrent(50), "");
        // The visible part ends above the system navigation bar; the inner panel scrolls when it
        // is taller.
        mostCurrent._p_side.AddView((View) _scroll.getObject(), 0, _top, _sidewidth, _height - _top - library._getnavigationbarheight(ba));
        // From here _top is the offset inside the scroll's panel, not on the screen.
        _top = 0;
        for (String[] _item : _items) {
            LabelWrapper _lb = new LabelWrapper();
            _lb.Initialize(ba, "lb_side_item");
            // The tag is the module name that _lb_side_item_click starts.
            _lb.setTag(_item[0]);
            _lb.setText(BA.ObjectToCharSequence(_item[1]));
            _lb.setTextColor(Colors.White);
            _lb.setTextSize(15);
            _lb.setTypeface(library._getfont(ba, false).getObject());
            _lb.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
            _lb.setPadding(new int[] {Common.DipToCurrent(16), 0, Common.DipToCurrent(16), 0});
            _scroll.getPanel().AddView((View) _lb.getObject(), 0, _top, _sidewidth, Common.DipToCurrent(50));
            library._setclickeffect(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb.getObject()), false);
            _top = _top + Common.DipToCurrent(50);
        }
        // Hidden until _lb_menu_click shows it.
        mostCurrent._p_side_back.setVisible(false);
        return "";
    }

    /**
     * Shows page index: 1 home, 2 archive, 3 tvshow, 4 mylist (any other number shows home); the
     * page on show is stopped and hidden. A page is created (fragment_oncreate, then _initialize
     * with its panel) when it is first shown, and resumed after that; animated fades it in. Index 5
     * is the unread support messages: it opens listsupport.
     */
    public static String _loadfragment(int _index, boolean _animated) throws Exception {
        // 5 is checked before the range clamp, which would otherwise turn it into home.
        if (_index == 5) {
            Common.StartActivity(processBA, listsupport.getObject());
            return "";
        }
        if (_index < 1 || _index > 4)
            _index = 1;
        // Showing the page that is already on show does nothing, not even a resume.
        if (_index == mostCurrent._currentindex)
            return "";
        BA ba = mostCurrent.activityBA;
        int _old = mostCurrent._currentindex;
        if (_old > 0) {
            // The old page stops before it is hidden; at start _currentindex is 0 and nothing
            // stops.
            Common.CallSubNew2(ba, mostCurrent._pages[_old], "fragment_onstop", _pagenames[_old]);
            mostCurrent._pagepanels[_old].setVisible(false);
        }
        mostCurrent._currentindex = _index;
        // Static, so a menu created again in this process opens the page last shown.
        _startfragmentindex = _index;
        String _name = _pagenames[_index];
        // A new page fills _p_pages; it is created with _createpage and is not faded in, whatever
        // _animated is.
        if (mostCurrent._pages[_index] == null) {
            PanelWrapper _panel = new PanelWrapper();
            _panel.Initialize(ba, "");
            mostCurrent._p_pages.AddView((View) _panel.getObject(), 0, 0, Common.PerXToCurrent(100, ba), Common.PerYToCurrent(100, ba));
            mostCurrent._pagepanels[_index] = _panel;
            mostCurrent._pages[_index] = _createpage(_index, _panel);
        } else {
            if (_animated)
                mostCurrent._pagepanels[_index].SetVisibleAnimated(200, true);
            else
                mostCurrent._pagepanels[_index].setVisible(true);
            Common.CallSubNew2(ba, mostCurrent._pages[_index], "fragment_resume", _name);
        }
        for (int _i = 1; _i <= 4; _i++) {
            // The bar label of the page on show takes the accent color; the other three turn
            // white.
            mostCurrent._lb_nav[_i].setTextColor(_i == _index ? library._getaccentcolor(ba) : Colors.White);
        }
        return "";
    }

    /** The pages' menu buttons call this (CallSub "lb_menu_Click"): it opens the side menu. */
    public static String _lb_menu_click() throws Exception {
        // BringToFront keeps the overlay above any view added to the activity after it.
        mostCurrent._p_side_back.BringToFront();
        mostCurrent._p_side_back.setVisible(true);
        return "";
    }

    /**
     * A tap on the dimmed area outside the menu hides it.
     */
    public static String _p_side_back_click() throws Exception {
        mostCurrent._p_side_back.setVisible(false);
        return "";
    }

    /** Taps inside the side menu stay there (they do not close it). */
    public static String _p_side_click() throws Exception {
        return "";
    }

    public static String _lb_nav_click() throws Exception {
        // Sender is the tapped bar label; its tag holds the page index, so a tap on archive calls
        // _loadfragment(2, true).
        ConcreteViewWrapper _lb = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA));
        _loadfragment((int) BA.ObjectToNumber(_lb.getTag()), true);
        return "";
    }

    /** Opens the item's screen; the tag is its module name. listtopimdb shows the top films. */
    public static String _lb_side_item_click() throws Exception {
        ConcreteViewWrapper _lb = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA));
        String _module = BA.ObjectToString(_lb.getTag());
        // The menu closes before the other screen starts, so it is closed on return.
        mostCurrent._p_side_back.setVisible(false);
        if (_module.equals("listtopimdb")) {
            // Two settings are saved before the listtopimdb screen starts.
            library._savesetting(mostCurrent.activityBA, "typeTopIMDb", "1");
            library._savesetting(mostCurrent.activityBA, "nameTopIMDb", "۲۵۰ فیلم برتر IMDb");
        }
        Common.StartActivity(processBA, _module);
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        // Back closes the side menu when it is open; otherwise it closes menu.
        if (_keycode == KeyCodes.KEYCODE_BACK && mostCurrent._p_side_back.getVisible()) {
            mostCurrent._p_side_back.setVisible(false);
            return true;
        }
        // False lets HandleKeyDelayed finish the activity when the key is back.
        return false;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        // Before the first page is shown there is nothing to forward.
        if (mostCurrent._currentindex == 0)
            return "";
        if (_userclosed) {
            // Closing: every page that was created stops (and cancels its request).
            for (int _i = 1; _i <= 4; _i++) {
                if (mostCurrent._pages[_i] != null)
                    Common.CallSubNew2(mostCurrent.activityBA, mostCurrent._pages[_i], "fragment_onstop", _pagenames[_i]);
            }
        } else {
            // A pause that is not a close pauses only the page on show.
            Common.CallSubNew2(mostCurrent.activityBA, mostCurrent._pages[mostCurrent._currentindex], "fragment_onpause", _pagenames[mostCurrent._currentindex]);
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        // Also runs right after creation: activity_create has already loaded the start page, so
        // that page gets fragment_resume just after it is created.
        if (mostCurrent._currentindex > 0)
            Common.CallSubNew2(mostCurrent.activityBA, mostCurrent._pages[mostCurrent._currentindex], "fragment_resume", _pagenames[mostCurrent._currentindex]);
        return "";
    }

    /** Creates page index in its panel: fragment_oncreate, then _initialize builds the page. */
    public static Object _createpage(int _index, PanelWrapper _panel) throws Exception {
        BA ba = mostCurrent.activityBA;
        String _name = _pagenames[_index];
        // Any index other than 2, 3 or 4 creates home; each page gets its name, then its BA and
        // panel.
        switch (_index) {
            case 2:
                archive _archive = new archive();
                _archive._fragment_oncreate(_name);
                _archive._initialize(ba, _panel);
                return _archive;
            case 3:
                tvshow _tvshow = new tvshow();
                _tvshow._fragment_oncreate(_name);
                _tvshow._initialize(ba, _panel);
                return _tvshow;
            case 4:
                mylist _mylist = new mylist();
                _mylist._fragment_oncreate(_name);
                _mylist._initialize(ba, _panel);
                return _mylist;
            default:
                home _home = new home();
                _home._fragment_oncreate(_name);
                _home._initialize(ba, _panel);
                return _home;
        }
    }

    public static String _globals() throws Exception {
        mostCurrent._p_pages = new PanelWrapper();
        mostCurrent._p_nav = new PanelWrapper();
        // Five slots so that page indices 1 to 4 can be used directly; slot 0 stays empty.
        mostCurrent._lb_nav = new LabelWrapper[5];
        mostCurrent._p_side_back = new PanelWrapper();
        mostCurrent._p_side = new PanelWrapper();
        mostCurrent._pages = new Object[5];
        mostCurrent._pagepanels = new PanelWrapper[5];
        // A new instance starts with no page on show, so its first _loadfragment creates a page.
        mostCurrent._currentindex = 0;
        return "";
    }

    public static String _process_globals() throws Exception {
        // 56 dip converted to pixels for this device.
        _navheight = Common.DipToCurrent(56);
        // Overwritten by _loadfragment each time the page changes.
        _startfragmentindex = 1;
        // Indices match the bar's titles and the _pages slots.
        _pagenames = new String[] {"", "home", "archive", "tvshow", "mylist"};
        return "";
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Once the setup has run for this creation, later posts do nothing.
            if (afterFirstLayout)
                return;
            // The activity paused before it was laid out; onResume reposts nothing, so setup waits
            // until the next creation.
            if (mostCurrent == null)
                return;

            // A width of 0 means no layout pass yet; retry in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the layout's params to its measured size before any view is added.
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
            // Raises eventName_click with the item's title as the sender and consumes the click.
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
            // A null or true result consumes the key; a false result on back finishes the
            // activity; any other key returns false.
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
         * Weak, so a queued message does not keep a closed activity alive.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            // Skips the resume when the activity it was posted for is no longer the live one.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menu) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }
}
