package com.sylavio.activity;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Code module of the library: opens a page class (a module of the app package written to be
 * hosted: _activity_create, _globals, activityBA, processBA, ...) in the host Activity.
 */
public class StartActivity2 {
	private static int position;
	/**
	 * Starts the host Activity for the page class pageName of the app package, e.g. "showlist".
	 * Each start gets its own activity name (pageName followed by a position) and no tag.
	 */
	public static String _startactivity(BA _ba, String _pagename) throws ClassNotFoundException {
		// Fails here, not in the host, when the app has no such page class.
		Class.forName(BA.packageName + "." + _pagename);
		Intent intent = new Intent(BA.applicationContext, Activity.class);
		intent.putExtra("classname", _pagename);
		intent.putExtra("standardclassname", _pagename);
		intent.putExtra("actname", _pagename + "$" + (position++));
		// The host stores the static TAG under the new page's name in its onCreate.
		Activity.TAG = null;
		Common.StartActivity(_ba, intent);
		return "";
	}
}
