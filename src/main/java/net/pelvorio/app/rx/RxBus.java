package net.pelvorio.app.rx;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

/**
 * An event bus built on an Rx subject
 */
public class RxBus {

    private static volatile RxBus instance;
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    /* Must use private so that the class cannot be instantiated */
    private RxBus() {
    }

    /* Using lazy loading and caching. iff needed. */
    public static RxBus getInstance() {
        // Double-checked locking. The volatile field keeps another thread from seeing a half-built
        // instance.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public static RxBus getDefault() {
        return getInstance();
    }

    /* Pass any event down to event listeners. */
    public void post(Object o) {
        subject.onNext(o);
        // 当执行onComplete()和onError():不执行onNext()方法
    }

    /* Get specific event type Observable */
    public <T> Observable<T> toObservable(final Class<T> type) {
        return subject.ofType(type);
    }

    /**
     * Only clears the cached reference. The old bus keeps its subscribers, and the next
     * getInstance builds a separate one.
     */
    public void reset() {
        instance = null;
    }

    public void clear() {
        reset();
    }
}
