package net.pelvorio.app.contract;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuildBean;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.HouseBean;
import net.pelvorio.app.bean.HouseCityBean;
import net.pelvorio.app.bean.HouseResultBean;
import net.pelvorio.app.bean.PropertyBean;
import net.pelvorio.app.ui.BaseView;

/**
 * House search contract covering cities, buildings, the houses in a building, properties and paged
 * searches.
 */
public interface HouseContract {
    interface View extends BaseView {
        void showCities(List<CitysBean> data);

        void showHouseResult(HouseResultBean data);

        /**
         * Separate from showHouseResult, so a paged result can be shown apart from the first
         * result.
         */
        void showHouseResultPage(HouseResultBean resultBean);

        void showBuildings(List<BuildBean> data);

        void showHouses(List<HouseBean> data);

        void showProperties(List<PropertyBean> data);
    }

    interface Api {
        /**
         * 所有的城市
         */
        io.reactivex.Observable<BaseBean<HouseCityBean>> getHouseCity();


        /**
         * 获取楼盘
         */
        io.reactivex.Observable<BaseBean<List<BuildBean>>> getBuildings(long cityId);

        /**
         * 搜索房源
         *
         * @param cityId         城市id
         * @param districtId     区域id
         * @param businessAreaId 商圈id
         * @param keywords       关键字
         * @param priceMin       最小价格
         * @param priceMax       最大价格
         * @param type           房源类型
         * @param roomNumber     户型
         * @param floorType      楼层
         * @param orientations   朝向
         * @param orderByType    查询类型
         * @param page           页码
         */
        io.reactivex.Observable<BaseBean<HouseResultBean>> searchHouses(
                long cityId,
                long districtId,
                long businessAreaId,
                String keywords,
                String priceMin,
                String priceMax,
                String type,
                long roomNumber,
                long floorType,
                long orientations,
                long orderByType,
                long page);

        /**
         * 获取房源信息
         * @param buildingId 房源所属的楼盘id
         * @param keywords 搜索的房源关键字
         * @param orderByType 排序类型
         */
        io.reactivex.Observable<BaseBean<List<PropertyBean>>>
        getProperties(long buildingId,
                      String keywords,
                      String orderByType);

        /**
         * 按照名称搜索房源
         *
         * @param cityId       城市id
         * @param keywords     查询的关键字
         * @param page         页码
         * @param price        价格
         * @param businessType 房源类型
         * @param houseType    户型
         * @param orderByType  查询类型
         */
        io.reactivex.Observable<BaseBean<HouseResultBean>>
        searchHouseByName(String cityId,
                          String keywords,
                          long page,
                          String price,
                          long businessType,
                          String houseType,
                          String orderByType);

        /**
         * 获取楼下房源
         *
         * @param buildingId 楼盘id
         */
        io.reactivex.Observable<BaseBean<List<HouseBean>>> getHouses(long buildingId);
    }
}
