/*
 * Holds buy and sell price bounds, a recommended buy price, a recommended sell price and a score,
 * and can travel through an Android Parcel. writeToParcel and the Parcel constructor move the
 * seven doubles in the same fixed order. CREATOR is the static factory the platform calls to
 * rebuild instances from a Parcel.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PricesBean implements Parcelable {
    private double industryBuyBottomPrice;
    private double industryBuyTopPrice;
    private double industrySellBottomPrice;
    private double industrySellTopPrice;
    private double recommendBuyPrice;
    private double recommendSellPrice;

    private double score;//推荐分

    public double getIndustryBuyBottomPrice() {
        return industryBuyBottomPrice;
    }

    public void setIndustryBuyBottomPrice(double industryBuyBottomPrice) {
        this.industryBuyBottomPrice = industryBuyBottomPrice;
    }

    public double getIndustryBuyTopPrice() {
        return industryBuyTopPrice;
    }

    public void setIndustryBuyTopPrice(double industryBuyTopPrice) {
        this.industryBuyTopPrice = industryBuyTopPrice;
    }

    public double getIndustrySellBottomPrice() {
        return industrySellBottomPrice;
    }

    public void setIndustrySellBottomPrice(double industrySellBottomPrice) {
        this.industrySellBottomPrice = industrySellBottomPrice;
    }

    public double getIndustrySellTopPrice() {
        return industrySellTopPrice;
    }

    public void setIndustrySellTopPrice(double industrySellTopPrice) {
        this.industrySellTopPrice = industrySellTopPrice;
    }

    public double getRecommendBuyPrice() {
        return recommendBuyPrice;
    }

    public void setRecommendBuyPrice(double recommendBuyPrice) {
        this.recommendBuyPrice = recommendBuyPrice;
    }

    public double getRecommendSellPrice() {
        return recommendSellPrice;
    }

    public void setRecommendSellPrice(double recommendSellPrice) {
        this.recommendSellPrice = recommendSellPrice;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.industryBuyBottomPrice);
        dest.writeDouble(this.industryBuyTopPrice);
        dest.writeDouble(this.industrySellBottomPrice);
        dest.writeDouble(this.industrySellTopPrice);
        dest.writeDouble(this.recommendBuyPrice);
        dest.writeDouble(this.recommendSellPrice);
        dest.writeDouble(this.score);
    }

    /**
     * Leaves every value at 0.0 until the setters are called.
     */
    public PricesBean() {
    }

    /**
     * A Parcel carries no field names, so position alone decides which field each double fills.
     * That order must match writeToParcel exactly.
     */
    protected PricesBean(Parcel in) {
        this.industryBuyBottomPrice = in.readDouble();
        this.industryBuyTopPrice = in.readDouble();
        this.industrySellBottomPrice = in.readDouble();
        this.industrySellTopPrice = in.readDouble();
        this.recommendBuyPrice = in.readDouble();
        this.recommendSellPrice = in.readDouble();
        this.score = in.readDouble();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray allocates an array of
     * null slots of the requested size.
     */
    public static final Creator<PricesBean> CREATOR = new Creator<PricesBean>() {
        @Override
        public PricesBean createFromParcel(Parcel source) {
            return new PricesBean(source);
        }

        @Override
        public PricesBean[] newArray(int size) {
            return new PricesBean[size];
        }
    };
}
