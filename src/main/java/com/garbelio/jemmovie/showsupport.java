/*
 * Shows one support ticket's message thread and lets the user post replies to it. Android
 * lifecycle callbacks are forwarded into the B4A event system through processBA. Once the first
 * layout has a width, activityBA is created and activity_create runs, which builds the views and
 * starts the first load. Loading posts the stored ticket id and user token to listMsgSupport and
 * appends each returned message to four parallel lists that the recycler callbacks read by
 * position. Sending posts the edit box text to insertMsgSupport and, on success, appends the reply
 * locally. Both requests share _job_new and _call_cancell, so each new call replaces the handle
 * that Back and close cancel.
 */
package com.garbelio.jemmovie;

import sylavio.retrofit.Amir_CallBack;
import sylavio.retrofit.Retrofit;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * View and list fields live on the current instance, while lifecycle and retry state is static.
 * Every event handler below therefore reaches the views through mostCurrent and dereferences it
 * directly, so those handlers need a current instance to exist.
 */
public class showsupport extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. WaitForLayout,
	 * afterFirstLayout, onPause and ResumeMessage all compare against it so that work belonging to
	 * a replaced instance is dropped.
	 */
	public static showsupport mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero width. It is then set true, so a
	 * re-posted poll that fires later returns at once and afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process. It is passed as the firsttime
	 * argument and cleared right after that event, so later re-creations receive false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process, by the first onCreate, and shared by every later instance. All
	 * hooks, events, the paused flag and activity results go through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout creates it. onResume uses that null to tell that creation
	 * is still waiting for layout, and skips posting a resume in that case.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read by onCreateOptionsMenu. While it is null, no options menu is
     * shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate, when
     * processBA already exists, finishes that instance so only one copy of this screen stays
     * alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps this instance as mostCurrent and
     * does not mark the process as paused.
     */
    public static boolean dontPause;
    /** The player of the last outgoing sound, released when the next one plays. */
    public static anywheresoftware.b4a.objects.MediaPlayerWrapper _lastoutplayer = null;
    /** This is set while a refused request has been resent once. */
    public static boolean _refusedretried = false;
    /** This is set while a refused send request has been resent once. */
    public static boolean _sendrefusedretried = false;
    
	/**
	 * Caches whether an activity_keypress sub exists, so the lookup runs once per instance. Null
	 * means it has not been checked yet; onKeyUpSubExist does the same for activity_keyup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
public PanelWrapper  _toppanel = null;
public LabelWrapper  _lb_onvan = null;
public LabelWrapper  _lb_close = null;
public anywheresoftware.b4a.objects.PanelWrapper  _p_chat = null;
public anywheresoftware.b4a.objects.PanelWrapper  _p_chat2 = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper  _edit_chat = null;
public anywheresoftware.b4a.objects.LabelWrapper  _lb_send_chat = null;
public anywheresoftware.b4a.objects.PanelWrapper  _p_baste = null;
public anywheresoftware.b4a.objects.LabelWrapper  _lb_baste = null;
/**
 * Retrofit client set up by _initretrofit in _activity_create. Both _loadmessages and _sendmessage
 * build their calls from it, so it must be initialised before the first load.
 */
public Retrofit _job_new = null;
/**
 * Handle of the most recently enqueued call. _loadmessages and _sendmessage each overwrite it, so
 * _cancelpendingcall can only cancel the latest request.
 */
public Amir_CallBack _call_cancell = null;
/**
 * Registered for height-changed events in _activity_create. Those events arrive at
 * _ime_heightchanged.
 */
public anywheresoftware.b4a.objects.IME _keyboard = null;
public com.sylavio.activity.StartActivity2 _startactivity2 = null;
public de.amberhome.strefresh.AHSwipeToRefresh _swiperefresh = null;
public com.sylavio.rv.Amir_RecyclerView _recyclerview = null;
// Message rows: text, date, type ("2" = admin reply) and status ("0" = loaded, "1" = just sent)
public anywheresoftware.b4a.objects.collections.List _messagetexts = null;
public anywheresoftware.b4a.objects.collections.List _messagedates = null;
public anywheresoftware.b4a.objects.collections.List _messagetypes = null;
public anywheresoftware.b4a.objects.collections.List _messagestatus = null;
public b4a.example.dateutils _dateutils = null;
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
public com.garbelio.jemmovie.playertv _playertv = null;
public com.garbelio.jemmovie.registor _registor = null;
public com.garbelio.jemmovie.showbookmark _showbookmark = null;
public com.garbelio.jemmovie.showboxoffice _showboxoffice = null;
public com.garbelio.jemmovie.showfaq _showfaq = null;
public com.garbelio.jemmovie.showhistorysee _showhistorysee = null;
public com.garbelio.jemmovie.showlist _showlist = null;
public com.garbelio.jemmovie.shownotification _shownotification = null;
public com.garbelio.jemmovie.showreq _showreq = null;
public com.garbelio.jemmovie.startactivity3 _startactivity3 = null;
public com.garbelio.jemmovie.starter _starter = null;
public com.garbelio.jemmovie.test _test = null;
public com.garbelio.jemmovie.toastshow _toastshow = null;
public com.garbelio.jemmovie.xuiviewsutils _xuiviewsutils = null;
public com.garbelio.jemmovie.playerfilmserial _playerfilmserial = null;
public com.garbelio.jemmovie.httputils2service _httputils2service = null;

/**
 * Only the first creation in the process builds processBA and sets the device scale. Later
 * creations instead finish a previous instance that paused without finishing. Work that needs the
 * layout size is deferred: the root BALayout has no size yet, so WaitForLayout polls until it has
 * one.
 */
public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
	if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.jemmovie", "com.garbelio.jemmovie.showsupport");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
		
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (showsupport).");
			p.finish();
		}
	}
    // The process stays marked as paused until afterFirstLayout raises activity_resume, so events
    // are not treated as coming from a running activity in between.
    processBA.setActivityPaused(true);    
    processBA.runHook("oncreate", this, null);
    IME.enableEdgeToEdge(this);
        
		// The shared reference to the old activity BA is cleared, so nothing can reach a previous
		// instance's BA before afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is passed to startFromActivity as well, and this method posts it with a 5 ms delay
        // only when that call returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))	    
		    BA.handler.postDelayed(wl, 5);

}
	/**
	 * Re-posts itself every 5 ms while the root layout still has width 0. It stops as soon as
	 * creation has already finished or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// The measured height and width are copied into the layout params, fixing the root
			// view at the size it first got. Only after that are the create events raised.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order matters here. The BA and activity wrapper must exist first, then the process and
	 * module globals, then activity_create. _globals creates the view wrappers that
	 * activity_create initialises, so raising create first would dereference null fields.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.jemmovie", "com.garbelio.jemmovie.showsupport");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // The view id counter is reset so that views created by this instance are numbered from
        // zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode additionally raises the SHELL event (first time only) and CREATE with this
        // instance's objects, then reinitialises the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.jemmovie.showsupport", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (showsupport) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity or finish this one. If another instance has
		// become current in the meantime, resuming is left to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showsupport) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt with any items
        // added during create. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * The list is created on first use. Duplicate items are not filtered, so each call adds one
	 * more menu entry.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * The home button is enabled only when an activity_actionbarhomeclick sub exists. A hook that
	 * returns true takes over the whole menu. Otherwise each stored item becomes an entry whose
	 * click raises its lowercased event name plus "_click"; for example, eventName "mnuSave"
	 * raises "mnusave_click".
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
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		// When menuItems is empty but not null, no entries are added, yet true is still returned,
		// so an empty menu is reported as shown.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar appear in
				        // the action bar when there is space.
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
    // 16908332 is the platform home id (android.R.id.home). It is turned into
    // activity_actionbarhomeclick, and any other item falls back to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true, so the menu is shown. The hook may still change the menu before that.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, which avoids dispatching to a handler that
       // is not there.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the event name, already lowercased, and raises it with the item title as sender. It
	 * returns true, so the click is consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Other modules pass this Class to StartActivity, in the same way this file passes
     * listsupport's object.
     */
    public static Class<?> getObject() {
		return showsupport.class;
	}
    /**
     * A hook gets the key first. When activity_keypress exists, Back on API 18 and later is posted
     * to run after this callback and is consumed at once; other keys raise the event synchronously
     * and its result decides. Without the sub, the default handling runs.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {        
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
	 * kc carries the key code into the posted run. runDirectly consumes the key when the event
	 * returns null or true. When it returns false, Back finishes the activity; any other key is
	 * left to the system.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// In this file, _activity_keypress always returns false, so Back also reaches the
			// finish() below after it has already started listsupport.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown, but without deferring Back: a null or true result from
     * activity_keyup consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls return it instead of
		// the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * A stale instance, or one whose create has not finished (_activity null), is ignored.
     * Otherwise any message box is dismissed and activity_pause is raised with isFinishing as
     * UserClosed. Unless dontPause is set, the process is then marked paused and mostCurrent is
     * cleared.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (showsupport) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (showsupport) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only a pause that is not a finish is remembered, so the next onCreate can finish this
        // lingering instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne means a later onCreate will not try to finish this destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for after layout).
        	// The resume event is posted rather than raised here, so it runs after the framework
        	// has finished onResume.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
		    BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Keeps the activity weakly, so a queued message does not hold a destroyed activity. It does
     * nothing if another instance has become current before it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			showsupport current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (showsupport) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA handles the result first. The hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and creates fresh view and list wrappers
	 * for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * One event is raised per permission, in order. grantResults value 0 is
     * PackageManager.PERMISSION_GRANTED, so for two permissions with one denied, the events carry
     * (first, true) and (second, false).
     */
    public void onRequestPermissionsResult(int requestCode, 
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * The main class is found by reflection from the package name. Any failure is rethrown as
 * RuntimeException, which stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Builds the screen top to bottom: a top bar sized 56dip plus the status bar, a chat bar and a
 * closed-ticket banner sharing the bottom 70dip, and the swipe list between them. Both bottom
 * panels start hidden. The method then turns on the spinner and loads the messages. For example,
 * at density 2 with a 48 px status bar, the top bar is 112 + 48 = 160 px tall.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(mostCurrent._library._getbackgroundcolor(mostCurrent.activityBA));
mostCurrent._toppanel.Initialize(mostCurrent.activityBA,"ActionBar");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toppanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))+mostCurrent._library._getstatusbarheight(mostCurrent.activityBA));
mostCurrent._toppanel.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
mostCurrent._toppanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
mostCurrent._toppanel.AddView((android.view.View)(mostCurrent._lb_onvan.getObject()),(int) (0),mostCurrent._library._getstatusbarheight(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("نمایش تیکت"));
mostCurrent._lb_onvan.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._lb_onvan.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_onvan.setTextSize((float) (16));
mostCurrent._lb_onvan.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_onvan.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lb_onvan.setEllipsize("END");
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
// The close label is a 56dip square placed at the right end of the bar, below the status bar.
mostCurrent._toppanel.AddView((android.view.View)(mostCurrent._lb_close.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),mostCurrent._library._getstatusbarheight(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lb_close.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The label text is a single character shown in the Material Icons typeface set below.
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (58824)))));
mostCurrent._lb_close.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_close.setTextSize((float) (26));
mostCurrent._lb_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._library._setclickeffect(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper((new anywheresoftware.b4a.objects.ConcreteViewWrapper()), (android.view.View)(mostCurrent._lb_close.getObject()))),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._p_chat.Initialize(mostCurrent.activityBA,"p_chat");
// The chat bar sits right above the navigation bar. Example: a 2000 px screen, a 96 px navigation
// bar and density 2 give a top of 2000 - 96 - 140 = 1764.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p_chat.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._library._getnavigationbarheight(mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._p_chat.setColor(mostCurrent._library._getbackgroundcolor(mostCurrent.activityBA));
mostCurrent._p_chat2.Initialize(mostCurrent.activityBA,"p_chat2");
// The inner panel is inset 10dip on each side and 10dip at the bottom, and is built from the outer
// panel's current size.
mostCurrent._p_chat.AddView((android.view.View)(mostCurrent._p_chat2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),mostCurrent._p_chat.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),mostCurrent._p_chat.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._library._setroundedborder(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper((new anywheresoftware.b4a.objects.ConcreteViewWrapper()), (android.view.View)(mostCurrent._p_chat2.getObject()))),(int) (0xff4f4f4f),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xff888888));
mostCurrent._edit_chat.Initialize(mostCurrent.activityBA,"edit_chat");
// The edit box leaves room on its right for the send label, which is 17% of the screen wide, plus
// margins. At 1080 px width and density 2, the inner panel is 1040 px wide and the edit box about
// 1040 - 60 - 183 = 797 px.
mostCurrent._p_chat2.AddView((android.view.View)(mostCurrent._edit_chat.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._p_chat2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),mostCurrent._p_chat2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._edit_chat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._edit_chat.setHint("پاسخ خود را بنویسید...");
mostCurrent._edit_chat.setTextSize((float) (13));
mostCurrent._edit_chat.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._edit_chat.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edit_chat.setWrap(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edit_chat.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edit_chat.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._edit_chat.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
mostCurrent._library._setroundedbackground(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper((new anywheresoftware.b4a.objects.ConcreteViewWrapper()), (android.view.View)(mostCurrent._edit_chat.getObject()))),(int) (0xff2d2d2d),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Input is limited to 500 characters; that text is sent as is by _sendmessage.
mostCurrent._library._setmaxlength(mostCurrent.activityBA, mostCurrent._edit_chat, (int) (500));
mostCurrent._lb_send_chat.Initialize(mostCurrent.activityBA,"lb_send_chat");
// The 36dip-tall send label is centred vertically: its top is half the panel height minus 18dip.
mostCurrent._p_chat2.AddView((android.view.View)(mostCurrent._lb_send_chat.getObject()),mostCurrent._p_chat2.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._p_chat2.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
mostCurrent._lb_send_chat.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_send_chat.setText(BA.ObjectToCharSequence("ارسال"));
mostCurrent._lb_send_chat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_send_chat.setTextSize((float) (13));
mostCurrent._lb_send_chat.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._library._setroundedbackground(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper((new anywheresoftware.b4a.objects.ConcreteViewWrapper()), (android.view.View)(mostCurrent._lb_send_chat.getObject()))),mostCurrent._library._getthemecolor(mostCurrent.activityBA, 3),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The chat bar stays hidden until _job_show_onresponse decides whether the ticket is open or
// closed.
mostCurrent._p_chat.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._keyboard.Initialize("IME");
mostCurrent._keyboard.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._p_baste.Initialize(mostCurrent.activityBA,"p_baste");
// The banner uses the same rectangle as the chat bar. _job_show_onresponse shows exactly one of
// the two after a successful list response.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p_baste.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._library._getnavigationbarheight(mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._library._setroundedbackground(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper((new anywheresoftware.b4a.objects.ConcreteViewWrapper()), (android.view.View)(mostCurrent._p_baste.getObject()))),(int) (0x14ff0000),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._library._setcornerradii(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper((new anywheresoftware.b4a.objects.ConcreteViewWrapper()), (android.view.View)(mostCurrent._p_baste.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(float) (0),(float) (0),(float) (0),(float) (0));
mostCurrent._p_baste.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._lb_baste.Initialize(mostCurrent.activityBA,"lb_baste");
mostCurrent._p_baste.AddView((android.view.View)(mostCurrent._lb_baste.getObject()),(int) (0),(int) (0),mostCurrent._p_baste.getWidth(),mostCurrent._p_baste.getHeight());
mostCurrent._lb_baste.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_baste.setText(BA.ObjectToCharSequence("تیکت بسته شده است! امکان ارسال پاسخ وجود ندارد."));
mostCurrent._lb_baste.setTextColor((int) (0xffff2d40));
mostCurrent._lb_baste.setTextSize((float) (13));
mostCurrent._lb_baste.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._p_baste.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The four lists must be initialised before the first bind, because _recycler_getitemcount reads
// their size.
mostCurrent._messagetexts.Initialize();
mostCurrent._messagedates.Initialize();
mostCurrent._messagetypes.Initialize();
mostCurrent._messagestatus.Initialize();
mostCurrent._swiperefresh.Initialize(mostCurrent.activityBA,"STR");
// The list runs from the bottom of the top bar down to the chat bar's top. It subtracts the chat
// bar height even while that bar is hidden, so the space below stays reserved for whichever bottom
// panel is shown.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._swiperefresh.getObject()),(int) (0),mostCurrent._toppanel.getTop()+mostCurrent._toppanel.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._toppanel.getTop()+mostCurrent._toppanel.getHeight()+mostCurrent._p_chat.getHeight()+mostCurrent._library._getnavigationbarheight(mostCurrent.activityBA)));
mostCurrent._swiperefresh.SetColorScheme2(mostCurrent._library._getrefreshcolors(mostCurrent.activityBA));
// The list is built with the Recycler event prefix, so item count, create, bind and offset
// callbacks arrive at the _recycler_ subs below.
mostCurrent._recyclerview.Initializer(mostCurrent.activityBA,"Recycler").ListView().Build();
mostCurrent._swiperefresh.AddView((android.view.View)(mostCurrent._recyclerview.getObject()));
mostCurrent._recyclerview.setLayoutDirection(mostCurrent._recyclerview.LAYOUT_DIRECTION_RTL);
mostCurrent._recyclerview.setAdapter((RecyclerView.Adapter)(mostCurrent._recyclerview.DefaultAdapter().getObject()));
// The client has to be initialised here, before _loadmessages builds its first call from it.
mostCurrent._library._initretrofit(mostCurrent.activityBA, mostCurrent._job_new);
if (mostCurrent._swiperefresh.IsInitialized() && mostCurrent._swiperefresh.getRefreshing()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._swiperefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.True);
 };
// The first load begins as soon as the views exist; its result arrives later at
// job_show_onresponse or job_show_onfailure.
_loadmessages();
return "";
}
/**
 * Back cancels the latest call, opens listsupport and finishes this screen. The method returns
 * false for every key, so other keys get the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_cancelpendingcall();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._listsupport.getObject()));
mostCurrent._activity.Finish();
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Cancels only the call stored last. Any exception from Cancel is stored and logged rather than
 * thrown, so the navigation that follows still runs.
 */
public static String  _cancelpendingcall() throws Exception{
try {
mostCurrent._call_cancell.Cancel();
 } 
catch (Exception ex){processBA.setLastException(ex); Common.LogImpl("0121176068",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);};
return "";
}
public static String  _cs_click(Object _sender) throws Exception{
// The sender is turned into its string form and opened as a link.
mostCurrent._library._openlink(mostCurrent.activityBA,BA.ObjectToString(_sender));
return "";
}
/**
 * Runs from the globals event before activity_create. It gives each instance new wrappers, so
 * views and lists from a previous instance are never reused.
 */
public static String  _globals() throws Exception{
mostCurrent._toppanel = new PanelWrapper();
mostCurrent._lb_onvan = new LabelWrapper();
mostCurrent._lb_close = new LabelWrapper();
mostCurrent._job_new = new Retrofit();
mostCurrent._call_cancell = new sylavio.retrofit.Amir_CallBack();
mostCurrent._swiperefresh = new de.amberhome.strefresh.AHSwipeToRefresh();
mostCurrent._recyclerview = new com.sylavio.rv.Amir_RecyclerView();
mostCurrent._messagetexts = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._messagedates = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._messagetypes = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._messagestatus = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._p_chat = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p_chat2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edit_chat = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._lb_send_chat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._p_baste = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_baste = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._keyboard = new anywheresoftware.b4a.objects.IME();
return "";
}
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
// The bar's top is set its full height above the new keyboard top. Example: a 140 px bar and
// new height 1200 give top 1060. The list is then shortened to end at the bar.
mostCurrent._p_chat.setTop((int) (_newheight-mostCurrent._p_chat.getHeight()));
mostCurrent._swiperefresh.setHeight(mostCurrent._p_chat.getTop()-mostCurrent._swiperefresh.getTop());
// Scrolling to the last index keeps the newest message in view after the list shrinks.
mostCurrent._recyclerview.ScrollToPosition((int) (mostCurrent._messagetypes.getSize()-1));
return "";
}
/**
 * A cancelled call is only logged. Other failures are logged, and then either resend once or end
 * with the dialog hidden and a toast.
 */
public static String  _job_send_onfailure(sylavio.retrofit.Amir_CallBack _callback,String _error) throws Exception{
if (_callback.isCanceled()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("0121044994","isCanceled",0);
 }else {
try {
anywheresoftware.b4a.keywords.Common.LogImpl("0121044997",_error,0);
// A refused HTTP/2 stream is retried
if (_error.contains("REFUSED_STREAM") && !_sendrefusedretried) { 
// The retry rebuilds the request from the current edit-box text. A refused stream sends again only
// once; a second refusal shows the toast.
_sendrefusedretried = true;
_sendmessage();
 }else {
// Clearing the flag on the final failure lets a later send get its own single retry. A successful
// response clears it too.
_sendrefusedretried = false;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"لطفا اتصال اینترنت خود را بررسی کنید",anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e13) {
			// An exception thrown while handling the failure leads to another send as well.
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("0121045005",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_sendmessage();
 };
 };
return "";
}
/**
 * The progress dialog is hidden before anything else. The body, or the error body on a non-2xx
 * response, is parsed as {"result":{"code":..,"message":..}}. Only code 200 with message "done"
 * adds the reply to the thread; "fail" and "user" show toasts, and any other message does nothing.
 */
public static String  _job_send_onresponse(sylavio.retrofit.Amir_CallBack _callback,sylavio.retrofit.Amir_RetrofitResponse _response,sylavio.retrofit.Amir_ResponseBody _body) throws Exception{
_sendrefusedretried = false;
String _result = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _mapjsons = null;
anywheresoftware.b4a.objects.collections.Map _resultich = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
try {
_result = "";
if (_response.isSuccessful()) { 
_result = _body.getString();
 }else {
_result = _response.ErrorBody().getString();
 };
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_result);
_mapjsons = new anywheresoftware.b4a.objects.collections.Map();
_mapjsons = _json.NextObject();
_resultich = new anywheresoftware.b4a.objects.collections.Map();
_resultich = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_mapjsons.Get((Object)("result")))));
if ((int) BA.ObjectToNumber(_resultich.Get((Object)("code")))==200) { 
// switchObjectToInt returns the index of the matching string (fail 0, user 1, done 2), so an
// unmatched message matches no case.
switch (BA.switchObjectToInt(BA.ObjectToString(_resultich.Get((Object)("message"))),"fail","user","done")) {
case 0: {
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"خطا، لطفا مجددا تلاش فرمائید",anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"کاربری یافت نشد",anywheresoftware.b4a.keywords.Common.False);
// A "user" answer stores "0" as the token. This token is read again by the next request's
// tokenuser field.
mostCurrent._library._savesetting(mostCurrent.activityBA,"UserToken",BA.NumberToString(0));
 break; }
case 2: {
// The local row takes its text from the edit box as it is when the response arrives, type "1", a
// fixed date text, and status "1". Status "1" makes _recycler_onbindviewholder place the row with
// no top gap.
mostCurrent._messagetexts.Add((Object)(mostCurrent._edit_chat.getText()));
mostCurrent._messagetypes.Add((Object)("1"));
mostCurrent._messagedates.Add((Object)("چند ثانیه پیش"));
mostCurrent._messagestatus.Add((Object)("1"));
// The box is cleared only after its text has been copied into the row.
mostCurrent._edit_chat.setText(BA.ObjectToCharSequence(""));
// The index passed is that of the row just added.
mostCurrent._recyclerview.getAdapter2().NotifyItemInserted(mostCurrent._messagetypes.getSize() - 1);
// Scrolls to the row just added, which is the last one.
mostCurrent._recyclerview.ScrollToPosition((int) (mostCurrent._messagetypes.getSize()-1));
// The send sound plays only on a "done" reply, after the row is shown.
_playoutsound();
 break; }
}
;
 }else {
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"خطا، لطفا مجددا تلاش فرمائید",anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e41) {
			processBA.setLastException(e41);
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"خطا، لطفا مجددا تلاش فرمائید",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("0120979508",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * A cancelled load is only logged and leaves the spinner as it is; other failures follow the
 * refused-stream rule below.
 */
public static String  _job_show_onfailure(sylavio.retrofit.Amir_CallBack _callback,String _error) throws Exception{
if (_callback.isCanceled()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("0120455170","isCanceled",0);
 }else {
try {
anywheresoftware.b4a.keywords.Common.LogImpl("0120455173",_error,0);
// A refused HTTP/2 stream is retried
if (_error.contains("REFUSED_STREAM") && !_refusedretried) { 
// A refused stream starts one new load, and the swipe spinner stays on; a second refusal shows the
// toast. A parse or toast exception in this block also reloads.
_refusedretried = true;
_loadmessages();
 }else {
// The final failure resets the flag so a later load gets a new retry. It also stops the spinner
// before the toast.
_refusedretried = false;
if (mostCurrent._swiperefresh.IsInitialized() && mostCurrent._swiperefresh.getRefreshing()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._swiperefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._toastshow._showtoastlong(mostCurrent.activityBA,"لطفا اتصال اینترنت خود را بررسی کنید",anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("0120455181",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_loadmessages();
 };
 };
return "";
}
/**
 * The spinner is stopped first, whatever the outcome. With code 200 and a JSON array as message,
 * each entry's text, date and type are appended to the lists. Rows are appended, not replacing the
 * old ones, which is why refresh clears the lists first. Anything else shows the error toast.
 */
public static String  _job_show_onresponse(sylavio.retrofit.Amir_CallBack _callback,sylavio.retrofit.Amir_RetrofitResponse _response,sylavio.retrofit.Amir_ResponseBody _body) throws Exception{
_refusedretried = false;
String _result = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _mapjsons = null;
anywheresoftware.b4a.objects.collections.Map _resultich = null;
anywheresoftware.b4a.objects.collections.List _righ = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _values = null;
String _id = "";
String _stype = "";
String _text = "";
String _date = "";
String _status = "";
if (mostCurrent._swiperefresh.IsInitialized() && mostCurrent._swiperefresh.getRefreshing()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._swiperefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
 };
try {
_result = "";
if (_response.isSuccessful()) { 
_result = _body.getString();
 }else {
_result = _response.ErrorBody().getString();
 };
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_result);
_mapjsons = new anywheresoftware.b4a.objects.collections.Map();
_mapjsons = _json.NextObject();
_resultich = new anywheresoftware.b4a.objects.collections.Map();
_resultich = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_mapjsons.Get((Object)("result")))));
if ((int) BA.ObjectToNumber(_resultich.Get((Object)("code")))==200) { 
if (_resultich.Get((Object)("message")) instanceof java.util.List) { 
_righ = new anywheresoftware.b4a.objects.collections.List();
_righ = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_resultich.Get((Object)("message")))));
_values = new anywheresoftware.b4a.objects.collections.Map();
_id = "";
_stype = "";
_text = "";
_date = "";
_status = "";
{
// The loop runs from 0 to size - 1. For an empty array the limit is -1, so no rows are added and
// _status stays "", which leaves the ticket shown as open.
final int step21 = 1;
final int limit21 = (int) (_righ.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
_values = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_righ.Get(_i))));
_id = BA.ObjectToString(_values.Get((Object)("id")));
_stype = BA.ObjectToString(_values.Get((Object)("type")));
_text = BA.ObjectToString(_values.Get((Object)("text")));
_date = BA.ObjectToString(_values.Get((Object)("date")));
_status = BA.ObjectToString(_values.Get((Object)("status")));
mostCurrent._messagetexts.Add((Object)(_text));
mostCurrent._messagedates.Add((Object)(_date));
mostCurrent._messagetypes.Add((Object)(_stype));
// The status list records "0" for every loaded row, not the server's status, so the bind code
// gives loaded rows a 15dip top gap.
mostCurrent._messagestatus.Add((Object)("0"));
 }
};
// Status 2 of the last message means the ticket is closed
if ((_status).equals(BA.NumberToString(2)) || (_status).equals("2")) { 
mostCurrent._p_baste.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._p_chat.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._p_baste.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._p_chat.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// A full data-set change is signalled because any number of rows may have been added at once.
mostCurrent._recyclerview.getAdapter2().NotifyDataSetChanged();
mostCurrent._recyclerview.ScrollToPosition((int) (mostCurrent._messagetypes.getSize()-1));
 }else {
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"خطا، لطفا مجددا تلاش فرمائید",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"خطا، لطفا مجددا تلاش فرمائید",anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e51) {
			processBA.setLastException(e51);
anywheresoftware.b4a.keywords.Common.LogImpl("0120389694",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"خطا، لطفا مجددا تلاش فرمائید",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Does the same as Back in _activity_keypress: cancel the latest call, open listsupport and
 * finish.
 */
public static String  _lb_close_click() throws Exception{
_cancelpendingcall();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._listsupport.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Text that is empty after trimming, such as "   ", only shows a toast. Otherwise the keyboard is
 * hidden and a non-cancelable progress dialog stays up until the send's response or final failure
 * hides it.
 */
public static String  _lb_send_chat_click() throws Exception{
if ((mostCurrent._edit_chat.getText().trim()).equals("")) { 
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"لطفا پیام خود را وارد نمائید",anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._library._hidekeyboard(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._library._styledtext(mostCurrent.activityBA,"لطفا صبر کنید...").getObject()),anywheresoftware.b4a.keywords.Common.False);
_sendmessage();
 };
return "";
}
/**
 * Posts {"request_params":{msgid, page, tokenuser, which_os}} to listMsgSupport. msgid and
 * tokenuser are read from the stored idTicket and UserToken values, and page is always 1. The
 * job_show prefix routes the result to _job_show_onresponse or _job_show_onfailure.
 */
public static String  _loadmessages() throws Exception{
anywheresoftware.b4a.objects.collections.Map _jsons = null;
anywheresoftware.b4a.objects.collections.Map _jsons2 = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _mygenerator = null;
sylavio.retrofit.RequestBodyCreate _body = null;
// The spinner is turned on here too, so retries and refreshes show it even when the caller did
// not.
if (mostCurrent._swiperefresh.IsInitialized() && mostCurrent._swiperefresh.getRefreshing()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._swiperefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.True);
 };
_jsons = new anywheresoftware.b4a.objects.collections.Map();
_jsons2 = new anywheresoftware.b4a.objects.collections.Map();
_jsons.Initialize();
_jsons.Put((Object)("msgid"),(Object)(mostCurrent._library._readvaluefile(mostCurrent.activityBA,"idTicket")));
_jsons.Put((Object)("page"),(Object)(1));
_jsons.Put((Object)("tokenuser"),(Object)(mostCurrent._library._readvaluefile(mostCurrent.activityBA,"UserToken")));
_jsons.Put((Object)("which_os"),(Object)(mostCurrent._main_2._os_app));
_jsons2.Initialize();
_jsons2.Put((Object)("request_params"),(Object)(_jsons.getObject()));
_mygenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_mygenerator.Initialize(_jsons2);
_body = new sylavio.retrofit.RequestBodyCreate();
// Overwriting the handle means Back or close now cancels this load instead of any earlier call.
mostCurrent._call_cancell = mostCurrent._job_new.CallBack().PostBody(mostCurrent._allurl.buildUrl(mostCurrent.activityBA,"listMsgSupport"),_body.WithString("application/json",_mygenerator.ToString()));
mostCurrent._call_cancell.Enqueue(processBA,"job_show",anywheresoftware.b4a.keywords.Common.Null);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The types list stands for all four lists, which every append and clear keeps at the same length.
 */
public static int  _recycler_getitemcount() throws Exception{
return mostCurrent._messagetypes.getSize();
}
public static String  _recycler_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _outrect,Object _view,int _position) throws Exception{
// Only the last row gets a 15dip bottom offset, leaving space below the newest message.
if (_position==mostCurrent._recyclerview.getAdapter2().getItemCount()-1) { 
_outrect.setBottom(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
 };
return "";
}
/**
 * Fills the view tree built by _recycler_oncreateviewholder. The grid is the holder's child 0,
 * holding an admin panel (child 0) and a user panel (child 1), each with a text label and a date
 * label. Type "2" shows the admin panel, and any other type shows the user panel. Heights are set
 * bottom-up so the holder fits its text.
 */
public static String  _recycler_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p_grid_asli = null;
anywheresoftware.b4a.objects.PanelWrapper _p_adminmsg = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_adminmsg = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_date_adminmsg = null;
anywheresoftware.b4a.objects.PanelWrapper _p_usermsg = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_usermsg = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_date_usermsg = null;
String _type = "";
_p_grid_asli = new anywheresoftware.b4a.objects.PanelWrapper();
_p_grid_asli = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject())));
// The row's position is stored in the grid's tag.
_p_grid_asli.setTag((Object)(_position));
// Loaded rows (status "0") start 15dip down, and rows added after a send start at 0.
if ((BA.ObjectToString(mostCurrent._messagestatus.Get(_position))).equals("0") || (BA.ObjectToString(mostCurrent._messagestatus.Get(_position))).equals(BA.NumberToString(0))) { 
_p_grid_asli.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
 }else {
_p_grid_asli.setTop((int) (0));
 };
_p_adminmsg = new anywheresoftware.b4a.objects.PanelWrapper();
_p_adminmsg = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p_grid_asli.GetView((int) (0)).getObject())));
mostCurrent._library._setroundedborder(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper((new anywheresoftware.b4a.objects.ConcreteViewWrapper()), (android.view.View)(_p_adminmsg.getObject()))),(int) (0xff1b1b1b),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xff444444));
_p_adminmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lb_adminmsg = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_adminmsg = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p_adminmsg.GetView((int) (0)).getObject())));
_lb_adminmsg.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// U+200F (right-to-left mark) keeps the text right-to-left
_lb_adminmsg.setText(BA.ObjectToCharSequence(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (0x200f))))+BA.ObjectToString(mostCurrent._messagetexts.Get(_position))));
_lb_adminmsg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb_adminmsg.setTextSize((float) (12));
_lb_adminmsg.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._library._settextstyle(mostCurrent.activityBA, _lb_adminmsg, 12);
// The label is its measured text height plus 10dip. The date label is then placed directly below
// it.
_lb_adminmsg.setHeight((int) (mostCurrent._library._measuretextheight(mostCurrent.activityBA, _lb_adminmsg, _lb_adminmsg.getText())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_lb_date_adminmsg = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_date_adminmsg = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p_adminmsg.GetView((int) (1)).getObject())));
_lb_date_adminmsg.setTop(_lb_adminmsg.getHeight()+_lb_adminmsg.getTop());
// The date label is moved to 2% of the screen width, overriding the 25% left it was created with.
_lb_date_adminmsg.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_lb_date_adminmsg.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb_date_adminmsg.setText(BA.ObjectToCharSequence(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (0x200f))))+BA.ObjectToString(mostCurrent._messagedates.Get(_position))));
_lb_date_adminmsg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_lb_date_adminmsg.setTextSize((float) (9));
_lb_date_adminmsg.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
_lb_date_adminmsg.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA, _lb_date_adminmsg, _lb_date_adminmsg.getText()));
_p_usermsg = new anywheresoftware.b4a.objects.PanelWrapper();
_p_usermsg = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p_grid_asli.GetView((int) (1)).getObject())));
mostCurrent._library._setroundedborder(mostCurrent.activityBA, (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper((new anywheresoftware.b4a.objects.ConcreteViewWrapper()), (android.view.View)(_p_usermsg.getObject()))),(int) (0xff141414),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xff444444));
_p_usermsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lb_usermsg = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_usermsg = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p_usermsg.GetView((int) (0)).getObject())));
_lb_usermsg.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb_usermsg.setText(BA.ObjectToCharSequence(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (0x200f))))+BA.ObjectToString(mostCurrent._messagetexts.Get(_position))));
_lb_usermsg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb_usermsg.setTextSize((float) (12));
_lb_usermsg.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._library._settextstyle(mostCurrent.activityBA, _lb_usermsg, 12);
_lb_usermsg.setHeight((int) (mostCurrent._library._measuretextheight(mostCurrent.activityBA, _lb_usermsg, _lb_usermsg.getText())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_lb_date_usermsg = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_date_usermsg = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p_usermsg.GetView((int) (1)).getObject())));
_lb_date_usermsg.setTop(_lb_usermsg.getHeight()+_lb_usermsg.getTop());
_lb_date_usermsg.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_lb_date_usermsg.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb_date_usermsg.setText(BA.ObjectToCharSequence(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (0x200f))))+BA.ObjectToString(mostCurrent._messagedates.Get(_position))));
_lb_date_usermsg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_lb_date_usermsg.setTextSize((float) (9));
_lb_date_usermsg.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
_lb_date_usermsg.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA, _lb_date_usermsg, _lb_date_usermsg.getText()));
_type = BA.ObjectToString(mostCurrent._messagetypes.Get(_position));
if ((_type).equals("2") || (_type).equals(BA.NumberToString(2))) { 
_p_adminmsg.setVisible(anywheresoftware.b4a.keywords.Common.True);
_p_usermsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The panel height is the bottom of the date label plus 3% of the screen width. Example at 1080
// px: label top 21, measured text 60 gives a 70 px label, so date top 91; a 30 px date gives
// bottom 121, panel 121 + 32 = 153, grid 153 and holder 168 for a loaded row.
_p_adminmsg.setHeight(_lb_date_adminmsg.getTop()+_lb_date_adminmsg.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_p_grid_asli.setHeight(_p_adminmsg.getHeight()+_p_adminmsg.getTop());
 }else {
_p_adminmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p_usermsg.setVisible(anywheresoftware.b4a.keywords.Common.True);
_p_usermsg.setHeight(_lb_date_usermsg.getTop()+_lb_date_usermsg.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_p_grid_asli.setHeight(_p_usermsg.getHeight()+_p_usermsg.getTop());
 };
// The holder height adds the grid's top gap, so a loaded row is 15dip taller than a sent row with
// the same text.
_holder.setHeight((int) (_p_grid_asli.getHeight()+_p_grid_asli.getTop()));
return "";
}
/**
 * Builds one reusable row. Both message panels are created in every row and are 75% of the screen
 * wide: the admin one 5% from the left and the user one 20% from the left. The 32% and 5% starting
 * heights are replaced on each bind.
 */
public static String  _recycler_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p_grid_asli = null;
anywheresoftware.b4a.objects.PanelWrapper _p_adminmsg = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_adminmsg = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_date_adminmsg = null;
anywheresoftware.b4a.objects.PanelWrapper _p_usermsg = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_usermsg = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_date_usermsg = null;
_p_grid_asli = new anywheresoftware.b4a.objects.PanelWrapper();
_p_grid_asli.Initialize(mostCurrent.activityBA,"p_grid_asli");
_parent.AddView((android.view.View)(_p_grid_asli.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA));
_p_adminmsg = new anywheresoftware.b4a.objects.PanelWrapper();
_p_adminmsg.Initialize(mostCurrent.activityBA,"p_adminmsg");
_p_grid_asli.AddView((android.view.View)(_p_adminmsg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lb_adminmsg = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_adminmsg.Initialize(mostCurrent.activityBA,"lb_adminmsg");
_p_adminmsg.AddView((android.view.View)(_lb_adminmsg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_p_adminmsg.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lb_date_adminmsg = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_date_adminmsg.Initialize(mostCurrent.activityBA,"lb_date_adminmsg");
_p_adminmsg.AddView((android.view.View)(_lb_date_adminmsg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_p_usermsg = new anywheresoftware.b4a.objects.PanelWrapper();
_p_usermsg.Initialize(mostCurrent.activityBA,"p_usermsg");
_p_grid_asli.AddView((android.view.View)(_p_usermsg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lb_usermsg = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_usermsg.Initialize(mostCurrent.activityBA,"lb_usermsg");
_p_usermsg.AddView((android.view.View)(_lb_usermsg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_p_usermsg.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lb_date_usermsg = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_date_usermsg.Initialize(mostCurrent.activityBA,"lb_date_usermsg");
_p_usermsg.AddView((android.view.View)(_lb_date_usermsg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
return "";
}
/**
 * All four lists are cleared together and the adapter is told before the reload, so the list never
 * binds a position that no longer exists.
 */
public static String  _refresh_onrefreshstart() throws Exception{
mostCurrent._messagetexts.Clear();
mostCurrent._messagetypes.Clear();
mostCurrent._messagestatus.Clear();
mostCurrent._messagedates.Clear();
if (mostCurrent._recyclerview.IsInitialized()) { 
mostCurrent._recyclerview.getAdapter2().NotifyDataSetChanged();
 };
_loadmessages();
return "";
}
/**
 * Posts {"request_params":{msgid, text, tokenuser, which_os}} to insertMsgSupport, taking the text
 * from the edit box at the moment of the call. A refused-stream retry therefore sends whatever the
 * box holds when it runs. The job_send prefix routes the result to the job_send handlers.
 */
public static String  _sendmessage() throws Exception{
anywheresoftware.b4a.objects.collections.Map _jsons = null;
anywheresoftware.b4a.objects.collections.Map _jsons2 = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _mygenerator = null;
sylavio.retrofit.RequestBodyCreate _body = null;
_jsons = new anywheresoftware.b4a.objects.collections.Map();
_jsons2 = new anywheresoftware.b4a.objects.collections.Map();
_jsons.Initialize();
_jsons.Put((Object)("msgid"),(Object)(mostCurrent._library._readvaluefile(mostCurrent.activityBA,"idTicket")));
_jsons.Put((Object)("text"),(Object)(mostCurrent._edit_chat.getText()));
_jsons.Put((Object)("tokenuser"),(Object)(mostCurrent._library._readvaluefile(mostCurrent.activityBA,"UserToken")));
_jsons.Put((Object)("which_os"),(Object)(mostCurrent._main_2._os_app));
_jsons2.Initialize();
_jsons2.Put((Object)("request_params"),(Object)(_jsons.getObject()));
_mygenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_mygenerator.Initialize(_jsons2);
_body = new sylavio.retrofit.RequestBodyCreate();
mostCurrent._call_cancell = mostCurrent._job_new.CallBack().PostBody(mostCurrent._allurl.buildUrl(mostCurrent.activityBA,"insertMsgSupport"),_body.WithString("application/json",_mygenerator.ToString()));
mostCurrent._call_cancell.Enqueue(processBA,"job_send",anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Releases the previous player before creating a new one, so at most one player is held at a time.
 * It then loads sound_out.wav from the assets and plays it, keeping the new player for release on
 * the next call.
 */
public static String  _playoutsound() throws Exception{
anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
if (_lastoutplayer != null) {
_lastoutplayer.Release();
_lastoutplayer = null;
 };
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mp.Initialize();
if (_mp.IsPlaying()) { 
_mp.Pause();
 };
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound_out.wav");
_mp.Play();
_lastoutplayer = _mp;
return "";
}
/**
 * The STR prefix given to the swipe view in _activity_create routes the pull-to-refresh gesture
 * here. It then runs the same clear-and-reload as _refresh_onrefreshstart.
 */
public static String  _str_refresh() throws Exception{
_refresh_onrefreshstart();
return "";
}
}
