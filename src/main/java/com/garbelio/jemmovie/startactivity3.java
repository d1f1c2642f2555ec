package com.garbelio.jemmovie;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.sylavio.activity.StartActivity2;

// The app's code module that opens a page class (showlist, showfilm, advsearch) by name in the author's host activity.
public class startactivity3 {
    public Common __c = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /** Opens the page class of this package named pageName (for example "showlist"). */
    public static String _startactivity(BA _ba, String _pagename) throws Exception {
        StartActivity2._startactivity(_ba, _pagename);
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
