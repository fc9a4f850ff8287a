/*
 * Geometry helpers for quadrilateral corner lists in image pixel coordinates, where y grows
 * downward. biggestQuad ranks candidates by the shoelace area from quadArea. getPolygonMassCenter
 * averages the vertices and is the pivot for getRotatedQuad and the split line in
 * sortCornersOfPoly, which orders corners TL, TR, BR, BL. Every method builds a new list and
 * leaves the input points unchanged.
 */
package com.solvavel.crop.dscan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.opencv.core.Point;

public class QuadUtil {

    /**
     * Returns null for a null or empty list, and the single entry without computing its area; the
     * strict comparison keeps the first of equally large quads.
     */
    public static List<Point> biggestQuad(List<List<Point>> quads) {
        List<Point> biggestQuad = null;
        if (quads != null && quads.size() != 0) {
            if (quads.size() == 1) {
                biggestQuad = quads.get(0);
            } else {
                double maxArea = -1;
                for (List<Point> quad : quads) {
                    double quadArea = quadArea(quad);
                    if (quadArea > maxArea) {
                        maxArea = quadArea;
                        biggestQuad = quad;
                    }
                }
            }
        }
        return biggestQuad;
    }

    public static Point getPolygonMassCenter(List<Point> cornerPoints) {
        Point CENTROID = new Point(0d, 0d);
        for(Point p : cornerPoints) {
            CENTROID.x+=p.x;
            CENTROID.y+=p.y;
        }
        // This is the mean of the vertices, not the area centroid; an empty list gives infinity
        // times 0, so both coordinates are NaN.
        CENTROID.x = (1/(double)cornerPoints.size())*CENTROID.x;
        CENTROID.y = (1/(double)cornerPoints.size())*CENTROID.y;
        return CENTROID;
    }

    public static List<Point> getRotatedQuad(List<Point> corners, int degrees) {
        Point CENTROID = getPolygonMassCenter(corners);
        double theta = Math.toRadians(degrees);
        double sine = Math.sin(theta);
        double cosine = Math.cos(theta);
        List<Point> rotatedQuad = new ArrayList<>();
        for(Point point : corners){
            Point rotatedPoint = new Point(0,0);
            // Rotation about the vertex mean; with y pointing down, positive degrees turn
            // clockwise on screen, e.g. about (0,0) by 90, (1,0) becomes (0,1) up to rounding.
            rotatedPoint.x = ((point.x-CENTROID.x) * cosine - (point.y-CENTROID.y) * sine) + CENTROID.x;
            rotatedPoint.y = ((point.x-CENTROID.x) * sine + (point.y-CENTROID.y) * cosine) + CENTROID.y;
            rotatedQuad.add(rotatedPoint);
        }
        return rotatedQuad;
    }

    /**
     * Scales about the origin, not the centre, e.g. k=0.5 maps (200,100) to (100,50).
     */
    public static List<Point> getScaledQuad(List<Point> quad, double k) {
        List<Point> scaledCorners = new ArrayList<>();
        for (Point point : quad)
            scaledCorners.add(new Point(point.x * k, point.y * k));
        return  scaledCorners;
    }

    public static double quadArea(List<Point> quad) {
        double area = 0.0;
        int n = quad.size();
        for(int i = 0 ; i < n ; i++){
            // Shoelace terms with wraparound; the square (0,0),(2,0),(2,2),(0,2) gives 0+4+4+0 =
            // 8, so area 4, and abs makes winding order irrelevant; an empty list gives 0.
            area+=(quad.get(i%n).x
                    *quad.get((i+1)%n).y-quad.get((i+1)%n).x
                    *quad.get(i%n).y);
        }
        return Math.abs(area/2);
    }

    public static List<Point> sortCornersOfPoly(List<Point> polyCorners) {
        Point CML = getPolygonMassCenter(polyCorners);
        List<Point> upperHalfPolyCrns = new ArrayList<>();
        List<Point> lowerHalfPolyCrns = new ArrayList<>();
        for(Point c : polyCorners) {
            // Points exactly on the mean y go to the lower half; each half must end up non-empty
            // or get(0) below throws IndexOutOfBoundsException.
            if (c.y < CML.y) {
                upperHalfPolyCrns.add(c);
            } else {
                lowerHalfPolyCrns.add(c);
            }
        }
        Collections.sort(upperHalfPolyCrns, new XAxisComparator());
        Collections.sort(lowerHalfPolyCrns, new XAxisComparator());

        // The leftmost and rightmost point of each sorted half become that side's corners; any
        // middle points are ignored.
        Point topLeft = upperHalfPolyCrns.get(0);
        Point topRight = upperHalfPolyCrns.get(upperHalfPolyCrns.size() - 1);
        Point bottomLeft = lowerHalfPolyCrns.get(0);
        Point bottomRight = lowerHalfPolyCrns.get(lowerHalfPolyCrns.size() - 1);

        return Arrays.asList(topLeft, topRight, bottomRight, bottomLeft);
    }

}
