/*
 * Binds applicant appointment records to dashboard rows and shows every entry without a cap. Each
 * getView call inflates a fresh upcoming_appointment_list row and fills the date, application
 * number, names and mobile number. It then alternates the inner layout's background by parity and
 * attaches call and map actions when their data exists. Missing text fields are set to a single
 * space. Emptiness is judged by TextUtils.isEmpty, so only null or zero-length strings count as
 * missing, and the literal "null" is displayed as text.
 */
package com.solvavel.e2e.activity.converts.adapters.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

import unnamed.UiHelper;

public class UpcomingAppointmentsAdapter extends BaseAdapter {

	public ArrayList<ApplicantDetails> list;
	public Context mContext;
	public LayoutInflater layoutInflater;
	public String date;
	
	public ViewHolder holder;
	
	public UpcomingAppointmentsAdapter(Context context,ArrayList<ApplicantDetails> list){
		this.mContext = context;
		this.list = list;
		layoutInflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public int getCount() {
		// Every appointment becomes a row; unlike the lead lists, there is no limit of ten.
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		
		final ApplicantDetails applicant = (ApplicantDetails) list.get(i);
		
		// The holder and row view are rebuilt on every call, so listeners and text always belong
		// to the applicant at this position.
		holder = new ViewHolder();
		
		view = layoutInflater.inflate(R.layout.upcoming_appointment_list, null);
		holder.layout = (LinearLayout) view.findViewById(R.id.layout);
		holder.appointmentDate = (TextView) view.findViewById(R.id.appointment_date);
		holder.applicantNumber = (TextView) view.findViewById(R.id.application_number);
		holder.mobileNumber = (TextView) view.findViewById(R.id.mobile_number);
		holder.firstName = (TextView) view.findViewById(R.id.first_name);
		holder.lastName = (TextView) view.findViewById(R.id.LastName);
		holder.callView = (ImageView) view.findViewById(R.id.my_app_call);
		holder.locationView = (ImageView) view.findViewById(R.id.location);
		
		if(applicant!=null){
			
			if(!TextUtils.isEmpty(applicant.getAppointmentDate())){
				try {
					holder.appointmentDate.setText(DateHelper.dateFormaterInClinet(applicant.getAppointmentDate()));
				} catch (Exception e) {
					// Fall back to the raw date when it cannot be formatted
					holder.appointmentDate.setText(applicant.getAppointmentDate());
				}
			}else{
				holder.appointmentDate.setText(" ");
			}
			
			if(!TextUtils.isEmpty(applicant.getApplicationNumber())){
				holder.applicantNumber.setText(UiHelper.newStringBuilder("Application no. ").append(applicant.getApplicationNumber()).toString());
			}else{
				holder.applicantNumber.setText(" ");
			}
			
			if(!TextUtils.isEmpty(applicant.getFirstName())){
				holder.firstName.setText(applicant.getFirstName());
				if (!TextUtils.isEmpty(applicant.getLastName())) {
					// With both names present, this view holds the full name as first name, a
					// space, then last name. The last name is also written to its own view below.
					holder.firstName.setText(applicant.getFirstName() + " " + applicant.getLastName());
				}
			}else{
				holder.firstName.setText(" ");
			}
			
			if(!TextUtils.isEmpty(applicant.getLastName())){
				holder.lastName.setText(applicant.getLastName());
			}else{
				holder.lastName.setText(" ");
			}
			
			if(!TextUtils.isEmpty(applicant.getMobileNumber())){
				holder.mobileNumber.setText(applicant.getMobileNumber());
				// Wired only when a mobile number exists. Any exception is printed instead of
				// reaching the list, so the tap silently does nothing.
				holder.callView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						try {
							
							Intent intent = new Intent(Intent.ACTION_DIAL);
							intent.setData(Uri.parse("tel:" + applicant.getMobileNumber()));
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							mContext.startActivity(intent);
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}else{
				holder.mobileNumber.setText(" ");
			}
			
			// Even rows use rounded_corner from the crop module and odd rows use
			// rounded_corner_odd. The background goes on the inner layout rather than on the
			// returned row view.
			if (i % 2 == 0) {
				holder.layout.setBackground(mContext.getResources()
						.getDrawable(com.solvavel.crop.R.drawable.rounded_corner));
			} else {
				holder.layout.setBackground(mContext.getResources()
						.getDrawable(R.drawable.rounded_corner_odd));
			}
			
			// The listener is attached when either coordinate is present, but a click needs both
			// to be parseable by Double.valueOf, and otherwise does nothing.
			if (!TextUtils.isEmpty(applicant.getLatitude())
					|| !TextUtils.isEmpty(applicant.getLongitude())) {
				
				holder.locationView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							// Coordinates "12.5" and "77.1" produce loc:12.5,77.1, followed by the
							// URI-encoded first name in parentheses as the pin label.
							String uri = "http://maps.google.com/maps?q=loc:"+ Double.valueOf(applicant.getLatitude()) + "," + Double.valueOf(applicant.getLongitude()) + " ("+Uri.encode(applicant.getFirstName())+")";
							Intent intent = new Intent(android.content.Intent.ACTION_VIEW, 
									Uri.parse(uri));
							mContext.startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				
			}
			
		}
		
		// Returned even when the applicant is null, in which case the row shows only the inflated
		// layout's defaults.
		return view;
	}

	public class ViewHolder{
		
		public TextView productName;
		public TextView appointmentDate;
		public TextView applicantNumber;
		public TextView mobileNumber;
		public TextView firstName;
		public TextView lastName;
		public ImageView callView;
		public ImageView locationView;
		public LinearLayout layout;
		
	}

}
