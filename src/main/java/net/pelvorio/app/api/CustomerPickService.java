/*
 * Serves the batch-buy filter contract through CustomerApi. It lists customers by filter, counts
 * matches, loads the filter conditions, submits a purchase of the checked customers and reads a
 * purchase's state by batch number. Every method builds a new request bean with the token and
 * device serial before adding its own fields. Filters arrive in two forms. getBatchBuyCustomers
 * takes separate strings and passes them as given. The count methods take a map, where a missing
 * key defaults to "0".
 */
package net.pelvorio.app.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BatchBuyCustomerBean;
import net.pelvorio.app.bean.CustomerBuyStateBean;
import net.pelvorio.app.bean.CustomerCommonnBean;
import net.pelvorio.app.bean.CustomerCountBean;
import net.pelvorio.app.bean.ItemSelectEntity;
import net.pelvorio.app.bean.ScreenConditionBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.CustomerRequestBean;
import net.pelvorio.app.bean.request.DoBatchBuyBean;
import net.pelvorio.app.bean.request.PickCustomerRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.BatchBuyFilterContract;

public class CustomerPickService implements BatchBuyFilterContract.Api {


    private CustomerApi api;

    public CustomerPickService(CustomerApi api){

        this.api=api;
    }

    /**
     * Unlike the count methods, no default is applied here. Each argument is set on the bean as
     * received, null included.
     */
    @Override
    public io.reactivex.Observable<BaseBean<List<List<BatchBuyCustomerBean>>>> getBatchBuyCustomers(String cityCode, int applyTime, String vocation, String loanLimit, String visa, String house, String car,String channelId,String price, long page) {
        PickCustomerRequestBean pickCustomerRequestBean = new PickCustomerRequestBean();
        pickCustomerRequestBean.setToken(TokenHelper.getToken());
        pickCustomerRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        pickCustomerRequestBean.setCityCode(cityCode);
        pickCustomerRequestBean.setApplyTime(applyTime);
        pickCustomerRequestBean.setVocation(vocation);
        pickCustomerRequestBean.setLoanLimit(loanLimit);
        pickCustomerRequestBean.setHouse(house);
        pickCustomerRequestBean.setCar(car);
        pickCustomerRequestBean.setPage(page);
        pickCustomerRequestBean.setVisa(visa);
        pickCustomerRequestBean.setChannelId(channelId);
        pickCustomerRequestBean.setPrice(price);
        return api.batchBuyCustomer(pickCustomerRequestBean);
    }

    /**
     * Only entries whose item type is 2 and that are checked contribute an id; other item types
     * are skipped even when checked. For [type 1 checked, type 2 checked id 7, type 2 unchecked id
     * 9, type 2 checked id 7], the ids sent are [7, 7], in list order with duplicates kept. An
     * empty list sends an empty id list, and a null list throws NullPointerException in the loop.
     */
    @Override
    public io.reactivex.Observable<BaseBean<CustomerCommonnBean>> submitBatchBuy(List<ItemSelectEntity<BatchBuyCustomerBean>> customers) {
        List<Long> custumerIds = new ArrayList<Long>();
        for (ItemSelectEntity<BatchBuyCustomerBean> entity : customers) {
            if (entity.getItemType()==2&&entity.isChecked()) {
                custumerIds.add(new Long(entity.getData().getCustomerId()));
            }
        }
        DoBatchBuyBean doBatchBuyBean = new DoBatchBuyBean();
        doBatchBuyBean.setToken(TokenHelper.getToken());
        doBatchBuyBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        doBatchBuyBean.setCustomerIds(custumerIds);
        return api.doBatchBuy(doBatchBuyBean);
    }

    /**
     * batchNo is set on a CustomerRequestBean and sent to getBuyState as received.
     */
    @Override
    public io.reactivex.Observable<BaseBean<CustomerBuyStateBean>> getBuyState(String batchNo) {
        CustomerRequestBean customerRequestBean = new CustomerRequestBean();
        customerRequestBean.setToken(TokenHelper.getToken());
        customerRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        customerRequestBean.setBatchNo(batchNo);
        return api.getBuyState(customerRequestBean);
    }

    /**
     * Loads the filter choices with a request carrying only the token and device serial.
     */
    @Override
    public io.reactivex.Observable<BaseBean<List<ScreenConditionBean>>> getScreenConditions() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getScreenCondition(baseRequestBean);
    }

    /**
     * Each filter key is looked up twice, and a missing key and a null value both yield "0". With
     * {"car":"1","price":null}, the request has car "1" and vocation, loanLimit, visa, house,
     * channelId and price all "0". Keys are matched exactly, so "Car" would not count. A null map
     * throws NullPointerException at the first lookup.
     */
    @Override
    public io.reactivex.Observable<BaseBean<CustomerCountBean>> getCustomerCountByFilter(String cityCode, int applyTime, HashMap<String, String> filters) {
        PickCustomerRequestBean pickCustomerRequestBean = new PickCustomerRequestBean();
        pickCustomerRequestBean.setToken(TokenHelper.getToken());
        pickCustomerRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        pickCustomerRequestBean.setCityCode(cityCode);
        pickCustomerRequestBean.setApplyTime(applyTime);
        pickCustomerRequestBean.setVocation(filters.get("vocation") == null ? "0" : filters.get("vocation"));
        pickCustomerRequestBean.setLoanLimit(filters.get("loanLimit") == null ? "0" : filters.get("loanLimit"));
        pickCustomerRequestBean.setVisa(filters.get("visa") == null ? "0" : filters.get("visa"));
        pickCustomerRequestBean.setHouse(filters.get("house") == null ? "0" : filters.get("house"));
        pickCustomerRequestBean.setCar(filters.get("car") == null ? "0" : filters.get("car"));
        pickCustomerRequestBean.setChannelId(filters.get("channelId") == null ? "0" : filters.get("channelId"));
        pickCustomerRequestBean.setPrice(filters.get("price") == null ? "0" : filters.get("price"));

        return api.chooseCustomerCount(pickCustomerRequestBean);
    }

    /**
     * Uses the same mapping and the same chooseCustomerCount endpoint as getCustomerCountByFilter,
     * except that the channel id comes from productType and any "channelId" entry in filters is
     * ignored. productType is not defaulted to "0".
     */
    @Override
    public io.reactivex.Observable<BaseBean<CustomerCountBean>> getCustomerCount(String cityCode, int applyTime, String productType, HashMap<String, String> filters) {
        PickCustomerRequestBean pickCustomerRequestBean = new PickCustomerRequestBean();
        pickCustomerRequestBean.setToken(TokenHelper.getToken());
        pickCustomerRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        pickCustomerRequestBean.setCityCode(cityCode);
        pickCustomerRequestBean.setApplyTime(applyTime);
        pickCustomerRequestBean.setVocation(filters.get("vocation") == null ? "0" : filters.get("vocation"));
        pickCustomerRequestBean.setLoanLimit(filters.get("loanLimit") == null ? "0" : filters.get("loanLimit"));
        pickCustomerRequestBean.setVisa(filters.get("visa") == null ? "0" : filters.get("visa"));
        pickCustomerRequestBean.setHouse(filters.get("house") == null ? "0" : filters.get("house"));
        pickCustomerRequestBean.setCar(filters.get("car") == null ? "0" : filters.get("car"));
        pickCustomerRequestBean.setChannelId(productType);
        pickCustomerRequestBean.setPrice(filters.get("price") == null ? "0" : filters.get("price"));

        return api.chooseCustomerCount(pickCustomerRequestBean);
    }

}
