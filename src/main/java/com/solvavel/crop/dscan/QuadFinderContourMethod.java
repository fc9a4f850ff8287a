/*
 * Finds candidate polygons from the outlines in a binary or edge image. All contours are
 * retrieved, and those too short, too small or nearly filling the image are dropped. The rest are
 * simplified with approxPolyDP and kept when convex with at least four vertices. The
 * Hough-combined and multi-threshold finders reuse it on their own preprocessed images.
 */
package com.solvavel.crop.dscan;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.imgproc.Imgproc;

public class QuadFinderContourMethod implements QuadFinder {
    static final int MAX_POLYGON_NUMBER_SIDES = 4;

    @Override
    public List<List<Point>> findCandidateQuads(Mat image, String imageName) {
        List<MatOfPoint> contours = new ArrayList<>();
        // findContours gets a copy, leaving the caller's image as it was.
        Mat thresholded = image.clone();

        Mat hierarchy = new Mat();
        Imgproc.findContours(thresholded, contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

        int l = image.height();
        // Half of width plus height, a quarter of the image perimeter: 560 px for 640x480.
        double minContourLengthAllowed = 0.5*(l+image.width());

        List<List<Point>> quadPolys = filterAndApproxToQuad(contours, minContourLengthAllowed, image.size().area());
        // release the native memory held by the contours
        for(MatOfPoint contour: contours) contour.release();
        thresholded.release();
        hierarchy.release();

        return quadPolys;
    }


    public List<Point> approxToPoly(final MatOfPoint2f mp2f, boolean usePerimeterBasedAppx) {

        // Without perimeter mode, the fixed 40 px becomes epsilon directly.
        double perimeter  = 40;
        if (usePerimeterBasedAppx)
            perimeter = Imgproc.arcLength(mp2f, true);

        final double APPROX_POLY_DP_EPSILON = 0.02;  // Standard accuracy percentage...
        double epsilon = usePerimeterBasedAppx? APPROX_POLY_DP_EPSILON * perimeter :  perimeter ;

        List<Point> pAppriq = null;
        MatOfPoint2f approx = new MatOfPoint2f();
        Imgproc.approxPolyDP(mp2f, approx, epsilon, true);

        final boolean sure = isConvex(approx);

        // Non-convex results give null, which the caller skips.
        if(sure) pAppriq = approx.toList();

        approx.release();

        return pAppriq;
    }


    public List<List<Point>> filterAndApproxToQuad(List<MatOfPoint> contours, double minContourLenAllowed, double mxArea){
        // Area must lie strictly between 10% and 90% of the image: 30720 to 276480 px² for
        // 640x480.
        double maxAreaAllowed = mxArea*0.9;
        double minAreaAllowed = mxArea*0.1;

        List<List<Point>> quadPolys = new ArrayList<>();
        for (MatOfPoint contour : contours) {
            MatOfPoint2f mp2f =  new MatOfPoint2f();
            contour.convertTo(mp2f, CvType.CV_32FC2);

            // Length is measured as an open curve, while the approximation treats the contour as
            // closed.
            double contourLen = Imgproc.arcLength(mp2f, false);
            double currentArea = Math.abs(Imgproc.contourArea(mp2f));

            if(contourLen <= minContourLenAllowed || currentArea <= minAreaAllowed || currentArea >= maxAreaAllowed) {
                mp2f.release();
                continue;
            }

            List<Point> pgon;

            boolean usePerimeterBasedAppx = true;
            pgon = approxToPoly(mp2f, usePerimeterBasedAppx);


            // Five or more vertices also pass, since the constant is used as a lower bound.
            if (pgon != null && pgon.size() >= MAX_POLYGON_NUMBER_SIDES)
                quadPolys.add(pgon);

            mp2f.release();
        }
        return quadPolys;


    }

    public boolean isConvex(MatOfPoint2f polyDp2f){
        MatOfPoint mpoint =  new MatOfPoint();
        // Coordinates are converted to 32-bit integers before the convexity test.
        polyDp2f.convertTo(mpoint, CvType.CV_32S);
        boolean sure = Imgproc.isContourConvex(mpoint);
        mpoint.release();

        return sure;
    }

}
