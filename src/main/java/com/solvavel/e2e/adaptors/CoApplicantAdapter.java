/*
 * Shows one editable form per co-applicant of a lead, filled from the adapter's list of
 * CoApplicant objects. getView inflates add_co_applicant when no row is recycled and numbers the
 * header. It gives the relationship and nationality spinners fresh adapters, wires both date
 * fields to onClick, then writes each stored value through setText. setText acts by view type:
 * spinners select the entry with a matching id, and custom text fields get the text. onClick opens
 * a date picker and writes the chosen date back into the tapped field.
 */
package com.solvavel.e2e.adaptors;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.insurance.DatePickerHelper;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.creditCards.AddLeadRequestPojo;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CoApplicantAdapter extends ArrayAdapter<AddLeadRequestPojo.LeadData.CoApplicant> implements View.OnClickListener {

    public Context context;
    public List<AddLeadRequestPojo.LeadData.CoApplicant> list = new ArrayList<>();
    /**
     * Holds the row getView returned most recently.
     */
    public View v;

    public CoApplicantAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<AddLeadRequestPojo.LeadData.CoApplicant> objects) {
        super(context, resource, objects);
        this.context = context;
        list=objects;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Every row, new or recycled, gets this position's header and values; a recycled
        // convertView is refilled rather than inflated again.
        if (convertView == null) {
            convertView = newCoApplicantView(parent);
        }
        v=convertView;

        // Positions start at zero, so the first row reads "Co-Applicant 1 Details".
        setText(R.id.header, "Co-Applicant " + (position + 1) + " Details", v);

        EditText dateOfBirth = (CustomEditText) convertView.findViewById(R.id.DateOfBirth);
        EditText idExpiryDate = (CustomEditText) convertView.findViewById(R.id.idExpiryDate);
        dateOfBirth.setOnClickListener(this);

        // Spinner adapters are built anew on each bind. They must be set before the setText calls
        // below, which search the spinner's items for the stored id.
        Spinner relSpinner = (Spinner) convertView.findViewById(R.id.spRelationshipWithApplicant);
        relSpinner.setAdapter(getRelationshipAdapter());

        Spinner nationalitySpinner = (Spinner) convertView.findViewById(R.id.spNationality);
        nationalitySpinner.setAdapter(getNationalityAdapter());

        idExpiryDate.setOnClickListener(this);


        setText(R.id.etFirstName, list.get(position).getFirstName(), v);
        setText(R.id.etMiddleName, list.get(position).getMiddleName(), v);
        setText(R.id.etLastName, list.get(position).getLastName(), v);
        setText(R.id.DateOfBirth, list.get(position).getDateOfBirth(),v);
        setText(R.id.etMobileNumber, list.get(position).getMobileNumber(), v);
        setText(R.id.etEmailId, list.get(position).getEmailId(), v);
        setText(R.id.etCitizenId, list.get(position).getIQamaNumber(), v);
        setText(R.id.idExpiryDate, list.get(position).getIdExpiryDate(), v);
        setText(R.id.etJobTitle, list.get(position).getJobTitle(), v);
        setText(R.id.etNameToAppearOnCard, list.get(position).getNameOnCard(), v);
        // For spinners the value is an id, not a label: a stored relationship of "1005" selects
        // Brother.
        setText(R.id.spRelationshipWithApplicant, list.get(position).getRelationshipWithMainApplicant(), v);
        setText(R.id.etPlaceOfBirth, list.get(position).getPlaceOfBirth(), v);
        setText(R.id.spNationality, list.get(position).getNationality(), v);
        setText(R.id.etPassportNumber, list.get(position).getPassportNumber(), v);

        return v;
    }

    /**
     * Builds the relationship options with fixed ids; the first entry, id "0", is the placeholder
     * prompt.
     */
    private GenericAdapter getRelationshipAdapter() {
        List<GenericSpinnerData> relList = new ArrayList<>();

        relList.add(new GenericSpinnerData("0", "--Please Select--"));
        relList.add(new GenericSpinnerData("1000", "Son"));
        relList.add(new GenericSpinnerData("1001", "Daughter"));
        relList.add(new GenericSpinnerData("1003", "Father"));
        relList.add(new GenericSpinnerData("1004", "Mother"));
        relList.add(new GenericSpinnerData("1005", "Brother"));
        relList.add(new GenericSpinnerData("1006", "Sister"));
        relList.add(new GenericSpinnerData("1007", "Spouse"));

        return new GenericAdapter(context, relList);
    }

    private GenericAdapter getNationalityAdapter() {
        List<GenericSpinnerData> nationalityList = new ArrayList<>();
        nationalityList.add(new GenericSpinnerData("0", "--Please Select--"));


        // Options come from the shared masterSpinnerDropDownValues map under "nationality". If
        // that key is absent, only the placeholder is offered and a stored nationality finds no
        // match.
        if(FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("nationality") != null) {
            ArrayList<Options> list = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("nationality");

            for (int i=0;i<list.size();i++) {
                // Each option's id becomes the spinner data id, which setText later matches
                // against the co-applicant's stored nationality.
                nationalityList.add(new GenericSpinnerData(list.get(i).getId(), list.get(i).getLabel()));
            }
        }

        return new GenericAdapter(context, nationalityList);
    }

    private View newCoApplicantView(ViewGroup parent) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // without adding the row; the list adds the row itself.
        return LayoutInflater.from(context).inflate(R.layout.add_co_applicant, parent, false);
    }

    @Override
    public void onClick(View v) {
        // v is the tapped date field, and the chosen date is written into it, in its own row.
        switch (v.getId()) {

            case R.id.DateOfBirth:
                // The picker reports a zero-based month, hence month + 1. Picking 5 March 1990
                // writes "1990-3-5", with no zero padding; the expiry case below formats the same
                // way.
                DatePickerDialog datePickerDialog = DatePickerHelper.getDatePickerDialogWithConstraints(context
                        , (view, year, month, dayOfMonth) ->
                        setText(R.id.DateOfBirth, "" + year + "-" + (month + 1) + "-" + dayOfMonth, v)
                        , new DateTime().getYear() - 25, 01, 01, 18);
                datePickerDialog.show();
                break;


            case R.id.idExpiryDate:
                // The expiry picker starts from today's year, month and day as taken from Joda
                // DateTime.
                DatePickerDialog datePickerDialogExp = DatePickerHelper.getDatePickerDialogWithAfterCurrentDate(context
                        , (view, year, month, dayOfMonth) ->
                        setText(R.id.idExpiryDate, "" + year + "-" + (month + 1) + "-" + dayOfMonth, v)
                        , new DateTime().getYear(), new DateTime().getMonthOfYear(), new DateTime().getDayOfMonth()
                );

                datePickerDialogExp.show();
                break;

        }
    }

    public void setText(int textViewResId, String value, View v) {
        // When v is the date field itself, findViewById returns v, because a view matches its own
        // id; in getView, v is the whole row.
        View view = v.findViewById(textViewResId);
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;

        // A null value leaves the spinner's selection unchanged. Otherwise the first item whose id
        // equals the value is selected, and no match changes nothing.
        if(value!=null) {
            for (int i = 0; i < spinner.getCount(); i++) {
                // Every spinner item must be a GenericSpinnerData, or this cast throws.
                if (((GenericSpinnerData) spinner.getItemAtPosition(i)).getId().equals(value)) {
                    spinner.setSelection(i);
                    break;
                }
            }
        }
        } else if (view instanceof CustomEditText) {
            CustomEditText editText = (CustomEditText) view;
            editText.setText(value);
        } else if(view instanceof CustomTextView) {
            CustomTextView customTextView = (CustomTextView) view;
            customTextView.setText(value);
        }
    }

    @Override
    public int getCount() {
        // Counts the list field, which updateList may replace, rather than the list given to the
        // superclass.
        return list.size();
    }

    @Override
    public AddLeadRequestPojo.LeadData.CoApplicant getItem(int position) {
        return list.get(position);
    }

    /**
     * Replaces the list that the rows are counted and built from, and redraws them.
     */
    public void updateList(List<AddLeadRequestPojo.LeadData.CoApplicant> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
