package com.solvavel.e2e.helper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.solvavel.e2e.pojo.DropdownArrayPojo;
import com.solvavel.e2e.pojo.Options;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the master dropdown values of the lead forms, keyed by the dropdown's key (for example
 * "nationality", "city", "branchHub").
 */
public class FetchDropdownValuesFromServerJson {

	/**
	 * Static, so every screen reads the same values. A key is replaced each time a reply carries it
	 * again; keys missing from a reply keep their earlier values.
	 */
	public static HashMap<String, ArrayList<Options>> masterSpinnerDropDownValues = new HashMap<String, ArrayList<Options>>();

	/**
	 * Reads a JSON array of {"key": ..., "data": [options]} entries, as the FIR dropdown request
	 * returns it, and stores each entry's options under its key. Entries without a key are skipped
	 * and an entry without data stores an empty list. A body that is not such an array changes
	 * nothing.
	 */
	public static void convertJsonIntoKeyData(String json) {
		Type listType = new TypeToken<List<DropdownArrayPojo>>() {
		}.getType();
		List<DropdownArrayPojo> dropdowns;
		try {
			dropdowns = new Gson().fromJson(json, listType);
		} catch (JsonParseException e) {
			e.printStackTrace();
			return;
		}
		if (dropdowns == null) {
			return;
		}
		for (DropdownArrayPojo dropdown : dropdowns) {
			if (dropdown == null || dropdown.getKey() == null) {
				continue;
			}
			ArrayList<Options> options = dropdown.getData() != null ? dropdown.getData() : new ArrayList<Options>();
			masterSpinnerDropDownValues.put(dropdown.getKey(), options);
		}
	}
}
