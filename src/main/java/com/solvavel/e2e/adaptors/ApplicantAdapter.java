/*
 * Builds rows of a three-column applicant table: each ApplicantDetails row shows its status, its
 * own lead count in the date column, and, in the month column, the lead count of the month entry
 * whose status matches. Both lists are held by reference and read on every getView call, so the
 * caller must keep them non-null. Rows are recycled through a ViewHolder stored in the view's tag
 * and alternate between two rounded backgrounds by position parity.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.crop.R;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.ApplicantMonthDetails;

import java.util.ArrayList;

import unnamed.UiHelper;

public class ApplicantAdapter extends BaseAdapter{
	public LayoutInflater layoutInflater;
	public ArrayList<ApplicantDetails> mApplicantList; 
	public ArrayList<ApplicantMonthDetails> mApplicantmonthList;
    public Context context;
	
	public ApplicantAdapter(Context context,ArrayList<ApplicantDetails> mApplicantList, ArrayList<ApplicantMonthDetails> applicantmonthList) {
		this.mApplicantList = mApplicantList;
		this.mApplicantmonthList = applicantmonthList;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	// Shows the given text as an underlined blue link in the month column
	private void setSpannableString(ViewHolder viewHolder, String text) {
		// A text of 0 gets no link, leaving whatever the month column already shows.
		if(!text.equals("0")){
			SpannableString ss = new SpannableString(text);
			ClickableSpan clickableSpan = new ClickableSpan() {
				@Override
				public void updateDrawState(TextPaint ds) {
					ds.setColor(context.getResources().getColor(R.color.blue));
					ds.setUnderlineText(true);
				}

				@Override
				public void onClick(View widget) {
				
				}
			};

			// The span covers the whole text, from index 0 to its length, so every character acts
			// as the link.
			ss.setSpan(clickableSpan, 0, text.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewHolder.month.setText(ss);
			viewHolder.month.setMovementMethod(LinkMovementMethod
					.getInstance());
		}
	}

	@Override
	public int getCount() {
		
		// The applicant list must be non-null; an empty one shows no rows.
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
		ViewHolder viewHolder = null;
		if(convertView==null){
			viewHolder = new ViewHolder();
			// Inflated without a parent, so the root's layout attributes are not resolved against
			// the list.
			convertView = layoutInflater.inflate(com.solvavel.encollect_ugro.R.layout.list_view_applicant_row, null);			
			viewHolder.status = (TextView)convertView.findViewById(com.solvavel.encollect_ugro.R.id.status);
			viewHolder.date 	  = (TextView)convertView.findViewById(com.solvavel.encollect_ugro.R.id.date);
			viewHolder.month 	  = (TextView)convertView.findViewById(com.solvavel.encollect_ugro.R.id.month);	
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		ApplicantDetails model = (ApplicantDetails)getItem(position);
		ApplicantMonthDetails applicantMonthModel = null;
		// The last matching month entry wins. Entries with a null status are skipped; any other
		// exception stops the search and keeps whatever was found so far.
		try{
			for (ApplicantMonthDetails applicantMonthDetails : mApplicantmonthList) {
				// Matching ignores case, so if two month entries say Approved and APPROVED, the
				// second one is kept.
				if(applicantMonthDetails.getApplicationStatus()!=null && applicantMonthDetails.getApplicationStatus().equalsIgnoreCase(model.getApplicationStatus())){
					applicantMonthModel=applicantMonthDetails;
				}
			}
		}
		catch(Exception e){
			
		}
		if(model!=null){
			if(!TextUtils.isEmpty(model.getApplicationStatus())){
				viewHolder.status.setText(model.getApplicationStatus());
			}else{
				// An empty status shows a single space, overwriting any text left from a recycled
				// row.
				viewHolder.status.setText(" ");
			}
			if(!TextUtils.isEmpty(model.getLeadCount())){
				viewHolder.date.setText(model.getLeadCount());
			}else{
				viewHolder.date.setText(" ");
			}
			try{
			if(applicantMonthModel!=null){
				if(applicantMonthModel.getLeadCount()!=null){
					viewHolder.month.setText(String.valueOf(applicantMonthModel.getLeadCount()));
				}else{
					viewHolder.month.setText(" ");
				}
			}
			else{
				// With no matching month entry the column shows 0, while a match whose count is
				// null shows a blank.
				viewHolder.month.setText("0");
			}
		}catch(Exception e){
			// Any failure while filling the month column leaves it blank.
			viewHolder.month.setText(" ");
		}
		}
		
		// Even positions such as 0, 2 and 4 get rounded_corner and odd ones get
		// rounded_corner_odd, striping the list.
		if(position%2==0){
			UiHelper.setBackground(context,R.drawable.rounded_corner, convertView);
      } else {
    	  UiHelper.setBackground(context,com.solvavel.encollect_ugro.R.drawable.rounded_corner_odd, convertView);
      }
		
		
		
		
		return convertView;
	}
	public class ViewHolder {
		public TextView status;
		public TextView date;
		public TextView month;
		
	}
}
