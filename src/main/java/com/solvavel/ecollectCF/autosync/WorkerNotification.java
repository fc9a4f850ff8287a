/*
 * A WorkManager worker that builds a PTP reminder notification which opens the Login screen, and
 * posts it when the first stored PTP time is due within about an hour. On Android O and later,
 * doNotification creates the notification channel. It then reads the stored PTP times from the DAO
 * and compares the hour of the first entry with the current hour. When the reminder is posted,
 * that entry is deleted so it does not trigger again.
 */
package com.solvavel.ecollectCF.autosync;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.encollect_ugro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WorkerNotification extends Worker {
    public Context context;


    public WorkerNotification(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    /**
     * Wraps the notification from doNotification in ForegroundInfo with id 1; building it also
     * runs the PTP check and may post the reminder.
     */
    @NonNull
    private ForegroundInfo createForegroundInfo() {
        Context context = getApplicationContext();

        Notification notification =doNotification();

        return new ForegroundInfo(1, notification);

    }

    /**
     * Returns success even when the PTP check fails, because doNotification catches that failure,
     * so WorkManager does not retry on it.
     */
    @NonNull
    @Override
    public Result doWork() {
        doNotification();

        return Result.success();
    }


    private Notification doNotification(){
        // Prepare intent which is triggered if the
        // notification is selected

        Intent intent = new Intent(context, Login.class);
        // Use TaskStackBuilder to build the back stack and get the PendingIntent
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the back stack for the Intent
        stackBuilder.addNextIntent(intent);
        // Gets a PendingIntent containing the entire back stack
        PendingIntent pendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        /*  Start of Encollect specific work */
        Notification.Builder notification = new Notification.Builder(context);
        // The same channel id is created below before nm.notify runs, which Android O and later
        // need for the notification to be shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification.setChannelId("encollectchannel");
        }
        Notification mynotification = notification.setContentTitle("Did you collect PTPs ?")
                .setContentText("You have PTPs to be collected for today.").setTicker("New Message Alert!")
                .setSmallIcon(R.drawable.login_bank_icon).setAutoCancel(true)
                .setStyle(
                        new Notification.BigTextStyle().bigText("You have PTPs to be collected for today. Click here and start to collect"))
                .setContentIntent(pendingIntent).build();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("encollectchannel", "NotificationDemo", NotificationManager.IMPORTANCE_DEFAULT);
            nm.createNotificationChannel(channel);
        }


        try{
            List<String> myList = EcollectDAO.getInstance(context).getPTPTimeandDate();
            int l1 = 0;
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date dateobj = new Date();

            int hh;
            // Only the text before the first colon of the first entry is parsed as its hour. With
            // no entries both hours are 0, so the test below passes but nothing is posted.
            if (myList != null && myList.size() > 0) {
                hh = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                String l = myList.get(0);
                String[] parts = l.split(":");
                l1 = Integer.valueOf(parts[0]);
            } else {
                myList = new ArrayList<>();
                hh = 0;
                l1 = 0;
            }

            Date date = new Date();

            String strDateFormat = "kk:mm:ss";
            SimpleDateFormat sdf1 = new SimpleDateFormat(strDateFormat);
            String formattedDate = sdf1.format(date);

            String[] parts = formattedDate.split(":");
            String hour = parts[0];

            int set = 0;
            // Notify when the next PTP is due within the hour
            if (l1 - hh <= 1) {

                // Example: an entry of 14:30 checked at 13:05 gives 14 - 13 = 1 and posts, while
                // at 12:05 it gives 2 and does not. An hour already past gives a negative
                // difference, so it also posts.
                if (myList.size() > 0) {
                    nm.notify(0, mynotification);
                    EcollectDAO.getInstance(context).deletePTP_TIME(myList.get(0));
                }
                set = l1 - hh;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            String s = e.toString();
        }

        /*  END of Encollect specific work */

        return mynotification;
    }


}
