/*
 * Plain mutable holder that pairs an int code with a message string; the message stays null until
 * setMessage is called.
 */
package net.pelvorio.app.exception;

/**
 * 错误码和提示信息。code 未设置时为 0（未知错误）
 */
public class ErrorInfo {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
