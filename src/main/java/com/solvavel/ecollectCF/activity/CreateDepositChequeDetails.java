/*
 * Shows one deposit batch with its collections and lets the agent record a pay-in slip for it: a
 * date of deposit, a manual slip number and an optional cropped photo, posted with the device
 * location. Submit runs checkGPSLocation, then the location settings check if GPS is off, then
 * checkPermission, a confirm dialog and processdepReceiptOnline. The photo is uploaded first, and
 * onTaskCompleted hands its reply to onPayeeDocumentUploaded, which posts the slip. The slip reply
 * shows the generated number and returns home. Coordinates come from the bound GPSService2, and
 * mGpsService stays null until that binding connects.
 */
package com.solvavel.ecollectCF.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.adapter.CropOptionAdapter;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.CropOption;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.CreateDepsoitDetailsChequeAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.CollectionBatch;
import com.solvavel.ecollectCF.pojo.CollectionDetails;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.ecollectCF.pojo.CreateDepositSubmitPojo;
import com.solvavel.ecollectCF.pojo.MyDepositSlip;
import com.solvavel.ecollectCF.pojo.MyDepositSlipPayInSlip;
import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.service.GPSService2;

import java.io.File;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Server replies reach this screen through onTaskCompleted, told apart by request type, and file
 * replies through onFileRequestCompleted. Both are routed into the private handlers further down.
 */
public class CreateDepositChequeDetails extends Activity implements OnTaskCompleted,OnFileRequestCompleted{

	/**
	 * Also used as the title of most alerts on this screen, so changing it changes what the user
	 * sees.
	 */
	public static String								TAG										= "Create Pay-in Slip Details Activity";
	/**
	 * One instance serves the whole screen. createDepositSlipJsonObj refills it before every post,
	 * so values from an earlier attempt are overwritten rather than cleared. The image name is
	 * only set when a photo file is present.
	 */
	public CreateDepositSubmitPojo						createJsonpojo;
	public LinearLayout								encollectSlip,manualSlip,norecordLinear;
	public Button										back, save, dashboard, reset, next;
	public ToggleButton								logOut;
	public ImageView									myBankLogo;
	public EditText									encollectPayinSlipEdittext, payinslipManual, mopEdittext,
			dateofdepEdittext, totalDepAmtEdittext, depAccNumber, depBankName;
	public ListView									payinlistview;
	public Button										uploadDocButton, submitDocumentButton;
	/**
	 * Collections from the ChequeDetailsCollection extra, shown in payinlistview. When it is
	 * non-null, getBatchIds adds the batch id. It becomes a zero-length array on back and after a
	 * successful submit.
	 */
	public CollectionDetails[]							collectionDetailses;
	/**
	 * Batch from the ChequeDetails extra. Its id, amount, branch and mode of payment feed the
	 * posted slip. It is null when that extra is absent, and then setDataToviews is skipped.
	 */
	public CollectionBatch								depositSlip;
	/**
	 * Static, so it outlives the instance. When the intent has no extras, it keeps the value an
	 * earlier screen set, or the empty string.
	 */
	public  static String							            mopStr			= "";;
	/**
	 * Holds at most one id after getBatchIds runs: the batch's own, not one per collection.
	 */
	public ArrayList<String>							  	  batchIds;
	public List<ContractPaymentDoc>						 uploadedDocsResposeList;
	public TextView									     banknameText, recnotextview, amountTextview, instrTextview,
			ifscTextView,branchNameTv,banknametv, micrTextview ;
	/**
	 * Paths received through onNewIntent. These files are deleted together with the photo once the
	 * slip is accepted.
	 */
	public List<File>									 listOfUploadedDocsFile	= new ArrayList<File>();
	public static final int							 CROP_FROM_CAMERA	    = 2;
	public Calendar									  datePicker;
	public String toDateVal = "", fromDateVal = "";
    /**
     * Filled from the current date each time the picker opens. month is zero-based, as Calendar
     * gives it.
     */
    public int										  fromDay, year, month,
			day;
	public static final String							 ERROR_MESS				= "Error code : ";
	public String								     	FEATURENAME			    = "Create Pay-in slip details";
	public static final int						 	PICK_FROM_CAMERA        = 1;
	public static final String							 RETURN_DATA			    = "return-data";
	public static final String							 CAMERA_SCALE			= "scale";
	public static final boolean						 CAMERA_IS_SCALEABLE		= true;
	public static final String							 CAMERA_TAG				= "CameraTag";
	/**
	 * Built once when the class loads, so every capture in the same process targets the same file
	 * name in the external storage root.
	 */
	public static final String							 IMAGE_NAME					= UiHelper
			.newStringBuilder("eCollect_user_depositslip").append(
					String.valueOf(System.currentTimeMillis())).append(".jpg").toString();
	/**
	 * payeeImageName comes from the document upload reply and is sent with the slip.
	 * PayerImageFromServer comes from the image upload reply.
	 */
	public String										 payeeImageName,PayerImageFromServer;
	/**
	 * Set to the capture path as soon as the camera returns, before cropping. An uncropped photo
	 * is therefore still uploaded when cropping is cancelled or unavailable. While it is non-null
	 * and the file exists, processdepReceiptOnline uploads it.
	 */
	public File										 payeeImageFile;
	public Activity									 activity;
	public Uri											 mImageCaptureUri;
	 // GPS Location
	public GPSService2 mGpsService;
	/**
	 * These stay 0 until a location is read. The string forms below stay null until then, and only
	 * those strings go into the slip.
	 */
	public double latitude = 0;
	public double longitude = 0;
	public String getLatitude,getLongitude;
	
	/**
	 * Request code for the location settings resolution dialog. onActivityResult has no case for
	 * it, so the dialog's outcome starts nothing here.
	 */
	public final int REQUEST_CHECK_SETTINGS = 101;

	/**
	 * Set when a submit finds GPS off, so that the settings check's success goes on to
	 * checkPermission() and the confirm dialog, once.
	 */
	public boolean sendAfterSettingsCheck = false;

	/**
	 * Set while the settings check's success reads the location, so that with no fix yet the read
	 * does not start the check again.
	 */
	public boolean readingAfterSettingsCheck = false;
	
	// capture from camera
	private void captureImageFromCamera() {
		// The capture intent throws a SecurityException while the camera permission, which the app
		// declares, is not granted. It is asked for first; onRequestPermissionsResult comes back
		// here once it is granted.
		if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			// The request code reuses PICK_FROM_CAMERA, and onRequestPermissionsResult tells it
			// apart from PERMISSION_CALLBACK_CONSTANT.
			ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PICK_FROM_CAMERA);
			return;
		}
		try {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			File file = new File(Environment.getExternalStorageDirectory(), IMAGE_NAME);
			// The Uri is kept in a field because onActivityResult and doCrop read the photo path
			// from it, not from the returned intent.
			mImageCaptureUri =  Uri.fromFile(file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
			intent.putExtra(RETURN_DATA, true);
			startActivityForResult(intent, PICK_FROM_CAMERA);
		} catch (ActivityNotFoundException e) {
			Log.e(CAMERA_TAG, UiHelper.newStringBuilder("Error while capturing image ").append(e.toString()).toString());
		}
	}
	// handle Result
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled camera or crop returns early, so payeeImageFile keeps whatever it held
		// before.
		if (resultCode != Activity.RESULT_OK)	
			return;
		switch (requestCode) {

				// Capture from Camera
			case PICK_FROM_CAMERA:
				if(mImageCaptureUri !=null){
					Bitmap bitmap1 = BitmapFactory.decodeFile(mImageCaptureUri.getPath());
					payeeImageFile = new File(mImageCaptureUri.getPath());
					// doCrop reads mImageCaptureUri, so that field has to hold the capture path at
					// this point.
					doCrop();
				} break;

				/* use  Crop Option when we take a new photo */
				/* in this case we save cropped file in local storage */
			case CROP_FROM_CAMERA:
				// RETURN_DATA makes the cropper return the bitmap in the "data" extra. That bitmap
				// goes to CommonHelper.saveCroppedBitmap with the capture path, so payeeImageFile
				// still names that one path.
				Bundle extras = data.getExtras();
				if (extras != null) 
				{
					Bitmap photo = extras.getParcelable("data");
					payeeImageFile = new File(mImageCaptureUri.getPath());
					CommonHelper.saveCroppedBitmap(mImageCaptureUri.getPath(), photo);
				}
				break;
		}
	}
	//SET CUSTOM DIALOG SHOWING IMAGE PREVIEW
	@SuppressLint("NewApi")
	private void previewDocumentDialog(Bitmap bitmap)
	{
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// requestWindowFeature has to run before setContentView, which is why the title is removed
		// first.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Outside taps are ignored, so the close button is the only way to dismiss the preview.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.documentviewpopup);
		ImageView doumentImage=(ImageView)dialog.findViewById(R.id.documentImageView);
		doumentImage.setBackground(new BitmapDrawable(getResources(), bitmap));
		doumentImage.setImageBitmap(bitmap);
		Button btnClose = (Button) dialog.findViewById(R.id.closebutton);
		btnClose.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
		
		dialog.show();
		
	}
	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		AppUtils.getTheme(this);
		// setTheme has to come before super.onCreate and setContentView for the layout to be
		// inflated with this theme.
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_deposit_slip_details);
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		// Views must be bound before the extras block below, which changes their visibility and
		// adapter.
		initializeDisplayElements();
		createJsonpojo =new CreateDepositSubmitPojo();
		batchIds = new ArrayList<String>() ;
		Bundle extras = getIntent().getExtras();
		try 
		{
			// activity has to be set before startGPSService, checkPermission and
			// captureImageFromCamera, because they all pass it to the platform.
			activity= this;
			permissionStatus = getSharedPreferences("permissionStatus",Context.MODE_PRIVATE);
			depositSlip =new CollectionBatch();
			if (extras != null) {
				// Both casts throw on an extra of another type. The catch below then skips the
				// rest of the setup, but listeners are still attached.
				depositSlip = (CollectionBatch) extras.getSerializable("ChequeDetails");
				collectionDetailses =(CollectionDetails[])extras.getSerializable("ChequeDetailsCollection");   
				mopStr =extras.getString("mop");
				depositAccNum =extras.getString("accNumber");
				depositBankName =extras.getString("bankName");
				depHolderName  =extras.getString("holderName");
			}
				// Cash deposits have no instrument, so the bank name, instrument number, MICR and
				// IFSC column headers are hidden.
				if(mopStr.equalsIgnoreCase("cash"))
				{
					banknametv.setVisibility(View.GONE);
					instrTextview.setVisibility(View.GONE);
					micrTextview.setVisibility(View.GONE);
					ifscTextView.setVisibility(View.GONE);
				}
			List<CollectionDetails> arr_collectionDetailses =new ArrayList<CollectionDetails>();
			// A null or empty array shows the no-record layout in place of the list.
			if(collectionDetailses!=null && collectionDetailses.length>0)
			{
				CreateDepsoitDetailsChequeAdapter depArray = new CreateDepsoitDetailsChequeAdapter(CreateDepositChequeDetails.this, 
						collectionDetailses);
				payinlistview.setAdapter(depArray);
			}else{
				norecordLinear.setVisibility(View.VISIBLE);
				payinlistview.setVisibility(View.GONE);
			}
			if(depositSlip !=null)
			{
				setDataToviews();
			}
		} catch (Exception e) 
		{
			Log.e(TAG, "error while getting data from bundle", e);
		}
		// Runs outside the try, so the buttons work even when reading the extras failed.
		setActionToViews();
		// start GPS Service
		startGPSService();
		
	}
	/**
	 * Every connection runs checkLocationSettings. With no submit pending, that check only
	 * requests updates and reads coordinates.
	 */
	public ServiceConnection mConnection = new ServiceConnection() {


		@Override
		public void onServiceConnected(ComponentName className,
				IBinder service) {

			// cast binder object

			GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;

			// get Service Object

			mGpsService = binder.getService();

			checkLocationSettings();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};
	/**
	 * Preference file whose only key is permissionsRequired[0]. It is set true after any request
	 * path, so it tells a first request apart from one the user has blocked for good.
	 */
	public  SharedPreferences permissionStatus;

	/**
	 * Submission reaches the permission check and the confirm dialog at once when the GPS provider
	 * is already on. Otherwise the settings check runs first, and its success goes on to them; when
	 * it asks the user to enable location, the user has to tap submit again.
	 */
	private void checkGPSLocation() {

		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean isEnable = false;
		try {
			// If the provider query throws, GPS is treated as off and the settings check runs.
			isEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception e) {
			
		}
		// Reset on every submit, so a check left pending by an earlier, abandoned submit does not
		// carry over.
		sendAfterSettingsCheck = !isEnable;
		if (!isEnable) {

			checkLocationSettings();
		
		}
		else 
		{
			// Coordinates are read before the permission check, so they are already in the fields
			// when the slip is built. If no location is available, the settings check this read
			// starts will not submit, because the flag is false on this path.
			getGPSLocationObject();
			checkPermission();
		}
	}

	/**
	 * mGpsService must already be bound; it stays null until onServiceConnected runs. A current
	 * fix is preferred, then the last known one. With neither, the settings check runs again,
	 * unless this read comes from that check's success, which has just requested updates.
	 */
	private  void getGPSLocationObject() {

		Location mLocation = mGpsService.getLocation();

		if(mLocation !=null)
		{
			latitude =mLocation.getLatitude();
			longitude  = mLocation.getLongitude();

			// The slip is built from these strings. For example, latitude 12.5 becomes "12.5".
			getLatitude = String.valueOf(latitude);
			getLongitude = String.valueOf(longitude);

			Log.i(TAG, UiHelper.newStringBuilder("latitude=").append(latitude)
					.append(" longitude=").append(longitude).toString());
		
			System.out.println("LOCISSUE"
					+ UiHelper.newStringBuilder("last_latitude=").append(latitude)
					.append("LOCISSUELOGIN"
							+ UiHelper.newStringBuilder("last_longitude=").append(
									longitude)));

		}else
		{

			Location mLastLocation = mGpsService.getLastKnownLocation();
			if(mLastLocation != null){

				latitude =mLastLocation.getLatitude();
				longitude  = mLastLocation.getLongitude();

				getLatitude = String.valueOf(latitude);
				getLongitude = String.valueOf(longitude);

				Log.i(TAG, UiHelper.newStringBuilder("last_latitude=").append(latitude)
						.append("last_longitude=").append(longitude).toString());
		
					System.out.println("ISSUE"
							+ UiHelper.newStringBuilder("last_latitude=").append(latitude)
							.append("ISSUELOGIN"
									+ UiHelper.newStringBuilder("last_longitude=").append(
											longitude)));

			}else if (!readingAfterSettingsCheck)
			{
				checkLocationSettings();
			
			}
		}

	}

	private void startGPSService()
	{

		// Called from onCreate and again from onResume. onStop unbinds.
		Intent service = new Intent(activity, GPSService2.class);
		try
		{

			// bind to the GPS service, creating it if it is not running yet

			activity.bindService(service, mConnection, BIND_AUTO_CREATE); 

		}catch (Exception e) 
		{
			e.printStackTrace();

		}

	}

	private void checkLocationSettings() 
	{
		
		// Uses the service's own location request, so the check matches what the service asks for.
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
		.addLocationRequest(mGpsService.getLocationRequest());

		PendingResult<LocationSettingsResult> result = 
				LocationServices.SettingsApi.checkLocationSettings(mGpsService.getGoogleClient(), 
						builder.build());

		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

			@Override
			public void onResult(LocationSettingsResult result) {

				final Status status = result.getStatus();


				switch (status.getStatusCode()) {
				case LocationSettingsStatusCodes.SUCCESS:
					// All location settings are satisfied. The client can
					// initialize location
					// requests here.
					mGpsService.requestLocationUpdates();
					// The flag is true only during this one read. If it finds no location, it
					// returns without starting another check and recursing here.
					readingAfterSettingsCheck = true;
					getGPSLocationObject();
					readingAfterSettingsCheck = false;
					// The flag is cleared before checkPermission, so a later connection's check
					// does not submit again.
					if (sendAfterSettingsCheck) {
						sendAfterSettingsCheck = false;
						checkPermission();
					}

					Log.i(TAG, "All location settings are satisfied.");
					break;
				case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

					Log.i(TAG, "Location settings are not satisfied. Show the user a dialog to" +
							"upgrade location settings ");

					try {
						// Show the dialog by calling startResolutionForResult(), and check the result
						// in onActivityResult().
						status.startResolutionForResult(CreateDepositChequeDetails.this, REQUEST_CHECK_SETTINGS);
					} catch (IntentSender.SendIntentException e) {
						// Ignore the error.
						
						Log.i(TAG, "Location settings are not satisfied. However, we have no way to fix the" +
								"settings so we won't show the dialog.");
						e.printStackTrace();
					}
					break;
				// With no way to change the settings, nothing follows and the submit stops here.
				case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
					// Location settings are not satisfied. However, we have no way to fix the
					// settings so we won't show the dialog.

					break;
				}


			}
		});
	}

	public static final int PERMISSION_CALLBACK_CONSTANT = 100;
	/**
	 * Has the same value, 101, as REQUEST_CHECK_SETTINGS. Returning from the app settings screen
	 * starts nothing in onActivityResult.
	 */
	public static final int REQUEST_PERMISSION_SETTING = 101;
	/**
	 * checkPermission and onRequestPermissionsResult test indexes 0 to 5 one by one. Index 0 also
	 * keys the preference in permissionStatus, so adding or reordering entries means editing those
	 * checks.
	 */
	public String[] permissionsRequired = new String[]{Manifest.permission.CAMERA,Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, 
			Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

	/**
	 * Set when the user is sent to the app settings screen.
	 */
	public boolean sentToSettings = false;

	private void checkPermission() {

		// Any one of the six being missing sends the flow into the request branches. Only when all
		// are granted does the confirm dialog open.
		if (ActivityCompat.checkSelfPermission(activity, permissionsRequired[0]) 
				!= PackageManager.PERMISSION_GRANTED 
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[1])
				!= PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[2])
				!= PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[3])
				!= PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[4])
				!= PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(activity, permissionsRequired[5])
				!= PackageManager.PERMISSION_GRANTED) 
		{

			// Should we show an explanation?
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[0]) 
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[1])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[2])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[3])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[4])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[5])) 
			{

				//Show Information about why you need the permission

				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				// Shown when the platform says a rationale is due, meaning at least one permission
				// was denied before but not blocked.
				builder.setTitle("Need Multiple Permissions");

				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();
						// ask permission
						ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();

					}
				});
				builder.show();

			} 
			else if (permissionStatus.getBoolean(permissionsRequired[0], false)) {

				//Previously Permission Request was cancelled with 'Dont Ask Again',
				// Redirect to Settings after showing Information about why you need the permission



				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Need Multiple Permissions");

				builder.setMessage("This app needs Camera and Location permissions.");



				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();
						sentToSettings = true;
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.fromParts("package", getPackageName(), null);
						intent.setData(uri);
						// The result of this settings screen is not handled, so the user has to
						// submit again after granting.
						startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
						Toast.makeText(getBaseContext(), "Go to Permissions to Grant  Camera and Location", Toast.LENGTH_LONG).show();
					}
				});

				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();

					}
				});
				builder.show();


			} 
			else {

				// just request the permission
				ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
			}

			// Written after every request path, including the dialogs the user may still cancel,
			// so the next missing-permission pass takes the settings branch unless a rationale is
			// due.
			SharedPreferences.Editor editor = permissionStatus.edit();
			editor.putBoolean(permissionsRequired[0], true);
			editor.commit();
		} 
		else {
			//You already have the permission, just go ahead.
			try {
				// Errors while building or showing the dialog are printed, and the submit stops
				// there.
				createConfirmDialogcallApi();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}




	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// A granted camera request restarts the capture. A denied one does nothing.
		if (requestCode == PICK_FROM_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			captureImageFromCamera();
		}
		if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
			//check if all permissions are granted
			boolean allgranted = false;
			// allgranted starts false, so an empty result (an interrupted request) counts as not
			// granted. For example, results granted, denied, granted stop at the second entry with
			// false.
			for (int i = 0; i < grantResults.length; i++) {
				if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
					allgranted = true;
				} else {
					allgranted = false;
					break;
				}
			}

			if (allgranted) {
				//if all are granted do your work
				createConfirmDialogcallApi();
			} else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[0]) 
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[1]) 
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[2]) 
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[3])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[4])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[5])) {

				//At least one permission is denied, request all permissions again
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();
						ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();

					}
				});
				builder.show();
			} else {
				// Reached when nothing can be explained any more, for example after permanent
				// denial. Only a toast is shown.
				Toast.makeText(getBaseContext(), "Unable to get all Permission", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	// crop the captured image
	private void doCrop() {
		ArrayList<CropOption> cropOptions = new ArrayList<>();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");
		// Lists every installed app that answers the crop action, for image data.
		List<ResolveInfo> listCrop = getPackageManager().queryIntentActivities(intent, 0);

		int size = listCrop.size();

		if (size == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
					"Cropping Application not found.");
			return;
		}else {
			intent.setData(mImageCaptureUri);
			// Asks for a 1:1 crop scaled to 200 by 200 pixels, returned as bitmap data.
			intent.putExtra("outputX", 200);
			intent.putExtra("outputY", 200);
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra(CAMERA_SCALE, true);
			intent.putExtra(RETURN_DATA, true);
			// With exactly one cropper, it is launched straight away without a chooser.
			if (size == 1) {
				Intent i 		= new Intent(intent);
				ResolveInfo res	= listCrop.get(0);
				i.setComponent( new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
				startActivityForResult(i, CROP_FROM_CAMERA);
			}else{
				// Each option gets its own copy of the crop intent, aimed at that app's activity.
				for (ResolveInfo res : listCrop) 
				{
					final CropOption co = new CropOption();
					co.title 	= getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
					co.icon		= getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
					co.appIntent= new Intent(intent);
					co.appIntent.setComponent( new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
					cropOptions.add(co);
				}

				CropOptionAdapter adapter = new CropOptionAdapter(getApplicationContext(), cropOptions);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Select app to crop image.");
				builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

					@SuppressLint("NewApi") public void onClick( DialogInterface dialog, int item ) {
						startActivityForResult( cropOptions.get(item).appIntent, CROP_FROM_CAMERA);
					}
				});
				builder.setOnCancelListener(new DialogInterface.OnCancelListener() 
				{
					@Override
					public void onCancel(DialogInterface dialog) {
						// Cancelling the chooser clears the Uri but leaves payeeImageFile, so the
						// uncropped photo is still uploaded.
						if (mImageCaptureUri != null) {
							mImageCaptureUri = null;
						}
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		}
	}

	// convert a server date to d/M/yyyy, returning the input if it cannot be parsed
	private String dateFormat(String date) {
		try {
			Calendar calendar = Calendar.getInstance();
			// Parses server timestamps with two fractional second digits. Calendar months are
			// zero-based, hence the + 1, and day and month are not zero-padded. Any parse failure
			// returns the input unchanged.
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS").parse(date));
			return new StringBuffer().append(calendar.get(Calendar.DAY_OF_MONTH)).append("/")
					.append(calendar.get(Calendar.MONTH) + 1).append("/").append(calendar.get(Calendar.YEAR))
					.toString();
		} catch (Exception e) {
			return date;
		}
	}

	// setActionListener
	private void setActionToViews() 
	{
		try {
			payinlistview.setOnTouchListener(new View.OnTouchListener() {
				// Setting on Touch Listener for handling the touch inside ScrollView
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Disallow the touch request for parent scroll on touch of child view
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Stops an enclosing scroll container from taking the gesture, so the list
						// scrolls on its own. Releasing on ACTION_UP hands scrolling back to the
						// parent.
						v.getParent().requestDisallowInterceptTouchEvent(true);
						break;

					case MotionEvent.ACTION_UP:
						v.getParent().requestDisallowInterceptTouchEvent(false);
						break;

					default:
						break;
					}

					// Handle ListView touch events.
					v.onTouchEvent(event);
					return true;
				}
			});
			submitDocumentButton.setOnClickListener( new View.OnClickListener()
			{

				@Override
				public void onClick(View v) 
				{
					// The date is checked before the slip number, so only the first missing field
					// is reported.
					if(dateofdepEdittext.getText().toString().equalsIgnoreCase("")){
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,
								"Please enter date of deposit.");
					}else if(payinslipManual.getText().toString().equalsIgnoreCase("")){
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,
								"Please enter Pay-in-slip number");

					}else{

						try {
							// Starts the chain that ends in the confirm dialog. Anything it throws
							// is only printed.
							checkGPSLocation();
							

						} catch (Exception e) 
						{
	                       e.printStackTrace();
						}
					}

				}
			});
			back.setOnTouchListener(new View.OnTouchListener() 
			{
				@SuppressLint("ClickableViewAccessibility") @Override
				public boolean onTouch(View v, MotionEvent event)
				{
					switch (event.getAction()) 
					{
					case MotionEvent.ACTION_DOWN:
						// The button dims on press, and the action runs only on release.
						back.setAlpha((float) 0.6);
						return true;

					case MotionEvent.ACTION_UP: back.setAlpha((float) 1.0);


					try 
					{
						// The fields and batch are cleared before leaving, the same way
						// resetAllFields does.
						dateofdepEdittext.setText("");
						payinslipManual.setText("");
						depositSlip = new CollectionBatch();
						collectionDetailses =new CollectionDetails[0];


					}catch (Exception e) {
						e.printStackTrace();
					}

					onBackPressed();
					return true;
					}

					return false;
				}
			});
			logOut.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v) 
				{
					// Deletes the stored token of HomeFragment.agentObj. Only if that succeeds is
					// the login screen opened. This screen is not finished.
					CommonDAO commonDao = CommonDAO.getInstance(getApplicationContext());
					boolean isTokenDeleted = commonDao.deleteToken(HomeFragment.agentObj);
					if (isTokenDeleted) {
						logOut.setBackgroundResource(com.solvavel.crop.R.drawable.logout_active);
						Intent mainIntent = new Intent(CreateDepositChequeDetails.this, LoginFragment.class);
						startActivity(mainIntent);
					} else{
						Log.i(TAG, "LOG OUT Not successfull");
					}
				}
			});
			myBankLogo.setOnTouchListener(new View.OnTouchListener() 
			{
				@SuppressLint("ClickableViewAccessibility") @Override
				public boolean onTouch(View v, MotionEvent event)
				{
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha((float) 0.6);
						return true;

					case MotionEvent.ACTION_UP: myBankLogo.setAlpha((float) 1.0);


					// The bank page opens in an external viewer only when the device is online.
					// Otherwise an alert is shown.
					if(CommonHelper.isOnline(getApplicationContext())){
						Intent mybankIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(mybankIntent);
					}else{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,
								"Need internet connection to complete this action.");
					}
					return true;
					}
					return false;
				}
			});
			dateofdepEdittext.setOnTouchListener(new View.OnTouchListener() 
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					// Both down and up are consumed, so the EditText never handles the touch
					// itself, and the picker is the only way to fill the date.
					switch (event.getAction()) 
					{
					case MotionEvent.ACTION_DOWN:
						dateofdepEdittext.setAlpha((float) 0.6);
						return true;

					case MotionEvent.ACTION_UP: dateofdepEdittext.setAlpha((float) 1.0);
					fromDatePickerTapped(v);
					return true;

					}
					return false;
				}
			});

			uploadDocButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) 
				{
					try {
						// Capture is offered only on devices that report a camera. Otherwise an
						// alert is shown.
						if(CommonHelper.isDeviceSupportCamera(getApplicationContext()))
						{
							try {
								if(CommonHelper.isDeviceSupportCamera(getApplicationContext()))
								{
									// call intent to launch open camera
									captureImageFromCamera();
								}
								else{
									CommonHelper.showCustomAlert(getApplicationContext(),  getLayoutInflater(), FEATURENAME,"Device doesn't support camera");
								}
							} catch (Exception e) {
								Log.e(TAG, ERROR_MESS, e);
							}
						}else{
							CommonHelper.showCustomAlert(getApplicationContext(),  getLayoutInflater(), FEATURENAME,"Device Doesn't Support Camera");
						}

					} catch (Exception e) {
					}
				}

			});

			dashboard.setOnTouchListener(new View.OnTouchListener() 
			{
				@SuppressLint("ClickableViewAccessibility") @Override
				public boolean onTouch(View v, MotionEvent event)
				{
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						dashboard.setAlpha((float) 0.6);
						return true;

					case MotionEvent.ACTION_UP: dashboard.setAlpha((float) 1.0);
					// Opens the home screen, moves the task back if this is its root, and finishes
					// this screen.
					Intent intent = new Intent(CreateDepositChequeDetails.this,Home.class);
					startActivity(intent);
					moveTaskToBack(false);
					finish();
					return true;
					}
					return false;
				}
			});
		}
		catch (Exception e) 
		{
			Log.e(TAG, "problem at setting actions", e);
		}

	}

	// upload the image to server
	private void processdepReceiptOnline() 
	{
		// A captured image is uploaded first. The slip itself is posted later from
		// onPayeeDocumentUploaded, once the upload has succeeded. With no image, the slip is
		// posted straight away.
		if(payeeImageFile !=null && payeeImageFile.exists())
		{
			// The upload always sends a list holding just this one photo.
			List<File> listOfUploadPaymentDocument = new ArrayList<File>();
			listOfUploadPaymentDocument.add(payeeImageFile);
			ServerAPIWrapper.postPayerDocuments(this, listOfUploadPaymentDocument);

		}else{
			try {
				createDepositSlipJsonObj();
				ServerAPIWrapper.postDepositSlip(CreateDepositChequeDetails.this, new Gson().toJson(createJsonpojo));
			} catch (Exception e) {
				Log.e(TAG, "Error while submitting the Pay-in slip", e);
			}
		}

	}

	// create json obj to post at server
	private void createDepositSlipJsonObj() {
		// Must run first, so batchIds holds the current batch id before it is copied into the
		// pojo.
		getBatchIds();
		createJsonpojo.setAccountHolderName(depHolderName);
		createJsonpojo.setAmount(depositSlip.getAmount());
		createJsonpojo.setBankAccountNo(depositAccNum);
		createJsonpojo.setBatchIds(batchIds);
		createJsonpojo.setBankName(depositBankName);
		createJsonpojo.setBranchName(depositSlip.getBranchAcknowleged());
		createJsonpojo.setCMSPayInSlipNo(payinslipManual.getText().toString());
		// The picker writes dd-MM-yyyy text, which IssueReceiptHelper.converDate_dateofdep
		// converts before it is sent.
		String depositDate = IssueReceiptHelper.converDate_dateofdep(dateofdepEdittext.getText().toString());
		createJsonpojo.setDateOfDeposit(depositDate);
		if(payeeImageFile!=null){
			createJsonpojo.setDepositSlipImageName(payeeImageName);
		}
		// A batch without a mode of payment throws here (no batch at all throws above); the
		// callers catch it and post nothing.
		createJsonpojo.setModeOfPayment(depositSlip.getModeOfPayment().toUpperCase());
		// Both are null when no location was read. Gson's default settings leave null fields out
		// of the JSON.
		createJsonpojo.setLatitude(getLatitude);
		createJsonpojo.setLongitude(getLongitude);
		
	}

	// get the batch ids
	private void getBatchIds() {
		// Nothing is added when collectionDetailses is null, and batchIds then keeps its earlier
		// content.
		if(collectionDetailses!=null && batchIds!=null ){

			if(!batchIds.isEmpty()){
				batchIds.clear();
			}
			// Only the batch id is added, never the ids of the collections in the list.
			batchIds.add(depositSlip.getId());

		}
		batchIds.toString();
	}
	
	public String depositBankName="",depositAccNum="",depHolderName="";

	private void setDataToviews() {
		// The account number and bank name come from the intent extras. The amount and mode of
		// payment come from the batch.
		depAccNumber.setText(depositAccNum);
		totalDepAmtEdittext.setText(depositSlip.getAmount());
		try {
			// A null mode of payment or bank name throws here, and both fields then show a single
			// space.
			mopEdittext.setText(depositSlip.getModeOfPayment().toUpperCase());
			depBankName.setText(depositBankName.toUpperCase());
		} catch (Exception e) {
			mopEdittext.setText(" ");
			depBankName.setText(" ");
		}

	}

	// initilize the views inside activity
	private void initializeDisplayElements() {

		back = (Button) findViewById(R.id.backbutton);
		save = (Button) findViewById(R.id.savebtn);
		dashboard = (Button) findViewById(R.id.homebutton);
		reset = (Button) findViewById(R.id.resetbtn);
		next = (Button) findViewById(R.id.nextbtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		encollectPayinSlipEdittext = (EditText) findViewById(R.id.encollectpayinNumber);
		payinslipManual = (EditText) findViewById(R.id.payinManualNumnber);
		mopEdittext = (EditText) findViewById(R.id.myslipmopNameEdittext);
		depAccNumber = (EditText) findViewById(R.id.myslipDepAccnumber);
		depBankName = (EditText) findViewById(R.id.myslipDepBankName);
		dateofdepEdittext = (EditText) findViewById(R.id.dateofdepmyslip);
		totalDepAmtEdittext = (EditText) findViewById(R.id.totaldepAmountEdit);
		payinlistview = (ListView) findViewById(R.id.multiDepSlipList); 
		uploadDocButton = (Button) findViewById(R.id.uploadDocumentMydepslip);
		submitDocumentButton = (Button) findViewById(R.id.submitDocumentmyslip);
		encollectSlip = (LinearLayout) findViewById(R.id.encollectLinearId);
		manualSlip =(LinearLayout)findViewById(R.id.manualLinearId);
		banknameText = (TextView) findViewById(R.id.banknameidtextview);// BankName label
		
		recnotextview = (TextView) findViewById(R.id.RecNoID); 
		amountTextview = (TextView) findViewById(R.id.AmountID);
		instrTextview  = (TextView) findViewById(R.id.InstrNo);
		ifscTextView  = (TextView) findViewById(R.id.IFSCCodeID);
		micrTextview   = (TextView) findViewById(R.id.MicrCodeID);
		branchNameTv   =(TextView) findViewById(R.id.depBranchName);
		banknametv   = (TextView) findViewById(R.id.BankNameID);
		norecordLinear = (LinearLayout) findViewById(R.id.noDepositSlipsLayout);
		
		// Only the manual slip number layout is shown, and its field is made editable.
		encollectSlip.setVisibility(View.GONE);
		manualSlip.setVisibility(View.VISIBLE);

		payinslipManual.setEnabled(true);
		payinslipManual.setClickable(true);

		uploadDocButton.setText("Upload Pay-in Slip");
		submitDocumentButton.setText("Submit Pay-in Slip");
		
		banknameText.setText("Deposit Bank Name");

		// These three buttons are dimmed and get no listener on this screen.
		next.setAlpha((float)0.5);
		save.setAlpha((float)0.5);
		reset.setAlpha((float)0.5);





	}


	@Override
	public void onPause() 
	{
		super.onPause();
		// The counter restarts whenever the screen pauses or resumes and on any user
		// interaction. It therefore runs out only after a span with no touch or key input.
		EcollectHelper.COUNTER_CLASS.start();
	}
	@Override
	public void onResume() 
	{
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
		startGPSService();
	}
	@Override
	public void onStop() 
	{
		super.onStop();
		// Pairs with the bind in onResume. mGpsService keeps its last reference after this.
		activity.unbindService(mConnection);
	}
	@Override
	public void onUserInteraction(){
		// Cancelling first restarts the countdown from its full length.
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}

	public void fromDatePickerTapped(View v) {
		datePicker = Calendar.getInstance();
		year = datePicker.get(Calendar.YEAR);
		month = datePicker.get(Calendar.MONTH);
		fromDay = datePicker.get(Calendar.DAY_OF_MONTH);
		// Sets the same date again, leaving the current time of day. The maximum below is
		// therefore the present moment, and future days cannot be picked.
		datePicker.set(year, month, fromDay);
		DatePickerDialog from = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// The picker's month is zero-based. Day and month are padded to two digits and
				// passed in day, dash, month, dash, year order. For example, day 5 and month index
				// 2 become "05", "-", "03", "-" and then the year.
				monthOfYear += 1;
				UiHelper
				.setFieldText(
						new StringBuilder().append(dayOfMonth < 10 ? UiHelper.concat("0", dayOfMonth) : dayOfMonth)
								.append("-"),
								monthOfYear < 10 ? UiHelper.concat("0", monthOfYear) : monthOfYear, "-", year, dateofdepEdittext);
			}
		}, year, month, fromDay);
		from.getDatePicker().setMaxDate(datePicker.getTimeInMillis());
		from.show();

	}

	 public void createConfirmDialogcallApi() {
	    	AlertDialog.Builder alertDialogBuilder = IssueReceiptHelper
					.defaultDialog(CreateDepositChequeDetails.this,
							"Are you sure you want to submit this Pay-in slip? your current location of depositing Pay-in slip will be captured.Ensure you are submitting Pay-in slip from the current location only.Press \"No\"  to cancel and go back to previous screen.");
			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Yes starts the upload-or-post step. No only dismisses, and the screen keeps
					// its input.
					processdepReceiptOnline();


				}
			});
			alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			AlertDialog alertDialog1 = alertDialogBuilder.create();
			alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			alertDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDialog1.show();
			// getButton returns the buttons only after show(), which is why they are styled
			// afterwards.
			Button nbutton = alertDialog1
					.getButton(DialogInterface.BUTTON_NEGATIVE);
			// and here we set its color
			nbutton.setTextColor(Color.WHITE);
			nbutton.setBackgroundColor(Color.RED);


			Button pbutton = alertDialog1
					.getButton(DialogInterface.BUTTON_POSITIVE);
			// and here we set its color
			pbutton.setTextColor(Color.WHITE);
			pbutton.setBackgroundColor(Color.parseColor("#008000"));

	    }
	
	public  void createConfirmDialog(String responseData) {
		// responseData is shown as returned in the body of the slip post, as the generated slip
		// number.
		AlertDialog.Builder alertDialogBuilder = IssueReceiptHelper.defaultDialog_createDeposit(CreateDepositChequeDetails.this,
				 "Pay-in Slip successfully submitted.Your system generated ENCollect Pay-in slip no: "+
						 responseData+" Please keep it for future reference.");
		alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The files are deleted and the fields reset before leaving, so nothing from this
				// slip is left behind on the device.
				deleteExistFile();// delete all exsting file 
				resetAllFields();// reset the all views 
				Intent intent=new Intent(CreateDepositChequeDetails.this,Home.class);
				// FLAG_ACTIVITY_NO_HISTORY keeps the home screen opened here out of the history
				// once the user leaves it.
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(intent);
				finish();
			}
		});

		AlertDialog alertDialog2 = alertDialogBuilder.create();
		UiHelper.showDialog(Color.TRANSPARENT, alertDialog2.getWindow(),alertDialog2,Window.FEATURE_NO_TITLE);

	}
	
	private void resetAllFields()
	{
		try {
			dateofdepEdittext.setText("");
			payinslipManual.setText("");
			depositSlip =new CollectionBatch();
			collectionDetailses = new CollectionDetails[0];
			
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void deleteExistFile()
	{
		try {
		if (payeeImageFile !=null && payeeImageFile.exists())
		{ 
			payeeImageFile.delete();
		}
		if(listOfUploadedDocsFile !=null && listOfUploadedDocsFile.size()>=1)
		{
			for (File file : listOfUploadedDocsFile) 
			{
				file.delete();
			}
			
		}
		} catch (Exception e) 
		{
			Log.e(TAG, e.getMessage());
		}
	}
	
	/**
	 * Reads the reply to the payee image upload
	 **/
	private void onPayeeImageUploaded(String responsedata, int statusCode) 
	{
		// Status 0 means no response was received. Any status other than 200 or 201 gets the
		// generic error alert.
		if (statusCode == 0) 
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
		} else if (statusCode != HttpURLConnection.HTTP_OK && statusCode != HttpURLConnection.HTTP_CREATED ) 
		{
			//500 OR 503
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",UiHelper.concat("", statusCode, " Unknown Error. Contact Administrator. "));
		}  else
		{
			String name="";
			try {
				//return success
				JSONArray root = new JSONArray(responsedata);
				// The reply is a JSON array. Each element's "name" overwrites the last, so with
				// two elements the second name is kept.
				for(int index=0;index< root.length();index++)
				{
					JSONObject jsonObject1 = root.getJSONObject(index);
					
					name = jsonObject1.getString("name");
					PayerImageFromServer = name;

				}
			} catch (Exception e) 
			{
                 Log.e(TAG, e.getMessage());
			}
			try {
				
			// Builds a MyDepositSlip whose pay-in slip carries only the uploaded name, with id "1"
			// and empty or zero values elsewhere, then prints it and serializes it.
			MyDepositSlip myDepositSlip=new MyDepositSlip();
			myDepositSlip.setCmsPayInSlipNo("");
			
			MyDepositSlipPayInSlip myDepositSlipPaySlip=new MyDepositSlipPayInSlip();
			myDepositSlipPaySlip.setAccountHolderName("");
			myDepositSlipPaySlip.setAmount(0.0);
			myDepositSlipPaySlip.setBankAccountNo("");
			myDepositSlipPaySlip.setBankName("");
			myDepositSlipPaySlip.setBranchName("");
			myDepositSlipPaySlip.setCmsPayInSlipNol("");
			myDepositSlipPaySlip.setDateOfDeposit("");
			myDepositSlipPaySlip.setId("1");
			myDepositSlipPaySlip.setModeOfPayment("");
			  
			myDepositSlipPaySlip.setPayerImage(name);
			myDepositSlipPaySlip.setStatus("");
			
			myDepositSlip.setPayInSlip(myDepositSlipPaySlip);
			System.out.println(myDepositSlip);
			Gson issueReceiptGson=new Gson();
			issueReceiptGson.toJson(myDepositSlip);
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		}
	}
	
	/**
	 * Reads the reply to the payee document upload, then posts the deposit slip if it succeeded
	 **/
	private void onPayeeDocumentUploaded(String responsedata, int statusCode) {
		// Same status rules as onPayeeImageUploaded, but the response is a single object. Its
		// "name" becomes the image name sent with the slip.
		if (statusCode == 0) 
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
			return;
		} else if (statusCode != HttpURLConnection.HTTP_OK && statusCode != HttpURLConnection.HTTP_CREATED) 
		{
			//500 OR 503
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,UiHelper.concat(" ", statusCode, " Unknown Error. Contact Administrator. "));
			return;
		}  else
		{
			try {

				//return success
				uploadedDocsResposeList =new ArrayList<ContractPaymentDoc>();

				// If parsing fails, payeeImageName keeps its previous value, null at first, and
				// the slip below is still posted.
				JSONObject root = new JSONObject(responsedata);

				String name=root.getString("name");
				payeeImageName = name;

			} catch (Exception e) 
			{
				Log.e(TAG, e.getMessage());
			}
		}
		// The deposit slip is posted only after a successful upload. A failed one shows its alert
		// and posts nothing, so the slip can be submitted again with its photo.
		try {
			createDepositSlipJsonObj();
			ServerAPIWrapper.postDepositSlip(CreateDepositChequeDetails.this, new Gson().toJson(createJsonpojo));
		} catch (Exception e) {
			Log.e(TAG, "Error while submitting the Pay-in slip", e);
		}
	}
	
	@Override
	public void onFileRequestCompleted(String requestType, Bitmap fileBitmap, int statusCode) {}
	@Override
	public void onFileRequestCompleted(String requestType, File file, int statusCode) {
		// The file is opened as a PDF in another app. Without a viewer, a toast is shown.
		if(file != null){
			Uri uri =Uri.fromFile(file);
			Intent intent=new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri,"application/pdf");
			try {
				startActivity(intent);
			} catch (Exception e) {
				UiHelper.showToast(CreateDepositChequeDetails.this, "No pdf viewer", Toast.LENGTH_LONG);
			}
		}
	}

	/**
	 * new intent will return to activity after that activity was put on fore ground
	 **/
	@Override
	public void onNewIntent(Intent intent) 
	{
		super.onNewIntent(intent);
		try {

			// With no extras at all this throws, and the catch only logs. A blank path is ignored.
			String fileAbsolutePath = (String)intent.getExtras().get("filePath");
			if (fileAbsolutePath != null && !fileAbsolutePath.trim().isEmpty()) 
			{
				File f =new File(fileAbsolutePath);
				// File equality compares paths, so the same path delivered twice is stored once.
				if (!listOfUploadedDocsFile.contains(f)) 
				{
					listOfUploadedDocsFile.add(f);
					Toast.makeText(getApplicationContext(), "Document Saved", Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception e) 
		{
			Log.e(TAG, e.getMessage());
		}
	}
	@Override
	public void onTaskCompleted(String requestType, String responsedata, int statusCode) 
	{
		// The slip post is matched with contains, while the upload types need an exact match.
		if(requestType.contains(EcollectConstants.CREATE_DEPOSIT_POST) )
		{
			// Only 200 counts as success. 201 falls through to the generic error.
			if (statusCode == 200) 
			{
				try {
					createConfirmDialog(responsedata);
				} catch (Exception e) {
					Log.e(TAG, "Error in onTaskComplet", e);
				}
			}else if (statusCode == 500 || statusCode == 503 || statusCode== 502) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,UiHelper.concat("Error Code:", statusCode, "", " Unknown Error. Contact Administrator. "));
			} else if (statusCode == 401) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,UiHelper.concat("Error Code:", statusCode, "", "Access Denied. Un-Authorized user."));
			} else if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,"Couldn't establish internet connection.");
			} else if (statusCode == 400) 
			{
				// A 400 shows an alert only when the body mentions an already used slip number.
				// Any other 400 shows nothing.
				if (responsedata.contains("Already Used.")) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG," Pay-In Slip No.(Manual) already used");
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,UiHelper.concat("Error Code: ", statusCode, "", " Unknown Error. Contact Administrator. "));
			}


		}else if(requestType.equals(EcollectConstants.UPLOADPAYEEDOCUMENT))
		{
			// The document upload reply continues the submit by posting the slip.
			onPayeeDocumentUploaded(responsedata, statusCode);
		}else if(requestType.equals(EcollectConstants.UPLOADPAYEEIMAGE))
		{
			onPayeeImageUploaded(responsedata, statusCode);
		}

	}


}
