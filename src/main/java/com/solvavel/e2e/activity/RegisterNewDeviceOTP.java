/*
 * Drives the second step of registering a new device: the user types an OTP, which is sent with
 * the device's Settings.Secure.ANDROID_ID value, and can ask for the OTP to be sent again to the
 * username passed in the "userEmail" extra. Both requests go through ServerAPIWrapper with this
 * activity as the callback, and onTaskCompleted tells the two replies apart by their URL suffix. A
 * 200 or 201 on the OTP submit opens Login, and error replies are shown as custom alerts. The
 * username, read once in onCreate, is used by both the resend request and the analytics event. The
 * Firebase instance is kept in ApplicationHelper's static field for the callback to reuse.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.encollect_ugro.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class RegisterNewDeviceOTP extends Activity implements OnTaskCompleted {

	public EditText otpEditText;
	public Button submitOTP;
	public ImageView myBankLogo;
	public TextView otpTextView;
	public TextView reSendOTP;
	public Context context;
	/**
	 * Title for the alerts this screen raises, except the logo's offline alert, which passes
	 * "RegisterNewDevice" instead.
	 */
	public static final String FEATURE_NAME = "Register New Device";
	public String username;
	public Bundle bundle;
	public TelephonyManager tel;
	public String imeiNumber;
	public final String TAG = "RegisterNewDevice";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// setTheme runs before super.onCreate and setContentView so the layout is inflated with
		// that theme.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_new_device_otp);

		// Kept for the resend offline alert, the alerts on the OTP reply and the Intent that opens
		// Login.
		context = getLayoutInflater().getContext();

		try {

			// With no extras getExtras returns null, the next call throws, the empty catch
			// swallows it and username stays null.
			bundle = this.getIntent().getExtras();
			username = bundle.getString("userEmail");

		} catch (Exception e) {

		}

		// Obtain the FirebaseAnalytics instance.
		ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics
				.getInstance(this);
		// The instance lives in ApplicationHelper's static field and is read again in
		// onTaskCompleted, so it must be set before any reply arrives.
		ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this,
				"Register Device OTP", null /* class override */);

		// initializeView must run first because onClickListners dereferences the view fields it
		// fills.
		initializeView();
		onClickListners();

	}

	private void initializeView() {

		submitOTP = (Button) findViewById(R.id.submitOTP);
		otpEditText = (EditText) findViewById(R.id.otpEditTextRegister);
		otpTextView = (TextView) findViewById(R.id.otpTextViewRegister);
		otpTextView.setTextColor(Color.BLACK);
		reSendOTP = (TextView) findViewById(R.id.resendOTPTextView);
		myBankLogo = (ImageView) findViewById(R.id.myBankLogo2);
	}

	private void onClickListners() {

		// link open
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// ACTION_DOWN returns true so this listener keeps getting the gesture and receives
				// ACTION_UP; the link opens on release, and any other action returns false.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1);

					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(intent);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										"RegisterNewDevice",
										"Need internet connection to complete this action.");

					}

					return true;
				}

				return false;
			}
		});

		// Resend otp
		reSendOTP.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (CommonHelper.isOnline(RegisterNewDeviceOTP.this)) {
					String sendOtpOnEmail = createJson(username);

					ServerAPIWrapper.sendUserNameToServerToRegisterDevice(
							RegisterNewDeviceOTP.this, sendOtpOnEmail, null);
				} else {
					CommonHelper
							.showCustomAlert(
									context,
									getLayoutInflater(),
									FEATURE_NAME,
									"Need internet connection to complete this action.");
				}
			}
		});

		// submit otp
		submitOTP.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String validateOtp = otpEditText.getText().toString();

				// Only fully empty input is rejected; any non-empty text, spaces included, is sent
				// as the OTP with no further checks.
				if (validateOtp.equals("") && otpEditText.getText().length() <= 0) {

					otpTextView.setTextColor(Color.RED);
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), FEATURE_NAME, "Enter OTP");
					CommonHelper.focusEditText(otpEditText);

				} else {

					// The device id is read at submit time rather than cached in onCreate.
					String iMEINumber = getIMEINumber();
					String matchOTPEnteredByUser = createJsonOTP(validateOtp,
							iMEINumber);

					if (CommonHelper.isOnline(getApplicationContext())) {
						ServerAPIWrapper.sendOTPAndIMEINUmberTOServer(
								RegisterNewDeviceOTP.this,
								matchOTPEnteredByUser, null);
					} else {

						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										FEATURE_NAME,
										"Need internet connection to complete this action.");
					}

				}

			}
		});

	}

	/**
	 * Builds the resend body; for example, username "user1" gives {"userName":"user1"}. A null
	 * username makes JSONObject.put drop the key, which yields {}.
	 */
	private String createJson(String username) {
		JSONObject json = new JSONObject();
		try {
			json.put("userName", username);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json.toString();
	}

	/**
	 * Builds the submit body; for example, OTP "4821" gives {"OTP":"4821","iMEI":<device id>},
	 * where the "iMEI" value comes from getIMEINumber.
	 */
	private String createJsonOTP(String validateOtp, String iMEINumber) {
		JSONObject json = new JSONObject();
		try {
			json.put("OTP", validateOtp);
			json.put("iMEI", iMEINumber);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json.toString();
	}

	/**
	 * Returns the ANDROID_ID secure setting and also stores it in imeiNumber; the TelephonyManager
	 * lookup only fills the tel field.
	 */
	private String getIMEINumber() {
		tel = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		imeiNumber = Settings.Secure.getString(getApplicationContext()
				.getContentResolver(), Settings.Secure.ANDROID_ID);

		return imeiNumber;
	}

	@Override
	public void onTaskCompleted(String url, String data, int statusCode) {

		// Analytics runs on a 200 from the OTP submit only, so a successful OTP resend is not
		// logged as "Registered User". With no username extra the content type reads "Registered
		// User null".
		if (statusCode == 200 && url.endsWith(E2EConstants.POST_REGISTER_NEW_DEVICE_OTP_IMEI)) {
			// This local Bundle shadows the bundle field that holds the intent extras, so those
			// extras are left untouched.
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "10012");
			bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,
					"Register Device OTP");
			bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,
					UiHelper.textBuilder("Registered User ").append(username)
							.toString());

			ApplicationHelper.mFirebaseAnalytics.logEvent("Registered User",
					bundle);
		}

		// Replies to the resend request land here, and a 200 confirms the OTP was sent.
		if (url.endsWith(E2EConstants.POST_REGISTER_NEW_DEVICE)) {
			if (statusCode == 200) {
				CommonHelper.showCustomAlertSuccess(getApplicationContext(),
						getLayoutInflater(), FEATURE_NAME,
						"OTP send successfully");
			}

			else if (statusCode == 400 || statusCode == 401) {

				JSONArray errorResponseJsonArray;
				// Errors are read first from modelState's array. If that throws (no modelState, no
				// such key, or a body that is not JSON), "model.Email" is tried, and if that fails
				// too a generic error is shown. Each array entry gets its own alert.
				try {
					JSONObject json = new JSONObject(data);
					errorResponseJsonArray = json.getJSONObject("modelState")
							.getJSONArray("");

					for (int i = 0; i < errorResponseJsonArray.length(); i++) {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), FEATURE_NAME,
								errorResponseJsonArray.get(i).toString());
					}

				} catch (JSONException e) {
					try {
						JSONObject json = new JSONObject(data);
						errorResponseJsonArray = json.getJSONObject(
								"modelState").getJSONArray("model.Email");

						for (int i = 0; i < errorResponseJsonArray.length(); i++) {
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(), FEATURE_NAME,
									errorResponseJsonArray.get(i).toString());
						}

					} catch (Exception e1) {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), FEATURE_NAME,
								UiHelper.formatMessage("Error Code : ", statusCode, " ",
										" Unknown Error. Contact Administrator. "));
					}

				}

			} else if (statusCode == 0) {
				// A status of 0 is read as no connection, the same as on the OTP branch below.
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURE_NAME,
						"Couldn't establish internet connection.");
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURE_NAME,
						UiHelper.formatMessage("Error Code : ", statusCode, " ",
								" Unknown Error. Contact Administrator. "));
			}
		}

		else if (url.endsWith(E2EConstants.POST_REGISTER_NEW_DEVICE_OTP_IMEI)) {

			// Both 200 and 201 count as a registered device. Login is started without finishing
			// this activity, so this activity stays on the back stack.
			if (statusCode == 201 || statusCode == 200) {

				Toast.makeText(this, "New Device Registered Successfully",
						Toast.LENGTH_LONG).show();

				Intent intent = new Intent(context, Login.class);
				startActivity(intent);

			} else if (statusCode == 500 || statusCode == 503 || statusCode == 502) {
				CommonHelper.showCustomAlert(context, getLayoutInflater(),
						FEATURE_NAME, statusCode + " 500");
			} 

			else if (statusCode == 400 || statusCode == 401) {

				// A 400 or 401 here is reported as a wrong OTP, prefixed by the code, for example
				// "401 Please enter valid OTP". On this branch, status codes that match no case
				// show nothing.
				CommonHelper.showCustomAlert(context, getLayoutInflater(),
						FEATURE_NAME, statusCode + " Please enter valid OTP");

			} else if (statusCode == 0) {
				CommonHelper.showCustomAlert(context, getLayoutInflater(),
						FEATURE_NAME, statusCode
								+ " Couldn't establish internet connection.");
			}

		}

	}

}
