/*
 * Supplies spinner rows for a list of UserAgent entries, each row showing the agent's name
 * followed by the email id in parentheses. A view is inflated from useragentspinnerlayout only
 * when none is recycled, with a ViewHolder stored in its tag. That holder is read back from the
 * tag on later binds.
 */
package com.solvavel.geoLocation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.pojo.UserAgent;

import java.util.List;

public class UserAgentAdaptor extends BaseAdapter {


    public Context context;
    public List<UserAgent> data;
    public LayoutInflater inflater;
    public UserAgentAdaptor.ViewHolder holder;
    public UserAgentAdaptor(Context context, List<UserAgent> data) {
        this.context=context;
        this.data=data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UserAgent getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final UserAgent userAgent = data.get(i);
        // Used only when a row is inflated; reuse takes the holder from the view's tag.
        holder = new UserAgentAdaptor.ViewHolder();

        if (view == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.useragentspinnerlayout, viewGroup, false);
            holder.value =(TextView)view.findViewById(R.id.spinnerValue);
            view.setTag(holder);
        } else {
            holder = (UserAgentAdaptor.ViewHolder) view.getTag();
        }

        if( userAgent != null) {
            // The name and email are joined with no space, and a null getter result prints as the
            // text "null".
            holder.value.setText(userAgent.getName()+"("+userAgent.getEmailId()+")");
        }

        return view;
    }

    /**
     * Caches the spinner row's single TextView.
     */
    public class ViewHolder {
        public TextView value;
    }
}
