/*
 * Binds MyCollectionFlow records to rows showing flows, unit, POS and POS percentage, and
 * alternates two background colours by position. getView inflates a row only when none is
 * recycled, caches its text views in a ViewHolder stored as the row's tag, and fills them from the
 * list entry at that position. Empty or null POS and percentage values show as blank text. Any
 * exception during binding returns a null row.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.MyCollectionFlow;
import com.solvavel.encollect_ugro.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class MyCollectionsFlowAdapter extends BaseAdapter  {

	public List<MyCollectionFlow> myCollectionFlowList;

	/**
	 * Index 0 colours even positions and index 1 colours odd ones in getView.
	 */
	public int[] colors = new int[] { Color.parseColor("#e9e4e1"),
			Color.parseColor("#fcf7f4") };

	public Context context;

	@SuppressWarnings("unused")
	public final String TAG = "MyCollectionsFlowAdapter";

	public ViewHolder holder;

	public LayoutInflater inflater;

	public MyCollectionsFlowAdapter(Context context,
			List<MyCollectionFlow> myCollectionFlowList) {
		this.context = context;
		this.myCollectionFlowList = myCollectionFlowList;

	}

	@Override
	public int getCount() {
		return myCollectionFlowList.size();
	}

	@Override
	public MyCollectionFlow getItem(int position) {
		return myCollectionFlowList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			
			
			
			MyCollectionFlow myCollectionFlow = myCollectionFlowList.get(position);
			// Only a new row is inflated and searched; a recycled row brings its ViewHolder back
			// through its tag.
			if (convertView == null) {
				holder = new ViewHolder();
				inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.mycollectionsitems,
						null);
				holder.flowsTv = (TextView) convertView
						.findViewById(R.id.flowsmctv);
				holder.unitTv = (TextView) convertView
						.findViewById(R.id.unitmctv);
				holder.posTv = (TextView) convertView
						.findViewById(R.id.posmctv);

				holder.posPercentageTv = (TextView) convertView
						.findViewById(R.id.pospercenttv);
				
				
				convertView.setTag(holder);
			} else{
				holder = (ViewHolder) convertView.getTag();
			}	
			
			holder.flowsTv.setText(getItem(position).getFlows());
			holder.unitTv.setText(getItem(position).getUnit());
			// POS arrives as a string and is redisplayed with US grouping, for example "1234567.5"
			// becomes 1,234,567.5. A non-numeric value is shown as received.
			if (getItem(position).getPos() != null
					&& !getItem(position).getPos().equals("")) {
				try {
					Double pos = Double.valueOf(getItem(position).getPos());
					holder.posTv.setText(NumberFormat.getNumberInstance(
							Locale.US).format(pos));
				} catch (NumberFormatException e) {
					holder.posTv.setText(getItem(position).getPos());
				}
			} else{
				holder.posTv.setText("");
			}
				
			
			// The percentage text is shown as received plus a percent sign, so 12.5 becomes 12.5%.
			// A null or empty value leaves it blank.
			if (myCollectionFlow.getPosPercentage() != null
					&& !myCollectionFlow.getPosPercentage().equals("")) {
				holder.posPercentageTv.setText(myCollectionFlow
						.getPosPercentage() + "%");
			} else{
				holder.posPercentageTv.setText("");
			}	
			
			
			// Set on every bind, so a recycled row takes the colour of its new position rather
			// than its old one; position 3 gets colours[1].
			convertView.setBackgroundColor(colors[position % 2 == 0 ? 0 : 1]);
			return convertView;
		} catch (Exception e) {
			
			// Any exception while binding gives the list a null row.
			return null;
		}
	}

	/**
	 * Caches the four text views of one row, stored as the row's tag.
	 */
	public class ViewHolder {

		public TextView flowsTv;
		public TextView unitTv;
		public TextView posTv;
		public TextView posPercentageTv;
		
	}

}
