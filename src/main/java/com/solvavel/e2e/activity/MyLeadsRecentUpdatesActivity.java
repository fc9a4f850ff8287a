/*
 * Shows a list of recent lead updates read from stored preferences and lets the user search them,
 * call a lead or look up its address on a map. onCreate wires the views, then
 * gettingRecentUpdateList parses the stored JSON array through addElementsToLIst into
 * recentUpdatesList and hands it to setDataToAdapter. Search results come back through
 * onTaskCompleted and are shown in a fresh adapter without touching recentUpdatesList, so the
 * reset button can bring the stored list back. onTouch handles taps on the phone and map icons
 * inside list rows, finding the row's RecentUpdate from the touched view's position.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.RecentUpdatesAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.RecentUpdate;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.UiHelper;

/*
	MyLeadsRecentUpdatesActivity lists the recent lead updates and lets the user
	search them.
	
	It extends Activity class
	implements OnTaskCompleted and OnTouchListener classes....*/

public class MyLeadsRecentUpdatesActivity extends Activity implements
		OnTaskCompleted, View.OnTouchListener {

	public String TAG = "RecentUpdatesActivity";

	public Button backButton;
	public Button dashBoardButton;

	public Button saveButton;
	public Button resetButton;
	public Button forwardButton;
	public EditText searchET;
	public ImageView myBankLogo;
	public ToggleButton logOut;
	public ListView recentUpdatesLV;

	/**
	 * Reused by goToActivity for every navigation; each call overwrites it with a new Intent.
	 */
	public Intent intent;

	public Context context;
	/**
	 * Holds the stored updates only; search results go to a separate list so this one stays
	 * available for reset.
	 */
	public List<RecentUpdate> recentUpdatesList = new ArrayList<RecentUpdate>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// The theme is applied before super.onCreate and setContentView so the inflated layout
		// picks up the purple style.
		AppUtils.getTheme(this);
		this.setTheme(R.style.AppThemePurple);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.recent_updates_layout);

		this.context = MyLeadsRecentUpdatesActivity.this;
		assignIds();
		setActionToView();
		Window window = getWindow();
		// Keeps the keyboard closed on entry even though searchET is on screen.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		gettingRecentUpdateList();
	}

	/*
	 * gettingRecentUpdateList method is used to get list of recent updates from SharedPreferences 
	 * converting it into List and passing it to the addElementsToList method...*/
	private void gettingRecentUpdateList() {
		SharedPreferences preferences = getSharedPreferences("RecentUpdates", Context.MODE_PRIVATE);
		// When nothing is stored or the text is not a JSON array, parsing in addElementsToLIst
		// throws and the list stays empty, but the adapter is still set.
		String jsondata = preferences.getString("RecentUpdates", "");
		// A new list is made on each load so entries from an earlier load are never kept.
		recentUpdatesList = new ArrayList<RecentUpdate>();
		addElementsToLIst(jsondata);
	}

	/*
	 * addElementsToList method is used to split each list one by one and parses
	 * into RecentUpdate type and adds to RecentUpdatesList
	 */
	private void addElementsToLIst(String response) {
		Gson gson = new Gson();
		try {
			JSONArray responseArray = new JSONArray(response);
			for (int i = 0; i < responseArray.length(); i++) {

				String jString = "";
				RecentUpdate currentRecordObj = null;
				// Each array element is turned back into JSON text so Gson can map it onto
				// RecentUpdate.
				jString = responseArray.get(i).toString();
				currentRecordObj = gson.fromJson(jString, RecentUpdate.class);
				recentUpdatesList.add(currentRecordObj);

			}
		}

		catch (JSONException jExc) {
			// Invalid or missing data leaves the list as it is
		}
		// Runs even after a parse failure, so any items added before the failing element are still
		// shown.
		setDataToAdapter(recentUpdatesList);
	}

	/*
	 * assignIds method is used to assign controls from layout to java file
	 */
	private void assignIds() {

		logOut = ((ToggleButton) findViewById(R.id.issuereceiptlogout));
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		// The save button is given the search icon and acts as the search trigger below.
		saveButton.setBackgroundResource(R.drawable.search);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		// Shown at 60% opacity; setActionToView attaches no listener to it.
		forwardButton.setAlpha(.6f);

		recentUpdatesLV = (ListView) findViewById(R.id.recentUpdatesLV);
		searchET = (EditText) findViewById(R.id.searchET);

	}

	/*
	 * setActionToView method is used to perform actions on the controls when
	 * its clicked
	 */
	private void setActionToView() {

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Returning true on press is what makes Android deliver the matching ACTION_UP to
				// this listener.
				case MotionEvent.ACTION_DOWN: {
					// Dims the logo while pressed; ACTION_UP restores full opacity before acting.
					myBankLogo.setAlpha(.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					myBankLogo.setAlpha(1f);
					// Opens the web page in a browser only when a connection is present; otherwise
					// a custom alert is shown instead.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent i = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));

						startActivity(i);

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
				}

				return false;
			}

		});

		// homeButton
		dashBoardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goToActivity(context, Home.class);
			}
		});

		// backButton
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goToActivity(context, MyLeadMainActivity.class);
			}
		});

		// resetButton
		resetButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only redisplays the stored list when the search box has text; the text itself is
				// left in place.
				if (!searchET.getText().toString().isEmpty())
					setDataToAdapter(recentUpdatesList);
			}
		});

		// saveButton
		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String searchKey = searchET.getText().toString();
				// An empty query shows a prompt and sends no request.
				if (searchKey.isEmpty())
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									"Please enter lead name/product name");
				else {
					// The response is expected in onTaskCompleted under the search endpoint, where
					// it replaces the adapter contents.
					ServerAPIWrapper.searchRecentUpdates(MyLeadsRecentUpdatesActivity.this.context,
							searchKey);
				}

			}
		});

		// logout
		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				CommonHelper.logout(MyLeadsRecentUpdatesActivity.this);
			}
		});
	}

	/* setDataToAdapter method is used to show the data of Recent Updates in the list view...*/
	private void setDataToAdapter(List<RecentUpdate> recentUpdatesList) {

		RecentUpdatesAdapter adapter = new RecentUpdatesAdapter(context, recentUpdatesList);
		recentUpdatesLV.setAdapter(adapter);
	}

	/**
	 * Handles on back functionality
	 * */
	@Override
	public void onBackPressed() {
		try {
			goToActivity(context, MyLeadMainActivity.class);
		} catch (Exception e) {
		}

	}

	/*
	 * goToActivity method is used to open another screen or activity from
	 * present screen
	 */
	private void goToActivity(Context context, Class<?> nextActivity) {

		intent = new Intent(context, nextActivity);
		startActivity(intent);
	}

	@Override
	public void onTaskCompleted(String endPoint, String jsonString,
			int responseCode) {
		// A 401 from any endpoint logs the user out before any endpoint check.
		if (responseCode == 401) {
			HomeFragment.logout401error(this);
		} else {
			if (endPoint.contains(E2EConstants.SEARCH_RECENTUPDATES)) {
				// A code of 0 is shown as a connection failure, with the code placed before the
				// message.
				if (responseCode == 0) {

					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							UiHelper.concat(
									"",
									responseCode,
									"Couldn't establish internet connection."));

				} else {

					if (responseCode == 200 || responseCode == 201) {

						try {
							Gson gson = new Gson();
							RecentUpdate recentupdateobj = null;
							List<RecentUpdate> currentRecentUpdatesList = new ArrayList<RecentUpdate>();
							// The response is parsed into a local list so recentUpdatesList, used
							// by reset, is untouched.
							JSONArray responseArray = new JSONArray(jsonString);
							for (int i = 0; i < responseArray.length(); i++) {
								String jString = "";
								jString = responseArray.get(i).toString();
								recentupdateobj = gson.fromJson(jString,
										RecentUpdate.class);
								currentRecentUpdatesList.add(recentupdateobj);
							}
							// An empty result array keeps the current list on screen and only
							// shows a toast.
							if (currentRecentUpdatesList.size() > 0) {
								setDataToAdapter(currentRecentUpdatesList);

							} else {
								Toast.makeText(getApplicationContext(),
										"No recent updates",
										Toast.LENGTH_LONG).show();
							}

						} catch (Exception jException) {
							// Unparsable responses are ignored
						}

					} else {
						// Any other code, such as 500, is reported with the code prefixed to the
						// message.
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										UiHelper.concat(
												"",
												responseCode,
												" Unknown Error. Contact Administrator. "));

					}
				}
			}
		}
	}

	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean isActionTaken = true;

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN: {
			// Claiming the press lets the ACTION_UP for the same gesture arrive here.
			isActionTaken = true;
			break;
		}
		case MotionEvent.ACTION_UP: {

			isActionTaken = false;

			int index = recentUpdatesLV.getPositionForView(v);
			if (index != ListView.INVALID_POSITION) {
				final RecentUpdate recentUpdate = (RecentUpdate) recentUpdatesLV
						.getItemAtPosition(index);
				switch (v.getId()) {

				// Click event of phoneIV
				case R.id.phoneIV:
					// A null number shows a toast instead of opening the dialer.
					if (recentUpdate.getPhoneNo() != null) {

						TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

						// ACTION_DIAL only opens the dialer with the number filled in; it is
						// skipped when no SIM is present.
						if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {

							Intent callIntent = new Intent(
									Intent.ACTION_DIAL);
							// Dashes and plus signs are removed, so "+1-555-0100" becomes
							// "15550100".
							String phnNum = recentUpdate.getPhoneNo()
									.toString().trim()
									.replace("-", "")
									.replace("+", "");
							callIntent.setData(Uri.parse(UiHelper.builder(
									"tel:").append(phnNum).toString()));
							startActivity(callIntent);

						} else {
							UiHelper.showToast(this,
									"Please insert the SIM",
									Toast.LENGTH_LONG);
						}

					} else {
						UiHelper.showToast(this,
								"Contact details are not available",
								Toast.LENGTH_LONG);
					}
					break;

				case R.id.mapIV:
					StringBuilder sb = new StringBuilder();
					boolean isAddressAvailable = false;
					// The address parts are appended with no separator, and any one present part
					// is enough to open the map.
					if (recentUpdate.getAddressLine1() != null) {
						sb.append(recentUpdate.getAddressLine1());
						isAddressAvailable = true;
					}
					if (recentUpdate.getAddressLine2() != null) {
						sb.append(recentUpdate.getAddressLine2());
						isAddressAvailable = true;
					}

					if (recentUpdate.getCity() != null) {
						sb.append(recentUpdate.getCity());
						isAddressAvailable = true;
					}
					if (recentUpdate.getZipCode() != null) {
						// The zip code gets a leading dash, so city "Springfield" and zip "12345"
						// give "Springfield-12345".
						sb.append(UiHelper.builder("-").append(recentUpdate.getZipCode()).toString());
						isAddressAvailable = true;
					}

					if (isAddressAvailable) {
						Intent mapIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(UiHelper.builder("geo:0,0?q=")
										.append(Uri.encode(sb.toString())).toString()));
						startActivity(mapIntent);

					} else {
						Toast.makeText(this,
								"Contact details are not available",
								Toast.LENGTH_SHORT).show();
					}
					break;

				default:
					break;
				}

			}

			break;
		}

		default:
			isActionTaken = false;
			break;
		}

		// Only ACTION_DOWN returns true; release and every other action return false.
		return isActionTaken;
	}
}
