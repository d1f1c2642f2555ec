/*
 * Shows the weekly box office list in an Android activity: the platform lifecycle methods build a
 * shared process BA and a per-instance activity BA, then raise named events such as
 * activity_create and activity_resume into the static underscore methods below. _activity_create
 * builds an action bar, a swipe-refresh container and a RecyclerView, then _loadboxoffice posts a
 * JSON request through Retrofit whose callbacks are the job_new_* methods. A successful reply
 * fills five parallel lists in _populatelist, and the recycler_* callbacks read those lists by
 * position to size and fill each card. Tapping a card saves the film id it carries in its tag and
 * opens another activity; back and the close label cancel the pending call before finishing.
 */
package com.garbelio.jemmovie;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Platform Activity that also implements B4AActivity, so the BA runtime can route events to the
 * static methods of this class.
 */
@SuppressWarnings("deprecation")
public class showboxoffice extends Activity implements B4AActivity{
	/**
	 * Instance that events are raised for; set in onCreate and onResume, cleared in onPause unless
	 * dontPause is set, and checked by the posted runnables before they touch the UI.
	 */
	public static showboxoffice mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout for the current instance; onCreate resets
	 * it so each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create and cleared right after, so only the first create in the process
	 * reports true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it outlives single instances: onCreate builds it only while it is null and later
	 * instances reuse it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its layout; stays null until afterFirstLayout,
	 * and onResume uses that null to tell a create in progress.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled through addMenuItem and read by onCreateOptionsMenu; null means no items were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps mostCurrent and does not mark the BA
     * paused.
     */
    public static boolean dontPause;
    /** This is set while a refused request has been resent once. */
    public static boolean _refusedretried = false;
    /**
     * Cached result of the activity_keypress lookup, null until the first key press so the lookup
     * runs once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // the back key is handled after the current event on API 18+
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // Runs the event after the current key dispatch; the key is consumed at once, and
                // runDirectly may still finish the activity later.
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys, and back on API below 18, are handled inline, falling through to the
                // platform only when the event returns false.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Raises activity_keypress for one key code, either posted as a Runnable with kc set or called
     * through runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result counts as consumed; only an explicit false lets the back key
            // finish the activity or other keys reach the platform.
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Finishes here because the event returned false for back, so the platform default
                // is not used.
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
            // Same consume rule as keypress: a null or true result stops the platform handler.
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        
		// First instance in the process creates the shared BA and sets the device scale from the
		// display density; later instances only retire the previous one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.jemmovie", "com.garbelio.jemmovie.showboxoffice");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Skips the reference when it was collected or points at this same instance.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (showboxoffice).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		anywheresoftware.b4a.objects.IME.enableEdgeToEdge(this);
		// Drops the weak link to the old activity BA; afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout runs its setup for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when the starter helper returns true; wl is also
        // handed to that helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then runs afterFirstLayout once for
	 * mostCurrent.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when setup already ran or no instance is current, so stale posts end quietly.
			if (afterFirstLayout || mostCurrent == null)
             return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the first measured pixel size, so views sized from it
			// later use those values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and wrapper, runs the global init steps, then raises
	 * activity_create followed by activity_resume.
	 */
	private void afterFirstLayout() {
        // A runnable posted for an older instance does nothing once another instance is current.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.jemmovie", "com.garbelio.jemmovie.showboxoffice");
        
        // Published weakly so the shared BA can reach the current activity BA without keeping the
        // activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL on the first create and a CREATE event carrying the BAs
        // and wrapper, then rebinds the wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.jemmovie.showboxoffice", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then the globals event that creates the view wrappers,
        // then activity_create, which initializes and uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (showboxoffice) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, this instance does not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showboxoffice) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection on API 11 and up so the options menu is rebuilt from menuItems
        // added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Appends in call order; onCreateOptionsMenu shows items in that order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
		try {
            // Enables the action bar home button only when a handler for its click exists;
            // reflection failures are printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		// Returning false here shows no menu at all.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // setShowAsAction is called with 1 only for items flagged addToBar, on API
				        // 11 and up.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event name is lowercased with the BA locale and gets _click appended when the item
			// is tapped.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id is matched against the home item, and the click is sent to
    // activity_actionbarhomeclick.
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
    // The hook result is ignored; the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Platform start and stop only forward to hooks.
  */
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
       // Raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds one menu item's lowercased event name and raises it with the title as sender.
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
     * Returns the class itself so callers can refer to this activity type.
     */
    public static Class<?> getObject() {
		return showboxoffice.class;
	}
    @Override
	 public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
 }
    /**
     * Raises activity_pause with whether the user is closing, then marks the BA paused.
     */
    @Override 
	 public void onPause() {
		super.onPause();
        // Before afterFirstLayout there is no wrapper or activity BA, so nothing is raised.
        if (_activity == null)
            return;
        // A paused instance that is no longer current raises nothing.
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (showboxoffice) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (showboxoffice) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept so the next onCreate can finish this instance if it is left behind.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate does not finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During the first create activityBA is null and afterFirstLayout raises resume itself, so
        // posting here would raise it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Posted resume that fires only if the instance it captured is still mostCurrent when it
      * runs.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
            showboxoffice current = mostCurrent;
			// Drops the message if the activity paused or was replaced before the handler ran it.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (showboxoffice) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
          
		}
    	 
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Result goes to the shared BA first; the hook only gets the codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising globals runs _globals, which makes fresh wrapper objects for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, with granted true when its result code
     * is 0.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Indexes both arrays with the same i, so they are taken as equal in length.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Full-screen root panel that holds the action bar and the refresh container.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p_asli = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_onvan = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_close = null;
public b4a.example.dateutils _dateutils = null;
public com.sylavio.activity.StartActivity2 _startactivity2 = null;
/**
 * Retrofit client set up by the library helper in _activity_create and used for every load.
 */
public sylavio.retrofit.Retrofit _job_new = null;
/**
 * Latest enqueued call, replaced on each load, so _cancelcall targets the newest request.
 */
public sylavio.retrofit.Amir_CallBack _call_cancell = null;
public com.sylavio.rv.Amir_RecyclerView _requestlist = null;
public de.amberhome.strefresh.AHSwipeToRefresh _swiperefresh = null;
/**
 * The five lists below are parallel: index i in each belongs to the same card, and
 * _recycler_getitemcount reads the size of this one.
 */
public anywheresoftware.b4a.objects.collections.List _itemkeys = null;
public anywheresoftware.b4a.objects.collections.List _itemimages = null;
public anywheresoftware.b4a.objects.collections.List _itemnames = null;
public anywheresoftware.b4a.objects.collections.List _itemdetails = null;
/**
 * Rank text per card, shown in the small title label.
 */
public anywheresoftware.b4a.objects.collections.List _itemranks = null;
public com.garbelio.jemmovie.glide _glideloader = null;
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
 * Runs initializeProcessGlobals on the main class of this package by reflection; any failure is
 * rethrown unchecked and stops the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Builds the whole screen in code, sets up the lists and the network client, shows the refresh
 * spinner and starts the first load.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(mostCurrent._library._getbackgroundcolor(mostCurrent.activityBA));
mostCurrent._p_asli.Initialize(mostCurrent.activityBA,"");
mostCurrent._p_asli.setColor(mostCurrent._library._getbackgroundcolor(mostCurrent.activityBA));
// Root panel covers 100 percent of width and height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p_asli.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"ActionBar");
// Bar height is 56dip plus the status bar height, so its content row sits below the status bar
// when edge to edge drawing is on.
mostCurrent._p_asli.AddView((android.view.View)(mostCurrent._pnlactionbar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))+mostCurrent._library._getstatusbarheight(mostCurrent.activityBA));
mostCurrent._pnlactionbar.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
mostCurrent._pnlactionbar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
// Title row starts at the status bar height and is 56dip tall, matching the bar's lower part.
mostCurrent._pnlactionbar.AddView((android.view.View)(mostCurrent._lb_onvan.getObject()),(int) (0),mostCurrent._library._getstatusbarheight(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("باکس آفیس آخر هفته"));
mostCurrent._lb_onvan.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._lb_onvan.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_onvan.setTextSize((float) (16));
mostCurrent._lb_onvan.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_onvan.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lb_onvan.setEllipsize("END");
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
// Close label is a 56dip square at the right end; at 360 px width and density 1 its left is 360 -
// 56 = 304.
mostCurrent._pnlactionbar.AddView((android.view.View)(mostCurrent._lb_close.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),mostCurrent._library._getstatusbarheight(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lb_close.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The glyph code shows as an icon through the Material icons typeface set below.
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c8))));
mostCurrent._lb_close.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_close.setTextSize((float) (26));
mostCurrent._lb_close.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._library._setclickeffect(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_close.getObject()))),anywheresoftware.b4a.keywords.Common.True);
// Glide helper gets the context from the process BA.
mostCurrent._glideloader._initialize(mostCurrent.activityBA,new Reflection().GetContext(processBA));
// Lists are initialized before any load so the adapter reads an empty list of size 0, not an unset
// one.
mostCurrent._itemkeys.Initialize();
mostCurrent._itemimages.Initialize();
mostCurrent._itemnames.Initialize();
mostCurrent._itemdetails.Initialize();
mostCurrent._itemranks.Initialize();
// The STR prefix routes the pull gesture to _str_refresh.
mostCurrent._swiperefresh.Initialize(mostCurrent.activityBA,"STR");
// Starts below the bar and fills down to above the navigation bar; with height 800, bar 80 and nav
// 48 it sits at 80 with height 800 - (48 + 80) = 672.
mostCurrent._p_asli.AddView((android.view.View)(mostCurrent._swiperefresh.getObject()),(int) (0),mostCurrent._pnlactionbar.getHeight()+mostCurrent._pnlactionbar.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._library._getnavigationbarheight(mostCurrent.activityBA)+mostCurrent._pnlactionbar.getHeight()+mostCurrent._pnlactionbar.getTop()));
mostCurrent._swiperefresh.SetColorScheme2(mostCurrent._library._getrefreshcolors(mostCurrent.activityBA));
// The Recycler prefix routes adapter calls to the _recycler_* methods below.
mostCurrent._requestlist.Initializer(mostCurrent.activityBA,"Recycler").ListView().Build();
mostCurrent._swiperefresh.AddView((android.view.View)(mostCurrent._requestlist.getObject()));
// Right-to-left direction to fit the right-aligned cards.
mostCurrent._requestlist.setLayoutDirection(mostCurrent._requestlist.LAYOUT_DIRECTION_RTL);
mostCurrent._requestlist.setAdapter((RecyclerView.Adapter)(mostCurrent._requestlist.DefaultAdapter().getObject()));
mostCurrent._library._initretrofit(mostCurrent.activityBA,mostCurrent._job_new);
// Spinner shows while loading; both network callbacks turn it off.
if (mostCurrent._swiperefresh.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._swiperefresh.getRefreshing()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._swiperefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.True);
 };
 };
_loadboxoffice();
return "";
}
/**
 * Back cancels the pending request and finishes; other keys do nothing here.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_cancelcall();
mostCurrent._activity.Finish();
 };
// False is returned even for back, so runDirectly also calls finish for that key.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Cancels the latest call; any error, for example when no call was made, is logged and ignored.
 */
public static String  _cancelcall() throws Exception{
try { 
mostCurrent._call_cancell.Cancel();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("0110821380",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs through the globals event before activity_create, so every widget and list is a new
 * uninitialized wrapper for each instance.
 */
public static String  _globals() throws Exception{
mostCurrent._p_asli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_onvan = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_close = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._job_new = new sylavio.retrofit.Retrofit();
mostCurrent._call_cancell = new sylavio.retrofit.Amir_CallBack();
mostCurrent._requestlist = new com.sylavio.rv.Amir_RecyclerView();
mostCurrent._swiperefresh = new de.amberhome.strefresh.AHSwipeToRefresh();
mostCurrent._itemkeys = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._itemimages = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._itemnames = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._itemdetails = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._itemranks = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._glideloader = new com.garbelio.jemmovie.glide();
return "";
}
/**
 * Failure callback of the job_new call; a cancel only logs, a first refused stream resends, other
 * failures show an error toast and stop the spinners.
 */
public static String  _job_new_onfailure(sylavio.retrofit.Amir_CallBack _crf,String _unsuccessfulmessage) throws Exception{
String _tempmsg = "";
// Cancels come from _cancelcall on back or close, so no toast is shown.
if (_crf.isCanceled()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("0110297090","isCanceled",0);
 }else {
try { 
anywheresoftware.b4a.keywords.Common.LogImpl("0110297093",_unsuccessfulmessage,0);
_tempmsg = _unsuccessfulmessage;
// A REFUSED_STREAM failure sends the same request again once. A second refusal shows the error.
if (_tempmsg.contains("REFUSED_STREAM") && !_refusedretried) { 
_refusedretried = true;
_loadboxoffice();
 }else {
// Cleared so the next load gets its own single retry.
_refusedretried = false;
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"خطا، لطفا مجددا تلاش فرمائید",anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._swiperefresh.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._swiperefresh.getRefreshing()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._swiperefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);};};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("0110297102",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_loadboxoffice();
 };
 };
return "";
}
/**
 * Response callback of the job_new call; parses the JSON reply and either fills the list or shows
 * a message.
 */
public static String  _job_new_onresponse(sylavio.retrofit.Amir_CallBack _crf,sylavio.retrofit.Amir_RetrofitResponse _response,sylavio.retrofit.Amir_ResponseBody _responsebody) throws Exception{
// Any reply resets the retry flag, so a later refused stream can retry once again.
_refusedretried = false;
String _sb = "";
anywheresoftware.b4a.objects.collections.JSONParser _par = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.Map _map2 = null;
anywheresoftware.b4a.objects.collections.List _mes = null;
// Spinners are stopped before parsing so they clear whatever the outcome.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._swiperefresh.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._swiperefresh.getRefreshing()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._swiperefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);};};
try { 
if (_response.isSuccessful()==anywheresoftware.b4a.keywords.Common.True) { 
_sb = _responsebody.getString();
 }else {
// On a non-success HTTP status the error body is parsed the same way, so a JSON reply sent with an
// error status is still read.
_sb = _response.ErrorBody().getString();
 };
_par = new anywheresoftware.b4a.objects.collections.JSONParser();
_par.Initialize(_sb);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1 = _par.NextObject();
_map2 = new anywheresoftware.b4a.objects.collections.Map();
// The result object inside the top-level JSON carries the code and message fields.
_map2 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_map1.Get((Object)("result")))));
// Code read from the JSON, not the HTTP status; only 200 counts as success.
if ((int) BA.ObjectToNumber(_map2.Get((Object)("code")))==200) { 
// A list message is the box office rows; any other value is treated as a status text.
if (_map2.Get((Object)("message")) instanceof java.util.List) { 
_mes = new anywheresoftware.b4a.objects.collections.List();
_mes = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_map2.Get((Object)("message"))));
_populatelist(_mes);
 }else {
// Maps the text to 0 when it equals user; any other text matches no case and nothing happens.
switch (BA.switchObjectToInt(BA.ObjectToString(_map2.Get((Object)("message"))),"user")) {
case 0:
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"کاربری یافت نشد",anywheresoftware.b4a.keywords.Common.False);
// Stores 0 as the user token, the value later sent as tokenuser.
mostCurrent._library._savesetting(mostCurrent.activityBA,"UserToken",BA.NumberToString(0));
 break;
}
;
 };
 }else {
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"خطا، لطفا مجددا تلاش فرمائید",anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e35) {
			processBA.setLastException(e35);
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"خطا، لطفا مجددا تلاش فرمائید",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("0110231600",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Same steps as back: cancel the request, then finish.
 */
public static String  _lb_close_click() throws Exception{
_cancelcall();
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds a JSON body with a request_params object holding page, tokenuser and which_os, posts it
 * to the listBoxOffice URL and enqueues it.
 */
public static String  _loadboxoffice() throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.Map _map2 = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongen = null;
sylavio.retrofit.RequestBodyCreate _request = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.Initialize();
_map2.Put((Object)("page"),(Object)("boxofficepost"));
// Token is read back from the stored settings, so it is 0 after a user reply cleared it.
_map2.Put((Object)("tokenuser"),(Object)(mostCurrent._library._readvaluefile(mostCurrent.activityBA,"UserToken")));
_map2.Put((Object)("which_os"),(Object)(mostCurrent._main_2._os_app));
_map1.Put((Object)("request_params"),(Object)(_map2.getObject()));
_jsongen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsongen.Initialize(_map1);
_request = new sylavio.retrofit.RequestBodyCreate();
// The new call replaces the stored one, so cancel and retry always work on the latest request.
mostCurrent._call_cancell = mostCurrent._job_new.CallBack().PostBody(mostCurrent._allurl.buildUrl(mostCurrent.activityBA,"listBoxOffice"),_request.WithString("application/json",_jsongen.ToString()));
// The job_new prefix routes the reply to _job_new_onresponse or _job_new_onfailure.
mostCurrent._call_cancell.Enqueue(processBA,"job_new",anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Shows the asset placeholder, applies the alpha setting, then asks Glide to load the url; Glide
 * errors are only logged.
 */
public static String  _load_pic_asli(String _url,anywheresoftware.b4a.objects.ImageViewWrapper _imvw,float _addedheight) throws Exception{
// A recycled image view shows the placeholder rather than its old picture until Glide's load is
// done.
_imvw.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"holder_pic.png").getObject());
_imvw.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._library._setalpha(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imvw.getObject()))),_addedheight);
try { 
mostCurrent._glideloader._glidenoneradiis(_url,_imvw);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("0110755847",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Opens the film card the user tapped, read from the tag set in _recycler_onbindviewholder.
 */
public static String  _p_grid_asli_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
String[] _abc = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_abc = new String[(int) (0)];
java.util.Arrays.fill(_abc,"");
// The tag holds id, a comma, then id_show, so index 1 is id_show; with tag 42,17 the saved IDFilm
// is 17.
_abc = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_v.getTag()));
// An id_show of 0, as in tag 42,0, shows the still-in-cinemas toast instead of opening a film.
if (0.0==Double.parseDouble(_abc[(int) (1)])) { 
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"فیلم هنوز در حال اکران می\u200cباشد",anywheresoftware.b4a.keywords.Common.False);
 }else {
// Settings are saved before the start call so the opened activity can read them.
mostCurrent._library._savesetting(mostCurrent.activityBA,"IDFilm",_abc[(int) (1)]);
mostCurrent._library._savesetting(mostCurrent.activityBA,"TypeFilm","1");
mostCurrent._library._savesetting(mostCurrent.activityBA,"IsSearchFilm","false");
com.garbelio.jemmovie.startactivity3._startactivity(mostCurrent.activityBA,"showfilm");
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Card count equals the key list size; the other four lists grow in step with it.
 */
public static int  _recycler_getitemcount() throws Exception{
return mostCurrent._itemkeys.getSize();
}
/**
 * Only the last card gets 15dip extra bottom space, so the list end is not flush with the
 * container.
 */
public static String  _recycler_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _outrect,Object _item,int _position) throws Exception{
if (_position==mostCurrent._requestlist.getAdapter2().getItemCount()-1) { 
_outrect.setBottom(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
 };
return "";
}
/**
 * Fills a card at a position from the parallel lists and then recomputes its height.
 */
public static String  _recycler_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pp = null;
anywheresoftware.b4a.objects.PanelWrapper _p_cover = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vcoverimage = null;
anywheresoftware.b4a.objects.LabelWrapper _vtitle = null;
anywheresoftware.b4a.objects.LabelWrapper _vdet = null;
anywheresoftware.b4a.objects.collections.Map _mapf = null;
anywheresoftware.b4a.objects.CSBuilder _sb = null;
String _dettext = "";
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
// Child indexes follow the add order in _recycler_oncreateviewholder: card panel first, then
// cover, title and details inside it.
_pp = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject())));
// Card tag is the id pair read by _p_grid_asli_click.
_pp.setTag(mostCurrent._itemkeys.Get(_position));
// Card background uses the same fixed color as the rank label at 661, with 8dip corners.
mostCurrent._library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pp.getObject()))),-14474461,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._library._setelevation(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pp.getObject()))),(int) (0));
_p_cover = new anywheresoftware.b4a.objects.PanelWrapper();
_p_cover = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pp.GetView((int) (0)).getObject())));
_vcoverimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vcoverimage = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p_cover.GetView((int) (0)).getObject())));
_vtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_vtitle = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pp.GetView((int) (1)).getObject())));
_vdet = new anywheresoftware.b4a.objects.LabelWrapper();
_vdet = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pp.GetView((int) (2)).getObject())));
// Clipping to the outline lets the 5dip rounded corners cut the image.
mostCurrent._library._setcliptooutline(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p_cover.getObject()))),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p_cover.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_p_cover.setTag(mostCurrent._itemkeys.Get(_position));
_load_pic_asli(BA.ObjectToString(mostCurrent._itemimages.Get(_position)),_vcoverimage,(float) (1));
_vtitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The small top label shows the rank, not the name.
_vtitle.setText(BA.ObjectToCharSequence(mostCurrent._itemranks.Get(_position)));
_vtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vtitle.setTextSize((float) (16));
_vtitle.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True).getObject()));
// Radius is half the label height, so the 30dip square from create becomes round.
mostCurrent._library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vtitle.getObject()))),-14474461,(int) (_vtitle.getHeight()/(double)2));
_mapf = new anywheresoftware.b4a.objects.collections.Map();
_mapf = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._itemdetails.Get(_position))));
_sb = new anywheresoftware.b4a.objects.CSBuilder();
_sb.Initialize();
// Each segment pushes a color and a typeface, appends text, then pops both; a fixed character with
// code 8207 goes before each value.
_sb.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Typeface(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True).getObject()).Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8207)))+BA.ObjectToString(mostCurrent._itemnames.Get(_position))+"\n")).Pop().Pop();
_sb.Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Typeface(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()).Append(BA.ObjectToCharSequence("فروش آخر هفته: ")).Pop().Pop();
_sb.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Typeface(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()).Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8207)))+BA.ObjectToString(_mapf.Get((Object)("price")))+"\n")).Pop().Pop();
_sb.Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Typeface(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()).Append(BA.ObjectToCharSequence("فروش کلی: ")).Pop().Pop();
_sb.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Typeface(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()).Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8207)))+BA.ObjectToString(_mapf.Get((Object)("tprice")))+"\n")).Pop().Pop();
_sb.Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Typeface(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()).Append(BA.ObjectToCharSequence("هفته انتشار: ")).Pop().Pop();
_sb.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Typeface(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()).Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8207)))+BA.ObjectToString(_mapf.Get((Object)("week")))+"\n")).Pop().Pop();
_sb.Color(anywheresoftware.b4a.keywords.Common.Colors.Gray).Typeface(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()).Append(BA.ObjectToCharSequence("تاریخ انتشار: ")).Pop().Pop();
_sb.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Typeface(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()).Append(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (8207)))+BA.ObjectToString(_mapf.Get((Object)("year"))))).Pop().Pop();
// Closes any style left open before the text is set.
_sb.PopAll();
// plain text of the details, used to measure the label height
_dettext = BA.ObjectToString(mostCurrent._itemnames.Get(_position))+"\n"+"فروش آخر هفته: "+BA.ObjectToString(_mapf.Get((Object)("price")))+"\n"+"فروش کلی: "+BA.ObjectToString(_mapf.Get((Object)("tprice")))+"\n"+"هفته انتشار: "+BA.ObjectToString(_mapf.Get((Object)("week")))+"\n"+"تاریخ انتشار: "+BA.ObjectToString(_mapf.Get((Object)("year")));
_vdet.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_vdet.setText(BA.ObjectToCharSequence(_sb.getObject()));
_vdet.setTextSize((float) (13));
mostCurrent._library._setlinespacing(mostCurrent.activityBA,_vdet,(float) (1.3));
// Height comes from measuring the plain text, then is scaled by 1.3 to match the line spacing set
// just above.
_vdet.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA,_vdet,_dettext));
_vdet.setHeight((int) ((_vdet.getHeight()*1.3)));
// Short text takes the cover height; longer text gets 30dip more. Measured 200 px becomes 260, and
// with a 500 px cover the label is 500.
if (_vdet.getHeight()<_p_cover.getHeight()) { 
_vdet.setHeight(_p_cover.getHeight());}
else {
_vdet.setHeight(_vdet.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));};
// Card wraps the details plus their top offset and 5dip; at density 1 with top 15 and 500 px
// details that is 520, and the holder gets 15 more, 535.
_pp.setHeight(_vdet.getHeight()+_vdet.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_holder.setHeight(_pp.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
return "";
}
/**
 * Builds one card's view tree; _recycler_onbindviewholder relies on this add order to find each
 * view.
 */
public static String  _recycler_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pp = null;
anywheresoftware.b4a.objects.PanelWrapper _p_cover = null;
anywheresoftware.b4a.objects.ImageViewWrapper _vcoverimage = null;
anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _ldetails = null;
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
// The p_grid_asli prefix sends taps on the card to _p_grid_asli_click.
_pp.Initialize(mostCurrent.activityBA,"p_grid_asli");
// Card is 90 percent of width, inset 5 percent and 10dip from the top; its 37 percent height is
// replaced at bind time.
_holder.AddView((android.view.View)(_pp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (37),mostCurrent.activityBA));
_p_cover = new anywheresoftware.b4a.objects.PanelWrapper();
_p_cover.Initialize(mostCurrent.activityBA,"");
// Cover sits at the card's right edge minus 10dip, 31 percent of width wide and 46.5 percent tall,
// so its height is 1.5 times its width.
_pp.AddView((android.view.View)(_p_cover.getObject()),_pp.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46.5),mostCurrent.activityBA));
_vcoverimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vcoverimage.Initialize(mostCurrent.activityBA,"");
_p_cover.AddView((android.view.View)(_vcoverimage.getObject()),(int) (0),(int) (0),_p_cover.getWidth(),_p_cover.getHeight());
_ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_ltitle.Initialize(mostCurrent.activityBA,"");
// Rank label is a 30dip square in the card's top right corner.
_pp.AddView((android.view.View)(_ltitle.getObject()),_pp.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_ldetails = new anywheresoftware.b4a.objects.LabelWrapper();
_ldetails.Initialize(mostCurrent.activityBA,"");
// Details run from 2 percent of width to 4 percent before the cover; the 5 percent height is only
// a start value.
_pp.AddView((android.view.View)(_ldetails.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_p_cover.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
return "";
}
/**
 * Appends one entry per row of the reply to each parallel list, then tells the adapter which
 * positions were inserted.
 */
public static String  _populatelist(anywheresoftware.b4a.objects.collections.List _rs) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
int _i = 0;
String _id = "";
String _id_show = "";
String _rank = "";
String _name = "";
String _image = "";
String _price = "";
String _tprice = "";
String _week = "";
String _year = "";
_map1 = new anywheresoftware.b4a.objects.collections.Map();
{
final int step3 = 1;
final int limit3 = (int) (_rs.getSize()-1);
 // Counts i from 0 to size minus 1; an empty list runs no pass.
 for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_map1 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_rs.Get(_i))));
_id = "";
_id = BA.ObjectToString(_map1.Get((Object)("id")));
_id_show = "";
_id_show = BA.ObjectToString(_map1.Get((Object)("id_show")));
_rank = "";
_rank = BA.ObjectToString(_map1.Get((Object)("rankBox")));
_name = "";
_name = BA.ObjectToString(_map1.Get((Object)("name")));
_image = "";
_image = BA.ObjectToString(_map1.Get((Object)("image")));
_price = "";
_price = BA.ObjectToString(_map1.Get((Object)("price")));
_tprice = "";
_tprice = BA.ObjectToString(_map1.Get((Object)("tprice")));
_week = "";
_week = BA.ObjectToString(_map1.Get((Object)("week")));
_year = "";
_year = BA.ObjectToString(_map1.Get((Object)("year")));
// Key joins id and id_show with a comma; a value with its own comma would shift the index read on
// click.
mostCurrent._itemkeys.Add((Object)(_id+","+_id_show));
mostCurrent._itemnames.Add((Object)(_name));
mostCurrent._itemimages.Add((Object)(_image));
// Price, total, week and year are kept together as one map per card.
mostCurrent._itemdetails.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"price",_price,"tprice",_tprice,"week",_week,"year",_year}).getObject()));
mostCurrent._itemranks.Add((Object)(_rank));
 }
};
// New rows sit at the end, so positions run from old size to new size; with 0 before and 10 rows,
// 0 to 9 are notified.
for (int _j = mostCurrent._itemkeys.getSize() - _rs.getSize(); _j < mostCurrent._itemkeys.getSize(); _j++) {
mostCurrent._requestlist.getAdapter2().NotifyItemInserted(_j);
 }
return "";
}
/**
 * Pull to refresh only hides the spinner; it does not start a new load.
 */
public static String  _str_refresh() throws Exception{
mostCurrent._swiperefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
