/*
 * Binds a list of Product objects to a spinner and draws each as its name in the spinnervalue
 * layout. getView inflates a row only when no recycled row is passed in; otherwise it reuses the
 * ViewHolder stored in that row's tag. getDropDownView draws the open-list rows the same way.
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

import com.solvavel.e2e.pojo.Product;
import com.solvavel.encollect_ugro.R;

import java.util.List;

/**
 * Spinner adapter showing each product's name, in the closed spinner and in the open list. Count
 * and items come from data, the same list given to ArrayAdapter.
 */
public class ProductSpinnerAdapter extends ArrayAdapter<Product> {

    public Context context;

    public List<Product> data;

    public LayoutInflater inflater;

    /**
     * Overwritten on every getView call, so it holds only the row bound last.
     */
    public ViewHolder holder;

    public class ViewHolder {
        public TextView value;
    }

    public ProductSpinnerAdapter(@NonNull Context context, @LayoutRes int resource, List<Product> objects) {
        super(context, resource, objects);
        this.context = context;
        this.data = objects;
    }

    @Override
    public int getCount() {
        // A null list gives a spinner with zero rows.
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public Product getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so the same product gets a new id if the list order
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Product product = data.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null product leaves the text as it was, so a recycled row keeps the previous name.
        if (product != null) {
            holder.value.setText(product.getName());
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Open-list rows share the closed spinner's layout and its recycling.
        return getView(position, convertView, parent);
    }
}
