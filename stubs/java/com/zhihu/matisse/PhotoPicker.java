// Stand-in for the photo picker library's launcher (not served here): written from this app's
// calls, not the library's code. The picking screen is
// com.zhihu.matisse.PhotoPickerActivity; its result carries the chosen files' paths as the
// String ArrayList extra "returnPath".
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {

    /** Picks up to maxCount pictures in all, alreadySelected of which the caller already holds. */
    public static void pick(Activity activity, int maxCount, int requestCode, int alreadySelected) {
        start(activity, maxCount - alreadySelected, requestCode);
    }

    /** Picks one picture, or any number when single is false. */
    public static void pick(Activity activity, boolean single, int requestCode) {
        start(activity, single ? 1 : Integer.MAX_VALUE, requestCode);
    }

    private static void start(Activity activity, int max, int requestCode) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(PhotoPickerActivity.EXTRA_MAX, Math.max(0, max));
        activity.startActivityForResult(intent, requestCode);
    }
}
