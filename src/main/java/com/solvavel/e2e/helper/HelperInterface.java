package com.solvavel.e2e.helper;

/**
 * Marks the classes that work for the helpers' server calls (PostToServer, DistanceCalculateAPICall,
 * AddLeadLevel1DynamicFragment).
 */
public interface HelperInterface {
}
