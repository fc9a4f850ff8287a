/*
 * Backs a spinner of State names. getView puts each state's name into the spinnervalue layout, and
 * remove drops an item and then refreshes the view.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.State;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class StateAdapter extends BaseAdapter {
    private List<State> data;
    private ViewHolder holder;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Lock object that guards list changes made through remove.
     */
    private final Object mLock = new Object();
    private boolean mNotifyOnChange = true;

    public StateAdapter(Context context, List<State> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public State getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        State stateObject = data.get(position);
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves the row's previous text in place.
        if (stateObject != null) {
            holder.value.setText(stateObject.getName());
        }
        return convertView;
    }

    /**
     * List.remove relies on equals, so it removes the first element equal to object and does
     * nothing if none matches; a null list is skipped.
     */
    public void remove(GenericSpinnerData object) {
        synchronized (mLock) {
            if (data != null) {

                data.remove(object);
            }
        }
        // Observers are notified after the lock is released, whether or not anything was removed.
        if (mNotifyOnChange) notifyDataSetChanged();
    }


    private class ViewHolder {
        TextView value;
    }
}
