// The phone's stand-in (tests and the start only): the camera, as Robolectric's ShadowCamera with
// what it sees. A preview frame asked for (setOneShotPreviewCallback) is the picture the phone was
// shown (Phone.showCamera), handed over once, as NV21 at the preview size, on the main thread.
package phone;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {

    /** The picture last handed to the app: each picture shown is seen once. */
    static Bitmap seen;

    @RealObject
    private Camera camera;
    private Camera.PreviewCallback oneShot;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Implementation
    @Override
    protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        super.setOneShotPreviewCallback(callback);
        oneShot = callback;
        if (callback != null) {
            handler.postDelayed(this::frame, 100);
        }
    }

    /** The next frame: the picture shown, if a new one is there, else another look later. */
    private void frame() {
        Camera.PreviewCallback callback = oneShot;
        if (callback == null || !isPreviewing() || isReleased()) {
            return;
        }
        Bitmap picture = Phone.cameraFrame;
        if (picture == null || picture == seen) {
            handler.postDelayed(this::frame, 100);
            return;
        }
        seen = picture;
        oneShot = null;
        Camera.Size size = camera.getParameters().getPreviewSize();
        callback.onPreviewFrame(nv21(picture, size.width, size.height), camera);
    }

    /** The picture fitted into width x height on white, as NV21 (grey: luminance, neutral colour). */
    static byte[] nv21(Bitmap picture, int width, int height) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.WHITE);
        float scale = Math.min((float) width / picture.getWidth(), (float) height / picture.getHeight());
        int w = Math.round(picture.getWidth() * scale), h = Math.round(picture.getHeight() * scale);
        canvas.drawBitmap(picture, null, new Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), null);
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[width * height * 3 / 2];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            data[i] = (byte) ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000);
        }
        java.util.Arrays.fill(data, width * height, data.length, (byte) 128);
        return data;
    }
}
