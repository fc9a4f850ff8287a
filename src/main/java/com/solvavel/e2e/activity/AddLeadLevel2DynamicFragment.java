/*
 * Runs the second page of the three-page lead form: each time the page is shown, updateView
 * rebuilds the level-2 fields and fills them from the "LevelData" preferences. updateView must run
 * before submit, because it sets sharedpreferences and the field lists that saving and
 * createJSONObject read. Saving is a chain of steps: validate, write the values to preferences,
 * send the edited lead, then, when that reply succeeds, send the status update. Only when the
 * second reply arrives does the page move to level 3. A separate path requests the FIR score: the
 * confirmation dialog, then getFirJson, then showFirScore on the reply. Static fields are shared
 * with UmeedLevelSeparateHelper and the level-1 fragment, and the two subclasses override
 * getLeadId and recordFirScore.
 */
package com.solvavel.e2e.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.FirRequest;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Level-2 page of the lead form. It shows the fields that the lead template puts under "level 2"
 * (UmeedLevelSeparateHelper builds them together with the level-1 fields), fills them from the
 * LevelData preferences, and on save validates them, stores them, sends the edited lead and marks
 * it Level2Submitted before moving on to level 3. Once all twelve scoring fields are chosen the
 * helper enables generateFIRButton, which requests the FIR score for the lead.
 * MyLeadLevel2Fragment and MyQueueLevel2Fragment are the same page under the My Leads and My Queue
 * screens.
 */
public class AddLeadLevel2DynamicFragment extends Fragment implements OnTaskCompleted {

    public static final String LEVEL_ID = "L2";
    /**
     * Status sent to the server and stored under "ApplicationStatus" once the edited lead has been
     * accepted.
     */
    public static final String LEVEL2_SUBMITTED = "Level2Submitted";
    /**
     * Passed to every helper call and alert on this page.
     */
    public final String TAG = "Add Leads-2";

    /**
     * Number of scoring fields chosen so far; UmeedLevelSeparateHelper keeps it and enables
     * generateFIRButton when it reaches twelve.
     */
    public static int countAdd = 0;
    /**
     * True once a FIR score has come back for the current lead, after which it cannot be
     * requested again.
     */
    public static boolean enableFirBtn = false;
    /**
     * FIR results, newest first: whether a score was received and the score itself.
     */
    public static ArrayList<Boolean> firstatus = new ArrayList<>();
    /**
     * Grows in step with firstatus, both at index 0, so index i in the two lists refers to the
     * same result.
     */
    public static ArrayList<Float> firsavedValue = new ArrayList<>();
    /**
     * Replaced by the helper's level-2 list in updateView; createJSONObject builds the request
     * from whatever list it holds then.
     */
    public static List<CustomField> dynamicCustFieldList = new ArrayList<>();
    /**
     * Static so the helper can enable it; onCreateView reassigns it, so it refers to the button of
     * the most recently created view.
     */
    public static CustomButton generateFIRButton;

    /**
     * The "title" argument overrides this in onAttach, and subclass constructors set their own
     * value; any value other than "addleads" makes updateView copy the lead summary into
     * preferences.
     */
    public String screenType = "addleads";
    public Context context;
    /**
     * Null until updateView runs, and submit and createJSONObject read it, so the page must have
     * been updated before it is saved.
     */
    public SharedPreferences sharedpreferences;
    /**
     * updateView points these at the helper's own lists rather than copies, so the helper and this
     * page work on the same objects.
     */
    public List<TextView> dynamicTextViewList = new ArrayList<>();
    public List<Object> dynamicViewList = new ArrayList<>();
    public LinearLayout parentLayout;
    public ImageView firReport;
    public CustomTextView firResultTextView;
    public Button levelOneButton, levelThreeButton, saveButton;

    /**
     * The title becomes screenType when the fragment attaches.
     */
    public static AddLeadLevel2DynamicFragment newInstance(String title) {
        AddLeadLevel2DynamicFragment fragment = new AddLeadLevel2DynamicFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Without a "title" argument, screenType keeps its default or the value set by a subclass
        // constructor.
        if (getArguments() != null && getArguments().containsKey("title")) {
            screenType = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_leads_level_2_dynamic, container, false);
        parentLayout = view.findViewById(R.id.level2Layout);
        generateFIRButton = view.findViewById(R.id.generateFIRButton);
        firReport = view.findViewById(R.id.firReport);
        firResultTextView = view.findViewById(R.id.firresultdisplayText);
        levelOneButton = view.findViewById(R.id.level1Btn);
        levelThreeButton = view.findViewById(R.id.level3Btn);
        saveButton = view.findViewById(R.id.savebtn);
        // Enabled only when exactly twelve scores are chosen and no score has come back yet: with
        // countAdd 11 it stays disabled, and with 12 but enableFirBtn true it is also disabled.
        generateFIRButton.setEnabled(countAdd == 12 && !enableFirBtn);

        generateFIRButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again on click because the button state can be stale; when offline, the
                // click does nothing.
                if (!enableFirBtn && CommonHelper.isOnline(context)) {
                    confirmFirRequest();
                }
            }
        });
        levelOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page indices start at 0: 0 is level 1 and 2 is level 3.
                goToPage(0);
            }
        });
        levelThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPage(2);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return view;
    }

    /**
     * Rebuilds the level-2 form from the helper's current level-2 lists and fills it from the
     * LevelData preferences. Under My Leads and My Queue the stored lead summary is copied into
     * the preferences first.
     */
    public void updateView() {
        sharedpreferences = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel2;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel2;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel2;
        // The helper's static context and layout now refer to this page; the last page to run
        // updateView owns them.
        UmeedLevelSeparateHelper.context = context;
        UmeedLevelSeparateHelper.parentLayout = parentLayout;
        // The summary is copied first so that setDataToView below finds the lead's stored values
        // in preferences; if the summary is not valid JSON, the copy is skipped.
        if (!screenType.equalsIgnoreCase("addleads")) {
            try {
                SaveDataHelper.saveDataInSharedPrefsFromJSONObject(dynamicCustFieldList,
                        new JSONObject(getLeadSummary()), context, TAG);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Cleared before rebuilding so that repeated calls do not stack duplicate fields.
        parentLayout.removeAllViews();
        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,
                dynamicCustFieldList);
        DataInitializerHelper.setDataToView(sharedpreferences, TAG, context, parentLayout,
                dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, screenType);
        // Recomputed because countAdd may have changed since onCreateView set the button.
        generateFIRButton.setEnabled(countAdd == 12 && !enableFirBtn);
    }

    public String getLeadSummary() {
        // Returns an empty string when no summary is stored.
        return context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("myleadsummarydata", "");
    }

    /**
     * Id of the lead being edited: the one level 1 created or loaded.
     */
    public String getLeadId() {
        return AddLeadLevel1DynamicFragment.leadIDStatic;
    }

    /**
     * The three checks short-circuit in this order (required fields, then validateData with true,
     * then with false), so a later check runs only if the earlier ones pass.
     */
    public boolean validate() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        return DataValidateHelper.validateRequiredFields(TAG, context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList, inflater)
                && DataValidateHelper.validateData(true, TAG, context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList, inflater)
                && DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList, inflater);
    }

    public void submit() {
        if (validate()) {
            // Values go into preferences first, because createJSONObject reads them back from
            // there to build the request.
            SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList,
                    dynamicViewList, dynamicCustFieldList, null, null, getLeadId());
            // The reply reaches onTaskCompleted under the EDIT_LEAD_UMEED URL, which starts the
            // status update.
            ServerAPIWrapper.editLeadUmeed(context, createJSONObject().toString(), this);
        }
    }

    /**
     * The stored lead summary with the level-2 values laid over it, wrapped as the edit-lead
     * request.
     */
    public JSONObject createJSONObject() {
        JSONObject request = new JSONObject();
        try {
            JSONObject leadData;
            // If the summary is missing or not valid JSON, the request is built on an empty object
            // holding only the level-2 values.
            try {
                leadData = new JSONObject(getLeadSummary());
            } catch (JSONException e) {
                leadData = new JSONObject();
            }
            // Each level-2 field's stored value (an empty string if none) is written into leadData
            // under its label id, over any value the summary already had.
            for (CustomField field : dynamicCustFieldList) {
                SaveDataHelper.createJsonObject(field.getLabelId(),
                        sharedpreferences.getString(field.getLabelId(), ""), field, leadData);
            }
            // Put after the field values, so this id wins over any field stored under the same
            // key.
            leadData.put("leadId", getLeadId());
            SaveDataHelper.saveJsontoJson(leadData, request);
            request.put("leadData", leadData);
            request.put("id", getLeadId());
            // The workflow name comes from the level-1 page, like the lead id.
            request.put("WorkFlowName", AddLeadLevel1DynamicFragment.workflowDynamic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put fails, the request is returned with only the entries added before the failure.
        return request;
    }

    public void goToPage(int page) {
        // Only these three host screens can navigate; under any other activity nothing happens.
        if (getActivity() instanceof AddLead) {
            ((AddLead) getActivity()).setPage(page);
        } else if (getActivity() instanceof MyLeads) {
            ((MyLeads) getActivity()).setPage(page);
        } else if (getActivity() instanceof MyQueue) {
            ((MyQueue) getActivity()).setPage(page);
        }
    }

    private void confirmFirRequest() {
        // Only "yes" sends the request; "no" just closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(" Alert! ")
                .setMessage("Are you sure ? you will not get another chance to change any entered value.")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reply arrives in onTaskCompleted under the GET_FIR_REPORT URL.
                        ServerAPIWrapper.getFIRReport(context, getFirJson(), AddLeadLevel2DynamicFragment.this);
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    /**
     * The twelve scores the helper recorded for the chosen options, each sent as text.
     */
    public String getFirJson() {
        // Each score is sent as its string form, so a stored 3 goes out as "3", and Gson writes
        // the object as JSON.
        FirRequest firRequest = new FirRequest();
        firRequest.setScoreAnyLoanRunning(UmeedLevelSeparateHelper.ScoreAnyLoanRunning + "");
        firRequest.setScoreBorrowerAge(UmeedLevelSeparateHelper.ScoreBorrowerAge + "");
        firRequest.setScoreDependent(UmeedLevelSeparateHelper.ScoreDependent + "");
        firRequest.setScoreEarningFamilyMember(UmeedLevelSeparateHelper.ScoreEarningFamilyMember + "");
        firRequest.setScoreExperienceinbusiness(UmeedLevelSeparateHelper.ScoreExperienceinbusiness + "");
        firRequest.setScoreFamilyMemberCount(UmeedLevelSeparateHelper.ScoreFamilyMemberCount + "");
        firRequest.setScoreIncomeotherthanbusiness(UmeedLevelSeparateHelper.ScoreIncomeotherthanbusiness + "");
        firRequest.setScoreIncomeType(UmeedLevelSeparateHelper.ScoreIncomeType + "");
        firRequest.setScoreMonthlyFamilyIncome(UmeedLevelSeparateHelper.ScoreMonthlyFamilyIncome + "");
        firRequest.setScorePlaceofBusiness(UmeedLevelSeparateHelper.ScorePlaceofBusiness + "");
        firRequest.setScorePropertyUsage(UmeedLevelSeparateHelper.ScorePropertyUsage + "");
        firRequest.setScoreSeasonalbusiness(UmeedLevelSeparateHelper.ScoreSeasonalbusiness + "");
        return new Gson().toJson(firRequest);
    }

    /**
     * Keeps a received score in this page's FIR lists.
     */
    public void recordFirScore(float score) {
        // Inserting at index 0 keeps the newest result first; subclasses override this method to
        // record into their own lists.
        firstatus.add(0, true);
        firsavedValue.add(0, score);
    }

    /**
     * Shows the score band (below 1.75 red, below 2.5 amber, above that green), records the score
     * and closes the FIR request for this lead.
     */
    private void showFirScore(String body) {
        firReport.setVisibility(View.VISIBLE);
        firResultTextView.setVisibility(View.VISIBLE);
        try {
            // The body must be a bare number; if it is not, the band turns red, no text or score
            // is recorded, and the button is left as it was, so another request can be made. For
            // boundaries, exactly 1.75 gives amber and exactly 2.5 gives green.
            float score = Float.parseFloat(body);
            firResultTextView.setText(body);
            if (score < 1.75) {
                firReport.setBackgroundColor(Color.RED);
            } else if (score < 2.5) {
                firReport.setBackgroundColor(ContextCompat.getColor(context, R.color.fir_amber_color));
            } else {
                firReport.setBackgroundColor(Color.GREEN);
            }
            recordFirScore(score);
            // Both are set so that onCreateView and updateView also keep the button disabled from
            // now on.
            generateFIRButton.setEnabled(false);
            enableFirBtn = true;
        } catch (Exception e) {
            firReport.setBackgroundColor(Color.RED);
        }
    }

    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {
        // Failures are handled first, so the URL branches below only see 200 or 201 replies.
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(context, getLayoutInflater(), TAG, "Couldn't establish internet connection.");
        } else if (statusCode != 200 && statusCode != 201) {
            CommonHelper.showCustomAlert(context, getLayoutInflater(), TAG,
                    "Error code : " + statusCode + "\n Unknown Error. Contact Administrator. ");
        } else if (url.contains(E2EConstants.GET_FIR_REPORT)) {
            showFirScore(response);
        } else if (url.contains(E2EConstants.EDIT_LEAD_UMEED)) {
            // Second step of saving: the edited lead was accepted, so the lead is marked
            // Level2Submitted, and that reply comes back under UPDATE_LEAD_STATUS.
            ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus(LEVEL2_SUBMITTED,
                    getLeadId(), AddLeadLevel1DynamicFragment.workflowDynamic), this);
        } else if (url.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            // commit writes the status synchronously before the page moves on.
            sharedpreferences.edit().putString("ApplicationStatus", LEVEL2_SUBMITTED).commit();
            AddLead.isLevel2Clear = true;
            CommonHelper.showCustomAlertSuccess(context, getLayoutInflater(), TAG, "Lead(Level-2) details saved successfully.");
            // Level 3 opens only after both the edit and the status update succeed.
            goToPage(2);
        }
    }
}
