/*
 * Sends an HTTP POST carrying a string body, with a fixed content type, a fixed Basic
 * Authorization header and, when one is stored, a TenantId header, and returns the response body
 * as text. execute takes the URL and the body, which may be null to send no body. The status code
 * goes to the public statusCode field. On any failure the code stays 0 or holds the received code,
 * and the result stays "".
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

public class PostRequestSettlement extends AsyncTask<String, String, String>
{

	public static final String AUTHORIZATION_TYPE_STING = "Basic BASIC_AUTH_CREDENTIALS_PLACEHOLDER";
	public static final String CONTENT_TYPE_STING = "application/vnd.fico.dm.v1+json";
	public static final String AUTHORIZATION = "Authorization";
	public static final String TAG = "Post to server";
	public static final int CONNECTIONTIMEOUT = 300000;
	public static final int SOCKETTIMEOUT = 300000;
	public static final String CONTENT_TYPE = "content-type";
	public static final String progressDaialgMessage = "Please wait..";
	public static final String IMAGE_FILE_KEY = "file";
	public static final String PDF_FILE_KEY = "file";

	public Context context;
	public List<File> listOfDocsToBeUploaded;
	public ProgressDialog progressDialog;
	public OnTaskCompleted callBackListener;

	public String connectionURI;

	public int statusCode;

	/**
	 * Copies the given list so that later changes by the caller do not reach this task; the
	 * Context must implement OnTaskCompleted or the cast throws ClassCastException.
	 */
	public PostRequestSettlement(Context context,
			List<File> listOfDocsToBeUploaded)
	{
		this.callBackListener = (OnTaskCompleted) context;
		this.listOfDocsToBeUploaded = new ArrayList<File>();
		this.listOfDocsToBeUploaded.addAll(listOfDocsToBeUploaded);
		this.context = context;
	}

	/**
	 * Sets only the Context, which doInBackground needs to read the tenant ID from shared
	 * preferences.
	 */
	public PostRequestSettlement(Context context)
	{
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
		// The client is created inside the try, so the finally checks for null before shutting it
		// down.
		DefaultHttpClient httpClient = null;
		try
		{
			httpClient = new DefaultHttpClient();

			BasicHttpParams httpparams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpparams,
					CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(httpparams, SOCKETTIMEOUT);
			httpClient.setParams(httpparams);

			HttpPost post = new HttpPost(params[0]);

			post.setHeader(CONTENT_TYPE, CONTENT_TYPE_STING);

			post.addHeader(AUTHORIZATION, AUTHORIZATION_TYPE_STING);

			// The TenantId header is added only when a non-empty value is stored under that key.
			SharedPreferences tanent = context
					.getSharedPreferences("TanentDetails",
							Context.MODE_PRIVATE);
			String tenantID = tanent.getString("tanent", "");
			if (!(tenantID.isEmpty()))
			{
				post.addHeader("TenantId", tenantID);

			}

			// The body is encoded as UTF-8; if no second parameter is passed, this read throws and
			// is caught below.
			if (params[1] != null)
			{
				StringEntity strEntity = new StringEntity(params[1], "UTF-8");
				post.setEntity(strEntity);

			}

			HttpResponse response = httpClient.execute(post);

			// Recorded before the body is read, so if reading fails the code survives while the
			// returned string stays "".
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
			// The null check covers the case where the client constructor itself threw.
			if (httpClient != null)
			{
				httpClient.getConnectionManager().shutdown();
			}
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
