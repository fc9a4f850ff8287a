/*
 * Lists TodaysPTP entries, showing the PTP date, bucket, POS, account number, first name and area,
 * plus a location icon that opens a map search. The list given to the constructor backs getCount,
 * getItem and getItemId, with the position as the id. getView inflates todaysptplistitem only when
 * no recycled view is given and caches its views in a tagged ViewHolder. It then binds the text,
 * formats POS and the PTP date, and attaches a new click listener on each bind so the map search
 * uses the current row's item.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.TodaysPTP;
import com.solvavel.encollect_ugro.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class TodaysPTPAdapter extends BaseAdapter {

    public Context context;
    public final String TAG = "TodaysPTPAdapter";
    public List<TodaysPTP> todaysPTPList;
    public ViewHolder holder;
    public int[] colors = new int[]{Color.parseColor("#e8e4e1"), Color.parseColor("#fcf7f4")};
    public LayoutInflater inflater;

    public TodaysPTPAdapter(Context context, List<TodaysPTP> todaysPTPList) {
        super();
        this.context = context;
        // The list is kept by reference, so the adapter always reflects the caller's current
        // contents.
        this.todaysPTPList = todaysPTPList;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return todaysPTPList.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public TodaysPTP getItem(int position) {
        return todaysPTPList.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // The position serves as the id, so the id does not follow an item that moves in the list.
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            final TodaysPTP todayPtp = todaysPTPList.get(position);

            // Only a null convertView is inflated; a recycled one already has its ViewHolder in
            // the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.todaysptplistitem,
                        null);
                holder.todaysPtpTV1 = (TextView) convertView
                        .findViewById(R.id.todaysptpTextView);
                holder.todaysBucketTV1 = (TextView) convertView
                        .findViewById(R.id.todaysBktTextView);
                holder.todaysPosTV1 = (TextView) convertView
                        .findViewById(R.id.todaysposTextView);
                holder.todaysAccountNumberTV1 = (TextView) convertView
                        .findViewById(R.id.todaysaccountNoTextView);
                holder.todaysFNameTV1 = (TextView) convertView
                        .findViewById(R.id.todaysfirstNameTextView);
                holder.todaysAreaTV1 = (TextView) convertView
                        .findViewById(R.id.todaysareaTextView);
                holder.geoLocationBtn = (ImageView) convertView.findViewById(R.id.geolocationbtn);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The raw POS string is set first and then overwritten below, either by the formatted
            // value or by an empty string if it cannot be parsed.
            holder.todaysBucketTV1.setText(todayPtp.getBucket());
            holder.todaysPosTV1.setText(todayPtp.getPos());
            holder.todaysAccountNumberTV1
                    .setText(todayPtp.getAccountNo());
            holder.todaysFNameTV1.setText(todayPtp.getFirstName());
            holder.todaysAreaTV1.setText(todayPtp.getArea());

            try {
                // Parsing uses Double.parseDouble and formatting uses US grouping, so
                // "1234567.891" shows as 1,234,567.891. A null or non-numeric POS throws, and the
                // catch blanks the field.
                Double pos = Double.parseDouble((todayPtp.getPos()));
                NumberFormat posFormat = NumberFormat.getNumberInstance(Locale.US);
                String formattedPos = posFormat.format(pos);
                holder.todaysPosTV1.setText(formattedPos);
            } catch (Exception e) {
                holder.todaysPosTV1.setText("");
            }
            try {

                // Null, "null" and empty blank the PTP field, and a conversion that throws blanks
                // it too, so the date text never comes from a previous row.
                if ((todayPtp.getPtp() == null)
                        || todayPtp.getPtp().equals("null")
                        || (todayPtp.getPtp().equals(""))) {
                    holder.todaysPtpTV1.setText("");
                } else {
                    holder.todaysPtpTV1.setText(IssueReceiptHelper.converDateFormat(todayPtp
                            .getPtp()));
                }
            } catch (Exception e) {
                holder.todaysPtpTV1.setText("");
            }


            // The icon appears whenever a latitude string is present, but the map query below uses
            // the area or account number, not coordinates. INVISIBLE still reserves the icon's
            // space in the layout.
            if (todayPtp.getLattitude() != null && !todayPtp.getLattitude().equals("")) {
                holder.geoLocationBtn.setVisibility(View.VISIBLE);
            } else {
                holder.geoLocationBtn.setVisibility(View.INVISIBLE);
            }
            // A new listener replaces the old one on each bind, and the anonymous class captures
            // the final todayPtp, so a recycled icon opens the current row's search and not the
            // previous row's.
            holder.geoLocationBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {

                        Intent intentGoogleMap = new Intent(
                                Intent.ACTION_VIEW);
                        // NEW_TASK is needed because the intent is started from a plain Context,
                        // which need not be an Activity.
                        intentGoogleMap
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Without an area, search the map by account number instead
                        if (todayPtp.getArea() == null
                                || todayPtp.getArea().equals("")) {
                            intentGoogleMap
                                    .setData(Uri
                                            .parse("http://maps.google.co.in/maps?q="
                                                    + Uri.encode(todayPtp.getAccountNo())));
                        } else {
                            // The area is URL-encoded so spaces and symbols stay inside the single
                            // q parameter; "MG Road", for example, becomes MG%20Road.
                            intentGoogleMap
                                    .setData(Uri
                                            .parse("http://maps.google.co.in/maps?q="
                                                    + Uri.encode(todayPtp.getArea())));

                        }

                        // resolveActivity returns null when no installed app can handle the view
                        // intent, and then the tap does nothing instead of throwing
                        // ActivityNotFoundException.
                        if (intentGoogleMap
                                .resolveActivity(context.getPackageManager()) != null) {

                            context.startActivity(intentGoogleMap);
                        }

                    } catch (Exception e) {
                        // Any failure while building or starting the intent is only logged, so a
                        // tap never crashes the list.
                        e.printStackTrace();
                    }

                }
            });
            // Parity decides the drawable: even rows use the com.solvavel.crop rounded_corner and
            // odd rows use rounded_corner_odd.
            if (position % 2 == 0) {
                convertView.setBackground(context.getResources().getDrawable(com.solvavel.crop.R.drawable.rounded_corner));
            } else {
                convertView.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_odd));
            }
            return convertView;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Holds one row's six text views and the location icon, all found once when the row is
     * inflated.
     */
    public class ViewHolder {
        public TextView todaysPtpTV1;
        public TextView todaysBucketTV1;
        public TextView todaysPosTV1;
        public TextView todaysAccountNumberTV1;
        public TextView todaysFNameTV1;
        public TextView todaysAreaTV1;
        public ImageView geoLocationBtn;
    }
}
