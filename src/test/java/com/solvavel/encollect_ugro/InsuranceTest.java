/*
 * Runs the insurance lead on a device that has a camera app registered for image capture. Step one
 * gets its photo from capturePhoto, which writes a JPEG where the capture intent asks and returns
 * RESULT_OK. takePhoto then answers the crop intent that follows. Step two is filled by
 * fillStepTwo, and the success screen writes a PDF under external storage, which the test reads
 * back. Other tests open step two directly, refuse step one without a photo, and capture with no
 * crop handler. @Before clears the two static image fields that Insurance_Helper keeps between
 * tests.
 */
package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.solvavel.e2e.filemanager.MainActivityFileChooser;
import com.solvavel.e2e.insurance.InsuranceLevelOne;
import com.solvavel.e2e.insurance.InsuranceLevelTwo;
import com.solvavel.e2e.insurance.InsuranceSuccess;
import com.solvavel.e2e.insurance.Insurance_Helper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The insurance lead: step one with the applicant's photo (camera, then crop), step two with the
 * physician's details, then the success screen, which writes the policy PDF; step two refilled
 * when the file chooser hands it back; its height and weight typed on a number keyboard; and step
 * one without a photo, which the form refuses with its message.
 */
public class InsuranceTest extends LeadsHomeTestBase {

	@Before
	public void deviceWithACamera() {
		// Both fields are statics and outlive a test, so each test starts with no photo and no
		// file path.
		Insurance_Helper.LEADIMAGE = null;
		Insurance_Helper.FILE_PATH_PROFILE_IMAGE = null;
		// The device reports a camera feature and has an activity with an ACTION_IMAGE_CAPTURE
		// filter in CATEGORY_DEFAULT. Without these the app's implicit capture intent would
		// resolve to nothing.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
		IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
		capture.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
		// The capture's output file is placed in the public Pictures folder, which must exist
		// before anything writes into it.
		Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
	}

	@Test
	public void bothStepsMakeThePolicyPdf() throws Exception {
		InsuranceLevelOne one = openInsurance();
		// A policy type must be chosen before the form goes on; step() lets the spinner's
		// selection callback run.
		one.policySpinner.setSelection(2);
		step();
		// takePhoto captures the photo and then answers the crop, which leaves the crop's bitmap
		// in LEADIMAGE.
		takePhoto(one);
		assertNotNull(Insurance_Helper.LEADIMAGE);

		one.proposedInsuredName.setText("Meera Joshi");
		one.homeNumber.setText("0201234567");
		one.legalResidenceAddressStreet.setText("12 Lake Road");
		one.legalResidenceAddressState.setText("Pune, MH");
		one.legalResidenceAddressZip.setText("411001");
		one.mailingAddressStreet.setText("12 Lake Road");
		one.mailingAddressState.setText("Pune, MH");
		one.mailingAddressZip.setText("411001");
		one.birthDate.performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so month 2 shows as 3 in the field's day-month-year
		// text, with no leading zeros.
		date.updateDate(1990, 2, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		step();
		assertEquals("5-3-1990", one.birthDate.getText().toString());
		one.socialSecurityNumber.setText("123-45-6789");
		one.DriverLicenseNumber.setText("MH12 2011 0001234");
		one.gender.setSelection(2);
		// Forward runs step one's checks. With the photo and fields set it opens step two, which
		// the next line waits for.
		one.forwardButton.performClick();

		InsuranceLevelTwo two = waitFor(InsuranceLevelTwo.class, WAIT);
		assertNotNull(messages().toString(), two);
		fillStepTwo(two, "2025550199");
		two.findViewById(R.id.nextbtn).performClick();
		// Advances the main looper's clock by 3 seconds so that delayed posts after Next, such as
		// the move to the success screen, run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		InsuranceSuccess success = waitFor(InsuranceSuccess.class, WAIT);
		assertNotNull(messages().toString(), success);
		assertTrue(shown("Policy details submitted Successfully"));
		// A further 6 seconds lets the delayed PDF writing finish before the folder is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		File folder = new File(Environment.getExternalStorageDirectory(), "e2e/PDF");
		// The success screen writes exactly one file into this folder.
		assertTrue(runUntil(() -> folder.listFiles() != null && folder.listFiles().length == 1, WAIT));
		File pdf = folder.listFiles()[0];
		assertTrue(pdf.getName(), pdf.getName().startsWith("Meera Joshi_Policy"));
		// ISO-8859-1 maps each byte to one char, so the binary PDF decodes without errors. Its
		// header and any uncompressed text strings can then be searched for.
		String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(content.startsWith("%PDF-"));
		assertTrue(content.contains("Meera Joshi"));
		assertTrue(content.contains("Dr. Rao"));
	}

	@Test
	public void stepTwoRefilledAfterTheFileChooserKeepsThePhoneAsTyped() throws Exception {
		// Step two opens on its own, without step one, as the file chooser's return would find it.
		InsuranceLevelTwo two = launch(InsuranceLevelTwo.class);
		fillStepTwo(two, "0201234567");
		two.uploadDocumentButton.performClick();
		MainActivityFileChooser chooser = waitFor(MainActivityFileChooser.class, WAIT);
		assertNotNull(messages().toString(), chooser);
		chooser.onBackPressed();
		InsuranceLevelTwo again = waitFor(InsuranceLevelTwo.class, WAIT);
		assertNotNull(messages().toString(), again);
		// The number starts with a zero, and comparing the exact text checks that the refilled
		// form restores it as typed rather than as a number.
		assertEquals("0201234567", ((EditText) again.findViewById(R.id.physicianTelephoneNum)).getText().toString());
	}

	@Test
	public void stepTwoHeightAndWeightTakeNumbersFromTheKeyboard() throws Exception {
		InsuranceLevelTwo two = launch(InsuranceLevelTwo.class);
		for (int id : new int[] {R.id.height, R.id.weight}) {
			EditorInfo keyboard = new EditorInfo();
			// onCreateInputConnection fills the EditorInfo with the field's input type, as a
			// keyboard would see it.
			two.findViewById(id).onCreateInputConnection(keyboard);
			// Masking with TYPE_MASK_CLASS keeps only the class bits, so number variations such as
			// decimal or signed still pass.
			assertEquals(InputType.TYPE_CLASS_NUMBER, keyboard.inputType & InputType.TYPE_MASK_CLASS);
		}
	}

	@Test
	public void stepOneWithoutAPhotoIsRefused() throws Exception {
		InsuranceLevelOne one = openInsurance();
		// A policy is chosen but no photo is taken, so the missing image is what the form rejects.
		one.policySpinner.setSelection(1);
		step();
		one.proposedInsuredName.setText("Meera Joshi");
		one.forwardButton.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Profile Image is mandatory"), WAIT));
		// The home number was left empty, and its label is turned red.
		assertEquals(Color.RED, one.homeNumberTV.getCurrentTextColor());
		assertTrue(top() instanceof InsuranceLevelOne);
	}

	@Test
	public void withoutACropAppThePhotoIsStillTaken() throws Exception {
		InsuranceLevelOne one = openInsurance();
		// no app on the phone handles the crop action: starting it throws
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		capturePhoto(one);
		assertNotNull(Insurance_Helper.LEADIMAGE);
		// The 640×480 capture ends up as a 256-pixel-wide LEADIMAGE even though no crop result
		// ever arrives.
		assertEquals(256, Insurance_Helper.LEADIMAGE.getWidth());
		assertNotNull(Insurance_Helper.FILE_PATH_PROFILE_IMAGE);
	}

	/** Insurance, from its tile on Home's More page. */
	InsuranceLevelOne openInsurance() throws Exception {
		tapTile(more(openHome()), "Insurance");
		InsuranceLevelOne one = waitFor(InsuranceLevelOne.class, WAIT);
		assertNotNull(messages().toString(), one);
		return one;
	}

	/** The camera app writes its picture where it was asked to, then the crop app returns its square. */
	void takePhoto(InsuranceLevelOne one) throws Exception {
		capturePhoto(one);
		// The crop intent is sent after the capture result is handled, so it is looked up only
		// once capturePhoto has returned.
		Intent crop = last("com.android.camera.action.CROP");
		Bitmap square = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
		square.eraseColor(Color.BLUE);
		// The crop answers with its square bitmap under the "data" extra.
		shadowOf(one).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", square));
		step();
	}

	/** The camera app writes its picture where it was asked to. */
	void capturePhoto(InsuranceLevelOne one) throws Exception {
		// The tap starts the capture intent; step() lets that start be recorded in otherApps
		// before it is looked up.
		one.addLeadImageView.performClick();
		step();
		Intent capture = last(MediaStore.ACTION_IMAGE_CAPTURE);
		Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.BLUE);
		// The picture goes to the path of the intent's EXTRA_OUTPUT Uri, which is where the app
		// reads it from afterwards.
		try (FileOutputStream out = new FileOutputStream(((android.net.Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
			picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The result carries no data intent because the picture is already in the file.
		shadowOf(one).receiveResult(capture, Activity.RESULT_OK, null);
		step();
	}

	/**
	 * Returns the most recent intent sent to another app with the given action, after waiting
	 * until at least one exists. Earlier matches are skipped because the loop keeps overwriting
	 * found.
	 */
	Intent last(String action) {
		assertTrue(action, runUntil(() -> otherApps.stream().anyMatch(i -> action.equals(i.getAction())), WAIT));
		Intent found = null;
		for (Intent i : otherApps)
			if (action.equals(i.getAction()))
				found = i;
		return found;
	}

	/** Step two's mandatory fields, the last-seen date being today. */
	void fillStepTwo(InsuranceLevelTwo two, String phone) {
		text(two, R.id.physicianName, "Dr. Rao");
		text(two, R.id.physicianAddress, "City Clinic, Pune");
		text(two, R.id.physicianTelephoneNum, phone);
		text(two, R.id.physicianSeenReason, "Annual check-up");
		text(two, R.id.physiciansFinding, "Healthy");
		text(two, R.id.physiciansTreatment, "None");
		text(two, R.id.height, "165");
		text(two, R.id.weight, "58");
		// The date picker opens on today, and confirming it unchanged sets the last-seen date to
		// today.
		two.findViewById(R.id.physicianLastSeen).performClick();
		DatePickerDialog seen = (DatePickerDialog) ShadowDialog.getLatestDialog();
		seen.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		step();
	}

	/**
	 * Types a value into the activity's EditText with the given id.
	 */
	static void text(Activity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}
}
