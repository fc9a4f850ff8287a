/*
 * Stand-in for PDFjet's com.pdfjet.PDF (PDFjet is not served by any registry). Only the members
 * that the app calls. It writes a real PDF 1.4 file: fonts and images are written as they are
 * made, pages with their content streams, the page tree, the catalog, the info dictionary and the
 * cross-reference table when close() is called. Coordinates follow PDFjet: points, origin at the
 * top left of the page, y growing downwards.
 */
package com.pdfjet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PDF {

    private final OutputStream out;
    private long written = 0;
    private final List<Long> offsets = new ArrayList<>();
    final List<Page> pages = new ArrayList<>();
    private final int pagesObjNumber;
    private String title = "";
    private String subject = "";
    private String author = "";

    public PDF(OutputStream os) throws Exception {
        this(os, 0);
    }

    /**
     * compliance 0 is a plain PDF, the only kind this stand-in writes.
     */
    public PDF(OutputStream os, int compliance) throws Exception {
        this.out = os;
        write("%PDF-1.4\n");
        writeBytes(new byte[] {'%', (byte) 0xE2, (byte) 0xE3, (byte) 0xCF, (byte) 0xD3, '\n'});
        pagesObjNumber = newObjectNumber();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Writes the pages, the page tree, the catalog, the info dictionary, the cross-reference table
     * and the trailer, then flushes the stream. The stream itself is left open, as PDFjet does.
     */
    public void close() throws IOException {
        StringBuilder kids = new StringBuilder();
        for (Page page : pages) {
            int contentsNumber = newObjectNumber();
            byte[] content = page.content.toByteArray();
            beginObject(contentsNumber);
            write("<< /Length " + content.length + " >>\nstream\n");
            writeBytes(content);
            write("\nendstream\n");
            endObject();

            int pageNumber = newObjectNumber();
            beginObject(pageNumber);
            StringBuilder resources = new StringBuilder("<< /ProcSet [/PDF /Text /ImageB /ImageC]");
            if (!page.fonts.isEmpty()) {
                resources.append(" /Font <<");
                for (Font font : page.fonts) {
                    resources.append(' ').append(font.resourceName()).append(' ')
                            .append(font.objNumber).append(" 0 R");
                }
                resources.append(" >>");
            }
            if (!page.images.isEmpty()) {
                resources.append(" /XObject <<");
                for (Image image : page.images) {
                    resources.append(' ').append(image.resourceName()).append(' ')
                            .append(image.objNumber).append(" 0 R");
                }
                resources.append(" >>");
            }
            resources.append(" >>");
            write("<< /Type /Page /Parent " + pagesObjNumber + " 0 R /MediaBox [0 0 "
                    + number(page.getWidth()) + " " + number(page.getHeight()) + "] /Resources "
                    + resources + " /Contents " + contentsNumber + " 0 R >>\n");
            endObject();
            kids.append(pageNumber).append(" 0 R ");
        }

        beginObject(pagesObjNumber);
        write("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>\n");
        endObject();

        int catalogNumber = newObjectNumber();
        beginObject(catalogNumber);
        write("<< /Type /Catalog /Pages " + pagesObjNumber + " 0 R >>\n");
        endObject();

        int infoNumber = newObjectNumber();
        beginObject(infoNumber);
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        info.write(ascii("<< /Title "));
        info.write(literal(title));
        info.write(ascii(" /Subject "));
        info.write(literal(subject));
        info.write(ascii(" /Author "));
        info.write(literal(author));
        info.write(ascii(" /Producer (com.pdfjet stand-in) >>\n"));
        writeBytes(info.toByteArray());
        endObject();

        long xref = written;
        StringBuilder table = new StringBuilder();
        table.append("xref\n0 ").append(offsets.size() + 1).append('\n');
        table.append("0000000000 65535 f \n");
        for (Long offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(offsets.size() + 1)
                .append(" /Root ").append(catalogNumber).append(" 0 R /Info ")
                .append(infoNumber).append(" 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(table.toString());
        out.flush();
    }

    int newObjectNumber() {
        offsets.add(-1L);
        return offsets.size();
    }

    void beginObject(int number) throws IOException {
        offsets.set(number - 1, written);
        write(number + " 0 obj\n");
    }

    void endObject() throws IOException {
        write("endobj\n");
    }

    void write(String s) throws IOException {
        writeBytes(ascii(s));
    }

    void writeBytes(byte[] b) throws IOException {
        out.write(b);
        written += b.length;
    }

    static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * A PDF literal string in WinAnsi (windows-1252) bytes, with '(', ')' and '\' escaped.
     */
    static byte[] literal(String s) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write('(');
        byte[] bytes = (s == null ? "" : s).getBytes(java.nio.charset.Charset.forName("windows-1252"));
        for (byte c : bytes) {
            if (c == '(' || c == ')' || c == '\\') {
                b.write('\\');
            }
            b.write(c);
        }
        b.write(')');
        return b.toByteArray();
    }

    static String number(double v) {
        if (v == Math.rint(v)) {
            return Long.toString((long) v);
        }
        return String.format(java.util.Locale.ROOT, "%.3f", v);
    }
}
