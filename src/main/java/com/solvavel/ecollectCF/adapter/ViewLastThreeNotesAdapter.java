/*
 * Renders NotesPojo entries as note rows showing the date, time, code, description, user name and
 * user code. The list passed to the constructor backs all three lookups, and getCount returns 0
 * instead of failing when that list is null. getView inflates notes_row_layout on first use, keeps
 * its views in a tagged ViewHolder, then splits the converted creation date into date and time on
 * the letter T.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.NotesPojo;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class ViewLastThreeNotesAdapter extends BaseAdapter {

    public Context context;
    public final String TAG = "LastThreeNotesAdapter";
    public List<NotesPojo> notesList;
    public ViewHolder holder;
    public LayoutInflater inflater;

    public ViewLastThreeNotesAdapter(Context context, List<NotesPojo> lastThreeNotes) {
        super();
        this.context = context;
        // The caller's list is stored as is and may be null; getCount is the only lookup that
        // tolerates that.
        this.notesList = lastThreeNotes;
    }

    @Override
    public int getCount() {
        // On a null list, size() throws; the catch logs it and falls through to report zero rows,
        // so the list shows empty.
        try {
            return notesList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public NotesPojo getItem(int position) {
        // Unlike getCount, this lookup is unguarded and throws on a null list or an out-of-range
        // position.
        return notesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            final NotesPojo notesPojo = notesList.get(position);
            // Inflation happens only for a new row; a recycled one carries its holder in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.notes_row_layout,
                        null);
                holder.notesDateTV1 = (TextView) convertView
                        .findViewById(R.id.notedatetextview1);
                holder.notestimeTV1 = (TextView) convertView
                        .findViewById(R.id.noteTime);
                holder.notescodeTV1 = (TextView) convertView
                        .findViewById(R.id.notecodetextview1);
                holder.notesTV1 = (TextView) convertView
                        .findViewById(R.id.notestextview1);

                holder.usernameTV1 = (TextView) convertView
                        .findViewById(R.id.usernamestextview1);

                holder.usercodeTV1 = (TextView) convertView
                        .findViewById(R.id.usercodestextview1);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String strCreatedDate = IssueReceiptHelper.converDate_notes(notesPojo.getCreatedDate());
            // Date and time parts are separated by "T"
            String[] arrOfStr = strCreatedDate.split("T");
            holder.notesDateTV1.setText(arrOfStr[0]);
            holder.notestimeTV1.setText(arrOfStr[1]);
            holder.usernameTV1.setText(notesPojo.getUserName());
            holder.notesTV1.setText(notesPojo.getDescription());
            holder.usercodeTV1.setText(notesPojo.getUserCode());
            holder.notescodeTV1.setText(notesPojo.getCode());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view is returned whether or not binding finished, so a failure leaves the row with
        // only the fields set before it.
        return convertView;
    }

    public class ViewHolder {
        public TextView notesDateTV1;
        public TextView notestimeTV1;
        public TextView notescodeTV1;
        public TextView notesTV1;
        public TextView usernameTV1;
        public TextView usercodeTV1;
    }
}
