/*
 * Lets the user pick a month and search their receipts for that month of the current year. The
 * month spinner's selection listener keeps monthName and its number monthNum in fields. The search
 * button checks monthName, builds a month and year body, and sends it through ServerAPIWrapper
 * with this activity as the callback. onTaskCompleted turns a 200 or 201 reply into a list of
 * MyReceiptsDetails and opens SearchMyReceiptResultActivity with it, or else shows a toast or an
 * alert. Back, home, reset, search and the logo use touch listeners that dim the view on press and
 * act on release, and back and home first ask for confirmation.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class SearchMyReceiptActivity extends Activity implements
		OnTaskCompleted {
	
	/**
	 * Titles most alerts here; the validation alert passes "IssueReceipt" and the logo's offline
	 * alert passes the class name instead.
	 */
	public final String FEATURENAME = "My Receipts";
	public final String ERROR_MESS = "Error Code: ";
	public final String TAG = "SearchMyReceiptActivity";
	public ImageView myBankLogo;
	public TextView monthTv;
	public TextView yearTv;
	public Button backBtn;
	public Button homeBtn;
	public Button resetBtn;
	public Button searchBtn;
	public Button nextBtn;
	public Button saveBtn;
	public ToggleButton logOut;
	public Spinner monthSpinner;
	public Spinner yearSpinner;
	/**
	 * monthName is the spinner's text and monthNum its 1-based number as a string, both written by
	 * the selection listener; yearNum is overwritten with the current year on every search.
	 */
	public String monthName;
	public String monthNum;
	public String yearNum;
	
	public ArrayList<MyReceiptsDetails> myReceiptList;

	/**
	 * Month names in calendar order, so index 0 is January; loadSpinnerData depends on this
	 * English spelling to find the current month.
	 */
	public static List<String> monthList = Arrays.asList("January", "February",
			"March", "April", "May", "June", "July", "August", "September",
			"October", "November", "December");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myreceipt_search);
		
		// The views must be found before loadSpinnerData sets the adapter and clickListener
		// attaches listeners to them.
		inialisationAllView();
		loadSpinnerData();
		clickListener();
	}

	private void inialisationAllView() {

		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn); 
		saveBtn = (Button) findViewById(R.id.savebtn);
		monthSpinner = (Spinner) findViewById(R.id.monthSpinnerMyReceipt);
		searchBtn = (Button) findViewById(R.id.searchmrbtn);
		monthTv = (TextView) findViewById(R.id.monthmrtv);
		
		//Setting the alpha to get the disabled effect
		nextBtn.setAlpha((float)0.5);
		saveBtn.setAlpha((float)0.5);
	}

	@SuppressLint("SimpleDateFormat")
	private void clickListener() {

		monthSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// The item is an entry of monthList, which is what the English "MMMM"
						// parse below expects.
						monthName = (String) parent.getItemAtPosition(position);
						try {

							if (monthName != null) {
								// "MMMM" parses a full English month name. For
								// example, "March" gives Calendar.MONTH 2, so monthNum becomes
								// "3". On ParseException monthName is already updated but monthNum
								// keeps its previous value.
								SimpleDateFormat sdf = new SimpleDateFormat(
										"MMMM", Locale.ENGLISH);
								Date date = sdf.parse(monthName);
								Calendar cal = Calendar.getInstance();
								cal.setTime(date);
								monthNum = String.valueOf(cal
										.get(Calendar.MONTH) + 1);
							}

						} catch (ParseException e) {

						}
					}

					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
		// log out
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(SearchMyReceiptActivity.this);
			}
		});

		// link open
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Returning true on ACTION_DOWN keeps the gesture coming to this listener so
				// ACTION_UP arrives; the back, home, reset and search buttons repeat this
				// press-dim, release-act pattern.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1);

					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(intent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(),
								"SearchMyReceiptActivity",
								"Need internet connection to complete this action.");

					}

					return true;
				}

				return false;
			}
		});

		
		// back button
		backBtn.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1);
					// Only a "Yes" action is added here. Confirming calls onBackPressed, which
					// this class overrides to navigate to Home.
					AlertDialog.Builder backAlert = IssueReceiptHelper
							.defaultDialog(
									SearchMyReceiptActivity.this,
									"Are you sure you want to go"
											+ " to the previous page ?");
					backAlert.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									
									onBackPressed();
								
								}
							});
					AlertDialog alertDialog = backAlert.create();
					UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
					
					return true;
				}

				return false;
			}
		});
		
		// home button
		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1);
					AlertDialog.Builder homeAlert = IssueReceiptHelper
							.defaultDialog(SearchMyReceiptActivity.this,
									"Are you sure you want to go"
											+ " to the home page ?");
					homeAlert.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Home is started and this activity is finished, so pressing
									// back from Home does not return here.
									Intent intent = new Intent(
											SearchMyReceiptActivity.this,
											Home.class);
									startActivity(intent);
									finish();
								}
							});
					AlertDialog alertDialog = homeAlert.create();
					UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
					return true;
				}
				return false;
			}

		});
	
		// reset data
		resetBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					resetBtn.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					resetBtn.setAlpha(1);
					resetData();
					return true;
				}

				return false;
			}
		});
		
		//Search My Receipt
		searchBtn.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					searchBtn.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					searchBtn.setAlpha(1);
					
						// validateData shows its own alert on failure, so nothing more is shown
						// here when it returns false.
						if(validateData()) {
							
							if (CommonHelper.isOnline(SearchMyReceiptActivity.this)) {
								String jsn = createJsonObject();
								ServerAPIWrapper.getMyReceiptsDetails(SearchMyReceiptActivity.this, jsn);
							} else {
								CommonHelper
										.showCustomAlert(
												getApplicationContext(),
												getLayoutInflater(),
												FEATURENAME,
												"Need internet connection to complete this action.");

							}
						}
					return true;
				}
				return false;
			}
		});

	}
	
	
	
	/**
	 * Only monthName is checked. changeTextColor runs in both outcomes, so a label turned red by
	 * an earlier failure turns black once a month is set.
	 */
	private boolean validateData()
	{
		boolean status = true;
		if (monthName == null || monthName.equals("")) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "IssueReceipt", "Month is required");
			status = false;
		} 
		
		changeTextColor();
		return status;
	}

	
	private void changeTextColor() {
		
		if (monthName == null || monthName.equals("")) {
			monthTv.setTextColor(Color.RED);
			
		} else {
			monthTv.setTextColor(Color.BLACK);
			
		}
	}
	
	private void resetData()
	{
		// Clearing monthName and reloading the spinner puts the selection back on the current
		// month; monthNum is not touched here.
		monthName = null;
		yearNum=null;
		// to load the spinner
		loadSpinnerData(); 
		
	}

	private String createJsonObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			Calendar cal = Calendar.getInstance();
			// The year always comes from the device clock at search time. For example, picking
			// "March" sends {"month":"3","year":<current year>}, and any yearNum cleared by
			// resetData is refilled here.
			yearNum= String.valueOf(cal.get(Calendar.YEAR));
			
			jsonObject.accumulate("month", monthNum);
			jsonObject.accumulate("year", yearNum);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObject.toString();
	}
	
	
	private void loadSpinnerData() {
		try {

			ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, monthList);
			// The second setDropDownViewResource call replaces this one, so the standard dropdown
			// item layout is the one in effect.
			monthAdapter.setDropDownViewResource(R.layout.emptylayout);

			monthAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			monthSpinner.setAdapter(monthAdapter);

			// The current month is formatted in English, as monthList holds it. Any exception
			// here is swallowed.
			SimpleDateFormat sdf = new SimpleDateFormat("MMMM", Locale.ENGLISH);
			String currentDate = sdf.format(Calendar.getInstance().getTime());
			
			// For example, in March the formatted name is "March", which is index 2, so the
			// spinner opens on March.
			int monthPosition = monthList.indexOf(currentDate);

			monthSpinner.setSelection(monthPosition);
		
		} catch (Exception e) {

		}
	}

	@Override
	public void onTaskCompleted(String url, String data, int statusCode) {

		// A 401 is checked before the URL, so a 401 on any request this activity made is handed to
		// HomeFragment.logout401error.
		if (statusCode == 401) {
			HomeFragment.logout401error(this);
		} else if (url.contains(EcollectConstants.MY_RECEIPT_SEARCH_RESULT)) {

			if (statusCode == 0) {
				
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME,
						"Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {

				try {
					// The list is rebuilt on each response. A parse failure shows an alert.
					myReceiptList = new ArrayList<MyReceiptsDetails>();
					Gson gson = new Gson();
					JSONArray jsonArray = new JSONArray(data);
					MyReceiptsDetails myReceiptsDetails;
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						String jsonString = json.toString();
						myReceiptsDetails = gson.fromJson(jsonString,
								MyReceiptsDetails.class);
						myReceiptList.add(myReceiptsDetails);

					}
					// An empty array gives an empty list, which leads to the toast instead of the
					// results screen.
					if (myReceiptList != null && myReceiptList.size() > 0) {
						
						// The whole list goes as an extra under
						// SearchMyReceiptResultActivity.RESULT_LIST, and this activity stays open
						// beneath it.
						startActivity(new Intent().setClass(getBaseContext(),
								SearchMyReceiptResultActivity.class).putExtra(
								SearchMyReceiptResultActivity.RESULT_LIST, myReceiptList));
						
					} else {
						
						CommonHelper.showToast(getApplicationContext(),
								"Sorry no receipts found");
					}
				} catch (Exception e) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
							"Unable to read the receipts returned by the server.");
				}

			} else {
				
				// Any status other than 0, 200, 201 or 401 on the search URL ends here with the
				// code in the message.
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								FEATURENAME,
								UiHelper.formatMessage(
										ERROR_MESS,
										statusCode,
										" Unknown Error. Contact Administrator. "));
			}

		}

	}
	
	@Override
	public void onDestroy() {
	
		super.onDestroy();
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
	public void onResume() {
		// This also runs right after onCreate on first start, so loadSpinnerData runs twice then;
		// on every return to this screen the month goes back to the current one.
		super.onResume();
		//Reloading the spinner data
		loadSpinnerData();
	}

	@Override
	public void onUserInteraction() {
		
	}

	@Override
	public void onBackPressed() {
		// Back, whether from the key or the confirmation dialog, goes to Home through
		// UiHelper.navigate, and super.onBackPressed is not called.
		UiHelper.navigate(this, Home.class, false);
	}
}
