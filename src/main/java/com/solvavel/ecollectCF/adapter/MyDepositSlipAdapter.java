/*
 * Binds PayInSlipCollectionList entries to deposit-slip rows showing branch, receipt number,
 * instrument number, IFSC, MICR, amount and bank name. A ViewHolder built when a row is first
 * inflated is stored in the row's tag and reused for recycled rows. The branch items view is
 * hidden on every row, and rows alternate between two background colours. Any exception while
 * binding yields a null row.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.PayInSlipCollectionList;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

public class MyDepositSlipAdapter extends BaseAdapter {

	public Context context;

	public int[] colors = new int[] { Color.parseColor("#e8e4e1"),
			Color.parseColor("#fcf7f4") };
	public LayoutInflater inflater;
	public ViewHolder holder;
	/**
	 * The constructor keeps the caller's list reference, and every adapter method reads it
	 * directly.
	 */
	public ArrayList<PayInSlipCollectionList> viewList;

	public MyDepositSlipAdapter(Context context,
			ArrayList<PayInSlipCollectionList> viewList) {
		this.context = context;
		this.viewList = viewList;
	}

	@Override
	public int getCount() {
		return viewList.size();
	}

	@Override
	public PayInSlipCollectionList getItem(int position) {		
		return viewList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
		
			PayInSlipCollectionList view = viewList.get(position);			
			 // Lookups run only when a new row is inflated; recycled rows reuse the ViewHolder
			 // from their tag.
			 if (convertView == null) {
                 holder = new ViewHolder();
                 inflater = (LayoutInflater) context
                                 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                 convertView = inflater.inflate(R.layout.mydeposit_view_listitems, null);
                 
                 holder.BranchName = (TextView) convertView
    					.findViewById(R.id.viewbranchName);
    			holder.RecNumber = (TextView) convertView
    					.findViewById(R.id.viewrecnumber);
    			holder.bankName = (TextView) convertView
    					.findViewById(R.id.viewbankname);
    			holder.amount = (TextView) convertView
    					.findViewById(R.id.viewAmount);
    			holder.instrumentNumber = (TextView) convertView
    					.findViewById(R.id.viewInstrumentnumber);
    			holder.ifscCode = (TextView) convertView
    					.findViewById(R.id.viewIfscCode);
    			holder.micrCode=(TextView)convertView.findViewById(R.id.viewMicrCode);
    			
    			holder.branchLastname=(TextView)convertView.findViewById(R.id.depbranchItems);
    			

                 convertView.setTag(holder);
         } else
                 holder = (ViewHolder) convertView.getTag();

			// Each field's value is passed straight to setText.
			holder.BranchName.setText(view.getBranchName());
			holder.RecNumber.setText(view.getReceiptNo());
			
			holder.instrumentNumber.setText(view.getInstrumentNo());
			holder.ifscCode.setText(view.getIfscCode());
			holder.micrCode.setText(view.getMicr());
			holder.amount.setText(view.getAmount());
			
			holder.bankName.setText(view.getBankName());
			
			// Hidden on every bind, so the row never shows this view whatever the item holds.
			holder.branchLastname.setVisibility(View.GONE);
			
			
			// Colour index follows position parity, so row 0 gets colours[0] and row 1 gets
			// colours[1].
			convertView.setBackgroundColor(colors[position % 2 == 0 ? 0 : 1]);

			return convertView;
		} catch (Exception e) {
			
			// Any failure above, such as a bad position, gives the list a null row.
			return null;
		}
	}

	/**
	 * Holds the row's text views, found once at inflation and reused on recycling.
	 */
	public class ViewHolder {

		public TextView BranchName;
		public TextView RecNumber;
		public TextView instrumentNumber;
		public TextView ifscCode;
		public TextView micrCode;
		public TextView amount;
		public TextView bankName;
		
		
		public TextView branchLastname;
				
		
	}

}
