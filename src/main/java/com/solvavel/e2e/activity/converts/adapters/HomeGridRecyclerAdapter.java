/*
 * Shows a grid of home menu tiles, each with an icon and a label taken from a GridItems entry in
 * the list passed to the constructor. Each row is inflated from home_item and bound by position. A
 * tap on a tile's layout view goes through the ViewHolder to the ItemClickListener registered with
 * setClickListener, together with the adapter position. The caller can then fetch the tapped entry
 * with getItem.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class HomeGridRecyclerAdapter extends RecyclerView.Adapter<HomeGridRecyclerAdapter.ViewHolder> {
    public LayoutInflater mInflater;
    public List<GridItems> list;
    public Context context;

    // data is passed into the constructor
    public HomeGridRecyclerAdapter(Context context, List<GridItems> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list=list;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.home_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getImage must return a drawable resource id, because setImageResource takes a resource
        // id and not a bitmap.
        holder.image.setImageResource(list.get(position).getImage());
        holder.text.setText(list.get(position).getText());
        // The count badge is hidden on every row, and GridItems.count is never read by this
        // adapter.
        holder.showCounts.setVisibility(View.GONE);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The list must be non-null. Entries added to it later appear only after one of the
        // adapter's notify methods is called.
        return list.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout layout,showCounts;
        public ImageView image;
        public CustomTextView text;
        public CustomTextView textCounts;

        public ViewHolder(View itemView) {
            super(itemView);
            layout=itemView.findViewById(R.id.layout);
            image = itemView.findViewById(R.id.img_item);
            text = itemView.findViewById(R.id.tv_text);
            showCounts = itemView.findViewById(R.id.badge_counts_layout);
            textCounts = itemView.findViewById(R.id.countTextView);
            // Only the view with id layout takes taps, so a tap on any part of the row outside it
            // reaches no listener.
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no
            // longer bound, and that value reaches the listener as it is.
            if (mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    public GridItems getItem(int id) {
        // Throws IndexOutOfBoundsException for an id outside 0..size-1.
        return list.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until setClickListener is called, and taps are ignored while it is null.
     */
    public ItemClickListener mClickListener;

    /**
     * Mutable tile data: image is a drawable resource id and text is the label.
     */
    public static class GridItems{
        public int image;
        public String text;
        public int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getImage() {
            return image;
        }

        public void setImage(int image) {
            this.image = image;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

    }

}
