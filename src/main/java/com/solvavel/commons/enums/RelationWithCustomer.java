/*
 * Lists the five relations a person may have to the customer, including SELF.
 */
package com.solvavel.commons.enums;

public enum RelationWithCustomer {
    SELF,BROTHER,HUSBAND,OTHER,FATHER
}
