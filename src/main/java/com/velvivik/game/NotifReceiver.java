package com.velvivik.game;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.util.Random;

/**
 * Builds and posts a notification whose text depends on the "notifID" extra and which opens
 * UnityPlayerActivity when tapped.
 */
public class NotifReceiver extends BroadcastReceiver {
    private Context mContext;

    //This method is called when the BroadcastReceiver is receiving an Intent broadcast.
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing "notifID" extra falls back to 0, which takes the random-message path.
        int id = intent.getIntExtra  ("notifID", 0);
        this.mContext = context;


        int loseTimeID;

        Random rand = new Random();

         // nextInt(5) gives 0–4, so the result is 1–5 and the switch always matches a case.
         loseTimeID = rand.nextInt(5)+1;

        String sinhalaNotif = context.getResources().getString(R.string.not1);

        // Ids 100000 and 100001 get fixed messages; every other id, including the default 0 when
        // the extra is absent, gets one of five random texts.
        if (id == 100000 || id == 100001) {
            if (id == 100001) sinhalaNotif = context.getResources().getString(R.string.not6);
            if (id == 100000) sinhalaNotif = context.getResources().getString(R.string.not7);
        } else {

            Log.e("ALARM - NotifReceiver", "OK!");

            switch (loseTimeID) {
                case 1:
                    sinhalaNotif = context.getResources().getString(R.string.not1);
                    break;

                case 2:
                    sinhalaNotif = context.getResources().getString(R.string.not2);
                    break;

                case 3:
                    sinhalaNotif = context.getResources().getString(R.string.not3);
                    break;

                case 4:
                    sinhalaNotif = context.getResources().getString(R.string.not4);
                    break;

                case 5:
                    sinhalaNotif = context.getResources().getString(R.string.not5);
                    break;

            }
        }

        Log.e("ALARM - NotifReceiver", sinhalaNotif);

        //This intent is called when the user clicks on the notification
        Intent notificationIntent = new Intent(context, UnityPlayerActivity.class);
        // The extra carries the random pick 1–5 even when the text came from the fixed ids, so the
        // activity cannot tell which message was shown.
        notificationIntent.putExtra("not_id", loseTimeID);
        //This prevents more than one activity from opening
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );

        //Pending intent because the Intent is called sometime after this code is executed
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(context, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setAutoCancel(true)
                .setSmallIcon(R.drawable.app_icon)
                .setTicker(sinhalaNotif)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(sinhalaNotif).setContentIntent(notificationPendingIntent).setLights(Color.RED, 500, 500/*light up for half a second and turn off for half a second*/);

        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));


        //You need this notification manager to push the notification.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the alarm's id, so a later alarm with the same id replaces the
        // earlier notification instead of adding another.
        notificationManager.notify(id, builder.build());
    }

}
