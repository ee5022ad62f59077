/*
 * Covers a customer list, one customer's detail, the members customers can be assigned to, and
 * assigning one customer, a range of customers or a batch. Lists are paged by an int page index
 * and filtered by status, user id and keyword. The assignment calls return a raw BaseBean, so
 * their result lies only in the wrapper.
 */
package net.pelvorio.app.contract;

import java.util.List;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CustomerDetailBean;
import net.pelvorio.app.bean.DistributingMembersBean;
import net.pelvorio.app.bean.MineCustomerBean;
import net.pelvorio.app.bean.SuccessCustomerBean;
import net.pelvorio.app.bean.request.DoBatchAssignBean;
import net.pelvorio.app.ui.BaseView;

public interface CustomerContract {

    interface View extends BaseView {
        void showCustomers(List<MineCustomerBean> data);
        void showRefreshDone();
        void showEmpty();

        void showCustomerDetail(CustomerDetailBean data);
        void showMembers(List<DistributingMembersBean> data);

        void showLoading();

        void hideLoading();

        /**
         * Receives the message text together with the customer id, so the View can tell which
         * customer an assignment result belongs to.
         */
        void showAssignResult(String msgs,long customerId);
    }
    interface Model {
        public Observable<BaseBean<List<MineCustomerBean>>> requestCustomersByStatus(int status,int pageIndex,long userId,String keyWord);
        public Observable<BaseBean<List<MineCustomerBean>>> requestCustomers(int status,int pageIndex,long userId,long customerId,String keyWord);
        public Observable<BaseBean<SuccessCustomerBean>> requestSuccessCustomer(long uId);
        public Observable<BaseBean<CustomerDetailBean>> requestCustomerDetail(long cid,int type);

        Observable<BaseBean> assignCustomer(long customerId,String customerPhone,long assignedUser,String remarks);
        /**
         * The range is given by a boxed Integer together with a String, so the Integer may be
         * null.
         */
        Observable<BaseBean> assignCustomers(Integer assignRang, String rang,long assignedUser,long currentUser,String remarks);

        public Observable<BaseBean<List<DistributingMembersBean>>> requestMembers(String channel);

        public Observable<BaseBean> batchAssign(DoBatchAssignBean data);
    }
}
