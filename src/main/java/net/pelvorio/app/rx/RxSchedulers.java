/*
 * Unwraps BaseBean server responses into their data payload and sets threading, with subscription
 * on the io scheduler and delivery on the Android main thread. The three public methods return
 * identical transformers built on transformBeans. Each bean is checked with success(): a
 * successful one emits its data and completes, and a failed one becomes an ApiException with its
 * status and message, which ExceptionHandler later maps to an error code.
 */
package net.pelvorio.app.rx;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.exception.ApiException;

/**
 * RxJava 数据转换与线程调度
 */

public class RxSchedulers {

    /**
     * flatMap comes before observeOn, so the unwrapping runs on the io thread and only the payload
     * or error moves to the main thread.
     */
    private static <T> ObservableSource<T> transformBeans(Observable<BaseBean<T>> upstream) {
        return upstream.flatMap((Function<BaseBean<T>, ObservableSource<T>>)
                httpBaseBean -> toDataObservable(httpBaseBean))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    // 数据解析
    public static <T> ObservableTransformer<BaseBean<T>, T> transformer() {
        return upstream -> transformBeans(upstream);
    }

    // Same as transformer()
    public static <T> ObservableTransformer<BaseBean<T>, T> applySchedulers() {
        return upstream -> transformBeans(upstream);
    }

    // Same as transformer()
    public static <T> ObservableTransformer<BaseBean<T>, T> applyIoMain() {
        return upstream -> transformBeans(upstream);
    }

    private static <T> ObservableSource<T> toDataObservable(final BaseBean<T> httpBaseBean) throws Exception {
        if (httpBaseBean.success()) {
            // Emission is deferred until subscription. RxJava 2 rejects a null payload, so it
            // reaches the observer as an error rather than an item.
            return Observable.create(emitter -> emitData(httpBaseBean, emitter));
        } else {
            return Observable.error(new ApiException(httpBaseBean.getStatus(), httpBaseBean.getMessage()));
        }
    }

    private static <T> void emitData(BaseBean<T> httpBaseBean, ObservableEmitter<T> emitter) throws Exception {
        try {
            emitter.onNext(httpBaseBean.getData());
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
