/*
 * Holds the endpoint URLs that the leads screens call, along with bundle keys, one message text
 * and mutable flags that screens share. The URL fields are static and not final. The static block
 * fills them once, when the class loads, through buildUrls(). changeBaseUrl() fills them again.
 * The order of calls matters: SERVER_URL must be assigned before changeBaseUrl() is called.
 * Assigning SERVER_URL alone leaves every endpoint pointing at the old host. The int and boolean
 * flags are plain static fields, so any code in the process that reads or writes them sees the
 * same values.
 */
package com.solvavel.e2e.constants;

import com.solvavel.ecollectCF.constants.EcollectConstants;

/**
 * Server endpoints and shared values of the leads (e2e) part.
 * <p/>
 * Every endpoint is SERVER_URL followed by the endpoint's own name and a slash. SERVER_URL starts
 * from the setting "encollect.server.url"; after SERVER_URL is changed at run time (the login
 * screen's change-URL dialog), changeBaseUrl() rebuilds every endpoint from it, those of
 * EcollectConstants included.
 */
public class E2EConstants {

    public static String SERVER_URL = System.getProperty("encollect.server.url", "http://127.0.0.1:8080/");

    // Bundle keys
    public static final String CONTACT_OBJ = "contactObj";
    public static final String IS_COMING_FROM_CONTACT = "isComingFromContact";

    /**
     * Fixed display text rather than an endpoint, so buildUrls() and changeBaseUrl() leave it
     * alone.
     */
    public static final String NO_DOCS_AVAILABLE = "No documents available";

    // Level of the lead form being shown (1 to 3)
    public static int LEVEL_INDICATOR = 0;
    // 1 when a summary screen was opened from the appointment results or the map
    public static int ON_BACK_PRESSED = 0;

    // Which pin code field asked for the area list
    public static boolean AREA_MYLEAD = false;
    /**
     * The five flags are independent booleans, and this class never clears them. A flag set by one
     * screen stays true for the next reader until some code sets it back to false.
     */
    public static boolean AREA_MYLEAD_COAPPLICANT_RESIDENCE = false;
    public static boolean AREA_MYLEAD_GUANATOR = false;
    public static boolean AREA_MYLEAD_OFFICEAREA = false;
    public static boolean AREA_MYLEAD_DEALERAREA = false;

    // Login and device
    public static String POST_DEVICEID_AFTERLOGIN;
    /**
     * This field and every other endpoint field are declared without a value. They get one only in
     * buildUrls(). The JVM runs the static block before any field of the class can be read from
     * outside, so callers see built URLs rather than null.
     */
    public static String POST_REGISTER_NEW_DEVICE;
    public static String POST_REGISTER_NEW_DEVICE_OTP_IMEI;
    public static String LOGIN_GEO_LOCATION;
    public static String LOGOUT_ATTENDENCE_GEO_LOCATION;
    public static String SEARCH_USER_CURRENT_LOCATION;

    // Master data
    public static String GET_STATES_MASTER;
    public static String GET_CITY_MASTER;
    public static String GET_CITYS;
    public static String GET_COUNTYS;
    public static String GET_AREA;
    public static String GET_AREA_BY_PINCODE;
    public static String BRANCH_HUB;
    public static String GET_BRANCH_PREFS;
    public static String GET_BANKNAME_LIST;
    public static String GET_LEAD_SOUCRE_DETAILS;
    public static String POST_FIR_DROPDOWN_VALUES;
    public static String GET_NATIONALITY_2;
    public static String NATIONALITY;
    public static String GET_SALES_CENTRE;
    public static String GET_CAMPAIGN_SOURCE;
    public static String GET_ORGANISATION;
    public static String GET_RELATIONSHIP;
    public static String GET_OFFICE_DETAILS;
    public static String GET_CONVERSATION;
    public static String GET_RESIDENCE_OWNERSHIP;
    public static String GET_BANK_ACCOUNT_TYPE;
    public static String GET_PRODUCTS;
    public static String GET_CATEGORY_ID_BY_PARENT_ID;
    public static String GET_PROPERTY_USAGE;
    public static String GET_DATA_FOR_BUSINESSTYPE;
    public static String GET_VALUE_FOR_COMFORTABLE_LOAN;
    public static String GET_LATEST_DISPOSITION_CODE;
    public static String GET_WF_STATUS;
    public static String GET_MACHINE_TYPE;
    public static String GET_MACHINE_MANUFACTURER;
    public static String GET_MACHINE_DEALER;
    public static String GET_MACHINE_MODEL;

    // Contacts
    public static String POST_ADD_CONTACT;
    public static String POST_SEARCH_CONTACT;
    public static String VIEW_CONTACT;
    public static String PUT_EDIT_CONTACT;
    public static String DELETE_CONTACT;
    public static String POST_LOAN_ELIGIBILITY_DATA;

    // Leads
    public static String POST_ADDLEAD_DATA;
    public static String ADD_LEAD_UMEED;
    public static String EDIT_LEAD_UMEED;
    public static String EDIT_LEAD_UMEED_L3;
    public static String UPDATE_LEAD;
    public static String UPDATE_LEAD_STATUS;
    public static String GET_LEAD_BY_ID;
    public static String GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS;
    public static String GET_VIEW_MYLEAD;
    public static String GET_MYLEAD_SUMMARY;
    public static String GET_SEARCH_MY_LEADS;
    public static String GET_SEARCH_MY_QUEUE;
    public static String GET_ALL_ASSIGN_PROGRAM;
    public static String GET_RECENTUPDATES;
    public static String SEARCH_RECENTUPDATES;
    public static String PUT_UPDATE_ACTION;
    public static String GET_TEMPLATE;
    public static String GET_TEMPLATE_ID;
    public static String GET_CUSTOM_FIELD;
    public static String GET_FIR_REPORT;
    public static String GET_KYN;
    public static String GET_TRAIL_HISTORY;

    // Lead OTP
    public static String GET_OTP;
    public static String SEND_OTP;
    public static String VERIFY_OTP;
    public static String IS_LEAD_VERIFIED;

    // Cards and checks
    public static String CHECK_EXISTING_CUSTOMER;
    public static String DEDUPE_CHECK;
    public static String GET_EXISTING_CARDS;
    public static String GET_ELIGIBLE_CARDS;
    public static String GET_COMPANION_CARDS;
    public static String INITIATE_CONDITIONAL_APPROVAL;

    // Documents
    public static String GET_LIST_OF_DOCUMENTS;
    public static String GET_PREVIEW_DOC;
    public static String UPLOAD_DOCUMENT;
    public static String POST_UPLOAD_DOC;
    public static String UPLOADDOCS;
    public static String UPLOAD_LEAD_DOCS;
    public static String SEARCH_LEAD_UPLOADDOCS;
    public static String GET_FILE;

    // Personal discussion, valuation and title verification tabs
    public static String GET_PD_TAB_DETAILS;
    public static String ADD_PD_TAB_DETAILS;
    public static String GET_VALUATION_TAB_DETAILS;
    public static String ADD_VALUATION_TAB_DETAILS;
    public static String ADD_TITLE_VERIFICATION;

    // Appointments
    public static String GET_TODAYS_APPOINTMENT;
    public static String GET_UPCOMING_MONTHS_APPOINTMENT;
    public static String GET_MY_APPOINTMENTS_COUNT;
    public static String GET_APPOINMENTS;
    public static String SEARCH_MY_APPOINMENTS;

    // Help, products and video call
    public static String GET_VIEW_FAQS;
    public static String GET_VIEW_FAQS_BY_ID;
    public static String POST_SEARCH_FAQS;
    public static String POST_SEARCH_PRODUCT_PROGRAM;
    public static String SEND_VIDEO_CALL_SMS;

    static {
        // This block must stay below the SERVER_URL declaration. Static initialisers run in
        // textual order, so moving the block above it would make buildUrls() read a null base and
        // produce strings such as "nullGET_KYN/".
        buildUrls();
    }

    /**
     * Rebuilds every endpoint from the current SERVER_URL, here and in EcollectConstants.
     */
    public static void changeBaseUrl() {
        // Rebuilds this class's endpoints first, from whatever SERVER_URL currently holds.
        buildUrls();
        // The base is copied across before the call on the next line, so that
        // EcollectConstants.changeBaseUrl() works from the new base rather than the one it held
        // before.
        EcollectConstants.SERVER_URL = SERVER_URL;
        EcollectConstants.changeBaseUrl();
    }

    /**
     * Builds each URL by plain concatenation of SERVER_URL, the field's own name and a trailing
     * slash, with no check on the base. Fields are reassigned one at a time, in the order written.
     */
    private static void buildUrls() {
        // No id or query part is added here; each URL ends at the slash after the path name.
        POST_DEVICEID_AFTERLOGIN = SERVER_URL + "POST_DEVICEID_AFTERLOGIN/";
        POST_REGISTER_NEW_DEVICE = SERVER_URL + "POST_REGISTER_NEW_DEVICE/";
        POST_REGISTER_NEW_DEVICE_OTP_IMEI = SERVER_URL + "POST_REGISTER_NEW_DEVICE_OTP_IMEI/";
        LOGIN_GEO_LOCATION = SERVER_URL + "LOGIN_GEO_LOCATION/";
        LOGOUT_ATTENDENCE_GEO_LOCATION = SERVER_URL + "LOGOUT_ATTENDENCE_GEO_LOCATION/";
        SEARCH_USER_CURRENT_LOCATION = SERVER_URL + "SEARCH_USER_CURRENT_LOCATION/";

        GET_STATES_MASTER = SERVER_URL + "GET_STATES_MASTER/";
        GET_CITY_MASTER = SERVER_URL + "GET_CITY_MASTER/";
        GET_CITYS = SERVER_URL + "GET_CITYS/";
        GET_COUNTYS = SERVER_URL + "GET_COUNTYS/";
        GET_AREA = SERVER_URL + "GET_AREA/";
        GET_AREA_BY_PINCODE = SERVER_URL + "GET_AREA_BY_PINCODE/";
        BRANCH_HUB = SERVER_URL + "BRANCH_HUB/";
        GET_BRANCH_PREFS = SERVER_URL + "GET_BRANCH_PREFS/";
        GET_BANKNAME_LIST = SERVER_URL + "GET_BANKNAME_LIST/";
        GET_LEAD_SOUCRE_DETAILS = SERVER_URL + "GET_LEAD_SOUCRE_DETAILS/";
        POST_FIR_DROPDOWN_VALUES = SERVER_URL + "POST_FIR_DROPDOWN_VALUES/";
        GET_NATIONALITY_2 = SERVER_URL + "GET_NATIONALITY_2/";
        NATIONALITY = SERVER_URL + "NATIONALITY/";
        GET_SALES_CENTRE = SERVER_URL + "GET_SALES_CENTRE/";
        GET_CAMPAIGN_SOURCE = SERVER_URL + "GET_CAMPAIGN_SOURCE/";
        GET_ORGANISATION = SERVER_URL + "GET_ORGANISATION/";
        GET_RELATIONSHIP = SERVER_URL + "GET_RELATIONSHIP/";
        GET_OFFICE_DETAILS = SERVER_URL + "GET_OFFICE_DETAILS/";
        GET_CONVERSATION = SERVER_URL + "GET_CONVERSATION/";
        GET_RESIDENCE_OWNERSHIP = SERVER_URL + "GET_RESIDENCE_OWNERSHIP/";
        GET_BANK_ACCOUNT_TYPE = SERVER_URL + "GET_BANK_ACCOUNT_TYPE/";
        GET_PRODUCTS = SERVER_URL + "GET_PRODUCTS/";
        GET_CATEGORY_ID_BY_PARENT_ID = SERVER_URL + "GET_CATEGORY_ID_BY_PARENT_ID/";
        GET_PROPERTY_USAGE = SERVER_URL + "GET_PROPERTY_USAGE/";
        GET_DATA_FOR_BUSINESSTYPE = SERVER_URL + "GET_DATA_FOR_BUSINESSTYPE/";
        GET_VALUE_FOR_COMFORTABLE_LOAN = SERVER_URL + "GET_VALUE_FOR_COMFORTABLE_LOAN/";
        GET_LATEST_DISPOSITION_CODE = SERVER_URL + "GET_LATEST_DISPOSITION_CODE/";
        GET_WF_STATUS = SERVER_URL + "GET_WF_STATUS/";
        GET_MACHINE_TYPE = SERVER_URL + "GET_MACHINE_TYPE/";
        GET_MACHINE_MANUFACTURER = SERVER_URL + "GET_MACHINE_MANUFACTURER/";
        GET_MACHINE_DEALER = SERVER_URL + "GET_MACHINE_DEALER/";
        GET_MACHINE_MODEL = SERVER_URL + "GET_MACHINE_MODEL/";

        // Prefixes in the field names such as PUT or DELETE only label the path segment. This
        // class sets no HTTP method, so the URL shape is the same as for every other endpoint.
        POST_ADD_CONTACT = SERVER_URL + "POST_ADD_CONTACT/";
        POST_SEARCH_CONTACT = SERVER_URL + "POST_SEARCH_CONTACT/";
        VIEW_CONTACT = SERVER_URL + "VIEW_CONTACT/";
        PUT_EDIT_CONTACT = SERVER_URL + "PUT_EDIT_CONTACT/";
        DELETE_CONTACT = SERVER_URL + "DELETE_CONTACT/";
        POST_LOAN_ELIGIBILITY_DATA = SERVER_URL + "POST_LOAN_ELIGIBILITY_DATA/";

        POST_ADDLEAD_DATA = SERVER_URL + "POST_ADDLEAD_DATA/";
        ADD_LEAD_UMEED = SERVER_URL + "ADD_LEAD_UMEED/";
        EDIT_LEAD_UMEED = SERVER_URL + "EDIT_LEAD_UMEED/";
        EDIT_LEAD_UMEED_L3 = SERVER_URL + "EDIT_LEAD_UMEED_L3/";
        UPDATE_LEAD = SERVER_URL + "UPDATE_LEAD/";
        UPDATE_LEAD_STATUS = SERVER_URL + "UPDATE_LEAD_STATUS/";
        GET_LEAD_BY_ID = SERVER_URL + "GET_LEAD_BY_ID/";
        GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS = SERVER_URL + "GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS/";
        GET_VIEW_MYLEAD = SERVER_URL + "GET_VIEW_MYLEAD/";
        GET_MYLEAD_SUMMARY = SERVER_URL + "GET_MYLEAD_SUMMARY/";
        GET_SEARCH_MY_LEADS = SERVER_URL + "GET_SEARCH_MY_LEADS/";
        GET_SEARCH_MY_QUEUE = SERVER_URL + "GET_SEARCH_MY_QUEUE/";
        GET_ALL_ASSIGN_PROGRAM = SERVER_URL + "GET_ALL_ASSIGN_PROGRAM/";
        GET_RECENTUPDATES = SERVER_URL + "GET_RECENTUPDATES/";
        SEARCH_RECENTUPDATES = SERVER_URL + "SEARCH_RECENTUPDATES/";
        PUT_UPDATE_ACTION = SERVER_URL + "PUT_UPDATE_ACTION/";
        GET_TEMPLATE = SERVER_URL + "GET_TEMPLATE/";
        GET_TEMPLATE_ID = SERVER_URL + "GET_TEMPLATE_ID/";
        GET_CUSTOM_FIELD = SERVER_URL + "GET_CUSTOM_FIELD/";
        GET_FIR_REPORT = SERVER_URL + "GET_FIR_REPORT/";
        GET_KYN = SERVER_URL + "GET_KYN/";
        GET_TRAIL_HISTORY = SERVER_URL + "GET_TRAIL_HISTORY/";

        GET_OTP = SERVER_URL + "GET_OTP/";
        SEND_OTP = SERVER_URL + "SEND_OTP/";
        VERIFY_OTP = SERVER_URL + "VERIFY_OTP/";
        IS_LEAD_VERIFIED = SERVER_URL + "IS_LEAD_VERIFIED/";

        CHECK_EXISTING_CUSTOMER = SERVER_URL + "CHECK_EXISTING_CUSTOMER/";
        DEDUPE_CHECK = SERVER_URL + "DEDUPE_CHECK/";
        GET_EXISTING_CARDS = SERVER_URL + "GET_EXISTING_CARDS/";
        GET_ELIGIBLE_CARDS = SERVER_URL + "GET_ELIGIBLE_CARDS/";
        GET_COMPANION_CARDS = SERVER_URL + "GET_COMPANION_CARDS/";
        INITIATE_CONDITIONAL_APPROVAL = SERVER_URL + "INITIATE_CONDITIONAL_APPROVAL/";

        GET_LIST_OF_DOCUMENTS = SERVER_URL + "GET_LIST_OF_DOCUMENTS/";
        GET_PREVIEW_DOC = SERVER_URL + "GET_PREVIEW_DOC/";
        UPLOAD_DOCUMENT = SERVER_URL + "UPLOAD_DOCUMENT/";
        POST_UPLOAD_DOC = SERVER_URL + "POST_UPLOAD_DOC/";
        UPLOADDOCS = SERVER_URL + "UPLOADDOCS/";
        UPLOAD_LEAD_DOCS = SERVER_URL + "UPLOAD_LEAD_DOCS/";
        SEARCH_LEAD_UPLOADDOCS = SERVER_URL + "SEARCH_LEAD_UPLOADDOCS/";
        GET_FILE = SERVER_URL + "GET_FILE/";

        GET_PD_TAB_DETAILS = SERVER_URL + "GET_PD_TAB_DETAILS/";
        ADD_PD_TAB_DETAILS = SERVER_URL + "ADD_PD_TAB_DETAILS/";
        GET_VALUATION_TAB_DETAILS = SERVER_URL + "GET_VALUATION_TAB_DETAILS/";
        ADD_VALUATION_TAB_DETAILS = SERVER_URL + "ADD_VALUATION_TAB_DETAILS/";
        ADD_TITLE_VERIFICATION = SERVER_URL + "ADD_TITLE_VERIFICATION/";

        GET_TODAYS_APPOINTMENT = SERVER_URL + "GET_TODAYS_APPOINTMENT/";
        GET_UPCOMING_MONTHS_APPOINTMENT = SERVER_URL + "GET_UPCOMING_MONTHS_APPOINTMENT/";
        GET_MY_APPOINTMENTS_COUNT = SERVER_URL + "GET_MY_APPOINTMENTS_COUNT/";
        GET_APPOINMENTS = SERVER_URL + "GET_APPOINMENTS/";
        SEARCH_MY_APPOINMENTS = SERVER_URL + "SEARCH_MY_APPOINMENTS/";

        GET_VIEW_FAQS = SERVER_URL + "GET_VIEW_FAQS/";
        GET_VIEW_FAQS_BY_ID = SERVER_URL + "GET_VIEW_FAQS_BY_ID/";
        POST_SEARCH_FAQS = SERVER_URL + "POST_SEARCH_FAQS/";
        POST_SEARCH_PRODUCT_PROGRAM = SERVER_URL + "POST_SEARCH_PRODUCT_PROGRAM/";
        // This is the last assignment. A new endpoint needs both a field declared above and a line
        // in this method; without that line the field stays null even after changeBaseUrl().
        SEND_VIDEO_CALL_SMS = SERVER_URL + "SEND_VIDEO_CALL_SMS/";
    }
}
