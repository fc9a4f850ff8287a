/*
 * Adapts a string list to a spinner. Each new row is inflated once, and its TextView is kept in a
 * holder stored as the row's tag, so getView only rebinds the text when a row is recycled.
 */
package com.solvavel.e2e.insurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.encollect_ugro.R;

import java.util.List;

/**
 * Spinner adapter that shows a list of plain strings (gender and policy choices of the insurance
 * form) with the spinnervalue row.
 */
public class CustomGenderSpinnerAdaptor extends BaseAdapter {

    public Context context;
    public List<String> data;
    public LayoutInflater inflater;

    /**
     * Stores the list reference rather than a copy, so getCount and getItem read whatever the list
     * holds when they are called. The inflater is fetched later, in getView.
     */
    public CustomGenderSpinnerAdaptor(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id stays tied to an item only while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row: inflate spinnervalue and keep its
        // TextView in a ViewHolder tag. Otherwise reuse the tag's holder and skip findViewById.
        if (convertView == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with attachToRoot false gives the row the parent's layout params but
            // does not add it to the parent; the adapter's caller adds it.
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder = new ViewHolder();
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.value.setText(getItem(position));
        return convertView;
    }

    private class ViewHolder {

        public TextView value;
    }

}
