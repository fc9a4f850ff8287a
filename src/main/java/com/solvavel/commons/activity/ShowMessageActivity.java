/*
 * Shows a result screen whose heading and message come from the launching intent's "headerText"
 * and "message" extras. When extras are present, the message also gets a green background.
 * onCreate applies the theme before super.onCreate and inflates the layout. It then binds the
 * views, attaches the listeners and dims the editing buttons, in that order, because the later
 * steps use the fields bound first. Back and home leave this screen for profile settings or home,
 * OK and logout both log out, and the logo opens a web page only when online.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class ShowMessageActivity extends Activity implements OnTaskCompleted {

	/**
	 * These fields are assigned only by intializeDisplayElements, so they are null until onCreate
	 * has run it.
	 */
	public TextView headerText, message;
	public Button saveBtn, forwardBtn, backwardBtn, homeBtn, resetBtn, logout, okBtn;
	public ImageView myBankLogo;

	/**
	 * Each touch listener dims its view to 0.6 alpha on ACTION_DOWN and acts on ACTION_UP;
	 * returning true for ACTION_DOWN is what lets the view receive the later ACTION_UP.
	 */
	private void eventListners() {
		backwardBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					backwardBtn.setAlpha(0.6f);
					return true;
				}

				case MotionEvent.ACTION_UP: {

					backwardBtn.setAlpha(1f);
					// finish() removes this screen before the next one opens, so this message is
					// not left on the back stack.
					finish();
					UiHelper.openActivity(ShowMessageActivity.this,
							ProfileSettingsActivity.class);
					return true;

				}
				}
				// Other actions, such as ACTION_MOVE, are not consumed.
				return false;
			}
		});
		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					homeBtn.setAlpha(0.6f);
					return true;
				}

				case MotionEvent.ACTION_UP: {

					homeBtn.setAlpha(1f);
					finish();
					UiHelper.openActivity(ShowMessageActivity.this, Home.class);
					return true;

				}
				}
				return false;
			}
		});
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				okBtn.setAlpha(1f);
				CommonHelper.logout(ShowMessageActivity.this);
			}
		});
		logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(ShowMessageActivity.this);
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
					// Connectivity is checked first; when offline, an alert is shown instead of
					// launching a browser.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(browserIntent);
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								"ShowMessageActivity ",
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
	 * Only lowers forward, reset and save to 0.5 alpha so they look inactive; they stay enabled,
	 * and this class attaches no listeners to them.
	 */
	private void enableDisableEditing() {
		forwardBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
	}

	private void intializeDisplayElements() {
		saveBtn = (Button) findViewById(R.id.savebtn);
		forwardBtn = (Button) findViewById(R.id.nextbtn);
		backwardBtn = (Button) findViewById(R.id.backbutton);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		homeBtn = (Button) findViewById(R.id.homebutton);
		message = (TextView) findViewById(R.id.changepasswordresult);
		headerText = (TextView) findViewById(R.id.headingtext);
		okBtn = (Button) findViewById(R.id.messageokbtn);
		logout = (Button) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
	}

	/**
	 * Empty overrides; because onBackPressed does not call super, the back key does not close this
	 * screen.
	 */
	@Override
	public void onUserInteraction() {
	}

	public void onBackPressed() {
	}

	public void onPause() {
		super.onPause();
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
	}

	public void onResume() {
		super.onResume();
	}

	public void onStop() {
		super.onStop();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so the inflated views use it.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showmessagemain);
		intializeDisplayElements();
		eventListners();
		enableDisableEditing();
		Bundle extras = getIntent().getExtras();
		// Without extras, the heading and message keep the layout's own text and get no background
		// colour.
		if (extras != null) {
			headerText.setText(extras.getString("headerText"));
			message.setText(extras.getString("message"));
			message.setBackgroundColor(Color.parseColor("#71b872"));
		}
	}
}
