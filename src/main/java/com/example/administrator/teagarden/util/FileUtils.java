package com.example.administrator.teagarden.util;

import android.os.Environment;

import java.io.File;

/**
 * File helpers of the upload and photo code.
 */
public class FileUtils {

    /**
     * The directory of that name on the external storage (not created here).
     */
    public static File getExternalDirectory(String name) {
        return new File(Environment.getExternalStorageDirectory(), name);
    }

    /**
     * The extension after the last dot of a path ("a/b.jpg" gives "jpg"), or "" when it has none.
     */
    public static String getFileExtension(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileExtension(path);
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
