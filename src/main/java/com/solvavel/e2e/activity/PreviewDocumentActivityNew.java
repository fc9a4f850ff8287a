/*
 * Lists a lead's identification document types for review, lets the user view what the server
 * already holds for a type, and uploads locally captured files one document at a time before
 * saving the lead's document list. onCreate binds the views, loads the lead summary and the stored
 * PreviewDocMain from SharedPreferences, turns its profile entries into documentPojos and shows
 * them through a DocumentsAdapter. Submitting attaches file paths from
 * UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE and posts the first document. Each upload response in
 * onTaskCompleted removes that entry, records the returned name and path in listDoc and posts the
 * next. Once documentPojos is empty, jsonObject is filled with the lead fields and listDoc and
 * sent, local files are deleted and the back button's navigation runs, with targets chosen by the
 * shared E2EHelper.LEVEL_INDICATOR.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.profileIdentificationDocs;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class PreviewDocumentActivityNew extends Activity implements OnTaskCompleted, OnFileRequestCompleted {
	public static final String TAG = "MyleadsUploadDocsActivity";
	public static final String LEVELTAG = "LEVEL";
	public static final String DOC_CROP_FILE_PATH ="filePath";
	/**
	 * Request body for the final save, filled only in uploadImageAndDocument and kept for the
	 * activity's lifetime; org.json accumulate turns a repeated key into an array, so a second
	 * completed run in the same instance adds to the earlier values instead of replacing them.
	 */
	public JSONObject jsonObject=new JSONObject();
	public Bundle bundle;
	public final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
	public final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
	public final String ONCREATE_IN = "OnCreate Method :Start";
	public final String ONCREATE_OUT = "OnCreate Method :END";
	public final String DIALOG_TITLE = "Confirmation";
	public final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
	
	public ImageView myBankLogo;
	public TextView BankStmtIndicatorTv,idProofIndicatorTv,incomeIndicatorTv,residenceIndicatorTv,viewDocTv,viewHeadDocTv;
	public Button idProofBtn,bankStatementBtn,incomeProofbtn,residenceProofBtn,homeButton,saveButton,submitDocsBtn;
	public ToggleButton logOut;
	public Button forwardButton,cancelButton,backButton;
	public int marginValue;
	public Context context;
	public ListView listView;
	public LinearLayout parentLayout,noDocsLinearLayout;
	/**
	 * Holds one ProfileIdentifications per successfully uploaded document; checkAndUploadFiles
	 * resets it at each submit, and it is sent as ProfileIdentifications in the save body.
	 */
	public ArrayList<ProfileIdentifications> listDoc;
	public MyLeadSummary leadPojo;
	public PreviewDocMain pd;
	/**
	 * Set from the stored preview data in onCreate and replaced by a successful GET_PREVIEW_DOC
	 * response; openCommonUploadActivity reads it to decide between showing a server document and
	 * opening the upload screen.
	 */
	public PreviewDocMain previewDoc = null;
	public static Map<String,List<DocumentsType>> uploadFile= new HashMap<>();
	public boolean isIdFlag;
	public boolean isResidentFlag;
	public List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
	public ArrayList<ContractPaymentDoc> idListDoc;
	public ArrayList<File> idListFile;
	public ArrayList<ContractPaymentDoc> residentListDoc;
	public ArrayList<File> residentListFile;
	public List<PreviewDocMain> pdmList;
	public JSONArray jsonArray;
	public List<PreviewDocProfile> previewDocProfiles=new ArrayList<PreviewDocProfile>();
	/**
	 * Rows shown in the list and, during a submit, the queue of documents still to upload; the
	 * head entry is removed after each upload response.
	 */
	public List<DocumentPojo> documentPojos=new ArrayList<DocumentPojo>();
	/**
	 * Overwritten with the button name on each openCommonUploadActivity call.
	 */
	public String title = "";

	/**
	 * Posts the accumulated jsonObject as a string.
	 */
	public void saveDocumentsToServer()
	{
		ServerAPIWrapper.uploadingDocuments(context, jsonObject.toString());
	}

	/**
	 * Resets listDoc, attaches local files to matching rows, drops rows left without files and
	 * posts only the first row's files; the rest are posted one per upload response in
	 * uploadImageAndDocument. When no row has files, a toast reports that no documents are
	 * available.
	 */
	private void checkAndUploadFiles() {


		listDoc=new ArrayList<>();

		getListOfDocument();
		deleteNullObjects();

		if(documentPojos!=null&&documentPojos.size()>0)
		{
			for(DocumentPojo documentPojo:documentPojos)
			{
				ServerAPIWrapper.postPayerDocuments(context, documentPojo.getFile(),null);
				// The break keeps exactly one request in flight, so each upload response pairs
				// with the head of documentPojos.
				break;
			}
		}
		else
		{
			Toast.makeText(context, E2EConstants.NO_DOCS_AVAILABLE, Toast.LENGTH_LONG).show();
		}
	}

	private void deleteNullObjects() {
		// The iterator's remove lets entries be dropped while walking the list without a
		// ConcurrentModificationException.
		Iterator<DocumentPojo> documentPojoIterator=documentPojos.iterator();
		while (documentPojoIterator.hasNext())
		{
			DocumentPojo documentPojo=documentPojoIterator.next();
			if(documentPojo.getFile()==null)
				documentPojoIterator.remove();
		}
	}

	@SuppressLint("NewApi")
	private void previewDocumentDialog(Bitmap bitmap) {

		final Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// requestWindowFeature has to run before setContentView, or Android throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.documentviewpopup);
		ImageView documentImageView=(ImageView) dialog.findViewById(R.id.documentImageView);
		BitmapDrawable backgroundImage=new BitmapDrawable(getResources(),bitmap);
		documentImageView.setBackground(backgroundImage);
		dialog.show();
		Button closeButton=(Button) dialog.findViewById(R.id.closebutton);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}


	/**
	 * Wires the header and footer controls; it uses the views found by getAllUiElements, so
	 * onCreate calls it afterwards.
	 */
	private void setActionsToControlBar() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true for ACTION_DOWN is what makes the view receive the later
				// ACTION_UP; the logo dims to 0.6 alpha while pressed and is restored on release.
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					// The browser opens only when the device is online; otherwise a custom alert
					// says a connection is needed.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(browserIntent);
					}

					else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
					}

					return true;

				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;

				default:
					return false;
				}
			}
		});
		submitDocsBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The upload starts only after the user confirms; choosing No does nothing.
				new AlertDialog.Builder(PreviewDocumentActivityNew.this)
						.setTitle("Confirmation")
						.setMessage("Are you sure you want to submit the document(s) ?")
						.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								checkAndUploadFiles();
							}
						})
						.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
							}
						}).setIcon(android.R.drawable.ic_dialog_alert).show();
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back goes to a screen chosen by LEVEL_INDICATOR: 4, 5 and 6 open AddLead on
				// pages 0, 1 and 2, 8 opens MyleadsSummaryActivity, 9 opens
				// PreviewAndUploadDocsActivity, and any other value opens Home. For every level
				// but the last branch, a non-empty filePath extra first shows a saved toast.
				// Example: level 5 with filePath set shows the toast, then opens AddLead on page
				// 1. uploadImageAndDocument also triggers this through callOnClick.
				System.out.println(E2EHelper.LEVEL_INDICATOR+"***********8");
				if (E2EHelper.LEVEL_INDICATOR == 4) {
					if (bundle != null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {

						UiHelper.showToast(PreviewDocumentActivityNew.this, "File is saved successfully", Toast.LENGTH_SHORT);
					}
					Intent in = new Intent(PreviewDocumentActivityNew.this, AddLead.class);
					in.putExtra("page", 0);
					in.putExtra("title", "myleads");
					startActivity(in);
				} else if (E2EHelper.LEVEL_INDICATOR == 5) {
					if (bundle != null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {

						UiHelper.showToast(PreviewDocumentActivityNew.this, "File is saved successfully", Toast.LENGTH_SHORT);
					}
					Intent in = new Intent(PreviewDocumentActivityNew.this, AddLead.class);
					in.putExtra("page", 1);
					in.putExtra("title", "myleads");
					startActivity(in);
				} else if (E2EHelper.LEVEL_INDICATOR == 6) {

					if (bundle != null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {
						UiHelper.showToast(PreviewDocumentActivityNew.this, "File is saved successfully", Toast.LENGTH_SHORT);
					}
					Intent in = new Intent(PreviewDocumentActivityNew.this, AddLead.class);
					in.putExtra("page", 2);
					in.putExtra("title", "myleads");
					startActivity(in);
				} else if (E2EHelper.LEVEL_INDICATOR == 8) {
					if (bundle != null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {

						UiHelper.showToast(PreviewDocumentActivityNew.this, "File is saved successfully", Toast.LENGTH_SHORT);
					}
					Intent in = new Intent(PreviewDocumentActivityNew.this, MyleadsSummaryActivity.class);

					startActivity(in);
				} else if (E2EHelper.LEVEL_INDICATOR == 9) {
					if (bundle != null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {

						UiHelper.showToast(PreviewDocumentActivityNew.this, "File is saved successfully", Toast.LENGTH_SHORT);
					}
					Intent in = new Intent(PreviewDocumentActivityNew.this, PreviewAndUploadDocsActivity.class);

					startActivity(in);
				} else {
					Intent in = new Intent(PreviewDocumentActivityNew.this, Home.class);
					startActivity(in);
				}
			}
		});

		homeButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				E2EHelper.printInfoLog("homeButton onClickListner", Thread
						.currentThread().getStackTrace()[2]);
				new AlertDialog.Builder(PreviewDocumentActivityNew.this)
						.setTitle("Confirmation")
						.setMessage(
								"Do you want to go to dashboard?")
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
														int whichButton) {

										// Cleared only once the user confirms, so choosing No keeps
										// the selected document types.
										UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
										Intent in = new Intent(PreviewDocumentActivityNew.this,
												Home.class);
										startActivity(in);
									}
								})
						.setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
														int whichButton) {
									}
								}).setIcon(android.R.drawable.ic_dialog_alert)
						.show();
			}
		});

		
           // Save is dimmed, disabled and unfocusable, so taps don't reach its listener; cancel
           // and forward are only dimmed, and their listeners only log or do nothing.
           saveButton.setAlpha(0.5f);
		saveButton.setEnabled(false);
		saveButton.setFocusable(false);
		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				E2EHelper.printInfoLog("SaveButton onclickListner", Thread
						.currentThread().getStackTrace()[2]);
			}
		});
		cancelButton.setAlpha(0.5f);
		UiHelper.setBackground(this, R.drawable.reset, cancelButton);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				E2EHelper.printInfoLog("CancelButton onclickListner", Thread
						.currentThread().getStackTrace()[2]);
			}
		});

		forwardButton.setAlpha(0.5f);

		forwardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		
		// Logout is handed to CommonHelper.logout with this activity.
		logOut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				CommonHelper.logout(PreviewDocumentActivityNew.this);
				
			}
		});
		
		E2EHelper.printInfoLog(
				"Upload Documents Activity SetActionsToControlBar Method :End",
				Thread.currentThread().getStackTrace()[2]);
	}

	private void convertToJsonForUploadDocument() {
		
		
	}
	

	/**
	 * @Description This method is to initialize ui elements to Layout resource.
	 */

	private void getAllUiElements() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		backButton = (Button) findViewById(R.id.backbutton);
		homeButton = (Button) findViewById(R.id.homebutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		cancelButton = (Button) findViewById(R.id.resetbtn);
		parentLayout = (LinearLayout) findViewById(R.id.parentLayoutDocumentButton);
		listView=(ListView) findViewById(R.id.listView1);
		viewDocTv = (TextView) findViewById(R.id.viewdoctv);
		viewHeadDocTv = (TextView) findViewById(R.id.textView1);
		viewDocTv.setText("View Documents");
		viewHeadDocTv.setText("MY LEADS");
		submitDocsBtn=(Button)findViewById(R.id.submitDocs);
		logOut=(ToggleButton)findViewById(R.id.issuereceiptlogout);
		noDocsLinearLayout=(LinearLayout)findViewById(R.id.noDocsLayout);
		
		// Levels 7 and 9 relabel the header as Upload Documents; other levels keep MY LEADS.
		if (E2EHelper.LEVEL_INDICATOR==7)
		{
			viewHeadDocTv.setText("Upload Documents");
		}
		if (E2EHelper.LEVEL_INDICATOR==9)
		{
			viewDocTv.setText("View Documents");
			viewHeadDocTv.setText("Upload Documents");
		}
		 
		
		saveButton.setAlpha(0.5f);
		cancelButton.setAlpha(0.5f);
		forwardButton.setAlpha(0.5f);
		
		
	}

	/**
	 * Loads the lead summary saved as JSON. An empty stored string makes Gson return null and any
	 * failure is swallowed, so leadPojo may stay null; the lead fields are then left out of the
	 * save body.
	 */
	private void getDataFromSharedPref(){
		try {
			SharedPreferences prefs = getSharedPreferences("myleadsummary",
					Context.MODE_PRIVATE);
			String dataFromPrefs = prefs.getString("myleadsummarydata", "");
			Gson gson = new Gson();
			leadPojo = gson.fromJson(dataFromPrefs, MyLeadSummary.class);
		} catch (Exception e) {
		}
	}

	/**
	 * Builds documentPojos from the stored PreviewDocMain. previewDocProfiles is appended to rather
	 * than replaced, and this is called only from onCreate. An empty stored string makes Gson
	 * return null, the next call throws, and the catch skips the visibility switching below.
	 */
	private  void getListOfDocumentsFromPrefs()
    {
        try
        {
            SharedPreferences prefs = getSharedPreferences("ListOfDocuments",Context.MODE_PRIVATE);
            String dataFromPrefs = prefs.getString("listOfDocuments", "");
            Gson gson = new Gson();
            previewDoc=gson.fromJson(dataFromPrefs, PreviewDocMain.class);

            previewDocProfiles.addAll(previewDoc.getProfileIdentifications());



			if(!previewDocProfiles.isEmpty())
			{
				// Rows are rebuilt only when entries exist; otherwise the initial empty list stays
				// and the empty-state layout shows. No files are set here, because
				// getListOfDocument attaches them at submit time.
				documentPojos=new ArrayList<DocumentPojo>();
				for(PreviewDocProfile previewDocProfile:previewDocProfiles)
				{
					DocumentPojo documentPojo=new DocumentPojo();
					documentPojo.setId(previewDocProfile.getId());
					documentPojo.setProfileIdentificationTypeId(previewDocProfile.getProfileIdentificationTypeId());
					documentPojo.setProfileIdentificationTypeName(previewDocProfile.getProfileIdentificationDocTypeName());
					documentPojo.setTFlexId(previewDocProfile.gettFlexId());
					documentPojo.setTrackingState(previewDocProfile.getTrackingState());
					documentPojos.add(documentPojo);
				}
			}

			if(documentPojos.isEmpty())
			{
				noDocsLinearLayout.setVisibility(View.VISIBLE);
				parentLayout.setVisibility(View.GONE);
			}
			else
			{
				noDocsLinearLayout.setVisibility(View.GONE);
				parentLayout.setVisibility(View.VISIBLE);
				// Uses context, so onCreate has to assign it before this method runs.
				DocumentsAdapter documentsAdapter=new DocumentsAdapter(context,documentPojos);
				listView.setAdapter(documentsAdapter);
			}

        } catch (Exception ex)
        {
			ex.printStackTrace();
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// The theme is applied before super.onCreate so that the views inflate with it.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);

		try {
			setContentView(R.layout.preview_documents);

			getAllUiElements();
			marginValue = (int) getResources().getDimension(
					R.dimen.margin_space_all);
			context = this;
			bundle= getIntent().getExtras();

		} catch (AndroidRuntimeException e) {
			e.printStackTrace();
			E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR, Thread
					.currentThread().getStackTrace()[2]);

		} catch (Exception e) {
			e.printStackTrace();
			E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION, Thread
					.currentThread().getStackTrace()[2]);

		} finally {
			E2EHelper.printInfoLog(ONCREATE_OUT, Thread.currentThread()
					.getStackTrace()[2]);
		}
		
		// Order matters: the lead summary comes first, then the control wiring that needs the
		// bound views, then the document list that needs both context and the views.
		getDataFromSharedPref();

		
		setActionsToControlBar();

		SharedPreferences prefs = getSharedPreferences("myleadsummary", MODE_PRIVATE);
		prefs.getString("leadid", "");
		E2EHelper.printInfoLog(ONCREATE_IN, Thread.currentThread().getStackTrace()[2]);

		getListOfDocumentsFromPrefs();
		
	}

	/**
	 * Routes server replies by URL; a 401 from any request logs out through HomeFragment before
	 * any URL is checked.
	 */
	@Override
	public void onTaskCompleted(String url, String response, int statusCode)
	{

		if(statusCode==401)
		{
			HomeFragment.logout401error(this);
		}
		else
		{
			// GET_PREVIEW_DOC and UPLOADDOCS are matched with contains, UPLOAD_DOCUMENT with
			// equals, in that order. In each branch, status 0 means no connection and any code
			// other than 200 or 201 shows an error alert.
			if (url.contains(E2EConstants.GET_PREVIEW_DOC))
			{
				if (statusCode == 0)
				{
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									UiHelper
											.buildStatusMessage("",
													statusCode,
													"Couldn't establish internet connection."));
				} else if (statusCode != 200 && statusCode != 201) {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									UiHelper
											.buildStatusMessage("",
													statusCode,
													" Unknown Error. Contact Administrator. "));
				} else {
					// A successful preview reply replaces previewDoc but does not rebuild the list
					// rows; the parsed object is appended to PreViewDocs.txt.
					previewDoc = (PreviewDocMain) UiHelper.fromJson(response,  PreviewDocMain.class);
					if (previewDoc != null) {
						WriteFile.appendLog(previewDoc.toString(), "PreViewDocs.txt");
					}

				}
			}

			else if (url.equals(E2EConstants.UPLOAD_DOCUMENT)) {
				uploadImageAndDocument(response,statusCode);
			}
			else if (url.contains(E2EConstants.UPLOADDOCS)) {
				if (statusCode == 0) {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									UiHelper
											.buildStatusMessage("",
													statusCode,
													"Couldn't establish internet connection."));
				} else if (statusCode != 200 && statusCode != 201) {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									UiHelper
											.buildStatusMessage("",
													statusCode,
													" Unknown Error. Contact Administrator. "));
				} else {

					// A successful UPLOADDOCS reply deletes the local files and confirms with a
					// toast.
					clearDocuments();
					Toast.makeText(context, "Documents uploaded Successfully...", Toast.LENGTH_LONG).show();

				}

			}
		}

	}

	@SuppressLint("NewApi")
	private void uploadImageAndDocument(String postPayerDocumentResponse,int statusCode)
	{

		if (statusCode == 0)
		{
			CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							UiHelper
									.buildStatusMessage("", statusCode,
											"Couldn't establish internet connection."));
		} else if (statusCode != 200 && statusCode != 201) {
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG,
					UiHelper.buildStatusMessage("", statusCode," Unknown Error. Contact Administrator. "));
		} else {
			if (documentPojos!=null&&documentPojos.size()>0)
			{
				ContractPaymentDoc uploadedDoc = null;

				try {
					// Each array element overwrites uploadedDoc, so only the last element's name,
					// size and path are kept. Example: with two elements, the second one's name is
					// recorded. A parse error keeps whatever was set before it, which may be null.
					JSONArray jsonArray = new JSONArray(postPayerDocumentResponse);

					uploadedDoc = null;
					for (int i = 0; i < jsonArray.length(); i++) {

						uploadedDoc = new ContractPaymentDoc();
						JSONObject jsonObject = jsonArray.getJSONObject(i);

						System.out.println(jsonObject);
						uploadedDoc.setFileName(jsonObject
								.getString("name"));
						uploadedDoc.setFileSize(jsonObject
								.getInt("size"));
						uploadedDoc.setPath(jsonObject.getString("path"));
						System.out.println(uploadedDoc);
					}
				} catch (Exception e) {
				}
				try {
					System.out.println("documentPojos.remove(0)"+ documentPojos.size());

					// The head of documentPojos is the document whose files were just posted,
					// because only one request is outstanding at a time.
					DocumentPojo documentPojo = documentPojos.get(0);
					documentPojos.remove(0);
					System.out.println("documentPojos.remove(0)" + documentPojos);

					// When the reply gave no usable document, the entry is still removed but
					// nothing else is posted, so the run continues only if that was the last
					// entry.
					if (uploadedDoc != null) {
						// Records the uploaded name and path under this document's type id in
						// listDoc.
						setDataForUploadDoucment(uploadedDoc.getFileName(), uploadedDoc.getPath(), documentPojo.getProfileIdentificationTypeId(),1);

						// upload the next pending document
						for (DocumentPojo pojo : documentPojos) {

							ServerAPIWrapper.postPayerDocuments(context, pojo.getFile(),null);
							break;
						}

					}
				}
				catch (Exception ex)
				{

				}
				// Reached once the last queued document has been handled.
				if(documentPojos.isEmpty())
				{
					if(listDoc!=null&&listDoc.size()>0&&leadPojo!=null)
					{
						try {
							jsonArray = new JSONArray(new Gson().toJson(listDoc));
							// Example body: {"Id":…, "ProductId":…, "SubProductId":…,
							// "ProfileIdentifications":[…]}, with the array serialized from
							// listDoc by Gson.
							jsonObject.accumulate("Id", leadPojo.getId());
							jsonObject.accumulate("ProductId", leadPojo.getProductId());
							jsonObject.accumulate("SubProductId", leadPojo.getSubProductId());
							jsonObject.accumulate("ProfileIdentifications",jsonArray);
						} catch (JSONException e) {

						}
					}
					// Sent whether or not listDoc had entries and leadPojo was loaded; otherwise
					// jsonObject goes out without the lead fields.
					saveDocumentsToServer();
					// Local files are deleted and navigation happens right after the save is sent,
					// without waiting for its reply.
					clearDocuments();
					backButton.callOnClick();
				}

			}
		}
		
	}

	/**
	 * Calls CommonUploadDocActivity.makeFalseAllDocBtn, deletes every file path listed under
	 * E2EHelper.LIST_OF_LEAD_DOCUMENTS and then empties that list. Any exception, for example from
	 * a null path, stops the loop and skips the clear without notice.
	 */
	private void clearDocuments()
	{
		try
		{
			CommonUploadDocActivity.makeFalseAllDocBtn();
			List<UploadDocumentPojo> list = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
			for (int i = 0; i < list.size(); i++)
			{
				List<IdentificationDocType> myList = list.get(i)
						.getIdentificationDocTypes();
				for (IdentificationDocType pojo : myList)
				{
					File file = new File(pojo.getFilePath());
					file.delete();
				}

			}
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();

		} catch (Exception ex)
		{
			ex.toString();
		}
	}
	
	/**
	 * Looks up the previewDoc entry whose type id matches. If it has server documents and read
	 * access, the first one is fetched, PDFs through getPDF and others through getImage, and is
	 * shown from onFileRequestCompleted. If no matching entry has documents, the upload screen
	 * opens only when matchedProfile allows creation.
	 */
	public void openCommonUploadActivity(DocumentPojo documentPojo,String btnName)
	{
		boolean isPreviewDoc=false;
		PreviewDocProfile matchedProfile = new PreviewDocProfile();

		title = btnName;
		if(previewDoc!=null)
		{
			List<PreviewDocProfile> list = previewDoc.getProfileIdentifications();
			for (PreviewDocProfile previewDocProfile : list)
			{
				try
				{
					// A comparison that throws, for example on a null type id, skips the entry
					// just like a mismatch.
					if (!previewDocProfile.getProfileIdentificationTypeId().equals(documentPojo.getProfileIdentificationTypeId()))
					{
						continue;
					}
				}catch (Exception e)
				{
					continue;
				}
				try
				{
					if (previewDocProfile.getProfileIdentificationDocs() != null
							&& previewDocProfile.getProfileIdentificationDocs().size() > 0)
					{
						isPreviewDoc = true;
						if (previewDocProfile.isHasRead())
						{
							// The file type is judged only by a lowercase .pdf ending on the first
							// document's name.
							if (previewDocProfile.getProfileIdentificationDocs().get(0).getFileName().endsWith(".pdf"))
							{

								ServerAPIWrapper.getPDF(this,previewDocProfile.getProfileIdentificationDocs().get(0).getFileName(), "");

							}
							else
							{
								ServerAPIWrapper.getImage(this,previewDocProfile.getProfileIdentificationDocs().get(0).getFileName(), "");

							}
							matchedProfile = previewDocProfile;

							break;

						} else {
							// Without read access, an alert is shown and the loop moves on to
							// later entries.
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									"The user is doesn't have access to read the document");
						}
					}
					
				}catch (Exception e)
				{
					
				}
				// matchedProfile ends up as the last matching entry, or a new PreviewDocProfile when
				// none matched, and its hasCreate flag decides the upload step below.
				matchedProfile = previewDocProfile;

			}

			if (!isPreviewDoc)
			{

					if (matchedProfile.isHasCreate())
					{
						Intent commonDocActivity = new Intent(getApplicationContext(),CommonUploadDocActivity.class);
						commonDocActivity.putExtra("title", btnName);
						commonDocActivity.putExtra("targetActivity","com.solvavel.e2e.activity.PreviewDocumentActivityNew");
						// proofType is the type name with spaces removed, so "Address Proof"
						// becomes "AddressProof", while the title extra keeps the spaces.
						commonDocActivity.putExtra("proofType",documentPojo.getProfileIdentificationTypeName().replace(" ",""));
						commonDocActivity.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,documentPojo.getProfileIdentificationTypeName());
						startActivity(commonDocActivity);
						return;
					}
				 else
				{
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							"The user is doesn't have access to upload the document");
				}

			}
		} else {

			// When there is no preview data at all, only a toast is shown.
			UiHelper.displayToast(PreviewDocumentActivityNew.this, " No document found", Toast.LENGTH_SHORT);

		}

	}

    /**
     * Builds a ProfileIdentifications with the file name and path, sets the id as both its doc
     * type id and its type id, and appends it to listDoc. listDoc must already exist, which
     * checkAndUploadFiles ensures.
     */
    public void setDataForUploadDoucment(String filename,String path,String id,int trackingState)
    {
        profileIdentificationDocs profileIdentificationDocs=new profileIdentificationDocs();
        profileIdentificationDocs.setFileName(filename);
        profileIdentificationDocs.setPath(path);
        profileIdentificationDocs.setTrackingState(1);
        profileIdentificationDocs.setId("");
        List<profileIdentificationDocs> list=new ArrayList<>();
        list.add(profileIdentificationDocs);
        ProfileIdentifications profileIdentifications=new ProfileIdentifications();
        profileIdentifications.setIdentificationDocTypeId(id);
        profileIdentifications.setIdentificationTypeId(id);
        profileIdentifications.setFileName(filename);
        profileIdentifications.setPath(path);
        listDoc.add(profileIdentifications);
    }


	@Override
	public void onFileRequestCompleted(String url, Bitmap bitmap, int statusCode) {
		System.out.println("Hello");
		if (statusCode == 0)
		{
			CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							UiHelper
									.buildStatusMessage("",
											statusCode,
											"Couldn't establish internet connection."));
		} else if (statusCode != 200 && statusCode != 201) {
			CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							UiHelper
									.buildStatusMessage("",
											statusCode,
											"Failed to fetch id proof document from server."));
		} else {

			if (bitmap != null) {



				previewDocumentDialog(bitmap);


			}
		}
	}
	// PDF FILE
	@Override
	public void onFileRequestCompleted(String url, File pdfFile,int statusCode) {

		if (pdfFile != null) {
			Uri targetUri = Uri.fromFile(pdfFile);
			Intent pdfDocIntent = new Intent(Intent.ACTION_VIEW);
			pdfDocIntent.setDataAndType(targetUri, "application/pdf");
			try {
				startActivity(pdfDocIntent);
			} catch (Exception ex) {

				UiHelper.showToast(this, "No pdf viewer",
						Toast.LENGTH_LONG);
			}

		}

	}

	/**
	 * Attaches local files to documentPojos by matching each selected type's identification id
	 * exactly against a row's type name. Each non-blank path replaces the row's file list with a
	 * one-element list, so a type holding a.jpg then b.jpg leaves the row with only b.jpg. Any
	 * exception ends the matching silently, later rows stay without files, and deleteNullObjects
	 * then drops them.
	 */
	public void getListOfDocument()
	{
		try{
			if(UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0 )
			{
				for(DocumentsType documentsType:UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE)
				{
					for(DocumentPojo pojo : documentPojos)
					{
						System.out.println(documentsType.getIdentificationId()+" "+pojo.getProfileIdentificationTypeName().replace(" ",""));

						if(documentsType.getIdentificationId().equals(pojo.getProfileIdentificationTypeName()))
						{
							for (com.solvavel.e2e.uploadDoc.DocumentPojo documentPojo : documentsType.getListOfFiles())
							{
								if(!documentPojo.getFilePath().trim().isEmpty())
								{
									File file = new File (documentPojo.getFilePath());
									List<File> files=new ArrayList<>();
									files.add(file);
									pojo.setFile(files);
									System.out.println(pojo);
								}

							}
						}
					}
				}

			}

		}catch(Exception e){}
	}


}
