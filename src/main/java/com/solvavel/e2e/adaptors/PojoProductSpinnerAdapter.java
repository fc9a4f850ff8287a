/*
 * Spinner adapter over ProductPojo items that shows each item's name in the spinnervalue layout.
 * getCount, getItem and getView all read the data field, which is the same list handed to
 * ArrayAdapter. getView reuses rows through a ViewHolder kept as the view's tag.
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

import com.solvavel.e2e.pojo.ProductPojo;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class PojoProductSpinnerAdapter extends ArrayAdapter<ProductPojo> {

    public Context context;

    public List<ProductPojo> data;

    public LayoutInflater inflater;

    public ViewHolder holder;

    public class ViewHolder {
        public TextView value;
    }

    /**
     * The resource goes only to ArrayAdapter; getView here uses spinnervalue instead, so the
     * resource shapes only the drop-down rows ArrayAdapter builds itself from each item's
     * toString.
     */
    public PojoProductSpinnerAdapter(@NonNull Context context, @LayoutRes int resource, List<ProductPojo> objects) {
        super(context,resource,objects);
        this.context = context;
        this.data = objects;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductPojo appCell = data.get(position);

        // Replaced by the tag's holder whenever convertView is reused, so this new instance is
        // kept only for newly inflated rows.
        holder = new ViewHolder();


        if (convertView == null) {

            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // attachToRoot false gives the row layout params from the parent without adding it to
            // the parent.
            convertView = inflater.inflate(
                    R.layout.spinnervalue, parent, false);

            holder.value = (TextView) convertView
                    .findViewById(R.id.spinnerValue);


            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }
        // A null element sets no text, so a reused row keeps its previous name.
        if (appCell != null) {
            holder.value.setText(appCell.getName());
        }
        return convertView;
    }

    /**
     * Returns the typed element, so callers get a ProductPojo without a cast.
     */
    @Override
    public ProductPojo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
