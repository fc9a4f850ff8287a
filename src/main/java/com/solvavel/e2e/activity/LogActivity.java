/*
 * Lists every string in E2EHelper.logs as one row each, and on back leaves for Home instead of the
 * previous screen.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

public class LogActivity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		AppUtils.getTheme(LogActivity.this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.log_activity);

		ArrayAdapter<String> arrAdapter = new ArrayAdapter<String>(getLayoutInflater().getContext(),
				android.R.layout.simple_list_item_1, E2EHelper.logs);

		ListView logListView = (ListView) findViewById(R.id.logListView);
		logListView.setAdapter(arrAdapter);
	}
	@Override
	public void onBackPressed() {
		// moveTaskToBack(false) moves the task only when this activity is the task root; the
		// activity is then finished and Home is started.
		moveTaskToBack(false);
		finish();
		startActivity(new Intent(this, Home.class));
	}
 

}
