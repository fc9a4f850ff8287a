/*
 * Shows eligible cards as rows, each with a name, a code and a radio button, and leaves only the
 * tapped row checked. onCreateViewHolder inflates a row, and MyViewHolder looks up its views once.
 * onBindViewHolder copies one item into those views and sets the tap handler. A tap changes the
 * checked flags in the list the caller passed in, then reports the choice through the callback.
 */
package com.solvavel.e2e.pojo.creditCards.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavel.commons.helper.CustomRadioButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.pojo.creditCards.EligibleCardsPojo;
import com.solvavel.e2e.pojo.creditCards.callbacks.EligibleCardsCallbackSelection;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class EligibleCardsAdapter extends RecyclerView.Adapter<EligibleCardsAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, so checked flags set on tap are visible to anyone else
     * holding the same list.
     */
    private List<EligibleCardsPojo> list;
    /**
     * Must be non-null, since the tap handler calls it without a check.
     */
    private EligibleCardsCallbackSelection callback;

    public EligibleCardsAdapter(List<EligibleCardsPojo> list, EligibleCardsCallbackSelection dialog) {
        this.list = list;
        this.callback = dialog;
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size directly, so the constructor needs a non-null list.
        return list.size();
    }

    @Override
    public void onBindViewHolder(EligibleCardsAdapter.MyViewHolder holder, final int position) {
        // The position is used as a direct index, so it must lie between 0 and size-1 of the
        // current list.
        EligibleCardsPojo listPojo = list.get(position);
        holder.name.setText(listPojo.getName());
        holder.code.setText(listPojo.getCode());
        // The radio is set from the item's flag on every bind, so a recycled holder does not keep
        // an old row's state.
        holder.radio.setChecked(listPojo.isChecked());



        // The listener keeps the position from this bind. Only the model flags change here and no
        // change notification is sent, so visible radios change only when rows are bound again.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).setChecked(true);

                // Example: with three items and a tap on position 1, items 0 and 2 become
                // unchecked and item 1 becomes checked.
                for(int i = 0; i < list.size(); i++) {
                    if(i != position)
                        list.get(i).setChecked(false);
                }

                // Name and code are read after the flags are updated, so a listener that reads the
                // list already sees the new selection.
                callback.getProductCode(position, list.get(position).getName(), list.get(position).getCode());

            }
        });

    }


    @Override
    public EligibleCardsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it, because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_select_eligible_cards_item, parent, false);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView name, code;
        public CustomRadioButton radio;
        public LinearLayout layout;

        public MyViewHolder(View view) {
            super(view);
            layout = (LinearLayout)  view.findViewById(R.id.layout);
            // This id comes from com.solvavel.crop.R, not the app's R, so the row layout must
            // contain that id.
            radio = (CustomRadioButton) view.findViewById(com.solvavel.crop.R.id.radio);
            name = (CustomTextView) view.findViewById(R.id.name);
            code = (CustomTextView) view.findViewById(R.id.code);

        }
    }
}
