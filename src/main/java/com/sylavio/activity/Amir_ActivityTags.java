package com.sylavio.activity;

import java.util.HashMap;

import anywheresoftware.b4a.BA;

/**
 * What the hosts (Activity, AppCompatActivity) keep per hosted page, keyed by the page's activity
 * name (not case-sensitive): its tag, and its data {ba, myactivity, processBA, StandardClass,
 * manager}.
 */
public class Amir_ActivityTags {
	private static final HashMap<String, Object> tags = new HashMap<String, Object>();
	private static final HashMap<String, Object[]> data = new HashMap<String, Object[]>();
	private static int position;

	private static String key(String actName) {
		return actName == null ? null : actName.toLowerCase(BA.cul);
	}

	public static boolean hasTag(String actName) {
		return tags.containsKey(key(actName));
	}

	public static void add(String actName, Object tag) {
		tags.put(key(actName), tag);
	}

	/** The tag of actName, or null. */
	public static Object get(String actName) {
		return tags.get(key(actName));
	}

	public static void addData(String actName, Object[] values) {
		data.put(key(actName), values);
	}

	/** The data of actName, or null. */
	public static Object[] getData(String actName) {
		return data.get(key(actName));
	}

	/** Forgets the tag and the data of actName. */
	public static void remove(String actName) {
		tags.remove(key(actName));
		data.remove(key(actName));
	}

	/**
	 * Hands out the position that makes a new activity name unique: each call gives the next one,
	 * so two hosted pages never share a name.
	 */
	public static int getPosition() {
		return position++;
	}
}
