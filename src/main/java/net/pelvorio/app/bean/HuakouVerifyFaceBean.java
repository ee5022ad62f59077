/*
 * Holds a face comparison result: a state string, an error message and an integer count; the
 * string getters return "" for null.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

/**
 * 人脸对比结果的Bean
 */
public class HuakouVerifyFaceBean implements Serializable {
    private String state;
    private String errorMsg;
    private int count;

    public String getState() {
        return null == state ? "" : state;
    }

    public String getErrorMsg() {
        return null == errorMsg ? "" : errorMsg;
    }

    public int getCount() {
        return count;
    }
}
