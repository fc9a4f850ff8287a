package com.solvavel.e2e.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavel.e2e.adaptors.WorkflowHistoryAdapter;
import com.solvavel.e2e.pojo.request.TrialHistory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Workflow history of the selected lead. It loads the same history entries as
 * TrailHistoryActivity (the lead's trail history request) and lists all of them at once with
 * WorkflowHistoryAdapter.
 */
public class WorkFLowHistoryActivity extends TrailHistoryActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toolbarText.setText("Workflow History");
		viewMore.setVisibility(View.GONE);
	}

	@Override
	public void onTaskCompleted(String requestName, String response, int statusCode) {
		try {
			JSONArray array = new JSONArray(response);
			List<TrialHistory> workflowHistory = new ArrayList<TrialHistory>();
			Gson gson = new Gson();
			for (int i = 0; i < array.length(); i++) {
				workflowHistory.add(gson.fromJson(array.getJSONObject(i).toString(), TrialHistory.class));
			}
			trailHistoryListView.setAdapter(new WorkflowHistoryAdapter(this, workflowHistory));
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Unable to load workflow history", Toast.LENGTH_SHORT).show();
		}
	}
}
