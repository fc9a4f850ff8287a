/*
 * Shows the lead dashboard and wires its controls: search opens the leads list when online, the
 * recent-updates button sends a server request whose reply comes back through onTaskCompleted, and
 * the back, home and logo controls react to raw touch events. onCreate applies the theme before
 * super.onCreate, then inflates the layout, finds the views and attaches listeners in that order,
 * because the listeners use the fields that initializeViews fills. A successful recent-updates
 * reply is parsed as a JSON array, and a non-empty one is saved to shared preferences before the
 * recent updates screen opens.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.RecentUpdate;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import unnamed.UiHelper;

public class MyLeadMainActivity extends Activity implements OnTaskCompleted {

	public final static String TAG = "My Lead";
	public ImageView myBankLogo;
	public static final String ERROR_MESS = "Error code : ";
	public final static String FEATURE_NAME = TAG;
	public Button resetButton, forwardButton, backButton, saveButton,
			dashBoardButton, searchBtn, recentUpdateBtn;
	public ToggleButton logOut;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		// The style is set after AppUtils.getTheme and before super.onCreate and setContentView,
		// so this fixed style is the one in effect when the layout is inflated.
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mylead_dashboard);

		// Views are looked up only after setContentView; before it findViewById would return null
		// and setActionOnView would throw on the first listener.
		initializeViews();

		setActionOnView();
	}

	private void initializeViews() {

		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		// Forward, save and reset are dimmed here and are given no listeners in this class.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);

		recentUpdateBtn = (Button) findViewById(R.id.recentupdatebtn);
		searchBtn = (Button) findViewById(R.id.myleadsearchbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
	}

	private void setActionOnView() {

		recentUpdateBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The request is sent only when online; its reply arrives later in
				// onTaskCompleted, which this activity implements as the callback.
				if (CommonHelper.isOnline(getApplicationContext())) {
					System.out.println("Rescen");
					ServerAPIWrapper.getRecentUpdates(MyLeadMainActivity.this);
				} else
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									FEATURE_NAME,
									"Need internet connection to complete this action.");
			}
		});

		searchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (CommonHelper.isOnline(getApplicationContext()))
					UiHelper.openActivity(MyLeadMainActivity.this,
							MyLeadsActivity.class);
				else
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									FEATURE_NAME,
									"Need internet connection to complete this action.");
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyLeadMainActivity.this);
			}
		});

		// Pressed buttons are dimmed; releasing restores them and performs the action
		backButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Returning true for down and up consumes the gesture so the up event is
				// delivered. Any other action, such as move or cancel, returns false and does not
				// reset the alpha, so after a cancelled press the button stays at 0.6.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha(0.6f);
					break;
				case MotionEvent.ACTION_UP:
					backButton.setAlpha(1f);
					Intent i = new Intent(MyLeadMainActivity.this, Home.class);
					startActivity(i);
					break;
				default:
					return false;
				}
				return true;
			}
		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha(0.6f);
					break;
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha(1f);
					Intent i = new Intent(MyLeadMainActivity.this, Home.class);
					startActivity(i);
					break;
				default:
					return false;
				}
				return true;
			}
		});

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					break;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// The logo opens a web page in a browser only when online; offline it shows
					// the same alert as the other buttons.
					if (CommonHelper.isOnline(getApplicationContext())) {
						final Intent intent_view = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.company.example/"));
						startActivity(intent_view);
					}

					else
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										FEATURE_NAME,
										"Need internet connection to complete this action.");

					break;
				default:
					return false;
				}
				return true;
			}
		});

	}

	@Override
	public void onBackPressed() {

		// super is not called, so the back key starts Home instead of finishing this activity, and
		// any exception from startActivity is swallowed.
		try {
			Intent i = new Intent(MyLeadMainActivity.this, Home.class);
			startActivity(i);
		} catch (Exception e) {
		}

	}

	@Override
	public void onTaskCompleted(String url, String result, int responseCode) {
		// The 401 check comes before the URL check, so an unauthorized reply to any request logs
		// the user out.
		if (responseCode == 401) {
			HomeFragment.logout401error(MyLeadMainActivity.this);
		} else if (url.contains(E2EConstants.GET_RECENTUPDATES)) {
			// A response code of 0 is treated as no connection.
			if (responseCode == 0) {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG,
								UiHelper.buildMessage(
										"",
										responseCode,
										"Couldn't establish internet connection."));
			} else {

				// Only 200 and 201 count as success; a 204, for example, falls through to the
				// unknown-error alert.
				if (responseCode == 200 || responseCode == 201) {
					try {
						Gson gson = new Gson();
						System.out.println(result);
						List<RecentUpdate> recentUpdategList = new ArrayList<RecentUpdate>();

						// Each element is turned back into a string and mapped to RecentUpdate by
						// Gson. A reply that is not a JSON array, or an element Gson cannot map,
						// throws into the catch below, which shows an alert and opens no screen.
						JSONArray array = new JSONArray(result);

						for (int i = 0; i < array.length(); i++) {
							RecentUpdate recentUpdate = gson.fromJson(
									array.get(i).toString(),
									RecentUpdate.class);
							recentUpdategList.add(recentUpdate);
						}
						// The parsed list is used only for its size, and the raw result string is
						// what gets stored. An empty array "[]" gives size 0, so the leads list
						// opens with a toast instead.
						if (recentUpdategList.size() > 0) {
							// Keep the raw response for the recent updates screen
							SharedPreferences preferences = getSharedPreferences(
									"RecentUpdates", Context.MODE_PRIVATE);
							SharedPreferences.Editor edit = preferences.edit();
							edit.putString("RecentUpdates", result);
							// commit writes synchronously, so the value is stored before the next
							// activity is started.
							edit.commit();
							Intent intent = new Intent(MyLeadMainActivity.this,
									MyLeadsRecentUpdatesActivity.class);
							startActivity(intent);
						} else {
							Intent intent = new Intent(MyLeadMainActivity.this,
									MyLeadsActivity.class);
							startActivity(intent);
							Toast.makeText(getApplicationContext(),
									"No recent updates!", Toast.LENGTH_LONG)
									.show();
						}
					} catch (Exception e) {
						UiHelper.showAlert("", responseCode, getApplicationContext(), getLayoutInflater(), TAG);
					}

				} else {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									UiHelper.buildMessage("",
											responseCode,
											" Unknown Error. Contact Administrator. "));
				}
			}
		}
	}
}
