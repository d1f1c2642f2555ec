package com.garbelio.jemmovie;

import android.app.Activity;

// The module login (the sign-in screen) is outside the first commit: this is the least that lets
// its callers open it and come back (an empty screen that Back closes).
public class login extends Activity {
    public static Class<?> getObject() {
        return login.class;
    }
}
