package com.solvavel.ecollectCF.connection;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.activity.ChangePasswordFragment;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.connection.GetFromServer;
import com.solvavel.commons.connection.GetImageFromServer;
import com.solvavel.commons.connection.PostToServer;
import com.solvavel.commons.connection.PutToServer;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.ecollectCF.constants.EcollectConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper class to centralise calls to server
 * <p/>
 * Each method will be corresponding to a server request
 */
public class ServerAPIWrapper {


    public static PostToServer callConferenceCallIKONTEL(Context context, String params) {
        return (PostToServer) new PostToServer(context).execute("http://dial.123ivr.in:5555/CALLPATCHAPI/patchcall.jsp" + params, null, null, null);
    }

    /**
     * Function to get the bucket value
     *
     * @param context
     * @param accountId
     * @return
     */

    public static GetFromServer getBucket(Context context, String accountId) {

        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_BUCKET_VAL, authToken);
    }

    /**
     * Function to call the create batch API
     *
     * @param context
     * @return
     */
    public static GetFromServer createDeposit(Context context) {

        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.CREATE_BATCH_DIALOG, authToken);

    }

    public static PostToServer proceedDeposit(Context context, String depositId) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CREATE_BATCH_DIALOG_PROCEED, "application/json; charset=UTF-8", authToken, "{}");

    }

    /**
     * Function to get the deposit slip list from the API
     *
     * @param context
     * @param modeOfPayment
     * @return
     */
    public static GetFromServer getDepositSearchList(Context context, String modeOfPayment) {

        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.CREATE_DEPOSIT_SEARCH + "/" + modeOfPayment, authToken);
    }

    public static GetFromServer getDepositSearchList_dialog(Context context, String batchId) {

        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.CREATE_DEPOSIT_SEARCH_DIALOG + "/" + batchId, authToken);
    }

    /**
     * Function to call the API to post the Entry slip API
     *
     * @param context
     * @param slipNumber
     * @return
     */
    public static PostToServer postDepositSlip(Context context, String slipNumber) {
        String jwtToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CREATE_DEPOSIT_POST, "application/json; charset=UTF-8", jwtToken, slipNumber);
    }

    /**
     * Function to upload the id proof documents
     *
     * @param context
     * @param accessToken
     * @param mFiles
     * @return
     */
    public static PostToServer uploadIdProofs(Context context, String accessToken, List<File> mFiles) {

        return (PostToServer) new PostToServer(context, mFiles).execute(CommonECollectURLs.UPLOAD_IDPROOF_DOCS, null, accessToken, null);

    }

    /**
     * Function to call the URL for the sending the email to the server
     *
     * @param context
     * @param emailIdToSend
     * @return
     */
    public static PostToServer sendEmailToServer(Context context, String emailIdToSend) {
        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.POST_EMAIL_TO_SERVER_PASS_CHANGE, "application/json; charset=UTF-8", null, emailIdToSend);
    }

    /**
     * Function to send the OTP to the URL
     *
     * @param context
     * @param otpToSend
     * @return
     */
    public static PostToServer sendOTPToServer(Context context, String otpToSend) {
        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.POST_OTP_TO_SERVER_PASS_CHANGE + otpToSend, null, null, null);
    }

    /**
     * Function to send the reset password to the server
     *
     * @param context
     * @param params
     * @return
     */
    public static PostToServer sendResetPassword(Context context, String params) {
        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.RESET_PASSWORD_PASS_CHANGE, "application/json; charset=UTF-8", null, params);
    }

    /**
     * Function to get Deposit Details for the Entered Deposit ID
     *
     * @param context
     * @param depositId
     * @return
     */
    public static GetFromServer getDepositViewList(Context context, String depositId) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.VIEW_SLIP_API + "/" + depositId, authToken);

    }

    public static GetFromServer getKeyDetailsAPI(LoginFragment loginFragment) {
        return (GetFromServer) new GetFromServer(loginFragment).execute(EcollectConstants.GET_ENCRYPTION_KEY, null);
    }

    public static GetFromServer getKeyDetailsAPI(ChangePasswordFragment changePasswordFragment) {
        return (GetFromServer) new GetFromServer(changePasswordFragment).execute(EcollectConstants.GET_ENCRYPTION_KEY, null);
    }

    /**
     * 3 most recent payment details
     */
    public static GetFromServer getLastThreePaymentDetails(Context context, String accountNo) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.VIEW_LAST_THREE_PAYMENT + accountNo + "/3", authToken);
    }

    /**
     * 3 most recent notes
     */
    public static PostToServer getLastThreeNotes(Context context, String accountNo) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.VIEW_LAST_THREE_NOTES + accountNo, "application/json; charset=UTF-8", authToken, "{}");
    }

    /**
     * 3 most recent Feedback Details
     */
    public static PostToServer getLastThreeFeedbackDetails(Context context, String accountNo) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        String json = createJonLastThreeFeedback(accountNo);
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.VIEW_LAST_THREE_FEEDBACK, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Getting the account details from the accountNo
     *
     * @param activity
     * @param accountNo
     * @return
     */
    public static GetFromServer getAccountDetailsOnAccountNumber(Context activity, String accountNo) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (GetFromServer) new GetFromServer(activity).execute(EcollectConstants.ACCOUNT_DETAILS_ON_ACCOUNTNO + accountNo, authToken);
    }

    /**
     * Creating JSON for Last three feedback
     *
     * @param accountNo
     * @return
     */
    public static String createJonLastThreeFeedback(String accountNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("accountNo", accountNo);
            jsonObject.accumulate("count", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Function to call the create disposition CODE
     *
     * @param context
     * @param params
     * @return
     */
    public static PostToServer getDispCode(Context context, String params) {
        String jwtToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.DISP_CODE, "application/json; charset=UTF-8", jwtToken, params);

    }

    /**
     * Function to call the create disposition CODE group
     *
     * @param context
     * @return
     */
    public static GetFromServer getDispCodeGroup(Context context, String authToken) {
        String jwtToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_DISP_GROUP, jwtToken);
    }


    /**
     * Function to get my collections details
     *
     * @param context
     * @return PostToServer object which will be called from the respective classes
     */
    public static PostToServer getMyCollections(Context context, String myCollectionsFilters) {
        String jwtToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.MY_COLLECTIONS, "application/json; charset=UTF-8", jwtToken, myCollectionsFilters);
    }

    /**
     * Getting the list of recent allocated Accounts
     *
     * @param context
     * @return
     */
    public static GetFromServer getAllocatedAccountNumbers(Context context) {
        String authToken = "Bearer " + User.getInstance().getAccess_token();

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GETACCOUNTSALLOCATIONS, authToken);
    }

    /**
     * Function to getAll the allocated receipts
     *
     * @param context
     * @return
     */
    public static GetFromServer getAllocatedReceiptsNumbers(Context context) {
        String authToken = "Bearer " + User.getInstance().getAccess_token();

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GETRECEIPTSALLOCATIONS, authToken);
    }

    /**
     * Function to get my receipts
     *
     * @param context
     * @param myReceiptsFilters
     * @return
     */
    public static PostToServer getMyReceiptsDetails(Context context, String myReceiptsFilters) {
        String jwtToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.MY_RECEIPT_SEARCH_RESULT, "application/json; charset=UTF-8", jwtToken, myReceiptsFilters);

    }

    /**
     * Getting the account details for the given details
     *
     * @param context
     * @param accountNo
     * @return
     */
    public static PostToServer getAccountDetails(Context context, String accountNo) {

        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.GETACCOUNTDETAILS + accountNo, null, authToken, null);
    }


    public static PostToServer postFeedback(Context context, String details) {
        String jwtToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.UPDATE_FEEDBACK_URL, "application/json; charset=UTF-8", jwtToken, details);

    }

    /**
     * POST URL to get the Account Details for the Request Settlements
     *
     * @param context
     * @param accountNo
     * @return
     */
    public static PostToServer getAccountDetailsForRequestSettlement(Context context, String accountNo) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.REQUESTSETTLEMENTACCOUNTDETAILS, "application/json; charset=UTF-8", authToken, accountNo);
    }


    public static PostToServer checkAccountNumberForSettlement(Context context, String request) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CHECK_ACCOUNT_FOR_SETTLEMENT, "application/json; charset=UTF-8", authToken, request);
    }

    public static PostToServer authenticateUser(Fragment fragment, String loginParams) {
        return (PostToServer) new PostToServer(fragment).execute(CommonECollectURLs.LOGINPOSTURL, "application/json; charset=UTF-8", null, loginParams);
    }
    public static PostToServer authenticateLoginOtp(Fragment fragment, String loginParams, Context context) {
        return fragment==null?(PostToServer) new PostToServer(context).execute(EcollectConstants.LOGIN_OTP, "application/json; charset=UTF-8", null, loginParams):(PostToServer) new PostToServer(fragment).execute(EcollectConstants.LOGIN_OTP, "application/json; charset=UTF-8", null, loginParams);
    }

    public static PostToServer postMyTrips(Context context, String details) {
        String jwtToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.MY_TRIPS_URL, "application/json; charset=UTF-8", jwtToken, details);

    }

    public static PostToServer postPayerImage(Context context, File payeeFile) {
        String jwtToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        List<File> payeeFilesList = new ArrayList<>();
        payeeFilesList.add(payeeFile);
        return (PostToServer) new PostToServer(context, payeeFilesList).execute(EcollectConstants.UPLOADPAYEEIMAGE, null, jwtToken, null);

    }

    public static PostToServer postPayerDocuments(Context context, List<File> payeeFilesList) {
        String jwtToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(context, payeeFilesList).execute(EcollectConstants.UPLOADPAYEEDOCUMENT, null, jwtToken, null);

    }

    public static PostToServer postRequestSettleData(Context context, List<File> files) {

        String jwtToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context, files).execute(EcollectConstants.REQUEST_SETTLEMENT_UPLOAD, null, jwtToken, null);

    }

    public static PostToServer submitRegistrationData(Context context, String jwtToken, String json) {
        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.POST_REGISTRATION_DATA, "application/json; charset=UTF-8", jwtToken, json);

    }

    public static PostToServer uploadProfileImage(Context context, String jwtToken, List<File> files) {
        return (PostToServer) new PostToServer(context, files).execute(CommonECollectURLs.UPLOAD_PROFILE_IMAGE, null, jwtToken, null);
    }

    public static PostToServer getTokenForCreatedUser(Context context, String userDetails) {
        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.CREATE_USER_REGISTER, "application/json; charset=UTF-8", null, userDetails);

    }

    public static PostToServer createUserLogin(Context context, String json) {
        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.CREATE_USER_REGISTER, "application/json; charset=UTF-8", null, json);

    }


    public static GetFromServer validateAgencyCode(Context context, String agencyCode) {
        return (GetFromServer) new GetFromServer(context).execute(CommonECollectURLs.VALIDATEAGENCYCODE + agencyCode, null, null);
    }

    public static GetFromServer getVerificationDocumentList(Context context) {
        return (GetFromServer) new GetFromServer(context).execute(CommonECollectURLs.GETVERIFICATIONDOCUMENTLIST, "application/json; charset=UTF-8", null, null);

    }

    public static GetFromServer getBankDetailsAPI(Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (GetFromServer) new GetFromServer(fragment).execute(EcollectConstants.BANK_DETAILS_API, authToken);
    }

    public static GetFromServer getBranchesAPi(Context context, String url) {
        String authToken = "Bearer " + User.getInstance().getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(url);
    }

    public static GetFromServer getMyProfile(Context context, String jwtToken) {
        return (GetFromServer) new GetFromServer(context).execute(CommonECollectURLs.GET_MY_PROFILE, "Bearer " + jwtToken);
    }

    public static GetFromServer getMyProfileForBankUser(Context context, String jwtToken, String agentCode) {
        return (GetFromServer) new GetFromServer(context).execute(CommonECollectURLs.GET_MY_PROFILE_BANKUSER + agentCode, "Bearer " + jwtToken);
    }
    public static GetFromServer getMyAccounts(Context context) {
        String authToken = "Bearer " + User.getInstance().getAccess_token();

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.MY_ACCOUNT_API, authToken);

    }
    /**
     * Getting the list of Top 10 accounts
     *
     * @param context
     * @return
     */
    public static GetFromServer getTopTenAccounts(Context context) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.TOP_10_ACCOUNT, authToken);

    }

    public static PostToServer sendMessage(Context context, String messageDetails) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.SEND_MESSAGE, "application/json; charset=UTF-8", authToken, messageDetails);
    }

    public static PostToServer postReceipt(Context context, String postReceipt) {

        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.POSTRECEIPT, "application/json; charset=UTF-8", authToken, postReceipt);

    }

    /**
     * Getting the list of Top 10 accounts
     *
     * @param context
     * @return
     */
    public static GetFromServer getTopTenAccountsPagination(Context context, String pagination) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.TOP_10_ACCOUNT_PAGINATION, "application/json; charset=UTF-8", authToken, pagination);

    }

    /**
     * Getting a page of accounts from the given URL
     *
     * @param context
     * @param pageNo
     * @param url
     * @param pageSize
     * @return
     */
    public static PostToServer getAccountsPage(Context context, int pageNo, String url, int pageSize) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(url + "/" + pageNo + "/" + pageSize, "application/json; charset=UTF-8", authToken, "{ }");
    }

    /**
     * Searching the params
     *
     * @param activity
     * @param searchParams
     * @return
     */
    public static PostToServer searchParameters(Context activity, String searchParams) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(activity).execute(EcollectConstants.SEARCH_ACCOUNT, "application/json; charset=UTF-8", authToken, searchParams);

    }

    /**
     * Function to get the due PDC details
     *
     * @param activity
     * @param dateRangeJson
     * @return
     */
    public static PostToServer getpdcDetails(Context activity, String dateRangeJson) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(activity).execute(EcollectConstants.DUE_PDC_API, "application/json; charset=UTF-8", authToken, dateRangeJson);

    }

    public static GetFromServer getRecDetForIssueRec(Context activity, String accountNo) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (GetFromServer) new GetFromServer(activity).execute(EcollectConstants.DUEPDC_ISSUEREC + "/" + accountNo, authToken);
    }

    /**
     * Function to submit the settlement
     *
     * @param activity
     * @param param
     * @return
     */
    public static PostToServer submitsettlement(Context activity, String param) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(activity).execute(EcollectConstants.POST_SETTLEMENT, "application/json; charset=UTF-8", authToken, param);
    }

    public static PostToServer submitsettlementDocsData(Context activity, String param) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(activity).execute(EcollectConstants.POST_SETTLEMENT_UPLOADMEDIA, "application/json; charset=UTF-8", authToken, param);

    }

    /**
     * Function to return the Roles for the particular Role Id
     *
     * @param activity
     * @param roleId
     * @return
     */
    public static GetFromServer getRoles(Context activity, String roleId) {
        return (GetFromServer) new GetFromServer(activity).execute(CommonECollectURLs.GETROLES + roleId, "application/json; charset=UTF-8", null);

    }

    /**
     * Function to make the API call for calling the SubProduct End Point URL
     *
     * @param activity
     * @param product
     * @return products
     */
    public static GetFromServer getSubProductList(Context activity, String product) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(activity).execute(EcollectConstants.GET_SUB_PRODUCTS + product, authToken);

    }

    /**
     * Function to make the API call for calling the Products End Point URL
     *
     * @param activity
     * @param productGroup product group
     * @return Products List
     */
    public static GetFromServer getProductList(Context activity, String productGroup) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(activity).execute(EcollectConstants.GET_PRODUCTS + productGroup, authToken);

    }

    /**
     * Function to make the API call for calling the Products Group End Point URL
     *
     * @param fragment
     * @param token
     * @return Products Grouplist
     */
    public static GetFromServer getProductGroupList(Fragment fragment, String token) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (GetFromServer) new GetFromServer(fragment).execute(EcollectConstants.GET_PRODUCTS_GROUP + token, authToken);
    }

    /**
     * Function to send the duplicate RECEIPT NUMBER BY EMAIL
     *
     * @param activity
     * @param receiptId
     * @return
     */
    public static PostToServer sendDuplicateReceiptNumberByEmail(Context activity, String receiptId) {
        String json = createJsonForPaymentID(receiptId);
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(activity).execute(EcollectConstants.SEND_EMAIL, "application/json; charset=UTF-8", authToken, json);
    }

    public static PostToServer sendDuplicateReceiptNumberBySms(Context activity, String receiptId) {

        String json = createJsonForPaymentID(receiptId);
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(activity).execute(EcollectConstants.SEND_SMS, "application/json; charset=UTF-8", authToken, json);

    }

    public static PostToServer postPaymentLink(Context activity, String paymentLinkDetails) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(activity).execute(EcollectConstants.SEND_PAYMENT_LINK, "application/json; charset=UTF-8", authToken, paymentLinkDetails);
    }

    public static String createJsonForPaymentID(String receiptNumberID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("paymentId", receiptNumberID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static PostToServer getDispCodeValidation(Context activity, String validCode) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(activity).execute(EcollectConstants.DISP_CODE_VALIDATE, "application/json; charset=UTF-8", authToken, validCode);
    }

    public static PostToServer getTodaysPtpDetails(Context activity, String todaysPtp) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(activity).execute(EcollectConstants.TODAY_PTP_DETAILS, "application/json; charset=UTF-8", authToken, todaysPtp);

    }

    public static GetImageFromServer getSlip(Context activity, String slipId, String responseCode) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetImageFromServer) new GetImageFromServer(activity).execute(CommonECollectURLs.GET_IMAGE_SLIP + slipId, authToken);
    }

    public static PostToServer communicationHistory(Context activity, String commHistory) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(activity).execute(EcollectConstants.COMMUNICATION_HISTORY, "application/json; charset=UTF-8", authToken, commHistory);

    }

    public static PostToServer postOTPSkipped(Context context, String params) {
        String jwtToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.GET_OTP, "application/json; charset=UTF-8", jwtToken, params);
    }

    public static PostToServer verfiyOTP(Context context, String params) {
        String jwtToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.VERIFY_OTP, "application/json; charset=UTF-8", jwtToken, params);

    }

    public static GetFromServer _getTodaysPtpDetails(Fragment fragment, String todaysPtpParams) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(fragment).execute(EcollectConstants.TODAY_PTP_DETAILS, authToken);

    }

    public static PostToServer getDepositSlip(Context context,String params) {
        String AuthToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.GET_DEPOSIT_SLIP,"application/json; charset=UTF-8",AuthToken,params);
    }

    /**
     * Login with the form data of an ECollect user; the reply goes to the fragment, or to the
     * context when no fragment is given
     *
     * @param context
     * @param loginParams form encoded user name, password and client
     * @param fragment
     * @return
     */
    public static PostToServer authenticateUser(Context context, String loginParams, Fragment fragment) {
        return fragment == null ? (PostToServer) new PostToServer(context).execute(CommonECollectURLs.LOGINPOSTURL, "application/x-www-form-urlencoded", null, loginParams) : (PostToServer) new PostToServer(fragment).execute(CommonECollectURLs.LOGINPOSTURL, "application/x-www-form-urlencoded", null, loginParams);
    }

    /**
     * Function to get the settings of the tenant after login
     *
     * @param context
     * @param fragment
     * @param token access token of the user
     * @return
     */
    public static GetFromServer getSystemSetting(Context context, Fragment fragment, String token) {
        String authToken = "Bearer " + token;
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_CONFIG_SETTINGS, authToken) : (GetFromServer) new GetFromServer(fragment).execute(EcollectConstants.GET_CONFIG_SETTINGS, authToken);
    }

    public static GetFromServer getMyProfile(Context context, String jwtToken, Fragment fragment) {
        return fragment == null ? (GetFromServer) new GetFromServer(context).execute(CommonECollectURLs.GET_MY_PROFILE, "Bearer " + jwtToken) : (GetFromServer) new GetFromServer(fragment).execute(CommonECollectURLs.GET_MY_PROFILE, "Bearer " + jwtToken);
    }

    /**
     * Function to mark the attendance of the user at login
     *
     * @param context
     * @param token access token of the user
     * @param json attendance details
     * @param fragment
     * @return
     */
    public static PostToServer addAttendance(Context context, String token, String json, Fragment fragment) {
        String authToken = "Bearer " + token;
        return fragment == null ? (PostToServer) new PostToServer(context).execute(CommonECollectURLs.ADD_ATTENDANCE, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(CommonECollectURLs.ADD_ATTENDANCE, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to update the attendance of the user at logout
     *
     * @param context
     * @param token access token of the user
     * @param json attendance details
     * @param fragment
     * @return
     */
    public static PutToServer editAttendance(Context context, String token, String json, Fragment fragment) {
        String authToken = "Bearer " + token;
        return fragment == null ? (PutToServer) new PutToServer(context).execute(CommonECollectURLs.ADD_ATTENDANCE, "application/json; charset=UTF-8", authToken, json) : (PutToServer) new PutToServer(fragment).execute(CommonECollectURLs.ADD_ATTENDANCE, "application/json; charset=UTF-8", authToken, json);
    }

    public static PostToServer sendDeviceId(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + User.getInstance().getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(CommonECollectURLs.SEND_DEVICE_ID, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(CommonECollectURLs.SEND_DEVICE_ID, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to send the device details of the logged in user
     *
     * @param context
     * @param json device details
     * @param token access token of the user
     * @param fragment
     * @return
     */
    public static PostToServer sendIMEINumberAfterLogin(Context context, String json, String token, Fragment fragment) {
        String authToken = "Bearer " + token;
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.POST_DEVICEID_AFTERLOGIN, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.POST_DEVICEID_AFTERLOGIN, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to send the location of the user at login
     *
     * @param context
     * @param json latitude and longitude
     * @param fragment
     * @return
     */
    public static PostToServer sendUserLatLong(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + User.getInstance().getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.LOGIN_GEO_LOCATION, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.LOGIN_GEO_LOCATION, "application/json; charset=UTF-8", authToken, json);
    }

    /**
     * Function to send the location of the user at logout
     *
     * @param context
     * @param json location and attendance details
     * @param token access token of the user
     * @param fragment
     * @return
     */
    public static PostToServer sendLoginGeoLogoutAttendence(Context context, String json, String token, Fragment fragment) {
        String authToken = "Bearer " + token;
        return fragment == null ? (PostToServer) new PostToServer(context).execute(E2EConstants.LOGOUT_ATTENDENCE_GEO_LOCATION, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(E2EConstants.LOGOUT_ATTENDENCE_GEO_LOCATION, "application/json; charset=UTF-8", authToken, json);
    }

    public static PostToServer changePassword(Context context, String json, Fragment fragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return fragment == null ? (PostToServer) new PostToServer(context).execute(CommonECollectURLs.CHANGE_PASSWORD, "application/json; charset=UTF-8", authToken, json) : (PostToServer) new PostToServer(fragment).execute(CommonECollectURLs.CHANGE_PASSWORD, "application/json; charset=UTF-8", authToken, json);
    }

    public static PostToServer sendEmailToServer(Context context, String emailIdToSend, Fragment fragment) {
        return fragment == null ? (PostToServer) new PostToServer(context).execute(CommonECollectURLs.POST_EMAIL_TO_SERVER_PASS_CHANGE, "application/json; charset=UTF-8", null, emailIdToSend) : (PostToServer) new PostToServer(fragment).execute(CommonECollectURLs.POST_EMAIL_TO_SERVER_PASS_CHANGE, "application/json; charset=UTF-8", null, emailIdToSend);
    }

    /**
     * Function to get all the roles a user can register with
     *
     * @param activity
     * @return
     */
    public static GetFromServer getRoles(Context activity) {
        return (GetFromServer) new GetFromServer(activity).execute(CommonECollectURLs.GETROLES, null);
    }

    public static GetFromServer getVerificationDocumentList(Context context, String jwtToken) {
        return (GetFromServer) new GetFromServer(context).execute(CommonECollectURLs.GETVERIFICATIONDOCUMENTLIST, jwtToken);
    }

    /**
     * Function to send the OTP the user received for the mobile number
     *
     * @param context
     * @param otp
     * @param mobileNumber
     * @return
     */
    public static PostToServer postVerificationCodeToServer(Context context, String otp, String mobileNumber) {
        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.REG_VERIFICATION_CODE + mobileNumber + "/" + otp, null, null, null);
    }

    /**
     * Function to send the OTP again to the user
     *
     * @param context
     * @param id id of the user
     * @return
     */
    public static PostToServer postToResendVerificationCode(Context context, String id) {
        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.RESEND_VERIFICATION_CODE + id, null, null, null);
    }

    /**
     * Function to send the OTP that confirms the change of the mobile number
     *
     * @param context
     * @param otp
     * @param id id of the profile
     * @param mobileNumber
     * @param emailId
     * @return
     */
    public static PostToServer getOTPToUpdateBasicDetails(Context context, String otp, String id, String mobileNumber, String emailId) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        String json = createJsonForUpdateMobileNumber(otp, id, mobileNumber, emailId);
        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.UPDATE_MOBILENO_WITH_OTP, "application/json; charset=UTF-8", authToken, json);
    }

    public static String createJsonForUpdateMobileNumber(String otp, String id, String mobileNumber, String emailId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("id", id);
            jsonObject.accumulate("otp", otp);
            jsonObject.accumulate("primaryMobileNumber", mobileNumber);
            jsonObject.accumulate("primaryEMail", emailId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Function to get the basic details of the profile
     *
     * @param context
     * @return
     */
    public static GetFromServer getProfileNameAndRole(Context context) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(CommonECollectURLs.GET_BASICDETAILS, authToken);
    }

    /**
     * Function to search the users around the given location
     *
     * @param context
     * @param locationDetails
     * @return
     */
    public static PostToServer searchUserCurrentLocation(Context context, String locationDetails) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(E2EConstants.SEARCH_USER_CURRENT_LOCATION, "application/json; charset=UTF-8", authToken, locationDetails);
    }
}
