/*
 * Builds, in one static initializer run the first time the class is used, the field rules, picker
 * option lists and labels for a long applicant, co-applicant, guarantor, nominee, loan and
 * property form. Option lists come first and are registered in spinnerMap. Then each CustomField
 * takes the next id from the shared counter, is configured and is stored in
 * customFieldsValidationMap. Many UiHelper calls take the previous field's key or object and hand
 * back the next object, so one field's label, options and rules often sit in different statements.
 * Several lists are one object under many keys, and all state stays public and mutable.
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

/**
 * Static constants and static lookup lists and maps used for form validation
 * and dropdown data.
 *
 * Holds the form's field rules and picker options as public static state, all built once in the
 * static initializer. The maps share keys. customFieldsValidationMap holds the CustomField for
 * each key, spinnerMap the options for picker keys, and masterListForLabelIdLabelNameMap the
 * display label for each key.
 */
public class UmeedValidationHelper {

    /**
     * Of these type-name constants only AUTOCOMPLETETEXT is final, so any code can reassign the
     * others. Each setInputType or setFieldType call in the static block receives the String value
     * current at that moment. A later reassignment therefore changes what comparisons made
     * afterwards see, but not the values already handed to fields built here.
     */
    public static String TEXT = "text";
    public static String ALPHABETS = "alphabets";
    public static String ALPHANUMERIC = "alphanumeric";
    /**
     * NUMBER is the input type for every digit-only field here: mobile numbers, pin codes,
     * amounts, years and counts.
     */
    public static String NUMBER = "number";
    /**
     * DATE is passed as the field type to configureField for date fields, while DATEPICKER goes in
     * as their input type, as on dateOfBirth. Keep the two together when adding a date field.
     */
    public static String DATE = "date";
    public static String EMAIL = "email";
    /**
     * YES and NO are the two choices put into every Yes/No radio list in the chained section, for
     * example isEmployeeAbuDhabiVisa and nominee. A new ArrayList is built for each of those
     * fields.
     */
    public static String YES = "Yes";
    public static String NO = "No";
    /**
     * CHECKBOX is used as both field type and input type on the checkbox fields in the chained
     * section, such as isAgainstThirdParty, isEmailAlerts and isSmokeOrChewTobacco.
     */
    public static String CHECKBOX = "checkbox";
    public static String EDITTEXT = "edittext";
    public static String DATEPICKER = "datePicker";
    /**
     * SPINNER is the most common field type here, and it is always paired with SPINNER as the
     * input type. The options for each spinner come from spinnerMap under a key, not from the
     * CustomField itself.
     */
    public static String SPINNER = "spinner";
    /**
     * RADIOGROUP fields take their choices from setRadiobuttonNames, so unlike spinners they need
     * no spinnerMap entry.
     */
    public static String RADIOGROUP = "radiogroup";
    /**
     * AUTOCOMPLETETEXT is final with a constant initializer, so the compiler inlines its value
     * wherever it is used. It is the field type of the objects stored under coApplicant1OfficeArea
     * and mortgagePropertyArea. Both of those set their max and min lengths directly instead of
     * through configureField.
     */
    public final static String AUTOCOMPLETETEXT = "autocompletetext";
    /**
     * GET_UNIQUE_ID is a compile-time constant, so it is inlined into each id++*GET_UNIQUE_ID
     * expression. Changing it changes every id the static block hands out.
     */
    public final static int GET_UNIQUE_ID = 2790;
    /**
     * officeCityList, officeCountryList and officeStateList are never assigned in the static
     * block. They hold null until other code assigns them, so any reader must check for null or
     * assign them first.
     */
    public static ArrayList<String> officeCityList;
    public static ArrayList<String> officeCountryList;
    public static ArrayList<String> officeStateList;
    /**
     * parentLayout is not set in this class. It holds null until some caller stores a layout in
     * it.
     */
    public static LinearLayout parentLayout;
    /**
     * nomineeeRelationShipListWithId takes the List returned by UiHelper.appendLastItems in the
     * nominee section. The loop there then adds one option per name in tenureOfLoans, each with id
     * "".
     */
    public static ArrayList<GenericSpinnerData> nomineeeRelationShipListWithId;
    /**
     * guarantorRelationShipListWithId is filled the same way from noofDependents. Associate,
     * Partner, Mentor and Spouse are added with ArrayList.add before the helper calls that follow.
     */
    public static ArrayList<GenericSpinnerData> guarantorRelationShipListWithId;
    /**
     * comfortableTenureOfLoanList is created empty just before it is handed to createSpinnerField
     * with the key comfortableTenureOfLoan. No option is added to it anywhere in the static block.
     */
    public static ArrayList<GenericSpinnerData> comfortableTenureOfLoanList;
    /**
     * idTypeListWithId is filled once and then reused. It is handed over with idType, put under
     * coApplicant1IdType and put under guarantorIDType, so all three ID-type pickers share one
     * list object.
     */
    public static ArrayList<GenericSpinnerData> idTypeListWithId;
    /**
     * bankNameListWithId holds one option per entry of bankNames, in call order. It is also handed
     * over with coApplicant1BankName, so the applicant and co-applicant bank pickers share it.
     */
    public static ArrayList<GenericSpinnerData> bankNameListWithId;
    /**
     * bankAccountTypeListWithId is shared by the bankAccountType and coApplicant1BankAccountType
     * pickers.
     */
    public static ArrayList<GenericSpinnerData> bankAccountTypeListWithId;
    /**
     * relationOfFirstFamilyMemberListWithId and sexOfFirstFamilyMemberListWithId are each handed
     * to createSpinnerField under their own key, relationOfFirstFamilyMember and
     * sexOfFirstFamilyMember.
     */
    public static ArrayList<GenericSpinnerData> relationOfFirstFamilyMemberListWithId;
    public static ArrayList<GenericSpinnerData> sexOfFirstFamilyMemberListWithId;
    /**
     * occupationOfFirstFamilyMemberID is declared as List but assigned the value returned by
     * UiHelper.appendLastItem. It is then filled by a loop and later handed over with the key
     * occupationOfFirstFamilyMember.
     */
    public static List<GenericSpinnerData> occupationOfFirstFamilyMemberID;
    /**
     * machineModelNameListWithid starts with the shared Select entry and is put in spinnerMap
     * under machineModelName.
     */
    public static List<GenericSpinnerData> machineModelNameListWithid;
    /**
     * customerTypeListWithId is the only list here where an option can get an id other than "": a
     * name matching Existing Borrower gets the id ExistingBorrower.
     */
    public static List<GenericSpinnerData> customerTypeListWithId;
    public static List<GenericSpinnerData> loanTypeWithId;
    /**
     * The three mortgage lists are built from hand-written name lists that start with Select. Each
     * is put in spinnerMap under the same key as the field that uses it.
     */
    public static ArrayList<GenericSpinnerData> mortgagePropertyTypeListWithId;
    public static ArrayList<GenericSpinnerData> mortgagePropertyUsageWithId;
    public static ArrayList<GenericSpinnerData> mortgagePropertyOwnerNoWithId;
    public static ArrayList<GenericSpinnerData> preferredMailingAddressWithId;
    /**
     * guarantorBusinessTypeWithID is filled from guarantorBusinessTpes and handed to
     * createSpinnerField with the key guarantorBusinessType.
     */
    public static List<GenericSpinnerData> guarantorBusinessTypeWithID;
    /**
     * relationWithFirstReferenceWithId is filled with Select, Friend, Relative and Office
     * Colleague from a hand-built list.
     */
    public static List<GenericSpinnerData> relationWithFirstReferenceWithId;

    /**
     * sourceOfFundListWithId takes its options from the list named stateNames, to which
     * Agriculture, Oil & Gas, Investment and Others were appended. It is then handed over with the
     * key sourceOfFund.
     */
    public static List<GenericSpinnerData> sourceOfFundListWithId;
    /**
     * areaOfCoverRequestedListWithId gets one option per entry of arealist. The entries include
     * worldwide exluding USA & Canada and UAE  & Home country (with two spaces), exactly as
     * spelled, so any name match must use that text.
     */
    public static List<GenericSpinnerData> areaOfCoverRequestedListWithId;
    /**
     * areaForGuarantorPinCodeWIthID starts with the shared Select entry and is handed to
     * createSpinnerField with the key guarantorArea.
     */
    public static List<GenericSpinnerData> areaForGuarantorPinCodeWIthID;
    /**
     * areaForCoApplicantResidencePinCodeWIthId starts with the shared Select entry and is handed
     * over with coApplicant1ResidenceArea.
     */
    public static List<GenericSpinnerData> areaForCoApplicantResidencePinCodeWIthId;

    /**
     * businessTypeListWithId is assigned twice in the static block. The empty ArrayList made first
     * is replaced by the List returned from UiHelper.appendLastItem, and only that second list is
     * put in spinnerMap under businessType and handed over with coApplicant1BusinessType.
     */
    public static ArrayList<GenericSpinnerData> businessTypeListWithId;
    /**
     * branchPreferenceList is created empty and put in spinnerMap under branchPreferenceId. The
     * static block adds no entries to it.
     */
    public static ArrayList<GenericSpinnerData> branchPreferenceList;
    /**
     * Both branch-preference maps are created empty as HashMaps, and nothing in the static block
     * puts into them.
     */
    public static Map<String, BranchPrefenceId> branchPrefeneceListIDMap;
    public static Map<String, BranchPrefenceId> branchPrefenecListObjectMap;
    /**
     * spinnerMap maps a picker key to its option list, and HashMap keeps one list per key. One
     * list object is often stored under several keys: cityListWithId is put under city,
     * nomineeCity, guarantorCity, dealerCity, mortgagePropertyCity and guarantorOfficeCity. Adding
     * or removing an option in that list therefore changes all those pickers at once.
     */
    public static Map<String, List<GenericSpinnerData>> spinnerMap;
    /**
     * countryList is created empty and is not filled in the static block.
     */
    public static List<String> countryList;
    /**
     * natureOfBusinessOfList is created empty. Its only use here is as the list handed to
     * createSpinnerField with the key natureOfWork.
     */
    public static ArrayList<GenericSpinnerData> natureOfBusinessOfList;
    /**
     * countryListWithId is handed over with the key country at the start of the block. It is
     * reused for officeCountry, coApplicant1ResidenceCountry, coApplicant1Country, dealerCountry
     * and guarantorOfficeCountry.
     */
    public static List<GenericSpinnerData> countryListWithId;
    /**
     * emiratesListWithId holds the emirate names taken from the list called countries, and is put
     * in spinnerMap under emirates.
     */
    public static List<GenericSpinnerData> emiratesListWithId;
    public static List<String> cityList;
    /**
     * cityListWithId is created empty and gets no options in the static block, yet it backs every
     * city picker. Whatever options other code adds to this one object appear in all of them.
     */
    public static List<GenericSpinnerData> cityListWithId;
    public static List<String> stateList;
    /**
     * stateListWithId gets no options added directly in the static block. It is put under
     * nomineeState, guarantorState, dealerState, mortgagePropertyState and guarantorOfficeState,
     * and handed over with officeState, coApplicant1ResidenceState, coApplicant1State and
     * ekycState.
     */
    public static List<GenericSpinnerData> stateListWithId;
    /**
     * areaListWithId starts with the shared Select entry and backs nomineeArea,
     * mortgagePropertyArea and guarantorOfficeArea.
     */
    public static List<GenericSpinnerData> areaListWithId;
    /**
     * areaPinCodeListWithID starts with the shared Select entry and is handed over with the key
     * area.
     */
    public static List<GenericSpinnerData> areaPinCodeListWithID;
    /**
     * officeareaPinCodeWithId starts with the shared Select entry and is handed over with the key
     * officeArea.
     */
    public static List<GenericSpinnerData> officeareaPinCodeWithId;
    /**
     * dealerAreaPincodeWithId starts with the shared Select entry and is put in spinnerMap under
     * dealerArea.
     */
    public static List<GenericSpinnerData> dealerAreaPincodeWithId;
    /**
     * leadSourcewithId is created empty, without the shared Select entry, and is handed over with
     * the key leadSource.
     */
    public static List<GenericSpinnerData> leadSourcewithId;
    /**
     * machineTypeListWithId is created empty and, unlike the other machine lists, does not receive
     * the shared Select entry. It is put under machineType.
     */
    public static List<GenericSpinnerData> machineTypeListWithId;
    /**
     * machineManufactureListWithId starts with the shared Select entry and is put in spinnerMap
     * under manufacturer.
     */
    public static List<GenericSpinnerData> machineManufactureListWithId;
    /**
     * machineDealerNameListWithid starts with the shared Select entry and is put in spinnerMap
     * under dealerName.
     */
    public static List<GenericSpinnerData> machineDealerNameListWithid;
    /**
     * occupationTypeListWithId is filled from the occupations list and handed over with
     * occupationType.
     */
    public static List<GenericSpinnerData> occupationTypeListWithId;
    public static List<GenericSpinnerData> operatingInstructionListWithId;
    public static List<GenericSpinnerData> productVarientListWithId;

    /**
     * businessOfficeTypeListWithId is filled from businessOfficeTypes and handed over with
     * businessOfficeType.
     */
    public static ArrayList<GenericSpinnerData> businessOfficeTypeListWithId;
    /**
     * businessOfficeOwnershipListWithId is shared by the businessOfficeOwnerShip picker chain and
     * the coApplicant1BusinessOfficeOwnership field.
     */
    public static ArrayList<GenericSpinnerData> businessOfficeOwnershipListWithId;
    /**
     * residenceOwnerShipListWithId is created with new ArrayList rather than taken from a UiHelper
     * call. It is shared with coApplicant1ResidenceOwnership.
     */
    public static ArrayList<GenericSpinnerData> residenceOwnerShipListWithId;
    /**
     * residenceTypeListWithId is shared with coApplicant1ResidenceType.
     */
    public static ArrayList<GenericSpinnerData> residenceTypeListWithId;
    public static ArrayList<GenericSpinnerData> relationshipListWithId;
    /**
     * educationalQualificationListWithId is also the option list of educationOfFirstFamilyMember.
     */
    public static ArrayList<GenericSpinnerData> educationalQualificationListWithId;
    public static ArrayList<GenericSpinnerData> relationListWithId;
    public static ArrayList<GenericSpinnerData> sexListWithId;
    /**
     * occupationListWithId is created with new ArrayList, filled from occupationLists and reused
     * for coApplicant1OccupationType.
     */
    public static ArrayList<GenericSpinnerData> occupationListWithId;
    public static ArrayList<GenericSpinnerData> educationListWithId;
    /**
     * existingLoanTypeListWithId backs both existingLoan1Type and existingLoan2Type.
     * otherExistingLoanTypeListWithId is built from the same three names but is a separate object.
     */
    public static ArrayList<GenericSpinnerData> existingLoanTypeListWithId;
    public static ArrayList<GenericSpinnerData> otherExistingLoanTypeListWithId;
    /**
     * referenceRelationListWithId backs the referenceRelation picker and the
     * relationWithFourthReference, relationWithSecondReference and relationWithThirdReference
     * fields.
     */
    public static ArrayList<GenericSpinnerData> referenceRelationListWithId;
    /**
     * HashMap keeps one label per key, so a later put replaces an earlier one. referenceName is
     * first put as Reference name and later replaced by First Reference Name. referenceRelation
     * goes from Reference Relation to Relation with First Reference. The last put in the static
     * block decides the label.
     */
    public static Map<String, String> masterListForLabelIdLabelNameMap;
    /**
     * Built entirely inside the static initializer. The JVM finishes class initialization before
     * other threads can use the class, so any thread that reads this field after initialization
     * sees the completed map.
     */
    public static Map<String, CustomField> customFieldsValidationMap;
    /**
     * This starts at 0 and is one value shared by every caller in the process.
     *
     * Counter behind every setId(id++*GET_UNIQUE_ID) call in the static block. As a static int it starts at
     * 0. Postfix ++ multiplies the old value, so ids run 0, 2790, 5580, 8370 and so on. The int
     * product overflows only once id passes 769,707, far beyond the number of fields built here.
     */
    public static int id;
    /**
     * Returns the map object itself, not a copy. A caller that adds, removes or edits entries
     * therefore changes the rules every other caller sees. Calling it forces class initialization
     * first, so callers get the map only after the static block has run.
     */
    public static Map<String, CustomField> getListOfValidations() {
        return customFieldsValidationMap;
    }


    static {

        // The whole static block runs once, at class initialization. An exception anywhere in it
        // surfaces as ExceptionInInitializerError, and later uses of the class then fail, so every
        // UiHelper call below must succeed with these arguments.
        businessTypeListWithId=new ArrayList<>();
        // branchPreferenceList stays empty in the static block and is later put under
        // branchPreferenceId as it is.
        branchPreferenceList=new ArrayList<>();
        branchPrefeneceListIDMap=new HashMap<>();
        branchPrefenecListObjectMap=new HashMap<>();
        // spinnerMap must exist before the first createSpinnerItems call, which receives it.
        spinnerMap=new HashMap<>();
        countryList=new ArrayList<>();
        // natureOfBusinessOfList starts empty, and the static block adds nothing to it.
        natureOfBusinessOfList=new ArrayList<>();


        // countryListWithId must be created before the next call, which receives it along with the
        // key country.
        countryListWithId=new ArrayList<>();
        // Receives spinnerMap, the key country, countryListWithId and the strings Select and Abu
        // Dhabi and Alain. The list of names it returns, called countries, goes through
        // appendItems and appendLastItems and is then looped over to build the emirate options,
        // not country options.
        ArrayList<String>countries=UiHelper.createSpinnerItems(spinnerMap,"country",countryListWithId,"Select",
                "Abu Dhabi and Alain");
        UiHelper.appendItems(countries,"Ajman","Dubai","Fujairah","Ras Al Khamiah");
        // emiratesListWithId is whatever List appendLastItems returns. The loop below adds one
        // GenericSpinnerData per name in countries, so the order of names in countries is the
        // order of the emirate options.
        emiratesListWithId =  UiHelper.appendLastItems(countries,"Sharjah","Umm Al Quwain");
        for (String emirate:countries){

            // Every option built this way gets the id "" and the name as given. Within one list,
            // only the names differ between options.
            GenericSpinnerData gnericData=  UiHelper.createSpinnerData("",emirate);
            emiratesListWithId.add(gnericData);
        }

        // spinnerMap stores the reference, not a snapshot. The emirates key sees this list exactly
        // as it stands, and any later change to emiratesListWithId shows there too.
        spinnerMap.put("emirates", emiratesListWithId);


        cityList=new ArrayList<>();
        // cityListWithId is put in spinnerMap while still empty and gets no options in the static
        // block. The same object is later put under nomineeCity, guarantorCity, dealerCity,
        // mortgagePropertyCity and guarantorOfficeCity.
        cityListWithId=new ArrayList<>();
        spinnerMap.put("city", cityListWithId);




        stateList=new ArrayList<>();
        stateListWithId=new ArrayList<>();
        // The area and pin-code lists created here each receive the shared Select entry below, so
        // each starts with exactly one option.
        areaListWithId=new ArrayList<>();
        areaPinCodeListWithID=new ArrayList<>();

        officeareaPinCodeWithId=new ArrayList<>();

        dealerAreaPincodeWithId=new ArrayList<>();
        areaForGuarantorPinCodeWIthID=new ArrayList<>();

        areaForCoApplicantResidencePinCodeWIthId=new ArrayList<>();

        // leadSourcewithId and machineTypeListWithId do not receive the shared Select entry, so
        // they start with no options.
        leadSourcewithId=new ArrayList<>();
        machineTypeListWithId=new ArrayList<>();
        // One GenericSpinnerData instance, with id "" and name Select, is added as the first entry
        // of nine lists below. They all hold the same object, so changing its name or id through
        // any one list changes the first option of all nine.
        GenericSpinnerData genericSpinnerDataselect=  UiHelper.createSpinnerData("","Select");
        machineManufactureListWithId=new ArrayList<>();

        machineManufactureListWithId.add(genericSpinnerDataselect);
        machineDealerNameListWithid=new ArrayList<>();
        machineDealerNameListWithid.add(genericSpinnerDataselect);

        machineModelNameListWithid=new ArrayList<>();
        machineModelNameListWithid.add(genericSpinnerDataselect);

        areaPinCodeListWithID.add(genericSpinnerDataselect);

        officeareaPinCodeWithId.add(genericSpinnerDataselect);

        areaListWithId.add(genericSpinnerDataselect);
        dealerAreaPincodeWithId.add(genericSpinnerDataselect);

        areaForGuarantorPinCodeWIthID.add(genericSpinnerDataselect);
        areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerDataselect);
        // Hands over the key state with stateListWithId. The names it returns, held in stateNames,
        // are extended with ArrayList.add and then become the source-of-fund options, not state
        // options.
        ArrayList<String>stateNames=  UiHelper.createSpinnerItems(spinnerMap,"state",stateListWithId,"Select",
                "Salary");
        stateNames.add("Agriculture");
        stateNames.add("Oil & Gas");
        stateNames.add("Investment");
        stateNames.add("Others");

        // sourceOfFundListWithId is created after stateNames is complete and filled by the loop.
        // It is then handed to the next createSpinnerItems call together with its key
        // sourceOfFund.
        sourceOfFundListWithId=new ArrayList<>();
        for (String stateName:stateNames){
            GenericSpinnerData stateSpinnerData=  UiHelper.createSpinnerData("",stateName);
            sourceOfFundListWithId.add(stateSpinnerData);
        }
        // Each picker list is handed over, with its own key, on the createSpinnerItems call after
        // it is filled, and that same call returns the names for the next picker. Here
        // sourceOfFundListWithId goes in under sourceOfFund, and occupations comes back to become
        // the occupation-type options. Reordering these steps moves options between keys.
        ArrayList<String>  occupations=  UiHelper.createSpinnerItems(spinnerMap,"sourceOfFund",
                sourceOfFundListWithId,"Select","Self Employed");
        occupations.add("Salaried");
        occupations.add("Housewife");
        occupations.add("Retired");


        // occupationTypeListWithId is created only after occupations has all its names, and the
        // loop builds one option per name in order.
        occupationTypeListWithId=new ArrayList<>();
        for (String occupation:occupations){
            GenericSpinnerData occupationSpinnerData=  UiHelper.createSpinnerData("",occupation);
            occupationTypeListWithId.add(occupationSpinnerData);
        }
        // Hands occupationTypeListWithId over under occupationType. The returned names become the
        // options of the first-family-member occupation list.
        ArrayList<String>  occupationOfFirstFamilyMember=  UiHelper.createSpinnerItems(spinnerMap,"occupationType",
                occupationTypeListWithId,"Select","Salaried");

        UiHelper.appendItems(occupationOfFirstFamilyMember,"Retired","Student","Home maker",
                "Self employeed business");
        // occupationOfFirstFamilyMemberID is whatever appendLastItem returns. The loop then adds
        // one option per name in occupationOfFirstFamilyMember.
        occupationOfFirstFamilyMemberID= UiHelper.appendLastItem(occupationOfFirstFamilyMember,
                "Self employeed professional");
        for (String occupationFirstFamilyMember:occupationOfFirstFamilyMember){
            GenericSpinnerData occupationSpinnerData=  UiHelper.createSpinnerData("",occupationFirstFamilyMember);
            occupationOfFirstFamilyMemberID.add(occupationSpinnerData);
        }
        // arealist is built by hand rather than returned from createSpinnerItems. The key
        // occupationOfFirstFamilyMember is not passed at this step; that list is handed over later
        // with createSpinnerField.
        ArrayList<String>arealist=new ArrayList<>();

        arealist.add("Select");
        arealist.add("worldwide");
        arealist.add("worldwide exluding USA & Canada");
        arealist.add("Regional");
        arealist.add("UAE  & Home country");

        // areaOfCoverRequestedListWithId comes from appendLastItem and is then filled with one
        // option per name in arealist.
        areaOfCoverRequestedListWithId=  UiHelper.appendLastItem(arealist,"UAE Only");
        for (String area:arealist){
           GenericSpinnerData areaData=  UiHelper.createSpinnerData("",area);
            areaOfCoverRequestedListWithId.add(areaData);
        }
        // Hands the area-of-cover list over under areaOfCoverRequested. The returned names start
        // the operating-instruction picker.
        ArrayList<String>operatingInstucitons=  UiHelper.createSpinnerItems(spinnerMap,"areaOfCoverRequested",
                areaOfCoverRequestedListWithId,"Select","Single");
        operatingInstructionListWithId=  UiHelper.appendLastItem(operatingInstucitons,"Joint");
        for (String operatingInstruction:operatingInstucitons){
            GenericSpinnerData operatingInstructionData=  UiHelper.createSpinnerData("",operatingInstruction);
            operatingInstructionListWithId.add(operatingInstructionData);
        }
        // Hands operatingInstructionListWithId over under operatingInstruction. The returned names
        // start the product-variant picker.
        ArrayList<String>productVarienst=  UiHelper.createSpinnerItems(spinnerMap,"operatingInstruction",
                operatingInstructionListWithId,"Select","Regular");
        UiHelper.appendItems(productVarienst,"Salary","Professional","Student","Women");
      productVarientListWithId=UiHelper.appendLastItem(productVarienst,"Senior Citizen");
      for (String productVarient:productVarienst){
          GenericSpinnerData options=  UiHelper.createSpinnerData("",productVarient);
          productVarientListWithId.add(options);
      }


      // Hands productVarientListWithId over under productVarient. The returned names become the
      // customer types.
      ArrayList<String>customerTypes=  UiHelper.createSpinnerItems(spinnerMap,"productVarient",
              productVarientListWithId,"Select","New Borrower");
      customerTypeListWithId=  UiHelper.appendLastItem(customerTypes,"Existing Borrower");
        // This loop builds options directly instead of through createSpinnerData, so one option
        // can carry a real id. Example: a name of Existing Borrower, or existing borrower, since
        // equalsIgnoreCase ignores case, gets the id ExistingBorrower. Every other name gets "".
        for (String customTypeItem:customerTypes){
            GenericSpinnerData customTypeSpinnerData=new GenericSpinnerData();
            if(customTypeItem.equalsIgnoreCase("Existing Borrower")){
                customTypeSpinnerData.setId("ExistingBorrower");
            }else {
                customTypeSpinnerData.setId("");
            }
            customTypeSpinnerData.setName(customTypeItem);
            customerTypeListWithId.add(customTypeSpinnerData);
        }

      // Hands customerTypeListWithId over under customerType. The returned names, in loanTypes,
      // become the loan-type options.
      ArrayList<String>loanTypes=  UiHelper.createSpinnerItems(spinnerMap,"customerType",
              customerTypeListWithId,"Select","New");
        loanTypeWithId=  UiHelper.appendLastItem(loanTypes,"Reloan");
        for (String loanType:loanTypes){
            GenericSpinnerData loanTypeSpinnerData=  UiHelper.createSpinnerData("",loanType);
            loanTypeWithId.add(loanTypeSpinnerData);
        }

       // Hands loanTypeWithId over under loanType. The returned names become the business-office
       // types.
       ArrayList<String>businessOfficeTypes=  UiHelper.createSpinnerItems(spinnerMap,"loanType",loanTypeWithId,
               "Select","Shop");
      businessOfficeTypeListWithId=  UiHelper.appendLastItems(businessOfficeTypes,
              "Residence Cum Office (RCO)","Road Side Stall");
      for (String businessOffices:businessOfficeTypes){
          GenericSpinnerData businessOfficeSpinnerData=  UiHelper.createSpinnerData("",businessOffices);
          businessOfficeTypeListWithId.add(businessOfficeSpinnerData);
      }

     // Hands businessOfficeTypeListWithId over under businessOfficeType. The returned names become
     // the office-ownership options.
     ArrayList<String> officeOwnerShipLists= UiHelper.createSpinnerItems(spinnerMap,"businessOfficeType",
             businessOfficeTypeListWithId,"Select","RCO");
     UiHelper.appendItems(officeOwnerShipLists,"Self Owned","Rented","Parental","Owned by Relative");
     businessOfficeOwnershipListWithId= UiHelper.appendLastItem(officeOwnerShipLists,"Others");
    for (String officeOwnerShip:officeOwnerShipLists){
        GenericSpinnerData officeOwnerShipData=  UiHelper.createSpinnerData("",officeOwnerShip);
        businessOfficeOwnershipListWithId.add(officeOwnerShipData);
    }
    // The key here is businessOfficeOwnerShip with a capital S, the same spelling as the field key
    // used later. The returned names feed the residence-ownership list.
    ArrayList<String>residenceOwnerShipLists=  UiHelper.createSpinnerItems(spinnerMap,"businessOfficeOwnerShip",
            businessOfficeOwnershipListWithId,"Select","Self Owned");
     residenceOwnerShipLists.add("Rented");
     residenceOwnerShipLists.add("Parental");
     residenceOwnerShipLists.add("Owned by Relative");
     residenceOwnerShipLists.add("Others");
     // No UiHelper append call is used for this list. Its four extra names go in with
     // ArrayList.add above, and the list itself is a plain new ArrayList filled by the loop.
     residenceOwnerShipListWithId=new ArrayList<>();
     for (String residenceOwnerShip:residenceOwnerShipLists){
         GenericSpinnerData residenceOwnerShipData=  UiHelper.createSpinnerData("",residenceOwnerShip);
         residenceOwnerShipListWithId.add(residenceOwnerShipData);
     }
     // Hands residenceOwnerShipListWithId over under residenceOwnerShip. The returned names become
     // the residence types.
     ArrayList<String>residenceTypeLists=  UiHelper.createSpinnerItems(spinnerMap,"residenceOwnerShip",
             residenceOwnerShipListWithId,"Select","Chawl");
     residenceTypeListWithId= UiHelper.appendLastItems(residenceTypeLists,"Flat","Other");
     for (String residenceType:residenceTypeLists){
         GenericSpinnerData residenceOwnerShipData=  UiHelper.createSpinnerData("",residenceType);
         residenceTypeListWithId.add(residenceOwnerShipData);
     }
     // Hands residenceTypeListWithId over under residenceType. The returned names become the
     // relationship options.
     ArrayList<String>relationshipLists=  UiHelper.createSpinnerItems(spinnerMap,
             "residenceType",residenceTypeListWithId,"Select","Spouse");
     UiHelper.appendItems(relationshipLists,"Son","Daughter","Mother","Father");
     relationshipListWithId=  UiHelper.appendLastItems(relationshipLists,"Sister","Brother");
     for (String relationship:relationshipLists){
         GenericSpinnerData relationshipData=  UiHelper.createSpinnerData("",relationship);
         relationshipListWithId.add(relationshipData);
     }
     // Hands relationshipListWithId over under relationship. The returned names become educational
     // qualifications.
     ArrayList<String>educationalQualifications=  UiHelper.createSpinnerItems(spinnerMap,"relationship",
             relationshipListWithId,"Select","No Education");
     UiHelper.appendItems(educationalQualifications,"Below 10th","10th Pass","12th Pass","Graduate");
     educationalQualificationListWithId=  UiHelper.appendLastItems(educationalQualifications,
             "Post Graduate","Diploma");
     for (String educationalQualification:educationalQualifications){
         GenericSpinnerData educationalQualificationData=
                 UiHelper.createSpinnerData("",educationalQualification);
         educationalQualificationListWithId.add(educationalQualificationData);
     }
     // Hands educationalQualificationListWithId over under educationalQualification. The returned
     // names become the relation options.
     ArrayList<String>relations=  UiHelper.createSpinnerItems(spinnerMap,
             "educationalQualification",educationalQualificationListWithId,"Select","Spouse");
     UiHelper.appendItems(relations,"Son","Daughter","Mother","Father");
     relationListWithId=  UiHelper.appendLastItems(relations,"Sister","Brother");
     for (String relation:relations){
         GenericSpinnerData relationData=  UiHelper.createSpinnerData("",relation);
         relationListWithId.add(relationData);
     }
     // Hands relationListWithId over under relation. The returned names become the sex options.
     ArrayList<String>sexListNames=  UiHelper.createSpinnerItems(spinnerMap,"relation",
             relationListWithId,"Select","Male");
     sexListWithId=  UiHelper.appendLastItems(sexListNames,"Female","Others");
     for (String gender:sexListNames){
         GenericSpinnerData genderData=  UiHelper.createSpinnerData("",gender);
         sexListWithId.add(genderData);
     }
     // Hands sexListWithId over under sex. The returned names are extended with ArrayList.add and
     // become occupationListWithId.
     ArrayList<String>occupationLists=  UiHelper.createSpinnerItems(spinnerMap,
             "sex",sexListWithId,"Select","Self Employed");
     occupationLists.add("Salaried");
     occupationLists.add("Housewife");
     occupationLists.add("Retired");
     occupationListWithId=new ArrayList<>();
     for (String occupation:occupationLists){
         GenericSpinnerData occupationData=  UiHelper.createSpinnerData("",occupation);
         occupationListWithId.add(occupationData);
     }
     // Hands occupationListWithId over under occupation. The returned names become the education
     // options.
     ArrayList<String>educationsList=  UiHelper.createSpinnerItems(spinnerMap,
             "occupation",occupationListWithId,"Select","Below 10th");
     UiHelper.appendItems(educationsList,"10th Pass","12th Pass","Graduate","Post Graduate");
     educationListWithId=  UiHelper.appendLastItem(educationsList,"Diploma");
     for (String education:educationsList){
         GenericSpinnerData educationData=  UiHelper.createSpinnerData("",education);
         educationListWithId.add(educationData);
     }
     // Hands educationListWithId over under education. The returned names become the existing-loan
     // types.
     ArrayList<String>existingLoanTypeList=  UiHelper.createSpinnerItems(spinnerMap,
             "education",educationListWithId,"Select","EGL");
     existingLoanTypeListWithId=  UiHelper.appendLastItems(existingLoanTypeList,"IL","ML");
     for (String existingLoanType:existingLoanTypeList){
         GenericSpinnerData existingLoanTypeData=  UiHelper.createSpinnerData("",existingLoanType);
         existingLoanTypeListWithId.add(existingLoanTypeData);
     }
     // Hands existingLoanTypeListWithId over under existingLoanType. The returned names are built
     // from the same EGL, IL and ML strings but go into a separate list object.
     ArrayList<String>otherExistingLoanTypeList=  UiHelper.createSpinnerItems(spinnerMap,
             "existingLoanType",existingLoanTypeListWithId,"Select","EGL");
     otherExistingLoanTypeListWithId=  UiHelper.appendLastItems(otherExistingLoanTypeList,"IL","ML");
     for (String otherExistingLoanType:otherExistingLoanTypeList){
         GenericSpinnerData otherExistingLoanTypeData=  UiHelper.createSpinnerData("",otherExistingLoanType);
         otherExistingLoanTypeListWithId.add(otherExistingLoanTypeData);
     }
     // Hands otherExistingLoanTypeListWithId over under otherExistingLoanType. The returned names
     // become the reference relations.
     ArrayList<String>referenceRelations=  UiHelper.createSpinnerItems(spinnerMap,
             "otherExistingLoanType",otherExistingLoanTypeListWithId,"Select","Friend");
     referenceRelationListWithId=  UiHelper.appendLastItems(referenceRelations,"Relative","Office Colleague");
     for (String referenceRelationType:referenceRelations){
         GenericSpinnerData referenceRelationTypeData=  UiHelper.createSpinnerData("",referenceRelationType);
         referenceRelationListWithId.add(referenceRelationTypeData);
     }

     // Hands referenceRelationListWithId over under referenceRelation. The returned names become
     // the business types.
     ArrayList<String> businessTypes=  UiHelper.createSpinnerItems(spinnerMap,
             "referenceRelation",referenceRelationListWithId,"Select","Partnership");
     // This reassignment drops the ArrayList created for businessTypeListWithId at the top of the
     // static block. From here on, the field refers to the List returned by appendLastItem.
     businessTypeListWithId  =UiHelper.appendLastItem(businessTypes,"Sole Proprietor");
        for (String businessTypeItem:businessTypes){
            GenericSpinnerData businessTypeSpinnerData=  UiHelper.createSpinnerData("",businessTypeItem);
            businessTypeListWithId.add(businessTypeSpinnerData);
        }

        // businessType ends this chain, so no later createSpinnerItems call carries its list. It
        // is put into spinnerMap directly instead.
        spinnerMap.put("businessType",businessTypeListWithId);
     masterListForLabelIdLabelNameMap=new HashMap<>();
     customFieldsValidationMap=new HashMap<>();
     // customField is the first CustomField built. It becomes the primaryMobileNumber rule.
     CustomField customField=new CustomField();

     // productId and subProductId get labels here directly, ahead of every field.
     masterListForLabelIdLabelNameMap.put("productId","Product");
     masterListForLabelIdLabelNameMap.put("subProductId","Sub product");




        // First id handed out: id is 0 here, so this field gets 0*2790 = 0 and the counter moves
        // to 1.
        customField.setId(id++*GET_UNIQUE_ID);
        // The two 10s and the message all name ten digits. Change them together if the
        // mobile-number length changes.
        UiHelper.configureFieldWithMessage(customField,EDITTEXT, 10,10,
                "Mobile number should be 10 digits only");
        customField.setInputType(NUMBER);
        customField.setIsEditable(true);
        customField.setRequired(false);
        customField.setTag("primaryMobileNumber");


     // The label for primaryMobileNumber, Mobile Number, is not set here. It travels on the next
     // createLabelledField call, the one whose result becomes primaryEmail.
     customFieldsValidationMap.put("primaryMobileNumber",customField);

     // primary email

       CustomField primaryEmail=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"primaryMobileNumber","Mobile Number");

        // primaryEmail was returned by the call that carried the key primaryMobileNumber and the
        // label Mobile Number. It gets id 1*2790 = 2790.
        primaryEmail.setId(id++*GET_UNIQUE_ID);
        // This field uses 75 and 5 where most text fields here use a second value of 1. The Please
        // enter valid Email Id message is set right after on the same object.
        UiHelper.configureField(primaryEmail,EDITTEXT,75,5);
        primaryEmail.setInputType(EMAIL);
        primaryEmail.setMinMessage("Please enter valid Email Id");
        primaryEmail.setIsEditable(true);
        primaryEmail.setRequired(false);

        customFieldsValidationMap.put("primaryEmail",primaryEmail);



      // Carries the key primaryEmail with the label Email ID, so the label for the field just
      // stored is set here. The object returned becomes the firstName rule.
      CustomField firstName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"primaryEmail","Email ID");
        // firstName gets id 2*2790 = 5580.
        firstName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(firstName,EDITTEXT,60,1);
        firstName.setInputType(ALPHABETS);
        firstName.setIsEditable(true);
        firstName.setRequired(false);
        firstName.setTag("firstName");

        customFieldsValidationMap.put("firstName",firstName);

        // middle name
       CustomField middleName =  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"firstName","First Name");

        // middleName came from the call carrying firstName and First Name. It gets id 3*2790 =
        // 8370.
        middleName .setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(middleName,EDITTEXT,60,1);
        // One helper call replaces the three setters firstName uses. The booleans passed, true
        // then false, equal the values firstName gets from setIsEditable(true) and
        // setRequired(false).
        UiHelper.setInputTypeEditableRequired(middleName,ALPHABETS,true,false);

        customFieldsValidationMap.put("middleName",middleName);
        // lastname
        CustomField lastName =  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"middleName","Middle Name");

        // lastName came from the call carrying middleName and Middle Name, and gets id 4*2790 =
        // 11160.
        lastName .setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(lastName,EDITTEXT,60,1);
        // No setRequired call is made for lastName, so it keeps whatever required value the
        // earlier calls left on it.
        lastName.setInputType(ALPHABETS);
        lastName.setTag("lastName");
        lastName.setIsEditable(true);
        customFieldsValidationMap.put("lastName",lastName);

        // gender
        CustomField gender =  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"lastName","Last Name");
        // gender gets id 5*2790 = 13950. Its label, Gender, travels on the next
        // createLabelledField call.
        gender .setId(id++*GET_UNIQUE_ID);
        gender.setFieldType(RADIOGROUP);
        // Each radio field below gets its own new list instead of this one being cleared, so no
        // two fields are handed the same list object.
        List<String>radioButtonNAme=new ArrayList<>();
        radioButtonNAme.add("Male");
        radioButtonNAme.add("Female");
        gender.setRadiobuttonNames(radioButtonNAme);
        // For radio fields the input type is set to the same RADIOGROUP value as the field type.
        gender.setInputType(RADIOGROUP);
        gender.setIsEditable(true);

        customFieldsValidationMap.put("gender",gender);
        // marital status
         CustomField maritalStatus =  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "gender","Gender");
         // maritalStatus came from the call carrying gender and Gender, and gets id 6*2790 =
         // 16740.
         maritalStatus.setId(id++*GET_UNIQUE_ID);
         maritalStatus.setFieldType(RADIOGROUP);
        // radioButtonNAme now points to a fresh list of four choices. The co-applicant marital
        // status later uses the same four plus Widower.
        radioButtonNAme=new ArrayList<>();
        radioButtonNAme.add("Married");
        radioButtonNAme.add("Single");
        radioButtonNAme.add("Divorced");
        radioButtonNAme.add("Widow");
        maritalStatus.setRadiobuttonNames(radioButtonNAme);
         maritalStatus.setIsEditable(true);
         maritalStatus.setInputType(RADIOGROUP);

        customFieldsValidationMap.put("maritalStatus",maritalStatus);

        // date of birth
        CustomField dateOfBirth =  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "maritalStatus","Marital Status");
        // dateOfBirth gets id 7*2790 = 19530. Its label, Date of Birth, travels on the next
        // createLabelledField call.
        dateOfBirth.setId(id++*GET_UNIQUE_ID);
        // DATE goes in as the field type and DATEPICKER as the input type. Most date fields built
        // with configureField here use the same 20 and 10; typeOfBody uses 50 and 1.
        UiHelper.configureField(dateOfBirth,DATE,20,10);
        dateOfBirth.setInputType(DATEPICKER);
        dateOfBirth.setIsEditable(true);
        customFieldsValidationMap.put("dateOfBirth",dateOfBirth);

        // loan amount
        CustomField age =  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "dateOfBirth","Date of Birth");
        // The local is named age, but the object is stored under loanAmount. It gets id 8*2790 =
        // 22320, and its label, New Loan Amount, is passed on the next createLabelledField call.
        age.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(age,EDITTEXT,20,1);

        // NUMBER with both flags true. In this section, middleName passes true, false to the same
        // helper.
        UiHelper.setInputTypeEditableRequired(age,NUMBER,true,true);
     customFieldsValidationMap.put("loanAmount",age);

        // loan type
        CustomField occupation =  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "loanAmount","New Loan Amount");

        // Stored under loanType with id 9*2790 = 25110. Its options are loanTypeWithId, which was
        // handed over with the key loanType in the picker chain.
        occupation .setId(id++*GET_UNIQUE_ID);
        occupation.setFieldType(SPINNER);
        occupation.setIsEditable(true);
        occupation.setInputType(SPINNER);

        customFieldsValidationMap.put("loanType",occupation);

        // Carries loanType with Loan Type, then returns the object stored under
        // existingLoanAccountNo.
        CustomField businessType =  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "loanType","Loan Type");
        // existingLoanAccountNo gets id 10*2790 = 27900. The same key is passed again to
        // createChainedField in the chained section.
        businessType .setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(businessType,EDITTEXT,18,1);
        // Both flags are true here, with ALPHANUMERIC input, so account numbers may hold letters
        // and digits.
        UiHelper.setInputTypeEditableRequired(businessType,ALPHANUMERIC,true,true);

        customFieldsValidationMap.put("existingLoanAccountNo",businessType);


        // The parentheses around the call change nothing. The result is stored under
        // existingLoanAmount with id 11*2790 = 30690.
        CustomField industryType =(  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"existingLoanAccountNo","Existing Loan Account No"));
        industryType.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(industryType,EDITTEXT,18,1);
        UiHelper.setInputTypeEditableRequired(industryType,NUMBER,true,true);


        customFieldsValidationMap.put("existingLoanAmount",industryType);

        // Carries existingLoanAmount with Existing Loan Amount. The returned object is stored
        // under existingLoanCycle with id 33480.
        CustomField designation =  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"existingLoanAmount","Existing Loan Amount");
        designation .setId(id++*GET_UNIQUE_ID);
        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(designation,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequired(designation,NUMBER,true,true);

        customFieldsValidationMap.put("existingLoanCycle",designation);

        // Carries existingLoanCycle with Existing Loan Cycle. The returned object becomes the
        // occupationType spinner, whose options are occupationTypeListWithId.
        CustomField salaried =  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"existingLoanCycle","Existing Loan Cycle");
        salaried .setId(id++*GET_UNIQUE_ID);
        salaried.setFieldType(SPINNER);
        salaried.setIsEditable(true);
        salaried.setInputType(SPINNER);

        customFieldsValidationMap.put("occupationType",salaried);


        // The returned object becomes the businessType spinner with id 14*2790 = 39060. Its
        // options are businessTypeListWithId, put under businessType directly.
        CustomField selfEmployeed =  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"occupationType","Occupation Type");
        selfEmployeed.setId(id++*GET_UNIQUE_ID);
        selfEmployeed.setFieldType(SPINNER);
        selfEmployeed.setIsEditable(true);
        selfEmployeed.setInputType(SPINNER);

        customFieldsValidationMap.put("businessType",selfEmployeed);

        // Carries businessType with Business Type. The returned object becomes the
        // businessOfficeType spinner backed by businessOfficeTypeListWithId.
        CustomField salariedOption =  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "businessType","Business Type");
        salariedOption.setId(id++*GET_UNIQUE_ID);
        salariedOption.setFieldType(SPINNER);
        salariedOption.setIsEditable(true);
        salariedOption.setInputType(SPINNER);

        customFieldsValidationMap.put("businessOfficeType",salariedOption);





        // Carries businessOfficeType with Business Office Type. The returned object is the
        // businessOfficeOwnerShip spinner with id 16*2790 = 44640.
        CustomField selfEmployedOption =  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"businessOfficeType","Business Office Type");
        selfEmployedOption.setId(id++*GET_UNIQUE_ID);
        selfEmployedOption.setFieldType(SPINNER);
        selfEmployedOption.setIsEditable(true);
        selfEmployedOption.setInputType(SPINNER);
        // The tag businessOfficeOwnership differs from the map key businessOfficeOwnerShip only in
        // the case of one letter. Java string comparison is case-sensitive, so a lookup by tag and
        // a lookup by key each need their own spelling.
        selfEmployedOption.setTag("businessOfficeOwnership");
        customFieldsValidationMap.put("businessOfficeOwnerShip",selfEmployedOption);


      // The label Business Office Ownership for the previous key travels here. The returned object
      // becomes yearsInCurrentBusiness with id 47430.
      CustomField yearsInCurrentBusiness=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"businessOfficeOwnerShip","Business Office Ownership");
        yearsInCurrentBusiness.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(yearsInCurrentBusiness,EDITTEXT,3,1);
        UiHelper.setInputTypeEditableRequired(yearsInCurrentBusiness,NUMBER,true,true);



        customFieldsValidationMap.put("yearsInCurrentBusiness",yearsInCurrentBusiness);

        // Carries yearsInCurrentBusiness with its label. The returned object is annualTakeHome
        // with id 18*2790 = 50220, whose label is also put directly near the end of the static
        // block.
        CustomField annualTakeHome=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"yearsInCurrentBusiness","Years In Current Business");
        annualTakeHome.setId(id++*GET_UNIQUE_ID);
            UiHelper.configureField(annualTakeHome,EDITTEXT,10,1);
        annualTakeHome.setInputType(NUMBER);
        annualTakeHome.setIsEditable(true);
        customFieldsValidationMap.put("annualTakeHome",annualTakeHome);


       // The local name does not match its key: this object is stored under residenceOwnerShip
       // with id 53010, backed by residenceOwnerShipListWithId.
       CustomField noOfYearsInBusiness=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"annualTakeHome","Annual Take Home");
        noOfYearsInBusiness.setId(id++*GET_UNIQUE_ID);
        noOfYearsInBusiness.setFieldType(SPINNER);
        noOfYearsInBusiness.setIsEditable(true);
        noOfYearsInBusiness.setInputType(SPINNER);
        customFieldsValidationMap.put("residenceOwnerShip",noOfYearsInBusiness);

        // Carries residenceOwnerShip with Residence Ownership. The object is stored under
        // residenceType with id 55800.
        CustomField residenceOwnerShip=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"residenceOwnerShip","Residence Ownership");
        residenceOwnerShip.setId(id++*GET_UNIQUE_ID);
        residenceOwnerShip.setFieldType(SPINNER);
        residenceOwnerShip.setIsEditable(true);
        residenceOwnerShip.setInputType(SPINNER);

        customFieldsValidationMap.put("residenceType",residenceOwnerShip);

        // Carries residenceType with Residence Type. The returned object is stored under
        // yearsAtResidence with id 58590.
        CustomField totalYearsOfExperience=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"residenceType","Residence Type");
        totalYearsOfExperience.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(totalYearsOfExperience,EDITTEXT,3,1);
        UiHelper.setInputTypeEditableRequired(totalYearsOfExperience,NUMBER,true,true);

        customFieldsValidationMap.put("yearsAtResidence",totalYearsOfExperience);

        // Carries yearsAtResidence with Years At Residence. The returned object is stored under
        // addressLine1 with id 61380.
        CustomField netMonthlySalary=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"yearsAtResidence","Years At Residence");
        netMonthlySalary.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(netMonthlySalary,EDITTEXT,160,1);
        // setInputTypeCollectionIdEditable and setInputTypeEditableCollectionId name their flags
        // in opposite orders. For addressLine1 and addressLine2 both flags are true, so either
        // helper passes the same values. Where the flags differ, check the parameter order before
        // swapping one helper for the other.
        UiHelper.setInputTypeCollectionIdEditable(netMonthlySalary,TEXT,true,true);
        customFieldsValidationMap.put("addressLine1",netMonthlySalary);


        CustomField netAnnualIncome=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"addressLine1","Address Line 1");
        netAnnualIncome.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(netAnnualIncome,EDITTEXT,160,1);

        // addressLine2 gets the same TEXT type, 160 and 1, and two true flags as addressLine1, but
        // through the other-ordered helper.
        UiHelper.setInputTypeEditableCollectionId(netAnnualIncome,TEXT,true,true);
        customFieldsValidationMap.put("addressLine2",netAnnualIncome);

        CustomField anyOtherIncome=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"addressLine2","Address Line 2");
        anyOtherIncome.setId(id++*GET_UNIQUE_ID);
        UiHelper.setFieldTypeEditableCollectionId(anyOtherIncome,SPINNER,true,true);
        anyOtherIncome.setInputType(SPINNER);
        anyOtherIncome.setTag("area");
        customFieldsValidationMap.put("area",anyOtherIncome);

        // The next object comes from createSpinnerField, not createLabelledField, so no later call
        // carries the label for area. It is put here directly. The same pattern recurs wherever
        // createSpinnerField follows.
        masterListForLabelIdLabelNameMap.put("area","Area");
        // Hands areaPinCodeListWithID over with the key area, the key of the field stored just
        // above. The returned object is stored under leadSource, so the area picker's options
        // start with the shared Select entry.
        CustomField anyOtherIncomeArea=   UiHelper.createSpinnerField(spinnerMap,"area",areaPinCodeListWithID);
        // leadSource gets id 25*2790 = 69750, and its helper flags are true then false, unlike
        // area's true, true.
        anyOtherIncomeArea.setId(id++*GET_UNIQUE_ID);
        UiHelper.setFieldTypeEditableCollectionId(anyOtherIncomeArea,SPINNER,true,false);
        anyOtherIncomeArea.setInputType(SPINNER);
        // The tag leadSoucre is spelled differently from the map key leadSource. Code that finds
        // this field by tag must use leadSoucre.
        anyOtherIncomeArea.setTag("leadSoucre");
        customFieldsValidationMap.put("leadSource",anyOtherIncomeArea);


        masterListForLabelIdLabelNameMap.put("leadSource","Lead Source");
        // Hands leadSourcewithId over with the key leadSource. The returned object is the landMark
        // field, which gets id 72540.
        CustomField leadSource=  UiHelper.createSpinnerField(spinnerMap,"leadSource",leadSourcewithId);
        leadSource.setId(id++*GET_UNIQUE_ID);
         // Although created by createSpinnerField, this object is configured with EDITTEXT, 75 and
         // 1, and stored under landMark.
         UiHelper.configureField(leadSource,EDITTEXT,75,1);
        UiHelper.setInputTypeEditableCollectionId(leadSource,TEXT,true,true);
        customFieldsValidationMap.put("landMark",leadSource);




        // Carries landMark with Land Mark. The returned object becomes the state spinner with id
        // 75330, tagged state.
        CustomField landmark=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"landMark","Land Mark");
        landmark.setId(id++*GET_UNIQUE_ID);
        UiHelper.setFieldTypeEditableCollectionId(landmark,SPINNER,true,true);
        landmark.setInputType(SPINNER);
        landmark.setTag("state");
        customFieldsValidationMap.put("state",landmark);



        // Carries state with State. The returned object becomes the city spinner with id 78120,
        // tagged by the helper call below.
        CustomField state=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"state","State");
        state.setId(id++*GET_UNIQUE_ID);
        state.setFieldType(SPINNER);
        state.setIsEditable(true);
        // setInputTypeCollectionIdTag takes a tag string as its last argument; here city, the key this object
        // is stored under.
        UiHelper.setInputTypeCollectionIdTag(state,SPINNER,true,"city");
        // The city spinner's options are cityListWithId, put under city at the top of the static
        // block.
        customFieldsValidationMap.put("city",state);


        // Carries city with City. The returned object becomes zipCode with id 80910.
        CustomField city=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"city","City");
        city.setId(id++*GET_UNIQUE_ID);
        // Both values are 6 and the message set below says at least 6, so a pin code here is
        // exactly six digits.
        UiHelper.configureField(city,EDITTEXT,6,6);
        city.setInputType(NUMBER);
        city.setHasCollectionId(true);
        city.setIsEditable(true);
        city.setTag("zipCode");
        city.setMinMessage("Pincode should have at least 6 digits.");

        customFieldsValidationMap.put("zipCode",city);




        // Carries zipCode with Pin Code. The returned object is stored under anyOtherLiquidAsset
        // with id 83700.
        CustomField zipCode=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"zipCode","Pin Code");
        zipCode.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(zipCode,EDITTEXT,10,1);
        // NUMBER with flags false then true. The fields from here to numberOfYears all use this
        // same pair.
        UiHelper.setInputTypeCollectionIdEditable(zipCode,NUMBER,false,true);
        customFieldsValidationMap.put("anyOtherLiquidAsset",zipCode);



        // Carries anyOtherLiquidAsset with its label. The object is stored under
        // applicantOtherMonthlyIncome with id 86490.
        CustomField employerName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"anyOtherLiquidAsset","Any Other Liquid Asset");
        employerName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(employerName,EDITTEXT,10,1);
        UiHelper.setInputTypeCollectionIdEditable(employerName,NUMBER,false,true);
        customFieldsValidationMap.put("applicantOtherMonthlyIncome",employerName);

        // Carries applicantOtherMonthlyIncome. The object is stored under
        // applicantSourceOfOtherMonthlyIncome with id 89280 and ALPHANUMERIC input up to 50.
        CustomField educationTotalYearsOfExperience=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"applicantOtherMonthlyIncome","Applicant Other Monthly Income");
        educationTotalYearsOfExperience.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(educationTotalYearsOfExperience,EDITTEXT,50,1);
        UiHelper.setInputTypeCollectionIdEditable(educationTotalYearsOfExperience,ALPHANUMERIC,false,true);
        customFieldsValidationMap.put("applicantSourceOfOtherMonthlyIncome",educationTotalYearsOfExperience);



        // The local name does not match its key: this object is stored under bankAccountBranch
        // with id 92070.
        CustomField educationCurrentResidence=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"applicantSourceOfOtherMonthlyIncome","Applicant Source of Other Monthly Income");
        educationCurrentResidence.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(educationCurrentResidence,EDITTEXT,50,1);
        UiHelper.setInputTypeCollectionIdEditable(educationCurrentResidence,ALPHANUMERIC,false,true);
        customFieldsValidationMap.put("bankAccountBranch",educationCurrentResidence);

        // Carries bankAccountBranch with Bank Account Branch. The object is stored under
        // bankBalance with id 94860.
        CustomField bankAccountBranch=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "bankAccountBranch","Bank Account Branch");
        bankAccountBranch.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(bankAccountBranch,EDITTEXT,10,1);
        UiHelper.setInputTypeCollectionIdEditable(bankAccountBranch,NUMBER,false,true);
        customFieldsValidationMap.put("bankBalance",bankAccountBranch);



        // Carries bankBalance. The object is stored under bankBalanceRemarks with id 97650, as a
        // 250-long ALPHANUMERIC field.
        CustomField bankBalance=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "bankBalance","Bank Balance");
        bankBalance.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(bankBalance,EDITTEXT,250,1);
        UiHelper.setInputTypeCollectionIdEditable(bankBalance,ALPHANUMERIC,false,true);
        customFieldsValidationMap.put("bankBalanceRemarks",bankBalance);

        // Carries bankBalanceRemarks. The object is stored under bankLoans with id 100440.
        CustomField bankBalanceRemarks=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "bankBalanceRemarks","Bank Balance Remarks");
        bankBalanceRemarks.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(bankBalanceRemarks,EDITTEXT,10,1);
        UiHelper.setInputTypeCollectionIdEditable(bankBalanceRemarks,NUMBER,false,true);
        customFieldsValidationMap.put("bankLoans",bankBalanceRemarks);

        // Carries bankLoans. The object is stored under bankOverdraft with id 103230.
        CustomField bankLoans=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"bankLoans","Bank Loans");
        bankLoans.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(bankLoans,EDITTEXT,10,1);
        UiHelper.setInputTypeCollectionIdEditable(bankLoans,NUMBER,false,true);
        customFieldsValidationMap.put("bankOverdraft",bankLoans);

        // Carries bankOverdraft. The object is stored under bankLoansRemarks with id 106020 as a
        // 250-long ALPHANUMERIC field.
        CustomField bankOverDraft=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"bankOverdraft","Bank Overdraft");
        bankOverDraft.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(bankOverDraft,EDITTEXT,250,1);
        UiHelper.setInputTypeCollectionIdEditable(bankOverDraft,ALPHANUMERIC,false,true);
        customFieldsValidationMap.put("bankLoansRemarks",bankOverDraft);

        // Carries bankLoansRemarks. The object is stored under creditCardOutstanding with id
        // 108810.
        CustomField bankLoansRemarks=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"bankLoansRemarks","Bank Loans Remarks");
        bankLoansRemarks.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(bankLoansRemarks,EDITTEXT,10,1);
        UiHelper.setInputTypeCollectionIdEditable(bankLoansRemarks,NUMBER,false,true);
        customFieldsValidationMap.put("creditCardOutstanding",bankLoansRemarks);

        // Carries creditCardOutstanding. The object is stored under employerAddress with id
        // 111600.
        CustomField creditCardOutstanding=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"creditCardOutstanding","Credit Card Outstanding");
        creditCardOutstanding.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(creditCardOutstanding,EDITTEXT,250,1);
        UiHelper.setInputTypeCollectionIdEditable(creditCardOutstanding,ALPHANUMERIC,false,true);
        customFieldsValidationMap.put("employerAddress",creditCardOutstanding);

        // Carries employerAddress. The object is stored under employerName with id 114390, with
        // ALPHANUMERIC input up to 50.
        CustomField educationTotalYearsOfExperienceAddress=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"employerAddress","Employer Address");
        educationTotalYearsOfExperienceAddress.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(educationTotalYearsOfExperienceAddress,EDITTEXT,50,1);
        UiHelper.setInputTypeCollectionIdEditable(educationTotalYearsOfExperienceAddress,ALPHANUMERIC,false,true);
        customFieldsValidationMap.put("employerName",educationTotalYearsOfExperienceAddress);

        // The local fathersName is stored under fixedDeposit with id 117180.
        CustomField fathersName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"employerName","Employer Name");
        fathersName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(fathersName,EDITTEXT,10,1);
        UiHelper.setInputTypeCollectionIdEditable(fathersName,NUMBER,false,true);
        customFieldsValidationMap.put("fixedDeposit",fathersName);

        // Carries fixedDeposit. The object is stored under fixedDepositRemarks with id 119970.
        CustomField fixedDeposite=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"fixedDeposit","Fixed Deposit");
        fixedDeposite.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(fixedDeposite,EDITTEXT,250,1);
        UiHelper.setInputTypeCollectionIdEditable(fixedDeposite,ALPHANUMERIC,false,true);
        customFieldsValidationMap.put("fixedDepositRemarks",fixedDeposite);

        // Carries fixedDepositRemarks. The object is stored under numberOfYears with id 122760 and
        // a limit of 15.
        CustomField fixedDepositeRemarks=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"fixedDepositRemarks","Fixed Deposit Remarks");
        fixedDepositeRemarks.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(fixedDepositeRemarks,EDITTEXT,15,1);
        UiHelper.setInputTypeCollectionIdEditable(fixedDepositeRemarks,NUMBER,false,true);
        customFieldsValidationMap.put("numberOfYears",fixedDepositeRemarks);

        // Carries numberOfYears. The object is stored under monthlyConsumables with id 125550.
        CustomField numberOfYears=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"numberOfYears","Number of Years");
        numberOfYears.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(numberOfYears,EDITTEXT,10,1);
        UiHelper.setInputTypeCollectionIdEditable(numberOfYears,NUMBER,false,true);
        customFieldsValidationMap.put("monthlyConsumables",numberOfYears);

        // The local mothersName is stored under otherImmovableAssetsValue with id 128340.
        CustomField mothersName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"monthlyConsumables","Monthly Consumables");
        mothersName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(mothersName,EDITTEXT,10,1);
        UiHelper.setInputTypeCollectionIdEditable(mothersName,NUMBER,false,true);
        customFieldsValidationMap.put("otherImmovableAssetsValue",mothersName);

        // The local wifeName is stored under otherValuablesAfterDepreciation with id 131130.
        CustomField wifeName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"otherImmovableAssetsValue","Other Immovable Assets Value");
        wifeName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(wifeName,EDITTEXT,10,1);
        UiHelper.setInputTypeCollectionIdEditable(wifeName,NUMBER,false,true);
        customFieldsValidationMap.put("otherValuablesAfterDepreciation",wifeName);


        // The local husbandName becomes the branchPreferenceId spinner, with id 48*2790 = 133920.
        CustomField husbandName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "otherValuablesAfterDepreciation","Other Valuables After Depreciation");
        husbandName.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(husbandName,SPINNER,true,true);
        husbandName.setInputType(SPINNER);

        // Puts branchPreferenceList under branchPreferenceId as it is. The static block never adds
        // to it, so this picker shows only what other code puts in that list.
        spinnerMap.put("branchPreferenceId",branchPreferenceList);
        customFieldsValidationMap.put("branchPreferenceId",husbandName);


        // Carries branchPreferenceId with Branch Preference. The returned object is the
        // operatingInstruction spinner with id 136710, backed by operatingInstructionListWithId.
        CustomField branchPerference=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"branchPreferenceId","Branch Preference");
         branchPerference.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(branchPerference,SPINNER,true,true);
        branchPerference.setInputType(SPINNER);

        customFieldsValidationMap.put("operatingInstruction",branchPerference);


        // Carries operatingInstruction with Operating Instruction. The object is stored under
        // nomineeName with id 139500.
        CustomField loanAmountRequired=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"operatingInstruction","Operating Instruction");
        loanAmountRequired.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(loanAmountRequired,EDITTEXT,100,1);
        // The three-flag helper is passed true, true, true here. Later name fields such as
        // husbandName pass true, false, true.
        UiHelper.setInputTypeEditableRequiredCollectionId(loanAmountRequired,ALPHABETS,true,true,true);

        customFieldsValidationMap.put("nomineeName",loanAmountRequired);

        // One call both carries the label Nominee Name for the field just stored and returns the
        // list of names, tenureOfLoans, that becomes the nominee relationship options.
        ArrayList<String> tenureOfLoans=UiHelper.createLabelledSpinnerItems(masterListForLabelIdLabelNameMap,
                "nomineeName","Nominee Name","Select","Spouse");
        UiHelper.appendItems(tenureOfLoans,"Son","Daughter","Mother","Father");
        nomineeeRelationShipListWithId=UiHelper.appendLastItems(tenureOfLoans,"Sister","Brother");
        for (String nomineeeRelationShip:tenureOfLoans){
            GenericSpinnerData nomineeeRelationShipData=  UiHelper.createSpinnerData("",nomineeeRelationShip);
            nomineeeRelationShipListWithId.add(nomineeeRelationShipData);
        }

        // Unlike area, this createSpinnerField call passes the key of the object it returns. The
        // result is stored under nomineeRelationship itself, backed by
        // nomineeeRelationShipListWithId.
        CustomField nomineeeRelationShip=  UiHelper.createSpinnerField(spinnerMap,"nomineeRelationship",nomineeeRelationShipListWithId);
        
        // nomineeRelationship gets id 51*2790 = 142290.
        nomineeeRelationShip.setId(id++*GET_UNIQUE_ID);
        nomineeeRelationShip.setFieldType(SPINNER);
        nomineeeRelationShip.setIsEditable(true);
        nomineeeRelationShip.setInputType(SPINNER);
        nomineeeRelationShip.setHasCollectionId(true);

        customFieldsValidationMap.put("nomineeRelationship",nomineeeRelationShip);
        // Carries nomineeRelationship with Nominee Relationship. The returned object is stored
        // under nomineeMobileNo with id 145080.
        CustomField nomineeeName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"nomineeRelationship",
                "Nominee Relationship");

        nomineeeName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(nomineeeName,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(nomineeeName,NUMBER,true,true,true);
        customFieldsValidationMap.put("nomineeMobileNo",nomineeeName);


        // Carries nomineeMobileNo. The object is stored under nomineeAddressLine1 with id 147870.
        CustomField nomineeeMobileNo=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"nomineeMobileNo",
                "Nominee Mobile No");

        nomineeeMobileNo.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(nomineeeMobileNo,EDITTEXT,160,1);
        nomineeeMobileNo.setInputType(TEXT);
        nomineeeMobileNo.setHasCollectionId(true);
        nomineeeMobileNo.setIsEditable(true);
        nomineeeMobileNo.setHasCollectionId(true);
        customFieldsValidationMap.put("nomineeAddressLine1",nomineeeMobileNo);

        // Carries nomineeAddressLine1. The object is stored under nomineeAddressLine2 with id
        // 150660.
        CustomField nomineeeAddressLine1=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"nomineeAddressLine1",
                "Nominee Address Line 1");

        nomineeeAddressLine1.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(nomineeeAddressLine1,EDITTEXT,160,1);
        UiHelper.setInputTypeEditableCollectionId(nomineeeAddressLine1,TEXT,true,true);
        customFieldsValidationMap.put("nomineeAddressLine2",nomineeeAddressLine1);

        // Carries nomineeAddressLine2. The object becomes the nomineeArea spinner with id 153450.
        CustomField nomineeeAddressLine2=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"nomineeAddressLine2",
                "Nominee Address Line 2");

        nomineeeAddressLine2.setId(id++*GET_UNIQUE_ID);
        UiHelper.setFieldTypeEditableCollectionId(nomineeeAddressLine2,SPINNER,true,true);
        nomineeeAddressLine2.setInputType(SPINNER);
        nomineeeAddressLine2.setTag("nomineeArea");
        customFieldsValidationMap.put("nomineeArea",nomineeeAddressLine2);
        // Put directly because the next object comes from createSpinnerField.
        masterListForLabelIdLabelNameMap.put("nomineeArea","Nominee Area");

        // Hands areaListWithId over with nomineeArea. The returned object is the nomineeLandmark
        // text field with id 156240.
        CustomField nomineeeAreaPincodeWithID=  UiHelper.createSpinnerField(spinnerMap,"nomineeArea",areaListWithId);
        nomineeeAreaPincodeWithID.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(nomineeeAreaPincodeWithID,EDITTEXT,75,1);
        UiHelper.setInputTypeEditableCollectionId(nomineeeAreaPincodeWithID,TEXT,true,true);
        customFieldsValidationMap.put("nomineeLandmark",nomineeeAreaPincodeWithID);

        // Carries nomineeLandmark. The object becomes the nomineeCity spinner with id 159030.
        CustomField nomineeeLandMark=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"nomineeLandmark",
                "Nominee Land Mark");

        nomineeeLandMark.setId(id++*GET_UNIQUE_ID);
        nomineeeLandMark.setFieldType(SPINNER);
        nomineeeLandMark.setIsEditable(true);

        UiHelper.setInputTypeCollectionIdTag(nomineeeLandMark,SPINNER,true,"nomineeCity");
        // nomineeCity shares cityListWithId with every other city picker.
        spinnerMap.put("nomineeCity",cityListWithId);
        customFieldsValidationMap.put("nomineeCity",nomineeeLandMark);


        // Carries nomineeCity with Nominee's City. The object becomes the nomineeState spinner
        // with id 161820.
        CustomField nomineeCity=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"nomineeCity",
                "Nominee's City");

        nomineeCity.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(nomineeCity,SPINNER,true,true);
        nomineeCity.setInputType(SPINNER);

        nomineeCity.setTag("nomineeState");
        // nomineeState shares stateListWithId with the other state pickers.
        spinnerMap.put("nomineeState",stateListWithId);
        customFieldsValidationMap.put("nomineeState",nomineeCity);

        // Carries nomineeState. The object becomes nomineeZipCode with id 164610: six digits, as
        // the 6 and 6 below and the message show.
        CustomField nomineeState=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"nomineeState",
                 "Nominee State");

        nomineeState.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(nomineeState,EDITTEXT,6,6);

        nomineeState.setInputType(NUMBER);
        nomineeState.setIsEditable(true);
        nomineeState.setHasCollectionId(true);
        nomineeState.setTag("nomineeZipCode");
        nomineeState.setMinMessage("Please enter valid Pincode");

        customFieldsValidationMap.put("nomineeZipCode",nomineeState);


        // Carries nomineeZipCode. The object is stored under guarantorName with id 167400.
        CustomField nomineeZipCode=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"nomineeZipCode",
                "Nominee Pin Code");

        nomineeZipCode.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(nomineeZipCode,EDITTEXT,100,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(nomineeZipCode,ALPHABETS,true,true,true);

        customFieldsValidationMap.put("guarantorName",nomineeZipCode);
        // Carries the Guarantor Name label and returns the names for guarantor relationships.
        // Associate comes through the call, and Partner, Mentor and Spouse are added with
        // ArrayList.add before the family names.
        ArrayList<String> noofDependents=UiHelper.createLabelledSpinnerItems(masterListForLabelIdLabelNameMap,"guarantorName",
                "Guarantor Name","Select","Associate");
        noofDependents.add("Partner");
        noofDependents.add("Mentor");
        noofDependents.add("Spouse");
        UiHelper.appendItems(noofDependents,"Son","Daughter","Mother","Father");
        guarantorRelationShipListWithId=UiHelper.appendLastItems(noofDependents,"Sister","Brother");
        for (String guarantor:noofDependents){
            GenericSpinnerData guarantorRelationShipData=  UiHelper.createSpinnerData("",guarantor);
            guarantorRelationShipListWithId.add(guarantorRelationShipData);
        }

        // The object returned is stored under its own key, guarantorRelationship, with id 170190.
        CustomField guarantorRelationship=  UiHelper.createSpinnerField(spinnerMap,"guarantorRelationship",guarantorRelationShipListWithId);

        guarantorRelationship.setId(id++*GET_UNIQUE_ID);
        guarantorRelationship.setFieldType(SPINNER);
        guarantorRelationship.setIsEditable(true);
        guarantorRelationship.setInputType(SPINNER);
        guarantorRelationship.setHasCollectionId(true);

        customFieldsValidationMap.put("guarantorRelationship",guarantorRelationship);


        // Carries guarantorRelationship. The object is stored under guarantorMobileNo with id
        // 172980.
        CustomField noOfDependents=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "guarantorRelationship","Guarantor Relationship");

        noOfDependents.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(noOfDependents,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(noOfDependents,NUMBER,true,true,true);

        customFieldsValidationMap.put("guarantorMobileNo",noOfDependents);

        // Carries guarantorMobileNo. The object is stored under guarantorAddressLine1 with id
        // 175770.
        CustomField relationWithGuarantor=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "guarantorMobileNo","Guarantor Mobile No");

        relationWithGuarantor.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(relationWithGuarantor,EDITTEXT,160,1);
        UiHelper.setInputTypeCollectionIdEditable(relationWithGuarantor,TEXT,true,true);
        customFieldsValidationMap.put("guarantorAddressLine1",relationWithGuarantor);
        // Carries guarantorAddressLine1. The object is stored under guarantorAddressLine2 with id
        // 178560.
        CustomField guarantorAddressLine1=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"guarantorAddressLine1",
                "Guarantor Address Line 1");

        guarantorAddressLine1.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(guarantorAddressLine1,EDITTEXT,160,1);
        UiHelper.setInputTypeEditableCollectionId(guarantorAddressLine1,TEXT,true,true);
        customFieldsValidationMap.put("guarantorAddressLine2",guarantorAddressLine1);

        // Carries guarantorAddressLine2. The object becomes the guarantorArea spinner with id
        // 181350.
        CustomField guarantorAddressLine2=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"guarantorAddressLine2",
                "Guarantor Address Line 2");

        guarantorAddressLine2.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(guarantorAddressLine2,SPINNER,true,true);
        guarantorAddressLine2.setInputType(SPINNER);
        guarantorAddressLine2.setTag("guarantorArea");
        customFieldsValidationMap.put("guarantorArea",guarantorAddressLine2);

        // Put directly because the next object comes from createSpinnerField.
        masterListForLabelIdLabelNameMap.put("guarantorArea","Guarantor Area");

       // Hands areaForGuarantorPinCodeWIthID over with guarantorArea. The returned object is the
       // guarantorLandmark text field with id 184140.
       CustomField guarantorAreaPincodeWithId=  UiHelper.createSpinnerField(spinnerMap,
                "guarantorArea",areaForGuarantorPinCodeWIthID);
        guarantorAreaPincodeWithId.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(guarantorAreaPincodeWithId,EDITTEXT,75,1);
        UiHelper.setInputTypeEditableCollectionId(guarantorAreaPincodeWithId,TEXT,true,true);
        customFieldsValidationMap.put("guarantorLandmark",guarantorAreaPincodeWithId);



        // Carries guarantorLandmark. The object becomes the guarantorCity spinner with id 186930,
        // backed by cityListWithId.
        CustomField guarantorLandMark=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "guarantorLandmark","Guarantor Land Mark");

        guarantorLandMark.setId(id++*GET_UNIQUE_ID);
        guarantorLandMark.setFieldType(SPINNER);
        guarantorLandMark.setIsEditable(true);

        UiHelper.setInputTypeCollectionIdTag(guarantorLandMark,SPINNER,true,"guarantorCity");
        spinnerMap.put("guarantorCity",cityListWithId);
        customFieldsValidationMap.put("guarantorCity",guarantorLandMark);


        // Carries guarantorCity. The object becomes the guarantorState spinner with id 189720,
        // backed by stateListWithId.
        CustomField guarantorCity=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"guarantorCity",
                "Guarantor City");

        guarantorCity.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(guarantorCity,SPINNER,true,true);
        guarantorCity.setInputType(SPINNER);

        guarantorCity.setTag("guarantorState");
        spinnerMap.put("guarantorState",stateListWithId);
        customFieldsValidationMap.put("guarantorState",guarantorCity);

        // Carries guarantorState. The object is stored under guarantorZipCode with id 192510, six
        // digits.
        CustomField guarantorState=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "guarantorState","Guarantor State");

        guarantorState.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(guarantorState,EDITTEXT,6,6);

        guarantorState.setInputType(NUMBER);
        guarantorState.setHasCollectionId(true);
        guarantorState.setIsEditable(true);
        guarantorState.setTag("guarantorZipCode");
        guarantorState.setMinMessage("Please enter valid Pincode");

        customFieldsValidationMap.put("guarantorZipCode",guarantorState);


        // Carries guarantorZipCode, which also gets the same label put directly near the end of
        // the static block. The object is stored under typeOfVehicle with id 195300.
        CustomField guarantorZipCode=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "guarantorZipCode","Guarantor Pin Code");

        guarantorZipCode.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(guarantorZipCode,EDITTEXT,50,1);
        guarantorZipCode.setInputType(ALPHABETS);
        guarantorZipCode.setIsEditable(true);

        customFieldsValidationMap.put("typeOfVehicle",guarantorZipCode);


        // Carries typeOfVehicle with Vehicle details:Type of vehicle. The object is stored under
        // vehicleModel with id 198090.
        CustomField typeOfVehicle=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "typeOfVehicle","Vehicle details:Type of vehicle");

        typeOfVehicle.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(typeOfVehicle,EDITTEXT,50,1);
        typeOfVehicle.setInputType(ALPHABETS);
        typeOfVehicle.setIsEditable(true);
        customFieldsValidationMap.put("vehicleModel",typeOfVehicle);

        // Carries vehicleModel. The object is stored under vehicleBody with id 200880; the chained
        // section later passes vehicleBody again.
        CustomField vehicleModel=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"vehicleModel","Vehicle details:Model");

        vehicleModel.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(vehicleModel,EDITTEXT,50,1);
        vehicleModel.setInputType(ALPHABETS);
        vehicleModel.setIsEditable(true);

        customFieldsValidationMap.put("vehicleBody",vehicleModel);

        // Carries vehicleBody. The object is stored under husbandName with id 203670 as a 250-long
        // ALPHABETS field.
        CustomField vehicleTypeOfBody=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"vehicleBody","Vehicle details:Type of body");

        vehicleTypeOfBody.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(vehicleTypeOfBody,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(vehicleTypeOfBody,ALPHABETS,true,false,true);
        customFieldsValidationMap.put("husbandName",vehicleTypeOfBody);


        // Carries husbandName. The object is stored under fatherName with id 206460.
        CustomField husbandNameName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"husbandName","Husband Name");

        husbandNameName.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(husbandNameName,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(husbandNameName,ALPHABETS,true,false,true);
        customFieldsValidationMap.put("fatherName",husbandNameName);





        // Carries fatherName. The object is stored under wifeName with id 209250.
        CustomField fatherNameName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"fatherName","Father Name");

        fatherNameName.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(fatherNameName,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(fatherNameName,ALPHABETS,true,false,true);
        customFieldsValidationMap.put("wifeName",fatherNameName);


        // Carries wifeName. The object is stored under motherName with id 212040; it is the one
        // name field here limited to 60.
        CustomField wifeNameName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"wifeName","Wife Name");

        wifeNameName.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(wifeNameName,EDITTEXT,60,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(wifeNameName,ALPHABETS,true,false,true);
        customFieldsValidationMap.put("motherName",wifeNameName);

        // The local motherName is stored under loanAmountRequired with id 214830 as a NUMBER
        // field.
        CustomField motherName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"motherName","Mother Name");

        motherName.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(motherName,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequired(motherName,NUMBER,true,false);
        customFieldsValidationMap.put("loanAmountRequired",motherName);

        // Put directly because the comfortable-tenure field below comes from createSpinnerField.
        masterListForLabelIdLabelNameMap.put("loanAmountRequired","Loan Amount Required (in INR)");
        comfortableTenureOfLoanList=new ArrayList<>();

        // Hands the empty comfortableTenureOfLoanList over under the field's own key. The picker
        // has no options unless other code adds to that list.
        CustomField comfortable=  UiHelper.createSpinnerField(spinnerMap,"comfortableTenureOfLoan",
                comfortableTenureOfLoanList);
        comfortable.setId(id++*GET_UNIQUE_ID);
        comfortable.setFieldType(SPINNER);
        comfortable.setIsEditable(true);
        comfortable.setInputType(SPINNER);

        customFieldsValidationMap.put("comfortableTenureOfLoan",comfortable);

        // Carries the label Comfortable Tenure of Loan (in months) and returns the ID-type names,
        // starting from PAN.
        ArrayList<String> identityType=UiHelper.createLabelledSpinnerItems(masterListForLabelIdLabelNameMap,
                "comfortableTenureOfLoan","Comfortable Tenure of Loan (in months)","Select","PAN");
        UiHelper.appendItems(identityType,"Voters ID","UID","Passport",
                "Ration Card");
        idTypeListWithId=UiHelper.appendLastItem(identityType,"Driving License");
        for (String idType:identityType){
            GenericSpinnerData idTypeData=  UiHelper.createSpinnerData("",idType);
            idTypeListWithId.add(idTypeData);
        }

        // idType is stored under its own key with id 220410, backed by idTypeListWithId.
        CustomField idType=  UiHelper.createSpinnerField(spinnerMap,"idType",idTypeListWithId);
        idType.setId(id++*GET_UNIQUE_ID);
        idType.setFieldType(SPINNER);
        idType.setIsEditable(true);
        idType.setInputType(SPINNER);
        idType.setTag("idType");

        customFieldsValidationMap.put("idType",idType);



        // Carries idType with ID Type. The object is stored under idNumber with id 223200.
        CustomField idNumber=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"idType","ID Type");
        idNumber.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(idNumber,EDITTEXT,15,1);
        idNumber.setInputType(ALPHANUMERIC);

        idNumber.setIsEditable(true);

        customFieldsValidationMap.put("idNumber",idNumber);


        // Carries idNumber with ID #. The object is stored under udidNumber with id 225990, twelve
        // digits as the 12, 12 and message state.
        CustomField udiNo=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"idNumber","ID #");
        udiNo.setId(id++*GET_UNIQUE_ID);

            UiHelper.configureFieldWithMessage(udiNo,EDITTEXT,12,12,
                "UID No should have minimum 12 digits");
        udiNo.setInputType(NUMBER);
        udiNo.setIsEditable(true);
        udiNo.setTag("udidNumber");
        customFieldsValidationMap.put("udidNumber",udiNo);


        // The local udidNumber is stored under monthlyRent with id 228780.
        CustomField udidNumber=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"udidNumber","UID No");
        udidNumber.setId(id++*GET_UNIQUE_ID);
         UiHelper.configureField(udidNumber,EDITTEXT,10,1);
        udidNumber.setInputType(NUMBER);
        udidNumber.setIsEditable(true);

        customFieldsValidationMap.put("monthlyRent",udidNumber);


        // The local residenceMonthlyRent is stored under businessName with id 231570, while
        // carrying the label for monthlyRent.
        CustomField residenceMonthlyRent=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"monthlyRent","Residence Monthly Rent ( in INR)");
        residenceMonthlyRent.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(residenceMonthlyRent,EDITTEXT,50,1);
        residenceMonthlyRent.setInputType(ALPHABETS);
        residenceMonthlyRent.setIsEditable(true);

        customFieldsValidationMap.put("businessName",residenceMonthlyRent);


        // The local businessName is stored under noOfYearsPreviousBusiness with id 234360, limited
        // to 3.
        CustomField businessName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"businessName","Business Name");
        businessName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(businessName,EDITTEXT,3,1);
        businessName.setInputType(NUMBER);
        businessName.setIsEditable(true);

        customFieldsValidationMap.put("noOfYearsPreviousBusiness",businessName);


        // Carries noOfYearsPreviousBusiness. The object is stored under noOfYearsTotalBusiness
        // with id 237150.
        CustomField noOfYears=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"noOfYearsPreviousBusiness","No of Years In Previous Business");
        noOfYears.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(noOfYears,EDITTEXT,3,1);
        noOfYears.setInputType(NUMBER);
        noOfYears.setIsEditable(true);

        customFieldsValidationMap.put("noOfYearsTotalBusiness",noOfYears);

        // Carries noOfYearsTotalBusiness. The object is stored under totalMonthlyIncome with id
        // 239940.
        CustomField noOfYearsInTotalBusiness=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"noOfYearsTotalBusiness","No of Years In Total Business");
        noOfYearsInTotalBusiness.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(noOfYearsInTotalBusiness,EDITTEXT,10,1);
        noOfYearsInTotalBusiness.setInputType(NUMBER);
        noOfYearsInTotalBusiness.setIsEditable(true);
        customFieldsValidationMap.put("totalMonthlyIncome",noOfYearsInTotalBusiness);


        // Carries totalMonthlyIncome with Monthly Income (In INR). The object is stored under
        // officeAddressLine1 with id 242730.
        CustomField netMonthylIncome=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"totalMonthlyIncome","Monthly Income (In INR)");

        netMonthylIncome.setId(id++*GET_UNIQUE_ID);
        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(netMonthylIncome,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableCollectionId(netMonthylIncome,ALPHANUMERIC,true,true);

        customFieldsValidationMap.put("officeAddressLine1",netMonthylIncome);



        // Carries officeAddressLine1. The object is stored under officeAddressLine2 with id
        // 245520.
        CustomField addressLine1=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"officeAddressLine1","Office Address Line 1");
        addressLine1.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(addressLine1,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableCollectionId(addressLine1,ALPHANUMERIC,true,true);


        customFieldsValidationMap.put("officeAddressLine2",addressLine1);


        // Carries officeAddressLine2. The object is stored under officeLandMark with id 248310 and
        // a limit of 50.
        CustomField officeAddressLine2=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"officeAddressLine2","Office Address Line 2");
        officeAddressLine2.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(officeAddressLine2,EDITTEXT,50,1);
        UiHelper.setInputTypeEditableCollectionId(officeAddressLine2,ALPHANUMERIC,true,true);


        customFieldsValidationMap.put("officeLandMark",officeAddressLine2);

        // Carries officeLandMark. The object becomes the officeArea spinner with id 251100.
        CustomField officeLandMark=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"officeLandMark","Office Land Mark");
        officeLandMark.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(officeLandMark,SPINNER,true,true);
        officeLandMark.setInputType(SPINNER);
        officeLandMark.setTag("officeArea");
        customFieldsValidationMap.put("officeArea",officeLandMark);



        masterListForLabelIdLabelNameMap.put("officeArea","Office Area");
        // Hands officeareaPinCodeWithId over with officeArea. The returned object is configured as
        // the six-digit officeZipCode, id 253890.
        CustomField spinnerField=   UiHelper.createSpinnerField(spinnerMap,"officeArea",officeareaPinCodeWithId);
        spinnerField.setId(id++*GET_UNIQUE_ID);


        //EDITTEXT,MAX LENGTH,MIN LENGTH
          UiHelper.configureField(spinnerField,EDITTEXT,6,6);

        spinnerField.setInputType(NUMBER);
        spinnerField.setIsEditable(true);
        spinnerField.setHasCollectionId(true);
        spinnerField.setTag("officeZipCode");
        spinnerField.setMinMessage("Office Pin Code should have at least 6 digits.");
        customFieldsValidationMap.put("officeZipCode",spinnerField);
        // Put directly because officeCity, next, comes from createSpinnerField.
        masterListForLabelIdLabelNameMap.put("officeZipCode","Office Pin Code");


        // officeCity is stored under its own key with id 256680, backed by cityListWithId.
        CustomField  spinnerFIeld2=  UiHelper.createSpinnerField(spinnerMap,"officeCity",cityListWithId);
        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);
        spinnerFIeld2.setFieldType(SPINNER);
        spinnerFIeld2.setHasCollectionId(true);
        spinnerFIeld2.setIsEditable(true);
        spinnerFIeld2.setInputType(SPINNER);
        // The tag offcieCity is spelled differently from the key officeCity. Code that finds the
        // field by tag must use offcieCity.
        spinnerFIeld2.setTag("offcieCity");
        customFieldsValidationMap.put("officeCity",spinnerFIeld2);
        masterListForLabelIdLabelNameMap.put("officeCity","Office City");


        // Reuses spinnerFIeld2 for a new object. The officeCity object stays in the map, because
        // put stored its reference before this reassignment.
        spinnerFIeld2=  UiHelper.createSpinnerField(spinnerMap,"officeState",stateListWithId);
        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);
        UiHelper.setFieldTypeEditableCollectionId(spinnerFIeld2,SPINNER,true,true);
        spinnerFIeld2.setInputType(SPINNER);
        spinnerFIeld2.setTag("officeState");
        customFieldsValidationMap.put("officeState",spinnerFIeld2);
        masterListForLabelIdLabelNameMap.put("officeState","Office State");


        // officeCountry is stored under its own key with id 262260, backed by countryListWithId.
        spinnerFIeld2=  UiHelper.createSpinnerField(spinnerMap,"officeCountry",countryListWithId);
        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);
        UiHelper.setFieldTypeEditableCollectionId(spinnerFIeld2,SPINNER,true,true);
        spinnerFIeld2.setInputType(SPINNER);
        spinnerFIeld2.setTag("officeCountry");
        customFieldsValidationMap.put("officeCountry",spinnerFIeld2);
        // Carries the Office Country label and returns the bank names, starting from the name
        // passed last.
        ArrayList<String> bankNames=UiHelper.createLabelledSpinnerItems(masterListForLabelIdLabelNameMap,
                "officeCountry","Office Country","Select","ABU DHABI COMMERCIAL BANK");
        // The loop below builds one option per name in bankNames, in order. A bank is placed by
        // adding it to the right appendItems call, and the picker shows names in that order.
        UiHelper.appendItems(bankNames,"ABHYUDAYA COOPERATIVE BANK LIMITED","ALLAHABAD BANK",
                "ANDHRA BANK","AXIS BANK");
         UiHelper.appendItems(bankNames,"BANK OF AMERICA","BANK OF BAHARAIN AND KUWAIT BSC",
                 "BANK OF BARODA","BANK OF INDIA");
        UiHelper.appendItems(bankNames,"BANK OF MAHARASHTRA","BANK OF TOKYO MITSUBISHI LIMITED",
                "BARCLAYS BANK","BASSEIN CATHOLIC COOPERATIVE BANK LIMITED");
         UiHelper.appendItems(bankNames,"B N P PARIBAS","CANARA BANK","CATHOLIC SYRIAN BANK LIMITED",
                "CENTRAL BANK OF INDIA");
         UiHelper.appendItems(bankNames,"CITI BANK","CITIZEN CREDIT COOPERATIVE BANK LIMITED",
                "CITY UNION BANK LIMITED","CORPORATION BANK");
         UiHelper.appendItems(bankNames,"CREDIT AGRICOLE CORPORATE AND INVESTMENT BANK CALYON BANK",
                 "DEVELOPMENT BANK OF SINGAPORE","DENA BANK","DEUSTCHE BANK");
         UiHelper.appendItems(bankNames,"DCB BANK LIMITED","DHANALAKSHMI BANK",
                 "DEPOSIT INSURANCE AND CREDIT GUARANTEE CORPORATION","DOMBIVLI NAGARI SAHAKARI BANK LIMITED");
         UiHelper.appendItems(bankNames,"FIRSTRAND BANK LIMITED","HDFC BANK","HSBC BANK",
                 "ICICI BANK LIMITED");
         UiHelper.appendItems(bankNames,"IDBI BANK","INDIAN BANK","INDIAN OVERSEAS BANK","INDUSIND BANK");
         UiHelper.appendItems(bankNames,"ING VYSYA BANK","JANAKALYAN SAHAKARI BANK LIMITED",
                 "JANASEVA SAHAKARI BANK LIMITED","KAPOL COOPERATIVE BANK LIMITED");
         UiHelper.appendItems(bankNames,"KARNATAKA BANK LIMITED","KARUR VYSYA BANK",
                 "KOTAK MAHINDRA BANK LIMITED","MAHANAGAR COOPERATIVE BANK");
         UiHelper.appendItems(bankNames,"MAHARASHTRA STATE COOPERATIVE BANK","MASHREQBANK PSC",
                 "MIZUHO CORPORATE BANK LIMITED","NEW INDIA COOPERATIVE BANK LIMITED");
         UiHelper.appendItems(bankNames,"NKGSB COOPERATIVE BANK LIMITED","NUTAN NAGARIK SAHAKARI BANK LIMITED",
                 "ORIENTAL BANK OF COMMERCE","G P PARSIK BANK");
         UiHelper.appendItems(bankNames,"PUNJAB AND MAHARSHTRA COOPERATIVE BANK","PUNJAB AND SIND BANK",
                 "PUNJAB NATIONAL BANK","SHINHAN BANK");
         UiHelper.appendItems(bankNames,"SOCIETE GENERALE","SOUTH INDIAN BANK",
                 "STANDARD CHARTERED BANK","STATE BANK OF BIKANER AND JAIPUR");
         UiHelper.appendItems(bankNames,"STATE BANK OF HYDERABAD","STATE BANK OF INDIA",
                 "STATE BANK OF MAURITIUS LIMITED","STATE BANK OF MYSORE");
         UiHelper.appendItems(bankNames,"STATE BANK OF PATIALA","STATE BANK OF TRAVANCORE",
                 "SYNDICATE BANK","TAMILNAD MERCANTILE BANK LIMITED");
         UiHelper.appendItems(bankNames,"THE BANK OF NOVA SCOTIA","AHMEDABAD MERCANTILE COOPERATIVE BANK",
                 "BHARAT COOPERATIVE BANK MUMBAI LIMITED","THE COSMOS CO OPERATIVE BANK LIMITED");
         UiHelper.appendItems(bankNames,"FEDERAL BANK","THE GREATER BOMBAY COOPERATIVE BANK LIMITED",
                 "JAMMU AND KASHMIR BANK LIMITED", "KALUPUR COMMERCIAL COOPERATIVE BANK");
         UiHelper.appendItems(bankNames,"KALYAN JANATA SAHAKARI BANK","LAXMI VILAS BANK",
                 "RATNAKAR BANK LIMITED", "THE ROYAL BANK OF SCOTLAND N V");
         UiHelper.appendItems(bankNames,"SARASWAT COOPERATIVE BANK LIMITED","THE SHAMRAO VITHAL COOPERATIVE BANK",
                 "TJSB SAHAKARI BANK LTD","UCO BANK");
         UiHelper.appendItems(bankNames,"UNION BANK OF INDIA","UNITED BANK OF INDIA",
                 "VIJAYA BANK","YES BANK");
         UiHelper.appendItems(bankNames,"THE KARAD URBAN COOPERATIVE BANK LIMITED",
                 "THE NASIK MERCHANTS COOPERATIVE BANK LIMITED",
                 "APNA SAHAKARI BANK LIMITED","JALGAON JANATA SAHAKARI BANK LIMITED");

         UiHelper.appendItems(bankNames,"JANATA SAHAKARI BANK LIMITED",
                 "KALLAPPANNA AWADE ICHALKARANJI JANATA SAHAKARI BANK LIMITED",
                 "THE MUMBAI DISTRICT CENTRAL COOPERATIVE BANK LIMITED",
                 "THE THANE BHARAT SAHAKARI BANK LIMITED");
         UiHelper.appendItems(bankNames,"THE MUNICIPAL COOPERATIVE BANK LIMITED",
                 "THE VISHWESHWAR SAHAKARI BANK LIMITED",
                 "SHRI CHHATRAPATI RAJASHRI SHAHU URBAN COOPERATIVE BANK LIMITED",
                 "VASAI VIKAS SAHAKARI BANK LIMITED");

         UiHelper.appendItems(bankNames,"THE SEVA VIKAS COOPERATIVE BANK LIMITED",
                 "THE THANE DISTRICT CENTRAL COOPERATIVE BANK LIMITED",
                 "THE AKOLA DISTRICT CENTRAL COOPERATIVE BANK",
                 "THE JALGAON PEOPELS COOPERATIVE BANK LIMITED");

         UiHelper.appendItems(bankNames,"SAHEBRAO DESHMUKH COOPERATIVE BANK LIMITED",
                 "SOLAPUR JANATA SAHAKARI BANK LIMITED",
                 "JANASEVA SAHAKARI BANK BORIVLI LIMITED",
                 "RAJGURUNAGAR SAHAKARI BANK LIMITED");

        UiHelper.appendItems(bankNames,"NAGAR URBAN CO OPERATIVE BANK","AKOLA JANATA COMMERCIAL COOPERATIVE BANK",
                "BHARATIYA MAHILA BANK LIMITED","THE ZOROASTRIAN COOPERATIVE BANK LIMITED");


        // bankNameListWithId is whatever appendLastItem returns, filled by the loop.
        bankNameListWithId=UiHelper.appendLastItem(bankNames,"THE MALAD SAHAKARI BANK LTD");
        for (String bankName:bankNames){
            GenericSpinnerData bankNameData=  UiHelper.createSpinnerData("",bankName);
            bankNameListWithId.add(bankNameData);
        }

        // spinnerField is reused here; the officeZipCode object it held is already in the map.
        // bankName gets id 95*2790 = 265050.
        spinnerField=  UiHelper.createSpinnerField(spinnerMap,"bankName",bankNameListWithId);
        spinnerField.setId(id++*GET_UNIQUE_ID);
        spinnerField.setFieldType(SPINNER);
        spinnerField.setIsEditable(true);
        spinnerField.setInputType(SPINNER);
        spinnerField.setTag("bankName");

        customFieldsValidationMap.put("bankName",spinnerField);
        // Carries the Bank Name label and returns the account-type names. Current and OD CC come
        // from appendLastItems.
        ArrayList<String> accountNumbers=UiHelper.createLabelledSpinnerItems(masterListForLabelIdLabelNameMap,
                "bankName","Bank Name","Select","Saving");
        bankAccountTypeListWithId=UiHelper.appendLastItems(accountNumbers,"Current","OD CC");
        for (String bankAccountType:accountNumbers){
            GenericSpinnerData bankAccountTypeData=  UiHelper.createSpinnerData("",bankAccountType);
            bankAccountTypeListWithId.add(bankAccountTypeData);
        }


        // bankAccountType is stored under its own key with id 267840.
        CustomField bankAccount=  UiHelper.createSpinnerField(spinnerMap,"bankAccountType",bankAccountTypeListWithId);
        bankAccount.setId(id++*GET_UNIQUE_ID);
        bankAccount.setFieldType(SPINNER);
        bankAccount.setIsEditable(true);
        bankAccount.setInputType(SPINNER);

        bankAccount.setTag("bankAccountType");

        customFieldsValidationMap.put("bankAccountType",bankAccount);

        // The same label is put again for bankAccountType near the end of the static block;
        // HashMap.put replaces it with equal text.
        masterListForLabelIdLabelNameMap.put("bankAccountType","Bank Account Type");

        // co-applicant mobile number
        bankAccount=new CustomField();
        // bankAccount now refers to a new CustomField made with the constructor, so no label call
        // comes with it; its label travels on the next createLabelledField call. It gets id
        // 97*2790 = 270630.
        bankAccount.setId(id++*GET_UNIQUE_ID);

       UiHelper.configureFieldWithMessage(bankAccount,EDITTEXT, 10,10,
                "Mobile number should be 10 digits only");

        // NUMBER with flags true, false, true, as ten-digit coApplicant1MobileNo.
        UiHelper.setInputTypeEditableRequiredCollectionId(bankAccount,NUMBER,true,false,true);


        customFieldsValidationMap.put("coApplicant1MobileNo",bankAccount);
        // Carries coApplicant1MobileNo with Co Applicant Mobile Number. The object is stored under
        // coApplicant1Email with id 273420.
        CustomField coApplicantPrimaryMobileNumber=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"coApplicant1MobileNo",
                "Co Applicant Mobile Number");
        coApplicantPrimaryMobileNumber.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(coApplicantPrimaryMobileNumber,EDITTEXT,75,5);
        coApplicantPrimaryMobileNumber.setInputType(EMAIL);
        coApplicantPrimaryMobileNumber.setMinMessage("Please enter valid Email Id");
        coApplicantPrimaryMobileNumber.setIsEditable(true);
        coApplicantPrimaryMobileNumber.setHasCollectionId(true);

        customFieldsValidationMap.put("coApplicant1Email",coApplicantPrimaryMobileNumber);


        // Carries coApplicant1Email. The object is stored under coApplicant1FirstName with id
        // 276210.
        CustomField coApplicantFirstName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1Email","Co Applicant Email");
        coApplicantFirstName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(coApplicantFirstName,EDITTEXT,60,1);
        coApplicantFirstName.setInputType(ALPHABETS);
        coApplicantFirstName.setIsEditable(true);
        coApplicantFirstName.setHasCollectionId(true);
        coApplicantFirstName.setRequired(false);

        customFieldsValidationMap.put("coApplicant1FirstName",coApplicantFirstName);



        // The local coApplicantEmail is stored under coApplicant1MiddleName with id 279000.
        CustomField coApplicantEmail=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1FirstName","Co Applicant First Name");
        coApplicantEmail.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(coApplicantEmail,EDITTEXT,60,1);
        coApplicantEmail.setInputType(ALPHABETS);
        coApplicantEmail.setIsEditable(true);
        coApplicantEmail.setHasCollectionId(true);
        coApplicantEmail.setRequired(false);

        customFieldsValidationMap.put("coApplicant1MiddleName",coApplicantEmail);



        // Carries coApplicant1MiddleName. The object is stored under coApplicant1LastName with id
        // 281790.
        CustomField coApplicantMiddleName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1MiddleName","Co Applicant Middle Name");
        coApplicantMiddleName.setId(id++*GET_UNIQUE_ID);
        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(coApplicantMiddleName,EDITTEXT,60,1);
        UiHelper.setInputTypeEditableCollectionId(coApplicantMiddleName,ALPHABETS,true,true);


        customFieldsValidationMap.put("coApplicant1LastName",coApplicantMiddleName);


        // Carries coApplicant1LastName. The object becomes the coApplicant1MaritalStatus radio
        // field with id 284580.
        CustomField coApplicantLastName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1LastName","Co Applicant Last Name");
        coApplicantLastName.setId(id++*GET_UNIQUE_ID);
        coApplicantLastName.setFieldType(RADIOGROUP);
        radioButtonNAme=new ArrayList<>();
        radioButtonNAme.add("Married");
        radioButtonNAme.add("Single");
        radioButtonNAme.add("Divorced");
        radioButtonNAme.add("Widow");
        // Widower is the fifth choice and appears only in the co-applicant list.
        radioButtonNAme.add("Widower");

        coApplicantLastName.setRadiobuttonNames(radioButtonNAme);
        coApplicantLastName.setIsEditable(true);
        coApplicantLastName.setHasCollectionId(true);
        coApplicantLastName.setInputType(RADIOGROUP);

        customFieldsValidationMap.put("coApplicant1MaritalStatus",coApplicantLastName);



        // Carries coApplicant1MaritalStatus. The object is stored under coApplicant1ZipCode with
        // id 287370, six digits.
        CustomField coApplicantMaritalStatus=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1MaritalStatus","Co Applicant Marital Status");
        coApplicantMaritalStatus.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(coApplicantMaritalStatus,EDITTEXT,6,6);
        coApplicantMaritalStatus.setInputType(NUMBER);
        coApplicantMaritalStatus.setIsEditable(true);
        coApplicantMaritalStatus.setHasCollectionId(true);
        coApplicantMaritalStatus.setMinMessage("Pincode should have at least 6 digits.");

        customFieldsValidationMap.put("coApplicant1ZipCode",coApplicantMaritalStatus);

        // Carries coApplicant1ZipCode. The object becomes the coApplicant1DateOfBirth date field
        // with id 290160.
        CustomField coApplicantZipCode=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1ZipCode","Co Applicant Pin Code");
        coApplicantZipCode.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(coApplicantZipCode,DATE,20,10);
        UiHelper.setInputTypeEditableCollectionId(coApplicantZipCode,DATEPICKER,true,true);

        customFieldsValidationMap.put("coApplicant1DateOfBirth",coApplicantZipCode);


        // Carries coApplicant1DateOfBirth. The object becomes the coApplicant1IdType spinner with
        // id 292950.
        CustomField coApplicantDateOfBirth=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1DateOfBirth","Co Applicant Date of Birth");
        coApplicantDateOfBirth.setId(id++*GET_UNIQUE_ID);
        coApplicantDateOfBirth.setFieldType(SPINNER);
        coApplicantDateOfBirth.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(coApplicantDateOfBirth,SPINNER,true,"coApplicant1IdType");
        // coApplicant1IdType shares idTypeListWithId with the applicant's idType picker.
        spinnerMap.put("coApplicant1IdType",idTypeListWithId);

        customFieldsValidationMap.put("coApplicant1IdType",coApplicantDateOfBirth);




        // Carries coApplicant1IdType. The object is stored under coApplicant1IdNumber with id
        // 295740, with lengths set by direct setters.
        CustomField coApplicantIdNumber=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1IdType","Co Applicant ID Type");
         coApplicantIdNumber.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        coApplicantIdNumber.setFieldType(EDITTEXT);
        coApplicantIdNumber.setMaxLength(15);
        coApplicantIdNumber.setHasCollectionId(true);
        coApplicantIdNumber.setMinLength(1);
        coApplicantIdNumber.setInputType(ALPHANUMERIC);
        coApplicantIdNumber.setIsEditable(true);

        customFieldsValidationMap.put("coApplicant1IdNumber",coApplicantIdNumber);

        // Carries coApplicant1IdNumber. The object is stored under coApplicant1UDIDNumber with id
        // 298530, twelve digits.
        CustomField coApplicantId=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1IdNumber","Co Applicant ID #");

        coApplicantId.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureFieldWithMessage(coApplicantId,EDITTEXT,12,12,
                "CoApplicant1 UID No should have minimum 12 digits");
        UiHelper.setInputTypeEditableCollectionId(coApplicantId,NUMBER,true,true);

        customFieldsValidationMap.put("coApplicant1UDIDNumber",coApplicantId);

        // Put directly because the next object comes from createSpinnerField.
        masterListForLabelIdLabelNameMap.put("coApplicant1UDIDNumber","Co Applicant UID No");

        // coApplicant1OccupationType is stored under its own key with id 301320, backed by
        // occupationListWithId.
        CustomField coApplicantDistrict=  UiHelper.createSpinnerField(spinnerMap,"coApplicant1OccupationType",occupationListWithId);
        coApplicantDistrict .setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(coApplicantDistrict,SPINNER,true,true);
        coApplicantDistrict.setInputType(SPINNER);
        customFieldsValidationMap.put("coApplicant1OccupationType",coApplicantDistrict);

        // Carries coApplicant1OccupationType. The object is stored under
        // coApplicant1ResidenceMonthlyRent with id 304110.
        CustomField coApplicantOccupationType=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1OccupationType","Co Applicant Occupation type");
        coApplicantOccupationType.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(coApplicantOccupationType,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableCollectionId(coApplicantOccupationType,NUMBER,true,true);

        customFieldsValidationMap.put("coApplicant1ResidenceMonthlyRent",coApplicantOccupationType);


        // Carries coApplicant1ResidenceMonthlyRent. The object is stored under
        // coApplicant1BusinessName with id 306900.
        CustomField coApplicantResidenceMonthlyRent=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1ResidenceMonthlyRent","Co Applicant Residence Monthly Rent ( in INR)");
        coApplicantResidenceMonthlyRent.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(coApplicantResidenceMonthlyRent,EDITTEXT,50,1);
        UiHelper.setInputTypeEditableCollectionId(coApplicantResidenceMonthlyRent,ALPHABETS,true,true);

        customFieldsValidationMap.put("coApplicant1BusinessName",coApplicantResidenceMonthlyRent);


        // Put directly because the next object comes from createSpinnerField.
        masterListForLabelIdLabelNameMap.put("coApplicant1BusinessName","Co Applicant Business Name");

        // coApplicant1BusinessType is stored under its own key with id 309690, backed by
        // businessTypeListWithId.
        CustomField coApplicantBusinessName=  UiHelper.createSpinnerField(spinnerMap,"coApplicant1BusinessType",businessTypeListWithId);
        coApplicantBusinessName.setId(id++*GET_UNIQUE_ID);
        UiHelper.setFieldTypeEditableCollectionId(coApplicantBusinessName,SPINNER,true,true);
        coApplicantBusinessName.setInputType(SPINNER);

        customFieldsValidationMap.put("coApplicant1BusinessType",coApplicantBusinessName);

        // Carries coApplicant1BusinessType. The object is stored under
        // coApplicant1YearsInCurrentBusiness with id 312480, and setRequired(true) is called on
        // it.
        CustomField coApplicantBusinessType=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1BusinessType","Co Applicant Business type");
        coApplicantBusinessType.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(coApplicantBusinessType,EDITTEXT,3,1);
        coApplicantBusinessType.setInputType(NUMBER);
        coApplicantBusinessType.setIsEditable(true);
        coApplicantBusinessType.setHasCollectionId(true);
        coApplicantBusinessType.setRequired(true);

        customFieldsValidationMap.put("coApplicant1YearsInCurrentBusiness",coApplicantBusinessType);

        // Carries coApplicant1YearsInCurrentBusiness. The object is stored under
        // coApplicant1MonthlyIncome with id 315270.
        CustomField coApplicantBusinessYearsInCurrentBusiness=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1YearsInCurrentBusiness","Co Applicant Years In Current Business");
        coApplicantBusinessYearsInCurrentBusiness.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(coApplicantBusinessYearsInCurrentBusiness,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableCollectionId(coApplicantBusinessYearsInCurrentBusiness,NUMBER,true,true);


        customFieldsValidationMap.put("coApplicant1MonthlyIncome",coApplicantBusinessYearsInCurrentBusiness);

        // Carries coApplicant1MonthlyIncome. The object becomes the coApplicant1IncomeFrequency
        // radio field with id 318060.
        CustomField coApplicantMonthlyIncome=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1MonthlyIncome","Co Applicant Monthly Income (In INR)");
        coApplicantMonthlyIncome.setId(id++*GET_UNIQUE_ID);
        coApplicantMonthlyIncome.setFieldType(RADIOGROUP);
        ArrayList<String>incomeFrequency=new ArrayList<>();
        incomeFrequency.add("Per Day");
        incomeFrequency.add("Per Month");
        incomeFrequency.add("Per Year");
        coApplicantMonthlyIncome.setRadiobuttonNames(incomeFrequency);
        coApplicantMonthlyIncome.setIsEditable(true);
        coApplicantMonthlyIncome.setHasCollectionId(true);
        coApplicantMonthlyIncome.setInputType(RADIOGROUP);

        customFieldsValidationMap.put("coApplicant1IncomeFrequency",coApplicantMonthlyIncome);
        // Put directly because the next object comes from createSpinnerField.
        masterListForLabelIdLabelNameMap.put("coApplicant1IncomeFrequency"
                ,"Co Applicant Income frequency");



        // The chained assignment makes both coApplicantBusinessOfficeOwnership and spinnerField
        // refer to one object. Setters called through spinnerField change this field until
        // spinnerField is reassigned. The id is 320850.
        CustomField coApplicantBusinessOfficeOwnership=  spinnerField=  UiHelper.createSpinnerField(spinnerMap,"coApplicant1BusinessOfficeOwnership",
                businessOfficeOwnershipListWithId);
        coApplicantBusinessOfficeOwnership.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(coApplicantBusinessOfficeOwnership,SPINNER,true,true);
        coApplicantBusinessOfficeOwnership.setInputType(SPINNER);
        coApplicantBusinessOfficeOwnership.setTag("coApplicant1BusinessOfficeOwnership");

        customFieldsValidationMap.put("coApplicant1BusinessOfficeOwnership",coApplicantBusinessOfficeOwnership);

        masterListForLabelIdLabelNameMap.put("coApplicant1BusinessOfficeOwnership","Co Applicant Business Office Ownership");




        // Same chained assignment: spinnerField now also refers to coApplicant1ResidenceOwnership,
        // which gets id 323640.
        CustomField coApplicantResidenceOwnerShip=  spinnerField=  UiHelper.createSpinnerField(spinnerMap,"coApplicant1ResidenceOwnership",
                residenceOwnerShipListWithId);
        coApplicantResidenceOwnerShip.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(coApplicantResidenceOwnerShip,SPINNER,true,true);
        coApplicantResidenceOwnerShip.setInputType(SPINNER);
        coApplicantResidenceOwnerShip.setTag("coApplicant1ResidenceOwnership");


        customFieldsValidationMap.put("coApplicant1ResidenceOwnership",coApplicantResidenceOwnerShip);

        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceOwnership",
                "Co Applicant Residence Ownership");

        // coApplicant1ResidenceType is stored under its own key with id 326430, backed by
        // residenceTypeListWithId.
        spinnerFIeld2=  UiHelper.createSpinnerField(spinnerMap,"coApplicant1ResidenceType",residenceTypeListWithId);
        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);

        spinnerFIeld2.setFieldType(SPINNER);
        spinnerFIeld2.setHasCollectionId(true);
        spinnerFIeld2.setIsEditable(true);
        spinnerFIeld2.setInputType(SPINNER);
        customFieldsValidationMap.put("coApplicant1ResidenceType",spinnerFIeld2);

        // Carries coApplicant1ResidenceType. The object is stored under
        // coApplicant1YearsAtResidence with id 329220.
        CustomField coApplicantResidenceType=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1ResidenceType","Co Applicant Residence type");
        coApplicantResidenceType.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(coApplicantResidenceType,EDITTEXT,3,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(coApplicantResidenceType,NUMBER,true,true,true);



        customFieldsValidationMap.put("coApplicant1YearsAtResidence",coApplicantResidenceType);
        masterListForLabelIdLabelNameMap.put("coApplicant1YearsAtResidence","Co Applicant Years at Residence");

        // This setter runs after the put, yet the map sees it, because the map holds the same
        // object reference.
        coApplicantResidenceType.setHasCollectionId(true);
        // A constructor-made object, so no label call comes with it. The label for
        // coApplicant1ResidenceAddressLine1 travels on the next createLabelledField call.
        CustomField coApplicantYearsAtResidence=new CustomField();
        // coApplicant1ResidenceAddressLine1 gets id 119*2790 = 332010.
        coApplicantYearsAtResidence.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(coApplicantYearsAtResidence,EDITTEXT,160,1);
        UiHelper.setInputTypeEditableCollectionId(coApplicantYearsAtResidence,TEXT,true,true);

        customFieldsValidationMap.put("coApplicant1ResidenceAddressLine1",coApplicantYearsAtResidence);

        // Carries coApplicant1ResidenceAddressLine1. The object is stored under
        // coApplicant1ResidenceAddressLine2 with id 334800.
        CustomField coApplicantResidenceAddressLine1=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"coApplicant1ResidenceAddressLine1","Co Applicant Residence Address Line 1");
        coApplicantResidenceAddressLine1.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(coApplicantResidenceAddressLine1,EDITTEXT,160,1);
        UiHelper.setInputTypeEditableCollectionId(coApplicantResidenceAddressLine1,TEXT,true,true);

        customFieldsValidationMap.put("coApplicant1ResidenceAddressLine2",coApplicantResidenceAddressLine1);


        // Carries coApplicant1ResidenceAddressLine2. The object becomes the
        // coApplicant1ResidenceArea spinner with id 337590.
        CustomField coApplicantResidenceAddressLine2=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1ResidenceAddressLine2","Co Applicant Residence Address Line 2");
        coApplicantResidenceAddressLine2.setId(id++*GET_UNIQUE_ID);
        coApplicantResidenceAddressLine2.setFieldType(SPINNER);
        coApplicantResidenceAddressLine2.setIsEditable(true);
        coApplicantResidenceAddressLine2.setInputType(SPINNER);
        coApplicantResidenceAddressLine2.setTag("coApplicant1ResidenceArea");
        coApplicantResidenceAddressLine2.setIsEditable(true);
        coApplicantResidenceAddressLine2.setHasCollectionId(true);

        customFieldsValidationMap.put("coApplicant1ResidenceArea",coApplicantResidenceAddressLine2);

        // Put directly because the next object comes from createSpinnerField.
        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceArea","Co Applicant Residence Area");

        // Hands areaForCoApplicantResidencePinCodeWIthId over with coApplicant1ResidenceArea. The
        // returned object becomes the coApplicant1ResidenceLandMark text field with id 340380.
        CustomField coApplicantResidenceArea=  UiHelper.createSpinnerField(spinnerMap,"coApplicant1ResidenceArea",areaForCoApplicantResidencePinCodeWIthId);
        coApplicantResidenceArea.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(coApplicantResidenceArea,EDITTEXT,75,1);
        UiHelper.setInputTypeEditableCollectionId(coApplicantResidenceArea,TEXT,true,true);

        customFieldsValidationMap.put("coApplicant1ResidenceLandMark",coApplicantResidenceArea);

        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceLandMark","Co Applicant Residence Land Mark");

        // coApplicant1ResidenceState is stored under its own key with id 343170, backed by
        // stateListWithId.
        spinnerFIeld2=   UiHelper.createSpinnerField(spinnerMap,"coApplicant1ResidenceState",stateListWithId);
        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(spinnerFIeld2,SPINNER,true,true);
        spinnerFIeld2.setInputType(SPINNER);
        spinnerFIeld2.setTag("coApplicant1ResidenceState");
        customFieldsValidationMap.put("coApplicant1ResidenceState",spinnerFIeld2);
        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceState","Co Applicant Residence State");


        // coApplicant1ResidenceCity is stored under its own key with id 345960, backed by
        // cityListWithId.
        spinnerFIeld2=  UiHelper.createSpinnerField(spinnerMap,"coApplicant1ResidenceCity",cityListWithId);
        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(spinnerFIeld2,SPINNER,true,true);
        spinnerFIeld2.setInputType(SPINNER);
        spinnerFIeld2.setTag("coApplicant1ResidenceCity");
        customFieldsValidationMap.put("coApplicant1ResidenceCity",spinnerFIeld2);
        masterListForLabelIdLabelNameMap.put("coApplicant1ResidenceCity","Co Applicant Residence City");

        // coApplicant1ResidenceCountry is stored under its own key with id 348750, backed by
        // countryListWithId.
        spinnerFIeld2=  UiHelper.createSpinnerField(spinnerMap,"coApplicant1ResidenceCountry",countryListWithId);

        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(spinnerFIeld2,SPINNER,true,true);
        spinnerFIeld2.setInputType(SPINNER);
        spinnerFIeld2.setTag("coApplicant1ResidenceCountry");
        customFieldsValidationMap.put("coApplicant1ResidenceCountry",spinnerFIeld2);


        // Carries coApplicant1ResidenceCountry. The object is stored under
        // coApplicant1ResidenceZipCode with id 351540, six digits.
        CustomField coApplicantCountry=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1ResidenceCountry","Co Applicant Residence Country");

        coApplicantCountry.setId(id++*GET_UNIQUE_ID);


        UiHelper.configureField(coApplicantCountry,EDITTEXT,6,6);
        coApplicantCountry.setInputType(NUMBER);
        coApplicantCountry.setIsEditable(true);
        coApplicantCountry.setHasCollectionId(true);
        coApplicantCountry.setTag("coApplicant1ResidenceZipCode");

        coApplicantCountry.setMinMessage("Pincode should have at least 6 digits.");
        customFieldsValidationMap.put("coApplicant1ResidenceZipCode",coApplicantCountry);



        // Carries coApplicant1ResidenceZipCode. The object is stored under
        // coApplicant1OfficeAddressLine1 with id 354330.
        CustomField coAppliantResidenceZipCode=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1ResidenceZipCode","Co Applicant Residence Pin code");

        coAppliantResidenceZipCode.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(coAppliantResidenceZipCode,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableCollectionId(coAppliantResidenceZipCode,ALPHANUMERIC,true,true);

        customFieldsValidationMap.put("coApplicant1OfficeAddressLine1",coAppliantResidenceZipCode);



        // Carries coApplicant1OfficeAddressLine1. The object is stored under
        // coApplicant1OfficeAddressLine2 with id 357120.
        CustomField coApplicantResidenceOfficeAddressLine1=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1OfficeAddressLine1","Co Applicant Office Address Line 1");

        coApplicantResidenceOfficeAddressLine1.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(coApplicantResidenceOfficeAddressLine1,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableCollectionId(coApplicantResidenceOfficeAddressLine1,ALPHANUMERIC,true,true);

        customFieldsValidationMap.put("coApplicant1OfficeAddressLine2",coApplicantResidenceOfficeAddressLine1);

        // Carries coApplicant1OfficeAddressLine2. The object is stored under
        // coApplicant1OfficeLandMark with id 359910.
        CustomField coApplicantResidenceOfficeAddressLine2=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1OfficeAddressLine2","Co Applicant Office Address Line 2");

        coApplicantResidenceOfficeAddressLine2.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(coApplicantResidenceOfficeAddressLine2,EDITTEXT,50,1);
        UiHelper.setInputTypeEditableCollectionId(coApplicantResidenceOfficeAddressLine2,ALPHANUMERIC,true,true);

        customFieldsValidationMap.put("coApplicant1OfficeLandMark",
                coApplicantResidenceOfficeAddressLine2);

        // Carries coApplicant1OfficeLandMark. The object becomes the AUTOCOMPLETETEXT field for
        // coApplicant1OfficeArea with id 362700.
        CustomField coApplicantResidenceOfficeLandMark=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1OfficeLandMark","Co Applicant Office Land Mark");
        coApplicantResidenceOfficeLandMark.setId(id++*GET_UNIQUE_ID);
        coApplicantResidenceOfficeLandMark.setFieldType(AUTOCOMPLETETEXT);
        coApplicantResidenceOfficeLandMark.setMaxLength(75);
        coApplicantResidenceOfficeLandMark.setMinLength(1);
        UiHelper.setInputTypeEditableCollectionId(coApplicantResidenceOfficeLandMark,ALPHANUMERIC,true,true);

        customFieldsValidationMap.put("coApplicant1OfficeArea", coApplicantResidenceOfficeLandMark);

        // Carries coApplicant1OfficeArea. The object is stored under coApplicant1Pincode with id
        // 365490, six digits.
        CustomField coApplicantResidenceOfficeArea=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1OfficeArea","Co Applicant Office Area");
        coApplicantResidenceOfficeArea.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(coApplicantResidenceOfficeArea,EDITTEXT,6,6);
        coApplicantResidenceOfficeArea.setInputType(NUMBER);
        coApplicantResidenceOfficeArea.setHasCollectionId(true);
        coApplicantResidenceOfficeArea.setIsEditable(true);
        coApplicantResidenceOfficeArea.setMinMessage("Office Pin Code should have at least 6 digits.");
        customFieldsValidationMap.put("coApplicant1Pincode", coApplicantResidenceOfficeArea);
        masterListForLabelIdLabelNameMap.put("coApplicant1Pincode","Co Applicant Office Pin Code");

        // Chained assignment again: spinnerField now also refers to coApplicant1City, id 368280,
        // backed by cityListWithId.
        CustomField coApplicantResidenceOfficePinCode=  spinnerField=  UiHelper.createSpinnerField(spinnerMap,
                "coApplicant1City",cityListWithId);
        coApplicantResidenceOfficePinCode.setId(id++*GET_UNIQUE_ID);
        coApplicantResidenceOfficePinCode.setFieldType(SPINNER);
        coApplicantResidenceOfficePinCode.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(coApplicantResidenceOfficePinCode,SPINNER,true,"coApplicant1City");
        customFieldsValidationMap.put("coApplicant1City",coApplicantResidenceOfficePinCode);

        masterListForLabelIdLabelNameMap.put("coApplicant1City","Co Applicant Office City");

        // coApplicant1State gets id 371070 and the shared stateListWithId.
        spinnerFIeld2=  UiHelper.createSpinnerField(spinnerMap,"coApplicant1State",stateListWithId);
        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);
        UiHelper.setFieldTypeEditableCollectionId(spinnerFIeld2,SPINNER,true,true);
        spinnerFIeld2.setInputType(SPINNER);
        spinnerFIeld2.setTag("coApplicant1State");
        customFieldsValidationMap.put("coApplicant1State",spinnerFIeld2);
        masterListForLabelIdLabelNameMap.put("coApplicant1State","Co Applicant Office State");

        // coApplicant1Country gets id 373860 and the shared countryListWithId.
        spinnerFIeld2=  UiHelper.createSpinnerField(spinnerMap,"coApplicant1Country",countryListWithId);
        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);
        UiHelper.setFieldTypeEditableCollectionId(spinnerFIeld2,SPINNER,true,true);
        spinnerFIeld2.setInputType(SPINNER);
        spinnerFIeld2.setTag("coApplicant1Country");
        customFieldsValidationMap.put("coApplicant1Country",spinnerFIeld2);
        masterListForLabelIdLabelNameMap.put("coApplicant1Country","Co Applicant Office Country");

        // coApplicant1BankName gets id 376650 and shares bankNameListWithId with bankName.
        spinnerFIeld2=  UiHelper.createSpinnerField(spinnerMap,"coApplicant1BankName",bankNameListWithId);
        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);
        UiHelper.setFieldTypeEditableCollectionId(spinnerFIeld2,SPINNER,true,true);
        spinnerFIeld2.setInputType(SPINNER);
        spinnerFIeld2.setTag("coApplicant1BankName");
        customFieldsValidationMap.put("coApplicant1BankName",spinnerFIeld2);



        // Carries coApplicant1BankName. The object is stored under coApplicant1BankAccountNo with
        // id 379440.
        CustomField coApplicantResidenceBankName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1BankName","Co Applicant Bank Name");

        coApplicantResidenceBankName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(coApplicantResidenceBankName,EDITTEXT,20,1);
        UiHelper.setInputTypeEditableCollectionId(coApplicantResidenceBankName,ALPHANUMERIC,true,true);

        customFieldsValidationMap.put("coApplicant1BankAccountNo",coApplicantResidenceBankName);
        masterListForLabelIdLabelNameMap.put("coApplicant1BankAccountNo","Co Applicant Bank Account No");




        // coApplicant1BankAccountType gets id 382230 and shares bankAccountTypeListWithId.
        spinnerFIeld2=  UiHelper.createSpinnerField(spinnerMap,"coApplicant1BankAccountType",bankAccountTypeListWithId);
        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);
        spinnerFIeld2.setHasCollectionId(true);
        spinnerFIeld2.setFieldType(SPINNER);
        spinnerFIeld2.setIsEditable(true);
        spinnerFIeld2.setInputType(SPINNER);
        spinnerFIeld2.setTag("coApplicant1BankAccountType");
        customFieldsValidationMap.put("coApplicant1BankAccountType",spinnerFIeld2);
        // Carries coApplicant1BankAccountType. The object is stored under nameOfFirstFamilyMember
        // with id 385020.
        CustomField coAppliantBankAccount=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1BankAccountType","Co Applicant Bank Account Type");

        coAppliantBankAccount.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(coAppliantBankAccount,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(coAppliantBankAccount,ALPHABETS,true,false,true);
        customFieldsValidationMap.put("nameOfFirstFamilyMember",coAppliantBankAccount);


        // Carries the Name of First Family Member label and returns the relation names for that
        // member.
        ArrayList<String> memberNames=UiHelper.createLabelledSpinnerItems(masterListForLabelIdLabelNameMap,
                "nameOfFirstFamilyMember","Name of First Family Member","Select","Daughter");
        relationOfFirstFamilyMemberListWithId=UiHelper.appendLastItems(memberNames,"Mother","Father");
        for (String memberName:memberNames){
            GenericSpinnerData memberNameData=  UiHelper.createSpinnerData("",memberName);
            relationOfFirstFamilyMemberListWithId.add(memberNameData);
        }


        // relationOfFirstFamilyMember is stored under its own key with id 387810.
        spinnerField=  UiHelper.createSpinnerField(spinnerMap,"relationOfFirstFamilyMember",
                relationOfFirstFamilyMemberListWithId);
        spinnerField.setId(id++*GET_UNIQUE_ID);
        spinnerField.setFieldType(SPINNER);
        spinnerField.setIsEditable(true);
        spinnerField.setInputType(SPINNER);
        spinnerField.setHasCollectionId(true);

        customFieldsValidationMap.put("relationOfFirstFamilyMember",spinnerField);

        // Carries the label for relationOfFirstFamilyMember and returns the sex names for that
        // member.
        ArrayList<String> sexOfFirstFamilyMemberList=UiHelper.createLabelledSpinnerItems(masterListForLabelIdLabelNameMap,
                "relationOfFirstFamilyMember","Relation of First Family Member","Select",
                "Male");
        sexOfFirstFamilyMemberListWithId=UiHelper.appendLastItems(sexOfFirstFamilyMemberList,
                "Female","Others");

        for (String sex:sexOfFirstFamilyMemberList){
            GenericSpinnerData sexData=  UiHelper.createSpinnerData("",sex);
            sexOfFirstFamilyMemberListWithId.add(sexData);
        }

        // sexOfFirstFamilyMember is stored under its own key with id 390600.
        spinnerFIeld2=  UiHelper.createSpinnerField(spinnerMap,"sexOfFirstFamilyMember",
                sexOfFirstFamilyMemberListWithId);
        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);
        UiHelper.setFieldTypeEditableCollectionId(spinnerFIeld2,SPINNER,true,true);
        spinnerFIeld2.setInputType(SPINNER);
        customFieldsValidationMap.put("sexOfFirstFamilyMember",spinnerFIeld2);


        // Carries sexOfFirstFamilyMember. The object is stored under ageOfFirstFamilyMember with
        // id 393390, limited to 3.
        CustomField sexOfFirstFamilyMember=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "sexOfFirstFamilyMember","Sex of First Family Member");

        sexOfFirstFamilyMember.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(sexOfFirstFamilyMember,EDITTEXT,3,1);
        sexOfFirstFamilyMember.setInputType(NUMBER);
        sexOfFirstFamilyMember.setIsEditable(true);
        sexOfFirstFamilyMember.setHasCollectionId(true);
        sexOfFirstFamilyMember.setRequired(false);

        customFieldsValidationMap.put("ageOfFirstFamilyMember",sexOfFirstFamilyMember);

        // Put directly because the next object comes from createSpinnerField.
        masterListForLabelIdLabelNameMap.put("ageOfFirstFamilyMember","Age of First Family Member");

        // occupationOfFirstFamilyMember is stored under its own key with id 396180, backed by
        // occupationOfFirstFamilyMemberID.
        spinnerFIeld2=  UiHelper.createSpinnerField(spinnerMap,"occupationOfFirstFamilyMember",
                occupationOfFirstFamilyMemberID);
        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);
        UiHelper.setFieldTypeEditableCollectionId(spinnerFIeld2,SPINNER,true,true);
        spinnerFIeld2.setInputType(SPINNER);
        customFieldsValidationMap.put("occupationOfFirstFamilyMember",spinnerFIeld2);


        masterListForLabelIdLabelNameMap.put("occupationOfFirstFamilyMember","Occupation of First Family Member");

        // educationOfFirstFamilyMember gets id 398970 and shares
        // educationalQualificationListWithId.
        spinnerFIeld2=  UiHelper.createSpinnerField(spinnerMap,"educationOfFirstFamilyMember",
                educationalQualificationListWithId);
        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);

        spinnerFIeld2.setFieldType(SPINNER);
        spinnerFIeld2.setHasCollectionId(true);
        spinnerFIeld2.setIsEditable(true);
        spinnerFIeld2.setInputType(SPINNER);
        customFieldsValidationMap.put("educationOfFirstFamilyMember",spinnerFIeld2);


        // Carries educationOfFirstFamilyMember. The object is stored under
        // incomeOfFirstFamilyMember with id 401760.
        CustomField educationOfFirstFamilyMember=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "educationOfFirstFamilyMember","Education of First Family Member");

        educationOfFirstFamilyMember.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(educationOfFirstFamilyMember,EDITTEXT,10,1);
        educationOfFirstFamilyMember.setInputType(NUMBER);
        educationOfFirstFamilyMember.setIsEditable(true);
        educationOfFirstFamilyMember.setHasCollectionId(true);
        educationOfFirstFamilyMember.setRequired(false);

        customFieldsValidationMap.put("incomeOfFirstFamilyMember",educationOfFirstFamilyMember);

        masterListForLabelIdLabelNameMap.put("incomeOfFirstFamilyMember","Income of First Family Member ( in INR)");

        // existingLoan1Type gets id 404550 and shares existingLoanTypeListWithId with
        // existingLoan2Type.
        spinnerFIeld2=  UiHelper.createSpinnerField(spinnerMap,"existingLoan1Type",
                existingLoanTypeListWithId);
        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);

        spinnerFIeld2.setFieldType(SPINNER);
        spinnerFIeld2.setIsEditable(true);
        spinnerFIeld2.setInputType(SPINNER);
        customFieldsValidationMap.put("existingLoan1Type",spinnerFIeld2);

        // Carries existingLoan1Type. The object is stored under existingLoan1AccountNo with id
        // 407340.
        CustomField existingLoan=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "existingLoan1Type","Existing Loan 1 : Type");

        existingLoan.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(existingLoan,EDITTEXT,20,1);
        UiHelper.setInputTypeEditableRequired(existingLoan,NUMBER,true,false);

        customFieldsValidationMap.put("existingLoan1AccountNo",existingLoan);

        // Carries existingLoan1AccountNo. The object is stored under
        // existingLoan1AmountOutstanding with id 410130.
        CustomField firstExistingLoan1AccountNo=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "existingLoan1AccountNo","Existing Loan 1 : Account No");

        firstExistingLoan1AccountNo.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(firstExistingLoan1AccountNo,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequired(firstExistingLoan1AccountNo,NUMBER,true,false);

        customFieldsValidationMap.put("existingLoan1AmountOutstanding",firstExistingLoan1AccountNo);

        // Carries existingLoan1AmountOutstanding. The object is stored under
        // existingLoan1TenureRemaining with id 412920.
        CustomField firstExistingLoan1AmountOutStanding=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "existingLoan1AmountOutstanding","Existing Loan 1 : Amount Outstanding (in INR)");

        firstExistingLoan1AmountOutStanding.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(firstExistingLoan1AmountOutStanding,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequired(firstExistingLoan1AmountOutStanding,NUMBER,true,false);

        customFieldsValidationMap.put("existingLoan1TenureRemaining",firstExistingLoan1AmountOutStanding);

        // Carries existingLoan1TenureRemaining. The object is stored under existingLoan1EMI with
        // id 415710.
        CustomField firstExistingLoan1TenureRemaining=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "existingLoan1TenureRemaining","Existing Loan 1 : Tenure Remaining ( in months)");

        firstExistingLoan1TenureRemaining.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(firstExistingLoan1TenureRemaining,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequired(firstExistingLoan1TenureRemaining,NUMBER,true,false);

        customFieldsValidationMap.put("existingLoan1EMI",firstExistingLoan1TenureRemaining);

        // Carries existingLoan1EMI. The object is stored under existingLoan1Cycle with id 418500,
        // limited to 2 characters.
        CustomField firstExistingLoan1EMI=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "existingLoan1EMI","Existing Loan 1 : EMI (in INR)");

        firstExistingLoan1EMI.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(firstExistingLoan1EMI,EDITTEXT,2,1);
        UiHelper.setInputTypeEditableRequired(firstExistingLoan1EMI,NUMBER,true,false);

        customFieldsValidationMap.put("existingLoan1Cycle",firstExistingLoan1EMI);

        // Put directly because the next object comes from createSpinnerField.
        masterListForLabelIdLabelNameMap.put("existingLoan1Cycle","Existing Loan 1 : Cycle");






        // Loan 2 repeats loan 1 key for key and length for length. existingLoan2Type gets id
        // 421290.
        spinnerFIeld2=  UiHelper.createSpinnerField(spinnerMap,"existingLoan2Type",
                existingLoanTypeListWithId);
        spinnerFIeld2.setId(id++*GET_UNIQUE_ID);

        spinnerFIeld2.setFieldType(SPINNER);
        spinnerFIeld2.setIsEditable(true);
        spinnerFIeld2.setInputType(SPINNER);
        customFieldsValidationMap.put("existingLoan2Type",spinnerFIeld2);

        CustomField secondExisitingLoanType=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "existingLoan2Type","Existing Loan 2 : Type");

        // existingLoan2AccountNo gets id 424080.
        secondExisitingLoanType.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(secondExisitingLoanType,EDITTEXT,20,1);
        UiHelper.setInputTypeEditableRequired(secondExisitingLoanType,NUMBER,true,false);

        customFieldsValidationMap.put("existingLoan2AccountNo",secondExisitingLoanType);

        CustomField secondExisitingLoanAccountNo=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "existingLoan2AccountNo","Existing Loan 2 : Account No");

        secondExisitingLoanAccountNo.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(secondExisitingLoanAccountNo,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequired(secondExisitingLoanAccountNo,NUMBER,true,false);

        customFieldsValidationMap.put("existingLoan2AmountOutstanding",secondExisitingLoanAccountNo);

        CustomField secondExisitingLoanAmoutOutStanding=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "existingLoan2AmountOutstanding","Existing Loan 2 : Amount Outstanding (in INR)");

        secondExisitingLoanAmoutOutStanding.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(secondExisitingLoanAmoutOutStanding,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequired(secondExisitingLoanAmoutOutStanding,NUMBER,true,false);

        customFieldsValidationMap.put("existingLoan2TenureRemaining",secondExisitingLoanAmoutOutStanding);

        CustomField secondExisitingLoan2TenureRemaining=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "existingLoan2TenureRemaining","Existing Loan 2 : Tenure Remaining ( in months)");

        secondExisitingLoan2TenureRemaining.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(secondExisitingLoan2TenureRemaining,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequired(secondExisitingLoan2TenureRemaining,NUMBER,true,false);

        customFieldsValidationMap.put("existingLoan2EMI",secondExisitingLoan2TenureRemaining);

        CustomField secondExisitingLoan2EMI=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "existingLoan2EMI","Existing Loan 2 : EMI (in INR)");

        // existingLoan2Cycle gets id 156*2790 = 435240.
        secondExisitingLoan2EMI.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(secondExisitingLoan2EMI,EDITTEXT,2,1);
        UiHelper.setInputTypeEditableRequired(secondExisitingLoan2EMI,NUMBER,true,false);

        customFieldsValidationMap.put("existingLoan2Cycle",secondExisitingLoan2EMI);

        masterListForLabelIdLabelNameMap.put("existingLoan2Cycle","Existing Loan 2 : Cycle");


        // These labels are put directly, in bulk. Several are for keys whose fields are only
        // created in the chained section below.
        masterListForLabelIdLabelNameMap.put("guarantorZipCode","Guarantor Pin Code");
        masterListForLabelIdLabelNameMap.put("uploadDocuments","Upload Documents");
        masterListForLabelIdLabelNameMap.put("nameOfInsuredCompany","Name of Insured Company");
        // natureOfWork and natureOfBusiness both get the label Nature of Business.
        masterListForLabelIdLabelNameMap.put("natureOfWork","Nature of Business");
        masterListForLabelIdLabelNameMap.put("emiratesIdCard","Emirates Id Card");
        masterListForLabelIdLabelNameMap.put("employeeName","Employee Name");
        masterListForLabelIdLabelNameMap.put("sourceOfFund","Source of Fund");
        masterListForLabelIdLabelNameMap.put("dLPlaceofIssuance","Driving License Place of Issuance");
        masterListForLabelIdLabelNameMap.put("dLDateofIssuance","Driving License Date of Issuance");
        masterListForLabelIdLabelNameMap.put("dLNumber","Driving Licence Number");
        masterListForLabelIdLabelNameMap.put("isAgainstThirdParty","Insurance Against Third Party Liability");
        masterListForLabelIdLabelNameMap.put("isAgainstDamageAndThirdParty","Insurance Against Loss Damage And Third Party");
        masterListForLabelIdLabelNameMap.put("isEmployeeAbuDhabiVisa","Do u have employee holding abu dhabi visa");
        masterListForLabelIdLabelNameMap.put("isOfficeInAbuDhabi","Do u have office in abu dhabi ");
        masterListForLabelIdLabelNameMap.put("areaOfCoverRequested","Area Of Cover Requested");
        masterListForLabelIdLabelNameMap.put("annualTakeHome","Annual Take Home");
        masterListForLabelIdLabelNameMap.put("netMonthlySalary","Net Monthly Salary");
        masterListForLabelIdLabelNameMap.put("productVarient","Product variant");
        masterListForLabelIdLabelNameMap.put("nominee","Nominee");
        masterListForLabelIdLabelNameMap.put("isEmailAlerts","Email Alerts");
        masterListForLabelIdLabelNameMap.put("isSMSAlerts","SMS  Alerts ");
        masterListForLabelIdLabelNameMap.put("emirates","Emirates");
        masterListForLabelIdLabelNameMap.put("landMark","Land Mark");
        masterListForLabelIdLabelNameMap.put("country","Country");
        masterListForLabelIdLabelNameMap.put("vehicleYearOfManufacture","Vehicle Details:Year of manufacture");
        masterListForLabelIdLabelNameMap.put("vehicleColor","Color");
        masterListForLabelIdLabelNameMap.put("vehicleSeats","# Seats");
        masterListForLabelIdLabelNameMap.put("vehicleRegistrationNumber","Registration Number");
        masterListForLabelIdLabelNameMap.put("vehicleChassisNumber","Chassis number");
        masterListForLabelIdLabelNameMap.put("vehicleEngine","Engine");
        masterListForLabelIdLabelNameMap.put("vehicleCurrentValue","Current Value");
        masterListForLabelIdLabelNameMap.put("vehicleFinancedBy","Financed by");
        masterListForLabelIdLabelNameMap.put("vehicleInsuranceStartDate","Insurance start date");
        masterListForLabelIdLabelNameMap.put("vehicleInsuranceEndDate","Insurance end date");
        masterListForLabelIdLabelNameMap.put("isPersonNotInGoodHealth","Would any proposed insured person" +
                " have any cause to consider themselves not presently in good health");
        // healthDetails, healthInsuranceDetails, claimDetails and insuranceDeclinedDetails all
        // share the label If yes update details.
        masterListForLabelIdLabelNameMap.put("healthDetails","If yes update details");

        masterListForLabelIdLabelNameMap.put("isHealthInsurance","Do u curently hold or have previously held any medical/ health insurance");
        masterListForLabelIdLabelNameMap.put("healthInsuranceDetails","If yes update details");
        masterListForLabelIdLabelNameMap.put("isLodgedClaimes","Have u or any proposed insured person lodged any critical or major claims in tha last 3 years");
        masterListForLabelIdLabelNameMap.put("claimDetails","If yes update details");
        masterListForLabelIdLabelNameMap.put("isInsuranceDeclined","Have you been declined or cancelled insurance in the past ");
        masterListForLabelIdLabelNameMap.put("insuranceDeclinedDetails","If yes update details");
        masterListForLabelIdLabelNameMap.put("isSmokeOrChewTobacco","Smoke or chew Tobacco");
        masterListForLabelIdLabelNameMap.put("existingCardBankName","Exisiting Card Bank Name");
        masterListForLabelIdLabelNameMap.put("bankAccountUsedForSalary","Bank Account Used for Salary");
        masterListForLabelIdLabelNameMap.put("highestCreditLimitForExistingCard","Highest Credit Limit for Existing Card");
        masterListForLabelIdLabelNameMap.put("loanRequiredDate","Loan Required date");
        masterListForLabelIdLabelNameMap.put("customerType","Customer Type");
        masterListForLabelIdLabelNameMap.put("primaryId","Primary id");
        masterListForLabelIdLabelNameMap.put("reloanNo","Reloan No");
        masterListForLabelIdLabelNameMap.put("appFormNo","Application form No");
        masterListForLabelIdLabelNameMap.put("machineManufacturer","Machine manufacturer");
        masterListForLabelIdLabelNameMap.put("machineCost","Machine cost");
        masterListForLabelIdLabelNameMap.put("machineDealerName","Machine dealer name");
        masterListForLabelIdLabelNameMap.put("machineDealerContactPerson","Machine dealer contact person");
        masterListForLabelIdLabelNameMap.put("machineDealerContactMobileNo","Machine dealer contact mobile No");
        masterListForLabelIdLabelNameMap.put("machineDealerAddress","Machine dealer address");
        masterListForLabelIdLabelNameMap.put("immovablePropertyType","Immovable property type");
        masterListForLabelIdLabelNameMap.put("immovablePropertyMarketValue","Immovable property market value");
        masterListForLabelIdLabelNameMap.put("movablePropertyType","Movable property type");
        masterListForLabelIdLabelNameMap.put("movablePropertyMarketValue","Movable property market value");
        masterListForLabelIdLabelNameMap.put("groupMemberName","Group member name");
        masterListForLabelIdLabelNameMap.put("knownSince","Known since");
        masterListForLabelIdLabelNameMap.put("distancefromResidence","Distance from residence");
        masterListForLabelIdLabelNameMap.put("natureOfBusiness","Nature of Business");
        masterListForLabelIdLabelNameMap.put("commonRelative","Common relative");
        masterListForLabelIdLabelNameMap.put("relationship","Relationship");
        masterListForLabelIdLabelNameMap.put("mobileNo","Mobile No");
        masterListForLabelIdLabelNameMap.put("educationalQualification","Educational qualification");
        masterListForLabelIdLabelNameMap.put("bankAccountNumber","Bank Account Number");
        // bankAccountType was already given this same label. HashMap.put replaces it with equal
        // text.
        masterListForLabelIdLabelNameMap.put("bankAccountType","Bank Account Type");
        masterListForLabelIdLabelNameMap.put("memberName","Member name");
        masterListForLabelIdLabelNameMap.put("memberNoOfDependents","No.of Dependents");
        masterListForLabelIdLabelNameMap.put("relation","Relation");
        masterListForLabelIdLabelNameMap.put("sex","Sex");
        masterListForLabelIdLabelNameMap.put("age","Age");
        masterListForLabelIdLabelNameMap.put("occupation","Occupation");
        masterListForLabelIdLabelNameMap.put("education","Education");
        masterListForLabelIdLabelNameMap.put("occupationDetail","Occupation details");
        masterListForLabelIdLabelNameMap.put("yearsOfExperience","Years of Experience");
        masterListForLabelIdLabelNameMap.put("income","Income");
        masterListForLabelIdLabelNameMap.put("existingLoanType","Existing Loan Type");
        masterListForLabelIdLabelNameMap.put("existingLoanEMI","Existing Loan EMI");

        masterListForLabelIdLabelNameMap.put("otherExistingLoanType","Other Existing Loan Type");
        masterListForLabelIdLabelNameMap.put("otherExistingLoanAccountNo","Other Existing Loan Account No");
        masterListForLabelIdLabelNameMap.put("otherExistingLoanAmount","Other Existing Loan Amount");
        masterListForLabelIdLabelNameMap.put("otherExistingLoanTenor","Other Existing Loan Tenor");
        masterListForLabelIdLabelNameMap.put("otherExistingLoanEMI","Other Existing Loan EMI");


        // This Reference name label is replaced later by First Reference Name.
        masterListForLabelIdLabelNameMap.put("referenceName","Reference name");
        // This label is replaced later by Relation with First Reference.
        masterListForLabelIdLabelNameMap.put("referenceRelation","Reference Relation");
        masterListForLabelIdLabelNameMap.put("referenceContactNo","Reference Contact No");
        masterListForLabelIdLabelNameMap.put("referenceRemarks","Reference Remarks");


        masterListForLabelIdLabelNameMap.put("coApplicantDetail","Co Applicant detail");

       // The label call carries guarantorDetail, but the object is stored under
       // nameOfInsuredCompany with id 438030.
       CustomField guarantorDetail=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"guarantorDetail","Guarantor Detail");
       guarantorDetail.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(guarantorDetail,EDITTEXT,100,1);
        guarantorDetail.setInputType(ALPHABETS);
        guarantorDetail.setMinMessage("Please enter name of company");
        guarantorDetail.setIsEditable(true);
        customFieldsValidationMap.put("nameOfInsuredCompany",guarantorDetail);

        // natureOfBusiness, id 440820, gets no put of its own. It is handed to the next
        // createChainedField call with the key natureOfWork, together with the empty
        // natureOfBusinessOfList.
        CustomField natureOfBusiness=  UiHelper.createSpinnerField(spinnerMap,"natureOfWork",natureOfBusinessOfList);
        natureOfBusiness.setId(id++*GET_UNIQUE_ID);
        natureOfBusiness.setFieldType(SPINNER);
        natureOfBusiness.setIsEditable(true);
        natureOfBusiness.setInputType(SPINNER);


        // From here to guarantorDetails, fields are not put explicitly. Each one is passed with a
        // key to the next createChainedField call, which returns the object configured after it.
        // So the key in each call goes with the field configured just above it.
        CustomField emiratesID=  UiHelper.createChainedField(customFieldsValidationMap,"natureOfWork",
                natureOfBusiness);

        // emiratesID gets id 443610 and is handed over with emiratesIdCard. Both lengths are 15
        // and the message asks for 15 digits.
        emiratesID.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(emiratesID,EDITTEXT,15,15);
        emiratesID.setInputType(NUMBER);
        emiratesID.setMinMessage("Please Enter 15 Digit Emirates ID Number");
        emiratesID.setIsEditable(true);

        // emiratesIDCard gets id 446400 and is handed over with employeeName.
        CustomField emiratesIDCard=  UiHelper.createChainedField(customFieldsValidationMap,"emiratesIdCard",
                emiratesID);
        emiratesIDCard.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(emiratesIDCard,EDITTEXT,30,1);
        emiratesIDCard.setInputType(ALPHABETS);
        emiratesIDCard.setIsEditable(true);

        // spinnerField is reassigned to the returned object, id 449190, which is handed over with
        // sourceOfFund.
        spinnerField=  UiHelper.createChainedField(customFieldsValidationMap,
                "employeeName",emiratesIDCard);

        spinnerField.setId(id++*GET_UNIQUE_ID);
        spinnerField.setFieldType(SPINNER);
        spinnerField.setIsEditable(true);
        spinnerField.setInputType(SPINNER);


        // Java evaluates the argument, the old spinnerField, before assigning the result. The
        // sourceOfFund spinner is therefore handed over before the variable moves on to the
        // dLPlaceofIssuance field, id 451980.
        spinnerField=  UiHelper.createChainedField(customFieldsValidationMap,
                "sourceOfFund",spinnerField);

        spinnerField.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(spinnerField,EDITTEXT,50,1);
        spinnerField.setInputType(ALPHABETS);
        spinnerField.setIsEditable(true);




        // licensePlaceOfissuance gets id 454770 and is handed over with dLDateofIssuance as a date
        // field.
        CustomField licensePlaceOfissuance=  UiHelper.createChainedField(customFieldsValidationMap,
                "dLPlaceofIssuance",spinnerField);
        licensePlaceOfissuance.setId(id++*GET_UNIQUE_ID);

        UiHelper.configureField(licensePlaceOfissuance,DATE,20,10);
        licensePlaceOfissuance.setInputType(DATEPICKER);
        licensePlaceOfissuance.setIsEditable(true);




        // licenseDateOfissuance gets id 457560 and is handed over with dLNumber.
        CustomField licenseDateOfissuance=  UiHelper.createChainedField(customFieldsValidationMap,
                "dLDateofIssuance",licensePlaceOfissuance);
        licenseDateOfissuance.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(licenseDateOfissuance,EDITTEXT,50,1);
        licenseDateOfissuance.setInputType(ALPHANUMERIC);
        licenseDateOfissuance.setIsEditable(true);


        // licenseNumber gets id 460350 and is handed over with isAgainstThirdParty as a checkbox.
        CustomField licenseNumber=  UiHelper.createChainedField(customFieldsValidationMap,
                "dLNumber",licenseDateOfissuance);

        licenseNumber.setId(id++*GET_UNIQUE_ID);
        licenseNumber.setFieldType(CHECKBOX);
        licenseNumber.setIsEditable(true);
        licenseNumber.setInputType(CHECKBOX);

        // Handed over with isAgainstDamageAndThirdParty, id 463140.
        CustomField insuranceThirdPartyLibility=  UiHelper.createChainedField(customFieldsValidationMap,
                "isAgainstThirdParty",licenseNumber);

        insuranceThirdPartyLibility.setId(id++*GET_UNIQUE_ID);
        insuranceThirdPartyLibility.setFieldType(CHECKBOX);
        insuranceThirdPartyLibility.setIsEditable(true);
        insuranceThirdPartyLibility.setInputType(CHECKBOX);

        // Handed over with isEmployeeAbuDhabiVisa: a Yes/No radio field, id 465930.
        CustomField insuranceAgainstLossAndDamage=  UiHelper.createChainedField(customFieldsValidationMap,
                "isAgainstDamageAndThirdParty",insuranceThirdPartyLibility);

        insuranceAgainstLossAndDamage.setId(id++*GET_UNIQUE_ID);
        insuranceAgainstLossAndDamage.setFieldType(RADIOGROUP);
        List<String>options=new ArrayList<>();
        options.add(YES);
        options.add(NO);
        insuranceAgainstLossAndDamage.setRadiobuttonNames(options);
        insuranceAgainstLossAndDamage.setIsEditable(true);
        insuranceAgainstLossAndDamage.setInputType(RADIOGROUP);

        // Handed over with isOfficeInAbuDhabi, id 468720.
        CustomField doYouHaveEMployeeHoldingAbudhabiVisa=  UiHelper.createChainedField(customFieldsValidationMap,
                "isEmployeeAbuDhabiVisa",insuranceAgainstLossAndDamage);

        doYouHaveEMployeeHoldingAbudhabiVisa.setId(id++*GET_UNIQUE_ID);
        doYouHaveEMployeeHoldingAbudhabiVisa.setFieldType(RADIOGROUP);
        options=new ArrayList<>();
        options.add(YES);
        options.add(NO);
        doYouHaveEMployeeHoldingAbudhabiVisa.setRadiobuttonNames(options);
        doYouHaveEMployeeHoldingAbudhabiVisa.setIsEditable(true);
        doYouHaveEMployeeHoldingAbudhabiVisa.setInputType(RADIOGROUP);


        // Handed over with areaOfCoverRequested: a spinner, id 471510, matching the list earlier
        // handed over under that key.
        CustomField doYouHaveOfficesInAbuDhabi=  UiHelper.createChainedField(customFieldsValidationMap,
                "isOfficeInAbuDhabi",doYouHaveEMployeeHoldingAbudhabiVisa);

        doYouHaveOfficesInAbuDhabi.setId(id++*GET_UNIQUE_ID);
        doYouHaveOfficesInAbuDhabi.setFieldType(SPINNER);
        doYouHaveOfficesInAbuDhabi.setHasCollectionId(true);
        doYouHaveOfficesInAbuDhabi.setIsEditable(true);
        doYouHaveOfficesInAbuDhabi.setInputType(SPINNER);

        // Handed over with netMonthlySalary, id 474300, as NUMBER.
        CustomField areaOfCoverRequested=  UiHelper.createChainedField(customFieldsValidationMap,
                "areaOfCoverRequested",doYouHaveOfficesInAbuDhabi);

        areaOfCoverRequested.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(areaOfCoverRequested,EDITTEXT,10,1);
        areaOfCoverRequested.setInputType(NUMBER);
        areaOfCoverRequested.setIsEditable(true);


        // Handed over with productVarient: a spinner, id 477090.
        CustomField netMonthlySalaryField=  UiHelper.createChainedField(customFieldsValidationMap,
                "netMonthlySalary",areaOfCoverRequested);

        netMonthlySalaryField.setId(id++*GET_UNIQUE_ID);
        netMonthlySalaryField.setFieldType(SPINNER);
        netMonthlySalaryField.setIsEditable(true);
        netMonthlySalaryField.setInputType(SPINNER);


        // Handed over with nominee: a Yes/No radio field, id 479880.
        CustomField existingProductVarient=  UiHelper.createChainedField(customFieldsValidationMap,
                "productVarient",netMonthlySalaryField);

        existingProductVarient.setId(id++*GET_UNIQUE_ID);
        existingProductVarient.setFieldType(RADIOGROUP);
        options=new ArrayList<>();
        options.add(YES);
        options.add(NO);
        existingProductVarient.setRadiobuttonNames(options);
        existingProductVarient.setIsEditable(true);
        existingProductVarient.setInputType(RADIOGROUP);


        // Handed over with isEmailAlerts: a checkbox, id 482670.
        CustomField nominee=  UiHelper.createChainedField(customFieldsValidationMap,
                "nominee",existingProductVarient);

        nominee.setId(id++*GET_UNIQUE_ID);
        nominee.setFieldType(CHECKBOX);
        nominee.setIsEditable(true);
        nominee.setInputType(CHECKBOX);


        // Handed over with isSMSAlerts: a checkbox, id 485460.
        CustomField emailAlerts=  UiHelper.createChainedField(customFieldsValidationMap,
                "isEmailAlerts",nominee);

        emailAlerts.setId(id++*GET_UNIQUE_ID);
        emailAlerts.setFieldType(CHECKBOX);
        emailAlerts.setIsEditable(true);
        emailAlerts.setInputType(CHECKBOX);

        // Handed over with emirates: a spinner, id 488250, matching the emiratesListWithId entry.
        CustomField isSMSAlert=  UiHelper.createChainedField(customFieldsValidationMap,
                "isSMSAlerts",emailAlerts);

        isSMSAlert.setId(id++*GET_UNIQUE_ID);
        isSMSAlert.setFieldType(SPINNER);
        isSMSAlert.setIsEditable(true);
        isSMSAlert.setInputType(SPINNER);


        // Handed over with country: a spinner, id 491040.
        CustomField emiratesOptions=  UiHelper.createChainedField(customFieldsValidationMap,
                "emirates",isSMSAlert);
        emiratesOptions.setId(id++*GET_UNIQUE_ID);
        emiratesOptions.setFieldType(SPINNER);
        emiratesOptions.setIsEditable(true);
        emiratesOptions.setInputType(SPINNER);
        emiratesOptions.setHasCollectionId(true);


        // Handed over with vehicleBody, a key also used in an explicit put in the vehicle section
        // above. Id 493830.
        CustomField countryOptions=  UiHelper.createChainedField(customFieldsValidationMap,
                "country",emiratesOptions);

        countryOptions.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(countryOptions,EDITTEXT,50,1);
        countryOptions.setInputType(ALPHABETS);
        countryOptions.setIsEditable(true);

        // typeOfBody gets id 496620 and is handed over with vehicleYearOfManufacture as a date
        // field using 50 and 1.
        CustomField typeOfBody=  UiHelper.createChainedField(customFieldsValidationMap,
               "vehicleBody",countryOptions);

        typeOfBody.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(typeOfBody,DATE,50,1);
        typeOfBody.setInputType(DATEPICKER);
        typeOfBody.setIsEditable(true);


        // Handed over with vehicleColor, id 499410.
        CustomField vehicleYearOfManufacture=  UiHelper.createChainedField(customFieldsValidationMap,
                "vehicleYearOfManufacture",typeOfBody);

        vehicleYearOfManufacture.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(vehicleYearOfManufacture,EDITTEXT,50,1);
        vehicleYearOfManufacture.setInputType(ALPHABETS);
        vehicleYearOfManufacture.setIsEditable(true);

     // The local vehicleColor gets id 502200 and is handed over with vehicleSeats, limited to 2
     // digits.
     CustomField vehicleColor=  UiHelper.createChainedField(customFieldsValidationMap,
                "vehicleColor",vehicleYearOfManufacture);

       vehicleColor.setId(id++*GET_UNIQUE_ID);
       UiHelper.configureField(vehicleColor,EDITTEXT,2,1);
       vehicleColor.setInputType(NUMBER);
       vehicleColor.setIsEditable(true);


      // Handed over with vehicleRegistrationNumber, id 504990.
      CustomField  vehicleSeats=  UiHelper.createChainedField(customFieldsValidationMap,
                "vehicleSeats",vehicleColor);

        vehicleSeats.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(vehicleSeats,EDITTEXT,50,1);
        vehicleSeats.setInputType(ALPHANUMERIC);
        vehicleSeats.setIsEditable(true);

        // Handed over with vehicleChassisNumber, id 507780.
        CustomField vehicleSeatings=  UiHelper.createChainedField(customFieldsValidationMap,
               "vehicleRegistrationNumber",vehicleSeats);

        vehicleSeatings.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(vehicleSeatings,EDITTEXT,50,1);
        vehicleSeatings.setInputType(ALPHANUMERIC);
        vehicleSeatings.setIsEditable(true);


       // Handed over with vehicleEngine, id 510570.
       CustomField vehicleRegistration=  UiHelper.createChainedField(customFieldsValidationMap,
                "vehicleChassisNumber",vehicleSeatings);

        vehicleRegistration.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(vehicleRegistration,EDITTEXT,50,1);
        vehicleRegistration.setInputType(ALPHABETS);
        vehicleRegistration.setIsEditable(true);

        // vEngine gets id 513360 and is handed over with vehicleCurrentValue as NUMBER.
        CustomField vEngine=  UiHelper.createChainedField(customFieldsValidationMap,
                "vehicleEngine",vehicleRegistration);

        vEngine.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(vEngine,EDITTEXT,50,1);
        vEngine.setInputType(NUMBER);
        vEngine.setIsEditable(true);

      // Handed over with vehicleFinancedBy, id 516150.
      CustomField vehicleCurrentValue=  UiHelper.createChainedField(customFieldsValidationMap,
                "vehicleCurrentValue",vEngine);

        vehicleCurrentValue.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(vehicleCurrentValue,EDITTEXT,50,1);
        vehicleCurrentValue.setInputType(ALPHABETS);
        vehicleCurrentValue.setIsEditable(true);



        // Handed over with vehicleInsuranceStartDate, id 518940, as a date.
        CustomField vehicleFinancedBy=  UiHelper.createChainedField(customFieldsValidationMap,
                "vehicleFinancedBy",vehicleCurrentValue);

        vehicleFinancedBy.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(vehicleFinancedBy,DATE,20,10);
        vehicleFinancedBy.setInputType(DATEPICKER);
        vehicleFinancedBy.setIsEditable(true);


       // Handed over with vehicleInsuranceEndDate, id 521730. It is the one date field in this
       // chain set with setIsEditable(false).
       CustomField vehicleInsuranceStartDate=  UiHelper.createChainedField(customFieldsValidationMap,
                "vehicleInsuranceStartDate",vehicleFinancedBy);

        vehicleInsuranceStartDate.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(vehicleInsuranceStartDate,DATE,20,10);
        vehicleInsuranceStartDate.setInputType(DATEPICKER);
        vehicleInsuranceStartDate.setIsEditable(false);


        // Handed over with isPersonNotInGoodHealth: a Yes/No radio field, id 524520, with
        // setHaveinfo(true).
        CustomField vehicleInsuranceEndDate=  UiHelper.createChainedField(customFieldsValidationMap,
                "vehicleInsuranceEndDate",vehicleInsuranceStartDate);

        vehicleInsuranceEndDate.setId(id++*GET_UNIQUE_ID);
        vehicleInsuranceEndDate.setFieldType(RADIOGROUP);
        options=new ArrayList<>();
        options.add(YES);
        options.add(NO);
        vehicleInsuranceEndDate.setRadiobuttonNames(options);
        vehicleInsuranceEndDate.setIsEditable(true);
        vehicleInsuranceEndDate.setHaveinfo(true);
        vehicleInsuranceEndDate.setInputType(RADIOGROUP);



        // Handed over with isHealthInsurance: a Yes/No radio field, id 527310, also with
        // setHaveinfo(true).
        CustomField ishealthIssueExisting=  UiHelper.createChainedField(customFieldsValidationMap,
                "isPersonNotInGoodHealth",vehicleInsuranceEndDate);

        ishealthIssueExisting.setId(id++*GET_UNIQUE_ID);
        ishealthIssueExisting.setFieldType(RADIOGROUP);
        options=new ArrayList<>();
        options.add(YES);
        options.add(NO);
        ishealthIssueExisting.setRadiobuttonNames(options);
        ishealthIssueExisting.setIsEditable(true);
        ishealthIssueExisting.setHaveinfo(true);
        ishealthIssueExisting.setInputType(RADIOGROUP);


       // Handed over with isLodgedClaimes, id 530100.
       CustomField isHealthInsurance=  UiHelper.createChainedField(customFieldsValidationMap,
                "isHealthInsurance",ishealthIssueExisting);

        isHealthInsurance.setId(id++*GET_UNIQUE_ID);
        isHealthInsurance.setFieldType(RADIOGROUP);
        options=new ArrayList<>();
        options.add(YES);
        options.add(NO);
        isHealthInsurance.setRadiobuttonNames(options);
        isHealthInsurance.setIsEditable(true);
        isHealthInsurance.setInputType(RADIOGROUP);

        // Handed over with isInsuranceDeclined, id 532890.
        CustomField isLodgedClaimes=  UiHelper.createChainedField(customFieldsValidationMap,
                "isLodgedClaimes",isHealthInsurance);

        isLodgedClaimes.setId(id++*GET_UNIQUE_ID);
        isLodgedClaimes.setFieldType(RADIOGROUP);
        options=new ArrayList<>();
        options.add(YES);
        options.add(NO);
        isLodgedClaimes.setRadiobuttonNames(options);
        isLodgedClaimes.setIsEditable(true);
        isLodgedClaimes.setInputType(RADIOGROUP);




        // Handed over with isSmokeOrChewTobacco: a checkbox, id 535680.
        CustomField isInsuranceDeclined=  UiHelper.createChainedField(customFieldsValidationMap,
                "isInsuranceDeclined",isLodgedClaimes);

        isInsuranceDeclined.setId(id++*GET_UNIQUE_ID);
        isInsuranceDeclined.setFieldType(CHECKBOX);
        isInsuranceDeclined.setIsEditable(true);
        isInsuranceDeclined.setInputType(CHECKBOX);

        // Handed over with existingCardBankName, id 538470.
        CustomField isToBackColor=  UiHelper.createChainedField(customFieldsValidationMap,
                "isSmokeOrChewTobacco",isInsuranceDeclined);

        isToBackColor.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(isToBackColor,EDITTEXT,50,1);
        isToBackColor.setInputType(ALPHABETS);
        isToBackColor.setIsEditable(true);


        // Handed over with bankAccountUsedForSalary, id 541260.
        CustomField reasonRequired=  UiHelper.createChainedField(customFieldsValidationMap,
                "existingCardBankName",isToBackColor);

        reasonRequired.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(reasonRequired,EDITTEXT,50,1);
        reasonRequired.setInputType(ALPHABETS);
        reasonRequired.setIsEditable(true);



       // Handed over with highestCreditLimitForExistingCard, id 544050, as NUMBER.
       CustomField purchasePrice=  UiHelper.createChainedField(customFieldsValidationMap,
                "bankAccountUsedForSalary",reasonRequired);

        purchasePrice.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(purchasePrice,EDITTEXT,50,1);
        purchasePrice.setInputType(NUMBER);
        purchasePrice.setIsEditable(true);



        // Handed over with healthDetails, id 546840, as TEXT up to 60.
        CustomField marketValue=  UiHelper.createChainedField(customFieldsValidationMap,
                "highestCreditLimitForExistingCard",purchasePrice);

        marketValue.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(marketValue,EDITTEXT,60,1);
        UiHelper.setInputTypeEditableRequired(marketValue,TEXT,true,true);


        // Handed over with healthInsuranceDetails, id 549630.
        CustomField limitToProvideHelth=  UiHelper.createChainedField(customFieldsValidationMap,
                "healthDetails",marketValue);

        limitToProvideHelth.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(limitToProvideHelth,EDITTEXT,60,1);
        UiHelper.setInputTypeEditableRequired(limitToProvideHelth,TEXT,true,true);


        // Handed over with claimDetails, id 552420.
        CustomField existingInsuranceHelth=  UiHelper.createChainedField(customFieldsValidationMap,
                "healthInsuranceDetails",limitToProvideHelth);

        existingInsuranceHelth.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(existingInsuranceHelth,EDITTEXT,60,1);
        UiHelper.setInputTypeEditableRequired(existingInsuranceHelth,ALPHABETS,true,true);

        // Handed over with insuranceDeclinedDetails, id 555210.
        CustomField claimDetails=  UiHelper.createChainedField(customFieldsValidationMap,
                "claimDetails",existingInsuranceHelth);

        claimDetails.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(claimDetails,EDITTEXT,60,1);
        UiHelper.setInputTypeEditableRequired(claimDetails,ALPHABETS,true,true);


        // Handed over with the key loanAmout, spelled so, not loanAmount. Id 558000.
        CustomField insuranceDeclinedDetails=  UiHelper.createChainedField(customFieldsValidationMap,
                "insuranceDeclinedDetails",claimDetails);

        insuranceDeclinedDetails.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(insuranceDeclinedDetails,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequired(insuranceDeclinedDetails,ALPHANUMERIC,true,true);


        // Handed over with loanRequiredDate, id 560790, as a date.
        CustomField loanRequired=  UiHelper.createChainedField(customFieldsValidationMap,
                "loanAmout",insuranceDeclinedDetails);

        loanRequired.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(loanRequired,DATE,20,10);
        loanRequired.setInputType(DATEPICKER);
        loanRequired.setIsEditable(true);


        // Handed over with customerType: a spinner, id 563580.
        CustomField loanRequiredDate=  UiHelper.createChainedField(customFieldsValidationMap,
                "loanRequiredDate",loanRequired);

        loanRequiredDate.setId(id++*GET_UNIQUE_ID);
        loanRequiredDate.setFieldType(SPINNER);
        loanRequiredDate.setIsEditable(true);
        loanRequiredDate.setInputType(SPINNER);

        // Handed over with primaryId, id 566370.
        CustomField customerType=  UiHelper.createChainedField(customFieldsValidationMap,
                "customerType",loanRequiredDate);

        customerType.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(customerType,EDITTEXT,20,1);
        UiHelper.setInputTypeEditableRequired(customerType,ALPHABETS,true,true);

       // Handed over with reloanNo, id 569160.
       CustomField primaryIDType=  UiHelper.createChainedField(customFieldsValidationMap,
                "primaryId",customerType);

        primaryIDType.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(primaryIDType,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequired(primaryIDType,ALPHABETS,true,true);

        // Handed over with appFormNo, id 571950.
        CustomField reloanNo=  UiHelper.createChainedField(customFieldsValidationMap,
                "reloanNo",primaryIDType);

        reloanNo.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(reloanNo,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequired(reloanNo,ALPHABETS,true,true);


        // Handed over with machineManufacturer, id 574740.
        CustomField appFormNo=  UiHelper.createChainedField(customFieldsValidationMap,
                "appFormNo",reloanNo);

        appFormNo.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(appFormNo,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequired(appFormNo,ALPHABETS,true,true);

        // Handed over with machineCost, id 577530.
        CustomField machineManufaturare=  UiHelper.createChainedField(customFieldsValidationMap,
                "machineManufacturer",appFormNo);

        machineManufaturare.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(machineManufaturare,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequired(machineManufaturare,ALPHABETS,true,true);

        // Handed over with machineDealerName, id 580320.
        CustomField machineCost=  UiHelper.createChainedField(customFieldsValidationMap,
                "machineCost",machineManufaturare);

        machineCost.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(machineCost,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequired(machineCost,ALPHABETS,true,true);

        // Handed over with machineDealerContactPerson, id 583110.
        CustomField machineDealerName=  UiHelper.createChainedField(customFieldsValidationMap,
                "machineDealerName",machineCost);

        machineDealerName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(machineDealerName,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequired(machineDealerName,ALPHABETS,true,true);

        // Handed over with machineDealerContactMobileNo, id 585900, as NUMBER up to 13.
        CustomField machineDearlenContactPerson=  UiHelper.createChainedField(customFieldsValidationMap,
                "machineDealerContactPerson",machineDealerName);

        machineDearlenContactPerson.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(machineDearlenContactPerson,EDITTEXT,13,1);
        UiHelper.setInputTypeEditableRequired(machineDearlenContactPerson,NUMBER,true,true);

        // Handed over with machineDealerAddress, id 588690.
        CustomField machineContactMobileNO=  UiHelper.createChainedField(customFieldsValidationMap,
                "machineDealerContactMobileNo",machineDearlenContactPerson);

        machineContactMobileNO.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(machineContactMobileNO,EDITTEXT,60,1);
        UiHelper.setInputTypeEditableRequired(machineContactMobileNO,ALPHANUMERIC,true,true);

        // Handed over with immovablePropertyType, id 591480, limited to 2.
        CustomField machineDealerAddress=  UiHelper.createChainedField(customFieldsValidationMap,
                "machineDealerAddress",machineContactMobileNO);

        machineDealerAddress.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(machineDealerAddress,EDITTEXT,2,1);
        UiHelper.setInputTypeEditableRequired(machineDealerAddress,ALPHANUMERIC,true,true);

        // Handed over with immovablePropertyMarketValue, id 594270.
        CustomField immovablePropertyType=  UiHelper.createChainedField(customFieldsValidationMap,
                "immovablePropertyType",machineDealerAddress);

        immovablePropertyType.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(immovablePropertyType,EDITTEXT,18,1);
        UiHelper.setInputTypeEditableRequired(immovablePropertyType,NUMBER,true,true);

        // Handed over with movablePropertyType, id 597060.
        CustomField marketvalueProperty=  UiHelper.createChainedField(customFieldsValidationMap,
                "immovablePropertyMarketValue",immovablePropertyType);

        marketvalueProperty.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(marketvalueProperty,EDITTEXT,2,1);
        UiHelper.setInputTypeEditableRequired(marketvalueProperty,ALPHANUMERIC,true,true);

        // Handed over with movablePropertyMarketValue, id 599850.
        CustomField movableProertyType=  UiHelper.createChainedField(customFieldsValidationMap,
                "movablePropertyType",marketvalueProperty);

        movableProertyType.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(movableProertyType,EDITTEXT,18,1);
        UiHelper.setInputTypeEditableRequired(movableProertyType,NUMBER,true,true);

        // Handed over with groupMemberName, id 602640.
        CustomField marketValueMovable=  UiHelper.createChainedField(customFieldsValidationMap,
                "movablePropertyMarketValue",movableProertyType);

        marketValueMovable.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(marketValueMovable,EDITTEXT,100,1);
        UiHelper.setInputTypeEditableRequired(marketValueMovable,ALPHABETS,true,true);

        // Handed over with knownSince, id 605430.
        CustomField groupMemberName=  UiHelper.createChainedField(customFieldsValidationMap,
                "groupMemberName",marketValueMovable);

        groupMemberName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(groupMemberName,EDITTEXT,3,1);
        UiHelper.setInputTypeEditableRequired(groupMemberName,NUMBER,true,true);

        // Handed over with distancefromResidence, id 608220.
        CustomField knownSinceName=  UiHelper.createChainedField(customFieldsValidationMap,
                "knownSince",groupMemberName);

        knownSinceName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(knownSinceName,EDITTEXT,3,1);
        UiHelper.setInputTypeEditableRequired(knownSinceName,NUMBER,true,true);

        // Handed over with natureOfBusiness, id 611010.
        CustomField distancefromresidentialAddress=  UiHelper.createChainedField(customFieldsValidationMap,
                "distancefromResidence",knownSinceName);

        distancefromresidentialAddress.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(distancefromresidentialAddress,EDITTEXT,100,1);
        UiHelper.setInputTypeEditableRequired(distancefromresidentialAddress,ALPHABETS,true,true);


        // Handed over with commonRelative, id 613800.
        CustomField natureOfBusinessofWithId=  UiHelper.createChainedField(customFieldsValidationMap,
                "natureOfBusiness",distancefromresidentialAddress);

        natureOfBusinessofWithId.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(natureOfBusinessofWithId,EDITTEXT,100,1);
        UiHelper.setInputTypeEditableRequired(natureOfBusinessofWithId,ALPHABETS,true,true);

        // Handed over with relationship: a spinner, id 616590.
        CustomField commonRelative=  UiHelper.createChainedField(customFieldsValidationMap,
                "commonRelative",natureOfBusinessofWithId);

        commonRelative.setId(id++*GET_UNIQUE_ID);
        commonRelative.setFieldType(SPINNER);
        commonRelative.setIsEditable(true);
        commonRelative.setInputType(SPINNER);

        // Handed over with mobileNo, id 619380, as NUMBER up to 13.
        CustomField groupMemberRelationship=  UiHelper.createChainedField(customFieldsValidationMap,
                "relationship",commonRelative);

        groupMemberRelationship.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(groupMemberRelationship,EDITTEXT,13,1);

        UiHelper.setInputTypeEditableRequired(groupMemberRelationship,NUMBER,true,true);


       // Handed over with educationalQualification: a spinner, id 622170.
       CustomField groupMemberPhNumber=  UiHelper.createChainedField(customFieldsValidationMap,
                "mobileNo",groupMemberRelationship);

        groupMemberPhNumber.setId(id++*GET_UNIQUE_ID);
        groupMemberPhNumber.setFieldType(SPINNER);
        groupMemberPhNumber.setIsEditable(true);
        groupMemberPhNumber.setInputType(SPINNER);

        // Handed over with bankAccountNumber, id 624960.
        CustomField groupMemberEducation=  UiHelper.createChainedField(customFieldsValidationMap,
                "educationalQualification",groupMemberPhNumber);

        groupMemberEducation.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(groupMemberEducation,EDITTEXT,50,1);
        UiHelper.setInputTypeEditableRequired(groupMemberEducation,NUMBER,true,true);


        // Handed over with bankAccountType: a spinner, id 627750. That key also has an explicit
        // put in the bank section.
        CustomField groupMemberBankAccountNumber=  UiHelper.createChainedField(customFieldsValidationMap,
                "bankAccountNumber",groupMemberEducation);

        groupMemberBankAccountNumber.setId(id++*GET_UNIQUE_ID);
        groupMemberBankAccountNumber.setFieldType(SPINNER);
        groupMemberBankAccountNumber.setIsEditable(true);
        groupMemberBankAccountNumber.setInputType(SPINNER);

        // Handed over with memberName, id 630540.
        CustomField gorupMemberBankAccountType=  UiHelper.createChainedField(customFieldsValidationMap,
                "bankAccountType",groupMemberBankAccountNumber);

        gorupMemberBankAccountType.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(gorupMemberBankAccountType,EDITTEXT,100,1);

        UiHelper.setInputTypeEditableRequired(gorupMemberBankAccountType,ALPHABETS,true,true);


        // Handed over with memberNoOfDependents, id 633330, limited to 5.
        CustomField memberName=  UiHelper.createChainedField(customFieldsValidationMap,
                "memberName",gorupMemberBankAccountType);

        memberName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(memberName,EDITTEXT,5,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(memberName,NUMBER,true,true,true);

        // Handed over with relation: a spinner, id 636120.
        CustomField  noOfDependent=  UiHelper.createChainedField(customFieldsValidationMap,
                "memberNoOfDependents",memberName);

        noOfDependent.setId(id++*GET_UNIQUE_ID);
        noOfDependent.setFieldType(SPINNER);
        noOfDependent.setIsEditable(true);
        noOfDependent.setInputType(SPINNER);

        // Handed over with sex: a spinner, id 638910.
        CustomField  groupMemberRelation=  UiHelper.createChainedField(customFieldsValidationMap,
                "relation",noOfDependent);

        groupMemberRelation.setId(id++*GET_UNIQUE_ID);
        groupMemberRelation.setFieldType(SPINNER);
        groupMemberRelation.setIsEditable(true);
        groupMemberRelation.setInputType(SPINNER);

        // Handed over with age, id 641700.
        CustomField groupMemberSex=  UiHelper.createChainedField(customFieldsValidationMap,
                "sex",groupMemberRelation);

        groupMemberSex.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(groupMemberSex,EDITTEXT,3,1);

        UiHelper.setInputTypeEditableRequired(groupMemberSex,NUMBER,true,true);

        // Handed over with occupation: a spinner, id 644490.
        CustomField groupMemberAge=  UiHelper.createChainedField(customFieldsValidationMap,
                "age",groupMemberSex);

        groupMemberAge.setId(id++*GET_UNIQUE_ID);

        groupMemberAge.setFieldType(SPINNER);
        groupMemberAge.setIsEditable(true);
        groupMemberAge.setInputType(SPINNER);

       // Handed over with education: a spinner, id 647280.
       CustomField  groupMemberOccupation=  UiHelper.createChainedField(customFieldsValidationMap,
                "occupation",groupMemberAge);

        groupMemberOccupation.setId(id++*GET_UNIQUE_ID);
        groupMemberOccupation.setFieldType(SPINNER);
        groupMemberOccupation.setIsEditable(true);
        groupMemberOccupation.setInputType(SPINNER);

        // Handed over with occupationDetail, id 650070.
        CustomField groupMemberEducationExp=  UiHelper.createChainedField(customFieldsValidationMap,
                "education",groupMemberOccupation);

        groupMemberEducationExp.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(groupMemberEducationExp,EDITTEXT,100,1);

        UiHelper.setInputTypeEditableRequired(groupMemberEducationExp,ALPHANUMERIC,true,true);


        // Handed over with yearsOfExperience, id 652860.
        CustomField occupationDetail=  UiHelper.createChainedField(customFieldsValidationMap,
                "occupationDetail",groupMemberEducationExp);

        occupationDetail.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(occupationDetail,EDITTEXT,2,1);

        UiHelper.setInputTypeEditableRequired(occupationDetail,NUMBER,true,true);


      // Handed over with income, id 655650.
      CustomField  groupMemberYearsOfExp=  UiHelper.createChainedField(customFieldsValidationMap,
                "yearsOfExperience",occupationDetail);

        groupMemberYearsOfExp.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(groupMemberYearsOfExp,EDITTEXT,18,1);

        UiHelper.setInputTypeEditableRequired(groupMemberYearsOfExp,NUMBER,true,true);

      // Handed over with existingLoanType: a spinner, id 658440.
      CustomField groupMemberIncome=  UiHelper.createChainedField(customFieldsValidationMap,
                "income",groupMemberYearsOfExp);

        groupMemberIncome.setId(id++*GET_UNIQUE_ID);
        groupMemberIncome.setFieldType(SPINNER);
        groupMemberIncome.setIsEditable(true);
        groupMemberIncome.setInputType(SPINNER);


        // existing loan type

        CustomField existingLoanType=  UiHelper.createChainedField(customFieldsValidationMap,
                "existingLoanType",groupMemberIncome);

        existingLoanType.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(existingLoanType,EDITTEXT,18,1);

        UiHelper.setInputTypeEditableRequired(existingLoanType,ALPHANUMERIC,true,true);


        // Handed over with existingLoanEMI, id 664020.
        CustomField existingLoanAccountNo=  UiHelper.createChainedField(customFieldsValidationMap,
                "existingLoanAccountNo",existingLoanType);

        existingLoanAccountNo.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(existingLoanAccountNo,EDITTEXT,18,1);

        UiHelper.setInputTypeEditableRequired(existingLoanAccountNo,NUMBER,true,true);


        // Handed over with otherExistingLoanType: a spinner, id 666810.
        CustomField existingLoanEMI=  UiHelper.createChainedField(customFieldsValidationMap,
                "existingLoanEMI",existingLoanAccountNo);

        existingLoanEMI.setId(id++*GET_UNIQUE_ID);
        existingLoanEMI.setFieldType(SPINNER);
        existingLoanEMI.setIsEditable(true);
        existingLoanEMI.setInputType(SPINNER);


        // Handed over with otherExistingLoanAccountNo, id 669600.
        CustomField otherExistingLoanType=  UiHelper.createChainedField(customFieldsValidationMap,
                "otherExistingLoanType",existingLoanEMI);

        otherExistingLoanType.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(otherExistingLoanType,EDITTEXT,18,1);

        UiHelper.setInputTypeEditableRequired(otherExistingLoanType,ALPHANUMERIC,true,true);


        // Handed over with otherExistingLoanAmount, id 672390.
        CustomField otherExistingLoanAccountNumber=  UiHelper.createChainedField(customFieldsValidationMap,
                "otherExistingLoanAccountNo",otherExistingLoanType);

        otherExistingLoanAccountNumber.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(otherExistingLoanAccountNumber,EDITTEXT,18,1);

        UiHelper.setInputTypeEditableRequired(otherExistingLoanAccountNumber,NUMBER,true,true);

      // Handed over with otherExistingLoanTenor, id 675180.
      CustomField otherExistingLoanAmout=  UiHelper.createChainedField(customFieldsValidationMap,
                "otherExistingLoanAmount",otherExistingLoanAccountNumber);

        otherExistingLoanAmout.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(otherExistingLoanAmout,EDITTEXT,100,1);

        UiHelper.setInputTypeEditableRequired(otherExistingLoanAmout,NUMBER,true,true);


       // Handed over with otherExistingLoanEMI, id 677970.
       CustomField otherExistingLoanTenure=  UiHelper.createChainedField(customFieldsValidationMap,
                "otherExistingLoanTenor",otherExistingLoanAmout);

        otherExistingLoanTenure.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(otherExistingLoanTenure,EDITTEXT,18,1);

        UiHelper.setInputTypeEditableRequired(otherExistingLoanTenure,NUMBER,true,true);


       // Handed over with referenceName, id 680760. An explicit put under referenceName comes
       // later in the static block.
       CustomField otherExistingLonEMI=  UiHelper.createChainedField(customFieldsValidationMap,
                "otherExistingLoanEMI",otherExistingLoanTenure);

        otherExistingLonEMI.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(otherExistingLonEMI,EDITTEXT,100,1);

        UiHelper.setInputTypeEditableRequired(otherExistingLonEMI,ALPHABETS,true,true);

        // Handed over with referenceRelation: a spinner, id 683550.
        CustomField referenceNane=  UiHelper.createChainedField(customFieldsValidationMap,
                "referenceName",otherExistingLonEMI);

        referenceNane.setId(id++*GET_UNIQUE_ID);
        referenceNane.setFieldType(SPINNER);
        referenceNane.setIsEditable(true);
        referenceNane.setInputType(SPINNER);


       // Handed over with referenceContactNo, id 686340.
       CustomField referenceRelation=  UiHelper.createChainedField(customFieldsValidationMap,
                "referenceRelation",referenceNane);

        referenceRelation.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(referenceRelation,EDITTEXT,13,1);

        UiHelper.setInputTypeEditableRequired(referenceRelation,NUMBER,true,true);


        // Handed over with referenceRemarks, id 689130, up to 800 characters.
        CustomField referenceNo=  UiHelper.createChainedField(customFieldsValidationMap,
                "referenceContactNo",referenceRelation);

        referenceNo.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(referenceNo,EDITTEXT,800,1);

        UiHelper.setInputTypeEditableRequired(referenceNo,ALPHABETS,true,true);

       // Handed over with coApplicantDetail, id 691920.
       CustomField referenceRemarks=  UiHelper.createChainedField(customFieldsValidationMap,
                "referenceRemarks",referenceNo);

        referenceRemarks.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(referenceRemarks,EDITTEXT,100,1);

        UiHelper.setInputTypeEditableRequired(referenceRemarks,ALPHABETS,true,true);


        // Handed over with guarantorDetail, id 694710.
        CustomField coApplicantDetail=  UiHelper.createChainedField(customFieldsValidationMap,
                "coApplicantDetail",referenceRemarks);

        coApplicantDetail.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(coApplicantDetail,EDITTEXT,100,1);

        UiHelper.setInputTypeEditableRequired(coApplicantDetail,ALPHABETS,true,true);


     // This last chained result, id 697500, is not handed over again. It is put explicitly under
     // spouseName, which ends the chain.
     CustomField guarantorDetails=  UiHelper.createChainedField(customFieldsValidationMap,
                "guarantorDetail",coApplicantDetail);

        guarantorDetails.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(guarantorDetails,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(guarantorDetails,ALPHABETS,true,false,true);

        customFieldsValidationMap.put("spouseName",guarantorDetails);
        // The label pattern resumes: this call carries spouseName, and the object becomes
        // coApplicant1SpouseName, id 700290.
        CustomField spouseName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,"spouseName","Spouse Name");

        spouseName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(spouseName,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(spouseName,ALPHABETS,true,false,true);

        customFieldsValidationMap.put("coApplicant1SpouseName",spouseName);

        // Carries coApplicant1SpouseName. The object is stored under coApplicant1FatherName with
        // id 703080.
        CustomField coApplicantSpouseName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1SpouseName","Co Applicant 1 Spouse Name");

        coApplicantSpouseName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(coApplicantSpouseName,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(coApplicantSpouseName,ALPHABETS,true,false,true);

        customFieldsValidationMap.put("coApplicant1FatherName",coApplicantSpouseName);

        // Carries coApplicant1FatherName. The object is stored under coApplicant1MotherName with
        // id 705870.
        CustomField coApplicantFatherName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1FatherName","Co Applicant 1 Father Name");

        coApplicantFatherName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(coApplicantFatherName,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(coApplicantFatherName,ALPHABETS,true,false,true);

        customFieldsValidationMap.put("coApplicant1MotherName",coApplicantFatherName);

        // Carries coApplicant1MotherName. The object is stored under guarantorSpouseName with id
        // 708660.
        CustomField coApplicantMotherName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "coApplicant1MotherName","Co Applicant 1 Mother Name");

        coApplicantMotherName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(coApplicantMotherName,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(coApplicantMotherName,ALPHABETS,true,false,true);

        customFieldsValidationMap.put("guarantorSpouseName",coApplicantMotherName);

        // Carries guarantorSpouseName. The object is stored under guarantorFatherName with id
        // 711450.
        CustomField guarantorSpouseName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "guarantorSpouseName","Guarantor Spouse Name");

        guarantorSpouseName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(guarantorSpouseName,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(guarantorSpouseName,ALPHABETS,true,false,true);

        customFieldsValidationMap.put("guarantorFatherName",guarantorSpouseName);

        // Carries guarantorFatherName. The object is stored under guarantorMotherName with id
        // 714240.
        CustomField guarantorFatherName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "guarantorFatherName","Guarantor Father Name");

        guarantorFatherName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(guarantorFatherName,EDITTEXT,100,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(guarantorFatherName,ALPHABETS,true,false,true);

        customFieldsValidationMap.put("guarantorMotherName",guarantorFatherName);

        // Carries guarantorMotherName. The object is stored under dealerContactPerson with id
        // 717030; its third flag is false, unlike the names above.
        CustomField guarantorMotherName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "guarantorMotherName","Guarantor Mother Name");

        guarantorMotherName.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(guarantorMotherName,EDITTEXT,100,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(guarantorMotherName,ALPHABETS,true,false,false);


        customFieldsValidationMap.put("dealerContactPerson",guarantorMotherName);



        // The object stored under dealerContactPersonMobileNumber gets no setId call, so the
        // counter does not advance for it.
        CustomField dealerContactPerson=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "dealerContactPerson","Dealer Contact Person");

        UiHelper.configureFieldWithMessage(dealerContactPerson,EDITTEXT,10,10,
                "Mobile number should be 10 digits only");
        UiHelper.setInputTypeEditableRequired(dealerContactPerson,NUMBER,true,false);

        customFieldsValidationMap.put("dealerContactPersonMobileNumber",dealerContactPerson);


        // The object stored under dealerLandlineNumber also gets no setId call. It pairs 50 and 10
        // with the 10-digit message.
        CustomField dealerContactPersonMobileNumber=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "dealerContactPersonMobileNumber","Dealer Contact Person Mobile Number");
        UiHelper.configureFieldWithMessage(dealerContactPersonMobileNumber,EDITTEXT,50,10,
                "Mobile number should be 10 digits only");
        UiHelper.setInputTypeEditableRequired(dealerContactPersonMobileNumber,NUMBER,true,false);

        customFieldsValidationMap.put("dealerLandlineNumber",dealerContactPersonMobileNumber);


        // Carries dealerLandlineNumber. The object is stored under dealerAddressLine1 with id
        // 719820, since the counter resumes from where guarantorMotherName left it.
        CustomField dealerLandlineNumber=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                "dealerLandlineNumber","Dealer Landline Number");

        dealerLandlineNumber.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(dealerLandlineNumber,EDITTEXT,250,1);
        UiHelper.setInputTypeCollectionIdEditable(dealerLandlineNumber,TEXT,false,true);


        customFieldsValidationMap.put("dealerAddressLine1",dealerLandlineNumber);
         // Carries dealerAddressLine1. The object is stored under dealerAddressLine2 with id
         // 722610.
         CustomField dealerAddressLine1=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "dealerAddressLine1","Dealer Address Line 1");

        dealerAddressLine1.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(dealerAddressLine1,EDITTEXT,250,1);
        UiHelper.setInputTypeCollectionIdEditable(dealerAddressLine1,TEXT,false,true);

        customFieldsValidationMap.put("dealerAddressLine2",dealerAddressLine1);
        // Carries dealerAddressLine2. The object is stored under dealerLandMark with id 725400 and
        // flags true, false.
        CustomField dealerAddressLine2=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "dealerAddressLine2","Dealer Address Line 2");

        dealerAddressLine2.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(dealerAddressLine2,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableCollectionId(dealerAddressLine2,TEXT,true,false);

        customFieldsValidationMap.put("dealerLandMark",dealerAddressLine2);
        // Carries dealerLandMark. The object becomes the dealerArea spinner with id 728190, backed
        // by dealerAreaPincodeWithId.
        CustomField dealerLandMark=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "dealerLandMark","Dealer Land Mark");

        dealerLandMark.setId(id++*GET_UNIQUE_ID);
        dealerLandMark.setFieldType(SPINNER);
        dealerLandMark.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(dealerLandMark,SPINNER,false,"dealerArea");

        spinnerMap.put("dealerArea",dealerAreaPincodeWithId);

        customFieldsValidationMap.put("dealerArea",dealerLandMark);

        // Carries dealerArea. The object becomes the dealerCity spinner with id 730980, backed by
        // cityListWithId.
        CustomField dealerArea=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "dealerArea","Dealer Area");

        dealerArea.setId(id++*GET_UNIQUE_ID);
        dealerArea.setFieldType(SPINNER);
        dealerArea.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(dealerArea,SPINNER,false,"dealerCity");

        spinnerMap.put("dealerCity",cityListWithId);

        customFieldsValidationMap.put("dealerCity",dealerArea);

        // Carries dealerCity. The object becomes the dealerState spinner with id 733770, backed by
        // stateListWithId.
        CustomField dealerCity=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "dealerCity","Dealer City");

        dealerCity.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(dealerCity,SPINNER,true,false);
        dealerCity.setInputType(SPINNER);

        dealerCity.setTag("dealerState");
        spinnerMap.put("dealerState",stateListWithId);
        customFieldsValidationMap.put("dealerState",dealerCity);

        // Carries dealerState. The object becomes the dealerCountry spinner with id 736560.
        CustomField dealerState=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "dealerState","Dealer State");

        dealerState.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(dealerState,SPINNER,true,false);
        dealerState.setInputType(SPINNER);

        dealerState.setTag("dealerCountry");

        customFieldsValidationMap.put("dealerCountry",dealerState);

        // Put directly because the next object comes from createSpinnerField.
        masterListForLabelIdLabelNameMap.put("dealerCountry","Dealer Country");

        // Hands countryListWithId over with dealerCountry. The returned object, stored under
        // costOfMachineIncludingVAT, gets no setId call.
        CustomField dealerCountry=  UiHelper.createSpinnerField(spinnerMap,"dealerCountry",countryListWithId);

        UiHelper.configureField(dealerCountry,EDITTEXT,50,1);
        dealerCountry.setInputType(NUMBER);
        dealerCountry.setIsEditable(true);
        customFieldsValidationMap.put("costOfMachineIncludingVAT",dealerCountry);


        // Carries costOfMachineIncludingVAT. The object is stored under
        // coApplicantRelationshipWithApplicant with id 739350.
        CustomField costOfMachinIncludingVAT=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "costOfMachineIncludingVAT","Cost of machine including VAT");

        costOfMachinIncludingVAT.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(costOfMachinIncludingVAT,EDITTEXT,50,1);
        UiHelper.setInputTypeCollectionIdEditable(costOfMachinIncludingVAT,TEXT,true,true);


        customFieldsValidationMap.put("coApplicantRelationshipWithApplicant",costOfMachinIncludingVAT);
        // Carries coApplicantRelationshipWithApplicant. The object is stored under
        // fourthReferenceName with id 742140.
        CustomField coApplicantRelationshipWithApplicant=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "coApplicantRelationshipWithApplicant","Co Applicant Relationship with Applicant");

        coApplicantRelationshipWithApplicant.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(coApplicantRelationshipWithApplicant,EDITTEXT,100,1);
        UiHelper.setInputTypeCollectionIdEditable(coApplicantRelationshipWithApplicant,ALPHABETS,true,true);

        customFieldsValidationMap.put("fourthReferenceName",coApplicantRelationshipWithApplicant);

        // Carries fourthReferenceName. The object becomes the relationWithFourthReference spinner
        // with id 744930.
        CustomField fourthReferenceName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "fourthReferenceName","Fourth Reference Name");

        fourthReferenceName.setId(id++*GET_UNIQUE_ID);
        fourthReferenceName.setFieldType(SPINNER);
        fourthReferenceName.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(fourthReferenceName,SPINNER,true,"relationWithFourthReference");

        customFieldsValidationMap.put("relationWithFourthReference",fourthReferenceName);
        masterListForLabelIdLabelNameMap.put("relationWithFourthReference","Relation with Fourth Reference");

        // Hands referenceRelationListWithId over with relationWithFourthReference. The returned
        // ten-digit field, stored under contactNoOfFourthReference, gets no setId call.
        CustomField relationWithFourthReference=   UiHelper.createSpinnerField(spinnerMap,"relationWithFourthReference",referenceRelationListWithId);
        UiHelper.configureFieldWithMessage(relationWithFourthReference,EDITTEXT, 10,10,
                "Mobile number should be 10 digits only");
        UiHelper.setInputTypeEditableRequiredCollectionId(relationWithFourthReference,NUMBER,true,false,true);


        customFieldsValidationMap.put("contactNoOfFourthReference",relationWithFourthReference);


        // Carries contactNoOfFourthReference. The object is stored under remarksForFourthReference
        // with id 747720.
        CustomField contactNoOfFourthReference=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "contactNoOfFourthReference","Contact No of Fourth Reference");

        contactNoOfFourthReference.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(contactNoOfFourthReference,EDITTEXT,250,1);
        UiHelper.setInputTypeCollectionIdEditable(contactNoOfFourthReference,TEXT,true,true);

        customFieldsValidationMap.put("remarksForFourthReference",contactNoOfFourthReference);


        // Carries remarksForFourthReference. The object is stored under salesLoginComments with id
        // 750510, up to 300.
        CustomField remarksForFourthReference=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "remarksForFourthReference","Remarks for Fourth Reference");

        remarksForFourthReference.setId(id++*GET_UNIQUE_ID);
        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(remarksForFourthReference,EDITTEXT,300,1);
        remarksForFourthReference.setInputType(TEXT);

        remarksForFourthReference.setIsEditable(true);

        customFieldsValidationMap.put("salesLoginComments",remarksForFourthReference);


        // Carries salesLoginComments. The object is stored under mortgagePropertyAddress1 with id
        // 753300, up to 500.
        CustomField salesLoginComments=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "salesLoginComments","Sales Login comments");

        salesLoginComments.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(salesLoginComments,EDITTEXT,500,1);
        UiHelper.setInputTypeCollectionIdEditable(salesLoginComments,TEXT,false,true);

        customFieldsValidationMap.put("mortgagePropertyAddress1",salesLoginComments);




        // Carries mortgagePropertyAddress1. The object is stored under mortgagePropertyAddress2
        // with id 756090.
        CustomField mortgagePropertyAddress1=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "mortgagePropertyAddress1","Mortgage Property Address 1");

        mortgagePropertyAddress1.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(mortgagePropertyAddress1,EDITTEXT,500,1);
        UiHelper.setInputTypeCollectionIdEditable(mortgagePropertyAddress1,TEXT,false,true);

        customFieldsValidationMap.put("mortgagePropertyAddress2",mortgagePropertyAddress1);

        masterListForLabelIdLabelNameMap.put("mortgagePropertyAddress2","Mortgage Property Address 2");
        // Chained assignment: spinnerField also refers to this object, stored under
        // mortgagePropertyArea with id 758880 and backed by areaListWithId.
        CustomField mortgagePropertyAddress2=  spinnerField=  UiHelper.createSpinnerField(spinnerMap,
                 "mortgagePropertyArea",areaListWithId);
        mortgagePropertyAddress2.setId(id++*GET_UNIQUE_ID);

        // Max 75 and min 1 are set directly.
        mortgagePropertyAddress2.setFieldType(AUTOCOMPLETETEXT);
        mortgagePropertyAddress2.setMaxLength(75);
        mortgagePropertyAddress2.setMinLength(1);

        UiHelper.setInputTypeEditableCollectionId(mortgagePropertyAddress2,TEXT,true,false);
        customFieldsValidationMap.put("mortgagePropertyArea",mortgagePropertyAddress2);

        // Carries mortgagePropertyArea. The object is stored under mortgagePropertyLandmark with
        // id 761670.
        CustomField mortgagePropertyArea=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "mortgagePropertyArea","Mortgage property Area");

        mortgagePropertyArea.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(mortgagePropertyArea,EDITTEXT,250,1);
        UiHelper.setInputTypeEditableCollectionId(mortgagePropertyArea,TEXT,true,false);
        customFieldsValidationMap.put("mortgagePropertyLandmark",mortgagePropertyArea);

        // Carries mortgagePropertyLandmark. The object becomes the mortgagePropertyCity spinner
        // with id 764460.
        CustomField mortgagePropertyLandMark=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "mortgagePropertyLandmark","Mortgage property Landmark");

        mortgagePropertyLandMark.setId(id++*GET_UNIQUE_ID);
        mortgagePropertyLandMark.setFieldType(SPINNER);
        mortgagePropertyLandMark.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(mortgagePropertyLandMark,SPINNER,false,"mortgagePropertyCity");

        spinnerMap.put("mortgagePropertyCity",cityListWithId);

        customFieldsValidationMap.put("mortgagePropertyCity",mortgagePropertyLandMark);

        // Carries mortgagePropertyCity. The object is stored under mortgagePropertyPincode with id
        // 767250, six digits, with setHasCollectionId(false).
        CustomField mortgatgePropertyCity=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "mortgagePropertyCity","Mortgage Property City");

        mortgatgePropertyCity.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(mortgatgePropertyCity,EDITTEXT,6,6);
        mortgatgePropertyCity.setInputType(NUMBER);
        mortgatgePropertyCity.setHasCollectionId(false);
        mortgatgePropertyCity.setIsEditable(true);
        mortgatgePropertyCity.setTag("mortgagePropertyPincode");
        mortgatgePropertyCity.setMinMessage("Pincode should have at least 6 digits.");
        customFieldsValidationMap.put("mortgagePropertyPincode",mortgatgePropertyCity);

        // Carries mortgagePropertyPincode. The object becomes the mortgagePropertyState spinner
        // with id 770040.
        CustomField  mortgagePropertyPincode=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "mortgagePropertyPincode","Mortgage Property Pincode");

        mortgagePropertyPincode.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(mortgagePropertyPincode,SPINNER,true,false);
        mortgagePropertyPincode.setInputType(SPINNER);

        mortgagePropertyPincode.setTag("mortgagePropertyState");
        spinnerMap.put("mortgagePropertyState",stateListWithId);
        customFieldsValidationMap.put("mortgagePropertyState",mortgagePropertyPincode);

        // Carries mortgagePropertyState. The object is stored under mortgagePropertyAreaSqft with
        // id 772830.
        CustomField mortgagePropertyState=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "mortgagePropertyState","Mortgage Property State");

        mortgagePropertyState.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(mortgagePropertyState,EDITTEXT,100,1);
        UiHelper.setInputTypeCollectionIdEditable(mortgagePropertyState,NUMBER,false,true);

        customFieldsValidationMap.put("mortgagePropertyAreaSqft",mortgagePropertyState);

        masterListForLabelIdLabelNameMap.put("mortgagePropertyAreaSqft","Mortgage Property Area (in Sqft)");

        // Built by hand: Select first, then three types, each turned into an option with id "".
        mortgagePropertyTypeListWithId=new ArrayList<>();
        ArrayList<String> mortgatgePropertyTypes=new ArrayList<>();
        mortgatgePropertyTypes.add("Select");
        mortgatgePropertyTypes.add("Residential");
        mortgatgePropertyTypes.add("Commercial");
        mortgatgePropertyTypes.add("RCO");

        for (String propertyTypes:mortgatgePropertyTypes){
            GenericSpinnerData propertyTypeData=  UiHelper.createSpinnerData("",propertyTypes);
            mortgagePropertyTypeListWithId.add(propertyTypeData);
        }

            // A constructor-made field under its own key mortgagePropertyType, id 775620. Its
            // label is put directly just below.
            CustomField mortgagePropertyType=new CustomField();


        mortgagePropertyType.setId(id++*GET_UNIQUE_ID);
        mortgagePropertyType.setFieldType(SPINNER);
        mortgagePropertyType.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(mortgagePropertyType,SPINNER,false,"mortgagePropertyType");
        spinnerMap.put("mortgagePropertyType",mortgagePropertyTypeListWithId);

        customFieldsValidationMap.put("mortgagePropertyType",mortgagePropertyType);
        masterListForLabelIdLabelNameMap.put("mortgagePropertyType","Mortgage Property Type");

        // Same hand-built pattern for property usage: Select plus four choices.
        mortgagePropertyUsageWithId=new ArrayList<>();
        ArrayList<String> mortgagePropertyUsage=new ArrayList<>();
        mortgagePropertyUsage.add("Select");
        mortgagePropertyUsage.add("Self Occupied");
        mortgagePropertyUsage.add("Rented");
        mortgagePropertyUsage.add("Self-Occupied RCO");
        mortgagePropertyUsage.add("Rented RCO");

        for (String propertyUsage:mortgagePropertyUsage){
            GenericSpinnerData propertyUSageData=  UiHelper.createSpinnerData("",propertyUsage);
            mortgagePropertyUsageWithId.add(propertyUSageData);
        }

        // mortgagePropertyUsage is a constructor-made field with id 778410, put under its own key.
        CustomField mortgagePropertyUSageType=new CustomField();


        mortgagePropertyUSageType.setId(id++*GET_UNIQUE_ID);
        mortgagePropertyUSageType.setFieldType(SPINNER);
        mortgagePropertyUSageType.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(mortgagePropertyUSageType,SPINNER,false,"mortgagePropertyUsage");
        spinnerMap.put("mortgagePropertyUsage",mortgagePropertyUsageWithId);

        customFieldsValidationMap.put("mortgagePropertyUsage",mortgagePropertyUSageType);

        // Carries mortgagePropertyUsage. The object stored under mortgagePropertyAge gets no setId
        // call.
        CustomField mortgagePropertyUsageType=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "mortgagePropertyUsage","Mortgage Property Usage");

           //EDITTEXT,MAX LENGTH,MIN LENGTH
          UiHelper.configureField(mortgagePropertyUsageType,EDITTEXT,10,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(mortgagePropertyUsageType,NUMBER,true,false,false);


        customFieldsValidationMap.put("mortgagePropertyAge",mortgagePropertyUsageType);

        masterListForLabelIdLabelNameMap.put("mortgagePropertyAge","Mortgage Property Age (in years)");

        mortgagePropertyOwnerNoWithId=new ArrayList<>();
        ArrayList<String> mortgagePropertyOwnerNos=new ArrayList<>();
        mortgagePropertyOwnerNos.add("Select");
        mortgagePropertyOwnerNos.add("1st Owner");
        mortgagePropertyOwnerNos.add("2nd Owner");
        mortgagePropertyOwnerNos.add("3rd Owner");
        mortgagePropertyOwnerNos.add("4th to 5th\u00a0Owner");
        mortgagePropertyOwnerNos.add("More than 5 Owners");

        for (String mortgagePropertyOwnerNo:mortgagePropertyOwnerNos){
            GenericSpinnerData mortgagePropertyOwnerNoData=  UiHelper.createSpinnerData("",mortgagePropertyOwnerNo);
            mortgagePropertyOwnerNoWithId.add(mortgagePropertyOwnerNoData);
        }

        // mortgagePropertyOwnerNo is a constructor-made field with id 781200, under its own key.
        CustomField mortgagePropertyOwnerNoType=new CustomField();


        mortgagePropertyOwnerNoType.setId(id++*GET_UNIQUE_ID);
        mortgagePropertyOwnerNoType.setFieldType(SPINNER);
        mortgagePropertyOwnerNoType.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(mortgagePropertyOwnerNoType,SPINNER,false,"mortgagePropertyOwnerNo");
        spinnerMap.put("mortgagePropertyOwnerNo",mortgagePropertyOwnerNoWithId);

        customFieldsValidationMap.put("mortgagePropertyOwnerNo",mortgagePropertyOwnerNoType);


        CustomField mortgagePropertyOwnerNoField=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "mortgagePropertyOwnerNo","Customer is Mortgage Property\u2019s Owner No");


        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(mortgagePropertyOwnerNoField,EDITTEXT,50,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(mortgagePropertyOwnerNoField,NUMBER,true,false,false);


        customFieldsValidationMap.put("mortgagePropertyProposedLTV",mortgagePropertyOwnerNoField);

        // The object stored under mortgagePropertyStandardLTV gets no setId call.
        CustomField mortgagePropertyProposedLTV=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "mortgagePropertyProposedLTV","Mortgage Property Proposed LTV %");


        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(mortgagePropertyProposedLTV,EDITTEXT,50,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(mortgagePropertyProposedLTV,NUMBER,true,false,false);


        customFieldsValidationMap.put("mortgagePropertyStandardLTV",mortgagePropertyProposedLTV);

        // The object stored under mortgagePropertyFinalApprovedLTV gets no setId call.
        CustomField mortgagePropertyStandardLTV=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "mortgagePropertyStandardLTV","Mortgage Property Standard LTV %");


        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(mortgagePropertyStandardLTV,EDITTEXT,50,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(mortgagePropertyStandardLTV,NUMBER,true,false,false);


        customFieldsValidationMap.put("mortgagePropertyFinalApprovedLTV",mortgagePropertyStandardLTV);

        // The object stored under mortgagePropertyNoOfCoOwners gets no setId call; its limit is
        // 20.
        CustomField mortgagePropertyFinalApprovedLTV=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "mortgagePropertyFinalApprovedLTV","Mortgage Property Final Approved LTV %");


        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(mortgagePropertyFinalApprovedLTV,EDITTEXT,20,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(mortgagePropertyFinalApprovedLTV,NUMBER,true,false,false);


        customFieldsValidationMap.put("mortgagePropertyNoOfCoOwners",mortgagePropertyFinalApprovedLTV);

        // The label text Mortgage Property No of Co-owners ends with a space. The object, stored
        // under guarantorOfficeAddressLine1, gets id 783990.
        CustomField mortgagePropertyCoOwnerNo=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "mortgagePropertyNoOfCoOwners","Mortgage Property No of Co-owners ");

        mortgagePropertyCoOwnerNo.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(mortgagePropertyCoOwnerNo,EDITTEXT,500,1);
        UiHelper.setInputTypeCollectionIdEditable(mortgagePropertyCoOwnerNo,TEXT,true,true);


        customFieldsValidationMap.put("guarantorOfficeAddressLine1",mortgagePropertyCoOwnerNo);

        // Carries guarantorOfficeAddressLine1. The object is stored under
        // guarantorOfficeAddressLine2 with id 786780.
        CustomField guarantorOfficeAddressLine1=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "guarantorOfficeAddressLine1","Guarantor Office Address Line 1");

        guarantorOfficeAddressLine1.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(guarantorOfficeAddressLine1,EDITTEXT,500,1);
        UiHelper.setInputTypeCollectionIdEditable(guarantorOfficeAddressLine1,TEXT,true,true);


        customFieldsValidationMap.put("guarantorOfficeAddressLine2",guarantorOfficeAddressLine1);

        // Carries guarantorOfficeAddressLine2. The object is stored under guarantorOfficeLandMark
        // with id 789570.
        CustomField guarantorOfficeAddressLine2=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "guarantorOfficeAddressLine2","Guarantor Office Address Line 2");

        guarantorOfficeAddressLine2.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
        UiHelper.configureField(guarantorOfficeAddressLine2,EDITTEXT,250,1);
        UiHelper.setInputTypeCollectionIdEditable(guarantorOfficeAddressLine2,TEXT,true,true);


        customFieldsValidationMap.put("guarantorOfficeLandMark",guarantorOfficeAddressLine2);

        // Carries guarantorOfficeLandMark. The object becomes the guarantorOfficeArea spinner with
        // id 792360.
        CustomField guarantorOfficeLandMark=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "guarantorOfficeLandMark","Guarantor Office Land mark");

        guarantorOfficeLandMark.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(guarantorOfficeLandMark,SPINNER,true,true);
        guarantorOfficeLandMark.setInputType(SPINNER);
        guarantorOfficeLandMark.setTag("guarantorOfficeArea");
        customFieldsValidationMap.put("guarantorOfficeArea",guarantorOfficeLandMark);


        // Put directly because the next object comes from createSpinnerField.
        masterListForLabelIdLabelNameMap.put("guarantorOfficeArea","Guarantor Office Area");
        // Hands areaListWithId over with guarantorOfficeArea. The returned object becomes the
        // guarantorOfficeCity spinner with id 795150.
        CustomField guarantorOfficeArea=  UiHelper.createSpinnerField(spinnerMap,
                "guarantorOfficeArea",areaListWithId);
        guarantorOfficeArea.setId(id++*GET_UNIQUE_ID);

        guarantorOfficeArea.setFieldType(SPINNER);
        guarantorOfficeArea.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(guarantorOfficeArea,SPINNER,true,"guarantorOfficeCity");
        spinnerMap.put("guarantorOfficeCity",cityListWithId);
        customFieldsValidationMap.put("guarantorOfficeCity",guarantorOfficeArea);

        // Carries guarantorOfficeCity. The object is stored under guarantorOfficePinCode with id
        // 797940, six digits.
        CustomField guarantorOfficeCity=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "guarantorOfficeCity","Guarantor Office City");

        guarantorOfficeCity.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(guarantorOfficeCity,EDITTEXT,6,6);
        guarantorOfficeCity.setInputType(NUMBER);
        guarantorOfficeCity.setHasCollectionId(true);
        guarantorOfficeCity.setIsEditable(true);
        guarantorOfficeCity.setTag("guarantorOfficePinCode");
        guarantorOfficeCity.setMinMessage("Pincode should have at least 6 digits.");
        customFieldsValidationMap.put("guarantorOfficePinCode",guarantorOfficeCity);

        // Carries guarantorOfficePinCode. The object becomes the guarantorOfficeState spinner with
        // id 800730.
        CustomField guarantorOfficePinCode=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "guarantorOfficePinCode","Guarantor Office Pincode");

        guarantorOfficePinCode.setId(id++*GET_UNIQUE_ID);
        UiHelper.setFieldTypeEditableCollectionId(guarantorOfficePinCode,SPINNER,true,true);
        guarantorOfficePinCode.setInputType(SPINNER);
        guarantorOfficePinCode.setTag("guarantorOfficeState");
        spinnerMap.put("guarantorOfficeState",stateListWithId);
        customFieldsValidationMap.put("guarantorOfficeState",guarantorOfficePinCode);

        // Carries guarantorOfficeState. The object becomes the guarantorOfficeCountry spinner with
        // id 803520.
        CustomField guarantorOfficeState=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "guarantorOfficeState","Guarantor Office State");

        guarantorOfficeState.setId(id++*GET_UNIQUE_ID);

        UiHelper.setFieldTypeEditableCollectionId(guarantorOfficeState,SPINNER,true,true);
        guarantorOfficeState.setInputType(SPINNER);

        guarantorOfficeState.setTag("guarantorOfficeCountry");

        customFieldsValidationMap.put("guarantorOfficeCountry",guarantorOfficeState);


        // Put directly because the next object comes from createSpinnerField.
        masterListForLabelIdLabelNameMap.put("guarantorOfficeCountry","Guarantor Office Country");

        // Hands countryListWithId over with guarantorOfficeCountry. The returned object becomes
        // the guarantorIDType spinner with id 806310, backed by idTypeListWithId.
        CustomField guarantorOfficeCountry=  UiHelper.createSpinnerField(spinnerMap,
                 "guarantorOfficeCountry",countryListWithId);

        guarantorOfficeCountry.setId(id++*GET_UNIQUE_ID);
        guarantorOfficeCountry.setFieldType(SPINNER);
        guarantorOfficeCountry.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(guarantorOfficeCountry,SPINNER,true,"guarantorIDType");

        spinnerMap.put("guarantorIDType",idTypeListWithId);

        customFieldsValidationMap.put("guarantorIDType",guarantorOfficeCountry);
       
        
        // Carries guarantorIDType. The object is stored under guarantorIDNo with id 809100, up to
        // 100, set directly.
        CustomField guarantorIDType=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "guarantorIDType","Guarantor ID Type");

        guarantorIDType.setId(id++*GET_UNIQUE_ID);
        guarantorIDType.setFieldType(EDITTEXT);
        guarantorIDType.setMaxLength(100);
        guarantorIDType.setHasCollectionId(true);
        guarantorIDType.setMinLength(1);
        guarantorIDType.setInputType(ALPHANUMERIC);
        guarantorIDType.setIsEditable(true);

        customFieldsValidationMap.put("guarantorIDNo",guarantorIDType);


        // Carries guarantorIDNo. The object is stored under guarantorUIDNo with id 811890, twelve
        // digits.
        CustomField guarantorIDNo=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "guarantorIDNo","Guarantor ID #");

        guarantorIDNo.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureFieldWithMessage(guarantorIDNo,EDITTEXT,12,12,
                "Guarantor UID No should have minimum 12 digits");
        UiHelper.setInputTypeEditableCollectionId(guarantorIDNo,NUMBER,true,true);

        customFieldsValidationMap.put("guarantorUIDNo",guarantorIDNo);

        masterListForLabelIdLabelNameMap.put("guarantorUIDNo","Guarantor UID No");

        // Hand-built list: Select, Residence and Office.
        preferredMailingAddressWithId=new ArrayList<>();
        ArrayList<String>preferredMailingAddress=new ArrayList<>();
        preferredMailingAddress.add("Select");
        preferredMailingAddress.add("Residence");
        preferredMailingAddress.add("Office");

        for (String preferredMailingAdd:preferredMailingAddress){
            GenericSpinnerData preferredMailingAddressData=  UiHelper.createSpinnerData("",preferredMailingAdd);
            preferredMailingAddressWithId.add(preferredMailingAddressData);
        }

        // preferredMailingAddress is a constructor-made field with id 814680, under its own key.
        CustomField preferredMailingAddressField=new CustomField();


        preferredMailingAddressField.setId(id++*GET_UNIQUE_ID);
        preferredMailingAddressField.setFieldType(SPINNER);
        preferredMailingAddressField.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(preferredMailingAddressField,SPINNER,true,"preferredMailingAddress");
        spinnerMap.put("preferredMailingAddress",preferredMailingAddressWithId);

        customFieldsValidationMap.put("preferredMailingAddress",preferredMailingAddressField);


        // Carries preferredMailingAddress. The object becomes the dealerName spinner with id
        // 817470, backed by machineDealerNameListWithid.
        CustomField dealerNameWithId=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "preferredMailingAddress","Preferred mailing address");

        dealerNameWithId.setId(id++*GET_UNIQUE_ID);
        dealerNameWithId.setFieldType(SPINNER);
        dealerNameWithId.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(dealerNameWithId,SPINNER,false,"dealerName");
        spinnerMap.put("dealerName",machineDealerNameListWithid);

        customFieldsValidationMap.put("dealerName",dealerNameWithId);


        // Carries dealerName. The object becomes the machineModelName spinner with id 820260.
        CustomField machineModelNameFiled=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "dealerName","Dealer Name");

        machineModelNameFiled.setId(id++*GET_UNIQUE_ID);
        machineModelNameFiled.setFieldType(SPINNER);
        machineModelNameFiled.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(machineModelNameFiled,SPINNER,false,"machineModelName");
        spinnerMap.put("machineModelName",machineModelNameListWithid);

        customFieldsValidationMap.put("machineModelName",machineModelNameFiled);


        // Carries machineModelName. The object becomes the manufacturer spinner with id 823050.
        CustomField manufactureactureName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "machineModelName","Machine Model Name");

        manufactureactureName.setId(id++*GET_UNIQUE_ID);
        manufactureactureName.setFieldType(SPINNER);
        manufactureactureName.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(manufactureactureName,SPINNER,false,"manufacturer");
        spinnerMap.put("manufacturer",machineManufactureListWithId);

        customFieldsValidationMap.put("manufacturer",manufactureactureName);

        
        // Carries manufacturer. The object becomes the machineType spinner with id 825840, whose
        // list has no Select entry.
        CustomField machineTypeFiled=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "manufacturer","Manufacturer");

        machineTypeFiled.setId(id++*GET_UNIQUE_ID);
        machineTypeFiled.setFieldType(SPINNER);
        machineTypeFiled.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(machineTypeFiled,SPINNER,false,"machineType");
        spinnerMap.put("machineType",machineTypeListWithId);

        customFieldsValidationMap.put("machineType",machineTypeFiled);


        // The local machineType is stored under nomineeDateOfBirth with id 828630, as a date
        // field.
        CustomField machineType=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "machineType","Machine Type");

        machineType.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(machineType,DATE,20,10);
        UiHelper.setInputTypeEditableCollectionId(machineType,DATEPICKER,true,true);

        customFieldsValidationMap.put("nomineeDateOfBirth",machineType);

        // Carries nomineeDateOfBirth. The object is stored under collectionPointName with id
        // 831420.
        CustomField collectionPointName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "nomineeDateOfBirth","Nominee Date Of Birth");

         collectionPointName.setId(id++*GET_UNIQUE_ID);
        collectionPointName.setFieldType(EDITTEXT);
        collectionPointName.setMaxLength(100);
        collectionPointName.setHasCollectionId(false);
        collectionPointName.setMinLength(1);
        collectionPointName.setInputType(ALPHABETS);
        collectionPointName.setIsEditable(true);

        customFieldsValidationMap.put("collectionPointName",collectionPointName);

        // Carries collectionPointName. The object is stored under registrationNo with id 834210,
        // up to 12 digits.
        CustomField registrationNo=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "collectionPointName","Collection Point Name");

        registrationNo.setId(id++*GET_UNIQUE_ID);
        registrationNo.setFieldType(EDITTEXT);
         
        registrationNo.setMaxLength(12);
        registrationNo.setHasCollectionId(false);
        registrationNo.setMinLength(1);
        registrationNo.setInputType(NUMBER);
        registrationNo.setIsEditable(true);

        customFieldsValidationMap.put("registrationNo",registrationNo);

        // Carries registrationNo. The object is stored under appl_RefNo with id 837000.
        CustomField appl_RefNoField=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "registrationNo","Registration Number");

        appl_RefNoField.setId(id++*GET_UNIQUE_ID);
        appl_RefNoField.setFieldType(EDITTEXT);
         
        appl_RefNoField.setMaxLength(10);
        appl_RefNoField.setHasCollectionId(false);
        appl_RefNoField.setMinLength(1);
        appl_RefNoField.setInputType(ALPHANUMERIC);
        appl_RefNoField.setIsEditable(true);

        customFieldsValidationMap.put("appl_RefNo",appl_RefNoField);

        // Carries appl_RefNo. The object is stored under spouseDOB with id 839790, as a date.
        CustomField spouseDOB=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "appl_RefNo","Application Reference Number");

        spouseDOB.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(spouseDOB,DATE,20,10);
        UiHelper.setInputTypeEditableCollectionId(spouseDOB,DATEPICKER,true,true);

        customFieldsValidationMap.put("spouseDOB",spouseDOB);

        // Carries spouseDOB. The object becomes the nomineeGender radio field with id 842580.
        CustomField nomineeGender=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "spouseDOB","Spouse DOB");

        nomineeGender.setId(id++*GET_UNIQUE_ID);
        nomineeGender.setFieldType(RADIOGROUP);
        List<String>nomineeSex=new ArrayList<>();
        nomineeSex.add("Male");
        nomineeSex.add("Female");
        nomineeGender.setRadiobuttonNames(nomineeSex);
        UiHelper.setInputTypeEditableCollectionId(nomineeGender,RADIOGROUP,true,true);
        customFieldsValidationMap.put("nomineeGender",nomineeGender);


        // Carries the Nominee Gender label and returns the guarantor business-type names. Three
        // names are added after it with ArrayList.add.
        ArrayList<String> guarantorBusinessTpes=UiHelper.createLabelledSpinnerItems(masterListForLabelIdLabelNameMap,
                "nomineeGender","Nominee Gender","Select","Government Department");
        guarantorBusinessTpes.add("Private Limited Company");
        guarantorBusinessTpes.add("Public Limited Company");
        guarantorBusinessTpes.add("PSU");
        
       guarantorBusinessTypeWithID=new ArrayList<>();
        for (String guarantorBusinessTypeName:guarantorBusinessTpes){
            GenericSpinnerData businessTypeData=  UiHelper.createSpinnerData("",guarantorBusinessTypeName);
            guarantorBusinessTypeWithID.add(businessTypeData);
        }

        // A constructor-made guarantorBusinessType field with id 845370. Its options come through
        // the createSpinnerField call below, which passes this key with
        // guarantorBusinessTypeWithID.
        CustomField guarantorBusinessType=new CustomField();
        guarantorBusinessType.setId(id++*GET_UNIQUE_ID);
        guarantorBusinessType.setFieldType(SPINNER);
        guarantorBusinessType.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(guarantorBusinessType,SPINNER,true,"guarantorBusinessType");
        customFieldsValidationMap.put("guarantorBusinessType",guarantorBusinessType);

        masterListForLabelIdLabelNameMap.put("guarantorBusinessType","Guarantor Business type");

        // Hands guarantorBusinessTypeWithID over with guarantorBusinessType. The returned object
        // is stored under referenceName with id 848160.
        CustomField nomineeBusinessType=  UiHelper.createSpinnerField(spinnerMap,
                 "guarantorBusinessType",guarantorBusinessTypeWithID);

        nomineeBusinessType.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(nomineeBusinessType,EDITTEXT,50,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(nomineeBusinessType,ALPHABETS,true,false,true);
        // An explicit put under referenceName. HashMap keeps one value per key, so any earlier
        // entry under this key is replaced.
        customFieldsValidationMap.put("referenceName",nomineeBusinessType);

        // Replaces the earlier Reference name label, so the final label for referenceName is First
        // Reference Name.
        masterListForLabelIdLabelNameMap.put("referenceName","First Reference Name");

        
         relationWithFirstReferenceWithId=new ArrayList<>();
        ArrayList<String> relationWithFirstReferences=new ArrayList<>();
        relationWithFirstReferences.add("Select");
        relationWithFirstReferences.add("Friend");
        relationWithFirstReferences.add("Relative");
        relationWithFirstReferences.add("Office Colleague");

        for (String propertyTypes:relationWithFirstReferences){
            GenericSpinnerData propertyTypeData=  UiHelper.createSpinnerData("",propertyTypes);
            relationWithFirstReferenceWithId.add(propertyTypeData);
        }

        // A constructor-made field stored under referenceRelation, id 850950. Any earlier entry
        // under that key is replaced by the put below.
        CustomField relationWithFirstReferenceTwo=new CustomField();

        relationWithFirstReferenceTwo.setId(id++*GET_UNIQUE_ID);
        relationWithFirstReferenceTwo.setFieldType(SPINNER);
        relationWithFirstReferenceTwo.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(relationWithFirstReferenceTwo,SPINNER,true,"referenceRelation");
        customFieldsValidationMap.put("referenceRelation",relationWithFirstReferenceTwo);
        // Replaces the earlier Reference Relation label.
        masterListForLabelIdLabelNameMap.put("referenceRelation","Relation with First Reference");

        // Hands referenceRelationListWithId over with referenceRelation. The returned ten-digit
        // field, stored under referenceContactNo, gets id 853740.
        CustomField relationWithFirstReference=  UiHelper.createSpinnerField(spinnerMap,
                 "referenceRelation",referenceRelationListWithId);

        relationWithFirstReference.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureFieldWithMessage(relationWithFirstReference,EDITTEXT, 10,10,
                "Mobile number should be 10 digits only");
        UiHelper.setInputTypeEditableRequiredCollectionId(relationWithFirstReference,NUMBER,true,false,true);

        customFieldsValidationMap.put("referenceContactNo",relationWithFirstReference);

        // Carries referenceContactNo. The object is stored under referenceRemarks with id 856530.
        CustomField referenceContactNo=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "referenceContactNo","Contact No Of First Reference");

        referenceContactNo.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(referenceContactNo,EDITTEXT,250,1);
        UiHelper.setInputTypeCollectionIdEditable(referenceContactNo,ALPHANUMERIC,true,true);

        customFieldsValidationMap.put("referenceRemarks",referenceContactNo);

        // Carries referenceRemarks. The object is stored under secondReferenceName with id 859320.
        CustomField firstReferenceRemarks=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "referenceRemarks","Remarks For First Reference");

        firstReferenceRemarks.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(firstReferenceRemarks,EDITTEXT,50,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(firstReferenceRemarks,ALPHABETS,true,false,true);

        customFieldsValidationMap.put("secondReferenceName",firstReferenceRemarks);


        // Carries secondReferenceName. The object becomes the relationWithSecondReference spinner
        // with id 862110.
        CustomField secondReferenceName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "secondReferenceName","Second Reference Name");

        secondReferenceName.setId(id++*GET_UNIQUE_ID);
        secondReferenceName.setFieldType(SPINNER);
        secondReferenceName.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(secondReferenceName,SPINNER,true,"relationWithSecondReference");
        customFieldsValidationMap.put("relationWithSecondReference",secondReferenceName);


        masterListForLabelIdLabelNameMap.put("relationWithSecondReference","Relation with Second Reference");

        // Hands referenceRelationListWithId over with relationWithSecondReference. The returned
        // object, stored under contactNoOfSecondReference, gets id 864900.
        CustomField relationWithSecondReference=  UiHelper.createSpinnerField(spinnerMap,
                 "relationWithSecondReference",referenceRelationListWithId);

        relationWithSecondReference.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureFieldWithMessage(relationWithSecondReference,EDITTEXT, 10,10,
                "Mobile number should be 10 digits only");
        UiHelper.setInputTypeEditableRequiredCollectionId(relationWithSecondReference,NUMBER,true,false,true);

        customFieldsValidationMap.put("contactNoOfSecondReference",relationWithSecondReference);

        // Carries contactNoOfSecondReference. The object is stored under remarksForSecondReference
        // with id 867690.
        CustomField contactNoOfSecondReference=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "contactNoOfSecondReference","Contact No Of Second Reference");

        contactNoOfSecondReference.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(contactNoOfSecondReference,EDITTEXT,250,1);
        UiHelper.setInputTypeCollectionIdEditable(contactNoOfSecondReference,ALPHANUMERIC,true,true);

        customFieldsValidationMap.put("remarksForSecondReference",contactNoOfSecondReference);

        // Carries remarksForSecondReference. The object is stored under thirdReferenceName with id
        // 870480.
        CustomField remarksForSecondReference=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "remarksForSecondReference","Remarks For Second Reference");

        remarksForSecondReference.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(remarksForSecondReference,EDITTEXT,50,1);
        UiHelper.setInputTypeEditableRequiredCollectionId(remarksForSecondReference,ALPHABETS,true,false,true);

        customFieldsValidationMap.put("thirdReferenceName",remarksForSecondReference);


        // Carries thirdReferenceName. The object becomes the relationWithThirdReference spinner
        // with id 873270.
        CustomField thirdReferenceName=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "thirdReferenceName","Third Reference Name");

        thirdReferenceName.setId(id++*GET_UNIQUE_ID);
        thirdReferenceName.setFieldType(SPINNER);
        thirdReferenceName.setIsEditable(true);
        UiHelper.setInputTypeCollectionIdTag(thirdReferenceName,SPINNER,true,"relationWithThirdReference");
        customFieldsValidationMap.put("relationWithThirdReference",thirdReferenceName);


        masterListForLabelIdLabelNameMap.put("relationWithThirdReference","Relation with Third Reference");

        // Hands referenceRelationListWithId over with relationWithThirdReference. The returned
        // object, stored under contactNoOfThirdReference, gets id 876060.
        CustomField relationWithThirdReferenceSpinner=  UiHelper.createSpinnerField(spinnerMap,
                 "relationWithThirdReference",referenceRelationListWithId);

        relationWithThirdReferenceSpinner.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureFieldWithMessage(relationWithThirdReferenceSpinner,EDITTEXT, 10,10,
                "Mobile number should be 10 digits only");
        UiHelper.setInputTypeEditableRequiredCollectionId(relationWithThirdReferenceSpinner,NUMBER,true,false,true);

        customFieldsValidationMap.put("contactNoOfThirdReference",relationWithThirdReferenceSpinner);

        // Carries contactNoOfThirdReference. The object is stored under remarksForThirdReference
        // with id 878850.
        CustomField contactNoOfThirdReference=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "contactNoOfThirdReference","Contact No Of Third Reference");

        contactNoOfThirdReference.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureField(contactNoOfThirdReference,EDITTEXT,250,1);
        UiHelper.setInputTypeCollectionIdEditable(contactNoOfThirdReference,ALPHANUMERIC,true,true);

        customFieldsValidationMap.put("remarksForThirdReference",contactNoOfThirdReference);

        // Carries remarksForThirdReference. The object is stored under dealerPinCode with id
        // 881640, six digits.
        CustomField remarksForThirdReference=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "remarksForThirdReference","Remarks For Third Reference");

        remarksForThirdReference.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
         UiHelper.configureField(remarksForThirdReference,EDITTEXT,6,6);

        remarksForThirdReference.setInputType(NUMBER);
        remarksForThirdReference.setHasCollectionId(false);
        remarksForThirdReference.setIsEditable(true);
        remarksForThirdReference.setTag("dealerPinCode");
        remarksForThirdReference.setMinMessage("Pincode should have at least 6 digits.");
        customFieldsValidationMap.put("dealerPinCode",remarksForThirdReference);

        // Carries dealerPinCode. The object is stored under ekycAddressLine1 with id 884430. Like
        // the E-KYC fields that follow, up to ekycPinCode, it is set not editable.
        CustomField dealerPinCode=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "dealerPinCode","Dealer Pin code");


        dealerPinCode.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
         UiHelper.configureField(dealerPinCode,EDITTEXT,160,1);

        dealerPinCode.setInputType(TEXT);
        dealerPinCode.setHasCollectionId(true);
        dealerPinCode.setIsEditable(false);
        dealerPinCode.setTag("ekycAddressLine1");
        customFieldsValidationMap.put("ekycAddressLine1",dealerPinCode);

        // Carries ekycAddressLine1. The object is stored under ekycAddressLine2 with id 887220.
        CustomField ekycAddressLine2Field=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "ekycAddressLine1","E-KYC Address Line 1");

        ekycAddressLine2Field.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
         UiHelper.configureField(ekycAddressLine2Field,EDITTEXT,160,1);

        ekycAddressLine2Field.setInputType(TEXT);
        ekycAddressLine2Field.setHasCollectionId(true);
        ekycAddressLine2Field.setIsEditable(false);
        ekycAddressLine2Field.setTag("ekycAddressLine2");
        customFieldsValidationMap.put("ekycAddressLine2",ekycAddressLine2Field);

        // Carries ekycAddressLine2. The object is stored under ekycLandmark with id 890010.
        CustomField ekycLandMarkField=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "ekycAddressLine2","E-KYC Address Line 2");

        ekycLandMarkField.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
         UiHelper.configureField(ekycLandMarkField,EDITTEXT,75,1);

        ekycLandMarkField.setInputType(TEXT);
        ekycLandMarkField.setTag("ekycLandmark");

        ekycLandMarkField.setIsEditable(false);
        ekycLandMarkField.setHasCollectionId(true);
        customFieldsValidationMap.put("ekycLandmark",ekycLandMarkField);

        // Carries ekycLandmark. The object is stored under ekycCity with id 892800.
        CustomField ekycCityField=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "ekycLandmark","E-KYC Land Mark");

        ekycCityField.setId(id++*GET_UNIQUE_ID);



         UiHelper.configureField(ekycCityField,EDITTEXT,100,1);

        ekycCityField.setInputType(TEXT);
        ekycCityField.setTag("ekycCity");

        ekycCityField.setIsEditable(false);
        ekycCityField.setHasCollectionId(true);
        customFieldsValidationMap.put("ekycCity",ekycCityField);

        // Carries ekycCity. The object is stored under ekycArea with id 895590.
        CustomField ekycAreaField=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "ekycCity","E-KYC City");

        ekycAreaField.setId(id++*GET_UNIQUE_ID);



         UiHelper.configureField(ekycAreaField,EDITTEXT,100,1);

        ekycAreaField.setInputType(TEXT);
        ekycAreaField.setTag("ekycArea");

        ekycAreaField.setIsEditable(false);
        ekycAreaField.setHasCollectionId(true);
        customFieldsValidationMap.put("ekycArea",ekycAreaField);

        // Carries ekycArea. The object becomes the ekycState spinner with id 898380; its helper
        // flags are false, true.
        CustomField ekycArea=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "ekycArea","E-KYC Area");

        ekycArea.setId(id++*GET_UNIQUE_ID);




        UiHelper.setFieldTypeEditableCollectionId(ekycArea,SPINNER,false,true);
        ekycArea.setInputType(SPINNER);
        ekycArea.setTag("ekycState");
        customFieldsValidationMap.put("ekycState",ekycArea);


        // Put directly because the next object comes from createSpinnerField.
        masterListForLabelIdLabelNameMap.put("ekycState","E-KYC State");
        // Hands stateListWithId over with ekycState. The returned object becomes the six-digit
        // ekycPinCode field, not editable, with id 901170.
        CustomField ekycPinCodeField=  UiHelper.createSpinnerField(spinnerMap,
                 "ekycState",stateListWithId);

        ekycPinCodeField.setId(id++*GET_UNIQUE_ID);

        //EDITTEXT,MAX LENGTH,MIN LENGTH
         UiHelper.configureField(ekycPinCodeField,EDITTEXT,6,6);

        ekycPinCodeField.setInputType(NUMBER);
        ekycPinCodeField.setHasCollectionId(true);
        ekycPinCodeField.setIsEditable(false);
        ekycPinCodeField.setTag("ekycPinCode");
        ekycPinCodeField.setMinMessage("Pincode should have at least 6 digits.");
        customFieldsValidationMap.put("ekycPinCode",ekycPinCodeField);

        // Carries ekycPinCode. The object is stored under ekycMobileNumber, the only editable
        // E-KYC field.
        CustomField ekycMobileNumber=  UiHelper.createLabelledField(masterListForLabelIdLabelNameMap,
                 "ekycPinCode","E-KYC Pin Code");
        
        // This is the last setId in the static block. The counter stands at 324, so the id is
        // 324*2790 = 903960, and id is left at 325 for any later use of the public counter.
        ekycMobileNumber.setId(id++*GET_UNIQUE_ID);
        UiHelper.configureFieldWithMessage(ekycMobileNumber,EDITTEXT, 10,10,"Mobile number should be 10 digits only");
        ekycMobileNumber.setInputType(NUMBER);
        ekycMobileNumber.setIsEditable(true);
        ekycMobileNumber.setRequired(false);
        ekycMobileNumber.setTag("ekycMobileNumber");

        customFieldsValidationMap.put("ekycMobileNumber",ekycMobileNumber);
        // Put directly because no later call remains to carry the label for ekycMobileNumber.
        masterListForLabelIdLabelNameMap.put("ekycMobileNumber","E-KYC Mobile Number");

    }
}
