/*
 * Counts down a session period and logs the agent out when it runs out on the home screen. Each
 * tick stores the remaining milliseconds for getPausedTime, and onFinish runs CommonHelper.logout
 * only if EcollectHelper.currentActivity is a Home instance.
 */
package com.solvavel.commons.helper;

import android.app.Activity;
import android.os.CountDownTimer;

import com.solvavel.e2e.activity.converts.Home;

import java.util.concurrent.TimeUnit;

public class CounterClass extends CountDownTimer {
    /**
     * Remaining time at the last tick; 0 before the first tick.
     */
    public long currentMilliSecond=0;

    public CounterClass(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        String s=""+millisInFuture;

    }

    @Override
    public void onTick(long l) {
        currentMilliSecond=l;
        // Minutes within the hour and seconds within the minute: 3725000 ms gives 62 minutes less
        // 60 and 3725 seconds less 3720, so "02:05".
        String hms = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                TimeUnit.MILLISECONDS.toSeconds(l)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)));

    }

    public long getPausedTime(){
        return currentMilliSecond;
    }

    @Override
    public void onFinish() {
        // auto logout when the timer runs out on the home screen
        Activity currentActivity= EcollectHelper.currentActivity;
        if(currentActivity instanceof Home)
        CommonHelper.logout((Home) currentActivity);
    }
}
