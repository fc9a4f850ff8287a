/*
 * Feeds a ListView with at most ten lead rows, each built from a SearchMyLead. The list view asks
 * getCount for the row total, then calls getView for each visible position. getView fetches the
 * item through getItem and inflates a fresh row. It fills the name, last name, application number
 * and status texts, wires the phone icon to open the dialer, and picks a background by whether the
 * position is even or odd. The adapter keeps the caller's list reference rather than a copy, so
 * later changes to that list show when rows are next requested.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.e2e.helper.LeadAndSalesHelper;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.encollect_ugro.R;

import java.util.List;

import unnamed.UiHelper;

public class MyLeadListViewAdapter extends BaseAdapter {

    /**
     * The caller's list, read directly by getItem, so any position passed in must be below both
     * its size and getCount's cap.
     */
    public List<SearchMyLead> list;
    public LayoutInflater layoutInflater;
    public int[] colors = new int[]{Color.parseColor("#00ffffff"), Color.parseColor("#f5f8fc")};
    /**
     * Reassigned on every getView call, so it only ever points at the views of the most recently
     * built row.
     */
    public ViewHolder holder;

    public Context context;

    /**
     * The inflater is taken once from this context, and the same context later starts the dialer
     * from a row's click handler.
     */
    public MyLeadListViewAdapter(Context context, List<SearchMyLead> list) {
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
        // Caps the row count at ten: a list of 15 leads shows positions 0 to 9 only, while a list
        // of 4 shows all 4.
        if (list.size() > 10) {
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
        // The position doubles as the id, so an id belongs to a row index rather than to a lead.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // getItem hands back the element as Object, so it is cast back here; the element may be
        // null, which the check below handles.
        final SearchMyLead searchMyLead = (SearchMyLead) getItem(position);

        holder = new ViewHolder();


        // A new row is inflated on every call and convertView is replaced, so a field the lead
        // lacks keeps the layout's default text rather than an earlier lead's.
        convertView = layoutInflater.inflate(
                R.layout.list_view_column_row, null);

        holder.nameTV = (TextView) convertView
                .findViewById(R.id.nametv);

        holder.lastNameTV = (TextView) convertView
                .findViewById(R.id.lastNameTv);

        holder.mobileTV = (ImageView) convertView
                .findViewById(R.id.mobiletv);

        holder.appNumber = (TextView) convertView
                .findViewById(R.id.appnumberrowItem);

        holder.appStatus = (TextView) convertView
                .findViewById(R.id.appStatusRowItem);

        if (searchMyLead != null) {

            // Null, empty and the literal text "null" all count as missing, and the same three-way
            // test guards every field below; a missing first name leaves nameTV with the layout's
            // text.
            if (searchMyLead.getFirstName() != null&&!searchMyLead.getFirstName().equals("")&&!searchMyLead.getFirstName().equals("null")) { // agar first name merge null nahi hai
                if (searchMyLead.getFirstName().length() <= 24) { // agar first name ka word 24 ya 24 se kam ka hai to
                    holder.nameTV.setText(searchMyLead.getFirstName()); // to ise set kardo


                    if (searchMyLead.getLastName() == null||searchMyLead.getLastName().equals("")||searchMyLead.getLastName().equals("null")) { // agar last name mere ko null ata hai to
                        holder.nameTV.setText(searchMyLead.getFirstName()); // set kardo first name fir se
                    } else {
                        // First and last name are joined by one space, so "first" and "last" show
                        // as "first last".
                        holder.nameTV.setText(searchMyLead.getFirstName() + " " + searchMyLead.getLastName());
                    }

                } else { // warna agar first name 24 se bada hai to
                    // Names of 25 or more characters keep characters 0 to 21 and add three dots,
                    // so a 30-character name shows as 25 characters, and no last name is appended
                    // in this branch.
                    holder.nameTV.setText(searchMyLead.getFirstName().substring(0, 22) + "..."); // yaha pe apan first name ke word ko tod denge 22 tak se (position start ati hai 0 se)


                }
            }

            if (searchMyLead.getLastName() != null&&!searchMyLead.getLastName().equals("")&&!searchMyLead.getLastName().equals("null")) {


                // The last name is also written to its own view; the builder is seeded with a
                // single space before the last name is appended.
                holder.lastNameTV.setText(UiHelper.newBuilder(" ").append(searchMyLead.getLastName()).toString());

            }

            if (searchMyLead.getMobileNumber() != null&&!searchMyLead.getMobileNumber().equals("")&&!searchMyLead.getMobileNumber().equals("null")) {
                // A click handler is attached only when the number is usable, so without one the
                // freshly inflated icon does nothing when tapped.
                holder.mobileTV.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // ACTION_DIAL opens the dialer with the number filled in instead of
                        // placing the call; the number follows the tel: scheme in the URI.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                                .parse(UiHelper.newBuilder("tel:").append(searchMyLead.getMobileNumber()).toString()));
                        // Starting an activity from a context that is not an Activity throws
                        // unless this flag is set, and the stored context may be of either kind.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                });
            }

            if (searchMyLead.getApplicationNumber() != null&&!searchMyLead.getApplicationNumber().equals("")&&!searchMyLead.getApplicationNumber().equals("null")) {
                holder.appNumber.setText(UiHelper.newBuilder("Application no. ").append(searchMyLead.getApplicationNumber()).toString());

            }

            if (searchMyLead.getApplicationStatus() != null&&!searchMyLead.getApplicationStatus().equals("")&&!searchMyLead.getApplicationStatus().equals("null")) {
                // Every branch sets the same raw status string, so the text shown is the status
                // exactly as received, whichever value it matches.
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

        // Even positions get the crop module's rounded_corner and odd ones get rounded_corner_odd,
        // so positions 0 and 2 share one background and 1 and 3 share the other.
        if (position % 2 == 0) {
            UiHelper.applyBackground(context, com.solvavel.crop.R.drawable.rounded_corner, convertView);
        } else {
            UiHelper.applyBackground(context, R.drawable.rounded_corner_odd, convertView);
        }

        return convertView;

    }


    /**
     * Holds the row's views found by id; getView builds a new one for each row and does not store
     * it as the view's tag.
     */
    public class ViewHolder {

        public TextView appNumber, appStatus;
        public TextView nameTV;
        public TextView lastNameTV;
        public ImageView mobileTV;

    }

}
