/*
 * Adapts a list of TrialHistory records into rows built from the trail_history_list layout. Each
 * row shows the disposition code, the disposition group, a formatted PTP date and the remarks.
 * getCount and getItem swallow failures and return 0 or null. getView reads items through getItem
 * and recycles rows through a ViewHolder kept as the view tag. Date text is passed to
 * IssueReceiptHelper.converDate_Instrumentdate_time unless it is null, empty, the string "null",
 * or the unset marker.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.activity.IssueReceiptHelper;
import com.solvavel.e2e.pojo.request.TrialHistory;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class TrailHistoryAdapter extends BaseAdapter {

    public Context context;
    public List<TrialHistory> trailHistroyList;
    /**
     * Shared across calls: getView overwrites it on every call, so it only refers to the row
     * currently being bound.
     */
    public ViewHolder holder;
    public LayoutInflater inflater;
    public final String TAG="LastThreeFeedBackAdapter";

    public TrailHistoryAdapter(Context context, List<TrialHistory> trailHistroyList) {
        this.context = context;
        this.trailHistroyList = trailHistroyList;
    }

    /**
     * A null list throws inside the try and is reported as 0 rows.
     */
    @Override
    public int getCount() {
        try {
            return trailHistroyList.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns null instead of throwing when the list is null or the position is outside 0..size-1.
     */
    @Override
    public TrialHistory getItem(int position) {
        try {
            return trailHistroyList.get(position);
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
        // Any exception while inflating or binding the row is logged and a plain view is returned.
        try {
            TrialHistory obj = trailHistroyList.get(position);
            // A new row is inflated with no parent, and its child views are found once and cached
            // in a holder set as the row's tag; a recycled row reads that holder back.
            if (convertView == null) {
                holder = new ViewHolder();
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.trail_history_list, null);
                holder.assignRoleTV = (TextView) convertView.findViewById(R.id.assignRoleTv);
                holder.dispositionGroupCodeTV = (TextView) convertView.findViewById(R.id.dispositionCodeGroupTV);
                holder.dispositionCodeTV = (TextView) convertView.findViewById(R.id.dispositionCodeTV);
                holder.nextActionDateTV = (TextView) convertView.findViewById(R.id.ptpdatetextview1);
                holder.remarksTV1 = (TextView) convertView.findViewById(R.id.remarkstextview1);
                holder.location = (TextView) convertView.findViewById(R.id.remarkstextview1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.dispositionCodeTV.setText(getItem(position).getDispositionCode());
            holder.dispositionGroupCodeTV.setText(getItem(position).getDispositionGroup());
            // The raw date is set first, so if the conversion below throws, the row still shows
            // the unformatted string.
            holder.nextActionDateTV.setText(getItem(position).getPtpDate());
            // Concatenating with an empty string turns null remarks into the text "null".
            holder.remarksTV1.setText("" + obj.getRemarks());

            try {

                // Example: a null, empty or "null" date clears the field, "0001-01-01T00:00:00"
                // becomes a single space, and any other value is reformatted by the helper.
                if (getItem(position).getPtpDate() != null && !getItem(position).getPtpDate().equals("null") && !getItem(position).getPtpDate().equals("")) {
                    try {
                        // "0001-01-01T00:00:00" marks an unset date
                        if (getItem(position).getPtpDate().equalsIgnoreCase("0001-01-01T00:00:00")) {
                            holder.nextActionDateTV.setText(" ");
                        } else
                            holder.nextActionDateTV.setText(IssueReceiptHelper.converDate_Instrumentdate_time(getItem(position).getPtpDate()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.nextActionDateTV.setText("");
                }


        }
            catch (Exception e)
            {
                // Reached if reading the date throws outside the inner handler, and the field is
                // left empty.
                holder.nextActionDateTV.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the failure came after inflation, the partly bound row is returned; otherwise an
            // empty View is returned so the list still receives a view.
            return convertView != null ? convertView : new View(context);
        }

        return convertView;
    }


    public class ViewHolder {
        public TextView assignRoleTV, dispositionGroupCodeTV, dispositionCodeTV, nextActionDateTV, remarksTV1, location;
    }

}
