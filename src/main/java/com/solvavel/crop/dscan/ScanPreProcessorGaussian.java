/*
 * Turns an image into a thickened edge map: inherited toGray, 3x3 Gaussian blur, adaptive mean
 * threshold, inversion, Canny and dilation.
 */
package com.solvavel.crop.dscan;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class ScanPreProcessorGaussian extends GrayConverter implements ScanPreProcessor {

    @Override
    public Mat preProcess(Mat srcImg, SrcImageType imgType) {
        Mat grayImg_1 = this.toGray(srcImg, imgType);
        Mat dst = new Mat(srcImg.size(), CvType.CV_8UC1);
        Imgproc.GaussianBlur(grayImg_1, dst, new Size(3, 3), 0);
        Imgproc.adaptiveThreshold(dst, dst, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C,Imgproc.THRESH_BINARY,75,10);
        // Inversion makes dark lines and text the white foreground that Canny and dilate act on.
        Core.bitwise_not(dst, dst);
        Imgproc.Canny(dst, dst, 79, 85);
        // An empty kernel makes OpenCV use its default 3x3 rectangle, widening edges to close
        // small gaps.
        Mat dilateKnl = new Mat();
        Imgproc.dilate(dst, dst, dilateKnl);
        // Only the grey intermediate is freed; the caller owns the returned Mat.
        grayImg_1.release();
        return dst;
    }

}
