package net.pelvorio.app.rx;

import b.a.d.g;
import b.a.l;
import b.a.n;
import b.a.q;
import b.a.r;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.exception.ApiException;

/**
 * RxJava 数据转换与线程调度
 */

public class RxSchedulers {

    private static <T> q<T> transformBeans(l<BaseBean<T>> upstream) {
        // Every response passes through toDataObservable before the thread switches below, so
        // errors from a failed response go through them too.
        return upstream.flatMap((g<BaseBean<T>, q<T>>)
                httpBaseBean -> toDataObservable(httpBaseBean))
                .observeOn(b.a.a.b.a_2.a())
                .subscribeOn(b.a.i.a_2.b());
    }

    // 数据解析
    public static <T> r<BaseBean<T>, T> transformer() {
        return upstream -> transformBeans(upstream);
    }

    private static <T> q<T> toDataObservable(final BaseBean<T> httpBaseBean) throws Exception {
        // A failed response becomes an ApiException carrying the server status and message, which
        // observers read as the error code.
        if (httpBaseBean.success()) {
            return l.create(emitter -> emitData(httpBaseBean, emitter));
        } else {
            return l.error(new ApiException(httpBaseBean.getStatus(), httpBaseBean.getMessage()));
        }
    }

    private static <T> void emitData(BaseBean<T> httpBaseBean, n<T> emitter) throws Exception {
        // Exceptions from getData are caught and handed to the emitter instead of being thrown out
        // of create.
        try {
            emitter.a(httpBaseBean.getData());
            emitter.a();
        } catch (Exception e) {
            emitter.a(e);
        }
    }
}
