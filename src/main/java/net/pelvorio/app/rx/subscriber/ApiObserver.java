/*
 * Observer for API calls that drives a view's loading dialog and turns failures into user
 * feedback. The dialog is shown on subscribe and dismissed on complete or error. On error the view
 * also receives the mapped message with a fixed image resource, and a toast is shown. An
 * ApiException with code 31004 also finishes the top activity, removes the stored session keys and
 * opens the login screen. Items arrive through the onNext and handleResult inherited from
 * BaseObserver.
 */
package net.pelvorio.app.rx.subscriber;

import android.content.Context;
import android.content.Intent;

import io.reactivex.disposables.Disposable;

import net.pelvorio.app.R;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.exception.ErrorInfo;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.ui.BaseView;
import net.pelvorio.app.ui.activity.LoginActivity;

/**
 * 对ApiException的异常处理
 * Observer
 */

public abstract class ApiObserver<T> extends BaseObserver<T> {
	private BaseView view;

	public ApiObserver(Context context, BaseView view) {
		super(context);
		this.view = view;
	}

	@Override
	public void onSubscribe(Disposable disposable) {
		// redirectToLogin always returns true, so view.showLoadingDialog runs on every subscription.
		boolean loginRedirecting = redirectToLogin();
		if (loginRedirecting) {
			view.showLoadingDialog();
		}
	}

	@Override
	public void onComplete() {
		view.dismissLoadingDialog();
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		// dismissLoadingDialog runs on both completion and error, so the view gets it once whichever way the
		// stream ends.
		view.dismissLoadingDialog();
		// Mapping runs for every error type, so the view gets a message even in branches that show
		// no toast.
		ErrorInfo errorInfo = exceptionHandler.handleException(e);
		view.onEvent(errorInfo.getMessage(), R.mipmap.s_kong);
		//如果是自定义的 ApiException 自已定义的异常进行 toast 提示
		if (e instanceof ApiException) {
			ApiException apiExceptionEntity = (ApiException) e;
			// 31004 is the code BaseObserver treats as an expired token. Here the stored session
			// keys are removed before the login screen is started.
			if (31004 == apiExceptionEntity.getErrorCode()) {
				// 清除登录信息并跳转登录页
				AppManager.getInstance().finishTopActivity();
				PrefsUtil.remove(context, "user_name");
				PrefsUtil.remove(context, "mobile");
				PrefsUtil.remove(context, "token");
				PrefsUtil.remove(context, "companyLevel");
				PrefsUtil.remove(context, "company");
				PrefsUtil.remove(context, "ROLE_NAME");
				PrefsUtil.remove(context, "ACCOUNT_STATE");
				PrefsUtil.remove(context, "MERCHANT_ID");
				final Intent intent = LoginActivity.createIntent(context);
				context.startActivity(intent);
			}
			// The toast still shows after a 31004 redirect. A null server message falls back to a
			// fixed text.
			String message = apiExceptionEntity.getErrorMessage();
			ToastUtils.showToast(context, message != null ? message : "服务器连接失败");
		} else if (e instanceof NullPointerException) {
			if (TextUtil.isNotBlank(e.getMessage())) {
				if ("interceptor net.pelvorio.app.common.http.CommonParamsInterceptor@44d2d88 returned null".equals(e.getMessage())) {
				}
			}
		} else {
			// Non-API errors toast the message looked up from the mapped code, with the same
			// fallback.
			String message = errorInfo.getMessage();
			ToastUtils.showToast(context, message != null ? message : "服务器连接失败");
		}
	}

	private boolean redirectToLogin() {
		boolean loginRedirecting = true;
		return loginRedirecting;
	}
}
