/*
 * Gathers contour-based quad candidates from eleven binarized versions of one gray image. Level 0
 * is a Canny edge map dilated once, and levels 1 to 10 are binary thresholds of the input at
 * rising cut-offs. All candidates are concatenated, so an outline found at several levels appears
 * several times.
 */
package com.solvavel.crop.dscan;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.imgproc.Imgproc;

public class MultiThresholdQuadFinder implements QuadFinder{
    @Override
    public List<List<Point>> findCandidateQuads(Mat image, String imageName) {

        QuadFinderContourMethod qfcm = new QuadFinderContourMethod();
        List<List<Point>> allCandidates = new ArrayList<>();
        Mat pp =  image.clone();
        final int LVL = 11;
        for(int l=0;l<LVL;l++) {
            if(l==0) {
                Mat edges = new Mat();

                Imgproc.Canny(pp, pp, 10, 20);
                // An empty kernel means the default 3x3 element, thickening the thin Canny edges.
                Imgproc.dilate(pp, pp, edges, new Point(-1, -1), 1);
                edges.release();
            }else{
                // Integer arithmetic: l=1 gives 46 and l=10 gives 255. Each level thresholds the
                // original input, not the previous level's output.
                double th = 255*(l+1)/LVL;
                // Type 0 is THRESH_BINARY: pixels above th become 255, all others 0.
                Imgproc.threshold(image, pp, th, 255,0);
            }
            List<List<Point>> cands =  qfcm.findCandidateQuads(pp, null);
            System.out.println(new StringBuilder().append(" For l=").append(l).append(" found ").append((cands == null ? 0 : cands.size())).append(" rects").toString());
            if(cands != null)
                allCandidates.addAll(cands);
        }
        pp.release();

        System.out.println(new Date()+" End of PreProcessing and found "+allCandidates.size()+ " possible candidates" );

        return allCandidates;
    }
}
