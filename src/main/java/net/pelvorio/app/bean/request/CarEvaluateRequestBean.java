/*
 * Gathers the car's series, model and city, each as an id and a name, plus the registration date,
 * mileage and vin for one valuation. Every field is a String, so numbers such as the mileage go as
 * text, with no parsing or range check here.
 */
package net.pelvorio.app.bean.request;

/**
 * Body of a car valuation request.
 */
public class CarEvaluateRequestBean extends BaseRequestBean {
    private String seriesId;
    private String seriesName;
    private String cityId;
    private String cityName;
    private String modelId;
    private String modelName;
    /**
     * Stored as given, so the date keeps whatever format the caller passes.
     */
    private String regDate;
    private String mile;
    private String vin;

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
