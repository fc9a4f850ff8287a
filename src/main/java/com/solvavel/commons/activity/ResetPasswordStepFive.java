/*
 * Shows the final, success screen of the password-reset flow, whose only way forward is an OK
 * button that opens the Login activity. Back navigation is switched off, since onBackPressed is
 * empty and the toolbar back icon is hidden. Tapping the logo dims it while it is pressed and,
 * when the device is online, opens its web page in a browser.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class ResetPasswordStepFive extends Activity {

    public ImageView myBankLogo, back;
    public Button resetPasswordOkFive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the layout is
        // inflated with it.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_step_five);
        initializeView();
        onClickListners();
    }

    private void onClickListners() {

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    // Returning true here lets the listener receive the ACTION_UP that follows.
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) .6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1.0);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            ResetPasswordStepFive.this.startActivity(intent);
                        } else {
                            // The offline alert is shown with an empty title.
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Need internet connection to complete this action.");
                        }

                        return true;

                }
                // Actions other than down and up are not consumed.
                return false;
            }
        });

        resetPasswordOkFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK is the only path out of this screen.
                UiHelper.openActivity(ResetPasswordStepFive.this, Login.class);
            }
        });

    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

    private void initializeView() {
        resetPasswordOkFive = (Button) findViewById(R.id.resetPasswordOkFive);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogoresetpwdfive);
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        // The back icon is hidden, and its listener leads to the empty onBackPressed.
        back.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
