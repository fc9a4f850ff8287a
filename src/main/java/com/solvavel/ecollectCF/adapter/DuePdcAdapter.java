/*
 * Lists MyReceiptsDetails entries in rows of the due_pdc_result layout, one row per receipt with
 * six text fields. Each getView call reuses or inflates a row, fills its TextViews from the item
 * at that position, and then sets the row background from the colors pair by position parity. The
 * instrument date goes through IssueReceiptHelper.converDateFormat, and a missing or failing date
 * leaves the date field blank.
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

public class DuePdcAdapter extends BaseAdapter {
    public final String TAG = "SearchMyReceiptAdapter";
    public Context context;
    public List<MyReceiptsDetails> myReceiptsDetailsList;
    public ViewHolder holder;

    /**
     * Two background shades: index 0 is used for even positions and index 1 for odd ones.
     */
    public int[] colors = new int[]{
            Color.parseColor("#e9e4e1"),
            Color.parseColor("#fcf7f4")
    };

    public DuePdcAdapter(Context context, ArrayList<MyReceiptsDetails> myReceiptsDetailsList) {
        this.context = context;
        this.myReceiptsDetailsList = myReceiptsDetailsList;
    }

    @Override
    public int getCount() {
        return myReceiptsDetailsList.size();
    }

    @Override
    public MyReceiptsDetails getItem(int position) {
        return myReceiptsDetailsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MyReceiptsDetails myReceiptsDetails = myReceiptsDetailsList.get(position);
        holder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout parameters declared on the row's root are
            // not taken from the list.
            convertView = inflater.inflate(R.layout.due_pdc_result, null);
            holder.receiptDateTv = (TextView) convertView.findViewById(R.id.receiptdateTextView);
            holder.receiptNumTv = (TextView) convertView.findViewById(R.id.receiptNumTextView);
            holder.customerAccTv = (TextView) convertView.findViewById(R.id.customerAccountTV);
            holder.customerNameTv = (TextView) convertView.findViewById(R.id.customerNameTV);
            holder.amount = (TextView) convertView.findViewById(R.id.amountTV);
            holder.paymentStatusTv = (TextView) convertView.findViewById(R.id.paymentstatusTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (myReceiptsDetails != null) {
            try {
                // The string "null" and the empty string are treated like a missing value, so only
                // real dates reach the converter; any exception it throws also blanks the field.
                if (myReceiptsDetails.getInstrumentDate() != null && !myReceiptsDetails.getInstrumentDate().equals("null") && !myReceiptsDetails.getInstrumentDate().equals("")) {
                    holder.receiptDateTv.setText(IssueReceiptHelper.converDateFormat(myReceiptsDetails.getInstrumentDate()));
                } else {
                    holder.receiptDateTv.setText("");
                }
            } catch (Exception e) {
                holder.receiptDateTv.setText("");
            }
            holder.receiptNumTv.setText(myReceiptsDetails.getReceiptNo());
            holder.customerAccTv.setText(myReceiptsDetails.getCustomerAccountNo());
            holder.customerNameTv.setText(myReceiptsDetails.getCustomerName());
            // Prepending an empty string turns the amount into text whatever its type, so setText
            // receives a CharSequence.
            holder.amount.setText("" + myReceiptsDetails.getAmount());
            holder.paymentStatusTv.setText(myReceiptsDetails.getPaymentStatus());


        }

        // Set outside the null check so every recycled row gets the shade of its new position; for
        // example position 3 gives 3 % 2 = 1 and the second colour.
        convertView.setBackgroundColor(colors[(position % 2 == 0) ? 0 : 1]);


        return convertView;
    }

    public class ViewHolder {
        public TextView customerAccTv, customerNameTv, receiptNumTv, receiptDateTv, amount, paymentStatusTv;
    }
}
