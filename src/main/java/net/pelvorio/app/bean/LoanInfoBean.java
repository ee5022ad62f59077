/*
 * Gives a loan record a Parcelable form with no fields, so lists of it can be parcelled together
 * with their owner.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One loan record of a law inquiry (贷款公示). No field is read yet; it is carried inside LawBean
 * through Parcel.
 */
public class LoanInfoBean implements Parcelable {
    public LoanInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeToParcel writes nothing and the Parcel constructor reads nothing, so the two stay in
     * step; any added field must be written here and read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected LoanInfoBean(Parcel in) {
    }

    public static final Parcelable.Creator<LoanInfoBean> CREATOR = new Parcelable.Creator<LoanInfoBean>() {
        @Override
        public LoanInfoBean createFromParcel(Parcel source) {
            return new LoanInfoBean(source);
        }

        @Override
        public LoanInfoBean[] newArray(int size) {
            return new LoanInfoBean[size];
        }
    };
}
