/*
 * Shows a fixed list of ten settlement document types and uploads the captured files as part of a
 * settlement request. The save button builds an upload queue in documentPojos from the captured
 * files in UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE and posts only the first file. Each successful
 * reply reaches onTaskCompleted and then uploadImageAndDocument, which records a
 * SettlementDocuments entry in listDoc, drops the queue head and posts the next file. When the
 * queue is empty, the static settlementRequestPojo is sent with listDoc attached. A
 * POST_SETTLEMENT_UPLOADMEDIA result is handled by postUploadDocs, which clears local documents on
 * success and returns to Home.
 */
package com.solvavel.ecollectCF.activity;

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
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.view.Gravity;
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
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.DocumentsAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.E2EHelper;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.ecollectCF.pojo.DocumentType;
import com.solvavel.ecollectCF.pojo.IdentificationDocType;
import com.solvavel.ecollectCF.pojo.SettlementDocuments;
import com.solvavel.ecollectCF.pojo.SettlementRequestPojo;
import com.solvavel.ecollectCF.pojo.UploadDocumentPojo;
import com.solvavel.ecollectCF.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ecollectCF.uploadDoc.DocumentPojo;
import com.solvavel.ecollectCF.uploadDoc.DocumentsType;
import com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Network results from ServerAPIWrapper come back through onTaskCompleted, which drives the
 * one-file-at-a-time upload chain.
 */
public class UploadDocumentsE2EActivity extends Activity implements
		OnTaskCompleted {

	public MediaPlayer mp;
	public String ScreenType;

	public static String TAG = "RequestSettlement";

	public static final String LEVELTAG = "LEVEL";
	public static final String DOC_CROP_FILE_PATH = "filePath";
	public static Map<String, List<DocumentsType>> uploadFile = new HashMap<>();
	public static UploadDocumentPojo SELECTED_DOCUMENT;
	public TextView titleTxtView;
	public Bundle bundle;
	public ImageView myBankLogo;
	public Button backButton;
	public Button cancelButton;
	public Button forwardButton;
	public Button homeButton, saveButton;
	public ToggleButton logOut;
	public TextView leadidtext;
	public TextView BankStmtIndicatorTv;
	public TextView idProofIndicatorTv;
	public TextView incomeIndicatorTv;

	public TextView residenceIndicatorTv;
	public TextView viewDocTv;
	public Button bankStatementBtn;
	public Button incomeProofbtn;
	public Button residenceProofBtn;
	public Button idProofBtn;
	public Button saveDocButton;
	public Button cancelDocButton;
	public Context context;

	public TextView viewHeadDocTv;

	public LinearLayout noDocsLinearLayout;

	public LinearLayout parentLayout;

	public List<DocumentPojo> mListOfDocumentType;

	public ListView listView;

	/**
	 * Static, so the flag outlives this screen; the back and save handlers reset it to false, and
	 * only the level-1 branch of the back handler sets it to true.
	 */
	public static boolean isAllFileUploaded = false;
	public ImageView back;

	public final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
	public final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
	public List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
	public final String ONCREATE_IN = "OnCreate Method :Start";
	public final String ONCREATE_OUT = "OnCreate Method :END";
	public int marginValue;
	public final String DIALOG_TITLE = "Confirmation";
	public final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
	/**
	 * Upload queue: rebuilt on each save, trimmed to entries that have a file, and shortened by
	 * one at its head on every successful upload reply.
	 */
	public List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
	/**
	 * Collects one SettlementDocuments per uploaded file; replaced by an empty list at the start
	 * of each save so a new chain does not reuse earlier records.
	 */
	public List<SettlementDocuments> listDoc = new ArrayList<SettlementDocuments>();
	/**
	 * Static, so it survives between instances of this activity; onCreate replaces it only when
	 * the launching intent carries a "value" extra.
	 */
	public static SettlementRequestPojo settlementRequestPojo;

	/**
	 * Counter for settlement document type ids, starting at 47 and increased once per recorded
	 * document. It is not reset when listDoc is, so a second save on the same instance continues
	 * from where the first stopped.
	 */
	public int id = 47;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		// setTheme is called before setContentView so the layout is inflated with this theme.
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.upload_documents1);

			// Must run first, because setActionsToControlBar and getListOfDocumentsFromPrefs use
			// the view fields it fills.
			getAllUiElements();

			// Margin used by generateDynamicallyUploadDocButtons and getUploadDocButton for row
			// and button spacing.
			marginValue = (int) this.getResources().getDimension(
					R.dimen.margin_space_all);
			// Kept for the adapter, toasts and ServerAPIWrapper calls made later from click
			// handlers and callbacks.
			context = this.getLayoutInflater().getContext();

			try {

				bundle = getIntent().getExtras();
				// settlementRequestPojo is static, so it is replaced whenever the intent carries a
				// "value" extra; without one the current value stays in use.
				if (bundle != null && bundle.containsKey("value")) {
					settlementRequestPojo = (SettlementRequestPojo) bundle
							.getSerializable("value");
				}
				System.out.println("SettlementDosc : " + settlementRequestPojo);

			} catch (Exception e3) {
				e3.printStackTrace();
			}

			try {

				// With no extras, bundle is null here and the NullPointerException is caught
				// below; proofType is only printed.
				String proofType = (String) bundle.get("proofType");

				System.out.println("File path " + proofType);

			} catch (Exception e) {

				e.printStackTrace();
			}

			setActionsToControlBar();

			getListOfDocumentsFromPrefs();

		} catch (AndroidRuntimeException ee) {
			ee.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public void logOut(View view) {

		CommonHelper.logout(this);
	}

	/**
	 * This method is to initiate the autogenerated resourse ids on each viewon
	 * layout
	 */
	private void getAllUiElements() {

		titleTxtView = (TextView) findViewById(R.id.textView1);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		backButton = (Button) findViewById(R.id.backbutton);
		homeButton = (Button) findViewById(R.id.homebutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		cancelButton = (Button) findViewById(R.id.resetbtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

		parentLayout = (LinearLayout) findViewById(R.id.parentLayoutDocumentButton);

		listView = (ListView) findViewById(R.id.listView1);
		noDocsLinearLayout = (LinearLayout) findViewById(R.id.noDocsLayout);

		saveDocButton = (Button) findViewById(R.id.docSave);
		cancelDocButton = (Button) findViewById(R.id.docCancel);
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				onBackPressed();

			}
		});

		backButton.setEnabled(false);

	}

	/**
	 * Opens the capture screen for one document type, passing its name both as proofType and as
	 * the screen title; targetActivity names this class as the screen to return to.
	 */
	public void openCommonUploadActivity(DocumentPojo obj) {
		if (obj != null) {
			Intent i = new Intent(getApplicationContext(),
					CommonUploadDocActivity.class);
			i.putExtra(
					"targetActivity",
					"com.solvavel.ecollectCF.activity.UploadDocumentsE2EActivity");

			i.putExtra("proofType", obj.getName());
			i.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
					obj.getName());
			startActivity(i);

		} else {
			UiHelper.showMessage(this, " No document found", Toast.LENGTH_SHORT);
		}
	}

	/**
	 * This method Used To Set The Action To Control Bar Buttons
	 */
	private void setActionsToControlBar() {

		// Dims the logo while pressed and opens EcollectConstants.MYBANK_URL on release when
		// online. Returning true on ACTION_DOWN keeps the ACTION_UP event coming to this listener.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent pEvent) {

				switch (pEvent.getAction()) {

				case MotionEvent.ACTION_DOWN:

					myBankLogo.setAlpha((float) 0.6);

					return true;

				case MotionEvent.ACTION_UP:

					myBankLogo.setAlpha((float) 1);

					if (CommonHelper
							.isOnline(UploadDocumentsE2EActivity.this
									.getApplicationContext())) {

						Intent intent_url_link = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(intent_url_link);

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

		// The button is disabled, so this handler only runs if it is enabled elsewhere.
		backButton.setEnabled(false);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// No entries are added to this list, so the loop below does nothing and the size()
				// == 0 test picks the first branch.
				List<String> mandatoryDocList = new ArrayList<String>();

				List<String> uploadedDocList = new ArrayList<String>();

				for (DocumentPojo s : mListOfDocumentType) {
					String log = "doc list:" + s.toString();
				}

				for (DocumentsType doc : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
					String log = "doc IdentificationId:"
							+ doc.getIdentificationId();
					uploadedDocList.add(doc.getIdentificationId());

				}

				String log = "mandatoryDocList size:"
						+ mandatoryDocList.size();
				log = "uploadedDocList size:" + uploadedDocList.size();

				boolean isMandatoryDocUploaded = false;

				for (int i = 0; i < mandatoryDocList.size(); i++) {
					if (!uploadedDocList.contains(mandatoryDocList.get(i))) {
						isMandatoryDocUploaded = false;
						break;
					} else {
						isMandatoryDocUploaded = true;
					}
				}

				log = "isMandatoryDocUploaded:" + isMandatoryDocUploaded;

				if (isMandatoryDocUploaded || mandatoryDocList.size() == 0) {

					isAllFileUploaded = false;

					// Levels 1 to 3 only show a toast when a non-empty "filePath" extra arrived;
					// level 1 also marks isAllFileUploaded, and any other level opens Home.
					switch (E2EHelper.LEVEL_INDICATOR) {
					case 1:

						if (bundle != null) {

							if (bundle.containsKey(DOC_CROP_FILE_PATH)) {

								if (bundle.getString(DOC_CROP_FILE_PATH) != null
										&& !bundle.getString(DOC_CROP_FILE_PATH)
												.equals("")) {
									isAllFileUploaded = true;
									UiHelper.showToast(UploadDocumentsE2EActivity.this,
											"File is saved successfully",
											Toast.LENGTH_SHORT);
								}
							}
						}
						break;

					case 2:

						if (bundle != null) {

							if (bundle.containsKey(DOC_CROP_FILE_PATH)) {

								if (bundle.getString(DOC_CROP_FILE_PATH) != null
										&& !bundle.getString(DOC_CROP_FILE_PATH)
												.equals("")) {
									UiHelper.showToast(UploadDocumentsE2EActivity.this,
											"File is saved successfully",
											Toast.LENGTH_SHORT);
								}
							}

						}

						break;
					case 3:

						if (bundle != null) {

							if (bundle.containsKey(DOC_CROP_FILE_PATH)) {

								if (bundle.getString(DOC_CROP_FILE_PATH) != null
										&& !bundle.getString(DOC_CROP_FILE_PATH)
												.equals("")) {
									UiHelper.showToast(UploadDocumentsE2EActivity.this,
											"File is saved successfully",
											Toast.LENGTH_SHORT);
								}
							}
						}

						break;

					default:

						Intent intent = new Intent(UploadDocumentsE2EActivity.this,
								Home.class);
						startActivity(intent);

						break;
					}

				} else {

					CommonHelper
							.showCustomAlert(
									UploadDocumentsE2EActivity.this,
									UploadDocumentsE2EActivity.this
											.getLayoutInflater(),
									TAG,
									"Please upload all required documents.");

				}

			}
		});
		// Save builds the upload queue and posts the first file. When offline nothing is sent and
		// no message is shown; an empty queue shows "No documents Available".
		saveDocButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				List<String> mandatoryDocList = new ArrayList<String>();

				List<String> uploadedDocList = new ArrayList<String>();

				for (DocumentsType doc : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
					String log = "doc IdentificationId:"
							+ doc.getIdentificationId();
					uploadedDocList.add(doc.getIdentificationId());

				}

				String log = "uploadedDocList size:" + uploadedDocList.size();

				isAllFileUploaded = false;

				// A fresh list per save so records from an earlier attempt are not resubmitted.
				listDoc = new ArrayList<SettlementDocuments>();
				// Order matters: the first call refills documentPojos with all ten types, the
				// second attaches files to matching types, and deleteNullObjects then drops types
				// without a file. For example, if only "Request Letter" and "Other Document-2"
				// were captured, the queue holds those two in getDocumentTypes order.
				getListOfDocumentsFromPrefs_upload();
				getListOfDocument();

				deleteNullObjects();

				if (documentPojos != null && documentPojos.size() > 0) {
					if (CommonHelper
							.isOnline(UploadDocumentsE2EActivity.this
									.getApplicationContext())) {

						// only the first document is sent here, the rest follow one by one on each response
						for (DocumentPojo docp : documentPojos) {
							// The break sends only the queue head; uploadImageAndDocument posts
							// the next entry when this one succeeds.
							ServerAPIWrapper.postRequestSettleData(context,
									docp.getFile());
							break;
						}
					}
				} else {
					Toast.makeText(context, "No documents Available",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		// Leaves for Home without clearing UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE, unlike the home
		// button's confirmed path.
		cancelDocButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Toast.makeText(context, "Document upload cancelled",
						Toast.LENGTH_LONG).show();

				Intent i = new Intent(UploadDocumentsE2EActivity.this,
						Home.class);
				startActivity(i);
				finish();

			}
		});

		homeButton.setOnClickListener(new View.OnClickListener() {
			private void createOk(Class<Home> string) {
			};

			@Override
			public void onClick(View v) {

				E2EHelper.printInfoLog("homeButton onClickListner", Thread
						.currentThread().getStackTrace()[2]);
				// Asks for confirmation; on yes the captured document list is cleared before Home
				// opens, and on no the dialog just closes.
				new AlertDialog.Builder(UploadDocumentsE2EActivity.this)
						.setTitle("Confirmation")
						.setMessage("Do you want to go to dashboard?")
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
										Intent i = new Intent(
												UploadDocumentsE2EActivity.this,
												Home.class);
										startActivity(i);
										finish();
									}
								})
						.setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).setIcon(android.R.drawable.ic_dialog_alert)
						.show();
			}
		});

		// Shown dimmed, yet the click still opens Home and finishes this screen.
		cancelButton.setAlpha((float) 0.5);
		UiHelper.setButtonBackground(this, R.drawable.reset, cancelButton);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(context, Home.class);
				startActivity(intent);
				finish();

			}
		});

		forwardButton.setAlpha((float) 0.5);

		forwardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				CommonHelper.logout(UploadDocumentsE2EActivity.this);
			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/**
	 * Matches each captured DocumentsType to the queue entry whose name equals its identification
	 * id. Each non-blank file path replaces the entry's file list with a one-element list, so the
	 * last non-blank path wins; paths "a.jpg", " " and "b.jpg" leave [b.jpg]. Any exception, such
	 * as a null id or path, ends the whole pass without a message.
	 */
	public void getListOfDocument() {
		try {

			System.out.println(" Documnets list"
					+ UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size());

			System.out.println(" List"
					+ UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size());
			System.out.println(" documentPojos" + documentPojos);

			if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {

				for (DocumentsType doc : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {

					for (DocumentPojo docp : documentPojos) {

						if (doc.getIdentificationId().equals(docp.getName())) {

							for (DocumentPojo obj1 : doc.getListOfFiles()) {

								if (!obj1.getFilePath().trim().isEmpty()) {
									File file = new File(obj1.getFilePath());

									List<File> listOfFiles = new ArrayList<File>();
									listOfFiles.add(file);
									docp.setFile(listOfFiles);

									System.out.println(docp);

								}

							}

						}

					}

				}
			}

		} catch (Exception e) {
			String log = TAG;
		}

	}

	/**
	 * Handles one upload reply. 0 means no connection, 200 or 201 advances the chain, and any
	 * other code shows an error alert. With a queue of three, replies one and two each record a
	 * document and post the next file; reply three empties the queue and submits
	 * settlementRequestPojo with three documents.
	 */
	private void uploadImageAndDocument(String result, int responseCode) {

		if (responseCode == 0) {
			CommonHelper.showCustomAlert(
					getApplicationContext(),
					this.getLayoutInflater(),
					TAG,
					UiHelper.buildMessage("", responseCode,
							"Couldn't establish internet connection."));
		} else if (responseCode == 200 || responseCode == 201) {

			if (documentPojos != null && documentPojos.size() > 0) {

				ContractPaymentDoc doc = null;
				try {
					// The reply body must be JSON with "documentId" and "filePath"; if parsing
					// fails, doc stays null.
					JSONObject obj = new JSONObject(result);

					doc = new ContractPaymentDoc();
					
					doc.setFileName(obj.getString("documentId"));
					doc.setPath(obj.getString("filePath"));

				} catch (Exception e) {
					String log = TAG;
				}
				DocumentPojo docPojo = null;
				try {
					docPojo = documentPojos.get(0);
					// The head is removed even when doc is null, but then nothing further is
					// posted, so the chain stops unless that was the last entry.
					documentPojos.remove(0);
					if (doc != null) {
						// Only the documentId from the reply ends up in the record; see
						// setDataForUploadDoucment.
						setDataForUploadDoucment(doc.getFileName(), doc.getPath(), docPojo.getName(), 1);
						
						for (DocumentPojo docp : documentPojos) {
							ServerAPIWrapper.postRequestSettleData(context, docp.getFile());
							break;
						}
					
					}
				} catch (Exception e) {
					String log = TAG;
				}

				try {

					if (documentPojos.isEmpty()) {
						if(listDoc != null && listDoc.size()>0){
						System.out.println("SettlementDosc : "+settlementRequestPojo);
						// If settlementRequestPojo was never set, this throws and the catch below
						// skips the submission silently.
						settlementRequestPojo.setDocuments(listDoc);
						ServerAPIWrapper.submitsettlementDocsData(this,
								new Gson().toJson(settlementRequestPojo));
						}
					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			

		} else {
			CommonHelper.showCustomAlert(
					getApplicationContext(),
					getLayoutInflater(),
					TAG,
					UiHelper.buildMessage("", responseCode,
							" Unknown Error. Contact Administrator. "));
		}

	}

	/**
	 * The transparent background removes the dialog frame, and requestWindowFeature is called
	 * before setContentView as Android requires. The bitmap is shown as the image view's
	 * background until the close button dismisses the dialog.
	 */
	@SuppressLint("NewApi")
	private void previewDocumentDialog(Bitmap bm) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setCanceledOnTouchOutside(false);

		dialog.setContentView(R.layout.documentviewpopup);

		ImageView previewDocument = (ImageView) dialog
				.findViewById(R.id.documentImageView);
		Drawable mDrawable = new BitmapDrawable(getResources(), bm);
		previewDocument.setBackground(mDrawable);

		dialog.show();

		Button close = (Button) dialog.findViewById(R.id.closebutton);

		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
	}

	/**
	 * Both upload task codes share uploadImageAndDocument. The settlement-media task is compared
	 * without case and shows its success toast before postUploadDocs checks the status, so the
	 * toast appears on failures too. Other task names are ignored.
	 */
	@Override
	public void onTaskCompleted(String TASK, String mData, int statusCode) {

		if (TASK.equals(EcollectConstants.REQUEST_SETTLEMENT_UPLOAD)) {
			uploadImageAndDocument(mData, statusCode);
		} else if (TASK.equals(EcollectConstants.UPLOADPAYEEDOCUMENT)) {

			uploadImageAndDocument(mData, statusCode);

		} else if (TASK
				.equalsIgnoreCase(EcollectConstants.POST_SETTLEMENT_UPLOADMEDIA)) {

			UiHelper.showToast(UploadDocumentsE2EActivity.this,
					"File(s) uploaded successfully", Toast.LENGTH_SHORT);

			postUploadDocs(TASK, mData, statusCode);
		}
	}

	/**
	 * Deletes every lead document file from storage, then empties the lead list, the captured
	 * document list and UploadDoc_Helper's static data. An exception part way through skips the
	 * remaining clearing without a message.
	 */
	private void clearDocuments() {

		try {
			List<UploadDocumentPojo> list = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
			for (int i = 0; i < list.size(); i++) {

				for (IdentificationDocType idt : list.get(i)
						.getIdentificationDocTypes()) {

					new File(idt.getFilePath()).delete();

				}
			}

			E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
			if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE != null) {
				UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
			}

			UploadDoc_Helper.clearAllStaticData();

		} catch (Exception e) {
			String log = TAG;
			e.toString();

		}

	}

	private void getListOfMDocumentsFromPrefsForPrev() {
		try {
			SharedPreferences prefs = getSharedPreferences("ListOfDocuments",
					MODE_PRIVATE);
			Gson gson = new Gson();
			String json = prefs.getString("listOfDocuments", "");
			String leadId = prefs.getString("leadid", "");

			if (json == null || json.equalsIgnoreCase("")) {

				return;
			}

			// "[]" is an empty array
			if (json.equalsIgnoreCase("[]")) {

				return;

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Despite its name, builds the on-screen list from the fixed getDocumentTypes list rather than
	 * from preferences. Each entry carries only a name. The no-documents layout appears only when
	 * that list is empty.
	 */
	private void getListOfDocumentsFromPrefs() {
		try {
			List<DocumentType> arrayList = getDocumentTypes();
			mListOfDocumentType = new ArrayList<DocumentPojo>();

			for (int i = 0; i < arrayList.size(); i++) {

				DocumentPojo documentType = new DocumentPojo();
				documentType.setName(arrayList.get(i).getName());
				mListOfDocumentType.add(documentType);
			}

			if (mListOfDocumentType.isEmpty()) {
				noDocsLinearLayout.setVisibility(View.VISIBLE);
				parentLayout.setVisibility(View.GONE);
			} else {
				noDocsLinearLayout.setVisibility(View.GONE);
				parentLayout.setVisibility(View.VISIBLE);
				DocumentsAdapter adapter = new DocumentsAdapter(context,
						mListOfDocumentType);
				listView.setAdapter(adapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the contents of documentPojos with the ten fixed types, so entries left from an
	 * unfinished chain are dropped. The type name doubles as the file name.
	 */
	private void getListOfDocumentsFromPrefs_upload() {
		try {
			List<DocumentType> arrayList = getDocumentTypes();
			List<DocumentPojo> arrayList2 = new ArrayList<DocumentPojo>();
			documentPojos.clear();

			for (int i = 0; i < arrayList.size(); i++) {

				DocumentPojo documentType = new DocumentPojo();
				documentType.setName(arrayList.get(i).getName());
				documentType.setFileName(arrayList.get(i).getName());
				documentPojos.add(documentType);
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Adds five rows to parentLayout with up to two buttons each, so at most ten documents get
	 * buttons. With three documents, row one holds indexes 0 and 1, row two holds index 2, and
	 * rows three to five are added empty.
	 */
	private void generateDynamicallyUploadDocButtons() {
		int buttonLength = LIST_OF_DOCUMENTS.size();
		int buttonDrawnLength = buttonLength;
		for (int i = 0; i < 5; i++) {
			LinearLayout oneRowLayout = new LinearLayout(context);
			LinearLayout.LayoutParams oneRowParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1);
			oneRowParam.gravity = Gravity.CENTER;
			oneRowParam.setMargins(marginValue, marginValue / 2, marginValue,
					marginValue / 2);
			oneRowLayout.setLayoutParams(oneRowParam);
			oneRowLayout.setGravity(Gravity.CENTER);

			if (buttonDrawnLength > 0) {
				// buttonLength - buttonDrawnLength counts up 0, 1, 2… as buttonDrawnLength falls,
				// giving the next unused index.
				Button oneBtn = getUploadDocButton(buttonLength
						- buttonDrawnLength);
				buttonDrawnLength--;
				oneRowLayout.addView(oneBtn);
			}

			if (buttonDrawnLength > 0) {
				Button oneBtn = getUploadDocButton(buttonLength
						- buttonDrawnLength);
				buttonDrawnLength--;
				oneRowLayout.addView(oneBtn);
			}

			parentLayout.addView(oneRowLayout);
		}
	}

	/**
	 * Even indexes get a right margin to separate them from the odd-index button beside them in
	 * the same row. The click opens the capture screen titled with the document's identification
	 * type, without a proofType extra.
	 */
	@SuppressWarnings("deprecation")
	private Button getUploadDocButton(int index) {

		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1);
		if ((index % 2) == 0) {
			// even
			params2.setMargins(0, 0, marginValue, 0);

		} else if ((index % 2) != 0) {
			// odd
			params2.setMargins(0, 0, 0, 0);

		}
		params2.gravity = Gravity.CENTER;
		Button oneBtn = new Button(context);
		oneBtn.setGravity(Gravity.CENTER);

		final UploadDocumentPojo obj = LIST_OF_DOCUMENTS.get(index);

		oneBtn.setLayoutParams(params2);
		Drawable d = (this.getResources()
				.getDrawable(R.drawable.green_button));

		oneBtn.setBackgroundDrawable(d);

		oneBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					Intent i = new Intent(getApplicationContext(),
							CommonUploadDocActivity.class);
					i.putExtra(
							"targetActivity",
							"com.solvavel.ecollectCF.activity.UploadDocumentsE2EActivity");
					i.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
							obj.getIdentificationType());
					startActivity(i);

				} catch (Exception ex) {
					ex.printStackTrace();

				}
			}
		});

		return oneBtn;

	}

	/**
	 * Removing through the iterator avoids a ConcurrentModificationException while the queue is
	 * trimmed to entries with a file.
	 */
	private void deleteNullObjects() {
		Iterator<DocumentPojo> it = documentPojos.iterator();
		while (it.hasNext()) {

			DocumentPojo obj = it.next();

			if (obj.getFile() == null) {
				it.remove();
			}
		}
	}

	/**
	 * The ten fixed types in display and upload order; the second argument is the name used to
	 * match captured documents by identification id.
	 */
	private ArrayList<DocumentType> getDocumentTypes() {

		DocumentType requestLetter = new DocumentType("1111", "Request Letter");
		DocumentType auditedFinancials = new DocumentType(
				"2222",
				"Latest Audited Financial statements (Incase of Non-Individual borrowers)");

		DocumentType authorityLetter = new DocumentType("3333",
				"Authority Letter (incase of non-individual borrowers)");
		DocumentType itReturn = new DocumentType("4444",
				"IT Return(incase of individual borrowrs)");
		DocumentType doc5 = new DocumentType("5555",
				"CA Certified net worth statement of the borrower/guarantor");
		DocumentType doc6 = new DocumentType("6666", "Other Document-1");
		DocumentType doc7 = new DocumentType("7777", "Other Document-2");
		DocumentType doc8 = new DocumentType("8888", "Other Document-3");
		DocumentType doc9 = new DocumentType("9999", "Other Document-4");
		DocumentType doc10 = new DocumentType("0000", "Other Document-5");

		ArrayList<DocumentType> mArrayList = new ArrayList<DocumentType>();
		mArrayList.add(requestLetter);
		mArrayList.add(auditedFinancials);
		mArrayList.add(authorityLetter);
		mArrayList.add(itReturn);
		mArrayList.add(doc5);
		mArrayList.add(doc6);
		mArrayList.add(doc7);
		mArrayList.add(doc8);
		mArrayList.add(doc9);
		mArrayList.add(doc10);

		return mArrayList;

	}

	/**
	 * 0 means no connection; 200 or 201 clears the local documents (clearDocuments), shows mData
	 * as the application number and returns Home;
	 * 400 shows the first entry of the "Errors" array, or the raw body if it does not parse; 404
	 * has its own alert; any other code shows nothing.
	 */
	private void postUploadDocs(String TASK, String mData, int statusCode) {

		if (statusCode == 0) {
			CommonHelper.showCustomAlert(
					getApplicationContext(),
					getLayoutInflater(),
					TAG,
					UiHelper.buildMessage("", statusCode,
							"Couldn't establish internet connection."));
		} else if (statusCode == 200 || statusCode == 201) {

			// Clears local files and static lists before leaving, so the next request starts with
			// nothing captured.
			clearDocuments();
			CommonHelper.showCustomAlert_createdeposit(
					getApplicationContext(),
					getLayoutInflater(),
					TAG,
					"Request Submitted Successfully!. Unique Application Number (UAN) is "
							+ mData);

			startActivity(new Intent(context, Home.class));
			finish();

		} else {
			if (statusCode == 400) {
				try {

					// Default text used when the body is not JSON or lacks "Errors"; a null mData
					// throws here and the outer catch shows no alert.
					String errr_msg = "Error " + mData.toString();

					Map<String, String> erro_map = new TreeMap<String, String>();
					try {
						JSONObject jsonObj = new JSONObject(mData);

						JSONArray array = jsonObj.getJSONArray("Errors");

						// Only the first error entry is shown, even when the array holds several.
						errr_msg = array.get(0).toString();

					} catch (JSONException e) {
						e.printStackTrace();
					}

					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, ""
									+ errr_msg);

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (statusCode == 404) {

				try {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, "\n"
									+ statusCode + "Page not found");

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Builds one settlement document record from docName, with the fixed settlement type id "24"
	 * and a document type id from the counter; path, referenceId and size are not read. On the
	 * first call, id 47 gives "47" and the counter moves to 48.
	 */
	public void setDataForUploadDoucment(String docName, String path,
			String referenceId, int size) {

		SettlementDocuments doc = new SettlementDocuments();
	
		doc.setSettlementDocId(docName);
		doc.setSettlementTypeId("24");
		doc.setSettlementDocTypeId(id+"");
		id++;
		listDoc.add(doc);

	}
}
