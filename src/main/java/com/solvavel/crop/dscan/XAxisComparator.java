/*
 * Orders points by ascending x, so sortCornersOfPoly can pick left and right corners.
 */
package com.solvavel.crop.dscan;

import java.util.Comparator;

import org.opencv.core.Point;

public class XAxisComparator implements Comparator<Point> {

    @Override
    public int compare(Point o1, Point o2) {
        return Double.compare(o1.x, o2.x);
    }
}
