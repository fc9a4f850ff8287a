/*
 * Binds a list of lead records to dashboard list rows and shows at most ten of them. For each
 * position, getView inflates a fresh my_leads_list_rows view and fills a new ViewHolder kept in
 * the shared holder field. It then writes the name, last name and status text, wires the dial
 * button when a mobile number exists, and alternates rounded backgrounds by row parity. A text
 * field counts as absent when it is null, empty or the literal string "null".
 */
package com.solvavel.e2e.activity.converts.adapters.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.LeadAndSalesHelper;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.encollect_ugro.R;

import java.util.List;

import unnamed.UiHelper;

public class RecentLeadsAdapter extends BaseAdapter {

	public List<SearchMyLead> list;
	public Context context;
	public LayoutInflater layoutInflater;
	public int[] colors = new int[] { Color.parseColor("#00ffffff"),
			Color.parseColor("#f5f8fc") };

	/**
	 * Overwritten on each getView call, so it only ever refers to the most recently built row.
	 */
	public ViewHolder holder;

	public RecentLeadsAdapter(Context context, List<SearchMyLead> list) {
		this.list = list;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Calls loadforc1 to fill the helper lists, then returns true only when statusCode is in both
	 * salesStagList and leadStatListF1. Any exception is printed and the method returns false.
	 */
	private boolean isContainsValues(String statusCode) {

		boolean isContain = false;

		try {
			LeadAndSalesHelper.loadforc1();

			if (LeadAndSalesHelper.salesStagList.contains(statusCode)
					&& LeadAndSalesHelper.leadStatListF1.contains(statusCode)) {
				isContain = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return isContain;
	}

	@Override
	public int getCount() {
		// Only the ten most recent leads are shown
		if (list.size() > 10) {
			// A list of 15 leads reports 10 here, so the list never asks for positions 10 to 14.
			return 10;
		} else {
			return list.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final SearchMyLead sl = (SearchMyLead) getItem(position);

		// A new holder and a newly inflated row are made on every call, and convertView is never
		// reused. No text or listener from an earlier lead carries over, and any view skipped
		// below keeps the layout's own default.
		holder = new ViewHolder();

		convertView = layoutInflater.inflate(R.layout.my_leads_list_rows, null);
		holder.nameTV = (CustomTextView) convertView.findViewById(R.id.nametv);
		holder.lastNameTV = (CustomTextView) convertView
				.findViewById(R.id.lastNameTv);
		holder.mobileTV = (ImageView) convertView.findViewById(R.id.mobiletv);
		holder.appNumber = (CustomTextView) convertView
				.findViewById(R.id.appnumberrowItem);
		holder.appStatus = (CustomTextView) convertView
				.findViewById(R.id.appStatusRowItem);
		holder.linearLayout=(LinearLayout)convertView.findViewById(R.id.listData);
		holder.msgIV = (ImageView) convertView.findViewById(R.id.msgIV);
		holder.locationIV = (ImageView) convertView.findViewById(R.id.locIV);
		holder.msgIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		holder.locationIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		if (sl != null) {
			if (sl.getFirstName() != null && !sl.getFirstName().equals("")
					&& !sl.getFirstName().equals("null")) {

				// First names of up to 24 characters show whole. Longer ones are cut to their
				// first 22 characters plus "...", so a 30-character name shows as 25 characters.
				if (sl.getFirstName().length() <= 24) {
					holder.nameTV.setText(sl.getFirstName());

					if (sl.getLastName() != null
							&& !sl.getLastName().equals("")
							&& !sl.getLastName().equals("null")) {
						holder.nameTV.setText(sl.getFirstName());
					}

				} else {
					holder.nameTV.setText(sl.getFirstName().substring(0, 22)
							+ "...");
				}
			}

			if (sl.getLastName() != null && !sl.getLastName().equals("")
					&& !sl.getLastName().equals("null")) {

				// The last name goes into its own view with a leading space, so it reads on from
				// the first name.
				holder.lastNameTV.setText(UiHelper.newStringBuilder(" ")
						.append(sl.getLastName()).toString());
			}

			if (sl.getMobileNumber() != null
					&& !sl.getMobileNumber().equals("")
					&& !sl.getMobileNumber().equals("null")) {

				holder.mobileTV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// ACTION_DIAL opens the dialer with the number filled in but does not
						// place the call. FLAG_ACTIVITY_NEW_TASK lets the activity start from a
						// context that is not an Activity.
						Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
								Uri.parse(UiHelper.newStringBuilder("tel:")
										.append(sl.getMobileNumber())
										.toString()));
						phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(phoneIntent);
					}
				});
			}

			// The product name shows until a status below replaces it.
			holder.appStatus.setText(sl.getProductName());
			if (sl.getApplicationStatus() != null
					&& !sl.getApplicationStatus().equals("")
					&& !sl.getApplicationStatus().equals("null")) {

				// Every branch writes the raw status, so any non-empty status, such as
				// "Level2Submitted", replaces the product name unchanged.
				if (sl.getApplicationStatus()
						.equalsIgnoreCase("Level1Submitted")) {

					holder.appStatus.setText(sl.getApplicationStatus());

				} else if (sl.getApplicationStatus().equalsIgnoreCase(
						"Level2Submitted")) {

					holder.appStatus.setText(sl.getApplicationStatus());

				} else if (sl.getApplicationStatus().equalsIgnoreCase(
						"LeadSavedAsDraft")) {

					holder.appStatus.setText(sl.getApplicationStatus());

				}
				
				else {

					holder.appStatus.setText(sl.getApplicationStatus());
				}
			}
		}
			
			
		// Row 0 is even and gets rounded_corner from the crop module's resources; row 1 is odd and
		// gets rounded_corner_odd, so the backgrounds alternate down the list.
		if (position % 2 == 0) {
			
			UiHelper.setRoundedBackground(context, com.solvavel.crop.R.drawable.rounded_corner,
					convertView);
			
		} else {
			
			UiHelper.setRoundedBackground(context, R.drawable.rounded_corner_odd,
					convertView);
			
		}
		
		return convertView;
	}

	public class ViewHolder {

		public CustomTextView nameTV, appNumber, appStatus,lastNameTV;
		public ImageView msgIV, locationIV, mobileTV;
		public LinearLayout linearLayout;

	}

}
