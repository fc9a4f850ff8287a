/*
 * Finds document quads by reinforcing edges with straight lines. findCandidateQuads detects Hough
 * segments and draws them at intensity 255 and thickness 2 onto the input edge image, then hands
 * that same image to the contour finder. createMatWithHL first extends roughly perpendicular
 * segments to their meeting points, then draws them on a blank mask that it dilates. extendLines
 * and drawLines both change their arguments in place.
 */
package com.solvavel.crop.dscan;

import java.io.File;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class HoughContourCombinedFinder extends HoughLineQuadFinder {

    public HoughContourCombinedFinder(boolean approxToBoundRect) {
        super(approxToBoundRect);
    }

    public Mat createMatWithHL(Mat image, List<OCVLine> ocvLines) {

        Mat scratch = Mat.zeros(image.size(), CvType.CV_8UC1);

        extendLines(scratch, ocvLines);

        drawLines(scratch, ocvLines);

        Mat element = new Mat();
        // An empty kernel makes dilate use its default 3x3 rectangle, thickening each drawn line.
        Imgproc.dilate(scratch, scratch, element);

        return scratch;
    }

    public void drawLines(Mat image, List<OCVLine> lines) {
        double[] color = new double[]{255, 0, 0, 0};
        for (OCVLine line : lines) {
            Point start = line.getStart(), end = line.getEnd();
            Imgproc.line(image, start, end, new Scalar(color), 2, Imgproc.LINE_8, 0);
        }

    }

    public void dumpDebuginfo(Mat image, int i, String imageName) {
        File img = new File(imageName);
        String path = img.getParent();
        String imgNameAlone = img.getName();
        // The debug file goes beside the named image with the index prefixed: scans/page.jpg with
        // i=3 becomes scans/3-page.jpg.
        String dbgNameAlone = "" + i + "-" + imgNameAlone;
        String dgbName = path == null ? dbgNameAlone : path + File.separator + dbgNameAlone;
        Imgcodecs.imwrite(dgbName, image);
    }

    public void extendLines(Mat image, List<OCVLine> ocvLines) {
        for (int l1 = 0; l1 < ocvLines.size(); l1++) {
            for (int l2 = l1 + 1; l2 < ocvLines.size(); l2++) {
                OCVLine a = ocvLines.get(l1);
                OCVLine b = ocvLines.get(l2);
                Point pnt = a.intersection(b);

                // Parallel lines yield (-1,-1) from intersection, which this bound rejects along
                // with points outside the image.
                if (pnt.x <= 0 || pnt.y <= 0 || pnt.x >= image.width() || pnt.y >= image.height())
                    continue;// outside the bounds of the image ...

                double cosine = Math.abs(a.cosine(b));

                // Only pairs within about 17 degrees of perpendicular (|cos| < 0.3) are handled; a
                // line is lengthened to the shared corner only when that corner lies beyond its
                // segment.
                if (cosine < 0.3) {

                    if (!a.isPointOnline(pnt)) {
                        a.extendTo(pnt);
                    }
                    if (!b.isPointOnline(pnt)) {
                        b.extendTo(pnt);
                    }
                }
            }
        }
    }

    @Override
    public List<List<Point>> findCandidateQuads(Mat image, String imageName) {
        List<OCVLine> ocvLines = extractLines(image);

        System.out.println("Number of lines found " + ocvLines.size());

        // Writes into the caller's Mat, so the image passed in is modified before contours are
        // searched.
        drawLines(image, ocvLines);

        QuadFinderContourMethod qfcm = new QuadFinderContourMethod();
        List<List<Point>> quads = qfcm.findCandidateQuads(image, imageName);

        return quads;
    }


}
