/*
 * Supplies list rows for a list of GeoLocationResultPojo entries, each row showing "Point " plus
 * the location name, the date, the time of tagging and the distance. getView inflates the row
 * layout only when no recycled view is passed in. It caches the four TextViews in a ViewHolder
 * stored as the view's tag and reads them back from the tag on reuse. Row backgrounds alternate
 * between two rounded drawables by position parity. The constructor keeps the caller's list
 * reference rather than a copy, so changes to that list show up on the next bind.
 */
package com.solvavel.geoLocation.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;

import java.util.ArrayList;

import unnamed.UiHelper;

public class GeoLocationDistanceAdapter extends BaseAdapter {
    public final String TAG = "GeoLocationDistance";
    public int[] colors = {Color.parseColor("#ffffff"), Color.parseColor("#f5f8fc")};
    public Context context;
    public ViewHolder holder;
    public char value='A';
    public ArrayList<GeoLocationResultPojo> myDistanceListDetails;
    public GeoLocationDistanceAdapter(Context context, ArrayList<GeoLocationResultPojo> distanceList) {
        this.context = context;
        this.myDistanceListDetails = distanceList;
    }

    @Override
    public int getCount() {
        return myDistanceListDetails.size();
    }

    @Override
    public GeoLocationResultPojo getItem(int position) {
        return myDistanceListDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        System.out.println("pos:=>" + myDistanceListDetails.get(0));

        final GeoLocationResultPojo myDistanceDetails1 = myDistanceListDetails.get(position);
        // A fresh holder is filled only when a row is inflated; on reuse it is replaced by the one
        // in the view's tag, so that tag must always hold this adapter's ViewHolder.
        holder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout's own root layout parameters are not
            // applied to the row.
            convertView = inflater.inflate(R.layout.geotagging_distance_list_view, null);
            holder.locationTv = (TextView) convertView.findViewById(R.id.geoLocationTv);
            holder.dateTv = (TextView) convertView.findViewById(R.id.geoDateTv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.geoTimeTV);
            holder.distanceTv = (TextView) convertView.findViewById(R.id.geoDistanceTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves a recycled row showing the texts of whatever entry it last
        // displayed.
        if (myDistanceDetails1 != null) {

            holder.locationTv.setText("Point " + myDistanceDetails1.getLocationName());
            holder.dateTv.setText(myDistanceDetails1.getDate());
            holder.timeTv.setText(myDistanceDetails1.getTimeOfGeoTagging());
            holder.distanceTv.setText(myDistanceDetails1.getDistance());
        }
        // alternate row backgrounds
        if (position % 2 == 0) {

            // Even positions use the rounded_corner drawable from the crop package and odd ones
            // use rounded_corner_odd; position 3 gives 3 % 2 = 1, so it gets the odd drawable.
            UiHelper.applyRoundedBackground(context, com.solvavel.crop.R.drawable.rounded_corner, convertView);

        } else
            UiHelper.applyRoundedBackground(context, R.drawable.rounded_corner_odd, convertView);

        return convertView;
    }

    /**
     * Holds the four TextViews found once per inflated row, so rebinding avoids repeated
     * findViewById calls.
     */
    public class ViewHolder {
        public TextView locationTv, dateTv, timeTv, distanceTv;
    }
}
