package com.garbelio.jemmovie;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

// The app's code module that shows its short messages (errors, confirmations, hints) as toasts.
public class toastshow {
    public Common __c = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /** Shows the text as a toast, for a long time when longDuration is true. */
    public static String _showtoast(BA _ba, String _text, boolean _longduration) throws Exception {
        Common.ToastMessageShow(_text, _longduration);
        return "";
    }

    /** Shows the text as a toast for a long time. */
    public static String _showtoastlong(BA _ba, String _text, boolean _unused) throws Exception {
        Common.ToastMessageShow(_text, true);
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
