/*
 * Stand-in for PDFjet's com.pdfjet.Font (PDFjet is not served by any registry). Only the members
 * that the app calls. A standard Type1 font in WinAnsi encoding, written to the PDF when made.
 */
package com.pdfjet;

public class Font {

    final int objNumber;
    float size = 12.0f;

    public Font(PDF pdf, CoreFont coreFont) throws Exception {
        objNumber = pdf.newObjectNumber();
        pdf.beginObject(objNumber);
        pdf.write("<< /Type /Font /Subtype /Type1 /BaseFont /" + coreFont.baseFont
                + " /Encoding /WinAnsiEncoding >>\n");
        pdf.endObject();
    }

    public void setSize(float fontSize) {
        this.size = fontSize;
    }

    String resourceName() {
        return "/F" + objNumber;
    }
}
