/*
 * Lets the user pick a month, bucket, product group, product and sub product, then posts that
 * choice as JSON and shows the returned flow and reco lists with a bar chart of POS percentage per
 * flow. onCreate binds the views, requests the bucket list, fills the month and product group
 * spinners and attaches the listeners, in that order. Server replies are sorted by URL in
 * onTaskCompleted, which fills the bucket, product or sub product spinner, or renders the results.
 * Spinner listeners write the chosen values into shared fields. validate checks those fields and
 * convertJsonObject copies them into the request body.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.MyCollectionsFlowAdapter;
import com.solvavel.ecollectCF.adapter.MyCollectionsRecoAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.Bucket;
import com.solvavel.ecollectCF.pojo.MyCollectionFlow;
import com.solvavel.ecollectCF.pojo.MyCollectionsDetails;
import com.solvavel.ecollectCF.pojo.PostMyCollection;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.ecollectCF.pojo.SubProductPojo;
import com.solvavel.encollect_ugro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.json.JSONArray;
import org.json.JSONException;

import unnamed.UiHelper;

/**
 * Passes itself as the OnTaskCompleted target of each ServerAPIWrapper request made here, and
 * handles the replies by URL in onTaskCompleted.
 */
public class MyCollectionsSingleSelectionActivity extends Activity implements OnTaskCompleted {

	public LinearLayout flowsLinearLayout, recoLinearLayout, mcLinearLayout, noMcLinearLayout;
	public final String TAG = "MyCollectionsSingleSelectionActivity";
	public final String FEATURENAME = "My Collections";
	public final String ERROR_MESS = "Error Code: ";
	public Button generateBtn;
	public final String PRODUCT_GROUP_LIST = "productsGroupList";
	/**
	 * monthName is the month label, bucketNum and productGrpName are spinner texts read by
	 * validate, and productCode is set by the group and product listeners.
	 */
	public String monthName, bucketNum, productGrpName, productCode;
	public TextView monthTextView, bucketTextView, productTextview;
	public Spinner bucketSpinner, productSpinner, monthSpinner, productGrpSpinner, subProductSpinner;
	public Spinner yearSpinner;
	public Button saveBtn, resetBtn, nextBtn, backBtn, homeBtn;
	public ToggleButton logOut;
	public ImageView myBankLogo;
	/**
	 * Set by the bucket listener from listofIds at the selected position; starts empty.
	 */
	public String bucketStr = "";
	public ArrayList<Product> productList;

	/**
	 * subProductVal is what validate checks, while subProductCode is what convertJsonObject puts
	 * in the request.
	 */
	public String subProductVal, subProductCode, subProductId;
	public List<String> bucketArray;
	public ScrollView scrollview;
	/**
	 * Maps a product name to its id. It is rebuilt on a product group reply and extended on a
	 * product reply, and the product listener reads it to request sub products.
	 */
	public HashMap<String, String> productDetailsHashTable;
	/**
	 * Maps a product name to its code, filled alongside productDetailsHashTable; each fill adds an
	 * "All" entry mapped to "All".
	 */
	public HashMap<String, String> productCodeHashTable;
	public ArrayList<SubProductPojo> subProductList;
	public ArrayList<String> productArray;
	public ArrayList<String> subProductIdvalue;
	public ArrayList<String> productIdvalue;
	public String productName;
	public MyCollectionsDetails myCollectionsDetails;
	/**
	 * Bucket ids in reply order after a leading "ALL"; created empty in onCreate before the bucket
	 * request so the reply can append to it.
	 */
	public ArrayList<String> listofIds;
	public String productname;
	/**
	 * Starts false, so the first products reply fills the product spinner.
	 */
	public boolean isProductSelected = false;
	public ListView flowListView, recoListView;

	/**
	 * Only Yes is wired, so dismissing the dialog leaves the screen as it is. On Yes it opens Home
	 * and then calls finish, which onBackPressed does not do itself.
	 */
	private void callHomePage() {
		AlertDialog.Builder alertDialog = IssueReceiptHelper.defaultDialog(this,
				"Are you sure you want to go to the previous page ?");
		alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				UiHelper.openScreen(MyCollectionsSingleSelectionActivity.this, Home.class);
				finish();
			}
		});

		AlertDialog alert = alertDialog.create();
		UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
	}

	/**
	 * Attaches every listener. It runs last in onCreate, after the views are found and the
	 * spinners have adapters, because each listener dereferences those fields.
	 */
	private void clickListener() {
		// The four touch listeners in this method share one pattern. ACTION_DOWN dims the view to
		// 0.6 alpha, and ACTION_UP restores full alpha and runs the action. Both return true so
		// the view keeps receiving the gesture, and other actions return false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					myBankLogo.setAlpha((float) 0.6);
					break;
				case MotionEvent.ACTION_UP:

					myBankLogo.setAlpha((float) 1.0);

					// Hands MYBANK_URL to an ACTION_VIEW intent only when online; otherwise it
					// shows an alert titled with TAG.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(intent);
					} else
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					break;
				default:
					return false;
				}
				return true;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Logs out at once, with no confirmation dialog.
				CommonHelper.logout(MyCollectionsSingleSelectionActivity.this);
			}
		});

		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					backBtn.setAlpha((float) 0.6);
					break;
				case MotionEvent.ACTION_UP:

					backBtn.setAlpha((float) 1.0);

					// Same confirmation as callHomePage, but Yes goes through onBackPressed, so
					// Home opens without this activity calling finish.
					AlertDialog.Builder alertDialog = IssueReceiptHelper.defaultDialog(
							MyCollectionsSingleSelectionActivity.this,
							"Are you sure you want to go to the previous page ?");
					alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							onBackPressed();
						}
					});

					AlertDialog alert = alertDialog.create();
					UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);

					break;
				default:
					return false;
				}
				return true;
			}
		});

		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					homeBtn.setAlpha((float) 0.6);
					break;
				case MotionEvent.ACTION_UP:

					homeBtn.setAlpha((float) 1.0);

					// Unlike backBtn, the home button skips the confirmation dialog.
					onBackPressed();
					break;
				default:
					return false;
				}
				return true;
			}
		});

		resetBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					resetBtn.setAlpha((float) 0.6);
					break;
				case MotionEvent.ACTION_UP:

					resetBtn.setAlpha((float) 1.0);
					// Clears fields and hides the result layouts; the spinner selections stay as
					// they are.
					resetData();
					break;
				default:
					return false;
				}
				return true;
			}
		});

		// A group pick resets isProductSelected. For a concrete group it also clears the product
		// and sub product choices and requests that group's products.
		productGrpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				try {
					String selectedItem = (String) parent.getItemAtPosition(position);
					String str = parent.getSelectedItem().toString();
					// A group missing from the map gives a null productGroupId. The equals check below
					// then throws, the catch swallows it, and no product request is sent.
					String productGroupId = HomeFragment.productandIdHashTable.get(selectedItem);

					isProductSelected = false;

					// For the placeholder entry, an empty adapter is installed on the group
					// spinner and no request is sent.
					if (str.equalsIgnoreCase("--Select Product--")) {

						List<String> emptyList = new ArrayList<String>();
						ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
								MyCollectionsSingleSelectionActivity.this, android.R.layout.simple_spinner_item,
								emptyList);

						dataAdapter.notifyDataSetChanged();

						// The second setDropDownViewResource call replaces the first, so the
						// dropdown uses the platform simple_spinner_dropdown_item layout.
						dataAdapter.setDropDownViewResource(R.layout.emptylayout);
						dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

						productGrpSpinner.setAdapter(dataAdapter);
					}

					else if (str.equalsIgnoreCase("ALL")) {

						// ALL fills all four choice fields with "ALL", so validate accepts them
						// without product or sub product picks, and the rows for those pickers are
						// hidden.
						productCode = "ALL";
						subProductCode = "ALL";
						productName = "ALL";
						subProductVal = "ALL";

						productLinear.setVisibility(View.GONE);
						subProductLinear.setVisibility(View.GONE);

					} else {
						// Clearing the four fields makes validate reject the request until a
						// product and sub product are picked from the new lists.
						productCode = "";
						subProductCode = "";
						productName = "";
						subProductVal = "";

						productLinear.setVisibility(View.VISIBLE);
						subProductLinear.setVisibility(View.VISIBLE);

						if (!productGroupId.equals(""))
							ServerAPIWrapper.getProductList(MyCollectionsSingleSelectionActivity.this, productGroupId);

					}

				} catch (Exception e) {

					e.printStackTrace();
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				monthName = (String) parent.getItemAtPosition(position);
				// Month number in string format, e.g. 1, 2, 3
				try {
					if (monthName != null) {
						// monthList holds English names, so they are parsed in English.
						Date date = new SimpleDateFormat("MMMM", Locale.ENGLISH).parse(monthName);
						Calendar cal = Calendar.getInstance();
						cal.setTime(date);
						// Calendar.MONTH is zero-based, so the +1 gives 1 to 12. For example,
						// "March" yields 2 and monthNum becomes "3".
						monthNum = String.valueOf(cal.get(Calendar.MONTH) + 1);
					}
				} catch (ParseException e) {

				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		subProductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String selectedItem = (String) parent.getItemAtPosition(position);

				subProductCode = productCodeHashTable.get(selectedItem);
				subProductCode = selectedItem;
				// validate rejects the placeholder "Select Sub Product" held here, ignoring case.
				subProductVal = selectedItem;
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		bucketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				try {
					// Looks up the id at the spinner's position. An out-of-range position throws,
					// the empty catch ignores it, and bucketStr keeps its old value.
					bucketStr = listofIds.get(position);

				} catch (Exception e) {

				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				try {
					String selectedItem = (String) parent.getItemAtPosition(position);
					String str = parent.getSelectedItem().toString();
					// "Select Product" has no map entry, so productId is null here. The equals
					// check below then throws, and the catch skips the sub product request.
					String productId = productDetailsHashTable.get(selectedItem);

					productCode = productCodeHashTable.get(selectedItem);

					productCode = str;
					productName = str;

					// Marks that the next products response belongs to the sub product spinner;
					// see the isProductSelected check in onTaskCompleted.
					isProductSelected = true;

					if (str.equalsIgnoreCase("--select product--")) {

						List<String> emptyList = new ArrayList<String>();
						ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
								MyCollectionsSingleSelectionActivity.this, android.R.layout.simple_spinner_item,
								emptyList);

						dataAdapter.notifyDataSetChanged();

						dataAdapter.setDropDownViewResource(R.layout.emptylayout);
						dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

						subProductSpinner.setAdapter(dataAdapter);
					}

					else if (str.equalsIgnoreCase("ALL")) {

						// This branch also catches the "All" item the products reply adds, since
						// the test ignores case. The sub product becomes ALL, and its spinner is
						// disabled and its row hidden.
						subProductCode = "ALL";
						subProductVal = "ALL";

						subProductSpinner.setEnabled(false);
						subProductLinear.setVisibility(View.GONE);
					} else {

						subProductLinear.setVisibility(View.VISIBLE);

						// Re-enables the spinner an earlier ALL pick disabled.
						subProductSpinner.setEnabled(true);

						if (!productId.equals(""))
							ServerAPIWrapper.getSubProductList(MyCollectionsSingleSelectionActivity.this, productId);

					}

				} catch (Exception e) {

					e.printStackTrace();
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		generateBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// validate runs first and also reads the bucket and group text from their
					// spinners, then the connectivity check, then the request. An exception
					// anywhere is printed and the click does nothing more.
					if (validate()) {
						if (CommonHelper.isOnline(MyCollectionsSingleSelectionActivity.this)) {
							// Gson serializes the PostMyCollection built from the fields validate
							// just checked into the JSON string sent as input.
							PostMyCollection postMyCollection = convertJsonObject();
							Gson gson = new Gson();
							String input = gson.toJson(postMyCollection);
							ServerAPIWrapper.getMyCollections(MyCollectionsSingleSelectionActivity.this, input);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
									"Need internet connection to complete this action.");
						}
					}
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Rows holding the product and sub product spinners; hidden when the group, or for the sub
	 * product row the product, is ALL.
	 */
	public LinearLayout productLinear;
	public LinearLayout subProductLinear;
	/**
	 * Made visible only when a collections reply carries data.
	 */
	public LinearLayout graphLinearLayout;

	@Override
	public void onBackPressed() {
		// Replaces the default back action without calling super; the hardware back key also lands
		// here through onKeyDown.
		UiHelper.openScreen(this, Home.class, false);
	}

	/**
	 * monthNum comes from the month listener, bucketNum and productGrpName from validate, and the
	 * product and sub product codes from their listeners. NPA is always sent empty.
	 */
	private PostMyCollection convertJsonObject() {

		PostMyCollection postMyCollection = new PostMyCollection();

		postMyCollection.setMonth(monthNum);
		// Current year in string format
		String year = new SimpleDateFormat("yyyy").format(Calendar.getInstance().getTime());
		postMyCollection.setYear(year);

		postMyCollection.setBucket(bucketNum);
		postMyCollection.setProduct(productCode);
		postMyCollection.setProductGroup(productGrpName);
		postMyCollection.setSubProduct(subProductCode);
		postMyCollection.setNPA("");

		return postMyCollection;
	}

	/**
	 * Must run after setContentView, since every lookup targets the my_collections layout, and
	 * later methods assume these fields are non-null.
	 */
	private void initializeAllViews() {

		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);

		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		generateBtn = (Button) findViewById(R.id.genrateMyCollection);
		monthTextView = (TextView) findViewById(R.id.monthmctv);
		bucketTextView = (TextView) findViewById(R.id.bucketmctv);
		productTextview = (TextView) findViewById(R.id.productmctv);
		monthSpinner = (Spinner) findViewById(R.id.monthSpinnerMyCollection);
		bucketSpinner = (Spinner) findViewById(R.id.bucketSpinnerMyCollection);
		productSpinner = (Spinner) findViewById(R.id.productSpinnerMyCollection);
		productGrpSpinner = (Spinner) findViewById(R.id.productgrpSpinnerMyCollection);
		noMcLinearLayout = (LinearLayout) findViewById(R.id.nomycollectionslayout);
		mcLinearLayout = (LinearLayout) findViewById(R.id.mycollectionslayout);
		flowListView = (ListView) findViewById(R.id.flowlistview);
		recoListView = (ListView) findViewById(R.id.recoListView);
		flowsLinearLayout = (LinearLayout) findViewById(R.id.flowlinearlayout);
		recoLinearLayout = (LinearLayout) findViewById(R.id.recolinearlayout);
		graphLinearLayout = (LinearLayout) findViewById(R.id.graphLayoutID);

		subProductSpinner = (Spinner) findViewById(R.id.subProductSpinnerMyCollection);
		CustomTextView toolbarText = (CustomTextView) findViewById(R.id.toolbarText);

		productLinear = (LinearLayout) findViewById(R.id.productLinearid);
		subProductLinear = (LinearLayout) findViewById(R.id.subproductLinearID);

		toolbarText.setText(getString(R.string.MyCollections));

		((ImageView) findViewById(com.solvavel.crop.R.id.back)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The toolbar back icon asks for confirmation before leaving.
				callHomePage();

			}
		});

		// Next and save are shown half transparent, and no listener is attached to them in this
		// class.
		nextBtn.setAlpha((float) 0.5);
		saveBtn.setAlpha((float) 0.5);

	}

	/**
	 * Chart container, bound by views_graph from setSpinnerData; openChart_new draws into it.
	 */
	public LinearLayout plot_chart;

	/*
	 * This Method is use For Opening Chart In myCollections Activity
	 */
	@SuppressWarnings("deprecation")
	private void openChart(MyCollectionsDetails myCollectionsDetails2) {
		// Places each flow at x = 10, 20, 30 and so on, and plots its POS percentage there as a
		// bar. Any exception is swallowed and no chart is added.
		try {

			List<MyCollectionFlow> myCollectionsFlowList = myCollectionsDetails2.getMyCollectionFlow();
			ArrayList<Double> posValulist = new ArrayList<Double>();
			ArrayList<Integer> intergerlist = new ArrayList<Integer>();
			ArrayList<String> flowValueList = new ArrayList<String>();

			int offset = 0;
			for (int i = 0; i < myCollectionsFlowList.size(); i++) {
				// Example: three flows give x values 10, 20 and 30.
				offset = offset + 10;
				MyCollectionFlow myCollectionFlow = myCollectionsFlowList.get(i);
				posValulist.add(Double.valueOf(myCollectionFlow.getPosPercentage()));
				flowValueList.add(myCollectionFlow.getFlows());
				intergerlist.add(Integer.valueOf(offset));
			}

			XYSeries revenueSeries = new XYSeries("Income", 0);
			for (int i = 0; i < intergerlist.size(); i++) {
				revenueSeries.add(intergerlist.get(i), posValulist.get(i));
			}

			// Creating a dataset to hold each series
			XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

			dataset.addSeries(revenueSeries);
			XYSeriesRenderer incomeRenderer = new XYSeriesRenderer();
			incomeRenderer.setColor(Color.RED);
			incomeRenderer.setPointStyle(PointStyle.DIAMOND);
			incomeRenderer.setFillPoints(true);
			incomeRenderer.setLineWidth(2);
			incomeRenderer.setDisplayChartValues(true);
			incomeRenderer.setDisplayChartValuesDistance(10);
			incomeRenderer.setFillBelowLine(true);
			incomeRenderer.setFillBelowLineColor(Color.parseColor("#f7a771"));

			XYSeriesRenderer barRenderer = new XYSeriesRenderer();
			barRenderer.setColor(Color.RED);
			barRenderer.setPointStyle(PointStyle.SQUARE);
			barRenderer.setFillPoints(true);
			barRenderer.setLineWidth(2);
			barRenderer.setDisplayChartValuesDistance(10);
			barRenderer.setDisplayChartValues(true);

			// Creating a XYMultipleSeriesRenderer to customize the whole chart
			XYMultipleSeriesRenderer multipleRenderer = new XYMultipleSeriesRenderer(1);

			// setXLabels(0) turns off numeric x labels, leaving only the text labels added below.
			multipleRenderer.setXLabels(0);
			multipleRenderer.setYLabelsPadding(20f);
			multipleRenderer.setXTitle("FLOWS"); // Title for x axis

			multipleRenderer.setYTitle("POS %");

			multipleRenderer.setXLabelsColor(Color.BLACK);
			multipleRenderer.setAxisTitleTextSize(35); // Axis text size

			multipleRenderer.setShowGridX(true);
			multipleRenderer.setShowGridY(true);

			multipleRenderer.setPanEnabled(false);
			multipleRenderer.setZoomButtonsVisible(true); // zoom in and zoom
															// out button
			multipleRenderer.setMarginsColor(Color.argb(0x00, 0x00, 0xff, 0x00));
			multipleRenderer.setShowLegend(false);
			multipleRenderer.setAxesColor(Color.BLACK);
			// setting size of bars

			multipleRenderer.setBarWidth(25f);
			multipleRenderer.setBarSpacing(5);

			int flow = flowValueList.size();
			int temp = 0;
			for (int i = 0; i < flow; i++) {
				temp = temp + 1;
				multipleRenderer.addXTextLabel(temp, flowValueList.get(i));

			}

			multipleRenderer.setYLabelsAlign(Paint.Align.LEFT, 0); // y axis label
																	// align to left
																	// 0 is first y
																	// axis
			multipleRenderer.setShowGrid(true);

			multipleRenderer.addSeriesRenderer(barRenderer);

			// Creating line chart
			@SuppressWarnings("unused")
			GraphicalView lineChartView = ChartFactory.getLineChartView(this, dataset, multipleRenderer);

			// Creating bar chart

			GraphicalView barChartView = ChartFactory.getBarChartView(this, dataset, multipleRenderer,
					BarChart.Type.DEFAULT);
			// Inserts the chart at index 0 without removing earlier views.
			plot_chart.addView(barChartView, 0);
		} catch (Exception e) {
		}

	}

	/*
	 * This Method is use For Opening Chart In myCollections Activity
	 */
	@SuppressWarnings("deprecation")
	private void openChart_new(MyCollectionsDetails myCollectionsDetails2) {
		// Draws the chart shown after a collections reply. Each flow sits at x = 5, 10, 15 and so
		// on, with its POS percentage as the bar height, and a null percentage is drawn as 0.0.
		try {

			List<MyCollectionFlow> myCollectionsFlowList = myCollectionsDetails2.getMyCollectionFlow();
			ArrayList<Double> posValulist = new ArrayList<Double>();
			ArrayList<Integer> intergerlist = new ArrayList<Integer>();
			ArrayList<String> flowValueList = new ArrayList<String>();

			int offset = 0;
			for (int i = 0; i < myCollectionsFlowList.size(); i++) {
				// With three flows the x values are 5, 10 and 15, and the label loop further down
				// places the flow names at the same points.
				offset = offset + 5;
				MyCollectionFlow myCollectionFlow = myCollectionsFlowList.get(i);
				if (myCollectionFlow.getPosPercentage() == null) {
					posValulist.add(0.0);
				} else {
					posValulist.add(Double.valueOf(myCollectionFlow.getPosPercentage()));
				}
				flowValueList.add(myCollectionFlow.getFlows());
				intergerlist.add(Integer.valueOf(offset));
			}

			XYSeries revenueSeries = new XYSeries(" ", 0);
			for (int i = 0; i < intergerlist.size(); i++) {
				revenueSeries.add(intergerlist.get(i), posValulist.get(i));
			}

			// Creating a dataset to hold each series
			XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

			dataset.addSeries(revenueSeries);
			XYSeriesRenderer incomeRenderer = new XYSeriesRenderer();
			incomeRenderer.setColor(Color.rgb(0x82, 0x82, 0xe6));
			incomeRenderer.setFillPoints(true);
			incomeRenderer.setLineWidth(2);
			incomeRenderer.setDisplayChartValues(true);
			incomeRenderer.setChartValuesTextSize(20);
			incomeRenderer.setChartValuesSpacing(-10f);

			XYSeriesRenderer barRenderer = new XYSeriesRenderer();
			barRenderer.setColor(Color.rgb(0xdc, 0x50, 0x50));
			barRenderer.setFillPoints(true);
			barRenderer.setLineWidth(2);
			barRenderer.setDisplayChartValues(true);
			barRenderer.setChartValuesTextSize(20);

			// Creating a XYMultipleSeriesRenderer to customize the whole chart
			XYMultipleSeriesRenderer multipleRenderer = new XYMultipleSeriesRenderer(1);

			multipleRenderer.setYLabelsPadding(5f);
			multipleRenderer.setXTitle("FLOWS"); // Title for x axis

			multipleRenderer.setYTitle("POS %");

			multipleRenderer.setXLabelsColor(Color.BLACK);

			multipleRenderer.setYLabelsColor(0, Color.BLACK);
			multipleRenderer.setAxisTitleTextSize(25); // Axis text size

			multipleRenderer.setShowGridX(true);
			multipleRenderer.setShowGridY(true);

			multipleRenderer.setPanEnabled(false);
			multipleRenderer.setZoomButtonsVisible(false); // zoom in and zoom
															// out button
			multipleRenderer.setMarginsColor(Color.argb(0x00, 0x00, 0xff, 0x00));
			multipleRenderer.setShowLegend(false);
			multipleRenderer.setAxesColor(Color.BLACK);
			// setting size of bars

			multipleRenderer.setBarWidth(40f);
			multipleRenderer.setBarSpacing(50);
			// Both axes start at 0, which leaves room before the first bar at x = 5.
			multipleRenderer.setXAxisMin(0);
			multipleRenderer.setYAxisMin(0);
			multipleRenderer.setFitLegend(true);

			multipleRenderer.setLabelsTextSize(25);

			// temp starts at 5 and rises by 5 per label, in step with the offsets given to the
			// series above, so each flow name sits under its bar.
			int temp = 5;
			int[] margins = new int[] { 20, 20, 20, 35 };
			multipleRenderer.setMargins(margins);
			int flow = flowValueList.size();
			for (int i = 0; i < flow; i++) {

				multipleRenderer.addXTextLabel(temp, flowValueList.get(i));
				temp = temp + 5;
				// Hides the numeric x labels so only the flow names show.
				multipleRenderer.setXLabels(0);

			}

			multipleRenderer.setYLabelsAlign(Paint.Align.CENTER, 0); // 0 is first y axis

			// barRenderer is the renderer added for the one series, so its colour and value text
			// apply to the bars.
			multipleRenderer.addSeriesRenderer(barRenderer);

			// Creating line chart
			@SuppressWarnings("unused")
			GraphicalView lineChartView = ChartFactory.getLineChartView(this, dataset, multipleRenderer);

			// Creating bar chart

			final GraphicalView barChartView = ChartFactory.getBarChartView(this, dataset, multipleRenderer,
					BarChart.Type.DEFAULT);
			// Clearing first means each generate replaces the previous chart instead of stacking a
			// new one.
			plot_chart.removeAllViews();
			plot_chart.addView(barChartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));

			barChartView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Shows the x position of the tapped bar, such as 5.0 for the first flow; a
					// tap off any bar gives null and nothing is shown.
					SeriesSelection seriesSelection = barChartView.getCurrentSeriesAndPoint();
					if (seriesSelection != null) {
						Double x = seriesSelection.getXValue();
						Toast.makeText(MyCollectionsSingleSelectionActivity.this, String.valueOf(x), Toast.LENGTH_SHORT)
								.show();
					}

				}
			});

			scrollview = (ScrollView) findViewById(R.id.mycollId);
			// Posted so the scroll runs after the new chart is laid out, bringing it into view at
			// the bottom.
			scrollview.post(new Runnable() {
				@Override
				public void run() {
					scrollview.fullScroll(ScrollView.FOCUS_DOWN);
				}
			});
		} catch (Exception e) {
		}

	}

	/**
	 * Drops a single trailing comma: "A,B," becomes "A,B", and "A,," becomes "A,". Null or empty
	 * input is returned as is.
	 */
	public String removecomma(String manualFlowValue) {
		if (manualFlowValue != null && manualFlowValue.length() > 0
				&& manualFlowValue.charAt(manualFlowValue.length() - 1) == ',') {
			manualFlowValue = manualFlowValue.substring(0, manualFlowValue.length() - 1);
		}
		return manualFlowValue;
	}

	/* Resets the selection and hides the result layouts */
	private void resetData() {
		// productGrpName, productCode and subProductVal keep their values, and validate re-reads
		// bucket and group from the spinners. So the cleared productName is what blocks the next
		// request until a product or the ALL group is picked again.
		monthName = null;
		bucketNum = null;
		productName = null;
		mcLinearLayout.setVisibility(View.GONE);
		noMcLinearLayout.setVisibility(View.GONE);
	}

	/**
	 * Month as a 1-based number string, set only by the month listener.
	 */
	public String monthNum;

	/**
	 * English month names in calendar order, so index i is month i + 1; setSpinnerData looks up
	 * the current month here by its English name.
	 */
	public static List<String> monthList = Arrays.asList("January", "February", "March", "April", "May", "June", "July",
			"August", "September", "October", "November", "December");
	/**
	 * Static, so it is shared across instances; onCreate replaces it with the list passed in the
	 * intent extras.
	 */
	public static List<String> productGroupList = new ArrayList<String>();

	/*
	 * This Method is use For Populating The Spinners In myCollections Activity
	 */
	private void setSpinnerData() {
		// monthList
		ArrayAdapter<String> monthListAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				monthList);
		monthListAdapter.setDropDownViewResource(R.layout.emptylayout);
		monthListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		monthSpinner.setAdapter(monthListAdapter);
		// Binds plot_chart here, before any collections reply can need it.
		views_graph();

		Calendar cal = Calendar.getInstance(); // creates calendar
		// Formatted in English so indexOf finds it in monthList, and the spinner opens on the
		// current month, for example index 2 for March.
		String strMonth = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(cal.getTime());
		monthSpinner.setSelection(monthList.indexOf(strMonth));

		// productGroupList
		ArrayAdapter<String> productGroupListAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, productGroupList);
		productGroupListAdapter.setDropDownViewResource(R.layout.emptylayout);
		productGroupListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Items come from the static productGroupList set in onCreate.
		productGrpSpinner.setAdapter(productGroupListAdapter);
	}

	/**
	 * Checks bucket, product group, product and sub product in that order, and stops at the first
	 * failure with an alert and false. Bucket and group are read fresh from their spinners, while
	 * product and sub product come from fields the listeners set.
	 */
	private Boolean validate() {

		if (bucketSpinner != null) {
			Object bucketObj = bucketSpinner.getSelectedItem();
			if (bucketObj != null) {
				// bucketNum is the spinner's display text, not an id from listofIds. Null, empty or
				// placeholder text is rejected.
				bucketNum = bucketObj.toString();
			}
		}
		if (bucketNum == null || bucketNum.equals("") || bucketNum.equals("Select Bucket")) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
					"Please select a Bucket");
			return false;

		} else if (productGrpSpinner != null) {
			Object productGrpObj = productGrpSpinner.getSelectedItem();
			if (productGrpObj != null) {
				productGrpName = productGrpObj.toString();
			}
		}

		if (productGrpName == null || productGrpName.equals("")
				|| productGrpName.equalsIgnoreCase("--Select Product Group--")) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "IssueReceipt",
					"Please select a valid Product Group");
			return false;
		}

		else if (productName == null || productName.equals("") || productName.equalsIgnoreCase("select product")) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
					"Please select a valid Product");
			return false;
		} else if (subProductVal == null || subProductVal.equals("")
				|| subProductVal.equalsIgnoreCase("Select Sub Product")) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
					"please select a valid sub product");
			return false;
		}

		return true;

	}

	@Override
	public void onCreate(Bundle bundle) {
		// The theme is applied before super.onCreate and setContentView so the layout inflates
		// with it.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(bundle);
		setContentView(R.layout.my_collections);

		// Installs a VM policy built with no detections enabled.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		if (EcollectConstants.SCREENSHOT_DISABLE) {
			// When the constant enables it, FLAG_SECURE keeps this window out of screenshots and
			// screen recordings.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}

		// The public static exitHandler lets other code end this screen by sending message 0.
		// ownExitHandler keeps this instance's handler so onDestroy can release it.
		exitHandler = ownExitHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				if (msg.what == 0) {
					finish();
				}
			}

		};

		try {
			// Missing extras throw here, and the catch leaves the list unchanged; a missing key
			// makes getStringArrayList return null.
			productGroupList = getIntent().getExtras().getStringArrayList(PRODUCT_GROUP_LIST);

		} catch (Exception e) {
		}

		// Created before the bucket request so the reply has a list to append to.
		listofIds = new ArrayList<String>();
		initializeAllViews();

		// Requested before setSpinnerData and clickListener; the bucket spinner is filled later,
		// when the reply reaches onTaskCompleted.
		ServerAPIWrapper.getBucket(this, "");
		setSpinnerData();
		clickListener();
	}

	@Override
	public void onDestroy() {
		// Hands both handlers to CommonHelper and stores what it returns back in the static field.
		exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through onBackPressed, and returning true stops the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public static Handler exitHandler;
	private Handler ownExitHandler;

	@Override
	public void onPause() {
		super.onPause();
		// The counter is started both on pause and on resume, and is restarted on each user
		// interaction.
		EcollectHelper.COUNTER_CLASS.start();

	}

	@Override
	public void onResume() {
		super.onResume();

		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	/**
	 * Tests url against the endpoint constants in this order, and the first substring match wins:
	 * collections, buckets, products, sub products. In the collections, products and sub products
	 * branches, status 0 means no connection and 200 or 201 means success.
	 */
	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {

		if (url.contains(EcollectConstants.MY_COLLECTIONS)) {

			if (statusCode == 0) {

				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
						"Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {

				try {

					Gson gson = new Gson();

					// Gson returns null for an empty body and leaves absent fields null; both
					// cases lead to the no-data view below.
					myCollectionsDetails = gson.fromJson(response, MyCollectionsDetails.class);
					if (myCollectionsDetails == null || myCollectionsDetails.getMyCollectionFlow() == null
							|| myCollectionsDetails.getMyCollectionReco() == null) {
						Toast.makeText(MyCollectionsSingleSelectionActivity.this, "No Data Found", Toast.LENGTH_LONG)
								.show();
						noMcLinearLayout.setVisibility(View.VISIBLE);
						mcLinearLayout.setVisibility(View.GONE);
						graphLinearLayout.setVisibility(View.GONE);
					} else if (!myCollectionsDetails.equals("")
							&& myCollectionsDetails.getMyCollectionFlow().size() > 0
							|| myCollectionsDetails.getMyCollectionReco().size() > 0) {

						// Shows the results: the flow list, the reco list and the chart.
						mcLinearLayout.setVisibility(View.VISIBLE);
						noMcLinearLayout.setVisibility(View.GONE);
						graphLinearLayout.setVisibility(View.VISIBLE);
						flowsLinearLayout.setVisibility(View.VISIBLE);
						recoLinearLayout.setVisibility(View.VISIBLE);

						// Drop the item at index 6 from the flow list
						if (myCollectionsDetails != null) {
							try {

								myCollectionsDetails.getMyCollectionFlow().remove(6);
							} catch (Exception e) {
							}
						}
						MyCollectionsFlowAdapter flowAdapter = new MyCollectionsFlowAdapter(getApplicationContext(),
								myCollectionsDetails.getMyCollectionFlow());
						flowListView.setAdapter(flowAdapter);
						MyCollectionsRecoAdapter recoAdapter = new MyCollectionsRecoAdapter(getApplicationContext(),
								myCollectionsDetails.getMyCollectionReco());
						recoListView.setAdapter(recoAdapter);
						openChart_new(myCollectionsDetails); // Function For
																// Open Chart of
																// myCollections

					} else {
						noMcLinearLayout.setVisibility(View.VISIBLE);
						mcLinearLayout.setVisibility(View.GONE);
						graphLinearLayout.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					// Any parse or rendering exception falls back to the no-data view.
					noMcLinearLayout.setVisibility(View.VISIBLE);
					mcLinearLayout.setVisibility(View.GONE);
					graphLinearLayout.setVisibility(View.GONE);
				}

			} else if (statusCode == 401) {
				// For this endpoint a 401 only shows a message, whereas the products branch logs
				// the user out.
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
						"Access Denied. Un-Authorized user.");

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
						ERROR_MESS + statusCode + " Unknown Error. Contact Administrator. ");
			}
		} else if (url.contains(EcollectConstants.GET_BUCKET_VAL)) {
			// Only a 200 is handled; any other status leaves the bucket spinner as it was and
			// shows no message.
			if (statusCode == 200) {
				Gson gson = new Gson();
				try {
					List<String> list = new ArrayList<String>();
					JSONArray jsonArray = new JSONArray(response);
					// The spinner items are the placeholder, then ALL, then bucket names in reply
					// order; for example, two buckets give four items.
					list.add("Select Bucket");
					list.add("ALL");
					
					listofIds.add("ALL");
					for (int i = 0; i < jsonArray.length(); i++) {
						Bucket bucket = gson.fromJson(jsonArray.getJSONObject(i).toString(), Bucket.class);
						list.add(bucket.getName());
						listofIds.add(bucket.getId());
					}

					ArrayAdapter<String> bucketdataAdapter = new ArrayAdapter<String>(this,
							android.R.layout.simple_spinner_item, list);
					bucketdataAdapter.setDropDownViewResource(R.layout.emptylayout);
					bucketdataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					bucketSpinner.setAdapter(bucketdataAdapter);

				} catch (JSONException e) {
					// Malformed JSON stops parsing before setAdapter, so the bucket spinner is
					// left unchanged.
					e.printStackTrace();
				}
			}

		}

		else if (url.contains(EcollectConstants.GET_PRODUCTS)) {

			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
						"Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {

				Gson gson = new Gson();
				Product product;

				List<String> list = new ArrayList<String>();

				try {
					// Recreated for each reply. A JSONException partway through keeps the products
					// parsed so far, and a reply with none leaves both spinners untouched.
					productList = new ArrayList<Product>();
					JSONArray jsonArray = new JSONArray(response);
					for (int i = 0; i < jsonArray.length(); i++) {

						product = gson.fromJson(jsonArray.getJSONObject(i).toString(), Product.class);

						productList.add(product);

					}
				} catch (JSONException e) {

				}
				if (productList.size() > 0) {
					subProductIdvalue = new ArrayList<String>();
					productIdvalue = new ArrayList<String>();

					// The same GET_PRODUCTS response is routed by isProductSelected. When false, as set by a
					// product group pick, it fills the product spinner with fresh maps. When true,
					// as set by a product pick, it fills the sub product spinner and adds to the
					// existing maps.
					if (isProductSelected) {
						list.add("Select Sub Product");
					} else {
						productDetailsHashTable = new HashMap<String, String>();
						productCodeHashTable = new HashMap<String, String>();
						list.add("Select Product");
					}

					// Each fill adds an "All" item whose id and code are both "All", so picking it
					// in the product spinner takes the ALL branch of the product listener.
					productDetailsHashTable.put("All", "All");
					productCodeHashTable.put("All", "All");
					list.add("All");
					// Example: products A and B give the items placeholder, All, A, B, with each
					// name mapped to its id and code. A repeated name keeps the later product's id
					// and code.
					for (Product product2 : productList) {
						productDetailsHashTable.put(product2.getName(), product2.getId());
						productCodeHashTable.put(product2.getName(), product2.getCode());
						list.add(product2.getName());

						if (productIdvalue != null) {
							productIdvalue.add(product2.getId());
							subProductIdvalue.add(product2.getId());
						}

					}

					// Both branches build the same item list; only the target spinner differs.
					if (isProductSelected) {
						ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
								android.R.layout.simple_spinner_item, list);

						dataAdapter.notifyDataSetChanged();

						dataAdapter.setDropDownViewResource(R.layout.emptylayout);
						dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

						subProductSpinner.setAdapter(dataAdapter);

					} else {

						ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
								android.R.layout.simple_spinner_item, list);

						dataAdapter.notifyDataSetChanged();

						dataAdapter.setDropDownViewResource(R.layout.emptylayout);
						dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

						productSpinner.setAdapter(dataAdapter);

					}

				}
			} else if (statusCode == 401) {

				// A 401 here ends the session through HomeFragment instead of showing an alert.
				HomeFragment.logout401error(MyCollectionsSingleSelectionActivity.this);

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
						ERROR_MESS + statusCode + " Unknown Error. Contact Administrator. ");
			}
		}

		else if (url.contains(EcollectConstants.GET_SUB_PRODUCTS)) {

			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
						"Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {

				Gson gson = new Gson();
				SubProductPojo subProductPojo;

				List<String> list = new ArrayList<String>();

				try {
					// As with products, a parse error keeps what was read so far, and an empty
					// result leaves the sub product spinner unchanged.
					subProductList = new ArrayList<SubProductPojo>();
					JSONArray jsonArray = new JSONArray(response);
					for (int i = 0; i < jsonArray.length(); i++) {

						subProductPojo = gson.fromJson(jsonArray.getJSONObject(i).toString(), SubProductPojo.class);

						subProductList.add(subProductPojo);

					}
				} catch (JSONException e) {

				}
				// The sub product entries are gathered into list and subProductIdvalue, and list
				// fills the sub product spinner.
				if (subProductList.size() > 0) {

					subProductIdvalue = new ArrayList<String>();
					// ALL comes first, then the codes in reply order. With no placeholder, ALL is
					// the first item a fresh list offers.
					list.add("ALL");
					subProductIdvalue.add("ALL");
					for (SubProductPojo subproduct : subProductList) {

						list.add(subproduct.getCode());

						if (subProductIdvalue != null) {
							subProductIdvalue.add(subproduct.getCode());
						}

					}
					ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
							android.R.layout.simple_spinner_item, list);
					dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					subProductSpinner.setAdapter(dataAdapter);
				}
			} else {
				// A 401 here has no special case and shows the generic error with its code.
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
						ERROR_MESS + statusCode + " Unknown Error. Contact Administrator. ");
			}

		}

	}

	/**
	 * Must run before any chart is drawn, since openChart_new writes into plot_chart.
	 */
	private void views_graph() {
		plot_chart = (LinearLayout) findViewById(R.id.plot_chart);
	}

	@Override
	public void onUserInteraction() {
		// Any touch or key on this screen restarts the counter started on pause and resume.
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}

}
