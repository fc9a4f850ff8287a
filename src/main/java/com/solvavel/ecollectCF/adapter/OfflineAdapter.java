/*
 * Feeds a list widget one row per ReceiptDetails from the list given to the constructor. Each row
 * shows the customer name, receipt number, amount and a fixed "Not Synced" status. getCount,
 * getItem and getItemId all index that same list, and the position doubles as the item id. getView
 * inflates the offlineadapter layout only when no recycled view is supplied, caching its text
 * views in a ViewHolder stored as the view's tag. It then fills the fields and alternates the row
 * background between the two entries of colors by position parity.
 */
package com.solvavel.ecollectCF.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.ReceiptDetails;
import com.solvavel.encollect_ugro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OfflineAdapter extends BaseAdapter {
    public Context context;
    public final String TAG = "Offline Status";
    public ViewHolder holder;
    public LayoutInflater inflater;
    public int[] colors = new int[]{Color.parseColor("#e8e4e1"), Color.parseColor("#fcf7f4")};
    public List<ReceiptDetails> offlineDetails = new ArrayList<ReceiptDetails>();

    public OfflineAdapter(Context context, List<ReceiptDetails> offlineDetails) {
        super();
        this.context = context;
        // The list is kept by reference, not copied, so items the caller adds or removes show up
        // in the next getCount and getView calls.
        this.offlineDetails = offlineDetails;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return offlineDetails.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public ReceiptDetails getItem(int position) {
        return offlineDetails.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id names a different receipt once the list is reordered.
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @SuppressLint({"InflateParams", "SimpleDateFormat"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ReceiptDetails offlineData = offlineDetails.get(position);
            // A non-null convertView is a row this adapter built earlier and already carries its
            // ViewHolder tag, so the layout inflation and id lookups are skipped.
            if (convertView == null) {
                holder = new ViewHolder();
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.offlineadapter, null);
                holder.customerName = (TextView) convertView
                        .findViewById(R.id.offlinecName);
                holder.ReceiptNumber = (TextView) convertView
                        .findViewById(R.id.offlineRecNo);
                holder.totalAmount = (TextView) convertView
                        .findViewById(R.id.totalamtoffline);
                holder.offlineStatus = (TextView) convertView.findViewById(R.id.offlineStatus);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            @SuppressWarnings("unused")
            SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                    "yyyy-MM-dd");
            // Concatenating with "" turns a missing name into the text "null" instead of handing
            // null to setText.
            holder.customerName.setText(offlineData.getCustomerName() + "");
            holder.offlineStatus.setText("Not Synced");
            holder.totalAmount.setText(String.valueOf(offlineData.getAmount()));
            holder.ReceiptNumber.setText(offlineData.getReceiptNo());
            // Even positions take colors[0] and odd positions take colors[1], so position 3 gets
            // colors[1]. The colour is set on every bind so a recycled view matches its new row.
            convertView.setBackgroundColor(position % 2 == 0 ? colors[0]
                    : colors[1]);
            return convertView;
        } catch (Exception e) {
            return null;
        }
    }

    public class ViewHolder {
        public TextView customerName;
        public TextView ReceiptNumber;
        public TextView totalAmount;
        public TextView offlineStatus;
    }
}
