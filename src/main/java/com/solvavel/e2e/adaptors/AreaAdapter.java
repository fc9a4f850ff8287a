/*
 * Adapts a list of Area objects to spinner rows, each showing the area's description in the
 * spinnervalue layout's TextView. Rows are recycled by keeping a ViewHolder in the view's tag, and
 * remove edits the held list under mLock before calling notifyDataSetChanged when mNotifyOnChange
 * is true.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.Area;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class AreaAdapter extends BaseAdapter {

	public Context context;
	public LayoutInflater inflater;
	public ViewHolder holder;
	public List<Area> data;

	public final Object mLock = new Object();

	public boolean mNotifyOnChange = true;

	public AreaAdapter(Context context, List<Area> data) {
		this.context = context;
		this.data = data;
	}

	public int getCount() {
		// The list must be non-null here, although remove tolerates a null list.
		return data.size();
	}

	public Area getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		Area area = data.get(position);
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
		// A null Area leaves the recycled row's previous text in place.
		if (area != null) {
			holder.value.setText(area.getDescription());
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
