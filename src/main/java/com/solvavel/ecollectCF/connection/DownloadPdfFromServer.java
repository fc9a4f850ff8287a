/*
 * Sends an HTTP POST and saves the response body to a fixed file in a fixed folder on external
 * storage, then returns that File to the creating Context through OnFileRequestCompleted. execute
 * takes, by position, the URL, content type, Authorization value and request body; positions 1 to
 * 3 may be null to skip that header or body. A tenant ID kept in shared preferences is added as a
 * header when present. The listener also gets the URL as passed and the static statusCode, and the
 * File is null when the request or the write fails.
 */
package com.solvavel.ecollectCF.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;

import com.solvavel.commons.interfaces.OnFileRequestCompleted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class DownloadPdfFromServer extends
        AsyncTask<String, File, File>
{
    public static final String TAG = "Get From Server";

    public ProgressDialog progressDialog;

    public static final String progressDaialgMessage = "Please wait..";

    public static final int CONNECTIONTIMEOUT = 60000;

    public static final int SOCKETTIMEOUT = 60000;

    /**
     * Static, so it is shared by every instance of this class and holds whichever request wrote it
     * last.
     */
    public static int statusCode;

    public static final String CONTENT_TYPE = "content-type";

    public static final String AUTHORIZATION = "Authorization";

    public String connectionURI;

    public OnFileRequestCompleted callBackListener;

    public File rootFile = null;

    public File downloadDir = null;

    public File outputFile = null;

    /**
     * The name is fixed, so each download overwrites the file written by the one before it.
     */
    public String downloadFileName = "CRIF_report";

    public Context context;

    public DownloadPdfFromServer (Context context)
    {
        this.callBackListener = (OnFileRequestCompleted) context;
        this.context = context;
        this.progressDialog = new ProgressDialog(context);
    }

    @Override
    public void onPreExecute()
    {
        progressDialog.setMessage(progressDaialgMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public File doInBackground(String... params)
    {
        statusCode = 0;

        // Keeps the URL as passed, before spaces are escaped, and this is the value the listener
        // receives back.
        connectionURI = params[0];

        // Only spaces are escaped, for example "a b.pdf" becomes "a%20b.pdf"; other illegal
        // characters reach HttpPost unchanged, make it throw, and end in a null result.
        String connectionURIRespace = params[0].replaceAll(" ", "%20");

        params[0] = connectionURIRespace;

        DefaultHttpClient httpClient = new DefaultHttpClient();
        try
        {

            // Both timeouts are 60 000 ms: one for opening the connection and one for each wait on
            // the socket.
            BasicHttpParams httpparams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpparams,
                    CONNECTIONTIMEOUT);
            HttpConnectionParams
                    .setSoTimeout(httpparams, SOCKETTIMEOUT);
            httpClient.setParams(httpparams);
            HttpPost post = new HttpPost(params[0]);

            // An array shorter than four makes these reads throw inside the try, which also ends
            // in a null result.
            if (params[1] != null)
            {
                post.setHeader(CONTENT_TYPE, params[1]);
            }

            if (params[2] != null)
            {
                post.addHeader(AUTHORIZATION, params[2]);
            }

            SharedPreferences tanent = context
                    .getSharedPreferences("TanentDetails",
                            Context.MODE_PRIVATE);
            String tenantID = tanent.getString("tanent", "");
            // The TenantId header is sent only when a non-empty value is stored under that key.
            if (!(tenantID.isEmpty()))
            {
                post.addHeader("TenantId", tenantID);
            }

            if (params[3] != null)
            {
                StringEntity strEntity = new StringEntity(params[3], "UTF-8");
                post.setEntity(strEntity);

            }

            HttpResponse response = httpClient.execute(post);

            // The code is recorded, but the body is saved whatever the status, so an error
            // response is written to the file too.
            statusCode = response.getStatusLine().getStatusCode();

            HttpEntity entity = response.getEntity();

            // BufferedHttpEntity holds the whole body in memory before it is copied to disk.
            InputStream instream = new BufferedHttpEntity(entity).getContent();

            downloadDir = new File(
                    Environment.getExternalStorageDirectory() + "/LASCO");

            // mkdir makes only the last folder and its result is ignored; if it fails, opening the
            // output stream throws.
            if (!downloadDir.exists())
            {
                downloadDir.mkdir();

            }

            System.out.println("apkStorage" + downloadDir.getAbsolutePath());
            System.out.println("downloadFileName" + downloadFileName);

            outputFile = new File(downloadDir, downloadFileName);

            System.out.println("outputFile: " + outputFile.getAbsolutePath());

            if (!outputFile.exists())
            {
                outputFile.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(outputFile);

            // The finally closes both streams even when a read or write fails partway.
            try
            {
                //create a buffer...
                byte[] buffer = new byte[1024];
                int len1 = 0;
                while ((len1 = instream.read(buffer)) != -1)
                {
                    fos.write(buffer, 0, len1);
                }
            }
            finally
            {
                instream.close();
                fos.close();
            }
            // Assigned only after a complete copy, so any exception above leaves the result null.
            rootFile = outputFile;
        }
        catch (UnsupportedEncodingException e)
        {

        }
        catch (ClientProtocolException e)
        {

        }
        catch (SocketTimeoutException e)
        {

        }
        catch (ConnectTimeoutException e)
        {

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
        }
        finally
        {
            // Runs on every path, releasing the client's connections whether the request succeeded
            // or not.
            httpClient.getConnectionManager().shutdown();
        }
        return rootFile;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onPostExecute(File response)
    {
        if (progressDialog != null && (progressDialog.isShowing()))
        {
            progressDialog.dismiss();
            callBackListener.onFileRequestCompleted(connectionURI, response, statusCode);
        }
    }
}
