/*
 * Holds static state for the lead flow, such as the pending upload documents, level flags, the
 * access token and an in-memory log list. It also offers small UI, text, file and network helpers.
 * The print*Log methods and showToast each append a separator and then a message to logs, and the
 * print*Log methods tag their message with FUNCTION_NAME and the caller's class, method and line.
 * tokenCheck fills TOKEN on demand from the stored agent details.
 */
package com.solvavel.ecollectCF.helper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.widget.Toast;

import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.ecollectCF.pojo.IdentificationDocType;
import com.solvavel.ecollectCF.pojo.UploadDocumentPojo;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.UiHelper;

public class E2EHelper {

    /**
     * Holds the documents collected for the current lead; deleteDocuments removes their files from
     * disk and empties the list.
     */
    public static List<UploadDocumentPojo> LIST_OF_LEAD_DOCUMENTS = new ArrayList<>();

    public static String PROOF_TYPE = "";

    public static final String PROOF_TYPE_TAG = "proofType";

    public static boolean CHECK_WHETHER_COMING_FROM_LEVELE_2 = false;

    public static String ADD_LEAD_LEVEL_1 = "ADD_LEAD_LEVEL_1";

    public static String ADD_LEAD_LEVEL_2 = "ADD_LEAD_LEVEL_2";

    public static String POST_LEVEL_1 = "POST_LEVEL_1";

    public static String POST_LEVEL_2 = "POST_LEVEL_2";

    public static String FUNCTION_NAME = "";

    public static int LEVEL_INDICATOR=0;

    public static int LEAD_DETAILS_ID=0;

    public static String PROFILE_ID_FROM_LEAD_1;


    /**
     * Each log call adds two entries: a separator line, then the message.
     */
    public static List<String> logs = new ArrayList<>();

    /**
     * Being a set, it keeps each lead id only once.
     */
    public static Set<String> leadIds = new HashSet<>();

    public static String LOGGEDIN_ROLE = "( Agent )";

    public static String LOGGEDIN_EMAILID;

    /**
     * Stays empty until tokenCheck loads it from the stored agent details.
     */
    public static String TOKEN="";

    public static String OTP_STATUS="otpStatus";

    public static final String TREMS_CONDITIONS="termsAndConditionsAccepted";

    public static final String UPLOADDOC="LEAD UPLOAD DOC";


    public static final String NOTIFICATION_MESSAGE="notificationMessage";

    public static String TAG="E2EHelper";


    /**
     * This constant is true; printInfoLog appends only while it is true.
     */
    public static final boolean LOG_FLAG=true;

    public static String LOGIN_MODULE="LOGIN";

    /**
     * The function used for creating Alert dialog
     *
     * @param Message message shown in the dialog
     * @param mContext context used to build the dialog
     */
    public static void createAlertDialogBox(String Message, Context mContext) {
        // No buttons are added. The dialog is cancelable, so the user leaves it by cancelling, for
        // example with back.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setTitle("Details ");
        alertDialog.setMessage(Message);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Capitalizes the first letter of every word and lowercases the rest
     *
     * @param init - text to convert
     */
    public static String toCamelCase(final String init) {
        if (init==null)
            return null;
        final StringBuilder ret = new StringBuilder(init.length());

        // Splitting on single spaces yields empty words for runs of spaces; these add no letters
        // but still receive a space.
        for (final String word : init.split(" ")) {
            if (!word.isEmpty()) {
                ret.append(word.substring(0, 1).toUpperCase());
                ret.append(word.substring(1).toLowerCase());
            }
            // Adds a space until the output is as long as the input, which keeps the original
            // spacing. For example, "hELLO wORLD" first becomes "Hello " (6 of 11 characters) and
            // then "Hello World", with no trailing space.
            if (!(ret.length() == init.length()))
                ret.append(" ");
        }

        return ret.toString();
    }


    /**
     * This is the main method check the Email id is valid or invalid
     *
     */

    public static boolean isValidEmail(String email) {
        String expression = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(expression);
        // Any String argument, including a null String variable, resolves to this overload rather
        // than the CharSequence one below, and only that one checks for null.
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }


    public static void deleteDocuments() {
        try {
            // Deletes the file at each stored path of each document type. Any exception, such as
            // one from a null path, stops the loop and skips the clear below.
            for (int i = 0; i < LIST_OF_LEAD_DOCUMENTS.size(); i++) {
                UploadDocumentPojo uploadDocumentPojo = LIST_OF_LEAD_DOCUMENTS.get(i);
                List<IdentificationDocType> identificationDocTypeList = uploadDocumentPojo.getIdentificationDocTypes();
                for (IdentificationDocType identificationDocType : identificationDocTypeList) {
                    String filePath=identificationDocType.getFilePath();
                    File file=new File(filePath);
                    file.delete();
                }
            }
            LIST_OF_LEAD_DOCUMENTS.clear();
        }catch (Exception E){
        }
    }

    /**
     * toLowerCase runs without an explicit locale, which is what the suppressed lint check flags.
     */
    @SuppressLint("DefaultLocale")
    public static String getFileExtension(File f) {
        String ext = "";
        String fileName = f.getName();
        int dotIndex = fileName.lastIndexOf('.');

        // Needs a dot that is neither the first nor the last character: "Photo.JPG" gives "jpg",
        // while ".profile" and "name." give "".
        if ((dotIndex > 0) && (dotIndex < (fileName.length() - 1))) {
            ext = fileName.substring(dotIndex + 1).toLowerCase();
        }
        return ext;
    }


    public static AlertDialog.Builder defaultDialog(Context context, String alertMessage){

        // The dialog is non-cancelable and has only a "No" button, which cancels it. The caller
        // adds the positive action and shows the returned builder.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.DialogTheme);
        alertDialog.setMessage(alertMessage)
                .setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        return alertDialog;
    }

    public static void showNoInternetAlertBox(Context context) {
        // Shows a toast only, and showToast also records it in logs.
        E2EHelper.showToast(context,"No internet connection!");
    }

    public static void printDebugLog(String msg, StackTraceElement stackTraceElement) {
            String className = stackTraceElement.getClassName();
            className = className.substring(className.lastIndexOf(".") + 1);
            String methodName = stackTraceElement.getMethodName();
            String lineNumber = stackTraceElement.getLineNumber()+"";
        String TAG = className + "." + methodName + "():" + lineNumber;
        String finalTAG = FUNCTION_NAME + " @ " + TAG;
        logs.add("\n\n---------------------------------------------\n\n");
        StringBuilder logBuilder = UiHelper.newLogBuilder("Debug log :-\n\nTAG :- ");
        UiHelper.appendLog(logBuilder, FUNCTION_NAME, " @ ", TAG, "\n\nMSG:-");
        logs.add(logBuilder.append(msg).toString());
    }

    public static void printErrorLog(String msg, StackTraceElement stackTraceElement) {
            String className = stackTraceElement.getClassName();
            className = className.substring(className.lastIndexOf(".") + 1);
            String methodName = stackTraceElement.getMethodName();
            String lineNumber = stackTraceElement.getLineNumber()+"";
        String TAG = className + "." + methodName + "():" + lineNumber;
        String finalTAG = FUNCTION_NAME + " @ " + TAG;
        logs.add("\n\n---------------------------------------------\n\n");
        // Same layout as printDebugLog, under an Error heading.
        StringBuilder logBuilder = UiHelper.newLogBuilder("Error log :-\n\nTAG :- ");
        UiHelper.appendLog(logBuilder, FUNCTION_NAME, " @ ", TAG, "\n\nMSG:-");
        logs.add(logBuilder.append(msg).toString());
    }

    public static void printInfoLog(String msg, StackTraceElement stackTraceElement) {
        // This method is gated by LOG_FLAG; the debug and error methods are not.
        if (LOG_FLAG) {
            String className = stackTraceElement.getClassName();
            className = className.substring(className.lastIndexOf(".") + 1);
            String methodName = stackTraceElement.getMethodName();
            String lineNumber = stackTraceElement.getLineNumber()+"";
        String TAG = className + "." + methodName + "():" + lineNumber;
        String finalTAG = FUNCTION_NAME + " @ " + TAG;
        logs.add("\n\n---------------------------------------------\n\n");
        StringBuilder logBuilder = UiHelper.newLogBuilder("Info log :-\n\nTAG :- ");
        UiHelper.appendLog(logBuilder, FUNCTION_NAME, " @ ", TAG, "\n\nMSG:-");
        logs.add(logBuilder.append(msg).toString());
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        logs.add("\n\n---------------------------------------------\n\n");
        // This entry has no caller tag, unlike the entries from the print*Log methods.
        logs.add("Toast log :-\n\n"+"MSG:-"+message);
    }

    public static boolean isOnline(Context context) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // With no active network, getActiveNetworkInfo returns null and the resulting
            // exception lands in the catch, giving false. A network that is still connecting
            // counts as online here, unlike in isConnected.
            return netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            printErrorLog("Error while checking network connectivity", Thread.currentThread().getStackTrace()[2]);
            return false;
        }
    }


    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            // Uses the platform EMAIL_ADDRESS pattern rather than the regex in the String
            // overload, and returns false for null.
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


    /**
     * Math.round rounds halves up, so 3 dp at 240 dpi is 4.5, giving 5 px.
     */
    public static int dpToPx(int dp, Context context){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Uses the density bucket, not the physical horizontal dpi, so 10 dp at 320 dpi is 20 px.
        return Math.round(dp * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    static public void tokenCheck(Context context) {
        // Loads the token only when it is null or empty. An existing value is kept, and a null DAO
        // leaves TOKEN unchanged.
        if (TOKEN == null || TOKEN.isEmpty()){
            if (CommonDAO.getInstance(context)!=null)
                TOKEN = CommonDAO.getInstance(context).getAgentDetails().getAccess_token();
        }
    }

    public static boolean isConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Handles a missing network and is true only for a fully connected network, not one still
        // connecting.
        return activeNetwork != null &&
                activeNetwork.isConnected();}
}
