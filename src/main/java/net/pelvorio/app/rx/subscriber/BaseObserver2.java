package net.pelvorio.app.rx.subscriber;

import b.a.s;

/**
 * 观察者的基类，相关业务类可以去继承
 * 并且实现里面的onSubscribe(),onError(),onComplete等方法
 */

public abstract class BaseObserver2<T> implements s<T> {
}
