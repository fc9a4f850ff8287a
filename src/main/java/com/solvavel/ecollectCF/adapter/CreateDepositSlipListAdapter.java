/*
 * Lists deposit search results as rows with a radio button and keeps at most one row selected
 * across the whole list. The chosen position and its button are held in mSelectedPosition and
 * mSelectedRB. A click updates both and copies the chosen row's bank name, account number, batch
 * code and issuer into static fields of CreateDepositSlipSearchActivity. Each bind checks or
 * unchecks the row's button by comparing its position with mSelectedPosition, so recycled views
 * show the right state.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvavel.ecollectCF.activity.CreateDepositSlipSearchActivity;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.CreateDepositSeachResult;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

public class CreateDepositSlipListAdapter extends BaseAdapter {

	public int[] colors = { Color.parseColor("#e9e4e1"),
			Color.parseColor("#fcf7f4") };
	public ArrayList<CreateDepositSeachResult> searchList;
	public ViewHolder holder;
	public Context context;
	public RadioButton selected = null;
	/**
	 * -1 means no row is selected; the value survives scrolling because it lives here and not in a
	 * row view.
	 */
	public int mSelectedPosition = -1;
	/**
	 * The last clicked button, or the button now showing the selected row after recycling; it is
	 * unchecked when another row is chosen.
	 */
	public RadioButton mSelectedRB;

	public CreateDepositSlipListAdapter(Context context, ArrayList<CreateDepositSeachResult> searchList) {
		this.searchList = searchList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return searchList.size();
	}

	@Override
	public CreateDepositSeachResult getItem(int position) {
		return searchList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		CreateDepositSeachResult createSearchList = searchList.get(position);
		holder = new ViewHolder();
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.createdeposit_list_items,
					null);
			holder.select = (RadioButton) convertView
					.findViewById(R.id.selectradio);
			holder.receiptIssuedby = (TextView) convertView
					.findViewById(R.id.receiptIssuedByitem);
			holder.depositAccnumber = (TextView) convertView
					.findViewById(R.id.depositAccNumItem);
			holder.depositBankName = (TextView) convertView
					.findViewById(R.id.depBankNameitem);
			holder.batchAmount = (TextView) convertView
					.findViewById(R.id.batchAmount);
			holder.batchNodateTime = (TextView) convertView
					.findViewById(R.id.batchNumberdateTimeItem);
			holder.noofreceiptinbatch = (TextView) convertView
					.findViewById(R.id.noofreceiptsinbatchItems);
			convertView.setTag(holder);	
				
				} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (createSearchList != null) {
			try {
				holder.receiptIssuedby.setText(createSearchList
						.getReceiptIssuedBy());
				holder.noofreceiptinbatch.setText(createSearchList
						.getReceiptcount());
				holder.depositBankName.setText(createSearchList.getBankName());
				holder.batchAmount.setText(String.valueOf(createSearchList
						.getAmount()));
				holder.depositAccnumber.setText(createSearchList
						.getBankAccountNo());
				
				// Shown as the batch code, an underscore, then the creation date after
				// IssueReceiptHelper's note-date conversion.
				holder.batchNodateTime.setText(createSearchList
						.getBatchCode()
						+ "_"
						+ IssueReceiptHelper
								.converDate_notes(createSearchList
										.getCreatedDate()));
				// A new listener replaces the old one on each bind and captures this row's
				// position and item, so a recycled button always acts for the row it now shows.
				holder.select.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						// Unchecks the earlier button only when a different row is clicked. For
						// example, with row 2 selected, a click on row 5 unchecks row 2's button
						// and mSelectedPosition becomes 5.
						if (position != mSelectedPosition && mSelectedRB != null && mSelectedRB != view) {
                            mSelectedRB.setChecked(false);
                        }
                        mSelectedPosition = position;
                        mSelectedRB = (RadioButton)view;
                         
                        // The static fields follow the button's state after the click: checked
                        // copies this row's values, unchecked sets all four to empty strings.
                        if(mSelectedRB.isChecked()){
                        	CreateDepositSlipSearchActivity.depositBankName = createSearchList
    								.getBankName();
    						CreateDepositSlipSearchActivity.depositAccNum = createSearchList
    								.getBankAccountNo();
    						CreateDepositSlipSearchActivity.batchID = createSearchList
    								.getBatchCode();
    						CreateDepositSlipSearchActivity.depAccHolderName = createSearchList
    								.getReceiptIssuedBy();
                        }
    					else{
    						CreateDepositSlipSearchActivity.depositBankName = "";
    						CreateDepositSlipSearchActivity.depositAccNum = "";
    						CreateDepositSlipSearchActivity.batchID = "";
    						CreateDepositSlipSearchActivity.depAccHolderName = "";
    					}

					}
				});

				// setChecked does not fire the click listener, so rebinding a row never changes
				// the static fields.
				if (mSelectedPosition != position) {
                    holder.select.setChecked(false);
                } else{
                        holder.select.setChecked(true);
                        // When the selected row's view was recycled, its new button becomes the
                        // one to uncheck later; mSelectedRB stays null until some row is clicked.
                        if(mSelectedRB != null && holder.select != mSelectedRB){
                        	mSelectedRB = holder.select;
                        }
                }
				

			} catch (Exception e) {
			}
		}
		int colorPos = position % colors.length;
		convertView.setBackgroundColor(colors[colorPos]);
		return convertView;

	}

	public class ViewHolder {
		public RadioButton select;
		public RadioGroup selectGroup;
		public TextView depositAccnumber, receiptIssuedby, depositBankName,
				batchAmount, batchNodateTime, noofreceiptinbatch;
	}

}
