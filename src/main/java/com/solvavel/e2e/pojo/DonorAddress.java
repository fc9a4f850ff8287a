/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.solvavel.e2e.pojo;

public class DonorAddress {
}
