/*
 * Adapts disposition codes for a spinner, one spinnervalue row per DispositionCodePojo showing its
 * code. getView inflates only when no row is recycled and keeps the TextView in a ViewHolder
 * stored as the view's tag. getItem returns the entry itself, so a selection can be read back
 * directly.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.DispositionCodePojo;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class DispostionCodeAdapter extends BaseAdapter {

    public ViewHolder holder;
    public Context context;
    public LayoutInflater inflater;
    public List<DispositionCodePojo> data;


    public DispostionCodeAdapter(Context context, List<DispositionCodePojo> data) {
        this.context=context;
        this.data=data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DispositionCodePojo dispositionCodePojo =data.get(position);
        // Only newly inflated rows use this holder; recycled rows take theirs from the tag.
        holder = new ViewHolder();
        if (convertView == null) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent,false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry sets no text on the row.
        if (dispositionCodePojo != null) {
            holder.value.setText(dispositionCodePojo.getDispositionCode());
        }
        return convertView;
    }
    public class ViewHolder {
        public TextView value;
    }

    @Override
    public DispositionCodePojo getItem(int position) {
        // Returns the typed entry, so callers need no cast, and throws for a position outside
        // data.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
