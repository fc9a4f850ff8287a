package com.solvavel.commons.interfaces;

/**
 * Callback for the server tasks (PostToServer, GetFromServer, PutToServer and the others): called
 * on the main thread once a request has finished.
 */
public interface OnTaskCompleted {

	/**
	 * @param url the URL the request was sent to, as the caller passed it (before escaping)
	 * @param response the response body, empty when no response was read
	 * @param statusCode the HTTP status code, 0 when no response came back
	 */
	void onTaskCompleted(String url, String response, int statusCode);

}
