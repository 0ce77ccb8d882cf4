/*
 * Checks NotifReceiver by broadcasting explicit intents and reading back what the shadow
 * NotificationManager holds. The notifID extra is expected to choose both the notification id and,
 * for the ids tested, its text. A missing notifID is expected to give id 0 with one of five texts.
 * A tap is simulated by sending a content intent and dequeuing the started activity.
 */
package com.velvivik.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotifReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    /**
     * Sends the intent, drains the main looper so the receiver has run, then looks the
     * notification up by the id the caller expects.
     */
    private Notification broadcast(Intent intent, int id) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return notifications.getNotification(id);
    }

    private String text(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void alarmPostsReminderWhoseTapOpensTheGame() throws Exception {
        Notification notification = broadcast(new Intent(app, NotifReceiver.class).putExtra("notifID", 100000), 100000);
        assertEquals(app.getString(R.string.not7), text(notification));
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));

        // Two taps are queued here, and getNextStartedActivity hands back the earliest start,
        // which is the tap on notification 100000.
        Notification other = broadcast(new Intent(app, NotifReceiver.class).putExtra("notifID", 1), 1);
        notification.contentIntent.send();
        other.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), opened.getComponent().getClassName());
        int notId = opened.getIntExtra("not_id", 0);
        // Even though the tapped notification had id 100000, the opened game is expected to get a
        // not_id from 1 to 5.
        assertTrue(notId >= 1 && notId <= 5);
    }

    @Test
    public void textFollowsTheIdAndAnIdReplacesItsEarlierNotification() {
        assertEquals(app.getString(R.string.not6), text(broadcast(new Intent(app, NotifReceiver.class).putExtra("notifID", 100001), 100001)));

        String random = text(broadcast(new Intent(app, NotifReceiver.class), 0));
        assertTrue(Arrays.asList(app.getString(R.string.not1), app.getString(R.string.not2),
                app.getString(R.string.not3), app.getString(R.string.not4), app.getString(R.string.not5)).contains(random));
        broadcast(new Intent(app, NotifReceiver.class), 0);
        // Each test gets a fresh application, so the two entries are ids 100001 and 0. A third
        // entry would mean the repeated id-0 post was added instead of replacing the earlier one.
        assertEquals(2, notifications.size());
    }
}
