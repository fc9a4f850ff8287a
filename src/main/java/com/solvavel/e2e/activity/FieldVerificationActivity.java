package com.solvavel.e2e.activity;

import android.os.Bundle;

import com.solvavel.e2e.activity.converts.MyQueue;

/**
 * Field verification of the selected queue lead: the three-level queue screen opened on its third
 * level, the field verification form, under its own title.
 */
public class FieldVerificationActivity extends MyQueue {

    public static final int FIELD_VERIFICATION_PAGE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("page", FIELD_VERIFICATION_PAGE);
        super.onCreate(savedInstanceState);
        toolbarText.setText("Field Verification");
    }
}
