/*
 * Hosts a ViewPager of credit bureau pages supplied by CreditBureauAdapter, starting at the page
 * index passed as the page extra, or at 0 when it is absent. onCreate binds views and listeners
 * first, then attaches the adapter and selects the start page. Finally it stores the account as
 * JSON in the private AccountDetailsPref preferences under the accountDetails key. The header
 * controls behave as on the list screen: bank link when online, logout, back, home and a confirmed
 * back arrow.
 */
package com.solvavel.ecollectCF.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.CreditBureauAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class CreditBureauDetailsSliderActivity extends FragmentActivity{

	public ViewPager viewPager;
	public CreditBureauAdapter adapter;
	public AccountDetails accountDetails;
	public static final String ACCOUNT_DETAILS = "accountDetails";
	public ImageView myBankLogo;
	public ToggleButton logOut;
	public Button backBtn, homeBtn;
	public Button nextBtn, saveBtn, resetBtn;
	public final String TAG = CreditBureauDetailsActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit_bureau_details_slider);
		// init must run first, because clickListener and the pager setup below use the fields it
		// assigns.
		init();
		clickListener();

		// setCurrentItem has no effect on a ViewPager without an adapter, so the adapter is
		// attached before any setPage call.
		adapter = new CreditBureauAdapter(getSupportFragmentManager(), this);
		viewPager.setAdapter(adapter);
		if (getIntent() != null) {
			if (getIntent().hasExtra("page")) {
				setPage(getIntent().getIntExtra("page", 0));
				// The account is read only when the page extra is present; otherwise
				// accountDetails stays null. getSerializable also returns null if the account key
				// is missing.
				accountDetails = (AccountDetails) getIntent().getExtras().getSerializable(ACCOUNT_DETAILS);
			} else
				setPage(0);
		} else
			setPage(0);

		SharedPreferences mPrefs = getSharedPreferences("AccountDetailsPref", MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = mPrefs.edit();
		Gson gson = new Gson();
		// Gson turns a null account into the text "null", and that text is what gets stored when
		// no account arrived.
		String accountDetailsJson = gson.toJson(accountDetails);
		prefsEditor.putString(ACCOUNT_DETAILS, accountDetailsJson);
		// commit writes synchronously before onCreate continues. Its boolean result is ignored.
		prefsEditor.commit();

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// Positions 0 to 2 call setPage with the position just selected, asking the pager to
			// move to the item it already shows. Any other position is ignored.
			@Override
			public void onPageSelected(int position) {
				switch (position) {
				case 0: {
					setPage(position);
					break;
				}

				case 1: {
					setPage(position);
					break;
				}

				case 2: {
					setPage(position);
				}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

		});

	}

	@Override
	public void onResume() {
		super.onResume();
	}


	public void setPage(int position) {
		// Passing true animates the move. ViewPager clamps an out-of-range index to the first or
		// last page, so a page extra of 5 with three pages lands on index 2.
		viewPager.setCurrentItem(position, true);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * As on the list screen, only a Yes button is added, which opens Home and finishes this
	 * screen.
	 */
	private void callHomePage() {
		AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(this,
				"Are you sure you want to go to the previous page ?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				UiHelper.openActivity(CreditBureauDetailsSliderActivity.this,Home.class);
				CreditBureauDetailsSliderActivity.this.finish();
			}
		});

		AlertDialog dialog = builder.create();
		UiHelper.showDialog(Color.TRANSPARENT, dialog.getWindow(),dialog, Window.FEATURE_NO_TITLE);
	}

	private void clickListener() {
		// Down claims the touch and dims the logo to 0.6. Up restores full alpha and opens the
		// link, or shows an alert when offline.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(browserIntent);
					} else {
						String errorMessage = "Need internet connection to complete this action.";
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(), TAG,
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
				CommonHelper.logout(CreditBureauDetailsSliderActivity.this);
			}
			
		});
		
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
					Intent i = new Intent(CreditBureauDetailsSliderActivity.this, Home.class);
					startActivity(i);
					// moveTaskToBack(false) only moves the task when this activity is its root.
					// finish closes the slider regardless.
					moveTaskToBack(false);
					finish();
					return true;
				}
				return false;
			}
		});
	}


	/**
	 * Also attaches the back-arrow listener, finding the arrow by an id from another module's R
	 * class.
	 */
	private void init() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton)findViewById(R.id.issuereceiptlogout);
		backBtn = (Button)findViewById(R.id.backbutton);
		homeBtn = (Button)findViewById(R.id.homebutton);
		nextBtn = (Button)findViewById(R.id.nextbtn);
		saveBtn = (Button)findViewById(R.id.savebtn);
		resetBtn = (Button)findViewById(R.id.resetbtn);
		// dim the buttons that are not used on this screen
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
		
		ImageView backArrow = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		backArrow.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				callHomePage();
			}
			
		});
	}
}
