// Stand-in for the B4A FirebaseNotifications library (the Firebase service cannot be had here): it
// hands a push message or a new token to the app's firebasemessaging receiver the way the service
// does (a broadcast that the receiver's FirebaseMessageWrapper.HandleIntent turns into
// <event>_messagearrived / <event>_tokenrefresh), generates the token and keeps the subscribed topics.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

public class FirebaseNotificationsService {
    private static final String EXTRA_MESSAGE = "b4a.firebase.message";
    private static final String EXTRA_TOKEN = "b4a.firebase.token";
    /** Where the stand-in keeps the token and the topics. */
    private static final String STORE = "FirebaseNotificationsService";

    /** Sends a push message carrying data to the app, as the service does when one arrives. */
    public static void deliver(Context context, java.util.Map<String, String> data) {
        Bundle message = new Bundle();
        for (java.util.Map.Entry<String, String> e : data.entrySet())
            message.putString(e.getKey(), e.getValue());
        context.sendBroadcast(receiverIntent(context).putExtra(EXTRA_MESSAGE, message));
    }

    /** Gives the app a new token, as the service does when the token changes. */
    public static void refreshToken(Context context) {
        String token = newToken();
        store(context).edit().putString("token", token).commit();
        context.sendBroadcast(receiverIntent(context).putExtra(EXTRA_TOKEN, token));
    }

    /** The broadcast to the app's receiver module firebasemessaging. */
    private static Intent receiverIntent(Context context) {
        return new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".firebasemessaging");
    }

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static String newToken() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes)
            sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    /** The receiver's side: turns the service's broadcasts into events and answers the token. */
    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /**
         * Raises eventName_messagearrived(message) or eventName_tokenrefresh(token) for a broadcast of
         * the service; returns false for any other intent.
         */
        public boolean HandleIntent(Intent intent) {
            if (intent == null)
                return false;
            if (intent.hasExtra(EXTRA_TOKEN)) {
                ba.raiseEvent(this, eventName + "_tokenrefresh", intent.getStringExtra(EXTRA_TOKEN));
                return true;
            }
            Bundle data = intent.getBundleExtra(EXTRA_MESSAGE);
            if (data == null)
                return false;
            RemoteMessageWrapper message = new RemoteMessageWrapper();
            message.setObject(data);
            ba.raiseEvent(this, eventName + "_messagearrived", message);
            return true;
        }

        /** The app's push token (made on first use and kept until refreshToken). */
        public String getToken() {
            SharedPreferences store = store(ba.context);
            String token = store.getString("token", null);
            if (token == null) {
                token = newToken();
                store.edit().putString("token", token).commit();
            }
            return token;
        }

        /** Adds the topic to the topics that this app is subscribed to. */
        public void SubscribeToTopic(String topic) {
            SharedPreferences store = store(ba.context);
            Set<String> topics = new HashSet<String>(store.getStringSet("topics", new HashSet<String>()));
            topics.add(topic);
            store.edit().putStringSet("topics", topics).commit();
        }
    }

    /** A push message: its data travels as a Bundle of strings. */
    public static class RemoteMessageWrapper extends AbsObjectWrapper<Bundle> {
        public Map GetData() {
            Map data = new Map();
            data.Initialize();
            for (String key : getObject().keySet())
                data.Put(key, getObject().getString(key));
            return data;
        }
    }
}
