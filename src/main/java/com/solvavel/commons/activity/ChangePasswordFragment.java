/*
 * Lets the user change their password. As soon as the view is built it asks the server for an
 * encryption key and reference id. Later, the save and change-password buttons validate the three
 * fields, AES-encrypt each password with that key and an IV read from the assets config file, and
 * send them as JSON through ServerAPIWrapper.changePassword. Both server replies arrive in
 * onTaskCompleted, which tells them apart by request type: it stores the key and reference id, or
 * reports success or errors to the user. The navigation buttons finish the host activity and open
 * profile settings, home, or an external page.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.RegistrationFormValidation;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.interfaces.OnBackPressedListener;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.encollect_ugro.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class ChangePasswordFragment extends Fragment implements OnTaskCompleted, OnBackPressedListener
{
	public EditText oldPassword, newPassword, confirmPassword;
	/**
	 * Labels beside the three inputs; changeTextViews and validated turn them red or black to flag
	 * missing, mismatched or weak values.
	 */
	public TextView oldPasswordTV, newPasswordTV, confirmPasswordTV;
	public Button saveBtn, forwardBtn, backwardBtn, homeBtn, resetBtn, changePasswordBtn, logout;
	public ImageView myBankLogo, back;
	public CustomTextView toolbarText;
	public Fragment currentFragmentContext;
	public Activity activity;
	/**
	 * Label colours used by changeTextViews and validated.
	 */
	public int RED_COLOR = Color.RED, BLACK_COLOR = Color.BLACK;
	public static final String ERROR_MESS = "Error code : ";
	/**
	 * Set only by the GET_ENCRYPTION_KEY branch of onTaskCompleted and read by
	 * constructJsonObject, so the key reply has to arrive before a password request is built.
	 */
	public String encryptionKey = "", refId = "";

	public static final String TAG = "ChangePasswordFragment";
	public static final String FEATURE_NAME = "Change Password";

	public static ChangePasswordFragment newInstance()
	{
		return new ChangePasswordFragment();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onStop()
	{
		super.onStop();

	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.changepasswordmain, container, false);
		// Views must be bound before listeners are attached and before enableDisableEditing
		// touches forwardBtn, or those calls would hit null fields.
		intializeDisplayElements(view);
		eventListners();
		enableDisableEditing();
		// Requests the key and reference id with this fragment as the callback target, so the
		// reply comes back to onTaskCompleted.
		com.solvavel.ecollectCF.connection.ServerAPIWrapper.getKeyDetailsAPI(this);
		return view;
	}

	/**
	 * Single callback for both requests this fragment makes, dispatched on requestType; a
	 * statusCode of 0 is treated as no connection in both branches.
	 */
	@Override
	public void onTaskCompleted(String requestType, String serverResponse, int statusCode)
	{
		if (requestType.equals(CommonECollectURLs.CHANGE_PASSWORD))
		{
			if (statusCode == 0)
			{
				UiHelper.showAlert(this, activity, FEATURE_NAME, "Couldn't establish internet connection.");
			}
			else if ((statusCode == 200) || (statusCode == 201))
			{
				// Success (200 or 201) passes the header and message to ShowMessageActivity as
				// extras keyed headerText and message.
				Bundle bundle = new Bundle();
				bundle.putString("headerText", "CHANGE PASSWORD");
				bundle.putString("message", "Your password has been changed !");
				startActivity(new Intent(activity, ShowMessageActivity.class).putExtras(bundle));
			}
			else if (statusCode == 400)
			{
				UiHelper.showAlert(this, activity, FEATURE_NAME, "Incorrect Password.");
			}
			else if (statusCode == 401)
			{
				UiHelper.showAlert(this, activity, FEATURE_NAME, "Access Denied. Un-Authorized user.");
			}
			else
				CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, UiHelper.buildMessage(ERROR_MESS, statusCode, " ", " Unknown Error. Contact Administrator. "));
		}
		else if (requestType.equals(EcollectConstants.GET_ENCRYPTION_KEY))
		{
			if (statusCode == 200)
			{
				try
				{
					// Reads referenceId and key from the body; if parsing throws, the catch is
					// empty, so both fields keep their earlier values and nothing is shown to the
					// user.
					JSONObject obj = new JSONObject(serverResponse);
					refId = obj.getString("referenceId");
					encryptionKey = obj.getString("key");

				}
				catch (Exception e)
				{
				}
			}
			else if ((statusCode == 400) || (statusCode == 401))
			{
				try
				{
					// A body mentioning refresh gets a fixed retry prompt. Otherwise the body is
					// parsed for error_description, and the code invalid_username_or_password, in
					// any letter case, is replaced with readable text.
					if (serverResponse.contains("refresh"))
						CommonHelper.showCustomAlert(activity, getLayoutInflater(), FEATURE_NAME, "Error Code : Please refresh and try again ");
					else
					{
						JSONObject obj = new JSONObject(serverResponse);
						String error = obj.getString("error_description");
						if (error.equalsIgnoreCase("invalid_username_or_password"))
							error = "Invalid user name and password combination.";
						if (error.equals("The user is awaiting approval."))
							CommonHelper.showCustomAlert(activity, getLayoutInflater(), FEATURE_NAME, error);
						else
							CommonHelper.showCustomAlert(activity, getLayoutInflater(), FEATURE_NAME, error);
					}
				}
				catch (Exception e)
				{
					// Reached when the body is not JSON or has no error_description field.
					CommonHelper.showCustomAlert(activity, getLayoutInflater(), FEATURE_NAME, "Access Denied. Un-Authorized user.");
				}
			}
			else if (statusCode == 0)
			{
				CommonHelper.showCustomAlert(activity, getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
			}
			else
			{
				// Any other status, for example 500, is shown together with its code through
				// UiHelper.buildMessage.
				CommonHelper.showCustomAlert(activity, getLayoutInflater(), FEATURE_NAME, UiHelper.buildMessage("Error Code : ", statusCode, " ", " Unknown Error. Contact Administrator. "));
			}
		}
	}

	/**
	 * Used by the toolbar back image; finishes the host activity and opens
	 * ProfileSettingsActivity, which is what the backward button also does.
	 */
	@Override
	public void onBackFragment()
	{
		getActivity().finish();
		startActivity(new Intent(activity, ProfileSettingsActivity.class));
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// Keeps the host for alerts, intents and isOnline checks; a host that is not an Activity
		// makes this cast throw ClassCastException.
		activity = (Activity) context;
	}

	private void enableDisableEditing()
	{
		// Only dims the forward button to half opacity; no other state changes.
		forwardBtn.setAlpha(0.5f);
	}

	private void intializeDisplayElements(View view)
	{
		// Handed to ServerAPIWrapper.changePassword as the callback, so the change-password reply
		// reaches onTaskCompleted.
		currentFragmentContext = this;
		saveBtn = (Button) view.findViewById(R.id.savebtn);
		forwardBtn = (Button) view.findViewById(R.id.nextbtn);
		backwardBtn = (Button) view.findViewById(R.id.backbutton);
		resetBtn = (Button) view.findViewById(R.id.resetbtn);
		homeBtn = (Button) view.findViewById(R.id.homebutton);
		changePasswordBtn = (Button) view.findViewById(R.id.changepasswordbtn);
		oldPassword = (EditText) view.findViewById(R.id.oldpassword);
		newPassword = (EditText) view.findViewById(R.id.newpassword);
		confirmPassword = (EditText) view.findViewById(R.id.confirmpassword);
		oldPasswordTV = (TextView) view.findViewById(R.id.oldpasswordtv);
		newPasswordTV = (TextView) view.findViewById(R.id.newpasswordtv);
		confirmPasswordTV = (TextView) view.findViewById(R.id.confirmpasswordtv);
		logout = (Button) view.findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
		getActivity();
		back = (ImageView) view.findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) view.findViewById(R.id.toolbarText);
		toolbarText.setText(getResources().getString(R.string.CHANGEPASSWORD));
		back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackFragment();
			}
		});
	}

	/**
	 * Touch listeners return true on ACTION_DOWN so the view keeps receiving the gesture and gets
	 * ACTION_UP, where the action runs. Every other action returns false, and the alpha is left as
	 * it is.
	 */
	private void eventListners()
	{
		saveBtn.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						saveBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						saveBtn.setAlpha(1f);
						// Save runs the same flow as changePasswordBtn: check connectivity,
						// recolour the labels, validate, then build and send the encrypted JSON.
						if (CommonHelper.isOnline(activity))
						{
							changeTextViews();
							if (validated())
							{
								String json = constructJsonObject();
								ServerAPIWrapper.changePassword(activity, json, currentFragmentContext);
							}
						}
						else
						{
							UiHelper.showAlert(ChangePasswordFragment.this, activity, FEATURE_NAME, "Need internet connection to complete this action.");
						}
						return true;
					default:
						return false;
				}
			}
		});
		backwardBtn.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						backwardBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						backwardBtn.setAlpha(1f);
						// Finishes the host before opening ProfileSettingsActivity, so going back
						// from there does not return to this screen.
						getActivity().finish();
						startActivity(new Intent(activity, ProfileSettingsActivity.class));
						return true;
					default:
						return false;
				}
			}
		});
		homeBtn.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						homeBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						homeBtn.setAlpha(1f);
						getActivity().finish();
						startActivity(new Intent(activity, Home.class));
						return true;
					default:
						return false;
				}
			}
		});
		resetBtn.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						resetBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						resetBtn.setAlpha(1f);
						// Clears only the inputs; label colours left by an earlier validation stay
						// as they are.
						oldPassword.setText("");
						newPassword.setText("");
						confirmPassword.setText("");
						return true;
					default:
						return false;
				}
			}
		});
		// Same flow as the save button, but triggered by a plain click instead of touch events.
		changePasswordBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (CommonHelper.isOnline(activity))
				{
					changeTextViews();
					if (validated())
					{
						String json = constructJsonObject();
						ServerAPIWrapper.changePassword(activity, json, currentFragmentContext);
					}
				}
				else
				{
					UiHelper.showAlert(ChangePasswordFragment.this, activity, FEATURE_NAME, "Need internet connection to complete this action.");
				}
			}
		});
		logout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CommonHelper.logout(activity);
			}
		});

		myBankLogo.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1f);
						if (CommonHelper.isOnline(activity))
						{
							Intent gototplwebsite = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
							startActivity(gototplwebsite);
						}
						else
						{
							UiHelper.showAlert(ChangePasswordFragment.this, activity, TAG, "Need internet connection to complete this action.");
						}
						return true;
					default:
						return false;
				}
			}
		});
	}

	/**
	 * Checks the fields in order: old, new, confirm, then whether they match, then the policy in
	 * RegistrationFormValidation.isValidPassword. The first failure shows its alert, focuses that
	 * field and returns false. Example: old filled, new empty and confirm filled gives "New
	 * password is required." with focus on newPassword.
	 */
	private boolean validated()
	{
		if ((oldPassword != null && !UiHelper.textEquals(oldPassword, "")))
		{
			if (newPassword != null && !UiHelper.textEquals(newPassword, ""))
			{
				if (confirmPassword != null && !UiHelper.textEquals(confirmPassword, ""))
				{
					// Match is checked before policy, so a weak password typed differently in the
					// two fields reports the mismatch first.
					if (!newPassword.getText().toString().equals(confirmPassword.getText().toString()))
					{
						UiHelper.showAlert(this, activity, FEATURE_NAME, "Confirm password must match with New password.");
						CommonHelper.focusEditText(confirmPassword);
						return false;
					}
					else if (!RegistrationFormValidation.isValidPassword(newPassword.getText().toString()))
					{
						// This is the only place where a non-empty new password that fails the
						// policy turns its label red, since changeTextViews leaves it black in
						// that case.
						newPasswordTV.setTextColor(RED_COLOR);
						UiHelper.showAlert(this, activity, FEATURE_NAME, "Password should contain atleast 8 characters that includes one uppercase (A-Z), one lowercase(a-z), one numeric and one special character.");
						CommonHelper.focusEditText(newPassword);
						return false;
					}
					else
					{
						return true;
					}
				}
				else
				{
					UiHelper.showAlert(this, activity, FEATURE_NAME, "Confirm password is required.");
					CommonHelper.focusEditText(confirmPassword);
					return false;
				}
			}
			else
			{
				UiHelper.showAlert(this, activity, FEATURE_NAME, "New password is required.");
				CommonHelper.focusEditText(newPassword);
				return false;
			}
		}
		else
		{
			UiHelper.showAlert(this, activity, FEATURE_NAME, "Old password is required.");
			CommonHelper.focusEditText(oldPassword);
			return false;
		}
	}

	/**
	 * Recolours the labels before validation: empty fields go red and filled ones black. The
	 * confirm label also goes red when its text differs from the new password.
	 */
	private void changeTextViews()
	{
		if (oldPassword != null && !UiHelper.textEquals(oldPassword, ""))
		{
			oldPasswordTV.setTextColor(BLACK_COLOR);
		}
		else
		{
			oldPasswordTV.setTextColor(RED_COLOR);
		}
		if (newPassword != null && !UiHelper.textEquals(newPassword, ""))
		{
			newPasswordTV.setTextColor(BLACK_COLOR);
		}
		else
		{
			newPasswordTV.setTextColor(RED_COLOR);
		}
		if (confirmPassword != null && !UiHelper.textEquals(confirmPassword, ""))
		{
			confirmPasswordTV.setTextColor(BLACK_COLOR);
			if (!newPassword.getText().toString().equals(confirmPassword.getText().toString()))
			{
				confirmPasswordTV.setTextColor(RED_COLOR);
			}
			else
			{
				confirmPasswordTV.setTextColor(BLACK_COLOR);
			}
		}
		else
		{
			confirmPasswordTV.setTextColor(RED_COLOR);
		}
		// Runs whatever the checks above found; it can only turn the new-password label black,
		// never red.
		if (RegistrationFormValidation.isValidPassword(newPassword.getText().toString()))
		{
			newPasswordTV.setTextColor(BLACK_COLOR);
		}
	}

	/**
	 * Reads config.properties from the app assets on every call and returns the value for key, or
	 * null when the key is absent. The stream is closed in finally even if load throws, and any
	 * open or read failure propagates as IOException.
	 */
	public static String getProperty(String key, Context context) throws IOException
	{
		Properties properties = new Properties();
		AssetManager assetManager = context.getAssets();
		InputStream inputStream = assetManager.open("config.properties");
		try
		{
			properties.load(inputStream);
		}
		finally
		{
			inputStream.close();
		}
		return properties.getProperty(key);
	}

	/**
	 * AES in CBC mode with PKCS7 padding, with key and IV taken as UTF-8 bytes and the result
	 * Base64 without line breaks. AES needs a 16, 24 or 32 byte key and CBC a 16 byte IV, so other
	 * lengths make init throw, and any exception returns null. Example: a 10 byte password pads to
	 * one 16 byte block, which Base64 renders as 24 characters.
	 */
	public static String encrypt(String value, String key, String iv)
	{
		try
		{
			IvParameterSpec initializationVector = new IvParameterSpec(iv.getBytes("UTF-8"));
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), initializationVector);
			return Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
		}
		catch (Exception ex)
		{
			return null;
		}
	}

	/**
	 * Encrypts all three fields with the stored key and the configured IV, then adds them along
	 * with referenceId. If reading the IV fails, nothing is added and the result is {}.
	 */
	private String constructJsonObject()
	{
		JSONObject object = new JSONObject();
		try
		{
			try
			{
				String iv = getProperty("iv", activity);
				String oldPassWord = encrypt(oldPassword.getText().toString(), encryptionKey, iv);
				String newPassWord = encrypt(newPassword.getText().toString(), encryptionKey, iv);
				String conPassWord = encrypt(confirmPassword.getText().toString(), encryptionKey, iv);
				object.accumulate("oldPassword", oldPassWord);
				object.accumulate("password", newPassWord);
				object.accumulate("confirmPassword", conPassWord);
				object.accumulate("referenceId", refId);

			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		catch (JSONException e)
		{

		}
		return object.toString();
	}

}
