package com.hs.shenglang.net.rx;

import android.content.Context;

import com.braritec.android.ui.utils.SSLoadingUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs an AppApi call on the io scheduler and hands its answer to the callback on the main
 * thread. The returned Disposable cancels the call; callers keep it in their CompositeDisposable.
 * The forms with a context show a loading view of the given type (SSLoadingUtils) from the call
 * until its answer, failure or cancel.
 */
public class RxUtils {

    public static <T> Disposable rx(Flowable<T> flowable, OnNextOnError<T> callback) {
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::reply, callback::fail);
    }

    public static <T> Disposable rx(Observable<T> observable, OnNextOnError<T> callback) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::reply, callback::fail);
    }

    public static <T> Disposable rx(Context context, int loadingType, Flowable<T> flowable, OnNextOnError<T> callback) {
        SSLoadingUtils.showLoading(context, loadingType);
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(SSLoadingUtils::hideLoading)
                .subscribe(callback::reply, callback::fail);
    }

    public static <T> Disposable rx(Context context, int loadingType, Observable<T> observable, OnNextOnError<T> callback) {
        SSLoadingUtils.showLoading(context, loadingType);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(SSLoadingUtils::hideLoading)
                .subscribe(callback::reply, callback::fail);
    }
}
