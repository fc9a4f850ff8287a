/*
 * Renders recent lead updates as rows of lead name and product, with phone and map icons and
 * backgrounds that alternate by position. Touch handling for both icons goes to the hosting
 * context, which must be a MyLeadsRecentUpdatesActivity.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.e2e.activity.MyLeadsRecentUpdatesActivity;
import com.solvavel.e2e.pojo.RecentUpdate;
import com.solvavel.encollect_ugro.R;

import java.util.List;

import unnamed.UiHelper;

public class RecentUpdatesAdapter extends BaseAdapter {

	LayoutInflater layoutInflater;
	Context context;
	/**
	 * Backing list read by index; the adapter keeps the caller's list itself, not a copy.
	 */
	List<RecentUpdate> list;
	
	public RecentUpdatesAdapter(Context context, List<RecentUpdate> list) {
		
		this.list = list;
		this.context = context;
		// The inflater is built once here and reused for every new row.
		this.layoutInflater = LayoutInflater.from(context);
		
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		
		return arg0;
	}

	public class ViewHolder{
		
		TextView leadNameTV,productNameTV;
		ImageView phoneIV,mapIV;
	}
	
	@SuppressLint({ "ViewHolder", "InflateParams" }) @Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		
		ViewHolder viewHolder = null;
		
		// Only a brand-new row is inflated and has its views looked up; a recycled row gets its
		// holder back from its tag.
		if(convertView == null){
			
			viewHolder = new ViewHolder();
			
			// Inflating with a null parent means the layout_* attributes on the row's XML root are
			// not applied.
			row = layoutInflater.inflate(R.layout.recent_updates_row, null);
			
			viewHolder.leadNameTV = (TextView) row.findViewById(R.id.leadNameTV);
			viewHolder.productNameTV = (TextView) row.findViewById(R.id.productNameTV);
			viewHolder.phoneIV = (ImageView) row.findViewById(R.id.phoneIV);
			viewHolder.mapIV = (ImageView) row.findViewById(R.id.mapIV);
			
			row.setTag(viewHolder);
		}
		else {
			
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		RecentUpdate recentUpdate = (RecentUpdate) this.getItem(position);
		
		if(recentUpdate != null){
			
			// A null name, an empty name, or the literal text "null" clears the field.
			if((recentUpdate.getFirstName() != null) && (!recentUpdate.getFirstName().equals("")) && (!recentUpdate.getFirstName().equals("null"))){
				
				viewHolder.leadNameTV.setText(recentUpdate.getFirstName());
			} else {
				viewHolder.leadNameTV.setText("");
			}
			
			// Same rule as for the name: null, empty or the text "null" blank the product field,
			// so a recycled row does not keep old text.
			if((recentUpdate.getProduct() != null) && (!recentUpdate.getProduct().equals("")) && (!recentUpdate.getProduct().equals("null"))){
				
				viewHolder.productNameTV.setText(recentUpdate.getProduct());
			} else {
				viewHolder.productNameTV.setText("");
			}
			
			viewHolder.phoneIV = (ImageView) row.findViewById(R.id.phoneIV);
			viewHolder.mapIV = (ImageView) row.findViewById(R.id.mapIV);
			
		}
		
		if(position % 2 == 0){
			
			UiHelper.setRowBackground(context, com.solvavel.crop.R.drawable.rounded_corner, row);
		}
		
		else {
			UiHelper.setRowBackground(context, R.drawable.rounded_corner_odd, row);
		}
		
		// The cast ties this adapter to MyLeadsRecentUpdatesActivity; any other context throws
		// ClassCastException here.
		viewHolder.mapIV.setOnTouchListener((MyLeadsRecentUpdatesActivity) context);
		
		viewHolder.phoneIV.setOnTouchListener((MyLeadsRecentUpdatesActivity) context);
		
		return row;
	}

}
