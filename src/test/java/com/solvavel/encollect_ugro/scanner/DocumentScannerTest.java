package com.solvavel.encollect_ugro.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.view.View;
import android.widget.ListView;

import com.solvavel.crop.activity.DSConfirmCapturedImage;
import com.solvavel.crop.activity.DSCropActivity;
import com.solvavel.crop.activity.DSDisplayCroppedImageActivity;
import com.solvavel.crop.activity.DSStackImageActivity;
import com.solvavel.crop.activity.DSTakePictureActivity;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.ecollectCF.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper;
import com.solvavel.encollect_ugro.LeadsHomeTestBase;
import com.solvavel.encollect_ugro.R;
import com.solvavel.encollect_ugro.leads.DeviceAbsSpinnerShadow;

import org.junit.Before;
import org.junit.Test;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The document scanner as the collections upload screen opens it: the camera takes a picture of a
 * light page on a dark ground, the scanner finds the page's four corners, cropping gives the page
 * upright, and two cropped pages stack into one PDF that comes back to the upload screen; a
 * picture with no page in it takes the code's "Could not detect Doc edges" path. A lead's document
 * scanned from its Upload Documents list.
 * <p>
 * OpenCV's natives load once per JVM and class loader, so every scanner test is in this one class.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {DocumentScannerTest.CameraWithPictures.class, DeviceAbsSpinnerShadow.class})
public class DocumentScannerTest extends LeadsHomeTestBase {
	static final long WAIT = 30000;
	/** The camera's frame (landscape, as the sensor gives it) and the upright scene's size. */
	static final int FRAME_W = 800, FRAME_H = 600;
	/** jpegCallback keeps 70% of each side. */
	static final double KEPT = 0.7;

	/**
	 * The phone's camera: each shutter press hands the next JPEG in {@link #pictures} to the
	 * picture callback, as the device does once the frame is taken.
	 */
	@Implements(Camera.class)
	public static class CameraWithPictures extends ShadowCamera {
		public static final Deque<byte[]> pictures = new ArrayDeque<>();
		@RealObject
		Camera camera;

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
			if (shutter != null)
				shutter.onShutter();
			if (jpeg != null)
				jpeg.onPictureTaken(pictures.poll(), camera);
		}
	}

	@Before
	public void aPhoneWithACamera() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		CameraWithPictures.pictures.clear();
		UploadDoc_Helper.clearAllStaticData();
		com.solvavel.e2e.uploadDoc.UploadDoc_Helper.clearAllStaticData();
		DSDataHolder.instance.releaseAll();
	}

	@Test
	public void twoPagesAreFoundCroppedUprightAndStackedIntoOnePdf() throws Exception {
		// upright corners (TL, TR, BR, BL) of each page in the 600x800 scene
		Point[] page1 = {new Point(120, 110), new Point(470, 130), new Point(490, 690), new Point(100, 670)};
		Point[] page2 = {new Point(90, 140), new Point(500, 100), new Point(520, 720), new Point(110, 700)};
		CameraWithPictures.pictures.add(picture(page1));
		CameraWithPictures.pictures.add(picture(page2));

		DSTakePictureActivity camera = openScannerFromUploadScreen();
		camera.mBtnMultiShot.performClick();
		camera.mBtnCameraShutter.performClick();
		camera.mBtnCameraShutter.performClick();
		assertEquals(2, DSDataHolder.instance.getNumOfImages());
		press(camera.mBtnDone);

		for (Point[] page : new Point[][]{page1, page2}) {
			DSCropActivity crop = waitFor(DSCropActivity.class, WAIT);
			assertNotNull(crop);
			int idx = crop.mWkngIdx;
			assertTrue(runUntil(() -> crop.mCropView != null, WAIT));
			// the scanner's corners, in the upright picture the crop screen shows
			List<Point> found = DSDataHolder.instance.getImageAt(idx).getOriginalDetectedDocCorners();
			assertCorners(page, found);
			assertFalse(shown("Could not detect Doc edges"));

			drawFrame(crop);
			press(crop.mBtnDone);
			DSDisplayCroppedImageActivity shown = waitFor(DSDisplayCroppedImageActivity.class, WAIT);
			assertNotNull(shown);
			assertUprightPage(DSDataHolder.instance.getImageAt(idx).getCropped());
			press(shown.mBtnDone);
		}

		DSStackImageActivity stack = waitFor(DSStackImageActivity.class, WAIT);
		assertNotNull(stack);
		stack.mEdtTxtDocName.setText("ScannedLetter");
		stack.mBtnDone.performClick();

		CommonUploadDocActivity upload = waitFor(CommonUploadDocActivity.class, WAIT);
		assertNotNull(messages().toString(), upload);
		assertEquals(1, UploadDoc_Helper.UPLOAD_DOCS.size());
		File pdf = new File(UploadDoc_Helper.UPLOAD_DOCS.get(0).getFilePath());
		assertEquals("ScannedLetter.pdf", pdf.getName());
		String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(text.startsWith("%PDF-"));
		Matcher pages = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
		int n = 0;
		while (pages.find())
			n++;
		assertEquals(2, n);
	}

	/**
	 * A new lead from Add Lead's own start: level 1 filled, its Scan Aadhaar list of the
	 * template's document types, the ID proof and the residence proof scanned, cropped and stacked
	 * into PDFs, the list's back button to the lead's form, whose Submit stores the lead and files
	 * each document on it once with the product chosen, and its Level 2 files none again. Then a
	 * stored lead: one scan, the device's Back from the list, level 1's Level 2 files it once; and
	 * so from its Upload documents when Home's Leads page opens it.
	 */
	@Test
	public void aLeadsDocumentsAreScannedCroppedAndFiledOnTheLead() throws Exception {
		for (int i = 0; i < 4; i++)
			CameraWithPictures.pictures.add(picture(new Point[]{new Point(120, 110), new Point(470, 130), new Point(490, 690), new Point(100, 670)}));
		String last = "Desai" + unique();
		personalLoanForm("Asha", last).adapter.getLevel1().madharcardscanner.performClick();
		UploadDocumentsE2EActivity docs = waitFor(UploadDocumentsE2EActivity.class, WAIT);
		assertNotNull(messages().toString(), docs);
		assertEquals(Arrays.asList("ID Proof", "Residence Proof", "Income Proof", "Bank Statement"), rows(docs.findViewById(R.id.listView1)));
		scan(0, "IDProof");
		scan(1, "ResidenceProof");
		AddLeadLevel1DynamicFragment form = levelOne(backFromDocumentList());
		form.SubmitButton.performClick();
		assertTrue(messages().toString(), clocked(() -> record("leads", "lastName", last) != null, WAIT));
		String leadId = record("leads", "lastName", last).get("leadId").getAsString();
		assertTrue(messages().toString(), clocked(() -> filedAs(leadId, "IDProof") > 0 && filedAs(leadId, "ResidenceProof") > 0, WAIT));
		assertEquals("Standard", record("leads", "lastName", last).get("variantName").getAsString());
		// Level 2 once the form has the stored lead back (the reply to its level-one status update)
		assertTrue(clocked(() -> leadId.equals(RuntimeEnvironment.getApplication().getSharedPreferences("myleadsummary", 0).getString("leadid", "")), WAIT));
		form.levelTwoButton.performClick();
		assertTrue(messages().toString(), clocked(() -> shown("Lead(Level-1) details saved successfully."), WAIT));
		clocked(() -> false, 2000);
		assertEquals(1, filedAs(leadId, "IDProof"));
		assertEquals(1, filedAs(leadId, "ResidenceProof"));

		String stored = "Kale" + unique();
		newPersonalLoanLead("Ravi", stored).adapter.getLevel1().madharcardscanner.performClick();
		String storedId = record("leads", "lastName", stored).get("leadId").getAsString();
		scanAndLevelTwo(storedId, 0, "IDProof");
		// the same lead as Home's Leads page opens it: its summary's Level 1, Upload documents
		leadsSummary(openHome(), stored).level1Btn.performClick();
		levelOne(waitFor(AddLead.class, WAIT)).uploadDocsButton.performClick();
		scanAndLevelTwo(storedId, 1, "ResidenceProof");
	}

	/** One scan on the lead's list, the device's Back, level 1's Level 2: the document filed on the lead once. */
	void scanAndLevelTwo(String leadId, int row, String name) {
		scan(row, name);
		waitFor(UploadDocumentsE2EActivity.class, WAIT).onBackPressed();
		levelOne(waitFor(AddLead.class, WAIT)).levelTwoButton.performClick();
		assertTrue(messages().toString(), clocked(() -> filedAs(leadId, name) > 0, WAIT));
		clocked(() -> false, 2000);
		assertEquals(1, filedAs(leadId, name));
	}

	/** Level 1 of the add-lead screen, once its form is built. */
	AddLeadLevel1DynamicFragment levelOne(AddLead add) {
		assertNotNull(messages().toString(), add);
		assertTrue(messages().toString(), clocked(() -> add.adapter.getLevel1() != null && add.adapter.getLevel1().parentLayout.findViewWithTag("lastName") != null, WAIT));
		return add.adapter.getLevel1();
	}

	/** How many of the lead's documents the stand-in lists under the scanned name. */
	static int filedAs(String leadId, String name) {
		Matcher m = Pattern.compile("\"fileName\":\"[^\"]*_" + name + "\\.pdf\"").matcher(filed(leadId));
		int n = 0;
		while (m.find())
			n++;
		return n;
	}

	/** Scans one page for the document type of the lead's Upload Documents row, named as given, and goes back to the list. */
	void scan(int row, String name) {
		ListView types = waitFor(UploadDocumentsE2EActivity.class, WAIT).findViewById(R.id.listView1);
		types.getAdapter().getView(row, null, types).findViewById(R.id.buttonId).performClick();
		com.solvavel.e2e.uploadDoc.CommonUploadDocActivity upload = waitFor(com.solvavel.e2e.uploadDoc.CommonUploadDocActivity.class, WAIT);
		assertNotNull(messages().toString(), upload);
		upload.cameraButton.performClick();
		DSTakePictureActivity camera = waitFor(DSTakePictureActivity.class, WAIT);
		assertNotNull(messages().toString(), camera);
		camera.mBtnCameraShutter.performClick();
		press(waitFor(DSConfirmCapturedImage.class, WAIT).mBtnDone);
		DSCropActivity crop = waitFor(DSCropActivity.class, WAIT);
		assertNotNull(crop);
		assertTrue(runUntil(() -> crop.mCropView != null, WAIT));
		drawFrame(crop);
		press(crop.mBtnDone);
		press(waitFor(DSDisplayCroppedImageActivity.class, WAIT).mBtnDone);
		DSStackImageActivity stack = waitFor(DSStackImageActivity.class, WAIT);
		assertNotNull(stack);
		stack.mEdtTxtDocName.setText(name);
		stack.mBtnDone.performClick();
		upload = waitFor(com.solvavel.e2e.uploadDoc.CommonUploadDocActivity.class, WAIT);
		assertNotNull(messages().toString(), upload);
		assertEquals(1, com.solvavel.e2e.uploadDoc.UploadDoc_Helper.UPLOAD_DOCS.size());
		upload.backButton.performClick();
		step();
	}

	/**
	 * No page in the picture: the scanner finds no quadrilateral and offers its fallback, the
	 * picture inset by RECT_PADDING (the "Could not detect Doc edges" toast comes only when the
	 * detection itself fails).
	 */
	@Test
	public void aPictureWithNoPageOffersThePictureInsetByThePadding() throws Exception {
		CameraWithPictures.pictures.add(picture(null));
		DSTakePictureActivity camera = openScannerFromUploadScreen();
		camera.mBtnCameraShutter.performClick();
		DSConfirmCapturedImage confirm = waitFor(DSConfirmCapturedImage.class, WAIT);
		assertNotNull(confirm);
		press(confirm.mBtnDone);
		DSCropActivity crop = waitFor(DSCropActivity.class, WAIT);
		assertNotNull(crop);
		assertTrue(runUntil(() -> crop.mCropView != null, WAIT));
		int w = (int) (FRAME_H * KEPT), h = (int) (FRAME_W * KEPT), pad = 20;
		List<Point> found = DSDataHolder.instance.getImageAt(0).getOriginalDetectedDocCorners();
		assertEquals(java.util.Arrays.asList(new Point(pad, pad), new Point(w - pad, pad), new Point(w - pad, h - pad), new Point(pad, h - pad)), found);
	}

	/** The collections upload screen as its caller opens it, then its camera button. */
	DSTakePictureActivity openScannerFromUploadScreen() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CommonUploadDocActivity.class);
		i.putExtra("targetActivity", "com.solvavel.ecollectCF.activity.UploadDocumentsE2EActivity");
		i.putExtra("proofType", "Request Letter");
		i.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, "Request Letter");
		CommonUploadDocActivity upload = (CommonUploadDocActivity) launch(i);
		upload.cameraButton.performClick();
		DSTakePictureActivity camera = waitFor(DSTakePictureActivity.class, WAIT);
		assertNotNull(messages().toString(), camera);
		return camera;
	}

	/** A finger's press and release on a button that acts on touch. */
	void press(View v) {
		tap(v);
		step();
	}

	/** The screen's frame: laid out on a 480x800 display and drawn, as the device does. */
	void drawFrame(Activity a) {
		View root = a.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		root.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
	}

	/** Each found corner is within a few pixels of one of the page's (kept at 70%). */
	static void assertCorners(Point[] page, List<Point> found) {
		assertNotNull(found);
		assertEquals(found.toString(), 4, found.size());
		for (Point p : page) {
			double best = Double.MAX_VALUE;
			for (Point f : found)
				best = Math.min(best, Math.hypot(f.x - p.x * KEPT, f.y - p.y * KEPT));
			assertTrue("corner " + p + " scaled, found " + found, best <= 5);
		}
	}

	/** Portrait, and the dark band printed at the page's top is at the top of the crop. */
	static void assertUprightPage(Mat cropped) {
		assertNotNull(cropped);
		assertTrue(cropped.size().toString(), cropped.rows() > cropped.cols());
		int h = cropped.rows(), w = cropped.cols();
		double top = Core.mean(cropped.submat(new Rect(0, 0, w, h / 4))).val[0];
		double bottom = Core.mean(cropped.submat(new Rect(0, h - h / 4, w, h / 4))).val[0];
		assertTrue("top " + top + " bottom " + bottom, top < bottom - 4);
	}

	/**
	 * The camera's JPEG: the upright 600x800 scene (a page lighter than the dark ground, 46 on 30,
	 * with a darker band along its top; no page when null; the scanner's adaptive threshold,
	 * C = 10, marks a band of ground beside a page more than ~20 lighter, so the page is found by
	 * its multi-threshold finder at its true edges) as the sensor sees it, turned a quarter to the left in an
	 * 800x600 frame, which the app turns back.
	 */
	static byte[] picture(Point[] page) {
		int[] px = new int[FRAME_W * FRAME_H];
		for (int fy = 0; fy < FRAME_H; fy++)
			for (int fx = 0; fx < FRAME_W; fx++) {
				// the app turns the frame a quarter right: frame (fx, fy) shows scene (599 - fy, fx)
				double x = FRAME_H - 1 - fy, y = fx;
				int c = 0xff1e1e1e;
				if (page != null && inside(page, x, y)) {
					double topY = page[0].y + (page[1].y - page[0].y) * (x - page[0].x) / (page[1].x - page[0].x);
					c = (y - topY < 90) ? 0xff262626 : 0xff2e2e2e;
				}
				px[fy * FRAME_W + fx] = c;
			}
		Bitmap frame = Bitmap.createBitmap(FRAME_W, FRAME_H, Bitmap.Config.ARGB_8888);
		frame.setPixels(px, 0, FRAME_W, 0, 0, FRAME_W, FRAME_H);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		frame.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
		return jpeg.toByteArray();
	}

	/** Inside the convex quadrilateral TL, TR, BR, BL (clockwise on screen). */
	static boolean inside(Point[] q, double x, double y) {
		for (int i = 0; i < 4; i++) {
			Point a = q[i], b = q[(i + 1) % 4];
			if ((b.x - a.x) * (y - a.y) - (b.y - a.y) * (x - a.x) < 0)
				return false;
		}
		return true;
	}
}
