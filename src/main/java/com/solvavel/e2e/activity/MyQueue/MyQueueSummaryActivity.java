/*
 * Shows one queued lead's summary and acts as the hub for its follow-up screens. onCreate reads
 * the lead JSON cached under "myleadsummary" and merges it with the static selectedLeadData, which
 * the caller must set before the activity starts. It fills the fields, then sends server requests
 * whose replies come back through onTaskCompleted. That method routes each reply to a handler by
 * matching a URL substring. Static fields (productEt, myAppStatus, myLeadID, selectedLeadData,
 * jsonObjectResult) are shared with other screens and handlers. The buttons open other activities
 * and pass the lead either through extras or through those statics.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyAppointmentResultActivity;
import com.solvavel.e2e.activity.MyLeadLevel3Fragment;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.PersonalDiscussionActivity;
import com.solvavel.e2e.activity.TitleVerificationActivity;
import com.solvavel.e2e.activity.TrailHistoryActivity;
import com.solvavel.e2e.activity.UpdateApplicationStatusActivity;
import com.solvavel.e2e.activity.UpdateDocumentStatusActivity;
import com.solvavel.e2e.activity.UpdateTrail;
import com.solvavel.e2e.activity.UpdateValuationTabActivity;
import com.solvavel.e2e.activity.MyleadsUploadDocsActivity;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LeadSummary;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Receives text replies through onTaskCompleted and image replies through onFileRequestCompleted,
 * because it is passed as the callback to each ServerAPIWrapper call.
 */
public class MyQueueSummaryActivity extends Activity implements OnTaskCompleted,OnFileRequestCompleted {

	/**
	 * Read-only summary fields. The setDataToView overloads write to them, and the later
	 * lead-summary reply overwrites what onCreate put there.
	 */
	public EditText applicationIdEt,leadStatusEt,nextActionEt,
	leadContactedEt,applicationStatusEt,applicationAgeEt,loanValueEt,leadDocumentStatusEt;
	/**
	 * Static so that checkCreditCardProduct can read it without an instance. It refers to the view
	 * of the most recently created summary screen.
	 */
	public static EditText productEt;
	public Button level1Btn,level2Btn,level3Btn,previewDocumentBtn,
	forwardButton,updateActionBtn,saveButton,resetButton,
	backButton,dashBoardButton,trailHistoryButton,workflowHistoryButton,
	UpdateTrailButton,updateappstatusButton,updatedocumentStatusButton,valuationTab,
	fieldVerificationButton,titleTab,personalTab;
	public ToggleButton logOut;
	public Intent intent;
	public LeadSummary leadSummary;
	public String leadID;
	/**
	 * Set by setDataToView(SearchMyLead) and again by the lead-summary reply. setButtons reads it,
	 * and the update screens receive it as "appStatus".
	 */
	public static String myAppStatus;
 	public static String myLeadID;
 
	/**
	 * Parsed from the cached lead JSON in onCreate. It stays null when nothing is cached.
	 */
	public static MyLeadSummary leadPojo;
	/**
	 * The same cached JSON kept as a JSONObject, so validateMandatoryFields can look up raw keys
	 * such as "dateOfBirth".
	 */
	public static JSONObject jsonObjectResult;
	/**
	 * Must be assigned before onCreate runs. onCreate and several button handlers dereference it
	 * without a null check.
	 */
	public static SearchMyLead selectedLeadData;
	public String productName,profileImage;
	public static String subProductName;
	/**
	 * Rebuilt from scratch each time a template reply reaches creatingViewsInLayout.
	 */
	public static ArrayList<TemplateData> masterListLevel1;
	public ImageView myBankLogo,back,leadProfileImage;
	public CustomTextView toolbarText;
	
	
	/**
	 * Returns true only when the product field reads "basic" and subProductName reads "card", both
	 * compared without case. For example, "BASIC" with "Card" gives true and "basic" with null
	 * gives false. Before any screen has bound productEt, it returns false.
	 */
	public static boolean checkCreditCardProduct()
	{
		if(productEt == null)
			return false;

		if(productEt.getText().toString().toLowerCase().equalsIgnoreCase("basic") && subProductName != null && subProductName.toLowerCase().equalsIgnoreCase("card"))
		{
			return true;
		}else
			return false;
	}


	/**
	 * Passed as the tag/title argument to every alert shown from this screen.
	 */
	public final String TAG = "MyLeadSummaryActivity"; 
	



	/**
	 * Wires every listener. It dereferences the bound views, so initializeViews must run first.
	 */
	private void setActionOnView()
	{
		
		
			
		myBankLogo .setOnTouchListener(new View.OnTouchListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// ACTION_DOWN returns true so that the view keeps receiving the gesture and
				// ACTION_UP arrives. Any other action returns false.
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
				{
					myBankLogo.setAlpha(0.60f);
					return true;
				}
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					// Checks connectivity before opening the browser, so an offline tap shows an
					// alert instead.
					boolean isOnline = CommonHelper.isOnline(getApplicationContext());
					if(isOnline)
					{
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
						startActivity(i);
				 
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
		
		// Each level button clears the level preference files and opens AddLead with title
		// "myqueue". The "page" extra is 0, 1 or 2, one per level.
		level1Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				clearPrefrences();
				Intent i = new Intent(MyQueueSummaryActivity.this,AddLead.class);
				i.putExtra("title", "myqueue");
				i.putExtra("page", 0);
				
				startActivity(i);
			}
		});
		
		trailHistoryButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				
				// TrailHistoryActivity gets the lead through the static on MyleadsSummaryActivity,
				// not through extras, so that static must be set right before starting it.
				MyleadsSummaryActivity.myLeadID = leadID;
				Intent 	intent = new Intent(MyQueueSummaryActivity.this,TrailHistoryActivity.class);
				startActivity(intent);
		
			}
		});
		
		workflowHistoryButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			

				Intent 	intent = new Intent(MyQueueSummaryActivity.this,WorkFLowHistoryActivity.class);
				startActivity(intent);
		
			}
		});
		
		UpdateTrailButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				
				Intent 	intent = new Intent(MyQueueSummaryActivity.this,UpdateTrail.class);
				
				// The three extras come from the statics and from selectedLeadData, so the last
				// lead shown on this screen is the one sent.
				Bundle bundle=new Bundle();
				bundle.putString("leadID", myLeadID);
				bundle.putString("appStatus", myAppStatus);
				bundle.putString("xPegaApplicationId", selectedLeadData.getxPegaApplicationId());
				
				intent.putExtras(bundle);
				startActivity(intent);
		
			}
		});
		
		updateappstatusButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				
				Intent 	intent = new Intent(MyQueueSummaryActivity.this,UpdateApplicationStatusActivity.class);
				
				Bundle bundle=new Bundle();
				bundle.putString("leadID", myLeadID);
				bundle.putString("appStatus", myAppStatus);
				bundle.putString("xPegaApplicationId", selectedLeadData.getxPegaApplicationId());
				
				intent.putExtras(bundle);
				startActivity(intent);
		
			}
		});
		
		updatedocumentStatusButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				
				// Hands over the lead id through the shared static in the same way as the trail
				// history button.
				MyleadsSummaryActivity.myLeadID = leadID;
				Intent 	intent = new Intent(MyQueueSummaryActivity.this,UpdateDocumentStatusActivity.class);
				
				startActivity(intent);
		
			}
		});
		
		fieldVerificationButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				
				// Runs only when the selected lead has an id. It opens the same page 2 as the
				// level 3 button, with applicant details added.
				if(selectedLeadData.getLeadId() != null)
				{
					clearPrefrences();
				Intent 	intent = new Intent(MyQueueSummaryActivity.this,AddLead.class);
				Bundle bundle = new Bundle();
				bundle.putString("title", "myqueue");
				bundle.putString("applicantName", selectedLeadData.getApplicationNumber());// application number is passed as applicant name.
				bundle.putString("applicantNumber", selectedLeadData.getFirstName() + " "+ selectedLeadData.getLastName()); // first name + last name is passed as applicant number.
				intent.putExtras(bundle);
				intent.putExtra("page", 2);
				startActivity(intent);
				}

			}
		});
		
		level2Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				
			
				// Level 2 opens only when validateMandatoryFields passes. Otherwise that method
				// has already shown the alert that lists the missing fields.
				if(validateMandatoryFields())
				{
					clearPrefrences();
					Intent i = new Intent(MyQueueSummaryActivity.this,AddLead.class);
					i.putExtra("page", 1);
					i.putExtra("title", "myqueue");
					startActivity(i);
				}
			}
		});
		
		level3Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				clearPrefrences();
				Intent i = new Intent(MyQueueSummaryActivity.this,AddLead.class);
				i.putExtra("page", 2);
				i.putExtra("title", "myqueue");
				startActivity(i);
			}
		});

		previewDocumentBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Sends {"LeadId": leadID}. The reply goes to the GET_PREVIEW_DOC branch of
				// onTaskCompleted, which stores it and opens the upload screen.
				if(CommonHelper.isOnline(MyQueueSummaryActivity.this))
				{
					JSONObject object = new JSONObject();
					try {
						object.put("LeadId", leadID);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					ServerAPIWrapper.getPreviewDoc(MyQueueSummaryActivity.this, object.toString(), null);

				}
				else
				{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
				}
			}
		});
		
		// The valuation, title and personal tabs pass myLeadID under the key "leadId", spelled
		// differently from the "leadID" key used by the update screens.
		valuationTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(MyQueueSummaryActivity.this,UpdateValuationTabActivity.class);
				
				Bundle bundle = new Bundle();
				bundle.putString("leadId", myLeadID);
				intent.putExtras(bundle);
				
				startActivity(intent);
				
			}
		});
		
		titleTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(MyQueueSummaryActivity.this,TitleVerificationActivity.class);
				
				Bundle bundle = new Bundle();
				bundle.putString("leadId", myLeadID);
				intent.putExtras(bundle);
				
				startActivity(intent);
				
			}
		});
		
		personalTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(MyQueueSummaryActivity.this,PersonalDiscussionActivity.class);
				
				Bundle bundle = new Bundle();
				bundle.putString("leadId", myLeadID);
				intent.putExtras(bundle);
				
				startActivity(intent);
				
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				CommonHelper.logout(MyQueueSummaryActivity.this);
			}
		});



		// On release, the target depends on E2EConstants.ON_BACK_PRESSED. A value of 1 opens
		// MyAppointmentResultActivity and any other value opens MyQueueListActivity. A new
		// activity is started while this one stays on the stack.
		backButton.setOnTouchListener(new View.OnTouchListener() {

			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
				{
					backButton.setAlpha(0.60f);
					return true;
				}
				case MotionEvent.ACTION_UP:
					backButton.setAlpha(1.0f);

					if(E2EConstants.ON_BACK_PRESSED == 1)
					{
						intent = new Intent(MyQueueSummaryActivity.this, MyAppointmentResultActivity.class);
						startActivity(intent);
					}
					else
					{
						intent = new Intent(MyQueueSummaryActivity.this, MyQueueListActivity.class);
						startActivity(intent);
					}

					return true;
				}
				return false;
				
			}
		});

		
		
		// Same press-dim pattern as the other touch handlers. On release it asks for confirmation
		// instead of going home at once.
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
					switch(event.getAction())
					{
					case MotionEvent.ACTION_DOWN:
					{
						dashBoardButton.setAlpha(0.60f);
						return true;
					}
					case MotionEvent.ACTION_UP:
						dashBoardButton.setAlpha(1.0f);
						confirmationAlertBox();
						return true;
					}
					return false;
			}
		});
		
	}

	/**
	 * Called before each AddLead launch. It targets the four preference files the level screens
	 * use: "LevelData", "L1", "L2" and "L3". "L1" is also where getTemplateFromServer stores the
	 * template.
	 */
	public void clearPrefrences()
	{
		SharedPreferences preferences = getSharedPreferences("LevelData",	MODE_PRIVATE);
		preferences.edit().clear();
		preferences.edit().commit();
		
		SharedPreferences preferences1 = getSharedPreferences("L1",	MODE_PRIVATE);
		preferences1.edit().clear();
		preferences1.edit().commit();
		
		SharedPreferences preferences2 = getSharedPreferences("L2",	MODE_PRIVATE);
		preferences2.edit().clear();
		preferences2.edit().commit();
		
		SharedPreferences preferences3 = getSharedPreferences("L3",	MODE_PRIVATE);
		preferences3.edit().clear();
		preferences3.edit().commit();
	}

	/**
	 * Enables or disables the buttons according to the application status.
	 */
	private void setButtons()
	{
		
		
		// A switch on a null String throws, so a null or blank status skips the switch. Statuses
		// other than the three listed leave the buttons as the layout set them.
		if(myAppStatus!= null && !myAppStatus.trim().equals(""))
		{
		
		switch(myAppStatus)
		{
		
		case "LevelOneSubmitted":
			enableButton(level2Btn);
			disableButton(fieldVerificationButton);
			disableButton(previewDocumentBtn);
			break;
			
			
		case "LevelTwoSubmitted":
			enableButton(level2Btn);
			enableButton(fieldVerificationButton);
			disableButton(previewDocumentBtn);
			break;
			
		// Only the preview button changes here. Level 2 and field verification keep their layout
		// state.
		case "LevelThreeSubmitted":
			
			enableButton(previewDocumentBtn);
			break;

		}
			
		
		}
	}

	/**
	 * Dims the button to 60% and turns off both enabled and clickable, so touches are ignored.
	 */
	private void disableButton(Button button)
	{
		button.setAlpha(0.60f);
		button.setEnabled(false);
		button.setClickable(false);
	}

	private void enableButton(Button button)
	{
		button.setAlpha(1.0f);
		button.setEnabled(true);
		button.setClickable(true);
	}

	
	/**
	 * Returns true only if "dateOfBirth" and "gender" are non-empty and, when the "branch(Hub)"
	 * key exists, that value is non-empty too. A missing dateOfBirth or gender key, or a null
	 * jsonObjectResult, throws inside the try and returns false with no alert. Example: dob "",
	 * gender "M", branch "" gives the message "\nDate Of Birth\nBranch", count 2 and an alert.
	 */
	private boolean validateMandatoryFields()
	{

		boolean status = false;

		Gson gson = new Gson();
		JSONObject jsonObject;
		String dateOfBirth;
		String gender;
		String hubBranch;

		try
		{

			// Parses a copy of the cached JSON, so jsonObjectResult is read but never changed.
			jsonObject = new JSONObject(jsonObjectResult.toString());

			dateOfBirth = jsonObject.getString("dateOfBirth");
			gender = jsonObject.getString("gender");
			boolean isBranch = false;
			hubBranch="";
			isBranch = jsonObject.has("branch(Hub)");
			
			if(isBranch)
				hubBranch = jsonObject.getString("branch(Hub)");

			int count = 0;
			String message = "";


			if(dateOfBirth.equalsIgnoreCase(""))
			{
				message = message + "\nDate Of Birth";
				count++;
			}

			if(gender.equalsIgnoreCase(""))
			{
				message = message + "\nGender";
				count++;
			}
			if(isBranch && hubBranch.equalsIgnoreCase(""))
			{
				message = message + "\nBranch";
				count++;
			}

			System.out.println("Count " + count);

			if(count == 0)
				status = true;
			else
			{
				CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG,  "Please enter all the mentioned fields below : " +message);
				status = false;
			}

		}

		catch(Exception e)
		{
			e.printStackTrace();
			status = false;
		}

		return status;
	}
	
	/**
	 * Maps MyLeadSummary getters onto the fields. The age value goes into the application-age
	 * field.
	 */
	private void setDataToView(MyLeadSummary myLeadSummary)
	{
		applicationIdEt.setText(myLeadSummary.getApplicationId());
		applicationStatusEt.setText(myLeadSummary.getApplicationStatus());
		applicationAgeEt.setText(myLeadSummary.getAge());
		productEt.setText(myLeadSummary.getProductName());
		nextActionEt.setText(myLeadSummary.getActionNeeded());
		leadContactedEt.setText(myLeadSummary.getLeadContactedOnPhone());
		leadDocumentStatusEt.setText(myLeadSummary.getDocumentStatus());
		loanValueEt.setText(myLeadSummary.getLoanAmount());
	}
	
	/**
	 * Used for the GET_MYLEAD_SUMMARY reply and replaces what setDataToView(SearchMyLead) wrote.
	 * Lead status is not set by any overload.
	 */
	private void setDataToView(LeadSummary leadSummary)
	{
		applicationIdEt.setText(leadSummary.getApplicationId());
		applicationStatusEt.setText(leadSummary.getApplicationStatus());
		applicationAgeEt.setText(leadSummary.getApplicationAge());
		productEt.setText(leadSummary.getProduct());
		nextActionEt.setText(leadSummary.getNextActionNeeded());
		leadContactedEt.setText(leadSummary.getLeadContactedOnPhone());
		leadDocumentStatusEt.setText(leadSummary.getLeadDocumentStaus());
		loanValueEt.setText(leadSummary.getLoanValue());
	}
	
	/**
	 * Binds every view by id and must run right after setContentView. It also resets the static
	 * state of MyQueueLevel2Fragment, so the level 2 flow starts fresh for each summary shown.
	 */
	private void initializeViews() {
		applicationIdEt = (EditText) findViewById(R.id.applicationId_id);
		productEt =  (EditText) findViewById(R.id.product_id);
		
		leadStatusEt = (EditText) findViewById(R.id.leadStatus_id);
		nextActionEt = (EditText) findViewById(R.id.nextAction_id);
		leadContactedEt = (EditText) findViewById(R.id.leadContacted_id);
		applicationStatusEt = (EditText) findViewById(R.id.applicationstatuset);
		applicationAgeEt =  (EditText) findViewById(R.id.applicationageet);
		loanValueEt = (EditText) findViewById(R.id.loanvalueet);
		leadDocumentStatusEt = (EditText) findViewById(R.id.leaddocumentet);
		level1Btn = (Button) findViewById(R.id.level1_button_id);
		level2Btn = (Button) findViewById(R.id.level2_button_id);
		level3Btn  = (Button) findViewById(R.id.level3_button_id);
		previewDocumentBtn = (Button) findViewById(R.id.preview_id);
		updateActionBtn = (Button) findViewById(R.id.update_action_id);
		logOut =  (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView)findViewById(R.id.mybanklogo);
		
		
		backButton =  (Button) findViewById(R.id.backbutton);
		saveButton =  (Button) findViewById(R.id.savebtn);
		dashBoardButton =  (Button) findViewById(R.id.homebutton);
		resetButton = (Button)findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		
		 leadProfileImage = (ImageView)findViewById(R.id.leadProfileImage);
		
		 trailHistoryButton = (Button)findViewById(R.id.trailHistoryButton);
		 workflowHistoryButton = (Button)findViewById(R.id.workFlowHistoryId);
		 UpdateTrailButton = (Button)findViewById(R.id.updateTrailBtn);
		 
		 updateappstatusButton = (Button)findViewById(R.id.updateapplicationStatus);
		 updatedocumentStatusButton = (Button)findViewById(R.id.updatedocumentStatus);
		fieldVerificationButton = (Button)findViewById(R.id.fieldVerification);
		
		// These three buttons are only dimmed. They stay enabled and have no listeners in this
		// class.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
		
		MyQueueLevel2Fragment.enableFirBtn = false;
		MyQueueLevel2Fragment.countAdd = 0;
		MyQueueLevel2Fragment.firstatus = new ArrayList<String>();
		MyQueueLevel2Fragment.firsavedValue = new ArrayList<String>();
		
		// The back arrow's id comes from the com.solvavel.crop resources, not from this app's R.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView)findViewById(R.id.toolbarText);
		toolbarText.setText("My Queue");
		
		valuationTab =  (Button)findViewById(R.id.queueValuationTab);
		titleTab =  (Button)findViewById(R.id.titleVerificationButtonQueue);
		personalTab =  (Button)findViewById(R.id.queuePersonalDiscussinButton);
		
		// The toolbar arrow uses the normal back behaviour, while backButton starts a new activity
		// instead.
		back.setOnClickListener(new View.OnClickListener() {

			
			@Override
			public void onClick(View v) {
			
				onBackPressed();
				
			}
		});
	}
	
	@SuppressWarnings("deprecation")
	@Override
	@SuppressLint("NewApi") @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView so that the inflated
		// layout uses it.
		AppUtils.getTheme(MyQueueSummaryActivity.this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_queue_summary);

		initializeViews();

		try{
			// Reads the JSON cached by the GET_VIEW_MYLEAD branch. With nothing cached, Gson
			// returns null for the empty string. The next line then throws, the outer catch
			// swallows the error, and the fields, the document reset and leadID are all skipped.
			SharedPreferences prefs = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
			String restoredText = prefs.getString("myleadsummarydata", "");

			Gson gson = new Gson();
			leadPojo = gson.fromJson(restoredText, MyLeadSummary.class);
			// Sub-product name and id from selectedLeadData replace whatever the cached JSON held.
			leadPojo.setSubProductName(selectedLeadData.getSubProductName());
			leadPojo.setSubProductId(selectedLeadData.getSubproductId());
			setDataToView(selectedLeadData);
			
			// Clears any document list stored for an earlier lead, so a preview of this lead
			// cannot reuse it.
			SharedPreferences prefs1 = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
			Editor editor1 = prefs1.edit();
			editor1.clear();
			editor1.commit();



			try
			{
				jsonObjectResult = new JSONObject(restoredText);
				leadID =leadPojo.getLeadId();
				// Falls back to the "leadid" key that the same cache stores next to the JSON.
				if (leadID == null)
					leadID = prefs.getString("leadid", "");

				productName = leadPojo.getProductName();
				subProductName = leadPojo.getSubProductName();

				// Alerts and finishes only when both product and sub-product are null. finish does
				// not return, so the rest of onCreate still runs.
				if(productName == null  && subProductName == null)
				{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Data not available");
					this.finish();
				}

				// applicantName joins first and last name with no space between them, unlike the
				// field verification extras.
				MyLeadLevel3Fragment.applicantNumber = selectedLeadData.getApplicationNumber();
				MyLeadLevel3Fragment.applicantName = selectedLeadData.getFirstName() + selectedLeadData.getLastName();

			}
			catch(Exception e)
			{
				e.printStackTrace();

			}
		}catch(Exception e){

		}
		
		try {
			// The image request is sent only when profileImage is set. Its reply arrives in
			// onFileRequestCompleted(String, Bitmap, int).
			if(profileImage != null)
				ServerAPIWrapper.getImage(MyQueueSummaryActivity.this, profileImage, "");
		} catch (Exception e) {

		}
		
		try
		{
			// The replies come back asynchronously through onTaskCompleted. If any call throws,
			// the ones after it in this block are not sent.
			ServerAPIWrapper.getLeadSummary(MyQueueSummaryActivity.this, leadID);
			ServerAPIWrapper.getTempleteID(MyQueueSummaryActivity.this, selectedLeadData.getProductName(),selectedLeadData.getSubProductName(), null);
			
			 // Property usage "3" is always requested. It is requested again as "3" for "Home
			 // Loan", or as "4" for any other product.
			 ServerAPIWrapper.getPropertUsage(MyQueueSummaryActivity.this, "3", null);
			 
			 if(leadPojo.getProductName().equalsIgnoreCase("Home Loan"))
				 ServerAPIWrapper.getPropertUsage(MyQueueSummaryActivity.this, "3", null);
			 else
				 ServerAPIWrapper.getPropertUsage(MyQueueSummaryActivity.this, "4", null);
				 
			 
		}
		catch(Exception e)
		{
			
		}
		
		// setButtons uses myAppStatus as set from selectedLeadData. The later summary reply
		// updates myAppStatus but does not call setButtons again.
		setActionOnView();
		setButtons();
	}

	

	/**
	 * Asks before leaving for the dashboard. Only "Yes" is given an action here, and it opens
	 * Home.
	 */
	private void confirmationAlertBox() {	    
		AlertDialog.Builder alertBox = E2EHelper.defaultDialog(MyQueueSummaryActivity.this, "Are you sure you want to go to dashboard ?");
		alertBox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				Intent i = new Intent(MyQueueSummaryActivity.this, Home.class);
				startActivity(i);


			}});

		AlertDialog alert = alertBox.create();
		UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);

	}
	
	
	/**
	 * Builds the level 1 views from the template cached under "L1". All backslashes are removed,
	 * and the JSONObject parse serves only as a check: on JSONException the list stays empty.
	 * createViews is still called, even with an empty list.
	 */
	@SuppressLint("NewApi")
	private void creatingViewsInLayout() {
		SharedPreferences prefs = getSharedPreferences("L1", Context.MODE_PRIVATE);
		String result = prefs.getString("L1", "");

		masterListLevel1 = new ArrayList<TemplateData>();
		JSONObject jsonObject;


		try {

			Gson gson = new Gson();
			result = result.replaceAll("\\\\","");

			jsonObject = new JSONObject(result);
			// Gson maps the same string onto LevelTemplateData, and its template array is copied
			// into masterListLevel1 in order.
			LevelTemplateData pojo = gson.fromJson(result.toString(),LevelTemplateData.class);

			for(int i = 0; i < pojo.getTemplateData().length; i++)
				masterListLevel1.add(pojo.getTemplateData()[i]);
		}catch (JSONException e) {

		}
		UmeedLevelSeparateHelper.createViews(masterListLevel1, MyQueueSummaryActivity.this);

	}


	/**
	 * A 200 or 201 reply is handed to FetchDropdownValuesFromServerJson to fill dropdown data. Any
	 * other code is ignored with no alert.
	 */
	private void getPropertyUsage(String requestUrl, String json, int responseCode){

		switch(responseCode){

		case 200:
		case 201:

			System.out.print(json);
			FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(json);

			
			break;

		}

	}

	/**
	 * All status branches set the same text. myAppStatus and myLeadID are updated only when the
	 * status is non-null, and the lead id is mirrored into MyleadsSummaryActivity.myLeadID.
	 */
	private void setDataToView(SearchMyLead myLeadData)
	{
		try{
			applicationIdEt.setText(myLeadData.getApplicationNumber());
			
			if(myLeadData.getApplicationStatus()!=null){
				if(myLeadData.getApplicationStatus().equalsIgnoreCase("Level1Submitted")){
					applicationStatusEt.setText(myLeadData.getApplicationStatus()); 
				}else if (myLeadData.getApplicationStatus().equalsIgnoreCase("Level2Submitted")){
					applicationStatusEt.setText(myLeadData.getApplicationStatus());
				}else if (myLeadData.getApplicationStatus().equalsIgnoreCase("LeadSavedAsDraft")){
					applicationStatusEt.setText(myLeadData.getApplicationStatus());
				}else{
					applicationStatusEt.setText(myLeadData.getApplicationStatus());
				}

				myAppStatus = myLeadData.getApplicationStatus();
				myLeadID =  myLeadData.getLeadId();
				MyleadsSummaryActivity.myLeadID = myLeadID;
			}
			try{
				// The age field shows the formatted creation date. A formatting failure leaves the
				// field as it was and the other fields are still filled.
				applicationAgeEt.setText(DateHelper.dateFormaterInClinet(myLeadData.getCreatedDate())); // setting created date
			}catch(Exception e){
				e.printStackTrace();
			}
			

			productEt.setText(myLeadData.getProductName());
			leadContactedEt.setText(myLeadData.getMobileNumber());
			
		} catch(Exception e){
			e.printStackTrace();
		}


	}
	
	
	/**
	 * Rebuilds the shared tenure list with "Select" first, then one entry per "loanPeriod". For
	 * example, [{"loanPeriod":"12"},{"loanPeriod":"24"}] gives Select, 12, 24. A parse failure
	 * replaces the list with just "Select". Codes other than 200 and 201 show an alert.
	 */
	private void getValuesForConfortableLoantenure(String requestUrl, String responseString, int responseCode){

		switch(responseCode){
		case 200:
		case 201:
			try{
				if(!ValidationHelper.comfortableTenureOfLoanList.isEmpty())
					ValidationHelper.comfortableTenureOfLoanList.clear();
			}catch(Exception e){
				e.getMessage();
			}

			ValidationHelper.comfortableTenureOfLoanList.add(UiHelper.createSpinnerItem("", "Select"));
			JSONObject jsonObject;
			try{
				JSONArray jsonArray = new JSONArray(responseString);
				for(int i=0; i <jsonArray.length(); i++){
					jsonObject = jsonArray.getJSONObject(i);
					GenericSpinnerData data = new GenericSpinnerData();
					data.setId("");
					data.setName(jsonObject.getString("loanPeriod"));
					ValidationHelper.comfortableTenureOfLoanList.add(data);

				}
			} catch (Exception e){
				ValidationHelper.comfortableTenureOfLoanList = new ArrayList<GenericSpinnerData>();
				ValidationHelper.comfortableTenureOfLoanList.add(UiHelper.createSpinnerItem("", "Select"));
				e.getMessage();
			}
			break;
		default: 
			UiHelper.showAlert("\n", responseCode, getApplicationContext(), getLayoutInflater(), TAG);
		}

	}

	/**
	 * Rebuilds the shared business-type list from each element's "name". "Select" is added only
	 * inside the loop when i is 0, so an empty array leaves the list empty. For example,
	 * [{"name":"Retail"}] gives Select, Retail.
	 */
	private void getDataForBusinessType(String requestUrl, String responseString, int responseCode){

		switch(responseCode){
		default:
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
			break;
		case 200:
		case 201:
			try{
				if(!ValidationHelper.natureOfBusinessOfList.isEmpty())
					ValidationHelper.natureOfBusinessOfList.clear();
			}catch(Exception e){
				e.getMessage();
			}

			try{
				JSONArray jsonArray = new JSONArray(responseString);
				for(int i=0; i <jsonArray.length(); i++){

					if(i == 0)
					{
						GenericSpinnerData selectData = new GenericSpinnerData();
						selectData.setId("");
						selectData.setName("Select");
						ValidationHelper.natureOfBusinessOfList.add(selectData);
					}

					String businessType = jsonArray.getJSONObject(i).getString("name");
					GenericSpinnerData data = new GenericSpinnerData();
					data.setId("");
					data.setName(businessType);
					ValidationHelper.natureOfBusinessOfList.add(data);

				}
			} catch (Exception e){
				// On a parse error a new list holding only "Select" replaces the shared one.
				ValidationHelper.natureOfBusinessOfList = new ArrayList<GenericSpinnerData>();
				ValidationHelper.natureOfBusinessOfList.add(UiHelper.createSpinnerItem("", "Select"));
				e.getMessage();
			}
			break;
		}

	}



	/**
	 * Code 0 means no connection. On 200 or 201 the reply is stored under "L1" and the views are
	 * built from it. A null reply still commits and rebuilds from whatever "L1" already held.
	 */
	private void getTemplateFromServer(String requestUrl, String responseString, int responseCode){
		switch(responseCode){
		case 0:
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
			break;
		default:
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, "\n"," Unknown Error. Contact Administrator. "));
			break;
		case 200:
		case 201:
			SharedPreferences pref = getSharedPreferences("L1",Context.MODE_PRIVATE);
			Editor editor = pref.edit();
			if(!(responseString==null))
			{
				editor.putString("L1", responseString);
			}
			editor.commit();
			creatingViewsInLayout();
			break;
		}
	}

	/**
	 * Reads the template id from the reply and, if it is non-empty, requests that template. The
	 * template reply reaches getTemplateFromServer through the GET_TEMPLATE branch. A parse
	 * failure goes back and then shows an alert.
	 */
	private void getTempletIdFromServer(String url, String json, int responseCode) {

		switch (responseCode) {
		default:
			UiHelper.reportError("", responseCode);
			break;
		case 200:
		case 201:
			try {

				Gson gson = new Gson();
				TemplateData pojo = gson.fromJson(json, TemplateData.class);
				if (!(pojo.getTemplateId() == null)&& !pojo.getTemplateId().equalsIgnoreCase("")) {

					ServerAPIWrapper.getTemplete(MyQueueSummaryActivity.this,pojo.getTemplateId(), null);
				}

			} catch (Exception e) {
				onBackPressed();

				e.printStackTrace();
				CommonHelper.showCustomAlert(MyQueueSummaryActivity.this, getLayoutInflater(), TAG,
						"Issue with tempalte data");
			}
			break;
		}

	}


	/**
	 * Handles only the URL built from GET_IMAGE with profileImage as the file name and an empty
	 * path. On 200 or 201 the bitmap goes into the profile image view.
	 */
	@Override
	public void onFileRequestCompleted(String requestUrl, Bitmap responseObj,
			int responseCode) {

		if (requestUrl.equals(CommonECollectURLs.GET_IMAGE.replace("{fileName}",profileImage).replace( "{path}","")))
		{
			switch (responseCode)
			{
			default:
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Failed to fetch profile image from server.");
				break;

			case 200:
			case 201:

				//set image to the imageview
				leadProfileImage.setImageBitmap(responseObj);
				
				break;
			}
		}
	}
	
	
	/**
	 * A 401 reply logs the user out before any routing. Every other reply is routed by the first
	 * URL substring it contains, in the order written. Because the template-id check comes before
	 * the template check, a URL matching both goes to the id handler.
	 */
	@Override
	public void onTaskCompleted(String requestUrl, String json, int responseCode) {

		if(responseCode == 401)
		{
			HomeFragment.logout401error(this);
		}
		else
			if(requestUrl.contains(E2EConstants.GET_PREVIEW_DOC))
			{
				switch (responseCode) {

				case 0:
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
					break;
				default:
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
					break;
				case 200:
				case 201:

					System.out.println("Inside  : "  );
					// Stores the preview reply and lead id where the upload screen reads them,
					// then opens it with LEVEL_INDICATOR set to 8.
					SharedPreferences prefs = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
					Editor editor1 = prefs.edit();
					editor1.putString("listOfDocuments", json );
					editor1.putString("leadid", leadID);
					editor1.commit();


					Gson gson = new Gson();
					Intent intent = new Intent(this, UploadDocumentsE2EActivity.class);
					E2EHelper.LEVEL_INDICATOR =8;
					startActivity(intent);
					break;

				}
			}

		else
			if(requestUrl.contains(E2EConstants.GET_LIST_OF_DOCUMENTS))
			{
				switch (responseCode) {

				case 0:
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
					break;
				default:
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
					break;
				case 200:
				case 201:

					// Caches the document list JSON under "listOfDocuments", then opens the lead
					// document upload screen with the same level indicator.
					SharedPreferences preferences = getSharedPreferences("ListOfDocuments", MODE_PRIVATE);
					Gson gson = new Gson();
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("listOfDocuments", json);
					editor.commit();
					List<DocumentPojo> list = new ArrayList<DocumentPojo>(); 

					JSONArray jsonArray;
					try {
						jsonArray = new JSONArray(json);
						for(int i=0; i<jsonArray.length(); i++){
							list.add(gson.fromJson(jsonArray.get(i).toString(),DocumentPojo.class));
						}

					} catch (JSONException e) {					

					}
					Intent intent = new Intent(this, MyleadsUploadDocsActivity.class);
					E2EHelper.LEVEL_INDICATOR =8;
					startActivity(intent);
					break;

				}
			}

			else if (requestUrl.contains(E2EConstants.GET_MYLEAD_SUMMARY)) {

				switch (responseCode) {

				case 0:
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
					break;
				default:
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
					break;
				case 200:
				case 201:

					System.out.println(json);
					Gson gson = new Gson();
					// The summary reply overwrites the fields and myAppStatus, then it is cached
					// under "LeadSummaryPref".
					leadSummary=gson.fromJson(json,LeadSummary.class);								  
					setDataToView(leadSummary);

					myAppStatus = leadSummary.getApplicationStatus();
					try{
						SharedPreferences preferences1 = getSharedPreferences("LeadSummaryPref", MODE_PRIVATE);
						SharedPreferences.Editor editor1 = preferences1.edit();

						// The clear is committed first, so afterwards the file holds only the two
						// keys written next.
						editor1.clear();
						editor1.commit();

						editor1.putString("LeadSummary", json);
						editor1.putString("leadid", leadID);
						editor1.commit();
					}catch(Exception e)
					{

					}


					break;
				}
			} else if(requestUrl.contains(E2EConstants.GET_VALUE_FOR_COMFORTABLE_LOAN)){
				getValuesForConfortableLoantenure(requestUrl, json, responseCode);
			} 
			else if(requestUrl.contains(E2EConstants.GET_DATA_FOR_BUSINESSTYPE)){
				getDataForBusinessType(requestUrl, json, responseCode);
			}
		
			else if(requestUrl.contains(E2EConstants.GET_VIEW_MYLEAD)){
				switch (responseCode) {

				case 0:
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
					break;
				default:
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
					break;
				case 200:
				case 201:

					
					// Resets the upload screen's document buttons. Any failure is ignored so the
					// caching below still runs.
					try{
						CommonUploadDocActivity.makeFalseAllDocBtn();
					}catch (Exception e) {
					}
					
					
					// This cache is what onCreate reads on the next launch. The "DocsCheck" file
					// is also cleared for the new lead.
					SharedPreferences preferences1 = getSharedPreferences("myleadsummary", MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences1.edit();

					editor.clear();
					editor.commit();

					editor.putString("myleadsummarydata", json);
					editor.putString("leadid", leadID);
					editor.commit();
					 
					SharedPreferences prefs3 = getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
					Editor editor3 = prefs3.edit();
					editor3.clear();
					editor3.commit();
					
					
					break;
				}
			} else  if(requestUrl.contains(E2EConstants.GET_TEMPLATE_ID)){
				getTempletIdFromServer(requestUrl, json, responseCode);
			} else if(requestUrl.contains(E2EConstants.GET_TEMPLATE)){
				getTemplateFromServer(requestUrl, json, responseCode);
			} else if(requestUrl.contains(E2EConstants.GET_PROPERTY_USAGE)) {
				getPropertyUsage(requestUrl, json,responseCode);
			}
	}


	/**
	 * The File form of the callback is not used here. Only bitmap replies are handled.
	 */
	@Override
	public void onFileRequestCompleted(String requestUrl, File responseFile, int responseCode) {
	}
	
}
