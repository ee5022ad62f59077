/*
 * Carries a vehicle query result (service fee, city, mileage, series name, query time,
 * registration date, vin) and travels between Android components as a Parcelable. Each string
 * getter returns an empty string in place of null, while the two doubles start at zero.
 * writeToParcel and the Parcel constructor share one field order, which must match exactly.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarInfoBean implements Parcelable{

    private double serviceFee;
    private String cityName;
    private double mile;
    private String seriesName;
    private String queryTime;
    private String regDate;
    private String vin;

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getMile() {
        return mile;
    }

    public void setMile(double mile) {
        this.mile = mile;
    }

    public String getSeriesName() {
        return seriesName == null ? "" : seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getQueryTime() {
        return queryTime == null ? "" : queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public String getRegDate() {
        return regDate == null ? "" : regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getVin() {
        return vin == null ? "" : vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the protected constructor, and
     * newArray to allocate arrays of this type.
     */
    public static final Creator<CarInfoBean> CREATOR = new Creator<CarInfoBean>() {
        @Override
        public CarInfoBean createFromParcel(Parcel source) {
            return new CarInfoBean(source);
        }

        @Override
        public CarInfoBean[] newArray(int size) {
            return new CarInfoBean[size];
        }
    };

    /**
     * Zero means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is serviceFee, cityName, mile, seriesName, queryTime, regDate, vin, which is
        // two doubles and five strings, and the constructor mirrors it.
        dest.writeDouble(this.serviceFee);
        dest.writeString(this.cityName);
        dest.writeDouble(this.mile);
        dest.writeString(this.seriesName);
        dest.writeString(this.queryTime);
        dest.writeString(this.regDate);
        dest.writeString(this.vin);
    }

    /**
     * No-arg constructor for plain creation; every field starts as null or 0.0.
     */
    public CarInfoBean() {
    }

    /**
     * Reading a double where a string was written, or the reverse, shifts every later value, so a
     * new field must be added at the same place in both methods.
     */
    protected CarInfoBean(Parcel in) {
        this.serviceFee = in.readDouble();
        this.cityName = in.readString();
        this.mile = in.readDouble();
        this.seriesName = in.readString();
        this.queryTime = in.readString();
        this.regDate = in.readString();
        this.vin = in.readString();
    }
}
