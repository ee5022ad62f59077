/*
 * A retryWhen handler that turns each upstream error into either a delay timer, which triggers a
 * resubscription, or the original error, which ends the stream. The retry counter lives on the
 * instance and nothing here resets it, so one instance counts retries across every stream it is
 * attached to.
 */
package net.pelvorio.app.rx;

import android.util.Log;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

/**
 * 可重试操作
 */

public class RetryWhenFunc implements Function {
    public final String TAG = getClass().getSimpleName();
    private final int maxRetries;//重试最大次数
    private final int delaySeconds;//每次重试间隔时间
    private int retryCount;//重试计数器

    public RetryWhenFunc(int maxRetries, int delaySeconds) {
        this.maxRetries = maxRetries;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Raw Function entry point that expects the error Observable supplied by retryWhen and
        // casts it unchecked.
        return (ObservableSource) retryOnError((Observable<Throwable>) o);
    }

    public ObservableSource<?> retryOnError(Observable<Throwable> observable) throws Exception {
        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                return handleError(throwable);
            }

            public ObservableSource<?> handleError(Throwable throwable) throws Exception {
                // The pre-increment counts this attempt first. With maxRetries 3, errors 1 to 3
                // each wait delaySeconds and retry, and the 4th error is passed on.
                if (++retryCount <= maxRetries) {//重试次数未达到最大时
                    Log.d(TAG, "Observable get error, it will try after " + delaySeconds + " second, retry count " + retryCount);
                    return Observable.timer(delaySeconds, TimeUnit.SECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
