package com.sylavio.activity;

import android.content.Intent;

import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * The twin of the host Activity on androidx's AppCompatActivity: the state that
 * Amir_ActivityManager reads when the page it manages runs in this host. Nothing in the app starts
 * a page in it (StartActivity2 opens the plain host), so it keeps that state and the calls on it,
 * and no life cycle of its own.
 */
public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
    public static AppCompatActivity act;
    public static BA ba, activityBA, processBA;
    public static ActivityWrapper myactivity;
    public static BALayout layout;
    public static Object StandardClass;
    public static Intent intent;
    public static String standardclassname, actname;
    public static boolean fullScreen, includeTitle = true, isRecreating;
    ArrayList<B4AMenuItem> menuItems;

    public static Class<?> getObject() {
        return AppCompatActivity.class;
    }

    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /** Clears the four fields of the hosted class that the host fills in. */
    public void release() {
        inject(null, null, null, null);
    }

    /** Takes back the state stored under this page's name, and gives it to the hosted class. */
    public AppCompatActivity reloadba() {
        Object[] o = Amir_ActivityTags.getData(actname);
        ba = (BA) o[0];
        myactivity = (ActivityWrapper) o[1];
        processBA = (BA) o[2];
        StandardClass = o[3];
        inject(ba, myactivity, processBA, StandardClass);
        return this;
    }

    private static void inject(BA activityBA, ActivityWrapper activity, BA processBA, Object mostCurrent) {
        try {
            Object[] values = {activityBA, activity, processBA, mostCurrent};
            String[] names = {"activityBA", "_activity", "processBA", "mostCurrent"};
            for (int i = 0; i < names.length; i++) {
                Field f = StandardClass.getClass().getDeclaredField(names[i]);
                f.setAccessible(true);
                f.set(StandardClass, values[i]);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
