package com.solvavel.ecollectCF.helper;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavel.commons.helper.LocaleManager;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.MyReceiptsDetails;

import core.Bugme;

import java.util.List;

/**
 * Application class which holds state shared throughout the whole application
 */
public class ApplicationHelper extends Application {

    /**
     * Set in onCreate, so it is null for anything that reads it before the application is created.
     */
    public static Context mContext;

    public static FirebaseAnalytics mFirebaseAnalytics;

    public static LocaleManager localeManager;

    /**
     * Shared lists held for the life of the process; they stay null until their setters are
     * called.
     */
    public List<MyReceiptsDetails> myReceiptList;
    public List<AccountDetails> mySearchAccountList;
    /**
     * <p> Used for getting Application Context
     * @return Returns the Application Context
     */

    public static Context getInstance() {
        return mContext;
    }

    /**
     * <p> Applies the saved locale to the base context
     * Calls after the application attached to the specified context
     * @param newBase specified Context
     */

    @Override
    public void attachBaseContext(Context newBase) {
        // Runs before onCreate, so localeManager is ready for onConfigurationChanged and the base
        // context already carries the saved locale.
        localeManager = new LocaleManager(newBase);
        super.attachBaseContext(localeManager.setLocale(newBase));
        MultiDex.install(this);
    }

    public List<MyReceiptsDetails> getMyReceiptList() {
        return myReceiptList;
    }

    public List<AccountDetails> getMySearchAccountList() {
        return mySearchAccountList;
    }
    /**
     * <p> Used to handle Configuration changes by applying the locale again
     * @param newConfig the new configuration
     */

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the saved locale so a configuration change does not leave the system locale in
        // force.
        localeManager.setLocale(this);
    }

    /**
     * <P> Used to create Application and Set the Context
     */

    @Override
    public void onCreate() {
        super.onCreate();
        this.mContext = this;

        Bugme.activate(getApplicationContext(), "YOUR_BUGME_APP_ID");

    }

    public void setMyReceiptList(List<MyReceiptsDetails> myReceiptList) {
        this.myReceiptList = myReceiptList;
    }

    public void setMySearchAccountList(List<AccountDetails> mySearchAccountList) {
        this.mySearchAccountList = mySearchAccountList;
    }
}
