/*
 * Runs a Google Distance Matrix request off the UI thread between the given origin and destination
 * coordinates, in driving mode and avoiding highways. onPreExecute shows a non-cancelable progress
 * dialog. doInBackground stores the matrix in mat and returns an empty string on success, or the
 * caught exception's stack trace as text on failure. onPostExecute dismisses the dialog and passes
 * both mat and that string to the listener. The Context given to either constructor must implement
 * OnTaskDistanceAPICompleted, because both cast it to that type.
 */
package com.solvavel.geoLocation.connection;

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

/*
 Distance API call on background using Google Library
 */
public class DistanceCalculateAPICall extends AsyncTask<String, String, String> implements HelperInterface {


    public static final String TAG = "Post to server";
    public String connectionURI;
    public Context context;
    /**
     * Stays null until a request succeeds; on failure the listener receives null here together
     * with a non-empty string.
     */
    public DistanceMatrix mat;
    public int statusCode;
    public GeoApiContext mContext;
    public LatLng[] mOrigins, mDestinations;
    public OnTaskDistanceAPICompleted callBackListener;
    public static final String progressDaialgMessage = "Please wait..";
    public static final int CONNECTIONTIMEOUT = 60000;
    public static final int SOCKETTIMEOUT = 60000;
    public ProgressDialog progressDialog;

    /**
     * Each origin is paired with each destination by the Distance Matrix API, so two origins and
     * three destinations yield a 2 by 3 matrix.
     */
    public DistanceCalculateAPICall(Context context, GeoApiContext mContext, LatLng[] mOrigins, LatLng[] mDestinations) {
        System.out.println("Inside constructor");
        // Throws ClassCastException if the context does not implement the callback interface.
        this.callBackListener = (OnTaskDistanceAPICompleted) context;
        progressDialog = new ProgressDialog(context);
        this.mContext = mContext;
        this.mOrigins = mOrigins;
        this.mDestinations = mDestinations;
        this.context = context;
    }

    /**
     * Leaves the API context, coordinate arrays and context field unset, so the public fields must
     * be assigned before execute for the request to run.
     */
    public DistanceCalculateAPICall(Context context) {
        System.out.println("Inside constructor");
        this.callBackListener = (OnTaskDistanceAPICompleted) context;
        progressDialog = new ProgressDialog(context);
    }

    @Override
    public void onPreExecute() {
        progressDialog.setMessage(progressDaialgMessage);
        progressDialog.setCancelable(false);
        // A failure to show the dialog is swallowed, but the dialog then is not showing and
        // onPostExecute will skip the callback.
        try {
            progressDialog.show();

        } catch (Exception e) {
        }
    }

    @Override
    public String doInBackground(String... params) {
        // An empty string marks success; every catch below replaces it with a stack trace.
        String responseString = "";
        statusCode = 0;
        try {
            // await blocks this background thread until the response arrives or an exception is
            // thrown.
            mat = DistanceMatrixApi.newRequest(mContext)
                    .origins(mOrigins)
                    .destinations(mDestinations)
                    .mode(TravelMode.DRIVING)
                    .avoid(DirectionsApi.RouteRestriction.HIGHWAYS)

                    .await();
        } catch (ApiException e) {

            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));

            responseString = sw.toString();
            e.printStackTrace();
        }catch(ClientProtocolException cpe){
            StringWriter sw = new StringWriter();
            cpe.printStackTrace(new PrintWriter(sw));

            responseString = sw.toString();
        }catch (SocketTimeoutException ste ) {
            StringWriter sw = new StringWriter();
            ste.printStackTrace(new PrintWriter(sw));

            responseString = sw.toString();
        } catch (ConnectTimeoutException e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));

            responseString = sw.toString();
        } catch (IOException e) {
            // The timeout and protocol exceptions caught above are IOException subtypes, so their
            // catches must stay ahead of this one or Java rejects them as unreachable.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));

            responseString = sw.toString();
        } catch (Exception e) {
            // Catches anything else, including runtime exceptions, so doInBackground never throws
            // and always returns a string.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));

            responseString = sw.toString();
        }
        return responseString;
    }


    @Override
    public void onPostExecute(String responseString) {

        if (progressDialog != null) {

            // The listener is called only while the dialog is showing, so a dialog that never
            // showed or was dismissed elsewhere means no result is delivered.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                this.callBackListener.OnTaskDistanceAPICompleted(mat, responseString);
            }
        }
    }

}
