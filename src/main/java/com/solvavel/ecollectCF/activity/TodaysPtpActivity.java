/*
 * Fetches PTP rows for an optional FromDate/ToDate range from the server, lists them with
 * tap-to-toggle sorting on five column headers, and opens account details for a tapped row. The
 * list and the route map use the same request, and its reply arrives in onTaskCompleted. The
 * static viewMap flag decides what the reply becomes: todaysPtpDetailsFromServer sets it to
 * "single" (the body becomes todaysPtpList) and the route-map button sets it to "all" (the body
 * becomes geolocation rows). The geolocation path drops rows without coordinates, stores the
 * points in the "TripDetails" preferences and then starts RouteMappingActivity with the rows.
 * onResume redraws the list from todaysPtpList, and the static exitHandler lets other code finish
 * this screen by sending message 0.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.maps.model.LatLng;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.TodaysPTPAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.TodaysPTP;
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.encollect_ugro.R;
import com.solvavel.ecollectCF.activity.RouteMappingActivity;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class TodaysPtpActivity extends Activity implements OnTaskCompleted {

	/**
	 * Title used for most alerts on this screen; a few alerts use TAG instead.
	 */
	public static final String FEATURENAME = "Today's Ptp";
	/**
	 * Prefix joined with the status code for unexpected replies, for example a status of 500 gives
	 * "Error code : 500 Unknown Error. Contact Administrator. ".
	 */
	public static final String ERROR_MESS = "Error code : ";
	/**
	 * The header views double as sort buttons; each tap on one flips its matching boolean below
	 * and re-sorts todaysPtpList.
	 */
	public TextView customerNameText,ptpDateText, bktText,cityText,nodatafound;
	public TextView posText,todayHeader;
	/**
	 * Set to the newest instance in onCreate so code outside this class can reach it.
	 */
	public static Context ptpContext;
	public LinearLayout noTodaysPtpLayout, todaysPtpLayout;
	/**
	 * Shared with other code; sending a message whose what is 0 finishes this activity.
	 * ownExitHandler holds the same handler so onDestroy can hand back this instance's own one.
	 */
	public static Handler exitHandler;
	private Handler ownExitHandler;
	public TodaysPTPAdapter adapter;
	public static final String TAG = "TodaysPtpActivity";
	public static final String TODAYS_PTPT = "isFromTodaysPTP";
	/**
	 * Null until the first successful "single" reply. The header taps sort it in place, and the
	 * adapter built in setTodaysPtpList wraps this same list.
	 */
	public ArrayList<TodaysPTP> todaysPtpList;
	public ListView todaysPtpListView;
	public Button viewRouteMap, reset, ptpFilter;
	public ImageView myBankLogo;
	public String accountNumber;
	/**
	 * Rows from the last "all" reply; createLatitudeLongutiduData removes rows without coordinates
	 * from it before it is sent to the map screen.
	 */
	public ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList;
	/**
	 * Points in the same order as the kept rows, serialised to preferences by
	 * storeGeoLocationInShrepref.
	 */
	public ArrayList<com.google.android.gms.maps.model.LatLng> mapLatLongList;
	public LatLng[] DATA_DYNAMIC;
	/**
	 * Sent unchanged as FromDate and ToDate by constructJson.
	 */
	public String fromdate, todate;
	/**
	 * Stays false when the extra is missing; false relabels the header as "MY ACCOUNTS".
	 */
	public boolean isTodayPTP;
	/**
	 * Sort direction per column: false means the next tap sorts ascending, true means descending.
	 */
	public boolean ptpbool = false, posbool = false, bktbool = false,
			areabool = false, cNamebool = false;
	public final String JSON_TO_OBJ_ERR = "Error while converting json object";
	public Button back, dashboard, save, next;
	public ToggleButton logOut;

	/**
	 * Static, so it is shared by every instance; it stays "all" after a route-map press until
	 * todaysPtpDetailsFromServer resets it.
	 */
	public static String viewMap = "single";

	@Override
	@SuppressLint("HandlerLeak")
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		// The theme has to be set before super.onCreate and setContentView, or the inflated views
		// would not use it.
		setTheme(R.style.AppThemePurple);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.todaysptp);
		// The shared analytics instance is later used by onTaskCompleted to log 400 replies.
		ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle bundle = new Bundle();
		ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, "Todays_PTP", null);
		if (EcollectConstants.SCREENSHOT_DISABLE) {
			// No screenshot
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}

		// A VmPolicy built with no detections enabled replaces any earlier VM policy with one that
		// checks nothing.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		// Any other what value is ignored, so only message 0 closes the screen.
		exitHandler = ownExitHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					finish();
				}
			}
		};
		ptpContext = this;
		try {
			// With no extras, getExtras() is null; with a missing key, unboxing null fails. Either
			// exception is caught and isTodayPTP keeps false.
			isTodayPTP = (Boolean) getIntent().getExtras().getSerializable(TODAYS_PTPT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The PTP date range picked on PtpDateFilterActivity; null when opened from Home.
		fromdate = getIntent().getStringExtra("fromDate");
		todate = getIntent().getStringExtra("toDate");
		// Initialize all views
		initializeAllViews();
		// get ptp details from server
		todaysPtpDetailsFromServer();

		// Listeners are attached after initializeAllViews because they use the fields it fills; a
		// null view there stops clickListener partway with no log.
		clickListener();
	}

	@Override
	public void onDestroy() {
		// The static is reassigned from the helper, which is given this instance's own handler and
		// the shared one.
		exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
		super.onDestroy();
	}

	/**
	 * onclick lestener method
	 */
	private void clickListener() {
		// All setup sits in one try with an empty catch, so a failure in any step silently skips
		// every listener after it.
		try {

			viewRouteMap.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Switches the next reply to the map path. The same endpoint and date range as
					// the list are requested; there is no isOnline check here, and a status 0
					// reply is reported in onTaskCompleted.
					viewMap = "all";
					ServerAPIWrapper.getTodaysPtpDetails(TodaysPtpActivity.this, constructJson());
				}
			});
			ptpFilter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// This screen stays on the back stack while the date filter is open.
					startActivity(new Intent(TodaysPtpActivity.this, PtpDateFilterActivity.class));
				}
			});
			todaysPtpListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					if (CommonHelper.isOnline(TodaysPtpActivity.this)) {
						Intent accountsIntent =new Intent(TodaysPtpActivity.this,
								AccountDetailsActivity.class);
						view.setSelected(true);
						// The row is highlighted orange before the account number is checked, so a
						// row without an account number still turns orange.
						view.setBackgroundColor(Color.parseColor("#FFA500"));
						 // getItemAtPosition returns the adapter's item, which is the TodaysPTP at
						 // that index of todaysPtpList.
						 TodaysPTP accs = (TodaysPTP) todaysPtpListView.getItemAtPosition(position);
						
						if (accs.getAccountNo() != null) {
							Bundle bundle = new Bundle();
							bundle.putString("fromTodaysPtp", "fromTodaysPtpActivity");
							// AccountDetailsActivity receives the marker "fromTodaysPtp" and the
							// chosen account number.
							bundle.putString("accountNumber",accs.getAccountNo());
							accountsIntent.putExtras(bundle);
							startActivity(accountsIntent);
						}else{
							CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG,"No data found");
						}
					}else{
						CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME,"Need internet connection to complete this action.");
					}
				}
			});
			posText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The flag flips before the sort, so a sort that throws still reverses the
					// direction of the next tap.
					if (!posbool) {
						try {

							posbool = true;
							// POS values compare as numbers, so 300 comes before 1500.5, although
							// as text "1500.5" would sort first. A value that fails to convert
							// throws, the exception is logged, and the adapter is not reset.
							Collections.sort(todaysPtpList,new ptpComparatorbyamountasc());
							// The same adapter is set again so the ListView redraws the list that
							// was reordered in place.
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						try {

							posbool = false;
							Collections.sort(todaysPtpList,new ptpBktComparatorbyamountdesc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});

			bktText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (!bktbool) {
						try {
							bktbool = true;
							// Buckets are compared as Double values, the same way as POS.
							Collections.sort(todaysPtpList,
									new ptpComparatorbyBktasc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						try {
							bktbool = false;
							Collections.sort(todaysPtpList,
									new ptpBktComparatorbyBktdesc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});

			customerNameText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!cNamebool) {
						cNamebool = true;
						try {
							// String.compareTo is case sensitive, so "Zed" sorts before "adam"
							// because capital letters have lower code points. A null first name
							// throws and is caught.
							Collections.sort(todaysPtpList,
									new ptpComparatorbyNameasc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						cNamebool = false;
						try {
							Collections.sort(todaysPtpList,
									new ptpComparatorbyNamedesc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}
			});

			ptpDateText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (!ptpbool) {
						try {
							ptpbool = true;
							// See ptpComparatorbyptpDateAsc: empty dates come first, and dates
							// that fail to parse are compared as text.
							Collections.sort(todaysPtpList,
									new ptpComparatorbyptpDateAsc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						try {
							ptpbool = false;
							Collections.sort(todaysPtpList,
									new ptpComparatorbyptpDatedesc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});

			cityText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (!areabool) {
						try {
							areabool = true;
							// Area strings are compared case sensitively; a null area throws and
							// is caught.
							Collections.sort(todaysPtpList,
									new ptpComparatorbyAreaasc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						try {
							areabool = false;
							Collections.sort(todaysPtpList,
									new ptpComparatorbyAreadesc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});

			logOut.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					CommonHelper.logout(TodaysPtpActivity.this);
				}
			});

			back.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// ACTION_DOWN returns true so that the view also receives ACTION_UP; the
					// button dims while pressed, and on release it opens Home and closes this
					// screen.
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						back.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						back.setAlpha(1.0f);
						Intent dashintent = new Intent(
								TodaysPtpActivity.this,
								Home.class);
						startActivity(dashintent);
						finish();
						return true;
					}
					return false;
				}
			});

			dashboard.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// Same press and release handling as the back button: the dashboard button
					// leads to Home as well.
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						dashboard.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						dashboard.setAlpha(1.0f);
						Intent dashintent = new Intent(
								TodaysPtpActivity.this,
								Home.class);
						startActivity(dashintent);
						finish();
						return true;
					}
					return false;
				}
			});

			save.setAlpha(0.6f);
			next.setAlpha(0.6f);
			reset.setAlpha(0.6f);
			reset.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
				}
			});

			myBankLogo.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// On release, the bank URL opens in whatever app handles ACTION_VIEW, but only
					// when online.
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1.0f);
						if (CommonHelper
								.isOnline(getApplicationContext())) {
							Intent i = new Intent(Intent.ACTION_VIEW, Uri
									.parse(EcollectConstants.MYBANK_URL));
							startActivity(i);
						} else {
							CommonHelper.showCustomAlert(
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
		} catch (Exception e) {
		}
	}
	/**
	 * Returns null when either string is not a number; the caller has already ruled out null and
	 * empty strings.
	 */
	private LatLng convertStringtoLatLngObject(String latitude, String longitude) {
		LatLng locationobj = null;
		try {
			locationobj = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
		} catch (Exception e) {
		}
		return locationobj;
	}
	/**
	 * Same conversion as above, but to the Android maps LatLng type that Gson stores in
	 * preferences.
	 */
	private com.google.android.gms.maps.model.LatLng convertStringtoMapLatLngObject(String latitude, String longitude) {
		com.google.android.gms.maps.model.LatLng locationobj = null;
		try {
			locationobj = new com.google.android.gms.maps.model.LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
		} catch (Exception e) {
		}
		return locationobj;
	}
	/**
	 * Builds two parallel point lists in the same order: DATA_DYNAMIC uses the maps-services
	 * LatLng type, and mapLatLongList uses the Android maps LatLng type that is stored in
	 * preferences. A row without a latitude or longitude is dropped from the given list, so each
	 * row that is left lines up with its own point.
	 */
	private void createLatitudeLongutiduData(ArrayList<GeoLocationResultPojo> geoLocationResultPojoList) {

		ArrayList<LatLng> latLngList = new ArrayList<LatLng>();
		mapLatLongList = new ArrayList<com.google.android.gms.maps.model.LatLng>();
		System.out.println("mapstoredlistsize1:"+mapLatLongList.size());
		for (int i = 0; i < geoLocationResultPojoList.size(); i++) {
			String latValue = geoLocationResultPojoList.get(i).getLattitude();
			String lngValue = geoLocationResultPojoList.get(i).getLongitude();

			// Text that is not empty but not numeric passes this check, so a null point is added
			// for that row.
			if (latValue != null && lngValue != null && !latValue.equals("") && !lngValue.equals("")) {
				LatLng locationobj = convertStringtoLatLngObject(latValue,
						lngValue);
				com.google.android.gms.maps.model.LatLng locationobj1 = convertStringtoMapLatLngObject(latValue,
						lngValue);
				latLngList.add(locationobj);
				mapLatLongList.add(locationobj1);
			} else {
				// The i-- keeps the loop on the row that shifts into slot i. For rows A, B (no
				// latitude), C: B is removed at i=1, i drops to 0, and the loop's ++ moves to 1,
				// which is now C. This changes the caller's list.
				geoLocationResultPojoList.remove(i--);
			}
		}

		// The array is sized exactly, so its length equals the number of rows kept.
		DATA_DYNAMIC = latLngList.toArray(new LatLng[latLngList.size()]);
		
	}
	/**
	 * initialize all views
	 */
	private void initializeAllViews() {
		// A view of the wrong type throws here, and the empty catch skips every lookup after it.
		try {
			todayHeader = (TextView) findViewById(R.id.todayheader);
			logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
			noTodaysPtpLayout = (LinearLayout) findViewById(R.id.notodayptplayout);
			todaysPtpLayout = (LinearLayout) findViewById(R.id.todayptplayout);
			back = (Button) findViewById(R.id.backbutton);
			save = (Button) findViewById(R.id.savebtn);
			viewRouteMap = (Button) findViewById(R.id.viewroutemap);
			ptpFilter = (Button) findViewById(R.id.ptpfilterbtn);
			dashboard = (Button) findViewById(R.id.homebutton);
			reset = (Button) findViewById(R.id.resetbtn);
			next = (Button) findViewById(R.id.nextbtn);

			todaysPtpListView = (ListView) findViewById(R.id.todaysptpListView);
			myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
			ptpDateText = (TextView) findViewById(R.id.ptpDateSort);
			bktText = (TextView) findViewById(R.id.bktSort);
			posText = (TextView) findViewById(R.id.posSort);
			customerNameText = (TextView) findViewById(R.id.cNameSort);
			cityText = (TextView) findViewById(R.id.citySort);
			nodatafound=(TextView)findViewById(R.id.noptpdata) ;
			// isTodayPTP must already be read from the intent, which onCreate does before calling
			// this method.
			if (!isTodayPTP) {
				todayHeader.setText("MY ACCOUNTS");
				nodatafound.setText("No Accounts to show for today.");
			}

			CustomTextView toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
			toolbarText.setText(getString(R.string.TodaysPTP));

			// The id comes from the crop library's R class; tapping this view asks for
			// confirmation before leaving, unlike the back button.
			ImageView backView = (ImageView) findViewById(com.solvavel.crop.R.id.back);
			backView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					callHomePage();
				}

			});
		} catch (Exception e) {
		}
	}

	private void callHomePage(){
		//code for setting an alert dialog
		AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(TodaysPtpActivity.this, "Are you sure you want to go to the previous page ?");

		// Only the positive button is set here; "Yes" opens Home and closes this screen.
		builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				UiHelper.openScreen(TodaysPtpActivity.this, Home.class);
				finish();
			}
		} );

		AlertDialog alert11 = builder.create();
		UiHelper.showDialogOnWindow(Color.TRANSPARENT, alert11.getWindow(), alert11, Window.FEATURE_NO_TITLE);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key is consumed and sent to onBackPressed, so the default key handling
		// does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds the adapter from the current list, so the list shows again on return from
		// another screen, in its last sort order. Before the first reply the list is null and
		// nothing changes.
		setTodaysPtpList();
		// The counter is started on both resume and pause. onUserInteraction restarts it on every
		// touch.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.COUNTER_CLASS.start();

	}

	@Override
	public void onStop() {

		super.onStop();

	}

	@Override
	public void onBackPressed() {
		
		// Opens Home through UiHelper; super.onBackPressed and finish are not called here.
		UiHelper.openScreenWithFlag(TodaysPtpActivity.this, Home.class, false);

	}

	/**
	 * show today's ptp list in the listview.
	 */
	private void setTodaysPtpList() {
		try {
			// A null list leaves both layouts as they are; an empty list shows the "no data"
			// layout; any other list gets a new adapter.
			if (todaysPtpList != null) {
				if (todaysPtpList.size() > 0) {
					noTodaysPtpLayout.setVisibility(View.GONE);
					todaysPtpLayout.setVisibility(View.VISIBLE);
					adapter = new TodaysPTPAdapter(getApplicationContext(),
							todaysPtpList);
					todaysPtpListView.setAdapter(adapter);
				} else {
					todaysPtpLayout.setVisibility(View.GONE);
					noTodaysPtpLayout.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
		}
	}

	class ptpComparatorbyBktasc implements Comparator<TodaysPTP> {
		// on selecting bucket,sort in ascending order

		@Override
		public int compare(TodaysPTP lhs, TodaysPTP rhs) {
			// Whatever getBucket returns is turned into a Double, so the order is numeric.
			return Double.valueOf(lhs.getBucket()).compareTo(
					Double.valueOf(rhs.getBucket()));
		}
	}

	class ptpBktComparatorbyBktdesc implements Comparator<TodaysPTP> {
		// on selecting bucket,sort in descending order

		@Override
		public int compare(TodaysPTP lhs, TodaysPTP rhs) {

			// The operands are swapped, which gives descending order.
			return Double.valueOf(rhs.getBucket()).compareTo(
					Double.valueOf(lhs.getBucket()));
		}
	}

	class ptpComparatorbyAreadesc implements Comparator<TodaysPTP> {
		// on selecting area,sort in descending order

		@Override
		public int compare(TodaysPTP lhs, TodaysPTP rhs) {

			// Swapped operands give a reverse, case-sensitive text order.
			return rhs.getArea().compareTo(lhs.getArea());
		}
	}

	class ptpComparatorbyAreaasc implements Comparator<TodaysPTP> {
		// on selecting area,sort in ascending order

		@Override
		public int compare(TodaysPTP lhs, TodaysPTP rhs) {

			return lhs.getArea().compareTo(rhs.getArea());
		}
	}

	class ptpComparatorbyName implements Comparator<TodaysPTP> {
		// sort by customer name in ascending order

		@Override
		public int compare(TodaysPTP lhs, TodaysPTP rhs) {

			return lhs.getFirstName().compareTo(rhs.getFirstName());
		}
	}

	class ptpComparatorbyNameasc implements Comparator<TodaysPTP> {
		// on selecting customer name,sort in ascending order

		@Override
		public int compare(TodaysPTP lhs, TodaysPTP rhs) {

			return lhs.getFirstName().compareTo(rhs.getFirstName());
		}
	}

	class ptpComparatorbyNamedesc implements Comparator<TodaysPTP> {
		// on selecting customer name,sort in descending order

		@Override
		public int compare(TodaysPTP lhs, TodaysPTP rhs) {

			return rhs.getFirstName().compareTo(lhs.getFirstName());
		}
	}

	class ptpComparatorbyamountasc implements Comparator<TodaysPTP> {
		// on selecting pos,sort in ascending order

		@Override
		public int compare(TodaysPTP lhs, TodaysPTP rhs) {

			return Double.valueOf(lhs.getPos()).compareTo(
					Double.valueOf(rhs.getPos()));
		}
	}

	class ptpBktComparatorbyamountdesc implements Comparator<TodaysPTP> {
		// on selecting pos,sort in descending order

		@Override
		public int compare(TodaysPTP lhs, TodaysPTP rhs) {

			return Double.valueOf(rhs.getPos()).compareTo(
					Double.valueOf(lhs.getPos()));
		}
	}

	class ptpComparatorbyptpDateAsc implements Comparator<TodaysPTP> {
		// on selecting ptp date,sort in ascending order; empty dates come first

		@Override
		public int compare(TodaysPTP lhs, TodaysPTP rhs) {
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ss");
			String todaysPtpDate1 = lhs.getPtp();
			String todaysPtpDate2 = rhs.getPtp();
			// Traced outcomes: both dates present gives the parsed Date order; only lhs present
			// gives 1, so lhs sorts after; only rhs present gives -1; both empty gives 0.
			int flag = -1;
			try {

				if (todaysPtpDate1 != null
						&& !todaysPtpDate1.equalsIgnoreCase("")) {
					if (todaysPtpDate2 != null && !todaysPtpDate2.equalsIgnoreCase("")) {
						// parse reads from the start of the text and ignores anything after the
						// seconds, so extra trailing text still parses.
						return formatter.parse(todaysPtpDate1)
								.compareTo(formatter.parse(todaysPtpDate2));
					}
					return 1;
				} else if (todaysPtpDate2 != null && !todaysPtpDate2.equalsIgnoreCase("")) {
					return flag;
				}
				flag = 0;
			} catch (ParseException e) {
				e.printStackTrace();
				// If either date fails to parse, the raw strings are compared instead; in this
				// year-first format that still matches time order.
				flag = todaysPtpDate1.compareTo(todaysPtpDate2);
			}

			return flag;
		}
	}

	class ptpComparatorbyptpDatedesc implements Comparator<TodaysPTP> {
		// on selecting ptp date,sort in descending order; empty dates come first

		@Override
		public int compare(TodaysPTP lhs, TodaysPTP rhs) {
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ss");
			String todaysPtpDate1 = lhs.getPtp();
			String todaysPtpDate2 = rhs.getPtp();
			int flag = -1;
			try {

				if (todaysPtpDate1 != null
						&& !todaysPtpDate1.equalsIgnoreCase("")) {
					if (todaysPtpDate2 != null && !todaysPtpDate2.equalsIgnoreCase("")) {
						Date todaysPtptDate = formatter
								.parse(todaysPtpDate1);
						// rhs is compared with lhs, which reverses the order of present dates;
						// empty dates still come first, as in the ascending comparator.
						return formatter
								.parse(todaysPtpDate2)
								.compareTo(todaysPtptDate);
					}
					return 1;
				} else if (todaysPtpDate2 != null && !todaysPtpDate2.equalsIgnoreCase("")) {
					return flag;
				}
				flag = 0;
			} catch (ParseException e) {
				e.printStackTrace();
				// The text fallback is also reversed.
				flag = todaysPtpDate2.compareTo(todaysPtpDate1);
			}

			return flag;
		}
	}

	@Override
	public void onUserInteraction() {
		// Android calls this for every touch, key or trackball event given to the activity; cancel
		// before start makes the counter begin again from its start.
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}

	/**
	 * Writes the Gson form of mapLatLongList to the "TripDetails" preferences under "latLngList".
	 * commit() writes synchronously before the map screen is started. If no points have been built
	 * yet, mapLatLongList is null and the size call throws outside the try. The caller then
	 * catches it, shows "No data found", and the map is not opened. mapLatLongList is not cleared
	 * between presses; an empty response returns before this method is called.
	 */
	private void storeGeoLocationInShrepref() {
		// latitude and longitude list
		SharedPreferences tripDetailSharePrefrence = getSharedPreferences("TripDetails",Context.MODE_PRIVATE);
		Gson gson = new Gson();
		System.out.println("mapstoredlistsize2:"+mapLatLongList.size());
		try {
			SharedPreferences.Editor editor = tripDetailSharePrefrence.edit();
			String listString = gson.toJson(mapLatLongList);
			editor.putString("latLngList", listString);
			editor.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String constructJson() {
		JSONObject json = new JSONObject();
		try {
			// accumulate on a new object sets one value per key, so the body is a single object
			// with FromDate and ToDate.
			json.accumulate("FromDate", fromdate);
			json.accumulate("ToDate", todate);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}


	/**
	 * get GetTrip details from and set details into
	 * 
	 * @param result
	 * @param statusCode
	 */
	private void getFOSTrackerDetails(String result, int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURENAME,
					"Couldn't establish internet connection.");
		} else if (statusCode == 200
				|| statusCode == 201) {
			try {
				Gson myJson = new Gson();

				// create json array object
				JSONArray jsonArray;
				GeoLocationResultPojo location;

				// Each call starts a fresh list, so rows from an earlier map press are not kept.
				geoLocationLeadPojoList = new ArrayList<GeoLocationResultPojo>();
				try {
					// If the body stops parsing partway through, the empty catch keeps the rows
					// read before the failure.
					jsonArray = new JSONArray(result);
					for (int index = 0; index < jsonArray.length(); index++) {
						location = myJson.fromJson(jsonArray.get(index)
								.toString(), GeoLocationResultPojo.class);
						location.setAccountNumber(location.getAccountNumber());
						geoLocationLeadPojoList.add(location);
					}

				} catch (Exception e) {
				}

				// function for send geolocation list to
				// sendLocationListToActivity
				try {
					// Any exception while building points or storing them, including
					// mapLatLongList still being null, is shown as "No data found".
					sendLocationListToActivity();
				} catch (Exception e) {
					e.printStackTrace();
					CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME,"No data found");
				}
			} catch (Exception e) {
				e.printStackTrace();
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME,"No data found");
			}
		} else if (statusCode == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME,"Access Denied. Un-Authorized user.");
		} else if (statusCode == 400) {
			try {
				// The alert shows the body's "message" field; if the body is not JSON or has no
				// such field, nothing is shown.
				JSONObject json = new JSONObject(result);
				String error_message = json.getString("message");
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME, error_message);
			} catch (JSONException e) {
			}
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURENAME, ERROR_MESS
							+ statusCode
							+ " Unknown Error. Contact Administrator. ");
		}
	}

	/**
	 * send geoLocationLeadPojoList to activity
	 */
	private void sendLocationListToActivity() {
		// With an empty list the alert is shown and the method returns without storing points or
		// starting the map.
		if (geoLocationLeadPojoList.size() >= 1) {
			// If no row has coordinates, this empties the list, and an empty point list is still
			// stored and the map still opens.
			createLatitudeLongutiduData(geoLocationLeadPojoList);
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG,"No Data found");
			return;
		}
		//store that list in shared preference
		storeGeoLocationInShrepref();
		// Intent for RouteMappingActivity.
		Intent mapAcitivity = new Intent(this,RouteMappingActivity.class);

		// send geoLocationlist to activity through intent object.
		mapAcitivity.putExtra("GetFOSGeotag", "MyTripActivity");
		// The map screen gets the filtered rows, the marker "GetFOSGeotag" set to
		// "MyTripActivity", and "total" as the string "1".
		mapAcitivity.putExtra("geotagResultsList", geoLocationLeadPojoList);
		mapAcitivity.putExtra("total", "1");
		startActivity(mapAcitivity);
	}

	/**
	 * get today's ptp details from server.
	 */
	private void todaysPtpDetailsFromServer() {
		try {
			if (CommonHelper.isOnline(TodaysPtpActivity.this)) {
				// Resetting to "single" makes the coming reply fill the list rather than open the
				// map.
				viewMap = "single";
				ServerAPIWrapper.getTodaysPtpDetails(TodaysPtpActivity.this, constructJson());
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME,"Couldn't establish internet connection.");
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onTaskCompleted(String url, String result, int statusCode) {

		// Any 400 reply, for any URL, is logged to analytics under TAG. The URL and the body are
		// joined into the content-type parameter.
		if (statusCode == 400) {
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1005");
			bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Today's Ptp");
			bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, url + " " + result);
			ApplicationHelper.mFirebaseAnalytics.logEvent(TAG, bundle);
		}
		// Replies for other URLs stop after the analytics step.
		if (url.contains(EcollectConstants.TODAY_PTP_DETAILS)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME,"Couldn't establish internet connection.");
			} else if (statusCode == 200	|| statusCode == 201) {
				try {
					if (viewMap.equalsIgnoreCase("all")) {
						try {
							getFOSTrackerDetails(result, statusCode);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						Gson gson = new Gson();
						// If the body is not a JSON array, this throws before the list is
						// replaced, so the old list stays. A failure later in the loop leaves a
						// partly filled new list that is not drawn until onResume.
						JSONArray currentJsonArray = new JSONArray(result);
						TodaysPTP todaysPtp = null;
						todaysPtpList = new ArrayList<TodaysPTP>();
						for (int index = 0; index < currentJsonArray.length(); index++) {
							todaysPtp = new TodaysPTP();
							todaysPtp = gson
									.fromJson(currentJsonArray.getJSONObject(
											index).toString(),
											TodaysPTP.class);
							todaysPtpList.add(todaysPtp);
						}
						setTodaysPtpList();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (statusCode == 401) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME,
						"Access Denied. Un-Authorized user.");
				// On 401 and on any other status, the list is hidden and the no-data layout is
				// shown.
				todaysPtpLayout.setVisibility(View.GONE);
				noTodaysPtpLayout.setVisibility(View.VISIBLE);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME, ERROR_MESS
								+ statusCode
								+ " Unknown Error. Contact Administrator. ");
				todaysPtpLayout.setVisibility(View.GONE);
				noTodaysPtpLayout.setVisibility(View.VISIBLE);
			}

		}

	}

	/**
	 * check for non-empty values
	 * 
	 * @param str
	 */
	private boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * check null or empty values
	 * 
	 * @param str
	 */
	private boolean isEmpty(String str) {
		// Only null and length zero count as empty; a string of spaces counts as non-empty.
		return str == null || str.isEmpty();

	}

	/**
	 * comparing dates for sorting
	 * 
	 * @param account1
	 * @param account2
	 */
	private Integer compareDateStrings(TopTenAccount account1,
			TopTenAccount account2) {
		String date1 = account1.getPtpDate();
		String date2 = account2.getPtpDate();

		return compareDateStrings_data(date1, date2);
	}

	// functionality of sorting
	private Integer compareDateStrings_data(String date1, String date2) {
		// Empty dates sort first: ("", "x") gives -1, ("x", "") gives 1, two empties give 0.
		// Otherwise the plain text order of the date strings decides.
		return isEmpty(date1) ? (isEmpty(date2) ? 0 : -1) : (isEmpty(date2) ? 1 : date1
				.compareTo(date2));
	}

}
