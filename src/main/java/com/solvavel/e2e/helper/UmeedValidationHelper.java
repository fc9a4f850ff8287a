package com.solvavel.e2e.helper;

import android.widget.LinearLayout;

import com.solvavel.e2e.pojo.BranchPrefenceId;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Static constants and static lookup lists and maps used for form validation
 * and dropdown data.
 */
public class UmeedValidationHelper {

    /**
     * These strings are not final, so any code can reassign them at runtime, and they cannot be
     * used as switch case labels.
     */
    public static String TEXT = "text";
    public static String ALPHABETS = "alphabets";
    public static String ALPHANUMERIC = "alphanumeric";
    public static String NUMBER = "number";
    public static String DATE = "date";
    public static String EMAIL = "email";
    public static String YES = "Yes";
    public static String NO = "No";
    public static String CHECKBOX = "checkbox";
    public static String EDITTEXT = "edittext";
    public static String DATEPICKER = "datePicker";
    public static String SPINNER = "spinner";
    public static String RADIOGROUP = "radiogroup";
    /**
     * Unlike the strings above, this and GET_UNIQUE_ID are static final with constant
     * initializers, so they are compile-time constants. They can serve as switch case labels, and
     * they are copied into the classes that read them, which must be recompiled if a value
     * changes.
     */
    public final static String AUTOCOMPLETETEXT = "autocompletetext";
    public final static int GET_UNIQUE_ID = 2790;
    /**
     * The lists and maps from here on have no initializer. Each holds null until some code assigns
     * it, so dereferencing one before then throws NullPointerException.
     */
    public static ArrayList<String> officeCityList;
    public static ArrayList<String> officeCountryList;
    public static ArrayList<String> officeStateList;
    /**
     * This static View reference keeps the layout, and the Context it was built with, reachable
     * until the field is reassigned or set to null.
     */
    public static LinearLayout parentLayout;
    /**
     * Fields typed ArrayList, like this one, accept only ArrayList instances, not other List
     * implementations such as the result of Arrays.asList.
     */
    public static ArrayList<GenericSpinnerData> nomineeeRelationShipListWithId;
    public static ArrayList<GenericSpinnerData> guarantorRelationShipListWithId;
    public static ArrayList<GenericSpinnerData> comfortableTenureOfLoanList;
    public static ArrayList<GenericSpinnerData> idTypeListWithId;
    public static ArrayList<GenericSpinnerData> bankNameListWithId;
    public static ArrayList<GenericSpinnerData> bankAccountTypeListWithId;
    public static ArrayList<GenericSpinnerData> relationOfFirstFamilyMemberListWithId;
    public static ArrayList<GenericSpinnerData> sexOfFirstFamilyMemberListWithId;
    public static List<GenericSpinnerData> occupationOfFirstFamilyMemberID;
    public static List<GenericSpinnerData> machineModelNameListWithid;
    public static List<GenericSpinnerData> customerTypeListWithId;
    public static List<GenericSpinnerData> loanTypeWithId;
    public static ArrayList<GenericSpinnerData> mortgagePropertyTypeListWithId;
    public static ArrayList<GenericSpinnerData> mortgagePropertyUsageWithId;
    public static ArrayList<GenericSpinnerData> mortgagePropertyOwnerNoWithId;
    public static ArrayList<GenericSpinnerData> preferredMailingAddressWithId;
    public static List<GenericSpinnerData> guarantorBusinessTypeWithID;
    public static List<GenericSpinnerData> relationWithFirstReferenceWithId;

    public static List<GenericSpinnerData> sourceOfFundListWithId;
    public static List<GenericSpinnerData> areaOfCoverRequestedListWithId;
    public static List<GenericSpinnerData> areaForGuarantorPinCodeWIthID;
    public static List<GenericSpinnerData> areaForCoApplicantResidencePinCodeWIthId;

    public static ArrayList<GenericSpinnerData> businessTypeListWithId;
    public static ArrayList<GenericSpinnerData> branchPreferenceList;
    public static Map<String, BranchPrefenceId> branchPrefeneceListIDMap;
    public static Map<String, BranchPrefenceId> branchPrefenecListObjectMap;
    public static Map<String, List<GenericSpinnerData>> spinnerMap;
    public static List<String> countryList;
    public static ArrayList<GenericSpinnerData> natureOfBusinessOfList;
    public static List<GenericSpinnerData> countryListWithId;
    public static List<GenericSpinnerData> emiratesListWithId;
    public static List<String> cityList;
    public static List<GenericSpinnerData> cityListWithId;
    public static List<String> stateList;
    public static List<GenericSpinnerData> stateListWithId;
    public static List<GenericSpinnerData> areaListWithId;
    public static List<GenericSpinnerData> areaPinCodeListWithID;
    public static List<GenericSpinnerData> officeareaPinCodeWithId;
    public static List<GenericSpinnerData> dealerAreaPincodeWithId;
    public static List<GenericSpinnerData> leadSourcewithId;
    public static List<GenericSpinnerData> machineTypeListWithId;
    public static List<GenericSpinnerData> machineManufactureListWithId;
    public static List<GenericSpinnerData> machineDealerNameListWithid;
    public static List<GenericSpinnerData> occupationTypeListWithId;
    public static List<GenericSpinnerData> operatingInstructionListWithId;
    public static List<GenericSpinnerData> productVarientListWithId;

    public static ArrayList<GenericSpinnerData> businessOfficeTypeListWithId;
    public static ArrayList<GenericSpinnerData> businessOfficeOwnershipListWithId;
    public static ArrayList<GenericSpinnerData> residenceOwnerShipListWithId;
    public static ArrayList<GenericSpinnerData> residenceTypeListWithId;
    public static ArrayList<GenericSpinnerData> relationshipListWithId;
    public static ArrayList<GenericSpinnerData> educationalQualificationListWithId;
    public static ArrayList<GenericSpinnerData> relationListWithId;
    public static ArrayList<GenericSpinnerData> sexListWithId;
    public static ArrayList<GenericSpinnerData> occupationListWithId;
    public static ArrayList<GenericSpinnerData> educationListWithId;
    public static ArrayList<GenericSpinnerData> existingLoanTypeListWithId;
    public static ArrayList<GenericSpinnerData> otherExistingLoanTypeListWithId;
    public static ArrayList<GenericSpinnerData> referenceRelationListWithId;
    public static Map<String, String> masterListForLabelIdLabelNameMap;
    public static Map<String, CustomField> customFieldsValidationMap;
    /**
     * This starts at 0 and is one value shared by every caller in the process.
     */
    public static int id;
}
