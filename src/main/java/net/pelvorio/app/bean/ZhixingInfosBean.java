/*
 * Holds five strings (court name, two dates, an executed amount and a case number) and passes them
 * between Android components as a Parcelable. Unlike ShixinInfosBean, its getters return raw
 * values, so a null stays null.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ZhixingInfosBean implements Parcelable {

    private String courtName;
    private String createTime;
    private String recordDate;
    private String execMoney;
    private String caseNo;

    public String getCourtName() {
        return courtName;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getExecMoney() {
        return execMoney;
    }

    public void setExecMoney(String execMoney) {
        this.execMoney = execMoney;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five strings in a fixed order, nulls included. The Parcel constructor must read
     * them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courtName);
        dest.writeString(this.createTime);
        dest.writeString(this.recordDate);
        dest.writeString(this.execMoney);
        dest.writeString(this.caseNo);
    }

    public ZhixingInfosBean() {
    }

    /**
     * Reads the values back in write order. Adding a field means adding it at the same position in
     * both methods.
     */
    protected ZhixingInfosBean(Parcel in) {
        this.courtName = in.readString();
        this.createTime = in.readString();
        this.recordDate = in.readString();
        this.execMoney = in.readString();
        this.caseNo = in.readString();
    }

    /**
     * Android uses this to rebuild a bean from a parcel through the constructor above and to
     * allocate arrays of them.
     */
    public static final Parcelable.Creator<ZhixingInfosBean> CREATOR = new Parcelable.Creator<ZhixingInfosBean>() {
        @Override
        public ZhixingInfosBean createFromParcel(Parcel source) {
            return new ZhixingInfosBean(source);
        }

        @Override
        public ZhixingInfosBean[] newArray(int size) {
            return new ZhixingInfosBean[size];
        }
    };
}
