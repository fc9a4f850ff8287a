/*
 * Adapts a list of City objects to spinner rows, showing each city's name in the single TextView
 * of the spinnervalue layout. getView inflates a row only when no recycled view is given and
 * stores a ViewHolder as the view's tag, so later binds reuse the looked-up TextView. remove edits
 * the held list under mLock and then refreshes attached views when mNotifyOnChange is true.
 */
package com.solvavel.e2e.adaptors;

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

public class AddContactCityAdapter extends BaseAdapter {

	public Context context;
	public LayoutInflater inflater;
	public ViewHolder holder;
	public List<City> data;

	public final Object mLock = new Object();

	public boolean mNotifyOnChange = true;

	public AddContactCityAdapter(Context context, List<City> data) {
		this.context = context;
		this.data = data;
	}

	public int getCount() {
		// A null list counts as empty, so an adapter built with null shows no rows instead of
		// failing.
		return data != null ? data.size() : 0;
	}

	public City getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * For a recycled view the holder is replaced by the one in its tag, so the holder created
	 * first is only kept for newly inflated rows.
	 */
	public View getView(int position, View view, ViewGroup parent) {
		City genericSpinnerData = data.get(position);
		holder = new ViewHolder();
		if (view == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView) view.findViewById(R.id.spinnerValue);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		if (genericSpinnerData != null) {
			holder.value.setText(genericSpinnerData.getName());
		}

		return view;
	}

	/**
	 * Removes the specified object from the array.
	 * 
	 * @param object
	 *            The object to remove.
	 */
	public void remove(GenericSpinnerData object) {
		synchronized (mLock) {
			if (data != null) {
				data.remove(object);
			}
		}
		if (mNotifyOnChange) {
			notifyDataSetChanged();
		}

	}

	private class ViewHolder {
		public TextView value;

	}

}
