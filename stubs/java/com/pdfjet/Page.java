/*
 * Stand-in for PDFjet's com.pdfjet.Page (PDFjet is not served by any registry). Only the members
 * that the app calls. A page of the given size ({width, height} in points, as in A4 and Letter)
 * that collects the content drawn on it; PDF.close() writes it.
 */
package com.pdfjet;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

public class Page {

    private final float width;
    private final float height;
    final ByteArrayOutputStream content = new ByteArrayOutputStream();
    final Set<Font> fonts = new LinkedHashSet<>();
    final Set<Image> images = new LinkedHashSet<>();

    public Page(PDF pdf, float[] pageSize) {
        this.width = pageSize[0];
        this.height = pageSize[1];
        pdf.pages.add(this);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    void append(byte[] b) {
        content.write(b, 0, b.length);
    }
}
