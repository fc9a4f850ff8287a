/*
 * Shows one button per DocumentPojo, labelled with the document's name, and routes a tap on that
 * button to the hosting screen. getView inflates documents_row once per row view, caches the
 * button in a ViewHolder tag, and on every bind installs a fresh click listener that captures that
 * row's item. When the context is the ecollectCF UploadDocumentsE2EActivity, a tap calls its
 * openCommonUploadActivity with the tapped document.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.solvavel.ecollectCF.activity.UploadDocumentsE2EActivity;
import com.solvavel.ecollectCF.uploadDoc.DocumentPojo;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class DocumentsAdapter extends BaseAdapter {
    public Context context;
    public List<DocumentPojo> data;
    public LayoutInflater inflater;
    public ViewHolder holder;

    public DocumentsAdapter(Context context, List<DocumentPojo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Unlike the dispcode adapter, a null list is not checked here, so data must be set before
        // the widget queries the count.
        return data.size();
    }

    @Override
    public DocumentPojo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DocumentPojo pojo = data.get(position);
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.documents_row, parent, false);
            holder.value = convertView.findViewById(R.id.buttonId);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (pojo != null) {
            holder.value.setText(pojo.getName());
        }


        // The listener is replaced on each bind because a recycled button would otherwise keep the
        // previous row's document.
        holder.value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof UploadDocumentsE2EActivity) {
                    ((UploadDocumentsE2EActivity) context).openCommonUploadActivity(pojo);
                } else if (context instanceof com.solvavel.e2e.activity.UploadDocumentsE2EActivity) {
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        public ImageView mIsDocumentUploadedBtn;
        public Button value;
    }
}
