/*
 * Lists today's appointments with applicant name and product, plus map and phone actions. Each
 * bind attaches click listeners that capture that row's MyAppoinmentPojo. The map icon opens
 * MapActivity2 with the appointment when both coordinates are present. The phone icon opens the
 * dialer with a cleaned number if a SIM is present. Missing data or a missing SIM shows a toast
 * instead.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.e2e.activity.MapActivity2;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.encollect_ugro.R;

import java.util.List;

import unnamed.UiHelper;

public class TodaysAppointmentsAdapter extends BaseAdapter{
	LayoutInflater layoutInflater;
	Context context;
    private int colors[] = new int[]{Color.parseColor("#00ffffff"), Color.parseColor("#f5f8fc")};
	List<MyAppoinmentPojo> appointmentsList;

	public TodaysAppointmentsAdapter(Context context , List<MyAppoinmentPojo> appointmentsList) {

		this.layoutInflater = LayoutInflater.from(context);
		
		this.appointmentsList = appointmentsList;
		
		this.context = context;
	}

	@Override
	public int getCount() {
		return appointmentsList.size();
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * Returns the same item as getItem.
	 */
	public MyAppoinmentPojo getPlayer(int position) {
		return (MyAppoinmentPojo) getItem(position);
	}

	@Override
	public MyAppoinmentPojo getItem(int arg0) {
		return this.appointmentsList.get(arg0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View row = convertView;
		
		ViewHolder viewHolder = null;
		
		// Inflates only when no row is offered for reuse, and caches the four views in a holder
		// stored as the row's tag.
		if(convertView == null){

			viewHolder = new ViewHolder();

			row = layoutInflater.inflate(R.layout.my_appointments_row_listview_layout, null);

			viewHolder.name = (TextView) row.findViewById(R.id.name_rowid);

			viewHolder.product = (TextView) row.findViewById(R.id.product_rowid);

			viewHolder.locator = row.findViewById(R.id.mapImageappointment);

			viewHolder.phoneImage = row.findViewById(R.id.phoneImageappointment);

			row.setTag(viewHolder);
			
		} else {
			
			viewHolder = (ViewHolder) convertView.getTag();
		}
        // The item must be non-null, because its name and product are set without a check.
        final  MyAppoinmentPojo appoinmentPojo =  getItem(position);

		viewHolder.name.setText(appoinmentPojo.getApplicantName());

		viewHolder.product.setText(appoinmentPojo.getProductName());

		// Listeners are reassigned on every bind, so a recycled row acts on its current
		// appointment.
		viewHolder.locator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(appoinmentPojo.getLattitude() != null && appoinmentPojo.getLongitude() != null) {
					Intent intent = new Intent(context, MapActivity2.class);
					// Passing the pojo as an extra requires it to be Serializable or Parcelable;
					// it is stored under the key "appointment".
					intent.putExtra("appointment", appoinmentPojo);
					context.startActivity(intent);
				} else {
					Toast.makeText(context, "Contact details are not available", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		viewHolder.phoneImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(appoinmentPojo.getContactNo() != null) {

					TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					// Only an absent SIM is rejected; other SIM states still open the dialer.
					if(mgr.getSimState() != TelephonyManager.SIM_STATE_ABSENT){
						Intent intent = new Intent(Intent.ACTION_DIAL);
						// The number is trimmed and loses every '-' and '+', so "+12-345" becomes
						// tel:12345. ACTION_DIAL only fills in the dialer and places no call.
						intent.setData(Uri.parse(UiHelper.newStringBuilder("tel:")
								.append(appoinmentPojo.getContactNo().toString().trim().replace("-", "").replace("+", ""))
								.toString()));

						// NEW_TASK lets startActivity work even when context is not an Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						context.startActivity(intent);
					}else {
						Toast.makeText(context.getApplicationContext(), "Please insert the SIM", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(context, "Contact details are not available", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		// Even positions use the com.solvavel.crop rounded_corner drawable and odd positions use
		// rounded_corner_odd.
		if(position % 2 == 0) {
			
			UiHelper.setRowBackground(context, com.solvavel.crop.R.drawable.rounded_corner, row);
		} else {
			UiHelper.setRowBackground(context, R.drawable.rounded_corner_odd, row);
		}
		
		return row;
	}
	
	public class ViewHolder {
		TextView name,product;
		View locator;
		ImageView phoneImage;
	}
}
