/*
 * Shows assigned applications in a ListView, each row with a checkbox, an application number, a
 * name and a status. One field, selected_position, holds the single checked row for the whole
 * list. A checkbox tap updates selected_position, reports the position and the new checked state
 * to the CallBackListner, then redraws the list. Each getView call re-derives every checkbox from
 * selected_position, so at most one row appears checked.
 */
package com.solvavel.e2e.activity.converts.adapters.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.e2e.interfaces.CallBackListner;
import com.solvavel.e2e.pojo.response.AssignedApplicationResponse;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class NewApplicantsAdapter extends BaseAdapter {
    public Context mContext;
    public List<AssignedApplicationResponse> mListOfAssignLead;
    public LayoutInflater layoutInflater;
    public CallBackListner mListner;
    public ViewHolder holder;
    /**
     * -1 means nothing is selected. Otherwise it is the position of the only checked row.
     */
    public int selected_position = -1;

    public NewApplicantsAdapter(Context context, List<AssignedApplicationResponse> mListOfAssignLead, CallBackListner mListener) {
        this.mContext = context;
        this.mListOfAssignLead = mListOfAssignLead;
        this.mListner = mListener;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        return mListOfAssignLead == null ? 0 : mListOfAssignLead.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check, so the position must be below getCount.
        return mListOfAssignLead.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        holder = new ViewHolder();
        // A fresh row is inflated on every call and convertView is ignored, so the checkbox state
        // comes only from selected_position.
        convertView = layoutInflater.inflate(R.layout.adapter_fragment_assigned_application, null);
        holder.layout = (LinearLayout) convertView.findViewById(R.id.assignAdapterParentView);
        holder.mCheckbox = (CheckBox) convertView.findViewById(R.id.select_checkbox);
        holder.mAppNumber = (TextView) convertView.findViewById(R.id.appNumber);
        holder.appName = (TextView) convertView.findViewById(R.id.appName);
        holder.appStatus = (TextView) convertView.findViewById(R.id.appStatus);

        // For example, with row 1 checked and row 3 then tapped, selected_position becomes 3 and
        // the redraw unchecks row 1. No unchecked callback is sent for row 1.
        if (selected_position == position) {
            holder.mCheckbox.setChecked(true);
        } else {
            holder.mCheckbox.setChecked(false);
        }

        holder.mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                if (cb.isChecked()) {
                    selected_position = position;
                    // mListner must be non-null, because it is called on every checkbox tap with
                    // no check.
                    mListner.onViewClick(view, position,true);
                } else {
                    selected_position = -1;
                    mListner.onViewClick(view, position,false);
                }
                // Needed so the row that was checked before is redrawn unchecked.
                notifyDataSetChanged();
            }
        });

        AssignedApplicationResponse assignedApplicationResponse = (AssignedApplicationResponse) getItem(position);
        if (assignedApplicationResponse!= null ) {
            // A missing value or the literal "null" leaves the view with its layout default. Names
            // over 24 characters show their first 22 characters plus "...", so a 30-character name
            // appears as 25 characters.
            if (assignedApplicationResponse.getApplicationName() != null && !assignedApplicationResponse.getApplicationName().equals("") && !assignedApplicationResponse.getApplicationName().equals("null")) {
                if (assignedApplicationResponse.getApplicationName().length() <= 24) {
                    holder.appName.setText(assignedApplicationResponse.getApplicationName());
                } else {
                    holder.appName.setText(assignedApplicationResponse.getApplicationName().substring(0, 22) + "...");
                }
            }
            if (assignedApplicationResponse.getApplicationNumber() != null && !assignedApplicationResponse.getApplicationNumber().equals("") && !assignedApplicationResponse.getApplicationNumber().equals("null")) {
                holder.mAppNumber.setText(assignedApplicationResponse.getApplicationNumber());
            }
            if (assignedApplicationResponse.getApplicationStatus() != null && !assignedApplicationResponse.getApplicationStatus().equals("") && !assignedApplicationResponse.getApplicationStatus().equals("null")) {
                holder.appStatus.setText(assignedApplicationResponse.getApplicationStatus());
            }
        }

        // Rows alternate backgrounds: positions 0, 2, 4 use rounded_corner from the
        // com.solvavel.crop resources, and odd positions use rounded_corner_odd.
        if (position%2 == 0){
            holder.layout.setBackground(mContext.getResources().getDrawable(com.solvavel.crop.R.drawable.rounded_corner));

        }else {
            holder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_corner_odd));
        }
        return convertView;
    }

    public class ViewHolder {
        public CheckBox mCheckbox;
        public TextView mAppNumber;
        public TextView appName;
        public TextView appStatus;
        public LinearLayout layout;
    }
}
