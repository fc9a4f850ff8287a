/*
 * Binds a list of Payment records to rows of a list, inflating one row layout per payment and
 * filling it with receipt number, amount, collector, mode and date. The ViewHolder is created once
 * for each new row, stored as the row's tag, and reused when the list recycles that row, so
 * findViewById runs only at inflation. The collection mode decides which detail rows show: cash
 * hides the instrument and bank rows, and any other mode shows and fills them. Any failure while
 * binding a row yields a null row instead of an exception.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.ecollectCF.enums.PaymentMode;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.Payment;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class LastThreePaymentAdapter extends BaseAdapter {
	/**
	 * The constructor stores the caller's list reference, and getCount, getItem and getView read
	 * it on every call.
	 */
	public List<Payment> paymentList;
	@SuppressWarnings("unused")
	public final String TAG = "LastThreePaymentAdapter";

	public Context context;

	public LayoutInflater inflater;
	/**
	 * Shared across rows and overwritten by every getView call, so outside a getView call it
	 * points only at the most recently bound row.
	 */
	public ViewHolder holder;

	public LastThreePaymentAdapter(Context context,
			List<Payment> paymentList) {
		this.context = context;
		this.paymentList = paymentList;
	}

	@Override
	public int getCount() {
		// A null list makes size() throw, and the catch reports zero rows instead.
		try {
			return paymentList.size();
		} catch (Exception e) {

			return 0;
		}
	}

	@Override
	public Payment getItem(int position) {
		// A null list or an out-of-range position gives null instead of an exception.
		try {
			return paymentList.get(position);

		} catch (Exception e) {

			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			
		
			
			Payment payment = paymentList.get(position);
			// Only a brand-new row is inflated and searched; a recycled row already carries its
			// ViewHolder in its tag.
			if (convertView == null) {
				holder = new ViewHolder();
				inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.viewlastthreepaymentsbody, null);
				
				holder.paymentDateTV1 = (TextView) convertView.findViewById(R.id.paymentdatetextview1);
				holder.paymentReceiptNumberTV1 = (TextView) convertView.findViewById(R.id.payreceiptnumbertextview1);
				holder.paymentReceiptAmountTV1 = (TextView) convertView.findViewById(R.id.receiptamounttextview1);
				holder.paymentCollectorNameTV1 = (TextView) convertView.findViewById(R.id.paycollectornametextview1);
				holder.paymentModeOfPaymentTV1 = (TextView) convertView.findViewById(R.id.paymodeofpaymenttextview1);
				holder.paymentInstrumentNumTV1 = (TextView) convertView.findViewById(R.id.payinsrumentnumtextview1);
				holder.paymentDraweeBankNameTV1 = (TextView) convertView.findViewById(R.id.draweebankenametextview1);
				holder.paymentDraweeBranchNameTV1 = (TextView) convertView.findViewById(R.id.draweebranchnametextview1);
				
				holder.instrumentNumLayout = (LinearLayout)convertView.findViewById(R.id.instrumentnumlayout);
				holder.bankNameLayout = (LinearLayout)convertView.findViewById(R.id.banknamelayout);
				holder.draweeBankLayout = (LinearLayout)convertView.findViewById(R.id.bankcitylayout);
			    holder.IFSCCodeLayout= (LinearLayout)convertView.findViewById(R.id.bankifsc);
			
			    holder.branchNameLayout = (LinearLayout)convertView.findViewById(R.id.branchnamelayout);
			    
			    holder.bankCityNameTV = (TextView) convertView.findViewById(R.id.draweebankecitytextview1);
			    holder.ifscCodeTV = (TextView) convertView.findViewById(R.id.draweebankifsctextview1);
			
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();
			
			// getItem re-reads the same list entry held in payment, so these lines and the
			// payment-based ones below show one record.
			holder.paymentReceiptNumberTV1.setText(getItem(position).getReceiptNo());
			// Concatenating with an empty string gives setText text whatever type the amount has;
			// a null value shows as the word null.
			holder.paymentReceiptAmountTV1.setText(""+getItem(position).getAmount());
			holder.paymentCollectorNameTV1.setText(getItem(position).getCollectorName());
			holder.paymentModeOfPaymentTV1.setText(getItem(position).getCollectionMode());
			// Mode matching ignores case, so cash in any letter case takes this branch. The hidden
			// rows keep any text left from a recycled row, but it is not visible.
			if(PaymentMode.CASH.toString().equalsIgnoreCase(payment.getCollectionMode())){
				
				holder.instrumentNumLayout.setVisibility(View.GONE);
				holder.bankNameLayout.setVisibility(View.GONE);
				
				holder.branchNameLayout.setVisibility(View.GONE);
				holder.draweeBankLayout.setVisibility(View.GONE);
				holder.IFSCCodeLayout.setVisibility(View.GONE);
			}else{
				
				holder.instrumentNumLayout.setVisibility(View.VISIBLE);
				holder.bankNameLayout.setVisibility(View.VISIBLE);
				holder.branchNameLayout.setVisibility(View.VISIBLE);
				// The bank city row stays hidden in both branches, although its text view is still
				// filled below.
				holder.draweeBankLayout.setVisibility(View.GONE);
				holder.IFSCCodeLayout.setVisibility(View.VISIBLE);
				
				holder.paymentInstrumentNumTV1.setText(""+payment.getInstrumentNo());
				holder.paymentDraweeBankNameTV1.setText(""+payment.getBankName());
				holder.paymentDraweeBranchNameTV1.setText(""+payment.getBranchName());
				holder.ifscCodeTV.setText(""+payment.getIfscCode());
				holder.bankCityNameTV.setText(""+payment.getBankCity());

			}
		    // A null date, the literal string null or an empty string leaves the date blank. An
		    // exception from the conversion helper also leaves it blank.
		    try{
				 if(getItem(position).getPaymentDate()!=null && 
						 !getItem(position).getPaymentDate().equals("null") && 
						 !(getItem(position).getPaymentDate().equals(""))){
					 holder.paymentDateTV1.setText(IssueReceiptHelper.converDateFormat(getItem(position).getPaymentDate()));
					 
				 }else{
					 holder.paymentDateTV1.setText("");
				 }
			 }catch(Exception e){
				 holder.paymentDateTV1.setText("");
			 }
			
			return convertView;
		} catch (Exception e) {
			
			// Reached by any failure above, such as a bad position or a missing child view, so the
			// list gets a null row.
			return null;
		}
	}
	/**
	 * Caches one row's child views after a single lookup pass; getView keeps it in the row's tag
	 * for reuse on recycling.
	 */
	public class ViewHolder {

		public TextView paymentReceiptNumberTV1;
		public TextView paymentModeOfPaymentTV1;
		public TextView paymentCollectorNameTV1;
		public TextView paymentReceiptAmountTV1;
		public TextView paymentDateTV1;
		public TextView paymentInstrumentNumTV1;
		public TextView paymentDraweeBankNameTV1;
		public TextView paymentDraweeBranchNameTV1;
		
		public LinearLayout branchNameLayout;
		public LinearLayout instrumentNumLayout;
		public LinearLayout bankNameLayout;
		public LinearLayout draweeBankLayout;
		public LinearLayout IFSCCodeLayout;
		
		public TextView bankCityNameTV;
		public TextView ifscCodeTV;
	}

}
