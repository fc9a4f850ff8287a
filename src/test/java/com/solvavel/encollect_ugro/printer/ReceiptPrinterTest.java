package com.solvavel.encollect_ugro.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.pojo.BluetoothPrinter;
import com.solvavel.encollect_ugro.AppTestBase;
import com.solvavel.encollect_ugro.R;
import com.solvavel.myactivity.SearchBTActivity;
import com.solvavel.myprinter.BluetoothPrinetrActivity;
import com.solvavel.myprinter.DrawerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Bluetooth receipt printer as the receipt screen hands an issued receipt on to it (the
 * "btp" extra that IssueReceiptActivity puts): the agent's paired printer found by the search
 * screen and connected, the receipt printed on it, Print pressed with no printer connected, and a
 * closed printer screen, which no longer handles what the printer service reports.
 * The printer is a paired device made on Robolectric's Bluetooth shadows; its socket's output is
 * a pipe that the test reads as the printer would.
 */
public class ReceiptPrinterTest extends AppTestBase {
	static final long WAIT = 30000;
	static final String PRINTER_ADDRESS = "66:22:B3:0C:41:7E";
	static final String PRINTER_NAME = "RPP02N";

	private final List<ServiceController<? extends Service>> services = new ArrayList<>();
	private BluetoothDevice printer;

	/** The agent's phone: Bluetooth on, the receipt printer paired with it. */
	@Before
	public void pairedPrinter() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		printer = ShadowBluetoothDevice.newInstance(PRINTER_ADDRESS);
		shadowOf(printer).setName(PRINTER_NAME);
		shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
		shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
	}

	/** The services that the screens started end as they do when the app's process ends. */
	@After
	public void stopServices() {
		for (ServiceController<? extends Service> s : services)
			s.destroy();
	}

	@Test
	public void theSearchScreenListsThePairedPrinterAndConnectsIt() {
		BluetoothPrinetrActivity screen = printerScreen("R-PRN-0001", "LN0001001", "Cash", "4750");
		SearchBTActivity search = searchPrinters(screen);
		assertEquals(1, search.linearlayoutdevices.getChildCount());
		Button listed = (Button) search.linearlayoutdevices.getChildAt(0);
		assertEquals(PRINTER_NAME + ": " + PRINTER_ADDRESS, listed.getText().toString());

		listed.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Successful Connection"), WAIT));
		assertFalse(search.dialog.isShowing());
		assertTrue(DrawerService.workThread.isConnected());
	}

	@Test
	public void printingAReceiptWritesItToThePrinter() throws Exception {
		BluetoothPrinetrActivity screen = printerScreen("R-PRN-0002", "LN0001002", "Cheque", "3800");
		SearchBTActivity search = searchPrinters(screen);
		search.linearlayoutdevices.getChildAt(0).performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Successful Connection"), WAIT));
		tap(search.backBtn);
		assertTrue(runUntil(() -> top() == screen, WAIT));

		InputStream printerIn = shadowOf(printer.createRfcommSocketToServiceRecord(DrawerService.SPP_UUID)).getOutputStreamSink();
		screen.printReceiptBtn.performClick();
		String printed = readUntil(printerIn, "* T&C Apply\n");
		assertTrue(printed, printed.contains("RECEIPT No.  : \u0005R-PRN-0002\r\n"));
		assertTrue(printed, printed.contains("RECEIVED N : \u00053800\r\n"));
		assertTrue(printed, printed.contains("MODE         : \u0005Cheque\r\n"));
		assertTrue(printed, printed.contains("A/C          : \u0005LN0001002\r\n"));

		// once it is printed, the screen goes on to Home
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Home.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void printingWithNoPrinterConnectedAsksToConnectIt() throws Exception {
		BluetoothPrinetrActivity screen = printerScreen("R-PRN-0003", "LN0001003", "Cash", "1200");
		InputStream printerIn = shadowOf(printer.createRfcommSocketToServiceRecord(DrawerService.SPP_UUID)).getOutputStreamSink();
		screen.printReceiptBtn.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Please connect to the printer."), WAIT));
		assertEquals(0, printerIn.available());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void aClosedPrinterScreenNoLongerHandlesThePrinterResults() {
		BluetoothPrinetrActivity first = printerScreen("R-PRN-0004", "LN0001004", "Cash", "900");
		int screensTold = screensToldOfAFailedPrint();
		first.finish();
		step();
		printerScreen("R-PRN-0005", "LN0001005", "Cash", "900");
		assertEquals(screensTold, screensToldOfAFailedPrint());
	}

	/**
	 * A write that the printer fails (none is connected), as the printer service reports it to
	 * every screen listening: how many of them show that it failed.
	 */
	int screensToldOfAFailedPrint() {
		String failed = "Please,connect to the printer & Try Again!";
		int before = Collections.frequency(messages(), failed);
		Bundle data = new Bundle();
		data.putByteArray("bytespara1", new byte[]{0x0A});
		data.putInt("intpara2", 1);
		DrawerService.workThread.handleCmd(DrawerService.CMD_POS_WRITE, data);
		shadowOf(DrawerService.workThread.getLooper()).idle();
		step();
		return Collections.frequency(messages(), failed) - before;
	}

	/** The printer screen as IssueReceiptActivity opens it for an issued receipt, with the printer service it starts. */
	BluetoothPrinetrActivity printerScreen(String receiptNo, String accountNo, String mode, String amount) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluetoothPrinetrActivity.class);
		intent.putExtra("btp", new BluetoothPrinter(receiptNo, accountNo, mode, amount));
		BluetoothPrinetrActivity screen = (BluetoothPrinetrActivity) launch(intent);
		startRequestedServices();
		assertNotNull(DrawerService.workThread);
		return screen;
	}

	/** The system's part for services the app started: each is created and given its start. */
	@SuppressWarnings("unchecked")
	void startRequestedServices() {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			try {
				Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
				services.add(Robolectric.buildService(cls, intent).create().startCommand(0, 1));
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * The printer screen's Search, then the search screen's Search button; the phone's discovery
	 * reports the paired printer in range as the system does, with ACTION_FOUND.
	 */
	SearchBTActivity searchPrinters(BluetoothPrinetrActivity screen) {
		screen.searchBtn.performClick();
		SearchBTActivity search = waitFor(SearchBTActivity.class, WAIT);
		assertNotNull(search);
		search.findViewById(R.id.buttonSearch).performClick();
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		assertTrue(adapter.isDiscovering());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
		for (BluetoothDevice d : adapter.getBondedDevices())
			RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, d));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		step();
		return search;
	}

	/** Reads what the printer receives until the text arrives or the time is up. */
	static String readUntil(InputStream in, String end) throws Exception {
		ByteArrayOutputStream got = new ByteArrayOutputStream();
		long until = System.currentTimeMillis() + WAIT;
		while (System.currentTimeMillis() < until && !got.toString(StandardCharsets.ISO_8859_1.name()).contains(end)) {
			int n = in.available();
			if (n > 0) {
				byte[] b = new byte[n];
				got.write(b, 0, in.read(b));
			} else {
				Thread.sleep(20);
			}
		}
		return got.toString(StandardCharsets.ISO_8859_1.name());
	}
}
