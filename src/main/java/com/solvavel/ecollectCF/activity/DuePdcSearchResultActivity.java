/*
 * Fetches due records for the date range passed in the launching intent, lists them, and lets the
 * user sort the list or open one record. onCreate reads fromDate and toDate, builds a JSON body
 * and sends it through ServerAPIWrapper with this activity as the listener. onTaskCompleted
 * chooses its branch by URL: the list response fills myReceiptResultList and builds a
 * DuePdcAdapter over it, and the detail response opens IssueReceiptActivity. Header taps sort that
 * same list in place and reattach the adapter, using datebool and amtbool to alternate direction.
 * EcollectHelper.COUNTER_CLASS is restarted on user interaction, pause and resume.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.DuePdcAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.MyReceiptsDetails;
import com.solvavel.encollect_ugro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DuePdcSearchResultActivity extends Activity  implements OnTaskCompleted
{
	public ToggleButton logOut;
	public Button backBtn, homeBtn, nextBtn, saveBtn, resetBtn;
	public static final String RESULT_LIST = "resultList";
	public ListView listView;
	/**
	 * Null until the list response parses; both the adapter and the header sorts work on this same
	 * instance.
	 */
	public ArrayList<MyReceiptsDetails> myReceiptResultList;
	public DuePdcAdapter adapter;
	public ImageView myBankLogo;
	public LinearLayout nodatafound;
	public LinearLayout header;
	
	public TextView instrumentText,amountText;
	/**
	 * False means the next tap on the amount header sorts ascending; each tap flips it.
	 */
	public boolean amtbool;
	public String result;
	public String fromdate;
	public String todate;
	public final String TAG = "Due-Pdc";
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
    	/**Apply the theme before calling super class.**/
		AppUtils.getTheme(DuePdcSearchResultActivity.this);
    	setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main_searchresult);

        // Installs a VM policy built with no checks enabled, which replaces any VM policy set
        // earlier for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

		// Views must be bound here, before the listeners in clickListener and the response handler
		// touch them.
		inialisationAllView();

		try {
			// If the intent has no extras, the resulting exception is swallowed and no request is
			// sent, but the listeners below are still attached.
			Bundle b = getIntent().getExtras();
			fromdate = b.getString("fromDate");
			todate = b.getString("toDate");

            String jsonStr = constructJson();
            // The reply comes back to onTaskCompleted, whose DUE_PDC_API branch fills the list.
            ServerAPIWrapper.getpdcDetails(DuePdcSearchResultActivity.this, jsonStr);

		}catch (Exception e){
		}

		clickListener();
	}
	/**
	 * False means the next tap on the instrument-date header sorts ascending; each tap flips it.
	 */
	public boolean datebool=false;
	private void clickListener()
	{
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) 
            {
                final MyReceiptsDetails item = (MyReceiptsDetails) listView.getItemAtPosition(position);
                // Marks the tapped row orange before its details are fetched.
                view.setBackgroundColor(Color.parseColor("#FFA500"));
                if (item != null) 
                {
                	String id1 = item.getId();
                	// Asks the server for the full record by id; the reply is handled in the
                	// DUEPDC_ISSUEREC branch of onTaskCompleted.
                	ServerAPIWrapper.getRecDetForIssueRec(DuePdcSearchResultActivity.this,id1);
                }
                else
                {
                	CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME, "No data found");
                }
            }
        });
		
		instrumentText.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				if(datebool!=true)
				{
					try
					{
						datebool = true;
						// Sorting mutates the list the adapter was built on, so reattaching the
						// same adapter shows the new order. Before any results arrive the list is
						// null, and the resulting exception is caught and printed.
						Collections.sort(myReceiptResultList, new ptpComparatorbyptpDateAsc());
						listView.setAdapter(adapter);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					try
					{
						datebool = false;
						Collections.sort(myReceiptResultList, new ptpComparatorbyptpDatedesc());
						listView.setAdapter(adapter);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				
			}
		});
		
		amountText.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				if(amtbool!=true)
				{
					try
					{
						amtbool = true;
						Collections.sort(myReceiptResultList, new ptpComparatorbyamountasc());
						listView.setAdapter(adapter);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					try
					{
						amtbool = false;
						// Example: amounts 500.0, 1200.0 and 800.0 become 1200.0, 800.0, 500.0;
						// the ascending branch gives the reverse.
						Collections.sort(myReceiptResultList, new ptpBktComparatorbyamountdesc());
						listView.setAdapter(adapter);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				
			}
		});

		//Logout Button
		logOut.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				CommonHelper.logout(DuePdcSearchResultActivity.this);
			}
		});
		
		//Back button
		backBtn.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction()) 
				{
			    	case MotionEvent.ACTION_DOWN:
			    		// Returning true from ACTION_DOWN keeps this listener receiving the
			    		// matching ACTION_UP, where the alpha is restored and navigation happens.
			    		backBtn.setAlpha((float) 0.6);
			    		return true;
			    	 
			    	case MotionEvent.ACTION_UP:
			    		backBtn.setAlpha((float) 1);
			    		Intent backIntent = new Intent(DuePdcSearchResultActivity.this, DuePdcSearchActivity.class);
				        startActivity(backIntent);
				        return true;
			    	}
				// Other actions, such as moves, are not consumed.
				return false;
			}
		});
		
		//Home button
		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				 switch (event.getAction()) {
			    	case MotionEvent.ACTION_DOWN:
			    		homeBtn.setAlpha((float) 0.6);
			    		return true;
			    	 
			    	case MotionEvent.ACTION_UP:
			    		homeBtn.setAlpha((float) 1);
			    		Intent homeIntent = new Intent(DuePdcSearchResultActivity.this, Home.class);
				        startActivity(homeIntent);
				        return true;
			    	}
			return false;
			}
		});
		
		
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				 switch (event.getAction()) {
			    	case MotionEvent.ACTION_DOWN:
			    		myBankLogo.setAlpha((float) 0.6);
			    		return true;
			    	 
			    	case MotionEvent.ACTION_UP:
			    		myBankLogo.setAlpha((float) 1);
			    		// Opens MYBANK_URL in a browser only when online; otherwise an alert is
			    		// shown and the logo still returns to full opacity.
			    		if(CommonHelper.isOnline(getApplicationContext())){    
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
							startActivity(browserIntent);
						}else{
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Need internet connection to complete this action.");
							}
			    		
				        return true;
			    	}
				return false;
			}
		});	
	}
	
	
	/**
	 * Produces a body of the form {"FromDate":…,"ToDate":…} from the intent extras; accumulate on
	 * a fresh object with distinct keys behaves like a plain put.
	 */
	private String constructJson(){
        JSONObject retailerObj = null;

        retailerObj = new JSONObject();
        try {
        	retailerObj.accumulate("FromDate", fromdate);
        	retailerObj.accumulate("ToDate",  todate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return retailerObj.toString();
	}
	
	
	
	@Override
	public void onUserInteraction()
	{
	   // Every key or touch event cancels EcollectHelper.COUNTER_CLASS and starts it again from
	   // the beginning.
	   EcollectHelper.COUNTER_CLASS.cancel();
	   EcollectHelper.COUNTER_CLASS.start();
	}
	
	
	@Override
	public void onPause() 
	{
	    super.onPause();
	    // Keeps the counter running while this screen is not in the foreground.
	    EcollectHelper.COUNTER_CLASS.start();
	}

	
	@Override
	public void onResume()
	{
	    super.onResume();
	    // Rebuilds the adapter on return only when results were already loaded, so an empty or
	    // missing list leaves the view as it was.
	    if(myReceiptResultList!=null && myReceiptResultList.size()>0){
	    	 //restore
	    	 displayResultList();
	    }
	    EcollectHelper.COUNTER_CLASS.start();
	}
	
	public void onStop() 
	{
	   super.onStop();
	}
	
	private void displayResultList() 
	{
		try {
			// A new adapter is created over the current list each time, which keeps any order
			// applied by the header sorts.
			adapter = new DuePdcAdapter(getApplicationContext(), myReceiptResultList);
			listView.setAdapter(adapter);
		}catch (Exception e){
		}
	}

	
	/**
	 * Orders by amount, largest first, by comparing the second amount against the first.
	 */
	class ptpBktComparatorbyamountdesc implements Comparator<MyReceiptsDetails> 
	{
		@Override
		public int compare(MyReceiptsDetails tp1, MyReceiptsDetails tp2) 
		{
			Double tp1Amount = tp1.getAmount();
			Double tp2Amount = tp2.getAmount();
			return tp2Amount.compareTo(tp1Amount);
		}
	}
	
	/**
	 * Orders by instrument date, oldest first, with a null date treated as empty.
	 */
	class ptpComparatorbyptpDateAsc implements Comparator<MyReceiptsDetails> 
	{
		@Override
		public int compare(MyReceiptsDetails tp1, MyReceiptsDetails tp2) 
		{
			int result=0;
			// Built per comparison because SimpleDateFormat instances are not shareable across
			// threads and each sort call is short.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String tp1Day = tp1.getInstrumentDate();
			String tp2Day = tp2.getInstrumentDate();
			if (tp1Day == null) tp1Day = "";
			if (tp2Day == null) tp2Day = "";
			try {
				// Dates are parsed with the pattern below. SimpleDateFormat.parse reads only a
				// matching prefix, so trailing text such as fractional seconds is ignored. A value
				// that does not start with the pattern throws ParseException, and the raw strings
				// are then compared in ascending order.
				if (tp1Day != null && !tp1Day.equalsIgnoreCase("")) {
					if (!tp2Day.equalsIgnoreCase("")) {

						if (tp2Day.equalsIgnoreCase("") && tp1Day.equalsIgnoreCase("")) {
							result = 0;
						} else {
							Date tp1Day_date = df.parse(tp1Day);
							Date tp2Day_date = df.parse(tp2Day);
							result = tp1Day_date.compareTo(tp2Day_date);
						}


					} else {
						// An entry without a date sorts before a dated one. Two undated
						// entries compare equal.
						result = 1;

					}
				} else {
					if (!tp2Day.equalsIgnoreCase("")) {
						result = -1;

					} else {
						result = 0;
					}
				}

			} catch (ParseException e) {
				e.printStackTrace();
				result= tp1Day.compareTo(tp2Day);
			}

			return result;
		}
	}

	
	/**
	 * Orders by instrument date, newest first; null dates are treated as empty.
	 */
	class ptpComparatorbyptpDatedesc implements Comparator<MyReceiptsDetails> 
	{	
		@Override
		public int compare(MyReceiptsDetails tp1, MyReceiptsDetails tp2) 
		{
			int result=0;
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String tp1Day = tp1.getInstrumentDate();
			String tp2Day = tp2.getInstrumentDate();
			if (tp1Day == null) tp1Day = "";
			if (tp2Day == null) tp2Day = "";

			try {
				// This mirrors the ascending comparator, but dated pairs are compared with their
				// order swapped and entries without a date sort last.
				if (tp1Day != null && !tp1Day.equalsIgnoreCase("")) {
					if (tp2Day.equalsIgnoreCase("") && tp1Day.equalsIgnoreCase("")) {
						result = 0;
					}

					else if (!tp2Day.equalsIgnoreCase("")) {
						Date tp1Day_date = df.parse(tp1Day);
						Date tp2Day_date = df.parse(tp2Day);
						// Example: with the first record dated a day before the second, the
						// swapped compareTo returns positive, so the later one is placed first.
						result = tp2Day_date.compareTo(tp1Day_date);
					} else {
						result = -1;

					}

				} else {
					if (!tp2Day.equalsIgnoreCase("")) {
						result = 1;

					} else {
						result = 0;

					}
				}

			} catch (ParseException e) {
				e.printStackTrace();
				// Falls back to swapped string order so the descending direction is kept when
				// parsing fails.
				result= tp2Day.compareTo(tp1Day);
			}

			return result;

		}

	}
	
	
	/**
	 * Orders by amount, smallest first; e.g. 500.0 against 1200.0 returns negative, so 500.0 comes
	 * first.
	 */
	class ptpComparatorbyamountasc implements Comparator<MyReceiptsDetails> {
		@Override
		public int compare(MyReceiptsDetails tp1, MyReceiptsDetails tp2) 
		{
			Double tp1Amount = tp1.getAmount();
			Double tp2Amount = tp2.getAmount();
			return tp1Amount.compareTo(tp2Amount);
		}
	}
	
	private void inialisationAllView()
	{
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		listView = (ListView) findViewById(R.id.pdcListView);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		nodatafound = (LinearLayout) findViewById(R.id.noDepositSlipsLayout);
		header = (LinearLayout) findViewById(R.id.headerIdDuepdcResult);
		
		instrumentText = (TextView) findViewById(R.id.instrumentDateDueText);
		amountText = (TextView) findViewById(R.id.amountDueText);
		
		//show buttons as disabled
		nextBtn.setAlpha((float) 0.5);
		saveBtn.setAlpha((float) 0.5);
		resetBtn.setAlpha((float) 0.5);
	}
	/**
	 * Title used on every alert this screen shows.
	 */
	public final String FEATURENAME = "Due-Pdc";
	@Override
	public void onTaskCompleted(String url, String result, int responseCode) 
	{
		if(url.contains(EcollectConstants.DUE_PDC_API))
        {
            // Response code 0 is treated as no connection; only 200 and 201 count as success.
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        "Couldn't establish internet connection.");
            } else if (responseCode != 200 && responseCode != 201) {
                if (responseCode == 401) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
                } else {
                    // Example: a 500 reply shows "500 Unknown Error. Contact Administrator.".
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, responseCode + " Unknown Error. Contact Administrator. ");
                }
            } else {
                try {
                    // A fresh list replaces any earlier one, so a repeated response does not
                    // append duplicates.
                    myReceiptResultList = new ArrayList<MyReceiptsDetails>();
                    Gson gson = new Gson();

                    JSONArray jsonArray = new JSONArray(result);
                    int noOfItems = jsonArray.length();
                    for (int i = 0; i < noOfItems; i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        // Each array element is turned back into text so Gson can map it onto
                        // MyReceiptsDetails.
                        String jsonStr = obj.toString();
                        MyReceiptsDetails item = gson.fromJson(jsonStr, MyReceiptsDetails.class);
                        myReceiptResultList.add(item);
                    }
                    // An empty array hides the column header and shows the no-data layout instead
                    // of attaching an adapter.
                    if (myReceiptResultList.isEmpty()) {
                        nodatafound.setVisibility(View.VISIBLE);
                        header.setVisibility(View.GONE);
                    } else {
                        displayResultList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // Checked separately from the list branch, so each URL is matched on its own.
        if(url.contains(EcollectConstants.DUEPDC_ISSUEREC))
        {
            if(responseCode == 0)
            {
                CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
            }
            else if (responseCode != 200 && responseCode != 201) {
                if(responseCode == 401)
                {
                    CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
                }
                else
                {
                    CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME, responseCode+" Unknown Error. Contact Administrator. ");
                }
            }
            else
            {
                try
                {
                    Gson gson = new Gson();
                    // The whole reply body is read as a single record, not as an array.
                    MyReceiptsDetails item = gson.fromJson(result, MyReceiptsDetails.class);

                    if(item!=null){
                        Intent issueRec = new Intent(DuePdcSearchResultActivity.this, IssueReceiptActivity.class);
                        //Create a bundle object
                        Bundle b = new Bundle();
                        // The record travels as an intent extra, which requires MyReceiptsDetails
                        // to be Serializable or Parcelable.
                        issueRec.putExtra("myReceiptDetails", item);
                        //Add the bundle to the intent.
                        issueRec.putExtras(b);

                        //start the IssueReceiptActivity Activity
                        startActivity(issueRec);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
		}	
	}
	
	
	@Override
	public void onBackPressed()
	{
		// Goes to SearchMyReceiptActivity, unlike the on-screen back button, which opens
		// DuePdcSearchActivity; finish removes this screen from the stack.
		startActivity(new Intent(DuePdcSearchResultActivity.this, SearchMyReceiptActivity.class));
		finish();
	}
}
