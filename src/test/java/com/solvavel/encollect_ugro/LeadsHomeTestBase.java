package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.activity.MainActivity;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel3DynamicFragment;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyLeadsSearchFragment;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.MyQueue.NewAssignedApplicationFragment;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.activity.UploadDocumentsE2EFragment;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeadsParentFragment;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.SubProduct;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests of the leads app's tools (Home's pages and what the More page opens) share:
 * Home opened for a signed-in user, the pages and their own pagers, a finger's tap, spinner
 * choices and list rows as the screens draw them, and a lead made through Add Lead's screens
 * (tests that fill the add-lead form run with leads.DeviceAbsSpinnerShadow).
 */
public abstract class LeadsHomeTestBase extends AppTestBase {
	static final long WAIT = 20000;
	private static int counter;

	@Before
	public void permissionsGranted() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new LoginFragment().permissionsRequired);
	}

	private boolean signedIn;

	/** Home, once agent1 has signed in; when signed in already, the app started again (it opens Home). */
	protected Home openHome() throws Exception {
		if (!signedIn) {
			signedIn = true;
			return signInAs("agent1@demo.example", "Agent@123");
		}
		launch(MainActivity.class);
		Home home = waitFor(Home.class, WAIT);
		assertNotNull(messages().toString(), home);
		return home;
	}

	/** Home's More page (its bottom bar's last tab), once shown. */
	protected HomeFragment more(Home home) {
		home.linearLayoutMore.performClick();
		assertTrue(runUntil(() -> page(home, 3) != null, WAIT));
		return (HomeFragment) page(home, 3);
	}

	/** Page n of the screen's pager (Home's, Add Lead's), once its view is made. */
	protected static Fragment page(FragmentActivity host, int n) {
		Fragment f = host.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + n);
		return f != null && f.getView() != null ? f : null;
	}

	/** Page n of the fragment's own pager, once its view is made. */
	static Fragment child(Fragment parent, int n) {
		Fragment f = parent.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + n);
		return f != null && f.getView() != null ? f : null;
	}

	/** Selects the spinner's row whose shown text holds the text. */
	static void choose(Spinner spinner, String text) {
		int row = rowOf(spinner, text);
		assertTrue("no " + text + " in " + rows(spinner), row >= 0);
		spinner.setSelection(row);
	}

	/** The index of the row whose shown text holds the text, or -1. */
	static int rowOf(AdapterView<?> view, String text) {
		List<String> rows = rows(view);
		for (int i = 0; i < rows.size(); i++)
			if (rows.get(i).contains(text))
				return i;
		return -1;
	}

	/** The texts of each row of the list or spinner, as its adapter draws them. */
	protected static List<String> rows(AdapterView<?> view) {
		List<String> out = new ArrayList<>();
		if (view.getAdapter() != null)
			for (int i = 0; i < view.getAdapter().getCount(); i++) {
				List<String> texts = new ArrayList<>();
				View row = view.getAdapter().getView(i, null, view);
				if (row != null)
					texts(row, texts, false);
				out.add(String.join(" ", texts));
			}
		return out;
	}

	/** Taps the list's row whose text holds the text, as a finger would. */
	static void clickRow(AdapterView<?> list, String text) {
		int row = rowOf(list, text);
		assertTrue("no " + text + " in " + rows(list), row >= 0);
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		list.performItemClick(adapter.getView(row, null, list), row, adapter.getItemId(row));
	}

	/** The server stand-in's answer to a GET of the path, as the signed-in user (the token that the sign-in stored). */
	static String get(String path) throws Exception {
		String token = RuntimeEnvironment.getApplication().getSharedPreferences("TokenDetails", 0).getString("token", "");
		HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
		c.setRequestProperty("Authorization", "Bearer " + token);
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** What the server stand-in's GET_PREVIEW_DOC answers for the lead: its document types with the documents filed. */
	protected static String filed(String leadId) {
		try {
			return DocumentsTest.post("GET_PREVIEW_DOC/", "{\"LeadId\":\"" + leadId + "\"}");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** A suffix that no other test's records have. */
	protected static synchronized String unique() {
		return Long.toString(System.currentTimeMillis() % 100000000L, 36) + (++counter);
	}

	/** The stored record of the server stand-in's list whose field has the value, or null. */
	protected static JsonObject record(String list, String field, String value) {
		for (JsonElement e : JsonParser.parseString(server().store.json(list)).getAsJsonArray())
			if (e.isJsonObject() && e.getAsJsonObject().has(field) && value.equals(e.getAsJsonObject().get(field).getAsString()))
				return e.getAsJsonObject();
		return null;
	}

	/** How many records the server stand-in's list holds. */
	static int count(String list) {
		return JsonParser.parseString(server().store.json(list)).getAsJsonArray().size();
	}

	/** Adds the record to the server stand-in's list (JSON text: the server's JSON classes are its own). */
	static void addRecord(String list, JsonObject record) {
		server().store.add(list, record.toString());
	}

	/** Home → More → Add Lead, as a user opens it: the add-lead screen. */
	protected AddLead openAddLead() throws Exception {
		tap(more(openHome()).addLeadBtn);
		AddLead add = waitFor(AddLead.class, WAIT);
		assertNotNull(messages().toString(), add);
		return add;
	}

	/**
	 * A Personal Loan (Salaried, Standard) lead of agent1 made through the screens: Add Lead's
	 * level 1 filled with what the template requires and submitted. The add-lead screen, the
	 * lead stored.
	 */
	protected AddLead newPersonalLoanLead(String first, String last) throws Exception {
		AddLead add = personalLoanForm(first, last);
		add.adapter.getLevel1().SubmitButton.performClick();
		assertTrue(messages().toString(), clocked(() -> shown("Application Number is APP"), WAIT));
		return add;
	}

	/** Add Lead's level 1 filled with what the Personal Loan (Salaried, Standard) template requires, not yet submitted. */
	protected AddLead personalLoanForm(String first, String last) throws Exception {
		AddLead add = openAddLead();
		AddLeadLevel1DynamicFragment level1 = add.adapter.getLevel1();
		chooseProduct(level1, "Personal Loan", "Salaried", "Standard");
		View form = level1.parentLayout;
		type(form, "firstName", first);
		type(form, "lastName", last);
		type(form, "dateOfBirth", "15/08/1990");
		form.findViewWithTag("Male").performClick();
		type(form, "mobileNumber", "9876543210");
		type(form, "addressLine1", "12 MG Road");
		choose(form, "branch(Hub)", "Pune Main");
		return add;
	}

	/** Taps the lead's Upload Documents list's own back button, which opens the lead's form on a new add-lead screen: that screen. */
	protected AddLead backFromDocumentList() {
		UploadDocumentsE2EActivity list = waitFor(UploadDocumentsE2EActivity.class, WAIT);
		assertNotNull(messages().toString(), list);
		((UploadDocumentsE2EFragment) list.getSupportFragmentManager().getFragments().get(0)).backButton.performClick();
		AddLead form = waitFor(AddLead.class, WAIT);
		assertNotNull(messages().toString(), form);
		return form;
	}

	/** The lead's summary as the Leads tab opens it: searched by product and applicant name, its row tapped. */
	protected MyleadsSummaryActivity leadsSummary(Home home, String last) {
		ListView found = searchLeads(home, "Ravi " + last);
		found.performItemClick(found.getChildAt(0), 0, 0);
		MyleadsSummaryActivity summary = waitFor(MyleadsSummaryActivity.class, WAIT);
		assertNotNull(messages().toString(), summary);
		return summary;
	}

	/** The Leads tab's search for Personal Loan (Salaried) leads of the applicant: the result tab's list, once it lists one. */
	protected ListView searchLeads(Home home, String applicant) {
		home.linearLayoutLeads.performClick();
		assertTrue(runUntil(() -> LoginFlowTest.page(home, 2) != null, WAIT));
		MyLeadsParentFragment leads = (MyLeadsParentFragment) LoginFlowTest.page(home, 2);
		assertTrue(runUntil(() -> child(leads, 0) != null, WAIT));
		MyLeadsSearchFragment search = (MyLeadsSearchFragment) child(leads, 0);
		assertTrue(runUntil(() -> search.productSpinner.getCount() > 1, WAIT));
		choose(search.productSpinner, "Personal Loan");
		assertTrue(clocked(() -> search.subproductidspinner.getCount() > 1, WAIT));
		choose(search.subproductidspinner, "Salaried");
		search.editTextApplicantName.setText(applicant);
		tap(search.searchBtn);
		assertTrue(messages().toString(), clocked(() -> leads.viewPager.getCurrentItem() == 1 && child(leads, 1) != null
				&& ((NewAssignedApplicationFragment) child(leads, 1)).leadsListView.getCount() > 0, WAIT));
		return ((NewAssignedApplicationFragment) child(leads, 1)).leadsListView;
	}

	/** Level 3's residence details filled and submitted with the decision engine that the code accepts; Home then shows. */
	protected void submitLevelThree(AddLeadLevel3DynamicFragment level3) {
		View form = level3.parentLayout;
		form.findViewWithTag("Rented").performClick();
		type(form, "permanentAddressLine1", "4 Hill Road, Baner");
		type(form, "permanentPincode", "411045");
		type(form, "yearsAtCurrentAddress", "6");
		choose(form, "city", "Pune");
		level3.spinnerDecisionEngine.setSelection(2);
		assertTrue(clocked(() -> level3.spinnerDecisionEngine.getSelectedItemPosition() == 2, WAIT));
		level3.submit.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertNotNull(messages().toString(), waitFor(Home.class, WAIT));
	}

	/** Picks level 1's product, its sub-product and the sub-product's variant; the template's form then shows. */
	protected void chooseProduct(AddLeadLevel1DynamicFragment level1, String product, String subProduct, String variant) {
		select(level1.productGroupSpinner, product);
		select(level1.productSpinner, subProduct);
		select(level1.subProductSpinner, variant);
		assertTrue(messages().toString(), clocked(() -> level1.parentLayout.findViewWithTag("lastName") != null, WAIT));
	}

	/** Waits until the spinner lists the named item, then selects it. */
	protected void select(Spinner spinner, String name) {
		int[] at = {-1};
		assertTrue("no " + name, clocked(() -> (at[0] = positionOf(spinner.getAdapter(), name)) > 0, WAIT));
		spinner.setSelection(at[0]);
		clocked(() -> spinner.getSelectedItemPosition() == at[0], WAIT);
	}

	protected static int positionOf(Adapter adapter, String name) {
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			String text = item instanceof ProductGroup ? ((ProductGroup) item).getName() : item instanceof Product ? ((Product) item).getName()
					: item instanceof SubProduct ? ((SubProduct) item).getName() : item instanceof Options ? ((Options) item).getValue() : String.valueOf(item);
			if (name.equals(text))
				return i;
		}
		return -1;
	}

	/** Selects the value in the form's drop-down of that field key. */
	protected static void choose(View form, String tag, String value) {
		Spinner spinner = form.findViewWithTag(tag);
		spinner.setSelection(positionOf(spinner.getAdapter(), value));
	}

	protected static void type(View form, String tag, String text) {
		((EditText) form.findViewWithTag(tag)).setText(text);
	}
}
