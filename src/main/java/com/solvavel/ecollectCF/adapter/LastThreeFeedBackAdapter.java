/*
 * Renders each Feedback record in the list as a row of the viewlastthreefeedbackbody layout, with
 * seven TextViews held in a ViewHolder stored on the row's tag. getCount and getItem catch
 * exceptions and fall back to 0 and null, and getView reads each field again through getItem while
 * binding. Text fields treat null, the string "null" and the empty string as blank, and dates are
 * reformatted through IssueReceiptHelper, with any conversion failure leaving the field empty.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.Feedback;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class LastThreeFeedBackAdapter extends BaseAdapter {

    public final String TAG = "LastThreeFeedBackAdapter";
    public Context context;
    public LayoutInflater inflater;
    public ViewHolder holder;
    public List<Feedback> feedBackList;

    public LastThreeFeedBackAdapter(Context context, List<Feedback> feedBackList) {
        this.context = context;
        this.feedBackList = feedBackList;
    }

    @Override
    public int getCount() {
        try {
            // A null list makes size() throw, which is caught and reported as zero rows.
            return feedBackList.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Feedback getItem(int position) {

        try {
            // An out-of-range position or a null list returns null rather than throwing.
            return feedBackList.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            final Feedback feedBackDetails = feedBackList.get(position);

            if (convertView == null) {
                // A new holder is created only when a row is inflated; a recycled row uses the one
                // already on its tag.
                holder = new ViewHolder();

             inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.viewlastthreefeedbackbody, null);

            holder.feedBackDateTV1 = (TextView) convertView.findViewById(R.id.feedbackdatetextview1);
            holder.dispositionCodeTV1 = (TextView) convertView.findViewById(R.id.dispositioncodetextview1);
            holder.collectorNameTV1 = (TextView) convertView.findViewById(R.id.collectornametextview1);
            holder.ptpDateTV1 = (TextView) convertView.findViewById(R.id.ptpdatetextview1);
            holder.contactNumberTV1 = (TextView) convertView.findViewById(R.id.contactnumbertextview1);
            holder.remarksTV1 = (TextView) convertView.findViewById(R.id.remarkstextview1);
            holder.ptpAmount = (TextView) convertView.findViewById(R.id.ptpAmttextview1);


            convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

                // Binding reads getItem(position) again for each field; since getItem catches its
                // own errors, a missing item surfaces here as a NullPointerException caught by the
                // outer handler.
                holder.dispositionCodeTV1.setText(getItem(position).getDispositionCode());
                // First and last names are joined by one space; a null name part shows as the text
                // "null".
                holder.collectorNameTV1.setText(getItem(position).getCollectorFirstName() + " " + getItem(position).getCollectorLastName());
                if (getItem(position).getContactNumber() != null && !getItem(position).getContactNumber().equalsIgnoreCase("null") && !getItem(position).getContactNumber().equalsIgnoreCase("")) {
                    holder.contactNumberTV1.setText(getItem(position).getContactNumber());
                } else
                    holder.contactNumberTV1.setText("");
                // The empty-string prefix renders a null remark as "null" instead of throwing.
                holder.remarksTV1.setText("" + feedBackDetails.getRemarks());

                try {
                    // String.valueOf turns a null amount object into "null", which is shown as
                    // blank; if anything in this block throws, the field shows "0" instead.
                    if (!String.valueOf(getItem(position).getPtpAmount()).equals("null")) {
                        holder.ptpAmount.setText(String.valueOf(getItem(position).getPtpAmount()));
                    } else {
                        holder.ptpAmount.setText("");
                    }
                } catch (Exception e) {
                    holder.ptpAmount.setText("0");
                }
                try {
                    if (getItem(position).getFeedbackDate() != null && !getItem(position).getFeedbackDate().equals("null") && !getItem(position).getFeedbackDate().equals("")) {
                        // The feedback date goes through converDateFormat, a different helper from
                        // the one used for the PTP date below.
                        holder.feedBackDateTV1.setText(IssueReceiptHelper.converDateFormat(getItem(position).getFeedbackDate()));

                    } else{
                        holder.feedBackDateTV1.setText("");
                    }
                } catch (Exception e) {
                    holder.feedBackDateTV1.setText("");
                }

                try {
                    if (getItem(position).getPtpDate() != null && !getItem(position).getPtpDate().equals("null") && !getItem(position).getPtpDate().equals("")) {
                        try {
                            // This exact timestamp is treated as an empty date and shown as a
                            // single space rather than being converted.
                            if (getItem(position).getPtpDate().equalsIgnoreCase("0001-01-01T00:00:00")) {
                                holder.ptpDateTV1.setText(" ");
                            } else {
                                holder.ptpDateTV1.setText(IssueReceiptHelper.converDate_Instrumentdate(getItem(position).getPtpDate()));
                            }
                        } catch (Exception ptpDatExc) {
                            // If the conversion throws here, the stack trace is printed and the
                            // field is left blank.
                            ptpDatExc.printStackTrace();
                            holder.ptpDateTV1.setText("");
                        }
                    } else
                        holder.ptpDateTV1.setText("");

                } catch (Exception e) {
                    holder.ptpDateTV1.setText("");
                }

            return convertView;
        } catch (Exception e) {
            return null;
        }
    }

    public class ViewHolder {
        public TextView feedBackDateTV1, dispositionCodeTV1, ptpDateTV1, collectorNameTV1, contactNumberTV1, remarksTV1, ptpAmount;
    }
}
