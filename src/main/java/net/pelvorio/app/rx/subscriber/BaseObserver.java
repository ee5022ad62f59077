/*
 * Base observer that hands each item to handleResult and reports errors through an
 * ExceptionHandler created per instance from the given context. On error the mapped message is
 * toasted, and code 31004 also starts the login activity. onSubscribe and onComplete do nothing,
 * so subclasses such as ApiObserver add loading-state handling.
 */
package net.pelvorio.app.rx.subscriber;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.reactivex.disposables.Disposable;

import net.pelvorio.app.exception.ErrorInfo;
import net.pelvorio.app.rx.ExceptionHandler;
import net.pelvorio.app.ui.activity.LoginActivity;

/**
 * 对Throwable的异常处理
 * ErrorHandlerSubscriber
 */

public abstract class BaseObserver<T> extends AbstractObserver<T> {
	/* 公共部分的处理 */
	protected Context context;
	protected ExceptionHandler exceptionHandler = null;

	public BaseObserver(Context context) {
		this.context = context;
		exceptionHandler = new ExceptionHandler(this.context);
	}

	@Override
	public void onSubscribe(Disposable disposable) {}

	/**
	 * Hands each item to handleResult; subclasses override either one.
	 */
	@Override
	public void onNext(T t) {
		handleResult(t);
	}

	public void handleResult(T t) {
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onError(Throwable e) {
		ErrorInfo errorInfo = exceptionHandler.handleException(e);
		if (errorInfo == null) {
			e.printStackTrace();
			Log.d("ErrorHandlerSubscriber", e.getMessage());
		} else {
			exceptionHandler.showError(errorInfo);
			//token 过期
            if(errorInfo.getCode() == 31004) {
				redirectToLogin();
			}
		}
	}

	private void redirectToLogin() {
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}
}
