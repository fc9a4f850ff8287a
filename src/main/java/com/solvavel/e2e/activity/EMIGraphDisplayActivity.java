/*
 * Shows a pie chart of a loan's cost parts from values passed in the launching Intent's extras,
 * reusing the EMI payment layout with its list and EMI widgets hidden. onCreate reads the
 * principal, rate, tenure, EMI, interest and three charge strings, builds five values and five
 * matching labels, and then calls setPieChartView. That method sets up the shared renderer,
 * attaches the chart view once and appends one slice per value through fillPieChart. Going back
 * sends p, r, n, emiVal and the charge strings on to EMICalculatorPaymentScreen, and the dashboard
 * button asks for confirmation before opening Home.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.EmiPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import unnamed.UiHelper;

/*@Purpose:
 * This screen displays a pie chart of the EMI breakup
 */

public class EMIGraphDisplayActivity extends Activity {
    public GraphicalView mChartView;
    public LinearLayout layout;
    public LinearLayout headerlayout;

    public ListView headerList;
    public Button showGraphButton;
    public Button backButton;
    public Button dashboardButton;
    public TextView emi;
    public static final String TYPE = "type";
    /**
     * One color per slice. fillPieChart takes the index modulo the array length, so a sixth slice
     * would reuse the first color.
     */
    public static int[] COLORS = new int[]{Color.parseColor("#87cefa"), Color.parseColor("#F4C430"), Color.parseColor("#C0C0C0"), Color.parseColor("#999900"),Color.parseColor("#00BFFF")};
    /**
     * Parallel with pieChartValueNames: the same index pairs an amount with its label. Both are
     * set in onCreate before the chart is filled.
     */
    public double pieChartValues[] = null;
    public String pieChartValueNames[] = null;
    public CategorySeries mSeries = new CategorySeries("");
    public DefaultRenderer mRenderer = new DefaultRenderer();
    /**
     * Read from the extras in onCreate and put back into the bundle by onBackPressed.
     */
    public double p = 0, r = 0, n = 0, emiVal = 0.0;
    /**
     * Kept as strings for the return trip and parsed with Double.valueOf for the chart. A null or
     * non-numeric value makes onCreate throw.
     */
    public String ip, amc, lpf;
    public CustomTextView toolbarText;
    public ImageView back;
    public double monthlyinterest, monthlyPrincipal;
    public Bundle bundle = null;
    public double outstanding;
    public ArrayList<EmiPojo> emiPojoList = new ArrayList<>();
    public EmiPojo emiPojo;
    public double monthlyInterestPayable, total_Monthly_Payment;
    public ListView monthlyBreakup;
    public CustomTextView footerTV;

    /**
     * Only a positive button is attached here. Choosing Yes starts Home on top of this activity.
     */
    private void confirmationAlertBox() {
        final AlertDialog.Builder confirmationBuilder = E2EHelper.defaultDialog(this,
                "Are you sure you want to go to dashboard ?");
        confirmationBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(EMIGraphDisplayActivity.this,
                        Home.class);
                startActivity(intent);
            }
        });
        AlertDialog dialog = confirmationBuilder.create();
        // shows the dialog through the shared helper
        UiHelper.showDialog(Color.TRANSPARENT,dialog.getWindow(),dialog,Window.FEATURE_NO_TITLE);

    }

    private void setPieChartView() {

        mRenderer.setApplyBackgroundColor(true);
        mRenderer.setBackgroundColor(Color.WHITE);
        mRenderer.setChartTitleTextSize(20);
        mRenderer.setLabelsTextSize(18);
        mRenderer.setLegendTextSize(18);
        mRenderer.setLabelsColor(Color.BLACK);
        mRenderer.setScale((float) 1.25);
        mRenderer.setMargins(new int[]{20, 30, 15, 0});
        mRenderer.setZoomButtonsVisible(true);
        // Starts the first slice at 90 degrees instead of the renderer's default angle.
        mRenderer.setStartAngle(90);

        // The chart view is created and added to the layout only once. Later calls just repaint
        // the existing view.
        if (mChartView == null) {
            mChartView = ChartFactory.getPieChartView(this, mSeries, mRenderer);
            mRenderer.setClickEnabled(true);
            mRenderer.setSelectableBuffer(10);
            layout.addView(mChartView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

        } else {
            mChartView.repaint();
        }
        // Runs after the view exists, so the repaint inside the loop reaches the chart.
        fillPieChart();
    }

    /**
     * Appends every value with its label to mSeries and adds a matching series renderer. Each call
     * adds slices again, so calling it twice would duplicate the chart. pieChartValueNames must be
     * at least as long as pieChartValues.
     */
    public void fillPieChart() {
        for (int i = 0; i < pieChartValues.length; i++) {
            mSeries.add(pieChartValueNames[i], pieChartValues[i]);
            SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
            // The color comes from the slice count after the add. For example, the third slice
            // gives count 3, index 2 and the third color.
            renderer.setColor(COLORS[(mSeries.getItemCount() - 1) % COLORS.length]);
            mRenderer.addSeriesRenderer(renderer);
            if (mChartView != null) {
                mChartView.repaint();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The base call finishes this activity, and the payment screen is then started with the
        // same inputs it needs to rebuild.
        super.onBackPressed();
        Intent emiPayment = new Intent(EMIGraphDisplayActivity.this, EMICalculatorPaymentScreen.class);
        Bundle ebundle = new Bundle();
        ebundle.putDouble("p", p);
        ebundle.putDouble("r", r);
        ebundle.putDouble("n", n);
        ebundle.putDouble("emiVal", emiVal);
        ebundle.putString("ip", ip);
        ebundle.putString("amc", amc);
        ebundle.putString("lpf", lpf);
        emiPayment.putExtras(ebundle);
        startActivity(emiPayment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.emi_calculator_payment_activity);
        showGraphButton = (Button) findViewById(R.id.showGraphId);
        showGraphButton.setVisibility(View.GONE);
        bundle = getIntent().getExtras();
        // getDouble returns 0.0 for an absent key. If the Intent carries no extras, bundle is null
        // and these reads throw.
        p = bundle.getDouble("p");
        r = bundle.getDouble("r");
        n = bundle.getDouble("n");
        emiVal = bundle.getDouble("emiVal");
        ip = bundle.getString("ip");
        amc = bundle.getString("amc");
        lpf = bundle.getString("lpf");
        // Unlike the other doubles, this value is used only for the chart and is not passed back
        // on return.
        monthlyInterestPayable = bundle.getDouble("interestPayable");

        // The order must match the labels on the next line: principal, LPF, account maintenance
        // charge, insurance premium, then interest.
        pieChartValues = new double[]{p, Double.valueOf(lpf), Double.valueOf(amc), Double.valueOf(ip), monthlyInterestPayable};
        pieChartValueNames = new String[]{"Net Loan Amount", "LPF Charge", "Account Maintanance Charge", "Insurance premium", "Interest Payable"};
        EditText emiValue = (EditText) findViewById(R.id.emi_val);
        emiValue.setText(String.valueOf(emiVal));
        emiValue.setEnabled(false);
        // The layout is shared with the payment screen, so its EMI field and graph button are
        // hidden here.
        emiValue.setVisibility(View.GONE);
        layout = (LinearLayout) findViewById(R.id.chart);
        headerlayout = (LinearLayout) findViewById(R.id.BBPay_listheader);
        headerList = (ListView) findViewById(R.id.monthlyBreakup);
        backButton = (Button) findViewById(R.id.backbutton);
        dashboardButton = (Button) findViewById(R.id.homebutton);
        emi = (TextView) findViewById(R.id.emiText);
        emi.setVisibility(View.GONE);
         // This id comes from a different module's R class than the rest of the layout.
         back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.emi_calculator));
        footerTV=findViewById(R.id.footerTV);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        headerList.setVisibility(View.GONE);
        headerlayout.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        // Pressing dims the button to 0.6 alpha. Releasing restores it and opens the confirmation.
        // Returning true consumes these events, so no separate click listener is involved.
        dashboardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        dashboardButton.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashboardButton.setAlpha(1);
                        confirmationAlertBox();
                        return true;
                }
                return false;
            }
        });

        // Same press-and-release handling as the dashboard button, but releasing runs the back
        // navigation.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1);
                        onBackPressed();
                        return true;
                }
                return false;
            }
        });
        // Must run after layout is looked up, because the chart view is added to it.
        setPieChartView();
        // Fills the footer text through the shared utility.
        AppUtils.setDateandTime(footerTV,this);
    }


}
