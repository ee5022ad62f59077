/*
 * Carries bank details (bank name, logo, holder name, card number, mobile, limit text) plus an int
 * query flag, and can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order and with the same types, because a
 * Parcel is read back by position. The string getters return an empty string in place of null, and
 * limitInfo has no setter.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BankInfoBean  implements Parcelable {

    private int isQuery;
    private String bankName;
    private String logoUrl;
    private String realName;
    private String bankNum;
    private String mobile;
    private String limitInfo;

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getLogoUrl() {
        return logoUrl == null ? "" : logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBankNum() {
        return bankNum == null ? "" : bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIsQuery() {
        return isQuery;
    }

    public void setIsQuery(int isQuery) {
        this.isQuery = isQuery;
    }

    public String getLimitInfo() {
        return limitInfo == null ? "" : limitInfo;
    }


    /**
     * Android uses this CREATOR to rebuild instances: createFromParcel hands the parcel to the
     * protected constructor, and newArray allocates typed arrays.
     */
    public static final Creator<BankInfoBean> CREATOR = new Creator<BankInfoBean>() {
        @Override
        public BankInfoBean createFromParcel(Parcel source) {
            return new BankInfoBean(source);
        }

        @Override
        public BankInfoBean[] newArray(int size) {
            return new BankInfoBean[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is isQuery, bankName, logoUrl, realName, bankNum, mobile, limitInfo; a new
        // field must go in the same place in the constructor below, or every later read shifts.
        dest.writeInt(this.isQuery);
        dest.writeString(this.bankName);
        dest.writeString(this.logoUrl);
        dest.writeString(this.realName);
        dest.writeString(this.bankNum);
        dest.writeString(this.mobile);
        dest.writeString(this.limitInfo);
    }

    /**
     * No-arg constructor for plain creation; all fields start as null or zero.
     */
    public BankInfoBean() {
    }

    /**
     * Reads in the exact write order; readString returns null for a field written as null, and the
     * getters then turn that into an empty string.
     */
    protected BankInfoBean(Parcel in) {
        this.isQuery = in.readInt();
        this.bankName = in.readString();
        this.logoUrl = in.readString();
        this.realName = in.readString();
        this.bankNum = in.readString();
        this.mobile = in.readString();
        this.limitInfo = in.readString();
    }
}
