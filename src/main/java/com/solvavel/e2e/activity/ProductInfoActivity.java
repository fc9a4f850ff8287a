/*
 * Shows fixed product information text and asks for confirmation before the user leaves the
 * screen. onCreate renders an HTML string into the text view. The dashboard and cancel buttons
 * react on touch release. The dashboard button and the overridden back handling each call
 * AlertHelper.displayAlert with a question and a target class name instead of navigating directly.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

public class ProductInfoActivity extends Activity {
    public TextView prodText;
    public Button cancelButton,dashBoardButton;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);

        // The layout must be set before the lookups below, which return null otherwise.
        setContentView(R.layout.product_info);
        prodText = (TextView)findViewById(R.id.prodInfoId);
        cancelButton= (Button)findViewById(R.id.backbutton);
        dashBoardButton= (Button)findViewById(R.id.homebutton);



         // Html.fromHtml turns the br, b and big tags into line breaks, bold and larger text in
         // the text view.
         String text= "<html><body><big>" +"<b>Personal Loans: <br></b> " +
                 "<br>1. Loan amount from 30 Mn VND to 100 Mn VND<br>" +
                 "2. Tenor from 2 years to 10 years<br>" +
                 "3. Customer should be more than 25 years of age and not more than 65 years at the " +
                 "time of loan maturity<br>" +
                 "4. Guarantor not mandatory<br>" +
                 "5. Document Required<br>" +
                 "a. ID Card/ Family Record Book + Driving license<br>" +
                 "b. Electricity bills<br>" +
                 "c. Life Insurance Contract / Loan Contract at other consumer finance companies<br>" +
                 "d. Proof of incomes/ Bank statements/ Motorbike Registration Certificate" +
                 "</big></body><html>";

        prodText.getText().toString();

        prodText.setText(Html.fromHtml(text));


        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN returns true so ACTION_UP also arrives. Only on release is the alpha
                // restored and the prompt shown.
                switch(event.getAction()) {

                    case MotionEvent.ACTION_DOWN : {
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    }

                    case MotionEvent.ACTION_UP: {
                        dashBoardButton.setAlpha(1.0f);

                        AlertHelper.displayAlert( "", "Are you sure you want to go to dashboard ?",
                                "com.solvavel.e2e.activity.HomeFragment", getLayoutInflater());



                        return true;
                    }
                }

                return false;
            }
        });
        cancelButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN : {
                        cancelButton.setAlpha(0.6f);
                        return true;
                    }

                    case MotionEvent.ACTION_UP: {
                        cancelButton.setAlpha(1.0f);
                        // Goes through the overridden onBackPressed, so cancel shows the same
                        // previous-page prompt as the system back key.
                        onBackPressed();
                        return true;
                    }
                }

                return false;
            }
        });


    }

    /**
     * Replaces the default back handling without calling super, so back never finishes this
     * activity by itself; leaving depends on what the alert does. Any exception from showing the
     * alert is ignored here. On the dashboard path the same exception would propagate out of the
     * touch listener.
     */
    @Override
    public void onBackPressed() {

        try {
            AlertHelper.displayAlert("", "Are you sure you want to go to previous page ?",
                    "com.solvavel.e2e.activity.HomeFragment", getLayoutInflater());
        }catch (Exception e) {
        }


    }
}
