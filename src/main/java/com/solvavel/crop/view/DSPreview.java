/*
 * The constructor registers as the SurfaceView's callback. surfaceCreated attaches the camera, and
 * surfaceChanged stops the preview, sets the best size, reattaches the display and restarts it.
 * surfaceDestroyed stops the preview. setCamera may come before or after the surface exists;
 * whichever comes second connects camera and surface.
 */
package com.solvavel.crop.view;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

/**
 * Camera preview for the take picture screen: shows the camera's frames on the layout's
 * SurfaceView. setCamera(camera) attaches a camera (null detaches it); the preview size is the
 * camera's supported size closest to the surface's aspect ratio and height.
 */
public class DSPreview extends ViewGroup implements SurfaceHolder.Callback {

    public static final String TAG = "com.solvavel.crop:DSPreview";

    public SurfaceView mSurfaceView;
    public SurfaceHolder mHolder;
    public Camera mCamera;

    public DSPreview(Context context, SurfaceView sv) {
        super(context);
        mSurfaceView = sv;
        mHolder = mSurfaceView.getHolder();
        mHolder.addCallback(this);
        // Push buffers are needed for a camera preview on older Android versions; later versions
        // ignore this setting.
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void setCamera(Camera camera) {
        mCamera = camera;
        // Before the surface is valid, only the field is set and surfaceCreated does the attaching
        // later.
        if (mCamera != null && mHolder.getSurface() != null && mHolder.getSurface().isValid()) {
            try {
                mCamera.setPreviewDisplay(mHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes the parent's size for an exact spec and stays within its limit for an
        // at-most spec.
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * No children are placed; the preview surface is the SurfaceView passed in, which its own
     * parent lays out.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (mCamera != null) {
                mCamera.setPreviewDisplay(holder);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (mCamera == null) {
            return;
        }
        // The preview is stopped first so the camera accepts the new preview size.
        mCamera.stopPreview();
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size size = getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), w, h);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            mCamera.setParameters(parameters);
        }
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    /**
     * The size whose aspect ratio is within 0.1 of w/h and whose height is closest to h; if none
     * is that close, the size whose height is closest to h.
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        // A zero height would make the target ratio infinite; returning null leaves the camera's
        // preview size unchanged.
        if (sizes == null || h == 0) {
            return null;
        }
        double targetRatio = (double) w / h;
        Camera.Size optimal = null;
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            // Example: a 1920x1080 surface has ratio 1.778. 640x480 (1.333) is skipped, and
            // 1280x720 (1.778) passes with a height difference of 360.
            if (Math.abs(ratio - targetRatio) > 0.1) {
                continue;
            }
            if (Math.abs(size.height - h) < minDiff) {
                optimal = size;
                minDiff = Math.abs(size.height - h);
            }
        }
        // When no size is within 0.1 of the ratio, minDiff is still MAX_VALUE, so this pass
        // chooses purely by closest height.
        if (optimal == null) {
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - h) < minDiff) {
                    optimal = size;
                    minDiff = Math.abs(size.height - h);
                }
            }
        }
        return optimal;
    }
}
