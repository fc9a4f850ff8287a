/*
 * Runs the self-registration screen for a collection agent. The user enters an agency code,
 * personal details, a cropped profile photo and one ID-proof document, and the activity submits
 * them to the server through a chain of asynchronous calls. Every server reply is dispatched by
 * request URL in onTaskCompleted, and several handlers start the next request: the roles reply
 * asks for the ID-proof type list, and on submit the profile image upload leads to the ID-proof
 * upload and then to the registration post. The steps share state through fields: the agency id,
 * the uploaded photo name, the id lookup maps and the flag that tells the two upload replies
 * apart. A successful registration stores the returned agent id in shared preferences and opens
 * the OTP confirmation screen.
 */
package com.solvavel.commons.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavel.commons.adapter.CropOptionAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.helper.RegistrationFormValidation;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.AgencyDetails;
import com.solvavel.commons.pojo.CropOption;
import com.solvavel.commons.pojo.DocumentDetails;
import com.solvavel.commons.pojo.IdProofDocuments;
import com.solvavel.commons.pojo.ProfileIdentifications;
import com.solvavel.commons.pojo.RegistrationPojo;
import com.solvavel.commons.pojo.Role;
import com.solvavel.commons.pojo.ViewIdentificationDocTypes;
import com.solvavel.commons.pojo.profileIdentificationDocs;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Implements OnTaskCompleted. Every ServerAPIWrapper call here is given this activity, and
 * onTaskCompleted routes the replies by URL.
 */
public class RegistrationActivity extends Activity implements OnTaskCompleted{
	
public static final String TAG = "REGISTRATION ACTIVITY";
public static final String TAG_CREATE_USER = "CREATE USER RESPONSE";
public static final String TAG_FINAL_REG_RESULT = "REGISTRATION RESPONSE";
public static final String TAG_VERIFY_AGENCY_CODE = "VALIDATE AGENCY CODE";
public static final String TAG_GET_ROLES = "GET ROLES";
public static final String TAG_TOKEN_DETAILS="TOKEN RESPONSE";
public static final String TAG_IMAGE="UPLOAD IMAGE RESPONSE";
public static final String TAG_DOCS="DOCS RESPONSE";
public static final String TAG_GET_ID_PROOFS = "GET ID PROOFS";
public EditText agencyCode, agencyName , agencyType , firstName, lastName,  dateOfBirth , password , confirmPassword, emailId, mobileNumber , mobileNumberTwo;
	
public TextView  agencyCodeTV,agencyNameTV,idProofAndDocsTV,dobTV,agentImageTV,cityTV,roleTV,emailTV,firstNameTV,lastNameTV,mobileNumber1TV,confirmPasswordTV,passwordTV,documentTypeTV;

public Button save,dashboard,reset,next,register,uploadIdProofsButton;
public static final String TAG_FEATURE = "Registration";

/**
 * Today's day, month and year, refreshed on each tap of the date-of-birth field and used only as
 * the picker's starting date.
 */
public int mDay;
public int mMonth;
public int mYear;
/**
 * Set to false when the picker sets a date less than 18 years back, and the register button
 * refuses to upload while it is false. It starts true, so an empty date field is left to form
 * validation.
 */
public boolean checkAge=true;
public ImageView capture_pic,myBankLogo,back;

public Spinner  city , roleSpinner,idProofSpinner,documentTypeSpinner;

/**
 * Overwritten with the spinner's selection on every validateForm call.
 */
public String roleValue = "select role";
public String cityValue;

/**
 * Request codes passed to startActivityForResult and checked again in onActivityResult.
 */
public static final int PICK_FROM_CAMERA = 1;
public static final int CROP_FROM_CAMERA = 2;
/**
 * Built once when the class is initialised, so every capture in the same process writes to the
 * same file name.
 */
public static final String IMAGE_NAME = "eCollect_user_" + String.valueOf(System.currentTimeMillis())+ ".jpg";
public File userImage;
/**
 * File location the camera writes the photo to. The crop step and onActivityResult read it back,
 * and onSaveInstanceState keeps it across recreation.
 */
public Uri mImageCaptureUri;
/**
 * Holds at most the one document most recently received in onNewIntent, which clears the list
 * before adding. It is what uploadIdProof sends.
 */
public List<File> listOfUploadedDocs = new ArrayList<File>();

public Boolean isProfilePickCapture = false;
public Boolean isIdProofCapture =  false;
/**
 * Agency code last sent for validation. onTaskCompleted matches the validation reply URL against
 * it.
 */
public String agencyCodeValue;
/**
 * Id of the first agency returned for the code, sent as the agency id in the registration body.
 */
public String agencyId;

public static final String CAMERA_TAG = "CameraTag";
public static final String CAMERA_SCALE = "scale";
public static final boolean CAMERA_IS_SCALEABLE = true;
public static final String RETURN_DATA = "return-data";
public CustomTextView toolbarText;

public String token;
public String token_type;
/**
 * Name the server returned for the uploaded profile image. It becomes the photograph field of the
 * registration body.
 */
public String photoGraphString;

public String mobileNo;
public String email;
public String phone;
public String roleId;

public String name_idProofDocs;
public String name_profileimage;
public String path_idProofDocs;
public String path_profileimage;
public String size_idProofDocs;
public String size_profileimage;

public int profileIdentificationDocTypeId;
public String profileIdentificationType;
public int profileIdentificationTypeId;

/**
 * The three maps are filled from the verification document list. They map a proof custom id to its
 * document-type custom ids (which feed the second spinner), a proof custom id to its numeric id,
 * and a document-type custom id to its numeric id. The numeric ids are looked up by spinner text
 * when the registration body is built.
 */
public Map<String, List<String>> idProofDocMap = new HashMap<String, List<String>>();
public Map<String, Integer> idProofKeyValMap = new HashMap<String, Integer>();
public Map<String, Integer> idProofDocumentKeyValMap = new HashMap<String, Integer>();
/**
 * Role name to role id, filled from the roles reply. The registration body sends the id of the
 * selected name.
 */
public Map<String, String> RoleMap = new HashMap<String, String>();
public List<String> idProofDocList = new ArrayList<String>();
/**
 * Replies on the profile image upload URL go to the profile image handler while this is false and
 * to the ID proof handler while it is true. The first handler sets it and the second clears it.
 */
public boolean isProfilePicUploaded=false;
public boolean isIdProofUploded=false;

/**
 * Server records for the uploaded ID proof files. The list is rebuilt on each successful ID proof
 * upload and copied into the registration body.
 */
public ArrayList<DocumentDetails> documentDetailsList = new ArrayList<DocumentDetails>();

private String createUserData(String username,String password){
	StringBuilder sb=new StringBuilder();
	sb.append("Username").append("=").append(Uri.encode(username)).append("&").append("password").append("=")
	.append(Uri.encode(password)).append("&").append("grant_type").append("=").append("password");
	return sb.toString();
}

/**
 * Sends the credentials built by createUserData. onTaskCompleted calls it after the create-user
 * request succeeds, passing the e-mail as the user name.
 */
public void AuthorizeUser(final String username, final String password){
	
	ServerAPIWrapper.authenticateUser(RegistrationActivity.this,createUserData(username, password),null);

}

	/**
	 * Initializes all display elements
	 */
	private void initializeDisplayElements(){
		// Must run after setContentView, since every lookup reads views from the inflated
		// registration_main layout.
		this.roleSpinner = (Spinner)this.findViewById(R.id.role);
		this. roleTV = ((TextView)findViewById(R.id.roleTV));
		this. save = ((Button)findViewById(R.id.savebtn));
		this. dashboard = ((Button)findViewById(R.id.homebutton));
		this.	reset = ((Button)findViewById(R.id.resetbtn));
		this.	next = ((Button)findViewById(R.id.nextbtn));
		this.	city = (Spinner)this.findViewById(R.id.citySpinner);
		this.cityTV = (TextView)findViewById(R.id.cityTV);
		register = (Button)findViewById(R.id.registerButton);
		this.uploadIdProofsButton = ((Button)findViewById(R.id.uploadIdProofDocuments));
		this.	agencyCode = ((EditText)findViewById(R.id.acencyCodeET));
		this.agencyCodeTV =  ((TextView)findViewById(R.id.agencyCodeTV));
		this.	agencyName = ((EditText)findViewById(R.id.acencyNameET));
		// Removing the key listener stops the user typing into the agency name. The field is
		// filled by the agency-code lookup, which its focus listener starts.
		this.	agencyName.setKeyListener(null);
		this.agencyNameTV = ((TextView)findViewById(R.id.agencyNameTV));
		this.	agencyType = ((EditText)findViewById(R.id.acencyTypeET));
		this.	firstName = (EditText)this.findViewById(R.id.firstNameET);
		this.firstNameTV = (TextView)this.findViewById(R.id.firstNameTV);
		this.lastName =  (EditText)this.findViewById(R.id.lastNameET);
		this.lastNameTV =  (TextView)this.findViewById(R.id.lastNameTV);
		this.dateOfBirth = (EditText)this.findViewById(R.id.dobET);
		this.dobTV = (TextView)this.findViewById(R.id.dobTV);
		this. mobileNumber = (EditText)this.findViewById(R.id.mobileNumberOneET);
		this.	mobileNumber1TV = (TextView)this.findViewById(R.id.mobileNumber1TV);
		this.	mobileNumberTwo = (EditText)this.findViewById(R.id.mobileNumberTwoET);
		this.	emailId = (EditText)this.findViewById(R.id.emailET);
		this.	 emailTV = (TextView)this.findViewById(R.id.emailTV);
		this.password = (EditText)this.findViewById(R.id.passwordOneET);
		passwordTV = (TextView)this.findViewById(R.id.passwordTV);
		this.confirmPassword = (EditText)this.findViewById(R.id.passwordTwoET);
		confirmPasswordTV = (TextView)this.findViewById(R.id.confirmPasswordTV);
		idProofSpinner = (Spinner)findViewById(R.id.IdProof);
		documentTypeSpinner = (Spinner)this.findViewById(R.id.IdProofDocument);
		documentTypeTV = ((TextView)findViewById(R.id.idProofDocumentTV));
		this.capture_pic = (ImageView) this.findViewById(R.id.payeeImage);
		this.idProofAndDocsTV = (TextView)this.findViewById(R.id.idProofAndProfileImageTV);
		this.agentImageTV = (TextView)this.findViewById(R.id.agentImageTV);
		myBankLogo = (ImageView)findViewById(R.id.mybanklogreg);
		// The back icon id comes from the crop library's R class, not this app's.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView)findViewById(R.id.toolbarText);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
				
			}
		});
		this.toolbarText.setText(this.getResources().getString(R.string.REGISTRATION));
	}
	
	
	
	/**
	 * On Create
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setTheme must come before super.onCreate and setContentView so the inflated views get
		// the purple theme.
		AppUtils.getTheme(RegistrationActivity.this);
		setTheme(R.style.AppThemePurple);	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_main);
		Toast.makeText(this, "Enter agency code and press next",Toast.LENGTH_LONG).show();
		initializeDisplayElements();
		setActionToView();
		// Starts the startup chain: the roles reply handler then requests the ID proof type list.
		ServerAPIWrapper.getRoles(RegistrationActivity.this);
		// Save, dashboard and next are only dimmed here; this class attaches no listener to them.
		save.setAlpha(0.5f);
		dashboard.setAlpha(0.5f);
		next.setAlpha(0.5f);
	}
	
	/**
	 * Expects a filePath extra. The upload activity launched from uploadIdProofsButton is given
	 * this class name as its targetActivity. A missing extra throws inside the try, and the
	 * exception is only printed.
	 */
	@Override           
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		try{
			String docPath = (String)intent.getExtras().get("filePath");

				// A blank path leaves the previously kept document in place.
				if((!docPath.trim().isEmpty()))
				{
					File fileToUpload = new File(docPath);
					listOfUploadedDocs.clear();
					listOfUploadedDocs.add(fileToUpload);
					Toast.makeText(getApplicationContext(), "Document Saved", Toast.LENGTH_SHORT).show();
				}
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sets actions to various elements of screen after itialization of elements
	 */
	private  void setActionToView(){
		
		// Each touch listener here dims its view on press and restores it on release, acting only
		// on release. Returning true for the down event is needed so the view receives the rest of
		// the gesture.
		myBankLogo.setOnTouchListener( new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1f);
						// Opens the browser only when online; otherwise an alert is shown.
						if (CommonHelper.isOnline(getApplicationContext()))
						{
						Intent myWebLink = new Intent(Intent.ACTION_VIEW);
						myWebLink.setData(Uri.parse("http://www.vendor.example/"));
						startActivity(myWebLink);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG_FEATURE,"Need internet connection to complete this action.");
							
						}
						return true;
				}
				return false;
			}
		});
		reset.setOnTouchListener( new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						reset.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						reset.setAlpha(1f);
						resetAllDisplayElements();
						return true;
				}
				return false;
			}
		});
		
		dateOfBirth.setOnClickListener(new View.OnClickListener() {  
			
			@Override
			public void onClick(View arg0) {
				// The current date seeds the picker's initial position.
				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog dialog = new DatePickerDialog(RegistrationActivity.this, AlertDialog.THEME_HOLO_LIGHT,
						new DatePickerDialog.OnDateSetListener() {
					
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						// monthOfYear is zero-based, so a pick in March arrives as 2 and is
						// written as 3. The text is day-month-year without zero padding.
						dateOfBirth.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
						// The pick is midnight of that day, while the cutoff keeps the current
						// time. A pick on exactly the eighteenth-birthday day is therefore earlier
						// than the cutoff and counts as old enough.
						GregorianCalendar selectedDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
						GregorianCalendar minimumAgeDate = new GregorianCalendar();
						minimumAgeDate.add(Calendar.YEAR, -18);
						// the selected date must be at least 18 years back
						if (minimumAgeDate.before(selectedDate)) {
							checkAge = false;
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Age should be greater then 18 years");
						} else {
							checkAge = true;
						}
					}
				}, mYear, mMonth, mDay);
				// Also caps the dialog at today's date 18 years back, so later dates cannot be
				// chosen in the picker.
				Calendar maxDate = Calendar.getInstance();
				maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) - 18);
				dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
				dialog.show();
				
			}
		});
		idProofSpinner.setOnItemSelectedListener( new Spinner.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
				// Rebuilds the document-type spinner from the list stored for the selected proof.
				// A null selection leaves the document spinner as it was.
				String key = (String) idProofSpinner.getSelectedItem();
				if(key!=null)
				{
					List<String> idProofDocs = idProofDocMap.get(key);
			         ArrayAdapter<String> adapter = new ArrayAdapter<String>(RegistrationActivity.this, 
			                 android.R.layout.simple_spinner_item, idProofDocs);
				documentTypeSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
			                adapter,
			                R.layout.emptylayout,-1,RegistrationActivity.this));
				}
			}
		
			
		
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
		});
		back.setOnTouchListener( new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						back.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						back.setAlpha(1f);
						// Closes this screen and opens Login.
						finish();
						UiHelper.startActivity(RegistrationActivity.this, Login.class);
						return true;
				}
				return false;
			}
		});
		uploadIdProofsButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Requires document types to be loaded and one selected; otherwise the tap does
				// nothing.
				if(documentTypeSpinner.getCount()!=0)
				{
					String documentTitle = (String) documentTypeSpinner.getSelectedItem();
					
					if(documentTitle!=null)
					{	
						try
						{
							if(CommonHelper.isDeviceSupportCamera(getApplicationContext())){
								try{
										Intent iNeedIDProof = new Intent(getApplicationContext(),CommonUploadDocActivity.class);
										// The proof type extra is the title with spaces removed,
										// e.g. Voter Id becomes VoterId.
										iNeedIDProof.putExtra("proofType",documentTitle.replace(" ", ""));
										iNeedIDProof.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,documentTitle);
										// Names this class as the upload activity's target;
										// onNewIntent reads the filePath it gets back.
										iNeedIDProof.putExtra("targetActivity", "com.solvavel.commons.activity.RegistrationActivity");
										startActivity(iNeedIDProof);
									}catch(Exception e)
									{
										e.printStackTrace();
									}
							}else {
								CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG_FEATURE, "Device doesn't support camera");
							}
						}catch(Exception e)
						{
							e.printStackTrace();
						}
					
					}
				}
			}
		});
		register.setOnClickListener(new View.OnClickListener() {

            // Creates a JSON with the user's credentials
            private String createUserJson(String username, String password, String confirmPassword){
                // Puts the UserName, Password and ConfirmPassword keys. A JSON error is printed,
                // and the object built so far is still returned.
                JSONObject details = new JSONObject();

                try {
                    details.accumulate("UserName", username);
                    details.accumulate("Password",password);
                    details.accumulate("ConfirmPassword",confirmPassword);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return details.toString();
            }

			@Override
			public void onClick(View arg0) {

                // Every step of registration needs the network, so the check happens here before
                // any validation.
                if (!CommonHelper.isOnline(RegistrationActivity.this)) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Please connect to internet to submit registration");
                    return;
                }

				// Validation runs first, then the age flag. Only when both pass does the upload
				// chain start: profile image, then ID proof, then the registration post.
				if (validateForm()){
							if(checkAge)
							{
								uploadProfilePic();	
							}
							else{
								CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Age should be greater then 18 years");
							
							}
				}
			}
		});
		agencyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus)
				{
					// The trimmed code is kept in agencyCodeValue so the reply can be matched by
					// URL. A blank code shows an alert instead of calling the server.
					agencyCodeValue = agencyCode.getText().toString().trim();
					if((!agencyCodeValue.equals("")&&(agencyCodeValue!=null)))
					{
						if (CommonHelper.isOnline(RegistrationActivity.this)) {
								ServerAPIWrapper.validateAgencyCode(RegistrationActivity.this,agencyCodeValue);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(),
										getLayoutInflater(), TAG_FEATURE, "Please connect to internet to submit registration");
										}
					}else{
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG_FEATURE, "Please provide the agency code given by the bank");
								}
				}
						
				
			}
		});
		capture_pic.setOnClickListener(new View.OnClickListener() {
			
			
			@Override 
			public void onClick(View arg0) {
				 // Any exception while launching the capture is shown to the user with its text.
				 try {
				        //call android default camera
					 if(CommonHelper.isDeviceSupportCamera(getApplicationContext()))
					 {
					        	captureImageFromCamera();
					 }else 
					 {
						 CommonHelper.showCustomAlert(getApplicationContext(),
									getLayoutInflater(), TAG_FEATURE, "Device doesn't support camera");
									
					 }
					 	
				    } catch (Exception e) {
				        String errorMessage = "Error while capturing image "+ e.toString();
				        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);

				    }
			}
		});
	}  
	
	/**
	 * Performs a task based on result received in previous activity.
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Camera result: the full photo is read from the file passed as EXTRA_OUTPUT, shown,
		// recorded as userImage and passed to the crop step. A null URI skips all of this.
		if (requestCode == RegistrationActivity.PICK_FROM_CAMERA && resultCode == RESULT_OK) {
			if (mImageCaptureUri != null) 
			{
				Bitmap bitmap = BitmapFactory.decodeFile(mImageCaptureUri.getPath());
				capture_pic.setImageBitmap(bitmap);
				userImage = new File(mImageCaptureUri.getPath());
		        doCrop();
			} 
			
		}else if (requestCode == CROP_FROM_CAMERA && resultCode == RESULT_OK) {
			 // Crop result: the cropped bitmap arrives in the data extra because return-data was
			 // requested. It is shown and handed to saveCroppedBitmap with the capture path, the
			 // same path userImage points at.
			 Bundle extras = data.getExtras();
			 if (extras != null) {
				 Bitmap photo = extras.getParcelable("data");
				 capture_pic.setImageBitmap(photo);
				 userImage = new File(mImageCaptureUri.getPath());
				 CommonHelper.saveCroppedBitmap(mImageCaptureUri.getPath(),photo);
			 }
		}
	}
	
	   /**
	    * Captures image from camera.
	    */
private void captureImageFromCamera() {
		  
		  try {

		              // Uses the system image capture action. The photo is written to IMAGE_NAME
		              // at the root of external storage instead of being returned in the result.
		              Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		              File file = new File(Environment.getExternalStorageDirectory(),
		                IMAGE_NAME);
		              // The path of this file URI is read back in onActivityResult and in doCrop.
		              mImageCaptureUri = Uri.fromFile(file);
		              intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
		              intent.putExtra(RETURN_DATA, true);

		              // start the image capture Intent
		              startActivityForResult(intent, PICK_FROM_CAMERA);

		  } catch (ActivityNotFoundException e) {

		   String errorMessage = "Error while capturing image "+ e.toString();

		  }
	}
	
	/**
	 * Resets all the elements of the screen. 
	 */
	private void resetAllDisplayElements(){
		// Clears the form fields and spinner selections, drops the captured image and the chosen
		// document, and clears UploadDoc_Helper's static data. Agency id, tokens and the lists
		// loaded at startup are left as they are.
		agencyCode.setText("");
		agencyName.setText("");
		agencyType.setText("");
		city.setSelection(0);
		firstName.setText("");
		lastName.setText("");
		dateOfBirth.setText("");
		roleSpinner.setSelection(0);
		mobileNumber.setText("");
		mobileNumberTwo.setText("");
		emailId.setText("");
		password.setText("");
		confirmPassword.setText("");
		userImage = null;
		capture_pic.setImageBitmap(null);
		listOfUploadedDocs.clear();
		idProofSpinner.setSelection(0);
		documentTypeSpinner.setSelection(0);
		UploadDoc_Helper.clearAllStaticData();
	}
	/**
	 * This method resets the screen in case of incorrect agency code.
	 */
	private void resetDisplayElementsForIncorrectAgencyCode(){
			// Used after a 400 reply to the agency-code check. It clears the fields the lookup
			// fills and removes the city spinner's child views, leaving the code, the names and
			// the passwords untouched.
			agencyName.setText("");
			agencyType.setText("");
			city.removeAllViewsInLayout();
			mobileNumber.setText("");
			emailId.setText("");
	}
	
	/**
	 * This method is used to verify the input details.
	 * @return true or false
	 */
	public boolean validateForm(){
		// Reads every field and asks RegistrationFormValidation for the verdict. It then always
		// runs markMandatoryFields, so labels are marked even when validation passes, and returns
		// only the first call's result. As a side effect it stores the city and role selections in
		// cityValue and roleValue.
		boolean value;
		String agencyCodeString = UiHelper.getText(agencyCode);
		String agencyName1 = UiHelper.getText(agencyName);
		String agencyType1 = UiHelper.getText(agencyType);
		cityValue = (String) city.getSelectedItem();
		roleValue = (String) roleSpinner.getSelectedItem();
		String lname = UiHelper.getText(lastName);
		String fname = UiHelper.getText(firstName);
		String dob = UiHelper.getText(dateOfBirth);
		String mobile1 = mobileNumber.getText().toString();
		String mobile2 = mobileNumberTwo.getText().toString();
		String eMail = emailId.getText().toString();
		String password1 = password.getText().toString();
		String confirmPassword1 = confirmPassword.getText().toString();
		String documentValue  = (String) documentTypeSpinner.getSelectedItem();
		
		
		value = RegistrationFormValidation.validateRegistrationForm(RegistrationActivity.this,getLayoutInflater(),agencyCodeString,agencyName1,agencyType1,cityValue,lname,fname,
										   dob,roleValue,mobile1,mobile2,eMail,password1,confirmPassword1,userImage
											,listOfUploadedDocs,agencyCode,agencyName,agencyType,firstName,lastName,dateOfBirth,mobileNumber,emailId
											,mobileNumberTwo,password,confirmPassword,documentValue,documentTypeSpinner );
		
		RegistrationFormValidation.markMandatoryFields(RegistrationActivity.this,agencyCodeString,agencyCodeTV,agencyName1,
														agencyNameTV,agencyType1,cityValue,cityTV,lname,lastNameTV,fname,firstNameTV,
														dob,dobTV,roleValue,roleTV,mobile1,mobileNumber1TV,mobile2,eMail,emailTV,password1,
														passwordTV,confirmPassword1,confirmPasswordTV,userImage,listOfUploadedDocs,idProofAndDocsTV
														,agentImageTV,documentValue,documentTypeTV);

		return value;
	}
	
    /**
     * Performs the crop of image with resolution 200*200
     */
    private void doCrop() {
        // Looks up every activity that handles the crop action for images. None ends with an
        // alert, exactly one is started directly, and more than one are offered in a chooser
        // dialog.
        final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
       Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setType("image/*");

        final List<ResolveInfo> cropActivities = getPackageManager().queryIntentActivities(cropIntent, 0);

        final int count = cropActivities.size();
        if (count == 0) {
        	CommonHelper.showCustomAlert(getApplicationContext(),
					  getLayoutInflater(),TAG_FEATURE,"Cropping Application not found.");
			  return;
        }
        // Asks for a 200 by 200 square, scaled, with the bitmap returned inline as data in the
        // result.
        cropIntent.setData(mImageCaptureUri);
        cropIntent.putExtra("outputX", 200);
        cropIntent.putExtra("outputY", 200);
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra(CAMERA_SCALE, CAMERA_IS_SCALEABLE);
        cropIntent.putExtra(RETURN_DATA, true);
        if (count == 1) {
        	final Intent i = new Intent(cropIntent);
        	final ResolveInfo res = cropActivities.get(0);
        	i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
        	startActivityForResult(i, CROP_FROM_CAMERA);
        }
        else {
        	for (final ResolveInfo res : cropActivities) {
        		final CropOption co = new CropOption();
        		co.title = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
        		co.icon = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
        		co.appIntent = new Intent(cropIntent);
        		co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
        		cropOptions.add(co);
        	}

        	final CropOptionAdapter adapter = new CropOptionAdapter(getApplicationContext(), cropOptions);
        	final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setTitle("Select app to crop image.");
        	builder.setAdapter( adapter, new DialogInterface.OnClickListener() {
        		@Override
				public void onClick( DialogInterface dialog, int item ) {
        			// item is the index of the tapped row, in the same order cropOptions was
        			// filled.
        			startActivityForResult(cropOptions.get(item).appIntent, CROP_FROM_CAMERA);
        		}
        	});

        	builder.setOnCancelListener( new DialogInterface.OnCancelListener() {
        		@Override
				public void onCancel( DialogInterface dialog ) {

        			// Cancelling the chooser drops the capture URI. The image shown and userImage
        			// stay as the camera result set them.
        			if (mImageCaptureUri != null ) {

        				mImageCaptureUri = null;
        			}
        		}
        	} );

        	final AlertDialog alert = builder.create();
        	alert.show();
        }
    }
    
    
    /**
     * Saves the captured image URI.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
	    // Keeps the capture URI across recreation while the camera runs, since onActivityResult
	    // needs it to find the photo.
	    super.onSaveInstanceState(savedInstanceState);
	    if(mImageCaptureUri != null)
	    savedInstanceState.putString("cameraImageUri", mImageCaptureUri.toString());
	}
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
	    super.onRestoreInstanceState(savedInstanceState);
	    // Restores the URI only when one was saved; otherwise the field keeps its current value.
	    if (savedInstanceState.containsKey("cameraImageUri")) {
	    	mImageCaptureUri =  Uri.parse(savedInstanceState.getString("cameraImageUri"));
	    }
	}
	
	
	
	/**
	 * Gets the created JSON for registration data.
	 * @return JSON
	 */
	private String createRegistrationJSON(){
		
		RegistrationPojo  rp = new RegistrationPojo();
		// An exception anywhere in this block stops the filling, but Gson still serialises the
		// partly filled object.
		try{
			rp.setId("");
			rp.setFirstName(firstName.getText().toString());
			rp.setLastName(lastName.getText().toString());
			// Converts the picker's day-month-year text through DateHelper.dateFormater.
			rp.setDateOfBirth(DateHelper.dateFormater(dateOfBirth.getText().toString()));
			mobileNo=mobileNumber.getText().toString();
			// Side effect: the mobile number is also saved under mobileNo in the MobileNumber
			// preferences, committed synchronously.
			SharedPreferences sharedPreferences= getSharedPreferences("MobileNumber", MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("mobileNo", mobileNo);
			editor.commit();
			rp.setMobileNumber(mobileNo);

			List<String> roles = new ArrayList<String>();
			String sr = (String) roleSpinner.getSelectedItem();
			// Sends the id of the selected role name as the only entry. A name missing from
			// RoleMap adds null.
			roles.add(RoleMap.get(sr));
			rp.setAgentRole(roles);
			rp.setEMailID(emailId.getText().toString());
			rp.setAccountPassword(password.getText().toString());
			rp.setConfirmPassword(confirmPassword.getText().toString());
			rp.setSecondaryContactNumber(mobileNumberTwo.getText().toString());
			rp.setRemarks("");
			rp.setAgencyId(agencyId);
			rp.setPhotograph(photoGraphString);
			
			ProfileIdentifications profileIdentification = new ProfileIdentifications();
			profileIdentification.setId("");
			
			String proofSelector=(String) idProofSpinner.getSelectedItem();
			String idProofDocumentSelector = (String) documentTypeSpinner.getSelectedItem();
			// The selected spinner text is mapped to its numeric id and sent as text. A selection
			// absent from the map gives the string null, and an id that failed to parse at load
			// time gives 0.
			profileIdentification.setProfileIdentificationTypeId(""+String.valueOf(idProofKeyValMap.get(proofSelector)));

			profileIdentification.setProfileIdentificationDocTypeId(""+String.valueOf(idProofDocumentKeyValMap.get(idProofDocumentSelector)));
			
			List<profileIdentificationDocs> listIdentificationDocs = new ArrayList<profileIdentificationDocs>();
			// One document entry is built per server record from the ID proof upload, each with an
			// empty id and tracking state 1.
			for(DocumentDetails details : documentDetailsList)
			{
				profileIdentificationDocs docs= new profileIdentificationDocs();
				docs.setId("");
				docs.setFileName(details.getName());
				docs.setPath(details.getPath());
				docs.setTrackingState("1");
				listIdentificationDocs.add(docs);
			}
			profileIdentification.setProfileIdentificationDocs(listIdentificationDocs);
			
			profileIdentification.setTrackingState("1");
			List<ProfileIdentifications> listProfileIdentifications = new ArrayList<ProfileIdentifications>();
			listProfileIdentifications.add(profileIdentification);
			rp.setProfileIdentifications(listProfileIdentifications);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		Gson gson = new Gson();
		return gson.toJson(rp);
				
	}
	
	/**
	 * This method is used to send the registration data to Server
	 */
	private void sendData(){
		try{
			String strData = createRegistrationJSON();
			// The authorization value is token_type and token joined by one space. Any exception
			// while building or sending is swallowed.
			ServerAPIWrapper.submitRegistrationData(RegistrationActivity.this,token_type+" "+token,strData);

		} catch(Exception e)
		{
		}
		
		
	}
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Leaves this screen and opens Login.
		startActivity(new Intent(RegistrationActivity.this,Login.class));
		
	}
	@Override
	public void onPause() {
		super.onPause();
		// Cancels the shared counter held by EcollectHelper, as onResume and onUserInteraction
		// also do.
		EcollectHelper.COUNTER_CLASS.cancel();
	}
	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.cancel();

	}
	@Override
	public void onStop() {
		super.onStop();
		
	}
	
	@SuppressLint("UseSparseArrays")
	@Override
	public void onTaskCompleted(String fromUrl, String result, int statusCode) {
		// GETROLES is matched with contains, while the other URLs need exact equality.
		if(fromUrl.contains(CommonECollectURLs.GETROLES)){
			getRolesFromServer(result, statusCode);
		}else if(fromUrl.equals(CommonECollectURLs.GETVERIFICATIONDOCUMENTLIST)){
			getVerificationDocListFromServer(result, statusCode);
		}else if(fromUrl.equals(CommonECollectURLs.VALIDATEAGENCYCODE+agencyCodeValue)){
			validateAgencyCode(result, statusCode);
		}else if(fromUrl.equals(CommonECollectURLs.CREATE_USER_REGISTER)){
			// On success the new user is signed in with its e-mail and password. A 400 is reported
			// as the e-mail being taken, and other codes are ignored.
			if(statusCode==200||statusCode==201)
			{
				AuthorizeUser(emailId.getText().toString(), password.getText().toString());
			}else if(statusCode==400)
			{
				String errorMsg = "Email "+emailId.getText().toString()+ " is already taken.";
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMsg);
			
			}
			
		}else if(fromUrl.equals(CommonECollectURLs.LOGINPOSTURL))
		{
			// nothing to do for login responses
		}else if(fromUrl.equals(CommonECollectURLs.UPLOAD_PROFILE_IMAGE))
		{
			// Both upload replies arrive here, and isProfilePicUploaded picks the handler.
			if(!isProfilePicUploaded)
			getResultOfProfileImage(result , statusCode);
			else
			getResultOfPostedIdProofDocs(result , statusCode);
		}else if(fromUrl.equals(CommonECollectURLs.POST_REGISTRATION_DATA))
		{
			// The OTP preferences are cleared for every registration reply, whatever its status.
			UiHelper.clearPreferences(this, "OTP", Context.MODE_PRIVATE);
			if(statusCode==201||statusCode==200)
			{
				SharedPreferences sharedpreferences= getSharedPreferences("AgentId", MODE_PRIVATE);
				SharedPreferences.Editor edit = sharedpreferences.edit();
				// The response is a JSON string, so its quotes are stripped. Example: "\"42\"" is
				// stored as 42.
				String trimmedRegId = result.replace("\"", "");
				edit.putString("ID", trimmedRegId);
				edit.commit();
				
				
				Toast.makeText(RegistrationActivity.this, "Registration Successfully Done",Toast.LENGTH_SHORT).show();
				
				Intent iLandingActivity = new Intent(RegistrationActivity.this, OTPConfirmationActivity.class);
				// The OTP screen receives the token, and this screen is finished so back does not
				// return to the filled form.
				iLandingActivity.putExtra("token",token);
				startActivity(iLandingActivity);
				finish();
			}else if(statusCode==500)
			{
				String errorMessage = "Error Code "+statusCode+ " Unknown Error. Contact Administrator. ";
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);						
			}else if(statusCode==400)
			{
				try {
					// A 400 reply carries its reason in message. A body that cannot be parsed
					// shows nothing.
					JSONObject jsonObject = new JSONObject(result);
					String errorMessage = jsonObject.getString("message");
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);						

				} catch (JSONException e2) {
				}
			}else if(statusCode==401)
			   	{
			   		String errorMessage = "Error Code "+statusCode+ "Access Denied. Un-Authorized user.";
			   		CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG_FEATURE,errorMessage);
			   	}else if(statusCode==0)
				{
					String errorMessage = "Error Code "+statusCode+ "Couldn't establish internet connection.";
					CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG_FEATURE, errorMessage);
				}else{
					String error = "Error Code "+statusCode+"500";
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, error);	
				}
		}
		
	}
	
	@Override
	public void onUserInteraction() {
		EcollectHelper.COUNTER_CLASS.cancel();
	}
	
	/**
	 * This method is used to get the response after uploading the profile image at server.
	 * @param result
	 * @param statusCode
	 */
	private void getResultOfProfileImage(String result , int statusCode){
		// Marks the profile upload done before parsing, so the next reply on that URL is treated
		// as the ID proof reply. Any non-200 reply shows an alert and leaves the flag false, so
		// the next register tap starts again with the profile image.
		if(statusCode==200)
		{
			isProfilePicUploaded=true;
			
			try {
				JSONArray jsonArray = new JSONArray(result);
				
				DocumentDetails documentDetails = null;
				Gson gson = new Gson();
				// Each element overwrites photoGraphString, so the last element's name is kept. An
				// empty array leaves the earlier value.
				for(int i=0;i<jsonArray.length();i++)
				{
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					documentDetails = gson.fromJson(jsonObject.toString(), DocumentDetails.class);
					
					photoGraphString=documentDetails.getName();
				
				}
				
				String message ="response from server after posting PROFILE IMAGE\n NAME: "+name_profileimage+"PATH: "+path_profileimage +"SIZE: "+size_profileimage;
				
				// Chains straight into the ID proof upload.
				uploadIdProof();
				
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}else if(statusCode==401)
		{	
			String errorMessage = "Error Code "+statusCode+ "Access Denied. Un-Authorized user.";
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG_FEATURE, errorMessage);
			
		}else if(statusCode == 0)
		{
			String errorMessage = "Error Code "+statusCode+ "Couldn't establish internet connection.";
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);
						
		}else{
			String errorMessage= "Error Code "+statusCode+ "500";
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);	
		}
	}
	/**
	 * This method is used to get the response after uploading the identification proof image at server.
	 * @param result
	 * @param statusCode
	 */
	private void getResultOfPostedIdProofDocs(String result , int statusCode){
		// Clears the flag first, whatever the status, so the next register tap routes the first
		// upload reply to the profile image handler.
		isProfilePicUploaded=false;
		if(statusCode==200)
		{
			
			try {
				JSONArray jsonArray = new JSONArray(result);
				
				DocumentDetails documentDetails = null;
				Gson gson = new Gson();
				// Cleared before filling so a repeated upload does not add duplicate records.
				documentDetailsList.clear();
				for(int i=0;i<jsonArray.length();i++)
				{
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					documentDetails = gson.fromJson(jsonObject.toString(), DocumentDetails.class);
					documentDetailsList.add(documentDetails);
				}
				
				String message ="The size is:"+size_idProofDocs;
				// Chains into the registration post, which copies documentDetailsList into the
				// body.
				sendData();
				
			} catch (JSONException e) {
			}
		}else if(statusCode==401)
		{	
			String errorMessage = "Error Code "+statusCode+ "Access Denied. Un-Authorized user.";
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG_FEATURE, errorMessage);
			
		}else if(statusCode == 0)
		{
			String errorMessage = "Error Code "+statusCode+ "Couldn't establish internet connection.";
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);
						
		}else{
			String errorMessage= "Error Code "+statusCode+ "500";
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);	
		}
	}

	/**
	 * This method is used to upload the profile image at server.
	 */
	private void uploadProfilePic(){
		try{
			List <File> fileList = new ArrayList<File>();
			// Without a captured image nothing is sent, and the chain does not start.
			if(userImage!=null){
				fileList.add(userImage);
				String tokenTypeMessage = "TOKEN TYPE PASSING FOR IMAGE UPLOAD:"+token_type;
				String tokenMessage = "TOKEN From Server FOR IMAGE UPLOAD:"+token;
				// Sends the image as a one-element list with the token_type and token
				// authorization value.
				ServerAPIWrapper.uploadProfileImage(this,token_type+" "+token,fileList);

			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * This method is used to display the result of validate agency code and this will perform action as per the result.
	 * @param result
	 * @param statusCode
	 */
	private void validateAgencyCode(String result, int statusCode) {

		if (statusCode == 400) {
			// The server's message is shown, and the agency fields are cleared afterwards even if
			// the body could not be parsed.
			try {
				JSONObject jsonObject = new JSONObject(result);
				String errorMessage = jsonObject.getString("message");
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG_FEATURE, errorMessage);

			} catch (JSONException e) {
			}

			resetDisplayElementsForIncorrectAgencyCode();

		}else if (statusCode == 200) 
		{
			try {
				

					Gson gson = new Gson();
					
					String jsonResult;
				    AgencyDetails agencyDetails = null;
					List<AgencyDetails> agencyDetailsList = new ArrayList<AgencyDetails>();
					JSONArray jArray = new JSONArray(result);
					List<String> cityList =  new ArrayList<String>();
					List<String> agencyNameList = new ArrayList<String>();
					List<String> agencyTypeList = new ArrayList<String>();
					// Cities are kept once each, in the order first seen. For example, agencies
					// with cities A, B, A give A, B.
					for(int i = 0 ;i < jArray.length();i++)
					{
						jsonResult = jArray.get(i).toString();
						agencyDetails = gson.fromJson(jsonResult, AgencyDetails.class);
						agencyDetailsList.add(agencyDetails);
						
						String city = agencyDetails.getCity();
						if (!cityList.contains(city)) {
							cityList.add(city);
						}
						String agency = agencyDetails.getFirstName(); 
						
						if(!agencyNameList.contains(agency)){
							agencyNameList.add(agency);
						}
						
						String agencyType = agencyDetails.getAgencyType();
						if(!agencyTypeList.contains(agencyType)){
							agencyTypeList.add(agencyType);
						}
					}
					// An empty array shows a warning and refocuses the code field. The get(0)
					// below then throws, and the catch blanks the name and type.
					if(agencyDetailsList.isEmpty())
					{
						agencyCode.requestFocus();
						Toast.makeText(RegistrationActivity.this, "Agent code doesn't exists.",Toast.LENGTH_LONG).show();
					}
					try
					{
						// Only the first agency sets the id, name and type.
						AgencyDetails agencyDetails1 = agencyDetailsList.get(0);
						if(agencyDetails1!=null){
							agencyId = agencyDetails1.getId();
							agencyName.setText(agencyDetails1.getFirstName());
							agencyType.setText(agencyDetails1.getAgencyType());
						}
						
						
					}catch(Exception e){
						agencyName.setText("");
						agencyType.setText("");
			
					}
           		// The city spinner is rebuilt from the de-duplicated list, which is empty if no
           		// agency came back.
           		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
               		    android.R.layout.simple_spinner_item, cityList);
				city.setAdapter(new NothingSelectedSpinnerAdapter(
			                adapter,
			                R.layout.emptylayout,-1,RegistrationActivity.this));			
				} catch (JSONException e) {
					e.printStackTrace();
				}
		}else if(statusCode == 500)
		{
			String errorMessage = "Error Code "+statusCode+ "500";
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);
		}else if(statusCode == 401)
		{
			String errorMessage = "Error Code "+statusCode+ "Access Denied. Un-Authorized user.";
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);
			
		}else if(statusCode == 0)
		{
			String errorMessage = "Error Code "+statusCode+ "Couldn't establish internet connection.";
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);
						
		}else{
			String errorMessage= "Error Code "+statusCode+ "500";
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);

		}
	}
	
	
	/**
	 * This method is used to upload the identification proof image at server.
	 */
	private void uploadIdProof(){
		try{
			// With no document chosen nothing is sent, so the registration post is never reached.
			if(listOfUploadedDocs.size()>0){
				String tokenTypeMessage = "TOKEN TYPE PASSING FOR UPLOAD ID PROOF:"+token_type;
				String tokenMessage = "TOKEN From Server FOR UPLOAD ID PROOF:"+token;
				ServerAPIWrapper.uploadIdProofs(this,token_type+" "+token, listOfUploadedDocs);

			}
		}catch(Exception e)
		{
		}
	}
	/**
	 * This method is used to get the result received from the server after fetching all roles.
	 */
	private void getRolesFromServer(String result,int statusCode){
		
		if(statusCode==200){
			System.out.println("Not ok man");
			String message ="ROLE STATUS CODE"+statusCode;
			try{
				
				Gson gson = new Gson();
				List<String> roleList = new ArrayList<String>();
				JSONArray jArray = null;
				jArray = new JSONArray(result);
				// Fills RoleMap and the spinner list in reply order. A repeated name keeps the
				// last id but appears twice in the spinner.
				for (int i = 0; i < jArray.length(); i++) {
					Role role = gson.fromJson(jArray.get(i).toString(),
							Role.class);
					RoleMap.put(role.getName(), role.getId());
					roleList.add(role.getName());
				}
					 ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
		                 android.R.layout.simple_spinner_item, roleList);
					roleSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
    		                adapter,
    		                R.layout.emptylayout,-1,RegistrationActivity.this));
				
			}catch(JSONException e){
				e.printStackTrace();
			}
			
		}else if(statusCode==500)
		{
			String errorMessage = "Error Code "+statusCode+ "500";
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, errorMessage);

		}else if(statusCode==401)
		{
			String errorMessage = "Error Code "+statusCode+ "Access Denied. Un-Authorized user.";
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);

		}else if(statusCode == 0)
		{
			String errorMessage = "Error Code "+statusCode+ "Couldn't establish internet connection.";
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);
						
		}else{
			
			String errorMessage= "Error Code "+statusCode+ "500";
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);		
		
		}
		// Runs after every roles reply, success or not, so the ID proof list is always requested
		// next.
		ServerAPIWrapper.getVerificationDocumentList(RegistrationActivity.this,null);
		
	}
	/**
	 * This method is used to get the result received from the server after fetching all verification documents.
	 * @param result
	 * @param statusCode
	 */
	private void getVerificationDocListFromServer(String result , int statusCode){
		// For each proof, collects the custom ids of its document types and maps each one to its
		// numeric id; a non-numeric id maps to 0.
		if(statusCode==200){
			Gson gson = new Gson();
			try{
				
				JSONArray jessonArray = new JSONArray(result);
				for(int i=0;i<jessonArray.length();i++)
				{
				IdProofDocuments documents = gson.fromJson(jessonArray.get(i).toString(), IdProofDocuments.class);
				List<String> arrayList=new ArrayList<String>();
				int id=0;
				
				// If reading the document types throws, the proof is still recorded below with
				// whatever was collected before the error.
				try{
					for(ViewIdentificationDocTypes viewIdDoc : documents.getViewIdentificationDocTypes())
					{
						
					 
					arrayList.add(viewIdDoc.getCustomId());
					try{
						 id = Integer.parseInt(viewIdDoc.getId()); 
					}catch(Exception e){
						e.printStackTrace();
						id = 0;
					}
					// One map is shared by all proofs, so a document-type custom id used under two
					// proofs keeps the id seen last.
					idProofDocumentKeyValMap.put(viewIdDoc.getCustomId(), id);
					}
				}catch(Exception e){
					
				}
				// A proof id that cannot be parsed is stored as 0.
				int idd=0;
				try{
					 idd = Integer.parseInt(documents.getId());
				}catch(Exception e){
					e.printStackTrace();
				}
				
				idProofKeyValMap.put(documents.getCustomId(),idd);
				
				idProofDocMap.put(documents.getCustomId(),arrayList);
				idProofDocList.add(documents.getCustomId());
				
			}
			
			// The proof spinner gets an adapter only if at least one proof came back.
			if(!idProofDocList.isEmpty()){
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
                    android.R.layout.simple_spinner_item,idProofDocList);
             idProofSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter,R.layout.emptylayout,-1,RegistrationActivity.this));
			}
			}catch(JSONException e){
				e.printStackTrace();
			}
			}else if(statusCode==500)
			{
				String errorMessage = "Error Code "+statusCode+ "500";
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);

			}else if(statusCode==401)
			{
				String errorMessage = "Error Code "+statusCode+ "Access Denied. Un-Authorized user.";
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);
				
			}else if(statusCode == 0)
			{
				String errorMessage = "Error Code "+statusCode+ "Couldn't establish internet connection.";
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);
						
			}else{
				String errorMessage= "Error Code "+statusCode+ "500";
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, errorMessage);
			
			}
		
	}
}
