/*
 * Lists deposit batches for the mode of payment received as "mop" and lets the user view a chosen
 * batch's collection details in a dialog or move on to CreateDepositChequeDetails to create the
 * pay-in slip. onCreate sends ServerAPIWrapper.getDepositSearchList, and the JSON array in the
 * reply becomes CreateDepositSeachResult items shown through CreateDepositSlipListAdapter. The
 * Create and View Details buttons both send getDepositSearchList_dialog for the static batchID,
 * each after setting its own flag. When the reply arrives, those flags decide whether it opens the
 * next screen or the dialog. batchID and the deposit account fields are static, so they outlive
 * this instance and are shared with any class that writes them.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.CreateDepositDialogAdapter;
import com.solvavel.ecollectCF.adapter.CreateDepositSlipListAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.pojo.CollectionBatch;
import com.solvavel.ecollectCF.pojo.CollectionDetails;
import com.solvavel.ecollectCF.pojo.CreateDepositSeachResult;
import com.solvavel.ecollectCF.pojo.SearchBatchDetails;
import com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateDepositSlipSearchActivity extends Activity implements OnTaskCompleted {

    /**
     * Used as the title of every alert this screen shows.
     */
    public String FEATURENAME = "Create Pay-in Slip";
    public Button backBtn;
    public Button homeBtn;
    public Button resetBtn;
    public Button nextBtn;
    public Button createDepositButton;
    public Button viewdetailsButton;
    public ToggleButton logOut;
    public String mopStr;
    /**
     * Set by the Create button and read when the batch-details reply arrives, to send it to the
     * next screen.
     */
    public boolean createButton;
    /**
     * Set by the View Details button and read when the batch-details reply arrives, to show the
     * details dialog.
     */
    public boolean viewButton= false;

    public ListView createDepositSearchSlipList;

    public ArrayList<CreateDepositSeachResult> createList;


    public ArrayList<CollectionBatch> collectionBatchList;
    public ArrayList<CollectionDetails[]> collectionDetailsList;
    public SearchBatchDetails searchBatchDetails;

    public ArrayList<SearchBatchDetails> searchBatchArray;
    /**
     * An empty string means no batch is selected. Both action buttons check it, and back resets
     * it.
     */
    public static String batchID= "";
    /**
     * Reset to "" in onCreate and forwarded as intent extras when moving to the cheque details
     * screen.
     */
    public static String depositAccNum;
    public static String depositBankName;
    public static String depAccHolderName;


    /**
     * This method will call the Dialog for viewing the batch details
     * which is already created.
     */
    private void callDialogtoshowDetails(final CollectionDetails[] collectionDetails) {

      try {
          // Sizes the dialog from the visible window frame. For example, a 1080x1920 frame gives a
          // minimum of 540x960, half of each side.
          Rect displayRectangle = new Rect();
          Window window = (CreateDepositSlipSearchActivity.this).getWindow();
          window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

          final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          final View dialogLayout = inflater.inflate(R.layout.createdeposit_details_dialog, null);
          dialogLayout.setMinimumWidth((int) (displayRectangle.width() * 0.5f));
          dialogLayout.setMinimumHeight((int) (displayRectangle.height() * 0.5f));

          final Dialog dialog = new Dialog(CreateDepositSlipSearchActivity.this);
          dialog.setContentView(dialogLayout);
          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


          ListView listView = (ListView) dialog.findViewById(R.id.multiDepSlipList_dialog);
          Button cancelButton = (Button) dialog.findViewById(R.id.createDepositdialogCancel);

          // Each row of the dialog list comes from one CollectionDetails entry of the chosen
          // batch.
          CreateDepositDialogAdapter createDepositDialogAdapter = new CreateDepositDialogAdapter(this, collectionDetails);
          listView.setAdapter(createDepositDialogAdapter);
          cancelButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(final View v) {
                  dialog.cancel();
              }
          });

          // Touching outside does not close the dialog, so only the cancel button does.
          dialog.setCanceledOnTouchOutside(false);
          dialog.show();
      }
     catch (Exception e) {
            // Any failure while building the dialog is only printed, and no dialog appears.
            e.printStackTrace();
        }

    }

    private void initializeviews() {
        createDepositSearchSlipList = (ListView)findViewById(R.id.createDepositSearchSlipList);
        createDepositButton = (Button)findViewById(R.id.createdepositcreateButton);
        viewdetailsButton = (Button)findViewById(R.id.viewbatchdetailsbutton);
        logOut = (ToggleButton)findViewById(R.id.issuereceiptlogout);
        backBtn = (Button)findViewById(R.id.backbutton);
        homeBtn = (Button)findViewById(R.id.homebutton);
    }

    private void onclicListener() {

        createDepositButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The flag is set before the request so the reply handler knows which button
                // started it.
                createButton = true;
                // A null or empty batchID shows the alert and clears the flag, so the next
                // batch-details reply is not treated as a Create request.
                if (batchID != null && !batchID.equalsIgnoreCase("")) {
                    ServerAPIWrapper.getDepositSearchList_dialog(CreateDepositSlipSearchActivity.this, batchID);
                }
                else{
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME ,"Please select atleast one record");
                    createButton= false;
                }

            }
        });

        viewdetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
               // Mirrors the Create button, but marks the reply for the details dialog.
               viewButton = true;
                if (batchID != null && !batchID.equalsIgnoreCase("")) {
                    ServerAPIWrapper.getDepositSearchList_dialog(CreateDepositSlipSearchActivity.this, batchID);
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,"Please select atleast one record");
                    viewButton = false;
                }

            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonHelper.logout(CreateDepositSlipSearchActivity.this);

            }
        });

        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                boolean value= false;
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:  {
                        backBtn.setAlpha((float) 0.6);
                        value= true;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        backBtn.setAlpha((float) 1);

                        // batchID is static, so clearing it here keeps the next visit from
                        // starting with this selection. Both flags are cleared for the same reason
                        // before leaving.
                        if (batchID != null)
                          batchID= "";
                        viewButton= false;
                        createButton = false;
                        onBackPressed();
                        value = true;
                        break;

                    }

                }
                return value;
            }
        });

        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                boolean value= false;
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:  {
                        homeBtn.setAlpha((float) 0.6);
                        value= true;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        homeBtn.setAlpha((float) 1);
                        Intent intent = new Intent(CreateDepositSlipSearchActivity.this, Home.class);
                        startActivity(intent);
                        // After starting Home, the task is moved back and this activity is
                        // finished so it is not left on the stack.
                        moveTaskToBack(false);
                        finish();
                        value = true;
                        break;

                    }

                }
                return value;
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.createdeposit_search_main);

        // A VM policy with no detections or penalties replaces any VM policy set earlier.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        initializeviews();

        // Views must be bound by initializeviews first, because the listeners are attached to them
        // here.
        onclicListener();

        createButton= false;
        viewButton= false;


try {
    // The mode is upper-cased, so "Cheque" is sent as "CHEQUE". If the extras or the "mop" key are
    // absent, the exception is caught and printed and no search request is sent.
    mopStr = getIntent().getExtras().get("mop").toString();
    mopStr= mopStr.toUpperCase();
    // The static account fields are cleared so that values from an earlier visit are not forwarded
    // to the next screen.
    depositAccNum= "";
    depositBankName= "";
    depAccHolderName= "";
    ServerAPIWrapper.getDepositSearchList(CreateDepositSlipSearchActivity.this, mopStr);
}
catch (Exception e){
    e.printStackTrace();
}

    }

    @Override
    public void onTaskCompleted(String reqType, String data, int responseCode) {

        // Request types are matched by substring. A 0 code means no connection, 200/201 is
        // success, 401 is denied, and anything else is reported with its code.
        if (reqType.contains(EcollectConstants.CREATE_DEPOSIT_SEARCH)) {
            if (responseCode == 0)
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");

            else if (responseCode == 200 || responseCode == 201) {
                try {
                    Gson gson = new Gson();

                    // The body must be a JSON array. Each element is turned back into a string and
                    // mapped by Gson onto one search result. If parsing fails, the error is
                    // printed and the list adapter is left as it was.
                    JSONArray jsonArray = new JSONArray(data);

                   createList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                      CreateDepositSeachResult createDepositSeachResult = gson.fromJson(jsonObject.toString(), CreateDepositSeachResult.class);
                        createList.add(createDepositSeachResult);

                    }


                    CreateDepositSlipListAdapter createDepositSlipListAdapter= new CreateDepositSlipListAdapter(CreateDepositSlipSearchActivity.this, createList);
                    createDepositSearchSlipList.setAdapter(createDepositSlipListAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if (responseCode == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
            }
            else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, responseCode + " Unknown Error. Contact Administrator. ");
            }
        }


        // A separate if rather than else-if, so a request type containing both constants would run
        // both blocks.
        if (reqType.contains(EcollectConstants.CREATE_DEPOSIT_SEARCH_DIALOG)) {
            if (responseCode == 0)
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");

            else if (responseCode == 200 || responseCode == 201) {
                try {
                    Gson gson = new Gson();
                    // Gson maps the whole body onto the batch and its details array.
                    SearchBatchDetails searchBatchDetails = gson.fromJson(data, SearchBatchDetails.class);
                    CollectionBatch collectionBatch = searchBatchDetails.getCollectionBatch();
                    CollectionDetails[] collectionDetails = searchBatchDetails.getCollectionDetails();

                    // If either part is missing, both flags are cleared and an alert is shown, so
                    // the next reply starts from a clean state.
                    if (collectionBatch == null ||collectionDetails == null) {
                        createButton= false;
                        viewButton= false;
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "No record foud, please make sure you have selected atleast one record.");

                    } else if (createButton && !viewButton) {
                        createButton= false;
                        // The shared document-type list is emptied before the next screen opens.
                        if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE!= null)
                            UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();

                        // Passes the batch, its details, the upper-cased mode and the three static
                        // account values to the cheque details screen.
                        Intent intent = new Intent(CreateDepositSlipSearchActivity.this, CreateDepositChequeDetails.class);
                        intent.putExtra("ChequeDetails", collectionBatch);
                        intent.putExtra("ChequeDetailsCollection", collectionDetails);
                        intent.putExtra("mop", mopStr);
                        intent.putExtra("accNumber", depositAccNum);
                        intent.putExtra("bankName", depositBankName);
                        intent.putExtra("holderName", depAccHolderName);
                        startActivity(intent);

                    }

                    else if (!createButton && viewButton){
                        // The flag is cleared before the dialog opens, so a later reply is not
                        // routed here by mistake.
                        viewButton=false;
                        callDialogtoshowDetails(collectionDetails);
                        }

                } catch (Exception e) {
                    e.printStackTrace();
                    // On any parsing or navigation failure, both flags are cleared and a generic
                    // error alert is shown.
                    createButton= false;
                    viewButton= false;
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Unknown Error. Contact Administrator. ");
                }
            }
            else if (responseCode == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
            }
            else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, responseCode + " Unknown Error. Contact Administrator. ");
            }

        }
    }

}
