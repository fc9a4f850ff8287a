/*
 * Shows the screen that confirms a verification code was accepted; its OK button closes it and
 * opens the login screen. Back navigation has no effect here, because onBackPressed is empty and
 * the toolbar arrow calls it. onCreate inflates the layout, looks up the views, then attaches the
 * listeners, in that order. The logo press handling matches the confirmation screen, and it also
 * restores opacity when a gesture is cancelled.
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
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class OTPSucessActivity extends Activity {

	public Button otpOkButton;
	public CustomTextView toolbarText;
	public ImageView myBankLogo;
	public ImageView back;
	/**
	 * finish only marks the activity for closing, so the login screen is still opened by the line
	 * after it.
	 */
	public View.OnClickListener otpCompleteListner = new View.OnClickListener() {

		public void onClick(View v) {
			moveTaskToBack(false);
			OTPSucessActivity.this.finish();
			UiHelper.openActivity(OTPSucessActivity.this,Login.class);
		}

	};

	private void getButtonView() {
		otpOkButton = (Button) findViewById(R.id.otpOkButton);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogootpsuccess);
		// The back arrow routes to onBackPressed, which does nothing on this screen.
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
		otpOkButton.setOnClickListener(otpCompleteListner);

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1);
					if (CommonHelper.isOnline(OTPSucessActivity.this.getApplicationContext())) {
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
						startActivity(i);
					} else {
						CommonHelper.showCustomAlert(OTPSucessActivity.this.getApplicationContext(), getLayoutInflater(), "OTP Success ",
								"Need internet connection to complete this action.");
					}

					break;

				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					break;

				// Restores full opacity when the gesture is aborted, so the logo is not left
				// dimmed without an ACTION_UP.
				case MotionEvent.ACTION_CANCEL:
					myBankLogo.setAlpha((float) 1);
					break;

				default:
					return false;
				}
				return true;

			}

		});

	}

	// Back navigation is disabled on this screen.
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The theme is applied before super.onCreate and inflation so that the layout uses it.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.otp_confirmation);
		getButtonView();
		setOnClickListnerForButtons();

	}

}
