/*
 * Builds list rows for bank branches from BranchDetails entries: address, fax, a branch name and a
 * tappable view that opens the branch's coordinates in a maps app. Each row's four TextViews are
 * cached in a ViewHolder kept as the row's tag. How the name is derived depends on the static
 * BranchdetailsActivity.type, which must be set before rows are drawn. The name is either the
 * branch name itself or a comma-separated piece of the address. Exceptions are caught, and a name
 * that cannot be derived leaves the name field empty.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.activity.BranchdetailsActivity;
import com.solvavel.e2e.pojo.BranchDetails;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class BranchdetailsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    public final String TAG = "Branch Details";

    public ViewHolder holder;
    public Context context;
    public LayoutInflater inflater;
    public List<BranchDetails> branchDetailsList;
    public BranchdetailsAdapter(Context context, List<BranchDetails> branchDetailsList) {
        this.context = context;
        this.branchDetailsList = branchDetailsList;
    }

    @Override
    public int getCount() {
        // Any exception, such as one from a null list, yields a count of zero.
        try {

            return branchDetailsList.size();
        } catch (Exception ex) {
            return 0;
        }
    }

    @Override
    public BranchDetails getItem(int position) {
        // Returns null instead of throwing for an index out of range or a null list.
        try {
            return branchDetailsList.get(position);
        } catch (Exception ex) {
            return null;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            BranchDetails feedback = branchDetailsList.get(position);

            if (convertView == null) {
                holder = new ViewHolder();
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.branchdetailsbody, null);
                holder.branchnametextview1 = (TextView) convertView.findViewById(R.id.branchnametextview1);
                holder.addresstextview1 = (TextView) convertView.findViewById(R.id.addresstextview1);
                holder.faxtextview1 = (TextView) convertView.findViewById(R.id.faxtextview1);
                holder.teltextview1 = (TextView) convertView.findViewById(R.id.teltextview1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.addresstextview1.setText(getItem(position).getAddress());
            holder.faxtextview1.setText(getItem(position).getFax());
            try{
                // The listener is set on every bind, so it captures this row's position and
                // replaces a recycled row's earlier listener.
                holder.teltextview1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String latStr = String.valueOf(getItem(position).getLat());
                        String lngStr = String.valueOf(getItem(position).getLng());
                        try {
                            // The query gives latitude,longitude as the location and the
                            // URL-encoded address in parentheses as its label; Uri.encode keeps
                            // spaces and commas in the address from breaking the URL.
                            String locationString = "http://maps.google.com/maps?" + "q=loc:" + latStr + "," + lngStr + " (" + Uri.encode(getItem(position).getAddress()) + ")";
                            Intent locIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(locationString));
                            context.startActivity(locIntent);
                        } catch (Exception ex) {

                        }
                    }
                });
            }catch(Exception ex) {
                holder.teltextview1.setText("");
            }
        try {
            // The name is derived only when it is present and is neither the text "null" nor
            // empty; otherwise the field is cleared.
            if (getItem(position).getBranchName()!=null  && ! getItem(position).getBranchName().equals("null") && !getItem(position).getBranchName().equals("")) {
                try {
                    String address = getItem(position).getAddress();
                    // A positive limit keeps trailing empty pieces, so an address ending in a
                    // comma still yields a last, empty element that counts in the indexing below.
                    String[] split = address.split(",", address.length());
                    String details = "";
                    // type is read with equalsIgnoreCase, so a null type throws and the catch
                    // below clears the name.
                    if (BranchdetailsActivity.type.equalsIgnoreCase("bylocation")) {
                        if (split != null) {
                            details = getItem(position).getBranchName();
                        }
                        holder.branchnametextview1.setText(details);
                    } else if (BranchdetailsActivity.type.equalsIgnoreCase("pincode")) {

                        // For pincode searches the name is the fourth piece from the end. For "A,
                        // B, C, D, E" the split gives five pieces, and index 1 is " B" with its
                        // leading space. An address with fewer than four pieces throws and clears
                        // the name.
                        String nameString = split[split.length - 4];
                        holder.branchnametextview1.setText(nameString);
                    } else {
                        // Any other type takes the second piece from the end; for the same
                        // address, index 3 gives " D".
                        String nameString = split[split.length - 2];
                        holder.branchnametextview1.setText(nameString);
                    }
                } catch (Exception ex) {
                    // After a failure here the name view is cleared, so a recycled row does not
                    // show another item's name.
                    ex.printStackTrace();
                    holder.branchnametextview1.setText("");

                }
            } else {
                holder.branchnametextview1.setText("");
            }
        }catch (Exception e){
            holder.branchnametextview1.setText("");
        }
        return convertView;
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    public class ViewHolder {
        public TextView addresstextview1,branchnametextview1,faxtextview1,teltextview1;
    }


}
