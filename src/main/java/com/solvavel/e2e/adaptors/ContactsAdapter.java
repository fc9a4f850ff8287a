/*
 * Lists contacts with name, product and sub-product, plus phone, map and message icons whose
 * touches are handled by the fragment passed in. Rows are inflated from contacts_row_item_layout
 * only when none is recycled, with their views cached in a ViewHolder kept as the tag.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvavel.e2e.pojo.Contact;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends BaseAdapter {

    /**
     * The fragment must implement View.OnTouchListener, because getView casts it on every bind and
     * throws ClassCastException otherwise.
     */
    public Fragment fragment;
    public ViewHolder mViewHolder;
    public Context mContext;
    public LayoutInflater mInflater;
    public List<Contact> mContactList;
    public ArrayList<Contact> mSearchContactList;

    public ContactsAdapter(Context context, List<Contact> list, Fragment f) {
        this.fragment=f;
        this.mContext = context;
        this.mContactList = list;
        // A separate copy of the contacts as given at construction; later changes to mContactList
        // do not show up in it.
        mSearchContactList = new ArrayList<>();
        mSearchContactList.addAll(mContactList);
    }

    @Override
    public int getCount() {
        return mContactList.size();
    }

    @Override
    public Object getItem(int i) {
        return mContactList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        Contact contact = mContactList.get(position);
        // Replaced by the tagged holder when a recycled row is passed in.
        mViewHolder = new ViewHolder();

        if (view == null) {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.contacts_row_item_layout, viewGroup,false);

            mViewHolder.mContactNameTV = (TextView) view.findViewById(R.id.namerowItem);
            mViewHolder.mProductTV = (TextView) view.findViewById(R.id.productrowItem);
            mViewHolder.mSubProductTV = (TextView) view.findViewById(R.id.subproductrowItem);
            mViewHolder.mPhoneImage = (ImageView) view.findViewById(R.id.phoneImage);
            mViewHolder.mMapImage = (ImageView) view.findViewById(R.id.temp_map);
            mViewHolder.mMessageImage = (ImageView) view.findViewById(R.id.temp_message);

            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        if (contact != null) {
            System.out.println(contact + "InAdpater");
            mViewHolder.mContactNameTV.setText(contact.getName());
            mViewHolder.mProductTV.setText(contact.getProductName());
            mViewHolder.mSubProductTV.setText(contact.getSubproductName());
        }
        // Keeping the map icon non-focusable stops it from taking focus away from the list row, so
        // the row can still receive item clicks.
        mViewHolder.mMapImage.setFocusable(false);

        // All three icons share one listener, so the fragment's onTouch must tell them apart by
        // the view it receives.
        mViewHolder.mMapImage.setOnTouchListener((View.OnTouchListener) fragment);
        mViewHolder.mMessageImage.setOnTouchListener((View.OnTouchListener) fragment);
        mViewHolder.mPhoneImage.setOnTouchListener((View.OnTouchListener) fragment);

        return view;
    }

    private class ViewHolder {
        public TextView mContactNameTV, mProductTV, mSubProductTV, mMobNumTV;
        public ImageView mPhoneImage, mMessageImage,mMapImage;
    }
}
