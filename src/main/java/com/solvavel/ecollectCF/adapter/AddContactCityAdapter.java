/*
 * Supplies a list of City objects to a spinner or list, one row per city showing its name. Rows
 * are inflated once and then reused through a tag that holds their text view. remove takes the
 * lock, drops the object from the backing list and refreshes the view unless change notification
 * is turned off.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class AddContactCityAdapter extends BaseAdapter{

	public ViewHolder holder;
	public Context context;
	public LayoutInflater inflater;
	public List<City> data;
	/**
	 * Guards changes to the backing list in remove; getView and getCount read the list without
	 * taking this lock.
	 */
	public final Object mLock = new Object();
	public boolean mNotifyOnChange  = true;
	
	public AddContactCityAdapter(Context context, List<City> cityList) {
		this.context = context;
		this.data=cityList;
		
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public City getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is only the position, so an item's id shifts when earlier items are removed.
		return position;
	}
	
	public void remove(GenericSpinnerData object) {
		synchronized (mLock) {
            if (data != null) {
            	data.remove(object);
            }
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		City section=data.get(position);
		 // A fresh holder is made on every call but kept only when a view is inflated; a reused
		 // view brings back the holder stored in its tag.
		 holder = new ViewHolder();
		if (convertView == null) {
	   inflater = (LayoutInflater)context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	   convertView = inflater.inflate(
			R.layout.spinnervalue, parent,false);
	
			holder.value = (TextView)convertView.findViewById(R.id.spinnerValue);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			
		} 
		// Binding the data to the views
		 if(section!=null){
		
		 holder.value.setText(section.getName());
		 }
		return convertView;
	}
	private class ViewHolder {
		public TextView value;
		
	}
	
	
}
