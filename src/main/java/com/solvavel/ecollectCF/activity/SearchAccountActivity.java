/*
 * Lets an agent search accounts by name, account number, area and mobile, and opens
 * SearchAccountResultsActivity with the matches. onCreate reads the update-feedback flag, clears
 * the search list held on ApplicationHelper, loads the agent's allocated account numbers from
 * EcollectDAO into the autocomplete field, and then wires the buttons. When online, the search
 * button validates the form and posts a JSON body through ServerAPIWrapper.searchParameters. The
 * reply comes back in onTaskCompleted, which stores the parsed accounts on ApplicationHelper
 * before starting the results screen. When offline, the button filters the locally allocated
 * accounts itself and passes the matches in the intent instead.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.helper.SearchAccountValidations;
import com.solvavel.ecollectCF.pojo.AccountAllocated;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Implements OnTaskCompleted so that server replies for the search request arrive in
 * onTaskCompleted on this activity.
 */
public class SearchAccountActivity extends Activity implements
		OnTaskCompleted {

	public EditText name, area, mobile;

	public AutoCompleteTextView account;

	/**
	 * Intent extra key for a Boolean. onCreate reads it, and both search paths forward its value
	 * to the results screen under the same string.
	 */
	public static final String UPDATE_FEEDBACK_KEY = "isFromUpdateFeedback";

	public boolean isFromUpdateFeedback;

	public ImageView myBankLogo;

	public Button back, save, dashboard, reset, next, search;

	public final String TAG = "SearchAccountActivity";

	/**
	 * Holds the matches of the latest search. The search button clears it, the offline path
	 * appends to it, and onTaskCompleted replaces it with a new list.
	 */
	public ArrayList<AccountDetails> accountDetailsList = new ArrayList<AccountDetails>();
	public ToggleButton logOut;

	public EditText namefieldEditext;
	public LinearLayout areaLinear;

	public EcollectDAO dao;

	public String userName;

	public final String TAG_FEACHER = "Search Account";

	/**
	 * Backing list of the autocomplete adapter. It must be filled before
	 * loadAccountNumbersToEditText builds the adapter from it.
	 */
	public List<String> accountNumbers = new ArrayList<String>();

	public String nameString;
	/**
	 * The static handler is shared with any code that holds it, while ownExitHandler keeps this
	 * instance's own handler. onDestroy hands both to CommonHelper.releaseExitHandler.
	 */
	public static Handler exitHandler;
	private Handler ownExitHandler;

	@Override
	@SuppressLint("HandlerLeak")
	public void onCreate(Bundle bundle) {
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(bundle);
		setContentView(R.layout.search_account);
		
		
		// An empty builder yields a VM policy with no detections or penalties, and it replaces
		// whatever VM policy was set before.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		// Starts from an empty list, so loadAccountDetails appends to a fresh list on each
		// creation.
		accountNumbers = new ArrayList<String>();

		// Message 0 finishes this activity. The logout button sends it after starting the login
		// screen.
		exitHandler = ownExitHandler = new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0)
					finish();
			}
		};

		try {
			// If there are no extras or the key is absent, the null result fails when unboxed to
			// boolean, the exception is caught, and the flag stays false.
			isFromUpdateFeedback = (Boolean) getIntent().getExtras()
					.getSerializable(UPDATE_FEEDBACK_KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Drops results left over from an earlier search. Any exception, such as the application
		// not being an ApplicationHelper, is ignored.
		try {
			((ApplicationHelper) getApplicationContext())
					.getMySearchAccountList().clear();
		} catch (Exception e) {
		}

		// FLAG_SECURE keeps the window out of screenshots and non-secure displays.
		if (EcollectConstants.SCREENSHOT_DISABLE) {
			getWindow().setFlags(LayoutParams.FLAG_SECURE,
					LayoutParams.FLAG_SECURE);
		}

		dao = EcollectDAO.getInstance(this);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		if (EcollectConstants.SCREENSHOT_DISABLE) {
			getWindow().setFlags(LayoutParams.FLAG_SECURE,
					LayoutParams.FLAG_SECURE);
		}

		// Order matters. Views must exist before setActionToViews attaches listeners to them, and
		// userName must be set before loadAccountDetails queries by it.
		initializeDisplayElements();
		setActionToViews();
		getUserName();
		loadAccountDetails();
		loadAccountNumbersToEditText();

		// Obtain the FirebaseAnalytics instance.
		ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, "Search Account Filter", null);
	}

	@Override
	public void onDestroy() {
		exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
		super.onDestroy();
	}

	/**
	 * Lowercases the agent's user name. If agentObj or its name is null, the exception is printed
	 * and userName stays null, which then goes to the DAO query.
	 */
	private void getUserName() {
		try {
			 userName = HomeFragment.agentObj.getUser_name().toLowerCase();
		} catch (Exception exception) {
			exception.printStackTrace();

		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// The counter is started again on pause and on resume. onUserInteraction restarts it on
		// every touch or key press.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onUserInteraction() {
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}

	private void initializeDisplayElements() {

		back = (Button) findViewById(R.id.backbutton);
		save = (Button) findViewById(R.id.savebtn);
		dashboard = (Button) findViewById(R.id.homebutton);
		reset = (Button) findViewById(R.id.resetbtn);
		next = (Button) findViewById(R.id.nextbtn);
		search = (Button) findViewById(R.id.searchAccountBtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

		name = (EditText) findViewById(R.id.name);
		account = (AutoCompleteTextView) findViewById(R.id.accountNo);
		area = (EditText) findViewById(R.id.area);
		mobile = (EditText) findViewById(R.id.mobile);

		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

		namefieldEditext = (EditText) findViewById(R.id.nameSearchId);
		areaLinear = (LinearLayout) findViewById(R.id.areaSearchId);

		// The title depends on isFromUpdateFeedback, so the flag has to be read before this method
		// runs.
		CustomTextView top_toolbar_text = (CustomTextView) findViewById(R.id.toolbarText);
		if (isFromUpdateFeedback) {
			top_toolbar_text.setText(getString(R.string.UpdateTrail));
		} else {
			top_toolbar_text.setText(getString(R.string.searchAccount));
		}

		// The back arrow comes from another package's resources. Tapping it asks for confirmation
		// before leaving for Home.
		ImageView imageView = (ImageView) findViewById(com.solvavel.crop.R.id.back);

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				callHomePage();
			}
		});

		account.setText("");

	}

	private void callHomePage() {
		AlertDialog.Builder dialog = IssueReceiptHelper.defaultDialog(
				SearchAccountActivity.this,
				"Are you sure you want to go to the previous page ?");
		dialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// Opens Home and finishes this screen only when the user answers Yes.
						// Without an answer the dialog simply stays open.
						UiHelper.openActivity(
								SearchAccountActivity.this,
								Home.class);
						finish();

					}

				});

		AlertDialog alert = dialog.create();
		UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
	}

	/**
	 * Adds every allocated account number in DAO order, keeping duplicates. An empty result leaves
	 * the list empty, so no suggestions appear.
	 */
	private void loadAccountDetails() {

		List<AccountAllocated> accountsAllocated = dao
				.getAccountsAllocated(userName);

		if (accountsAllocated.size() > 0) {
			for (AccountAllocated loanAccount : accountsAllocated) {
				accountNumbers.add(loanAccount.getAccountNo());
			}
		}
	}

	private void loadAccountNumbersToEditText() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, accountNumbers);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// With a threshold of 1, suggestions appear after the first typed character, matched
		// against the shared accountNumbers list.
		account.setThreshold(1);
		account.setAdapter(adapter);
	}

	private void setActionToViews() {
		// Returning true on ACTION_DOWN claims the gesture so ACTION_UP is delivered. The press is
		// shown by dimming to 0.6, and the action runs on release. Any other action returns false.
		myBankLogo.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);

					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// The bank URL is opened in a viewing activity only when a connection is
					// available. Otherwise an alert is shown.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(intent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
		// Add the listener to the button

		back.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					back.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					back.setAlpha(1f);

					// A confirmed back goes through onBackPressed, which navigates to Home.
					AlertDialog.Builder dialog = IssueReceiptHelper
							.defaultDialog(
									SearchAccountActivity.this,
									"Are you sure you want to go to the previous page ?");
					dialog.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {

									onBackPressed();
								}

							});

					AlertDialog alert = dialog.create();
					UiHelper.showDialog(Color.TRANSPARENT,
							alert.getWindow(), alert, Window.FEATURE_NO_TITLE);

					return true;
				}
				return false;
			}
		});
		// Save and next are only dimmed. No listeners are attached to them here.
		save.setAlpha(0.6f);
		next.setAlpha(0.6f);

		logOut.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Logout proceeds only when deleteToken reports success. In that case the login
				// screen starts and this activity finishes through message 0.
				if (CommonDAO.getInstance(getApplicationContext())
						.deleteToken(HomeFragment.agentObj)) {
					logOut.setBackgroundResource(com.solvavel.crop.R.drawable.logout_active);
					Intent intent = new Intent(SearchAccountActivity.this,
							LoginFragment.class);
					startActivity(intent);
					ownExitHandler.sendEmptyMessage(0);
				}
			}
		});

		// Add the listener to the button

		dashboard.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashboard.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					dashboard.setAlpha(1f);
					redirectToHomeActivity();
					return true;
				}
				return false;
			}
		});

		search.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cleared before either path, so offline results never mix with a previous search.
				accountDetailsList.clear();
				if (CommonHelper.isOnline(SearchAccountActivity.this)) {

					if (validateForm()) {
						String JsonStr = createJsonObject(name.getText()
								.toString(), account.getText().toString(),
								area.getText().toString(), mobile.getText()
										.toString());

						ServerAPIWrapper.searchParameters(
								SearchAccountActivity.this, JsonStr);
					}
				} else {
					// Offline search reads the user name straight from agentObj, not from the
					// cached userName.
					List<AccountAllocated> accountsAllocated = dao
							.getAccountsAllocated(HomeFragment.agentObj
									.getUser_name().toLowerCase());
					if (accountsAllocated == null
							|| accountsAllocated.size() <= 0) {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG_FEACHER,
										"No accounts are allocated.Need internet connection to complete this action.");
						return;
					}
					for (AccountAllocated accountAllocated : accountsAllocated) {
						// At least one of account number or name must be non-empty, and area and
						// mobile are ignored offline. For example, an entry of "123" matches
						// account "9912345" because contains does a substring match, and name
						// matching is case-sensitive.
						if (account.getText() != null
								&& !account.getText().toString().equals("")
								|| (name.getText() != null && !name.getText()
										.toString().equals(""))) {
							// an empty field must not match every account
							if ((!account.getText().toString().equals("")
									&& accountAllocated.getAccountNo().contains(
									account.getText().toString()))
									|| (!name.getText().toString().equals("")
									&& accountAllocated.getFullName().contains(
											name.getText().toString()))) {
								AccountDetails details = new AccountDetails();
								details.setAccountNo(accountAllocated
										.getAccountNo());
								details.setCustomerName(accountAllocated
										.getFullName());
								accountDetailsList.add(details);
							}

						}
					}

					// Offline results travel as the "resultList" intent extra, while online
					// results are stored on ApplicationHelper. Putting the list as a Serializable
					// extra requires AccountDetails to be serializable.
					if (accountDetailsList.size() > 0) {
						Intent intent = new Intent()
								.setClass(getBaseContext(),
										SearchAccountResultsActivity.class)
								.putExtra("resultList", accountDetailsList);
						intent.putExtra("isFromUpdateFeedback",
								isFromUpdateFeedback);
						startActivity(intent);
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),
								TAG_FEACHER, "No matiching accounts found.");
					}
					// The offline branch ends here without a request to the server.
					return;

				}

			}
		});

		reset.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				resetViewElements();
			}
		});

	}

	/**
	 * Starts Home and finishes this screen, with no confirmation dialog.
	 */
	public void redirectToHomeActivity() {
		Intent intent = new Intent(this, Home.class);
		startActivity(intent);
		finish();
	}

	public void resetViewElements() {
		name.setText("");
		account.setText("");

		area.setText("");
		mobile.setText("");
	}

	/**
	 * Builds the request body from the raw field texts, without trimming. For example, it yields
	 * {"name":"","accountNumber":"42","area":"","mobile":""}. accumulate on a new key acts like
	 * put, and on a JSONException the keys added so far are still returned.
	 */
	public String createJsonObject(String name, String accountNo, String area,
			String mobile) {

		JSONObject lst = new JSONObject();
		try {
			lst.accumulate("name", name);
			lst.accumulate("accountNumber", accountNo);
			lst.accumulate("area", area);
			lst.accumulate("mobile", mobile);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return lst.toString();
	}

	@Override
	public void onTaskCompleted(String taskName, final String responseMessage,
			int statusCode) {
		// Only the search task is handled, and other task names are ignored.
		if (taskName.equals(EcollectConstants.SEARCH_ACCOUNT)) {
			// A new list is used, so the list sent to the results screen earlier is not changed.
			accountDetailsList = new ArrayList<AccountDetails>();
			if (statusCode == 200) {
				try {
					Gson gs = new Gson();

					// The reply must be a JSON array of objects. Each object is turned back into a
					// string and mapped by Gson. If parsing fails, the exception is printed, no
					// alert appears, and nothing is published, because publishing happens only
					// after the loop.
					JSONArray jsonArray = new JSONArray(responseMessage);

					for (int i = 0; i < jsonArray.length(); i++) {
						String jsonObj = jsonArray.getJSONObject(i).toString();
						AccountDetails details = gs.fromJson(jsonObj,
								AccountDetails.class);
						accountDetailsList.add(details);

					}
					// The results screen receives only the flag here. The accounts themselves
					// reach it through ApplicationHelper.
					if (accountDetailsList.size() > 0) { 
						((ApplicationHelper) getApplicationContext())
								.setMySearchAccountList(accountDetailsList);

						Intent intent = new Intent().setClass(getBaseContext(),
								SearchAccountResultsActivity.class);
						intent.putExtra("isFromUpdateFeedback",
								isFromUpdateFeedback);
						startActivity(intent);

					} else if (accountDetailsList.size() == 0) {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG_FEACHER,
								"No results to display");
					}

				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (statusCode == 500
					|| statusCode == 503 || statusCode == 502) {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG_FEACHER,
								UiHelper.buildMessage("Error Code:",
										statusCode, "",
										" Unknown Error. Contact Administrator. "));
			} else if (statusCode == 401) {
				CommonHelper
						.showCustomAlert(getApplicationContext(),
								getLayoutInflater(),
								TAG_FEACHER, UiHelper.buildMessage("Error Code:",
										statusCode, "",
										"Access Denied. Un-Authorized user."));
			} else if (statusCode == 0) {
				CommonHelper
						.showCustomAlert(getApplicationContext(),
								getLayoutInflater(),
								TAG_FEACHER,
								"Couldn't establish internet connection.");
			} else {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG_FEACHER,
								UiHelper.buildMessage("Error Code: ",
										statusCode, "",
										" Unknown Error. Contact Administrator. "));
			}

		}

			
	}

	/**
	 * The account text is trimmed directly and the other fields through UiHelper.getTrimmedText.
	 * validateMobile runs only when validateSearchForm passes, and its result alone decides.
	 */
	public boolean validateForm() {

		String nameString = UiHelper.getTrimmedText(name);
		String accountString = account.getText().toString().trim();
		String areaStrnig = UiHelper.getTrimmedText(area);
		String mobileStringString = UiHelper.getTrimmedText(mobile);

		boolean isFormValid = SearchAccountValidations
				.validateSearchForm(this, getLayoutInflater(),
						nameString, accountString, areaStrnig,
						mobileStringString);
		if (isFormValid) {

			isFormValid = SearchAccountValidations.validateMobile(this,
					getLayoutInflater(), nameString, accountString,
					areaStrnig, mobileStringString);
			return isFormValid;
		} else {
			return isFormValid;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default back handling does not run. Only a
		// Yes answer leads to onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) { // Back key pressed

			AlertDialog.Builder dialog = IssueReceiptHelper.defaultDialog(
					SearchAccountActivity.this,
					"Are you sure you want to go to the previous page ?");
			dialog.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

							onBackPressed();
						}

					});

			AlertDialog alert = dialog.create();
			UiHelper.showDialog(Color.TRANSPARENT,
					alert.getWindow(), alert, Window.FEATURE_NO_TITLE);

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * super is not called, so the default back behaviour does not finish this activity here.
	 * Instead UiHelper.navigateTo goes to Home with false.
	 */
	@Override
	public void onBackPressed() {
		// controlling Back button
		UiHelper.navigateTo(this,
				Home.class, false);
	}
	
	
	
	/**
	 * Adds nothing beyond the framework's onStop.
	 */
	@Override
	public void onStop(){
		super.onStop();
	}
}
