/*
 * Wraps a vehicle evaluation result with getters and setters: a car report, car info, prices and
 * an integer state. The class is Parcelable. writeToParcel and the protected Parcel constructor
 * must list the fields in the same order, and CREATOR rebuilds instances from a Parcel.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车辆评估的实体类
 */

public class GetCarReportBean implements Parcelable{
    private CarReportBean carReport;
    private CarInfoBean carInfo;
    private int state;
    private PricesBean prices;

    public CarReportBean getCarReport() {
        return carReport;
    }

    public void setCarReport(CarReportBean carReport) {
        this.carReport = carReport;
    }

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public PricesBean getPrices() {
        return prices;
    }

    public void setPrices(PricesBean prices) {
        this.prices = prices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as report, info, state, prices. A Parcel is read by position, so
        // moving one write without moving its read shifts every later field.
        dest.writeParcelable(this.carReport, flags);
        dest.writeParcelable(this.carInfo, flags);
        dest.writeInt(this.state);
        dest.writeParcelable(this.prices, flags);
    }

    public GetCarReportBean() {
    }

    protected GetCarReportBean(Parcel in) {
        // Each nested bean is read with its own class's loader so that its CREATOR can be found; a
        // null written by writeParcelable comes back as null.
        this.carReport = in.readParcelable(CarReportBean.class.getClassLoader());
        this.carInfo = in.readParcelable(CarInfoBean.class.getClassLoader());
        this.state = in.readInt();
        this.prices = in.readParcelable(PricesBean.class.getClassLoader());
    }

    public static final Creator<GetCarReportBean> CREATOR = new Creator<GetCarReportBean>() {
        @Override
        public GetCarReportBean createFromParcel(Parcel source) {
            return new GetCarReportBean(source);
        }

        @Override
        public GetCarReportBean[] newArray(int size) {
            return new GetCarReportBean[size];
        }
    };
}
