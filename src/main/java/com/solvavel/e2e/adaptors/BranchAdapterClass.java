/*
 * Feeds branch hubs to a spinner or list, one spinnervalue row per BranchHub showing its nick
 * name. getView inflates a row only when none is recycled, and keeps the row's TextView in a
 * ViewHolder stored as the view's tag, so a recycled row skips findViewById.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class BranchAdapterClass extends BaseAdapter {

    public ViewHolder viewholder;
    public Context context;
    public List<BranchHub> branchHubList;
    public LayoutInflater inflater;


    public BranchAdapterClass(List<BranchHub> branchHubs, Context context) {
        this.context=context;
        this.branchHubList=branchHubs;
    }

    @Override
    public int getCount() {
        return branchHubList.size();
    }

    @Override
    public Object getItem(int i) {
        return branchHubList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BranchHub branchHub = branchHubList.get(i);
        // This fresh holder is used only for a newly inflated row; for a recycled row it is
        // replaced by the one saved in the tag.
        viewholder = new ViewHolder();
        if (view == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.spinnervalue, viewGroup,false);
            viewholder.branchText = (TextView) view.findViewById(R.id.spinnerValue);
            view.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) view.getTag();
        }
        // A null entry sets no text on the row.
        if (branchHub != null) {
            viewholder.branchText.setText(branchHub.getNickName());
        }
        return view;

    }

    public class ViewHolder {
        public TextView branchText;

    }
}
