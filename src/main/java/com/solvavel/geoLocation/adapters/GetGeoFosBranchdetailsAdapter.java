/*
 * Supplies spinner rows for a list of GeotagBranchdetails, each row showing the branch name while
 * the branch code stays out of view. getView follows the inflate-once pattern: a new view gets the
 * spinnervalue layout and a ViewHolder in its tag. A recycled view reuses the holder from its tag.
 * getItem returns the whole branch object, so a selection handler can read the code as well as the
 * name.
 */
package com.solvavel.geoLocation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.pojo.GeotagBranchdetails;

import java.util.List;

public class GetGeoFosBranchdetailsAdapter extends BaseAdapter {
        public Context context;
        public List<GeotagBranchdetails> data;
        public LayoutInflater inflater;
        public GetGeoFosBranchdetailsAdapter.ViewHolder holder;
        public GetGeoFosBranchdetailsAdapter(Context context, List<GeotagBranchdetails> data) {
            this.context=context;
            this.data=data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public GeotagBranchdetails getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final GeotagBranchdetails branchDetails = data.get(i);
            // Filled only when a view is inflated; a recycled view's tag supplies the holder
            // otherwise.
            holder = new GetGeoFosBranchdetailsAdapter.ViewHolder();

            if (view == null) {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The parent is passed with attachToRoot false so the layout's parameters apply
                // without attaching the row.
                view = inflater.inflate(R.layout.spinnervalue, viewGroup, false);
                holder.value =(TextView)view.findViewById(R.id.spinnerValue);
                view.setTag(holder);
            } else {
                holder = (GetGeoFosBranchdetailsAdapter.ViewHolder) view.getTag();
            }

            // A null branch leaves the recycled row's previous text in place.
            if( branchDetails != null) {
                holder.value.setText(branchDetails.getBranchName());
            }

            return view;
        }

        /**
         * Caches the single TextView of a spinner row.
         */
        private class ViewHolder {
            public TextView value;
        }
    }
