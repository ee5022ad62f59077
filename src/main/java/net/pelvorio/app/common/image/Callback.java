/*
 * Reports whether an image load given this callback succeeded or failed.
 */
package net.pelvorio.app.common.image;

/**
 * Glide回调
 */

public interface Callback {

    /**
     * 图片加载成功执行的动作
     */
    void onSuccess();

    void onFailure();
}
