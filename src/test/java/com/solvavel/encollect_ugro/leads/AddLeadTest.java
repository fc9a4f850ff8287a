package com.solvavel.encollect_ugro.leads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel2DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel3DynamicFragment;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.encollect_ugro.AppTestBase;
import com.solvavel.encollect_ugro.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Adding a lead from Home's Add Lead button: the forms of levels 1 to 3 that the product's
 * template builds, what they store on the server stand-in, their checks, an Aadhaar QR scan filling
 * the form, and the credit card's dedupe check on level 3.
 */
@Config(shadows = DeviceAbsSpinnerShadow.class)
public class AddLeadTest extends AppTestBase {
	static final long WAIT = 30000;
	static final String FIR_SCORING[] = {"ageOfBorrowers", "noOfMembersInTheFamilydup", "noOfEarningFamilyMembers",
			"noOfDependants", "incomeType", "monthlyFamilyIncome", "anyLoanRunning", "placeOfBusiness",
			"experienceInBusiness(stability)", "isThisASeasonalBusiness", "anyOtherSourceOfIncomeOtherThanBusiness",
			"propertyUsage"};

	@Test
	public void aLeadEnteredThroughTheThreeLevelsIsStoredWithItsValues() throws Exception {
		String last = "Jain" + unique();
		AddLead add = openAddLead();
		AddLeadLevel1DynamicFragment level1 = add.adapter.getLevel1();
		chooseProduct(level1, "Personal Loan", "Salaried", "Standard");
		View form = level1.parentLayout;
		type(form, "firstName", "Ravi");
		type(form, "lastName", last);
		type(form, "dateOfBirth", "15/08/1990");
		form.findViewWithTag("Male").performClick();
		choose(form, "maritalStatus", "Married");
		type(form, "mobileNumber", "9876543210");
		type(form, "emailID", "ravi.jain@example.com");
		type(form, "addressLine1", "12 MG Road");
		type(form, "addressLine2", "Camp");
		type(form, "pincode", "411001");
		((CheckBox) input(level1.dynamicCustFieldList, level1.dynamicViewList, "agreeToBeContacted")).setChecked(true);

		level1.SubmitButton.performClick();
		assertTrue(messages().toString(), clocked(() -> shown("Application Number is APP"), WAIT));
		JsonObject lead = storedLead(last);
		assertNotNull(lead);
		JsonObject data = lead.getAsJsonObject("leadData");
		assertEquals("Ravi", str(lead, "firstName"));
		assertEquals("9876543210", str(lead, "mobileNumber"));
		assertEquals("ravi.jain@example.com", str(lead, "primaryEMail"));
		assertEquals("p-pl", str(lead, "productId"));
		assertEquals("sp-pl-sal", str(lead, "subproductId"));
		assertEquals("Standard", str(lead, "variantName"));
		assertEquals("Male", str(data, "gender"));
		assertEquals("12 MG Road", str(data, "addressLine1"));
		assertEquals("411001", str(data, "pincode"));
		assertEquals("true", str(data, "agreeToBeContacted"));
		assertTrue(str(data, "dateOfBirth").contains("1990"));
		assertEquals("LevelOneSubmitted", str(lead, "applicationStatus"));

		// level 2: the first interview report, its score, then saved
		assertTrue(clocked(() -> level1.levelTwoButton.isEnabled(), WAIT));
		level1.levelTwoButton.performClick();
		assertTrue(messages().toString(), clocked(() -> add.viewPager.getCurrentItem() == 1 && shown("Lead(Level-1) details saved successfully."), WAIT));
		AddLeadLevel2DynamicFragment level2 = (AddLeadLevel2DynamicFragment) page(add, 1);
		assertTrue(clocked(() -> level2.parentLayout.findViewWithTag("propertyUsage") != null, WAIT));
		for (String tag : FIR_SCORING)
			((Spinner) level2.parentLayout.findViewWithTag(tag)).setSelection(1);
		assertTrue(clocked(() -> AddLeadLevel2DynamicFragment.generateFIRButton.isEnabled(), WAIT));
		AddLeadLevel2DynamicFragment.generateFIRButton.performClick();
		AlertDialog confirm = (AlertDialog) latestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// the mean of the first options' scores: (1+3+1+3+3+1+3+3+1+3+3+3) / 12
		assertTrue(clocked(() -> "2.33".equals(level2.firResultTextView.getText().toString()), WAIT));
		level2.saveButton.performClick();
		assertTrue(messages().toString(), clocked(() -> add.viewPager.getCurrentItem() == 2 && shown("Lead(Level-2) details saved successfully."), WAIT));
		lead = storedLead(last);
		assertEquals("Level2Submitted", str(lead, "applicationStatus"));
		assertEquals("Up to 4", str(lead.getAsJsonObject("leadData"), "noOfMembersInTheFamilydup"));

		// level 3: residence details, submitted with the decision engine that the code accepts
		AddLeadLevel3DynamicFragment level3 = (AddLeadLevel3DynamicFragment) page(add, 2);
		assertTrue(messages().toString(), clocked(() -> level3.parentLayout.findViewWithTag("permanentAddressLine1") != null, WAIT));
		View form3 = level3.parentLayout;
		form3.findViewWithTag("Rented").performClick();
		type(form3, "permanentAddressLine1", "4 Hill Road, Baner");
		type(form3, "permanentPincode", "411045");
		type(form3, "yearsAtCurrentAddress", "6");
		choose(form3, "city", "Pune");
		level3.spinnerDecisionEngine.setSelection(2);
		assertTrue(clocked(() -> level3.spinnerDecisionEngine.getSelectedItemPosition() == 2, WAIT));
		level3.submit.performClick();
		((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(messages().toString(), clocked(() -> started(Home.class), WAIT));
		assertTrue(clocked(() -> "Loggedin".equals(str(storedLead(last), "applicationStatus")), WAIT));
		data = storedLead(last).getAsJsonObject("leadData");
		assertEquals("Rented", str(data, "residenceType"));
		assertEquals("4 Hill Road, Baner", str(data, "permanentAddressLine1"));
		assertEquals("411045", str(data, "permanentPincode"));
		assertEquals("ci-pune", str(data, "city"));
		assertEquals("Ravi", str(data, "firstName"));
	}

	@Test
	public void anEmptyRequiredFieldAndAMalformedMobileNumberShowTheFormsMessages() throws Exception {
		String last = "Rao" + unique();
		AddLead add = openAddLead();
		AddLeadLevel1DynamicFragment level1 = add.adapter.getLevel1();
		chooseProduct(level1, "Personal Loan", "Salaried", "Top-up");
		View form = level1.parentLayout;
		type(form, "firstName", "Meera");
		type(form, "dateOfBirth", "02/01/1988");
		form.findViewWithTag("Female").performClick();
		type(form, "mobileNumber", "9876501234");
		type(form, "addressLine1", "8 Park Street");

		level1.SubmitButton.performClick();
		assertTrue(messages().toString(), clocked(() -> shown("Please enter last name."), WAIT));

		type(form, "lastName", last);
		type(form, "mobileNumber", "98765-4321");
		level1.SubmitButton.performClick();
		assertTrue(messages().toString(), clocked(() -> shown("Please enter 10-digit number"), WAIT));
		clocked(() -> false, 2000);
		assertNull(storedLead(last));
		assertTrue(level1.SubmitButton.isEnabled());
	}

	@Test
	public void aCardAlreadyAppliedForUnderTheSameIdStopsAtTheDedupeCheck() throws Exception {
		String last = "Saleh" + unique();
		String idNo = String.valueOf(2200000000L + Math.abs(unique() % 99999999));
		// an application made earlier for the same national id, with its card chosen
		server().store.add("leads", "{\"leadId\":\"L-T" + unique() + "\",\"applicationNumber\":\"APP-T\","
				+ "\"applicationStatus\":\"levelthreesubmitted\",\"createdBy\":\"agent1@demo.example\",\"assignedTo\":\"agent1@demo.example\","
				+ "\"lastName\":\"Earlier" + last + "\",\"leadData\":{\"IqamaNumber\":\"" + idNo + "\",\"xCardCode\":\"GLD\",\"xCardName\":\"Gold Card\"}}");
		AddLead add = openAddLead();
		AddLeadLevel1DynamicFragment level1 = add.adapter.getLevel1();
		chooseProduct(level1, "BASIC", "CARD", "Standard");
		View form = level1.parentLayout;
		assertTrue(((RadioButton) form.findViewWithTag("Salaried")).isChecked());
		type(form, "firstName", "Omar");
		type(form, "lastName", last);
		type(form, "IqamaNumber", idNo);
		type(form, "mobileNo", "9800012345");
		choose(form, "organization", "Infosys");
		type(form, "years", "3");
		type(form, "months", "4");
		type(form, "monthlyIncomeInSAR", "12000");
		choose(form, "region", "West");
		level1.SubmitButton.performClick();
		assertTrue(messages().toString(), clocked(() -> shown("Application Number is APP"), WAIT));
		assertEquals("Level1PolicyCheckPassed", str(storedLead(last), "applicationStatus"));

		// a card lead moves on to level 2 without a save, and on to level 3 from there
		assertTrue(clocked(() -> level1.levelTwoButton.isEnabled(), WAIT));
		level1.levelTwoButton.performClick();
		assertTrue(clocked(() -> add.viewPager.getCurrentItem() == 1, WAIT));
		AddLeadLevel2DynamicFragment level2 = (AddLeadLevel2DynamicFragment) page(add, 1);
		level2.levelThreeButton.performClick();
		assertTrue(clocked(() -> add.viewPager.getCurrentItem() == 2, WAIT));

		// a new customer: the eligible cards are offered; the one chosen meets the earlier application
		assertTrue(messages().toString(), clocked(() -> latestDialog() != null
				&& latestDialog().findViewById(R.id.recycler_view_credit_cards) != null
				&& ((RecyclerView) latestDialog().findViewById(R.id.recycler_view_credit_cards)).getChildCount() == 2, WAIT));
		RecyclerView cards = latestDialog().findViewById(R.id.recycler_view_credit_cards);
		View classic = cards.getChildAt(0);
		assertEquals("Classic Card", ((TextView) classic.findViewById(R.id.name)).getText().toString());
		classic.performClick();
		assertTrue(messages().toString(), clocked(() -> shown("Sorry, An Application exists on the system for the same ID"), WAIT));
		AddLeadLevel3DynamicFragment level3 = (AddLeadLevel3DynamicFragment) page(add, 2);
		EditText chosen = level3.parentLayout.findViewWithTag("selectedNewOrExistingCard");
		assertEquals("Classic Card", chosen.getText().toString());
		assertFalse(chosen.isEnabled());
		assertFalse(level3.parentLayout.findViewWithTag("New Card").isEnabled());
		assertFalse(storedLead(last).getAsJsonObject("leadData").has("xCardCode"));
	}

	@Test
	public void aScannedAadhaarQrCodeFillsTheForm() throws Exception {
		AddLead add = openAddLead();
		AddLeadLevel1DynamicFragment level1 = add.adapter.getLevel1();
		chooseProduct(level1, "Personal Loan", "Self Employed", "Standard");
		AddLeadLevel1DynamicFragment.scanNow(level1.madharcardscanner);
		Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
		assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
		// the scanner app hands back what the card's QR code holds
		String qr = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"123456789012\" name=\"Anil Kumar Sharma\""
				+ " gender=\"M\" yob=\"1985\" co=\"S/O Ramesh Sharma\" house=\"21\" street=\"Station Road\" loc=\"Shivaji Nagar\""
				+ " vtc=\"Pune\" po=\"Pune City\" dist=\"Pune\" state=\"Maharashtra\" pc=\"411005\"/>";
		shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
		View form = level1.parentLayout;
		assertTrue(clocked(() -> "Sharma".equals(text(form, "lastName")), WAIT));
		assertEquals("Anil Kumar", text(form, "firstName").trim());
		assertEquals("1985-01-01", text(form, "dateOfBirth"));
		assertTrue(((RadioButton) form.findViewWithTag("Male")).isChecked());
		assertEquals("21 Station Road, Shivaji Nagar, Pune City, Pune", text(form, "addressLine1").trim());
		assertEquals("Maharashtra, 411005", text(form, "addressLine2"));
	}

	/**
	 * The add-lead screen as Home's Add Lead button opens it (HomeFragment case1): for the signed-in
	 * user, with the products of GET_PRODUCTS/1 kept as "productGroupArray", a fresh lead (no lead id,
	 * nothing saved yet) and the extra title "addleads".
	 */
	AddLead openAddLead() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		HomeFragment.agentObj = signedInUser();
		String products = get("GET_PRODUCTS/1", HomeFragment.agentObj.getAccess_token());
		app.getSharedPreferences("productGroups", 0).edit().putString("productGroupArray", products).commit();
		app.getSharedPreferences("LevelData", 0).edit().clear().commit();
		app.getSharedPreferences("ProfilePic", 0).edit().clear().commit();
		UmeedLevelSeparateHelper.countMap = new HashMap<>();
		AddLeadLevel1DynamicFragment.selectedSubPro = "";
		AddLeadLevel1DynamicFragment.enableFirBtn = false;
		AddLeadLevel1DynamicFragment.isuploadDocumentChecked = false;
		AddLeadLevel1DynamicFragment.countAdd = 0;
		AddLeadLevel1DynamicFragment.leadIDStatic = "";
		AddLeadLevel1DynamicFragment.isVisted = false;
		AddLeadLevel2DynamicFragment.countAdd = 0;
		AddLeadLevel2DynamicFragment.enableFirBtn = false;
		AddLeadLevel2DynamicFragment.firstatus = new ArrayList<>();
		AddLeadLevel2DynamicFragment.firsavedValue = new ArrayList<>();
		AddLead add = (AddLead) launch(new Intent(app, AddLead.class).putExtra("title", "addleads"));
		assertNotNull(add);
		return add;
	}

	/** Picks the product, its sub-product and the sub-product's variant; the template's form then shows. */
	void chooseProduct(AddLeadLevel1DynamicFragment level1, String product, String subProduct, String variant) {
		select(level1.productGroupSpinner, product);
		select(level1.productSpinner, subProduct);
		select(level1.subProductSpinner, variant);
		assertTrue(messages().toString(), clocked(() -> level1.parentLayout.findViewWithTag("lastName") != null, WAIT));
	}

	/** Waits until the spinner lists the named item, then selects it. */
	void select(Spinner spinner, String name) {
		int[] at = {-1};
		assertTrue("no " + name, clocked(() -> (at[0] = positionOf(spinner.getAdapter(), name)) > 0, WAIT));
		spinner.setSelection(at[0]);
		clocked(() -> spinner.getSelectedItemPosition() == at[0], WAIT);
	}

	static int positionOf(Adapter adapter, String name) {
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			String text = item instanceof ProductGroup ? ((ProductGroup) item).getName() : item instanceof Product ? ((Product) item).getName()
					: item instanceof SubProduct ? ((SubProduct) item).getName() : item instanceof Options ? ((Options) item).getValue() : String.valueOf(item);
			if (name.equals(text))
				return i;
		}
		return -1;
	}

	void choose(View form, String tag, String value) {
		Spinner spinner = form.findViewWithTag(tag);
		spinner.setSelection(positionOf(spinner.getAdapter(), value));
	}

	/** The input of the form's field with that key (a check box carries no tag). */
	static Object input(List<CustomField> fields, List<Object> inputs, String key) {
		for (int i = 0; i < fields.size(); i++)
			if (key.equals(fields.get(i).getLabelId()))
				return inputs.get(i);
		return null;
	}

	static String text(View form, String tag) {
		return ((EditText) form.findViewWithTag(tag)).getText().toString();
	}

	static void type(View form, String tag, String text) {
		((EditText) form.findViewWithTag(tag)).setText(text);
	}

	/**
	 * Lets the app run until the condition holds, with its clock going on (the screens post work
	 * for later: the loader before a lead is sent, a spinner's selection after layout) and its
	 * background requests answered; screens that the app starts are not opened.
	 */
	static boolean clocked(BooleanSupplier done, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (done.getAsBoolean())
				return true;
			if (System.currentTimeMillis() > end)
				return false;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
	}

	/** True once the app has asked for a screen of the class. */
	static boolean started(Class<?> cls) {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName());
	}

	static Fragment page(android.app.Activity host, int n) {
		Fragment f = ((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + n);
		return f != null && f.getView() != null ? f : null;
	}

	static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** The lead with that last name on the server stand-in, or null. */
	static JsonObject storedLead(String lastName) {
		for (JsonElement e : JsonParser.parseString(server().store.json("leads")).getAsJsonArray())
			if (lastName.equals(str(e.getAsJsonObject(), "lastName")))
				return e.getAsJsonObject();
		return null;
	}

	static String str(JsonObject o, String key) {
		return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
	}

	static long unique() {
		return System.nanoTime() % 1000000007L;
	}

	/** agent1 signed in: the user with a session of the server stand-in for the next hour. */
	static User signedInUser() {
		User user = User.getInstance();
		user.setUser_name("agent1@demo.example");
		user.setAccess_token(server().store.issueToken("agent1@demo.example"));
		user.setToken_expiry(new Date(System.currentTimeMillis() + 3600_000));
		user.setRole("Field Officer");
		return user;
	}

	static String get(String path, String token) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
		c.setRequestProperty("Authorization", "Bearer " + token);
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
