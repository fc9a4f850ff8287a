/*
 * Loads the bundled state_district_city.json asset into static lookup maps. readJson parses it
 * with Gson into SDCObject, ListSDC and SDC rows, sorts the rows by state then district, and walks
 * them once, opening a state group when the state name changes and a district group when the
 * district changes. States are numbered from 0, districts by one running number across all states,
 * and each city lands in both its district's list and its state's list.
 */
package com.solvavel.commons.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.UiHelper;

public class StateDistrictCityHelper {

	public static Map<Integer, String> stateMap = new LinkedHashMap<Integer, String>();

	/**
	 * State number to the names of its districts, keyed like stateMap.
	 */
	public static Map<Integer, List<String>> stateAndDistrictMap = new LinkedHashMap<Integer, List<String>>();

	/**
	 * Global district number to district name; the numbering continues across states.
	 */
	public static Map<Integer, String> districtMap = new LinkedHashMap<Integer, String>();

	public static Map<Integer, List<String>> districtAndCityMap = new LinkedHashMap<Integer, List<String>>();

	/**
	 * State number to every city row in that state, in sorted district order.
	 */
	public static Map<Integer, List<String>> stateAndCityMap = new LinkedHashMap<Integer, List<String>>();

	public static void readJson(Context context) {

		String json = "";
		InputStream stream;
		BufferedReader reader = null;
		StringBuilder strBuilder;
		Gson gson;
		String line;

		try {
			stream = context.getAssets().open("state_district_city.json");
			reader = new BufferedReader(new InputStreamReader(stream));

			// do reading, usually loop until end of file reading
			strBuilder = new StringBuilder();

			// readLine drops line breaks, which JSON does not need between tokens.
			while ((line = reader.readLine()) != null) {
				strBuilder.append(line);
			}

			json = strBuilder.toString();
			gson = new GsonBuilder().setPrettyPrinting().create();

			// Malformed JSON raises Gson's unchecked exception, which the IOException handler
			// below does not catch.
			SDCObject jsonObject = gson.fromJson(json, SDCObject.class);

			List<SDC> listSDCs = jsonObject.getVvki_in_civicrm().getCivicrm_cities();

			// Sorts by state, then district. Collections.sort is stable, so rows within a district
			// keep their file order.
			Collections.sort(listSDCs);

			String stateName = "";
			String districtName = "";
			List<String> cities = null;
			List<String> districts = null;
			List<String> stateCities = null;
			// Not reset per state: with states A (districts X, Y) and B (district Z), districtMap
			// becomes {0: X, 1: Y, 2: Z} while stateAndDistrictMap becomes {0: [X, Y], 1: [Z]}.
			int index = 0;
			int stateNumber = 0;
			for (SDC sdc : listSDCs) {
				// Case-insensitive like compareTo, so names differing only in case sort together
				// and share one group, named as in its first row.
				if (!stateName.equalsIgnoreCase(sdc.getState())) {

					districts = new ArrayList<String>();
					stateCities = new ArrayList<String>();
					stateAndDistrictMap.put(stateNumber, districts);
					stateAndCityMap.put(stateNumber, stateCities);
					stateName = sdc.getState();
					// Clearing the district forces a new district group at each state change, even
					// when the next state's first district has the same name as the previous
					// state's last.
					districtName = "";
					stateMap.put(stateNumber, stateName);
					stateNumber++;

				}
				if (!districtName.equalsIgnoreCase(sdc.getDistrict())) {
					cities = new ArrayList<String>();
					districtAndCityMap.put(index, cities);
					districtName = sdc.getDistrict();
					districtMap.put(index, districtName);
					districts.add(sdc.getDistrict());
					index++;
				}

				cities.add(sdc.getCity());
				stateCities.add(sdc.getCity());

			}

		} catch (IOException e) {
			// All reading finishes before any map is touched, so a read failure leaves the maps as
			// they were.
			UiHelper.logError("", e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					UiHelper.logError("", e);
				}
			}
		}
	}

	private class ListSDC {
		/**
		 * Field names double as the JSON keys Gson matches.
		 */
		public List<SDC> civicrm_cities;

		public ListSDC() {

		}

		public List<SDC> getCivicrm_cities() {
			return civicrm_cities;
		}

		public void setCivicrm_cities(List<SDC> civicrm_cities) {
			this.civicrm_cities = civicrm_cities;
		}

		@Override
		public String toString() {
			StringBuilder builder = UiHelper.startBuilder("ListSDC [civicrm_cities=");
			return UiHelper.finishBuilder(builder, civicrm_cities, "]");
		}

	}

	private class SDCObject {
		public ListSDC vvki_in_civicrm;

		public SDCObject() {

		}

		public ListSDC getVvki_in_civicrm() {
			return vvki_in_civicrm;
		}

		public void setVvki_in_civicrm(ListSDC vvki_in_civicrm) {
			this.vvki_in_civicrm = vvki_in_civicrm;
		}

		@Override
		public String toString() {
			StringBuilder builder = UiHelper.startBuilder("SDCObject [vvki_in_civicrm=");
			return UiHelper.finishBuilder(builder, vvki_in_civicrm, "]");
		}

	}
	
	private class SDC implements Comparable<SDC> {

		public String city;
		/**
		 * Named to match the district_name JSON key; read through getDistrict.
		 */
		public String district_name;
		public String state;

		public SDC() {
			
		}
		
		public String getCity() {
			return city;
		}

		public String getDistrict() {
			return district_name;
		}

		public String getState() {
			return state;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public void setDistrict(String district_name) {
			this.district_name = district_name;
		}

		public void setState(String state) {
			this.state = state;
		}

		@Override
		public String toString() {
			StringBuilder builder = UiHelper.startBuilder("SDC [state=");
			builder.append(state).append(", district=").append(district_name).append(", city=");
			return UiHelper.finishBuilder(builder, city, "]");
		}

		@Override
		public int compareTo(SDC sdc) {
			// Compares state names, then district names, ignoring case like the grouping above.
			int c = this.getState().compareToIgnoreCase(sdc.getState());
			return c != 0 ? c : this.getDistrict().compareToIgnoreCase(sdc.getDistrict());
		}
	}

}
