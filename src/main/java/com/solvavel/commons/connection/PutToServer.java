/*
 * Sends one HTTP PUT off the main thread and passes the body and status code to an OnTaskCompleted
 * listener. A constructor sets the listener, the context and an optional copy of files.
 * onPreExecute shows a blocking dialog, and doInBackground builds a plain client with 60-second
 * timeouts, headers and a string or multipart body. onPostExecute dismisses the dialog and
 * reports; statusCode and connectionURI carry values from the worker thread to that call.
 */
package com.solvavel.commons.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * This is the Put Async task class which used to send  put to the API
 * Parameters - Url, content Type, Authorization key, Request payload
 * Optional File List - This can be multiple files
 */
public class PutToServer extends AsyncTask<String, String, String> {
    public static final String TAG = "Post to server";
    public static final String CONTENT_TYPE = "content-type";
    public static final String AUTHORIZATION = "Authorization";
    /**
     * The two part names differ, so the server receives images and PDFs under separate multipart
     * fields.
     */
    public static final String IMAGE_FILE_KEY = "Image/jpg";
    public static final String PDF_FILE_KEY = "Document/pdf";
    /**
     * 60000 ms is 60 seconds, used for both the connect timeout and the read timeout.
     */
    public static final int CONNECTIONTIMEOUT = 60000;// In milliseconds
    public static final int SOCKETTIMEOUT = 60000;// In milliseconds
    public static final String progressDaialgMessage = "Please wait..";
    public ProgressDialog progressDialog;
    public Context context;
    public OnTaskCompleted callBackListener;
    public List<File> listOfDocsToBeUploaded;
    public int statusCode;
    public String connectionURI;

    /**
     * The context must implement OnTaskCompleted and also hosts the dialog.
     */
    public PutToServer(Context context) {
        callBackListener = (OnTaskCompleted) context;
        progressDialog = new ProgressDialog(context);
        this.context = context;
    }

    /**
     * Files are copied into a new list; a null list makes addAll throw.
     */
    public PutToServer(Context context, List<File> files) {
        callBackListener = (OnTaskCompleted) context;
        listOfDocsToBeUploaded = new ArrayList<>();
        listOfDocsToBeUploaded.addAll(files);
        progressDialog = new ProgressDialog(context);

        this.context = context;
    }

    /**
     * The listener is the fragment's activity, not the fragment, so the activity must implement
     * OnTaskCompleted. A detached fragment leaves both the context and the dialog null.
     */
    public PutToServer(Fragment fragment) {
        context = fragment.getActivity();
        callBackListener = (OnTaskCompleted) context;
        if (context != null) {
            progressDialog = new ProgressDialog(context);
        }
    }

    @Override
    public void onPreExecute() {
        // There is no null check, so the dialog must exist; with the fragment constructor, the
        // fragment has to be attached before execute.
        progressDialog.setMessage(progressDaialgMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * @param uriStringArray url, content type, authorization key, request payload
     */
    @Override
    public String doInBackground(String... uriStringArray) {
        String responseString = "";
        statusCode = 0;
        DefaultHttpClient httpClient = null;

        // Keeps the original URL for the listener. Element 0 must be non-null because it is read
        // before the try.
        connectionURI = uriStringArray[0];
        uriStringArray[0] = uriStringArray[0].replaceAll(" ", "%20");

        try {
            // Always a default client with no custom keystore, whatever the server URL.
            httpClient = new DefaultHttpClient();
            BasicHttpParams params = new BasicHttpParams();
            // Set the default socket timeout (SO_TIMEOUT)
            // in milliseconds which is the timeout for waiting for data.
            int timeoutConnection = CONNECTIONTIMEOUT; // Set the timeout in milliseconds until a connection is established.
            int timeoutSocket = SOCKETTIMEOUT;
            HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);
            HttpConnectionParams.setSoTimeout(params, timeoutSocket);

            httpClient.setParams(params);

            HttpPut httpPut = new HttpPut(uriStringArray[0]);

            if (uriStringArray[1] != null) {
                httpPut.setHeader(CONTENT_TYPE, uriStringArray[1]);
            }

            if (uriStringArray[2] != null) {
                httpPut.addHeader(AUTHORIZATION, uriStringArray[2]);
            }

            // The tenant id is read from private preferences; the empty default leaves the header
            // off.
            SharedPreferences settings = context.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String tanent = settings.getString("tanent", "");

            if (!tanent.isEmpty()) {
                httpPut.addHeader("TenantId", tanent);
            }

            // When files are present, the multipart body below replaces this string body.
            if (uriStringArray[3] != null) {
                StringEntity stringEntity = new StringEntity(uriStringArray[3], "UTF-8");
                httpPut.setEntity(stringEntity);
            }

            if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {
                // if files are being uploaded

                MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

                for (File fileToUpload : listOfDocsToBeUploaded) {

                    String fileExtension = EcollectHelper.getFileExtension(fileToUpload);

                    // The comparison ignores case; any other extension is sent under the image
                    // part name.
                    if (fileExtension.equalsIgnoreCase("pdf")) {
                        builder.addBinaryBody(PDF_FILE_KEY, fileToUpload);
                    } else {
                        builder.addBinaryBody(IMAGE_FILE_KEY, fileToUpload);
                    }
                }

                httpPut.setEntity(builder.build());
            }

            HttpResponse response = httpClient.execute(httpPut);
            // A failure before this line leaves statusCode at 0 and the body empty.
            statusCode = response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();

            // Read the contents of an entity and return it as a String.
            responseString = EntityUtils.toString(entity);

        } catch (Exception e) {
        } finally {
            if (httpClient != null) {
                // Closes the client's connections whether or not the request succeeded.
                httpClient.getConnectionManager().shutdown();
            }
        }
        return responseString;
    }

    @Override
    public void onPostExecute(String result) {
        // The listener is called only when the dialog exists and is still showing; if it was
        // dismissed elsewhere or never created, no callback is made.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            callBackListener.onTaskCompleted(connectionURI, result, statusCode);
        }
    }

}
