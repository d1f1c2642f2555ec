// Replacement of the B4A runtime (Core library): the helper that makes sure the Starter service
// ran before the first activity is created.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        private static boolean starterStarted;

        /**
         * Runs the app's Starter service module (the class "starter" of the activity's package:
         * its service_create, then service_start) the first time an activity is created, and
         * returns true: the activity can go on creating its layout at once.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
            if (!starterStarted) {
                starterStarted = true;
                Class<?> starter;
                try {
                    starter = Class.forName(activity.getPackageName() + ".starter");
                } catch (ClassNotFoundException e) {
                    return true;
                }
                try {
                    starter.getMethod("_service_create").invoke(null);
                    starter.getMethod("_service_start").invoke(null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            return true;
        }
    }
}
