package com.solvavel.e2e.activity;

import android.content.Context;

import java.util.ArrayList;

/**
 * Level-2 page of a lead opened from My Leads: the same form as AddLeadLevel2DynamicFragment,
 * editing the lead stored in the "myleadsummary" preferences.
 */
public class MyLeadLevel2Fragment extends AddLeadLevel2DynamicFragment {

    /**
     * FIR results of this page, newest first: "true" for each score received, and the score.
     */
    public static ArrayList<String> firstatus = new ArrayList<String>();
    public static ArrayList<Double> firsavedValue = new ArrayList<Double>();

    public MyLeadLevel2Fragment() {
        screenType = "myleads";
    }

    @Override
    public String getLeadId() {
        return context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("leadid", "");
    }

    @Override
    public void recordFirScore(float score) {
        firstatus.add(0, String.valueOf(true));
        firsavedValue.add(0, (double) score);
    }
}
