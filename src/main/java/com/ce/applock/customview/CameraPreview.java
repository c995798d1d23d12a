/*
 * Holds the front camera open and previewing only while this view's drawing surface exists. The
 * holder callback registered in the constructor opens and starts the camera when the surface is
 * created, and stops and releases it when the surface is destroyed, setting the public camera
 * field back to null.
 */
package com.ce.applock.customview;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Preview of the front camera, open while the surface exists, so that a picture can be taken.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;

    public CameraPreview(Context context) {
        super(context);
        // Without this registration the surface callbacks never fire and the camera is never
        // opened.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // If opening or starting the preview throws, the error is only printed, so camera may
            // stay null or hold a camera that is not previewing.
            camera = Camera.open(getFrontCameraId());
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Returns the index of the first front-facing camera, e.g. back at 0 and front at 1 gives 1;
     * with no front camera it falls back to 0.
     */
    private static int getFrontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }
}
