/*
 * Exercises Home's Contacts page and the contact edit screen end to end. A contact is added on the
 * first tab, found on the search tab, opened from the results and edited, with each step checked
 * against the server's stored records through record and count. Contacts that a test only needs
 * opened are seeded directly and launched the way the results screen launches them, with the
 * VIEW_CONTACT reply stored in preferences and passed as an extra. Other tests cover the loan
 * eligibility sum of an opened contact and the forms' validation messages. Last names and ids
 * carry unique() so that records from earlier runs cannot match.
 */
package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.solvavel.commons.activity.MainActivity;
import com.solvavel.e2e.activity.AddContactFragment;
import com.solvavel.e2e.activity.ContactSearchResultFragment;
import com.solvavel.e2e.activity.EditContactActivity;
import com.solvavel.e2e.activity.LoanEligibilityResultActivity;
import com.solvavel.e2e.activity.SearchContactFragment;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.fragment.EditContactDetailsFragment;
import com.solvavel.e2e.fragment.LoanEligibilityFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Home's Contacts page: a contact added on its first tab is found by the search tab, opens from
 * the results and is edited; the loan eligibility tab of an opened contact; the forms' checks.
 */
public class ContactsTest extends LeadsHomeTestBase {

	@Test
	public void aContactAddedIsFoundByTheSearchAndEdited() throws Exception {
		// The unique last name is what the search and the record lookups key on.
		String last = "Sawant" + unique();
		// Makes a 10-digit mobile number from the name's hash: "97" and the hash modulo
		// 100,000,000, zero-padded to 8 digits, so a hash of 12345 gives 9700012345.
		String mobile = "97" + String.format("%08d", Math.abs(last.hashCode()) % 100000000);
		Contact contacts = openContacts();
		AddContactFragment add = (AddContactFragment) child(contacts, 0);
		add.firstNameEt.setText("Meera");
		add.lastNameEt.setText(last);
		add.phoneEt.setText(mobile);
		chooseProduct(add.productSpinner, add.subProductSpinner);
		// The date is typed straight into the field instead of going through a picker.
		add.nextActionDateEditText.setText("2027-01-15");
		choose(add.areYouEmployedSpinner, "No");
		tap(add.saveButton);
		assertTrue(messages().toString(), runUntil(() -> shown("Contact added successfully"), WAIT));
		JsonObject stored = record("contacts", "lastName", last);
		assertNotNull(stored);
		assertEquals(mobile, stored.get("mobile").getAsString());
		// Choosing Personal Loan then Salaried is stored as sub-product sp-pl-sal.
		assertEquals("sp-pl-sal", stored.get("subProductId").getAsString());
		assertEquals("agent1@demo.example", stored.get("createdBy").getAsString());

		// the app moves on to the search tab
		assertTrue(runUntil(() -> contacts.viewPager.getCurrentItem() == 1, WAIT));
		SearchContactFragment search = (SearchContactFragment) child(contacts, 1);
		search.name.setText(last);
		chooseProduct(search.productSpinner, search.subproductSpinner);
		tap(search.searchContacts);
		// Page 2 of the Contacts pager holds the results, and the app moves to it once the search
		// reply arrives.
		assertTrue(messages().toString(), runUntil(() -> contacts.viewPager.getCurrentItem() == 2, WAIT));
		ContactSearchResultFragment results = (ContactSearchResultFragment) child(contacts, 2);
		assertTrue(runUntil(() -> rowOf(results.mContactsListView, "Meera " + last) >= 0, WAIT));
		// Exactly one row, because the last name is unique to this run.
		assertEquals(1, rows(results.mContactsListView).size());

		clickRow(results.mContactsListView, "Meera " + last);
		EditContactActivity edit = waitFor(EditContactActivity.class, WAIT);
		assertNotNull(messages().toString(), edit);
		// The fields are read only after the details fragment has a view.
		assertTrue(runUntil(() -> edit.editContactDetailsFragment.getView() != null, WAIT));
		EditContactDetailsFragment details = edit.editContactDetailsFragment;
		assertEquals(last, details.lastNameEt.getText().toString());
		assertEquals(mobile, details.phoneEt.getText().toString());
		details.emailEt.setText("meera." + last.toLowerCase() + "@mail.com");
		tap(edit.saveButton);
		assertTrue(messages().toString(), runUntil(() -> shown("Contact details updated successfully"), WAIT));
		assertEquals("meera." + last.toLowerCase() + "@mail.com", record("contacts", "lastName", last).get("email").getAsString());
		// A successful save also closes the edit screen.
		assertTrue(runUntil(edit::isFinishing, WAIT));
	}

	@Test
	public void anOpenedContactsLoanEligibilityIsChecked() throws Exception {
		// the loan tab offers the products that Home's Contacts tab stored
		Home home = openHome();
		home.linearLayoutContacts.performClick();
		// The loan tab's product spinner reads the list this stores, so it must be present before
		// the contact opens.
		assertTrue(runUntil(ContactsTest::productsStored, WAIT));
		EditContactActivity edit = openStoredContact();
		edit.loanButton.performClick();
		assertTrue(runUntil(() -> edit.loanEligibilityFragment != null && edit.loanEligibilityFragment.getView() != null, WAIT));
		LoanEligibilityFragment loan = edit.loanEligibilityFragment;
		choose(loan.productSpinner, "Personal Loan");
		// The sub-products load after the product is chosen, so the test polls for Salaried before
		// choosing it.
		assertTrue(runUntil(() -> rowOf(loan.subProductSpinner, "Salaried") >= 0, WAIT));
		choose(loan.subProductSpinner, "Salaried");
		// income 60,000, current EMIs 5,000, 12% a year, 24 months, salaried, 30 years old
		loan.seekBars[0].setProgress(60000 - 25000);
		loan.seekBars[1].setProgress(5000);
		loan.seekBars[2].setProgress(12);
		loan.seekBars[3].setProgress(24 - 6);
		loan.seekBars[4].setProgress(30 - 21);
		// The first radio button is taken to be salaried.
		loan.employeeStatusRadioGroup.check(loan.employeeStatusRadioGroup.getChildAt(0).getId());
		tap(edit.saveButton);
		LoanEligibilityResultActivity result = waitFor(LoanEligibilityResultActivity.class, WAIT);
		assertNotNull(messages().toString(), result);
		// half the income less the current EMIs (25,000 a month) repays 531,084.71 over 24 months at 1% a month
		String shown = describe(result);
		// Three groupings are accepted, because the shown amount may be plain, grouped in Indian
		// style or grouped in thousands.
		assertTrue(shown, shown.contains("531084") || shown.contains("5,31,084") || shown.contains("531,084"));
	}

	@Test
	public void aContactWithoutFirstNameIsNotAdded() throws Exception {
		Contact contacts = openContacts();
		AddContactFragment add = (AddContactFragment) child(contacts, 0);
		// Taken before saving, so an equal count afterwards shows that no record was added.
		int before = count("contacts");
		add.lastNameEt.setText("Kale");
		add.phoneEt.setText("9700000001");
		tap(add.saveButton);
		assertTrue(messages().toString(), runUntil(() -> shown("Please enter first name"), WAIT));
		assertEquals(before, count("contacts"));
	}

	@Test
	public void aSearchWithoutProductIsNotSent() throws Exception {
		Contact contacts = openContacts();
		// Goes straight to the search tab; the search form is left without a product.
		contacts.setPage(1);
		SearchContactFragment search = (SearchContactFragment) child(contacts, 1);
		search.name.setText("Rohan");
		tap(search.searchContacts);
		assertTrue(messages().toString(), runUntil(() -> shown("Please select Product"), WAIT));
		// The pager stays on the search tab, showing that no search was sent.
		assertEquals(1, contacts.viewPager.getCurrentItem());
	}

	@Test
	public void anEditedContactWithAShortMobileNumberIsNotSaved() throws Exception {
		openHome();
		EditContactActivity edit = openStoredContact();
		EditContactDetailsFragment details = edit.editContactDetailsFragment;
		String id = EditContactActivity.mContactPojo.getId();
		details.phoneEt.setText("98200");
		tap(edit.saveButton);
		assertTrue(messages().toString(), runUntil(() -> shown("Mobile number should be 10 digits only"), WAIT));
		// The seeded record still has its original number, and no record has the short one.
		assertEquals("9820000077", record("contacts", "id", id).get("mobile").getAsString());
		assertNull(record("contacts", "mobile", "98200"));
	}

	@Test
	public void anEditedContactKeepsItsSubProduct() throws Exception {
		Contact contacts = openContacts();
		SearchContactFragment search = (SearchContactFragment) child(contacts, 1);
		chooseProduct(search.productSpinner, search.subproductSpinner);
		// Seeded with a sub-product other than the default, so that keeping it after a save is a
		// real check.
		EditContactActivity edit = openStoredContact("sp-pl-se");
		EditContactDetailsFragment details = edit.editContactDetailsFragment;
		String id = EditContactActivity.mContactPojo.getId();
		// the product's sub-products have come and the spinner is bound to them
		assertTrue(runUntil(() -> details.subProductSpinner.getAdapter() instanceof SubProductSpinnerAdapter, WAIT));
		// One more looper step so the spinner's selection settles before saving.
		step();
		tap(edit.saveButton);
		assertTrue(messages().toString(), runUntil(() -> shown("Contact details updated successfully"), WAIT));
		assertEquals("sp-pl-se", record("contacts", "id", id).get("subProductId").getAsString());
	}

	/**
	 * Home's Contacts tab, as on a device used before. The add and search forms read the product
	 * list that the tab stores (GET_PRODUCTS) when their page is made, which is when Home opens: an
	 * earlier session signed in, opened the tab and left the app, and the app is started again.
	 */
	Contact openContacts() throws Exception {
		Home earlier = openHome();
		earlier.linearLayoutContacts.performClick();
		// Waits both for the stored product list and for the pager to reach the Contacts tab
		// before leaving the app.
		assertTrue(messages().toString(), runUntil(() -> productsStored() && earlier.viewPager.getCurrentItem() == 1, WAIT));
		// The first Home is finished and MainActivity launched again, so the new Home builds its
		// add and search forms from the product list already stored.
		earlier.finish();
		step();
		launch(MainActivity.class);
		Home home = waitFor(Home.class, WAIT);
		assertNotNull(messages().toString(), home);
		home.linearLayoutContacts.performClick();
		// Ready once the Contacts page and both child forms exist and the add form's product
		// spinner has more than its placeholder row.
		assertTrue(runUntil(() -> home.viewPager.getCurrentItem() == 1 && page(home, 1) != null
				&& child(page(home, 1), 0) != null && child(page(home, 1), 1) != null
				&& ((AddContactFragment) child(page(home, 1), 0)).productSpinner.getCount() > 1, WAIT));
		return (Contact) page(home, 1);
	}

	/** The product list that Home's Contacts tab stores. */
	static boolean productsStored() {
		// With nothing stored the default is empty, so this stays false until the tab has saved a
		// list that includes Personal Loan.
		return RuntimeEnvironment.getApplication().getSharedPreferences("productList", 0).getString("productArray", "").contains("Personal Loan");
	}

	/** Personal Loan and, once its sub-products have come, Salaried. */
	void chooseProduct(android.widget.Spinner product, android.widget.Spinner subProduct) {
		choose(product, "Personal Loan");
		// Salaried can only be chosen once the sub-product spinner holds it, so it is polled
		// first.
		assertTrue(runUntil(() -> rowOf(subProduct, "Salaried") >= 0, WAIT));
		choose(subProduct, "Salaried");
	}

	/**
	 * A contact of the user's (added to the server stand-in's records), opened as the search
	 * results open one: VIEW_CONTACT's reply stored and passed to EditContactActivity.
	 */
	EditContactActivity openStoredContact() throws Exception {
		return openStoredContact("sp-pl-sal");
	}

	EditContactActivity openStoredContact(String subProductId) throws Exception {
		// A unique id, so record("contacts", "id", id) finds only this test's contact.
		String id = "ct-test-" + unique();
		JsonObject c = new JsonObject();
		c.addProperty("id", id);
		c.addProperty("createdBy", "agent1@demo.example");
		c.addProperty("firstName", "Anil");
		c.addProperty("lastName", "Gokhale");
		c.addProperty("mobile", "9820000077");
		c.addProperty("productId", "p-pl");
		c.addProperty("subProductId", subProductId);
		addRecord("contacts", c);
		// The contact is read back through VIEW_CONTACT, so the edit screen gets the reply shape
		// that the search results would pass.
		String view = get("VIEW_CONTACT/" + id);
		// commit, not apply, so the value is written before the activity starts and reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("prefsContactModule", 0).edit().putString("selectedContactFromList", view).commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditContactActivity.class).putExtra("selectedContact", view);
		EditContactActivity edit = (EditContactActivity) launch(intent);
		// Callers read the details fragment's fields at once, so its view must exist before
		// returning.
		assertTrue(runUntil(() -> edit.editContactDetailsFragment.getView() != null, WAIT));
		return edit;
	}
}
