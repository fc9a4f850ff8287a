/*
 * Shows AssigneePojo entries as spinnervalue rows labelled with each assignee's name, recycling
 * rows through a ViewHolder stored in the view tag. The data list must be non-null, because
 * getCount calls size() on it directly.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class UserAssigneeAdapter extends BaseAdapter {
    public Context context;
    public List<AssigneePojo> data;
    public ViewHolder holder;
    public LayoutInflater inflater;

    public UserAssigneeAdapter(Context context, List<AssigneePojo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Throws for a position outside 0..size-1, since there is no fallback here.
     */
    @Override
    public AssigneePojo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssigneePojo dm = data.get(position);

        // Filled only when a row is inflated; a recycled row's holder comes from its tag instead.
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry skips binding, so the row keeps whatever text it already had.
        if (dm != null)
            holder.value.setText(dm.getAssigneeName());

        return convertView;
    }


    public class ViewHolder {
        public TextView value;
    }
}
