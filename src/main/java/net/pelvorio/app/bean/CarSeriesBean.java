/*
 * Holds one car series as an id and a name and lets Android copy it between screens through
 * Parcel. writeToParcel writes the id and then the name, and CREATOR rebuilds the object by
 * calling the Parcel constructor, which reads them back in the same order.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One car series. Parcelable, because it is returned to the valuation screen in an Intent.
 */
public class CarSeriesBean implements Parcelable {
    private long id;
    private String name;

    public CarSeriesBean() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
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
        dest.writeLong(this.id);
        // writeString accepts null, so a series without a name survives the round trip, and
        // getName then turns it into an empty string.
        dest.writeString(this.name);
    }

    protected CarSeriesBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<CarSeriesBean> CREATOR = new Parcelable.Creator<CarSeriesBean>() {
        @Override
        public CarSeriesBean createFromParcel(Parcel source) {
            return new CarSeriesBean(source);
        }

        @Override
        public CarSeriesBean[] newArray(int size) {
            return new CarSeriesBean[size];
        }
    };
}
