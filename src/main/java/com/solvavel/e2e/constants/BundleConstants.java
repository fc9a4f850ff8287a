package com.solvavel.e2e.constants;

/**
 * Marker for the screens that pass their records to each other in bundles. The screens that
 * implement it name their bundle keys themselves, so it declares no members.
 */
public interface BundleConstants {
}
