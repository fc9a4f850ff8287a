/*
 * Downloads a file over HTTP in the background and saves it in an ecollectpdf folder on external
 * storage, with a non-cancelable progress dialog shown meanwhile. It is built from a context or a
 * fragment that implements OnFileRequestCompleted. The listener receives the original URI, the
 * saved file or null, and the HTTP status. The parameters are the URI, an Authorization value or
 * null, and a URL-encoded file name. A TenantId header comes from saved preferences when one is
 * stored.
 */
package com.solvavel.commons.connection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvavel.commons.interfaces.OnFileRequestCompleted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

// Async task mehod to execute the Http request request
public class GetPdfFromServer extends AsyncTask<String /* URI */, File, File /*
																			 * Http response
																			 */> {
	public static final String progressDaialgMessage = "Please wait..";
	public static final String AUTHORIZATION = "Authorization";
	public static final String TAG = "Get From Server";
	public OnFileRequestCompleted callBackListener;
	/**
	 * This task's own status. It is reset to 0 when the download starts and stays 0 if no response
	 * arrives.
	 */
	public int statusCode;
	public static final int CONNECTIONTIMEOUT = 60000;
	public static final int SOCKETTIMEOUT = 60000;
	public ProgressDialog progressDialog;
	public String connectionURI;
	public File rootFile = null;
	public Context context;

	public GetPdfFromServer(Context context) {
		this.callBackListener = (OnFileRequestCompleted) context;
		this.context = context;
		progressDialog = new ProgressDialog(context);
	}

	@Override
	public void onPreExecute() {		
		if (progressDialog != null) {
			progressDialog.setMessage(progressDaialgMessage);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
		
	}

	/**
	 * Constructor for calling from a fragment
	 * @param fragment
	 */
	public GetPdfFromServer(Fragment fragment) {
		// Uses the fragment's host activity. When the fragment is detached this is null, so the
		// context and dialog stay unset, the download fails quietly and no callback is made.
		FragmentActivity  context = fragment.getActivity();
		this.callBackListener = (OnFileRequestCompleted) fragment;
		if(context!=null){
			this.context = context;
			progressDialog = new ProgressDialog(context);
		}	
	}

	@Override
	public File doInBackground(String... params) {

		connectionURI = params[0];
		// Only the request copy of the URI has its spaces escaped.
		params[0] = connectionURI.replaceAll(" ", "%20");
		statusCode = 0;
		try {

			// file extension from the last three characters of the URI
			String extension = "" + connectionURI.charAt(connectionURI.length() - 3);
			extension = extension + connectionURI.charAt(connectionURI.length() - 2);
			extension = extension + connectionURI.charAt(connectionURI.length() - 1);

			DefaultHttpClient httpclient = null;
			BasicHttpParams basicHttpParams = new BasicHttpParams();
			
				httpclient = new DefaultHttpClient();
				HttpConnectionParams.setConnectionTimeout(basicHttpParams,
						CONNECTIONTIMEOUT);
				HttpConnectionParams.setSoTimeout(basicHttpParams,
						SOCKETTIMEOUT);
			
			
			httpclient.setParams(basicHttpParams);
			HttpGet httpget = new HttpGet(params[0]);

			// All three params entries must exist. An out-of-range index throws, the outer catch
			// swallows it, and the result is a null file.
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
			// The whole body is buffered in memory before any of it is written to disk.
			BufferedHttpEntity buffHttpEntity = new BufferedHttpEntity(entity);
			InputStream is = buffHttpEntity.getContent();

			File root = new File(Environment.getExternalStorageDirectory()
					+ "/ecollectpdf/");
			if (!root.exists()) {
				root.mkdirs();
			}

			// The name is URL-decoded, so an encoded name such as report%201.pdf is saved as
			// report 1.pdf.
			String fileName = URLDecoder.decode(params[2], "UTF-8");
			File file = new File(root, fileName);
			// Canonical paths keep the file inside the folder. A decoded name like ../x.pdf
			// resolves outside it and raises an IOException, which ends as a null result.
			if (!file.getCanonicalPath().startsWith(
					root.getCanonicalPath() + File.separator)) {
				throw new IOException("Invalid file name: " + fileName);
			}
			// An existing file with the same name is kept and then overwritten by the output
			// stream.
			file.createNewFile();

			// Write into file
			FileOutputStream opstream = new FileOutputStream(file);

			try {
				byte[] buffer = new byte[1024 * 32];
				int bufferLength = 0;
				while ((bufferLength = is.read(buffer)) > 0) {
					opstream.write(buffer, 0, bufferLength);
				}
				// Set only once every chunk is written. A copy error resets it to null, though the
				// partly written file stays on disk.
				rootFile = file;
			} catch (Exception e) {
				e.printStackTrace();
				rootFile = null;
			} finally {
				try {
					is.close();
				} finally {
					opstream.close();
				}
			}

		} catch (Exception e) {
		}
		// Null if anything fails; otherwise the created file.
		return rootFile;
	}

	@Override
	public void onPostExecute(File result) {

		// The callback fires only if the dialog is still showing, so it is skipped when the dialog
		// is null or already dismissed.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			callBackListener.onFileRequestCompleted(connectionURI, result,
					statusCode);

		}
	}

}
