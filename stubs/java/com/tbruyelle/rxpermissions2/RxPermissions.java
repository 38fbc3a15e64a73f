// Stand-in for RxPermissions (not served here): written from this app's calls (SplashActivity,
// PrintActivity), not the library's code.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks Android for runtime permissions: on subscription, the permissions not yet granted are
 * requested through a fragment without a view added to the activity, and the Observable emits
 * once whether all of them are granted.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            if (allGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                requester().ask(permissions, emitter);
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private Requester requester() {
        FragmentManager manager = activity.getFragmentManager();
        Requester requester = (Requester) manager.findFragmentByTag(TAG);
        if (requester == null) {
            requester = new Requester();
            manager.beginTransaction().add(requester, TAG).commit();
            manager.executePendingTransactions();
        }
        return requester;
    }

    /** Holds the pending requests and hears their results. */
    public static class Requester extends Fragment {

        private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
        private int nextCode = 42;

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            int code = nextCode++;
            pending.put(code, emitter);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.get(requestCode);
            if (emitter == null) {
                return;
            }
            pending.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
