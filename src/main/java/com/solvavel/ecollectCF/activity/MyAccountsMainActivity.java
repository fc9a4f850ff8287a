/*
 * Shows four account-list entries, each of which opens MyAccountActivity with a title and an API
 * number from 1 to 4, provided CommonHelper.isOnline reports a connection. onCreate marks this
 * screen as EcollectHelper.currentActivity, empties the receipt list held by ApplicationHelper,
 * and then looks up the buttons before attaching listeners. A tapped button is dimmed to 0.6.
 * Because this screen stays open underneath, onResume restores all four buttons on return. As an
 * OnTaskCompleted listener it reacts only to MY_RECEIPT_SEARCH_RESULT tasks and shows alerts for a
 * failed connection or an unexpected response code.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.encollect_ugro.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class MyAccountsMainActivity extends Activity implements OnTaskCompleted {
	/**
	 * Initialize variables
	 * */
	public final String FEATURENAME = "My Accounts";
	public final String ERROR_MESS = "Error Code: ";
	public final String TAG = "My Accounts";
	public Button myacounts, attemptedAccounts, unattemptedAccounts, paidAccounts;
	public String date;

	@Override
	public void onBackPressed() {
		// Back leaves for Home through UiHelper.navigateTo.
		UiHelper.navigateTo(this, Home.class, false);
		return;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Undoes the 0.6 dimming set by the click handlers, including on a button that was tapped
		// while offline.
		myacounts.setAlpha(1f);
		attemptedAccounts.setAlpha(1f);
		unattemptedAccounts.setAlpha(1f);
		paidAccounts.setAlpha(1f);
		// The counter is started here only, because onUserInteraction is empty on this screen.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_account_main_select);
		// Registered before anything else, so shared helpers can find this instance during setup.
		EcollectHelper.currentActivity = MyAccountsMainActivity.this;

		// The cast assumes the application object is an ApplicationHelper. Any exception here is
		// dropped, so the screen still builds.
		try {
			// Clearing the existing receipt list.
			((ApplicationHelper) getApplicationContext()).getMyReceiptList().clear();
		} catch (Exception e) {

		}

		inialisationAllView();
		clickListener();
	}

	/** fetching ID's from xml */
	private void inialisationAllView() {
		// There is no try here, so each of these ids must exist in my_account_main_select for
		// clickListener to run.
		myacounts = (Button) findViewById(R.id.myaccount);
		attemptedAccounts = (Button) findViewById(R.id.attemptedaccounts);
		unattemptedAccounts = (Button) findViewById(R.id.unattemptedaccounts);
		paidAccounts = (Button) findViewById(R.id.paidaccount);

	}

	/** Button Click Events Call Here */
	@SuppressLint("SimpleDateFormat")
	private void clickListener() {

		myacounts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dimming stays until the next onResume, even if the offline alert is shown
				// and nothing opens.
				myacounts.setAlpha(0.6f);
				boolean status = MyAccountsMainActivity.this.validateData();
				if (CommonHelper.isOnline(MyAccountsMainActivity.this)) {
					final Intent musterIntent0 = new Intent(MyAccountsMainActivity.this, MyAccountActivity.class);
					musterIntent0.putExtra("title", "All Accounts");
					// The four handlers differ only in these extras: API 1 means all accounts, 2
					// attempted, 3 unattempted and 4 paid.
					musterIntent0.putExtra("API", 1);
					// The screen is not finished, so returning from MyAccountActivity calls
					// onResume here.
					startActivity(musterIntent0);
				} else
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
							"Need internet connection to complete this action.");

			}

		});

		attemptedAccounts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				attemptedAccounts.setAlpha(0.6f);
				boolean status = MyAccountsMainActivity.this.validateData();
				if (CommonHelper.isOnline(MyAccountsMainActivity.this)) {
					final Intent musterIntent0 = new Intent(MyAccountsMainActivity.this, MyAccountActivity.class);
					musterIntent0.putExtra("title", "Attempted Accounts");
					musterIntent0.putExtra("API", 2);
					startActivity(musterIntent0);
				} else
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
							"Need internet connection to complete this action.");

			}

		});

		unattemptedAccounts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				unattemptedAccounts.setAlpha(0.6f);
				boolean status = MyAccountsMainActivity.this.validateData();
				if (CommonHelper.isOnline(MyAccountsMainActivity.this)) {
					final Intent musterIntent0 = new Intent(MyAccountsMainActivity.this, MyAccountActivity.class);
					musterIntent0.putExtra("title", "Unattempted Accounts");
					musterIntent0.putExtra("API", 3);
					startActivity(musterIntent0);
				} else
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
							"Need internet connection to complete this action.");

			}

		});

		paidAccounts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paidAccounts.setAlpha(0.6f);
				boolean status = MyAccountsMainActivity.this.validateData();
				if (CommonHelper.isOnline(MyAccountsMainActivity.this)) {
					final Intent musterIntent0 = new Intent(MyAccountsMainActivity.this, MyAccountActivity.class);
					musterIntent0.putExtra("title", "Paid Accounts");
					musterIntent0.putExtra("API", 4);
					startActivity(musterIntent0);
				} else
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
							"Need internet connection to complete this action.");

			}

		});

	}

	/** Builds the request body with empty month and year */
	private String createJsonObject() {
		// On a fresh object, accumulate acts like put, giving {"month":"","year":""}. A second
		// accumulate on the same key would turn its value into an array.
		JSONObject object = new JSONObject();
		try {
			object.accumulate("month", "");
			object.accumulate("year", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object.toString();
	}

	/** Validation Occur Here */
	private boolean validateData() {

		/* passed then true */
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onTaskCompleted(String taskTag, String response, int responseCode) {

		// contains is a substring match, so any tag that includes the constant is handled here.
		if (taskTag.contains(EcollectConstants.MY_RECEIPT_SEARCH_RESULT)) {
			switch (responseCode) {
			// A code of 0 is treated as no connection and shows its own message.
			case 0:
				CommonHelper
						.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
				return;

			// Success codes 200 and 201 return without any alert.
			case 200:
				return;

			case 201:
				return;

			}

			/* Any other response code is reported as an unknown error. */
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
					UiHelper.buildMessage(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
			return;
		}

	}

	private void changeTextColor() {
	}

	/**
	 * Empty here, so touches do not restart EcollectHelper.COUNTER_CLASS, unlike
	 * LocatebyPincodeActivity.
	 */
	@Override
	public void onUserInteraction() {
	}
}
