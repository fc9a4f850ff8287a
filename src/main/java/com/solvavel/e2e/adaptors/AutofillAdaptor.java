/*
 * Supplies the rows of a login autofill dropdown, one row per string, with the string shown in the
 * row's text_name view. A row is inflated from login_autofill_dropdown only when no recycled view
 * is passed in.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

public class AutofillAdaptor extends ArrayAdapter<String> {
    public Context context;
    public ArrayList<String> items;
    public TextView nameText;

    public AutofillAdaptor(Context context, int layoutResourceId, int textViewResourceId, List<String> spinnerValues) {
        super(context, layoutResourceId, textViewResourceId, spinnerValues);
        this.context = context;
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        this.items = (ArrayList<String>) spinnerValues;
    }

    @Override
    public View getView(int position, View dropDownView, ViewGroup parent) {
        LayoutInflater inflater;
        if (dropDownView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            dropDownView = inflater.inflate(R.layout.login_autofill_dropdown, null);
        }

        String userId = items.get(position);
        if (userId != null) {
            nameText = (TextView) dropDownView.findViewById(R.id.text_name);
        }
        // nameText is a shared field, so it holds the view found on the most recent call that had
        // a non-null string.
        nameText.setText(userId);
        return dropDownView;
    }
}
