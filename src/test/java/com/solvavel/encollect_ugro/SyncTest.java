package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.PeriodicSync;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.activity.MainActivity;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ecollectCF.autosync.SyncUtils;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.pojo.AccountAllocated;
import com.solvavel.ecollectCF.pojo.Cash;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.ecollectCF.pojo.CustomFileType;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.ecollectCF.pojo.ReceiptDetails;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.xmlpull.v1.XmlPullParser;

import stubs.server.Reply;
import stubs.server.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Background sync: the first start of the app creates the sync account with its sync settings,
 * the system finds the app's authenticator and sync adapter through the manifest, and a sync that
 * the app requests sends a receipt that the local database holds (kept offline) to the server.
 */
public class SyncTest extends AppTestBase {
	static final long WAIT = 30000;
	final Context app = RuntimeEnvironment.getApplication();
	final Account account = new Account(SyncUtils.ACCOUNT, SyncUtils.ACCOUNT_TYPE);

	@Before
	public void permissionsGranted() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new LoginFragment().permissionsRequired);
	}

	@Test
	public void aReceiptKeptOfflineGoesToTheServerWithTheNextSync() throws Exception {
		// first start: no one signed in, so the splash creates the sync account, then shows Login
		launch(MainActivity.class);
		assertNotNull(waitFor(Login.class, WAIT));
		assertTrue(java.util.Arrays.asList(AccountManager.get(app).getAccountsByType(SyncUtils.ACCOUNT_TYPE)).contains(account));
		assertTrue(ContentResolver.getIsSyncable(account, SyncUtils.AUTHORITY) > 0);
		assertTrue(ContentResolver.getSyncAutomatically(account, SyncUtils.AUTHORITY));
		List<PeriodicSync> periodic = ContentResolver.getPeriodicSyncs(account, SyncUtils.AUTHORITY);
		assertEquals(1, periodic.size());
		assertEquals(SyncUtils.SYNC_FREQUENCY, periodic.get(0).period);

		// what the system reads from the manifest: the authenticator of the account type and the
		// sync adapter of the account type and authority
		assertEquals(SyncUtils.ACCOUNT_TYPE, metaData("android.accounts.AccountAuthenticator", "account-authenticator").get("accountType"));
		java.util.Map<String, String> adapter = metaData("android.content.SyncAdapter", "sync-adapter");
		assertEquals(SyncUtils.ACCOUNT_TYPE, adapter.get("accountType"));
		assertEquals(SyncUtils.AUTHORITY, adapter.get("contentAuthority"));

		// agent1 signs in; the first sync fetches the agent's receipt numbers
		signInAs("agent1@demo.example", "Agent@123");
		sync();
		EcollectDAO dao = EcollectDAO.getInstance(app);
		List<Receipt> free = dao.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, "agent1@demo.example");
		assertTrue(free.size() > 0);
		String receiptNo = free.get(0).getReceiptNumber();

		// a cash receipt issued while offline, as the receipt screen keeps it
		ReceiptDetails r = cashReceipt(receiptNo);
		r.getCash().setD500x(3);
		assertTrue(dao.storeReceiptDetails(r));
		assertTrue(dao.updateReceiptStatus(ReceiptStatus.USED, receiptNo));
		assertNull(storedReceipt(receiptNo));

		sync();
		JsonElement sent = storedReceipt(receiptNo);
		assertNotNull(server().store.json("receipts"), sent);
		assertEquals("LN900201", sent.getAsJsonObject().get("customerAccountNo").getAsString());
		assertEquals(1500.0, sent.getAsJsonObject().get("amount").getAsDouble(), 0.001);
		// kept with no relation to the customer, it is still read with its payment mode
		assertEquals("Cash", sent.getAsJsonObject().get("collectionMode").getAsString());
		assertEquals(0, dao.getReceiptNumbersAllocated(ReceiptStatus.USED, "agent1@demo.example").size());
	}

	@Test
	public void aReceiptWhosePayerPhotoFailsToUploadWaitsWithItForTheNextSync() throws Exception {
		signInAs("agent1@demo.example", "Agent@123");
		sync();
		EcollectDAO dao = EcollectDAO.getInstance(app);
		String receiptNo = dao.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, "agent1@demo.example").get(0).getReceiptNumber();

		// a cash receipt kept offline with the payer's photo
		ReceiptDetails r = cashReceipt(receiptNo);
		assertTrue(dao.storeReceiptDetails(r));
		File photo = new File(app.getFilesDir(), "payer.jpg");
		Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
		ContractPaymentDoc doc = new ContractPaymentDoc();
		doc.setFileName(photo.getName());
		doc.setPath(photo.getAbsolutePath());
		doc.setCustomType(CustomFileType.PAYERIMAGE);
		assertTrue(dao.storePaymentDocs(doc, receiptNo));
		assertTrue(dao.updateReceiptStatus(ReceiptStatus.USED, receiptNo));

		// the photo's upload fails: the receipt is not sent and keeps its photo
		StubServer.Handler upload = server().handler("UPLOADPAYEEIMAGE");
		server().on("UPLOADPAYEEIMAGE", c -> Reply.status(503, "message", "Service unavailable."));
		try {
			sync();
		} finally {
			server().on("UPLOADPAYEEIMAGE", upload);
		}
		assertNull(storedReceipt(receiptNo));
		assertTrue(photo.exists());
		assertEquals(1, dao.getReceiptNumbersAllocated(ReceiptStatus.USED, "agent1@demo.example").size());

		// the next sync sends the photo, then the receipt that names it
		sync();
		JsonElement sent = storedReceipt(receiptNo);
		assertNotNull(server().store.json("receipts"), sent);
		assertTrue(sent.toString(), sent.getAsJsonObject().getAsJsonObject("details").get("payerImageName").getAsString().startsWith("payer-"));
		assertFalse(photo.exists());
		assertEquals(0, dao.getReceiptNumbersAllocated(ReceiptStatus.USED, "agent1@demo.example").size());
	}

	@Test
	public void aSyncWhoseAccountListFailsKeepsTheStoredAccounts() throws Exception {
		signInAs("agent1@demo.example", "Agent@123");
		EcollectDAO dao = EcollectDAO.getInstance(app);
		AccountAllocated allocated = new AccountAllocated(1, "LN900201");
		allocated.setFullName("Meera Desai");
		assertTrue(dao.storeAccountNumbersAllocated(Collections.singletonList(allocated), "agent1@demo.example"));

		// the account list's request fails with an empty reply
		StubServer.Handler list = server().handler("GETACCOUNT_DETAILS_LIST");
		server().on("GETACCOUNT_DETAILS_LIST", c -> Reply.text(503, ""));
		try {
			sync();
		} finally {
			server().on("GETACCOUNT_DETAILS_LIST", list);
		}
		assertEquals(1, dao.getAccountsAllocated("agent1@demo.example").size());
	}

	/**
	 * The attributes of the XML that the app's service for the action names in its meta-data (the
	 * service the system finds for that action in the manifest).
	 */
	java.util.Map<String, String> metaData(String action, String tag) throws Exception {
		List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
				new Intent(action).setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
		assertEquals(action, 1, found.size());
		int xml = found.get(0).serviceInfo.metaData.getInt(action);
		java.util.Map<String, String> out = new java.util.HashMap<>();
		try (XmlResourceParser p = app.getResources().getXml(xml)) {
			while (p.next() != XmlPullParser.END_DOCUMENT)
				if (p.getEventType() == XmlPullParser.START_TAG && p.getName().equals(tag))
					for (int i = 0; i < p.getAttributeCount(); i++)
						out.put(p.getAttributeName(i), p.getAttributeValue(i));
		}
		return out;
	}

	/**
	 * Plays the sync manager's part for a sync that the app requests (as Home does): binds the
	 * service that the manifest names for android.content.SyncAdapter and starts a sync of the
	 * account through its binder; the adapter runs on its own thread and reports when it is done.
	 */
	void sync() throws Exception {
		ContentResolver.requestSync(account, SyncUtils.AUTHORITY, new Bundle());
		Intent bind = new Intent("android.content.SyncAdapter").setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveService(bind, 0);
		assertNotNull(info);
		@SuppressWarnings("unchecked")
		Class<? extends Service> cls = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
		IBinder binder = Robolectric.buildService(cls, bind).create().get().onBind(bind);
		AtomicReference<SyncResult> done = new AtomicReference<>();
		// the sync manager calls in as the system
		ShadowBinder.setCallingUid(Process.SYSTEM_UID);
		ISyncAdapter.Stub.asInterface(binder).startSync(new ISyncContext.Stub() {
			@Override
			public void sendHeartbeat() {
			}

			@Override
			public void onFinished(SyncResult result) {
				done.set(result);
			}
		}, SyncUtils.AUTHORITY, account, new Bundle());
		ShadowBinder.reset();
		assertTrue(runUntil(() -> done.get() != null, WAIT));
		assertTrue(done.get().toString(), !done.get().hasError());
	}

	/** A cash receipt of Meera Desai's account for 1500, as the receipt screen keeps it offline. */
	static ReceiptDetails cashReceipt(String receiptNo) {
		ReceiptDetails r = new ReceiptDetails();
		r.setReceiptNo(receiptNo);
		r.setAccountNo("LN900201");
		r.setCustomerName("Meera Desai");
		r.setAmount("1500.0");
		r.setyPANNo("");
		r.setMobileNo("9822001122");
		r.seteMailId("");
		r.setCollectionMode("Cash");
		r.setCash(new Cash());
		return r;
	}

	static JsonElement storedReceipt(String receiptNo) {
		for (JsonElement e : JsonParser.parseString(server().store.json("receipts")).getAsJsonArray())
			if (e.getAsJsonObject().get("receiptNo").getAsString().equals(receiptNo))
				return e;
		return null;
	}
}
