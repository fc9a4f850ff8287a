/*
 * Shows the Locate Branch menu, which offers search by location or branches near the user, and
 * sends the user back to Home from the back, dashboard, toolbar-arrow and hardware-back controls.
 * onCreate applies the theme, installs the static exit handler, finds the views and then attaches
 * the listeners, in that order. The touch listeners dim a control on press and act on release. The
 * two search options first check connectivity and show an alert when offline. Other code can close
 * this screen by sending message 0 to the static exitHandler, and onDestroy hands that handler
 * back through CommonHelper.releaseExitHandler.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.activity.BranchdetailsActivity;
import com.solvavel.ecollectCF.activity.LocatebranchByLocationActivity;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class LocatebranchMainActivity extends Activity
{
	public final String TAG = "LocatebranchMainActivity";
	public ToggleButton logOut;
	public RelativeLayout ByLocationLayout;
	public RelativeLayout NearMeLayout;
	public static Handler exitHandler;
	private Handler ownExitHandler;
	public Button back;
	public Button save;
	public Button dashboard;
	public Button reset;
	public Button next;

	public ImageView myBankLogo;
	public ImageView previousScreen;
	public CustomTextView toolbarText;
	public static final String FEATURENAME = "Locate Branch";
	public static final String ERROR_MESS = "Error code : ";

	@SuppressLint("HandlerLeak") @Override
	public void onCreate(Bundle savedInstanceState)
	{
		// setTheme has to run before super.onCreate and setContentView so that the layout inflates
		// with the purple style.
		AppUtils.getTheme(LocatebranchMainActivity.this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.locatebranchmain);

		// The handler is static, so any sender holding exitHandler can post what == 0 to finish
		// the activity that installed it most recently; other message codes are ignored.
		exitHandler = new Handler()
		{

			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				if (msg.what == 0){
					finish();
				}
			}

		};
		
		// Keeps this instance's own handler so onDestroy can pass it to
		// CommonHelper.releaseExitHandler together with whatever the static field holds at that
		// point.
		ownExitHandler = exitHandler;
		// Views must be bound before clickListener runs, because every listener there is attached
		// to these fields.
		initializeAllViews();

		clickListener();
	}

	private void initializeAllViews()
	{
		// A single try covers every lookup, so the first failed find or cast leaves the remaining
		// fields null and the exception is dropped.
		try {
			logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
			ByLocationLayout = (RelativeLayout)findViewById(R.id.bylocationRel);
			NearMeLayout = (RelativeLayout)findViewById(R.id.nearmeRel);
			back = (Button)findViewById(R.id.backbutton);
			save = (Button)findViewById(R.id.savebtn);
			dashboard = (Button)findViewById(R.id.homebutton);
			reset = (Button)findViewById(R.id.resetbtn);
			next= (Button)findViewById(R.id.nextbtn);

			myBankLogo=(ImageView)findViewById(R.id.mybanklogo);

			// The back arrow's id comes from the com.solvavel.crop R class, not from this app's R.
			previousScreen=(ImageView)findViewById(com.solvavel.crop.R.id.back);
			toolbarText=(CustomTextView)findViewById(R.id.toolbarText);
			toolbarText.setText(FEATURENAME);

			// The toolbar arrow goes through onBackPressed, so it behaves exactly like the
			// hardware back key.
			previousScreen.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					onBackPressed();

				}
			});

		} catch (Exception e) {
		}
	}

	private void clickListener()
	{
		// All listeners share one try, so if an earlier field is null the later listeners are
		// never attached.
		try {
			logOut.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					CommonHelper.logout( LocatebranchMainActivity.this);
				}
			});
			
			back.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					// Returning true on ACTION_DOWN is what lets this view receive the following
					// ACTION_UP; any other action, such as a cancel, returns false and leaves the
					// button at 0.6 alpha.
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						back.setAlpha(0.6F);
						return true;
						
					case MotionEvent.ACTION_UP:
						back.setAlpha(1.0F);
						// Unlike onBackPressed, this starts Home directly and then finishes the
						// activity.
						Intent i = new Intent(LocatebranchMainActivity.this, Home.class);
						startActivity(i);
						finish();
						return true;
					}
					return false;
				}
			});
			
			dashboard.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						dashboard.setAlpha(0.6F);
						return true;
						
					case MotionEvent.ACTION_UP:
						dashboard.setAlpha(1.0F);
						Intent i = new Intent(LocatebranchMainActivity.this, Home.class);
						startActivity(i);
						finish();
						return true;
					}
					return false;
				}
			});
			
			// Save, next and reset only get dimmed here and receive no listener, so they appear
			// inactive on this screen.
			save.setAlpha(0.6F);
			next.setAlpha(0.6F);
			reset.setAlpha(0.6F);
			myBankLogo.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View arg0, MotionEvent event) {

					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6F);

						return true;

					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1.0F);
						// The logo opens a fixed web page through a VIEW intent, but only when
						// CommonHelper reports the device online.
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent i=new Intent("android.intent.action.VIEW", Uri.parse("http://www.vendor.example/"));
							startActivity(i);
						}else{
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), LocatebranchMainActivity.class.getSimpleName(),"Need internet connection to complete this action.");	
						}
						return true;
					}
					return false;
				}
			});
			ByLocationLayout.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) 
					{

					case MotionEvent.ACTION_DOWN:
						return true;

					case MotionEvent.ACTION_UP:		
						// This screen is finished once the by-location screen has started.
						if(CommonHelper.isOnline(getApplicationContext())) {
							Intent intent=new Intent(LocatebranchMainActivity.this, LocatebranchByLocationActivity.class);
							startActivity(intent);
							finish();
						}else{
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), LocatebranchMainActivity.class.getSimpleName(),"Need internet connection to complete this action.");	
						}
						return true;
					}

					return false;
				}
			});

			NearMeLayout.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) 
					{

					case MotionEvent.ACTION_DOWN:
						return true;

					case MotionEvent.ACTION_UP:		
						if(CommonHelper.isOnline(getApplicationContext())) {
							// Near-me reuses the branch details screen and passes the literal
							// "nearme" under the "pincode" key instead of a pincode. It does not
							// finish this activity, so back returns here.
							Intent intent=new Intent(LocatebranchMainActivity.this, BranchdetailsActivity.class);
							Bundle bnd=new Bundle();
							bnd.putString("pincode", "nearme");
							intent.putExtras(bnd);
							startActivity(intent);
						}else{
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), LocatebranchMainActivity.class.getSimpleName(),"Need internet connection to complete this action.");	
						}
						return true;
					}

					return false;
				}
			});
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key and routes it to onBackPressed; every other key falls through to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onUserInteraction()
	{
	}

	@Override
	public void onResume()
	{	
		super.onResume();
		
	}

	@Override
	public void onStop()
	{
		
		super.onStop();
	}
	
	@Override 
	public void onPause()
	{
		
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		// The result of releaseExitHandler is written back to the static field.
		exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		UiHelper.navigate(LocatebranchMainActivity.this, Home.class, false);
	
	}

}
