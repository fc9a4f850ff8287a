/*
 * Shows a map of geotagged rows passed in with the launching intent, together with positions
 * stored as JSON in a private shared-preferences file. onCreate filters the rows and the stored
 * positions into fields, then asks for the map asynchronously. onMapReady reads those fields to
 * place one marker per row and extra red markers on repeated stored positions, then centres the
 * camera on the first stored position, so it depends on onCreate having filled them first. The
 * back arrow, cancel and dashboard buttons go through a confirmation alert, and logout goes
 * through a common helper.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;
import com.solvavel.geoLocation.pojo.KynGeoLocPojo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KnowYourNeighbourhoodActivity extends Activity implements OnMapReadyCallback {

	public GoogleMap mMap;
	public ToggleButton logOut;
	public Bundle bundle;
	public CustomTextView toolbarText;
	public ImageView back;
	public ArrayList<LatLng> mapLatLongList;
	/**
	 * Stored positions with zero-coordinate points removed; onMapReady uses it both to find
	 * repeated positions and as the camera target.
	 */
	public List<LatLng> latLngList;
	public Button cancelButton;
	public Button dashBoardButton;
	public MapFragment mapFragment;
	public final String GEO_TAG_RESULT_LIST = "geotagResultsList";
	public ArrayList<KynGeoLocPojo> geoLocationLeadPojoList = new ArrayList<KynGeoLocPojo>();
	/**
	 * Rows kept from the intent extra after dropping those placed exactly at "0.0","0.0";
	 * onMapReady draws one marker per parseable row.
	 */
	public ArrayList<KynGeoLocPojo> geoLocationLeadPojoListMain = new ArrayList<KynGeoLocPojo>();

	private com.google.maps.model.LatLng convertStringtoLatLngObject(
			String latitude, String longitude) {
		com.google.maps.model.LatLng latLng = null;
		try {
			latLng = new com.google.maps.model.LatLng(
					Double.parseDouble(latitude), Double.parseDouble(longitude));
		} catch (Exception e) {

		}
		return latLng;
	}

	/**
	 * Any parse failure, including a null string, is caught and returns null, which onMapReady
	 * treats as a row to skip; "12.97","77.59" gives LatLng(12.97, 77.59), while "abc" gives null.
	 */
	private LatLng convertStringtoMapLatLngObject(String latitude,
			String longitude) {
		LatLng latLng = null;
		try {
			latLng = new LatLng(Double.parseDouble(latitude),
					Double.parseDouble(longitude));
		} catch (Exception e) {

		}
		return latLng;
	}

	private void createLatitudeLongutiduData(ArrayList<GeoLocationResultPojo> mapLatLngStored) {
		ArrayList<com.google.maps.model.LatLng> mapLatLngStored2 = new ArrayList<com.google.maps.model.LatLng>();
		mapLatLongList = new ArrayList<LatLng>();
		System.out.println("mapstoredlistsize1:" + mapLatLongList.size());
		for (GeoLocationResultPojo data : mapLatLngStored) {
			com.google.maps.model.LatLng mapPoints = convertStringtoLatLngObject(
					data.getLatitude(), data.getLongitude());
			LatLng mapPoints1 = convertStringtoMapLatLngObject(
					data.getLatitude(), data.getLongitude());
			mapLatLngStored2.add(mapPoints);
			mapLatLongList.add(mapPoints1);

		}
	}

	private void getLatLngDetails() {
		try {
			SharedPreferences tripData = this.getSharedPreferences(
					"TripDetails_KYN", Context.MODE_PRIVATE);
			Gson gson = new Gson();
			// With no stored key the default "" makes Gson return null, so Arrays.asList throws
			// and the catch leaves latLngList as it was before.
			LatLng[] pointsList = gson.fromJson(tripData.getString("latLngList", ""),
					LatLng[].class);
			latLngList = Arrays.asList(pointsList);
			latLngList = new ArrayList<LatLng>(latLngList);
			ArrayList<LatLng> pointsList1 = new ArrayList<LatLng>();
			for (LatLng latLng : latLngList) {
				// A point is dropped when either coordinate is exactly 0, unlike onCreate, which
				// drops a row only when both are "0.0"; (0, 77.5) is removed here but would be
				// kept there.
				if (latLng.latitude != 0 && latLng.longitude != 0) {
					pointsList1.add(latLng);
				}
			}
			latLngList = pointsList1;
		} catch (Exception e) {
			String msg;
			msg = new StringBuilder().append(e.toString())
					.append(e.getMessage()).toString();
		}
	}

	/**
	 * Returns each value that occurs more than once, listed once: set1 records values already
	 * seen, and HashSet.add returning false marks a repeat. For [A, B, A, A] the result is {A}.
	 * Matching uses LatLng equality, so coordinates must be identical.
	 */
	public Set<LatLng> findDuplicates(List<LatLng> listContainingDuplicates) {
		final Set<LatLng> setToReturn = new HashSet<LatLng>();
		final Set<LatLng> set1 = new HashSet<LatLng>();

		for (LatLng yourInt : listContainingDuplicates) {
			if (!set1.add(yourInt)) {
				setToReturn.add(new LatLng(yourInt.latitude,yourInt.longitude));
				System.out.println("duplicateinside:=>"+ new LatLng(yourInt.latitude,yourInt.longitude));
			}
			System.out.println("duplicateoutside:=>"+ new LatLng(yourInt.latitude,yourInt.longitude));

		}

		return setToReturn;
	}

	@Override
	public void onBackPressed() {
		try {
			AlertHelper
					.displayAlert(
							"",
							"Are you sure you want to go to previous page ?",
							"com.solvavel.e2e.activity.converts.Home",
							getLayoutInflater());
		} catch (Exception e) {

		}
	}

	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kyn_main);
		// FLAG_SECURE stops screenshots and screen capture of this window while the constant is
		// set.
		if (EcollectConstants.SCREENSHOT_DISABLE) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}

		mapFragment = ((MapFragment) getFragmentManager().findFragmentById(
				R.id.Kyn_map));
		cancelButton = (Button) findViewById(R.id.backbutton);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
				onBackPressed();

			}
		});
		this.bundle = getIntent().getExtras();
		try {
			// The cast is unchecked; if the extra is missing, size() throws, the catch swallows it
			// and geoLocationLeadPojoListMain stays empty, so no row markers are drawn.
			this.geoLocationLeadPojoList = (ArrayList) getIntent()
					.getSerializableExtra("geotagResultsList");
			for (int i = 0; i < geoLocationLeadPojoList.size(); i++) {
				// Only the literal text "0.0" in both fields, ignoring case, excludes a row; "0",
				// "0.00" or ("0.0", "77.5") are all kept.
				if (geoLocationLeadPojoList.get(i).getLatitude()
						.equalsIgnoreCase("0.0")
						&& geoLocationLeadPojoList.get(i).getLongitude()
								.equalsIgnoreCase("0.0")) {
				} else {
					geoLocationLeadPojoListMain.add(geoLocationLeadPojoList
							.get(i));
				}
			}
			getLatLngDetails();
		} catch (Exception localException) {
		}

		getLatLngDetails();
		
		// getMapAsync is posted to the main thread's queue, so it runs after onCreate returns; the
		// map is delivered later to onMapReady.
		new Handler().post(new Runnable() {
			public void run() {
				mapFragment.getMapAsync(KnowYourNeighbourhoodActivity.this);
			}
		});
		dashBoardButton
				.setOnTouchListener(new android.view.View.OnTouchListener() {

					// Returning true on ACTION_DOWN keeps this listener receiving the rest of the
					// gesture, so ACTION_UP arrives; the button is dimmed while pressed and
					// restored on release before the dashboard prompt is shown.
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							dashBoardButton.setAlpha((float) 0.6);
							return true; // if you want to handle the touch
											// event
						case MotionEvent.ACTION_UP:
							// make view normal
							dashBoardButton.setAlpha((float) 1);
							AlertHelper
									.displayAlert(
											"",
											"Are you sure you want to go to dashboard ?",
											"com.solvavel.e2e.activity.converts.Home",
											getLayoutInflater());
							return true;
						}
						return false;
					}

				});
		cancelButton.setOnTouchListener(new android.view.View.OnTouchListener() {

			// Same press-and-release pattern as the dashboard button, but release goes to the
			// back-navigation prompt.
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					cancelButton.setAlpha((float) 0.6);
					return true; // if you want to handle the touch event
				case MotionEvent.ACTION_UP:
					// make view normal
					cancelButton.setAlpha((float) 1);
					onBackPressed();
					return true;
				}
				return false;
			}

		});
		logOut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonHelper.logout(KnowYourNeighbourhoodActivity.this);
			}
		});
	}

	public void onMapReady(final GoogleMap googleMap) {
		// The marker work is posted again so it runs on a later main-thread pass after this
		// callback returns.
		new Handler().post(new Runnable() {

			public void run() {
				mMap = googleMap;
				mMap.getUiSettings().setZoomControlsEnabled(true);
				mMap.getUiSettings().setZoomGesturesEnabled(true);

				// Each row's marker is placed at that row's own coordinates, so its title and
				// position always come from the same row. A row whose coordinates do not parse
				// is skipped.
				int l = geoLocationLeadPojoListMain.size();
				// One try wraps both marker loops, so an exception in either stops all later
				// markers, while the camera block below still runs.
				try {
					for (int i = 0; i < l; i++) {
						String g = geoLocationLeadPojoListMain.get(i)
								.getCustomId();
						LatLng rowPoint = convertStringtoMapLatLngObject(
								geoLocationLeadPojoListMain.get(i).getLatitude(),
								geoLocationLeadPojoListMain.get(i).getLongitude());
						if (rowPoint == null) {
							continue;
						}
						// "current position" gets a blue marker and every other id, including a
						// null one, a red one.
						if ("current position".equalsIgnoreCase(g)) {
							mMap.addMarker(new MarkerOptions()
									.position(
											rowPoint)
									.title("Point " + g)
									.snippet("")
									.icon(BitmapDescriptorFactory
											.defaultMarker(
													BitmapDescriptorFactory.HUE_BLUE))
							);
						} else {
							mMap.addMarker(new MarkerOptions()
									.position(
											rowPoint)
									.title("Point " + g)
									.snippet("")
									.icon(BitmapDescriptorFactory
											.defaultMarker(
													BitmapDescriptorFactory.HUE_RED))
							);

						}
					}
					

					// mark positions that occur more than once in the stored list
					for (int i = 0; i < latLngList.size(); i++) {
						// For each stored index i the duplicate set is rebuilt, and a centred red
						// marker is added at position i when it equals a repeated value; for [A,
						// B, A] the set is {A} and markers go at i=0 and i=2.
						System.out
								.println("\nMarkerHere are the duplicate elements from list : "
										+ findDuplicates(latLngList));
						Set<LatLng> Lead = findDuplicates(latLngList);

						for (LatLng lead : Lead) {
							Double Latitude = lead.latitude;
							Double Longitude = lead.longitude;
							LatLng locUnique = latLngList.get(i);
						// The Double values are unboxed, so this is exact primitive equality on
						// both coordinates.
						if (locUnique.latitude == Latitude && locUnique.longitude == Longitude  ) {
							mMap.addMarker(new MarkerOptions() .position(new LatLng(Latitude,Longitude)).title("Point " ).snippet("")
									.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)).anchor((float) 0.5, (float) 0.5));
								}
							}
					}

				} catch (Exception e) {
					String errorMsg;
					errorMsg = new StringBuilder().append(e.toString())
							.append(e.getMessage()).toString();
				}

				try {
					// Centres on the first filtered stored position at zoom 12.5; if that list is
					// empty or null, get throws and the catch leaves the map at its default view.
					mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngList.get(0), 12.5f));
					CameraUpdate zoom = CameraUpdateFactory.zoomTo(12.5f);
					mMap.animateCamera(zoom);
				} catch (Exception e) {
					String errorMsg;
					errorMsg = new StringBuilder().append(e.toString())
							.append(e.getMessage()).toString();
				}				
			}
		});
	}
}
