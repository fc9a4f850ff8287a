/*
 * Lists a lead's document types and routes the user into the upload screen, or into other screens
 * through the control bar. onCreate builds the control bar and reads the lead id from shared
 * preferences. It then asks the server for that lead's document preview, passing this activity,
 * which implements OnTaskCompleted. Finally it fills the list from a JSON array stored in another
 * preferences file. onTaskCompleted parses a successful preview into previewDoc.
 * openCommonUploadActivity uses previewDoc to choose between opening CommonUploadDocActivity,
 * refusing access, or reporting the document as already submitted. Back navigation, including the
 * hardware back key, follows the static E2EHelper.LEVEL_INDICATOR.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import unnamed.UiHelper;

public class MyleadsUploadDocsActivity extends Activity implements OnTaskCompleted{

	public ListView listView;
	public LinearLayout parentLayout;
	public Button backButton, homeButton, cancelButton, forwardButton;
	public Button saveButton;
	/**
	 * Read by the button builder below by index, so every index it asks for must be within this
	 * list's size.
	 */
	public List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
	public static Map<String, List<DocumentsType>> uploadFile = new HashMap<String, List<DocumentsType>>();
	public Context context;
	public int marginValue;
	public static final String TAG = "MyleadsUploadDocsActivity";
	public final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
	public final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
	public final String ONCREATE_IN = "OnCreate Method :Start";
	public final String ONCREATE_OUT = "OnCreate Method :END";
	public final String DIALOG_TITLE = "Confirmation";
	public final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
	public static final String LEVELTAG = "LEVEL";
	public static final String DOC_CROP_FILE_PATH = "filePath";
	public Bundle bundle;
	public TextView viewDocTv, viewHeadDocTv;

	public ImageView myBankLogo;
	public LinearLayout noDocsLinearLayout;
	public Button idProofBtn,residenceProofBtn,bankStatementBtn,incomeProofbtn;
	public TextView idProofIndicatorTv,residenceIndicatorTv,BankStmtIndicatorTv,incomeIndicatorTv;
	public ToggleButton logOut;
	public PreviewDocMain previewDoc = null;
	public String leadId;
	
	/**
	 * Collects every DocumentPojo parsed from preferences; addAll appends rather than replaces.
	 */
	public List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
	
	public static UploadDocumentPojo SELECTED_DOCUMENT;

	/**
	 * Always adds five rows to parentLayout, each with up to two buttons, so at most ten documents
	 * get buttons and unused rows stay empty. The index is listSize minus the buttons still to
	 * place, which counts up from 0. With three documents, row 0 holds buttons 0 and 1, row 1
	 * holds button 2, and rows 2 to 4 are added empty.
	 */
	private void generateDynamicallyUploadDocButtons() {

		int listSize = LIST_OF_DOCUMENTS.size();
		int buttonCount = listSize;
		int indexValue = 0;
		for (int i = 0; i < 5; i++) {
			LinearLayout rowLayout = new LinearLayout(context);
			LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1);
			rowLayoutParams.gravity = Gravity.CENTER;
			rowLayoutParams.setMargins(marginValue, marginValue / 2,
					marginValue, marginValue / 2);

			rowLayout.setLayoutParams(rowLayoutParams);
			rowLayout.setGravity(Gravity.CENTER);
			if (buttonCount > 0) {
				indexValue = listSize - buttonCount;
				Button uploadDocButton = getUploadDocButton(indexValue);
				--buttonCount;
				rowLayout.addView(uploadDocButton);
			}
			// The second check runs after the decrement, so a row with only one document left gets
			// a single button.
			if (buttonCount > 0) {
				indexValue = listSize - buttonCount;
				Button uploadDocButton = getUploadDocButton(indexValue);
				--buttonCount;
				rowLayout.addView(uploadDocButton);

			}

			parentLayout.addView(rowLayout);

		}

	}

	private void getAllUiElements() {
		backButton = (Button) this.findViewById(R.id.backbutton);
		homeButton = (Button) this.findViewById(R.id.homebutton);
		saveButton = (Button) this.findViewById(R.id.savebtn);
		forwardButton = (Button) this.findViewById(R.id.nextbtn);
		cancelButton = (Button) this.findViewById(R.id.resetbtn);
		logOut = (ToggleButton) this.findViewById(R.id.issuereceiptlogout);
		viewDocTv=(TextView)this.findViewById(R.id.viewdoctv);
		viewHeadDocTv=(TextView)this.findViewById(R.id.textView1);
		
		viewDocTv.setText("View Documents");
		viewHeadDocTv.setText("MY LEADS");

		// Holds the upload buttons and is shown or hidden against noDocsLinearLayout once the
		// stored list has been read.
		parentLayout = (LinearLayout) findViewById(R.id.parentLayoutDocumentButton);

		listView=(ListView)findViewById(R.id.listView1);

		//No Docs Layout, if list of docs are empty
		noDocsLinearLayout=(LinearLayout)findViewById(R.id.noDocsLayout);

		myBankLogo = (ImageView) this.findViewById(R.id.mybanklogo);

	}
	
	/**
	 * Rebuilds the list from the "listOfDocuments" JSON array, turning each element back into text
	 * for Gson. If parsing fails, or a view is missing because setup failed in onCreate, the catch
	 * only prints the trace and both layouts keep their layout-file visibility.
	 */
	private void getListOfDocumentsFromPrefs() {

		try{

			SharedPreferences preferences = getSharedPreferences(
					"ListOfDocuments",
					Context.MODE_PRIVATE);

			Gson gson = new Gson();
			String response = preferences.getString("listOfDocuments", "");
			
			System.out.println("getListOfDocumentsFromPrefs" + response);
			List<DocumentPojo> listOfDocuments = new ArrayList<DocumentPojo>();
			JSONArray listOfDocumentsArray = new JSONArray(response);
			for (int i = 0; i < listOfDocumentsArray.length(); i++) {

				listOfDocuments.add(gson.fromJson(listOfDocumentsArray.get(i)
						.toString(), DocumentPojo.class));
			}
			
			documentPojos.addAll(listOfDocuments);
			// An empty array shows the no-documents layout in place of the button area and sets no
			// adapter.
			if(listOfDocuments.isEmpty()){
				noDocsLinearLayout.setVisibility(View.VISIBLE);
				parentLayout.setVisibility(View.GONE);
			}else{
				noDocsLinearLayout.setVisibility(View.GONE);
				parentLayout.setVisibility(View.VISIBLE);
				DocumentsAdapter docAdapter = new DocumentsAdapter(context, listOfDocuments);
				
				listView.setAdapter(docAdapter);
			}
			


		}catch(Exception e){

			e.printStackTrace();
		}


	}


	private Button getUploadDocButton(final int index) {
		Button uploadDoc = null;

		LinearLayout.LayoutParams uploadDocBtnParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1);

		// Even indexes sit on the left of a row and get a right margin equal to marginValue, which
		// leaves a gap before the odd, right-hand button.
		if (index % 2 == 0) {
			uploadDocBtnParams.setMargins(0, 0, marginValue, 0);
		} else if (index % 2 != 0) {
			uploadDocBtnParams.setMargins(0, 0, 0, 0);
		}

		uploadDocBtnParams.gravity = Gravity.CENTER;

		uploadDoc = new Button(context);
		uploadDoc.setGravity(Gravity.CENTER);

		final UploadDocumentPojo uploadDocPojo = LIST_OF_DOCUMENTS.get(index);
		uploadDoc.setLayoutParams(uploadDocBtnParams);
		uploadDoc.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.green_button));

		// Matching ignores case and then rewrites the type in its canonical spelling on the shared
		// pojo, so "id proof" becomes "ID Proof". A type that matches none of the four keeps the
		// green_button background.
		if (uploadDocPojo.getIdentificationType().equalsIgnoreCase("ID Proof")) {
			uploadDoc.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.id_proof_button));
			uploadDocPojo.setIdentificationType("ID Proof");
		}

		if (uploadDocPojo.getIdentificationType().equalsIgnoreCase(
				"Residence Proof")) {
			uploadDoc.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.resident_proof_button));
			uploadDocPojo.setIdentificationType("Residence Proof");

		}

		if (uploadDocPojo.getIdentificationType().equalsIgnoreCase(
				"Bank Statement")) {
			uploadDoc.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bank_statment_button));
			uploadDocPojo.setIdentificationType("Bank Statement");

		}

		if (uploadDocPojo.getIdentificationType().equalsIgnoreCase(
				"Income Proof")) {
			uploadDoc.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.income_proof_button));
			uploadDocPojo.setIdentificationType("Income Proof");

		}

		uploadDoc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					Intent intent = new Intent(MyleadsUploadDocsActivity.this
							.getApplicationContext(), CommonUploadDocActivity.class);

					// Gives the upload screen the class name of this activity, and the title key
					// carries the normalized type.
					intent.putExtra("targetActivity","com.solvavel.e2e.activity.MyleadsUploadDocsActivity");
					intent.putExtra(
							CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
							uploadDocPojo.getIdentificationType());
					
					
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		return uploadDoc;
	}

	private void setActionsToControlBar() {


		// ACTION_DOWN must return true so the view goes on to receive ACTION_UP, where the dim
		// from 0.6 alpha is undone and the link opens. Other actions return false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);

					boolean onLINE = CommonHelper
					.isOnline(getApplicationContext());
					// Opens the link only when CommonHelper reports a connection; otherwise it
					// shows an alert and stays on this screen.
					if (onLINE) {
						Intent i = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(i);
					} else {

						CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								"MyleadsUploadDocsActivity",
								"Need internet connection to complete this action.");
					}

					return true;

				}

				return false;

			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// LEVEL_INDICATOR picks the return screen. Levels 4, 5 and 6 open AddLead on page
				// 0, 1 and 2. Level 8 opens the summary. Any other level opens Home.
				switch (E2EHelper.LEVEL_INDICATOR) {

				case 4:

					// The success toast appears only when the launching intent's extras carry a
					// non-null, non-empty filePath; the same check repeats for levels 5, 6 and 8,
					// and the default branch skips it.
					if (bundle != null) {
						if (bundle.containsKey(DOC_CROP_FILE_PATH)
								&& bundle.getString(DOC_CROP_FILE_PATH) != null
								&& !bundle.getString(DOC_CROP_FILE_PATH)
								.equals("")) {
							UiHelper.showToast(MyleadsUploadDocsActivity.this,
									"File is saved successfully",
									Toast.LENGTH_SHORT);
						}

					}
					Intent i = new Intent(MyleadsUploadDocsActivity.this,
							AddLead.class);
					i.putExtra("page", 0);
					startActivity(i);

					break;
				case 5:

					if (bundle != null) {
						if (bundle.containsKey(DOC_CROP_FILE_PATH)
								&& bundle.getString(DOC_CROP_FILE_PATH) != null
								&& !bundle.getString(DOC_CROP_FILE_PATH)
								.equals("")) {
							UiHelper.showToast(MyleadsUploadDocsActivity.this,
									"File is saved successfully",
									Toast.LENGTH_SHORT);
						}

					}
					Intent intent5 = new Intent(MyleadsUploadDocsActivity.this,
							AddLead.class);
					intent5.putExtra("page", 1);
					startActivity(intent5);

					break;

				case 6:

					if (bundle != null) {
						if (bundle.containsKey(DOC_CROP_FILE_PATH)
								&& bundle.getString(DOC_CROP_FILE_PATH) != null
								&& !bundle.getString(DOC_CROP_FILE_PATH)
								.equals("")) {
							UiHelper.showToast(MyleadsUploadDocsActivity.this,
									"File is saved successfully",
									Toast.LENGTH_SHORT);
						}

					}
					Intent intent = new Intent(MyleadsUploadDocsActivity.this,
							AddLead.class);
					intent.putExtra("page", 2);
					startActivity(intent);

					break;

				case 8:

					if (bundle != null) {
						if (bundle.containsKey(DOC_CROP_FILE_PATH)
								&& bundle.getString(DOC_CROP_FILE_PATH) != null
								&& !bundle.getString(DOC_CROP_FILE_PATH)
								.equals("")) {
							UiHelper.showToast(MyleadsUploadDocsActivity.this,
									"File is saved successfully",
									Toast.LENGTH_SHORT);
						}

					}

					Intent task = new Intent(MyleadsUploadDocsActivity.this,
							MyleadsSummaryActivity.class);
					startActivity(task);
					break;

				// Covers every other level, including 7, and any level not yet set.
				default:

					Intent home = new Intent(MyleadsUploadDocsActivity.this,
							Home.class);
					startActivity(home);
					break;
				}

			}
		});

		homeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				E2EHelper.printInfoLog("homeButton onClickListner",
						Thread.currentThread().getStackTrace()[2]);
				
				// The shared type list is cleared before the dialog opens, so it is empty even if
				// the user answers no.
				UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
				

				new AlertDialog.Builder(MyleadsUploadDocsActivity.this)
				.setTitle("Confirmation")
				.setMessage("Do you want to go to dashboard?")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {

						Intent intent = new Intent(
								MyleadsUploadDocsActivity.this,
								Home.class);
						startActivity(intent);
					}
				})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						// do nothing
					}
				})
				.setIcon(android.R.drawable.ic_dialog_alert).show();

			}
		});

		// Save starts dimmed, disabled and unfocusable, and the code shown never enables it; its
		// listener only logs.
		saveButton.setAlpha(0.5f);
		saveButton.setEnabled(false);
		saveButton.setFocusable(false);

		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				E2EHelper.printInfoLog("SaveButton onclickListner",
						Thread.currentThread().getStackTrace()[2]);

			}
		});

		// Cancel is only dimmed, not disabled, so taps still reach its listener, which logs and
		// does nothing more.
		cancelButton.setAlpha(0.5f);

		UiHelper.setBackground(MyleadsUploadDocsActivity.this,
				R.drawable.reset, cancelButton);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				E2EHelper.printInfoLog("CancelButton onclickListner",
						Thread.currentThread().getStackTrace()[2]);

			}
		});

		forwardButton.setAlpha(0.5f);
		
		forwardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// No code
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				CommonHelper.logout(MyleadsUploadDocsActivity.this);
			}
		});

		E2EHelper.printInfoLog(
				"Upload Documents Activity SetActionsToControlBar "
				+ "Method :End", Thread.currentThread().getStackTrace()[2]);

	}

	/**
	 * Logs out in the same way as the logOut toggle's listener, for use wherever a view is given
	 * to it.
	 */
	public void logOut(View v) {

		CommonHelper.logout(MyleadsUploadDocsActivity.this);
	}

	@Override
	public void onBackPressed() {

		// Routes the hardware back key through the back button's level switch; super.onBackPressed
		// is never called, so this activity is not finished and stays under the screen it starts.
		// If backButton is null because setup failed, the exception is ignored and back does
		// nothing.
		try {
			backButton.callOnClick();
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		AppUtils.getTheme(MyleadsUploadDocsActivity.this);
		// The theme is applied before setContentView so the inflated views use AppThemePurple.
		this.setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);

		E2EHelper.printInfoLog(ONCREATE_IN,
				Thread.currentThread().getStackTrace()[2]);
		try{
			setContentView(R.layout.upload_documents);

			getAllUiElements();

			// getDimension returns pixels as a float; the cast drops the fraction, so 12.75px
			// becomes 12.
			marginValue = (int) getResources().getDimension(
					R.dimen.margin_space_all);
			context = getLayoutInflater().getContext();

			// Read once here; the back button's handler checks these extras for the filePath key.
			bundle = this.getIntent().getExtras();

			setActionsToControlBar();
			
			
			// The lead id comes from the "myleadsummary" preferences and is sent with the preview
			// request below.
			leadId=getSharedPreferences("myleadsummary", MODE_PRIVATE).getString("leadid", "");
			
			ServerAPIWrapper.getPreviewDoc(MyleadsUploadDocsActivity.this,leadId,null);
			

		} catch (AndroidRuntimeException e) {

			E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR,Thread.currentThread().getStackTrace()[2]);

		} catch (Exception e) {

			E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION,Thread.currentThread().getStackTrace()[2]);
			e.printStackTrace();

		} finally{
			E2EHelper.printInfoLog(ONCREATE_OUT,Thread.currentThread().getStackTrace()[2]);
			
		}
		
		// Runs outside the try, so the list loads even when setup threw, and its own catch absorbs
		// any failures from missing views.
		getListOfDocumentsFromPrefs();

	}

	@Override
	public void onTaskCompleted(String serviceUrl, String response,
			int responsecode) {

		// A 401 is handled first for any service URL; other responses count only when the URL
		// contains GET_PREVIEW_DOC.
		if (responsecode == 401) {
			HomeFragment.logout401error(MyleadsUploadDocsActivity.this);
		} else if (serviceUrl.contains(E2EConstants.GET_PREVIEW_DOC)) {
			// A code of 0 is treated as no connection; codes other than 0, 200, 201 and 401 are
			// ignored and previewDoc keeps its earlier value.
			if (responsecode == 0) {   
				CommonHelper.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),
						"MyleadsUploadDocsActivity",
						UiHelper.buildMessage(
								"",
								responsecode,
								"Couldn't establish internet connection."));
			} else if (responsecode == 200 || responsecode == 201) {

				System.out.println("List of documents" + response);
				Gson gson = new Gson();
				// Replaces previewDoc, which openCommonUploadActivity reads to decide on uploads;
				// until this runs, previewDoc stays null.
				previewDoc = gson.fromJson(response, PreviewDocMain.class);

			
			}
		}
	}
	/**
	 * Keeps the last title passed to openCommonUploadActivity.
	 */
	public String title = "";
	/**
	 * Looks for preview entries whose type id matches the item. A match that already has documents
	 * marks the item as uploaded and ends the search. A match without documents is kept in
	 * docProfile and the search continues, so the last such match decides access. An entry that
	 * throws, for example on a null id, is skipped. With entries A (id 1, no docs) and B (id 2,
	 * docs), item id 2 shows the submitted message, and item id 1 checks A.isHasCreate.
	 */
	public void openCommonUploadActivity(DocumentPojo item,String title) {
		PreviewDocProfile docProfile = new PreviewDocProfile();
		this.title = title;
		
		boolean isUploaded = false;
		
		// With no preview loaded, nothing counts as uploaded and access is judged on a blank
		// PreviewDocProfile.
		if(previewDoc != null ){
			for (PreviewDocProfile value : previewDoc.getProfileIdentifications()) {
			    try {
			    if(value.getProfileIdentificationTypeId().equals(item.getProfileIdentificationTypeId())){
			    	
			    	docProfile = value;
			    	
			    	if( docProfile.getProfileIdentificationDocs() != null  && docProfile.getProfileIdentificationDocs().size() > 0){
			    		isUploaded = true;
			    		break;
			    	}
			    }

			} catch (Exception e) {
				
			}
			    				    
		}
		}
		
		
		System.out.println("Document type"+docProfile);
		System.out.println("Create : "+docProfile.isHasCreate());
		if(!isUploaded){
			
			System.out.println("Document type"+docProfile);
			System.out.println("Create : "+docProfile.isHasCreate());
			if(docProfile.isHasCreate()){
			Intent intent = new Intent(getApplicationContext(),
					CommonUploadDocActivity.class);
			intent.putExtra("title",title);
			// Spaces are stripped for proofType, so "Bank Statement" is sent as "BankStatement",
			// while the title key keeps the spaced name.
			intent.putExtra("proofType",item.getProfileIdentificationTypeName().replace(" ", ""));
			intent.putExtra("targetActivity","com.solvavel.e2e.activity.MyleadsUploadDocsActivity");
			intent.putExtra(
					CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
					item.getProfileIdentificationTypeName());
			startActivity(intent);}
			else{
				CommonHelper
				.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),
						"MyleadsUploadDocsActivity",
						"The user is doesn't have access to upload the document");}
		}else{
			UiHelper.displayMessage(MyleadsUploadDocsActivity.this,
					"Document is already submitted",Toast.LENGTH_SHORT);
		}
	}

}
