/*
 * Spinner adapter over ProductGroup items that shows each group's name in the spinnervalue layout.
 * getCount, getItem and getView all read the data field, which refers to the same list given to
 * ArrayAdapter. getView inflates a row only when none is offered for reuse and keeps its
 * ViewHolder as the view's tag.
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

import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class ProductGroupSpinnerAdapter extends ArrayAdapter<ProductGroup> {

    public Context context;

    public List<ProductGroup> data;

    public LayoutInflater inflater;

    public ViewHolder holder;

    private class ViewHolder {
        public TextView value;
    }

    /**
     * The resource reaches only ArrayAdapter; getView here always uses spinnervalue, so the
     * resource affects just the drop-down rows ArrayAdapter builds from each item's toString.
     */
    public ProductGroupSpinnerAdapter(@NonNull Context context, @LayoutRes int resource, List<ProductGroup> objects) {
        super(context, resource,objects);
        this.context = context;
        this.data = objects;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductGroup appCell = data.get(position);

        // Replaced by the tag's holder when convertView is reused, so it survives only for newly
        // inflated rows.
        holder = new ViewHolder();


        if (convertView == null) {

            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflating against the parent with attachToRoot false sizes the row for the spinner
            // without attaching it.
            convertView = inflater.inflate(
                    R.layout.spinnervalue, parent, false);

            holder.value = (TextView) convertView
                    .findViewById(R.id.spinnerValue);


            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }
        // A null element sets no text, so a reused row keeps the name it last showed.
        if (appCell != null) {
            holder.value.setText(appCell.getName());
        }
        return convertView;
    }

    /**
     * Returns the element typed as ProductGroup, so callers need no cast.
     */
    @Override
    public ProductGroup getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
