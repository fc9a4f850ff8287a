/*
 * Serves as the OTP-entry screen for two flows, chosen by the "fromWhere" extra: a login OTP flow
 * when it is present and a password-reset flow when it is absent. onCreate reads the email,
 * password and coordinates from the intent, then finds the views and attaches the listeners. In
 * the reset flow the submit button only forwards the typed code to ResetPasswordStepFour. In the
 * login flow it sends the email and code through ServerAPIWrapper with this activity as the
 * listener, and onTaskCompleted branches on the request URL. A successful login reply starts a
 * chain: system settings, then profile, then an attendance post and the Home screen. The steps
 * share the token and agentObj fields.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.commons.pojo.Subscription;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EncryptorDecryptor;
import com.solvavel.encollect_ugro.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class ResetPasswordStepTwo extends Activity implements OnTaskCompleted{
	/**
	 * Set from the User singleton in the login reply and filled further in the profile reply,
	 * where it is written to preferences and to both DAOs.
	 */
	public User agentObj;
	public TextView userNameForgotPassword;
	public EditText otpForgotPass;
	public Button resetPasswordOtpbtn;
	public TextView enterOtpForgotPass;
	public ImageView myBankLogo;
	/**
	 * Both come from intent extras and default to "" when a key is missing; the password is hashed
	 * into agentObj after the profile loads and is also sent when the OTP is resent.
	 */
	public String userEmail,password;
	public final String TAG = ResetPasswordStepTwo.class.getSimpleName();
	public Activity activity;
	/**
	 * Coordinates passed in by the caller, 0.0 when absent; they are sent only in the attendance
	 * JSON.
	 */
	public double latitude;
	public double longitude;
	public static final String FEATURE_NAME="Forgot Password";
	/**
	 * Selects the flow everywhere in this class: null means password reset, any non-null value
	 * means login OTP.
	 */
	public String fromWhere=null;
	/**
	 * code keeps the last OTP submitted so a later reply can forward it to step four; token is the
	 * access token from the login reply, reused by the settings, profile and attendance requests.
	 */
	public String code, token;
	public ImageView back;
	public TextView resendOtp;
	public CustomTextView toolbarText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password_step_two);
		Bundle bundle = getIntent().getExtras();
		activity=this;
		// If the activity was started without extras, bundle is null and the first getString
		// throws, so the catch forces the reset flow and userEmail and password stay null.
		try {
			userEmail = bundle.getString("userEmail", "");
			fromWhere=bundle.getString("fromWhere");
			password = bundle.getString("password", "");
			latitude=bundle.getDouble("lat", 0.0);
			longitude=bundle.getDouble("long", 0.0);
		} catch (Exception e) {
			e.printStackTrace();
			fromWhere=null;
		}
		
		// Must run after the extras are read, because initializeView shows userEmail and branches
		// on fromWhere, and before onClickListners, which attaches listeners to the views it
		// finds.
		initializeView();
		onClickListners();
	}

	/*
	 * Initialize Layouts
	 */
	private void initializeView()
	{
		
		// Looks up every view the listeners and callbacks use, then sets the labels and the
		// analytics screen name that match the flow.
		resetPasswordOtpbtn = (Button) findViewById(R.id.resetPasswordOtpbtn);
		enterOtpForgotPass = (TextView) findViewById(R.id.enterOtpForgotPass);
		otpForgotPass = (EditText) findViewById(R.id.otpForgotPass);
		userNameForgotPassword = (TextView) findViewById(R.id.userNameForgotPassword);
		userNameForgotPassword
				.setText(UiHelper.newStringBuilder("UserName : ").append(userEmail).toString());
		enterOtpForgotPass.setTextColor(Color.BLACK);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogoresetpwdtwo);
		// The back id comes from the com.solvavel.crop R class, not from this app's R.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		resendOtp = (TextView) findViewById(R.id.resendotp);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		toolbarText.setText(getResources().getString(R.string.resetPassword));
		toolbarText.setText("LOGIN");

		// Only the login flow shows the resend link and renames the button. Both branches store a
		// FirebaseAnalytics instance on ApplicationHelper, which onTaskCompleted later uses to log
		// events.
		if(fromWhere!=null)
		{
			resetPasswordOtpbtn.setText("Submit & Login");
			resendOtp.setVisibility(View.VISIBLE);
			ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
			ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, "Login OTP Screen",null);
		}
		else
		{
			ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
			ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, "Reset Password",null);
		}


	}
	
	private void onClickListners()
	{

		// Dims the logo while pressed and restores it on release. Down and up return true so the
		// view receives the release; every other action returns false. Opening the browser happens
		// only on release and only when online.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1f);
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
							startActivity(browserIntent);
						} else {
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									"Need internet connection to complete this action.");
						}
						return true;
					default:
						return false;
				}
			}
		});
		// Posts the email and password from getJsonForOtp again; the reply comes back to
		// onTaskCompleted because this activity is passed as the listener.
		resendOtp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
					com.solvavel.ecollectCF.connection.ServerAPIWrapper.authenticateLoginOtp(null,getJsonForOtp(),ResetPasswordStepTwo.this);

			}
		});

		resetPasswordOtpbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Hides the keyboard first so the alerts below are not covered by it.
				InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		           imm.hideSoftInputFromWindow(otpForgotPass.getWindowToken(), 0);
				code = otpForgotPass.getText().toString();
				// Only an exactly empty field is rejected: the label turns red, the field gets
				// focus and no request is sent. Whitespace such as " " passes this check.
				if(code.equals(""))
				{
					enterOtpForgotPass.setTextColor(Color.RED);
					CommonHelper.focusEditText(otpForgotPass);
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									FEATURE_NAME,
									"Enter OTP");
				}
				else {
					enterOtpForgotPass.setTextColor(Color.BLACK);
					String otpCodeJson = createOtpCodeJson(userEmail, code);

					if (CommonHelper.isOnline(getApplicationContext())) {
						// The online check gates both flows. The login flow verifies email and
						// code on the server now, while the reset flow sends nothing from here and
						// passes the unverified code to step four.
						if (fromWhere != null) {
							com.solvavel.ecollectCF.connection.ServerAPIWrapper.authenticateUser(ResetPasswordStepTwo.this, otpCodeJson, null);
						} else {
							Intent stepFourIntent = new Intent(ResetPasswordStepTwo.this,
									ResetPasswordStepFour.class);
							Bundle bundle = new Bundle();
							bundle.putString("userEmail", userEmail);
							bundle.putString("code", code);
							stepFourIntent.putExtras(bundle);
							startActivity(stepFourIntent);
						}
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								FEATURE_NAME,
								"Need internet connection to complete this action.");
					}
				}
			}
		});
	}

	/*
	 * Webservices
	 */
	
	private String createOtpCodeJson(String userEmail, String code)
	{
		JSONObject customBuilder = new JSONObject();
		try {
			customBuilder.put("emailId", userEmail);
			customBuilder.put("Code", code);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return customBuilder.toString();
	}

	@Override
	public void onTaskCompleted(String url, String result, int statusCode) {

		// Runs for every 200 reply, before the URL dispatch, so each successful step of the login
		// chain logs the same analytics event again; the event name follows fromWhere.
		if(statusCode==200)
		{
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "10011");
			if(fromWhere!=null)
			{
				bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, userEmail);
				bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Successful Login OTP Screen");
				ApplicationHelper.mFirebaseAnalytics.logEvent("Login_OTP_Screen", bundle);

			}
			else {
				bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, userEmail);
				bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Reset Password");
				ApplicationHelper.mFirebaseAnalytics.logEvent("Reset_Password", bundle);

			}

		}

		// Reply to the email and code authentication, sent only in the login flow.
		if(url.equalsIgnoreCase(CommonECollectURLs.LOGINPOSTURL))
		{
			if(statusCode==200)
			{
				String access_token;
				long expires_in;
				try {
					// Keeps the token in the token field and in the User singleton, and writes it
					// under "token" in the "TokenDetails" preferences. The user name is stored in
					// lower case.
					JSONObject jsonObject = new JSONObject(result);
					access_token = jsonObject.getString("access_token");
					token=access_token;
					String s = "token sss "+access_token;
					agentObj = User.getInstance();
					agentObj.setAccess_token(jsonObject.getString("access_token"));
					agentObj.setUser_name(userEmail.toLowerCase());
					SharedPreferences settings = getSharedPreferences(
							"TokenDetails", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("token", access_token);
					editor.commit();
					// expires_in is read as a string and parsed; the value times 60 becomes Date
					// milliseconds, so "3600" gives new Date(216000). A non-numeric value throws
					// and is caught below, which skips getSystemSetting and ends the chain.
					expires_in = Long.parseLong(jsonObject.getString("expires_in"));
					agentObj.setToken_expiry(new Date(expires_in * 60));
					// Next step of the chain; its reply returns here under GET_CONFIG_SETTINGS.
					com.solvavel.ecollectCF.connection.ServerAPIWrapper.getSystemSetting(
							this, null,
							token);
				} catch (JSONException e) {
					e.printStackTrace();
				}catch (Exception e) {
					e.printStackTrace();
				}
			}else if(statusCode==400 || statusCode==401)
			{
				// Shows the first entry of the "Error" array. Any parse failure falls back to the
				// generic access-denied alert. The failure event logged after it includes the raw
				// reply text.
				try {
					JSONObject jsonObject = new JSONObject(result);
					JSONArray jsonArray=jsonObject.getJSONArray("Error");
					String error_description = jsonArray.get(0).toString();
					String s = "error_description "+error_description;
					CommonHelper.showCustomAlert(this, getLayoutInflater(),
							"", error_description);
				}catch (Exception e) {
					CommonHelper.showCustomAlert(this,
								 getLayoutInflater(), FEATURE_NAME,
								"Access Denied. Un-Authorized user.");
						e.printStackTrace();
				}
				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "10011");
				if(fromWhere!=null)
				{
					bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Successful_Login_OTP_Screen");

				}
				else
				{
					bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Reset_Password");
				}

				bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "error_in_loginotp/resetpassword screen"+result);
				ApplicationHelper.mFirebaseAnalytics.logEvent("ResetPasswordStepTwo", bundle);

			}else if(statusCode==0)
			{
				CommonHelper
						.showCustomAlert(
								this,
								getLayoutInflater(),
								FEATURE_NAME,
								"Couldn't establish internet connection.");
			}
			else
			{
				CommonHelper
						.showCustomAlert(
								this,
								getLayoutInflater(),
								FEATURE_NAME,
								UiHelper.join(
										"Error Code : ", statusCode,
										" ",
										" Unknown Error. Contact Administrator. ")
										);
			}

		}
		else if (url.equalsIgnoreCase(EcollectConstants.GET_CONFIG_SETTINGS)) {

			// The raw reply is stored under "Subscription" before the optional sections are
			// applied. A 404 skips the settings and still requests the profile, while any other
			// status ends the chain with no message.
			if (statusCode == 200 || statusCode == 201) {
				Subscription sub=(Subscription) UiHelper.fromJson(result, Subscription.class);
				SharedPreferences defaultSharedPreferences = PreferenceManager
						.getDefaultSharedPreferences(ResetPasswordStepTwo.this);
				defaultSharedPreferences.edit().putString("Subscription", result).commit();

				if(sub.getCurrency()!=null) {
					defaultSharedPreferences.edit().putString("language_key", sub.getCurrencySettings().getPrimaryLanguage()).commit();
					defaultSharedPreferences.edit().putString("CURRENCY", sub.getCurrencySettings().getPrimaryCurrency()).commit();
					defaultSharedPreferences.edit().putString("COUNTRY_CODE", sub.getCurrencySettings().getCountryCode()).commit();
					defaultSharedPreferences.edit().putString("secondaryLanguage", sub.getCurrencySettings().getSecondaryLanguage()).commit();
					// language_key is first written with the raw primary language and then
					// replaced with the value Login.map gives for it. That mapped value is also
					// the locale handed to localeManager.
					String languageKey = Login.map.get(sub.getCurrencySettings().getPrimaryLanguage());
					defaultSharedPreferences.edit().putString("language_key", languageKey).commit();
					ApplicationHelper.localeManager.setNewLocale(this, languageKey);
				}
				if(sub.getThemeSettings()!=null) {
					defaultSharedPreferences.edit().putString("APP_THEME", sub.getThemeSettings().getThemeName()).commit();
				}
				if(sub.getUiSettings()!=null) {
					defaultSharedPreferences.edit().putString("Applogo", sub.getUiSettings().getCompanylogo()).commit();
				}
				// Settings are applied, so the profile is requested with the same token.
				com.solvavel.ecollectCF.connection.ServerAPIWrapper.getMyProfile(ResetPasswordStepTwo.this,
						token, null);
			} else if (statusCode == 404) {
				com.solvavel.ecollectCF.connection.ServerAPIWrapper.getMyProfile(ResetPasswordStepTwo.this,
						token, null);

			}

		}
		else if(url.endsWith(CommonECollectURLs.GET_MY_PROFILE))
		{
			String s = "token sss profile "+token;
			s = "result sss profile "+result;
			if(statusCode==200)
			{
				// Attendance is posted before the profile is parsed, so it is sent even if parsing
				// then fails; its reply lands in the empty ADD_ATTENDANCE branch.
				String jsonStringForAddAttendance = getAttendanceJSON();
				com.solvavel.ecollectCF.connection.ServerAPIWrapper.addAttendance(activity, token, jsonStringForAddAttendance, null);

				String logInJson = createGeoLocationAttendenceJson();
				JSONArray jsonArray = null;
				try {
					Gson gson = new Gson();
					try
					{
						// The profile reply is expected to be a JSON array. If it is not,
						// jsonArray stays null and get(0) below throws, which reaches the outer
						// catch: an alert is shown and Home is not opened.
						jsonArray = new JSONArray(result);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					// Stores the hash of the trimmed password; if the password extra was absent,
					// the hash is of "".
					agentObj.setPassword(EncryptorDecryptor.hashPassword(password.trim()));
					org.json.JSONObject jsonObj = new org.json.JSONObject(jsonArray.get(0).toString());
					agentObj.setCustomId(jsonObj.getString("customId"));
					// The JSON copy in "tokenDetails" is written before the role and full name are
					// set, so only the DAO records below hold those two fields.
					SharedPreferences settings = getSharedPreferences("TokenDetails", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("tokenDetails", gson.toJson(agentObj));
					editor.commit();
					ProfileDetails profileDetails = gson.fromJson(jsonArray.get(0).toString(),
							ProfileDetails.class);
					if (profileDetails != null) {
						s = profileDetails.toString();
						SharedPreferences settings1 = getSharedPreferences(
								"ProfileDetails", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor1 = settings1.edit();
						editor1.putString("profileDetails",
								gson.toJson(profileDetails));
						editor1.commit();
						// The role comes from the first responsibility entry only; a null or empty
						// list leaves the role unchanged.
						List<ResponsibilityInfos> responsibilityInfos= profileDetails.getResponsibilityInfos();
						if(responsibilityInfos!=null && !responsibilityInfos.isEmpty()) {
							ResponsibilityInfos resInfo=responsibilityInfos.get(0);
							if(resInfo!=null) {
								agentObj.setRole(resInfo.getDescription());
							}
						}
						agentObj.setFullName(profileDetails.getFullName());
						// Both stores receive the same fully populated agentObj.
						CommonDAO.getInstance(ResetPasswordStepTwo.this).insertTokenDetails(agentObj);
						EcollectDAO.getInstance(ResetPasswordStepTwo.this).insertTokenDetails(agentObj);
					}
				} catch (Exception je) {
					je.printStackTrace();
					CommonHelper.showCustomAlert(this, getLayoutInflater(), FEATURE_NAME, "Unable to read profile details. Please try again.");
					return;
				}

				// Reached only when parsing succeeded, because the catch returns before this
				// point; Home opens on page 0.
				Intent home = new Intent(ResetPasswordStepTwo.this, Home.class);
				home.putExtra("page", 0);

				startActivity(home);
			}else if(statusCode==400)
			{
				try {
					JSONObject jsonObject = new JSONObject(result);
					String error_description = jsonObject
							.getString("message");
					String s4 = "error_description "+error_description;
					if (error_description.equals("Unauthorized : The user is not verified.")) {
						Intent intent = new Intent(
								ResetPasswordStepTwo.this,
								OTPConfirmationActivity.class);
						intent.putExtra("token", token);
						startActivity(intent);
					} else {
						CommonHelper.showCustomAlert(
								ResetPasswordStepTwo.this,
								getLayoutInflater(), FEATURE_NAME, error_description);
					}

				}catch (Exception e) {
						CommonHelper.showCustomAlert(
							ResetPasswordStepTwo.this,
							 getLayoutInflater(), FEATURE_NAME,
							"Access Denied. Un-Authorized user.");

				}
			}
			else if(statusCode==401)
			{
			}else if(statusCode==0)
			{
				CommonHelper
						.showCustomAlert(
								this,
								getLayoutInflater(),
								FEATURE_NAME,
								"Couldn't establish internet connection.");
			}
			else
			{
				CommonHelper
						.showCustomAlert(
								this,
								getLayoutInflater(),
								FEATURE_NAME,
								UiHelper.join(
										"Error Code : ", statusCode,
										" ",
										" Unknown Error. Contact Administrator. ")
										);
			}

			
		}else if(url.endsWith(CommonECollectURLs.ADD_ATTENDANCE))
		{}
		else if(url.equals(EcollectConstants.LOGIN_OTP))
		{
			// Answers the resend request. A body containing "refresh" gets a fixed message;
			// otherwise error_description is shown, with invalid_username_or_password mapped to
			// readable text. A 200 reply shows nothing.
			if(statusCode==400 || statusCode==401)
			{
				try {
					if (result.contains("refresh")) {
						CommonHelper.showCustomAlert(
								activity, activity.getLayoutInflater(),
								FEATURE_NAME,
								"Error Code : Please refresh and try again ");
					} else {
						JSONObject jsonObject = new JSONObject(result);
						String error_description = jsonObject
								.getString("error_description");
						if (error_description.equalsIgnoreCase("invalid_username_or_password")) {
							error_description = "Invalid user name and password combination.";
						}
						if (error_description.equals("The user is awaiting approval.")) {
							CommonHelper.showCustomAlert(
									activity, activity.getLayoutInflater(),
									FEATURE_NAME,
									error_description);
						} else {
							CommonHelper.showCustomAlert(
									activity, activity.getLayoutInflater(),
									FEATURE_NAME,
									error_description);
						}
					}
				} catch (Exception e) {
					CommonHelper.showCustomAlert(
							activity, activity.getLayoutInflater(),
							FEATURE_NAME,
							"Access Denied. Un-Authorized user.");
					e.printStackTrace();
				}

			}
			else if(statusCode==0)
			{
				CommonHelper
						.showCustomAlert(
								activity,
								activity.getLayoutInflater(),
								FEATURE_NAME,
								"Couldn't establish internet connection.");
			}
			else if(statusCode!=200)
			{
				CommonHelper
						.showCustomAlert(
								activity,
								activity.getLayoutInflater(),
								FEATURE_NAME,
								UiHelper.join(
										"Error Code : ", statusCode,
										" ",
										" Unknown Error. Contact Administrator. ")
										);
			}

		}
		else
		{
			// Fallback for any URL not matched above, treated as the outcome of OTP verification.
			// A body of "false", in any case, clears the field and shows a toast; any other 200
			// body clears the field and opens step four with the email and code.
			if(statusCode==200)
			{
				if(result.equalsIgnoreCase("false"))
				{
					otpForgotPass.setText("");
					Toast.makeText(ResetPasswordStepTwo.this,"Please Enter valid OTP",Toast.LENGTH_LONG).show();
				}
				else
				{
					otpForgotPass.setText("");
					Intent stepFourIntent = new Intent(ResetPasswordStepTwo.this,
							ResetPasswordStepFour.class);
					Bundle bundle = new Bundle();
					bundle.putString("userEmail", userEmail);
					bundle.putString("code", code);
					stepFourIntent.putExtras(bundle);
					startActivity(stepFourIntent);
				}
			}
			else if(statusCode==400 || statusCode==401)
			{
				// This branch reads the "message" key, while the LOGIN_OTP branch reads
				// "error_description".
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(result);
					String error_description = jsonObject
							.getString("message");
					CommonHelper.showCustomAlert(
							getApplicationContext(), getLayoutInflater(),
							FEATURE_NAME,
							error_description);
				} catch (JSONException e) {
					CommonHelper.showCustomAlert(
							getApplicationContext(), getLayoutInflater(),
							FEATURE_NAME,
							"Access Denied. Un-Authorized user.");
					e.printStackTrace();
				}

			}
			else if(statusCode==0)
			{
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								FEATURE_NAME,
								"Couldn't establish internet connection.");
			}
			else
			{
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								FEATURE_NAME,
								UiHelper.join(
										"Error Code : ", statusCode,
										" ",
										" Unknown Error. Contact Administrator. ")
										);
			}

		}
		
	}
	/**
	 * Builds {"logInLongitude": ..., "logInLatitude": ...} with each double turned into text, so
	 * 12.5 becomes "12.5". On a fresh object, accumulate stores each value as put would.
	 */
	private String createGeoLocationAttendenceJson()
	{
		JSONObject customBuilder = new JSONObject();
		try {
			customBuilder.accumulate("logInLongitude", ""+longitude);
			customBuilder.accumulate("logInLatitude", ""+latitude);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return customBuilder.toString();
	}

	/**
	 * Body for addAttendance. LogInTime is only the current date in yyyy-MM-dd form in the device
	 * time zone. Because of the string concatenation, SessionId becomes "null" if no token has
	 * been received.
	 */
	private String getAttendanceJSON() {
		JSONObject customBuilder = new JSONObject();
		try {

			customBuilder.accumulate("LogInLatitude", ""+ latitude);
			customBuilder.accumulate("LogInLongitude", ""+ longitude);
			customBuilder.accumulate("LogInTime", "" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			customBuilder.accumulate("SessionId", ""+ token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return customBuilder.toString();
	}
	/**
	 * Body for the resend request: the email and the password exactly as received in the intent,
	 * with no trimming or hashing.
	 */
	private String getJsonForOtp() {
		JSONObject customBuilder = new JSONObject();
		try {
			customBuilder.accumulate("emailid", userEmail);
			customBuilder.accumulate("password", password);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return customBuilder.toString();
	}


}
