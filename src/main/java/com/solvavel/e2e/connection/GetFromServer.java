/*
 * Performs a GET with Apache DefaultHttpClient on a background thread under a non-cancelable
 * progress dialog, then reports the requested URL, the body text and the HTTP status to the
 * creating context. doInBackground builds the request from the URL and an optional Authorization
 * value. It also adds a TenantId header read from shared preferences when one is stored. It
 * records the status before it reads the body. onPostExecute dismisses the dialog and calls the
 * listener, but only if the dialog is still showing.
 */
package com.solvavel.e2e.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.solvavel.commons.interfaces.OnTaskCompleted;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import unnamed.UiHelper;

public class GetFromServer extends AsyncTask<String, String, String> {
	
	public static final String TAG = "Get From Server";
	public static final String AUTHORIZATION = "Authorization"; //Auth token exchanged as request header.
	public ProgressDialog progressDialog;
	/**
	 * This task's own status, which onPostExecute hands on.
	 */
	public int statusCode;
	public String connectionURI;
	public OnTaskCompleted callBackListener;
	public final String progressDaialgMessage = "Please wait..";
	public Context context; 
	
	public GetFromServer(Context context){
		// The cast throws ClassCastException if the context does not implement OnTaskCompleted.
		callBackListener = (OnTaskCompleted) context; //Copy context which is used as callback
		progressDialog = new ProgressDialog(context);
		this.context=context;
	}
	
	@Override
	public void onPreExecute(){
		progressDialog.setMessage(progressDaialgMessage);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	
	
	/**
	 * Expects at least two arguments, the URL and the Authorization value or null; with one
	 * argument the token line throws ArrayIndexOutOfBoundsException, which neither catch block
	 * handles.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public String doInBackground(String... connectionURL) {
		String responseString = "";
		connectionURI = connectionURL[0];
		// Reset so that a failed request reports 0.
		statusCode =0;
		DefaultHttpClient client = new DefaultHttpClient();
		try{
			String msg = "Got url for get "+connectionURL[0];

			String authToken="token  "+connectionURL[1];

			HttpGet get = new HttpGet(connectionURL[0]);

            if(connectionURL[1]!=null)
            {
                // The second argument is sent verbatim as the header value, so any scheme prefix
                // must already be part of it.
                get.addHeader(AUTHORIZATION ,connectionURL[1]);
            }

			// The tenant id comes from a private preferences file; the "" default means a missing
			// key adds no header.
			SharedPreferences sharedPreferences = context.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
			String tanentValue = sharedPreferences.getString("tanent", "");

			if(!tanentValue.isEmpty())
			get.addHeader("TenantId", tanentValue);

			HttpResponse response = client.execute(get);
			// The status is stored before the body is read, so an IOException while reading still
			// reports the real code with an empty body.
			statusCode = response.getStatusLine().getStatusCode() ;
			msg = "Response Code "+response.getStatusLine().getStatusCode();
			responseString=  EntityUtils.toString(response.getEntity());
			msg = " Response received after posting "+ response;
			
			// These cleanup calls run only after a complete successful exchange; the finally block
			// covers every path.
			client.clearRequestInterceptors();
			client.clearResponseInterceptors();
			get.abort();
		}
		catch(ClientProtocolException e){

		}
		catch(IOException e){
			
		}
		finally{
			// Each task builds its own client, so shutting down its connection manager releases
			// only this request's connections, whether the request succeeded or not.
			client.getConnectionManager().shutdown();
		}
		
		// On failure the empty string is logged and returned, paired with status 0 or with the
		// code captured before the failure.
		UiHelper.log(" Response received ", responseString);
		return responseString;
	}
	
	@Override
	public void onPostExecute(String result) {
		if(progressDialog !=null && progressDialog.isShowing()){
			progressDialog.dismiss();
			callBackListener.onTaskCompleted(connectionURI, result, statusCode);
		}
		
	}
}
