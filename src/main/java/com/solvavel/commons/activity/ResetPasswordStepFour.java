/*
 * Collects and submits the new password in the forgot-password flow, using the e-mail and code
 * passed in the intent extras "userEmail" and "code". On submit, the two fields are checked first
 * for being filled, then for matching, then for strength through RegistrationFormValidation. Only
 * after that is an analytics event logged and a JSON body sent through
 * ServerAPIWrapper.sendResetPassword. The reply arrives in onTaskCompleted, where 200 opens
 * ResetPasswordStepFive and other codes are shown as alerts. Cancel asks for confirmation before
 * it returns to Login.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.helper.RegistrationFormValidation;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.encollect_ugro.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class ResetPasswordStepFour extends Activity implements OnTaskCompleted {
    /**
     * Reported to Firebase Analytics as the screen name, and used as the title of the logo's
     * offline alert.
     */
    public final String TAG = "ResetPasswordStrpFour";
    public ImageView myBankLogo, back;
    public EditText newPasswordbtn;
    public EditText confNewPasswordbtn;
    public TextView newForgotPasswordlab;
    public TextView conNewForgotPasswordlab;
    public Button resetPasswordSubmitFour;
    public Button cancelPasswordbtnFour;
    /**
     * Both values come from the intent extras and are sent unchanged in the reset request body.
     */
    public String userEmail;
    public String code;
    public static final String FEATURE_NAME = "Forgot Password";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_step_four);
        // The instance is stored in the static ApplicationHelper field, and the submit handler
        // later logs its event through that field.
        ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, TAG, null);

        // getExtras returns null when the intent has no extras; calling getString on that null
        // throws, the exception is caught, and both fields stay null.
        Bundle bundles = getIntent().getExtras();
        try {
            userEmail = bundles.getString("userEmail");
            code = bundles.getString("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initializeView();
        onClickListners();

    }

    @Override
    public void onBackPressed() {
        // Keeps the default behaviour, so back finishes this activity.
        super.onBackPressed();
    }

    private void onClickListners() {

        /*logo Click*/
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) .6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1.0);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            ResetPasswordStepFour.this.startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }

                        return true;

                }
                return false;
            }
        });

        /*cancel button when clicked takes to login page */
        cancelPasswordbtnFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a positive "Yes" action is attached here, and it opens Login.
                AlertDialog.Builder dialog = EcollectHelper.defaultDialog(ResetPasswordStepFour.this, "Are you sure you want to go to the login page ?");

                dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        UiHelper.openActivity(ResetPasswordStepFour.this, Login.class);
                    }
                });
                final AlertDialog alertDialog = dialog.create();
                // The dialog is shown with a transparent window background and without a title
                // bar.
                UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
            }
        });

        /*When Submit button clicked*/
        resetPasswordSubmitFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields may own the keyboard, so it is hidden for each window token before
                // any alert appears.
                InputMethodManager inputManager
                        = (InputMethodManager) ResetPasswordStepFour.this
                        .getSystemService(
                                Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(
                        newPasswordbtn.getWindowToken(), 0);
                inputManager.hideSoftInputFromWindow(
                        confNewPasswordbtn.getWindowToken(), 0);

                String password = newPasswordbtn.getText().toString();
                String confirmPassword = confNewPasswordbtn.getText().toString();


                // The checks run in order: filled, then equal, then strong. For example, "" and ""
                // shows only the required alert, "Abc@1234" with "Abc@1235" shows the mismatch
                // alert, and "abc" with "abc" shows the strength alert.
                if (validateUserFields(password, confirmPassword)) {


                    if (password.equals(confirmPassword)) {
                        boolean passwordStrength = RegistrationFormValidation.isValidPassword(password);
                        if (passwordStrength) {

                            // The event is logged before the online check, so an attempt made
                            // while offline is counted as well.
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1003");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Reset password via Forgotpassword");
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ButtonClick");
                            ApplicationHelper.mFirebaseAnalytics.logEvent("Reset_password", bundle);

                            String jsonString = createJson(password, confirmPassword);
                            if (CommonHelper.isOnline(getApplicationContext())) {
                                ServerAPIWrapper.sendResetPassword(ResetPasswordStepFour.this, jsonString);
                            } else {
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");

                            }
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
                                    "Password should contain atleast 8 characters that includes one uppercase (A-Z), one lowercase(a-z), one numeric and one special character.");
                        }
                    } else {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Password and confirm password were not same");
                    }


                }
            }
        });

    }


    /**
     * Builds the request body with the keys email, password, confirmPassword and code. A
     * JSONException is ignored, and the string of whatever was already added is returned.
     */
    private String createJson(String password, String confirmPassword) {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("email", userEmail);
            jsonData.put("password", password);
            jsonData.put("confirmPassword", confirmPassword);
            jsonData.put("code", code);
        } catch (JSONException e) {
        }
        return jsonData.toString();
    }

    /**
     * Validate the new and confirm password fields entered by the user
     */
    private boolean validateUserFields(String password, String confirmPassword) {

        // When both fields are empty, only the new-password field is focused and the label colours
        // are left as they were. When exactly one field is empty, its label turns red and the
        // other label turns black; for example, "abc" with "" colours the confirm label red.
        boolean valid = true;
        if ((password.equals("")) && (confirmPassword.equals(""))) {
            valid = false;
            CommonHelper.focusEditText(newPasswordbtn);

        } else {
            if ((password.equals(""))) {
                CommonHelper.focusEditText(newPasswordbtn);
                valid = false;
                newForgotPasswordlab.setTextColor(Color.RED);
            } else {
                newForgotPasswordlab.setTextColor(Color.BLACK);
            }
            if (confirmPassword.equals("")) {
                CommonHelper.focusEditText(confNewPasswordbtn);
                valid = false;
                conNewForgotPasswordlab.setTextColor(Color.RED);
            } else {
                conNewForgotPasswordlab.setTextColor(Color.BLACK);
            }
        }


        // A single alert covers every empty case, with the same wording whichever field is
        // missing.
        if (!valid) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "New Password and Confirm Password are required");
        }

        return valid;

    }

    private void initializeView() {

        /*get ids into variable*/
        resetPasswordSubmitFour = (Button) findViewById(R.id.resetPasswordSubmitFour);
        cancelPasswordbtnFour = (Button) findViewById(R.id.cancelPasswordbtnFour);
        newPasswordbtn = (EditText) findViewById(R.id.newPasswordbtn);
        confNewPasswordbtn = (EditText) findViewById(R.id.confNewPasswordbtn);
        newForgotPasswordlab = (TextView) findViewById(R.id.newForgotPasswordlab);
        conNewForgotPasswordlab = (TextView) findViewById(R.id.conNewForgotPasswordlab);
        // Both labels start black, so red only ever comes from a failed validation.
        newForgotPasswordlab.setTextColor(Color.BLACK);
        conNewForgotPasswordlab.setTextColor(Color.BLACK);


        myBankLogo = (ImageView) findViewById(R.id.mybanklogoresetpwdfour);
        // The back icon's ID is resolved from the com.solvavel.crop resource class, and tapping it
        // runs the default back behaviour.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }

    @Override
    public void onTaskCompleted(String url, String result, int statusCode) {
        // The URL is not checked, so any reply delivered to this activity is treated as the reset
        // reply, and a 200 moves on to the success screen.
        if (statusCode == 200) {
            UiHelper.openActivity(ResetPasswordStepFour.this, ResetPasswordStepFive.class);
        } else if (statusCode == 400 || statusCode == 401) {
            // A 400 or 401 body is expected to be {"Errors":[...]}, and only the first message is
            // shown. An unparseable body or an empty array throws a JSONException, which is
            // caught, and a generic error alert is shown instead.
            JSONObject errorObj = null;
            try {
                errorObj = new JSONObject(result);
                JSONArray errorArray = errorObj.getJSONArray("Errors");
                String errorMesssage = errorArray.get(0).toString();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, errorMesssage);
            } catch (JSONException e) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, UiHelper.concat("Error Code : ", statusCode, " ", " Unknown Error. Contact Administrator. "));
            }
        } else if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
        } else {
            // Every other status code gets the same generic message, with the code included.
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, UiHelper.concat("Error Code : ", statusCode, " ", " Unknown Error. Contact Administrator. "));

        }

    }
}
