/*
 * Splash screen that decides where the app starts. It plays an animation, loads the stored agent,
 * and checks the app signature against a value from the native library loaded in the static block.
 * On the path that continues, a background thread waits two seconds and then opens Login when no
 * agent is stored, creating the sync account first. Otherwise validateToken chooses Home or Login
 * from the token expiry and the saved logout flag. On the other path the activity finishes and the
 * process exits.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.autosync.SyncUtils;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.encollect_ugro.R;

import java.security.MessageDigest;
import java.util.Date;

import unnamed.UiHelper;

public class MainActivity extends Activity
{
    public User agentObj = null;
    public TextView text;
    public ImageView imgView;

    public final String NO_TOKEN = "No Token found";
    public final String VALID_TOEN = "Valid Token found";
    public final String INVALID_TOKEN = "Invalid Token found, deleting token";
    /**
     * Return codes of checkAppSignature: VALID when a signature matches, INVALID otherwise.
     */
    public final static int VALID = 0;
    public final static int INVALID = 1;
    public final String TAG = "MainActivity";
    /**
     * Copied from the logoutStatus preference, default false, just before validateToken reads it.
     */
    public static boolean logoutToken = false;

    static
    {
        // Loads the native library that provides getSignature; this must run before any
        // getSignature call.
        System.loadLibrary("constant");
    }

    @Override
    public void attachBaseContext(Context newBase)
    {
        // Builds the activity on the context returned by the locale manager, so its resources
        // follow that locale.
        super.attachBaseContext(ApplicationHelper.localeManager.setLocale(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The theme is set before super.onCreate and setContentView so the splash layout inflates
        // with it.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        try
        {
            text = (TextView) findViewById(R.id.splashtext);
            imgView = (ImageView) findViewById(R.id.entigerImage);

            Animation anim = AnimationUtils.loadAnimation(this, R.anim.splashanim);
            text.startAnimation(anim);
            imgView.startAnimation(anim);
            // Read before the thread starts; a null result later sends the user to Login.
            agentObj = CommonDAO.getInstance(getApplicationContext()).getAgentDetails();

            if (checkAppSignature(MainActivity.this) == 1)
            {

                // Runs off the main thread so the two second sleep does not block the animation or
                // the UI.
                Thread background = new Thread(new Runnable()
                {
                    Intent intent;

                    public void run()
                    {
                        try
                        {
                            // Thread will sleep for 2 seconds
                            Thread.sleep(2 * 1000);

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        finally
                        {
                            /**
                             * Call Home Screen if Token is not expired else Login Auth Screen
                             */
                            if (agentObj == null)
                            {
                                SyncUtils.CreateSyncAccount(MainActivity.this.getApplicationContext());
                                intent = new Intent(MainActivity.this, Login.class);
                                startActivity(intent);
                                finish();
                            }
                            else
                            {
                                logoutToken = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("logoutStatus", false);
                                validateToken();
                            }

                        }
                    }
                });

                // start thread
                background.start();
            }
            else
            {
                finish();
                // Ends the process after finishing, so no other screen opens.
                System.exit(0);
            }
        }
        catch (Exception ano)
        {

        }
    }

    public native static String getSignature(); //native method


    /**
     * Hashes each signing certificate with SHA and Base64-encodes it with DEFAULT flags, which end
     * the text with a newline. It returns VALID on the first match with getSignature; no match, or
     * any exception, gives INVALID.
     */
    public static int checkAppSignature(Context context)
    {
        try
        {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures)
            {
                byte[] signatureBytes = signature.toByteArray();
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                final String currentSignature = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                //compare signatures
                if (getSignature().equals(currentSignature))
                    return VALID;
            }

        }
        catch (Exception e)
        {
        }
        return INVALID;
    }

    private void deleteToken()
    {
        CommonDAO.getInstance(getApplicationContext()).deleteToken(agentObj);
    }

    private void validateToken()
    {
        // Opens Home only when an expiry exists, is strictly after now, and the user did not log
        // out. A logged-out user with a live token goes to Login and the token is kept. A missing
        // or past expiry deletes the token first. Example: expiry tomorrow and logoutStatus false
        // opens Home.
        Date tokenExpiryDate = agentObj.getToken_expiry();
        if (tokenExpiryDate != null && tokenExpiryDate.compareTo(new Date()) > 0)
        {
            if (!logoutToken)
                UiHelper.openActivity(this, Home.class);
            else
                UiHelper.openActivity(this, Login.class);
        }
        else
        {
            deleteToken();
            UiHelper.openActivity(this, Login.class);
        }
    }
}
