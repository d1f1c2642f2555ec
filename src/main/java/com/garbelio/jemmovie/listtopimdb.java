/*
 * Shows a three-column grid of ranked titles, loaded from a server one page at a time, with
 * swipe-to-refresh and paging as the user scrolls. The Android lifecycle methods wait for the
 * first layout, then raise the "globals" event, which allocates the view wrappers, and
 * "activity_create", which builds the screen and calls _loadtoplist. _loadtoplist posts a JSON
 * request; the reply arrives in _job_new_onresponse or _job_new_onfailure, and a good reply
 * appends each item to six parallel lists that the recycler callbacks read by position. Every
 * static sub reaches the views through mostCurrent and shares the static page counters, so these
 * subs need a current instance.
 */
package com.garbelio.jemmovie;

import sylavio.retrofit.Amir_CallBack;
import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Amir_RetrofitResponse;
import sylavio.retrofit.RequestBodyCreate;
import sylavio.retrofit.Retrofit;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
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
import java.util.Arrays;

/**
 * Forwards Android callbacks to BA, which raises events by lowercase name such as
 * "activity_create", and runs hooks. The event handlers further down are static subs of the same
 * class.
 */
public class listtopimdb extends Activity implements B4AActivity{
	/**
	 * Points to the instance in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set, and every static sub below reads views through it.
	 */
	public static listtopimdb mostCurrent;
	/**
	 * Reset to false by each onCreate and set once WaitForLayout finds a measured layout, so
	 * afterFirstLayout runs only once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed to it as
	 * the firstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process, by the first onCreate that finds it null. Later instances reuse it,
	 * so loaded subs and process state survive a recreated activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing. The next onCreate finishes it if it is
     * still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;

/**
 * Returns the class object; _msg_error passes it as the target whose subs receive the dialog's
 * button events.
 */
public static Class<?> getObject() {
    return listtopimdb.class;

}
    /**
     * Caches of the subExists lookups for the key subs. They stay null until the first key event,
     * so each lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First instance in the process: create the process-wide BA, load this class's subs and
		// record the display density used for dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.jemmovie", "com.garbelio.jemmovie.listtopimdb");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (listtopimdb).");
				p.finish();
			}
		}
		// Stays paused until afterFirstLayout has built the activity BA and raised create and
		// resume.
		processBA.setActivityPaused(true);
	    processBA.runHook("oncreate", this, null);
        IME.enableEdgeToEdge(this);
		// Drops the previous instance's activity BA; afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
        setContentView(layout);
 
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// The layout waiter is handed to the starter helper. Only when the helper returns true is
		// the first poll scheduled here, 5 ms later.
		Boolean ret = ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false);
        if (ret)
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then runs afterFirstLayout. It
	 * returns early if that already happened or no instance is current, so extra posts do nothing.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so the root keeps that size while
			// views are added by percentage of it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order matters: the activity BA and its wrapper come first, then process globals, then
	 * "globals", which allocates the fields that _activity_create calls Initialize on. Raising
	 * activity_create before that would hit null fields.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.jemmovie", "com.garbelio.jemmovie.listtopimdb");
		
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
  		_activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
        	if (isFirst) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.jemmovie.listtopimdb", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA,"activity");
		}
        // Runs main's initializeProcessGlobals through reflection before the per-activity globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (listtopimdb) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have let another instance become current; in that case this one
		// skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listtopimdb) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so onCreateOptionsMenu runs again and picks up menu items
        // added during activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items before Android asks for the menu; onCreateOptionsMenu turns them into
	 * real items.
	 */
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when a handler sub exists. A hook that returns true
	 * takes over the whole menu, and with no collected items the method returns false so no menu
	 * is shown.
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
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
			    mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lower-cased with BA.cul because subs are found by lowercase name; a
            // click raises the name plus "_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The item with this id is answered by raising activity_actionbarhomeclick and is consumed;
    // any other id goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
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
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item's title as sender and returns true, so the click is
	 * consumed.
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
 * A hook gets the key first. If activity_keypress exists, a back key on API 18 or later is
 * consumed at once and the sub runs later from the handler. Other keys run the sub inline and
 * reach the default handling only when the sub returns false.
 */
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
			HandleKeyDelayed hkd = new HandleKeyDelayed();
			hkd.keyCode = keyCode;
			BA.handler.post(hkd);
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
 * A null or true result from activity_keypress consumes the key. A false result on the back key
 * finishes the activity, and a false result on any other key returns false.
 */
private class HandleKeyDelayed implements Runnable {
	int keyCode;
	public void run() {
		runDirectly(keyCode);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
		
	}
	
}
/**
 * Same pattern as onKeyDown for activity_keyup, always inline. A null or true result consumes the
 * key.
 */
@Override
public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		return true;
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override 
public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
    // Replaces the stored intent so later reads of getIntent see the newest one.
    this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
    /**
     * Does nothing if the first layout never completed (_activity is null) or another instance is
     * current. Otherwise it raises activity_pause with isFinishing as UserClosed. Unless dontPause
     * is set, it marks the process paused and clears mostCurrent until onResume sets it again.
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
            BA.LogInfo("** Activity (listtopimdb) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (listtopimdb) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so the next onCreate can finish it.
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
        // On the first resume activityBA is still null; that resume event is raised by
        // afterFirstLayout instead of here.
        if (activityBA != null) { //will skip only first time
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs later on the handler. It does nothing if the activity is gone or another instance has
     * become current, and otherwise unpauses the process and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            listtopimdb mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (listtopimdb) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	/**
	 * Results go to BA so callbacks registered through it receive them, then a hook runs with the
	 * request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
	/**
	 * Raises the "globals" event, which runs _globals and allocates this instance's wrapper
	 * fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    /**
     * Raises one activity_permissionresult event per permission; a grant result of 0
     * (PERMISSION_GRANTED) becomes true. For example, results [0, -1] give (p0, true) and then
     * (p1, false).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public PanelWrapper _p_asli = null;
public PanelWrapper _actionbarpanel = null;
public LabelWrapper _lb_onvan = null;
public LabelWrapper _lb_close = null;
/**
 * Set up by library._initretrofit in _activity_create; its CallBack() builds each request, and
 * calls enqueued with prefix "job_new" report to _job_new_onresponse or _job_new_onfailure.
 */
public Retrofit _job_new = null;
/**
 * Holds only the most recently enqueued call. Each _loadtoplist replaces it, so _cancelrequest
 * cancels just the latest request.
 */
public Amir_CallBack _call_cancell = null;
public Amir_RecyclerView _recycler = null;
/**
 * One-based page number sent as "page". _globals sets it to 0 and _activity_create and refresh set
 * it to 1.
 */
public static int _currentpage = 0;
/**
 * Paging counters. _pageitemcount takes the size of page 1, and _totalitemcount grows by that
 * amount each time the next page is requested. _showfooterloading adds the footer only while the
 * two are equal, which is after page 1.
 */
public static int _totalitemcount = 0;
public static int _pageitemcount = 0;
/**
 * Taken from the "lastPage" field of each received item. Scrolling stops requesting pages once
 * _currentpage reaches it.
 */
public static int _lastpage = 0;
/** This is set while a refused request has been resent once. */
public static boolean _refusedretried = false;
/**
 * Six parallel lists: index i in each one describes grid item i. Every append and clear touches
 * all six, so their sizes stay equal and _ids' size serves as the item count.
 */
public List _ids = null;
public List _images = null;
public List _names = null;
public List _ratings = null;
public List _years = null;
public List _imdbranks = null;
/**
 * Created with event name "STR", so a pull gesture reaches _str_refresh.
 */
public AHSwipeToRefresh _swiperefresh = null;
/**
 * Its visibility also acts as a flag: _loadtoplist starts the pull spinner only while this panel
 * is hidden.
 */
public PanelWrapper _p_loading = null;
/**
 * Footer panel that holds the spinner shown while more pages load.
 */
public PanelWrapper _p_lb_loading = null;
public AVLoadingIndicatorViewWrapper _dl_loading = null;
/**
 * Wraps the recycler adapter so _p_lb_loading can be added and removed as a footer.
 */
public Amir_RVHeader _rvheader = null;
/**
 * Created on demand by _msg_error; back and close first dismiss it when it is visible.
 */
public com.garbelio.jemmovie.mpdialogmsg _dialog = null;
public com.garbelio.jemmovie.glide _glidehelper = null;
public StartActivity2 _startactivity2 = null;
public dateutils _dateutils = null;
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
public com.garbelio.jemmovie.showsupport _showsupport = null;
public com.garbelio.jemmovie.startactivity3 _startactivity3 = null;
public com.garbelio.jemmovie.starter _starter = null;
public com.garbelio.jemmovie.test _test = null;
public com.garbelio.jemmovie.toastshow _toastshow = null;
public com.garbelio.jemmovie.xuiviewsutils _xuiviewsutils = null;
public com.garbelio.jemmovie.playerfilmserial _playerfilmserial = null;
public com.garbelio.jemmovie.httputils2service _httputils2service = null;

/**
 * Looks up the package's main class by name and calls its initializeProcessGlobals. Any failure is
 * rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Builds the screen from the top down and needs _globals to have run first. The action bar is
 * 56dip plus the status bar tall. The swipe container starts at the bar's bottom and fills the
 * rest minus the navigation bar: with a 2000px screen, bar bottom at 200 and a 100px navigation
 * bar, it sits at y=200 and is 1700px tall.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
mostCurrent._p_asli.Initialize(mostCurrent.activityBA,"");
mostCurrent._p_asli.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
mostCurrent._activity.AddView((View)(mostCurrent._p_asli.getObject()),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._actionbarpanel.Initialize(mostCurrent.activityBA,"ActionBar");
// action bar height includes the status bar
mostCurrent._p_asli.AddView((View)(mostCurrent._actionbarpanel.getObject()),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56)+library._getstatusbarheight(mostCurrent.activityBA));
mostCurrent._actionbarpanel.setElevation(Common.DipToCurrent(6));
mostCurrent._actionbarpanel.setColor(Colors.Black);
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
mostCurrent._actionbarpanel.AddView((View)(mostCurrent._lb_onvan.getObject()),0,library._getstatusbarheight(mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56));
// The title text comes from the stored value "nameTopIMDb".
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence(library._readvaluefile(mostCurrent.activityBA,"nameTopIMDb")));
mostCurrent._lb_onvan.setTypeface(library._getfont(mostCurrent.activityBA,true).getObject());
mostCurrent._lb_onvan.setTextColor(Colors.White);
mostCurrent._lb_onvan.setTextSize(16.0F);
mostCurrent._lb_onvan.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_onvan.setSingleLine(true);
mostCurrent._lb_onvan.setEllipsize("END");
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
// Puts a 56dip square at the right end of the bar, below the status bar: x = 100%x - 56dip.
mostCurrent._actionbarpanel.AddView((View)(mostCurrent._lb_close.getObject()),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(56),library._getstatusbarheight(mostCurrent.activityBA),Common.DipToCurrent(56),Common.DipToCurrent(56));
mostCurrent._lb_close.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(Common.Chr(0xe5c8)));
mostCurrent._lb_close.setTextColor(Colors.White);
mostCurrent._lb_close.setTextSize(26.0F);
mostCurrent._lb_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
library._setclickeffect(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)mostCurrent._lb_close.getObject()),true);
Reflection _reflection = new Reflection();
mostCurrent._glidehelper._initialize(mostCurrent.activityBA,_reflection.GetContext(processBA));
// Starts at page 1, because _globals left the counter at 0.
_currentpage = 1;
mostCurrent._ids.Initialize();
mostCurrent._images.Initialize();
mostCurrent._names.Initialize();
mostCurrent._ratings.Initialize();
mostCurrent._years.Initialize();
mostCurrent._imdbranks.Initialize();
mostCurrent._swiperefresh.Initialize(mostCurrent.activityBA,"STR");
mostCurrent._p_asli.AddView((View)(mostCurrent._swiperefresh.getObject()),0,mostCurrent._actionbarpanel.getHeight()+mostCurrent._actionbarpanel.getTop(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-(library._getnavigationbarheight(mostCurrent.activityBA)+mostCurrent._actionbarpanel.getHeight()+mostCurrent._actionbarpanel.getTop()));
mostCurrent._swiperefresh.SetColorScheme2(library._getrefreshcolors(mostCurrent.activityBA));
// A vertical grid of three columns; each card is 31%x wide with a 1.5%x left inset, so three fit
// across.
mostCurrent._recycler.Initializer(mostCurrent.activityBA,"Recycler").GridView(3).Vertical().Build();
mostCurrent._swiperefresh.AddView((View)(mostCurrent._recycler.getObject()));
// Right-to-left layout, so the first item sits at the right of each row.
mostCurrent._recycler.setLayoutDirection(mostCurrent._recycler.LAYOUT_DIRECTION_RTL);
// This default adapter is replaced by the footer-wrapping adapter that _initloadingviews installs.
mostCurrent._recycler.setAdapter((RecyclerView.Adapter)(mostCurrent._recycler.DefaultAdapter().getObject()));
// Must run before _loadtoplist, which builds its request from _job_new.CallBack().
library._initretrofit(mostCurrent.activityBA,mostCurrent._job_new);
_initloadingviews();
_loadtoplist();
return "";
}
/**
 * On back, a visible dialog is dismissed as if its overlay was tapped; otherwise the pending
 * request is cancelled and the screen closes. Returning true stops HandleKeyDelayed from finishing
 * it a second time, and other keys return false so the default handling gets them.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._dialog.IsInitialized() && mostCurrent._dialog.isDialogVisible()) { 
mostCurrent._dialog.onOverlayClick();
 }else {
_cancelrequest();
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
/**
 * Any exception from Cancel is stored and logged instead of thrown, so the close or back path that
 * calls this still finishes the activity.
 */
public static String  _cancelrequest() throws Exception{
try {
mostCurrent._call_cancell.Cancel();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
Common.LogImpl("092340228",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Receives button events from the dialog created with event name "DialogError" and runs them as a
 * resumable sub, so a Sleep inside can pause it.
 */
public static void  _dialogerror_buttonpressed(com.garbelio.jemmovie.mpdialogmsg _dialog,String _action) throws Exception{
ResumableSub_DialogError_ButtonPressed rsub = new ResumableSub_DialogError_ButtonPressed(null,_dialog,_action);
rsub.resume(processBA, null);
}
/**
 * A state machine. "POSITIVE" starts the pull spinner if needed, waits 400 ms and then reloads;
 * any other action closes the screen. For "POSITIVE" with no spinner showing, the states go 0, 1,
 * 3, 4, 6, 9; Sleep returns, and the later resume enters 13, then 12, then -1.
 */
public static class ResumableSub_DialogError_ButtonPressed extends BA.ResumableSub {
public ResumableSub_DialogError_ButtonPressed(com.garbelio.jemmovie.listtopimdb parent,com.garbelio.jemmovie.mpdialogmsg _dialog,String _action) {
this.parent = parent;
this._dialog = _dialog;
this._action = _action;
}
com.garbelio.jemmovie.listtopimdb parent;
com.garbelio.jemmovie.mpdialogmsg _dialog;
String _action;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
if ((_action).equals("POSITIVE")) {
this.state = 3;
}
else 
{this.state = 11;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// Starts the spinner only when it is not already showing, so a refresh already in progress is left
// alone.
if (listtopimdb.mostCurrent._swiperefresh.IsInitialized() && !listtopimdb.mostCurrent._swiperefresh.getRefreshing()) {this.state = 6;}if (true) break;

case 6:
this.state = 9;
listtopimdb.mostCurrent._swiperefresh.setRefreshing(true);
if (true) break;

case 9:
// wait briefly before reloading the list
this.state = 12;
// Sleep schedules a later call to resume. State 13 is stored first so that call continues with the
// reload.
Common.Sleep(listtopimdb.mostCurrent.activityBA,this,400);
this.state = 13;
return;
case 13:
this.state = 12;
// The retry goes through the full refresh path, which clears the lists and asks for page 1 again.
listtopimdb._str_refresh();
if (true) break;

case 11:
this.state = 12;
// Any action other than "POSITIVE" closes the screen.
listtopimdb.mostCurrent._activity.Finish();
if (true) break;

case 12:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Runs on each create and allocates fresh wrappers, then _activity_create initializes them. The
 * page counters go back to 0, but _refusedretried is not touched, so its static value carries over
 * from an earlier instance.
 */
public static String  _globals() throws Exception{
mostCurrent._p_asli = new PanelWrapper();
mostCurrent._actionbarpanel = new PanelWrapper();
mostCurrent._lb_onvan = new LabelWrapper();
mostCurrent._lb_close = new LabelWrapper();
mostCurrent._job_new = new Retrofit();
mostCurrent._call_cancell = new Amir_CallBack();
mostCurrent._recycler = new Amir_RecyclerView();
_currentpage = 0;
_totalitemcount = 0;
_pageitemcount = 0;
_lastpage = 0;
mostCurrent._ids = new List();
mostCurrent._images = new List();
mostCurrent._names = new List();
mostCurrent._ratings = new List();
mostCurrent._years = new List();
mostCurrent._imdbranks = new List();
mostCurrent._swiperefresh = new AHSwipeToRefresh();
mostCurrent._p_loading = new PanelWrapper();
mostCurrent._p_lb_loading = new PanelWrapper();
mostCurrent._dl_loading = new AVLoadingIndicatorViewWrapper();
mostCurrent._rvheader = new Amir_RVHeader();
mostCurrent._dialog = new com.garbelio.jemmovie.mpdialogmsg();
mostCurrent._glidehelper = new com.garbelio.jemmovie.glide();
return "";
}
public static String  _hideloading() throws Exception{
if (mostCurrent._p_loading.IsInitialized()) { 
mostCurrent._p_loading.setVisible(false);
 };
return "";
}
/**
 * Cancelled calls are only logged, since they come from _cancelrequest. The first failure whose
 * message contains "REFUSED_STREAM" repeats the same page once without telling the user. A second
 * one, or any other error, clears the flag, stops both spinners and shows the error dialog. For
 * example, two refused streams in a row give one retry and then the dialog.
 */
public static String  _job_new_onfailure(Amir_CallBack _back,String _errormsg) throws Exception{
if (_back.isCanceled()) { 
Common.LogImpl("091684866","isCanceled",0);
 }else {
try {
Common.LogImpl("091684869",_errormsg,0);
if (_errormsg.contains("REFUSED_STREAM") && !_refusedretried) { 
_refusedretried = true;
_loadtoplist();
 }else {
_refusedretried = false;
_hideloading();
if (mostCurrent._swiperefresh.IsInitialized() && mostCurrent._swiperefresh.getRefreshing()) { 
mostCurrent._swiperefresh.setRefreshing(false);
 };
_msg_error();
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
Common.LogImpl("091684878",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
// An exception inside the handler is logged and the same page is requested again.
_loadtoplist();
 };
 };
return "";
}
/**
 * Expects {"result":{"code":200,"message":[items]}}. A non-200 code or a message that is not a
 * list shows a toast and adds nothing. Page 1 sets the paging counters, and an empty list shows a
 * different toast. Each item is appended to the six lists, then the footer is updated and the
 * adapter refreshed.
 */
public static String  _job_new_onresponse(Amir_CallBack _back,Amir_RetrofitResponse _response,Amir_ResponseBody _body) throws Exception{
// Any reply clears the retry flag, so a later refused stream gets its own single retry.
_refusedretried = false;
if (mostCurrent._swiperefresh.IsInitialized() && mostCurrent._swiperefresh.getRefreshing()) { 
mostCurrent._swiperefresh.setRefreshing(false);
 };
_hideloading();
try {
// For an unsuccessful HTTP status the error body is parsed the same way, so a server error in the
// JSON shape ends in the code check below.
String _resultstring = _response.isSuccessful() ? _body.getString() : _response.ErrorBody().getString();
JSONParser _parser = new JSONParser();
_parser.Initialize(_resultstring);
Map _res = _parser.NextObject();
Map _result = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_res.Get("result")));
if ((int) BA.ObjectToNumber(_result.Get("code"))!=200) { 
toastshow._showtoast(mostCurrent.activityBA,"\u0641\u06cc\u0644\u0645\u06cc \u062c\u0647\u062a \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",false);
return "";
 };
if (!(_result.Get("message") instanceof java.util.List)) { 
toastshow._showtoast(mostCurrent.activityBA,"\u0641\u06cc\u0644\u0645\u06cc \u062c\u0647\u062a \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",false);
return "";
 };
List _messagelist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_result.Get("message")));
if (_currentpage==1) { 
// Only page 1 sets the counters, both to its size; for a first page of 20 items both become 20.
_totalitemcount = _pageitemcount = _messagelist.getSize();
 };
if (_messagelist.getSize()==0) { 
toastshow._showtoast(mostCurrent.activityBA,"\u0628\u0627 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627\u06cc \u0641\u0639\u0644\u06cc \u0645\u0648\u0631\u062f\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f",false);
return "";
 };
final int _size = _messagelist.getSize();
for (int _i = 0; _i < _size; _i++) {
Map _resultitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_messagelist.Get(_i)));
// Read from every item, so the last item's value is the one kept.
_lastpage = (int) (BA.ObjectToNumber(_resultitem.Get("lastPage")));
BA.ObjectToString(_resultitem.Get("id"));
String _id_film = BA.ObjectToString(_resultitem.Get("id_show"));
String _movieorserial = BA.ObjectToString(_resultitem.Get("type"));
String _txt_name = BA.ObjectToString(_resultitem.Get("name"));
String _image = BA.ObjectToString(_resultitem.Get("image"));
String _year = BA.ObjectToString(_resultitem.Get("year"));
String _score = BA.ObjectToString(_resultitem.Get("imdbRate"));
String _imdbrank = BA.ObjectToString(_resultitem.Get("imdbRank"));
String _link = BA.ObjectToString(_resultitem.Get("description"));
// Blank, "null" or "n/a" (any case, surrounding spaces ignored) becomes "0", which
// _recycler_onbindviewholder hides. For example " N/A " gives "0".
if (_year.trim().equals("") || _year == null || _year.toLowerCase(Common.stringLocale).trim().equals("null") || _year.toLowerCase(Common.stringLocale).trim().equals("n/a")) { 
_year = BA.NumberToString(0);
 };
String _rate;
// A usable score is parsed and rounded to one decimal, so "8.46" gives "8.5"; anything else shows
// "-". A score that is not a number throws into the catch, and the items already added from this
// page stay in the lists.
if (!_score.trim().equals("") && _score != null && !_score.toLowerCase(Common.stringLocale).trim().equals("null") && !_score.toLowerCase(Common.stringLocale).trim().equals("n/a")) { 
_rate = BA.NumberToString(Common.Round2(Double.parseDouble(_score),1));
 }else {
_rate = "-";
 };
_txt_name = library._formattitle(mostCurrent.activityBA,_txt_name);
// each item is stored as "id_show,type,link,name"
mostCurrent._ids.Add(_id_film + "," + _movieorserial + "," + _link + "," + _txt_name);
mostCurrent._images.Add(_image);
mostCurrent._names.Add(_txt_name);
mostCurrent._years.Add(_year);
mostCurrent._ratings.Add(_rate);
mostCurrent._imdbranks.Add(_imdbrank);
 }
// The footer is set before notifying, so the redraw includes it on the first page.
_showfooterloading();
mostCurrent._recycler.getAdapter2().NotifyDataSetChanged();
return "";
 } 
       catch (Exception e63) {
			processBA.setLastException(e63);
Common.LogImpl("091619404",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
toastshow._showtoast(mostCurrent.activityBA,"\u0641\u06cc\u0644\u0645\u06cc \u062c\u0647\u062a \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",false);
 };
return "";
}
/**
 * Does the same as the back key: dismiss a visible dialog, or cancel the request and close.
 */
public static String  _lb_close_click() throws Exception{
if (mostCurrent._dialog.IsInitialized() && mostCurrent._dialog.isDialogVisible()) { 
mostCurrent._dialog.onOverlayClick();
 }else {
_cancelrequest();
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Starts the pull spinner only when the full-screen loading panel is hidden and no refresh is
 * showing. It posts {"request_params":{"page":n,"type":...,"tokenuser":...,"which_os":...}} as
 * application/json to the "listTopIMDb" URL, with page 2 sending "page":2, and keeps the call so
 * it can be cancelled.
 */
public static String  _loadtoplist() throws Exception{
if (!mostCurrent._p_loading.getVisible() && mostCurrent._swiperefresh.IsInitialized() && !mostCurrent._swiperefresh.getRefreshing()) { 
mostCurrent._swiperefresh.setRefreshing(true);
 };
Map _mp = new Map();
Map _request = new Map();
_request.Initialize();
_mp.Initialize();
_mp.Put("page",_currentpage);
// The list type and user token come from stored values and are read again on each request.
_mp.Put("type",library._readvaluefile(mostCurrent.activityBA,"typeTopIMDb"));
_mp.Put("tokenuser",library._readvaluefile(mostCurrent.activityBA,"UserToken"));
_mp.Put("which_os",main._os_app);
_request.Put("request_params",_mp.getObject());
JSONParser.JSONGenerator _generator = new JSONParser.JSONGenerator();
_generator.Initialize(_request);
RequestBodyCreate _mybody = new RequestBodyCreate();
Retrofit.CallbackMethods _methods = mostCurrent._job_new.CallBack();
mostCurrent._call_cancell = _methods.PostBody(allurl.buildUrl(mostCurrent.activityBA,"listTopIMDb"),_mybody.WithString("application/json",_generator.ToString()));
mostCurrent._call_cancell.Enqueue(processBA,"job_new",Common.Null);
return "";
}
/**
 * The asset placeholder is set first so a reused view does not keep the previous poster while
 * Glide loads the new one. The alpha dims the back layers (0.4 and 0.6 against 1.0 for the front).
 * If Glide throws, the error is logged and the placeholder stays.
 */
public static String  _load_pic_asli(String _img,ImageViewWrapper _p1,float _alpha) throws Exception{
_p1.setBitmap(Common.LoadBitmap(File.getDirAssets(),"holder_pic.png").getObject());
_p1.setGravity(Gravity.FILL);
library._setalpha(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p1.getObject())),_alpha);
try {
mostCurrent._glidehelper._glidenoneradiis(_img,_p1);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("092274695",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Creates the dialog on first need, with event name "DialogError" and this class as target, so its
 * buttons reach _dialogerror_buttonpressed. It sets it visible only when it is hidden, so a
 * failure while it shows does not call setDialogVisible again.
 */
public static String  _msg_error() throws Exception{
if (!mostCurrent._dialog.IsInitialized()) { 
com.garbelio.jemmovie.mpdialogmsg _newdialog = new com.garbelio.jemmovie.mpdialogmsg();
mostCurrent._dialog = _newdialog._initialize(mostCurrent.activityBA,getObject(),"DialogError",(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject())),"\u062a\u0648\u062c\u0647","\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.","\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","\u062e\u0631\u0648\u062c","");
 };
if (mostCurrent._dialog.IsInitialized() && !mostCurrent._dialog.isDialogVisible()) { 
mostCurrent._dialog.setDialogVisible(true);
 };
return "";
}
/**
 * The card tag holds "id_show,type,link,name", so fields are read by position: 0 id, 1 type, 2
 * link, 3 name.
 */
public static String  _p_grid_asli_click() throws Exception{
// The sender is the tapped card; its tag was set in _recycler_onbindviewholder.
ConcreteViewWrapper _b = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
String[] _id_type = new String[0];
Arrays.fill(_id_type,"");
_id_type = Regex.Split(",",BA.ObjectToString(_b.getTag()));
// type 4 has no action, type 3 opens the link in the browser
if (4==Double.parseDouble(_id_type[1])) { 
return "";
 }
if (3==Double.parseDouble(_id_type[1])) { 
library._openlink(mostCurrent.activityBA,_id_type[2]);
 }else {
// An id of 0 is handled as a name search: the name is saved as "strSearch" and the advanced search
// opens. A tag "0,2,x,Title" searches for "Title".
if (0==Double.parseDouble(_id_type[0])) { 
library._savesetting(mostCurrent.activityBA,"strSearch",_id_type[3]);
startactivity3._startactivity(mostCurrent.activityBA,"advsearch");
return "";
 };
// Any other item saves its id and type and a false search flag, then opens the film page; that
// page reads these saved values.
library._savesetting(mostCurrent.activityBA,"IDFilm",_id_type[0]);
library._savesetting(mostCurrent.activityBA,"TypeFilm",_id_type[1]);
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
/**
 * Uses _ids' size; the other five lists always have the same length.
 */
public static int  _recycler_getitemcount() throws Exception{
return mostCurrent._ids.getSize();
}
/**
 * Only on the last page, and only for the last adapter position, is the footer spinner hidden and
 * a 60dip gap added below. With page 3 of 3 and 45 items, that is position 44.
 */
public static String  _recycler_getitemoffsets(CanvasWrapper.RectWrapper _outrect,Object _item,int _position) throws Exception{
if (_currentpage==_lastpage && _position==mostCurrent._recycler.getAdapter2().getItemCount()-1) { 
_hidefooterloading();
_outrect.setBottom(Common.DipToCurrent(60));
 };
return "";
}
/**
 * Finds the card's views by child index, so the add order in _recycler_oncreateviewholder must
 * stay: on the card 0 back1, 1 back2, 2 poster, 3 year, 4 rate panel, 5 icon, 6 rank, 7 name; in
 * the rate panel 0 logo, 1 rate label.
 */
public static String  _recycler_onbindviewholder(PanelWrapper _viewholder,int _i) throws Exception{
PanelWrapper _card = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_viewholder.GetView(0).getObject()));
// The full "id_show,type,link,name" string is stored as the tag so the click handler can split it.
_card.setTag(mostCurrent._ids.Get(_i));
String[] _id_type = Regex.Split(",",BA.ObjectToString(mostCurrent._ids.Get(_i)));
library._setelevation(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_card.getObject())),0);
PanelWrapper _backpanel1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_card.GetView(0).getObject()));
ImageViewWrapper _backimage1 = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_backpanel1.GetView(0).getObject()));
PanelWrapper _backpanel2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_card.GetView(1).getObject()));
ImageViewWrapper _backimage2 = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_backpanel2.GetView(0).getObject()));
PanelWrapper _posterpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_card.GetView(2).getObject()));
ImageViewWrapper _posterimage = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_posterpanel.GetView(0).getObject()));
LabelWrapper _yearlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_card.GetView(3).getObject()));
PanelWrapper _ratepanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_card.GetView(4).getObject()));
ImageViewWrapper _imdblogo = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_ratepanel.GetView(0).getObject()));
LabelWrapper _ratelabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_ratepanel.GetView(1).getObject()));
LabelWrapper _iconlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_card.GetView(5).getObject()));
LabelWrapper _ranklabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_card.GetView(6).getObject()));
LabelWrapper _namelabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_card.GetView(7).getObject()));
// type 1 shows a single poster, other types get two stacked posters behind it
if (_id_type[1].equals(BA.NumberToString(1))) { 
// Holders are reused, so both branches set the back panel heights; 0 hides panels that an earlier
// item of another type showed.
_backpanel1.setHeight(0);
_backpanel2.setHeight(0);
_posterpanel.setTop(Common.DipToCurrent(10));
 }else {
// The back layers are 20 and 10 dip shorter than the poster. With a 300px poster at density 2,
// back1 is 260px and back2 is 280px.
_backpanel1.setHeight(_posterpanel.getHeight()-Common.DipToCurrent(20));
_backpanel2.setHeight(_posterpanel.getHeight()-Common.DipToCurrent(10));
_posterpanel.setTop(Common.DipToCurrent(10));
library._setcliptooutline(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_backpanel1.getObject())),true);
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_backpanel1.getObject())),Colors.Black,Common.DipToCurrent(5));
_backpanel1.setTag(mostCurrent._ids.Get(_i));
_load_pic_asli(BA.ObjectToString(mostCurrent._images.Get(_i)),_backimage1,0.4F);
library._setcliptooutline(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_backpanel2.getObject())),true);
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_backpanel2.getObject())),Colors.Black,Common.DipToCurrent(5));
_backpanel2.setTag(mostCurrent._ids.Get(_i));
_load_pic_asli(BA.ObjectToString(mostCurrent._images.Get(_i)),_backimage2,0.6F);
 };
library._setcliptooutline(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_posterpanel.getObject())),true);
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_posterpanel.getObject())),Colors.Black,Common.DipToCurrent(5));
_posterpanel.setTag(mostCurrent._ids.Get(_i));
_load_pic_asli(BA.ObjectToString(mostCurrent._images.Get(_i)),_posterimage,1.0F);
String _year = BA.ObjectToString(mostCurrent._years.Get(_i));
_yearlabel.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_yearlabel.setText(BA.ObjectToCharSequence(_year));
_yearlabel.setTextColor(Colors.White);
_yearlabel.setTextSize(9.0F);
_yearlabel.setTypeface(library._getfont(mostCurrent.activityBA,false).getObject());
// A corner radius of half the label height gives a pill shape; the same rule is used for the rate,
// icon and rank badges.
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_yearlabel.getObject())),library._withalpha(mostCurrent.activityBA,library._getbackgroundcolor(mostCurrent.activityBA),90),(int) (_yearlabel.getHeight()/2.0));
// A year of "0", written by the normalizing step in the response handler, hides the badge.
if (!_year.equals(BA.NumberToString(0)) && !_year.equals("0")) { 
_yearlabel.setVisible(true);
 }else {
_yearlabel.setVisible(false);
 };
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_ratepanel.getObject())),library._withalpha(mostCurrent.activityBA,library._getbackgroundcolor(mostCurrent.activityBA),88),(int) (_ratepanel.getHeight()/2.0));
_imdblogo.setGravity(Gravity.FILL);
_imdblogo.setBitmap(Common.LoadBitmap(File.getDirAssets(),"imdb.png").getObject());
_ratelabel.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_ratelabel.setText(BA.ObjectToCharSequence(mostCurrent._ratings.Get(_i)));
_ratelabel.setTextColor(Colors.White);
_ratelabel.setTextSize(9.0F);
_ratelabel.setTypeface(library._getfont(mostCurrent.activityBA,false).getObject());
_iconlabel.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_iconlabel.setText(BA.ObjectToCharSequence(Common.Chr(0xe048)));
_iconlabel.setTextColor(Colors.White);
_iconlabel.setTextSize(11.0F);
_iconlabel.setTypeface(TypefaceWrapper.getMATERIALICONS());
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_iconlabel.getObject())),library._withalpha(mostCurrent.activityBA,library._getbackgroundcolor(mostCurrent.activityBA),88),(int) (_iconlabel.getHeight()/2.0));
_ranklabel.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_ranklabel.setText(BA.ObjectToCharSequence(mostCurrent._imdbranks.Get(_i)));
_ranklabel.setTextColor(Colors.Black);
_ranklabel.setTextSize(9.0F);
_ranklabel.setTypeface(library._getfont(mostCurrent.activityBA,true).getObject());
library._setroundedbackground(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_ranklabel.getObject())),library._getthemecolor(mostCurrent.activityBA,3),(int) (_ranklabel.getHeight()/2.0));
// The name goes 5dip below the poster, and its height is measured from the text; the card ends at
// the name's bottom and the holder is 15dip taller. At density 2, with the poster top at 20 and
// height 300, the name top is 330; a 40px name makes the card 370 and the holder 400.
_namelabel.setTop(_posterpanel.getHeight()+_posterpanel.getTop()+Common.DipToCurrent(5));
_namelabel.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_namelabel.setText(BA.ObjectToCharSequence(mostCurrent._names.Get(_i)));
_namelabel.setTextColor(Colors.LightGray);
_namelabel.setTextSize(12.0F);
_namelabel.setTypeface(library._getfont(mostCurrent.activityBA,false).getObject());
_namelabel.setHeight(library._measuretextheight(mostCurrent.activityBA,_namelabel,_namelabel.getText()));
_card.setHeight(_namelabel.getHeight()+_namelabel.getTop());
_viewholder.setHeight(_card.getHeight()+Common.DipToCurrent(15));
return "";
}
/**
 * Builds one card per holder: 31%x wide with a 1.5%x inset and a poster 46.5%x tall, which is 1.5
 * times its width. The back panels are inset 10dip and 5dip on each side. With a 1000px width at
 * density 2, the poster is 310x465, back2 290x445 at (10,10) and back1 270x425 at (20,0).
 */
public static String  _recycler_oncreateviewholder(PanelWrapper _viewholder,int _i) throws Exception{
PanelWrapper _card = new PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"p_grid_asli");
_viewholder.AddView((View)(_card.getObject()),Common.PerXToCurrent(1.5F,mostCurrent.activityBA),Common.DipToCurrent(10),Common.PerXToCurrent(31.0F,mostCurrent.activityBA),Common.PerYToCurrent(37.0F,mostCurrent.activityBA));
PanelWrapper _backpanel1 = new PanelWrapper();
_backpanel1.Initialize(mostCurrent.activityBA,"");
_card.AddView((View)(_backpanel1.getObject()),Common.DipToCurrent(10),0,Common.PerXToCurrent(31.0F,mostCurrent.activityBA)-Common.DipToCurrent(20),Common.PerXToCurrent(46.5F,mostCurrent.activityBA)-Common.DipToCurrent(20));
ImageViewWrapper _backimage1 = new ImageViewWrapper();
_backimage1.Initialize(mostCurrent.activityBA,"");
_backpanel1.AddView((View)(_backimage1.getObject()),0,0,_backpanel1.getWidth(),_backpanel1.getHeight());
PanelWrapper _backpanel2 = new PanelWrapper();
_backpanel2.Initialize(mostCurrent.activityBA,"");
_card.AddView((View)(_backpanel2.getObject()),Common.DipToCurrent(5),Common.DipToCurrent(5),Common.PerXToCurrent(31.0F,mostCurrent.activityBA)-Common.DipToCurrent(10),Common.PerXToCurrent(46.5F,mostCurrent.activityBA)-Common.DipToCurrent(10));
ImageViewWrapper _backimage2 = new ImageViewWrapper();
_backimage2.Initialize(mostCurrent.activityBA,"");
_backpanel2.AddView((View)(_backimage2.getObject()),0,0,_backpanel2.getWidth(),_backpanel2.getHeight());
PanelWrapper _posterpanel = new PanelWrapper();
_posterpanel.Initialize(mostCurrent.activityBA,"");
_card.AddView((View)(_posterpanel.getObject()),0,Common.DipToCurrent(10),Common.PerXToCurrent(31.0F,mostCurrent.activityBA),Common.PerXToCurrent(46.5F,mostCurrent.activityBA));
ImageViewWrapper _posterimage = new ImageViewWrapper();
_posterimage.Initialize(mostCurrent.activityBA,"");
_posterpanel.AddView((View)(_posterimage.getObject()),0,0,_posterpanel.getWidth(),_posterpanel.getHeight());
LabelWrapper _yearlabel = new LabelWrapper();
_yearlabel.Initialize(mostCurrent.activityBA,"");
// Year badge in the top-right corner: x = 31%x - 8%x - 5dip, 15dip from the top.
_card.AddView((View)(_yearlabel.getObject()),Common.PerXToCurrent(31.0F,mostCurrent.activityBA)-Common.PerXToCurrent(8.0F,mostCurrent.activityBA)-Common.DipToCurrent(5),Common.DipToCurrent(15),Common.PerXToCurrent(8.0F,mostCurrent.activityBA),Common.PerXToCurrent(4.0F,mostCurrent.activityBA));
PanelWrapper _ratepanel = new PanelWrapper();
_ratepanel.Initialize(mostCurrent.activityBA,"");
// Rate badge on the poster's lower-right corner: y is the poster bottom (46.5%x + 10dip) less its
// 5%x height and 5dip.
_card.AddView((View)(_ratepanel.getObject()),Common.PerXToCurrent(31.0F,mostCurrent.activityBA)-Common.PerXToCurrent(10.0F,mostCurrent.activityBA)-Common.DipToCurrent(5),Common.PerXToCurrent(46.5F,mostCurrent.activityBA)+Common.DipToCurrent(10)-Common.PerXToCurrent(5.0F,mostCurrent.activityBA)-Common.DipToCurrent(5),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
ImageViewWrapper _imdblogo = new ImageViewWrapper();
_imdblogo.Initialize(mostCurrent.activityBA,"");
_ratepanel.AddView((View)(_imdblogo.getObject()),Common.PerXToCurrent(6.5F,mostCurrent.activityBA),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerXToCurrent(3.0F,mostCurrent.activityBA));
LabelWrapper _ratelabel = new LabelWrapper();
_ratelabel.Initialize(mostCurrent.activityBA,"");
_ratepanel.AddView((View)(_ratelabel.getObject()),0,0,Common.PerXToCurrent(6.5F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
LabelWrapper _iconlabel = new LabelWrapper();
_iconlabel.Initialize(mostCurrent.activityBA,"");
_card.AddView((View)(_iconlabel.getObject()),Common.DipToCurrent(5),Common.PerXToCurrent(46.5F,mostCurrent.activityBA)+Common.DipToCurrent(10)-Common.PerXToCurrent(5.0F,mostCurrent.activityBA)-Common.DipToCurrent(5),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
LabelWrapper _ranklabel = new LabelWrapper();
_ranklabel.Initialize(mostCurrent.activityBA,"");
_card.AddView((View)(_ranklabel.getObject()),Common.DipToCurrent(5),Common.DipToCurrent(15),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
LabelWrapper _namelabel = new LabelWrapper();
_namelabel.Initialize(mostCurrent.activityBA,"");
// The name gets a starting position here; _recycler_onbindviewholder moves it under the poster and
// resizes it for its text.
_card.AddView((View)(_namelabel.getObject()),Common.PerXToCurrent(0.5F,mostCurrent.activityBA),Common.PerYToCurrent(25.0F,mostCurrent.activityBA)+Common.DipToCurrent(5),_card.getWidth()-Common.PerXToCurrent(1.0F,mostCurrent.activityBA),Common.PerYToCurrent(7.0F,mostCurrent.activityBA));
return "";
}
/**
 * A new state of 0 means the scroll stopped (SCROLL_STATE_IDLE).
 */
public static String  _recycler_onscrollstatechanged(int _newstate) throws Exception{
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._recycler.getObject());
// load the next page once the list can no longer scroll down
if (!BA.ObjectToBoolean(_jo.RunMethod("canScrollVertically",new Object[]{1}))) { 
// Requests the next page only after scrolling stops at the bottom and more pages remain. With page
// 1 of 3 and 20 items per page, the page becomes 2 and the total 40.
if (_newstate==0 && _currentpage<_lastpage) { 
_showloading();
_currentpage = _currentpage+1;
_totalitemcount = _totalitemcount+_pageitemcount;
_loadtoplist();
 };
 };
return "";
}
/**
 * Clears all six lists together, removes the footer, goes back to page 1 and refreshes the adapter
 * before reloading so the grid empties at once. The counters are not reset here; the page 1 reply
 * sets them again.
 */
public static String  _refresh_onrefreshstart() throws Exception{
mostCurrent._ids.Clear();
mostCurrent._images.Clear();
mostCurrent._names.Clear();
mostCurrent._imdbranks.Clear();
mostCurrent._years.Clear();
mostCurrent._ratings.Clear();
_removeloadingfooter();
_currentpage = 1;
if (mostCurrent._recycler.IsInitialized()) { 
mostCurrent._recycler.getAdapter2().NotifyDataSetChanged();};
_loadtoplist();
return "";
}
/**
 * Takes the footer out so the page 1 reply starts without it; _showfooterloading adds it again
 * after that reply.
 */
public static String  _removeloadingfooter() throws Exception{
if (mostCurrent._p_lb_loading.IsInitialized()) { 
mostCurrent._p_lb_loading.setVisible(false);
 };
mostCurrent._rvheader.RemoveFooter((View)(mostCurrent._p_lb_loading.getObject()));
return "";
}
public static String  _hidefooterloading() throws Exception{
if (mostCurrent._p_lb_loading.IsInitialized()) { 
mostCurrent._p_lb_loading.setVisible(false);
 };
return "";
}
/**
 * Adds the footer only while the total equals one page's count, which holds after page 1. After
 * moving to page 2 the total becomes 40 against 20, so it is not added again.
 */
public static String  _showfooterloading() throws Exception{
if (_totalitemcount==_pageitemcount) { 
if (mostCurrent._p_lb_loading.IsInitialized()) { 
mostCurrent._p_lb_loading.setVisible(true);
 };
mostCurrent._rvheader.AddFooter((View)(mostCurrent._p_lb_loading.getObject()));
 };
return "";
}
public static String  _showloading() throws Exception{
if (mostCurrent._p_loading.IsInitialized()) { 
mostCurrent._p_loading.setVisible(true);
 };
return "";
}
/**
 * Builds a second adapter with event name "Recycler" (so it reaches the _recycler_ subs), wraps it
 * in _rvheader and installs that as the recycler's adapter. Footers span the full width and are
 * 56dip tall, and the 40dip spinner is centred at 50%x - 20dip. This must run before the first
 * reply arrives, since that reply adds the footer.
 */
public static String  _initloadingviews() throws Exception{
Amir_RVAdapter _rv = new Amir_RVAdapter();
_rv.Initialize(processBA,"Recycler",_rv.LOOP_NEVER);
mostCurrent._p_loading.Initialize(mostCurrent.activityBA,"p_loading");
mostCurrent._p_loading.setVisible(false);
mostCurrent._p_lb_loading.Initialize(mostCurrent.activityBA,"p_lb_loading");
mostCurrent._dl_loading.Initialize(processBA,32);
mostCurrent._dl_loading.setIndicatorColor(library._getaccentcolor(mostCurrent.activityBA));
mostCurrent._p_lb_loading.AddView((View)(mostCurrent._dl_loading.getObject()),Common.PerXToCurrent(50.0F,mostCurrent.activityBA)-Common.DipToCurrent(20),Common.DipToCurrent(8),Common.DipToCurrent(40),Common.DipToCurrent(40));
mostCurrent._rvheader.Initialize((RecyclerView.Adapter)(_rv.getObject()));
mostCurrent._rvheader.SetAllFootersSize(Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56));
mostCurrent._rvheader.NotifiAuto(false);
mostCurrent._recycler.setAdapter((RecyclerView.Adapter)(mostCurrent._rvheader.getObject()));
return "";
}
/**
 * Handles the swipe container's "STR" event and the dialog's retry; both reload from page 1
 * through _refresh_onrefreshstart.
 */
public static String  _str_refresh() throws Exception{
_refresh_onrefreshstart();
return "";
}
}
