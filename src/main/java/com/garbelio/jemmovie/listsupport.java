package com.garbelio.jemmovie;

import android.app.Activity;

// The module listsupport (the list of support tickets) is outside the first commit: this is the
// least that lets its callers open it and come back (an empty screen that Back closes).
public class listsupport extends Activity {
    public static Class<?> getObject() {
        return listsupport.class;
    }
}
