/*
 * Renders a string as a QR code Bitmap with ZXing. Hints are built from an optional charset, error
 * correction and margin, QRCodeWriter produces a BitMatrix, and each cell is copied into an ARGB
 * pixel array that fills the bitmap. The short overload supplies common defaults.
 */
package com.example.administrator.teagarden.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Hashtable;

public class QrCodeUtils {

    @Nullable
    public static Bitmap createQrCode(String urlStr, int QR_WIDTH, int QR_HEIGHT) {
        // The defaults are UTF-8, error correction level H, margin 2, and black cells on white.
        return createQrCode(urlStr, QR_WIDTH, QR_HEIGHT, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }
    /**
     * 将字符生成一个二位码的图片
     * @param QR_WIDTH
     * @param QR_HEIGHT
     */
    @Nullable
    public static Bitmap createQrCode(String urlStr, int QR_WIDTH, int QR_HEIGHT,
                                      @Nullable String character_set, @Nullable String error_correction,
                                      @Nullable String margin, @ColorInt int black, @ColorInt int white) {

        if (TextUtils.isEmpty(urlStr)) {
            return null;
        }
        // Negative sizes return null before ZXing is called.
        if (QR_WIDTH < 0 || QR_HEIGHT < 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // 图像数据转换，使用了矩阵转换
            if (!TextUtils.isEmpty(character_set)) {
                // Each hint is added only when non-empty, so passing null leaves ZXing's own
                // default for that setting.
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            com.google.zxing.common.BitMatrix bitMatrix = null;
            bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(urlStr,
                    com.google.zxing.BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Row-major index: with QR_WIDTH 200, the pixel at x 3, y 2 goes to
                        // 2*200+3 = 403, which matches the stride given to setPixels.
                        pixels[y * QR_WIDTH + x] = black;
                    } else {
                        pixels[y * QR_WIDTH + x] = white;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure is printed and returned as null; other exceptions are not caught
            // here and reach the caller.
            e.printStackTrace();
            return null;
        }
    }

}
