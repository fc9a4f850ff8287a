/*
 * Holds a campaign source's name, read through getName.
 */
package com.solvavel.e2e.pojo.creditCards;

public class CampaignSource {
	public String name;

	public String getName() {
		return name;
	}
}
