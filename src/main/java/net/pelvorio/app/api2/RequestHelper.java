package net.pelvorio.app.api2;

import b.a.l;
import b.a.s;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.util.NetworkUtils;

/**
 * Runs an l off the calling thread and delivers its result through Callback2.
 */
public class RequestHelper {

    /**
     * A null callback is allowed and only drops the result. With no network, onError2 fires at
     * once on the calling thread and o is never subscribed, so no request is sent.
     */
    public static <T> void execute(l<T> o,final Callback2<T> callback){
        if (!NetworkUtils.isNetworkAvailable(BSApplication.getAppContext())) {
            if (callback != null){
                callback.onError2();
            }
        }else {
            // Subscribes on one scheduler and observes on another, so callback methods run on the
            // observeOn thread rather than the one that did the network work.
            o.subscribeOn(b.a.i.a_2.b())
                    .observeOn(b.a.a.b.a_2.a())
                    .subscribe(new s<T>() {
                        @Override
                        public void onError(Throwable e) {
                            // Every failure is reported the same way as having no network;
                            // onError2 carries no cause, so the stack trace is the only record of
                            // what went wrong.
                            e.printStackTrace();
                            if (callback != null){
                                callback.onError2();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(b.a.b.b_2 d) {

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
     * Result sink for execute; onError2 covers both no network and any error from the request.
     */
    public interface Callback2<T>{
        void onSuccess(T entity);
        void onError2();
    }
}
