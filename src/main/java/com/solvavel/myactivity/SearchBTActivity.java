/*
 * Lets the user scan for nearby Bluetooth devices and connect to one as the printer. A search
 * press turns the adapter on, clears the device list, and starts discovery along with a 15-second
 * timer. A broadcast receiver registered in onCreate turns each discovery result into a button in
 * linearlayoutdevices. Tapping a button opens a blocking progress dialog and asks DrawerService's
 * work thread to connect. The static MHandler, registered with DrawerService, closes that dialog
 * when the connection result arrives, and both receiver and handler are released in onDestroy.
 */
package com.solvavel.myactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;
import com.solvavel.myprinter.DrawerService;

import java.lang.ref.WeakReference;

import unnamed.UiHelper;

public class SearchBTActivity extends Activity implements View.OnClickListener{

	public static String TAG=SearchBTActivity.class.getSimpleName();
	
	/**
	 * Static; created and registered with DrawerService in onCreate, then removed and set back to
	 * null in onDestroy.
	 */
	public static Handler mHandler=null;
	
	public ProgressBar progressBarSearchStatus;

	/**
	 * Created and registered in initBroadcast; the null check in uninitBroadcast covers the case
	 * where that never ran.
	 */
	public BroadcastReceiver broadcastReceiver = null;

	public IntentFilter intentFilter = null;

	/**
	 * Holds one button per discovered device; emptied at the start of each search and checked by
	 * the timer to decide whether anything was found.
	 */
	public LinearLayout linearlayoutdevices;

	/**
	 * Shown while a connection attempt runs; made non-cancelable by the device buttons and
	 * cancelled by MHandler when the connection result arrives.
	 */
	public ProgressDialog dialog;
	public ToggleButton logout;
	public Button homeBtn,backBtn,nextBtn,resetBtn,saveBtn;

	@Override
	public void onClick(View view) {
		// Only the search button is registered with this listener, so any other id falls through
		// and does nothing.
		int id = view.getId();
		if (id == R.id.buttonSearch) {
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			// A null adapter means the device has no Bluetooth, so the screen closes instead of
			// searching.
			if (bluetoothAdapter == null) {
				this.finish();
				return;
			} else {
				if (!bluetoothAdapter.isEnabled()) {
					// enable() returning false means the request to turn Bluetooth on was refused,
					// which also closes the screen.
					if (!bluetoothAdapter.enable()) {
						this.finish();
						return;
					} else {
						// Wait until the adapter reports it is enabled
						while (!bluetoothAdapter.isEnabled());
					}
				}
				// The timer starts before discovery, so its 15 seconds count from the button
				// press.
				startCounter();
				// Cancelling first restarts any scan already running, and clearing the list means
				// it shows only devices found by this scan.
				bluetoothAdapter.cancelDiscovery();
				linearlayoutdevices.removeAllViews();
				bluetoothAdapter.startDiscovery();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The theme is set before super.onCreate and setContentView so the inflated layout uses
		// it.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchbt);

		// The toolbar views must be looked up before clickOnListener attaches listeners to them.
		initializeAllViews();

		clickOnListener();

		findViewById(R.id.buttonSearch).setOnClickListener(this);
		progressBarSearchStatus = (ProgressBar) findViewById(R.id.progressBarSearchStatus);
		linearlayoutdevices = (LinearLayout) findViewById(R.id.linearlayoutdevices);

		dialog = new ProgressDialog(this);

		// Registered after the progress bar and device list are looked up, since the receiver
		// writes to both.
		initBroadcast();

		mHandler = new MHandler(this);
		DrawerService.addHandler(mHandler);
	}

	private void initializeAllViews(){

		logout = findViewById(R.id.issuereceiptlogout);
		// Logout is hidden on this screen; next, save and reset are only dimmed and get no
		// listeners here.
		logout.setVisibility(View.GONE);

		backBtn = findViewById(R.id.backbutton);
		homeBtn = findViewById(R.id.homebutton);
		nextBtn = findViewById(R.id.nextbtn);
		resetBtn = findViewById(R.id.resetbtn);
		saveBtn = findViewById(R.id.savebtn);
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
	}
	private void clickOnListener(){

		// Returning true on ACTION_DOWN is what lets the view receive the following ACTION_UP; the
		// dim applied on DOWN is undone on UP before the confirmation dialog opens.
		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()){
					case MotionEvent.ACTION_DOWN:
						homeBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						homeBtn.setAlpha(1f);
						final AlertDialog.Builder builder= IssueReceiptHelper.defaultDialog(SearchBTActivity.this,"Are you sure you want to go to the home page ?");
						builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								// Choosing Yes leaves the print flow: it shows a toast, opens Home
								// and closes this screen.
								UiHelper.showToast(SearchBTActivity.this, "Printing receipt process cancelled", Toast.LENGTH_SHORT);
								UiHelper.launchActivity(SearchBTActivity.this, Home.class);
								finish();
							}
						});
						AlertDialog alertDialog=builder.create();
						UiHelper.showDialog(Color.TRANSPARENT,alertDialog.getWindow(), alertDialog,Window.FEATURE_NO_TITLE);
						return true;
					default:
						return false;
				}
			}
		});

		backBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()){
					case MotionEvent.ACTION_DOWN:
						backBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						// Back reacts only on release, routing through onBackPressed like the
						// system back key.
						onBackPressed();
						return true;
					default:
						return false;
				}
			}
		});

	}
	private void startCounter(){
		// Runs 15000 ms in 1000 ms steps; only after the full 15 seconds does onFinish check the
		// list.
		new CountDownTimer(15000, 1000) {

			public void onTick(long millisUntilFinished) {
				String remaining = "seconds remaining: " + millisUntilFinished / 1000;
			}

			public void onFinish() {
				// Counts the buttons added by the receiver, so any device found within the 15
				// seconds suppresses the message.
				if(linearlayoutdevices.getChildCount()<=0){
					Toast.makeText(SearchBTActivity.this, "No Bluetooth devices found", Toast.LENGTH_LONG).show();
				}
			}
		}.start();
	}
	private void initBroadcast() {

		broadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final Context context, Intent intent) {

				String action = intent.getAction();
				// Read for every action, but only ACTION_FOUND is used with a device; the
				// discovery start and finish broadcasts just toggle the progress bar.
				final BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				if (BluetoothDevice.ACTION_FOUND.equals(action)) {
					if (bluetoothDevice == null){
						return;
					}
					final String address = bluetoothDevice.getAddress();
					String name = bluetoothDevice.getName();
					// A device with no name, or whose name is just its address, gets a generic
					// label, so its button reads "Bluetooth devices: " followed by the address.
					if (name == null || name.equals(address)) {
						name = "Bluetooth devices";
					}
					// A device reported more than once gets one button per report, since nothing
					// checks the list for its address.
					Button button = new Button(context);
					button.setText(name + ": " + address);
					button.setGravity(Gravity.CENTER_VERTICAL| Gravity.LEFT);
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.setMessage("Connecting " + address);
							dialog.setIndeterminate(true);
							// Non-cancelable, so the dialog stays up until MHandler receives
							// MSG_CONNECTBTRESULT and cancels it.
							dialog.setCancelable(false);
							dialog.show();
							// Connects by address through DrawerService's shared work thread; the
							// outcome comes back later as a handler message, not as a return
							// value.
							DrawerService.workThread.connectBt(address);
						}
					});
// Drawable alpha runs from 0 to 255, so 100 leaves the background about 40% opaque.
button.getBackground().setAlpha(100);
					linearlayoutdevices.addView(button);
				}else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
					progressBarSearchStatus.setIndeterminate(true);
				}else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
					progressBarSearchStatus.setIndeterminate(false);
				}
			}
		};
		// Only these three actions reach the receiver, and its if chain handles each of them.
		intentFilter = new IntentFilter();
		intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
		intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		registerReceiver(broadcastReceiver, intentFilter);
	}

	private void uninitBroadcast() {
		if (broadcastReceiver != null){
			unregisterReceiver(broadcastReceiver);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The handler is handed to DrawerService.delHandler before the static field is cleared,
		// mirroring addHandler in onCreate.
		DrawerService.delHandler(mHandler);
		mHandler = null;
		uninitBroadcast();
	}

	/**
	 * Static nested class that holds the activity through a WeakReference, so a handler kept by
	 * DrawerService does not by itself keep a destroyed activity reachable.
	 */
	static class MHandler extends Handler {
		public WeakReference<SearchBTActivity> mActivity;

		public MHandler(SearchBTActivity activity) {
			mActivity = new WeakReference<SearchBTActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			SearchBTActivity theActivity = mActivity.get();
			switch (msg.what) {
				// connection status
				case DrawerService.MSG_CONNECTBTRESULT:
				{
					// arg1 of 1 means the connection succeeded; any other value is reported as a
					// failure.
					String info = msg.arg1 == 1 ? "Successful Connection" : "Connection Failed";
					Toast.makeText(theActivity, info, Toast.LENGTH_SHORT).show();
					// Cancelling here ends the blocking dialog opened by the device button.
					theActivity.dialog.cancel();
				}
				break;
				default:
					break;
			}
		}
	}
	
}
