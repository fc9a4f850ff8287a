/*
 * Sends HTTP POST requests off the UI thread for an Android screen and hands the response body,
 * the status code and the request URL to the calling context, which must implement
 * OnTaskCompleted. doInBackground picks one of four paths by the module name in params[4]. The
 * login and lead-document paths build the request from the caller's URL, content type,
 * authorization value and body, plus a stored tenant id and any queued files. The two lead-level
 * paths build their JSON bodies from static state in E2EHelper. onPreExecute shows a blocking
 * progress dialog, and onPostExecute dismisses it before calling back.
 */
package com.solvavel.e2e.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Execute with at least five strings: URL, content type, authorization header value, JSON body and
 * module name. Entries 1 to 3 may be null on the login and document paths, and only the URL is
 * read on the two level paths.
 */
public class PostToServer extends AsyncTask<String, String, String> implements HelperInterface {

    public static final String TAG = "Post to server";
    public final String progressDaialgMessage = "Please wait connecting to Server..";
    /**
     * Used to build the progress dialog and to read the tenant preferences, so it must stay usable
     * until the task finishes.
     */
    public final Context context;
    /**
     * Cast from the context in both constructors, so a context that does not implement
     * OnTaskCompleted throws ClassCastException at construction.
     */
    public OnTaskCompleted callBackListener;
    public ProgressDialog progressDialog;
    /**
     * Written by whichever path runs. It stays 0 when no response arrives, so the callback
     * receives 0 for a failed connection.
     */
    public int statusCode;
    /**
     * Holds files for the multipart body. It stays null when the single-argument constructor is
     * used, which the upload paths check before building parts.
     */
    public List<File> listOfDocsToBeUploaded;
    /**
     * Keeps the URL exactly as passed, before space escaping, so the callback can tell which
     * request finished.
     */
    public String connectionURI;
    public static final String CONTENT_TYPE = "content-type";
    public static final String AUTHORIZATION = "Authorization";
    /**
     * Both part names are "file", so every queued file goes into a part with the same name
     * whatever its extension.
     */
    public static final String PDF_FILE_KEY = "file";
    public static final String IMAGE_FILE_KEY = "file";

    /**
     * Set by PostLevel1 and PostLevel2 only to label their log messages.
     */
    public String FUNCTION_TAG;

    /**
     * Copies the caller's list into a new ArrayList, so later changes to that list do not alter
     * what gets posted. A null list throws NullPointerException at addAll.
     */
    public PostToServer(Context context, List<File> listOfDocsToBeUploaded) {
        this.callBackListener = (OnTaskCompleted) context;
        this.listOfDocsToBeUploaded = new ArrayList<>();
        this.listOfDocsToBeUploaded.addAll(listOfDocsToBeUploaded);
        this.progressDialog = new ProgressDialog(context);
        this.context = context;
    }

    /**
     * Leaves the file list null, so the upload paths send only the string body, if one is given.
     */
    public PostToServer(Context context) {
        this.callBackListener = (OnTaskCompleted) context;
        this.progressDialog = new ProgressDialog(context);
        this.context = context;
    }

    @Override
    public void onPreExecute() {
        // Runs on the UI thread before doInBackground. The dialog is not cancelable, which keeps
        // it showing until onPostExecute, and that method only calls back when the dialog is still
        // showing.
        progressDialog.setMessage(progressDaialgMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public String doInBackground(String... params) {
        System.out.println("inside background process");
        HttpResponse httpResponse;
        String result = "";
        // Reset before any request, so every exit path without a response reports 0.
        statusCode = 0;
        connectionURI = params[0];
        // The array is changed in place, so every path below sees the escaped URL while
        // connectionURI keeps the raw one. For example, "a b/c" is posted as "a%20b/c". Only
        // spaces are escaped.
        params[0] = connectionURI.replaceAll(" ", "%20");

        // Requires a fifth entry: a shorter array throws ArrayIndexOutOfBoundsException here,
        // before any request. A module that matches no branch returns "".
        String MODULE = params[4];

        if (MODULE.equalsIgnoreCase(E2EHelper.LOGIN_MODULE)) {
            E2EHelper.printDebugLog(UiHelper.buildMessage("Starting post for ", MODULE), Thread.currentThread().getStackTrace()[2]);
            try {
                // Uses the same timeouts as PostLevel1 and PostLevel2.
                HttpParams httpParameters = new BasicHttpParams();
                // Allows 10 seconds to connect and 60 seconds of socket inactivity while the
                // response is read.
                HttpConnectionParams.setConnectionTimeout(httpParameters, 10 * 1000);
                HttpConnectionParams.setSoTimeout(httpParameters, 60 * 1000);
                DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
                HttpPost httpPost = new HttpPost(params[0]);

                // The header is set only when given, so a multipart post can omit it.
                if (params[1] != null) {
                    httpPost.setHeader(CONTENT_TYPE, params[1]);
                }

                if (params[2] != null) {

                    httpPost.addHeader(AUTHORIZATION, params[2]);
                }

                /**
                 * Add tannet ID
                 * */
                SharedPreferences transationPref = context.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
                // Reads from a private preferences file. The default of "" means no TenantId
                // header is sent until a tenant value has been stored.
                String TenantID = transationPref.getString("tanent", "");
                if (!TenantID.isEmpty()) {
                    httpPost.addHeader("TenantId", TenantID);
                }

                if (params[3] != null) {
                    String message = "Posting Json " + params[3];
                    // Files queued in the constructor replace this string entity at the later
                    // setEntity call, so the JSON body is sent only when there are no files.
                    httpPost.setEntity(new StringEntity(params[3], "UTF-8"));
                }


                if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {
                    MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
                    // Browser-compatible mode is the library's mode for servers that expect
                    // form-style multipart parts.
                    entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                    for (File file : listOfDocsToBeUploaded) {
                        String message = "Posting file " + file.getPath();
                        if (E2EHelper.getFileExtension(file).equalsIgnoreCase("pdf"))
                            entityBuilder.addBinaryBody(PDF_FILE_KEY, file);
                        else
                            entityBuilder.addBinaryBody(IMAGE_FILE_KEY, file);
                    }
                    httpPost.setEntity(entityBuilder.build());
                }
                // Any exception from here on leaves statusCode and result as they were set before,
                // so a timeout yields status 0 and an empty body.
                httpResponse = httpClient.execute(httpPost);
                statusCode = httpResponse.getStatusLine().getStatusCode();
                String message = "Response Code " + httpResponse.getStatusLine().getStatusCode();
                // No charset is passed, so EntityUtils uses the response's declared charset or
                // falls back to ISO-8859-1. The level paths decode as UTF-8 explicitly.
                result = EntityUtils.toString(httpResponse.getEntity());
                message = " Response received after posting " + httpResponse;
            } catch (ClientProtocolException e) {
                // network errors leave the result empty
            } catch (UnsupportedEncodingException e) {
            } catch (SocketTimeoutException e) {
            } catch (ConnectTimeoutException e) {
            } catch (IOException e) {
            }
            // Logs even when the result is empty after a caught exception.
            UiHelper.logResponse(" Response received ", result);

        } else if (MODULE.equalsIgnoreCase(E2EHelper.POST_LEVEL_1)) {
            E2EHelper.printDebugLog(UiHelper.buildMessage("Starting post for ", MODULE), Thread.currentThread().getStackTrace()[2]);
            System.out.println("posting for level 1");
            // Only params[0] is used on this path. The headers and body are fixed inside
            // PostLevel1.
            result = PostLevel1(params);

        } else if (MODULE.equalsIgnoreCase(E2EHelper.POST_LEVEL_2)) {
            E2EHelper.printDebugLog(UiHelper.buildMessage("Starting post for ", MODULE), Thread.currentThread().getStackTrace()[2]);
            System.out.println("posting for level 2");
            result = PostLevel2(params);

        } else if (MODULE.equals("LEAD UPLOAD DOC")) {
            E2EHelper.printDebugLog(UiHelper.buildMessage("Starting post for ", MODULE), Thread.currentThread().getStackTrace()[2]);
            result = uploadLeadDocuments(params);
        }

        return result;

    }

    /**
     * Posts the level-one lead JSON with a JSON content type and a Bearer token taken from
     * E2EHelper.TOKEN. It returns the UTF-8 body, or "" if anything throws, including a
     * NullPointerException from missing static lead data, which the final catch handles.
     */
    private String PostLevel1(String[] params) {
        String result = "";

        try {
            FUNCTION_TAG = "POST_ADD_LEAD_LEVEL_1";
            String URL = params[0];
            String message = "Posting to server started for " + FUNCTION_TAG;
            E2EHelper.printDebugLog(message, Thread.currentThread().getStackTrace()[2]);
            message = "URL for " + FUNCTION_TAG + " is " + URL;
            E2EHelper.printDebugLog(message, Thread.currentThread().getStackTrace()[2]);

            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 10 * 1000);
            HttpConnectionParams.setSoTimeout(httpParameters, 60 * 1000);
            DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost httpPost = new HttpPost(URL);

            httpPost.setHeader(CONTENT_TYPE, "application/json");
            httpPost.setHeader(AUTHORIZATION, "Bearer " + E2EHelper.TOKEN);
            StringEntity entityString = new StringEntity(buidRequestAddLevelOne().toString(), HTTP.UTF_8);
            // The entity carries its own content type as well as the header set on the request
            // above.
            entityString.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(entityString);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            // The status is stored before the body is read, so a failure while reading still
            // reports the real code to the callback.
            statusCode = httpResponse.getStatusLine().getStatusCode();
            message = "Response Status Code for  " + FUNCTION_TAG + " is " + httpResponse.getStatusLine().getStatusCode();
            E2EHelper.printDebugLog(message, Thread.currentThread().getStackTrace()[2]);
            result = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
            message = "Response for  " + FUNCTION_TAG + " is " + result;
            E2EHelper.printDebugLog(message, Thread.currentThread().getStackTrace()[2]);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (MalformedURLException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        return result;
    }

    /**
     * Follows the same steps as PostLevel1 but sends the level-two body. That body reads
     * E2EHelper.PROFILE_ID_FROM_LEAD_1 and the selected product, so those must be set before this
     * module is run.
     */
    private String PostLevel2(String[] params) {
        String result = "";
        try {
            FUNCTION_TAG = "POST_ADD_LEAD_LEVEL_2";
            String URL = params[0];
            String message = "got post for " + FUNCTION_TAG;
            E2EHelper.printDebugLog(message, Thread.currentThread().getStackTrace()[2]);
            message = "Posting to server started for " + FUNCTION_TAG;
            E2EHelper.printDebugLog(message, Thread.currentThread().getStackTrace()[2]);
            message = "level 2 URL " + URL;
            E2EHelper.printDebugLog(message, Thread.currentThread().getStackTrace()[2]);
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 10 * 1000);
            HttpConnectionParams.setSoTimeout(httpParameters, 60 * 1000);
            DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost httpPost = new HttpPost(URL);

            httpPost.setHeader(CONTENT_TYPE, "application/json");
            httpPost.setHeader(AUTHORIZATION, "Bearer " + E2EHelper.TOKEN);
            StringEntity entityString = new StringEntity(buidRequestAddLevelTwo().toString(), "UTF-8");
            entityString.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
            httpPost.setEntity(entityString);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            statusCode = httpResponse.getStatusLine().getStatusCode();
            message = "level 2 status code " + statusCode;
            E2EHelper.printDebugLog(message, Thread.currentThread().getStackTrace()[2]);
            result = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
            message = "level 2 response " + result;
            E2EHelper.printDebugLog(message, Thread.currentThread().getStackTrace()[2]);
            E2EHelper.printDebugLog("level 2 post end ", Thread.currentThread().getStackTrace()[2]);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (MalformedURLException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        }

        return result;
    }

    @Override
    public void onPostExecute(String result) {
        // If the dialog was already dismissed or never shown, the callback is skipped entirely.
        // The callback gets the unescaped URL and the status stored by the background path.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            callBackListener.onTaskCompleted(connectionURI, result, statusCode);
        }
    }

    /**
     * BUILD CREATE LEAD JSON LEVEL 1
     */
    public static JSONObject buidRequestAddLevelOne() {
        // Name, phone and email come from E2EHelper.LEVEL1DATA. middleName, dateOfBirth,
        // profileImage and locationId are fixed literals in every request.
        JSONObject requestJSONObject = new JSONObject();
        try {

            requestJSONObject.put("firstName", E2EHelper.LEVEL1DATA.getFirstName());
            requestJSONObject.put("middleName", "sample string 2");
            requestJSONObject.put("lastName", E2EHelper.LEVEL1DATA.getLastName());
            requestJSONObject.put("primaryMobileNumber", E2EHelper.LEVEL1DATA.getPhoneNumber());
            requestJSONObject.put("primaryEMail", E2EHelper.LEVEL1DATA.getEmailId());
            requestJSONObject.put("dateOfBirth", "1970-08-14T06:00:35.5271441+00:00");
            requestJSONObject.put("profileImage", "sample string 7");
            requestJSONObject.put("locationId", 1);
            // Embeds the document array built from E2EHelper.LIST_OF_LEAD_DOCUMENTS.
            requestJSONObject.put("profileIdentifications", getUploadDocToUpload());

        } catch (JSONException e2) {
            // A JSONException stops the remaining puts, but the partly filled object is still
            // returned and posted.
            e2.printStackTrace();
        }
        String message = UiHelper.newStringBuilder("passing lead ").append(requestJSONObject.toString()).toString();
        E2EHelper.printDebugLog(message, Thread.currentThread().getStackTrace()[2]);
        return requestJSONObject;
    }

    /**
     * BUILD CREATE Lead JSON LEVEL 2
     */

    private JSONObject buidRequestAddLevelTwo() {
        // Builds profileId, itemId and one custom-field entry per upload field. A null selected
        // product or null field list throws NullPointerException, which is not a JSONException, so
        // it leaves this method and is caught by the catch-all in PostLevel2.
        JSONObject jsonObj = new JSONObject();

        try {
            E2EHelper.printDebugLog("level 2 Profile id  " + E2EHelper.PROFILE_ID_FROM_LEAD_1, Thread.currentThread().getStackTrace()[2]);
            jsonObj.put("profileId", E2EHelper.PROFILE_ID_FROM_LEAD_1);
            jsonObj.put("itemId", E2EHelper.SELECTED_PRODUCT_FROM_LEVEL_1_SPINNER.getId());
            JSONArray jsonArray = new JSONArray();

            E2EHelper.printDebugLog("got filed " + E2EHelper.ADD_LEADS_LEVEL_1_UPLOAD_FIELDS.toString(), Thread.currentThread().getStackTrace()[2]);
            E2EHelper.printDebugLog("got filed " + E2EHelper.ADD_LEADS_LEVEL_2_UPLOAD_FIELDS.toString(), Thread.currentThread().getStackTrace()[2]);

            // Level-one fields come first and level-two fields follow, so array order follows that
            // merge. Duplicates across the lists are kept.
            List<UploadField> list = new ArrayList<>();
            list.addAll(E2EHelper.ADD_LEADS_LEVEL_1_UPLOAD_FIELDS);
            list.addAll(E2EHelper.ADD_LEADS_LEVEL_2_UPLOAD_FIELDS);

            for (UploadField f : list) {
                String message = "got filed " + f.getObservation();
                E2EHelper.printDebugLog(message, Thread.currentThread().getStackTrace()[2]);
                JSONObject obj = new JSONObject();
                obj.put("profileCustomFieldTypeId", f.getProfileCustomFiledTypeId());
                obj.put("profileCustomFieldSelectionId", f.getProfileCustomFiledSelectedId());
                obj.put("observation", f.getObservation());

                jsonArray.put(obj);
            }

            // This key is capitalized, unlike the other keys sent in these bodies.
            jsonObj.put("ContractCustomFields", jsonArray);

            String jsonStr = jsonObj.toString();
            // The reformatted string is only logged, and jsonObj is sent unchanged. Braces or
            // brackets inside string values are rewritten in the log too. For example, {"a":[1]}
            // logs as a line break, then {, then "a": tab [1 tab ], then a line break and }.
            String prettyJson = jsonStr.replace("{", " \n{\n ").replace("}", " \n}\n ").replace("[", " \t[").replace("]", " \t] ");
            E2EHelper.printDebugLog("jsonobj str " + prettyJson, Thread.currentThread().getStackTrace()[2]);

        } catch (JSONException e2) {
            e2.printStackTrace();
        }

        return jsonObj;
    }

    public static JSONArray getUploadDocToUpload() {
        // Reads the shared list directly. A null list throws NullPointerException at size(), and
        // an empty list gives an empty array.
        List<UploadDocumentPojo> uploadDocsToBeUploaded = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
        int size = uploadDocsToBeUploaded.size();
        JSONArray jsonArray = new JSONArray();
        for (int k = 0; k < size; k++) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("profileIdentificationTypeId", uploadDocsToBeUploaded.get(k).getUploadDocId());
                List<IdentificationDocType> identificationDocTypes = uploadDocsToBeUploaded.get(k).getIdentificationDocTypes();
                // The type id comes from the first doc type only, so each document needs at least
                // one entry. An empty list throws IndexOutOfBoundsException, which the
                // JSONException catch below does not handle.
                jsonObject.put("profileIdentificationDocTypeId", identificationDocTypes.get(0).getIdentificationDocTypeId());
                JSONArray profileIdentificationListObj = new JSONArray();
                // Adds one path and fileName pair for every doc type of the document, including
                // the first.
                for (int x = 0; x < identificationDocTypes.size(); x++) {
                    JSONObject jsn = new JSONObject();
                    jsn.put("path", identificationDocTypes.get(x).getFilePath());
                    jsn.put("fileName", identificationDocTypes.get(x).getFileName());
                    profileIdentificationListObj.put(jsn);
                }
                jsonObject.put("profileIdentificationDocs", profileIdentificationListObj);
                jsonObject.put("value", uploadDocsToBeUploaded.get(k).getIdentificationType());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                E2EHelper.printErrorLog("Error during creation of upload doc json for Lead", Thread.currentThread().getStackTrace()[2]);
                // Stops at the first failure and returns the documents built so far, so later
                // documents are left out of the request.
                break;
            }

        }
        return jsonArray;
    }

    /**
     * Does the same as the login branch of doInBackground. It receives params[0] already escaped,
     * and it sets the shared statusCode that onPostExecute reports.
     */
    private String uploadLeadDocuments(String[] params) {

        String result = "";
        HttpResponse httpResponse;
        try {
            // Uses the same timeouts as PostLevel1 and PostLevel2.
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 10 * 1000);
            HttpConnectionParams.setSoTimeout(httpParameters, 60 * 1000);
            DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost httpPost = new HttpPost(params[0]);
            if (params[1] != null) {
                httpPost.setHeader(CONTENT_TYPE, params[1]);
            }

            if (params[2] != null) {
                httpPost.addHeader(AUTHORIZATION, params[2]);
            }

            /**
             * Add tannet ID
             * */
            SharedPreferences transationPref = context.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String TenantID = transationPref.getString("tanent", "");
            if (!TenantID.isEmpty()) {
                httpPost.addHeader("TenantId", TenantID);
            }

            if (params[3] != null) {
                String message = "Posting Json " + params[3];
                // The string body is replaced by the multipart entity below whenever files are
                // queued.
                httpPost.setEntity(new StringEntity(params[3], "UTF-8"));
            }

            if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {
                MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
                entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                for (File file : listOfDocsToBeUploaded) {
                    String message = "Posting file " + file.getPath();
                    if (E2EHelper.getFileExtension(file).equalsIgnoreCase("pdf"))
                        entityBuilder.addBinaryBody(PDF_FILE_KEY, file);
                    else
                        entityBuilder.addBinaryBody(IMAGE_FILE_KEY, file);
                }
                httpPost.setEntity(entityBuilder.build());
            }
            httpResponse = httpClient.execute(httpPost);
            // The status is stored before the body is read, so a failure while reading still
            // reports the real code.
            statusCode = httpResponse.getStatusLine().getStatusCode();
            String message = "Response Code " + httpResponse.getStatusLine().getStatusCode();
            // Decodes with the response charset or ISO-8859-1, not UTF-8, the same as the login
            // branch.
            result = EntityUtils.toString(httpResponse.getEntity());
            message = " Response received after posting " + httpResponse;
        } catch (ClientProtocolException e) {
            // network errors leave the result empty
        } catch (UnsupportedEncodingException e) {
        } catch (SocketTimeoutException e) {
        } catch (ConnectTimeoutException e) {
        } catch (IOException e) {
        }
        UiHelper.logResponse(" Response received ", result);
        return result;
    }
}
