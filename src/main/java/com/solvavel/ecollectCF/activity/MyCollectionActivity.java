/*
 * Shows the mycollection_main screen with a bank logo and a logout toggle, and sends every back
 * action to Home through UiHelper.openActivity instead of the default back behaviour. onCreate
 * sets the theme before super.onCreate and inflates the layout before initializeAllViews looks up
 * the views, which clickListener then wires. A static handler published in onCreate lets other
 * code close the screen, and onDestroy passes it to CommonHelper.releaseExitHandler.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

/**
 * The logo opens the bank link, and the toggle logs out. EcollectHelper.COUNTER_CLASS is started
 * on pause and resume and restarted on each user interaction.
 */
public class MyCollectionActivity extends Activity{
	public ImageView myBankLogo;
	public ToggleButton logOut;
	
	/**
	 * Static so code outside this instance can reach the live screen; a Message whose what is 0
	 * makes it call finish.
	 */
	public static Handler exitHandler; 
	/**
	 * Kept per instance so onDestroy can pass this screen's own handler together with whatever the
	 * static field holds by then.
	 */
	private Handler ownExitHandler;
	
	private void clickListener(){
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				// Returning true on ACTION_DOWN is what lets the view receive the later ACTION_UP;
				// the 0.6 alpha is press feedback that is undone on release.
				case MotionEvent.ACTION_DOWN: {
					myBankLogo.setAlpha(0.6f);

					return true;
				}

				case MotionEvent.ACTION_UP: {

					myBankLogo.setAlpha(1f);

					// The link opens only when CommonHelper.isOnline reports a connection;
					// otherwise an alert is shown and no activity is started.
					if(CommonHelper.isOnline(getApplicationContext())){
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
					startActivity(intent);
					}else{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),"","Need internet connection to complete this action.");
					}
					return true;
				}

				}
				// Actions other than down and up, such as move, are not consumed.
				return false;
			}
		});
		
		logOut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				
				CommonHelper.logout(MyCollectionActivity.this);
			}
		});
		
	}

	
	private void initializeAllViews() {

		logOut =(ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
	}
	@Override
	public void onBackPressed() {
		UiHelper.openActivity(MyCollectionActivity.this, Home.class,false);
		
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycollection_main);
		
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		exitHandler = ownExitHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					finish();
				}
			}
		};

		initializeAllViews();
		clickListener();
	}

	@Override
	public void onDestroy() {
		exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is routed to onBackPressed and consumed, so it opens Home like the back
		// gesture does.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			onBackPressed();
			return true;
		}
	
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onUserInteraction() {
		// Any touch or key restarts COUNTER_CLASS, as a pause or resume does.
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}
}
