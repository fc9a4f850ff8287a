/*
 * One screen with two layouts, the read-only receipt view and the issue form, chosen in onCreate
 * from the intent extras. Issuing runs submitReceipt, validate, a confirmation dialog and
 * buildReceiptDetails, then either the online chain or storeReceiptOffline. The online chain posts
 * the payer image, then the receipt, and each step is answered in onTaskCompleted, which tells
 * replies apart by URL. receiptDetails carries the built receipt between those steps.
 * receiptPosting blocks a second send while a request is outstanding, and receiptIssued then locks
 * the form and leaves only printing.
 */
package com.solvavel.ecollectCF.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.enums.PaymentMode;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.enums.RelationWithCustomer;
import com.solvavel.ecollectCF.helper.CurrencyEditText;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.Bank;
import com.solvavel.ecollectCF.pojo.Cash;
import com.solvavel.ecollectCF.pojo.Cheque;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.ecollectCF.pojo.CustomFileType;
import com.solvavel.ecollectCF.pojo.MaxLimit;
import com.solvavel.ecollectCF.pojo.MyReceiptsDetails;
import com.solvavel.ecollectCF.pojo.ReceiptDetails;
import com.solvavel.ecollectCF.pojo.ReceiptPerDay;
import com.solvavel.ecollectCF.pojo.SearchAccountDetails;
import com.solvavel.encollect_ugro.R;
import com.solvavel.myprinter.BluetoothPrinetrActivity;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Issues one receipt, or shows one already issued.
 * <p/>
 * Issuing: opened with the "ReceiptNumber" of an allocated, unused receipt and, when known, the
 * "AccountNumber" it is for. The form takes the account and customer, the relation of the payer
 * to the customer, the payment mode, the amount description (overdue amount and charges, whose
 * sum must equal the typed total), the notes counted for a cash payment, the PAN for large cash
 * payments, the cheque or DD details or the online transaction reference, the payer's mobile
 * and email and an optional payer image.
 * Online, the payer image is uploaded first and the receipt is then posted; a posted receipt is
 * removed from the local allocation. Offline, the receipt is stored with its image and marked
 * USED for the sync adapter to post later, within the user's daily offline limit (MaxLimit). An
 * issued receipt can be printed on the Bluetooth printer.
 * <p/>
 * Showing: opened with a "myReceiptDetails" extra (from the receipt search or the due PDC list),
 * it shows that receipt and can send the customer a duplicate by SMS or email.
 */
public class IssueReceiptActivity extends Activity implements OnTaskCompleted {

    /**
     * Title of every alert this screen shows.
     */
    public final String TAG = "IssueReceipt";
    /**
     * Request code of the camera capture; onActivityResult ignores results with any other code.
     */
    public static final int REQUEST_PAYER_IMAGE = 101;
    /**
     * Text of the fourth payment mode in the spinner. showModeDetails and buildReceiptDetails
     * compare the spinner text with it using equals, so the two must stay identical.
     */
    public static final String ONLINE_PAYMENT_MODE = "ONLINE PAYMENT";
    /**
     * Intent extra keys. The presence of MY_RECEIPT_DETAILS alone selects the view mode, whatever
     * else the intent carries.
     */
    public static final String RECEIPT_NUMBER = "ReceiptNumber", ACCOUNT_NUMBER = "AccountNumber",
            MY_RECEIPT_DETAILS = "myReceiptDetails";

    public ImageView myBankLogo, backArrow, payerImageView;
    public ToggleButton logOut;
    public Button backBtn, homeBtn, resetBtn, saveBtn, nextBtn;
    public Button payerImageButton, sendSmsButton, sendEmailButton;
    public LinearLayout formLayout, receiptViewLayout, chequeDetailsLayout, onlinePaymentLayout, cashDenominationLayout;

    public TextView receiptNumberTV, ifscCodeTV, titleTV;
    public EditText accountNumberET, customerNameET, panNumberET, totalAmountET, mobileNumberET, emailET;
    public EditText overdueAmountET, bounceChargesET, penalInterestET, foreclosureAmountET, otherChargesET;
    /**
     * Shows the sum of the five charge fields and is kept up to date by the watcher set in
     * loadIssueForm; validate passes both the view and its getTextCurrency value on.
     */
    public CurrencyEditText descriptionTotalET;
    public EditText branchNameET, bankCityET, instrumentNumberET, instrumentDateET, micrCodeET, ifscCodeET;
    public EditText transactionReferenceET;
    /**
     * Note counts per note value for a cash payment; each is read with readAmount and cut to an
     * int, while the other-notes field is kept as text.
     */
    public EditText d2000ET, d1000ET, d500ET, d100ET, d50ET, d20ET, d10ET, dOtherET;
    public Spinner relationSpinner, paymentModeSpinner, bankSpinner;

    public TextView viewReceiptNumberTV, viewReceiptDateTV, viewAccountNumberTV, viewCustomerNameTV,
            viewAmountTV, viewPaymentStatusTV, viewInstrumentDateTV;

    /**
     * On-device store of allocated accounts, receipt numbers, offline receipts and the daily
     * offline limits.
     */
    public EcollectDAO dao;
    /**
     * receiptNumber names the receipt in the form header, the image file name, the confirmation
     * text and every offline store call; accountNumber, when given, locks the account field.
     */
    public String receiptNumber, accountNumber;
    /**
     * Non-null exactly in view mode; onCreate, clickListener and confirmBack branch on it.
     */
    public MyReceiptsDetails myReceiptDetails;
    /**
     * The receipt being sent, kept between the payer image upload and the receipt post.
     */
    public ReceiptDetails receiptDetails;
    /**
     * Set to the new file path before the camera starts and cleared when the capture fails, so
     * non-null means an image will be attached.
     */
    public File payerImageFile;
    /**
     * Once true, save and reset do nothing, back leaves without asking and print becomes
     * available.
     */
    public boolean receiptIssued;
    /**
     * Set while an online receipt is being sent, so the same receipt is not sent twice.
     */
    private boolean receiptPosting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The stored theme is applied and setTheme then overrides it, so this screen always ends
        // up with AppThemePurple; both calls come before super.onCreate and setContentView, as a
        // theme must.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issue_receipt);
        // The camera writes the payer image to a file:// Uri, which the default VM policy refuses.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        dao = EcollectDAO.getInstance(getApplicationContext());

        // Views are looked up first because both the listeners and the mode setup below write to
        // them.
        initializeAllViews();
        Bundle extras = getIntent().getExtras();
        // A receipt extra wins: an intent that also carries a receipt number still opens the view
        // mode.
        if (extras != null && extras.containsKey(MY_RECEIPT_DETAILS)) {
            myReceiptDetails = toMyReceiptsDetails(extras.getSerializable(MY_RECEIPT_DETAILS));
        } else if (extras != null) {
            receiptNumber = extras.getString(RECEIPT_NUMBER);
            accountNumber = extras.getString(ACCOUNT_NUMBER);
        }
        // The listeners depend on the mode, so the extras are read first.
        clickListener();
        if (myReceiptDetails != null) {
            showReceipt();
        } else {
            loadIssueForm();
        }
    }

    /**
     * The receipt search of the leads module sends its own MyReceiptsDetails type; its fields are
     * copied over so that both kinds are shown the same way.
     */
    private MyReceiptsDetails toMyReceiptsDetails(Serializable extra) {
        // A null extra fails this test and the cast below yields null, so the screen falls back to
        // the issue form.
        if (extra instanceof com.solvavel.e2e.pojo.MyReceiptsDetails) {
            com.solvavel.e2e.pojo.MyReceiptsDetails e2eReceipt = (com.solvavel.e2e.pojo.MyReceiptsDetails) extra;
            // Only these seven values are copied; the instrument date is not among them.
            MyReceiptsDetails details = new MyReceiptsDetails();
            details.setId(e2eReceipt.getId());
            details.setReceiptNo(e2eReceipt.getReceiptNo());
            details.setReceiptDate(e2eReceipt.getReceiptDate());
            details.setCustomerAccountNo(e2eReceipt.getCustomerAccountNo());
            details.setCustomerName(e2eReceipt.getCustomerName());
            details.setAmount(e2eReceipt.getAmount());
            details.setPaymentStatus(e2eReceipt.getPaymentStatus());
            return details;
        }
        // Any other Serializable type makes this cast throw ClassCastException.
        return (MyReceiptsDetails) extra;
    }

    /**
     * Looks up the views of both the form and the view layout, whichever mode is shown.
     */
    private void initializeAllViews() {
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backArrow = (ImageView) findViewById(R.id.back);
        titleTV = (TextView) findViewById(R.id.issueReceiptTitleTV);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        nextBtn = (Button) findViewById(R.id.nextbtn);

        formLayout = (LinearLayout) findViewById(R.id.issueReceiptFormLayout);
        receiptViewLayout = (LinearLayout) findViewById(R.id.receiptViewLayout);
        chequeDetailsLayout = (LinearLayout) findViewById(R.id.issueChequeDetailsLayout);
        onlinePaymentLayout = (LinearLayout) findViewById(R.id.issueOnlinePaymentLayout);
        cashDenominationLayout = (LinearLayout) findViewById(R.id.issueCashDenominationLayout);

        receiptNumberTV = (TextView) findViewById(R.id.issueReceiptNumberTV);
        accountNumberET = (EditText) findViewById(R.id.issueAccountNumberET);
        customerNameET = (EditText) findViewById(R.id.issueCustomerNameET);
        relationSpinner = (Spinner) findViewById(R.id.issueRelationSpinner);
        paymentModeSpinner = (Spinner) findViewById(R.id.issuePaymentModeSpinner);
        overdueAmountET = (EditText) findViewById(R.id.issueOverdueAmountET);
        bounceChargesET = (EditText) findViewById(R.id.issueBounceChargesET);
        penalInterestET = (EditText) findViewById(R.id.issuePenalInterestET);
        foreclosureAmountET = (EditText) findViewById(R.id.issueForeclosureAmountET);
        otherChargesET = (EditText) findViewById(R.id.issueOtherChargesET);
        descriptionTotalET = (CurrencyEditText) findViewById(R.id.issueDescriptionTotalET);
        totalAmountET = (EditText) findViewById(R.id.issueTotalAmountET);
        panNumberET = (EditText) findViewById(R.id.issuePanNumberET);
        bankSpinner = (Spinner) findViewById(R.id.issueBankSpinner);
        branchNameET = (EditText) findViewById(R.id.issueBranchNameET);
        bankCityET = (EditText) findViewById(R.id.issueBankCityET);
        instrumentNumberET = (EditText) findViewById(R.id.issueInstrumentNumberET);
        instrumentDateET = (EditText) findViewById(R.id.issueInstrumentDateET);
        micrCodeET = (EditText) findViewById(R.id.issueMicrCodeET);
        ifscCodeTV = (TextView) findViewById(R.id.issueIfscCodeTV);
        ifscCodeET = (EditText) findViewById(R.id.issueIfscCodeET);
        transactionReferenceET = (EditText) findViewById(R.id.issueTransactionReferenceET);
        d2000ET = (EditText) findViewById(R.id.issueD2000ET);
        d1000ET = (EditText) findViewById(R.id.issueD1000ET);
        d500ET = (EditText) findViewById(R.id.issueD500ET);
        d100ET = (EditText) findViewById(R.id.issueD100ET);
        d50ET = (EditText) findViewById(R.id.issueD50ET);
        d20ET = (EditText) findViewById(R.id.issueD20ET);
        d10ET = (EditText) findViewById(R.id.issueD10ET);
        dOtherET = (EditText) findViewById(R.id.issueDOtherET);
        mobileNumberET = (EditText) findViewById(R.id.issueMobileNumberET);
        emailET = (EditText) findViewById(R.id.issueEmailET);
        payerImageButton = (Button) findViewById(R.id.issuePayerImageButton);
        payerImageView = (ImageView) findViewById(R.id.issuePayerImageView);

        viewReceiptNumberTV = (TextView) findViewById(R.id.viewReceiptNumberTV);
        viewReceiptDateTV = (TextView) findViewById(R.id.viewReceiptDateTV);
        viewAccountNumberTV = (TextView) findViewById(R.id.viewAccountNumberTV);
        viewCustomerNameTV = (TextView) findViewById(R.id.viewCustomerNameTV);
        viewAmountTV = (TextView) findViewById(R.id.viewAmountTV);
        viewPaymentStatusTV = (TextView) findViewById(R.id.viewPaymentStatusTV);
        viewInstrumentDateTV = (TextView) findViewById(R.id.viewInstrumentDateTV);
        sendSmsButton = (Button) findViewById(R.id.viewSendSmsButton);
        sendEmailButton = (Button) findViewById(R.id.viewSendEmailButton);
    }

    // ---------------------------------------------------------------- showing an issued receipt

    private void showReceipt() {
        // Swaps the form for the read-only layout and dims save, reset and print, which
        // clickListener gives no action in this mode.
        titleTV.setText("My Receipt");
        formLayout.setVisibility(View.GONE);
        receiptViewLayout.setVisibility(View.VISIBLE);
        resetBtn.setAlpha(0.5f);
        saveBtn.setAlpha(0.5f);
        nextBtn.setAlpha(0.5f);
        if (myReceiptDetails == null) {
            return;
        }
        viewReceiptNumberTV.setText(myReceiptDetails.getReceiptNo());
        viewReceiptDateTV.setText(displayDate(myReceiptDetails.getReceiptDate()));
        viewAccountNumberTV.setText(myReceiptDetails.getCustomerAccountNo());
        viewCustomerNameTV.setText(myReceiptDetails.getCustomerName());
        // Two decimals with Locale.US keep a dot as the separator on any device locale; for
        // example, an amount of 1500 shows as 1500.00.
        viewAmountTV.setText(String.format(Locale.US, "%.2f", myReceiptDetails.getAmount()));
        viewPaymentStatusTV.setText(myReceiptDetails.getPaymentStatus());
        viewInstrumentDateTV.setText(displayDate(myReceiptDetails.getInstrumentDate()));
    }

    /**
     * Server dates ("yyyy-MM-dd...") are shown as dd-MMM-yyyy. A missing date, or the text
     * "null", shows as blank.
     */
    private String displayDate(String date) {
        if (date == null || date.equals("") || date.equals("null")) {
            return "";
        }
        try {
            return IssueReceiptHelper.converDateFormat(date);
        } catch (Exception e) {
            // A date the converter cannot handle is shown as it was received instead of failing
            // the screen.
            return date;
        }
    }

    /**
     * The request uses the receipt's id, not its number, and the reply arrives in onTaskCompleted
     * under SEND_SMS or SEND_EMAIL. Offline, an alert is shown and nothing is sent.
     */
    private void sendDuplicateReceipt(boolean bySms) {
        if (myReceiptDetails == null) {
            return;
        }
        if (!CommonHelper.isOnline(getApplicationContext())) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                    "Need internet connection to complete this action.");
            return;
        }
        if (bySms) {
            ServerAPIWrapper.sendDuplicateReceiptNumberBySms(this, myReceiptDetails.getId());
        } else {
            ServerAPIWrapper.sendDuplicateReceiptNumberByEmail(this, myReceiptDetails.getId());
        }
    }

    // ---------------------------------------------------------------- issuing a receipt

    private void loadIssueForm() {
        receiptNumberTV.setText("Receipt number : " + receiptNumber);
        // Print stays dimmed until receiptIssued restores it.
        nextBtn.setAlpha(0.5f);

        ArrayList<String> relations = new ArrayList<String>();
        // Relations are listed in the order of the enum's values.
        for (RelationWithCustomer relation : RelationWithCustomer.values()) {
            relations.add(relation.toString());
        }
        ArrayAdapter<String> relationAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, relations);
        relationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        relationSpinner.setAdapter(new NothingSelectedSpinnerAdapter(relationAdapter, R.layout.emptylayout, -1, this));

        ArrayList<String> modes = new ArrayList<String>();
        // Cash comes first and this spinner has no empty row, so cash is the selected mode on load
        // and after a reset.
        modes.add(IssueReceiptHelper.CASH_MODE);
        modes.add(IssueReceiptHelper.CHEQUE_MODE);
        modes.add(PaymentMode.DD.toString());
        modes.add(ONLINE_PAYMENT_MODE);
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, modes);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentModeSpinner.setAdapter(modeAdapter);

        // Bank names as the dashboard loaded them, upper case and sorted.
        ArrayList<String> bankNames = new ArrayList<String>();
        // Without the dashboard's bank list, the bank spinner is left empty.
        if (HomeFragment.bankArrayList != null) {
            for (Bank bank : HomeFragment.bankArrayList) {
                if (bank.getName() != null) {
                    bankNames.add(bank.getName().toUpperCase());
                }
            }
            // Sorting comes after upper-casing, so the order does not depend on the case the names
            // arrived in.
            Collections.sort(bankNames);
        }
        ArrayAdapter<String> bankAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, bankNames);
        bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bankSpinner.setAdapter(new NothingSelectedSpinnerAdapter(bankAdapter, R.layout.emptylayout, -1, this));

        // Any edit of the five charge fields recomputes the shown description total.
        TextWatcher descriptionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDescriptionTotal();
            }
        };
        overdueAmountET.addTextChangedListener(descriptionWatcher);
        bounceChargesET.addTextChangedListener(descriptionWatcher);
        penalInterestET.addTextChangedListener(descriptionWatcher);
        foreclosureAmountET.addTextChangedListener(descriptionWatcher);
        otherChargesET.addTextChangedListener(descriptionWatcher);

        // An account passed in is fixed for this receipt, and its details are filled at once.
        if (accountNumber != null && !accountNumber.equals("")) {
            accountNumberET.setText(accountNumber);
            // The receipt is for the account it was opened from.
            accountNumberET.setEnabled(false);
            loadAccount(accountNumber);
        }
    }

    /**
     * Fills the customer's name, mobile and overdue amount from the allocated account stored on
     * the device, then, when online, asks the server for the account, whose reply also brings the
     * email. Fields the user has already filled are left alone.
     */
    private void loadAccount(String accountNo) {
        AccountDetails account = dao.getAccountDetailsBasedOnAccountNumber(accountNo);
        fillIfEmpty(customerNameET, account.getCustomerName());
        fillIfEmpty(mobileNumberET, account.getMobileNo());
        // An EMI amount of 0 counts as none and leaves the overdue field alone; otherwise it is
        // shown with two decimals, for example 2500 as 2500.00.
        if (account.getEmiAmount() != 0) {
            fillIfEmpty(overdueAmountET, String.format(Locale.US, "%.2f", account.getEmiAmount()));
        }
        // The local values are filled first, so the server's reply lands only in fields that are
        // still blank, such as the email.
        if (CommonHelper.isOnline(getApplicationContext())) {
            ServerAPIWrapper.getAccountDetailsOnAccountNumber(this, accountNo);
        }
    }

    /**
     * Leaves any field that already holds non-blank text untouched, and treats a null, empty or
     * literal null value as nothing to fill.
     */
    private void fillIfEmpty(EditText field, String value) {
        if (value != null && !value.equals("") && !value.equals("null")
                && field.getText().toString().trim().equals("")) {
            field.setText(value);
        }
    }

    /**
     * Each detail layout shows only for its own modes: cheque details for cheque and DD, the
     * transaction reference for online payment and note counts for cash.
     */
    private void showModeDetails(String mode) {
        boolean isCheque = isChequeMode(mode);
        chequeDetailsLayout.setVisibility(isCheque ? View.VISIBLE : View.GONE);
        onlinePaymentLayout.setVisibility(mode.equals(ONLINE_PAYMENT_MODE) ? View.VISIBLE : View.GONE);
        cashDenominationLayout.setVisibility(mode.equals(IssueReceiptHelper.CASH_MODE) ? View.VISIBLE : View.GONE);
    }

    private boolean isChequeMode(String mode) {
        return mode.equals(IssueReceiptHelper.CHEQUE_MODE) || mode.equals(PaymentMode.DD.toString());
    }

    /**
     * Blank or unparsable text reads as 0, so 12a adds nothing to a total and fails the
     * greater-than-zero check on the received amount.
     */
    private double readAmount(EditText field) {
        String text = field.getText().toString().trim();
        if (text.equals("")) {
            return 0;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Example: overdue 1000 and bounce charges 250, with the other fields blank, give 1250.
     */
    private double descriptionTotal() {
        return readAmount(overdueAmountET) + readAmount(bounceChargesET) + readAmount(penalInterestET)
                + readAmount(foreclosureAmountET) + readAmount(otherChargesET);
    }

    private void updateDescriptionTotal() {
        double total = descriptionTotal();
        // A zero total clears the field instead of showing 0.00.
        if (total == 0) {
            descriptionTotalET.setText("");
        } else {
            descriptionTotalET.setCurrencyText(String.format(Locale.US, "%.2f", total));
        }
    }

    /**
     * A spinner with nothing selected yields an empty string.
     */
    private String selectedText(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        return item == null ? "" : item.toString();
    }

    /**
     * Locale.US keeps the digits of the pattern the same on every device.
     */
    private String today(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /**
     * The picker opens at today's date.
     */
    private void pickInstrumentDate() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month starts at 0, hence the + 1: month index 2 is written as 03.
                // The result is dd-MM-yyyy, the form that buildReceiptDetails converts with
                // converDateFormat1.
                instrumentDateET.setText(String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void capturePayerImage() {
        if (!CommonHelper.isDeviceSupportCamera(getApplicationContext())) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Device doesn't support camera");
            return;
        }
        // getExternalFilesDir returns null when external storage is unavailable, and the app's
        // internal files folder is used instead.
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = getFilesDir();
        }
        // The timestamp, down to the second, gives each capture its own file name.
        payerImageFile = new File(folder, "Payer_" + receiptNumber + "_" + today("ddMMyyyyHHmmss") + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(payerImageFile));
        startActivityForResult(intent, REQUEST_PAYER_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PAYER_IMAGE) {
            return;
        }
        // A cancel, or a camera that wrote no file, drops the image. Since payerImageFile already
        // points at the new path, a cancelled retake drops the earlier image too.
        if (resultCode == RESULT_OK && payerImageFile != null && payerImageFile.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of the width and height, a sixteenth of the pixels, for the
            // preview only; the full file is what gets uploaded or stored.
            options.inSampleSize = 4;
            Bitmap preview = BitmapFactory.decodeFile(payerImageFile.getAbsolutePath(), options);
            payerImageView.setImageBitmap(preview);
            payerImageView.setVisibility(View.VISIBLE);
        } else {
            payerImageFile = null;
            payerImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the receipt validators of IssueReceiptHelper in the order the form reads: account,
     * customer and relation, then amount and payment details, then mobile or email.
     */
    private boolean validate() {
        String mode = selectedText(paymentModeSpinner);
        String customerName = customerNameET.getText().toString().trim();
        // The first failing check ends the validation; the checks made in this method show an
        // alert and focus the field.
        if (!IssueReceiptHelper.validateBasicDetails(this, getLayoutInflater(), today("dd-MM-yyyy"),
                selectedText(relationSpinner), accountNumberET, accountNumberET.getText().toString().trim())) {
            return false;
        }
        if (customerName.equals("")) {
            CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "Customer name is required");
            CommonHelper.focusEditText(customerNameET);
            return false;
        }
        // A blank or unparsable total reads as 0 and is refused here.
        double amount = readAmount(totalAmountET);
        if (amount <= 0) {
            CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "Total Amount Received Should always be greater than 0");
            CommonHelper.focusEditText(totalAmountET);
            return false;
        }
        if (!IssueReceiptHelper.validateAmountDescription(this, getLayoutInflater(), amount, descriptionTotal())) {
            return false;
        }
        String instrumentDate = instrumentDateET.getText().toString().trim();
        // Without an instrument date the age is 0 and no date is parsed.
        int instrumentAge = instrumentDate.equals("") ? 0 : IssueReceiptHelper.getNumberOfDays(instrumentDate);
        String transactionReference = transactionReferenceET.getText().toString();
        // Arguments are positional and several values go in more than once, so this list must
        // follow the parameter order of IssueReceiptHelper.validatePaymentDetails exactly; the
        // cheque fields are passed whatever the mode.
        if (!IssueReceiptHelper.validatePaymentDetails(this, getLayoutInflater(), amount, descriptionTotal(),
                panNumberET.getText().toString().trim(), mode,
                selectedText(bankSpinner), branchNameET.getText().toString().trim(),
                instrumentNumberET.getText().toString().trim(), 0,
                instrumentDate, micrCodeET.getText().toString().trim(), bankSpinner,
                branchNameET, instrumentNumberET, accountNumberET, micrCodeET,
                instrumentAge, transactionReference, String.valueOf(instrumentAge),
                micrCodeET.getText().toString().trim(), ifscCodeET.getText().toString().trim(),
                ifscCodeTV, totalAmountET.getText().toString().trim(), descriptionTotalET,
                descriptionTotalET.getTextCurrency(), totalAmountET, transactionReference)) {
            return false;
        }
        // The payer image, when one was taken, is the only attachment passed on.
        List<File> attachments = new ArrayList<File>();
        if (payerImageFile != null) {
            attachments.add(payerImageFile);
        }
        String mobile = mobileNumberET.getText().toString().trim();
        String email = emailET.getText().toString().trim();
        // Whether the mobile and email are non-blank is passed as two flags beside their text.
        return IssueReceiptHelper.validateChangeInMobileOrEmail(this, getLayoutInflater(), mobile, email,
                attachments, !mobile.equals(""), !email.equals(""), mobileNumberET, emailET);
    }

    /**
     * Called from the confirmation dialog after validate has passed, so it reads the same form
     * values that were checked.
     */
    private ReceiptDetails buildReceiptDetails() {
        String mode = selectedText(paymentModeSpinner);
        ReceiptDetails details = new ReceiptDetails();
        details.setReceiptNo(receiptNumber);
        details.setAccountNo(accountNumberET.getText().toString().trim());
        details.setCustomerName(customerNameET.getText().toString().trim());
        details.setyRelationshipWithCustomer(selectedText(relationSpinner));
        details.setCollectionMode(mode);
        details.setAmount(readAmount(totalAmountET));
        // The PAN, and the IFSC code below, are sent in upper case whatever was typed.
        details.setyPANNo(panNumberET.getText().toString().trim().toUpperCase());
        details.setMobileNo(mobileNumberET.getText().toString().trim());
        details.seteMailId(emailET.getText().toString().trim());
        details.setyOverdueAmount(readAmount(overdueAmountET));
        details.setyBounceCharges(readAmount(bounceChargesET));
        details.setyPenalInterest(readAmount(penalInterestET));
        details.setyForeClosureAmount(readAmount(foreclosureAmountET));
        // Other charges go as text made from a double, so 50 is sent as 50.0 and a blank field as
        // 0.0.
        details.setOthercharges(String.valueOf(readAmount(otherChargesET)));
        // Cheque and DD share one Cheque object, and the instrument date is converted from the
        // picker's dd-MM-yyyy form.
        if (isChequeMode(mode)) {
            Cheque cheque = new Cheque();
            cheque.setBankName(selectedText(bankSpinner));
            cheque.setBranchName(branchNameET.getText().toString().trim());
            cheque.setBankCity(bankCityET.getText().toString().trim());
            cheque.setInstrumentNo(instrumentNumberET.getText().toString().trim());
            cheque.setInstrumentDate(IssueReceiptHelper.converDateFormat1(instrumentDateET.getText().toString().trim()));
            cheque.setMicrCode(micrCodeET.getText().toString().trim());
            cheque.setIfscCode(ifscCodeET.getText().toString().trim().toUpperCase());
            details.setCheque(cheque);
            // The IFSC code and bank city are also set on the receipt itself.
            details.setIfscCode(cheque.getIfscCode());
            details.setBankCity(cheque.getBankCity());
        }
        if (!isChequeMode(mode)) {
            // The offline store keeps note counts for every mode but cheque and DD; only a cash
            // payment has them counted on the form, the others keep 0.
            Cash cash = new Cash();
            if (mode.equals(IssueReceiptHelper.CASH_MODE)) {
                // A count is cut to a whole number: 2.7 becomes 2.
                cash.setD2000x((int) readAmount(d2000ET));
                cash.setD1000x((int) readAmount(d1000ET));
                cash.setD500x((int) readAmount(d500ET));
                cash.setD100x((int) readAmount(d100ET));
                cash.setD50x((int) readAmount(d50ET));
                cash.setD20x((int) readAmount(d20ET));
                cash.setD10x((int) readAmount(d10ET));
                cash.setdOther(dOtherET.getText().toString().trim());
            }
            details.setCash(cash);
        }
        // The transaction reference is sent for online payments only, even if text is left in the
        // hidden field.
        if (mode.equals(ONLINE_PAYMENT_MODE)) {
            details.setTransactionNumber(transactionReferenceET.getText().toString().trim());
        }
        // Coordinates are attached only when a fix is available.
        Location location = lastKnownLocation();
        if (location != null) {
            details.setLatitude(String.valueOf(location.getLatitude()));
            details.setLongitude(String.valueOf(location.getLongitude()));
        }
        // The document list starts empty and the payer image name blank. Online, the upload reply
        // sets the name before the post; offline, the image is stored as a payment document
        // instead.
        details.setContractPaymentDocs(new ArrayList<ContractPaymentDoc>());
        details.setPayerImageName("");
        return details;
    }

    /**
     * The device's last known fix, GPS first, or null without location permission or a fix.
     */
    private Location lastKnownLocation() {
        // Either location permission is enough; with neither granted, the method returns null
        // before touching LocationManager.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // GPS is asked first, then the network provider; a missing provider or a security
            // failure ends in null through the catch.
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return location;
        } catch (Exception e) {
            return null;
        }
    }

    private void submitReceipt() {
        // Nothing is sent once the receipt is issued, while an online send is outstanding, or
        // before the form validates.
        if (receiptIssued || receiptPosting || !validate()) {
            return;
        }
        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(this,
                "Issue receipt " + receiptNumber + " for " + totalAmountET.getText().toString().trim()
                        + " (" + selectedText(paymentModeSpinner) + ") ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checked again because pressing save twice before answering opens two dialogs,
                // and both Yes buttons could fire.
                if (receiptIssued || receiptPosting) {
                    return;
                }
                receiptDetails = buildReceiptDetails();
                // Online or offline is decided when Yes is pressed, not when the form was filled.
                if (CommonHelper.isOnline(getApplicationContext())) {
                    // Set before the first request. A failed reply clears it so the user can
                    // retry, and a successful post leaves it set while receiptIssued takes over.
                    receiptPosting = true;
                    // With an image, the upload reply triggers the receipt post in
                    // onTaskCompleted.
                    if (payerImageFile != null) {
                        ServerAPIWrapper.postPayerImage(IssueReceiptActivity.this, payerImageFile);
                    } else {
                        postReceipt();
                    }
                } else {
                    storeReceiptOffline();
                }
            }
        });
        builder.create().show();
    }

    private void postReceipt() {
        // Gson turns the whole ReceiptDetails into the request body under its field names.
        ServerAPIWrapper.postReceipt(this, new Gson().toJson(receiptDetails));
    }

    /**
     * Keeps the receipt on the device for the sync adapter: details, charges and payer image, with
     * the receipt number marked USED. Today's offline receipts of the user, this one included,
     * must stay within the user's MaxLimit in count and in amount.
     */
    private void storeReceiptOffline() {
        // The user name is lower-cased so that the limit and the day's counters are looked up
        // under one key.
        String userId = HomeFragment.agentObj.getUser_name().toLowerCase();
        String date = today("dd-MM-yyyy");
        double amount = readAmount(totalAmountET);
        MaxLimit maxLimit = dao.getMaxLimitForUser(userId);
        ReceiptPerDay receiptPerDay = dao.getReceiptsForUser(userId, date);
        // Counts today's receipts with this one: with a limit of 5 and 5 already stored, 6 exceeds
        // it and the receipt is refused.
        if (receiptPerDay.getTotalReceipts() + 1 > maxLimit.getMaxReceipts()) {
            CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "You can issue only "
                    + maxLimit.getMaxReceipts() + " receipts a day offline. Please connect to the internet.");
            return;
        }
        // The amount check includes this receipt: 8000 already issued plus 3000 against a limit of
        // 10000 is refused.
        if (receiptPerDay.getTotalAmount() + amount > maxLimit.getMaxAmount()) {
            CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "Offline receipts of a day can total at most "
                    + maxLimit.getMaxAmount() + ". Please connect to the internet.");
            return;
        }
        // A failed store stops before the charges, image, status or counters are written.
        if (!dao.storeReceiptDetails(receiptDetails)) {
            CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "Receipt could not be saved. Please try again.");
            return;
        }
        dao.storeOtherCharges(receiptDetails, receiptNumber);
        // The full image file is stored, by path and size, as a PAYERIMAGE payment document under
        // this receipt number.
        if (payerImageFile != null) {
            ContractPaymentDoc payerImage = new ContractPaymentDoc();
            payerImage.setFileName(payerImageFile.getName());
            payerImage.setFileSize((int) payerImageFile.length());
            payerImage.setPath(payerImageFile.getAbsolutePath());
            payerImage.setCustomType(CustomFileType.PAYERIMAGE);
            dao.storePaymentDocs(payerImage, receiptNumber);
        }
        // Written after the details and documents, so a number is marked USED only once its
        // details have been stored.
        dao.updateReceiptStatus(ReceiptStatus.USED, receiptNumber);

        // Today's counters are rewritten with this receipt added, after everything else is stored.
        ReceiptPerDay updated = new ReceiptPerDay();
        updated.setUserId(userId);
        updated.setDate(date);
        updated.setTotalReceipts(receiptPerDay.getTotalReceipts() + 1);
        updated.setTotalAmount(receiptPerDay.getTotalAmount() + amount);
        dao.storeReceiptsPerDayDetails(updated);

        receiptIssued("Receipt " + receiptNumber + " saved offline. It will be uploaded at the next sync.");
    }

    /**
     * Locks the form for both the online and the offline path: save and reset become no-ops and
     * print is enabled.
     */
    private void receiptIssued(String message) {
        receiptIssued = true;
        saveBtn.setAlpha(0.5f);
        resetBtn.setAlpha(0.5f);
        nextBtn.setAlpha(1f);
        CommonHelper.showCustomAlertSuccess(this, getLayoutInflater(), TAG, message);
    }

    private void printReceipt() {
        // Only an issued receipt can be printed, which also means receiptDetails is set.
        if (!receiptIssued) {
            return;
        }
        Intent intent = new Intent(this, BluetoothPrinetrActivity.class);
        // The amount goes as typed, not as the parsed value held in receiptDetails.
        intent.putExtra("btp", new com.solvavel.e2e.pojo.BluetoothPrinter(receiptNumber,
                receiptDetails.getAccountNo(), receiptDetails.getCollectionMode(),
                totalAmountET.getText().toString().trim()));
        startActivity(intent);
    }

    private void resetForm() {
        if (receiptIssued) {
            return;
        }
        // An account passed in stays, since its field is disabled.
        if (accountNumberET.isEnabled()) {
            accountNumberET.setText("");
        }
        EditText[] fields = {customerNameET, overdueAmountET, bounceChargesET, penalInterestET,
                foreclosureAmountET, otherChargesET, totalAmountET, panNumberET, branchNameET, bankCityET,
                instrumentNumberET, instrumentDateET, micrCodeET, ifscCodeET, transactionReferenceET,
                mobileNumberET, emailET, d2000ET, d1000ET, d500ET, d100ET, d50ET, d20ET, d10ET, dOtherET};
        for (EditText field : fields) {
            field.setText("");
        }
        // Position 0 is the first item, which is cash for the mode spinner.
        relationSpinner.setSelection(0);
        paymentModeSpinner.setSelection(0);
        bankSpinner.setSelection(0);
        // The image is detached from the receipt, but its file stays on disk.
        payerImageFile = null;
        payerImageView.setVisibility(View.GONE);
    }

    // ---------------------------------------------------------------- server replies

    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {
        // Replies are told apart by which constant their URL contains, tested in this order; a URL
        // that matches none is ignored.
        if (url.contains(EcollectConstants.ACCOUNT_DETAILS_ON_ACCOUNTNO)) {
            // The account lookup only helps to fill the form, so a failed one is not reported.
            if (statusCode == 200 || statusCode == 201) {
                try {
                    SearchAccountDetails account = new Gson().fromJson(response, SearchAccountDetails.class);
                    fillIfEmpty(customerNameET, account.getCustomerName());
                    fillIfEmpty(mobileNumberET, account.getMobileNo());
                    fillIfEmpty(emailET, account.geteMailId());
                    fillIfEmpty(overdueAmountET, account.getEmiAmount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (url.contains(EcollectConstants.UPLOADPAYEEIMAGE)) {
            // Only status 200 goes on to the receipt post; any other status ends the send with an
            // alert.
            if (statusCode == 200) {
                try {
                    // The server answers with the stored files; the receipt names the last one.
                    JSONArray files = new JSONArray(response);
                    for (int i = 0; i < files.length(); i++) {
                        JSONObject file = files.getJSONObject(i);
                        receiptDetails.setPayerImageName(file.getString("name"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when the reply cannot be parsed, in which case the receipt is posted
                // with a blank payer image name.
                postReceipt();
            } else {
                receiptPosting = false;
                showServerError(statusCode);
            }
        } else if (url.contains(EcollectConstants.POSTRECEIPT)) {
            if (statusCode == 200 || statusCode == 201) {
                // The allocated number is deleted from the device once the server has the receipt;
                // receiptPosting stays set and receiptIssued now blocks another send.
                dao.deleteReceiptNumbersAllocated(receiptNumber);
                receiptIssued("Receipt " + receiptNumber + " issued successfully.");
            } else {
                receiptPosting = false;
                showServerError(statusCode);
            }
        } else if (url.contains(EcollectConstants.SEND_SMS) || url.contains(EcollectConstants.SEND_EMAIL)) {
            if (statusCode == 200 || statusCode == 201) {
                CommonHelper.showCustomAlertSuccess(this, getLayoutInflater(), TAG,
                        url.contains(EcollectConstants.SEND_SMS) ? "Duplicate receipt sent by SMS." : "Duplicate receipt sent by email.");
            } else {
                showServerError(statusCode);
            }
        }
    }

    private void showServerError(int statusCode) {
        // Status 0 is reported as a connection failure, 401 as an authorization failure and
        // anything else with its code.
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
        } else if (statusCode == 401) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                    "Error Code: " + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    // ---------------------------------------------------------------- navigation and buttons

    private void confirmBack() {
        // View mode and an issued receipt leave at once; an unfinished form asks first.
        if (receiptIssued || myReceiptDetails != null) {
            finish();
            return;
        }
        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(this,
                "Are you sure you want to go to the previous page ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        confirmBack();
    }

    /**
     * Dims the view while pressed and runs the action on release. The view gets back the alpha it
     * had before the press, so a button dimmed as unused stays dimmed.
     */
    private void onRelease(final View view, final Runnable action) {
        // A one-element array lets the listener keep the alpha from one event to the next.
        final float[] restingAlpha = {1f};
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true from ACTION_DOWN is what makes the view receive the ACTION_UP
                    // that runs the action.
                    case MotionEvent.ACTION_DOWN:
                        restingAlpha[0] = view.getAlpha();
                        view.setAlpha(0.6f);
                        return true;
                    // The action runs on any ACTION_UP, wherever the finger is lifted.
                    case MotionEvent.ACTION_UP:
                        view.setAlpha(restingAlpha[0]);
                        action.run();
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Views wired through onRelease act on release; the others use plain click listeners.
     */
    private void clickListener() {
        onRelease(myBankLogo, new Runnable() {
            @Override
            public void run() {
                // The bank logo opens MYBANK_URL in a browser, but only when online.
                if (CommonHelper.isOnline(getApplicationContext())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL)));
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                            "Need internet connection to complete this action.");
                }
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(IssueReceiptActivity.this);
            }
        });
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmBack();
            }
        });
        onRelease(backBtn, new Runnable() {
            @Override
            public void run() {
                confirmBack();
            }
        });
        onRelease(homeBtn, new Runnable() {
            @Override
            public void run() {
                // Home closes this screen without the back confirmation, even on an unfinished
                // form.
                startActivity(new Intent(IssueReceiptActivity.this, Home.class));
                finish();
            }
        });
        // Save, reset and print get actions only in form mode.
        if (myReceiptDetails == null) {
            onRelease(saveBtn, new Runnable() {
                @Override
                public void run() {
                    submitReceipt();
                }
            });
            onRelease(resetBtn, new Runnable() {
                @Override
                public void run() {
                    resetForm();
                }
            });
            onRelease(nextBtn, new Runnable() {
                @Override
                public void run() {
                    printReceipt();
                }
            });
        }
        // Also fires for the initial selection, which sets up the layouts for cash.
        paymentModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showModeDetails(parent.getItemAtPosition(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        instrumentDateET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickInstrumentDate();
            }
        });
        payerImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capturePayerImage();
            }
        });
        // Leaving a non-empty account field loads that account, filling only the fields that are
        // blank.
        accountNumberET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String accountNo = accountNumberET.getText().toString().trim();
                if (!hasFocus && !accountNo.equals("")) {
                    loadAccount(accountNo);
                }
            }
        });
        sendSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDuplicateReceipt(true);
            }
        });
        sendEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDuplicateReceipt(false);
            }
        });
    }

    @Override
    public void onUserInteraction() {
        // EcollectHelper.COUNTER_CLASS is cancelled and started again on every touch or key press.
        EcollectHelper.COUNTER_CLASS.cancel();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        EcollectHelper.COUNTER_CLASS.start();
    }
}
