package com.solvavel.myprinter;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps the Bluetooth printer connection. workThread (made when the service is created, null
 * before and after) connects over SPP and writes the commands that the screens hand to
 * handleCmd(); each result goes as a Message to every handler added with addHandler().
 *
 * Commands and their results (arg1 1 = done, 0 = failed):
 * 100100 write "bytespara1" from "intpara1" for "intpara2" bytes, result 100101;
 * 100108 print the Bitmap "object1" scaled to "intpara1" dots wide, raster mode "intpara2",
 * result 100109; 100304 write bytes as 100100, result 100305; connectBt result 100005.
 */
public class DrawerService extends Service {

	public static final int CMD_POS_WRITE = 100100;
	public static final int CMD_POS_WRITERESULT = 100101;
	public static final int CMD_POS_PRINTPICTURE = 100108;
	public static final int CMD_POS_PRINTPICTURERESULT = 100109;
	public static final int CMD_WRITE = 100304;
	public static final int CMD_WRITERESULT = 100305;
	public static final int MSG_CONNECTBTRESULT = 100005;

	/** The standard Serial Port Profile UUID that Bluetooth receipt printers offer. */
	public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	public static WorkThread workThread = null;

	private static final List<Handler> handlers = new ArrayList<Handler>();

	public static void addHandler(Handler handler) {
		synchronized (handlers) {
			if (handler != null && !handlers.contains(handler)) {
				handlers.add(handler);
			}
		}
	}

	public static void delHandler(Handler handler) {
		synchronized (handlers) {
			handlers.remove(handler);
		}
	}

	private static void notifyHandlers(int what, int arg1) {
		synchronized (handlers) {
			for (Handler handler : handlers) {
				handler.obtainMessage(what, arg1, 0).sendToTarget();
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		workThread = new WorkThread();
		workThread.start();
		workThread.prepareHandler();
	}

	@Override
	public void onDestroy() {
		if (workThread != null) {
			workThread.disconnectBt();
			workThread.quit();
			workThread = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static class WorkThread extends HandlerThread {

		private static final int CONNECT = 1;

		private Handler handler;
		private BluetoothSocket socket;
		private OutputStream out;
		private volatile boolean connected = false;
		private volatile boolean connecting = false;

		public WorkThread() {
			super("DrawerService.WorkThread");
		}

		void prepareHandler() {
			handler = new Handler(getLooper()) {
				@Override
				public void handleMessage(Message msg) {
					if (msg.what == CONNECT) {
						doConnect((String) msg.obj);
					} else {
						doCommand(msg.what, msg.getData());
					}
				}
			};
		}

		public boolean isConnected() {
			return connected;
		}

		public boolean isConnecting() {
			return connecting;
		}

		/** Connects to the printer at the Bluetooth address; the result goes out as 100005. */
		public void connectBt(String address) {
			connecting = true;
			handler.obtainMessage(CONNECT, address).sendToTarget();
		}

		public void disconnectBt() {
			connected = false;
			synchronized (this) {
				if (socket != null) {
					try {
						socket.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				socket = null;
				out = null;
			}
		}

		/** Runs the command on this thread; data holds its arguments as the class comment says. */
		public void handleCmd(int cmd, Bundle data) {
			Message msg = handler.obtainMessage(cmd);
			msg.setData(data);
			msg.sendToTarget();
		}

		private void doConnect(String address) {
			disconnectBt();
			boolean ok = false;
			BluetoothSocket s = null;
			try {
				BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
				BluetoothDevice device = adapter.getRemoteDevice(address);
				// Discovery slows a connection down, so it is stopped first.
				adapter.cancelDiscovery();
				s = device.createRfcommSocketToServiceRecord(SPP_UUID);
				s.connect();
				synchronized (this) {
					socket = s;
					out = s.getOutputStream();
				}
				connected = true;
				ok = true;
			} catch (Exception e) {
				e.printStackTrace();
				disconnectBt();
				if (s != null) {
					try {
						s.close();
					} catch (IOException ce) {
						ce.printStackTrace();
					}
				}
			}
			connecting = false;
			notifyHandlers(MSG_CONNECTBTRESULT, ok ? 1 : 0);
		}

		private void doCommand(int cmd, Bundle data) {
			switch (cmd) {
				case CMD_POS_WRITE:
					notifyHandlers(CMD_POS_WRITERESULT, writeBytes(data) ? 1 : 0);
					break;
				case CMD_WRITE:
					notifyHandlers(CMD_WRITERESULT, writeBytes(data) ? 1 : 0);
					break;
				case CMD_POS_PRINTPICTURE: {
					Bitmap bitmap = data.getParcelable("object1");
					int width = data.getInt("intpara1");
					int mode = data.getInt("intpara2");
					notifyHandlers(CMD_POS_PRINTPICTURERESULT, write(rasterImage(bitmap, width, mode)) ? 1 : 0);
				}
				break;
				default:
					break;
			}
		}

		private boolean writeBytes(Bundle data) {
			byte[] bytes = data.getByteArray("bytespara1");
			int offset = data.getInt("intpara1");
			int length = data.getInt("intpara2");
			byte[] part = new byte[length];
			System.arraycopy(bytes, offset, part, 0, length);
			return write(part);
		}

		private synchronized boolean write(byte[] bytes) {
			if (!connected || out == null) {
				return false;
			}
			try {
				out.write(bytes);
				out.flush();
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}

		/**
		 * ESC/POS "GS v 0" raster image: the bitmap scaled to the given width in dots, one bit per
		 * dot, a dot printed where the pixel's luminance is below the middle grey.
		 */
		private static byte[] rasterImage(Bitmap bitmap, int width, int mode) {
			int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
			int bytesPerRow = (width + 7) / 8;
			byte[] cmd = new byte[8 + bytesPerRow * height];
			cmd[0] = 0x1D;
			cmd[1] = 0x76;
			cmd[2] = 0x30;
			cmd[3] = (byte) mode;
			cmd[4] = (byte) (bytesPerRow & 0xff);
			cmd[5] = (byte) ((bytesPerRow >> 8) & 0xff);
			cmd[6] = (byte) (height & 0xff);
			cmd[7] = (byte) ((height >> 8) & 0xff);
			int[] row = new int[width];
			for (int y = 0; y < height; y++) {
				scaled.getPixels(row, 0, width, 0, y, width, 1);
				for (int x = 0; x < width; x++) {
					int p = row[x];
					int luminance = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
					boolean dot = Color.alpha(p) > 127 && luminance < 128;
					if (dot) {
						cmd[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
					}
				}
			}
			return cmd;
		}
	}
}
