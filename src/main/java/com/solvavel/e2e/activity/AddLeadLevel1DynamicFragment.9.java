package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * First add-lead screen. It takes barcode XML into the scanned-data fields, validates the dynamic
 * form, and saves the lead's fields and documents to the local store.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted, HelperInterface, AddLeadJson {

    /**
     * Static, so every instance of this fragment shares it and it outlives a recreated fragment.
     * saveDataInLocalDb and validate read it as filled elsewhere.
     */
    public static List<CustomField> dynamicCustFieldList = new ArrayList<>();

    public static List<TemplateData> masterListLevel1 = new ArrayList<>();

    public List<TextView> dynamicTextViewList;
    public List<Object> dynamicViewList;
    public List<DocumentPojo> documentPojos;
    public SharedPreferences sharedpreferences;
    public Context context;
    public LinearLayout parentLayout;
    public ArrayList<Field> fields;
    public CommonDAO dao;
    public List<ProfileIdentifications> listDoc;


    //variables to hold scanned data
    public String uid;
    public String name;
    public String gender;
    public String yearOfBirth;
    public String careOf;
    public String villageTehsil;
    public String postOffice;
    public String district;
    public String state;
    public String postCode;
    public String location;
    public String gardianName;
    public String house;
    public String dob;
    public String street;


    public void processScannedData(String scannedData) {
        try {


            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // With namespace processing off, attributes are looked up with a null namespace below.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(scannedData));

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String eltName = null;

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        eltName = parser.getName();
                        // Fields change only when this element appears. If a scan lacks it, values
                        // from an earlier scan stay. An attribute absent from the element reads as
                        // null.
                        if ("PrintLetterBarcodeData".equals(eltName)) {
                            uid = parser.getAttributeValue(null, "uid");
                            name = parser.getAttributeValue(null, "name");
                            gender = parser.getAttributeValue(null, "gender");
                            yearOfBirth = parser.getAttributeValue(null, "yob");
                            careOf = parser.getAttributeValue(null, "co");
                            villageTehsil = parser.getAttributeValue(null, "vtc");
                            postOffice = parser.getAttributeValue(null, "po");
                            district = parser.getAttributeValue(null, "dist");
                            state = parser.getAttributeValue(null, "state");
                            postCode = parser.getAttributeValue(null, "pc");
                            location = parser.getAttributeValue(null, "loc");
                            gardianName = parser.getAttributeValue(null, "gname");
                            house = parser.getAttributeValue(null, "house");
                            dob = parser.getAttributeValue(null, "dob");
                            street = parser.getAttributeValue(null, "street");

                        }

                        break;
                    case XmlPullParser.END_TAG:
                        eltName = "End tag " + parser.getName();
                        break;
                    case XmlPullParser.TEXT:
                        eltName = "Text " + parser.getText();
                        break;
                }

                // a bare four-digit year of birth is turned into a full date
                try {
                    // This check runs on every parser event. It throws, and is ignored, while
                    // yearOfBirth is still null before the barcode element is reached. After one
                    // prefix the length is 10, so "1985" becomes "01/01/1985" only once.
                    if (yearOfBirth.length() == 4)
                        yearOfBirth = "01/01/" + yearOfBirth;


                } catch (Exception e) {

                }
                try {
                    eventType = parser.next();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            // Runs only after the loop reaches END_DOCUMENT. If the parser cannot be created or
            // set up, the views are not updated.
            setScannedDataToViews();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void convertToJsonForUploadDocument() {

    }

    public void saveDataInLocalDb() {
        System.out.println("online process");
        sharedpreferences = this.getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        // Stored details for this lead id are deleted before the new list is built and stored
        // under the same id.
        dao.deleteLeadDetails(HomeFragment.autoGeneratedLeadId);
        fields = new ArrayList<>();
        Field field;
        // A missing preference reads as an empty string, and that value is saved as is.
        String productValue = sharedpreferences.getString("SubProductName", "");
        String prodValue = sharedpreferences.getString("ProductName", "");
        field = new Field();
        field.setLeadId(HomeFragment.autoGeneratedLeadId);
        field.setFieldName("productId");
        field.setFieldValue(prodValue);
        field.setFieldGroupId(null);
        field.setFieldHasCollectionId(0);
        field.setIsAutoGeneratedId(1);
        fields.add(field);

        field = new Field();
        field.setLeadId(HomeFragment.autoGeneratedLeadId);
        field.setFieldName("subProductId");
        field.setFieldValue(productValue);
        field.setFieldGroupId(null);
        field.setFieldHasCollectionId(0);
        field.setIsAutoGeneratedId(1);
        fields.add(field);

        field = new Field();
        field.setLeadId(HomeFragment.autoGeneratedLeadId);
        field.setFieldName("trackingState");
        field.setFieldValue("Added");
        field.setFieldGroupId(null);
        field.setFieldHasCollectionId(0);
        field.setIsAutoGeneratedId(1);
        fields.add(field);

        field = new Field();
        field.setLeadId(HomeFragment.autoGeneratedLeadId);
        field.setFieldName("Id");
        field.setFieldValue("");
        field.setFieldGroupId(null);
        field.setFieldHasCollectionId(0);
        field.setIsAutoGeneratedId(1);
        fields.add(field);



        // One Field per custom field, in list order, after the four fixed fields above. The value
        // comes from preferences under the field's label id.
        for (CustomField customField : dynamicCustFieldList) {

            field = new Field();
            String value = "";
            try {
                value = sharedpreferences.getString(customField.getLabelId(), "");
                // Matches two digits, two digits and four digits joined by dashes, such as
                // "05-03-1990". Only such values go through DateHelper.dateFormater. Any other
                // value is stored unchanged.
                String regx = "([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])";

                if (value.matches(regx)) {

                    value = DateHelper.dateFormater(value);
                }


            } catch (Exception e) {
                e.getMessage();
            }

            field.setLeadId(HomeFragment.autoGeneratedLeadId);
            field.setFieldName(customField.getLabelId());
            field.setFieldValue(value);
            field.setFieldGroupId(customField.getGroupId());
            field.setFieldHasCollectionId(customField.isHasCollectionId() ? 1 : 0);
            field.setIsAutoGeneratedId(1);
            fields.add(field);
        }
        EcollectDAO.leadIds.add(HomeFragment.autoGeneratedLeadId);
        dao.storeLeadDetails(fields, HomeFragment.autoGeneratedLeadId);
        // Every pending document is stored under the same lead id as the fields.
        for (DocumentPojo doc : documentPojos) {
            dao.storeLeadDocuments(doc, HomeFragment.autoGeneratedLeadId);
        }
        Toast.makeText(context, "Lead data saved successfully", Toast.LENGTH_LONG).show();
    }


    /**
     * docTypeId is used as both the identification doc type id and the identification type id. The
     * deferred, waived-off and delete flags are stored as the string "false".
     */
    public void setDataForUploadDoucment(String docName, String docPath, String docTypeId, int docflag) {
        List<String> keyValue = new ArrayList<>();
        ProfileIdentifications pi = new ProfileIdentifications();
        pi.setDeferredTillDate("");
        pi.setIsDeferred("false");
        pi.setIsWavedOff("false");
        pi.setIdentificationDocTypeId(docTypeId);
        pi.setIdentificationTypeId(docTypeId);
        pi.setFileName(docName);
        pi.setPath(docPath);
        pi.setIsDelete("false");
        listDoc.add(pi);
    }

    public void updateView() {
    }

    public boolean validate() {
        int length = masterListLevel1.size();

        boolean isValid = true;
        isValid = validateProduct();
        // The switch is on a constant, so this case always runs. The checks run in order and stop
        // at the first failure: product, required fields, then validateData with true, then with
        // false.
        switch("development") {
            case "development":
                if (isValid) {
                    isValid = DataValidateHelper.validateRequiredFields_ummeed("Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                    if (isValid) {
                        isValid = DataValidateHelper.validateData(true, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                        if (isValid) {
                            isValid = DataValidateHelper.validateData(false, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                        }
                    }
                }
                break;
        }

        if (!isValid) {
            return false;
        }
        return true;
    }

    public void setspinnerDataToView() {
        if (parentLayout != null) {
            try {
                // findViewWithTag returns null when no view carries the tag, so one missing tag
                // throws here and the outer catch skips every spinner after it. A tagged view that
                // is not a Spinner fails the same way.
                Spinner spinner = parentLayout.findViewWithTag("ageOfBorrowers");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("experienceInBusiness(stability)");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("placeOfBusiness");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("noOfDependants");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("noOfEarningFamilyMembers");
                spinner.setEnabled(false);
                // Each of these two tag variants has its own try, so whichever is absent does not
                // stop the spinners that follow.
                try {
                    spinner = parentLayout.findViewWithTag("noOfMembersInTheFamily dup");
                    spinner.setEnabled(false);
                } catch (Exception e) {
                }
                try {
                    spinner = parentLayout.findViewWithTag("noOfMembersInTheFamilydup");
                    spinner.setEnabled(false);
                } catch (Exception e) {
                }
                spinner = parentLayout.findViewWithTag("incomeType");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("monthlyFamilyIncome");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("anyOtherSourceOfIncomeOtherThanBusiness");
                spinner.setEnabled(false);

                spinner = parentLayout.findViewWithTag("anyLoanRunning");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("isThisASeasonalBusiness");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("propertyUsage");
                spinner.setEnabled(false);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
