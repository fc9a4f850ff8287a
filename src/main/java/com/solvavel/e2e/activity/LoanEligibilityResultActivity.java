/*
 * Shows a saved loan eligibility result. It reads the product details and computed figures as JSON
 * from private shared preferences, writes them into labels, builds a text summary for sharing and
 * plots the outstanding balance month by month as a line chart. onCreate runs these steps in a
 * fixed order, because the share text, the labels and the chart all read the objects parsed from
 * preferences. Icon listeners pass the summary to a messaging app, an email client or the SMS app.
 * Other buttons log out, go back, open the dashboard after a confirmation, or open the contact
 * screen.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.LoanEligibility;
import com.solvavel.e2e.pojo.LoanResultPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.math.BigDecimal;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import unnamed.UiHelper;

public class LoanEligibilityResultActivity extends Activity {
	public Button saveButton;
	public Button resetButton;
	public LoanEligibility eligibility;
	public LoanResultPojo loanResultPojo;
	/**
	 * Starts as the eligible amount from the saved result, but openChart reuses it as the running
	 * balance, so after the chart is built it holds the last plotted balance.
	 */
	public double loanEligibilityAmount;
	public LinearLayout plot_chart;
	/**
	 * Boxed value copied from the saved result; it is unboxed in openChart, where a null throws
	 * and is caught there.
	 */
	public Double monthlyRepayment;
	public String[] mMonth = new String[] { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov",
			"Dec" };
	public Button dashboardButton;
	public Button forwardButton;
	public Button backButton;
	public TextView productNameTV;
	public TextView subProductNameTV;
	public TextView loanEligibilityAmountTV;
	public TextView monthlyrepaymentTV;
	public TextView intrestPayableTV;
	public ImageView myBankLogo;
	public ToggleButton logOut;
	public ImageView shareViaWhatsAppIV;
	public ImageView shareViaEmailIV;
	public ImageView shareViaMessageIV;
	public StringBuilder shareMessage;
	public Gson gson = new Gson();
	public String TAG = "Loan Eligibility";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView so the inflated layout
		// picks it up.
		AppUtils.getTheme(LoanEligibilityResultActivity.this);
		this.setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loaneligibality_graph);
		// Fetching view references....
		plot_chart = (LinearLayout) findViewById(R.id.plot_chart);
		// Views must be looked up before listeners are attached to them. Preferences must be
		// parsed before the share text, labels and chart read the eligibility and result objects.
		initializeViews();
		setActionToViews();
		getValuesFromPrefs();
		addSharableDetailsToObject();
		assignValuesToViews();
		// Runs last because it overwrites loanEligibilityAmount as a running balance; the labels
		// and share text read the figures from loanResultPojo instead.
		openChart();
	}

	private void assignValuesToViews() {
		// Each label gets a colon and tab prefix, then the value; the amounts are rounded to two
		// decimals.
		productNameTV.setText(UiHelper.newStringBuilder(":\t").append(eligibility.getProduct()).toString());
		subProductNameTV.setText(UiHelper.newStringBuilder(":\t").append(eligibility.getSubProduct()).toString());
		loanEligibilityAmountTV.setText(UiHelper.newStringBuilder(":\t").append(round(loanResultPojo.getLoanEligibility())).toString());
		monthlyrepaymentTV.setText(UiHelper.newStringBuilder(":\t").append(round(loanResultPojo.getMonthlyRepayment())).toString());
		intrestPayableTV.setText(UiHelper.newStringBuilder(":\t").append(round(loanResultPojo.getTotalInterestPayable())).toString());
	}

	/**
	 * Builds the plain-text summary shared by the three share icons, from the saved result plus
	 * static agent and profile details held by HomeFragment.
	 */
	private void addSharableDetailsToObject() {
		shareMessage = new StringBuilder();
		// If there is no current contact, or its names throw, the greeting line is skipped and the
		// message starts with the blank lines below.
		try {
			shareMessage.append("Dear " + EditContactActivity.mContactPojo.getFirstName() + " " + EditContactActivity.mContactPojo.getLastName() + ",");
		} catch (Exception e) {
		}
		shareMessage.append("\n");
		shareMessage.append("\n");
		shareMessage.append("Thank you for your interest in our facility. ");
		shareMessage.append("Your loan eligibility is: ");
		shareMessage.append("\n");
		shareMessage.append("\n");
		shareMessage.append(UiHelper.newStringBuilder("Product            :").append(eligibility.getProduct()).toString());
		shareMessage.append("\n");
		shareMessage.append(UiHelper.newStringBuilder("Sub Product            :").append(eligibility.getSubProduct()).toString());
		shareMessage.append("\n");
		shareMessage.append(UiHelper.newStringBuilder("Eligible Loan amount            :").append(round(loanResultPojo.getLoanEligibility())).toString());
		shareMessage.append("\n");
		shareMessage.append(UiHelper.newStringBuilder("Monthly repayment      : ").append(round(loanResultPojo.getMonthlyRepayment())).toString());
		shareMessage.append("\n");
		shareMessage.append(UiHelper.newStringBuilder("Total Interest payable : ").append(round(loanResultPojo.getTotalInterestPayable())).toString());
		shareMessage.append("\n");
		shareMessage.append("\n");
		shareMessage.append("Happy to help!");
		shareMessage.append("\n");
		shareMessage.append("\n");
		shareMessage.append("Thank you,");
		shareMessage.append("\n");
		shareMessage.append(UiHelper.newStringBuilder("").append(HomeFragment.agentObj.getFullName()).toString());
		shareMessage.append("\n");
		shareMessage.append(UiHelper.newStringBuilder("").append(HomeFragment.profileDetails.getPrimaryMobileNumber()).toString());
		shareMessage.append("\n");
		shareMessage.append("\n");
		shareMessage.append("For more information on loans from Northfield Lending, login to our website www.northfield.example.");
	}

	private void getValuesFromPrefs() {
		// Both JSON strings default to empty when absent. Gson returns null for empty input, so
		// the toString call then throws and the catch is reached before the result is parsed.
		SharedPreferences prefs = getSharedPreferences("LoanEligibity", MODE_PRIVATE);
		String eligibilityString = prefs.getString("loanEligibilty", "");
		String loanResultString = prefs.getString("loanResult", "");
		try {
			eligibility = gson.fromJson(eligibilityString, LoanEligibility.class);
			eligibility.toString();
			loanResultPojo = gson.fromJson(loanResultString, LoanResultPojo.class);
			loanEligibilityAmount = loanResultPojo.getLoanEligibility();
			monthlyRepayment = loanResultPojo.getMonthlyRepayment();
		} catch (Exception e) {
			// Missing or malformed saved results leave the fields unset.
		}

	}

	/**
	 * Builds the balance series by simple amortisation. Each month, interest is the balance times
	 * the annual rate divided by 100 and by 12, and the part of the fixed repayment above that
	 * interest reduces the balance.
	 */
	private void openChart() {
		try {
			int loanTerm = eligibility.getLoanTerm();
			int[] x = new int[loanTerm];
			for (int i = 0; i < loanTerm; i++) {
				x[i] = i;
			}
			double[] monthlyBalence = new double[loanTerm];
			for (int i = 0; i < loanTerm; i++) {
				// Example: balance 100000, rate 12 and repayment 8885 give interest 1000 and
				// principal 7885, so month 0 plots 92115. Month 1 then has interest 921.15 and
				// plots 84151.15.
				double interestAmount = loanEligibilityAmount * eligibility.getInterestRate() / 100.00 / 12.00;
				double repaymentAmount = monthlyRepayment - interestAmount;
				// When the remaining balance would be 1.00 or less, the slot keeps its default
				// 0.0. The running balance then becomes 0, so every later month also plots 0.
				if ((loanEligibilityAmount - repaymentAmount) > 1.00) {
					monthlyBalence[i] = round(loanEligibilityAmount - repaymentAmount);
				}
				loanEligibilityAmount = monthlyBalence[i];
			}
			// Both series use scale 0, which matches the single-scale renderer built below. Only
			// the first series receives points.
			XYSeries incomeSeries = new XYSeries("Income", 0);
			XYSeries expenseSeries = new XYSeries("Expense", 0);
			for (int i = 0; i < loanTerm; i++) {
				incomeSeries.add(x[i], monthlyBalence[i]);
				System.out.println(monthlyBalence[i]);
			}
			XYMultipleSeriesDataset xyMultipleSeriesDataset = new XYMultipleSeriesDataset();
			xyMultipleSeriesDataset.addSeries(incomeSeries);
			xyMultipleSeriesDataset.addSeries(expenseSeries);

			XYSeriesRenderer incomeRenderer = new XYSeriesRenderer();
			incomeRenderer.setColor(Color.RED);
			incomeRenderer.setPointStyle(PointStyle.CIRCLE);
			incomeRenderer.setFillPoints(true);
			incomeRenderer.setLineWidth(1);
			incomeRenderer.setDisplayChartValues(true);
			incomeRenderer.setDisplayChartValuesDistance(10);
			incomeRenderer.setFillBelowLine(true);
			incomeRenderer.setFillBelowLineColor(Color.parseColor("#f7a771"));

			XYSeriesRenderer expenseRenderer = new XYSeriesRenderer();
			expenseRenderer.setColor(Color.YELLOW);
			expenseRenderer.setPointStyle(PointStyle.CIRCLE);
			expenseRenderer.setFillPoints(true);
			expenseRenderer.setLineWidth(1);
			expenseRenderer.setDisplayChartValuesDistance(10);
			expenseRenderer.setDisplayChartValues(true);

			XYMultipleSeriesRenderer multipleRenderer = new XYMultipleSeriesRenderer(1);
			// Zero automatic X labels means only the custom text labels added below appear, one
			// per month index from 0 to loanTerm minus 1.
			multipleRenderer.setXLabels(0);
			multipleRenderer.setYLabelsPadding(5f);
			multipleRenderer.setXTitle("MONTHS");
			multipleRenderer.setYTitle("BALENCE");
			multipleRenderer.setPanEnabled(false);
			multipleRenderer.setZoomButtonsVisible(false);
			// Alpha 0 makes the chart margins fully transparent, so the layout background shows
			// around the plot.
			multipleRenderer.setMarginsColor(Color.argb(0, 255, 0, 0));
			multipleRenderer.setShowLegend(false);
			multipleRenderer.setShowGrid(true);
			for (int i = 0; i < x.length; i++) {
				multipleRenderer.addXTextLabel(i, "" + i);
			}

			// Adds text labels at Y values 0 through 9, each showing its own number.
			for (int i = 0; i < 10; i++) {
				multipleRenderer.addYTextLabel(i, "" + i);
			}
			multipleRenderer.addSeriesRenderer(incomeRenderer);
			multipleRenderer.addSeriesRenderer(expenseRenderer);
			GraphicalView chartView = ChartFactory.getLineChartView(LoanEligibilityResultActivity.this, xyMultipleSeriesDataset, multipleRenderer);
			// Inserted at index 0 so the chart sits above any children the layout already holds.
			// If anything above throws, nothing is added and the container stays as inflated.
			plot_chart.addView(chartView, 0);
		} catch (Exception e) {
		}
	}

	/**
	 * Rounds half up to two decimals through BigDecimal, so 1234.5678 becomes 1234.57. It is used
	 * for every amount shown or shared.
	 */
	public static double round(final double input) {
		return new BigDecimal(input).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	private void initializeViews() {
		saveButton = (Button) findViewById(R.id.savebtn);
		resetButton = (Button) findViewById(R.id.resetbtn);
		dashboardButton = (Button) findViewById(R.id.homebutton);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		backButton = (Button) findViewById(R.id.backbutton);
		productNameTV = (TextView) findViewById(R.id.productNameTV);
		subProductNameTV = (TextView) findViewById(R.id.subProductNameTV);
		loanEligibilityAmountTV = (TextView) findViewById(R.id.loanEligibilityAmountTV);
		monthlyrepaymentTV = (TextView) findViewById(R.id.monthlyrepaymentTV);
		intrestPayableTV = (TextView) findViewById(R.id.intrestPayableTV);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		shareViaWhatsAppIV = (ImageView) findViewById(R.id.shareViaWhatsAppiv);
		shareViaEmailIV = (ImageView) findViewById(R.id.shareViaEmailiv);
		shareViaMessageIV = (ImageView) findViewById(R.id.shareviamsgiv);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		
		// Forward and reset are dimmed, and this class attaches no listeners to them.
		forwardButton.setAlpha(0.5f);
		resetButton.setAlpha(0.5f);
	}

	private void setActionToViews() {
		// Returning true on ACTION_DOWN keeps the gesture, so the view also receives ACTION_UP.
		// Dimming to 0.6 gives pressed feedback, and the link opens only on release.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// Without a connection the browser is not launched, and an alert titled with
					// TAG is shown instead.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent vendorSiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
						startActivity(vendorSiteIntent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					}
					return true;

				default:
					return false;
				}
			}
		});

		shareViaWhatsAppIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (shareMessage != null) {
					PackageManager pm = getPackageManager();
					try {

						Intent waIntent = new Intent(Intent.ACTION_SEND);
						waIntent.setType("text/plain");
						String text = shareMessage.toString();
						// Throws NameNotFoundException when the messaging package is not
						// installed, which skips the intent and shows the install toast. Setting
						// the package then limits the send to that app.
						pm.getPackageInfo("com.whatsapp",
								PackageManager.GET_META_DATA);
						waIntent.setPackage("com.whatsapp");
						waIntent.putExtra(Intent.EXTRA_TEXT, text);
						startActivity(Intent.createChooser(waIntent,
								"Share with"));

					} catch (PackageManager.NameNotFoundException e) {
						UiHelper.showToast(LoanEligibilityResultActivity.this,
								"Please Install What's App in your mobile",
								Toast.LENGTH_SHORT);
					}

				}
			}
		});

		shareViaEmailIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String body = shareMessage.toString();
				if (body != null) {
					try {
						final Intent emailIntent = new Intent(
								android.content.Intent.ACTION_SEND);
						// The recipient list holds one empty address, leaving the user to fill it
						// in. The message/rfc822 type narrows the chooser to email-capable apps.
						emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
								new String[] { "" });
						emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
								"Your Loan Eligibility");
						emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
								body);
						emailIntent.setType("message/rfc822");
						startActivity(Intent.createChooser(emailIntent,
								"Choose an Email client"));

					} catch (Exception e) {
						UiHelper.showToast(LoanEligibilityResultActivity.this,
								"No app found to send email", Toast.LENGTH_SHORT);
					}
				}

			}
		});

		shareViaMessageIV.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					shareViaMessageIV.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					shareViaMessageIV.setAlpha(1f);
					try {
						final String body = shareMessage.toString();
						if (body != null) {
							TelephonyManager tm = (TelephonyManager) LoanEligibilityResultActivity.this.getApplication()
									.getSystemService(Context.TELEPHONY_SERVICE);
							// Only an absent SIM is refused; any other SIM state launches the SMS
							// app.
							int simState = tm.getSimState();
							if (simState != TelephonyManager.SIM_STATE_ABSENT) {
								Intent sendIntent = new Intent(Intent.ACTION_VIEW);
								// A bare sms URI opens the messaging app without a recipient, and
								// the body is prefilled through the sms_body extra.
								sendIntent.setData(Uri.parse("sms:"));
								sendIntent.putExtra("sms_body", body);
								startActivity(sendIntent);
							} else {
								Toast.makeText(getApplicationContext(), "No Sim Card!", Toast.LENGTH_LONG).show();
							}
						}
					} catch (Exception e1) {
						UiHelper.showToast(LoanEligibilityResultActivity.this, "SMS faild, please try again later!", Toast.LENGTH_LONG);
					}
					return true;

				default:
					return false;
				}
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(LoanEligibilityResultActivity.this);
			}
		});
		// Setting click listener on dashboard button.
		dashboardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AlertDialog.Builder alert = E2EHelper.defaultDialog(LoanEligibilityResultActivity.this,
						"Are you sure you want to go to dashboard ?");
				// Only Yes navigates; the dialog has no negative button set here. The dashboard is
				// started on top, and this activity is not finished.
				alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent dashboardIntent = new Intent(LoanEligibilityResultActivity.this, Home.class);
						startActivity(dashboardIntent);
					}
				});
				AlertDialog alert1 = alert.create();

				UiHelper.showDialog(Color.TRANSPARENT, alert1.getWindow(), alert1, Window.FEATURE_NO_TITLE);
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		saveButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					saveButton.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					saveButton.setAlpha(1f);
					// Opens the contact screen with isFromHelp set to true and page 0. This touch
					// listener handles the whole press, using the same dim-on-down and act-on-up
					// pattern as the other icons.
					Intent intent = new Intent(LoanEligibilityResultActivity.this, Contact.class);
					intent.putExtra("isFromHelp", true);
					intent.putExtra("page", 0);
					startActivity(intent);
					return true;

				default:
					return false;
				}
			}
		});

	}
}
