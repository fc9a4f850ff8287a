/*
 * Adapts a list of City objects for a spinner, one spinnervalue row per city showing its
 * description. Rows are inflated only when none is recycled, and their TextView is cached in a
 * ViewHolder kept as the view's tag. remove lets callers drop an entry and redraw.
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

public class CityAdapter extends BaseAdapter {
    public ViewHolder holder;
    public Context context;
    public LayoutInflater inflater;
    public List<City> data;
    public final Object mLock = new Object();
    public boolean mNotifyOnChange = true;

    public CityAdapter(Context context, List<City> cityList) {
        this.context=context;
        this.data=cityList;
    }

    @Override
    public int getCount() {
        return data.size();

    }

    @Override
    public City getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        City cityValue = data.get(position);
        // Overwritten by the tagged holder when convertView is recycled, so only new rows use this
        // instance.
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent,false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (cityValue != null) {
            holder.value.setText(cityValue.getDescription());
        }
        return convertView;
    }

    public void remove(GenericSpinnerData object) {
        // The list change is made under mLock; notifyDataSetChanged runs after the lock is
        // released, and only while mNotifyOnChange is true.
        synchronized (mLock) {
            if (data != null) {
                // List.remove(Object) drops only the first element equal to the argument and does
                // nothing if none matches.
                data.remove(object);
            }
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }
    private class ViewHolder {
        public TextView value;
    }

}
