/*
 * Lists picked-up documents by file name, each row with a checkbox and a map button. Checked state
 * lives in a SparseBooleanArray keyed by position and is read back on every bind, so reused rows
 * show the right state. Toggling the checkbox shows or hides that row's map button. Tapping the
 * button opens a maps URL for the document's latitude and longitude, or shows a toast when either
 * is missing.
 */
package com.solvavel.e2e.adaptors;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvavel.e2e.pojo.creditCards.PickedDocumentsPojo;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

public class PickedupDocumentsAdapter extends ArrayAdapter<PickedDocumentsPojo.ProfileIdentifications> {


    public Context context;
    /**
     * Holds the same list given to ArrayAdapter, so the superclass's count and these lookups by
     * position see the same elements.
     */
    public List<PickedDocumentsPojo.ProfileIdentifications> list = new ArrayList<>();
    /**
     * Per-position checked flags; because they are keyed by row index and not by document, a flag
     * stays with its index.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();

    public PickedupDocumentsAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<PickedDocumentsPojo.ProfileIdentifications> objects) {
        super(context, resource, objects);
        this.context = context;
        this.list = objects;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        if (convertView == null) {
            // A view passed in for reuse is kept, so every call below must reset whatever the
            // previous document set on it.
            convertView = LayoutInflater.from(context).inflate(R.layout.pickedup_document, parent, false);
        }
        TextView textView = (TextView)convertView.findViewById(R.id.titleFileName);
        final CheckBox checkBox = (CheckBox) convertView.findViewById(com.solvavel.crop.R.id.checkbox);
        final ImageView imageButton = (ImageView)convertView.findViewById(R.id.button);
        textView.setText(list.get(position).getFileName());

        // A new listener replaces the old one on each bind and reads this call's position, so a
        // reused row opens the current document's location.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Both coordinates must be non-null; they are joined as "latitude,longitude"
                    // into the query parameter.
                    if(list.get(position).getLatiTude()!=null && (list.get(position).getLongiTude() != null)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.co.in/maps?q=" + list.get(position).getLatiTude() + "," + list.get(position).getLongiTude()));
                        context.startActivity(intent);
                    } else
                        Toast.makeText(context, "Gps Coordinates not found.", Toast.LENGTH_SHORT).show();
                } catch (ActivityNotFoundException e) {
                    // When no installed app handles the URL, the exception is only printed and the
                    // user sees nothing.
                    e.printStackTrace();
                }
            }
        });

        // Detaching the listener first stops setChecked from firing the old listener, which would
        // record the restored value under the position this view showed before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checkedStates.get(position));
        // The two reads use different defaults: a position never toggled reads unchecked for the
        // box but true for the button, so a fresh row starts unchecked with its button visible.
        imageButton.setVisibility(checkedStates.get(position, true) ? View.VISIBLE : View.GONE);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Visibility changes when the box is toggled; until then the button shows as
                // in the layout. The state is stored per position and restored on every bind.
                checkedStates.put(position, b);
                if (b) imageButton.setVisibility(View.VISIBLE);
                else imageButton.setVisibility(View.GONE);
            }
        });

        return convertView;
    }




}
