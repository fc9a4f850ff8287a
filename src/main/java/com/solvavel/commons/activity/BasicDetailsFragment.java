package com.solvavel.commons.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.encollect_ugro.R;

/**
 * Basic details page of the profile settings: shows the profile that ProfileSettingsActivity
 * fetched and stored under "basicDetails" in the "BasicDetails" preferences.
 */
public class BasicDetailsFragment extends Fragment
{
	/**
	 * The profile shown last; UpdateMobileNumberActivity reads its id.
	 */
	public static ProfileDetails basicDetails;

	public CustomTextView fullName, mobileNumber, emailId, dateOfBirth, city;
	public EditText newMobileNumber;
	public Button changeMobileNumber;

	public static BasicDetailsFragment newInstance()
	{
		return new BasicDetailsFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.basic_details, container, false);
		intializeDisplayElements(view);
		return view;
	}

	/**
	 * The activity stores the profile again on every basic details request (its reply may come
	 * after this page is shown), so the page is filled when it comes to the screen and again each
	 * time a profile is stored while it is there.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		getActivity().getSharedPreferences("BasicDetails", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(profileStored);
		showBasicDetails();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		getActivity().getSharedPreferences("BasicDetails", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(profileStored);
	}

	private final SharedPreferences.OnSharedPreferenceChangeListener profileStored = new SharedPreferences.OnSharedPreferenceChangeListener()
	{
		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
		{
			if ("basicDetails".equals(key))
				showBasicDetails();
		}
	};

	private void intializeDisplayElements(View view)
	{
		fullName = (CustomTextView) view.findViewById(R.id.basicdetails_fullname);
		mobileNumber = (CustomTextView) view.findViewById(R.id.basicdetails_mobilenumber);
		emailId = (CustomTextView) view.findViewById(R.id.basicdetails_emailid);
		dateOfBirth = (CustomTextView) view.findViewById(R.id.basicdetails_dateofbirth);
		city = (CustomTextView) view.findViewById(R.id.basicdetails_city);
		newMobileNumber = (EditText) view.findViewById(R.id.basicdetails_newmobilenumber);
		changeMobileNumber = (Button) view.findViewById(R.id.basicdetails_changemobilenumber);
		// UpdateMobileNumberActivity confirms the number with the code sent here, sending the
		// number that HomeFragment.profileDetails holds
		changeMobileNumber.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (basicDetails == null)
					return;
				HomeFragment.profileDetails.setPrimaryMobileNumber(newMobileNumber.getText().toString());
				ServerAPIWrapper.postToResendVerificationCode(getActivity(), basicDetails.getId());
				startActivity(new Intent(getActivity(), UpdateMobileNumberActivity.class).putExtra("newMobileNumber", newMobileNumber.getText().toString()));
			}
		});
	}

	private void showBasicDetails()
	{
		SharedPreferences myPrefs = getActivity().getSharedPreferences("BasicDetails", Context.MODE_PRIVATE);
		String profileJson = myPrefs.getString("basicDetails", "");
		if (!profileJson.isEmpty())
		{
			basicDetails = new Gson().fromJson(profileJson, ProfileDetails.class);
			fullName.setText(basicDetails.getFullName());
			mobileNumber.setText(basicDetails.getPrimaryMobileNumber());
			emailId.setText(basicDetails.getPrimaryEMail());
			dateOfBirth.setText(basicDetails.getDateOfBirth());
			city.setText(basicDetails.getCity());
		}
	}
}
