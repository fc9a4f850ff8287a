/*
 * Collects a loan amount, an annual rate in percent and a term counted in monthly periods,
 * computes the equal monthly instalment and opens EMICalculatorPaymentScreen. The three charge
 * fields are prefilled and disabled. On Calculate, validate checks that the loan fields are
 * filled, and the values are parsed. calculateEmi then turns r into a monthly fraction and sets
 * emiVal. A bundle carries p, the converted r, n, emiVal and the charge strings to the next
 * screen. Any exception in that chain is caught and shown as a mandatory-fields alert.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.pojo.EmiPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class EMICalculatorScreenActivity extends Activity{

    public Button calculateEmiButton, homeButton, backBtn;
    public EditText iPEditText,aMCEditext,lpfChargeEditext, roiEditTextEditext,loanPeriodEditext,loanAmountEditext;
    public ImageView back;
    public double  emiVal  = 0;
    public ListView monthlyBreakup;
    /**
     * After calculateEmi, r holds the monthly fraction rather than the typed percentage, and that
     * converted value is what gets sent.
     */
    public double monthlyPrincipal,monthlyinterest,total_Monthly_Payment,p =0,r = 0,n = 0,outstanding;
    public EmiPojo emiPojo;
    public ArrayList<EmiPojo> emiPojoList = new ArrayList<>();
    public CustomTextView toolbarText,footerTV;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emi_calculate_screen_main);

        calculateEmiButton = (Button)findViewById(R.id.calculateEmiButton);
        iPEditText = (EditText)findViewById(R.id.insurance_premium);
        aMCEditext = (EditText)findViewById(R.id.maintenance_charges);
        lpfChargeEditext = (EditText)findViewById(R.id.lpf_charges);
        roiEditTextEditext = (EditText) findViewById(R.id.rate_of_interest_screen);
        loanPeriodEditext = (EditText) findViewById(R.id.loan_period);
        loanAmountEditext = (EditText) findViewById(R.id.net_loan);
        backBtn = (Button)findViewById(R.id.backbutton);
        homeButton = (Button)findViewById(R.id.homebutton);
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

        // These reach the payment screen as strings parsed with Double.valueOf, so they must stay
        // numeric.
        iPEditText.setText("342");
        aMCEditext.setText("285");
        lpfChargeEditext.setText("5000");
        iPEditText.setEnabled(false);
        aMCEditext.setEnabled(false);
        lpfChargeEditext.setEnabled(false);

        calculateEmiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // validate only rejects blank text; input such as "12a" passes it, then
                    // Double.valueOf throws NumberFormatException, which the catch below reports.
                    if (validate()) {

                    p = Double.valueOf(loanAmountEditext.getText().toString());
                    r = Double.valueOf(roiEditTextEditext.getText().toString());
                    n = Double.valueOf(loanPeriodEditext.getText().toString());
                    // Runs after p, r and n are read and before the bundle is filled, because it
                    // replaces r and sets emiVal.
                    calculateEmi();
                    Bundle bundle = new Bundle();
                    bundle.putDouble("p",p);
                    bundle.putDouble("r",r);
                    bundle.putDouble("n",n);
                    bundle.putDouble("emiVal",emiVal);
                    bundle.putString("ip",iPEditText.getText().toString());
                    bundle.putString("amc",aMCEditext.getText().toString());
                    bundle.putString("lpf",lpfChargeEditext.getText().toString());
                    Activity activity = EMICalculatorScreenActivity.this;
                    Intent intent = new Intent(EMICalculatorScreenActivity.this , EMICalculatorPaymentScreen.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

            }
        }catch(Exception e){
                e.printStackTrace();
                Activity activity = EMICalculatorScreenActivity.this;
                CommonHelper.showCustomAlert(activity, getLayoutInflater(), "EMI ", "Please enter mandatory fields");
            }
        }
        });

        // True on ACTION_DOWN keeps the gesture coming until ACTION_UP, which restores the alpha
        // and shows the dashboard alert; other actions return false.
        homeButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Dim the button while it is pressed
                        homeButton.setAlpha(0.6f);

                        return true;
                    }

                    case MotionEvent.ACTION_UP:
                        homeButton.setAlpha(1f);
                        AlertHelper.displayAlert("", "Are you sure you want to go to dashboard ?", "com.solvavel.e2e.activity.HomeFragment", getLayoutInflater());
                        return true;
                }
                return false;
            }
        });

        // Same press feedback; on release this button starts Home instead of going back.
        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Dim the button while it is pressed
                        backBtn.setAlpha(0.6f);

                        return true;
                    }

                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha(1f);
                        Intent intent = new Intent(EMICalculatorScreenActivity.this , Home.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Converts the annual percentage to a monthly fraction, then applies p*r*(1+r)^n / ((1+r)^n -
     * 1). For p 100000, rate 12 and n 12, r becomes 0.01 and (1.01)^12 is about 1.126825, so
     * emiVal is about 1126.825 / 0.126825 = 8884.88. A second call would divide r again, so it
     * runs once per click, after r is reread.
     */
    private void calculateEmi(){
        r = r/(100*12);
        emiVal =(p*r*(Math.pow(1+r,n))/(Math.pow(1+r, n)-1));
    }
    /**
     * Builds reducing-balance rows: interest is outstanding times the monthly r, principal is the
     * instalment minus interest, and the balance drops by the principal. Each row's values are
     * stored rounded to two places.
     */
    private void monthlyBreakUp(){
        monthlyinterest = r;
        monthlyPrincipal = p;
        total_Monthly_Payment = (emiVal*n) - monthlyPrincipal;
        outstanding = p;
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
            emiPojo.setMonthlyInterest(decimalPoints(monthlyinterest) );
            emiPojo.setMonthlyPrincipal(decimalPoints(monthlyPrincipal));
            emiPojo.setTotalMonthlyPayment(decimalPoints(total_Monthly_Payment));
            emiPojo.setOutstandingAmount(decimalPoints(outstanding));
            emiPojoList.add(emiPojo);

        }
        System.out.print(emiPojoList);

    }
    /**
     * Rounds to two decimals by formatting with "##.00" and parsing back; this formatter uses the
     * default locale's symbols.
     */
    private double decimalPoints(double emiVal){
        DecimalFormat df = null;
        try {
            df = new DecimalFormat("##.00");
        }catch (Exception e){
            e.printStackTrace();
        }
        return   Double.valueOf(df.format(emiVal));
    }
    /**
     * Checks the rate, then the loan amount, then the period. It shows an alert for the first
     * field that is null or blank after trim and returns false. It returns true only when all
     * three have text. Despite its name, roiEditable holds the loan amount text, and rIEditable
     * holds the rate.
     */
    private boolean validate() {
        Editable roiEditable = loanAmountEditext.getText();
        Editable loanPeriodEditable = loanPeriodEditext.getText();
        Editable rIEditable = roiEditTextEditext.getText();
        String roiVal = null;
        String loanPeriodVal = null;
        String rIVal = null;
        if (roiEditable != null) {
            roiVal = roiEditable.toString();
        }
        if (loanPeriodEditable != null) {
            loanPeriodVal = loanPeriodEditable.toString();
        }
        if (rIEditable != null) {
            rIVal = rIEditable.toString();
        }
        if (rIVal == null || rIVal.trim().equals("")) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyleadsUploadDocsActivity", "“Please enter Rate of Interest");
            return false;
        }
        if (roiVal == null || roiVal.trim().equals("")) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyleadsUploadDocsActivity", "Please enter Loan amount");
            return false;
        }
         if (loanPeriodVal == null || loanPeriodVal.trim().equals("")) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyleadsUploadDocsActivity", "Please enter loan period");
            return false;
        }

        return true;
    }


}
