package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.fragment.app.Fragment;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.encollect_ugro.R;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * The suppression covers the touch listeners below, which handle ACTION_UP themselves without
 * calling performClick().
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted, HelperInterface, AddLeadJson {


    /**
     * These static fields are shared by every instance of this fragment and outlive any single
     * instance while the process is alive, so values chosen on one screen remain when the fragment
     * is recreated.
     */
    public static List<TemplateData> masterListLevel1 = new ArrayList<>();
    public static double latitude = 0;
    public static double longitude = 0;
    public Spinner productSpinner, productGroupSpinner, subProductSpinner;
    public static String productName;
    public static String productGroupName;
    public static String subProductName;
    public LinearLayout parentLayout;
    /**
     * This is compared with the chosen sub-product name. A different name triggers a template
     * fetch, while the same name rebuilds the form from masterListLevel1 without a request.
     */
    public static String selectedSubPro = "";
    public ToggleButton locationButton, logOut;
    public LinearLayout locationLayout;
    public ImageView payerImage, myBankLogo;
    public Button levelThreeButton, levelTwoButton, backButton, uploadDocsButton, madharcardscanner, dashBoardButton;
    public static CustomButton generateFIRButton, SubmitButton, saveAsDraft;
    public static boolean isuploadDocumentChecked = false;
    public static boolean enableFirBtn = false;
    public List<Object> dynamicViewList;
    public List<TextView> dynamicTextViewList;
    public static List<CustomField> dynamicCustFieldList = new ArrayList<CustomField>();
    public List<Product> proList;
    public List<SubProduct> subProList;
    public SharedPreferences sharedpreferences;
    public Context context;
    public Fragment currentFragmentContext;
    public String productGroupId, productId, leadId, levelName;
    public boolean isConsumerGroup, isBusinessGroup, isProduct, isSubProduct, isFromSaveAsDraft;
    public JSONObject jsonObject;
    public String parentname;

    // Wires up the click, touch and item-selection listeners of the level 1 form views.
    private void setActionToViews() {

        // Both branches reset the coordinates to zero so an old fix never survives a toggle. Only
        // the checked state starts a new GPS check.
        locationButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (locationButton.isChecked()) {
                    locationButton.setChecked(true);
                    latitude = 0.0f;
                    longitude = 0.0f;
                    locationButton.setBackgroundResource(R.drawable.location_issue);
                    checkGPSLocation();
                } else {
                    locationButton.setChecked(false);
                    locationButton.setBackgroundResource(R.drawable.location_issue);
                    latitude = 0.0f;
                    longitude = 0.0f;
                }

            }
        });

        madharcardscanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubProduct sp1 = (SubProduct) subProductSpinner.getSelectedItem();
                if (sp1 != null) {
                    // The form is saved into jsonObject before the upload screen starts so that
                    // level 1 entries are captured first.
                    jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
                    isuploadDocumentChecked = true;
                    //    For Docs Screen Call
                    Intent intent = new Intent(context, UploadDocumentsE2EActivity.class).putExtra("leadId", leadId);
                    // The static LEVEL_INDICATOR and the "LEVEL" extra both carry 1 for this
                    // screen.
                    E2EHelper.LEVEL_INDICATOR = 1;
                    intent.putExtra("LEVEL", 1);
                    startActivity(intent);
                } else {
                    if (isVisible()) {
                        UiHelper.showAlert(AddLeadLevel1DynamicFragment.this, context, "Add Leads-1", "Please select sub product.");
                    }
                }
            }
        });

        // ACTION_DOWN must return true, otherwise Android stops delivering the rest of the
        // gesture, including ACTION_UP. The logo is dimmed to 0.6 while pressed and restored on
        // release.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(context)) {
                            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(browse);
                        } else {
                            if (isVisible()) {
                                UiHelper.showAlert(AddLeadLevel1DynamicFragment.this, context, "Add Leads-1", "Need internet connection to complete this action.");
                            }
                        }
                        return true;
                }
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout((Activity) context);
            }
        });

        // This listener consumes the gesture only for press feedback and performs no navigation
        // itself.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1f);
                        return true;

                }
                return false;
            }
        });

        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubProduct sp1 = (SubProduct) subProductSpinner.getSelectedItem();
                if (sp1 != null) {
                    // The upload screen opens only once a lead id exists. With an empty id the tap
                    // does nothing.
                    if (!leadId.equals("")) {
                        jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
                        isuploadDocumentChecked = true;
                        //    For Docs Screen Call
                        Intent intent = new Intent(context, UploadDocumentsE2EActivity.class).putExtra("leadId", leadId);
                        E2EHelper.LEVEL_INDICATOR = 1;
                        intent.putExtra("LEVEL", 1).putExtra("leadId", leadId);
                        startActivity(intent);
                    }


                } else {
                    if (isVisible()) {
                        UiHelper.showAlert(AddLeadLevel1DynamicFragment.this, context, "Add Leads-1", "Please select sub product.");
                    }
                }
            }
        });

        payerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Failures from the camera check or capture are only printed, and the form stays
                // as it is.
                try {
                    if (CommonHelper.isDeviceSupportCamera(context)) {
                        captureImageFromCamera();
                    } else {
                        if (isVisible())
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "Device doesn't support camera");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1f);
                        return true;

                }
                return false;
            }
        });

        levelTwoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Credit card products skip mandatory field validation and just move the host's
                // pager to page 1 (level 2). Page 2 is level 3.
                if (AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                    levelName = "Level 2";
                    // Only these three host activities are handled. Under any other host the page
                    // does not change.
                    if (getActivity() instanceof AddLead) {
                        ((AddLead) getActivity()).setPage(1);
                    } else if (getActivity() instanceof MyLeads) {
                        ((MyLeads) getActivity()).setPage(1);
                    } else if (getActivity() instanceof MyQueue) {
                        ((MyQueue) getActivity()).setPage(1);
                    }
                } else {
                    // Every other product must pass the mandatory field check before
                    // validateAndSave runs.
                    boolean isvalidMandatoryFilds = validateMandatoryFields();
                    if (isvalidMandatoryFilds) {
                        levelName = "Level 2";
                        validateAndSave();
                    } else {
                        if (isVisible()) {
                            UiHelper.showAlert(AddLeadLevel1DynamicFragment.this, context, "Add Leads-1", "Validation failed for L2");
                        }
                    }
                }

            }
        });

        levelThreeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (getActivity() instanceof AddLead) {
                    ((AddLead) getActivity()).setPage(2);
                } else if (getActivity() instanceof MyLeads) {
                    ((MyLeads) getActivity()).setPage(2);
                } else if (getActivity() instanceof MyQueue) {
                    ((MyQueue) getActivity()).setPage(2);
                }
            }
        });


        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedProductPosition, long l) {

                // Dynamic fields depend on the selection, so they are cleared before anything is
                // reloaded.
                parentLayout.removeAllViewsInLayout();

                Product selectedPro = (Product) productSpinner.getSelectedItem();
                // The business type list is reset to a single "Select" placeholder on every
                // product change.
                ValidationHelper.businessTypeListWithId = new ArrayList<>();
                GenericSpinnerData selectGeneric1 = UiHelper.createSpinnerData("", "Select");
                ValidationHelper.businessTypeListWithId.add(selectGeneric1);
                if (selectedPro != null) {
                    productId = selectedPro.getId();
                    productName = selectedPro.getName();
                    try {

                        if (!(productId.isEmpty())) {
                            ServerAPIWrapper.getCategoryItemByParentId(context, productId, currentFragmentContext);

                            // The name check is case-insensitive. "Home Loan" requests property
                            // usage with a different argument than all other products.
                            if (productName.equalsIgnoreCase("Home Loan")) {
                                ServerAPIWrapper.getPropertUsage(context, "3", currentFragmentContext);
                            } else {
                                ServerAPIWrapper.getPropertUsage(context, "4", currentFragmentContext);
                            }
                            isSubProduct = true;
                        }
                        // For credit card products the template is requested by group and product
                        // name, unlike the sub-product listener, which uses product and
                        // sub-product names.
                        if (AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                            madharcardscanner.setVisibility(View.GONE);
                            ServerAPIWrapper.getTempleteID(context, productGroupName, productName, currentFragmentContext);
                        }
                    } catch (Exception e) {

                        // Business types and sub-products are loaded from the selected product
                        // only when one of the server calls above throws.
                        if (!(productId.isEmpty())) {
                            ServerAPIWrapper.getDataForBusinessType(context, productId, currentFragmentContext);
                        }
                        subProList = selectedPro.getSubProducts();
                        loadSubProductData(subProList, selectedProductPosition);

                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        subProductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    parentLayout.removeAllViewsInLayout();
                    SubProduct selectedSubProduct = (SubProduct) subProductSpinner.getSelectedItem();
                    // Position 0 is treated as the placeholder and goes to the else branch, even
                    // if it holds an item.
                    if (selectedSubProduct != null && i > 0) {
                        clearMachineModelValues();
                        // commit() writes synchronously, so the sub-product id and product id are
                        // stored before the template request below. Note that the keys say "Name"
                        // but hold ids.
                        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("SubProductName", selectedSubProduct.getId());
                        editor.putString("ProductName", productId);
                        editor.commit();
                        if (!selectedSubPro.equals(selectedSubProduct.getName())) {
                            selectedSubPro = selectedSubProduct.getName();
                            subProductName = selectedSubProduct.getName();
                            try {
                                // Errors while resetting the upload buttons are ignored so the
                                // sub-product change still completes.
                                CommonUploadDocActivity.makeFalseAllDocBtn();
                            } catch (Exception e) {
                            }
                            // When offline, no template is fetched and the form stays cleared
                            // until the sub-product is selected again.
                            if (CommonHelper.isOnline(context)) {
                                madharcardscanner.setEnabled(true);
                                AssetManager assets = context.getAssets();
                                try {
                                    InputStream inp = assets.open("CL Template.txt");
                                    byte[] buffer = new byte[inp.available()];
                                    inp.read(buffer);
                                    inp.close();
                                    String json = new String(buffer);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ServerAPIWrapper.getTempleteID(context, productName, subProductName, currentFragmentContext);

                            }
                        } else {
                            // Reselecting the same sub-product rebuilds the form from the cached
                            // template without going to the network.
                            UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
                            dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
                            dynamicViewList = UmeedLevelSeparateHelper.viewsList;
                            dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;
                            // An empty template hides both the form and the location area.
                            if (masterListLevel1.isEmpty()) {
                                parentLayout.setVisibility(View.GONE);
                                locationLayout.setVisibility(View.GONE);
                            } else {
                                parentLayout.setVisibility(View.VISIBLE);
                                // The location area is never shown for credit card products.
                                if (!(AddLeadLevel1DynamicFragment.checkCreditCardProduct())) {
                                    locationLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            DynamicViewHelper.creatingDynamicViews("Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);
                            // Previously stored values are written back into the freshly built
                            // views.
                            DataInitializerHelper.setDataToView(sharedpreferences, "CameraTag", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, "addleads");

                            if (enableFirBtn) {
                                setspinnerDataToView();
                            }

                        }

                    } else {
                        // For a placeholder or null selection the form is hidden, but the location
                        // area is shown for products other than credit cards.
                        parentLayout.setVisibility(View.GONE);
                        if (!(AddLeadLevel1DynamicFragment.checkCreditCardProduct())) {
                            locationLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends the handler silently, with the layout already cleared.
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        productGroupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                parentLayout.removeAllViewsInLayout();

                ProductGroup selectedPG = (ProductGroup) productGroupSpinner.getSelectedItem();

                ValidationHelper.businessTypeListWithId = new ArrayList<GenericSpinnerData>();
                GenericSpinnerData selectGeneric = UiHelper.createSpinnerData("", "Select");
                ValidationHelper.businessTypeListWithId.add(selectGeneric);

                if (selectedPG != null) {

                    productGroupId = selectedPG.getId();
                    productGroupName = selectedPG.getName();
                    // This is a case-sensitive substring test. Any group without "Consumer" counts
                    // as business, so exactly one flag is true.
                    if (productGroupName.contains("Consumer")) {
                        isConsumerGroup = true;
                        isBusinessGroup = false;
                    } else {
                        isBusinessGroup = true;
                        isConsumerGroup = false;
                    }

                    parentname = selectedPG.getParentName();

                    try {

                        // The product list is filled from the selected group only when the server
                        // call throws.
                        if (!(productGroupId.isEmpty())) {
                            ServerAPIWrapper.getCategoryItemByParentId(context, productGroupId, currentFragmentContext);
                            isProduct = true;
                        }
                    } catch (Exception e) {

                        proList = selectedPG.getSubProducts();
                        loadProductData(proList, i);
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        generateFIRButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While enableFirBtn is false, a full press opens the dialog. Offline, nothing
                // happens on release.
                if (enableFirBtn == false) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            generateFIRButton.setAlpha(0.6f);
                            return true;

                        case MotionEvent.ACTION_UP:
                            generateFIRButton.setAlpha(1f);
                            if (CommonHelper.isOnline(context)) {
                                // Both names are static and stay null until a product and
                                // sub-product have been chosen.
                                if ((productName != null) && (subProductName != null)) {
                                    displayDialog();
                                } else {
                                    if (isVisible()) {
                                        UiHelper.showAlert(AddLeadLevel1DynamicFragment.this, context, "Add Leads-1", "Please select product.");
                                    }
                                }
                            }
                            return true;
                    }
                    return false;
                } else {
                    // When enabled, any touch event refreshes the spinner data and returns false,
                    // so the event is not consumed here.
                    setspinnerDataToView();
                }
                return false;
            }
        });


        SubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateAndSave();

            }
        });


        saveAsDraft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        saveAsDraft.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        saveAsDraft.setAlpha(1f);
                        // Save as draft acts only for credit card products. The flag is set before
                        // validateAndSave runs and is never reset in this listener.
                        if (checkCreditCardProduct()) {
                            isFromSaveAsDraft = true;
                            validateAndSave();
                        }
                        return true;

                }
                return false;
            }
        });

    }

}
