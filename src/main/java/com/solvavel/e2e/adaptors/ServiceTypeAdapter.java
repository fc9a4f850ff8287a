/*
 * Shows each string of a list in the spinnervalue layout, for the closed spinner and the open list
 * alike. Recycled rows are reused through the ViewHolder kept in their tag.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solvavel.encollect_ugro.R;

import java.util.List;

/**
 * Spinner adapter for a plain list of texts, such as the service types or yes/no. The selected
 * item is the text itself.
 */
public class ServiceTypeAdapter extends ArrayAdapter<String> {

    public Context context;

    public List<String> data;

    public LayoutInflater inflater;

    public ViewHolder holder;

    public class ViewHolder {
        public TextView value;
    }

    public ServiceTypeAdapter(@NonNull Context context, List<String> objects) {
        // ArrayAdapter gets the same layout and list, while the overrides below serve the count,
        // the items and the rows from data.
        super(context, R.layout.spinnervalue, objects);
        this.context = context;
        this.data = objects;
    }

    @Override
    public int getCount() {
        // There is no null check here, so data must be set. An empty list gives zero rows.
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every bind, so a recycled row never shows the text of its earlier
        // position.
        holder.value.setText(data.get(position));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
