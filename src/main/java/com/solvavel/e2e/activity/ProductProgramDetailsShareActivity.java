/*
 * Shows one product program, passed in the launching intent as JSON, in read-only fields and
 * builds a plain-text summary of it for sharing. onCreate runs in a fixed order: it binds the
 * views, decodes the program, and only then attaches the listeners. setDataTOViews fills the
 * fields and builds mShareMessage. That message is the state the WhatsApp, email and SMS handlers
 * read, and it stays null when no program was decoded. The remaining handlers give visual press
 * feedback, navigate back or to Home, log out, or open the bank website when the device is online.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.ErrorMessagesConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.ProductProgramPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

/**
 * Implementing the two constants interfaces lets their constants be used here without
 * qualification.
 */
public class ProductProgramDetailsShareActivity extends Activity implements ErrorMessagesConstants, BundleConstants {


    public String TAG = "Product Program Activity";
    public EditText mProductET, mProgramNameET, mSubProductET, mProductDiscriptionET, mValidityFromDateET, mIntererstRateET;

    public Button backButton, saveButton, resetButton, forwardButton, dashBoardButton;
    public ProductProgramPojo mSelectedProductProgram;
    public ToggleButton logOut;
    public ImageView mShareViaWhatsAppIV,mShareViaEmailIV,mShareViaMessageIV,back;
    /**
     * Only setDataTOViews or dummyShareMsg assigns this, and each replaces the whole builder. It
     * stays null when no program was decoded, and the share handlers check for that.
     */
    public StringBuilder mShareMessage;
    public ImageView myBankLogo;
    public LinearLayout linearLayout_items;
    public CustomTextView toolbarText;
    public CustomTextView footerTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the inflated layout picks
        // up AppThemePurple.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_program_share_layout);
        // initializeViews must run first because setDataTOViews writes into the EditTexts it
        // binds. Calling it after the bundle step would dereference null fields.
        initializeViews();
        fetchProgramDetailsFromBundle();
        setEventListeners();
    }

    /**
     * Builds fixed sample text in the same label layout as the real message. Unlike
     * setDataTOViews, it includes an Interest Rate line and has no blank line after Sub Product.
     */
    private void dummyShareMsg()
    {
         mShareMessage = new StringBuilder("");
        mShareMessage.append("Program Name         : \t" + "Test Product Name");
        mShareMessage.append("\n");
        mShareMessage.append("Product                   :\t" + "Test Product ");
        mShareMessage.append("\n");
        mShareMessage.append("Sub Product          :\t" + "Test Sub Product Name");
        mShareMessage.append("\n");
        mShareMessage.append("Interest Rate            :\t" + "Test Interest Rate");
        mShareMessage.append("\n");
        mShareMessage.append("Validity                  :\t" );



        mShareMessage.append("Dummy date");
        mShareMessage.append("\n");

        mShareMessage.append("Description              : \t" + "Dummy Description");


        mShareMessage.append("\n");
        mShareMessage.append("Agent Name              : \t" + "test user");
        mShareMessage.append("\n");
        mShareMessage.append("Agent Mobile No      :\t" + "9000000000");

    }
    /**
     * When there is no extras bundle, only a toast is shown. When the bundle exists but fromJson
     * yields null, the fields stay empty and mShareMessage stays null, with no message shown.
     */
    private void fetchProgramDetailsFromBundle(){
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            String selectedProductProgramJson = bundle.getString("selectedProductProgram");
            mSelectedProductProgram = (ProductProgramPojo) UiHelper.fromJson(selectedProductProgramJson, ProductProgramPojo.class);
            if (mSelectedProductProgram!=null){
                setDataTOViews();
            }
        }else{
            UiHelper.showToast(this,"Failed to Fetch Product",Toast.LENGTH_SHORT);
        }
    }

    private void initializeViews (){
        this.myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        this.mProgramNameET = (EditText) findViewById(R.id.programNameET);
        this.mProductET = (EditText) findViewById(R.id.productet);
        this.mSubProductET=(EditText) findViewById(R.id.subproductet);
        this.mProductDiscriptionET=(EditText) findViewById(R.id.programdescriptionet);
        this.mValidityFromDateET=(EditText) findViewById(R.id.validityET);
        this.mIntererstRateET=(EditText) findViewById(R.id.interersterateet);
        this.mShareViaWhatsAppIV=(ImageView) findViewById(R.id.shareViaWhatsAppiv);
        this.mShareViaEmailIV=(ImageView) findViewById(R.id.shareViaEmailiv);
        this.mShareViaMessageIV=(ImageView) findViewById(R.id.shareviamsgiv);
        this.logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);

        // Save, reset and forward are dimmed to 60% opacity, and this class attaches no listeners
        // to them.
        forwardButton.setAlpha((float) .6);saveButton.setAlpha((float) .6);resetButton.setAlpha((float) .6);
        // This id comes from com.solvavel.crop.R. The layout inflated above must contain a view with
        // it, or setOnClickListener below throws.
        back = (ImageView)findViewById(com.solvavel.crop.R.id.back);

        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.ProductProgram));


        // The items container is forced visible here in code, so its visibility in the layout file
        // does not matter.
        linearLayout_items = (LinearLayout)findViewById(R.id.linearLayout_items);
        linearLayout_items.setVisibility(View.VISIBLE);
        // The toolbar back icon does the same as the back button: it calls onBackPressed.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        footerTV = (CustomTextView) findViewById(R.id.footerTV);
        // The footer text is filled with the current date and time by AppUtils.
        AppUtils.setDateandTime(footerTV, this);
    }

    /**
     * Produces lines for Program Name, Product, Sub Product, an empty line, Validity, Description,
     * Agent Name and Agent Mobile No. They are joined by "\n" with no trailing newline.
     * mIntererstRateET is not filled here.
     */
    private void setDataTOViews()
    {

        mProductET.setText(mSelectedProductProgram.getProductName());
        mProgramNameET.setText(mSelectedProductProgram.getProgramName());
        mSubProductET.setText(mSelectedProductProgram.getSubProductName());
        mProductDiscriptionET.setText(mSelectedProductProgram.getDescription());
        // The on-screen range uses a lower-case " to " while the shared text uses " To ". Both
        // format validFrom and validTo with the same DateHelper method.
        mValidityFromDateET.setText(DateHelper.dateFormaterInClinet(mSelectedProductProgram.getValidFrom())+" to "+DateHelper.dateFormaterInClinet(mSelectedProductProgram.getValidTo()));
        mShareMessage = new StringBuilder("");
        mShareMessage.append(UiHelper.newBuilder("Program Name         : \t").append(mSelectedProductProgram.getProgramName()).toString());
        mShareMessage.append("\n");
        mShareMessage.append(UiHelper.newBuilder("Product                   :\t").append(mSelectedProductProgram.getProductName()).toString());
        mShareMessage.append("\n");
        mShareMessage.append(UiHelper.newBuilder("Sub Product          :\t").append(mSelectedProductProgram.getSubProductName()).toString());
        mShareMessage.append("\n");
        // The second newline leaves an empty line between Sub Product and Validity in the shared
        // text.
        mShareMessage.append("\n");
        mShareMessage.append("Validity                  :\t" );
        mShareMessage.append(DateHelper.dateFormaterInClinet(mSelectedProductProgram.getValidFrom())+ " To "+DateHelper.dateFormaterInClinet(mSelectedProductProgram.getValidTo()));
        mShareMessage.append("\n");

        mShareMessage.append(UiHelper.newBuilder("Description              : \t").append(mSelectedProductProgram.getDescription()).toString());


        mShareMessage.append("\n");
        // This reads static agent and profile objects on HomeFragment. If either is null when this
        // screen opens, the call throws a NullPointerException during onCreate.
        mShareMessage.append(UiHelper.newBuilder("Agent Name              : \t").append(HomeFragment.agentObj.getFullName()).toString());
        mShareMessage.append("\n");
        mShareMessage.append(UiHelper.newBuilder("Agent Mobile No      :\t").append(HomeFragment.profileDetails.getPrimaryMobileNumber()).toString());

    }

    private void setEventListeners(){
        // Returning true on ACTION_DOWN is what makes the view receive the later ACTION_UP. Other
        // actions return false and leave the alpha unchanged.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) .6);
                        // PRESSED
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);
                        boolean isOnline = CommonHelper.isOnline(getApplicationContext());
                        if (isOnline) {
                            // This runs only when CommonHelper reports a connection; otherwise a
                            // custom alert explains that internet is needed.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(browserIntent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        // RELEASED
                        return true;
                }
                return false;
            }

        });

        mShareViaWhatsAppIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a built message the tap does nothing.
                if(mShareMessage!=null)
                {
                    PackageManager pm=getPackageManager();
                    try {
                        Intent waIntent = new Intent(Intent.ACTION_SEND);
                        waIntent.setType("text/plain");
                        String text = mShareMessage.toString();
                        // Throws NameNotFoundException when WhatsApp is not installed
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                        // setPackage restricts the send intent to WhatsApp, so the chooser offers
                        // only that app's share targets.
                        waIntent.setPackage("com.whatsapp");
                        waIntent.putExtra(Intent.EXTRA_TEXT, text);
                        startActivity(Intent.createChooser(waIntent, "Share with"));
                    }
                    catch (PackageManager.NameNotFoundException e)
                    {
                        // This is reached only through the getPackageInfo check, when the package
                        // is not found.
                        UiHelper.showToast(ProductProgramDetailsShareActivity.this,"Please Install What's App in your mobile",Toast.LENGTH_SHORT);
                    }
                }

            }
        });


        mShareViaEmailIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null message makes the whole handler a no-op.
                String emailContent = mShareMessage != null ? mShareMessage.toString() : null;
                String recipientsList = "";

                if (emailContent != null) {
                    try {
                        // EXTRA_EMAIL gets a one-element array holding an empty string, so the
                        // user picks the recipient in the mail app.
                        String[] recipientsAll = new String[1];
                        recipientsAll[0] = recipientsList;
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipientsAll);
                        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Product Program");
                        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailContent);
                        // The "message/rfc822" type steers the chooser toward apps that handle
                        // email.
                        shareIntent.setType("message/rfc822");

                        startActivity(Intent.createChooser(shareIntent, "Choose an Email client"));
                    } catch (Exception e) {
                        UiHelper.showToast(ProductProgramDetailsShareActivity.this,"No app found to send email",Toast.LENGTH_SHORT);
                    }
                }
            }
        });




        // Share by SMS on release, with the same dim-on-press feedback as the logo. If
        // mShareMessage is null, its toString throws, and the catch below turns that into the "SMS
        // faild" toast.
        this.mShareViaMessageIV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        mShareViaMessageIV.setAlpha((float) .6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        mShareViaMessageIV.setAlpha((float) 1);

                        try {
                            String message = mShareMessage.toString();
                            if(message!=null) {
                                //Check mobile has sim or not
                                TelephonyManager telephonyManager = (TelephonyManager) getApplication().getSystemService(
                                        TELEPHONY_SERVICE);

                                // Only SIM_STATE_ABSENT blocks sending. Every other SIM state,
                                // including unknown or locked, goes on to open the SMS app.
                                if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {

                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                                    // An "sms:" URI with no number opens the messaging app, and
                                    // the "sms_body" extra pre-fills it with the summary.
                                    sendIntent.setData(Uri.parse("sms:"));
                                    sendIntent.putExtra("sms_body", message);
                                    startActivity(sendIntent);
                                }else // no sim
                                    Toast.makeText(getApplicationContext(), "No Sim Card!", Toast.LENGTH_LONG).show();
                            }
                        } catch(Exception ex) {
                            UiHelper.showToast(ProductProgramDetailsShareActivity.this,"SMS faild, please try again later!",Toast.LENGTH_LONG);
                        }
                        return true;
                }
                return false;
            }
        });




        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CommonHelper handles the whole logout; this activity only passes itself as the
                // context.
                CommonHelper.logout(ProductProgramDetailsShareActivity.this);
            }
        });

        // Dims on press and calls onBackPressed on release, the same action as the toolbar back
        // icon.
        this.backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha((float) .6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha((float) 1);
                        ProductProgramDetailsShareActivity.this.onBackPressed();
                        return true;
                }
                return false;
            }
        });

        // Home is started with a plain intent and no flags, and this activity is not finished, so
        // it stays on the back stack beneath Home.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                       dashBoardButton.setAlpha((float) .6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha((float) 1);
                        Intent intent = new Intent(ProductProgramDetailsShareActivity.this,Home.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });

    }

}
