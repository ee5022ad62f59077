/*
 * Holds one signing order: personal and bank details, an amount, a time range, several int state
 * flags and a contract link. It is parcelled by packing every field into a Bundle under string
 * keys. CREATOR reads that Bundle back and passes the values to the full constructor, so the key
 * names on both sides must stay identical. String getters turn null into "", and extendState is
 * reachable through both the ExtendStatus and the ExtendState accessor pairs.
 */
package net.pelvorio.app.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SignOrderBean implements Parcelable {

    private long id;
    private String realName;
    private String idCard;
    private String mobile;
    private String bankCard;
    private double collectAmount;
    private String startTime;
    private String endTime;
    private int signState;
    /**
     * Kept as Integer, so it is null until set. The constructor and the setter take an int, so
     * once either runs it can no longer be null.
     */
    private Integer signType;
    private int signProcess;
    private int extendState;
    private int isSet;
    private String viewContractUrl;

    /**
     * Full constructor, used by CREATOR. Arguments are stored as given, and signType is boxed from
     * its int.
     */
    public SignOrderBean(long id, String realName, String idCard, String mobile, String bankCard, double collectAmount, String startTime, String endTime, int signState, int signType, int signProcess, int extendState, int isSet, String viewContractUrl) {
        this.id = id;
        this.realName = realName;
        this.idCard = idCard;
        this.mobile = mobile;
        this.bankCard = bankCard;
        this.collectAmount = collectAmount;
        this.startTime = startTime;
        this.endTime = endTime;
        this.signState = signState;
        this.signType = signType;
        this.signProcess = signProcess;
        this.extendState = extendState;
        this.isSet = isSet;
        this.viewContractUrl = viewContractUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBankCard() {
        return bankCard == null ? "" : bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public double getCollectAmount() {
        return collectAmount;
    }

    public void setCollectAmount(double collectAmount) {
        this.collectAmount = collectAmount;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    /**
     * Returns null for a bean made with the empty constructor that was never given a sign type.
     */
    public Integer getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getSignProcess() {
        return signProcess;
    }

    public void setSignProcess(int signProcess) {
        this.signProcess = signProcess;
    }

    /**
     * Reads the same field as getExtendState, so the two accessor pairs are interchangeable.
     */
    public int getExtendStatus() {
        return extendState;
    }

    public void setExtendStatus(int extendStatus) {
        this.extendState = extendStatus;
    }

    public int getExtendState() {
        return extendState;
    }

    public void setExtendState(int extendState) {
        this.extendState = extendState;
    }

    public int getIsSet() {
        return isSet;
    }

    public void setIsSet(int isSet) {
        this.isSet = isSet;
    }

    public String getViewContractUrl() {
        return viewContractUrl == null ? "" : viewContractUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Packs the fields into a Bundle and writes that Bundle as the parcel's only item. Reading it
     * back therefore has to go through readBundle, as CREATOR does.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putString("realName", this.realName);
        bundle.putString("idCard", this.idCard);
        bundle.putString("mobile", this.mobile);
        bundle.putString("bankCard", this.bankCard);
        bundle.putDouble("collectAmount", this.collectAmount);
        bundle.putString("startTime", this.startTime);
        bundle.putString("endTime", this.endTime);
        bundle.putInt("signState", this.signState);
        // A null signType is left out of the bundle. On reading, Bundle.getInt then yields its
        // default of 0, so null comes back as 0.
        if (this.signType != null) {
            bundle.putInt("signType", this.signType);
        }
        bundle.putInt("signProcess", this.signProcess);
        // Stored under the key extendStatus, which CREATOR reads with the same spelling.
        bundle.putInt("extendStatus", this.extendState);
        bundle.putInt("isSet", this.isSet);
        bundle.putString("viewContractUrl", this.viewContractUrl);
        dest.writeBundle(bundle);
    }

    public SignOrderBean() {
    }

    protected SignOrderBean(Parcel in) {
        this.id = in.readLong();
        this.realName = in.readString();
        this.idCard = in.readString();
        this.mobile = in.readString();
        this.bankCard = in.readString();
        this.collectAmount = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.signState = in.readInt();
        this.signType = in.readInt();
        this.signProcess = in.readInt();
        this.extendState = in.readInt();
        this.isSet = in.readInt();
        this.viewContractUrl = in.readString();
    }

    /**
     * Rebuilds an order from the Bundle written by writeToParcel, reading each key by name. The
     * order of the puts does not matter, but every key name must match. Missing number keys read
     * as 0 and missing strings as null, which the getters then show as "".
     */
    public static final Parcelable.Creator<SignOrderBean> CREATOR = new Parcelable.Creator<SignOrderBean>() {
        @Override
        public SignOrderBean createFromParcel(Parcel source) {
            Bundle bundle = source.readBundle();
            return new SignOrderBean(bundle.getLong("id")
                    , bundle.getString("realName")
                    , bundle.getString("idCard")
                    , bundle.getString("mobile")
                    , bundle.getString("bankCard")
                    , bundle.getDouble("collectAmount")
                    , bundle.getString("startTime")
                    , bundle.getString("endTime")
                    , bundle.getInt("signState")
                    , bundle.getInt("signType")
                    , bundle.getInt("signProcess")
                    , bundle.getInt("extendStatus")
                    , bundle.getInt("isSet")
                    , bundle.getString("viewContractUrl"));
        }

        @Override
        public SignOrderBean[] newArray(int size) {
            return new SignOrderBean[size];
        }
    };
}
