/*
 * Reads a bundled JSON list of state, district and city rows with Gson, sorts the rows, and groups
 * them in one pass into five static maps keyed by running integer indexes. The state index is
 * shared by stateMap, stateAndDistrictMap and stateAndCityMap. A separate district index is shared
 * by districtMap and districtAndCityMap. readJson must run before any map is read.
 */
package com.solvavel.e2e.helper;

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

/** Helper class that loads the state, district and city lists from the bundled JSON asset */
public class StateDistrictCityHelper {
	/**
	 * State index to state name, assigned in sorted order starting at 0.
	 */
	public static Map<Integer, String> stateMap = new LinkedHashMap<Integer,String>();
	/**
	 * State index to that state's district names, each added once, in sorted order.
	 */
	public static Map<Integer, List<String>> stateAndDistrictMap = new LinkedHashMap<Integer, List<String>>();
	/**
	 * District index to district name; the index counts across all states and is not reset per
	 * state, so one name under two states gets two indexes.
	 */
	public static Map<Integer, String> districtMap = new LinkedHashMap<Integer, String>();
	/**
	 * District index to the cities of that district, in the order the rows appear after sorting.
	 */
	public static Map<Integer, List<String>> districtAndCityMap = new LinkedHashMap<Integer, List<String>>();
	/**
	 * State index to every city of the state across all its districts; duplicates are kept.
	 */
	public static Map<Integer, List<String>> stateAndCityMap = new LinkedHashMap<Integer, List<String>>();

	/**
	 * JSON Object parsing class for State district city methods
	 * 
	 */
	@SuppressWarnings("unused")
	private class StateDistrictCityList {
		/**
		 * Gson fills fields by name, so this field name must match the JSON key.
		 */
		public List<StateDistrictCity> civicrm_cities;

		public StateDistrictCityList() {}

		public List<StateDistrictCity> getCivicrm_cities() {
			return civicrm_cities;
		}

		public void setCivicrm_cities(List<StateDistrictCity> civicrm_cities) {
			this.civicrm_cities = civicrm_cities;
		}

		@Override
		public String toString() {
			return "ListSDC [civicrm_cities=" + civicrm_cities + "]";
		}

	}

	/**
	 * One JSON row; district_name is the JSON key for the district.
	 */
	@SuppressWarnings("unused")
	private class StateDistrictCity implements Comparable<StateDistrictCity> {
		public String state;
		public String district_name;
		public String city;

		public StateDistrictCity() {}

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

		public void setDistrict(String district) {
			this.district_name = district;
		}

		public void setState(String state) {
			this.state = state;
		}

		@Override
		public String toString() {
			return "SDC [state=" + state + ", district=" + district_name + ", city=" + city + "]";
		}

		@Override
		public int compareTo(StateDistrictCity another) {
			// Orders case-insensitively by state, then district; city is not compared, and
			// Collections.sort is stable, so cities keep their file order within a district. A
			// null state or district throws NullPointerException.
			int c = this.getState().compareToIgnoreCase(another.getState());
			return c != 0 ? c : this.getDistrict().compareToIgnoreCase(another.getDistrict());
		}
	}

	@SuppressWarnings("unused")
	private class StateDistrictCityObject {
		/**
		 * Root of the JSON document, holding the list under this key.
		 */
		public StateDistrictCityList vvki_in_civicrm;

		public StateDistrictCityObject() {}

		public StateDistrictCityList getVvki_in_civicrm() {
			return vvki_in_civicrm;
		}

		public void setVvki_in_civicrm(StateDistrictCityList vvki_in_civicrm) {
			this.vvki_in_civicrm = vvki_in_civicrm;
		}

		@Override
		public String toString() {
			return "SDCObject [vvki_in_civicrm=" + vvki_in_civicrm + "]";
		}

	}

	/**
	 * Worked example: sorted rows (A,X,c1),(A,X,c2),(A,Y,c3),(B,X,c4) give stateMap {0:A,1:B},
	 * districtMap {0:X,1:Y,2:X}, districtAndCityMap {0:[c1,c2],1:[c3],2:[c4]} and stateAndCityMap
	 * {0:[c1,c2,c3],1:[c4]}.
	 */
	public static void readJson(Context context) {
		BufferedReader streamReader = null;
		try {
			InputStream inStream = context.getAssets().open("state_district_city.json");
			// InputStreamReader without a charset decodes with the platform default.
			streamReader = new BufferedReader(new InputStreamReader(inStream));
			StringBuilder responseStrBuilder = new StringBuilder();
			String inputStr;
			// readLine drops line terminators, so lines are joined with nothing between them.
			while ((inputStr = streamReader.readLine()) != null)
				responseStrBuilder.append(inputStr);
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			StateDistrictCityList list = gson.fromJson(responseStrBuilder.toString(), StateDistrictCityObject.class)
					.getVvki_in_civicrm();
			List<StateDistrictCity> ret = list.getCivicrm_cities();
			// Sorting groups rows by state and, within each state, by district.
			Collections.sort(ret);

			String prev_state = "", prev_district = "";
			List<String> districtList = null, stateCityList = null, cityList = null;
			// Next index to assign for each kind of group.
			int stateCount = 0, districtCount = 0;

			for (int i = 0; i < ret.size(); i++) {
				StateDistrictCity sdc = ret.get(i);
				String state = sdc.getState();
				// Case-insensitive, as in the sort, so names differing only in case merge under
				// the first spelling seen.
				if (!prev_state.equalsIgnoreCase(state)) {
					districtList = new ArrayList<String>();
					stateCityList = new ArrayList<String>();
					stateAndDistrictMap.put(stateCount, districtList);
					stateAndCityMap.put(stateCount, stateCityList);
					stateMap.put(stateCount, state);
					stateCount++;
					prev_state = state;
				}

				String district = sdc.getDistrict();
				// Compared with the previous row's district. A new state always opens a new
				// district.
				if (districtList.isEmpty() || !prev_district.equalsIgnoreCase(district)) {
					cityList = new ArrayList<String>();
					districtAndCityMap.put(districtCount, cityList);
					districtMap.put(districtCount, district);
					districtList.add(sdc.getDistrict());
					districtCount++;
					prev_district = district;
				}
				// Each city goes into both its district's list and its state's list.
				cityList.add(sdc.getCity());
				stateCityList.add(sdc.getCity());
			}
		} catch (IOException ioe) {
			// Only opening or reading the asset throws IOException, and both happen before any map
			// is changed.
			UiHelper.logError("", ioe);
			return;
		} finally {
			if (streamReader != null) {
				try {
					// Closing the BufferedReader also closes the wrapped asset stream.
					streamReader.close();
				} catch (IOException e) {
					UiHelper.logError("", e);
				}
			}
		}
	}
}
