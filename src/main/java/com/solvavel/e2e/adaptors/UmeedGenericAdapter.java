/*
 * Feeds Options values into a spinner-style list, with one spinnervalue row per item showing
 * getValue(). getCount, getItem and getView all read the data field rather than the list held by
 * ArrayAdapter. Replacing that field through updateList therefore changes what these three methods
 * return.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.solvavel.e2e.pojo.Options;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

public class UmeedGenericAdapter extends ArrayAdapter<Options> {

    public Context context;
    public ArrayList<Options> data;
    public ViewHolder holder;
    public LayoutInflater inflater;

    public UmeedGenericAdapter(@NonNull Context context, @LayoutRes int resource, ArrayList<Options> data) {
        super(context, resource, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of throwing.
        return data != null ? data.size() : 0;
    }

    @Override
    public Options getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        Options dm = data.get(position);

        // This fresh holder is filled only for newly inflated rows; for recycled rows it is
        // replaced by the holder saved in the tag.
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Null entries skip binding, so the row keeps whatever text it already had.
        if (dm != null)
            holder.value.setText(dm.getValue());

        return convertView;
    }

    private class ViewHolder {
        public TextView value;
    }

    public final Object mLock = new Object();
    public boolean mNotifyOnChange = true;

    /**
     * Swaps in a new list, which getCount, getItem and getView read from the next time they run.
     */
    public void updateList(ArrayList<Options> data) {
        this.data = data;
    }
}
