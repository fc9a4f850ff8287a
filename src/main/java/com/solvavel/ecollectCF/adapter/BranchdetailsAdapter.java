/*
 * Binds a list of BranchDetails to rows showing address, fax and a branch label taken from the
 * address. Tapping a row's phone text view opens a map view intent at the branch's latitude and
 * longitude, labelled with its address. Which address field becomes the label depends on the
 * static type string in BranchdetailsActivity, which is read fresh on every bind. Most steps sit
 * inside try blocks, so a null list counts as empty and a failed bind returns no view.
 */
package com.solvavel.ecollectCF.adapter;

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
import com.solvavel.ecollectCF.pojo.BranchDetails;
import com.solvavel.encollect_ugro.R;

import java.util.List;

public class BranchdetailsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{
	
	public final String TAG="Branch Details";
	public BranchdetailsAdapter.ViewHolder holder;
	public Context context;
	public LayoutInflater inflater;
	public List<BranchDetails> branchDetailsList;
	
	public BranchdetailsAdapter(Context context,List<BranchDetails> branchDetailsList){
		this.context=context;
		this.branchDetailsList=branchDetailsList;
		
		
	}
	public int getCount() {
		try{
			// A null list throws here, and the catch reports zero rows.
			return branchDetailsList.size();
		}catch(Exception e){
			return 0;
		}
		
	}
	public BranchDetails getItem(int position) {
		try{
		// An out-of-range position or a null list gives null instead of throwing.
		return branchDetailsList.get(position);
		}catch(Exception e){
			return null;
		}
	}
	public long getItemId(int position) {
		return position;
	}
	public View getView(int pos, View convertview, ViewGroup parent) {
		try{
			BranchDetails currSurvey = branchDetailsList.get(pos);
			if (convertview == null) {
				holder = new ViewHolder();
				inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated with no parent, so the layout parameters of the XML root are not
				// applied.
				convertview = inflater.inflate(
						R.layout.branchdetailsbody, null);
				holder.branchnametextview1 = (TextView) convertview.findViewById(R.id.branchnametextview1);
				holder.addresstextview1 = (TextView) convertview.findViewById(R.id.addresstextview1);
				holder.faxtextview1 = (TextView) convertview.findViewById(R.id.faxtextview1);
				holder.teltextview1 = (TextView) convertview.findViewById(R.id.teltextview1);
				convertview.setTag(holder);
			} else {
				holder = (ViewHolder) convertview.getTag();
			}

			

			holder.addresstextview1.setText(getItem(pos).getAddress());
			
			
			
			
			holder.faxtextview1.setText(getItem(pos).getFax());
			
			
			try{
				holder.teltextview1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// Reads the item when the click happens, so it uses whatever the list
						// holds at that position then, not the item that was bound.
						String getlatitude= String.valueOf(getItem(pos).getLat());
				    	String getLongitude=String.valueOf(getItem(pos).getLng());
				    	try{
				    	String getGeofenceaddress="";
				    	getGeofenceaddress=String.valueOf(getItem(pos).getAddress());
				    	// The address is URI-encoded so its spaces and commas stay inside the
				    	// query, while the coordinates go in as their plain string form.
				    	String uri = "http://maps.google.com/maps?q=loc:"+getlatitude+","+getLongitude + " (" + Uri.encode(getGeofenceaddress) + ")";
				    	Intent intent_geofence = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse(uri));
						context.startActivity(intent_geofence);
				        }catch(Exception e){
				        	
				        }
					}
				});
				
	        }catch(Exception e){
	        	holder.teltextview1.setText("");
	        }
			
			
                        
			try{
				// The branch name only decides whether a label is shown, and the text itself comes
				// from the address; a name that is null, the literal "null" or empty clears the
				// label.
				if(getItem(pos).getBranchName()==null || getItem(pos).getBranchName().equals("null") || getItem(pos).getBranchName().equals("")){
					holder.branchnametextview1.setText("");
				}else{
					try{
						String sp[]=null;
						String addressStr=getItem(pos).getAddress();
							// A positive limit keeps trailing empty fields, so "a,b,c," yields
							// four parts with an empty last one, where split(",") alone would give
							// three.
							sp=addressStr.split(",", addressStr.length());
						// "bylocation" and "pincode" show the fourth field from the end, any other
						// type the second. For "a,b,c,d,e" that is "b" or "d". Fewer fields than
						// needed throws, which is caught and printed, clearing the name.
						if(BranchdetailsActivity.type.equalsIgnoreCase("bylocation")){
							String branchlocation="";
							if(sp!=null)
								branchlocation=sp[sp.length-4];
							holder.branchnametextview1.setText(branchlocation);
							
						}
						else if(BranchdetailsActivity.type.equalsIgnoreCase("pincode")){
							String branchlocation="";
							
								branchlocation=sp[sp.length-4];
							holder.branchnametextview1.setText(branchlocation);
							
						}
						else{
							String branchlocation="";
							
								branchlocation=sp[sp.length-2];
							holder.branchnametextview1.setText(branchlocation);
							
							
						}
						
						
					}catch(Exception e){
						// Also reached when the static type or the address is null, and both cases
						// leave the label blank.
						e.printStackTrace();
						holder.branchnametextview1.setText("");
					}
				}
			}catch(Exception e){
				holder.branchnametextview1.setText("");
			}
			
			
		
		return convertview;
		}catch(Exception e){
			// Any failure outside the inner try blocks, such as a missing view in the holder,
			// hands null back to the list view.
			return null;
		}
	}

	public class ViewHolder {
		public TextView branchnametextview1;
		public TextView addresstextview1;
		public TextView faxtextview1;
		public TextView teltextview1;
		
		
		
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
	}

}
