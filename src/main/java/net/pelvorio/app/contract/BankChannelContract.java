/*
 * Joins a View that shows a list of BankChannelInfoBean to a Model whose parameterless request
 * yields that list, wrapped in a BaseBean inside an Observable.
 */
package net.pelvorio.app.contract;

import java.util.List;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BankChannelInfoBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

/**
 * 银行渠道契约接口
 * 定义 View 和 Model 层接口
 */
public interface BankChannelContract {

    interface View extends BaseView {
        void showBankChannels(List<BankChannelInfoBean> data);
    }
    interface Model {
        public Observable<BaseBean<List<BankChannelInfoBean>>> requestBankChannels();
    }
}
