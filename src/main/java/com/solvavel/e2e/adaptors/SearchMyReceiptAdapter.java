/*
 * Lists receipt search results, one row per MyReceiptsDetails, showing date, receipt number,
 * account, customer name, amount and payment status. getView inflates or recycles a row and fills
 * it from the item at that position. It also alternates the row background between even and odd
 * positions.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiHelper;

public class SearchMyReceiptAdapter extends BaseAdapter {

	Context context;
	/**
	 * Caller's list, held by reference; changes to it appear once the adapter is notified.
	 */
	List<MyReceiptsDetails> myReceiptsDetailsList;
	ViewHolder holder;
	private int colors[] = new int[]{Color.parseColor("#e9e4e1"), Color.parseColor("#fcf7f4")};

	private final String TAG = "SearchMyReceiptAdapter";

	public class ViewHolder {

		TextView receiptDateTv;
		TextView receiptNumTv;
		TextView customerAccTv;
		TextView customerNameTv;
		TextView amountTv;
		TextView paymentStatusTv;
	}

	public SearchMyReceiptAdapter(Context context, ArrayList<MyReceiptsDetails> myReceiptsDetailsList) {
		this.context = context;

		this.myReceiptsDetailsList = myReceiptsDetailsList;

	}

	@Override
	public int getCount() {

		return myReceiptsDetailsList.size();
	}

	@Override
	public MyReceiptsDetails getItem(int position) {

		return myReceiptsDetailsList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {

		MyReceiptsDetails myReceiptsDetails = myReceiptsDetailsList.get(position);
		holder = new ViewHolder();
		// New rows are inflated and their six text views cached in the holder as the row's tag;
		// recycled rows reuse that holder.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.myreceipt_itemlist, null);

			holder.receiptDateTv = (TextView) row.findViewById(R.id.receiptdateTextView);
			holder.receiptNumTv = (TextView) row.findViewById(R.id.receiptNumTextView);
			holder.customerAccTv = (TextView) row.findViewById(R.id.customerAccountTV);
			holder.customerNameTv = (TextView) row.findViewById(R.id.customerNameTV);
			holder.amountTv = (TextView) row.findViewById(R.id.amountTV);
			holder.paymentStatusTv = (TextView) row.findViewById(R.id.paymentstatusTv);

			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}
		// A null item sets no text, so the row keeps whatever a recycled view last showed; only
		// the background is updated.
		if (myReceiptsDetails != null) {
			holder.receiptDateTv.setText(IssueReceiptHelper
					.converDateFormat(myReceiptsDetails.getReceiptDate()));
			try {
				// Null, empty or the literal "null" clear the date, and any exception from the
				// date conversion also leaves it blank instead of stopping the bind.
				if (myReceiptsDetails.getReceiptDate() != null
						&& !myReceiptsDetails.getReceiptDate().equals("null")
						&& !myReceiptsDetails.getReceiptDate().equals("")) {
					holder.receiptDateTv
							.setText(IssueReceiptHelper.converDateFormat(myReceiptsDetails.getReceiptDate()));
				} else {
					holder.receiptDateTv.setText("");
				}
			} catch (Exception e) {
				holder.receiptDateTv.setText("");
			}
			holder.receiptNumTv.setText(myReceiptsDetails.getReceiptNo());
			// The account number is shown after a literal "0000" prefix, so account 12345 displays
			// as 000012345.
			holder.customerAccTv.setText(UiHelper.newStringBuilder("0000").append(myReceiptsDetails.getCustomerAccountNo()).toString());

			holder.customerNameTv.setText(myReceiptsDetails.getCustomerName());

			// Appending to an empty builder passes the amount to setText as a string; setText with
			// a plain int would be taken as a string resource id.
			holder.amountTv.setText(UiHelper.newStringBuilder("").append(myReceiptsDetails.getAmount()).toString());
			holder.paymentStatusTv.setText(myReceiptsDetails.getPaymentStatus());
		}
		// Even positions use the com.solvavel.crop rounded_corner drawable and odd positions use
		// rounded_corner_odd.
		if (position % 2 == 0) {
			UiHelper.setRowBackground(context, com.solvavel.crop.R.drawable.rounded_corner, row);
		} else {
			UiHelper.setRowBackground(context, R.drawable.rounded_corner_odd, row);
		}

		return row;
	}
}
