package com.solvavel.e2e.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.EditText;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.e2e.pojo.LeadDetails;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The leads screens' helper. Everything it does not declare itself (the level indicator, token,
 * logs, dialogs, connectivity checks, ...) is the ecollect E2EHelper's, shared with the ecollect
 * screens. It keeps its own list of the documents picked for a lead, because the leads screens
 * hold them in their own pojos, and the state of the lead form.
 */
public class E2EHelper extends com.solvavel.ecollectCF.helper.E2EHelper {

    /**
     * Documents picked for the current lead; deleteDocuments removes their files and then empties
     * the list.
     */
    public static List<UploadDocumentPojo> LIST_OF_LEAD_DOCUMENTS = new ArrayList<>();

    /**
     * Lead being added at level 1, and the product picked there.
     */
    public static LeadDetails LEVEL1DATA = new LeadDetails();

    public static Product SELECTED_PRODUCT_FROM_LEVEL_1_SPINNER = new Product();

    public static ImagePojo PROFILE_IMAGE = new ImagePojo();

    /**
     * Dynamic fields shown at levels 1 and 2, and the values captured from them for the upload.
     */
    public static List<CustomField> ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<>();

    public static List<CustomField> ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<>();

    public static List<UploadField> ADD_LEADS_LEVEL_1_UPLOAD_FIELDS = new ArrayList<>();

    public static List<UploadField> ADD_LEADS_LEVEL_2_UPLOAD_FIELDS = new ArrayList<>();

    private static final String ADD_CONTACT = "Add Contact";

    /**
     * Deletes the files of the documents picked for the lead and empties the list. Any exception
     * ends the loop and skips the clear, so the remaining entries stay in the list.
     */
    public static void deleteDocuments() {
        try {
            for (int i = 0; i < LIST_OF_LEAD_DOCUMENTS.size(); i++) {
                UploadDocumentPojo uploadDocumentPojo = LIST_OF_LEAD_DOCUMENTS.get(i);
                List<IdentificationDocType> identificationDocTypeList = uploadDocumentPojo.getIdentificationDocTypes();
                for (IdentificationDocType identificationDocType : identificationDocTypeList) {
                    String filePath = identificationDocType.getFilePath();
                    File file = new File(filePath);
                    file.delete();
                }
            }
            LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the dialog without a title on a transparent window, like the other confirmation
     * dialogs built with defaultDialog. Call it before show().
     */
    public static void changeDialogTheme(AlertDialog alertDialog) {
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Checks the mandatory values of a new contact in the order of the form. The first missing
     * value is reported in an alert, its field gets the focus when it has one, and false is
     * returned. A contact added from the help screen also needs a campaign, given either as
     * campaign or typed in campaignNameEditText. The organization is needed only when the answer
     * to "are you employed" is yes or true; "Please Select" counts as no answer.
     */
    public static boolean isValidUmeed(Context context, LayoutInflater inflater, String firstName, String lastName,
                                       String phoneNumber, EditText firstNameEditText, EditText lastNameEditText,
                                       EditText phoneEditText, boolean fromHelp, String campaign,
                                       EditText campaignNameEditText, String product, String subProduct,
                                       String nextActionDate, String areYouEmployed, String organization) {
        if (firstName == null || firstName.trim().equals("")) {
            CommonHelper.showCustomAlert(context, inflater, ADD_CONTACT, "Please enter first name");
            CommonHelper.focusEditText(firstNameEditText);
            return false;
        }
        if (lastName == null || lastName.trim().equals("")) {
            CommonHelper.showCustomAlert(context, inflater, ADD_CONTACT, "Please enter last name");
            CommonHelper.focusEditText(lastNameEditText);
            return false;
        }
        if (phoneNumber == null || phoneNumber.trim().equals("")) {
            CommonHelper.showCustomAlert(context, inflater, ADD_CONTACT, "Please enter mobile number");
            CommonHelper.focusEditText(phoneEditText);
            return false;
        }
        if (fromHelp && (campaign == null || campaign.trim().equals(""))
                && campaignNameEditText.getText().toString().trim().equals("")) {
            CommonHelper.showCustomAlert(context, inflater, ADD_CONTACT, "Please enter campaign name");
            CommonHelper.focusEditText(campaignNameEditText);
            return false;
        }
        if (product == null || product.equals("")) {
            CommonHelper.showCustomAlert(context, inflater, ADD_CONTACT, "Please select product");
            return false;
        }
        if (subProduct == null || subProduct.equals("")) {
            CommonHelper.showCustomAlert(context, inflater, ADD_CONTACT, "Please select sub product");
            return false;
        }
        if (nextActionDate == null || nextActionDate.equals("")) {
            CommonHelper.showCustomAlert(context, inflater, ADD_CONTACT, "Please select next action date");
            return false;
        }
        if (areYouEmployed == null || areYouEmployed.equals("") || areYouEmployed.equalsIgnoreCase("Please Select")) {
            CommonHelper.showCustomAlert(context, inflater, ADD_CONTACT, "Please select whether you are employed");
            return false;
        }
        if (areYouEmployed.equalsIgnoreCase("yes") || areYouEmployed.equalsIgnoreCase("true")) {
            if (organization == null || organization.equals("") || organization.equalsIgnoreCase("Please Select")) {
                CommonHelper.showCustomAlert(context, inflater, ADD_CONTACT, "Please select organization");
                return false;
            }
        }
        return true;
    }
}
