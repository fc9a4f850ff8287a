/*
 * Runs the screen where a user types a one-time verification code, accepts the terms and
 * conditions, and sends the code to the server. Click and touch listeners are built as fields,
 * then attached in onCreate after the layout is inflated and the views are looked up. Server
 * replies come back asynchronously through onTaskCompleted. That method tells the submit reply
 * from the resend reply by a substring of the URL and picks a message by status code. The typed
 * code is saved to the "OTP" preferences before leaving for the terms screen and read back into
 * the field in onCreate, so it survives that round trip.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class OTPConfirmationActivity extends Activity implements OnTaskCompleted {

	public static final String TAG = "OTPConfirmationActivity";

	public final String TOKEN = "token";
	public final String OTPVALUE = "OTPVALUE";
	public final String ERRORCODE = "Error code :";

	public Button completeRegistrationButton;
	public Button resendVerificationCodeButton;
	public Context context;
	public Bundle bundle;
	public String token;
	public String otpValue;
	public String message;
	public CheckBox acceptTandCbox;
	public CustomEditText otpEditText;
	/**
	 * Raised by one each time submit is pressed with an empty code field; countWrongOtp is the
	 * only place that changes it.
	 */
	public int wrongOtpCount = 0;

	public CustomTextView termsAndConditionTextView;
	public CustomTextView invalidVerificationTextView;
	public CustomTextView toolbarText;
	public ImageView myBankLogo;
	public ImageView back;

	/**
	 * Saves the field text under key "otp" in the "OTP" preferences before leaving, and passes
	 * both the code and the token as extras to the terms screen. commit writes synchronously, so
	 * the value is stored before this screen finishes.
	 */
	public View.OnClickListener termsAndConditionListner = new View.OnClickListener() {

		public void onClick(View v) {
			SharedPreferences otpPrefs = getSharedPreferences("OTP", MODE_PRIVATE);

			SharedPreferences.Editor editor = otpPrefs.edit();
			otpValue = otpEditText.getText().toString();
			editor.putString("otp", otpValue);
			editor.commit();

			moveTaskToBack(false);
			OTPConfirmationActivity.this.finish();

			Intent i = new Intent(OTPConfirmationActivity.this, TermsAndConditionActivity.class);
			i.putExtra(OTPVALUE, otpValue);
			i.putExtra(TOKEN, token);
			startActivity(i);
		}
	};
	/**
	 * The checks run in a fixed order: terms checkbox first, then a non-empty code field, then
	 * connectivity. The code is posted only when all three pass, and the reply arrives in the
	 * REG_VERIFICATION_CODE branch of onTaskCompleted.
	 */
	public View.OnClickListener registrationCompleteListner = new View.OnClickListener() {

		public void onClick(View v) {
			if (acceptTandCbox.isChecked()) {
				if (otpEditText.getText().length() > 0) {

					otpValue = otpEditText.getText().toString();

					// Clears any earlier invalid-code label before a new attempt; a 400 reply
					// makes it visible again.
					invalidVerificationTextView.setVisibility(View.GONE);

					String tokenLog = "token  " + token;
					String otpValueLog = "otpValue  " + otpValue;
					SharedPreferences MobileNumber = getSharedPreferences("MobileNumber", MODE_PRIVATE);
					// Falls back to an empty string when no mobile number has been stored, and
					// that empty value is still sent.
					String mobileNumber = MobileNumber.getString("mobileNo", "");
					if (CommonHelper  .isOnline(OTPConfirmationActivity.this)) {
						ServerAPIWrapper.postVerificationCodeToServer(OTPConfirmationActivity.this, otpValue, mobileNumber);
					} else {
						CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation",
								"Need internet connection to complete this action.");
					}
				}else{
					countWrongOtp();
				}
			}else{
				acceptTandCbox.setFocusable(true);
				CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation",
						"Please agree to Terms and Conditions.");
			}
		}

	};


	/**
	 * Warns about the empty code field and counts the attempt.
	 */
	private void countWrongOtp() {
		CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation", "enter OTP value");
		wrongOtpCount++;
		
	}

	/**
	 * Empties the code field and hides the error label, then asks the server to resend using key
	 * "ID" from the "AgentId" preferences, which is empty if unset. The reply is handled in the
	 * RESEND_VERIFICATION_CODE branch.
	 */
	public View.OnClickListener resendVerificationCodeListner = new View.OnClickListener() {

		public void onClick(View v) {
			if (CommonHelper  .isOnline(OTPConfirmationActivity.this)) {
				invalidVerificationTextView.setVisibility(View.GONE);
				otpEditText.setText("");
				SharedPreferences AgentId = getSharedPreferences("AgentId", MODE_PRIVATE);
				String agentId = AgentId.getString("ID", "");
				ServerAPIWrapper.postToResendVerificationCode(OTPConfirmationActivity.this, agentId);
			} else {
				CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation",
						"Need internet connection to complete this action.");
			}
		}

	};

	/**
	 * Must run after setContentView, because findViewById searches the inflated layout; any view
	 * not found there would make the calls below throw. The back arrow's id comes from a different
	 * resource class than the other views.
	 */
	private void getButtonView() {
		completeRegistrationButton = (Button) findViewById(R.id.completeRegistrationButton);
		resendVerificationCodeButton = (Button) findViewById(R.id.resendVerificationCodeButton);
		acceptTandCbox = (CheckBox) findViewById(R.id.acceptTandCbox);
		otpEditText = (CustomEditText) findViewById(R.id.otpEditText);
		termsAndConditionTextView = (CustomTextView) findViewById(R.id.termsAndConditionTextView);
		invalidVerificationTextView = (CustomTextView) findViewById(R.id.invalidVerificationTextView);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogootpcomfirmatiom);
		otpEditText.requestFocus();
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

		toolbarText.setText(getResources().getString(R.string.REGISTRATION));
	}

	private void setOnClickListnerForButtons() {
		completeRegistrationButton.setOnClickListener(registrationCompleteListner);
		resendVerificationCodeButton.setOnClickListener(resendVerificationCodeListner);
		termsAndConditionTextView.setOnClickListener(termsAndConditionListner);
		// Dims the logo to 0.6 while it is pressed and restores full opacity on release; a release
		// while online opens the web page. Returning true for ACTION_DOWN is needed, because a
		// touch listener that refuses the down event gets no ACTION_UP.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1);

					if (CommonHelper.isOnline(OTPConfirmationActivity.this.getApplicationContext())) {
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
						startActivity(i);
					} else {
						CommonHelper.showCustomAlert(OTPConfirmationActivity.this.getApplicationContext(), getLayoutInflater(),
								"OTPConfirmationActivity", "Need internet connection to complete this action.");
					}

					break;

				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					break;

				default:
					return false;
				}
				return true;

			}
		});
	}

	@Override
	public void onBackPressed() {
		UiHelper.openActivity(OTPConfirmationActivity.this,Login.class, false);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The theme is set before super.onCreate and setContentView so that it applies to the
		// views inflated from the layout.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.otp_dialog);
		context = this.getLayoutInflater().getContext();

		// When the intent has no extras, bundle is null and getString throws; the catch then
		// leaves token null.
		try {
			bundle = getIntent().getExtras();

			token = bundle.getString(TOKEN);
			String tokenLog = "token  " + token;
		} catch (Exception e) {
			e.printStackTrace();
		}

		getButtonView();
		setOnClickListnerForButtons();
		// Reads back the code saved by the terms listener, or an empty string on the first visit.
		SharedPreferences otpPrefs = getSharedPreferences("OTP", MODE_PRIVATE);
		otpEditText.setText(otpPrefs.getString("otp", ""));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder alertDialogBuilder = CommonHelper.defaultDialog(this, "Are you sure you want to go to the \n previous page ?");
			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					onBackPressed();

				}
			});
			final AlertDialog alertDialog = alertDialogBuilder.create();
			UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onTaskCompleted(String urlString, String result, int statuscode) {

		if (urlString.contains(CommonECollectURLs.REG_VERIFICATION_CODE)) {

			UiHelper.logDebug("", statuscode);

			if (statuscode == 201 || statuscode == 200) {
				// A 200 or 201 reply alone is not enough: the body must be exactly "true" to move
				// on, and any other body, such as "false", only shows a toast.
				if (result.equals("true")) {

					UiHelper.openActivity(OTPConfirmationActivity.this,OTPSucessActivity.class);
				} else {
					Toast.makeText(context, "Please enter valid OTP.", Toast.LENGTH_LONG).show();
				}

			} else {
				if (statuscode == 500) {
					CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation",
							"" + statuscode + " Unknown Error. Contact Administrator. ");

				} else if (statuscode == 400) {
					// For 400, the server's "message" field is shown next to the status code, for
					// example "400 " followed by that text, and the invalid-code label becomes
					// visible.
					try {
						// If the 400 body is not JSON with a "message" field, a generic error
						// message is shown.
						JSONObject jsonObject = new JSONObject(result);
						message = jsonObject.getString("message");
					} catch (JSONException e) {
						e.printStackTrace();
						message = " Unknown Error. Contact Administrator. ";
					}
					invalidVerificationTextView.setVisibility(View.VISIBLE);
					CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation", "" + statuscode + " " + message);

				} else if (statuscode == 401) {
					CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation", "" + statuscode + " Access Denied. Un-Authorized user.");

				} else if (statuscode == 0) {
					CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation",
							"" + statuscode + " Couldn't establish internet connection.");
				} else {
					CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation", "" + statuscode + "  Unknown Error. Contact Administrator. ");
				}
			}

		} else if (urlString.contains(CommonECollectURLs.RESEND_VERIFICATION_CODE)) {
			// A successful resend changes nothing on screen. Status codes not listed below, such
			// as 404, also show nothing.
			if (statuscode == 201 || statuscode == 200) {

			} else {
				if (statuscode == 500 || statuscode == 503 || statuscode == 502) {
					CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation", "" + statuscode + " 500");
				} else if (statuscode == 400 || statuscode == 401) {

					CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation", "" + statuscode + " Access Denied. Un-Authorized user.");

				} else if (statuscode == 0) {
					CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation", "" + statuscode + " Couldn't establish internet connection.");
				}
			}
		}
	}

}
