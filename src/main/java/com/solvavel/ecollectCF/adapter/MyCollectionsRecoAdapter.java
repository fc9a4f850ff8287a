/*
 * Binds MyCollectionReco records to the same row layout used for collection flows, filling reco,
 * unit, POS and ROR percentage. Rows are inflated only when none is recycled, and their views are
 * cached in a ViewHolder kept in the row's tag. Rows alternate two background colours by position.
 * Exceptions during binding are swallowed, and whatever view exists at that point is returned.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.MyCollectionReco;
import com.solvavel.encollect_ugro.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class MyCollectionsRecoAdapter extends BaseAdapter {

	public List<MyCollectionReco> myCollectionRecoList;

	public int[] colors = new int[] { Color.parseColor("#e9e4e1"),
			Color.parseColor("#fcf7f4") };

	public Context context;

	@SuppressWarnings("unused")
	public final String TAG = "MyCollectionsRecoAdapter";

	public ViewHolder holder;

	public MyCollectionsRecoAdapter(Context context,
			List<MyCollectionReco> myCollectionRecoList) {
		this.context = context;
		this.myCollectionRecoList = myCollectionRecoList;

	}

	@Override
	public int getCount() {
		try {
			// A null list makes size() throw, and the catch reports zero rows.
			return myCollectionRecoList.size();
		} catch (Exception e) {
			return 0;

		}

	}

	@Override
	public MyCollectionReco getItem(int position) {
		return myCollectionRecoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			MyCollectionReco myCollectionReco = myCollectionRecoList
					.get(position);
			// Only a fresh row is inflated; a recycled row's ViewHolder comes back from its tag.
			if (convertView == null) {
				holder = new ViewHolder();
				// Here the inflater is a local variable, and no inflater field is kept.
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.mycollectionsitems,
						null);
				// The layout's flows view receives the reco text, and its POS-percentage view
				// receives the ROR percentage.
				holder.RecoTv = (TextView) convertView
						.findViewById(R.id.flowsmctv);
				holder.unitTv = (TextView) convertView
						.findViewById(R.id.unitmctv);
				holder.posTv = (TextView) convertView
						.findViewById(R.id.posmctv);

				holder.rorPercentageTv = (TextView) convertView
						.findViewById(R.id.pospercenttv);

				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			
			holder.RecoTv.setText(getItem(position).getReco());
			holder.unitTv.setText(getItem(position).getUnit());

			// A numeric POS is shown with US grouping, so 1234567.5 becomes 1,234,567.5. A
			// non-numeric POS shows as blank, as does a null or empty one.
			if (getItem(position).getPos() != null
					&& !getItem(position).getPos().equals("")) {
				try {
					Double pos = Double.valueOf(getItem(position).getPos());
					holder.posTv.setText(NumberFormat.getNumberInstance(
							Locale.US).format(pos));
				} catch (NumberFormatException nfe) {
					holder.posTv.setText("");
				}
			} else
				holder.posTv.setText("");

			if (myCollectionReco.getRorPercentage() != null
					&& !myCollectionReco.getRorPercentage().equals("")) {
				holder.rorPercentageTv.setText(myCollectionReco
						.getRorPercentage() + "%");
			} else
				holder.rorPercentageTv.setText("");

			// Even positions take colours[0] and odd positions colours[1], reset on every bind.
			convertView.setBackgroundColor(colors[position % 2 == 0 ? 0 : 1]);
		} catch (Exception e) {

		}
		// Because the catch swallows errors, this may return a partly filled row, or null if the
		// failure came before a new row was inflated.
		return convertView;
	}

	public class ViewHolder {

		public TextView RecoTv;
		public TextView unitTv;
		public TextView posTv;
		public TextView rorPercentageTv;
	}
}
