/*
 * Lists UserDetail records as numbered rows from adapter_user_detail, showing name, user id,
 * mobile number, IMEI and location timestamp, with backgrounds that alternate by position. The
 * same list goes to ArrayAdapter, which supplies the row count, and is kept in list, which getView
 * reads, so both refer to one object. Row views are looked up once per inflated row and cached in
 * a static ViewHolder set as the tag.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.e2e.pojo.response.UserDetail;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

public class UserDetailAdapter extends ArrayAdapter<UserDetail> {

    public final Context context;
    public ArrayList<UserDetail> list = null;
    public int count;

    public UserDetailAdapter(Context context, ArrayList<UserDetail> values) {
        // Resource id 0 is passed because getView inflates its own layout and never falls back to
        // the superclass's row view.
        super(context, 0, values);
        this.context = context;
        this.list = values;
    }

    private static class ViewHolder {
        public TextView userName, sno, userId, mobileNumber, imei, locationDateAndTime;
        public LinearLayout layLinear;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            rowView = inflater.inflate(R.layout.adapter_user_detail, parent, false);
            viewHolder.userName = rowView.findViewById(R.id.userNameCurrentUser);
            viewHolder.sno = rowView.findViewById(R.id.sno);
            viewHolder.userId = rowView.findViewById(R.id.userId);
            viewHolder.mobileNumber = rowView.findViewById(R.id.mobilenNumber);
            viewHolder.imei = rowView.findViewById(R.id.imei);
            viewHolder.locationDateAndTime = rowView.findViewById(R.id.dateandtime);
            viewHolder.layLinear = rowView.findViewById(R.id.layLinear);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        viewHolder.userName.setText(list.get(position).getUserName());
        // Serial numbers are 1-based: position 0 shows "1" and position 4 shows "5"; the field
        // only holds the number of the last bound row.
        count = position + 1;
        viewHolder.sno.setText("" + count);
        viewHolder.userId.setText(list.get(position).getUserId());
        viewHolder.mobileNumber.setText(list.get(position).getMobileNumber());
        // Appending to a builder turns a null IMEI into the text "null".
        viewHolder.imei.setText(new StringBuilder("").append(list.get(position).getImei()).toString());
        viewHolder.locationDateAndTime.setText(list.get(position).getLocationDateTime());
        // alternate row backgrounds
        if (position % 2 == 0) {
            // Even positions (0, 2, 4 and so on) take rounded_corner from com.solvavel.crop.R, and
            // odd positions take rounded_corner_odd. Both branches set a background, so a recycled
            // row never keeps the other parity's drawable.
            viewHolder.layLinear.setBackground(context.getResources().getDrawable(com.solvavel.crop.R.drawable.rounded_corner));
        } else {
            viewHolder.layLinear.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_odd));
        }

        return rowView;
    }
}
