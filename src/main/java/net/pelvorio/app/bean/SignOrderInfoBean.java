/*
 * Pairs a bank info object with a signing order and parcels both as nested Parcelables, bank info
 * first and the order second. The Parcel constructor reads them back in that same order, using
 * each class's loader.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SignOrderInfoBean implements Parcelable {

    private BankInfoBean infoBank;
    private SignOrderBean signOrder;

    public BankInfoBean getInfoBank() {
        return infoBank;
    }

    public void setInfoBank(BankInfoBean infoBank) {
        this.infoBank = infoBank;
    }

    public SignOrderBean getSignOrder() {
        return signOrder;
    }

    public void setSignOrder(SignOrderBean signOrder) {
        this.signOrder = signOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the data, so a null field is allowed here
        // and comes back as null.
        dest.writeParcelable(this.infoBank, flags);
        dest.writeParcelable(this.signOrder, flags);
    }

    public SignOrderInfoBean() {
    }

    protected SignOrderInfoBean(Parcel in) {
        // The class loaders let the parcel resolve the stored class names of BankInfoBean and
        // SignOrderBean.
        this.infoBank = in.readParcelable(BankInfoBean.class.getClassLoader());
        this.signOrder = in.readParcelable(SignOrderBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SignOrderInfoBean> CREATOR = new Parcelable.Creator<SignOrderInfoBean>() {
        @Override
        public SignOrderInfoBean createFromParcel(Parcel source) {
            return new SignOrderInfoBean(source);
        }

        @Override
        public SignOrderInfoBean[] newArray(int size) {
            return new SignOrderInfoBean[size];
        }
    };
}
