/*
 * Strategy for turning a source image into one Mat prepared for document edge detection.
 */
package com.solvavel.crop.dscan;

import org.opencv.core.Mat;

public interface ScanPreProcessor {
    public Mat preProcess(Mat srcImg, SrcImageType imgType);
}
