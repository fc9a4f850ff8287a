/*
 * Builds a form inside a LinearLayout from three parallel lists: field definitions, their label
 * TextViews and their input views, matched by index. A field whose label id is "Header" opens a
 * new CustomContainer titled with its label text. Each later field adds its styled label, with a
 * red asterisk row when required, and its input view to the open container. A container is added
 * to the layout before the next header, at the last field, or when an exception cuts the section
 * short. Each view is removed from any earlier parent before it is added, so the same view objects
 * can be passed in again on every rebuild.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.commons.helper.CustomContainer;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.encollect_ugro.R;

import java.util.List;

/**
 * Holds no per-call state; the only work is the static method, which writes its result into the
 * layout it is given.
 */
public class DynamicViewHelper
{


    public static final int GET_UNIQUE_ID=2790;

    /**
     * Rebuilds the layout on each call. Index i of labelTextViewList, inputViewList and
     * customFieldList must describe the same field. Header entries use only their label text and
     * getMaxLength(), and their input view is ignored.
     */
    public static void creatingDynamicViews(String sectionName,Context myContext,LinearLayout linearLayout,List<TextView> labelTextViewList,List<Object> inputViewList,List<CustomField>customFieldList){


        // The layout is cleared before the lists are checked, so a null or mismatched list leaves
        // it empty rather than showing stale views.
        if(linearLayout!=null){
            linearLayout.removeAllViewsInLayout();
            linearLayout.removeAllViews();
        }

        if(labelTextViewList!=null&&inputViewList!=null&&customFieldList!=null){

            // The open section. Null means no section has started yet or the last one was just
            // added to the layout.
            CustomContainer customContainer=null;
            // Text of the most recent header label, used below to change the required flag for one
            // specific section.
            String previousFieldName="";
            int totalNoLabelTextView=labelTextViewList.size();
            int totalNoInputView=inputViewList.size();
            int totalListFields=customFieldList.size();

            // Nothing is built unless all three lists have the same size.
            if(totalNoInputView==totalNoLabelTextView){
                if(totalListFields==totalNoLabelTextView){
                    // Example: fields [Header A, f1, f2, Header B, f3] give two sections. A holds
                    // f1 and f2 and is closed at i=2 because the next field is a header. B holds
                    // f3 and is closed at i=4 as the last field.
                    for (int i=0;i<totalNoLabelTextView;i++){
                        try {
                            CustomField customField=customFieldList.get(i);
                            if(customField.getLabelId().equalsIgnoreCase("Header")) {
                                customContainer = new CustomContainer(myContext);
                                customContainer.setOrientation(LinearLayout.VERTICAL);
                                previousFieldName = labelTextViewList.get(i).getText().toString();
                                customContainer.setStationName(labelTextViewList.get(i).getText().toString(), customField.getMaxLength());
                            } else {

                                TextView labelTextView = labelTextViewList.get(i);
                                // The font asset is loaded again for every non-header field.
                                Typeface typeface = Typeface.createFromAsset(myContext.getAssets(), "font/ProximaNova-Regular.ttf");
                                labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, myContext.getResources().getDimension(R.dimen.text_size));
                                labelTextView.setTypeface(typeface);
                                // Keeps the loaded font but forces its style to NORMAL.
                                labelTextView.setTypeface(Typeface.create(labelTextView.getTypeface(), Typeface.NORMAL));
                                // Tag prefixes keep the label ("01_") and the asterisk ("02_")
                                // apart for the same field tag.
                                labelTextView.setTag("01_" +customField.getTag());
                                // Only fields under the header with exactly this text (case
                                // ignored) have their required flag recomputed from the stored
                                // nationality.
                                if(previousFieldName.equalsIgnoreCase("Home Country Address for Non Residents")){
                                    SharedPreferences preferences=myContext.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                                    String nationality=preferences.getString("nationality","");

                                    // An empty or missing nationality leaves the field's own
                                    // required flag unchanged. Otherwise the field becomes
                                    // optional only when the trimmed value equals "128" (case
                                    // ignored), and required for any other value.
                                    if(!TextUtils.isEmpty(nationality)){
                                        if(nationality.trim().equalsIgnoreCase("128")){
                                            customField.setRequired(false);
                                        }else {
                                            customField.setRequired(true);
                                        }
                                    }
                                }

                                // Required fields get a horizontal row holding the label and a red
                                // " *" in the same text size.
                                if (customField.isRequired()) {
                                    LinearLayout linearLayoutCustom = new LinearLayout(myContext);
                                    LinearLayout linearLayoutTextViewContainer = new LinearLayout(myContext);
                                    linearLayoutCustom.setOrientation(LinearLayout.HORIZONTAL);
                                    TextView tvCustomRequired = new TextView(myContext);
                                    tvCustomRequired.setText(" *");

                                    tvCustomRequired.setTextColor(Color.RED);

                                    tvCustomRequired.setTextSize(TypedValue.COMPLEX_UNIT_PX, myContext.getResources().getDimension(R.dimen.text_size));
                                    tvCustomRequired.setTypeface(typeface);
                                    // Overrides the typeface set just above with the label's
                                    // typeface at NORMAL style, so the asterisk matches the label.
                                    tvCustomRequired.setTypeface(Typeface.create(labelTextView.getTypeface(), Typeface.NORMAL));
                                    if(labelTextView.getParent()!=null)
                                    {
                                        ((ViewGroup)labelTextView.getParent()).removeView(labelTextView);
                                    }
                                    else if(tvCustomRequired.getParent()!=null)
                                    {
                                        ((ViewGroup)tvCustomRequired.getParent()).removeView(tvCustomRequired);
                                    }
                                    linearLayoutTextViewContainer.addView(labelTextView);
                                    tvCustomRequired.setTag("02_" +customField.getTag());
                                    linearLayoutTextViewContainer.addView(tvCustomRequired);
                                    linearLayoutCustom.addView(linearLayoutTextViewContainer);
                                    if(linearLayoutCustom.getParent()!=null)
                                    {
                                        ((ViewGroup)linearLayoutCustom.getParent()).removeView(linearLayoutCustom);
                                    }
                                    // A field before any header, or after a failure closed the
                                    // section, gets a new untitled container with max length 16.
                                    if(customContainer==null) {
                                        customContainer=new CustomContainer(myContext);
                                        customContainer.setOrientation(LinearLayout.VERTICAL);
                                        customContainer.setStationName("", 16);
                                    }
                                    customContainer.addField(linearLayoutCustom);
                                } else {
                                    if(customContainer==null) {
                                        customContainer=new CustomContainer(myContext);
                                        customContainer.setOrientation(LinearLayout.VERTICAL);
                                        customContainer.setStationName("", 16);
                                    }
                                    customContainer.findViewWithTag(labelTextView.getTag());
                                    if(labelTextView.getParent()!=null)
                                    {
                                        ((ViewGroup)labelTextView.getParent()).removeView(labelTextView);
                                    }

                                    customContainer.addField(labelTextView);
                                }

                                // The input view uses the same index as its label. Objects that
                                // are not one of the four handled widget types are not added.
                                Object object=inputViewList.get(i);

                                if(object instanceof EditText){
                                    EditText editText=(EditText)object;

                                    editText.setBackgroundResource(R.drawable.et_background);
                                    if(editText.getParent()!=null)
                                    {
                                        ((ViewGroup)editText.getParent()).removeView(editText);
                                    }
                                    // The case-sensitive label id match disables only this field,
                                    // and only when it is marked not editable. The enabled state
                                    // of all other fields is left as it is.
                                    if(customField.getLabelId().equals("applicationSourceCode")) {
                                        if(!customField.getIsEditable()){
                                            editText.setEnabled(false);
                                        }

                                    }

                                    customContainer.addField(editText);

                                }  else if(object instanceof CheckBox){
                                    CheckBox checkBox=(CheckBox)object;
                                    if(checkBox.getParent()!=null)
                                    {
                                        ((ViewGroup)checkBox.getParent()).removeView(checkBox);
                                    }
                                    customContainer.addField(checkBox);
                                }else if(object instanceof RadioGroup){
                                    RadioGroup radioGroup=(RadioGroup)object;
                                    if(radioGroup.getParent()!=null)
                                    {
                                        ((ViewGroup)radioGroup.getParent()).removeView(radioGroup);
                                    }
                                    customContainer.addField(radioGroup);
                                }else if (object instanceof Spinner) {
                                    Spinner spinner=(Spinner)object;
                                    if(spinner.getParent()!=null)
                                    {
                                        ((ViewGroup)spinner.getParent()).removeView(spinner);
                                    }
                                    // The background is applied after the spinner is detached and
                                    // before it is added.
                                    spinner.setBackgroundResource(R.drawable.spinner_style);
                                    customContainer.addField(spinner);
                                }
                            }

                        }catch (Exception e) {
                            // on failure, close the current container collapsed
                            if(customContainer!=null){
                                // An exception anywhere in this field's handling, such as a null
                                // label id, adds the open section collapsed and ends it. Later
                                // fields of the same section then go into a new untitled
                                // container.
                                linearLayout.addView(customContainer);
                                customContainer.collapseView();
                                customContainer = null;

                            }
                        }

                        // close the container at the last field or before the next header
                        if(customContainer!=null&&(i==(totalNoLabelTextView-1)||customFieldList.get(i+1).getLabelId().equalsIgnoreCase("Header"))) {
                                linearLayout.addView(customContainer);
                                // Clearing the reference makes the next non-header field either
                                // wait for a header or start an untitled container.
                                customContainer = null;
                        }
                    }
                }
            }
        }

    }



}
