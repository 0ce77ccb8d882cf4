/*
 * Exercises the reminder path end to end under Robolectric and prints the results rather than
 * asserting them. An intent for NotifReceiver is scheduled with AlarmManager and the alarm is
 * fired by hand. Each posted notification is then tapped by sending its content intent, and the
 * activity that tap starts is reported.
 */
package com.velvivik.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game's part: sets an alarm for NotifReceiver, lets it fire, prints what it posts and taps it. */
@RunWith(RobolectricTestRunner.class)
public class AlarmExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NotifReceiver.class);
        // Passing -DnotifID=n to the test JVM picks the receiver's id. Without it the intent
        // carries no notifID extra at all, and a non-numeric value makes parseInt throw.
        String notifID = System.getProperty("notifID");
        if (notifID != null) intent.putExtra("notifID", Integer.parseInt(notifID));

        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, PendingIntent.getBroadcast(app, 0, intent, 0));
        // The alarm is fired directly instead of waiting out the one-second delay, so the trigger
        // time set above never matters.
        shadowOf(alarmManager).fireAlarm(shadowOf(alarmManager).peekNextScheduledAlarm());
        // The broadcast is delivered on the main looper, so idling it lets NotifReceiver post
        // before notifications are read.
        shadowOf(Looper.getMainLooper()).idle();

        for (StatusBarNotification posted : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            Bundle extras = posted.getNotification().extras;
            System.out.println("notification " + posted.getId() + ": " + extras.get(Notification.EXTRA_TITLE) + " / " + extras.get(Notification.EXTRA_TEXT));
            posted.getNotification().contentIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(app).getNextStartedActivity();
            // getIntExtra reports 0 when the started intent has no not_id extra.
            System.out.println("tap opens " + opened.getComponent().getClassName() + " with not_id " + opened.getIntExtra("not_id", 0));
        }
    }
}
