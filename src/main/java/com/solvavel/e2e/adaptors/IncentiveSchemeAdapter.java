/*
 * Shows a searchable list of incentive schemes, with five text fields per row. The constructor
 * copies the caller's list into a search snapshot. filter clears and refills the caller's list in
 * place with the snapshot entries whose scheme name or product contains the search text, ignoring
 * case, then refreshes. Rows are reused through a ViewHolder tag, and getView fills the fields
 * from the scheme at each position.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.IncentiveSchemePojo;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IncentiveSchemeAdapter extends BaseAdapter {

	public LayoutInflater mInflater;
	public static final String TAG = "Incentive Scheme Adapter";
	public Context mContext;
	public ViewHolder mViewHolder;
	public List<IncentiveSchemePojo> mIncentiveSchemeProgramList;
	/**
	 * This snapshot is filled only in the constructor, so it holds the schemes present at
	 * construction time.
	 */
	public ArrayList<IncentiveSchemePojo> mSearchIncenticeSchemeList;

	public IncentiveSchemeAdapter(Context mContext,
			List<IncentiveSchemePojo> mIncentiveSchemeProgramList) {
		this.mContext = mContext;
		this.mIncentiveSchemeProgramList = mIncentiveSchemeProgramList;
		mSearchIncenticeSchemeList = new ArrayList<IncentiveSchemePojo>();
		mSearchIncenticeSchemeList.addAll(this.mIncentiveSchemeProgramList);
	}

	public void filter(String searchText) {
		searchText = searchText.toLowerCase(Locale.getDefault());
		// This clears the list passed in by the caller, because the adapter holds that same
		// reference.
		mIncentiveSchemeProgramList.clear();
		// An empty search restores every snapshot entry. A null search throws NullPointerException
		// on the line above.
		if (searchText.length() == 0) {
			mIncentiveSchemeProgramList.addAll(mSearchIncenticeSchemeList);
		} else {
			for (IncentiveSchemePojo pojo : mSearchIncenticeSchemeList) {
				// A scheme is kept when either its name or its product contains the text, using
				// the default locale. "home" matches product "Home Loan" even when the scheme name
				// differs. A null scheme name or product throws NullPointerException.
				if (pojo.getIncentiveScheme().toLowerCase(Locale.getDefault())
						.contains(searchText)
						|| pojo.getProduct().toLowerCase(Locale.getDefault())
								.contains(searchText)) {
					mIncentiveSchemeProgramList.add(pojo);
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return mIncentiveSchemeProgramList.size();
	}

	@Override
	public Object getItem(int position) {

		return mIncentiveSchemeProgramList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		IncentiveSchemePojo mPojo = mIncentiveSchemeProgramList.get(position);
		// This fresh holder is used only for a newly inflated row; a reused row replaces it with
		// the holder from its tag.
		mViewHolder = new ViewHolder();
		if (convertView == null) {

			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(
					R.layout.incentive_scheme_row_item, null);
			mViewHolder.mIncentiveSchemeTextView = (TextView) convertView
					.findViewById(R.id.incentiveSchemeTV);
			mViewHolder.mProductNameTextView = (TextView) convertView
					.findViewById(R.id.productNameIncentiveTV);
			mViewHolder.mIncentiveDesriptionTextView = (TextView) convertView
					.findViewById(R.id.incentiveSchemeDiscriptionTV);
			mViewHolder.mValidityPeriodFromTextView = (TextView) convertView
					.findViewById(R.id.incentivevalidityFromTV);
			mViewHolder.mValidityPeriodToTextView = (TextView) convertView
					.findViewById(R.id.incentivevalidityToTV);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		// A null entry leaves a reused row showing the texts of the scheme it displayed before.
		if (mPojo != null) {
			mViewHolder.mIncentiveSchemeTextView.setText(mPojo
					.getIncentiveScheme());
			mViewHolder.mProductNameTextView.setText(mPojo.getProduct());
			mViewHolder.mIncentiveDesriptionTextView.setText(mPojo
					.getIncentiveDescription());
			mViewHolder.mValidityPeriodFromTextView.setText(mPojo
					.getValidityPeriodFrom());
			mViewHolder.mValidityPeriodToTextView.setText(mPojo
					.getValidityPeriodTo());
		}
		return convertView;
	}

	private class ViewHolder {
		public TextView mIncentiveSchemeTextView;
		public TextView mProductNameTextView;
		public TextView mIncentiveDesriptionTextView;
		public TextView mValidityPeriodFromTextView;
		public TextView mValidityPeriodToTextView;

	}
}
