package com.example.administrator.teagarden.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file behind a picked item: a file Uri's own path, or the file the media store keeps for a
 * content Uri; null when there is none.
 */
public class UriUtil {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column[0]));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getFilePath(Context context, Uri uri) {
        return getPath(context, uri);
    }
}
