/*
 * Displays geotagging results as rows of location, date, time and distance, each row drawn from
 * the GeoLocationResultPojo at its position in the list given to the constructor. Rows are
 * inflated from geotagging_distance_list_view once and then reused through a ViewHolder tag, and
 * each bind refills the four TextViews from the current item. Backgrounds alternate between two
 * drawables applied through UiHelper.applyBackground.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

import unnamed.UiHelper;

public class GeoLocationDistanceAdapter extends BaseAdapter {

    public final String TAG = "GeoLocationDistance";
    public Context context;
    public ArrayList<GeoLocationResultPojo> myDistanceListDetails;
    public ViewHolder holder;
    public int[] colors = new int[]{
            Color.parseColor("#e9e4e1"),
            Color.parseColor("#fcf7f4")
    };
    public char value = 'A';

    public GeoLocationDistanceAdapter(Context context, ArrayList<GeoLocationResultPojo> myDistanceListDetails) {
        this.context = context;
        this.myDistanceListDetails = myDistanceListDetails;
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
        // Prints the first item, not the item at this position, to standard output on each call.
        System.out.println("pos:=>"+myDistanceListDetails.get(0));
        final GeoLocationResultPojo myDistanceDetails = myDistanceListDetails.get(position);
        holder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating without a parent means the layout parameters declared on the row's root in
            // XML are not applied.
            convertView = inflater.inflate(R.layout.geotagging_distance_list_view, null);

            holder.locationTv = (TextView) convertView.findViewById(R.id.geoLocationTv);
            holder.dateTv = (TextView) convertView.findViewById(R.id.geoDateTv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.geoTimeTV);
            holder.distanceTv = (TextView) convertView.findViewById(R.id.geoDistanceTv);


            // Storing the holder as the tag lets later binds of a recycled row skip the four
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (myDistanceDetails != null) {
            // The location name is prefixed with "Point ", so a name of "3" shows as "Point 3".
            holder.locationTv.setText("Point "+myDistanceDetails.getLocationName());
            holder.dateTv.setText(myDistanceDetails.getDate());
            holder.timeTv.setText(myDistanceDetails.getTimeOfGeoTagging());
            // The distance is passed straight to setText with no formatting or unit added here.
            holder.distanceTv.setText(myDistanceDetails.getDistance());

        }
        // Even positions use rounded_corner from the com.solvavel.crop resources and odd positions
        // use this app's rounded_corner_odd. The background is applied on every call so a recycled
        // row takes the shade for its new position.
        if (position % 2 == 0)
            UiHelper.applyBackground(context, com.solvavel.crop.R.drawable.rounded_corner, convertView);
        else
            UiHelper.applyBackground(context, R.drawable.rounded_corner_odd, convertView);


        return convertView;
    }

    public class ViewHolder {
        public TextView locationTv, dateTv, timeTv, distanceTv;
    }
}
