/*
 * Converts a BGR or RGBA image to one gray channel, choosing the cvtColor code from the declared
 * source type. A null or empty image, or any other SrcImageType, raises IllegalArgumentException
 * before any conversion.
 */
package com.solvavel.crop.dscan;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class GrayConverter {
    public Mat toGray(Mat src, SrcImageType imageType) {
        if(src == null || src.empty()) {
            throw new IllegalArgumentException("Image is null OR empty!");
        }
        int colorConversionCode = -1;
        switch (imageType){
            case BGR:
                colorConversionCode = Imgproc.COLOR_BGR2GRAY;
                break;

            case RGBA:
                colorConversionCode = Imgproc.COLOR_RGBA2GRAY;
                break;

            default:
                throw new IllegalArgumentException("imageType is not yet supported");
        }

        // Preallocated as 8-bit single channel at the source size, the form cvtColor produces for
        // both gray codes.
        Mat gray = new Mat(src.size(), CvType.CV_8UC1);
        Imgproc.cvtColor(src, gray, colorConversionCode);
        return gray;
    }

}
