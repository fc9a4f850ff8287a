/*
 * Drives the first page of an insurance lead form, where the user picks a policy type, fills
 * personal and address fields, a birth date and a gender, and takes a profile photo. onCreate
 * finds the views and fills the spinners. It then either refills the form from the level-one and
 * level-two objects passed in the intent, or waits for a policy choice that reveals the form. A
 * photo goes from the camera through an EXIF rotation fix and an external crop, or a scaled
 * thumbnail when no crop app exists, into the static Insurance_Helper fields; mCurrentPhotoPath is
 * shared across those steps as the file being worked on. On forward, validateFields must pass,
 * then saveUiData snapshots the fields into levelOneData, which is sent with levelTwoData to the
 * level-two screen.
 */
package com.solvavel.e2e.insurance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.UiHelper;

/**
 * View references are public fields filled by initializeUiElements, so none of them may be touched
 * before onCreate has called it.
 */
public class InsuranceLevelOne extends Activity
{
    public LinearLayout insuranceLayout;
    /**
     * Extra key for the level-one object, used when sending it to level two and when reading it
     * back in onCreate; the level-two object travels under the literal "PART_TWO" instead.
     */
    public static String PART_ONE_KEY="PART_ONE_KEY";
    public Button forwardButton,backButton,dashboardButton,cancelButton,level2Button;
    public ToggleButton logoutButton;
    public Button saveButton;
    public CustomEditText proposedInsuredName,formerName,homeNumber,legalResidenceAddressStreet,legalResidenceAddressState,legalResidenceAddressZip,mailingAddressStreet,mailingAddressState,
                           mailingAddressZip,stateOfIssue,socialSecurityNumber,DriverLicenseNumber,bussinessPhoneNumber,birthPlace,occupation,duties;
    /**
     * birthDate is a button, not an edit text: its text is set only by the date picker or by
     * restored data, and the checks read it directly rather than through UiHelper.getTrimmedText.
     */
    public CustomButton birthDate;
    /**
     * The order of genderList matters, because fillViewsWithSavedData selects positions 1 and 2
     * for male and female; inserting an item before them would shift the restored selection.
     */
    public List<String> genderList,policyList;
    public Spinner gender,policySpinner;
    /**
     * Absolute path of the photo file being processed. createImageFile sets it, rotatePhoto,
     * getBitmap and saveBitmap read it, and it is set back to null once the final image is
     * recorded in Insurance_Helper.FILE_PATH_PROFILE_IMAGE.
     */
    public String mCurrentPhotoPath;
    public ImageView addLeadImageView;
    /**
     * Request codes that onActivityResult uses to tell results apart; capture and crop each return
     * before the generic branch, and only LOAD_IMAGE_RESULTS reaches the gallery lookup at the
     * end.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    public static final int REQUEST_IMAGE_ALBUM = 2;
    public static final int REQUEST_IMAGE_CROP = 3;
    public static final int LOAD_IMAGE_RESULTS = 7;
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * File Uri of the captured photo. It is handed to the crop intent and used by rotatePhoto when
     * mCurrentPhotoPath is null; an album result also overwrites it.
     */
    public Uri contentUri;
    public static final String FEATURE_NAME = "";
    /**
     * Suffix added to a field label in validation alerts, e.g. "Home Phone Number cannot be
     * empty".
     */
    public static final String CANNOT_BE_EMPTY = "cannot be empty";
    public static final String TAG_PROFILE_IMAGE = "PROFILE IMAGE";


    /**
     * Labels recolored by markMandatoryFields: red while the matching required field is empty,
     * black once it is filled.
     */
    public CustomTextView proposedInsuredNameTV,homeNumberTV,legalResidenceAddressStreetTV,legalResidenceAddressStateTV,legalResidenceAddressZipTV,mailingAddressStreetTV,
            mailingAddressStateTV,mailingAddressZipTV,birthDateTV,socialSecurityNumberTV,DriverLicenseNumberTV,genderTV;


    /**
     * Static, so it outlives any one instance of this activity; both the crop branch and the
     * gallery branch of onActivityResult assign it.
     */
    public static File payeeImage;
    /**
     * Today's date, captured when the birth-date picker opens and passed as the picker's starting
     * day.
     */
    public int mYear;
    public int mMonth;
    public int mDay;
    /**
     * Snapshot of the form, built by saveUiData or restored from the intent; levelTwoData is only
     * carried through, so entries made on level two survive a trip back to this page.
     */
    public InsuranceLevelOnePojo levelOneData = null;
    public InsuranceLevelTwoPojo levelTwoData = null;
   
    /**
     * Empties every text field, returns the gender spinner to its placeholder and focuses the name
     * field. The policy spinner and the profile image are left as they are, which is why the reset
     * dialog clears the image separately.
     */
    private void clearAllFields()
    {
        proposedInsuredName.setText("");
        formerName.setText("");
        homeNumber.setText("");
        legalResidenceAddressStreet.setText("");
        legalResidenceAddressState.setText("");
        legalResidenceAddressZip.setText("");
        mailingAddressStreet.setText("");
        mailingAddressState.setText("");
        mailingAddressZip.setText("");
        birthDate.setText("");
        birthPlace.setText("");
        socialSecurityNumber.setText("");
        DriverLicenseNumber.setText("");
        stateOfIssue.setText("");
        bussinessPhoneNumber.setText("");
        occupation.setText("");
        duties.setText("");
        gender.setSelection(0);
        CommonHelper.focusEditText(proposedInsuredName);
    }
    /**
     * Creates an empty file in the shared Pictures directory for the camera to write into, named
     * "JPEG_" plus a yyyyMMdd_HHmmss stamp and "_". Its absolute path is stored in
     * mCurrentPhotoPath as a side effect, and the later rotation, decode and save steps all depend
     * on that.
     */
    @SuppressLint("SimpleDateFormat") private File createImageFile() throws IOException
    {
        String timeStamp=new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName=UiHelper.concat("JPEG_",timeStamp,"_");
        File storageDir=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // createTempFile puts a generated part between prefix and suffix, so two captures within
        // the same second still get distinct names.
        File image=File.createTempFile(imageFileName,".jpg",storageDir);
        mCurrentPhotoPath=image.getAbsolutePath();
        return image;
    }

    /**
     * The placeholder comes first, so position 0 means no gender is chosen; validateFields and
     * markMandatoryFields both compare against this exact text.
     */
    private void createSpinnerData()
    {
        genderList=new ArrayList<>();
        genderList.add("Select Gender");
        genderList.add("Male");
        genderList.add("Female");
    }

    /**
     * Asks an external crop activity for a square 256x256 picture, returned inline in the result's
     * "data" extra under REQUEST_IMAGE_CROP. If no activity handles the action,
     * startActivityForResult throws, and onActivityResult uses the captured picture, scaled to
     * 256x256, instead.
     */
    private void cropImage(Uri picUri)
    {
        // call the standard crop action intent (the user device may not
        // support it)
        Intent cropIntent=new Intent("com.android.camera.action.CROP");
        // indicate image type and Uri
        cropIntent.setDataAndType(picUri,"image/*");
        // set crop properties
        cropIntent.putExtra("crop","true");
        // indicate aspect of desired crop
        cropIntent.putExtra("aspectX",1);
        cropIntent.putExtra("aspectY",1);
        // indicate output X and Y
        cropIntent.putExtra("outputX",256);
        cropIntent.putExtra("outputY",256);
        // retrieve data on return
        cropIntent.putExtra("return-data",true);
        // start the activity - we handle returning in onActivityResult
        startActivityForResult(cropIntent,REQUEST_IMAGE_CROP);
    }
    /**
     * Copies levelOneData back into the views; onCreate calls it only after the intent supplied
     * that object. Gender is matched without regard to case against the text that saveUiData
     * stored: "Male" selects position 1, "Female" position 2, and any other value, such as the
     * placeholder, leaves the spinner where it is.
     */
    private void fillViewsWithSavedData()
    {
       InsuranceLevelOnePojo pojoData = levelOneData;
        proposedInsuredName.setText(pojoData.getProposedInsuredName());
            formerName.setText(pojoData.getFormerName());
            homeNumber.setText(pojoData.getHomeNumber());
            legalResidenceAddressStreet.setText(pojoData.getLegalResidenceAddressStreet());
            legalResidenceAddressState.setText(pojoData.getLegalResidenceAddressState());
            legalResidenceAddressZip.setText(pojoData.getLegalResidenceAddressZip());
            mailingAddressStreet.setText(pojoData.getMailingAddressStreet());
            mailingAddressState.setText(pojoData.getMailingAddressState());
            mailingAddressZip.setText(pojoData.getMailingAddressZip());
            // The birth date is restored as stored, in the day-month-year form the picker wrote,
            // e.g. "5-3-1990".
            birthDate.setText(pojoData.getBirthDate());
            birthPlace.setText(pojoData.getBirthPlace());
            socialSecurityNumber.setText(pojoData.getSocialSecurityNumber());
            DriverLicenseNumber.setText(pojoData.getDriverLicenseNumber());
            stateOfIssue.setText(pojoData.getStateOfIssue());
            bussinessPhoneNumber.setText(pojoData.getBussinessPhoneNumber());
            occupation.setText(pojoData.getOccupation());
            duties.setText(pojoData.getDuties());
        /*setting the lead gender*/
        if(pojoData.getGender().equalsIgnoreCase("male"))
        {
            gender.setSelection(1);
        }
        else if(pojoData.getGender().equalsIgnoreCase("female"))
        {
            gender.setSelection(2);
        }
        /*gender setting done*/
    }
    /*
    * Description: method to initialize all UI elements.
     */
    private void initializeUiElements()
    {
        /* Findviews */
        addLeadImageView=(ImageView)findViewById(R.id.level1_profile_image);
        // Each lookup must follow setContentView in onCreate; before the layout is inflated,
        // findViewById returns null and the later calls on these fields would fail.
        insuranceLayout = (LinearLayout)findViewById(R.id.insuranceLayout);
        proposedInsuredName=(CustomEditText)findViewById(R.id.proposedInsuredNameET);
        formerName=(CustomEditText)findViewById(R.id.formerNameET);
        homeNumber=(CustomEditText)findViewById(R.id.homeNumberET);
        legalResidenceAddressStreet=(CustomEditText)findViewById(R.id.legalResidenceAddressStreetET);
        legalResidenceAddressState=(CustomEditText)findViewById(R.id.legalResidenceAddressStateET);
        legalResidenceAddressZip=(CustomEditText)findViewById(R.id.legalResidenceAddressZipET);
        mailingAddressStreet=(CustomEditText)findViewById(R.id.mailingAddressStreetET);
        mailingAddressState=(CustomEditText)findViewById(R.id.mailingAddressStateET);
        mailingAddressZip=(CustomEditText)findViewById(R.id.mailingAddressZipET);
        birthDate=(CustomButton)findViewById(R.id.dobET);
        birthPlace=(CustomEditText)findViewById(R.id.birthPlaceET);
        socialSecurityNumber=(CustomEditText)findViewById(R.id.ssnET);
        DriverLicenseNumber=(CustomEditText)findViewById(R.id.dlnET);
        stateOfIssue=(CustomEditText)findViewById(R.id.stateOfIssueET);
        bussinessPhoneNumber=(CustomEditText)findViewById(R.id.bussinessPhoneNumberET);
        occupation=(CustomEditText)findViewById(R.id.occupationET);
        duties=(CustomEditText)findViewById(R.id.dutiesET);
        gender=(Spinner)findViewById(R.id.gender);
        /*spinner*/
        policySpinner=(Spinner)findViewById(R.id.part1_policy_type);
        /*spinner*/
        level2Button=(Button)findViewById(R.id.level2Button);
        // The level-two shortcut is hidden on this page, so level two is reached only through the
        // forward button and its validation.
        level2Button.setVisibility(View.GONE);
        forwardButton=(Button)findViewById(R.id.nextbtn);
        backButton=(Button)findViewById(R.id.backbutton);
        // The back button is only dimmed to half opacity; no listener is attached to it here.
        backButton.setAlpha(0.5f);
        cancelButton=(Button)findViewById(R.id.resetbtn);
        dashboardButton=(Button)findViewById(R.id.homebutton);
        saveButton=(Button)findViewById(R.id.savebtn);
         /*Logout*/
         logoutButton=(ToggleButton)findViewById(R.id.issuereceiptlogout);
         /*/Logout*/

        proposedInsuredNameTV=(CustomTextView)findViewById(R.id.proposedInsuredNameTV);
        homeNumberTV=(CustomTextView)findViewById(R.id.homeNumberTV);
        legalResidenceAddressStreetTV=(CustomTextView)findViewById(R.id.legalResidenceAddressStreetTV);
        legalResidenceAddressStateTV=(CustomTextView)findViewById(R.id.legalResidenceAddressStateTV);
        legalResidenceAddressZipTV=(CustomTextView)findViewById(R.id.legalResidenceAddressZipTV);
        mailingAddressStreetTV=(CustomTextView)findViewById(R.id.mailingAddressStreetTV);
        mailingAddressStateTV=(CustomTextView)findViewById(R.id.mailingAddressStateTV);
        mailingAddressZipTV=(CustomTextView)findViewById(R.id.mailingAddressZipTV);
        birthDateTV=(CustomTextView)findViewById(R.id.dobTV);
        socialSecurityNumberTV=(CustomTextView)findViewById(R.id.ssnTV);
        DriverLicenseNumberTV=(CustomTextView)findViewById(R.id.dlnTV);
        genderTV=(CustomTextView)findViewById(R.id.genderTV);
        /*//Findviews*/
    }
    /**
     * Recolors every required label in one pass, unlike validateFields, which stops at the first
     * gap; running it first lets the user see all missing fields in red at once. Gender counts as
     * missing while the placeholder is selected.
     */
    private void markMandatoryFields()
    {
        String proposedInsuredNameString = UiHelper.getTrimmedText(proposedInsuredName);
        String homeNumberString = UiHelper.getTrimmedText(homeNumber);
        String legalResidenceAddressStreetString = UiHelper.getTrimmedText(legalResidenceAddressStreet);
        String legalResidenceAddressStateString = UiHelper.getTrimmedText(legalResidenceAddressState);
        String legalResidenceAddressZipString = UiHelper.getTrimmedText(legalResidenceAddressZip);
        String mailingAddressStreetString = UiHelper.getTrimmedText(mailingAddressStreet);
        String mailingAddressStateString = UiHelper.getTrimmedText(mailingAddressState);
        String mailingAddressZipString = UiHelper.getTrimmedText(mailingAddressZip);
        // birthDate is a CustomButton, so its text is read and trimmed directly.
        String birthDateString = birthDate.getText().toString().trim();
        String socialSecurityNumberString = UiHelper.getTrimmedText(socialSecurityNumber);
        String DriverLicenseNumberString = UiHelper.getTrimmedText(DriverLicenseNumber);
        // getSelectedItem needs the adapter that setContentToSpinners installs, so this must not
        // run before onCreate has set it up.
        String genderString = gender.getSelectedItem().toString();
        /*proposedInsuredName mandatory*/
        if(proposedInsuredNameString!=null && !proposedInsuredNameString.equals(""))
            proposedInsuredNameTV.setTextColor(Color.BLACK);
        else
            proposedInsuredNameTV.setTextColor(Color.RED);
        /*proposedInsuredName mandatory end*/
        /*homeNumberString mandatory*/
        if(homeNumberString!=null && !homeNumberString.equals(""))
            homeNumberTV.setTextColor(Color.BLACK);
        else
            homeNumberTV.setTextColor(Color.RED);
        /*homeNumberString mandatory end*/
        /*legalResidenceAddressStreetString mandatory*/
        if(legalResidenceAddressStreetString!=null && !legalResidenceAddressStreetString.equals(""))
            legalResidenceAddressStreetTV.setTextColor(Color.BLACK);
        else
            legalResidenceAddressStreetTV.setTextColor(Color.RED);
        /*legalResidenceAddressStreetString mandatory end*/
        /*legalResidenceAddressStateString mandatory*/
        if(legalResidenceAddressStateString!=null && !legalResidenceAddressStateString.equals(""))
            legalResidenceAddressStateTV.setTextColor(Color.BLACK);
        else
            legalResidenceAddressStateTV.setTextColor(Color.RED);
        /*legalResidenceAddressStateString mandatory end*/
        /*legalResidenceAddressZipString mandatory*/
        if(legalResidenceAddressZipString!=null && !legalResidenceAddressZipString.equals(""))
            legalResidenceAddressZipTV.setTextColor(Color.BLACK);
        else
            legalResidenceAddressZipTV.setTextColor(Color.RED);
        /*legalResidenceAddressZipString mandatory end*/
        /*mailingAddressStreetString mandatory*/
        if(mailingAddressStreetString!=null && !mailingAddressStreetString.equals(""))
            mailingAddressStreetTV.setTextColor(Color.BLACK);
        else
            mailingAddressStreetTV.setTextColor(Color.RED);
        /*mailingAddressStreetString mandatory end*/
        /*mailingAddressStateString mandatory*/
        if(mailingAddressStateString!=null && !mailingAddressStateString.equals(""))
            mailingAddressStateTV.setTextColor(Color.BLACK);
        else
            mailingAddressStateTV.setTextColor(Color.RED);
        /*mailingAddressStateString mandatory end*/
        /*mailingAddressZipString mandatory*/
        if(mailingAddressZipString!=null && !mailingAddressZipString.equals(""))
            mailingAddressZipTV.setTextColor(Color.BLACK);
        else
            mailingAddressZipTV.setTextColor(Color.RED);
        /*mailingAddressZipString mandatory end*/
        /*birthDateString mandatory*/
        if(birthDateString!=null && !birthDateString.equals(""))
            birthDateTV.setTextColor(Color.BLACK);
        else
            birthDateTV.setTextColor(Color.RED);
        /*birthDateString mandatory end*/
        /*socialSecurityNumberString mandatory*/
        if(socialSecurityNumberString!=null && !socialSecurityNumberString.equals(""))
            socialSecurityNumberTV.setTextColor(Color.BLACK);
        else
            socialSecurityNumberTV.setTextColor(Color.RED);
        /*socialSecurityNumberString mandatory end*/
        /*DriverLicenseNumberString mandatory*/
        if(DriverLicenseNumberString!=null && !DriverLicenseNumberString.equals(""))
            DriverLicenseNumberTV.setTextColor(Color.BLACK);
        else
            DriverLicenseNumberTV.setTextColor(Color.RED);
        /*DriverLicenseNumberString mandatory end*/
        /*genderString mandatory*/
        if(genderString!=null && !genderString.equals("") && !genderString.equalsIgnoreCase("Select Gender"))
            genderTV.setTextColor(Color.BLACK);
        else
            genderTV.setTextColor(Color.RED);
        /*genderString mandatory end*/
    }
    /**
     * Returns a copy of source turned clockwise by angle degrees, or source itself when angle is
     * 0, when source is null, or when memory runs out. The output is sized to the rotated bounds,
     * so a 4000x3000 photo turned by 90 comes back 3000x4000.
     */
    private Bitmap rotate(Bitmap source, int angle)
    {
        if(angle== 0|| source==null)
            return source;
        Matrix matrix=new Matrix();
        // The pivot point does not move the result, because createBitmap shifts the transformed
        // bounds back to the origin.
        matrix.setRotate(angle,source.getWidth(),source.getHeight());
        Bitmap result;
        try
        {
            result=Bitmap.createBitmap(source,0,0,source.getWidth(),source.getHeight(),matrix,true);
            // createBitmap can return the same object, so source is recycled only when a distinct
            // copy exists; after this only the returned bitmap may be used.
            if(source!=result)
                source.recycle();
            source=null;
            return result;
        }
        catch(OutOfMemoryError error)
        {
            // On OutOfMemoryError the unrotated source is returned intact, and rotatePhoto then
            // writes the original pixels back unchanged.
            error.printStackTrace();
            return source;
        }
    }

    /**
     * Overwrites the file at mCurrentPhotoPath with the bitmap as JPEG at quality 100, the top of
     * the 0 to 100 scale; mCurrentPhotoPath must be set when it is called. Bitmap.compress writes
     * no EXIF data, so the saved file no longer carries the camera's orientation tag.
     */
    private void saveBitmap(Bitmap bitmap)
    {
        File file=new File(mCurrentPhotoPath);
        FileOutputStream fileOutputStream=null;
        try
        {
            fileOutputStream = new FileOutputStream(file);
        }
        catch(FileNotFoundException e)
        {
            //Do Nothing
        }
        try
        {
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
        }
        finally
        {
            try
            {
                fileOutputStream.close();
            }
            catch(IOException e)
            {
                //Do Nothing
            }
        }
    }

    /**
     * Builds a new level-one object from the current view text and replaces levelOneData with it.
     * Values are stored untrimmed, and gender is the selected spinner text, which
     * fillViewsWithSavedData later maps back to a position. It is called only after validateFields
     * has passed.
     */
    private void saveUiData()
    {
        InsuranceLevelOnePojo pojo=new InsuranceLevelOnePojo();
        pojo.setProposedInsuredName(proposedInsuredName.getText().toString());
        pojo.setFormerName(formerName.getText().toString());
        pojo.setBirthDate(birthDate.getText().toString());
        pojo.setBirthPlace(birthPlace.getText().toString());
        pojo.setBussinessPhoneNumber(bussinessPhoneNumber.getText().toString());
        pojo.setDriverLicenseNumber(DriverLicenseNumber.getText().toString());
        pojo.setDuties(duties.getText().toString());
        pojo.setGender(gender.getSelectedItem().toString());
        pojo.setHomeNumber(homeNumber.getText().toString());
        pojo.setLegalResidenceAddressState(legalResidenceAddressState.getText().toString());
        pojo.setLegalResidenceAddressStreet(legalResidenceAddressStreet.getText().toString());
        pojo.setLegalResidenceAddressZip(legalResidenceAddressZip.getText().toString());
        pojo.setMailingAddressState(mailingAddressState.getText().toString());
        pojo.setMailingAddressStreet(mailingAddressStreet.getText().toString());
        pojo.setMailingAddressZip(mailingAddressZip.getText().toString());
        pojo.setOccupation(occupation.getText().toString());
        pojo.setProposedInsuredName(proposedInsuredName.getText().toString());
        pojo.setSocialSecurityNumber(socialSecurityNumber.getText().toString());
        pojo.setStateOfIssue(stateOfIssue.getText().toString());
        levelOneData = pojo;
    }

    /**
     * Attaches every click handler. It must run after initializeUiElements, and onCreate calls it
     * on both the fresh path and the restored path.
     */
    private void setActionsToViews()
    {
        addLeadImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                try
                {
                    // When the camera check fails, an alert is shown and no photo file is created.
                    if(CommonHelper.isDeviceSupportCamera(getApplicationContext()))
                    {
                        dispatchTakePictureIntent();
                    }
                    else
                    {
                        CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), "Camera Feature", "Device doesn't support camera");
                    }
                }
                catch(Exception e)
                {
                    UiHelper.newBuilder("Error while capturing image ").append(e.toString()).toString();
                }
            }
        });
        birthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The picker always opens on today's date, not on a birth date already entered.
                final Calendar c =Calendar.getInstance();
                mYear=c.get(Calendar.YEAR);//current year
                mMonth=c.get(Calendar.MONTH);//current month
                mDay = c.get(Calendar.DAY_OF_MONTH);//current day
                // date picker dialog
                DatePickerDialog datePickerDialog = DatePickerHelper.getDatePickerDialogWithConstraints(InsuranceLevelOne.this,
                 new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth)
                    {
                        // monthOfYear is zero-based, so dayOfMonth 5, monthOfYear 2 and year 1990
                        // give "5-3-1990"; day and month are not zero-padded.
                        birthDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }
                },mYear,mMonth,mDay,1);
                datePickerDialog.show();
            }
        });
        /*onClick forward button*/
        forwardButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                // On failure, validateFields has already shown an alert for the first problem, and
                // the page stays open.
                if(validateFields())
                {
                    /*saving level 1 UI data*/
                    saveUiData();
                    /*saving level 1 UI data end*/
                    Intent part2Page = new Intent(InsuranceLevelOne.this,InsuranceLevelTwo.class);
                    // Both objects travel as Serializable extras; onCreate reads the same keys
                    // when level two sends the user back.
                    part2Page.putExtra(PART_ONE_KEY, levelOneData);
                    part2Page.putExtra("PART_TWO", levelTwoData);
                    // moveTaskToBack(false) has an effect only when this activity is the root of
                    // its task. finish then removes this page, and startActivity still works
                    // afterwards because the activity has not yet been destroyed.
                    moveTaskToBack(false);
                    finish();
                    startActivity(part2Page);
                }
            }
        });
        /*onClick forward button end*/
        /* ONCLICK ALERT FOR DASHBOARD*/
        dashboardButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Asks for confirmation first: Yes closes this page and opens Home, dropping any
                // unsaved input, and No just dismisses the dialog.
                AlertDialog.Builder alert = new AlertDialog.Builder(InsuranceLevelOne.this);
                alert.setMessage("Are you sure you want to go back ?").setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                                Intent ii = new Intent(InsuranceLevelOne.this, Home.class);
                                startActivity(ii);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertdialog = alert.create();
                alertdialog.show();
            }
        });
		/* ONCLICK ALERT FOR DASHBOARD ENDS */
        /*Reset button*/
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        InsuranceLevelOne.this);
                builder.setMessage("Do you want to Reset all fields ?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        // Reset clears the text fields, the static LEADIMAGE that
                                        // validation checks, and the preview, which goes back to
                                        // the placeholder drawable; validation then demands a
                                        // photo again.
                                        clearAllFields();
                                        Insurance_Helper.LEADIMAGE = null;
                                        addLeadImageView.setImageBitmap(null);
                                        addLeadImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.photo_edit));
                                    }
                                }
                        )
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                    }
                                }
                        );
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        /*Reset button*/

     		/*logout*/
         logoutButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v)
             {
                 // Logout is delegated to CommonHelper with this activity as its context.
                 CommonHelper.logout(InsuranceLevelOne.this);
             }
         });
     		/*/logout*/
    }
    /**
     * Dims the save button and clears its selected state; the button stays clickable, since
     * setEnabled is not called.
     */
    private void setButtonsDisabled()
    {
        saveButton.setAlpha(0.50f);
        saveButton.setSelected(false);
    }

    /**
     * Fills the policy spinner and ties the form to it. Position 0, "Select Policy", hides the
     * whole form and dims and disables forward and reset; any other position shows them. A Spinner
     * reports its initial selection through onItemSelected after layout, so a fresh screen starts
     * with the form hidden.
     */
    private void setContentToPolicySpinners()
    {
        policyList = new ArrayList<>();
        policyList.add("Select Policy");
        policyList.add("Endowment Plan");
        policyList.add("Health Insurance");
        policyList.add("Pension Plan");
        policyList.add("Term Insurance");
        policyList.add("Unit linked Insurance");
        /* Selection Adaptor Set*/
        CustomGenderSpinnerAdaptor adapter =new CustomGenderSpinnerAdaptor(InsuranceLevelOne.this,policyList);
        policySpinner.setAdapter(adapter);
        policySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if(position == 0)
                {
                    insuranceLayout.setVisibility(View.GONE);
                    forwardButton.setEnabled(false);
                    forwardButton.setAlpha(0.6f);

                    cancelButton.setEnabled(false);
                    cancelButton.setAlpha(0.6f);
                }
                else
                {
                    insuranceLayout.setVisibility(View.VISIBLE);
                    forwardButton.setEnabled(true);
                    forwardButton.setAlpha(1.0f);

                    cancelButton.setEnabled(true);
                    cancelButton.setAlpha(1.0f);
                    // Each change to a different policy wipes the entered fields through
                    // clearAllFields, while the photo is kept.
                    clearAllFields();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });


    }

    /**
     * Uses the same adapter class as the policy spinner, fed the gender list that
     * createSpinnerData builds.
     */
    private void setContentToSpinners()
    {
        createSpinnerData();
        /* Selection Adaptor Set*/
        CustomGenderSpinnerAdaptor adapter =new CustomGenderSpinnerAdaptor(InsuranceLevelOne.this,genderList);
        gender.setAdapter(adapter);
    }

    /**
     * Returns true only if a profile image exists and every required field is filled.
     * markMandatoryFields recolors all labels first; the if/else chain then checks in screen order
     * and reports only the first failure. For example, with the photo taken and the name filled
     * but the home number blank, it focuses homeNumber, shows "Home Phone Number cannot be empty"
     * and returns false. Former name, birth place, state of issue, business phone, occupation and
     * duties are not checked.
     */
    private boolean validateFields()
    {
        boolean isValidated=true;
        /*Mandatory Fields*/
       
        markMandatoryFields();
        String proposedInsuredNameString = UiHelper.getTrimmedText(proposedInsuredName);
        String homeNumberString = UiHelper.getTrimmedText(homeNumber);
        String legalResidenceAddressStreetString = UiHelper.getTrimmedText(legalResidenceAddressStreet);
        String legalResidenceAddressStateString = UiHelper.getTrimmedText(legalResidenceAddressState);
        String legalResidenceAddressZipString = UiHelper.getTrimmedText(legalResidenceAddressZip);
        String mailingAddressStreetString = UiHelper.getTrimmedText(mailingAddressStreet);
        String mailingAddressStateString = UiHelper.getTrimmedText(mailingAddressState);
        String mailingAddressZipString = UiHelper.getTrimmedText(mailingAddressZip);
        String birthDateString = birthDate.getText().toString().trim();
        String socialSecurityNumberString = UiHelper.getTrimmedText(socialSecurityNumber);
        String DriverLicenseNumberString = UiHelper.getTrimmedText(DriverLicenseNumber);
        String genderString = gender.getSelectedItem().toString();

        /*Mandatory Fields*/
        if (Insurance_Helper.LEADIMAGE == null)
        {
            // The photo is checked first, through the static Insurance_Helper.LEADIMAGE, which
            // only the crop and thumbnail branches of onActivityResult set and which reset clears.
            isValidated = false;
            CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURE_NAME,"Profile Image is mandatory");
        }
        else if (proposedInsuredNameString.isEmpty())
        {
            isValidated = false;
            CommonHelper.focusEditText(proposedInsuredName);
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME,"Proposed Insured's Name " + CANNOT_BE_EMPTY);
        }
        else if (homeNumberString.isEmpty()) {
            isValidated = false;
            CommonHelper.focusEditText(homeNumber);
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME,"Home Phone Number " + CANNOT_BE_EMPTY);
        } else if (legalResidenceAddressStreetString.isEmpty()) {
            isValidated = false;
            CommonHelper.focusEditText(legalResidenceAddressStreet);
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME,"Legal Residence Address (Street No., Apt. No.) " + CANNOT_BE_EMPTY);
        } else if (legalResidenceAddressStateString.isEmpty()) {
            isValidated = false;
            CommonHelper.focusEditText(legalResidenceAddressState);
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME,"Legal Residence Address (City, State) " + CANNOT_BE_EMPTY);
        } else if (legalResidenceAddressZipString.isEmpty()) {
            isValidated = false;
            CommonHelper.focusEditText(legalResidenceAddressZip);
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME,"Legal Residence Address (Zip) " + CANNOT_BE_EMPTY);
        } else if (mailingAddressStreetString.isEmpty()) {
            isValidated = false;
            CommonHelper.focusEditText(mailingAddressStreet);
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME,"Mailing Address (Street No., Apt. No.) " + CANNOT_BE_EMPTY);
        } else if (mailingAddressStateString.isEmpty()) {
            isValidated = false;
            CommonHelper.focusEditText(mailingAddressState);
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME,"Mailing Address (City, State) " + CANNOT_BE_EMPTY);
        } else if (mailingAddressZipString.isEmpty()) {
            isValidated = false;
            CommonHelper.focusEditText(mailingAddressZip);
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME,"Mailing Address (Zip) " + CANNOT_BE_EMPTY);
        } else if (birthDateString.isEmpty()) {
            // No focus call here, because the birth date is a button that opens a picker rather
            // than an editable field.
            isValidated = false;
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME,"Birth Date " + CANNOT_BE_EMPTY);
        } else if (socialSecurityNumberString.isEmpty()) {
            isValidated = false;
            CommonHelper.focusEditText(socialSecurityNumber);
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME,"Social Security Number " + CANNOT_BE_EMPTY);
        } else if (DriverLicenseNumberString.isEmpty()) {
            isValidated = false;
            CommonHelper.focusEditText(DriverLicenseNumber);
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME,"Driver\u2019s License Number " + CANNOT_BE_EMPTY);
        }else if(genderString.equalsIgnoreCase("Select Gender"))
        {
            isValidated=false;
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),FEATURE_NAME,"Gender is Mandatory");
        }
        /*Validation End*/
     
        return isValidated;
    }

    /*Capture Image Using Device Camera*/

    public void dispatchTakePictureIntent()
    {
        // Launches the camera only when some app handles ACTION_IMAGE_CAPTURE and the target file
        // was created; otherwise, and on any exception, nothing happens and no alert is shown.
        // EXTRA_OUTPUT makes the camera write the full-size photo into that file, which is why the
        // result handler reads mCurrentPhotoPath rather than the returned intent.
        try
        {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(getPackageManager()) != null)
            {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    String p = "" + photoFile.exists();
                    String k = "" + photoFile.getPath();
                } catch (Exception ex) {
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // contentUri keeps the same file Uri, so cropImage and rotatePhoto can find
                    // the photo after the camera returns.
                    contentUri = Uri.fromFile(photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                }
            }
        }
        catch(Exception e)
        {
            //Do Nothing
        }
    }

    /**
     * Decodes the full image at mCurrentPhotoPath at its stored size. It returns null when the
     * file cannot be opened, reading fails or memory runs out, so callers must check for null;
     * inTempStorage gives the decoder a 32 KB scratch buffer.
     */
    public Bitmap getBitmap()
    {
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inInputShareable=true;
        options.inDither=false;
        options.inTempStorage=new byte[32 * 1024];
        options.inPurgeable=true;
        options.inJustDecodeBounds=false;
        File file=new File(mCurrentPhotoPath);
        FileInputStream fileInputStream=null;
        Bitmap bitmap=null;
        try
        {
            fileInputStream = new FileInputStream(file);
        }
        catch(FileNotFoundException e)
        {
           //Do Nothing
        }
        if(fileInputStream!=null)
        {
            try
            {
                // The stream is closed in finally whether decoding succeeds, fails or runs out of
                // memory.
                bitmap = BitmapFactory.decodeFileDescriptor(fileInputStream.getFD(), null, options);
            } catch(IOException e1)
            {
                //Do Nothing
            }
            catch(OutOfMemoryError e3)
            {
                //Do Nothing
            }
            finally
            {
                try
                {
                    fileInputStream.close();
                }
                catch(IOException e2)
                {
                    //Do Nothing
                }
            }
        }
        return bitmap;
    }
    
     /*Description:method to check any camera is supported by device */
   public boolean isDeviceSupportCamera(Context context)
   {
       // True when the device reports either a front camera or a back camera.
       if(context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)||context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
       {
           return true;
       }
       return false;
   }
    /**
     * Handles results by requestCode. For a capture, it fixes the rotation and starts the crop,
     * or, when no crop app exists, cuts a 256x256 thumbnail, shows and stores it, and writes it
     * back to the same file. For a crop, the returned bitmap replaces the file's content and
     * becomes the profile image. For a gallery pick, the item is resolved to a file in payeeImage,
     * and an album result only stores the returned Uri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent)
    {
        Bundle extras=null;
        Bitmap bitmap;
        if(requestCode==REQUEST_IMAGE_ALBUM)
        {
            if(resultCode==RESULT_OK)
            {
                try
                {
                    contentUri = returnedIntent.getData();
                }
                catch(Exception e)
                {
                    //Do Nothing
                }
            }
        }
        else
        {
            try
            {
                if(requestCode == REQUEST_IMAGE_CAPTURE)
                {
                    if(resultCode==RESULT_OK)
                    {
                        // rotatePhoto runs before the crop so the crop app receives upright
                        // pixels; it rewrites the file in place.
                        rotatePhoto();
                        try
                        {
                            cropImage(contentUri);
                        }
                        catch(ActivityNotFoundException e)
                        {
                            // Reached when startActivityForResult throws ActivityNotFoundException
                            // because no app handles the crop action; this branch does the crop's
                            // work locally.
                            bitmap = getBitmap();
                            if(bitmap != null)
                            {
                                // extractThumbnail scales and then center-crops to 256x256,
                                // matching the crop request's size: a 4000x3000 photo is scaled to
                                // about 341x256 and its middle 256 columns are kept.
                                // OPTIONS_RECYCLE_INPUT frees the full-size bitmap, so only the
                                // thumbnail may be used after this.
                                bitmap = ThumbnailUtils.extractThumbnail(bitmap,256,256,ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                                addLeadImageView.setImageBitmap(bitmap);
                                Insurance_Helper.LEADIMAGE = bitmap;
                                // saveBitmap writes to mCurrentPhotoPath, so it must run before
                                // the path is copied and cleared below.
                                saveBitmap(bitmap);
                                Insurance_Helper.FILE_PATH_PROFILE_IMAGE = mCurrentPhotoPath;
                                // Clearing the path ends the work on this photo; the next capture
                                // creates a fresh file.
                                mCurrentPhotoPath = null;
                            }
                            else
                            {
                                CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURE_NAME,"Unable to load the captured image");
                            }
                        }
                    }
                    // The capture branch returns whatever the result code is, so a cancelled
                    // capture changes nothing else here.
                    return;
                }
                // resultCode is not checked for the crop. If the returned intent is null,
                // getExtras throws inside this try and the catch below returns with nothing
                // changed.
                if(requestCode==REQUEST_IMAGE_CROP)
                {
                    extras = returnedIntent.getExtras();
                    if(extras != null)
                    {
                        // The bitmap arrives in the "data" extra because the crop request set
                        // return-data.
                        bitmap = (Bitmap) extras.get("data");
                        addLeadImageView.setImageBitmap(bitmap);
                        Insurance_Helper.LEADIMAGE = bitmap;
                        if(mCurrentPhotoPath!= null)
                        {
                            // The full-size file is deleted and the cropped bitmap is written to
                            // the same path, so FILE_PATH_PROFILE_IMAGE ends up pointing at the
                            // cropped version.
                            payeeImage = new File(mCurrentPhotoPath);
                            if (payeeImage.exists())
                            {
                                payeeImage.delete();
                            }
                            saveBitmap(bitmap);
                            Insurance_Helper.FILE_PATH_PROFILE_IMAGE = mCurrentPhotoPath;
                            mCurrentPhotoPath = null;
                        }
                    }
                    return;
                }
                // Only a successful LOAD_IMAGE_RESULTS that carries an intent falls through to the
                // gallery lookup below; every other request code ends here.
                if(!((requestCode==LOAD_IMAGE_RESULTS)&& resultCode==RESULT_OK&&(returnedIntent!=null)))
                {
                    return;
                }
            }
            catch(Exception e)
            {
                //Do Nothing
                return;
            }
            // Resolves the picked content Uri to a file path through MediaStore's DATA column and
            // keeps the file in payeeImage; the preview and LEADIMAGE are not updated for a
            // gallery pick.
            Uri selectedImage = returnedIntent.getData();
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            // Get the cursor
            Cursor cursor = getApplicationContext().getContentResolver().query(selectedImage,filePathColumn, null, null, null);
            // Move to first row
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String imgDecodableString = cursor.getString(columnIndex);
            payeeImage = new File(imgDecodableString);
            cursor.close();
        }
    }
    
    /*Capture Image Using Device Camera End*/
    @Override
    public void onBackPressed()
    {

    }
    /*Description:Method 'onCreate()' overridden to set the activity-specific themes and UI features*/
   
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The theme calls come before super.onCreate and setContentView so that the theme applies
        // to the inflated layout; setTheme runs last, so R.style.AppThemePurple is the one in
        // effect.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_leads_level_one_insurance_main);

		/*finding UI elements*/
        initializeUiElements();
		/*initialize spinners content*/
        setContentToSpinners();

		/*initialize spinners 2 content*/
        Bundle extra = getIntent().getExtras();
        // Three cases. If the intent holds the level-one object, the form is refilled from it and
        // the level-two object is kept for the next forward. If there are extras but no such
        // object, the form stays empty and the policy spinner is not set up. With no extras at
        // all, only the policy spinner is filled, and the form stays hidden until a policy is
        // chosen. On the restored path the policy listener is never attached, so clearAllFields
        // cannot wipe the refilled values.
        if(extra != null)
        {
            if(extra.getSerializable(PART_ONE_KEY) != null)
            {
                levelOneData = (InsuranceLevelOnePojo)extra.getSerializable(PART_ONE_KEY);
                levelTwoData = (InsuranceLevelTwoPojo) extra.getSerializable("PART_TWO");
                fillViewsWithSavedData();
            }
        }
        else
        {
            setContentToPolicySpinners();
        }
        /*initialize spinners content end*/
        setActionsToViews();
        // Runs last, after every view has been found and wired.
        setButtonsDisabled();
    }
    /**
     * Reads the EXIF orientation of the captured file. When it calls for 90, 180 or 270 degrees,
     * it decodes, rotates and overwrites the file so the pixels are upright; otherwise the file is
     * untouched. An IOException while reading EXIF is ignored, and the photo stays as captured.
     */
    public void rotatePhoto()
    {

        Bitmap source;
        ExifInterface exifInterface;
        int orientation;
        int rotationRequired;
        try
        {
            if(mCurrentPhotoPath == null)
            {
                // Falls back to the path of contentUri, which was built with Uri.fromFile, so
                // getPath gives the file's own path.
                mCurrentPhotoPath = contentUri.getPath();
            }
            exifInterface = new ExifInterface(mCurrentPhotoPath);
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            rotationRequired = exifOrientationToDegrees(orientation);
            if(rotationRequired!= 0)
            {
                source=getBitmap();
                source=rotate(source,rotationRequired);
                if(source!=null)
                    saveBitmap(source);
            }
        }
        catch(IOException e)
        {
        }
    }
    /**
     * Maps an EXIF orientation to clockwise degrees: ROTATE_90 gives 90, ROTATE_180 gives 180 and
     * ROTATE_270 gives 270. Normal, undefined and the mirrored orientations all give 0, so
     * mirrored photos are left as stored.
     */
    private int exifOrientationToDegrees(int exifOrientation)
    {
        if(exifOrientation == ExifInterface.ORIENTATION_ROTATE_90)
        {
            return 90;
        }
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180)
            {
                return 180;
            }
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270)
            {
                return 270;
            }
        return 0;
    }
    
    /*Rotate device Image camera ends*/
}
