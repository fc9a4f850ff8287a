/*
 * Shows the appointment map layout under a toolbar titled "Today's Appointment", with the back
 * image calling onBackPressed, which is not overridden here, so the Activity default applies.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

public class MyAppointmentsMapActivity extends Activity {

	public ImageView back;
	public CustomTextView toolbarText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		// The theme is set before super.onCreate and setContentView so the layout inflates with
		// the purple theme.
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.myappointment_map_activity);
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("Today's Appointment");
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}

		});
	}

}
