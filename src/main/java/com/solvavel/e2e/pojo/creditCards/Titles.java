/*
 * Wraps an array of Options under the field data, which stays null until set.
 */
package com.solvavel.e2e.pojo.creditCards;

import com.solvavel.e2e.pojo.Options;

public class Titles {
	public Options[] data;

	public Options[] getData() {
		return data;
	}
}
