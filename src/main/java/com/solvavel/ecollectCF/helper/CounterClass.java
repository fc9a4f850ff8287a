/*
 * Counts down a given duration and stores the time left at each tick for getPausedTime. When the
 * countdown finishes, it logs out, but only if EcollectHelper's current activity is a Home screen.
 */
package com.solvavel.ecollectCF.helper;

import android.app.Activity;
import android.os.CountDownTimer;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;

import java.util.concurrent.TimeUnit;

public class CounterClass extends CountDownTimer {

   public long currentMilliSecond = 0;

    public long getPausedTime(){
        return this.currentMilliSecond;
    }

    public CounterClass(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        currentMilliSecond = millisUntilFinished;
        // Formats mm:ss without hours. For example, 125000 ms gives 2 minutes and 125 - 120 = 5
        // seconds, so "02:05".
        String hms = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
    }

    @Override
    public void onFinish() {
         Activity currentActivity = EcollectHelper.currentActivity;
        // If the current activity is null or is any other screen, the countdown ends without
        // logging out.
        if(currentActivity instanceof Home){
            CommonHelper.logout((Home)currentActivity);
        }

    }

}
