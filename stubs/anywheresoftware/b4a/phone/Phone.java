// Replacement of the B4A Phone library: Phone (volume, system settings, screen brightness, SDK
// version) and PhoneWakeState (keeping the screen on).
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class Phone {
    /** The volume of the audio stream channel (AudioManager.STREAM_*). */
    public static int GetVolume(int channel) {
        return audio().getStreamVolume(channel);
    }

    /** Sets the volume of the stream channel, showing the system's volume panel when showUI is set. */
    public static void SetVolume(int channel, int volume, boolean showUI) {
        audio().setStreamVolume(channel, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
    }

    private static AudioManager audio() {
        return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
    }

    /** The system setting of that name (Settings.System) as text; a setting that is not set throws. */
    public static String GetSettings(String name) {
        String value = Settings.System.getString(BA.applicationContext.getContentResolver(), name);
        if (value == null)
            throw new RuntimeException("Setting not found: " + name);
        return value;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** Sets the brightness (0 to 1) of the window of the BA's activity (or its process's current one). */
    public static void SetScreenBrightness(BA ba, float value) {
        Activity activity = ba.activity;
        if (activity == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            activity = ba.sharedProcessBA.activityBA.get().activity;
        if (activity == null)
            throw new RuntimeException("No activity to set the brightness of.");
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = value;
        activity.getWindow().setAttributes(lp);
    }

    /** Keeps the screen on through a wake lock until ReleaseKeepAlive. */
    public static class PhoneWakeState {
        private static PowerManager.WakeLock wakeLock;

        @SuppressWarnings("deprecation")
        public static void KeepAlive(BA ba, boolean brightScreen) {
            ReleaseKeepAlive();
            PowerManager pm = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
            int level = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK;
            wakeLock = pm.newWakeLock(level | PowerManager.ON_AFTER_RELEASE, "B4A:KeepAlive");
            wakeLock.acquire();
        }

        public static void ReleaseKeepAlive() {
            if (wakeLock != null && wakeLock.isHeld())
                wakeLock.release();
            wakeLock = null;
        }
    }
}
