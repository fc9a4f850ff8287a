/*
 * Shows an array of CollectionDetails as rows in a deposit dialog, each with receipt date and
 * number, customer account and name, and amount. Rows alternate between two background colours by
 * position. The receipt date goes through IssueReceiptHelper's date conversion before it is shown.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.CollectionDetails;
import com.solvavel.encollect_ugro.R;

public class CreateDepositDialogAdapter extends BaseAdapter {
	/**
	 * Row shading cycles through this array by position, so its length sets the period: with two
	 * entries, rows 0, 2 and 4 get the first colour and rows 1 and 3 the second.
	 */
	public int[] colors = { Color.parseColor("#e9e4e1"),
			Color.parseColor("#fcf7f4") };
	public CollectionDetails[] collectionDetailsList;
	public Context context;
	public ViewHolder holder;
	
	public CreateDepositDialogAdapter(Context context, CollectionDetails[] collectionDetailsList){
			this.collectionDetailsList=collectionDetailsList;
			this.context=context;
			
		}
	

	@Override
	public int getCount() {
		return collectionDetailsList.length;
	}

	@Override
	public CollectionDetails getItem(int position) {
		return collectionDetailsList[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent){
		CollectionDetails currSurvey = collectionDetailsList[position];
		holder = new ViewHolder();
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated with no parent, so the layout parameters of the XML root are not
				// applied.
				convertView = inflater.inflate(R.layout.createdeposit_dialog_items, null);
				holder.receiptDate = (TextView) convertView.findViewById(R.id.recDateDialogitem);
				holder.receiptNo = (TextView) convertView.findViewById(R.id.recNumberDialogitem);
				holder.customerAcc = (TextView) convertView.findViewById(R.id.customerAccdialogItem);
				holder.customerName = (TextView) convertView.findViewById(R.id.customerNamedialogItem);
				holder.receiptAmount = (TextView) convertView.findViewById(R.id.recAmountDialogItem);
				
				convertView.setTag(holder);
		} 

		else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entry skips binding entirely, so a recycled row keeps every field from its
		// previous item. For a non-null entry the date is blanked first, so a recycled row cannot
		// keep the date of the row it showed before.
		if (currSurvey != null) {
			// Fields are set in order, and any exception stops the rest. If date conversion fails,
			// amount, name, account and receipt number are already set and the date is left blank.
			holder.receiptDate.setText("");
			try {
				holder.receiptAmount.setText(currSurvey.getAmount());
				holder.customerName.setText(currSurvey.getCustomerName());
				holder.customerAcc.setText(currSurvey.getAccountNo());
				holder.receiptNo.setText(currSurvey.getReceiptNo());
				holder.receiptDate.setText(IssueReceiptHelper.converDate_Instrumentdate(currSurvey.getReceiptDate()));
				}
				catch (Exception e) {
					Log.e("CreateDepositDialogAdapter", "Could not bind receipt row", e);
				}}
		int colorPos = position % colors.length;
		// Colour is set on every bind, null entries included, so a recycled row always takes the
		// shade of its new position.
		convertView.setBackgroundColor(colors[colorPos]);
		return convertView;
	}

	public class ViewHolder {
		public TextView receiptNo,receiptDate,customerName,customerAcc,receiptAmount;
	}	

}
