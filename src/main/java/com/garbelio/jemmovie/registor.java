/*
 * Runs a user registration screen on the B4A runtime. The process-wide processBA is created on the
 * first onCreate. Creation then polls until the root layout has a size. After that,
 * afterFirstLayout builds the per-instance activityBA, runs the globals and raises activity_create
 * and activity_resume by name. Those events reach the static underscore handlers, which build the
 * form in code, check the fields and post them as JSON through a retrofit callback. The reply
 * either shows a duplicate-field toast or stores a user token and opens the menu screen. Every
 * handler reads views through the shared static mostCurrent, so it must point at the live
 * instance.
 */
package com.garbelio.jemmovie;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * One live instance is tracked through the static mostCurrent, and the static fields outlive each
 * instance within the process. A new instance finishes a paused one that was left in previousOne.
 */
public class registor extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Every static
	 * handler below dereferences it without a null check, so those handlers rely on it naming the
	 * running instance.
	 */
	public static registor mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero width. It stops the poll from running
	 * afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It is passed as
	 * the firsttime argument and then cleared, so later instances receive false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances and created only when it is still null. A recreated activity reuses
	 * it together with its loaded handler table.
	 */
	public static BA processBA;
	/**
	 * Built only in afterFirstLayout, so it stays null between onCreate and the first non-zero
	 * layout. onResume relies on that null to skip its resume message during creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still reachable and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the activity
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Lazily cached result of the sub lookup: null means not checked yet, and after the first key
     * press it holds the answer for the life of this instance. onKeyUpSubExist below works the
     * same way for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	/**
	 * Creates or reuses the process runtime, installs a fresh layout and schedules the size poll.
	 * The real setup waits for afterFirstLayout, because the form is positioned from the measured
	 * screen size.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA and loads this class's handlers
		// for dispatch by name. Later creations go to the else branch.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.jemmovie", "com.garbelio.jemmovie.registor");
			processBA.loadHtSubs(this.getClass());
	        // The display density is stored as the device scale, which DipToCurrent-style
	        // conversions in the handlers depend on.
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (registor).");
				previous.finish();
			}
		}
        // The runtime is marked paused until afterFirstLayout clears the flag, after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        IME.enableEdgeToEdge(this);
        // Drops the shared link to the old per-instance BA. afterFirstLayout sets it again once
        // the new one exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting the flag lets WaitForLayout run afterFirstLayout again for this instance, even
		// though the static flag may still hold true from an earlier instance.
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The poll is posted here, 5 ms out, only when startFromActivity returns true. On false
        // this method schedules nothing itself, and the runnable has already been handed to the
        // helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}

/**
 * Polls on the main handler every 5 ms until the layout has a width. It then hands over to
 * afterFirstLayout on whatever instance mostCurrent names at that moment.
 */
static class WaitForLayout implements Runnable {
	@Override
	public void run() {
		// Stops once the first layout has been handled, or when no instance is current, for
		// example after onPause cleared mostCurrent.
		if (afterFirstLayout || mostCurrent == null)
			return;
		// A width of 0 means the view has not been measured yet, so the poll reschedules itself
		// rather than building views against a zero-sized screen.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Copies the measured size into the layout params as fixed pixel values before any child
		// views are added.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
    /**
     * Runs once per instance after the first layout. In order it builds the activity BA and its
     * wrapper, initialises process globals and then globals, and raises activity_create followed
     * by activity_resume. It returns early if another instance has become current in the meantime.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.jemmovie", "com.garbelio.jemmovie.registor");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The shell-mode branch raises SHELL once per process and CREATE with the new objects,
        // then reinitialises the activity wrapper for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.jemmovie.registor", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before globals, and globals must run before activity_create.
        // _globals creates the wrapper objects that _activity_create and _setuiitems initialise,
        // so without it those calls would hit null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (registor) Create " + (isFirst ? "(first time)" : "") + " **");
        // The firsttime argument is true only for the first creation in the process. isFirst is
        // cleared right after, whatever the handler did.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity, or a newer instance can take over
		// mostCurrent. Resume is raised only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (registor) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called by reflection so that menu items
        // added during create are shown. Any failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Creates the list on first use and appends in call order. onCreateOptionsMenu later turns the
	 * items into menu entries in that same order.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button by reflection only when a home-click handler exists. A
	 * hook may take over the whole menu. Each stored item then becomes a menu entry with an
	 * optional icon and a click listener.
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
        // A hook returning true has already built the menu, so the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no stored items it returns false, so no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem item : menuItems) {
			android.view.MenuItem mi = menu.add(item.title);
			if (item.drawable != null)
				mi.setIcon(item.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items marked addToBar are asked to show in the action bar, through
                    // setShowAsAction on API 11 and above. A reflection failure is printed and the
                    // item stays in the overflow menu.
                    if (item.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime locale and gets _click appended. An
			// item named Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 /**
  * A selection whose id matches the constant here raises activity_actionbarhomeclick and is
  * consumed. Every other id goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * The hook sees the menu before display. The method returns true regardless, so the menu is always
 * shown.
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
     * activity_windowfocuschanged is raised only when such a handler exists, with the new focus
     * state as its argument.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the lower-cased event_click with the item's title as the sender, and reports the
	 * click as handled.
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
     * Returns this class so other modules can pass it to StartActivity, the same way this file
     * passes login.getObject() and menu.getObject().
     */
    public static Class<?> getObject() {
		return registor.class;
	}
	/**
	 * A hook gets the first chance at the key. After that, activity_keypress is consulted only if
	 * it exists. Back on API 18 and above is posted and consumed at once, while other keys are
	 * handled inline and fall through to the default when the handler returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // The back key is not handled inside the key callback. It is posted to the main
            // handler, and true is returned straight away so the system does not act on it
            // meanwhile.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed hk = new HandleKeyDelayed();
                    hk.kc = keyCode;
                    BA.handler.post(hk);
                    return true;
            }
            else {
                // Other keys are handled synchronously. A false result lets the default onKeyDown
                // run.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
        
	}
    /**
     * Runs activity_keypress either when posted, for the back key, or directly. Its result decides
     * whether the key is consumed.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result consumes the key. False on the back key finishes the activity.
            // _activity_keypress in this file returns false for every key, so back ends in
            // finish() here after the handler has already opened login.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
    }
    /**
     * Mirrors onKeyDown for key release without any deferred path. A null or true result from
     * activity_keyup consumes the event, and anything else goes to the default.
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
	/**
	 * Stores the new intent so later getIntent calls return it, then passes it to the onnewintent
	 * hook.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skips everything when creation has not finished, because _activity is still null, or when
     * this instance is no longer current. Otherwise it dismisses message boxes, raises
     * activity_pause with the finishing flag as userclosed and unless dontPause is set marks the
     * runtime paused.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (registor) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (registor) Pause event (activity is not paused). **");
        // mostCurrent is still this instance here, because it is cleared only after the event has
        // been raised, so the handler can still reach the views.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Once cleared, the size poll and the resume message stop acting, and static handlers
            // that read mostCurrent must not run until the next resume.
            mostCurrent = null;
        }

        // Only an instance that pauses without finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Drops the reference to any paused instance, then runs the ondestroy hook.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again and posts the resume message only when creation has
     * already completed. The first resume is raised by afterFirstLayout instead.
     */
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
     * Delivers activity_resume after onResume returns. The weak reference lets a destroyed
     * activity be collected, and the message does nothing if another instance became current
     * first.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            registor current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (registor) Resume **");
		    // mostCurrent is read again before the resume event is raised, so the event goes only
		    // to the instance the check above accepted.
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result goes to processBA first, then to the hook, which receives only the request and
	 * result codes and not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raising globals calls _globals by name, which recreates this instance's view wrappers and
     * resets the gender field.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Raises one activity_permissionresult per permission, in array order, with the permission name
 * and a granted flag. A grant result of 0 maps to true and any other value to false. For example,
 * results 0 and -1 for two permissions give true and then false.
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
    /**
     * Calls initializeProcessGlobals on the package's main class through reflection. Any failure
     * is rethrown unchecked, so creation stops rather than going on with missing globals.
     */
    public static void initializeProcessGlobals() {
		 try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * References to the other modules of the program. None of them is assigned in this file.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public com.sylavio.activity.StartActivity2 _startactivity2helper = null;
public b4a.example.dateutils _dateutils = null;
public com.garbelio.jemmovie.main _mainactivity = null;
public com.garbelio.jemmovie.menu _menuactivity = null;
public com.garbelio.jemmovie.showfilm _showfilmactivity = null;
public com.garbelio.jemmovie.addreq _addrequestactivity = null;
public com.garbelio.jemmovie.addsupport _addsupportactivity = null;
public com.garbelio.jemmovie.advsearch _advsearchactivity = null;
public com.garbelio.jemmovie.allurl _allurlactivity = null;
public com.garbelio.jemmovie.editprofile _editprofileactivity = null;
public com.garbelio.jemmovie.firebasemessaging _firebasemessagingservice = null;
public com.garbelio.jemmovie.forgetpass _forgetpassactivity = null;
public com.garbelio.jemmovie.freepay _freepayhelper = null;
public com.garbelio.jemmovie.historypay _historypayactivity = null;
public com.garbelio.jemmovie.library _libraryhelper = null;
public com.garbelio.jemmovie.listactor _listactoractivity = null;
public com.garbelio.jemmovie.listcategory _listcategoryactivity = null;
public com.garbelio.jemmovie.listcountry _listcountryactivity = null;
public com.garbelio.jemmovie.listgenre _listgenreactivity = null;
public com.garbelio.jemmovie.listsupport _listsupportactivity = null;
public com.garbelio.jemmovie.listtopimdb _listtopimdbactivity = null;
public com.garbelio.jemmovie.listwebview _listwebviewactivity = null;
public com.garbelio.jemmovie.login _loginactivity = null;
public com.garbelio.jemmovie.pay _payactivity = null;
public com.garbelio.jemmovie.playertv _playertvactivity = null;
public com.garbelio.jemmovie.showbookmark _showbookmarkactivity = null;
public com.garbelio.jemmovie.showboxoffice _showboxofficeactivity = null;
public com.garbelio.jemmovie.showfaq _showfaqactivity = null;
public com.garbelio.jemmovie.showhistorysee _showhistoryseeactivity = null;
public com.garbelio.jemmovie.showlist _showlistactivity = null;
public com.garbelio.jemmovie.shownotification _shownotificationactivity = null;
public com.garbelio.jemmovie.showreq _showrequestactivity = null;
public com.garbelio.jemmovie.showsupport _showsupportactivity = null;
public com.garbelio.jemmovie.startactivity3 _startactivity3 = null;
public com.garbelio.jemmovie.starter _starteractivity = null;
public com.garbelio.jemmovie.test _testactivity = null;
public com.garbelio.jemmovie.toastshow _toastshow = null;
public com.garbelio.jemmovie.xuiviewsutils _xuiviewsutils = null;
public com.garbelio.jemmovie.playerfilmserial _playerfilmserial = null;
public com.garbelio.jemmovie.httputils2service _httputils2service = null;
/**
 * The view and network wrappers are created empty by _globals for each instance. They are
 * initialised and placed later by _activity_create and _setuiitems.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p_asli = null;
public anywheresoftware.b4a.objects.PanelWrapper _actionbarpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_onvan = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_close = null;
/**
 * _job_new is the retrofit client, configured by library._initretrofit in _activity_create.
 * _call_cancell holds the most recent enqueued call and is replaced by each _senddatatoserver. Its
 * empty placeholder from _globals is what _cancelrequest sees when no request has been sent yet.
 */
public sylavio.retrofit.Retrofit _job_new = null;
public sylavio.retrofit.Amir_CallBack _call_cancell = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
public de.amberhome.strefresh.AHSwipeToRefresh _swiperefresh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_logo = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_down = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_username = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_username = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_sh_username = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_username = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_email = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_email = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_sh_email = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_email = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_phone = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_phone = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_sh_phone = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_phone = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_password = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_password = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_sh_password = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ed_password = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_registor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_login = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_gender = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_man_gender = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_woman_gender = null;
/**
 * Gender code sent as the gender field. It is empty after _globals, 1 after _setuiitems or a man
 * click, and 2 after a woman click.
 */
public static String _index_gender = "";
/** This is set while a refused request has been resent once. */
public static boolean _refusedretried = false;
/**
 * Builds the screen frame. A black root panel fills the screen, an action bar panel sits at the
 * top holding a hidden title and a close label, and a swipe-to-refresh container below holds the
 * scroll view. The form itself is added afterwards by _setuiitems.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._p_asli.Initialize(mostCurrent.activityBA,"");
mostCurrent._p_asli.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p_asli.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._actionbarpanel.Initialize(mostCurrent.activityBA,"ActionBar");
// The action bar is 56dip plus the status bar height, so its content clears the status bar. At
// density 3 with a 72 px status bar it is 168 + 72 = 240 px tall.
mostCurrent._p_asli.AddView((android.view.View)(mostCurrent._actionbarpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))+library._getstatusbarheight(mostCurrent.activityBA));
mostCurrent._actionbarpanel.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
mostCurrent._actionbarpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
// The title label starts below the status bar inside the action bar. It is made invisible a few
// lines further down even though its text and style are set.
mostCurrent._actionbarpanel.AddView((android.view.View)(mostCurrent._lb_onvan.getObject()),(int) (0),library._getstatusbarheight(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("\u0639\u0636\u0648\u06cc\u062a \u062f\u0631 "+main._str_onvan_app));
mostCurrent._lb_onvan.setTypeface((android.graphics.Typeface)(library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._lb_onvan.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_onvan.setTextSize((float) (16));
mostCurrent._lb_onvan.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_onvan.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lb_onvan.setEllipsize("END");
mostCurrent._lb_onvan.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
// The close label is a 56dip square at the right edge. On a 1080 px wide screen at density 3 its
// left is 1080 - 168 = 912 px.
mostCurrent._actionbarpanel.AddView((android.view.View)(mostCurrent._lb_close.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),library._getstatusbarheight(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lb_close.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c8))));
mostCurrent._lb_close.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_close.setTextSize((float) (26));
mostCurrent._lb_close.setTypeface(TypefaceWrapper.getMATERIALICONS());
// Gives the close label its click feedback. Taps on it reach _lb_close_click through the lb_close
// event name.
library._setclickeffect(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_close.getObject()))),anywheresoftware.b4a.keywords.Common.True);
// The STR event prefix routes the pull-to-refresh gesture to _str_refresh.
mostCurrent._swiperefresh.Initialize(mostCurrent.activityBA,"STR");
// The refresh container starts under the action bar and stops above the navigation bar. For a 2000
// px tall screen, a 240 px action bar and a 96 px navigation bar, its top is 240 and its height is
// 2000 - (96 + 240) = 1664 px.
mostCurrent._p_asli.AddView((android.view.View)(mostCurrent._swiperefresh.getObject()),(int) (0),(int) (mostCurrent._actionbarpanel.getHeight()+mostCurrent._actionbarpanel.getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(library._getnavigationbarheight(mostCurrent.activityBA)+mostCurrent._actionbarpanel.getHeight()+mostCurrent._actionbarpanel.getTop())));
mostCurrent._swiperefresh.SetProgressViewOffset(anywheresoftware.b4a.keywords.Common.False,(int) (0),(int) (library._getstatusbarheight(mostCurrent.activityBA)));
mostCurrent._swiperefresh.SetColorScheme2(library._getrefreshcolors(mostCurrent.activityBA));
// The scroll view's inner height starts at the screen height minus the navigation bar. _setuiitems
// resets it at the end to fit the form.
mostCurrent._scrollview.Initialize2(mostCurrent.activityBA,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-library._getnavigationbarheight(mostCurrent.activityBA)),"sv");
mostCurrent._swiperefresh.AddView((android.view.View)(mostCurrent._scrollview.getObject()));
library._stylescrollview(mostCurrent.activityBA,mostCurrent._scrollview);
// The retrofit client must be configured here, before any _senddatatoserver call can use _job_new.
library._initretrofit(mostCurrent.activityBA,mostCurrent._job_new);
// Called last because it adds its views to the scroll view's panel, which exists only after the
// lines above.
_setuiitems();
return "";
}
/**
 * The back key cancels any pending request, opens the login screen and finishes this one. It
 * returns false for every key, so other keys keep their default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_cancelrequest();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(login.getObject()));
mostCurrent._activity.Finish();
 };
return false;
}
/**
 * Neither pause nor resume saves or restores anything. The form values live only in the view
 * wrappers of the current instance.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Cancels the call stored by the latest send. Any exception is recorded and logged instead of
 * thrown, so the callers still go on to open the login screen.
 */
public static String  _cancelrequest() throws Exception{
try {
mostCurrent._call_cancell.Cancel();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("0107413508",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Focus gives the email field a 1dip border in theme colour 3, and losing focus restores the gray
 * border set in _setuiitems, both with a 10dip corner radius. The three handlers below apply the
 * same rule to the password, phone and username editors.
 */
public static String  _ed_email_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_email.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),library._getthemecolor(mostCurrent.activityBA,(int) (3)));
 }else {
library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_email.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
return "";
}
/**
 * Same focus border switch as the email handler, applied to the password editor.
 */
public static String  _ed_password_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_password.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),library._getthemecolor(mostCurrent.activityBA,(int) (3)));
 }else {
library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_password.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
return "";
}
/**
 * Same focus border switch, applied to the phone editor.
 */
public static String  _ed_phone_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_phone.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),library._getthemecolor(mostCurrent.activityBA,(int) (3)));
 }else {
library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_phone.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
return "";
}
/**
 * Same focus border switch, applied to the username editor.
 */
public static String  _ed_username_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_username.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),library._getthemecolor(mostCurrent.activityBA,(int) (3)));
 }else {
library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_username.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
return "";
}
/**
 * Runs through the globals event before activity_create for each new instance. It gives every view
 * wrapper and the retrofit objects a fresh object and empties the gender code, so nothing from an
 * earlier instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._p_asli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._actionbarpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_onvan = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_close = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._job_new = new sylavio.retrofit.Retrofit();
mostCurrent._call_cancell = new sylavio.retrofit.Amir_CallBack();
mostCurrent._scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._swiperefresh = new de.amberhome.strefresh.AHSwipeToRefresh();
mostCurrent._img_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._p_down = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p_username = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_username = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_sh_username = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ed_username = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._p_email = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_email = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_sh_email = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ed_email = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._p_phone = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_phone = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_sh_phone = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ed_phone = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._p_password = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_password = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_sh_password = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ed_password = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._lb_registor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_login = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._p_gender = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_man_gender = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_woman_gender = new anywheresoftware.b4a.objects.LabelWrapper();
_index_gender = "";
return "";
}
/**
 * A cancelled call is only logged. Other failures are logged, and a first REFUSED_STREAM error
 * resends at once with the flag set. Any other failure, or a second refusal in a row, clears the
 * flag, shows the error toast and stops the refresh spinner and progress dialog. Trace: refusal,
 * then resend, then another refusal finds the flag true, so the toast path runs and the flag goes
 * back to false.
 */
public static String  _job_new_onfailure(sylavio.retrofit.Amir_CallBack _t1,String _e) throws Exception{
if (_t1.isCanceled()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("0107347970","isCanceled",(int) (0));
 }else {
try {
anywheresoftware.b4a.keywords.Common.LogImpl("0107347973",_e,(int) (0));
// a refused stream is retried right away
if (_e.contains("REFUSED_STREAM") && !_refusedretried) { 
_refusedretried = true;
// The progress dialog opened by the register click is not hidden here, so it stays up during the
// resend.
_senddatatoserver();
 }else {
_refusedretried = false;
toastshow._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._swiperefresh.IsInitialized() && mostCurrent._swiperefresh.getRefreshing()) { 
mostCurrent._swiperefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 } 
       catch (Exception e42) {
			processBA.setLastException(e42);
anywheresoftware.b4a.keywords.Common.LogImpl("0107347982",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
_senddatatoserver();
 };
 };
return "";
}
/**
 * Clears the retry flag, hides the dialog and stops the spinner before anything is parsed, so the
 * UI is released whatever the reply contains. It then reads result.code and result.message from
 * the JSON body and dispatches on the message.
 */
public static String  _job_new_onresponse(sylavio.retrofit.Amir_CallBack _t1,sylavio.retrofit.Amir_RetrofitResponse _r,sylavio.retrofit.Amir_ResponseBody _body) throws Exception{
_refusedretried = false;
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
String _msg = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._swiperefresh.IsInitialized() && mostCurrent._swiperefresh.getRefreshing()) { 
mostCurrent._swiperefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
 };
try {
if (_r.isSuccessful()) { 
_res = _body.getString();
 }else {
// An unsuccessful status still has its error body parsed, so a reply carrying code 200 inside
// result is treated the same way as a successful one.
_res = _r.ErrorBody().getString();
 };
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_res);
_map = _jp.NextObject();
// Only the nested result object is kept. A reply like {"result":{"code":200,"message":"email"}}
// reaches case 1. A body that is not JSON of this shape throws into the catch, which shows the
// generic error toast.
_map = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_map.Get((Object)("result")))));
// Any code other than 200 skips the message dispatch and shows the generic error toast.
if ((int) (BA.ObjectToNumber(_map.Get((Object)("code"))))==200) { 
_msg = BA.ObjectToString(_map.Get((Object)("message")));
// any message other than the known error keys is the user token
switch (BA.switchObjectToInt(_msg,"phone","email","username","fail")) {
case 0: {
toastshow._showtoast(mostCurrent.activityBA,"\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u062a\u06a9\u0631\u0627\u0631\u06cc \u0645\u06cc\u200c\u0628\u0627\u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
toastshow._showtoast(mostCurrent.activityBA,"\u0622\u062f\u0631\u0633 \u0627\u06cc\u0645\u06cc\u0644 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u062a\u06a9\u0631\u0627\u0631\u06cc \u0645\u06cc\u200c\u0628\u0627\u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
toastshow._showtoast(mostCurrent.activityBA,"\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u062a\u06a9\u0631\u0627\u0631\u06cc \u0645\u06cc\u200c\u0628\u0627\u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 break; }
case 3: {
toastshow._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
 break; }
default: {
// The token is stored under UserToken. The menu is told to open fragment index 1 and is started,
// and this screen finishes so back does not return to the form.
library._savesetting(mostCurrent.activityBA,"UserToken",_msg);
toastshow._showtoast(mostCurrent.activityBA,"\u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
menu._startfragmentindex = (int) (1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(menu.getObject()));
mostCurrent._activity.Finish();
 };
 }
;
 }else {
toastshow._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e65) {
			processBA.setLastException(e65);
toastshow._showtoast(mostCurrent.activityBA,"\u062e\u0637\u0627\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0641\u0631\u0645\u0627\u0626\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("0107282485",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
return "";
}
/**
 * Cancels any pending request before opening login and finishing, so its callbacks do not act on
 * this finished screen.
 */
public static String  _lb_close_click() throws Exception{
_cancelrequest();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(login.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens login and finishes this screen without cancelling a pending request, unlike the close
 * label and the back key.
 */
public static String  _lb_login_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(login.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Selects code 1, fills the man label with the highlight colour and clears the woman label to
 * transparent, so only one option looks selected.
 */
public static String  _lb_man_gender_click() throws Exception{
_index_gender = BA.NumberToString(1);
library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_man_gender.getObject()))),(int) (-12040791),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_woman_gender.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
return "";
}
/**
 * Checks in a fixed order, and the first failure shows its toast and stops. The order is username
 * blank, email blank, email format, phone blank, phone exactly 11 characters starting with 09,
 * password blank, password shorter than 6. Only when all pass is the non-cancelable progress
 * dialog shown and the form sent. For example, phone 0912345678 has 10 characters and fails, while
 * 09123456789 passes.
 */
public static String  _lb_registor_click() throws Exception{
if (mostCurrent._ed_username.getText().trim().equals("")) { 
toastshow._showtoast(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u0626\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
 }else if((mostCurrent._ed_email.getText().trim()).equals("")) { 
toastshow._showtoast(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0622\u062f\u0631\u0633 \u0627\u06cc\u0645\u06cc\u0644 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u0626\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
 }else if(library._isvalidemail(mostCurrent.activityBA,mostCurrent._ed_email.getText())==anywheresoftware.b4a.keywords.Common.False) { 
toastshow._showtoast(mostCurrent.activityBA,"\u0641\u0631\u0645\u062a \u0622\u062f\u0631\u0633 \u0627\u06cc\u0645\u06cc\u0644 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0645\u06cc\u200c\u0628\u0627\u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 }else if((mostCurrent._ed_phone.getText().trim()).equals("")) { 
toastshow._showtoast(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u0626\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._ed_phone.getText().length()!=(double)(11) || mostCurrent._ed_phone.getText().startsWith("09")==anywheresoftware.b4a.keywords.Common.False) { 
toastshow._showtoast(mostCurrent.activityBA,"\u0641\u0631\u0645\u062a \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0645\u06cc\u200c\u0628\u0627\u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._ed_password.getText().trim().equals("")) { 
toastshow._showtoast(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u0626\u06cc\u062f",anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._ed_password.getText().length()<6) { 
toastshow._showtoast(mostCurrent.activityBA,"\u0637\u0648\u0644 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0628\u0627\u06cc\u062f \u062d\u062f\u0627\u0642\u0644 6 \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631 \u0628\u0627\u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(library._styledtext(mostCurrent.activityBA,"\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u0646\u0645\u0627\u0626\u06cc\u062f...").getObject()),anywheresoftware.b4a.keywords.Common.False);
_senddatatoserver();
 };
return "";
}
/**
 * Selects code 2 and swaps the highlight from the man label to the woman label.
 */
public static String  _lb_woman_gender_click() throws Exception{
_index_gender = BA.NumberToString(2);
library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_woman_gender.getObject()))),(int) (-12040791),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_man_gender.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
return "";
}
/**
 * Builds {"request_params":{...}} holding the username, email, formatted phone, password, gender
 * code and which_os, and posts it as application/json to the URL that allurl builds for registor.
 * The call is stored for _cancelrequest and enqueued under the job_new prefix, which routes its
 * result to _job_new_onresponse or _job_new_onfailure.
 */
public static String  _senddatatoserver() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapsend = null;
anywheresoftware.b4a.objects.collections.Map _mapsend2 = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
sylavio.retrofit.RequestBodyCreate _requestbody = null;
_mapsend = new anywheresoftware.b4a.objects.collections.Map();
_mapsend2 = new anywheresoftware.b4a.objects.collections.Map();
_mapsend2.Initialize();
_mapsend.Initialize();
_mapsend.Put((Object)("username"),(Object)(mostCurrent._ed_username.getText()));
_mapsend.Put((Object)("email"),(Object)(mostCurrent._ed_email.getText()));
// Only the phone goes through library._formatphone. The username, email and password are sent
// exactly as typed, without trimming.
_mapsend.Put((Object)("phone"),(Object)(library._formatphone(mostCurrent.activityBA,mostCurrent._ed_phone.getText())));
_mapsend.Put((Object)("password"),(Object)(mostCurrent._ed_password.getText()));
_mapsend.Put((Object)("gender"),(Object)(_index_gender));
_mapsend.Put((Object)("which_os"),(Object)(main._os_app));
// The field map is nested under request_params, so the JSON root holds that single key.
_mapsend2.Put((Object)("request_params"),(Object)(_mapsend.getObject()));
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json.Initialize(_mapsend2);
_requestbody = new sylavio.retrofit.RequestBodyCreate();
// Each send replaces the stored call, so _cancelrequest acts only on the most recent request.
mostCurrent._call_cancell = mostCurrent._job_new.CallBack().PostBody(allurl.buildUrl(mostCurrent.activityBA,"registor"),_requestbody.WithString("application/json",_json.ToString()));
mostCurrent._call_cancell.Enqueue(processBA,"job_new",anywheresoftware.b4a.keywords.Common.Null);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Lays out the form inside the scroll panel. A centred logo sits on top, with a rounded panel
 * below holding four labelled field rows, the gender selector and two buttons. Each row's top is
 * computed from the previous row's top plus height, so the order of these blocks fixes the layout,
 * and the panel and scroll heights are set last from the final row.
 */
public static String  _setuiitems() throws Exception{
mostCurrent._img_logo.Initialize(mostCurrent.activityBA,"img_logo");
// The logo is centred, 35%x from the left and 30%x wide, with its height 8.63%x taken from the
// screen width. On a 1080 px screen that is left 378, width 324 and height 93 px.
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._img_logo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.63),mostCurrent.activityBA));
mostCurrent._img_logo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img_logo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo-home.png").getObject()));
mostCurrent._p_down.Initialize(mostCurrent.activityBA,"p_down");
// The form panel starts 30dip below the logo and is 90%x wide, 972 px on a 1080 px screen. Its
// 70%x height is only a starting value, replaced at the end.
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._p_down.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._img_logo.getTop()+mostCurrent._img_logo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p_down.getObject()))),library._getbackgroundcolor(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._p_username.Initialize(mostCurrent.activityBA,"p_username");
// Each field row is 80%x wide and 66dip tall at 5%x inside the form panel. At density 3 on a 1080
// px screen that is 864 by 198 px at left 54.
mostCurrent._p_down.AddView((android.view.View)(mostCurrent._p_username.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (66)));
mostCurrent._ed_username.Initialize(mostCurrent.activityBA,"ed_username");
// The editor fills the row below a 10dip top strip, leaving room for the caption label to sit
// across its top border. It reads the row size given to AddView just above.
mostCurrent._p_username.AddView((android.view.View)(mostCurrent._ed_username.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._p_username.getWidth(),(int) (mostCurrent._p_username.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._ed_username.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._ed_username.setHint("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
mostCurrent._ed_username.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._ed_username.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ed_username.setWrap(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ed_username.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ed_username.setTextSize((float) (14));
mostCurrent._ed_username.setTypeface((android.graphics.Typeface)(library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._ed_username.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_username.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Padding is ordered left, top, right, bottom. The right padding equals the editor height, which
// keeps the text clear of the square icon label placed at the editor's right end.
mostCurrent._ed_username.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),mostCurrent._ed_username.getHeight(),(int) (0)});
mostCurrent._lb_username.Initialize(mostCurrent.activityBA,"lb_username");
mostCurrent._p_username.AddView((android.view.View)(mostCurrent._lb_username.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._lb_username.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_username.setText(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc"));
mostCurrent._lb_username.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_username.setTextSize((float) (12));
mostCurrent._lb_username.setTypeface((android.graphics.Typeface)(library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._lb_username.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
// The caption is measured at size 14 though drawn at size 12, so its width has some spare room.
// Its background matches the form panel, so it covers the border line behind it.
mostCurrent._lb_username.setWidth((int) (library._measuretextwidth(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p_username.getObject()))),mostCurrent._lb_username.getText(),library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False),(float) (14))));
// Right-aligns the caption 5%x from the row's right edge. With a 864 px row, a 54 px margin and a
// 150 px caption, its left is 864 - 54 - 150 = 660.
mostCurrent._lb_username.setLeft((int) (mostCurrent._p_username.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)-mostCurrent._lb_username.getWidth()));
mostCurrent._lb_sh_username.Initialize(mostCurrent.activityBA,"lb_sh_username");
// A square icon label as tall as the editor sits flush with the editor's right edge and on the
// same top.
mostCurrent._p_username.AddView((android.view.View)(mostCurrent._lb_sh_username.getObject()),(int) (mostCurrent._ed_username.getWidth()-mostCurrent._ed_username.getHeight()),mostCurrent._ed_username.getTop(),mostCurrent._ed_username.getHeight(),mostCurrent._ed_username.getHeight());
mostCurrent._lb_sh_username.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_sh_username.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe7ff))));
mostCurrent._lb_sh_username.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_sh_username.setTextSize((float) (20));
mostCurrent._lb_sh_username.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._p_email.Initialize(mostCurrent.activityBA,"p_email");
// The email row sits 10dip below the username row. The phone and password rows below follow the
// same 10dip spacing.
mostCurrent._p_down.AddView((android.view.View)(mostCurrent._p_email.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._p_username.getTop()+mostCurrent._p_username.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (66)));
mostCurrent._ed_email.Initialize(mostCurrent.activityBA,"ed_email");
mostCurrent._p_email.AddView((android.view.View)(mostCurrent._ed_email.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._p_email.getWidth(),(int) (mostCurrent._p_email.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._ed_email.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._ed_email.setHint("\u0622\u062f\u0631\u0633 \u0627\u06cc\u0645\u06cc\u0644 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
mostCurrent._ed_email.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._ed_email.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ed_email.setWrap(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ed_email.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ed_email.setTextSize((float) (14));
mostCurrent._ed_email.setTypeface((android.graphics.Typeface)(library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._ed_email.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_email.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._ed_email.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),mostCurrent._ed_email.getHeight(),(int) (0)});
mostCurrent._lb_email.Initialize(mostCurrent.activityBA,"lb_email");
mostCurrent._p_email.AddView((android.view.View)(mostCurrent._lb_email.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._lb_email.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_email.setText(BA.ObjectToCharSequence("\u0622\u062f\u0631\u0633 \u0627\u06cc\u0645\u06cc\u0644"));
mostCurrent._lb_email.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_email.setTextSize((float) (12));
mostCurrent._lb_email.setTypeface((android.graphics.Typeface)(library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._lb_email.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
mostCurrent._lb_email.setWidth((int) (library._measuretextwidth(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p_email.getObject()))),mostCurrent._lb_email.getText(),library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False),(float) (14))));
mostCurrent._lb_email.setLeft((int) (mostCurrent._p_email.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)-mostCurrent._lb_email.getWidth()));
mostCurrent._lb_sh_email.Initialize(mostCurrent.activityBA,"lb_sh_email");
mostCurrent._p_email.AddView((android.view.View)(mostCurrent._lb_sh_email.getObject()),(int) (mostCurrent._ed_email.getWidth()-mostCurrent._ed_email.getHeight()),mostCurrent._ed_email.getTop(),mostCurrent._ed_email.getHeight(),mostCurrent._ed_email.getHeight());
mostCurrent._lb_sh_email.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_sh_email.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe0e1))));
mostCurrent._lb_sh_email.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_sh_email.setTextSize((float) (20));
mostCurrent._lb_sh_email.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._p_phone.Initialize(mostCurrent.activityBA,"p_phone");
mostCurrent._p_down.AddView((android.view.View)(mostCurrent._p_phone.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._p_email.getTop()+mostCurrent._p_email.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (66)));
mostCurrent._ed_phone.Initialize(mostCurrent.activityBA,"ed_phone");
mostCurrent._p_phone.AddView((android.view.View)(mostCurrent._ed_phone.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._p_phone.getWidth(),(int) (mostCurrent._p_phone.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._ed_phone.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._ed_phone.setHint("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
mostCurrent._ed_phone.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._ed_phone.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ed_phone.setWrap(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ed_phone.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ed_phone.setTextSize((float) (14));
mostCurrent._ed_phone.setTypeface((android.graphics.Typeface)(library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._ed_phone.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_phone.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._ed_phone.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),mostCurrent._ed_phone.getHeight(),(int) (0)});
// numeric input
mostCurrent._ed_phone.setInputType((int) (2));
mostCurrent._lb_phone.Initialize(mostCurrent.activityBA,"lb_phone");
mostCurrent._p_phone.AddView((android.view.View)(mostCurrent._lb_phone.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._lb_phone.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_phone.setText(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644"));
mostCurrent._lb_phone.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_phone.setTextSize((float) (12));
mostCurrent._lb_phone.setTypeface((android.graphics.Typeface)(library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._lb_phone.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
mostCurrent._lb_phone.setWidth((int) (library._measuretextwidth(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p_phone.getObject()))),mostCurrent._lb_phone.getText(),library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False),(float) (14))));
mostCurrent._lb_phone.setLeft((int) (mostCurrent._p_phone.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)-mostCurrent._lb_phone.getWidth()));
mostCurrent._lb_sh_phone.Initialize(mostCurrent.activityBA,"lb_sh_phone");
mostCurrent._p_phone.AddView((android.view.View)(mostCurrent._lb_sh_phone.getObject()),(int) (mostCurrent._ed_phone.getWidth()-mostCurrent._ed_phone.getHeight()),mostCurrent._ed_phone.getTop(),mostCurrent._ed_phone.getHeight(),mostCurrent._ed_phone.getHeight());
mostCurrent._lb_sh_phone.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_sh_phone.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe0cd))));
mostCurrent._lb_sh_phone.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_sh_phone.setTextSize((float) (20));
mostCurrent._lb_sh_phone.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._p_password.Initialize(mostCurrent.activityBA,"p_password");
mostCurrent._p_down.AddView((android.view.View)(mostCurrent._p_password.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._p_phone.getTop()+mostCurrent._p_phone.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (66)));
mostCurrent._ed_password.Initialize(mostCurrent.activityBA,"ed_password");
mostCurrent._p_password.AddView((android.view.View)(mostCurrent._ed_password.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._p_password.getWidth(),(int) (mostCurrent._p_password.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._ed_password.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._ed_password.setHint("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
mostCurrent._ed_password.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._ed_password.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ed_password.setWrap(anywheresoftware.b4a.keywords.Common.False);
// Password mode hides the typed characters. The rest of the row repeats the pattern of the rows
// above.
mostCurrent._ed_password.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ed_password.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ed_password.setTextSize((float) (14));
mostCurrent._ed_password.setTypeface((android.graphics.Typeface)(library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._ed_password.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ed_password.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._ed_password.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),mostCurrent._ed_password.getHeight(),(int) (0)});
mostCurrent._lb_password.Initialize(mostCurrent.activityBA,"lb_password");
mostCurrent._p_password.AddView((android.view.View)(mostCurrent._lb_password.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._lb_password.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_password.setText(BA.ObjectToCharSequence("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631"));
mostCurrent._lb_password.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_password.setTextSize((float) (12));
mostCurrent._lb_password.setTypeface((android.graphics.Typeface)(library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._lb_password.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
mostCurrent._lb_password.setWidth((int) (library._measuretextwidth(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p_password.getObject()))),mostCurrent._lb_password.getText(),library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False),(float) (14))));
mostCurrent._lb_password.setLeft((int) (mostCurrent._p_password.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)-mostCurrent._lb_password.getWidth()));
mostCurrent._lb_sh_password.Initialize(mostCurrent.activityBA,"lb_sh_password");
mostCurrent._p_password.AddView((android.view.View)(mostCurrent._lb_sh_password.getObject()),(int) (mostCurrent._ed_password.getWidth()-mostCurrent._ed_password.getHeight()),mostCurrent._ed_password.getTop(),mostCurrent._ed_password.getHeight(),mostCurrent._ed_password.getHeight());
mostCurrent._lb_sh_password.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_sh_password.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe899))));
mostCurrent._lb_sh_password.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_sh_password.setTextSize((float) (20));
mostCurrent._lb_sh_password.setTypeface(TypefaceWrapper.getMATERIALICONS());
// The default code 1 matches the man label, which is highlighted further down, so a user who never
// taps a gender still sends 1.
_index_gender = BA.NumberToString(1);
mostCurrent._p_gender.Initialize(mostCurrent.activityBA,"p_gender");
// The gender selector is 20dip below the password row, 56dip tall, and outlined with the same gray
// rounded border as the editors.
mostCurrent._p_down.AddView((android.view.View)(mostCurrent._p_gender.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._p_password.getTop()+mostCurrent._p_password.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._p_gender.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._lb_man_gender.Initialize(mostCurrent.activityBA,"lb_man_gender");
// The man label takes the right half and the woman label starts 5dip from the left. Each is half
// the width minus 5dip wide and 5dip in from top and bottom. For an 864 px row at density 3 the
// woman label spans 15 to 432 px and the man label 432 to 849 px.
mostCurrent._p_gender.AddView((android.view.View)(mostCurrent._lb_man_gender.getObject()),(int) (mostCurrent._p_gender.getWidth()/2.0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._p_gender.getWidth()/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._p_gender.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lb_man_gender.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_man_gender.setText(BA.ObjectToCharSequence("\u0645\u0631\u062f"));
mostCurrent._lb_man_gender.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_man_gender.setTextSize((float) (15));
mostCurrent._lb_man_gender.setTypeface((android.graphics.Typeface)(library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
// The man label is highlighted from the start to match the default code. The click handlers swap
// this highlight.
library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_man_gender.getObject()))),(int) (-12040791),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lb_woman_gender.Initialize(mostCurrent.activityBA,"lb_woman_gender");
mostCurrent._p_gender.AddView((android.view.View)(mostCurrent._lb_woman_gender.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._p_gender.getWidth()/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._p_gender.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lb_woman_gender.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_woman_gender.setText(BA.ObjectToCharSequence("\u0632\u0646"));
mostCurrent._lb_woman_gender.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_woman_gender.setTextSize((float) (15));
mostCurrent._lb_woman_gender.setTypeface((android.graphics.Typeface)(library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._lb_registor.Initialize(mostCurrent.activityBA,"lb_registor");
// The register button is the form panel width minus 10%x, so it has equal 5%x margins on both
// sides. It is 46dip tall and sits 20dip below the gender selector.
mostCurrent._p_down.AddView((android.view.View)(mostCurrent._lb_registor.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._p_gender.getTop()+mostCurrent._p_gender.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),mostCurrent._p_down.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
mostCurrent._lb_registor.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_registor.setText(BA.ObjectToCharSequence("\u0639\u0636\u0648\u06cc\u062a \u062f\u0631 "+main._str_onvan_app));
mostCurrent._lb_registor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_registor.setTextSize((float) (15));
mostCurrent._lb_registor.setTypeface((android.graphics.Typeface)(library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True).getObject()));
library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_registor.getObject()))),(int) (-12040791),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lb_login.Initialize(mostCurrent.activityBA,"lb_login");
// The login button repeats the register button's size 20dip lower. It is outlined in theme colour
// 3 instead of filled.
mostCurrent._p_down.AddView((android.view.View)(mostCurrent._lb_login.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._lb_registor.getTop()+mostCurrent._lb_registor.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),mostCurrent._p_down.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
mostCurrent._lb_login.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_login.setText(BA.ObjectToCharSequence("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062f\u0627\u0631\u0645"));
mostCurrent._lb_login.setTextColor(library._getthemecolor(mostCurrent.activityBA,(int) (3)));
mostCurrent._lb_login.setTextSize((float) (15));
mostCurrent._lb_login.setTypeface((android.graphics.Typeface)(library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True).getObject()));
library._setroundedborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_login.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),library._getthemecolor(mostCurrent.activityBA,(int) (3)));
// Shrinks or grows the form panel to end 30dip below the login button, replacing the 70%x starting
// height.
mostCurrent._p_down.setHeight((int) (mostCurrent._lb_login.getTop()+mostCurrent._lb_login.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
// The scroll content ends 250dip past the form panel, so the form can scroll up above the bottom
// of the screen.
mostCurrent._scrollview.getPanel().setHeight((int) (mostCurrent._p_down.getTop()+mostCurrent._p_down.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250))));
return "";
}
/**
 * Pulling to refresh only stops the spinner again. Nothing is reloaded or resent.
 */
public static String  _str_refresh() throws Exception{
mostCurrent._swiperefresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
