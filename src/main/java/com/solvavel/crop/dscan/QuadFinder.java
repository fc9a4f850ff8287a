/*
 * Contract for detectors returning candidate polygons, as point lists, from an image.
 */
package com.solvavel.crop.dscan;

import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.Point;

public interface QuadFinder {
    List<List<Point>> findCandidateQuads(Mat mat, String imageName);

}
