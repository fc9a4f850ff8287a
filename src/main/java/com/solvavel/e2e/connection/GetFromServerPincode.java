/*
 * Performs a GET on a background thread for a URL tagged with the marker text "guarantorZipCode",
 * with a non-cancelable progress dialog shown. doInBackground removes the marker and sets connect
 * and read timeouts. It adds the optional Authorization value and any stored tenant id as headers,
 * then saves the status and reads the body. onPostExecute returns the still-tagged URI, the body
 * and the status to the listener, but only if the dialog is still showing. onProgressUpdate lets
 * published text replace the dialog message.
 */
package com.solvavel.e2e.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.solvavel.commons.interfaces.OnTaskCompleted;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import unnamed.UiHelper;

public class GetFromServerPincode extends AsyncTask<String, String, String> {

    public static final String TAG = "Get From Server";
    public static final String AUTHORIZATION = "Authorization"; //Auth token exchanged as request header.
    public ProgressDialog progressDialog;
    public final static int CONNECTIONTIMEOUT = 60000;
    public final static int SOCKETTIMEOUT = 60000;
    public String connectionURI,connectionURLPost;
    public OnTaskCompleted callBackListener;
    public int statusCode;
    public static final String progressDaialgMessage = "Please wait..";
    public static final String progressDialogMsgAfter30Sec = "Server seems to be slow. Please wait up to next 30sec..";
    public  Context context;
    public GetFromServerPincode(Context context) {
        // The context must implement OnTaskCompleted, else ClassCastException; it is also kept for
        // the preferences lookup.
        callBackListener = (OnTaskCompleted) context;
        progressDialog = new ProgressDialog(context);
        this.context=context;
    }

    @Override
    public void onPreExecute() {
        progressDialog.setMessage(progressDaialgMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Needs two or more arguments, the tagged URL and the Authorization value or null.
     */
    @SuppressWarnings("deprecation")
    @Override
    public String doInBackground(String... url)
    {

        String responseString = "";
        connectionURI =url[0];
        // Strips each case-sensitive occurrence of the marker, so "/pin/12345guarantorZipCode" is
        // fetched as "/pin/12345", while connectionURI keeps the tag for the callback.
        connectionURLPost =connectionURI.replace("guarantorZipCode", "");
        // The stripped URL replaces the first element of the caller's array.
        url[0]=connectionURLPost;
        // Reset so that a request failing before any response reports status 0.
        statusCode = 0;
        DefaultHttpClient client = new DefaultHttpClient();
        try
        {
            String msg = "Getting from the API "+connectionURI ;

            // Connection and socket timeouts of 60sec
            HttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(params, SOCKETTIMEOUT);
            // The parameters must be installed before execute for the timeouts to apply; a timeout
            // lands in the catch below and leaves the body empty.
            client.setParams(params);

            HttpGet get = new HttpGet(url[0]);

            // A null Authorization value sends no header; any other value is sent verbatim.
            if(url[1]!=null)
            {
                get.addHeader(AUTHORIZATION ,url[1]);
            }

            // The tenant id comes from a private preferences file; the "" default means a missing
            // key adds no TenantId header.
            SharedPreferences sharedPreferences = context.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String tanentValue = sharedPreferences.getString("tanent", "");

            if(!tanentValue.isEmpty())
            get.addHeader("TenantId", tanentValue);

            HttpResponse response = client.execute(get);
            // The status is saved before the body read, so a read error still reports the real
            // code with an empty body.
            statusCode = response.getStatusLine().getStatusCode() ;
            msg = "Response Code "+response.getStatusLine().getStatusCode();
            responseString=  EntityUtils.toString(response.getEntity());
            msg = " Response received after posting "+ response;
        }

        catch(ClientProtocolException e)
        {
        }

        catch(Exception e)
        {
        }
        finally
        {
            // This task's own client is shut down on every path, releasing only its connections.
            client.getConnectionManager().shutdown();
        }

        // On any failure the logged and returned body is "".
        UiHelper.log(" Response received ", responseString);
        return responseString;
    }

    @Override
    public void onPostExecute(String result) {
        // A dialog dismissed elsewhere means the callback is skipped.
        if(progressDialog !=null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
            callBackListener.onTaskCompleted(connectionURI, result, statusCode);
        }
    }

    @Override
    public void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        // The first published value replaces the dialog text; an empty publish would throw
        // ArrayIndexOutOfBoundsException.
        progressDialog.setMessage(values[0]);
    }
}
