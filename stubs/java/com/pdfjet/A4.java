/*
 * Stand-in for PDFjet's com.pdfjet.A4 (PDFjet is not served by any registry): A4 page sizes in
 * points, {width, height}.
 */
package com.pdfjet;

public class A4 {
    public static final float[] PORTRAIT = new float[] {595.0f, 842.0f};
    public static final float[] LANDSCAPE = new float[] {842.0f, 595.0f};
}
