/*
 * Checked exception carrying an integer code and a message, both changeable after construction.
 */
package net.pelvorio.app.exception;

public class BaseException extends Exception{
    private int code;
    /**
     * Kept apart from Throwable's own message, so getMessage() returns null and getMsg must be
     * used.
     */
    private String message;

    /**
     * Leaves code 0 and message null.
     */
    public BaseException(){};

    public BaseException(int code,String message){
        super();
        this.code = code;
        this.message = message;
    };


    /**
     * 获取code码
     *
     * @return
     */
    public int getCode() {
        return code;
    }

    /**
     * 设置code码
     *
     * @param code
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 获取信息内容
     *
     * @return
     */
    public String getMsg() {
        return message;
    }

    /**
     * 设置信息内容
     *
     * @param message
     */
    public void setMsg(String message) {
        this.message = message;
    }
}
