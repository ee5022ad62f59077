/*
 * Sends a new avatar photo URL string, which is write-only from this class.
 */
package net.pelvorio.app.bean.request;

/**
 * @title UpdatePhotoUrlRequestBean
 * @describe 修改头像url
 */
public class UpdatePhotoUrlRequestBean extends BaseRequestBean{

    private String photoUrl;

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
