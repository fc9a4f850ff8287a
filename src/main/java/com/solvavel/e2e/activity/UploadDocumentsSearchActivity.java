/*
 * Lets the user type a search term, sends it to the server through ServerAPIWrapper, and handles
 * the reply in onTaskCompleted; the activity implements OnTaskCompleted and passes itself as the
 * context of the search call. A 401 on any request logs the user out. For the lead-search URL,
 * status 0 and codes other than 200 or 201 produce alerts. A successful reply with at least one
 * lead stores the raw JSON in the "MyLeadList" preferences file, which UploadDocumentsListActivity
 * also reads, and opens MyLeadListActivity with IsFromUploadDocs set. Both back routes lead to
 * Home.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.MyLeadList;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class UploadDocumentsSearchActivity extends Activity implements
		OnTaskCompleted {

	public ImageView myBankLogo;
	public EditText searchEt;
	public Button backButton, saveButton, forwardButton, resetButton, searchBtn,
			dashBoardButton;
	public ToggleButton logOut;
	/**
	 * Holds the trimmed text of the last search tap; it is empty until the first search.
	 */
	public String searchString = "";

	public Context context;

	/**
	 * Used as the title of every alert this screen shows.
	 */
	public String TAG = "Upload Documents";

	public Intent intent;

	private void goToActivity(Context ctx, Class<?> cls) {
		intent = new Intent(ctx, cls);
		startActivity(intent);
	}

	private void initializeviews() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		saveButton.setBackgroundResource(R.drawable.search_icon);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		searchEt = (EditText) findViewById(R.id.searchEt);
		searchBtn = (Button) findViewById(R.id.searchButton_id);

		// Changing the alpha of forward button and save button
		forwardButton.setAlpha((float) 0.6);
		// Forward and save are dimmed to 60% opacity and get no handlers here; reset stays at full
		// opacity because it clears the field.
		saveButton.setAlpha((float) 0.6);

	}

	private void setActionsToViews() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1.0);

					if (CommonHelper
							.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(browserIntent);

					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}

					return true;
				}

				return false;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonHelper.logout(UploadDocumentsSearchActivity.this);
			}
		});

		// The typed text goes to the upload documents search; its reply comes to onTaskCompleted.
		searchBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Surrounding spaces are trimmed, so "  abc " is sent as "abc"; an empty field is
				// still sent as an empty search.
				searchString = searchEt.getText().toString().trim();
				ServerAPIWrapper.searchLeadUploadDocs(context, searchString);
			}
		});

		// A. Back button
		backButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					backButton.setAlpha((float) 1.0);
					// Goes to Home rather than finishing, so this screen stays on the back stack.
					goToActivity(context, Home.class);
					return true;
				}
				return false;
			}
		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha((float) 1.0);
					AlertDialog.Builder builder1 = E2EHelper
							.defaultDialog(context,
									"Are you sure you want to go to dashboard ?");
					builder1.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									goToActivity(context, Home.class);
								}
							});

					AlertDialog alert11 = builder1.create();
					UiHelper.showDialog(Color.TRANSPARENT, alert11.getWindow(), alert11, Window.FEATURE_NO_TITLE);
					return true;
				}
				return false;
			}

		});

		resetButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					resetButton.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					resetButton.setAlpha((float) 1.0);

					// Only the text field is cleared; searchString keeps the last searched value.
					searchEt.setText("");
					return true;
				}
				return false;
			}

		});
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity first; Home is then started from the stored
		// context.
		super.onBackPressed();
		try {
			goToActivity(context, Home.class);
		} catch (Exception e) {

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		/* Setting theme automatic */
		AppUtils.getTheme(this);
		this.setTheme(R.style.AppThemePurple);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_document_search);
		this.context = this;
		initializeviews();
		setActionsToViews();
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {

		// Checked before the URL, so a 401 logs out whatever request produced it.
		if (statusCode == 401) {

			HomeFragment.logout401error(UploadDocumentsSearchActivity.this);
		} else {

			// Replies for any other URL are ignored.
			if (url.contains(E2EConstants.SEARCH_LEAD_UPLOADDOCS)) {

				// A status of 0 is treated as no network connection.
				if (statusCode == 0) {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									"Couldn't establish internet connection.");
				} else if (statusCode != 200 && statusCode != 201) {
					// Any other status outside 200 and 201 shows an alert containing that code,
					// e.g. 500 followed by the "Unknown Error" text.
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									UiHelper.concat("", statusCode,
											" Unknown Error. Contact Administrator. "));
				} else {
					try {
						// Resets the document button flags; a failure here is ignored so that
						// parsing still goes ahead.
						CommonUploadDocActivity.makeFalseAllDocBtn();
					} catch (Exception e) {

					}

					MyLeadList[] leadArray = (MyLeadList[]) UiHelper.fromJson(
							response, MyLeadList[].class);
					// A null or empty array shows a toast instead. The stored list is overwritten
					// only when at least one lead came back, so an empty result leaves the earlier
					// saved list in place.
					if ((leadArray != null && leadArray.length > 0)) {

						SharedPreferences sp = getSharedPreferences(
								"MyLeadList", Context.MODE_PRIVATE);
						SharedPreferences.Editor ed = sp.edit();
						ed.putString("MyLeadList", response);
						// commit writes synchronously, so the JSON is stored before the next
						// activity starts.
						ed.commit();

						Intent intent = new Intent(context,
								MyLeadListActivity.class);
						intent.putExtra("IsFromUploadDocs", true);
						startActivity(intent);

					} else {
						UiHelper.showToast(
								this,
								"Sorry, No data found",
								Toast.LENGTH_SHORT);
					}
					// Printed for every 200 or 201 reply, whether or not leads were found.
					System.err.println(response);
				}
			}

		}
	}
}
