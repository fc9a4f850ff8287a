/*
 * Shows one appointment's location on a Google map, with a custom info window that has a name
 * button and a call button. onCreate reads the appointment from the intent extra "appointment",
 * inflates the window once, fills it from the first lead address, attaches the button listeners
 * and only then requests the map. onMapReady gives that window to MapWrapperLayout so the buttons
 * receive touches. Tapping the name asks the server for the lead summary, and the reply is handled
 * in onTaskCompleted. On success that method clears several preference files, stores the response
 * and lead id, and opens MyleadsSummaryActivity.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.MapWrapperLayout;
import com.solvavel.e2e.helper.OnInfoWindowElemTouchListener;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LeadAddress;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class MapActivity2 extends Activity  implements OnTaskCompleted,OnMapReadyCallback{

	// Info Window main view
	public ViewGroup infoWindow;

	// MapView Fragment
	public MapFragment mapFragment;
	// Wrapper Layout for hopefully hooking the touch of MapView
	public MapWrapperLayout mapWrapperLayout;

	// Info window main view ui data
	public Button applicantNameBtn;
	public Button callBtn;
	public TextView addline1TV;
	public TextView addLine2TV;
	public TextView areaTV;
	public TextView landmarkTV;
	public TextView cityandPincodeTV;
	public TextView stateTV;
	public TextView countryTV;

	// Pojo
	public MyAppoinmentPojo pojo;

	// Listeners
	public OnInfoWindowElemTouchListener applicantNameListener;
	/**
	 * Both listeners wrap buttons inside infoWindow, and each time the window is built they are
	 * given the marker that shows it.
	 */
	public OnInfoWindowElemTouchListener callListener1;

	// Other variables
	public String leadId;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		AppUtils.getTheme(MapActivity2.this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapwraplayout);

		mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
		mapWrapperLayout = (MapWrapperLayout) findViewById(R.id.map_relative_layout);


		// getExtras() returns null when the intent has no extras, so starting this screen without
		// the "appointment" extra fails here.
		pojo = (MyAppoinmentPojo) getIntent().getExtras().get("appointment");

		initializeViews();

		setDataToView();
		assignActionToView();
		// Requested last so that onMapReady finds the views and listeners already set up.
		mapFragment.getMapAsync(this);

	}

	private void assignActionToView() {
		applicantNameListener = new OnInfoWindowElemTouchListener(applicantNameBtn, null,
				null) {

			@Override
			public void onClickConfirmed(View v, Marker marker) {

				// Stored in a field because onTaskCompleted saves it next to the server response.
				leadId = pojo.getId();
				if (E2EHelper.isOnline(MapActivity2.this)) {
					ServerAPIWrapper.getMyLeadSummary(MapActivity2.this, leadId);
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
							"My Appointments", "Need internet connection to complete this action.");
				}
			}
		};

		callListener1 = new OnInfoWindowElemTouchListener(callBtn,
				this.getResources().getDrawable(R.drawable.call), 
				this.getResources().getDrawable(R.drawable.call)) {
			@Override
			public void onClickConfirmed(View v, Marker marker) {

				// A null number shows a toast; with no SIM present the dialer is not opened.
				if(pojo.getContactNo() != null) {
					TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
					if(manager.getSimState()!=TelephonyManager.SIM_STATE_ABSENT ){
						Intent dial_intent = new Intent(Intent.ACTION_DIAL);
						// The dash and plus signs are stripped, so "+1-555-0100" becomes
						// "tel:15550100". ACTION_DIAL only fills in the dialer and places no call.
						StringBuilder dialString = UiHelper.startBuilder("tel:").append(pojo.getContactNo().toString().trim().replace("-", "").replace("+","").toString());
						dial_intent.setData(Uri.parse(dialString.toString()));  


						startActivity(dial_intent);
					}else{
						UiHelper.showToast(MapActivity2.this, "Please insert the SIM", Toast.LENGTH_LONG);
					}
				}else{
					Toast.makeText(MapActivity2.this, "Contact details are not available", Toast.LENGTH_SHORT).show();
				}

			}
		};

		applicantNameBtn.setOnTouchListener(applicantNameListener);
		callBtn.setOnTouchListener(callListener1);

	}

	private void setDataToView() {


		applicantNameBtn.setText(pojo.getApplicantName());
		LeadAddress leadAddress = null;
		try {
			// get(0) throws when the address list is null or empty. The exception is caught,
			// leadAddress stays null and the text views keep their current contents.
			leadAddress =pojo.getLeadAddresses().get(0);
		} catch (Exception e) {
			UiHelper.logDebug("LeadAddress=",leadAddress);
		}

		if(leadAddress != null){
			addline1TV.setText(leadAddress.getAddressLine1());
			addLine2TV.setText(leadAddress.getAddressLine2());
			areaTV.setText(leadAddress.getArea());
			landmarkTV.setText(leadAddress.getLandMark());
			// City and state hold ids that are looked up in ValidationHelper's lists, skipping
			// empty ids. With no match the view is left as it was, and if an id appears twice the
			// last match wins. For example, a city named X with zip 400001 shows "X-400001".
			for (GenericSpinnerData cityData : ValidationHelper.cityListWithId) {
				if(cityData.getId().equals(leadAddress.getCity())&& !cityData.getId().equals("")){
					cityandPincodeTV.setText(cityData.getName() + "-" +leadAddress.getZipCode());
				}

			}
			for (GenericSpinnerData stateData : ValidationHelper.stateListWithId) {
				if(stateData.getId().equals(leadAddress.getState())&& !stateData.getId().equals("")){
					stateTV.setText(stateData.getName());
				}
			}



			countryTV.setText(leadAddress.getCountry());


		}      
	}

	private void initializeViews() {
		// Inflated with no parent and never added to the layout; the map displays it through
		// getInfoContents.
		infoWindow= (ViewGroup)getLayoutInflater().inflate(R.layout.custom_info_contents, null);
		applicantNameBtn = (Button) infoWindow.findViewById(R.id.applicantName);
		callBtn = (Button) infoWindow.findViewById(R.id.call);
		addline1TV = (TextView) infoWindow.findViewById(R.id.addline1);
		addLine2TV = (TextView) infoWindow.findViewById(R.id.addline2);
		areaTV = (TextView) infoWindow.findViewById(R.id.area);
		landmarkTV = (TextView) infoWindow.findViewById(R.id.landmark);
		cityandPincodeTV = (TextView) infoWindow.findViewById(R.id.cityandPincode);
		stateTV = (TextView) infoWindow.findViewById(R.id.state);
		countryTV = (TextView) infoWindow.findViewById(R.id.country);
	}

	@Override
	public void onMapReady(GoogleMap map) {
		// MapWrapperLayout initialization
		// 39 - default marker height
		// 20 - offset between the default InfoWindow bottom edge and it's content bottom edge 
		mapWrapperLayout.init(map, getPixelsFromDp(this, 39 + 20));

		map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

			@Override
			public View getInfoWindow(Marker marker) {
				// Returning null here makes the map keep its default window frame and use
				// getInfoContents for the inside.
				return null;
			}

			@Override
			public View getInfoContents(Marker marker) {
				// Setting up the infoWindow with current's marker info

				addline1TV.setText("");
				addLine2TV.setText("");
				areaTV.setText("");
				landmarkTV.setText("");
				cityandPincodeTV.setText("");
				stateTV.setText("");
				countryTV.setText("");

				setDataToView();

				applicantNameListener.setMarker(marker);
				callListener1.setMarker(marker);

				// We must call this to set the current marker and infoWindow references
				// to the MapWrapperLayout
				mapWrapperLayout.setMarkerWithInfoWindow(marker, infoWindow);
				return infoWindow;
			}
		});

		try {

			// Double.valueOf throws on null or non-numeric text. Both cases are caught, a toast is
			// shown and no marker is added.
			double lat = Double.valueOf(pojo.getLattitude());
			double lng = Double.valueOf(pojo.getLongitude());

			LatLng london = new LatLng(lat, lng);
			// The title and snippet are never displayed, because the adapter returns its own
			// contents view.
			Marker m = map.addMarker(new MarkerOptions().title("Prague").snippet("Czech Republic").position(london));

			map.moveCamera(CameraUpdateFactory.newLatLng(london));
			map.animateCamera(CameraUpdateFactory.zoomTo(10));
			// Opens the info window at once, which calls getInfoContents.
			m.showInfoWindow();
		} catch (Exception e) {
			Toast.makeText(MapActivity2.this, "Location details are not available", Toast.LENGTH_LONG).show();

		} 
	}

	public static int getPixelsFromDp(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel, so 59 dp at density 1.5 gives
		// 88.5 + 0.5 = 89.
		return (int) (dp * scale + 0.5f);
	}

	@Override
	public void onTaskCompleted(String requestType, String response,
			int responseCode) {
		// A 401 is handled before the request type is checked, for any request, and it logs the
		// user out.
		if(responseCode == 401){
			HomeFragment.logout401error(MapActivity2.this);
			return;
		}

		// Matched with contains, so any request type containing this constant is handled here.
		if(requestType.contains(E2EConstants.GET_VIEW_MYLEAD)) {
			if(responseCode==201 || responseCode==200) {
				try {
					// A failure while resetting the upload buttons is ignored so the rest of this
					// branch still runs.
					CommonUploadDocActivity.makeFalseAllDocBtn();
				}catch (Exception e){

				}

				//Deleting all previous used SharedPrferences...
				SharedPreferences.Editor fileUploadSucess=getSharedPreferences("Files", Context.MODE_PRIVATE).edit(); //to upload file success/failure
				fileUploadSucess.clear();
				fileUploadSucess.commit();

				SharedPreferences.Editor fileUplodLevelData = getSharedPreferences("LevelData",MODE_PRIVATE).edit();		 
				fileUplodLevelData.clear();
				fileUplodLevelData.commit();

				SharedPreferences.Editor levelOne = getSharedPreferences("L1",MODE_PRIVATE).edit();		 
				levelOne.clear();
				levelOne.commit();

				SharedPreferences.Editor levelTwo = getSharedPreferences("L2",MODE_PRIVATE).edit();		 
				levelTwo.clear();
				levelTwo.commit();

				SharedPreferences.Editor levelThree = getSharedPreferences("L3",MODE_PRIVATE).edit();		 
				levelThree.clear();
				levelThree.commit();

				SharedPreferences.Editor myLeadSummERY = getSharedPreferences("myleadsummary", MODE_PRIVATE).edit();
				myLeadSummERY.clear();
				myLeadSummERY.commit();

				// The same editor is reused after its commit. Since the clear has already been
				// applied, the next commit writes only these two keys.
				myLeadSummERY.putString("myleadsummarydata", response);
				myLeadSummERY.putString("leadid", leadId);
				myLeadSummERY.commit();

				Intent i = new Intent(MapActivity2.this, MyleadsSummaryActivity.class);
				startActivity(i);

				// Sets the shared static flag to 1 after the summary screen has been started.
				E2EConstants.ON_BACK_PRESSED = 1;

			} else if (responseCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
						"Couldn't establish internet connection.");

			}else{
				// Any other code is shown in an alert through UiHelper.formatMessage.
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Appointments"
						,UiHelper.formatMessage("",responseCode," Unknown Error. Contact Administrator. "));
			}

		}

	}


}
