/*
 * Exercises the registration screen from the login page to the stored user. @Before declares a
 * camera on the shadow package manager and clears UploadDoc_Helper's static data, so documents
 * from earlier tests do not carry over. The main test answers the camera intent itself by writing
 * a JPEG to the requested output path and returning RESULT_OK. It picks a PDF through the file
 * chooser, registers, and then compares the stored user, its uploaded bytes, the issued code and
 * the saved mobile number. The helpers pick and uploaded handle the chooser and the upload store.
 */
package com.solvavel.encollect_ugro.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.activity.OTPConfirmationActivity;
import com.solvavel.commons.activity.RegistrationActivity;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.filemanager.MainActivityFileChooser;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Registration, opened from the login page: the agency code is checked, the form filled, a photo
 * taken (the test plays the camera app) and an ID proof picked on the upload screen; the server
 * stand-in then stores the new user, awaiting verification of its mobile number.
 */
public class RegistrationTest extends AccountTestBase {

	@Before
	public void deviceWithACamera() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		// This data is static and so outlives a single test in the same process.
		UploadDoc_Helper.clearAllStaticData();
	}

	@Test
	public void newUserIsStoredAwaitingVerification() throws Exception {
		String email = "reg" + System.nanoTime() + "@demo.example";
		RegistrationActivity reg = openRegistration();
		reg.agencyCode.setText("AG01");
		// Moving focus off the agency code is what starts the lookup. The test waits until the
		// name it returns, "Demo", appears.
		reg.agencyName.requestFocus();
		assertTrue(messages().toString(), runUntil(() -> "Demo".equals(reg.agencyName.getText().toString()), WAIT));
		assertEquals("Collection Agency", reg.agencyType.getText().toString());
		choose(reg.city, "Pune");
		reg.firstName.setText("Kiran");
		reg.lastName.setText("Desai");
		// The month is zero-based, as DatePickerDialog expects, so 0 means January. It comes back
		// as 1990-01-05 in the stored profile.
		pickBirthDate(reg, 1990, 0, 5);
		choose(reg.roleSpinner, "Field Officer");
		reg.mobileNumber.setText("9812345678");
		reg.emailId.setText(email);
		reg.password.setText("Reg@pass1");
		reg.confirmPassword.setText("Reg@pass1");

		// the photo: the camera app writes the picture where the screen asked, and returns OK
		reg.capture_pic.performClick();
		assertTrue(runUntil(() -> !otherApps.isEmpty(), WAIT));
		// The last intent sent to another app is expected to be the camera request made by the
		// capture button.
		Intent camera = otherApps.get(otherApps.size() - 1);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// Writes a 40x40 black JPEG to the path the screen passed in EXTRA_OUTPUT, as a camera app
		// would.
		ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		// The result data is null because the picture already sits at the output path.
		shadowOf(reg).receiveResult(camera, Activity.RESULT_OK, null);
		// No cropping app is installed, so the screen reports that. The test accepts this and
		// continues with the picture as taken.
		assertTrue(messages().toString(), runUntil(() -> shown("Cropping Application not found."), WAIT));

		// the ID proof: a PAN card picked from the phone on the upload screen
		choose(reg.idProofSpinner, "Identity Proof");
		choose(reg.documentTypeSpinner, "PAN Card");
		File pan = new File(Environment.getExternalStorageDirectory(), "PANCard.pdf");
		// The email in the content makes each run's PDF unique. ISO_8859_1 turns every character
		// into exactly one byte.
		Files.write(pan.toPath(), ("%PDF-1.4\n% PAN card of " + email + "\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
		reg.uploadIdProofsButton.performClick();
		CommonUploadDocActivity upload = waitFor(CommonUploadDocActivity.class, WAIT);
		assertNotNull(messages().toString(), upload);
		// The gallery button opens the file chooser, and pick returns the flow to the upload
		// screen.
		upload.imgGallery.performClick();
		pick(waitFor(MainActivityFileChooser.class, WAIT), pan);
		upload = waitFor(CommonUploadDocActivity.class, WAIT);
		assertNotNull(upload);
		upload.backButton.performClick();
		// The test is back on the registration screen only when it is on top again and holds
		// exactly one uploaded document.
		assertTrue(messages().toString(), runUntil(() -> top() == reg && reg.listOfUploadedDocs.size() == 1, WAIT));

		reg.register.performClick();
		// A successful registration moves on to the code screen.
		assertNotNull(messages().toString(), waitFor(OTPConfirmationActivity.class, WAIT));
		assertTrue(shown("Registration Successfully Done"));

		JsonObject user = userRecord(email);
		assertNotNull(user);
		assertFalse(user.get("verified").getAsBoolean());
		assertEquals("Reg@pass1", user.get("password").getAsString());
		JsonObject profile = user.getAsJsonObject("profile");
		assertEquals("Kiran Desai", profile.get("fullName").getAsString());
		assertEquals("9812345678", profile.get("primaryMobileNumber").getAsString());
		// The agency code typed as AG01 is stored as the agency id "ag-01".
		assertEquals("ag-01", profile.get("agencyId").getAsString());
		// The date of birth is stored at noon of the chosen day.
		assertEquals("1990-01-05T12:00:00", profile.get("dateOfBirth").getAsString());
		assertEquals("Field Officer", profile.getAsJsonArray("responsibilityInfos").get(0).getAsJsonObject().get("description").getAsString());
		assertNotNull("a code was sent to the mobile number", server().store.otpOf(email));
		// the photo and the PAN card are stored as sent
		assertArrayEquals(Files.readAllBytes(photo.toPath()), uploaded(profile.get("profileImage").getAsString()));
		JsonObject proof = profile.getAsJsonArray("profileIdentifications").get(0).getAsJsonObject();
		assertEquals("1", proof.get("profileIdentificationTypeId").getAsString());
		assertEquals("11", proof.get("profileIdentificationDocTypeId").getAsString());
		String panName = proof.getAsJsonArray("profileIdentificationDocs").get(0).getAsJsonObject().get("fileName").getAsString();
		// The PAN card is looked up by the file name recorded in the profile and must match the
		// PDF written above.
		assertArrayEquals(Files.readAllBytes(pan.toPath()), uploaded(panName));
		// the screen for the code is next, with the mobile number it verifies
		assertEquals("9812345678", reg.getSharedPreferences("MobileNumber", 0).getString("mobileNo", ""));
	}

	@Test
	public void unknownAgencyCodeIsRefused() {
		RegistrationActivity reg = openRegistration();
		// The nanoTime suffix gives a code that no agency has.
		reg.agencyCode.setText("NOSUCH" + System.nanoTime());
		reg.agencyName.requestFocus();
		assertTrue(messages().toString(), runUntil(() -> shown("Agent code doesn't exists."), WAIT));
		// A refused code leaves the agency name empty.
		assertEquals("", reg.agencyName.getText().toString());
	}

	/** The registration screen, opened by the login page's register button, with its lists loaded. */
	RegistrationActivity openRegistration() {
		// The register button sits on the login page, adapter item 0.
		Login login = launch(Login.class);
		((LoginFragment) login.adapter.getItem(0)).regdButtonPage.performClick();
		RegistrationActivity reg = waitFor(RegistrationActivity.class, WAIT);
		assertNotNull(messages().toString(), reg);
		// The role and ID-proof spinners get adapters only once their lists have loaded, and
		// choose needs those lists.
		assertTrue(messages().toString(), runUntil(() -> reg.roleSpinner.getAdapter() != null && reg.idProofSpinner.getAdapter() != null, WAIT));
		return reg;
	}

	/** Picks the day in the date-of-birth picker. */
	void pickBirthDate(RegistrationActivity reg, int year, int month, int day) {
		reg.dateOfBirth.performClick();
		// The picker is taken from the shadow as the most recent DatePickerDialog shown, the one
		// the click just opened.
		DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Non-empty date text shows the positive button's choice was applied.
		assertTrue(runUntil(() -> reg.dateOfBirth.getText().length() > 0, WAIT));
	}

	/** Ticks the file in the chooser (it lists the storage folder) and taps Done. */
	void pick(MainActivityFileChooser chooser, File file) {
		assertNotNull(chooser);
		// Lists the folder holding the file, so entries contains it.
		chooser.showDirectory(file.getParentFile());
		// indexOf gives -1 when the file is not listed, and the assertion then prints the entries.
		int i = chooser.entries.indexOf(file);
		assertTrue(chooser.entries.toString(), i >= 0);
		// Ticks the row at that position, passing the same value as position and id with no row
		// view.
		chooser.listView.performItemClick(null, i, i);
		((android.view.ViewGroup) chooser.listView.getParent()).getChildAt(2).performClick();
		step();
	}

	/** The bytes of the file stored under the name. */
	static byte[] uploaded(String name) {
		// Scans the JSON array of uploads and decodes the Base64 data of the first entry whose
		// name matches.
		for (JsonElement e : JsonParser.parseString(server().store.json("uploads")).getAsJsonArray())
			if (e.getAsJsonObject().get("name").getAsString().equals(name))
				return Base64.getDecoder().decode(e.getAsJsonObject().get("data").getAsString());
		// No upload under that name fails the test with the name in the message.
		throw new AssertionError("no upload " + name);
	}
}
