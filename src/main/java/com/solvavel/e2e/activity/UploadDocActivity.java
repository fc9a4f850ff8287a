/*
 * Lets the user photograph one identity document for a lead, fix its orientation, crop it, upload
 * it and keep the result in the shared lead state. The camera button starts a capture into a new
 * file, and the capture result rotates that file by its EXIF angle and starts a crop. The crop
 * result sets the static LEAD_IMAGE and rewrites the file, and the next onResume shows the image
 * and uploads the file. When the server accepts it, onTaskCompleted copies the returned name, path
 * and size into MyleadsUploadDocsActivity.SELECTED_DOCUMENT and files it in
 * E2EHelper.LIST_OF_LEAD_DOCUMENTS. The dashboard dialog can then persist the lead and its
 * documents through DBsaveService, or discard that shared state.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AndroidRuntimeException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.e2e.pojo.LeadData;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;
import com.solvavel.e2e.service.DBsaveService;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Upload responses arrive through onTaskCompleted, because this activity is passed as the callback
 * to ServerAPIWrapper.uploadLeadDocs.
 */
public class UploadDocActivity extends Activity implements
		AddLeadJson, OnTaskCompleted {
	public ImageView imageView01;
	/**
	 * Request codes for startActivityForResult; onActivityResult tells the camera, gallery, crop
	 * and picker results apart by these values.
	 */
	public static final int REQUEST_IMAGE_CAPTURE = 1;
	public static final int REQUEST_IMAGE_CROP = 3;
	/**
	 * Absolute path of the photo file being worked on; set by createImageFile or rotatePhoto, read
	 * by getBitmap and saveBitmap, and set to null once the cropped image has been written back.
	 */
	public String mCurrentPhotoPath;
	/**
	 * File URI of the capture target, later handed to the crop activity.
	 */
	public Uri contentUri;
	public Button cameraButton, deleteDocumentButton, backButton,
			dashboardButton, fileManagerButton;
	/**
	 * Cropped image waiting to be uploaded. It is static, so a new instance sees it in onResume;
	 * every exit path that should not upload again sets it to null.
	 */
	public static Bitmap LEAD_IMAGE;
	/**
	 * File that is sent to the server; onResume uploads it together with LEAD_IMAGE.
	 */
	public static File payeeImage;
	public LinearLayout parentLayout;
	public ToggleButton logOut;
	public static final int REQUEST_IMAGE_ALBUM = 2;
	public static final int LOAD_IMAGE_RESULTS = 7;
	public CustomTextView documentTitle;
	public static final int MEDIA_TYPE_IMAGE = 1;
	public ImageView myBankLogo;
	public Context context;
	public final String DIALOG_TITLE = "Confirmation";
	public final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
	public final String DELETE_DIALOG_TITLE = "Delete Confirmation";
	public final String DELETE_DIALOG_MESSAGE = "Are you sure you want to delete this Document?";
	public ImageView imageView02;
	public ImageView imageView03;
	public ImageView imageView04;
	public ImageView imageView05;
	public ImageView imageView06;
	/**
	 * JSON keys read from the first object of the upload response.
	 */
	public final String UPLOADED_DOC_FILENAME = "name";
	public final String UPLOADED_DOC_FILEPATH = "path";
	public final String UPLOADED_DOC_FILESIZE = "size";
	public static final String TAG_DOCUMENT = "UPLOAD DOCUMENTS";
	public String TAG = "Uplaod Document Activity";
	/**
	 * Last entry of the document list whose type matches the selected document; set by
	 * adjustingViewAccordingToDocuments.
	 */
	public UploadDocumentPojo availableDocImage;

	/**
	 * Returns true when the device reports either a front camera or a general camera feature.
	 */
	public boolean isDeviceSupportCamera(Context context) {
		if (context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FRONT)
				|| context.getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_CAMERA)) {
			// this device has a camera
			return true;
		} else {
			// no camera on this device
			return false;
		}
	}
	
	/**
	 * Navigation leaves only through the buttons, whose handlers clear or save the shared lead
	 * state before switching screens.
	 */
	@Override
	public void onBackPressed() {
		// back key is ignored on this screen
	}
	/**
	 * Shows an already captured image for the selected document type, if there is one. Types are
	 * compared case-insensitively and the loop keeps the last match; with no match, the default
	 * layout stays as it is.
	 */
	private void adjustingViewAccordingToDocuments() {
		boolean isDocumentAvailable = false;
		for (UploadDocumentPojo pojo : E2EHelper.LIST_OF_LEAD_DOCUMENTS) {
			if (pojo.getIdentificationType().equalsIgnoreCase(
					MyleadsUploadDocsActivity.SELECTED_DOCUMENT.getIdentificationType())) {
				isDocumentAvailable = true;
				availableDocImage = pojo;
			}
		}
		if (isDocumentAvailable == true) {
			// The inflated layout replaces whatever the parent held, so the capture prompt and the
			// image never show together.
			parentLayout.removeAllViews();
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View uploadDocumentsView = inflater.inflate(
					R.layout.upload_doc_available,
					(ViewGroup) findViewById(R.layout.upload_doc_layout));
			parentLayout.addView(uploadDocumentsView);
			imageView01 = (ImageView) uploadDocumentsView
					.findViewById(R.id.imageView1);
			imageView02 = (ImageView) uploadDocumentsView
					.findViewById(R.id.imageView2);
			imageView03 = (ImageView) uploadDocumentsView
					.findViewById(R.id.imageView3);
			imageView04 = (ImageView) uploadDocumentsView
					.findViewById(R.id.imageView4);
			imageView05 = (ImageView) uploadDocumentsView
					.findViewById(R.id.imageView5);
			imageView06 = (ImageView) uploadDocumentsView
					.findViewById(R.id.imageView6);
			// Only the first identification doc type carries a bitmap here, so the other five
			// slots are cleared.
			if (availableDocImage != null)
				imageView01.setImageBitmap(availableDocImage
						.getIdentificationDocTypes().get(0).getBitmapDocument());
			else
				imageView01.setImageBitmap(null);
			imageView02.setImageBitmap(null);
			imageView03.setImageBitmap(null);
			imageView04.setImageBitmap(null);
			imageView05.setImageBitmap(null);
			imageView06.setImageBitmap(null);
		}
	}
	
	/**
	 * Builds a unique file in the public Pictures directory named "JPEG_" plus a timestamp, random
	 * digits added by createTempFile, and ".jpg". The path is stored in mCurrentPhotoPath, so the
	 * later rotate, decode and save steps all work on this same file.
	 */
	@SuppressLint("SimpleDateFormat")
	private File createImageFile() throws IOException {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File storageDir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File image = File.createTempFile(imageFileName, /* prefix */
		".jpg", /* suffix */
		storageDir /* directory */
		);
		mCurrentPhotoPath = image.getAbsolutePath();
		return image;
	}
	
	/**
	 * Asks an external crop activity for a square crop scaled to 256 by 256 pixels. return-data
	 * makes the bitmap come back in the result's "data" extra, which the REQUEST_IMAGE_CROP branch
	 * reads.
	 */
	private void cropImage(Uri path) {
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(path, "image/*");
		// set crop properties
		cropIntent.putExtra("crop", "true");
		// indicate aspect of desired crop
		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);
		// indicate output X and Y
		cropIntent.putExtra("outputX", 256);
		cropIntent.putExtra("outputY", 256);
		// retrieve data on return
		cropIntent.putExtra("return-data", true);
		// start the activity - we handle returning in onActivityResult
		startActivityForResult(cropIntent, REQUEST_IMAGE_CROP);
	}
	
	/**
	 * Looks up the views of upload_doc_layout; this must run after setContentView and before
	 * setActions, which attaches listeners to these fields.
	 */
	private void getAllUiComponents() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		cameraButton = (Button) findViewById(R.id.savebtn);
		dashboardButton = (Button) findViewById(R.id.homebutton);
		deleteDocumentButton = (Button) findViewById(R.id.resetbtn);
		fileManagerButton = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
		documentTitle = (CustomTextView) findViewById(R.id.uploadDocTextView);
	}
	
	/**
	 * Returns a copy of the bitmap rotated by angle degrees. createBitmap with a filtering matrix
	 * produces the turned bitmap, so a 4000x3000 photo rotated by 90 comes out 3000x4000. The
	 * input is recycled only when a new bitmap was made, and on OutOfMemoryError the unrotated
	 * input is returned. A zero angle or a null input is returned unchanged.
	 */
	private Bitmap rotate(Bitmap in, int angle) {
		if (angle != 0 && in != null) {
			Matrix mat = new Matrix();
			mat.setRotate(angle, in.getWidth(), in.getHeight());
			try {
				Bitmap out = Bitmap.createBitmap(in, 0, 0, in.getWidth(),
						in.getHeight(), mat, true);
				if (in != out) {
					in.recycle();
				}
				in = out;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
		return in;
	}
	
	/**
	 * Overwrites the file at mCurrentPhotoPath with the bitmap as a JPEG at quality 100;
	 * mCurrentPhotoPath must be non-null when this is called.
	 */
	private void saveBitmap(Bitmap mBitmap) {
		// Finally saving my bitmap to my file
		File mFile = new File(mCurrentPhotoPath);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(mFile);
		} catch (FileNotFoundException fe) {
			fe.printStackTrace();
		}
		mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Persists the current lead when the user confirms the dashboard dialog. At level 1, upload
	 * fields go under the existing LEAD_DETAILS_ID when the flow came from level 2. Otherwise a
	 * new lead is stored first and its returned id becomes LEAD_DETAILS_ID. At level 2 the
	 * existing id is always used. Documents are saved last, so they get the id chosen here.
	 */
	private void saveDataLocally() {
		E2EHelper.PROFILE_IMAGE = new ImagePojo();
		E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
		E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
		if (E2EHelper.LEVEL_INDICATOR == 1) {
			ArrayList<UploadField> fields = new ArrayList<UploadField>();
			for (int i = 0; i < E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST.size(); i++) {
				CustomField fieldsCaptured = E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST
						.get(i);
			}
			E2EHelper.ADD_LEADS_LEVEL_1_UPLOAD_FIELDS = fields;
			LeadData request = new LeadData();
			request.setFields(fields);
			request.setProfileId(0);
			request.setItemId(0);
			int leadId = 0;
			if (E2EHelper.CHECK_WHETHER_COMING_FROM_LEVELE_2 == true) {
				DBsaveService.getInstance().saveUploadFields(context,
						fields, E2EHelper.LEAD_DETAILS_ID);
			} else {
				leadId = DBsaveService.getInstance().storeLead(context,
						E2EHelper.LEVEL1DATA, request);
				// Recorded in shared state so saveUploadedDocToDatabase and later screens tag
				// their rows with the new lead.
				E2EHelper.LEAD_DETAILS_ID = leadId;
				DBsaveService.getInstance().saveUploadFields(context, fields,
						leadId);
			}
		} else if (E2EHelper.LEVEL_INDICATOR == 2) {
			ArrayList<UploadField> fields = new ArrayList<UploadField>();
			for (int i = 0; i < E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST.size(); i++) {
				CustomField fieldsCaptured = E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST
						.get(i);
			}
			E2EHelper.ADD_LEADS_LEVEL_2_UPLOAD_FIELDS = fields;
			DBsaveService.getInstance().saveUploadFields(context, fields,
					E2EHelper.LEAD_DETAILS_ID);
		}
		saveUploadedDocToDatabase();
	}
	
	/**
	 * Stamps LEAD_DETAILS_ID on every captured document and on its first two identification doc
	 * types, so each document must hold at least two of them. It then stores every document and
	 * logs what the database returns for that lead.
	 */
	private void saveUploadedDocToDatabase() {
		int totalUploadedDocumentSize = E2EHelper.LIST_OF_LEAD_DOCUMENTS.size();
		DBsaveService dbHandlerObj = DBsaveService.getInstance();
		if (totalUploadedDocumentSize != 0
				&& E2EHelper.LIST_OF_LEAD_DOCUMENTS != null
				&& totalUploadedDocumentSize > 0) {
			for (int i = 0; i < totalUploadedDocumentSize; i++) {
				E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i).setLeadDetailsId(
						E2EHelper.LEAD_DETAILS_ID);
				E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i)
						.getIdentificationDocTypes().get(0)
						.setLeadDetailsId(E2EHelper.LEAD_DETAILS_ID);
				E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i)
						.getIdentificationDocTypes().get(1)
						.setLeadDetailsId(E2EHelper.LEAD_DETAILS_ID);
			}
			// Save upload documents to Database
			for (int i = 0; i < totalUploadedDocumentSize; i++) {
				dbHandlerObj.storeUploadDocuments(this,
						E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i));
			}
		}
		// Information
		ArrayList<UploadDocumentPojo> uploadeddocuments = dbHandlerObj
				.getUploadDocuments(this, E2EHelper.LEAD_DETAILS_ID);
		E2EHelper.printInfoLog("Upload docs available in database is "
				+ uploadeddocuments, Thread.currentThread().getStackTrace()[2]);
		// The list is replaced after saving, so the same documents are not stored twice and the
		// next lead starts empty.
		E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();
	}
	
	private void setActions() {
		// Dims the logo while pressed and opens a fixed web page on release when a connection is
		// available. Returning true for ACTION_DOWN is what makes ACTION_UP reach this listener.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					boolean internetConnectionAvailable = CommonHelper
							.isOnline(getApplicationContext());
					if (internetConnectionAvailable) {
						Intent callBrowserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(callBrowserIntent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
		// Goes back to the document list screen and clears LEAD_IMAGE, so an image that was never
		// uploaded is not uploaded by a later instance's onResume.
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent upload = new Intent(UploadDocActivity.this,
						MyleadsUploadDocsActivity.class);
				finish();
				moveTaskToBack(false);
				LEAD_IMAGE = null;
				startActivity(upload);
			}
		});
		cameraButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dispatchTakePictureIntent();
			}
		});
		// Yes saves the lead and its documents before going to Home; a failure in saving is only
		// logged, and navigation still happens. No discards the profile image, both dynamic field
		// lists and the captured documents.
		dashboardButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AlertDialog.Builder(UploadDocActivity.this)
						.setTitle(DIALOG_TITLE)
						.setMessage(DIALOG_MESSAGE)
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										try {
											saveDataLocally();
										} catch (Exception e) {
											E2EHelper.printErrorLog(
													"Error while saving lead data locallly",
													Thread.currentThread()
															.getStackTrace()[2]);
										}
										Intent dashboard = new Intent(
												UploadDocActivity.this, Home.class);
										moveTaskToBack(false);
										finish();
										startActivity(dashboard);
									}
								})
						.setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										E2EHelper.PROFILE_IMAGE = new ImagePojo();
										E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
										E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
										E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();
										Intent dashboard = new Intent(
												UploadDocActivity.this, Home.class);
										moveTaskToBack(false);
										finish();
										startActivity(dashboard);
									}
								})
						.setIcon(android.R.drawable.ic_dialog_alert).show();
			}
		});
		// Finds the entry whose type matches the selected document; -9 marks "not found". Only a
		// match opens the confirmation dialog; otherwise a toast is shown.
		deleteDocumentButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int listindex = -9;
				for (UploadDocumentPojo pojo : E2EHelper.LIST_OF_LEAD_DOCUMENTS) {
					if (pojo.getIdentificationType().equalsIgnoreCase(
							MyleadsUploadDocsActivity.SELECTED_DOCUMENT.getIdentificationType())) {
						listindex = E2EHelper.LIST_OF_LEAD_DOCUMENTS.indexOf(pojo);
					}
				}
				if (listindex >= 0) {
					new AlertDialog.Builder(UploadDocActivity.this)
							.setTitle(DELETE_DIALOG_TITLE)
							.setMessage(DELETE_DIALOG_MESSAGE)
							.setPositiveButton(android.R.string.yes,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											// The list is searched again when the user confirms,
											// so the index matches the list as it is at that
											// moment.
											int listindex = -9;
											for (UploadDocumentPojo pojo : E2EHelper.LIST_OF_LEAD_DOCUMENTS) {
												if (pojo.getIdentificationType()
														.equalsIgnoreCase(
																MyleadsUploadDocsActivity.SELECTED_DOCUMENT.getIdentificationType())) {
													listindex = E2EHelper.LIST_OF_LEAD_DOCUMENTS
															.indexOf(pojo);
												}
											}
											if (listindex >= 0)
												E2EHelper.LIST_OF_LEAD_DOCUMENTS
														.remove(listindex);
											// Restarts this screen after removal. LEAD_IMAGE is
											// cleared so the new instance shows the capture prompt
											// instead of uploading again.
											Intent upload = new Intent(
													UploadDocActivity.this,
													UploadDocActivity.class);
											finish();
											moveTaskToBack(false);
											LEAD_IMAGE = null;
											startActivity(upload);
										}
									})
							.setNegativeButton(android.R.string.no,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									})
							.setIcon(android.R.drawable.ic_dialog_alert).show();
				} else {
					Toast.makeText(context, "Nothing to Delete",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		fileManagerButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(context,
						"FileManager still under Developement",
						Toast.LENGTH_LONG).show();
			}
		});
		// Clears the same shared lead state as the dashboard "No" choice before logging out, so
		// another session cannot see this lead's data.
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				E2EHelper.PROFILE_IMAGE = new ImagePojo();
				E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
				E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
				E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();
				CommonHelper.logout(UploadDocActivity.this);
			}
		});
	}
	
	/**
	 * Sets the control bar icons for the camera, delete and file manager buttons.
	 */
	private void setControlBarImages() {
		UiHelper.setBackground(this, R.drawable.camera_shutter_default, cameraButton);
		UiHelper.setBackground(this, R.drawable.delete, deleteDocumentButton);
		UiHelper.setBackground(this, R.drawable.folder, fileManagerButton);
	}
	
	/**
	 * Starts the camera only if some activity can handle the capture intent and the target file
	 * was created. EXTRA_OUTPUT makes the camera write the full-size photo into that file, and
	 * contentUri keeps its URI for cropping. If the file cannot be created, nothing is launched
	 * and no message is shown.
	 */
	public void dispatchTakePictureIntent() {
		Intent takePictureIntent;
		try {
			takePictureIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			if (takePictureIntent
					.resolveActivity(getPackageManager()) != null) {
				File photoFile = null;
				try {
					photoFile = createImageFile();
					String filei = photoFile.exists() + "";
					String file = photoFile.getPath() + "";
				} catch (Exception ex) {
				}
				// Continue only if the File was successfully
				// created
				if (photoFile != null) {
					try {
						contentUri = Uri.fromFile(photoFile);
						takePictureIntent
								.putExtra(MediaStore.EXTRA_OUTPUT,
										Uri.fromFile(photoFile));
						startActivityForResult(
								takePictureIntent,
								REQUEST_IMAGE_CAPTURE);
					} catch (Exception ex) {
						try {
							ex.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Decodes the full photo at mCurrentPhotoPath through its file descriptor, with a 32 KB
	 * scratch buffer. It returns null when the file cannot be opened or decoded, and the stream is
	 * closed in every case.
	 */
	public Bitmap getBitmap() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inInputShareable = true;
		options.inDither = false;
		options.inTempStorage = new byte[32 * 1024];
		options.inPurgeable = true;
		options.inJustDecodeBounds = false;
		FileInputStream fs = null;
		File mFile = new File(mCurrentPhotoPath);
		Bitmap bm = null;
		try {
			fs = new FileInputStream(mFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (fs != null)
			try {
				bm = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, options);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fs != null) {
					try {
						fs.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		return bm;
	}
	/**
	 * Results arrive before onResume, so the image and file set here are what onResume then shows
	 * and uploads.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_IMAGE_ALBUM) {
			if (resultCode == RESULT_OK) {
				try {
					contentUri = data.getData();
				} catch (Exception e) {
				}
			}
		} else if (requestCode == REQUEST_IMAGE_CAPTURE) {
			// The EXIF rotation is applied to the file before cropping, so the crop activity
			// receives an upright image.
			if (resultCode == RESULT_OK) {
				try {
					rotatePhoto();
					cropImage(contentUri);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == REQUEST_IMAGE_CROP) {
			// The crop result has no resultCode check; a cancelled crop has no extras, or no data
			// at all, and falls through without changing anything.
			try {
				Bundle extras = data.getExtras();
				if (extras != null) {
					LEAD_IMAGE = (Bitmap) extras.get("data");
					if (mCurrentPhotoPath != null) {
						// The file at mCurrentPhotoPath is deleted and rewritten with the 256 by
						// 256 crop, so payeeImage points at the cropped image rather than the full
						// photo.
						payeeImage = new File(mCurrentPhotoPath);
						if (payeeImage.exists()) {
							payeeImage.delete();
						}
						saveBitmap(LEAD_IMAGE);
						mCurrentPhotoPath = null;
					}
				}
			} catch (Exception e) {
			}
		} else if (requestCode == LOAD_IMAGE_RESULTS && resultCode == RESULT_OK
				&& null != data) {
			// Resolves the picked content URI to a file path through the MediaStore DATA column
			// and uses that file as the upload source.
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getApplicationContext().getContentResolver().query(
					selectedImage, filePathColumn, null, null, null);
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = cursor.getString(columnIndex);
			payeeImage = new File(picturePath);
			cursor.close();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate so that it takes effect when the window and
		// layout are created.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		try {
			// Both checks below need SELECTED_DOCUMENT to have been set by
			// MyleadsUploadDocsActivity; any exception here is only logged and leaves the screen
			// partly set up.
			E2EHelper.tokenCheck(getLayoutInflater().getContext());
			setContentView(R.layout.upload_doc_layout);
			context = getLayoutInflater().getContext();
			getAllUiComponents();
			setActions();
			setControlBarImages();
			documentTitle.setText(MyleadsUploadDocsActivity.SELECTED_DOCUMENT.getIdentificationType());
			adjustingViewAccordingToDocuments();
			// Dimmed because its click only shows a toast.
			fileManagerButton.setAlpha(0.5f);
		} catch (AndroidRuntimeException e) {
			E2EHelper
					.printErrorLog("Android runtime error at UploadDocActivity",
							Thread.currentThread().getStackTrace()[2]);
		} catch (Exception e) {
			E2EHelper.printErrorLog("Android exception at UploadDocActivity",
					Thread.currentThread().getStackTrace()[2]);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// LEAD_IMAGE is static, so it outlives this instance. Until a successful upload clears it,
		// every resume rebuilds the layout and, when online, uploads payeeImage again.
		if (LEAD_IMAGE != null) {
			parentLayout.removeAllViews();
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View uploadDocumentsView = inflater.inflate(
					R.layout.upload_doc_available,
					(ViewGroup) findViewById(R.layout.upload_doc_layout));
			parentLayout.addView(uploadDocumentsView);
			imageView01 = (ImageView) uploadDocumentsView
					.findViewById(R.id.imageView1);
			imageView02 = (ImageView) uploadDocumentsView
					.findViewById(R.id.imageView2);
			imageView03 = (ImageView) uploadDocumentsView
					.findViewById(R.id.imageView3);
			imageView04 = (ImageView) uploadDocumentsView
					.findViewById(R.id.imageView4);
			imageView05 = (ImageView) uploadDocumentsView
					.findViewById(R.id.imageView5);
			imageView06 = (ImageView) uploadDocumentsView
					.findViewById(R.id.imageView6);
			imageView01.setImageBitmap(null);
			imageView02.setImageBitmap(null);
			imageView03.setImageBitmap(null);
			imageView04.setImageBitmap(null);
			imageView05.setImageBitmap(null);
			imageView06.setImageBitmap(null);
			if (LEAD_IMAGE != null && payeeImage != null) {
				List<File> files = new ArrayList<File>();
				files.add(payeeImage);
				if (E2EHelper.isConnected(this)) {
					imageView01.setImageBitmap(LEAD_IMAGE);
					ServerAPIWrapper.uploadLeadDocs(this, E2EHelper.TOKEN, files);
				} else {
					Toast.makeText(this,
							"Internet Connection is required to upload documents",
							Toast.LENGTH_SHORT).show();
					inflater = (LayoutInflater) this
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					final View uploadDocsView = inflater.inflate(
							R.layout.upload_doc_default,
							(ViewGroup) findViewById(R.layout.upload_doc_layout));
					uploadDocsView.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT));
					parentLayout.removeAllViews();
					parentLayout.addView(uploadDocsView);
				}
			}
		}
	}
	/**
	 * A 401 from any service logs the user out. Other responses are handled only for the upload
	 * endpoint. A 2xx response fills the selected document and clears LEAD_IMAGE, which stops
	 * further uploads on resume. A 400, 500 or 0 shows a message. Any other code is ignored.
	 */
	@Override
	public void onTaskCompleted(String webservice, String responseString,
			int statusCode) {
		if (statusCode == 401) {
			HomeFragment.logout401error(this);
		} else if (webservice
				.equals("http://e2e.example/e2emvpservices/api/mvp/account/profile/leaduploadidentificationdoc")) {
			if (statusCode == 200 || statusCode == 201 || statusCode == 202) {
				// save Document details to UploadDocumentPojo
				UploadDocumentPojo uploadedDocument = MyleadsUploadDocsActivity.SELECTED_DOCUMENT;
				try {
					// The response is expected to be a JSON array whose first object has name,
					// path and size. If parsing fails, the error is logged and the document is
					// still filed with whatever values it already held.
					JSONObject uploadedFile = new JSONArray(responseString)
							.getJSONObject(0);
					uploadedDocument.getIdentificationDocTypes().get(0)
							.setFileName(uploadedFile.getString(UPLOADED_DOC_FILENAME));
					uploadedDocument.getIdentificationDocTypes().get(0)
							.setFilePath(uploadedFile.getString(UPLOADED_DOC_FILEPATH));
					uploadedDocument.getIdentificationDocTypes().get(0)
							.setSize(uploadedFile.getLong(UPLOADED_DOC_FILESIZE));
				} catch (JSONException e) {
					E2EHelper.printErrorLog("Error while parsing json response",
							Thread.currentThread().getStackTrace()[2]);
					e.printStackTrace();
				}
				// Must run before LEAD_IMAGE is cleared, because it copies LEAD_IMAGE into the
				// document.
				setDocumentObjects(uploadedDocument);
				LEAD_IMAGE = null;
				E2EHelper.printInfoLog("List of captured documents are "
						+ E2EHelper.LIST_OF_LEAD_DOCUMENTS, Thread
						.currentThread().getStackTrace()[2]);
			} else if (statusCode == 400 || statusCode == 401) {
				try {
					Toast.makeText(getApplicationContext(),
							"Access Denied. Un-Authorized user.",
							Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"Access Denied. Un-Authorized user.",
							Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
			} else if (statusCode == 500) {
				UiHelper.showToast(this,
						" Unknown Error. Contact Administrator. ",
						Toast.LENGTH_LONG);
			} else if (statusCode == 0) {
				UiHelper.showToast(this,
						"Couldn't establish internet connection.",
						Toast.LENGTH_LONG);
			}
		}
	}
	/**
	 * Reads the EXIF orientation of the captured file and rewrites the file rotated by that angle.
	 * When mCurrentPhotoPath is null, the path of contentUri is used instead. An angle of 0 leaves
	 * the file as it is, so upright photos are not re-encoded.
	 */
	public void rotatePhoto() {
		// Rotate Bitmap
		try {
			if (mCurrentPhotoPath == null) {
				mCurrentPhotoPath = contentUri.getPath();
			}
			ExifInterface exif;
			exif = new ExifInterface(mCurrentPhotoPath);
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			int degree = exifOrientationToDegrees(orientation);
			if (degree != 0) {
				Bitmap mBitmap = getBitmap();
				Bitmap bm = rotate(mBitmap, degree);
				// Finally saving my bitmap to my file
				saveBitmap(bm);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Attaches the cropped bitmap and its file to the first identification doc type. It then
	 * removes the last list entry with the selected document's type, if any, and appends this one,
	 * so a new capture replaces the earlier one of that type.
	 */
	public void setDocumentObjects(UploadDocumentPojo uploadedDocument) {
		uploadedDocument.getIdentificationDocTypes().get(0)
				.setBitmapDocument(LEAD_IMAGE);
		uploadedDocument.getIdentificationDocTypes().get(0)
				.setImageFile(payeeImage);
		// Check If Document Was Already Available
		int listindex = -9;
		for (UploadDocumentPojo pojo : E2EHelper.LIST_OF_LEAD_DOCUMENTS) {
			if (pojo.getIdentificationType().equalsIgnoreCase(
					MyleadsUploadDocsActivity.SELECTED_DOCUMENT.getIdentificationType())) {
				listindex = E2EHelper.LIST_OF_LEAD_DOCUMENTS.indexOf(pojo);
			}
		}
		if (listindex >= 0)
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.remove(listindex);
		E2EHelper.LIST_OF_LEAD_DOCUMENTS.add(uploadedDocument);
	}
	/**
	 * Maps EXIF orientation to a clockwise angle: ORIENTATION_ROTATE_90 gives 90, ROTATE_180 gives
	 * 180, ROTATE_270 gives 270. Every other value, including the mirrored orientations, gives 0,
	 * so those files are left unrotated.
	 */
	private int exifOrientationToDegrees(int exifOrientation) {
		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
			return 90;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
			return 180;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
			return 270;
		}
		return 0;
	}
}
