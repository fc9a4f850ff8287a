/*
 * Lets a user build a lead search from dropdowns, a loan amount and a date range, send it to the
 * server, and open a results screen when leads come back. onCreate inflates the form, requests the
 * product list, fills the fixed-option spinners and wires the buttons. Every server reply arrives
 * in onTaskCompleted, which routes by call type to fill the product spinner, fill the sub-product
 * spinner or store search results. Picking a product stores its id and requests that product's
 * sub-products; picking a sub-product stores its id. On search, setSpinnerData reads every input
 * into fields and serializes the nested SearchCriteria and MobileFilter classes into json before
 * the search request is sent.
 */
package com.solvavel.e2e.activity;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.GenericAdapter;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateComparisionHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.Criteria;
import com.solvavel.e2e.pojo.Filters;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.MyLeadSearch;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.UiHelper;

/**
 * The lint check is suppressed for the whole class because several views get touch listeners that
 * act on ACTION_UP without calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
public class MyLeadsActivity extends Activity implements OnTaskCompleted {

	/**
	 * Filter dropdowns; each gets a NothingSelectedSpinnerAdapter, so position 0 is a placeholder
	 * row and real options start at 1.
	 */
	public Spinner actionSpinner, productSpinner, applicationStatusSpinner,
			leadContactedSpinner, leadDocumentStatusSpinner, leadStatusSpinner,
			subProducSpinner;
	public Button searchBtn, backButton, forwardButton, saveButton,
			dashBoardButton, resetButton;
	public ImageView myBankLogo, back;
	public ToggleButton logOut;
	/**
	 * Last selections read by setSpinnerData; each is null when its spinner sits on the
	 * placeholder row.
	 */
	public GenericSpinnerData selectedActionNeeded, selectedApplicationStatus,
			selectedLeadContacted, selectedLeadStatus, selectedLeadDocumentStatus;

	public EditText loanValueEt, applicationAgeFromET, applicationAgeToET;
	/**
	 * Backing lists for the fixed-option spinners, replaced with new lists on every call to
	 * loadSpinnersData, including the one made by reset.
	 */
	public List<GenericSpinnerData> actionNeededListWithId,
			applicationStatusListWithId, leadContactedListWithId,
			leadStatusListWithId, leadDocumentStatusListWithId;
	/**
	 * json holds the most recent serialized SearchCriteria written by setSpinnerData; the other
	 * strings hold the selected option names, or empty text when nothing is chosen.
	 */
	public String json, actionNeeded, leadDocumentStatus,
			leadStatus, leadContcated, loanValue,
			applicationStatus;
	/**
	 * Ids of the chosen product and sub-product, set by the spinner listeners rather than read
	 * back in setSpinnerData; they start empty so the equals checks there work before any choice,
	 * and reset empties them again.
	 */
	public String product = "", subProduct = "";
	/**
	 * Cached product reply, reused by reset to rebuild the product spinner without another
	 * request.
	 */
	public Product[] productList;
	/**
	 * Sub-product list with a placeholder at index 0; created once by loadCategoryData and
	 * refilled in place on later replies.
	 */
	public List<SubProduct> subProList;
	public String applicationAgeFrom, applicationAgeTo;
	/**
	 * True after setSpinnerData when all ten inputs are empty; the search handler then shows a
	 * toast but still sends the request.
	 */
	public boolean isEmpty;
	public CustomTextView toolbarText;
	public LinearLayout loanValueLayout;
	public final  String TAG="MyLeadActivity";

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Theme setup runs before super.onCreate and setContentView, since a theme applied after
		// inflation does not restyle views already built.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_leads);
		initializeViews();
		// Starts the product request; its reply reaches onTaskCompleted under the product call
		// type, so the product spinner stays without an adapter until then.
		ServerAPIWrapper.getProductList(MyLeadsActivity.this, "1", null);
		this.loadSpinnersData();
		this.setActionOnView();

		E2EConstants.ON_BACK_PRESSED = 0;
	}

	/**
	 * Binds every view field; must run before loadSpinnersData and setActionOnView, which
	 * dereference these fields.
	 */
	private void initializeViews(){
		actionSpinner = (Spinner) findViewById(R.id.action_id);
		productSpinner = (Spinner) findViewById(R.id.product_id);
		applicationStatusSpinner = (Spinner) findViewById(R.id.applicationstatusidspinner);
		leadContactedSpinner = (Spinner) findViewById(R.id.leadcontactedidspinner);
		subProducSpinner = (Spinner) findViewById(R.id.subproductidspinner);
		loanValueEt = (EditText) findViewById(R.id.loanvalueidet);
		loanValueLayout = (LinearLayout) findViewById(R.id.loanvalueLayout);
		leadStatusSpinner = (Spinner) findViewById(R.id.leadstatusidspinner);
		leadDocumentStatusSpinner = (Spinner) findViewById(R.id.leaddocumentstatus_idspinner);
		applicationAgeFromET = (EditText) findViewById(R.id.ageFromEditText);
		applicationAgeToET = (EditText) findViewById(R.id.ageToEditText);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		searchBtn = (Button) findViewById(R.id.searchButton_id);
		// Forward and save start at 60 percent opacity, the same value the touch handlers use for
		// a pressed button.
		forwardButton.setAlpha(0.60f);
		saveButton.setAlpha(0.60f);

		// This id comes from the com.solvavel.crop R class, not this module's R.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText=(CustomTextView) findViewById(R.id.toolbarText);
		// The toolbar arrow goes through the overridden onBackPressed, so it opens Home just like
		// the hardware back key.
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		toolbarText.setText(getResources().getString(R.string.myleads));


	}

	/**
	 * Builds the five fixed-option spinners the same way: a list of labels, each wrapped into
	 * GenericSpinnerData by UiHelper.newSpinnerData with an empty first argument, shown through a
	 * GenericAdapter behind a placeholder adapter. Setting a new adapter also returns a spinner to
	 * position 0, which is why reset calls this method.
	 */
	private void loadSpinnersData() {
		ArrayList<String> actionNeededList = new ArrayList<String>();

		actionNeededList.add("Call back to sell");
		actionNeededList.add("Call back with further details");
		actionNeededList.add("Pursue loan approval");
		actionNeededList.add("Send Field Agent to complete application");
		actionNeededList.add("Send Field Agent with further details");
		this.actionNeededListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : actionNeededList) {
			GenericSpinnerData data = UiHelper.newSpinnerData("", string);
			this.actionNeededListWithId.add(data);
		}
		GenericAdapter adapter = new GenericAdapter(MyLeadsActivity.this,
				this.actionNeededListWithId);
		// The placeholder adapter draws emptylayout for the row at position 0; setSpinnerData
		// treats that position as no choice.
		actionSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter,
				R.layout.emptylayout, -1, this));

		ArrayList<String> applicationStatusList = new ArrayList<String>();

		applicationStatusList.add("Archived");
		applicationStatusList.add("CreditApproved");
		applicationStatusList.add("CreditRejected");
		applicationStatusList.add("DisbursedAtBranch");
		applicationStatusList.add("DisbursedAtHO");
		applicationStatusList.add("DueDiligenceApproved");
		applicationStatusList.add("DueDiligenceRejected");
		applicationStatusList.add("HiMarkRejected");
		applicationStatusList.add("HiMarkApproved");
		applicationStatusList.add("LeadDropped");
		applicationStatusList.add("LeadLoanCancelled");
		applicationStatusList.add("LoggedIn");
		applicationStatusList.add("OTPVerificationSent");
		this.applicationStatusListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : applicationStatusList) {
			GenericSpinnerData data = UiHelper.newSpinnerData("", string);
			this.applicationStatusListWithId.add(data);
		}
		GenericAdapter adapter1 = new GenericAdapter(MyLeadsActivity.this,
				this.applicationStatusListWithId);
		applicationStatusSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
				adapter1, R.layout.emptylayout, -1, this));

		ArrayList<String> leadContactedList = new ArrayList<String>();
		leadContactedList.add("Call Back");
		leadContactedList.add("No Answer");
		leadContactedList.add("Not Interested");
		leadContactedList.add("Scheme Explained");
		leadContactedList.add("To be dialed");
		leadContactedList.add("Wrong Number");
		this.leadContactedListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : leadContactedList) {
			GenericSpinnerData data = UiHelper.newSpinnerData("", string);
			this.leadContactedListWithId.add(data);
		}
		GenericAdapter adapter2 = new GenericAdapter(MyLeadsActivity.this,
				this.leadContactedListWithId);
		leadContactedSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
				adapter2, R.layout.emptylayout, -1, this));

		// Lead status and document status include an All option; setSpinnerData sends no criterion
		// for All, yet All still counts as input when isEmpty is computed.
		ArrayList<String> leadStatusList = new ArrayList<String>();
		leadStatusList.add("All");
		leadStatusList.add("Hot");
		leadStatusList.add("Warm");
		leadStatusList.add("Cold");
		leadStatusList.add("Dropped");
		this.leadStatusListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : leadStatusList) {
			GenericSpinnerData data = UiHelper.newSpinnerData("", string);
			this.leadStatusListWithId.add(data);
		}
		GenericAdapter adapter3 = new GenericAdapter(MyLeadsActivity.this,
				this.leadStatusListWithId);
		leadStatusSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter3,
				R.layout.emptylayout, -1, this));

		ArrayList<String> leadDocumentStatusList = new ArrayList<String>();
		leadDocumentStatusList.add("All");
		leadDocumentStatusList.add("Upload Completed");
		leadDocumentStatusList.add("Document Verified");
		leadDocumentStatusList.add("Document missing");
		leadDocumentStatusList.add("Document Discrepant");
		leadDocumentStatusList.add("Originals to be submitted");
		this.leadDocumentStatusListWithId = new ArrayList<GenericSpinnerData>();
		for (String string : leadDocumentStatusList) {
			GenericSpinnerData data = UiHelper.newSpinnerData("", string);
			this.leadDocumentStatusListWithId.add(data);
		}
		GenericAdapter adapter4 = new GenericAdapter(MyLeadsActivity.this,
				this.leadDocumentStatusListWithId);
		leadDocumentStatusSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
				adapter4, R.layout.emptylayout, -1, this));

	}

	/**
	 * Copies the array into a list for ProductSpinnerAdapter. When products is null, as on a reset
	 * before the product reply has arrived, the loop throws, the catch swallows it and the spinner
	 * gets an empty list behind its placeholder.
	 */
	private void loadProductSpinnerData(Product[] products) {
		List<Product> productlst = new ArrayList<Product>();
		try {
			for (Product product : products) {
				productlst.add(product);
			}
		} catch (Exception e) {
		}

		ProductSpinnerAdapter adp = new ProductSpinnerAdapter(this,
				R.layout.spinnervalue, productlst);
		productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adp,
				R.layout.emptylayout, -1, this));

	}

	/**
	 * Rebinds the sub-product spinner to the given list; with null, as on a reset before any
	 * product was picked, the spinner keeps whatever adapter it already had.
	 */
	private void loadSubProductData(List<SubProduct> subProductlst) {
		if (subProductlst != null) {
			try {
				SubProductSpinnerAdapter adp = new SubProductSpinnerAdapter(
						getApplicationContext(),
						R.layout.spinnervalue, subProductlst);
				subProducSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
						adp, R.layout.emptylayout, -1, this));
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Reads every form input into fields, computes isEmpty and serializes a SearchCriteria into
	 * json. Spinner values come from the selected row's name; product and sub-product come from
	 * ids stored earlier by the listeners. Criteria land in separate groups: lifeCycleFilters for
	 * lead and application fields, filters for product, sub-product and dates, and empty groups
	 * for teleCallerFilters and tFlexFilters. Every group combines its conditions with AND.
	 */
	private void setSpinnerData() {

		SearchCriteria sc = new SearchCriteria();
		Filters filter = new Filters();
		// Position 0 is the "nothing selected" placeholder row
		int selectedItemPosition = actionSpinner.getSelectedItemPosition();
		this.selectedActionNeeded = (GenericSpinnerData) (selectedItemPosition == 0 ? null
				: actionSpinner.getSelectedItem());
		if (this.selectedActionNeeded != null) {
			this.actionNeeded = this.selectedActionNeeded.getName();
		} else {
			this.actionNeeded = "";
		}

		int selectedItemPosition1 = applicationStatusSpinner
				.getSelectedItemPosition();
		this.selectedApplicationStatus = (GenericSpinnerData) (selectedItemPosition1 == 0 ? null
				: applicationStatusSpinner.getSelectedItem());
		if (this.selectedApplicationStatus != null) {
			this.applicationStatus = this.selectedApplicationStatus.getName();
		} else {
			this.applicationStatus = "";
		}

		int selectedItemPosition2 = leadContactedSpinner
				.getSelectedItemPosition();
		this.selectedLeadContacted = (GenericSpinnerData) (selectedItemPosition2 == 0 ? null
				: leadContactedSpinner.getSelectedItem());
		if (this.selectedLeadContacted != null) {
			this.leadContcated = this.selectedLeadContacted.getName();
		} else {
			this.leadContcated = "";
		}


		// Free text sent unchanged as the LoanAmount value; it is read whether or not its row is
		// visible.
		this.loanValue = UiHelper.textOf(this.loanValueEt);

		int selectedItemPosition3 = leadStatusSpinner.getSelectedItemPosition();
		this.selectedLeadStatus = (GenericSpinnerData) (selectedItemPosition3 == 0 ? null
				: leadStatusSpinner.getSelectedItem());
		if (this.selectedLeadStatus != null) {
			this.leadStatus = this.selectedLeadStatus.getName();
		} else {
			this.leadStatus = "";
		}

		int selectedItemPosition4 = leadDocumentStatusSpinner
				.getSelectedItemPosition();
		this.selectedLeadDocumentStatus = (GenericSpinnerData) (selectedItemPosition4 == 0 ? null
				: leadDocumentStatusSpinner.getSelectedItem());
		if (this.selectedLeadDocumentStatus != null) {
			this.leadDocumentStatus = this.selectedLeadDocumentStatus.getName();
		} else {
			this.leadDocumentStatus = "";
		}

		// Date texts are reread from the fields on every search, so the time suffix appended to
		// applicationAgeTo further down never piles up across searches.
		this.applicationAgeFrom = UiHelper.textOf(this.applicationAgeFromET);
		this.applicationAgeTo = UiHelper.textOf(this.applicationAgeToET);

		String summary = this.actionNeeded + " a " + this.product + " d "
				+ this.subProduct + " f " + this.applicationStatus + " t "
				+ this.leadContcated + " w " + this.loanValue + " e "
				+ this.leadStatus + " t  " + this.leadDocumentStatus + " e "
				+ this.applicationAgeFrom + " " + this.applicationAgeTo;
		// Example: with only Lead Status Hot chosen this is false; with only Document Status All
		// chosen it is also false, although no criterion is sent for All.
		this.isEmpty = this.actionNeeded.equals("")
				&& this.product.equals("") && this.subProduct.equals("")
				&& this.applicationStatus.equals("")
				&& this.leadContcated.equals("") && this.loanValue.equals("")
				&& this.leadStatus.equals("")
				&& this.leadDocumentStatus.equals("")
				&& this.applicationAgeFrom.equals("")
				&& this.applicationAgeTo.equals("");


		// Tele-caller filters go out as an AND group whose criteria list is always empty.
		try {
			filter.setGroupOperation("AND");
			List<Criteria> criterialIst = new ArrayList<Criteria>();
			filter.setCriteria(criterialIst);
			sc.setTeleCallerFilters(filter);
		} catch (Exception e) {
		}

		Filters filter1 = new Filters();
		List<Criteria> criterialIst1 = new ArrayList<Criteria>();
		// Each non-empty choice becomes one Equals criterion; empty choices add nothing, so this
		// list can stay empty and the group is still sent.
		if (this.leadContcated != null && !this.leadContcated.equals("")) {
			Criteria criteria = new Criteria();
			criteria.setField("LeadContactedOnPhone");
			criteria.setFieldData(this.leadContcated);
			criteria.setOperation("Equals");
			criterialIst1.add(criteria);
		}
		if (this.actionNeeded != null && !this.actionNeeded.equals("")) {
			Criteria criteria = new Criteria();
			criteria.setField("ActionNeeded");
			criteria.setFieldData(this.actionNeeded);
			criteria.setOperation("Equals");
			criterialIst1.add(criteria);
		}
		// Skips the value All as well as an empty value.
		if (this.applicationStatus != null
				&& !this.applicationStatus.equals("All")) {
			if (this.applicationStatus != null
					&& !this.applicationStatus.equals("")) {
				Criteria criteria = new Criteria();
				criteria.setField("ApplicationStatus");
				criteria.setFieldData(this.applicationStatus);
				criteria.setOperation("Equals");
				criterialIst1.add(criteria);
			}
		}
		if (this.loanValue != null && !this.loanValue.equals("")) {
			Criteria criteria = new Criteria();
			criteria.setField("LoanAmount");
			criteria.setFieldData(this.loanValue);
			criteria.setOperation("Equals");
			criterialIst1.add(criteria);
		}
		// Example: Lead Status Hot adds LeadStatus Equals Hot, while All adds nothing.
		if (this.leadStatus != null && !this.leadStatus.equals("")
				&& !this.leadStatus.equals("All")) {
			Criteria criteria = new Criteria();
			criteria.setField("LeadStatus");
			criteria.setFieldData(this.leadStatus);
			criteria.setOperation("Equals");
			criterialIst1.add(criteria);
		}

		if (this.leadDocumentStatus != null
				&& !this.leadDocumentStatus.equals("")
				&& !this.leadDocumentStatus.equals("All")) {
			Criteria criteria = new Criteria();
			criteria.setField("DocumentStatus");
			criteria.setFieldData(this.leadDocumentStatus);
			criteria.setOperation("Equals");
			criterialIst1.add(criteria);
		}
		try {
			filter1.setGroupOperation("AND");

			filter1.setCriteria(criterialIst1);
			sc.setLifeCycleFilters(filter1);
		} catch (Exception e) {
		}

		// The tFlex group is always sent with an empty criteria list.
		Filters filter2 = new Filters();
		try {
			filter2.setGroupOperation("AND");

			filter2.setCriteria(new ArrayList<Criteria>());
			sc.settFlexFilters(filter2);
		} catch (Exception e) {
		}

		Filters filter5 = new Filters();
		List<Criteria> criterialIst5 = new ArrayList<Criteria>();
		// Product and sub-product criteria carry the stored ids, not display names.
		if (this.product != null && !this.product.equals("")) {
			Criteria criteria = new Criteria();
			criteria.setField("ProductId");
			criteria.setFieldData(this.product);
			criteria.setOperation("Equals");
			criterialIst5.add(criteria);
		}

		if (this.subProduct != null && !this.subProduct.equals("")) {
			Criteria criteria = new Criteria();
			criteria.setField("SubProductId");
			criteria.setFieldData(this.subProduct);
			criteria.setOperation("Equals");
			criterialIst5.add(criteria);
		}

		// The start date is sent as the picker wrote it, compared with GreaterThanOrEquals.
		if (this.applicationAgeFrom != null
				&& !this.applicationAgeFrom.equals("")) {
			Criteria criteria = new Criteria();
			criteria.setField("ApplicationFromDate");
			criteria.setFieldData(this.applicationAgeFrom);
			criteria.setOperation("GreaterThanOrEquals");
			criterialIst5.add(criteria);
		}
		// Example: a picked day D is sent as D followed by " 23:59:59.0000000" with
		// LessThanOrEquals, so leads created later on day D still match.
		if (this.applicationAgeTo != null && !this.applicationAgeTo.equals("")) {
			Criteria criteria = new Criteria();
			criteria.setField("ApplicationToDate");
			// Include the whole end day
			this.applicationAgeTo = unnamed.UiHelper.appendAndBuild(new StringBuilder(), this.applicationAgeTo,
					" 23:59:59.0000000");
			criteria.setFieldData(this.applicationAgeTo);

			criteria.setOperation("LessThanOrEquals");
			criterialIst5.add(criteria);
		}

		// Asks for the first page of up to 1000 rows, highest Id first, and marks the request as
		// mobile through MobileFilter.
		try {
			filter5.setGroupOperation("AND");
			filter5.setCriteria(criterialIst5);
			sc.setFilters(filter5);
			sc.setPage(1);
			sc.setRows(1000);
			sc.setSortIndex("Id");
			sc.setSortDescendingOrder(true);
			MobileFilter filter6 = new MobileFilter();
			filter6.setMobileRequest(true);
			sc.setMobileFilters(filter6);

			Gson gsonObj = new Gson();

			// Any exception in this block is swallowed, leaving json with its previous value,
			// which is null before the first search.
			json = gsonObj.toJson(sc);
		} catch (Exception e) {
		}

	}

	private String createJson(MyLeadSearch search) {
		Gson gson = new Gson();

		return gson.toJson(search);
	}

	/**
	 * Asks for confirmation before leaving for the dashboard; only a Yes button is added, and
	 * choosing it starts Home without finishing this activity.
	 */
	private void confirmationAlertBox() {

		AlertDialog.Builder dialog = E2EHelper.defaultDialog(this,
				"Are you sure you want to go to dashboard ?");
		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {
				Intent intent = new Intent(MyLeadsActivity.this, Home.class);
				MyLeadsActivity.this.startActivity(intent);

			}
		});

		AlertDialog alert = dialog.create();
		UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);

	}

	/**
	 * Registers all listeners. Most buttons use a touch listener instead of a click listener:
	 * ACTION_DOWN dims the view to 60 percent and returns true, which Android requires before it
	 * delivers the later ACTION_UP; ACTION_UP restores full opacity and performs the action. Any
	 * other event returns false.
	 */
	private void setActionOnView() {

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					MyLeadsActivity.this.myBankLogo.setAlpha(0.60f);

					return true;

				case MotionEvent.ACTION_UP:
					MyLeadsActivity.this.myBankLogo.setAlpha(1.0f);
					// The logo opens an external web page only when a connection is available;
					// otherwise a custom alert says one is needed.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent i = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(i);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}

					return true;
				}

				return false;
			}
		});

		searchBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					MyLeadsActivity.this.searchBtn.setAlpha(0.60f);
					return true;
				case MotionEvent.ACTION_UP:
					MyLeadsActivity.this.searchBtn.setAlpha(1.0f);

					// Order matters: setSpinnerData must run first so json and isEmpty reflect the
					// current form before the search request goes out. An empty form still
					// triggers the search, only adding the toast.
					if (E2EHelper.isOnline(MyLeadsActivity.this)) {
						MyLeadsActivity.this.setSpinnerData();
						if (MyLeadsActivity.this.isEmpty) {
							UiHelper
									.showToast(
											MyLeadsActivity.this,
											"No search criteria given, leads created in the last 3 days are displayed",
											Toast.LENGTH_LONG);
						}
						// The reply comes back to onTaskCompleted under the search call type.
						ServerAPIWrapper.getSearchMyLeads(MyLeadsActivity.this,
								"", null);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}

					return true;
				}
				return false;
			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyLeadsActivity.this);
			}
		});
		backButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					MyLeadsActivity.this.backButton.setAlpha(0.60f);
					return true;
				case MotionEvent.ACTION_UP:
					MyLeadsActivity.this.backButton.setAlpha(1.0f);
					// Routes through the overridden onBackPressed, which opens Home instead of
					// closing the screen.
					MyLeadsActivity.this.onBackPressed();
					return true;
				}
				return false;
			}
		});
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					MyLeadsActivity.this.dashBoardButton.setAlpha(0.60f);
					return true;
				case MotionEvent.ACTION_UP:
					MyLeadsActivity.this.dashBoardButton.setAlpha(1.0f);
					MyLeadsActivity.this.confirmationAlertBox();
					return true;
				}
				return false;
			}
		});

		// Reset rebuilds every spinner adapter, returning each to its placeholder, and reuses the
		// cached productList and subProList, so no request is made; text fields and stored product
		// ids are cleared. subProList still holds the last product's sub-products, so they remain
		// listed.
		resetButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					MyLeadsActivity.this.resetButton.setAlpha(0.60f);
					return true;
				case MotionEvent.ACTION_UP:
					MyLeadsActivity.this.resetButton.setAlpha(1.0f);
					MyLeadsActivity.this.loadSpinnersData();
					MyLeadsActivity.this.loadProductSpinnerData(productList);
					MyLeadsActivity.this.loadSubProductData(subProList);
					MyLeadsActivity.this.applicationAgeFromET.setText("");
					MyLeadsActivity.this.applicationAgeToET.setText("");
					MyLeadsActivity.this.loanValueEt.setText("");
					MyLeadsActivity.this.product = "";
					MyLeadsActivity.this.subProduct = "";
					return true;
				}
				return false;
			}
		});

		// Registers both date fields with the helper first; the click listeners below then only
		// call its start and end actions.
		DateComparisionHelper.datePickerDailog(this, "MyLeadActivity",
				applicationAgeFromET, applicationAgeToET);
		applicationAgeFromET.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hides the soft keyboard when some view holds focus; getCurrentFocus can return
				// null, hence the check.
				View view = MyLeadsActivity.this.getCurrentFocus();
				if (view != null) {
					InputMethodManager inputManager = (InputMethodManager) MyLeadsActivity.this
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.hideSoftInputFromWindow(view.getWindowToken(),
							0);
				}

				DateComparisionHelper.actionForStartDate();
			}
		});

		applicationAgeToET.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				View view = MyLeadsActivity.this.getCurrentFocus();
				if (view != null) {
					InputMethodManager inputManager = (InputMethodManager) MyLeadsActivity.this
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.hideSoftInputFromWindow(view.getWindowToken(),
							0);
				}
				DateComparisionHelper.actionForEndDate();
			}
		});

		// Selecting a product stores its id, clears any stored sub-product id, shows the loan
		// amount row only for a product named Secured Car Loan in any letter case, and requests
		// that product's sub-products, whose reply is handled by loadCategoryData.
		productSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						Product selectedProduct = (Product) productSpinner
								.getSelectedItem();
						if (selectedProduct != null) {
							// Clearing subProduct here keeps a sub-product id chosen under an
							// earlier product out of the next search until a new one is picked.
							product = selectedProduct.getId();
							subProduct = "";
							if (selectedProduct.getName() != null
									&& selectedProduct.getName().equalsIgnoreCase(
											"Secured Car Loan")) {
								loanValueLayout.setVisibility(View.VISIBLE);
							} else {
								loanValueLayout.setVisibility(View.GONE);
							}

							ServerAPIWrapper.getCategoryItemByParentId(
									MyLeadsActivity.this, product, null);

						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		subProducSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// The placeholder entry from loadCategoryData carries an empty id, so
						// choosing it stores an empty id and setSpinnerData adds no SubProductId
						// criterion.
						SubProduct selectedSubProduct = (SubProduct) subProducSpinner
								.getSelectedItem();
						if (selectedSubProduct != null) {
							subProduct = selectedSubProduct.getId();
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

	}

	/**
	 * Does not call super, so the default finish never runs; Home is started instead, and any
	 * exception from starting it is swallowed.
	 */
	@Override
	public void onBackPressed() {
		try {
			Intent intent = new Intent(MyLeadsActivity.this, Home.class);
			
			startActivity(intent);

		} catch (Exception e) {
		}

	}

	/**
	 * Single callback for all three server calls. A 401 from any of them goes to
	 * HomeFragment.logout401error first; otherwise callType is matched by substring against the
	 * search, product and category call types, in that order. Within each, status 0 means no
	 * connection, 200 or 201 means success, and any other code shows a generic error with that
	 * code.
	 */
	@Override
	public void onTaskCompleted(String callType, String response, int statusCode) {

		if (statusCode == 401) {
			HomeFragment.logout401error(this);
		} else {
			if (callType.contains(E2EConstants.GET_SEARCH_MY_LEADS)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,
							unnamed.UiHelper.concatCode("", statusCode,"Couldn't establish internet connection."));

				} else if (statusCode == HttpURLConnection.HTTP_OK
						|| statusCode == HttpURLConnection.HTTP_CREATED) {

					// A successful search with at least one lead saves the raw response text, not
					// the parsed array, then opens MyLeadListActivity; a null or empty array shows
					// a no-data toast instead.
					SearchMyLead[] data = (SearchMyLead[]) unnamed.UiHelper.fromJson(response,
							SearchMyLead[].class);
					System.out.println("Mleadd" + response);
					if (data != null && data.length > 0) {
						SharedPreferences preferences = getSharedPreferences("MyLeadList",Context.MODE_PRIVATE);
						SharedPreferences.Editor edit = preferences.edit();
						edit.putString("MyLeadList", response);
						// commit writes synchronously, so the stored list is saved before the next
						// activity starts.
						edit.commit();
						unnamed.UiHelper.openActivity(this, MyLeadListActivity.class);

					} else {
						unnamed.UiHelper.showToast(
								MyLeadsActivity.this,
								"Sorry, No data found",
								Toast.LENGTH_SHORT);

					}
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
							unnamed.UiHelper.concatCode("", statusCode,
									" Unknown Error. Contact Administrator. "));
				}

			} else if (callType.contains(E2EConstants.GET_PRODUCTS)) {
				// On failure productList keeps its previous value; in this class only onCreate
				// requests products, so reset cannot refill it.
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,
							unnamed.UiHelper.concatCode("", statusCode,"Couldn't establish internet connection."));

				} else if (statusCode == HttpURLConnection.HTTP_OK
						|| statusCode == HttpURLConnection.HTTP_CREATED) {

					// Kept in productList so reset can rebuild the spinner later.
					productList = (Product[]) unnamed.UiHelper
							.fromJson(response, Product[].class);
					loadProductSpinnerData(productList);
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG,
							unnamed.UiHelper.concatCode("", statusCode,
									" Unknown Error. Contact Administrator. "));
				}
			} else if (callType
					.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
				loadCategoryData(callType, response, statusCode);
			}
		}
	}

	/**
	 * Handles the sub-product reply with the same status rules as onTaskCompleted, merging the new
	 * entries behind the placeholder before rebinding the spinner.
	 */
	private void loadCategoryData(String callType, String response,
			int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),"",
					"Couldn't establish internet connection.");

		} else if (statusCode == HttpURLConnection.HTTP_OK
				|| statusCode == HttpURLConnection.HTTP_CREATED) {

			SubProduct[] subProductList = (SubProduct[]) unnamed.UiHelper
					.fromJson(response, SubProduct[].class);
			// The placeholder with name "Select SubProduct" and id "" is inserted only when the
			// list is first created. Later replies replace the entries after the placeholder.
			if (subProList != null) {
				// Example: a list holding the placeholder plus four entries, receiving a reply of
				// two, becomes the placeholder plus two; the same list object is kept and rebound
				// through loadSubProductData.
				subProList.subList(1, subProList.size()).clear();
				subProList.addAll(Arrays.asList(subProductList));
			} else {
				SubProduct pro = new SubProduct();
				pro.setName("Select SubProduct");
				pro.setId("");
				this.subProList = new ArrayList<SubProduct>();
				subProList.add(pro);
				subProList.addAll(Arrays.asList(subProductList));

			}
			loadSubProductData(subProList);

		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),"",
					unnamed.UiHelper
							.concatCode("", statusCode,
									" Unknown Error. Contact Administrator. "));
		}

	}

	/**
	 * Request body for the lead search. Gson serializes it by field name, so these field names
	 * become the JSON keys the server receives and renaming one changes the payload; Gson reads
	 * the fields directly, not the getters or setters.
	 */
	class SearchCriteria {

		public Filters filters;
		public Filters teleCallerFilters;
		public Filters lifeCycleFilters;
		public Filters tFlexFilters;
		/**
		 * setSpinnerData always sends page 1 with 1000 rows.
		 */
		public int page, rows;
		public String sortIndex;
		public boolean sortDescendingOrder;

		public SearchCriteria() {
		}

		public Filters getFilters() {
			return this.filters;
		}

		public Filters getTeleCallerFilters() {
			return this.teleCallerFilters;
		}

		public Filters getLifeCycleFilters() {
			return this.lifeCycleFilters;
		}

		public Filters gettFlexFilters() {
			return this.tFlexFilters;
		}

		public int getPage() {
			return this.page;
		}

		public int getRows() {
			return this.rows;
		}

		public String getSortIndex() {
			return this.sortIndex;
		}

		public boolean getSortDescendingOrder() {
			return this.sortDescendingOrder;
		}

		public MobileFilter getMobileFilters() {
			return this.mobileFilters;
		}

		/**
		 * Declared after the getters, but Gson still serializes it under the key mobileFilters
		 * like the other fields.
		 */
		public MobileFilter mobileFilters;

		/**
		 * @param filters
		 *            the filters to set
		 */
		public void setFilters(Filters filters) {
			this.filters = filters;
		}

		/**
		 * @param teleCallerFilters
		 *            the teleCallerFilters to set
		 */
		public void setTeleCallerFilters(Filters teleCallerFilters) {
			this.teleCallerFilters = teleCallerFilters;
		}

		/**
		 * @param lifeCycleFilters
		 *            the lifeCycleFilters to set
		 */
		public void setLifeCycleFilters(Filters lifeCycleFilters) {
			this.lifeCycleFilters = lifeCycleFilters;
		}

		/**
		 * @param tFlexFilters
		 *            the tFlexFilters to set
		 */
		public void settFlexFilters(Filters tFlexFilters) {
			this.tFlexFilters = tFlexFilters;
		}

		/**
		 * @param page
		 *            the page to set
		 */
		public void setPage(int page) {
			this.page = page;
		}

		/**
		 * @param row
		 *            the rows to set
		 */
		public void setRows(int row) {
			this.rows = row;
		}

		/**
		 * @param sortIndex
		 *            the sortIndex to set
		 */
		public void setSortIndex(String sortIndex) {
			this.sortIndex = sortIndex;
		}

		/**
		 * @param sortDescendingOrder
		 *            the sortDescendingOrder to set
		 */
		public void setSortDescendingOrder(boolean sortDescendingOrder) {
			this.sortDescendingOrder = sortDescendingOrder;
		}

		/**
		 * @param mobileFilters
		 *            the mobileFilters to set
		 */
		public void setMobileFilters(MobileFilter mobileFilters) {
			this.mobileFilters = mobileFilters;
		}

		/**
		 * Lists every field for logging; this text is separate from the JSON body.
		 */
		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("SearchCriteria [teleCallerFilters=");
			builder.append(teleCallerFilters);
			builder.append(", lifeCycleFilters=");
			builder.append(lifeCycleFilters);
			builder.append(", tFlexFilters=");
			builder.append(tFlexFilters);
			builder.append(", filters=");
			builder.append(filters);
			builder.append(", page=");
			builder.append(page);
			builder.append(", rows=");
			builder.append(rows);
			builder.append(", sortIndex=");
			builder.append(sortIndex);
			builder.append(", sortDescendingOrder=");
			builder.append(sortDescendingOrder);
			builder.append(", mobileFilters=");
			builder.append(mobileFilters);
			builder.append("]");
			return builder.toString();
		}

	}

	/**
	 * Carries one flag; Gson writes the field isMobileRequest, which setSpinnerData always sets to
	 * true.
	 */
	class MobileFilter {

		public boolean isMobileRequest;

		public MobileFilter() {
		}

		public boolean isMobileRequest() {
			return isMobileRequest;
		}

		public void setMobileRequest(boolean isMobileRequest) {
			this.isMobileRequest = isMobileRequest;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("MobileFilter [isMobileRequest=");
			builder.append(isMobileRequest);
			builder.append("]");
			return builder.toString();
		}

	}

}
