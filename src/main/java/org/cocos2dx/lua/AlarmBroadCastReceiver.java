/*
 * Handles an alarm broadcast by reading the notification fields from the intent extras and posting
 * a notification that opens AppActivity. It also repeats the content text as a long toast.
 */
package org.cocos2dx.lua;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.gn.csdzz.R;

public class AlarmBroadCastReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle bundle = intent.getExtras();
        // The ID (default 1) is used as both the notification id and the PendingIntent request
        // code, so a repeated ID replaces the earlier notification and updates its intent.
        int id = bundle.getInt("ID", 1);
        String ticker = bundle.getString("ticker");
        String title = bundle.getString("title");
        String content = bundle.getString("content");
        int badgeNumber = bundle.getInt("badgeNumber", 1);
        boolean isSound = bundle.getBoolean("isSound");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent nextIntent = new Intent(context, AppActivity.class);
        // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TOP brings an
        // existing AppActivity to the front.
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.icon)
                .setNumber(badgeNumber)
                .setContentIntent(pendingIntent)
                .setDefaults(isSound ? Notification.DEFAULT_SOUND : 0)
                .build();
        manager.notify(id, notification);

        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }
}
