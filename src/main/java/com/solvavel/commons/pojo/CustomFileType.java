/*
 * Enum with two file kinds; their ordinals follow declaration order.
 */
package com.solvavel.commons.pojo;

public enum CustomFileType {
	PAYERIMAGE, PAYERDOCUMENT;
}
