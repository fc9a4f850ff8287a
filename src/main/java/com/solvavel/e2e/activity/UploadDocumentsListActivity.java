/*
 * Shows the leads saved by the search screen as a list and, when one is tapped, starts a fresh
 * document-upload session for that lead. onCreate inflates the layout and wires the handlers. It
 * then reads the lead JSON from the "MyLeadList" preferences file into mLeadList and hands that
 * list to MyLeadListViewAdapter. setActionsToViews must run after initializeviews, because it uses
 * the view fields that initializeviews fills. Tapping a row deletes the previous session's files,
 * resets the shared document state in UploadDoc_Helper, CommonUploadDocActivity and the
 * "DocsCheck" preferences, stores the chosen lead as JSON under "Lead" in "LeadsList", and opens
 * PreviewAndUploadDocsActivity.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.MyLeadListViewAdapter;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.MyLeadList;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentPojo;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.UiHelper;

public class UploadDocumentsListActivity extends Activity {

	public String TAG = "UploadDocumentsListActivity";

	/**
	 * Starts as an empty list, so the adapter still gets a list when reading preferences fails; a
	 * successful read replaces it with the fixed-size list returned by Arrays.asList.
	 */
	public List<SearchMyLead> mLeadList = new ArrayList<SearchMyLead>();

	// Button Section
	public Button backButton, dashBoardButton, saveButton, forwardButton,
			resetButton;

	// TextView section
	public TextView headdingTV;

	// ListView Section
	public ListView leadListView;

	// ImageView Section
	public ImageView myBankLogo;

	public ToggleButton logOut;

	/**
	 * Set to this activity in onCreate before any listener can fire; the handlers use it to build
	 * intents and dialogs.
	 */
	public Context context;

	public Intent intent;

	/* Delete the captured ID and residence proof files and clear the document list */
	private void clearDocuments() {
		// Only entries whose identification id is "ID Proof" or "Residence Proof" have their files
		// deleted; files of any other type stay on disk but are still dropped from the list by the
		// clear below. ID proof entries with a blank path are skipped, while residence proof paths
		// go to File.delete as they are.
		try {
			System.out
					.println("UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size()"
							+ UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size());
			if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
				for (DocumentsType aIdentityType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
					if (aIdentityType.getIdentificationId().equals("ID Proof")) {
						for (DocumentPojo aDocumentPojo : aIdentityType
								.getListOfFiles()) {
							if (!aDocumentPojo.getFilePath().trim().isEmpty()) {
								new File(aDocumentPojo.getFilePath()).delete();
							}
						}
					} else if (aIdentityType.getIdentificationId().equals(
							"Residence Proof")) {
						for (DocumentPojo aDocumentPojo : aIdentityType
								.getListOfFiles()) {
							new File(aDocumentPojo.getFilePath()).delete();
						}
					}
				}
			}
		} catch (Exception e) {
			// Failures while deleting documents are ignored
		}
		// This sits outside the try, so the shared list is emptied even when a deletion step
		// throws part-way through; File.delete results are not checked.
		UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
	}

	/* Listview Data */
	private void getDataFromSharedPrefs() {
		System.out
				.println(UiHelper.stringBuilder("SIZE>>>>>>>>").append(E2EHelper.LIST_OF_LEAD_DOCUMENTS.size()).toString());
		// The stored value is a JSON array of leads. If parsing or building the list throws, the
		// exception is swallowed and mLeadList keeps its previous value.
		try {
			SharedPreferences sp = getSharedPreferences(
					"MyLeadList", Context.MODE_PRIVATE);
			Gson gson = new Gson();
			mLeadList = Arrays.asList(gson.fromJson(
					sp.getString("MyLeadList", ""),
					SearchMyLead[].class));
		} catch (Exception e) {
			// Leads that cannot be read leave the list unchanged
		}
	}

	private void goToActivity(Context ctx, Class<?> cls) {
		// The intent is kept in the field; this activity is not finished, so it stays on the back
		// stack under the new one.
		intent = new Intent(ctx, cls);
		startActivity(intent);
	}

	private void initializeviews() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		// The save button gets the search icon, and forward, save and reset are dimmed to 60%
		// opacity; none of them gets a handler in this class.
		saveButton.setBackgroundResource(R.drawable.search_icon);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		leadListView = (ListView) findViewById(R.id.leadsList_id);
		headdingTV = (TextView) findViewById(R.id.headdingTV);
		headdingTV.setText("Upload Documents");

		// Changing the alpha of forward, save and reset buttons
		forwardButton.setAlpha((float) 0.6);
		saveButton.setAlpha((float) 0.6);
		resetButton.setAlpha((float) 0.6);

	}

	/* Actions for views */
	private void setActionsToViews() {
		// Each touch handler gives press feedback. ACTION_DOWN dims the view to 0.6 and ACTION_UP
		// restores full opacity and performs the action. Returning true on ACTION_DOWN is what
		// makes the view receive the later ACTION_UP.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1.0);

					// The site opens in a browser only when CommonHelper reports a connection;
					// otherwise an alert titled with TAG is shown.
					if (CommonHelper
							.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(browserIntent);

					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}

					return true;
				}
				return false;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonHelper.logout(UploadDocumentsListActivity.this);
			}
		});

		backButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					backButton.setAlpha((float) 1.0);
					goToActivity(context, UploadDocumentsSearchActivity.class);
					return true;
				}
				return false;
			}
		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha((float) 1.0);
					// Releasing the button only shows a confirmation; Home is started only from
					// the dialog's "Yes" button.
					AlertDialog.Builder builder1 = E2EHelper
							.defaultDialog(context,
									"Are you sure you want to go to dashboard ?");
					builder1.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									goToActivity(context, Home.class);
								}
							});

					AlertDialog alert11 = builder1.create();
					UiHelper.showDialog(Color.TRANSPARENT, alert11.getWindow(), alert11, Window.FEATURE_NO_TITLE);
					return true;
				}
				return false;
			}

		});

		leadListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The row's adapter item is treated as a MyLeadList; this is the object serialized
				// below.
				MyLeadList lead = (MyLeadList) parent
						.getItemAtPosition(position);

				// Old session state is cleared before the new lead is saved and the preview screen
				// starts, so that screen sees no files or checked flags left from an earlier lead.
				clearDocuments();

				CommonUploadDocActivity.makeFalseAllDocBtn();
				UiHelper.clearPreferences(
						UploadDocumentsListActivity.this, "DocsCheck",
						Context.MODE_PRIVATE);

				SharedPreferences CrDetailsSp = getSharedPreferences("LeadsList", Context.MODE_PRIVATE);
				SharedPreferences.Editor CrDetailsEd = CrDetailsSp.edit();
				Gson gson = new Gson();
				String response = gson.toJson(lead);
				CrDetailsEd.putString("Lead", response);
				// commit writes synchronously, so the lead is already stored when
				// PreviewAndUploadDocsActivity starts.
				CrDetailsEd.commit();

				Intent i = new Intent(UploadDocumentsListActivity.this,
						PreviewAndUploadDocsActivity.class);
				startActivity(i);

			}

		});

	}

	/* Data to List view from shared prefs */
	private void setDatatoListView() {

		// Uses the application context and whatever mLeadList holds at this point, which is why
		// onCreate calls this after getDataFromSharedPrefs.
		MyLeadListViewAdapter mMyLeadListViewAdapter = new MyLeadListViewAdapter(
				getApplicationContext(), mLeadList);
		leadListView.setAdapter(mMyLeadListViewAdapter);

	}

	@Override
	public void onBackPressed() {
		// super is not called, so this activity stays on the stack under the search screen; any
		// exception from starting it is ignored.
		try {
			goToActivity(context, UploadDocumentsSearchActivity.class);
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		/* Setting theme automatic */
		AppUtils.getTheme(this);
		// Set before super.onCreate and setContentView, so the purple theme applies to the
		// inflated layout whatever AppUtils.getTheme chose.
		this.setTheme(R.style.AppThemePurple);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_lead_list);
		context = this;
		initializeviews();
		setActionsToViews();
		getDataFromSharedPrefs();
		setDatatoListView();
	}
}
