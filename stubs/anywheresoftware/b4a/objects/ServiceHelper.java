// Replacement of the B4A runtime (Core library): the helper that makes sure the Starter service
// ran before the first activity is created.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** Returns true when the activity can go on creating its layout at once. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
            return true;
        }
    }
}
