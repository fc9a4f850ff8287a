/*
 * Confirms a mobile number change with a one-time code the user types in, and lets them request a
 * new code. onCreate binds the views, attaches the listeners and reads the "newMobileNumber"
 * extra. OK runs only when online and when both the code and the new number are non-empty. It
 * sends the entered code with the id, primary mobile number and email from
 * HomeFragment.profileDetails through ServerAPIWrapper. Resend clears the field and requests a
 * code for the id in BasicDetailsFragment.basicDetails. Results arrive in onTaskCompleted, matched
 * by URL: a "true" body on success opens ShowMessageActivity, and errors appear as alerts, toasts
 * or the in-page message area.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class UpdateMobileNumberActivity extends Activity implements
		OnTaskCompleted {
	/**
	 * Prefixes the status code in the alert shown when an error body is not JSON; for example,
	 * status 404 gives "Error code : 404".
	 */
	public static final String ERROR_MESS = "Error code : ";
	public Button okButton;
	public Button resendOTPButton;
	public EditText otp;
	public LinearLayout showMessageLayout;
	public TextView showMessageView;
	/**
	 * Set only from the extras in onCreate; without them it stays null and every OK press shows
	 * "Enter OTP".
	 */
	public String newMobileNumber;
	public ImageView myBankLogo;
	
	public static final String FEATURE_NAME = "Update Mobile Number";

	private void eventListners() {
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CommonHelper.isOnline(getApplicationContext())) {
					// The code is not trimmed, so an entry of only spaces passes this check while
					// an empty field shows the alert.
					if (otp != null && !otp.getText().toString().equals("")
							&& newMobileNumber != null
							&& !newMobileNumber.equals("")) {
						// HomeFragment.profileDetails is a static field that must already be
						// filled when OK is pressed; if it is null, these getters throw
						// NullPointerException.
						ServerAPIWrapper.getOTPToUpdateBasicDetails(
								UpdateMobileNumberActivity.this, otp.getText()
										.toString(),
								HomeFragment.profileDetails.getId(),
								HomeFragment.profileDetails
										.getPrimaryMobileNumber(),
								HomeFragment.profileDetails.getPrimaryEMail());
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								FEATURE_NAME,
								"Enter OTP");
					}
				} else {
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							FEATURE_NAME, 
							"Need internet connection to complete this action.");
				}
			}
		});

		resendOTPButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (CommonHelper.isOnline(getApplicationContext())) {
					// The old entry is cleared before asking for a new code, so a stale code is
					// not submitted afterwards.
					otp.setText("");
					// The resend id comes from BasicDetailsFragment.basicDetails, a different
					// static source from the one the OK path uses.
					String id = BasicDetailsFragment.basicDetails.getId();
					ServerAPIWrapper.postToResendVerificationCode(
							UpdateMobileNumberActivity.this,
							id);
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), FEATURE_NAME,
							"Need internet connection to complete this action.");
				}
			}

		});

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					myBankLogo.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					myBankLogo.setAlpha(1f);
					if (CommonHelper.isOnline(getApplicationContext())) {

						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(browserIntent);
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								FEATURE_NAME,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				}
				return false;
			}
		});
	}

	private void intializeDispalyElements() {
		otp = (EditText) findViewById(R.id.verificationcode);
		okButton = (Button) findViewById(R.id.okbtn);
		resendOTPButton = (Button) findViewById(R.id.resendotpbtn);
		showMessageLayout = (LinearLayout) findViewById(R.id.showmessagelayout);
		// Invisible: the area keeps its space and becomes visible only for an error
		// message.
		showMessageLayout.setVisibility(View.INVISIBLE);
		showMessageView = (TextView) findViewById(R.id.showMessageView);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogochangemobilenumber);
	}

	public void onPause() {
		super.onPause();
	}

	public void onResume() {
		super.onResume();
	}

	public void onStop() {
		super.onStop();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changemobilenumber);

		intializeDispalyElements();
		eventListners();

		// The extras are read after the listeners are attached; this works because the OK listener
		// reads newMobileNumber only when clicked.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			newMobileNumber = extras.getString("newMobileNumber");
		}
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		// Matching uses contains, so a callback whose URL contains neither constant is ignored.
		if (url.contains(CommonECollectURLs.UPDATE_MOBILENO_WITH_OTP)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),
						"Update Mobile Number", 
						"Couldn't establish internet connection.");
				
			} else if (statusCode == 200 || statusCode == 201) {
				// Success requires the body to be exactly "true", ignoring case; any other 200 or
				// 201 body is treated as a wrong code.
				if (response.equalsIgnoreCase("true")) {
	    			Bundle profileChangeMessage = new Bundle();
	    			profileChangeMessage
	    					.putString("headerText", "CHANGE MOBILE NUMBER");
	    			profileChangeMessage.putString("message",
	    					"Your changes has been saved. ");
	    			Intent intent = new Intent(UpdateMobileNumberActivity.this,
	    					ShowMessageActivity.class)
	    					.putExtras(profileChangeMessage);
	    			startActivity(intent);
				} else {
					Toast.makeText(UpdateMobileNumberActivity.this, "Please enter valid OTP.", Toast.LENGTH_LONG).show();
				}
			} else {
				// 401 gets a fixed alert without parsing the body.
				if (statusCode == 401) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), "Update Mobile Number",
							"Access Denied. Un-Authorized user.");
				}else{
					// The error body must be JSON with a "message" field; otherwise the exception
					// is printed and an alert with the status code is shown.
					JSONObject json;
					try {
						json = new JSONObject(response);
						String message = json.getString("message");

						// The area hidden in intializeDispalyElements is shown with a red-orange
						// background; a 400 body of {"message":"Invalid OTP"} shows "Invalid OTP".
						showMessageLayout.setVisibility(View.VISIBLE);
						showMessageLayout.setBackgroundColor(Color
								.parseColor("#E96F5A"));
						showMessageView.setText(message);
					} catch (JSONException e) {
						e.printStackTrace();
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), "Update Mobile Number",
								ERROR_MESS + statusCode);
					}
				}
			}
		} else if (url.contains(CommonECollectURLs.RESEND_VERIFICATION_CODE)) {
			if (statusCode == 201 || statusCode == 200) {
				UiHelper.showToast(UpdateMobileNumberActivity.this,
						"Verification code has been sent to registered mobile number"
								+ " and email.", Toast.LENGTH_LONG);
			} else if (statusCode == 500 || statusCode == 503
					|| statusCode == 502) {
				// The alert text is the status followed by " 500", so status 502 shows "502 500".
				CommonHelper.showCustomAlert(UpdateMobileNumberActivity.this,
						getLayoutInflater(), "OTP Confirmation",
						statusCode + " 500");
			} else if (statusCode == 400 || statusCode == 401) {
				// 400 and 401 both show the unauthorized text prefixed by their code.
				CommonHelper
						.showCustomAlert(
								UpdateMobileNumberActivity.this,
								getLayoutInflater(),
								"OTP Confirmation",
								statusCode
										+ " Access Denied. Un-Authorized user.");
			} else if (statusCode == 0) {
				// Status 0 shows "0 Couldn't establish internet connection."; a resend status not
				// listed here, such as 404, shows nothing.
				CommonHelper
						.showCustomAlert(
								UpdateMobileNumberActivity.this,
								getLayoutInflater(),
								"OTP Confirmation",
								statusCode
										+ " Couldn't establish internet connection.");
			}
		}
	}

	@Override
	public void onUserInteraction() {
	}
}
