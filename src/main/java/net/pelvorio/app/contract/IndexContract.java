/*
 * Feeds the index page. Api calls fetch search tags, the platform notice, broker info and two
 * separate parts of the index, set an on- or off-duty status, and mark a message read, each as an
 * RxJava Observable of BaseBean. The View has one callback for each typed payload: showHistory
 * takes the tag list, and showEmpty takes no argument.
 */
package net.pelvorio.app.contract;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BrokeragePageInfoBean;
import net.pelvorio.app.bean.IndexInfoOneBean;
import net.pelvorio.app.bean.IndexInfoTwoBean;
import net.pelvorio.app.bean.StandMessageBean;
import net.pelvorio.app.ui.BaseView;

public interface IndexContract {
    interface Api {

        /**
         * 获取搜索的标签
         */
        io.reactivex.Observable<BaseBean<List<String>>> getTagList();

        /**
         * 获取平台公共信息
         */
        io.reactivex.Observable<BaseBean<StandMessageBean>> getStandMessage();

        /**
         * 设置上下班状态
         */
        io.reactivex.Observable<BaseBean> setIndexStatus(int status);

        /**
         * 获取经纪人信息
         */
        io.reactivex.Observable<BaseBean<BrokeragePageInfoBean>> getBrokeragePageInfo();

        /**
         * 获取首页第一部分信息
         */
        io.reactivex.Observable<BaseBean<IndexInfoOneBean>> getIndexInfoOne();

        /**
         * 获取首页第二部分信息
         */
        io.reactivex.Observable<BaseBean<IndexInfoTwoBean>> getIndexInfoTwo();

        /**
         * Takes a long message id and returns a raw BaseBean, so no typed payload comes back.
         */
        io.reactivex.Observable<BaseBean> readMessage(long messageId);


    }

    interface View extends BaseView {

        /**
         * The index info is split across two Api calls and two callbacks, so the two parts can
         * arrive separately and in either order.
         */
        void showIndexInfoOne(IndexInfoOneBean resultBean);

        void showIndexInfoTwo(IndexInfoTwoBean resultBean);

        /**
         * 显示经纪人页面的信息
         */
        void showBrokeragePage(BrokeragePageInfoBean resultBean);

        /**
         * 加载历史记录
         */
        void showHistory(List<String> tags);

        /**
         * 设置悬浮公告
         */
        void showStandMessage(StandMessageBean resultBean);

        /**
         * 提示消息
         */
        void showMessage(String msg);

        /**
         * 没有悬浮广播
         */
        void showEmpty();
    }
}
