/*
 * Builds document quads from straight segments. extractLines runs a probabilistic Hough transform.
 * findConnectedLines groups segments that cross at roughly right angles inside the image and
 * collects their crossing points per group. approxAndFilterQuads reduces each group's points to
 * four, using the bounding box or the minimum-area rotated rectangle, chosen by approxToBoundRect,
 * when simplification fails.
 */
package com.solvavel.crop.dscan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.RotatedRect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.utils.Converters;

public class HoughLineQuadFinder implements QuadFinder {
    public boolean approxToBoundRect = true; // just exclude or approximate with bounding rect (in case not yet approxed to quad)

    public HoughLineQuadFinder(boolean approxToBoundRect) {
        this.approxToBoundRect = approxToBoundRect;
    }

    public List<List<Point> > approxAndFilterQuads( List<List<Point> > approxOfIntersections) {
        List<List<Point>> approxed = new ArrayList<>();
        for(List<Point> pgon: approxOfIntersections) {
            // Groups with fewer than four points are dropped, including those emptied by merging;
            // exactly four are kept unchanged.
            if(pgon.size() < 4 ) continue;
            if(pgon.size() == 4 ) {
                approxed.add(pgon);
                continue;
            }


            Point [] pgonPts = new Point[pgon.size()];
            pgon.toArray(pgonPts);
            MatOfPoint2f contour2f = new MatOfPoint2f(pgonPts);
            MatOfPoint2f approxCurve =  new MatOfPoint2f();

            // Epsilon is 2% of the closed perimeter traced in list order, e.g. a 2000 px perimeter
            // lets approxPolyDP drop vertices within 40 px.
            double epsilon = Imgproc.arcLength(contour2f, true) * 0.02;
            Imgproc.approxPolyDP(contour2f, approxCurve, epsilon, true);
            List<Point> approxPgon = approxCurve.toList();

            if(approxPgon.size() == 4) {
                approxed.add(approxPgon);
            } else {
                // Falls back to a rectangle so every returned polygon has four points.
                approxed.add( approxToBoundRect? toBoundRect(pgon) :toRotatedRect(contour2f) );
            }
            contour2f.release();
            approxCurve.release();
        }

        return approxed;
    }

    public List<OCVLine> extractLines(Mat image) {
        Mat houghLines = new Mat();
        double phi = 1.0 * Math.PI / 180;
        double short_side = Math.min(image.width(), image.height());
        // rho 1 px, theta 1 degree, 80 votes, minimum length 20% of the shorter side (96 px for
        // 640x480), gaps up to 10 px bridged; nonzero pixels count as edges.
        Imgproc.HoughLinesP(image, houghLines, 1, phi, 80, short_side * 0.20, 10);

        List<OCVLine> ocvLines = toOCVLines(houghLines);
        houghLines.release();


        return ocvLines;
    }

    @Override
    public List<List<Point>> findCandidateQuads(Mat image, String imageName) {

        List<OCVLine> ocvLines = extractLines(image);

        final List<List<Point>> approxOfIntersections = findConnectedLines(ocvLines, image.size());

        List<List<Point>> quads = approxAndFilterQuads(approxOfIntersections);

        return quads;

    }

    public List<List<Point>> findConnectedLines(final List<OCVLine>ocvLines, Size sz) {

        final List<List<Point>> approxOfIntersections = new ArrayList<>();
        // cMembers[i] is the index in approxOfIntersections of the group holding line i, or -1
        // while it has none; cGrpId is the next free index, so group ids match list positions.
        int[] cMembers = new int[ocvLines.size()];
        for(int m=0;m<cMembers.length;m++)
            cMembers[m] = -1;
        int cGrpId = 0;

        for(int l1 = 0; l1<ocvLines.size(); l1++) {
            for(int l2 = l1+1; l2<ocvLines.size(); l2++ ) {
                Point pnt = ocvLines.get(l1).intersection(ocvLines.get(l2));
                // Intersections of the infinite lines count only more than 2 px inside the image,
                // which also excludes the (-1,-1) returned for parallel lines.
                if(pnt.x > 2 && pnt.y > 2 && pnt.x < sz.width - 2 && pnt.y < sz.height - 2) {
                    double cosine = Math.abs(ocvLines.get(l1).cosine(ocvLines.get(l2)));
                    // |cos| < 0.5 keeps crossings between 60 and 120 degrees.
                    if(cosine < 0.5) {
                        if(cMembers[l1] == -1 && cMembers[l2] == -1 ) {
                            List<Point> connectedPgon = new ArrayList<>();
                            connectedPgon.add(pnt);
                            approxOfIntersections.add(connectedPgon);
                            cMembers[l1] = cMembers[l2] = cGrpId++;
                        } else if( cMembers[l1] == -1 && cMembers[l2] >= 0) {
                            // l1 joins the group of l2
                            approxOfIntersections.get(cMembers[l2]).add(pnt);
                            cMembers[l1] = cMembers[l2];
                        } else if( cMembers[l1] >= 0 && cMembers[l2] == -1) {
                            // l2 joins the group of l1
                            approxOfIntersections.get(cMembers[l1]).add(pnt);
                            cMembers[l2] = cMembers[l1];
                        } else if( cMembers[l1] >= 0 && cMembers[l2] >= 0) {
                            if(cMembers[l1] == cMembers[l2]) {
                                // in the same group ...
                                approxOfIntersections.get(cMembers[l1]).add(pnt);
                            } else {
                                // both are in two distinct group
                                int oldGrp = cMembers[l2];
                                // The l2 group's points move into the l1 group and the old list is
                                // cleared, not removed, so indices held in cMembers stay valid;
                                // every line labelled oldGrp is then relabelled.
                                approxOfIntersections.get(cMembers[l1]).addAll(approxOfIntersections.get(oldGrp));
                                approxOfIntersections.get(cMembers[l1]).add(pnt);
                                approxOfIntersections.get(oldGrp).clear();
                                for(int m=0;m<cMembers.length;m++)
                                    if(cMembers[m] == oldGrp) cMembers[m] = cMembers[l1];
                            }
                        }
                    }
                }

            }
        }

        return approxOfIntersections;
    }


    public List<OCVLine> toOCVLines(Mat houghLines){
        List<OCVLine> ocvLines = new ArrayList<>();
        for (int x = 0; x < houghLines.total(); x++) {
            // The result may be laid out as N x 1 or 1 x N four-element vectors (x1, y1, x2, y2);
            // this reads either.
            double[] vec = houghLines.cols() == 1 ? houghLines.get(x, 0) : houghLines.get(0, x);
            Point start = new Point(vec[0], vec[1]);
            Point end = new Point(vec[2], vec[3]);

            ocvLines.add(new OCVLine(start, end));
        }
        return ocvLines;

    }

    // Approximates with the minimum-area rotated rect, not the bounding rect
    public List<Point> toRotatedRect(MatOfPoint2f contour2f) {
        RotatedRect rotatedRect = Imgproc.minAreaRect(contour2f);
        Point [] approxBoundingRect =  new Point[4];
        rotatedRect.points(approxBoundingRect);
        return Arrays.asList(approxBoundingRect);
    }

    public List<Point> toBoundRect(List<Point> pgon) {
        Mat mat = Converters.vector_Point_to_Mat(pgon);
        MatOfPoint cPoints = new MatOfPoint(mat);
        Rect box = Imgproc.boundingRect(cPoints);
        List<Point> boundRect = new ArrayList<>();
        boundRect.add(box.tl());
        // Corners in TL, TR, BR, BL order: a box at (10,20) sized 100x50 gives (10,20), (110,20),
        // (110,70), (10,70).
        boundRect.add(new Point(box.tl().x + box.width, box.tl().y));
        boundRect.add(box.br());
        boundRect.add(new Point(box.tl().x, box.tl().y + box.height));
        cPoints.release();

        return boundRect;
    }


}
