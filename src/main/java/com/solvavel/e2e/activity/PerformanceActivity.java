/*
 * Shows performance details in two collapsible lists, filled by a chain of server calls whose
 * replies arrive through onTaskCompleted. onCreate asks for till-date details, that reply triggers
 * the month request, and the month reply triggers the queue request. Each reply is parsed with
 * Gson into its own list field. The applicant adapter is built from both the till-date and month
 * lists, so it depends on the till-date reply being handled first. Tapping a row with a non-empty
 * leads output opens MyLeadListActivity with that output, and the arrow images collapse or expand
 * each section.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.ApplicantAdapter;
import com.solvavel.e2e.adaptors.PerformanceQueueAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.ApplicantMonthDetails;
import com.solvavel.e2e.pojo.MyPerformanceQueuePojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;

public class PerformanceActivity extends Activity implements  View.OnClickListener,OnTaskCompleted {

    public LinearLayout mApplicantLyt,mQueueLyt;
    public ImageView mApplicantImageView,mQueueImageView,back;
    public ListView mApplicantListView,mQueueListView;
    public Button backButton,dashBoardButton;
    /**
     * Filled by the till-date reply and sorted by descending application status; null until that
     * reply is handled.
     */
    public ArrayList<ApplicantDetails> applicantDetailsList;
    /**
     * Filled by the month reply; the applicant list click handler indexes it by the clicked row
     * position.
     */
    public ArrayList<ApplicantMonthDetails> applicantDetailsListMonth;
    /**
     * Queue rows from the queue reply plus a final Total row. The queue adapter and the queue
     * click handler both index it by position.
     */
    public ArrayList<MyPerformanceQueuePojo> applicantQueueDetailsListMonth;
    public ToggleButton logOut;
    public CustomTextView toolbarText;
    public static String details="details";


    /**
     * Orders by application status in reverse natural order: statuses B and A sort as B then A. A
     * null status on either side throws, which the caller's catch absorbs.
     */
    class ptpComparatorbyAreadesc implements Comparator<ApplicantDetails> {
        @Override
        public int compare(ApplicantDetails o1, ApplicantDetails o2) {
            return  o2.getApplicationStatus().compareTo(o1.getApplicationStatus());
        }
    }

    /**
     * Same descending status order as the till-date comparator, applied to the month rows.
     */
    class ptpComparatorbyappStatusdesc implements Comparator<ApplicantMonthDetails> {
        @Override
        public int compare(ApplicantMonthDetails o1, ApplicantMonthDetails o2) {
            return  o2.getApplicationStatus().compareTo(o1.getApplicationStatus());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.performance_activity);
        initialiseViews();
        // Starts the request chain. The reply comes back through onTaskCompleted, which issues the
        // next request.
        ServerAPIWrapper.getperformanceDetails(this,null);

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout(PerformanceActivity.this);
            }
        });

        mApplicantListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The row is read from the adapter while the leads come from
                // applicantDetailsListMonth at the same position, so the two must line up. The
                // inner try only prints a stack trace. If the lookup fails there, it fails again
                // in the condition, and the outer catch drops the click silently.
                try
                {
                    ApplicantDetails entry = (ApplicantDetails) mApplicantListView
                            .getItemAtPosition(position);
                    try {

                        applicantDetailsListMonth.get(position).getLeadsOutPut();

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if (entry != null && applicantDetailsListMonth!=null && applicantDetailsListMonth.get(position).getLeadsOutPut().size() > 0) {

                        Intent i1 = new Intent(PerformanceActivity.this,
                                MyLeadListActivity.class);
                        Bundle b = new Bundle();
                        i1.putExtra("performance","true");
                        // Passes the leads output under the values key, with the performance extra
                        // set to the string true. The cast throws if the output list is not
                        // Serializable, and the outer catch then drops the click.
                        b.putSerializable("values", (Serializable) applicantDetailsListMonth.get(position).getLeadsOutPut());
                        i1.putExtras(b);

                        PerformanceActivity.this.startActivity(i1);
                    }
                }
                catch  (Exception e) {
                }
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // ACTION_DOWN returns true so the listener also receives ACTION_UP. On release
                // Home is started without finishing this activity, so it stays on the back stack.
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN : {
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    }

                    case MotionEvent.ACTION_UP: {
                        dashBoardButton.setAlpha(1.0f);
                        Intent intent = new Intent(PerformanceActivity.this, Home.class);
                        startActivity(intent);
                        return true;
                    }
                }

                return false;
            }
        });

        backButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                // Same destination as the dashboard button, opened on click rather than on touch
                // release.
                Intent intent = new Intent(PerformanceActivity.this, Home.class);
                startActivity(intent);

            }
        });

        mQueueListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Mirrors the applicant handler but works on the queue list. Its rows match the
                // adapter one to one because the adapter was built from this same list, including
                // the trailing Total row.
                try
                {
                    MyPerformanceQueuePojo entry = (MyPerformanceQueuePojo) mQueueListView
                            .getItemAtPosition(position);
                    try {

                        applicantQueueDetailsListMonth.get(position).getLeadsOutPut();

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The size check opens the lead list only for rows with at least one lead; a
                    // row with an empty list does nothing.
                    if (entry != null && applicantQueueDetailsListMonth!=null && applicantQueueDetailsListMonth.get(position).getLeadsOutPut().size() > 0) {

                        Intent i1 = new Intent(PerformanceActivity.this,
                                MyLeadListActivity.class);
                        Bundle b = new Bundle();
                        i1.putExtra("performance","true");
                        b.putSerializable("values", (Serializable) applicantQueueDetailsListMonth.get(position).getLeadsOutPut());
                        i1.putExtras(b);

                        PerformanceActivity.this.startActivity(i1);
                    }
                }
                catch  (Exception e) {
                }
            }
        });


    }

    private void initAdapter() {

        ArrayList<ApplicantDetails> appDetails = new ArrayList<>();
        ApplicantDetails app1 = new ApplicantDetails();
        app1.setStatus("FV submitted ");
        app1.setDate("22");
        appDetails.add(app1);
        ApplicantDetails app2 = new ApplicantDetails();
        app2.setStatus("FV verified positive");
        app2.setDate("22");
        appDetails.add(app2);
        ApplicantDetails app3 = new ApplicantDetails();
        app3.setStatus("Fv Verified negative ");
        app3.setDate("22");
        appDetails.add(app3);
    }


    /**
     * Looks up the views and sets the section toggle, toolbar title and back icon listeners.
     * onCreate then reads these fields, so this must run right after setContentView.
     */
    private void initialiseViews() {

        mApplicantListView=(ListView)findViewById(R.id.applicant_list_view);
        mQueueListView=(ListView)findViewById(R.id.queue_list_view);
        mApplicantImageView=(ImageView)findViewById(R.id.image_applicant);
        mQueueImageView=(ImageView)findViewById(R.id.image_queue);
        mApplicantLyt=(LinearLayout)findViewById(R.id.applicant_layout);
        mQueueLyt=(LinearLayout)findViewById(R.id.queue_layout);
        logOut = (ToggleButton) this.findViewById(R.id.issuereceiptlogout);

        mQueueImageView.setOnClickListener(this);
        mApplicantImageView.setOnClickListener(this);
        backButton = (Button) this.findViewById(R.id.backbutton);
        dashBoardButton = (Button) this.findViewById(R.id.homebutton);

        // This id comes from the com.solvavel.crop R class, so the inflated layout must contain a
        // view with that id.
        back = (ImageView) this.findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) this.findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.my_performance));

        // Routes the toolbar back icon to the normal back handling, which by default finishes this
        // activity.
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();


            }
        });

    }

    // Toggles a section open or closed, using the arrow drawable as the current state
    @Override
    public void onClick(View view) {
        // Matching ConstantState means both drawables come from the same resource. Example: if the
        // applicant arrow currently shows the down arrow, the section is hidden and the arrow
        // switches to right; tapping again restores both.
        switch (view.getId()){
            case R.id.image_applicant:
                if(mApplicantImageView.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.double_down_arrow).getConstantState()) {
                    mApplicantImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_right_arrow));
                    mApplicantLyt.setVisibility(View.GONE);
                }else {
                    mApplicantImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                    mApplicantLyt.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.image_queue:
                if(mQueueImageView.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.double_down_arrow).getConstantState()) {
                    mQueueImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_right_arrow));
                    mQueueLyt.setVisibility(View.GONE);
                }else {
                    mQueueImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                    mQueueLyt.setVisibility(View.VISIBLE);

                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onTaskCompleted(String apiName, String response, int statusCode) {

        // Each branch rebuilds its list from a JSON array response. In the till-date branch any
        // exception is ignored, leaving whatever was added before it; the others show a message.
        if(apiName.equals(EcollectConstants.GET_MYPERFORMANCE_TILLDATE)){

            // The month request goes out before this reply is parsed, so the chain continues even
            // when parsing fails.
            ServerAPIWrapper.getperformanceDetailsMonth(this,null);


            try {


                // A fresh list replaces the old one before parsing, so a failed parse leaves it
                // partly filled rather than holding the previous reply.
                applicantDetailsList = new ArrayList<>();
                Gson gson = new Gson();
                JSONArray jsonArray = new JSONArray(response);

                // Sorting is skipped for an empty array, leaving an empty list.
                if (jsonArray.length() != 0){
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ApplicantDetails mypopulatePojo = gson.fromJson(jsonArray.getJSONObject(i).toString(), ApplicantDetails.class);
                        applicantDetailsList.add(mypopulatePojo);
                    }
                    Collections.sort(applicantDetailsList,new ptpComparatorbyAreadesc());
                }


            }
            catch (Exception e) {


            }
        }

        if(apiName.equals(EcollectConstants.GET_MYPERFORMANCE_TILLMONTH)){

            // Queue details are requested before parsing, so the queue section still loads if this
            // reply fails.
            ServerAPIWrapper.getperformanceQueueDetailsMonth(this);

            try {


                applicantDetailsListMonth = new ArrayList<>();
                Gson gson = new Gson();
                JSONArray jsonArray = new JSONArray(response);
                // Logs the raw reply before the per-row parsing, so it is recorded even if a later
                // row fails.
                WriteFile.appendLog(response,"perform1.txt");


                if (jsonArray.length() != 0){
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ApplicantMonthDetails mypopulatePojo = gson.fromJson(jsonArray.getJSONObject(i).toString(), ApplicantMonthDetails.class);
                        applicantDetailsListMonth.add(mypopulatePojo);
                    }
                    Collections.sort(applicantDetailsListMonth,new ptpComparatorbyappStatusdesc());
                }

                // Built only after the month rows are parsed. applicantDetailsList is null here if
                // the till-date reply has not been handled.
                ApplicantAdapter mApplicantAdapter=new ApplicantAdapter(this,applicantDetailsList,applicantDetailsListMonth);
                mApplicantListView.setAdapter(mApplicantAdapter);

            }
            catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Unable to load performance details", Toast.LENGTH_SHORT).show();
            }
        }

        // No further request follows this reply; it ends the chain.
        if(apiName.equals(EcollectConstants.GET_MYPERFORMANCE_QUEUE)){

            int total = 0;

            try {


                applicantQueueDetailsListMonth = new ArrayList<>();
                Gson gson = new Gson();
                JSONArray jsonArray = new JSONArray(response);
                WriteFile.appendLog(response,"perform3.txt");


                if (jsonArray.length() != 0){
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MyPerformanceQueuePojo mypopulatePojo = gson.fromJson(jsonArray.getJSONObject(i).toString(), MyPerformanceQueuePojo.class);
                        applicantQueueDetailsListMonth.add(mypopulatePojo);
                        // Example: queues with lead counts 3 and 5 give a total of 8. An empty
                        // array still yields a single Total row with 0.
                        total += mypopulatePojo.getLeadCount();
                    }
                }

                // Summary row holding the lead count of all queues
                MyPerformanceQueuePojo myPerformanceQueuePojo = new MyPerformanceQueuePojo();
                // Only the days label and the lead count are set on this row; its leads output
                // stays at the pojo default.
                myPerformanceQueuePojo.setNoUpdateSinceDays("Total");
                myPerformanceQueuePojo.setLeadCount(total);
                applicantQueueDetailsListMonth.add(myPerformanceQueuePojo);

                PerformanceQueueAdapter mQueueAdapter=new PerformanceQueueAdapter(this, applicantQueueDetailsListMonth);
                mQueueListView.setAdapter(mQueueAdapter);

            }
            catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Unable to load queue details", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
