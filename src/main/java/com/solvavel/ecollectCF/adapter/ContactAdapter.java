/*
 * Feeds a list of ContactNumber entries to a spinner; each row shows the country, a space, then
 * the international dialing value. Rows are inflated from a spinner layout once and reused through
 * a tag that holds the single text view.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.ContactNumber;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class ContactAdapter extends BaseAdapter{

	public ViewHolder holder;
	public Context context;
	public LayoutInflater inflater;
	public List<ContactNumber> data;
	public final Object mLock = new Object();
	public boolean mNotifyOnChange  = true;
	
	public ContactAdapter(Context context, List<ContactNumber> StandardCodeList) {
		this.context = context;
		this.data=StandardCodeList;
		
	}

	@Override
	public int getCount() {
		// The size is read directly, so the list must not be null.
		return data.size();
	}

	@Override
	public ContactNumber getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactNumber standardcode=data.get(position);
		 holder = new ViewHolder();
		if (convertView == null) {
	   inflater = (LayoutInflater)context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	   convertView = inflater.inflate(
			R.layout.spinnercentre, parent,false);
	
			holder.value = (TextView)convertView.findViewById(R.id.spinnerValue);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			
		} 
		// Binding the data to the views
		 if(standardcode!=null){
		
		// Only non-null entries are bound, so for a null entry a recycled row keeps its earlier
		// text. Both parts go through string concatenation, so a null value shows as "null".
		holder.value.setText(standardcode.getCountry() +" " + standardcode.getInternationaldialing());
		 }
		return convertView;
	}
	private class ViewHolder {
		public TextView value;
		
	}
	
	
}
