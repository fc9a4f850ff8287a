/*
 * Backs a ListView of queue entries built from SearchMyLead items, with every list element shown.
 * For each position, getView takes the item through getItem and inflates a new row of
 * CustomTextViews. It writes first name, last name, mobile number, application number and status
 * as plain text, then alternates the background by even or odd position. The list passed to the
 * constructor is kept by reference, so changes to it appear once rows are requested again.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.LeadAndSalesHelper;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.encollect_ugro.R;

import java.util.List;

import unnamed.UiHelper;

public class MyQueueListAdapter extends BaseAdapter {

    /**
     * The caller's list, indexed directly by getItem; its full size is reported as the row count.
     */
    public List<SearchMyLead> list;
    public LayoutInflater layoutInflater;
    public int[] colors = new int[]{Color.parseColor("#00ffffff"), Color.parseColor("#f5f8fc")};
    /**
     * Reassigned on every getView call, so it only refers to the views of the latest row built.
     */
    public ViewHolder holder;

    public Context context;

    public MyQueueListAdapter(Context context, List<SearchMyLead> list) {
        this.list = list;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    private boolean isContainsValues(String st) {

        boolean result = false;

        try {
            LeadAndSalesHelper.loadforc1();
            if(LeadAndSalesHelper.salesStagList.contains(st)) {

                if(LeadAndSalesHelper.leadStatListF1.contains(st)) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int getCount() {

            // No cap is applied: a list of 40 items yields 40 rows.
            return list.size();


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
    public View getView(int position, View convertView, ViewGroup parent) {

        final SearchMyLead searchMyLead = (SearchMyLead) getItem(position);

        holder = new ViewHolder();


        // A fresh row is inflated on every call and convertView is replaced, so a field the item
        // lacks shows the layout's default text rather than a previous entry's.
        convertView = layoutInflater.inflate(
                R.layout.my_queue_list_column, null);

        // Each cast needs the view with that id in my_queue_list_column to be a CustomTextView;
        // any other type throws ClassCastException here.
        holder.nameTV = (CustomTextView) convertView
                .findViewById(R.id.nametv);

        holder.lastNameTV = (CustomTextView) convertView
                .findViewById(R.id.lastNameTv);

        holder.mobileTV = (CustomTextView) convertView
                .findViewById(R.id.mobiletv);

        holder.appNumber = (CustomTextView) convertView
                .findViewById(R.id.appnumberrowItem);

        holder.appStatus = (CustomTextView) convertView
                .findViewById(R.id.appStatusRowItem);

        if (searchMyLead!=null) {

            // Null, empty and the literal text "null" all count as missing, and the same test
            // guards each field that follows.
            if (searchMyLead.getFirstName() != null&&!searchMyLead.getFirstName().equals("")&&!searchMyLead.getFirstName().equals("null")) { // agar first name merge null nahi hai
                if (searchMyLead.getFirstName().length() <= 24) { // agar first name ka word 24 ya 24 se kam ka hai to
                    holder.nameTV.setText(searchMyLead.getFirstName()); // to ise set kardo

                    // Both branches set the first name alone, so the last name appears only in
                    // lastNameTV below.
                    if (searchMyLead.getLastName() == null||searchMyLead.getLastName().equals("")||searchMyLead.getLastName().equals("null")) { // agar last name mere ko null ata hai to
                        holder.nameTV.setText(searchMyLead.getFirstName()); // set kardo first name fir se
                    } else {
                        holder.nameTV.setText(searchMyLead.getFirstName());
                    }

                } else { // warna agar first name 24 se bada hai to
                    // First names of 25 or more characters are cut to characters 0 to 21 plus
                    // three dots, so a 40-character name shows as 25 characters.
                    holder.nameTV.setText(searchMyLead.getFirstName().substring(0, 22) + "..."); // yaha pe apan first name ke word ko tod denge 22 tak se (position start ati hai 0 se)
                }
            }


            if (searchMyLead.getLastName() != null&&!searchMyLead.getLastName().equals("")&&!searchMyLead.getLastName().equals("null")) {
                holder.lastNameTV.setText(searchMyLead.getLastName());
            }

            // The number is shown as text only; this row attaches no dial action to it.
            if (searchMyLead.getMobileNumber() != null&&!searchMyLead.getMobileNumber().equals("")&&!searchMyLead.getMobileNumber().equals("null")) {
                holder.mobileTV.setText(searchMyLead.getMobileNumber());

            }

            if (searchMyLead.getApplicationNumber() != null&&!searchMyLead.getApplicationNumber().equals("")&&!searchMyLead.getApplicationNumber().equals("null")) {
                // The application number is written bare, with no label in front of it.
                holder.appNumber.setText(searchMyLead.getApplicationNumber());
            }

            if (searchMyLead.getApplicationStatus() != null&&!searchMyLead.getApplicationStatus().equals("")&&!searchMyLead.getApplicationStatus().equals("null")) {
                // All four branches write the same raw status, so the text shown does not depend
                // on which value matched.
                if (searchMyLead.getApplicationStatus().equalsIgnoreCase("Level1Submitted")) {
                    holder.appStatus.setText(searchMyLead.getApplicationStatus());

                } else if (searchMyLead.getApplicationStatus().equalsIgnoreCase("Level2Submitted")) {
                    holder.appStatus.setText(searchMyLead.getApplicationStatus());
                } else if (searchMyLead.getApplicationStatus().equalsIgnoreCase("LeadSavedAsDraft")) {
                    holder.appStatus.setText(searchMyLead.getApplicationStatus());
                } else {
                    holder.appStatus.setText(searchMyLead.getApplicationStatus());
                }
            }


        }

        // Even positions use the crop module's rounded_corner and odd positions use
        // rounded_corner_odd, so backgrounds alternate row by row.
        if (position % 2 == 0) {
            UiHelper.applyBackground(context, com.solvavel.crop.R.drawable.rounded_corner, convertView);
        } else {
            UiHelper.applyBackground(context, R.drawable.rounded_corner_odd, convertView);
        }

        return convertView;

    }


    /**
     * Each field is filled by casting the view found under its id, so the layout must supply
     * CustomTextViews for all five.
     */
    public class ViewHolder {

        public CustomTextView appNumber, appStatus;
        public CustomTextView nameTV;
        public CustomTextView lastNameTV;
        public CustomTextView mobileTV;

    }

}
