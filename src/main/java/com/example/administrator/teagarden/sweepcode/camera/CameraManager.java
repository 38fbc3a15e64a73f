package com.example.administrator.teagarden.sweepcode.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的摄像头: one for the app, made by init. It opens the back camera on the preview surface,
 * hands single preview frames to the decoder and switches the torch.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private Camera camera;
    private boolean previewing;
    private boolean flashLightOn;

    private CameraManager() {
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /** Opens the camera and shows its preview on the surface; the caller handles failures. */
    public void openCamera(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
        }
    }

    public void closeCamera() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            flashLightOn = false;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to the handler as message what: obj the frame (NV21), arg1 and
     * arg2 its width and height.
     */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera == null || !previewing) {
            return;
        }
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            private boolean delivered;

            @Override
            public void onPreviewFrame(byte[] data, Camera frameCamera) {
                if (delivered || data == null) {
                    return;
                }
                delivered = true;
                Camera.Size size = frameCamera.getParameters().getPreviewSize();
                handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
            }
        });
    }

    public void toggleFlashLight() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(flashLightOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        flashLightOn = !flashLightOn;
    }

    public boolean isFlashLightOn() {
        return flashLightOn;
    }
}
