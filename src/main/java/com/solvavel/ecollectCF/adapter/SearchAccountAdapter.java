/*
 * Binds AccountDetails items for an account search list, showing the PTP date, current bucket, POS
 * amount, account number, customer name and city. The three Adapter lookups index the
 * constructor's list directly, with the position as the id. getView inflates
 * search_account_list_details only when nothing is recycled and stores the ViewHolder as the view
 * tag. It then fills the holder from the item at that position and picks a row drawable by
 * position parity through UiHelper.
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

import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.encollect_ugro.R;

import java.text.DecimalFormat;
import java.util.List;

import unnamed.UiHelper;

public class SearchAccountAdapter extends BaseAdapter {
    public Context context;
    public List<AccountDetails> list;
    public int[] colors = new int[]{Color.parseColor("#e9e4e1"), Color.parseColor("#fcf7f4")};
    public ViewHolder holder;

    public SearchAccountAdapter(Context context, List<AccountDetails> list) {
        super();
        this.context = context;
        // Stored by reference, so later changes the caller makes to the list are seen by getCount
        // and getView.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not tied to a particular account.
        return position;
    }

    @SuppressLint("UseValueOf")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AccountDetails accountDetails = list.get(position);
        // A fresh ViewHolder is built on every call, but the recycled branch replaces it with the
        // one kept in the tag, so only the inflate branch keeps it.
        holder = new ViewHolder();
        if (convertView == null) {
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.search_account_list_details, null);
            holder.ptpTextView = (TextView) convertView
                    .findViewById(R.id.ptpTextView);
            holder.BktTextView = (TextView) convertView
                    .findViewById(R.id.BktTextView);
            holder.posTextView = (TextView) convertView
                    .findViewById(R.id.posTextView);
            holder.accountNoTextView = (TextView) convertView
                    .findViewById(R.id.accountNoTextView);
            holder.firstNameTextView = (TextView) convertView
                    .findViewById(R.id.firstNameTextView);
            holder.areaTextView = (TextView) convertView
                    .findViewById(R.id.areaTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With a null item, none of the text fields are rebound and the recycled row keeps its old
        // text; only the background below is still updated.
        if (accountDetails != null) {
            // Null, empty and the literal string "null" all count as no PTP date and blank the
            // field. A present date that fails conversion is blanked as well, rather than shown
            // raw.
            if ((accountDetails.getPtpDate() == null)
                    || (accountDetails.getPtpDate().equals(""))
                    || accountDetails.getPtpDate().equals("null")) {
                holder.ptpTextView.setText("");
            } else {
                try {
                    holder.ptpTextView.setText(IssueReceiptHelper.converDateToMonth(accountDetails.getPtpDate()));
                } catch (Exception e) {
                    holder.ptpTextView.setText("");
                }

            }

            DecimalFormat decimalFormat;
            // The bucket is turned into text through a builder seeded with an empty string before
            // it reaches setText.
            holder.BktTextView.setText(UiHelper.newBuilder("").append(accountDetails.getCurrentBucket()).toString());
            try {
                // The pattern groups by thousands and always shows two decimals, so 1234567.5
                // becomes 1,234,567.50. If formatting throws, the field keeps whatever text it had
                // before.
                decimalFormat = new DecimalFormat("#,##0.00");
                String POS = decimalFormat.format(accountDetails.getPos());
                holder.posTextView.setText(POS);
            } catch (Exception e) {
            }

            holder.accountNoTextView.setText(accountDetails.getAccountNo());
            holder.firstNameTextView
                    .setText(accountDetails.getCustomerName());
            holder.areaTextView.setText(accountDetails.getCity());

        }
        // Even rows use rounded_corner from the com.solvavel.crop resources and odd rows use
        // rounded_corner_odd. The choice is made on every bind, so a recycled view takes the style
        // of its new position.
        if ((position % 2) == 0) {
            UiHelper.setRowBackground(context, com.solvavel.crop.R.drawable.rounded_corner, convertView);
        } else {
            UiHelper.setRowBackground(context, R.drawable.rounded_corner_odd, convertView);
        }
        return convertView;
    }

    /**
     * Holds one row's child views, found once when the row is inflated and reused on every later
     * bind of that view.
     */
    public class ViewHolder {
        public TextView ptpTextView;
        public TextView BktTextView;
        public TextView posTextView;
        public TextView accountNoTextView;
        public TextView firstNameTextView;
        public TextView areaTextView;
    }

}
