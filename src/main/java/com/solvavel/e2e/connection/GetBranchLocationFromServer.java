/*
 * Fetches one URL on a background thread with HttpURLConnection while a non-cancelable progress
 * dialog covers the screen, then reports the URL, the body text and the HTTP status to the context
 * that created the task. onPreExecute shows the dialog. doInBackground encodes spaces and calls
 * downloadUrl, which sets the shared statusCode field and returns the body. onPostExecute
 * dismisses the dialog and calls the listener on the UI thread, but only if the dialog is still
 * showing.
 */
package com.solvavel.e2e.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.solvavel.commons.interfaces.OnTaskCompleted;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetBranchLocationFromServer extends AsyncTask<String, String, String> {

	public static final String TAG = "Get From Server";
	public static final String AUTHORIZATION = "Authorization"; //Auth token exchanged as request header.
	public ProgressDialog progressDialog;
	public final static int CONNECTIONTIMEOUT = 180000;
	public final static int SOCKETTIMEOUT = 120000;
	public String data = null,connectionURI;
	public OnTaskCompleted callBackListener;
	public int statusCode;
	public static final String progressDaialgMessage = "Please wait..";

	/**
	 * The context must implement OnTaskCompleted or this cast throws ClassCastException; the same
	 * context also builds the progress dialog.
	 */
	public GetBranchLocationFromServer(Context context)
	{
		callBackListener = (OnTaskCompleted) context;
		progressDialog = new ProgressDialog(context);
	}

	@Override
	public void onPreExecute()
	{
		progressDialog.setMessage(progressDaialgMessage);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	public String doInBackground(String... url_address)
	{
		try
		{
			// The raw argument is saved before encoding, so the listener gets the URI exactly as
			// it was passed, spaces included.
			connectionURI = url_address[0];
			// Only spaces are encoded, so "a b c" becomes "a%20b%20c" and other characters pass
			// through unchanged; this also overwrites the caller's array element.
			url_address[0] = url_address[0].replaceAll(" ", "%20");
			data = downloadUrl(url_address[0]);
		}
		catch (Exception e)
		{
			e.toString();
		}
		// If anything above throws, data keeps its earlier value, which is null on a fresh task.
		return data;
	}


	@Override
	public void onPostExecute(String result)
	{
		// A dialog dismissed elsewhere means the listener is never called for this task.
		if(progressDialog !=null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
			callBackListener.onTaskCompleted(connectionURI, result, statusCode);
		}

	}


	/** Downloads the response body from the given url */
	private String downloadUrl(String strUrl) throws IOException 
	{
		URL u;
		// Stays empty when connecting or reading fails, so this method returns "" rather than null
		// on those paths.
		String jsonSource = "";

		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try
		{
			u = new URL(strUrl);
			urlConnection = (HttpURLConnection) u.openConnection();
			urlConnection.connect();
			// Read before the body, so an HTTP error status is kept even when no body can be read.
			statusCode = urlConnection.getResponseCode();
			iStream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

			StringBuffer sb  = new StringBuffer();
			String line = "";
			// readLine drops line terminators, so a body of "{", newline, "}" comes back as "{}".
			while (( line = br.readLine()) != null)
			{
				sb.append(line);
			}
			jsonSource = sb.toString();
			br.close();

		}
		catch(Exception e)
		{
			e.toString();
		}
		finally
		{
			// Closing the stream and then disconnecting runs on both success and failure paths; an
			// IOException from close leaves this method and is caught in doInBackground.
			if (iStream != null) iStream.close();
			if (urlConnection != null) urlConnection.disconnect();
		}
		return jsonSource;
	}

	
}
