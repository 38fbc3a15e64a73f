/*
 * Supplies a reusable ObservableTransformer, meant for compose. It moves the upstream subscription
 * onto the IO scheduler and delivers every emission on the Android main thread. It also chains in
 * a subscribe hook and a finally action, and both of them are empty.
 */
package com.example.administrator.teagarden.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulerUtils {
    private RxSchedulerUtils(){

    }
    /**
     * Each call returns a new transformer, typed to the stream it is applied to.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return schedule(upstream);
            }

            public Observable<T> schedule(Observable<T> upstream) {
                // In RxJava the subscribeOn nearest the source decides where the source runs, so
                // the source runs on io, while the later subscribeOn(mainThread) makes the
                // doOnSubscribe hook run on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                                onSubscribe(disposable);
                            }

                            // An empty hook that receives the Disposable on the main thread when a
                            // subscription starts.
                            public void onSubscribe(@NonNull Disposable disposable) throws Exception {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            // An empty action that runs once, after completion, an error or a
                            // dispose.
                            @Override
                            public void run() {
                            }
                        });
            }
        };
    }
}
