/*
 * Holds the collections server's addresses as shared static state that every screen and connection
 * class reads directly. At class load SERVER_URL is read from the setting first, then the static
 * block calls changeBaseUrl(), so each endpoint already holds a full address before any caller
 * sees it. Changing the base takes two steps in this order: assign SERVER_URL, then call
 * changeBaseUrl(). Without the second step the endpoints keep pointing at the old base.
 * getAPIKey1() and getAPIKey2() read the settings again on every call rather than using the
 * endpoint fields. So after a base change they can disagree with the endpoints.
 */
package com.solvavel.ecollectCF.constants;

/**
 * Server endpoints and shared values of the collections (ecollect) part.
 * <p/>
 * Every endpoint is SERVER_URL followed by the endpoint's own name and a slash. SERVER_URL starts
 * from the setting "encollect.server.url"; E2EConstants.changeBaseUrl() hands a new base URL on
 * to this class and calls changeBaseUrl(), which rebuilds every endpoint from it.
 */
public class EcollectConstants {

    /**
     * The setting key is read twice: once when SERVER_URL is first set, and again by getAPIKey1()
     * whenever the current base is not plain http.
     */
    private static final String SERVER_URL_SETTING = "encollect.server.url";
    /**
     * Used only when the setting is absent. It ends with a slash because each endpoint appends its
     * name with no separator.
     */
    private static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";

    /**
     * Must end with "/": a base ending in "api" would give "apiLOGIN_OTP/" rather than
     * "api/LOGIN_OTP/". Assigning this field alone changes no endpoint. changeBaseUrl() has to run
     * afterwards.
     */
    public static String SERVER_URL = System.getProperty(SERVER_URL_SETTING, DEFAULT_SERVER_URL);

    // Web page opened from the bank logo
    public static final String MYBANK_URL = "http://www.bank-home.example/";

    // Values sent (encrypted) with the token request: grant type, client id, scope and client
    // secret, as the plain login form sends them
    public static final String CLIENT_PASSWORD = "password";
    public static final String CLIENT_ID = "<CLIENT_ID>";
    public static final String CLIENT_VAL = "openid profile exampleapinew";
    public static final String CLIENT_SEC = "<CLIENT_SECRET>";

    // Set from the app settings at login; screens then block screenshots
    public static boolean SCREENSHOT_DISABLE = false;

    // Spinner values of the feedback screen
    public static final String[] customerMetList = {"Customer", "Spouse", "Family Member", "Third Party", "Nobody"};
    /**
     * The feedback spinners list these values in array order, so reordering an array changes what
     * each spinner position shows.
     */
    public static final String[] reasonforNonPaymentList = {"Job Loss", "Business Loss", "Medical Emergency", "Salary Delayed", "Dispute", "Other"};
    public static final String[] contactType = {"MO", "LL"};
    public static final String[] nextActionType = {"Revisit", "Call Back", "Legal Notice", "Skip Trace"};
    public static final String[] reallocationReqReasonList = {"Customer Shifted", "Address Not Traceable", "Out Of Area", "Other"};

    // Login
    public static String GET_ENCRYPTION_KEY;
    /**
     * These endpoint fields are not final so that changeBaseUrl() can reassign them. Each keeps
     * the value from the last rebuild until the next one.
     */
    public static String LOGIN_OTP;
    public static String GET_CONFIG_SETTINGS;
    public static String GET_OTP;
    public static String VERIFY_OTP;

    // Accounts
    public static String SEARCH_ACCOUNT;
    /**
     * Any endpoint field added to this class also needs its own line in changeBaseUrl(). A field
     * with no such line stays null.
     */
    public static String GETACCOUNTDETAILS;
    public static String GETACCOUNT_DETAILS_LIST;
    public static String ACCOUNT_DETAILS_ON_ACCOUNTNO;
    public static String GETACCOUNTSALLOCATIONS;
    public static String GETRECEIPTSALLOCATIONS;
    public static String MY_ACCOUNT_API;
    public static String MY_ACCOUNTS;
    public static String ATTEMPTED_ACCOUNTS;
    public static String UNATTEMPTED_ACCOUNTS;
    public static String PAID_ACCOUNTS;
    public static String TOP_10_ACCOUNT;
    public static String TOP_10_ACCOUNT_PAGINATION;
    public static String GET_BUCKET_VAL;
    public static String GET_PRODUCTS;
    public static String GET_PRODUCTS_GROUP;
    public static String GET_SUB_PRODUCTS;
    public static String MY_COLLECTIONS;
    public static String BANK_DETAILS_API;

    // Feedback and dispositions
    public static String UPDATE_FEEDBACK_URL;
    public static String VIEW_LAST_THREE_FEEDBACK;
    public static String VIEW_LAST_THREE_NOTES;
    public static String VIEW_LAST_THREE_PAYMENT;
    public static String DISP_CODE;
    public static String DISP_CODE_GROUP;
    public static String DISP_CODE_VALIDATE;
    public static String GET_DISP_GROUP;
    public static String TODAY_PTP_DETAILS;
    public static String COMMUNICATION_HISTORY;
    public static String SEND_MESSAGE;
    public static String SEND_PAYMENT_LINK;
    public static String TRAIL_SUBMIT;
    public static String ASSIGNEE_VALUES;
    public static String CURRENT_APP_STATUS;
    public static String SUBMIT_APPSTATUS;

    // Receipts
    public static String POSTRECEIPT;
    public static String MY_RECEIPT_SEARCH_RESULT;
    public static String SEND_EMAIL;
    public static String SEND_SMS;
    public static String UPLOADPAYEEIMAGE;
    public static String UPLOADPAYEEDOCUMENT;
    public static String DUE_PDC_API;
    public static String DUEPDC_ISSUEREC;

    // Deposit slips
    public static String CREATE_BATCH_DIALOG;
    public static String CREATE_BATCH_DIALOG_PROCEED;
    public static String CREATE_DEPOSIT_SEARCH;
    public static String CREATE_DEPOSIT_SEARCH_DIALOG;
    public static String CREATE_DEPOSIT_POST;
    public static String GET_DEPOSIT_SLIP;
    public static String VIEW_SLIP_API;

    // Settlement
    public static String REQUESTSETTLEMENTACCOUNTDETAILS;
    public static String CHECK_ACCOUNT_FOR_SETTLEMENT;
    public static String POST_SETTLEMENT;
    public static String POST_SETTLEMENT_UPLOADMEDIA;
    public static String REQUEST_SETTLEMENT_UPLOAD;

    // Trips, location and performance
    public static String MY_TRIPS_URL;
    public static String GET_USER_DETAILS_TRIP;
    public static String VIEW_GETFOSTRACKERLIST;
    public static String POSTGEOLOCATION;
    // Google's Maps web services (Places search, Directions, Distance Matrix) as this server
    // answers them: the screens call GOOGLE_MAPS_API + "maps/api/..." where Google's host was
    public static String GOOGLE_MAPS_API;
    /**
     * The three performance endpoints are built like the others, each from its own name followed
     * by a slash.
     */
    public static String GET_MYPERFORMANCE_TILLDATE;
    public static String GET_MYPERFORMANCE_TILLMONTH;
    public static String GET_MYPERFORMANCE_QUEUE;

    static {
        // Static initialisers run in text order, so SERVER_URL already holds the setting when this
        // runs. Without this call every endpoint would stay null until someone called
        // changeBaseUrl().
        changeBaseUrl();
    }

    /**
     * The base URL the connection classes give a plain default client: the base in use when it is
     * plain http (as the change-URL dialog may set it), else the setting itself.
     */
    public static String getAPIKey1() {
        if (SERVER_URL.startsWith("http://"))
            return SERVER_URL;
        // Reads the setting again on each call, so a setting changed at runtime shows up here
        // while the endpoint fields stay as they were.
        return System.getProperty(SERVER_URL_SETTING, DEFAULT_SERVER_URL);
    }

    /**
     * The base URL the connection classes serve with the eqroot.bks trust store: the setting
     * "encollect.staging.server.url", empty when it is not given.
     */
    public static String getAPIKey2() {
        // Callers get an empty string, never null, when the staging setting is missing.
        return System.getProperty("encollect.staging.server.url", "");
    }

    /**
     * Rebuilds every endpoint from the current SERVER_URL.
     */
    public static void changeBaseUrl() {
        // Each line joins the current SERVER_URL with the endpoint's name. For a base "X/", this
        // gives "X/GET_ENCRYPTION_KEY/". A caller that copied an endpoint string before a rebuild
        // keeps the old base, because Java strings are immutable.
        GET_ENCRYPTION_KEY = SERVER_URL + "GET_ENCRYPTION_KEY/";
        LOGIN_OTP = SERVER_URL + "LOGIN_OTP/";
        GET_CONFIG_SETTINGS = SERVER_URL + "GET_CONFIG_SETTINGS/";
        GET_OTP = SERVER_URL + "GET_OTP/";
        VERIFY_OTP = SERVER_URL + "VERIFY_OTP/";

        SEARCH_ACCOUNT = SERVER_URL + "SEARCH_ACCOUNT/";
        GETACCOUNTDETAILS = SERVER_URL + "GETACCOUNTDETAILS/";
        GETACCOUNT_DETAILS_LIST = SERVER_URL + "GETACCOUNT_DETAILS_LIST/";
        ACCOUNT_DETAILS_ON_ACCOUNTNO = SERVER_URL + "ACCOUNT_DETAILS_ON_ACCOUNTNO/";
        GETACCOUNTSALLOCATIONS = SERVER_URL + "GETACCOUNTSALLOCATIONS/";
        GETRECEIPTSALLOCATIONS = SERVER_URL + "GETRECEIPTSALLOCATIONS/";
        MY_ACCOUNT_API = SERVER_URL + "MY_ACCOUNT_API/";
        MY_ACCOUNTS = SERVER_URL + "MY_ACCOUNTS/";
        ATTEMPTED_ACCOUNTS = SERVER_URL + "ATTEMPTED_ACCOUNTS/";
        UNATTEMPTED_ACCOUNTS = SERVER_URL + "UNATTEMPTED_ACCOUNTS/";
        PAID_ACCOUNTS = SERVER_URL + "PAID_ACCOUNTS/";
        TOP_10_ACCOUNT = SERVER_URL + "TOP_10_ACCOUNT/";
        TOP_10_ACCOUNT_PAGINATION = SERVER_URL + "TOP_10_ACCOUNT_PAGINATION/";
        GET_BUCKET_VAL = SERVER_URL + "GET_BUCKET_VAL/";
        GET_PRODUCTS = SERVER_URL + "GET_PRODUCTS/";
        GET_PRODUCTS_GROUP = SERVER_URL + "GET_PRODUCTS_GROUP/";
        GET_SUB_PRODUCTS = SERVER_URL + "GET_SUB_PRODUCTS/";
        MY_COLLECTIONS = SERVER_URL + "MY_COLLECTIONS/";
        BANK_DETAILS_API = SERVER_URL + "BANK_DETAILS_API/";

        // Feedback and disposition endpoints follow the same rule: base, then name, then slash.
        UPDATE_FEEDBACK_URL = SERVER_URL + "UPDATE_FEEDBACK_URL/";
        VIEW_LAST_THREE_FEEDBACK = SERVER_URL + "VIEW_LAST_THREE_FEEDBACK/";
        VIEW_LAST_THREE_NOTES = SERVER_URL + "VIEW_LAST_THREE_NOTES/";
        VIEW_LAST_THREE_PAYMENT = SERVER_URL + "VIEW_LAST_THREE_PAYMENT/";
        DISP_CODE = SERVER_URL + "DISP_CODE/";
        DISP_CODE_GROUP = SERVER_URL + "DISP_CODE_GROUP/";
        DISP_CODE_VALIDATE = SERVER_URL + "DISP_CODE_VALIDATE/";
        GET_DISP_GROUP = SERVER_URL + "GET_DISP_GROUP/";
        TODAY_PTP_DETAILS = SERVER_URL + "TODAY_PTP_DETAILS/";
        COMMUNICATION_HISTORY = SERVER_URL + "COMMUNICATION_HISTORY/";
        SEND_MESSAGE = SERVER_URL + "SEND_MESSAGE/";
        SEND_PAYMENT_LINK = SERVER_URL + "SEND_PAYMENT_LINK/";
        TRAIL_SUBMIT = SERVER_URL + "TRAIL_SUBMIT/";
        ASSIGNEE_VALUES = SERVER_URL + "ASSIGNEE_VALUES/";
        CURRENT_APP_STATUS = SERVER_URL + "CURRENT_APP_STATUS/";
        SUBMIT_APPSTATUS = SERVER_URL + "SUBMIT_APPSTATUS/";

        // Receipt endpoints follow the same rule. The upload endpoints get no extra path beyond
        // their name here.
        POSTRECEIPT = SERVER_URL + "POSTRECEIPT/";
        MY_RECEIPT_SEARCH_RESULT = SERVER_URL + "MY_RECEIPT_SEARCH_RESULT/";
        SEND_EMAIL = SERVER_URL + "SEND_EMAIL/";
        SEND_SMS = SERVER_URL + "SEND_SMS/";
        UPLOADPAYEEIMAGE = SERVER_URL + "UPLOADPAYEEIMAGE/";
        UPLOADPAYEEDOCUMENT = SERVER_URL + "UPLOADPAYEEDOCUMENT/";
        DUE_PDC_API = SERVER_URL + "DUE_PDC_API/";
        DUEPDC_ISSUEREC = SERVER_URL + "DUEPDC_ISSUEREC/";

        // The deposit slip endpoints are rebuilt in the same pass, so after a base change they
        // point at the new server along with the rest.
        CREATE_BATCH_DIALOG = SERVER_URL + "CREATE_BATCH_DIALOG/";
        CREATE_BATCH_DIALOG_PROCEED = SERVER_URL + "CREATE_BATCH_DIALOG_PROCEED/";
        CREATE_DEPOSIT_SEARCH = SERVER_URL + "CREATE_DEPOSIT_SEARCH/";
        CREATE_DEPOSIT_SEARCH_DIALOG = SERVER_URL + "CREATE_DEPOSIT_SEARCH_DIALOG/";
        CREATE_DEPOSIT_POST = SERVER_URL + "CREATE_DEPOSIT_POST/";
        GET_DEPOSIT_SLIP = SERVER_URL + "GET_DEPOSIT_SLIP/";
        VIEW_SLIP_API = SERVER_URL + "VIEW_SLIP_API/";

        // Settlement endpoints, rebuilt like the others.
        REQUESTSETTLEMENTACCOUNTDETAILS = SERVER_URL + "REQUESTSETTLEMENTACCOUNTDETAILS/";
        CHECK_ACCOUNT_FOR_SETTLEMENT = SERVER_URL + "CHECK_ACCOUNT_FOR_SETTLEMENT/";
        POST_SETTLEMENT = SERVER_URL + "POST_SETTLEMENT/";
        POST_SETTLEMENT_UPLOADMEDIA = SERVER_URL + "POST_SETTLEMENT_UPLOADMEDIA/";
        REQUEST_SETTLEMENT_UPLOAD = SERVER_URL + "REQUEST_SETTLEMENT_UPLOAD/";

        MY_TRIPS_URL = SERVER_URL + "MY_TRIPS_URL/";
        GET_USER_DETAILS_TRIP = SERVER_URL + "GET_USER_DETAILS_TRIP/";
        VIEW_GETFOSTRACKERLIST = SERVER_URL + "VIEW_GETFOSTRACKERLIST/";
        POSTGEOLOCATION = SERVER_URL + "POSTGEOLOCATION/";
        // Because of the trailing slash, a screen appending "maps/api/..." ends up calling base +
        // "GOOGLE_MAPS_API/maps/api/...".
        GOOGLE_MAPS_API = SERVER_URL + "GOOGLE_MAPS_API/";
        GET_MYPERFORMANCE_TILLDATE = SERVER_URL + "GET_MYPERFORMANCE_TILLDATE/";
        GET_MYPERFORMANCE_TILLMONTH = SERVER_URL + "GET_MYPERFORMANCE_TILLMONTH/";
        GET_MYPERFORMANCE_QUEUE = SERVER_URL + "GET_MYPERFORMANCE_QUEUE/";
    }
}
