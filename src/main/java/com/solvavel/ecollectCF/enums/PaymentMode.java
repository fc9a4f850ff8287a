package com.solvavel.ecollectCF.enums;

/**
 * How a receipt was paid: cash, cheque or demand draft (DD).
 */
public enum PaymentMode {
    CASH, CHEQUE, DD
}
