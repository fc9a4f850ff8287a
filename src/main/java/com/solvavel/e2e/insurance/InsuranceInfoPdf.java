/*
 * Builds a one-page Letter-size PDF cover note from two insurance form objects and writes it under
 * external storage with a time-stamped file name. createPdf copies its arguments into the public
 * fields and then calls createPDF, which reads them back. createPDF makes the folder, opens the
 * output stream, sets the metadata, then draws a title and label/value rows from top to bottom.
 * Each row puts a label at x 20 and its value at x 300, then moves y down 20 points. addImageToPdf
 * places the profile picture at a fixed spot during that pass, and the finally block closes the
 * PDF before its stream.
 */
package com.solvavel.e2e.insurance;

import android.content.Context;
import android.os.Environment;

import com.pdfjet.CoreFont;
import com.pdfjet.Font;
import com.pdfjet.Image;
import com.pdfjet.Letter;
import com.pdfjet.PDF;
import com.pdfjet.Page;
import com.pdfjet.TextLine;
import com.solvavel.commons.helper.CommonHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * State lives in public fields that createPdf overwrites on every call, except normalFontSize and
 * headerFontSize. Those two are applied inside createPDF, so they are the way to change text size;
 * the Font fields themselves are rebuilt on every run.
 */
public class InsuranceInfoPdf {

	/**
	 * Used only to show toasts through CommonHelper, for the saved path and for failures.
	 */
	public Context context;
	/**
	 * Joined to the external storage path by plain string concatenation, so it needs a leading
	 * separator: "/Insurance" gives a subfolder, while "Insurance" would be glued onto the storage
	 * folder's own name.
	 */
	public String destinationFolderpath;
	/**
	 * Prefix only; createPDF appends the timestamp and ".pdf".
	 */
	public String filename;
	public String pdfdoctitle;
	public String pdfdocsubject;
	public String pdfdocauthor;
	public InsuranceLevelOnePojo insuranceLevelOnePojo;
	public InsuranceLevelTwoPojo insuranceLevelTwoPojo;
	public Font normalContentFont;
	/**
	 * Size of the label/value text. Rows stay 20 points apart whatever this is, so a much larger
	 * size would make rows overlap.
	 */
	public int normalFontSize = 9;
	public Font HeaderFont;
	/**
	 * Size of the title and the two section headings.
	 */
	public int headerFontSize = 12;

	/**
	 * Writes the title, subject and author into the document's info; createPDF calls it before the
	 * page is created.
	 */
	private void addMetaData(PDF document, String title, String subject,
			String author) {
		document.setTitle(title);
		document.setSubject(subject);
		document.setAuthor(author);
	}

	private void createPDF() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence the +1 when the timestamp is built.
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		int sec = cal.get(Calendar.SECOND);
		// Parts are not zero-padded: month index 2, day 7, 9:05:03 ends the name in "_3_7_9_5_3".
		// Names only change once per second, so two runs in the same second pick the same file and
		// FileOutputStream truncates the earlier one.
		String timeStamp = year + "_" + (month + 1) + "_" + day + "_" + hour
				+ "_" + min + "_" + sec;
		FileOutputStream fos = null;
		PDF pdf = null;
		try {

			// Create a directory in the phone
			File file = new File(Environment.getExternalStorageDirectory()
					+ destinationFolderpath);
			// The result of mkdirs is not checked; if the folder cannot be made, the
			// FileOutputStream constructor throws and the catch shows the failure toast.
			if (!file.exists()) {
				file.mkdirs();

			}

			File pdfFile = new File(file, filename + timeStamp + ".pdf");
			fos = new FileOutputStream(pdfFile);
			// Shown as soon as the file is opened, before anything is drawn, so the path toast
			// appears even when a later step fails.
			CommonHelper.showToast(context, "PDF Path: "
					+ file.getAbsolutePath() + "/" + pdfFile.getName());
			// Everything drawn below is buffered through this object and reaches fos only as the
			// document is written and closed.
			pdf = new PDF(fos);
			// Add some metadata
			addMetaData(pdf, pdfdoctitle, pdfdocsubject, pdfdocauthor);

			// Define the page
			Page page = new Page(pdf, Letter.PORTRAIT);

			// A Font is tied to its PDF, so fonts can only be made after pdf exists and are
			// rebuilt for each document.
			HeaderFont = new Font(pdf, CoreFont.TIMES_ROMAN);
			HeaderFont.setSize(headerFontSize);
			// PDFjet measures in points from the page's top-left corner, with y growing downward.
			float x = 250f;
			float y = 20f;
			TextLine text = new TextLine(HeaderFont);
			text.setLocation(x, y);
			text.setText("Cover Note");
			text.drawOn(page);
			y = y + 20f;
			x = 50f;
			text = new TextLine(HeaderFont);
			text.setLocation(x, y);
			text.setText("General Details");
			text.drawOn(page);

			normalContentFont = new Font(pdf, CoreFont.TIMES_ROMAN);
			normalContentFont.setSize(normalFontSize);
			// Rows begin at y 80 with the picture label, then run 100, 120 … up to Gender at 320,
			// the second heading at 340, and Weight at 520. Letter is 792 points tall and only one
			// page exists, so 14 more rows would pass the bottom edge.
			x = 20f;
			y = y + 40f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Profile Picture");
			text.drawOn(page);
			// The picture goes to its own fixed position, not to the current y; y is left
			// unchanged by this call.
			addImageToPdf(pdf, page);

			// Proposed Insured Name
			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Proposed Insured’s Name");
			text.drawOn(page);

			// Value column; a label wider than about 280 points at this font size would run into
			// its value.
			x = 300f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelOnePojo.getProposedInsuredName());
			text.drawOn(page);

			// Home Number
			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Home Phone Number");
			text.drawOn(page);

			x = 300f;
			// getHomeNumber
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelOnePojo.getHomeNumber());
			text.drawOn(page);

			// Legal Residence Address (Street No., Apt. No.)
			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Legal Residence Address (Street No., Apt. No.)");
			text.drawOn(page);

			x = 300f;
			// getLegalResidenceAddressStreet
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelOnePojo.getLegalResidenceAddressStreet());
			text.drawOn(page);

			// Legal Residence Address (City, State)
			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Legal Residence Address (City, State)");
			text.drawOn(page);

			x = 300f;
			// getLegalResidenceAddressState
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelOnePojo.getLegalResidenceAddressState());
			text.drawOn(page);

			// Legal Residence Address (ZIP)
			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Legal Residence Address (ZIP)");
			text.drawOn(page);

			x = 300f;
			// getLegalResidenceAddressZip
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelOnePojo.getLegalResidenceAddressZip());
			text.drawOn(page);

			// Mailing Address (Street No., Apt. No.)
			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Mailing Address (Street No., Apt. No.)");
			text.drawOn(page);

			x = 300f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelOnePojo.getMailingAddressStreet());
			text.drawOn(page);

			// Mailing Address (City, State)
			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Mailing Address (City, State)");
			text.drawOn(page);

			x = 300f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelOnePojo.getMailingAddressState());
			text.drawOn(page);

			// Mailing Address (ZIP)
			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Mailing Address (ZIP)");
			text.drawOn(page);

			x = 300f;
			// getMailingAddressZip
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelOnePojo.getMailingAddressZip());
			text.drawOn(page);

			// Birth Date
			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Birth Date");
			text.drawOn(page);

			x = 300f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelOnePojo.getBirthDate());
			text.drawOn(page);

			// Social Security Number
			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Social Security Number");
			text.drawOn(page);

			x = 300f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelOnePojo.getSocialSecurityNumber());
			text.drawOn(page);

			// Driver's License Number
			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Driver’s License Number");
			text.drawOn(page);

			x = 300f;
			// getDriverLicenseNumber
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelOnePojo.getDriverLicenseNumber());
			text.drawOn(page);

			// Gender
			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Gender");
			text.drawOn(page);

			x = 300f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelOnePojo.getGender());
			text.drawOn(page);

			// Second section heading, back in the header font and at the heading indent of 50.
			x = 50f;
			y = y + 20f;
			text = new TextLine(HeaderFont);
			text.setLocation(x, y);
			text.setText("Details of each person proposed for insurance");
			text.drawOn(page);

			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Name");
			text.drawOn(page);

			// The row labelled "Name" takes its value from insuranceLevelTwoPojo's physician name.
			x = 300f;
			// getPhysicianName
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelTwoPojo.getPhysicianName());
			text.drawOn(page);

			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Address");
			text.drawOn(page);

			x = 300f;
			// getPhysicianAddress
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelTwoPojo.getPhysicianAddress());
			text.drawOn(page);

			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Telephone Number");
			text.drawOn(page);

			x = 300f;
			// getPhysicianTelephoneNum
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			// Concatenating with "" turns any value into text; a null reference prints as "null".
			text.setText("" + insuranceLevelTwoPojo.getPhysicianTelephoneNum());
			text.drawOn(page);

			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Date last seen");
			text.drawOn(page);

			x = 300f;
			// getPhysicianLastSeen
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelTwoPojo.getPhysicianLastSeen());
			text.drawOn(page);

			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("State reason");
			text.drawOn(page);

			x = 300f;
			// getPhysicianSeenReason
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelTwoPojo.getPhysicianSeenReason());
			text.drawOn(page);

			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Findings");
			text.drawOn(page);

			x = 300f;
			// getPhysiciansFinding
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelTwoPojo.getPhysiciansFinding());
			text.drawOn(page);

			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Treatment");
			text.drawOn(page);

			x = 300f;
			// getPhysiciansTreatment
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText(insuranceLevelTwoPojo.getPhysiciansTreatment());
			text.drawOn(page);

			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Height in ft");
			text.drawOn(page);

			x = 300f;
			// getHeight
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			// Same "" conversion as the telephone row, so the height prints as its string form.
			text.setText("" + insuranceLevelTwoPojo.getHeight());
			text.drawOn(page);

			x = 20f;
			y = y + 20f;
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("Weight in lbs");
			text.drawOn(page);

			x = 300f;
			// getWeight
			text = new TextLine(normalContentFont);
			text.setLocation(x, y);
			text.setText("" + insuranceLevelTwoPojo.getWeight());
			text.drawOn(page);

		} catch (IOException ioException) {

			String x1 = "ioException:" + ioException;
			// Reached when opening the file or writing through PDFjet fails with an IOException.
			CommonHelper.showToast(context, "PDF creation failed");

		} catch (Exception e) {
			// Any other exception, such as a NullPointerException when either form object is null,
			// ends the drawing with the same toast.
			CommonHelper.showToast(context, "PDF creation failed");
		}

		finally {
			try {
				// pdf is still null if the failure came before the PDF constructor. pdf.close
				// writes the rest of the document into fos, so it has to run while fos is still
				// open.
				if (pdf != null) {
					pdf.close();
				}
			} catch (Exception e) {
				CommonHelper.showToast(context, "PDF creation failed");
			}
			try {
				// Kept in its own try so that the stream is still closed when pdf.close has
				// thrown; errors here are ignored.
				if (fos != null) {
					fos.close();
				}
			} catch (Exception e) {

			}
		}

	}

	/**
	 * Reads the picture from Insurance_Helper.FILE_PATH_PROFILE_IMAGE. Any failure, such as a
	 * missing or unreadable file, is dropped silently, and the PDF is still produced without the
	 * picture.
	 */
	public void addImageToPdf(PDF pdf, Page page) {
		FileInputStream fis = null;
		try {
			Image img = null;
			fis = new FileInputStream(Insurance_Helper.FILE_PATH_PROFILE_IMAGE);
			img = new Image(pdf, fis, 0);
			img.setPosition(300f, 60f);
			// Shrinks the image to one tenth in each direction: a 1000-unit-wide image draws 100
			// units wide, starting at x 300, y 60.
			img.scaleBy(0.1);
			img.drawOn(page);

		} catch (Exception e) {

		} finally {
			// Runs whether or not drawing succeeded, so the input stream is closed on every path
			// once it was opened.
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Public entry point; it returns nothing, and the outcome is reported only through toasts and
	 * the written file.
	 */
	public void createPdf(Context context, String destinationFolderpath,
			String filename, String pdfdoctitle, String pdfdocsubject,
			String pdfdocauthor, InsuranceLevelOnePojo insuranceLevelOnePojo,
			InsuranceLevelTwoPojo insuranceLevelTwoPojo) {
		this.context = context;
		this.destinationFolderpath = destinationFolderpath;
		this.filename = filename;
		this.pdfdoctitle = pdfdoctitle;
		this.pdfdocsubject = pdfdocsubject;
		this.pdfdocauthor = pdfdocauthor;
		this.insuranceLevelOnePojo = insuranceLevelOnePojo;
		this.insuranceLevelTwoPojo = insuranceLevelTwoPojo;
		// Must come after the assignments above, because createPDF reads every one of these
		// fields.
		createPDF();
	}

}
