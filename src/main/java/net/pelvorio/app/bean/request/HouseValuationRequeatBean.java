/*
 * Gathers building, house and location data for one valuation request: construction, building and
 * house ids, area and address, foolr and totalFoolr as text, several long codes, a city id and a
 * project name. Every field can only be written, through setters; longs default to 0 and strings
 * to null when not set.
 */
package net.pelvorio.app.bean.request;

public class HouseValuationRequeatBean extends BaseRequestBean {
    private long constructionId;
    private long buildingId;
    private long houseId;
    private String buildArea;// 建面
    private String address;
    /**
     * Stored as text, like totalFoolr, so this class makes no numeric comparison between the two.
     */
    private String foolr;// 几环
    private String totalFoolr;//总几环
    /**
     * Held as a long rather than a boolean, so any value can be set, not just 0 and 1.
     */
    private long nearRoad;// 是否近路？
    private long landSpace;
    private long propertyTypeRate; //房产类型
    private long houseType;
    private long forward;
    private long cityId; //城市ID
    private String projectName; //小区名

    public void setConstructionId(long constructionId) {
        this.constructionId = constructionId;
    }

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setBuildArea(String buildArea) {
        this.buildArea = buildArea;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFoolr(String foolr) {
        this.foolr = foolr;
    }

    public void setTotalFoolr(String totalFoolr) {
        this.totalFoolr = totalFoolr;
    }

    public void setNearRoad(long nearRoad) {
        this.nearRoad = nearRoad;
    }

    public void setLandSpace(long landSpace) {
        this.landSpace = landSpace;
    }

    public void setPropertyTypeRate(long propertyTypeRate) {
        this.propertyTypeRate = propertyTypeRate;
    }

    public void setHouseType(long houseType) {
        this.houseType = houseType;
    }

    public void setForward(long forward) {
        this.forward = forward;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
