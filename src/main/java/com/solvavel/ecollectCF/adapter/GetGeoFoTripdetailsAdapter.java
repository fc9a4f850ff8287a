/*
 * Feeds TripDetails names into a spinner-style list, one TextView per row from the spinnervalue
 * layout. The same list is handed to the ArrayAdapter superclass and kept in data, and the
 * overridden getCount, getItem and getView read data directly. Rows are reused through a
 * ViewHolder tag so a recycled view is rebound without new lookups.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavel.geoLocation.pojo.TripDetails;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class GetGeoFoTripdetailsAdapter extends ArrayAdapter {
    public Context context;
    public List<TripDetails> data;
    public LayoutInflater inflater;
    public ViewHolder holder;

    public GetGeoFoTripdetailsAdapter(Context context, List<TripDetails> FosTripDetailsList) {
        super(context, R.layout.spinnervalue, FosTripDetailsList);
        this.context = context;
        data = FosTripDetailsList;
    }

    @Override
    public int getCount() {
        // There is no null check here, unlike the dispcode adapter, so the list passed in must be
        // non-null.
        return data.size();
    }

    @Override
    public TripDetails getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TripDetails tripDetails = data.get(position);
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (tripDetails != null) {
            // For a null entry setText is skipped, so a recycled row keeps its previous text.
            holder.value.setText(tripDetails.getName());
        }

        return convertView;
    }

    private class ViewHolder {
        public TextView value;
    }
}
