package net.pelvorio.app.api2;

import io.reactivex.Observable;
import io.reactivex.Observer;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.util.NetworkUtils;

/**
 * Runs an l off the calling thread and delivers its result through Callback.
 */
public class RequestHelper {

    /**
     * A null callback is allowed and only drops the result. With no network, onError fires at
     * once on the calling thread and o is never subscribed, so no request is sent.
     */
    public static <T> void execute(Observable<T> o,final Callback<T> callback){
        if (!NetworkUtils.isNetworkAvailable(BSApplication.getAppContext())) {
            if (callback != null){
                callback.onError();
            }
        }else {
            // Subscribes on one scheduler and observes on another, so callback methods run on the
            // observeOn thread rather than the one that did the network work.
            o.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<T>() {
                        @Override
                        public void onError(Throwable e) {
                            // Every failure is reported the same way as having no network;
                            // onError carries no cause, so the stack trace is the only record of
                            // what went wrong.
                            e.printStackTrace();
                            if (callback != null){
                                callback.onError();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        // onSuccess runs once for each emitted item; a source that completes
                        // without emitting calls neither callback method.
                        @Override
                        public void onNext(T t) {
                            if (callback != null){
                                callback.onSuccess(t);
                            }
                        }
                    });
        }
    }

    /**
     * Result sink for execute; onError covers both no network and any error from the request.
     */
    public interface Callback<T>{
        void onSuccess(T entity);
        void onError();
    }
}
