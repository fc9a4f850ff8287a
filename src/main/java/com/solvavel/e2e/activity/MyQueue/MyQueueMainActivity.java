/*
 * Builds and sends a search over a work queue from a form of spinners, text fields and two date
 * pickers. onCreate wires the views, fills the local spinners, and sends requests for products,
 * disposition codes and two kinds of workflow status. onTaskCompleted routes each reply by its
 * URL, either into a spinner adapter or, for a non-empty search result, into SharedPreferences
 * before MyQueueListActivity is started. The selection listeners copy the chosen ids and names
 * into fields, and setDataInJson turns those fields into the search request. initializeViews has
 * to run after setContentView, and salesStageList must be filled before loadSpinnersData reads it.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyLeadsSearchFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.ApplicationStatusAdapter;
import com.solvavel.e2e.adaptors.DispostionCodeAdapter;
import com.solvavel.e2e.adaptors.GenericAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.ServiceTypeAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.pojo.DispositionCodePojo;
import com.solvavel.e2e.pojo.Filters;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.request.GetDocStatusRequest;
import com.solvavel.e2e.pojo.request.MyQueueSearchRequest;
import com.solvavel.e2e.pojo.response.GetDocStatusResponse;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.e2e.utils.GsonUtil;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is passed as the OnTaskCompleted callback to every ServerAPIWrapper call in this
 * class. Its public fields hold the form state: listeners write them, and setDataInJson,
 * setSpinnerData and the reset handler read or clear them.
 */
public class MyQueueMainActivity extends Activity implements OnTaskCompleted {
    public final String TAG = "My Lead Activity";
    /**
     * product and subProduct hold the id of the current selection, and "" means nothing is chosen.
     * Both spinners write branchIDSting and branchNameSting, and the spinner that reported a
     * selection most recently decides what the search sends.
     */
    public String product = "", subProduct = "", branchNameSting = "", branchIDSting = "";
    /**
     * setSpinnerData fills these and createJsonObject reads them. The reset handler sets them back
     * to "". applicationStatus has no initial value, so it stays null until one of those methods
     * assigns it.
     */
    public String applicationStatus, applicationNumberString, actionDateString = "", customerNameString = "";
    public Button forwardButton, saveButton, backButton, dashBoardButton, resetButton;
    /**
     * setSpinnerData writes isProductSelected from whether product is "" after it has derived
     * product from selectedProduct.
     */
    public boolean isProductSelected, isdataFound;
    public ImageView myBankLogo;
    public ToggleButton logOut;
    public LinearLayout rootView;
    public TextView docNameId, applicationStatusTV, diposiotionTV, subProductTV, branchIdTV, productLabel;
    public Spinner applicationstatusidspinner, productSpinner, subproductidspinner, dispositionSpinner, visitTypeSpinner, spinnerSalesCenterId, leadstatusidspinner, leadStatusSpinner, salesStageSpinner;
    public GenericSpinnerData selectedApplicationStatus;
    /**
     * dispositionCode holds the code of the chosen disposition, not its id. saleStageStr and
     * leadStageStr hold the display names chosen in the sales stage and lead status spinners. Each
     * starts as "" so loadLeadForSales can take saleStageStr before any selection has been made.
     */
    public String dispositionCode = "", saleStageStr = "", leadStageStr = "";
    public CustomTextView applicationNumberTV, actionDateTV, toolbarText;
    public CustomEditText applicationNumber, customerName, loanValueEt;
    public EditText nextActionDateEditText;
    public Product selectedProduct;
    public DispositionCodePojo selectedDispostion;
    public LinearLayout loanValueLayout;
    public Button searchBtn;
    public List<SubProduct> subProList;
    /**
     * Cached from the product response so the reset handler can rebuild the product spinner
     * without asking the server again. It is null until that response arrives.
     */
    public Product[] productList;
    public String loanValue;
    /**
     * Cached from the disposition response for the same reason as productList, and also null until
     * the reply comes back.
     */
    public DispositionCodePojo[] dispositionCodePojos;
    public List<GenericSpinnerData> dispositionCodeListWithId;
    public List<GenericSpinnerData> applicationStatusListWithId;
    /**
     * Created in onCreate and filled once by addleadandsalesData. Its first entry is the blank
     * stage.
     */
    public ArrayList<String> salesStageList;
    /**
     * Refilled by loadLeadForSales each time a sales stage is selected, then wrapped into
     * leadStatusListId for the lead status spinner.
     */
    public ArrayList<String> leadStatusList;
    public List<GenericSpinnerData> saleStageListId;
    public List<GenericSpinnerData> leadStatusListId;
    public ImageView back;
    public SubProduct selectedSubProduct;
    public String json;
    public List<GetDocStatusResponse> mDocStatusList;
    /**
     * Copied from the static AddLeadLevel1DynamicFragment.workflowDynamic in
     * hitApplicationStatusApi. It is sent as the search request's workflow name, so it can be null
     * if that static was never set.
     */
    public String workflowDynamic;
    /**
     * The id of the selected document status. The placeholder row has id "", and setDataInJson
     * turns that into "".
     */
    public String mDocumentStatus;
    public Spinner spinnerDocumentStatus;
    public CustomEditText editTextCitizenId;
    public CustomEditText mobileNumberId;
    public CustomEditText editTextDocNextActionDate;
    public Spinner spinnerBranch, spinnerCampaignSource;
    public CustomEditText editTextCampaignName, editTextAppCreator, editTextApplicantName;
    public Spinner spinnerServiceType;
    public LinearLayout llBranch, llCampaignSource, llCampaignName, llApplicationCreator, llServiceType, llApplicantName;
    /**
     * The id taken from the application status spinner. The search request uses this value, not
     * applicationStatus.
     */
    public String mApplicationStatus;
    public String mCampaignSource;
    public CustomTextView tvAdvanceFilter;
    public String mServiceType;
    /**
     * Six flags in a fixed order: branch, campaign source, campaign name, application creator,
     * service type and applicant name. The list is empty until the advanced filter dialog is first
     * saved, and after that it always holds exactly six entries.
     */
    public ArrayList<Boolean> mAdvanceFilterList = new ArrayList<>();
    public CheckBox cbBranch;
    public CheckBox cbCampaignSource;
    public CheckBox cbCampaignName;
    public CheckBox cbApplicationCreator;
    public CheckBox cbServiceType;
    public CheckBox cbApplicantName;

    /**
     * Builds the sales stage choices, with a blank first entry. loadLeadForSales compares against
     * these exact strings, ignoring case, so a stage renamed here must be renamed there too, or
     * selecting it will leave the lead status list unchanged.
     */
    private void addleadandsalesData() {
        salesStageList.add("");
        salesStageList.add("P- Xử lý");
        salesStageList.add("Cuộc hẹn");
        salesStageList.add("N- Mới");
        salesStageList.add("F1- Theo dõi lần 1");
        salesStageList.add("F2- Theo dõi lần 2");
        salesStageList.add("F3- Theo dõi lần 3");
        salesStageList.add("NI- Không thích");
        salesStageList.add("NE- Không thỏa điều kiện");
        salesStageList.add("M- Kết quả cuộc hẹn");
    }


    /**
     * Asks before leaving for the dashboard. Only a Yes handler is added here, and it starts Home
     * without finishing this activity.
     */
    private void confirmationAlertBox() {
        android.app.AlertDialog.Builder dialog = E2EHelper.defaultDialog(this, "Are you sure you want to go to dashboard ?");
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent dashBoard = new Intent(MyQueueMainActivity.this, Home.class);
                MyQueueMainActivity.this.startActivity(dashBoard);
            }
        });

        AlertDialog alert = dialog.create();

        // The helper gets the dialog object that create() returned, and it is called before
        // show().
        E2EHelper.changeDialogTheme(alert);

        alert.show();
    }

    /**
     * Puts the derived string fields into a JSON object using the server's key names. The action
     * date is passed through DateHelper.dateFormater_My_Lead first. Each key is added once to a
     * new object, so accumulate acts like a single put. If a JSONException occurs, the keys added
     * so far are still turned into the returned string.
     */
    private String createJsonObject() {
        String formattedActionDate = DateHelper.dateFormater_My_Lead(actionDateString);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("applicationStatus", applicationStatus);
            jsonObject.accumulate("applicationNumber", applicationNumberString);
            jsonObject.accumulate("ProductId", product);
            jsonObject.accumulate("SubproductId", subProduct);
            jsonObject.accumulate("BranchId", branchIDSting);
            jsonObject.accumulate("customerName", customerNameString);
            jsonObject.accumulate("nextActionDateTime", formattedActionDate);
            jsonObject.accumulate("dispositionCode", dispositionCode);
            jsonObject.accumulate("xSalesStageTSA", saleStageStr);
            jsonObject.accumulate("xLeadStatusTSA", leadStageStr);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Looks up a dropdown list by key in the static masterSpinnerDropDownValues map. If the key is
     * found, it returns a new list with a "Please Select" option first, followed by every stored
     * option. For example, a key with three options gives four rows, with the placeholder at
     * position 0. If the key is missing, the result is an empty list with no placeholder.
     */
    public static ArrayList<Options> getDropDownData(String data) {
        ArrayList<Options> spinnerArrayList = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(data);
        ArrayList<Options> spinnerLabels = new ArrayList<Options>();
        if (spinnerArrayList != null) {
            spinnerLabels = new ArrayList<Options>();
            // The placeholder sets only value and label and no id, so the branch listeners read
            // whatever id Options leaves unset. setDataInJson sends "" when that id is empty.
            Options def = new Options();
            def.setValue("Please Select");
            def.setLabel("Please Select");
            spinnerLabels.add(def);
            spinnerLabels.addAll(spinnerArrayList);
        }
        return spinnerLabels;
    }

    /**
     * Asks for application workflow statuses. The workflow status is set only when workflowDynamic
     * matches one of the two known names, ignoring case, and the canonical spelling is sent. Any
     * other value, or an empty one, sends the request with that field left as
     * GetDocStatusRequest's default.
     */
    private void hitApplicationStatusApi() {
		GetDocStatusRequest request = new GetDocStatusRequest();
        // This read is also the only place workflowDynamic is assigned, and setDataInJson later
        // sends it as the workflow name.
        workflowDynamic = AddLeadLevel1DynamicFragment.workflowDynamic;
        if(!TextUtils.isEmpty(workflowDynamic)) {
			if (workflowDynamic.equalsIgnoreCase("MainCardWF")) {
				request.setWorkFlowStatus("MainCardWF");
			} else if(workflowDynamic.equalsIgnoreCase("SupplementCardWF")) {
				request.setWorkFlowStatus("SupplementCardWF");
			}
        }

        // Uses the same endpoint as hitDocStatusApi. onTaskCompleted tells the two replies apart
        // by the id of the first real row, not by the URL.
        ServerAPIWrapper.getWorkFlowStatus(MyQueueMainActivity.this, GsonUtil.getGson().toJson(request),null);
    }

    /**
     * Asks for the document workflow statuses. In onTaskCompleted, the GET_WF_STATUS branch puts
     * this reply into spinnerDocumentStatus when its first entry has the id DocumentCollected.
     */
    private void hitDocStatusApi() {
        GetDocStatusRequest request = new GetDocStatusRequest();
        request.setWorkFlowStatus("DocumentWF");
        ServerAPIWrapper.getWorkFlowStatus(MyQueueMainActivity.this, GsonUtil.getGson().toJson(request),null);
    }

    /**
     * Looks up every view that later methods use, so it has to run after setContentView and before
     * setActionOnView attaches listeners. The forward and save buttons start dimmed to 0.6 alpha.
     */
    private void initializeViews() {
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);

        forwardButton = (Button) findViewById(R.id.nextbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);

        rootView = (LinearLayout) findViewById(0);
        docNameId = (TextView) findViewById(R.id.docName_id);
        applicationStatusTV = (TextView) findViewById(R.id.applicationStatusTV);
        applicationstatusidspinner = (Spinner) findViewById(R.id.applicationstatusidspinner);
        productLabel = (TextView) findViewById(R.id.product_label);
        productSpinner = (Spinner) findViewById(R.id.product_id);
        subProductTV = (TextView) findViewById(R.id.subProductTV);

        subproductidspinner = (Spinner) findViewById(R.id.subproductidspinner);
        applicationNumberTV = (CustomTextView) findViewById(R.id.applicationNumberTV);
        applicationNumber = (CustomEditText) findViewById(R.id.application_number);
        customerName = (CustomEditText) findViewById(R.id.customer_name);
        actionDateTV = (CustomTextView) findViewById(R.id.actionDateTV);

        nextActionDateEditText = (EditText) findViewById(R.id.nextActionDateEditText);
        diposiotionTV = (TextView) findViewById(R.id.diposiotionTV);
        dispositionSpinner = (Spinner) findViewById(R.id.dispospinner);
        branchIdTV = (TextView) findViewById(R.id.branchIdTV);
        spinnerSalesCenterId = (Spinner) findViewById(R.id.spinnerSalesCenterId);
        loanValueLayout = (LinearLayout) findViewById(R.id.loanvalueLayout);
        loanValueEt = (CustomEditText) findViewById(R.id.loanvalueidet);
        leadstatusidspinner = (Spinner) findViewById(R.id.leadstatusidspinner);
        searchBtn = (Button) findViewById(R.id.searchButton_id);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        visitTypeSpinner = (Spinner) findViewById(R.id.visitTypeSpinner);
        leadStatusSpinner = (Spinner) findViewById(R.id.leadStatusSpinnerId);
        salesStageSpinner = (Spinner) findViewById(R.id.salesStageSpinnerId);
        spinnerDocumentStatus = (Spinner) findViewById(R.id.spinnerDocumentStatus);
        editTextCitizenId = (CustomEditText) findViewById(R.id.editTextCitizenId);
        editTextDocNextActionDate = (CustomEditText) findViewById(R.id.editTextDocNextActionDate);
        spinnerBranch = (Spinner) findViewById(R.id.spinnerBranch);
        spinnerCampaignSource = (Spinner) findViewById(R.id.spinnerCampaignSource);
        editTextCampaignName = (CustomEditText) findViewById(R.id.editTextCampaignName);
        editTextAppCreator = (CustomEditText) findViewById(R.id.editTextAppCreator);
        editTextApplicantName = (CustomEditText) findViewById(R.id.editTextApplicantName);
        spinnerServiceType = (Spinner) findViewById(R.id.spinnerServiceType);
        llBranch = (LinearLayout) findViewById(R.id.llBranch);
        llCampaignSource = (LinearLayout) findViewById(R.id.llCampaignSource);
        llCampaignName = (LinearLayout) findViewById(R.id.llCampaignName);
        llApplicationCreator = (LinearLayout) findViewById(R.id.llApplicationCreator);
        llServiceType = (LinearLayout) findViewById(R.id.llServiceType);
        llApplicantName = (LinearLayout) findViewById(R.id.llApplicantName);
        tvAdvanceFilter = (CustomTextView) findViewById(R.id.tvAdvanceFilter);
        mobileNumberId = (CustomEditText) findViewById(R.id.mobileNumberId);
        // This back icon's id comes from a different module's R class, not the app's own.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText("My Queue");
        // The toolbar back icon goes through onBackPressed, which this class overrides to start
        // Home.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Handles the subproduct reply that a product selection requested. A status of 0 means no
     * connection was made. A 200 or 201 reply is parsed into subproducts, with a placeholder of id
     * "" placed at position 0. Any other status shows an alert that includes the code.
     */
    private void loadCategoryData(String requestedUrl, String responseBody, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
                    "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201 || statusCode == 201) {
            SubProduct[] subProductTypes = AppUtils.jsonToObject(
                    responseBody, SubProduct[].class);
            subProList = new ArrayList<SubProduct>();
            // Both branches start the list with the same placeholder. That keeps position 0 as
            // "nothing chosen", which the search button's position check depends on. When parsing
            // gives null, the spinner shows only the placeholder.
            if (subProductTypes != null) {
                SubProduct product = new SubProduct();
                product.setName("Please Select");
                product.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(product);
                subProList.addAll(Arrays.asList(subProductTypes));
            } else {
                SubProduct product = new SubProduct();
                product.setName("Please Select");
                product.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(product);
            }
            loadSubProductData(subProList);
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
                    "" + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Fills the service type spinner from the service_type string array resource, with no
     * placeholder added. The listener stores the selected string itself, and setDataInJson drops
     * it only if it equals "Please select", ignoring case.
     */
    private void loadDataForServiceTypeSpinner() {
        List<String> dataList = new ArrayList<>();
        Resources resources = getResources();
        dataList.addAll(Arrays.asList(resources.getStringArray(R.array.service_type)));

        ServiceTypeAdapter serviceTypeAdapter = new ServiceTypeAdapter(this, dataList);
        spinnerServiceType.setAdapter(serviceTypeAdapter);
    }

    /**
     * Builds the disposition list with a placeholder of id "" first, then the codes in server
     * order. If the array is null, the for-each throws a NullPointerException, which is caught, so
     * only the placeholder is shown. That is what a reset does before the disposition reply has
     * arrived.
     */
    private void loadDispostionSpinnerData(DispositionCodePojo[] dispositionCodePojos) {
        List<DispositionCodePojo> dispositionCodePojoList = new ArrayList<>();
        DispositionCodePojo dispositionCodePojo = new DispositionCodePojo();

        dispositionCodePojo.setName("Please Select");
        dispositionCodePojo.setId("");
        dispositionCodePojoList.add(dispositionCodePojo);
        try {
            for (DispositionCodePojo dispPojo : dispositionCodePojos) {
                dispositionCodePojoList.add(dispPojo);
            }
        } catch (Exception e) {

        }

        DispostionCodeAdapter adapter = new DispostionCodeAdapter(this,
                dispositionCodePojoList);
        dispositionSpinner.setAdapter(adapter);
    }


    /**
     * Refills leadStatusList for the chosen sales stage. Each matched branch clears the list first
     * and then adds that stage's statuses, comparing case-insensitively. A stage that matches no
     * branch leaves the list as it was. salelect must not be null, which holds because
     * saleStageStr starts as "" and is only replaced by a spinner item's name.
     */
    private void loadLeadForSales(String salelect) {
        String first = "P- Xử lý";
        String two = "Cuộc hẹn";
        String three = "N- Mới";
        String four = "F1- Theo dõi lần 1";
        String five = "F2- Theo dõi lần 2";
        String six = "F3- Theo dõi lần 3";
        String sevan = "NI- Không thích";
        String eight = "NE- Không thỏa điều kiện";
        String nine = "M- Kết quả cuộc hẹn";
        // The blank stage gives a single blank status, so the lead status spinner still has one
        // row and its listener sets leadStageStr to "".
        if (salelect.equalsIgnoreCase("")) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("");
        } else if (salelect.equalsIgnoreCase(first)) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("P1- Chờ khách hàng");
        } else if (salelect.equalsIgnoreCase(two)) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("Hồ sơ hoàn tất");
        } else if (salelect.equalsIgnoreCase(three)) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("N1- Mới");
        } else if (salelect.equalsIgnoreCase(four)) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("C1- Không chắc - Đang băn khoăn về khoản vay");
            leadStatusList.add("C2- Không chắc - Đang băn khoăn về lãi suất");
            leadStatusList
                    .add("C3- Không chắc - Cần tham khảo gia đình");
            leadStatusList
                    .add("C4- Không chắc - Suy nghĩ khoản vay có bảo hiểm");
            leadStatusList
                    .add("C5- Không chắc - Khả năng trả khoản vay");
            leadStatusList
                    .add("C6- Không chắc - Cần chuẩn bị giấy tờ");
            leadStatusList
                    .add("C7- Không chắc - Suy nghĩ mục đích sử dụng khoản vay");
            leadStatusList
                    .add("C8- Số điện thoại không có thực");
            leadStatusList
                    .add("C9- Đang bận - Không thể nói chuyện");
			leadStatusList
					.add("C10- Không nghe máy");
        } else if (salelect.equalsIgnoreCase(five)) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("C1- Không chắc - Đang băn khoăn về khoản vay");
            leadStatusList.add("C2- Không chắc - Đang băn khoăn về lãi suất");
            leadStatusList
                    .add("C3- Không chắc - Cần tham khảo gia đình");
            leadStatusList
                    .add("C4- Không chắc - Suy nghĩ khoản vay có bảo hiểm");
            leadStatusList
                    .add("C5- Không chắc - Khả năng trả khoản vay");
            leadStatusList
                    .add("C6- Không chắc - Cần chuẩn bị giấy tờ");
            leadStatusList
                    .add("C7- Không chắc - Suy nghĩ mục đích sử dụng khoản vay");
            leadStatusList
                    .add("C8- Số điện thoại không có thực");
            leadStatusList
                    .add("C9- Đang bận - Không thể nói chuyện");
			leadStatusList
					.add("C10- Không nghe máy");
        } else if (salelect.equalsIgnoreCase(six)) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }

            leadStatusList.add("C1- Không chắc - Đang băn khoăn về khoản vay");
            leadStatusList.add("C2- Không chắc - Đang băn khoăn về lãi suất");
            leadStatusList
                    .add("C3- Không chắc - Cần tham khảo gia đình");
            leadStatusList
                    .add("C4- Không chắc - Suy nghĩ khoản vay có bảo hiểm");
            leadStatusList
                    .add("C5- Không chắc - Khả năng trả khoản vay");
            leadStatusList
                    .add("C6- Không chắc - Cần chuẩn bị giấy tờ");
            leadStatusList
                    .add("C7- Không chắc - Suy nghĩ mục đích sử dụng khoản vay");
            leadStatusList
                    .add("C8- Số điện thoại không có thực");
            leadStatusList
                    .add("C9- Đang bận - Không thể nói chuyện");
			leadStatusList
					.add("C10- Không nghe máy");
        } else if (salelect.equalsIgnoreCase(sevan)) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("NI1- Lãi suất cao");
            leadStatusList.add("NI2- Khoản vay thấp");
            leadStatusList.add("NI3- Thời hạn vay quá dài/ngắn");
            leadStatusList
                    .add("NI4- Thủ tục lâu/ phức tạp");
			leadStatusList
					.add("NI5- Nhận được đề nghị cho vay khác");
			leadStatusList
					.add("NI6- Không có nhu cầu");
            leadStatusList
                    .add("NI7- Có thành kiến về dịch vụ của Acme Lender/ Acme Finance");
            leadStatusList
                    .add("NI8- Không nghe máy- Sau 3 lần theo dõi");
        } else if (salelect.equalsIgnoreCase(eight)) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("NE1- KH quá tuổi vay/ chưa đến tuổi vay");
            leadStatusList.add("NE2- Đã có hồ sơ trong LG/CRC");
            leadStatusList.add("NE3- CIC - Khoản vay tại Acme Finance");
            leadStatusList
                    .add("NE4- CIC khách hàng xấu/có nợ chú ý/Quan hệ với từ 3 TCTD trở lên");
            leadStatusList
                    .add("NE5- Không thể cung cấp đầy đủ giấy tờ");
			leadStatusList
					.add("NE6- Cung cấp đủ giấy tờ nhưng không đủ tiêu chuẩn");
            leadStatusList
                    .add("NE7- Lý do khác");
        } else if (salelect.equalsIgnoreCase(eight)) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("P1- Chờ khách hàng");
        } else if (salelect.equalsIgnoreCase(nine)) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("M1- Hủy khoản vay - Không thể cung cấp giấy tờ");
            leadStatusList
                    .add("M2- Hủy khoản vay - Không có nhu cầu vay nữa");
            leadStatusList.add("M3- Hoàn tất hồ sơ");
        }
    }

    /**
     * Builds the product spinner with a placeholder of id "" at position 0, followed by the
     * server's products. Both the product name and the name are set to the placeholder text. A
     * null productList, as happens on reset before the reply arrives, is caught in the loop and
     * leaves just the placeholder.
     */
    private void loadProductSpinnerData(Product[] productList) {
        List<Product> products = new ArrayList<>();
        Product product = new Product();

        product.setProductName("Please Select");
        product.setName("Please Select");
        product.setId("");
        products.add(product);
        try {
            for (Product prod : productList) {
                products.add(prod);
            }
        } catch (Exception e) {

        }

        ProductSpinnerAdapter adapter = new ProductSpinnerAdapter(this,
                R.layout.spinnervalue, products);
        productSpinner.setAdapter(adapter);
    }


    /**
     * Rebuilds the locally defined spinners. It is called from onCreate and from the reset
     * handler. The application status names become GenericSpinnerData whose id equals the name,
     * except that "Please Select" gets id "". Sales stage items carry only a name, which the sales
     * stage listener reads.
     */
    private void loadSpinnersData() {
        ArrayList<String> applicationStatusList = new ArrayList<String>();
        applicationStatusList.add("Please Select");
        applicationStatusList.add("Level1Submitted");
        applicationStatusList.add("Level2Submitted");

        applicationStatusListWithId = new ArrayList<>();
        for (String anApplicationStatusList : applicationStatusList) {
            GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
            if (anApplicationStatusList.equalsIgnoreCase("Please Select")) {
                genericSpinnerData.setId("");
            } else
                genericSpinnerData.setId(anApplicationStatusList);
            genericSpinnerData.setName(anApplicationStatusList);
            applicationStatusListWithId.add(genericSpinnerData);
        }

        saleStageListId = new ArrayList<>();
        // Iterates salesStageList, so onCreate must create and fill that list before this method
        // runs, or this loop fails with a NullPointerException.
        for (String salesStage : salesStageList) {
            GenericSpinnerData genericSpinnerData = new GenericSpinnerData();

            genericSpinnerData.setName(salesStage);
            saleStageListId.add(genericSpinnerData);
        }

        //spinnerSalesCenterId
        UmeedGenericAdapter branchAdapter = new UmeedGenericAdapter(this, R.layout.spinnervalue, getDropDownData("region"));
        // One adapter instance, built from the "region" dropdown, is shared by the sales center
        // spinner and the advanced filter branch spinner.
        spinnerSalesCenterId.setAdapter(branchAdapter);
        spinnerBranch.setAdapter(branchAdapter);

        GenericAdapter saleStageAdapter = new GenericAdapter(this, saleStageListId);
        // A new adapter puts the sales stage spinner back on its first, blank row. Through its
        // listener, that also reduces the lead status spinner to a single blank row.
        salesStageSpinner.setAdapter(saleStageAdapter);

    }

    /**
     * A null list clears the subproduct spinner's adapter. Any exception while building the
     * adapter is swallowed, and the spinner keeps whatever adapter it had before.
     */
    private void loadSubProductData(List<SubProduct> subProducts) {
        if (subProducts != null) {
            try {
                SubProductSpinnerAdapter adapter = new SubProductSpinnerAdapter(
                        getApplicationContext(), R.layout.spinnervalue,
                        subProducts);
                subproductidspinner.setAdapter(adapter);
            } catch (Exception e) {


            }
        } else {
            subproductidspinner.setAdapter(null);

        }
    }

    /**
     * Returns a new MyLeadsSearchFragment. It is static and does not touch the activity.
     */
    public static MyLeadsSearchFragment newInstance() {
        MyLeadsSearchFragment fragment = new MyLeadsSearchFragment();
        return fragment;
    }


    /**
     * Inflates a new checkbox dialog on every call and reassigns the six checkbox fields to its
     * views. Save records the six flags and shows or hides the matching rows on the form. Cancel
     * changes nothing. Hiding a row only changes its visibility: setDataInJson still reads the
     * values entered or selected in hidden rows.
     */
    private void openAdvanceFilterDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.advance_filter_layout, null, false);
        cbBranch = (CheckBox) dialogView.findViewById(R.id.cbBranch);
        cbCampaignSource = (CheckBox) dialogView.findViewById(R.id.cbCampaignSource);
        cbCampaignName = (CheckBox) dialogView.findViewById(R.id.cbCampaignName);
        cbApplicationCreator = (CheckBox) dialogView.findViewById(R.id.cbApplicationCreator);
        cbServiceType = (CheckBox) dialogView.findViewById(R.id.cbServiceType);
        cbApplicantName = (CheckBox) dialogView.findViewById(R.id.cbApplicantName);
        alertBuilder.setView(dialogView);
        // The list is either empty or holds exactly six flags, so indexes 0 to 5 are in range
        // whenever it is non-empty.
        if (mAdvanceFilterList.size() > 0) {
            cbBranch.setChecked(mAdvanceFilterList.get(0));
            cbCampaignSource.setChecked(mAdvanceFilterList.get(1));
            cbCampaignName.setChecked(mAdvanceFilterList.get(2));
            cbApplicationCreator.setChecked(mAdvanceFilterList.get(3));
            cbServiceType.setChecked(mAdvanceFilterList.get(4));
            cbApplicantName.setChecked(mAdvanceFilterList.get(5));

        }
        alertBuilder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A new list is built in the same index order that the restore step above and the
                // visibility calls below rely on. For example, flags true, false, false, true,
                // false, false show only the branch and application creator rows.
                mAdvanceFilterList = new ArrayList<>();
                mAdvanceFilterList.add(0, cbBranch.isChecked());
                mAdvanceFilterList.add(1, cbCampaignSource.isChecked());
                mAdvanceFilterList.add(2, cbCampaignName.isChecked());
                mAdvanceFilterList.add(3, cbApplicationCreator.isChecked());
                mAdvanceFilterList.add(4, cbServiceType.isChecked());
                mAdvanceFilterList.add(5, cbApplicantName.isChecked());
                llBranch.setVisibility(mAdvanceFilterList.get(0) ? View.VISIBLE : View.GONE);
                llCampaignSource.setVisibility(mAdvanceFilterList.get(1) ? View.VISIBLE : View.GONE);
                llCampaignName.setVisibility(mAdvanceFilterList.get(2) ? View.VISIBLE : View.GONE);
                llApplicationCreator.setVisibility(mAdvanceFilterList.get(3) ? View.VISIBLE : View.GONE);
                llServiceType.setVisibility(mAdvanceFilterList.get(4) ? View.VISIBLE : View.GONE);
                llApplicantName.setVisibility(mAdvanceFilterList.get(5) ? View.VISIBLE : View.GONE);
                dialog.dismiss();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertBuilder.show();
    }


    /**
     * Attaches every listener. The button-style views use touch listeners: ACTION_DOWN dims the
     * view to 0.6 alpha, and ACTION_UP restores full alpha and runs the action. Both return true
     * to keep receiving the gesture. Any other action returns false.
     */
    private void setActionOnView() {
        // On release, the logo opens a web page in a browser when CommonHelper.isOnline reports a
        // connection. Otherwise it shows an alert asking for internet.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventAction = event.getAction();
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        break;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://www.vendor.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(
                                    getApplicationContext(),
                                    getLayoutInflater(),
                                    TAG,
                                    "Need internet connection to complete this action.");
                        }
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // Logging out is passed to CommonHelper with this activity.
        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyQueueMainActivity.this);
            }
        });

        // The back button goes to Home through onBackPressed.
        backButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventAction = event.getAction();
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        break;

                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1.0f);
                        onBackPressed();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // The dashboard button asks for confirmation before starting Home.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventAction = event.getAction();
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        break;

                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        confirmationAlertBox();

                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // The reset handler rebuilds the spinners from the cached productList and
        // dispositionCodePojos and clears the search fields listed below. Document status,
        // application status, campaign source, service type, mobile number, citizen id and the
        // advanced filter text fields keep their values.
        resetButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventAction = event.getAction();
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        resetButton.setAlpha(0.6f);
                        break;

                    case MotionEvent.ACTION_UP:
                        resetButton.setAlpha(1.0f);
                        // This also resets the branch spinners to their shared adapter's first row
                        // and the sales stage spinner to its blank row.
                        loadSpinnersData();
                        loadProductSpinnerData(productList);
                        loadSubProductData(null);
                        subproductidspinner.setAdapter(null);
                        loadDispostionSpinnerData(dispositionCodePojos);
                        product = "";
                        subProduct = "";
                        selectedProduct = null;
                        selectedSubProduct = null;
                        selectedDispostion = null;
                        dispositionCode = "";
                        customerName.setText("");
                        customerNameString = "";
                        nextActionDateEditText.setText("");
                        actionDateString = "";
                        applicationStatus = "";
                        applicationNumberString = "";
                        branchIDSting = "";
                        applicationNumber.setText("");
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // Records the chosen product and shows the loan value row only for a product named
        // "Secured Car Loan", ignoring case. Choosing a real product (position above 0) clears the
        // subproduct spinner and the stored subproduct, then requests that product's subproducts.
        // The reply reaches loadCategoryData through the GET_CATEGORY_ID_BY_PARENT_ID branch of
        // onTaskCompleted.
        productSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                        Product product = (Product) productSpinner
                                .getSelectedItem();
                        if (product != null) {
                            // The local variable named product hides the field, so the field is
                            // reached through MyQueueMainActivity.this.
                            MyQueueMainActivity.this.product = product.getId();
                            selectedProduct = product;
                            if (product.getProductName() != null
                                    && product.getProductName().equalsIgnoreCase(
                                    "Secured Car Loan")) {
                                loanValueLayout.setVisibility(View.VISIBLE);
                            } else {
                                loanValueLayout.setVisibility(View.GONE);
                            }
                            // The placeholder row sets product to "" but sends no request and
                            // leaves the current subproduct list in place.
                            if (position > 0) {
                                loadSubProductData(null);
                                subProduct = "";
                                selectedSubProduct = null;
                                ServerAPIWrapper
                                        .getCategoryItemByParentId(
                                                MyQueueMainActivity.this,
                                                MyQueueMainActivity.this.product,
                                                null);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Reads the Options row and copies its id and value. The placeholder row at position 0
        // carries no id, and setDataInJson sends "" for an empty branch id.
        spinnerSalesCenterId
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                        Options branch = (Options) spinnerSalesCenterId
                                .getSelectedItem();

                        if (branch != null) {
                            // This spinner and the advance filter branch spinner feed branchIDSting into the search request.
                            MyQueueMainActivity.this.branchIDSting = branch.getId();
                            MyQueueMainActivity.this.branchNameSting = branch.getValue();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Stores the subproduct id and object. The placeholder row has id "", which setSpinnerData
        // and setDataInJson both treat as no choice.
        subproductidspinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                        SubProduct subproductType = (SubProduct) subproductidspinner
                                .getSelectedItem();

                        if (subproductType != null) {

                            subProduct = subproductType.getId();
                            selectedSubProduct = subproductType;
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


        // Stores the disposition's code, while setSpinnerData detects the placeholder by its id.
        // The placeholder sets only a name and an id, so its code is whatever DispositionCodePojo
        // leaves unset.
        dispositionSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                        DispositionCodePojo dispositionCode = (DispositionCodePojo) dispositionSpinner
                                .getSelectedItem();

                        if (dispositionCode != null) {

                            MyQueueMainActivity.this.dispositionCode = dispositionCode.getCode();
                            selectedDispostion = dispositionCode;
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Takes the stage name, refills leadStatusList through loadLeadForSales, wraps each status
        // as a name-only GenericSpinnerData, and gives the lead status spinner a new adapter. If
        // no item is returned, saleStageStr keeps its previous value and the lead statuses are
        // rebuilt from that.
        salesStageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GenericSpinnerData values = (GenericSpinnerData) salesStageSpinner.getSelectedItem();
                if (values != null) {
                    saleStageStr = values.getName();
                }
                loadLeadForSales(saleStageStr);
                leadStatusListId = new ArrayList<>();
                for (String leadStatus : leadStatusList) {
                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();

                    genericSpinnerData.setName(leadStatus);
                    leadStatusListId.add(genericSpinnerData);
                }
                GenericAdapter leadStatusAdapter = new GenericAdapter(MyQueueMainActivity.this, leadStatusListId);
                leadStatusSpinner.setAdapter(leadStatusAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the lead status display name. A new adapter from the sales stage listener resets
        // the spinner to its first row, so the value follows the stage change.
        leadStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GenericSpinnerData values = (GenericSpinnerData) leadStatusSpinner.getSelectedItem();
                if (values != null) {
                    leadStageStr = values.getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // This listener does the same job as the sales center listener on the advanced filter
        // branch spinner. Since both use one adapter, choosing a row in either overwrites the
        // branch id set by the other.
        spinnerBranch
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                        Options branch = (Options) spinnerBranch
                                .getSelectedItem();

                        if (branch != null) {
                            MyQueueMainActivity.this.branchIDSting = branch.getId();
                            MyQueueMainActivity.this.branchNameSting = branch.getValue();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Opens a date picker on today's date and writes the chosen date as dd-MM-yyyy. The search
        // sends this text exactly as shown, while setSpinnerData reformats it through DateHelper.
        nextActionDateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(
                        MyQueueMainActivity.this,android.app.DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view,
                                                  int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // DatePicker months count from 0. For example, day 5 with
                                // monthOfYear 2 becomes 3 and is written as 05-03 followed by the
                                // four-digit year.
                                monthOfYear++;
                                nextActionDateEditText.setText((dayOfMonth < 10 ? "0"
                                        + dayOfMonth : dayOfMonth)
                                        + "-"
                                        + (monthOfYear < 10 ? "0"
                                        + monthOfYear : monthOfYear)
                                        + "-"
                                        + year);

                            }
                        }, mYear, mMonth, mDay);
                try {
                    // Selectable range: one month before to one month after today
                    Calendar newCalendar = Calendar.getInstance();
                    Calendar newCalendarno = Calendar.getInstance();
                    // Calendar.set is lenient by default, so adding a month in December rolls into
                    // January of the next year, and subtracting one in January rolls back to
                    // December of the previous year.
                    newCalendar.set(Calendar.MONTH,
                            newCalendar.get(Calendar.MONTH)+1);
                    long msMax = newCalendar.getTimeInMillis();

                    newCalendarno.set(Calendar.MONTH,
                            newCalendarno.get(Calendar.MONTH) - 1);
                    long msMin = newCalendarno.getTimeInMillis();

                    // Any exception from setting the limits is swallowed, and the dialog then
                    // opens without them.
                    dialog.getDatePicker().setMaxDate(msMax);
                    dialog.getDatePicker().setMinDate(msMin);
                } catch (Exception e) {
                }
                dialog.show();

            }
        });

        // Opens the same kind of picker for the document next action date and writes it as
        // dd-MM-yyyy. The search sends it unchanged as documentnextactiondatetime.
        editTextDocNextActionDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(
                        MyQueueMainActivity.this,android.app.DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view,
                                                  int year, int monthOfYear,
                                                  int dayOfMonth) {
                                monthOfYear++;
                                editTextDocNextActionDate.setText((dayOfMonth < 10 ? "0"
                                        + dayOfMonth : dayOfMonth)
                                        + "-"
                                        + (monthOfYear < 10 ? "0"
                                        + monthOfYear : monthOfYear)
                                        + "-"
                                        + year);

                            }
                        }, mYear, mMonth, mDay);
                // This uses the same one-month-either-side range as the next action date picker,
                // and a failure here is ignored in the same way.
                try {
                    Calendar newCalendar = Calendar.getInstance();
                    Calendar newCalendarno = Calendar.getInstance();
                    newCalendar.set(Calendar.MONTH,
                            newCalendar.get(Calendar.MONTH)+1);
                    long msMax = newCalendar.getTimeInMillis();

                    newCalendarno.set(Calendar.MONTH,
                            newCalendarno.get(Calendar.MONTH) - 1);
                    long msMin = newCalendarno.getTimeInMillis();

                    dialog.getDatePicker().setMaxDate(msMax);
                    dialog.getDatePicker().setMinDate(msMin);
                } catch (Exception e) {
                }
                dialog.show();

            }
        });


        // On release, the checks run in order: a product past the placeholder, then a subproduct
        // past the placeholder, then a connection. Only when all three pass does setDataInJson
        // build the request, which is sent with getSearchMyQueue. Each failed check shows its own
        // alert and sends nothing.
        searchBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventAction = event.getAction();
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        searchBtn.setAlpha(0.6f);
                        break;

                    case MotionEvent.ACTION_UP:
                        searchBtn.setAlpha(1.0f);
                        // The checks use spinner positions, not the stored ids. This depends on
                        // every product and subproduct list keeping its placeholder at position 0.
                        int selectedProduatPosition = productSpinner
                                .getSelectedItemPosition();
                        if (selectedProduatPosition > 0) {
                            int subSelectedProduatPosition = subproductidspinner
                                    .getSelectedItemPosition();
                            if (subSelectedProduatPosition > 0) {
                                if (E2EHelper.isOnline(MyQueueMainActivity.this)) {
                                    String jsonobject = setDataInJson();
                                    ServerAPIWrapper.getSearchMyQueue(
                                            MyQueueMainActivity.this, jsonobject);
                                } else {

                                    CommonHelper.showCustomAlert(
                                            MyQueueMainActivity.this,
                                            getLayoutInflater(),
                                            TAG,
                                            "Need internet connection to complete this action.");
                                }

                            } else {
                                CommonHelper.showCustomAlert(
                                        MyQueueMainActivity.this,
                                        getLayoutInflater(),
                                        TAG,
                                        "Please Select Sub Product Type");
                            }
                        } else {
                            CommonHelper.showCustomAlert(MyQueueMainActivity.this,
                                    getLayoutInflater(), TAG,
                                    "Please Select Product Type");
                        }

                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // The items here come from the document workflow reply, with a placeholder whose id is "".
        // The stored id is filtered again in setDataInJson.
        spinnerDocumentStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GetDocStatusResponse status = (GetDocStatusResponse) spinnerDocumentStatus.getSelectedItem();

                if (status != null) {
                    mDocumentStatus = status.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // After the GET_WF_STATUS reply, this spinner holds GetDocStatusResponse rows, so the cast
        // matches what onTaskCompleted puts in. The id goes to mApplicationStatus.
        applicationstatusidspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GetDocStatusResponse status = (GetDocStatusResponse) applicationstatusidspinner.getSelectedItem();

                if (status != null) {
                    mApplicationStatus = status.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Campaign source rows come from the "campaignSource" dropdown. The placeholder sets no
        // id, so mCampaignSource may be empty, and setDataInJson then sends "".
        spinnerCampaignSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Options campaignSource = (Options) spinnerCampaignSource.getSelectedItem();

                if (campaignSource != null) {
                    mCampaignSource = campaignSource.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The service type adapter holds plain strings from the resource array, so the selected
        // item is cast straight to String.
        spinnerServiceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mServiceType = (String) spinnerServiceType.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The advanced filter link only opens the dialog. The rows' visibility changes when Save
        // is pressed inside that dialog.
        tvAdvanceFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAdvanceFilterDialog();
            }
        });
    }


    /**
     * Builds the search request straight from the listener-maintained fields, without calling
     * setSpinnerData. Each id-like field is sent only when it is non-empty and not "Please
     * select", ignoring case, and "" is sent otherwise. For example, an empty mCampaignSource
     * becomes "", while a branch id of 12 is sent as 12. Region is always "", type is always
     * "single", and the advanced filter is always an empty list.
     */
    private String setDataInJson() {

        MyQueueSearchRequest leadSearchRequest = new MyQueueSearchRequest();
        // Appending "" turns each Editable into its text. Text fields are sent as typed, with no
        // trimming.
        leadSearchRequest.setMobileNumber(mobileNumberId.getText() + "");
        leadSearchRequest.setProductId(product);
        leadSearchRequest.setCampaignSource(!TextUtils.isEmpty(mCampaignSource) && !mCampaignSource.equalsIgnoreCase("Please select") ? mCampaignSource : "");
        leadSearchRequest.setDispositionCode(!TextUtils.isEmpty(dispositionCode) && !dispositionCode.equalsIgnoreCase("Please select") ? dispositionCode : "");
        leadSearchRequest.setDocumentStatus(!TextUtils.isEmpty(mDocumentStatus) && !mDocumentStatus.equalsIgnoreCase("Please select") ? mDocumentStatus : "");
        leadSearchRequest.setType("single");
        leadSearchRequest.setSubproductId(!TextUtils.isEmpty(subProduct) && !subProduct.equalsIgnoreCase("Please select") ? subProduct : "");
        leadSearchRequest.setRegionId("");
        leadSearchRequest.setCampaignName(editTextCampaignName.getText() + "");
        // The main customer name field wins, and the applicant name from the advanced filter row
        // is sent only when the main field is empty.
        leadSearchRequest.setCustomerName(!TextUtils.isEmpty(customerName.getText()) ? customerName.getText() + "" : editTextApplicantName.getText() + "");
        leadSearchRequest.setApplicationStatus(!TextUtils.isEmpty(mApplicationStatus) && !mApplicationStatus.equalsIgnoreCase("Please select") ? mApplicationStatus : "");
        leadSearchRequest.setBranchId(!TextUtils.isEmpty(branchIDSting) && !branchIDSting.equalsIgnoreCase("Please select") ? branchIDSting : "");
        leadSearchRequest.setIqamaNumber(editTextCitizenId.getText() + "");
        leadSearchRequest.setApplicationCreator(editTextAppCreator.getText() + "");
        // Sent as read in hitApplicationStatusApi during onCreate, so it may be null when the
        // static workflow was not set.
        leadSearchRequest.setWorkflowName(workflowDynamic);
        leadSearchRequest.setServiceType(!TextUtils.isEmpty(mServiceType) && !mServiceType.equalsIgnoreCase("Please select") ? mServiceType : "");
        // Both dates are sent in the dd-MM-yyyy text the date pickers wrote, not in the DateHelper
        // formats used by setSpinnerData and createJsonObject.
        leadSearchRequest.setNextActionDateTime(nextActionDateEditText.getText() + "");
        leadSearchRequest.setAdvanceFilter(new ArrayList<>());
        leadSearchRequest.setApplicationNumber(applicationNumber.getText()+"");
        leadSearchRequest.setDocumentnextactiondatetime(editTextDocNextActionDate.getText()+"");
        return GsonUtil.getGson().toJson(leadSearchRequest);
    }

    /**
     * Turns the current selections into the plain string fields. Placeholders, whose id is "", map
     * to "". isProductSelected ends up true when a product is chosen and false when none is.
     */
    private void setSpinnerData() {

        // Position 0 counts as no choice. Any other position is cast to GenericSpinnerData and its
        // name, not its id, becomes applicationStatus.
        selectedApplicationStatus = (GenericSpinnerData) (applicationstatusidspinner
                .getSelectedItemPosition() != 0 ? applicationstatusidspinner
                .getSelectedItem() : null);
        if (selectedApplicationStatus != null) {
            applicationStatus = selectedApplicationStatus.getName();
        } else {
            applicationStatus = "";
        }
        // loanValue and applicationNumberString are taken as trimmed text through
        // AppUtils.getTrimmedData.
        loanValue = AppUtils.getTrimmedData(loanValueEt);

        applicationNumberString = AppUtils.getTrimmedData(applicationNumber);

        // A product that reaches the id check must have a non-null id, because
        // getId().equalsIgnoreCase is not guarded here. The disposition chain below has the same
        // requirement.
        if (selectedProduct == null) {
            product = "";
        } else if (selectedProduct != null && !selectedProduct.getId().equalsIgnoreCase("")) {
            product = selectedProduct.getId();
        } else if (selectedProduct != null && selectedProduct.getId().equalsIgnoreCase("")) {
            product = "";
        } else {
            product = "";
        }
        if (selectedDispostion == null) {
            dispositionCode = "";
        } else if (selectedDispostion != null && !selectedDispostion.getId().equalsIgnoreCase("")) {
            // The placeholder is detected by id, but the code is what gets stored, which matches
            // what the disposition listener writes.
            dispositionCode = selectedDispostion.getCode();
        } else if (selectedDispostion != null && selectedDispostion.getId().equalsIgnoreCase("")) {
            dispositionCode = "";
        } else {
            dispositionCode = "";
        }
        // The subproduct chain is wrapped so that a failure, such as a null id, is printed and
        // leaves subProduct unchanged.
        try {
            if (selectedSubProduct == null) {
                subProduct = "";
            } else if (selectedSubProduct != null && !selectedSubProduct.getId().equalsIgnoreCase("")) {
                subProduct = selectedSubProduct.getId();
            } else if (selectedSubProduct != null && selectedSubProduct.getId().equalsIgnoreCase("")) {
                subProduct = "";
            } else {
                subProduct = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (product.equals("")) {
                isProductSelected = false;
            } else {
                isProductSelected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The displayed dd-MM-yyyy text is converted with DateHelper.dateFormater_Ummeed.
        // createJsonObject then passes actionDateString through DateHelper.dateFormater_My_Lead.
        actionDateString = DateHelper.dateFormater_Ummeed(nextActionDateEditText.getText().toString());
        customerNameString = customerName.getText().toString();
    }

    /**
     * Back goes to Home instead of the default behaviour. super is not called, so this activity is
     * not finished by this method. Any exception from starting Home is swallowed.
     */
    @Override
    public void onBackPressed() {
        try {
            startActivity(new Intent(MyQueueMainActivity.this, Home.class));
        } catch (Exception ex) {

        }
    }

    /**
     * The theme calls come before super.onCreate and setContentView, so the window is built with
     * AppThemePurple. The views are then looked up, the sales stage list is filled before
     * loadSpinnersData reads it, and listeners are attached only after the spinners have adapters.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        AppUtils.getTheme(this);
        this.setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_queue_main);
        initializeViews();
        salesStageList = new ArrayList<String>();
        leadStatusList = new ArrayList<String>();
        addleadandsalesData();
        // onTaskCompleted recognises this reply by E2EConstants.GET_PRODUCTS followed by "1". This
        // argument and that check have to change together.
        ServerAPIWrapper.getProductList(MyQueueMainActivity.this, "1", null);

        // Matched in onTaskCompleted by GET_LATEST_DISPOSITION_CODE followed by "4". This argument
        // and that check also have to change together.
        ServerAPIWrapper.getLatesDispostionCode(MyQueueMainActivity.this, "4", null);

        loadSpinnersData();
        setActionOnView();
        // Resets the shared static E2EConstants.ON_BACK_PRESSED to 0 whenever this screen is
        // created.
        E2EConstants.ON_BACK_PRESSED = 0;

        // Both workflow requests go to the same endpoint. Their replies are routed to the document
        // or application status spinner by content, so the order in which they return does not
        // matter.
        hitDocStatusApi();
        hitApplicationStatusApi();

        // If the dropdown map has no "campaignSource" key, this spinner starts empty, with not
        // even a placeholder.
        UmeedGenericAdapter campaignSourceAdapter = new UmeedGenericAdapter(this, R.layout.spinnervalue, getDropDownData("campaignSource"));
        spinnerCampaignSource.setAdapter(campaignSourceAdapter);

        loadDataForServiceTypeSpinner();
    }

    /**
     * Routes each reply by its URL, and the first matching branch handles it and returns. A 401 is
     * checked first for every URL and logs the user out through HomeFragment. In each branch,
     * status 0 means no connection was made, 200 or 201 means success, and other codes show an
     * alert, except in the search and workflow branches.
     */
    @Override
    public void onTaskCompleted(String requestedUrl, String responseBody,
                                int statusCode) {

        if (statusCode == 401) {
            HomeFragment.logout401error(this);
            return;
        } else if (requestedUrl.contains(E2EConstants.GET_PRODUCTS
                + "1")) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        TAG,
                        "" + statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201 || statusCode == 201) {
                // The parsed array is kept in productList so the reset handler can rebuild the
                // spinner without another request.
                productList = AppUtils.jsonToObject(
                        responseBody, Product[].class);
                loadProductSpinnerData(productList);

            } else {

                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(),
                        TAG,
                        "" + statusCode + " Unknown Error. Contact Administrator. ");
            }
            return;
        } else if (requestedUrl.contains(E2EConstants.GET_LATEST_DISPOSITION_CODE
                + "4")) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        TAG,
                        "" + statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201 || statusCode == 201) {
                // Cached in dispositionCodePojos for the same reuse by the reset handler.
                dispositionCodePojos = AppUtils.jsonToObject(
                        responseBody, DispositionCodePojo[].class);
                loadDispostionSpinnerData(dispositionCodePojos);

            } else {

                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(),
                        TAG,
                        "" + statusCode + " Unknown Error. Contact Administrator. ");
            }
            return;
        } else if (requestedUrl
                .contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            // Subproduct replies carry their own status handling in loadCategoryData.
            loadCategoryData(requestedUrl, responseBody, statusCode);
            return;
        } else if (requestedUrl.contains(E2EConstants.GET_SEARCH_MY_QUEUE)) {
            if (statusCode == 0) {

                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        TAG,
                        "" + statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201 || statusCode == 201) {
                // A non-empty result is stored and the list screen is opened. An empty array, a
                // parse failure or a status other than 0, 200 or 201 shows the same "no data"
                // toast.
                try {
                    SearchMyLead[] obj = new Gson().fromJson(responseBody,
                            SearchMyLead[].class);
                    System.out.println("My Queue"+responseBody);
                    if (obj != null && obj.length > 0) {
                        // The raw reply body, not the parsed array, is saved under the key
                        // MyLeadList in the private preferences file of the same name.
                        SharedPreferences myLeadListPrefs = getSharedPreferences(
                                "MyLeadList", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myLeadListEditor = myLeadListPrefs
                                .edit();
                        myLeadListEditor.putString("MyLeadList", responseBody);
                        // commit writes synchronously, so the stored list is in place before
                        // MyQueueListActivity is started on the next line.
                        myLeadListEditor.commit();

                        Intent myLeadListActivityIntent = new Intent(MyQueueMainActivity.this, MyQueueListActivity.class);
                        MyQueueMainActivity.this.startActivity(myLeadListActivityIntent);
                    } else {
                        Toast.makeText(getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "Sorry, No data found", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Sorry, No data found", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Handles both workflow status replies. A status other than 0, 200 or 201 is ignored with
        // no message. The reply is prefixed with a "Please Select" row of id "", so the list holds
        // at least one entry.
        if (requestedUrl
                .contains(E2EConstants.GET_WF_STATUS)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        TAG,
                        "" + statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                List<GetDocStatusResponse> documentStatusResponseList = new Gson().fromJson(responseBody, new TypeToken<List<GetDocStatusResponse>>() {
                }.getType());
                List<GetDocStatusResponse> documentStatusList = new ArrayList<>();
                GetDocStatusResponse docStatusResponse = new GetDocStatusResponse();
                docStatusResponse.setNextWorkFlowStatus("Please Select");
                docStatusResponse.setId("");
                documentStatusList.add(docStatusResponse);
                if (documentStatusResponseList != null && !documentStatusResponseList.isEmpty()) {
                    documentStatusList.addAll(documentStatusResponseList);
                }

                if (!documentStatusList.isEmpty()) {
                    // The document workflow response starts with "DocumentCollected"; anything else is the application workflow
                    if(documentStatusList.size() > 1 && documentStatusList.get(1).getId() != null && documentStatusList.get(1).getId().equalsIgnoreCase("DocumentCollected")) {
                        ApplicationStatusAdapter adapter = new ApplicationStatusAdapter(this, documentStatusList);
                        spinnerDocumentStatus.setAdapter(adapter);
                    } else {
                        ApplicationStatusAdapter adapter = new ApplicationStatusAdapter(this, documentStatusList);
                        applicationstatusidspinner.setAdapter(adapter);
                    }

                }
            }
            return;
        }
    }

    /**
     * A paging and filtering holder with four filter groups, page and row counts, a sort column
     * and direction, and a mobile flag. It is a non-static inner class, so each instance is tied
     * to an instance of this activity.
     */
    class SearchCriteria {
        public Filters teleCallerFilters;
        public Filters lifeCycleFilters;
        public Filters tFlexFilters;
        public Filters filters;
        /**
         * page and rows are ints and default to 0 until they are set.
         */
        public int page;
        public int rows;
        public String sortIndex;
        public boolean sortDescendingOrder;
        public MobileFilter mobileFilters;

        public SearchCriteria() {
        }

        public Filters getTeleCallerFilters() {
            return teleCallerFilters;
        }

        public void setTeleCallerFilters(Filters teleCallerFilters) {
            this.teleCallerFilters = teleCallerFilters;
        }

        public Filters getLifeCycleFilters() {
            return lifeCycleFilters;
        }

        public void setLifeCycleFilters(Filters lifeCycleFilters) {
            this.lifeCycleFilters = lifeCycleFilters;
        }

        public Filters gettFlexFilters() {
            return tFlexFilters;
        }

        public void settFlexFilters(Filters tFlexFilters) {
            this.tFlexFilters = tFlexFilters;
        }

        public Filters getFilters() {
            return filters;
        }

        public void setFilters(Filters filters) {
            this.filters = filters;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public String getSortIndex() {
            return sortIndex;
        }

        public void setSortIndex(String sortIndex) {
            this.sortIndex = sortIndex;
        }

        public boolean getSortDescendingOrder() {
            return sortDescendingOrder;
        }

        public void setSortDescendingOrder(boolean sortDescendingOrder) {
            this.sortDescendingOrder = sortDescendingOrder;
        }

        public MobileFilter getMobileFilters() {
            return mobileFilters;
        }

        public void setMobileFilters(MobileFilter mobileFilters) {
            this.mobileFilters = mobileFilters;
        }

        @Override
        public String toString() {
            // Concatenates every field into one string, and unset object fields print as null.
            return "SearchCriteria [teleCallerFilters=" + teleCallerFilters
                    + ", lifeCycleFilters=" + lifeCycleFilters
                    + ", tFlexFilters=" + tFlexFilters + ", filters=" + filters
                    + ", page=" + page + ", rows=" + rows + ", sortIndex="
                    + sortIndex + ", sortDescendingOrder=" + sortDescendingOrder
                    + ", mobileFilters=" + mobileFilters + "]";
        }


    }

    /**
     * A single-flag holder that is wrapped inside SearchCriteria as mobileFilters. Its getter
     * shares its name with the field, which Java allows because fields and methods have separate
     * namespaces.
     */
    class MobileFilter {
        public boolean isMobileRequest;

        public MobileFilter() {
        }

        public boolean isMobileRequest() {
            return isMobileRequest;
        }

        public void setMobileRequest(boolean isMobileRequest) {
            this.isMobileRequest = isMobileRequest;
        }

        @Override
        public String toString() {
            // Prints the flag's current value, which is false until setMobileRequest changes it.
            return "MobileFilter [isMobileRequest=" + isMobileRequest
                    + "]";
        }


    }
}
