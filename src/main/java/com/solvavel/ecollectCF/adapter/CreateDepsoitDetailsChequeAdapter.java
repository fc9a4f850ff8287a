/*
 * Shows the CollectionDetails of a deposit as rows, one per receipt, with drawee branch and bank,
 * receipt and instrument numbers, IFSC and MICR codes, amount and deposit branch. Whether the bank
 * and instrument fields appear depends on the payment mode held statically in
 * CreateDepositChequeDetails. Rows alternate between two background colours.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.activity.CreateDepositChequeDetails;
import com.solvavel.ecollectCF.pojo.CollectionDetails;
import com.solvavel.encollect_ugro.R;

public class CreateDepsoitDetailsChequeAdapter extends BaseAdapter{

	public Context context;
	public ViewHolder holder;
	public LayoutInflater inflater;
	public int[] colors = { Color.parseColor("#e8e4e1"),
			Color.parseColor("#fcf7f4") };
	
	/**
	 * Null until the constructor sets it; getCount reads its length directly, so it must be
	 * non-null.
	 */
	public CollectionDetails[] viewList = null;
	
	public CreateDepsoitDetailsChequeAdapter(Context context, CollectionDetails[] viewList ){
		this.context=context;
		this.viewList=viewList;
		
		
	}
	@Override
	public int getCount() {
		return viewList.length;
	}

	@Override
	public CollectionDetails getItem(int position) {
		return viewList[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int pos, View convertView, ViewGroup parent){
		// Any exception, such as an out-of-range position, reaches the list view.
		CollectionDetails currSurvey = viewList[pos];
		if (convertView == null) {
			// A holder is built only for a new view, and a recycled view supplies its own from the
			// tag; the holder field always ends up pointing at the last bound row.
			holder = new ViewHolder();
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so the layout parameters of the XML root are not applied.
			convertView = inflater.inflate(
					R.layout.mydeposit_view_listitems, null);
			holder.BranchName=(TextView) convertView.findViewById(R.id.viewbranchName);
			holder.RecNumber=(TextView) convertView.findViewById(R.id.viewrecnumber);
			holder.bankName=(TextView) convertView.findViewById(R.id.viewbankname);
			holder.amount=(TextView) convertView.findViewById(R.id.viewAmount);
			holder.instrumentNumber=(TextView)convertView.findViewById(R.id.viewInstrumentnumber);
			holder.ifscCode=(TextView)convertView.findViewById(R.id.viewIfscCode);
			holder.micrCode = (TextView)convertView.findViewById(R.id.viewMicrCode);
			holder.depBranchName = (TextView)convertView.findViewById(R.id.depbranchItems);
			convertView.setTag(holder);
		} else {
			
			holder = (ViewHolder) convertView.getTag();
		}

			// Every field is written on each bind, hidden or not, so a reused row carries no text
			// from its earlier item.
			holder.BranchName.setText(currSurvey.getDraweeBranch());
			holder.RecNumber.setText(currSurvey.getReceiptNo());
			holder.instrumentNumber.setText(currSurvey.getInstrumentNo());
			holder.ifscCode.setText(currSurvey.getIfSCCode());
			holder.micrCode.setText(currSurvey.getMircCode());
			holder.amount.setText(currSurvey.getAmount());
			holder.bankName.setText(currSurvey.getDraweeBank());
			holder.depBranchName.setText(currSurvey.getDepositBranchName());
			// The mode is read from a static field on every bind. Only the cash branch changes
			// visibility; other modes, or no mode, leave it as the view already has it.
			if("cash".equalsIgnoreCase(CreateDepositChequeDetails.mopStr)){
				holder.bankName.setVisibility(View.GONE);
				holder.instrumentNumber.setVisibility(View.GONE);
				holder.ifscCode.setVisibility(View.GONE);
				holder.micrCode.setVisibility(View.GONE);
			}
			// With two colours, row 0 gets the first and row 1 the second, repeating down the
			// list.
			int colorPos = pos % colors.length;
			convertView.setBackgroundColor(colors[colorPos]);
		
		return convertView;
	}
	
	public class ViewHolder {
		public TextView BranchName, RecNumber, amount, bankName, instrumentNumber, ifscCode, micrCode,depBranchName;
				
				
	}	
}
