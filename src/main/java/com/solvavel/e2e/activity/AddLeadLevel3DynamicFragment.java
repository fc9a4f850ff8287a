/*
 * Runs the third step of a multi-step lead entry screen. It loads a lead from the server, builds
 * form fields from shared static field lists, validates and saves their values, and sends them
 * back. Save and submit both go through checkAndUploadFiles. That method either queues document
 * uploads, whose replies chain through uploadImageAndDocument before createJSONObject and
 * saveLeadToServer, or stores everything locally when there is no connection. Every server reply
 * arrives in onTaskCompleted, which dispatches on the request URL and often starts the next call.
 * For credit card products this chains the existing-customer check, card lists, dedupe, companion
 * cards, OTP, policy check and conditional approval as a series of requests and dialogs. State is
 * shared through the LevelData and myleadsummary preference files, through static members here and
 * in the level-one fragment and helper classes, and through fields such as jsonObject,
 * documentPojos and the card selection strings.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.LevelSeparateHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.ApplicationIDDetails;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.Master;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.creditCards.AddLeadRequestPojo;
import com.solvavel.e2e.pojo.creditCards.CompanionCards;
import com.solvavel.e2e.pojo.creditCards.DedupeCheckResponse;
import com.solvavel.e2e.pojo.creditCards.EligibleCardsPojo;
import com.solvavel.e2e.pojo.creditCards.EligibleCardsResponse;
import com.solvavel.e2e.pojo.creditCards.ExistingCardsPojo;
import com.solvavel.e2e.pojo.creditCards.GetCards;
import com.solvavel.e2e.pojo.creditCards.PurposeOfUsingtheCard;
import com.solvavel.e2e.pojo.creditCards.adapters.EligibleCardsAdapter;
import com.solvavel.e2e.pojo.creditCards.adapters.ExistingCardsAdapter;
import com.solvavel.e2e.pojo.creditCards.callbacks.EligibleCardsCallback;
import com.solvavel.e2e.pojo.creditCards.callbacks.EligibleCardsCallbackSelection;
import com.solvavel.e2e.pojo.creditCards.callbacks.ExistingCardsCallback;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.e2e.utils.Int;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel3DynamicFragment extends Fragment implements OnTaskCompleted, ExistingCardsCallback, EligibleCardsCallback, EligibleCardsCallbackSelection {
    public static final String LEVEL_ID = "L3";
    public final String TAG = "Add Leads-3";
    /**
     * Holds the last lead JSON set by a GET_LEAD_BY_ID reply. Because it is static, isCreditCard
     * can read it without an instance, and it keeps its value across fragment instances.
     */
    public static JSONObject jsonObjectStatic = new JSONObject();
    /**
     * Citizen id taken from the lead's IqamaNumber. It is static, so it keeps the value of
     * whichever lead loaded last. Every card-related request builder skips its call while this is
     * blank.
     */
    public static String citizenId = "";
    public Button levelOneButton;
    public Button levelTwoButton;
    public Button backButton;
    public Button resetButton;
    public Button forwardButton;
    public Button saveButton;
    public Button uploadDocsButton;
    public Button dashBoardButton;
    public Context context;
    public UmeedLevelSeparateHelper helper;
    public Button submit;
    /**
     * Raw lead summary text read from the myleadsummary preferences by getDataFromViewLead. For
     * non-credit-card products, createJSONObject parses it as the base of the request.
     */
    public String levelData;
    /**
     * Working lead JSON. A GET_LEAD_BY_ID reply replaces it with the server's lead,
     * createJSONObject rebuilds it into the request body, and saveLeadToServer sends it. Several
     * error paths reset it to an empty object.
     */
    public JSONObject jsonObject = new JSONObject();
    public String customId;
    public DatePickerDialog dpd1;
    public String leadId;
    public ScrollView layout;
    public SharedPreferences sharedpreferences;
    public String levelName;
    public List<TextView> dynamicTextViewList = new ArrayList<>();
    public List<Object> dynamicViewList = new ArrayList<>();
    public List<CustomField> dynamicCustFieldList = new ArrayList<>();
    public LinearLayout layoutDecisionEngine;
    public Spinner spinnerDecisionEngine;

    /**
     * Field name and value records built by createJSONObject, one per dynamic custom field.
     * checkAndUploadFiles hands them to dao.storeLeadDetails.
     */
    public ArrayList<Field> fields;
    public List<Master> masterListLevel3 = new ArrayList<>();
    public ApplicationIDDetails applicationIDDetails;
    public Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Set by the submit confirmation. When true, checkAndUploadFiles ends by moving focus to the
     * focus view.
     */
    public boolean isFromSave;
    public Fragment currentFragmentContext;
    public CommonDAO dao;
    public ProgressDialog progressDialog;
    public AlertDialog alertDialog;
    public List<MachineManufacturePojo> machineManufactureList;
    public List<MachineModelName> machineModelNameList;
    public List<MachineDealerNamePojo> machineDealerNameList;


    public ImageView myBankLogo;
    public LinearLayout parentLayout;
    public ToggleButton logOut;

    //Custom Button
    public CustomButton otpVerification;
    public ImageView refreshExistingCards;

    //Other data
    public List<ProfileIdentifications> listDoc;
    public List<File> payerImageList = new ArrayList<>();
    public JSONArray jsonArray;
    public List<ContractPaymentDoc> idListDoc = new ArrayList<>();
    public List<ContractPaymentDoc> residentListDoc = new ArrayList<>();

    /**
     * Queue of documents to upload. Each successful upload reply removes the head and posts the
     * next one, so the order of this list is the upload order.
     */
    public List<DocumentPojo> documentPojos = new ArrayList<>();
    public List<File> idListFile;
    public List<File> residentListFile;
    public List<AreaPojo> areaByPinCode;
    public List<AreaPojo> areaOfficeArea;
    public List<AreaPojo> dealerArea;
    public List<AreaPojo> areaCoapplicantResidence;
    public List<AreaPojo> areaGuarantore;
    /**
     * accountRef comes from the existing-card dialog (cardSelected) and gates non-"N"
     * eligible-card requests. selectedCard and selectedCode come from the eligible-card dialog and
     * end up in the request as xCardName and xCardCode.
     */
    public String accountRef = "", selectedCard = "", selectedCode = "";
    public boolean isImageFlag;
    public boolean isIdFlag;
    public boolean isResidentFlag;
    public AlertDialog alertDialog2;
    public ExistingCardsAdapter adapter;
    public EligibleCardsAdapter adapter2;
    /**
     * Set before the lead is fetched so that the GET_LEAD_BY_ID reply runs the existing-customer
     * check once for credit card products. The reply handler clears it.
     */
    public boolean callExistingCustomer = false;
    /**
     * Marks that the next successful lead-status reply answers the policy-check request.
     * updateLeadStatusResponse clears it and opens the credit score dialog.
     */
    public boolean policyCheck3Initiated = false;
    /**
     * Set by disableCardFields. Once true, validate stops requiring the card-choice fields, and
     * createJSONObject treats those fields as possibly empty.
     */
    public boolean deleteJSONCardData = false;
    public boolean isFragmentInForeground = false;

    public View focus;
    /**
     * Set when submit is confirmed. The following GET_LEAD_BY_ID reply clears it and scrolls the
     * form to the bottom.
     */
    public boolean isFromSubmitButton = false;
    public AlertDialog sendOTPDialog;
    /**
     * Mobile number from the last GET_LEAD_BY_ID reply. The OTP dialogs send to this number and
     * refuse to send when it is blank.
     */
    public String mobileNo = "";
    public AlertDialog verifyOTPDialog;

    public static AddLeadLevel3DynamicFragment newInstance(String title) {
        // Passes the title through the arguments bundle, which the framework keeps across fragment
        // recreation, rather than through a constructor.
        AddLeadLevel3DynamicFragment sampleFragment = new AddLeadLevel3DynamicFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        sampleFragment.setArguments(args);
        return sampleFragment;
    }

    // A lead is a credit card lead either by product name or by product id
    public static boolean isCreditCard() {
        try {
            // When both names match case-insensitively, the method returns true without looking at
            // the ids, for example "basic" with "card". Otherwise ProductId and SubProductId must
            // both equal the fixed values. A missing key throws JSONException and the method
            // returns false. The answer always reflects jsonObjectStatic, the last lead loaded.
            if (!jsonObjectStatic.getString("ProductName").equalsIgnoreCase("BASIC")
                    || !jsonObjectStatic.getString("SubProductName").equalsIgnoreCase("CARD")) {
                if (!jsonObjectStatic.getString("ProductId").equalsIgnoreCase("39ee80a4ab83005cf5225142a679597e")) {
                    return false;
                }
                if (!jsonObjectStatic.getString("SubProductId").equalsIgnoreCase("39ee80a5685e624246840bbeb7abd882")) {
                    return false;
                }
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onCreateView replaces this with getContext(). Until then the cast needs the host to be
        // an Activity.
        this.context = (Activity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, as the fragment framework adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.add_leads_level_3_dynamic,
                container, false);
        context = getContext();
        currentFragmentContext = this;

        // If the DAO can't be created, dao stays null, and checkAndUploadFiles calls
        // storeLeadDetails on it in both of its branches.
        try {
            dao = CommonDAO.getInstance(context);
        } catch (Exception e) {
            e.toString();
        }
        // Views must be bound before listeners are set and before setAdapter, because both read
        // the view fields directly.
        assignIdsToViews(view);
        setActionToViews();
        helper = new UmeedLevelSeparateHelper();
        // Registers this fragment with the helper as its EligibleCardsCallback, the interface
        // fetchEligibleCards implements.
        helper.setEligibleCardsCallback(this);

        layoutDecisionEngine.setVisibility(View.VISIBLE);
        setAdapter();

        return view;
    }

    private void assignIdsToViews(View view) {
        focus = view.findViewById(R.id.focus);
        layoutDecisionEngine = view.findViewById(R.id.layout_decision_engine);
        spinnerDecisionEngine = view.findViewById(R.id.spn_choose_decision_engine);
        otpVerification = view.findViewById(R.id.btn_otp_verification);
        refreshExistingCards = view.findViewById(R.id.img_refresh_existing_cards);

        layout = view.findViewById(R.id.layout_scroll);
        logOut = view.findViewById(R.id.issuereceiptlogout);
        submit = (Button) view.findViewById(R.id.submit);
        backButton = view.findViewById(R.id.backbutton);
        saveButton = view.findViewById(R.id.savebtn);
        dashBoardButton = view.findViewById(R.id.homebutton);
        resetButton = view.findViewById(R.id.resetbtn);
        forwardButton = view.findViewById(R.id.nextbtn);
        levelOneButton = view.findViewById(R.id.level1Btn);
        levelTwoButton = view.findViewById(R.id.level2Btn);
        uploadDocsButton = view.findViewById(R.id.uploadDocumentsButton);
        parentLayout = (LinearLayout) view.findViewById(R.id.level3Layout);
        // The helpers keep the form container in static fields, and their view builders add fields
        // into it. Both helpers are pointed at this fragment's layout.
        LevelSeparateHelper.parentLayout = parentLayout;
        // Save, next and reset are only dimmed here. Their alpha is not changed anywhere else in
        // this class.
        saveButton.setAlpha(0.6f);
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);

        myBankLogo = view.findViewById(R.id.mybanklogo);
        getActivity();

        UmeedLevelSeparateHelper.parentLayout = parentLayout;

        // Level three is shown with only the level-two shortcut visible, although the level-one
        // listener is still attached below.
        levelOneButton.setVisibility(View.GONE);
    }

    private void setActionToViews() {
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Handles the raw touch sequence itself: press dims the logo, release restores it
                // and acts. Any other action returns false and is left to the view.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        // Opens an outside page in the browser, but only when online. Offline it
                        // shows an alert, and only while the fragment is visible, since alerts
                        // need an attached window.
                        if (CommonHelper.isOnline(context)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(intent);
                        } else {
                            if (isVisible()) {
                                UiHelper.showAlert(AddLeadLevel3DynamicFragment.this, context, TAG, "Need internet connection to complete this action.");
                            }
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs before the confirmation dialog, so an invalid form never asks
                // the user to confirm.
                if (validate()) {
                    isFromSave = true;
                    AlertDialog.Builder builder = E2EHelper
                            .defaultDialog(context, "Are you sure you want to submit ?");
                    builder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // levelName must be "submit" before the upload chain starts,
                                    // because editLeadFlowMethod reads it when the edit reply
                                    // arrives to choose the next screen. save() persists the form
                                    // to preferences before the request JSON is built from those
                                    // preferences.
                                    levelName = "submit";
                                    save();
                                    // Makes the next GET_LEAD_BY_ID reply, sent after a successful
                                    // edit, scroll the form to its end.
                                    isFromSubmitButton = true;
                                    checkAndUploadFiles();
                                }
                            });
                    AlertDialog alert = builder.create();
                    UiHelper.showDialogWindow(Color.TRANSPARENT, alert.getWindow(), alert
                            , Window.FEATURE_NO_TITLE);

                }
            }
        });

        otpVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds a send-OTP dialog prefilled with the mobile number and citizen id from
                // the last loaded lead. The fields are display only: the request uses the mobileNo
                // field, not the edited text.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_otp_verification, null);
                builder.setView(v);
                sendOTPDialog = builder.create();

                CustomEditText tvMobilePhone = v.findViewById(R.id.mobile_number);
                EditText etCitizenId = v.findViewById(R.id.citizen_id);
                ImageView btnClose = v.findViewById(R.id.btn_close);
                CustomButton btnProceed = v.findViewById(R.id.btn_proceed);
                CustomButton btnCancel = v.findViewById(R.id.btn_cancel);
                CustomTextView tvResendOtp = v.findViewById(R.id.resend_otp);
                tvMobilePhone.setText(mobileNo);
                etCitizenId.setText(citizenId);

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendOTPDialog.dismiss();
                    }
                });
                btnProceed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Offline, the click does nothing and shows no message. Online, the dialog
                        // is closed first and the SEND_OTP reply opens the verification dialog.
                        if (CommonHelper.isOnline(context)) {
                            try {
                                sendOTPDialog.dismiss();
                                JSONObject obj = new JSONObject();
                                // A blank number stops the request. For example "  " trims to
                                // empty and shows the alert instead.
                                if (!mobileNo.trim().equals("")) {
                                    obj.put("PhoneNo", mobileNo);
                                    obj.put("UserId", leadId);
                                    obj.put("WorkFlowName", "maincardwf");
                                    ServerAPIWrapper.sendOTP(context, obj.toString(), currentFragmentContext);
                                } else {
                                    if (isVisible()) {
                                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                                                TAG, "Mobile number does not exist");
                                    }
                                }
                            } catch (Exception e) {
                                e.toString();
                            }
                        }
                    }
                });

                // Same request as Proceed but without closing the dialog, so it can be tapped
                // again to resend.
                tvResendOtp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (CommonHelper.isOnline(context)) {
                            try {
                                JSONObject obj = new JSONObject();
                                if (!mobileNo.trim().equals("")) {
                                    obj.put("PhoneNo", mobileNo);
                                    obj.put("UserId", leadId);
                                    obj.put("WorkFlowName", "maincardwf");
                                    ServerAPIWrapper.sendOTP(context, obj.toString(), currentFragmentContext);
                                } else {
                                    if (isVisible()) {
                                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                                                TAG, "Mobile number does not exist");
                                    }
                                }
                            } catch (Exception e) {
                                e.toString();
                            }
                        }
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendOTPDialog.dismiss();
                    }
                });

                sendOTPDialog.show();

            }
        });

        refreshExistingCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Existing cards are only refreshed for credit card products.
                // checkExistingCustomer also does nothing while citizenId is blank.
                if (AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                    checkExistingCustomer();
                }
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout((Activity) context);
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN is what lets the later ACTION_UP reach this
                    // listener, because a view stops delivering a gesture whose down event was not
                    // consumed.
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        AlertDialog.Builder builder = E2EHelper
                                .defaultDialog(context, "Are you sure you want to go to dashboard ?");
                        builder.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Clearing LevelData drops every saved field value and the
                                        // stored lead id before returning home, so the next lead
                                        // starts empty.
                                        sharedpreferences = getActivity().getSharedPreferences
                                                ("LevelData", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit = sharedpreferences.edit();
                                        edit.clear();
                                        edit.commit();
                                        parentLayout.removeAllViewsInLayout();
                                        Intent intent = new Intent(context, Home.class);
                                        startActivity(intent);
                                    }
                                });
                        AlertDialog alert = builder.create();
                        UiHelper.showDialogWindow(Color.TRANSPARENT, alert.getWindow(), alert
                                , Window.FEATURE_NO_TITLE);

                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        levelOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    // The form is saved before navigating. levelName is set before
                    // checkAndUploadFiles because editLeadFlowMethod reads it on the edit reply to
                    // pick page 0.
                    save();
                    levelName = "level1";
                    checkAndUploadFiles();
                }
            }
        });

        levelTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    save();
                    // Like the level-one button, but editLeadFlowMethod sends the pager to page 1
                    // after a successful save.
                    levelName = "level2";
                    checkAndUploadFiles();
                }
            }
        });

        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves without validating, then clears the form and opens the upload screen for
                // this lead. LEVEL_INDICATOR and the LEVEL extra both tell that screen it came
                // from level three.
                save();
                parentLayout.removeAllViews();
                Intent intent = new Intent(context, UploadDocumentsE2EActivity.class).
                        putExtra("leadId", leadId);
                E2EHelper.LEVEL_INDICATOR = 3;
                intent.putExtra("LEVEL", 3);
                startActivity(intent);
            }
        });
    }

    private ArrayList<Options> addOptions(ArrayList<Options> optionsList) {
        // The order fixes the spinner positions: 0 is Please Select, 1 is FICO Blaze and 2 is CRIF
        // Strategy1. setAdapter alerts on position 1, and checkAndUploadFiles only proceeds online
        // at position 2.
        Options pleaseSelect = new Options();
        pleaseSelect.setValue("Please Select");
        pleaseSelect.setLabel("Please Select");
        optionsList.add(pleaseSelect);
        Options ficoBlaze = new Options();
        ficoBlaze.setValue("FICO Blaze");
        ficoBlaze.setLabel("FICO Blaze");
        optionsList.add(ficoBlaze);
        Options crifStrategy = new Options();
        crifStrategy.setValue("CRIF Strategy1");
        crifStrategy.setLabel("CRIF Strategy1");
        optionsList.add(crifStrategy);
        return optionsList;
    }

    private void setAdapter() {
        ArrayList<Options> optionsList = new ArrayList<>();
        addOptions(optionsList);
        // addOptions always adds three entries, so this check always passes here.
        if (optionsList.size() > 0) {
            UmeedGenericAdapter genericAdapter = new UmeedGenericAdapter(context, R.layout.spinnervalue, optionsList);
            spinnerDecisionEngine.setAdapter(genericAdapter);
            spinnerDecisionEngine.setClickable(true);
        }
        spinnerDecisionEngine.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        spinnerDecisionEngine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first decision engine option is not available yet
                if (position > 0 && position == 1 && isVisible()) {
                    UiHelper.showAlert(AddLeadLevel3DynamicFragment.this, context, TAG, "Coming soon");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setLevel3View() {
        try {
            // The lead id comes from LevelData, where the GET_VIEW_MYLEAD handler also writes
            // "leadid". The lead itself is then fetched, and its reply builds the form.
            sharedpreferences = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            leadId = sharedpreferences.getString("leadid", "");
            if (leadId != null) {
                // Set before the request so the GET_LEAD_BY_ID reply knows to run the
                // existing-customer check.
                callExistingCustomer = true;
                ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
            }
        } catch (Exception ex) {
            ex.toString();
        }
    }

    private void setLevel3Layout() {

        // Level-three field definitions come from the static lists of UmeedLevelSeparateHelper,
        // which must already be filled. Views are built before data is set because setDataToView
        // writes into the views just created.
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel3;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel3;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel3;
        UmeedLevelSeparateHelper.context = context;
        parentLayout.setVisibility(View.VISIBLE);
        creatingDynamicViews();
        setDataToView();
    }

    private void creatingDynamicViews() {
        // Clearing first keeps repeated replies from stacking duplicate field views in the
        // container.
        parentLayout.removeAllViews();
        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,
                dynamicCustFieldList);
    }

    private void setDataToView() {
        // Fills the views from the LevelData preferences, keyed by field. The GET_LEAD_BY_ID
        // handler writes the lead into those preferences before calling this.
        DataInitializerHelper.setDataToView(sharedpreferences, TAG, context, parentLayout,
                dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "addleads");
    }


    public void save() {
        // Persists each dynamic field's current value into the LevelData preferences under the
        // lead id held by the level-one fragment. createJSONObject later reads the values back
        // from those preferences.
        SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList, null, null, AddLeadLevel1DynamicFragment.leadIDStatic);
    }

    public boolean validate() {
        boolean flag = true;

        // After disableCardFields, the three card-choice fields are made optional by changing the
        // shared CustomField objects themselves, so they stay optional for every later call.
        if (deleteJSONCardData) {
            for (int i = 0; i < dynamicCustFieldList.size(); i++) {

                if (dynamicCustFieldList.get(i).getTag() != null) {
                    switch (dynamicCustFieldList.get(i).getTag()) {

                        case "ServiceType":
                            dynamicCustFieldList.get(i).setRequired(false);
                            break;
                        case "customerType":
                            dynamicCustFieldList.get(i).setRequired(false);
                            break;
                        case "selectedNewOrExistingCard":
                            dynamicCustFieldList.get(i).setRequired(false);
                            break;
                    }
                }
            }
        }

        // Three checks run in order: required fields, then validateData(true), then
        // validateData(false). The first failure returns false and the later checks are skipped.
        flag = DataValidateHelper.validateRequiredFields(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList,
                dynamicCustFieldList, getActivity().getLayoutInflater());
        if (flag) {
            flag = DataValidateHelper.validateData(true, TAG, context, parentLayout, dynamicTextViewList,
                    dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
        } else {
            return false;
        }
        if (!flag) {
            return false;
        }

        flag = DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
        if (!flag) {
            return false;
        }

        return true;
    }

    public void createJSONObject() {
        // Values are read back from LevelData, so save() must have run first for the form's
        // current input to be included.
        sharedpreferences = getActivity().getSharedPreferences
                ("LevelData", Context.MODE_PRIVATE);

        // Non-credit-card leads start from a fresh object. Credit card leads keep the lead loaded
        // by GET_LEAD_BY_ID and add field values on top of it.
        if (!AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
            jsonObject = new JSONObject();
        }
        getDataFromViewLead();
        JSONObject leadData = new JSONObject();
        try {
            if (!AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                // The non-credit-card request starts from the cached lead summary. An empty or
                // invalid summary throws JSONException, which leaves leadData with no leadId and
                // only the originator added after the catch.
                jsonObject = new JSONObject(levelData);
                leadData = new JSONObject(levelData);
                leadData.put("leadId", AddLeadLevel1DynamicFragment.leadIDStatic);
                leadData.put("branchPreferenceId", "1");
            }
            leadData.put("leadOriginator", "Mobile");

        } catch (JSONException e) {
            e.toString();
        }

        // One Field record is built for every custom field, even when reading its value fails; in
        // that case the value stays "". The list is what gets stored locally.
        fields = new ArrayList<>();
        for (CustomField cf : dynamicCustFieldList
                ) {
            Field f = new Field();
            String value = "";
            try {
                value = sharedpreferences.getString(cf.getLabelId(), "");
                // A slash-separated date is reformatted by formatDate, which returns "" if it
                // can't parse. A value shaped like dd-dd-dddd then goes through
                // DateHelper.dateFormater before it is stored.
                if (value.matches("\\d{2}/\\d{2}/\\d{4}")) {
                    value = formatDate(value, "dd/mm/yyyy", "yyyy-mm-dd");
                }
                if (value.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    value = DateHelper.dateFormater(value);
                    SaveDataHelper.createJsonObject(cf.getLabelId(), value, cf, leadData);
                    // For credit card leads each value is also written at the top level of
                    // jsonObject, where prepareAddLeadObject reads the lead fields from.
                    if (AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                        jsonObject.put(cf.getLabelId(), value);
                    }
                } else {
                    SaveDataHelper.createJsonObject(cf.getLabelId(), value, cf, leadData);
                    if (AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                        jsonObject.put(cf.getLabelId(), value);
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
            f.setLeadId(leadId);
            f.setFieldName(cf.getLabelId());
            f.setFieldValue(value);
            f.setFieldGroupId(cf.getGroupId());
            f.setFieldHasCollectionId(cf.isHasCollectionId() ? 1 : 0);

            fields.add(f);
        }

        // Without a level-one lead id, no request body is assembled and jsonObject keeps whatever
        // it held.
        if (AddLeadLevel1DynamicFragment.leadIDStatic != null) {

            try {

                if (!AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                    // The request is rebuilt: top-level keys are copied from leadData by
                    // saveJsontoJson, and leadData itself is nested beside validationContext and
                    // the lead id.
                    jsonObject = new JSONObject();
                    SaveDataHelper.saveJsontoJson(leadData, jsonObject);
                    jsonObject.put("leadData", leadData);
                    jsonObject.put("validationContext", "text");
                    jsonObject.put("id", leadId);
                }

                // CitizenId comes from the uIDNumber form field and is sent empty when the form
                // has none.
                if (leadData.has("uIDNumber")) {
                    jsonObject.put("CitizenId", leadData.get("uIDNumber"));
                } else {
                    jsonObject.put("CitizenId", "");
                }
                jsonObject.put("NBFCLeadFIRDetailId", null);
                jsonObject.put("WorkFlowName", "lap");
                jsonObject.put("applicationStatus", "levelthreesubmitted");
                // Non-credit-card leads stop here. Everything below converts and normalises the
                // credit card request.
                if (!AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                    return;
                }
                // Round-trips through AddLeadRequestPojo, so the request carries only the members
                // that class maps. Gson here serialises nulls, so unset members are sent as null.
                AddLeadRequestPojo object = prepareAddLeadObject(jsonObject.toString());
                jsonObject = new JSONObject(gson.toJson(object));
                jsonObject.put("applicationStatus", "levelthreesubmitted");
                jsonObject.put("xCardName", selectedCard);
                jsonObject.put("xCardCode", selectedCode);
            } catch (JSONException e) {
                e.getMessage();
                return;
            }

            try {
                // From here leadData is the nested object of the converted request, not the object
                // filled from the form above.
                leadData = jsonObject.getJSONObject("leadData");

                leadData.put("selectedNewOrExistingCard", selectedCard);

                // These three keys leave as "yes" or "no" text; see switchBooleanValue.
                switchBooleanValue(leadData, "otherMonthlyDebtObligationsPayable");
                switchBooleanValue(leadData, "anyAnticipatedSignificantExpenses");
                switchBooleanValue(leadData, "optForDirectDebit");

                if (deleteJSONCardData) {
                    if (jsonObject.has("ServiceType") && jsonObject.getString("ServiceType").equals("")) {
                        jsonObject.put("ServiceType", "");
                    }
                    if (leadData.has("ServiceType") && jsonObject.getString("ServiceType").equals("")) {
                        leadData.put("ServiceType", "");
                    }
                    if (leadData.has("customerType") && leadData.getString("customerType").equals("")) {
                        leadData.put("customerType", "");
                    }

                }

                // Keys the server sets itself are taken out of the outgoing request.
                jsonObject.remove("ApplicationStatus");
                jsonObject.remove("ChargeBehaviorScore");

                leadData.remove("Age");
                leadData.remove("ApplicationNumber");
                leadData.remove("ApplicationSourceCode");

                // Empty strings under these keys are sent as JSON null instead of "".
                checkNullOrEmptyJSONString(leadData, "area");
                checkNullOrEmptyJSONString(leadData, "bankAccountType");
                checkNullOrEmptyJSONString(leadData, "companionCard");

                // An empty customerType is filled from whichever of the New and Existing radio
                // buttons is checked.
                if (hasEmptyValue(leadData, "customerType")) {
                    leadData.put("customerType", getSelectedRadioButton("customerType"));
                }

                checkNullOrEmptyJSONString(leadData, "faxNo");

                if (hasEmptyValue(leadData, "maritalStatus")) {
                    leadData.put("maritalStatus", leadData.getString("maritalStatus").toLowerCase());
                }

                checkNullOrEmptyJSONString(leadData, "OfficeDetailsMarketingCommunicationsPreference");
                checkNullOrEmptyJSONString(leadData, "otherNationality");
                checkNullOrEmptyJSONString(leadData, "pOBox");
                checkNullOrEmptyJSONString(leadData, "residenceAnnualRent");
                checkNullOrEmptyJSONString(leadData, "residenceOwnership");
                checkNullOrEmptyJSONString(leadData, "bankfaxNo");

                // Empty card code and name in leadData are filled from the top-level values, which
                // come from the eligible-card selection.
                if (hasEmptyValue(leadData, "xCardCode")) {
                    leadData.put("xCardCode", jsonObject.getString("xCardCode"));
                }
                if (hasEmptyValue(leadData, "xCardName")) {
                    leadData.put("xCardName", jsonObject.getString("xCardName"));
                }

                if (leadData.has("CampaignSource")) {
                    if (leadData.get("CampaignSource") == null) {
                        leadData.put("CampaignSource", JSONObject.NULL);
                    }
                }

                if (leadData.has("city")) {
                    if (leadData.getString("city").equals("")) {
                        jsonObject.put("StateId", JSONObject.NULL);
                    } else {
                        jsonObject.put("StateId", leadData.getString("city"));
                    }
                } else {
                    jsonObject.put("StateId", JSONObject.NULL);
                }

                if (hasEmptyValue(leadData, "customerType")) {
                    if (leadData.getString("customerType").equals("New")) {
                        leadData.put("IsExistingCustomer", false);
                        jsonObject.put("IsExistingCustomer", false);
                    } else if (leadData.getString("customerType").equals("Existing")) {
                        leadData.put("IsExistingCustomer", true);
                        jsonObject.put("IsExistingCustomer", true);
                    }
                }

                // When the purpose field is an empty string, it is replaced by a nested object
                // serialised with nulls kept, and each purpose flag key handled is removed from
                // leadData.
                if (hasEmptyValue(leadData, "purposeOfUsingtheCard")) {
                    PurposeOfUsingtheCard pojo = new PurposeOfUsingtheCard();
                    if (hasEmptyValue(leadData, "personalPurchases")) {
                        if (leadData.get("personalPurchases").equals("true")) {
                            pojo.setPersonalPurchases(true);
                        } else {
                            pojo.setPersonalPurchases(JSONObject.NULL);
                        }
                        leadData.remove("personalPurchases");
                    }

                    if (hasEmptyValue(leadData, "travel")) {
                        if (leadData.get("travel").equals("true")) {
                            pojo.setTravel(true);
                        } else {
                            pojo.setTravel(JSONObject.NULL);
                        }
                        leadData.remove("travel");
                    }

                    if (hasEmptyValue(leadData, "cashWithdrawal")) {
                        if (leadData.get("cashWithdrawal").equals("true")) {
                            pojo.setCashWithdrawal(true);
                        } else {
                            pojo.setCashWithdrawal(JSONObject.NULL);
                        }
                        leadData.remove("cashWithdrawal");
                    }

                    if (hasEmptyValue(leadData, "all")) {
                        if (leadData.get("all").equals("true")) {
                            pojo.setAll(true);
                        } else {
                            pojo.setAll(JSONObject.NULL);
                        }
                        leadData.remove("all");
                    }

                    Gson gson = new GsonBuilder()
                            .serializeNulls()
                            .create();
                    JSONObject jsonObject2 = new JSONObject(gson.toJson(pojo));
                    leadData.put("purposeOfUsingtheCard", jsonObject2);
                }

                // Keys whose value is empty, the text "null", or JSON null are dropped rather than
                // sent.
                checkNullOrEmptyJSONStringAndRemove(leadData, "DispositionCode");
                checkNullOrEmptyJSONStringAndRemove(leadData, "DocumentNextActionDateTime");
                checkNullOrEmptyJSONStringAndRemove(leadData, "DocumentStatus");

                checkNullOrEmptyJSONStringAndRemove(leadData, "existingCardCode");
                checkNullOrEmptyJSONStringAndRemove(leadData, "existingCardName");

                // leadId mirrors the request id, which prepareAddLeadObject took from the leadId
                // field.
                leadData.put("leadId", jsonObject.get("id"));
                checkNullOrEmptyJSONStringAndRemove(leadData, "NextActionDateTime");

                // When ServiceType reads as the text "null", both objects take the service chosen
                // in the form's selectService field.
                if (leadData.has("selectService") && jsonObject.has("ServiceType")) {
                    if (jsonObject.getString("ServiceType").equals("null")) {
                        jsonObject.put("ServiceType", leadData.get("selectService"));
                        leadData.put("ServiceType", leadData.get("selectService"));
                    }
                }

                checkNullOrEmptyJSONStringAndRemove(this.jsonObject, "PrimeAccountStatus");
                checkNullOrEmptyJSONStringAndRemove(leadData, "PrimeAccountStatus");

                checkNullOrEmptyJSONStringAndRemove(this.jsonObject, "RevolveBehaviorScore");
                checkNullOrEmptyJSONStringAndRemove(leadData, "RevolveBehaviorScore");

                checkNullOrEmptyJSONStringAndRemove(this.jsonObject, "PrimeCurrentOverDueCycles");
                checkNullOrEmptyJSONStringAndRemove(leadData, "PrimeCurrentOverDueCycles");

                checkNullOrEmptyJSONStringAndRemove(leadData, "xSIMAHScore");
                // A relationship value of 0 is removed. A non-numeric value makes getInt throw,
                // and the key is kept.
                checkZeroJSONStringAndRemove(leadData, "SuppRelationship");

                // An ApplicationStatus of EkycVerificationPassed is never sent back, so the
                // request can't overwrite it.
                if (hasEmptyValue(leadData, "ApplicationStatus") && leadData.getString("ApplicationStatus").equals("EkycVerificationPassed")) {
                    leadData.remove("ApplicationStatus");
                }
                if (hasEmptyValue(leadData, "MainCardApplicationStatus") && leadData.getString("MainCardApplicationStatus").equals("EkycVerificationPassed")) {
                    leadData.remove("MainCardApplicationStatus");
                }


                // Card code and name are written last, so the eligible-card selection overrides
                // any earlier value in leadData.
                leadData.put("xCardCode", jsonObject.get("xCardCode"));
                leadData.put("xCardName", jsonObject.get("xCardName"));
                jsonObject.put("StateId", JSONObject.NULL);

            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    private boolean hasEmptyValue(JSONObject obj, String key) {

        // Returns true only when the key exists and reads as the empty string. A missing key, or
        // any non-empty value, returns false.
        if (obj.has(key)) {
            try {

                if (obj.getString(key).equals("")) {
                    return true;
                }

            } catch (Exception e) {
                e.toString();
                return false;
            }
        }
        return false;
    }

    private void checkNullOrEmptyJSONString(JSONObject obj, String key) {

        if (obj.has(key)) {
            try {

                // Only "" is rewritten to JSON null. Other values, including the text "null", stay
                // as they are.
                if (obj.getString(key).equals("")) {
                    obj.put(key, JSONObject.NULL);
                }

            } catch (Exception e) {
                e.toString();
            }
        }
    }

    private void checkNullOrEmptyJSONStringAndRemove(JSONObject obj, String key) {

        if (obj.has(key)) {
            try {
                if (obj.get(key) == null) {
                    obj.remove(key);
                } else if (obj.getString(key).equals("null") || obj.getString(key).equals("")) {
                    obj.remove(key);
                }

            } catch (Exception e) {
                e.toString();
            }
        }
    }

    private void checkZeroJSONStringAndRemove(JSONObject obj, String key) {

        if (obj.has(key)) {

            try {
                if (obj.get(key) == null) {
                    obj.remove(key);
                } else if (obj.getInt(key) == 0) {
                    obj.remove(key);

                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    private void clearDocuments() {
        try {
            // Clears the upload screen's static state and the global document list, so the next
            // lead starts with no attached files.
            UploadDoc_Helper.clearAllStaticData();
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception ex) {
            ex.toString();
        }
        System.out.println(E2EHelper.LIST_OF_LEAD_DOCUMENTS.size());
    }


    public void setDataForUploadDoucment(String fileName, String path, String id, int flag) {

        // The record is appended to listDoc under the document type id, which fills both type
        // fields. editLeadFlowMethod later stamps it with the lead id before posting.
        List<List<Object>> array = new ArrayList<>();
        ProfileIdentifications profile = new ProfileIdentifications();
        profile.setDeferredTillDate("");
        profile.setIsDeferred("false");
        profile.setIsWavedOff("false");
        profile.setIdentificationDocTypeId(id);
        profile.setIdentificationTypeId(id);
        profile.setId("");
        profile.setFileName(fileName);
        profile.setPath(path);
        profile.setIsDelete("false");
        profile.setTflexId("");
        listDoc.add(profile);

    }


    private void getDataFromViewLead() {
        // The summary was cached here by the GET_VIEW_MYLEAD reply. An empty string results if it
        // was never cached.
        SharedPreferences leadSummaryPreferences = getActivity().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        levelData = leadSummaryPreferences.getString("myleadsummarydata", "");
    }

    private void createAppIdDetailsObject(JSONObject leadObject) {
        // Builds the record from the jsonObject field, not from the parameter. A missing
        // leadProfile makes optString throw NullPointerException, which is caught, so nothing is
        // stored.
        applicationIDDetails = new ApplicationIDDetails();
        try {
            customId = jsonObject.optString("customId");
            JSONObject leadProfile = jsonObject.optJSONObject("leadProfile");
            String email = leadProfile.optString("primaryEmail");
            applicationIDDetails.setEmailID(email);
            String mobileNumber = leadProfile.optString("primaryMobileNumber");
            applicationIDDetails.setMobileNo(mobileNumber);
            String firstName = leadProfile.optString("firstName");
            String lastName = leadProfile.optString("lastName");
            applicationIDDetails.setCustomerName(firstName + " " + lastName);
            applicationIDDetails.setId(customId);
            EcollectDAO ecollectDAO = EcollectDAO.getInstance(context);
            ecollectDAO.storeApplicationIDDetails(applicationIDDetails);
            String accountsIdDetails = "" + ecollectDAO.getAccountsIDDetails(customId);
        } catch (Exception e) {
            e.toString();
        }
    }

    public void updateView() {
        try {
            // Public entry point that reloads the lead from the server and rebuilds the form when
            // the reply arrives.
            setLevel3View();
        } catch (Exception e) {
            e.toString();
        }
    }

    public void saveLeadToServer() {
        // The workflow name from level one overrides the "lap" value createJSONObject set.
        if (AddLeadLevel1DynamicFragment.leadIDStatic != null) {
            try {
                jsonObject.put("WorkFlowName", AddLeadLevel1DynamicFragment.workflowDynamic);
                jsonObject.put("NBFCLeadFIRDetailId", null);

            } catch (JSONException e) {
                e.toString();
            }
        }

        // The endpoint depends on the product: credit card leads go to the L3 edit endpoint.
        // editLeadFlowMethod handles the reply from either one.
        if (AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
            ServerAPIWrapper.editLeadUmeedL3(context, jsonObject.toString(), currentFragmentContext);
        } else {
            ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
        }
    }


    public AddLeadRequestPojo prepareAddLeadObject(String leadJson) {
        AddLeadRequestPojo object = null;
        try {
            JSONObject json = new JSONObject(leadJson);

            // Accepts either a wrapper holding leadData beside validationContext, in which case
            // the leadData member is taken as text, or the lead fields directly. Invalid JSON
            // leaves leadJson as it was for Gson to parse.
            if (json.has("validationContext")) {
                leadJson = json.getString("leadData");
            }
        } catch (JSONException e) {
            e.toString();
        }
        AddLeadRequestPojo.LeadData leadData = gson.fromJson(leadJson, AddLeadRequestPojo.LeadData.class);
        object = new AddLeadRequestPojo();
        object.setAge(leadData.getAge());
        object.setApplicationSourceCode(leadData.getApplicationSourceCode());
        // The status is fixed to levelthreesubmitted, and the id comes from the leadId field, not
        // from the parsed data.
        object.setApplicationStatus("levelthreesubmitted");
        object.setAverageBankBalance(leadData.getAverageBankBalance());
        object.setBranchId(leadData.getBranchId());
        object.setCampaignName(leadData.getCampaignName());
        object.setCampaignSource(leadData.getCampaignSource());
        object.setContactId(leadData.getContactId());
        object.setDateOfBirth(leadData.getDateOfBirth());
        object.setEmploymentType(leadData.getEmploymentType());
        object.setFirstName(leadData.getFirstName());
        object.setId(leadId);
        object.setIDExpirydate(leadData.getIDExpiryDate());
        object.setIqamaNumber(leadData.getIqamaNumber());
        object.setIsExpats(leadData.isIsExpats());
        object.setLastName(leadData.getLastName());
        object.setLeadData(leadData);
        object.setMonthlySalary(Int.toString(leadData.getMonthlySalary()));
        object.setMonthsAtEmployer(leadData.getMonthAtEmployer());
        object.setPrimaryEMail(leadData.getEmail());
        object.setPrimaryMobileNumber(leadData.getMobileNo());
        object.setProductId(leadData.getProductId());
        object.setStateId(leadData.getStateId());
        object.setSubProductId(leadData.getSubProductId());
        object.setValidationContext("test");
        object.setWorkFlowName(AddLeadLevel1DynamicFragment.workflowDynamic);


        return object;

    }

    public void getListOfDocument() {
        try {
            // Matches each document type picked on the upload screen to the queued documentPojos
            // by id, and attaches the chosen files.
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType documentType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {


                    for (DocumentPojo documentPojo : documentPojos) {

                        System.out.println(documentType.getIdentificationId() + " " + documentPojo.getProfileIdentificationTypeName().replace(" ", ""));

                        if (documentType.getIdentificationId().equals(documentPojo.getProfileIdentificationTypeId())) {
                            List<File> fileList = null;
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo pojo : documentType.getListOfFiles()) {
                                // Each non-blank path creates a new list, so a document ends up
                                // holding only its last non-blank file. For example, paths a,
                                // blank, b leave just b.
                                if(!pojo.getFilePath().trim().isEmpty()) {
                                    File file = new File(pojo.getFilePath());
                                    fileList = new ArrayList<>();
                                    fileList.add(file);
                                    documentPojo.setFile(fileList);
                                    System.out.println(documentPojo);

                                }

                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Returns "" when parsing fails, so callers get an empty value rather than the input. Both
     * patterns follow SimpleDateFormat letter rules.
     */
    public static String formatDate(String dateStr, String fromFormat, String toFormat) {
        String convertedDate = "";
        try {
            SimpleDateFormat previousFormat = new SimpleDateFormat(fromFormat);
            Date formattedDate = previousFormat.parse(dateStr);
            previousFormat = new SimpleDateFormat(toFormat);
            convertedDate = previousFormat.format(formattedDate);
        } catch (ParseException e) {
            System.out.println("wew");
            e.printStackTrace();
        }
        return convertedDate;
    }

    @Override
    public void onTaskCompleted(String url, String response, final int responseCode) {

        // A 401 logs the user out before any URL routing, whichever request it answers.
        if (responseCode == 401) {
            HomeFragment.logout401error((Activity) context);
        } else {
            // Branches are tried in order and the first matching endpoint wins. Most use contains,
            // while UPLOAD_DOCUMENT, UPDATE_LEAD_STATUS and POST_UPLOAD_DOC must match exactly.
            // Response code 0 means no connection throughout.
            if (url.contains(E2EConstants.GET_CUSTOM_FIELD)) {

                if (responseCode == 0) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                                TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
                    }
                } else if (responseCode != 200 && responseCode != 201) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                                TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
                    }

                } else {
                    // Field definitions are rebuilt from the reply. An unparsable array leaves
                    // masterListLevel3 empty, which hides the form container.
                    parentLayout.removeAllViewsInLayout();
                    masterListLevel3 = new ArrayList<>();
                    try {
                        Gson gson = new Gson();
                        JSONArray array = new JSONArray(response);
                        for (int i = 0; i < array.length(); i++) {
                            Master master = gson.fromJson(array.get(i).toString(), Master.class);
                            String masterName = master.getName();
                            String masterRequired = "" + master.isRequired();
                            masterListLevel3.add(master);
                        }
                    } catch (JSONException e) {
                        e.toString();
                    }
                    // createViews fills LevelSeparateHelper's static lists, which this fragment
                    // then adopts as its dynamic lists.
                    LevelSeparateHelper.createViews(masterListLevel3, context);
                    dynamicTextViewList = LevelSeparateHelper.textViewList;
                    dynamicViewList = LevelSeparateHelper.viewsList;
                    dynamicCustFieldList = LevelSeparateHelper.customFieldLevel;
                    if (masterListLevel3.isEmpty()) {
                        parentLayout.setVisibility(View.GONE);
                    } else {
                        parentLayout.setVisibility(View.VISIBLE);
                    }
                    creatingDynamicViews();
                }
            } else if (url.equals(E2EConstants.UPLOAD_DOCUMENT)) {
                uploadImageAndDocument(response, responseCode);
            } else if (url.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
                if (responseCode == 0) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                                TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
                    }
                } else if (responseCode != 200 && responseCode != 201) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                            TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
                } else {
                    SharedPreferences sharedPref;
                    sharedPref = getActivity().getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                    Gson gson = new Gson();
                    SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
                    // The raw document list is cached for the upload screen before it opens. The
                    // form is saved first, so returning from that screen restores the input.
                    sharedPrefEditor.putString("listOfDocuments", response);
                    sharedPrefEditor.commit();
                    documentPojos = new ArrayList<>();
                    try {
                        JSONArray array = new JSONArray(response);

                        for (int i = 0; i < array.length(); i++) {
                            DocumentPojo documentPojo = gson.fromJson(array.get(i).toString(), DocumentPojo.class);
                            documentPojos.add(documentPojo);
                        }


                    } catch (JSONException e) {
                        e.toString();
                    }
                    SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList, null, null, AddLeadLevel1DynamicFragment.leadIDStatic);

                    Intent intent = new Intent(context, UploadDocumentsE2EActivity.class).
                            putExtra("leadId", leadId);
                    E2EHelper.LEVEL_INDICATOR = 3;
                    intent.putExtra("LEVEL", 3);
                    startActivity(intent);
                }
            } else if (url.contains(E2EConstants.GET_VIEW_MYLEAD)) {
                if (responseCode == 0) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                                TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
                    }
                } else if (responseCode != 200 && responseCode != 201) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                            TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
                } else {
                    try {
                        CommonUploadDocActivity.makeFalseAllDocBtn();
                    } catch (Exception e) {
                        e.toString();
                    }
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // Clearing and committing before the new puts drops any summary from an
                    // earlier lead. The stored leadid is what setLevel3View reads later.
                    edit.clear();
                    edit.commit();
                    edit.putString("myleadsummarydata", response);
                    edit.putString("leadid", leadId);
                    edit.commit();
                    // Resets the per-document check flags kept in the DocsCheck preferences.
                    UiHelper.clearPreferences(getActivity(), "DocsCheck", Context.MODE_PRIVATE);
                }
            } else if (url.contains(E2EConstants.EDIT_LEAD_UMEED) || url.contains(E2EConstants.EDIT_LEAD_UMEED_L3)) {
                editLeadFlowMethod(url, response, responseCode);
            } else if (url.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
                updateLeadStatusResponse(url, response, responseCode);
            } else if (url.contains(EcollectConstants.CURRENT_APP_STATUS)) {
                Gson gson = new Gson();
                NextWorkFlowStatusPojo nextWorkFlowStatusPojo = new NextWorkFlowStatusPojo();
                try {
                    JSONArray array = new JSONArray(response);
                    // Only the last array element survives the loop. An empty or invalid array
                    // leaves a default pojo, whose next status is then sent.
                    for (int i = 0; i < array.length(); i++) {
                        nextWorkFlowStatusPojo = gson.fromJson(array.getJSONObject(i).toString(), NextWorkFlowStatusPojo.class);
                    }
                } catch (Exception ex) {
                    ex.toString();
                }
                ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus(nextWorkFlowStatusPojo.getNextWorkFlowStatus(), leadId, AddLeadLevel1DynamicFragment.workflowDynamic), currentFragmentContext);
            } else if (url.contains(E2EConstants.GET_LEAD_BY_ID)) {

                if (responseCode == 0) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                                TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
                    }
                } else if (responseCode != 200 && responseCode != 201) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                            TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
                } else {

                    // An empty reply shows the alert but does not stop: the JSON parse below then
                    // fails and obj stays null.
                    if (response == null || response.isEmpty()) {
                        UiHelper.showAlert(AddLeadLevel3DynamicFragment.this, context, TAG, "Server is down. Please try again later");
                    }
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response);

                        if (obj.has("call")) {
                            edit.putString("ApplicationStatus", obj.get("ApplicationStatus").toString());
                        }
                        if (obj.has("LAPLeadWorkflowState")) {
                            edit.putString("LAPLeadWorkflowState", obj.get("LAPLeadWorkflowState").toString());
                        }
                        // Only a lead in LevelThreeSubmitted can start OTP verification. It also
                        // enables document upload; every other status dims and disables the OTP
                        // button.
                        if (obj.has("ApplicationStatus")) {
                            String applicationStatus = obj.get("ApplicationStatus").toString();
                            if (applicationStatus.equals("LevelThreeSubmitted")) {
                                enableUploadMedia();
                                otpVerification.setEnabled(true);
                                otpVerification.setAlpha(1);
                            } else {
                                otpVerification.setEnabled(false);
                                otpVerification.setAlpha((float) 0.6);
                            }
                        }
                        // Requires ApplicationStatus in the reply. Without it, get throws, and the
                        // product names, citizen id, mobile number and jsonObject below are not
                        // updated.
                        edit.putString("ApplicationStatus", obj.get("ApplicationStatus").toString());
                        if (obj.has("productName")) {
                            edit.putString("productName", obj.get("productName").toString());
                        }
                        if (obj.has("subproductName")) {
                            edit.putString("subproductName", obj.get("subproductName").toString());
                        }

                        edit.commit();

                        if (obj.has("IqamaNumber")) {
                            citizenId = obj.get("IqamaNumber").toString();
                        }

                        if (obj.has("mobileNo")) {
                            mobileNo = obj.get("mobileNo").toString();
                        }

                        jsonObject = obj;

                    } catch (JSONException e) {
                        e.toString();
                    }

                    String objectStr = "" + obj;
                    if (obj != null) {
                        // Field values from the reply go into LevelData first, so setLevel3Layout
                        // can fill the rebuilt views from them.
                        SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel3, obj, context, TAG);
                    }

                    setLevel3Layout();
                    setDataToView();
                    try {
                        obj.getString("ApplicationNumber");

                    } catch (Exception ex) {
                        ex.toString();
                    }

                    edit.commit();

                    // Only the first lead load after setLevel3View triggers the check, because the
                    // flag is cleared here.
                    if (AddLeadLevel1DynamicFragment.checkCreditCardProduct() && callExistingCustomer) {
                        checkExistingCustomer();
                        callExistingCustomer = false;
                    }
                    if (isFromSubmitButton) {
                        isFromSubmitButton = false;
                        layout.fullScroll(View.FOCUS_DOWN);
                    }
                }
                // Runs for every GET_LEAD_BY_ID reply, including failures, so isCreditCard sees
                // jsonObject as it stands after this handler.
                jsonObjectStatic = jsonObject;
            } else if (url.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
                postUploadDocs(url, response, responseCode);
            } else if (url.contains(E2EConstants.CHECK_EXISTING_CUSTOMER)) {
                if (response != null && !response.trim().equals("")) {
                    try {
                        JSONObject responseJson = new JSONObject(response);

                        if (responseJson.has("existingFlag")) {
                            int existingFlag = responseJson.getInt("existingFlag");
                            // The existing-customer decision is skipped for the supplementary-card
                            // workflow.
                            if (!AddLeadLevel1DynamicFragment.workflowDynamic.equals("SupplementCardWF")) {
                                // 0 - new customer, above 0 - existing customer
                                if (existingFlag == 0) {
                                    if (isVisible()) {
                                        setRadioButtonSelection("New");
                                    }
                                    setRadioButtonSelection("New Card");
                                    disableCardFields();
                                    // A new customer gets the new-card radio choices set, the card
                                    // fields locked, and eligible cards fetched with service type
                                    // N, which needs only citizenId.
                                    getEligibleCards("N");
                                } else if (existingFlag > 0) {
                                    // An existing customer is shown their current cards first.
                                    // Picking one sets accountRef through cardSelected.
                                    getCards();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            } else if (url.contains(E2EConstants.GET_EXISTING_CARDS)) {
                if (response != null && !response.trim().equals("")) {
                    GetCards getCards = (GetCards) UiHelper.parseResponse(response, GetCards.class);
                    // A missing body, missing product list or empty list each lock the card fields
                    // instead of showing a dialog.
                    if (getCards.getPrimeBody() != null) {
                        if (getCards.getPrimeBody().getPrimeProducts() != null) {
                            if (getCards.getPrimeBody().getPrimeProducts().size() > 0) {

                                List<ExistingCardsPojo> listOfExistingCards = new ArrayList<>();
                                for (int index = 0; index < getCards.getPrimeBody().getPrimeProducts().size(); index++) {
                                    ExistingCardsPojo existingCardsPojo = new ExistingCardsPojo();
                                    existingCardsPojo.setChecked(false);
                                    existingCardsPojo.setName(getCards.getPrimeBody().getPrimeProducts().get(index).getName());
                                    existingCardsPojo.setCode(getCards.getPrimeBody().getPrimeProducts().get(index).getCode());
                                    existingCardsPojo.setAccountRef(getCards.getPrimeBody().getPrimeProducts().get(index).getAccRef());
                                    listOfExistingCards.add(existingCardsPojo);
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                                View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_select_existing_cards, null);
                                builder.setView(v);
                                alertDialog = builder.create();
                                RecyclerView recyclerViewCreditCards = v.findViewById(R.id.recycler_view_credit_cards);
                                CustomButton btnClose = v.findViewById(R.id.btn_close);

                                btnClose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertDialog.dismiss();
                                    }
                                });

                                adapter = null;
                                // The fragment is the adapter's callback, so a tap on a card
                                // reaches cardSelected.
                                adapter = new ExistingCardsAdapter(listOfExistingCards, this);
                                recyclerViewCreditCards.setLayoutManager(new LinearLayoutManager(context));
                                recyclerViewCreditCards.setItemAnimator(new DefaultItemAnimator());
                                recyclerViewCreditCards.setAdapter(adapter);
                                alertDialog.show();

                            } else {
                                disableCardFields();
                            }
                        } else {
                            disableCardFields();
                        }

                    } else {
                        disableCardFields();
                    }

                } else {
                    disableCardFields();
                }
            } else if (url.contains(E2EConstants.GET_ELIGIBLE_CARDS)) {
                // Unlike existing cards, an empty or missing eligible list changes nothing on the
                // form.
                if (response != null && !response.trim().equals("")) {
                    EligibleCardsResponse eligibleCardsResponse = (EligibleCardsResponse) UiHelper.parseResponse(response, EligibleCardsResponse.class);
                    if (eligibleCardsResponse.getPrimeEligBody() != null) {
                        if (eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts() != null) {
                            if (eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().size() > 0) {

                                List<EligibleCardsPojo> listOfEligibleCards = new ArrayList<>();
                                for (int index = 0; index < eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().size(); index++) {
                                    EligibleCardsPojo eligibleCardsPojo = new EligibleCardsPojo();
                                    eligibleCardsPojo.setChecked(false);
                                    eligibleCardsPojo.setName(eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().get(index).getName());
                                    eligibleCardsPojo.setCode(eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().get(index).getCode());
                                    listOfEligibleCards.add(eligibleCardsPojo);
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                                // If the eligible-card dialog is already open, no second one is
                                // stacked over it. The list just built is dropped.
                                if (this.alertDialog2 != null && alertDialog2.isShowing()) {
                                    return;
                                }
                                View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_select_eligible_cards, null);
                                builder.setView(v);
                                alertDialog2 = builder.create();
                                RecyclerView recyclerViewCreditCards = v.findViewById(R.id.recycler_view_credit_cards);
                                CustomButton btnClose = v.findViewById(R.id.btn_close);

                                btnClose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertDialog2.dismiss();
                                    }
                                });

                                adapter2 = null;
                                // A tap on an eligible card reaches getProductCode, which stores
                                // the choice and starts the dedupe check.
                                adapter2 = new EligibleCardsAdapter(listOfEligibleCards, this);
                                recyclerViewCreditCards.setLayoutManager(new LinearLayoutManager(context));
                                recyclerViewCreditCards.setItemAnimator(new DefaultItemAnimator());
                                recyclerViewCreditCards.setAdapter(adapter2);

                                alertDialog2.show();

                            }
                        }

                    }

                }
            } else if (url.contains(E2EConstants.DEDUPE_CHECK)) {
                // The chosen card name is written into the form and locked, whatever the dedupe
                // result.
                if (parentLayout.findViewWithTag("selectedNewOrExistingCard") != null) {
                    ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).
                            setText(selectedCard);
                    ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).
                            setEnabled(false);
                    ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).
                            setClickable(false);
                }
                if (response != null) {
                    if (!response.trim().equals("[]")) {
                        List<DedupeCheckResponse> dedupeCheckResponseList = new Gson()
                                .fromJson(response,
                                        new TypeToken<List<DedupeCheckResponse>>() {
                                        }.getType());
                        if (dedupeCheckResponseList.size() > 0) {
                            // A dedupe message about an existing application for the same ID locks
                            // the card fields. Any first message is then shown to the user.
                            if (dedupeCheckResponseList.get(0).getMessage().contains("Sorry, An Application exists on the system for the same ID")) {
                                disableCardFields();
                            }
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                                        TAG, dedupeCheckResponseList.get(0).getMessage());
                            }
                        }
                    }

                    // Companion cards are requested for the selected card after every non-null
                    // dedupe reply, including ones that locked the fields.
                    try {
                        JSONObject cardNameObj = new JSONObject();
                        cardNameObj.put("cardName", selectedCard);
                        ServerAPIWrapper.getCompanionCards(context, cardNameObj.toString(), currentFragmentContext);
                    } catch (Exception ex) {
                    }
                }
            } else if (url.contains(E2EConstants.GET_COMPANION_CARDS)) {
                if (response != null) {
                    if (!response.trim().equals("[]")) {
                        try {
                            List<CompanionCards> companionCardsList = new Gson()
                                    .fromJson(response,
                                            new TypeToken<List<CompanionCards>>() {
                                            }.getType());
                            // "Please Select" stays at position 0, followed by one option per
                            // companion card name. The spinner tagged companionCard must exist, or
                            // the cast fails and the exception is caught.
                            ArrayList<Options> optionsList = new ArrayList<>();
                            Options options = new Options();
                            options.setValue("Please Select");
                            options.setLabel("Please Select");
                            optionsList.add(options);
                            for (int index = 0; index < companionCardsList.size(); index++) {
                                Options options1 = new Options();
                                options1.setValue(companionCardsList.get(index).getCompanionCardName());
                                options1.setLabel(companionCardsList.get(index).getCompanionCardName());
                                optionsList.add(options1);
                            }
                            if (optionsList.size() > 0) {
                                UmeedGenericAdapter adapter = (UmeedGenericAdapter) ((Spinner) parentLayout.findViewWithTag("companionCard")).getAdapter();
                                adapter.updateList(optionsList);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (isVisible()) {
                            UiHelper.showAlert(AddLeadLevel3DynamicFragment.this, context, TAG, "No companion card available");
                        }
                        ((Spinner) parentLayout.findViewWithTag("companionCard")).setEnabled(false);
                        ((Spinner) parentLayout.findViewWithTag("companionCard")).setClickable(false);
                    }
                }
            } else if (url.contains(E2EConstants.SEND_OTP)) {
                // The verification dialog opens for every SEND_OTP reply, whatever its response
                // code.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_otp_verify, null);
                builder.setView(v);
                verifyOTPDialog = builder.create();
                CustomEditText tvOTP = v.findViewById(R.id.et_otp);
                ImageView btnClose = v.findViewById(R.id.btn_close);
                CustomButton btnProceed = v.findViewById(R.id.btn_proceed);
                CustomButton btnCancel = v.findViewById(R.id.btn_cancel);
                CustomTextView tvResendOtp = v.findViewById(R.id.resend_otp);

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        verifyOTPDialog.dismiss();
                    }
                });
                btnProceed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonHelper.isOnline(context)) {
                            try {
                                verifyOTPDialog.dismiss();
                                JSONObject obj = new JSONObject();
                                // Sends the trimmed OTP. A blank entry shows an alert and sends
                                // nothing, although the dialog has already closed.
                                if (tvOTP != null && !tvOTP.getText().toString().trim().equals("")) {
                                    obj.put("OTP", tvOTP.getText().toString().trim());
                                    obj.put("UserId", leadId);
                                    obj.put("WorkFlowName", "MainCardWF");
                                    ServerAPIWrapper.verifyOTP(context, obj.toString(), currentFragmentContext);
                                } else {
                                    if (isVisible()) {
                                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                                                TAG, "OTP does not exist");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                // Closes the verification dialog and asks for a new code. Its reply reopens a
                // fresh verification dialog through this same branch.
                tvResendOtp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (CommonHelper.isOnline(context)) {
                            try {
                                verifyOTPDialog.dismiss();
                                JSONObject obj = new JSONObject();
                                if (!mobileNo.trim().equals("")) {
                                    obj.put("PhoneNo", mobileNo);
                                    obj.put("UserId", leadId);
                                    obj.put("WorkFlowName", "maincardwf");
                                    ServerAPIWrapper.sendOTP(context, obj.toString(), currentFragmentContext);
                                } else {
                                    if (isVisible()) {
                                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                                                TAG, "Mobile number does not exist");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        verifyOTPDialog.dismiss();
                    }
                });

                verifyOTPDialog.show();

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int screenWidth = displayMetrics.widthPixels;
                int screenHeight = displayMetrics.heightPixels;
                // The width is six sevenths of the screen, using integer division. For example,
                // 1080 pixels gives 6480 / 7 = 925. The height wraps the content.
                verifyOTPDialog.getWindow().setLayout((6 * screenWidth) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

            } else if (url.contains(E2EConstants.VERIFY_OTP)) {
                if (response != null && !response.trim().equals("")) {
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        if (responseJson.has("isOTPVerified")) {
                            String message = responseJson.getString("message").trim();
                            // Either the boolean flag or the exact message text counts as
                            // verified.
                            if (responseJson.getBoolean("isOTPVerified") || message.equals("OTP  verified")) {
                                // After verification the lead is moved to the policy check. The
                                // decision engine chooser shows on success and hides on failure.
                                layoutDecisionEngine.setVisibility(View.VISIBLE);
                                JSONObject obj = new JSONObject();
                                try {
                                    obj.put("applicationStatus", "initiatepolicycheck3");
                                    obj.put("leadId", leadId);
                                    obj.put("WorkFlowName", AddLeadLevel1DynamicFragment.workflowDynamic);
                                    obj.put("Remarks", "initiate policyCheck3");
                                    // Set before the request so that its reply, handled in
                                    // updateLeadStatusResponse, opens the credit score dialog. The
                                    // OK button there starts conditional approval.
                                    policyCheck3Initiated = true;
                                    ServerAPIWrapper.updateLeadStatus(context, obj.toString(), this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (isVisible()) {
                                    CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(),
                                            TAG, responseCode + " " + message);
                                }


                            } else { //checking otp condition false
                                if (isVisible()) {
                                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                                            TAG, responseCode + " " + message);
                                }
                                layoutDecisionEngine.setVisibility(View.GONE);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } else if (url.contains(E2EConstants.INITIATE_CONDITIONAL_APPROVAL)) {
                if (response != null && !response.trim().equals("")) {
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        if (responseJson.has("applicationStatus")) {
                            String applicationStatus = responseJson.getString("applicationStatus");
                            // Only "applicationapproved" counts as approval. Any other status, a
                            // missing status, a parse error or an empty reply all open the
                            // declined dialog.
                            if (applicationStatus.equals("applicationapproved")) {
                                if (isVisible()) {
                                    CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(),
                                            TAG, responseCode + " Application Approved");
                                }
                                openInitiateConditionalApproval(true);
                            } else {
                                if (isVisible()) {
                                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                                            TAG, responseCode + " " + applicationStatus);
                                }
                                openInitiateConditionalApproval(false);
                            }
                        } else {
                            openInitiateConditionalApproval(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        openInitiateConditionalApproval(false);
                    }

                } else {
                    if (isVisible()) {
                        UiHelper.showAlert(AddLeadLevel3DynamicFragment.this, context, TAG, "Unable to approve application");
                    }
                    openInitiateConditionalApproval(false);
                }
            }
        }
    }

    public void checkExistingCustomer() {
        try {
            JSONObject obj = new JSONObject();
            // Looks the customer up by citizen id. A blank id sends nothing, so the visibility
            // callback is harmless before a lead loads.
            obj.put("IDNo", citizenId);
            if (!citizenId.trim().equals("")) {
                ServerAPIWrapper.checkExistingCustomer(context, obj.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    private void getCards() {
        try {
            JSONObject obj = new JSONObject();
            // Fetches the customer's current cards. Like the other card calls, it is skipped while
            // citizenId is blank.
            obj.put("LeadID", leadId);
            obj.put("IDNo", citizenId);
            if (!citizenId.trim().equals("")) {
                ServerAPIWrapper.getCards(context, obj.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    private void openInitiateConditionalApproval(boolean isSuccess) {
        // The approved dialog only closes. The declined dialog's single button, relabelled Okay,
        // also returns home and finishes the activity.
        if (isSuccess) {
            View v = LayoutInflater.from(context).inflate(R.layout.yakeen_success, null);

            final AlertDialog alert = new AlertDialog.Builder(
                    new ContextThemeWrapper(context, R.style.DialogTheme))
                    .setView(v)
                    .create();

            Button buttonOk = v.findViewById(R.id.yakeenOkay);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
            CustomTextView title = v.findViewById(R.id.messageSuccess);
            title.setText("Congratulations. Your application is Approved. Please check your email for further details.");

            alert.show();
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.yakeen_failed, null);
            final AlertDialog alert = new AlertDialog.Builder(
                    new ContextThemeWrapper(context, R.style.DialogTheme))
                    .setView(v)
                    .create();
            Button buttonCancel = v.findViewById(R.id.yakennCancel);
            CustomTextView title = v.findViewById(R.id.titleFailed);
            title.setText("Sorry. Your application is Declined.");
            Button buttonRetry = v.findViewById(R.id.yakeenRetry);
            buttonCancel.setVisibility(View.GONE);
            buttonRetry.setText("Okay");
            buttonRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                    UiHelper.showAlert(AddLeadLevel3DynamicFragment.this, context, TAG, "Policy check failed at level 1");
                    startActivity(new Intent(context, Home.class));
                    getActivity().finish();
                }
            });
            alert.show();
        }
    }

    private void openCreditScoreGeneratedDialog() {
        View v = LayoutInflater.from(context).inflate(R.layout.yakeen_success, null);

        final AlertDialog alert = new AlertDialog.Builder(
                new ContextThemeWrapper(context, R.style.DialogTheme))
                .setView(v)
                .create();

        Button buttonOk = v.findViewById(R.id.yakeenOkay);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                // Closing the credit score dialog with OK is what starts conditional approval, the
                // last request in the chain that began with OTP verification.
                initiateConditionalApproval();
            }
        });
        CustomTextView title = v.findViewById(R.id.messageSuccess);
        title.setText("Credit Score retrieved successfully!.Please continue to process the application.");

        alert.show();
    }

    private void initiateConditionalApproval() {

        try {
            JSONObject obj = new JSONObject();
            obj.put("leadId", leadId);
            // Requires a lead id. An empty id sends nothing, and a null one throws and is caught.
            if (!leadId.trim().equals("")) {
                ServerAPIWrapper.initiateConditionalApproval(context, obj.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getEligibleCards(String serviceType) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("IDNo", citizenId);
            obj.put("AccountRef", accountRef);
            obj.put("LeadID", leadId);
            obj.put("ServiceType", serviceType);
            if (!citizenId.trim().equals("")) {
                // Service type N (new customer) needs only citizenId. Any other type also needs
                // the accountRef chosen from the existing-card dialog, and is skipped while
                // accountRef is blank.
                if (serviceType.equals("N")) {
                    ServerAPIWrapper.getEligibleCards(context, obj.toString(), currentFragmentContext);
                } else {
                    if (!accountRef.trim().equals("")) {
                        ServerAPIWrapper.getEligibleCards(context, obj.toString(), currentFragmentContext);
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public void cardSelected(int position, String accountRef) {
        // Stores the chosen account and closes the dialog. The toast prompts for a service, which
        // leads to fetchEligibleCards with that service type.
        adapter.notifyDataSetChanged();
        this.accountRef = accountRef;
        alertDialog.dismiss();
        Toast.makeText(context, "Please select Service", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getProductCode(int position, String productName, String productCode) {
        alertDialog2.dismiss();
        // The name and code are kept for createJSONObject, which writes them as xCardName and
        // xCardCode, and the name is also used for the companion card request.
        selectedCard = productName;
        selectedCode = productCode;
        dedupeCheck(productName, productCode);
    }

    private void dedupeCheck(String productName, String productCode) {
        try {
            JSONObject obj = new JSONObject();
            // Dedupe is keyed by citizen id plus the chosen product. The reply is handled in the
            // DEDUPE_CHECK branch.
            obj.put("IqamaNumber", citizenId);
            obj.put("ProductName", productName);
            obj.put("ProductCode", productCode);
            if (!citizenId.trim().equals("")) {
                ServerAPIWrapper.dedupeCheck(context, obj.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    private void disableCardFields() {
        // The flag makes validate treat the card-choice fields as optional, since the user can no
        // longer change them. Radio buttons are null-checked, but the selectedNewOrExistingCard
        // field must exist.
        deleteJSONCardData = true;
        disableRadioButton("New");
        disableRadioButton("Existing");
        disableRadioButton("Upgrade");
        disableRadioButton("Downgrade");

        disableRadioButton("New Card");

        ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setEnabled(false);
        ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setClickable(false);

        if (parentLayout.findViewWithTag("orderCampanionCard") != null) {
            ((CheckBox) parentLayout.findViewWithTag("orderCampanionCard")).setEnabled(false);
            ((CheckBox) parentLayout.findViewWithTag("orderCampanionCard")).setClickable(false);
        }

    }

    private void setRadioButtonSelection(String tag) {
        // Does nothing when no view carries the tag, so calling it before the form is built is
        // harmless.
        if (parentLayout.findViewWithTag(tag) != null) {
            ((RadioButton) parentLayout.findViewWithTag(tag)).setChecked(true);
            ((RadioButton) parentLayout.findViewWithTag(tag)).setChecked(true);
        }
    }

    private void disableRadioButton(String tag) {
        if (parentLayout.findViewWithTag(tag) != null) {
            ((RadioButton) parentLayout.findViewWithTag(tag)).setEnabled(false);
            ((RadioButton) parentLayout.findViewWithTag(tag)).setClickable(false);
        }
    }

    private void disableCompanionCardSpinner() {
        // Checks both the container and the tagged spinner before disabling, so calling it before
        // views exist does nothing.
        if (parentLayout != null) {
            if (parentLayout.findViewWithTag("companionCard") != null) {
                ((Spinner) parentLayout.findViewWithTag("companionCard")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("companionCard")).setClickable(false);
            }
        }
    }

    private String getSelectedRadioButton(String radioButtonGroupName) {
        String selectedRb = "";


        // Expects views tagged New and Existing to exist. Returns "" when neither is checked or
        // when another group name is given.
        if (radioButtonGroupName.equals("customerType")) {
            if (((RadioButton) parentLayout.findViewWithTag("New")).isChecked()) {
                return "New";
            } else if (((RadioButton) parentLayout.findViewWithTag("Existing")).isChecked()) {
                return "Existing";
            }
        }

        return selectedRb;
    }

    private void switchBooleanValue(JSONObject leadData, String key) {

        try {
            if (leadData.has(key)) {

                // Only the string "true" becomes "yes". Anything else, including "false", a
                // boolean, or other text, becomes "no". A missing key is left absent.
                if (leadData.get(key).equals("true")) {
                    leadData.put(key, "yes");
                } else if (leadData.get(key).equals("false")) {
                    leadData.put(key, "no");
                } else {
                    leadData.put(key, "no");
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    private void enableUploadMedia() {
        // Enables the upload button that was dimmed until the lead reached level three or an edit
        // succeeded.
        uploadDocsButton.setAlpha(1);
        uploadDocsButton.setEnabled(true);
        uploadDocsButton.setClickable(true);
    }

    /**
     * Document uploads run as a chain. Each successful reply belongs to the head of documentPojos.
     * The head is removed, the first returned name and path go into listDoc under its type id, and
     * then the new head is posted. Once the queue is empty, the lead JSON is built and the
     * edit-lead request is sent. If the reply holds no list of files, the head is still removed
     * but no further upload starts. With documentPojos null or empty, a reply does nothing.
     */
    private void uploadImageAndDocument(String response, int responseCode) {

        if (responseCode == 0) {
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                        TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
            }
        } else if (responseCode == 200 || responseCode == 201) {

            if (documentPojos != null && documentPojos.size() > 0) {

                ContractPaymentDoc pojo = null;
                try {
                    // Only the first entry of the reply is read. A parse failure leaves pojo null,
                    // which removes the head without chaining the next upload.
                    JSONObject uploadedFile = new JSONArray(response).getJSONObject(0);
                    pojo = new ContractPaymentDoc();
                    pojo.setFileName(uploadedFile.getString("name"));
                    pojo.setPath(uploadedFile.getString("path"));
                } catch (Exception e) {
                    e.toString();
                }
                try {
                    DocumentPojo documentPojo = documentPojos.get(0);
                    documentPojos.remove(0);

                    if (pojo != null) {
                        setDataForUploadDoucment(pojo.getFileName(), pojo.getPath(), documentPojo.getProfileIdentificationTypeId(), 1);
                        // The loop breaks after its first pass, so only the new head is posted,
                        // and its reply continues the chain.
                        for (DocumentPojo documentPojo1 : documentPojos) {
                            ServerAPIWrapper.postPayerDocuments(context, documentPojo1.getFile(), currentFragmentContext);
                            break;
                        }
                    }

                } catch (Exception e) {
                    e.toString();
                }

                // An empty queue ends the chain: the request is built and the lead edit sent once,
                // after the last document.
                if (documentPojos.isEmpty()) {
                    createJSONObject();
                    saveLeadToServer();

                }

            }
        } else {
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                        TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
            }
        }
    }

    private void editLeadFlowMethod(String url, String response, int responseCode) {
        if (responseCode == 0) {
            // On no connection the working JSON is discarded, so a retry rebuilds it from the
            // form.
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                        TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
            }
        } else if (responseCode == 200 || responseCode == 201) {
            // A successful edit enables uploads and advances the lead status. Attached document
            // records are then posted under the level-one lead id.
            enableUploadMedia();
            callUpdateLeadStatusApi();

            if (listDoc != null && listDoc.size() > 0) {
                for (ProfileIdentifications profileIdentifications : listDoc) {
                    profileIdentifications.setTflexId(AddLeadLevel1DynamicFragment.leadIDStatic);
                }
                ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                profileIdentificationCreate.setProfileIdentifications(listDoc);
                profileIdentificationCreate.setLeadId(AddLeadLevel1DynamicFragment.leadIDStatic);
                profileIdentificationCreate.setDocumentStatus("completed");
                String json = new Gson().toJson(profileIdentificationCreate);
                ServerAPIWrapper.postUploadDocs(context, json, currentFragmentContext);
            }

            // All document state is reset after the records are posted, so the next save starts
            // with an empty queue.
            documentPojos.clear();
            clearDocuments();
            listDoc.clear();
            parentLayout.removeAllViews();

            E2EConstants.LEVEL_INDICATOR = 3;

            // levelName, set by the button that started the save, picks the next screen: page 0,
            // page 1, or for submit either home (non-credit-card) or enabling OTP verification.
            if (levelName.equals("level1")) {
                if (isVisible()) {
                    UiHelper.showSuccessAlert(AddLeadLevel3DynamicFragment.this, context, TAG, "Lead(Level-3) details saved successfully.");
                }
                ((AddLead) getActivity()).setPage(0);
            } else if (levelName.equals("level2")) {
                if (isVisible()) {
                    UiHelper.showSuccessAlert(AddLeadLevel3DynamicFragment.this, context, TAG, "Lead(Level-3) details saved successfully.");
                }
                ((AddLead) getActivity()).setPage(1);
            } else if (levelName.equalsIgnoreCase("submit")) {
                sharedpreferences = getActivity().getSharedPreferences
                        ("LevelData", Context.MODE_PRIVATE);
                boolean creditProduct = AddLeadLevel1DynamicFragment.checkCreditCardProduct();
                if (!creditProduct) {
                    SharedPreferences.Editor edit = sharedpreferences.edit();
                    edit.clear();
                    edit.commit();
                    parentLayout.removeAllViewsInLayout();
                    Intent intent = new Intent(context, Home.class);
                    startActivity(intent);
                } else {
                    otpVerification.setAlpha(1);
                    otpVerification.setEnabled(true);
                    otpVerification.setClickable(true);
                }

            }
            // The lead is always fetched again after a successful edit, and its reply rebuilds the
            // form with the server's current status.
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);

            parentLayout.removeAllViewsInLayout();
            parentLayout.removeAllViews();

        } else {
            if (responseCode == 400) {
                try {
                    String str = "";
                    // A TreeMap sorts the field names, so the errors are listed alphabetically,
                    // with the first message for each field. Fields whose value isn't an array are
                    // skipped.
                    TreeMap<String, String> errorResponse = new TreeMap<String, String>();
                    try {
                        JSONObject object = new JSONObject(response);
                        str = object.getString("message");
                        JSONObject errorObject = object.getJSONObject("modelState");

                        Iterator<String> iterator = errorObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            try {
                                JSONArray array = errorObject.getJSONArray(key);
                                errorResponse.put(key, array.get(0).toString());
                            } catch (JSONException e) {
                            }
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    String errorResponseMessage = "One/more mandatory fields has an error\n";

                    for (String key : errorResponse.keySet()) {
                        errorResponseMessage = errorResponseMessage + ("\n* " + errorResponse.get(key));
                    }

                    for (int index = 0; index < 2; index++) {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "" + errorResponseMessage);
                        }
                    }
                } catch (Exception e) {
                    e.toString();
                }
            } else if (responseCode == 404) {
                // A 404, like any other failure code, discards the working JSON.
                jsonObject = new JSONObject();
                try {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                                TAG, "\n" + responseCode + "File/URL not found. Contact Administrator. ");
                    }
                } catch (Exception e) {
                    e.toString();
                }
            } else {
                jsonObject = new JSONObject();
            }
        }
    }

    private void callUpdateLeadStatusApi() {
        // Nothing is sent without a level-one lead id. Credit card leads always move to
        // levelthreesubmitted, while others move to Loggedin only from Level2Submitted.
        if (!TextUtils.isEmpty(AddLeadLevel1DynamicFragment.leadIDStatic)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            if (AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus("levelthreesubmitted", "", "", DateHelper.currentDate(), "", AddLeadLevel1DynamicFragment.leadIDStatic, AddLeadLevel1DynamicFragment.workflowDynamic)
                        , this);
            } else {
                if (sharedPreferences.getString("ApplicationStatus", "").equalsIgnoreCase("Level2Submitted")) {
                    ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus("Loggedin", "", "", DateHelper.currentDate(), "", AddLeadLevel1DynamicFragment.leadIDStatic, AddLeadLevel1DynamicFragment.workflowDynamic)
                            , this);
                }
            }
        }
    }

    private void updateLeadStatusResponse(String url, String response, int responseCode) {
        if (responseCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                        TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
            }
        } else if (responseCode == 200 || responseCode == 201) {
            // Both the status change from callUpdateLeadStatusApi and the policy-check request
            // reply here. Only the latter has the flag set, so only it opens the credit score
            // dialog.
            if (policyCheck3Initiated) {
                policyCheck3Initiated = false;
                openCreditScoreGeneratedDialog();
            }
        } else {
            if (responseCode == 400) {
                try {
                    String str = "";
                    TreeMap<String, String> errorResponse = new TreeMap<String, String>();
                    try {
                        JSONObject object = new JSONObject(response);
                        str = object.getString("message");
                        JSONObject errorObject = object.getJSONObject("modelState");
                        Iterator<String> iterator = errorObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            try {
                                JSONArray array = errorObject.getJSONArray(key);
                                errorResponse.put(key, array.get(0).toString());
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    String errorResponseMessage = "One/more mandatory fields has an error\n";
                    for (String key : errorResponse.keySet()) {
                        errorResponseMessage = errorResponseMessage + ("\n* " + errorResponse.get(key));
                    }
                    for (int index = 0; index < 2; index++) {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "" + errorResponseMessage);
                        }
                    }
                } catch (Exception e) {
                    e.toString();
                }
            } else if (responseCode == 404) {
                jsonObject = new JSONObject();
                try {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                                TAG, "\n" + responseCode + "File/URL not found. Contact Administrator. ");
                    }
                } catch (Exception e) {
                    e.toString();
                }
            } else {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                        TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
            }

        }

    }

    private void postUploadDocs(String url, String response, int responseCode) {

        // A successful reply needs no action. Failure replies follow the same handling as a lead
        // edit.
        if (responseCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                        TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
            }
        } else if (responseCode == 200 || responseCode == 201) {


        } else {
            if (responseCode == 400) {
                try {
                    String str = "";
                    TreeMap<String, String> errorResponse = new TreeMap<String, String>();
                    try {
                        JSONObject object = new JSONObject(response);
                        str = object.getString("message");
                        JSONObject errorObject = object.getJSONObject("modelState");
                        Iterator<String> iterator = errorObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            try {
                                JSONArray array = errorObject.getJSONArray(key);
                                errorResponse.put(key, array.get(0).toString());
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    String errorResponseMessage = "One/more mandatory fields has an error\n";
                    for (String key : errorResponse.keySet()) {
                        errorResponseMessage = errorResponseMessage + ("\n* " + errorResponse.get(key));
                    }
                    for (int index = 0; index < 2; index++) {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "" + errorResponseMessage);
                        }
                    }
                } catch (Exception e) {
                    e.toString();
                }
            } else if (responseCode == 404) {
                jsonObject = new JSONObject();
                try {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                                TAG, "\n" + responseCode + "File/URL not found. Contact Administrator. ");
                    }
                } catch (Exception e) {
                    e.toString();
                }
            } else {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(),
                        TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
            }

        }


    }

    private void getListOfDocumentsFromUploadFields() {
        try {
            // Adds one queue entry per upload field, named and identified by the field's label.
            // Entries are appended to documentPojos, not replacing what is there.
            List<CustomField> customFieldListOfDocuments = UmeedLevelSeparateHelper.customFieldUploadMedia;
            List<DocumentPojo> listOfDocuments = new ArrayList<>();
            for (int index = 0; index < customFieldListOfDocuments.size(); index++) {
                DocumentPojo documentPojo = new DocumentPojo();
                documentPojo.setProfileIdentificationTypeName(customFieldListOfDocuments.get(index).getLabelName());
                documentPojo.setProfileIdentificationTypeId(customFieldListOfDocuments.get(index).getLabelId());
                documentPojos.add(documentPojo);
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    public void checkAndUploadFiles() {

        // A fresh listDoc is created before the upload chain starts, because
        // setDataForUploadDoucment appends to it from the upload replies.
        listDoc = new ArrayList<>();

        getListOfDocumentsFromUploadFields();

        getListOfDocument();

        // Entries with no attached file are dropped, so only documents the user picked get
        // uploaded.
        deleteNullObjects();

        if (CommonHelper.isOnline(context)) {
            // Online saving requires the third decision engine option, CRIF Strategy1 at position
            // 2. Position 0 or 1 stops here before anything is stored or sent.
            if (spinnerDecisionEngine.getSelectedItemPosition() != 2) {
                UiHelper.showAlert(AddLeadLevel3DynamicFragment.this, context, TAG, "Please select a decision engine type");
                return;
            }

            dao.storeLeadDetails(fields, leadId);
            // Only the first queued document is posted here. Each reply in uploadImageAndDocument
            // posts the next one, and the lead is sent after the last. With no documents, the lead
            // is sent at once.
            if (documentPojos != null && documentPojos.size() > 0) {
                for (DocumentPojo pojo : documentPojos) {
                    ServerAPIWrapper.postPayerDocuments(context, pojo.getFile(), currentFragmentContext);
                    break;
                }

            } else {
                createJSONObject();
                saveLeadToServer();

            }

        } else {
            // Offline, the fields and documents are stored in the local database instead. The form
            // state is then cleared and the app returns home, so the lead continues from local
            // storage.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
            dao.storeLeadDetails(fields, leadId);
            if (documentPojos != null && documentPojos.size() > 0) {

                for (DocumentPojo pojo : documentPojos) {
                    dao.storeLeadDocuments(pojo, leadId);
                }
            }
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            // The lead id is added to the shared set only for the duration of the local save, and
            // removed again before leaving.
            EcollectDAO.leadIds.add(leadId);
            if (isVisible()) {
                UiHelper.showSuccessAlert(this, context, TAG, "Lead details saved successfully.");
            }
            createJSONObject();

            sharedpreferences = getActivity().getSharedPreferences
                    ("LevelData", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedpreferences.edit();
            edit.clear();
            edit.commit();

            // Clears level one and level two form data held in static lists, so the next lead
            // builds fresh forms.
            AddLeadLevel1DynamicFragment.masterListLevel1.clear();
            AddLeadLevel1DynamicFragment.dynamicCustFieldList.clear();
            AddLeadLevel2DynamicFragment.dynamicCustFieldList.clear();

            EcollectDAO.leadIds.remove(leadId);
            fields.clear();
            startActivity(new Intent(context, Home.class));
        }

        if (isFromSave) {
            focus.requestFocus();
        }
    }

    private void deleteNullObjects() {
        Iterator<DocumentPojo> iter = documentPojos.iterator();
        while (iter.hasNext()) {
            DocumentPojo pojo = iter.next();
            if (pojo.getFile() == null) {
                iter.remove();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Each time the page becomes visible, the existing-customer check runs. It sends nothing
        // until citizenId holds a value.
        if (visible) {
            isFragmentInForeground = true;
            checkExistingCustomer();
        } else {
            isFragmentInForeground = false;
        }
    }

    @Override
    public void fetchEligibleCards(String serviceType) {
        // Entry point for the EligibleCardsCallback registered on helper. The service type decides
        // whether accountRef is also required.
        getEligibleCards(serviceType);
    }
}
