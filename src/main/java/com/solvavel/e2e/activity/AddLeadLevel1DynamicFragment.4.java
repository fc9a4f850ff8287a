package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.integration.android.IntentIntegrator;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.ProductGroupSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.response.ContactDetailResponse;
import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Fills the product group, product and sub-product spinners from cached lists and server
 * responses, keeping selections in LevelData preferences. The static fields are shared by every
 * instance.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements
        OnTaskCompleted, HelperInterface, AddLeadJson {
    /**
     * While false, the contact's product and sub-product can override the saved spinner positions.
     */
    public static boolean isVisted = false;
    public static String leadIDStatic = "";

    public Context context;
    public SharedPreferences sharedpreferences;
    public List<Product> proList;
    public List<SubProduct> subProList;
    public Gson gson = new GsonBuilder().serializeNulls().create();

    public String leadId;
    public String levelData;
    public static AddLeadLevel1DynamicFragment staticcontext;
    public boolean isProduct, isSubProduct, docUpload;
    public Uri mImageCaptureUri;
    public File payeeImageFile;
    public ImageView payerImage;
    public JSONObject jsonObject;
    public String productId;
    public static String productName;
    public Spinner productSpinner, productGroupSpinner;

    public Spinner subProductSpinner;
    public GeoLocationLeadPojo geoLocationLeadPojo;
    public Fragment currentFragmentContext;
    public static JSONObject jsonObjectStatic;

    public Bundle bundle;
    public ContactDetailResponse mContactObj;
    public boolean isComingFromAddLead;

    /**
     * Starts at -1 so the first loadSubProductData call, which is passed index 0, differs and
     * clears LevelData. Later calls with 0 leave it alone. Being static, this holds once per
     * process, not once per fragment.
     */
    public static int selectedProductPosition = -1;

    /**
     * On 200 or 201, rebuilds the shared tenure list as a "Select" placeholder followed by one
     * entry per loanPeriod, each with an empty id. Any other status shows an alert.
     */
    private void getValuesForConfortableLoantenure(String url, String jsonString, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                // Clearing first keeps repeated responses from stacking entries.
                if (!ValidationHelper.comfortableTenureOfLoanList.isEmpty())
                    ValidationHelper.comfortableTenureOfLoanList.clear();
            } catch (Exception e) {
                e.getMessage();
            }
            GenericSpinnerData genericSpinnerData = UiHelper.createSpinnerData("", "Select");
            ValidationHelper.comfortableTenureOfLoanList.add(genericSpinnerData);
            try {

                JSONArray jObject = new JSONArray(jsonString);
                for (int i = 0; i < jObject.length(); i++) {
                    JSONObject jsonObject = jObject.getJSONObject(i);

                    GenericSpinnerData genericSpinnerData1 = new GenericSpinnerData();
                    genericSpinnerData1.setId("");
                    genericSpinnerData1.setName(jsonObject.getString("loanPeriod"));
                    ValidationHelper.comfortableTenureOfLoanList.add(genericSpinnerData1);

                }
            } catch (Exception e) {
                // A parse failure drops any entries already added and leaves only the placeholder.
                ValidationHelper.comfortableTenureOfLoanList = new ArrayList<GenericSpinnerData>();
                GenericSpinnerData genericSpinnerData1 = UiHelper.createSpinnerData("", "Select");
                ValidationHelper.comfortableTenureOfLoanList.add(genericSpinnerData1);
                e.getMessage();
            }

        } else {
            String jsonStatusCode = "\n";
            // Alerts are shown only while the fragment is visible, since getActivity() is null
            // once it is detached.
            if (isVisible())
                UiHelper.showStatusCodeAlert(jsonStatusCode, statusCode, context, getActivity().getLayoutInflater(), "Add Leads-1");
        }

    }

    /**
     * True only when both ProductId and SubProductId in jsonObjectStatic equal the fixed ids,
     * ignoring case. A missing key returns false. jsonObjectStatic must be assigned first.
     */
    public static boolean isCreditCard(){

        try {
            if(jsonObjectStatic.getString("ProductId").equalsIgnoreCase("39ee80a4ab83005cf5225142a679597e") && jsonObjectStatic.getString("SubProductId").equalsIgnoreCase("39ee80a5685e624246840bbeb7abd882")){
                return true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Status 0 means no connection was made. On success a placeholder with an empty id is put
     * first, so server items start at index 1. A null parse result, which Gson gives for an empty
     * body, yields just the placeholder.
     */
    private void loadCategoryData(String url, String jsonString, int statusCode) {
        if (statusCode == 0) {

            if (isVisible())
                UiHelper.showAlert(this, context, "", "Couldn't establish internet connection.");

        }

        else if (statusCode == 200 || statusCode == 201) {

            SubProduct[] products = gson.fromJson(jsonString, SubProduct[].class);

            subProList = new ArrayList<SubProduct>();

                if (products != null) {
                    SubProduct product = new SubProduct();
                    product.setName("Select Sub Product");
                    product.setId("");
                    subProList = new ArrayList<SubProduct>();
                    subProList.add(product);
                    subProList.addAll(Arrays.asList(products));

                } else {
                    SubProduct product = new SubProduct();
                    product.setName("Select Sub Product");
                    product.setId("");
                    subProList = new ArrayList<SubProduct>();
                    subProList.add(product);
                }
                // Index 0 is the only value passed here, so LevelData is cleared only on the first
                // call after start.
                loadSubProductData(subProList, 0);

        }
        else {

            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", UiHelper.buildStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }
    /**
     * Any response clears the pending flag set by loadSpinnerData, including failures.
     */
    private void loadCategoryProductData(String url, String jsonString, int statusCode) {
        isProduct = false;
        if (statusCode == 0) {

            if (isVisible())
                UiHelper.showAlert(this, context, "", "Couldn't establish internet connection.");

        }  else if (statusCode == 200 || statusCode == 201) {
                Product[] products = gson.fromJson(jsonString, Product[].class);

                proList = new ArrayList<Product>();

                if (products != null) {
                    Product product = new Product();
                    product.setName("-- Select Sub Product --");
                    product.setId("");
                    proList = new ArrayList<Product>();
                    proList.add(product);
                    proList.addAll(Arrays.asList(products));

                } else {
                    Product product = new Product();
                    product.setName("--Select Product --");
                    product.setId("");
                    proList = new ArrayList<Product>();
                    proList.add(product);

                }
                loadProductData(proList, 0);

        }  else {

            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", UiHelper.buildStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }
    /**
     * Any response clears the pending flag, including failures.
     */
    private void loadCategorySubProductData(String url, String jsonString, int statusCode) {
        isSubProduct = false;
        if (statusCode == 0) {

            if (isVisible())
                UiHelper.showAlert(this, context, "", "Couldn't establish internet connection.");
        }
        else if (statusCode == 200 || statusCode == 201) {
            SubProduct[] products = gson.fromJson(jsonString,

                    SubProduct[].class);

            subProList = new ArrayList<SubProduct>();

            if (products != null) {
                SubProduct product = new SubProduct();
                product.setName("--Select SubProduct --");
                product.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(product);
                subProList.addAll(Arrays.asList(products));

            } else {
                SubProduct product = new SubProduct();
                product.setName("--Select SubProduct --");
                product.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(product);
            }
            loadSubProductData(subProList, 0);
        }  else {

            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", UiHelper.buildStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
        }

    }


    /**
     * Copies the lead id from myleadsummary into the static field and into LevelData under "id".
     * commit writes synchronously, so the value is stored before the steps below run.
     */
    private void loadMyLeadandMyQueueView() {
    	leadId = context.getSharedPreferences("myleadsummary", 0).getString("leadid", "");
        leadIDStatic = leadId;

        SharedPreferences settings = context.getSharedPreferences("LevelData", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("id", leadId);
        editor.commit();

        String myleadsummarydata = context.getSharedPreferences("myleadsummary", 0).getString("myleadsummarydata", "");
        Gson gson = new Gson();
        levelData = myleadsummarydata;
        getApplicationStatus(levelData);
        creatingViewsInLayout();
        getListOfDocumentsFromPrefs();

        if (leadId != null) {
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }

    }
    /**
     * The adapter is built from proList. The products argument only decides whether to build at
     * all. The saved productPosition, default 0, is restored.
     */
    @SuppressLint("NewApi")
    private void loadProductData(List<Product> products, int index) {
        sharedpreferences = getActivity().getSharedPreferences("LevelData", 0);
        sharedpreferences.edit();
        if (products != null) {
            try {
                ProductSpinnerAdapter adapter = new ProductSpinnerAdapter(context, R.layout.spinnervalue, proList);
                productSpinner.setAdapter(adapter);
                productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
                productSpinner.setSelection(sharedpreferences.getInt("productPosition", 0));
            } catch (Exception e) {

            }

        }


    }
    
    /**
     * Builds the product spinner from the cached productArray, with a placeholder at index 0. A
     * missing or malformed cache leaves just the placeholder. The saved position is applied only
     * when it fits, so saved 4 with 2 items keeps row 0.
     */
    @SuppressLint("NewApi")
    private void loadProductSpinnerData() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("productList", Context.MODE_PRIVATE);
        String jsonData = sharedPreferences.getString("productArray", "");
        List<Product> productList = new ArrayList<>();
        Product product = new Product();
        product.set$id("");
        product.setId("");
        product.setName("-- Select Product --");

        SubProduct subProduct = new SubProduct();
        subProduct.set$id("");
        subProduct.setId("");
        List<SubProduct> subProductList = new ArrayList<>();
        subProductList.add(subProduct);
        // The name is set after adding, which still applies because the list holds the same
        // object.
        subProduct.setName("SubProduct");

        product.setSubProducts(subProductList);

        productList.add(product);


        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                String jsonObject = jsonArray.get(i).toString();

                Product product1 = gson.fromJson(jsonObject, Product.class);
                productList.add(product1);
            }
        } catch (Exception e) {

        }
        ProductSpinnerAdapter adapter = new ProductSpinnerAdapter(context, R.layout.spinnervalue, productList);
        productSpinner.setAdapter(adapter);
        productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("LevelData", 0);
        int pos = sharedpreferences.getInt("productPosition", 0);
        if(adapter.getCount()>pos){
            productSpinner.setSelection(pos);
        }
    }

    /**
     * Builds the group spinner from the cached productGroupArray. The placeholder group nests one
     * placeholder product holding one placeholder sub-product, so every level has an entry at
     * index 0. A missing or malformed cache leaves just the placeholder.
     */
    @SuppressLint("NewApi")
    private void loadSpinnerData() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("productGroups", Context.MODE_PRIVATE);
        String jsonData = sharedPreferences.getString("productGroupArray", "");
        List<ProductGroup> productList = new ArrayList<>();
        ProductGroup product = new ProductGroup();
        product.set$id("");
        product.setId("");
        product.setName("-- Select Product --");

        Product product2 = new Product();
        product2.set$id("");
        product2.setId("");
        product2.setName("-- Select Product --");

        SubProduct subProduct = new SubProduct();
        subProduct.set$id("");
        subProduct.setId("");
        List<SubProduct> subProductList = new ArrayList<>();
        subProductList.add(subProduct);
        subProduct.setName("--Select SubProduct --");

        product2.setSubProducts(subProductList);
        List<Product> innerProductList = new ArrayList<>();
        innerProductList.add(product2);
        product.setSubProducts(innerProductList);

        productList.add(product);


        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                String jsonObject = jsonArray.get(i).toString();

                ProductGroup product1 = gson.fromJson(jsonObject, ProductGroup.class);
                productList.add(product1);
            }
        } catch (Exception e) {

        }
        ProductGroupSpinnerAdapter adapter = new ProductGroupSpinnerAdapter(context, R.layout.spinnervalue, productList);
        productGroupSpinner.setAdapter(adapter);
        productGroupSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
         final int pos = getActivity().getSharedPreferences("LevelData", 0).getInt("productGroupPosition", 0);
        // falls back to the saved position unless the contact's product is found in the list
        int selection = pos;
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            mContactObj = (ContactDetailResponse) bundle.getSerializable(E2EConstants.CONTACT_OBJ);
            isComingFromAddLead = bundle.getBoolean(E2EConstants.IS_COMING_FROM_CONTACT);
            // The prefill applies only when coming from a contact, on a first visit, with a
            // non-empty contact product id. Otherwise the saved productGroupPosition is used.
            if (isComingFromAddLead && !isVisted && mContactObj != null && !TextUtils.isEmpty(mContactObj.getProductId())) {
                productId = mContactObj.getProductId();
                productName = mContactObj.getSubProductId();

                // The placeholder's empty id never equals a non-empty contact id, so a match
                // always lands on a real group.
                for (int i = 0; i < productList.size(); i++) {
                    if (productList.get(i).getId().equalsIgnoreCase(mContactObj.getProductId())) {
                        selection = i;
                        break;
                    }
                }
            }
        }

        // If the list is shorter than the position, for example saved 5 with 3 groups, no
        // selection is made and no product request is sent. Otherwise the selected group's id is
        // sent, which is empty for the placeholder at 0.
        if (adapter.getCount() > selection) {
            productGroupSpinner.setSelection(selection);
            ProductGroup productG = (ProductGroup) productGroupSpinner.getSelectedItem();
            ServerAPIWrapper.getCategoryItemByParentId(context, productG.getId(), currentFragmentContext);
            // Marks the product request as pending. loadCategoryProductData clears it on any
            // response.
            isProduct = true;
        }
    }

    /**
     * Clears every key in the LevelData preferences whenever index differs from the last one seen,
     * including productPosition, productGroupPosition and the lead id. It then writes back only
     * productPosition, subProductPosition and SubProductName.
     */
    @SuppressLint("NewApi")
    private void loadSubProductData(List<SubProduct> products, int index) {
        sharedpreferences = getActivity().getSharedPreferences("LevelData", 0);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        if (selectedProductPosition != index) {
            selectedProductPosition = index;
            editor.clear();
            editor.commit();
        }
        if (products != null) {
            try {
                SubProductSpinnerAdapter adapter = new SubProductSpinnerAdapter(context, R.layout.spinnervalue, subProList);
                subProductSpinner.setAdapter(adapter);
                subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
                int pos = sharedpreferences.getInt("subProductPosition", 0);
                // The contact's sub-product overrides the saved position only on a first visit
                // from a contact. If no id matches case-insensitively, the saved position stays.
                if (isComingFromAddLead && !isVisted && mContactObj != null && !TextUtils.isEmpty(mContactObj.getSubProductId())) {
                    for (int i = 0; i < subProList.size(); i++) {
                        if (subProList.get(i).getId().equalsIgnoreCase(mContactObj.getSubProductId())) {
                            pos = i;
                            break;
                        }
                    }
                }
                subProductSpinner.setSelection(pos);
            } catch (Exception e) {

            }

            // Positions are saved after the selection above, so the next load restores the same
            // rows.
            editor.putInt("productPosition", productSpinner.getSelectedItemPosition());

            editor.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());

            SubProduct productS = (SubProduct) subProductSpinner.getSelectedItem();

            if (productS != null) {
                // SubProductName holds the selected entry's id, and is empty for the placeholder.
                editor.putString("SubProductName", productS.getId());
            }
            editor.commit();
        }

    }



    /**
     * The title is passed through the arguments bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static AddLeadLevel1DynamicFragment newInstance(String text) {
        AddLeadLevel1DynamicFragment f = new AddLeadLevel1DynamicFragment();
        Bundle b = new Bundle();
        b.putString("title", text);

        f.setArguments(b);

        return f;
    }

    /**
     * 200 or 201 only sets docUpload. A 400 shows the raw response body. Other failures reset
     * jsonObject to an empty object before alerting.
     */
    private void postGeoLocation(String url, String jsonString, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.buildStatusMessage("", statusCode, "Couldn't establish internet connection."));
        } else if (statusCode == 200 || statusCode == 201) {
            docUpload = true;
        } else if (statusCode == 400) {
            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "" + jsonString);

        } else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {
                if (isVisible())
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {

            }

        } else {
            jsonObject = new JSONObject();
            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.buildStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }

    /**
     * Same status handling as postGeoLocation. A successful upload also triggers the geo post.
     */
    private void postUploadDocs(String url, String jsonString, int statusCode) {

        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.buildStatusMessage("", statusCode, "Couldn't establish internet connection."));
        } else if (statusCode == 200 || statusCode == 201) {
            docUpload = true;
            // Geo data is sent only when neither coordinate is the exact text "0.0". The
            // comparison is textual, so "0" still counts as set. geoLocationLeadPojo must be
            // assigned before the upload responds.
            if (!geoLocationLeadPojo.getLatitudeValue().equalsIgnoreCase("0.0") && !geoLocationLeadPojo.getLongitudeValue().equalsIgnoreCase("0.0")) {
                String jsonData = createGeoLocationJson();
                ServerAPIWrapper.sendGeoLocationToServer(context, jsonData, currentFragmentContext);
            }
        } else if (statusCode == 400) {
            try {
                String errormessage = "";
                // TreeMap orders the messages by field key. Only the first message of each field
                // is kept, and keys whose value is not an array are skipped. If the body has no
                // modelState object, only the header line is shown.
                TreeMap treeMap = new TreeMap<String, String>();
                try {
                    JSONObject obj = new JSONObject(jsonString);
                    String error = obj.getString("message");
                    JSONObject obj2 = obj.getJSONObject("modelState");
                    Iterator<?> keys = obj2.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        try {
                            JSONArray jsonArray = obj2.getJSONArray(key);
                            treeMap.put(key, jsonArray.get(0).toString());
                        } catch (JSONException e1) {

                        }
                    }
                } catch (JSONException e) {
                    //Not an object
                    e.printStackTrace();
                }
                errormessage = errormessage + "One/more mandatory fields has an error\n";
                Iterator<String> iterator = treeMap.keySet().iterator();
                while (iterator.hasNext()) {
                    Object key = iterator.next();
                    errormessage = errormessage + "\n";
                    Object value = treeMap.get(key);
                    errormessage = errormessage + "" + "* " + value;
                }
                for (int i = 0; i < 2; i++)
                    if (isVisible())
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "" + errormessage);
            } catch (Exception e) {

            }
        } else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {
                if (isVisible())
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {

            }
        } else {
            jsonObject = new JSONObject();
            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.buildStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }

    /**
     * Saves the captured path under "bitmap" only when a capture exists, then always reloads from
     * preferences. Without a new capture, the last saved photo is shown. With no saved path,
     * decodeFile gets an empty path and returns null, which clears the image.
     */
    private void savePhotoInPref() {
        SharedPreferences settings = getActivity().getSharedPreferences("ProfilePic", Context.MODE_PRIVATE);
        if (mImageCaptureUri != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("bitmap", mImageCaptureUri.getPath());
            editor.commit();
        }
        try {
            Bitmap mybitmap = BitmapFactory.decodeFile(settings.getString("bitmap", ""));
            payerImage.setImageBitmap(mybitmap);
            payeeImageFile = new File(settings.getString("bitmap", ""));
        } catch (Exception e) {


        }


    }


    /**
     * staticcontext must hold a fragment attached to an activity, or getActivity() returns null.
     * The scan result comes back to that activity.
     */
    public static void scanNow(View view) {
        IntentIntegrator integrator = new IntentIntegrator(staticcontext.getActivity());
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
        integrator.setPrompt("Scan a Aadharcard QR Code");
        // The result stays on screen for 500 ms after a scan.
        integrator.setResultDisplayDuration(500L);
        integrator.setCameraId(0);  // Use a specific camera of the device
        integrator.initiateScan();
    }




}
