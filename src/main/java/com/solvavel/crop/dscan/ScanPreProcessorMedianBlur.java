/*
 * Produces a grey copy of the source smoothed in place by a 9-pixel median blur, which removes
 * speckle while keeping edges; the caller owns the result.
 */
package com.solvavel.crop.dscan;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class ScanPreProcessorMedianBlur extends GrayConverter implements ScanPreProcessor {

    @Override
    public Mat preProcess(Mat srcImg, SrcImageType imgType) {
        Mat grayImg = this.toGray(srcImg,imgType);
        Imgproc.medianBlur(grayImg, grayImg, 9);
        return grayImg;
    }

}
