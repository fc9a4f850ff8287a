/*
 * Shows one incentive scheme that arrives as JSON in the "selectedIncentiveScheme" extra. onCreate
 * binds the views, wires the logo's press-and-release handler, then decodes the extra and writes
 * five fields into text views. Back navigation is routed to the scheme list screen through
 * UiHelper instead of using the default behaviour.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.pojo.IncentiveSchemePojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class IncentiveSchemeProgramDetails extends Activity implements
		BundleConstants {
	public TextView mValidityFromDateTV, mIncentiveSchemeProgramTV,
			mValidityToDateTV, mProductProgramTV;

	public ImageView myBankLogo;
	public String TAG = "Incentive Scheme";
	public TextView mIncentiveDescription;

	public IncentiveSchemePojo mSelectedIncentiveSchemeProgram;

	@Override
	public void onCreate(Bundle savedInstance) {
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstance);
		setContentView(R.layout.incentive_scheme_detail_layout);
		initializeViews();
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
		// This runs after initializeViews because setDataTOViews writes into the text views found
		// there.
		fetchIncentiveSchemeFromBundle();
	}

	private void fetchIncentiveSchemeFromBundle() {
		Bundle mBundle = getIntent().getExtras();
		// With no extras at all, a toast is shown and onBackPressed runs, which here opens
		// IncentiveSchemesActivity.
		if (mBundle != null) {
			// The JSON comes from the list screen, which serializes the tapped IncentiveSchemePojo
			// with Gson under this same key.
			mSelectedIncentiveSchemeProgram = (IncentiveSchemePojo) UiHelper
					.fromJson(mBundle.getString("selectedIncentiveScheme"),
							IncentiveSchemePojo.class);
			System.out.println(mSelectedIncentiveSchemeProgram);
			setDataTOViews();
		} else {
			Toast.makeText(getApplicationContext(), "Failed to Fetch Product",
					Toast.LENGTH_SHORT).show();
			onBackPressed();
		}
	}

	private void setDataTOViews() {
		System.out.println(mSelectedIncentiveSchemeProgram);
		// Each text view shows one getter of the decoded scheme: name, product, description and
		// the two validity strings.
		mIncentiveSchemeProgramTV.setText(mSelectedIncentiveSchemeProgram
				.getIncentiveScheme());
		mProductProgramTV.setText(mSelectedIncentiveSchemeProgram.getProduct());
		mIncentiveDescription.setText(mSelectedIncentiveSchemeProgram
				.getIncentiveDescription());
		mValidityFromDateTV.setText(mSelectedIncentiveSchemeProgram
				.getValidityPeriodFrom());
		mValidityToDateTV.setText(mSelectedIncentiveSchemeProgram
				.getValidityPeriodTo());

	}

	@Override
	public void onBackPressed() {
		// Instead of finishing, back opens IncentiveSchemesActivity through UiHelper.openActivity,
		// so the list screen is entered anew.
		UiHelper.openActivity(this, IncentiveSchemesActivity.class);
	}

	private void initializeViews() {
		mIncentiveSchemeProgramTV = (TextView) findViewById(R.id.incSchemeNameTV);
		mProductProgramTV = (TextView) findViewById(R.id.incSchemeProductNameTV);
		mIncentiveDescription = (TextView) findViewById(R.id.incschemeDescriptionTV);
		mValidityFromDateTV = (TextView) findViewById(R.id.incvalidityFromTV);
		mValidityToDateTV = (TextView) findViewById(R.id.incvalidityToTV);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
	}
}
