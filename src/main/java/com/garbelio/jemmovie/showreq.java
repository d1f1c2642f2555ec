/*
 * Shows the requests tied to the stored user token in a pull-to-refresh list, and lets the user
 * open one, add a new one or go back to the menu. The Android lifecycle methods hand control to
 * the BA event runtime, which after the first layout runs _globals and then _activity_create.
 * _activity_create builds the action bar, the hidden empty-state panel and the recycler, then
 * calls _loadrequests, which posts a JSON body. The answer arrives in _job_new_onresponse or
 * _job_new_onfailure, which fill seven parallel lists held on mostCurrent. The recycler callbacks
 * read those lists by position, and a swipe clears them and loads again.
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

import b4a.example.dateutils;

import com.sylavio.activity.StartActivity2;
import com.sylavio.rv.Amir_RecyclerView;

import de.amberhome.strefresh.AHSwipeToRefresh;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class showreq  extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. The static event handlers below reach views and
	 * lists through it, so it must be non-null while they run. onCreate and onResume set it, and
	 * onPause clears it unless dontPause is set.
	 */
	public static showreq mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width and run afterFirstLayout. onCreate
	 * resets it so each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event has been raised in this process, and passed to
	 * that event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event runtime, built by the first onCreate and reused by later instances. Event
	 * raising, hooks and the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime tied to the layout. It stays null until afterFirstLayout, which is why
	 * onResume checks it before posting a resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance that paused without finishing, so the next onCreate can finish it
     * and keep a single live copy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the process unpaused and
     * mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Page number sent with every list request. _globals sets it to 0 and _activity_create to 1,
     * and nothing here changes it afterwards.
     */
    public static int _currentpage;
    /** This is set while a refused request has been resent once. */
    public static boolean _refusedretried = false;
    /**
     * Cached answers to whether the keypress and keyup handlers exist, looked up on the first key
     * event only; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public PanelWrapper _p_asli = null;
public PanelWrapper _pnlactionbar = null;
public LabelWrapper _lb_onvan = null;
public LabelWrapper _lb_close = null;
public LabelWrapper _lb_add = null;
/**
 * Retrofit wrapper that builds each call. _activity_create hands it to library._initretrofit
 * before the first _loadrequests uses it.
 */
public Retrofit _job_new = null;
/**
 * Holds the call most recently enqueued by _loadrequests, so _cancellrequest can cancel it when
 * the screen is left.
 */
public Amir_CallBack _call_cancell = null;
public AHSwipeToRefresh _swiperefresh = null;
public Amir_RecyclerView _requestlist = null;
public PanelWrapper _p_error_watch = null;
public ImageViewWrapper _img_error_watch = null;
public LabelWrapper _lb_error_watch1 = null;
public LabelWrapper _lb_error_watch2 = null;
/**
 * Seven parallel lists, one per request field, that stay equal in length. The same index across
 * all of them describes one request, and the item count comes from this first list, whose entries
 * hold "id,type,link".
 */
public List _listrequestidtypelink = null;
public List _listrequesttitles = null;
public List _listrequestyears = null;
public List _listrequestdates = null;
public List _listrequeststatuses = null;
public List _listrequestusertexts = null;
public List _listrequestadmintexts = null;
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
public showlist _showlist = null;
public shownotification _shownotification = null;
public showsupport _showsupport = null;
public startactivity3 _startactivity3 = null;
public starter _starter = null;
public test _test = null;
public toastshow _toastshow = null;
public xuiviewsutils _xuiviewsutils = null;
public playerfilmserial _playerfilmserial = null;
public httputils2service _httputils2service = null;

/**
 * Runs the process globals of the package's main class through reflection, locating the class by
 * name at run time. Any failure, such as a missing class or method, is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.jemmovie", "com.garbelio.jemmovie.showreq");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (showreq).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout has raised create and resume, so events are not
        // delivered to a half-built screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        IME.enableEdgeToEdge(this);
		
// Clearing the shared activity runtime here means nothing reaches the old instance's runtime while
// the new one is being laid out.
processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins its layout params to the measured
	 * size and calls afterFirstLayout once. It stops early when a run has already finished or when
	 * no instance is current.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance runtime, resets view ids, runs the process and activity globals and
	 * raises activity_create, then unpauses the process and raises activity_resume. Globals must
	 * run first, because _activity_create initializes the wrappers that _globals creates.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.jemmovie", "com.garbelio.jemmovie.showreq");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarting view ids at zero gives each new instance the same id sequence.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode only: SHELL is raised on the first run, then CREATE with the runtime
        // objects, and the activity wrapper is rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.jemmovie.showreq", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (showreq) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Handlers run during activity_create may leave this instance no longer current, for
		// example after onPause has cleared mostCurrent, and then resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showreq) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is invalidated through reflection so that it is rebuilt from the
        // menuItems gathered during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items during activity_create. The list is created lazily, so it stays null on
	 * a screen that adds none, and onCreateOptionsMenu then shows no menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
        for (final B4AMenuItem bmi : menuItems) {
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
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // A selection with this fixed id raises activity_actionbarhomeclick and is consumed; any other
    // id goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the "_click" event with the item title as sender and always reports the click as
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
    public static Class<?> getObject() {
		return showreq.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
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
		 * A null or true handler result means consumed. A false result for Back finishes the
		 * activity and counts as consumed. For any other key, false lets the default handling run.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it, before the hook runs.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (showreq) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (showreq) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne stops a later onCreate from finishing an instance that is already
		// gone.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Resume goes through a posted message. During the first creation activityBA is still
        // null, and afterFirstLayout raises resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises resume only if that instance is still current when the
     * message runs, so a resume queued for a replaced or paused instance is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (showreq) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to the runtime first; the hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and replaces every view wrapper and list on
	 * mostCurrent with new empty ones.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one permission event per requested permission, with a result of 0 counted as
        // granted. Both arrays are read at the same index, so they must be the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
                
    }

/**
 * Builds the screen from top to bottom: the full-size root panel, then the action bar with a
 * centred title, a close icon and an add icon, then the swipe panel holding the recycler, and
 * finally starts the first load.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(mostCurrent._library._getbackgroundcolor(mostCurrent.activityBA));
mostCurrent._p_asli.Initialize(mostCurrent.activityBA,"");
mostCurrent._p_asli.setColor(mostCurrent._library._getbackgroundcolor(mostCurrent.activityBA));
mostCurrent._activity.AddView((View)(mostCurrent._p_asli.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"ActionBar");
// The bar is 56 dip plus the status bar height. Each label below is offset by that same height so
// it sits under the status bar.
mostCurrent._p_asli.AddView((View)(mostCurrent._pnlactionbar.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (56))+mostCurrent._library._getstatusbarheight(mostCurrent.activityBA));
mostCurrent._pnlactionbar.setElevation((float) (Common.DipToCurrent((int) (6))));
mostCurrent._pnlactionbar.setColor(Colors.Black);
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
mostCurrent._pnlactionbar.AddView((View)(mostCurrent._lb_onvan.getObject()),(int) (0),mostCurrent._library._getstatusbarheight(mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("\u062f\u0631\u062e\u0648\u0627\u0633\u062a\u200c\u0647\u0627\u06cc \u0634\u0645\u0627"));
mostCurrent._lb_onvan.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,Common.True).getObject()));
mostCurrent._lb_onvan.setTextColor(Colors.White);
mostCurrent._lb_onvan.setTextSize((float) (16));
mostCurrent._lb_onvan.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_onvan.setSingleLine(Common.True);
mostCurrent._lb_onvan.setEllipsize("END");
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
// The close icon is placed at the right edge, at 100%x minus 56 dip, as a 56 dip square touch
// target.
mostCurrent._pnlactionbar.AddView((View)(mostCurrent._lb_close.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))),mostCurrent._library._getstatusbarheight(mostCurrent.activityBA),Common.DipToCurrent((int) (56)),Common.DipToCurrent((int) (56)));
mostCurrent._lb_close.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe5c8))));
mostCurrent._lb_close.setTextColor(Colors.White);
mostCurrent._lb_close.setTextSize((float) (26));
mostCurrent._lb_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._library._setclickeffect(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lb_close.getObject()))),Common.True);
mostCurrent._lb_add.Initialize(mostCurrent.activityBA,"lb_add");
// The add icon takes the same 56 dip square at the left edge.
mostCurrent._pnlactionbar.AddView((View)(mostCurrent._lb_add.getObject()),(int) (0),mostCurrent._library._getstatusbarheight(mostCurrent.activityBA),Common.DipToCurrent((int) (56)),Common.DipToCurrent((int) (56)));
mostCurrent._lb_add.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_add.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe147))));
mostCurrent._lb_add.setTextColor(Colors.White);
mostCurrent._lb_add.setTextSize((float) (26));
mostCurrent._lb_add.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._library._setclickeffect(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lb_add.getObject()))),Common.True);
// Sets the page to 1 and initializes the seven lists before any response can append to them.
_currentpage = (int) (1);
mostCurrent._listrequestidtypelink.Initialize();
mostCurrent._listrequesttitles.Initialize();
mostCurrent._listrequestyears.Initialize();
mostCurrent._listrequestdates.Initialize();
mostCurrent._listrequeststatuses.Initialize();
mostCurrent._listrequestusertexts.Initialize();
mostCurrent._listrequestadmintexts.Initialize();
mostCurrent._swiperefresh.Initialize(mostCurrent.activityBA,"STR");
// The swipe panel starts at the bar's bottom and fills the height left above the navigation bar.
// Example: bar top 0 and height 300 px, 100%y of 2000 px and a 100 px navigation bar give top 300
// and height 2000 - (100 + 300 + 0) = 1600 px.
mostCurrent._p_asli.AddView((View)(mostCurrent._swiperefresh.getObject()),(int) (0),(int) (mostCurrent._pnlactionbar.getTop()+mostCurrent._pnlactionbar.getHeight()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(int) (mostCurrent._library._getnavigationbarheight(mostCurrent.activityBA)+mostCurrent._pnlactionbar.getHeight()+mostCurrent._pnlactionbar.getTop()));
mostCurrent._swiperefresh.SetColorScheme2(mostCurrent._library._getrefreshcolors(mostCurrent.activityBA));
// The empty-state panel is built before the first load, so _loadrequests finds it initialized and
// hides it. It is added to the activity rather than the root panel, so it lies over the list.
_load_error();
// The Recycler event prefix makes the _recycler_ methods below this list's adapter callbacks.
mostCurrent._requestlist.Initializer(mostCurrent.activityBA,"Recycler").ListView().Build();
mostCurrent._swiperefresh.AddView((View)(mostCurrent._requestlist.getObject()));
mostCurrent._requestlist.setLayoutDirection(mostCurrent._requestlist.LAYOUT_DIRECTION_RTL);
mostCurrent._requestlist.setAdapter((RecyclerView.Adapter)(mostCurrent._requestlist.DefaultAdapter().getObject()));
// Retrofit must be initialized before _loadrequests calls CallBack on it.
mostCurrent._library._initretrofit(mostCurrent.activityBA,mostCurrent._job_new);
// The spinner is turned on here and again in _loadrequests, each time only when it is off.
if (mostCurrent._swiperefresh.IsInitialized() && mostCurrent._swiperefresh.getRefreshing()==Common.False) { 
mostCurrent._swiperefresh.setRefreshing(Common.True);};
_loadrequests();
return "";
}
/**
 * Back cancels any request in flight, opens the menu activity and finishes this one. The result is
 * false for every key, so other keys get their default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_cancellrequest();
Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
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
 * Cancels the call stored by the last _loadrequests. An exception from the cancel is stored as the
 * last exception and logged rather than thrown, so callers still go on to leave the screen.
 * _job_new_onfailure only logs a call that reports itself cancelled.
 */
public static String  _cancellrequest() throws Exception{
try {
mostCurrent._call_cancell.Cancel();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("0119603204",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _cs_click(Object _lb) throws Exception{
// Opens the string form of the passed object through library._openlink.
mostCurrent._library._openlink(mostCurrent.activityBA,BA.ObjectToString(_lb));
return "";
}
/**
 * Creates fresh, uninitialized wrappers for every view, call and list, dropping any earlier data.
 * Nothing can be shown until _activity_create initializes them.
 */
public static String  _globals() throws Exception{
mostCurrent._p_asli = new PanelWrapper();
mostCurrent._pnlactionbar = new PanelWrapper();
mostCurrent._lb_onvan = new LabelWrapper();
mostCurrent._lb_close = new LabelWrapper();
mostCurrent._lb_add = new LabelWrapper();
mostCurrent._job_new = new Retrofit();
mostCurrent._call_cancell = new Amir_CallBack();
mostCurrent._swiperefresh = new AHSwipeToRefresh();
mostCurrent._requestlist = new Amir_RecyclerView();
mostCurrent._p_error_watch = new PanelWrapper();
mostCurrent._img_error_watch = new ImageViewWrapper();
mostCurrent._lb_error_watch1 = new LabelWrapper();
mostCurrent._lb_error_watch2 = new LabelWrapper();
mostCurrent._listrequestidtypelink = new List();
mostCurrent._listrequesttitles = new List();
mostCurrent._listrequestyears = new List();
mostCurrent._listrequestdates = new List();
mostCurrent._listrequeststatuses = new List();
mostCurrent._listrequestusertexts = new List();
mostCurrent._listrequestadmintexts = new List();
_currentpage = (int) (0);
return "";
}
/**
 * A cancelled call is only logged. The first REFUSED_STREAM error is retried once, by setting
 * _refusedretried and calling _loadrequests again. A second one in a row, or any other error,
 * clears the flag, stops the spinner and shows a toast. Example: REFUSED_STREAM followed by
 * REFUSED_STREAM gives one retry and then the toast, with the flag back to false for the next
 * attempt.
 */
public static String  _job_new_onfailure(Amir_CallBack _request,String _error) throws Exception{
if (_request.isCanceled()) { 
Common.LogImpl("0119144450","isCanceled",0);
 }else {
try {
Common.LogImpl("0119144453",_error,0);
if (_error.contains("REFUSED_STREAM") && !_refusedretried) { 
_refusedretried = true;
_loadrequests();
 }else {
_refusedretried = false;
if (mostCurrent._swiperefresh.IsInitialized() && mostCurrent._swiperefresh.getRefreshing()==Common.True) { 
mostCurrent._swiperefresh.setRefreshing(Common.False);};
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f",Common.False);
 };
 } 
       catch (Exception e) {
			// An exception while handling the failure is logged, and the list load is started
			// again.
			processBA.setLastException(e);
Common.LogImpl("0119144461",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_loadrequests();
 };
 };
return "";
}
/**
 * Clears the retry flag and stops the spinner, then reads the body on success or the error body
 * otherwise, and parses both the same way. The list is filled only when result.code is 200 and
 * result.message is a JSON array. An empty array, any other code, a non-array message or any
 * exception shows the empty-state panel instead. Each element appends one entry to all seven
 * lists, so new data is added after what is already there.
 */
public static String  _job_new_onresponse(Amir_CallBack _request,Amir_RetrofitResponse _response,Amir_ResponseBody _body) throws Exception{
_refusedretried = false;
String _strjson = "";
JSONParser _parser = null;
Map _map1 = null;
Map _result = null;
int _statuscode = 0;
List _array_request = null;
Map _maparray = null;
int _i = 0;
String _id_show = "";
String _year = "";
String _title = "";
String _date = "";
String _status = "";
String _type = "";
String _user_text = "";
String _admin_text = "";
String _link = "";
if (mostCurrent._swiperefresh.IsInitialized() && mostCurrent._swiperefresh.getRefreshing()==Common.True) { 
mostCurrent._swiperefresh.setRefreshing(Common.False);};
try {
_strjson = "";
if (_response.isSuccessful()) { 
_strjson = _body.getString();
 }else {
_strjson = _response.ErrorBody().getString();
 };
_parser = new JSONParser();
_parser.Initialize(_strjson);
_map1 = new Map();
_map1 = _parser.NextObject();
_result = new Map();
_result = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_map1.Get((Object)("result")))));
// The code is read as a number and truncated to int, so 200.0 also counts as success.
_statuscode = (int)(BA.ObjectToNumber(_result.Get((Object)("code"))));
if (_statuscode==200) { 
if (_result.Get((Object)("message")) instanceof java.util.List) { 
_array_request = new List();
_array_request = (List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_result.Get((Object)("message")))));
if (_array_request.getSize()==0) { 
mostCurrent._p_error_watch.setVisible(Common.True);
 }else {
_maparray = new Map();
{
final int limit = (int) (_array_request.getSize()-1);
// limit is size - 1 and the loop bound is inclusive, so every element from 0 to size - 1 is read.
for (_i = 0; _i <= limit; _i++) {
_maparray = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_array_request.Get(_i))));
_id_show = BA.ObjectToString(_maparray.Get((Object)("id_show")));
_year = BA.ObjectToString(_maparray.Get((Object)("year")));
_title = BA.ObjectToString(_maparray.Get((Object)("title")));
_date = BA.ObjectToString(_maparray.Get((Object)("date")));
_status = BA.ObjectToString(_maparray.Get((Object)("status")));
_type = BA.ObjectToString(_maparray.Get((Object)("type")));
_user_text = BA.ObjectToString(_maparray.Get((Object)("user_text")));
_admin_text = BA.ObjectToString(_maparray.Get((Object)("admin_text")));
_link = BA.ObjectToString(_maparray.Get((Object)("link")));
// stored as "id,type,link" and split again when an item is bound or clicked
mostCurrent._listrequestidtypelink.Add((Object)(_id_show+","+_type+","+_link));
mostCurrent._listrequestyears.Add((Object)(_year));
mostCurrent._listrequesttitles.Add((Object)(_title));
mostCurrent._listrequestdates.Add((Object)(_date));
mostCurrent._listrequeststatuses.Add((Object)(_status));
mostCurrent._listrequestusertexts.Add((Object)(_user_text));
mostCurrent._listrequestadmintexts.Add((Object)(_admin_text));
 }
};
// The adapter is notified once, after the whole batch is appended, and only when there was at
// least one item.
mostCurrent._requestlist.getAdapter2().NotifyDataSetChanged();
 };
 }else {
mostCurrent._p_error_watch.setVisible(Common.True);
 };
 }else {
mostCurrent._p_error_watch.setVisible(Common.True);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("0119078975",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._p_error_watch.setVisible(Common.True);
 };
return "";
}
public static String  _lb_add_click() throws Exception{
// Opens the add-request activity and finishes this one.
Common.StartActivity(processBA,(Object)(mostCurrent._addreq.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _lb_close_click() throws Exception{
// Same exit as Back: cancel the pending call, open the menu activity, finish this one.
_cancellrequest();
Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Hides the empty-state panel and shows the spinner, each only if already initialized, then posts
 * {"request_params": {"page", "tokenuser", "which_os"}} as JSON to the listRequest address.
 * Example: page 1 with stored token T sends page 1, tokenuser T and the app's OS value. The call
 * is stored in _call_cancell before it is enqueued.
 */
public static String  _loadrequests() throws Exception{
Map _map1 = null;
Map _objparams = null;
JSONParser.JSONGenerator _jsonuserdata = null;
RequestBodyCreate _requestbodycreate = null;
if (mostCurrent._p_error_watch.IsInitialized()) { 
mostCurrent._p_error_watch.setVisible(Common.False);
 };
if (mostCurrent._swiperefresh.IsInitialized()) { 
if (mostCurrent._swiperefresh.getRefreshing()==Common.False) { 
mostCurrent._swiperefresh.setRefreshing(Common.True);
 };
 };
_map1 = new Map();
_objparams = new Map();
_map1.Initialize();
_objparams.Initialize();
_objparams.Put((Object)("page"),(Object)(_currentpage));
// The token is read from the value stored under UserToken on each call, so a changed token applies
// to the next load.
_objparams.Put((Object)("tokenuser"),(Object)(mostCurrent._library._readvaluefile(mostCurrent.activityBA,"UserToken")));
_objparams.Put((Object)("which_os"),(Object)(mostCurrent._main_2._os_app));
_map1.Put((Object)("request_params"),(Object)(_objparams.getObject()));
_jsonuserdata = new JSONParser.JSONGenerator();
_jsonuserdata.Initialize(_map1);
_requestbodycreate = new RequestBodyCreate();
mostCurrent._call_cancell = mostCurrent._job_new.CallBack().PostBody(mostCurrent._allurl.buildUrl(mostCurrent.activityBA,"listRequest"),_requestbodycreate.WithString("application/json",_jsonuserdata.ToString()));
// The job_new prefix routes the answer to _job_new_onresponse or _job_new_onfailure.
mostCurrent._call_cancell.Enqueue(processBA,"job_new",Common.Null);
return "";
}
/**
 * Builds the hidden empty-state panel: an image 20%x square starting 40%x from the left, and two
 * 90%x-wide labels below it whose heights come from their measured text. The panel is then shrunk
 * to end 2%x below the second label and moved so its middle sits 112 dip above the screen middle.
 * Example: 100%y of 2000 px, a 600 px panel and 56 dip equal to 150 px give top 1000 - 300 - 300 =
 * 400 px.
 */
public static String  _load_error() throws Exception{
mostCurrent._p_error_watch.Initialize(mostCurrent.activityBA,"p_error_watch");
mostCurrent._activity.AddView((View)(mostCurrent._p_error_watch.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._p_error_watch.setVisible(Common.False);
mostCurrent._img_error_watch.Initialize(mostCurrent.activityBA,"img_error_watch");
mostCurrent._p_error_watch.AddView((View)(mostCurrent._img_error_watch.getObject()),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._img_error_watch.setGravity((int) (119));
mostCurrent._img_error_watch.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"no_watch.png").getObject()));
mostCurrent._lb_error_watch1.Initialize(mostCurrent.activityBA,"lb_error_watch1");
// Each label's top is the bottom of the view above it plus a 2%x or 1%x gap, so these views must
// be added in this order.
mostCurrent._p_error_watch.AddView((View)(mostCurrent._lb_error_watch1.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),mostCurrent._img_error_watch.getHeight()+mostCurrent._img_error_watch.getTop()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lb_error_watch1.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_error_watch1.setText(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u062f\u0631\u062e\u0648\u0627\u0633\u062a\u06cc \u0646\u062f\u0627\u0631\u06cc\u062f"));
mostCurrent._lb_error_watch1.setTextColor(Colors.White);
mostCurrent._lb_error_watch1.setTextSize((float) (14));
mostCurrent._lb_error_watch1.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,Common.True).getObject()));
mostCurrent._lb_error_watch1.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA,mostCurrent._lb_error_watch1,(CharSequence)(mostCurrent._lb_error_watch1.getText())));
mostCurrent._lb_error_watch2.Initialize(mostCurrent.activityBA,"lb_error_watch2");
mostCurrent._p_error_watch.AddView((View)(mostCurrent._lb_error_watch2.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),mostCurrent._lb_error_watch1.getHeight()+mostCurrent._lb_error_watch1.getTop()+Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lb_error_watch2.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
mostCurrent._lb_error_watch2.setText(BA.ObjectToCharSequence("\u062f\u0631\u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644 \u062f\u0627\u0631\u06cc\u062f \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u06cc\u062f."));
mostCurrent._lb_error_watch2.setTextColor(Colors.LightGray);
mostCurrent._lb_error_watch2.setTextSize((float) (13));
mostCurrent._lb_error_watch2.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,Common.True).getObject()));
mostCurrent._lb_error_watch2.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA,mostCurrent._lb_error_watch2,(CharSequence)(mostCurrent._lb_error_watch2.getText())));
mostCurrent._p_error_watch.setHeight((int) (mostCurrent._lb_error_watch2.getHeight()+mostCurrent._lb_error_watch2.getTop()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._p_error_watch.setTop((int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-(mostCurrent._p_error_watch.getHeight()/(double)2)-(Common.DipToCurrent((int) (56))*2)));
return "";
}
/**
 * The sender's tag is the "id,type,link" string set in _recycler_onbindviewholder. Type 4 does
 * nothing and type 3 opens the link. Any other type with id 0 also does nothing. Otherwise the id
 * and type are saved as settings, IsSearchFilm is set to false and the showfilm activity is
 * started. Example: tag "12,1,x" saves IDFilm 12 and TypeFilm 1 and opens showfilm. A non-numeric
 * id or type makes parseDouble throw.
 */
public static String  _p_grid_asli_click() throws Exception{
ConcreteViewWrapper _lb = null;
String[] _temptag = null;
_lb = new ConcreteViewWrapper();
_lb = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_temptag = new String[(int) (0)];
Arrays.fill(_temptag,"");
// The tag is split on every comma, so a link containing a comma is cut at its first comma when
// element 2 is read.
_temptag = Regex.Split(",",BA.ObjectToString(_lb.getTag()));
if (4==(double)(Double.parseDouble(_temptag[(int) (1)]))) { 
if (true) return "";
 }else if(3 == (double)(Double.parseDouble(_temptag[(int) (1)]))) { 
mostCurrent._library._openlink(mostCurrent.activityBA,_temptag[(int) (2)]);
 }else {
if (0==(double)(Double.parseDouble(_temptag[(int) (0)]))) { 
if (true) return "";
 };
mostCurrent._library._savesetting(mostCurrent.activityBA,"IDFilm",_temptag[(int) (0)]);
mostCurrent._library._savesetting(mostCurrent.activityBA,"TypeFilm",_temptag[(int) (1)]);
mostCurrent._library._savesetting(mostCurrent.activityBA,"IsSearchFilm",BA.ObjectToString(Common.False));
mostCurrent._startactivity3._startactivity(mostCurrent.activityBA,"showfilm");
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static int  _recycler_getitemcount() throws Exception{
// The row count is the size of the id list, which stays equal in length to the other six.
return mostCurrent._listrequestidtypelink.getSize();
}
public static String  _recycler_getitemoffsets(CanvasWrapper.RectWrapper _outrect,Object _view,int _position) throws Exception{
// Adds 15 dip below the last row only, so the final card is not flush with the bottom of the list.
if (_position==mostCurrent._requestlist.getAdapter2().getItemCount()-1) { 
_outrect.setBottom(Common.DipToCurrent((int) (15)));
 };
return "";
}
/**
 * Fills a recycled row by position. The card's children are fetched by index 0 to 4 in the order
 * _recycler_oncreateviewholder added them, so the two methods must keep that order in step. The
 * tag copied onto the card is what _p_grid_asli_click reads. The labels under the title are
 * stacked with 10 dip gaps and are each at least 8%x tall, and the card and row heights are then
 * fitted to the last label.
 */
public static String  _recycler_onbindviewholder(PanelWrapper _itemview,int _position) throws Exception{
String[] _temptag = null;
PanelWrapper _item_panel_paren = null;
LabelWrapper _titre = null;
LabelWrapper _timesagew = null;
LabelWrapper _averagew = null;
LabelWrapper _typew = null;
LabelWrapper _adminw = null;
String _str = "";
String _type = "";
_temptag = new String[(int) (0)];
Arrays.fill(_temptag,"");
_temptag = Regex.Split(",",BA.ObjectToString(mostCurrent._listrequestidtypelink.Get(_position)));
_item_panel_paren = new PanelWrapper();
_item_panel_paren = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_itemview.GetView((int) (0)).getObject())));
// The card gets 8 dip rounded corners and a 1 dip gray stroke.
mostCurrent._library._setroundedborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_item_panel_paren.getObject()))),-14474461,Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (1)),Colors.Gray);
_item_panel_paren.setTag(mostCurrent._listrequestidtypelink.Get(_position));
_titre = new LabelWrapper();
_titre = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_item_panel_paren.GetView((int) (0)).getObject())));
_averagew = new LabelWrapper();
_averagew = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_item_panel_paren.GetView((int) (1)).getObject())));
_timesagew = new LabelWrapper();
_timesagew = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_item_panel_paren.GetView((int) (2)).getObject())));
_typew = new LabelWrapper();
_typew = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_item_panel_paren.GetView((int) (3)).getObject())));
_adminw = new LabelWrapper();
_adminw = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_item_panel_paren.GetView((int) (4)).getObject())));
_titre.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
_titre.setText(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr((int) (0x200f)))+BA.ObjectToString(mostCurrent._listrequesttitles.Get(_position))));
_titre.setTextColor(Colors.White);
_titre.setTextSize((float) (14));
_titre.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,Common.True).getObject()));
_titre.setSingleLine(Common.True);
_titre.setEllipsize("END");
_averagew.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
// Each status pill's corner radius is half its own height, so its ends come out round.
_str = BA.ObjectToString(mostCurrent._listrequeststatuses.Get(_position));
// status "1" is approved, "2" rejected, anything else still pending
if (_str.equals("1")) {
_averagew.setText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f \u0634\u062f\u0647"));
mostCurrent._library._setroundedborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_averagew.getObject()))),(int) (0),(int) (_averagew.getHeight()/(double)2),Common.DipToCurrent((int) (1)),-1777875870);
_averagew.setTextColor(-1777875870);
 }else if (_str.equals("2")) {
_averagew.setText(BA.ObjectToCharSequence("\u0631\u062f \u0634\u062f\u0647"));
mostCurrent._library._setroundedborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_averagew.getObject()))),(int) (0),(int) (_averagew.getHeight()/(double)2),Common.DipToCurrent((int) (1)),-1761654455);
_averagew.setTextColor(-1761654455);
 }else {
_averagew.setText(BA.ObjectToCharSequence("\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631"));
mostCurrent._library._setroundedborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_averagew.getObject()))),(int) (0),(int) (_averagew.getHeight()/(double)2),Common.DipToCurrent((int) (1)),-1761628855);
_averagew.setTextColor(-1761628855);
 };
_averagew.setTextSize((float) (12));
_averagew.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,Common.False).getObject()));
_type = "";
// switchObjectToInt returns the index of the first matching candidate: "1" matches at index 0 and
// "2" at index 2, so type 1, type 2 and any other value get three different labels. Example: type
// "2" returns 2 and takes the second case.
switch (BA.switchObjectToInt(_temptag[(int) (1)],"1",BA.NumberToString((int) (1)),"2",BA.NumberToString((int) (2)))) {
case 0:
case 1: {
_type = "\u0641\u06cc\u0644\u0645";
 break; }
case 2:
case 3: {
_type = "\u0633\u0631\u06cc\u0627\u0644";
 break; }
default: {
_type = "\u0633\u0627\u06cc\u0631";
 break; }
}
;
// Each label's top is recomputed from the one above it, because the heights set here differ per
// row and the tops set at creation would overlap.
_timesagew.setTop((int) (_titre.getTop()+_titre.getHeight()+Common.DipToCurrent((int) (10))));
_timesagew.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
_timesagew.setText(BA.ObjectToCharSequence("\u0633\u0627\u0644 \u0633\u0627\u062e\u062a: "+BA.ObjectToString(Common.Chr((int) (0x200f)))+BA.ObjectToString(mostCurrent._listrequestyears.Get(_position))+"  \u2022  \u0646\u0648\u0639: "+BA.ObjectToString(Common.Chr((int) (0x200f)))+_type+"  \u2022  \u062a\u0627\u0631\u06cc\u062e: "+BA.ObjectToString(Common.Chr((int) (0x200f)))+BA.ObjectToString(mostCurrent._listrequestdates.Get(_position))));
_timesagew.setTextColor(Colors.LightGray);
_timesagew.setTextSize((float) (13));
_timesagew.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,Common.False).getObject()));
// Height follows the measured text but never drops below 8%x. Example: on a 1080 px wide screen
// 8%x is about 86 px, so a one-line measure of 50 px is raised to 86.
_timesagew.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA,_timesagew,(CharSequence)(_timesagew.getText())));
if (_timesagew.getHeight()<Common.PerXToCurrent((float) (8),mostCurrent.activityBA)) { 
_timesagew.setHeight(Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
 };
_typew.setTop((int) (_timesagew.getTop()+_timesagew.getHeight()+Common.DipToCurrent((int) (10))));
_typew.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
_typew.setText(BA.ObjectToCharSequence(mostCurrent._listrequestusertexts.Get(_position)));
_typew.setTextColor(Colors.LightGray);
_typew.setTextSize((float) (12));
_typew.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,Common.False).getObject()));
_typew.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA,_typew,(CharSequence)(_typew.getText())));
if (_typew.getHeight()<Common.PerXToCurrent((float) (8),mostCurrent.activityBA)) { 
_typew.setHeight(Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
 };
_adminw.setTop((int) (_typew.getTop()+_typew.getHeight()+Common.DipToCurrent((int) (10))));
_adminw.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER_VERTICAL));
_adminw.setText(BA.ObjectToCharSequence(mostCurrent._listrequestadmintexts.Get(_position)));
_adminw.setTextColor(Colors.LightGray);
_adminw.setTextSize((float) (13));
_adminw.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,Common.False).getObject()));
_adminw.setPadding(new int[]{Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10))});
// The extra 20 dip covers the 10 dip top and bottom padding set just above.
_adminw.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA,_adminw,(CharSequence)(_adminw.getText()))+Common.DipToCurrent((int) (20)));
if (_adminw.getHeight()<Common.PerXToCurrent((float) (8),mostCurrent.activityBA)) { 
_adminw.setHeight(Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
 };
mostCurrent._library._setroundedborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_adminw.getObject()))),-14474461,Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (1)),Colors.DarkGray);
// The card ends 10 dip below the admin text. The row is 15 dip taller than the card, which covers
// the card's 10 dip top offset plus a 5 dip gap.
_item_panel_paren.setHeight((int) (_adminw.getTop()+_adminw.getHeight()+Common.DipToCurrent((int) (10))));
_itemview.setHeight((int) (_item_panel_paren.getHeight()+Common.DipToCurrent((int) (15))));
return "";
}
/**
 * Builds the row template once per view holder: a clickable card 3%x from the left and 94%x wide,
 * then five labels in the fixed order that onbind relies on. The title runs from 23%x to 2%x short
 * of the card's right edge. This leaves room for the 20%x-wide status label at 2%x. The tops set
 * here are starting values that onbind overwrites.
 */
public static String  _recycler_oncreateviewholder(PanelWrapper _parent,int _viewtype) throws Exception{
PanelWrapper _item_panel_paren = null;
LabelWrapper _titre = null;
LabelWrapper _averagew = null;
LabelWrapper _timesagew = null;
LabelWrapper _typew = null;
LabelWrapper _adminw = null;
_item_panel_paren = new PanelWrapper();
// The p_grid_asli event name routes taps on the card to _p_grid_asli_click.
_item_panel_paren.Initialize(mostCurrent.activityBA,"p_grid_asli");
_parent.AddView((View)(_item_panel_paren.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.DipToCurrent((int) (10)),Common.PerXToCurrent((float) (94),mostCurrent.activityBA),Common.PerXToCurrent((float) (37),mostCurrent.activityBA));
_titre = new LabelWrapper();
_titre.Initialize(mostCurrent.activityBA,"");
_item_panel_paren.AddView((View)(_titre.getObject()),Common.PerXToCurrent((float) (23),mostCurrent.activityBA),Common.DipToCurrent((int) (10)),_item_panel_paren.getWidth()-Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_averagew = new LabelWrapper();
_averagew.Initialize(mostCurrent.activityBA,"");
_item_panel_paren.AddView((View)(_averagew.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.DipToCurrent((int) (10)),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_timesagew = new LabelWrapper();
_timesagew.Initialize(mostCurrent.activityBA,"");
_item_panel_paren.AddView((View)(_timesagew.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_titre.getTop()+_titre.getHeight()),(int) (_item_panel_paren.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_typew = new LabelWrapper();
_typew.Initialize(mostCurrent.activityBA,"");
_item_panel_paren.AddView((View)(_typew.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_timesagew.getHeight()+_timesagew.getTop()),(int) (_item_panel_paren.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_adminw = new LabelWrapper();
_adminw.Initialize(mostCurrent.activityBA,"");
_item_panel_paren.AddView((View)(_adminw.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_typew.getHeight()+_typew.getTop()),(int) (_item_panel_paren.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
return "";
}
/**
 * Empties all seven lists and notifies the adapter before reloading. Old rows disappear, and the
 * response is appended to empty lists rather than after the old entries.
 */
public static String  _refresh_onrefreshstart() throws Exception{
mostCurrent._listrequestidtypelink.Clear();
mostCurrent._listrequesttitles.Clear();
mostCurrent._listrequestyears.Clear();
mostCurrent._listrequestdates.Clear();
mostCurrent._listrequeststatuses.Clear();
mostCurrent._listrequestusertexts.Clear();
mostCurrent._listrequestadmintexts.Clear();
if (mostCurrent._requestlist.IsInitialized()) { 
mostCurrent._requestlist.getAdapter2().NotifyDataSetChanged();
 };
_loadrequests();
return "";
}
/**
 * The swipe panel was initialized with the STR prefix, so this is its refresh event; it runs the
 * same reset and reload as _refresh_onrefreshstart.
 */
public static String  _str_refresh() throws Exception{
_refresh_onrefreshstart();
return "";
}
}
