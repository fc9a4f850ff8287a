/*
 * Builds a search form for leads and queued applications, fills its dropdowns from server
 * responses, and sends the chosen criteria as JSON. onCreateView wires the views, fills fixed
 * lists, and starts asynchronous requests for products, disposition codes and two workflow-status
 * lists. Each request passes this fragment as the callback, so every result comes back through
 * onTaskCompleted, which matches the result tag and fills the matching spinner. Selection
 * listeners copy the chosen ids into string fields, and setDataInJson later reads them. A
 * successful search stores the response in SharedPreferences under "MyLeadList" before the next
 * screen is shown.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueListActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeadsParentFragment;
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

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * The lint suppression covers the touch listener on the search button, which runs the search
 * itself on ACTION_UP instead of using a click listener.
 */
@SuppressLint("ClickableViewAccessibility")
public class MyLeadsSearchFragment extends Fragment implements OnTaskCompleted {
	/**
	 * Grouped view references, all assigned by initializeViews from the inflated layout except the
	 * advanced-filter checkboxes, which openAdvanceFilterDialog assigns each time it inflates its
	 * dialog.
	 */
	public CustomTextView footerTV, tvAdvanceFilter;
	public final String TAG = "My Lead Activity";
	public Activity activity;
	public LinearLayout rootView;
	public Button searchBtn;
	public TextView docNameId, applicationStatusTV, productLabel, subProductTV, diposiotionTV, branchIdTV;
	public Spinner applicationstatusidspinner, productSpinner, subproductidspinner, dispositionSpinner, spinnerSalesCenterId, leadstatusidspinner, visitTypeSpinner, leadStatusSpinner, salesStageSpinner, spinnerDocumentStatus, spinnerBranch, spinnerCampaignSource, spinnerServiceType;
	public CustomTextView applicationNumberTV, actionDateTV;
	/**
	 * isdataFound is read only in the failed-search branch of onTaskCompleted to choose between
	 * storing an empty list and opening MyLeadListActivity, or showing a toast; isProductSelected
	 * is set by setSpinnerData from whether product is empty.
	 */
	public boolean isdataFound, isProductSelected;
	/**
	 * Last parsed server arrays, kept after the spinners are filled so later code can reach the
	 * full objects and not only the spinner rows.
	 */
	public DispositionCodePojo[] dispositionCodePojos;
	public List<GetDocStatusResponse> mDocStatusList;
	public CustomEditText applicationNumber, customerName, editTextCitizenId, editTextDocNextActionDate, editTextCampaignName, editTextAppCreator, editTextApplicantName;
	public EditText nextActionDateEditText;
	public LinearLayout loanValueLayout, llBranch, llCampaignSource, llCampaignName, llApplicationCreator, llServiceType, llApplicantName;

	public Product[] productList;
	public SubProduct selectedSubProduct;
	public CustomEditText loanValueEt, mobileNumberId;
	/**
	 * Current selections as ids or names, written by the spinner listeners and
	 * hitApplicationStatusApi and read by setDataInJson; those left null until a listener fires
	 * are sent as "" because setDataInJson checks TextUtils.isEmpty first.
	 */
	public String applicationStatus, applicationNumberString, loanValue, workflowDynamic, mDocumentStatus, mApplicationStatus, mCampaignSource, mServiceType;
	/**
	 * These start as "" so createJsonObject and setDataInJson send empty strings rather than null
	 * when the user never touches the matching control.
	 */
	public String product = "", subProduct = "", branchNameSting = "", branchIDSting = "", dispositionCode = "", customerNameString = "", actionDateString = "", saleStageStr = "", leadStageStr = "";
	public DispositionCodePojo selectedDispostion;
	public Product selectedProduct;
	/**
	 * salesStageList is filled once with fixed labels; leadStatusList is cleared and refilled by
	 * loadLeadForSales whenever the sales stage changes.
	 */
	public ArrayList<String> salesStageList;
	public ArrayList<String> leadStatusList;
	/**
	 * Wrapper lists of GenericSpinnerData built from the plain string lists, because
	 * GenericAdapter takes GenericSpinnerData rows.
	 */
	public List<GenericSpinnerData> applicationStatusListWithId, dispositionCodeListWithId, saleStageListId, leadStatusListId;
	public GenericSpinnerData selectedApplicationStatus;
	public List<SubProduct> subProList;
	/**
	 * Set to this in initializeViews and passed to every ServerAPIWrapper call as the callback
	 * target, so initializeViews must run before any request is made.
	 */
	public Fragment currentFragmentContext;
	public String json;
	/**
	 * Holds six flags in fixed order: branch, campaign source, campaign name, application creator,
	 * service type, applicant name. It stays empty until the first Save in the advanced-filter
	 * dialog, and restore, save and row visibility all depend on that index order.
	 */
	public ArrayList<Boolean> mAdvanceFilterList = new ArrayList<>();
	public CheckBox cbBranch, cbCampaignSource, cbCampaignName, cbApplicationCreator, cbServiceType, cbApplicantName;

	/**
	 * Factory with no arguments; the fragment takes no bundle and builds all its state in onAttach
	 * and onCreateView.
	 */
	public static MyLeadsSearchFragment newInstance() {
		return new MyLeadsSearchFragment();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Stores the host for adapters, dialogs and API calls; the cast throws ClassCastException
		// if the context is not an Activity. onAttach runs before onCreateView, so activity is set
		// before any view code uses it.
		activity = (Activity) context;
	}

	@Override
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The layout is inflated without attaching it to the container, as Fragment.onCreateView
		// requires; the fragment manager adds the returned view.
		View v = inflater.inflate(R.layout.my_queue, container, false);
		// Must come first: it binds every view field and sets currentFragmentContext, which the
		// API calls below pass as their callback.
		initializeViews(v);

		// The lists are created before addleadandsalesData fills them, and the sales list must be
		// filled before loadSpinnersData wraps it into the sales stage adapter.
		salesStageList = new ArrayList<String>();
		leadStatusList = new ArrayList<String>();

		addleadandsalesData();
		// The "1" and "4" arguments also appear as suffixes in the tags that onTaskCompleted
		// matches, GET_PRODUCTS + "1" and GET_LATEST_DISPOSITION_CODE + "4", so each reply reaches
		// its own branch.
		ServerAPIWrapper.getProductList(activity, "1", currentFragmentContext);
		ServerAPIWrapper.getLatesDispostionCode(activity, "4", currentFragmentContext);

		loadSpinnersData();
		setActionOnView();
		E2EConstants.ON_BACK_PRESSED = 0;

		// Both calls use getWorkFlowStatus and come back under the same GET_WF_STATUS tag in any
		// order; onTaskCompleted routes each reply by checking whether its first real entry has id
		// "DocumentCollected", not by arrival order.
		hitDocStatusApi();
		hitApplicationStatusApi();
		// The campaign source list comes from the shared dropdown map under "campaignSource"; if
		// that key is missing the adapter gets an empty list with no placeholder row.
		UmeedGenericAdapter adapter = new UmeedGenericAdapter(activity,
				R.layout.spinnervalue, getDropDownData("campaignSource"));
		spinnerCampaignSource.setAdapter(adapter);
		loadDataForServiceTypeSpinner();
		return v;
	}

	/**
	 * Options come straight from the service_type string array with no placeholder added here, and
	 * the selected string is stored as-is in mServiceType by its listener.
	 */
	private void loadDataForServiceTypeSpinner() {
		List<String> statusOptions = new ArrayList<String>();
		statusOptions.addAll(Arrays.asList(getResources().getStringArray(R.array.service_type)));
		ServiceTypeAdapter specificUseAdapter = new ServiceTypeAdapter(activity, statusOptions);
		spinnerServiceType.setAdapter(specificUseAdapter);
	}

	private void hitDocStatusApi() {
		// The document workflow is requested by the fixed name "DocumentWF"; its statuses fill
		// spinnerDocumentStatus when the reply arrives.
		GetDocStatusRequest request = new GetDocStatusRequest();
		request.setWorkFlowStatus("DocumentWF");
		String requestJson = GsonUtil.getGson().toJson(request);
		ServerAPIWrapper.getWorkFlowStatus(activity, requestJson, currentFragmentContext);
	}

	/**
	 * Reads the workflow name from the static field on AddLeadLevel1DynamicFragment and keeps it
	 * in workflowDynamic, which setDataInJson later sends as the workflow name. The status is set
	 * only for "MainCardWF" or "SupplementCardWF", compared without case; any other value,
	 * including null or empty, sends the request with the status left at its default.
	 */
	private void hitApplicationStatusApi() {
		GetDocStatusRequest request = new GetDocStatusRequest();
		workflowDynamic = AddLeadLevel1DynamicFragment.workflowDynamic;
        if (!TextUtils.isEmpty(workflowDynamic)) {
			if (workflowDynamic.equalsIgnoreCase("MainCardWF")) {
				request.setWorkFlowStatus("MainCardWF");
			} else if (workflowDynamic.equalsIgnoreCase("SupplementCardWF")) {
				request.setWorkFlowStatus("SupplementCardWF");
			}
		}
		String requestJson = GsonUtil.getGson().toJson(request);
		ServerAPIWrapper.getWorkFlowStatus(activity, requestJson, currentFragmentContext);
	}

	private void initializeViews(View v) {
		footerTV = v.findViewById(R.id.footerTV);
		// Fills the footer with the current date and time through AppUtils as soon as the footer
		// view is found.
		AppUtils.setDateandTime(footerTV, activity);
		// Set here, before the API calls in onCreateView, because those calls take this field as
		// their callback.
		currentFragmentContext = this;
		rootView = v.findViewById(0);
		docNameId = v.findViewById(R.id.docName_id);
		applicationStatusTV = v.findViewById(R.id.applicationStatusTV);
		applicationstatusidspinner = v.findViewById(R.id.applicationstatusidspinner);
		productLabel = v.findViewById(R.id.product_label);
		productSpinner = v.findViewById(R.id.product_id);
		subProductTV = v.findViewById(R.id.subProductTV);
		subproductidspinner = v.findViewById(R.id.subproductidspinner);
		applicationNumberTV = v.findViewById(R.id.applicationNumberTV);
		applicationNumber = v.findViewById(R.id.application_number);
		customerName = v.findViewById(R.id.customer_name);
		actionDateTV = v.findViewById(R.id.actionDateTV);
		nextActionDateEditText = v.findViewById(R.id.nextActionDateEditText);
		diposiotionTV = v.findViewById(R.id.diposiotionTV);
		dispositionSpinner = v.findViewById(R.id.dispospinner);
		branchIdTV = v.findViewById(R.id.branchIdTV);
		spinnerSalesCenterId = v.findViewById(R.id.spinnerSalesCenterId);
		loanValueLayout = v.findViewById(R.id.loanvalueLayout);
		loanValueEt = v.findViewById(R.id.loanvalueidet);
		leadstatusidspinner = v.findViewById(R.id.leadstatusidspinner);
		searchBtn = v.findViewById(R.id.searchButton_id);
		visitTypeSpinner = v.findViewById(R.id.visitTypeSpinner);
		leadStatusSpinner = v.findViewById(R.id.leadStatusSpinnerId);
		salesStageSpinner = v.findViewById(R.id.salesStageSpinnerId);
		spinnerDocumentStatus = v.findViewById(R.id.spinnerDocumentStatus);
		editTextCitizenId = v.findViewById(R.id.editTextCitizenId);
		editTextDocNextActionDate = v.findViewById(R.id.editTextDocNextActionDate);
		spinnerBranch = v.findViewById(R.id.spinnerBranch);
		spinnerCampaignSource = v.findViewById(R.id.spinnerCampaignSource);
		editTextCampaignName = v.findViewById(R.id.editTextCampaignName);
		editTextAppCreator = v.findViewById(R.id.editTextAppCreator);
		editTextApplicantName = v.findViewById(R.id.editTextApplicantName);
		spinnerServiceType = v.findViewById(R.id.spinnerServiceType);

		// These rows are hidden or shown by the Save button of the advanced-filter dialog, one row
		// for each flag in mAdvanceFilterList.
		llBranch = v.findViewById(R.id.llBranch);
		llCampaignSource = v.findViewById(R.id.llCampaignSource);
		llCampaignName = v.findViewById(R.id.llCampaignName);
		llApplicationCreator = v.findViewById(R.id.llApplicationCreator);
		llServiceType = v.findViewById(R.id.llServiceType);
		llApplicantName = v.findViewById(R.id.llApplicantName);

		// Tapping this label opens the advanced-filter dialog; the listener is attached in
		// setActionOnView.
		tvAdvanceFilter = v.findViewById(R.id.tvAdvanceFilter);
		mobileNumberId = v.findViewById(R.id.mobileNumberId);
	}

	/**
	 * The first entry is empty so the sales stage spinner starts on a blank row, which
	 * loadLeadForSales maps to a single blank lead status. Each label must match, ignoring case, a
	 * label tested in loadLeadForSales, or choosing it leaves the lead status list as it was.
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
	 * Replaces the contents of leadStatusList in place for the given sales stage, with the list
	 * cleared before each refill. A stage that matches no branch leaves the previous contents
	 * untouched. The caller must rebuild the GenericSpinnerData wrappers and the adapter
	 * afterwards, because the spinner does not watch this list.
	 */
	private void loadLeadForSales(String saleStage_) {
		// An empty stage gives a list holding one blank entry, so the lead status spinner has a
		// row to show but no real status.
		if (saleStage_.equalsIgnoreCase("")) {
			if (!leadStatusList.isEmpty()) {
				leadStatusList.clear();
			}
			leadStatusList.add("");
		}

		else if (saleStage_.equalsIgnoreCase("P- Xử lý")) {
			if (!leadStatusList.isEmpty()) {
				leadStatusList.clear();
			}
			leadStatusList.add("P1- Chờ khách hàng");
		} else if (saleStage_.equalsIgnoreCase("Cuộc hẹn")) {
			if (!leadStatusList.isEmpty()) {
				leadStatusList.clear();
			}
			leadStatusList.add("Hồ sơ hoàn tất");
		} else if (saleStage_.equalsIgnoreCase("N- Mới")) {
			if (!leadStatusList.isEmpty()) {
				leadStatusList.clear();
			}
			leadStatusList.add("N1- Mới");
		} else if (saleStage_.equalsIgnoreCase("F1- Theo dõi lần 1") || saleStage_.equalsIgnoreCase("F2- Theo dõi lần 2") || saleStage_.equalsIgnoreCase("F3- Theo dõi lần 3")) {
			if (!leadStatusList.isEmpty()) {
				leadStatusList.clear();
			}
			leadStatusList.add("C1- Không chắc - Đang băn khoăn về khoản vay");
			leadStatusList.add("C2- Không chắc - Đang băn khoăn về lãi suất");
			leadStatusList.add("C3- Không chắc - Cần tham khảo gia đình");
			leadStatusList.add("C4- Không chắc - Suy nghĩ khoản vay có bảo hiểm");
			leadStatusList.add("C5- Không chắc - Khả năng trả khoản vay");
			leadStatusList.add("C6- Không chắc - Cần chuẩn bị giấy tờ");
			leadStatusList.add("C7- Không chắc - Suy nghĩ mục đích sử dụng khoản vay");
			leadStatusList.add("C8- Số điện thoại không có thực");
			leadStatusList.add("C9- Đang bận - Không thể nói chuyện");
			leadStatusList.add("C10- Không nghe máy");

		} else if (saleStage_.equalsIgnoreCase("NI- Không thích")) {
			if (!leadStatusList.isEmpty()) {
				leadStatusList.clear();
			}
			leadStatusList.add("NI1- Lãi suất cao");
			leadStatusList.add("NI2- Khoản vay thấp");
			leadStatusList.add("NI3- Thời hạn vay quá dài/ngắn");
			leadStatusList.add("NI4- Thủ tục lâu/ phức tạp");
			leadStatusList.add("NI5- Nhận được đề nghị cho vay khác");
			leadStatusList.add("NI6- Không có nhu cầu");
			leadStatusList.add("NI7- Có thành kiến về dịch vụ của Contoso/ Fabrikam");
			leadStatusList.add("NI8- Không nghe máy- Sau 3 lần theo dõi");
		} else if (saleStage_.equalsIgnoreCase("NE- Không thỏa điều kiện")) {
			if (!leadStatusList.isEmpty()) {
				leadStatusList.clear();
			}
			leadStatusList.add("NE1- KH quá tuổi vay/ chưa đến tuổi vay");
			leadStatusList.add("NE2- Đã có hồ sơ trong LG/CRC");
			leadStatusList.add("NE3- CIC - Khoản vay tại Fabrikam");
			leadStatusList.add("NE4- CIC khách hàng xấu/có nợ chú ý/Quan hệ với từ 3 TCTD trở lên");
			leadStatusList.add("NE5- Không thể cung cấp đầy đủ giấy tờ");
			leadStatusList.add("NE6- Cung cấp đủ giấy tờ nhưng không đủ tiêu chuẩn");
			leadStatusList.add("NE7- Lý do khác");
		} else if (saleStage_.equalsIgnoreCase("NE- Không thỏa điều kiện")) {
			if (!leadStatusList.isEmpty()) {
				leadStatusList.clear();
			}
			leadStatusList.add("P1- Chờ khách hàng");
		} else if (saleStage_.equalsIgnoreCase("M- Kết quả cuộc hẹn")) {
			if (!leadStatusList.isEmpty()) {
				leadStatusList.clear();
			}
			leadStatusList.add("M1- Hủy khoản vay - Không thể cung cấp giấy tờ");
			leadStatusList.add("M2- Hủy khoản vay - Không có nhu cầu vay nữa");
			leadStatusList.add("M3- Hoàn tất hồ sơ");
		}
	}

	/**
	 * A null list clears the spinner's adapter. Otherwise a new SubProductSpinnerAdapter replaces
	 * the old one, and any exception while building it is swallowed, so the spinner keeps its
	 * previous adapter.
	 */
	private void loadSubProductData(List<SubProduct> subProList) {
		if (subProList != null) {
			try {
				SubProductSpinnerAdapter subProductAdapter = new SubProductSpinnerAdapter(activity, R.layout.spinnervalue, subProList);
				subproductidspinner.setAdapter(subProductAdapter);
			} catch (Exception ex) {
            }
		} else {
			subproductidspinner.setAdapter(null);
		}
	}

	/**
	 * The application status entries map the "Please Select" row to an empty id and every other
	 * label to itself as id, so the placeholder carries no value. Sales stage wrappers get only a
	 * name, which is what the sales stage listener reads back.
	 */
	private void loadSpinnersData() {
		List<String> statusOptions = new ArrayList<String>();
		statusOptions.add("Please Select");
		statusOptions.add("Level1Submitted");
		statusOptions.add("Level2Submitted");
		applicationStatusListWithId = new ArrayList<GenericSpinnerData>();
		for (String as : statusOptions) {
			GenericSpinnerData appData = new GenericSpinnerData();
			if (as.equalsIgnoreCase("Please Select")) {
				appData.setId("");
			} else {
				appData.setId(as);
			}
			appData.setName(as);
			applicationStatusListWithId.add(appData);
		}
		// Sales stage spinner data
		saleStageListId = new ArrayList<GenericSpinnerData>();
		for (String as_ : salesStageList) {
			GenericSpinnerData appData_ = new GenericSpinnerData();
			appData_.setName(as_);
			saleStageListId.add(appData_);
		}
		// Region list
		UmeedGenericAdapter adapter = new UmeedGenericAdapter(activity, R.layout.spinnervalue, getDropDownData("region"));
		spinnerSalesCenterId.setAdapter(adapter);
		spinnerBranch.setAdapter(adapter);
		GenericAdapter salesStageSpinnerAdapter = new GenericAdapter(activity, saleStageListId);
		salesStageSpinner.setAdapter(salesStageSpinnerAdapter);
	}

	/**
	 * Row 0 is always a placeholder with an empty id, so position 0 means no product; the search
	 * button and the product listener both rely on that. A null array makes the for-each throw
	 * NullPointerException, which is caught, leaving a spinner with only the placeholder.
	 */
	private void loadProductSpinnerData(Product[] productList) {
		List<Product> proList = new ArrayList<Product>();
		Product pro = new Product();
		pro.setProductName("Please Select");
		pro.setName("Please Select");
		pro.setId("");
		proList.add(pro);
		try {
			for (Product lp : productList) {
				proList.add(lp);
			}
		} catch (Exception ex) {
        }
		ProductSpinnerAdapter productAdapter = new ProductSpinnerAdapter(activity, R.layout.spinnervalue, proList);
		productSpinner.setAdapter(productAdapter);
	}

	/**
	 * Same layout as the product list: placeholder with empty id at row 0, then the server
	 * entries. A null array is caught in the loop and gives a placeholder-only spinner.
	 */
	private void loadDispostionSpinnerData(DispositionCodePojo[] dispostionList) {
		List<DispositionCodePojo> dispoList = new ArrayList<DispositionCodePojo>();
		DispositionCodePojo placeholder = new DispositionCodePojo();
		placeholder.setName("Please Select");
		placeholder.setId("");
		dispoList.add(placeholder);
		try {
			for (DispositionCodePojo lp : dispostionList) {
				dispoList.add(lp);
			}
		} catch (Exception ex) { }
		DispostionCodeAdapter dispositionAdapter = new DispostionCodeAdapter(activity, dispoList);
		dispositionSpinner.setAdapter(dispositionAdapter);
	}

	/**
	 * Serialises the string fields filled by setSpinnerData into a JSON string with fixed keys.
	 * accumulate on a fresh object with each key used once gives plain key/value pairs. The date
	 * passes through DateHelper.dateFormater_My_Lead before it is added, and a JSONException is
	 * only printed, so the method still returns whatever was added.
	 */
	private String createJsonObject() {
		String actionDateString_ = DateHelper
				.dateFormater_My_Lead(actionDateString);
		JSONObject dataStub = new JSONObject();
		try {
			dataStub.accumulate("applicationStatus", applicationStatus);
			dataStub.accumulate("applicationNumber", applicationNumberString);
			dataStub.accumulate("ProductId", product);
			dataStub.accumulate("SubproductId", subProduct);
			dataStub.accumulate("BranchId", branchIDSting);
			dataStub.accumulate("customerName", customerNameString);
			dataStub.accumulate("nextActionDateTime", actionDateString_);
			dataStub.accumulate("dispositionCode", dispositionCode);
			dataStub.accumulate("xSalesStageTSA", saleStageStr);
			dataStub.accumulate("xLeadStatusTSA", leadStageStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataStub.toString();
	}

	private void setActionOnView() {
		// Android reports a selection when an adapter is first set, so this listener normally runs
		// once with the placeholder at position 0, and product becomes "".
		productSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Product selectedProduct_ = (Product) productSpinner.getSelectedItem();
				if (selectedProduct_ != null) {
					product = selectedProduct_.getId();
					selectedProduct = selectedProduct_;
					// The loan value row is shown only for a product named "Secured Car Loan",
					// compared without case; a missing name hides it like any other product.
					if (selectedProduct_.getProductName() != null) {
						if (selectedProduct_.getProductName().equalsIgnoreCase("Secured Car Loan")) {
							loanValueLayout.setVisibility(View.VISIBLE);
						} else {
							loanValueLayout.setVisibility(View.GONE);
						}
					} else {
						loanValueLayout.setVisibility(View.GONE);
					}
					// Sub-products are fetched only for a real product, not the placeholder row;
					// the reply arrives tagged GET_CATEGORY_ID_BY_PARENT_ID and goes to
					// loadCategoryData.
					if (position > 0) {
						ServerAPIWrapper.getCategoryItemByParentId(activity, product, currentFragmentContext);
					}
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		spinnerSalesCenterId.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Writes the same two branch fields as the spinnerBranch listener, since both
				// spinners share one adapter.
				Options branchCode = (Options) spinnerSalesCenterId.getSelectedItem();
				if (branchCode != null) {
					branchIDSting = branchCode.getId();
					branchNameSting = branchCode.getValue();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		subproductidspinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Stores the id the search request sends; the placeholder row from
				// loadCategoryData has id "", which setDataInJson sends as "".
				SubProduct selectedSubPro_ = (SubProduct) subproductidspinner.getSelectedItem();
				if (selectedSubPro_ != null) {
					subProduct = selectedSubPro_.getId();
					selectedSubProduct = selectedSubPro_;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		dispositionSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the disposition's code rather than its id, and setDataInJson sends that
                // code; the placeholder row from loadDispostionSpinnerData has only a name and an
                // id set.
                DispositionCodePojo selectedDisposition = (DispositionCodePojo) dispositionSpinner.getSelectedItem();
                if (selectedDisposition != null) { dispositionCode = selectedDisposition.getCode();
                    selectedDispostion = selectedDisposition;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
		salesStageSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// If no item is selected, saleStageStr keeps its previous value and the lead
				// status list is rebuilt for that old stage.
				GenericSpinnerData salesStage = (GenericSpinnerData) salesStageSpinner.getSelectedItem();
				if (salesStage != null) {
					saleStageStr = salesStage.getName();
				}
				loadLeadForSales(saleStageStr);
				// A fresh wrapper list and adapter are built each time because leadStatusList was
				// changed in place; setting the new adapter makes the lead status spinner report
				// its first row, which updates leadStageStr.
				leadStatusListId = new ArrayList<GenericSpinnerData>();
				for (String leadStatus : leadStatusList) {
					GenericSpinnerData leadStatusData = new GenericSpinnerData();
					leadStatusData.setName(leadStatus);
					leadStatusListId.add(leadStatusData);
				}
				GenericAdapter leadStatusAdapter = new GenericAdapter(activity, leadStatusListId);
				leadStatusSpinner.setAdapter(leadStatusAdapter);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		leadStatusSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Keeps the status name, not an id, because the lead status wrappers carry only a
				// name.
				GenericSpinnerData leadStatus = (GenericSpinnerData) leadStatusSpinner.getSelectedItem();
				if (leadStatus != null) {
					leadStageStr = leadStatus.getName();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		spinnerBranch.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Options selectedBranch_ = (Options) spinnerBranch.getSelectedItem();
				if (selectedBranch_ != null) {
					branchIDSting = selectedBranch_.getId();
					branchNameSting = selectedBranch_.getValue();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		// The picker opens on today's date in the holo light theme; the chosen date is written as
		// day-month-year with two-digit day and month.
		nextActionDateEditText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final Calendar c = Calendar.getInstance();
				int year_ = c.get(Calendar.YEAR);
				int month_ = c.get(Calendar.MONTH);
				int day_ = c.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog datePickerDialog = new DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

						String dayofmonth2 = "";
						if (dayOfMonth < 10) {
							dayofmonth2 = "0" + (dayOfMonth) + "-";
						} else {
							dayofmonth2 = (dayOfMonth) + "-";
						}
						// DatePicker months are zero-based, hence the + 1; for example, dayOfMonth
						// 5, monthOfYear 2 and year Y give "05-03-Y".
						if ((monthOfYear + 1) < 10) {
							nextActionDateEditText.setText(dayofmonth2 + "0" + (monthOfYear + 1) + "-" + year);
						} else {
							nextActionDateEditText.setText(dayofmonth2 + (monthOfYear + 1) + "-" + year);
						}
					}
				}, year_, month_, day_);
				// Limits the picker to one month either side of now. Calendar is lenient by
				// default, so MONTH + 1 in the last month of the year moves to January of the next
				// year, and MONTH - 1 in January moves to December of the year before. Any
				// exception here is swallowed and the picker is shown without limits.
				try {
					final Calendar aTimeAfterOneMonth = Calendar.getInstance();
					aTimeAfterOneMonth.set(Calendar.MONTH, aTimeAfterOneMonth.get(Calendar.MONTH) + 1);
					final Calendar aTimeBeforeOneMonth = Calendar.getInstance();
					aTimeBeforeOneMonth.set(Calendar.MONTH, aTimeBeforeOneMonth.get(Calendar.MONTH) - 1);
					datePickerDialog.getDatePicker().setMaxDate(aTimeAfterOneMonth.getTimeInMillis());
					datePickerDialog.getDatePicker().setMinDate(aTimeBeforeOneMonth.getTimeInMillis());
				} catch (Exception ex) {
				}
				datePickerDialog.show();
			}
		});
		// Same picker and the same day-month-year format as the next action date field, but writes
		// into the document next action date field.
		editTextDocNextActionDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final Calendar c = Calendar.getInstance();
				int year_ = c.get(Calendar.YEAR); int month_ = c.get(Calendar.MONTH); int day_ = c.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog datePickerDialog = new DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						String dayofmonth2 = "";
						if (dayOfMonth < 10) {
							dayofmonth2 = "0" + (dayOfMonth) + "-";
						} else {
							dayofmonth2 = (dayOfMonth) + "-";
						}
						if ((monthOfYear + 1) < 10) {
							editTextDocNextActionDate.setText(dayofmonth2 + "0" + (monthOfYear + 1) + "-" + year);
						} else {
							editTextDocNextActionDate.setText(dayofmonth2 + (monthOfYear + 1) + "-" + year);
						}
					}
				}, year_, month_, day_);
				// Same one-month window either side of today as the other picker, with failures
				// swallowed.
				try {
					final Calendar aTimeAfterOneMonth = Calendar.getInstance();
					aTimeAfterOneMonth.set(Calendar.MONTH, aTimeAfterOneMonth.get(Calendar.MONTH) + 1);
					final Calendar aTimeBeforeOneMonth = Calendar.getInstance();
					aTimeBeforeOneMonth.set(Calendar.MONTH, aTimeBeforeOneMonth.get(Calendar.MONTH) - 1);
					datePickerDialog.getDatePicker().setMaxDate(aTimeAfterOneMonth.getTimeInMillis());
					datePickerDialog.getDatePicker().setMinDate(aTimeBeforeOneMonth.getTimeInMillis());
				} catch (Exception ex) { }
				datePickerDialog.show();
			}
		});
		// ACTION_DOWN dims the button and returns true, which is what makes the view deliver the
		// later ACTION_UP. ACTION_UP restores full opacity and runs the search. Any other action
		// returns false.
		searchBtn.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						searchBtn.setAlpha((float) 0.6);
						return true;
					case MotionEvent.ACTION_UP:
						searchBtn.setAlpha((float) 1);

						// Checks run in order: a real product, then a real sub-product, then a
						// network connection; the first check that fails shows its alert and no
						// request is sent.
						if (productSpinner.getSelectedItemPosition() > 0) {
							if (subproductidspinner.getSelectedItemPosition() > 0) {
								if (E2EHelper.isOnline(activity)) {
									// The body comes from setDataInJson, not createJsonObject; the
									// reply returns to onTaskCompleted under GET_SEARCH_MY_LEADS.
									String dataStub = setDataInJson();
									ServerAPIWrapper.getSearchMyLeads(activity, dataStub, currentFragmentContext);
								} else { CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, "Need internet connection to complete this action."); }
							} else { CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, "Please Select Sub Product Type"); }
						} else { CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, "Please Select Product Type"); }
						return true;
					default:
						return false;
				}
			}
		});
		spinnerDocumentStatus.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Keeps the workflow status id; the placeholder added in onTaskCompleted has id
				// "", which setDataInJson sends as "".
				GetDocStatusResponse documentStatus = (GetDocStatusResponse) spinnerDocumentStatus.getSelectedItem();
				if (documentStatus != null) {
					mDocumentStatus = documentStatus.getId();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});
		applicationstatusidspinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Reads the same GetDocStatusResponse type as the document spinner, because both
				// spinners are filled from GET_WF_STATUS replies.
				GetDocStatusResponse appStatus = (GetDocStatusResponse) applicationstatusidspinner.getSelectedItem();
				if (appStatus != null) {
					mApplicationStatus = appStatus.getId();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});
		spinnerCampaignSource.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Stores the option's id; setDataInJson sends "" for an empty value or the text
				// "Please select".
				Options appCampaignSource = (Options) spinnerCampaignSource.getSelectedItem();
				if (appCampaignSource != null) { mCampaignSource = appCampaignSource.getId(); }
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		spinnerServiceType.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { mServiceType = (String) spinnerServiceType.getSelectedItem(); }

			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});
		tvAdvanceFilter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				openAdvanceFilterDialog();
			}
		});
	}

	/**
	 * Inflates a fresh dialog each time and rebinds the six checkbox fields to its views. If flags
	 * were saved before, they are restored by index, so the checkboxes show the last saved state.
	 * Save replaces the whole list and updates row visibility, while Cancel only dismisses,
	 * leaving the saved flags and rows unchanged.
	 */
	private void openAdvanceFilterDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		LayoutInflater inflater = LayoutInflater.from(activity);
		View dialogView = inflater.inflate(R.layout.advance_filter_layout, null, false);
		cbBranch = dialogView.findViewById(R.id.cbBranch);
		cbCampaignSource = dialogView.findViewById(R.id.cbCampaignSource);
		cbCampaignName = dialogView.findViewById(R.id.cbCampaignName);
		cbApplicationCreator = dialogView.findViewById(R.id.cbApplicationCreator);
		cbServiceType = dialogView.findViewById(R.id.cbServiceType);
		cbApplicantName = dialogView.findViewById(R.id.cbApplicantName);
		builder.setView(dialogView);
		if (mAdvanceFilterList.size() > 0) {
			cbBranch.setChecked(mAdvanceFilterList.get(0));
			cbCampaignSource.setChecked(mAdvanceFilterList.get(1));
			cbCampaignName.setChecked(mAdvanceFilterList.get(2));
			cbApplicationCreator.setChecked(mAdvanceFilterList.get(3));
			cbServiceType.setChecked(mAdvanceFilterList.get(4));
			cbApplicantName.setChecked(mAdvanceFilterList.get(5));
		}
		builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// A new list is built in the same index order used by the restore above and the
				// visibility lines below; changing the order in one place and not the others would
				// tick the wrong boxes or show the wrong rows.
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
		builder.show();
	}

	@Override
	public void onTaskCompleted(String result, String message, int statusCode) {
		if (statusCode == 401) {
			HomeFragment.logout401error(activity);
		} else {
			if (result.contains(E2EConstants.GET_SEARCH_MY_LEADS)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
							"My Lead Activity",
							"" + statusCode + "Couldn't establish internet connection.");
				} else if (statusCode == HttpURLConnection.HTTP_OK
						|| statusCode == HttpURLConnection.HTTP_CREATED) {
					try {

						// Gson returns null for an empty body, so the null check and the length
						// check together send both null and an empty array to the "no data" toast.
						SearchMyLead searchmyleadArr[] = new Gson().fromJson(
								message, SearchMyLead[].class);

						if (searchmyleadArr != null && searchmyleadArr.length > 0) {
							SharedPreferences prefs = activity
									.getSharedPreferences("MyLeadList",
											Context.MODE_PRIVATE);
							// commit writes synchronously, so the stored list is in place before
							// setPage runs. The cast needs the parent to be a
							// MyLeadsParentFragment; a ClassCastException is caught below and
							// reported as "Sorry, No data found".
							SharedPreferences.Editor prefsEditor = prefs.edit();
							prefsEditor.putString("MyLeadList", message);
							prefsEditor.commit();
							String dataStub = setDataInJson();
							((MyLeadsParentFragment)this.getParentFragment()).setPage(dataStub);
						} else
							Toast.makeText(activity, "Sorry, No data found",
									Toast.LENGTH_SHORT).show();

					} catch (Exception ex) {
						ex.printStackTrace();
						Toast.makeText(activity, "Sorry, No data found",Toast.LENGTH_SHORT).show();
					}

				} else {
					// For any other status, an empty list "[]" is stored and MyLeadListActivity is
					// opened only if isdataFound is set; in both cases an alert with the status
					// code is shown as well.
					if(isdataFound) {
						SharedPreferences prefs = activity
								.getSharedPreferences("MyLeadList",
										Context.MODE_PRIVATE);
						SharedPreferences.Editor prefsEditor = prefs.edit();
						prefsEditor.putString("MyLeadList", "[]");
						prefsEditor.commit();

						startActivity(new Intent(activity,
								MyLeadListActivity.class));
					} else Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
					CommonHelper.showCustomAlert(activity,
							getActivity().getLayoutInflater(),
							"My Lead Activity",
							"" + statusCode + " Unknown Error. Contact Administrator. ");
				}
			} else if (result.contains(E2EConstants.GET_PRODUCTS + "1")) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
				} else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
					productList = (Product[]) UiHelper.fromJson(message, Product[].class);
					loadProductSpinnerData(productList);
				} else {
					CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, "" + statusCode + " Unknown Error. Contact Administrator. ");
				}
			} else if (result.contains(E2EConstants.GET_LATEST_DISPOSITION_CODE + "4")) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
				} else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
					dispositionCodePojos = (DispositionCodePojo[]) UiHelper.fromJson(message, DispositionCodePojo[].class);
					loadDispostionSpinnerData(dispositionCodePojos);
				} else {
					CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, "" + statusCode + " Unknown Error. Contact Administrator. ");
				}
			} else if (result.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
				loadCategoryData(result, message, statusCode);
			} else if (result.contains(E2EConstants.GET_SEARCH_MY_QUEUE)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
				} else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
					try {
						SearchMyLead searchmyleadArr[] = new Gson().fromJson(message, SearchMyLead[].class);
						System.out.println("My Queue"+message);
						if (searchmyleadArr != null && searchmyleadArr.length > 0) {
							SharedPreferences prefs = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
							SharedPreferences.Editor prefsEditor = prefs.edit();
							prefsEditor.putString("MyLeadList", message);
							prefsEditor.commit();
							startActivity(new Intent(activity, MyQueueListActivity.class));
						} else Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
					} catch (Exception ex) { Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show(); }

				} else { Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show(); }
			} else if (result.contains(E2EConstants.GET_WF_STATUS)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {
					Gson gson = new Gson();
					List<GetDocStatusResponse> workflowStatuses = gson.fromJson(message, new TypeToken<List<GetDocStatusResponse>>() {}.getType());
					List<GetDocStatusResponse> statusResponseList = new ArrayList<>();
					GetDocStatusResponse defaultObject = new GetDocStatusResponse();
					defaultObject.setNextWorkFlowStatus("Please Select");
					defaultObject.setId("");
					statusResponseList.add(defaultObject);
					if (workflowStatuses != null && !workflowStatuses.isEmpty()) {
						statusResponseList.addAll(workflowStatuses);
					}
					if (!statusResponseList.isEmpty()) {
						if (statusResponseList.size() > 1 && statusResponseList.get(1).getId() != null
								&& statusResponseList.get(1).getId().equalsIgnoreCase("DocumentCollected")) {
							ApplicationStatusAdapter spinnerAdapter = new ApplicationStatusAdapter(activity, statusResponseList);
							spinnerDocumentStatus.setAdapter(spinnerAdapter);
						} else {
							ApplicationStatusAdapter spinnerAdapter = new ApplicationStatusAdapter(activity, statusResponseList);
							applicationstatusidspinner.setAdapter(spinnerAdapter);
						}
					}
				}
			}
		}
	}

	/**
	 * Builds the sub-product list with a "Please Select" row of id "" at position 0, followed by
	 * the parsed array when it is not null; a null parse gives the placeholder alone. Position 0
	 * therefore always means no sub-product, which the search button checks.
	 */
	private void loadCategoryData(String result, String message, int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "", "Couldn't establish internet connection.");
		} else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
			SubProduct[] subProArr = (SubProduct[]) UiHelper.fromJson(message, SubProduct[].class);
			subProList = new ArrayList<>();
			if (subProArr != null) {
				SubProduct defaultObject = new SubProduct();
				defaultObject.setName("Please Select");
				defaultObject.setId("");
				subProList = new ArrayList<>();
				subProList.add(defaultObject);
				subProList.addAll(Arrays.asList(subProArr));
			} else {
				SubProduct defaultObject = new SubProduct();
				defaultObject.setName("Please Select");
				defaultObject.setId("");
				subProList = new ArrayList<>();
				subProList.add(defaultObject);
			}
			loadSubProductData(subProList);
		} else
			CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "", "" + statusCode + " Unknown Error. Contact Administrator. ");
	}

	/**
	 * Asks for confirmation through E2EHelper.defaultDialog; only the Yes button is added here,
	 * and it starts Home. The dialog is shown through UiHelper.showDialog with a transparent color
	 * and the no-title window feature.
	 */
	private void confirmationAlertBox() {
		AlertDialog.Builder dialog = E2EHelper.defaultDialog(activity, "Are you sure you want to go to dashboard ?");
		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				Intent intent = new Intent(activity, Home.class);
				startActivity(intent);
			}
		});
		final AlertDialog alert = dialog.create();
		UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
	}

	public static ArrayList<Options> getDropDownData(String key) {
		// Reads the static map filled elsewhere, which holds an ArrayList of Options for each key.
		ArrayList<Options> options = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(key);
		// A new list is returned on every call, so callers can add to it without changing the
		// shared map, though the Options objects themselves are shared. When the key is missing,
		// the result is empty with no placeholder. For example, a key holding three options gives
		// four rows, with "Please Select" as value and label and no id at row 0.
		ArrayList<Options> spinnerValues = new ArrayList<>();
		if (options != null) {
			spinnerValues = new ArrayList<>();
			Options option = new Options();
			option.setValue("Please Select");
			option.setLabel("Please Select");
			spinnerValues.add(option);
			spinnerValues.addAll(options);
		}
		return spinnerValues;
	}

	/**
	 * Builds the search request from the stored selections and the current text fields. Each
	 * selection filtered below becomes "" when it is null, empty or "Please select" ignoring case;
	 * for example, a null mCampaignSource sends "". Text fields are turned into strings by
	 * concatenating with "". The type is fixed to "single", the region to "" and the advanced
	 * filter to an empty list, and the workflow name is the value read by hitApplicationStatusApi.
	 */
	private String setDataInJson() {
		MyQueueSearchRequest myQueueSearchRequest = new MyQueueSearchRequest();
		myQueueSearchRequest.setMobileNumber("" + mobileNumberId.getText());
		// The product id is sent without the placeholder filter; the placeholder's id is already
		// "".
		myQueueSearchRequest.setProductId(product);
		myQueueSearchRequest.setCampaignSource(!TextUtils.isEmpty(mCampaignSource) && !mCampaignSource.equalsIgnoreCase("Please select") ? mCampaignSource : "");
		myQueueSearchRequest.setDispositionCode(!TextUtils.isEmpty(dispositionCode) && !dispositionCode.equalsIgnoreCase("Please select") ? dispositionCode : "");
		myQueueSearchRequest.setDocumentStatus(!TextUtils.isEmpty(mDocumentStatus) && !mDocumentStatus.equalsIgnoreCase("Please select") ? mDocumentStatus : "");
		myQueueSearchRequest.setType("single");
		myQueueSearchRequest.setSubproductId(!TextUtils.isEmpty(subProduct) && !subProduct.equalsIgnoreCase("Please select") ? subProduct : "");
		myQueueSearchRequest.setRegionId("");
		myQueueSearchRequest.setCampaignName("" + editTextCampaignName.getText());
		myQueueSearchRequest.setCustomerName("" + editTextApplicantName.getText());
		myQueueSearchRequest.setApplicationStatus(!TextUtils.isEmpty(mApplicationStatus) && !mApplicationStatus.equalsIgnoreCase("Please select") ? mApplicationStatus : "");
		myQueueSearchRequest.setBranchId(!TextUtils.isEmpty(branchIDSting) && !branchIDSting.equalsIgnoreCase("Please select") ? branchIDSting : "");
		myQueueSearchRequest.setIqamaNumber("" + editTextCitizenId.getText());
		myQueueSearchRequest.setApplicationCreator("" + editTextAppCreator.getText());
		myQueueSearchRequest.setWorkflowName(workflowDynamic);
		myQueueSearchRequest.setServiceType(!TextUtils.isEmpty(mServiceType) && !mServiceType.equalsIgnoreCase("Please select") ? mServiceType : "");
		myQueueSearchRequest.setNextActionDateTime("" + nextActionDateEditText.getText());
		myQueueSearchRequest.setAdvanceFilter(new ArrayList<>());
		myQueueSearchRequest.setApplicationNumber("" + applicationNumber.getText());
		myQueueSearchRequest.setDocumentnextactiondatetime("" + editTextDocNextActionDate.getText());
		return GsonUtil.getGson().toJson(myQueueSearchRequest);
	}

	/**
	 * Copies the spinner and text values into the string fields that createJsonObject serialises.
	 * The application status counts only when a row other than position 0 is chosen. For product,
	 * disposition and sub-product, a null selection or an empty id gives "". The disposition
	 * contributes its code once its id is non-empty.
	 */
	private void setSpinnerData() {
		selectedApplicationStatus = (GenericSpinnerData) (applicationstatusidspinner.getSelectedItemPosition() != 0
				? applicationstatusidspinner.getSelectedItem() : null);
		if (selectedApplicationStatus != null) {
			applicationStatus = selectedApplicationStatus.getName();
		} else {
			applicationStatus = "";
		}
		loanValue = UiHelper.textOf(loanValueEt);
		applicationNumberString = UiHelper.textOf(applicationNumber);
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
			dispositionCode = selectedDispostion.getCode();
		} else if (selectedDispostion != null && selectedDispostion.getId().equalsIgnoreCase("")) {
			dispositionCode = "";
		} else {
			dispositionCode = "";
		}
		// The sub-product block is wrapped, so an exception there is only printed and leaves
		// subProduct as it was while the rest of the method still runs.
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
			// isProductSelected simply reflects whether the product resolved above is non-empty.
			if (product.equals("")) {
				isProductSelected = false;
			} else {
				isProductSelected = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The date text is converted here with DateHelper.dateFormater_Ummeed, and
		// createJsonObject converts the stored value again with dateFormater_My_Lead before
		// sending it.
		actionDateString = DateHelper.dateFormater_Ummeed(nextActionDateEditText.getText().toString());
		customerNameString = customerName.getText().toString();
	}

	/**
	 * Holds search criteria: four Filters groups, page and row counts, a sort key with direction,
	 * and a mobile flag object, with plain getters and setters. As a non-static inner class, each
	 * instance needs an enclosing MyLeadsSearchFragment instance to be created.
	 */
	class SearchCriteria {
		public Filters teleCallerFilters;
		public Filters lifeCycleFilters;
		public Filters tFlexFilters;
		public Filters filters;
		public int page;
		public int rows;
		public String sortIndex;
		public boolean sortDescendingOrder;
		public MobileFilter mobileFilters;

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

		public Filters getFilters() {
			return filters;
		}

		public void setFilters(Filters filters) {
			this.filters = filters;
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

		/**
		 * The accessor names keep the field's lowercase t after get and set, so they stay
		 * gettFlexFilters and settFlexFilters.
		 */
		public Filters gettFlexFilters() {
			return tFlexFilters;
		}

		public void settFlexFilters(Filters tFlexFilters) {
			this.tFlexFilters = tFlexFilters;
		}

		public MobileFilter getMobileFilters() {
			return mobileFilters;
		}

		public void setMobileFilters(MobileFilter mobileFilters) {
			this.mobileFilters = mobileFilters;
		}

		/**
		 * Lists every field in declaration order; nested Filters and MobileFilter values print
		 * through their own toString.
		 */
		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("SearchCriteria [teleCallerFilters=")
					.append(teleCallerFilters).append(", lifeCycleFilters=")
					.append(lifeCycleFilters).append(", tFlexFilters=")
					.append(tFlexFilters).append(", filters=").append(filters)
					.append(", page=").append(page).append(", rows=")
					.append(rows).append(", sortIndex=").append(sortIndex)
					.append(", sortDescendingOrder=")
					.append(sortDescendingOrder).append(", mobileFilters=")
					.append(mobileFilters).append("]");
			return builder.toString();
		}
	}

	/**
	 * Carries one flag; the getter can share the field's name isMobileRequest because Java keeps
	 * method and field names in separate namespaces.
	 */
	class MobileFilter {
		public boolean isMobileRequest;

		public boolean isMobileRequest() {
			return isMobileRequest;
		}

		public void setMobileRequest(boolean isMobileRequest) {
			this.isMobileRequest = isMobileRequest;
		}

		/**
		 * Prints only the single flag, in the same bracketed style as SearchCriteria.toString.
		 */
		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("MobileFilter [isMobileRequest=")
					.append(isMobileRequest).append("]");
			return builder.toString();
		}
	}
}
