// Replacement of the B4A runtime (Core library): Notification, a wrapper of
// android.app.Notification, built here (Initialize2, setIcon, SetInfoNew) or handed over built, and
// shown through the NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    /** The channel of the notifications built here (the app's channel "default"). */
    private static final String CHANNEL_ID = "default";
    private Notification.Builder builder;
    private int icon;

    /** Starts a notification of that importance (NotificationManager.IMPORTANCE_*). */
    public void Initialize2(int importance) {
        Context context = BA.applicationContext;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                String name = String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, importance));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
    }

    /** The small icon: the app's drawable of that name. */
    public void setIcon(String name) {
        icon = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.packageName);
        if (icon == 0)
            throw new RuntimeException("Drawable not found: " + name);
        builder.setSmallIcon(icon);
    }

    /** Sets the title and body; tapping the notification opens activity (a module's class or name). */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) throws ClassNotFoundException {
        Context context = BA.applicationContext;
        Class<?> cls = activity instanceof Class ? (Class<?>) activity
                : Class.forName(BA.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul));
        Intent intent = new Intent(context, cls);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        builder.setContentTitle(title).setContentText(body)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, flags));
        setObject(builder.build());
    }

    /** Shows the notification under that id, replacing the one shown under it. */
    public void Notify(int id) {
        NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(id, getObject());
    }
}
