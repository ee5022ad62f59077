/*
 * Holds a car model's id, name and itemType and copies all three through Parcel. Every field has a
 * setter, so a list screen can also build rows by hand, and CREATOR rebuilds an object by reading
 * the fields in the order they were written.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One car model, or a title row (itemType 10) built by the list screen. Parcelable, because it
 * is returned to the valuation screen in an Intent.
 */
public class ModelsBean implements Parcelable {
    private long id;
    private String name;
    private int itemType;

    public ModelsBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * itemType is parcelled with the model, so a title row sent through an Intent keeps type 10,
     * while a model row that was never given a type reads 0.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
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
        // A Parcel is read strictly in write order, so reading name before id would consume the
        // long's bytes as a string and shift every later value.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.itemType);
    }

    protected ModelsBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.itemType = in.readInt();
    }

    /**
     * Android finds this creator by the field name CREATOR, so the name and its public static form
     * must stay as they are.
     */
    public static final Parcelable.Creator<ModelsBean> CREATOR = new Parcelable.Creator<ModelsBean>() {
        @Override
        public ModelsBean createFromParcel(Parcel source) {
            return new ModelsBean(source);
        }

        @Override
        public ModelsBean[] newArray(int size) {
            return new ModelsBean[size];
        }
    };
}
