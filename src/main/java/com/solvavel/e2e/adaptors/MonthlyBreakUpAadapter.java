/*
 * Shows one row per EmiPojo in a monthly repayment table, with principal, interest, total payment
 * and outstanding amount rounded to whole numbers and a serial number starting at 1. Rows are
 * reused through a ViewHolder tag, and even and odd rows get different rounded backgrounds.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.EmiPojo;
import com.solvavel.encollect_ugro.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MonthlyBreakUpAadapter extends BaseAdapter {

	public Context ctx;
	public LayoutInflater inflater;
	public ArrayList<EmiPojo> emiPojoList;
	public ViewHolder holder;
	public final String TAG="MonthlyBreakupAdapter";
	public int[] colors = new int[] { Color.parseColor("#00ffffff"),  Color.parseColor("#f5f8fc") };

	public MonthlyBreakUpAadapter(Context ctx, ArrayList<EmiPojo> emiPojoList) {
		this.ctx = ctx;
		this.emiPojoList = emiPojoList;
		
	}
/**
 * This method will round off double to its nearest value
 * @param x
 * @return String
 */
	private String roundOffValue(double x) {
		// The value is rounded to the nearest whole number, halves going up, and the "#" pattern
		// prints it with no decimals or grouping. For example, 1234.5 gives "1235" and -2.5 gives
		// "-2".
		DecimalFormat df = new DecimalFormat("#");

		return df.format(Math.round(x));

	}

	@Override
	public int getCount() {

		return emiPojoList.size();
	}

	@Override
	public Object getItem(int position) {

		return emiPojoList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Any exception while binding, such as a position past the end of the list, makes getView
		// return null instead of a row.
		try {
			EmiPojo pojo = emiPojoList.get(position);

			if (convertView == null) {
				holder = new ViewHolder();
				inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.monthly_breakup_row, null);
				holder.principal = (TextView) convertView.findViewById(R.id.monthlhprincipal);
				holder.interestPaid = (TextView) convertView.findViewById(R.id.monthlyinterest);
				holder.total_monthly_payment = (TextView) convertView.findViewById(R.id.totalmonthlypay);
				holder.outstanding = (TextView) convertView.findViewById(R.id.monthlyOutstanding);
				holder.slNoId = (TextView) convertView.findViewById(R.id.slNo);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
		    holder.principal.setText(roundOffValue(pojo.getMonthlyPrincipal()));
			holder.interestPaid.setText(roundOffValue(pojo.getMonthlyInterest()));
			holder.total_monthly_payment.setText(roundOffValue(pojo.getTotalMonthlyPayment()));
			holder.outstanding.setText(roundOffValue(pojo.getOutstandingAmount()));
			// The serial number is the position plus one, so the first row shows 1.
			holder.slNoId.setText(String.valueOf(position+1));
			
			// The background is set on every bind, so a reused row switches correctly between the
			// even and odd drawables.
			if(position%2==0){
				convertView.setBackground(ctx.getResources().getDrawable(com.solvavel.crop.R.drawable.rounded_corner));
				
			}else{
				convertView.setBackground(ctx.getResources().getDrawable(R.drawable.rounded_corner_odd));
			}
			
		return convertView;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * This view holder is containing the references of each view object
	 * 
	 *
	 */
	public class ViewHolder {
		public TextView principal;
		public TextView interestPaid;
		public TextView total_monthly_payment;
		public TextView outstanding;
		public TextView slNoId;

	}
}
