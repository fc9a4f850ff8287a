/*
 * Screen for searching the agent's deposit slips by slip number, date range and payment mode,
 * cheque or DD. A search click checks the network first. It then reads the fields, and
 * validateForm sets modeofPaymentStr. Next, validate sets dateDiff, and createJsonObject builds
 * the request from those fields, so that order is required. The JSON goes to
 * ServerAPIWrapper.getDepositSlip with this activity as the OnTaskCompleted receiver.
 * onTaskCompleted turns a 200 reply for GET_DEPOSIT_SLIP into a reversed slip list for
 * MyDepositSlipResultActivity and shows an alert for any other outcome. A static exitHandler
 * finishes the screen on message 0, and touches, pause and resume restart
 * EcollectHelper.COUNTER_CLASS.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.enums.PaymentMode;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyDepositSlipPayInSlip;
import com.solvavel.ecollectCF.pojo.PayInSlipList;
import com.solvavel.ecollectCF.pojo.PayInSlipListDetails;
import com.solvavel.ecollectCF.pojo.PayInSlipSearchResultObject;
import com.solvavel.encollect_ugro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * It loads deposit slip fields and allow user to fill relevant information to
 * search deposit slips.
 */

@SuppressLint("ClickableViewAccessibility")
public class  MyDepositSlipsActivity extends Activity implements OnTaskCompleted{
	
	public EditText depositSlipFromDateET, depositSlipToDateET;
	public Button back, save, dashboard, reset, next, mdsSearchBtn, submitBtn;
	public Spinner modeOfPayment;
	public ToggleButton logOut;
	public AutoCompleteTextView depositSlipID;
	public ImageView myBankLogo;
	public String toDateVal = "";
	public String	fromDateVal = "";
	public EditText fromDate,toDate;
	public String depositSlipIDString,fromdate,todate;
	public int year, month, day;
	public int fromDay;
	public Calendar datePicker;
	
	/**
	 * mdsList, payInslipResult and the two TAG strings are instance state; only TAG is used, as
	 * the title of every alert.
	 */
	public PayInSlipSearchResultObject payInslipResult;
	public	ArrayList<MyDepositSlipPayInSlip> mdsList;
	public final String TAG = "Search My Pay-in Slip";
	public final String TAG_FEACHER = "Search My Pay-in Slip";
	
	public ArrayAdapter<String> adapter;
	public List<String> payinslipcode = new ArrayList<String>() ;
	/**
	 * Static so code outside this instance can post message 0 to close the screen; ownExitHandler
	 * keeps this instance's own handler for onDestroy and logout.
	 */
	public static Handler exitHandler;
	private Handler ownExitHandler;
	public PayInSlipListDetails payInSlipList;
	public String modeofPaymentStr = " ";
	/**
	 * Set by validate and read by the search click: true means the day gap between the dates is
	 * over 2.
	 */
	public boolean dateDiff = false;
	
	/**
	 * Converts the date format to yyyy-MM-dd
	 *
	 * @param date the date to be format
	 * @return the format
	 */
	public static String converDateFormat(String date){
		// Reorders day-month-year text into year-month-day. Unparsable input, including an empty
		// string, leaves d null, so format throws; the outer catch then returns the input
		// unchanged.
		try{
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
			Date d = null;
			try {
				d = df.parse(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			SimpleDateFormat changedFormat = new SimpleDateFormat("yyyy-MM-dd");
			return changedFormat.format(d);
		}catch(Exception e){
			e.printStackTrace();
			return date;
		}
	}

	
	/*
	 * (non-Javadoc)
	 * @see com.solvavel.commons.interfaces.OnTaskCompleted#onTaskCompleted(java.lang.String, java.lang.String, int)
	 */
	@Override
	public void onTaskCompleted(String reqCode,String res,int code) {
		// Only the deposit slip search reply is handled as a result. The slips are collected in a
		// local list, not in mdsList.
		if(reqCode.equals(EcollectConstants.GET_DEPOSIT_SLIP)){
			mdsList = new ArrayList<MyDepositSlipPayInSlip>();	
		if(code == 200){
			try{
				Gson gson = new Gson();
				// The body must be a JSON array. Each element is turned back into a string and
				// mapped by Gson to a MyDepositSlipPayInSlip.
				JSONArray paymentModeList = new JSONArray(res);

				ArrayList<MyDepositSlipPayInSlip> mdspList= new ArrayList<MyDepositSlipPayInSlip>();
				for(int i = 0;i < paymentModeList.length();i++){
					MyDepositSlipPayInSlip mdsPayInSlip = gson.fromJson(paymentModeList.getJSONObject(i).toString(), MyDepositSlipPayInSlip.class);
					mdspList.add(mdsPayInSlip);
				}

				try{
					// Gives the slips in the reverse of the server's order. Its own try means a
					// failure here still opens the results screen.
					Collections.reverse(mdspList);
				}catch(Exception e){
					e.printStackTrace();
				}

				Intent iDepositSlip = new Intent(MyDepositSlipsActivity.this,MyDepositSlipResultActivity.class);

				// The ArrayList goes in as a Serializable extra under the key resultList, which
				// the results screen reads back.
				iDepositSlip.putExtra("resultList", mdspList);
				startActivity(iDepositSlip);
			}catch(Exception e){
				// A malformed body is only logged; the user sees no alert and stays on this
				// screen.
				UiHelper.logError("Error in onTaskComplete", e);
			}
		}else{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,UiHelper.buildMessage("Error Code: ",code,"", " Unknown Error. Contact Administrator. "));
		}
	}else{
		// For any other request code the alert is chosen by status. 401 means access denied, 0
		// means no connection, and every other code gives the generic message.
		if(code == 503){// Server Code 503
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,UiHelper.buildMessage("Error Code:",code,"", " Unknown Error. Contact Administrator. "));
		}else if(code == 500){//500
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,UiHelper.buildMessage("Error Code:",code,"", " Unknown Error. Contact Administrator. "));
		}else if(code == 502){//502 No response from upstream server
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,UiHelper.buildMessage("Error Code:",code,"", " Unknown Error. Contact Administrator. "));
		}else if(code == 401){
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,UiHelper.buildMessage("Error Code:",code,"","Access Denied. Un-Authorized user."));
		}else if(code == 0){
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,"Couldn't establish internet connection.");
		}else{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,UiHelper.buildMessage("Error Code: ",code,"", " Unknown Error. Contact Administrator. "));
		}
	}
}
	/**
	 * Called when the activity is first created.
	 *
	 * @param savedInstanceState If the activity is being re-initialized after
	 *                           previously being shut down then this Bundle contains the data it most
	 *                           recently supplied in onSaveInstanceState(Bundle). <b>Note: Otherwise it
	 *                           is null.</b>
	 */
	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		// setTheme must come before setContentView so the inflated layout uses this style.
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_deposited_slips);

		// An empty builder yields a VM policy with no checks enabled, replacing whatever VM policy
		// the process had.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		
		// The handler is created on the main thread and so runs there. Message 0 finishes the
		// activity; other messages are ignored.
		exitHandler = ownExitHandler = new Handler(){
			@Override
		    public void handleMessage(Message msg) {
		    	super.handleMessage(msg);
		    	if(msg.what == 0){
		    		finish();
		    	}
		    };
		}; 


		// Pans the window rather than resizing it when the keyboard opens.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// The views must be looked up first, because the listeners and the spinner adapter use
		// these fields.
		initializeDisplayElements();
		setActionToViews();
		loadSpinner();	
	}

	@Override
	public void onDestroy() {
		exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
		super.onDestroy();
	}
	
	/**
	 * Load the data for the mode of payment field.
	 */
	private void loadSpinner(){
		List<String> list = new ArrayList<String>();
		// Only these two modes can be chosen; their text becomes modeofPaymentStr and is
		// uppercased in the request.
		list.add(PaymentMode.CHEQUE.toString());
		list.add(PaymentMode.DD.toString());
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,R.layout.spinneritems, list); 
		dataAdapter.setDropDownViewResource(R.layout.emptylayout);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The wrapper adds an empty first row, so the spinner can start with nothing chosen;
		// validateForm treats a null selected item as no choice.
		modeOfPayment.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter,R.layout.emptylayout,-1,this));
	}
	
	private void initializeDisplayElements() {
		back = (Button) findViewById(R.id.backbutton);
		save = (Button) findViewById(R.id.savebtn);
		dashboard = (Button) findViewById(R.id.homebutton);
		reset = (Button) findViewById(R.id.resetbtn);
		next = (Button) findViewById(R.id.nextbtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		mdsSearchBtn = (Button) findViewById(R.id.mdsSeachBtn);
		depositSlipFromDateET = (EditText) findViewById(R.id.depositSlipFromDate);
		depositSlipToDateET = (EditText) findViewById(R.id.depositSlipToDate);
		depositSlipID = (AutoCompleteTextView) findViewById(R.id.myDepositSlipID);
		modeOfPayment = (Spinner) findViewById(R.id.mydep_slip_MOP);
	}
	
	/**
	 * Sets the action to the views.
	 */
	private void setActionToViews() {
		// Each touch listener returns true on ACTION_DOWN so it also receives ACTION_UP. It dims
		// the view to 0.6 alpha while it is pressed and acts on release.
		back.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: 
					back.setAlpha(0.6F);
					return true;
				case MotionEvent.ACTION_UP:
					back.setAlpha(1.0F);
					final AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(MyDepositSlipsActivity.this,"Are you sure you want to go to the previous page ?");

					builder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							onBackPressed();
						}
					});
					AlertDialog alert = builder.create();
					UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert,Window.FEATURE_NO_TITLE);
					return true;
				}
				return false;
			}
		});
		// Save and next are shown dimmed and get no listener here.
		save.setAlpha(0.6F);
		next.setAlpha(0.6F);
		
		// Consuming both down and up keeps the field's own touch handling from running, so the
		// date is set by the picker.
		depositSlipFromDateET.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: 
					depositSlipFromDateET.setAlpha(0.6F);
					return true;
				case MotionEvent.ACTION_UP:
					depositSlipFromDateET.setAlpha(1.0F);
					fromDatePickerTapped(v);
					return true;
				}
				return false;
			}
		});
		depositSlipToDateET.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: 
					depositSlipToDateET.setAlpha(0.6F);
					return true;
				case MotionEvent.ACTION_UP:
					depositSlipToDateET.setAlpha(1.0F);
					toDatePickerTapped();
					return true;
				}
				return false;
			}
		});
		// Only when the token for HomeFragment.agentObj is deleted does it open login and post 0
		// to finish this screen; on failure nothing happens.
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if(CommonDAO.getInstance(getApplicationContext()).deleteToken(HomeFragment.agentObj)){
					logOut.setBackgroundResource(com.solvavel.crop.R.drawable.logout_active);					
					Intent intent = new Intent(MyDepositSlipsActivity.this, LoginFragment.class);
					startActivity(intent);
					ownExitHandler.sendEmptyMessage(0);
				}
				
			}
		});
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: 
					myBankLogo.setAlpha(0.6F);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0F);
					// The bank page opens in a browser only when CommonHelper.isOnline reports a
					// connection.
					if(CommonHelper.isOnline(getApplicationContext())){
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(browserIntent);
					}else{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});

		dashboard.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: 
					dashboard.setAlpha(0.6F);
					return true;
				case MotionEvent.ACTION_UP:
					dashboard.setAlpha(1.0F);
					redirectToHomeActivity();
					return true;
				}
				return false;
			}
		});
		mdsSearchBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!CommonHelper.isOnline(MyDepositSlipsActivity.this)){
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Need internet connection to complete this action.");
				}else{
					// These captured values are what createJsonObject receives.
					depositSlipIDString=depositSlipID.getText().toString();
					fromdate = depositSlipFromDateET.getText().toString();
					todate = depositSlipToDateET.getText().toString();
					// The checks run in order: no payment mode, then months over 2 apart, then
					// only one of the dates filled, then dateDiff. The first failure picks the
					// alert. Both dates empty passes and sends empty dates.
					if(validateForm()){
						if(validate()){
						if(!fromdate.equalsIgnoreCase("") && !fromdate.equalsIgnoreCase(" ") && todate.equalsIgnoreCase("")){
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,"Please select to date.");
						}else if(fromdate.equalsIgnoreCase("") && !todate.equalsIgnoreCase("") && !todate.equals(" ")){
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,"Please select from date.");
						}else{
							if(!dateDiff){
								String data = createJsonObject(depositSlipIDString,fromdate,todate,modeofPaymentStr);
								ServerAPIWrapper.getDepositSlip(MyDepositSlipsActivity.this,data);
						}else{
							//if the dates are more than two days apart.
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,"The difference between from date and to date cannot be more than 3 days.");
						}
						}}else{
						//if the months of from date and to date are more than two apart.
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,"Deposit slip generation date can not be searched earlier than 3 months.");
					}}else{
						//if mode of payment not selected.
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Please select payment mode.");
					}	
				}
			}
		});
		// Reset clears the three text fields only. The spinner choice, modeofPaymentStr and
		// datePicker keep their values, so the range checks in validate still apply afterwards.
		reset.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				resetViewElements();
			}
		});
	}
	
	/**
	 * Validate the mode of payment.
	 *
	 * @return false if no mode of payment is selected.
	 */
	public boolean validateForm(){
		// Returns false only when the spinner exists and has no selected item; every other path,
		// including an exception, returns true.
		try{
			if(modeOfPayment !=null){
		    	if(modeOfPayment.getSelectedItem()== null){
		    		// The string is emptied just before the check, so this branch always returns
		    		// false.
		    		this.modeofPaymentStr = "";
		    		if(this.modeofPaymentStr.equalsIgnoreCase("null") || modeofPaymentStr.equals("") || modeofPaymentStr.equalsIgnoreCase("select") ){
		    			return false;
		    		}
		    		return true;
		    	}else{
		    		// Stores the chosen text for createJsonObject, which reads this field rather
		    		// than its parameter.
		    		this.modeofPaymentStr = modeOfPayment.getSelectedItem().toString();
		    	}
		    }
		}catch(Exception e){
			// On an exception the mode is blanked but the form still passes.
			this.modeofPaymentStr = "";
		}
		return true;
	}

	/**
	 * validate the difference between derived from and to dates and sets
	 * dateDiff when they are more than two days apart.
	 *
	 * @return false if the months of the dates are more than two apart.
	 */
	private boolean validate(){

		try{
			toDateVal = IssueReceiptHelper.converDateFormat1(depositSlipToDateET.getText().toString());
			fromDateVal = IssueReceiptHelper.converDateFormat1(depositSlipFromDateET.getText().toString());
			// datePicker is null until a picker has been opened; the range is then not checked.
			if(datePicker == null){
				dateDiff = false;
				return true;
			}
			// A converted value with fewer than three dash-separated parts throws here and ends in
			// the catch below.
			String frmDateArray[] = fromDateVal.split("-");
			String tDateArray[] = toDateVal.split("-");
			// Months are counted across years. Index 0 of the converted text is taken as the year,
			// index 1 as the month and index 2 as the day. A to month of 5 and a from month of 2
			// in the same year gives 3, which rejects the search.
			int monthsApart = (Integer.valueOf(tDateArray[0]) - Integer.valueOf(frmDateArray[0])) * 12
					+ Integer.valueOf(tDateArray[1]) - Integer.valueOf(frmDateArray[1]);
			if(monthsApart > 2){
				return false;
			}else{
				// Day parts of each date; the to day is grown by month lengths below when the
				// months differ.
				int intFrmDate = Integer.valueOf(frmDateArray[2]);
				int intToDate = Integer.valueOf(tDateArray[2]);

				/*
					*In case of month ends i.e., 30 or 31 
					* so we need to add actual maximum for the same.  
				 */
				Calendar monthCal = Calendar.getInstance();
				// clear drops the current time, so the calendar sits on day 1 of the from month.
				// Its month is zero-based, hence the minus one.
				monthCal.clear();
				monthCal.set(Integer.valueOf(frmDateArray[0]), Integer.valueOf(frmDateArray[1]) - 1, 1);
				for(int i = 0; i < monthsApart; i++){
					// The days added are the lengths of the months from the from month up to the
					// to month. Example: from day 30 and to day 1 of the next month with a 31-day
					// month gives 1 + 31 - 30 = 2. That is not over 2, so dateDiff stays false.
					intToDate = intToDate + monthCal.getActualMaximum(Calendar.DAY_OF_MONTH);
					monthCal.add(Calendar.MONTH, 1);
				}
				// Same month with from day 10 and to day 13 gives 3, so dateDiff is true and the
				// search is refused. A to day before the from day gives a negative gap and passes.
				if(intToDate - intFrmDate > 2){
					dateDiff = true;
				}else{
					dateDiff = false;
				}
			}
		}catch(Exception e){
			// Any failure here, such as an unparsable date, leaves dateDiff false and still
			// returns true. Such input then falls through to the empty-field
			// checks in the search handler.
			e.printStackTrace();
			dateDiff = false;
		}
		return true;
	}

	/**
	 * Creates the json object.
	 *
	 * @param depositSlipIDString booked slip id.
	 * @param fromdate the start date period.
	 * @param todate ending date period.
	 * @param modepayment mode of payment.
	 * @return the json representation as a string.
	 */
	public String createJsonObject(String depositSlipIDString,String fromdate,String todate, String modepayment){
		// The payment mode comes from modeofPaymentStr, set by validateForm, not from modepayment,
		// so validateForm must run first.
		JSONObject reqJsonObject = new JSONObject();
		String payMentMode = "";
		try {
			payMentMode = this.modeofPaymentStr.toUpperCase();
			// On a fresh object accumulate just stores each key once. amount is always sent empty,
			// and the dates go out as year-month-day, or as typed if unparsable.
			reqJsonObject.accumulate("cMSPayInSlipNo", depositSlipIDString);
			reqJsonObject.accumulate("paymentMode", payMentMode);
			reqJsonObject.accumulate("depositDateFrom",MyDepositSlipsActivity.converDateFormat(fromdate));
			reqJsonObject.accumulate("amount","");
			reqJsonObject.accumulate("depositDateTo",MyDepositSlipsActivity.converDateFormat(todate));
		} catch (JSONException e) {
			UiHelper.logError("Error in createJsonObject", e);
		}
		return reqJsonObject.toString();
	}
	
	 
	   /**
   	 * Displays from date picker.
   	 *
   	 * @param v the view
   	 */
   	public void fromDatePickerTapped(View v){
	        
	        // The picker opens two days before today; on day 10 it shows day 8. Opening it makes
	        // datePicker non-null, which turns on validate's range checks.
	        datePicker = Calendar.getInstance();
	        year = datePicker.get(Calendar.YEAR);
	        month = datePicker.get(Calendar.MONTH);
	        fromDay = datePicker.get(Calendar.DATE)-2;
	        //the picker starts two days before today
	        datePicker.set(year, month, fromDay);
	        DatePickerDialog dtDialog = new DatePickerDialog(this,new OnDateSetListener() {
	            @Override
				public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
	                    int selectedDay) {
	                // The picker's month is zero-based. Day and month below 10 are zero-padded, so
	                // the field holds dd-MM-yyyy text matching converDateFormat's pattern.
	                int mm = selectedMonth+1;
	                UiHelper.setDateText(new StringBuilder().append(selectedDay<10?
	            			UiHelper.padNumber("0", selectedDay):selectedDay).append("-"),(mm<10?
	    	            			UiHelper.padNumber("0", mm):mm),"-",
	    	            			selectedYear,depositSlipFromDateET);
	            }
	        },year, month, fromDay
	        );
	        dtDialog.show();
	    }
   /**
    * Displays the to date fields.
    */
   public void toDatePickerTapped(){
	        // This replaces the calendar set by the from picker. validate() takes month lengths
	        // from the entered dates.
	        datePicker = Calendar.getInstance();
	        // Unlike the from picker, this one opens on today's date.
	        year = datePicker.get(Calendar.YEAR);
	        month = datePicker.get(Calendar.MONTH);
	        day = datePicker.get(Calendar.DATE);
	        datePicker.set(year, month, day);
	        DatePickerDialog dtDialog = new DatePickerDialog(this,new OnDateSetListener() {
	            @Override
				public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
	                    int selectedDay) {
	                // Writes the same dd-MM-yyyy text as the from picker, into the to field.
	                int mm = selectedMonth+1;
	                UiHelper.setDateText(new StringBuilder().append(selectedDay<10?
	            			UiHelper.padNumber("0", selectedDay):selectedDay).append("-"),(mm<10?
	    	            			UiHelper.padNumber("0", mm):mm),"-",
	    	            			selectedYear,depositSlipToDateET);
	            }
	        },year, month, day
	        );
	        dtDialog.show();
	    }

   /**
    * Redirect the screen to the home screen.
    */
   public void redirectToHomeActivity(){
		// Opens Home and finishes this screen.
		Intent iRecreate = new Intent(MyDepositSlipsActivity.this,Home.class);
		startActivity(iRecreate);
		finish();
	}
	
   /**
    * Resets the changes made.
    */
   public void resetViewElements(){
		
		depositSlipID.setText("");
		depositSlipFromDateET.setText("");
		depositSlipToDateET.setText("");
		
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// Opens Home through UiHelper.openScreen with false. super.onBackPressed is not called, so
		// the default finish does not run here.
		UiHelper.openScreen(MyDepositSlipsActivity.this, Home.class, false);
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onUserInteraction()
	 */
	@Override
	public void onUserInteraction() {
		// Any touch or key on this screen restarts EcollectHelper.COUNTER_CLASS.
		EcollectHelper.COUNTER_CLASS.cancel();
		// Cancel then start makes each touch or key restart the counter from the beginning.
		EcollectHelper.COUNTER_CLASS.start();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// start is also called on pause and on resume, without a cancel first.
		EcollectHelper.COUNTER_CLASS.start();
	}
	@Override
	public void onResume(){
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key gets the same confirmation as the back button. Returning true
		// consumes the key, so onBackPressed runs only from Yes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			final AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(MyDepositSlipsActivity.this,"Are you sure you want to go to the previous page ?");
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					onBackPressed();
				}
			});
			AlertDialog alert = builder.create();
			UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert,Window.FEATURE_NO_TITLE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void getMydepositSlipId(String res,int code) {
		// Any status other than 200 is ignored without an alert.
		if(code == 200){
			try{
				Gson gson = new Gson();
				// The reply is mapped to PayInSlipListDetails. Each slip code is appended to
				// payinslipcode, which is never cleared, so repeated calls add the same codes
				// again.
				payInSlipList = gson.fromJson(res.toString(), PayInSlipListDetails.class );

				for (PayInSlipList	payInSlip	: payInSlipList.getPayInSlipList())
				{
					payinslipcode.add(payInSlip.getPayInSlipCode());
				}

				adapter = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line, payinslipcode);
				// With a threshold of 1, suggestions appear after the first typed character.
				depositSlipID.setThreshold(1);
				depositSlipID.setAdapter(adapter);

			}catch(Exception e){
				UiHelper.logError("Error in onTaskComplete", e);
			}
		}
	}
}
