/*
 * Checked exception with a numeric code and message, readable through error-prefixed getters.
 */
package net.pelvorio.app.exception;

public class ApiException extends BaseException{
    public ApiException(int code, String message) {
        super(code, message);
    }

    public int getErrorCode() {
        return getCode();
    }

    public String getErrorMessage() {
        return getMsg();
    }
}
