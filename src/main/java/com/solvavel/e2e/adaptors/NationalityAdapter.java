/*
 * Supplies spinner rows for a list of GetNationalityResponse items, each showing the item's name
 * in a single TextView. getView inflates the spinnervalue layout only when no view is passed in
 * for reuse, stores a ViewHolder as that view's tag, and on reuse reads the holder back before
 * setting the text. remove deletes an entry while holding mLock and then refreshes any attached
 * views.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.response.GetNationalityResponse;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class NationalityAdapter extends BaseAdapter {

    public Context context;

    public List<GetNationalityResponse> data;

    public LayoutInflater inflater;

    /**
     * Monitor held by remove while it changes data.
     */
    public final Object mLock = new Object();

    /**
     * While true, remove calls notifyDataSetChanged after each removal.
     */
    public boolean mNotifyOnChange = true;

    public ViewHolder holder;

    private class ViewHolder {
        public TextView value;
    }

    public NationalityAdapter(Context context, List<GetNationalityResponse> locData) {
        this.context = context;
        this.data = locData;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GetNationalityResponse getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetNationalityResponse appCell = data.get(position);

        // Replaced by the holder from the tag whenever convertView is reused, so this new instance
        // is kept only for newly inflated rows.
        holder = new ViewHolder();


        if (convertView == null) {

            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Passing the parent with attachToRoot false applies the layout's params against the
            // spinner without adding the row to it.
            convertView = inflater.inflate(
                    R.layout.spinnervalue, parent, false);

            holder.value = (TextView) convertView
                    .findViewById(R.id.spinnerValue);


            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }
        // A null element sets no text, so a reused row keeps the text it last showed.
        if (appCell != null) {
            holder.value.setText(appCell.getName());
        }
        return convertView;
    }

    /**
     * List.remove(Object) drops the first element equal to the argument, and nothing changes if
     * none matches or data is null; the notification runs after the lock is released.
     */
    public void remove(GenericSpinnerData object) {
        synchronized (mLock) {
            if (data != null) {
                data.remove(object);
            }
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }

}
