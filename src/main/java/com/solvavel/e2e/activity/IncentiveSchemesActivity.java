/*
 * Lists incentive schemes generated locally: ten entries are built, shown through
 * IncentiveSchemeAdapter, filtered as the user types in the search box, and opened in
 * IncentiveSchemeProgramDetails on tap. onCreate keeps a fixed order: views are found, the list is
 * filled, the adapter is created over that list, and only then are listeners attached, since the
 * search watcher calls the adapter. A chosen scheme travels to the details screen as a Gson JSON
 * string in an intent extra.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.IncentiveSchemeAdapter;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.pojo.IncentiveSchemePojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.UiHelper;

public class IncentiveSchemesActivity extends Activity implements
		BundleConstants {

	public ImageView myBankLogo;

	public String TAG = "Incentive Scheme";
	public ListView mIncentiveSchemeListView;
	/**
	 * The list is created at construction, so constructDummyData can append to it before the
	 * adapter is built.
	 */
	public List<IncentiveSchemePojo> mIncentiveSchemeProgramList = new ArrayList<IncentiveSchemePojo>();
	public IncentiveSchemeAdapter mIncentiveSchemeAdapter;
	public ToggleButton mLogoutToggleButton;
	public EditText mIncentiveSchemeSearchET;

	@Override
	public void onCreate(Bundle savedInstance) {
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstance);
		setContentView(R.layout.incentive_schemes_layout);
		initializeViews();
		// The list must be filled before fillIncentiveSchemeListView, because the adapter is
		// handed this list when it is constructed.
		constructDummyData();
		fillIncentiveSchemeListView();
		setEventListeners();
	}

	private void fillIncentiveSchemeListView() {
		mIncentiveSchemeAdapter = new IncentiveSchemeAdapter(this,
				mIncentiveSchemeProgramList);
		if (mIncentiveSchemeAdapter != null) {
			mIncentiveSchemeListView.setAdapter(mIncentiveSchemeAdapter);
		}

	}

	private void constructDummyData() {
		// The loop runs with i from 1 to 10 and builds names and products from i; for example, i=3
		// gives "Incentive Scheme 3" and "Product3". The "to" validity string uses i+2 as its
		// middle part.
		for (int i = 1; i <= 10; i++) {
			IncentiveSchemePojo mIncentiveSchemeProgramObject = new IncentiveSchemePojo();
			mIncentiveSchemeProgramObject.setIncentiveScheme("Incentive Scheme "
					+ i);
			mIncentiveSchemeProgramObject.setProduct("Product" + i);
			mIncentiveSchemeProgramObject.setValidityPeriodFrom(i + "/" + i
					+ "/2015");
			mIncentiveSchemeProgramObject.setValidityPeriodTo(i + "/"
					+ (i + 2) + "/2015");
			mIncentiveSchemeProgramObject
					.setIncentiveDescription("This is an dummy description for incentive program module,this is description for object "
							+ i);
			mIncentiveSchemeProgramList.add(mIncentiveSchemeProgramObject);
		}
	}

	private void initializeViews() {
		mIncentiveSchemeListView = (ListView) findViewById(R.id.incentiveSchemeListView);
		// The logout toggle is found, but this class attaches no listener to it.
		mLogoutToggleButton = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		mIncentiveSchemeSearchET = (EditText) findViewById(R.id.searchIncentiveProgramET);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

	}

	@Override
	public void onBackPressed() {
		// Back always opens Home through UiHelper, not the previous screen.
		UiHelper.openActivity(this, Home.class);
	}

	private void setEventListeners() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent companySiteIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://www.company.example/"));
						startActivity(companySiteIntent);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
		mIncentiveSchemeListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int selectedPosition, long arg3) {
						// getItemAtPosition asks the list view's adapter, so the object returned
						// is whatever IncentiveSchemeAdapter holds at the tapped position.
						IncentiveSchemePojo selectedIncentiveSchemeProgram = (IncentiveSchemePojo) mIncentiveSchemeListView
								.getItemAtPosition(selectedPosition);
						// The pojo is sent as a JSON string because the extra carries a String;
						// the details screen decodes it with UiHelper.fromJson.
						String selectedIncentiveSchemeJson = new Gson()
								.toJson(selectedIncentiveSchemeProgram);
						Intent sellectedIncentiveSchemeIntent = new Intent(
								getApplicationContext(),
								IncentiveSchemeProgramDetails.class);
						sellectedIncentiveSchemeIntent.putExtra(
								"selectedIncentiveScheme",
								selectedIncentiveSchemeJson);
						startActivity(sellectedIncentiveSchemeIntent);

					}
				});

		mIncentiveSchemeSearchET.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The text is read from the field rather than from s and is lowercased in the
				// default locale. Each keystroke re-runs the adapter's filter with the full
				// current text.
				String text = mIncentiveSchemeSearchET.getText().toString()
						.toLowerCase(Locale.getDefault());
				mIncentiveSchemeAdapter.filter(text);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}
}
