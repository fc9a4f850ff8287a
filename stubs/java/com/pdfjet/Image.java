/*
 * Stand-in for PDFjet's com.pdfjet.Image (PDFjet is not served by any registry). Only the members
 * that the app calls. Image type 0 is JPEG (PDFjet's ImageType.JPG), the only type the app passes:
 * the JPEG bytes are embedded as they are (DCTDecode); width, height and colour components come
 * from the JPEG's frame header. One pixel is one point until scaleBy(); (x, y) is the top left
 * corner, y measured from the top of the page.
 */
package com.pdfjet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Image {

    private static final int JPG = 0;

    final int objNumber;
    private float w;
    private float h;
    private float x;
    private float y;

    public Image(PDF pdf, InputStream inputStream, int imageType) throws Exception {
        if (imageType != JPG) {
            throw new IllegalArgumentException("Unsupported image type: " + imageType);
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = inputStream.read(chunk)) != -1) {
            buf.write(chunk, 0, n);
        }
        byte[] data = buf.toByteArray();
        int[] frame = readJpegFrame(data);
        int width = frame[0];
        int height = frame[1];
        int components = frame[2];
        String colorSpace = components == 1 ? "/DeviceGray" : components == 4 ? "/DeviceCMYK" : "/DeviceRGB";
        w = width;
        h = height;

        objNumber = pdf.newObjectNumber();
        pdf.beginObject(objNumber);
        pdf.write("<< /Type /XObject /Subtype /Image /Width " + width + " /Height " + height
                + " /ColorSpace " + colorSpace + " /BitsPerComponent 8 /Filter /DCTDecode /Length "
                + data.length + " >>\nstream\n");
        pdf.writeBytes(data);
        pdf.write("\nendstream\n");
        pdf.endObject();
    }

    /**
     * Width, height and number of components from the first SOF marker of a JPEG.
     */
    private static int[] readJpegFrame(byte[] d) throws IOException {
        if (d.length < 4 || (d[0] & 0xFF) != 0xFF || (d[1] & 0xFF) != 0xD8) {
            throw new IOException("Not a JPEG image");
        }
        int i = 2;
        while (i + 3 < d.length) {
            if ((d[i] & 0xFF) != 0xFF) {
                throw new IOException("Corrupt JPEG marker");
            }
            int marker = d[i + 1] & 0xFF;
            if (marker == 0xFF) {
                i++;
                continue;
            }
            int length = ((d[i + 2] & 0xFF) << 8) | (d[i + 3] & 0xFF);
            boolean sof = marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC;
            if (sof && i + 9 < d.length) {
                int height = ((d[i + 5] & 0xFF) << 8) | (d[i + 6] & 0xFF);
                int width = ((d[i + 7] & 0xFF) << 8) | (d[i + 8] & 0xFF);
                int components = d[i + 9] & 0xFF;
                return new int[] {width, height, components};
            }
            i += 2 + length;
        }
        throw new IOException("JPEG frame header not found");
    }

    public void scaleBy(double factor) {
        w = (float) (w * factor);
        h = (float) (h * factor);
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getWidth() {
        return w;
    }

    public float getHeight() {
        return h;
    }

    public void drawOn(Page page) throws IOException {
        page.images.add(this);
        page.append(PDF.ascii("q " + PDF.number(w) + " 0 0 " + PDF.number(h) + " " + PDF.number(x)
                + " " + PDF.number(page.getHeight() - y - h) + " cm " + resourceName() + " Do Q\n"));
    }

    String resourceName() {
        return "/Im" + objNumber;
    }
}
