/*
 * Shows the details of one pay-in (deposit) slip received in the launching intent, and lets the
 * user view its location on a map, fetch its document from the server and navigate away. onCreate
 * first binds the views, then reads the slip and its collection list from the extras, fills the
 * list adapter and fields, and only then attaches the listeners, which read the slip and
 * coordinates stored in fields. Server replies come back through the OnTaskCompleted and
 * OnFileRequestCompleted callbacks, and only URLs containing GET_IMAGE_SLIP are acted on where a
 * URL is checked. An idle counter in EcollectHelper is restarted on pause, resume and every user
 * interaction.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.MyDepositSlipAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyDepositSlip;
import com.solvavel.ecollectCF.pojo.MyDepositSlipPayInSlip;
import com.solvavel.ecollectCF.pojo.PayInSlipCollectionList;
import com.solvavel.ecollectCF.pojo.ViewDepositPojo;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.UiHelper;

public class MyDepositSlipDetailsActivity extends Activity implements OnTaskCompleted, OnFileRequestCompleted {
	public EditText mopEdittext,encollectPayinSlipEdittext,payinslipManual,depAccNumber,depBankName,dateofdepEdittext,totalDepAmtEdittext;
	public Button back, save,dashboard,reset,next,viewlocationButton,displayDocumentButton;
	
	public LinearLayout norecord;
	public ToggleButton logOut;
	public ImageView myBankLogo;
	/**
	 * Filled from the slip in setDataToviews; the location button treats "", "0" and the text
	 * "null" as no location.
	 */
	public String latitude="",longitude="";
	public static String TAG = "My Pay-in Slip";
	public String PayerImageFromServer;
	
	/**
	 * Grown by onNewIntent, holding each file path at most once.
	 */
	public List<File> listOfUploadedDocsFile = new ArrayList<File>();
	public ListView payinlistview;
	/**
	 * Set from the intent extra in onCreate; the location and document buttons read it when
	 * clicked.
	 */
	public ViewDepositPojo depositSlip;
	public String depBankAccStr,depBankNameStr;

	/**
	 * converts a server date into day/month/year, or returns it unchanged if it can't be parsed
	 */
	private String dateFormat(String date) {
		try {
			Calendar calendar = Calendar.getInstance();
			// The pattern expects a server timestamp with two fraction digits; Calendar.MONTH is
			// zero-based, so a parsed March value gives 2 and is printed as 3, and day and month
			// are not zero-padded.
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS").parse(date));
			return calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/"
					+ calendar.get(Calendar.YEAR);
		} catch (Exception e) {
			// Any parse failure, including a null input, returns the argument as given.
			return date;
		}
	}

	/**
	 * initialize all view of this activity
	 */
	private void initializeDisplayElements() {
		back = (Button) findViewById(R.id.backbutton);
		save = (Button) findViewById(R.id.savebtn);
		dashboard=(Button)findViewById(R.id.homebutton);
		reset=(Button)findViewById(R.id.resetbtn);
		next=(Button)findViewById(R.id.nextbtn);
		//for header bar
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		
		encollectPayinSlipEdittext=(EditText)findViewById(R.id.encollectpayinNumber);
		payinslipManual=(EditText)findViewById(R.id.payinManualNumnber);
		mopEdittext=(EditText)findViewById(R.id.myslipmopNameEdittext);
		depAccNumber=(EditText)findViewById(R.id.myslipDepAccnumber);
		depBankName=(EditText)findViewById(R.id.myslipDepBankName);
		dateofdepEdittext=(EditText)findViewById(R.id.dateofdepmyslip);
		totalDepAmtEdittext=(EditText)findViewById(R.id.totaldepAmountEdit);
		payinlistview=(ListView)findViewById(R.id.multiDepSlipList);
		viewlocationButton=(Button)findViewById(R.id.viewLocationMydepslip);
		displayDocumentButton=(Button)findViewById(R.id.viewUploadDocumentmyslip);
		norecord=(LinearLayout)findViewById(R.id.noDepositSlipsLayout);
		
		
		// Next, save and reset are shown dimmed at half opacity, and no listeners are attached to
		// them here.
		next.setAlpha(0.5f);
		save.setAlpha(0.5f);
		reset.setAlpha(0.5f);
	}
	
	/**
	 * shows the given bitmap in a popup dialog
	 * 
	 * @param bitmap
	 *            the document image
	 */
	@SuppressLint("NewApi")
	private void previewDocumentDialog(Bitmap bitmap) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// The no-title feature has to be requested before setContentView, which is why it comes
		// first.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touching outside does not close the preview; the close button below dismisses it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.documentviewpopup);

		ImageView myImage = (ImageView) dialog.findViewById(R.id.documentImageView);
		Drawable drawableFromBMap = new BitmapDrawable(getResources(),bitmap);
		myImage.setImageBitmap(bitmap);
		
		Button closeBtn = (Button) dialog.findViewById(R.id.closebutton);
		closeBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * for making action on buttons
	 */
	private void setActionToViews() {
		try {

			// The list sits inside a scrolling parent: on finger down the parent is told not to
			// steal the gesture so the list itself scrolls, and on finger up interception is
			// allowed again.
			payinlistview.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action = event.getAction();

					switch (action) {
					case MotionEvent.ACTION_DOWN:

						v.getParent().requestDisallowInterceptTouchEvent(true);
						break;

					case MotionEvent.ACTION_UP:
						v.getParent().requestDisallowInterceptTouchEvent(false);
						break;

					}

					// The event is forwarded to the list's own handler and then reported as
					// consumed, so the list still scrolls and handles taps.
					v.onTouchEvent(event);
					return true;
				}
			});
			
			viewlocationButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					try {
						if (latitude.equals("null") || latitude.equals("") || latitude.equals("0")) {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Not a valid location");
						}else{
							// Builds a maps query from the stored coordinates, labelled with the
							// URL-encoded CMS slip number so the pin shows which slip it belongs
							// to.
							String geoUri = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude
									+ " (" + Uri.encode(depositSlip.getCmsPayInSlipNo()) + ")";
							Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(geoUri));
							startActivity(intent);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			displayDocumentButton.setOnClickListener(new OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					try {
						
						// The activity is passed as the listener, so the reply arrives in the
						// callback methods below that handle GET_IMAGE_SLIP URLs.
						ServerAPIWrapper.getSlip(MyDepositSlipDetailsActivity.this, depositSlip.getPayInSlipImageName(),"");
						
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(MyDepositSlipDetailsActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
					}
				}
				
			});
			// A touch listener rather than a click listener gives press feedback: down dims the
			// button to 0.6, up restores it and goes back, and other actions return false.
			back.setOnTouchListener(new OnTouchListener() {

				@SuppressLint("ClickableViewAccessibility")
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					switch(event.getAction()) {
			        case MotionEvent.ACTION_DOWN:
			        	back.setAlpha(0.6f);
			        	return true;
			        case MotionEvent.ACTION_UP:
			        	back.setAlpha(1f);
			        	onBackPressed();
			        	return true;
			       		
			    }
			   return false;
			   
				}
			});
			
			
			logOut.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Deletes the stored token for the current agent; only when that succeeds does
					// the icon change and the login screen open, and this activity is not
					// finished.
					boolean logout = CommonDAO.getInstance(getApplicationContext()).deleteToken(HomeFragment.agentObj);
					if (logout) {
						logOut.setBackgroundResource(com.solvavel.crop.R.drawable.logout_active);
						Intent intent = new Intent(MyDepositSlipDetailsActivity.this, LoginFragment.class);
						startActivity(intent);
					}
				}
			});
			
			
			//for header bar
			myBankLogo.setOnTouchListener(new OnTouchListener() {

				@SuppressLint("ClickableViewAccessibility")
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:

						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:

						myBankLogo.setAlpha(1f);

						// Opening the bank's web page needs a connection, so offline the user gets
						// an alert instead.
						if (CommonHelper.isOnline(getApplicationContext())) {

							Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
							startActivity(it);

						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
									"Need internet connection to complete this action.");

						}

			return true;

		}
		return false;

	}
});
			
			dashboard.setOnTouchListener(new OnTouchListener() {

				@SuppressLint("ClickableViewAccessibility")
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:

						dashboard.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:

						dashboard.setAlpha(1f);

						// Opens the home screen, moves this task to the background and finishes
						// this activity so it does not stay behind the dashboard.
						Intent intent = new Intent(MyDepositSlipDetailsActivity.this, Home.class);
						startActivity(intent);
						moveTaskToBack(false);
						finish();
			return true;

		}
		return false;

	}
});
			

		} catch (Exception e) {
			// An exception here is only logged, so listeners attached before the failure stay
			// active and later ones are never set.
			UiHelper.logError("problem at setting actions", e);
		}
	}

	private void setDataToviews() {
		encollectPayinSlipEdittext.setText(depositSlip.getPayInSlipNo());
		payinslipManual.setText(depositSlip.getCmsPayInSlipNo());
		try {
			// The three uppercase calls share one try, so if any getter returns null all three
			// fields are set to a single space, including ones already filled.
			mopEdittext.setText(depositSlip.getModeOfPayment().toUpperCase());
			depAccNumber.setText(depositSlip.getBankAccountNo().toUpperCase());
			depBankName.setText(depositSlip.getBankName().toUpperCase());
		} catch (Exception e) {
			mopEdittext.setText(" ");
			depAccNumber.setText(" ");
			depBankName.setText(" ");
		}
		
		// The deposit date is formatted by IssueReceiptHelper, not by the local dateFormat method.
		dateofdepEdittext.setText(IssueReceiptHelper.converDate_MyDepSlip(depositSlip.getDateOfDeposit()));
		totalDepAmtEdittext.setText(depositSlip.getAmount());
		try {
			latitude = depositSlip.getLatitude();
			longitude = depositSlip.getLongitude();
			// The manual slip number is shown read-only by disabling the field and its clicks.
			payinslipManual.setEnabled(false);
			payinslipManual.setClickable(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	

	/**
	 * Handles an upload reply: status 0 shows a no-connection alert, 200 or 201 reads the returned
	 * image name, and any other code shows an error alert with the code.
	 */
	private void uploadImageToServer(String res, int statusCode) {
		
			if (statusCode == 0) {
				// no internet connection
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");

			} else if ((statusCode == HttpURLConnection.HTTP_OK) || (statusCode == HttpURLConnection.HTTP_CREATED)) {
				
				JSONArray jArray = null;

				String str = "";
				String s 	= "";
				try {
					jArray = new JSONArray(res);
					// Each element overwrites the name, so with several elements the last one's
					// name is kept in PayerImageFromServer; a parse error is swallowed and leaves
					// earlier values in place.
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject jsonObject = jArray.getJSONObject(i);

						str = jsonObject.getString("name");
						s = str;
						PayerImageFromServer=s;
					}
				} catch (Exception e) {

				}
				MyDepositSlip slip = null;
				// Builds a slip whose fields are empty, except for id "1", amount 0.0 and the
				// payer image name read above, and serializes it to JSON with Gson.
				try {
					slip = new MyDepositSlip();
					slip.setCmsPayInSlipNo("");

					MyDepositSlipPayInSlip newslip = new MyDepositSlipPayInSlip();
					newslip.setAccountHolderName("");
					newslip.setAmount(0.0);
					newslip.setBankAccountNo("");
					newslip.setBankName("");
					newslip.setBranchName("");
					newslip.setCmsPayInSlipNol("");
					newslip.setDateOfDeposit("");
					newslip.setId("1");
					newslip.setModeOfPayment("");
					newslip.setPayerImage(s);
					newslip.setStatus("");

					slip.setPayInSlip(newslip);
					System.out.println(slip);

					Gson gson = new Gson();
					String jsonSlips = gson.toJson(slip);

				} catch (Exception e) {

				}
				
			} else {

				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));

			}

				
		

	}
	
	
	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so that the inflated layout
		// uses it.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_dep_slip_final_screen);
		
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		initializeDisplayElements();
		Bundle bundleExtra = getIntent().getExtras();
		try {
			depositSlip = new ViewDepositPojo();
			// A missing extras bundle or slip throws, is caught below and leaves the fields empty,
			// but setActionToViews still runs afterwards.
			depositSlip = (ViewDepositPojo) bundleExtra.getSerializable("My Pay-in Slip Result Activity");
			depBankAccStr=bundleExtra.getString("accNumber");
			depBankNameStr=bundleExtra.getString("bankName");
			 ArrayList<PayInSlipCollectionList> payslipList= new ArrayList<PayInSlipCollectionList>();
			payslipList=depositSlip.getPayinList();
			// Only a non-null empty list shows the no-record layout; a null list goes to the
			// adapter branch.
			if(payslipList !=null&& payslipList.isEmpty()){
				
				norecord.setVisibility(View.VISIBLE);
				payinlistview.setVisibility(View.GONE);
			}else{
				MyDepositSlipAdapter adapter=new MyDepositSlipAdapter(MyDepositSlipDetailsActivity.this, payslipList);
				payinlistview.setAdapter(adapter);
			}
		
			setDataToviews();
		} catch (Exception e) {
			UiHelper.logError("error while getting data from bundle", e);
		}
		
		setActionToViews();

	}

	/**
	 * Adds the "filePath" extra to the uploaded documents when it is not blank; File equality
	 * compares paths, so the same path is not added twice, and a missing or non-string extra is
	 * silently ignored.
	 */
	@Override
	public void onNewIntent(Intent intent) {

		super.onNewIntent(intent);
		try {
			Bundle extras = intent.getExtras();
			Object filePath = extras.get("filePath");
			if (!((String) filePath).trim().isEmpty()) {
				File fileToAdd = new File((String) filePath);
				if (!listOfUploadedDocsFile.contains(fileToAdd)) {
					listOfUploadedDocsFile.add(fileToAdd);
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onTaskCompleted(String url, String result, int statusCode) {
	
		
		// Replies for other URLs are ignored; a 200 opens the slip PDF from its fixed storage
		// location, 500, 502 and 503 share one alert, 401 reports access denied, and 0 means no
		// connection.
		if (url.contains(CommonECollectURLs.GET_IMAGE_SLIP)) {
			if (statusCode == HttpURLConnection.HTTP_OK) {
				try {
					
					// If no PDF viewer exists, the exception thrown by startActivity in showPdf is
					// caught here and logged.
					showPdf();
			

				} catch (Exception e) {
					UiHelper.logError("Error in onTaskComplet", e);

				}

			} else if ((statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR) || (statusCode == HttpURLConnection.HTTP_UNAVAILABLE)
					|| (statusCode == HttpURLConnection.HTTP_BAD_GATEWAY)) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						UiHelper.buildMessage("Error Code:", statusCode, "", " Unknown Error. Contact Administrator. "));

			} else if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						UiHelper.buildMessage("Error Code:", statusCode, "", "Access Denied. Un-Authorized user."));

			} else if (statusCode == 0) {
				// no internet connection
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");

			} else {

				
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						UiHelper.buildMessage("Error Code: ", statusCode, "", " Unknown Error. Contact Administrator. "));

			}

		}
		
	}
	
	@Override
	public void onPause() {
		
		super.onPause();
		// The counter is restarted on both pause and resume and on every user
		// interaction, so it runs out only while the user is idle.
		EcollectHelper.COUNTER_CLASS.start();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}
	
	@Override
	public void onStop() {
		
		super.onStop();
		
	}
	
	
	
	@Override
	public void onUserInteraction() {
		// super is not called; this override only restarts the counter.
		EcollectHelper.COUNTER_CLASS.cancel();
		// Cancelling before starting makes every interaction begin the countdown again from the
		// start.
		EcollectHelper.COUNTER_CLASS.start();
	}
	
	public void showPdf()
	{
	    
	 // Always opens the same file under external storage, pdf/deposit slip.pdf, regardless of
	 // which slip was requested.
	 File file = new File(Environment.getExternalStorageDirectory()+"/pdf/deposit slip.pdf");  
	   
	    PackageManager packageManager = getPackageManager();
	    Intent testIntent = new Intent(Intent.ACTION_VIEW);
	    testIntent.setType("application/pdf");
	    // The query only lists matching PDF viewers, and the file is opened by the intent built
	    // below.
	    List list = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);

	    Intent intent = new Intent();
	    intent.setAction(Intent.ACTION_VIEW);
	    Uri uri = Uri.fromFile(file);
	    intent.setDataAndType(uri, "application/pdf");
	    startActivity(intent);
	}

	@Override
	public void onFileRequestCompleted(String url, File file,int statusCode) {
		// A null file is ignored; otherwise the file is opened as a PDF, and the URL and status
		// code are not checked.
		if (file != null) {
			Uri path = Uri.fromFile(file);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(path, "application/pdf");
			try {
				startActivity(intent);
			} catch (Exception e) {
				// Starting a viewer fails when no app handles PDF, so the user gets a toast
				// instead.
				UiHelper.showToast(this, "No pdf viewer", Toast.LENGTH_LONG);
			}
		}
	}

	@Override
	public void onFileRequestCompleted(String url, Bitmap bitmap,int statusCode) {
		if (url.contains(CommonECollectURLs.GET_IMAGE_SLIP)) {
			// Both 200 and 201 count as success and show the image in the preview dialog; every
			// other code shows a retry message.
			if ((statusCode == HttpURLConnection.HTTP_OK) || (statusCode == HttpURLConnection.HTTP_CREATED)) {

				previewDocumentDialog(bitmap);

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Pay-in slip",
						"Failed to fetch Pay-in slip from server,Please try again later");
			}
		}
	}
}
