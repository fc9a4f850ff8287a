/*
 * Shows the name of each GenericSpinnerData in a single text row for spinners and lists, reusing
 * rows through a ViewHolder tag. remove deletes an item under a lock and then refreshes the
 * attached views, unless notification is turned off.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.encollect_ugro.R;

import java.util.List;

/**
 * @description this class is used for displaying a list of spinner values
 */
public class GenericAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<GenericSpinnerData> data = null;
	public Context context;
	public ViewHolder holder;
	/**
	 * This lock guards only the list change made in remove.
	 */
	public final Object mLock = new Object();
	/**
	 * When this is false, remove changes the list without calling notifyDataSetChanged.
	 */
	public boolean mNotifyOnChange = true;

	/**
	 * @param context
	 * @param data
	 */
	public GenericAdapter(final Context context, final List<GenericSpinnerData> data) {

		this.context = context;
		this.data = data;
	}

	/**
	 * @return count
	 */
	@Override
	public int getCount() {

		return data.size();
	}

	@Override
	public GenericSpinnerData getItem(final int position) {

		return data.get(position);
	}

	@Override
	public long getItemId(final int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		final GenericSpinnerData pojo = data.get(position);
		holder = new ViewHolder();

		if (convertView == null) {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The row is inflated against the parent for its layout params but is not attached to
			// it.
			convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		if (pojo != null) {
			holder.value.setText(pojo.getName());
		}
		return convertView;
	}

	private class ViewHolder {
		public TextView value;
	}

	/**
	 *
	 * @param object
	 * the object to remove.
	 */
	public void remove(GenericSpinnerData object) {
		synchronized (mLock) {
			if (data != null) {
				// List.remove(Object) deletes the first equal element and does nothing if the item
				// is absent. With a null list, the refresh below still runs.
				data.remove(object);
			}
		}
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}
}
