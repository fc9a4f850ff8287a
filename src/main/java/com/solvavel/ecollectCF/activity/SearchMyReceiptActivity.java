/*
 * Lets the user pick a month and a year, defaulting to the current ones, and asks the server for
 * their receipts for that period. onCreate clears the receipt list held on the application object,
 * binds the views, fills the month spinner and wires the listeners. A spinner selection sets the
 * shared monthName and monthNum fields. A tap on search checks them, builds a JSON request with
 * the year from the text field and passes it to ServerAPIWrapper with this activity as the
 * OnTaskCompleted receiver. onTaskCompleted turns a JSON array reply into MyReceiptsDetails
 * objects, stores them on the application object and opens the result screen. Every lifecycle step
 * and user touch restarts the shared COUNTER_CLASS timer.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyReceiptsDetails;
import com.solvavel.encollect_ugro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class SearchMyReceiptActivity extends Activity implements OnTaskCompleted {
	/**
	 * The order must match the calendar, because loadSpinnerData picks the current month with
	 * indexOf on this list. A name that is not found gives -1.
	 */
	public static List<String> monthList =Arrays.asList("January", "February","March", "April", "May", "June",
	        "July", "August", "September", "October", "November",	"December");
	
	
	public Spinner monthSpinner,yearSpinner;
	public EditText yearEditText;
	/**
	 * monthNum is the 1-based month as a string, for example "3" for March. yearNum is read from
	 * yearEditText only when a request is built.
	 */
	public String monthNum,monthName,yearNum;
	public Button backBtn,homeBtn,nextBtn,resetBtn,saveBtn,searchBtn;
	public TextView monthTv,yearTv;
	public ToggleButton logOut;
	public final String FEATURENAME = "My Receipts";
	public final String ERROR_MESS = "Error Code: ";
	public ArrayList<MyReceiptsDetails> myReceiptList;
	public ImageView myBankLogo;
	public ImageView back;
    public CustomTextView toolbarText;
	public final String TAG = "SearchMyReceiptActivity";

	/**************************************************************************************************
	 * Called when the activity is first created. This is where you should do all of your normal static
	 * set up
	 *************************************************************************************************/
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The themes are applied before super.onCreate and setContentView, so the layout inflates
		// with them.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myreceipt_search);
		// Installs a VmPolicy built with no options, which replaces whatever VM policy the process
		// had before.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		// Empties any list left by an earlier search. Any exception, such as one from a null list,
		// is ignored.
		try {
			((ApplicationHelper) getApplicationContext()).getMyReceiptList().clear();
		} catch (Exception ex) {
		}

		if (EcollectConstants.SCREENSHOT_DISABLE) {
			// FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
		}
		// Views must be bound before loadSpinnerData and clickListener use the fields.
		inialisationAllView(this);
		loadSpinnerData();
		clickListener();

		// The instance goes into a static field on ApplicationHelper, so it is shared beyond this
		// screen.
		ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, TAG, null);
	}
	
	/**************************************************************************************************
	 * initialisation All the view
	 *************************************************************************************************/
	private void inialisationAllView(Activity context) {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		monthSpinner = (Spinner) findViewById(R.id.monthSpinnerMyReceipt);
		searchBtn = (Button) findViewById(R.id.searchmrbtn);
		monthTv = (TextView) findViewById(R.id.monthmrtv);

		myBankLogo = findViewById(R.id.mybanklogo);
		yearEditText = findViewById(R.id.yearinMyRec);
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
        // The year field starts at the current year, which is what gets sent unless the user edits
        // it.
        yearEditText.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHomePage();

            }
        });

		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText(getString(R.string.MyReceipts));

	}

	private void callHomePage() {

		// The home page opens and this activity finishes only when Yes is chosen.
		AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(this, "Are you sure you want to go to the previous page ?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				UiHelper.openScreen(SearchMyReceiptActivity.this, com.solvavel.e2e.activity.converts.Home.class);
				finish();
			}
		});


		AlertDialog alert = builder.create();
		Window win = alert.getWindow();
		UiHelper.showDialog(Color.TRANSPARENT, win, alert, Window.FEATURE_NO_TITLE);


	}


	/**************************************************************************************************
	 * ClickListener
	 *************************************************************************************************/
	@SuppressLint("SimpleDateFormat")
	private void clickListener() {
		// ACTION_DOWN must return true, or ACTION_UP would not reach this listener. The press dims
		// the logo, and the link opens on release. Other actions return false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1.0f);

						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
							startActivity(i);
						}else {
							// Unlike the search alert, this one passes TAG as its title argument.
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");

						}

						return true;
				}
				return false;
			}
		});
		monthSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				// The item is one of the monthList strings that the adapter holds.
				monthName = (String) parent.getItemAtPosition(position);

				try {
					if (monthName != null) {
						// monthList holds English names, so they are parsed in English. If the
						// parse fails, monthNum keeps its previous value, which may still be null.
						Date date = new SimpleDateFormat("MMMM", Locale.ENGLISH).parse(monthName);
						Calendar cal = Calendar.getInstance();
						cal.setTime(date);

						// Calendar.MONTH counts from 0, so one is added. For "March", get returns
						// 2, which gives "3".
						monthNum = String.valueOf(cal.get(Calendar.MONTH)+1);

					}
				} catch (ParseException e) {

				}

			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		logOut.setOnClickListener(new OnClickListener() {

            @Override
			public void onClick(View v) {
				CommonHelper.logout(SearchMyReceiptActivity.this);
			}
		});

		// Same press and release pattern as the logo. The release asks for confirmation, and Yes
		// runs onBackPressed, which opens Home.
		backBtn.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						backBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						backBtn.setAlpha(1.0f);
						AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(SearchMyReceiptActivity.this, "Are you sure you want to go to the previous page ?");
						builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								onBackPressed();
							}
						});


						AlertDialog alert = builder.create();
						Window win = alert.getWindow();
						UiHelper.showDialog(Color.TRANSPARENT, win, alert, Window.FEATURE_NO_TITLE);

						return true;
				}
				return false;
			}
		});

		homeBtn.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						homeBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						homeBtn.setAlpha(1.0f);
						// Unlike the back button, home goes straight to onBackPressed with no
						// confirmation.
						onBackPressed();
						return true;
				}
				return false;
			}
		});

		resetBtn.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						resetBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						resetBtn.setAlpha(1.0f);
						resetData();
						return true;
				}
				return false;
			}
		});
		searchBtn.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						searchBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						searchBtn.setAlpha(1.0f);

						// Validation comes first, so an offline user with no month sees the month
						// alert and no connectivity alert.
						if (validateData()) {
							if (CommonHelper.isOnline(SearchMyReceiptActivity.this)) {

								String mrEnquirIntent = createJsonObject();
								// The reply comes back through onTaskCompleted with the request
								// URL and HTTP status.
								ServerAPIWrapper.getMyReceiptsDetails(SearchMyReceiptActivity.this,mrEnquirIntent);

							}else {
								CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Need internet connection to complete this action.");

							}
						}

						return true;
				}
				return false;
			}
		});
	}

	/**
	 * The year sent is the one in yearEditText, which starts as the current year. Example: month
	 * "3" and year 2024 give {"month":"3","year":"2024"}.
	 */
	private String createJsonObject() {
		JSONObject mrEnquirIntent = new JSONObject();
		try {
			yearNum = yearEditText.getText().toString();
			mrEnquirIntent.accumulate("month", monthNum);
			mrEnquirIntent.accumulate("year", yearNum);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mrEnquirIntent.toString();    // CONVERTS JSONOBJECT TO STRING
	}

	/**
	 * Only the month is checked; the year text is sent as typed. The label colour is updated
	 * whether the check passes or fails.
	 */
	private boolean validateData() {
		boolean flag=true;

		if (monthName ==null || monthName.equals("")) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "IssueReceipt",
					"Month is required");
			flag=false;
		}
		changeTextColor();
		return flag;
	}

	private void changeTextColor() {
		// A black label means a month is set; red marks it as missing.
		if (!(monthName == null || monthName.equals(""))) {
			monthTv.setTextColor(Color.BLACK);
		} else {
			monthTv.setTextColor(Color.RED);
		}


	}

	/**
	 * The fields are cleared, then the spinner is rebuilt and set back to the current month.
	 */
	private void resetData() {
		monthName = null;
		yearNum = null;
		loadSpinnerData();
	}

	/**************************************************************************************************
	 * On resume
	 *************************************************************************************************/
	@Override
	public void onResume() {
		super.onResume();
		loadSpinnerData();
		// Search is disabled just before the result screen opens, so it is enabled again when the
		// user comes back.
		searchBtn.setEnabled(true);
		// onResume and onPause start COUNTER_CLASS, and any user interaction restarts it.
		EcollectHelper.COUNTER_CLASS.start();

	}

	@Override
	public void onPause() {
		super.onPause();
		// The timer is started again here as well, so it keeps running while the screen is hidden.
		EcollectHelper.COUNTER_CLASS.start();

	}
	
	/**************************************************************************************************
	 * On onStop
	 *************************************************************************************************/
	@Override
	public void onStop() {

		super.onStop();
		
	}

	/**************************************************************************************************
	 * Loading spinner data
	 *************************************************************************************************/
	private void loadSpinnerData() {

		try {
			ArrayAdapter monthAdapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item, monthList);
			// The second setDropDownViewResource call replaces the first, so
			// simple_spinner_dropdown_item is the layout used.
			monthAdapter
					.setDropDownViewResource(R.layout.emptylayout);
			monthAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			monthSpinner.setAdapter(monthAdapter);

			/************************** For set present month *******************/
			SimpleDateFormat sdf = new SimpleDateFormat("MMMM", Locale.ENGLISH);
			Date d = Calendar.getInstance().getTime();
			// In March, for example, this gives "March", which is at index 2 in monthList.
			String department = sdf.format(d);

			
			// The current month is formatted in English, as monthList holds it.
			monthSpinner
					.setSelection((monthList.indexOf(department)));
		} catch (Exception e) {
		}
	}

	/**************************************************************************************************
	 * On back pressed
	 *************************************************************************************************/
	@Override
	public void onBackPressed() {
        // super.onBackPressed is not called, so this activity is not finished here; Home is opened
        // through UiHelper instead.
        UiHelper.openScreen(SearchMyReceiptActivity.this, com.solvavel.e2e.activity.converts.Home.class, false);

	}

	/**************************************************************************************************
	 * On user interaction
	 *************************************************************************************************/
	@Override
	public void onUserInteraction() {

		// Cancelling and then starting makes each touch restart the timer from its full duration.
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}
	

	@Override
	public void onTaskCompleted(String url, String result, int status) {
		// Replies for any other URL are ignored.
		if (url.contains(EcollectConstants.MY_RECEIPT_SEARCH_RESULT)) {
			// Status 0 is taken to mean the request never reached the server.
			if (status == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,"Couldn't establish internet connection.");
			} else if (status == 200 || status == 201) {
				try {
					myReceiptList = new ArrayList<MyReceiptsDetails>();
					MyReceiptsDetails myReceipts;
					Gson gson = new Gson();
					// The body must be a JSON array; a malformed body or element throws and an
					// alert is shown to the user.
					JSONArray Object = new JSONArray(result);

					for (int i = 0; i < Object.length(); i++) {
						myReceipts=gson.fromJson(Object.getJSONObject(i).toString(), MyReceiptsDetails.class);
						myReceiptList.add(myReceipts);
					}
					if (myReceiptList != null && myReceiptList.size() > 0) {
						// Disabled so a second search cannot start while the result screen is
						// launching.
						searchBtn.setEnabled(false);
						// Reversing makes the last element from the server show first; [a, b, c]
						// becomes [c, b, a].
						Collections.reverse(myReceiptList);
						((ApplicationHelper)getApplicationContext()).setMyReceiptList(myReceiptList);
						// The result screen gets the list from the application object, not from
						// intent extras.
						startActivity(new Intent().setClass(getBaseContext(), SearchMyReceiptResultActivity.class));
					}else {
							// An empty array, [], ends up here.
							CommonHelper.showToast(getApplicationContext(),
									"Sorry no receipts found");
						}
				} catch (Exception e) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
							"Unable to read the receipts returned by the server.");
				}
			} else {

				// Any other status, such as 500, is shown with the error code prefix.
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
						UiHelper.formatMessage(ERROR_MESS,status," Unknown Error. Contact Administrator. "));
			}
		}
	}
}
