/*
 * Binds up to ten lead records to dashboard rows and reports taps on a row body to a
 * RecyclerItemClicked callback supplied in the constructor. Each getView call inflates a fresh row
 * and fills the name, last name, application number and status. It attaches call, SMS and map
 * actions only when the lead holds the data each action needs. A text field counts as absent when
 * it is null, empty or the literal string "null".
 */
package com.solvavel.e2e.activity.converts.adapters.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.e2e.interfaces.RecyclerItemClicked;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.encollect_ugro.R;

import java.util.List;

import unnamed.UiHelper;

public class RecentLeadsAdapterRecycler extends BaseAdapter {

	public List<SearchMyLead> list;
	public Context context;
	public LayoutInflater layoutInflater;
	/**
	 * getView calls this for every row-body tap, so it must be set before any row is tapped.
	 */
	public RecyclerItemClicked recyclerItemClicked;

	public ViewHolder holder;

	public RecentLeadsAdapterRecycler(Context context,
			List<SearchMyLead> list, RecyclerItemClicked recyclerItemClicked) {
		this.list = list;
		this.context = context;
		this.recyclerItemClicked = recyclerItemClicked;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Only the ten most recent leads are shown
		if (list.size() > 10) {
			return 10;
		}
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so only the position tells rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final SearchMyLead sl = (SearchMyLead) getItem(position);

		// The row is inflated fresh and the holder replaced on every call; nothing from a
		// previously bound lead can leak into this row.
		holder = new ViewHolder();

		convertView = layoutInflater.inflate(R.layout.my_leads_list_rows, null);
		holder.layout = (LinearLayout) convertView.findViewById(R.id.listData);
		holder.nameTV = (TextView) convertView.findViewById(R.id.nametv);
		holder.lastNameTV = (TextView) convertView.findViewById(R.id.lastNameTv);
		holder.mobileTV = (ImageView) convertView.findViewById(R.id.mobiletv);

		holder.appNumber = (TextView) convertView
				.findViewById(R.id.appnumberrowItem);
		holder.appStatus = (TextView) convertView
				.findViewById(R.id.appStatusRowItem);
		holder.locIV = (ImageView) convertView.findViewById(R.id.locIV);
		holder.msgIV = (ImageView) convertView.findViewById(R.id.msgIV);

		if (sl != null) {
			if (sl.getFirstName() != null && !sl.getFirstName().equals("")
					&& !sl.getFirstName().equals("null")) {

				// A first name of 24 characters or fewer shows with the last name appended after a
				// space. A longer first name is cut to 22 characters plus "..." and the last name
				// is left out of this view, although it still appears in lastNameTV.
				if (sl.getFirstName().length() <= 24) {
					holder.nameTV.setText(sl.getFirstName());

					if (sl.getLastName() != null
							&& !sl.getLastName().equals("")
							&& !sl.getLastName().equals("null")) {
						holder.nameTV.setText(sl.getFirstName() + " "
								+ sl.getLastName());
					}

				} else {
					holder.nameTV.setText(sl.getFirstName().substring(0, 22)
							+ "...");
				}
			}

			if (sl.getLastName() != null && !sl.getLastName().equals("")
					&& !sl.getLastName().equals("null")) {

				holder.lastNameTV.setText(UiHelper.newStringBuilder(" ")
						.append(sl.getLastName()).toString());

			}

			// The map button is wired only when both coordinates are non-null and non-zero, so a
			// lead at 0.0, 0.0 gets no map action.
			if (sl.getLatitude() != null && sl.getLatitude() != 0.0
					&& sl.getLongitude() != null && sl.getLongitude() != 0.0) {
				holder.locIV.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {

							if ((sl.getLatitude() != 0
									|| sl.getLatitude() != 0)
									|| (sl.getLongitude() != 0 || sl
											.getLongitude() != 0)) {

								// Builds a maps query from the raw coordinates; for example, 12.97
								// and 77.59 give q=loc:12.97,77.59. The query opens with
								// ACTION_VIEW, and a failure to start the activity is caught and
								// printed.
								String uri = "http://maps.google.com/maps?q=loc:"
										+ sl.getLatitude()
										+ ","
										+ sl.getLongitude();

								Intent intent = new Intent(
										android.content.Intent.ACTION_VIEW, Uri
												.parse(uri));
								context.startActivity(intent);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

			}

			if (sl.getMobileNumber() != null
					&& !sl.getMobileNumber().equals("")
					&& !sl.getMobileNumber().equals("null")) {

				holder.mobileTV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
								Uri.parse(UiHelper.newStringBuilder("tel:")
										.append(sl.getMobileNumber())
										.toString()));
						phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(phoneIntent);
					}
				});
			}

			if (sl.getMobileNumber() != null
					&& !sl.getMobileNumber().equals("")
					&& !sl.getMobileNumber().equals("null")) {

				// Uses the same mobile-number check as the dial button. It sends a fixed message
				// body straight from the device through the default SmsManager instead of opening
				// a messaging app.
				holder.msgIV.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {

							TelephonyManager manager = (TelephonyManager) context
									.getSystemService(Context.TELEPHONY_SERVICE);
							int simState = manager.getSimState();

							// Only an absent SIM is refused, with a prompt to insert one; every
							// other SIM state goes ahead. Any exception while sending shows the
							// failure toast.
							if (simState != TelephonyManager.SIM_STATE_ABSENT) {

								SmsManager sms = SmsManager.getDefault();
								sms.sendTextMessage(sl.getMobileNumber(), null,
										"Message Body", null, null);
								Toast.makeText(context, "SMS Sent!",
										Toast.LENGTH_LONG).show();

							} else {

								Toast.makeText(context,
										"Please insert the SIM",
										Toast.LENGTH_LONG).show();
							}

						} catch (Exception e) {

							Toast.makeText(context,
									"SMS failed, please try again later!",
									Toast.LENGTH_LONG).show();

						}

					}
				});

			}

			if (sl.getApplicationNumber() != null
					&& !sl.getApplicationNumber().equals("")
					&& !sl.getApplicationNumber().equals("null")) {
				// Shows as "Application no. " plus the number, for example "Application no. 1042".
				// Without a number the view keeps its layout text.
				holder.appNumber.setText(UiHelper.newStringBuilder("Application no. ")
						.append(sl.getApplicationNumber()).toString());
			}

			if (sl.getApplicationStatus() != null
					&& !sl.getApplicationStatus().equals("")
					&& !sl.getApplicationStatus().equals("null")) {

				// Every branch writes the raw status string, so the displayed text equals the
				// stored status whatever its value.
				if (sl.getApplicationStatus()
						.equalsIgnoreCase("Level1Submitted")) {

					holder.appStatus.setText(sl.getApplicationStatus());

				} else if (sl.getApplicationStatus().equalsIgnoreCase(
						"Level2Submitted")) {

					holder.appStatus.setText(sl.getApplicationStatus());

				} else if (sl.getApplicationStatus().equalsIgnoreCase(
						"LeadSavedAsDraft")) {

					holder.appStatus.setText(sl.getApplicationStatus());

				} else {

					holder.appStatus.setText(sl.getApplicationStatus());
				}
			}
		}

		if (position % 2 == 0) {

			UiHelper.setRoundedBackground(context, com.solvavel.crop.R.drawable.rounded_corner,
					convertView);

		} else {

			UiHelper.setRoundedBackground(context,
					R.drawable.rounded_corner_odd, convertView);

		}

		// Set on the inner listData layout and passes the captured final position, so the callback
		// learns which of the shown rows was tapped.
		holder.layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				recyclerItemClicked.itemClicked(v, position);
			}
		});

		return convertView;

	}

	public class ViewHolder {

		public TextView nameTV, appNumber, appStatus,lastNameTV;
		public ImageView msgIV, locIV, mobileTV;
		public LinearLayout layout;

	}

}
