/*
 * Feeds house selection as a drill-down of cities, properties in a city, buildings in a property
 * and houses in a building, plus two house searches. Each request goes through the HouseContract
 * model with the shared scheduler transformer, and an ApiObserver hands the cast result to a
 * single view callback. Only the city response is reshaped, from grouped lists into one flat list.
 * The two name helpers turn building or house beans into string lists whose positions match the
 * beans, so a selected index can be mapped back to its bean.
 */
package net.pelvorio.app.presenter;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.bean.BuildBean;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.HouseBean;
import net.pelvorio.app.bean.HouseCityBean;
import net.pelvorio.app.bean.HouseResultBean;
import net.pelvorio.app.bean.PropertyBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.HouseContract;

public class HouseCityPresenter extends BasePresenter<HouseContract.Api, HouseContract.View> {

    public HouseCityPresenter(HouseContract.Api model, HouseContract.View view) {
        super(model, view);
    }

    public void loadHouseCities() {
        model.getHouseCity()
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleCities((HouseCityBean) o);
                    }

                    public void handleCities(HouseCityBean o) {
                        // Example: groups [[A, B], [C]] become [A, B, C], keeping group order and
                        // then the order inside each group.
                        List<CitysBean> list = new ArrayList<>();

                        // flatten the grouped city lists into one list
                        for (List<CitysBean> bean : o.getCitys()) {
                            list.addAll(bean);
                        }
                        view.showCities(list);
                    }
                });
    }

    /**
     * pageNo and propertyName go to the model unchanged; no paging state is kept here, so the
     * caller tracks the current page.
     */
    public void loadProperties(long cityInfoId, String pageNo, String propertyName) {
        model.getProperties(cityInfoId, pageNo, propertyName)
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleProperties((List<PropertyBean>) o);
                    }

                    public void handleProperties(List<PropertyBean> o) {
                        view.showProperties(o);
                    }
                });
    }

    public void loadBuildings(long propertyId) {
        model.getBuildings(propertyId)
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleBuildings((List<BuildBean>) o);
                    }

                    public void handleBuildings(List<BuildBean> o) {
                        view.showBuildings(o);
                    }
                });
    }

    public void loadHouses(long buildId) {
        model.getHouses(buildId)
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleHouses((List<HouseBean>) o);
                    }

                    public void handleHouses(List<HouseBean> o) {
                        view.showHouses(o);
                    }
                });
    }

    /**
     * Every filter is passed to searchHouses in the same order; nothing is checked or defaulted,
     * so price and area ranges are sent exactly as given, even if the start exceeds the end.
     */
    public void queryHouses(long cityId,
                            long propertyId,
                            long buildId,
                            String name,
                            String houseType,
                            String houseOrientation,
                            String floor,
                            long startPrice,
                            long endPrice,
                            long startArea,
                            long endArea,
                            long pageNo) {
        model.searchHouses(cityId, propertyId, buildId, name, houseType, houseOrientation, floor, startPrice, endPrice, startArea, endArea, pageNo)
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleHouseResult((HouseResultBean) o);
                    }

                    public void handleHouseResult(HouseResultBean o) {
                        view.showHouseResult(o);
                    }
                });
    }

    /**
     * Returns the same HouseResultBean type as queryHouses but reports through
     * showHouseResultPage, so the view receives the two searches through separate callbacks.
     */
    public void queryHouseDetail(String handleSellCity,
                                 String handleSellEstate,
                                 long cityInfoId,
                                 String projectId,
                                 long cityId,
                                 String searchContent,
                                 String buildId) {
        model.searchHouseByName(handleSellCity,
                handleSellEstate, cityInfoId, projectId, cityId, searchContent, buildId)
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleHouseDetail((HouseResultBean) o);
                    }

                    public void handleHouseDetail(HouseResultBean o) {
                        view.showHouseResultPage(o);
                    }
                });
    }

    /**
     * The result has the same size and order as beans, so index i names beans.get(i); an empty
     * input gives an empty list.
     */
    public List<String> toBuildNames(List<BuildBean> beans) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            list.add(beans.get(i).getName());
        }
        return list;
    }

    /**
     * Same positional mapping as toBuildNames, applied to house beans.
     */
    public List<String> toHouseNames(List<HouseBean> beans) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            list.add(beans.get(i).getName());
        }
        return list;
    }
}
