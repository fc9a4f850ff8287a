/*
 * Binds MyDepositSlipPayInSlip records to rows showing pay-in slip id, deposit date, bank account,
 * payment mode and amount. getView inflates a row only when none is recycled, caches its text
 * views in a ViewHolder kept as the row's tag, and fills them on every call. The deposit date
 * passes through converDateFormat, which rewrites a full timestamp as a short day/month/year
 * string. Rows alternate two background colours by position, and any exception during binding
 * returns a null row.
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

import com.solvavel.ecollectCF.pojo.MyDepositSlipPayInSlip;
import com.solvavel.encollect_ugro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyDepositSlipsAdapter extends BaseAdapter {
	@SuppressWarnings("unused")
	public final String TAG = "MyDepositSlipsAdapter";

	public Context context;

	public int[] colors = new int[] { Color.parseColor("#e8e4e1"),
			Color.parseColor("#fcf7f4") };
	public LayoutInflater inflater;
	public ViewHolder holder;
	public List<MyDepositSlipPayInSlip> mdsList;

	public MyDepositSlipsAdapter(Context context,
			List<MyDepositSlipPayInSlip> mdsList) {
		this.context = context;
		this.mdsList = mdsList;

	}

	@Override
	public int getCount() {
		return mdsList.size();
	}

	@Override
	public MyDepositSlipPayInSlip getItem(int position) {
		return mdsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Static, so it is called here without reference to adapter state. It parses a
	 * yyyy-MM-dd'T'HH:mm:ss.SS timestamp and writes it as dd/MMM/yy, with the month as an
	 * abbreviated name in the default locale. If parsing fails, d stays null, formatting it
	 * throws, and the catch returns the input string unchanged.
	 */
	public static String converDateFormat(String date){
		String strdate = null;
		final String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SS";
		final String NEW_FORMAT = "dd/MMM/yy";
		
		SimpleDateFormat sdf ;
		sdf= new SimpleDateFormat(OLD_FORMAT);
		Date d = null;
		try {
			 // A ParseException is only logged here, and the null Date it leaves is dealt with by
			 // the catch in the next block.
			 d= sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try{
		sdf = new SimpleDateFormat(NEW_FORMAT);
		strdate = sdf.format(d);
		}catch(Exception e){
			e.printStackTrace();
			strdate = date;
		}
		return strdate;
		
		
	}
	
	@SuppressWarnings("unused")
	private String dateFormat(String date){
		String strdate = date;
		try{
			
			   Calendar cal=Calendar.getInstance();
			   
			    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS");
			    Date depositDate = sdf.parse(date);
			    
			    cal.setTime(depositDate);
			    int day=cal.get(Calendar.DAY_OF_MONTH);
			    int month=cal.get(Calendar.MONTH)+1;
			    int year=cal.get(Calendar.YEAR);
			  	StringBuffer sb=new StringBuffer(); 
			  	sb.append(day).append("/").append(month).append("/").
			  		append(year);
			  	strdate=  sb.toString(); 
			  	  
		}catch(Exception e){
		}
		
		return strdate;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			MyDepositSlipPayInSlip mds = mdsList.get(position);
			
			
			 // Only a new row is inflated and searched for its views; a recycled one supplies its
			 // ViewHolder through its tag.
			 if (convertView == null) {
                 holder = new ViewHolder();
                 inflater = (LayoutInflater) context
                                 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                 convertView = inflater.inflate(
                                 R.layout.my_deposit_slip_itemlist, null);
                 holder.myDepositSlipNo = (TextView) convertView
    					.findViewById(R.id.myDepositSlipNumber);
    			holder.myDepositDate = (TextView) convertView
    					.findViewById(R.id.myDepositDate);
    			holder.myDepositAccount = (TextView) convertView
    					.findViewById(R.id.myDepositAccount);
    			holder.myDepositModeOfPayment = (TextView) convertView
    					.findViewById(R.id.myDepositModeOfPayment);

    			holder.manualPayinslip = (TextView) convertView
    					.findViewById(R.id.manualPayinslipNum);

                 convertView.setTag(holder);
         } else
                 holder = (ViewHolder) convertView.getTag();

			holder.myDepositSlipNo.setText(mds.getCmsPayInSlipId());
			// The date is reformatted on every bind, and a value not matching the expected
			// timestamp pattern appears as received.
			holder.myDepositDate.setText(converDateFormat(mds.getDateOfDeposit()));
			holder.myDepositModeOfPayment.setText(mds.getModeOfPayment());
			// The amount goes into the view held as manualPayinslip, turned into text by
			// concatenation, so a null amount shows as the word null.
			holder.manualPayinslip.setText(""+mds.getAmount());
			holder.myDepositAccount.setText(mds.getBankAccountNo());

			
			// Colour is chosen by position parity on every bind, so recycled rows get the colour
			// of their new position.
			convertView.setBackgroundColor(colors[position % 2 == 0 ? 0 : 1]);

			return convertView;
		} catch (Exception e) {
			// Any exception while binding gives the list a null row.
			return null;
		}
	}

	/**
	 * Holds one row's text views for reuse when the row is recycled.
	 */
	public class ViewHolder {

		public TextView myDepositSlipNo;
		public TextView myDepositDate;
		public TextView myDepositAccount;
		public TextView myDepositModeOfPayment;
		public TextView manualPayinslip;
		public TextView mydepositBranchName;
		public TextView myDepAccountNumber;
		
	}

}
