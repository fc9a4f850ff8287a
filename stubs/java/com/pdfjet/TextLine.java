/*
 * Stand-in for PDFjet's com.pdfjet.TextLine (PDFjet is not served by any registry). Only the
 * members that the app calls. One line of text whose baseline starts at (x, y), y measured from
 * the top of the page.
 */
package com.pdfjet;

import java.io.ByteArrayOutputStream;

public class TextLine {

    private final Font font;
    private String text = "";
    private float x;
    private float y;

    public TextLine(Font font) {
        this.font = font;
    }

    public void setLocation(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void drawOn(Page page) throws Exception {
        page.fonts.add(font);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(PDF.ascii("BT " + font.resourceName() + " " + PDF.number(font.size) + " Tf "
                + PDF.number(x) + " " + PDF.number(page.getHeight() - y) + " Td "));
        b.write(PDF.literal(text));
        b.write(PDF.ascii(" Tj ET\n"));
        page.append(b.toByteArray());
    }
}
