/*
 * Builds the form-field definitions and spinner option lists once, while the class is being
 * initialized, and hands out the finished field map through getListOfValidations. The static block
 * first turns hard-coded option names into GenericSpinnerData lists and registers them in
 * spinnerMap. It then walks through the form one field at a time: each field gets the next id, has
 * its type, lengths and flags set through UiHelper calls, and is stored in
 * customFieldsValidationMap. A field's display label is usually written one step later, by the
 * helper call that starts the next field, so each key and its label sit in two adjacent
 * statements. Ids, label writes and map overwrites all depend on statement order, so moving a
 * block changes more than its own field.
 */
package com.solvavel.e2e.helper;

import android.widget.LinearLayout;

import com.solvavel.e2e.pojo.BranchPrefenceId;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.UiHelper;

import static unnamed.UiHelper.addOptionAndNewList;
import static unnamed.UiHelper.addOptions;
import static unnamed.UiHelper.addOptionsAndNewList;
import static unnamed.UiHelper.setInputTypeCollectionIdEditable;
import static unnamed.UiHelper.setInputTypeEditableRequiredCollectionId;
import static unnamed.UiHelper.setInputTypeEditableRequired;
import static unnamed.UiHelper.setInputTypeEditableCollectionId;
import static unnamed.UiHelper.configure;
import static unnamed.UiHelper.setFieldTypeEditableCollectionId;
import static unnamed.UiHelper.setInputTypeCollectionIdTag;
import static unnamed.UiHelper.configureWithMinMessage;
import static unnamed.UiHelper.createField;
import static unnamed.UiHelper.createSpinnerField;
import static unnamed.UiHelper.createChainedField;
import static unnamed.UiHelper.newOption;
import static unnamed.UiHelper.putSpinnerAndStartList;
import static unnamed.UiHelper.spinnerList;

/*
 * Holds the static type-name constants and the shared lookup lists and maps
 * used by form validation.
 *
 * All form definitions live in static state: spinner option lists, a key-to-label map and a
 * key-to-CustomField map. All of it is filled once by the static block when the class is first
 * initialized. Every field is public, static and non-final, so any code can reassign or mutate it,
 * and nothing here rebuilds it afterwards.
 */
public class ValidationHelper {

    /**
     * These type names are plain mutable strings rather than constants, so each one is read at the
     * moment the static block passes it to a setter or helper. Reassigning one later does not
     * reach fields already configured, because the block has already handed over the old string;
     * only code that reads the static afterwards sees the new value. SPINNER, RADIOGROUP and
     * CHECKBOX are each passed both as field type and as input type in many blocks, so one
     * reassignment would affect both kinds of use for later callers.
     */
    public static String ALPHANUMERIC = "alphanumeric";
    public static String ALPHABETS = "alphabets";
    /**
     * Unlike its neighbours, AUTOCOMPLETETEXT is final and initialised with a string literal,
     * which makes it a compile-time constant. The Java compiler copies such a value into every
     * class that refers to it, so other classes pick up a changed value only when they are
     * recompiled too, while the non-final neighbours are read at run time.
     */
    public static final String AUTOCOMPLETETEXT = "autocompletetext";
    public static String NUMBER = "number";
    public static String EDITTEXT = "edittext";
    public static String DATE = "date";
    public static String EMAIL = "email";
    public static String TEXT = "text";
    public static String SPINNER = "spinner";
    /**
     * Also a compile-time constant. The products formed with it stay far inside int range: 2790
     * times id first passes Integer.MAX_VALUE only at about 769,707, while the static block makes
     * a few hundred setId calls, so no id here can wrap to a negative number.
     */
    public static final int GET_UNIQUE_ID = 2790;
    public static LinearLayout parentLayout;
    public static ArrayList<String> officeCountryList;
    public static ArrayList<String> officeStateList;
    public static ArrayList<String> officeCityList;
    public static String RADIOGROUP = "radiogroup";
    public static String CHECKBOX = "checkbox";
    public static String DATEPICKER = "datePicker";
    /**
     * YES and NO are capitalised, so they only equal strings with the same casing under equals.
     *
     * YES and NO are the button labels of every yes/no radio group in the createChainedField chain.
     * Changing either value changes the labels of all those groups together.
     */
    public static String YES = "Yes";
    public static String NO = "No";
    public static ArrayList<GenericSpinnerData> businessTypeListWithId;
    /**
     * Maps a field key to the option list its spinner uses. Several keys point at the same list
     * object: "city", "nomineeCity", "guarantorCity", "dealerCity", "mortgagePropertyCity" and
     * "guarantorOfficeCity" all get cityListWithId through direct puts. A HashMap stores the
     * reference it is given, so adding options to that one list fills all of those entries at
     * once, and clearing it empties them all. Putting a new list under an existing key replaces
     * the old one.
     */
    public static Map<String, List<GenericSpinnerData>> spinnerMap = new HashMap<>();
    public static ArrayList<GenericSpinnerData> branchPreferenceList;
    public static Map<String, BranchPrefenceId> branchPrefeneceListIDMap;
    public static Map<String,BranchPrefenceId> branchPrefenecListObjectMap;
    public static List<String> countryList = new ArrayList<>();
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
    /**
     * Maps a field key to the label shown for it. A later put under the same key replaces the
     * earlier label, so the text a key ends up with is the one written last in the static block:
     * for example "referenceName" is first given "Reference name" and ends as "First Reference
     * Name". Some keys get a label but no CustomField in this class, such as "productId",
     * "subProductId" and "uploadDocuments".
     */
    public static Map<String, String> masterListForLabelIdLabelNameMap;
    /**
     * Maps a field key to its CustomField. It is created and filled only inside the static block,
     * and getListOfValidations returns this same map object, so an entry changed by one caller is
     * seen by every other caller. When the block puts two fields under one key the second put
     * wins; this is how the createChainedField chain and the reference blocks near the end replace
     * entries made earlier.
     */
    public static Map<String, CustomField> customFieldsValidationMap;
    /**
     * This is a static int, so it starts at 0 and is shared by every user of the class.
     *
     * Every field id is computed as id++ * GET_UNIQUE_ID (2790). Ids therefore come out as 0, 2790, 5580, 8370 and
     * so on, in the order the blocks run. Inserting, removing or reordering any block that calls
     * setId shifts the id of every field defined after it.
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
    /**
     * Created at its declaration rather than in the static block, and handed, still empty, to
     * createSpinnerField for the "natureOfWork" key when the chain of labelled fields begins. Its
     * element type matches the other option lists, so options added later must be
     * GenericSpinnerData objects.
     */
    public static ArrayList<GenericSpinnerData> natureOfBusinessOfList = new ArrayList<>();
    public static ArrayList<GenericSpinnerData> sexListWithId;
    public static List<GenericSpinnerData> areaListWithId;
    public static List<String>stateList;
    public static List<String> cityList;

	static {
		// This first list does not last: the business type block later assigns the field the list
		// returned by addOptionAndNewList, and that later list is the one put into spinnerMap
		// under "businessType" and handed to the "coApplicant1BusinessType" spinner. Anything
		// added to the list created here before that reassignment would not be reachable through
		// the field afterwards.
		businessTypeListWithId = new ArrayList<>();
		branchPreferenceList = new ArrayList<>();
		branchPrefeneceListIDMap = new HashMap<>();
		branchPrefenecListObjectMap = new HashMap<>();
		// Must exist before the emirates block, whose putSpinnerAndStartList call passes
		// countryListWithId for the "country" key. A Java call passes whatever the field holds at
		// that moment, so creating the list after that call would hand over null instead of a
		// list.
		countryListWithId = new ArrayList<>();

		// Each putSpinnerAndStartList call registers the previous option list under its key
		// and starts the next list of option names with the two given entries.
		ArrayList<String> emiratesList = putSpinnerAndStartList(spinnerMap, "country", countryListWithId, "Select",
				"Abu Dhabi and Alain");
		// Appends four emirate names to the list that putSpinnerAndStartList started with "Select"
		// and the first emirate. Adding to the end keeps "Select" at index 0, so it becomes the
		// first option built by the loop below.
		addOptions(emiratesList, "Ajman", "Dubai", "Fujairah", "Ras Al Khamiah");
		// The list returned here is assigned to emiratesListWithId and is the one the loop below
		// fills. The loop reads its names from emiratesList, so only names that end up in
		// emiratesList become options.
		emiratesListWithId = addOptionsAndNewList(emiratesList, "Sharjah", "Umm Al Quwain");
		// Turns each emirate name into one GenericSpinnerData, in list order, with the same id
		// argument for all of them, so these options can only be told apart by their names. The
		// same shape of loop follows most option lists in this block, and it is what keeps
		// "Select" as the first option.
		for (String emirate : emiratesList) {
			GenericSpinnerData opt = newOption("", emirate);
			emiratesListWithId.add(opt);
		}
		// Registered by a direct put because no later putSpinnerAndStartList call receives
		// emiratesListWithId; the next call in the option chain registers stateListWithId instead.
		// The chain field that ends up stored under "emirates" is a spinner, so key, field and
		// option list line up.
		spinnerMap.put("emirates", emiratesListWithId);
		// The city name list and the city option list start empty, and the block adds no cities to
		// either. cityListWithId is the object later put under many city keys, so options added to
		// it after initialization appear under all of those keys together.
		cityList = new ArrayList<>();
		cityListWithId = new ArrayList<>();
		spinnerMap.put("city", cityListWithId);
		stateList = new ArrayList<>();
		// stateListWithId is created here, before the source-of-fund block passes it for the
		// "state" key. The same object is later put under "nomineeState", "guarantorState",
		// "dealerState", "mortgagePropertyState" and "guarantorOfficeState", and handed to
		// createSpinnerField for the office, co-applicant and e-KYC state keys.
		stateListWithId = new ArrayList<>();
		areaListWithId = new ArrayList<>();
		areaPinCodeListWithID = new ArrayList<>();
		officeareaPinCodeWithId = new ArrayList<>();
		dealerAreaPincodeWithId = new ArrayList<>();
		areaForGuarantorPinCodeWIthID = new ArrayList<>();
		areaForCoApplicantResidencePinCodeWIthId = new ArrayList<>();
		// leadSourcewithId starts empty; it is later handed to createSpinnerField for the
		// "leadSource" key, and no options are added to it in this block.
		leadSourcewithId = new ArrayList<>();

		// Unlike the three machine lists below and the six area lists, machineTypeListWithId does
		// not receive the shared "Select" option, so it starts with no entries at all. It is put
		// into spinnerMap under "machineType" near the end of the block in that state.
		machineTypeListWithId = new ArrayList<>();

		// One GenericSpinnerData instance is created and added to nine lists: the three machine
		// lists and the six area and pincode lists. Each list holds a reference to the same
		// object, so calling a setter on it, or on the element at index 0 of any of those nine
		// lists, changes the "Select" entry in all nine at once.
		GenericSpinnerData spinnerData = UiHelper.newOption("", "Select");
		machineManufactureListWithId = new ArrayList<>();
		machineManufactureListWithId.add(spinnerData);

		machineDealerNameListWithid = new ArrayList<>();
		machineDealerNameListWithid.add(spinnerData);

		machineModelNameListWithid = new ArrayList<>();
		machineModelNameListWithid.add(spinnerData);

		// After these adds each area and pincode list holds exactly one entry, the shared "Select"
		// option, at index 0. New area entries appended later land at index 1 and onward, leaving
		// "Select" first.
		areaPinCodeListWithID.add(spinnerData);
		officeareaPinCodeWithId.add(spinnerData);
		areaListWithId.add(spinnerData);
		dealerAreaPincodeWithId.add(spinnerData);
		areaForGuarantorPinCodeWIthID.add(spinnerData);
		areaForCoApplicantResidencePinCodeWIthId.add(spinnerData);

		// Source of fund
		ArrayList<String> incomeSource = putSpinnerAndStartList(spinnerMap, "state", stateListWithId, "Select",
				"Salary");
		// The putSpinnerAndStartList call above passes stateListWithId, created earlier in this
		// block, for the "state" key, and returns a new name list for sources of fund beginning
		// "Select", "Salary". These four plain adds complete that list in order: Agriculture, Oil
		// & Gas, Investment, Others.
		incomeSource.add("Agriculture");
		incomeSource.add("Oil & Gas");
		incomeSource.add("Investment");
		incomeSource.add("Others");
		// The option list is created only after all names are in place, then filled by the loop in
		// name order. It is passed for the "sourceOfFund" key by the next block's
		// putSpinnerAndStartList call, so that call must stay after this loop.
		sourceOfFundListWithId = new ArrayList<>();
		for (String source : incomeSource) {
			sourceOfFundListWithId.add(newOption("", source));
		}

		// Occupation type
		ArrayList<String> occupationTypes = putSpinnerAndStartList(spinnerMap, "sourceOfFund", sourceOfFundListWithId,
				"Select", "Self Employed");
		// Names for the occupation type spinner: four after "Select" in the order Self Employed,
		// Salaried, Housewife, Retired. Its option list is passed for the "occupationType" key by
		// the following block.
		occupationTypes.add("Salaried");
		occupationTypes.add("Housewife");
		occupationTypes.add("Retired");
		occupationTypeListWithId = new ArrayList<>();
		// One option per name, so occupationTypeListWithId ends with five entries: Select, Self
		// Employed, Salaried, Housewife, Retired, in that order.
		for (String occupationType : occupationTypes) {
			GenericSpinnerData data = newOption("", occupationType);
			occupationTypeListWithId.add(data);
		}

		// Occupation of first family member
		ArrayList<String> OccupationOfFirstFamilyMember = putSpinnerAndStartList(spinnerMap, "occupationType",
				occupationTypeListWithId, "Select", "Salaried");
		// This block's call passes occupationTypeListWithId for "occupationType" and starts the
		// list of first-family-member occupations. Its own option list,
		// occupationOfFirstFamilyMemberID, is not passed on by the next block; it reaches
		// spinnerMap much later, when createSpinnerField receives it for
		// "occupationOfFirstFamilyMember".
		addOptions(OccupationOfFirstFamilyMember, "Retired", "Student", "Home maker", "Self employeed business");
		occupationOfFirstFamilyMemberID = addOptionAndNewList(OccupationOfFirstFamilyMember,
				"Self employeed professional");
		for (String occupation : OccupationOfFirstFamilyMember) {
			occupationOfFirstFamilyMemberID.add(newOption("", occupation));
		}

		// Area of cover requested
		ArrayList<String> areaOfCoverRequestedList = new ArrayList<>();
		// "Select" is added first so it becomes the first option. The entry "UAE  & Home country"
		// contains two spaces between "UAE" and "&", so any comparison against it must use that
		// exact text.
		areaOfCoverRequestedList.add("Select");
		areaOfCoverRequestedList.add("worldwide");
		areaOfCoverRequestedList.add("worldwide exluding USA & Canada");
		areaOfCoverRequestedList.add("Regional");
		areaOfCoverRequestedList.add("UAE  & Home country");
		areaOfCoverRequestedListWithId = addOptionAndNewList(areaOfCoverRequestedList, "UAE Only");
		for (String areaOfCoverRequested : areaOfCoverRequestedList) {
			GenericSpinnerData opt = newOption("", areaOfCoverRequested);
			areaOfCoverRequestedListWithId.add(opt);
		}

		// Operating instruction
		ArrayList<String> operatingInstructionList = putSpinnerAndStartList(spinnerMap, "areaOfCoverRequested",
				areaOfCoverRequestedListWithId, "Select", "Single");
		// The call above passes areaOfCoverRequestedListWithId for "areaOfCoverRequested" and
		// starts the operating instruction names with "Select", "Single". This block's option list
		// is passed for "operatingInstruction" by the product variant block.
		operatingInstructionListWithId = addOptionAndNewList(operatingInstructionList, "Joint");
		for (String operatingInstruction : operatingInstructionList) {
			GenericSpinnerData opt = newOption("", operatingInstruction);
			operatingInstructionListWithId.add(opt);
		}

		// Product variant
		ArrayList<String> productVarientList = putSpinnerAndStartList(spinnerMap, "operatingInstruction",
				operatingInstructionListWithId, "Select", "Regular");
		// Product variant names. The option list built below is passed for the key
		// "productVarient", spelled as here, by the next block's call, and the chain later stores
		// a spinner under that same key.
		addOptions(productVarientList, "Salary", "Professional", "Student", "Women");
		productVarientListWithId = addOptionAndNewList(productVarientList, "Senior Citizen");
		for (String productVarient : productVarientList) {
			GenericSpinnerData opt = newOption("", productVarient);
			productVarientListWithId.add(opt);
		}

		// Customer type
		ArrayList<String> customerType = putSpinnerAndStartList(spinnerMap, "productVarient",
				productVarientListWithId, "Select", "New Borrower");
		// Customer type names beginning "Select", "New Borrower". The call above passes
		// productVarientListWithId for "productVarient", and this block's option list is passed
		// for "customerType" by the loan type block.
		customerTypeListWithId = addOptionAndNewList(customerType, "Existing Borrower");
		for (String ctype : customerType) {
			// This loop builds each option by hand instead of through newOption, because one entry
			// needs an id different from the others.
			GenericSpinnerData opt = new GenericSpinnerData();
			// Matching ignores case, and setName below keeps the name as written. Example: for
			// "Select" and "New Borrower" the else branch runs; for "Existing Borrower", in any
			// casing, the first branch sets the id "ExistingBorrower". The chain later stores a
			// spinner under "customerType", the key this list is registered under.
			if (ctype.equalsIgnoreCase("Existing Borrower")) {
				opt.setId("ExistingBorrower");
			} else {
				opt.setId("");
			}
			opt.setName(ctype);
			customerTypeListWithId.add(opt);
		}

		// Loan type
		ArrayList<String> loanType = putSpinnerAndStartList(spinnerMap, "customerType", customerTypeListWithId,
				"Select", "New");
		// Loan type names beginning "Select", "New". The option list is passed for "loanType" by
		// the next block, the same key the loan type spinner field is stored under near the start
		// of the field definitions.
		loanTypeWithId = addOptionAndNewList(loanType, "Reloan");
		for (String loan : loanType) {
			GenericSpinnerData opt = newOption("", loan);
			loanTypeWithId.add(opt);
		}

		// Business office type
		ArrayList<String> businessOfficeType = putSpinnerAndStartList(spinnerMap, "loanType", loanTypeWithId,
				"Select", "Shop");
		// Business office type names; the call above passes loanTypeWithId for "loanType". This
		// block's option list is passed for "businessOfficeType" by the ownership block that
		// follows.
		businessOfficeTypeListWithId = addOptionsAndNewList(businessOfficeType, "Residence Cum Office (RCO)",
				"Road Side Stall");
		for (String type : businessOfficeType) {
			GenericSpinnerData opt = newOption("", type);
			businessOfficeTypeListWithId.add(opt);
		}

		// Business office ownership
		ArrayList<String> businessOfficeOwnership = putSpinnerAndStartList(spinnerMap, "businessOfficeType",
				businessOfficeTypeListWithId, "Select", "RCO");
		// Ownership names start "Select", "RCO", then the owned, rented and relative choices. This
		// list and the residence ownership list below are separate objects even though most names
		// match, so editing one leaves the other unchanged.
		addOptions(businessOfficeOwnership, "Self Owned", "Rented", "Parental", "Owned by Relative");
		businessOfficeOwnershipListWithId = addOptionAndNewList(businessOfficeOwnership, "Others");
		for (String type : businessOfficeOwnership) {
			GenericSpinnerData opt = newOption("", type);
			businessOfficeOwnershipListWithId.add(opt);
		}

		// Residence ownership
		ArrayList<String> residenceOwnership = putSpinnerAndStartList(spinnerMap, "businessOfficeOwnerShip",
				businessOfficeOwnershipListWithId, "Select", "Self Owned");
		// Residence ownership is completed with plain adds, and its option list is created after
		// the names, as in the source-of-fund block. The call above passes the business office
		// ownership list for the key "businessOfficeOwnerShip", spelled with a capital S.
		residenceOwnership.add("Rented");
		residenceOwnership.add("Parental");
		residenceOwnership.add("Owned by Relative");
		residenceOwnership.add("Others");
		residenceOwnerShipListWithId = new ArrayList<>();
		for (String type : residenceOwnership) {
			GenericSpinnerData opt = newOption("", type);
			residenceOwnerShipListWithId.add(opt);
		}

		// Residence type
		ArrayList<String> residenceType = putSpinnerAndStartList(spinnerMap, "residenceOwnerShip",
				residenceOwnerShipListWithId, "Select", "Chawl");
		// The call above passes residenceOwnerShipListWithId for "residenceOwnerShip" and starts
		// the residence type names with "Select", "Chawl"; this block's own list is passed for
		// "residenceType" by the next block.
		residenceTypeListWithId = addOptionsAndNewList(residenceType, "Flat", "Other");
		for (String type : residenceType) {
			GenericSpinnerData opt = newOption("", type);
			residenceTypeListWithId.add(opt);
		}

		// Relationship
		ArrayList<String> relationshipList = putSpinnerAndStartList(spinnerMap, "residenceType",
				residenceTypeListWithId, "Select", "Spouse");
		// The relationship names here and the relation names two blocks below are the same, but
		// they are separate list objects registered under "relationship" and "relation". Changing
		// one does not change the other.
		addOptions(relationshipList, "Son", "Daughter", "Mother", "Father");
		relationshipListWithId = addOptionsAndNewList(relationshipList, "Sister", "Brother");
		for (String relation : relationshipList) {
			GenericSpinnerData opt = newOption("", relation);
			relationshipListWithId.add(opt);
		}

		// Educational qualification
		ArrayList<String> educationalQualification = putSpinnerAndStartList(spinnerMap, "relationship",
				relationshipListWithId, "Select", "No Education");
		// Educational qualification names, starting from "No Education". This option list is later
		// handed again to createSpinnerField for "educationOfFirstFamilyMember", so that key and
		// "educationalQualification" refer to one list object.
		addOptions(educationalQualification, "Below 10th", "10th Pass", "12th Pass", "Graduate");
		educationalQualificationListWithId = addOptionsAndNewList(educationalQualification, "Post Graduate",
				"Diploma");
		for (String educationalQualificationToAdd : educationalQualification) {
			GenericSpinnerData opt = newOption("", educationalQualificationToAdd);
			educationalQualificationListWithId.add(opt);
		}

		// Relation
		ArrayList<String> relationList = putSpinnerAndStartList(spinnerMap, "educationalQualification",
				educationalQualificationListWithId, "Select", "Spouse");
		addOptions(relationList, "Son", "Daughter", "Mother", "Father");
		relationListWithId = addOptionsAndNewList(relationList, "Sister", "Brother");
		for (String relationalto : relationList) {
			GenericSpinnerData opt = newOption("", relationalto);
			relationListWithId.add(opt);
		}

		// Sex
		ArrayList<String> sexList = putSpinnerAndStartList(spinnerMap, "relation", relationListWithId, "Select",
				"Male");
		// Sex names beginning "Select", "Male". The call above passes relationListWithId for
		// "relation", and this block's list is passed for "sex" by the occupation block below.
		sexListWithId = addOptionsAndNewList(sexList, "Female", "Others");
		for (String sex : sexList) {
			GenericSpinnerData opt = newOption("", sex);
			sexListWithId.add(opt);
		}

		// Occupation
		ArrayList<String> occupationList = putSpinnerAndStartList(spinnerMap, "sex", sexListWithId, "Select",
				"Self Employed");
		// Occupation names equal to the occupation type names, but a separate list. This one is
		// later handed to createSpinnerField for "coApplicant1OccupationType".
		occupationList.add("Salaried");
		occupationList.add("Housewife");
		occupationList.add("Retired");
		occupationListWithId = new ArrayList<>();
		for (String occupation : occupationList) {
			GenericSpinnerData opt = newOption("", occupation);
			occupationListWithId.add(opt);
		}

		// Education
		ArrayList<String> educationList = putSpinnerAndStartList(spinnerMap, "occupation", occupationListWithId,
				"Select", "Below 10th");
		// Education names start at "Below 10th" and, unlike the educational qualification list,
		// include no "No Education" entry. This option list is passed for "education" by the
		// existing loan block.
		addOptions(educationList, "10th Pass", "12th Pass", "Graduate", "Post Graduate");
		educationListWithId = addOptionAndNewList(educationList, "Diploma");
		for (String education : educationList) {
			GenericSpinnerData opt = newOption("", education);
			educationListWithId.add(opt);
		}

		// Existing loan type
		ArrayList<String> existingLoancategory_LoanList = putSpinnerAndStartList(spinnerMap, "education",
				educationListWithId, "Select", "EGL");
		// Existing loan type names beginning "Select", "EGL". The same option list is later handed
		// to createSpinnerField for both "existingLoan1Type" and "existingLoan2Type", so those two
		// spinners share it.
		existingLoanTypeListWithId = addOptionsAndNewList(existingLoancategory_LoanList, "IL", "ML");
		for (String existingLoan : existingLoancategory_LoanList) {
			GenericSpinnerData opt = newOption("", existingLoan);
			existingLoanTypeListWithId.add(opt);
		}

		// Other existing loan type
		ArrayList<String> otherExistingLoancategory_LoanList = putSpinnerAndStartList(spinnerMap, "existingLoanType",
				existingLoanTypeListWithId, "Select", "EGL");
		// Same names as the existing loan type list, kept as a separate list object, which the
		// next block passes for "otherExistingLoanType".
		otherExistingLoanTypeListWithId = addOptionsAndNewList(otherExistingLoancategory_LoanList, "IL", "ML");
		for (String otherExistingLoan : otherExistingLoancategory_LoanList) {
			GenericSpinnerData opt = newOption("", otherExistingLoan);
			otherExistingLoanTypeListWithId.add(opt);
		}

		// Reference relation
		ArrayList<String> referenceRelationList = putSpinnerAndStartList(spinnerMap, "otherExistingLoanType",
				otherExistingLoanTypeListWithId, "Select", "Friend");
		// Reference relation names beginning "Select", "Friend". This option list is later handed
		// to createSpinnerField again for "referenceRelation", "relationWithSecondReference",
		// "relationWithThirdReference" and "relationWithFourthReference", so all reference
		// relation spinners share one list.
		referenceRelationListWithId = addOptionsAndNewList(referenceRelationList, "Relative", "Office Colleague");
		for (String referenceRelation : referenceRelationList) {
			GenericSpinnerData opt = newOption("", referenceRelation);
			referenceRelationListWithId.add(opt);
		}

		// Business type
		ArrayList<String> businessTypeList = putSpinnerAndStartList(spinnerMap, "referenceRelation",
				referenceRelationListWithId, "Select", "Partnership");
		// Reassigns businessTypeListWithId, so the list created at the start of the block is no
		// longer held by the field. The list assigned here is the one the loop fills, the one put
		// under "businessType", and the one later handed to the co-applicant business type
		// spinner.
		businessTypeListWithId = addOptionAndNewList(businessTypeList, "Sole Proprietor");
		for (String businessType : businessTypeList) {
			GenericSpinnerData opt = newOption("", businessType);
			businessTypeListWithId.add(opt);
		}
		// A direct put, because this is the last list of the putSpinnerAndStartList chain and no
		// later call in that chain receives it.
		spinnerMap.put("businessType", businessTypeListWithId);

		// Created only now, after all option lists, because the first label writes follow
		// directly; every later label write assumes this map already exists.
		masterListForLabelIdLabelNameMap = new HashMap<>();

		// The first field is created directly. After it, each field normally comes back from the
		// helper call that finishes the previous one, so this is one of the few places where a
		// bare new CustomField starts a field.
		CustomField customField = new CustomField();

		customFieldsValidationMap = new HashMap<>();

		// These two keys get labels only; the static block stores no CustomField under "productId"
		// or "subProductId".
		masterListForLabelIdLabelNameMap.put("productId", "Product");
		masterListForLabelIdLabelNameMap.put("subProductId", "Sub product");

		// createField registers the label of the field just configured and returns a fresh field
		customField.setId(id++ * GET_UNIQUE_ID);
		// Both length arguments are 10, matching the message that asks for exactly 10 digits. The
		// co-applicant, dealer contact, reference and e-KYC mobile fields later use the same
		// helper with the same message text.
		configureWithMinMessage(customField, EDITTEXT, 10, 10, "Mobile number should be 10 digits only");
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		// Not required, although it carries a length message; the email field stored next is
		// marked required. The tag set after it equals the map key.
		customField.setRequired(false);
		customField.setTag("primaryMobileNumber");
		customFieldsValidationMap.put("primaryMobileNumber", customField);

		// Writes the label "Mobile Number" for "primaryMobileNumber", the key stored just above,
		// while the returned field becomes the primary email field. With the counter now at 1,
		// that field gets id 2790.
		customField = createField(masterListForLabelIdLabelNameMap, "primaryMobileNumber", "Mobile Number");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 75, 5);
		customField.setInputType(EMAIL);
		// The email field's two length arguments are 75 and 5, and its minimum-length message is
		// set by a separate setter here instead of through configureWithMinMessage.
		customField.setMinMessage("Please enter valid Email Id");
		customField.setIsEditable(true);
		customField.setRequired(true);
		customFieldsValidationMap.put("primaryEmail", customField);

		// Writes the label "Email ID" for "primaryEmail"; the returned field becomes firstName,
		// and with the counter at 2 it gets id 5580.
		customField = createField(masterListForLabelIdLabelNameMap, "primaryEmail", "Email ID");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 60, 1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);
		customField.setRequired(true);
		// The tag matches the map key "firstName". Tags in this block usually repeat the key, but
		// a few differ, so a lookup by tag has to use the tag string actually set.
		customField.setTag("firstName");
		customFieldsValidationMap.put("firstName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "firstName", "First Name");
		// With the counter at 3, the field stored as middleName gets id 8370.
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 60, 1);
		// The middle-name block configures through setInputTypeEditableRequired, while its neighbours call the
		// setters directly.
		setInputTypeEditableRequired(customField, ALPHABETS, true, false);
		customFieldsValidationMap.put("middleName", customField);

		// Writes the label "Middle Name"; the returned field becomes lastName and gets id 11160
		// from the counter at 4.
		customField = createField(masterListForLabelIdLabelNameMap, "middleName", "Middle Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 60, 1);
		customField.setInputType(ALPHABETS);
		customField.setTag("lastName");
		customField.setIsEditable(true);
		// lastName is stored without a required flag being set in this block, unlike firstName
		// above, and its tag matches its key.
		customFieldsValidationMap.put("lastName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "lastName", "Last Name");
		// Gender gets id 13950. Its field type and input type are both RADIOGROUP, and its two
		// button names come from genderList in the order Male, Female.
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(RADIOGROUP);
		List<String> genderList = new ArrayList<>();
		genderList.add("Male");
		genderList.add("Female");
		customField.setRadiobuttonNames(genderList);
		customField.setInputType(RADIOGROUP);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("gender", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "gender", "Gender");
		// Marital status gets id 16740 and four buttons: Married, Single, Divorced, Widow. The
		// co-applicant version further down adds a fifth, "Widower".
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(RADIOGROUP);
		List<String> maritalStatusList = new ArrayList<>();
		maritalStatusList.add("Married");
		maritalStatusList.add("Single");
		maritalStatusList.add("Divorced");
		maritalStatusList.add("Widow");
		customField.setRadiobuttonNames(maritalStatusList);
		customField.setIsEditable(true);
		customField.setInputType(RADIOGROUP);
		customFieldsValidationMap.put("maritalStatus", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "maritalStatus", "Marital Status");
		customField.setId(id++ * GET_UNIQUE_ID);
		// This date field passes DATE as field type with lengths 20 and 10, then sets DATEPICKER
		// as input type. Most dates in this class use the same pairing; vehicleYearOfManufacture
		// in the chain uses lengths 50 and 1 instead.
		configure(customField, DATE, 20, 10);
		customField.setInputType(DATEPICKER);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("dateOfBirth", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "dateOfBirth", "Date of Birth");
		// Stored as loanAmount with id 22320; the label "New Loan Amount" for it is written by the
		// createField call that follows.
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 20, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);
		customFieldsValidationMap.put("loanAmount", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "loanAmount", "New Loan Amount");
		customField.setId(id++ * GET_UNIQUE_ID);
		// A spinner field is set up without lengths. spinnerMap already holds an option list under
		// the same key "loanType", passed in by the business office type block.
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customFieldsValidationMap.put("loanType", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "loanType", "Loan Type");
		// This existingLoanAccountNo entry, id 27900, is replaced later when the
		// createChainedField chain stores another field under the same key. The replacement has
		// the same type, lengths and flags, so only the id differs.
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 18, 1);
		setInputTypeEditableRequired(customField, ALPHANUMERIC, true, true);
		customFieldsValidationMap.put("existingLoanAccountNo", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "existingLoanAccountNo", "Existing Loan Account No");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 18, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);
		customFieldsValidationMap.put("existingLoanAmount", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "existingLoanAmount", "Existing Loan Amount");
		customField.setId(id++ * GET_UNIQUE_ID);
		// Lengths 10 and 1 for the loan cycle here, while the two numbered existing-loan cycle
		// fields further down use 2 and 1.
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);
		customFieldsValidationMap.put("existingLoanCycle", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "existingLoanCycle", "Existing Loan Cycle");
		customField.setId(id++ * GET_UNIQUE_ID);
		// occupationType is a spinner; spinnerMap holds the occupation type options under the same
		// key.
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customFieldsValidationMap.put("occupationType", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "occupationType", "Occupation Type");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customFieldsValidationMap.put("businessType", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "businessType", "Business Type");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customFieldsValidationMap.put("businessOfficeType", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "businessOfficeType", "Business Office Type");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		// The tag "businessOfficeOwnership" differs in case from the map key
		// "businessOfficeOwnerShip", which is also its spinnerMap key. Java string keys are
		// case-sensitive, so lookups must use each string exactly as written.
		customField.setTag("businessOfficeOwnership");
		customFieldsValidationMap.put("businessOfficeOwnerShip", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "businessOfficeOwnerShip", "Business Office Ownership");
		customField.setId(id++ * GET_UNIQUE_ID);
		// Lengths 3 and 1, as for the other years-in-business and years-at-residence fields;
		// "numberOfYears" further down uses 15 and 1.
		configure(customField, EDITTEXT, 3, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);
		customFieldsValidationMap.put("yearsInCurrentBusiness", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "yearsInCurrentBusiness", "Years In Current Business");
		// annualTakeHome sets no required flag. Its label is written by the next createField call
		// and written again, with the same text, in the long list of labels before the chain.
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("annualTakeHome", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "annualTakeHome", "Annual Take Home");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customFieldsValidationMap.put("residenceOwnerShip", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "residenceOwnerShip", "Residence Ownership");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customFieldsValidationMap.put("residenceType", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "residenceType", "Residence Type");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 3, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);
		customFieldsValidationMap.put("yearsAtResidence", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "yearsAtResidence", "Years At Residence");
		customField.setId(id++ * GET_UNIQUE_ID);
		// Home address lines use lengths 160 and 1 with TEXT input, while office address lines
		// further down use 250 and 1 with ALPHANUMERIC input.
		configure(customField, EDITTEXT, 160, 1);
		// addressLine1 goes through setInputTypeCollectionIdEditable and addressLine2 below
		// through setInputTypeEditableCollectionId, with the same arguments. The two helper names
		// list their flags in different orders, so check each helper before assuming the two
		// booleans mean the same thing in both calls.
		setInputTypeCollectionIdEditable(customField, TEXT, true, true);
		customFieldsValidationMap.put("addressLine1", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "addressLine1", "Address Line 1");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 160, 1);
		setInputTypeEditableCollectionId(customField, TEXT, true, true);
		customFieldsValidationMap.put("addressLine2", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "addressLine2", "Address Line 2");
		customField.setId(id++ * GET_UNIQUE_ID);
		// The area spinner sets field type, editable and collection-id flags in one helper call,
		// then its input type and tag separately; the tag equals the key "area".
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("area");
		customFieldsValidationMap.put("area", customField);
		// The label is written directly here because the next field comes from createSpinnerField,
		// which receives spinnerMap and not the label map.
		masterListForLabelIdLabelNameMap.put("area", "Area");

		// createSpinnerField registers an option list under the key and returns a fresh field
		customField = createSpinnerField(spinnerMap, "area", areaPinCodeListWithID);
		// The field returned for the area key becomes leadSource. At this point the list just
		// passed for "area", areaPinCodeListWithID, holds only the shared "Select" option.
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, false);
		customField.setInputType(SPINNER);
		// The tag is "leadSoucre", spelled differently from the map key "leadSource"; anything
		// that finds fields by tag has to use this exact spelling.
		customField.setTag("leadSoucre");
		customFieldsValidationMap.put("leadSource", customField);
		masterListForLabelIdLabelNameMap.put("leadSource", "Lead Source");

		// Passes leadSourcewithId for "leadSource" and returns the field that becomes landMark,
		// whose label "Land Mark" is written by the createField call after it.
		customField = createSpinnerField(spinnerMap, "leadSource", leadSourcewithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 75, 1);
		setInputTypeEditableCollectionId(customField, TEXT, true, true);
		customFieldsValidationMap.put("landMark", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "landMark", "Land Mark");
		customField.setId(id++ * GET_UNIQUE_ID);
		// State spinner; spinnerMap already holds stateListWithId under "state" from the option
		// chain, and the tag set below equals the key.
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("state");
		customFieldsValidationMap.put("state", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "state", "State");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		// The last argument of setInputTypeCollectionIdTag is the same string as the key the field is stored
		// under, "city". The other tagged spinners follow the same pattern.
		setInputTypeCollectionIdTag(customField, SPINNER, true, "city");
		customFieldsValidationMap.put("city", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "city", "City");
		// Pin code: both lengths 6, a minimum-length message, and the collection-id flag set
		// directly. The nominee, guarantor, office, co-applicant, mortgage, dealer and e-KYC pin
		// codes repeat this shape with small differences in their flags and messages.
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 6, 6);
		customField.setInputType(NUMBER);
		customField.setHasCollectionId(true);
		customField.setIsEditable(true);
		customField.setTag("zipCode");
		customField.setMinMessage("Pincode should have at least 6 digits.");
		customFieldsValidationMap.put("zipCode", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "zipCode", "Pin Code");
		// The financial fields from here on share one helper call with the same two flags; only
		// lengths and input type change, and ids keep rising by 2790 per block.
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeCollectionIdEditable(customField, NUMBER, false, true);
		customFieldsValidationMap.put("anyOtherLiquidAsset", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "anyOtherLiquidAsset", "Any Other Liquid Asset");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeCollectionIdEditable(customField, NUMBER, false, true);
		customFieldsValidationMap.put("applicantOtherMonthlyIncome", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "applicantOtherMonthlyIncome", "Applicant Other Monthly Income");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		setInputTypeCollectionIdEditable(customField, ALPHANUMERIC, false, true);
		customFieldsValidationMap.put("applicantSourceOfOtherMonthlyIncome", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "applicantSourceOfOtherMonthlyIncome", "Applicant Source of Other Monthly Income");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		setInputTypeCollectionIdEditable(customField, ALPHANUMERIC, false, true);
		customFieldsValidationMap.put("bankAccountBranch", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "bankAccountBranch", "Bank Account Branch");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeCollectionIdEditable(customField, NUMBER, false, true);
		customFieldsValidationMap.put("bankBalance", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "bankBalance", "Bank Balance");
		customField.setId(id++ * GET_UNIQUE_ID);
		// The remarks fields in this run use lengths 250 and 1 with ALPHANUMERIC input, while the
		// amount fields around them use 10 and 1 with NUMBER.
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeCollectionIdEditable(customField, ALPHANUMERIC, false, true);
		customFieldsValidationMap.put("bankBalanceRemarks", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "bankBalanceRemarks", "Bank Balance Remarks");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeCollectionIdEditable(customField, NUMBER, false, true);
		customFieldsValidationMap.put("bankLoans", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "bankLoans", "Bank Loans");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeCollectionIdEditable(customField, NUMBER, false, true);
		customFieldsValidationMap.put("bankOverdraft", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "bankOverdraft", "Bank Overdraft");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeCollectionIdEditable(customField, ALPHANUMERIC, false, true);
		customFieldsValidationMap.put("bankLoansRemarks", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "bankLoansRemarks", "Bank Loans Remarks");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeCollectionIdEditable(customField, NUMBER, false, true);
		customFieldsValidationMap.put("creditCardOutstanding", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "creditCardOutstanding", "Credit Card Outstanding");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeCollectionIdEditable(customField, ALPHANUMERIC, false, true);
		customFieldsValidationMap.put("employerAddress", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "employerAddress", "Employer Address");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		setInputTypeCollectionIdEditable(customField, ALPHANUMERIC, false, true);
		customFieldsValidationMap.put("employerName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "employerName", "Employer Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeCollectionIdEditable(customField, NUMBER, false, true);
		customFieldsValidationMap.put("fixedDeposit", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "fixedDeposit", "Fixed Deposit");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeCollectionIdEditable(customField, ALPHANUMERIC, false, true);
		customFieldsValidationMap.put("fixedDepositRemarks", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "fixedDepositRemarks", "Fixed Deposit Remarks");
		customField.setId(id++ * GET_UNIQUE_ID);
		// Lengths 15 and 1 for numberOfYears, wider than the 3 and 1 of the years-in-business
		// fields.
		configure(customField, EDITTEXT, 15, 1);
		setInputTypeCollectionIdEditable(customField, NUMBER, false, true);
		customFieldsValidationMap.put("numberOfYears", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "numberOfYears", "Number of Years");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeCollectionIdEditable(customField, NUMBER, false, true);
		customFieldsValidationMap.put("monthlyConsumables", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "monthlyConsumables", "Monthly Consumables");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeCollectionIdEditable(customField, NUMBER, false, true);
		customFieldsValidationMap.put("otherImmovableAssetsValue", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "otherImmovableAssetsValue", "Other Immovable Assets Value");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeCollectionIdEditable(customField, NUMBER, false, true);
		customFieldsValidationMap.put("otherValuablesAfterDepreciation", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "otherValuablesAfterDepreciation", "Other Valuables After Depreciation");
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		// branchPreferenceList, still empty at this point, is put into spinnerMap directly under
		// "branchPreferenceId", the same key the field is stored under.
		spinnerMap.put("branchPreferenceId", branchPreferenceList);
		customFieldsValidationMap.put("branchPreferenceId", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "branchPreferenceId", "Branch Preference");
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		// spinnerMap has held the operating instruction options under "operatingInstruction" since
		// the product variant block passed them in.
		customFieldsValidationMap.put("operatingInstruction", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "operatingInstruction", "Operating Instruction");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		// nomineeName is configured through setInputTypeEditableRequiredCollectionId, which takes
		// three flags after the input type; the family-name, reference-name and mortgage fields
		// use the same helper.
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, true, true);
		customFieldsValidationMap.put("nomineeName", customField);

		// spinnerList receives "nomineeName" and "Nominee Name", the key and label of the field
		// stored just above, and returns a new name list for nominee relationships starting
		// "Select", "Spouse". The key and label describe the previous field, not the list.
		ArrayList<String> nomineeNameList = spinnerList(masterListForLabelIdLabelNameMap, "nomineeName", "Nominee Name", "Select", "Spouse");
		addOptions(nomineeNameList, "Son", "Daughter", "Mother", "Father");
		nomineeeRelationShipListWithId = addOptionsAndNewList(nomineeNameList, "Sister", "Brother");
		for (String nominee : nomineeNameList) {
			GenericSpinnerData opt = newOption("", nominee);
			nomineeeRelationShipListWithId.add(opt);
		}

		// createSpinnerField passes the nominee relationship options for "nomineeRelationship",
		// and the returned field is stored under that same key; its label is written by the
		// createField call that follows.
		customField = createSpinnerField(spinnerMap, "nomineeRelationship", nomineeeRelationShipListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customField.setHasCollectionId(true);
		customFieldsValidationMap.put("nomineeRelationship", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "nomineeRelationship", "Nominee Relationship");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		// Nominee mobile number uses lengths 10 and 1 without a minimum-length message, unlike the
		// primary and co-applicant mobile fields, which use 10 and 10 with one.
		setInputTypeEditableRequiredCollectionId(customField, NUMBER, true, true, true);
		customFieldsValidationMap.put("nomineeMobileNo", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "nomineeMobileNo", "Nominee Mobile No");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 160, 1);
		customField.setInputType(TEXT);
		customField.setHasCollectionId(true);
		customField.setIsEditable(true);
		customField.setHasCollectionId(true);
		customFieldsValidationMap.put("nomineeAddressLine1", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "nomineeAddressLine1", "Nominee Address Line 1");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 160, 1);
		setInputTypeEditableCollectionId(customField, TEXT, true, true);
		customFieldsValidationMap.put("nomineeAddressLine2", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "nomineeAddressLine2", "Nominee Address Line 2");
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("nomineeArea");
		customFieldsValidationMap.put("nomineeArea", customField);
		// Written directly because the next field comes from createSpinnerField, which does not
		// receive the label map.
		masterListForLabelIdLabelNameMap.put("nomineeArea", "Nominee Area");

		// Passes areaListWithId for "nomineeArea"; the same list is later handed over for
		// "mortgagePropertyArea" and "guarantorOfficeArea", and for now it holds only the shared
		// "Select" option.
		customField = createSpinnerField(spinnerMap, "nomineeArea", areaListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 75, 1);
		setInputTypeEditableCollectionId(customField, TEXT, true, true);
		customFieldsValidationMap.put("nomineeLandmark", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "nomineeLandmark", "Nominee Land Mark");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, true, "nomineeCity");
		// Puts the shared city list under "nomineeCity". No copy is made, so this key and the main
		// "city" key hold the same entries.
		spinnerMap.put("nomineeCity", cityListWithId);
		customFieldsValidationMap.put("nomineeCity", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "nomineeCity", "Nominee's City");
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("nomineeState");
		spinnerMap.put("nomineeState", stateListWithId);
		customFieldsValidationMap.put("nomineeState", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "nomineeState", "Nominee State");
		customField.setId(id++ * GET_UNIQUE_ID);
		// Nominee pin code uses the same lengths as the main pin code but a different
		// minimum-length message, "Please enter valid Pincode".
		configure(customField, EDITTEXT, 6, 6);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customField.setHasCollectionId(true);
		customField.setTag("nomineeZipCode");
		customField.setMinMessage("Please enter valid Pincode");
		customFieldsValidationMap.put("nomineeZipCode", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "nomineeZipCode", "Nominee Pin Code");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, true, true);
		customFieldsValidationMap.put("guarantorName", customField);

		// spinnerList receives the key and label for "guarantorName" and returns the list for
		// guarantor relationship names, starting "Select", "Associate".
		ArrayList<String> guarantorNameList = spinnerList(masterListForLabelIdLabelNameMap, "guarantorName", "Guarantor Name", "Select", "Associate");
		// Partner, Mentor and Spouse are appended before the family names, so after "Associate"
		// the order is Partner, Mentor, Spouse, Son, Daughter, Mother, Father, and then the names
		// given to addOptionsAndNewList.
		guarantorNameList.add("Partner");
		guarantorNameList.add("Mentor");
		guarantorNameList.add("Spouse");
		addOptions(guarantorNameList, "Son", "Daughter", "Mother", "Father");
		guarantorRelationShipListWithId = addOptionsAndNewList(guarantorNameList, "Sister", "Brother");
		for (String guarantor : guarantorNameList) {
			GenericSpinnerData opt = newOption("", guarantor);
			guarantorRelationShipListWithId.add(opt);
		}

		// The guarantor relationship options go under "guarantorRelationship", and the returned
		// spinner is stored under the same key.
		customField = createSpinnerField(spinnerMap, "guarantorRelationship", guarantorRelationShipListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customField.setHasCollectionId(true);
		customFieldsValidationMap.put("guarantorRelationship", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorRelationship", "Guarantor Relationship");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequiredCollectionId(customField, NUMBER, true, true, true);
		customFieldsValidationMap.put("guarantorMobileNo", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorMobileNo", "Guarantor Mobile No");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 160, 1);
		setInputTypeCollectionIdEditable(customField, TEXT, true, true);
		customFieldsValidationMap.put("guarantorAddressLine1", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorAddressLine1", "Guarantor Address Line 1");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 160, 1);
		setInputTypeEditableCollectionId(customField, TEXT, true, true);
		customFieldsValidationMap.put("guarantorAddressLine2", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorAddressLine2", "Guarantor Address Line 2");
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("guarantorArea");
		customFieldsValidationMap.put("guarantorArea", customField);
		masterListForLabelIdLabelNameMap.put("guarantorArea", "Guarantor Area");

		// Guarantor area uses its own list, areaForGuarantorPinCodeWIthID, which like the other
		// area lists holds the shared "Select" option.
		customField = createSpinnerField(spinnerMap, "guarantorArea", areaForGuarantorPinCodeWIthID);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 75, 1);
		setInputTypeEditableCollectionId(customField, TEXT, true, true);
		customFieldsValidationMap.put("guarantorLandmark", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorLandmark", "Guarantor Land Mark");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, true, "guarantorCity");
		spinnerMap.put("guarantorCity", cityListWithId);
		customFieldsValidationMap.put("guarantorCity", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorCity", "Guarantor City");
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("guarantorState");
		spinnerMap.put("guarantorState", stateListWithId);
		customFieldsValidationMap.put("guarantorState", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorState", "Guarantor State");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 6, 6);
		customField.setInputType(NUMBER);
		customField.setHasCollectionId(true);
		customField.setIsEditable(true);
		customField.setTag("guarantorZipCode");
		customField.setMinMessage("Please enter valid Pincode");
		customFieldsValidationMap.put("guarantorZipCode", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorZipCode", "Guarantor Pin Code");
		customField.setId(id++ * GET_UNIQUE_ID);
		// The vehicle detail fields are plain alphabetic edit texts with lengths 50 and 1, set
		// editable and with no required flag set here.
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("typeOfVehicle", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "typeOfVehicle", "Vehicle details:Type of vehicle");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("vehicleModel", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "vehicleModel", "Vehicle details:Model");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);
		// This "vehicleBody" entry is replaced when the chain later stores another field under
		// "vehicleBody". The replacement has the same settings but a different id, while the label
		// written next stays.
		customFieldsValidationMap.put("vehicleBody", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "vehicleBody", "Vehicle details:Type of body");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		// The husband, father and wife name fields share lengths 250 and 1 and the same four
		// helper arguments; motherName, configured just after them, uses 60 and 1.
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, true);
		customFieldsValidationMap.put("husbandName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "husbandName", "Husband Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, true);
		customFieldsValidationMap.put("fatherName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "fatherName", "Father Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, true);
		customFieldsValidationMap.put("wifeName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "wifeName", "Wife Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 60, 1);
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, true);
		customFieldsValidationMap.put("motherName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "motherName", "Mother Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		// loanAmountRequired's label is written directly, because the next field comes from
		// createSpinnerField.
		setInputTypeEditableRequired(customField, NUMBER, true, false);
		customFieldsValidationMap.put("loanAmountRequired", customField);
		masterListForLabelIdLabelNameMap.put("loanAmountRequired", "Loan Amount Required (in INR)");

		// comfortableTenureOfLoanList is created empty right before it is passed for
		// "comfortableTenureOfLoan", and no options are added to it in this block.
		comfortableTenureOfLoanList = new ArrayList<>();
		customField = createSpinnerField(spinnerMap, "comfortableTenureOfLoan", comfortableTenureOfLoanList);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customFieldsValidationMap.put("comfortableTenureOfLoan", customField);

		// spinnerList receives the key and label of the tenure field stored just above; the list
		// it returns is for ID types, starting "Select", "PAN".
		ArrayList<String> idTypeListToShow = spinnerList(masterListForLabelIdLabelNameMap, "comfortableTenureOfLoan", "Comfortable Tenure of Loan (in months)", "Select", "PAN");
		addOptions(idTypeListToShow, "Voters ID", "UID", "Passport", "Ration Card");
		idTypeListWithId = addOptionAndNewList(idTypeListToShow, "Driving License");
		for (String idType : idTypeListToShow) {
			GenericSpinnerData opt = newOption("", idType);
			idTypeListWithId.add(opt);
		}

		// The ID type options are later put under "coApplicant1IdType" and "guarantorIDType" as
		// well, so all three keys share one list.
		customField = createSpinnerField(spinnerMap, "idType", idTypeListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customField.setTag("idType");
		customFieldsValidationMap.put("idType", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "idType", "ID Type");
		customField.setId(id++ * GET_UNIQUE_ID);
		// idNumber uses EDITTEXT with lengths 15 and 1 and ALPHANUMERIC input; the co-applicant ID
		// number gets the same numbers through individual setters.
		configure(customField, EDITTEXT, 15, 1);
		customField.setInputType(ALPHANUMERIC);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("idNumber", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "idNumber", "ID #");
		customField.setId(id++ * GET_UNIQUE_ID);
		// Both lengths are 12, with a message asking for at least 12 digits; the co-applicant and
		// guarantor UID fields repeat this with their own messages.
		configureWithMinMessage(customField, EDITTEXT, 12, 12, "UID No should have minimum 12 digits");
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customField.setTag("udidNumber");
		customFieldsValidationMap.put("udidNumber", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "udidNumber", "UID No");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("monthlyRent", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "monthlyRent", "Residence Monthly Rent ( in INR)");
		customField.setId(id++ * GET_UNIQUE_ID);
		// businessName accepts ALPHABETS only, with lengths 50 and 1.
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("businessName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "businessName", "Business Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 3, 1);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("noOfYearsPreviousBusiness", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "noOfYearsPreviousBusiness", "No of Years In Previous Business");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 3, 1);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("noOfYearsTotalBusiness", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "noOfYearsTotalBusiness", "No of Years In Total Business");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("totalMonthlyIncome", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "totalMonthlyIncome", "Monthly Income (In INR)");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		// Office address lines use lengths 250 and 1 with ALPHANUMERIC input, and the office
		// landmark uses 50 and 1.
		setInputTypeEditableCollectionId(customField, ALPHANUMERIC, true, true);
		customFieldsValidationMap.put("officeAddressLine1", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "officeAddressLine1", "Office Address Line 1");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeEditableCollectionId(customField, ALPHANUMERIC, true, true);
		customFieldsValidationMap.put("officeAddressLine2", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "officeAddressLine2", "Office Address Line 2");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		setInputTypeEditableCollectionId(customField, ALPHANUMERIC, true, true);
		customFieldsValidationMap.put("officeLandMark", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "officeLandMark", "Office Land Mark");
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("officeArea");
		customFieldsValidationMap.put("officeArea", customField);
		masterListForLabelIdLabelNameMap.put("officeArea", "Office Area");

		// Passes officeareaPinCodeWithId for "officeArea"; the returned field becomes
		// officeZipCode, whose label is written directly after its put.
		customField = createSpinnerField(spinnerMap, "officeArea", officeareaPinCodeWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 6, 6);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customField.setHasCollectionId(true);
		customField.setTag("officeZipCode");
		customField.setMinMessage("Office Pin Code should have at least 6 digits.");
		customFieldsValidationMap.put("officeZipCode", customField);
		masterListForLabelIdLabelNameMap.put("officeZipCode", "Office Pin Code");

		// Office city gets the shared city list through createSpinnerField, and its label is
		// written directly after the put because the next field also comes from
		// createSpinnerField.
		customField = createSpinnerField(spinnerMap, "officeCity", cityListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setHasCollectionId(true);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		// The tag is "offcieCity", spelled differently from the key "officeCity"; match it exactly
		// if fields are found by tag.
		customField.setTag("offcieCity");
		customFieldsValidationMap.put("officeCity", customField);
		masterListForLabelIdLabelNameMap.put("officeCity", "Office City");

		customField = createSpinnerField(spinnerMap, "officeState", stateListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("officeState");
		customFieldsValidationMap.put("officeState", customField);
		masterListForLabelIdLabelNameMap.put("officeState", "Office State");

		customField = createSpinnerField(spinnerMap, "officeCountry", countryListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("officeCountry");
		customFieldsValidationMap.put("officeCountry", customField);

		// Bank names
		ArrayList<String> arrayListForOfficeNameList = spinnerList(masterListForLabelIdLabelNameMap, "officeCountry", "Office Country", "Select", "ABU DHABI COMMERCIAL BANK");
		// The spinnerList call above writes the "Office Country" label for "officeCountry" and
		// starts the bank name list. addOptions extends it four names at a time in the lines
		// below, so the order written here is the order of the options.
		addOptions(arrayListForOfficeNameList, "ABHYUDAYA COOPERATIVE BANK LIMITED", "ALLAHABAD BANK", "ANDHRA BANK", "AXIS BANK");
		addOptions(arrayListForOfficeNameList, "BANK OF AMERICA", "BANK OF BAHARAIN AND KUWAIT BSC", "BANK OF BARODA", "BANK OF INDIA");
		addOptions(arrayListForOfficeNameList, "BANK OF MAHARASHTRA", "BANK OF TOKYO MITSUBISHI LIMITED", "BARCLAYS BANK", "BASSEIN CATHOLIC COOPERATIVE BANK LIMITED");
		addOptions(arrayListForOfficeNameList, "B N P PARIBAS", "CANARA BANK", "CATHOLIC SYRIAN BANK LIMITED", "CENTRAL BANK OF INDIA");
		addOptions(arrayListForOfficeNameList, "CITI BANK", "CITIZEN CREDIT COOPERATIVE BANK LIMITED", "CITY UNION BANK LIMITED", "CORPORATION BANK");
		addOptions(arrayListForOfficeNameList, "CREDIT AGRICOLE CORPORATE AND INVESTMENT BANK CALYON BANK", "DEVELOPMENT BANK OF SINGAPORE", "DENA BANK", "DEUSTCHE BANK");
		addOptions(arrayListForOfficeNameList, "DCB BANK LIMITED", "DHANALAKSHMI BANK", "DEPOSIT INSURANCE AND CREDIT GUARANTEE CORPORATION", "DOMBIVLI NAGARI SAHAKARI BANK LIMITED");
		addOptions(arrayListForOfficeNameList, "FIRSTRAND BANK LIMITED", "HDFC BANK", "HSBC BANK", "ICICI BANK LIMITED");
		addOptions(arrayListForOfficeNameList, "IDBI BANK", "INDIAN BANK", "INDIAN OVERSEAS BANK", "INDUSIND BANK");
		addOptions(arrayListForOfficeNameList, "ING VYSYA BANK", "JANAKALYAN SAHAKARI BANK LIMITED", "JANASEVA SAHAKARI BANK LIMITED", "KAPOL COOPERATIVE BANK LIMITED");
		addOptions(arrayListForOfficeNameList, "KARNATAKA BANK LIMITED", "KARUR VYSYA BANK", "KOTAK MAHINDRA BANK LIMITED", "MAHANAGAR COOPERATIVE BANK");
		addOptions(arrayListForOfficeNameList, "MAHARASHTRA STATE COOPERATIVE BANK", "MASHREQBANK PSC", "MIZUHO CORPORATE BANK LIMITED", "NEW INDIA COOPERATIVE BANK LIMITED");
		addOptions(arrayListForOfficeNameList, "NKGSB COOPERATIVE BANK LIMITED", "NUTAN NAGARIK SAHAKARI BANK LIMITED", "ORIENTAL BANK OF COMMERCE", "G P PARSIK BANK");
		addOptions(arrayListForOfficeNameList, "PUNJAB AND MAHARSHTRA COOPERATIVE BANK", "PUNJAB AND SIND BANK", "PUNJAB NATIONAL BANK", "SHINHAN BANK");
		addOptions(arrayListForOfficeNameList, "SOCIETE GENERALE", "SOUTH INDIAN BANK", "STANDARD CHARTERED BANK", "STATE BANK OF BIKANER AND JAIPUR");
		addOptions(arrayListForOfficeNameList, "STATE BANK OF HYDERABAD", "STATE BANK OF INDIA", "STATE BANK OF MAURITIUS LIMITED", "STATE BANK OF MYSORE");
		addOptions(arrayListForOfficeNameList, "STATE BANK OF PATIALA", "STATE BANK OF TRAVANCORE", "SYNDICATE BANK", "TAMILNAD MERCANTILE BANK LIMITED");
		addOptions(arrayListForOfficeNameList, "THE BANK OF NOVA SCOTIA", "AHMEDABAD MERCANTILE COOPERATIVE BANK", "BHARAT COOPERATIVE BANK MUMBAI LIMITED", "THE COSMOS CO OPERATIVE BANK LIMITED");
		addOptions(arrayListForOfficeNameList, "FEDERAL BANK", "THE GREATER BOMBAY COOPERATIVE BANK LIMITED", "JAMMU AND KASHMIR BANK LIMITED", "KALUPUR COMMERCIAL COOPERATIVE BANK");
		addOptions(arrayListForOfficeNameList, "KALYAN JANATA SAHAKARI BANK", "LAXMI VILAS BANK", "RATNAKAR BANK LIMITED", "THE ROYAL BANK OF SCOTLAND N V");
		addOptions(arrayListForOfficeNameList, "SARASWAT COOPERATIVE BANK LIMITED", "THE SHAMRAO VITHAL COOPERATIVE BANK", "TJSB SAHAKARI BANK LTD", "UCO BANK");
		addOptions(arrayListForOfficeNameList, "UNION BANK OF INDIA", "UNITED BANK OF INDIA", "VIJAYA BANK", "YES BANK");
		addOptions(arrayListForOfficeNameList, "THE KARAD URBAN COOPERATIVE BANK LIMITED", "THE NASIK MERCHANTS COOPERATIVE BANK LIMITED", "APNA SAHAKARI BANK LIMITED", "JALGAON JANATA SAHAKARI BANK LIMITED");
		addOptions(arrayListForOfficeNameList, "JANATA SAHAKARI BANK LIMITED", "KALLAPPANNA AWADE ICHALKARANJI JANATA SAHAKARI BANK LIMITED", "THE MUMBAI DISTRICT CENTRAL COOPERATIVE BANK LIMITED", "THE THANE BHARAT SAHAKARI BANK LIMITED");
		addOptions(arrayListForOfficeNameList, "THE MUNICIPAL COOPERATIVE BANK LIMITED", "THE VISHWESHWAR SAHAKARI BANK LIMITED", "SHRI CHHATRAPATI RAJASHRI SHAHU URBAN COOPERATIVE BANK LIMITED", "VASAI VIKAS SAHAKARI BANK LIMITED");
		addOptions(arrayListForOfficeNameList, "THE SEVA VIKAS COOPERATIVE BANK LIMITED", "THE THANE DISTRICT CENTRAL COOPERATIVE BANK LIMITED", "THE AKOLA DISTRICT CENTRAL COOPERATIVE BANK", "THE JALGAON PEOPELS COOPERATIVE BANK LIMITED");
		addOptions(arrayListForOfficeNameList, "SAHEBRAO DESHMUKH COOPERATIVE BANK LIMITED", "SOLAPUR JANATA SAHAKARI BANK LIMITED", "JANASEVA SAHAKARI BANK BORIVLI LIMITED", "RAJGURUNAGAR SAHAKARI BANK LIMITED");
		addOptions(arrayListForOfficeNameList, "NAGAR URBAN CO OPERATIVE BANK", "AKOLA JANATA COMMERCIAL COOPERATIVE BANK", "BHARATIYA MAHILA BANK LIMITED", "THE ZOROASTRIAN COOPERATIVE BANK LIMITED");
		// The final bank name is passed here, and the returned list becomes bankNameListWithId,
		// later handed to createSpinnerField for both "bankName" and "coApplicant1BankName".
		bankNameListWithId = addOptionAndNewList(arrayListForOfficeNameList, "THE MALAD SAHAKARI BANK LTD");
		for (String bankName : arrayListForOfficeNameList) {
			GenericSpinnerData opt = newOption("", bankName);
			bankNameListWithId.add(opt);
		}

		customField = createSpinnerField(spinnerMap, "bankName", bankNameListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customField.setTag("bankName");
		customFieldsValidationMap.put("bankName", customField);

		// spinnerList writes the "Bank Name" label for "bankName" and starts the bank account type
		// list with "Select", "Saving".
		ArrayList<String> bankAccountTypeList = spinnerList(masterListForLabelIdLabelNameMap, "bankName", "Bank Name", "Select", "Saving");
		bankAccountTypeListWithId = addOptionsAndNewList(bankAccountTypeList, "Current", "OD CC");
		for (String bankAccountType : bankAccountTypeList) {
			GenericSpinnerData opt = newOption("", bankAccountType);
			bankAccountTypeListWithId.add(opt);
		}

		customField = createSpinnerField(spinnerMap, "bankAccountType", bankAccountTypeListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customField.setTag("bankAccountType");
		customFieldsValidationMap.put("bankAccountType", customField);
		// Written directly because the next field is created with new CustomField instead of
		// createField.
		masterListForLabelIdLabelNameMap.put("bankAccountType", "Bank Account Type");

		// A bare new CustomField registers no label; "Co Applicant Mobile Number" is written by
		// the createField call after the put.
		customField = new CustomField();
		customField.setId(id++ * GET_UNIQUE_ID);
		// Same lengths and message as the primary mobile number, but flags are set through
		// setInputTypeEditableRequiredCollectionId, so this field also gets the collection-id
		// flag.
		configureWithMinMessage(customField, EDITTEXT, 10, 10, "Mobile number should be 10 digits only");
		setInputTypeEditableRequiredCollectionId(customField, NUMBER, true, false, true);
		customFieldsValidationMap.put("coApplicant1MobileNo", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1MobileNo", "Co Applicant Mobile Number");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 75, 5);
		customField.setInputType(EMAIL);
		customField.setMinMessage("Please enter valid Email Id");
		customField.setIsEditable(true);
		customField.setHasCollectionId(true);
		customFieldsValidationMap.put("coApplicant1Email", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1Email", "Co Applicant Email");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 60, 1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);
		customField.setHasCollectionId(true);
		// The required flag is set false explicitly on the co-applicant first and middle names, as
		// it is on the primary mobile number.
		customField.setRequired(false);
		customFieldsValidationMap.put("coApplicant1FirstName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1FirstName", "Co Applicant First Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 60, 1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);
		customField.setHasCollectionId(true);
		customField.setRequired(false);
		customFieldsValidationMap.put("coApplicant1MiddleName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1MiddleName", "Co Applicant Middle Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 60, 1);
		setInputTypeEditableCollectionId(customField, ALPHABETS, true, true);
		customFieldsValidationMap.put("coApplicant1LastName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1LastName", "Co Applicant Last Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(RADIOGROUP);
		// Five statuses for the co-applicant against four for the applicant; the extra "Widower"
		// comes last.
		List<String> maritalCoApplicantStatusList = new ArrayList<>();
		maritalCoApplicantStatusList.add("Married");
		maritalCoApplicantStatusList.add("Single");
		maritalCoApplicantStatusList.add("Divorced");
		maritalCoApplicantStatusList.add("Widow");
		maritalCoApplicantStatusList.add("Widower");
		customField.setRadiobuttonNames(maritalCoApplicantStatusList);
		customField.setIsEditable(true);
		customField.setHasCollectionId(true);
		customField.setInputType(RADIOGROUP);
		customFieldsValidationMap.put("coApplicant1MaritalStatus", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1MaritalStatus", "Co Applicant Marital Status");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 6, 6);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customField.setHasCollectionId(true);
		customField.setMinMessage("Pincode should have at least 6 digits.");
		customFieldsValidationMap.put("coApplicant1ZipCode", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1ZipCode", "Co Applicant Pin Code");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, DATE, 20, 10);
		setInputTypeEditableCollectionId(customField, DATEPICKER, true, true);
		customFieldsValidationMap.put("coApplicant1DateOfBirth", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1DateOfBirth", "Co Applicant Date of Birth");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, true, "coApplicant1IdType");
		// Puts idTypeListWithId under "coApplicant1IdType", so this key and "idType" share one
		// list.
		spinnerMap.put("coApplicant1IdType", idTypeListWithId);
		customFieldsValidationMap.put("coApplicant1IdType", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1IdType", "Co Applicant ID Type");
		customField.setId(id++ * GET_UNIQUE_ID);
		// The explicit setters here give field type EDITTEXT, maximum length 15 and minimum length
		// 1, the same numbers the idNumber block passes to configure.
		customField.setFieldType(EDITTEXT);
		customField.setMaxLength(15);
		customField.setHasCollectionId(true);
		customField.setMinLength(1);
		customField.setInputType(ALPHANUMERIC);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("coApplicant1IdNumber", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1IdNumber", "Co Applicant ID #");
		customField.setId(id++ * GET_UNIQUE_ID);
		configureWithMinMessage(customField, EDITTEXT, 12, 12, "CoApplicant1 UID No should have minimum 12 digits");
		setInputTypeEditableCollectionId(customField, NUMBER, true, true);
		customFieldsValidationMap.put("coApplicant1UDIDNumber", customField);
		masterListForLabelIdLabelNameMap.put("coApplicant1UDIDNumber", "Co Applicant UID No");

		// coApplicant1OccupationType gets occupationListWithId, not occupationTypeListWithId,
		// although both lists hold the same names.
		customField = createSpinnerField(spinnerMap, "coApplicant1OccupationType", occupationListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customFieldsValidationMap.put("coApplicant1OccupationType", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1OccupationType", "Co Applicant Occupation type");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableCollectionId(customField, NUMBER, true, true);
		customFieldsValidationMap.put("coApplicant1ResidenceMonthlyRent", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1ResidenceMonthlyRent", "Co Applicant Residence Monthly Rent ( in INR)");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		setInputTypeEditableCollectionId(customField, ALPHABETS, true, true);
		customFieldsValidationMap.put("coApplicant1BusinessName", customField);
		masterListForLabelIdLabelNameMap.put("coApplicant1BusinessName", "Co Applicant Business Name");

		// businessTypeListWithId is read here after its reassignment in the option chain, so the
		// co-applicant spinner gets the same list that was put under "businessType".
		customField = createSpinnerField(spinnerMap, "coApplicant1BusinessType", businessTypeListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customFieldsValidationMap.put("coApplicant1BusinessType", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1BusinessType", "Co Applicant Business type");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 3, 1);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customField.setHasCollectionId(true);
		customField.setRequired(true);
		customFieldsValidationMap.put("coApplicant1YearsInCurrentBusiness", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1YearsInCurrentBusiness", "Co Applicant Years In Current Business");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableCollectionId(customField, NUMBER, true, true);
		customFieldsValidationMap.put("coApplicant1MonthlyIncome", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1MonthlyIncome", "Co Applicant Monthly Income (In INR)");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(RADIOGROUP);
		// Three radio buttons in the order Per Day, Per Month, Per Year.
		ArrayList<String> incomefrequency = new ArrayList<>();
		incomefrequency.add("Per Day");
		incomefrequency.add("Per Month");
		incomefrequency.add("Per Year");
		customField.setRadiobuttonNames(incomefrequency);
		customField.setIsEditable(true);
		customField.setHasCollectionId(true);
		customField.setInputType(RADIOGROUP);
		customFieldsValidationMap.put("coApplicant1IncomeFrequency", customField);
		masterListForLabelIdLabelNameMap.put("coApplicant1IncomeFrequency", "Co Applicant Income frequency");

		customField = createSpinnerField(spinnerMap, "coApplicant1BusinessOfficeOwnership", businessOfficeOwnershipListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("coApplicant1BusinessOfficeOwnership");
		customFieldsValidationMap.put("coApplicant1BusinessOfficeOwnership", customField);
		masterListForLabelIdLabelNameMap.put("coApplicant1BusinessOfficeOwnership", "Co Applicant Business Office Ownership");

		customField = createSpinnerField(spinnerMap, "coApplicant1ResidenceOwnership", residenceOwnerShipListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("coApplicant1ResidenceOwnership");
		customFieldsValidationMap.put("coApplicant1ResidenceOwnership", customField);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceOwnership", "Co Applicant Residence Ownership");

		customField = createSpinnerField(spinnerMap, "coApplicant1ResidenceType", residenceTypeListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setHasCollectionId(true);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customFieldsValidationMap.put("coApplicant1ResidenceType", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1ResidenceType", "Co Applicant Residence type");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 3, 1);
		setInputTypeEditableRequiredCollectionId(customField, NUMBER, true, true, true);
		customFieldsValidationMap.put("coApplicant1YearsAtResidence", customField);
		masterListForLabelIdLabelNameMap.put("coApplicant1YearsAtResidence", "Co Applicant Years at Residence");
		// This call comes after the put, yet it still changes the stored field, because the map
		// holds a reference to the same CustomField object. It must stay before the next
		// assignment: once customField points at the new object, a call here would change that one
		// instead.
		customField.setHasCollectionId(true);

		customField = new CustomField();
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 160, 1);
		setInputTypeEditableCollectionId(customField, TEXT, true, true);
		customFieldsValidationMap.put("coApplicant1ResidenceAddressLine1", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1ResidenceAddressLine1", "Co Applicant Residence Address Line 1");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 160, 1);
		setInputTypeEditableCollectionId(customField, TEXT, true, true);
		customFieldsValidationMap.put("coApplicant1ResidenceAddressLine2", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1ResidenceAddressLine2", "Co Applicant Residence Address Line 2");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customField.setTag("coApplicant1ResidenceArea");
		customField.setIsEditable(true);
		customField.setHasCollectionId(true);
		customFieldsValidationMap.put("coApplicant1ResidenceArea", customField);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceArea", "Co Applicant Residence Area");

		customField = createSpinnerField(spinnerMap, "coApplicant1ResidenceArea", areaForCoApplicantResidencePinCodeWIthId);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 75, 1);
		setInputTypeEditableCollectionId(customField, TEXT, true, true);
		customFieldsValidationMap.put("coApplicant1ResidenceLandMark", customField);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceLandMark", "Co Applicant Residence Land Mark");

		// The co-applicant residence state, city and country blocks each pass a shared list to
		// createSpinnerField and write their label directly, since none of them gets its field
		// from createField.
		customField = createSpinnerField(spinnerMap, "coApplicant1ResidenceState", stateListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("coApplicant1ResidenceState");
		customFieldsValidationMap.put("coApplicant1ResidenceState", customField);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceState", "Co Applicant Residence State");

		customField = createSpinnerField(spinnerMap, "coApplicant1ResidenceCity", cityListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("coApplicant1ResidenceCity");
		customFieldsValidationMap.put("coApplicant1ResidenceCity", customField);
		masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceCity", "Co Applicant Residence City");

		customField = createSpinnerField(spinnerMap, "coApplicant1ResidenceCountry", countryListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("coApplicant1ResidenceCountry");
		customFieldsValidationMap.put("coApplicant1ResidenceCountry", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1ResidenceCountry", "Co Applicant Residence Country");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 6, 6);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customField.setHasCollectionId(true);
		customField.setTag("coApplicant1ResidenceZipCode");
		customField.setMinMessage("Pincode should have at least 6 digits.");
		customFieldsValidationMap.put("coApplicant1ResidenceZipCode", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1ResidenceZipCode", "Co Applicant Residence Pin code");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeEditableCollectionId(customField, ALPHANUMERIC, true, true);
		customFieldsValidationMap.put("coApplicant1OfficeAddressLine1", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1OfficeAddressLine1", "Co Applicant Office Address Line 1");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeEditableCollectionId(customField, ALPHANUMERIC, true, true);
		customFieldsValidationMap.put("coApplicant1OfficeAddressLine2", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1OfficeAddressLine2", "Co Applicant Office Address Line 2");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		setInputTypeEditableCollectionId(customField, ALPHANUMERIC, true, true);
		customFieldsValidationMap.put("coApplicant1OfficeLandMark", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1OfficeLandMark", "Co Applicant Office Land Mark");
		customField.setId(id++ * GET_UNIQUE_ID);
		// coApplicant1OfficeArea uses AUTOCOMPLETETEXT as field type, with its lengths set by
		// individual setters instead of configure.
		customField.setFieldType(AUTOCOMPLETETEXT);
		customField.setMaxLength(75);
		customField.setMinLength(1);
		setInputTypeEditableCollectionId(customField, ALPHANUMERIC, true, true);
		customFieldsValidationMap.put("coApplicant1OfficeArea", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1OfficeArea", "Co Applicant Office Area");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 6, 6);
		customField.setInputType(NUMBER);
		customField.setHasCollectionId(true);
		customField.setIsEditable(true);
		customField.setMinMessage("Office Pin Code should have at least 6 digits.");
		customFieldsValidationMap.put("coApplicant1Pincode", customField);
		masterListForLabelIdLabelNameMap.put("coApplicant1Pincode", "Co Applicant Office Pin Code");

		customField = createSpinnerField(spinnerMap, "coApplicant1City", cityListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		// The tag equals the key "coApplicant1City"; the label written below says "Office City"
		// although the key has no "Office" in it.
		setInputTypeCollectionIdTag(customField, SPINNER, true, "coApplicant1City");
		customFieldsValidationMap.put("coApplicant1City", customField);
		masterListForLabelIdLabelNameMap.put("coApplicant1City", "Co Applicant Office City");

		customField = createSpinnerField(spinnerMap, "coApplicant1State", stateListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("coApplicant1State");
		customFieldsValidationMap.put("coApplicant1State", customField);
		masterListForLabelIdLabelNameMap.put("coApplicant1State", "Co Applicant Office State");

		customField = createSpinnerField(spinnerMap, "coApplicant1Country", countryListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("coApplicant1Country");
		customFieldsValidationMap.put("coApplicant1Country", customField);
		masterListForLabelIdLabelNameMap.put("coApplicant1Country", "Co Applicant Office Country");

		customField = createSpinnerField(spinnerMap, "coApplicant1BankName", bankNameListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("coApplicant1BankName");
		customFieldsValidationMap.put("coApplicant1BankName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1BankName", "Co Applicant Bank Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 20, 1);
		setInputTypeEditableCollectionId(customField, ALPHANUMERIC, true, true);
		customFieldsValidationMap.put("coApplicant1BankAccountNo", customField);
		masterListForLabelIdLabelNameMap.put("coApplicant1BankAccountNo", "Co Applicant Bank Account No");

		customField = createSpinnerField(spinnerMap, "coApplicant1BankAccountType", bankAccountTypeListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setHasCollectionId(true);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customField.setTag("coApplicant1BankAccountType");
		customFieldsValidationMap.put("coApplicant1BankAccountType", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1BankAccountType", "Co Applicant Bank Account Type");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, true);
		customFieldsValidationMap.put("nameOfFirstFamilyMember", customField);

		// spinnerList writes the label for "nameOfFirstFamilyMember" and starts the list of
		// relations of the first family member, "Select", "Daughter".
		ArrayList<String> nameOfFirstFamilyMemberList = spinnerList(masterListForLabelIdLabelNameMap, "nameOfFirstFamilyMember", "Name of First Family Member", "Select", "Daughter");
		relationOfFirstFamilyMemberListWithId = addOptionsAndNewList(nameOfFirstFamilyMemberList, "Mother", "Father");
		for (String relationOfFirstFamilyMember : nameOfFirstFamilyMemberList) {
			GenericSpinnerData opt = newOption("", relationOfFirstFamilyMember);
			relationOfFirstFamilyMemberListWithId.add(opt);
		}

		customField = createSpinnerField(spinnerMap, "relationOfFirstFamilyMember", relationOfFirstFamilyMemberListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customField.setHasCollectionId(true);
		customFieldsValidationMap.put("relationOfFirstFamilyMember", customField);

		// spinnerList writes the label for "relationOfFirstFamilyMember" and starts a new list for
		// the first family member's sex, separate from sexListWithId.
		ArrayList<String> sexOfFirstFamilyMemberList = spinnerList(masterListForLabelIdLabelNameMap, "relationOfFirstFamilyMember", "Relation of First Family Member", "Select", "Male");
		sexOfFirstFamilyMemberListWithId = addOptionsAndNewList(sexOfFirstFamilyMemberList, "Female", "Others");
		for (String sexOfFirstFamilyMember : sexOfFirstFamilyMemberList) {
			GenericSpinnerData opt = newOption("", sexOfFirstFamilyMember);
			sexOfFirstFamilyMemberListWithId.add(opt);
		}

		customField = createSpinnerField(spinnerMap, "sexOfFirstFamilyMember", sexOfFirstFamilyMemberListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customFieldsValidationMap.put("sexOfFirstFamilyMember", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "sexOfFirstFamilyMember", "Sex of First Family Member");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 3, 1);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customField.setHasCollectionId(true);
		customField.setRequired(false);
		customFieldsValidationMap.put("ageOfFirstFamilyMember", customField);
		masterListForLabelIdLabelNameMap.put("ageOfFirstFamilyMember", "Age of First Family Member");

		// Passes occupationOfFirstFamilyMemberID, built in the option-list part near the top and
		// not registered until now, for "occupationOfFirstFamilyMember".
		customField = createSpinnerField(spinnerMap, "occupationOfFirstFamilyMember", occupationOfFirstFamilyMemberID);
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customFieldsValidationMap.put("occupationOfFirstFamilyMember", customField);
		masterListForLabelIdLabelNameMap.put("occupationOfFirstFamilyMember", "Occupation of First Family Member");

		// Passes educationalQualificationListWithId, the same list as under
		// "educationalQualification".
		customField = createSpinnerField(spinnerMap, "educationOfFirstFamilyMember", educationalQualificationListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setHasCollectionId(true);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customFieldsValidationMap.put("educationOfFirstFamilyMember", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "educationOfFirstFamilyMember", "Education of First Family Member");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customField.setHasCollectionId(true);
		customField.setRequired(false);
		customFieldsValidationMap.put("incomeOfFirstFamilyMember", customField);
		masterListForLabelIdLabelNameMap.put("incomeOfFirstFamilyMember", "Income of First Family Member ( in INR)");

		// Both numbered existing-loan type spinners get existingLoanTypeListWithId.
		customField = createSpinnerField(spinnerMap, "existingLoan1Type", existingLoanTypeListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customFieldsValidationMap.put("existingLoan1Type", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "existingLoan1Type", "Existing Loan 1 : Type");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 20, 1);
		// The numbered existing-loan account numbers are NUMBER fields with lengths 20 and 1, and
		// none of the numbered loan fields is marked required by its flags here.
		setInputTypeEditableRequired(customField, NUMBER, true, false);
		customFieldsValidationMap.put("existingLoan1AccountNo", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "existingLoan1AccountNo", "Existing Loan 1 : Account No");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, false);
		customFieldsValidationMap.put("existingLoan1AmountOutstanding", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "existingLoan1AmountOutstanding", "Existing Loan 1 : Amount Outstanding (in INR)");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, false);
		customFieldsValidationMap.put("existingLoan1TenureRemaining", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "existingLoan1TenureRemaining", "Existing Loan 1 : Tenure Remaining ( in months)");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, false);
		customFieldsValidationMap.put("existingLoan1EMI", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "existingLoan1EMI", "Existing Loan 1 : EMI (in INR)");
		customField.setId(id++ * GET_UNIQUE_ID);
		// The loan cycle fields here use lengths 2 and 1.
		configure(customField, EDITTEXT, 2, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, false);
		customFieldsValidationMap.put("existingLoan1Cycle", customField);
		masterListForLabelIdLabelNameMap.put("existingLoan1Cycle", "Existing Loan 1 : Cycle");

		customField = createSpinnerField(spinnerMap, "existingLoan2Type", existingLoanTypeListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customFieldsValidationMap.put("existingLoan2Type", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "existingLoan2Type", "Existing Loan 2 : Type");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 20, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, false);
		customFieldsValidationMap.put("existingLoan2AccountNo", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "existingLoan2AccountNo", "Existing Loan 2 : Account No");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, false);
		customFieldsValidationMap.put("existingLoan2AmountOutstanding", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "existingLoan2AmountOutstanding", "Existing Loan 2 : Amount Outstanding (in INR)");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, false);
		customFieldsValidationMap.put("existingLoan2TenureRemaining", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "existingLoan2TenureRemaining", "Existing Loan 2 : Tenure Remaining ( in months)");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, false);
		customFieldsValidationMap.put("existingLoan2EMI", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "existingLoan2EMI", "Existing Loan 2 : EMI (in INR)");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 2, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, false);
		customFieldsValidationMap.put("existingLoan2Cycle", customField);
		masterListForLabelIdLabelNameMap.put("existingLoan2Cycle", "Existing Loan 2 : Cycle");

		// These lines only write labels. Most of these keys get their CustomField from the
		// createChainedField chain below. Keys that were already labelled earlier, such as
		// "annualTakeHome", are overwritten with the value given here.
		masterListForLabelIdLabelNameMap.put("guarantorZipCode", "Guarantor Pin Code");
		masterListForLabelIdLabelNameMap.put("uploadDocuments", "Upload Documents");
		masterListForLabelIdLabelNameMap.put("nameOfInsuredCompany", "Name of Insured Company");
		// "natureOfWork" and "natureOfBusiness" are two keys with the same label text, "Nature of
		// Business".
		masterListForLabelIdLabelNameMap.put("natureOfWork", "Nature of Business");
		masterListForLabelIdLabelNameMap.put("emiratesIdCard", "Emirates Id Card");
		masterListForLabelIdLabelNameMap.put("employeeName", "Employee Name");
		masterListForLabelIdLabelNameMap.put("sourceOfFund", "Source of Fund");
		masterListForLabelIdLabelNameMap.put("dLPlaceofIssuance", "Driving License Place of Issuance");
		masterListForLabelIdLabelNameMap.put("dLDateofIssuance", "Driving License Date of Issuance");
		masterListForLabelIdLabelNameMap.put("dLNumber", "Driving Licence Number");
		masterListForLabelIdLabelNameMap.put("isAgainstThirdParty", "Insurance Against Third Party Liability");
		masterListForLabelIdLabelNameMap.put("isAgainstDamageAndThirdParty", "Insurance Against Loss Damage And Third Party");
		masterListForLabelIdLabelNameMap.put("isEmployeeAbuDhabiVisa", "Do u have employee holding abu dhabi visa");
		masterListForLabelIdLabelNameMap.put("isOfficeInAbuDhabi", "Do u have office in abu dhabi ");
		masterListForLabelIdLabelNameMap.put("areaOfCoverRequested", "Area Of Cover Requested");
		masterListForLabelIdLabelNameMap.put("annualTakeHome", "Annual Take Home");
		masterListForLabelIdLabelNameMap.put("netMonthlySalary", "Net Monthly Salary");
		masterListForLabelIdLabelNameMap.put("productVarient", "Product variant");
		masterListForLabelIdLabelNameMap.put("nominee", "Nominee");
		masterListForLabelIdLabelNameMap.put("isEmailAlerts", "Email Alerts");
		masterListForLabelIdLabelNameMap.put("isSMSAlerts", "SMS  Alerts ");
		masterListForLabelIdLabelNameMap.put("emirates", "Emirates");
		masterListForLabelIdLabelNameMap.put("landMark", "Land Mark");
		masterListForLabelIdLabelNameMap.put("country", "Country");
		masterListForLabelIdLabelNameMap.put("vehicleYearOfManufacture", "Vehicle Details:Year of manufacture");
		masterListForLabelIdLabelNameMap.put("vehicleColor", "Color");
		masterListForLabelIdLabelNameMap.put("vehicleSeats", "# Seats");
		masterListForLabelIdLabelNameMap.put("vehicleRegistrationNumber", "Registration Number");
		masterListForLabelIdLabelNameMap.put("vehicleChassisNumber", "Chassis number");
		masterListForLabelIdLabelNameMap.put("vehicleEngine", "Engine");
		masterListForLabelIdLabelNameMap.put("vehicleCurrentValue", "Current Value");
		masterListForLabelIdLabelNameMap.put("vehicleFinancedBy", "Financed by");
		masterListForLabelIdLabelNameMap.put("vehicleInsuranceStartDate", "Insurance start date");
		masterListForLabelIdLabelNameMap.put("vehicleInsuranceEndDate", "Insurance end date");
		masterListForLabelIdLabelNameMap.put("isPersonNotInGoodHealth", "Would any proposed insured person have any cause to consider themselves not presently in good health");
		// Four keys get the label "If yes update details", so the label alone does not tell these
		// fields apart; use the key.
		masterListForLabelIdLabelNameMap.put("healthDetails", "If yes update details");
		masterListForLabelIdLabelNameMap.put("isHealthInsurance", "Do u curently hold or have previously held any medical/ health insurance");
		masterListForLabelIdLabelNameMap.put("healthInsuranceDetails", "If yes update details");
		masterListForLabelIdLabelNameMap.put("isLodgedClaimes", "Have u or any proposed insured person lodged any critical or major claims in tha last 3 years");
		masterListForLabelIdLabelNameMap.put("claimDetails", "If yes update details");
		masterListForLabelIdLabelNameMap.put("isInsuranceDeclined", "Have you been declined or cancelled insurance in the past ");
		masterListForLabelIdLabelNameMap.put("insuranceDeclinedDetails", "If yes update details");
		masterListForLabelIdLabelNameMap.put("isSmokeOrChewTobacco", "Smoke or chew Tobacco");
		masterListForLabelIdLabelNameMap.put("existingCardBankName", "Exisiting Card Bank Name");
		masterListForLabelIdLabelNameMap.put("bankAccountUsedForSalary", "Bank Account Used for Salary");
		masterListForLabelIdLabelNameMap.put("highestCreditLimitForExistingCard", "Highest Credit Limit for Existing Card");
		masterListForLabelIdLabelNameMap.put("loanRequiredDate", "Loan Required date");
		masterListForLabelIdLabelNameMap.put("customerType", "Customer Type");
		masterListForLabelIdLabelNameMap.put("primaryId", "Primary id");
		masterListForLabelIdLabelNameMap.put("reloanNo", "Reloan No");
		masterListForLabelIdLabelNameMap.put("appFormNo", "Application form No");
		masterListForLabelIdLabelNameMap.put("machineManufacturer", "Machine manufacturer");
		masterListForLabelIdLabelNameMap.put("machineCost", "Machine cost");
		masterListForLabelIdLabelNameMap.put("machineDealerName", "Machine dealer name");
		masterListForLabelIdLabelNameMap.put("machineDealerContactPerson", "Machine dealer contact person");
		masterListForLabelIdLabelNameMap.put("machineDealerContactMobileNo", "Machine dealer contact mobile No");
		masterListForLabelIdLabelNameMap.put("machineDealerAddress", "Machine dealer address");
		masterListForLabelIdLabelNameMap.put("immovablePropertyType", "Immovable property type");
		masterListForLabelIdLabelNameMap.put("immovablePropertyMarketValue", "Immovable property market value");
		masterListForLabelIdLabelNameMap.put("movablePropertyType", "Movable property type");
		masterListForLabelIdLabelNameMap.put("movablePropertyMarketValue", "Movable property market value");
		masterListForLabelIdLabelNameMap.put("groupMemberName", "Group member name");
		masterListForLabelIdLabelNameMap.put("knownSince", "Known since");
		masterListForLabelIdLabelNameMap.put("distancefromResidence", "Distance from residence");
		masterListForLabelIdLabelNameMap.put("natureOfBusiness", "Nature of Business");
		masterListForLabelIdLabelNameMap.put("commonRelative", "Common relative");
		masterListForLabelIdLabelNameMap.put("relationship", "Relationship");
		masterListForLabelIdLabelNameMap.put("mobileNo", "Mobile No");
		masterListForLabelIdLabelNameMap.put("educationalQualification", "Educational qualification");
		masterListForLabelIdLabelNameMap.put("bankAccountNumber", "Bank Account Number");
		masterListForLabelIdLabelNameMap.put("bankAccountType", "Bank Account Type");
		masterListForLabelIdLabelNameMap.put("memberName", "Member name");
		masterListForLabelIdLabelNameMap.put("memberNoOfDependents", "No.of Dependents");
		masterListForLabelIdLabelNameMap.put("relation", "Relation");
		masterListForLabelIdLabelNameMap.put("sex", "Sex");
		masterListForLabelIdLabelNameMap.put("age", "Age");
		masterListForLabelIdLabelNameMap.put("occupation", "Occupation");
		masterListForLabelIdLabelNameMap.put("education", "Education");
		masterListForLabelIdLabelNameMap.put("occupationDetail", "Occupation details");
		masterListForLabelIdLabelNameMap.put("yearsOfExperience", "Years of Experience");
		masterListForLabelIdLabelNameMap.put("income", "Income");
		masterListForLabelIdLabelNameMap.put("existingLoanType", "Existing Loan Type");
		masterListForLabelIdLabelNameMap.put("existingLoanEMI", "Existing Loan EMI");
		masterListForLabelIdLabelNameMap.put("otherExistingLoanType", "Other Existing Loan Type");
		masterListForLabelIdLabelNameMap.put("otherExistingLoanAccountNo", "Other Existing Loan Account No");
		masterListForLabelIdLabelNameMap.put("otherExistingLoanAmount", "Other Existing Loan Amount");
		masterListForLabelIdLabelNameMap.put("otherExistingLoanTenor", "Other Existing Loan Tenor");
		masterListForLabelIdLabelNameMap.put("otherExistingLoanEMI", "Other Existing Loan EMI");
		masterListForLabelIdLabelNameMap.put("referenceName", "Reference name");
		masterListForLabelIdLabelNameMap.put("referenceRelation", "Reference Relation");
		masterListForLabelIdLabelNameMap.put("referenceContactNo", "Reference Contact No");
		masterListForLabelIdLabelNameMap.put("referenceRemarks", "Reference Remarks");
		masterListForLabelIdLabelNameMap.put("coApplicantDetail", "Co Applicant detail");

		// Writes the label for "guarantorDetail" now, although its field is stored only at the end
		// of the chain; the returned field becomes nameOfInsuredCompany.
		customField = createField(masterListForLabelIdLabelNameMap, "guarantorDetail", "Guarantor Detail");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		customField.setInputType(ALPHABETS);
		customField.setMinMessage("Please enter name of company");
		customField.setIsEditable(true);
		// nameOfInsuredCompany is stored with an ordinary put, before the chain begins.
		customFieldsValidationMap.put("nameOfInsuredCompany", customField);

		// Passes natureOfBusinessOfList for "natureOfWork"; the returned field is set up as a
		// spinner and then handed to the first createChainedField call.
		customField = createSpinnerField(spinnerMap, "natureOfWork", natureOfBusinessOfList);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		// createChainedField stores the configured field under the key and returns a fresh field
		customField = createChainedField(customFieldsValidationMap, "natureOfWork", customField);
		// From here on, each createChainedField key names the field configured in the block above it. For
		// example, "natureOfWork" stores the spinner set up just before the chain starts. The
		// chain ends with "guarantorDetail". The field built after that is stored by an ordinary
		// put under "spouseName".
		customField.setId(id++ * GET_UNIQUE_ID);
		// Both lengths are 15, with a 15-digit message; the next chain call stores this field as
		// "emiratesIdCard".
		configure(customField, EDITTEXT, 15, 15);
		customField.setInputType(NUMBER);
		customField.setMinMessage("Please Enter 15 Digit Emirates ID Number");
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "emiratesIdCard", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 30, 1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);

		// Stores the alphabetic field with lengths 30 and 1 as employeeName; the spinner set up
		// next becomes "sourceOfFund".
		customField = createChainedField(customFieldsValidationMap, "employeeName", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		// The chain stores the spinner set up above under "sourceOfFund", the key also used by
		// spinnerMap and the label map for source of fund.
		customField = createChainedField(customFieldsValidationMap, "sourceOfFund", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "dLPlaceofIssuance", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, DATE, 20, 10);
		customField.setInputType(DATEPICKER);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "dLDateofIssuance", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(ALPHANUMERIC);
		customField.setIsEditable(true);

		// dLNumber receives the alphanumeric field with lengths 50 and 1; the checkbox set up next
		// goes to "isAgainstThirdParty".
		customField = createChainedField(customFieldsValidationMap, "dLNumber", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(CHECKBOX);
		customField.setIsEditable(true);
		customField.setInputType(CHECKBOX);

		customField = createChainedField(customFieldsValidationMap, "isAgainstThirdParty", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(CHECKBOX);
		customField.setIsEditable(true);
		customField.setInputType(CHECKBOX);

		customField = createChainedField(customFieldsValidationMap, "isAgainstDamageAndThirdParty", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		// Each yes/no radio group in the chain builds its own two-item list from YES and NO, so
		// editing one list leaves the others unchanged.
		customField.setFieldType(RADIOGROUP);
		List<String> insuranceLossThirdPartyList = new ArrayList<>();
		insuranceLossThirdPartyList.add(YES);
		insuranceLossThirdPartyList.add(NO);
		customField.setRadiobuttonNames(insuranceLossThirdPartyList);
		customField.setIsEditable(true);
		customField.setInputType(RADIOGROUP);

		customField = createChainedField(customFieldsValidationMap, "isEmployeeAbuDhabiVisa", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(RADIOGROUP);
		List<String> abuDhabiVisaList = new ArrayList<>();
		abuDhabiVisaList.add(YES);
		abuDhabiVisaList.add(NO);
		customField.setRadiobuttonNames(abuDhabiVisaList);
		customField.setIsEditable(true);
		customField.setInputType(RADIOGROUP);

		customField = createChainedField(customFieldsValidationMap, "isOfficeInAbuDhabi", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setHasCollectionId(true);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		// areaOfCoverRequested receives the spinner set up above, the first chain spinner that
		// sets the collection-id flag.
		customField = createChainedField(customFieldsValidationMap, "areaOfCoverRequested", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "netMonthlySalary", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		customField = createChainedField(customFieldsValidationMap, "productVarient", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(RADIOGROUP);
		List<String> isRequiredList = new ArrayList<>();
		isRequiredList.add(YES);
		isRequiredList.add(NO);
		customField.setRadiobuttonNames(isRequiredList);
		customField.setIsEditable(true);
		customField.setInputType(RADIOGROUP);

		customField = createChainedField(customFieldsValidationMap, "nominee", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(CHECKBOX);
		customField.setIsEditable(true);
		customField.setInputType(CHECKBOX);

		customField = createChainedField(customFieldsValidationMap, "isEmailAlerts", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(CHECKBOX);
		customField.setIsEditable(true);
		customField.setInputType(CHECKBOX);

		customField = createChainedField(customFieldsValidationMap, "isSMSAlerts", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		// emirates receives a plain spinner; spinnerMap holds emiratesListWithId under the same
		// key.
		customField = createChainedField(customFieldsValidationMap, "emirates", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);
		customField.setHasCollectionId(true);

		// country receives the spinner with the collection-id flag; spinnerMap holds
		// countryListWithId under "country".
		customField = createChainedField(customFieldsValidationMap, "country", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);

		// Replaces the "vehicleBody" field stored before the chain. Both are alphabetic edit texts
		// with lengths 50 and 1, so only the id changes.
		customField = createChainedField(customFieldsValidationMap, "vehicleBody", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		// This date field, stored next as vehicleYearOfManufacture, uses lengths 50 and 1 rather
		// than the 20 and 10 of the other dates.
		configure(customField, DATE, 50, 1);
		customField.setInputType(DATEPICKER);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "vehicleYearOfManufacture", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "vehicleColor", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 2, 1);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "vehicleSeats", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(ALPHANUMERIC);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "vehicleRegistrationNumber", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(ALPHANUMERIC);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "vehicleChassisNumber", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "vehicleEngine", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "vehicleCurrentValue", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "vehicleFinancedBy", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, DATE, 20, 10);
		customField.setInputType(DATEPICKER);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "vehicleInsuranceStartDate", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, DATE, 20, 10);
		customField.setInputType(DATEPICKER);
		// The insurance end date is the only chain date field set not editable.
		customField.setIsEditable(false);

		customField = createChainedField(customFieldsValidationMap, "vehicleInsuranceEndDate", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(RADIOGROUP);
		List<String> isPersonNotInGoodHealthList = new ArrayList<>();
		isPersonNotInGoodHealthList.add(YES);
		isPersonNotInGoodHealthList.add(NO);
		customField.setRadiobuttonNames(isPersonNotInGoodHealthList);
		customField.setIsEditable(true);
		// setHaveinfo(true) is set on isPersonNotInGoodHealth and isHealthInsurance, the fields
		// stored by the next two chain calls, and on no other field in this class.
		customField.setHaveinfo(true);
		customField.setInputType(RADIOGROUP);

		customField = createChainedField(customFieldsValidationMap, "isPersonNotInGoodHealth", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(RADIOGROUP);
		List<String> isperson = new ArrayList<>();
		isperson.add(YES);
		isperson.add(NO);
		customField.setRadiobuttonNames(isperson);
		customField.setIsEditable(true);
		customField.setHaveinfo(true);
		customField.setInputType(RADIOGROUP);

		customField = createChainedField(customFieldsValidationMap, "isHealthInsurance", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(RADIOGROUP);
		List<String> isM = new ArrayList<>();
		isM.add(YES);
		isM.add(NO);
		customField.setRadiobuttonNames(isM);
		customField.setIsEditable(true);
		customField.setInputType(RADIOGROUP);

		customField = createChainedField(customFieldsValidationMap, "isLodgedClaimes", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(RADIOGROUP);
		List<String> isExistingLoan = new ArrayList<>();
		isExistingLoan.add(YES);
		isExistingLoan.add(NO);
		customField.setRadiobuttonNames(isExistingLoan);
		customField.setIsEditable(true);
		customField.setInputType(RADIOGROUP);

		customField = createChainedField(customFieldsValidationMap, "isInsuranceDeclined", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(CHECKBOX);
		customField.setIsEditable(true);
		customField.setInputType(CHECKBOX);

		customField = createChainedField(customFieldsValidationMap, "isSmokeOrChewTobacco", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		// existingCardBankName gets this free-text alphabetic field rather than a spinner over the
		// bank name list.
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "existingCardBankName", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "bankAccountUsedForSalary", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "highestCreditLimitForExistingCard", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 60, 1);
		// healthDetails and healthInsuranceDetails get TEXT input, while claimDetails and
		// insuranceDeclinedDetails get ALPHABETS.
		setInputTypeEditableRequired(customField, TEXT, true, true);

		customField = createChainedField(customFieldsValidationMap, "healthDetails", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 60, 1);
		setInputTypeEditableRequired(customField, TEXT, true, true);

		customField = createChainedField(customFieldsValidationMap, "healthInsuranceDetails", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 60, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "claimDetails", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 60, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "insuranceDeclinedDetails", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequired(customField, ALPHANUMERIC, true, true);

		// The key "loanAmout" is used exactly as written and has no label in the label map.
		customField = createChainedField(customFieldsValidationMap, "loanAmout", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, DATE, 20, 10);
		customField.setInputType(DATEPICKER);
		customField.setIsEditable(true);

		customField = createChainedField(customFieldsValidationMap, "loanRequiredDate", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		// customerType receives the spinner set up above; spinnerMap holds the customer type
		// options, including the "ExistingBorrower" id, under the same key.
		customField = createChainedField(customFieldsValidationMap, "customerType", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 20, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "primaryId", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "reloanNo", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "appFormNo", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "machineManufacturer", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "machineCost", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "machineDealerName", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "machineDealerContactPerson", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		// Stored next as machineDealerContactMobileNo: a NUMBER field with lengths 13 and 1.
		configure(customField, EDITTEXT, 13, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);

		customField = createChainedField(customFieldsValidationMap, "machineDealerContactMobileNo", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 60, 1);
		setInputTypeEditableRequired(customField, ALPHANUMERIC, true, true);

		customField = createChainedField(customFieldsValidationMap, "machineDealerAddress", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		// immovablePropertyType and movablePropertyType get alphanumeric fields with lengths 2 and
		// 1, and their market values get NUMBER fields with 18 and 1.
		configure(customField, EDITTEXT, 2, 1);
		setInputTypeEditableRequired(customField, ALPHANUMERIC, true, true);

		customField = createChainedField(customFieldsValidationMap, "immovablePropertyType", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 18, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);

		customField = createChainedField(customFieldsValidationMap, "immovablePropertyMarketValue", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 2, 1);
		setInputTypeEditableRequired(customField, ALPHANUMERIC, true, true);

		customField = createChainedField(customFieldsValidationMap, "movablePropertyType", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 18, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);

		customField = createChainedField(customFieldsValidationMap, "movablePropertyMarketValue", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "groupMemberName", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 3, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);

		customField = createChainedField(customFieldsValidationMap, "knownSince", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 3, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);

		customField = createChainedField(customFieldsValidationMap, "distancefromResidence", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "natureOfBusiness", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "commonRelative", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		customField = createChainedField(customFieldsValidationMap, "relationship", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);

		customField = createChainedField(customFieldsValidationMap, "mobileNo", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		customField = createChainedField(customFieldsValidationMap, "educationalQualification", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);

		customField = createChainedField(customFieldsValidationMap, "bankAccountNumber", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		// Replaces the tagged "bankAccountType" field stored earlier; the spinner set up above
		// sets no tag.
		customField = createChainedField(customFieldsValidationMap, "bankAccountType", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "memberName", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		// Stored next as memberNoOfDependents: a NUMBER field with lengths 5 and 1 and all three
		// flags true.
		configure(customField, EDITTEXT, 5, 1);
		setInputTypeEditableRequiredCollectionId(customField, NUMBER, true, true, true);

		customField = createChainedField(customFieldsValidationMap, "memberNoOfDependents", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		customField = createChainedField(customFieldsValidationMap, "relation", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		customField = createChainedField(customFieldsValidationMap, "sex", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 3, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);

		customField = createChainedField(customFieldsValidationMap, "age", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		customField = createChainedField(customFieldsValidationMap, "occupation", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		customField = createChainedField(customFieldsValidationMap, "education", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		setInputTypeEditableRequired(customField, ALPHANUMERIC, true, true);

		customField = createChainedField(customFieldsValidationMap, "occupationDetail", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 2, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);

		customField = createChainedField(customFieldsValidationMap, "yearsOfExperience", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 18, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);

		customField = createChainedField(customFieldsValidationMap, "income", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		customField = createChainedField(customFieldsValidationMap, "existingLoanType", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 18, 1);
		setInputTypeEditableRequired(customField, ALPHANUMERIC, true, true);

		// Replaces the existingLoanAccountNo field stored near the start with an identically
		// configured field that has a later id.
		customField = createChainedField(customFieldsValidationMap, "existingLoanAccountNo", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 18, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);

		customField = createChainedField(customFieldsValidationMap, "existingLoanEMI", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		customField = createChainedField(customFieldsValidationMap, "otherExistingLoanType", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 18, 1);
		setInputTypeEditableRequired(customField, ALPHANUMERIC, true, true);

		customField = createChainedField(customFieldsValidationMap, "otherExistingLoanAccountNo", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 18, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);

		customField = createChainedField(customFieldsValidationMap, "otherExistingLoanAmount", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);

		customField = createChainedField(customFieldsValidationMap, "otherExistingLoanTenor", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 18, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);

		customField = createChainedField(customFieldsValidationMap, "otherExistingLoanEMI", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		// referenceName, referenceRelation, referenceContactNo and referenceRemarks are all put
		// again after the chain, so the chain's versions of these four keys do not last past the
		// static block.
		customField = createChainedField(customFieldsValidationMap, "referenceName", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		customField.setInputType(SPINNER);

		customField = createChainedField(customFieldsValidationMap, "referenceRelation", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 13, 1);
		setInputTypeEditableRequired(customField, NUMBER, true, true);

		customField = createChainedField(customFieldsValidationMap, "referenceContactNo", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		// Lengths 800 and 1, the largest in this class; this field is stored as "referenceRemarks"
		// and replaced later.
		configure(customField, EDITTEXT, 800, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "referenceRemarks", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "coApplicantDetail", customField);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		setInputTypeEditableRequired(customField, ALPHABETS, true, true);

		customField = createChainedField(customFieldsValidationMap, "guarantorDetail", customField);
		// guarantorDetail has just received the alphabetic field set up above, and the label
		// written for it before the chain began still applies.
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, true);
		// Stored with an ordinary put; "Spouse Name" is written for it by the next createField
		// call.
		customFieldsValidationMap.put("spouseName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "spouseName", "Spouse Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, true);
		customFieldsValidationMap.put("coApplicant1SpouseName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1SpouseName", "Co Applicant 1 Spouse Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, true);
		customFieldsValidationMap.put("coApplicant1FatherName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1FatherName", "Co Applicant 1 Father Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, true);
		customFieldsValidationMap.put("coApplicant1MotherName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicant1MotherName", "Co Applicant 1 Mother Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, true);
		customFieldsValidationMap.put("guarantorSpouseName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorSpouseName", "Guarantor Spouse Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, true);
		customFieldsValidationMap.put("guarantorFatherName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorFatherName", "Guarantor Father Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, true);
		customFieldsValidationMap.put("guarantorMotherName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorMotherName", "Guarantor Mother Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		// The field stored as dealerContactPerson passes false as its last flag, where the
		// family-name fields above pass true.
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, false);
		customFieldsValidationMap.put("dealerContactPerson", customField);

		// No setId runs for this field or the next one, so the counter does not advance; these two
		// keep whatever id createField returned them with, and the dealer address that follows
		// takes the next multiple of 2790.
		customField = createField(masterListForLabelIdLabelNameMap, "dealerContactPerson", "Dealer Contact Person");
		configureWithMinMessage(customField, EDITTEXT, 10, 10, "Mobile number should be 10 digits only");
		setInputTypeEditableRequired(customField, NUMBER, true, false);
		customFieldsValidationMap.put("dealerContactPersonMobileNumber", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "dealerContactPersonMobileNumber", "Dealer Contact Person Mobile Number");
		configureWithMinMessage(customField, EDITTEXT, 50, 10, "Mobile number should be 10 digits only");
		setInputTypeEditableRequired(customField, NUMBER, true, false);
		customFieldsValidationMap.put("dealerLandlineNumber", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "dealerLandlineNumber", "Dealer Landline Number");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeCollectionIdEditable(customField, TEXT, false, true);
		customFieldsValidationMap.put("dealerAddressLine1", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "dealerAddressLine1", "Dealer Address Line 1");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeCollectionIdEditable(customField, TEXT, false, true);
		customFieldsValidationMap.put("dealerAddressLine2", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "dealerAddressLine2", "Dealer Address Line 2");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeEditableCollectionId(customField, TEXT, true, false);
		customFieldsValidationMap.put("dealerLandMark", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "dealerLandMark", "Dealer Land Mark");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		// dealerArea gets dealerAreaPincodeWithId through a direct put, and passes false where the
		// other tagged spinners pass true.
		setInputTypeCollectionIdTag(customField, SPINNER, false, "dealerArea");
		spinnerMap.put("dealerArea", dealerAreaPincodeWithId);
		customFieldsValidationMap.put("dealerArea", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "dealerArea", "Dealer Area");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, false, "dealerCity");
		spinnerMap.put("dealerCity", cityListWithId);
		customFieldsValidationMap.put("dealerCity", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "dealerCity", "Dealer City");
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, false);
		customField.setInputType(SPINNER);
		customField.setTag("dealerState");
		spinnerMap.put("dealerState", stateListWithId);
		customFieldsValidationMap.put("dealerState", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "dealerState", "Dealer State");
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, false);
		customField.setInputType(SPINNER);
		customField.setTag("dealerCountry");
		customFieldsValidationMap.put("dealerCountry", customField);
		masterListForLabelIdLabelNameMap.put("dealerCountry", "Dealer Country");

		// Passes countryListWithId for "dealerCountry"; the returned field becomes
		// costOfMachineIncludingVAT and also gets no setId.
		customField = createSpinnerField(spinnerMap, "dealerCountry", countryListWithId);
		configure(customField, EDITTEXT, 50, 1);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("costOfMachineIncludingVAT", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "costOfMachineIncludingVAT", "Cost of machine including VAT");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		setInputTypeCollectionIdEditable(customField, TEXT, true, true);
		customFieldsValidationMap.put("coApplicantRelationshipWithApplicant", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "coApplicantRelationshipWithApplicant", "Co Applicant Relationship with Applicant");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		setInputTypeCollectionIdEditable(customField, ALPHABETS, true, true);
		customFieldsValidationMap.put("fourthReferenceName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "fourthReferenceName", "Fourth Reference Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, true, "relationWithFourthReference");
		customFieldsValidationMap.put("relationWithFourthReference", customField);
		masterListForLabelIdLabelNameMap.put("relationWithFourthReference", "Relation with Fourth Reference");

		// Passes the reference relation list for "relationWithFourthReference"; the returned
		// mobile field gets no id from the counter.
		customField = createSpinnerField(spinnerMap, "relationWithFourthReference", referenceRelationListWithId);
		configureWithMinMessage(customField, EDITTEXT, 10, 10, "Mobile number should be 10 digits only");
		setInputTypeEditableRequiredCollectionId(customField, NUMBER, true, false, true);
		customFieldsValidationMap.put("contactNoOfFourthReference", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "contactNoOfFourthReference", "Contact No of Fourth Reference");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeCollectionIdEditable(customField, TEXT, true, true);
		customFieldsValidationMap.put("remarksForFourthReference", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "remarksForFourthReference", "Remarks for Fourth Reference");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 300, 1);
		customField.setInputType(TEXT);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("salesLoginComments", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "salesLoginComments", "Sales Login comments");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 500, 1);
		setInputTypeCollectionIdEditable(customField, TEXT, false, true);
		customFieldsValidationMap.put("mortgagePropertyAddress1", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "mortgagePropertyAddress1", "Mortgage Property Address 1");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 500, 1);
		setInputTypeCollectionIdEditable(customField, TEXT, false, true);
		customFieldsValidationMap.put("mortgagePropertyAddress2", customField);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyAddress2", "Mortgage Property Address 2");

		// mortgagePropertyArea gets areaListWithId, and its field type is AUTOCOMPLETETEXT, as for
		// coApplicant1OfficeArea.
		customField = createSpinnerField(spinnerMap, "mortgagePropertyArea", areaListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(AUTOCOMPLETETEXT);
		customField.setMaxLength(75);
		customField.setMinLength(1);
		setInputTypeEditableCollectionId(customField, TEXT, true, false);
		customFieldsValidationMap.put("mortgagePropertyArea", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "mortgagePropertyArea", "Mortgage property Area");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeEditableCollectionId(customField, TEXT, true, false);
		customFieldsValidationMap.put("mortgagePropertyLandmark", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "mortgagePropertyLandmark", "Mortgage property Landmark");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, false, "mortgagePropertyCity");
		spinnerMap.put("mortgagePropertyCity", cityListWithId);
		customFieldsValidationMap.put("mortgagePropertyCity", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "mortgagePropertyCity", "Mortgage Property City");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 6, 6);
		customField.setInputType(NUMBER);
		// The collection-id flag is set false explicitly here, while most other pin code fields
		// set it true.
		customField.setHasCollectionId(false);
		customField.setIsEditable(true);
		customField.setTag("mortgagePropertyPincode");
		customField.setMinMessage("Pincode should have at least 6 digits.");
		customFieldsValidationMap.put("mortgagePropertyPincode", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "mortgagePropertyPincode", "Mortgage Property Pincode");
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, false);
		customField.setInputType(SPINNER);
		customField.setTag("mortgagePropertyState");
		spinnerMap.put("mortgagePropertyState", stateListWithId);
		customFieldsValidationMap.put("mortgagePropertyState", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "mortgagePropertyState", "Mortgage Property State");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		setInputTypeCollectionIdEditable(customField, NUMBER, false, true);
		customFieldsValidationMap.put("mortgagePropertyAreaSqft", customField);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyAreaSqft", "Mortgage Property Area (in Sqft)");

		// The mortgage lists are built without helpers: four names for property type, then one
		// option per name in order, so index 0 is "Select" and index 3 is "RCO".
		mortgagePropertyTypeListWithId = new ArrayList<>();
		ArrayList<String> mortgagePropertyTypeList = new ArrayList<>();
		mortgagePropertyTypeList.add("Select");
		mortgagePropertyTypeList.add("Residential");
		mortgagePropertyTypeList.add("Commercial");
		mortgagePropertyTypeList.add("RCO");
		for (String s : mortgagePropertyTypeList) {
			GenericSpinnerData spinnerDataMortgag = UiHelper.newOption("", s);
			mortgagePropertyTypeListWithId.add(spinnerDataMortgag);
		}
		// Created with new CustomField, so "Mortgage Property Type" is written by a direct put, as
		// the label for "mortgagePropertyAreaSqft" was.
		customField = new CustomField();
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, false, "mortgagePropertyType");
		spinnerMap.put("mortgagePropertyType", mortgagePropertyTypeListWithId);
		customFieldsValidationMap.put("mortgagePropertyType", customField);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyType", "Mortgage Property Type");

		// Five usage names, from "Select" first to "Rented RCO" last, become five options in that
		// order.
		mortgagePropertyUsageWithId = new ArrayList<>();
		ArrayList<String> mortgagePropertyUsageList = new ArrayList<>();
		mortgagePropertyUsageList.add("Select");
		mortgagePropertyUsageList.add("Self Occupied");
		mortgagePropertyUsageList.add("Rented");
		mortgagePropertyUsageList.add("Self-Occupied RCO");
		mortgagePropertyUsageList.add("Rented RCO");
		for (String s : mortgagePropertyUsageList) {
			GenericSpinnerData spinnerDataMortgag = UiHelper.newOption("", s);
			mortgagePropertyUsageWithId.add(spinnerDataMortgag);
		}
		customField = new CustomField();
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, false, "mortgagePropertyUsage");
		spinnerMap.put("mortgagePropertyUsage", mortgagePropertyUsageWithId);
		customFieldsValidationMap.put("mortgagePropertyUsage", customField);

		// mortgagePropertyAge, the field configured here, gets no setId call, so it does not
		// advance the counter.
		customField = createField(masterListForLabelIdLabelNameMap, "mortgagePropertyUsage", "Mortgage Property Usage");
		configure(customField, EDITTEXT, 10, 1);
		setInputTypeEditableRequiredCollectionId(customField, NUMBER, true, false, false);
		customFieldsValidationMap.put("mortgagePropertyAge", customField);
		masterListForLabelIdLabelNameMap.put("mortgagePropertyAge", "Mortgage Property Age (in years)");

		mortgagePropertyOwnerNoWithId = new ArrayList<>();
		ArrayList<String> mortgagePropertyOwnerNoList = new ArrayList<>();
		mortgagePropertyOwnerNoList.add("Select");
		mortgagePropertyOwnerNoList.add("1st Owner");
		mortgagePropertyOwnerNoList.add("2nd Owner");
		mortgagePropertyOwnerNoList.add("3rd Owner");
		mortgagePropertyOwnerNoList.add("4th to 5th\u00a0Owner");
		mortgagePropertyOwnerNoList.add("More than 5 Owners");
		for (String s : mortgagePropertyOwnerNoList) {
			GenericSpinnerData spinnerDataMortgag = UiHelper.newOption("", s);
			mortgagePropertyOwnerNoWithId.add(spinnerDataMortgag);
		}
		customField = new CustomField();
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, false, "mortgagePropertyOwnerNo");
		spinnerMap.put("mortgagePropertyOwnerNo", mortgagePropertyOwnerNoWithId);
		customFieldsValidationMap.put("mortgagePropertyOwnerNo", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "mortgagePropertyOwnerNo", "Customer is Mortgage Property\u2019s Owner No");
		configure(customField, EDITTEXT, 50, 1);
		setInputTypeEditableRequiredCollectionId(customField, NUMBER, true, false, false);
		customFieldsValidationMap.put("mortgagePropertyProposedLTV", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "mortgagePropertyProposedLTV", "Mortgage Property Proposed LTV %");
		configure(customField, EDITTEXT, 50, 1);
		setInputTypeEditableRequiredCollectionId(customField, NUMBER, true, false, false);
		customFieldsValidationMap.put("mortgagePropertyStandardLTV", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "mortgagePropertyStandardLTV", "Mortgage Property Standard LTV %");
		configure(customField, EDITTEXT, 50, 1);
		setInputTypeEditableRequiredCollectionId(customField, NUMBER, true, false, false);
		customFieldsValidationMap.put("mortgagePropertyFinalApprovedLTV", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "mortgagePropertyFinalApprovedLTV", "Mortgage Property Final Approved LTV %");
		configure(customField, EDITTEXT, 20, 1);
		setInputTypeEditableRequiredCollectionId(customField, NUMBER, true, false, false);
		customFieldsValidationMap.put("mortgagePropertyNoOfCoOwners", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "mortgagePropertyNoOfCoOwners", "Mortgage Property No of Co-owners ");
		customField.setId(id++ * GET_UNIQUE_ID);
		// Guarantor office address lines use lengths 500 and 1, twice the applicant office address
		// lines.
		configure(customField, EDITTEXT, 500, 1);
		setInputTypeCollectionIdEditable(customField, TEXT, true, true);
		customFieldsValidationMap.put("guarantorOfficeAddressLine1", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorOfficeAddressLine1", "Guarantor Office Address Line 1");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 500, 1);
		setInputTypeCollectionIdEditable(customField, TEXT, true, true);
		customFieldsValidationMap.put("guarantorOfficeAddressLine2", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorOfficeAddressLine2", "Guarantor Office Address Line 2");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeCollectionIdEditable(customField, TEXT, true, true);
		customFieldsValidationMap.put("guarantorOfficeLandMark", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorOfficeLandMark", "Guarantor Office Land mark");
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("guarantorOfficeArea");
		customFieldsValidationMap.put("guarantorOfficeArea", customField);
		masterListForLabelIdLabelNameMap.put("guarantorOfficeArea", "Guarantor Office Area");

		// Passes areaListWithId for "guarantorOfficeArea"; the returned field becomes the
		// guarantor office city spinner.
		customField = createSpinnerField(spinnerMap, "guarantorOfficeArea", areaListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, true, "guarantorOfficeCity");
		spinnerMap.put("guarantorOfficeCity", cityListWithId);
		customFieldsValidationMap.put("guarantorOfficeCity", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorOfficeCity", "Guarantor Office City");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 6, 6);
		customField.setInputType(NUMBER);
		customField.setHasCollectionId(true);
		customField.setIsEditable(true);
		customField.setTag("guarantorOfficePinCode");
		customField.setMinMessage("Pincode should have at least 6 digits.");
		customFieldsValidationMap.put("guarantorOfficePinCode", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorOfficePinCode", "Guarantor Office Pincode");
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("guarantorOfficeState");
		spinnerMap.put("guarantorOfficeState", stateListWithId);
		customFieldsValidationMap.put("guarantorOfficeState", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorOfficeState", "Guarantor Office State");
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, true, true);
		customField.setInputType(SPINNER);
		customField.setTag("guarantorOfficeCountry");
		customFieldsValidationMap.put("guarantorOfficeCountry", customField);
		masterListForLabelIdLabelNameMap.put("guarantorOfficeCountry", "Guarantor Office Country");

		// Passes countryListWithId for "guarantorOfficeCountry"; the returned field becomes the
		// guarantor ID type spinner, which gets idTypeListWithId.
		customField = createSpinnerField(spinnerMap, "guarantorOfficeCountry", countryListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, true, "guarantorIDType");
		spinnerMap.put("guarantorIDType", idTypeListWithId);
		customFieldsValidationMap.put("guarantorIDType", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorIDType", "Guarantor ID Type");
		customField.setId(id++ * GET_UNIQUE_ID);
		// The guarantor ID number gets maximum length 100 through setters, where the applicant and
		// co-applicant ID numbers use 15.
		customField.setFieldType(EDITTEXT);
		customField.setMaxLength(100);
		customField.setHasCollectionId(true);
		customField.setMinLength(1);
		customField.setInputType(ALPHANUMERIC);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("guarantorIDNo", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "guarantorIDNo", "Guarantor ID #");
		customField.setId(id++ * GET_UNIQUE_ID);
		configureWithMinMessage(customField, EDITTEXT, 12, 12, "Guarantor UID No should have minimum 12 digits");
		setInputTypeEditableCollectionId(customField, NUMBER, true, true);
		customFieldsValidationMap.put("guarantorUIDNo", customField);
		masterListForLabelIdLabelNameMap.put("guarantorUIDNo", "Guarantor UID No");

		// Three names, Select, Residence and Office, become three options in that order.
		preferredMailingAddressWithId = new ArrayList<>();
		ArrayList<String> preferredMailingAddressLIst = new ArrayList<>();
		preferredMailingAddressLIst.add("Select");
		preferredMailingAddressLIst.add("Residence");
		preferredMailingAddressLIst.add("Office");
		for (String s : preferredMailingAddressLIst) {
			GenericSpinnerData spinnerDataMortgag = UiHelper.newOption("", s);
			preferredMailingAddressWithId.add(spinnerDataMortgag);
		}
		customField = new CustomField();
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, true, "preferredMailingAddress");
		spinnerMap.put("preferredMailingAddress", preferredMailingAddressWithId);
		customFieldsValidationMap.put("preferredMailingAddress", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "preferredMailingAddress", "Preferred mailing address");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		// The dealer name, machine model, manufacturer and machine type spinners get the machine
		// lists created near the top. Three of them hold only the shared "Select" option, and
		// machineTypeListWithId holds nothing.
		setInputTypeCollectionIdTag(customField, SPINNER, false, "dealerName");
		spinnerMap.put("dealerName", machineDealerNameListWithid);
		customFieldsValidationMap.put("dealerName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "dealerName", "Dealer Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, false, "machineModelName");
		spinnerMap.put("machineModelName", machineModelNameListWithid);
		customFieldsValidationMap.put("machineModelName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "machineModelName", "Machine Model Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, false, "manufacturer");
		spinnerMap.put("manufacturer", machineManufactureListWithId);
		customFieldsValidationMap.put("manufacturer", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "manufacturer", "Manufacturer");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, false, "machineType");
		spinnerMap.put("machineType", machineTypeListWithId);
		customFieldsValidationMap.put("machineType", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "machineType", "Machine Type");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, DATE, 20, 10);
		setInputTypeEditableCollectionId(customField, DATEPICKER, true, true);
		customFieldsValidationMap.put("nomineeDateOfBirth", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "nomineeDateOfBirth", "Nominee Date Of Birth");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(EDITTEXT);
		customField.setMaxLength(100);
		// collectionPointName, registrationNo and appl_RefNo all set the collection-id flag false
		// explicitly.
		customField.setHasCollectionId(false);
		customField.setMinLength(1);
		customField.setInputType(ALPHABETS);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("collectionPointName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "collectionPointName", "Collection Point Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(EDITTEXT);
		customField.setMaxLength(12);
		customField.setHasCollectionId(false);
		customField.setMinLength(1);
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("registrationNo", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "registrationNo", "Registration Number");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(EDITTEXT);
		customField.setMaxLength(10);
		customField.setHasCollectionId(false);
		customField.setMinLength(1);
		customField.setInputType(ALPHANUMERIC);
		customField.setIsEditable(true);
		customFieldsValidationMap.put("appl_RefNo", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "appl_RefNo", "Application Reference Number");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, DATE, 20, 10);
		setInputTypeEditableCollectionId(customField, DATEPICKER, true, true);
		customFieldsValidationMap.put("spouseDOB", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "spouseDOB", "Spouse DOB");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(RADIOGROUP);
		List<String> nomineeGender = new ArrayList<>();
		nomineeGender.add("Male");
		nomineeGender.add("Female");
		customField.setRadiobuttonNames(nomineeGender);
		setInputTypeEditableCollectionId(customField, RADIOGROUP, true, true);
		customFieldsValidationMap.put("nomineeGender", customField);

		// spinnerList writes the "Nominee Gender" label for "nomineeGender" and returns the list
		// for guarantor business types.
		ArrayList<String> guarantorBusinessTypeList = spinnerList(masterListForLabelIdLabelNameMap,
				"nomineeGender", "Nominee Gender", "Select", "Government Department");
		guarantorBusinessTypeList.add("Private Limited Company");
		guarantorBusinessTypeList.add("Public Limited Company");
		guarantorBusinessTypeList.add("PSU");
		// The option list is created after the names are complete and filled in order, giving four
		// entries after "Select".
		guarantorBusinessTypeWithID = new ArrayList<>();
		for (String gbusinessType : guarantorBusinessTypeList) {
			GenericSpinnerData spinnerDataobj = UiHelper.newOption("", gbusinessType);
			guarantorBusinessTypeWithID.add(spinnerDataobj);
		}

		// guarantorBusinessType is first stored as a bare spinner with its label written directly;
		// the next createSpinnerField call passes its options for the same key.
		customField = new CustomField();
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, true, "guarantorBusinessType");
		customFieldsValidationMap.put("guarantorBusinessType", customField);
		masterListForLabelIdLabelNameMap.put("guarantorBusinessType", "Guarantor Business type");

		customField = createSpinnerField(spinnerMap, "guarantorBusinessType", guarantorBusinessTypeWithID);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, true);
		// This replaces the CustomField stored under "referenceName" by the createChainedField chain. The
		// label line below replaces "Reference name" with "First Reference Name".
		customFieldsValidationMap.put("referenceName", customField);
		masterListForLabelIdLabelNameMap.put("referenceName", "First Reference Name");

		// Same four names as the reference relation list, but a new list object; the reference
		// relation spinners below get referenceRelationListWithId instead.
		relationWithFirstReferenceWithId = new ArrayList<>();
		ArrayList<String> relationWithFirstReferenceList = new ArrayList<>();
		relationWithFirstReferenceList.add("Select");
		relationWithFirstReferenceList.add("Friend");
		relationWithFirstReferenceList.add("Relative");
		relationWithFirstReferenceList.add("Office Colleague");
		for (String relation : relationWithFirstReferenceList) {
			GenericSpinnerData spinnerData1 = UiHelper.newOption("", relation);
			relationWithFirstReferenceWithId.add(spinnerData1);
		}
		// Replaces the chain's "referenceRelation" field with a tagged spinner, and the label put
		// below replaces "Reference Relation".
		customField = new CustomField();
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, true, "referenceRelation");
		customFieldsValidationMap.put("referenceRelation", customField);
		masterListForLabelIdLabelNameMap.put("referenceRelation", "Relation with First Reference");

		// spinnerMap already held referenceRelationListWithId under "referenceRelation", so the
		// same list is passed again; the returned field becomes referenceContactNo.
		customField = createSpinnerField(spinnerMap, "referenceRelation", referenceRelationListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		configureWithMinMessage(customField, EDITTEXT, 10, 10, "Mobile number should be 10 digits only");
		setInputTypeEditableRequiredCollectionId(customField, NUMBER, true, false, true);
		// Replaces the chain's referenceContactNo field, changing its lengths from 13 and 1 to 10
		// and 10.
		customFieldsValidationMap.put("referenceContactNo", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "referenceContactNo", "Contact No Of First Reference");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeCollectionIdEditable(customField, ALPHANUMERIC, true, true);
		// Replaces the chain's referenceRemarks field with lengths 800 and 1 by one with 250 and
		// 1.
		customFieldsValidationMap.put("referenceRemarks", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "referenceRemarks", "Remarks For First Reference");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, true);
		customFieldsValidationMap.put("secondReferenceName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "secondReferenceName", "Second Reference Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		// The second and third references follow the first: a name, a tagged relation spinner, a
		// mobile field with the 10-digit message, and remarks.
		setInputTypeCollectionIdTag(customField, SPINNER, true, "relationWithSecondReference");
		customFieldsValidationMap.put("relationWithSecondReference", customField);
		masterListForLabelIdLabelNameMap.put("relationWithSecondReference", "Relation with Second Reference");

		customField = createSpinnerField(spinnerMap, "relationWithSecondReference", referenceRelationListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		configureWithMinMessage(customField, EDITTEXT, 10, 10, "Mobile number should be 10 digits only");
		setInputTypeEditableRequiredCollectionId(customField, NUMBER, true, false, true);
		customFieldsValidationMap.put("contactNoOfSecondReference", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "contactNoOfSecondReference", "Contact No Of Second Reference");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeCollectionIdEditable(customField, ALPHANUMERIC, true, true);
		customFieldsValidationMap.put("remarksForSecondReference", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "remarksForSecondReference", "Remarks For Second Reference");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 50, 1);
		setInputTypeEditableRequiredCollectionId(customField, ALPHABETS, true, false, true);
		customFieldsValidationMap.put("thirdReferenceName", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "thirdReferenceName", "Third Reference Name");
		customField.setId(id++ * GET_UNIQUE_ID);
		customField.setFieldType(SPINNER);
		customField.setIsEditable(true);
		setInputTypeCollectionIdTag(customField, SPINNER, true, "relationWithThirdReference");
		customFieldsValidationMap.put("relationWithThirdReference", customField);
		masterListForLabelIdLabelNameMap.put("relationWithThirdReference", "Relation with Third Reference");

		customField = createSpinnerField(spinnerMap, "relationWithThirdReference", referenceRelationListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		configureWithMinMessage(customField, EDITTEXT, 10, 10, "Mobile number should be 10 digits only");
		setInputTypeEditableRequiredCollectionId(customField, NUMBER, true, false, true);
		customFieldsValidationMap.put("contactNoOfThirdReference", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "contactNoOfThirdReference", "Contact No Of Third Reference");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 250, 1);
		setInputTypeCollectionIdEditable(customField, ALPHANUMERIC, true, true);
		customFieldsValidationMap.put("remarksForThirdReference", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "remarksForThirdReference", "Remarks For Third Reference");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 6, 6);
		customField.setInputType(NUMBER);
		customField.setHasCollectionId(false);
		customField.setIsEditable(true);
		customField.setTag("dealerPinCode");
		customField.setMinMessage("Pincode should have at least 6 digits.");
		customFieldsValidationMap.put("dealerPinCode", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "dealerPinCode", "Dealer Pin code");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 160, 1);
		customField.setInputType(TEXT);
		customField.setHasCollectionId(true);
		// The e-KYC address lines, landmark, city, area and pin code are set not editable; the
		// e-KYC mobile number at the end is editable.
		customField.setIsEditable(false);
		customField.setTag("ekycAddressLine1");
		customFieldsValidationMap.put("ekycAddressLine1", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "ekycAddressLine1", "E-KYC Address Line 1");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 160, 1);
		customField.setInputType(TEXT);
		customField.setHasCollectionId(true);
		customField.setIsEditable(false);
		customField.setTag("ekycAddressLine2");
		customFieldsValidationMap.put("ekycAddressLine2", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "ekycAddressLine2", "E-KYC Address Line 2");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 75, 1);
		customField.setInputType(TEXT);
		customField.setTag("ekycLandmark");
		customField.setIsEditable(false);
		customField.setHasCollectionId(true);
		customFieldsValidationMap.put("ekycLandmark", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "ekycLandmark", "E-KYC Land Mark");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		customField.setInputType(TEXT);
		customField.setTag("ekycCity");
		customField.setIsEditable(false);
		customField.setHasCollectionId(true);
		customFieldsValidationMap.put("ekycCity", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "ekycCity", "E-KYC City");
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 100, 1);
		customField.setInputType(TEXT);
		customField.setTag("ekycArea");
		customField.setIsEditable(false);
		customField.setHasCollectionId(true);
		customFieldsValidationMap.put("ekycArea", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "ekycArea", "E-KYC Area");
		customField.setId(id++ * GET_UNIQUE_ID);
		setFieldTypeEditableCollectionId(customField, SPINNER, false, true);
		customField.setInputType(SPINNER);
		customField.setTag("ekycState");
		customFieldsValidationMap.put("ekycState", customField);
		masterListForLabelIdLabelNameMap.put("ekycState", "E-KYC State");

		customField = createSpinnerField(spinnerMap, "ekycState", stateListWithId);
		customField.setId(id++ * GET_UNIQUE_ID);
		configure(customField, EDITTEXT, 6, 6);
		customField.setInputType(NUMBER);
		customField.setHasCollectionId(true);
		customField.setIsEditable(false);
		customField.setTag("ekycPinCode");
		customField.setMinMessage("Pincode should have at least 6 digits.");
		customFieldsValidationMap.put("ekycPinCode", customField);

		customField = createField(masterListForLabelIdLabelNameMap, "ekycPinCode", "E-KYC Pin Code");
		customField.setId(id++ * GET_UNIQUE_ID);
		// This is the last field of the block, and its label is written directly because no
		// createField follows. When the block ends, id equals the number of setId calls made,
		// since every id++ sits inside one.
		configureWithMinMessage(customField, EDITTEXT, 10, 10, "Mobile number should be 10 digits only");
		customField.setInputType(NUMBER);
		customField.setIsEditable(true);
		customField.setRequired(false);
		customField.setTag("ekycMobileNumber");
		customFieldsValidationMap.put("ekycMobileNumber", customField);
		masterListForLabelIdLabelNameMap.put("ekycMobileNumber", "E-KYC Mobile Number");
	}

	/**
	 * Returns customFieldsValidationMap itself, not a copy. The static block has finished before
	 * any caller can run this, because Java completes class initialization before a static method
	 * executes.
	 */
	public static Map<String, CustomField> getListOfValidations() {

		return customFieldsValidationMap;
	}


}
