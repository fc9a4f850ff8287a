package com.solvavel.e2e.pojo;

import java.util.ArrayList;

/**
 * One master dropdown as the server sends it: the key it is looked up by and its options.
 */
public class DropdownArrayPojo {
	public String key;
	public ArrayList<Options> data;

	public ArrayList<Options> getData() {
		return data;
	}

	public String getKey() {
		return key;
	}

	public void setData(ArrayList<Options> data) {
		this.data = data;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
