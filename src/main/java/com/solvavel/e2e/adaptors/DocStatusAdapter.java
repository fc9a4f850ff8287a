/*
 * Adapts GenericSpinnerData entries for a spinner, showing each entry's name in a spinnervalue
 * row. Views are inflated only when none is recycled and are cached through a ViewHolder tag.
 * remove drops an entry and redraws.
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

public class DocStatusAdapter extends BaseAdapter {

        public ViewHolder holder;
        public Context context;
        public LayoutInflater inflater;
        public List<GenericSpinnerData> data;
        public final Object mLock = new Object();
        public boolean mNotifyOnChange = true;

        public DocStatusAdapter(Context context, List<GenericSpinnerData> data) {
        this.context=context;
        this.data=data;
        }

@Override
public int getCount() {
        return data.size();
        }

@Override
public View getView(int position, View convertView, ViewGroup parent) {
        GenericSpinnerData genericSpinnerData=data.get(position);
        // Replaced by the tagged holder for a recycled row.
        holder = new ViewHolder();
        if (convertView == null) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.spinnervalue, parent,false);
        holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
        convertView.setTag(holder);
        } else {
        holder = (ViewHolder) convertView.getTag();
        }
        if (genericSpinnerData != null) {
        // Rows show getName; the entry's id stays on the item, reachable through getItem.
        holder.value.setText(genericSpinnerData.getName());
        }
        return convertView;
        }
        private class ViewHolder {
        public TextView value;
        }

@Override
public GenericSpinnerData getItem(int position) {
        return data.get(position);
        }

@Override
public long getItemId(int position) {
        return position;
        }
    public void remove(GenericSpinnerData object) {
        // The removal runs under mLock and the redraw after it, only while mNotifyOnChange is
        // true. Setting the flag to false lets several removes happen before a single explicit
        // notify.
        synchronized (mLock) {
            if (data != null) {
                // List.remove(Object) deletes the first element equal to object, if any.
                data.remove(object);
            }
        }
        if (mNotifyOnChange) notifyDataSetChanged();
        }

}
