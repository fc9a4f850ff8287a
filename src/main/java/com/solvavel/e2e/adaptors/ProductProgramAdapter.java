/*
 * Shows product programs in a list and narrows them by a search text. getView binds each
 * ProductProgramPojo to a recycled row. It shortens the description, capitalises names through
 * firstLetterCaps, and wires the details link to open ProductProgramDetailsShareActivity with the
 * item as JSON. filter rebuilds the displayed list in place from a copy taken at construction, so
 * the caller's own list object is the one that shrinks and regrows. That copy is made only in the
 * constructor, so items added to the caller's list later are never searched.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvavel.e2e.activity.ProductProgramDetailsShareActivity;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.ProductProgramPojo;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.UiHelper;

public class ProductProgramAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Displayed list; it is the caller's own list object, which filter clears and refills.
     */
    private List<ProductProgramPojo> mProductProgramList;
    private LayoutInflater mInflater;
    private ViewHolder mViewHolder;
    /**
     * Snapshot of every program present at construction; filter always searches this, never the
     * displayed list.
     */
    private ArrayList<ProductProgramPojo> mSearchProgramList;
    private int colors[] = new int[]{Color.parseColor("#e9e4e1"), Color.parseColor("#fcf7f4")};
    private static final String TAG = "Product Program Adapter";
    /**
     * Extra key under which the clicked program's JSON is passed, so the receiving activity has to
     * read the same key.
     */
    private String SELECTED_PRODUCT_PROGRAM = "selectedProductProgram";

    public ProductProgramAdapter(Context context, List<ProductProgramPojo> productProgramList) {
        mContext = context;
        mProductProgramList = productProgramList;
        mSearchProgramList = new ArrayList<>();
        // Copying here lets later filter calls restore items they removed from the displayed list.
        mSearchProgramList.addAll(mProductProgramList);
    }

    @Override
    public int getCount() {
        return mProductProgramList.size();
    }

    @Override
    public Object getItem(int position) {
        return mProductProgramList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        final ProductProgramPojo productProgramPojoObject = mProductProgramList.get(position);
        mViewHolder = new ViewHolder();
        // A new row is inflated without attaching it to parent, and its views are cached in the
        // holder through setTag; a recycled row reuses that cached holder.
        if (row == null) {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = mInflater.inflate(R.layout.product_program_row_item, parent, false);
            mViewHolder.mProgramNameTV = (TextView) row.findViewById(R.id.programNameTV);
            mViewHolder.mProductNameTV = (TextView) row.findViewById(R.id.productNameTV);
            mViewHolder.mSubProductNameTV = (TextView) row.findViewById(R.id.subProductNameTV);
            mViewHolder.mProductDiscriptionTV = (TextView) row.findViewById(R.id.programDiscriptionTV);
            mViewHolder.mValidityPeriodFromTV = (TextView) row.findViewById(R.id.validityFromTV);
            mViewHolder.mValidityPeriodToTV = (TextView) row.findViewById(R.id.validityToTV);
            mViewHolder.mViewDetails = (TextView) row.findViewById(R.id.viewDetails);
            row.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) row.getTag();
        }
        if (productProgramPojoObject != null) {
            mViewHolder.mProgramNameTV.setText(UiHelper.newStringBuilder("Program Name : ")
                    .append(firstLetterCaps(productProgramPojoObject.getProgramName())).toString());
            mViewHolder.mProductNameTV.setText(UiHelper.newStringBuilder("Product Name : ")
                    .append(firstLetterCaps(productProgramPojoObject.getProductName())).toString());

            // Shorten the description; a shorter text falls back to the full one
            try {
                // A 45-character description shows its first 30 characters plus "..."; a
                // 20-character one makes substring throw, and the catch shows it whole.
                String description=productProgramPojoObject.getDescription().substring(0, 30) + "...";
                mViewHolder.mProductDiscriptionTV.setText("Description : " + description);
            } catch (Exception e) {
                mViewHolder.mProductDiscriptionTV.setText(UiHelper.newStringBuilder("Description : ")
                        .append(productProgramPojoObject.getDescription()).toString());
            }

            // Null or empty sub product names clear the field.
            if (!TextUtils.isEmpty(productProgramPojoObject.getSubProductName())) {
                mViewHolder.mSubProductNameTV.setText(UiHelper.newStringBuilder("Sub Product Name : ")
                        .append(firstLetterCaps(productProgramPojoObject.getSubProductName())).toString());
            } else {
                mViewHolder.mSubProductNameTV.setText("");
            }
            mViewHolder.mValidityPeriodFromTV.setText(DateHelper.dateFormaterInClinet(productProgramPojoObject.getValidFrom()));
            mViewHolder.mValidityPeriodToTV.setText(DateHelper.dateFormaterInClinet(productProgramPojoObject.getValidTo()));
        }

        // Even positions use the rounded_corner drawable from the com.solvavel.crop resources and
        // odd positions use rounded_corner_odd, so row backgrounds alternate.
        if (position % 2 == 0) {
            UiHelper.setRowBackground(mContext, com.solvavel.crop.R.drawable.rounded_corner, row);
        } else {
            UiHelper.setRowBackground(mContext, R.drawable.rounded_corner_odd, row);
        }
        // The listener is set again on every bind, so a recycled row opens the program it
        // currently shows rather than an earlier one.
        mViewHolder.mViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productProgramPojoObject != null) {
                    Gson gson = new Gson();
                    // Gson turns the whole pojo into one JSON string so it can travel as a String
                    // extra.
                    String productProgramString = gson.toJson(productProgramPojoObject);
                    Intent intent = new Intent(mContext, ProductProgramDetailsShareActivity.class);
                    intent.putExtra(SELECTED_PRODUCT_PROGRAM, productProgramString);
                    mContext.startActivity(intent);
                }
            }
        });
        return row;
    }

    /**
     * Uppercases only the first character using the default locale, so "loan" becomes "Loan". An
     * empty string makes substring throw and comes back unchanged, and a null input comes back as
     * null.
     */
    private static String firstLetterCaps(String data) {
        try {
            String firstLetter = data.substring(0, 1).toUpperCase();
            String restLetters = data.substring(1, data.length());
            data = firstLetter + restLetters;
        } catch (Exception e) {

        }
        return data;
    }

    /**
     * Caches the row's text views so rebinding a recycled row skips findViewById.
     */
    private class ViewHolder {
        TextView mProgramNameTV, mProductNameTV, mSubProductNameTV, mProductDiscriptionTV, mValidityPeriodFromTV, mValidityPeriodToTV, mViewDetails;

        ViewHolder() {

        }
    }

    /**
     * Filter the listview
     */
    public void filter(String charText) {
        // Lower-casing both the query and the names with the default locale makes the match
        // case-insensitive; charText must not be null.
        charText = charText.toLowerCase(Locale.getDefault());
        mProductProgramList.clear();
        // An empty query restores the full snapshot.
        if (charText.length() == 0) {
            mProductProgramList.addAll(mSearchProgramList);
        } else {
            for (ProductProgramPojo productProgramPojo : mSearchProgramList) {
                // A program stays if its program name or product name contains the query anywhere,
                // so "gold" keeps "Gold Loan". Both names must be non-null here.
                if ((productProgramPojo.getProgramName().toLowerCase(Locale.getDefault()).contains(charText))
                        || (productProgramPojo.getProductName().toLowerCase(Locale.getDefault()).contains(charText))) {
                    mProductProgramList.add(productProgramPojo);
                }
            }
        }
        // Makes the attached list redraw from the refilled list.
        notifyDataSetChanged();

    }
}
