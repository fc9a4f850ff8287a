/*
 * Stand-in for PDFjet's com.pdfjet.CoreFont (PDFjet is not served by any registry): the standard
 * PDF fonts that the app names, each with its PostScript name.
 */
package com.pdfjet;

public enum CoreFont {
    TIMES_ROMAN("Times-Roman");

    final String baseFont;

    CoreFont(String baseFont) {
        this.baseFont = baseFont;
    }
}
