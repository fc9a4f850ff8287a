/*
 * Runs the first step of a password reset. The user types a user name, and the fragment sends it
 * to the server as a small JSON body, then handles the reply in onTaskCompleted. onAttach stores
 * the host activity before any listener uses it, and onCreateView looks up the views before wiring
 * the listeners that read them. A 200 reply opens ResetPasswordStepTwo, 400 or 401 shows the
 * server's validation messages, 0 reports a connection failure, and any other code shows a generic
 * error with the code.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.encollect_ugro.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class ResetPasswordStepOneFragment extends Fragment implements OnTaskCompleted {

    public final String TAG = ResetPasswordStepOneFragment.class.getSimpleName();
    public Activity activity;
    /**
     * Set to this fragment in initializeView and handed to ServerAPIWrapper.sendEmailToServer,
     * where this fragment is the OnTaskCompleted object.
     */
    public Fragment currentFragmentContext;

    public Button resetPasswordOkbtn;
    public Button resetPasswordCanclebtn;
    public EditText userEmailId;
    public TextView userNameLableForgotPass;
    public ImageView myBankLogo;

    /**
     * Used as the title of the messages and alerts this fragment shows.
     */
    public static final String FEATURE_NAME = "Forgot Password";
    public static final String FEATURE_NAME_ANALTICS = "Forgot_Password";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to a Context that is an Activity;
        // every later use of activity depends on this assignment.
        activity = (Activity) context;
    }

    public ResetPasswordStepOneFragment() {
        // Required empty public constructor
    }

    public static ResetPasswordStepOneFragment newInstance() {
        ResetPasswordStepOneFragment fragment = new ResetPasswordStepOneFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the static analytics instance shared through ApplicationHelper, so other
        // screens see the instance set here.
        ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(getActivity(), ResetPasswordStepOneFragment.class.getSimpleName(), null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.reset_password_step_one, container, false);
        initializeView(view);
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.cityscape_background);
        if (EcollectConstants.SCREENSHOT_DISABLE) {
            // FLAG_SECURE stops screenshots and screen recording of this window while the constant
            // is on.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        onClickListners();
        return view;

    }


    private void initializeView(View view) {

        // Set here rather than in a field initializer so it is assigned before the listeners that
        // pass it are wired.
        currentFragmentContext = this;
        resetPasswordOkbtn = (Button) view.findViewById(R.id.resetPasswordOkbtn);
        resetPasswordCanclebtn = (Button) view.findViewById(R.id.resetPasswordCanclebtn);
        userEmailId = (EditText) view.findViewById(R.id.userEmailId);
        userNameLableForgotPass = (TextView) view.findViewById(R.id.userNameLableForgotPass);
        // Starts the label black; a failed empty-input check turns it red and a later valid
        // attempt turns it black again.
        userNameLableForgotPass.setTextColor(Color.BLACK);
        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogoresetpwdone);

    }

    private void onClickListners() {

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN claims the gesture, which is what lets this
                    // listener receive the matching ACTION_UP; the alpha of 0.6 gives press
                    // feedback.
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    }
                    // The logo link opens only on release, and only when CommonHelper reports the
                    // device online; otherwise a message is shown instead.
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha((float) 1);
                        if (CommonHelper.isOnline(activity)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(intent);
                        } else {
                            UiHelper.showMessage(ResetPasswordStepOneFragment.this, activity, "ResetPasswordStepOneFragment", "Need internet connection to complete this action.");
                        }
                        return true;
                    }
                }
                // Any other action, such as a move, is left unhandled.
                return false;
            }
        });

        resetPasswordOkbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The keyboard is hidden first so it does not cover the message or alert that
                // follows.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(userEmailId.getWindowToken(), 0);

                // Trimming means input made only of spaces counts as empty and fails the check
                // below.
                String userEmail = userEmailId.getText().toString().trim();

                if (userEmail.equals("")) {
                    userNameLableForgotPass.setTextColor(Color.RED);
                    UiHelper.showMessage(ResetPasswordStepOneFragment.this, activity, FEATURE_NAME, "Enter user name");
                    CommonHelper.focusEditText(userEmailId);
                } else {

                    userNameLableForgotPass.setTextColor(Color.BLACK);
                    // For input "jdoe" this yields {"email":"jdoe"}; the key is "email" even
                    // though the field is labelled as a user name.
                    String data = createJson(userEmail);
                    if (CommonHelper.isOnline(activity)) {
                        ServerAPIWrapper.sendEmailToServer(activity, data, currentFragmentContext);

                    } else {
                        UiHelper.showMessage(ResetPasswordStepOneFragment.this, activity, FEATURE_NAME, "Need internet connection to complete this action.");
                    }

                }
            }
        });

        resetPasswordCanclebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                ((Login) getActivity()).setPage(0);
            }
        });


    }

    private String createJson(String userEmail) {
        JSONObject data = new JSONObject();

        try {
            data.put("email", userEmail);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data.toString();
    }

    /**
     * Receives the server reply for the request sent from the OK button and branches on statusCode
     * alone.
     */
    @Override
    public void onTaskCompleted(String action, String jsonResponse, int statusCode) {


        if (statusCode == 200) {
            // The name is read from the field again, not kept from the request, and the field is
            // then cleared so it is empty when the user returns to this screen.
            String userName = UiHelper.getText(userEmailId);
            userEmailId.setText("");

            Intent intent = new Intent(activity, ResetPasswordStepTwo.class);
            Bundle bundle = new Bundle();
            // Step two receives the name under the extra key "userEmail".
            bundle.putString("userEmail", userName);
            intent.putExtras(bundle);
            startActivity(intent);


        } else if (statusCode == 400 || statusCode == 401) {

            // Validation errors come back under "modelState", keyed either by "" or by "model.Email"
            try {

                JSONObject jsonData = new JSONObject(jsonResponse);
                JSONObject modelstateObj4 = jsonData.getJSONObject("modelState");
                // If modelState has no "" entry, getJSONArray throws and control moves to the
                // catch below; each entry of the array is shown as its own alert.
                JSONArray errorArrayList3 = modelstateObj4.getJSONArray("");

                for (int i = 0; i < errorArrayList3.length(); i++) {

                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Forgot Password", errorArrayList3.get(i).toString());

                }
            } catch (JSONException e) {

                // Second attempt with the "model.Email" key; any failure here, including a reply
                // that is not JSON, is silently ignored.
                try{

                    JSONObject jsonData = new JSONObject(jsonResponse);
                    JSONObject modelstateObj5 = jsonData.getJSONObject("modelState");
                    JSONArray errorArrayList4 = modelstateObj5.getJSONArray("model.Email");

                    for (int j = 0; j < errorArrayList4.length(); j++) {

                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Forgot Password", errorArrayList4.get(j).toString());

                    }


                }catch (Exception exp){

                }

                // This message is shown on every path through the fallback, whether or not
                // "model.Email" alerts were shown first, but never when the "" key was parsed.
                UiHelper.showMessage(ResetPasswordStepOneFragment.this, activity, FEATURE_NAME, "The user either does not exist or is not confirmed.");


            }


        } else if (statusCode == 0) {
            // A status of 0 is treated as no response reaching the server.
            UiHelper.showMessage(ResetPasswordStepOneFragment.this, activity, FEATURE_NAME, "Couldn't establish internet connection.");

        } else {

            // Any other code, for example 500, produces an alert naming that code.
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, UiHelper.formatMessage( "Error Code : ",statusCode , " "," Unknown Error. Contact Administrator. "));


        }

    }


}
