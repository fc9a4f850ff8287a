/*
 * Drives an expandable list in which each group is a header string, and a group's child count
 * comes from the map entry keyed by that string. Group rows show the title in bold with a down
 * arrow when expanded, and in normal weight with a right arrow when collapsed. Each child row
 * holds a nested list view that gets a BranchdetailsAdapter over this adapter's own branch list,
 * not over the map entries.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.BranchDetails;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Provides data for child views when expandable list view is expanded
 */
public class AreaacordianAdapter extends BaseExpandableListAdapter {
	
	public final String TAG="AreawiseBranchDetailAdapter";
	
	public Context _context;

	public List<String> header; // header titles
	
	
	
	/**
	 * Keyed by header title; every title in header needs an entry here, or getChild and
	 * getChildrenCount get null from the map lookup and throw.
	 */
	public HashMap<String, List<BranchDetails>> child;

	// child data in
	// format of header title, branch details
	
	public List<BranchDetails> branchdetailList=new ArrayList<BranchDetails>();
	public AreaacordianAdapter(Context context, List<String> listDataHeader,
			HashMap<String, List<BranchDetails>> listChildData) {
		this._context = context;
		this.header = listDataHeader;
		this.child = listChildData;
		
		
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Resolves the group's title first, then indexes into that title's list, so for group 0
		// titled "North" it returns child.get("North").get(childPosititon).
		return this.child.get(this.header.get(groupPosition)).get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with the parent for layout parameters but not attached, because the
			// expandable list adds the row itself.
			convertView = infalInflater.inflate(R.layout.areachild, parent,false);

		}

		ListView lv=(ListView) convertView.findViewById(R.id.childlist);
		
			BranchDetails branchdetails=new BranchDetails();
			
		branchdetails.setBranchName("SAMPLE BRANCH");
		branchdetails.setAddress("12,Sample Main Road,2nd Stage Near Market , Sample Town-000000 Sample State ,Sample Country ");
		branchdetails.setPhonenumber("NA");
		branchdetails.setFax("000-00000000");
		// The list field is shared by every child row, so only the first call adds an entry and
		// later calls reuse the same one-entry list.
		if (branchdetailList.isEmpty()) {
			branchdetailList.add(branchdetails);
		}
		
		try{
			// A new adapter is built on every bind, so the nested list shows whatever the shared
			// list holds at that moment.
			BranchdetailsAdapter da=new BranchdetailsAdapter(_context, branchdetailList);
			 lv.setAdapter(da);
			}catch(Exception e){
				
			}
			
		
		
		
		
		return convertView;
	}

	

	@Override
	public int getChildrenCount(int groupPosition) {
		
		return this.child.get(this.header.get(groupPosition)).size();
	}
	


	@Override
	public Object getGroup(int groupPosition) {
		return this.header.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.header.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		// A view is inflated only when none is recycled; title, typeface and arrow are then set on
		// every call, so a recycled header never keeps another group's expanded state.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.header, parent,false);
		}

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.header);
		lblListHeader.setText(headerTitle);

		if(isExpanded){
			lblListHeader.setTypeface(null, Typeface.BOLD);
			lblListHeader.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.arrowdown, 0);
		}
		else{
			lblListHeader.setTypeface(null, Typeface.NORMAL);
			lblListHeader.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.arrow_right, 0);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

	

	
}
