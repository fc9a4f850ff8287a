package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyLeadListActivity;
import com.solvavel.e2e.activity.PreviewAndUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivityNew;
import com.solvavel.e2e.activity.UploadDocumentsSearchActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.filemanager.MainActivityFileChooser;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * Documents of a lead: a document is picked for one of the lead's document types on the
 * documents screen (as the my-leads level screen opens it), uploaded, then listed under its type
 * and previewed with the same bytes; a file over the size limit is refused with the code's
 * message; a document sent from the lead's upload list takes the place of the one filed for its
 * type; the upload documents search lists the lead that it finds.
 */
public class DocumentsTest extends AppTestBase {
	static final long WAIT = 20000;

	@Before
	public void freshDocumentState() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new LoginFragment().permissionsRequired);
		UploadDoc_Helper.clearAllStaticData();
		CommonUploadDocActivity.leadId = null;
		E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
	}

	@Test
	public void documentUploadedForALeadListsAndPreviewsWithItsBytes() throws Exception {
		String leadId = newLead("L-DOC-" + System.nanoTime());
		openHome();
		// a scanned document, named after its type as the scanner names it
		byte[] pdf = ("%PDF-1.4\n% scanned ID proof of " + leadId + "\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1);
		File scan = new File(Environment.getExternalStorageDirectory(), "IDProof.pdf");
		Files.write(scan.toPath(), pdf);

		PreviewDocumentActivityNew docs = openDocuments(leadId);
		click(docs, "ID Proof");
		CommonUploadDocActivity upload = waitFor(CommonUploadDocActivity.class, WAIT);
		assertNotNull(messages().toString(), upload);
		upload.imgGallery.performClick();
		MainActivityFileChooser chooser = waitFor(MainActivityFileChooser.class, WAIT);
		assertNotNull(chooser);
		pick(chooser, scan);
		upload = waitFor(CommonUploadDocActivity.class, WAIT);
		assertNotNull(upload);
		assertEquals(1, UploadDoc_Helper.UPLOAD_DOCS.size());
		upload.backButton.performClick();
		docs = waitFor(PreviewDocumentActivityNew.class, WAIT);
		assertNotNull(docs);
		docs.submitDocsBtn.performClick();
		confirm();
		assertTrue(messages().toString(), runUntil(() -> documentsOf(leadId, "dt-id-proof").size() == 1, WAIT));

		// listed under its type, and the preview shows the stored file
		docs = openDocuments(leadId);
		click(docs, "ID Proof");
		assertTrue(runUntil(() -> !otherApps.isEmpty(), WAIT));
		Intent view = otherApps.get(otherApps.size() - 1);
		assertEquals("application/pdf", view.getType());
		assertArrayEquals(pdf, Files.readAllBytes(new File(view.getData().getPath()).toPath()));
	}

	@Test
	public void documentSubmittedFromTheUploadListReplacesTheOneFiledForItsType() throws Exception {
		String leadId = newLead("L-DOC-" + System.nanoTime());
		openHome();
		server().store.add("leadDocuments", "{\"id\":\"D-" + leadId + "\",\"leadId\":\"" + leadId
				+ "\",\"typeId\":\"dt-id-proof\",\"fileName\":\"seed00000001_IDProof.png\",\"path\":\"documents/seed00000001_IDProof.png\"}");
		File scan = new File(Environment.getExternalStorageDirectory(), "IDProof.pdf");
		Files.write(scan.toPath(), "%PDF-1.4\n% new ID proof\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1));

		PreviewAndUploadDocsActivity docs = openUploadList(leadId);
		assertTrue(runUntil(() -> button(docs.listView, "ID Proof") != null, WAIT));
		button(docs.listView, "ID Proof").performClick();
		step();
		CommonUploadDocActivity upload = waitFor(CommonUploadDocActivity.class, WAIT);
		assertNotNull(messages().toString(), upload);
		upload.imgGallery.performClick();
		pick(waitFor(MainActivityFileChooser.class, WAIT), scan);
		upload = waitFor(CommonUploadDocActivity.class, WAIT);
		assertNotNull(upload);
		upload.backButton.performClick();
		PreviewAndUploadDocsActivity back = waitFor(PreviewAndUploadDocsActivity.class, WAIT);
		assertNotNull(back);
		assertTrue(runUntil(() -> back.previewDoc != null, WAIT));
		back.saveButton.performClick();
		confirm();
		// the file sent is filed under its type in place of the one there before
		assertTrue(messages().toString(), runUntil(() -> documentsOf(leadId, "dt-id-proof").size() == 1
				&& documentsOf(leadId, "dt-id-proof").get(0).getAsJsonObject().get("fileName").getAsString().endsWith("_IDProof.pdf"), WAIT));
	}

	@Test
	public void fileOverTheSizeLimitIsRefused() throws Exception {
		String leadId = newLead("L-DOC-" + System.nanoTime());
		openHome();
		File big = new File(Environment.getExternalStorageDirectory(), "ResidenceProof.pdf");
		Files.write(big.toPath(), new byte[(int) UploadDoc_Helper.MAX_FILE_SIZE + 1]);

		PreviewDocumentActivityNew docs = openDocuments(leadId);
		click(docs, "Residence Proof");
		CommonUploadDocActivity upload = waitFor(CommonUploadDocActivity.class, WAIT);
		upload.imgGallery.performClick();
		pick(waitFor(MainActivityFileChooser.class, WAIT), big);
		assertTrue(messages().toString(), runUntil(() -> shown("exceeds 5 MB"), WAIT));
		assertEquals(0, UploadDoc_Helper.UPLOAD_DOCS.size());
	}

	@Test
	public void twoDocumentsLongPressedAreBothDeleted() throws Exception {
		String leadId = newLead("L-DOC-" + System.nanoTime());
		openHome();
		File front = new File(Environment.getExternalStorageDirectory(), "IDProofFront.pdf");
		File back = new File(Environment.getExternalStorageDirectory(), "IDProofBack.pdf");
		Files.write(front.toPath(), "%PDF-1.4\n% front\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1));
		Files.write(back.toPath(), "%PDF-1.4\n% back\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1));

		PreviewDocumentActivityNew docs = openDocuments(leadId);
		click(docs, "ID Proof");
		CommonUploadDocActivity upload = waitFor(CommonUploadDocActivity.class, WAIT);
		assertNotNull(messages().toString(), upload);
		for (File f : new File[]{front, back}) {
			upload.imgGallery.performClick();
			pick(waitFor(MainActivityFileChooser.class, WAIT), f);
			upload = waitFor(CommonUploadDocActivity.class, WAIT);
			assertNotNull(messages().toString(), upload);
		}
		assertEquals(2, UploadDoc_Helper.UPLOAD_DOCS.size());
		// a long press on each document selects both, then delete and yes
		for (int i = 0; i < 2; i++)
			upload.imageAdapter.getView(i, null, upload.gridViewForDocuments).findViewById(R.id.parentLayoutGridLayout).performLongClick();
		upload.deleteDocumentButton.performClick();
		step();
		confirm();
		assertEquals(0, UploadDoc_Helper.UPLOAD_DOCS.size());
	}

	@Test
	public void submitWithNoFileChosenSaysSo() throws Exception {
		String leadId = newLead("L-DOC-" + System.nanoTime());
		openHome();
		PreviewDocumentActivityNew docs = openDocuments(leadId);
		docs.submitDocsBtn.performClick();
		confirm();
		assertTrue(messages().toString(), runUntil(() -> shown("No documents available"), WAIT));
		assertEquals(0, documentsOf(leadId, "dt-id-proof").size() + documentsOf(leadId, "dt-residence-proof").size());
	}

	@Test
	public void uploadDocumentsSearchListsTheLeadFound() throws Exception {
		String leadId = newLead("L-DOC-" + System.nanoTime());
		openHome();
		UploadDocumentsSearchActivity search = launch(UploadDocumentsSearchActivity.class);
		search.searchEt.setText(leadId);
		search.searchBtn.performClick();
		MyLeadListActivity list = waitFor(MyLeadListActivity.class, WAIT);
		assertNotNull(messages().toString(), list);
		assertEquals(1, list.mLeadList.size());
		assertEquals(leadId, list.mLeadList.get(0).getLeadId());
	}

	/** A lead of agent1's own, for this test only. */
	static String newLead(String leadId) {
		JsonObject lead = new JsonObject();
		lead.addProperty("leadId", leadId);
		lead.addProperty("firstName", "Doc");
		lead.addProperty("lastName", "Tester");
		lead.addProperty("productId", "39ee80a4ab83005cf5225142a679597e");
		lead.addProperty("subproductId", "39ee80a5685e624246840bbeb7abd882");
		lead.addProperty("applicationStatus", "New");
		lead.addProperty("createdBy", "agent1@demo.example");
		lead.addProperty("assignedTo", "agent1@demo.example");
		server().store.add("leads", lead.toString());
		return leadId;
	}

	void openHome() throws Exception {
		signInAs("agent1@demo.example", "Agent@123");
		assertTrue(runUntil(() -> HomeFragment.agentObj != null, WAIT));
	}

	/** The lead's summary stored as the lead list keeps it. */
	static void storeSummary(String leadId) {
		JsonObject summary = new JsonObject();
		summary.addProperty("id", leadId);
		summary.addProperty("productId", "39ee80a4ab83005cf5225142a679597e");
		summary.addProperty("subProductId", "39ee80a5685e624246840bbeb7abd882");
		RuntimeEnvironment.getApplication().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).edit()
				.putString("myleadsummarydata", summary.toString()).putString("leadid", leadId).commit();
	}

	/**
	 * The documents screen as the my-leads level screen opens it: the lead's summary and the
	 * server's document preview of the lead stored, level 4.
	 */
	PreviewDocumentActivityNew openDocuments(String leadId) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		storeSummary(leadId);
		app.getSharedPreferences("ListOfDocuments", 0).edit()
				.putString("listOfDocuments", post("GET_PREVIEW_DOC/", "{\"LeadId\":\"" + leadId + "\"}")).commit();
		E2EHelper.LEVEL_INDICATOR = 4;
		return (PreviewDocumentActivityNew) launch(new Intent(app, PreviewDocumentActivityNew.class));
	}

	/**
	 * The upload list of the lead's documents as the lead list opens it: the lead's summary and the
	 * document types of its sub-product stored.
	 */
	PreviewAndUploadDocsActivity openUploadList(String leadId) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		storeSummary(leadId);
		app.getSharedPreferences("ListOfDocuments", 0).edit()
				.putString("listOfDocuments", LeadsHomeTestBase.get("GET_LIST_OF_DOCUMENTS/39ee80a5685e624246840bbeb7abd882")).commit();
		return (PreviewAndUploadDocsActivity) launch(new Intent(app, PreviewAndUploadDocsActivity.class));
	}

	/** Taps the document type's button in the screen's list. */
	void click(PreviewDocumentActivityNew docs, String type) {
		ListView list = docs.listView;
		assertTrue(runUntil(() -> button(list, type) != null, WAIT));
		button(list, type).performClick();
		step();
	}

	static Button button(ListView list, String text) {
		list.measure(0, 0);
		list.layout(0, 0, 480, 2000);
		for (int i = 0; i < list.getChildCount(); i++) {
			Button b = list.getChildAt(i).findViewById(R.id.buttonId);
			if (b != null && b.getText().toString().equals(text))
				return b;
		}
		return null;
	}

	/** Ticks the file in the chooser (it lists the storage folder) and taps Done. */
	void pick(MainActivityFileChooser chooser, File file) {
		chooser.showDirectory(file.getParentFile());
		int i = chooser.entries.indexOf(file);
		assertTrue(chooser.entries.toString(), i >= 0);
		chooser.listView.performItemClick(null, i, i);
		((android.view.ViewGroup) chooser.listView.getParent()).getChildAt(2).performClick();
		step();
	}

	/** Answers yes in the confirmation dialog shown last. */
	void confirm() {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(d);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		step();
	}

	/** The lead's documents of the type, as the server stores them. */
	static JsonArray documentsOf(String leadId, String typeId) {
		JsonArray out = new JsonArray();
		for (JsonElement e : JsonParser.parseString(server().store.json("leadDocuments")).getAsJsonArray())
			if (e.getAsJsonObject().get("leadId").getAsString().equals(leadId) && e.getAsJsonObject().get("typeId").getAsString().equals(typeId))
				out.add(e);
		return out;
	}

	/** A request as the signed-in user (the session that Home holds). */
	static String post(String endpoint, String json) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server().url() + endpoint).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Authorization", "Bearer " + HomeFragment.agentObj.getAccess_token());
		c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		try (OutputStream out = c.getOutputStream()) {
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
