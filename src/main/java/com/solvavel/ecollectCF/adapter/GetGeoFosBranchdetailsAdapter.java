/*
 * Lists GeotagBranchdetails entries by branch name in rows inflated from the spinnervalue layout,
 * one TextView each. Unlike the trip adapter it extends BaseAdapter, so the list lives only in
 * data and every count and lookup goes through the overrides here. Row views are reused by storing
 * a ViewHolder as the view's tag.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.GeotagBranchdetails;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class GetGeoFosBranchdetailsAdapter extends BaseAdapter {
    public Context context;
    public List<GeotagBranchdetails> data;
    public LayoutInflater inflater;
    public ViewHolder holder;

    public GetGeoFosBranchdetailsAdapter(Context context, List<GeotagBranchdetails> geotagBranchdetailsList) {
        this.context = context;
        data = geotagBranchdetailsList;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GeotagBranchdetails getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GeotagBranchdetails geotagBranchdetails = data.get(position);
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (geotagBranchdetails != null) {
            // With a null entry the text is not set, so a recycled row keeps whatever branch name
            // it showed before.
            holder.value.setText(geotagBranchdetails.getBranchName());
        }

        return convertView;
    }

    private class ViewHolder {
        public TextView value;
    }
}
