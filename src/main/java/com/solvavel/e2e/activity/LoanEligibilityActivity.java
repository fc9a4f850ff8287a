/*
 * Collects loan eligibility inputs, posts them to the server and routes the reply to a result
 * screen. onCreate binds the widgets, fills the product spinner from JSON cached in shared
 * preferences, then attaches all listeners. Each numeric input is a seek bar paired with a text
 * view. Releasing a bar writes an offset, capped value into the text, and a text watcher maps
 * typed text back onto the bar, clamping entries that are too large. A search click reads the
 * views into fields, copies them into a LoanEligibility object, validates it and, when online,
 * posts it as JSON; onTaskCompleted stores the request and the parsed reply and opens the result
 * activity or shows an error.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.LoanEligibility;
import com.solvavel.e2e.pojo.LoanResultPojo;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Implements OnTaskCompleted; onTaskCompleted below acts on results whose urlType is
 * POST_LOAN_ELIGIBILITY_DATA and on any 401 status.
 */
public class LoanEligibilityActivity extends Activity implements OnTaskCompleted {

	public Button searchBtn,resetButton,dashboardButton, forwardButton, backButton;
	public Spinner productSpinner;
	public Spinner subProductSpinner;
	public SeekBar seekBar1,seekBar2,seekBar3,seekBar4,seekBar5;
	public TextView productTV,subProductTV,gmiTV,tcEmiTV,roiTV,loanTermTV,empStatusTV,appAgeTV;
	public TextView textView1,textView2,textView3,textView4,textView5;
	public ImageView myBankLogo;
	public EditText applicationAgeEditText;
	/**
	 * Sub-products of the selected product, replaced with that product's list on every product
	 * selection.
	 */
	public List<SubProduct> subProList;
	/**
	 * Shared Gson instance used by onTaskCompleted to serialize the request and parse the reply;
	 * loadSpinnerData creates its own.
	 */
	public Gson gson = new Gson();
	/**
	 * These values are filled by getValuesFromView and copied by setValuesToLoanEligibilityPojo;
	 * they live on the activity, so they carry over from one search to the next.
	 */
	public String subProsuctName,productName,employeeStatus;
	public double grossMonthlyIncome, totalCurrentEMIs, interestRate;
	public int loanTerm, applicantsAge;
	public RadioGroup employeeStatusRadioGroup;
	/**
	 * Rebuilt on each search click and read by createJsonObject and onTaskCompleted, so it is null
	 * until the first search.
	 */
	public LoanEligibility loanEligibility;
	public ToggleButton logOut;
	/**
	 * Used as the title of every custom alert on this screen.
	 */
	public String TAG = "Loan Eligibity";
	/**
	 * Reused by onTaskCompleted each time it opens the result activity.
	 */
	public Intent intent;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		/**
		 * SET THEME TO APP
		 */
		
		AppUtils.getTheme(LoanEligibilityActivity.this);
		// The theme is set before super.onCreate and setContentView so the inflated layout picks
		// it up.
		setTheme(R.style.AppThemePurple);
		
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.loan_eligibility_activity);		
		// Order matters: widgets must be bound before the adapter and listeners are attached. The
		// default texts are set inside initialize, before any text watcher exists, so they do not
		// move the seek bars.
		initialize();
		loadSpinnerData();
		onTouchButtonsListners();
		
	}
	
	
	/**
	 * Initialize all widgets
	 */
	private void initialize(){
		subProList = new ArrayList<SubProduct>();
		
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		productSpinner = (Spinner) findViewById(R.id.levelOneProductSpinner);
		subProductSpinner = (Spinner) findViewById(R.id.levelOneSubProductSpinner);		
		seekBar1 = (SeekBar) findViewById(R.id.seek_loan1);
		textView1 = (TextView) findViewById(R.id.seek_loan1_value);
		seekBar2 = (SeekBar) findViewById(R.id.seek_loan2);
		textView2 = (TextView) findViewById(R.id.seek_loan2_vlaue);
		seekBar3 = (SeekBar) findViewById(R.id.seek_loan3);
		textView3 = (TextView) findViewById(R.id.seek_loan3_value);
		seekBar4 = (SeekBar) findViewById(R.id.seek_loan4);
		textView4 = (TextView) findViewById(R.id.seek_loan4_value);
		employeeStatusRadioGroup = (RadioGroup) findViewById(R.id.radio_emp_status);		
		seekBar5 = (SeekBar) findViewById(R.id.seek_applicationAge);
		textView5=(TextView) findViewById(R.id.seek_appAge_value);
		applicationAgeEditText = (EditText) findViewById(R.id.dobET);
		searchBtn = (Button) findViewById(R.id.savebtn);
		// Seeded defaults: 25000 and 6 are the income and term floors used by the seek bar
		// offsets. Age starts at 20, which validateData rejects unless it is changed.
		textView1.setText("25000");
		textView2.setText(""+seekBar2.getProgress());
		textView3.setText(""+seekBar3.getProgress());
		textView4.setText("6");
		textView5.setText("20");
		
		productTV = (TextView) findViewById(R.id.chooseProductTextViewz);
		subProductTV = (TextView) findViewById(R.id.subproductTV);
		gmiTV = (TextView) findViewById(R.id.gmiTV);
		tcEmiTV = (TextView) findViewById(R.id.tcEmiTV);
		roiTV = (TextView) findViewById(R.id.roiTV);
		loanTermTV = (TextView) findViewById(R.id.loanTermTV);
		empStatusTV = (TextView) findViewById(R.id.empStatusTV);
		appAgeTV = (TextView) findViewById(R.id.appAgeTV);
		
		
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		
		resetButton = (Button) findViewById(R.id.resetbtn);
		dashboardButton = (Button) findViewById(R.id.homebutton);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		backButton = (Button) findViewById(R.id.backbutton);
		
		// Forward and reset start dimmed to half opacity.
		forwardButton.setAlpha(0.5f);
		resetButton.setAlpha(0.5f);
	
		
	}
		
	
	/**
	 * LOAD SPINNER FROM DATA STORED IN SHARE PREFERENCE
	 * AS A JSON FORMAT 
	 */
	private void loadSpinnerData(){
		// The product list is kept as a JSON array string in the productList preferences file. A
		// missing key yields an empty string, which JSONArray rejects, so the spinner gets an
		// empty list.
		SharedPreferences sharedPreferences = getSharedPreferences("productList", MODE_PRIVATE);
		String productArray = sharedPreferences.getString("productArray", "");
		List<Product> productList = new ArrayList<Product>();		
		
		Gson gson = new Gson();
		try {
			JSONArray jsonArr = new JSONArray(productArray);
			for (int i = 0; i < jsonArr.length(); i++) {
				// Each element is turned back into text and mapped to Product by Gson. An
				// exception on any element ends the loop but keeps the products already added.
				Product product = gson.fromJson(jsonArr.get(i).toString(),
						Product.class);
				productList.add(product);
			}
		} catch (Exception e) {		}		 
		ProductSpinnerAdapter spinAdapter = new ProductSpinnerAdapter(
				LoanEligibilityActivity.this, R.layout.spinnervalue, productList);
		// Wrapped in NothingSelectedSpinnerAdapter with the empty layout, the same wrapping the
		// sub-product spinner gets.
		productSpinner
				.setAdapter(new NothingSelectedSpinnerAdapter(spinAdapter,
						R.layout.emptylayout, -1, LoanEligibilityActivity.this));
		
	}	
	

	/**
	 * Click/change listeners for all buttons. 
	 */
	private void onTouchButtonsListners(){
		
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN returns true so the view keeps receiving this gesture and later gets
				// ACTION_UP. Any other action, such as a cancel, returns false and leaves the logo
				// at 0.6 alpha.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					// The site opens in a browser through ACTION_VIEW only when CommonHelper
					// reports a connection; otherwise an alert explains why nothing happened.
					if(CommonHelper.isOnline(getApplicationContext())){
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lender.example/"));
						startActivity(intent);
					}
					else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Need internet connection to complete this action." );
						
					}
					return true;
				}				
				return false;			
			}
		});
		
		// Each text watcher keeps its seek bar in step with typed or programmatic text, and an
		// empty field resets the bar to 0.
		textView1.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!textView1.getText().toString().equals("")) {
					// Text is mapped back onto the bar by removing the 25000 offset. A value of
					// 25000 or less puts the bar at 0, and values up to 1000000 become the
					// progress less 25000. The text must be digits only, since Integer.valueOf
					// throws on anything else.
					int value = Integer.valueOf(textView1.getText().toString());
					if (value <= 25000) {
						seekBar1.setProgress(0);
					} else if (value <= 1000000) {
						seekBar1.setProgress(value - 25000);
					} else {
						// Over the cap, setText re-enters this watcher with 1000000, which falls
						// in the middle branch. Typing 2000000 therefore ends with the text
						// 1000000 and progress 975000.
						seekBar1.setProgress(1000000);
						textView1.setText(String.valueOf(1000000));
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),
								TAG,
								"Gross monthly income should be between 25,000 and 10,00,000.");
					}
				} else {
					seekBar1.setProgress(0);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		textView2.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!textView2.getText().toString().equals("")) {
					int value = Integer.valueOf(textView2.getText().toString());
					// EMIs use no offset, so the typed text is the progress. Typing 600000 sets
					// progress 500000, then setText re-enters the watcher with 500000 and leaves
					// it there.
					if (value <= 500000) {
						seekBar2.setProgress(value);						
					} else {
						seekBar2.setProgress(500000);
						textView2.setText(String.valueOf(500000));
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),
								TAG,
								"Total current emi's should be between 0 and 5,00,000.");
					}
				}
				else {
					seekBar2.setProgress(0);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		textView3.addTextChangedListener(new TextWatcher() {			
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(!textView3.getText().toString().equals("")){
					int value = Integer.valueOf(textView3.getText().toString());
					// The rate text is the progress itself, and only whole numbers parse, since
					// Integer.valueOf throws on other text. Typing 25 is replaced by 20, and the
					// re-entered watcher sets progress 20.
					if(value<=20){
					    seekBar3.setProgress(value);  
					}
					else {						
						seekBar3.setProgress(20);
						textView3.setText(String.valueOf(20));
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),
								TAG,
								"Interest rate should be between 0 and 20.");
						
					}
				}
				else {
					seekBar3.setProgress(0);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		
		textView4.addTextChangedListener(new TextWatcher() {			
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!textView4.getText().toString().equals("")) {
					int value = Integer.valueOf(textView4.getText().toString());
					// Term text maps to progress minus 6, so typing 100 gives progress 94. Typing
					// 300 sets 240, then the re-entered watcher sees 240 and sets progress 234.
					if (value <= 6) {
						seekBar4.setProgress(0);
					} else if (value <= 240) {
						seekBar4.setProgress(value - 6);
					} else {
						seekBar4.setProgress(240);
						textView4.setText(String.valueOf(240));
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),
								TAG,
								"Loan Term should be between 0 and 240.");
					}
				} else {
					seekBar4.setProgress(0);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		textView5.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!textView5.getText().toString().equals("")) {
					int value = Integer.valueOf(textView5.getText().toString());
					// Age text maps to progress minus 21, so 21 or less gives 0 and 45 gives 24.
					// Typing 70 ends with the text 60 and progress 39.
					if (value <= 21) {
						seekBar5.setProgress(0);
					} else if (value <= 60) {
						seekBar5.setProgress(value - 21);
					} else {
						seekBar5.setProgress(60);
						textView5.setText(String.valueOf(60));
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),
								TAG,
								"Applicants Age should be between 21 and 60.");
					}
				} else {
					seekBar5.setProgress(0);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		/**
		 * Item selected Listener for Product Spinner
		 */
		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// Every product selection rebuilds the sub-product adapter from that
						// product's list. A null selection leaves the previous sub-product adapter
						// in place, and exceptions while building it are swallowed.
						Product product = (Product) productSpinner.getSelectedItem();
						subProList = new ArrayList<SubProduct>();
						if (product != null) {
							subProList = product.getSubProducts();							
							try {
								SubProductSpinnerAdapter spinnerAdapter = new SubProductSpinnerAdapter(LoanEligibilityActivity.this, R.layout.spinnervalue, subProList);
								subProductSpinner.setAdapter(new NothingSelectedSpinnerAdapter(spinnerAdapter, R.layout.emptylayout,-1, LoanEligibilityActivity.this));		
							} catch (Exception e) {}						
						}					
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {}
		});
		
		/**
		 * Seek bar Listener code for Income
		 */
		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		
		// Text is written only when a drag ends, and onProgressChanged does nothing, so
		// setProgress calls made by the text watcher never rewrite the text.
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			int value = seekBar.getProgress();
			value = value + 25000;
			// The bar's progress is offset by 25000 before display and capped at 1000000. Progress
			// 500000 shows 525000. Progress 0 shows the floor 25000.
			if (value >= 1000000) {
				textView1.setText(String.valueOf(1000000));
			} else {
				textView1.setText(String.valueOf(value));
			}
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
		}});
		
		
		/**
		 * Seek bar Listener code for EMI
		 */
		seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				textView2.setText(""+progress);	
							
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			// Tracks every progress change, including setProgress calls from the text watcher, and
			// is written to the EMI text only when a drag ends.
			int progress = 0;
			@Override
			public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
				progress = value;
			}
		});
		
		
		/**
		 * Seek bar Listener code for Interest Rate
		 */
		seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				textView3.setText(""+progress);
				
			}
			
			public void onStartTrackingTouch(SeekBar psBar) {
			}
			// Same pattern as the EMI bar: the latest progress is kept here and written to the
			// rate text on release.
			int progress = 0;
			@Override
			public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
				progress = value;
			}
	   });
		
		/**
		 * Seek bar Listener code for Loan Term
		 */
		seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				int value= seekBar.getProgress();
				// This uses the same offset scheme as income: progress plus 6, capped at 240.
				// Progress 100 shows 106, and progress 0 shows 6.
				value=value+6;
				if(value>=240){
					textView4.setText(String.valueOf(240));
				}
				else {
					textView4.setText(String.valueOf(value));
				}
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
			}
	   });
		
		/**
		 * Seek bar Listener code for Applicants Age
		 */
		seekBar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				int value= seekBar.getProgress();
				// The age shown is progress plus 21, capped at 60. Progress 30 shows 51, progress
				// of 39 or more shows 60, and progress 0 shows 21.
				value=value+21;
				if(value>=60){
					textView5.setText(String.valueOf(60));
				}
				else {
					textView5.setText(String.valueOf(value));
				}				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
				
			}
	  });
		
		/**
		 * Call Rest SVC after button Clicked
		 */
		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			// Steps run in this order because validateData checks loanEligibility, which
			// setValuesToLoanEligibilityPojo fills from the fields getValuesFromView reads. The
			// request is posted only when validation passes and E2EHelper reports a connection.
			getValuesFromView();
			setValuesToLoanEligibilityPojo();
			if(validateData()){
				if(E2EHelper.isOnline(LoanEligibilityActivity.this)){
					// The body is createJsonObject's rendering of loanEligibility; onTaskCompleted
					// handles results tagged POST_LOAN_ELIGIBILITY_DATA.
					ServerAPIWrapper.postLoanEligibilityData(LoanEligibilityActivity.this, createJsonObject());
				}
				else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Need internet connection to complete this action." );
				}
				
			}
			}
		});
		
		
		/**
		 * Go To home activity after home button Clicked
		 */
		dashboardButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only a Yes action is attached here. Choosing it starts Home without finishing
				// this activity.
				AlertDialog.Builder builder = E2EHelper.defaultDialog(LoanEligibilityActivity.this, "Are you sure you want to go to dashboard ?");				
				   
				   builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			           @Override
			           public void onClick(DialogInterface dialog, int which) {
			       		Intent intent = new Intent(LoanEligibilityActivity.this, Home.class);
			       		startActivity(intent);
			           }
			       });
				   
				   final AlertDialog dialog = builder.create() ;
				   UiHelper.showDialog(Color.TRANSPARENT, dialog.getWindow() , dialog, Window.FEATURE_NO_TITLE);               
		
			}
		});
		
		/**
		 * Go To Back activity after back button Clicked
		 */
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});			
		
		
		/**
		 * Logout Button
		 */
		
		logOut.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Logout is left to CommonHelper, given this activity.
				CommonHelper.logout(LoanEligibilityActivity.this);
			}			
		});		
		
	}	
	/**
	 * CREATE JSON OBJECT FOR REST REQUEST
	 * @return String (JSON)
	 */
	public String createJsonObject(){
		// Builds the request body from loanEligibility field by field. JSONObject.put throws for
		// NaN or infinite doubles; the exception is printed, and the keys added before it are
		// still returned.
		JSONObject loanObj=new JSONObject();
		try{
			loanObj.put("Product", loanEligibility.getProduct());
			loanObj.put("SubProduct", loanEligibility.getSubProduct());
			loanObj.put("GrossMonthlyIncome", loanEligibility.getGrossMonthlyIncome());
			loanObj.put("TotalCurrentEMIs", loanEligibility.getTotalCurrentEMIs());
			loanObj.put("InterestRate",		loanEligibility.getInterestRate());
			loanObj.put("LoanTerm",		 	loanEligibility.getLoanTerm());
			loanObj.put("EmploymentStatus",	loanEligibility.getEmploymentStatus());
			loanObj.put("ApplicantsAge",    loanEligibility.getApplicantsAge());			
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return loanObj.toString();	
	}
	
	
	/**
	 * Stat Intent to ResultActivity After Success
	 * @param urlType
	 * @param result
	 * @param statusCode
	 */
	@Override
	public void onTaskCompleted(String urlType, String result, int statusCode) {
		// A 401 is checked before the URL type, so it goes to HomeFragment.logout401error whatever
		// the request was.
		if (statusCode == 401) {
			HomeFragment.logout401error(LoanEligibilityActivity.this);
		} else {
			if (urlType.equals(E2EConstants.POST_LOAN_ELIGIBILITY_DATA)) {
				// On 200 the request and the parsed reply are queued in the LoanEligibity
				// preferences file and committed together. If parsing throws, commit is skipped
				// and loanResultPojo stays null, which leads to the read-failure alert.
				if (statusCode == 200) {
					LoanResultPojo loanResultPojo = null;
						try {							
							SharedPreferences.Editor editor = getSharedPreferences(
									"LoanEligibity", MODE_PRIVATE).edit();
							editor.putString("loanEligibilty",gson.toJson(loanEligibility));							
							loanResultPojo = gson.fromJson(result, LoanResultPojo.class);
							editor.putString("loanResult",gson.toJson(loanResultPojo));							
							// commit writes synchronously, so both entries are stored before any
							// result activity starts.
							editor.commit();
						} catch (Exception e) {
						}
						
						if(loanResultPojo == null){
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't read the loan eligibility result.");
						}
						else if(loanResultPojo.getMessage().equalsIgnoreCase("Condition satisfied")){
							intent = new Intent(LoanEligibilityActivity.this, LoanEligibilityResultActivity.class);
							startActivity(intent);
						}
						else{
							Toast.makeText(getApplicationContext(), loanResultPojo.getMessage(), Toast.LENGTH_LONG).show();
						}
						
				}
				else if (statusCode == 500) {
					UiHelper.showErrorAlert("Error Code ", statusCode,
							getApplicationContext(), getLayoutInflater(), TAG);
				}
				else if (statusCode == 401) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							UiHelper.buildErrorMessage("Error Code ",
									statusCode,
									"Access Denied. Un-Authorized user."));
				}
				else if(statusCode==0){
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							UiHelper.buildErrorMessage("Error Code ",
									statusCode,
									"Couldn't establish internet connection."));
				}
					else {
					UiHelper.showErrorAlert("Error Code ", statusCode,
							getApplicationContext(), getLayoutInflater(), TAG);
				}
			}
		}
	}
	
	/**
	 * LOAD DATA FROM VIEW INTO FIELDS
	 */
	private void getValuesFromView() {
		// Each search gets a fresh pojo, but most fields read below are not cleared first. A null
		// product selection, an unchecked radio group or an unparsable age leaves the value from
		// the previous search in place.
		loanEligibility = new LoanEligibility();
		
		Product product = (Product) productSpinner.getSelectedItem();
		if (product != null) {
			productName =  product.getProductName();
		}
		// Unlike productName, the sub-product name is cleared first, so a null sub-product
		// selection reaches validateData as null and fails there.
		subProsuctName = null;
		SubProduct subProduct = (SubProduct) subProductSpinner.getSelectedItem();
		if (subProduct != null) {
			subProsuctName =  subProduct.getSubProductName();
		}	
		
		// The four numeric texts fall back to 0 when empty or unparsable. validateData then
		// rejects an income, rate or term of 0.
		try {
			grossMonthlyIncome= Double.valueOf(textView1.getText().toString());
		} catch (Exception e) {
			grossMonthlyIncome=0;
		}
		
		try {
			totalCurrentEMIs = Double.valueOf(textView2.getText().toString());
		} catch (Exception e) {
			totalCurrentEMIs=0;
		}
		
		try {
			interestRate = Double.valueOf(textView3.getText().toString());
		} catch (Exception e) {
			interestRate=0;
		}
		
		try {
			loanTerm = Integer.valueOf(textView4.getText().toString());
		} catch (Exception e) {
			loanTerm=0;
		}
		
		// With nothing checked, getCheckedRadioButtonId returns -1 and findViewById returns null.
		// The resulting NullPointerException is swallowed, keeping the earlier employeeStatus.
		RadioButton empStatusRadioButton = (RadioButton) findViewById(employeeStatusRadioGroup.getCheckedRadioButtonId());
		try {
			employeeStatus = empStatusRadioButton.getText().toString();	
		} catch (Exception e) {
		}		
		try {
			// When the age text fails to parse, applicantsAge keeps its previous value.
			applicantsAge = Integer.parseInt(textView5.getText().toString());			
		} catch (Exception exception) {
		}
	}
	
	/**
	 * getValuesFromView must run first, since it creates the object this method writes into.
	 */
	public void setValuesToLoanEligibilityPojo(){		
		loanEligibility.setProduct(productName);
		loanEligibility.setSubProduct(subProsuctName);
		loanEligibility.setGrossMonthlyIncome(grossMonthlyIncome);
		loanEligibility.setTotalCurrentEMIs(totalCurrentEMIs);
		loanEligibility.setInterestRate(interestRate);
		loanEligibility.setLoanTerm(loanTerm);
		loanEligibility.setEmploymentStatus(employeeStatus);
		loanEligibility.setApplicantsAge(applicantsAge);		
	}
	
	
	/**
	 * Checks run in a fixed order and stop at the first failure, turning that field's label red;
	 * each check that passes resets its label to black. A null loanEligibility returns true
	 * without any check.
	 */
	public boolean validateData() {
		if (loanEligibility != null) {
			/**
			 * VALIDATION CHECKING FOR PRODUCT SELECTIONS
			 */
			if(loanEligibility.getProduct() == null || loanEligibility.getProduct().isEmpty())
			{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Please select the Product name");
				productTV.setTextColor(Color.RED);
				return false;
			}
			productTV.setTextColor(Color.BLACK);
			/**
			 * VALIDATION CHECKING FOR SUB PRODUCT SELECTIONS
			 */
			if(loanEligibility.getSubProduct() == null || loanEligibility.getSubProduct().isEmpty())
			{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Please select the Sub Product name");
				subProductTV.setTextColor(Color.RED);
				return false;
			}
			subProductTV.setTextColor(Color.BLACK);
			
			/**
			 * VALIDATION CHECKING FOR GROSS MONTHLY INCOME
			 */
			if(loanEligibility.getGrossMonthlyIncome()<25000){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Gross monthly income should be between 25,000 and 10,00,000." );
				gmiTV.setTextColor(Color.RED);
				return false;
			}
			gmiTV.setTextColor(Color.BLACK);
			
			/**
			 * VALIDATION CHECKING FOR INTEREST RATE
			 */
			if(loanEligibility.getInterestRate()<=0){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Interest rate should not be  0." );
				roiTV.setTextColor(Color.RED);
				return false;
			}
			roiTV.setTextColor(Color.BLACK);
			/**
			 * VALIDATION CHECKING FOR LOAN TERM
			 */
			if(loanEligibility.getLoanTerm()<6){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Loan Term should be between 0 and 240." );
				loanTermTV.setTextColor(Color.RED);
				return false;
			}
			loanTermTV.setTextColor(Color.BLACK);
			/**
			 * VALIDATION CHECKING FOR EMPLOYEE STATUS
			 */
			if(loanEligibility.getEmploymentStatus() == null || loanEligibility.getEmploymentStatus().isEmpty())
			{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Employment status is mandatory" );
				empStatusTV.setTextColor(Color.RED);
				return false;
			}
			empStatusTV.setTextColor(Color.BLACK);
			
			/**
			 * VALIDATION CHECKING FOR APPLICANTS AGE
			 */
			if(loanEligibility.getApplicantsAge()<21 && loanEligibility.getApplicantsAge()!=0){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Applicants Age should be between 21 and 60." );
				appAgeTV.setTextColor(Color.RED);
				return false;
			}
			appAgeTV.setTextColor(Color.BLACK);			
		}
		
		return true;
	}	

}
