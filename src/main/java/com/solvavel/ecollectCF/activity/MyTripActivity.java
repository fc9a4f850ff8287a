/*
 * Lets the user pick a date within the last three months, and an agent when their role allows it,
 * then asks the server for that day's geotagged locations and opens a route map with them.
 * onCreate binds the views, fills the agent spinner from shared preferences and wires the
 * listeners. The search button builds a request with createJson and sends it with this activity as
 * the OnTaskCompleted callback. onTaskCompleted passes tracker-list replies to
 * getFOSTrackerDetails, which labels each point and sums the distances. sendLocationListToActivity
 * then converts and stores the coordinates before starting RouteMapMyTripActivity.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.maps.GeoApiContext;
import com.google.maps.model.LatLng;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.activity.RouteMapMyTripActivity;
import com.solvavel.geoLocation.adapters.UserAgentAdaptor;
import com.solvavel.geoLocation.connection.DistanceCalculateAPICall;
import com.solvavel.geoLocation.pojo.GeoLocationPojo;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;
import com.solvavel.geoLocation.pojo.GeotagBranchdetails;
import com.solvavel.geoLocation.pojo.TripDetails;
import com.solvavel.geoLocation.pojo.UserAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Screen for one day's trip: it holds the selected agent id and the parsed location list between
 * the search request and the server reply.
 */
public class MyTripActivity extends Activity implements OnTaskCompleted{

	// Common
	public CustomTextView footerTV;
	public final String FEATURENAME = "My Trip";
	public final String ERROR_MESS = "Error Code: ";
	public final String TAG = "My Trip Activity";
	public static final String FEATURE_MYTRIP = "My Trip Activity";
	/**
	 * An empty value means no agent is selected, and createJson then sends the logged-in profile's
	 * id instead.
	 */
	public String userId = "";
	public static final String progressDaialgMessage = "Please wait..";
	/**
	 * Static, so each onCreate replaces it. A message with what == 0 sent through it finishes the
	 * current instance.
	 */
	public static Handler exitHandler;

	// Initialisations
	public ToggleButton logOut;
	public ImageView myBankLogo, back;
	public Button backBtn, homeBtn, nextBtn, resetBtn, saveBtn,searchBtn;
	public CustomTextView toolbarText;
	public EditText dateEditText;
	public Spinner tripdetailsspinner,Userspinner;
	public ProgressDialog progressDialog;
	public List<GeotagBranchdetails>branchmainList;
	public List<TripDetails>tripdetailsmainlist;
	public TripDetails tripDetails;
	public GoogleApiClient client;
	
	public UserAgent userAgent;
	public ArrayList<UserAgent> userAgentList;

	@Override
	public void onBackPressed() {
		// Back always goes to Home through UiHelper rather than popping the activity stack, so the
		// confirmation dialogs below reach Home as well.
		UiHelper.openActivity(this, Home.class, false);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_trip_activity);
		// Common
		exitHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					MyTripActivity.this.finish();
				}
			}
		};
		// Order matters: views must be bound before getDataFromPrefs sets the spinner adapter and
		// before clickListeners attaches handlers to them.
		initializeAllView();

		getDataFromPrefs();
		clickListeners();
		String role;
		try {
			// Reads the role of the first responsibility entry. A missing profile or empty list
			// throws, the exception is printed, and the spinner stays in its layout-default state.
			role = HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole();
			
			if(role.equalsIgnoreCase("BankToFrontEndInternalFOS")){
				// With the spinner disabled no agent can be chosen, so userId stays empty and
				// searches fall back to the user's own id.
				Userspinner.setEnabled(false);
			}else{
				Userspinner.setEnabled(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onPause() {
		super.onPause();
		

	}

	@Override
	public void onResume() {
		super.onResume();
		

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Rebuilds userAgentList from a JSON array string saved in the "userAgentList" preferences
	 * file, decoding each element with Gson.
	 */
	private void getDataFromPrefs() {
		SharedPreferences prefs = getSharedPreferences("userAgentList", Context.MODE_PRIVATE);
		String userAgentListPrefs = prefs.getString("userAgentList", "");
		
		userAgentList = new ArrayList();
		Gson gson = new Gson();

		// A missing or malformed value makes JSONArray or Gson throw. The empty catch keeps any
		// agents parsed before the failure, possibly none.
		try {
			JSONArray jsonArray = new JSONArray(userAgentListPrefs);
			for (int i = 0; i < jsonArray.length(); i++) {
				UserAgent everyUser = gson.fromJson(jsonArray.get(i).toString(), UserAgent.class);

				userAgentList.add(everyUser);
			}
		} catch (Exception e) {
		}

		if (userAgentList.size() > 0) {
			UserAgentAdaptor adaptor = new UserAgentAdaptor(MyTripActivity.this, userAgentList);
			// The agent adapter is wrapped in NothingSelectedSpinnerAdapter with the emptylayout
			// row, so the spinner can open with no agent chosen.
			Userspinner.setAdapter(new NothingSelectedSpinnerAdapter(adaptor,
					R.layout.emptylayout, -1, MyTripActivity.this));
		} else {
			// With no agents the spinner has no adapter, so no selection event ever sets userId.
			Userspinner.setAdapter(null);
		}

	
	}

	private void initializeAllView() {

		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		searchBtn = (Button) findViewById(R.id.searchButton);
		dateEditText = (EditText) findViewById(R.id.dateEditText);
		Userspinner = (Spinner) findViewById(R.id.branchspinner);

		// These two buttons are only dimmed here; this class attaches no listeners to them.
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);

		// This id comes from another module's R class (com.solvavel.crop), not the app's own R.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("My Trips");
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Footer
		footerTV = (CustomTextView) findViewById(R.id.footerTV);

		// Set date and time
		AppUtils.setDateandTime(footerTV,MyTripActivity.this);
		
	}

	@Override
	public void onUserInteraction() {
		
		
	}
	
	  private void clickListeners() {
		  
		  dateEditText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The picker opens on today's date each time, not on the date already shown in the
				// field.
				final Calendar cal = Calendar.getInstance();
		        int year = cal.get(Calendar.YEAR);
		        int month = cal.get(Calendar.MONTH);
		        int day = cal.get(Calendar.DAY_OF_MONTH);
				
				DatePickerDialog dialog = null;
					dialog = new DatePickerDialog(MyTripActivity.this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
		                @Override
		                public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
		                    // DatePicker months are zero-based. Day 5 with month index 2 becomes
		                    // "05-03-" followed by the year: both parts are zero-padded to two
		                    // digits in dd-MM-yyyy order.
		                    int monthOfYear = selectedMonth + 1;
		                  String date = ((selectedDay < 10) ? "0" + selectedDay : selectedDay) + "-" +
		                          ((monthOfYear < 10) ? "0" + monthOfYear : monthOfYear) + "-" + selectedYear;
		                
		                  dateEditText.setText(date);
		                }
		            }, year, month, day);
					 
					 // Allow dates from three months back up to today
					 try{
						 final Calendar maxcal = Calendar.getInstance();
						 // Setting the day of month to its own value changes nothing, so the
						 // maximum is simply the current time.
						 maxcal.set(Calendar.DAY_OF_MONTH,maxcal.get(Calendar.DAY_OF_MONTH));  
						 final Calendar mincal = Calendar.getInstance();
						 // Calendar is lenient by default, so a negative month rolls back into the
						 // previous year. In month index 1, subtracting 3 gives -2, which is
						 // November of the year before.
						 mincal.set(Calendar.MONTH,mincal.get(Calendar.MONTH)-3);  
						 dialog.getDatePicker().setMaxDate(maxcal.getTimeInMillis());  
						 // Any failure while setting the limits is swallowed, and the picker is
						 // still shown without those bounds.
						 dialog.getDatePicker().setMinDate(mincal.getTimeInMillis());
					}catch(Exception e){
					}
					 
		             dialog.show(); 
					 
			}
		});
		  
		  
			logOut.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					CommonHelper.logout(MyTripActivity.this);
				}
			});

			// Mybank Logo click
			myBankLogo.setOnTouchListener(new View.OnTouchListener() {

				// The same touch pattern is used by every button below: ACTION_DOWN dims the view
				// and returns true so the view keeps receiving the gesture, and ACTION_UP restores
				// full alpha and runs the action.
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:

						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:

						myBankLogo.setAlpha(1.0f);

						// The external page is opened only when CommonHelper reports a connection;
						// otherwise an alert is shown instead.
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
							startActivity(i);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(),
									getLayoutInflater(), FEATURE_MYTRIP,
									"Need internet connection to complete this action.");
						}

						return true;
					case MotionEvent.ACTION_CANCEL:

						return false;
					}

					return false;
				}
			});

			// backBtn click
			backBtn.setOnTouchListener(new View.OnTouchListener() {

				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:

						backBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:

						backBtn.setAlpha(1.0f);
						// Leaving needs confirmation. "Yes" calls onBackPressed, which also goes
						// to Home.
						AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(MyTripActivity.this,
								"Are you sure you want to go to the previous page ?");
						builder.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {

										onBackPressed();
									}

								});
						AlertDialog dialog_hold = builder.create();
						UiHelper.showDialog(Color.TRANSPARENT,
								dialog_hold.getWindow(), dialog_hold, Window.FEATURE_NO_TITLE);
						return true;
					case MotionEvent.ACTION_CANCEL:

						return false;
					}

					return false;
				}

			});

			// homeBtn click
			homeBtn.setOnTouchListener(new View.OnTouchListener() {

				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						
						homeBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						
						homeBtn.setAlpha(1.0f);
						AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(MyTripActivity.this,
									"Are you sure you want to go to the home page ?");
							builder.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
                                                            int which) {
											// Unlike the back path, this starts Home directly and
											// finishes this activity.
											Intent i = new Intent(
													MyTripActivity.this,
													Home.class);
											startActivity(i);
											finish();
										}

									});
							AlertDialog dialog_hold = builder.create();
							UiHelper.showDialog(Color.TRANSPARENT,
									dialog_hold.getWindow(),
									dialog_hold, Window.FEATURE_NO_TITLE);
						
						return true;
					case MotionEvent.ACTION_CANCEL:
						
						return false;
					}

					return false;
				}

			});

			// Reset button click
			resetBtn.setOnTouchListener(new View.OnTouchListener() {

				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						

						resetBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						
						resetBtn.setAlpha(1.0f);
						// Reset clears only the date. The selected agent and userId are kept.
						resetData();
						return true;
					case MotionEvent.ACTION_CANCEL:
						
						return false;
					}

					return false;
				}

			});

			
			searchBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try{
						String getselecteddate = dateEditText.getText().toString();
						System.out.println("Getselecteddate:=>"+getselecteddate);
					
						// getText().toString() returns "" for an empty field, so only the
						// emptiness check decides between sending the request and showing the
						// "select Date" alert.
						if(getselecteddate!=null&& !getselecteddate.equals("")){
							try{
							String inputJson = createJson(userId,getselecteddate);
							// Sends the request asynchronously. The reply arrives later in
							// onTaskCompleted, keyed by URL.
							ServerAPIWrapper.getGeoLocationDetails(MyTripActivity.this, inputJson);
							
							}catch (Exception e) {
								e.printStackTrace();
							}
						     }else{
                                 CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Please select Date.");
						     }
						
					}catch (Exception e) {
					}
				}
			});
			
			
			
			Userspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

					// The cast expects UserAgent items. The null check means a null selection
					// leaves the previous userId unchanged.
					userAgent = (UserAgent) Userspinner.getSelectedItem();

					if (userAgent != null) {

						userId = userAgent.getUserId();
						System.out.println("userId:=>"+userId);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					// Do nothing.
				}

			});
	  }
	  
	  /**
	   * Builds the request body with two keys, "userId" and "tripDate". accumulate on a new key of
	   * a fresh object simply stores the value.
	   */
	  private String createJson(String userId,String date){
		  
		    JSONObject jsonObject = new JSONObject();
				
				try {
					// Fall back to the logged-in user when no agent is selected
					if(!userId.equalsIgnoreCase("")){
						jsonObject.accumulate("userId",userId);
					}else{
						jsonObject.accumulate("userId",HomeFragment.profileDetails.getId() + "");
					}
					
					// The dd-MM-yyyy text from the picker is reformatted by
					// DateHelper.dateFormater before sending.
					String converteddate = DateHelper.dateFormater(date);
					jsonObject.accumulate("tripDate",converteddate);
					
				
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
		  
		  return jsonObject.toString();
	  }
	  
	  
	  
	  /**
	   * Pairs two parallel arrays: origin i and destination i form one leg between consecutive
	   * points.
	   */
	  class Holder{
	        public LatLng mOrigins[];
	        public LatLng mDestinations[];

	        public Holder(LatLng[] _origins, LatLng[] _destinations){
	            mOrigins = _origins;
	            mDestinations = _destinations;
	        }
	    }

	    /**
	     * Splits n points into n-1 legs. Points P0..P3 give origins P0..P2 and destinations
	     * P1..P3. One point gives two empty arrays, and an empty array throws
	     * IllegalArgumentException because the range end becomes -1.
	     */
	    private Holder getSourceDest(LatLng points[]){
	        LatLng[] new_origins = Arrays.copyOfRange(points, 0, points.length-1);
	        LatLng[] new_destinations = Arrays.copyOfRange(points, 1, points.length);
	        return new Holder(new_origins, new_destinations);
	    }

	   public GeoApiContext mContext;
	   /**
	    * Filled by createLatitudeLongutiduData in the same order as geoLocationLeadPojoList. An
	    * entry is null where a coordinate failed to parse.
	    */
	   public LatLng[] DATA_DYNAMIC;
		   /**
		    * Constructs the distance task, starts it with execute(), and casts the returned task
		    * back to DistanceCalculateAPICall.
		    */
		   public static DistanceCalculateAPICall getDistance(Context context, GeoApiContext geoApiContext, LatLng[] origins, LatLng[] destinations){
		        return (DistanceCalculateAPICall)
		                new DistanceCalculateAPICall(context, geoApiContext, origins, destinations).execute();
		    }
	  /**
	   * The dialog cannot be cancelled by the user and is dismissed after a fixed 5000 ms on the
	   * main thread, whether or not any work has finished.
	   */
	  private void progressDialogCall() {

			progressDialog = ProgressDialog.show(MyTripActivity.this, "", progressDaialgMessage);
			progressDialog.setCancelable(false);
			progressDialog.show();

			Handler h = new Handler();
			h.postDelayed(new Runnable() {
				public void run() {
					progressDialog.dismiss();
				}
			}, 5000);
		}

	private void resetData() {
			dateEditText.setText("");
		}
	
	@Override
	public void onTaskCompleted(String url, String response,
			int responseStatus) {
	     // Only replies whose URL contains VIEW_GETFOSTRACKERLIST are handled; all other callbacks
	     // are ignored.
	     if (url.contains(EcollectConstants.VIEW_GETFOSTRACKERLIST)) {
			// Status 0 is treated as no connection. Only 200 and 201 go on to parsing, and every
			// other code shows an alert.
			if (responseStatus == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
			} else if (responseStatus == 200 || responseStatus == 201) {
				getFOSTrackerDetails(response, responseStatus);
			} else if (responseStatus == 401) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME,
						ERROR_MESS + responseStatus + " Unknown Error. Contact Administrator. ");
			}
		}
	}
 
      public GeoLocationPojo geoLocationPojoData;
	  /**
	   * The parsed, labelled points for the searched day, kept in server order. It is read again
	   * by sendLocationListToActivity.
	   */
	  public ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList;
	  public GeoLocationResultPojo geoLocationResultPojo;
	  
	  
	  /**
	   * Decodes the reply with Gson, stamps each point with a display date, time and letter label,
	   * and sums the per-point distances. An exception anywhere in that path, such as a null
	   * detail list or an unparseable distance, shows "No data found".
	   */
	  private void getFOSTrackerDetails(String response,int responseStatus){
			if(responseStatus==0){
	      		  CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
	      		  }else if(responseStatus==200 || responseStatus==201){
					try{
			           Gson gson = new Gson();
			          
			       geoLocationPojoData = gson.fromJson(response, GeoLocationPojo.class);
					
					 
                    ArrayList<GeoLocationResultPojo> geoTagDetails = geoLocationPojoData.getGeoTagDetails();
               
                    geoLocationLeadPojoList = new ArrayList<GeoLocationResultPojo>();
			        
     		      String date = "";
     			  String Time = "";
     			  String letterIn = "A";
     		      // 65 is the character code of 'A'. letter is the running last letter and letter1
     		      // is the first letter of two-letter labels.
     		      char letter = 65;
     			  char letter1 = 65;
     	      
     	      // Label locations A..Z, then AA..AZ, BA..BZ, CA..CZ; a failure keeps the locations read so far
     	      try{
     	      for(int i=0;i<geoTagDetails.size();i++){
     	    	  GeoLocationResultPojo geoLocationResultPojo1 = geoTagDetails.get(i);
     	    	  
     	    	    // Date and time text are both derived by DateHelper from the same createdDate
     	    	    // value.
     	    	    date = DateHelper.dateForTrip(geoLocationResultPojo1.getCreatedDate());
     	    	 
     	    	   Time = DateHelper.dateForTripTime(geoLocationResultPojo1.getCreatedDate());
     	    	  
     	    	  geoLocationResultPojo1.setDate(date);
     	    	  geoLocationResultPojo1.setTimeOfGeoTagging(Time);
     	    	  
     	    	 
   	    	     // Indices 0..25 get single labels "A".."Z". From index 26 the counter restarts,
   	    	     // and the char + String concatenation yields two-letter labels.
   	    	     if(i<26){
     	    	  letterIn = ""+letter;
					 
     	    	  geoLocationResultPojo1.setLocationName(letterIn);
     	    	  letter++;
     	    	  
     	    	 }else if(i >= 26){
     	    		 
     	    		 if(i == 26){
     	    		   // At index 26 only the second letter resets, so indices 26..51 become
     	    		   // "AA".."AZ".
     	    		   letter = 65;
     	    		 }
     	    		 
     	    		 if(i < 52){
     	    			 
     	    			 letterIn = letter1 + ""+letter;
     	    			
     	    			 geoLocationResultPojo1.setLocationName(letterIn);
     	    			  letter++;
     	    			 
     	    		 }else if(i < 78){
     	    			 
     	    			 if(i==52){
        	    	         // At index 52 the first letter advances to 'B' and the second resets,
        	    	         // so indices 52..77 become "BA".."BZ".
        	    	         letter1++;
        	    	         letter = 65;
        	    			 
        	    		 }
	    	    		 if( i < 78){
	         
	    	    		 letterIn = letter1 + ""+letter;
	    	    		 geoLocationResultPojo1.setLocationName(letterIn);
	    	    		 letter++;
	         	    	}
     	    			 
     	    		 }else if(i < 104){
     	    			 
     	    			 if(i==78){
      	    	         // At index 78 the first letter advances to 'C', so indices 78..103 become
      	    	         // "CA".."CZ". Indices of 104 and above match no branch and get no label
      	    	         // from this loop.
      	    	         letter1++;
      	    	         letter = 65;
      	    			 
      	    		 }
	    	    		 if( i < 104){
	         
	    	    		 letterIn = letter1 + ""+letter;
	    	    		 geoLocationResultPojo1.setLocationName(letterIn);
	    	    		 letter++;
	         	    	}
     	    			 
     	    		 }
	    	    	 
     	    	 }	 
     	    	  
     	    // An item is added only after its labelling succeeds.
     	    geoLocationLeadPojoList.add(geoLocationResultPojo1);	     			  
     	      }
     	      }catch(Exception e){
     	    	  e.printStackTrace();
     	      }
     	      
     	      if(geoLocationLeadPojoList.size()>0){
     	    
     	    double dist = 0;
     	     // Adds up each point's distance field, including the first point's. Distances 0, 1.2
     	     // and 3.4 give a total of 4.6.
     	     for (int i=0; i<geoLocationLeadPojoList.size();i++) {
     	    	 double xdist;
     		     // The check runs when i is 1 and looks at point 0. If point 0's latitude and
     		     // longitude are both the text "0.0", point 1's distance is overwritten with "0.0"
     		     // and adds nothing, so the example above totals 3.4.
     		     if(i == 1){
     		     String startDest_mode = "Lat : "+geoLocationLeadPojoList.get(0).getLatitude()+" "+"Long : "+geoLocationLeadPojoList.get(0).getLongitude();
     			
     		 // A start point without a fix does not count towards the distance
     		 if(geoLocationLeadPojoList.get(0).getLatitude().equalsIgnoreCase("0.0") && geoLocationLeadPojoList.get(0).getLongitude().equalsIgnoreCase("0.0") ){
     	    	 geoLocationLeadPojoList.get(1).setDistance("0.0");
     	    	 xdist = 0.0;
     		 }else{ 
					 xdist =Double.parseDouble(geoLocationLeadPojoList.get(i).getDistance());
     		
     		     }
     		     }else{
                	 xdist =Double.parseDouble(geoLocationLeadPojoList.get(i).getDistance());
     	         }
     	         dist += xdist; 
     	     }
     	     
     	    sendLocationListToActivity(dist);
     	    
     	     }else{  
     	    	 CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME, "Geo FOSTrack Details not found.");
            }
					}catch (Exception e) {
						e.printStackTrace();
						CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME, "No data found");
					}
      		  
      		  }else if(responseStatus==401){
         		 CommonHelper.showCustomAlert(getApplicationContext(),
        					getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
        	}
      		  else if(responseStatus==400){
							// For 400 the body's "message" field is shown as the alert text. If
							// the body is not JSON or has no message, nothing is shown.
							try {
								JSONObject newjsonObject = new JSONObject(response);
								String message = newjsonObject.getString("message");
								CommonHelper.showCustomAlert(getApplicationContext(),
										getLayoutInflater(), FEATURENAME, message);
							} catch (JSONException e1) {

							}
		      		  }else{
         		 CommonHelper.showCustomAlert(getApplicationContext(),
        					getLayoutInflater(), FEATURENAME, ERROR_MESS+responseStatus+" Unknown Error. Contact Administrator. ");
      		  }

	}
	public ArrayList<com.google.android.gms.maps.model.LatLng> mapLatLongList;
	
	private void sendLocationListToActivity(double dist) {
      // Rounds to two decimal places: 12.3456 becomes round(1234.56) = 1235, and 1235 / 100 =
      // 12.35.
      double xdf = Math.round(dist * 100); 
		  double  total = xdf / 100;
	    	 
	    	 String getTotal = String.valueOf(total);
	    	 	// The caller invokes this only with a non-empty list, so the coordinate conversion
	    	 	// always runs before storeGeoLocationInShrepref reads mapLatLongList.
	    	 	if(geoLocationLeadPojoList.size() >= 1){
	    		 createLatitudeLongutiduData(geoLocationLeadPojoList);
	    		
	    	 }else{
	    			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURE_MYTRIP,
	  					    "No Data found");
	    	 	  
	    	 }
	       	storeGeoLocationInShrepref();
			
	    	Intent getFOSIntent = new Intent(MyTripActivity.this,RouteMapMyTripActivity.class);
	    	getFOSIntent.putExtra("GetFOSGeotag","MyTripActivity");
	    	// The map screen receives three extras: a source marker, the labelled point list, and
	    	// the rounded total as a string.
	    	getFOSIntent.putExtra("geotagResultsList",geoLocationLeadPojoList);
	    	getFOSIntent.putExtra("total",getTotal);
	    	startActivity(getFOSIntent);
	    	
	}
	
	/**
	 * Builds two parallel coordinate lists in the same order: Java-client LatLng values for
	 * DATA_DYNAMIC and Android Maps LatLng values for mapLatLongList.
	 */
	private void createLatitudeLongutiduData(ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList2) {
		
		ArrayList<LatLng> mapList = new ArrayList<>();
		mapLatLongList = new ArrayList<com.google.android.gms.maps.model.LatLng>();
		
		// The list was just created, so this always prints 0.
		System.out.println("mapstoredlistsize1:"+mapLatLongList.size());
		
		for(GeoLocationResultPojo geoLocationResultPojo : geoLocationLeadPojoList2){
			
			LatLng mapLatitudeLongitudeObject = convertStringtoLatLngObject(geoLocationResultPojo.getLatitude(), geoLocationResultPojo.getLongitude());
			
			com.google.android.gms.maps.model.LatLng mapLatLongObject = convertStringtoMapLatLngObject(geoLocationResultPojo.getLatitude(), geoLocationResultPojo.getLongitude());
			
			mapList.add(mapLatitudeLongitudeObject);
			mapLatLongList.add(mapLatLongObject);
			
		}
		
		DATA_DYNAMIC = mapList.toArray(new LatLng[mapList.size()]);	
		
	}

	
	/**
	 * Returns null when either string is null or not a number. The null is still added by the
	 * caller, so positions stay aligned with the point list.
	 */
	private LatLng convertStringtoLatLngObject(String latitude,String longitude) {
		
		LatLng mapLatLongObject = null;
		
		try{
			mapLatLongObject =  new LatLng( Double.parseDouble(latitude), Double.parseDouble(longitude));
		}catch(Exception e){
			
		}
		
		return mapLatLongObject;
	}
	
	
	/**
	 * Same parsing as above but builds the Android Maps LatLng type. A failure also yields null.
	 */
	private com.google.android.gms.maps.model.LatLng convertStringtoMapLatLngObject(String latitude,String longitude) {
		
		com.google.android.gms.maps.model.LatLng mapLatLongObject = null;
		
		try{
			mapLatLongObject =  new com.google.android.gms.maps.model.LatLng( Double.parseDouble(latitude), Double.parseDouble(longitude));
		}catch(Exception e){
			
		}
		
		return mapLatLongObject;
	}
	
	/**
	 * Saves mapLatLongList as Gson JSON under "latLngList" in the "TripDetails_Map" preferences
	 * file. commit() writes synchronously on the calling thread, before the map activity starts.
	 */
	private void storeGeoLocationInShrepref() {
		
		SharedPreferences prefs = getSharedPreferences("TripDetails_Map", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		
		System.out.println("mapstoredlistsize2:"+mapLatLongList.size());
		
		try {
			SharedPreferences.Editor prefsEditor = prefs.edit();
			prefsEditor.putString("latLngList", gson.toJson(mapLatLongList));
			prefsEditor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
