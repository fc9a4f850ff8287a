/*
 * Marks a receipt as either used or not yet used.
 */
package com.solvavel.ecollectCF.enums;

public enum ReceiptStatus {
    USED, NOT_USED
}
