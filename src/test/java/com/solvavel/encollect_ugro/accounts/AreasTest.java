/*
 * Launches the area accordion directly and checks its static expandable list and adapter: four
 * area groups, the first group's name, two branches under the second group, and a branch name in
 * the screen's description. The fields are static, so they hold whatever the most recent launch
 * set.
 */
package com.solvavel.encollect_ugro.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solvavel.ecollectCF.activity.AreaacordianActivity;

import org.junit.Test;

/** The branches by area (AreaacordianActivity): the areas, each with its branches. */
public class AreasTest extends AccountsTestBase {

	@Test
	public void theAreasListTheirBranches() throws Exception {
		AreaacordianActivity areas = launch(AreaacordianActivity.class);
		// The list and adapter are read through the class rather than the instance returned by
		// launch.
		assertNotNull(AreaacordianActivity.expandableListView.getExpandableListAdapter());
		assertEquals(4, AreaacordianActivity.adapter.getGroupCount());
		assertEquals("Amruthahalli", AreaacordianActivity.adapter.getGroup(0));
		assertEquals(2, AreaacordianActivity.adapter.getChildrenCount(1));
		assertTrue(describe(areas), describe(areas).contains("Hebbal"));
	}
}
