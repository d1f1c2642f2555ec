package com.garbelio.jemmovie;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

// The Starter service module: ServiceHelper.StarterHelper runs it once, before the first activity; this app keeps nothing in it.
public class starter {
    public static BA processBA;
    public Common __c = null;

    public static Class<?> getObject() {
        return starter.class;
    }

    public static String _service_create() throws Exception {
        return "";
    }

    public static String _service_start() throws Exception {
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
