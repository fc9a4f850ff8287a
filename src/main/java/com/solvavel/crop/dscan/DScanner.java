/*
 * Wraps one loaded image for document scanning: detectDocEdges finds the document outline, and
 * crop warps the image so that outline fills an upright rectangle. Detection first runs Gaussian
 * preprocessing with the Hough-plus-contour finder. If that finds nothing, it runs median-blur
 * preprocessing with the multi-threshold finder, and as a last resort it returns a padded
 * full-image rectangle. The static helpers adjust colour, contrast, saturation, size and rotation
 * of any Mat and return new Mats. srcImage holds native memory that close releases, so crop and
 * detectDocEdges must run before close.
 */
package com.solvavel.crop.dscan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class DScanner {
    /**
     * Inset in pixels of the fallback rectangle built by detectDocEdges.
     */
    public static final int RECT_PADDING = 20;
    public Mat srcImage = null;
    public SrcImageType imageType = SrcImageType.BGR;

    public DScanner(String fileName) {
        // imread decodes to BGR channel order and returns an empty Mat, not null, when the file
        // cannot be read.
        srcImage = Imgcodecs.imread(fileName);
        imageType = SrcImageType.BGR;
    }

    public DScanner(Mat mat, SrcImageType imageTypeParam) {
        // Cloned so the caller may release or reuse its own Mat; imageTypeParam must match this
        // Mat's channel order, because the gray and HSV conversions choose their codes from it.
        srcImage = mat.clone();
        imageType = imageTypeParam;
    }

    /**
     * Equalizes the histogram of each channel independently and merges them back; equalizeHist
     * needs 8-bit planes, and stretching channels separately can change the colour balance.
     */
    public static Mat autoColor(Mat src) {
        Mat image = src.clone();

        final List<Mat> channels = new ArrayList<>();
        Core.split(image, channels);
        // split copies each plane into its own Mat, so the clone can be released here.
        image.release();
        System.out.println("Split into "+channels.size() +" colors");
        for (int ch = 0; ch < channels.size(); ch++)
            Imgproc.equalizeHist(channels.get(ch), channels.get(ch));

        Mat dst = new Mat();
        Core.merge(channels, dst);
        for(Mat ch: channels)
            ch.release();
        return dst;
    }

    public static Mat blackAndWhite(Mat img, SrcImageType imageType) {
        GrayConverter grayConverter = new GrayConverter();
        return grayConverter.toGray(img, imageType);
    }

    public static Mat contrastAndBrighten(Mat src, int contrast, int brightness) {
        Mat dst = new Mat();
        final int SCALE_RANGE_MIN = 50;
        // Both inputs are centred on 50: contrast 50 with brightness 50 leaves pixels unchanged,
        // contrast 100 doubles each value and brightness 70 adds 20; convertTo with type -1 keeps
        // the depth and saturates to its range.
        double scale = contrast / (double) SCALE_RANGE_MIN;
        int brightScale = brightness - SCALE_RANGE_MIN;

        src.convertTo(dst, -1, scale, brightScale);
        return dst;
    }

    public static Mat resizeImage(Mat src, int width, int height) {

        Mat dst = new Mat();

        Imgproc.resize(src, dst, new Size(width, height));
        return dst;
    }

    public static Mat rotate(Mat mat, Rotation rotation) {
        Mat output = null;
        if (rotation == Rotation.ROTATE_180 || rotation == Rotation.ROTATE_0) {
            output = mat.clone();
        } else {

            // A quarter turn transposes first, which swaps width and height, then flips: flipCode
            // 1 mirrors left-right for a clockwise turn, flipCode 0 mirrors top-bottom for a
            // counterclockwise one; 0 and 180 start from a clone so the input is never altered.
            output = mat.t();
        }
        switch (rotation) {
            case ROTATE_0:
                break;

            case ROTATE_180:
                Core.flip(output, output, -1); // 180 degree
                break;

            case ROTATE_270:
                Core.flip(output, output, 0);
                break;

            case ROTATE_90:
                Core.flip(output, output, 1);
                break;
        }
        return output;
    }

    public static Mat saturateImage(Mat image, SrcImageType imageType, int saturate) {
        Mat dst = new Mat();
        int numOfChannels = image.channels();

        final int SATURATION_SCALE_RANGE_MIN = 100;
        // The offset added to saturation is 100 - saturate, so saturate 100 changes nothing, 80
        // adds 20 and 120 subtracts 20; with 8-bit data convertTo clamps results to 0..255.
        int scale = SATURATION_SCALE_RANGE_MIN - saturate;
        if (numOfChannels > 1) {
            // Colour images go through HSV so only the S plane (index 1) changes; RGBA input uses
            // the RGB codes and every other type is treated as BGR.
            int code = Imgproc.COLOR_BGR2HSV;
            if (imageType == SrcImageType.RGBA) {
                code = Imgproc.COLOR_RGB2HSV;
            }

            Mat hsv = new Mat();
            Imgproc.cvtColor(image, hsv, code);

            List<Mat> channels1 = new ArrayList<>();
            Core.split(hsv, channels1);

            Mat saturation = new Mat();
            //add value to all pixels of Saturation plane
            channels1.get(1).convertTo(saturation, -1, 1.0, scale);
            channels1.get(1).release();
            channels1.set(1, saturation);

            Mat mergedRGB = new Mat();
            Core.merge(channels1, mergedRGB);

            if (imageType == SrcImageType.RGBA) {

                Imgproc.cvtColor(mergedRGB, dst, Imgproc.COLOR_HSV2RGB);
            } else {
                Imgproc.cvtColor(mergedRGB, dst, Imgproc.COLOR_HSV2BGR);
            }
            mergedRGB.release();
            hsv.release();
            for (Mat mat : channels1)
                mat.release();

        } else {
            // A single-channel image has no saturation plane, so the same offset shifts its
            // intensity instead.
            image.convertTo(dst, -1, 1.0, scale);
        }
        return dst;
    }

    /**
     * After this srcImage is null and crop or detectDocEdges would throw, so call it last.
     */
    public void close() {
        srcImage.release();
        srcImage = null;
    }

    public Mat crop(List<Point> vertices) {
        // deskew pairs the vertices by position with the top-left, top-right, bottom-right,
        // bottom-left targets, so their order matters.
        vertices = QuadUtil.sortCornersOfPoly(vertices);
        Mat croppedImg = deskew(srcImage, vertices);
        return croppedImg;
    }

    /**
     * Needs exactly four vertices, since getPerspectiveTransform maps four point pairs.
     */
    public Mat deskew(Mat src, List<Point> vertices) {
        double w = src.width();
        double h = src.height();

        dumpPoints(vertices);

        Point[] pts = new Point[vertices.size()];
        vertices.toArray(pts);

        Mat srcDeskew = new MatOfPoint2f(pts);

        MatOfPoint boundPts = new MatOfPoint(pts);
        Rect originRect = Imgproc.boundingRect(boundPts);
        boundPts.release();

        // Scales the vertices' axis-aligned bounding box to fit the source image at its own
        // aspect: a 1000x800 image and a 400x600 box give min(800/600, 1000/400) = 1.33, so the
        // output is about 533x800.
        double scale = Math.min(h/(double)originRect.height, w /(double) originRect.width);
        double wDest = scale * ((double) originRect.width);
        double hDest = scale * ((double) originRect.height);

        Point[] dstPts = new Point[4]; //TL, TR, BR, BL
        dstPts[0] = new Point(0, 0);
        dstPts[1] = new Point(wDest, 0);
        dstPts[2] = new Point(wDest, hDest);
        dstPts[3] = new Point(0, hDest);

        Mat dstDeskew = new MatOfPoint2f(dstPts);

        Mat deskewMatrix = Imgproc.getPerspectiveTransform(srcDeskew, dstDeskew);

        Mat deskewImage = new Mat();
        Imgproc.warpPerspective(src, deskewImage, deskewMatrix, new Size(wDest, hDest));

        srcDeskew.release();
        dstDeskew.release();
        deskewMatrix.release();

        return deskewImage;
    }

    public List<Point> detectDocEdges() {
        // Each preprocessing pass is given srcImage, so the fallback starts from the same source
        // rather than the first pass's result.
        Mat prepImg = new ScanPreProcessorGaussian().preProcess(srcImage, imageType);
        List<List<Point>> quads =  new HoughContourCombinedFinder(false).findCandidateQuads(prepImg, null);
        if(quads == null || quads.size() == 0) {
            prepImg.release();
            // Runs only when the first pass yields no candidates; the first preprocessed Mat is
            // released before being replaced.
            prepImg = new ScanPreProcessorMedianBlur().preProcess(srcImage, imageType);
            quads =  new MultiThresholdQuadFinder().findCandidateQuads(prepImg, null);
        }
        prepImg.release();

        List<Point> maxArea = new ArrayList<>();

        if(quads == null || quads.size() == 0) {
            // With no candidates at all, a rectangle inset RECT_PADDING pixels from every edge is
            // used, e.g. (20,20), (620,20), (620,460), (20,460) for 640x480, so callers still get
            // four points.
            maxArea.addAll(Arrays.asList(new Point(RECT_PADDING, RECT_PADDING),
                    new Point(srcImage.width() - RECT_PADDING, RECT_PADDING),
                    new Point(srcImage.width() - RECT_PADDING, srcImage.height() - RECT_PADDING),
                    new Point(RECT_PADDING, srcImage.height() - RECT_PADDING)
            ));

        } else {
            maxArea = QuadUtil.biggestQuad(quads);
        }

        return maxArea;
    }

    public void dumpPoints(List<Point> vertices) {
        System.out.println("Deskewing vertices are...");
        for(Point pt: vertices) {
            System.out.println(pt);
        }
    }

    /**
     * Returns the live Mat, not a copy, so releasing it ends this scanner's image.
     */
    public Mat getSrcImage() {
        return srcImage;
    }

    public enum Rotation {
        ROTATE_0,
        ROTATE_90,
        ROTATE_180,
        ROTATE_270,
    }
}
