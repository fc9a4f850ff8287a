/*
 * Lists how a person is related to the customer.
 */
package com.solvavel.ecollectCF.enums;

public enum RelationWithCustomer {
    SELF,BROTHER,HUSBAND,OTHER,FATHER
}
