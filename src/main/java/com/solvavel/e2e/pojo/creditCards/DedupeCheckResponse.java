/*
 * Holds the message text of a dedupe check reply.
 */
package com.solvavel.e2e.pojo.creditCards;

public class DedupeCheckResponse {
	public String message;

	public String getMessage() {
		return message;
	}
}
