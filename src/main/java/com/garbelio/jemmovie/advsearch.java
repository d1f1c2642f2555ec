package com.garbelio.jemmovie;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

// The page advsearch (the advanced search) is outside the first commit: this is the least that lets its callers open it in the author's host activity (startactivity3) and come back (an empty page that Back closes).
public class advsearch {
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    // The host activity (com.sylavio.activity.Activity) sets these four fields before it calls the subs.
    public static advsearch mostCurrent;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;

    public static Class<?> getObject() {
        return advsearch.class;
    }

    public static void initializeProcessGlobals() {
        main.initializeProcessGlobals();
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.setColor(library._getbackgroundcolor(mostCurrent.activityBA));
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
