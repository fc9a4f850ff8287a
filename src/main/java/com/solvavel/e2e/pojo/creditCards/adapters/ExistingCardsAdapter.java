/*
 * Lists existing cards as single-choice rows, each showing a name and a code with a radio button.
 * A tap marks only that row checked in the shared list and reports its position and account
 * reference through the callback. The view holder finds the row's views once, and bind fills them
 * per item. updateList can replace the backing list after construction.
 */
package com.solvavel.e2e.pojo.creditCards.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavel.commons.helper.CustomRadioButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.pojo.creditCards.ExistingCardsPojo;
import com.solvavel.e2e.pojo.creditCards.callbacks.ExistingCardsCallback;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class ExistingCardsAdapter extends RecyclerView.Adapter<ExistingCardsAdapter.MyViewHolder> {
    /**
     * Stored by reference, so the tap handler's flag changes land in the caller's list.
     */
    private List<ExistingCardsPojo> list;
    private ExistingCardsCallback callback;

    public ExistingCardsAdapter(List<ExistingCardsPojo> list, ExistingCardsCallback dialog) {
        this.list = list;
        this.callback = dialog;
    }

    @Override
    public int getItemCount() {
        // Reads the current field, so after updateList the count follows the new list.
        return list.size();
    }

    /**
     * Only swaps the reference and sends no change notification. Listeners read the field, so
     * after a swap a tap indexes the new list with the position from that row's last bind.
     */
    public void updateList(List<ExistingCardsPojo> list){
        this.list=list;
    }

    @Override
    public void onBindViewHolder(ExistingCardsAdapter.MyViewHolder holder, final int position) {
        ExistingCardsPojo listPojo = list.get(position);
        holder.name.setText(listPojo.getName());
        holder.code.setText(listPojo.getCode());
        // Redrawing the radio from the flag on each bind stops recycled rows from showing another
        // item's state.
        holder.radio.setChecked(listPojo.isChecked());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).setChecked(true);

                // Example: with items 0, 1, 2 and a tap on item 2, items 0 and 1 are cleared and
                // only item 2 stays checked.
                for(int i = 0; i < list.size(); i++) {
                    if(i != position)
                        list.get(i).setChecked(false);
                }

                // Reports only the position and the account reference, not the name or code shown
                // in the row.
                callback.cardSelected(position, list.get(position).getAccountRef());

            }
        });

    }

    @Override
    public ExistingCardsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_select_existing_cards_item, parent, false);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView name, code;
        public CustomRadioButton radio;
        public LinearLayout layout;

        public MyViewHolder(View view) {
            super(view);
            layout = (LinearLayout)  view.findViewById(R.id.layout);
            // This id is resolved through com.solvavel.crop.R, so the existing-cards row layout
            // must define it as well.
            radio = (CustomRadioButton) view.findViewById(com.solvavel.crop.R.id.radio);
            name = (CustomTextView) view.findViewById(R.id.name);
            code = (CustomTextView) view.findViewById(R.id.code);

        }
    }
}
