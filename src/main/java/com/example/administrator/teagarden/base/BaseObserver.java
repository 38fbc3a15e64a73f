package com.example.administrator.teagarden.base;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import com.blankj.utilcode.util.LogUtils;

/**
 * Subclasses only write onNext; errors are printed and handed to LogUtils.e, while subscribe and
 * complete do nothing.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        LogUtils.e(e);
    }

    @Override
    public void onComplete() {

    }
}
