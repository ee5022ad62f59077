/*
 * Wraps every response in a status, a message and a typed data payload. success() compares status
 * with SUCCESS, and an unset int field is 0, so a response without a status counts as failure.
 * getMessage and getData return null when those are missing.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

/**
 * 接口返回的公共结构：status、message、data
 * Built only by Gson, so the JSON keys are the field names.
 */
public class BaseBean<T> implements Serializable {

    /**
     * The one status that means success. Any other status is a failure; 31004 means the token is
     * no longer valid.
     */
    public static final int SUCCESS = 200;

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean success() {
        return status == SUCCESS;
    }
}
