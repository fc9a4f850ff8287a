/*
 * Runs a settlement-request screen: a header form (application number, settlement amount, reason,
 * phone and email) plus up to ten loan-account rows, each with an account number, customer id,
 * account name and borrower type. onCreate binds the views, fills the country-code spinner and
 * attaches listeners, in that order, because each listener uses fields bound earlier. A submit
 * click first validates the header. It then turns rows 1 to childcount into loanAccountArrayList
 * and sends one account check per row. Answers arrive through onTaskCompleted, and checkaccounts
 * counts them down in accountChecksPending, posting the settlement JSON once the last one passes
 * with allAccountdata still true. A successful post hands settlementdata to
 * UploadDocumentsE2EActivity and closes the screen.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.ContactAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.GetHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.helper.RequestSettlementValidations;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.ContactNumber;
import com.solvavel.ecollectCF.pojo.LoanAccount;
import com.solvavel.ecollectCF.pojo.SettlementRequestPojo;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Each ServerAPIWrapper call here is given this activity. The answers are sorted in
 * onTaskCompleted by the URL key they carry, so the screen's network results all meet in that one
 * method.
 */
public class RequestSettlementActivity extends Activity implements OnTaskCompleted{

	/**
	 * Of these, accNumber, custName, totalOutstandingAmt, settlementAmt, countryInd,
	 * phonecountryCode, phonenumber, emailET and settlementReason are bound in
	 * initializeDisplayElements. The rest are not assigned anywhere in this class and stay null.
	 */
	public EditText accNumber, custName, totalOutstandingAmt, paymentFrequencyRate, settlementAmt, paymentAmt,
	paymentStartDate, countryInd, phonecountryCode, phonenumber, emailET, noOfTranches, settlementReason;
	/**
	 * countrycode is filled by loadSpinners with ContactNumber entries. Its selection listener
	 * copies the chosen entry's country code into countryInd and its dialing code into
	 * phonecountryCode.
	 */
	public Spinner countrycode, paymentFrequencySpinner;
	public ImageView myBankLogo;
	public TextView emailid;
	public Button back, save, dashboard, reset, next, requestSettlement;
	public EcollectDAO dao;
	/**
	 * validateForm fills applicationName, mobileNumber, email, settlementAmount and
	 * reasonOfSettlement from the header fields on each submit click. The other strings here are
	 * not assigned in this class.
	 */
	public String applicationName, mobileNumber,customerName, userName,reasonOfSettlement,
	email, creatorShortName, outstandingAmt, settlementAmount, startDate, payment,paymentFreqSpinner,
	tranches, getLatitude, getLongitude, DMConsumerID, DMAccountID, paymentFreqRate;
	
	/**
	 * Set to this in onCreate.
	 */
	public Activity activity;
	/**
	 * Number of loan-account rows in use, starting at 1. The add and remove buttons move it and
	 * show or hide row childcount. Rows 1 to childcount are what validateChildDetailsFields turns
	 * into LoanAccounts.
	 */
	public int childcount=1;
	public EditText namefieldEditext;
	/**
	 * child1Linear to child10Linear are the containers for rows 1 to 10, shown and hidden by the
	 * add and remove buttons. childLinearLayoutMain is made visible whenever a row is added.
	 */
	public LinearLayout areaLinear,child1Linear,child2Linear,child3Linear,child4Linear,child5Linear,child6Linear,child7Linear,child8Linear,child9Linear,child10Linear,childLinearLayoutMain, addandremovechildlayout;
	// Child Details
	public CustomEditText accountNumber1,accountNumber2,accountNumber3,accountNumber4,accountNumber5,accountNumber6,accountNumber7,accountNumber8,accountNumber9,accountNumber10;
	/**
	 * Row n is made of accountNumbern, customerIdn, accountNamen and borrowerTypen.
	 * addChildDetails binds all ten rows, whether they are shown or not.
	 */
	public CustomEditText customerId1,customerId2,customerId3,customerId4,customerId5,customerId6,customerId7,customerId8,customerId9,customerId10,
	accountName1,accountName2,accountName3,accountName4,accountName5,accountName6,accountName7,accountName8,accountName9,accountName10;
	public Spinner borrowerType1, borrowerType2, borrowerType3, borrowerType4, borrowerType5, borrowerType6, borrowerType7, borrowerType8, borrowerType9, borrowerType10;
	public TextView accountNumberTV1,accountNumberTV2,accountNumberTV3,accountNumberTV4,accountNumberTV5,accountNumberTV6,accountNumberTV7,accountNumberTV8,accountNumberTV9,accountNumberTV10,
	borrowerTypeTV1,borrowerTypeTV2,borrowerTypeTV3,borrowerTypeTV4,borrowerTypeTV5,borrowerTypeTV6,borrowerTypeTV7,borrowerTypeTV8,borrowerTypeTV9,borrowerTypeTV10;


	/**
	 * accountNon is a text snapshot of accountNumbern. It is written by that row's focus-loss
	 * listener and again by readChilddetailsStrings at the start of each submit, and
	 * validateChildDetailsFields tests it for emptiness.
	 */
	public String accountNo1,accountNo2,accountNo3,accountNo4,accountNo5,accountNo6,accountNo7,accountNo8,accountNo9,accountNo10;

	/**
	 * One shared list backs all ten borrower-type spinners. Its order sets the positions, so a
	 * spinner left untouched has position 0, "Individual Borrower", selected.
	 */
	public static List<String> borrowertypeList= Arrays.asList("Individual Borrower","Non-Individual Borrower");
	public Button addchildDetails,removechildDetails;

	// From Update feedback flow or not
	public boolean isFromUpdateFeedback;
	public static final String UPDATE_FEEDBACK_KEY = "isFromUpdateFeedback";

	/**
	 * Submission gate. validateChildDetailsFields resets it to true and a 400 answer from the
	 * account check sets it false. The submit is posted only while it is true.
	 */
	public boolean allAccountdata = true;
	/**
	 * Account checks sent by the last submit click that have not yet passed. The last passing
	 * answer posts the submit.
	 */
	public int accountChecksPending;

	/**
	 * The handler is created in onCreate and finishes the activity on message 0. Because the field
	 * is public and static, another instance's onCreate can overwrite it, so ownExitHandler keeps
	 * this instance's own handler. logOut posts to that kept handler, and onDestroy hands it to
	 * CommonHelper.releaseExitHandler together with the static one.
	 */
	public static Handler exitHandler;
	private Handler ownExitHandler;
	/**
	 * TAG is passed to every CommonHelper.showCustomAlert call in this class.
	 */
	public final String TAG = "RequestSettlementActivity";
	/**
	 * Prefixes the status code in the generic error text: status 503 with no usable body shows
	 * "Error code : 503 Unknown Error. Contact Administrator. ".
	 */
	public final String ERROR_MESS = "Error code : ";
	public final String TAG_FEACHER = "Request Settlement";
	public AccountDetails accountDetails;
	/**
	 * Null until the first submit click. Each click then replaces it with a fresh list, its size
	 * seeds accountChecksPending, and createSettlementJson copies it into the request.
	 */
	public ArrayList<LoanAccount> loanAccountArrayList;
	public ToggleButton logOut;
	/**
	 * Built by createSettlementJson right before the post. On a 200 or 201 answer it is put into
	 * the Bundle under "value", so SettlementRequestPojo must be Serializable for putSerializable
	 * to compile.
	 */
	public SettlementRequestPojo settlementdata;
	public TextView account;
	public List<String> accountNumbers = new ArrayList<String>();
	public final int REQUEST_CHECK_SETTINGS = 101;

	/**
	 * The steps run in a fixed order. The theme is set before super.onCreate and setContentView so
	 * the inflated layout uses it. The exit handler exists before any listener can post to it.
	 * Views are bound before loadSpinners and setActionToViews reach them.
	 */
	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		AppUtils.getTheme(this);
		// Called after AppUtils.getTheme and before inflation, so AppThemePurple is the theme the
		// layout is inflated with.
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.requestsettlement);
		// A VmPolicy built with no detect or penalty calls reports nothing. Setting it replaces
		// whatever VM policy was in place before.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		if (EcollectConstants.SCREENSHOT_DISABLE) {
			// FLAG_SECURE keeps the window out of screenshots and off non-secure displays whenever
			// the constant enables it.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}

		activity=this;

		//initialize Permissions
		permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);
		// Built with the no-argument constructor on the main thread, so it runs on the main
		// looper. Only what == 0 is acted on, and every other message is ignored.
		exitHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					finish();
				}

			}
		};
		// Keeps a reference to the handler made by this instance, even if the static field is
		// later replaced.
		ownExitHandler = exitHandler;

		// setActionToViews attaches listeners to fields that these two earlier calls bind and
		// fill. Moving it earlier would dereference null views.
		initializeDisplayElements();
		loadSpinners();
		setActionToViews();
	}

	public static final int PERMISSION_CALLBACK_CONSTANT = 100;
	public static final int REQUEST_PERMISSION_SETTING = 101;
	/**
	 * Opened in onCreate from the private preferences file "permissionStatus".
	 */
	public SharedPreferences permissionStatus;
	/**
	 * The coordinates start at 0.0 and are not updated anywhere in this class.
	 */
	public double latitude = 0.0;
	public double longitude = 0.0;
	public boolean sentToSettings = false;
	/**
	 * The six runtime permissions listed here are camera, fine and coarse location, phone state,
	 * and external storage read and write.
	 */
	public String[] permissionsRequired = new String[]{android.Manifest.permission.CAMERA,
			android.Manifest.permission.ACCESS_FINE_LOCATION,
			android.Manifest.permission.ACCESS_COARSE_LOCATION,
			android.Manifest.permission.READ_PHONE_STATE,
			android.Manifest.permission.READ_EXTERNAL_STORAGE,
			android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
	};

	/**
	 * Replaces the default back behaviour. Instead of just finishing, it switches to Home through
	 * UiHelper. The confirm dialogs in onKeyDown and on the back button both end here.
	 */
	@Override
	public void onBackPressed() {
		UiHelper.switchToActivity(this, Home.class, false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed by returning true and shows a confirm dialog. Only a "Yes"
		// button is set, so closing the dialog any other way leaves the user on this screen. Every
		// other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder popupAlertBuilder = IssueReceiptHelper.defaultDialog(this,"Are you sure you want to go to the previous page ?");

			popupAlertBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					onBackPressed();
				}
			});

			AlertDialog customDialog = popupAlertBuilder.create();
			UiHelper.showDialog(Color.TRANSPARENT, customDialog.getWindow(), customDialog, Window.FEATURE_NO_TITLE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Binds the header controls and the ten row containers, wires the top-left back image to
	 * callHomePage, and then binds the rows themselves through addChildDetails.
	 */
	private void initializeDisplayElements() {

		back = (Button)findViewById(R.id.backbutton);
		save = (Button)findViewById(R.id.savebtn);
		dashboard = (Button)findViewById(R.id.homebutton);
		reset = (Button)findViewById(R.id.resetbtn);
		next = (Button)findViewById(R.id.nextbtn);
		requestSettlement = (Button)findViewById(R.id.requestsettlementBtn);
		logOut =(ToggleButton)findViewById(R.id.issuereceiptlogout);

		accNumber = (EditText)findViewById(R.id.accountNo);
		custName = (EditText)findViewById(R.id.custnameET);
		totalOutstandingAmt = (EditText)findViewById(R.id.outstdamtET);
		settlementAmt = (EditText)findViewById(R.id.settlementamtET);
		countryInd = (EditText)findViewById(R.id.countryind);
		phonecountryCode = (EditText)findViewById(R.id.phonecountryCode);
		phonenumber = (EditText)findViewById(R.id.phoneNumber);
		emailET = (EditText)findViewById(R.id.emailET);
		emailid = (TextView)findViewById(R.id.emailid);
		countrycode = (Spinner)findViewById(R.id.countrycode);
		settlementReason = (EditText)findViewById(R.id.reasonofsettlementET);

		myBankLogo = (ImageView)findViewById(R.id.mybanklogo);
		namefieldEditext = (EditText) findViewById(R.id.nameSearchId);
		areaLinear = (LinearLayout) findViewById(R.id.areaSearchId);

		//child Details Initialize

		childLinearLayoutMain = (LinearLayout) findViewById(R.id.childdetailsLayout);
		addchildDetails = (Button) findViewById(R.id.addchildButton);
		removechildDetails = (Button) findViewById(R.id.removechilddetailButton);
		addandremovechildlayout = (LinearLayout) findViewById(R.id.addAndRemovechilddetails);

		child1Linear = (LinearLayout) findViewById(R.id.child1main);
		child2Linear = (LinearLayout) findViewById(R.id.child2main);
		child3Linear = (LinearLayout) findViewById(R.id.child3main);
		child4Linear = (LinearLayout) findViewById(R.id.child4main);
		child5Linear = (LinearLayout) findViewById(R.id.child5main);
		child6Linear = (LinearLayout) findViewById(R.id.child6main);
		child7Linear = (LinearLayout) findViewById(R.id.child7main);
		child8Linear = (LinearLayout) findViewById(R.id.child8main);
		child9Linear = (LinearLayout) findViewById(R.id.child9main);
		// Row 10's container uses the id child610main, unlike the pattern childNmain used for rows
		// 1 to 9.
		child10Linear = (LinearLayout) findViewById(R.id.child610main);

		// On back button click
		ImageView backButton = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		// Unlike onBackPressed, this path goes through callHomePage, which opens Home and also
		// finishes this activity.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callHomePage();

			}
		});

		// Add childLayout
		addChildDetails();
		
	}

	/**
	 * Binds the four inputs and two labels of each of the ten rows and gives every borrower-type
	 * spinner the same adapter. It then adds a focus-loss listener to each account-number field
	 * that sends a single-account check for that row.
	 */
	private void addChildDetails() {

		// Entering Account Details - Child1

		accountNumber1 = (CustomEditText)findViewById(R.id.accountNumberET1);
		customerId1 = (CustomEditText)findViewById(R.id.customerId1);
		accountName1 = (CustomEditText)findViewById(R.id.accountName1);
		borrowerType1 = (Spinner)findViewById(R.id.borrowtype1);
		accountNumberTV1 = (TextView)findViewById(R.id.accountNumberTv1);
		borrowerTypeTV1 = (TextView)findViewById(R.id.borrowtypeTV1);

		//Entering Account Details - Child2
		accountNumber2 = (CustomEditText)findViewById(R.id.accountNumberET2);
		customerId2 = (CustomEditText)findViewById(R.id.customerId2);
		accountName2 = (CustomEditText)findViewById(R.id.accountName2);
		borrowerType2 = (Spinner) findViewById(R.id.borrowtype2);
		accountNumberTV2 = (TextView)findViewById(R.id.accountNumberTv2);
		borrowerTypeTV2 = (TextView)findViewById(R.id.borrowtypeTV2);

		// Entering Account Details - Child3

		accountNumber3 = (CustomEditText)findViewById(R.id.accountNumberET3);
		customerId3 = (CustomEditText)findViewById(R.id.customerId3);
		accountName3 = (CustomEditText)findViewById(R.id.accountName3);
		borrowerType3 = (Spinner)findViewById(R.id.borrowtype3);
		accountNumberTV3 = (TextView)findViewById(R.id.accountNumberTv3);
		borrowerTypeTV3 = (TextView)findViewById(R.id.borrowtypeTV3);

		// Entering Account Details Child4

		accountNumber4 = (CustomEditText)findViewById(R.id.accountNumberET4);
		customerId4 = (CustomEditText)findViewById(R.id.customerId4);
		accountName4 = (CustomEditText)findViewById(R.id.accountName4);
		borrowerType4 = (Spinner)findViewById(R.id.borrowtype4);
		accountNumberTV4 = (TextView)findViewById(R.id.accountNumberTv4);
		borrowerTypeTV4 = (TextView)findViewById(R.id.borrowtypeTV4);

		// Entering Account Details Child5

		accountNumber5 = (CustomEditText)findViewById(R.id.accountNumberET5);
		customerId5 = (CustomEditText)findViewById(R.id.customerId5);
		accountName5 = (CustomEditText)findViewById(R.id.accountName5);
		borrowerType5 = (Spinner)findViewById(R.id.borrowtype5);
		accountNumberTV5 = (TextView)findViewById(R.id.accountNumberTv5);
		borrowerTypeTV5 = (TextView)findViewById(R.id.borrowtypeTV5);

		// Entering Account Details Child6

		accountNumber6 = (CustomEditText)findViewById(R.id.accountNumberET6);
		customerId6 = (CustomEditText)findViewById(R.id.customerId6);
		accountName6 = (CustomEditText)findViewById(R.id.accountName6);
		borrowerType6 = (Spinner)findViewById(R.id.borrowtype6);
		accountNumberTV6 = (TextView)findViewById(R.id.accountNumberTv6);
		borrowerTypeTV6 = (TextView)findViewById(R.id.borrowtypeTV6);

		// Entering Account Details Child7

		accountNumber7 = (CustomEditText)findViewById(R.id.accountNumberET7);
		customerId7 = (CustomEditText)findViewById(R.id.customerId7);
		accountName7 = (CustomEditText)findViewById(R.id.accountName7);
		borrowerType7 = (Spinner)findViewById(R.id.borrowtype7);
		accountNumberTV7 = (TextView)findViewById(R.id.accountNumberTv7);
		borrowerTypeTV7 = (TextView)findViewById(R.id.borrowtypeTV7);

		// Entering Account Details Child8
		accountNumber8 = (CustomEditText)findViewById(R.id.accountNumberET8);
		customerId8 = (CustomEditText)findViewById(R.id.customerId8);
		accountName8 = (CustomEditText)findViewById(R.id.accountName8);
		borrowerType8 = (Spinner)findViewById(R.id.borrowtype8);
		accountNumberTV8 = (TextView)findViewById(R.id.accountNumberTv8);
		borrowerTypeTV8 = (TextView)findViewById(R.id.borrowtypeTV8);

		// Entering Account Details Child9

		accountNumber9 = (CustomEditText)findViewById(R.id.accountNumberET9);
		customerId9 = (CustomEditText)findViewById(R.id.customerId9);
		accountName9 = (CustomEditText)findViewById(R.id.accountName9);
		borrowerType9 = (Spinner)findViewById(R.id.borrowtype9);
		accountNumberTV9 = (TextView)findViewById(R.id.accountNumberTv9);
		borrowerTypeTV9 = (TextView)findViewById(R.id.borrowtypeTV9);

		//Entering Account Details Child10

		accountNumber10 = (CustomEditText)findViewById(R.id.accountNumberET10);
		customerId10 = (CustomEditText)findViewById(R.id.customerId10);
		accountName10 = (CustomEditText)findViewById(R.id.accountName10);
		borrowerType10 = (Spinner)findViewById(R.id.borrowtype10);
		accountNumberTV10 = (TextView)findViewById(R.id.accountNumberTv10);
		borrowerTypeTV10 = (TextView)findViewById(R.id.borrowtypeTV10);

		// Load SpinnersDropDown to select Borrower Type
		try {
			// A single adapter instance is shared by all ten spinners. The second
			// setDropDownViewResource call replaces the first, so the dropdown uses
			// simple_spinner_dropdown_item.
			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,  android.R.layout.simple_spinner_item, borrowertypeList);
			arrayAdapter.setDropDownViewResource(R.layout.emptylayout);
			arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			borrowerType1.setAdapter(arrayAdapter);
			borrowerType2.setAdapter(arrayAdapter);
			borrowerType3.setAdapter(arrayAdapter);
			borrowerType4.setAdapter(arrayAdapter);
			borrowerType5.setAdapter(arrayAdapter);
			borrowerType6.setAdapter(arrayAdapter);
			borrowerType7.setAdapter(arrayAdapter);
			borrowerType8.setAdapter(arrayAdapter);
			borrowerType9.setAdapter(arrayAdapter);
			borrowerType10.setAdapter(arrayAdapter);
		} catch (Exception e) {
			// If adapter setup throws, the exception is only printed. The spinners may then have
			// no selection, and getSelectedItem() returning null makes the toString calls in the
			// listeners throw; those listeners catch it.
			e.printStackTrace();
		}
				
		
		//On Focus ChangeEvent - Child 1
		
		accountNumber1.setOnFocusChangeListener(new View.OnFocusChangeListener() {


			@Override
			public void onFocusChange(View v, boolean hasFocus) {				
				// Runs only when row 1's account field loses focus. It reads the row's borrower
				// type, customer id and name, and stores the typed account number in accountNo1.
				if (!hasFocus) {

					// These defaults are sent as they are if a read below throws, for example when
					// the spinner has no selected item.
					String borrowerType = "";
					String customerId = "";
					String accountName = "";

					try {
						borrowerType =  borrowerType1.getSelectedItem().toString();
						customerId =  customerId1.getText().toString();
						accountName = accountName1.getText().toString();
						accountNo1 = accountNumber1.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}

					// The check is sent even when the account field is empty. Its answer reaches
					// checkaccounts like the checks sent at submit time, so a 200 answer there
					// also counts down accountChecksPending whenever that count is above zero.
					callAccountCheckPAI(accountNumber1,childcount,customerId,accountName,borrowerType);
				}

			}
		});

		//On Focus ChangeEvent - Child 2
		accountNumber2.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			// Same focus-loss check as row 1, reading row 2's spinner, customer id and name and
			// storing accountNo2.
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					String borrowerType = "";
					String customerId = "";
					String accountName = "";



					try {
						borrowerType =  borrowerType2.getSelectedItem().toString();
						customerId =  customerId2.getText().toString();
						accountName = accountName2.getText().toString();
						accountNo2 = accountNumber2.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}


					callAccountCheckPAI(accountNumber2,childcount,customerId,accountName,borrowerType);
				}

			}
		});

		// OnfocusChange Event - Child3

		accountNumber3.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			// Same focus-loss check for row 3, storing accountNo3 before the request is sent.
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (!hasFocus) {

					String borrowerType = "";
					String customerId = "";
					String accountName = "";

					try {
						borrowerType =  borrowerType3.getSelectedItem().toString();
						customerId =  customerId3.getText().toString();
						accountName = accountName3.getText().toString();
						accountNo3 = accountNumber3.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}

					callAccountCheckPAI(accountNumber3,childcount,customerId,accountName,borrowerType);
				}

			}
		});

		// OnFocusChange Event - child 4

		accountNumber4.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			// Same focus-loss check for row 4, storing accountNo4.
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (!hasFocus) {

					String borrowerType = "";
					String customerId = "";
					String accountName = "";

					try {
						borrowerType =  borrowerType4.getSelectedItem().toString();
						customerId =  customerId4.getText().toString();
						accountName = accountName4.getText().toString();
						accountNo4 = accountNumber4.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}

					callAccountCheckPAI(accountNumber4,childcount,customerId,accountName,borrowerType);
				}

			}
		});

		// OnFocusChange Event - child - 5

		accountNumber5.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			// Same focus-loss check for row 5, storing accountNo5.
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (!hasFocus) {

					String borrowerType = "";
					String customerId = "";
					String accountName = "";

					try {
						borrowerType =  borrowerType5.getSelectedItem().toString();
						customerId =  customerId5.getText().toString();
						accountName = accountName5.getText().toString();
						accountNo5 = accountNumber5.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}

					callAccountCheckPAI(accountNumber5,childcount,customerId,accountName,borrowerType);
				}

			}
		});

		// OnfocusChange Event - child - 6

		accountNumber6.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			// Same focus-loss check for row 6, storing accountNo6.
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (!hasFocus) {

					String borrowerType = "";
					String customerId = "";
					String accountName = "";

					try {
						borrowerType =  borrowerType6.getSelectedItem().toString();
						customerId =  customerId6.getText().toString();
						accountName = accountName6.getText().toString();
						accountNo6 = accountNumber6.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}

					callAccountCheckPAI(accountNumber6,childcount,customerId,accountName,borrowerType);
				}

			}
		});

		// On Focus Change Event - child 7

		accountNumber7.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			// Same focus-loss check for row 7, storing accountNo7.
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (!hasFocus) {

					String borrowerType = "";
					String customerId = "";
					String accountName = "";

					try {
						borrowerType =  borrowerType7.getSelectedItem().toString();
						customerId =  customerId7.getText().toString();
						accountName = accountName7.getText().toString();
						accountNo7 = accountNumber7.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}

					callAccountCheckPAI(accountNumber7,childcount,customerId,accountName,borrowerType);
				}

			}
		});

		// Onfocus Change Event - child 8

		accountNumber8.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			// Same focus-loss check for row 8, storing accountNo8.
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (!hasFocus) {

					String borrowerType = "";
					String customerId = "";
					String accountName = "";

					try {
						borrowerType =  borrowerType8.getSelectedItem().toString();
						customerId =  customerId8.getText().toString();
						accountName = accountName8.getText().toString();
						accountNo8 = accountNumber8.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}

					callAccountCheckPAI(accountNumber8,childcount,customerId,accountName,borrowerType);
				}

			}
		});

		// Onfocus Change Event - child 9

		accountNumber9.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			// Same focus-loss check for row 9, storing accountNo9.
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (!hasFocus) {

					String borrowerType =  "";
					String customerId = "";
					String accountName = "";

					try {
						borrowerType =  borrowerType9.getSelectedItem().toString();
						customerId =  customerId9.getText().toString();
						accountName = accountName9.getText().toString();
						accountNo9 = accountNumber9.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}

					callAccountCheckPAI(accountNumber9,childcount,customerId,accountName,borrowerType);
				}

			}
		});

		// Onfocus Change Event - child 10

		accountNumber10.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			// Same focus-loss check for row 10, storing accountNo10. It fires even while row 10 is
			// hidden, if the field somehow holds focus.
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (!hasFocus) {
					String borrowerType =  "";
					String customerId = "";
					String accountName = "";

					try {
						borrowerType =  borrowerType10.getSelectedItem().toString();
						customerId =  customerId10.getText().toString();
						accountName = accountName10.getText().toString();
						accountNo10 = accountNumber10.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}

					callAccountCheckPAI(accountNumber10,childcount,customerId,accountName,borrowerType);
				}

			}
		});

	}

	/**
	 * Call Account Check Service for Product Lead Single Account Check
	 */
	private void callAccountCheckPAI(EditText accountNumber, int childcount2,String customerId,String accountName,String borrowTypeInd){

		String productLeadSingleCheck = null;

		try {
			String accountId= accountNumber.getText().toString();
			// Builds a body with an empty SettlementID. For account "1001", customer "C1", name
			// "A" and the default type, it yields
			// {"SettlementID":"","AccountNo":"1001","CustomerId":"C1","AccountName":"A","BorrowerType":"Individual
			// Borrower"}.
			productLeadSingleCheck = createJsonObjectForAccountCheck(accountId,customerId,accountName,borrowTypeInd);		     
			// The answer is expected back in onTaskCompleted, where a key containing
			// CHECK_ACCOUNT_FOR_SETTLEMENT sends it to checkaccounts.
			ServerAPIWrapper.checkAccountNumberForSettlement(this, productLeadSingleCheck);
		} catch (Exception e) {
			// A failure while building or sending is only printed, and no check goes out.
			e.printStackTrace();
		}

	}

	// Asks for confirmation before returning to the home screen
	private void callHomePage() {
		AlertDialog.Builder popupAlertBuilder = IssueReceiptHelper.defaultDialog(this,"Are you sure you want to go to the previous page ?");

		popupAlertBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Unlike onBackPressed, this opens Home and then finishes this activity, so it is
				// not left on the back stack.
				UiHelper.openActivity(RequestSettlementActivity.this, Home.class);
				finish();
			}
		});
		AlertDialog customDialog = popupAlertBuilder.create();
		UiHelper.showDialog(Color.TRANSPARENT, customDialog.getWindow(), customDialog, Window.FEATURE_NO_TITLE);

	}

	/**
	 * Routes a server response to its handler by URL key.
	 * 
	 * @param UrlKey
	 * @param output
	 * @param getStatusCode
	 */
	@Override
	public void onTaskCompleted(String UrlKey, String output, int getStatusCode) {

		// The checks run in this order, and the first key that contains a constant wins. Answers
		// whose key contains none of the three constants are dropped without any message.
		if(UrlKey.contains(EcollectConstants.UPDATE_FEEDBACK_URL)){
			processUpdatefeedbackResponse(output, getStatusCode);
		}
		
		else if(UrlKey.contains(EcollectConstants.CHECK_ACCOUNT_FOR_SETTLEMENT)) {
			checkaccounts(output,getStatusCode);
		} else if(UrlKey.contains(EcollectConstants.POST_SETTLEMENT)) {
			postSettlementRequest(output,getStatusCode);
		}

	}

	/**
	 * Status 0 is treated as no connection. A 200 or 201 answer shows a toast and returns to Home
	 * through onBackPressed. Any other code shows the body's "message", or the generic coded text
	 * when the body is empty.
	 */
	private void processUpdatefeedbackResponse(String output, int getStatusCode) {
		if(getStatusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
		}else if (getStatusCode == 200 || getStatusCode == 201) {
			// on Successful Update Feedback result
			Toast.makeText(this.getApplicationContext(), "Request Settlement submitted successfully", Toast.LENGTH_LONG).show();
			onBackPressed();
		} else if(getStatusCode == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
		} else {
			try {
				// A JSONException, from a body that is not JSON or lacks "message", is only
				// printed, and in that case no alert is shown.
				if(!output.equals(""))
				{
					JSONObject jsn =  new JSONObject(output);
					String errMessage = jsn.getString("message");
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, errMessage);
				}
				else
				{	
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, ERROR_MESS+getStatusCode+ " Unknown Error. Contact Administrator. ");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}


	}
	/**
	 * Builds a flat JSON object with four keys. accumulate on a new key behaves like put, so each
	 * value appears once, e.g. {"name":"A","accountNumber":"1001","area":"X","mobile":"9"}.
	 */
	public String createJsonObject(String name, String accountNumber, String area, String mobile) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.accumulate("name", name);
			jsonObject.accumulate("accountNumber", accountNumber);
			jsonObject.accumulate("area", area);
			jsonObject.accumulate("mobile", mobile);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * Produces {"AccountId":"<id>"}, the body sent by getAccountDetailsFromServer.
	 */
	private String createJson(String accountId){
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.accumulate("AccountId",accountId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	private String createJsonObjectForAccountCheck(String accountNo,String customerId,String accountName,String borrowerType){

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.accumulate("SettlementID",""); 
			jsonObject.accumulate("AccountNo",accountNo);
			jsonObject.accumulate("CustomerId", customerId);
			jsonObject.accumulate("AccountName", accountName);
			jsonObject.accumulate("BorrowerType", borrowerType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();

	}

	/**
	 * Fills the request from the header fields, with the OTP, verification code and PAN number
	 * left empty. The application name is taken from the accNumber field. If any step throws, it
	 * returns "", and checkaccounts posts that string as it is.
	 */
	private String createSettlementJson() {

		try {
			settlementdata = new SettlementRequestPojo();

			settlementdata.setOtp("");
			settlementdata.setVerificationCode("");
			settlementdata.setCountrycode(phonecountryCode.getText().toString());
			settlementdata.setMobileNumber(phonenumber.getText().toString());
			settlementdata.setEmailId(emailET.getText().toString());
			settlementdata.setApplicationName(accNumber.getText().toString());
			settlementdata.setSettlementAmount(settlementAmt.getText().toString());
			settlementdata.setPanNumber("");
			settlementdata.setRemarks(settlementReason.getText().toString());
			// Holds the list built by validateChildDetailsFields on the submit click.
			settlementdata.setLoanAccounts(loanAccountArrayList);

			// Gson leaves out fields that are null by default, so any field the pojo leaves unset
			// is absent from the JSON.
			Gson gson = new Gson();
			return gson.toJson(settlementdata);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	private void getAccountDetailsFromServer(String accountId){

		// The body is built by createJson, e.g. {"AccountId":"1001"}.
		ServerAPIWrapper.getAccountDetailsForRequestSettlement(this, createJson(accountId));


	}

	private void checkaccounts(String output, int getStatusCode){

		// A refused account (400) sets allAccountdata false. A passing answer (200/201) leaves the
		// flag as it is and counts down the submit's pending checks; the last one posts the
		// settlement unless an account was refused.
		if (getStatusCode == 0) {

			// No countdown happens here and the flag is not touched, so a lost answer keeps the
			// pending count above zero and nothing is posted for this click.
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");

		} else if (getStatusCode == 200 || getStatusCode == 201) {

			// The short-circuit order matters. A count of 0 is never decremented, so stray answers
			// cannot push it below zero. Worked example with three rows: the count goes 3, 2, 1,
			// 0, and only the third passing answer posts. If one row gets a 400 instead, that
			// answer does not count down, so the count stops at 1 and nothing is posted.
			if (accountChecksPending > 0 && --accountChecksPending == 0 && allAccountdata) {
				String settlementData = createSettlementJson();
				ServerAPIWrapper.submitsettlement(this, settlementData);
			}
		} else if (getStatusCode == 400) {

			try {
				JSONObject jsn = new JSONObject(output);
				// "Errors" read with getString gives the array's JSON text. ["Not
				// eligible","Closed"] becomes "Not eligible","Closed" after the brackets are
				// removed, with the quotes kept.
				String errMessage = jsn.getString("Errors").replace("[", "").replace("]", "");
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, errMessage);
				// This line is reached only when parsing succeeds. A 400 body without "Errors", or
				// one that is not JSON, throws first and leaves allAccountdata true.
				allAccountdata = false;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}  else {

			// A 401 or any other code shows an alert. It neither counts down nor changes the flag.
			if (getStatusCode == 401) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, ERROR_MESS+getStatusCode+ " Unknown Error. Contact Administrator. ");
			}

		}
	}
	
	/**
	 * Handles the answer to submitsettlement. Only a 200 or 201 leaves the screen. Every error
	 * shows an alert and keeps the form as it is, so the user can submit again.
	 */
	private void postSettlementRequest(String output, int getStatusCode) {

		if(getStatusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
		}
		else if(getStatusCode == 200 || getStatusCode == 201) {
			
			UiHelper.showToast(this, "Request Settlement submitted successfully", Toast.LENGTH_LONG );  
			
			try
			{
				// The static pojo on the upload screen is cleared before the new one is passed in
				// the Intent extras under "value".
				UploadDocumentsE2EActivity.settlementRequestPojo = null;
				
				Intent intent = new Intent(this,UploadDocumentsE2EActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("value", settlementdata);
				intent.putExtras(bundle);
				startActivity(intent);
				// finish() runs after startActivity, so the upload screen replaces this one on the
				// back stack.
				finish();
				
			}
			catch (Exception e) {
				e.printStackTrace();
			}

		}
		else if (getStatusCode == 401){

			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
		}
		else if (getStatusCode == 400) {

			try {
				JSONObject jsn =  new JSONObject(output);
				// Uses the same bracket stripping as checkaccounts. If "Errors" is missing or the
				// body is not JSON, the fixed text "Invalid Settlement Request" is shown instead.
				String errMessage = jsn.getString("Errors").replace("[", "").replace("]", "");
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, errMessage);
			} catch (Exception e) {
				e.printStackTrace();
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Invalid Settlement Request");
			}

		}
		else {
			try {

				// Like other statuses in processUpdatefeedbackResponse, a non-empty body must carry
				// "message" and an empty one shows the code with a generic text. A body that
				// cannot be read also shows the code with the generic text.
				if(!output.equals("")) {

					JSONObject jsn =  new JSONObject(output);
					String errMessage = jsn.getString("message");
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, errMessage);
				}
				else {

					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, ERROR_MESS+getStatusCode+ " Unknown Error. Contact Administrator. ");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A body that is not JSON, or JSON without "message", falls back to the same coded
				// generic text as an empty body.
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, ERROR_MESS+getStatusCode+ " Unknown Error. Contact Administrator. ");
			}
		}
	}

	/**
	 * Only status 401 has an effect here, an access-denied alert. Statuses 0, 200 and 201 have
	 * empty branches, and every other code is ignored.
	 */
	private void processSettlementOfferDetails(String output, int getStatusCode) {

		if(getStatusCode == 0) {
		}
		else if (getStatusCode == 200 || getStatusCode == 201) {


		}
		else if (getStatusCode == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");

		}


	}

	@Override
	public void onResume(){
		super.onResume();
		// Starts the inactivity counter whenever the screen comes forward. Any touch restarts it
		// through onUserInteraction.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The counter is started again as the screen leaves the foreground as well.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Hands both this instance's handler and the current static one to CommonHelper, and
		// stores whatever it returns back in the static field.
		exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
	}

	@Override
	public void onUserInteraction() {
		// Any user interaction restarts the inactivity counter
		EcollectHelper.COUNTER_CLASS.cancel();
		// Cancelling before starting restarts the countdown from its full length on each
		// interaction.
		EcollectHelper.COUNTER_CLASS.start();
	}

	/**
	 * Parses the country list text as a JSON array and maps each entry to a ContactNumber with
	 * Gson. It then shows the list and selects the entry whose country code equals "IN", ignoring
	 * case. The loop does not break, so the last such entry is selected. With no match, the first
	 * entry stays selected. Any parse failure is printed and leaves the spinner without an
	 * adapter.
	 */
	private void loadSpinners() {
		try {
			String data = GetHelper.readCountryCodes(this);
			Gson gson = new Gson();
			JSONArray jsonArray = new JSONArray(data);
			ArrayList<ContactNumber> contactNumberList = new ArrayList<ContactNumber>();

			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject countryEntry = jsonArray.getJSONObject(i);

				ContactNumber contactNumber = gson.fromJson(countryEntry.toString(), ContactNumber.class);
				contactNumberList.add(contactNumber);

			}
			ContactAdapter contactAdapter = new ContactAdapter(this, contactNumberList);
			countrycode.setAdapter(contactAdapter);

			for (int i = 0; i < contactNumberList.size(); i++) {
				if (contactNumberList.get(i).getCountrycode().equalsIgnoreCase("IN")) {
					countrycode.setSelection(i);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void setActionToViews() {

		// Moves childcount up by one, capped at 10, and shows that row. Example: at 3, a click
		// makes it 4 and shows child4Linear. At 10, the count stays 10 and child10Linear is shown
		// again. The childcount==1 branch is not reached after the increment.
		addchildDetails.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(childcount < 10) {
					childcount++;
				}
				if(childcount <= 10 && childcount > 1)
				{
					childLinearLayoutMain.setVisibility(View.VISIBLE);
					if(childcount==1){
						child1Linear.setVisibility(View.VISIBLE);
					}else if(childcount==2){
						child2Linear.setVisibility(View.VISIBLE);
					}else if(childcount==3){
						child3Linear.setVisibility(View.VISIBLE);
					}else if(childcount==4){
						child4Linear.setVisibility(View.VISIBLE);
					}else if(childcount==5){
						child5Linear.setVisibility(View.VISIBLE);
					}else if(childcount==6){
						child6Linear.setVisibility(View.VISIBLE);
					}else if(childcount==7){
						child7Linear.setVisibility(View.VISIBLE);
					}else if(childcount==8){
						child8Linear.setVisibility(View.VISIBLE);
					}else if(childcount==9){
						child9Linear.setVisibility(View.VISIBLE);
					}else if(childcount==10){
						child10Linear.setVisibility(View.VISIBLE);
					}				
				}

			}
		});
		// Only acts while more than one row is in use. It hides row childcount and then lowers the
		// count, so row 1 always stays visible. Example: at 4, child4Linear is hidden and the
		// count becomes 3. Text in hidden rows is kept but not submitted, because only rows 1 to
		// childcount are read.
		removechildDetails.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(!(childcount>1)){
				}else{
					if(childcount==1){
						child1Linear.setVisibility(View.GONE);
					}else if(childcount==2){
						child2Linear.setVisibility(View.GONE);
					}else if(childcount==3){
						child3Linear.setVisibility(View.GONE);
					}else if(childcount==4){
						child4Linear.setVisibility(View.GONE);
					}else if(childcount==5){
						child5Linear.setVisibility(View.GONE);
					}else if(childcount==6){
						child6Linear.setVisibility(View.GONE);
					}else if(childcount==7){
						child7Linear.setVisibility(View.GONE);
					}else if(childcount==8){
						child8Linear.setVisibility(View.GONE);
					}else if(childcount==9){
						child9Linear.setVisibility(View.GONE);
					}else if(childcount==10){
						child10Linear.setVisibility(View.GONE);
					}					
					childcount--;
				}

			}
		});



		countrycode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				ContactNumber contactNumber = (ContactNumber) countrycode.getSelectedItem();
				// Copies the chosen entry's country code into countryInd and its international
				// dialing code into phonecountryCode. createSettlementJson later sends
				// phonecountryCode as the country code.
				if(position >=0) {
					countryInd.setText(contactNumber.getCountrycode());
					phonecountryCode.setText(contactNumber.getInternationaldialing());
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		requestSettlement.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Order matters. The form check runs first, then validateChildDetailsFields fills
				// loanAccountArrayList, resets allAccountdata and sends each row's account check.
				// checkaccounts builds the settlement JSON from that list and posts it once every
				// check has passed.
				if (!validateForm())
					return;
				// The account checks are already sent inside this call. Setting the pending count
				// right after it is what lets checkaccounts post once the last answer passes.
				boolean validateChildDetail = validateChildDetailsFields();
				if (validateChildDetail) {
					// One pending check per row. Example: childcount 3 with all account numbers
					// filled gives a list of 3, so three passing answers are needed. On the false
					// branch the count stays 0, so answers from rows already sent post nothing.
					accountChecksPending = loanAccountArrayList.size();
				} else {
					// Shown when validateChildDetailsFields returns false, i.e. when the account
					// number of a row up to childcount is empty.
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Please enter mandatory fields");
				}


			}

		});
		myBankLogo.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Returning true on ACTION_DOWN is what lets this listener receive the matching
				// ACTION_UP. The dim to 0.6 on press and the restore to 1 on release act as the
				// press feedback.
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1);
					// The URL is opened only when CommonHelper reports the device online.
					// Otherwise an alert asks for a connection.
					if(CommonHelper.isOnline(getApplicationContext()))
					{
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(intent);
					}
					else
					{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					}

					return true;
				}
				return false;
			}
		});
		back.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{

				// Uses the same press and release pattern as the logo. On release it asks for
				// confirmation, and "Yes" goes to Home through onBackPressed.
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					back.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					back.setAlpha((float) 1);

					AlertDialog.Builder popupAlertBuilder = IssueReceiptHelper.defaultDialog(RequestSettlementActivity.this,"Are you sure you want to go to the previous page ?");

					popupAlertBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							onBackPressed();

						}
					});

					AlertDialog customDialog = popupAlertBuilder.create();
					UiHelper.showDialog(Color.TRANSPARENT, customDialog.getWindow(), customDialog, Window.FEATURE_NO_TITLE);
					return true;

				}
				return false;
			}
		});

		// Save and Next are drawn dimmed at 0.6, and no listener is attached to them in this
		// class.
		save.setAlpha((float) 0.6);
		next.setAlpha((float) 0.6);


		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The stored token for HomeFragment.agentObj is deleted. Only when deleteToken
				// returns true does the screen switch to the login screen. On false nothing
				// changes.
				CommonDAO commonDAO = CommonDAO.getInstance(getApplicationContext());
				boolean updateToken = commonDAO.deleteToken(HomeFragment.agentObj);
				if (updateToken) {
					logOut.setBackgroundResource(com.solvavel.crop.R.drawable.logout_active);
					Intent intent = new Intent(RequestSettlementActivity.this, LoginFragment.class);
					startActivity(intent);
					// Finishes this screen through its own exit handler after the login screen
					// has been started.
					ownExitHandler.sendEmptyMessage(0);  
				}

			}
		});

		dashboard.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{

				// On release it goes to Home without a confirm dialog, unlike the back controls.
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					dashboard.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					dashboard.setAlpha((float) 1);
					redirectToHomeActivity();
					return true;
				}
				return false;
			}
		});

		reset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears only the header fields listed in resetViewElements. The phone, email,
				// country and loan-account rows keep their values.
				resetViewElements();
			}

		});
	}

	private boolean validateChildDetailsFields() {
		// The flag, the pending checks and the list start fresh on each submit, so results from a
		// previous attempt are dropped.
		allAccountdata = true;
		accountChecksPending = 0;
		loanAccountArrayList = new ArrayList<LoanAccount>();
		try {
			// The add and remove buttons never take childcount below 1, so this block is entered
			// on every submit.
			if(!(childcount == 0)) {
				// All ten snapshots are refreshed from the fields, including rows beyond
				// childcount. This overwrites whatever the focus listeners stored earlier.
				readChilddetailsStrings();

				if((childcount >= 1)) {
					
					// An empty account number on any row in use stops the submit. Each branch
					// below handles one row, from 1 up to childcount.
					if(accountNo1.equalsIgnoreCase(""))
					{
						// An empty row stops the loop, but rows before it have already been added
						// and checked. Example: with childcount 3 and row 2 empty, row 1's check
						// is sent and then false is returned.
						return false;
					}
					LoanAccount loanAccount = new LoanAccount();
					loanAccount.setAccountNo(accountNo1);
					loanAccount.setAccountName(accountName1.getText().toString());
					loanAccount.setCustomerId(customerId1.getText().toString());
					loanAccount.setSettlementID("");
					String individualType = borrowerType1.getSelectedItem().toString();
					loanAccount.setBorrowerType(individualType);
					loanAccountArrayList.add(loanAccount);

					// At submit the check body is the Gson form of the LoanAccount, not
					// createJsonObjectForAccountCheck. Each call sends one request for this row.
					ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount));
				}
				if((childcount >= 2))
				{
					if(accountNo2.equalsIgnoreCase(""))
					{
						return false;
					}
					LoanAccount loanAccount = new LoanAccount();
					loanAccount.setAccountNo(accountNo2);
					loanAccount.setAccountName(accountName2.getText().toString());
					loanAccount.setCustomerId(customerId2.getText().toString());
					loanAccount.setSettlementID("");
					String individualType = borrowerType2.getSelectedItem().toString();
					loanAccount.setBorrowerType(individualType);
					loanAccountArrayList.add(loanAccount);

					ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount));
				}
				if((childcount >= 3))
				{
					if(accountNo3.equalsIgnoreCase(""))
					{
						return false;
					}
					LoanAccount loanAccount = new LoanAccount();
					loanAccount.setAccountNo(accountNo3);
					loanAccount.setAccountName(accountName3.getText().toString());
					loanAccount.setCustomerId(customerId3.getText().toString());
					loanAccount.setSettlementID("");
					String individualType = borrowerType3.getSelectedItem().toString();
					loanAccount.setBorrowerType(individualType);
					loanAccountArrayList.add(loanAccount);

					ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount));
				}
				if((childcount >= 4))
				{
					if(accountNo4.equalsIgnoreCase(""))
					{
						return false;
					}
					LoanAccount loanAccount = new LoanAccount();
					loanAccount.setAccountNo(accountNo4);
					loanAccount.setAccountName(accountName4.getText().toString());
					loanAccount.setCustomerId(customerId4.getText().toString());
					loanAccount.setSettlementID("");
					String individualType = borrowerType4.getSelectedItem().toString();
					loanAccount.setBorrowerType(individualType);
					loanAccountArrayList.add(loanAccount);

					ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount));
				}
				if((childcount >= 5))
				{
					if(accountNo5.equalsIgnoreCase(""))
					{
						return false;
					}
					LoanAccount loanAccount = new LoanAccount();
					loanAccount.setAccountNo(accountNo5);
					loanAccount.setAccountName(accountName5.getText().toString());
					loanAccount.setCustomerId(customerId5.getText().toString());
					loanAccount.setSettlementID("");
					String individualType = borrowerType5.getSelectedItem().toString();
					loanAccount.setBorrowerType(individualType);
					loanAccountArrayList.add(loanAccount);

					ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount));
				}
				if((childcount >= 6))
				{
					if(accountNo6.equalsIgnoreCase(""))
					{
						return false;
					}
					LoanAccount loanAccount = new LoanAccount();
					loanAccount.setAccountNo(accountNo6);
					loanAccount.setAccountName(accountName6.getText().toString());
					loanAccount.setCustomerId(customerId6.getText().toString());
					loanAccount.setSettlementID("");
					String individualType = borrowerType6.getSelectedItem().toString();
					loanAccount.setBorrowerType(individualType);
					loanAccountArrayList.add(loanAccount);

					ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount));
				}
				if((childcount >= 7))
				{
					if(accountNo7.equalsIgnoreCase(""))
					{
						return false;
					}
					LoanAccount loanAccount = new LoanAccount();
					loanAccount.setAccountNo(accountNo7);
					loanAccount.setAccountName(accountName7.getText().toString());
					loanAccount.setCustomerId(customerId7.getText().toString());
					loanAccount.setSettlementID("");
					String individualType = borrowerType7.getSelectedItem().toString();
					loanAccount.setBorrowerType(individualType);
					loanAccountArrayList.add(loanAccount);

					ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount));

				}
				if((childcount >= 8))
				{
					if(accountNo8.equalsIgnoreCase(""))
					{
						return false;
					}
					LoanAccount loanAccount = new LoanAccount();
					loanAccount.setAccountNo(accountNo8);
					loanAccount.setAccountName(accountName8.getText().toString());
					loanAccount.setCustomerId(customerId8.getText().toString());
					loanAccount.setSettlementID("");
					String individualType = borrowerType8.getSelectedItem().toString();
					loanAccount.setBorrowerType(individualType);
					loanAccountArrayList.add(loanAccount);

					ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount));					
				}
				if((childcount >= 9))
				{
					if(accountNo9.equalsIgnoreCase(""))
					{
						return false;
					}
					LoanAccount loanAccount = new LoanAccount();
					loanAccount.setAccountNo(accountNo9);
					loanAccount.setAccountName(accountName9.getText().toString());
					loanAccount.setCustomerId(customerId9.getText().toString());
					loanAccount.setSettlementID("");
					String individualType = borrowerType9.getSelectedItem().toString();
					loanAccount.setBorrowerType(individualType);
					loanAccountArrayList.add(loanAccount);

					ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount));
				}
				if((childcount >= 10))
				{
					if(accountNo10.equalsIgnoreCase(""))
					{
						return false;
					}
					LoanAccount loanAccount = new LoanAccount();
					loanAccount.setAccountNo(accountNo10);
					loanAccount.setAccountName(accountName10.getText().toString());
					loanAccount.setCustomerId(customerId10.getText().toString());
					loanAccount.setSettlementID("");
					String individualType = borrowerType10.getSelectedItem().toString();
					loanAccount.setBorrowerType(individualType);
					loanAccountArrayList.add(loanAccount);

					ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount));
				}

			} 
		} catch (Exception e) {
			// If any step throws, the exception is printed and the method still returns true.
			// loanAccountArrayList then holds only the rows added before the failure, and the
			// pending count follows that size.
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Copies the current text of all ten account fields into accountNo1 to accountNo10. It must
	 * run before the emptiness tests in validateChildDetailsFields.
	 */
	private void readChilddetailsStrings() {
		accountNo1 = accountNumber1.getText().toString();
		accountNo2 = accountNumber2.getText().toString();
		accountNo3 = accountNumber3.getText().toString();
		accountNo4 = accountNumber4.getText().toString();
		accountNo5 = accountNumber5.getText().toString();
		accountNo6 = accountNumber6.getText().toString();
		accountNo7 = accountNumber7.getText().toString();
		accountNo8 = accountNumber8.getText().toString();
		accountNo9 = accountNumber9.getText().toString();
		accountNo10 = accountNumber10.getText().toString();

	}

	/**
	 * Opens Home and finishes this screen with no confirmation and no check of unsaved input.
	 */
	public void redirectToHomeActivity()
	{
		Intent homeactivity = new Intent(this, Home.class);
		startActivity(homeactivity);
		finish();
	}

	/**
	 * Empties the application number, customer name, settlement amount and reason. Phone, email,
	 * the country spinner and the loan-account rows are left as they are.
	 */
	public void resetViewElements(){
		accNumber.setText("");
		custName.setText("");
		settlementAmt.setText("");
		// noOfTranches is not bound to a view in this layout
		if (noOfTranches != null) {
			noOfTranches.setText("");
		}
		settlementReason.setText("");

	}

	/**
	 * Reads the five header values into their fields with UiHelper.readText.
	 * RequestSettlementValidations decides whether they are acceptable and is given the inflater
	 * for its own messages. A false result stops the submit before any row is read or any account
	 * check is sent.
	 */
	public boolean validateForm() {
		applicationName = UiHelper.readText(accNumber);
		mobileNumber = UiHelper.readText(phonenumber);
		email = UiHelper.readText(emailET);
		settlementAmount = UiHelper.readText(settlementAmt);
		reasonOfSettlement = UiHelper.readText(settlementReason);
		return RequestSettlementValidations.validateRequestFields(this, getLayoutInflater(),
				applicationName, settlementAmount, reasonOfSettlement, mobileNumber, email);
	}
}
