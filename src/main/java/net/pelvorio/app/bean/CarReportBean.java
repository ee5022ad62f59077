/*
 * Holds one vehicle history report as plain fields plus four lists of repair records, and passes
 * it between Android components through a Parcel. writeToParcel and the Parcel constructor are a
 * pair: both walk the same 31 fields in the same order with the same types, so a change to one
 * must be copied into the other or every later field is read from the wrong slot. Most String
 * getters turn null into an empty string, and the list getters turn null into a fresh empty list,
 * so callers can skip null checks. Setters store whatever they are given, null included.
 */
package net.pelvorio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CarReportBean implements Parcelable {

    /**
     * String fields stay null until set or unparcelled, and int fields start at 0, so a bean built
     * with the no-argument constructor reads back "" and 0 from most getters.
     */
    private String brand;
    /**
     * The record, fire and water flags are stored, parcelled and returned as raw ints; nothing in
     * this class gives meaning to their values.
     */
    private int carComponentRecordsFlag;
    private int carConstructRecordsFlag;
    private int carFireFlag;
    private int carOutsideRecordsFlag;
    private String carType;
    private int carWaterFlag;
    private String displacement;
    private String effluentStandard;
    private String lastMainTainTime;
    private String lastRepairTime;
    private String mainTainTimes;
    private String makeDate;
    private String makeReportDate;
    private String manufacturer;
    /**
     * An int here, unlike mileageEveryYear which is a String, so it is parcelled with writeInt and
     * readInt and reads 0 when unset.
     */
    private int mileageEstimate;
    private String mileageEveryYear;
    private int mileageIsNormalFlag;
    private String productionArea;
    private String reportNo;
    private String seriesName;
    private String transmissionType;
    private String vin;
    private String modelName;
    private String score;
    /**
     * getCode returns 0 when never set, and getMessage returns "" while Message is null.
     */
    private int Code;
    private String Message;
    /**
     * Any of the four lists may be null when set that way, and the matching getter then hands back
     * an empty list instead.
     */
    private List<ComponentAnalyzeRepairRecordsBean> componentAnalyzeRepairRecords;
    private List<ConstructAnalyzeRepairRecordsBean> constructAnalyzeRepairRecords;
    private List<NormalRepairRecordsBean> normalRepairRecords;
    private List<OutsideAnalyzeRepairRecordsBean> outsideAnalyzeRepairRecords;

    public String getBrand() {
        // Null is mapped to "" only on read; the field itself keeps null, so writeToParcel still
        // writes a null string for it.
        return brand == null ? "" : brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getCarComponentRecordsFlag() {
        return carComponentRecordsFlag;
    }

    public void setCarComponentRecordsFlag(int carComponentRecordsFlag) {
        this.carComponentRecordsFlag = carComponentRecordsFlag;
    }

    public int getCarConstructRecordsFlag() {
        return carConstructRecordsFlag;
    }

    public void setCarConstructRecordsFlag(int carConstructRecordsFlag) {
        this.carConstructRecordsFlag = carConstructRecordsFlag;
    }

    public int getCarFireFlag() {
        return carFireFlag;
    }

    public void setCarFireFlag(int carFireFlag) {
        this.carFireFlag = carFireFlag;
    }

    public int getCarOutsideRecordsFlag() {
        return carOutsideRecordsFlag;
    }

    public void setCarOutsideRecordsFlag(int carOutsideRecordsFlag) {
        this.carOutsideRecordsFlag = carOutsideRecordsFlag;
    }

    public String getCarType() {
        return carType == null ? "" : carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public int getCarWaterFlag() {
        return carWaterFlag;
    }

    public void setCarWaterFlag(int carWaterFlag) {
        this.carWaterFlag = carWaterFlag;
    }

    public String getDisplacement() {
        return displacement == null ? "" : displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getEffluentStandard() {
        return effluentStandard == null ? "" : effluentStandard;
    }

    public void setEffluentStandard(String effluentStandard) {
        this.effluentStandard = effluentStandard;
    }

    public String getLastMainTainTime() {
        return lastMainTainTime == null ? "" : lastMainTainTime;
    }

    public void setLastMainTainTime(String lastMainTainTime) {
        this.lastMainTainTime = lastMainTainTime;
    }

    public String getLastRepairTime() {
        return lastRepairTime == null ? "" : lastRepairTime;
    }

    public void setLastRepairTime(String lastRepairTime) {
        this.lastRepairTime = lastRepairTime;
    }

    public String getMainTainTimes() {
        return mainTainTimes == null ? "" : mainTainTimes;
    }

    public void setMainTainTimes(String mainTainTimes) {
        this.mainTainTimes = mainTainTimes;
    }

    public String getMakeDate() {
        return makeDate == null ? "" : makeDate;
    }

    public void setMakeDate(String makeDate) {
        this.makeDate = makeDate;
    }

    public String getMakeReportDate() {
        return makeReportDate == null ? "" : makeReportDate;
    }

    public void setMakeReportDate(String makeReportDate) {
        this.makeReportDate = makeReportDate;
    }

    public String getManufacturer() {
        return manufacturer == null ? "" : manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public int getMileageEstimate() {
        return mileageEstimate;
    }

    public void setMileageEstimate(int mileageEstimate) {
        this.mileageEstimate = mileageEstimate;
    }

    public String getMileageEveryYear() {
        return mileageEveryYear == null ? "" : mileageEveryYear;
    }

    public void setMileageEveryYear(String mileageEveryYear) {
        this.mileageEveryYear = mileageEveryYear;
    }

    public int getMileageIsNormalFlag() {
        return mileageIsNormalFlag;
    }

    public void setMileageIsNormalFlag(int mileageIsNormalFlag) {
        this.mileageIsNormalFlag = mileageIsNormalFlag;
    }

    public String getProductionArea() {
        // Unlike the neighbouring String getters, this one returns the field as stored, so it
        // yields null when productionArea was never set or was set to null.
        return productionArea;
    }

    public void setProductionArea(String productionArea) {
        this.productionArea = productionArea;
    }

    public String getReportNo() {
        return reportNo == null ? "" : reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public String getSeriesName() {
        return seriesName == null ? "" : seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getTransmissionType() {
        return transmissionType == null ? "" : transmissionType;
    }

    public void setTransmissionType(String transmissionType) {
        this.transmissionType = transmissionType;
    }

    public String getVin() {
        return vin == null ? "" : vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getModelName() {
        return modelName == null ? "" : modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message == null ? "" : Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<ComponentAnalyzeRepairRecordsBean> getComponentAnalyzeRepairRecords() {
        // The empty ArrayList is built on each call and never stored, so items added to it are
        // lost; attach a list with setComponentAnalyzeRepairRecords instead.
        if (componentAnalyzeRepairRecords == null)
            return new ArrayList<>();
        return componentAnalyzeRepairRecords;
    }

    public void setComponentAnalyzeRepairRecords(List<ComponentAnalyzeRepairRecordsBean> componentAnalyzeRepairRecords) {
        this.componentAnalyzeRepairRecords = componentAnalyzeRepairRecords;
    }

    public List<ConstructAnalyzeRepairRecordsBean> getConstructAnalyzeRepairRecords() {
        // Same rule as the component list: a new, unstored empty list when the field is null.
        if (constructAnalyzeRepairRecords == null)
            return new ArrayList<>();
        return constructAnalyzeRepairRecords;
    }

    public void setConstructAnalyzeRepairRecords(List<ConstructAnalyzeRepairRecordsBean> constructAnalyzeRepairRecords) {
        this.constructAnalyzeRepairRecords = constructAnalyzeRepairRecords;
    }

    public List<NormalRepairRecordsBean> getNormalRepairRecords() {
        // Same rule: a new, unstored empty list when the field is null.
        if (normalRepairRecords == null)
            return new ArrayList<>();
        return normalRepairRecords;
    }

    public void setNormalRepairRecords(List<NormalRepairRecordsBean> normalRepairRecords) {
        this.normalRepairRecords = normalRepairRecords;
    }

    public List<OutsideAnalyzeRepairRecordsBean> getOutsideAnalyzeRepairRecords() {
        // Same rule: a new, unstored empty list when the field is null.
        if (outsideAnalyzeRepairRecords == null)
            return new ArrayList<>();
        return outsideAnalyzeRepairRecords;
    }

    public void setOutsideAnalyzeRepairRecords(List<OutsideAnalyzeRepairRecordsBean> outsideAnalyzeRepairRecords) {
        this.outsideAnalyzeRepairRecords = outsideAnalyzeRepairRecords;
    }

    /**
     * Leaves every String and list field null and every int 0; values come later through the
     * setters.
     */
    public CarReportBean() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit
        // is never reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values by position with no names, so the reader must take them back in
        // exactly this order and with the same type in each slot. For example, a bean with brand
        // null and carComponentRecordsFlag 2 writes a null string and then 2; reading back sets
        // brand to null, which getBrand shows as "", and sets the flag to 2.
        dest.writeString(this.brand);
        dest.writeInt(this.carComponentRecordsFlag);
        dest.writeInt(this.carConstructRecordsFlag);
        dest.writeInt(this.carFireFlag);
        dest.writeInt(this.carOutsideRecordsFlag);
        // The String and int slots are interleaved. Swapping carType and carWaterFlag here but not
        // in the reader would make the reader take string data as an int.
        dest.writeString(this.carType);
        dest.writeInt(this.carWaterFlag);
        dest.writeString(this.displacement);
        dest.writeString(this.effluentStandard);
        dest.writeString(this.lastMainTainTime);
        dest.writeString(this.lastRepairTime);
        dest.writeString(this.mainTainTimes);
        dest.writeString(this.makeDate);
        dest.writeString(this.makeReportDate);
        dest.writeString(this.manufacturer);
        dest.writeInt(this.mileageEstimate);
        dest.writeString(this.mileageEveryYear);
        dest.writeInt(this.mileageIsNormalFlag);
        dest.writeString(this.productionArea);
        dest.writeString(this.reportNo);
        dest.writeString(this.seriesName);
        dest.writeString(this.transmissionType);
        dest.writeString(this.vin);
        dest.writeString(this.modelName);
        dest.writeString(this.score);
        dest.writeInt(this.Code);
        dest.writeString(this.Message);
        // writeList writes each element with writeValue, so element types must be ones Parcel can
        // write; ComponentAnalyzeRepairRecordsBean is Parcelable. writeList also accepts a null
        // list.
        dest.writeList(this.componentAnalyzeRepairRecords);
        dest.writeList(this.constructAnalyzeRepairRecords);
        dest.writeList(this.normalRepairRecords);
        dest.writeList(this.outsideAnalyzeRepairRecords);
    }

    /**
     * Rebuilds the bean from a Parcel written by writeToParcel, reading each slot in the same
     * order and with the same type; CREATOR calls it.
     */
    protected CarReportBean(Parcel in) {
        this.brand = in.readString();
        this.carComponentRecordsFlag = in.readInt();
        this.carConstructRecordsFlag = in.readInt();
        this.carFireFlag = in.readInt();
        this.carOutsideRecordsFlag = in.readInt();
        this.carType = in.readString();
        this.carWaterFlag = in.readInt();
        this.displacement = in.readString();
        this.effluentStandard = in.readString();
        this.lastMainTainTime = in.readString();
        this.lastRepairTime = in.readString();
        this.mainTainTimes = in.readString();
        this.makeDate = in.readString();
        this.makeReportDate = in.readString();
        this.manufacturer = in.readString();
        this.mileageEstimate = in.readInt();
        this.mileageEveryYear = in.readString();
        this.mileageIsNormalFlag = in.readInt();
        this.productionArea = in.readString();
        this.reportNo = in.readString();
        this.seriesName = in.readString();
        this.transmissionType = in.readString();
        this.vin = in.readString();
        this.modelName = in.readString();
        this.score = in.readString();
        this.Code = in.readInt();
        this.Message = in.readString();
        // Each list is created empty before readList fills it, so after unparcelling all four list
        // fields are non-null, whatever was written. The element class's loader is passed so
        // readList can find the element classes.
        this.componentAnalyzeRepairRecords = new ArrayList<ComponentAnalyzeRepairRecordsBean>();
        in.readList(this.componentAnalyzeRepairRecords, ComponentAnalyzeRepairRecordsBean.class.getClassLoader());
        this.constructAnalyzeRepairRecords = new ArrayList<ConstructAnalyzeRepairRecordsBean>();
        in.readList(this.constructAnalyzeRepairRecords, ConstructAnalyzeRepairRecordsBean.class.getClassLoader());
        this.normalRepairRecords = new ArrayList<NormalRepairRecordsBean>();
        in.readList(this.normalRepairRecords, NormalRepairRecordsBean.class.getClassLoader());
        this.outsideAnalyzeRepairRecords = new ArrayList<OutsideAnalyzeRepairRecordsBean>();
        in.readList(this.outsideAnalyzeRepairRecords, OutsideAnalyzeRepairRecordsBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild CarReportBean
     * instances from a Parcel.
     */
    public static final Creator<CarReportBean> CREATOR = new Creator<CarReportBean>() {
        @Override
        public CarReportBean createFromParcel(Parcel source) {
            return new CarReportBean(source);
        }

        @Override
        public CarReportBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for use when Parcel
            // reads typed arrays of this bean.
            return new CarReportBean[size];
        }
    };
}
