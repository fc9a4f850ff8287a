/*
 * Sends the push registration id to the server's SEND_DEVICE_ID endpoint as a JSON POST,
 * authorised with the shared User's access token and, when one is stored, the tenant id. It blocks
 * until the reply or a timeout and never throws. Every outcome, including a failure, comes back as
 * one string.
 */
package com.solvavel.commons.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.pojo.User;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Sends the device's push registration id to the app server (SEND_DEVICE_ID), as the logged-in
 * user. Runs the request on the calling thread, so call it from a background task.
 */
public class ShareExternalServer {

	/**
	 * 60000 ms is 60 seconds to open the connection; SOCKETTIMEOUT gives the same 60 seconds of
	 * waiting between reads.
	 */
	public static final int CONNECTIONTIMEOUT = 60000;// In milliseconds
	public static final int SOCKETTIMEOUT = 60000;// In milliseconds

	/**
	 * @return the server's answer, or the error when the request failed
	 */
	public String shareRegIdWithAppServer(Context context, String regId) {
		String result;
		DefaultHttpClient httpClient = null;
		try {
			JSONObject jsonBody = new JSONObject();
			jsonBody.put("id", "");
			jsonBody.put("deviceId", regId);
			jsonBody.put("deviceType", "Android");

			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParams, SOCKETTIMEOUT);
			httpClient = new DefaultHttpClient(httpParams);

			HttpPost httpPost = new HttpPost(CommonECollectURLs.SEND_DEVICE_ID);
			httpPost.setHeader("content-type", "application/json; charset=UTF-8");
			httpPost.addHeader("Authorization", "Bearer " + User.getInstance().getAccess_token());
			SharedPreferences settings = context.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
			String tanent = settings.getString("tanent", "");
			// The TenantId header is sent only when "TanentDetails" holds a non-empty "tanent";
			// otherwise the request goes without it.
			if (!tanent.isEmpty()) {
				httpPost.addHeader("TenantId", tanent);
			}
			httpPost.setEntity(new StringEntity(jsonBody.toString(), "UTF-8"));

			HttpResponse response = httpClient.execute(httpPost);
			int statusCode = response.getStatusLine().getStatusCode();
			String body = EntityUtils.toString(response.getEntity());
			// Only 200 and 201 count as success; a 404 with body "x" returns "Error Code : 404 x".
			if (statusCode == 200 || statusCode == 201) {
				result = body;
			} else {
				result = "Error Code : " + statusCode + " " + body;
			}
		} catch (Exception e) {
			// Any failure, whether building the JSON, connecting, a timeout or reading the body,
			// is folded into the returned string.
			result = "Error occurred while sending the registration id: " + e.getMessage();
		} finally {
			// Shutting the connection manager down in finally frees the connection on every path,
			// including exceptions.
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return result;
	}
}
