/*
 * Shows TopTenAccount entries as rows with the bucket, account number, customer name, area, POS
 * and a colour-coded PTP date. The constructor's list serves the count, item and id lookups, with
 * the position as the id. getView inflates top_ten_list_item only for a null convertView and keeps
 * its views in a tagged ViewHolder. It then binds the text, formats POS with grouping and two
 * decimals, colours and formats the PTP date against today's date, and sets a parity-based
 * background drawable.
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
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.encollect_ugro.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TopTenAccountAdapter extends BaseAdapter {
    public Context context;
    public final String TAG = "TopTenAccountAdapter";
    public ViewHolder holder;
    public LayoutInflater inflater;
    public int[] colors = new int[]{Color.parseColor("#e8e4e1"), Color.parseColor("#fcf7f4")};
    public List<TopTenAccount> topTenList = new ArrayList<TopTenAccount>();

    public TopTenAccountAdapter(Context context, List<TopTenAccount> topTenList) {
        super();
        this.context = context;
        // Kept by reference, so the empty list made in the field initializer is replaced by the
        // caller's list.
        this.topTenList = topTenList;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return topTenList.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public TopTenAccount getItem(int position) {
        return topTenList.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so it is not stable across reordering.
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @SuppressLint({"InflateParams", "SimpleDateFormat"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            TopTenAccount topTenAccount = topTenList.get(position);
            // Inflation and view lookups happen only for a new row; a recycled row reuses the
            // holder from its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.top_ten_list_item,
                        null);
                holder.todaysPtpTV1 = (TextView) convertView
                        .findViewById(R.id.todaysptpTextView);
                holder.todaysBucketTV1 = (TextView) convertView
                        .findViewById(R.id.todaysBktTextView);
                holder.todaysPosTV1 = (TextView) convertView
                        .findViewById(R.id.todaysposTextView);
                holder.todaysAccountNumberTV1 = (TextView) convertView
                        .findViewById(R.id.todaysaccountNoTextView);
                holder.todaysFNameTV1 = (TextView) convertView
                        .findViewById(R.id.todaysfirstNameTextView);
                holder.todaysAreaTV1 = (TextView) convertView
                        .findViewById(R.id.todaysareaTextView);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Used below both to parse the PTP date and to cut the current time down to a day, so
            // the comparison ignores the time of day.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                    "yyyy-MM-dd");
            // Prefixing "" yields the bucket's string form, or "null" when it is missing.
            holder.todaysBucketTV1.setText(""
                    + topTenAccount.getBucket());
            holder.todaysAccountNumberTV1.setText(topTenAccount
                    .getAccountNo());
            holder.todaysFNameTV1.setText(topTenAccount
                    .getCustomerName());
            holder.todaysAreaTV1.setText(topTenAccount.getArea());

            try {
                // DecimalFormat uses only the interval after the last separator, so this pattern
                // still groups by threes. For example, 1234567.5 shows as 1,234,567.50.
                DecimalFormat decimalFormat = new DecimalFormat(
                        "#,##,##,##,##0.00");
                String POS = decimalFormat.format(topTenAccount.getPos());
                holder.todaysPosTV1.setText(POS);
            } catch (Exception e) {
                holder.todaysPosTV1.setText("");
            }

            try {
                if ((topTenAccount.getPtpDate() == null)
                        || topTenAccount.getPtpDate().equals("null")
                        || (topTenAccount.getPtpDate().equals(""))) {
                    holder.todaysPtpTV1.setText("");
                } else {
                    // Formatting the current instant and parsing it back gives the start of today,
                    // so a PTP dated today compares equal and takes the second colour branch.
                    Date todaysDate = timeStampFormat.parse(timeStampFormat
                            .format(new Date()));
                    // An unparseable PTP string throws ParseException, and the outer catch blanks
                    // the field.
                    Date ptpdate = timeStampFormat.parse(topTenAccount.getPtpDate());

                    // Green when paid, amber when the PTP is today or later, red when overdue
                    if (topTenAccount.isPaid()) {
                        holder.todaysPtpTV1.setTextColor(Color.rgb(5, 139, 16));
                    } else if (ptpdate.compareTo(todaysDate) >= 0) {
                        holder.todaysPtpTV1
                                .setTextColor(Color.rgb(255, 194, 0));

                    } else {

                        holder.todaysPtpTV1.setTextColor(Color.RED);
                    }
                    if ((topTenAccount.getPtpDate() == null)
                            || topTenAccount.getPtpDate().equals("null")
                            || (topTenAccount.getPtpDate().equals(""))) {
                        holder.todaysPtpTV1.setText("");
                    } else {

                        holder.todaysPtpTV1.setText(IssueReceiptHelper.converDateToYear1(topTenAccount
                                .getPtpDate()));
                    }

                }
            } catch (Exception e) {
                // The text is blanked here, but the colour set by an earlier bind of this view is
                // left as it was.
                holder.todaysPtpTV1.setText("");
            }


            // Parity decides the drawable: even rows use the com.solvavel.crop rounded_corner and
            // odd rows use rounded_corner_odd.
            if (position % 2 == 0) {
                convertView.setBackground(context.getResources().getDrawable(com.solvavel.crop.R.drawable.rounded_corner));
            } else {
                convertView.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_odd));
            }
            return convertView;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Caches the six text views of one row so later binds skip findViewById.
     */
    public class ViewHolder {
        public TextView todaysPtpTV1;
        public TextView todaysBucketTV1;
        public TextView todaysPosTV1;
        public TextView todaysAccountNumberTV1;
        public TextView todaysFNameTV1;
        public TextView todaysAreaTV1;
    }
}
