package com.garbelio.jemmovie;

import android.app.Activity;

// The module addreq (the screen that adds a request) is outside the first commit: this is the least
// that lets its callers open it and come back (an empty screen that Back closes).
public class addreq extends Activity {
    public static Class<?> getObject() {
        return addreq.class;
    }
}
