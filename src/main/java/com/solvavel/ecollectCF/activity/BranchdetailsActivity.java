/*
 * Displays a list of bank branches found through a Google Maps Places search. The search mode
 * comes from the launching intent, either a pincode, the device's location ("nearme") or a chosen
 * state, city and area. onCreate binds to GPSService2, and once it connects the activity checks
 * the location settings, reads a fix and builds the Places URL for the current mode.
 * ServerAPIWrapper sends that URL, and onTaskCompleted turns the JSON reply into BranchDetails
 * rows for the list. The mode string, the extras bundle and the coordinate strings are shared
 * between these steps, and every touch restarts the shared EcollectHelper counter.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.BranchdetailsAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.BranchDetails;
import com.solvavel.ecollectCF.pojo.GeoNearestBranch;
import com.solvavel.ecollectCF.pojo.GeoNearestBranchResults;
import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.service.GPSService2;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiHelper;

/**
 * Implements OnTaskCompleted so it can receive the HTTP reply for the Places URL built in
 * getGPSLocationObject.
 */
public class BranchdetailsActivity extends Activity implements OnTaskCompleted
{
	public ToggleButton logOut;
	public Button backBtn,homeBtn,resetBtn,nextBtn,saveBtn;
	public static Handler exitHandler;
	/**
	 * Static copy of the search mode from the "pincode" extra, written once in onCreate.
	 */
	public static String type="";
	public List<BranchDetails> branchdetailList = new ArrayList<BranchDetails>();
	public ListView branchdetailsListView;
	public final String TAG = "Branchdetails Activity";
	public final String BRANCHDETAILLIST="BranchdetailResultsList";
	public final String BRANCHDETAIL="BranchDetails";
	public GPSService2 mGpsService;
	public String FEATURENAME="Branch details";
	/**
	 * Search mode, compared case-insensitively against "pincode", "nearme" and "byLocation". It
	 * stays "" when the intent has no extras, so no branch of the URL builder matches.
	 */
	public String extrasStr="";
	/**
	 * Stays 0 until a location fix arrives. getLatitude and getLongitude hold the same values as
	 * strings for building the URL.
	 */
	public double latitude=0, longitude=0;
	/**
	 * Request code for the location-settings resolution dialog, matched again in onActivityResult.
	 */
	public final int REQUEST_CHECK_SETTINGS = 101;
	public Activity activity;
	/**
	 * Remains null when the intent carried no extras. In that case getGPSLocationObject leaves url
	 * unchanged.
	 */
	public Bundle bundle=null;
	/**
	 * Stays "" unless one of the three modes builds a URL. It is still passed to getBranchesAPi
	 * either way.
	 */
	public String url="";
	public String pincode="";
	public String getLatitude,getLongitude;
	public ImageView myBankLogo;
	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate( Bundle savedInstanceState ) 
	{
		// Android requires requestWindowFeature to be called before setContentView, so this must
		// stay ahead of it.
		requestWindowFeature( Window.FEATURE_NO_TITLE );		              
		AppUtils.getTheme(BranchdetailsActivity.this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bylocationbranchdetailsmain);
		// Must be assigned before startGPSService, because that method dereferences activity to
		// bind the service.
		activity = BranchdetailsActivity.this;
		// Installs a VM policy built with no detections enabled, replacing whatever VM policy was
		// active.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		startGPSService();
	
    	try
    	{
       	   // getExtras returns null when no extras were sent; the getString call then throws, the
       	   // catch handles it, and extrasStr stays "".
       	   bundle=getIntent().getExtras();
       	   extrasStr=bundle.getString("pincode");
       	   type=extrasStr;
    	}
       catch(Exception e)
       {
    	   e.printStackTrace();
       }
	try
	{
		 // Views are looked up before the listeners are attached, because clickListener
		 // dereferences them. Any exception is swallowed, so a missing view silently leaves the
		 // rest unset.
		 initializeAllViews();
		 clickListener();
	}
	catch(Exception e)
	{
	}
	 
}
	@Override
	public void onUserInteraction()
	{
		// Cancel followed by start restarts the shared counter from the beginning on every touch
		// or key press.
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
		}
	
	private void clickListener()
	{
		try
		{
			// Each touch listener dims its view to 0.6 on ACTION_DOWN and acts on ACTION_UP.
			// Returning true on DOWN is required, because Android only delivers the later UP event
			// to a listener that consumed DOWN.
			myBankLogo.setOnTouchListener( new OnTouchListener() {

				@Override
				public boolean onTouch( View v, MotionEvent event )
				{
					switch( event.getAction() )
					{
						case MotionEvent.ACTION_DOWN:
						{
							myBankLogo.setAlpha( 0.6f );
							return true;
						}
						case MotionEvent.ACTION_UP:
						{
							myBankLogo.setAlpha( 1.0f );

							// The bank link opens in a browser only when online; otherwise an
							// alert is shown instead.
							if( CommonHelper.isOnline( getApplicationContext() ) )
							{
								Intent iIntent = new Intent( Intent.ACTION_VIEW, Uri.parse( EcollectConstants.MYBANK_URL ) );
								startActivity( iIntent );
							}
							else
							{
								CommonHelper.showCustomAlert( getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action." );
							}
							return true;
						}
						default:
							break;
					}
					return false;
				}
			} );
		}
		catch( Exception e )
		{}
	
		homeBtn.setOnTouchListener(new OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v,MotionEvent event) 
			{
				switch( event.getAction() )
				{
					case MotionEvent.ACTION_DOWN:
					{
						homeBtn.setAlpha(0.6f);
						return true;
					}
					case MotionEvent.ACTION_UP:
					{
						homeBtn.setAlpha(1.0f);
						// Opens Home, sends the task to the background without finishing its root,
						// then finishes this screen.
						Intent iIntent = new Intent(BranchdetailsActivity.this, Home.class);
						startActivity(iIntent);
						moveTaskToBack(false);
						finish();
						return true;
					}
					default:
						break;
					
				}
				return false;
			}
		});
		backBtn.setOnTouchListener(new OnTouchListener() 
		{
			@Override
			public boolean onTouch(View view,MotionEvent event) 
			{
				switch( event.getAction() )
				{
					case MotionEvent.ACTION_DOWN:
					{
						backBtn.setAlpha( 0.6f );
						return true;
					}
					case MotionEvent.ACTION_UP:
					{
						backBtn.setAlpha( 1.0f );
						// Returns to the branch-search screen and finishes this one, so it does
						// not stay on the back stack.
						Intent iIntent = new Intent( BranchdetailsActivity.this, LocatebranchMainActivity.class );
						startActivity( iIntent );
						finish();
						return true;
					}
					default:
						break;
						
				}
				return false;
			}
		});
	}
	/**
	 * Binds with BIND_AUTO_CREATE so the service starts if it is not running. This is called from
	 * both onCreate and onResume, and the result arrives in mConnection.onServiceConnected.
	 */
	private void startGPSService()
	{
		Intent intent = new Intent( activity, GPSService2.class );

		try
		{
			activity.bindService( intent, mConnection, Context.BIND_AUTO_CREATE );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * On connect, stores the service and then starts the settings check and a location read. The
	 * settings check is asynchronous, so the read runs first with whatever fix the service already
	 * has.
	 */
	public ServiceConnection mConnection = new ServiceConnection()
	{

		@Override
		public void onServiceDisconnected( ComponentName name )
		{}

		@Override
		public void onServiceConnected( ComponentName name, IBinder service )
		{
			GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;
			mGpsService = binder.getService();
			checkLocationSettings();
			getGPSLocationObject();
		}
	};
	
	private void checkGPSLocation()
	{
		LocationManager lm = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
		boolean gpsEnabledState = false;

		try
		{
			gpsEnabledState = lm.isProviderEnabled( LocationManager.GPS_PROVIDER );
		}
		catch( Exception e )
		{}

		if( !gpsEnabledState )
		{
			checkLocationSettings();
		}
		else
		{
			getGPSLocationObject();
		}
	}

	/**
	 * Reads the service's current location first. If a fix exists, it stores the coordinates,
	 * builds the URL for the search mode and sends the request. Otherwise it falls back to the
	 * last known location, which only stores the coordinates and sends nothing; with no location
	 * at all, it asks for the settings again. Example: mode "nearme" with lat 12.5 and lng 77.25
	 * gives "...nearbysearch/json?location=12.5,77.25&radius=10000...".
	 */
	private void getGPSLocationObject()
	{
		try
		{
			Location loc = mGpsService.getLocation();

			if( loc != null )
			{
				
				latitude = loc.getLatitude();
				longitude = loc.getLongitude();
				getLatitude=String.valueOf(latitude);
				getLongitude=String.valueOf(longitude);
				String msg = "latitude=" + latitude + " longitude=" + longitude;
				System.out.println("LOCISSUE"+"last_latitude="+latitude+"LOCISSUELOGIN"+"last_longitude="+longitude);
				try
				{
					
					if(bundle !=null)
					{
						if(extrasStr.equalsIgnoreCase("pincode"))
						{
							pincode=bundle.getString("areapin");
							url=EcollectConstants.GOOGLE_MAPS_API+"maps/api/place/textsearch/json?query=acme lending branches with pincode "+pincode+"&key=YOUR_API_KEY";
						
						}
						else if(extrasStr.equalsIgnoreCase("nearme"))
						{
									if((!getLatitude.equalsIgnoreCase("0") && !getLongitude.equalsIgnoreCase("0")) || (!getLatitude.equalsIgnoreCase("") && !getLongitude.equals("")) )
									{
										// The nearby search is limited to the "bank" type within a
										// 10000 radius of the current coordinates.
										url=EcollectConstants.GOOGLE_MAPS_API+"maps/api/place/nearbysearch/json?location="+getLatitude+","+getLongitude+"&radius=10000&types=bank&name=acme lending&key=YOUR_API_KEY";
									}
									
						}
						else if(extrasStr.equalsIgnoreCase("byLocation"))
						{
							// The byLocation query text is built as area, city, state, taken from
							// the bundle in that order.
							String state=bundle.getString("stateSelect");
							String city=bundle.getString("citySelect");
							String area=bundle.getString("areaSelect");
							url=EcollectConstants.GOOGLE_MAPS_API+"maps/api/place/textsearch/json?query=acme lending bank branches in "+area+" "+city+" "+state+"&key=YOUR_API_KEY";	
						}
					}
					// The activity itself is passed in. onTaskCompleted then handles only replies
					// whose URL contains the maps API path.
					ServerAPIWrapper.getBranchesAPi(this,url);
				}
				catch (Exception exp)
				{
					exp.printStackTrace();
				}
			}
			else
			{
				Location myLocation = mGpsService.getLastKnownLocation();

				if( myLocation != null )
				{
					latitude = myLocation.getLatitude();
					longitude = myLocation.getLongitude();
					getLatitude=String.valueOf(latitude);
					getLongitude=String.valueOf(longitude);
				
					String msg = "last_latitude=" + latitude + "last_longitude=" + longitude;
					System.out.println("ISSUE"+"last_latitude="+latitude+"ISSUELOGIN"+"last_longitude="+longitude);
				}
				else
				{
					// With no fix of either kind, the settings check runs again. Its SUCCESS
					// branch calls back into this method.
					checkLocationSettings();
				}
			}
		}
		catch( Exception e )
		{}
	}

	/**
	 * Asks Play services whether the device settings satisfy the service's location request.
	 * SUCCESS starts updates and re-reads the location. RESOLUTION_REQUIRED shows the system
	 * dialog, whose outcome returns to onActivityResult with REQUEST_CHECK_SETTINGS; other status
	 * codes do nothing. mGpsService must already be bound, or the first line throws.
	 */
	private void checkLocationSettings()
	{
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest( mGpsService.getLocationRequest() );
		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings( mGpsService.getGoogleClient(), builder.build() );
		result.setResultCallback( new ResultCallback<LocationSettingsResult>()
		{

			@Override
			public void onResult( LocationSettingsResult result )
			{
				final Status status = result.getStatus();

				switch( status.getStatusCode() )
				{
					case LocationSettingsStatusCodes.SUCCESS:
						// Location settings are satisfied; start receiving updates.
						mGpsService.requestLocationUpdates();
						getGPSLocationObject();
						break;

					case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

						try
						{
							status.startResolutionForResult( BranchdetailsActivity.this, REQUEST_CHECK_SETTINGS );
						}
						catch( IntentSender.SendIntentException e )
						{
							e.printStackTrace();
						}
						break;
				}
			}
		} );
	}

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );
		// Retries only when the user accepted the settings dialog and the service is still bound.
		if( requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK && mGpsService != null )
		{
			mGpsService.requestLocationUpdates();
			getGPSLocationObject();
		}
	}

	private void Adddatatolist()
	{
		BranchDetails branchdetails=new BranchDetails();
		branchdetails.setBranchName("CENTRAL");
		branchdetails.setAddress("1, Example Main Road, Near Market, Sample City-000000, India ");
		branchdetails.setPhonenumber("NA");
		branchdetails.setFax("000-00000000");
		branchdetailList.add(branchdetails);
	}
	private void initializeAllViews()
	{
		logOut=(ToggleButton)findViewById(R.id.issuereceiptlogout);
		
		backBtn=(Button)findViewById(R.id.backbutton);
		homeBtn=(Button)findViewById(R.id.homebutton);
		nextBtn=(Button)findViewById(R.id.nextbtn);
		saveBtn=(Button)findViewById(R.id.savebtn);
		resetBtn=(Button)findViewById(R.id.resetbtn);
		branchdetailsListView=(ListView)findViewById(R.id.branchdetailslist);
		myBankLogo=(ImageView)findViewById(R.id.mybanklogo);
		
		// Next, reset and save are shown at half alpha and get no listeners on this screen.
		nextBtn.setAlpha(.5f);
		resetBtn.setAlpha(.5f);
		saveBtn.setAlpha(.5f);
	}
	/**
	 * Each call builds a new adapter and replaces the previous list contents completely.
	 */
	private void fillDataInAdapter(ArrayList<BranchDetails> branchList)
	{
		try
		{
			BranchdetailsAdapter branchdetailsadapter=new BranchdetailsAdapter(this,branchList);
			branchdetailsListView.setAdapter(branchdetailsadapter);
		}
		catch(Exception e)
		{
		}
	}
	@Override
	public void onTaskCompleted(String url, String responseString,int responseCode) 
	{
		// Replies for any other URL are ignored, so only the Places request from
		// getGPSLocationObject reaches the parsing below.
		if(!url.contains(EcollectConstants.GOOGLE_MAPS_API+"maps/api/"))
		{
		   return;
		}
		// A code of 0 is treated as no connection; 200 and 201 are parsed; 401 is shown as access
		// denied. Any other code shows nothing.
		if(responseCode == 0)
		{
			CommonHelper.showCustomAlert(BranchdetailsActivity.this, getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
		}
		else if(responseCode == 200 || responseCode == 201)
		{
			   try 
			   {
				   if(responseString.equalsIgnoreCase(null) || responseString.equalsIgnoreCase("")) 
				   {
					   CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "No record found!");
					}else 
					{
						// Gson maps the Places JSON onto GeoNearestBranch, and each entry of its
						// results array becomes one BranchDetails row.
						GeoNearestBranch nearestBranch = new Gson().fromJson(responseString, GeoNearestBranch.class);
						GeoNearestBranchResults results[]= nearestBranch.getResults();
						BranchDetails branchdetails;
						ArrayList<BranchDetails> branchList= new ArrayList<BranchDetails>();
						for(int i=0;i<results.length;i++)
						{
							branchdetails=new BranchDetails();
							// Text-search replies (pincode, byLocation) fill name and address from
							// formatted_address. Any other mode uses vicinity, the field returned
							// by nearby search.
							if(extrasStr.equalsIgnoreCase("pincode")||extrasStr.equalsIgnoreCase("byLocation"))
							{
							  branchdetails.setBranchName(results[i].getFormatted_address());
							  branchdetails.setAddress(results[i].getFormatted_address());
							}
							else 
							{
								
							   branchdetails.setBranchName(results[i].getVicinity());
							   branchdetails.setAddress(results[i].getVicinity());
							}
							
							// The place id and its coordinates are copied for every row, whichever
							// mode was used.
							branchdetails.setId(results[i].getId());
							branchdetails.setLat(results[i].getGeometry().getLocation().getLat());
							branchdetails.setLng(results[i].getGeometry().getLocation().getLng());
							String branchName=results[i].getName();
							if(branchName.contains("acme") || branchName.contains("Acme")|| branchName.contains("ACME"))
							{
								if(branchName.contains("ATM"))
								{
								}
								else
								{
								}
							}
							branchList.add(branchdetails);
						}
						// The built list is shown only when the reply status equals "ok" in any
						// case; otherwise a "No record found!" alert is shown.
						if(nearestBranch.getStatus().equalsIgnoreCase("ok"))
						{
							fillDataInAdapter(branchList);
						}
						else
						{
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "No record found!");
						}
					}
				
			} 
			   catch (Exception e) 
			   {
				e.printStackTrace();
			}
		}
		else if(responseCode == 401)
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
		}
	}
	@Override
	public void onPause()
	{
		super.onPause();
		// onUserInteraction restarts this counter on every touch or key, as it is restarted
		// whenever the screen pauses or resumes.
		EcollectHelper.COUNTER_CLASS.start();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Binds again on every resume, paired with the unbind in onStop.
		startGPSService();
		EcollectHelper.COUNTER_CLASS.start();
	}
	@Override
	public void onStop()
	{
		super.onStop();
		// Releases the binding made by startGPSService so the connection does not outlive the
		// visible screen.
		activity.unbindService( mConnection );
	}
	 @Override  
	    public boolean onKeyDown(int key_Code, KeyEvent event)  
	  {
		  // The hardware back key opens the branch-search screen and consumes the event. Unlike
		  // the on-screen back button, this path does not call finish().
		  switch (key_Code)  
		  {
		  	case KeyEvent.KEYCODE_BACK:
		  	{
				UiHelper.openScreen(this, LocatebranchMainActivity.class);
				return true;
				
			}
		  }
			return super.onKeyDown(key_Code, event);
			  
		  }
}
