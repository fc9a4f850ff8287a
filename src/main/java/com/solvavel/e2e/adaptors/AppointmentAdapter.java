/*
 * Shows appointment rows for a list of ApplicantDetails: date, application number, full name, last
 * name and mobile number, plus a dial button and a map button. getView recycles rows through a
 * ViewHolder tag and, for each bound applicant, clears both button listeners before attaching new
 * ones only when the needed data is present, so a recycled row never keeps the previous
 * applicant's action. Rows alternate two rounded backgrounds by position.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

import unnamed.UiHelper;

public class AppointmentAdapter extends BaseAdapter{
	public LayoutInflater layoutInflater;
	public ArrayList<ApplicantDetails> mApplicantList; 
	public Context context;
	
	public AppointmentAdapter(Context context,ArrayList<ApplicantDetails> mApplicantList) {
		this.mApplicantList = mApplicantList;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list must be non-null; it is held by reference, so the caller's edits show after
		// notifyDataSetChanged.
		return mApplicantList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return mApplicantList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" }) @Override
	public View getView(int position, View convertViewparams, ViewGroup parent) {
		View convertView = convertViewparams;
		final ViewHolder viewHolder;
		if(convertView==null){
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.list_view_appointment_row, null);			
			viewHolder.appointmentDate = (TextView)convertView.findViewById(R.id.appointment_date);
			viewHolder.applicantNumber = (TextView)convertView.findViewById(R.id.application_number);
			viewHolder.mobileNumber 	  = (TextView)convertView.findViewById(R.id.mobile_number);	
			viewHolder.firstName = (TextView) convertView.findViewById(R.id.first_name);
			viewHolder.lastName = (TextView)convertView.findViewById(R.id.LastName);
			viewHolder.callView = (ImageView)convertView.findViewById(R.id.my_app_call);
			viewHolder.locationView = (ImageView)convertView.findViewById(R.id.location);			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		// Final because both click listeners capture the applicant to read its number and
		// coordinates when tapped.
		final ApplicantDetails applicant= (ApplicantDetails)getItem(position);
		if(applicant!=null){
			if(!TextUtils.isEmpty(applicant.getAppointmentDate())){
				try{
				// If the date cannot be reformatted, the raw string from the applicant is shown
				// instead.
				viewHolder.appointmentDate.setText(DateHelper.dateFormaterInClinet(applicant.getAppointmentDate()));
				}
				catch(Exception e){
					viewHolder.appointmentDate.setText(applicant.getAppointmentDate());
				}
			}else{
				viewHolder.appointmentDate.setText(" ");
			}
			if(!TextUtils.isEmpty(applicant.getApplicationNumber())){
				viewHolder.applicantNumber.setText("Application no. "+applicant.getApplicationNumber());
			}else{
				viewHolder.applicantNumber.setText(" ");
			}
			if(!TextUtils.isEmpty(applicant.getFirstName())){
				viewHolder.firstName.setText(applicant.getFirstName());
				// When a last name exists it is appended, so Jane and Doe show as Jane Doe; with
				// no first name the last name appears only in its own field.
				if(!TextUtils.isEmpty(applicant.getLastName())){
					viewHolder.firstName.setText(applicant.getFirstName()+" "+applicant.getLastName());
				}
			}else{
				viewHolder.firstName.setText(" ");
			}
			if(!TextUtils.isEmpty(applicant.getLastName())){
				viewHolder.lastName.setText(applicant.getLastName());
			}else{
				viewHolder.lastName.setText(" ");
			}
			
			
			
			// Cleared first so a recycled row whose applicant has no number cannot dial the
			// previous applicant.
			viewHolder.callView.setOnClickListener(null);
			if(!TextUtils.isEmpty(applicant.getMobileNumber())){
				viewHolder.mobileNumber.setText(applicant.getMobileNumber());
				viewHolder.callView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						try{
								Intent callIntent = new Intent(
										Intent.ACTION_DIAL);
										// ACTION_DIAL only opens the dialer with the number filled
										// in; the user still places the call.
										callIntent.setData(Uri.parse("tel:"+applicant.getMobileNumber()));
										// NEW_TASK lets startActivity run from a context that is
										// not an activity, such as the application context.
										callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(callIntent);
								
							}
							catch(Exception e){
						    	   e.printStackTrace();
						    }
					}
				});
			}
			else{
				viewHolder.mobileNumber.setText(" ");
			}
			// The map button is wired when both coordinates are present.
			viewHolder.locationView.setOnClickListener(null);
			if(!TextUtils.isEmpty(applicant.getLatitude()) && !TextUtils.isEmpty(applicant.getLongitude())){
				viewHolder.locationView.setOnClickListener(new View.OnClickListener() {
					@Override
				    public void onClick(View view) {
						
						// Both coordinates go through Double.valueOf, so 12.90 becomes 12.9 in the
						// query, and the first name is URI-encoded as the pin label in
						// parentheses.
						String google_maps = "http://maps.google.com/maps?q=loc:" +
						Double.valueOf(applicant.getLatitude())+ "," + 
						Double.valueOf(applicant.getLongitude())+ " (" + Uri.encode(applicant.getFirstName())+ ")";
				        // ACTION_VIEW on the maps URL lets the system choose an app or browser to
				        // open it.
				        Intent intent = new Intent( android.content.Intent.ACTION_VIEW, Uri.parse( google_maps ));
				        context.startActivity(intent);
				    }
				});
				
			}
			
		}
		// Striping is by position parity and is applied even when the item is null.
		if(position%2==0){
			UiHelper.setBackground(context,com.solvavel.crop.R.drawable.rounded_corner, convertView);
      } else {
    	  UiHelper.setBackground(context,R.drawable.rounded_corner_odd, convertView);
      }
		
		
		
		
		return convertView;
	}
	public class ViewHolder {
		public TextView appointmentDate;
		public TextView applicantNumber;
		public TextView mobileNumber;	
		public TextView firstName;
		public TextView lastName;
		public ImageView callView;
		public ImageView locationView;
	}
}
