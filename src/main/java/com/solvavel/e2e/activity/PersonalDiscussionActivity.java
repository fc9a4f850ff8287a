/*
 * Shows and edits the personal discussion (PD) observation form for one lead, whose id comes from
 * the launching intent, and lets the user attach two camera photos. On start it asks the server
 * for the saved form and for the lead's document list. Every server reply returns through
 * onTaskCompleted, which routes on the task string to fill the views, mark an existing PD document
 * as viewable, or handle uploads. Submitting with queued photo files uploads them first, and the
 * document records and the form are posted only after that upload succeeds; with nothing queued
 * the form is posted at once. A successful form save returns to the queue summary screen and
 * finishes this activity, as does the back confirmation.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.AddLeadPDChildernDetils;
import com.solvavel.e2e.pojo.AddLeadPDDependentDetails;
import com.solvavel.e2e.pojo.AddLeadPDJsonPojo;
import com.solvavel.e2e.pojo.AddLeadPDPDCoApplicantBackground;
import com.solvavel.e2e.pojo.AddLeadPDSelfEmployed;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GetLeadDocumentResponse;
import com.solvavel.e2e.pojo.GetPDJsonPojo;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDiscussionActivity extends Activity implements OnTaskCompleted, OnFileRequestCompleted {
	public static final String TAG = "Personal Discussion";
	public Button backtoappsummary, updatePersonalDiscussionButton, pdMedia1, pdMedia2;
	public EditText pdLastName, pdFirstName, designationEdit, agechild, agechild2, stabInCurCity, nameofchildEdit1, nameofchildEdit2, occupationchildEdit1, occupationchildEdit2, placeofchildEdit1, placeofchildEdit2, nameofcomp_firm, constofbusinessemp
			, offAddrr, /*--- Self-Employed Details 	 ---*/businessfirmId, constofbusiness, typeOfBusinessSpinner, nameofprodSpinnerID, CurResedit, stabilityatCurRes
			, pduploadedTimeId, pduploadedTimeId2, pduploadeddate2, educationSpinner, nativeCitySpinner, pduploadeddate;
	public Context mContext;
	public JSONObject jsonObject;
	public String cameraImagePath;
	public String cameraImagePath2;
	public String leadIdStr;
	/**
	 * Alternates on each request 1 capture. While true, the next photo is saved and queued for
	 * upload, and the flag flips to false. While false, the photo is only saved, its folder path
	 * goes to cameraImagePath, and the flag flips back to true.
	 */
	public boolean captureImageBool = true;
	/**
	 * Files waiting to be uploaded on submit. Each slot removes its own path before adding it, so
	 * the list holds at most the upload1 and upload2 files. It is cleared once an upload reply
	 * succeeds.
	 */
	public List<File> listOfUploadedDocsFile = new ArrayList<File>();
	public boolean captureImageBool2 = true;
	public List<File> listOfUploadedDocsFile2 = new ArrayList<File>();
	/**
	 * Last file written by saveToInternalStorage, shared by both photo slots. onActivityResult
	 * reads it right after each save to queue that file.
	 */
	public File uploadDocImageFile;
	public List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
	/**
	 * Fixed file name per slot, so a new capture overwrites the previous image of the same slot in
	 * imageDir.
	 */
	public String imagenameforUpload1 = "upload1";
	public String imagenameforUpload2 = "upload2";
	public File uploadDocImageFile2;
	public boolean pdmediaBool2 = false, pdmediaBool1 = false;

	public String relationName;
	/**
	 * Document records built from the upload reply. The list is recreated on each successful
	 * upload before setDataForUploadDoucment appends to it.
	 */
	public List<ProfileIdentifications> listDoc;
	/**
	 * Lead documents from the preview request. It stays null until that reply arrives, and until
	 * then the view-document link does nothing.
	 */
	public List<GetLeadDocumentResponse> previewDoc;
	public CustomTextView toolbarText;
	public ImageView back;
	public String payeeImageName;

	public boolean isImageFlag;
	public FrameLayout pdMedia;
	public TextView viewDocument;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_discussion);
		mContext = this;
		initializeViews();
		onClickListener();
		// Both requests start here. Their replies arrive in onTaskCompleted, in the
		// GET_PD_TAB_DETAILS and GET_PREVIEW_DOC branches.
		try {
			Bundle b = getIntent().getExtras();
			if (b != null) {
				// leadIdStr stays null when the intent carries no extras.
				leadIdStr = b.getString("leadId");
			}
			JSONObject jsonObject = new JSONObject();
			jsonObject.accumulate("LeadId", leadIdStr);
			ServerAPIWrapper.getPDTab(this, jsonObject.toString());
			JSONObject params1 = new JSONObject();
			try {
				params1.put("LeadId", leadIdStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ServerAPIWrapper.getPreviewDoc(mContext, params1.toString(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Initialize all views of the layout.
	 */
	private void initializeViews() {

		// Binds every field the form reads or fills. All of these are plain EditTexts, including
		// those named as spinners.
		nameofchildEdit1 = (EditText) findViewById(R.id.nameofchildEdit1);
		pdMedia = (FrameLayout) findViewById(R.id.pdMedia);
		nameofchildEdit2 = (EditText) findViewById(R.id.nameofchildEdit2);
		agechild = (EditText) findViewById(R.id.agechild);
		agechild2 = (EditText) findViewById(R.id.agechild2);
		occupationchildEdit1 = (EditText) findViewById(R.id.occupationchildEdit1);
		occupationchildEdit2 = (EditText) findViewById(R.id.occupationchildEdit2);
		placeofchildEdit1 = (EditText) findViewById(R.id.placeofchildEdit1);
		placeofchildEdit2 = (EditText) findViewById(R.id.placeofchildEdit2);

		nameofcomp_firm = (EditText) findViewById(R.id.nameofcomp_firm);

		educationSpinner = (EditText) findViewById(R.id.educationSpinner);
		nativeCitySpinner = (EditText) findViewById(R.id.nativeCitySpinner);
		pdFirstName = (EditText) findViewById(R.id.pdFirstName);
		pdLastName = (EditText) findViewById(R.id.pdLastName);
		constofbusinessemp = (EditText) findViewById(R.id.constofbusinessemp);
		offAddrr = (EditText) findViewById(R.id.offAddrr);
		designationEdit = (EditText) findViewById(R.id.salDes);

		/*------Self-Employed--*/
		businessfirmId = (EditText) findViewById(R.id.businessfirmId);
		constofbusiness = (EditText) findViewById(R.id.constofbusiness);
		typeOfBusinessSpinner = (EditText) findViewById(R.id.typeOfBusinessSpinner);
		nameofprodSpinnerID = (EditText) findViewById(R.id.nameofprodSpinnerID);

		/*-----At current Residence---*/
		stabInCurCity = (EditText) findViewById(R.id.stabInCurCity);
		CurResedit = (EditText) findViewById(R.id.CurResedit);
		stabilityatCurRes = (EditText) findViewById(R.id.stabilityatCurRes);

		updatePersonalDiscussionButton = (Button) findViewById(R.id.updatePersonalDiscussionButton);
		backtoappsummary = (Button) findViewById(R.id.backtoappsummary);
		pdMedia1 = (Button) findViewById(R.id.pduploadmediabutton);
		pdMedia2 = (Button) findViewById(R.id.pduploadmediabutton2);
		pduploadeddate = (EditText) findViewById(R.id.pduploadeddate);
		pduploadedTimeId = (EditText) findViewById(R.id.pduploadedTimeId);
		pduploadeddate2 = (EditText) findViewById(R.id.pduploadeddate2);
		pduploadedTimeId2 = (EditText) findViewById(R.id.pduploadedTimeId2);
		viewDocument = (TextView) findViewById(R.id.viewDocument);
		// The back icon's id comes from another module's R class. The icon goes through
		// onBackPressed, so the confirmation dialog is shown.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("PD Observation");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void onClickListener() {
		viewDocument.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (previewDoc == null || previewDoc.size() <= 0) {
					return;
				} else {
					// Walks the list from the end, so when several PD documents exist, the last
					// one with a file name is fetched. The bitmap comes back in
					// onFileRequestCompleted.
					for (int i = previewDoc.size() - 1; i >= 0; i--) {
						GetLeadDocumentResponse getLeadData = previewDoc.get(i);
						if (getLeadData != null && !TextUtils.isEmpty(getLeadData.getIdentificationDocId()) &&
								getLeadData.getIdentificationDocTypeId().equalsIgnoreCase("PersonalDiscussionDocument")) {
							String fileName = getLeadData.getFileName();
							if (!TextUtils.isEmpty(fileName)) {
								ServerAPIWrapper.getImage(PersonalDiscussionActivity.this, fileName, "");
								break;
							}
						}
					}
				}

			}
		});


		pdMedia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// submit
		updatePersonalDiscussionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With queued photos the upload goes first, and uploadImageAndDocument posts the
				// form once that upload succeeds; otherwise the form is posted directly.
				if (listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() > 0) {
					ServerAPIWrapper.postPayerDocuments(mContext, listOfUploadedDocsFile, null);

				} else {
					postDataOnServer();
				}
			}
		});

		backtoappsummary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves for the queue summary without the confirmation that the back key shows.
				Intent pdIntent = new Intent(PersonalDiscussionActivity.this, MyQueueSummaryActivity.class);
				startActivity(pdIntent);
				finish();
			}
		});

		// Buttons and request codes are crossed: pdMedia1 starts request 9 (slot upload2) and
		// pdMedia2 starts request 1 (slot upload1). onActivityResult turns the matching button
		// green.
		pdMedia1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				captureImageFromCamera_media2();
			}
		});
		pdMedia2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				captureImageFromCamera();
			}
		});

		pduploadedTimeId2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens at the current time in 12-hour mode. The chosen values are written
				// unpadded in 24-hour form, so 9 hours and 5 minutes become "9:5".
				Calendar mcurrentTime = Calendar.getInstance();
				int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
				int minute = mcurrentTime.get(Calendar.MINUTE);
				TimePickerDialog mTimePicker;
				mTimePicker = new TimePickerDialog(PersonalDiscussionActivity.this, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
						pduploadedTimeId2.setText(selectedHour + ":" + selectedMinute);
					}
				}, hour, minute, false);

				mTimePicker.setTitle("Select Time");
				mTimePicker.show();
			}
		});
		// Same picker as the one above, writing to the first time field.
		pduploadedTimeId.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Calendar mcurrentTime = Calendar.getInstance();
				int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
				int minute = mcurrentTime.get(Calendar.MINUTE);
				TimePickerDialog mTimePicker;
				mTimePicker = new TimePickerDialog(PersonalDiscussionActivity.this, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
						pduploadedTimeId.setText(selectedHour + ":" + selectedMinute);
					}
				}, hour, minute, false);

				mTimePicker.setTitle("Select Time");
				mTimePicker.show();
			}
		});
		pduploadeddate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar mcurrentDate = Calendar.getInstance();
				int year = mcurrentDate.get(Calendar.YEAR);
				int month = mcurrentDate.get(Calendar.MONTH);
				int day = mcurrentDate.get(Calendar.DAY_OF_MONTH);

				final Calendar maxDate = Calendar.getInstance();
				int yearMax = maxDate.get(Calendar.YEAR);
				int monthMax = maxDate.get(Calendar.MONTH);
				int dayMax = maxDate.get(Calendar.DAY_OF_MONTH);

				// Calendar is lenient, so day minus 90 rolls back across month and year ends; day
				// 5 gives -85, which lands about three months earlier. Together with maxDate this
				// limits the picker to 90 days on either side of today.
				mcurrentDate.set(year, month, day - 90);

				maxDate.set(yearMax, monthMax, dayMax + 90);
				DatePickerDialog mDatePicker;
				mDatePicker = new DatePickerDialog(PersonalDiscussionActivity.this, new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
						// The picker's month is zero based. Adding one and zero padding give
						// dd-MM-yyyy, so day 7 with month index 2 becomes "07-03-" followed by the
						// year.
						selectedMonth = selectedMonth + 1;
						pduploadeddate.setText("" + (selectedDay < 10 ? ("0" + selectedDay) : selectedDay) + "-" + (selectedMonth < 10 ? ("0" + selectedMonth) : selectedMonth) + "-" + selectedYear);

					}
				}, year, month, day);
				mDatePicker.getDatePicker().setMinDate(mcurrentDate.getTimeInMillis());
				mDatePicker.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
				mDatePicker.show();

			}
		});
		// Same 90-day window and output format, for the second date field.
		pduploadeddate2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar mcurrentDate = Calendar.getInstance();
				int year = mcurrentDate.get(Calendar.YEAR);
				int month = mcurrentDate.get(Calendar.MONTH);
				int day = mcurrentDate.get(Calendar.DAY_OF_MONTH);

				final Calendar maxDate = Calendar.getInstance();
				int yearMax = maxDate.get(Calendar.YEAR);
				int monthMax = maxDate.get(Calendar.MONTH);
				int dayMax = maxDate.get(Calendar.DAY_OF_MONTH);

				mcurrentDate.set(year, month, day - 90);

				maxDate.set(yearMax, monthMax, dayMax + 90);
				DatePickerDialog mDatePicker;
				mDatePicker = new DatePickerDialog(PersonalDiscussionActivity.this, new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
						selectedMonth = selectedMonth + 1;
						pduploadeddate2.setText("" + (selectedDay < 10 ? ("0" + selectedDay) : selectedDay) + "-" + (selectedMonth < 10 ? ("0" + selectedMonth) : selectedMonth) + "-" + selectedYear);

					}
				}, year, month, day);
				mDatePicker.getDatePicker().setMinDate(mcurrentDate.getTimeInMillis());
				mDatePicker.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
				mDatePicker.show();

			}
		});
	}

	/*----PD Observation JSON String------*/
	private void postDataOnServer() {
		// Every field is read as text, so empty views are sent as empty strings. The JSON goes to
		// addPdTab, and the ADD_PD_TAB_DETAILS branch of onTaskCompleted handles the reply.
		AddLeadPDJsonPojo addLeadPDJsonPojo = new AddLeadPDJsonPojo();
		ArrayList<AddLeadPDDependentDetails> dependentDetailsList = new ArrayList<AddLeadPDDependentDetails>();
		AddLeadPDDependentDetails dependentDetails = new AddLeadPDDependentDetails();

		// The single dependent entry reuses the co-applicant name fields and the first child's age
		// and occupation.
		dependentDetails.setFirstName(pdFirstName.getText().toString());
		dependentDetails.setLastName(pdLastName.getText().toString());
		dependentDetails.setAge(agechild.getText().toString());
		dependentDetails.setOccupation(occupationchildEdit1.getText().toString());

		dependentDetailsList.add(dependentDetails);
		addLeadPDJsonPojo.setAddLeadPDDependentDetails(dependentDetailsList);
		// Two child entries are always sent, one for each row of child fields, even when a row is
		// blank. setDataToViews reads back indexes 0 and 1.
		ArrayList<AddLeadPDChildernDetils> childernDetilsList = new ArrayList<>();
		AddLeadPDChildernDetils childernDetils = new AddLeadPDChildernDetils();
		childernDetils.setAge(String.valueOf(agechild.getText()));
		childernDetils.setOccupation(String.valueOf(occupationchildEdit1.getText()));
		childernDetils.setName(String.valueOf(nameofchildEdit1.getText()));
		childernDetils.setOccupationPlace(String.valueOf(placeofchildEdit1.getText()));
		AddLeadPDChildernDetils childernDetils1 = new AddLeadPDChildernDetils();
		childernDetils1.setAge(String.valueOf(agechild2.getText()));
		childernDetils1.setOccupation(String.valueOf(occupationchildEdit2.getText()));
		childernDetils1.setName(String.valueOf(nameofchildEdit2.getText()));
		childernDetils1.setOccupationPlace(String.valueOf(placeofchildEdit2.getText()));
		childernDetilsList.add(childernDetils);
		childernDetilsList.add(childernDetils1);
		addLeadPDJsonPojo.setAddLeadPDChildernDetils(childernDetilsList);
		AddLeadPDJsonPojo.AddLeadPDSalariedEmployee addLeadPDSalariedEmployee = new AddLeadPDJsonPojo.AddLeadPDSalariedEmployee();
		addLeadPDSalariedEmployee.setCompnayName(String.valueOf(nameofcomp_firm.getText()));
		// Gross salary has no input field and is always sent empty.
		addLeadPDSalariedEmployee.setGrossSalary("");
		addLeadPDSalariedEmployee.setConstitution(String.valueOf(constofbusinessemp.getText()));
		addLeadPDSalariedEmployee.setOfficeAddress(String.valueOf(offAddrr.getText()));
		addLeadPDSalariedEmployee.setDesignation(String.valueOf(designationEdit.getText()));
		addLeadPDJsonPojo.setAddLeadPDSalariedEmployee(addLeadPDSalariedEmployee);
		AddLeadPDPDCoApplicantBackground addLeadPDPDCoApplicantBackground = new AddLeadPDPDCoApplicantBackground();
		ArrayList<AddLeadPDPDCoApplicantBackground> coApplicantBackgroundList = new ArrayList<>();
		addLeadPDPDCoApplicantBackground.setFirstName(String.valueOf(pdFirstName.getText()));
		addLeadPDPDCoApplicantBackground.setLastName(String.valueOf(pdLastName.getText()));
		addLeadPDPDCoApplicantBackground.setEducation(String.valueOf(educationSpinner.getText().toString()));
		addLeadPDPDCoApplicantBackground.setNativeCity(String.valueOf(nativeCitySpinner.getText().toString()));
		addLeadPDPDCoApplicantBackground.setCurrentResidenceType(String.valueOf(stabilityatCurRes.getText()));
		addLeadPDPDCoApplicantBackground.setYearStabilityInCity(String.valueOf(stabInCurCity.getText()));
		addLeadPDPDCoApplicantBackground.setYearResidenceStability(String.valueOf(CurResedit.getText()));
		List<AddLeadPDSelfEmployed> addLeadPDSelfEmployedList = new ArrayList<>();
		// Self-employed details are sent as a single object, not as a list.
		AddLeadPDSelfEmployed addLeadPDSelfEmployed = new AddLeadPDSelfEmployed();
		addLeadPDSelfEmployed.setBusinessName(businessfirmId.getText().toString());
		addLeadPDSelfEmployed.setConstitution(constofbusiness.getText().toString());
		addLeadPDSelfEmployed.setBusinessType(typeOfBusinessSpinner.getText().toString());
		addLeadPDSelfEmployed.setProductName(nameofprodSpinnerID.getText().toString());

		coApplicantBackgroundList.add(addLeadPDPDCoApplicantBackground);
		addLeadPDJsonPojo.setAddLeadPDPDCoApplicantBackground(coApplicantBackgroundList);
		addLeadPDJsonPojo.setAddLeadPDSelfEmployed(addLeadPDSelfEmployed);
		addLeadPDJsonPojo.setLeadId(leadIdStr);
		Gson gson = new Gson();
		String pdJson = gson.toJson(addLeadPDJsonPojo);
		ServerAPIWrapper.addPdTab(this, pdJson.toString());
	}

	/**
	 * Capture image from camera.
	 */
	private void captureImageFromCamera() {

		try {
			// The intent names no output file, so the camera app returns only a small thumbnail in
			// the "data" extra, which onActivityResult saves.
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra("uploadChangeDoc", "false");
			// Request code 1 is the upload1 slot.
			startActivityForResult(intent, 1);

		} catch (ActivityNotFoundException e) {
			String errorMessage = "Error while capturing image ";
			errorMessage += e.toString();
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, errorMessage);

		}
	}
	private void captureImageFromCamera_media2() {

		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra("uploadChangeDoc", "false");
			// Request code 9 is the upload2 slot; otherwise this works the same as
			// captureImageFromCamera.
			startActivityForResult(intent, 9);

		} catch (ActivityNotFoundException e) {
			String errorMessage = "Error while capturing image ";
			errorMessage += e.toString();
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, errorMessage);

		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, Intent intent) {

		// Cancelled captures are ignored, leaving the queue and the flags unchanged.
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
				case 1:
					try {
						// pdMedia2 turns green before the bitmap is read, so it stays green even
						// if reading or saving then fails.
						pdMedia2.setBackgroundResource(R.drawable.green_button);

						try {
							// The result intent must carry extras. Without them the exception is
							// caught and nothing is saved.
							Bitmap thumbnail = (Bitmap) intent.getExtras().get("data");

							try {
								if (captureImageBool == false) {
									// cameraImagePath receives the folder path that
									// saveToInternalStorage returns, not the file path.
									cameraImagePath = saveToInternalStorage(thumbnail, imagenameforUpload1);

									captureImageBool = true;
								} else {
									saveToInternalStorage(thumbnail, imagenameforUpload1);
									captureImageBool = false;

									// Request 1 drops only its own earlier file before adding, so
									// this slot's file is queued once.
									if (listOfUploadedDocsFile != null) {
										// remove matches by path, and saveToInternalStorage has
										// just pointed uploadDocImageFile at upload1.
										listOfUploadedDocsFile.remove(uploadDocImageFile);
										listOfUploadedDocsFile.add(uploadDocImageFile);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

				case 2:
					final Bundle extras = intent.getExtras();
					if (extras != null) {
						final Bitmap yourImage = extras.getParcelable("data");
					}
					break;
				case 9:
					try {
						try {
							// The bitmap is read before pdMedia1 turns green, so a result without
							// extras leaves the button unchanged.
							Bitmap thumbnail = (Bitmap) intent.getExtras().get("data");
							pdMedia1.setBackgroundResource(R.drawable.green_button);

							try {
								// Same alternation as request 1, driven by captureImageBool2 and
								// the upload2 name.
								if (captureImageBool2 == false) {
									cameraImagePath2 = saveToInternalStorage(thumbnail, imagenameforUpload2);

									captureImageBool2 = true;
								} else {
									saveToInternalStorage(thumbnail, imagenameforUpload2);
									captureImageBool2 = false;

									// Request 9 drops only its own earlier file, so it can sit in the
									// queue next to the request 1 file.
									if (listOfUploadedDocsFile != null) {
										listOfUploadedDocsFile.remove(uploadDocImageFile);
										listOfUploadedDocsFile.add(uploadDocImageFile);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		callOnBackPress();
	}

	/**
	 * Show an alert if user tries to go back by pressing hardware back button
	 */

	private void callOnBackPress() {
		// This method sets only the Yes button. Choosing it opens the queue summary and finishes
		// this activity.
		AlertDialog.Builder builder = E2EHelper.defaultDialog(PersonalDiscussionActivity.this, "Are you sure you want to go to dashboard ?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				Intent pdIntent = new Intent(PersonalDiscussionActivity.this, MyQueueSummaryActivity.class);
				startActivity(pdIntent);
				finish();
			}
		});
		AlertDialog dialog = builder.create();
		// Zero clears the window animation, so the dialog appears without a transition. The window
		// exists once create has run.
		dialog.getWindow().getAttributes().windowAnimations = 0;
		dialog.show();

	}


	private String saveToInternalStorage(Bitmap bitmapImage, String name) {

		// getDir returns the app-private imageDir folder and creates it when it is absent.
		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
		// Side effect: uploadDocImageFile now names this file, and onActivityResult queues it
		// right after this call.
		uploadDocImageFile = new File(directory, name);

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(uploadDocImageFile);
			// Use the compress method on the BitMap object to write image to
			// the OutputStream
			bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Returns the folder path, not the file path. Callers that need the file use
		// uploadDocImageFile.
		return directory.getAbsolutePath();
	}

	@Override
	public void onTaskCompleted(String task, String response, int statusCode) {
		// Routes on the task string. Three branches match with contains, UPLOAD_DOCUMENT needs an
		// exact match and POST_UPLOAD_DOC a case-insensitive one. A task that matches no branch is
		// ignored.
		if (task.contains(E2EConstants.ADD_PD_TAB_DETAILS)) {
			if (statusCode == HttpURLConnection.HTTP_OK) {

				CommonHelper.showCustomAlertSuccess(getApplicationContext(), getLayoutInflater(), TAG, "Personal Discussion added successfully");
				Intent pdIntent = new Intent(PersonalDiscussionActivity.this, MyQueueSummaryActivity.class);
				startActivity(pdIntent);
				finish();

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						statusCode + " Unknown Error. Contact Administrator. ");
			}
		} else if (task.contains(E2EConstants.GET_PD_TAB_DETAILS)) {
			// Only a 200 reply fills the form; any other status leaves the views as they are and
			// shows no message.
			if (statusCode == HttpURLConnection.HTTP_OK) {
				GetPDJsonPojo getPDJsonPojo = new Gson().fromJson(response, GetPDJsonPojo.class);
				// setDataToViews throws when expected array entries or objects are missing. This
				// catch keeps the fields already filled before that point.
				try {
					setDataToViews(getPDJsonPojo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (task.equals(E2EConstants.UPLOAD_DOCUMENT)) {
			uploadImageAndDocument(response, statusCode);

		} else if (task.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
			postUploadDocs(task, response, statusCode);

		} else if (task.contains(E2EConstants.GET_PREVIEW_DOC)) {
			// Status 0 is treated as no connection.
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						statusCode + "Couldn't establish internet connection.");
			} else if ((statusCode == HttpURLConnection.HTTP_OK) || (statusCode == HttpURLConnection.HTTP_CREATED)) {
				Gson gson = new Gson();
				// previewDoc keeps the full list for the view-document link, which picks the last
				// match, while this loop stops at the first.
				previewDoc = gson.fromJson(response, PreviewDocMain.class).documents();
				if ((previewDoc != null && previewDoc.size() > 0)) {
					if (previewDoc != null && previewDoc.size() > 0) {
						for (int i = 0; i < previewDoc.size(); i++) {
							GetLeadDocumentResponse getLeadData = previewDoc.get(i);
							if (getLeadData != null && !TextUtils.isEmpty(getLeadData.getIdentificationDocId()) &&
									getLeadData.getIdentificationDocTypeId().equalsIgnoreCase("PersonalDiscussionDocument")) {
								String fileName = getLeadData.getFileName();
								if (!TextUtils.isEmpty(fileName)) {
									// An existing PD document with a file name turns pdMedia1
									// green and makes the view-document link visible.
									pdMedia1.setBackgroundResource(R.drawable.green_button);
									viewDocument.setVisibility(View.VISIBLE);

									break;
								}
							}
						}
					}
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						statusCode + " Unknown Error. Contact Administrator. ");
			}
		}
	}



	/**
	 * Method used to set data on views.
	 *
	 * @param getPDJsonPojo - GetPDJsonPojo
	 */

	private void setDataToViews(GetPDJsonPojo getPDJsonPojo) {
		// Each view is set only when the server value is non-null, so a null keeps the layout's
		// text. The reply must hold at least two child entries, one co-applicant entry, and
		// non-null self-employed and salaried objects. A shorter array or a missing object throws
		// and stops the fill midway.
		if (getPDJsonPojo != null) {
			if (getPDJsonPojo.getGetLeadPDChildernDetils()[0].getName() != null) {
				nameofchildEdit1.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[0].getName());
			}
			if (getPDJsonPojo.getGetLeadPDChildernDetils()[1].getName() != null) {
				nameofchildEdit2.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[1].getName());
			}
			if (getPDJsonPojo.getGetLeadPDChildernDetils()[0].getAge() != null) {
				agechild.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[0].getAge());
			}
			if (getPDJsonPojo.getGetLeadPDChildernDetils()[1].getAge() != null) {
				agechild2.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[1].getAge());
			}
			if (getPDJsonPojo.getGetLeadPDChildernDetils()[0].getOccupation() != null) {
				occupationchildEdit1.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[0].getOccupation());
			}
			if (getPDJsonPojo.getGetLeadPDChildernDetils()[1].getOccupation() != null) {
				occupationchildEdit2.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[1].getOccupation());
			}
			if (getPDJsonPojo.getGetLeadPDChildernDetils()[0].getOccupationPlace() != null) {
				placeofchildEdit1.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[0].getOccupationPlace());
			}
			if (getPDJsonPojo.getGetLeadPDChildernDetils()[1].getOccupationPlace() != null) {
				placeofchildEdit2.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[1].getOccupationPlace());
			}
			if (getPDJsonPojo.getGetLeadPDSelfEmployed().getConstitution() != null) {
				constofbusiness.setText(getPDJsonPojo.getGetLeadPDSelfEmployed().getConstitution());
			}
			if (getPDJsonPojo.getGetLeadPDSelfEmployed().getBusinessName() != null) {
				businessfirmId.setText(getPDJsonPojo.getGetLeadPDSelfEmployed().getBusinessName());
			}
			if (getPDJsonPojo.getGetLeadPDSelfEmployed().getProductName() != null) {
				nameofprodSpinnerID.setText(getPDJsonPojo.getGetLeadPDSelfEmployed().getProductName());
			}
			if (getPDJsonPojo.getGetLeadPDSelfEmployed().getBusinessType() != null) {
				typeOfBusinessSpinner.setText(getPDJsonPojo.getGetLeadPDSelfEmployed().getBusinessType());
			}


			if (getPDJsonPojo.getGetLeadPDSalariedEmployee().getCompnayName() != null) {
				nameofcomp_firm.setText(getPDJsonPojo.getGetLeadPDSalariedEmployee().getCompnayName());
			}
			if (getPDJsonPojo.getGetLeadPDSalariedEmployee().getConstitution() != null) {
				constofbusinessemp.setText(getPDJsonPojo.getGetLeadPDSalariedEmployee().getConstitution());
			}
			if (getPDJsonPojo.getGetLeadPDSalariedEmployee().getOfficeAddress() != null) {
				offAddrr.setText(getPDJsonPojo.getGetLeadPDSalariedEmployee().getOfficeAddress());
			}
			if (getPDJsonPojo.getGetLeadPDSalariedEmployee().getDesignation() != null) {
				designationEdit.setText(getPDJsonPojo.getGetLeadPDSalariedEmployee().getDesignation());
			}
			if (getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getFirstName() != null) {
				pdFirstName.setText(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getFirstName());
			}
			if (getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getLastName() != null) {
				pdLastName.setText(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getLastName());
			}
			if (getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getCurrentResidenceType() != null) {
				stabilityatCurRes.setText(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getCurrentResidenceType());
			}
			if (getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getYearStabilityInCity() != null) {
				stabInCurCity.setText(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getYearStabilityInCity());
			}
			if (getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getYearResidenceStability() != null) {
				CurResedit.setText(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getYearResidenceStability());
			}
			if (getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getEducation() != null) {
				educationSpinner.setText(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getEducation());
			}
			if (getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getNativeCity() != null) {
				nativeCitySpinner.setText(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getNativeCity());
			}
		}
	}

	/*
	 * Lead Documents post
	 * */
	private void postUploadDocs(String task, String response, int statusCode) {
		// Handles the reply to the document-record post. Success needs no action here because
		// uploadImageAndDocument posts the form on its own.
		if (statusCode == 0) {
			jsonObject = new JSONObject();
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					statusCode + "Couldn't establish internet connection.");
		} else if ((statusCode == HttpURLConnection.HTTP_OK) || (statusCode == HttpURLConnection.HTTP_CREATED)) {


		} else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {

			try {
				// TreeMap orders the messages by field key. Example: modelState
				// {"b":["x"],"a":["y"]} gives the header line followed by "\n* y\n* x".
				TreeMap<String, String> errorMap = new TreeMap<>();

				try {
					// If "message" or "modelState" is missing, parsing stops there and the alert
					// shows only the header line.
					JSONObject obj = new JSONObject(response);
					String message = obj.getString("message");

					JSONObject modelState = obj.getJSONObject("modelState");
					Iterator<String> keys = modelState.keys();

					while (keys.hasNext()) {
						String key = keys.next();
						try {

							// Only the first message of each key is kept. A key whose value is not
							// an array is skipped.
							errorMap.put(key, modelState.getJSONArray(key).get(0).toString());
						} catch (JSONException e1) {

						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				String msg = "One/more mandatory fields has an error\n";

				for (String key : errorMap.keySet()) {
					msg += "\n* " + errorMap.get(key);
				}

				// The same alert is shown twice in a row.
				for (int i = 0; i < 2; i++) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
							msg + "");
				}

			} catch (Exception e) {

			}

		} else if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
			// jsonObject is reset on the failure branches, but not on success.
			jsonObject = new JSONObject();
			try {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						"\n" + statusCode + "File/URL not found. Contact Administrator. ");
			} catch (Exception e) {

			}
		} else {
			jsonObject = new JSONObject();
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					statusCode + " Unknown Error. Contact Administrator. ");
		}
	}

	@SuppressLint("NewApi")
	private void uploadImageAndDocument(String response, int statusCode) {
		// Handles the UPLOAD_DOCUMENT reply.
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					statusCode + "Couldn't establish internet connection.");
		} else if ((statusCode == HttpURLConnection.HTTP_OK) || (statusCode == HttpURLConnection.HTTP_CREATED)) {
			// listDoc is recreated so records from an earlier upload are not posted again.
			listDoc = new ArrayList<ProfileIdentifications>();

			// With an empty queue nothing is recorded, but a successful reply still leads to the
			// form post below.
			if ((listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() > 0)) {

				String fileName;
				String path;
				try {
					// Each entry of the upload response gives the name and path of one queued file,
					// and becomes its own "PersonalDiscussionDocument" entry.
					org.json.JSONArray uploadedArray = new org.json.JSONArray(response);
					// A malformed entry ends the loop through the silent catch, keeping the
					// records built before it.
					for (int n = 0; n < uploadedArray.length(); n++) {
						JSONObject jsonObject = uploadedArray.getJSONObject(n);
						fileName = jsonObject.getString("name");
						path = jsonObject.getString("path");
						setDataForUploadDoucment(fileName, path, "PersonalDiscussionDocument",1);
					}
				} catch (Exception e) {
				}
				// The queue is cleared after any successful reply, even when no record could be
				// built, so the same photos are not uploaded again on the next submit.
				listOfUploadedDocsFile.clear();

				// listDoc stays empty if the response lacked name or path. In that case no
				// document record is posted, but the form still is.
				if (listDoc != null && listDoc.size() > 0) {
					try {
						// Every record is tagged with the lead id before posting.
						for (ProfileIdentifications e : listDoc)
							e.setTflexId(leadIdStr);
						ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();

						profileIdentificationCreate.setProfileIdentifications(listDoc);
						profileIdentificationCreate.setLeadId(leadIdStr);
						profileIdentificationCreate.setDocumentStatus("completed");
						// The reply to this post comes back to postUploadDocs through
						// onTaskCompleted. The form post below does not wait for it.
						ServerAPIWrapper.postUploadDocs(this, new Gson().toJson(profileIdentificationCreate), null);
					} catch (Exception e) {

					}
				}
			}
			// Runs after every 200 or 201 reply. Any other non-zero status ends here with no
			// message and no form post.
			postDataOnServer();

		}
		}



	/**
	 * Adds an uploaded document entry to listDoc.
	 */
	public void setDataForUploadDoucment(String filename, String path, String docTypeId, int i) {

		List<ProfileIdentifications> listDoc2 = new ArrayList<>();
		// Uses docTypeId for both type ids and marks the record as not deferred, not waived and
		// not deleted, using the string "false".
		ProfileIdentifications profileIdentifications = new ProfileIdentifications();
		profileIdentifications.setDeferredTillDate("");
		profileIdentifications.setIsDeferred("false");
		profileIdentifications.setIsWavedOff("false");
		profileIdentifications.setIdentificationDocTypeId(docTypeId);
		profileIdentifications.setIdentificationTypeId(docTypeId);
		profileIdentifications.setFileName(filename);
		profileIdentifications.setPath(path);
		profileIdentifications.setIsDelete("false");
		// Appends to the field listDoc, which must already exist; uploadImageAndDocument creates
		// it first.
		listDoc.add(profileIdentifications);
	}

	/**
	 * File replies get no handling on this screen.
	 */
	@Override
	public void onFileRequestCompleted(String task, File file, int statusCode) {

	}

	@Override
	public void onFileRequestCompleted(String tag, Bitmap loadedImage, int statusCode) {
		System.out.println("Hello");
		// Handles the bitmap fetched by the view-document link. A 200 or 201 with a null bitmap
		// shows nothing.
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					statusCode + "Couldn't establish internet connection.");
		} else if ((statusCode == HttpURLConnection.HTTP_OK) || (statusCode == HttpURLConnection.HTTP_CREATED)) {
			if (loadedImage != null) {
				previewDocumentDialog(loadedImage);
			}
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					statusCode + "Failed to fetch id proof document from server.");
		}
	}

	@SuppressLint("NewApi")
	private void previewDocumentDialog(Bitmap bitmap) {
		// requestWindowFeature is called before setContentView, which Android requires for window
		// features.
		final Dialog dialog = new Dialog(PersonalDiscussionActivity.this);
		// The transparent window background leaves only the popup layout's own content visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touches outside the dialog do not close it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.documentviewpopup);
		ImageView mImage = (ImageView) dialog.findViewById(R.id.documentImageView);
		BitmapDrawable ob = new BitmapDrawable(this.getResources(), bitmap);
		// Set as the background drawable, so the bitmap stretches to the image view's bounds.
		mImage.setBackground(ob);

		dialog.show();
		// The close button is looked up after show, and its listener dismisses the dialog.
		Button dialogButton = (Button) dialog.findViewById(R.id.closebutton);

		dialogButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				dialog.dismiss();
			}
		});
	}


}
