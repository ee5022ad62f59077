/*
 * Holds one maintenance record as five strings and moves it through Parcel. writeToParcel writes
 * content, date, materal, mileage and type in sequence, and CREATOR calls the protected
 * constructor, which reads them back in that same sequence. Getters turn null into an empty
 * string, and type has no setter, so the only shown code that fills it is the Parcel constructor.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One maintenance record of a car report, carried inside CarReportBean through Parcel. mileage is
 * a number in text form.
 */
public class NormalRepairRecordsBean implements Parcelable {
    private String content;
    private String date;
    private String materal;
    /**
     * mileage stays text, and getMileage returns an empty string when it is unset; that must be
     * checked before parsing, because Integer.parseInt("") throws NumberFormatException.
     */
    private String mileage;
    private String type;

    public NormalRepairRecordsBean() {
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

    public String getMileage() {
        return mileage == null ? "" : mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getType() {
        return type == null ? "" : type;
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
        dest.writeString(this.content);
        dest.writeString(this.date);
        dest.writeString(this.materal);
        dest.writeString(this.mileage);
        // type is written last; a new field should be appended after it here and after its
        // matching read in the constructor, so that both sides keep the same positions.
        dest.writeString(this.type);
    }

    protected NormalRepairRecordsBean(Parcel in) {
        this.content = in.readString();
        this.date = in.readString();
        this.materal = in.readString();
        this.mileage = in.readString();
        this.type = in.readString();
    }

    /**
     * Android looks up this creator by the exact field name CREATOR; without it, CarReportBean
     * cannot unpack its list of these records.
     */
    public static final Parcelable.Creator<NormalRepairRecordsBean> CREATOR = new Parcelable.Creator<NormalRepairRecordsBean>() {
        @Override
        public NormalRepairRecordsBean createFromParcel(Parcel source) {
            return new NormalRepairRecordsBean(source);
        }

        @Override
        public NormalRepairRecordsBean[] newArray(int size) {
            return new NormalRepairRecordsBean[size];
        }
    };
}
