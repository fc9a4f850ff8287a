/*
 * Lets a user pick a new document status and, if they want, a next-action date and time, an
 * assignee and remarks, then posts these as one account-feedback record. onCreate binds the views,
 * builds the lists behind the spinners and wires every listener. A submit runs validate, which
 * copies each input into the string fields, then checkGPSLocation, which goes through the location
 * settings check and a location read before checkPermission. checkPermission calls sendFeedBack
 * once every permission is granted. sendFeedBack serializes the fields with Gson and hands them to
 * ServerAPIWrapper.postFeedback. onTaskCompleted passes trail-submit results to
 * processUpdatefeedbackResponse, and the two boolean flags hold the submit across the asynchronous
 * settings check.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.AccountFeedback;
import com.solvavel.e2e.pojo.AccountFeedback_;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.pojo.DispositionMaster;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Implementing OnTaskCompleted lets onTaskCompleted take finished network requests, and it reacts
 * only to the trail-submit URL. Most state sits in public fields that one method writes and a
 * later step reads: validate fills the strings that sendFeedBack sends, and getGPSLocationObject
 * fills the coordinates.
 */
public class UpdateDocumentStatusActivity extends Activity implements OnTaskCompleted{

	/**
	 * Used as the title of every alert raised through CommonHelper.showCustomAlert.
	 */
	public final String TAG = "Update Feedback";

	public static final String ACNT_NO = "ACCOUNT_NUMBER";
	public static final String ACCOUNT_DETAILS = "accountDetails";
	public static final String CLASS_NAME = "UpdateDocumentStatusActivity";
	/**
	 * Starts the fallback alert when the response body is empty. For example, code 500 with an
	 * empty body shows "Error code : 500 Unknown Error. Contact Administrator. ".
	 */
	public static final String ERROR_MESS = "Error code : ";
	public String userName;
	public String accountNumber;
	public EditText nextactiondateEt;
	public Activity activity;
	/**
	 * checkPermission tests each of the six indexes, 0 to 5, one by one. Entry 0 is also the key
	 * in permissionStatus that records that the request flow has already run.
	 */
	public String[] permissionsRequired = {"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION",
			"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE",
			"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
	/**
	 * Assigned at the end of onCreate, so it is ready before any click can reach checkPermission,
	 * the only method that reads or writes it.
	 */
	public SharedPreferences permissionStatus;
	/**
	 * onRequestPermissionsResult acts only on results carrying this request code.
	 */
	public static final int PERMISSION_CALLBACK_CONSTANT = 100;
	/**
	 * Passed to startActivityForResult when the user is sent to the app's details page in system
	 * settings.
	 */
	public static final int REQUEST_PERMISSION_SETTING = 101;
	/**
	 * Set true only by the Grant button of the settings dialog in checkPermission.
	 */
	public boolean sentToSettings = false;
	
	// MyBank Variables
	public ImageView myBankLogo;
	public ToggleButton logOut;
	
	/**
	 * Written only by getGPSLocationObject when a Location is found. Until then both stay 0 and
	 * getLatitude and getLongitude stay null.
	 */
	public double latitude = 0;
	public double longitude = 0;
	public String getLatitude, getLongitude;
	
	// Web service Variables
	public Button updateFeedbackBtn;
	
	// Footer Bar
	public Button backBtn, nextBtn, saveBtn, resetBtn, homeBtn;

	// Spinner Variables
	public static Spinner changetoCurrentDocSpinner, timeinhrs, timeinmins, assignToSpinner, userNameSpinner;
	public Spinner reasonforNonPayment;

	/**
	 * Its text becomes currentDocString in validate.
	 */
	public static EditText currentDocStatusEt;
	public ImageView back;
	public CustomTextView toolbarText;
	/**
	 * validate overwrites each of these only when the matching view gives a non-null value, so the
	 * defaults stay otherwise. Some defaults are a single space and not empty, and trim() makes
	 * them count as blank. For example, timeinminsString " " trims to "", so sendFeedBack leaves
	 * the time off the PTP date.
	 */
	public String currentDocString = "", changetoCurrentDocString = "", timeinhrsString = "", timeinminsString = " ",
			assignToSpinnerString = " ", userNameSpinnerString = "", nextactiondateEtString = " ",
			remarksIfAnyStr = " ";

	// Edittext
	public EditText remarksET,reasonforassign;

	/**
	 * Filled by loadTimeSpinnerData with "1" to "24" and "1" to "60". These feed the hour and
	 * minute spinners.
	 */
	public ArrayList<String> timeInHrs, timeInmins;
	/**
	 * Filled by buildDispositionCodesMaster. Each call replaces the list with a new one.
	 */
	public List<DispositionMaster> dispositionsCode;
	/**
	 * Holds the document status strings shown in changetoCurrentDocSpinner, in resource order.
	 */
	public ArrayList<String> dispoString;
	/**
	 * Both lists must be non-null before loadSpinners wraps them in adapters. userNameList is
	 * created empty.
	 */
	public ArrayList<String> AssignToList,userNameList;
	/**
	 * Maps a group label to its list of codes. Because it is a HashMap, the keys do not keep the
	 * order in which they were put.
	 */
	public HashMap<String, List<DispositionMaster>> dispositionCodeGroupList = new HashMap<String,List<DispositionMaster>>();
	/**
	 * Content areas that img_hide_1 and img_hide_2 show and hide.
	 */
	public LinearLayout ll_hide_content_1, ll_hide_content_2;

	public ImageView img_hide_1, img_hide_2;
	
	/**
	 * AppUtils.setDateandTime fills it in initialize.
	 */
	public CustomTextView footerTV;

	// Date Variable
		public Calendar datePicker;
		/**
		 * Hold the picker's starting date as read from Calendar, so month is zero-based, for
		 * example 0 for January.
		 */
		public int year, month, day, fromDay;
	
	/**
	 * Both start true, so both sections are visible when the screen opens and the first tap on
	 * either chevron hides its section.
	 */
	public boolean isDetailsShowing1 = true, isDetailsShowing2 = true;
	
	/**
	 * Not assigned in this activity.
	 */
	public String dispositionCodeGroup;
	
	/**
	 * Set by the status spinner listener to the raw selected text. The payload instead uses
	 * changetoCurrentDocString, which validate reads.
	 */
	public String dispositionCode;
	
	/**
	 * Not assigned in this activity.
	 */
	public String customerMet;
	
	/**
	 * Set by the assign-to spinner listener. sendFeedBack sends assignToSpinnerString, which
	 * validate reads, and not this field.
	 */
	public String escalateTo;
	
	public String nonPayStr="";

    /**
     * Passed to startResolutionForResult, so the reply to the system location dialog comes back
     * with this code.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;

    /**
     * Set when a submit finds GPS off, so that the settings check's success goes on to the
     * permission check and the send, once.
     */
    public boolean sendAfterSettingsCheck = false;

    /**
     * Set while the settings check's success reads the location, so that with no fix yet the read
     * does not start the check again.
     */
    public boolean readingAfterSettingsCheck = false;

	/**
	 * The order matters. Views are bound before clickListener attaches listeners to them, and the
	 * time and status lists are built before loadSpinners makes adapters from them. If either step
	 * came later, the calls would work on null references. activity and permissionStatus are set
	 * last, but only checkPermission uses them, and that runs after a click.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setTheme runs before super.onCreate and setContentView, so the layout is inflated with
		// the purple theme.
		com.solvavel.e2e.utils.AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_documentstatus_main);
		
		// initialize binds the form and toolbar views, and initializeAllViews binds the header and
		// footer buttons. Both must finish before clickListener runs.
		initialize();
		initializeAllViews();
		loadTimeSpinnerData();
		loaddispositionData();
		loadSpinners();
		clickListener();
		activity = this;
		permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);
	}
	
	/**
	 * Builds the choices for the time spinners. Neither list contains "0".
	 */
	private void loadTimeSpinnerData(){
		timeInHrs = new ArrayList<String>();
		timeInmins = new ArrayList<String>();
		// The bound 25 gives 24 entries, "1" through "24".
		for(int i = 1; i < 25 ; i++){
			timeInHrs.add(String.valueOf(i));
		}
		// The bound 61 gives 60 entries, "1" through "60".
		for(int i = 1; i < 61 ; i++){
			timeInmins.add(String.valueOf(i));
		}
	}

	/*
	 * Binds the document status views, the collapsible sections and the toolbar
	 */
	public void initialize(){
		// Each findViewById result is cast to its widget type. A missing id returns null and fails
		// later, when a listener is attached or a value is read.
		ll_hide_content_1 = (LinearLayout) findViewById(R.id.ll_hide_content_1);
		ll_hide_content_2 = (LinearLayout) findViewById(R.id.ll_hide_content_2);

		img_hide_1 = (ImageView) findViewById(R.id.img_hide_1);
		img_hide_2 = (ImageView) findViewById(R.id.img_hide_2);
		
		currentDocStatusEt = (EditText) findViewById(R.id.currentDocumentSatusId);
		changetoCurrentDocSpinner = (Spinner) findViewById(R.id.changetodocumentStatusID);
		nextactiondateEt = (EditText) findViewById(R.id.nextactiondateEt);
		timeinhrs = (Spinner) findViewById(R.id.timeinhrs);
		timeinmins = (Spinner) findViewById(R.id.timeinmins);
		assignToSpinner = (Spinner) findViewById(R.id.assignToSpinner);
		userNameSpinner = (Spinner) findViewById(R.id.userNameSpinner);
		remarksET = (EditText) findViewById(R.id.remarksifany);
		updateFeedbackBtn = (Button)findViewById(R.id.updateDocSubmit);
		// This back arrow's id comes from the R class of the crop module, not from this app's R.
		back = (ImageView)findViewById(com.solvavel.crop.R.id.back);
		toolbarText=(CustomTextView)findViewById(R.id.toolbarText);
		 // Sets the toolbar title shown on this screen.
		 toolbarText.setText("Update Document Status");
		// Calling onBackPressed directly does not go through onKeyDown, so the toolbar arrow
		// leaves without the confirmation dialog that the hardware back key shows.
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		footerTV = (CustomTextView) findViewById(R.id.footerTV);
		// Writes the current date and time into the footer through the shared AppUtils helper.
		AppUtils.setDateandTime(footerTV, this);
		
	}
	
	/**
	 * Opens a date picker set to today. The chosen date is written into nextactiondateEt as
	 * dd-MM-yyyy, the same pattern sendFeedBack parses.
	 */
	public void fromDatePickerTapped(View view) {
		datePicker = Calendar.getInstance();

		year = datePicker.get(Calendar.YEAR);
		month = datePicker.get(Calendar.MONTH);
		fromDay = datePicker.get(Calendar.DAY_OF_MONTH);
		datePicker.set(year, month, fromDay);

		// The picker opens on year, month and fromDay, the values just read from Calendar, and
		// uses the Holo light theme.
		DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// DatePicker gives the month zero-based, so 1 is added before it is written. For
				// example, monthOfYear 2 is written as 03.
				monthOfYear = monthOfYear + 1;

				// Day and month are padded to two digits. With dayOfMonth 5 and monthOfYear 2, the
				// text starts "05-03-", followed by the four-digit year.
				nextactiondateEt.setText(new StringBuilder().append(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth)
						.append("-")
						.append(monthOfYear < 10 ? "0" + monthOfYear : monthOfYear)
						.append("-").append(year));
			}			

		}, year, month, fromDay);

		datePickerDialog.show();
	}

/*** 
 * Clicklistener Starts from here
 **/
	private void clickListener(){
		// Dims the logo to 60% while it is pressed and restores it on release. On release it opens
		// the browser if the device is online, and shows an alert otherwise.
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.60f);

					// Returning true on ACTION_DOWN claims the gesture, so the view also receives
					// the ACTION_UP that does the work.
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					if(CommonHelper.isOnline(getApplicationContext())){
						Intent navToBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
						startActivity(navToBrowser);
					}else{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					}
					return true;
				}
				// Other actions, such as a move, are not consumed.
				return false;
			}
		});
		
		// A failed validate has already shown its own alert, so nothing else happens. A passing
		// form starts the location step, which leads to the permission check and the send.
		updateFeedbackBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(validate()){
					checkGPSLocation();
				}
			}
		});
		
		// Hands logout to CommonHelper with this activity as its context.
		logOut.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(UpdateDocumentStatusActivity.this);
				return;
			}
		});
		
		// Footer Bar
		backBtn.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same pattern as the logo: dim on press, and on release ask before going back.
				// Any exception thrown while the dialog is built is ignored.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.60f);

					return true;
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1.0f);
					try {
					 AlertHelper.displayAlertBackPress("", "Are you sure you want to go to previous page ?", getLayoutInflater(),
							 UpdateDocumentStatusActivity.this);
					} catch (Exception e) {
						
					}
					return true;
				}
				return false;
			}
		});

		// On release, asks for confirmation. Yes opens Home and then finishes this activity, so it
		// is removed from the back stack.
		homeBtn.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.60f);

					return true;
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1.0f);
					// Only a positive button is set here. Any other button depends on what
					// IssueReceiptHelper.defaultDialog adds.
					AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(UpdateDocumentStatusActivity.this,
							"Are you sure you want to go to the home page ?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							UiHelper.openActivity(UpdateDocumentStatusActivity.this, Home.class);
							finish();
						}
					});
					AlertDialog dialog = builder.create();
					// Shows the dialog with a transparent window background and no title bar.
					UiHelper.showDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);

					return true;
				}
				return false;
			}
		});

		// Only positions above 0 are stored. When position 0 is selected, dispositionCode keeps
		// its previous value, which is null at first.
		changetoCurrentDocSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position > 0) {
					dispositionCode = (String) parent.getItemAtPosition(position);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		// Same rule as the status spinner: position 0 leaves escalateTo unchanged.
		assignToSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position > 0) {
					escalateTo = (String) parent.getItemAtPosition(position);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		// Gives only press feedback. Down dims the button and is consumed, while up restores the
		// alpha and falls through to return false, so no save action starts here.
		saveBtn.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					saveBtn.setAlpha(0.6f);

					return true;
				case MotionEvent.ACTION_UP:
					saveBtn.setAlpha(1.0f);
				}
				return false;
			}
		});
		  // Toggles the first section. The flag, the chevron icon and the visibility always change
		  // together, so the flag matches what is on screen.
		  img_hide_1.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View v) {
		            if (isDetailsShowing1) {
		            	isDetailsShowing1 = false;
		                img_hide_1.setImageResource(R.drawable.ic_chevron_top);
		                ll_hide_content_1.setVisibility(View.GONE);
		            } else {
		                isDetailsShowing1 = true;
		                img_hide_1.setImageResource(R.drawable.ic_chevron_right);
		                ll_hide_content_1.setVisibility(View.VISIBLE);
		            }
		        }
		    });
		    
		    // Same toggle for the second section, with its own flag.
		    img_hide_2.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View v) {
		            if (isDetailsShowing2) {
		            	isDetailsShowing2 = false;
		                img_hide_2.setImageResource(R.drawable.ic_chevron_top);
		                ll_hide_content_2.setVisibility(View.GONE);
		            } else {
		                isDetailsShowing2 = true;
		                img_hide_2.setImageResource(R.drawable.ic_chevron_right);
		                ll_hide_content_2.setVisibility(View.VISIBLE);
		            }
		        }
		    });
		    
		    // A tap on the date field opens the picker. The field's text is set only from the
		    // picker callback.
		    nextactiondateEt.setOnClickListener(new OnClickListener() {
		    	
		    	@Override
		    	public void onClick(View v) {
		    		fromDatePickerTapped(v);
		    	}
		    });
	}
	
	/**
	 * Each group builder below returns a new list of DispositionMaster entries made with code,
	 * description and a third text, which is often empty.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenTRACE() {
		ArrayList<DispositionMaster> dispositionMasters = new ArrayList<DispositionMaster>();
		DispositionMaster dispositionCodeMasterOne = new DispositionMaster("TRC", " Once  Skip Trace Resolved", "");
		dispositionMasters.add(dispositionCodeMasterOne);
		return dispositionMasters;
	}
	
	/**
	 * One entry, "BPTP".
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenPTP() {
		ArrayList<DispositionMaster> dispositionMasters = new ArrayList<DispositionMaster>();
		DispositionMaster dispositionCodeMasterOne = new DispositionMaster("BPTP", "Broken PTP", "");
		dispositionMasters.add(dispositionCodeMasterOne);
		return dispositionMasters;
	}
	
	/**
	 * Two entries, in the order added: cheque given to branch, then claims paid.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupReportedPaid() {
		ArrayList<DispositionMaster> dispositionMasters = new ArrayList<DispositionMaster>();
		DispositionMaster dispositionCodeMasterOne = new DispositionMaster("CHQBH", "Cheque given to Branch", "");
		DispositionMaster dispositionCodeMasterTwo = new DispositionMaster("CLMSPD", "Claims Paid", "");
		dispositionMasters.add(dispositionCodeMasterOne);
		dispositionMasters.add(dispositionCodeMasterTwo);
		return dispositionMasters;
	}
	
	/**
	 * Seven entries. "BL" is added before "NITP", so list order differs from the order the objects
	 * are declared.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupRefuseToPay() {
		ArrayList<DispositionMaster> dispositionMasters = new ArrayList<DispositionMaster>();
		DispositionMaster dispositionCodeMasterOne = new DispositionMaster("DEC", "Deceased", "");
		DispositionMaster dispositionCodeMasterTwo = new DispositionMaster("HOSP", "Hospitalised", "");
		DispositionMaster dispositionCodeMasterThree = new DispositionMaster("FINPRB", "Financial problem/ No capacity to pay", "");
		// The code and description both keep their trailing space as written.
		DispositionMaster dispositionCodeMasterFour = new DispositionMaster("DNC BCC ", "DNC BCC ", "");
		DispositionMaster dispositionCodeMasterFive = new DispositionMaster("JL", "Job Loss", "");
		DispositionMaster dispositionCodeMasterSix = new DispositionMaster("NITP", "No Intention to Pay", "");
		DispositionMaster dispositionCodeMasterNine = new DispositionMaster("BL", "Business Loss", "");

		
		dispositionMasters.add(dispositionCodeMasterOne);
		dispositionMasters.add(dispositionCodeMasterTwo);
		dispositionMasters.add(dispositionCodeMasterThree);
		dispositionMasters.add(dispositionCodeMasterFour);
		dispositionMasters.add(dispositionCodeMasterFive);
		dispositionMasters.add(dispositionCodeMasterNine);
		dispositionMasters.add(dispositionCodeMasterSix);
		return dispositionMasters;
	}
	
	/**
	 * Each adapter gets two setDropDownViewResource calls. The second call replaces the first, so
	 * every drop-down uses simple_spinner_dropdown_item. Each ArrayAdapter is then wrapped in
	 * NothingSelectedSpinnerAdapter with R.layout.emptylayout and -1.
	 */
	private void loadSpinners() {
		
		// Depends on dispoString from loaddispositionData, which onCreate calls first.
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, dispoString);
		spinnerArrayAdapter.setDropDownViewResource(R.layout.emptylayout);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		changetoCurrentDocSpinner.setAdapter(new NothingSelectedSpinnerAdapter(spinnerArrayAdapter, R.layout.emptylayout, -1, this));

		
		// Hours list from loadTimeSpinnerData, which also runs first.
		ArrayAdapter<String> spinnerArrayAdapterss = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, timeInHrs);
		spinnerArrayAdapterss.setDropDownViewResource(R.layout.emptylayout);
		spinnerArrayAdapterss.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeinhrs.setAdapter(new NothingSelectedSpinnerAdapter(spinnerArrayAdapterss, R.layout.emptylayout, -1, this));
		
		ArrayAdapter<String> spinnerArrayAdaptersss = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, timeInmins);
		spinnerArrayAdaptersss.setDropDownViewResource(R.layout.emptylayout);
		spinnerArrayAdaptersss.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeinmins.setAdapter(new NothingSelectedSpinnerAdapter(spinnerArrayAdaptersss, R.layout.emptylayout, -1, this));
		
		// AssignToList comes from loaddispositionData.
		ArrayAdapter<String> spinnerArrayAdapterssss = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, AssignToList);
		spinnerArrayAdapterssss.setDropDownViewResource(R.layout.emptylayout);
		spinnerArrayAdapterssss.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(spinnerArrayAdapterssss, R.layout.emptylayout, -1, this));
		
		// userNameList is created empty, so this spinner lists no names of its own.
		ArrayAdapter<String> userSp = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, userNameList);
		userSp.setDropDownViewResource(R.layout.emptylayout);
		userSp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		userNameSpinner.setAdapter(new NothingSelectedSpinnerAdapter(userSp, R.layout.emptylayout, -1, this));
	}
	
	/**
	 * Four entries for numbers that cannot be reached.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupPureNC() {
		ArrayList<DispositionMaster> dispositionMasters = new ArrayList<DispositionMaster>();
		DispositionMaster dispositionCodeMasterOne = new DispositionMaster("WN", "WRONG NUM", "");
		DispositionMaster dispositionCodeMasterTwo = new DispositionMaster("BADN", "Bad Number (Non-Standard Nos 10 Digit mobile; 11 digit LL)", "");
		DispositionMaster dispositionCodeMasterThree = new DispositionMaster("NPOS", "Number Permanently Out of Service", "");

		DispositionMaster dispositionCodeMasterFour = new DispositionMaster("NTOS", "Number Temporarily Out of Service", "");

	
		dispositionMasters.add(dispositionCodeMasterOne);
		dispositionMasters.add(dispositionCodeMasterTwo);
		dispositionMasters.add(dispositionCodeMasterThree);
		dispositionMasters.add(dispositionCodeMasterFour);
		return dispositionMasters;
		
	}
	
	/**
	 * Three entries, including the language-barrier code "LB".
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupTPC() {
		ArrayList<DispositionMaster> dispositionMasters = new ArrayList<DispositionMaster>();
		DispositionMaster dispositionCodeMasterLoad = new DispositionMaster("LB", "LANGUAGEBARRIER", "");
		DispositionMaster dispositionCodeMasterTwo = new DispositionMaster("TPNC", "Third Party No contact", "");
		DispositionMaster dispositionCodeMasterThree = new DispositionMaster("TPLM", "LEFT MESSAGE", "");
		
		dispositionMasters.add(dispositionCodeMasterLoad);
		dispositionMasters.add(dispositionCodeMasterTwo);
		dispositionMasters.add(dispositionCodeMasterThree);
		return dispositionMasters;
		
	}
	
	/**
	 * One entry, "SKIP".
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSKIP() {
		ArrayList<DispositionMaster> dispositionMasters = new ArrayList<DispositionMaster>();
		DispositionMaster dispositionCodeMasterOne = new DispositionMaster("SKIP", "SKIP", "");
		
		dispositionMasters.add(dispositionCodeMasterOne);
		return dispositionMasters;
	}
	
	/**
	 * One entry. Its third text asks for the settlement amount and tranches.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSettlementRequired() {
		ArrayList<DispositionMaster> dispositionMasters = new ArrayList<DispositionMaster>();
		DispositionMaster dispositionCodeMasterOne = new DispositionMaster("SETREQ", "Settlement Requested by customer", "Mention settlement amount, Tranches");
		dispositionMasters.add(dispositionCodeMasterOne);
		return dispositionMasters;
	}
	
	/**
	 * Seven entries, added in the order they are declared.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSituationNC() {
		ArrayList<DispositionMaster> dispositionMasters = new ArrayList<DispositionMaster>();
		DispositionMaster dispositionCodeMasterOne = new DispositionMaster("NI", "NETWORK ISSUE", "");
		DispositionMaster dispositionCodeMasterTwo = new DispositionMaster("NR", "NOTREACHABLE", "");
		DispositionMaster dispositionCodeMasterThree = new DispositionMaster("BUSY", "NUMBER BUSY", "");
		DispositionMaster dispositionCodeMasterFour = new DispositionMaster("RNGN", "RINGING", "");
		DispositionMaster dispositionCodeMasterFive = new DispositionMaster("SOFF",  "SWITCHOFF", "");
		DispositionMaster dispositionCodeMasterSix = new DispositionMaster("ABT", "Customer Aborts call", "");
		DispositionMaster dispositionCodeMasterSeven = new DispositionMaster("HOLD",  "Customer puts on hold", "");
		
		

		dispositionMasters.add(dispositionCodeMasterOne);
		dispositionMasters.add(dispositionCodeMasterTwo);
		dispositionMasters.add(dispositionCodeMasterThree);
		dispositionMasters.add(dispositionCodeMasterFour);
		dispositionMasters.add(dispositionCodeMasterFive);
		dispositionMasters.add(dispositionCodeMasterSix);
		dispositionMasters.add(dispositionCodeMasterSeven);
		return dispositionMasters;
		
	}
	
	/**
	 * Eleven entries. The last one, "OC", is held in a variable whose name differs from the first
	 * only by case.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupDispute() {
		ArrayList<DispositionMaster> dispositionMasters = new ArrayList<DispositionMaster>();
		DispositionMaster dispositionCodeMasterOne = new DispositionMaster("ROEI", "Roe Issue", "");
		DispositionMaster dispositionCodeMasterTwo = new DispositionMaster("PI", "Product Issue", "");
		DispositionMaster dispositionCodeMasterThree = new DispositionMaster("NP", "Chq/Ecs/Autodebit not presented", "");
		DispositionMaster dispositionCodeMasterFour = new DispositionMaster("IRI", "Insurance Related Issue", "");
		DispositionMaster dispositionCodeMasterFive = new DispositionMaster("BRI",  "Builder Related Issue", "");
		DispositionMaster dispositionCodeMasterSix = new DispositionMaster("WFCL", "Want to FCL", "");
		DispositionMaster dispositionCodeMasterSeven = new DispositionMaster("SD",  "Subsidy Due", "");
		DispositionMaster dispositionCodeMasterEight = new DispositionMaster("FC", "False Commitment", "");
		DispositionMaster dispositionCodeMasterNine = new DispositionMaster("PIL", "Pension Linked Loan", "");
		DispositionMaster dispositionCodeMasterTen = new DispositionMaster("DMP", "Due  before Monotration period", "");
		DispositionMaster dispositionCodeMasterone = new DispositionMaster("OC", "Overdue Charges", "");
		

		dispositionMasters.add(dispositionCodeMasterOne);
		dispositionMasters.add(dispositionCodeMasterTwo);
		dispositionMasters.add(dispositionCodeMasterThree);
		dispositionMasters.add(dispositionCodeMasterFour);
		dispositionMasters.add(dispositionCodeMasterFive);
		dispositionMasters.add(dispositionCodeMasterSix);
		dispositionMasters.add(dispositionCodeMasterSeven);
		dispositionMasters.add(dispositionCodeMasterEight);
		dispositionMasters.add(dispositionCodeMasterNine);
		dispositionMasters.add(dispositionCodeMasterTen);
		dispositionMasters.add(dispositionCodeMasterone);
		return dispositionMasters;
	}
	
	/**
	 * Five entries for dialer outcomes.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupDialerRelated() {
		ArrayList<DispositionMaster> dispositionMasters = new ArrayList<DispositionMaster>();
		DispositionMaster dispositionCodeMasterOne = new DispositionMaster("ST", "Sit Tones", "");
		DispositionMaster dispositionCodeMasterTwo = new DispositionMaster("VM", "Voice mail", "");
		DispositionMaster dispositionCodeMasterThree = new DispositionMaster("DROP", "Dialer Dropped Cust After Hold", "");
		DispositionMaster dispositionCodeMasterFour = new DispositionMaster("VC", "Vacant Circuit", "");
		DispositionMaster dispositionCodeMasterFive = new DispositionMaster("DR",  "Dialer redialing", "");
		

		dispositionMasters.add(dispositionCodeMasterOne);
		dispositionMasters.add(dispositionCodeMasterTwo);
		dispositionMasters.add(dispositionCodeMasterThree);
		dispositionMasters.add(dispositionCodeMasterFour);
		dispositionMasters.add(dispositionCodeMasterFive);
		return dispositionMasters;
		
	}
	
	/**
	 * Three call-back entries.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupCallBack() {
		ArrayList<DispositionMaster> dispositionMasters = new ArrayList<DispositionMaster>();
		DispositionMaster dispositionCodeMasterOne = new DispositionMaster("SDCB", "Same day call (back-busy /driving/inform to call back)", "");
		DispositionMaster dispositionCodeMasterTwo = new DispositionMaster("FCB", "Future call back", "");
		DispositionMaster dispositionCodeMasterThree = new DispositionMaster("CB", "Call back for follow up", "");
		
		dispositionMasters.add(dispositionCodeMasterOne);
		dispositionMasters.add(dispositionCodeMasterTwo);
		dispositionMasters.add(dispositionCodeMasterThree);
		return dispositionMasters;
		
	}
	
	/**
	 * Six entries, starting with "PTP".
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupCustomerWillPay() {
		ArrayList<DispositionMaster> dispositionMasters = new ArrayList<DispositionMaster>();
		DispositionMaster dispositionCodeMasterOne = new DispositionMaster("PTP", "PTP", "");
		DispositionMaster dispositionCodeMasterTwo = new DispositionMaster("FPTP", "FPTP", "");
		DispositionMaster dispositionCodeMasterThree = new DispositionMaster("ONLPAY", "Online PU", "");
		DispositionMaster dispositionCodeMasterFour = new DispositionMaster("PUOFF", "Pickup At Office", "");
		DispositionMaster dispositionCodeMasterFive = new DispositionMaster("PURES", "Pickup At Residence", "");
		DispositionMaster dispositionCodeMasterSix = new DispositionMaster("AUTODR", "Debit from Linked A/C", "");
		
		dispositionMasters.add(dispositionCodeMasterOne);
		dispositionMasters.add(dispositionCodeMasterTwo);
		dispositionMasters.add(dispositionCodeMasterThree);
		dispositionMasters.add(dispositionCodeMasterFour);
		dispositionMasters.add(dispositionCodeMasterFive);
		dispositionMasters.add(dispositionCodeMasterSix);
		
		return dispositionMasters;
		
	}

    /**
     * Decides the location path for a submit from whether the GPS provider is enabled.
     */
    private void checkGPSLocation() {
        LocationManager locationManager=(LocationManager)getSystemService(Context.LOCATION_SERVICE);
        boolean gpsFlag = false;
        try {
            // If isProviderEnabled throws, the error is ignored and gpsFlag stays false, so the
            // settings-check path is taken.
            gpsFlag= locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        
        // With GPS off, control goes to the location settings check, whose success reads the
        // location and then checks the permissions. With GPS on, the location is read first and
        // the permissions are checked afterwards.
        sendAfterSettingsCheck = !gpsFlag;
        // sendAfterSettingsCheck is true on this path, so a SUCCESS from the check goes on to
        // checkPermission. A RESOLUTION_REQUIRED result shows the system dialog instead, and the
        // submit waits on it.
        if (!gpsFlag) {
        	checkLocationSettings();
        } else {
            // readingAfterSettingsCheck is false here, so a read with no fix starts a settings
            // check. That check will not send, because sendAfterSettingsCheck was just cleared,
            // and the next line goes on to the permission check right away.
            getGPSLocationObject();
            checkPermission();
            
        }
    }
    
	/**
	 * Asks the Play services location settings API whether the device settings meet the request,
	 * and handles the answer in an asynchronous callback.
	 */
	private void checkLocationSettings() {
		// HomeFragment.mGpsService is the service that Home binds; it must already be set. Both the
		// location request and the Google client for the settings check come from it.
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(HomeFragment.mGpsService.getLocationRequest());


		// The callback runs later, so checkLocationSettings returns before any branch below runs.
		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
				.checkLocationSettings(HomeFragment.mGpsService.getGoogleClient(), builder.build());
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
			@Override
			public void onResult(LocationSettingsResult result) {
				final Status status = result.getStatus();
				switch (status.getStatusCode()) {
					case LocationSettingsStatusCodes.SUCCESS:

						// Updates are requested before the read, so a fix can arrive. The read may
						// still find none and fall back to the last-known location.
						HomeFragment.mGpsService.requestLocationUpdates();
						// The flag surrounds the read. Without it, a null location would call
						// checkLocationSettings again, whose SUCCESS would read again and keep
						// checking for as long as no fix exists.
						readingAfterSettingsCheck = true;
						getGPSLocationObject();
						readingAfterSettingsCheck = false;
						if (sendAfterSettingsCheck) {
							// The flag is cleared before checkPermission, so a later SUCCESS, such
							// as one started by a read with no fix, cannot send the same feedback
							// twice.
							sendAfterSettingsCheck = false;
							checkPermission();
						}
						break;
					case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

						try {
							//Show the dialog by calling startResolutionForResult().
							status.startResolutionForResult(UpdateDocumentStatusActivity.this, REQUEST_CHECK_SETTINGS);
						} catch (IntentSender.SendIntentException e) {
							// If the resolution intent cannot be started, the trace is printed and
							// the submit stops without a message.
							e.printStackTrace();
						}
						break;
					// No branch acts here, so the submit ends with nothing sent and
					// sendAfterSettingsCheck left true.
					case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
						break;
				}
			}
		});


	}

    
    /**
     * The current location is tried first and the last-known location second. If both are null,
     * the coordinate fields are left unchanged and the settings check runs again, unless this read
     * comes from that check's success, which has just requested updates.
     */
    private void getGPSLocationObject () {

       // Both reads use the service held in HomeFragment.mGpsService.
       Location mLoc = HomeFragment.mGpsService.getLocation();
       if (mLoc!=null) {
                    latitude = mLoc.getLatitude();
                    longitude = mLoc.getLongitude();
                    // String copies of the coordinates, updated together with the doubles.
                    getLatitude = String.valueOf(latitude);
                    getLongitude = String.valueOf(longitude);
                    
                    System.out.println("LOCISSUE"+"last_latitude="+latitude+"LOCISSUELOGIN"+"last_longitude="+longitude);
                    
            } else {
           	 
           	 	// Reached only when the current location is null.
           	 	Location mLocation = HomeFragment.mGpsService.getLastKnownLocation();
           	 	if(mLocation!=null) {
	                latitude = mLocation.getLatitude();
	                longitude = mLocation.getLongitude();
	                getLatitude = String.valueOf(latitude);
	                getLongitude = String.valueOf(longitude);
	                
	                new StringBuilder("last_latitude=").append(latitude).append("last_longitude=").append(longitude).toString();
	                System.out.println("ISSUE"+"last_latitude="+latitude+"ISSUELOGIN"+"last_longitude="+longitude);
           	 	 } else if (!readingAfterSettingsCheck) {
           	 		checkLocationSettings();
           	 	 }
            } 
     }
    
    private void checkPermission() {

        // The request flow runs only when at least one of the six entries in permissionsRequired
        // is not granted. If all six are granted, the feedback is sent.
        if ((ContextCompat.checkSelfPermission(activity,
                permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(activity,
                permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(activity,
                permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(activity,
                permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(activity,
                permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(activity,
                permissionsRequired[5]) != PackageManager.PERMISSION_GRANTED)) {

            // If the system says a rationale is due for any of the six permissions, a dialog
            // explains the need first. Grant then requests all six, and Cancel closes the dialog
            // with nothing sent.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permissionsRequired[1])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permissionsRequired[2])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permissionsRequired[3])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permissionsRequired[4])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permissionsRequired[5]) ) {
                //Show Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // The result comes back to onRequestPermissionsResult under
                        // PERMISSION_CALLBACK_CONSTANT, and that is where the send continues.
                        ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else if (permissionStatus.getBoolean(permissionsRequired[0],false)) {
                //Previously Permission Request was cancelled with 'Dont Ask Again',
                // Redirect to Settings after showing Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // This branch runs when no rationale is due but the stored key for entry 0 is
                // true, meaning the flow ran on an earlier pass. Grant opens the app's details
                // page in settings, because another direct request would not show a prompt.
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        sentToSettings = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                        Toast.makeText(getBaseContext(), "Go to Permissions to Grant  Camera and Location", Toast.LENGTH_LONG).show();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                //just request the permission
                ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
            }

            // Runs after each of the three branches, even when only a dialog was shown. On the
            // next pass with no rationale due, the flow therefore goes to settings and does not
            // request again.
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(permissionsRequired[0],true);
            // commit writes to disk synchronously, so the flag is stored before the method
            // returns.
            editor.commit();
        } else {
            // This is the only path to sendFeedBack in this method, and it runs when all six
            // permissions are granted.
            sendFeedBack();
        }
    }

	/**
	 * Puts thirteen labelled groups into dispositionCodeGroupList. A second call replaces each
	 * value under the same keys.
	 */
	private void loadDispositionCodeGroup() {
		dispositionCodeGroupList.put("Situational NC", getDispositionCodeGroupSituationNC());
		dispositionCodeGroupList.put("Dialer Related", getDispositionCodeGroupDialerRelated());
		dispositionCodeGroupList.put("Pure NC", getDispositionCodeGroupPureNC());
		dispositionCodeGroupList.put("Customer Will Pay", getDispositionCodeGroupCustomerWillPay());
		dispositionCodeGroupList.put("Dispute", getDispositionCodeGroupDispute());
		dispositionCodeGroupList.put("Call Back", getDispositionCodeGroupCallBack());
		dispositionCodeGroupList.put("Third Party contacted (TPC)", getDispositionCodeGroupTPC());
		dispositionCodeGroupList.put("Reported Paid", getDispositionCodeGroupReportedPaid());
		dispositionCodeGroupList.put("Refuse to Pay", getDispositionCodeGroupRefuseToPay());
		dispositionCodeGroupList.put("Broken PTP",  getDispositionCodeGroupBrokenPTP());
		dispositionCodeGroupList.put("SETTLEMENT", getDispositionCodeGroupSettlementRequired());
		dispositionCodeGroupList.put("SKIP", getDispositionCodeGroupSKIP());
		dispositionCodeGroupList.put("TRACE", getDispositionCodeGroupBrokenTRACE());
	}
	
	/**
	 * Runs before loadSpinners, which needs all three lists non-null.
	 */
	private void loaddispositionData(){
		dispoString = new ArrayList<String>();
		// AssignToList is built from dispoString while dispoString is still empty, together with
		// an empty-string item.
		AssignToList = UiHelper.addItemAndCreateList(dispoString, "");
		// The status strings come from the document_statuses array resource, in resource order.
		Collections.addAll(dispoString, getResources().getStringArray(R.array.document_statuses));
		userNameList = new ArrayList<String>();
	}
	
	/**
	 * Each call replaces dispositionsCode with a new list of 38 codes in the order they are added
	 * below.
	 */
	private void buildDispositionCodesMaster() {
		dispositionsCode = new ArrayList<DispositionMaster>();
		DispositionMaster masterOne = new DispositionMaster("ANF", "Address not found", "Address incorrect / incomplete");
		DispositionMaster masterTwo = new DispositionMaster("CNF", "Customer not found", "Address visited but customer does not exist");
		DispositionMaster masterThree = new DispositionMaster("DL", "Door Locked", "");
		DispositionMaster masterFour = new DispositionMaster("PICK UP", "PICK-UP", "");
		DispositionMaster masterFive = new DispositionMaster("CB", "CALL BACK", "");
		DispositionMaster masterSix = new DispositionMaster("NC", "NO CONTACT", "NOT CONTACTABLE/ CONTACT NOS. ARE OUT OF SERVICE WHILE TELE-CALLING OR NOT CONTACTABLE WHILE FIELD VISIT");
		DispositionMaster masterSeven = new DispositionMaster("NORESPONSE", "NO ANSWER / NO REPLY / NO RESPONSE", "PHONE RINGING");
		DispositionMaster masterEight = new DispositionMaster("BUSYLINE", "BUSY LINE", "");
		DispositionMaster masterNine = new DispositionMaster("OOS", "OUT OF STATION ", "");
		DispositionMaster masterten = new DispositionMaster("LM", "LEFT MESSAGE", "");
		DispositionMaster masterTeen = new DispositionMaster("FRCL", "LOAN FORECLOSED", "MONEY PAID / RECEIVED TOWARDS FORECLOSURE");
		DispositionMaster masterTwites = new DispositionMaster("ODP", "OVERDUE PAID", "ENTIRE OVERDUE EMI AMOUNT PAID/RECEIVED & ACCOUNT STAND NORMALISED / CURRENT");
		DispositionMaster masterThirty = new DispositionMaster("PR", "PAYMENT OF 1+ EMI RECEIVED / PAID 1+ EMI ", "PAID 1+ EMI & IS NOT IN A POSITION TO PAY THE BALANCE EMI");
		DispositionMaster masterForty = new DispositionMaster("WCE", "WILL CLEAR EMI", "");
		DispositionMaster masterFiftiy = new DispositionMaster("UNDERSET", "CUSTOMER HAS ENTERED IN TO SETTLEMENT", "CUSTOMER HAS ENTERED IN TO SETTLEMENT & MAKING THE PAYMENT AS PER APPROVED SETTLEMENT PLAN");
		DispositionMaster masterSixty = new DispositionMaster("SI", "SERVICE ISSUE", "");
		DispositionMaster masterSeventy = new DispositionMaster("DISPUTE", "DISPUTE", "");
		DispositionMaster masterEighty = new DispositionMaster("WS", "WANTS SETTLEMENT", "CM WANTS SETTLEMENT WITH WAIVER HENCE APPROVAL REQUIRED FROM APPROPRIATE");
		DispositionMaster masterNintyNINE = new DispositionMaster("BPTP", "BROKEN PROMISE TO PAY", "");
		DispositionMaster masterHundred = new DispositionMaster("NCTP", "NO CAPACITY TO PAY", "");
		DispositionMaster masterOnezeroone = new DispositionMaster("INS", "INSURANCE CASE", "");
		DispositionMaster masterOnezerotwo = new DispositionMaster("OTHERS", "OTHERS", "");
		DispositionMaster masterOnezerothree = new DispositionMaster("SHIFTED", "SHIFTED FROM ONE ADDRESS BUT 2ND ADDRESS YET TO BE VISITED", "");
		DispositionMaster masterOnezerofour = new DispositionMaster("SKIP", "SKIP FROM GIVEN ADDRESSES & NOT TRACEABLE", "CUSTOMER NOT TRACEABLE AT GIVEN ADDRESSES & NO CLUE / POSSITIVE RESPONSE FROM NEIGHBOURS & REFERENCES ");
		DispositionMaster masterOnezerofive = new DispositionMaster("DECEASED", "CUSTOMER EXPIRED", "");
		DispositionMaster masterOnezerosix = new DispositionMaster("LANCAN", "LOAN CANCELLED", "");
		DispositionMaster masterOnezeroseven = new DispositionMaster("PTP", "PROMISE TO PAY", "");
		DispositionMaster masterOnezeroeight = new DispositionMaster("SETREQ", "Settlement initiated/ requested", "Settlement initiated/ requested");
		DispositionMaster masterOnezeronine = new DispositionMaster("SETAPR", "Settlement approved", "Settlement approved");
		DispositionMaster masteroneoneZero = new DispositionMaster("SETCLR", "Settlement clarification required", "Settlement clarification required");
		DispositionMaster masterOneOneOne = new DispositionMaster("SETDCL", "Settlement declined", "Settlement declined");
		DispositionMaster masteroneoneTwo = new DispositionMaster("SETCLSD", "Settlement closed", "Settlement closed");
		DispositionMaster masteroneoneThree = new DispositionMaster("SETBRKN", "Settlement Broken", "Settlement Broken");
		
		DispositionMaster masteroneoneFour = new DispositionMaster("CLMPD", "CLAIMS PAID", "CLAIMS PAID");
		DispositionMaster masteroneofive = new DispositionMaster("NFC", "LOAN NEED TO FORECLOSED", "LOAN NEED TO FORECLOSED");
		DispositionMaster masteroneosix = new DispositionMaster("WN", "WRONG NUMBER", "WRONG NUMBER");
		DispositionMaster masteroneoseven = new DispositionMaster("HU", "Customer Hung up", "CUSTOMER HUNG UP");
		DispositionMaster masteroneoeight = new DispositionMaster("REPO", "REPO INITIATED", "Repossession of the vehicle has been initiated for the particular account. ");
		

		dispositionsCode.add(masterOne);
		dispositionsCode.add(masterTwo);
		dispositionsCode.add(masterThree);
		dispositionsCode.add(masterFour);
		dispositionsCode.add(masterFive);
		dispositionsCode.add(masterSix);
		dispositionsCode.add(masterSeven);
		dispositionsCode.add(masterEight);
		dispositionsCode.add(masterNine);
		dispositionsCode.add(masterten);
		dispositionsCode.add(masterTeen);
		dispositionsCode.add(masterTwites);
		dispositionsCode.add(masterThirty);
		dispositionsCode.add(masterForty);
		dispositionsCode.add(masterFiftiy);
		dispositionsCode.add(masterSixty);
		dispositionsCode.add(masterSeventy);
		dispositionsCode.add(masterEighty);
		dispositionsCode.add(masterNintyNINE);
		dispositionsCode.add(masterHundred);
		dispositionsCode.add(masterOnezeroone);
		dispositionsCode.add(masterOnezerotwo);
		dispositionsCode.add(masterOnezerothree);
		dispositionsCode.add(masterOnezerofour);
		dispositionsCode.add(masterOnezerofive);
		dispositionsCode.add(masterOnezerosix);
		dispositionsCode.add(masterOnezeroseven);
		dispositionsCode.add(masterOnezeroeight);
		dispositionsCode.add(masterOnezeronine);
		dispositionsCode.add(masteroneoneZero);
		dispositionsCode.add(masterOneOneOne);
		dispositionsCode.add(masteroneoneTwo);
		dispositionsCode.add(masteroneoneThree);
		dispositionsCode.add(masteroneoneFour);
		dispositionsCode.add(masteroneofive);
		dispositionsCode.add(masteroneosix);
		dispositionsCode.add(masteroneoseven);
		dispositionsCode.add(masteroneoeight);

	}

	/**
	 * validate
	 * 
	 * @return boolean
	 */
	private boolean validate() {
		// Copies every input into its string field, but only the document status is required. A
		// null selection or text leaves the field at its default, or at the value from an earlier
		// submit.
		Object changetoCurrentDocObject = changetoCurrentDocSpinner.getSelectedItem();
		if (changetoCurrentDocObject != null) {
			changetoCurrentDocString = changetoCurrentDocObject.toString();
		}

		Editable currentDocObject = currentDocStatusEt.getText();
		if (currentDocObject != null) {
			currentDocString = currentDocObject.toString();
		}

		Object timeinhrsObject = timeinhrs.getSelectedItem();
		if (timeinhrsObject != null) {
			timeinhrsString = timeinhrsObject.toString();
		}
		
		Object timeinminsObject = timeinmins.getSelectedItem();
		if (timeinminsObject != null) {
			timeinminsString = timeinminsObject.toString();
		}

		
		Editable nextactiondateEtObject = nextactiondateEt.getText();
		if (nextactiondateEtObject != null) {
			nextactiondateEtString = nextactiondateEtObject.toString();
		}
		
		Object assignToSpinnerObject = assignToSpinner.getSelectedItem();
		if (assignToSpinnerObject != null) {
			assignToSpinnerString = assignToSpinnerObject.toString();
		}

		Object userNameSpinnerObject = userNameSpinner.getSelectedItem();
		if (userNameSpinnerObject != null) {
			userNameSpinnerString = userNameSpinnerObject.toString();
		}

		Editable remarksIfAnyObject = remarksET.getText();
		if (remarksIfAnyObject != null) {
			remarksIfAnyStr = remarksIfAnyObject.toString();
		}

		// A status that is blank after trim fails. For example, the default "" gives the alert and
		// returns false, so no location or permission step runs.
		if (changetoCurrentDocString == null || changetoCurrentDocString.trim().equals("")) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					"Please select Document Status");
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Process response of the feedback update
	 * 
	 * @param response
	 * @param responseCode
	 */
	private void processUpdatefeedbackResponse(String response, int responseCode) {
		// 0 means no HTTP connection was made. 200 and 201 mean success, 401 means access was
		// denied, and any other code reads a "message" field from the JSON body.
		if (responseCode == 0) { // couldn't establish http connection
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					"Couldn't establish internet connection.");
		} else if (responseCode == 200 || responseCode == 201) {// success
			Toast.makeText(getApplicationContext(), "Feedback posted successfully", Toast.LENGTH_LONG).show();
			
			// On success the screen closes through onBackPressed, which returns to the previous
			// activity without the back-key dialog.
			onBackPressed();
			
		} else if (responseCode == 401) {// Access Denied
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					"Access Denied. Un-Authorized user.");
		} else {
			try {
				// A body that is not JSON, or has no "message", throws JSONException. The catch
				// only prints the trace, so the user sees no alert.
				if (!response.equals("")) {
					JSONObject jsonObject = new JSONObject(response);
					String message = jsonObject.getString("message");
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, message);
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, ERROR_MESS
							+ responseCode + " Unknown Error. Contact Administrator. ");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	
	/**
	 * Initialize all the views
	 */
	private void initializeAllViews() {
		// These buttons must be bound before clickListener attaches touch listeners to backBtn,
		// homeBtn, saveBtn, myBankLogo and logOut.
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);

		// The next button is shown at half alpha, and no listener is attached to it here.
		nextBtn.setAlpha(.50f);
  
	}

	/**
	 * Builds the feedback payload from the fields validate filled: today as the disposition date,
	 * the PTP date from the picker, remarks, assignee, lead id and status. It wraps the payload in
	 * AccountFeedback and posts it as JSON.
	 */
	@SuppressLint("SimpleDateFormat")
	private void sendFeedBack() {
		AccountFeedback accountFeedback = new AccountFeedback();

		AccountFeedback_ accountFeedbackObj = new AccountFeedback_();

		Date date = new Date();

		try {
			// The disposition date is the device's current date as yyyy-MM-dd.
			String dttm = new SimpleDateFormat("yyyy-MM-dd").format(date);
			accountFeedbackObj.setDispositionDate(dttm);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		if(!nextactiondateEtString.equals("")   || nextactiondateEt.getText().toString() != null){
			// The pattern matches what the date picker writes. An empty field makes parse throw,
			// so no PTP date is set when no date was picked.
			SimpleDateFormat target = new SimpleDateFormat("dd-MM-yyyy");
			Date targetDate;
			try {
				// If parsing or conversion throws, the catch runs before setPTPDate, so the PTP
				// date stays unset and the rest of the feedback is still sent. The picker writes
				// dd-MM-yyyy; the trail takes yyyy-MM-dd, followed by the time once both hours and
				// minutes are chosen.
				targetDate = target.parse(nextactiondateEt.getText().toString());
				String dttm = com.solvavel.e2e.helper.IssueReceiptHelper.converDateFormatForTrail(nextactiondateEt.getText().toString());
				// The hour and minute are joined without padding. For example, hour "9" and minute
				// "5" give dttm followed by " 9:5", and an unchosen time leaves dttm alone.
				accountFeedbackObj.setPTPDate(timeinhrsString.trim().equals("") || timeinminsString.trim().equals("") ? dttm : dttm + " " + timeinhrsString + ":" + timeinminsString);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Remarks are read again from the view here, not from remarksIfAnyStr.
		accountFeedbackObj.setRemarks(remarksET.getText().toString());
		// The selected assign-to text as validate read it. It is a single space if nothing was
		// ever read.
		accountFeedbackObj.setAssigneeId(assignToSpinnerString);
		// The lead id is read from a static field of MyleadsSummaryActivity, so it reflects
		// whatever that screen last stored.
		accountFeedbackObj.setLeadId(MyleadsSummaryActivity.myLeadID);
		// The status text itself is sent as the disposition code.
		accountFeedbackObj.setDispositionCode(changetoCurrentDocString);

		accountFeedback.setAccountFeedback(accountFeedbackObj);

		Gson gson = new Gson();
		String jsonAccountFeedbackObj = null;
		// If serialization throws, the string stays null and the post below is skipped.
		try {
			jsonAccountFeedbackObj = gson.toJson(accountFeedback);
		} catch (Exception e) {

		}

		// When offline, nothing is posted and no message is shown.
		if (CommonHelper.isOnline(this)) {
			if (jsonAccountFeedbackObj != null && !jsonAccountFeedbackObj.equals("")) {
				ServerAPIWrapper.postFeedback(this, jsonAccountFeedbackObj);
			}
		}
		
	}

	/**
	 * Override Methods
	 */

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
			// As on the feedback screen, the send that checkPermission held back goes on once every
			// permission asked for is granted. An empty result, or one denial, sends nothing.
			boolean allgranted = false;
			// Any denial ends the loop with false. For example, granted, denied, granted gives
			// true, then false, and the loop breaks at index 1.
			for (int i = 0; i < grantResults.length; i++) {
				if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
					allgranted = true;
				} else {
					allgranted = false;
					break;
				}
			}
			if (allgranted) {
				sendFeedBack();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and shows a confirmation instead of finishing. It returns true
		// even if the dialog throws, so the key does nothing then.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				 AlertHelper.displayAlertBackPress("", "Are you sure you want to go to previous page ?", getLayoutInflater(), this);
			} catch (Exception e) {
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onUserInteraction() {
		// Any touch or key event restarts EcollectHelper.COUNTER_CLASS, as onPause and onResume
		// both do.
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Restarts the shared timer when the screen leaves the foreground.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts the shared timer again when the screen returns.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onTaskCompleted(String url, String response, int responseCode) {
		// Only results whose URL contains the trail-submit path reach the response handler. Any
		// other URL is ignored.
		if (url.contains(EcollectConstants.TRAIL_SUBMIT)) {
			processUpdatefeedbackResponse(response, responseCode);
		}
	}
}
