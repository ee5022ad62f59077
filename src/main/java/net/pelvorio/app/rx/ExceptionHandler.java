/*
 * Maps a failure thrown during a request to an ErrorInfo code and a localized message, and can
 * show that message as a toast. Callers run handleException first and pass its result to
 * showError.
 */
package net.pelvorio.app.rx;

import android.content.Context;

import com.google.gson.JsonParseException;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.exception.ErrorInfo;
import net.pelvorio.app.exception.ErrorMessages;
import net.pelvorio.app.util.ToastUtils;

import retrofit2.HttpException;

/**
 * 异常处理类
 */

public class ExceptionHandler {
	private Context context;

	public ExceptionHandler(Context _context) {
		context = _context;
	}

	/**
	 * Types are tested in the order shown and the first match wins. API errors keep their own code
	 * and HTTP errors use the status code, such as 404. Any other throwable leaves the code at the
	 * ErrorInfo default before the message lookup.
	 */
	public ErrorInfo handleException(Throwable e) {
		ErrorInfo errorInfo = new ErrorInfo();

		if (e instanceof ApiException) {
			errorInfo.setCode(((ApiException) e).getErrorCode());
		} else if (e instanceof JsonParseException) {
			errorInfo.setCode(3);
		} else if (e instanceof HttpException) {
			HttpException httpException = (HttpException) e;
			errorInfo.setCode(httpException.code());
		} else if (e instanceof SocketTimeoutException) {//响应超时异常
			errorInfo.setCode(7);
		} else if (e instanceof SocketException) {
			errorInfo.setCode(8);
		}
		errorInfo.setMessage(ErrorMessages.getMessage(context, errorInfo.getCode()));
		return errorInfo;
	}

	public void showError(ErrorInfo errorInfo) {
		ToastUtils.showToast(context, errorInfo.getMessage());
	}
}
