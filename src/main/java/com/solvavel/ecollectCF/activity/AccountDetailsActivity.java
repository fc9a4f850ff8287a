/*
 * Shows one customer account's details and offers the agent actions on it: a payment link, SMS or
 * WhatsApp templates, dialler and WhatsApp calls, a server-side call patch, video-call links,
 * receipt issue, feedback, last-three notes, feedback and payments, and a map lookup. onCreate
 * reads the account number from the intent, binds views and listeners, and asks the server for the
 * account. Every network reply comes back through onTaskCompleted, which routes on the task id to
 * a handler that fills the fields or opens a follow-up screen. The fields accountDetailsData, id,
 * linkStr, dynamicrooomname and isSMS carry state from a request to its reply. WhatsApp actions
 * first resolve the number through the contacts provider, then send intents to the WhatsApp
 * package.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.EmailValidationHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.CallFunctionHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.AccountAllocated;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.Feedback;
import com.solvavel.ecollectCF.pojo.NotesPojo;
import com.solvavel.ecollectCF.pojo.Payment;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.ecollectCF.pojo.SearchAccountDetails;
import com.solvavel.ecollectCF.pojo.UpdateFeedback;
import com.solvavel.ecollectCF.videocall.activity.VideoActivity;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Implements OnTaskCompleted so that ServerAPIWrapper calls given this activity deliver their
 * replies to onTaskCompleted on this instance.
 */
public class AccountDetailsActivity extends Activity implements OnTaskCompleted {
    /**
     * Holds the number typed in the payment-link dialog. It is written only on a confirm that
     * passes validation, just before the request JSON is built.
     */
    public String mobileNumber;
    public static final String FEATURENAME = "Account Details";
    public static final String ERROR_MESS = "Error code : ";
    /**
     * Receipts still NOT_USED for the signed-in agent. They are reloaded on each tap of the
     * issue-receipt button, and the first one is passed to the receipt screen.
     */
    public List<Receipt> receiptList;
    public final String TAG = "AccountDetailsActivity";
    public Button backBtn;
    /**
     * Account model read from the intent extra "accountDetails". accountDetailsDataPopulate parses
     * it again with Gson from a raw reply.
     */
    public SearchAccountDetails accountDetails;
    /**
     * Account number from the intent extra "accountNumber". When it is null, onCreate skips the
     * first fetch. It keys the last-three lookups and receipt issue, and it prefixes the video
     * room name.
     */
    public String accountNumber = null;
    public EditText nameAccDeatilsTextView, accountAccDeatilsTextView, productAccDeatilsTextView, mobileAccDeatilsTextView, monthAccDeatilsTextView,
            currentAccDeatilsTextView, pptAccDeatilsTextView, emiAccDeatilsTextView, posAccDeatilsTextView, tosAccDeatilsTextView, areaAccDeatilsTextView, addressAccDeatilsTextView,
            cityAccDeatilsTextView, stateAccDetailsTextView;
    public Button viewLastThreePaymentBtn, viewLastThreeFeedbackBtn, viewlastThreebuttons, issueReceiptBtn, homeBtn, nextBtn, saveBtn, resetBtn, locationBtn, updateFeedback, creditBureauDetails;
    public EditText settlementStausEditText;
    /**
     * Static so other screens can reach the live instance. ownExitHandler records which handler
     * this instance created, and onDestroy passes both handlers to the release helper.
     */
    public static Handler exitHandler;
    private Handler ownExitHandler;
    public ToggleButton logOut;
    /**
     * Model parsed from the GETACCOUNTDETAILS reply and null until then. The payment-link dialog,
     * the location, feedback and bureau buttons, the WhatsApp message builder, the video-call JSON
     * and sendFeedBack all read it.
     */
    public AccountDetails accountDetailsData;
    public ImageView myBankLogo;
    public String fromTodaysPTPActivity;
    public final String FEEDBACKDATE = "feedbackDate", DISPOSITIOCODE = "dispositionCode", PTPDATE = "ptpDate", COLLECTORNAME = "collectorName", CONTACTNUMBER = "contactNumber",
            REMARKS = "remarks", PAYMENTDATE = "paymentDate", CUSTOMERRECEIPTNUM = "customReceiptNo", AMOUNT = "amount", PAYMENTMODE = "paymentMode", INSTRUMENTNUM = "instrumentNo",
            BANKNAME = "bankName", BRANCHNAME = "branchName";
    /**
     * Role of each responsibility in the stored profile, kept in profile order and rebuilt by
     * loadProfileDetails.
     */
    public List<String> roleIds;
    /**
     * Parsed from the last-three-feedback reply and passed whole to the viewer as a parcelable
     * list extra.
     */
    public ArrayList<Feedback> feedbackList;
    /**
     * Parsed from the last-three-payments reply and passed to the viewer the same way.
     */
    public ArrayList<Payment> paymentList;
    /**
     * Trimmed server id of the account, set by autoPopulateFileds. While it is empty, the
     * send-message dialog and initCommunicationHistoryApi send nothing.
     */
    public String id = "";
    public Button btnSendMessage, sendPaymentLinkBtn;
    /**
     * Set to true only when the payment-link template goes out by SMS. The SEND_MESSAGE reply then
     * shows one toast and clears the flag.
     */
    public boolean isSMS = false;
    public ImageView iv_call_contact;
    /**
     * Room name and join link built by getVideoCallJson. The SEND_VIDEO_CALL_SMS success branch
     * passes both to VideoActivity, so the JSON must be built before that reply arrives.
     */
    public String dynamicrooomname = "", linkStr = "";
    public Button videoCall;

    /**
     * Schedules a call patch that starts now and expires two hours later: 2*60*60*1000 = 7,200,000
     * ms ahead. The device id travels with it, and getConferenceCallDetails handles the reply.
     */
    private void CallServerAPI(String agentNumber, String customerNumber) {
        Calendar calendar = Calendar.getInstance();
        // SimpleDateFormat treats only letters as pattern symbols, so '%', '2' and '0' are copied
        // as literal text. The date and time come out joined by an already URL-encoded space,
        // ready for the query string.
        SimpleDateFormat simpledateformat = new SimpleDateFormat(
                "yyyy-MM-dd%20HH:mm:ss");
        String formatedStartDate = simpledateformat.format(calendar.getTime());
        // java.sql.Date is used here only as a Date that holds the end instant, so
        // UiHelper.formatDate can format it with the same pattern.
        java.sql.Date date = new java.sql.Date(System.currentTimeMillis() + 2 * 60 * 60 * 1000);
        String formatedEndDate = UiHelper.formatDate("yyyy-MM-dd%20HH:mm:ss", date);
        ServerAPIWrapper.callConferenceCallIKONTEL(AccountDetailsActivity.this, createCallDetailsForConnection(agentNumber, customerNumber, formatedStartDate, formatedEndDate, getIMEINumber()));
    }

    /**
     * Parses one reply twice: Gson fills accountDetails, and a JSONObject feeds the text fields.
     * getString throws on a missing key, and the outer catch only prints it. Fields written before
     * the missing key keep their new text, and later ones keep their old text.
     */
    private void accountDetailsDataPopulate(String jsonData) {
        try {
            Gson gson = new Gson();
            accountDetails = gson.fromJson(jsonData, SearchAccountDetails.class);
            JSONObject jsonobj = new JSONObject(jsonData);
            // The value is not kept. A reply without an id throws here, before any field is
            // written, so the screen stays as it was.
            jsonobj.getString("id");
            if (jsonobj.getString("customerName") != null) {
                // Android's JSONObject.getString returns a JSON null as the text "null". This
                // check therefore leaves the name field unchanged for a null name instead of
                // showing that word.
                if (!jsonobj.getString("customerName").equals("null")) {
                    nameAccDeatilsTextView.setText(jsonobj.getString("customerName"));
                }
            } else {
                nameAccDeatilsTextView.setText(jsonobj.getString(""));
            }
            // Account number and both buckets are written as given, with no check for the text
            // "null".
            accountAccDeatilsTextView.setText(jsonobj.getString("accountNo"));
            if (jsonobj.getString("productName") != null) {
                if (!jsonobj.getString("productName").equals("null")) {
                    productAccDeatilsTextView.setText(jsonobj.getString("productName"));
                }
            } else {
                productAccDeatilsTextView.setText(jsonobj.getString(""));
            }
            if (jsonobj.getString("mobileNo") != null) {
                if (!jsonobj.getString("mobileNo").equals("null")) {
                    mobileAccDeatilsTextView.setText(jsonobj.getString("mobileNo"));
                }
            } else {
                mobileAccDeatilsTextView.setText(jsonobj.getString(""));
            }
            monthAccDeatilsTextView.setText(jsonobj.getString("monthStartingBucket"));
            currentAccDeatilsTextView.setText(jsonobj.getString("currentBucket"));
            try {
                // "#,###.00" groups thousands and always shows two decimals, but drops a leading
                // zero. For example, 1234.5 becomes "1,234.50" and 0.5 becomes ".50".
                final DecimalFormat df = new DecimalFormat("#,###.00");
                // EMI, POS and TOS are all parsed before any amount field is written. A missing or
                // non-numeric one jumps to the empty catch, and the address fields below are still
                // filled.
                Double emiAmt = Double.parseDouble(jsonobj.getString("emiAmount"));
                Double pos = Double.parseDouble(jsonobj.getString("pos"));
                Double tos = Double.parseDouble(jsonobj.getString("tos"));
                String emi = df.format(emiAmt);
                String posAmt = df.format(pos);
                df.format(tos);

                // ptpAmount is parsed before any amount field is set. A missing or null one shows
                // 0.0; a non-numeric one leaves none of PTP, EMI, POS or TOS shown.
                String ptpAmt = jsonobj.isNull("ptpAmount") ? "0.0" : df.format(Double.parseDouble(jsonobj.getString("ptpAmount")));
                pptAccDeatilsTextView.setText(ptpAmt);

                emiAccDeatilsTextView.setText(emi);
                posAccDeatilsTextView.setText(posAmt);
                // TOS uses the US number format instead: thousands grouping, at most three
                // decimals and no padding. For example, 1234.5 becomes "1,234.5" and 1234.5678
                // becomes "1,234.568".
                tosAccDeatilsTextView.setText(NumberFormat.getNumberInstance(Locale.US).format(tos) + "");
            } catch (Exception e) {

            }
            // Area, address, city and state use the same check as the name, so a JSON null keeps
            // whatever the field held before.
            if (jsonobj.getString("area") != null) {
                if (!jsonobj.getString("area").equals("null")) {
                    areaAccDeatilsTextView.setText(jsonobj.getString("area"));
                }
            } else {
                areaAccDeatilsTextView.setText(jsonobj.getString(""));
            }
            if (jsonobj.getString("address") != null) {
                if (!jsonobj.getString("address").equals("null")) {
                    addressAccDeatilsTextView.setText(jsonobj.getString("address"));
                }
            } else {
                addressAccDeatilsTextView.setText(jsonobj.getString(""));
            }
            if (jsonobj.getString("city") != null) {
                if (!jsonobj.getString("city").equals("null")) {
                    cityAccDeatilsTextView.setText(jsonobj.getString("city"));
                }
            } else {
                cityAccDeatilsTextView.setText(jsonobj.getString(""));
            }
            {
                if (jsonobj.getString("state") != null) {
                    if (!jsonobj.getString("state").equals("null")) {
                        stateAccDetailsTextView.setText(jsonobj.getString("state"));
                    }
                } else {
                    stateAccDetailsTextView.setText(jsonobj.getString(""));
                }
                // Neither value is kept. A reply missing either key throws into the outer catch
                // after state has already been written.
                jsonobj.getString("contractId");
                jsonobj.getString("eMailId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a dialog prefilled with the account's mobile number, e-mail and TOS. Two check boxes
     * unlock the mobile or e-mail field for a new value. Confirm validates the input, stores the
     * number in mobileNumber, builds the request JSON and posts it, and the outcome arrives in the
     * SEND_PAYMENT_LINK branch of onTaskCompleted.
     */
    private void showPaymentLinkDialog() {

        final Dialog dialog = new Dialog(AccountDetailsActivity.this, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dailog_layout_account);
        // Not cancelable, so back presses and outside touches do nothing. Only the confirm and
        // cancel buttons close it.
        dialog.setCancelable(false);
        final EditText amountEditText = (EditText) dialog
                .findViewById(R.id.amountEditText);

        final EditText emailidEdt = (EditText) dialog
                .findViewById(R.id.emailid);

        final EditText mobileNumberET = (EditText) dialog
                .findViewById(R.id.mobileNumberEditText);

        CheckBox checkBx = (CheckBox) dialog.findViewById(R.id.changemobileno);
        final CheckBox change_email_id = (CheckBox) dialog.findViewById(R.id.change_email);
        mobileNumberET.setText(accountDetailsData.getMobileNo());
        emailidEdt.setText("" + accountDetailsData.geteMailId());
        amountEditText.setText("" + accountDetailsData.getTos());
        // Checking clears the e-mail field and enables it for a new address. Unchecking restores
        // the address from accountDetailsData and disables editing again.
        change_email_id.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
                if (ischecked) {
                    emailidEdt.setEnabled(true);
                    emailidEdt.setText("");
                } else {
                    emailidEdt.setText("" + accountDetailsData.geteMailId());
                    emailidEdt.setEnabled(false);
                }


            }
        });
        // Same pattern for the mobile number: checking clears and enables the field, and
        // unchecking puts back the stored number and locks it.
        checkBx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
                if (ischecked) {
                    mobileNumberET.setText("");
                    mobileNumberET.setEnabled(true);
                } else {
                    mobileNumberET.setText("" + accountDetailsData.getMobileNo());
                    mobileNumberET.setEnabled(false);
                }
            }
        });
        mobileNumberET.setText(accountDetailsData.getMobileNo());


        Button confirmButton = (Button) dialog
                .findViewById(R.id.confirmButton1);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton1);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean isTransOK = false;
                // validatePaymentLinkFields shows its own toast or alert for mobile and e-mail
                // errors. An amount error returns false without any message.
                isTransOK = validatePaymentLinkFields(mobileNumberET, emailidEdt, amountEditText);
                if (isTransOK) {
                    mobileNumber = mobileNumberET.getText().toString();
                    String jsonData = creatPaymentLinkJson(mobileNumber, emailidEdt.getText().toString(), amountEditText.getText().toString());
                    sendPaymentLink(jsonData);
                }
                // Dismissed only after validation passes, so rejected input stays on screen to be
                // corrected.
                if (isTransOK)
                    dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears the mobile field before closing. Fields are prefilled again from the
                // model the next time the dialog opens.
                mobileNumberET.setText("");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Copies accountDetailsData into the fields and writes empty text for null strings, so values
     * from an earlier account are cleared. The model and its id must be non-null, because trim
     * runs first and a failure there stops the whole fill.
     */
    private void autoPopulateFileds() {
        // This id gates the send-message dialog and the communication-history call, so a fill that
        // fails here disables both.
        id = accountDetailsData.getId().trim();
        if (accountDetailsData.getCustomerName() != null) {
            nameAccDeatilsTextView.setText(accountDetailsData.getCustomerName());
        } else {
            nameAccDeatilsTextView.setText("");
        }
        if (accountDetailsData.getAccountNo() != null) {
            accountAccDeatilsTextView.setText(accountDetailsData.getAccountNo());
        } else {
            accountAccDeatilsTextView.setText("");
        }
        if (accountDetailsData.getProductName() != null) {
            productAccDeatilsTextView.setText(accountDetailsData.getProductName());
        } else {
            productAccDeatilsTextView.setText("");
        }
        if (accountDetailsData.getMobileNo() != null) {
            mobileAccDeatilsTextView.setText(accountDetailsData.getMobileNo());
        } else {
            mobileAccDeatilsTextView.setText("");
        }
        // Buckets are numbers. Zero is written as "0" and any other value goes through a builder,
        // so 3 becomes "3" and -1 becomes "-1".
        if (accountDetailsData.getMonthStartingBucket() != 0) {
            monthAccDeatilsTextView.setText(UiHelper.builder("").append(accountDetailsData.getMonthStartingBucket()).toString());
        } else {
            monthAccDeatilsTextView.setText("0");
        }
        if (accountDetailsData.getCurrentBucket() != 0) {
            currentAccDeatilsTextView.setText(UiHelper.builder("").append(accountDetailsData.getCurrentBucket()).toString());
        } else {
            currentAccDeatilsTextView.setText("0");
        }
        try {
            String pos = accountDetailsData.getPos();
            String tos = accountDetailsData.getTos();
            Double emiamt = accountDetailsData.getEmiAmount();
            Double ptpAmt = accountDetailsData.getPtpAmount();
            // "#,##0.00" keeps the leading zero. For example, 0.5 becomes "0.50" and 1234.5
            // becomes "1,234.50".
            final DecimalFormat df = new DecimalFormat("#,##0.00");
            // EMI, POS and TOS are formatted before any amount is shown. A null EMI, or a null
            // or non-numeric POS or TOS string, throws and leaves all four fields unchanged.
            String emi = df.format(emiamt);
            String posAmt = df.format(Double.valueOf(pos));
            String tosAmt = df.format(Double.valueOf(tos));
            // A null PTP amount is shown as "0.0". Unlike EMI, POS and TOS, it does not abort the
            // amount block.
            if (ptpAmt != null) {
                pptAccDeatilsTextView.setText(df.format(ptpAmt));
            } else {
                pptAccDeatilsTextView.setText("0.0");
            }
            emiAccDeatilsTextView.setText(emi);
            posAccDeatilsTextView.setText(posAmt);
            tosAccDeatilsTextView.setText("" + tosAmt);
        } catch (Exception e) {

        }

        // The address fields are filled after the amount block, so they update even when the
        // amounts failed to format.
        if (accountDetailsData.getArea() != null) {
            areaAccDeatilsTextView.setText(accountDetailsData.getArea());
        } else {
            areaAccDeatilsTextView.setText("");
        }
        if (accountDetailsData.getAddress() != null) {
            addressAccDeatilsTextView.setText(accountDetailsData.getAddress());
        } else {
            addressAccDeatilsTextView.setText("");
        }
        if (accountDetailsData.getCity() != null) {
            cityAccDeatilsTextView.setText(accountDetailsData.getCity());
        } else {
            cityAccDeatilsTextView.setText("");
        }
        if (accountDetailsData.getState() != null) {
            stateAccDetailsTextView.setText(accountDetailsData.getState());
        } else {
            stateAccDetailsTextView.setText("");
        }
        // Legal and settlement status goes to its own field. As with the other strings, null
        // becomes empty text.
        if (accountDetailsData.getLegalAndSettlementStatus() != null) {
            settlementStausEditText.setText(accountDetailsData.getLegalAndSettlementStatus());
        } else {
            settlementStausEditText.setText("");
        }
    }

    private void callHomePage() {
        // IssueReceiptHelper.defaultDialog supplies the base dialog with this question. Only the
        // Yes button is given a handler here.
        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(AccountDetailsActivity.this, "Are you sure you want to go to the previous page ?");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        // Yes opens Home and then finishes this screen, so returning from Home
                        // does not land here again.
                        UiHelper.openActivity(AccountDetailsActivity.this, Home.class);
                        AccountDetailsActivity.this.finish();
                    }
                });
        AlertDialog alertdialog = builder.create();
        // Shown through UiHelper with a transparent window background and no title bar.
        UiHelper.showDialogWindow(Color.TRANSPARENT, alertdialog.getWindow(), alertdialog, Window.FEATURE_NO_TITLE);
    }

    /**
     * Lets the agent choose how to reach the number in the mobile field: the phone dialler, a
     * WhatsApp voice or video call, a video-call link, or a server call patch. When Home.isUgro is
     * set, every option except the dialler is hidden.
     */
    private void callMobileFeature() {

        final Dialog dialog = new Dialog(AccountDetailsActivity.this, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_send_message1);

        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        Button btnSendMsg = (Button) dialog.findViewById(R.id.btnSend);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        final RadioButton rbText = (RadioButton) dialog.findViewById(R.id.rbCall);
        final RadioButton rbWhatsApp = (RadioButton) dialog.findViewById(R.id.rbWhatAppsCall);
        final RadioButton rbwhatappVideo = (RadioButton) dialog.findViewById(R.id.rbWhatAppVideo);
        final RadioButton rbVideocall = (RadioButton) dialog.findViewById(R.id.rbVideocall);
        final RadioButton rbsendVideocalllink = (RadioButton) dialog.findViewById(R.id.rbsendVideocalllink);
        final RadioButton ikontelCall = (RadioButton) dialog.findViewById(R.id.ikontelCall);
        if (Home.isUgro) {
            rbWhatsApp.setVisibility(View.GONE);
            rbVideocall.setVisibility(View.GONE);
            rbsendVideocalllink.setVisibility(View.GONE);
            rbwhatappVideo.setVisibility(View.GONE);
            ikontelCall.setVisibility(View.GONE);
        } else {
            rbWhatsApp.setVisibility(View.VISIBLE);
            rbVideocall.setVisibility(View.VISIBLE);
            rbsendVideocalllink.setVisibility(View.VISIBLE);
            rbwhatappVideo.setVisibility(View.VISIBLE);
            ikontelCall.setVisibility(View.VISIBLE);
        }
        btnSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the choice is handled, so any toast or alert appears
                // over the account screen.
                dialog.dismiss();
                if (rbText.isChecked() && rbWhatsApp.isChecked() && rbwhatappVideo.isChecked()) {

                } else {
                    try {
                        String phoneNumber = mobileAccDeatilsTextView.getText().toString();
                        // Spaces are removed before the length check, so "12345 67890" counts as
                        // 10 characters.
                        phoneNumber = phoneNumber.replaceAll(" ", "");
                        // An empty number, or one shorter than 10 characters after space removal,
                        // stops here with a toast.
                        if (phoneNumber.equalsIgnoreCase("") || phoneNumber.length() < 10) {
                            Toast.makeText(AccountDetailsActivity.this, "Contact not available Please check", Toast.LENGTH_LONG).show();
                        } else {
                            if (rbText.isChecked()) {
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel:" + phoneNumber));
                                startActivity(callIntent);
                            } else if (rbWhatsApp.isChecked()) {
                                // Exactly 10 characters first tries a direct WhatsApp call row.
                                // Longer numbers, such as ones with a country code, go straight to
                                // the contact-based path in sendTextMsgOnWhatsApp.
                                if (phoneNumber.length() == 10) {
                                    callWhatsappVoiceCall(phoneNumber);
                                } else {
                                    sendTextMsgOnWhatsApp(phoneNumber);
                                }
                            } else if (rbwhatappVideo.isChecked()) {
                                if (phoneNumber.length() == 10) {
                                    callWhatsappVideoCall(phoneNumber);
                                } else {
                                    sendTextMsgOnWhatsAppVideo(phoneNumber);
                                }
                            } else if (rbVideocall.isChecked() || rbsendVideocalllink.isChecked()) {
                                // Each tap builds a new room and link. The server's reply to the
                                // SMS request opens the video screen through onTaskCompleted.
                                String json = getVideoCallJson();
                                com.solvavel.e2e.connection.ServerAPIWrapper.sendVideoSms(AccountDetailsActivity.this, json);
                            } else if (ikontelCall.isChecked()) {
                                // The patch connects the agent's own number from the stored
                                // profile. Without that number, only a toast is shown.
                                if (HomeFragment.profileDetails.getPrimaryMobileNumber() == null || HomeFragment.profileDetails.getPrimaryMobileNumber().equalsIgnoreCase("")) {
                                    Toast.makeText(AccountDetailsActivity.this, "Sorry, Contact number not available ", Toast.LENGTH_LONG).show();
                                } else {
                                    // A-Party is the agent's number, B-Party the customer's
                                    CallServerAPI(HomeFragment.profileDetails.getPrimaryMobileNumber(), phoneNumber);
                                }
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
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Wires every button once; onCreate calls it after the views are bound. Network actions check
     * connectivity first, and their replies come back through onTaskCompleted.
     */
    private void clickListener() {
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true for ACTION_DOWN is what makes the view receive the matching
                    // ACTION_UP. The logo dims while pressed and acts on release.
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha(1f);
                        // The bank link opens in a browser only when online. Otherwise a custom
                        // alert is shown and no intent is sent.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        iv_call_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads the field's text, not the model, so the call dialog uses
                // whatever number is shown on screen.
                if (!mobileAccDeatilsTextView.getText().toString().equalsIgnoreCase(""))
                    callMobileFeature();
                else
                    Toast.makeText(AccountDetailsActivity.this, "Sorry, contact number is not available .", Toast.LENGTH_LONG).show();
            }
        });
        sendPaymentLinkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPaymentLinkDialog();
            }
        });
        videoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same request as the video-call option in the call dialog: a new room and link
                // each time, followed by the SMS request.
                String json = getVideoCallJson();
                com.solvavel.e2e.connection.ServerAPIWrapper.sendVideoSms(AccountDetailsActivity.this, json);
            }
        });
        viewLastThreeFeedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonHelper.isOnline(AccountDetailsActivity.this)) {
                    try {
                        // Each last-three request is keyed by accountNumber from the intent.
                        // Exceptions thrown while sending are swallowed, so nothing is shown in
                        // that case.
                        ServerAPIWrapper.getLastThreeFeedbackDetails(AccountDetailsActivity.this, accountNumber);
                    } catch (Exception e) {

                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                            "Need internet connection to complete this action.");
                }
            }
        });
        viewlastThreebuttons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonHelper.isOnline(AccountDetailsActivity.this)) {
                    try {
                        ServerAPIWrapper.getLastThreeNotes(AccountDetailsActivity.this, accountNumber);
                    } catch (Exception e) {

                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                            "Need internet connection to complete this action.");
                }
            }
        });
        locationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An address of "0" is treated as missing, the same as null.
                if (accountDetailsData.getAddress() == null || accountDetailsData.getAddress().equals("0")) {
                    Toast.makeText(AccountDetailsActivity.this, "Address is not available", Toast.LENGTH_SHORT).show();
                } else {
                    final Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                    // The address is URL-encoded into a maps query. The intent starts only if some
                    // installed app can resolve it, otherwise the tap does nothing.
                    intent.setData(Uri.parse("http://maps.google.co.in/maps?q=" + Uri.encode(accountDetailsData.getAddress())));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        });
        viewLastThreePaymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonHelper.isOnline(AccountDetailsActivity.this)) {
                    try {
                        ServerAPIWrapper.getLastThreePaymentDetails(AccountDetailsActivity.this, accountNumber);
                    } catch (Exception e) {

                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), FEATURENAME, "Need internet connection to complete this action.");
                }
            }
        });
        issueReceiptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Receipts are looked up by the agent's lower-cased user name. The empty-list
                    // check runs before the account check, so with no receipts that message wins.
                    receiptList = EcollectDAO.getInstance(AccountDetailsActivity.this.getApplicationContext())
                            .getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, HomeFragment.agentObj.getUser_name().toLowerCase());
                    if (receiptList.size() <= 0) {
                        CommonHelper.showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(),
                                FEATURENAME,
                                "No receipts allocated.");
                    } else if (accountNumber == null || accountNumber.equals("")) {
                        CommonHelper.showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(),
                                FEATURENAME,
                                "Account not found");
                    } else {
                        Intent intent = new Intent(AccountDetailsActivity.this, IssueReceiptActivity.class);
                        Bundle bundle = new Bundle();
                        // The first unused receipt and the account number are passed to the issue
                        // screen as extras. The receipt is not marked as used here.
                        bundle.putString("ReceiptNumber", receiptList.get(0).getReceiptNumber());
                        bundle.putString("AccountNumber", accountNumber);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(AccountDetailsActivity.this);

            }
        });
        // Same press feedback as the logo. Release calls onBackPressed, which also opens Home.
        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        backBtn.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        backBtn.setAlpha(1f);
                        AccountDetailsActivity.this.onBackPressed();
                        return true;
                    }
                }
                return false;
            }
        });

        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        homeBtn.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        homeBtn.setAlpha(1f);
                        Intent intent = new Intent(AccountDetailsActivity.this, Home.class);
                        startActivity(intent);
                        // moveTaskToBack(false) moves the task only when this activity is its
                        // root. In either case finish() then removes this screen.
                        moveTaskToBack(false);
                        finish();
                        return true;
                    }
                }
                return false;
            }
        });
        updateFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountDetailsActivity.this, UpdateFeedbackActivity.class);
                // The whole AccountDetails model travels as an extra, so it must already have been
                // loaded by the GETACCOUNTDETAILS reply.
                intent.putExtra("accountDetails", accountDetailsData);
                startActivity(intent);
            }
        });
        btnSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendMessageAlert();
            }
        });
        creditBureauDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountDetailsActivity.this, CreditBureauDetailsActivity.class);
                intent.putExtra("accountDetails", accountDetailsData);
                AccountDetailsActivity.this.startActivity(intent);
            }
        });
    }


    /**
     * Looks up a contacts-provider contact id for a number through PhoneLookup. When several
     * contacts match, the last row read wins. Returns null for an empty number or no match, and ""
     * on any error. Callers treat both as "not found".
     */
    public static String contactIdByPhoneNumber(String phoneNumber, Context context) {
        String contactId = null;
        try {
            if (phoneNumber != null && phoneNumber.length() > 0) {
                Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
                Cursor mcursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup._ID}, null, null, null);
                if (mcursor != null) {
                    while (mcursor.moveToNext()) {
                        contactId = mcursor.getString(mcursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
                    }
                    mcursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return contactId;
    }

    /**
     * accumulate on a new JSONObject behaves like put, since each key appears once. The payment
     * partner name is fixed.
     */
    private String creatPaymentLinkJson(String mobileNumber, String email, String amount) {
        JSONObject object = new JSONObject();
        try {
            object.accumulate("accountno", accountDetailsData.getAccountNo());
            object.accumulate("amount", amount);
            object.accumulate("mobileNo", mobileNumber);
            object.accumulate("eMailId", email);
            object.accumulate("onlinePayPartnerName", "paynimo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Builds the query string for the call patch request that connects the agent (A party)
     * with the customer (B party).
     */
    private String createCallDetailsForConnection(String agentNumber, String customerNumber, String scheduleTime, String expiredTime, String imei) {
        // Parameters are appended as name=value pairs joined by '&'. The fixed values request 2
        // retries with RETRY_INTERVAL 15, detailed events and priority 1.
        StringBuilder builder = UiHelper.builder("?USERID=", "YOUR_USER_ID", "&", "PASSWD", "=");
        UiHelper.appendTo(builder, "YOUR_PASSWORD", "&", "A_PARTY", "=");
        UiHelper.appendTo(builder, agentNumber, "&", "B_PARTY", "=");
        UiHelper.appendTo(builder, customerNumber, "&", "NO_OF_RETRIES", "=2&");
        UiHelper.appendTo(builder, "RETRY_INTERVAL", "=15&", "SCHEDULE_TIME", "=");
        UiHelper.appendTo(builder, scheduleTime, "&", "EXPIRED_TIME", "=");
        UiHelper.appendTo(builder, expiredTime, "&", "IMIENO", "=");
        UiHelper.appendTo(builder, imei, "&", "DETAIL_EVENT", "=y&");
        UiHelper.appendTo(builder, "PRIORITY", "=1&", "CALLBACK_URL", "=");
        // The callback address is appended already percent-encoded because it sits inside a query
        // value. It ends the string, so it needs no trailing '&'.
        return builder.append("http%3A%2F%2F203.0.113.20%3A8080%2FCALLBACK%2Fcallback.jsp").toString();

    }

    /**
     * Handles the GETACCOUNTDETAILS reply. Status 0 means no connection. 200 or 201 parses the
     * body into accountDetailsData and fills the fields. 401 and 400 show the reason, and any
     * other status shows its code. A body Gson cannot parse keeps the previous model.
     */
    private void getAccountDetailsBasedOnAccountNumber(String strJson,
                                                       int httpStatus) {
        if (httpStatus == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), FEATURENAME,
                    "Couldn't establish internet connection.");
        } else if (httpStatus == 200 || httpStatus == 201) {

            try {
                Gson gson = new Gson();
                accountDetailsData = gson.fromJson(strJson,
                        AccountDetails.class);

                autoPopulateFileds();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (httpStatus == 401) {
            CommonHelper
                    .showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), FEATURENAME,
                            "Access Denied. Un-Authorized user.");
        } else if (httpStatus == 400) {
            try {
                JSONObject responseJson = new JSONObject(strJson);
                // A 400 body must carry "message". Without it, the JSONException is swallowed and
                // nothing is shown.
                String errorMsg = responseJson.getString("message");
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), FEATURENAME, errorMsg);
            } catch (JSONException e) {
            }
        } else {
            CommonHelper.showCustomAlert(
                    getApplicationContext(),
                    getLayoutInflater(),
                    FEATURENAME,
                    ERROR_MESS + httpStatus
                            + " Unknown Error. Contact Administrator. ");
        }

    }

    /**
     * Sends the same account request onCreate sends, keyed by the given contract id; the reply
     * goes through onTaskCompleted.
     */
    private void getAccountDetailsFromServer(String contractId) {
        ServerAPIWrapper.getAccountDetails(AccountDetailsActivity.this,
                contractId);
    }

    /**
     * On 200 or 201, reads the request id at result.req_id and records it as a feedback remark
     * through sendFeedBack. The history toast is shown even when that lookup fails. A 400 always
     * shows the same fixed message, and 401 shows nothing.
     */
    private void getConferenceCallDetails(String strJson, int httpStatus) {
        if (httpStatus == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), FEATURENAME,
                    "Couldn't establish internet connection.");
        } else if (httpStatus == 200 || httpStatus == 201) {
            try {
                Gson gson = new Gson();
                try {
                    JSONObject object = new JSONObject(strJson);
                    JSONObject result = object.getJSONObject("result");
                    String reqId = result.getString("req_id");
                    sendFeedBack(reqId);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), FEATURENAME,
                            "Invalid Userid");
                }
                Toast.makeText(AccountDetailsActivity.this, "Message added to History", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), FEATURENAME,
                        "Invalid Userid");
            }
        } else if (httpStatus == 400) {
            try {
                JSONObject responseJson = new JSONObject(strJson);
                String errorMsg = responseJson.getString("message");
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), FEATURENAME,
                        "Invalid Userid");
            } catch (JSONException e) {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), FEATURENAME,
                        "Invalid Userid");
            }
        } else if (httpStatus != 401) {
            CommonHelper.showCustomAlert(
                    getApplicationContext(),
                    getLayoutInflater(),
                    FEATURENAME,
                    ERROR_MESS + httpStatus
                            + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Local device time to the second, used as ExecutionDate in the communication-history record.
     */
    private String getDeviceDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new java.util.Date());
    }

    /**
     * Finds a WhatsApp voice-call data row whose DATA1 contains the number anywhere, because of
     * LIKE %number%. For example, "12345" also matches "9912345". Returns the last matching _ID,
     * or -1 for no match or any error, including a null cursor.
     */
    private long getID(String mobile) {
        final String SORT_ORDER = ContactsContract.Data.DISPLAY_NAME;
        try {
            String WHERE = ContactsContract.Data.MIMETYPE + " = '" + "vnd.android.cursor.item/vnd.com.whatsapp.voip.call" + "'" + " AND " + "account_type" + " = '" + "com.whatsapp" + "'" + " AND " + ContactsContract.Data.DATA1 + " LIKE ?";
            String[] whereArgs = new String[]{"%" + mobile + "%"};
            Cursor cursor = AccountDetailsActivity.this.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data._ID}, WHERE, whereArgs, SORT_ORDER);
            long id = -1;
            while (cursor.moveToNext()) {
                id = cursor.getLong(cursor.getColumnIndex(ContactsContract.Data._ID));
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Same lookup with WhatsApp's video-call MIME type. It returns a row id for whatsappVideoCall,
     * or -1 under the same rules.
     */
    private long getIDVideo(String mobile) {
        final String SORT_ORDER = ContactsContract.Data.DISPLAY_NAME;
        try {
            String WHERE = ContactsContract.Data.MIMETYPE + " = '" + "vnd.android.cursor.item/vnd.com.whatsapp.video.call" + "'" + " AND " + "account_type" + " = '" + "com.whatsapp" + "'" + " AND " + ContactsContract.Data.DATA1 + " LIKE ?";
            String[] whereArgs = new String[]{"%" + mobile + "%"};
            Cursor cursor = AccountDetailsActivity.this.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data._ID}, WHERE, whereArgs, SORT_ORDER);
            long id = -1;
            while (cursor.moveToNext()) {
                id = cursor.getLong(cursor.getColumnIndex(ContactsContract.Data._ID));
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Both branches read Settings.Secure.ANDROID_ID, so the permission check does not change the
     * result. The value is sent as IMIENO in the call-patch query.
     */
    private String getIMEINumber() {

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = "";
        if (ContextCompat.checkSelfPermission(AccountDetailsActivity.this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            deviceId = Settings.Secure.getString(AccountDetailsActivity.this.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            deviceId = Settings.Secure.getString(AccountDetailsActivity.this.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * Writes the bitmap to external storage and returns its file Uri.
     *
     * @param b bitmap to store
     * @return uri of the stored file, or null if it could not be written
     */
    private Uri getLocalBitmapUri(Bitmap b) {
        String file_path = Environment.getExternalStorageDirectory() + "/" + "MessageImage.png";
        File file = new File(file_path);
        Uri bmpUri = null;

        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality argument for this format.
            b.compress(Bitmap.CompressFormat.PNG, 90, out);
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            bmpUri = Uri.fromFile(file);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Creates a new room on each call: accountNumber followed by the current epoch milliseconds.
     * For example, "A12" at 5000 gives "A125000". The room and full link are stored for the
     * SEND_VIDEO_CALL_SMS reply. An exception while filling leaves a partial object, which is
     * still returned.
     */
    private String getVideoCallJson() {
        JSONObject object = new JSONObject();
        try {
            java.util.Date date = new java.util.Date();
            long time = date.getTime();
            linkStr = "https://video.example:9113/CConboardingprodweb/public/video-client/?roomName=" + (dynamicrooomname = accountNumber + String.valueOf(time));
            object.accumulate("AccountId", accountDetailsData.getAccountNo());
            object.accumulate("MobileNumber", accountDetailsData.getMobileNo());
            object.accumulate("emailid", accountDetailsData.geteMailId());
            object.accumulate("CustomerName", accountDetailsData.getCustomerName());
            object.accumulate("Link", linkStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Returns the first raw-contact id under the given contact that belongs to the WhatsApp
     * account type. Returns null when there is none, and "" on any error.
     */
    public static String hasWhatsApp(String id, Context context) {
        String hasWhatsApp = null;
        try {
            String WHERE = ContactsContract.RawContacts.CONTACT_ID + " = ? AND " + ContactsContract.RawContacts.ACCOUNT_TYPE + " = ?";
            String[] params = new String[]{id, "com.whatsapp"};
            Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, new String[]{ContactsContract.RawContacts._ID}, WHERE, params, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    hasWhatsApp = cursor.getString(0);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return hasWhatsApp;
    }


    /**
     * Records a WhatsApp message in the communication history only when id is set. It runs just
     * before the image share is launched, so "Sent" marks the attempt. The reply only shows a
     * toast.
     */
    private void initCommunicationHistoryApi(String strMethod) {
        if (!id.trim().equals("")) {
            JSONObject object = new JSONObject();
            try {
                object.accumulate("AccountId", id);
                object.accumulate("Template", strMethod);
                object.accumulate("ExecutionDate", getDeviceDate());
                object.accumulate("Channel", "Whatsapp");
                object.accumulate("Status", "Sent");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendCommunicationHistory(object.toString());
        }
    }

    /**
     * Must run after setContentView. The next, save and reset buttons are set to half alpha here
     * and get no listener in this class.
     */
    private void initializeAllViews() {
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        viewLastThreePaymentBtn = (Button) findViewById(R.id.viewlastthreepaymentbtn);
        viewLastThreeFeedbackBtn = (Button) findViewById(R.id.viewlastthreefeedbackbtn);
        viewlastThreebuttons = (Button) findViewById(R.id.viewlastthreenotesbtnaccntdetails);
        issueReceiptBtn = (Button) findViewById(R.id.issueReceiptAccountbtn);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        locationBtn = (Button) findViewById(R.id.locationbtn);
        nameAccDeatilsTextView = (EditText) findViewById(R.id.nameAccDeatilsTextView);
        accountAccDeatilsTextView = (EditText) findViewById(R.id.accountAccDeatilsTextView);
        productAccDeatilsTextView = (EditText) findViewById(R.id.productAccDeatilsTextView);
        mobileAccDeatilsTextView = (EditText) findViewById(R.id.mobileAccDeatilsTextView);
        monthAccDeatilsTextView = (EditText) findViewById(R.id.monthAccDeatilsTextView);
        currentAccDeatilsTextView = (EditText) findViewById(R.id.currentAccDeatilsTextView);
        pptAccDeatilsTextView = (EditText) findViewById(R.id.pptAccDeatilsTextView);
        emiAccDeatilsTextView = (EditText) findViewById(R.id.emiAccDeatilsTextView);
        posAccDeatilsTextView = (EditText) findViewById(R.id.posAccDeatilsTextView);
        tosAccDeatilsTextView = (EditText) findViewById(R.id.tosAccDeatilsTextView);
        areaAccDeatilsTextView = (EditText) findViewById(R.id.areaAccDeatilsTextView);
        addressAccDeatilsTextView = (EditText) findViewById(R.id.addressAccDeatilsTextView);
        cityAccDeatilsTextView = (EditText) findViewById(R.id.cityAccDeatilsTextView);
        stateAccDetailsTextView = (EditText) findViewById(R.id.stateAccDetailsTextView);
        updateFeedback = (Button) findViewById(R.id.updateFeedbackAccountbtn);
        settlementStausEditText= (EditText) findViewById(R.id.settlementstatusET);
        creditBureauDetails=(Button)findViewById(R.id.creditBureauDetails);
        nextBtn.setAlpha(0.5f);
        saveBtn.setAlpha(0.5f);
        resetBtn.setAlpha(0.5f);
        sendPaymentLinkBtn = (Button) findViewById(R.id.sendPaymentLink);
        btnSendMessage = (Button) findViewById(R.id.sendMessage);
        iv_call_contact = (ImageView) findViewById(R.id.iv_call_contact);
        videoCall = (Button) findViewById(R.id.videoCall);
        CustomTextView mTxtTitle = (CustomTextView) findViewById(R.id.toolbarText);
        mTxtTitle.setText(getString(R.string.Accountdetail));
        // The toolbar back arrow comes from another module's R. It asks for confirmation through
        // callHomePage instead of going back directly.
        ImageView back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHomePage();
            }
        });
    }

    /**
     * @param accountSet allocated accounts
     * @return true if the current account number is among the allocated accounts
     */
    private boolean isAccountNumberAvailable(List<AccountAllocated> accountSet) {
        // Example: allocated accounts A1 and A2 with accountNumber A2 give true. A null or empty
        // list gives false without building anything.
        List<String> allocatedAcccountsList = new ArrayList<String>();
        if (accountSet != null) {
            if (accountSet.size() > 0) {
                for (AccountAllocated account : accountSet) {
                    allocatedAcccountsList.add(account.getAccountNo());
                }
                if (allocatedAcccountsList.contains(accountNumber)) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
     * @param strJson last three feedback details
     */
    private void lastThreeFeedbackDetailsData(String strJson) {
        try {
            // Any exception, including a malformed body, is swallowed, so a bad reply shows
            // nothing at all.
            feedbackList = EcollectHelper.getLastThreeFeedBackDetails(strJson);
            if (feedbackList.size() > 0) {
                sendFeedBackListToActivity();
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), FEATURENAME,
                        "Last three Feedback not found.");
            }
        } catch (Exception e) {

        }
    }

    /*
     * @param strJson last three notes for account details
     */
    private void lastThreeNotesDetailsData(String strJson) {
        try {
            // Each array element is turned back into text and parsed by Gson, so NotesPojo uses
            // Gson's field mapping. An empty array reaches the "not found" alert.
            JSONArray jsonArray = new JSONArray(strJson);
            ArrayList<NotesPojo> notesList = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                notesList.add(gson.fromJson(obj.toString(), NotesPojo.class));
            }
            if (notesList.size() > 0) {
                Intent intent = new Intent(AccountDetailsActivity.this, ViewLastThreeNotes.class);
                intent.putExtra("updateFeedback", "AccountDetailsActivity");
                intent.putExtra("AccountNumber", accountNumber);
                // The list goes into a single extra together with the account number, so the notes
                // screen needs no second request.
                intent.putExtra("notesResultsList", notesList);
                startActivity(intent);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), "AccountDetailsActivity",
                        "Last three Notes not found.");
            }
        } catch (Exception e) {

        }
    }

    private void lastThreePaymentDetailsData(String strJson) {
        try {
            // Same pattern as feedback: a non-empty list opens the viewer, an empty one shows an
            // alert, and a parse error shows nothing.
            paymentList = EcollectHelper.getLastThreePaymentDetails(strJson);
            if (paymentList.size() > 0) {
                sendPaymentListToActivity();
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), FEATURENAME,
                        "Last three Payment not found.");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Status 0 reports no connection. 200 or 201 tells the agent to expect the dialler's call. 400
     * shows the body's "Error" value. Any other code except 401 shows the body's "message", or a
     * generic text when the body is empty.
     */
    private void processUpdatefeedbackResponse(String strJson,
                                               int responseCode) {
        if (responseCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), TAG,
                    "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
            UiHelper.showToast(this, "Please wait for an incoming call from the dialler on your registered mobile number.", Toast.LENGTH_LONG);
        } else if (responseCode == 400) {
            try {
                JSONObject jsonObj = new JSONObject(strJson);
                String errorMsg = jsonObj.get("Error").toString();
                // Brackets, angle brackets, semicolons and quotes are stripped, so ["Invalid
                // date"] is shown as Invalid date.
                errorMsg = errorMsg.replaceAll("[<>\\[\\];\"]", "");
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, errorMsg);
            } catch (JSONException e) {
                e.printStackTrace();
                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(),
                        TAG,
                        "Access Denied. Un-Authorized user.");
            }
        } else if (responseCode != 401) {
            try {
                // A non-empty body without "message" throws a JSONException that is only printed,
                // so nothing is shown.
                if (!strJson.equals("")) {
                    JSONObject jsonObj = new JSONObject(strJson);
                    String errorMsg = jsonObj.getString("message");
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), TAG, errorMsg);
                } else {
                    CommonHelper.showCustomAlert(
                            getApplicationContext(),
                            getLayoutInflater(),
                            TAG,
                            ERROR_MESS + responseCode
                                    + " Unknown Error. Contact Administrator. ");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendCommunicationHistory(String object) {
        ServerAPIWrapper.communicationHistory(AccountDetailsActivity.this, object);
    }

    @SuppressLint("SimpleDateFormat")
    private void sendFeedBack(String strReqId) {
        // Builds a feedback with fixed values: customer not met, disposition OTHERS, no new
        // address, no coordinates, and a remark carrying the patch request id. The PTP amount and
        // mobile number come from accountDetailsData.
        UpdateFeedback updateFeedback = new UpdateFeedback();
        updateFeedback.setCity("");
        updateFeedback.setCustomerMet("No");
        updateFeedback.setDispositionCode("OTHERS");

        java.util.Date date = new java.util.Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String d = null;
        try {
            // Today's local date as yyyy-MM-dd.
            d = sdf.format(date);
            updateFeedback.setDispositionDate(d);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        updateFeedback.setIsReallocationRequest(false);
        updateFeedback.setNewAddress("");
        updateFeedback.setNewArea("");
        updateFeedback.setNewContactNo(accountDetailsData.getMobileNo());
        updateFeedback.setPtpDate("");
        updateFeedback.setPtpAmount(accountDetailsData.getPtpAmount());
        updateFeedback.setRemarks("Reference id to the call " + strReqId);
        updateFeedback.setAccountNo(accountDetailsData.getAccountNo());
        updateFeedback.setLongitude("");
        updateFeedback.setLatitude("");
        String object = null;
        try {
            Gson gson = new Gson();
            object = gson.toJson(updateFeedback);
        } catch (Exception e) {
        }
        // Posted only when the device is online and serialisation produced text. Otherwise the
        // feedback is dropped without any message.
        if (CommonHelper.isOnline(AccountDetailsActivity.this)) {
            if (object != null && !object.equals("")) {
                ServerAPIWrapper.postFeedback(AccountDetailsActivity.this,
                        object);
            }
        }
    }

    private void sendFeedBackListToActivity() {
        // The parsed list is passed as a parcelable list extra along with the account number.
        Intent intent = new Intent(AccountDetailsActivity.this, ViewLastThreeFeedBackActivity.class);
        intent.putExtra("updateFeedback", "AccountDetailsActivity");
        intent.putExtra("AccountNumber", accountNumber);
        intent.putParcelableArrayListExtra("feedbackResultsList", feedbackList);
        startActivity(intent);
    }

    /**
     * Writes the bitmap to the shared file, then shares it as image/png aimed at one WhatsApp
     * chat. A null Uri stops before any intent is built.
     */
    private void sendImageUsingWhatsApp(Bitmap bmpImage, String mobileNumber) {

        Uri bmpUri = getLocalBitmapUri(bmpImage);
        if (bmpUri != null) {
            try {
                Intent sendIntent = new Intent(
                        "android.intent.action.MAIN");
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                sendIntent.setType("image/png");
                mobileNumber = PhoneNumberUtils.stripSeparators(mobileNumber);
                String id = mobileNumber + "@s.whatsapp.net";
                sendIntent.putExtra("jid", id);
                sendIntent.setPackage("com.whatsapp");

                startActivity(sendIntent);
            } catch (Exception e) {
                CommonHelper
                        .showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(),
                                TAG,
                                "WhatsApp not Installed/Error while sending message");
            }
        } else {
            Toast.makeText(AccountDetailsActivity.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendMessageFromServer(String json) {
        ServerAPIWrapper.sendMessage(AccountDetailsActivity.this, json);
    }

    /**
     * Checks connectivity first. Exceptions while posting are swallowed, and the result arrives in
     * the SEND_PAYMENT_LINK branch.
     */
    private void sendPaymentLink(String json) {
        if (CommonHelper.isOnline(AccountDetailsActivity.this)) {
            try {
                ServerAPIWrapper.postPaymentLink(AccountDetailsActivity.this, json);
            } catch (Exception e) {

            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                    "Need internet connection to complete this action.");
        }
    }

    private void sendPaymentListToActivity() {
        Intent intent = new Intent(AccountDetailsActivity.this, ViewLastThreePaymentActivity.class);
        intent.putExtra("updateFeedback", "AccountDetailsActivity");
        intent.putExtra("AccountNumber", accountNumber);
        intent.putParcelableArrayListExtra("paymentResultsList", paymentList);
        startActivity(intent);
    }

    /**
     * Offers two templates, "Online payment link" and "Appointment reminder". SMS asks the server
     * to send the chosen template. WhatsApp renders the text into an image, logs the communication
     * history and shares the image directly.
     */
    private void showSendMessageAlert() {
        final Dialog dialog = new Dialog(AccountDetailsActivity.this, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_send_message);

        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        Button btnSendMsg = (Button) dialog.findViewById(R.id.btnSend);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        final RadioButton rbText = (RadioButton) dialog
                .findViewById(R.id.rbText);
        final RadioButton rbWhatsApp = (RadioButton) dialog
                .findViewById(R.id.rbWhatApp);

        final Spinner mPaySpinner = (Spinner) dialog
                .findViewById(R.id.spPaymentTemplate);
        List<String> list = new ArrayList<String>();
        list.add("Online payment link");
        list.add("Appointment reminder");
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(
                AccountDetailsActivity.this, android.R.layout.simple_spinner_item, list);
        typeAdapter.setDropDownViewResource(R.layout.emptylayout);
        // This call replaces the dropdown layout set on the line before, so the platform's
        // dropdown item is used.
        typeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mPaySpinner.setAdapter(typeAdapter);
        btnSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (rbText.isChecked() && rbWhatsApp.isChecked()) {

                } else {
                    // Nothing is sent until autoPopulateFileds has set id, so both channels need
                    // the GETACCOUNTDETAILS reply first.
                    if (!id.equals("")) {
                        if (rbText.isChecked()) {
                            JSONObject object = new JSONObject();
                            try {
                                object.accumulate("AccountId", id);
                                // Only the payment-link template sets isSMS, so only its
                                // SEND_MESSAGE reply shows the "SMS sent" toast.
                                if (mPaySpinner.getSelectedItem().toString().equals("Online payment link")) {
                                    isSMS = true;
                                } else if (mPaySpinner.getSelectedItem().toString().equals("Appointment reminder")) {
                                    isSMS = false;
                                }

                                object.accumulate("Template", mPaySpinner.getSelectedItem().toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            sendMessageFromServer(object.toString());


                        } else if (rbWhatsApp.isChecked()) {
                            String strMethod = mPaySpinner.getSelectedItem().toString();
                            if (accountDetailsData != null) {
                                if (accountDetailsData.getMobileNo() != null) {
                                    String strNumber = accountDetailsData.getMobileNo().trim();
                                    String message = "";
                                    if (strMethod.equalsIgnoreCase("Online payment link")) {
                                        message = "Dear customer,\n\nYou can directly visit us on link http://203.0.113.10/web/#/onlinepay/payment and make direct payment to your account."
                                                + "\n\nThanks,\nAcme Team";
                                    } else if (strMethod.equalsIgnoreCase("Appointment reminder")) {
                                        // The reminder needs a PTP date. Both null and a blank
                                        // value stop here with an alert, before any history record
                                        // or share.
                                        if (accountDetailsData.getPtpDate() == null) {
                                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                                                    "Ptp Date not available");
                                            return;
                                        }
                                        if (accountDetailsData.getPtpDate().trim().equals("")) {
                                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                                                    "Ptp Date not available");
                                            return;
                                        }
                                        String date = accountDetailsData.getPtpDate();
                                        try {
                                            // The date is converted for display. If conversion
                                            // throws, the raw PTP date string goes into the
                                            // message.
                                            date = IssueReceiptHelper.converDateForWhatsapp(accountDetailsData.getPtpDate());
                                        } catch (Exception e) {

                                        }
                                        message = "Dear customer,\n\n" + "We will re-visit you on " + date + " as you have promised to pay on this date. Please keep the amount handy."
                                                + "\n\nThanks,\nAcme Team";
                                    } else {
                                        // A template other than the two offered sends nothing and
                                        // logs no history.
                                        return;
                                    }
                                    // History is posted before the share starts, so it is recorded
                                    // even if the share then fails.
                                    initCommunicationHistoryApi(strMethod);
                                    sendMessageToWhatsAppDirectly(message, strNumber);
                                }
                            }
                        }
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Validates the mobile number, e-mail id and amount entered for the payment link.
     */
    private boolean validatePaymentLinkFields(EditText mobileNumberET, EditText emailId, EditText camount) {
        // Rules: the mobile number is non-empty, at least 10 characters long and does not start
        // with 0. The e-mail must pass EmailValidationHelper. The amount must be non-empty and
        // above zero, so "0.00" fails and "1" passes. An empty, non-numeric or non-positive amount
        // fails without any message.
        String mobileNumber = mobileNumberET.getText().toString();
        if (mobileNumber.equalsIgnoreCase("")) {
            Toast.makeText(AccountDetailsActivity.this, "Please Enter Mobile Number", Toast.LENGTH_LONG).show();
            return false;
        } else if (mobileNumber.length() < 10 || mobileNumber.startsWith("0")) {
            Toast.makeText(AccountDetailsActivity.this, "Please Enter valid Mobile Number", Toast.LENGTH_LONG).show();
            return false;
        } else if (!EmailValidationHelper.isValidEmail(emailId.getText().toString())) {
            // E-mail errors use a custom alert, while mobile errors use toasts.
            CommonHelper.showCustomAlert(AccountDetailsActivity.this, getLayoutInflater(), "Account Details", "Please enter valid Email Id");
            return false;
        }


        if (camount.getText().toString().isEmpty())
            return false;
        else {
            try {
                // parseDouble accepts forms such as "1e3", which counts as 1000 and passes.
                if (Double.parseDouble(camount.getText().toString()) <= 0)
                    return false;
            } catch (NumberFormatException e) {
                return false;
            }

        }
        return true;
    }

    /**
     * Loads the stored profile details and collects the user's role ids.
     */
    private void loadProfileDetails() {
        // Reads the profile saved under "profileDetails" in private mode and sets the shared
        // HomeFragment.profileDetails, which the call-patch option reads. Role ids keep the order
        // of the responsibilities.
        Gson gson = new Gson();
        try {
            SharedPreferences preferences = getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE);
            HomeFragment.profileDetails = gson.fromJson(preferences.getString("profileDetails", ""),
                    ProfileDetails.class);

        } catch (Exception e) {

        }
        // The list is rebuilt from scratch, so calling this again does not duplicate roles.
        roleIds = new ArrayList<>();
        List<ResponsibilityInfos> responsibilityInfos = HomeFragment.profileDetails.getResponsibilityInfos();
        for (ResponsibilityInfos infos : responsibilityInfos) {
            roleIds.add(infos.getRole());
        }
    }

    /**
     * Opens the contacts data row as WhatsApp's voip-call MIME type, restricted to the WhatsApp
     * package. Any failure is only printed.
     */
    private void whatsappAudioCall(long id) {
        try {
            Intent callIntent = new Intent();
            callIntent.setAction(Intent.ACTION_VIEW);
            callIntent.setDataAndType(Uri.parse("content://com.android.contacts/data/" + id), "vnd.android.cursor.item/vnd.com.whatsapp.voip.call");
            callIntent.setPackage("com.whatsapp");
            startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method has no try, so a missing handler throws to its caller, whose catch prints it.
     */
    private void whatsappVideoCall(long id) {
        Intent callIntent = new Intent();
        callIntent.setAction(Intent.ACTION_VIEW);
        callIntent.setDataAndType(Uri.parse("content://com.android.contacts/data/" + id), "vnd.android.cursor.item/vnd.com.whatsapp.video.call");
        callIntent.setPackage("com.whatsapp");
        startActivity(callIntent);
    }

    /**
     * A missing call row falls back to sendTextMsgOnWhatsAppVideo. That path ends in
     * callWhatsappVideoCallOnly, which has no fallback, so the two never call each other in a
     * loop.
     */
    public void callWhatsappVideoCall(String mobile) {
        try {
            long id = getIDVideo(mobile);
            if (id != -1) {
                whatsappVideoCall(id);
            } else {
                sendTextMsgOnWhatsAppVideo(mobile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no fallback. A missing call row only asks the agent to sync WhatsApp contacts.
     */
    public void callWhatsappVideoCallOnly(String mobile) {
        try {
            long id = getIDVideo(mobile);
            if (id != -1) {
                whatsappVideoCall(id);
            } else {
                Toast.makeText(AccountDetailsActivity.this, "Please Sync the Whatsapp added contacts", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Voice counterpart: it falls back to sendTextMsgOnWhatsApp, which ends in the Only variant.
     */
    public void callWhatsappVoiceCall(String mobile) {
        try {
            long id = getID(mobile);
            if (id != -1) {
                whatsappAudioCall(id);
            } else {
                sendTextMsgOnWhatsApp(mobile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callWhatsappVoiceCallOnly(String mobile) {
        try {
            long id = getID(mobile);
            if (id != -1) {
                whatsappAudioCall(id);
            } else {
                Toast.makeText(AccountDetailsActivity.this, "Please Sync the Whatsapp added contacts", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the text onto a copy of a drawable and writes it to the shared PNG file. For example,
     * with density 2 and a 400 px wide image, the text is 28 px high, wraps at 368 px and starts
     * 16 px from the left. The text is centred vertically.
     */
    public Bitmap createBitmapFromText(Context context,
                                       int resId, String text) {

        Resources resources = context.getResources();

        float scale = resources.getDisplayMetrics().density;

        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);

        Bitmap.Config bitmapConfig = bitmap.getConfig();

        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }

        // resource bitmaps are immutable, so we need to convert it to a mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);

        // new antialiased Paint
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.rgb(61, 61, 61));

        // text size in pixels
        paint.setTextSize((int) (14 * scale));

        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);

        // The 16 dp subtracted from the width leaves 8 dp of margin on each side once the text is
        // centred horizontally.
        int textWidth = (canvas.getWidth() - (int) (16 * scale));

        StaticLayout textLayout = new StaticLayout(text, paint, textWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        int textHeight = textLayout.getHeight();

        // get position of text's top left corner
        float textX = (bitmap.getWidth() - textWidth) / 2;
        // When the wrapped text is taller than the image, this value is negative and the text
        // starts above the top edge.
        float textY = (bitmap.getHeight() - textHeight) / 2;

        canvas.save();

        // translate to text's top left corner
        canvas.translate(textX, textY);

        // draw text to the Canvas center
        textLayout.draw(canvas);
        canvas.restore();

        // Written at quality 100 to the same file that getLocalBitmapUri overwrites right after.
        // Write failures are printed, and the bitmap is still returned.
        String path = Environment.getExternalStorageDirectory() + "/"
                + "MessageImage.png";
        try {
            File f = new File(path);
            FileOutputStream out = new FileOutputStream(f);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen. Home is then started, so back always leads to
        // Home.
        super.onBackPressed();
        Intent intent = new Intent(AccountDetailsActivity.this, Home.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the views inflate with
        // it.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_details_main);
        // An empty VmPolicy replaces any earlier one. This removes file-URI exposure detection,
        // which the WhatsApp image share relies on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(AccountDetailsActivity.this);
        ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(AccountDetailsActivity.this, FEATURENAME, null);
        // FLAG_SECURE blocks screenshots and display on non-secure screens whenever the constant
        // is on.
        if (EcollectConstants.SCREENSHOT_DISABLE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The handler is static so other screens can post what 0 to finish the current instance.
        // Each onCreate replaces it with the newest instance's handler, and onDestroy clears it.
        exitHandler = ownExitHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    AccountDetailsActivity.this.finish();
                }
            }
        };
        // If the intent has no extras, extras is null and the first read throws. The catch leaves
        // accountNumber null, so no request is sent below.
        Bundle extras = getIntent().getExtras();
        try {
            accountNumber = extras.getString("accountNumber");
            fromTodaysPTPActivity = extras.getString("fromTodaysPtp");
            accountDetails = (SearchAccountDetails) extras.getSerializable("accountDetails");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Views must be bound before listeners attach and before any reply fills them. The profile
        // is loaded first so the call-patch option can read it.
        initializeAllViews();
        loadProfileDetails();
        clickListener();
        if (accountNumber != null) {
            try {
                ServerAPIWrapper.getAccountDetails(AccountDetailsActivity.this, accountNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The send-message and credit-bureau buttons are hidden when Home.isUgro is set. The call
        // dialog hides its extra options the same way.
        if (Home.isUgro) {
            btnSendMessage.setVisibility(View.GONE);
            creditBureauDetails.setVisibility(View.GONE);
        } else {
            btnSendMessage.setVisibility(View.VISIBLE);
            creditBureauDetails.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackPressed, so it also opens Home. Returning true stops
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The counter is started on both pause and resume, and onUserInteraction restarts it on
        // every touch or key.
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
        super.onDestroy();
    }

    @Override
    public void onTaskCompleted(String taskId, String responseData,
                                int httpStatus) {
        // Branches are tested in order, most with contains. If one task id contains another
        // constant, the earlier branch handles it.
        if (taskId.contains(EcollectConstants.ACCOUNT_DETAILS_ON_ACCOUNTNO)) {
            if (httpStatus == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), FEATURENAME,
                        "Couldn't establish internet connection.");
            } else if (httpStatus == 200 || httpStatus == 201) {
                accountDetailsDataPopulate(responseData);
            } else if (httpStatus == 401) {
                CommonHelper
                        .showCustomAlert(getApplicationContext(),
                                getLayoutInflater(), FEATURENAME,
                                "Access Denied. Un-Authorized user.");
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + httpStatus + " Unknown Error. Contact Administrator. ");
            }
        } else if (taskId.contains(E2EConstants.SEND_VIDEO_CALL_SMS)) {
            if (httpStatus == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, "" + httpStatus + "" + "Couldn't establish internet connection.");
            } else if (httpStatus == 200 || httpStatus == 201) {
                // On success, an analytics event tagged with the local trigger time is logged.
                // VideoActivity is then opened with the link and room stored by getVideoCallJson.
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "dd/MM/yy HH:mm:ss");
                java.util.Date date = new java.util.Date();
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "10090");
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Acme Video Call");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "triggered on" + dateFormat.format(date));
                ApplicationHelper.mFirebaseAnalytics.logEvent("entiger_video_call", params);
                Intent intent = new Intent(AccountDetailsActivity.this, VideoActivity.class);
                Bundle extra = new Bundle();
                extra.putString("link", linkStr);
                extra.putString("leadid", dynamicrooomname);
                extra.putString("accountNumber", accountNumber);
                intent.putExtras(extra);
                startActivity(intent);
                CommonHelper.showCustomAlertSuccess(getApplicationContext(),
                        getLayoutInflater(), " ", "  SMS and Email sent successfully ");
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, "" + httpStatus + " Unknown Error. Contact Administrator. ");
            }
        } else if (taskId.contains(EcollectConstants.VIEW_LAST_THREE_FEEDBACK)) {
            if (httpStatus == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), FEATURENAME,
                        "Couldn't establish internet connection.");
            } else if (httpStatus == 200 || httpStatus == 201) {
                lastThreeFeedbackDetailsData(responseData);
            } else if (httpStatus == 401) {
                CommonHelper
                        .showCustomAlert(getApplicationContext(),
                                getLayoutInflater(), FEATURENAME,
                                "Access Denied. Un-Authorized user.");
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + httpStatus + " Unknown Error. Contact Administrator. ");
            }
        } else if (taskId.contains(EcollectConstants.VIEW_LAST_THREE_PAYMENT)) {
            if (httpStatus == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), FEATURENAME,
                        "Couldn't establish internet connection.");
            } else if (httpStatus == 200 || httpStatus == 201) {
                lastThreePaymentDetailsData(responseData);
            } else if (httpStatus == 401) {
                CommonHelper
                        .showCustomAlert(getApplicationContext(),
                                getLayoutInflater(), FEATURENAME,
                                "Access Denied. Un-Authorized user.");
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + httpStatus + " Unknown Error. Contact Administrator. ");
            }
        } else if (taskId.contains(EcollectConstants.VIEW_LAST_THREE_NOTES)) {
            if (httpStatus == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), FEATURENAME,
                        "Couldn't establish internet connection.");
            } else if (httpStatus == 200 || httpStatus == 201) {
                lastThreeNotesDetailsData(responseData);
            } else if (httpStatus == 401) {
                CommonHelper
                        .showCustomAlert(getApplicationContext(),
                                getLayoutInflater(), FEATURENAME,
                                "Access Denied. Un-Authorized user.");
            } else if (httpStatus == 400) {
                try {
                    // This exact error body is shown as "No Records found!". Any other 400 body
                    // shows the generic text.
                    if (responseData.contains("{\"Error\":[\"Please try again later\"]}")) {
                        CommonHelper.showCustomAlert(getApplicationContext(),
                                getLayoutInflater(), "AccountDetailsActivity",
                                "No Records found!");
                    } else {
                        CommonHelper.showCustomAlert(getApplicationContext(),
                                getLayoutInflater(), "AccountDetailsActivity",
                                ERROR_MESS + httpStatus
                                        + " Unknown Error. Contact Administrator. ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(),
                        FEATURENAME,
                        ERROR_MESS + httpStatus
                                + " Unknown Error. Contact Administrator. ");
            }
        } else if (taskId.equals(EcollectConstants.SEND_MESSAGE)) {
            if (isSMS) {
                Toast.makeText(this, "SMS sent successfully", Toast.LENGTH_SHORT).show();
                isSMS = false;
            }
        } else if (taskId.contains("http://dial.123ivr.in:5555/CALLPATCHAPI/patchcall.jsp")) {
            getConferenceCallDetails(responseData, httpStatus);
        } else if (taskId.equalsIgnoreCase(EcollectConstants.UPDATE_FEEDBACK_URL)) {
            processUpdatefeedbackResponse(responseData, httpStatus);

        } else if (taskId.equals(EcollectConstants.COMMUNICATION_HISTORY)) {
            // The history toast is shown whatever the status.
            Toast.makeText(AccountDetailsActivity.this, "Message added to History", Toast.LENGTH_SHORT).show();
        } else if (taskId.contains(EcollectConstants.SEND_PAYMENT_LINK)) {
            if (httpStatus == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
            } else if (httpStatus == 200 || httpStatus == 201) {
                Toast.makeText(AccountDetailsActivity.this, "Payment link sent successfully", Toast.LENGTH_LONG).show();
            } else if (httpStatus == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + httpStatus + " Unknown Error. Contact Administrator. ");
            }
        } else if (taskId.contains(EcollectConstants.GETACCOUNTDETAILS)) {
            getAccountDetailsBasedOnAccountNumber(responseData, httpStatus);
        }
    }

    @Override
    public void onUserInteraction() {
        // Cancels before starting so the countdown restarts from its full length on each
        // interaction.
        EcollectHelper.COUNTER_CLASS.cancel();
        EcollectHelper.COUNTER_CLASS.start();
    }

    /**
     * An empty number does nothing. Any error while drawing or sharing is only printed.
     */
    public void sendMessageToWhatsAppDirectly(String message, String mobileNumber) {
        try {
            if (!TextUtils.isEmpty(mobileNumber)) {
                Bitmap bmpImage = createBitmapFromText(this,
                        R.drawable.white_background, message);
                sendImageUsingWhatsApp(bmpImage, mobileNumber);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Removes '+' and spaces from the number, for example "+12 345" becomes "12345", then looks up
     * the contact. A contact with a WhatsApp raw contact gets a share to the cleaned jid followed
     * by a voice-call lookup. A contact without one gets the same steps with the original number.
     * An unknown number is added as a contact first.
     */
    public void sendTextMsgOnWhatsApp(String contactNo) {
        String formatnumber = contactNo;
        try {
            contactNo = contactNo.replace("+", "");
            contactNo = contactNo.replace(" ", "");
            String id = contactIdByPhoneNumber(contactNo, AccountDetailsActivity.this);

            if (id != null && id.length() > 0) {
                String raw_id_string = AccountDetailsActivity.hasWhatsApp(id, AccountDetailsActivity.this);
                if (raw_id_string != null && raw_id_string.length() > 0) {
                    try {
                        final Intent whatsAppIntent = new Intent("android.intent.action.MAIN");
                        whatsAppIntent.putExtra("jid", contactNo + "@s.whatsapp.net");
                        whatsAppIntent.putExtra(Intent.EXTRA_TEXT, "Initiating Call From Acme");
                        whatsAppIntent.setAction(Intent.ACTION_SEND);
                        whatsAppIntent.setPackage("com.whatsapp");
                        whatsAppIntent.setType("text/plain");
                        startActivity(whatsAppIntent);
                        // The share opens the chat, then the voice-call lookup runs straight away.
                        // If no call row exists yet, the agent is asked to sync contacts.
                        callWhatsappVoiceCallOnly(contactNo);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getBaseContext(), "Sharing tools have not been installed.", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        final Intent whatsAppIntent = new Intent("android.intent.action.MAIN");
                        // Without a WhatsApp raw contact, the jid uses the number exactly as
                        // passed in, including any '+' and spaces.
                        whatsAppIntent.putExtra("jid", formatnumber + "@s.whatsapp.net");
                        whatsAppIntent.putExtra(Intent.EXTRA_TEXT, "Initiating Call From Acme");
                        whatsAppIntent.setAction(Intent.ACTION_SEND);
                        whatsAppIntent.setPackage("com.whatsapp");
                        whatsAppIntent.setType("text/plain");
                        startActivity(whatsAppIntent);
                        callWhatsappVoiceCallOnly(formatnumber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    // The contact is saved with the ENC prefix, customer name and account number,
                    // and the agent is asked to retry once WhatsApp has synced it. No call is
                    // attempted on this pass.
                    CallFunctionHelper.addContact(formatnumber, "ENC " + accountDetailsData.getCustomerName() + "  " + accountDetailsData.getAccountNo(), "Mobile", AccountDetailsActivity.this);

                    CommonHelper.showCustomAlertSuccess(AccountDetailsActivity.this, getLayoutInflater(), "AccountDetailsActivity",
                            "We are saving the contact with ENC prefix please retry the whats app call in 10 seconds");

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as sendTextMsgOnWhatsApp, but it ends in the video-call lookup. The printed lines
     * only mark which of the three paths ran.
     */
    public void sendTextMsgOnWhatsAppVideo(String contactNo) {
        String formatnumber = contactNo;
        try {
            contactNo = contactNo.replace("+", "");
            contactNo = contactNo.replace(" ", "");
            String id = contactIdByPhoneNumber(contactNo, AccountDetailsActivity.this);
            if (id != null && id.length() > 0) {
                String raw_id_string = AccountDetailsActivity.hasWhatsApp(id, AccountDetailsActivity.this);
                if (raw_id_string != null && raw_id_string.length() > 0) {
                    try {
                        System.out.println("First method");
                        final Intent whatsAppIntent = new Intent("android.intent.action.MAIN");
                        whatsAppIntent.putExtra("jid", contactNo + "@s.whatsapp.net");
                        whatsAppIntent.putExtra(Intent.EXTRA_TEXT, "Initiating Call From Acme");
                        whatsAppIntent.setAction(Intent.ACTION_SEND);
                        whatsAppIntent.setPackage("com.whatsapp");
                        whatsAppIntent.setType("text/plain");
                        startActivity(whatsAppIntent);
                        // The video-call row is looked up by the cleaned number. A miss asks for a
                        // contact sync instead of retrying this path.
                        callWhatsappVideoCallOnly(contactNo);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getBaseContext(), "Sharing tools have not been installed.", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        System.out.println("Second method");
                        final Intent whatsAppIntent = new Intent("android.intent.action.MAIN");
                        whatsAppIntent.putExtra("jid", formatnumber + "@s.whatsapp.net");
                        whatsAppIntent.putExtra(Intent.EXTRA_TEXT, "Initiating Call From Acme");
                        whatsAppIntent.setAction(Intent.ACTION_SEND);
                        whatsAppIntent.setPackage("com.whatsapp");
                        whatsAppIntent.setType("text/plain");
                        startActivity(whatsAppIntent);
                        callWhatsappVideoCallOnly(formatnumber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    System.out.println("Third method");
                    // Unknown numbers are saved the same way as in the voice path, and the agent
                    // retries the video call later.
                    CallFunctionHelper.addContact(formatnumber, "ENC " + accountDetailsData.getCustomerName() + " " + accountDetailsData.getAccountNo(), "Mobile", AccountDetailsActivity.this);

                    CommonHelper.showCustomAlertSuccess(AccountDetailsActivity.this, getLayoutInflater(), "AccountDetailsActivity",
                            "We are saving the contact with ENC prefix please retry the whats app call in 10 seconds");

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
