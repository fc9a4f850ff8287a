/*
 * Colour treatment of a cropped page; ORIGINAL keeps the crop's colours, AUTO and GREY go through
 * DScanner.
 */
package com.solvavel.crop.helper;

public enum DSCropColorMode {
    AUTO, ORIGINAL, GREY
}
