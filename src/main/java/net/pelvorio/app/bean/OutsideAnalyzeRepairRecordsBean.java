/*
 * Holds one exterior repair record as three strings that travel through Parcel. The write order
 * content, date, materal is mirrored by the protected constructor, which CREATOR invokes when a
 * Parcel is unpacked. Null fields read as empty strings, while the setters store nulls unchanged.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One exterior repair record of a car report, carried inside CarReportBean through Parcel.
 */
public class OutsideAnalyzeRepairRecordsBean implements Parcelable {
    private String content;
    private String date;
    private String materal;

    public OutsideAnalyzeRepairRecordsBean() {
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMateral() {
        return materal == null ? "" : materal;
    }

    public void setMateral(String materal) {
        this.materal = materal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because values are matched by position, inserting a write here without inserting the
        // same read in the constructor shifts every later string into the wrong field.
        dest.writeString(this.content);
        dest.writeString(this.date);
        dest.writeString(this.materal);
    }

    protected OutsideAnalyzeRepairRecordsBean(Parcel in) {
        this.content = in.readString();
        this.date = in.readString();
        this.materal = in.readString();
    }

    /**
     * The field must keep the name CREATOR and stay public static, because Android locates it by
     * name when unpacking.
     */
    public static final Parcelable.Creator<OutsideAnalyzeRepairRecordsBean> CREATOR = new Parcelable.Creator<OutsideAnalyzeRepairRecordsBean>() {
        @Override
        public OutsideAnalyzeRepairRecordsBean createFromParcel(Parcel source) {
            return new OutsideAnalyzeRepairRecordsBean(source);
        }

        @Override
        public OutsideAnalyzeRepairRecordsBean[] newArray(int size) {
            return new OutsideAnalyzeRepairRecordsBean[size];
        }
    };
}
