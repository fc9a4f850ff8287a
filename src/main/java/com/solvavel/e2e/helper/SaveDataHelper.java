/*
 * Moves form data between Android views, JSON payloads and the private "LevelData"
 * SharedPreferences store. The two saveDataInSharedPrefs methods copy values from a server JSON
 * section into those preferences by each field's label id and lock each field that got a value.
 * save walks parallel lists of input views and field definitions, writes each value to the
 * preferences and into a leadData object, and wraps leadData in the static jsonObject that it
 * returns. The four-argument createJsonObject places each value in leadData as a flat key, inside
 * a nested group object, or inside a group array carrying a trackingState. saveJsontoJson prunes
 * one JSON record and merges selected keys into it from a second.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * This Helper class use for Saving and reading data from the shared preference
 */
public class SaveDataHelper {

    /**
     * Static payload shared by every caller. save replaces it with a new object at its start, so
     * it holds the payload of the most recent save until the next one.
     */
    public static JSONObject jsonObject = new JSONObject();
    /**
     * Holds the TAG argument of the most recent save call.
     */
    public static String Tag = "";
    /**
     * Set true at the start of save and back to false just before save returns.
     */
    public static boolean isLeadAdding = false;

    /**
     * Puts value under keyName in leadData and replaces any earlier value. A JSONException, thrown
     * by org.json for a null key, is swallowed, so nothing is stored. A null value removes the key
     * instead of storing it.
     */
    public static void createJsonObject(String keyName, String value, JSONObject leadData) {
        try {
            leadData.put(keyName, value);
        } catch (JSONException e) {
        }
    }

    /**
     * For each field, the value saved earlier under its label id is the default. A value found in
     * sectionField overrides it. An empty result skips the field. Otherwise the value is stored
     * back under the label id and the field is locked. Each field's group id is permanently
     * changed to start with a lower-case letter.
     */
    public static void saveDataInSharedPrefsFromJSONObject(List<CustomField> fields, JSONObject sectionField, Context context, String sectionName) {
        // This is the same "LevelData" store that save writes, so values saved here and values
        // typed by the user share one set of keys.
        SharedPreferences levelSharedPrefs = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorLevel = levelSharedPrefs.edit();
        // A null list stores nothing, but the commit at the end still runs.
        if (fields != null) {
            for (CustomField field : fields) {
                String valueFromSharedPrefs = "";
                String labelID = field.getLabelId();
                labelID.equals("purposeOfUsingtheCard");
                // If sectionField holds nothing for this label, this stored value is written back
                // unchanged and the field is still locked.
                valueFromSharedPrefs = levelSharedPrefs.getString(labelID, "");
                JSONObject object = new JSONObject();
                JSONArray jsonArray = new JSONArray();

                try {
                    // Lower-cases only the first character, so "Address" becomes "address". This
                    // lets the group id match camel-case keys in sectionField. An empty group id
                    // is left as it is, and a second pass over the same field changes nothing.
                    if (field.getGroupId() != null) {
                        String groupId = field.getGroupId();
                        if (groupId.length() > 0) {
                            StringBuilder sb = new StringBuilder(groupId);
                            sb.setCharAt(0, Character.toLowerCase(sb.charAt(0)));
                            field.setGroupId(sb.toString());
                        }
                    }
                } catch (Exception e) {
                }

                try {
                    // Three layouts are read. A collection group is read from an array, a plain
                    // group from a nested object, and a field without a group from a top-level
                    // key. A collection group named "lead" reads nothing, so the stored value
                    // stands.
                    if (field.getGroupId() != null && field.isHasCollectionId()) {
                        if (field.getGroupId().equalsIgnoreCase("lead")) {
                            // nothing is read for the lead group
                        } else {
                            // getJSONArray throws when the group key is missing or is not an
                            // array. The catch below then keeps the stored value.
                            jsonArray = sectionField.getJSONArray(field.getGroupId());
                            // Every element is checked, and the last one holding the label wins.
                            // For example, [{"k":"1"},{"k":"2"}] gives "2". Elements without the
                            // label are passed over.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject.has(labelID)) {
                                    valueFromSharedPrefs = jsonObject.get(labelID).toString();
                                }
                            }
                        }
                    } else if (field.getGroupId() != null) {
                        // A missing group object throws, and the stored value is kept.
                        JSONObject jsonObject = sectionField.getJSONObject(field.getGroupId());
                        if (jsonObject.has(labelID)) {
                            valueFromSharedPrefs = jsonObject.get(labelID).toString();
                        }
                    } else {
                        if (sectionField.has(labelID)) {
                            valueFromSharedPrefs = sectionField.get(labelID).toString();
                        }
                    }
                } catch (JSONException jsonException) {
                }
                // An empty value here means that neither the preferences nor the JSON had one. The
                // field is skipped and stays editable.
                if (valueFromSharedPrefs == null || valueFromSharedPrefs.isEmpty()) {
                    continue;
                }
                // Field types equal to "DATE" in any case are converted by
                // DateHelper.dateFormaterInClinet before they are stored.
                if (field.getFieldType().equalsIgnoreCase("DATE")) {
                    valueFromSharedPrefs = DateHelper.dateFormaterInClinet(valueFromSharedPrefs);
                }
                // Any value containing the text "null" is not written, and this includes a JSON
                // null, which prints as "null". The field is still locked below.
                if (!valueFromSharedPrefs.contains("null")) {
                    editorLevel.putString(labelID, valueFromSharedPrefs);
                }
                // The field is locked whenever a non-empty value was found, even if the line above
                // did not store it.
                field.setEditable(false);
            }
        }
        // commit writes synchronously, once for all fields.
        editorLevel.commit();
    }

    /**
     * Same flow as saveDataInSharedPrefsFromJSONObject, except that the nested-object and array
     * lookups use no has() checks. A missing group or label throws, lookup stops, and the last
     * value assigned before the throw is kept.
     */
    public static void saveDataInSharedPrefsFromJSONObjectLevel3(List<CustomField> fields, JSONObject sectionField, Context context, String sectionName) {
        SharedPreferences levelSharedPrefs = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorLevel = levelSharedPrefs.edit();
        if (fields != null) {
            for (CustomField field : fields) {
                String valueFromSharedPrefs = "";
                String labelID = field.getLabelId();
                // The preference value stays the result whenever a lookup below throws before it
                // assigns anything.
                valueFromSharedPrefs = levelSharedPrefs.getString(labelID, "");
                JSONObject object = new JSONObject();
                JSONArray jsonArray = new JSONArray();

                try {
                    if (field.getGroupId() != null) {
                        String groupId = field.getGroupId();
                        if (groupId.length() > 0) {
                            StringBuilder sb = new StringBuilder(groupId);
                            sb.setCharAt(0, Character.toLowerCase(sb.charAt(0)));
                            field.setGroupId(sb.toString());
                        }
                    }
                } catch (Exception e) {
                }

                try {
                    if (field.getGroupId() != null && field.isHasCollectionId()) {
                        if (field.getGroupId().equalsIgnoreCase("lead")) {
                            // nothing is read for the lead group
                        } else {
                            // A missing or non-array group throws here, and the stored value is
                            // kept.
                            jsonArray = sectionField.getJSONArray(field.getGroupId());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element must hold the label. With [{"k":"1"},{"x":"2"}],
                                // element 0 sets "1" and element 1 throws, so the result is "1".
                                // If element 0 lacks the label, the stored value remains.
                                valueFromSharedPrefs = jsonArray.getJSONObject(i).get(labelID).toString();
                            }
                        }
                    } else if (field.getGroupId() != null) {
                        // Throws if either the group object or the label inside it is missing,
                        // leaving the stored value.
                        valueFromSharedPrefs = sectionField.getJSONObject(field.getGroupId()).get(labelID).toString();
                    } else {

                        if (sectionField.has(labelID)) {
                            valueFromSharedPrefs = sectionField.get(labelID).toString();
                        }
                    }
                } catch (JSONException jsonException) {
                }
                // The same skip, date conversion, "null" filter and locking as the method above
                // follow.
                if (valueFromSharedPrefs == null || valueFromSharedPrefs.isEmpty()) {
                    continue;
                }
                if (field.getFieldType().equalsIgnoreCase("DATE")) {
                    valueFromSharedPrefs = DateHelper.dateFormaterInClinet(valueFromSharedPrefs);
                }
                if (!valueFromSharedPrefs.contains("null")) {
                    editorLevel.putString(labelID, valueFromSharedPrefs);
                }
                field.setEditable(false);
            }
        }
        editorLevel.commit();
    }

    /**
     * Builds the lead payload. It first adds product data from the two spinners, or from
     * previously stored product keys. It then takes the value of each input view, writes it to the
     * preferences and routes it into leadData by the field's group. Finally it nests leadData
     * under "leadData" in the static jsonObject.
     */
    public static JSONObject save(SharedPreferences levelSharedPrefs, String TAG, Context context, LinearLayout linearLayout, List<TextView> textViews, List<Object> userInputViews, List<CustomField> inputData,
                                  Spinner ProductSpinner, Spinner subproductSpinner, String uuid) {
        Tag = TAG;
        isLeadAdding = true;
        jsonObject = new JSONObject();
        // Every preference read and write in this method goes to the "LevelData" store opened
        // here.
        SharedPreferences levelSharedPrefs1 = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        try {
            // "validationContext" is the first key of each new payload and starts empty.
            jsonObject.put("validationContext", "");
        } catch (Exception e) {
        }
        SharedPreferences.Editor editorLevel = levelSharedPrefs1.edit();
        JSONObject leadData = new JSONObject();
        // The stored-key branch runs only when a spinner is null or the product spinner has no
        // items. With loaded spinners but no real selection, leadData gets no product keys at all.
        if (ProductSpinner != null && subproductSpinner != null && ProductSpinner.getCount() > 0) {
            int productPosition = ProductSpinner.getSelectedItemPosition();
            int subproductPosition = subproductSpinner.getSelectedItemPosition();
            // Position 0 counts as no selection. Product at 0 with subproduct at 2 adds nothing,
            // and the stored product keys are left untouched.
            if (productPosition > 0 && subproductPosition > 0) {
                // These casts require the spinner adapters to hold Product and SubProduct items.
                Product productData = (Product) ProductSpinner.getSelectedItem();
                String temptProductId = productData.getId();

                SubProduct subsproductData = (SubProduct) subproductSpinner.getSelectedItem();
                String tempProSubductId = subsproductData.getId();
                createJsonObject("productName", productData.getName(), leadData);
                createJsonObject("subproductName", subsproductData.getName(), leadData);
                createJsonObject("productId", productData.getId(), leadData);
                createJsonObject("subproductId", subsproductData.getId(), leadData);
                // Starts empty. A "branch(Hub)" spinner later in the loop replaces it with the
                // selected option's id, or with "0".
                createJsonObject("branchPreferenceId", "", leadData);
                // These preference keys are the ones the stored-key branch reads back. The name
                // keys are capitalised differently from the leadData keys.
                editorLevel.putString("ProductName", productData.getName());
                editorLevel.putString("SubProductName", subsproductData.getName());
                editorLevel.putString("productId", productData.getId());
                editorLevel.putString("subproductId", subsproductData.getId());
            }
        } else {
            // Without spinners, or with spinners never loaded, the product details come from the
            // keys a previous call saved at the step above. Missing keys give "".
            leadData = new JSONObject();
            String productName, productID, subproductName, subProductID;
            subproductName = levelSharedPrefs1.getString("SubProductName", "");
            productName = levelSharedPrefs1.getString("ProductName", "");
            createJsonObject("productName", productName, leadData);
            createJsonObject("subproductName", subproductName, leadData);
            productID = levelSharedPrefs1.getString("productId", "");
            createJsonObject("productId", productID, leadData);
            subProductID = levelSharedPrefs1.getString("subproductId", "");
            createJsonObject("subproductId", subProductID, leadData);
            createJsonObject("branchPreferenceId", "", leadData);
        }

        String value = "";
        String label = "";
        // All three lists must be non-null and of equal size, or no field is read and the payload
        // carries only product data. For example, 5 labels with 5 views and 4 fields are skipped
        // entirely.
        if (textViews != null && userInputViews != null && inputData != null) {
            int textViewsSize = textViews.size();
            int userviewsSize = userInputViews.size();
            int inputDataSize = inputData.size();
            if (textViewsSize == userviewsSize && inputDataSize == textViewsSize) {
                // Index i ties a label, a view and a field together, and the label list is used
                // only for its size. Each item has its own try, so a failure drops only that
                // field, though preference writes made before the failure remain.
                for (int i = 0; i < textViewsSize; i++) {
                    try {
                        CustomField field = inputData.get(i);
                        Object userInputView = userInputViews.get(i);
                        label = field.getLabelId();
                        if (userInputView instanceof EditText) {
                            EditText editText = ((EditText) userInputView);
                            String text = editText.getText().toString().trim();
                            value = text;
                            // The raw trimmed text is stored first. For date fields it is
                            // overwritten below with the stored form chosen there.
                            editorLevel.putString(field.getLabelId(), text);
                            // A field counts as a date by its type or by the label id
                            // "dateOfBirth".
                            if (field.getFieldType().contains("datePicker") || field.getFieldType().equalsIgnoreCase("Date Of Birth") || field.getLabelId().equalsIgnoreCase("dateOfBirth") || field.getFieldType().equalsIgnoreCase("coAppdateOfBirth")) {
                                if (!text.equals("")) {
                                    try {
                                        // dates already in yyyy-... form are kept as they are
                                        if (text.split("-")[0].length() == 4) {
                                            createJsonObject(label, text, field, leadData);
                                            editorLevel.putString(label, value);
                                        } else {
                                            // Text whose part before the first dash is not four
                                            // characters long, such as the shape dd-MM-yyyy, is
                                            // converted by DateHelper.dateFormater_Ummeed. Text
                                            // shaped yyyy-MM-dd is kept as typed.
                                            String date = DateHelper.dateFormater_Ummeed(text);
                                            createJsonObject(label, date, field, leadData);
                                            editorLevel.putString(label, date);
                                        }
                                    } catch (Exception e) {
                                        // If conversion fails, leadData gets no key for this field
                                        // and the preferences keep the raw text put earlier.
                                        e.printStackTrace();
                                    }
                                } else {
                                    // An empty date goes out as "" in both places.
                                    createJsonObject(label, "", field, leadData);
                                    editorLevel.putString(label, value);

                                }
                            } else if (field.getLabelId().equalsIgnoreCase("emailID")) {
                                // The e-mail value is also sent under "email", placed by the same
                                // field's group rules.
                                createJsonObject(label, value, field, leadData);
                                createJsonObject("email", value, field, leadData);
                            } else if (field.getLabelId().equalsIgnoreCase("mobileNumber")) {
                                // The mobile value is also sent under "mobileno".
                                createJsonObject(label, value, field, leadData);
                                createJsonObject("mobileno", value, field, leadData);
                            } else {
                                createJsonObject(label, value, field, leadData);
                            }
                        } else if (userInputView instanceof CheckBox) {
                            CheckBox checkBox = (CheckBox) userInputView;
                            // Sent as the text "true" or "false".
                            value = checkBox.isChecked() + "";
                            editorLevel.putString(label, value);
                            createJsonObject(label, value, field, leadData);
                        } else if (userInputView instanceof RadioGroup) {
                            try {
                                RadioGroup radioGroup = (RadioGroup) userInputView;
                                RadioButton radioButton = new RadioButton(context);
                                // With nothing checked, the id is -1 and findViewById returns
                                // null. getText then throws, the catch leaves value as "", and ""
                                // is stored.
                                radioButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                                value = "";
                                try {
                                    value = radioButton.getText().toString();
                                } catch (Exception e) {
                                }
                                editorLevel.putString(label, value);
                                // Gender labels keep the button text. Other radio groups turn
                                // "yes" and "no", in any case, into "true" and "false" in both the
                                // payload and the preferences. Any other text is sent as it is.
                                if (field.getLabelId().equalsIgnoreCase("gender") || field.getLabelId().equalsIgnoreCase("nomineeGender")) {
                                    if (value == null) {
                                        createJsonObject(label, "", field, leadData);
                                    } else {
                                        createJsonObject(label, value, field, leadData);
                                    }
                                } else if (value.equalsIgnoreCase("yes")) {
                                    createJsonObject(label, "true", field, leadData);
                                    editorLevel.putString(label, "true");
                                } else if (value.equalsIgnoreCase("no")) {
                                    createJsonObject(label, "false", field, leadData);
                                    editorLevel.putString(label, "false");
                                } else {
                                    createJsonObject(label, value, field, leadData);
                                }
                            } catch (Exception e) {
                            }
                        } else if (userInputView instanceof Spinner) {
                            Spinner spinner = (Spinner) userInputView;
                            // Position 0 means that no option is chosen. The selected item must be
                            // an Options.
                            int position = spinner.getSelectedItemPosition();
                            Options optionsValue = (Options) spinner.getSelectedItem();
                            if (position > 0) {
                                value = optionsValue.getValue();
                                // Options with an id send the id. "branch(Hub)" also copies that
                                // id to branchPreferenceId. The labels listed below send the id to
                                // the payload but keep the option's value text for the
                                // preferences. Options without an id send their value text.
                                if (optionsValue.getId() != null) {
                                    if (field.getLabelId().equalsIgnoreCase("branch(Hub)")) {
                                        value = optionsValue.getId();
                                        createJsonObject(field.getLabelId(), value, field, leadData);
                                        createJsonObject("branchPreferenceId", value, field, leadData);
                                        editorLevel.putString("branchPreferenceId", value);
                                        createJsonObject(field.getLabelId(), value, field, leadData);
                                    } else if (field.getLabelId().equalsIgnoreCase("noOfMembersInTheFamilydup") || field.getLabelId().equalsIgnoreCase("ageOfBorrowers") ||
                                            field.getLabelId().equalsIgnoreCase("noOfEarningFamilyMembers") || field.getLabelId().equalsIgnoreCase("noOfDependants") ||
                                            field.getLabelId().equalsIgnoreCase("incomeType") || field.getLabelId().equalsIgnoreCase("monthlyFamilyIncome")
                                            || field.getLabelId().equalsIgnoreCase("anyLoanRunning") ||
                                            field.getLabelId().equalsIgnoreCase("placeOfBusiness") || field.getLabelId().equalsIgnoreCase("isThisASeasonalBusiness") ||
                                            field.getLabelId().equalsIgnoreCase("anyOtherSourceOfIncomeOtherThanBusiness") || field.getLabelId().equalsIgnoreCase("propertyUsage") ||
                                            field.getLabelId().equalsIgnoreCase("experienceInBusiness(stability)")) {
                                        value = optionsValue.getValue();
                                        createJsonObject(field.getLabelId(), optionsValue.getId(), field, leadData);
                                    } else {
                                        value = optionsValue.getId();
                                        createJsonObject(field.getLabelId(), optionsValue.getId(), field, leadData);
                                    }
                                } else {
                                    createJsonObject(field.getLabelId(), value, field, leadData);
                                }
                            } else {
                                // With no choice made, the label is sent as "". For "branch(Hub)"
                                // only, branchPreferenceId becomes "0" in both places.
                                value = "";
                                if (field.getLabelId().equalsIgnoreCase("branch(Hub)")) {
                                    value = "0";
                                    createJsonObject("branchPreferenceId", value, field, leadData);
                                    editorLevel.putString("branchPreferenceId", value);
                                    value = "";
                                    createJsonObject(field.getLabelId(), value, field, leadData);
                                } else {
                                    createJsonObject(field.getLabelId(), value, field, leadData);
                                }
                            }
                            // Stores whatever value the branch above ended with: the id, the value
                            // text, or "".
                            editorLevel.putString(field.getLabelId(), value);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }

        try {
            // leadId is added only for a non-empty uuid. "id" is always put, but a null uuid
            // removes that key, so the payload then has no id.
            if (uuid != null && !uuid.equalsIgnoreCase("")) leadData.put("leadId", uuid);
            jsonObject.put("leadData", leadData);
            jsonObject.put("id", uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Positions are stored even when they are 0, unlike the product names, which are stored
        // only for real selections.
        if (ProductSpinner != null && subproductSpinner != null) {
            int productPosition = ProductSpinner.getSelectedItemPosition();
            int subproductPosition = subproductSpinner.getSelectedItemPosition();
            editorLevel.putInt("productPosition", productPosition);
            editorLevel.putInt("subProductPosition", subproductPosition);
        }
        editorLevel.commit();
        isLeadAdding = false;
        String data = jsonObject.toString();
        // save assigns a fresh object at its start, so a reference returned here is not changed by
        // later calls.
        return jsonObject;
    }


    /**
     * Modifies itemData in place and returns it. It also removes some keys from nextButtonPostData
     * and sets that object's validationContext. The three try blocks are separate, so a failure in
     * one does not skip the steps after it.
     */
    public static JSONObject saveJsontoJson(JSONObject itemData, JSONObject nextButtonPostData) {
        try {
            // ApplicationNumber is removed only when it holds JSON null. PrintedOn and
            // DateOfApplicationDate below are removed whatever they hold.
            if (itemData.has("ApplicationNumber")) {
                if (itemData.isNull("ApplicationNumber"))
                    itemData.remove("ApplicationNumber");
            }
            if (itemData.has("PrintedOn"))
                itemData.remove("PrintedOn");
            if (itemData.has("DateOfApplicationDate"))
                itemData.remove("DateOfApplicationDate");
            // This key and the y-prefixed keys that follow are removed only when present and JSON
            // null. Any other value stays.
            if (itemData.has("FIRScore"))
                if (itemData.isNull("FIRScore"))
                    itemData.remove("FIRScore");
            if (itemData.has("yBorrowerAge"))
                if (itemData.isNull("yBorrowerAge"))
                    itemData.remove("yBorrowerAge");
            if (itemData.has("yEarningFamilyMemberCount"))
                if (itemData.isNull("yEarningFamilyMemberCount"))
                    itemData.remove("yEarningFamilyMemberCount");
            if (itemData.has("yDependentCount"))
                if (itemData.isNull("yDependentCount"))
                    itemData.remove("yDependentCount");
            if (itemData.has("yIncomeType"))
                if (itemData.isNull("yIncomeType"))
                    itemData.remove("yIncomeType");
            if (itemData.has("yMonthlyFamilyIncome"))
                if (itemData.isNull("yMonthlyFamilyIncome"))
                    itemData.remove("yMonthlyFamilyIncome");
            if (itemData.has("yRunningLoan"))
                if (itemData.isNull("yRunningLoan"))
                    itemData.remove("yRunningLoan");
            if (itemData.has("yBusinessPlace"))
                if (itemData.isNull("yBusinessPlace"))
                    itemData.remove("yBusinessPlace");
            if (itemData.has("yBusinessExperience"))
                if (itemData.isNull("yBusinessExperience"))
                    itemData.remove("yBusinessExperience");
            if (itemData.has("yOtherIncomeSource"))
                if (itemData.isNull("yOtherIncomeSource"))
                    itemData.remove("yOtherIncomeSource");
            if (itemData.has("yOtherIncomeSource"))
                if (itemData.isNull("yOtherIncomeSource"))
                    itemData.remove("yOtherIncomeSource");
            if (itemData.has("yPropertyUsage"))
                if (itemData.isNull("yPropertyUsage"))
                    itemData.remove("yPropertyUsage");
            if (itemData.has("ySeasonalBusiness"))
                if (itemData.isNull("ySeasonalBusiness"))
                    itemData.remove("ySeasonalBusiness");
            if (itemData.has("yCustomerType"))
                if (itemData.isNull("yCustomerType"))
                    itemData.remove("yCustomerType");

        } catch (
                Exception e) {
            e.printStackTrace();
        }
        try {
            if (itemData.has("ApplicationNumber")) {
                if (itemData.get("ApplicationNumber") == null)
                    itemData.remove("ApplicationNumber");
            }

            // FirstName is copied when present, and nextButtonPostData keeps its own copy.
            if (nextButtonPostData.has("FirstName")) {
                itemData.put("FirstName", nextButtonPostData.getString("FirstName"));
            }

            // A null LastName becomes "" in itemData. A real one is copied and then removed from
            // nextButtonPostData.
            if (nextButtonPostData.has("LastName")) {
                if (nextButtonPostData.isNull("LastName")) {
                    itemData.put("LastName", "");
                } else {
                    if (nextButtonPostData.has("LastName")) {
                        itemData.put("LastName", nextButtonPostData.getString("LastName"));
                        nextButtonPostData.remove("LastName");
                    }
                }
            }

            // isNull is also true for a missing key, so a post without PrimaryEMail sets
            // itemData's PrimaryEMail to "". A present value is copied and then removed from the
            // post.
            if (nextButtonPostData.isNull("PrimaryEMail")) {
                itemData.put("PrimaryEMail", "");
            } else {
                if (nextButtonPostData.has("PrimaryEMail")) {
                    itemData.put("PrimaryEMail", nextButtonPostData.getString("PrimaryEMail"));
                }
                nextButtonPostData.remove("PrimaryEMail");
            }

            // A posted mobile number is copied. Without one, a missing or null mobile in itemData
            // becomes "", and a number itemData already holds stays.
            if (itemData.isNull("PrimaryMobileNumber") && nextButtonPostData.isNull("PrimaryMobileNumber")) {
                itemData.put("PrimaryMobileNumber", "");
            } else {
                if (nextButtonPostData.has("PrimaryMobileNumber")) {
                    itemData.put("PrimaryMobileNumber", nextButtonPostData.getString("PrimaryMobileNumber"));
                    nextButtonPostData.remove("PrimaryMobileNumber");
                }
            }
            // Copied without being removed from nextButtonPostData.
            if (nextButtonPostData.has("xPegaApplicationId")) {
                itemData.put("xPegaApplicationId", nextButtonPostData.getString("xPegaApplicationId"));
            }
            // Sets validationContext on the posted data, not on itemData.
            nextButtonPostData.put("validationContext", "test");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // These three keys are removed from itemData whatever they hold.
            if (itemData.has("NBFCLeadFIRDetailId")) {
                itemData.remove("NBFCLeadFIRDetailId");
            }

            if (itemData.has("LAPLeadWorkflowState")) {
                itemData.remove("LAPLeadWorkflowState");
            }

            if (itemData.has("CitizenId")) {
                itemData.remove("CitizenId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return itemData;
    }

    /**
     * Writes one field value into leadData by group. With a null leadData nothing happens. The
     * field's group id gets its first letter lower-cased, as in the other methods. Collection
     * groups go to an array, plain groups to a nested object, and a field without a group becomes
     * a flat key unless the key is "header" in any case.
     */
    public static void createJsonObject(String keyName, String value, CustomField customField, JSONObject leadData) {
        if (leadData != null) {
            try {
                if (customField.getGroupId() != null) {
                    String rawGroupId = customField.getGroupId();
                    if (rawGroupId.length() > 0) {
                        StringBuilder sb = new StringBuilder(rawGroupId);
                        sb.setCharAt(0, Character.toLowerCase(sb.charAt(0)));
                        customField.setGroupId(sb.toString());
                    }
                }
            } catch (Exception e) {
            }
            String groupID = customField.getGroupId();
            boolean hasCollectionID = customField.isHasCollectionId();
            // Example: a group id "Address" with the collection flag, key "k" and value "v" on an
            // empty leadData gives {"address":[{"id":"","k":"v","trackingState":"Added"}]}.
            if (groupID != null && hasCollectionID) {
                creatingJSONObjectWithGroupIdAndCollectionId(keyName, value, groupID, null, null, leadData);
            } else if (groupID != null) {
                creatingJSONObjectWithGroupId(keyName, value, groupID, null, leadData);
            } else {
                // A field with no group whose key is "header" in any case is dropped.
                if (!keyName.equalsIgnoreCase("header"))
                    createJsonObject(keyName, value, leadData);
            }
        }
    }

    public static boolean checkArrayHasObjectAlReady(JSONArray jsonArray, String currentKey, String currentValue) {
        return false;
    }

    //creating JSONArray With GroupID and collectionID
    public static void creatingJSONObjectWithGroupIdAndCollectionId(String keyName, String value, String groupID, JSONObject data, JSONArray array, JSONObject leadData) {
        // optJSONArray returns null for a missing or non-array value. length() then throws, and
        // the catch removes that key so that a new array replaces it. An empty existing array is
        // also treated as absent.
        JSONArray jsonArray = null;
        try {
            jsonArray = leadData.optJSONArray(groupID);
            if (jsonArray.length() == 0)
                jsonArray = null;
        } catch (Exception e) {
            jsonArray = null;
            leadData.remove(groupID);
            UiHelper.log("Came to CatchBlock", null);
        }
        try {
            // A new group starts as one object with an empty id, the value and trackingState
            // "Added".
            if (jsonArray == null) {
                //if Not the Object Created
                jsonArray = new JSONArray();
                JSONObject data1 = new JSONObject();
                data1.put("id", "");
                data1.put(keyName, value);
                data1.put("trackingState", "Added");
                jsonArray.put(data1);
                leadData.put(groupID, jsonArray);
            } else {
                //if Already array Created, if here checks whether the Object is Created or not dynamically
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        // The key is written into every object of the array, so a group with two
                        // elements gets the value in both. If an element is not an object, data
                        // keeps the previous element, or the null argument. With null, a new
                        // object without trackingState is appended and is reached later in the
                        // same loop.
                        data = jsonArray.getJSONObject(i);
                    } catch (Exception e) {
                    }
                    //first checks the object is already created or not
                    if (data == null) {
                        //if not Created the Object Created here
                        data = new JSONObject();
                        // Objects appended here get an empty id and no trackingState.
                        data.put("id", "");
                        data.put(keyName, value);
                        jsonArray.put(data);
                    } else {
                        // Only objects with a non-empty id, such as ones loaded from the server,
                        // become "Modified". Objects created here with id "" keep "Added". A
                        // missing id throws inside the try and changes nothing.
                        data.put(keyName, value);
                        //check whether it is from Collection of Object or not
                        boolean isCollectionObj = false;
                        try {
                            if (!data.getString("id").isEmpty() && !data.getString("id").equals("")) {
                                isCollectionObj = true;
                                if (isCollectionObj) {
                                    data.put("trackingState", "Modified");
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }

        } catch (
                JSONException e) {
        }
    }

    /**
     * Writes keyName into the group's nested object in leadData. A missing or non-object value
     * under groupID makes getJSONObject throw, and that key is then removed. An existing object
     * gets the key and becomes "Modified" if its id is non-empty. Otherwise a new object is
     * created.
     */
    public static void creatingJSONObjectWithGroupId(String keyName, String value, String groupID, JSONObject data, JSONObject leadData) {
        try {
            JSONObject jsonObject = null;
            try {
                jsonObject = leadData.getJSONObject(groupID);
            } catch (JSONException e) {
                leadData.remove(groupID);
            }
            if (jsonObject != null) {
                //if Already JsonObject Exists
                jsonObject.put(keyName, value);

                //check the Object from Collection or not
                boolean isCollectionObj = false;
                try {
                    // An object created earlier by this method has id "", so it keeps
                    // trackingState "Added".
                    if (!jsonObject.getString("id").isEmpty() && !jsonObject.getString("id").equals("")) {
                        isCollectionObj = true;
                        if (isCollectionObj) {
                            jsonObject.put("trackingState", "Modified");
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                //if Not the Object Created

                JSONObject data1 = new JSONObject();
                // On a new object with distinct keys, accumulate stores each value directly, just
                // as put does.
                data1.accumulate("id", "");
                data1.accumulate(keyName, value);
                data1.put("trackingState", "Added");
                // groupID is absent at this point, either because it was never there or because it
                // was removed above. accumulate therefore stores the object itself rather than
                // forming an array.
                leadData.accumulate(groupID, data1);
            }

        } catch (
                JSONException e) {
        }
    }

}
