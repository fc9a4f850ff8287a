/*
 * Runs one HTTP GET in the background and hands the response body, as a string, to an
 * OnTaskCompleted listener while a progress dialog is shown. The client depends on the configured
 * server URL. If it matches the first key, a plain client is used. If it matches the second key,
 * or any other value, an HTTPS-only client is built that trusts a BKS store read from app assets,
 * with a different store file in each case. The parameters are the URI and an optional
 * Authorization value, and a TenantId header comes from saved preferences. The listener receives
 * the original URI, the body and the status.
 */
package com.solvavel.commons.connection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.DashboardFragment;
import com.solvavel.e2e.fragment.AssignedApplicationFragment;
import com.solvavel.ecollectCF.constants.EcollectConstants;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.HttpResponse;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import unnamed.UiHelper;

import org.apache.http.client.methods.HttpGet;

// Async task mehod to execute the Http request request
public class GetFromServer extends AsyncTask<String /* params */, String /* postExecute params */, String /* Http response body*/> {
	public static final String progressDaialgMessage = "Please wait..";
	public static final String AUTHORIZATION = "Authorization";
	public static final String TAG = "Get From Server";
	public OnTaskCompleted callBackListener;
	public int statusCode;
	public static final int CONNECTIONTIMEOUT = 60000;
	public static final int SOCKETTIMEOUT = 60000;
	public ProgressDialog progressDialog;
	public String connectionURI;
	public Context activityContext;
	public static final String progressDialogMsgAfter30Sec = "Server seems to be slow. Please wait up to next 30sec..";

	/**
	 * Constructor for Calling from Activity
	 * @param context
	 */
	public GetFromServer(Context context) {
		// The context must implement OnTaskCompleted. It is also used for the dialog, the assets
		// and the preferences.
		this.callBackListener = (OnTaskCompleted) context;
		progressDialog = new ProgressDialog(context);
		activityContext = context;
	}
	
	/**
	 * Constructor for Calling from fragment
	 * @param fragment
	 */
	public GetFromServer(Fragment fragment) {
		 // A detached fragment gives a null context, so the dialog and context stay unset.
		 // doInBackground then fails on the null context, and onPostExecute, finding no dialog,
		 // skips the callback.
		 Context context = fragment.getContext();
		this.callBackListener = (OnTaskCompleted) fragment;
		if(context!=null){
			progressDialog = new ProgressDialog(context);
			activityContext = context;
		}
	}
	
	/**
	 * Used when the listener is a fragment but the dialog and resources come from a separate
	 * context.
	 */
	public GetFromServer(Context context ,
			AssignedApplicationFragment assignedApplicationFragment) {
		activityContext = context;
		callBackListener = (OnTaskCompleted) assignedApplicationFragment;
		progressDialog = new ProgressDialog(activityContext);
	}
	
	/**
	 * Same split as the constructor above, for the dashboard fragment.
	 */
	public GetFromServer(Context context,
			DashboardFragment dashboardFragment) {
		activityContext = context;
		callBackListener = (OnTaskCompleted) dashboardFragment;
		progressDialog = new ProgressDialog(activityContext);
	}

	@Override
	public void onPreExecute() {

		// Failures while showing the dialog, such as a null dialog from a detached fragment, are
		// printed and ignored so that the request still runs.
		try {
			progressDialog.setMessage(progressDaialgMessage);
			progressDialog.setCancelable(false);
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String doInBackground(String... params) {

		// Starts empty, so a failed request returns an empty body rather than null.
		String responseBody = "";
		connectionURI = params[0];
		params[0] = connectionURI.replaceAll(" ", "%20");
		statusCode = 0;

		try {

			DefaultHttpClient httpclient = new DefaultHttpClient();
			BasicHttpParams basicHttpParams = new BasicHttpParams();
			// On a match with the first key, the plain client keeps its default connection setup
			// and receives only the timeouts.
			if(EcollectConstants.SERVER_URL.equals(EcollectConstants.getAPIKey1())){
				httpclient = new DefaultHttpClient();
				HttpConnectionParams.setConnectionTimeout(basicHttpParams,
						CONNECTIONTIMEOUT);
				HttpConnectionParams.setSoTimeout(basicHttpParams,
						SOCKETTIMEOUT);
				
			}else if(EcollectConstants.SERVER_URL.equals(EcollectConstants.getAPIKey2())){
				InputStream rootInputStream = activityContext.getAssets()
					.open("eqroot.bks");

			KeyStore trustStorestaging = KeyStore.getInstance("BKS");
			try {
				trustStorestaging.load(rootInputStream, "password".toCharArray());
			} finally {
				rootInputStream.close();
			}

			// Registry
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			// Only https on port 443 is registered, so this client cannot send plain http
			// requests.
			schemeRegistry
					.register(new Scheme("https",
							new org.apache.http.conn.ssl.SSLSocketFactory(
									trustStorestaging), 443));

			// HTTP clienr initilization
			ClientConnectionManager cm = new ThreadSafeClientConnManager(
					basicHttpParams, schemeRegistry);
			TrustManagerFactory trustFactory;
			trustFactory = TrustManagerFactory.getInstance("X509");
			trustFactory.init(trustStorestaging);

			HttpConnectionParams.setConnectionTimeout(basicHttpParams,
					CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(basicHttpParams,
					SOCKETTIMEOUT);

			SSLContext sslContext = SSLContext.getInstance("SSL");
			sslContext.init(null, trustFactory.getTrustManagers(), null);
			httpclient = new DefaultHttpClient(cm, basicHttpParams);
			}else{
				// KeyStore creation
				InputStream rootInputStream = activityContext.getAssets()
						.open("productioneqroot.bks");

				KeyStore trustStore = KeyStore.getInstance("BKS");
				try {
					trustStore.load(rootInputStream, "password".toCharArray());
				} finally {
					rootInputStream.close();
				}

				// Registry
				SchemeRegistry schemeRegistry = new SchemeRegistry();
				schemeRegistry
						.register(new Scheme("https",
								new org.apache.http.conn.ssl.SSLSocketFactory(
										trustStore), 443));

				// HTTP clienr initilization
				ClientConnectionManager cm = new ThreadSafeClientConnManager(
						basicHttpParams, schemeRegistry);
				TrustManagerFactory trustFactory;
				trustFactory = TrustManagerFactory.getInstance("X509");
				trustFactory.init(trustStore);

				HttpConnectionParams.setConnectionTimeout(basicHttpParams,
						CONNECTIONTIMEOUT);
				HttpConnectionParams.setSoTimeout(basicHttpParams,
						SOCKETTIMEOUT);

				SSLContext sslContext = SSLContext.getInstance("SSL");
				sslContext.init(null, trustFactory.getTrustManagers(), null);
				httpclient = new DefaultHttpClient(cm, basicHttpParams);
			}
			// Applied in every branch, so the 60-second connect and read timeouts hold for the
			// request.
			httpclient.setParams(basicHttpParams);
			HttpGet httpget = new HttpGet(params[0]);

			// Appending Headers
			try {
				// Reading index 1 is wrapped, so a one-element params array simply skips the
				// Authorization header.
				if (params[1] != null) {
					httpget.addHeader(AUTHORIZATION, params[1]);
				}
			} catch (Exception e) {
			}
			SharedPreferences spPrefernces = activityContext.getSharedPreferences("TanentDetails",
					Activity.MODE_PRIVATE);
			String tanateId = spPrefernces.getString("tanent", "");
			if(!tanateId.isEmpty()){
				httpget.addHeader("TenantId", tanateId);
			}
			HttpResponse response = httpclient.execute(httpget);

			statusCode = response.getStatusLine().getStatusCode();
			// Reads the whole body into memory as text.
			responseBody = EntityUtils.toString(response.getEntity());

		} catch (Exception e) {
			// Any failure, even one after a status was read, reports 0. This lets the listener
			// tell a missing response apart from an HTTP error code.
			statusCode = 0;
		}
		
		UiHelper.log(" Response received ", responseBody);
		return responseBody;
	}
	
	

	@Override
	public void onPostExecute(String result) {
		if(activityContext != null){
			
			// The cast assumes the context is an Activity. If that activity is finishing, the
			// dialog is left alone and the listener is not called.
			if((((Activity) activityContext).isFinishing())) {
			    //activity is no longer valid, don't do anything!
			    return;
			 } else{
				    // The callback fires only while the dialog is still showing.
				    if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();							
						callBackListener.onTaskCompleted(connectionURI, result,
								statusCode);
				    }
			 }
		}else{
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();					
				callBackListener.onTaskCompleted(connectionURI, result,
						statusCode);
		    }
		}
	}

	
	/**
	 * Replaces the dialog text with the first published value. Errors, such as a null dialog, are
	 * printed and ignored.
	 */
	@Override
	public void onProgressUpdate(String... values) {
		super.onProgressUpdate(values);
		try {
			progressDialog.setMessage(values[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
