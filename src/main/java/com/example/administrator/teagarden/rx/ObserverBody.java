/*
 * Adapts an RxJava Observer to a ResultCallback: each emitted value goes to onSuccess, and an
 * error is logged and passed to onError. Subscription and completion are only logged, so the
 * callback hears nothing when the stream completes without a value.
 */
package com.example.administrator.teagarden.rx;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.example.administrator.teagarden.api.callback.ResultCallback;

public class ObserverBody<T> implements Observer<T> {
    private static final String TAG = "ObserverBody" ;

    private ResultCallback callback;
    private Context context;
    public ObserverBody(Context context, ResultCallback callback){
        this.callback = callback;
        this.context = context;
    }
    @Override
    public void onSubscribe(Disposable d) {
        Log.d(TAG, "onSubscribe: ") ;
    }

    @Override
    public void onNext(T value) {
        callback.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: ",e );
        callback.onError(e);
    }

    @Override
    public void onComplete() {
        Log.d(TAG, "onComplete: ");
    }
}
