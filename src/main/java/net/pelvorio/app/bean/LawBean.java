/*
 * Holds a lookup result: name, id card, search time, fee, several counts, a court tip and four
 * lists of nested records. Every accessor passes values straight through, so strings and lists can
 * be null. The bean is Parcelable. writeToParcel writes the scalars first and the four typed lists
 * last, and the protected constructor reads them back in exactly that order using each element
 * type's CREATOR.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LawBean implements Parcelable{
    private String realName;
    private int zhicinCount;
    private String searchTime;
    private String idCard;
    private double fee;
    private int shixinCount;
    /**
     * The counts are stored apart from the lists, and nothing in this class keeps them equal to
     * the list sizes.
     */
    private int count;
    private int loanCount;//贷款公示数量
    private String tips;//法院的提示
    private List<ShixinInfosBean> shixinInfos;
    private List<ZhixingInfosBean> zhixingInfos;
    private List<GsInfoBean> gsInfo;
    private List<LoanInfoBean> loanInfo;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getZhicinCount() {
        return zhicinCount;
    }

    public void setZhicinCount(int zhicinCount) {
        this.zhicinCount = zhicinCount;
    }

    public String getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getShixinCount() {
        return shixinCount;
    }

    public void setShixinCount(int shixinCount) {
        this.shixinCount = shixinCount;
    }

    /**
     * Returns the field itself, so changes made to the returned list change this bean.
     */
    public List<ShixinInfosBean> getShixinInfos() {
        return shixinInfos;
    }

    public void setShixinInfos(List<ShixinInfosBean> shixinInfos) {
        this.shixinInfos = shixinInfos;
    }

    public List<ZhixingInfosBean> getZhixingInfos() {
        return zhixingInfos;
    }

    public void setZhixingInfos(List<ZhixingInfosBean> zhixingInfos) {
        this.zhixingInfos = zhixingInfos;
    }

    public List<GsInfoBean> getGsInfo() {
        return gsInfo;
    }

    public void setGsInfo(List<GsInfoBean> gsInfo) {
        this.gsInfo = gsInfo;
    }

    public List<LoanInfoBean> getLoanInfo() {
        return loanInfo;
    }

    public void setLoanInfo(List<LoanInfoBean> loanInfo) {
        this.loanInfo = loanInfo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLoanCount() {
        return loanCount;
    }

    public void setLoanCount(int loanCount) {
        this.loanCount = loanCount;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The scalar order here must match the reads in the Parcel constructor, since a Parcel is
        // read by position. Adding a field means inserting its write and its read at the same
        // place.
        dest.writeString(this.realName);
        dest.writeInt(this.zhicinCount);
        dest.writeString(this.searchTime);
        dest.writeString(this.idCard);
        dest.writeDouble(this.fee);
        dest.writeInt(this.shixinCount);
        dest.writeInt(this.count);
        dest.writeInt(this.loanCount);
        dest.writeString(this.tips);
        // writeTypedList writes a length and then each element through its own writeToParcel. A
        // null list is written as length -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.shixinInfos);
        dest.writeTypedList(this.zhixingInfos);
        dest.writeTypedList(this.gsInfo);
        dest.writeTypedList(this.loanInfo);
    }

    public LawBean() {
    }

    /**
     * Reads realName, zhicinCount, searchTime, idCard, fee, shixinCount, count, loanCount and
     * tips, then the four lists, mirroring writeToParcel step for step.
     */
    protected LawBean(Parcel in) {
        this.realName = in.readString();
        this.zhicinCount = in.readInt();
        this.searchTime = in.readString();
        this.idCard = in.readString();
        this.fee = in.readDouble();
        this.shixinCount = in.readInt();
        this.count = in.readInt();
        this.loanCount = in.readInt();
        this.tips = in.readString();
        // Each list is rebuilt as a new ArrayList through its element class's CREATOR, so every
        // element type must be Parcelable with a matching CREATOR.
        this.shixinInfos = in.createTypedArrayList(ShixinInfosBean.CREATOR);
        this.zhixingInfos = in.createTypedArrayList(ZhixingInfosBean.CREATOR);
        this.gsInfo = in.createTypedArrayList(GsInfoBean.CREATOR);
        this.loanInfo = in.createTypedArrayList(LoanInfoBean.CREATOR);
    }

    /**
     * Parcel readers look up this field by name, so it must stay public, static and named CREATOR.
     */
    public static final Creator<LawBean> CREATOR = new Creator<LawBean>() {
        @Override
        public LawBean createFromParcel(Parcel source) {
            return new LawBean(source);
        }

        @Override
        public LawBean[] newArray(int size) {
            return new LawBean[size];
        }
    };
}
