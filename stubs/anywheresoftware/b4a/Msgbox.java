// Replacement of the B4A runtime: keeps the dialogs that Common shows, so that an activity that
// pauses closes them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    static final ArrayList<Dialog> dialogs = new ArrayList<Dialog>();

    public static void track(Dialog dialog) {
        dialogs.add(dialog);
    }

    public static void untrack(Dialog dialog) {
        dialogs.remove(dialog);
    }

    /** Closes every dialog still shown. */
    public static void dismiss(boolean includeProgress) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(dialogs)) {
            try {
                d.dismiss();
            } catch (RuntimeException e) {
                BA.LogInfo("dismiss: " + e);
            }
        }
        dialogs.clear();
    }
}
