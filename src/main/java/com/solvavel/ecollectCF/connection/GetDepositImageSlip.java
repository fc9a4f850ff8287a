/*
 * Downloads a file with an authorized HTTP GET into a fixed path on external storage, then reports
 * the URL and HTTP status to the creating Context through OnTaskCompleted. execute takes the URL
 * and the Authorization value. The response string passed to the listener is always empty, and the
 * file itself is not passed, so callers find it at the path DownloadFile writes to.
 */
package com.solvavel.ecollectCF.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import com.solvavel.commons.interfaces.OnTaskCompleted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetDepositImageSlip extends AsyncTask<String, String, String>
{

	public static final String TAG = "Get From Server";

	public ProgressDialog progressDialog;

	public static final String progressDaialgMessage = "Please wait..";

	public static final int SOCKETTIMEOUT = 120000;
	public static final int CONNECTIONTIMEOUT = 180000;

	public Bitmap bitmap;

	public static final String AUTHORIZATION = "Authorization";

	public String connectionURI;

	public OnTaskCompleted callBackListener;

	/**
	 * Static, so it is shared by every instance; DownloadFile also returns it.
	 */
	public static int statusCode;

	public String status;

	public Context context;

	public GetDepositImageSlip(Context context)
	{
		this.callBackListener = (OnTaskCompleted) context;
		this.context = context;
		this.progressDialog = new ProgressDialog(context);
	}
	
	/**
	 * Writes to "pdf/deposit slip.pdf" under external storage, replacing earlier content, and
	 * returns statusCode; exceptions are printed and swallowed, so after doInBackground's reset a
	 * failure before the response leaves 0.
	 */
	public int DownloadFile(String fileURL, String authorizationKey) {
		FileOutputStream f = null;
		InputStream in = null;
		HttpURLConnection c = null;
		try {

			File root = Environment.getExternalStorageDirectory();
			File newDir = new File(root, "pdf");
			newDir.mkdir();

			File tempFile = new File(newDir, "deposit slip.pdf");
			// A failure here is only printed, because the FileOutputStream below creates or
			// truncates the file anyway.
			try {
				tempFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			f = new FileOutputStream(tempFile);

			URL u = new URL(fileURL);
			c = (HttpURLConnection) u.openConnection();
			c.setRequestProperty(AUTHORIZATION, authorizationKey);
			c.setRequestMethod("GET");
			// With output off the request stays a plain GET with no body.
			c.setDoOutput(false);
			c.connect();

			// The code is read before the body, so an error status is still reported when
			// getInputStream throws.
			statusCode = c.getResponseCode();

			in = c.getInputStream();
			byte[] buffer = new byte[1024];
			int len1 = 0;
			// read returns -1 at the end of the stream, so the loop copies 1024-byte chunks until
			// then.
			while ((len1 = in.read(buffer)) > 0) {
				f.write(buffer, 0, len1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Each resource is closed in its own block so that a failure closing one does not skip
			// the others.
			if (f != null) {
				try {
					f.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (c != null) {
				c.disconnect();
			}
		}
		return statusCode;
	}
	
	@Override
	public void onPreExecute()
	{
		progressDialog.setMessage(progressDaialgMessage);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	public String doInBackground(String... params)
	{
		String postReceiverResponse = "";

		connectionURI = params[0];
		statusCode = 0;
		try
		{
			DownloadFile(params[0] ,  params[1]);
		}
		catch (Exception e)
		{
			
		}

		return postReceiverResponse;
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void onPostExecute(String response)
	{
		// The listener is called only while the dialog is showing.
		if (progressDialog != null && (progressDialog.isShowing()))
		{
			progressDialog.dismiss();
			callBackListener.onTaskCompleted(connectionURI, response, statusCode);
		}
	}
}
