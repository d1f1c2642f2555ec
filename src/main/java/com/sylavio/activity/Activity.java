/*
 * Hosts a generic Android activity whose behaviour comes from a class named in the launching
 * intent. onCreate applies orientation, theme and window options from the intent, instantiates
 * that class by reflection and polls until the root BALayout is measured; create() then builds the
 * BA contexts and calls the class's lifecycle methods. Most state is static, so whichever instance
 * last ran onCreate, loadname or reloadba owns act, ba, processBA and StandardClass. Per-window
 * objects are stored in the tags registry under actname and restored by reloadba2 on later
 * resumes. Callbacks go to runHook and to underscore-prefixed methods of the class, guarded by
 * ba's sub lookup.
 */
package com.sylavio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ShellBA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class Activity extends android.app.Activity {

    /**
     * Null from onCreate until create() runs for the new layout; ResumeMessage polls this field to
     * know that create has finished.
     */
    public static ActivityWrapper myactivity;
    public static boolean fullScreen;
    public static boolean includeTitle = true;
    /**
     * When true, onDestroy keeps this window's registry entry; onDestroy resets it to false every
     * time it runs.
     */
    public static boolean isRecreating = false;
    public static BA ba;
    public static BA activityBA;
    public static BA processBA;
    /**
     * Instance of the class named by the standardclassname extra; it receives every reflective
     * call, and create, reloadba, reloadba2 and release overwrite its activityBA, _activity,
     * processBA and mostCurrent fields.
     */
    public static Object StandardClass;
    public static Amir_ActivityManager manager;
    /**
     * Registered for actname by the first instance with that name; later instances with the same
     * actname take the stored object instead, and it is passed to _manager_created.
     */
    public static Object TAG;

    public static Intent intent;
    /**
     * Set true at the end of create so the first ResumeMessage after it only clears the flag;
     * every later resume reloads state from the registry.
     */
    private static boolean loadedforfirst = false;
    public static String standardclassname;
    public static String classname;
    public static String actname;
    public static BALayout layout;
    /**
     * Caches whether activity_keypress exists, checked on the first key; null means not checked
     * yet, and if ba is still null at that first key the cache stays false for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static Activity act;

    /**
     * Filled by addMenuItem; while it is null, onCreateOptionsMenu returns false and shows no
     * menu.
     */
    public ArrayList<B4AMenuItem> menuItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intent = getIntent();
        // A value of -1, which is also the default, is skipped, so only an explicit orientation is
        // requested.
        if(intent.hasExtra("Orientation")) {
            if(intent.getIntExtra("Orientation", -1)!=-1) {
                setRequestedOrientation(intent.getIntExtra("Orientation", -1));
            }
        }
        // Applied before setContentView below so the layout is built with this theme.
        if(intent.hasExtra("activitytheme")) {
            setTheme(intent.getIntExtra("activitytheme",0));
        }

        act=this;

        classname = intent.getStringExtra("classname");
        // classname must be set first: without an actname extra, loadname builds the name from
        // classname plus the registry position.
        loadname();
        standardclassname = intent.getStringExtra("standardclassname");

        // The first window with this actname registers the current static TAG; a repeat of the
        // same name reuses the stored tag.
        if(!Amir_ActivityTags.hasTag(actname))
            Amir_ActivityTags.add(actname,TAG);
        else
            TAG=Amir_ActivityTags.get(actname);

        // Debug mode uses ShellBA so shell events can be raised from create().
        if (BA.debugMode == false)
            processBA = new BA(BA.applicationContext, null, null, BA.packageName, BA.packageName + "." + classname);
        else
            processBA = new ShellBA(BA.applicationContext, null, null, BA.packageName, BA.packageName + "." + classname);
        try {
            // Needs a public no-argument constructor; any failure here aborts onCreate with a
            // RuntimeException.
            StandardClass = (Object) Class.forName(BA.packageName + "." + standardclassname).newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }

        // Indexes the class's methods so that runHook and subExists calls on processBA can find
        // them.
        processBA.loadHtSubs(StandardClass.getClass());
        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        processBA.runHook("oncreate", StandardClass, null);

        try {
            // An intent extra takes priority over the class's own field; if either field is
            // missing, NoSuchFieldException skips the rest of this block, including the window
            // feature requests.
            if(intent.hasExtra("fullScreen"))
                fullScreen=intent.getBooleanExtra("fullScreen",false);
            else {
                Field m = StandardClass.getClass().getDeclaredField("fullScreen");
                boolean b = m.isAccessible();
                m.setAccessible(true);
                fullScreen = m.getBoolean(StandardClass);
                m.setAccessible(b);
            }
            if(intent.hasExtra("includeTitle"))
                includeTitle=intent.getBooleanExtra("includeTitle",true);
            else {
                Field m = StandardClass.getClass().getDeclaredField("includeTitle");
                boolean b = m.isAccessible();
                m.setAccessible(true);
                includeTitle = m.getBoolean(StandardClass);
                m.setAccessible(b);
            }
            // requestFeature must run before setContentView, which is why it comes before the
            // layout is set.
            if(!includeTitle)
                act.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, passed as both value and mask.
            if(fullScreen)
                act.getWindow().setFlags(1024, 1024);
        } catch (IllegalAccessException | IllegalArgumentException | SecurityException
                | NoSuchFieldException e) {
            e.printStackTrace();
        }

        layout=new BALayout(this);
        setContentView(layout);
        // Cleared so ResumeMessage waits until create() has built a wrapper for this instance's
        // layout.
        myactivity = null;

        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper; it is posted here only when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5);
        }
    }


    /**
     * Runs once the layout has a nonzero width. It builds the activity BA on the measured layout,
     * builds ba for StandardClass, injects fields, creates the manager, stores the window in the
     * registry, then calls intent_updated(true) and _activity_create(true), and attaches click
     * listeners last.
     */
    private static void create() {
        // Pins the layout params to the measured size so later layout passes keep it.
        layout.getLayoutParams().height=layout.getHeight();
        layout.getLayoutParams().width=layout.getWidth();

        activityBA=new BA(Activity.act, layout, processBA, BA.packageName,BA.packageName + "." + classname);
        // processBA keeps only a weak reference to the activity-level BA.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so views in this window are numbered from zero.
        ViewWrapper.lastId = 0;
        myactivity = new ActivityWrapper(activityBA, "activity");

        // In shell mode the SHELL and CREATE events are raised through processBA, and the wrapper
        // is reinitialized afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (processBA.subExists("SHELL"))
                processBA.raiseEvent2(null, true, "SHELL", false);
            if (processBA.subExists("CREATE"))
                processBA.raiseEvent2(null, true, "CREATE", true, BA.packageName + "." + classname,
                        processBA, activityBA, myactivity,
                        Common.Density, act);
            myactivity.reinitializeForShell(activityBA, "activity");
        }
        // ba is bound to StandardClass with activityBA as parent; its sub table is what
        // checkisexists queries.
        ba=new BA(activityBA, StandardClass, null, BA.packageName + "." + standardclassname);
        ba.loadHtSubs(StandardClass.getClass());
        HashMap<String, Method> m = ba.htSubs;
        try {
            // _oncreateba receives ba, the wrapper and processBA before any field is injected.
            if(ba!=null && ba.subExists("oncreateba"))
                StandardClass.getClass().getMethod("_oncreateba", BA.class,ActivityWrapper.class, BA.class).
                        invoke(StandardClass, ba,myactivity, processBA);
            // Its activityBA field gets ba, not the static activityBA, and mostCurrent points at
            // the instance itself; a missing field or method stops the remaining steps, including
            // the two initializer calls, and is only printed.
            Field f = StandardClass.getClass().getDeclaredField("activityBA");
            boolean b = f.isAccessible();
            f.setAccessible(true);
            f.set(StandardClass, ba);
            f.setAccessible(b);
            Field g = StandardClass.getClass().getDeclaredField("_activity");
            boolean c = g.isAccessible();
            g.setAccessible(true);
            g.set(StandardClass, myactivity);
            g.setAccessible(c);
            Field h = StandardClass.getClass().getDeclaredField("processBA");
            boolean t = h.isAccessible();
            h.setAccessible(true);
            h.set(StandardClass, processBA);
            h.setAccessible(t);
            Field j = StandardClass.getClass().getDeclaredField("mostCurrent");
            boolean u = j.isAccessible();
            j.setAccessible(true);
            j.set(StandardClass, StandardClass);
            j.setAccessible(u);
            // Process globals and then _globals run after the fields are set, so code in them can
            // use those fields.
            StandardClass.getClass().getMethod("initializeProcessGlobals").invoke(StandardClass);

            StandardClass.getClass().getMethod("_globals").invoke(StandardClass);


        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException |NoSuchFieldException e) {
            e.printStackTrace();
        }
        // A new manager per window, marked as not AppCompat and pointing at the current instance.
        manager = new Amir_ActivityManager();
        manager.Activity_2=act;
        manager.IsAppCompatActivity=false;

        // Slot order ba, myactivity, processBA, StandardClass, manager must stay as is: reloadba,
        // reloadba2 and intentupdated read these by index 0 to 4.
        Amir_ActivityTags.addData(actname,new Object[]{ba,myactivity,processBA,StandardClass,manager});

        try {
            if(checkisexists("manager_created"))
                StandardClass.getClass().getMethod("_manager_created",Amir_ActivityManager.class,Object.class).
                        invoke(StandardClass,manager,TAG);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException |
                NoSuchMethodException | SecurityException e) {
            e.printStackTrace();
        }
        BA.LogInfo("** Activity (" + actname + ") Create **");
        // Tells the ResumeMessage that follows this create to skip the registry reload.
        loadedforfirst = true;

        // true means the window was just created, so the current manager is passed instead of the
        // registry copy.
        intentupdated(true);

        try {
            StandardClass.getClass().getMethod("_activity_create", boolean.class).invoke(StandardClass, true);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
            e.printStackTrace();
        }
        // Listeners are attached only after _activity_create, using subs found in ba.
        click();
    }

    /**
     * Clears the four injected fields of StandardClass to null; the static fields and the registry
     * entry are left as they are.
     */
    public void release() {
        try {
            Field f = StandardClass.getClass().getDeclaredField("activityBA");
            boolean b = f.isAccessible();
            f.setAccessible(true);
            f.set(StandardClass, null);
            f.setAccessible(b);
            Field g = StandardClass.getClass().getDeclaredField("_activity");
            boolean c = g.isAccessible();
            g.setAccessible(true);
            g.set(StandardClass, null);
            g.setAccessible(c);
            Field h = StandardClass.getClass().getDeclaredField("processBA");
            boolean t = h.isAccessible();
            h.setAccessible(true);
            h.set(StandardClass, null);
            h.setAccessible(t);
            Field j = StandardClass.getClass().getDeclaredField("mostCurrent");
            boolean u = j.isAccessible();
            j.setAccessible(true);
            j.set(StandardClass, null);
            j.setAccessible(u);
        } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls a public no-argument method on StandardClass; any reflection failure is printed and
     * ignored.
     */
    private static void callsub(String sub) {
        try {
            StandardClass.getClass().getMethod(sub).invoke(StandardClass);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException
                | NoSuchMethodException | SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * The hook consumes the key when it returns true. With activity_keypress present, Back on API
     * 18 or later is posted and true is returned at once; the sub then runs, and unless it returns
     * true the activity finishes. Other keys run synchronously.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {

        if (processBA.runHook("onkeydown", StandardClass, new Object[]{keyCode, event}))
            return true;
        if (ba != null) {
            if (onKeySubExist == null)
                onKeySubExist = checkisexists("activity_keypress");
        } else {
            if (onKeySubExist == null) onKeySubExist = false;
        }
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            } else {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                if (hk.runDirectly(keyCode))
                    return true;
            }
        }
        // Reached when no key-press sub exists or runDirectly returned false.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Same pattern as onKeyDown, but activity_keyup always runs synchronously and nothing is
        // finished.
        if (processBA.runHook("onkeyup", StandardClass, new Object[]{keyCode, event}))
            return true;
        if (ba != null) {
            if (onKeyUpSubExist == null)
                onKeyUpSubExist = checkisexists("activity_keyup");
        } else {
            if (onKeyUpSubExist == null) onKeyUpSubExist = false;
        }
        if (onKeyUpSubExist) {
            Object o = false;
            if (checkisexists("activity_keyup")) {
                o = callsubkeypress("_activity_keyup", keyCode);
            }
            // A null result, from a failed call or a method returning nothing, leaves the key
            // unconsumed.
            if (o != null && (Boolean) o)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Returns the method's boxed result, or null when invocation fails; exceptions are dropped
     * without printing.
     */
    private static Object callsubkeypress(String s, int keycode) {
        Object r = null;
        try {
            r = StandardClass.getClass().getMethod(s, int.class).invoke(StandardClass, keycode);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException |
                NoSuchMethodException | SecurityException e) {
        }
        return r;
    }

    /**
     * loadname first points the statics at this instance, so the log line and the transition use
     * its actname and intent.
     */
    @Override
    public void onPause() {
        super.onPause();
        loadname();
        BA.LogInfo("** Activity (" + actname + ") Pause, UserClosed = " + act.isFinishing() + " **");
        if (intent.hasExtra("inanim")) {
            BA.LogInfo("** Activity (" + actname + ") Animation Loaded **");
            // A missing outanim extra falls back to 0.
            act.overridePendingTransition(intent.getIntExtra("inanim",0), intent.getIntExtra("outanim",0));
        }
        try {
            StandardClass.getClass().getMethod("_activity_pause", boolean.class).invoke(StandardClass, act.isFinishing());
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
            e.printStackTrace();
        }
        processBA.runHook("onpause", StandardClass, null);
    }
    /**
     * Always false until create() has set ba, so subs are not called before then.
     */
    public static boolean checkisexists(String m) {
        if(ba!=null) {
            return ba.subExists(m);
        } else
            return false;
    }
    /**
     * The window name is the actname extra, else classname. When windowscreated is false, the
     * manager is taken from registry slot 4 for that name; the tag passed is the one registered
     * under it.
     */
    public static void intentupdated(boolean windowscreated) {
        if(checkisexists("intent_updated")) {
            try {
                String s = act.getIntent().hasExtra("actname") ? act.getIntent().
                        getStringExtra("actname")
                        : act.getIntent().getStringExtra("classname");
                if(!windowscreated)
                    manager=(Amir_ActivityManager)Amir_ActivityTags.getData(s)[4];
                StandardClass.getClass().getMethod("_intent_updated",Amir_ActivityManager.class,Object.class,boolean.class)
                        .invoke(StandardClass,manager,Amir_ActivityTags.get(s),windowscreated);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The registry entry is removed under the same name choice as intentupdated, unless
     * isRecreating was set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(!isRecreating)
            Amir_ActivityTags.remove(!getIntent().hasExtra("actname")?
            getIntent().getStringExtra("classname"):getIntent().getStringExtra("actname"));
        isRecreating = false;
        processBA.runHook("ondestroy", StandardClass, null);
    }

    /**
     * Class names are read again from this instance's intent because another instance may have
     * overwritten the statics.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadname();
        classname = intent.getStringExtra("classname");
        standardclassname = intent.getStringExtra("standardclassname");
        ResumeMessage rm = new ResumeMessage();
        BA.handler.post(rm);
        processBA.runHook("onresume", StandardClass, null);
    }



    /**
     * Re-posts itself every 5 ms until create() has set myactivity, then marks processBA resumed
     * and calls _activity_resume.
     */
    private static class ResumeMessage implements Runnable {
        public void run() {
            if(myactivity==null) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (" + actname + ") Resume **");
            // Example: the first resume after create sees true, clears it and skips the reload; a
            // second resume sees false, restores ba and friends via reloadba2 and calls
            // intent_updated(false).
            if (!loadedforfirst) {
                reloadba2();
                intentupdated(false);
            }else
                loadedforfirst = false;
            callsub("_activity_resume");

        }
    }

    /**
     * Sets act, intent and actname for this instance. Example: extra main$position with registry
     * position 3 becomes main3 and is written back into the intent; with no extra, classname main
     * and position 2 give main 2.
     */
    private void loadname() {
        intent=getIntent();
        act=this;
        if(intent.hasExtra("actname")) {
            actname = intent.getStringExtra("actname");
            if (actname.endsWith("$position".toLowerCase(BA.cul)) || actname.contains("$position"
            .toLowerCase(BA.cul))) {
                getIntent().removeExtra("actname");
                int a = Amir_ActivityTags.getPosition();
                String s = actname.replace("$position".toLowerCase(BA.cul),Integer.toString(a));
                getIntent().putExtra("actname", s);
                actname = getIntent().getStringExtra("actname");
            }
        }else {
            getIntent().putExtra("actname", classname + " " + Amir_ActivityTags
                    .getPosition());
            actname = getIntent().getStringExtra("actname");
        }
    }


    /**
     * Runs the key-press sub either posted with a stored keyCode or directly via runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
        int keyCode;

        public void run() {
            runDirectly(keyCode);
        }

        public boolean runDirectly(int keyCode) {
            Object res = null;
            if (checkisexists("activity_keypress")) {
                res = callsubkeypress("_activity_keypress", keyCode);
            }
            // Any result other than true lets Back finish the activity; other keys report not
            // handled.
            if (res != null && (Boolean) res == true) {

                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                Activity.this.finish();
                return true;
            }
            return false;
        }
    }

    private void callsub2(String s) {
        try {
            StandardClass.getClass().getMethod(s).invoke(StandardClass);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException
                | NoSuchMethodException | SecurityException e) {
            e.printStackTrace();
        }
    }

    private void callsubfocus(String s,boolean b) {
        try {
            StandardClass.getClass().getMethod(s,boolean.class).invoke(StandardClass,b);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException
                | NoSuchMethodException | SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the list on the first item; items are shown on the next onCreateOptionsMenu.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // getActionBar is looked up by reflection and the home button is enabled only when
        // activity_actionbarhomeclick exists; any failure is printed and the menu is still built.
        try {
            if (ba != null && ba.subExists("activity_actionbarhomeclick")) {
                Object actionBar = this.getClass().getMethod("getActionBar").invoke(this);
                Class<?> cls = Class.forName("android.app.ActionBar");
                cls.getMethod("setHomeButtonEnabled", boolean.class).invoke(actionBar, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A hook returning true shows the menu without adding these items.
        if (processBA.runHook("oncreateoptionsmenu", StandardClass, new Object[]{menu})) {
            return true;
        }

        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }

            // setShowAsAction is called by reflection on API 11 or later; 1 is
            // MenuItem.SHOW_AS_ACTION_IF_ROOM.
            if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (bmi.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class)
                                    .invoke(mi, 1);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


            }
            // The lowercased event name is used by the listener to call _<name>_click with the
            // MenuItem.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is always consumed, even when no sub exists for it.
        if (item.getItemId() == android.R.id.home) {
            if (checkisexists("activity_actionbarhomeclick"))
                callsub2("_activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true, so the menu is shown whatever the hook returns.
        processBA.runHook("onprepareoptionsmenu", StandardClass, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        processBA.runHook("onstart", StandardClass, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", StandardClass, null);
    }

    /**
     * Forwards the focus flag to _activity_windowfocuschanged when that sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (checkisexists("activity_windowfocuschanged"))
            callsubfocus("_activity_windowfocuschanged",hasFocus);
    }

    public static Class<?> getObject() {
        return Activity.class;
    }
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        /**
         * Always reports the click as handled, whether or not a click sub exists or its call
         * fails.
         */
        public boolean onMenuItemClick(MenuItem item) {
            try {
                if(checkisexists(eventName + "_click"))
                    StandardClass.getClass().getMethod("_" + eventName + "_click", Object.class).invoke(StandardClass, item);
            } catch (IllegalAccessException | IllegalArgumentException
                    | InvocationTargetException | NoSuchMethodException | SecurityException e) {
                e.printStackTrace();
            }
            return true;
        }
    }
    /**
     * processBA gets the full result first; the hook receives only the two codes, not the data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", StandardClass, new Object[] {requestCode, resultCode});
    }
    /**
     * For each permission, granted means grantResults[i] == 0, which is
     * PackageManager.PERMISSION_GRANTED. Each one is sent both as an event through processBA and
     * directly to _activity_permissionresult.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            try {
                if(checkisexists("activity_permissionresult"))
                    StandardClass.getClass().getMethod("_activity_permissionresult", String.class,
                            boolean.class).invoke(StandardClass, permissions[i],grantResults[i]==0);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A listener is set only for subs that exist; long-click and touch return false, so the events
     * keep propagating.
     */
    private static  void click() {
        if (ba != null) {
            if (ba.subExists("activity_click"))
                layout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        callsub("_activity_click");
                    }
                });
            if (ba.subExists("activity_longclick")) {
                layout.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View view) {
                        callsub("_activity_longclick");
                        return false;
                    }
                });
            }
            if (ba.subExists("activity_touch"))
                layout.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View view, MotionEvent e) {
                        try {
                            StandardClass.getClass().getMethod("_activity_touch", int.class,float.class,float.class)
                                    .invoke(StandardClass,e.getAction(),e.getX(),e.getY());
                        } catch (IllegalAccessException | IllegalArgumentException
                                | InvocationTargetException | NoSuchMethodException | SecurityException exc) {
                            exc.printStackTrace();
                        }
                        return false;
                    }
                });
        }
    }
    /**
     * Stops when act is null; otherwise re-posts every 5 ms until the layout has a nonzero width,
     * then calls create().
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (Activity.act == null)
                return;
            if (layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            } else {
                layout.getLayoutParams().height = layout.getHeight();
                layout.getLayoutParams().width = layout.getWidth();
                create();
            }
        }
    }
    /**
     * Needs a registry entry for the current actname; it restores the five statics from slots 0 to
     * 4 and re-injects them into StandardClass.
     */
    public static void reloadba2() {
        Object[] o = (Object[]) Amir_ActivityTags.getData(actname);
        ba = (BA) o[0];
        myactivity = (ActivityWrapper) o[1];
        processBA = (BA) o[2];
        StandardClass = (Object) o[3];
        manager=(Amir_ActivityManager)o[4];
        try {
            Field f = StandardClass.getClass().getDeclaredField("activityBA");
            boolean b = f.isAccessible();
            f.setAccessible(true);
            f.set(StandardClass, ba);
            f.setAccessible(b);
            Field g = StandardClass.getClass().getDeclaredField("_activity");
            boolean c = g.isAccessible();
            g.setAccessible(true);
            g.set(StandardClass, myactivity);
            g.setAccessible(c);
            Field h = StandardClass.getClass().getDeclaredField("processBA");
            boolean t = h.isAccessible();
            h.setAccessible(true);
            h.set(StandardClass, processBA);
            h.setAccessible(t);
            Field j = StandardClass.getClass().getDeclaredField("mostCurrent");
            boolean u = j.isAccessible();
            j.setAccessible(true);
            j.set(StandardClass, StandardClass);
            j.setAccessible(u);
        } catch (IllegalAccessException | IllegalArgumentException | SecurityException |
                NoSuchFieldException e) {

            e.printStackTrace();
        }
    }

    /**
     * Like reloadba2, but loadname runs first and act becomes this instance. It returns null when
     * a field is missing, by which point the statics have already been replaced.
     */
    public Activity reloadba() {
        try {
            loadname();
            Object[] o = (Object[]) Amir_ActivityTags.getData(actname);
            ba = (BA) o[0];
            myactivity = (ActivityWrapper) o[1];
            processBA = (BA) o[2];
            StandardClass = (Object) o[3];
            manager=(Amir_ActivityManager)o[4];
            Field f = StandardClass.getClass().getDeclaredField("activityBA");
            boolean b = f.isAccessible();
            f.setAccessible(true);
            f.set(StandardClass, ba);
            f.setAccessible(b);
            Field g = StandardClass.getClass().getDeclaredField("_activity");
            boolean c = g.isAccessible();
            g.setAccessible(true);
            g.set(StandardClass, myactivity);
            g.setAccessible(c);
            Field h = StandardClass.getClass().getDeclaredField("processBA");
            boolean t = h.isAccessible();
            h.setAccessible(true);
            h.set(StandardClass, processBA);
            h.setAccessible(t);
            Field j = StandardClass.getClass().getDeclaredField("mostCurrent");
            boolean u = j.isAccessible();
            j.setAccessible(true);
            j.set(StandardClass, StandardClass);
            j.setAccessible(u);
            act=this;
            return this;
        } catch (IllegalAccessException | IllegalArgumentException | SecurityException |
                NoSuchFieldException e) {

            e.printStackTrace();
            return null;
        }
    }
}
