/*
 * Shows the document list saved for the current lead, then uploads the listed files one at a time
 * and sends a single summary request once the last file is done. onCreate reads the lead summary,
 * the cached preview record (or asks the server for it) and the document list, all from
 * SharedPreferences. After the save dialog is confirmed, checkAndUploadFiles attaches files, drops
 * entries with none and posts the first. Each file reply reaches uploadImageAndDocument through
 * onTaskCompleted, which records the file and posts the next. The fields documentPojos, listDoc,
 * previewDoc, jsonObject and jsonArray carry state between these calls.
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
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocPath;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.profileIdentificationDocs;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Implements both callback interfaces, and each callback tells its replies apart by the URL it
 * receives.
 */
public class PreviewAndUploadDocsActivity extends Activity implements
		OnTaskCompleted, OnFileRequestCompleted {

	/**
	 * uploadDocsButton and previewDocumentsButton are hidden in initializeviews; the others stay
	 * visible.
	 */
	public Button uploadDocsButton, previewDocumentsButton, levelOneButton,
			levelTwoButton, levelThreeButton, leadSummaryBtn, backButton,
			saveButton, dashBoardButton, resetButton, forwardButton,
			submitDocsButton;
	/**
	 * Parsed from the "myleadsummary" preferences; many handlers call getId() on it, so if the
	 * parse fails and it stays null those calls throw.
	 */
	public MyLeadSummary leadPojo;
	public LinearLayout noDocsLinearLayout,parentLayout;
	public ListView listView;
	public ToggleButton logOut;
	public Context context;
	public Intent intent;
	public ImageView myBankLogo;
	public String TAG = "PreviewAndUploadDocsActivity";
	/**
	 * Already-stored identification records for the lead, cached as JSON under "previewDoc" in
	 * "DocsCheck"; while it is null, convertToJsonForUploadDocument writes nothing into jsonArray.
	 */
	public PreviewDocMain previewDoc;
	public static final String DOC_CROP_FILE_PATH = "filePath";
	/**
	 * Rebuilt on each convertToJsonForUploadDocument call; uploadImageAndDocument declares a local
	 * of the same name that hides it while parsing a reply.
	 */
	public JSONArray jsonArray;
	public static final String LEVELTAG = "LEVEL";
	/**
	 * Created once per activity and only ever grown with accumulate; calling accumulate twice with
	 * the same key turns the value into an array, e.g. "Id" becomes ["7","7"].
	 */
	public JSONObject jsonObject = new JSONObject();
	public final String DIALOG_TITLE = "Confirmation";
	/**
	 * Upload queue: index 0 is the document whose file is in flight, and each successful reply
	 * removes it.
	 */
	public List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
	/**
	 * Null until checkAndUploadFiles creates it; it then collects one entry per uploaded file.
	 */
	public ArrayList<ProfileIdentifications> listDoc;
	public String title = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView, so the layout inflates
		// with it.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylead_all_levels);
		context = this;
		// Views must be looked up before listeners are attached and before
		// getListOfDocumentsFromPrefs toggles their visibility.
		initializeviews();
		// Runs before the preview fetch because that call needs leadPojo.getId().
		getDataFromSharedPref();
		setActionsToViews();
		// get preview doc
		try {
			SharedPreferences pref = getSharedPreferences("DocsCheck",
					Activity.MODE_PRIVATE);
			String previewDocjson = pref.getString("previewDoc", "");
			// An empty cache starts a request; the GET_PREVIEW_DOC branch of onTaskCompleted later
			// parses the reply and stores it here. Any exception, such as a null leadPojo or bad
			// JSON, is swallowed and leaves previewDoc null.
			if (previewDocjson.isEmpty()) {
				ServerAPIWrapper.getPreviewDoc(context, leadPojo.getId(), null);
			} else {
				Gson gson = new Gson();
				previewDoc = gson.fromJson(previewDocjson,
						PreviewDocMain.class);
			}
		} catch (Exception e) {
		}

		getListOfDocumentsFromPrefs();
	}

	/**
	 * Parses the stored JSON array into DocumentPojo objects, appends them to the queue and shows
	 * either the list or the empty-state panel. A missing entry gives an empty string, which
	 * JSONArray rejects; the exception is caught and both views keep the visibility
	 * initializeviews gave them.
	 */
	private void getListOfDocumentsFromPrefs() {
		try {

			SharedPreferences typePref = getSharedPreferences("ListOfDocuments",
					Activity.MODE_PRIVATE);
			Gson gson = new Gson();
			String documentsJson = typePref.getString("listOfDocuments", "");
			System.out.println("getListOfDocumentsFromPrefs" + documentsJson);
			// This local list hides the field; the adapter is given this list, while the queue
			// field receives the same elements through addAll, so removals from the queue do not
			// change the adapter's list.
			List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
			JSONArray json = new JSONArray(documentsJson);
			for (int i = 0; i < json.length(); i++) {
				documentPojos.add(gson.fromJson(json.get(i).toString(),
						DocumentPojo.class));
			}
			// Appends rather than replaces; onCreate calls this once per instance, so the queue
			// starts as exactly the stored list.
			this.documentPojos.addAll(documentPojos);
			if (documentPojos.isEmpty()) {
				noDocsLinearLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				noDocsLinearLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				DocumentsAdapter arrayAdapter = new DocumentsAdapter(context,
						documentPojos);
				listView.setAdapter(arrayAdapter);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Restores leadPojo and writes its id back under "leadid". If the stored string is empty or
	 * malformed, the parse or getId() throws, the catch ignores it, and leadPojo may stay null.
	 */
	private void getDataFromSharedPref() {
		Gson gson = new Gson();
		SharedPreferences pref = getSharedPreferences("myleadsummary",
				MODE_PRIVATE);
		String leadPojoData = pref.getString("myleadsummarydata", "");
		try {
			leadPojo = gson.fromJson(leadPojoData, MyLeadSummary.class);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("leadid", leadPojo.getId());
			editor.commit();
			System.out.println(leadPojo);
		} catch (Exception e) {
		}
	}

	private void initializeviews() {
		LinearLayout levelIndicatorTab = (LinearLayout) findViewById(R.id.levelIndicaterTab);
		// The level tabs are hidden on this screen, although the level buttons are still wired
		// below.
		levelIndicatorTab.setVisibility(View.GONE);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setVisibility(View.VISIBLE);

		leadSummaryBtn = (Button) findViewById(R.id.leadSummaryBtn);

		levelOneButton = (Button) findViewById(R.id.level1Btn);
		levelTwoButton = (Button) findViewById(R.id.level2Btn);
		levelThreeButton = (Button) findViewById(R.id.level3Btn);

		previewDocumentsButton = (Button) findViewById(R.id.previewDocumentsBtn);
		previewDocumentsButton.setVisibility(View.GONE);
		parentLayout=(LinearLayout)findViewById(R.id.levelLayout);
		submitDocsButton = (Button) findViewById(R.id.updateActionBtn);
		uploadDocsButton = (Button) findViewById(R.id.uploadDocsBtn);
		uploadDocsButton.setVisibility(View.GONE);

		// Forward and reset are only dimmed to 0.6 alpha; this class attaches no listeners to
		// them.
		forwardButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);

		noDocsLinearLayout = (LinearLayout) findViewById(R.id.noDocsLayout);

	}

	private void setActionsToViews() {

		// Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP; the
		// alpha change gives press feedback between the two.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					myBankLogo.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// The external page is opened only when online; otherwise a custom alert is
					// shown and nothing is started.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(browserIntent);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");

					}
					return true;
				}
				return false;
			}
		});

		leadSummaryBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The reply comes back through onTaskCompleted, where it is matched by URL.
				ServerAPIWrapper.getMyLeadSummary(
						PreviewAndUploadDocsActivity.this, leadPojo.getId());
			}
		});

		levelOneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Level form data is wiped before reopening the lead form; the "page" extra (0, 1
				// or 2) picks the level to show.
				clearPrefrences();
				Intent intent = new Intent(context, AddLead.class);
				intent.putExtra("page", 0);
				startActivity(intent);
			}
		});

		levelTwoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clearPrefrences();
				Intent intent = new Intent(context, AddLead.class);
				intent.putExtra("page", 1);
				startActivity(intent);
			}
		});

		submitDocsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(context,
						MyLeadUpdateActionActivity.class));

			}
		});

		levelThreeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clearPrefrences();
				Intent intent1 = new Intent(context, AddLead.class);
				intent1.putExtra("page", 2);
				startActivity(intent1);
			}
		});

		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the positive button starts the upload chain; the negative one just closes
				// the dialog.
				new AlertDialog.Builder(PreviewAndUploadDocsActivity.this)
						.setTitle(DIALOG_TITLE)
						.setMessage(
								"Are you sure you want to submit the document(s) ?")
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										checkAndUploadFiles();

									}
								})
						.setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
									}
								})
						.setIcon(android.R.drawable.ic_dialog_alert).show();

			}
		});

		uploadDocsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent1 = new Intent(context,
						UploadDocumentsE2EActivity.class);
				// The static level indicator is set before the next screen starts, so that screen
				// can read it.
				E2EHelper.LEVEL_INDICATOR = 8;
				intent1.putExtra(LEVELTAG, 7);
				startActivity(intent1);
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goToActivity(context, UploadDocumentsListActivity.class);
			}
		});
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					dashBoardButton.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha(1f);
					// Same press and release handling as the logo: the dialog is built only on
					// ACTION_UP and leads to Home only after "Yes".
					final AlertDialog.Builder alertDialog = E2EHelper
							.defaultDialog(context,
									"Are you sure you want to go to dashboard ?");
					DialogInterface.OnClickListener yesClickListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							goToActivity(context, Home.class);
						}

					};
					alertDialog.setPositiveButton("Yes", yesClickListener);
					final AlertDialog alert = alertDialog.create();
					UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
					return true;
				}
				return false;
			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(PreviewAndUploadDocsActivity.this);
			}
		});
	}

	/**
	 * Keeps the last started intent in the intent field as well as starting it.
	 */
	private void goToActivity(Context context, Class<?> targetedActivity) {
		intent = new Intent(context, targetedActivity);
		startActivity(intent);
	}

	/**
	 * Routes every server reply. A 401 is handled first whatever the URL; UPLOAD_DOCUMENT needs an
	 * exact match, while the later branches use contains and are tried in order, so a URL matching
	 * several goes to the first. Inside each branch a code of 0 means no connection, anything
	 * other than 200 or 201 is an error, and only those two codes count as success.
	 */
	@Override
	public void onTaskCompleted(String webResponseUrl, String responseFromServer, int httpCode) {

		if (httpCode == 401) {
			HomeFragment.logout401error(PreviewAndUploadDocsActivity.this);

		} else if (webResponseUrl.equals(E2EConstants.UPLOAD_DOCUMENT)) {

			uploadImageAndDocument(responseFromServer, httpCode);

		}

		else if (webResponseUrl.contains(E2EConstants.GET_PREVIEW_DOC)) {

			if (httpCode == 0) {
				CommonHelper
						.showCustomAlert(getApplicationContext(),
								getLayoutInflater(),
								TAG,
								UiHelper
										.buildMessage(
												"",
												httpCode,
												"Couldn't establish internet connection."));

			} else if (httpCode != 200 && httpCode != 201) {
				CommonHelper
						.showCustomAlert(getApplicationContext(),
								getLayoutInflater(),
								TAG,
								UiHelper
										.buildMessage(
												"",
												httpCode,
												" Unknown Error. Contact Administrator. "));
			} else {
				Gson gson = new Gson();
				SharedPreferences pref = getSharedPreferences("DocsCheck",
						Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				previewDoc = gson.fromJson(responseFromServer,
						PreviewDocMain.class);
				// The parsed object is serialized again and cached, so the next onCreate skips the
				// request and parses this string instead.
				editor.putString("previewDoc", gson.toJson(previewDoc));
				editor.commit();
			}
		}

		else if (webResponseUrl.contains(E2EConstants.UPLOADDOCS)) {

			if (httpCode == 0) {
				CommonHelper
						.showCustomAlert(getApplicationContext(),
								getLayoutInflater(),
								TAG,
								UiHelper
										.buildMessage(
												"",
												httpCode,
												"Couldn't establish internet connection."));

			} else if (httpCode != 200 && httpCode != 201) {
				CommonHelper
						.showCustomAlert(getApplicationContext(),
								getLayoutInflater(),
								TAG,
								UiHelper
										.buildMessage(
												"",
												httpCode,
												" Unknown Error. Contact Administrator. "));
			} else {

				// Final summary accepted: static document data, saved files and every level form
				// are cleared so the next lead starts empty, and the reply becomes the stored lead
				// summary.
				clearDocuments();
				SharedPreferences filesData = getSharedPreferences("Files",
						MODE_PRIVATE);
				SharedPreferences.Editor editor = filesData.edit();
				editor.clear();
				editor.commit();
				System.out.println("Afer clearing data "
						+ filesData.getAll());

				SharedPreferences levelData = getSharedPreferences("LevelData",
						MODE_PRIVATE);
				SharedPreferences.Editor editor1 = levelData.edit();
				editor1.clear();
				editor1.commit();
				System.out.println("Afer clearing data "
						+ levelData.getAll());

				SharedPreferences l1 = getSharedPreferences("L1",
						MODE_PRIVATE);
				SharedPreferences.Editor editor2 = l1.edit();
				editor2.clear();
				editor2.commit();
				System.out
						.println("Afer clearing data " + l1.getAll());

				SharedPreferences l2 = getSharedPreferences("L2",
						MODE_PRIVATE);
				SharedPreferences.Editor editor3 = l2.edit();
				editor3.clear();
				editor3.commit();
				System.out
						.println("Afer clearing data " + l2.getAll());

				SharedPreferences l3 = getSharedPreferences("L3",
						MODE_PRIVATE);
				SharedPreferences.Editor editor4 = l3.edit();
				editor4.clear();
				editor4.commit();
				System.out
						.println("Afer clearing data " + l3.getAll());

				SharedPreferences pref = getSharedPreferences(
						"myleadsummary", MODE_PRIVATE);
				SharedPreferences.Editor editor5 = pref.edit();
				editor5.clear();
				editor5.commit();
				System.out
						.println("Afer clearing data "
								+ pref.getString("myleadsummarydata",
										""));
				// The same editor is reused after its clear was committed; these puts are written
				// by the second commit below, so the store ends up holding only the new summary
				// and lead id.
				editor5.putString("myleadsummarydata", responseFromServer);
				// leadPojo still holds the summary parsed in onCreate, so the lead id carried
				// forward is the one this screen started with.
				editor5.putString("leadid", leadPojo.getId());

				editor5.commit();
				Toast.makeText(context,
						"Documents uploaded successfully..!", Toast.LENGTH_LONG)
						.show();
				Intent intent = new Intent(
						PreviewAndUploadDocsActivity.this,
						MyLeadListActivity.class);
				// Flag read by MyLeadListActivity to know it was reached from a finished upload.
				intent.putExtra("IsFromUploadDocs", true);
				startActivity(intent);

			}

		} else if (webResponseUrl.contains(E2EConstants.GET_VIEW_MYLEAD)) {
			if (httpCode == 0) {
				CommonHelper
						.showCustomAlert(getApplicationContext(),
								getLayoutInflater(),
								TAG,
								UiHelper
										.buildMessage(
												"",
												httpCode,
												"Couldn't establish internet connection."));

			} else if (httpCode != 200 && httpCode != 201) {
				CommonHelper
						.showCustomAlert(getApplicationContext(),
								getLayoutInflater(),
								TAG,
								UiHelper
										.buildMessage(
												"",
												httpCode,
												" Unknown Error. Contact Administrator. "));
			} else {
				try {
					// Resets the static document-button state; any failure there is ignored so
					// clearing continues.
					CommonUploadDocActivity.makeFalseAllDocBtn();
				} catch (Exception ex) {
				}
				SharedPreferences filesData = getSharedPreferences("Files",
						MODE_PRIVATE);
				SharedPreferences.Editor editor = filesData.edit();
				editor.clear();
				editor.commit();
				System.out.println("Afer clearing data "
						+ filesData.getAll());

				SharedPreferences levelData = getSharedPreferences("LevelData",
						MODE_PRIVATE);
				SharedPreferences.Editor editor1 = levelData.edit();
				editor1.clear();
				editor1.commit();
				System.out.println("Afer clearing data "
						+ levelData.getAll());

				SharedPreferences l1 = getSharedPreferences("L1",
						MODE_PRIVATE);
				SharedPreferences.Editor editor2 = l1.edit();
				editor2.clear();
				editor2.commit();
				System.out
						.println("Afer clearing data " + l1.getAll());

				SharedPreferences l2 = getSharedPreferences("L2",
						MODE_PRIVATE);
				SharedPreferences.Editor editor3 = l2.edit();
				editor3.clear();
				editor3.commit();
				System.out
						.println("Afer clearing data " + l2.getAll());

				SharedPreferences l3 = getSharedPreferences("L3",
						MODE_PRIVATE);
				SharedPreferences.Editor editor4 = l3.edit();
				editor4.clear();
				editor4.commit();
				System.out
						.println("Afer clearing data " + l3.getAll());

				SharedPreferences pref = getSharedPreferences(
						"myleadsummary", MODE_PRIVATE);
				SharedPreferences.Editor editor5 = pref.edit();
				editor5.clear();
				editor5.commit();
				System.out
						.println("Afer clearing data "
								+ pref.getString("myleadsummarydata",
										""));
				editor5.putString("myleadsummarydata", responseFromServer);
				editor5.putString("leadid", leadPojo.getId());

				editor5.commit();
				startActivity(new Intent(PreviewAndUploadDocsActivity.this,
						MyleadsSummaryActivity.class));
			}
		}
		
	}

	/**
	 * NewApi is suppressed because View.setBackground needs API 16.
	 */
	@SuppressLint("NewApi")
	private void previewDocumentDialog(final Bitmap bitmap) {

		final Dialog dialog2 = new Dialog(this);
		// requestWindowFeature must run before setContentView, or Android rejects the feature
		// request.
		dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Outside touches do not close the preview; the close button below dismisses it.
		dialog2.setCanceledOnTouchOutside(false);
		dialog2.setContentView(R.layout.documentviewpopup);
		ImageView documentImg = (ImageView) dialog2
				.findViewById(R.id.documentImageView);

		documentImg.setBackground(new BitmapDrawable(getResources(), bitmap));
		dialog2.show();
		Button closeButton = (Button) dialog2.findViewById(R.id.closebutton);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				dialog2.dismiss();
			}
		});

	}

	/**
	 * Shows a fetched image in the preview dialog; a successful reply with a null bitmap shows
	 * nothing.
	 */
	@Override
	public void onFileRequestCompleted(String webResponseUrl, Bitmap bitmap,
			int httpCode) {

		if (webResponseUrl.contains(E2EConstants.GET_FILE)) {

			if (httpCode == 0) {
				CommonHelper
						.showCustomAlert(getApplicationContext(),
								getLayoutInflater(),
								TAG,
								UiHelper
										.buildMessage(
												"",
												httpCode,
												"Couldn't establish internet connection."));

			} else if (httpCode != 200 && httpCode != 201) {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG,
								UiHelper
										.buildMessage(
												"",
												httpCode,
												"Failed to fetch id proof document from server."));
			} else if (bitmap != null) {
				previewDocumentDialog(bitmap);
			}
		}

	}

	/**
	 * Empties the static document holders; an exception from either call is reduced to a string
	 * and otherwise ignored.
	 */
	private void clearDocuments() {
		try {
			UploadDoc_Helper.clearAllStaticData();
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
		} catch (Exception exception) {
			exception.toString();
		}
		System.out.println(E2EHelper.LIST_OF_LEAD_DOCUMENTS.size());
	}

	/**
	 * Records one uploaded file for the summary. The proof type id fills both the doc-type and
	 * type fields, and convertToJsonForUploadDocument matches the doc-type field against
	 * previewDoc. listDoc must already exist, which checkAndUploadFiles ensures.
	 */
	public void setDataForUploadDoucment(String fileName, String filePath,
			String proofTypeId, int state) {

		profileIdentificationDocs profileIden = new profileIdentificationDocs();

		profileIden.setFileName(fileName);

		profileIden.setPath(filePath);

		profileIden.setTrackingState(1);

		profileIden.setId("");
		List<profileIdentificationDocs> profileIdenDocsList = new ArrayList<profileIdentificationDocs>();
		profileIdenDocsList.add(profileIden);

		ProfileIdentifications profileIdentification = new ProfileIdentifications();
		profileIdentification.setIdentificationDocTypeId(proofTypeId);
		profileIdentification.setIdentificationTypeId(proofTypeId);
		profileIdentification.setFileName(fileName);
		profileIdentification.setPath(filePath);

		listDoc.add(profileIdentification);
	}

	/**
	 * Handles the reply for one posted file and moves the chain forward. A connection or HTTP
	 * failure shows an alert and leaves the queue untouched, so the chain stops there.
	 */
	private void uploadImageAndDocument(String response, int httpCode) {

		if (httpCode == 0) {
			CommonHelper
					.showCustomAlert(getApplicationContext(),
							getLayoutInflater(),
							TAG,
							UiHelper
									.buildMessage(
											"",
											httpCode,
											"Couldn't establish internet connection."));

		} else if (httpCode != 200 && httpCode != 201) {
			CommonHelper
					.showCustomAlert(getApplicationContext(),
							getLayoutInflater(),
							TAG,
							UiHelper
									.buildMessage(
											"",
											httpCode,
											" Unknown Error. Contact Administrator. "));
		} else {

			ContractPaymentDoc fileDetail = null;
			try {

				// The reply is read as an array of objects with name, size and path; each pass
				// overwrites fileDetail, so for two entries only the second one's name and path
				// are kept. An empty array leaves it null.
				JSONArray jsonArray = new JSONArray(response);

				for (int i = 0; i < jsonArray.length(); i++) {
					fileDetail = new ContractPaymentDoc();

					JSONObject obj = jsonArray.getJSONObject(i);
					fileDetail.setFileName(obj.getString("name"));
					fileDetail.setFileSize(obj.getInt("size"));
					fileDetail.setPath(obj.getString("path"));

				}

			} catch (Exception ex) {
				// A parse failure returns before the queue is touched, so the head document stays
				// queued.
				UiHelper.showAlert("", httpCode, getApplicationContext(), getLayoutInflater(), TAG);
				return;
			}
			try {
				// The queue head is removed once the reply has parsed. If the reply held no file
				// entry, no further upload is started, so the chain stops with the remaining
				// documents still queued.
				DocumentPojo document = documentPojos.get(0);
				documentPojos.remove(0);
				if (fileDetail != null) {

					// The stored path is paired with the proof type of the document that was just
					// removed from the head.
					setDataForUploadDoucment(fileDetail.getFileName(),
							fileDetail.getPath(),
							document.getProfileIdentificationTypeId(), 1);
					// upload the next pending document, one at a time
					for (DocumentPojo documentPojo : documentPojos) {
						ServerAPIWrapper.postPayerDocuments(this,
								documentPojo.getFile(), null);
						break;
					}

				}
			} catch (Exception e) {
			}
			// The summary is sent only when the queue is empty. If nothing was recorded in
			// listDoc, jsonObject is sent without these fields.
			if (documentPojos.isEmpty()) {
				if (listDoc != null && listDoc.size() > 0) {
					try {

						// Must run before the accumulate calls, because "ProfileIdentifications"
						// takes the jsonArray it builds.
						convertToJsonForUploadDocument();
						jsonObject.accumulate("Id", leadPojo.getId());
						jsonObject.accumulate("ProductId",
								leadPojo.getProductId());
						jsonObject.accumulate("SubProductId",
								leadPojo.getSubProductId());
						jsonObject.accumulate("ProfileIdentifications",
								jsonArray);
					} catch (JSONException ex) {
					}
				}
				saveDocumentsToServer();
			}

		}
	}

	/**
	 * Sends whatever jsonObject holds at the moment of the call as the summary request body.
	 */
	public void saveDocumentsToServer() {

		ServerAPIWrapper.uploadingDocuments(context, jsonObject.toString());

	}

	/**
	 * Entry point of the upload chain. A fresh listDoc is made, files are attached, documents
	 * without files are dropped, and only the first remaining document is posted;
	 * uploadImageAndDocument posts each of the others in turn.
	 */
	private void checkAndUploadFiles() {
		listDoc = new ArrayList<ProfileIdentifications>();
		getListOfDocument();
		deleteNullObjects();
		System.out.println("checkAndUploadFiles" + documentPojos);
		if (documentPojos != null && documentPojos.size() > 0) {
			for (DocumentPojo documentPojo : documentPojos) {
				ServerAPIWrapper.postPayerDocuments(this,
						documentPojo.getFile(), null);
				break;
			}
		} else {
			// The toast appears when no queued document got a file, including when the
			// document-type list is empty.
			Toast.makeText(context, E2EConstants.NO_DOCS_AVAILABLE,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Removing through the iterator avoids the ConcurrentModificationException a list remove
	 * inside a for-each loop would cause.
	 */
	private void deleteNullObjects() {
		Iterator<DocumentPojo> iterator = documentPojos.iterator();
		while (iterator.hasNext()) {
			DocumentPojo documentPojo = iterator.next();
			if (documentPojo.getFile() == null) {
				System.out.println("iterator.remove();" + documentPojo);
				iterator.remove();
			}
		}
	}

	/**
	 * Attaches files from the static document-type list to queued documents. A type's
	 * identification id is compared with a document's type name, and each non-blank path replaces
	 * the document's file list. So for paths "a.jpg", "" and "b.jpg" the document ends with just
	 * [b.jpg]. Any exception, such as a null path, stops all remaining matching silently.
	 */
	public void getListOfDocument() {
		try {
			System.out.println("getListOfDocument Start" + documentPojos);
			if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
				for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
					for (DocumentPojo documentPojo : documentPojos) {
						System.out.println(documentsType.getIdentificationId()
								+ " " + documentPojo
										.getProfileIdentificationTypeName());
						if (documentsType.getIdentificationId()
								.equals(documentPojo
										.getProfileIdentificationTypeName())) {
							for (com.solvavel.e2e.uploadDoc.DocumentPojo documentsPojo : documentsType
									.getListOfFiles()) {
								if (!documentsPojo.getFilePath().trim()
										.isEmpty()) {
									File file = new File(documentsPojo
											.getFilePath());
									List<File> files = new ArrayList<File>();
									files.add(file);
									documentPojo.setFile(files);
								}
							}

						}
					}
				}
			}

			System.out.println("getListOfDocument End" + documentPojos);
		} catch (Exception ex) {
		}
	}

	/**
	 * Builds jsonArray from previewDoc profiles whose type id equals (ignoring case) a listDoc
	 * doc-type id. Each match marks the profile deleted with tracking state "2" and its first doc
	 * "3", then serializes it. Only previewDoc profiles are written; listDoc just supplies the ids
	 * to match.
	 */
	private void convertToJsonForUploadDocument() {
		System.out.println("convertToJsonForUploadDocument" + previewDoc);
		jsonArray = new JSONArray();
		if (previewDoc != null) {
			for (PreviewDocProfile previewDocProfile : previewDoc
					.getProfileIdentifications()) {
				try {
					for (ProfileIdentifications idents : listDoc) {
						// If several listDoc entries share a type id, the same profile is added
						// once per match.
						if (previewDocProfile
								.getProfileIdentificationTypeId()
								.equalsIgnoreCase(
										idents.getIdentificationDocTypeId()
												+ "")) {
							JSONObject obj = new JSONObject();
							// A profile with no docs makes get(0) throw; the outer catch skips
							// that profile's remaining matches.
							previewDocProfile
									.getProfileIdentificationDocs().get(0)
									.setTrackingState("3");
							previewDocProfile.setDeleted(true);
							previewDocProfile.setTrackingState("2");
							try {
								obj.put("Id", previewDocProfile.getId());
								obj.put("ProfileIdentificationDocTypeId",
										previewDocProfile
												.getProfileIdentificationDocTypeId());
								obj.put("ProfileIdentificationTypeId",
										previewDocProfile
												.getProfileIdentificationTypeId());

								JSONArray docJsonArray = new JSONArray();
								for (PreviewDocPath previewDocPath : previewDocProfile
										.getProfileIdentificationDocs()) {
									JSONObject objIn = new JSONObject();
									objIn.put("Id", previewDocPath.getId());
									objIn.put("Path", previewDocPath.getPath());
									objIn.put("FileName",
											previewDocPath.getFileName());
									objIn.put("TrackingState",
											previewDocPath.getTrackingState());
									docJsonArray.put(objIn);
								}
								obj.put("ProfileIdentificationDocs",
										docJsonArray);
								obj.put("trackingState",
										previewDocProfile
												.getTrackingState());
								obj.put("isDeleted",
										previewDocProfile.isDeleted());
								jsonArray.put(obj);
							} catch (JSONException ex) {
							}

						}
					}
				} catch (Exception ex) {
				}
			}
		}

	}
	/**
	 * Clears the level form stores LevelData and L1 to L3 only; saved files and the lead summary
	 * are kept.
	 */
	public void clearPrefrences() {

		// LEVEL DATA
		SharedPreferences levelData = getSharedPreferences("LevelData",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = levelData.edit();
		editor.clear();
		editor.commit();

		SharedPreferences l1 = getSharedPreferences("L1", MODE_PRIVATE);
		SharedPreferences.Editor editorl1 = l1.edit();
		editorl1.clear();
		editorl1.commit();

		SharedPreferences l2 = getSharedPreferences("L2", MODE_PRIVATE);
		SharedPreferences.Editor editorl2 = l2.edit();
		editorl2.clear();
		editorl2.commit();

		SharedPreferences l3 = getSharedPreferences("L3", MODE_PRIVATE);
		SharedPreferences.Editor editorl3 = l3.edit();
		editorl3.clear();
		editorl3.commit();

	}

	/**
	 * Opens the shared upload screen for one document type; spaces are stripped for "proofType",
	 * so "Address Proof" becomes "AddressProof", while the title key gets the name unchanged.
	 */
	public void openCommonUploadActivity(DocumentPojo documentPojo, String title) {
		this.title = title;
		Intent intent = new Intent(getApplicationContext(),
				CommonUploadDocActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("targetActivity",
				"com.solvavel.e2e.activity.PreviewAndUploadDocsActivity");
		intent.putExtra("proofType", documentPojo
				.getProfileIdentificationTypeName().replace(" ", ""));
		intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
				documentPojo.getProfileIdentificationTypeName());
		startActivity(intent);
	}

	/**
	 * Opens a downloaded file as a PDF through ACTION_VIEW, ignoring the URL and response code; a
	 * null file does nothing, and a start failure, such as no viewer installed, shows a toast.
	 */
	@Override
	public void onFileRequestCompleted(String url, File filePath,
			int responseCode) {
	
		if (filePath != null) {
			Uri target = Uri.fromFile(filePath);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(target, "application/pdf");

			try {
				startActivity(intent);
			} catch (Exception ex) {

				UiHelper.showToast(this, "No pdf viewer", Toast.LENGTH_LONG);
			}
		}
	}
	
}
