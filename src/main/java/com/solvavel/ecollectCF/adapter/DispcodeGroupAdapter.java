/*
 * Supplies SubProduct rows to a list or spinner widget, showing each item's name in one TextView
 * from the spinnervalue layout. The list passed to the constructor is kept in data and read
 * directly by getCount, getItem and getView, so later changes to that list show up on the next
 * redraw. Row views are inflated once and then reused through a ViewHolder stored as the view's
 * tag.
 */
package com.solvavel.ecollectCF.adapter;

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

public class DispcodeGroupAdapter extends ArrayAdapter<SubProduct> {
    public Context context;
    public List<SubProduct> data = new ArrayList<>();
    public LayoutInflater inflater;
    public ViewHolder holder;


    public DispcodeGroupAdapter(@NonNull Context context, @LayoutRes int resource, List<SubProduct> dispcodeList) {
        super(context, resource, dispcodeList);
        this.context = context;
        data = dispcodeList;
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so the widget asks for no views instead of failing on
        // size().
        return (data != null) ? data.size() : 0;
    }

    @Override
    public SubProduct getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SubProduct pojo = data.get(position);
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            // The tag lets a recycled view hand back its TextView on later binds without another
            // findViewById lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (pojo != null) {
            holder.value.setText(pojo.getName());
        }

        return convertView;
    }

    private class ViewHolder {
        public TextView value;
    }
}
