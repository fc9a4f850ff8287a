/*
 * Computes a driving distance matrix that avoids highways, between the origin and destination
 * points given at construction, on a background thread, and hands the result to the creating
 * Context through OnTaskDistanceAPICompleted. onPreExecute shows a non-cancelable progress dialog.
 * doInBackground stores the matrix in mat and returns either an empty string or the text of a
 * thrown exception's stack trace. onPostExecute dismisses the dialog and passes both mat and that
 * string to the listener. The strings passed to execute are not read.
 */
package com.solvavel.ecollectCF.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.maps.DirectionsApi;
import com.google.maps.DistanceMatrixApi;
import com.google.maps.GeoApiContext;
import com.google.maps.errors.ApiException;
import com.google.maps.model.DistanceMatrix;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.geoLocation.interfaces.OnTaskDistanceAPICompleted;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketTimeoutException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;

public class DistanceCalculateAPICall extends
        AsyncTask<String, String, String> implements HelperInterface
{
    public static final String TAG = "Post to server";

    public ProgressDialog progressDialog;

    public static final String progressDaialgMessage = "Please wait..";

    public static final int CONNECTIONTIMEOUT = 60000;

    public static final int SOCKETTIMEOUT = 60000;

    public String connectionURI;

    public OnTaskDistanceAPICompleted callBackListener;

    /**
     * Set only when the request succeeds, so it stays null when await throws; listeners should
     * check it together with the response string.
     */
    public DistanceMatrix mat;

    public int statusCode;

    public GeoApiContext mContext;

    public LatLng[] mOrigins;

    public LatLng[] mDestinations;

    public Context context;

    /**
     * The Context is cast to OnTaskDistanceAPICompleted, so a Context that does not implement it
     * throws ClassCastException here, before the task runs.
     */
    public DistanceCalculateAPICall (Context context, GeoApiContext mContext ,
            LatLng[] mOrigins, LatLng[] mDestinations)
    {
        System.out.println("Inside constructor");
        this.callBackListener = (OnTaskDistanceAPICompleted) context;
        this.progressDialog = new ProgressDialog(context);
        this.mContext = mContext;
        this.mOrigins = mOrigins;
        this.mDestinations = mDestinations;
        this.context = context;
    }

    /**
     * Sets only the listener and dialog, leaving mContext, mOrigins and mDestinations null.
     */
    public DistanceCalculateAPICall (Context context)
    {
        System.out.println("Inside constructor");
        this.callBackListener = (OnTaskDistanceAPICompleted) context;
        this.progressDialog = new ProgressDialog(context);
    }

    @Override
    public void onPreExecute()
    {
        progressDialog.setMessage(progressDaialgMessage);
        progressDialog.setCancelable(false);

        // show() can throw when the Context no longer has a valid window; that failure is ignored
        // and the task still runs.
        try
        {
            progressDialog.show();
        }
        catch (Exception e)
        {

        }

    }

    @Override
    public String doInBackground(String... params)
    {

        String postReceiverResponse = "";

        statusCode = 0;

        String errorMessage = "";

        try
        {
            // await() makes the call synchronously, which suits doInBackground because it runs off
            // the main thread.
            mat = DistanceMatrixApi.newRequest(mContext)
                    .origins(mOrigins).destinations(mDestinations)
                    .mode(TravelMode.DRIVING).avoid(DirectionsApi.RouteRestriction.HIGHWAYS)
                    .await();
        }
        catch (ApiException e)
        {
            // Each catch turns the stack trace into text so it can reach the listener as the
            // response string; only ApiException also prints to standard error.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            errorMessage = sw.toString();
            e.printStackTrace();
        }
        catch (ClientProtocolException e)
        {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            errorMessage = sw.toString();
        }
        catch (SocketTimeoutException e)
        {

            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            errorMessage = sw.toString();;
        }
        catch (ConnectTimeoutException e)
        {

            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            errorMessage = sw.toString();;
        }
        catch (IOException e)
        {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            errorMessage = sw.toString();
        }
        catch (Exception e)
        {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            errorMessage = sw.toString();
        }

        // An empty errorMessage means success: the listener gets "" and a filled mat; otherwise it
        // gets the trace.
        if (!errorMessage.equals(""))
        {
            postReceiverResponse = errorMessage;
        }
        return postReceiverResponse;

    }

    @Override
    @SuppressWarnings("deprecation")
    public void onPostExecute(String response)
    {
        // The listener is called only while the dialog is showing, so if show() failed earlier the
        // result is not delivered.
        if (progressDialog != null && (progressDialog.isShowing()))
        {
            progressDialog.dismiss();
            callBackListener.OnTaskDistanceAPICompleted(mat, response);
        }
    }

}
