package com.solvavel.e2e.activity.MyQueue;

import android.content.Context;

import com.solvavel.e2e.activity.AddLeadLevel2DynamicFragment;

import java.util.ArrayList;

/**
 * Level-2 page of a lead opened from My Queue: the same form as AddLeadLevel2DynamicFragment,
 * editing the lead stored in the "myleadsummary" preferences.
 */
public class MyQueueLevel2Fragment extends AddLeadLevel2DynamicFragment {

    /**
     * FIR results of this page, newest first: "true" for each score received, and the score.
     */
    public static ArrayList<String> firstatus = new ArrayList<String>();
    public static ArrayList<String> firsavedValue = new ArrayList<String>();

    public MyQueueLevel2Fragment() {
        screenType = "myqueue";
    }

    /**
     * Called by MyQueue when its level-2 page is selected.
     */
    public void setLevel2View() {
        updateView();
    }

    @Override
    public String getLeadId() {
        return context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("leadid", "");
    }

    @Override
    public void recordFirScore(float score) {
        firstatus.add(0, String.valueOf(true));
        firsavedValue.add(0, String.valueOf(score));
    }
}
