/*
 * Sends one HTTP POST off the main thread and hands the response body and status code back to an
 * OnTaskCompleted listener. A constructor picks the listener, the context that hosts the progress
 * dialog, and an optional copy of files to upload. onPreExecute shows a non-cancellable dialog.
 * doInBackground builds a client whose TLS setup depends on EcollectConstants.SERVER_URL, adds
 * headers and either a UTF-8 string body or a multipart body, and returns the body text.
 * onPostExecute dismisses the dialog and calls the listener; statusCode and connectionURI carry
 * values from the worker thread to that call.
 */
package com.solvavel.commons.connection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.DashboardFragment;
import com.solvavel.e2e.fragment.AssignedApplicationFragment;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.ecollectCF.constants.EcollectConstants;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * This is the Post Async task class which used to send  post to the API
 * Parameters - Url, content Type, Authorization key, Request payload
 * Optional File List - This can be multiple files
 */
public class PostToServer extends AsyncTask<String, String, String> {
    public static final String TAG = "Post to server";
    public static final String CONTENT_TYPE = "content-type";
    public static final String AUTHORIZATION = "Authorization";
    public static final String TENANT_ID = "TenantId";
    /**
     * The PDF and image part names are the same string "file", so every uploaded file goes under
     * one multipart field whichever branch picks it.
     */
    public static final String IMAGE_FILE_KEY = "file";
    public static final String PDF_FILE_KEY = "file";
    /**
     * 60000 ms is 60 seconds, used as both the connect timeout and the socket read timeout in
     * every client branch.
     */
    public static final int CONNECTIONTIMEOUT = 60000;// In milliseconds
    public static final int SOCKETTIMEOUT = 60000;// In milliseconds
    public static final String progressDaialgMessage = "Please wait..";
    public ProgressDialog progressDialog;
    public Context activityContext;
    public OnTaskCompleted callBackListener;
    public List<File> listOfDocsToBeUploaded;
    /**
     * Reset to 0 at the start of each run and left at 0 when no response arrives, so a listener
     * can tell a transport failure from an HTTP status.
     */
    public int statusCode;
    /**
     * Holds the URL exactly as passed, before spaces are encoded, and is echoed to the listener so
     * a caller running several tasks can tell which one finished.
     */
    public String connectionURI;

    /**
     * The context must implement OnTaskCompleted or this cast throws ClassCastException; the same
     * context hosts the dialog.
     */
    public PostToServer(Context context) {
        callBackListener = (OnTaskCompleted) context;
        progressDialog = new ProgressDialog(context);
        activityContext = context;
    }

    /**
     * Copies the files into a new ArrayList so later changes to the caller's list do not change
     * what is uploaded; a null list makes addAll throw.
     */
    public PostToServer(Context context, List<File> files) {
        callBackListener = (OnTaskCompleted) context;
        listOfDocsToBeUploaded = new ArrayList<>();
        listOfDocsToBeUploaded.addAll(files);
        progressDialog = new ProgressDialog(context);

        activityContext = context;
    }

    /**
     * Takes the listener separately, so the context does not need to implement OnTaskCompleted.
     */
    public PostToServer(Context context, DashboardFragment callBackListener) {
        this.activityContext = context;
        this.callBackListener = callBackListener;
        progressDialog = new ProgressDialog(context);
    }

    /**
     * Same as the DashboardFragment variant, with this fragment as the listener.
     */
    public PostToServer(Context context, AssignedApplicationFragment callBackListener) {
        this.activityContext = context;
        this.callBackListener = callBackListener;
        progressDialog = new ProgressDialog(context);
    }

    /**
     * The fragment itself is the listener. When getContext returns null, no dialog is made and
     * activityContext stays null, so doInBackground fails inside its try (empty body, status 0)
     * and onPostExecute takes its listener-only branch.
     */
    public PostToServer(Fragment fragment) {
        Context context = fragment.getContext();
        callBackListener = (OnTaskCompleted) fragment;
        if (context != null) {
            progressDialog = new ProgressDialog(context);
            activityContext = context;
        }
    }

    /**
     * As above, but the files are kept only when a context exists; without one the request goes
     * out with no files.
     */
    public PostToServer(Fragment fragment, List<File> files) {
        Context context = fragment.getContext();
        callBackListener = (OnTaskCompleted) fragment;
        if (context != null) {
            listOfDocsToBeUploaded = new ArrayList<>();
            listOfDocsToBeUploaded.addAll(files);
            progressDialog = new ProgressDialog(context);
            activityContext = context;
        }
    }


    @Override
    public void onPreExecute() {
        // The dialog is null only for a detached fragment, and then nothing is shown.
        if (progressDialog != null) {
            progressDialog.setMessage(progressDaialgMessage);
            progressDialog.setCancelable(false);
            try {
                // The cast is inside the try, so a context that is not an Activity just skips the
                // dialog; isFinishing avoids showing a window for an activity that is closing.
                if (!((Activity) activityContext).isFinishing()) {
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * @param inputArgs url, content type, authorization key, request payload
     */
    @Override
    public String doInBackground(String... inputArgs) {
        // Returned unchanged when anything in the try throws, so a failure reaches the listener as
        // an empty body with statusCode 0, or with the real status if only reading the body
        // failed.
        String responseString = "";
        statusCode = 0;
        DefaultHttpClient httpclient = null;
        // Element 0 is read outside the try, so a null or missing URL throws out of the task
        // instead of being caught; elements 1 to 3 must exist but may be null.
        connectionURI = inputArgs[0];
        // Only spaces are encoded; for example "a/b c" becomes "a/b%20c". The result is written
        // back into the caller's argument array.
        inputArgs[0] = inputArgs[0].replaceAll(" ", "%20");

        try {
            HttpParams httpParams = new BasicHttpParams();

            // Three client setups keyed on SERVER_URL: if it contains getAPIKey1 a default client
            // is used; if it equals getAPIKey2 the asset keystore eqroot.bks is trusted; otherwise
            // productioneqroot.bks is. The first test wins when both could match.
            if (EcollectConstants.SERVER_URL.contains(EcollectConstants.getAPIKey1())) {
                httpclient = new DefaultHttpClient();
                //http parameters
                int timeoutConnection = CONNECTIONTIMEOUT;
                // Set the default socket timeout (SO_TIMEOUT)
                // in milliseconds which is the timeout for waiting for data.
                int timeoutSocket = SOCKETTIMEOUT;
                HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
                HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
            } else if (EcollectConstants.SERVER_URL.equals(EcollectConstants.getAPIKey2())) {

                AssetManager amanager = activityContext.getAssets();
                // Needs a non-null activityContext, because the BKS keystore is read from the
                // app's assets.
                InputStream stream = amanager.open("eqroot.bks");

                KeyStore ks = KeyStore.getInstance("BKS");

                try {
                    ks.load(stream, "password".toCharArray());
                } finally {
                    stream.close();
                }
                SchemeRegistry schemeRegistry = new SchemeRegistry();
                // The SSLSocketFactory built from the keystore validates servers against the
                // certificates it holds and is registered for the https scheme on port 443.
                schemeRegistry.register(new Scheme("https", new SSLSocketFactory(ks), 443));
                // The connection manager shares the httpParams object, so the timeouts set a few
                // lines below still reach it.
                ClientConnectionManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
                TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                tmf.init(ks);
                //http parameters
                int timeoutConnection = CONNECTIONTIMEOUT; // Set the timeout in milliseconds until a connection is established.
                // Set the default socket timeout (SO_TIMEOUT)
                // in milliseconds which is the timeout for waiting for data.
                int timeoutSocket = SOCKETTIMEOUT;
                HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
                HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);

                SSLContext ctx = SSLContext.getInstance("SSL");
                ctx.init(null, tmf.getTrustManagers(), null);

                httpclient = new DefaultHttpClient(cm, httpParams);
            } else {
                //Production
                AssetManager amanager = activityContext.getAssets();
                InputStream stream = amanager.open("productioneqroot.bks");

                KeyStore ks = KeyStore.getInstance("BKS");

                try {
                    ks.load(stream, "password".toCharArray());
                } finally {
                    stream.close();
                }
                SchemeRegistry schemeRegistry = new SchemeRegistry();
                schemeRegistry.register(new Scheme("https", new SSLSocketFactory(ks), 443));
                ClientConnectionManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
                TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                tmf.init(ks);
                //http parameters
                int timeoutConnection = CONNECTIONTIMEOUT; //Set the timeout in milliseconds until a connection is established.
                // Set the default socket timeout (SO_TIMEOUT)
                // in milliseconds which is the timeout for waiting for data.
                int timeoutSocket = SOCKETTIMEOUT;
                HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
                HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);

                SSLContext ctx = SSLContext.getInstance("SSL");
                ctx.init(null, tmf.getTrustManagers(), null);

                httpclient = new DefaultHttpClient(cm, httpParams);
            }

            // Applies the shared params in every branch, including the default client built
            // without them.
            httpclient.setParams(httpParams);

            HttpPost httpPost = new HttpPost(inputArgs[0]);

            // A null entry skips its header. setHeader replaces any existing content-type, while
            // addHeader appends.
            if (inputArgs[1] != null) {
                httpPost.setHeader(CONTENT_TYPE, inputArgs[1]);
            }

            if (inputArgs[2] != null) {
                httpPost.addHeader(AUTHORIZATION, inputArgs[2]);
            }

            // The tenant id comes from private preferences; the empty default means the TenantId
            // header is left off when none is saved.
            SharedPreferences settings = activityContext.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String tanent = settings.getString("tanent", "");

            if (!tanent.isEmpty()) {
                httpPost.addHeader(TENANT_ID, tanent);
            }

            // This string body is set first; when files are present the multipart entity below
            // replaces it, since a request holds one entity.
            if (inputArgs[3] != null) {
                StringEntity stringEntity = new StringEntity(inputArgs[3], "UTF-8");
                httpPost.setEntity(stringEntity);
            }

            if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {
                // if files are being uploaded

                MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

                for (File fileToUpload : listOfDocsToBeUploaded) {

                    String fileExtension = E2EHelper.getFileExtension(fileToUpload);

                    // The comparison ignores case, so ".PDF" and ".pdf" both take the PDF branch.
                    if (fileExtension.equalsIgnoreCase("pdf")) {
                        builder.addBinaryBody(PDF_FILE_KEY, fileToUpload);
                    } else {
                        builder.addBinaryBody(IMAGE_FILE_KEY, fileToUpload);
                    }
                }

                httpPost.setEntity(builder.build());
            }

            HttpResponse response = httpclient.execute(httpPost);
            // The status is stored before the body is read, so a failure while reading still
            // reports the real status with an empty body.
            statusCode = response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();

            // Read the contents of an entity and return it as a String.
            responseString = EntityUtils.toString(entity);

        } catch (Exception e) {
        } finally {
            if (httpclient != null) {
                // Shutting down the connection manager closes this client's connections; each run
                // builds and discards its own client.
                httpclient.getConnectionManager().shutdown();
            }
        }
        return responseString;
    }

    @Override
    public void onPostExecute(String result) {
        // With a context, the listener is called only while the activity is not finishing;
        // otherwise no callback is made.
        if (activityContext != null) {
            // This cast is not guarded, so a non-null context must be an Activity here.
            if (!((Activity) activityContext).isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                callBackListener.onTaskCompleted(connectionURI, result, statusCode);
            }
        } else {
            if (callBackListener != null) {
                callBackListener.onTaskCompleted(connectionURI, result, statusCode);
            }
        }
    }

}
