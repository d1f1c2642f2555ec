/*
 * Shows a screen of free subscription plans fetched from a server and lets the user claim one by
 * entering a phone number or by opening a payment link. onCreate waits, through WaitForLayout,
 * until the root layout has a size, then afterFirstLayout builds the activity BA, runs _globals
 * and raises activity_create. That step builds the bar, the swipe-refresh and the scroll view, and
 * posts the list request. _job_new_onresponse parses the reply and hands the plan list to
 * _showpaylist, which stacks a text panel, one row per plan from _item_subs, and a hidden payment
 * panel from _load_buy. Tapping a row (_p_item_click) fills that panel, and its check button
 * validates the phone length and posts a claim handled by the job_send callbacks. The static subs
 * share state through mostCurrent and static strings, and the lifecycle overrides forward to
 * processBA hooks and events.
 */
package com.garbelio.jemmovie;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class freepay extends Activity implements B4AActivity{
	/**
	 * Instance now in front; every static sub below reaches views and helpers through it without a
	 * null check. onCreate and onResume set it, and onPause clears it unless dontPause is set.
	 */
	public static freepay mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a laid-out root; each onCreate resets it to false so
	 * the new instance polls again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; it turns false after the first create
	 * event and stays false for the rest of the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built only in the first onCreate and kept across instances; it raises every
	 * event and runs every hook in this class.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity's layout; it stays null until afterFirstLayout runs,
	 * which onResume uses to tell a first start from a return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items collected before the options menu is built; it is created lazily on the first
     * addMenuItem.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate that finds
     * processBA already set finishes it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;
    public anywheresoftware.b4a.objects.PanelWrapper _p_asli = null;
public anywheresoftware.b4a.objects.PanelWrapper pnlActionBar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_onvan = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_close = null;
/**
 * Retrofit client set up by the library's initretrofit in activity_create; both the list request
 * and the claim request are built from it.
 */
public sylavio.retrofit.Retrofit _job_new = null;
/**
 * Holds only the most recently enqueued call, because _loadfreepaylist and _sendfreebuy each
 * overwrite it; _cancelrequest can cancel just that one.
 */
public sylavio.retrofit.Amir_CallBack _call_cancell = null;
/**
 * Its event prefix "STR" links the pull gesture to _str_refresh.
 */
public de.amberhome.strefresh.AHSwipeToRefresh swipeRefresh = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper scrollView = null;
/**
 * Running vertical offset in the scroll panel, in pixels. _showpaylist resets it to 20dip and
 * advances it past each block, and _load_buy places the payment panel from its final value.
 */
public static int contentTop = 0;
public anywheresoftware.b4a.objects.PanelWrapper _p_text = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_text = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_sh_text = null;
/**
 * Maps each plan's code_link to its offer_text. It is filled in _showpaylist and read in
 * _p_item_click; with a duplicate code_link the later entry wins.
 */
public anywheresoftware.b4a.objects.collections.Map _map_text = null;
/**
 * Payment link of the last tapped plan; _lb_go_to_payment_click fills its placeholders in place
 * before opening it.
 */
public static String _str_link_zarin = "";
/**
 * code_link of the last tapped plan, sent as the "zarin" field of the claim request.
 */
public static String _str_code_link = "";
public anywheresoftware.b4a.objects.PanelWrapper _p_payment = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_title_payment = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_descr_payment = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_code_transactions = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _edit_code_transactions = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_code_transactions = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_go_to_payment = null;
/**
 * Phone number from the list response; it is substituted into the payment link.
 */
public static String _str_phone_user = "";
/**
 * User name from the list response; it falls back to a fixed text when the server sends nothing
 * usable.
 */
public static String _str_name_user = "";
/**
 * Lower bound on the entered text length, kept as text from the tapped row's tag; it is empty
 * until a row is tapped and is parsed with Double.parseDouble in the check click.
 */
public static String _min_milli = "";
/**
 * Upper bound on the entered text length, set alongside _min_milli from the same "min-max" tag
 * part.
 */
public static String _max_milli = "";
/** This is set while a refused request has been resent once. */
public static boolean _refusedretried = false;
/** This is set while a refused send request has been resent once. */
public static boolean _sendrefusedretried = false;
public com.sylavio.activity.StartActivity2 _startactivity2 = null;
public b4a.example.dateutils _dateutils = null;
public com.garbelio.jemmovie.main _main = null;
public com.garbelio.jemmovie.menu _menu = null;
public com.garbelio.jemmovie.showfilm _showfilm = null;
public com.garbelio.jemmovie.addreq _addreq = null;
public com.garbelio.jemmovie.addsupport _addsupport = null;
public com.garbelio.jemmovie.advsearch _advsearch = null;
public com.garbelio.jemmovie.allurl _allurl = null;
public com.garbelio.jemmovie.editprofile _editprofile = null;
public com.garbelio.jemmovie.firebasemessaging _firebasemessaging = null;
public com.garbelio.jemmovie.forgetpass _forgetpass = null;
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
public com.garbelio.jemmovie.showsupport _showsupport = null;
public com.garbelio.jemmovie.startactivity3 _startactivity3 = null;
public com.garbelio.jemmovie.starter _starter = null;
public com.garbelio.jemmovie.test _test = null;
public com.garbelio.jemmovie.toastshow _toastshow = null;
public com.garbelio.jemmovie.xuiviewsutils _xuiviewsutils = null;
public com.garbelio.jemmovie.playerfilmserial _playerfilmserial = null;
public com.garbelio.jemmovie.httputils2service _httputils2service = null;
 
	/**
	 * Runs on each creation; view building waits until the root layout has a size, so the real
	 * setup happens in afterFirstLayout.
	 */
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in the process: build the shared BA, load its hooks, and record the
		// screen density for later dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.jemmovie", "com.garbelio.jemmovie.freepay");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (freepay).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        IME.enableEdgeToEdge(this);
        // Drops the shared link to the old activity BA so nothing reaches it before the new one
        // exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout poll is started after 5 ms only when the starter helper returns true; the
        // helper is also handed the runnable.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has a nonzero width, pins its layout params to the
     * measured size, then continues setup; it stops early if setup already ran or no instance is
     * current.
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
			// Fixing the params to the measured pixels keeps the size steady for later
			// percentage-based placement.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Creates the activity BA and runs, in order, process globals, globals, activity_create and
     * activity_resume. globals must come before create because create initializes the wrappers
     * that globals allocates.
     */
    private void afterFirstLayout() {
        // A newer instance may have taken over while the poll waited; a stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.jemmovie", "com.garbelio.jemmovie.freepay");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so ids restart for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create event is routed to the shell and the activity wrapper is
        // rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.jemmovie.freepay", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (freepay) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this activity or started another, so the check is
		// repeated before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (freepay) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is rebuilt by reflection so items added during create
        // appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
				        // The flag value 1 asks Android to show the item in the bar when there is
				        // room; only items marked addToBar get it.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item's click raises "<eventname>_click", with the name lowercased in the BA
			// culture.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id is the one the activity treats as the bar's home button, raising
    // activity_actionbarhomeclick and consuming the click.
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
 /**
  * Forwards the start to any registered hook.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 /**
  * Forwards the stop to any registered hook.
  */
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * Raises the focus event only when a matching sub exists, passing the new focus state.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises the click event with the item title as the sender, through the UI-thread path.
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
     * Returns the class object that other modules use to start this screen.
     */
    public static Class<?> getObject() {
		return freepay.class;
	}
	/**
	 * Cached results of subExists: null means not checked yet, so the lookup runs once per
	 * instance.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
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
	 * Raises activity_keypress. A null or true result consumes the key, while false with Back
	 * finishes the activity. Here _activity_keypress always returns false, so a Back press ends in
	 * finish() after the sub has already started menu and finished.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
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
     * The hook runs first; activity_keyup consumes the key unless it returns false.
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
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (freepay) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (freepay) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
/**
 * Clears previousOne so a destroyed instance is not finished again on the next creation.
 */
public void onDestroy() {
    super.onDestroy();
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep a closed activity alive. Both
     * checks drop the event when another instance became current in between.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity); 
    	}
		public void run() {
			freepay mc = (freepay)activity.get();
			if (mc == null || mc != mostCurrent)
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (freepay) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which runs _globals and reallocates this instance's view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult per permission; the granted flag is true when the result
 * equals PERMISSION_GRANTED (0).
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}
/**
 * Calls main.initializeProcessGlobals by reflection; any failure there is rethrown unchecked and
 * stops setup.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", (Class<?>[]) null).invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Builds the whole frame: a full-screen base panel, a bar of 56dip plus the status-bar height, and
 * a swipe-refresh holding a scroll view that fills the rest. It then starts the spinner and posts
 * the list request. Retrofit must be set up before _loadfreepaylist, which builds its call from
 * _job_new.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(mostCurrent._library._getbackgroundcolor(mostCurrent.activityBA));
mostCurrent._p_asli.Initialize(mostCurrent.activityBA,"");
mostCurrent._p_asli.setColor(mostCurrent._library._getbackgroundcolor(mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p_asli.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent.pnlActionBar.Initialize(mostCurrent.activityBA,"ActionBar");
// Bar height covers the status bar so the title sits below it. For example, at density 2 with a 48
// px status bar the bar is 112 + 48 = 160 px tall.
mostCurrent._p_asli.AddView((android.view.View)(mostCurrent.pnlActionBar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))+mostCurrent._library._getstatusbarheight(mostCurrent.activityBA)));
mostCurrent.pnlActionBar.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
mostCurrent.pnlActionBar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
// The title row starts at the status-bar height and is 56dip tall, so it fills the part of the bar
// under the status bar.
mostCurrent.pnlActionBar.AddView((android.view.View)(mostCurrent._lb_onvan.getObject()),(int) (0),(int) (mostCurrent._library._getstatusbarheight(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("دریافت اشتراک رایگان"));
mostCurrent._lb_onvan.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._lb_onvan.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_onvan.setTextSize((float) (16));
mostCurrent._lb_onvan.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_onvan.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lb_onvan.setEllipsize("END");
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
// A 56dip square at the right end of the bar; at 1080 px wide and density 2 it starts at x = 1080
// - 112 = 968.
mostCurrent.pnlActionBar.AddView((android.view.View)(mostCurrent._lb_close.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),(int) (mostCurrent._library._getstatusbarheight(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lb_close.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// A glyph from the Material Icons font set a few lines below, not plain text.
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c8))));
mostCurrent._lb_close.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_close.setTextSize((float) (26));
mostCurrent._lb_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._library._setclickeffect(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_close.getObject()))),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._map_text.Initialize();
mostCurrent.swipeRefresh.Initialize(mostCurrent.activityBA,"STR");
// Fills from the bar's bottom to above the navigation bar. With a 2000 px screen, a bar bottom at
// 160 and a 96 px navigation bar, the height is 2000 - (160 + 96) = 1744 px.
mostCurrent._p_asli.AddView((android.view.View)(mostCurrent.swipeRefresh.getObject()),(int) (0),(int) (mostCurrent.pnlActionBar.getTop()+mostCurrent.pnlActionBar.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent.pnlActionBar.getTop()+mostCurrent.pnlActionBar.getHeight()+mostCurrent._library._getnavigationbarheight(mostCurrent.activityBA))));
mostCurrent.swipeRefresh.SetColorScheme2(mostCurrent._library._getrefreshcolors(mostCurrent.activityBA));
// The inner panel starts at the refresh area's height; later code sets it from the content's
// bottom so the view can scroll.
mostCurrent.scrollView.Initialize2(mostCurrent.activityBA,mostCurrent.swipeRefresh.getHeight(),"sv");
mostCurrent._library._stylescrollview(mostCurrent.activityBA,mostCurrent.scrollView);
mostCurrent.swipeRefresh.AddView((android.view.View)(mostCurrent.scrollView.getObject()));
mostCurrent._library._initretrofit(mostCurrent.activityBA,mostCurrent._job_new);
// Starts the spinner for the first load; the response or failure handler turns it off.
if (mostCurrent.swipeRefresh.IsInitialized() && mostCurrent.swipeRefresh.getRefreshing()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.swipeRefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.True);};
_loadfreepaylist();
return "";
}
/**
 * On Back, cancels the pending request and returns to menu; it always returns false, so
 * HandleKeyDelayed also finishes the activity on Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_cancelrequest();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
mostCurrent._activity.Finish();
 };
return false;
}
/**
 * Nothing to release on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Nothing to refresh on resume; the list is loaded once in create.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Cancels the latest call. A cancelled call reaches an onfailure handler, whose isCanceled branch
 * only logs, and any error from Cancel itself is logged, not thrown.
 */
public static String  _cancelrequest() throws Exception{
try {
mostCurrent._call_cancell.Cancel();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("067043332",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Two-line text: str1 at size 14 in color1 on the first line, str2 at size 10 in color2 below it.
 * Each Pop pair closes the color and size spans of one part, and PopAll closes what remains.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _buildcoloredtext(int _color1,String _str1,int _color2,String _str2) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csb = null;
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize();
_csb.Color(_color1).Size((int) (14)).Append(BA.ObjectToCharSequence(_str1+anywheresoftware.b4a.keywords.Common.CRLF)).Pop().Pop().Color(_color2).Size((int) (10)).Append(BA.ObjectToCharSequence(_str2)).Pop().Pop().PopAll();
return _csb;
}
/**
 * Starts the length-error sequence; it runs by itself and the caller does not wait for it.
 */
public static void  _error_code() throws Exception{
ResumableSub_error_code rsub = new ResumableSub_error_code(null);
rsub.resume(processBA, null);
}
/**
 * Resumable sub. In state 0 it shows a blocking progress dialog and sleeps 2000 ms; on resuming in
 * state 1 it shows the error toast and hides the dialog. State -1 ends it. The parent is passed as
 * null and never read.
 */
public static class ResumableSub_error_code extends BA.ResumableSub {
public ResumableSub_error_code(com.garbelio.jemmovie.freepay parent) {
this.parent = parent;
}
com.garbelio.jemmovie.freepay parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._library._styledtext(mostCurrent.activityBA,"لطفا صبر کنید...").getObject()),anywheresoftware.b4a.keywords.Common.False);
// Sleep schedules resume() again later, so the method returns here with state 1 set.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 1;
return;
case 1:
this.state = -1;
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"شماره موبایل اشتباه می\u200cباشد",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break;

            }
        }
    }
}
/**
 * Allocates fresh wrappers for every view and resets the shared strings and contentTop. It runs
 * before activity_create on each new instance, so no wrapper from an older instance is reused; the
 * two retry flags are not reset here.
 */
public static String  _globals() throws Exception{
mostCurrent._p_asli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent.pnlActionBar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_onvan = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_close = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._job_new = new sylavio.retrofit.Retrofit();
mostCurrent._call_cancell = new sylavio.retrofit.Amir_CallBack();
mostCurrent.swipeRefresh = new de.amberhome.strefresh.AHSwipeToRefresh();
mostCurrent.scrollView = new anywheresoftware.b4a.objects.ScrollViewWrapper();
contentTop = (int) (0);
mostCurrent._p_text = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_text = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_sh_text = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._map_text = new anywheresoftware.b4a.objects.collections.Map();
_str_link_zarin = "";
_str_code_link = "";
mostCurrent._p_payment = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_title_payment = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_descr_payment = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._p_code_transactions = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edit_code_transactions = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._lb_code_transactions = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_go_to_payment = new anywheresoftware.b4a.objects.LabelWrapper();
_str_phone_user = "";
_str_name_user = "";
_min_milli = "";
_max_milli = "";
return "";
}
/**
 * Adds one plan row at topvalue and returns the top for the next row: the row's bottom plus 10dip.
 * At density 2, a row at 300 px that is 140 px tall returns 300 + 140 + 20 = 460.
 */
public static int  _item_subs(int _topvalue,String _color,String _strprice,String _pricetotal,String _codelink,String _day,String _link) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p_item = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_price = null;
anywheresoftware.b4a.objects.LabelWrapper _dv2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_days = null;
anywheresoftware.b4a.objects.PanelWrapper _p_star = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_star2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_star3 = null;
// The hex color from the server is turned into an int, kept in the same String, and read back
// below with Double.parseDouble.
_color = BA.NumberToString(mostCurrent._library._parsecolor(mostCurrent.activityBA,"#"+_color));
_p_item = new anywheresoftware.b4a.objects.PanelWrapper();
_p_item.Initialize(mostCurrent.activityBA,"p_item");
// Row width is 94% of the screen starting at 3%, with a fixed height of 70dip.
mostCurrent.scrollView.getPanel().AddView((android.view.View)(_p_item.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_topvalue,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p_item.getObject()))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (Double.parseDouble(_color)));
// Tag layout read back by p_item_Click: code link, link, min-max, price
_p_item.setTag((Object)(_codelink+","+_link+","+_pricetotal+","+_strprice));
_lb_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_price.Initialize(mostCurrent.activityBA,"lb_price");
// The row is split in units of width/3.5. The price takes 1.9 units minus 1dip, so with a 1000 px
// row and density 2 it is about 542.9 - 2, or 540 px.
_p_item.AddView((android.view.View)(_lb_price.getObject()),(int) (0),(int) (0),(int) (((_p_item.getWidth())/(double)3.5)*1.9f-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_p_item.getHeight());
_lb_price.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb_price.setText(BA.ObjectToCharSequence(_strprice));
_lb_price.setTextColor(((int)0xff49af65));
_lb_price.setTextSize((float) (14));
_lb_price.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
_dv2 = new anywheresoftware.b4a.objects.LabelWrapper();
_dv2.Initialize(mostCurrent.activityBA,"div2");
// A 1dip divider at the 1.9-unit mark, inset 20dip top and bottom; with a 70dip row it is 30dip
// tall and centered.
_p_item.AddView((android.view.View)(_dv2.getObject()),(int) (((_p_item.getWidth())/(double)3.5)*1.9f-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (_p_item.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
_dv2.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lb_days = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_days.Initialize(mostCurrent.activityBA,"lb_days");
// The days label starts at 1.9 units and is one unit wide, so on a 1000 px row it spans about 543
// to 828 px.
_p_item.AddView((android.view.View)(_lb_days.getObject()),(int) (((_p_item.getWidth())/(double)3.5)*1.9f),(int) (0),(int) ((_p_item.getWidth())/(double)3.5),_p_item.getHeight());
_lb_days.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb_days.setText(BA.ObjectToCharSequence(_buildcoloredtext(anywheresoftware.b4a.keywords.Common.Colors.White,_day+" روز",anywheresoftware.b4a.keywords.Common.Colors.DarkGray,"عضویت ویژه").getObject()));
_lb_days.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
_p_star = new anywheresoftware.b4a.objects.PanelWrapper();
_p_star.Initialize(mostCurrent.activityBA,"p_star");
// The star block takes the last seventh of the row; on a 1000 px row it spans about 857 to 1000
// px, leaving a gap after the days label.
_p_item.AddView((android.view.View)(_p_star.getObject()),(int) (_p_item.getWidth()-((_p_item.getWidth())/(double)7)),(int) (0),(int) ((_p_item.getWidth())/(double)7),_p_item.getHeight());
_lb_star3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_star3.Initialize(mostCurrent.activityBA,"lb_star3");
_p_star.AddView((android.view.View)(_lb_star3.getObject()),(int) (0),(int) (0),_p_star.getWidth(),_p_star.getHeight());
// The lower star layer is only a background in the plan's color, filling the star block.
mostCurrent._library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb_star3.getObject()))),(int) ((Double.parseDouble(_color))),(int) (0));
// Two of the radius pairs are half the label's height and the other four values are 10dip, giving
// the block its rounded shape.
mostCurrent._library._setcornerradii(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb_star3.getObject()))),(float) (_lb_star3.getHeight()/(double)2),(float) (_lb_star3.getHeight()/(double)2),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(float) (_lb_star3.getHeight()/(double)2),(float) (_lb_star3.getHeight()/(double)2));
_lb_star2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_star2.Initialize(mostCurrent.activityBA,"lb_star2");
// The upper layer covers the same bounds and draws a white Material Icons glyph over the colored
// layer.
_p_star.AddView((android.view.View)(_lb_star2.getObject()),(int) (0),(int) (0),_p_star.getWidth(),_p_star.getHeight());
_lb_star2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb_star2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe838))));
_lb_star2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb_star2.setTextSize((float) (22));
_lb_star2.setTypeface(TypefaceWrapper.getMATERIALICONS());
// The next top is computed from the row's actual position and height, so rows stack with a 10dip
// gap.
return (int) (_p_item.getTop()+_p_item.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * A cancelled call only logs. A first REFUSED_STREAM failure resends the list request once; any
 * later failure clears the retry flag, stops the spinner and shows the connection toast. If
 * handling throws, the request is sent again.
 */
public static String  _job_new_onfailure(sylavio.retrofit.Amir_CallBack _call,String _msg) throws Exception{
if (_call.isCanceled()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("066256898","isCanceled",0);
 }else {
try {
anywheresoftware.b4a.keywords.Common.LogImpl("066256901",_msg,0);
// The flag allows one resend per failure run; a success in _job_new_onresponse or a non-retried
// failure clears it.
if (_msg.contains("REFUSED_STREAM") && !_refusedretried) { 
_refusedretried = true;
_loadfreepaylist();
 }else {
_refusedretried = false;
if (mostCurrent.swipeRefresh.IsInitialized() && mostCurrent.swipeRefresh.getRefreshing()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent.swipeRefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"لطفا اتصال اینترنت خود را بررسی کنید",anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("066256909",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_loadfreepaylist();
 };
 };
return "";
}
/**
 * The reply, success or error body alike, is read as JSON of the form
 * {"result":{"code":..,"message":..}}. Code 200 with an object message carries pay_list, pay_text,
 * phone_user and name_user. Code 200 with the text "user" means the account was not found. Any
 * other code, or any parse error, shows the no-active-plan toast.
 */
public static String  _job_new_onresponse(sylavio.retrofit.Amir_CallBack _call,sylavio.retrofit.Amir_RetrofitResponse _response,sylavio.retrofit.Amir_ResponseBody _body) throws Exception{
_refusedretried = false;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.Map _mresult = null;
String _s = "";
anywheresoftware.b4a.objects.collections.Map _mapmessage = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
String _pay_text = "";
// The spinner stops before parsing, so it also stops when parsing fails.
if (mostCurrent.swipeRefresh.IsInitialized() && mostCurrent.swipeRefresh.getRefreshing()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent.swipeRefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);};
try {
_s = "";
if (_response.isSuccessful()) { 
_s = _body.getString();
 }else {
// Error replies are parsed the same way, so a non-2xx status with a JSON body still reaches the
// code checks.
_s = _response.ErrorBody().getString();
 };
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_s);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _json.NextObject();
_mresult = new anywheresoftware.b4a.objects.collections.Map();
_mresult = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_map.Get((Object)("result"))));
// The code is read as a number and truncated to int; a missing result map or code throws and ends
// in the catch.
if ((int) BA.ObjectToNumber(_mresult.Get((Object)("code")))==200) { 
if (_mresult.Get((Object)("message")) instanceof java.util.Map) { 
_mapmessage = new anywheresoftware.b4a.objects.collections.Map();
_mapmessage = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_mresult.Get((Object)("message"))));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mapmessage.Get((Object)("pay_list"))));
_pay_text = BA.ObjectToString(_mapmessage.Get((Object)("pay_text")));
_str_phone_user = BA.ObjectToString(_mapmessage.Get((Object)("phone_user")));
_str_name_user = BA.ObjectToString(_mapmessage.Get((Object)("name_user")));
// A JSON null arrives as the text "null", so an empty or "null" name is replaced by a fixed
// placeholder before it is put into the payment link.
if (_str_name_user.trim().equals("") || _str_name_user.trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).equals("null") || _str_name_user== null) { 
_str_name_user = "نامشخص";};
_showpaylist(_lst,_pay_text);
 }else if(BA.switchObjectToInt(BA.ObjectToString(_mresult.Get((Object)("message"))),"user")==0) { 
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"کاربری یافت نشد",anywheresoftware.b4a.keywords.Common.False);
// Stores a token of "0", so later requests send that value instead of the old token.
mostCurrent._library._savesetting(mostCurrent.activityBA,"UserToken",BA.NumberToString(0));
 };
 }else {
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"در حال حاضر طرح فعالی وجود ندارد",anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e42) {
			processBA.setLastException(e42);
anywheresoftware.b4a.keywords.Common.LogImpl("066191413",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"در حال حاضر طرح فعالی وجود ندارد",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Mirrors _job_new_onfailure for the claim request: one resend on the first REFUSED_STREAM, and
 * otherwise the spinner and the progress dialog are cleared and the connection toast is shown. If
 * handling throws, the claim is sent again.
 */
public static String  _job_send_onfailure(sylavio.retrofit.Amir_CallBack _call,String _msg) throws Exception{
if (_call.isCanceled()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("066977794","isCanceled",0);
 }else {
try {
anywheresoftware.b4a.keywords.Common.LogImpl("066977797",_msg,0);
if (_msg.contains("REFUSED_STREAM") && !_sendrefusedretried) { 
_sendrefusedretried = true;
_sendfreebuy();
 }else {
_sendrefusedretried = false;
if (mostCurrent.swipeRefresh.IsInitialized() && mostCurrent.swipeRefresh.getRefreshing()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent.swipeRefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"لطفا اتصال اینترنت خود را بررسی کنید",anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);
anywheresoftware.b4a.keywords.Common.LogImpl("066977806",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_sendfreebuy();
 };
 };
return "";
}
/**
 * The progress dialog from the check click is hidden first. At code 200 the message text picks the
 * outcome from a fixed list; a message outside that list, such as an empty one, shows nothing.
 */
public static String  _job_send_onresponse(sylavio.retrofit.Amir_CallBack _call,sylavio.retrofit.Amir_RetrofitResponse _response,sylavio.retrofit.Amir_ResponseBody _body) throws Exception{
_sendrefusedretried = false;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.Map _mresult = null;
String _s = "";
if (mostCurrent.swipeRefresh.IsInitialized() && mostCurrent.swipeRefresh.getRefreshing()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent.swipeRefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
try {
_s = "";
if (_response.isSuccessful()) { 
_s = _body.getString();
 }else {
_s = _response.ErrorBody().getString();
 };
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_s);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _json.NextObject();
_mresult = new anywheresoftware.b4a.objects.collections.Map();
_mresult = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_map.Get((Object)("result"))));
if ((int) BA.ObjectToNumber(_mresult.Get((Object)("code")))==200) { 
// Indexes follow the argument order: exist 0, phone 1, fail 2, done 3, user 4, and no match gives
// -1.
switch (BA.switchObjectToInt(BA.ObjectToString(_mresult.Get((Object)("message"))),("exist"),("phone"),("fail"),("done"),("user"))) {
case 0:
// "exist": a dialog says the number is already registered in this plan.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._library._styletext(mostCurrent.activityBA,"شماره موبایل ثبت شده قبلا در این طرح ثبت\u200cنام کرده است",anywheresoftware.b4a.keywords.Common.False).getObject()),BA.ObjectToCharSequence(mostCurrent._library._styletext(mostCurrent.activityBA,"خطا",anywheresoftware.b4a.keywords.Common.True).getObject()),BA.ObjectToString(mostCurrent._library._styletext(mostCurrent.activityBA,"اوکی",anywheresoftware.b4a.keywords.Common.False)),"","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
 break;
case 1:
// "phone": a dialog says the number differs from the one registered in the app, naming the app
// from main.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._library._styletext(mostCurrent.activityBA,"شماره موبایل ثبت شده با شماره موبایل ثبت\u200cنامی در اپ "+mostCurrent._main._str_onvan_app+" متفاوت می\u200cباشد",anywheresoftware.b4a.keywords.Common.False).getObject()),BA.ObjectToCharSequence(mostCurrent._library._styletext(mostCurrent.activityBA,"خطا",anywheresoftware.b4a.keywords.Common.True).getObject()),BA.ObjectToString(mostCurrent._library._styletext(mostCurrent.activityBA,"اوکی",anywheresoftware.b4a.keywords.Common.False)),"","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.True);
 break;
case 2:
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"خطا، لطفا مجددا تلاش فرمائید",anywheresoftware.b4a.keywords.Common.False);
 break;
case 3:
// "done": clears the entry and hides the keyboard before the success toast, so the field is ready
// for another claim.
mostCurrent._edit_code_transactions.setText(BA.ObjectToCharSequence(""));
mostCurrent._library._hidekeyboard(mostCurrent.activityBA);
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"اشتراک با موفقیت فعال گردید",anywheresoftware.b4a.keywords.Common.False);
 break;
case 4:
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"کاربری یافت نشد",anywheresoftware.b4a.keywords.Common.False);
// "user": as in the list handler, the stored token becomes "0".
mostCurrent._library._savesetting(mostCurrent.activityBA,"UserToken",BA.NumberToString(0));
 break;
}
;
 }else {
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"خطا، لطفا مجددا تلاش فرمائید",anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e41) {
			processBA.setLastException(e41);
anywheresoftware.b4a.keywords.Common.LogImpl("066912311",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"خطا، لطفا مجددا تلاش فرمائید",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Same exit as Back: cancel the pending call, open menu, and finish.
 */
public static String  _lb_close_click() throws Exception{
_cancelrequest();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Checks the trimmed text for emptiness but compares the untrimmed length with the tapped plan's
 * bounds. With "11-11", an 11-character entry is sent and a 10-character one gets the error
 * sequence. Only an entry that passes shows the progress dialog that the send handlers hide.
 */
public static String  _lb_code_transactions_click() throws Exception{
if (mostCurrent._edit_code_transactions.getText().trim().equals("")) { 
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"شماره موبایل را وارد کنید",anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._edit_code_transactions.getText().length()<Double.parseDouble(_min_milli)) { 
_error_code();
 }else if(mostCurrent._edit_code_transactions.getText().length()>Double.parseDouble(_max_milli)) { 
_error_code();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._library._styledtext(mostCurrent.activityBA,"لطفا صبر کنید...").getObject()),anywheresoftware.b4a.keywords.Common.False);
_sendfreebuy();
 };
return "";
}
/**
 * Opens the tapped plan's payment link after inserting the user's phone and name.
 */
public static String  _lb_go_to_payment_click() throws Exception{
// Fill the user's phone and name into the payment link placeholders
_str_link_zarin = _str_link_zarin.replace("mobile1",_str_phone_user).replace("name1",_str_name_user);
mostCurrent._library._openlink(mostCurrent.activityBA,_str_link_zarin);
return "";
}
/**
 * Posts {"request_params":{"tokenuser":<stored token>,"which_os":<main's os value>}} as JSON to
 * the showListFreePay endpoint. The "job_new" prefix routes the reply to _job_new_onresponse or
 * _job_new_onfailure, and the call is kept for cancelling.
 */
public static String  _loadfreepaylist() throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
sylavio.retrofit.RequestBodyCreate _body = null;
_data = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata.Initialize();
_data.Initialize();
_data.Put((Object)("tokenuser"),(Object)(mostCurrent._library._readvaluefile(mostCurrent.activityBA,"UserToken")));
_data.Put((Object)("which_os"),(Object)(mostCurrent._main._os_app));
_mapdata.Put((Object)("request_params"),(Object)(_data.getObject()));
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json.Initialize(_mapdata);
_body = new sylavio.retrofit.RequestBodyCreate();
mostCurrent._call_cancell = mostCurrent._job_new.CallBack().PostBody(mostCurrent._allurl.buildUrl(mostCurrent.activityBA,"showListFreePay"),_body.WithString("application/json",_json.ToString()));
mostCurrent._call_cancell.Enqueue(processBA,"job_new",anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Builds the hidden payment panel below the plan list: a title, a description, a row with the
 * phone field and check button, and a go-to-payment button under the panel. It must run after the
 * list so contentTop already points below the last row; _p_item_click later fills and shows it.
 */
public static String  _load_buy() throws Exception{
mostCurrent._p_payment.Initialize(mostCurrent.activityBA,"p_payment");
// Placed 10% of the width below contentTop, with a provisional height of 10% of the width that
// _p_item_click replaces.
mostCurrent.scrollView.getPanel().AddView((android.view.View)(mostCurrent._p_payment.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (contentTop+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p_payment.getObject()))),((int)0xff0f0f0f),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._p_payment.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lb_title_payment.Initialize(mostCurrent.activityBA,"lb_title_payment");
mostCurrent._p_payment.AddView((android.view.View)(mostCurrent._lb_title_payment.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (mostCurrent._p_payment.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lb_title_payment.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_title_payment.setText(BA.ObjectToCharSequence("خرید عضویت یک ماه"));
mostCurrent._lb_title_payment.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_title_payment.setTextSize((float) (16));
mostCurrent._lb_title_payment.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._lb_title_payment.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA,mostCurrent._lb_title_payment,mostCurrent._lb_title_payment.getText()));
mostCurrent._lb_descr_payment.Initialize(mostCurrent.activityBA,"lb_descr_payment");
// The description starts at the same spot as the title; _p_item_click moves it below the measured
// title.
mostCurrent._p_payment.AddView((android.view.View)(mostCurrent._lb_descr_payment.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (mostCurrent._p_payment.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lb_descr_payment.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_descr_payment.setText(BA.ObjectToCharSequence("خرید عضویت یک ماه"));
mostCurrent._lb_descr_payment.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._lb_descr_payment.setTextSize((float) (13));
mostCurrent._lb_descr_payment.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._lb_descr_payment.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA,mostCurrent._lb_descr_payment,mostCurrent._lb_descr_payment.getText()));
mostCurrent._p_code_transactions.Initialize(mostCurrent.activityBA,"p_code_transactions");
// The entry row starts at the description's bottom and is 56dip tall.
mostCurrent._p_payment.AddView((android.view.View)(mostCurrent._p_code_transactions.getObject()),(int) (0),(int) (mostCurrent._lb_descr_payment.getHeight()+mostCurrent._lb_descr_payment.getTop()),mostCurrent._p_payment.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._edit_code_transactions.Initialize(mostCurrent.activityBA,"edit_code_transactions");
// The field starts at 25% of the width and ends 3% from the panel's right edge. On a 1080 px
// screen the panel is about 1015 px, so the field spans 270 to 983 px.
mostCurrent._p_code_transactions.AddView((android.view.View)(mostCurrent._edit_code_transactions.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (mostCurrent._p_code_transactions.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._edit_code_transactions.setHint("شماره موبایل");
mostCurrent._edit_code_transactions.setColor(((int)0xff2d2d2d));
mostCurrent._edit_code_transactions.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._edit_code_transactions.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edit_code_transactions.setWrap(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edit_code_transactions.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edit_code_transactions.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._edit_code_transactions.setTextSize((float) (13));
mostCurrent._edit_code_transactions.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._edit_code_transactions.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)});
mostCurrent._library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._edit_code_transactions.getObject()))),((int)0xff2d2d2d),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._lb_code_transactions.Initialize(mostCurrent.activityBA,"lb_code_transactions");
// The check button spans 3% to 23% of the screen width, about 32 to 248 px at 1080 px, left of the
// field.
mostCurrent._p_code_transactions.AddView((android.view.View)(mostCurrent._lb_code_transactions.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lb_code_transactions.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_code_transactions.setText(BA.ObjectToCharSequence("بررسی"));
mostCurrent._lb_code_transactions.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lb_code_transactions.setTextSize((float) (12));
mostCurrent._lb_code_transactions.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_code_transactions.getObject()))),mostCurrent._library._getthemecolor(mostCurrent.activityBA,(int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._lb_go_to_payment.Initialize(mostCurrent.activityBA,"lb_go_to_payment");
// Placed 20dip under the panel; _p_item_click moves it after resizing the panel.
mostCurrent.scrollView.getPanel().AddView((android.view.View)(mostCurrent._lb_go_to_payment.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (mostCurrent._p_payment.getHeight()+mostCurrent._p_payment.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._lb_go_to_payment.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_go_to_payment.setText(BA.ObjectToCharSequence("دریافت اشتراک"));
mostCurrent._lb_go_to_payment.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lb_go_to_payment.setTextSize((float) (15));
mostCurrent._lb_go_to_payment.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_go_to_payment.getObject()))),mostCurrent._library._getthemecolor(mostCurrent.activityBA,(int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
return "";
}
/**
 * Reads the tapped row's tag, splits it on "," into code link, link, min-max and price, and keeps
 * the link and code for later. The min-max part is split on "-" into the length bounds. It then
 * resizes the payment panel around the new texts and moves everything below it.
 */
public static String  _p_item_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _clicked_panel = null;
String[] _value = null;
String[] _value_min_max = null;
String _klink = "";
String _link = "";
String _min_max_text = "";
String _price_text = "";
String _offer_text = "";
_clicked_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_clicked_panel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Split takes a regular expression; a comma inside any tag part would shift the indexes.
_value = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_clicked_panel.getTag()));
_klink = _value[(int) (0)];
_link = _value[(int) (1)];
_min_max_text = _value[(int) (2)];
_price_text = _value[(int) (3)];
_offer_text = BA.ObjectToString(mostCurrent._map_text.Get((Object)(_klink)));
_str_link_zarin = _link;
_str_code_link = _klink;
// For example a part of "11-11" gives min and max "11"; a part without "-" leaves a single
// element, and reading index 1 throws.
_value_min_max = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_min_max_text);
_min_milli = _value_min_max[(int) (0)];
_max_milli = _value_min_max[(int) (1)];
mostCurrent._p_payment.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edit_code_transactions.setText(BA.ObjectToCharSequence(""));
mostCurrent._library._hidekeyboard(mostCurrent.activityBA);
mostCurrent._lb_title_payment.setText(BA.ObjectToCharSequence(_price_text));
// The title now shows the plan's price text and is measured to fit it.
mostCurrent._lb_title_payment.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA,mostCurrent._lb_title_payment,mostCurrent._lb_title_payment.getText()));
// Places the description 3% of the width below the title's measured bottom.
mostCurrent._lb_descr_payment.setTop((int) (mostCurrent._lb_title_payment.getHeight()+mostCurrent._lb_title_payment.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._lb_descr_payment.setText(BA.ObjectToCharSequence(_offer_text));
mostCurrent._library._setlinespacing(mostCurrent.activityBA,mostCurrent._lb_descr_payment,(float) (1.3));
mostCurrent._lb_descr_payment.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA,mostCurrent._lb_descr_payment,mostCurrent._lb_descr_payment.getText()));
// The measured height is scaled by 1.3 to match the 1.3 line spacing set above.
mostCurrent._lb_descr_payment.setHeight((int) ((mostCurrent._lb_descr_payment.getHeight()*1.3)));
// Zarin plans pay through the link only, so the phone entry row is hidden
if (_klink.trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).equals("zarin")) { 
mostCurrent._p_code_transactions.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Without the entry row, the panel ends 3% of the width below the description.
mostCurrent._p_payment.setHeight((int) (mostCurrent._lb_descr_payment.getHeight()+mostCurrent._lb_descr_payment.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
 }else {
mostCurrent._p_code_transactions.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The entry row moves below the description, and the panel grows to include it plus a 3% margin.
mostCurrent._p_code_transactions.setTop((int) (mostCurrent._lb_descr_payment.getHeight()+mostCurrent._lb_descr_payment.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._p_payment.setHeight((int) (mostCurrent._p_code_transactions.getHeight()+mostCurrent._p_code_transactions.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
 };
// The payment button follows the resized panel with a 20dip gap.
mostCurrent._lb_go_to_payment.setTop((int) (mostCurrent._p_payment.getHeight()+mostCurrent._p_payment.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
// The scroll content ends half a screen below the button, so the panel can be scrolled up into
// view.
mostCurrent.scrollView.getPanel().setHeight((int) (mostCurrent._lb_go_to_payment.getHeight()+mostCurrent._lb_go_to_payment.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)));
return "";
}
/**
 * This screen keeps no process-level state of its own.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Posts the entered text, the tapped plan's code, the stored token and the OS value, nested under
 * request_params, to setFreeBuy. The "job_send" prefix routes the reply to the job_send handlers,
 * and the call replaces the one kept for cancelling.
 */
public static String  _sendfreebuy() throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
sylavio.retrofit.RequestBodyCreate _body = null;
_data = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata.Initialize();
_data.Initialize();
// The raw field text is sent, not trimmed; the length check in the click used the same text.
_data.Put((Object)("transaction"),(Object)(mostCurrent._edit_code_transactions.getText()));
_data.Put((Object)("zarin"),(Object)(_str_code_link));
_data.Put((Object)("tokenuser"),(Object)(mostCurrent._library._readvaluefile(mostCurrent.activityBA,"UserToken")));
_data.Put((Object)("which_os"),(Object)(mostCurrent._main._os_app));
_mapdata.Put((Object)("request_params"),(Object)(_data.getObject()));
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json.Initialize(_mapdata);
_body = new sylavio.retrofit.RequestBodyCreate();
mostCurrent._call_cancell = mostCurrent._job_new.CallBack().PostBody(mostCurrent._allurl.buildUrl(mostCurrent.activityBA,"setFreeBuy"),_body.WithString("application/json",_json.ToString()));
mostCurrent._call_cancell.Enqueue(processBA,"job_send",anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Lays out the result from the top: a text panel with pay_text, one row per plan, a hint line, and
 * then the hidden payment panel. contentTop is threaded through each step so every block starts
 * below the one before.
 */
public static String  _showpaylist(anywheresoftware.b4a.objects.collections.List _lst,String _pay_text) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb_tozih3 = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
String _price = "";
String _pricetotal = "";
String _days = "";
String _codelink = "";
String _color = "";
String _link = "";
String _offor = "";
contentTop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
mostCurrent._p_text.Initialize(mostCurrent.activityBA,"p_text");
// Starts a full screen tall; after the label is measured it is shrunk to fit.
mostCurrent.scrollView.getPanel().AddView((android.view.View)(mostCurrent._p_text.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),contentTop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p_text.getObject()))),((int)0xff232323),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._lb_text.Initialize(mostCurrent.activityBA,"lb_text");
// Leaves 5dip at the right for the accent strip and 2% margins on both sides.
mostCurrent._p_text.AddView((android.view.View)(mostCurrent._lb_text.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (mostCurrent._p_text.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lb_text.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_text.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_text.setText(BA.ObjectToCharSequence(_pay_text));
mostCurrent._lb_text.setTextSize((float) (14));
mostCurrent._lb_text.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._library._setlinespacing(mostCurrent.activityBA,mostCurrent._lb_text,(float) (1.3));
mostCurrent._lb_text.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA,mostCurrent._lb_text,mostCurrent._lb_text.getText()));
// Scaled by 1.3 to cover the 1.3 line spacing, as with the offer text.
mostCurrent._lb_text.setHeight((int) ((mostCurrent._lb_text.getHeight()*1.3)));
// The panel ends 2% of the width below the label.
mostCurrent._p_text.setHeight((int) (mostCurrent._lb_text.getHeight()+mostCurrent._lb_text.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._lb_sh_text.Initialize(mostCurrent.activityBA,"lb_sh_text");
// A 5dip accent strip along the panel's right edge, as tall as the shrunk panel.
mostCurrent._p_text.AddView((android.view.View)(mostCurrent._lb_sh_text.getObject()),(int) (mostCurrent._p_text.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),mostCurrent._p_text.getHeight());
mostCurrent._lb_sh_text.setColor(mostCurrent._library._getthemecolor(mostCurrent.activityBA,(int) (3)));
mostCurrent._library._setshadow(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p_text.getObject()))),anywheresoftware.b4a.keywords.Common.True);
// The plan rows start 20dip below the text panel.
contentTop = (int) (mostCurrent._p_text.getHeight()+mostCurrent._p_text.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
{
final int step23 = 1;
final int limit23 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
// Counts from 0 to size-1; an empty pay_list gives a limit of -1, so no rows are added.
for (;(step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23) ;_i = ((int)(0 + _i + step23))  ) {
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i)));
_price = BA.ObjectToString(_mapdata.Get((Object)("price")));
_pricetotal = BA.ObjectToString(_mapdata.Get((Object)("price_total")));
_days = BA.ObjectToString(_mapdata.Get((Object)("day")));
_codelink = BA.ObjectToString(_mapdata.Get((Object)("code_link")));
_color = BA.ObjectToString(_mapdata.Get((Object)("color_price")));
_link = BA.ObjectToString(_mapdata.Get((Object)("link")));
_offor = BA.ObjectToString(_mapdata.Get((Object)("offer_text")));
// Stores the offer text under the plan's code so the tap handler can find it; the row tag carries
// only the other four values.
mostCurrent._map_text.Put((Object)(_codelink),(Object)(_offor));
// Each row returns the next free top, which becomes the new contentTop.
contentTop = _item_subs(contentTop,_color,_price,_pricetotal,_codelink,_days,_link);
 }
};
_lb_tozih3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_tozih3.Initialize(mostCurrent.activityBA,"lb_tozih3");
// The hint starts 5dip above contentTop, inside the 10dip gap after the last row.
mostCurrent.scrollView.getPanel().AddView((android.view.View)(_lb_tozih3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (contentTop-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_lb_tozih3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb_tozih3.setText(BA.ObjectToCharSequence("❗ برای دریافت اشتراک هر طرح، روی آن\u200cها کلیک کنید."));
_lb_tozih3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lb_tozih3.setTextSize((float) (11));
_lb_tozih3.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
_lb_tozih3.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA,_lb_tozih3,_lb_tozih3.getText()));
// Scroll content ends at the hint; _p_item_click later extends it for the payment panel.
mostCurrent.scrollView.getPanel().setHeight((int) (_lb_tozih3.getTop()+_lb_tozih3.getHeight()));
_load_buy();
return "";
}
/**
 * The pull-to-refresh gesture only stops the spinner; it does not request the list again.
 */
public static String  _str_refresh() throws Exception{
mostCurrent.swipeRefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
