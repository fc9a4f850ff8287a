/*
 * Shows the repayment view for a loan whose principal, monthly rate, term and instalment arrive as
 * intent extras from the calculator screen. onCreate reads those extras and draws a four-slice pie
 * of the loan amount and the three charges. monthlyBreakUp then builds an amortisation schedule
 * that feeds the list adapter and adds up interestPayable. The graph button forwards the same
 * values plus that total interest. The dashboard button asks for confirmation before opening Home.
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
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.MonthlyBreakUpAadapter;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.EmiPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import unnamed.UiHelper;

public class EMICalculatorPaymentScreen extends Activity{

    public Button showGraphButton, backButton, dashboardButton;
    public ListView monthlyBreakup;
    public ImageView back;
    public EmiPojo emiPojo;
    /**
     * Slices take their colour by slice index modulo this length, so each of the four slices gets
     * its own colour.
     */
    public static int[] COLORS = new int[] {Color.GREEN, Color.BLUE, Color.MAGENTA, Color.CYAN};
    public GraphicalView mChartView;
    public double[] pieChartValues = null;
    public String[] pieChartValueNames = null;
    public CategorySeries mSeries = new CategorySeries("");
    public DefaultRenderer mRenderer = new DefaultRenderer();
    public Bundle bundle = null;
    /**
     * p is the principal, r the monthly rate as a fraction (0.01 for 12% a year, as sent by the
     * calculator screen), n the number of monthly instalments and emiVal the instalment; the other
     * four hold the row being built.
     */
    public double p = 0,r = 0,n = 0,emiVal = 0, monthlyPrincipal,monthlyinterest,total_Monthly_Payment,outstanding;
    public String ip,amc,lpf;
    public static final String TYPE = "type";
    public ArrayList<EmiPojo> emiPojoList = new ArrayList<>();
    public CustomTextView toolbarText,footerTV;
    /**
     * Sum of every row's unrounded interest, forwarded to the graph screen.
     */
    public double interestPayable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emi_calculator_payment_activity);

        bundle = getIntent().getExtras();
        p = bundle.getDouble("p");
        r = bundle.getDouble("r");
        n = bundle.getDouble("n");
        emiVal = bundle.getDouble("emiVal");
        ip = bundle.getString("ip");
        amc = bundle.getString("amc");
        lpf = bundle.getString("lpf");
        // Reset before monthlyBreakUp adds to it, so the total covers this schedule only.
        interestPayable = 0;

        // The charge strings go through Double.valueOf, so each extra must hold numeric text; the
        // calculator screen sends the prefilled values of its disabled fields.
        pieChartValues = new double[] { p,Double.valueOf(ip),Double.valueOf(amc),Double.valueOf(lpf) };
        pieChartValueNames = new String[] { "Loan Amount", "Insurance premium", "Account Maintanance Charge", "LPF Charge"};

        EditText emiValEditext = (EditText) findViewById(R.id.emi_val);
        // The unrounded double is shown, so 100000 over 12 months at 12% displays about 8884.8788
        // with all its digits.
        emiValEditext.setText(String.valueOf(emiVal));
        emiValEditext.setEnabled(false);


        back = findViewById(com.solvavel.crop.R.id.back);
        toolbarText = findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.emi_calculator));
        footerTV = (CustomTextView) findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV,this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Both run after setContentView, which provides the chart layout; monthlyBreakUp must fill
        // emiPojoList and interestPayable before the adapter wraps the list.
        setPieChartView();
        monthlyBreakUp();
        monthlyBreakup=(ListView)findViewById(R.id.monthlyBreakup);
        showGraphButton = (Button)findViewById(R.id.showGraphId);
        backButton = (Button)findViewById(R.id.backbutton);
        dashboardButton = (Button)findViewById(R.id.homebutton);

        MonthlyBreakUpAadapter emiAdapter= new MonthlyBreakUpAadapter(this, emiPojoList);
        monthlyBreakup.setAdapter(emiAdapter);

            showGraphButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EMICalculatorPaymentScreen.this , EMIGraphDisplayActivity.class);
                    // A fresh bundle that shadows the field; it repeats the incoming extras and
                    // adds interestPayable.
                    Bundle bundle = new Bundle();
                    bundle.putDouble("p",p);
                    bundle.putDouble("r",r);
                    bundle.putDouble("n",n);
                    bundle.putDouble("emiVal",emiVal);
                    bundle.putString("ip",ip);
                    bundle.putString("amc",amc);
                    bundle.putString("lpf",lpf);
                    bundle.putDouble("interestPayable",interestPayable);

                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            dashboardButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true on ACTION_DOWN keeps this view receiving the gesture, so the
                    // ACTION_UP case fires; other actions return false.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            // Dim the button while it is pressed
                            dashboardButton.setAlpha(0.6f);

                            return true;
                        }

                        case MotionEvent.ACTION_UP:
                            dashboardButton.setAlpha(1f);
                            confirmationAlertBox();
                            return true;
                    }
                    return false;
                }
            });

            // Same press feedback as the dashboard button, but release goes back instead of
            // asking.
            backButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            // Dim the button while it is pressed
                            backButton.setAlpha(0.6f);

                            return true;
                        }

                        case MotionEvent.ACTION_UP:
                            backButton.setAlpha(1f);
                            onBackPressed();
                            return true;
                    }
                    return false;
                }
            });

    }

    /**
     * Builds E2EHelper's default dialog with only a Yes button, which starts Home on top of this
     * screen. It is shown through UiHelper with a transparent colour and the no-title window
     * feature.
     */
    private void confirmationAlertBox() {
        AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(this, "Are you sure you want to go to dashboard ?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(EMICalculatorPaymentScreen.this , Home.class);
                startActivity(intent);

            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
    }

    /**
     * Builds n rows of a reducing-balance schedule. Interest is outstanding times r, principal is
     * the instalment minus interest, and the balance drops by the principal. With p 100000, r 0.01
     * and emiVal 8884.8788, month 1 gives interest 1000.00, principal 7884.88 and outstanding
     * 92115.12. Month 2 gives interest 921.15, principal 7963.73 and outstanding 84151.39.
     */
    private void monthlyBreakUp(){
        // Starting monthlyinterest at r makes the first row's outstanding*monthlyinterest equal
        // p*r; the total set two lines down is overwritten in the first row.
        monthlyinterest = r;
        monthlyPrincipal = p;
        total_Monthly_Payment = (emiVal*n) - monthlyPrincipal;
        outstanding = p;
        // A whole n gives exactly n rows, a fractional n is cut down (12.5 gives 12), and 0 gives
        // an empty list.
        for (int i = 1; i <= n; i ++){
            emiPojo =new EmiPojo();
            if(i == 1){
                monthlyinterest = outstanding*monthlyinterest;
                monthlyPrincipal = emiVal - monthlyinterest;
                total_Monthly_Payment = monthlyinterest + monthlyPrincipal;
                outstanding = (outstanding - monthlyPrincipal);
            }else {
                monthlyinterest = outstanding*r;
                monthlyPrincipal =decimalPoints(emiVal)  - monthlyinterest;//TODO need avoid to round off.
                total_Monthly_Payment = monthlyinterest + monthlyPrincipal;
                outstanding = (outstanding - monthlyPrincipal);
            }
            try {

                // Added before rounding, so the total keeps full precision while the rows store
                // two-decimal figures.
                interestPayable = interestPayable+ monthlyinterest;

            }catch (Exception e){
                e.printStackTrace();
            }
            emiPojo.setMonthlyInterest(decimalPoints(monthlyinterest) );
            emiPojo.setMonthlyPrincipal(decimalPoints(monthlyPrincipal));
            emiPojo.setTotalMonthlyPayment(decimalPoints(total_Monthly_Payment));
            emiPojo.setOutstandingAmount(decimalPoints(outstanding));
            emiPojoList.add(emiPojo);

        }
        System.out.print(emiPojoList);

    }

    private void initView() {

        ArrayList<ApplicantDetails> PendingArrayList = new ArrayList<>();

        ApplicantDetails rm1 = new ApplicantDetails();
        rm1.setStatus("1");
        rm1.setDate("22");
        PendingArrayList.add(rm1);

        rm1 = new ApplicantDetails();
        rm1.setStatus("2");
        rm1.setDate("22");
        PendingArrayList.add(rm1);

        rm1 = new ApplicantDetails();
        rm1.setStatus("3");
        rm1.setDate("22");
        PendingArrayList.add(rm1);

    }

    /**
     * Configures the renderer, creates the pie view once and attaches it to the chart layout, or
     * repaints an existing view, then adds the slices.
     */
    private void setPieChartView(){


        mRenderer.setApplyBackgroundColor(true);
        mRenderer.setBackgroundColor(Color.argb(100, 50, 50, 50));
        mRenderer.setChartTitleTextSize(20);
        mRenderer.setLabelsTextSize(15);
        mRenderer.setLegendTextSize(15);
        mRenderer.setMargins(new int[]{20, 30, 15, 0});
        mRenderer.setZoomButtonsVisible(true);
        mRenderer.setStartAngle(90);

        if (mChartView == null) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
            mChartView = ChartFactory.getPieChartView(this, mSeries,
                    mRenderer);
            mRenderer.setClickEnabled(true);
            mRenderer.setSelectableBuffer(10);
            layout.addView(mChartView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        } else {
            mChartView.repaint();
        }

        fillPieChart();
    }

    /**
     * Adds one slice per value, taking the label and amount from the parallel arrays at the same
     * index. Each label gets its 1-based position appended, such as "Loan Amount1". A matching
     * SimpleSeriesRenderer is added in the same order, which pairs each colour with its slice.
     */
    public void fillPieChart() {
        for (int i = 0; i < pieChartValues.length; i++) {
            mSeries.add(pieChartValueNames[i] + (mSeries.getItemCount() + 1),
                    pieChartValues[i]);
            SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
            renderer.setColor(COLORS[(mSeries.getItemCount() - 1)
                    % COLORS.length]);
            mRenderer.addSeriesRenderer(renderer);
            if (mChartView != null) {
                mChartView.repaint();
            }

        }
    }
    /**
     * Rounds to two decimals by formatting and parsing back; US symbols give the dot separator
     * Double.valueOf needs. For example, 8884.8788 becomes "8884.88", and 0.456 becomes ".46",
     * which parses to 0.46.
     */
    private double decimalPoints(double emiVal){
        DecimalFormat df = null;
        try {
            df = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US));
        }catch (Exception e){
            e.printStackTrace();
        }
        return   Double.valueOf(df.format(emiVal));
    }
}
