package com.solvavel.commons.constants;

import com.solvavel.e2e.constants.E2EConstants;

/**
 * Server endpoints shared by both parts: login, registration, OTP, passwords, profile and
 * attendance.
 * <p/>
 * Every endpoint is E2EConstants.SERVER_URL followed by the endpoint's own name and a slash.
 * changeBaseURl() rebuilds them after SERVER_URL was changed at run time.
 */
public class CommonECollectURLs {

    // Login and profile
    public static String LOGINPOSTURL;
    public static String GET_MY_PROFILE;
    public static String GET_MY_PROFILE_BANKUSER;
    public static String GET_BASICDETAILS;
    public static String ADD_ATTENDANCE;
    public static String SEND_DEVICE_ID;
    public static String CHANGE_PASSWORD;

    // Registration
    public static String GETROLES;
    public static String VALIDATEAGENCYCODE;
    public static String GETVERIFICATIONDOCUMENTLIST;
    public static String CREATE_USER_REGISTER;
    public static String POST_REGISTRATION_DATA;
    public static String UPLOAD_PROFILE_IMAGE;
    public static String UPLOAD_IDPROOF_DOCS;
    public static String REG_VERIFICATION_CODE;
    public static String RESEND_VERIFICATION_CODE;
    public static String UPDATE_MOBILENO_WITH_OTP;

    // Reset password
    public static String POST_EMAIL_TO_SERVER_PASS_CHANGE;
    public static String POST_OTP_TO_SERVER_PASS_CHANGE;
    public static String RESET_PASSWORD_PASS_CHANGE;

    // Files: {path} and {fileName} are replaced by the caller
    public static String GET_IMAGE;
    public static String GET_IMAGE_SLIP;

    static {
        changeBaseURl();
    }

    /**
     * Rebuilds every endpoint from the current E2EConstants.SERVER_URL.
     */
    public static void changeBaseURl() {
        String base = E2EConstants.SERVER_URL;

        LOGINPOSTURL = base + "LOGINPOSTURL/";
        GET_MY_PROFILE = base + "GET_MY_PROFILE/";
        GET_MY_PROFILE_BANKUSER = base + "GET_MY_PROFILE_BANKUSER/";
        GET_BASICDETAILS = base + "GET_BASICDETAILS/";
        ADD_ATTENDANCE = base + "ADD_ATTENDANCE/";
        SEND_DEVICE_ID = base + "SEND_DEVICE_ID/";
        CHANGE_PASSWORD = base + "CHANGE_PASSWORD/";

        GETROLES = base + "GETROLES/";
        VALIDATEAGENCYCODE = base + "VALIDATEAGENCYCODE/";
        GETVERIFICATIONDOCUMENTLIST = base + "GETVERIFICATIONDOCUMENTLIST/";
        CREATE_USER_REGISTER = base + "CREATE_USER_REGISTER/";
        POST_REGISTRATION_DATA = base + "POST_REGISTRATION_DATA/";
        UPLOAD_PROFILE_IMAGE = base + "UPLOAD_PROFILE_IMAGE/";
        // One upload endpoint for both: RegistrationActivity receives the id-proof reply under
        // UPLOAD_PROFILE_IMAGE and tells the two apart by its isProfilePicUploaded flag.
        UPLOAD_IDPROOF_DOCS = UPLOAD_PROFILE_IMAGE;
        REG_VERIFICATION_CODE = base + "REG_VERIFICATION_CODE/";
        RESEND_VERIFICATION_CODE = base + "RESEND_VERIFICATION_CODE/";
        UPDATE_MOBILENO_WITH_OTP = base + "UPDATE_MOBILENO_WITH_OTP/";

        POST_EMAIL_TO_SERVER_PASS_CHANGE = base + "POST_EMAIL_TO_SERVER_PASS_CHANGE/";
        POST_OTP_TO_SERVER_PASS_CHANGE = base + "POST_OTP_TO_SERVER_PASS_CHANGE/";
        RESET_PASSWORD_PASS_CHANGE = base + "RESET_PASSWORD_PASS_CHANGE/";

        GET_IMAGE = base + "GET_IMAGE/{path}/{fileName}";
        GET_IMAGE_SLIP = base + "GET_IMAGE_SLIP/";
    }
}
