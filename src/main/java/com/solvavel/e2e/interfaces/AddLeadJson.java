package com.solvavel.e2e.interfaces;

/**
 * Marks the screens that build the add-lead request JSON (AddLeadLevel1DynamicFragment,
 * UploadDocActivity).
 */
public interface AddLeadJson {
}
