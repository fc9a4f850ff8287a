/*
 * Supplies spinner rows for a list of TripDetails, each row showing only the trip's name. getView
 * inflates the spinnervalue layout when no recycled view is given and stores a ViewHolder with its
 * single TextView as the view's tag. It reads that holder back on reuse. The list is kept by
 * reference, so getCount and getItem follow later changes to it.
 */
package com.solvavel.geoLocation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.pojo.TripDetails;

import java.util.List;

public class GetGeoFoTripdetailsAdapter extends BaseAdapter {



        public Context context;
        public List<TripDetails> data;
        public LayoutInflater inflater;
        public GetGeoFoTripdetailsAdapter.ViewHolder holder;
        public GetGeoFoTripdetailsAdapter(Context context, List<TripDetails> data) {
            this.context=context;
            this.data=data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public TripDetails getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final TripDetails tripDetails = data.get(i);
            // Filled only on inflation; otherwise replaced by the holder saved in the recycled
            // view's tag.
            holder = new GetGeoFoTripdetailsAdapter.ViewHolder();

        if (view == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing the parent with attachToRoot false applies the layout's parameters without
            // adding the row to the parent; the adapter view adds it itself.
            view = inflater.inflate(R.layout.spinnervalue, viewGroup, false);
            holder.value =(TextView)view.findViewById(R.id.spinnerValue);
            view.setTag(holder);
        } else {
            holder = (GetGeoFoTripdetailsAdapter.ViewHolder) view.getTag();
        }

        // A null trip leaves a recycled row's previous name unchanged.
        if( tripDetails != null) {
            holder.value.setText(tripDetails.getName());
        }

            return view;
        }

        /**
         * Caches the one TextView of a spinner row.
         */
        private class ViewHolder {
            public TextView value;
        }
    }
