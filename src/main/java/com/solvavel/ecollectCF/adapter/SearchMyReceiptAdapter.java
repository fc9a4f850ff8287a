/*
 * Presents MyReceiptsDetails entries as list rows with the receipt date, receipt number, account
 * number, customer name, amount and payment status. Count, item and id lookups all read the list
 * given to the constructor, and the id is the position. getView reuses a recycled view and its
 * tagged ViewHolder when one is passed; otherwise it inflates myreceipt_itemlist and caches its
 * text views. It then binds the item's fields and sets a parity-based row drawable through
 * UiHelper.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyReceiptsDetails;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiHelper;

public class SearchMyReceiptAdapter extends BaseAdapter {

    public Context context;
    public List<MyReceiptsDetails> myReceiptsDetailsList;
    public int[] colors = new int[]{Color.parseColor("#e9e4e1"),
            Color.parseColor("#fcf7f4")};
    public final String TAG = "SearchMyReceiptAdapter";
    public ViewHolder holder;

    /**
     * The parameter is an ArrayList while the field is typed as List. The reference is stored as
     * is, so the adapter reads the caller's live list.
     */
    public SearchMyReceiptAdapter(Context context,
                                  ArrayList<MyReceiptsDetails> myReceiptsDetailsList) {
        super();
        this.context = context;
        this.myReceiptsDetailsList = myReceiptsDetailsList;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return myReceiptsDetailsList.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public MyReceiptsDetails getItem(int position) {
        // Returns the typed item so callers need no cast; a position outside the list throws from
        // the list itself.
        return myReceiptsDetailsList.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MyReceiptsDetails myReceiptsDetails = myReceiptsDetailsList
                .get(position);
        // A new holder is made each call, but the recycled path swaps it for the tagged one, so
        // only a freshly inflated row keeps this instance.
        holder = new ViewHolder();
        if (convertView == null) {
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.myreceipt_itemlist, null);
            holder.receiptDateTv = (TextView) convertView
                    .findViewById(R.id.receiptdateTextView);
            holder.receiptNumTv = (TextView) convertView
                    .findViewById(R.id.receiptNumTextView);
            holder.customerAccTv = (TextView) convertView
                    .findViewById(R.id.customerAccountTV);
            holder.customerNameTv = (TextView) convertView
                    .findViewById(R.id.customerNameTV);
            holder.amountTv = (TextView) convertView
                    .findViewById(R.id.amountTV);

            holder.paymentStatusTv = (TextView) convertView
                    .findViewById(R.id.paymentstatusTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With a null item nothing is rebound, so a recycled row shows its previous receipt's text
        // under the new background.
        if (myReceiptsDetails != null) {
            try {
                // Null, "null" and empty all mean no receipt date. A present date whose conversion
                // throws gets the same blank, and because the try covers only the date, the
                // remaining fields still bind.
                if ((myReceiptsDetails.getReceiptDate() == null)
                        || myReceiptsDetails.getReceiptDate().equals("null")
                        || (myReceiptsDetails.getReceiptDate().equals(""))) {
                    holder.receiptDateTv.setText("");
                } else {
                    holder.receiptDateTv.setText(IssueReceiptHelper.converDateFormat(myReceiptsDetails.getReceiptDate()));
                }
            } catch (Exception e) {
                holder.receiptDateTv.setText("");
            }
            holder.receiptNumTv.setText(myReceiptsDetails.getReceiptNo());
            holder.customerAccTv.setText(myReceiptsDetails
                    .getCustomerAccountNo());
            holder.customerNameTv.setText(myReceiptsDetails.getCustomerName());
            // The amount is turned into text through UiHelper's builder seeded with an empty
            // string, while the number, account, name and status strings are set directly.
            holder.amountTv.setText(UiHelper.newBuilder("").append(myReceiptsDetails.getAmount()).toString());
            holder.paymentStatusTv.setText(myReceiptsDetails.getPaymentStatus());
        }
        // Even rows use rounded_corner from the com.solvavel.crop resources and odd rows use
        // rounded_corner_odd. Setting it on every bind keeps recycled views matched to their new
        // position.
        if ((position % 2) == 0) {
            UiHelper.setRowBackground(context, com.solvavel.crop.R.drawable.rounded_corner, convertView);
        } else {
            UiHelper.setRowBackground(context, R.drawable.rounded_corner_odd, convertView);
        }
        return convertView;

    }

    /**
     * Holds the six text views of one row, looked up once at inflation and reused by every later
     * bind.
     */
    public class ViewHolder {
        public TextView receiptDateTv;
        public TextView receiptNumTv;
        public TextView customerAccTv;
        public TextView customerNameTv;
        public TextView amountTv;
        public TextView paymentStatusTv;
    }
}
