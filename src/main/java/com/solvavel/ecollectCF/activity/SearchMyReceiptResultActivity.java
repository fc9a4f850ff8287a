/*
 * Shows the receipt list held by the application object in a ListView and lets the user reorder it
 * by amount, customer name or receipt date, open one receipt, or leave for the search, home or
 * bank pages. onCreate finds the views, reads the list from ApplicationHelper, binds it through
 * SearchMyReceiptAdapter and then attaches the listeners; onResume binds it again with a new
 * adapter. Each sort handler reorders myReceiptResultList in place and sets the adapter on the
 * list view again so the rows redraw in the new order. A boolean flag per sortable column makes
 * repeated taps switch between ascending and descending. An idle counter in EcollectHelper is
 * started on pause and resume and restarted on every user interaction.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.SearchMyReceiptAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyReceiptsDetails;
import com.solvavel.encollect_ugro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import unnamed.UiHelper;

/**
 * This class is used to show the search results of 
 * a receipt.
 */

public class SearchMyReceiptResultActivity extends Activity 
{
	public final String FEATURENAME = "My Receipts";

	public final String TAG = "SearchMyReceiptResultActivity";

	/**
	 * Null until onCreate reads it from ApplicationHelper, and stays null if that read throws; the
	 * sort handlers then fail inside their catch blocks and only print a stack trace.
	 */
	public ArrayList<MyReceiptsDetails> myReceiptResultList;

	public ListView listView;

	public SearchMyReceiptAdapter adapter;

	public String result;

	public Button backBtn, nextBtn, saveBtn, resetBtn, homeBtn;
	public ToggleButton logOut;

	/**
	 * Of these flags, ptpbool, amtbool and cNamebool are used by the column handlers: false means
	 * the next tap sorts ascending and sets the flag, true means it sorts descending and clears
	 * it.
	 */
	public boolean ptpbool = false;
	public boolean amtbool = false ;
	public boolean bktbool = false ;
	public boolean areabool = false ;
	public boolean cNamebool = false;

	public TextView recDateText, amtText, cNameText;

	public static final String RESULT_LIST = "resultList";
	
	public ImageView myBankLogo, back;
	public CustomTextView toolbarText;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		AppUtils.getTheme(SearchMyReceiptResultActivity.this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_myreceipts_result);

		// Installs a VM policy built with no checks enabled, replacing the process-wide StrictMode
		// VM policy.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		// Must run before displayResultList and clickListener, which both use listView and the
		// header text views found here.
		inialisationAllView();

		try
		{
			// Any exception here, such as a failed cast, is swallowed and leaves the list null, so
			// the screen opens empty.
			myReceiptResultList = (ArrayList<MyReceiptsDetails>)((ApplicationHelper)getApplicationContext()).
					getMyReceiptList();
		
		}catch(Exception e)
		{
			
		}

		// With a null or empty list no adapter is created, so the adapter field stays null.
		if (myReceiptResultList != null && myReceiptResultList.size() > 0) 
		{
			displayResultList();
		}
		
		clickListener();
	}

	//Method to display the result
	private void displayResultList()
	{    	
		try
		{
			// A new adapter is built on each call, so onResume binds whatever order the list
			// currently has.
			adapter = new SearchMyReceiptAdapter(getApplicationContext(), myReceiptResultList);
			listView.setAdapter(adapter);
		}
		catch(Exception e)
		{
			
		}

	}

	//Method to initializing the all views
	private void inialisationAllView()
	{
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button)findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);

		nextBtn = (Button)findViewById(R.id.nextbtn);
		resetBtn = (Button)findViewById(R.id.resetbtn);
		saveBtn = (Button)findViewById(R.id.savebtn);
		listView = (ListView)findViewById(R.id.searchMyReceiptListView);
		myBankLogo = (ImageView)findViewById(R.id.mybanklogo);
		recDateText = (TextView)findViewById(R.id.recDateText);
		amtText = (TextView)findViewById(R.id.amtText);
		cNameText = (TextView)findViewById(R.id.cNamerecText);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText(getString(R.string.MyReceipts));

		// This id comes from the com.solvavel.crop R class, not this app's R.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		// The toolbar back icon does not navigate directly; callHomePage first asks for
		// confirmation.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				callHomePage();				
			}
		});

		// The next, save and reset buttons are shown at half opacity and get no listeners in this
		// class.
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);

	}

	//Method to set the click listener on various components.
	private void clickListener()
	{
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int poisition, long arg3) 
			{
				MyReceiptsDetails groupDetailsPojo = (MyReceiptsDetails)listView.getItemAtPosition(poisition);

				int selectedColor = Color.parseColor("#FFA500");
				// The tapped row keeps this background colour after the detail screen opens.
				view.setBackgroundColor(selectedColor);

				// A null item shows an alert under the feature name instead of opening the detail
				// screen.
				if(groupDetailsPojo != null)
				{
					Intent messageListIntent = new Intent(SearchMyReceiptResultActivity.this,IssueReceiptActivity.class);
					Bundle myBundle = new Bundle();
					// The receipt travels as an extra under "myReceiptDetails", so
					// MyReceiptsDetails must be Serializable or Parcelable for this putExtra call
					// to compile; the empty Bundle added next contributes no extras.
					messageListIntent.putExtra("myReceiptDetails", groupDetailsPojo);
					messageListIntent.putExtras(myBundle);
					startActivity(messageListIntent);
				}
				else
				{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "No data found");
				}
			}
		});


		//Sort by amount
		amtText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if(!amtbool)
				{
					try
					{
						amtbool = true;
						Collections.sort(myReceiptResultList, new ptpComparatorbyamountasc());
						// Setting the adapter again makes the ListView redraw its rows from the
						// list in its new order.
						listView.setAdapter(adapter);
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}
				else
				{
					try
					{
						amtbool = false;
						Collections.sort(myReceiptResultList, new ptpamtComparatorbyamountdesc_1());
						listView.setAdapter(adapter);
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		});

		cNameText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(!cNamebool)
				{
					cNamebool = true;
					try
					{
						// Sorts by customer name through the comparator; a null name throws
						// NullPointerException, which the catch below only prints.
						Collections.sort(myReceiptResultList, new ptpComparatorbyAreaasc());
						listView.setAdapter(adapter);
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}
				else
				{
					cNamebool = false;
					try
					{
						Collections.sort(myReceiptResultList, new ptpComparatorbyAreadesc());;
						listView.setAdapter(adapter);
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		});

		recDateText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if(!ptpbool)
				{
					try
					{
						ptpbool = true;
						Collections.sort(myReceiptResultList, new ptpComparatorbyptpDateAsc());;
						listView.setAdapter(adapter);
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}
				else
				{
					try
					{
						ptpbool = false;
						Collections.sort(myReceiptResultList, new ptpComparatorbyptpDatedesc());;
						listView.setAdapter(adapter);
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				CommonHelper.logout(SearchMyReceiptResultActivity.this);
			}
		});
		
		// Back button redirects to the search page
		backBtn.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				// ACTION_DOWN dims the button and ACTION_UP restores it and opens the search
				// screen; returning true for DOWN keeps the later events of the gesture coming to
				// this listener, and other actions return false. This activity is not finished
				// here, unlike in onBackPressed.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1.0f);
					Intent intent = new Intent(SearchMyReceiptResultActivity.this, SearchMyReceiptActivity.class);
					startActivity(intent);
					return true;
				}
				return false;
			}
		});

		// Home button redirects to the home page
		homeBtn.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1.0f);
					Intent intent = new Intent(SearchMyReceiptResultActivity.this, Home.class);
					startActivity(intent);
					return true;
				}
				return false;
			}
		});
		
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					
					// The bank page opens in a browser only when CommonHelper reports a
					// connection; otherwise an alert is shown with TAG as its title.
					if(! CommonHelper.isOnline(getApplicationContext()))
					{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					}
					else
					{
						Intent myBankIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(myBankIntent);
					}
					return true;
					
				}
				return false;
			}
		});
	}

	//Sort by receipt date in ascending order.
	class ptpComparatorbyptpDateAsc implements Comparator<MyReceiptsDetails> 
	{
	    public int compare(MyReceiptsDetails caselist1, MyReceiptsDetails caselist2)
	    {
	        // Expects strings made of a date, a literal T, then a 24-hour time with seconds; a new
	        // formatter is created on each comparison.
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"); //Here mention the same date format of the date string
	        String date1 = caselist1.getReceiptDate();
	        String date2 = caselist2.getReceiptDate();
	        
	        int diff = 0;
	        
	        try
	        {
	            // A null or empty first date returns -1 unless the second date is null or empty
	            // too. A filled first date against a null or empty second date returns 1.
	            if(date1 == null || date1.equalsIgnoreCase(""))
	            {
	            	if(date2 == null || date2.equalsIgnoreCase(""))
	            	{
	            		diff = 0;
	            	}
	            	else
	            	{
	            		diff = -1;
	            	}
	            }
	            else
	            {
	            	if(date2 == null || date2.equalsIgnoreCase(""))
	            	{
	            		diff = 1;
	            	}
	            	else
	            	{
	            		if(date2.equalsIgnoreCase("") && date1.equalsIgnoreCase(""))
	            		{
	            			diff = 0;
	            		}
	            		else
	            		{
		                    Date d1 = sdf.parse(date1);
		                    Date d2 = sdf.parse(date2);
		                    
		                    // Date.compareTo gives a negative value when d1 is earlier, so earlier
		                    // receipts come first.
		                    diff = d1.compareTo(d2);
	            		}
	            	}
	            }

	        } 
	        catch (ParseException e) 
	        {
	            e.printStackTrace();
	            // On a parse failure the raw strings are compared with String.compareTo, second
	            // against first: for date1 "a" and date2 "b" this returns "b".compareTo("a"),
	            // which is 1, so "a" sorts after "b".
	            diff = date2.compareTo(date1);
	        }
	        return diff;
	    }
	}

	//Sort by receipt date in descending order.
	class ptpComparatorbyptpDatedesc implements Comparator<MyReceiptsDetails> 
	{
	    public int compare(MyReceiptsDetails caselist1, MyReceiptsDetails caselist2)
	    {
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"); //Here mention the same date format of the date string
	        String date1 = caselist1.getReceiptDate();
	        String date2 = caselist2.getReceiptDate();
	        
	        int diff = 0;
	        
	        try
	        {
	            // Null or empty dates go last: an empty first date returns 1 and a filled first
	            // date against an empty second date returns -1.
	            if(date1 == null || date1.equalsIgnoreCase(""))
	            {
	            	if(date2 == null || date2.equalsIgnoreCase(""))
	            	{
	            		diff = 0;
	            	}
	            	else
	            	{
	            		diff = 1;
	            	}
	            }
	            else
	            {
	            	if(date2 == null || date2.equalsIgnoreCase(""))
	            	{
	            		diff = -1;
	            	}
	            	else
	            	{
	            		if(date2.equalsIgnoreCase("") && date1.equalsIgnoreCase(""))
	            		{
	            			diff = 0;
	            		}
	            		else
	            		{
		                    Date d1 = sdf.parse(date1);
		                    Date d2 = sdf.parse(date2);
		                    
		                    // Operands are swapped relative to the ascending comparator, so a
		                    // later d1 gives a negative value and later receipts come first.
		                    diff = d2.compareTo(d1);
	            		}
	            	}
	            }

	        } 
	        catch (ParseException e) 
	        {
	            e.printStackTrace();
	            // On a parse failure the raw strings are compared with date2 against date1, as in
	            // the ascending comparator.
	            diff = date2.compareTo(date1);
	        }
	        return diff;
	    }
	}

	//Sort by Amount
	class ptpComparatorbyamountasc implements Comparator<MyReceiptsDetails> 
	{
		public int compare(MyReceiptsDetails caselist1,MyReceiptsDetails caselist2) 
		{

			Double amt = caselist1.getAmount();
			Double amt2 = caselist2.getAmount();

			// Double.compareTo orders -0.0 below 0.0 and NaN above every other value; a null
			// amount throws NullPointerException, which the click handler catches and prints.
			return amt.compareTo(amt2);
		}
	}	

	//Sort by Amount
	class ptpamtComparatorbyamountdesc_1 implements Comparator<MyReceiptsDetails> 
	{
		public int compare(MyReceiptsDetails caselist1,MyReceiptsDetails caselist2) 
		{

			Double amt = caselist1.getAmount();
			Double amt2 = caselist2.getAmount();

			// Swapping the operands gives descending order: with amounts 5.0 and 10.0,
			// amt2.compareTo(amt) compares 10.0 with 5.0 and returns a positive value, so 10.0
			// goes first.
			return amt2.compareTo(amt);
		}
	}

	//Method to sort by customer Name in Ascending order
	class ptpComparatorbyAreaasc implements Comparator<MyReceiptsDetails> 
	{
		@Override
		public int compare(MyReceiptsDetails caselist1,MyReceiptsDetails caselist2) 
		{
			// String.compareTo is case-sensitive and compares UTF-16 units, so every uppercase
			// ASCII name sorts before any lowercase one, for example "Zed" before "adam".
			return caselist1.getCustomerName().compareTo(caselist2.getCustomerName());
		}
	}


	//Method to sort by customer Name in descending order
	class ptpComparatorbyAreadesc implements Comparator<MyReceiptsDetails> 
	{
		@Override
		public int compare(MyReceiptsDetails caselist1,MyReceiptsDetails caselist2) 
		{
			// Same comparison with the operands swapped, giving reverse order.
			return caselist2.getCustomerName().compareTo(caselist1.getCustomerName());
		}
	}

	//onStop method which is used to stops the activity
	@Override
	public void onStop() 
	{
		super.onStop(); 
	}

	//onPause method which is used to pauses the activity
	@Override
	public void onPause() 
	{
		super.onPause();
		// The counter is started when this screen is paused; onResume starts it again when the
		// screen returns.
		EcollectHelper.COUNTER_CLASS.start();
	}

	//onUserInteraction method which is used to user interaction with screen
	@Override
	public void onUserInteraction() 
	{
		// Cancel followed by start restarts the counter, so it measures time since the latest
		// touch or key event.
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}

	//onResume method which is used to resumes the activity
	@Override
	public void onResume()
	{
		super.onResume();
		
		// onResume also runs right after onCreate, so on first launch the list is bound twice;
		// later resumes rebind it in its current order.
		if (myReceiptResultList != null && myReceiptResultList.size() > 0) 
		{
			displayResultList();
		}

		// The counter is started on both resume and pause and restarted on every user interaction.
		EcollectHelper.COUNTER_CLASS.start();
	}

	//Go back to the search screen
	@Override
	public void onBackPressed()
	{
		
		// Opens the search screen and finishes this one, so going back from there does not return
		// here.
		Intent messageIntent = new Intent(this,SearchMyReceiptActivity.class);
		startActivity(messageIntent);
		finish();
	}
	
	//calling the home page if confirms
	private void callHomePage() {

		// Only a Yes button is set; dismissing the dialog any other way leaves this screen as it
		// is.
		AlertDialog.Builder dialog = IssueReceiptHelper.defaultDialog(this, "Are you sure you want to go to the previous page ?");
		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// On confirmation Home opens through UiHelper and this activity is finished.
				UiHelper.openActivity(SearchMyReceiptResultActivity.this, Home.class);
				finish();
			}
		});
		
		AlertDialog alertDialog = dialog.create();
		// The dialog is shown through UiHelper with a transparent colour and the no-title window
		// feature.
		UiHelper.showStyledDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
	}


}
