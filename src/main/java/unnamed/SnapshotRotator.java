/*
 * Task that rotates a captured semi-planar YUV frame (a full luma plane followed by interleaved
 * chroma pairs) by a right-angle multiple, wraps it in a YuvImage and posts it to the camera
 * view's callback worker. It copies its fields into locals and only replaces the data array when
 * the rotation is nonzero. Clearing the engine's snapshot-in-progress flag is its final step.
 */
package unnamed;

import android.graphics.YuvImage;

import com.otaliastudios.cameraview.CameraView;

public class SnapshotRotator implements Runnable {
    public final SnapshotRequest cameraView;
    public final byte[] data;
    public final int width;
    public final int height;
    public final int rotation;
    public final int format;
    public final int strideY;
    public final int strideUV;
    public final boolean fromDraw;
    public final boolean includeExif;

    public SnapshotRotator(SnapshotRequest cameraView, byte[] data, int width, int height, int rotation, int format, int strideY, int strideUV, boolean fromDraw, boolean includeExif) {
        this.cameraView = cameraView;
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
        this.strideY = strideY;
        this.strideUV = strideUV;
        this.fromDraw = fromDraw;
        this.includeExif = includeExif;
    }

    @Override
    public void run() {
        CameraEngine.LOG.log("captureSnapshot: rotating.");

        byte[] data = this.data;
        int width = this.width;
        int height = this.height;
        int rotation = this.rotation;

        if (rotation != 0) {
            // Only 90, 180 and 270 get past this check, since 0 skips the block; for example, 45
            // or 360 throws.
            if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
                throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
            }

            byte[] output = new byte[data.length];
            int frameSize = width * height;
            // swap transposes the axes for 90 and 270, xflip is set for 90 and 180 (270 % 270 is
            // 0), and yflip is set for 180 and 270; for example, 90 maps pixel (i, j) to (height -
            // j - 1, i).
            boolean swap = rotation % 180 != 0;
            boolean xflip = rotation % 270 != 0;
            boolean yflip = rotation >= 180;
            for (int j = 0; j < height; j++) {
                for (int i = 0; i < width; i++) {
                    int yIn = j * width + i;
                    // Each 2x2 luma block shares one chroma pair stored after the Y plane at row
                    // j/2 and the even column, so the pair is rewritten once per pixel and the
                    // last write wins.
                    int uIn = frameSize + (j >> 1) * width + (i & ~1);
                    int vIn = uIn + 1;
                    int wOut = swap ? height : width;
                    int hOut = swap ? width : height;
                    int iSwapped = swap ? j : i;
                    int jSwapped = swap ? i : j;
                    int iOut = xflip ? wOut - iSwapped - 1 : iSwapped;
                    int jOut = yflip ? hOut - jSwapped - 1 : jSwapped;
                    int yOut = jOut * wOut + iOut;
                    int uOut = frameSize + (jOut >> 1) * wOut + (iOut & ~1);
                    int vOut = uOut + 1;
                    output[yOut] = (byte) (0xff & data[yIn]);
                    output[uOut] = (byte) (0xff & data[uIn]);
                    output[vOut] = (byte) (0xff & data[vIn]);
                }
            }

            data = output;
        }

        CameraEngine.LOG.log("captureSnapshot: rotated.");
        final YuvImage yuv = new YuvImage(
                data,
                this.format,
                strideY,
                strideUV,
                null);

        boolean fromDraw = this.fromDraw;
        boolean includeExif = this.includeExif;
        CameraView.a callback = (CameraView.a) cameraView.recorder.engine.callback;
        callback.a.b("processSnapshot");
        CallbackWorker worker = CameraView.k(callback.this$0);
        SnapshotCallbackTask task = new SnapshotCallbackTask(callback, fromDraw, yuv);
        worker.handler.post(task);

        // The flag is cleared after posting, while the delivery task may still be waiting on the
        // worker.
        cameraView.recorder.engine.snapshotInProgress = false;
    }
}
