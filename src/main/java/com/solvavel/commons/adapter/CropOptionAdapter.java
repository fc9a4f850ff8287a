/*
 * Fills each list row with a crop option's icon and title, and inflates the crop_selector layout
 * only when there is no recycled row to reuse.
 */
package com.solvavel.commons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.pojo.CropOption;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

/**
 * Lists crop options, each shown with its icon and title
 */
public class CropOptionAdapter extends ArrayAdapter<CropOption>
{
    public ArrayList<CropOption> mOptions;
    public LayoutInflater mInflater;

    public CropOptionAdapter(Context context, ArrayList<CropOption> options)
    {
        super(context, R.layout.crop_selector, options);

        mOptions = options;

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup group)
    {
        if (convertView == null)
        {
            // Inflated without a parent, so the layout parameters on the row's root element are
            // not applied.
            convertView = mInflater.inflate(R.layout.crop_selector, null);
        }

        // Reads from the list given to the constructor, so the position must lie within it. A null
        // entry leaves the row unfilled, and the method returns null instead.
        CropOption item = mOptions.get(position);

        if (item != null)
        {
            ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(item.icon);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.title);

            return convertView;
        }

        return null;
    }
}
