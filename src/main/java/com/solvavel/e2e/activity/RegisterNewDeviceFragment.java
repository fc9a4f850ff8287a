package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.encollect_ugro.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Registers a new device: sends the entered user name together with the device id
 * to the server and, on success, opens the OTP screen.
 */

public class RegisterNewDeviceFragment extends Fragment implements OnTaskCompleted {

    public final String TAG = "RegisterNewDeviceFragment";
    public EditText userNameEmailId;
    public Button submitBtn;
    public TextView userNameLable;
    public ImageView myBankLogo;
    public Fragment currentFragmentContext;
    public Activity activity;
    private String pendingUserName;

    public static final String FEATURE_NAME = "Register New Device";

    public RegisterNewDeviceFragment() {
        // Required empty public constructor
    }

    public static RegisterNewDeviceFragment newInstance() {
        RegisterNewDeviceFragment fragment = new RegisterNewDeviceFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is cached here. The listeners and onTaskCompleted use it for system
        // services, alerts and intents.
        activity = (Activity) context;
    }

    /**
     * Initialize current layout views and Create instance of current fragment
     *
     * @parms View
     */
    private void initializeView(View view) {
        // This fragment is passed to ServerAPIWrapper as the callback target, so the server reply
        // arrives in onTaskCompleted.
        currentFragmentContext = this;
        submitBtn = (Button) view.findViewById(R.id.submitBTN);
        userNameEmailId = (EditText) view.findViewById(R.id.usernameEmail);
        userNameLable = (TextView) view.findViewById(R.id.userNameEmailId);
        //Dynamically change lable's color.
        userNameLable.setTextColor(Color.BLACK);
        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo1);
        getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_new_device_start, container, false);
        initializeView(view);
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.cityscape_background);
        // FLAG_SECURE blocks screenshots and screen recording. It is set on the host activity's
        // window, so it stays in force after this fragment is gone.
        if (EcollectConstants.SCREENSHOT_DISABLE) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        //FireBase Analytics
        ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(getActivity(), "Register Device Email", null);
        onClickListners();
        return view;
    }

    /**
     * Initialize view's listeners
     */
    private void onClickListners() {
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) .6);
                        // PRESSED
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);

                        boolean isOnline = CommonHelper.isOnline(activity);
                        if (isOnline) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(browserIntent);
                        } else {
                            UiHelper.showMessage(RegisterNewDeviceFragment.this, activity, TAG, "Need internet connection to complete this action.");
                        }
                        // RELEASED
                        return true;
                }
                return false;
            }
        });

        /**
         * @Description This listner is performed when register device button is pressed.
         *
         * Doing validations and make a json string and send to server.
         * after sending it to server API call back automatically call {@link #onTaskCompleted(String, String, int)}
         */
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before validation, so it does not cover the alert.
                imm.hideSoftInputFromWindow(userNameEmailId.getWindowToken(), 0);

                // Input is trimmed, so whitespace-only input counts as empty. That turns the label
                // red, shows a message and refocuses the field.
                String UserNameEmail = userNameEmailId.getText().toString().trim();

                if (UserNameEmail.equals("")) {
                    //Dynamically change lable's color.
                    userNameLable.setTextColor(Color.RED);
                    UiHelper.showMessage(RegisterNewDeviceFragment.this, activity, FEATURE_NAME, "Enter user name");
                    CommonHelper.focusEditText(userNameEmailId);
                } else {
                    //Dynamically change lable's color.
                    userNameLable.setTextColor(Color.BLACK);

                    // The JSON is built before the connectivity check. Nothing is sent when
                    // offline.
                    String jsonMsg = createJson(UserNameEmail);
                    boolean internetFlag = CommonHelper.isOnline(activity);
                    if (internetFlag) {
                        pendingUserName = UserNameEmail;
                        ServerAPIWrapper.sendUserNameToServerToRegisterDevice(activity, jsonMsg, currentFragmentContext);

                    } else {
                        UiHelper.showMessage(RegisterNewDeviceFragment.this, activity, FEATURE_NAME, "Need internet connection to complete this action.");
                    }
                }
            }
        });


    }

    /**
     * Create JSON string and return it
     *
     * @param UserNameEmail user name or e-mail entered by the user
     * @return JSON with the user name and the device id
     */
    private String createJson(String UserNameEmail) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The typed text goes under "email" whether it is a user name or an address.
            jsonObject.put("email", UserNameEmail);
            jsonObject.put("IMEI", getIMEINumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Returns the device's Android ID, sent to the server in the IMEI field.
     */
    private String getIMEINumber() {
        // This is ANDROID_ID, not a hardware IMEI. From Android 8.0 on it differs per app signing
        // key and user, and it changes after a factory reset.
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Redirect to device register's OTP screen if response status is 200
     * parse error and show on screen
     *
     * @parms JSON string, response string and response status
     */
    @Override
    public void onTaskCompleted(String requestType, String responseMsg, int responseStatus) {
        String error_description = "";
        JSONObject jObject;
        // On 200 the OTP screen receives the trimmed user name that was sent, under "userEmail".
        if (responseStatus == 200) {
            Intent registerOtpIntent = new Intent(activity, RegisterNewDeviceOTP.class);
            Bundle bundle = new Bundle();
            bundle.putString("userEmail", pendingUserName);
            registerOtpIntent.putExtras(bundle);
            startActivity(registerOtpIntent);

        } else if (responseStatus == 400 || responseStatus == 401) {
            // Error bodies are tried in turn: modelState[""], then modelState["model.Email"], then
            // top-level "message". Each array entry shows its own alert. If none of these parse,
            // a generic alert with the code is shown.
            try {
                jObject = new JSONObject(responseMsg);
                JSONArray jArray = jObject.getJSONObject("modelState").getJSONArray("");
                for (int i = 0; i < jArray.length(); i++) {
                    error_description = jArray.get(i).toString();
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, error_description);
                }
            } catch (JSONException j) {
                JSONObject jObject1;
                try {
                    jObject1 = new JSONObject(responseMsg);
                    JSONArray jArray = jObject1.getJSONObject("modelState").getJSONArray("model.Email");
                    for (int i = 0; i < jArray.length(); i++) {
                        error_description = jArray.get(i).toString();
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, error_description);
                    }
                } catch (Exception j1) {
                    try {

                        jObject1 = new JSONObject(responseMsg);
                        error_description = jObject1.getString("message");
                        String prefixedDescription = "error_description " + error_description;
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, error_description);
                    } catch (Exception e) {
                        String message = UiHelper.buildMessage("Error Code : ", responseStatus, " ", " Unknown Error. Contact Administrator. ");
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, message);
                    }
                }
            }
        } else if (responseStatus == 0) {
            // Status 0 is treated as no connection reaching the server.
            UiHelper.showMessage(this, activity, FEATURE_NAME, "Couldn't establish internet connection.");
        } else {
            // Any other status, for example 500, shows an alert that includes the code.
            String message = UiHelper.buildMessage("Error Code : ", responseStatus, " ", " Unknown Error. Contact Administrator. ");
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, message);
        }
    }
}
