/*
 * Builds the appointment search screen and runs the search. onCreate inflates the views, loads the
 * cached product list from shared preferences, fills the spinners and then attaches listeners, in
 * that order. Either search button collects the spinner and field values into a
 * MyAppointmnetSearchPojo, serializes it with Gson and passes the JSON to
 * ServerAPIWrapper.getAppoinments with this activity as the callback. onTaskCompleted routes the
 * reply to getAppoinmentDetailsFromServer, which stores the returned list in the "MyAppoinments"
 * preferences and opens MyAppointmentResultActivity when it is not empty.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateComparisionHelperForAppAge;
import com.solvavel.e2e.helper.DateComparisionHelperForAppointments;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.e2e.pojo.MyAppointmnetSearchPojo;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Implements OnTaskCompleted so that the server call started from a search button can report its
 * function name, response body and HTTP status back to this screen.
 */
public class MyAppointmentsActivity extends Activity implements
		OnTaskCompleted {

	public Button resetButton, searchbtn;
	public ToggleButton logOutButton;
	public Button backButton, forwardButton;
	public Button homeButton;
	/**
	 * Used as the title of every alert shown here and passed to both date-picker helpers.
	 */
	public String TAG = "My Appointments";
	public EditText ageFromEditText, ageToEditText, loanAmountET,
			appointmentsFromEditText, appointmentsToEditText;

	public Spinner productSpinner, actionSpinner, statusSpinner,
			subProductSpinner, leadContactedSpinner, collectionpointSpinner;
	public SeekBar loanAmountSeekBar;
	public ImageView myBankLogo;
	/**
	 * Filled by getDataFromPrefs from the cached JSON array; it stays empty, not null, when
	 * nothing is cached or parsing fails.
	 */
	public ArrayList<Product> productList;
	public ArrayList<String> actionNeededList, applicationStatusList,
			leadContactedList;
	/**
	 * Replaced by the product's own sub-product list each time a product is selected, and reset to
	 * a new empty list by loadSpinnerData.
	 */
	public List<SubProduct> subProList;
	public LinearLayout collectionLayout;
	public CustomButton searchButton;
	public CustomTextView toolbarText;
	public ImageView back;
	/**
	 * Assigned only when a successful appointment response is parsed; the search handlers and
	 * getDataFromPrefs create their own local Gson instances instead.
	 */
	public Gson gson;

	/**
	 * The call order matters: views must exist before any adapter or listener is attached, and
	 * productList must be filled before loadSpinnerData builds the product adapter from it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		// setTheme runs before setContentView so that the inflated layout picks up the purple
		// theme.
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_appointments_layout_new);
		initializeViews();

		// Fills productList. loadSpinnerData, called next, reads productList to rebuild the
		// product adapter.
		getDataFromPrefs();
		loadSpinnerData();
		setListeners();
	}

	private void initializeViews() {
		logOutButton = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		searchbtn = (Button) findViewById(R.id.savebtn);
		// Setting the drawable of Search button
		searchbtn.setBackgroundResource(R.drawable.search);

		backButton = (Button) findViewById(R.id.backbutton);
		homeButton = (Button) findViewById(R.id.homebutton);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		resetButton = (Button) findViewById(R.id.resetbtn);

		appointmentsFromEditText = (EditText) findViewById(R.id.appointmentsFromEditText);
		appointmentsToEditText = (EditText) findViewById(R.id.appointmentsToEditText);

		productSpinner = (Spinner) findViewById(R.id.productSpinner);
		subProductSpinner = (Spinner) findViewById(R.id.subproductSpinner);
		actionSpinner = (Spinner) findViewById(R.id.actionSpinner);

		ageFromEditText = (EditText) findViewById(R.id.ageFromEditText);
		ageToEditText = (EditText) findViewById(R.id.ageToEditText);

		statusSpinner = (Spinner) findViewById(R.id.statusSpinner);

		loanAmountSeekBar = (SeekBar) findViewById(R.id.loanAmountSeekBar);
		loanAmountET = (EditText) findViewById(R.id.loanAmountET);
		// The text field starts as the seek bar's initial progress. The search handlers treat the
		// exact text "0" as "no loan amount filter".
		loanAmountET.setText("" + loanAmountSeekBar.getProgress());
		leadContactedSpinner = (Spinner) findViewById(R.id.leadContactedSpinner);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

		collectionLayout = (LinearLayout) findViewById(R.id.collectionLayout);
		collectionpointSpinner = (Spinner) findViewById(R.id.collectionPointSpinner);

		// The forward button is only dimmed here; this class attaches no click listener to it.
		forwardButton.setAlpha(.5F);

		// This id comes from the com.solvavel.crop R class. It still has to exist in the layout
		// inflated above, or setOnClickListener fails on a null view.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		searchButton = (CustomButton) findViewById(R.id.btnSearch);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);

		// The toolbar back arrow shares the overridden onBackPressed, so it opens Home just like
		// the bottom back button.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		toolbarText.setText(getResources().getString(R.string.my_app_title));
	}

	/**
	 * Method implements spinner data load
	 */
	private void loadSpinnerData() {
		// Also called by the reset button. Installing fresh adapters on every spinner is how the
		// current selections are cleared.
		setDataToProductSpinner();
		setDataToActionNeededSpinner();
		setDataToAppStatusSpinner();
		setDataToLeadContactedSpinner();
		/** For Sub Products * */
		subProList = new ArrayList<SubProduct>();
		// The sub-product spinner starts with an empty list and is filled only when a product is
		// chosen.
		SubProductSpinnerAdapter subProductDataAdapter = new SubProductSpinnerAdapter(
				this, R.layout.spinnervalue, subProList);
		subProductSpinner
				.setAdapter(new NothingSelectedSpinnerAdapter(
						subProductDataAdapter, R.layout.emptylayout, -1, this));
	}

	/**
	 * Loads the sub-products of the selected product into the sub-product
	 * spinner
	 * 
	 * @param subpro
	 * @param position
	 */

	private void loadSubProductData(List<SubProduct> subpro, int position) {
		// Only subpro is null-checked. The adapter is built from the field subProList, which the
		// product listener sets to the same list just before calling. If building the adapter
		// throws, the exception is swallowed and the spinner keeps its previous adapter.
		if (subpro != null) {
			try {
				SubProductSpinnerAdapter subProductDataAdapter = new SubProductSpinnerAdapter(
						this, R.layout.spinnervalue, subProList);
				subProductSpinner
						.setAdapter(new NothingSelectedSpinnerAdapter(
								subProductDataAdapter, R.layout.emptylayout,
								-1, this));
			} catch (Exception exception) {
			}
		}
	}

	/**
	 * Loads data to Action Needed spinner
	 */
	private void setDataToActionNeededSpinner() {
		// Fixed option list. The search handlers read the selected action, but no pojo field is
		// set from it.
		actionNeededList = new ArrayList<String>();
		actionNeededList.add("All");
		actionNeededList.add("Call back with further details");
		actionNeededList.add("Call back to sell");
		actionNeededList.add("Send Field Agent to complete application");

		actionNeededList.add("Send Field Agent with further details");
		actionNeededList.add("Pursue loan approval");
		ArrayAdapter<String> actionNeededSpinnerAdapter = new ArrayAdapter<String>(
				this, R.layout.emptylayout, R.id.spinnertextview,
				actionNeededList);
		actionSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
				actionNeededSpinnerAdapter, R.layout.emptylayout, -1, this));
	}

	/**
	 * Loads data to Application Status spinner
	 */
	private void setDataToAppStatusSpinner() {
		// The selected string is copied verbatim into the pojo's applicationStatus, so the
		// spelling here is exactly what gets serialized.
		applicationStatusList = new ArrayList<String>();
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
		ArrayAdapter<String> appStatusSpinnerAdapter = new ArrayAdapter<String>(
				this, R.layout.emptylayout, R.id.spinnertextview,
				applicationStatusList);
		statusSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
				appStatusSpinnerAdapter, R.layout.emptylayout, -1, this));
	}

	/**
	 * Loads data to lead contacted spinner
	 */
	private void setDataToLeadContactedSpinner() {
		// The lead-contacted choice is read by the search handlers but is not copied into the
		// pojo.
		leadContactedList = new ArrayList<String>();
		leadContactedList.add("Yes");
		leadContactedList.add("No");
		ArrayAdapter<String> leadContactedSpinnerAdapter = new ArrayAdapter<String>(
				this, R.layout.emptylayout, R.id.spinnertextview,
				leadContactedList);
		leadContactedSpinner
				.setAdapter(new NothingSelectedSpinnerAdapter(
						leadContactedSpinnerAdapter, R.layout.emptylayout, -1,
						this));
	}

	/**
	 * Loads data to product spinner
	 */
	private void setDataToProductSpinner() {
		// Wraps the current productList, which getDataFromPrefs filled, in the placeholder adapter
		// used by all the spinners here.
		@SuppressWarnings({ "unchecked", "rawtypes" })
		ProductSpinnerAdapter productDataAdapter = new ProductSpinnerAdapter(
				this, R.layout.spinnervalue, productList);

		productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
				productDataAdapter, R.layout.emptylayout, -1, this));
	}

	/**
	 * Does Listener initialization
	 */
	private void setListeners() {

		// Each helper is handed its from/to pair of fields here. The click listeners below then
		// call the helpers' start and end actions with no arguments.
		DateComparisionHelperForAppAge.datePickerDailog(this, TAG,
				ageFromEditText, ageToEditText);

		DateComparisionHelperForAppointments.datePickerDailog(this, TAG,
				appointmentsFromEditText, appointmentsToEditText);

		// Handles the search button found by R.id.savebtn; its body is duplicated in the
		// searchButton listener further down, so any change to the request must be made in both.
		searchbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// This first connectivity check wraps the whole handler. A second check through
				// E2EHelper guards the actual request.
				if (CommonHelper.isOnline(getApplicationContext())) {
					// stays true only when no search criterion was given
					boolean isDefaultSearch = false;
					JSONObject jsonObject = new JSONObject();
					Product product = (Product) productSpinner
							.getSelectedItem();
					SubProduct subProdcut = (SubProduct) subProductSpinner
							.getSelectedItem();
					String action = (String) actionSpinner.getSelectedItem();
					String ageFrom = ageFromEditText.getText().toString();
					String ageTo = ageToEditText.getText().toString();
					String appointmentTo = appointmentsToEditText.getText()
							.toString();
					String appointmentFrom = appointmentsFromEditText.getText()
							.toString();
					String appStatus = (String) statusSpinner.getSelectedItem();
					String loanAmount = loanAmountET.getText().toString();
					String leadContacted = (String) leadContactedSpinner
							.getSelectedItem();
					String collectionPoint = (String) collectionpointSpinner
							.getSelectedItem();
					// Stays null if an exception is thrown before serialization, and it is still
					// passed to getAppoinments in that case.
					String jsonString = null;
					Gson gson = new Gson();
					MyAppointmnetSearchPojo pojo = new MyAppointmnetSearchPojo();
					System.out.println(pojo);
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
							"yyyy-MM-dd", Locale.US);

					// Each criterion sets its pojo field either to a converted value or to an
					// empty string, so every field is present in the serialized JSON.
					try {
						if (product != null)
							pojo.setProductId(product.getId());
						else {
							// This is the only place the flag becomes true. Every later criterion
							// that has a value sets it back to false. For example, with no
							// product, empty date fields and loan text "0", the flag stays true;
							// with a product chosen and nothing else filled in, it stays false and
							// the request goes out with empty dates.
							isDefaultSearch = true;
							pojo.setProductId("");
						}
						// A chosen sub-product cancels the default search even when no product was
						// selected.
						if (subProdcut != null) {
							isDefaultSearch = false;
							pojo.setSubProductId(subProdcut.getId());
						} else
							pojo.setSubProductId("");
						if (action != null && !action.isEmpty()) {
						}
						// Date text from the pickers goes through
						// DateHelper.dateFormaterInMyAppointments before being stored. An empty
						// field is sent as "" instead.
						if (ageFrom != null && !ageFrom.isEmpty()) {
							isDefaultSearch = false;
							pojo.setDoaFrom(DateHelper
									.dateFormaterInMyAppointments(ageFrom));
						} else {
							pojo.setDoaFrom("");
						}
						if (ageTo != null && !ageTo.isEmpty()) {
							isDefaultSearch = false;
							pojo.setDoaTo(DateHelper
									.dateFormaterInMyAppointments(ageTo));
						} else {
							pojo.setDoaTo("");
						}
						if (appointmentFrom != null
								&& !appointmentFrom.isEmpty()) {
							isDefaultSearch = false;
							pojo.setAppointmentFrom(DateHelper
									.dateFormaterInMyAppointments(appointmentFrom));
						} else {
							pojo.setAppointmentFrom("");
						}
						if (appointmentTo != null && !appointmentTo.isEmpty()) {
							isDefaultSearch = false;
							pojo.setAppointmentTo(DateHelper
									.dateFormaterInMyAppointments(appointmentTo));
						} else {
							pojo.setAppointmentTo("");
						}
						if (appStatus != null && !appStatus.isEmpty()) {
							isDefaultSearch = false;
							pojo.setApplicationStatus(appStatus);
						} else {
							pojo.setApplicationStatus("");
						}
						// Only the exact text "0" counts as unset. Any other text, including an
						// empty field, is copied into the pojo and cancels the default search.
						if (loanAmount.equals("0")) {
							pojo.setLoanAmount("");
						} else {
							// This put is the only statement in the block declared to throw
							// JSONException. The JSONObject itself is not sent.
							jsonObject.put("loanAmount", loanAmount);
							isDefaultSearch = false;
							pojo.setLoanAmount(loanAmount);
						}
						// The request body is the Gson serialization of the pojo, built after
						// every field has been set.
						jsonString = gson.toJson(pojo);

					} catch (JSONException jsonException) {
					} catch (Exception exception) {
					}

					// Default search: both appointment bounds are set to today. The date is
					// formatted as yyyy-MM-dd with a US locale and passed through the same
					// DateHelper conversion as user-entered dates. The pojo is then serialized
					// again so the request carries these dates.
					if (isDefaultSearch) {
						Calendar calendar = Calendar.getInstance();
						String strCurrentDateNew = simpleDateFormat
								.format(calendar.getTime());
						pojo.setAppointmentFrom(DateHelper
								.dateFormaterInMyAppointments(strCurrentDateNew));
						pojo.setAppointmentTo(DateHelper
								.dateFormaterInMyAppointments(simpleDateFormat
										.format(calendar.getTime())));
						try {
							jsonString = gson.toJson(pojo);
						} catch (Exception ex) {
						}
						Toast.makeText(
								MyAppointmentsActivity.this,
								"No search criteria given, all appointments for today displayed",
								Toast.LENGTH_LONG).show();
					}

					// The reply arrives through onTaskCompleted, which acts on it when the
					// function name equals E2EConstants.GET_APPOINMENTS.
					if (E2EHelper.isOnline(MyAppointmentsActivity.this)) {
						ServerAPIWrapper.getAppoinments(
								MyAppointmentsActivity.this, jsonString);
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),
								TAG,
								"Need internet connection to complete this action.");
					}
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							"Need internet connection to complete this action.");
				}
			}

		});

		// The keyboard is hidden using the currently focused view's window token before the picker
		// opens. When nothing has focus there is no token and the step is skipped. The three
		// listeners below follow the same pattern for the other date fields.
		ageFromEditText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				View view = getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				DateComparisionHelperForAppAge.actionForStartDate();
			}
		});

		ageToEditText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				View view = getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				DateComparisionHelperForAppAge.actionForEndDate();
			}
		});

		appointmentsFromEditText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				View view = getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				DateComparisionHelperForAppointments.actionForStartDate();
			}
		});

		appointmentsToEditText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				View view = getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				DateComparisionHelperForAppointments.actionForEndDate();
			}
		});

		// Gives press feedback on the logo. ACTION_DOWN dims it and returns true so that the
		// matching ACTION_UP is delivered. ACTION_UP restores full opacity and opens the link in a
		// browser only when online.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();

				switch (action) {
				case MotionEvent.ACTION_DOWN:

					myBankLogo.setAlpha(.6F);
					return true;
				case MotionEvent.ACTION_UP:

					myBankLogo.setAlpha(1F);

					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(browserIntent);
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),
								TAG,
								"Need internet connection to complete this action.");
					}
					return true;

				}
				// Events other than down and up are not consumed.
				return false;
			}
		});

		logOutButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				CommonHelper.logout(MyAppointmentsActivity.this);
			}
		});

		// The listener keeps the latest progress in its own field but writes it to loanAmountET
		// only when the user lifts a finger. A programmatic setProgress therefore updates progress
		// without changing the text.
		loanAmountSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					int progress = 0;

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progresValue, boolean fromUser) {
						progress = progresValue;

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

						loanAmountET.setText("" + progress);

					}
				});

		// Going to the dashboard needs confirmation: only the dialog's "Yes" button starts Home,
		// and this listener adds no other button.
		homeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				final AlertDialog.Builder popUpDialog = E2EHelper
						.defaultDialog(
								MyAppointmentsActivity.this,
								"Are you sure you want to go to dashboard ?");
				popUpDialog.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(MyAppointmentsActivity.this, Home.class);
								startActivity(intent);
							}
						});
				final AlertDialog alertDialog = popUpDialog.create();
				UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				onBackPressed();
			}
		});

		// Clearing is done by replacing the spinner adapters and emptying the text fields.
		resetButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadSpinnerData();
				ageFromEditText.setText("");
				ageToEditText.setText("");
				// The loan field is left empty rather than "0". The setProgress(0) on the next
				// line does not rewrite it, because the seek bar listener writes text only in
				// onStopTrackingTouch.
				loanAmountET.setText("");
				loanAmountSeekBar.setProgress(0);
				appointmentsFromEditText.setText("");
				appointmentsToEditText.setText("");
			}
		});

		/*
		 * When a product is selected, show the collection point layout for
		 * group loans and load its sub-products
		 */
		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

			// The product is read back from the spinner rather than from position. Nothing happens
			// when the selection is null.
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				Product product = (Product) productSpinner.getSelectedItem();
				if (product != null) {
					// The collection-point section is shown only for a product named "Enterprise
					// Group Loan", compared case-insensitively, and hidden for any other product.
					if (product.getProductName().equalsIgnoreCase(
							"Enterprise Group Loan"))
						collectionLayout.setVisibility(View.VISIBLE);
					else
						collectionLayout.setVisibility(View.GONE);
					// Assigning the field before the call matters, because loadSubProductData
					// builds its adapter from the field subProList.
					subProList = product.getSubProducts();
					loadSubProductData(subProList, position);
				}
			}
		});

		// Handles the toolbar search button (R.id.btnSearch) with the same request-building logic
		// as the savebtn handler above.
		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (CommonHelper.isOnline(getApplicationContext())) {
					// stays true only when no search criterion was given
					boolean isDefaultSearch = false;
					JSONObject jsonObject = new JSONObject();
					Product product = (Product) productSpinner
							.getSelectedItem();
					SubProduct subProdcut = (SubProduct) subProductSpinner
							.getSelectedItem();
					String action = (String) actionSpinner.getSelectedItem();
					String ageFrom = ageFromEditText.getText().toString();
					String ageTo = ageToEditText.getText().toString();
					String appointmentTo = appointmentsToEditText.getText()
							.toString();
					String appointmentFrom = appointmentsFromEditText.getText()
							.toString();
					String appStatus = (String) statusSpinner.getSelectedItem();
					String loanAmount = loanAmountET.getText().toString();
					String leadContacted = (String) leadContactedSpinner
							.getSelectedItem();
					String collectionPoint = (String) collectionpointSpinner
							.getSelectedItem();
					String jsonString = null;
					Gson gson = new Gson();
					MyAppointmnetSearchPojo pojo = new MyAppointmnetSearchPojo();
					System.out.println(pojo);
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
							"yyyy-MM-dd", Locale.US);

					try {
						if (product != null)
							pojo.setProductId(product.getId());
						else {
							// As in the other handler, a missing product is the only thing that
							// starts a default search; any filled criterion below clears the flag.
							isDefaultSearch = true;
							pojo.setProductId("");
						}
						if (subProdcut != null) {
							isDefaultSearch = false;
							pojo.setSubProductId(subProdcut.getId());
						} else
							pojo.setSubProductId("");
						if (action != null && !action.isEmpty()) {
						}
						if (ageFrom != null && !ageFrom.isEmpty()) {
							isDefaultSearch = false;
							pojo.setDoaFrom(DateHelper
									.dateFormaterInMyAppointments(ageFrom));
						} else {
							pojo.setDoaFrom("");
						}
						if (ageTo != null && !ageTo.isEmpty()) {
							isDefaultSearch = false;
							pojo.setDoaTo(DateHelper
									.dateFormaterInMyAppointments(ageTo));
						} else {
							pojo.setDoaTo("");
						}
						if (appointmentFrom != null
								&& !appointmentFrom.isEmpty()) {
							isDefaultSearch = false;
							pojo.setAppointmentFrom(DateHelper
									.dateFormaterInMyAppointments(appointmentFrom));
						} else {
							pojo.setAppointmentFrom("");
						}
						if (appointmentTo != null && !appointmentTo.isEmpty()) {
							isDefaultSearch = false;
							pojo.setAppointmentTo(DateHelper
									.dateFormaterInMyAppointments(appointmentTo));
						} else {
							pojo.setAppointmentTo("");
						}
						if (appStatus != null && !appStatus.isEmpty()) {
							isDefaultSearch = false;
							pojo.setApplicationStatus(appStatus);
						} else {
							pojo.setApplicationStatus("");
						}
						if (loanAmount.equals("0")) {
							pojo.setLoanAmount("");
						} else {
							jsonObject.put("loanAmount", loanAmount);
							isDefaultSearch = false;
							pojo.setLoanAmount(loanAmount);
						}
						jsonString = gson.toJson(pojo);

					} catch (JSONException jsonException) {
					} catch (Exception exception) {
					}
					// When no criterion was given, the appointment range is set to today and the
					// pojo is serialized again, exactly as in the savebtn handler.
					if (isDefaultSearch) {
						Calendar calendar = Calendar.getInstance();
						String strCurrentDateNew = simpleDateFormat
								.format(calendar.getTime());
						pojo.setAppointmentFrom(DateHelper
								.dateFormaterInMyAppointments(strCurrentDateNew));
						pojo.setAppointmentTo(DateHelper
								.dateFormaterInMyAppointments(simpleDateFormat
										.format(calendar.getTime())));
						try {
							jsonString = gson.toJson(pojo);
						} catch (Exception ex) {
						}
						Toast.makeText(
								MyAppointmentsActivity.this,
								"No search criteria given, all appointments for today displayed",
								Toast.LENGTH_LONG).show();
					}
					if (E2EHelper.isOnline(MyAppointmentsActivity.this)) {
						ServerAPIWrapper.getAppoinments(
								MyAppointmentsActivity.this, jsonString);
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),
								TAG,
								"Need internet connection to complete this action.");
					}
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							"Need internet connection to complete this action.");
				}
			}

		});
	}

	/**
	 * Method to get data from saved preferences
	 */
	private void getDataFromPrefs() {
		// Reads the products cached as a JSON array string in the "productList" preferences under
		// the key "productArray".
		String productArray = "";
		SharedPreferences productPrefs = getSharedPreferences("productList",
				MODE_PRIVATE);
		productArray = productPrefs.getString("productArray", "");
		productList = new ArrayList<Product>();
		Gson gson = new Gson();
		try {
			// With nothing cached, the default empty string makes this constructor throw. The
			// exception is caught and productList stays empty.
			JSONArray jsonArray = new JSONArray(productArray);
			// Each array element is converted back to a string and parsed into a Product. If one
			// element fails, the loop stops and the products parsed before it are kept.
			for (int index = 0; index < jsonArray.length(); index++) {
				Product product = gson.fromJson(
						jsonArray.get(index).toString(), Product.class);
				productList.add(product);
			}
		} catch (Exception e) {
			;
		}

		// Installs the product adapter here. loadSpinnerData, called right after in onCreate,
		// replaces it with another adapter over the same list.
		@SuppressWarnings({ "unchecked", "rawtypes" })
		ProductSpinnerAdapter productDataAdapter = new ProductSpinnerAdapter(
				this, R.layout.spinnervalue, productList);

		productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
				productDataAdapter, R.layout.emptylayout, -1, this));
	}

	/**
	 * Callback for server calls started from this screen.
	 */
	@Override
	public void onTaskCompleted(String functionName, String response,
			int statusCode) {
		// A 401 is handled here first, whatever the function name, by HomeFragment.logout401error.
		// Any other function name besides GET_APPOINMENTS is ignored.
		if (statusCode == 401) {
			HomeFragment.logout401error(MyAppointmentsActivity.this);
		} else {
			if (functionName.equals(E2EConstants.GET_APPOINMENTS)) {
				getAppoinmentDetailsFromServer(response, statusCode);
			}
		}
	}

	/**
	 * Method to handle the json response got from My Appoinment Details result
	 * 
	 * @param json
	 * @param statusCode
	 */
	private void getAppoinmentDetailsFromServer(String json, int statusCode) {
		// Only status 200 parses the body. Any other code shows an alert and leaves the stored
		// appointments unchanged.
		if (statusCode == 200) {
			gson = new Gson();
			// The body is expected to be a JSON array of appointments, which Gson maps to
			// MyAppoinmentPojo[] and which is then wrapped in a fixed-size list.
			List<MyAppoinmentPojo> array = Arrays.asList(gson.fromJson(json,
					MyAppoinmentPojo[].class));
			SharedPreferences arraySharedPreferences = getSharedPreferences(
					"MyAppoinments", MODE_PRIVATE);
			SharedPreferences.Editor arrayEditor = arraySharedPreferences
					.edit();
			// The parsed list is serialized back to JSON and stored under "myAppoinments" in the
			// "MyAppoinments" preferences. An empty result still overwrites the previous entry
			// with an empty array.
			arrayEditor.putString("myAppoinments", gson.toJson(array));
			// commit() writes synchronously, so the stored list is saved before the next screen is
			// opened.
			arrayEditor.commit();
			// The result screen opens only when at least one appointment came back. Otherwise only
			// a toast is shown.
			if (!array.isEmpty()) {
				UiHelper.openActivity(this, MyAppointmentResultActivity.class);
			} else {
				Toast.makeText(MyAppointmentsActivity.this,
						"No records found!", Toast.LENGTH_LONG).show();
			}
		} else if (statusCode == 500) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, "Error Code " + statusCode
							+ "500");
		} else if (statusCode == 401) {
			CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							"Error Code " + statusCode
									+ "Access Denied. Un-Authorized user.");
		} else if (statusCode == 0) {
			// Status 0 gets its own message about failing to connect.
			CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							"Error Code " + statusCode
									+ "Couldn't establish internet connection.");
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, "Error Code " + statusCode
							+ "500");
		}
	}

	/**
	 * Back navigation from the system key, the toolbar arrow and the bottom back button all open
	 * Home through UiHelper.openActivity instead of the default back behaviour.
	 */
	@Override
	public void onBackPressed() {
		UiHelper.openActivity(this, Home.class);
	}
}
