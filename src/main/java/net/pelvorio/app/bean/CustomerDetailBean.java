/*
 * Aggregates one customer's detail record: an id, the asset, base, general and identity sub-beans,
 * a product list and a follow-log list. The id and the four sub-beans have setters, and their
 * getters can return null. Neither list has a setter, and the two list getters never return null.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.bean.request.BaseInfoBean;
import net.pelvorio.app.bean.request.GeneralInfoBean;
import net.pelvorio.app.bean.request.IdentityInfoBean;

/**
 * 客户详细信息的bean
 */
public class CustomerDetailBean implements Serializable {
    private AssetInfoBean assetInfo;
    private BaseInfoBean baseInfo;
    private long customerId;
    private List<FollowLogBean> followLogList;
    private GeneralInfoBean generalInfo;
    private IdentityInfoBean identityInfo;
    private List<ProductLibraryBean> prodList;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public IdentityInfoBean getIdentityInfo() {
        return identityInfo;
    }

    public void setIdentityInfo(IdentityInfoBean identityInfo) {
        this.identityInfo = identityInfo;
    }

    public GeneralInfoBean getGeneralInfo() {
        return generalInfo;
    }

    public void setGeneralInfo(GeneralInfoBean generalInfo) {
        this.generalInfo = generalInfo;
    }

    public AssetInfoBean getAssetInfo() {
        return assetInfo;
    }

    public void setAssetInfo(AssetInfoBean assetInfo) {
        this.assetInfo = assetInfo;
    }

    /**
     * When prodList is null this returns a new empty list each time, so items added to it are not
     * kept.
     */
    public List<ProductLibraryBean> getProdList() {
        return null == prodList ? new ArrayList<ProductLibraryBean>() : prodList;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    /**
     * Reads the followLogList field; a null list yields a fresh empty ArrayList, so changes made
     * to that result are not stored back.
     */
    public List<FollowLogBean> getFollowLogs() {
        return null == followLogList ? new ArrayList<FollowLogBean>() : followLogList;
    }
}
