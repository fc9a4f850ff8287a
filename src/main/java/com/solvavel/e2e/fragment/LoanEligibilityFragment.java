/*
 * Shows a loan form of two product spinners, five seek bars and an employment radio group, and
 * turns it into a LoanEligibility pojo and a JSON object. Each seek bar runs from 0 to MAXIMA
 * minus MINIMA, and its value view shows MINIMA plus progress; the numbers are later read back by
 * parsing that text. The host must call getValuesFromView first, because it creates the shared
 * loanEligibility field. After it come setValuesToLoanEligibilityPojo, validateData and
 * createJsonObject, which all read that field.
 */
package com.solvavel.e2e.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.pojo.LoanEligibility;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loan eligibility page of the edit-contact screen. The host activity reads the form with
 * getValuesFromView and setValuesToLoanEligibilityPojo, checks it with validateData and posts
 * createJsonObject. Each seek bar sets its value: income from 25,000 up to 10,00,000, current EMIs
 * up to 5,00,000, interest rate up to 20, loan term from 6 to 240 months and age from 21 to 60.
 */
public class LoanEligibilityFragment extends Fragment {

    public static final String TAG = "Loan Eligibity";
    /**
     * Index-aligned with seekBars, valueViews and MAXIMA: 0 income, 1 current EMIs, 2 interest
     * rate, 3 loan term, 4 applicant's age.
     */
    public static final int[] MINIMA = {25000, 0, 0, 6, 21};
    public static final int[] MAXIMA = {1000000, 500000, 20, 240, 60};

    public LoanEligibility loanEligibility;
    public Spinner productSpinner, subProductSpinner;
    public SeekBar[] seekBars = new SeekBar[5];
    public TextView[] valueViews = new TextView[5];
    public TextView productTV, subProductTV, gmiTV, roiTV, loanTermTV, empStatusTV, appAgeTV;
    public RadioGroup employeeStatusRadioGroup;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.loan_eligibility_activity, container, false);
        productSpinner = rootView.findViewById(R.id.levelOneProductSpinner);
        subProductSpinner = rootView.findViewById(R.id.levelOneSubProductSpinner);
        int[] seekIds = {R.id.seek_loan1, R.id.seek_loan2, R.id.seek_loan3, R.id.seek_loan4, R.id.seek_applicationAge};
        int[] valueIds = {R.id.seek_loan1_value, R.id.seek_loan2_vlaue, R.id.seek_loan3_value, R.id.seek_loan4_value,
                R.id.seek_appAge_value};
        for (int i = 0; i < seekIds.length; i++) {
            // The anonymous listener needs a final copy of the loop index to know which value view
            // to update.
            final int index = i;
            seekBars[i] = rootView.findViewById(seekIds[i]);
            valueViews[i] = rootView.findViewById(valueIds[i]);
            // A SeekBar cannot start above 0, so its range is shifted: for the loan term, max is
            // 240 - 6 = 234, and progress 54 shows 6 + 54 = 60.
            seekBars[i].setMax(MAXIMA[i] - MINIMA[i]);
            // Shows the minimum until the bar first moves, since the listener only runs on a
            // change.
            valueViews[i].setText(String.valueOf(MINIMA[i]));
            seekBars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Each move writes minimum plus progress, and this text is what number() later
                    // reads; for income, progress 975000 shows 1000000.
                    valueViews[index].setText(String.valueOf(MINIMA[index] + progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        productTV = rootView.findViewById(R.id.chooseProductTextViewz);
        subProductTV = rootView.findViewById(R.id.subproductTV);
        gmiTV = rootView.findViewById(R.id.gmiTV);
        roiTV = rootView.findViewById(R.id.roiTV);
        loanTermTV = rootView.findViewById(R.id.loanTermTV);
        empStatusTV = rootView.findViewById(R.id.empStatusTV);
        appAgeTV = rootView.findViewById(R.id.appAgeTV);
        employeeStatusRadioGroup = rootView.findViewById(R.id.radio_emp_status);
        // Needs the spinners found above, because it sets their adapter and listener.
        loadProducts();
        return rootView;
    }

    /**
     * Products come from the list cached under "productList"; choosing one offers its
     * sub-products.
     */
    private void loadProducts() {
        final Context context = getActivity();
        SharedPreferences sharedPreferences = context.getSharedPreferences("productList", Context.MODE_PRIVATE);
        List<Product> productList = new ArrayList<Product>();
        Gson gson = new Gson();
        try {
            // The empty default is not a JSON array and throws, leaving the spinner with no
            // products. A bad entry stops the loop, but the products parsed before it are kept.
            JSONArray products = new JSONArray(sharedPreferences.getString("productArray", ""));
            for (int i = 0; i < products.length(); i++) {
                productList.add(gson.fromJson(products.get(i).toString(), Product.class));
            }
        } catch (Exception e) {
        }
        productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                new ProductSpinnerAdapter(context, R.layout.spinnervalue, productList), R.layout.emptylayout, -1, context));
        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When no Product is returned, the sub-product spinner keeps the adapter it
                // already had.
                Product product = (Product) productSpinner.getSelectedItem();
                if (product != null) {
                    subProductSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                            new SubProductSpinnerAdapter(context, R.layout.spinnervalue, product.getSubProducts()),
                            R.layout.emptylayout, -1, context));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Parses the seek value text at the given index; text that is not a number gives 0. A 0 fails
     * validateData for income, interest rate, loan term and age, but passes for current EMIs.
     */
    private double number(int index) {
        try {
            return Double.parseDouble(valueViews[index].getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Reads the form into a new LoanEligibility pojo; setValuesToLoanEligibilityPojo completes it.
     */
    public void getValuesFromView() {
        // A new pojo each call, so values from an earlier read do not carry over.
        loanEligibility = new LoanEligibility();
        Product product = (Product) productSpinner.getSelectedItem();
        // Null when nothing is chosen; validateData rejects null and empty names.
        loanEligibility.setProduct(product != null ? product.getProductName() : null);
        SubProduct subProduct = (SubProduct) subProductSpinner.getSelectedItem();
        loanEligibility.setSubProduct(subProduct != null ? subProduct.getSubProductName() : null);
    }

    public void setValuesToLoanEligibilityPojo() {
        loanEligibility.setGrossMonthlyIncome(number(0));
        loanEligibility.setTotalCurrentEMIs(number(1));
        loanEligibility.setInterestRate(number(2));
        // The cast drops any fraction; the seek text is always a whole number, so nothing is lost.
        loanEligibility.setLoanTerm((int) number(3));
        // With no button checked the id is -1, the lookup finds no view, and the status stays
        // null, which validateData rejects.
        RadioButton checked = rootView.findViewById(employeeStatusRadioGroup.getCheckedRadioButtonId());
        loanEligibility.setEmploymentStatus(checked != null ? checked.getText().toString() : null);
        loanEligibility.setApplicantsAge((int) number(4));
    }

    /**
     * Shows the alert only on failure but always sets the label colour, so a label that was red
     * turns black once its field passes.
     */
    private boolean check(boolean valid, TextView label, String message) {
        if (!valid) {
            CommonHelper.showCustomAlert(getActivity(), getLayoutInflater(), TAG, message);
        }
        label.setTextColor(valid ? Color.BLACK : Color.RED);
        return valid;
    }

    /**
     * Stops at the first failing field, marks its label red and names it in an alert.
     */
    public boolean validateData() {
        LoanEligibility l = loanEligibility;
        // The && chain stops at the first failure, so later labels keep their earlier colour. For
        // example, with a product and sub-product chosen but income at 0, only gmiTV turns red and
        // one alert is shown.
        return check(l.getProduct() != null && !l.getProduct().isEmpty(), productTV, "Please select the Product name")
                && check(l.getSubProduct() != null && !l.getSubProduct().isEmpty(), subProductTV, "Please select the Sub Product name")
                && check(l.getGrossMonthlyIncome() >= 25000, gmiTV, "Gross monthly income should be between 25,000 and 10,00,000.")
                && check(l.getInterestRate() > 0, roiTV, "Interest rate should not be  0.")
                && check(l.getLoanTerm() >= 6, loanTermTV, "Loan Term should be between 0 and 240.")
                && check(l.getEmploymentStatus() != null && !l.getEmploymentStatus().isEmpty(), empStatusTV, "Employment status is mandatory")
                && check(l.getApplicantsAge() >= 21, appAgeTV, "Applicants Age should be between 21 and 60.");
    }

    /**
     * org.json drops a key whose value is null, so an unset product, sub-product or employment
     * status is left out of the object.
     */
    public JSONObject createJsonObject() {
        JSONObject loanObj = new JSONObject();
        try {
            loanObj.put("Product", loanEligibility.getProduct());
            loanObj.put("SubProduct", loanEligibility.getSubProduct());
            loanObj.put("GrossMonthlyIncome", loanEligibility.getGrossMonthlyIncome());
            loanObj.put("TotalCurrentEMIs", loanEligibility.getTotalCurrentEMIs());
            loanObj.put("InterestRate", loanEligibility.getInterestRate());
            loanObj.put("LoanTerm", loanEligibility.getLoanTerm());
            loanObj.put("EmploymentStatus", loanEligibility.getEmploymentStatus());
            loanObj.put("ApplicantsAge", loanEligibility.getApplicantsAge());
        } catch (JSONException e) {
            // If a put throws, the keys added before it stay and the rest are missing from the
            // returned object.
            e.printStackTrace();
        }
        return loanObj;
    }
}
