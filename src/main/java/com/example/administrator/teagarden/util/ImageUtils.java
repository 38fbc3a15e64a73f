package com.example.administrator.teagarden.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具类：bitmap转Base64, and the photos the forms pick from the gallery (check, load smaller, type, save).
 */
public class ImageUtils {
    /**
     * bitmap转为base64
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * base64转为bitmap
     * @param base64Data
     * @return
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Longest side, in pixels, of a photo the forms show and send. */
    private static final int MAX_SIDE = 1280;

    /** Whether the picked item decodes as a picture. */
    public static boolean isImageUri(Context context, Uri uri) {
        BitmapFactory.Options options = decodeBounds(context, uri);
        return options != null && options.outWidth > 0 && options.outHeight > 0;
    }

    /** The picked picture, read at a power-of-two fraction of its size so its longest side fits MAX_SIDE. */
    public static Bitmap loadCompressedBitmap(Context context, Uri uri) {
        BitmapFactory.Options options = decodeBounds(context, uri);
        if (options == null) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The bitmap scaled down so its longest side fits MAX_SIDE (the same bitmap when it does). */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Writes the bitmap to this path (its folders made), as PNG for a ".png" path, else as JPEG. */
    public static void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 90, out)) {
                throw new IOException("Could not encode bitmap to " + path);
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * The picture's type as a file suffix ("jpg", "png", "gif", "bmp", "webp"), read from the
     * file's first bytes, else its extension; "" when there is no file.
     */
    public static String getImageType(String path) {
        if (path == null) {
            return "";
        }
        byte[] head = new byte[12];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(head) >= 4) {
                if ((head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8) return "jpg";
                if ((head[0] & 0xFF) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') return "png";
                if (head[0] == 'G' && head[1] == 'I' && head[2] == 'F') return "gif";
                if (head[0] == 'B' && head[1] == 'M') return "bmp";
                if (head[0] == 'R' && head[1] == 'I' && head[8] == 'W' && head[9] == 'E') return "webp";
            }
        } catch (IOException e) {
            return "";
        }
        return FileUtils.getFileExtension(path).toLowerCase();
    }

    private static BitmapFactory.Options decodeBounds(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
            return options;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
