/*
 * Holds a name, search time, ID number, fee, a count, tips and a list of GsInfoBean entries, and
 * can be sent between Android components as a Parcelable. Unlike most beans here, its getters
 * return fields as stored, so null strings and a null list reach callers. The count is exposed
 * through getCount and setCount rather than under its field name.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusinessBean implements Parcelable {

    private String realName;
    private String searchTime;
    private String idCard;
    private double fee;
    //工商总数
    private int gsCount;
    private String tips;
    private List<GsInfoBean> gsInfo;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public int getCount() {
        return gsCount;
    }

    public void setCount(int gsCount) {
        this.gsCount = gsCount;
    }

    public List<GsInfoBean> getGsInfo() {
        return gsInfo;
    }

    public void setGsInfo(List<GsInfoBean> gsInfo) {
        this.gsInfo = gsInfo;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * createFromParcel passes the parcel to the protected constructor, and newArray builds typed
     * arrays for Android.
     */
    public static final Creator<BusinessBean> CREATOR = new Creator<BusinessBean>() {
        @Override
        public BusinessBean createFromParcel(Parcel source) {
            return new BusinessBean(source);
        }

        @Override
        public BusinessBean[] newArray(int size) {
            return new BusinessBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is realName, searchTime, idCard, fee, gsCount, tips, gsInfo; the constructor
        // must read the same types in the same sequence.
        dest.writeString(this.realName);
        dest.writeString(this.searchTime);
        dest.writeString(this.idCard);
        dest.writeDouble(this.fee);
        dest.writeInt(this.gsCount);
        dest.writeString(this.tips);
        // writeTypedList writes a length and then each GsInfoBean through its own writeToParcel; a
        // null list is written as a marker that reads back as null.
        dest.writeTypedList(this.gsInfo);
    }

    public BusinessBean() {
    }

    protected BusinessBean(Parcel in) {
        this.realName = in.readString();
        this.searchTime = in.readString();
        this.idCard = in.readString();
        this.fee = in.readDouble();
        this.gsCount = in.readInt();
        this.tips = in.readString();
        // Rebuilds each entry through GsInfoBean.CREATOR, so that type must stay Parcelable with a
        // public CREATOR.
        this.gsInfo = in.createTypedArrayList(GsInfoBean.CREATOR);
    }
}
