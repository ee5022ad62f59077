package net.pelvorio.app.rx.subscriber;

import io.reactivex.Observer;

/**
 * 观察者的基类，相关业务类可以去继承
 * 并且实现里面的onSubscribe(),onError(),onComplete等方法
 */

public abstract class AbstractObserver<T> implements Observer<T> {
}
