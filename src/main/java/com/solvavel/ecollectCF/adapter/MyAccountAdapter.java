/*
 * Binds a list of TopTenAccount records to list rows showing bucket, formatted POS amount, account
 * number, customer name, area and a coloured PTP date. A ViewHolder made when a row is inflated is
 * kept in the row's tag and reused when the row is recycled. The PTP colour comes from the paid
 * flag and from comparing the PTP date with today's date. Even and odd positions get different
 * rounded background drawables. Any exception while binding returns a null row.
 */
package com.solvavel.ecollectCF.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.encollect_ugro.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyAccountAdapter extends BaseAdapter {
	public List<TopTenAccount> myAccountList;
	@SuppressWarnings("unused")
	public final String TAG = "MyAccountAdapter";

	public Context context;
	public int[] colors = new int[] { Color.parseColor("#e8e4e1"),
			Color.parseColor("#fcf7f4") };
	public LayoutInflater inflater;
	public ViewHolder holder;

	public MyAccountAdapter(Context context,
			List<TopTenAccount> myAccountList) {
		this.context = context;
		this.myAccountList = myAccountList;
	}

	@Override
	public int getCount() {
		return myAccountList.size();
	}

	@Override
	public TopTenAccount getItem(int position) {
		return myAccountList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "InflateParams", "SimpleDateFormat" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			TopTenAccount myAccount = myAccountList.get(position);
			if (convertView == null) {
				holder = new ViewHolder();
				inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.myaccount_list_item,
						null);
				holder.todaysPtpTV1 = (TextView) convertView
						.findViewById(R.id.myaccountptpTV);
				holder.dpd = (TextView) convertView
						.findViewById(R.id.myaccountdpdTV);
				holder.outstandingAmt = (TextView) convertView
						.findViewById(R.id.myaccountoutstandingAmtTV);
				holder.accNumber = (TextView) convertView
						.findViewById(R.id.myaccountAccnumTV);
				holder.fname = (TextView) convertView
						.findViewById(R.id.myaccountfnameTV);
				holder.area = (TextView) convertView
						.findViewById(R.id.myaccareaTV);

				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			// Date-only pattern used both to parse the PTP date and to strip the time from today's
			// date.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			holder.dpd.setText("" + myAccount.getBucket());

			try {
				// Java's DecimalFormat uses only the grouping interval nearest the decimal point,
				// so this pattern groups by three. For example, 1234567.5 becomes 1,234,567.50
				// under a locale with comma grouping. If formatting throws, the amount is left
				// blank.
				DecimalFormat formatter = new DecimalFormat("#,##,##,##,##0.00");
				String yourFormattedString = formatter.format(myAccount.getPos());
				holder.outstandingAmt.setText(yourFormattedString); 
			} catch (Exception e) {
				holder.outstandingAmt.setText("");
			}
			holder.accNumber.setText(myAccount.getAccountNo());
			holder.fname.setText(myAccount.getCustomerName());
			holder.area.setText(myAccount.getArea());
			// A null PTP date, the literal string null or an empty string leaves the field blank.
			try{
				if(myAccount.getPtpDate()!= null && 
						!(myAccount.getPtpDate().equals("null")) && 
						!(myAccount.getPtpDate().equals(""))){
					
					// Formatting today and parsing it back drops the time of day. A PTP date of
					// today therefore compares equal and is amber, and one of yesterday is red.
					// The paid check runs first, so a paid account is green even when its date has
					// passed.
					Date currentDate = sdf.parse(sdf.format(new Date()));
					// A PTP date not in yyyy-MM-dd form makes parse throw, and the catch below
					// blanks the field.
					Date ptpDate = sdf.parse(myAccount.getPtpDate());
					
					// Paid: green, promise still due: amber, promise broken: red
					if (myAccount.isPaid()) {
						holder.todaysPtpTV1.setTextColor(Color.rgb(5, 139, 16)); 
					} else if (ptpDate.compareTo(currentDate)>= 0) {
						holder.todaysPtpTV1.setTextColor(Color.rgb(255,194, 0));
	
					} else {
						holder.todaysPtpTV1.setTextColor(Color.RED);
					}
					 if(myAccount.getPtpDate()!=null && 
							 !myAccount.getPtpDate().equals("null") && 
							 !(myAccount.getPtpDate().equals(""))){
						 holder.todaysPtpTV1.setText(IssueReceiptHelper.converDateToYear1(myAccount.getPtpDate()));
					 }else{
						 holder.todaysPtpTV1.setText("");
					 }
				}else{
					holder.todaysPtpTV1.setText("");
				}
			}catch(Exception e){
				holder.todaysPtpTV1.setText("");
			}
			
			// Even and odd rows get different rounded backgrounds; the even-row drawable comes
			// from the com.solvavel.crop resources.
			if(position%2==0)
					convertView.setBackground(context.getResources().getDrawable(com.solvavel.crop.R.drawable.rounded_corner));				
			else
					convertView.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_odd));			

					
			return convertView;
		} catch (Exception e) {
			// Any exception during binding gives the list a null row.
			return null;
		}
	}

	/**
	 * Holds one row's child views so that a recycled row is filled without new lookups.
	 */
	public class ViewHolder {

		public TextView dpd;
		public TextView outstandingAmt;
		public TextView accNumber;
		public TextView fname;
		public TextView area;
		public TextView todaysPtpTV1;

	}

}
