/*
 * Shows each role's name in a spinner row and reuses recycled rows through a holder stored as the
 * view's tag. The list size sets the row count, each item is the role at that position, and the
 * row id is the position itself.
 */
package com.solvavel.commons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.commons.pojo.Role;
import com.solvavel.encollect_ugro.R;

import java.util.List;

/**
 * Spinner adapter to display custome delection view with textview in spinner
 * view
 */
public class CustomeRoleSpinnerAdapter extends BaseAdapter {


    public Context context;
    public List<Role> data;
    public LayoutInflater inflater;
    public ViewHolder holder;

    public CustomeRoleSpinnerAdapter(Context context, List<Role> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Role role = getItem(position);
        // A new holder is made on every call but is replaced by the tagged one when a row is
        // reused, so the field ends up pointing at the row that was just filled.
        holder = new ViewHolder();


        if (convertView == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) convertView
                    .findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // A null role leaves a recycled row showing the name it held before.
        if (role != null) {
            holder.value.setText(role.getName());
        }
        return convertView;

    }

    @Override
    public Role getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {

        public TextView value;
    }

}
