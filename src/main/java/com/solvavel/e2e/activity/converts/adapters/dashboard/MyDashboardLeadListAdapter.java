/*
 * Fills a ListView with one row per SearchMyLead, showing the lead's name and product name. The
 * row also has three icons: dial the mobile number, send an SMS to it, or open the lead's
 * coordinates in a maps URL. getView inflates a new row and builds a new ViewHolder on every call.
 * Each icon's click handler reads the lead through a final local, so a tap acts on the lead bound
 * when the row was built. A handler is attached only when the matching data is present.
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
import android.widget.Toast;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.LeadAndSalesHelper;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class MyDashboardLeadListAdapter extends BaseAdapter {

    public Context context;
    public List<SearchMyLead> list;
    public LayoutInflater layoutInflater;
    /**
     * Overwritten on every getView call, so it only ever refers to the most recently built row.
     */
    public ViewHolder holder;
    public MyDashboardLeadListAdapter(Context context, List<SearchMyLead> list){
        this.list=list;
        this.context=context;
        layoutInflater=LayoutInflater.from(context);
    }
    /**
     * Reloads the helper's lists on every call. It returns true only when status is in both
     * salesStagList and leadStatListF1, and any exception is printed and gives false.
     */
    private boolean isContainsValues(String status){
        boolean flag = false;
        try {
            LeadAndSalesHelper.loadforc1();

            if (LeadAndSalesHelper.salesStagList.contains(status) && LeadAndSalesHelper.leadStatListF1.contains(status))
                flag=true;

        }catch (Exception ex){
            ex.printStackTrace();
        }
        return  flag;
    }
    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check, so callers must pass a position below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {

        final SearchMyLead myLead = (SearchMyLead) getItem(position);
        holder=new ViewHolder();
        // Any recycled convertView is discarded and a fresh row inflated, so no view state or
        // listener leaks from one lead to another row.
        convertView = layoutInflater.inflate(R.layout.my_leads_list_rows,null);

        holder.nameTV = (CustomTextView) convertView.findViewById(R.id.nametv);

        holder.lastNameTV = (CustomTextView) convertView.findViewById(R.id.lastNameTv);

        holder.mobileTV = convertView.findViewById(R.id.mobiletv);
        holder.appStatus = (CustomTextView) convertView.findViewById(R.id.appStatusRowItem);
        holder.linearLayout= (LinearLayout) convertView.findViewById(R.id.listData);
        holder.msgIV= convertView.findViewById(R.id.msgIV);
        holder.locationIV = convertView.findViewById(R.id.locIV);

        // default no-op listener; replaced below when the lead has a mobile number
        holder.msgIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
            // A null lead leaves the row exactly as inflated, with no text and no icon actions.
            if (myLead != null ) {
                // The literal string "null" is treated like a missing value here and in the checks
                // below. A first name of up to 24 characters is shown, followed by the last name
                // when that is present. A 30-character first name shows its first 22 characters
                // plus "...", which is 25 characters, and the last name is left out of nameTV.
                if(myLead.getFirstName() !=null && !myLead.getFirstName().equals("") && !myLead.getFirstName().equals("null")) {
                    if (myLead.getFirstName().length() <= 24) {
                        holder.nameTV.setText(myLead.getFirstName());
                        if (!(myLead.getLastName() == null || myLead.getLastName().equals("") || myLead.getLastName().equals("null"))) {
                            holder.nameTV.setText(myLead.getFirstName() + " " + myLead.getLastName());
                        }
                    } else {
                        // substring(0, 22) cannot go out of range, because this branch runs only
                        // when the length is over 24.
                        holder.nameTV.setText(myLead.getFirstName().substring(0, 22) + "...");
                    }
                }
                if (myLead.getLastName() != null && !myLead.getLastName().equals("") && !myLead.getLastName().equals("null")) {
                    // The last name also goes into its own view with a leading space, independent
                    // of what nameTV shows.
                    holder.lastNameTV.setText(" " + myLead.getLastName());
                }
                if (myLead.getMobileNumber() != null && !myLead.getMobileNumber().equals("") && !myLead.getMobileNumber().equals("null")) {
                    holder.mobileTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ACTION_DIAL only opens the dialer with the number filled in and does
                            // not place the call. FLAG_ACTIVITY_NEW_TASK lets startActivity work
                            // when context is not an Activity.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + myLead.getMobileNumber()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });
                }
                if (myLead.getMobileNumber() != null && !myLead.getMobileNumber().equals("") && !myLead.getMobileNumber().equals("null")) {
                    // Tapping sends the fixed text "Message Body" straight through SmsManager to
                    // the lead's number, with no compose screen in between.
                    holder.msgIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                TelephonyManager telMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                                int simState = telMgr.getSimState();
                                // Only an absent SIM stops the send. Any other SIM state still
                                // attempts it.
                                if(simState!= TelephonyManager.SIM_STATE_ABSENT) {
                                    SmsManager smsManager = SmsManager.getDefault();
                                    smsManager.sendTextMessage(myLead.getMobileNumber(), null, "Message Body", null, null);
                                    Toast.makeText(context, "SMS Sent!", Toast.LENGTH_LONG).show();
                                }
                                else{
                                    Toast.makeText(context, "Please insert the SIM",Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                // Any exception from the send, such as a SecurityException when
                                // SMS permission is missing, ends in this toast, and nothing is
                                // rethrown.
                                Toast.makeText(context,
                                        "SMS failed, please try again later!",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
                // The coordinates are boxed values. The null checks must come before the
                // comparisons with 0.0, which unbox them, so the icon is active only when both
                // coordinates are present and non-zero.
                if (myLead.getLatitude() != null && myLead.getLatitude()!= 0.0 && myLead.getLongitude() != null && myLead.getLongitude()!= 0.0){
                    holder.locationIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Any failure, such as no app being able to open the URL, is swallowed
                            // with no message to the user.
                            try {
                                if(myLead.getLatitude()!= 0.0 && myLead.getLatitude()!= 0.0 || myLead.getLongitude()!= 0.0 && myLead.getLongitude()!= 0.0) {
                                    // For example, latitude 12.5 and longitude 77.25 give the
                                    // query loc:12.5,77.25.
                                    String uri = "http://maps.google.com/maps?q=loc:" + myLead.getLatitude() + "," + myLead.getLongitude();
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(uri));
                                    context.startActivity(intent);
                                }
                            }
                            catch (Exception e){
                            }
                        }
                    });
                }
                // appStatus shows the product name, and a null product name is set as it is.
                holder.appStatus.setText(myLead.getProductName());
            }

        return convertView;
    }

    /**
     * mobileTV is an image used as the dial button, not a text view.
     */
    public class ViewHolder {
        public CustomTextView nameTV;
        public CustomTextView lastNameTV;
        public CustomTextView appNumber;
        public ImageView mobileTV;
        public CustomTextView appStatus;
        public LinearLayout linearLayout;
        public ImageView msgIV;
        public ImageView locationIV;

    }
}
