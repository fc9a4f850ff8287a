/*
 * Sends an HTTP POST carrying a string body, with a fixed content type, a fixed Basic
 * Authorization header and, when one is stored, a TenantId header, and returns the response body
 * as text. execute takes the URL and the body, which may be null to send no body. The HTTP status
 * is kept in the public statusCode field, and both stay at their defaults of 0 and "" when the
 * request fails.
 */
package com.solvavel.ecollectCF.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.solvavel.commons.interfaces.OnTaskCompleted;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class PostARLogs extends AsyncTask<String, String, String>
{

	public static final String AUTHORIZATION_TYPE_STING = "Basic BASIC_AUTH_CREDENTIALS_PLACEHOLDER";
	public static final String CONTENT_TYPE_STING = "application/vnd.fico.dm.v1+json";
	public static final String AUTHORIZATION = "Authorization";
	public static final String TAG = "Post to server";
	/**
	 * 300 000 ms, five minutes, applied both to opening the connection and to each wait on the
	 * socket.
	 */
	public static final int CONNECTIONTIMEOUT = 300000;
	public static final int SOCKETTIMEOUT = 300000;
	public static final String CONTENT_TYPE = "content-type";
	public static final String progressDaialgMessage = "Please wait..";
	public static final String IMAGE_FILE_KEY = "file";
	public static final String PDF_FILE_KEY = "file";

	public final Context context;
	public List<File> listOfDocsToBeUploaded;
	public ProgressDialog progressDialog;
	public OnTaskCompleted callBackListener;

	public String connectionURI;

	public int statusCode;

	public PostARLogs(Context context, List<File> listOfDocsToBeUploaded)
	{
		this.callBackListener = (OnTaskCompleted) context;
		// The list is copied into a new ArrayList, so later changes to the caller's list do not
		// reach this task; a null list makes addAll throw NullPointerException.
		this.listOfDocsToBeUploaded = new ArrayList<File>();
		this.listOfDocsToBeUploaded.addAll(listOfDocsToBeUploaded);
		this.progressDialog = new ProgressDialog(context);
		this.context = context;
	}

	public PostARLogs(Context context)
	{
		// The Context must implement OnTaskCompleted or this cast throws ClassCastException.
		this.callBackListener = (OnTaskCompleted) context;
		this.progressDialog = new ProgressDialog(context);
		this.context = context;
	}

	@Override
	public void onPreExecute()
	{
	}

	@Override
	public String doInBackground(String... params)
	{
		String postReceiverResponse = "";
		statusCode = 0;
		connectionURI = params[0];
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try
		{

			BasicHttpParams httpparams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpparams,
					CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(httpparams, SOCKETTIMEOUT);
			httpClient.setParams(httpparams);

			HttpPost post = new HttpPost(params[0]);

			post.setHeader(CONTENT_TYPE, CONTENT_TYPE_STING);

			post.addHeader(AUTHORIZATION, AUTHORIZATION_TYPE_STING);

			// This needs the Context from the constructor; the header is added only for a
			// non-empty stored value.
			SharedPreferences tanent = context
					.getSharedPreferences("TanentDetails",
							Context.MODE_PRIVATE);
			String tenantID = tanent.getString("tanent", "");
			if (!(tenantID.isEmpty()))
			{
				post.addHeader("TenantId", tenantID);

			}

			// params[1] is encoded as UTF-8; an array with only the URL makes this read throw,
			// which is caught and printed.
			if (params[1] != null)
			{
				StringEntity strEntity = new StringEntity(params[1], "UTF-8");
				post.setEntity(strEntity);

			}

			HttpResponse response = httpClient.execute(post);

			// Recorded before the body is read, so if reading fails the field still holds the real
			// code while the result stays "".
			statusCode = response.getStatusLine().getStatusCode();

			// EntityUtils reads the whole body, decoding it with the charset from the response's
			// content type, or ISO-8859-1 when none is given.
			postReceiverResponse = EntityUtils.toString(response.getEntity());
		}
		catch (ClientProtocolException e)
		{

		}
		catch (IOException e)
		{

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Runs on every path, releasing the client's connections.
			httpClient.getConnectionManager().shutdown();
		}
		return postReceiverResponse;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onPostExecute(String response)
	{
		if (progressDialog != null && (progressDialog.isShowing()))
		{
		}
	}

}
