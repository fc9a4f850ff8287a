/*
 * Turns JSON-array response strings into lists of Payment, Feedback and SubProduct objects, and
 * offers small checks and formatters for emails, file names, date strings and word casing. Payment
 * and SubProduct rows are bound by Gson field names, while Feedback rows are filled key by key
 * from the string constants declared below. Each parser returns null when the whole string is not
 * a JSON array, and returns a list cut short at the first element that fails. The class also holds
 * static state shared across the app: one counter object and two Activity references that any
 * caller may read or replace.
 */
package com.solvavel.ecollectCF.helper;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.google.gson.Gson;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ecollectCF.pojo.Feedback;
import com.solvavel.ecollectCF.pojo.Payment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds common methods and variables
 */
@SuppressLint("DefaultLocale")
public class EcollectHelper
{

    public static final String TAG = "Helper";
    /**
     * JSON key names; getLastThreeFeedBackDetails looks up eight of these, and optString gives an
     * empty string for any key an element lacks.
     */
    public static final String DISPOSITIOCODE = "dispositionCode";
    public static final String FEEDBACKDATE = "feedbackDate";
    public static final String PTPDATE = "ptpDate";
    public static final String COLLECTORFIRSTNAME = "collectorFirstName";
    public static final String COLLECTORLASTNAME = "collectorLastName";
    public static final String COLLECTORNAME = "collectorName";
    public static final String CONTACTNUMBER = "contactNumber";
    public static final String REMARKS = "remarks";
    public static final String PTPAMOUNT = "ptpAmount";
    public static final String COLLECTION_MODE = "collectionMode";
    public static final String CUSTOMERRECEIPTNUM = "customReceiptNo";
    public static final String PAYMENTDATE = "paymentDate";
    public static final String AMOUNT = "amount";
    public static final String PAYMENTMODE = "paymentMode";
    public static final String INSTRUMENTNUM = "instrumentNo";
    public static final String BANKNAME = "bankName";
    public static final String BRANCHNAME = "branchName";
    public static final String BANKCITY = "branchCity";
    public static final String RECEIPTNO = "receiptNo";
    public static final String IFSCCODE = "ifscCode";
    public static final long TIMER_ONE_SECOND = 1000;
    public static final long TWENTYMINUTES=1202000;
    /**
     * 1000 ms x 60 x 30 = 1,800,000 ms, thirty minutes.
     */
    public static final long THIRTYMINUTESTIMEOUT = 1000 * 60 * 30;
    /**
     * Built once when the class loads, from the thirty-minute total and the one-second step above;
     * as a public static field it is one instance shared by every screen unless some code
     * reassigns it.
     */
    public static CounterClass COUNTER_CLASS = new CounterClass(THIRTYMINUTESTIMEOUT, TIMER_ONE_SECOND);
    /**
     * Static Activity references shared across screens; they stay null until some caller assigns
     * them.
     */
    public static Activity logOutActivity = null;
    public static Activity currentActivity = null;


    /**
     * Returns one Payment per array element, however many elements the array holds.
     */
    public static ArrayList<Payment> getLastThreePaymentDetails(String responseString)
    {
        Gson gson = new Gson();
        JSONArray jsonArry = null;
        ArrayList<Payment> listPayment = null;
        int i = 0;
        try
        {
            // A null or non-array responseString throws here before the list exists, so the method
            // returns null; a failure at a later element returns the entries parsed so far.
            jsonArry = new JSONArray(responseString);
            listPayment = new ArrayList<>();
            for (i = 0; i < jsonArry.length(); i++)
            {
                Payment payment = new Payment();
                // Each element is turned back into text so Gson can bind its keys to Payment's
                // fields.
                payment = gson.fromJson(String.valueOf(jsonArry.getJSONObject(i)), Payment.class);
                listPayment.add(payment);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return listPayment;
    }



    /**
     * to get the feedback details.
     */
    public static ArrayList<Feedback> getLastThreeFeedBackDetails(String responseString)
    {
        JSONObject json = null;
        JSONArray jsonArry = null;
        ArrayList<Feedback> listFeedback = null;
        try
        {
            // Null and partial results follow the same rules as the Payment parser, but fields are
            // copied one by one, so keys other than these eight are ignored and absent ones become
            // empty strings.
            jsonArry = new JSONArray(responseString);
            listFeedback = new ArrayList<Feedback>();
            for (int i = 0; i < jsonArry.length(); i++)
            {
                Feedback feedback = new Feedback();
                json = jsonArry.getJSONObject(i);
                feedback.setFeedbackDate(json.optString(EcollectHelper.FEEDBACKDATE));
                feedback.setDispositionCode(json.optString(EcollectHelper.DISPOSITIOCODE));
                feedback.setPtpDate(json.optString(EcollectHelper.PTPDATE));
                feedback.setCollectorFirstName(json.optString(EcollectHelper.COLLECTORFIRSTNAME));
                feedback.setCollectorLastName(json.optString(EcollectHelper.COLLECTORLASTNAME));
                feedback.setContactNumber(json.optString(EcollectHelper.CONTACTNUMBER));
                feedback.setRemarks(json.optString(EcollectHelper.REMARKS));
                feedback.setPtpAmount(json.optString(EcollectHelper.PTPAMOUNT));
                listFeedback.add(feedback);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return listFeedback;
    }


    public static boolean isValidEmail(String Email)
    {
        String emailregex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(emailregex);
        Matcher matcher = pattern.matcher(Email);
        return matcher.matches();
    }

    @SuppressLint("DefaultLocale")
    public static String getFileExtension(File fileObj)
    {
        String slctdFileExtn = "";
        String fileName = fileObj.getName();
        // Uses the last dot: Report.PDF gives pdf and a.tar.gz gives gz, while .profile (dot at
        // index 0), notes. (trailing dot) and names with no dot give the empty string.
        int i = fileName.lastIndexOf('.');
        if (i > 0 && i < fileName.length() - 1)
        {
            slctdFileExtn = fileName.substring(i + 1).toLowerCase();
        }
        return slctdFileExtn;
    }


    /**
     * to get the dispostion group list
     *
     * @param responseString datas
     * @return list of dispositon groups
     */
    public static ArrayList<SubProduct> getDispGroupList(String responseString)
    {
        Gson gson = new Gson();
        JSONArray jsonArry = null;
        ArrayList<SubProduct> listDispositon = null;
        try
        {
            // Same flow as getLastThreePaymentDetails, binding each element to SubProduct: null
            // for an unparsable string, a partial list if an element fails.
            jsonArry = new JSONArray(responseString);
            listDispositon = new ArrayList<SubProduct>();
            SubProduct subproduct = null;
            for (int i = 0; i < jsonArry.length(); i++)
            {
                subproduct = gson.fromJson(String.valueOf(jsonArry.getJSONObject(i)), SubProduct.class);
                listDispositon.add(subproduct);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return listDispositon;
    }

    @SuppressLint("SimpleDateFormat")
    public static Date sqlDateToJavaDate(String dateString)
    {
        // Expects a weekday name, month abbreviation, day, 24-hour time, zone and year;
        // Locale.ENGLISH keeps day and month names parseable on devices set to other languages.
        // Any parse failure, null input included, prints the trace and returns null.
        SimpleDateFormat formatter = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
        Date date = null;
        try
        {
            date = formatter.parse(dateString);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * to change the letter case
     */
    @SuppressLint("DefaultLocale")
    public static String toCamelCase(String inputString)
    {
        if (inputString == null)
        {
            return null;
        }
        // Capitalises the first letter of each space-separated word and lowercases the rest, e.g.
        // hELLO wORLD becomes Hello World.
        StringBuilder sb = new StringBuilder(inputString.length());
        String[] strArr = inputString.split(" ");
        for (String str : strArr)
        {
            if (!str.isEmpty())
            {
                sb.append(str.substring(0, 1).toUpperCase());
                sb.append(str.substring(1).toLowerCase());
            }
            // A space follows each word until the builder reaches the input's length, which keeps
            // inner runs of spaces: a  b (two spaces) splits into a, empty, b and rebuilds as A
            // B. Since split drops trailing empty strings, a trailing run of spaces comes back as
            // a single space.
            if (sb.length() != inputString.length())
            {
                sb.append(" ");
            }
        }
        return sb.toString();
    }


}
