/*
 * Drives the app's Firebase message handling through the library's deliver and refreshToken entry
 * points, then inspects the result with Robolectric's notification manager shadow. Each push
 * carries a title, body, film id and type, and can carry an image URL served by the test backend.
 * The push tests check the channel, the right-to-left mark before the text, the picture and that a
 * tap opens main. Other tests check that token refreshes and home's token request end in the app's
 * settings, and that subscribed topics reach the library's shared preferences.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

public class FirebasemessagingTest extends AppTest {
    /**
     * Unicode right-to-left mark, expected before title and body in the app's usual notifications
     * but absent from the plain fallback one.
     */
    private static final String RLM = "\u200f";

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * The tests read only the notification with id 1, the id the app is expected to post under.
     */
    private Notification push(String image) {
        send("فیلم تازه", image);
        runUntil("the notification", () -> notifications().getNotification(1) != null);
        return notifications().getNotification(1);
    }

    private void send(String title, String image) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("body", "پدرخوانده رسید");
        data.put("id_film", "7");
        data.put("type_film", "1");
        // A null image leaves the key out entirely, so the message takes the text-only path; an
        // empty string is still sent and reaches the picture loader.
        if (image != null)
            data.put("image", image);
        FirebaseNotificationsService.deliver(app, data);
    }

    /**
     * The content intent is a PendingIntent; the shadow returns the Intent it wraps, whose
     * component names the activity a tap opens.
     */
    private static Intent opens(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void pushWithoutImageIsATextNotificationThatOpensMain() {
        Notification n = push(null);
        assertEquals("default", n.getChannelId());
        assertEquals(RLM + "فیلم تازه", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(RLM + "پدرخوانده رسید", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(main.class.getName(), opens(n).getComponent().getClassName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("default").getImportance());
        // The message's film id and type end up in firebasemessaging's static fields, and its
        // received flag is set.
        assertEquals("7", firebasemessaging._str_id);
        assertEquals("1", firebasemessaging._str_type);
        assertTrue(firebasemessaging._bol_resive);
    }

    @Test
    public void pushWithImageShowsTheServedPicture() {
        Notification n = push(server.url() + "img/p1.png");
        Bitmap picture = (Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertNotNull(picture);
        // The expected 120 x 180 size pins the picture as it is placed in the notification.
        assertEquals(120, picture.getWidth());
        assertEquals(180, picture.getHeight());
        assertEquals(RLM + "فیلم تازه", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(main.class.getName(), opens(n).getComponent().getClassName());
    }

    /** A message that arrives while an earlier one's picture is loading leaves that picture its own text. */
    @Test
    public void aPictureKeepsTheTextOfItsOwnMessage() {
        send("فیلم تازه", server.url() + "img/p1.png");
        // This text-only message arrives while the first one's picture may still be downloading;
        // the wait ends only once id 1 carries a picture, whose title must still be the first
        // message's.
        send("سریال تازه", null);
        runUntil("the picture", () -> notifications().getNotification(1) != null && notifications().getNotification(1).extras.getParcelable(Notification.EXTRA_PICTURE) != null);
        assertEquals(RLM + "فیلم تازه", notifications().getNotification(1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** A picture the server does not have leaves the message its text notification. */
    @Test
    public void aPictureThatCannotBeFetchedGivesTheTextNotification() {
        // The server has no image at this path, so the download fails and the message keeps its
        // right-to-left text notification with the body as big text.
        Notification n = push(server.url() + "img/none.png");
        assertEquals(RLM + "فیلم تازه", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(RLM + "پدرخوانده رسید", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }

    /** An image the picture loader rejects (an empty path) gives the plain fallback notification. */
    @Test
    public void pushWithUnusableImageFallsBackToPlainNotification() {
        // The fallback carries title and body without the mark, puts the body in EXTRA_TEXT rather
        // than big text, and uses the app's "icon" drawable as small icon.
        Notification n = push("");
        assertEquals("فیلم تازه", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("پدرخوانده رسید", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getResources().getIdentifier("icon", "drawable", app.getPackageName()), n.getSmallIcon().getResId());
        assertEquals(main.class.getName(), opens(n).getComponent().getClassName());
    }

    @Test
    public void refreshedTokenIsSavedAsBothTokens() {
        // The token the library stores in its FirebaseNotificationsService preferences must reach
        // both the TokenRefreshPush and the TokenPush settings.
        FirebaseNotificationsService.refreshToken(app);
        runUntil("the token saved", () -> setting("TokenRefreshPush") != null);
        String token = app.getSharedPreferences("FirebaseNotificationsService", Context.MODE_PRIVATE).getString("token", null);
        assertEquals(token, setting("TokenRefreshPush"));
        assertEquals(token, setting("TokenPush"));
    }

    /** home asks firebasemessaging for the token (GetToken) when none is saved, and sends it. */
    @Test
    public void homeGetsTheTokenWhenNoneIsSaved() throws Exception {
        // A signed-in user and no saved TokenPush, so home takes the path that requests the token.
        setting("UserToken", server.tokenOf("sara"));
        start(main.class);
        startNext();
        runUntil("TokenPush saved", () -> setting("TokenPush") != null);
        String token = app.getSharedPreferences("FirebaseNotificationsService", Context.MODE_PRIVATE).getString("token", null);
        assertEquals(token, setting("TokenPush"));
    }

    @Test
    public void subscribeToTopicsSubscribesEachTopic() throws Exception {
        FirebaseNotificationsService.refreshToken(app);
        // Waiting for TokenPush lets the receiver finish starting before topics are subscribed.
        runUntil("the receiver started", () -> setting("TokenPush") != null);
        // The integer 5 is expected back as the string "5", so each topic is turned into text
        // before it is subscribed.
        firebasemessaging._subscribetotopics(new Object[] {"all", 5});
        Set<String> topics = app.getSharedPreferences("FirebaseNotificationsService", Context.MODE_PRIVATE)
                .getStringSet("topics", new HashSet<>());
        assertEquals(new HashSet<>(java.util.Arrays.asList("all", "5")), topics);
    }
}
