/*
 * Shows the playback history as a three-column grid read from the local table tb_time_film. The
 * user can remove one entry or all of them, or tap an entry to open its detail screen. The
 * Activity part follows the B4A lifecycle: onCreate waits for the first real layout, then
 * afterFirstLayout raises "globals", which builds the view wrappers, and then "activity_create",
 * which builds the screen and calls _loadcontinuelist. That loader fills five parallel lists, and
 * the recycler callbacks read them by position. Deletes go through a confirm dialog, remove rows
 * and saved positions, then reload the lists through _str_continue_refresh. State is shared
 * through static fields, most of it reached through mostCurrent.
 */
package com.garbelio.jemmovie;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.sylavio.activity.StartActivity2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that hosts the history screen. The static underscore methods are event handlers raised
 * by name through processBA. All of them reach the live instance through mostCurrent, so they
 * assume it is non-null while they run.
 */
public class showhistorysee extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. It is set in onCreate and onResume, and cleared in
	 * onPause unless dontPause is set. The runnables and afterFirstLayout compare against it to
	 * ignore instances that are no longer in front.
	 */
	public static showhistorysee mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a non-zero width. Each onCreate resets it to false, so
	 * every new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared after the first create in this
	 * process, so only the first instance sees true. It also decides whether the SHELL event is
	 * raised in shell mode.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun;
	/**
	 * Root view given to setContentView. WaitForLayout polls its width to know when the first
	 * layout has happened.
	 */
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate in the process and reused by later instances.
	 * Every event in this file is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to layout, built only in afterFirstLayout. It stays null before that,
	 * and onResume uses this to decide whether to post a resume message.
	 */
	BA activityBA;
	/**
	 * Wrapper for this instance, passed to events as the sender. It is null until
	 * afterFirstLayout, which is why onPause returns early while it is null.
	 */
	ActivityWrapper _activity;
	/**
	 * Items registered through addMenuItem; null until the first one is added.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;

	/**
	 * Sets this as the current instance, then takes one of two paths. The first instance in the
	 * process builds the process BA; a later one finishes an older paused instance remembered in
	 * previousOne. The content here is only an empty BALayout; the real setup waits until it has a
	 * size, see WaitForLayout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The BA, its sub lookup and the device scale are set up once per process; later instances
		// reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.garbelio.jemmovie", "com.garbelio.jemmovie.showhistorysee");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (showhistorysee).");
				previous.finish();
			}
		}
		// The process stays marked as paused until afterFirstLayout has raised create and resume.
		// Until then nothing treats the activity as running while its views do not exist yet.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		IME.enableEdgeToEdge(this);
		// Drops the shared link to an earlier instance's activity BA; afterFirstLayout installs
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout below waits for this instance's layout instead of returning
		// at once because of a flag left by an earlier instance.
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// The runnable is handed to the starter helper. It is posted here, 5 ms later, only when
		// that call returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
			BA.handler.postDelayed(waitForLayout, 5);
	}

	/**
	 * Polls on the main handler every 5 ms until the root layout has a non-zero width. It then
	 * copies the measured height and width into the layout params and runs afterFirstLayout for
	 * the current instance. It does nothing if the flag is already set or no instance is current.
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
	 * Runs once per instance after its first layout, and the order of steps matters. The activity
	 * BA and wrapper must exist before any event is raised. The process globals and then "globals"
	 * must run before "activity_create", because _activity_create dereferences the wrappers that
	 * _globals creates, and those are null before it.
	 */
	private void afterFirstLayout() {
		// An older instance can get here after a newer one became current; only the current one is
		// set up.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.garbelio.jemmovie", "com.garbelio.jemmovie.showhistorysee");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// In shell mode, SHELL (first time only) and CREATE are raised and the wrapper is
		// reinitialized for the shell before the normal sequence.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.garbelio.jemmovie.showhistorysee", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (showhistorysee) Create " + (isFirst ? "(first time)" : "") + " **");
		// Raises _activity_create with the first-time flag. isFirst is cleared right after, so
		// later instances in the same process get false.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler runs app code, so this instance is checked again before it is marked
		// running and sent activity_resume.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (showhistorysee) Resume **");
		// A new instance gets its first resume from here. onResume only posts ResumeMessage once
		// activityBA exists, which happens inside this method.
		processBA.raiseEvent(null, "activity_resume");
		// On API 11 and above, invalidateOptionsMenu makes onCreateOptionsMenu run again, so items
		// added during activity_create appear. Reflection errors are printed and ignored.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				// invoked by reflection so that older API levels still load this class
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Creates the list on first use. Items become real menu entries only the next time
	 * onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	/**
	 * Builds the options menu. It enables the action bar home button when a home-click handler
	 * exists, and lets the oncreateoptionsmenu hook take over when it returns true. Otherwise it
	 * adds one entry per registered item, and returns false when there are no items so no menu is
	 * shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu optionsMenu) {
		super.onCreateOptionsMenu(optionsMenu);
		try {
			// The ActionBar calls go through reflection. Any failure there is printed, and the
			// menu is still built.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {optionsMenu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = optionsMenu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						// The argument 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
						// addToBar go to the bar when there is room.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventname>_click" when tapped, with the name lower-cased using
			// BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	/**
	 * The home button maps to activity_actionbarhomeclick. Other items go to the platform, since
	 * regular items are handled by their own click listeners.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}

	/**
	 * Returns true so the menu is displayed; the onprepareoptionsmenu hook can edit it first.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu optionsMenu) {
		super.onPrepareOptionsMenu(optionsMenu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {optionsMenu});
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
		// The event is raised only when a handler exists, so focus changes cost nothing otherwise.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	/**
	 * Holds the lower-cased event name. A click raises "<name>_click" with the item title as
	 * sender and reports the click as consumed.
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
	 * Returns this class; the dialog setups pass it to mpdialogmsg._initialize.
	 */
	public static Class<?> getObject() {
		return showhistorysee.class;
	}

	/**
	 * Cached results of subExists for activity_keypress and activity_keyup. Null means not yet
	 * checked, so each lookup happens once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	/**
	 * The onkeydown hook goes first, then activity_keypress if a handler exists. On API 18 and
	 * above, the back key is consumed at once and the event runs on a later handler pass. Other
	 * keys run the event inline and fall through to the platform when it returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed delayed = new HandleKeyDelayed();
				delayed.kc = keyCode;
				BA.handler.post(delayed);
				return true;
			}
			else {
				boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
				if (handled)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Raises activity_keypress for one key code. A null or true result counts as handled, and a
	 * false result for the back key finishes the activity. Any other false result is returned, so
	 * onKeyDown can pass the key on. This file's _activity_keypress returns True for back, so back
	 * never reaches the finish branch here.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}

	/**
	 * Same pattern for key-up: the hook first, then activity_keyup when it exists. A null or true
	 * result consumes the key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	 * Stores the new intent so later getIntent calls see it, then runs the hook.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	/**
	 * Does nothing before afterFirstLayout (there is no wrapper yet) or for an instance that is no
	 * longer current. Otherwise it dismisses any message box and raises activity_pause with
	 * whether the activity is finishing. Unless dontPause is set, it then marks the process paused
	 * and clears mostCurrent.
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
			BA.LogInfo("** Activity (showhistorysee) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (showhistorysee) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		// A pause that is not a finish is remembered, so a later onCreate can finish this instance
		// if it is still alive.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne whichever instance is being destroyed, then runs the hook.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	/**
	 * Makes this the current instance again. The resume event is posted only when activityBA
	 * exists; on a fresh instance it is still null here, and afterFirstLayout raises the resume
	 * instead.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) {
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
		processBA.runHook("onresume", this, null);
	}

	/**
	 * Holds the instance weakly, so a queued message does not keep a closed activity alive. When
	 * it runs, it acts only if that instance is still current; it then unpauses the process and
	 * raises activity_resume.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			showhistorysee current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (showhistorysee) Resume **");
			if (current != mostCurrent)
				return;
			processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
	}

	/**
	 * Passes the result to processBA, then to the hook with only the two codes; the data intent
	 * goes only to processBA.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	/**
	 * Raises "globals", which reaches _globals and builds fresh view wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	/**
	 * Raises one activity_permissionresult per permission. Each event carries the permission name
	 * and whether its result is 0, which is PackageManager.PERMISSION_GRANTED. grantResults is
	 * read at the same index, so the two arrays are walked in step.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

	/**
	 * Looks up the class named "<package>.main" by reflection and calls its static
	 * initializeProcessGlobals. Any failure, including a missing class or method, is rethrown as a
	 * RuntimeException and stops afterFirstLayout.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public Common __c = null;
/**
 * Root panel filling the activity. It holds the action bar, the swipe-to-refresh container and the
 * empty-state panel.
 */
public PanelWrapper _p_asli = null;
public PanelWrapper _panelactionbar = null;
public LabelWrapper _lb_onvan = null;
public LabelWrapper _lb_close = null;
/**
 * Action-bar button that asks to delete the whole history.
 */
public LabelWrapper _lb_delete_all_continue = null;
/**
 * Three-column grid of history entries, bound from the parallel lists below.
 */
public com.sylavio.rv.Amir_RecyclerView _recycler_continue = null;
/**
 * Swipe-to-refresh container around the grid. Its spinner is on while the lists load, and
 * _str_continue_refresh reloads them.
 */
public de.amberhome.strefresh.AHSwipeToRefresh _str_continue = null;
/**
 * Five parallel lists holding one row of tb_time_film per index: id entry, image, title, saved
 * time and total time. The recycler reads all five at the same position, so they are always filled
 * and cleared together. Each id entry is split on "-", and the binder and tap handler need at
 * least four parts.
 */
public anywheresoftware.b4a.objects.collections.List _listid1_continue = null;
public anywheresoftware.b4a.objects.collections.List _listimg1_continue = null;
public anywheresoftware.b4a.objects.collections.List _listonvan1_continue = null;
public anywheresoftware.b4a.objects.collections.List _listtime_continue = null;
public anywheresoftware.b4a.objects.collections.List _listtotal_continue = null;
/**
 * Empty-state panel, shown when the table has no rows or loading fails.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p_error_continue = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_error_continue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_error_continue1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_error_continue2 = null;
/**
 * Key of the entry chosen for a single delete: the first three "-" parts of its list entry, copied
 * from the tapped delete label's tag. It is set before the dialog opens and read when the user
 * confirms.
 */
public static String _index_delete_continue = "";
/**
 * Process-wide database and cursor, created in _process_globals. The cursor is reused for each
 * load and closed after it.
 */
public static anywheresoftware.b4a.sql.SQL _database = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
/**
 * Confirm dialogs. _globals creates them uninitialized, and the show methods build each one the
 * first time it is needed.
 */
public com.garbelio.jemmovie.mpdialogmsg _dialogdeletecontinue = null;
public com.garbelio.jemmovie.mpdialogmsg _dialogdeleteallcontinue = null;
public com.garbelio.jemmovie.glide _glideloader = null;
public StartActivity2 _startactivity2 = null;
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
 * Builds the screen in code. It creates a root panel and an action bar 56dip tall plus the status
 * bar height, with a centered title, a close button on the right and a delete-all button on the
 * left. The refresh container with the grid goes below the bar. It then prepares image loading and
 * the lists, adds the empty-state panel, passes the database to the library and starts the first
 * load. The first-time flag is not used.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(mostCurrent._library._getbackgroundcolor(mostCurrent.activityBA));
mostCurrent._p_asli.Initialize(mostCurrent.activityBA,"");
mostCurrent._p_asli.setColor(mostCurrent._library._getbackgroundcolor(mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p_asli.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panelactionbar.Initialize(mostCurrent.activityBA,"ActionBar");
// the action bar also covers the status bar area
mostCurrent._p_asli.AddView((android.view.View)(mostCurrent._panelactionbar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))+mostCurrent._library._getstatusbarheight(mostCurrent.activityBA)));
mostCurrent._panelactionbar.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
mostCurrent._panelactionbar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lb_onvan.Initialize(mostCurrent.activityBA,"lb_onvan");
// The title spans the full width below the status bar strip. The two 56dip buttons are added after
// it, so they sit above it at each end.
mostCurrent._panelactionbar.AddView((android.view.View)(mostCurrent._lb_onvan.getObject()),(int) (0),mostCurrent._library._getstatusbarheight(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lb_onvan.setText(BA.ObjectToCharSequence("سابقه پخش"));
mostCurrent._lb_onvan.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._lb_onvan.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_onvan.setTextSize((float) (16));
mostCurrent._lb_onvan.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_onvan.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lb_onvan.setEllipsize("END");
mostCurrent._lb_close.Initialize(mostCurrent.activityBA,"lb_close");
// The left edge is 100%x minus 56dip, so the close button takes the last 56dip square on the
// right. Example: at 1080 px wide and density 3, it starts at 1080 - 168 = 912.
mostCurrent._panelactionbar.AddView((android.view.View)(mostCurrent._lb_close.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),mostCurrent._library._getstatusbarheight(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lb_close.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// material icon glyph
mostCurrent._lb_close.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(0xE5C8))));
mostCurrent._lb_close.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_close.setTextSize((float) (26));
mostCurrent._lb_close.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
// Click effect for the close button. The delete-all button gets click feedback in its click
// handler instead.
mostCurrent._library._setclickeffect(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lb_close.getObject()))),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lb_delete_all_continue.Initialize(mostCurrent.activityBA,"lb_delete_all_continue");
mostCurrent._panelactionbar.AddView((android.view.View)(mostCurrent._lb_delete_all_continue.getObject()),(int) (0),mostCurrent._library._getstatusbarheight(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._lb_delete_all_continue.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// material icon glyph
mostCurrent._lb_delete_all_continue.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(0xE92B))));
mostCurrent._lb_delete_all_continue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_delete_all_continue.setTextSize((float) (26));
mostCurrent._lb_delete_all_continue.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
Reflection _reflection1 = new Reflection();
// The loader is initialized with the context returned by Reflection.GetContext.
mostCurrent._glideloader._initialize(mostCurrent.activityBA,_reflection1.GetContext(processBA));
// These list objects come from _globals; Initialize makes them usable, empty lists before the
// first load appends to them.
mostCurrent._listid1_continue.Initialize();
mostCurrent._listimg1_continue.Initialize();
mostCurrent._listonvan1_continue.Initialize();
mostCurrent._listtime_continue.Initialize();
mostCurrent._listtotal_continue.Initialize();
mostCurrent._str_continue.Initialize(mostCurrent.activityBA,"STR_continue");
// The container starts at the action bar's bottom. Its height is 100%y minus that bottom and the
// navigation bar height. Example: 100%y = 2000 px, a bar at top 0 with height 240 and a 120 px
// navigation bar give top 240 and height 2000 - (120 + 240) = 1640. The bar's top and height are
// read right after it was added, before any layout pass.
mostCurrent._p_asli.AddView((android.view.View)(mostCurrent._str_continue.getObject()),(int) (0),(int) (mostCurrent._panelactionbar.getHeight()+mostCurrent._panelactionbar.getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._library._getnavigationbarheight(mostCurrent.activityBA)+mostCurrent._panelactionbar.getHeight()+mostCurrent._panelactionbar.getTop())));
mostCurrent._str_continue.SetColorScheme2(mostCurrent._library._getrefreshcolors(mostCurrent.activityBA));
// Grid with three columns scrolling vertically. The handlers in this file use its event name
// Recycler_continue as their prefix. Right-to-left layout makes items fill each row from the
// right.
mostCurrent._recycler_continue.Initializer(mostCurrent.activityBA,"Recycler_continue").GridView((int) (3)).Vertical().Build();
mostCurrent._str_continue.AddView((android.view.View)(mostCurrent._recycler_continue.getObject()));
mostCurrent._recycler_continue.setLayoutDirection(mostCurrent._recycler_continue.LAYOUT_DIRECTION_RTL);
mostCurrent._recycler_continue.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(mostCurrent._recycler_continue.DefaultAdapter().getObject()));
// Added after the refresh container, so the empty-state panel draws above the grid.
_load_error_continue();
// _loadcontinuelist queries _database right after this call, so this library call must leave it
// ready to query.
mostCurrent._library._opendatabase(mostCurrent.activityBA,_database,"pasand");
// The spinner is shown before loading. _loadcontinuelist turns it on again if needed and off when
// done.
if (mostCurrent._str_continue.IsInitialized()) { 
if (mostCurrent._str_continue.getRefreshing()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._str_continue.setRefreshing(anywheresoftware.b4a.keywords.Common.True);
 };
 };
_loadcontinuelist();
return "";
}
/**
 * The back key closes whichever confirm dialog is visible, checking the single-delete one first.
 * With no dialog open, it returns to the menu screen and finishes. Back returns True, so
 * HandleKeyDelayed treats it as handled; other keys return false and go on to the platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._dialogdeletecontinue.IsInitialized() && mostCurrent._dialogdeletecontinue.isDialogVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._dialogdeletecontinue.onOverlayClick();
 }else if(mostCurrent._dialogdeleteallcontinue.IsInitialized() && mostCurrent._dialogdeleteallcontinue.isDialogVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._dialogdeleteallcontinue.onOverlayClick();
 }else {
_resetstate();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Empty handlers; pause and resume events still reach them.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Has no body; it is called before leaving for the menu screen.
 */
public static String  _resetstate() throws Exception{
return "";
}
/**
 * Resets saved playback positions for every entry still in the list, so it must run before the
 * lists are cleared. Part 1 of each entry's "-" split picks series or films. For "2", it also
 * zeroes "PosMovies_seris_pos" plus the text before "_" in part 0. Every entry then zeroes
 * "PosMovies_<seris|films>_pos" plus parts 0-2 rejoined with "-". Example: "45_2-2-3-9" sets
 * PosMovies_seris_pos45 and PosMovies_seris_pos45_2-2-3 to "0". An exception, such as one from an
 * entry with fewer than three parts, is logged and ends the loop at that entry.
 */
public static String  _delete_pos_all_continue() throws Exception{
int _i = 0;
String _type = "";
String _parent = "";
String _id = "";
try { 
if (mostCurrent._listid1_continue.getSize()==0) { 
return "";};
{
final int step = 1;
final int limit = (int) (mostCurrent._listid1_continue.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_type = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(mostCurrent._listid1_continue.Get(_i)))[(int) (1)];
_parent = "";
if ((_type.equals(BA.NumberToString(2)) || _type.equals("2"))) { 
_parent = "seris";
_id = anywheresoftware.b4a.keywords.Common.Regex.Split("_",anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(mostCurrent._listid1_continue.Get(_i)))[(int) (0)])[(int) (0)];
mostCurrent._library._savesetting(mostCurrent.activityBA,"PosMovies_seris_pos"+_id,BA.NumberToString(0));
 }else {
_parent = "films";
 };
_id = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(mostCurrent._listid1_continue.Get(_i)))[(int) (0)]+"-"+anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(mostCurrent._listid1_continue.Get(_i)))[(int) (1)]+"-"+anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(mostCurrent._listid1_continue.Get(_i)))[(int) (2)];
mostCurrent._library._savesetting(mostCurrent.activityBA,"PosMovies_"+_parent+"_pos"+_id,BA.NumberToString(0));
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0113573906",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Same reset for the single key in _index_delete_continue. That key already has the "a-b-c" form,
 * so it is appended to the setting name directly. Example: "45_2-2-3" has type "2", so
 * PosMovies_seris_pos45 and PosMovies_seris_pos45_2-2-3 become "0". Failures are logged.
 */
public static String  _delete_pos_continue() throws Exception{
String _type = "";
String _type2 = "";
String _id = "";
try { 
_type = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_index_delete_continue)[(int) (1)];
_type2 = "";
if ((_type.equals(BA.NumberToString(2)) || _type.equals("2"))) { 
_type2 = "seris";
_id = anywheresoftware.b4a.keywords.Common.Regex.Split("_",anywheresoftware.b4a.keywords.Common.Regex.Split("-",_index_delete_continue)[(int) (0)])[(int) (0)];
mostCurrent._library._savesetting(mostCurrent.activityBA,"PosMovies_seris_pos"+_id,BA.NumberToString(0));
 }else {
_type2 = "films";
 };
mostCurrent._library._savesetting(mostCurrent.activityBA,"PosMovies_"+_type2+"_pos"+_index_delete_continue,BA.NumberToString(0));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0113639438",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Only a "POSITIVE" result acts, and other results do nothing here. It shows a progress dialog
 * that cannot be cancelled and runs the delete; _load_delete_all_continue hides that dialog.
 */
public static String  _dialogdeleteallcontinue_buttonpressed(com.garbelio.jemmovie.mpdialogmsg _dialog,String _res) throws Exception{
if ((_res).equals("POSITIVE")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._library._styledtext(mostCurrent.activityBA,"لطفا صبر کنید...").getObject()),anywheresoftware.b4a.keywords.Common.False);
_load_delete_all_continue();
 };
return "";
}
/**
 * Same for the single-entry dialog. The entry key was stored in _index_delete_continue when its
 * delete label was tapped.
 */
public static String  _dialogdeletecontinue_buttonpressed(com.garbelio.jemmovie.mpdialogmsg _dialog,String _res) throws Exception{
if ((_res).equals("POSITIVE")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._library._styledtext(mostCurrent.activityBA,"لطفا صبر کنید...").getObject()),anywheresoftware.b4a.keywords.Common.False);
_load_delete_continue();
 };
return "";
}
/**
 * Reached through the "globals" event before activity_create. It gives each new instance fresh
 * wrappers, uninitialized dialogs and an empty delete key. The database and cursor are left alone;
 * they belong to _process_globals.
 */
public static String  _globals() throws Exception{
mostCurrent._p_asli = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lb_onvan = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_close = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_delete_all_continue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._recycler_continue = new com.sylavio.rv.Amir_RecyclerView();
mostCurrent._str_continue = new de.amberhome.strefresh.AHSwipeToRefresh();
mostCurrent._listid1_continue = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listimg1_continue = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listonvan1_continue = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listtime_continue = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listtotal_continue = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._p_error_continue = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._img_error_continue = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lb_error_continue1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_error_continue2 = new anywheresoftware.b4a.objects.LabelWrapper();
_index_delete_continue = "";
mostCurrent._dialogdeletecontinue = new com.garbelio.jemmovie.mpdialogmsg();
mostCurrent._dialogdeleteallcontinue = new com.garbelio.jemmovie.mpdialogmsg();
mostCurrent._glideloader = new com.garbelio.jemmovie.glide();
return "";
}
/**
 * Same three-way choice as the back key in _activity_keypress: close a visible dialog, or else go
 * to the menu screen and finish.
 */
public static String  _lb_close_click() throws Exception{
if (mostCurrent._dialogdeletecontinue.IsInitialized() && mostCurrent._dialogdeletecontinue.isDialogVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._dialogdeletecontinue.onOverlayClick();
 }else if(mostCurrent._dialogdeleteallcontinue.IsInitialized() && mostCurrent._dialogdeleteallcontinue.isDialogVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._dialogdeleteallcontinue.onOverlayClick();
 }else {
_resetstate();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Gives click feedback and opens the delete-all confirmation; nothing is deleted until the user
 * confirms.
 */
public static String  _lb_delete_all_continue_click() throws Exception{
mostCurrent._library._clickfeedback(mostCurrent.activityBA);
_showdeletealldialog();
return "";
}
/**
 * The sender is a grid cell's delete label. Its tag, set by the binder to the first three "-"
 * parts of that entry, is kept in _index_delete_continue until the user confirms.
 */
public static String  _lb_delete_continue_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_index_delete_continue = BA.ObjectToString(_lb.getTag());
mostCurrent._library._clickfeedback(mostCurrent.activityBA);
_showdeletedialog();
return "";
}
/**
 * Appends every row of tb_time_film to the five lists, highest id first, then notifies the
 * adapter. It does not clear the lists, so reloads go through _str_continue_refresh; the lists
 * from _globals start empty. With no rows, or on any exception, the empty-state panel is shown and
 * the error logged. At the end the spinner is turned off and the cursor closed.
 */
public static String  _loadcontinuelist() throws Exception{
int _i = 0;
String _id = "";
String _link = "";
String _onvan = "";
String _img1 = "";
String _time_id = "";
String _total_time = "";
if (mostCurrent._str_continue.IsInitialized()) { 
if (mostCurrent._str_continue.getRefreshing()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._str_continue.setRefreshing(anywheresoftware.b4a.keywords.Common.True);
 };
 };
try { 
// "order by id desc" puts the highest id at position 0, and the grid shows rows in that order.
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _database.ExecQuery("select * from tb_time_film order by id desc"));
if (_cursor.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cursor.setPosition(_i);
_id = _cursor.GetString("id_film");
_link = _cursor.GetString("link");
_onvan = _cursor.GetString("onvan");
_img1 = _cursor.GetString("image");
_time_id = _cursor.GetString("time_id");
_total_time = _cursor.GetString("total_time");
// entries are kept as "id_film-link" and split again when bound
mostCurrent._listid1_continue.Add((Object)(_id+"-"+_link));
mostCurrent._listimg1_continue.Add((Object)(_img1));
mostCurrent._listonvan1_continue.Add((Object)(_onvan));
mostCurrent._listtime_continue.Add((Object)(_time_id));
mostCurrent._listtotal_continue.Add((Object)(_total_time));
 }
};
// The adapter is notified only when rows were added; the empty case only shows the panel.
mostCurrent._recycler_continue.getAdapter2().NotifyDataSetChanged();
 }else {
mostCurrent._p_error_continue.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._p_error_continue.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("0112656420",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
if (mostCurrent._str_continue.IsInitialized()) { 
if (mostCurrent._str_continue.getRefreshing()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._str_continue.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
 };
 };
if (_cursor.IsInitialized()) { 
_cursor.Close();};
return "";
}
/**
 * Deletes every row, then resets saved positions from the lists, which still hold the old entries.
 * It then reports success, hides the progress dialog and reloads. _delete_pos_all_continue has to
 * run before _str_continue_refresh, because that method empties those lists.
 */
public static String  _load_delete_all_continue() throws Exception{
_database.ExecNonQuery("delete from tb_time_film");
_delete_pos_all_continue();
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"با موفقیت حذف گردید",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_str_continue_refresh();
return "";
}
/**
 * Deletes the rows whose id_film equals the selected key and resets that key's saved positions. It
 * then reports success, hides the progress dialog and reloads the grid.
 */
public static String  _load_delete_continue() throws Exception{
_database.ExecNonQuery2("delete from tb_time_film where id_film = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_index_delete_continue}));
_delete_pos_continue();
mostCurrent._toastshow._showtoast(mostCurrent.activityBA,"با موفقیت حذف گردید",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_str_continue_refresh();
return "";
}
/**
 * Builds the hidden empty-state panel: a centered image from the assets with two centered text
 * lines below it, each line as tall as its measured text. The panel is then shrunk to fit its
 * contents and moved up from the vertical center.
 */
public static String  _load_error_continue() throws Exception{
mostCurrent._p_error_continue.Initialize(mostCurrent.activityBA,"p_error_continue");
mostCurrent._p_asli.AddView((android.view.View)(mostCurrent._p_error_continue.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._p_asli.getHeight());
mostCurrent._p_error_continue.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_error_continue.Initialize(mostCurrent.activityBA,"img_error_continue");
// A left edge of 40%x and a width of 20%x leave 40%x on each side, so the image is centered. Its
// height is also 20%x, which makes it square.
mostCurrent._p_error_continue.AddView((android.view.View)(mostCurrent._img_error_continue.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._img_error_continue.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img_error_continue.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"no_watch.png").getObject());
mostCurrent._lb_error_continue1.Initialize(mostCurrent.activityBA,"lb_error_continue1");
// Each line is placed below the previous view's bottom plus a gap of 2%x or 1%x. The first label's
// height must be set before the second is positioned.
mostCurrent._p_error_continue.AddView((android.view.View)(mostCurrent._lb_error_continue1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._img_error_continue.getHeight()+mostCurrent._img_error_continue.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lb_error_continue1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_error_continue1.setText(BA.ObjectToCharSequence("اینجا خالیه و خبری نیست"));
mostCurrent._lb_error_continue1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lb_error_continue1.setTextSize((float) (14));
mostCurrent._lb_error_continue1.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._lb_error_continue1.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA,mostCurrent._lb_error_continue1,mostCurrent._lb_error_continue1.getText()));
mostCurrent._lb_error_continue2.Initialize(mostCurrent.activityBA,"lb_error_continue2");
mostCurrent._p_error_continue.AddView((android.view.View)(mostCurrent._lb_error_continue2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._lb_error_continue1.getHeight()+mostCurrent._lb_error_continue1.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lb_error_continue2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lb_error_continue2.setText(BA.ObjectToCharSequence("تا الان فیلم یا سریالی را مشاهده نکرده\u200cاید"));
mostCurrent._lb_error_continue2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lb_error_continue2.setTextSize((float) (13));
mostCurrent._lb_error_continue2.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._lb_error_continue2.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA,mostCurrent._lb_error_continue2,mostCurrent._lb_error_continue2.getText()));
// The panel height ends 2%x below the second line.
mostCurrent._p_error_continue.setHeight((int) (mostCurrent._lb_error_continue2.getHeight()+mostCurrent._lb_error_continue2.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
// Top = 50%y minus half the panel height minus twice 56dip. Example: 50%y = 1000 px, a 400 px
// panel and 56dip = 112 px give 1000 - 200 - 224 = 576.
mostCurrent._p_error_continue.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._p_error_continue.getHeight()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))*2));
return "";
}
/**
 * Shows the placeholder asset at once and applies the given alpha, then asks _glidenoneradiis to
 * load the link into the same view. If that call throws, the error is logged and the placeholder
 * stays.
 */
public static String  _load_pic_asli(String _link,anywheresoftware.b4a.objects.ImageViewWrapper _img,float _alpha) throws Exception{
_img.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"holder_pic.png").getObject());
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._library._setalpha(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img.getObject()))),_alpha);
try { 
mostCurrent._glideloader._glidenoneradiis(_link,_img);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0113770503",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Loads a file path at full opacity through _load_pic_asli, which already catches loader errors;
 * this try logs anything else.
 */
public static String  _load_pic_file(String _link,anywheresoftware.b4a.objects.ImageViewWrapper _img) throws Exception{
try { 
_load_pic_asli(_link,_img,(float) (1));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0113704964",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Creates the delete-all dialog on the activity's root view the first time, with event name
 * DialogDeleteAllContinue. It then shows the dialog only if hidden, so repeated taps do not reopen
 * a visible one.
 */
public static String  _showdeletealldialog() throws Exception{
if (mostCurrent._dialogdeleteallcontinue.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._dialogdeleteallcontinue = new com.garbelio.jemmovie.mpdialogmsg()._initialize(mostCurrent.activityBA,showhistorysee.getObject(),"DialogDeleteAllContinue",(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),"توجه","آیا قصد حذف کامل لیست تماشا را دارید؟","بله","انصراف","");
 };
if (mostCurrent._dialogdeleteallcontinue.IsInitialized() && mostCurrent._dialogdeleteallcontinue.isDialogVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._dialogdeleteallcontinue.setDialogVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Same lazy setup for the single-entry dialog, with event name DialogDeleteContinue.
 */
public static String  _showdeletedialog() throws Exception{
if (mostCurrent._dialogdeletecontinue.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._dialogdeletecontinue = new com.garbelio.jemmovie.mpdialogmsg()._initialize(mostCurrent.activityBA,showhistorysee.getObject(),"DialogDeleteContinue",(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),"توجه","آیا قصد حذف این عنوان را دارید؟","بله","انصراف","");
 };
if (mostCurrent._dialogdeletecontinue.IsInitialized() && mostCurrent._dialogdeletecontinue.isDialogVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._dialogdeletecontinue.setDialogVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Opens the detail screen for a tapped grid cell. The cell's tag is the full list entry: part 3 of
 * its "-" split is saved as IDFilm and part 2 as TypeFilm, with IsSearchFilm set to "false".
 * startactivity3 then opens showfilm. Example: tag "45_2-2-3-9" saves IDFilm "9" and TypeFilm "3".
 * A tag with fewer than four parts throws here.
 */
public static String  _p_grid_continue_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _p = null;
String[] _s = null;
_p = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_p = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_p.getTag()));
mostCurrent._library._savesetting(mostCurrent.activityBA,"IDFilm",_s[(int) (3)]);
mostCurrent._library._savesetting(mostCurrent.activityBA,"TypeFilm",_s[(int) (2)]);
mostCurrent._library._savesetting(mostCurrent.activityBA,"IsSearchFilm","false");
mostCurrent._startactivity3._startactivity(mostCurrent.activityBA,"showfilm");
return "";
}
/**
 * Runs once per process and creates the SQL object and the cursor wrapper that all instances
 * share.
 */
public static String  _process_globals() throws Exception{
_database = new anywheresoftware.b4a.sql.SQL();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * The item count is the size of the id list; the other four lists have to be the same length.
 */
public static int  _recycler_continue_getitemcount() throws Exception{
return mostCurrent._listid1_continue.getSize();
}
/**
 * Only the last position gets bottom space: the navigation bar height plus menu._navheight. This
 * lets the last row scroll clear of both.
 */
public static String  _recycler_continue_getitemoffsets(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _outrect,Object _view,int _pos) throws Exception{
// leave room below the last row for the navigation bar
if (_pos==mostCurrent._recycler_continue.getAdapter2().getItemCount()-1) { 
_outrect.setBottom((int) (mostCurrent._library._getnavigationbarheight(mostCurrent.activityBA)+com.garbelio.jemmovie.menu._navheight));
 };
return "";
}
/**
 * Fills a recycled cell for one position. Children are found by index in the order
 * _recycler_continue_oncreateviewholder added them, so the two methods must change together. The
 * entry is split on "-": parts 0 to 2 form the delete key and the thumbnail folder, and part 3 is
 * the thumbnail file name. The cell then gets its image, title, remaining-time strip and delete
 * label, and is resized to end at the title.
 */
public static String  _recycler_continue_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _pos) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pgrid = null;
anywheresoftware.b4a.objects.PanelWrapper _p_back = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
anywheresoftware.b4a.objects.PanelWrapper _p_thumbs_fr = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgthumbs = null;
anywheresoftware.b4a.objects.PanelWrapper _p_time2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgcontinue = null;
anywheresoftware.b4a.objects.LabelWrapper _lbtitle = null;
anywheresoftware.b4a.objects.PanelWrapper _p_time = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_time = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_delete = null;
String[] _s = null;
String _id = "";
String _id2 = "";
String _time = "";
String _remind = "";
_pgrid = new anywheresoftware.b4a.objects.PanelWrapper();
// Holder child 0 is the cell's grid panel; its tag gets the whole entry for
// _p_grid_continue_click.
_pgrid = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_pgrid.setTag(mostCurrent._listid1_continue.Get(_pos));
// Example: "45_2-2-3-9" gives _id "45_2-2-3" and _id2 "9". An entry with fewer than four parts
// throws before the cell is filled.
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(mostCurrent._listid1_continue.Get(_pos)));
_id = _s[(int) (0)]+"-"+_s[(int) (1)]+"-"+_s[(int) (2)];
_id2 = _s[(int) (3)];
_p_back = new anywheresoftware.b4a.objects.PanelWrapper();
// Grid children by index: 0 back panel, 1 thumbs frame, 2 image panel, 3 title, 4 time strip, 5
// delete label.
_p_back = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pgrid.GetView((int) (0)).getObject()));
_imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgback = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p_back.GetView((int) (0)).getObject()));
_p_thumbs_fr = new anywheresoftware.b4a.objects.PanelWrapper();
_p_thumbs_fr = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pgrid.GetView((int) (1)).getObject()));
_imgthumbs = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgthumbs = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p_thumbs_fr.GetView((int) (0)).getObject()));
_p_time2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p_time2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pgrid.GetView((int) (2)).getObject()));
_imgcontinue = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgcontinue = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_p_time2.GetView((int) (0)).getObject()));
_lbtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtitle = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pgrid.GetView((int) (3)).getObject()));
_p_time = new anywheresoftware.b4a.objects.PanelWrapper();
_p_time = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pgrid.GetView((int) (4)).getObject()));
_lb_time = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_time = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p_time.GetView((int) (0)).getObject()));
_lb_delete = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_delete = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pgrid.GetView((int) (5)).getObject()));
// Both branches collapse the two upper panels to zero height and put the image panel at 40dip, so
// every cell gets this layout whatever part 1 holds.
if ((_s[(int) (1)]).equals(BA.NumberToString(1))) { 
_p_back.setHeight((int) (0));
_p_thumbs_fr.setHeight((int) (0));
_p_time2.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 }else {
_p_back.setHeight((int) (0));
_p_thumbs_fr.setHeight((int) (0));
_p_time2.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 };
// The image panel gets clipping to its outline and a black rounded background with a 5dip radius.
mostCurrent._library._setcliptooutline(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p_time2.getObject()))),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p_time2.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
try { 
// prefer a locally saved frame of the movie, else load the poster
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_id),_id2+".png")) { 
// The path is DirInternal/<_id>/<_id2>.png, the same file checked above. If the check or the load
// throws, the catch falls back to the list's image link.
_load_pic_file(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/"+_id,_id2+".png"),_imgcontinue);
 }else {
_load_pic_asli(BA.ObjectToString(mostCurrent._listimg1_continue.Get(_pos)),_imgcontinue,(float) (1));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_load_pic_asli(BA.ObjectToString(mostCurrent._listimg1_continue.Get(_pos)),_imgcontinue,(float) (1));
anywheresoftware.b4a.keywords.Common.LogImpl("0112787496",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// The title starts 5dip below the image panel, and its height comes from the measured text.
_lbtitle.setTop((int) (_p_time2.getTop()+_p_time2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_lbtitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbtitle.setText(BA.ObjectToCharSequence(mostCurrent._listonvan1_continue.Get(_pos)));
_lbtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_lbtitle.setTextSize((float) (12));
_lbtitle.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
_lbtitle.setHeight(mostCurrent._library._measuretextheight(mostCurrent.activityBA,_lbtitle,_lbtitle.getText()));
_time = "";
_remind = "";
// Saved and total times are stored as strings and parsed as doubles. A non-numeric value throws
// out of this method, since this part has no try.
_time = BA.ObjectToString(mostCurrent._listtime_continue.Get(_pos));
// remaining playback time in seconds
_remind = BA.NumberToString((double)(Double.parseDouble(BA.ObjectToString(mostCurrent._listtotal_continue.Get(_pos))))-(double)(Double.parseDouble(_time)));
// The strip is 6%x tall, and its top is 46.5%x + panel top - 6%x. That makes its bottom line up
// with the bottom of the 46.5%x-tall image panel.
_p_time.setTop((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46.5),mostCurrent.activityBA)+_p_time2.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)));
mostCurrent._library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p_time.getObject()))),mostCurrent._library._getthemecolor(mostCurrent.activityBA,(int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_lb_time.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// A negative remainder, meaning the saved time is past the total, shows a fixed message instead.
// Otherwise the minutes are the remainder / 60, rounded. Example: total 5400 and time 1800 leave
// 3600 seconds, shown as 60 minutes.
if (Double.parseDouble(_remind)<0) { 
_lb_time.setText(BA.ObjectToCharSequence("هنوز شروع نکرده\u200cاید"));
 }else {
_lb_time.setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(((double)(Double.parseDouble(_remind))/(double)60)))+" دقیقه تا پایان"));
 };
_lb_time.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lb_time.setTextSize((float) (10));
_lb_time.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
_lb_delete.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lb_delete.setText(BA.ObjectToCharSequence("حذف"));
_lb_delete.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb_delete.setTextSize((float) (13));
_lb_delete.setTypeface((android.graphics.Typeface)(mostCurrent._library._getfont(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._library._setroundedbackground(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb_delete.getObject()))),-5567733,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The delete label's tag is the "a-b-c" key that _lb_delete_continue_click reads.
_lb_delete.setTag((Object)(_id));
// The grid height ends at the title's bottom, and the holder adds 15dip. Since the grid sits 10dip
// down in the holder, 5dip remain below it.
_pgrid.setHeight((int) (_lbtitle.getTop()+_lbtitle.getHeight()));
_holder.setHeight((int) (_pgrid.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
return "";
}
/**
 * Creates one cell's view tree. _recycler_continue_onbindviewholder later finds these children by
 * index, so the adding order is fixed: back panel, thumbs frame, image panel, title, time strip,
 * delete label. Of the event names given, p_grid_continue and lb_delete_continue have handlers in
 * this file.
 */
public static String  _recycler_continue_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pgrid = null;
anywheresoftware.b4a.objects.PanelWrapper _p_back = null;
anywheresoftware.b4a.objects.PanelWrapper _p_thumbs_fr = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgthumbs = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
anywheresoftware.b4a.objects.PanelWrapper _p_time2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgcontinue = null;
anywheresoftware.b4a.objects.LabelWrapper _lbtitle = null;
anywheresoftware.b4a.objects.PanelWrapper _p_time = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_time = null;
anywheresoftware.b4a.objects.LabelWrapper _lb_delete = null;
_pgrid = new anywheresoftware.b4a.objects.PanelWrapper();
_pgrid.Initialize(mostCurrent.activityBA,"p_grid_continue");
// Each cell is 31%x wide, starting 1.5%x from its holder's edge, for the three-column grid. The
// 37%y height is replaced by the binder.
_holder.AddView((android.view.View)(_pgrid.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (37),mostCurrent.activityBA));
_p_back = new anywheresoftware.b4a.objects.PanelWrapper();
_p_back.Initialize(mostCurrent.activityBA,"");
// The back panel and thumbs frame are the image area inset by 10dip and 5dip per side. Their
// images fill them using the sizes just given, and the binder then sets both heights to 0.
_pgrid.AddView((android.view.View)(_p_back.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46.5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgback.Initialize(mostCurrent.activityBA,"");
_p_back.AddView((android.view.View)(_imgback.getObject()),(int) (0),(int) (0),_p_back.getWidth(),_p_back.getHeight());
_p_thumbs_fr = new anywheresoftware.b4a.objects.PanelWrapper();
_p_thumbs_fr.Initialize(mostCurrent.activityBA,"");
_pgrid.AddView((android.view.View)(_p_thumbs_fr.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46.5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_imgthumbs = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgthumbs.Initialize(mostCurrent.activityBA,"");
_p_thumbs_fr.AddView((android.view.View)(_imgthumbs.getObject()),(int) (0),(int) (0),_p_thumbs_fr.getWidth(),_p_thumbs_fr.getHeight());
_p_time2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p_time2.Initialize(mostCurrent.activityBA,"");
// The image panel is 31%x by 46.5%x, a 2:3 width-to-height ratio, and the image inside fills it.
_pgrid.AddView((android.view.View)(_p_time2.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46.5),mostCurrent.activityBA));
_imgcontinue = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgcontinue.Initialize(mostCurrent.activityBA,"");
_p_time2.AddView((android.view.View)(_imgcontinue.getObject()),(int) (0),(int) (0),_p_time2.getWidth(),_p_time2.getHeight());
_lbtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtitle.Initialize(mostCurrent.activityBA,"");
// The title starts at 25%y + 5dip here; the binder moves it below the image panel.
_pgrid.AddView((android.view.View)(_lbtitle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_pgrid.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_p_time = new anywheresoftware.b4a.objects.PanelWrapper();
_p_time.Initialize(mostCurrent.activityBA,"p_time_item");
// The strip's top is recomputed in the binder from the image panel's top.
_pgrid.AddView((android.view.View)(_p_time.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46.5),mostCurrent.activityBA)+_imgcontinue.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),_pgrid.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_lb_time = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_time.Initialize(mostCurrent.activityBA,"lb_time_item");
// The time label is inset 5dip on each side of the strip and fills its height.
_p_time.AddView((android.view.View)(_lb_time.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),(int) (_p_time.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_p_time.getHeight());
_lb_delete = new anywheresoftware.b4a.objects.LabelWrapper();
_lb_delete.Initialize(mostCurrent.activityBA,"lb_delete_continue");
// The delete label sits at the top of the cell, 8%x from the left and 15%x wide. Its event name
// matches _lb_delete_continue_click.
_pgrid.AddView((android.view.View)(_lb_delete.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
return "";
}
/**
 * Reload path for the swipe gesture and after deletes. It empties all five lists together and
 * notifies the adapter, so the grid does not bind positions that are gone, then refills through
 * _loadcontinuelist.
 */
public static String  _str_continue_refresh() throws Exception{
mostCurrent._listid1_continue.Clear();
mostCurrent._listimg1_continue.Clear();
mostCurrent._listonvan1_continue.Clear();
mostCurrent._listtime_continue.Clear();
mostCurrent._listtotal_continue.Clear();
if (mostCurrent._recycler_continue.IsInitialized()) { 
mostCurrent._recycler_continue.getAdapter2().NotifyDataSetChanged();
 };
_loadcontinuelist();
return "";
}
}
