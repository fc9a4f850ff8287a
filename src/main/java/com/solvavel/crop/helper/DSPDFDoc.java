/*
 * Writes a PDF with one A4 page per image file: the constructor opens the output file and sets
 * fixed metadata, each addImageToDoc call reads an image onto a new page sized and centred by
 * addImageToPage, and close finishes the document after the last image.
 */
package com.solvavel.crop.helper;

import com.pdfjet.A4;
import com.pdfjet.Image;
import com.pdfjet.PDF;
import com.pdfjet.Page;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.UiHelper;

public class DSPDFDoc {

    public static final String EXT = ".pdf";

    public static final String DEFAULT_TITLE = "Type-2-Cropping";
    public static final String DEFAULT_SUBJECT = "Type-2-Cropping";
    public static final String DEFAULT_AUTHOR = "Solvavel";

    public String mFileName = null;
    public PDF mPdf = null;

    public DSPDFDoc(String filename) throws Exception {

        // A null or empty name throws before any file is created; a name without .pdf gets EXT
        // through UiHelper.concat.
        if (filename == null || filename.isEmpty())
            throw new Exception("File name not supplied, Cant create doc");

        if (!filename.endsWith(EXT))
            mFileName = UiHelper.concat(filename, EXT);
        else
            mFileName = filename;

        OutputStream out = new FileOutputStream(mFileName);
        mPdf = new PDF(out, 0);

        addMetaData(mPdf, DEFAULT_TITLE, DEFAULT_SUBJECT, DEFAULT_AUTHOR);
    }

    private void addImageToPage(Image image) throws IOException {
        // Wider-than-tall images get landscape pages; square ones get portrait.
        float[] pageType = getPageType(image);
        Page page = new Page(mPdf, pageType);
        float scale = getScaleFactor(image, page);
        image.scaleBy(scale);
        // Centres the scaled image by splitting the spare space evenly on each side.
        image.setPosition((page.getWidth() - image.getWidth()) / 2,
                (page.getHeight() - image.getHeight()) / 2);
        image.drawOn(page);
    }

    private void addMetaData(PDF pdf, String title, String subject, String author) {
        pdf.setTitle(title);
        pdf.setSubject(subject);
        pdf.setAuthor(author);
    }

    private float[] getPageType(Image img) {
        if (img.getWidth() > img.getHeight())
            return A4.LANDSCAPE;
        else
            return A4.PORTRAIT;
    }

    private float getScaleFactor(Image image, Page page) {
        // Largest scale fitting both sides: a 1200x1000 image on a 600x800 page gives min(0.5,
        // 0.8) = 0.5; small images are enlarged.
        float scale = page.getWidth() / image.getWidth();
        scale = Math.min(scale, page.getHeight() / image.getHeight());
        return scale;
    }

    public void addImageToDoc(String filename) throws Exception {

        File imgFile = new File(filename);
        // try-with-resources closes the input stream once the page is drawn.
        try (FileInputStream stream = new FileInputStream(imgFile)) {
            Image img = new Image(mPdf, stream, 0);
            addImageToPage(img);
        }
    }

    public void close() throws IOException {
        mPdf.close();
    }
}
