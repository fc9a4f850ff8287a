/*
 * Fetches an image over HTTP in the background and decodes it to a Bitmap, with a non-cancelable
 * progress dialog shown while it runs. It can be built from a context or from a fragment, and
 * either one must implement OnFileRequestCompleted. The parameters are the URI and an
 * Authorization value or null. A TenantId header is added from saved preferences when one is
 * present. The listener receives the original URI, the bitmap and the status.
 */
package com.solvavel.commons.connection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.interfaces.OnFileRequestCompleted;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

// Async task mehod to execute the Http request request
public class GetImageFromServer extends AsyncTask<String /* URI */, Bitmap, Bitmap /*
																	 * Http
																	 * response
																	 */> {
	public static final String progressDaialgMessage = "Please wait..";
	public static final String AUTHORIZATION = "Authorization";
	public static final String TAG = "Get From Server";
	public OnFileRequestCompleted callBackListener;
	/**
	 * This task's own status. It is reset to 0 when the request starts and stays 0 if no response
	 * arrives.
	 */
	public int statusCode;
	public static final int CONNECTIONTIMEOUT = 60000;
	public static final int SOCKETTIMEOUT = 60000;
	public ProgressDialog progressDialog;
	public String connectionURI;
	public Context context;
	public Bitmap bitmap;

	public GetImageFromServer(Context context) {
		this.callBackListener = (OnFileRequestCompleted) context;
		this.context = context;
		progressDialog = new ProgressDialog(context);
	}

	@Override
	public void onPreExecute() {		
		// A fragment with no context leaves the dialog null. The dialog is then skipped here, and
		// onPostExecute makes no callback.
		if (progressDialog != null) {
			progressDialog.setMessage(progressDaialgMessage);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
		
	}

	/**
	 * Constructor for getting Image Bitmap from Fragment 
	 * @param fragment
	 */
	public GetImageFromServer(Fragment fragment) {
		// getContext is null when the fragment is detached. In that case the context and dialog
		// stay unset, and the request fails at the preferences lookup.
		Context  context = fragment.getContext();
		this.callBackListener = (OnFileRequestCompleted) fragment;
		if(context!=null){
			this.context = context;
			progressDialog = new ProgressDialog(context);
		}	
	}

	@Override
	public Bitmap doInBackground(String... params) {

		connectionURI = params[0];
		statusCode = 0;
		try {

			DefaultHttpClient httpclient = null;
			BasicHttpParams basicHttpParams = new BasicHttpParams();
	
			
				httpclient = new DefaultHttpClient();
				HttpConnectionParams.setConnectionTimeout(basicHttpParams,
						CONNECTIONTIMEOUT);
				HttpConnectionParams.setSoTimeout(basicHttpParams,
						SOCKETTIMEOUT);
			
			httpclient.setParams(basicHttpParams);
			// Spaces are escaped only in the request URL; connectionURI keeps the original for the
			// callback.
			String url = params[0].replace(" ", "%20");
			HttpGet httpget = new HttpGet(url);
			
			// params needs at least two entries. A missing second entry throws, the exception is
			// swallowed below, and the bitmap stays null.
			if (params[1] != null) {
				httpget.addHeader(AUTHORIZATION, params[1]);
			} 
			
			SharedPreferences spPrefernces = context.getSharedPreferences("TanentDetails",
					Activity.MODE_PRIVATE);
			String tanateId = spPrefernces.getString("tanent", "");
			if(!tanateId.isEmpty()){				
				httpget.addHeader("TenantId", tanateId);
			}

			HttpResponse response = httpclient.execute(httpget);

			statusCode = response.getStatusLine().getStatusCode();

			// Read the response
			HttpEntity entity = response.getEntity();
			BufferedHttpEntity buffHttpEntity = new BufferedHttpEntity(entity);
			
			// decodeStream returns null when the body is not a decodable image, so a 200 status
			// can still arrive with a null bitmap.
			bitmap = BitmapFactory.decodeStream(buffHttpEntity.getContent());

		} catch (Exception e) {
		}
		// Any exception is dropped silently, and the bitmap stays null.
		return bitmap;
	}

	@Override
	public void onPostExecute(Bitmap result) {

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			// Passes the bitmap field, which holds the same value as result.
			callBackListener.onFileRequestCompleted(connectionURI, bitmap,
					statusCode);

		}
	}

}
