/*
 * Shows the credit bureau screen for one account taken from the launching intent. Three record
 * buttons each open the slider screen at page 0, 1 or 2 and pass the same account along. onCreate
 * applies the theme, inflates the layout, registers the static exit handler and reads the account.
 * It then binds views before wiring listeners. The header controls open the bank link when online,
 * log out, go back, go home, or ask for confirmation before leaving through the back arrow.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class CreditBureauDetailsActivity extends Activity{
	

	/**
	 * Read from the intent extras in onCreate. It stays null when the extras or the entry are
	 * missing, and is then forwarded as null to the slider.
	 */
	public AccountDetails accountDetails;
	/**
	 * Extra key that the slider screen also uses to read the account.
	 */
	public static final String ACCOUNT_DETAILS = "accountDetails";
	public ImageView myBankLogo;
	public ToggleButton logOut;
	public Button backBtn, homeBtn, viewRecord1, viewRecord2, viewRecord3;
	public Button nextBtn, saveBtn, resetBtn;
	public final String TAG = CreditBureauDetailsActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView, so the layout inflates
		// with it.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit_bureau_details);
		
		// A builder with no options set yields a policy with no VM checks, and setVmPolicy
		// replaces whatever VM policy was active for the whole process.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		// The handler is static, so it refers to the most recently created instance until that
		// instance is destroyed. A message with what 0 finishes that instance; any other value
		// does nothing.
		exitHandler = ownExitHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0)
					finish();
			}
		};
		
		try {
			// getExtras returns null when the intent carries no extras. The resulting
			// NullPointerException, like a failed cast, is caught here and only logged, leaving
			// accountDetails null.
			accountDetails = (AccountDetails) getIntent().getExtras().getSerializable(ACCOUNT_DETAILS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Views must be bound before clickListener runs, because every listener there is attached
		// to a field that initializeAllViews assigns.
		initializeAllViews();
		clickListener();
	}


	/**
	 * Static, so it can be posted to without a reference to this activity. onCreate sets it, and
	 * onDestroy passes it through CommonHelper.releaseExitHandler.
	 */
	public static Handler exitHandler;
	private Handler ownExitHandler;

	@Override
	protected void onDestroy() {
		// releaseExitHandler receives both this instance's own handler and the current static one.
		// Its result becomes the new static value before the activity is torn down.
		exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
		super.onDestroy();
	}

	/**
	 * Only a positive button is added here. Choosing it opens Home and finishes this screen.
	 */
	private void callHomePage() {
		AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(this,
				"Are you sure you want to go to the previous page ?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				UiHelper.openActivity(CreditBureauDetailsActivity.this,Home.class);
				CreditBureauDetailsActivity.this.finish();
			}
		});

		AlertDialog dialog = builder.create();
		UiHelper.showDialog(Color.TRANSPARENT, dialog.getWindow(),dialog, Window.FEATURE_NO_TITLE);
	}

	private void clickListener() {
		// Returning true on ACTION_DOWN claims the gesture, so the matching ACTION_UP reaches this
		// listener; other actions return false. The UP branch runs wherever the finger is lifted,
		// since no bounds check is made.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// Without a connection the browser is not started, and a custom alert with the
					// message is shown instead.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(browserIntent);
					} else {
						String errorMessage = "Need internet connection to complete this action.";
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),TAG,
								errorMessage);
					}
					return true;
				}
				return false;
			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(CreditBureauDetailsActivity.this);
			}
			
		});
		
		// Same press pattern: dimmed to 0.6 on down, restored on up, then handled as the system
		// back key.
		backBtn.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1f);
					onBackPressed();
					return true;
				}
				return false;
			}
		});
		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1f);
					Intent i = new Intent(CreditBureauDetailsActivity.this, Home.class);
					startActivity(i);
					// With nonRoot false, moveTaskToBack only acts when this activity is the root
					// of its task. finish then removes this screen either way.
					moveTaskToBack(false);
					finish();
					return true;
				}
				return false;
			}
		});
		
		// The three record buttons differ only in the page extra (0, 1, 2), which the slider uses
		// as its starting ViewPager item. The account is forwarded as a Serializable extra.
		viewRecord1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent(CreditBureauDetailsActivity.this, CreditBureauDetailsSliderActivity.class);
				i.putExtra("page", 0);
				i.putExtra(ACCOUNT_DETAILS, accountDetails);
				startActivity(i);
			}
			
		});
		
		viewRecord2.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent(CreditBureauDetailsActivity.this, CreditBureauDetailsSliderActivity.class);
				i.putExtra("page", 1);
				i.putExtra(ACCOUNT_DETAILS, accountDetails);
				startActivity(i);			
				}
			
		});
		
		viewRecord3.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent(CreditBureauDetailsActivity.this, CreditBureauDetailsSliderActivity.class);
				i.putExtra("page", 2);
				i.putExtra(ACCOUNT_DETAILS, accountDetails);
				startActivity(i);
			}
			
		});
	}


	private void initializeAllViews() {
	
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton)findViewById(R.id.issuereceiptlogout);
		backBtn = (Button)findViewById(R.id.backbutton);
		homeBtn = (Button)findViewById(R.id.homebutton);
		nextBtn = (Button)findViewById(R.id.nextbtn);
		saveBtn = (Button)findViewById(R.id.savebtn);
		resetBtn = (Button)findViewById(R.id.resetbtn);
		viewRecord1 = (Button)findViewById(R.id.viewrecord1);
		viewRecord2 = (Button)findViewById(R.id.viewrecord2);
		viewRecord3 = (Button)findViewById(R.id.viewrecord3);
		
		// This id comes from another module's R class. If the layout has no view with that id,
		// findViewById returns null and the next call throws.
		ImageView backArrow = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		backArrow.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				callHomePage();
			}
			
		});
		
		// dim the buttons that are not used on this screen
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
	}
}
