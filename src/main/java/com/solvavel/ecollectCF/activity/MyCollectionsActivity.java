/*
 * Lets the user pick a month, a bucket and a product, posts them as JSON through
 * ServerAPIWrapper.getMyCollections, and shows the returned flow and reco lists. onCreate reads
 * product names from the launching intent, looks up the views and fills the spinners before it
 * wires the listeners, because all of these steps use the view fields. The spinner listeners store
 * the picked values in monthName, monthNum, bucketNum and productName; validate and
 * convertJsonObject read them when Generate is pressed, and resetData clears them. The server
 * reply arrives in onTaskCompleted, which picks an alert or one of two result layouts from the
 * status code and the parsed lists.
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.MyCollectionsFlowAdapter;
import com.solvavel.ecollectCF.adapter.MyCollectionsRecoAdapter;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyCollectionsDetails;
import com.solvavel.encollect_ugro.R;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class MyCollectionsActivity extends Activity implements OnTaskCompleted {

	public ListView recoListView, flowListView;
	public Spinner monthSpinner, bucketSpinner, productSpinner;
	public ImageView myBankLogo;
	public ToggleButton logOut;
	public Button backBtn, nextBtn, homeBtn, resetBtn, saveBtn, generateBtn;
	public TextView monthTextView, bucketTextView, productTextview;
	public LinearLayout noMcLinearLayout, mcLinearLayout, flowsLinearLayout,
			recoLinearLayout;

	public final String TAG = "MyCollectionsActivity";
	public final String PRODUCT_LIST = "productsList";

	public final String FEATURENAME = "My Collections";
	public final String ERROR_MESS = "Error Code: ";

	public String monthName, bucketNum, productName, yearNum, monthNum;

	/**
	 * English full month names; setSpinnerData finds the current month by its English name in this
	 * list, and the month listener parses these names back to numbers.
	 */
	public static List<String> monthList = Arrays.asList("January",
			"February", "March", "April", "May", "June", "July", "August",
			"September", "October", "November", "December");

	/**
	 * Static and filled once by the static block when the class loads, so every instance shows the
	 * same six bucket values.
	 */
	public static List<String> bucketList = new ArrayList<String>();
	public static List<String> yearList = new ArrayList<String>();
	/**
	 * Product names from the launching intent's productsList extra; stays null when the extra
	 * cannot be read.
	 */
	public List<String> productList;

	/**
	 * Static so code outside this instance can close the live screen with a Message whose what is
	 * 0.
	 */
	public static Handler exitHandler;
	private Handler ownExitHandler;

	static {
		bucketList.add("0");
		bucketList.add("1");
		bucketList.add("2");
		bucketList.add("3");
		bucketList.add("4");
		bucketList.add("Coff");
	}

	/**
	 * Each required label ends red when its value is null or empty and black otherwise; the three
	 * per-field checks run last, so they decide the final colour of every label. Example: month
	 * picked, bucket and product null gives a black month label and red bucket and product labels.
	 */
	private void changeTextColor() {
		if (monthName == null && bucketNum == null && productName == null) {
			monthTextView.setTextColor(Color.RED);
			bucketTextView.setTextColor(Color.RED);
			productTextview.setTextColor(Color.RED);
		} else {
			monthTextView.setTextColor(Color.BLACK);
			bucketTextView.setTextColor(Color.BLACK);
			productTextview.setTextColor(Color.BLACK);
		}

		if (productName != null && !productName.equals("")) {
			productTextview.setTextColor(Color.BLACK);
		} else {
			productTextview.setTextColor(Color.RED);
		}

		if (bucketNum != null && !bucketNum.equals("")) {
			bucketTextView.setTextColor(Color.BLACK);
		} else {
			bucketTextView.setTextColor(Color.RED);
		}

		if (monthName != null && !monthName.equals("")) {
			monthTextView.setTextColor(Color.BLACK);
		} else {
			monthTextView.setTextColor(Color.RED);
		}
	}

	private void clickListener() {

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				// Returning true on ACTION_DOWN is what lets the view receive the later ACTION_UP;
				// the 0.6 alpha is press feedback undone on release.
				case MotionEvent.ACTION_DOWN: {
					myBankLogo.setAlpha(0.6f);

					return true;
				}

				case MotionEvent.ACTION_UP: {

					myBankLogo.setAlpha(1f);
					// The bank link opens only when CommonHelper.isOnline reports a connection;
					// otherwise an alert tagged with TAG is shown.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(
								android.content.Intent.ACTION_VIEW,
								Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(intent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}

				}
				return false;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				CommonHelper.logout(MyCollectionsActivity.this);
			}
		});

		backBtn.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN: {
					backBtn.setAlpha(0.6f);

					return true;
				}

				case MotionEvent.ACTION_UP: {

					backBtn.setAlpha(1f);

					// Back asks for confirmation first and only Yes reaches onBackPressed, while
					// the Home button goes there directly.
					AlertDialog.Builder builder = IssueReceiptHelper
							.defaultDialog(
									MyCollectionsActivity.this,
									"Are you sure you want to go to the previous page ?");
					builder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialogInterface,
										int which) {
									onBackPressed();
								}
							});

					AlertDialog dialog = builder.create();
					UiHelper.showDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);

					return true;
				}

				}
				return false;
			}
		});

		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN: {
					homeBtn.setAlpha(0.6f);

					return true;
				}

				case MotionEvent.ACTION_UP: {

					homeBtn.setAlpha(1f);

					onBackPressed();

					return true;
				}

				}
				return false;
			}
		});

		resetBtn.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN: {
					resetBtn.setAlpha(0.6f);

					return true;
				}

				case MotionEvent.ACTION_UP: {

					resetBtn.setAlpha(1f);
					// Clears the selections and rebuilds the spinners, see resetData.
					resetData();

					return true;
				}

				}
				return false;
			}
		});

		monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View parentView,
					int position, long id) {
				// The label is stored as shown; monthNum is derived from it below.
				monthName = (String) parent.getItemAtPosition(position);
				try {
					// monthList holds English names, so they are parsed in English. If it throws,
					// monthNum keeps its previous value. Example: "March" gives Calendar.MONTH 2, so monthNum is "3".
					if (monthName != null) {
						SimpleDateFormat inFormat = new SimpleDateFormat(
								"MMMM", Locale.ENGLISH);
						Date date = inFormat.parse(monthName);
						Calendar cal = Calendar.getInstance();
						cal.setTime(date);
						int monthNumInt = cal.get(Calendar.MONTH) + 1;
						monthNum = String.valueOf(monthNumInt);
					}
				} catch (ParseException parseException) {
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		bucketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View parentView,
					int position, long id) {
				// Stores whatever the adapter returns at that position; validate treats null or
				// empty as no bucket chosen.
				bucketNum = (String) parent.getItemAtPosition(position);
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View parentView,
					int position, long id) {
				productName = (String) parent.getItemAtPosition(position);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		generateBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Nothing is sent unless validate passes and a connection exists; the activity,
				// which implements OnTaskCompleted, is handed to the request together with the
				// JSON body.
				if (validate()) {
					if (CommonHelper.isOnline(MyCollectionsActivity.this)) {
						String json = convertJsonObject();
						ServerAPIWrapper
								.getMyCollections(MyCollectionsActivity.this,
										json);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), FEATURENAME,
								"Need internet connection to complete this action.");
					}
				}
			}
		});

	}

	/**
	 * Builds the request body from the stored selections; each key is added once to a fresh
	 * object, so accumulate behaves like put. The year is not chosen by the user but taken from
	 * the device clock at send time. Example: March, bucket 2 and product X give month "3", bucket
	 * "2", product "X" and the current year as a string.
	 */
	private String convertJsonObject() {

		JSONObject jObj = new JSONObject();
		try {
			jObj.accumulate("month", monthNum);

			Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			yearNum = String.valueOf(year);

			jObj.accumulate("year", yearNum);
			jObj.accumulate("bucket", bucketNum);
			jObj.accumulate("product", productName);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return (jObj.toString());
	}

	/**
	 * Must run after setContentView, since every lookup reads the inflated layout; next and save
	 * are dimmed to half alpha.
	 */
	private void initializeAllViews() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		generateBtn = (Button) findViewById(R.id.generatemcbtn);
		monthTextView = (TextView) findViewById(R.id.monthmctv);
		bucketTextView = (TextView) findViewById(R.id.bucketmctv);
		productTextview = (TextView) findViewById(R.id.productmctv);
		monthSpinner = (Spinner) findViewById(R.id.monthSpinnerMyCollection);
		bucketSpinner = (Spinner) findViewById(R.id.bucketSpinnerMyCollection);
		productSpinner = (Spinner) findViewById(R.id.productSpinnerMyCollection);
		noMcLinearLayout = (LinearLayout) findViewById(R.id.nomycollectionslayout);
		mcLinearLayout = (LinearLayout) findViewById(R.id.mycollectionslayout);
		flowListView = (ListView) findViewById(R.id.flowlistview);
		recoListView = (ListView) findViewById(R.id.recoListView);
		flowsLinearLayout = (LinearLayout) findViewById(R.id.flowlinearlayout);
		recoLinearLayout = (LinearLayout) findViewById(R.id.recolinearlayout);
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
	}

	/**
	 * Clears the three selections and hides both result layouts, so neither results nor the empty
	 * message show, then rebuilds the spinner adapters.
	 */
	private void resetData() {

		monthName = null;
		bucketNum = null;
		productName = null;
		mcLinearLayout.setVisibility(View.GONE);
		noMcLinearLayout.setVisibility(View.GONE);
		setSpinnerData();
	}

	private void setDataToList() {
		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] monthArray = dfs.getShortMonths();
		for (int i = 0; i < monthArray.length - 1; i++) {
			monthList.add(monthArray[i]);

		}

		bucketList.add("0");
		bucketList.add("1");
		bucketList.add("2");
		bucketList.add("3");
		bucketList.add("4");
		bucketList.add("Coff");
	}

	private void setSpinnerData() {

		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, monthList);
		dataAdapter1.setDropDownViewResource(R.layout.emptylayout);
		dataAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		monthSpinner.setAdapter(dataAdapter1);
		// Preselects the current month: SimpleDateFormat with "MMMM" and English gives the full
		// name, which matches an entry of monthList; in March this selects index 2.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat month_date = new SimpleDateFormat("MMMM", Locale.ENGLISH);
		String month_name = month_date.format(cal.getTime());
		monthSpinner.setSelection(monthList.indexOf(month_name));

		ArrayAdapter<String> dataAdapterBucket = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, bucketList);
		dataAdapterBucket.setDropDownViewResource(R.layout.emptylayout);
		dataAdapterBucket
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Bucket choices are passed to NothingSelectedSpinnerAdapter with R.layout.emptylayout and
		// -1 instead of being set directly.
		NothingSelectedSpinnerAdapter bucketAdapter = new NothingSelectedSpinnerAdapter(
				dataAdapterBucket, R.layout.emptylayout, -1, this);
		bucketSpinner.setAdapter(bucketAdapter);

		// The product spinner gets an adapter only when productList has at least one entry;
		// otherwise no selection sets productName and validate reports that a product is required.
		if (productList != null && productList.size() > 0) {

			ArrayAdapter<String> dataAdapterProduct = new ArrayAdapter<String>(
					this, android.R.layout.simple_spinner_item, productList);
			dataAdapterProduct.setDropDownViewResource(R.layout.emptylayout);
			dataAdapterProduct
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			NothingSelectedSpinnerAdapter productAdapter = new NothingSelectedSpinnerAdapter(
					dataAdapterProduct, R.layout.emptylayout, -1, this);
			productSpinner.setAdapter(productAdapter);
		}
	}

	/**
	 * Checks product, then bucket, then month, and shows only the alert for the first missing one;
	 * changeTextColor runs in every case, so all missing labels turn red at once. Example: product
	 * set, bucket null, month set shows "Please select a Bucket", turns only the bucket label red
	 * and returns false.
	 */
	private Boolean validate() {

		boolean flag = false;
		if (productName != null && !productName.equals("")) {
			if (bucketNum != null && !bucketNum.equals("")) {

				if (monthName != null && !monthName.equals("")) {
					flag = true;
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), "IssueReceipt",
							"Month is required");
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "IssueReceipt",
						"Please select a Bucket");
			}
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "IssueReceipt", "Product is required");
		}
		changeTextColor();
		return flag;
	}

	/**
	 * The back key, the Home button and a confirmed Back button all end here and open Home.
	 */
	@Override
	public void onBackPressed() {
		UiHelper.openActivity(MyCollectionsActivity.this, Home.class, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_collections);
		// Installs a VM policy built with no checks, replacing any VM policy set earlier in the
		// process.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		// Published in the static field for code outside this instance; the private copy lets
		// onDestroy pass this screen's own handler to releaseExitHandler.
		exitHandler = ownExitHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					finish();
				}
			}
		};
		// Any failure reading the extra, such as an intent without extras, is swallowed and
		// productList stays null, which leaves the product spinner without an adapter.
		try {
			productList = this.getIntent().getExtras()
					.getStringArrayList(PRODUCT_LIST);
		} catch (Exception e) {

		}
		// The views must be looked up before setSpinnerData and clickListener, which both use the
		// view fields.
		initializeAllViews();
		setSpinnerData();
		clickListener();
	}

	@Override
	public void onDestroy() {
		// Passes this screen's handler and the current static one to
		// CommonHelper.releaseExitHandler and stores the result back in the static field.
		exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is routed to onBackPressed and consumed, so it opens Home.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			onBackPressed();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pause and resume only call start, while onUserInteraction cancels first.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onTaskCompleted(String taskCode, String responseData,
			int statusCode) {

		if (taskCode.contains("")) {

			// Status 0 is reported as no connection, 401 as an unauthorized user, and any other
			// status besides 200 and 201 as an error that shows the code; only 200 and 201 reach
			// the parsing branch.
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME,
						"Couldn't establish internet connection.");
			} else if (statusCode != 200 && statusCode != 201) {
				if (statusCode == 401) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), FEATURENAME,
							"Access Denied. Un-Authorized user.");
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), FEATURENAME,
							UiHelper.formatMessage(ERROR_MESS, statusCode,
									" Unknown Error. Contact Administrator. "));
				}
			} else {
				try {

					Gson gson = new Gson();

					// Results are shown when either list is non-empty, and both adapters are set
					// even if one list is empty. Example: 0 flow rows and 3 reco rows show the
					// result layout with an empty flow list and three reco rows.
					MyCollectionsDetails flowit = gson.fromJson(responseData,
							MyCollectionsDetails.class);
					if (flowit != null && !flowit.equals("")
							&& (flowit.getMyCollectionFlow().size() > 0
							|| flowit.getMyCollectionReco().size() > 0)) {

						mcLinearLayout.setVisibility(View.VISIBLE);
						noMcLinearLayout.setVisibility(View.GONE);
						MyCollectionsFlowAdapter flowAdapter = new MyCollectionsFlowAdapter(
								getApplicationContext(),
								flowit.getMyCollectionFlow());
						flowListView.setAdapter(flowAdapter);

						MyCollectionsRecoAdapter recoAdapter = new MyCollectionsRecoAdapter(
								getApplicationContext(),
								flowit.getMyCollectionReco());
						recoListView.setAdapter(recoAdapter);

					} else {
						noMcLinearLayout.setVisibility(View.VISIBLE);
						mcLinearLayout.setVisibility(View.GONE);
					}
				} catch (Exception e) {

					// Any parse or access failure, such as malformed JSON or a missing list that
					// makes size() throw, shows the no-results layout instead of ending the
					// activity.
					noMcLinearLayout.setVisibility(View.VISIBLE);
					mcLinearLayout.setVisibility(View.GONE);
				}

			}
		}
	}

	@Override
	public void onUserInteraction() {
		// Cancel then start restarts the shared counter on every touch or key press in this
		// screen.
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}
}
