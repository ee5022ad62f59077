/*
 * Holds one repair record of eight String fields and travels inside CarReportBean's component
 * record list through a Parcel. writeToParcel and the Parcel constructor handle the fields in the
 * same order, which must stay aligned. Most getters map null to an empty string, but getPayType
 * and getRemark return the raw value typed as Object.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ComponentAnalyzeRepairRecordsBean implements Parcelable {

    private String content;
    private String date;
    private String mainTainDate;
    private String materal;
    private String mileage;
    private String payType;
    private String remark;
    private String type;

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

    public String getMainTainDate() {
        return mainTainDate == null ? "" : mainTainDate;
    }

    public void setMainTainDate(String mainTainDate) {
        this.mainTainDate = mainTainDate;
    }

    public String getMateral() {
        return materal == null ? "" : materal;
    }

    public void setMateral(String materal) {
        this.materal = materal;
    }

    public String getMileage() {
        return mileage == null ? "" : mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    /**
     * Returns the stored String typed as Object, null included. Callers who need text must cast it
     * or use String.valueOf, which turns null into the text "null".
     */
    public Object getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ComponentAnalyzeRepairRecordsBean() {
    }


    @Override
    public int describeContents() {
        // 0 means no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All eight slots are Strings, and null is written as a null string, so the reader
        // restores null rather than an empty string.
        dest.writeString(this.content);
        dest.writeString(this.date);
        dest.writeString(this.mainTainDate);
        dest.writeString(this.materal);
        dest.writeString(this.mileage);
        dest.writeString(this.payType);
        dest.writeString(this.remark);
        dest.writeString(this.type);
    }

    /**
     * Called through CREATOR, including when CarReportBean's readList meets an element of this
     * type; it reads the eight Strings in write order.
     */
    protected ComponentAnalyzeRepairRecordsBean(Parcel in) {
        this.content = in.readString();
        this.date = in.readString();
        this.mainTainDate = in.readString();
        this.materal = in.readString();
        this.mileage = in.readString();
        this.payType = in.readString();
        this.remark = in.readString();
        this.type = in.readString();
    }

    /**
     * Required public static field that Parcel looks up by name to rebuild this class.
     */
    public static final Creator<ComponentAnalyzeRepairRecordsBean> CREATOR = new Creator<ComponentAnalyzeRepairRecordsBean>() {
        @Override
        public ComponentAnalyzeRepairRecordsBean createFromParcel(Parcel source) {
            return new ComponentAnalyzeRepairRecordsBean(source);
        }

        @Override
        public ComponentAnalyzeRepairRecordsBean[] newArray(int size) {
            return new ComponentAnalyzeRepairRecordsBean[size];
        }
    };
}
