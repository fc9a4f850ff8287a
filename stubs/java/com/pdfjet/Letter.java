/*
 * Stand-in for PDFjet's com.pdfjet.Letter (PDFjet is not served by any registry): the US Letter
 * page size in points, {width, height}.
 */
package com.pdfjet;

public class Letter {
    public static final float[] PORTRAIT = new float[] {612.0f, 792.0f};
}
