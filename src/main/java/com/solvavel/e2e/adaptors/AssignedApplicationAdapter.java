/*
 * Lists assigned applications with a checkbox per row that acts as a single selection: at most one
 * position is stored in selected_position. Checking or unchecking a box updates that position,
 * reports the row and its new state to the CallBackListner, and redraws the list so every other
 * row shows unchecked. Rows show name, number and status, treating null, empty and the literal
 * text null as blank, and alternate two rounded backgrounds.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solvavel.e2e.interfaces.CallBackListner;
import com.solvavel.e2e.pojo.response.AssignedApplicationResponse;
import com.solvavel.encollect_ugro.R;

import java.util.List;

import unnamed.UiHelper;

public class AssignedApplicationAdapter extends BaseAdapter {

	public Context mContext;
	public LayoutInflater layoutInflater;
	public List<AssignedApplicationResponse> mListOfAssignLead;

	public CallBackListner mListner;
	/**
	 * -1 means no row is selected; any other value is the index of the single checked row.
	 */
	public int selected_position = -1;

	public AssignedApplicationAdapter(Context context,
			List<AssignedApplicationResponse> lists, CallBackListner listner) {
		this.mContext = context;
		this.mListOfAssignLead = lists;
		this.mListner = listner;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {

		return mListOfAssignLead == null ? 0 : mListOfAssignLead.size();
	}

	@Override
	public Object getItem(int arg0) {

		return mListOfAssignLead.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {

		// Every item reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(final int position, View convertViewparams,
			ViewGroup parent) {

		View convertView = convertViewparams;
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(
					R.layout.adapter_fragment_assigned_application, null);
			viewHolder.mCheckbox = (CheckBox) convertView
					.findViewById(R.id.select_checkbox);
			viewHolder.mAppNumber = (TextView) convertView
					.findViewById(R.id.appNumber);
			viewHolder.appName = (TextView) convertView
					.findViewById(R.id.appName);
			viewHolder.appStatus = (TextView) convertView
					.findViewById(R.id.appStatus);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The checked state is set from selected_position on every bind, so recycled checkboxes
		// never carry over an old row's tick.
		if (selected_position == position) {
			viewHolder.mCheckbox.setChecked(true);
		} else {
			viewHolder.mCheckbox.setChecked(false);
		}
		// A new listener is attached on each bind so it captures this row's position.
		viewHolder.mCheckbox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (((CheckBox) view).isChecked()) {
					selected_position = position;
					mListner.onViewClick(view, position, true);
				} else {
					selected_position = -1;
					mListner.onViewClick(view, position, false);
				}
				// Redrawing rebinds all rows so the previously selected row's box is cleared.
				notifyDataSetChanged();

			}
		});

		AssignedApplicationResponse model = (AssignedApplicationResponse) getItem(position);
		if (model != null) {

			if (model.getApplicationName() != null
					&& !model.getApplicationName().equals("")
					&& !model.getApplicationName().equals("null")) {
				// Names up to 24 characters show whole; longer ones are cut to 22 plus three dots,
				// so a 30-character name becomes 25 characters.
				if (model.getApplicationName().length() <= 24) {
					viewHolder.appName.setText(model.getApplicationName());
				} else {
					viewHolder.appName.setText(model.getApplicationName()
							.substring(0, 22) + "...");
				}
			} else {
				viewHolder.appName.setText("");
			}
			if (model.getApplicationNumber() != null
					&& !model.getApplicationNumber().equals("")
					&& !model.getApplicationNumber().equals("null")) {
				viewHolder.mAppNumber.setText(model.getApplicationNumber());
			} else {
				viewHolder.mAppNumber.setText("");
			}

			if (model.getApplicationStatus() != null
					&& !model.getApplicationStatus().equals("")
					&& !model.getApplicationStatus().equals("null")) {
				viewHolder.appStatus.setText(model.getApplicationStatus());
			} else {
				viewHolder.appStatus.setText("");
			}
		}
		// Even positions use rounded_corner and odd ones use rounded_corner_odd.
		if (position % 2 == 0) {
			UiHelper.setBackground(mContext, com.solvavel.crop.R.drawable.rounded_corner, convertView);
		} else {
			UiHelper.setBackground(mContext, R.drawable.rounded_corner_odd, convertView);
		}

		return convertView;
	}

	public class ViewHolder {
		public TextView mAppNumber;
		public TextView appStatus;
		public TextView appName;
		public CheckBox mCheckbox;

	}
}
