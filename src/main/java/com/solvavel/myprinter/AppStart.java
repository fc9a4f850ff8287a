/*
 * Splash screen that waits 500 ms, turns on Bluetooth and Wi-Fi where they are off, then hands
 * over to BluetoothPrinetrActivity and closes itself.
 */
package com.solvavel.myprinter;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;

import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

public class AppStart extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_private);
		// new Handler() here binds to the main thread's looper, so the runnable runs there after
		// 500 ms, once the splash layout is up.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				BluetoothAdapter bluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
				if(bluetoothAdapter!=null){
					if (!bluetoothAdapter.isEnabled()) {
						// A refused enable request ends here without reaching the printer screen;
						// a device with no adapter skips straight to the Wi-Fi step.
						if (!bluetoothAdapter.enable()) {
							finish();
							return;
						}
					}
				}
				
				
				WifiManager manager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
				if (manager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
					manager.setWifiEnabled(true);
				}
				
				// The intent carries no extras, so the printer screen starts without receipt
				// details; finishing keeps the splash out of the back stack.
				Intent intent=new Intent(AppStart.this, BluetoothPrinetrActivity.class);
				startActivity(intent);
				finish();
			}
			
		}, 500);
	}

}
