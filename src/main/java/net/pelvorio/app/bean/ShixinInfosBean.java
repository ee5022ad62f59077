/*
 * Holds five strings (court name, two times, a detail text and a case number) and passes them
 * between Android components as a Parcelable. Setters store values as given, and getters turn null
 * into "". writeToParcel and the Parcel constructor move the five strings in one fixed order, and
 * CREATOR rebuilds instances through that constructor.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShixinInfosBean implements Parcelable {

    private String courtName;
    private String createTime;
    private String lvxingDetail;
    private String recordDate;
    private String caseNo;

    public String getCourtName() {
        return courtName == null ? "" : courtName;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLvxingDetail() {
        return lvxingDetail == null ? "" : lvxingDetail;
    }

    public void setLvxingDetail(String lvxingDetail) {
        this.lvxingDetail = lvxingDetail;
    }

    public String getRecordDate() {
        return recordDate == null ? "" : recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getCaseNo() {
        return caseNo == null ? "" : caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields, nulls included, so the parcel keeps null apart from an empty string.
     * The order here must match the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courtName);
        dest.writeString(this.createTime);
        dest.writeString(this.lvxingDetail);
        dest.writeString(this.recordDate);
        dest.writeString(this.caseNo);
    }

    public ShixinInfosBean() {
    }

    /**
     * Reads the strings back in the order they were written. Swapping any two reads would put
     * values into the wrong fields.
     */
    protected ShixinInfosBean(Parcel in) {
        this.courtName = in.readString();
        this.createTime = in.readString();
        this.lvxingDetail = in.readString();
        this.recordDate = in.readString();
        this.caseNo = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<ShixinInfosBean> CREATOR = new Parcelable.Creator<ShixinInfosBean>() {
        @Override
        public ShixinInfosBean createFromParcel(Parcel source) {
            return new ShixinInfosBean(source);
        }

        @Override
        public ShixinInfosBean[] newArray(int size) {
            return new ShixinInfosBean[size];
        }
    };
}
