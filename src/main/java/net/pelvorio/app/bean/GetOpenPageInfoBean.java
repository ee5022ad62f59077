/*
 * Describes the launch page: image URL, H5 link, display time, two boxed amount totals and flags
 * for showing the image and the amounts.
 */
package net.pelvorio.app.bean;

/**
 * 获取商户引导页信息
 */

public class GetOpenPageInfoBean {
    /**图片的链接地址*/
    private String photoUrl;

    /**界面上H5页面地址*/
    private String linkUrl;

    /**此广告显示的总时长，默认5秒*/
    private int adTime = 5;

    /**分红总额*/
    private Float totalDividendAmount;

    /**奖池累计金额*/
    private Float totalJackpotAmount;

    /**是否显示启动图*/
    private boolean showPhoto;

    /**是否显示分红金额*/
    private boolean showData;

    /**
     * Returns 5 unless a value replaces the field initializer.
     */
    public int getAdTime() {
        return adTime;
    }

    public boolean isShowPhoto() {
        return showPhoto;
    }

    public boolean isShowData() {
        return showData;
    }

    public String getLinkUrl() {
        return null == linkUrl ? "" : linkUrl;
    }

    public String getPhotoUrl() {
        return null == photoUrl ? "" : photoUrl;
    }

    /**
     * Both totals are Float and may be null, so unboxing either one without a check can throw.
     */
    public Float getTotalDividendAmount() {
        return totalDividendAmount;
    }

    public Float getTotalJackpotAmount() {
        return totalJackpotAmount;
    }
}
