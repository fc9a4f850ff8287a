/*
 * Shows the trail history of the current lead in a list. On create it wraps the lead id held in
 * MyleadsSummaryActivity.myLeadID in a small JSON request and passes it to
 * ServerAPIWrapper.getTrailHistory with this activity as the callback. onTaskCompleted parses the
 * returned JSON array into TrialHistory objects with Gson and binds them to the list through a new
 * TrailHistoryAdapter. The viewmoreBool flag is shared between the "view more" tap and the
 * callback: it decides whether the list is cut to three entries. Views must be looked up before
 * the request is sent and before listeners are attached, because both the callback and the
 * listeners use them.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.TrailHistoryAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.pojo.request.TrialHistory;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrailHistoryActivity extends Activity implements OnTaskCompleted {

	public ListView trailHistoryListView;

	/**
	 * Static so other screens can post message 0 to close this activity; it is set in onCreate and
	 * handed back through releaseExitHandler in onDestroy.
	 */
	public static Handler exitHandler = null;
	/**
	 * Holds this instance's own handler so onDestroy can pass it to releaseExitHandler together
	 * with the current static one.
	 */
	private Handler ownExitHandler;

	public Button resetBtn, nextBtn, saveBtn, backBtn, homeBtn;

	public ToggleButton logOut;

	public List<TrialHistory> trailHistory;

	public TrailHistoryAdapter trailHistoryAdapter;

	public final String TAG = "TrailHistoryActivity";

	public List<TrialHistory> trailHistoryListViewData = new ArrayList<TrialHistory>();
	public ImageView back;
	public CustomTextView toolbarText;
	public String leadId;
	public TextView viewMore;
	/**
	 * False until "view more" is tapped; nothing in this class sets it back, so every later
	 * response is shown in full.
	 */
	public boolean viewmoreBool = false;
	public ImageView myBankLogo;

	private void clickListener() {
		// Returning true on ACTION_DOWN keeps the gesture, so ACTION_UP is delivered; only on UP
		// is the link opened, and only when CommonHelper reports the device online.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch(motionEvent.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            myBankLogo.setAlpha(0.6f);
                            return true;
                        case MotionEvent.ACTION_UP:
                            myBankLogo.setAlpha(1f);
                            if (CommonHelper.isOnline(getApplicationContext())) {
                                Intent i = new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("http://www.vendor.example/"));
                                startActivity(i);
                            } else {
                                CommonHelper.showCustomAlert(
                                        getApplicationContext(),
                                        getLayoutInflater(), TAG,
                                        "Need internet connection to complete this action.");
                            }
                            return true;
                        default:
                            return false;
                    }
                }
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonHelper.logout(TrailHistoryActivity.this);
			}
		});

		// On release it starts Home, moves the task to the back and finishes this screen.
		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1f);
					Intent intent = new Intent(TrailHistoryActivity.this, Home.class);
					startActivity(intent);
					moveTaskToBack(false);
					finish();
					return true;
				default:
					return false;
				}
			}
		});

		backBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1f);
					onBackPressed();
					return true;
				default:
					return false;
				}
			}
		});

		// The flag is set before the request so that the response is not cut to three entries; the
		// lead id is read again from the static field, not from leadId.
		viewMore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				viewmoreBool = true;
				ServerAPIWrapper.getTrailHistory(
						TrailHistoryActivity.this,
						inputJson(MyleadsSummaryActivity.myLeadID));
			}
		});

	}
	/**
	 * A new adapter is built on each response, replacing whatever list was shown before; any
	 * exception here is ignored and the old list stays.
	 */
	private void fillDataInAdapter(ArrayList<TrialHistory> alltrailHistorys) {
		try {
			trailHistoryAdapter = new TrailHistoryAdapter(
					TrailHistoryActivity.this, alltrailHistorys);
			trailHistoryListView.setAdapter(trailHistoryAdapter);
		} catch (Exception e) {
		}
	}

	private void initializeAllViews() {

		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		trailHistoryListView = (ListView) findViewById(R.id.feedbacklist);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		viewMore = (TextView) findViewById(R.id.viewMoreId);

		// Next, reset and save are dimmed to half opacity.
		nextBtn.setAlpha((float) 0.5);
		resetBtn.setAlpha((float) 0.5);
		saveBtn.setAlpha((float) 0.5);
		// The back arrow id comes from the R class of another package, while the toolbar text uses
		// this app's R.
		back = (ImageView)findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView)findViewById(com.solvavel.encollect_ugro.R.id.toolbarText);
		toolbarText.setText("Trail History");
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Builds the request body, so a lead id of "L7" gives {"leadId":"L7"}; on an exception the
	 * empty object is still returned.
	 */
	private String inputJson(String leadId) {
		JSONObject jsonObjectSend = new JSONObject();
		try {
			jsonObjectSend.accumulate("leadId", leadId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObjectSend.toString();
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.trail_history_main);
		super.onCreate(savedInstanceState);
		// Created during onCreate on the main thread, so messages run there; only what == 0
		// finishes the activity, and other codes are ignored.
		exitHandler = ownExitHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					TrailHistoryActivity.this.finish();
				}
			}
		};

		initializeAllViews();

		leadId = MyleadsSummaryActivity.myLeadID;

		// Sent only after initializeAllViews, since the callback changes viewMore and the list
		// view.
		ServerAPIWrapper.getTrailHistory(this, inputJson(leadId));

		clickListener();
	}

	@Override
	public void onDestroy() {
		exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is routed through onBackPressed and marked as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onTaskCompleted(String requestName, String response, int statusCode) {
		try {
			// With five entries and the flag false, "view more" is shown and the loop adds indices
			// 0 to 2, then breaks; after a tap all five are added and "view more" is hidden. With
			// three or fewer entries it stays hidden.
			JSONArray array = new JSONArray(response);
			ArrayList<TrialHistory> trialHisList = new ArrayList<>();
			ArrayList<TrialHistory> trialHisListTemp = new ArrayList<>();
			Gson gson = new Gson();
			// Only the first three entries are shown until "view more" is tapped
			if(array.length() > 3) {
				if(!viewmoreBool) {
					viewMore.setVisibility(View.VISIBLE);
				}  else{
					viewMore.setVisibility(View.GONE);
				}
			} else {
				viewMore.setVisibility(View.GONE);
			}
			for (int i = 0; i < array.length(); i++) {
				TrialHistory trialHistory = gson.fromJson(array.getJSONObject(i).toString(),
						TrialHistory.class);
				if(!viewmoreBool) {
					if(i < 3 ) trialHisList.add(trialHistory);
					else break;
				} else {
					trialHisList.add(trialHistory);
				}
			}
			fillDataInAdapter(trialHisList);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Unable to load trail history", Toast.LENGTH_SHORT).show();
		}
	}

}
