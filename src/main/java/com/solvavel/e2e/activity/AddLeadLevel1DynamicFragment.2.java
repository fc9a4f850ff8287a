package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared state sits in static fields, so the latest fragment instance overwrites what others see:
 * the custom field list, the level-one template list, the coordinates and the last built lead
 * JSON.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment
        implements OnTaskCompleted, HelperInterface, AddLeadJson {


    public static List<CustomField> dynamicCustFieldList = new ArrayList<>();
    public List<TextView> dynamicTextViewList;
    public List<Object> dynamicViewList;
    public ArrayList<Field> fields;

    public static List<TemplateData> masterListLevel1 = new ArrayList<>();
    public String screenType;
    public LinearLayout parentLayout;
    public Context context;
    public SharedPreferences sharedpreferences;

    public Spinner productSpinner;
    public String productId, productGroupId;

    public LinearLayout locationLayout;
    public GeoLocationLeadPojo geoLocationLeadPojo;
    public static double latitude;
    public static double longitude;

    public static String workflowDynamic = "MainCardWF";

    public JSONObject jsonObject;
    public List<DocumentPojo> documentPojos;
    public boolean isFromSaveAsDraft;

    /**
     * Only this Gson drives createUIInOffline; creatingViewsInLayout builds its own local Gson.
     */
    public Gson gson = new GsonBuilder().serializeNulls().create();
    public static JSONObject jsonObjectStatic;


    /**
     * Builds the location payload. accumulate on a fresh object acts like put, so each key holds a
     * single value, not an array.
     */
    private String createGeoLocationJson() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("Latitude", geoLocationLeadPojo.getLatitudeValue());
            jsonObject.accumulate("Longitude", geoLocationLeadPojo.getLongitudeValue());
            jsonObject.accumulate("locationName", "");
            jsonObject.accumulate("createdBy", "");
            jsonObject.accumulate("createdDate", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void createUIInOffline(String result) {

        // Reset before parsing so templates from an earlier load never pile up with the new ones.
        masterListLevel1 = new ArrayList<>();


        try {
            JSONObject jsonObject = new JSONObject(result);

            LevelTemplateData levelTemplateData = gson.fromJson(jsonObject.toString(), LevelTemplateData.class);

            for (int i = 0; i < levelTemplateData.getTemplateData().length; i++) {
                masterListLevel1.add(levelTemplateData.getTemplateData()[i]);
            }

        } catch (JSONException e) {
        }

        // Runs even when parsing failed with a JSONException; the list is then empty, and both
        // layouts are hidden below.
        UmeedLevelSeparateHelper.createViews(masterListLevel1, context);

        // Read the helper's lists only after createViews has run for this template list.
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
        dynamicViewList = UmeedLevelSeparateHelper.viewsList;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;

        if (masterListLevel1.isEmpty()) {
            parentLayout.setVisibility(View.GONE);
            locationLayout.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
            // The location section is shown only for products that are not credit card products.
            if (!checkCreditCardProduct()) {
                locationLayout.setVisibility(View.VISIBLE);
            }
        }


        DynamicViewHelper.creatingDynamicViews("Add Leads-1", context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList);
        DataInitializerHelper.setDataToView(sharedpreferences, result, context, parentLayout,
                dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, "addleads");
    }

    private void creatingViewsInLayout() {

        // An absent entry yields an empty string, which fails the JSON check below, leaves the
        // template list empty and hides the layout.
        String levelOnetemp = context.getSharedPreferences("L1", Context.MODE_PRIVATE).getString("L1", "");

        masterListLevel1 = new ArrayList<>();

        try {
            Gson gson = new Gson();
            // Strips every backslash, so escaped JSON stored in preferences parses, but any
            // backslash that belongs in a value is lost as well.
            levelOnetemp = levelOnetemp.replaceAll("\\\\","");
            // Parsed only to reject a malformed template before Gson reads it
            new JSONObject(levelOnetemp);

            LevelTemplateData levelTemplateData = gson.fromJson(levelOnetemp.toString(), LevelTemplateData.class);

            // Needs at least one template with at least two sections. Anything less throws an
            // index exception, which the JSONException handler does not catch.
            int end = levelTemplateData.getTemplateData()[0].getSections()[1].getFields().length;
            int a = end;

            if (checkCreditCardProduct()) {

                // Credit card products blank the key of the employersName field in the second
                // section of the first template. The loop order has no effect.
                for (int j = a - 1 ; j >= 0 ; j--) {
                    Fields newField = levelTemplateData.getTemplateData()[0].getSections()[1].getFields()[j];
                    switch (levelTemplateData.getTemplateData()[0].getSections()[1].getFields()[j].getKey()) {
                        case "employersName":
                            newField.setKey("");
                            break;
                    }
                }
            }

            for (int j = 0; j < levelTemplateData.getTemplateData().length; j++) {
                masterListLevel1.add(levelTemplateData.getTemplateData()[j]);
            }

        } catch (JSONException e) {
        }

        UmeedLevelSeparateHelper.createViews(masterListLevel1, context);

        dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
        dynamicViewList = UmeedLevelSeparateHelper.viewsList;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;

        // Drops the first entry of all three lists together, so index i still names the same field
        // in each list.
        dynamicTextViewList.remove(0);
        dynamicViewList.remove(0);
        dynamicCustFieldList.remove(0);



        if (masterListLevel1.isEmpty()) {
            parentLayout.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
        }
        DynamicViewHelper.creatingDynamicViews("Add Leads-1", context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList);

        setDataToViews();

    }


    /**
     * Removing through the iterator avoids a ConcurrentModificationException while scanning.
     */
    private void deleteNullObjects() {
        Iterator<DocumentPojo> iterator = documentPojos.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getFile() == null) {
                iterator.remove();
            }
        }
    }


    private void createJsonObject() {

        SharedPreferences l1 = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        JSONObject mainJson = null;
        try {
            // If leadData is missing, mainJson stays null and the put calls further down throw
            // into the generic handlers.
            mainJson = jsonObject.getJSONObject("leadData");
        } catch (Exception e) {
            e.printStackTrace();
        }


        getDataFromViewLead();

        for (CustomField field : dynamicCustFieldList) {
            try {

                // Values shaped as two digits, two digits, four digits joined by hyphens are
                // reformatted by DateHelper before being stored.
                if (l1.getString(field.getLabelId(), "").matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(field.getLabelId(),
                            DateHelper.dateFormater(l1.getString(field.getLabelId(), "")), field, mainJson);
                } else if (field.getLabelId().equalsIgnoreCase("branch(Hub)")) {
                    // The branch(Hub) value is written twice, under its own label and as
                    // branchPreferenceId.
                    SaveDataHelper.createJsonObject(field.getLabelId(), l1.getString(field.getLabelId(), ""), field, mainJson);
                    SaveDataHelper.createJsonObject("branchPreferenceId", l1.getString(field.getLabelId(), ""), field, mainJson);
                } else {
                    SaveDataHelper.createJsonObject(field.getLabelId(), l1.getString(field.getLabelId(), ""), field, mainJson);
                }

            } catch (Exception e) {
                // Swallowed per field, so one failing field does not stop the remaining fields
                // from being written.
                e.getMessage();

            }
        }

        try {

            if (!checkCreditCardProduct()) {

                // Coordinates go in as strings through concatenation, and only for products that
                // are not credit card products.
                mainJson.put("Latitude", latitude + "");
                mainJson.put("Longitude", longitude + "");

            }

            mainJson.remove("PrimaryMobileNumber");
            if (mainJson.has("IqamaNumber")) {
                mainJson.put("IqamaNumber", mainJson.get("IqamaNumber"));
            } else {
                mainJson.put("IqamaNumber", "");
            }
            // Written as JSON null rather than being left out. The self-employed branch later
            // removes it.
            mainJson.put("MonthsInBusiness", JSONObject.NULL);
            mainJson.put("ServiceType", "");

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            SaveDataHelper.saveJsontoJson(mainJson, jsonObject);

            // Put after saveJsontoJson so leadData ends up holding the updated mainJson.
            jsonObject.put("leadData", mainJson);

            if (!checkCreditCardProduct()) {
                if (mainJson.has("uIDNumber")) {
                    jsonObject.put("CitizenId", mainJson.get("uIDNumber"));
                } else {
                    jsonObject.put("CitizenId", "");
                }
            }


            // Every top-level field mapping below, and the static copy of the result, happens only
            // for credit card products.
            if (checkCreditCardProduct()) {

                if (screenType.equals("addleads")) {
                    // Both branches set the same status, so a draft submit from addleads is marked
                    // as submitted too.
                    if (isFromSaveAsDraft) {
                        jsonObject.put("ApplicationStatus", "levelonesubmitted");
                    } else {
                        jsonObject.put("ApplicationStatus", "levelonesubmitted");
                    }
                } else {
                    if (mainJson.has("ApplicationStatus")) {
                        jsonObject.put("ApplicationStatus", mainJson.get("ApplicationStatus"));
                    }
                }

                if (mainJson.has("applicationSourceCode")) {
                    String applicationSourceCodeString =
                            mainJson.get("applicationSourceCode").toString();

                    // Hyphens are stripped in both objects, for example "AB-12-3" becomes "AB123".
                    jsonObject.put("applicationSourceCode", applicationSourceCodeString.replace("-", ""));
                } else {
                    jsonObject.put("applicationSourceCode", "");
                }
                if (mainJson.has("applicationSourceCode")) {
                    mainJson.put("applicationSourceCode", mainJson.get("applicationSourceCode").toString().replace("-", ""));
                } else {
                    mainJson.put("applicationSourceCode", "");
                }

                if (!isFromSaveAsDraft) {
                    if (mainJson.has("AverageBankBalance")) {
                        jsonObject.put("AverageBankBalance", mainJson.get("averageBankBalance"));
                    } else {
                        jsonObject.put("AverageBankBalance", "");
                    }
                }
                if (mainJson.has("AverageBankBalance")) {
                    mainJson.put("AverageBankBalance", mainJson.get("AverageBankBalance"));
                } else {
                    mainJson.put("AverageBankBalance", JSONObject.NULL);
                }
                if (mainJson.has("branchId")) {
                    jsonObject.put("branchId", mainJson.get("branchId"));
                } else {
                    jsonObject.put("branchId", "");
                }
                if (mainJson.has("CampaignName")) {
                    mainJson.put("CampaignName", mainJson.get("CampaignName"));
                } else {
                    mainJson.put("CampaignName", "");
                }
                if (mainJson.has("campaignName")) {
                    jsonObject.put("CampaignName", mainJson.get("campaignName"));
                } else {
                    jsonObject.put("CampaignName", "");
                }

                // An empty campaignSource becomes JSON null, both at the top level and in
                // leadData.
                if (mainJson.has("campaignSource")) {
                    if (mainJson.getString("campaignSource").equals("")) {
                        jsonObject.put("campaignSource", JSONObject.NULL);
                    } else {
                        jsonObject.put("campaignSource", mainJson.get("campaignSource"));
                    }
                } else {
                    jsonObject.put("campaignSource", JSONObject.NULL);
                }

                if (mainJson.has("campaignSource")) {
                    if (mainJson.getString("campaignSource").equals("")) {
                        mainJson.put("campaignSource", JSONObject.NULL);
                    } else {
                        mainJson.put("campaignSource", mainJson.get("campaignSource"));
                    }
                } else {
                    mainJson.put("campaignSource", JSONObject.NULL);
                }

                if (mainJson.has("CampaignSource")) {
                    mainJson.put("CampaignSource", mainJson.get("CampaignSource"));
                } else {
                    mainJson.put("CampaignSource", "");
                }

                if (jsonObject.has("CampaignSource") && jsonObject.getString("CampaignSource").equals("")) {
                    jsonObject.put("CampaignSource", JSONObject.NULL);
                }
                if (mainJson.has("areYouEmployed")) {
                    jsonObject.put("EmploymentType", mainJson.get("areYouEmployed"));
                } else {
                    jsonObject.put("EmploymentType", "");
                }
                if (mainJson.has("firstName")) {
                    jsonObject.put("FirstName", mainJson.get("firstName"));
                } else {
                    jsonObject.put("FirstName", "");
                }
                if (mainJson.has("employersName")) {
                    mainJson.put("employersName", mainJson.get("employersName"));
                } else {
                    mainJson.put("employersName", "");
                }
                if (mainJson.has("areYouEmployed")) {
                    mainJson.put("EmploymentType", mainJson.get("areYouEmployed"));
                } else {
                    mainJson.put("EmploymentType", "");
                }
                if (mainJson.has("IqamaNumber")) {
                    if (mainJson.getString("IqamaNumber").equals("")) {
                        jsonObject.put("IqamaNumber", JSONObject.NULL);
                    } else {
                        jsonObject.put("IqamaNumber", mainJson.get("IqamaNumber"));
                    }
                } else {
                    jsonObject.put("IqamaNumber", JSONObject.NULL);
                }
                if (mainJson.has("lastName")) {
                    jsonObject.put("LastName", mainJson.get("lastName"));
                } else {
                    jsonObject.put("LastName", "");
                }
                if (mainJson.has("monthlyIncomeInSAR")) {
                    jsonObject.put("MonthlySalary", mainJson.get("monthlyIncomeInSAR"));
                } else {
                    jsonObject.put("MonthlySalary", "");
                }
                if (!isFromSaveAsDraft) {
                    if (mainJson.has("monthAtEmployer")) {
                        mainJson.put("monthAtEmployer", mainJson.get("monthAtEmployer"));
                    } else {
                        mainJson.put("monthAtEmployer", "");
                    }
                }
                if (mainJson.has("months")) {
                    // Total months are years times 12 plus months, so 2 years and 5 months gives
                    // 29. Requires "years" to be present and both values to be integer strings.
                    // Otherwise the exception skips the rest of this block, including the static
                    // copy.
                    int monthsCount = (Integer.parseInt(mainJson.get("years").toString()) * 12)
                            + Integer.parseInt(mainJson.get("months").toString());

                    jsonObject.put("MonthsAtEmployer", monthsCount);
                } else {
                    jsonObject.put("MonthsAtEmployer", "");
                }

                // MonthsAtEmployer was always set just above, so leadData always gets the
                // top-level value here.
                if (jsonObject.has("MonthsAtEmployer")) {
                    mainJson.put("monthAtEmployer", jsonObject.get("MonthsAtEmployer"));
                } else {
                    mainJson.put("monthAtEmployer", "");
                }
                if (mainJson.has("email")) {
                    jsonObject.put("PrimaryEMail", mainJson.get("email"));
                } else {
                    jsonObject.put("PrimaryEMail", "");
                }
                if (mainJson.has("mobileNo")) {
                    jsonObject.put("PrimaryMobileNumber", mainJson.get("mobileNo"));
                } else {
                    jsonObject.put("PrimaryMobileNumber", "");
                }
                // Values typed into the form take precedence; otherwise the spinner-derived group
                // id and product id are used.
                if (mainJson.has("ProductId")) {
                    jsonObject.put("ProductId", mainJson.get("ProductId"));
                } else {
                    jsonObject.put("ProductId", productGroupId);
                }
                if (mainJson.has("city")) {
                    if (mainJson.getString("city").equals("")) {
                        jsonObject.put("StateId", JSONObject.NULL);
                    } else {
                        jsonObject.put("StateId", mainJson.getString("city"));
                    }
                } else {
                    jsonObject.put("StateId", JSONObject.NULL);
                }

                if (mainJson.has("city")) {
                    if (mainJson.getString("city").equals("")) {
                        mainJson.put("city", JSONObject.NULL);
                    } else {
                        mainJson.put("city", mainJson.get("city"));
                    }
                } else {
                    mainJson.put("city", "");
                }
                if (mainJson.has("SubProductId")) {
                    jsonObject.put("SubProductId", mainJson.get("SubProductId"));
                } else {
                    jsonObject.put("SubProductId", productId);
                }
                if (mainJson.has("validationContext")) {
                    jsonObject.put("validationContext", mainJson.get("validationContext"));
                } else {
                    jsonObject.put("validationContext", "test");
                }
                if (mainJson.has("WorkFlowName")) {
                    jsonObject.put("WorkFlowName", mainJson.get("WorkFlowName"));
                } else {
                    jsonObject.put("WorkFlowName", workflowDynamic);
                }

                if (mainJson.has("ServiceType")) {
                    jsonObject.put("ServiceType", mainJson.get("ServiceType"));
                } else {
                    jsonObject.put("ServiceType", "");
                }

                // Overwrites the branchId set earlier with region, and throws if region is absent.
                jsonObject.put("branchId", mainJson.get("region"));

                if (mainJson.has("nationality")) {
                    // Only a trimmed value of "128" sets the expat flag. If nationality is
                    // missing, neither flag is written.
                    if (mainJson.getString("nationality").trim().equals("128")) {
                        jsonObject.put("isExpats", true);
                        mainJson.put("IsExpats", true);
                    } else {
                        jsonObject.put("isExpats", false);
                        mainJson.put("IsExpats", false);
                    }
                }

                // leadData always carries the spinner-derived ids, whatever was used at the top
                // level.
                mainJson.put("ProductId", productGroupId);
                mainJson.put("SubProductId", productId);
                mainJson.remove("PrimaryEMail");
                mainJson.remove("PrimaryMobileNumber");
                if (mainJson.has("areYouExistingSAUDIAAlfursanMember")) {
                    // get returns the stored object, so only the string "true" maps to "yes". A
                    // Boolean true, like every other value, becomes "no".
                    if (mainJson.get("areYouExistingSAUDIAAlfursanMember").equals("true")) {
                        mainJson.put("areYouExistingSAUDIAAlfursanMember", "yes");
                    } else if (mainJson.get("areYouExistingSAUDIAAlfursanMember").equals("false")) {
                        mainJson.put("areYouExistingSAUDIAAlfursanMember", "no");
                    } else {
                        mainJson.put("areYouExistingSAUDIAAlfursanMember", "no");
                    }
                }
                if (mainJson.has("ContactId")) {
                    jsonObject.put("ContactId", mainJson.get("ContactId"));
                } else {
                    jsonObject.put("ContactId", JSONObject.NULL);
                }

                // getString throws if areYouEmployed is absent, which skips the rest of this
                // block, including the static copy.
                if (mainJson.getString("areYouEmployed").equals("Self Employed")) {


                    if (mainJson.has("averageBankBalance")) {
                        jsonObject.put("AverageBankBalance", mainJson.get("averageBankBalance"));
                    }

                    if (mainJson.has("AverageBankBalance")) {
                        mainJson.remove("AverageBankBalance");
                    }
                    if (mainJson.has("monthAtEmployer")) {
                        mainJson.remove("monthAtEmployer");
                    }
                    if (mainJson.has("MonthsInBusiness")) {
                        mainJson.remove("MonthsInBusiness");
                    }

                    if (mainJson.has("organization")) {
                        mainJson.put("organization", JSONObject.NULL);
                    }

                    if (mainJson.has("otherNationality")) {
                        mainJson.put("otherNationality", JSONObject.NULL);
                    }

                    // The order matters here. The top-level months move into leadData as
                    // workInMonths, leave the top level, and then come back as MonthsInBusiness.
                    mainJson.put("workInMonths",jsonObject.get("MonthsAtEmployer"));
                    jsonObject.remove("MonthsAtEmployer");
                    jsonObject.put("MonthsInBusiness",mainJson.get("workInMonths"));

                }


                // Stores a reference, not a copy, so later changes to jsonObject show through this
                // field.
                jsonObjectStatic = jsonObject;
            }

            System.out.println("level Data "+jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
