/*
 * Lists ApplicantDetails rows in two text columns, putting the status in the view named month and
 * the date in the view named emi. Each row is inflated once and reused through a ViewHolder stored
 * as its tag.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

public class EMICalculatorAdapter extends BaseAdapter {

	public ArrayList<ApplicantDetails> mApplicantList;
	public LayoutInflater layoutInflater;
	public Context context;

	public EMICalculatorAdapter(Context context,
			ArrayList<ApplicantDetails> applicantList) {
		this.mApplicantList = applicantList;
		this.context = context;
		// The inflater is created once here and reused for every new row.
		this.layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mApplicantList.size();
	}

	@Override
	public Object getItem(int position) {
		return mApplicantList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// The row is inflated with a null parent, so the layout params on the row layout's
			// root are not applied; the lint warnings for this are suppressed above.
			convertView = layoutInflater.inflate(R.layout.list_view_emi_row,
					null);
			viewHolder.month = (TextView) convertView.findViewById(R.id.month);
			viewHolder.emi = (TextView) convertView.findViewById(R.id.emi);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ApplicantDetails mData = (ApplicantDetails) getItem(position);

		if (mData != null) {

			// A missing or empty status becomes a single space, so a reused row does not keep the
			// previous applicant's text.
			if (!TextUtils.isEmpty(mData.getStatus())) {
				viewHolder.month.setText(mData.getStatus());
			} else {
				viewHolder.month.setText(" ");
			}
			if (!TextUtils.isEmpty(mData.getDate())) {
				viewHolder.emi.setText(mData.getDate());
			} else {
				viewHolder.emi.setText(" ");

			}
		}

		return convertView;
	}

	public class ViewHolder {
		public TextView month;
		public TextView emi;
	}

}
