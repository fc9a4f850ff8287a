/*
 * Shows a list of MyPerformanceQueuePojo entries, one row per element. Each row has a status text
 * taken from the noUpdateSinceDays value and a month text holding the lead count. getView reuses
 * rows through a ViewHolder stored as the view's tag and fills both texts from the item at that
 * position. It alternates the background between even and odd positions.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.crop.R;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.MyPerformanceQueuePojo;

import java.util.ArrayList;

import unnamed.UiHelper;

public class PerformanceQueueAdapter extends BaseAdapter {

	public Context context;
	/**
	 * Kept by reference from the caller; getCount and getItem read it directly.
	 */
	public ArrayList<MyPerformanceQueuePojo> mApplicantList;
	public LayoutInflater layoutInflater;

	public PerformanceQueueAdapter(Context context, ArrayList<MyPerformanceQueuePojo> applist) {

		this.mApplicantList = applist;
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);

	}

	private void setSpannableString(ViewHolder holder, ApplicantDetails applicantDetails) {

		if (!applicantDetails.getDate().equals("0") && !applicantDetails.getDate().equals("0")) {
			SpannableString nameSpannableString = new SpannableString(applicantDetails.getDate());
			ClickableSpan clickableNameSpan = new ClickableSpan() {
				@Override
				public void onClick(View tv) {
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					ds.setColor(context.getResources().getColor(R.color.blue));
					ds.setUnderlineText(true);

				}
			};
			nameSpannableString.setSpan(clickableNameSpan, 0, applicantDetails.getDate().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			holder.month.setText(nameSpannableString);
			holder.month.setMovementMethod(LinkMovementMethod.getInstance());
		}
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

	public class ViewHolder {

		public TextView status;

		public TextView month;

	}

	/**
	 * Lint warnings about the holder pattern and the null-root inflate are turned off; the row is
	 * still reused through its tag.
	 */
	@SuppressLint({"ViewHolder", "InflateParams"})
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Only a new row is inflated and searched for its two TextViews; a reused row brings its
		// holder along through the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(com.solvavel.encollect_ugro.R.layout.list_view_queue_row, null);

			holder.status = (TextView) convertView.findViewById(com.solvavel.encollect_ugro.R.id.status);
			holder.month = (TextView) convertView.findViewById(com.solvavel.encollect_ugro.R.id.month);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// getItem returns Object, so the element is cast back here; a null element leaves a reused
		// row's old texts in place.
		MyPerformanceQueuePojo addPojo = (MyPerformanceQueuePojo) getItem(position);

		if (addPojo != null) {

			// TextUtils.isEmpty covers both null and "", and either case writes a single space,
			// which clears text left over from the row's previous item.
			if (!TextUtils.isEmpty(addPojo.getNoUpdateSinceDays())) {
				holder.status.setText(addPojo.getNoUpdateSinceDays());

			} else {
				holder.status.setText(" ");
			}

			// The count is compared with null, so it is an object type; String.valueOf turns a
			// count of 12 into "12".
			if (addPojo.getLeadCount() != null) {
				holder.month.setText(String.valueOf(addPojo.getLeadCount()));
			} else {
				holder.month.setText(" ");
			}

		}

		// R in this file is the crop module's, so even rows use its rounded_corner while odd rows
		// use rounded_corner_odd from encollect_ugro.
		if (position % 2 == 0) {
			UiHelper.applyBackground(context, R.drawable.rounded_corner, convertView);
		} else {
			UiHelper.applyBackground(context, com.solvavel.encollect_ugro.R.drawable.rounded_corner_odd, convertView);
		}

		return convertView;
	}

}
