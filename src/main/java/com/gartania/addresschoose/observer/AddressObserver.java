package com.gartania.addresschoose.observer;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.gartania.addresschoose.util.ToastUtil;

/**
 * Base observer that handles errors by showing a short toast and hands each reply to handle,
 * which subclasses override to use the data.
 */
public class AddressObserver<T> implements Observer<T> {

    private Context context;

    /**
     * Protected, so it is used only through subclasses, often anonymous ones.
     */
    protected AddressObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        handle(t);
    }

    /**
     * Receives each reply; subclasses override it to use the data.
     */
    public void handle(T t) {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showShortToast(context, "地址数据获取失败");
    }

    @Override
    public void onComplete() {

    }
}
