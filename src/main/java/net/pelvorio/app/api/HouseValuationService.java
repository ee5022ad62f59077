/*
 * Wraps the house valuation calls on ApiService. getHouseCity loads the city list. getProperties
 * filters by city id, county name and estate keyword. getBuildings and getHouses each take a
 * single id, which is set as the request id. searchHouses asks the auto-price endpoint for a
 * valuation built from ids and house details. searchHouseByName asks the fuzzy-price endpoint
 * using names and an address instead. Each method builds a new request with the token and device
 * serial and returns ApiService's Observable unchanged.
 */
package net.pelvorio.app.api;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuildBean;
import net.pelvorio.app.bean.HouseBean;
import net.pelvorio.app.bean.HouseCityBean;
import net.pelvorio.app.bean.HouseResultBean;
import net.pelvorio.app.bean.PropertyBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.HouseRequestBean;
import net.pelvorio.app.bean.request.HouseValuationRequeatBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.HouseContract;

public class HouseValuationService implements HouseContract.Api {

    private ApiService api;

    public HouseValuationService(ApiService api){

        this.api=api;
    }


    /**
     * The city list request carries nothing beyond the token and device serial.
     */
    @Override
    public io.reactivex.Observable<BaseBean<HouseCityBean>> getHouseCity() {
        BaseRequestBean regionRequest = new BaseRequestBean();
        regionRequest.setToken(TokenHelper.getToken());
        regionRequest.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getHouseCitys(regionRequest);
    }

    /**
     * countyName is sent as the request name and estateName as its keyword, both in the same
     * request together with the city id.
     */
    @Override
    public io.reactivex.Observable<BaseBean<List<PropertyBean>>> getProperties(long cityId, String countyName, String estateName) {
        HouseRequestBean regionRequest = new HouseRequestBean();
        regionRequest.setToken(TokenHelper.getToken());
        regionRequest.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        regionRequest.setCityId(cityId);
        regionRequest.setName(countyName);
        regionRequest.setKeyword(estateName);
        return api.searchConstruction(regionRequest);
    }

    /**
     * getBuildings and getHouses share HouseRequestBean and differ only in the endpoint. The id
     * argument is the only field beyond the token and serial.
     */
    @Override
    public io.reactivex.Observable<BaseBean<List<BuildBean>>> getBuildings(long propertyId) {
        HouseRequestBean regionRequest = new HouseRequestBean();
        regionRequest.setToken(TokenHelper.getToken());
        regionRequest.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        regionRequest.setId(propertyId);
        return api.getBuild(regionRequest);
    }

    @Override
    public io.reactivex.Observable<BaseBean<List<HouseBean>>> getHouses(long constructionId) {
        HouseRequestBean regionRequest = new HouseRequestBean();
        regionRequest.setToken(TokenHelper.getToken());
        regionRequest.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        regionRequest.setId(constructionId);
        return api.getHouse(regionRequest);
    }

    /**
     * Twelve values are copied onto one HouseValuationRequeatBean, keeping the string and long
     * types as received. Nothing is validated or defaulted, so a zero long is sent as zero.
     */
    @Override
    public io.reactivex.Observable<BaseBean<HouseResultBean>> searchHouses(long cityId, long id, long houseId, String countyName, String estateName, String propertyFee, String totalFoolr
            , long propertyCost, long spaceType, long progress, long propertyRights, long terrace) {
        HouseValuationRequeatBean regionRequest = new HouseValuationRequeatBean();
        regionRequest.setToken(TokenHelper.getToken());
        regionRequest.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        regionRequest.setConstructionId(cityId);
        regionRequest.setBuildingId(id);
        regionRequest.setHouseId(houseId);
        regionRequest.setBuildArea(countyName);
        regionRequest.setAddress(estateName);
        regionRequest.setFoolr(propertyFee);
        regionRequest.setTotalFoolr(totalFoolr);
        regionRequest.setNearRoad(propertyCost);
        regionRequest.setLandSpace(spaceType);
        regionRequest.setPropertyTypeRate(progress);
        regionRequest.setHouseType(propertyRights);
        regionRequest.setForward(terrace);
        return api.getAutoPrice(regionRequest);
    }

    /**
     * Fills only part of the valuation bean: the construction, building and house ids and the
     * road, land space and rate fields are not set here. The request goes to the fuzzy-price
     * endpoint rather than the auto-price one.
     */
    @Override
    public io.reactivex.Observable<BaseBean<HouseResultBean>> searchHouseByName(String address, String fullName, long propertyCostRate, String propertyName, long terrace, String propertyImageUrl, String province) {
        HouseValuationRequeatBean houseValuationRequestBean = new HouseValuationRequeatBean();
        houseValuationRequestBean.setToken(TokenHelper.getToken());
        houseValuationRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        houseValuationRequestBean.setBuildArea(fullName);
        houseValuationRequestBean.setAddress(address);
        houseValuationRequestBean.setFoolr(propertyImageUrl);
        houseValuationRequestBean.setTotalFoolr(province);
        houseValuationRequestBean.setHouseType(terrace);
        houseValuationRequestBean.setCityId(propertyCostRate);
        houseValuationRequestBean.setProjectName(propertyName);
        return api.getFuzzyPrice(houseValuationRequestBean);
    }
}
