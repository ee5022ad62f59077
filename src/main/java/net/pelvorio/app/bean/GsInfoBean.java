/*
 * Holds one business-registration record as strings with plain getters and setters: registration
 * number, entity type, company name, registered and subscribed capital, entity status, position
 * and funded ratio. Unlike most beans here, the getters return null fields unchanged rather than
 * "". The class is Parcelable so that LawBean can write lists of it with writeTypedList and
 * rebuild them through CREATOR.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 信息中的工商信息
 */

public class GsInfoBean implements Parcelable{
    private String regNo;
    private String entType;
    private String companyName;
    private String regCap;
    private String subCap;
    private String entStatus;
    private String position;
    private String fundedRatio;//持股比例

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getEntType() {
        return entType;
    }

    public void setEntType(String entType) {
        this.entType = entType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRegCap() {
        return regCap;
    }

    public void setRegCap(String regCap) {
        this.regCap = regCap;
    }

    public String getSubCap() {
        return subCap;
    }

    public void setSubCap(String subCap) {
        this.subCap = subCap;
    }

    public String getEntStatus() {
        return entStatus;
    }

    public void setEntStatus(String entStatus) {
        this.entStatus = entStatus;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getFundedRatio() {
        return fundedRatio;
    }

    public void setFundedRatio(String fundedRatio) {
        this.fundedRatio = fundedRatio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the eight strings in declaration order. The Parcel constructor must read them in
        // the same order, since a Parcel stores values by position and not by name. A null string
        // is written as null and read back as null.
        dest.writeString(this.regNo);
        dest.writeString(this.entType);
        dest.writeString(this.companyName);
        dest.writeString(this.regCap);
        dest.writeString(this.subCap);
        dest.writeString(this.entStatus);
        dest.writeString(this.position);
        dest.writeString(this.fundedRatio);
    }

    public GsInfoBean() {
    }

    protected GsInfoBean(Parcel in) {
        this.regNo = in.readString();
        this.entType = in.readString();
        this.companyName = in.readString();
        this.regCap = in.readString();
        this.subCap = in.readString();
        this.entStatus = in.readString();
        this.position = in.readString();
        this.fundedRatio = in.readString();
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor, and createTypedArrayList in
     * LawBean calls it once per list element; newArray supplies correctly typed arrays.
     */
    public static final Creator<GsInfoBean> CREATOR = new Creator<GsInfoBean>() {
        @Override
        public GsInfoBean createFromParcel(Parcel source) {
            return new GsInfoBean(source);
        }

        @Override
        public GsInfoBean[] newArray(int size) {
            return new GsInfoBean[size];
        }
    };
}
