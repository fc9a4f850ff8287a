/*
 * Shows terms and conditions during registration, using the "token" and "OTPVALUE" extras read in
 * onCreate. Accepting opens OTPConfirmationActivity with the token, and rejecting opens Login.
 * Both paths send the task to the back and finish this screen. The hardware back key first asks
 * for confirmation; answering Yes runs onBackPressed, which also returns to
 * OTPConfirmationActivity with the token. onTaskCompleted reacts only to responses for the
 * registration verification code URL. It opens OTPSucessActivity on 200 or 201 and otherwise shows
 * a toast chosen by status code.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class TermsAndConditionActivity extends Activity implements
		OnTaskCompleted {
	public static final String TAG = "TermsAndConditionActivity";
	public Button acceptButton, rejectButton;
	public ImageView myBankLogo;

	/**
	 * TOKEN and OTPVALUE are the extra keys used to read this screen's input, and TOKEN is reused
	 * to pass the token on.
	 */
	public final String TOKEN = "token";
	public final String OTPVALUE = "OTPVALUE";
	public final String ERRORCODE = "Error code :";
	/**
	 * message holds the error text built for a 400 response in onTaskCompleted before it is shown.
	 */
	public String token, message;
	public String otpValue;

	private void getButtonView() {

		acceptButton = (Button) findViewById(R.id.acceptButton);
		rejectButton = (Button) findViewById(R.id.rejectButton);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogoterms);

	}

	/**
	 * Must run after getButtonView, since it dereferences the bound buttons and logo.
	 */
	private void setOnClickListnerForButtons() {
		acceptButton.setOnClickListener(acceptListner);
		rejectButton.setOnClickListener(rejectListner);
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
								"TermsAndConditionActivity",
								"Need internet connection to complete this action.");
					}
					return true;
				}
				}

				return false;
			}
		});
	}

	/**
	 * Created with the activity, before onCreate, but token is read only at click time, so the
	 * value taken from the extras is the one forwarded.
	 */
	public View.OnClickListener acceptListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(TermsAndConditionActivity.this,
					OTPConfirmationActivity.class);
			intent.putExtra(TOKEN, token);
			startActivity(intent);
			// moveTaskToBack(false) moves the task only when this activity is the task's root;
			// finish() then removes this screen either way.
			moveTaskToBack(false);
			finish();
		}

	};

	public View.OnClickListener rejectListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			startActivity(new Intent(getBaseContext(), Login.class));
			moveTaskToBack(false);
			finish();
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.terms_and_condition);

		// If the intent has no extras, getExtras returns null and the resulting
		// NullPointerException is caught here, leaving token and otpValue null, so a null token is
		// forwarded later.
		try {
			Bundle extras = getIntent().getExtras();
			otpValue = extras.getString(OTPVALUE);
			token = extras.getString(TOKEN);
		} catch (Exception e) {
			e.printStackTrace();
		}
		getButtonView();
		setOnClickListnerForButtons();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so onBackPressed runs only when the user chooses
		// Yes in the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder alertDialog = CommonHelper
					.defaultDialog(
							TermsAndConditionActivity.this,
							"Are you sure you want to go to the \n previous page ?");
			alertDialog.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							onBackPressed();
						}
					});
			AlertDialog alert11 = alertDialog.create();
			UiHelper.showDialogWindow(Color.TRANSPARENT, alert11.getWindow(), alert11, Window.FEATURE_NO_TITLE);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, OTPConfirmationActivity.class);
		intent.putExtra(TOKEN, token);
		startActivity(intent);
		moveTaskToBack(false);
		finish();
	}
	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		// Only REG_VERIFICATION_CODE responses are handled, and every status is logged before
		// branching.
		if (url.contains(CommonECollectURLs.REG_VERIFICATION_CODE)) {
			UiHelper.logDebug("", statusCode);
			// Both 200 and 201 count as success.
			if (statusCode == 201 || statusCode == 200) {
				UiHelper.openActivity(TermsAndConditionActivity.this,
						OTPSucessActivity.class);
			} else if (statusCode == 500) {
				Toast.makeText(
						TermsAndConditionActivity.this,
						UiHelper.buildErrorMessage("Error code : ", statusCode, " ",
								" Unknown Error. Contact Administrator. "),
						Toast.LENGTH_SHORT).show();
			} else if (statusCode == 400) {
				// If the body is not JSON or lacks "message", a generic error message is shown.
				try {
					// For a 400 body such as {"message":"Invalid code"}, the toast shows "Invalid
					// code".
					JSONObject json = new JSONObject(response);
					message = json.getString("message");
				} catch (JSONException e) {
					e.printStackTrace();
					message = UiHelper.buildErrorMessage("Error code : ", statusCode, " ",
							" Unknown Error. Contact Administrator. ");
				}
				Toast.makeText(TermsAndConditionActivity.this, message,
						Toast.LENGTH_SHORT).show();
			} else if (statusCode == 401) {
				Toast.makeText(TermsAndConditionActivity.this,
						"Access Denied. Un-Authorized user.", Toast.LENGTH_SHORT).show();
			} else if (statusCode == 0) {
				Toast.makeText(TermsAndConditionActivity.this,
						"Couldn't establish internet connection.",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(
						TermsAndConditionActivity.this,
						UiHelper.buildErrorMessage("Error code : ", statusCode, " ",
								" Unknown Error. Contact Administrator. "),
						Toast.LENGTH_SHORT).show();
			}
		}

	}
}
