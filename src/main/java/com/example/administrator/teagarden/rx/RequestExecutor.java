/*
 * Subscribes an observer to a request stream, with the work and its disposal on the IO scheduler
 * and the values, errors and completion delivered on the Android main thread, so observers may
 * update views.
 */
package com.example.administrator.teagarden.rx;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RequestExecutor {
    public static  void execute(Observer observer,Observable observable){
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
