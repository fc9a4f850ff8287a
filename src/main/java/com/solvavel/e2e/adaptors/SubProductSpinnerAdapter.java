/*
 * Spinner adapter for SubProduct items. It hands the same list to ArrayAdapter, but counts,
 * fetches and renders from its own reference to that list. Each row shows the sub product's name
 * in the spinnervalue layout.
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

import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

public class SubProductSpinnerAdapter extends ArrayAdapter<SubProduct> {

    private List<SubProduct> data = new ArrayList<>();
    private Context context;
    private ViewHolder holder;
    private LayoutInflater inflater;

    public SubProductSpinnerAdapter(@NonNull Context context, @LayoutRes int resource, List<SubProduct> data) {
        super(context, resource, data);
        this.context = context;
        this.data = data;
    }

    /**
     * A null list yields zero rows instead of throwing.
     */
    @Override
    public int getCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public SubProduct getItem(int i) {
        return data.get(i);
    }

    /**
     * Ids are just positions, so they change when the list order changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubProduct entity = data.get(position);
        holder = new ViewHolder();
        // A new view is inflated against parent without attaching it, and its text view is cached
        // through setTag; recycled views reuse that holder.
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves any text from the recycled view.
        if (entity != null) {
            holder.value.setText(entity.getName());
        }
        return convertView;
    }

    private class ViewHolder {
        TextView value;
    }

}
