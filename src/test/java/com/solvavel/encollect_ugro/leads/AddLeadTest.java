/*
 * Drives lead creation through the three level pages of AddLead and checks what each submit or
 * save writes to the leads the server's store holds, found by a unique last name. Level 1 is
 * filled by typing into and choosing from the views the template builds, found by their tags.
 * Level 2 scores twelve spinners into an interview result, and level 3 submits residence details
 * or, for a card lead, a chosen card. Other tests cover the date-of-birth calendar, the field
 * checks, an identity-card QR scan, keyboard input types and a helper that copies a mobile number.
 * Each step waits with clocked until the screen or the store shows its result.
 */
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
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel2DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel3DynamicFragment;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.encollect_ugro.LeadsHomeTestBase;
import com.solvavel.encollect_ugro.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * Adding a lead from Home's Add Lead button: the forms of levels 1 to 3 that the product's
 * template builds, what they store on the server stand-in, their checks, the date of birth picked
 * from its calendar, an Aadhaar QR scan filling the form, and a card lead submitted on level 3 and
 * then met by the dedupe check of a second application under its id.
 */
@Config(shadows = DeviceAbsSpinnerShadow.class)
public class AddLeadTest extends LeadsHomeTestBase {
	static final long WAIT = 30000;
	/**
	 * Tags of the twelve level-2 scoring spinners. Each is set to index 1, the option whose scores
	 * the level-2 result is worked from.
	 */
	static final String FIR_SCORING[] = {"ageOfBorrowers", "noOfMembersInTheFamilydup", "noOfEarningFamilyMembers",
			"noOfDependants", "incomeType", "monthlyFamilyIncome", "anyLoanRunning", "placeOfBusiness",
			"experienceInBusiness(stability)", "isThisASeasonalBusiness", "anyOtherSourceOfIncomeOtherThanBusiness",
			"propertyUsage"};

	@Test
	public void aLeadEnteredThroughTheThreeLevelsIsStoredWithItsValues() throws Exception {
		// The unique suffix lets storedLead tell this lead apart from those that other tests or
		// runs have stored.
		String last = "Jain" + unique();
		AddLead add = newPersonalLoanLead("Ravi", last);
		AddLeadLevel1DynamicFragment level1 = add.adapter.getLevel1();
		JsonObject lead = storedLead(last);
		assertNotNull(lead);
		JsonObject data = lead.getAsJsonObject("leadData");
		assertEquals("Ravi", str(lead, "firstName"));
		assertEquals("9876543210", str(lead, "mobileNumber"));
		assertEquals("p-pl", str(lead, "productId"));
		assertEquals("sp-pl-sal", str(lead, "subproductId"));
		assertEquals("Standard", str(lead, "variantName"));
		assertEquals("Male", str(data, "gender"));
		assertEquals("12 MG Road", str(data, "addressLine1"));
		assertEquals("br-01", str(data, "branch(Hub)"));
		// Only the year is checked, so the stored format of the date is not fixed here.
		assertTrue(str(data, "dateOfBirth").contains("1990"));
		assertEquals("LevelOneSubmitted", str(lead, "applicationStatus"));

		// level 2: the first interview report, its score, then saved
		assertTrue(clocked(() -> level1.levelTwoButton.isEnabled(), WAIT));
		level1.levelTwoButton.performClick();
		// Both the move to page 1 and the save message must be seen; either alone could come from
		// an earlier step.
		assertTrue(messages().toString(), clocked(() -> add.viewPager.getCurrentItem() == 1 && shown("Lead(Level-1) details saved successfully."), WAIT));
		AddLeadLevel2DynamicFragment level2 = (AddLeadLevel2DynamicFragment) page(add, 1);
		assertTrue(clocked(() -> level2.parentLayout.findViewWithTag("propertyUsage") != null, WAIT));
		for (String tag : FIR_SCORING)
			((Spinner) level2.parentLayout.findViewWithTag(tag)).setSelection(1);
		// The scoring button is polled until enabled, after all twelve spinners have a selection.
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
		// The stored value is the option's text, not its score or index.
		assertEquals("Up to 4", str(lead.getAsJsonObject("leadData"), "noOfMembersInTheFamilydup"));

		// level 3: residence details, submitted with the decision engine that the code accepts
		AddLeadLevel3DynamicFragment level3 = (AddLeadLevel3DynamicFragment) page(add, 2);
		assertTrue(messages().toString(), clocked(() -> level3.parentLayout.findViewWithTag("permanentAddressLine1") != null, WAIT));
		submitLevelThree(level3);
		// Level 3 posts asynchronously, so the test polls the store until the status becomes
		// Loggedin.
		assertTrue(clocked(() -> "Loggedin".equals(str(storedLead(last), "applicationStatus")), WAIT));
		data = storedLead(last).getAsJsonObject("leadData");
		assertEquals("Rented", str(data, "residenceType"));
		assertEquals("4 Hill Road, Baner", str(data, "permanentAddressLine1"));
		assertEquals("411045", str(data, "permanentPincode"));
		// The city is stored by its id, not its name.
		assertEquals("ci-pune", str(data, "city"));
		assertEquals("Ravi", str(data, "firstName"));
	}

	@Test
	public void theDateOfBirthIsPickedFromItsCalendar() throws Exception {
		AddLead add = openAddLead();
		AddLeadLevel1DynamicFragment level1 = add.adapter.getLevel1();
		// The product, sub-product and variant must be chosen before the template's fields exist
		// to be found by tag.
		chooseProduct(level1, "Personal Loan", "Salaried", "Standard");
		EditText birth = (EditText) level1.parentLayout.findViewWithTag("dateOfBirth");
		birth.performClick();
		pickDay(LocalDate.of(1990, 8, 15));
		// The calendar's pick is written as dd/MM/yyyy.
		assertEquals("15/08/1990", birth.getText().toString());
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
		choose(form, "branch(Hub)", "Pune Main");

		// The first submit has every field but the last name.
		level1.SubmitButton.performClick();
		assertTrue(messages().toString(), clocked(() -> shown("Please enter last name."), WAIT));

		type(form, "lastName", last);
		// A hyphen fails the digits check and gets its own message, distinct from the length check
		// below.
		type(form, "mobileNumber", "98765-4321");
		level1.SubmitButton.performClick();
		assertTrue(messages().toString(), clocked(() -> shown("Please enter 10-digit number"), WAIT));
		type(form, "mobileNumber", "98765");
		level1.SubmitButton.performClick();
		assertTrue(messages().toString(), clocked(() -> shown("Mobile Number length should be 10 digits"), WAIT));
		// Waits out two seconds with a condition that never holds, so any late save would already
		// be stored before the null check.
		clocked(() -> false, 2000);
		assertNull(storedLead(last));
		// The refused submits leave the button enabled for another try.
		assertTrue(level1.SubmitButton.isEnabled());
	}

	@Test
	public void aCardLeadIsSubmittedAndASecondApplicationUnderItsIdStopsAtTheDedupeCheck() throws Exception {
		// A ten-digit id from 2200000000 to 2299999998. It varies with nanoTime, so the dedupe
		// check meets only this test's first application.
		String idNo = String.valueOf(2200000000L + System.nanoTime() % 99999999);
		// the first application for the id goes through its three levels with the card chosen
		String first = "Earlier" + unique();
		AddLead add = cardLeadAtLevelThree(first, idNo);
		// A card lead's status after level 1 differs from a personal loan's LevelOneSubmitted.
		assertEquals("Level1PolicyCheckPassed", str(storedLead(first), "applicationStatus"));
		pickCard("Classic Card");
		AddLeadLevel3DynamicFragment level3 = (AddLeadLevel3DynamicFragment) page(add, 2);
		// The decision engine is set by index and polled until the spinner reports it.
		level3.spinnerDecisionEngine.setSelection(2);
		assertTrue(clocked(() -> level3.spinnerDecisionEngine.getSelectedItemPosition() == 2, WAIT));
		level3.submit.performClick();
		((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The OTP button is enabled only after the level-3 submit has completed.
		assertTrue(messages().toString(), clocked(() -> level3.otpVerification.isEnabled(), WAIT));
		JsonObject lead = storedLead(first);
		assertEquals("LevelThreeSubmitted", str(lead, "applicationStatus"));
		// The income typed as monthlyIncomeInSAR is stored under MonthlySalary.
		assertEquals("12000", str(lead, "MonthlySalary"));

		// a second application under the same id meets the first at the dedupe check
		String last = "Saleh" + unique();
		add = cardLeadAtLevelThree(last, idNo);
		pickCard("Classic Card");
		// The dedupe message appears once a card is picked for the second application.
		assertTrue(messages().toString(), clocked(() -> shown("Sorry, An Application exists on the system for the same ID"), WAIT));
		AddLeadLevel3DynamicFragment second = (AddLeadLevel3DynamicFragment) page(add, 2);
		EditText chosen = second.parentLayout.findViewWithTag("selectedNewOrExistingCard");
		assertEquals("Classic Card", chosen.getText().toString());
		assertFalse(chosen.isEnabled());
		assertFalse(second.parentLayout.findViewWithTag("New Card").isEnabled());
		// The blocked second application keeps no card code in its stored data.
		assertFalse(storedLead(last).getAsJsonObject("leadData").has("xCardCode"));
	}

	@Test
	public void aScannedAadhaarQrCodeFillsTheForm() throws Exception {
		AddLead add = openAddLead();
		AddLeadLevel1DynamicFragment level1 = add.adapter.getLevel1();
		chooseProduct(level1, "Personal Loan", "Self Employed", "Standard");
		level1.qrScanButton.performClick();
		// The scan is started for a result, so the shadow records its intent instead of opening a
		// scanner.
		Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
		assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
		// the scanner app hands back what the card's QR code holds
		String qr = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"123456789012\" name=\"Anil Kumar Sharma\""
				+ " gender=\"M\" yob=\"1985\" co=\"S/O Ramesh Sharma\" house=\"21\" street=\"Station Road\" loc=\"Shivaji Nagar\""
				+ " vtc=\"Pune\" po=\"Pune City\" dist=\"Pune\" state=\"Maharashtra\" pc=\"411005\"/>";
		// Delivers the scanner's result to the activity as the platform would, with the QR text
		// under SCAN_RESULT.
		shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
		View form = level1.parentLayout;
		assertTrue(clocked(() -> "Sharma".equals(text(form, "lastName")), WAIT));
		// The full name is split so that its last word becomes the last name and the rest the
		// first name; trim drops a trailing space.
		assertEquals("Anil Kumar", text(form, "firstName").trim());
		// Only a year of birth is given, so the date becomes the first of January of that year.
		assertEquals("1985-01-01", text(form, "dateOfBirth"));
		// The gender code "M" checks the Male radio button.
		assertTrue(((RadioButton) form.findViewWithTag("Male")).isChecked());
		// The house and street, then the locality and two further address parts, are joined with
		// commas into the first address line.
		assertEquals("21 Station Road, Shivaji Nagar, Pune City, Pune", text(form, "addressLine1").trim());
		// The state and postal code form the second line.
		assertEquals("Maharashtra, 411005", text(form, "addressLine2"));
	}

	@Test
	public void theEmailAndAddressFieldsTakeTextFromTheKeyboard() throws Exception {
		AddLead add = openAddLead();
		AddLeadLevel1DynamicFragment level1 = add.adapter.getLevel1();
		chooseProduct(level1, "Personal Loan", "Salaried", "Standard");
		for (String tag : new String[] {"emailID", "addressLine1", "addressLine2"}) {
			// onCreateInputConnection fills the EditorInfo with the field's input type, as a
			// keyboard would receive it.
			EditorInfo keyboard = new EditorInfo();
			((EditText) level1.parentLayout.findViewWithTag(tag)).onCreateInputConnection(keyboard);
			// Masking keeps only the class bits, so variations such as an email variation still
			// count as text.
			assertEquals(tag, InputType.TYPE_CLASS_TEXT, keyboard.inputType & InputType.TYPE_MASK_CLASS);
		}
	}

	@Test
	public void theRequestsMobileNumberIsCopiedIntoALeadWithoutOne() throws Exception {
		JSONObject lead = new JSONObject();
		// The request's PrimaryMobileNumber is copied into a lead that has no such key.
		SaveDataHelper.saveJsontoJson(lead, new JSONObject().put("PrimaryMobileNumber", "9876543210"));
		assertEquals("9876543210", lead.getString("PrimaryMobileNumber"));
	}

	/**
	 * A new customer's card lead (BASIC, CARD) made through the screens: level 1 submitted, on to
	 * level 2 without a save and on to level 3, where the eligible cards are offered.
	 */
	AddLead cardLeadAtLevelThree(String last, String idNo) throws Exception {
		AddLead add = openAddLead();
		AddLeadLevel1DynamicFragment level1 = add.adapter.getLevel1();
		// The card product preselects Salaried, which the next line checks.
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
		// Waits for both the application-number message and the stored lead, since the next steps
		// need both.
		assertTrue(messages().toString(), clocked(() -> shown("Application Number is APP") && storedLead(last) != null, WAIT));
		assertTrue(clocked(() -> level1.levelTwoButton.isEnabled(), WAIT));
		level1.levelTwoButton.performClick();
		assertTrue(clocked(() -> add.viewPager.getCurrentItem() == 1, WAIT));
		((AddLeadLevel2DynamicFragment) page(add, 1)).levelThreeButton.performClick();
		assertTrue(clocked(() -> add.viewPager.getCurrentItem() == 2, WAIT));
		// latestDialog can be null or a different dialog before the card list opens, so each part
		// is checked in turn until the list shows two cards.
		assertTrue(messages().toString(), clocked(() -> latestDialog() != null
				&& latestDialog().findViewById(R.id.recycler_view_credit_cards) != null
				&& ((RecyclerView) latestDialog().findViewById(R.id.recycler_view_credit_cards)).getChildCount() == 2, WAIT));
		return add;
	}

	/** Taps the card in the offered cards' list. */
	static void pickCard(String name) {
		// Only the child views the list has laid out are searched; a name with no match throws an
		// AssertionError naming the card.
		RecyclerView cards = latestDialog().findViewById(R.id.recycler_view_credit_cards);
		for (int i = 0; i < cards.getChildCount(); i++)
			if (name.equals(((TextView) cards.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
				cards.getChildAt(i).performClick();
				return;
			}
		throw new AssertionError("no " + name);
	}

	static String text(View form, String tag) {
		return ((EditText) form.findViewWithTag(tag)).getText().toString();
	}

	static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** The lead with that last name on the server stand-in, or null. */
	static JsonObject storedLead(String lastName) {
		// Parses the whole leads array on every call and returns the first lead with a matching
		// last name, or null when there is none.
		for (JsonElement e : JsonParser.parseString(server().store.json("leads")).getAsJsonArray())
			if (lastName.equals(str(e.getAsJsonObject(), "lastName")))
				return e.getAsJsonObject();
		return null;
	}

	static String str(JsonObject o, String key) {
		// Returns "" for a null object, a missing key or a JSON null, so assertions compare
		// strings instead of throwing.
		return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
	}
}
