/*
 * Holds a mutable line segment with the geometry the Hough finders need. It gives the angle cosine
 * between two segments, the intersection of their infinite extensions, and a bounding-box test for
 * whether a point lies within the segment. extendTo moves one endpoint out to a given point.
 */
package com.solvavel.crop.dscan;

import org.opencv.core.Point;

public class OCVLine {
    public Point start, end;

    public OCVLine(Point start, Point end) {
        this.start = start;
        this.end = end;
    }

    public double cosine(OCVLine line) {
        return OCVLine.cosine(start, end, line.start, line.end);
    }
    public void extendTo(Point pnt) {

        // Moves start if the point lies left of it, else end if right of it, and only then
        // compares y; rounding ignores sub-pixel differences, and the given Point object is
        // stored, not copied.
        if(Math.round(pnt.x - start.x) < 0) {
            start = pnt; return;
        }
        if(Math.round(pnt.x - end.x) > 0)   {
            end = pnt; return;
        }

        if(Math.round(pnt.y - start.y) < 0)   {
            start = pnt; return;
        }
        if(Math.round(pnt.y - end.y) > 0)   {
            end = pnt; return;
        }
    }

    public Point getEnd() {
        return end;
    }

    public Point getStart() {
        return start;
    }

    public Point intersection(OCVLine line2) {
        return OCVLine.intersection(this, line2);
    }

    /**
     * Cosine of the angle between the vectors po-pn and pn1-po1.
     * A cosine of 0 indicates orthogonal vectors.
     */
    public static double cosine(Point po, Point pn, Point pn1, Point po1) {

        double pxo = po.x - pn.x, pyo = po.y - pn.y;
        double pxo1 = pn1.x - po1.x, pyo1 = pn1.y - po1.y;


        double dotV = pxo * pxo1 + pyo * pyo1;
        // A zero-length segment gives 0/0 = NaN, which fails the callers' < comparisons, so such
        // pairs are skipped.
        double sq1 = Math.sqrt((pxo1 * pxo1 + pyo1 * pyo1) * (pxo * pxo + pyo * pyo));
        return (dotV / sq1);

    }

    public static Point intersection(OCVLine line1, OCVLine line2) {

        double x1 = line1.getStart().x, x2 = line1.getEnd().x, y1 = line1.getStart().y, y2 = line1.getEnd().y;
        double x3 = line2.getStart().x, x4 = line2.getEnd().x, y3 = line2.getStart().y, y4 = line2.getEnd().y;

        double den = ((x1 - x2) * (y3 - y4)) - ((y1 - y2) * (x3 - x4));
        if (Math.abs(den) < Math.E) {
            // no intersection. Parallel or close
            return new Point(-1, -1);
        }
        Point pnt = new Point(0, 0);
        double t4 = x1 * y2 - y1 * x2;
        double t5 = x3 * y4 - y3 * x4;
        // Cramer's rule on the infinite lines: (0,0)-(10,0) and (5,-5)-(5,5) give den 100, t4 0,
        // t5 50, hence (5,0), even when a segment does not reach it.
        pnt.x = ((x3 - x4) * t4 - (x1 - x2) * t5) / den;
        pnt.y = (t4 * (y3 - y4) - (y1 - y2) * t5) / den;

        return pnt;

    }

    /**
     * Tests only the segment's bounding box, which suffices for points already on the infinite
     * line, such as intersection results.
     */
    public boolean isPointOnline(Point pnt) {
        if (pnt.x < Math.min(start.x, end.x))
            return false;
        if (pnt.x > Math.max(start.x, end.x))
            return false;

        if (pnt.y < Math.min(start.y, end.y))
            return false;
        if (pnt.y > Math.max(start.y, end.y))
            return false;

        return true;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("St=[")
                .append(start)
                .append(" end=")
                .append(end)
                .append(" ]")
                .toString();
    }
}
