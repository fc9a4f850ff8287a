/*
 * Collects a from-date and a to-date through two date-picker dialogs and opens
 * DuePdcSearchResultActivity with both values in its extras once they pass validation. Each field
 * and button reacts to raw touch events, dimming on press and acting on release. On submit,
 * validateemptyfields converts the text fields into fromDateVal and toDateVal, and validate then
 * checks them and sets dateDiff, which the submit handler reads. Both values must fall in the
 * current month, the to-day must not come before the from-day, and the days may be at most 3
 * apart. The back and home buttons both open Home, and the logo opens a fixed URL only when the
 * device is online.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.encollect_ugro.R;

import java.util.Calendar;

public class DuePdcSearchActivity extends Activity {
	public Button submitBtn;
	public ImageView myBankLogo;
	public String toDateVal = "";
	public String fromDateVal = "";
	public EditText fromDate;
	public EditText toDate;
	public Button backBtn;
	public Button homeBtn;
	public ToggleButton logOut;
	/**
	 * Written only by validate and read by the submit handler right after it, so it only means
	 * something when validate has just returned true.
	 */
	public boolean dateDiff = false;
	public Button nextBtn;
	public Button saveBtn;
	public Button resetBtn;
	public TextView labelname;
	public String FEATURENAME = "DUE PDC";
	public int year;
	public int month;
	public int day;
	public int fromDay;
	/**
	 * Shared by both picker methods, which reset it to the current time, and by validate, which
	 * reads its month.
	 */
	public Calendar datePicker;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView so that the inflated
		// layout uses it.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_due_pdc);
		// A builder with no detections enabled is built and installed, so any VM policy that was
		// active before is replaced by one that checks nothing.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		initialiseViews();
		setClickListener();
		labelname.setText("PDC Date");
	}

	private void initialiseViews() {
		fromDate = (EditText) findViewById(R.id.fromdate_duepdcET);
		toDate = (EditText) findViewById(R.id.todate_duepdc);
		submitBtn = (Button) findViewById(R.id.pdc_submitBtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		labelname = (TextView) findViewById(R.id.ptplabel);
		// The next, save and reset buttons get no listeners here and are only drawn at half
		// opacity.
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
	}

	private void setClickListener() {
		// Returning true on ACTION_DOWN keeps this listener receiving the rest of the gesture, so
		// ACTION_UP arrives and opens the picker; without it the tap would never reach the dialog.
		fromDate.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						fromDate.setAlpha(.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						fromDate.setAlpha(1f);
						fromDatePickerTapped(v);
						return true;
					}
					case MotionEvent.ACTION_MOVE: {
						return false;
					}
				}
				return false;
			}
		});
		toDate.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						toDate.setAlpha(.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						toDate.setAlpha(1f);
						toDatePickerTapped();
						return true;
					}
					case MotionEvent.ACTION_MOVE: {
						return false;
					}
				}
				return false;
			}
		});
		submitBtn.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_UP: {
						submitBtn.setAlpha(1f);
						// validateemptyfields must run first because it fills fromDateVal and
						// toDateVal, which validate then splits.
						if (validateemptyfields()) {
							if (validate()) {
								// For example, from-day 10 and to-day 14 differ by 4, so dateDiff
								// is true and the alert is shown, while 10 and 13 are let through.
								if (!dateDiff) {
									Bundle bundle = new Bundle();
									Intent intent = new Intent(DuePdcSearchActivity.this, DuePdcSearchResultActivity.class);
									bundle.putString("fromDate", fromDateVal);
									bundle.putString("toDate", toDateVal);
									intent.putExtras(bundle);
									startActivity(intent);
								} else {
									CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
											"DUE-PDC", "The difference between PDC from date and to date cannot be more than 3 days.");
									return true;
								}
							} else {
								CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
										FEATURENAME, "Please enter valid current month date.");
							}
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
									FEATURENAME, "PDC Date is required");
						}
						return true;
					}
					case MotionEvent.ACTION_MOVE: {
						return false;
					}
					case MotionEvent.ACTION_DOWN: {
						submitBtn.setAlpha(.6f);
						return true;
					}
				}
				return false;
			}
		});
		// Unlike the other controls, this one uses a click listener and so has no pressed-alpha
		// effect.
		logOut.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				CommonHelper.logout(DuePdcSearchActivity.this);
			}
		});
		backBtn.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						backBtn.setAlpha(.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						backBtn.setAlpha(1f);
						Intent intent = new Intent(DuePdcSearchActivity.this, Home.class);
						startActivity(intent);
						return true;
					}
					case MotionEvent.ACTION_MOVE: {
						return false;
					}

				}
				return false;
			}
		});

		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						homeBtn.setAlpha(.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						homeBtn.setAlpha(1f);
						Intent intent = new Intent(DuePdcSearchActivity.this, Home.class);
						startActivity(intent);
						return true;
					}
					case MotionEvent.ACTION_MOVE: {
						return false;
					}
				}
				return false;
			}
		});
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN: {
						myBankLogo.setAlpha(.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						myBankLogo.setAlpha(1f);
						// The browser is only launched when CommonHelper.isOnline reports a
						// connection; otherwise an alert is shown instead.
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent myIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(EcollectConstants.MYBANK_URL));
							startActivity(myIntent);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),FEATURENAME,"Need internet connection to complete this action.");
						}
						return true;
					}
					case MotionEvent.ACTION_MOVE: {
						return false;
					}
				}
				return false;
			}
		});
	}

	/**
	 * Returns false when a month field differs from the current month, when the to-date is before
	 * the from-date, or when any other failure lands in the catch, which also clears dateDiff.
	 */
	private boolean validate() {
		try {
			// datePicker holds the time at which a picker was last opened, not the picked date, so
			// this is the month current at that moment, or the current month if no picker was opened.
			int curMonth = (datePicker != null ? datePicker : Calendar.getInstance()).get(Calendar.MONTH);
			// The converted values must have at least three dash-separated parts, with the month
			// second and the day third; fewer parts throw and end in the catch.
			String[] fromdateArr = fromDateVal.split("-");
			String[] datetoArr = toDateVal.split("-");

			String fromSplitMNTH = fromdateArr[1];
			String toSplitMNTH = datetoArr[1];
			// Calendar months are 0-based; the picked dates carry two digits, e.g. March is "03",
			// so the comparison is textual against that form.
			int intcurMnth = curMonth + 1;
			String curmnth = String.format("%02d", intcurMnth);
			if (!fromSplitMNTH.equalsIgnoreCase(curmnth) || !toSplitMNTH.equalsIgnoreCase(curmnth)) {
				return false;
			}
			// A day part that is not a plain integer throws NumberFormatException, which the catch
			// turns into a false result.
			int fromDtVal = Integer.valueOf(fromdateArr[2]);
			int toDtVal = Integer.valueOf(datetoArr[2]);
			if (toDtVal < fromDtVal) {
				return false;
			}

			// The limit is inclusive: a gap of exactly 3 days still counts as valid.
			if (toDtVal - fromDtVal > 3) {
				dateDiff = true;
			} else {
				dateDiff = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			dateDiff = false;
			return false;
		}
		return true;
	}

	/**
	 * Converts both text fields through IssueReceiptHelper and returns false if either result is
	 * null or empty, so a blank field or a failed conversion gives the "required" alert.
	 */
	private boolean validateemptyfields() {
		try {
			toDateVal = IssueReceiptHelper.converDateFormat1(toDate.getText().toString());
			fromDateVal = IssueReceiptHelper.converDateFormat1(fromDate.getText().toString());
		} catch (Exception e) {
			toDateVal = "";
			fromDateVal = "";
		}
		if (toDateVal == null || toDateVal.equals("") || fromDateVal == null || fromDateVal.equals("")) {
			return false;
		}
		return true;
	}

	public void fromDatePickerTapped(View v) {
		// Each tap resets the shared calendar to now, so the dialog always opens on today's date
		// rather than on the date last picked.
		datePicker = Calendar.getInstance();
		year = datePicker.get(Calendar.YEAR);
		month = datePicker.get(Calendar.MONTH);
		fromDay = datePicker.get(Calendar.DAY_OF_MONTH);
		datePicker.set(year, month, fromDay);
		DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datepicker, int year, int month, int day) {
				// The picker's month is 0-based, so picking day 7 in month index 2 writes "07-03-"
				// followed by the year; day and month are always two digits.
				month += 1;
				String mnth = "-" + ((month < 10) ? "0" + month : month) + "-";
				String dy = ((day < 10) ? "0" + day : day) + mnth;
				fromDate.setText(dy + year);
			}
		}, year, month, fromDay);
		dialog.show();
	}

	public void toDatePickerTapped() {
		datePicker = Calendar.getInstance();
		year = datePicker.get(Calendar.YEAR);
		month = datePicker.get(Calendar.MONTH);
		day = datePicker.get(Calendar.DAY_OF_MONTH);
		datePicker.set(year, month, day);
		// Works the same way as the from-date dialog but stores the day in the day field and
		// writes into the to-date field.
		DatePickerDialog todatedia = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datepicker, int year, int month, int day) {
				month += 1;
				String mnth = "-" + ((month < 10) ? "0" + month : month) + "-";
				String dy = ((day < 10) ? "0" + day : day) + mnth;
				toDate.setText(dy + year);
			}
		}, year, month, day);
		todatedia.show();
	}

	/**
	 * Writes the day without padding and the month as a three-letter name, so day 5 with
	 * selectedMonth 2 gives "5-Mar-" followed by the year.
	 */
	public DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {
		
		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			String[] selectmon = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
			fromDate.setText(new StringBuilder()
					.append("").append(selectedDay).append("-").append(selectmon[selectedMonth]).append("-").append(selectedYear).toString());

		}
	};

	/**
	 * Produces the same day-month name-year text as fromdatePickerListener, but writes it into the
	 * to-date field.
	 */
	public DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {
		
		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			String[] selectmon = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
			toDate.setText(new StringBuilder()
					.append("").append(selectedDay).append("-").append(selectmon[selectedMonth]).append("-").append(selectedYear).toString());

		}
	};

}
