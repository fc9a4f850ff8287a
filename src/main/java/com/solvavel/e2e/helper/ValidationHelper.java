package com.solvavel.e2e.helper;

import android.widget.LinearLayout;

import com.solvavel.e2e.pojo.BranchPrefenceId;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * Holds the static type-name constants and the shared lookup lists and maps
 * used by form validation.
 */
public class ValidationHelper {

    /**
     * These type names are not final, so an assignment anywhere changes the value every later
     * comparison sees.
     */
    public static String ALPHANUMERIC = "alphanumeric";
    public static String ALPHABETS = "alphabets";
    /**
     * This and GET_UNIQUE_ID are the only final fields here. As compile-time constants their
     * values are copied into the classes that use them, so changing one means recompiling those
     * classes.
     */
    public static final String AUTOCOMPLETETEXT = "autocompletetext";
    public static String NUMBER = "number";
    public static String EDITTEXT = "edittext";
    public static String DATE = "date";
    public static String EMAIL = "email";
    public static String TEXT = "text";
    public static String SPINNER = "spinner";
    public static final int GET_UNIQUE_ID = 2790;
    /**
     * Being static, this keeps the layout, and the Context it holds, reachable until it is
     * reassigned or set to null.
     */
    public static LinearLayout parentLayout;
    public static ArrayList<String> officeCountryList;
    public static ArrayList<String> officeStateList;
    public static ArrayList<String> officeCityList;
    public static String RADIOGROUP = "radiogroup";
    public static String CHECKBOX = "checkbox";
    /**
     * Unlike the other type names, this value has a capital P, so a case-sensitive match needs
     * "datePicker" exactly.
     */
    public static String DATEPICKER = "datePicker";
    /**
     * YES and NO are capitalised, so they only equal strings with the same casing under equals.
     */
    public static String YES = "Yes";
    public static String NO = "No";
    /**
     * None of the lists or maps below has an initializer, so each stays null until assigned.
     * Callers must check for null before reading or iterating them.
     */
    public static ArrayList<GenericSpinnerData> businessTypeListWithId;
    public static Map<String, List<GenericSpinnerData>> spinnerMap;
    public static ArrayList<GenericSpinnerData> branchPreferenceList;
    public static Map<String, BranchPrefenceId> branchPrefeneceListIDMap;
    public static Map<String,BranchPrefenceId> branchPrefenecListObjectMap;
    public static List<String> countryList;
    public static List<GenericSpinnerData> countryListWithId;
    public static List<GenericSpinnerData> emiratesListWithId;
    public static List<GenericSpinnerData> cityListWithId;
    public static List<GenericSpinnerData> stateListWithId;
    public static List<GenericSpinnerData> areaPinCodeListWithID;
    public static List<GenericSpinnerData> officeareaPinCodeWithId;
    public static List<GenericSpinnerData> dealerAreaPincodeWithId;

    public static List<GenericSpinnerData> machineTypeListWithId;
    public static List<GenericSpinnerData> machineManufactureListWithId;
    public static List<GenericSpinnerData> machineDealerNameListWithid;
    public static List<GenericSpinnerData> machineModelNameListWithid;
    public static List<GenericSpinnerData> sourceOfFundListWithId;
    public static List<GenericSpinnerData> occupationTypeListWithId;
    public static List<GenericSpinnerData> areaOfCoverRequestedListWithId;
    public static List<GenericSpinnerData> operatingInstructionListWithId;
    public static List<GenericSpinnerData> productVarientListWithId;
    public static List<GenericSpinnerData> customerTypeListWithId;
    public static List<GenericSpinnerData> loanTypeWithId;
    /**
     * Fields declared as ArrayList accept only an ArrayList, while those declared as List accept
     * any List.
     */
    public static ArrayList<GenericSpinnerData> businessOfficeTypeListWithId;
    public static ArrayList<GenericSpinnerData> businessOfficeOwnershipListWithId;
    public static ArrayList<GenericSpinnerData> residenceOwnerShipListWithId;
    public static ArrayList<GenericSpinnerData> residenceTypeListWithId;
    public static ArrayList<GenericSpinnerData> relationshipListWithId;
    public static ArrayList<GenericSpinnerData> educationalQualificationListWithId;
    public static ArrayList<GenericSpinnerData> relationListWithId;
    public static ArrayList<GenericSpinnerData> occupationListWithId;
    public static ArrayList<GenericSpinnerData> educationListWithId;
    public static ArrayList<GenericSpinnerData> existingLoanTypeListWithId;
    public static ArrayList<GenericSpinnerData> otherExistingLoanTypeListWithId;
    public static ArrayList<GenericSpinnerData> referenceRelationListWithId;
    public static Map<String, String> masterListForLabelIdLabelNameMap;
    public static Map<String, CustomField> customFieldsValidationMap;
    /**
     * This is a static int, so it starts at 0 and is shared by every user of the class.
     */
    public static int id;
    public static List<GenericSpinnerData> occupationOfFirstFamilyMemberID;
    public static ArrayList<GenericSpinnerData> nomineeeRelationShipListWithId;
    public static ArrayList<GenericSpinnerData> guarantorRelationShipListWithId;
    public static ArrayList<GenericSpinnerData> comfortableTenureOfLoanList;
    public static ArrayList<GenericSpinnerData> idTypeListWithId;
    public static ArrayList<GenericSpinnerData> bankAccountTypeListWithId;
    public static ArrayList<GenericSpinnerData> relationOfFirstFamilyMemberListWithId;
    public static ArrayList<GenericSpinnerData> sexOfFirstFamilyMemberListWithId;
    public static ArrayList<GenericSpinnerData> mortgagePropertyTypeListWithId;
    public static ArrayList<GenericSpinnerData> mortgagePropertyUsageWithId;
    public static ArrayList<GenericSpinnerData> mortgagePropertyOwnerNoWithId;
    public static ArrayList<GenericSpinnerData> preferredMailingAddressWithId;
    public static List<GenericSpinnerData> areaForGuarantorPinCodeWIthID;
    public static List<GenericSpinnerData> areaForCoApplicantResidencePinCodeWIthId;
    public static List<GenericSpinnerData> leadSourcewithId;
    public static List<GenericSpinnerData> guarantorBusinessTypeWithID;
    public static List<GenericSpinnerData> relationWithFirstReferenceWithId;
    public static ArrayList<GenericSpinnerData> bankNameListWithId;
    public static ArrayList<GenericSpinnerData> natureOfBusinessOfList;
    public static ArrayList<GenericSpinnerData> sexListWithId;
    public static List<GenericSpinnerData> areaListWithId;
    public static List<String>stateList;
    public static List<String> cityList;


}
