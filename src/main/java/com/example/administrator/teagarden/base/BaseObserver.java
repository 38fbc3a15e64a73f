package com.example.administrator.teagarden.base;

import c.a.ai;
import c.a.b.f_2;

import com.blankj.utilcode.util.af;

/**
 * Subclasses only write onNext; errors are printed and handed to af.e, while subscribe and
 * complete do nothing.
 */
public abstract class BaseObserver<T> implements ai<T> {
    @Override
    public void onSubscribe(@f_2 c.a.c.c_2 d) {

    }

    @Override
    public void onError(@f_2 Throwable e) {
        e.printStackTrace();
        af.e(e);
    }

    @Override
    public void onComplete() {

    }
}
