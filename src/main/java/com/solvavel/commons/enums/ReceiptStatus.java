/*
 * Marks a receipt as either already used or not yet used.
 */
package com.solvavel.commons.enums;

public enum ReceiptStatus {
    USED,NOT_USED
}
