/*
 * Adapts TrialHistory records into workflow_listview rows, writing each record's remarks into its
 * row and recycling rows through a ViewHolder kept in the view tag. getCount and getItem catch
 * failures and report 0 rows for a null list and null for a bad position. getView wraps inflation
 * and binding in one try, so any failure yields the row built so far or an empty View.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.request.TrialHistory;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class WorkflowHistoryAdapter extends BaseAdapter {

    public Context context;
    public List<TrialHistory> workFlowHistroy;
    /**
     * Overwritten on every getView call, so it only describes the row being bound at that moment.
     */
    public ViewHolder holder;
    public LayoutInflater inflater;
    public final String TAG="WorkFlowHistroyAdapter";

    public WorkflowHistoryAdapter(Context context, List<TrialHistory> lastTrailHistroyList) {
        this.context = context;
        this.workFlowHistroy = lastTrailHistroyList;
    }

    /**
     * A null list throws inside the try and is reported as 0 rows.
     */
    @Override
    public int getCount() {
        try {
            return workFlowHistroy.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns null rather than throwing when the list is null or the position is outside
     * 0..size-1.
     */
    @Override
    public TrialHistory getItem(int position) {
        try {
            return workFlowHistroy.get(position);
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
        // Any exception during inflation or binding is logged and a plain view is returned.
        try {
            TrialHistory obj = workFlowHistroy.get(position);
            // New rows are inflated without a parent, and their child views are found once and
            // saved in the tag; recycled rows read the holder back.
            if (convertView == null) {
                holder = new WorkflowHistoryAdapter.ViewHolder();
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.workflow_listview, null);
                holder.assignRoleTV = (TextView) convertView.findViewById(R.id.assignRoleTv);
                holder.workflowNameTV = (TextView) convertView.findViewById(R.id.workflownameTV);
                holder.applicationStatusTV = (TextView) convertView.findViewById(R.id.applicationstatusTV);
                holder.documentStatusTV = (TextView) convertView.findViewById(R.id.documentStatusTV);
                holder.remarksTV1 = (TextView) convertView.findViewById(R.id.remarksTV);
                holder.location = (TextView) convertView.findViewById(R.id.locationIconTV);
                holder.docsTv = (TextView) convertView.findViewById(R.id.docs);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Null remarks show as the text "null" because of the empty-string concatenation.
            holder.remarksTV1.setText("" + obj.getRemarks());
        } catch (Exception e) {
            e.printStackTrace();
            // A row that was already inflated is returned as is; without one, an empty View is
            // returned so the list still receives a view.
            return convertView != null ? convertView : new View(context);
        }

        return convertView;
    }


    public class ViewHolder {
             public TextView assignRoleTV, workflowNameTV, applicationStatusTV, documentStatusTV, remarksTV1, location, docsTv;
    }

}
