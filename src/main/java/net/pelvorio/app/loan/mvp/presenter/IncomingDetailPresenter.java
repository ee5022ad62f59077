/*
 * Loads the detail record for a business id and shows it on the view. It also holds an enum that
 * turns a numeric apply status into display text. The request runs through
 * RxSchedulers.applySchedulers and is observed by an ApiObserver built with the view.
 */
package net.pelvorio.app.loan.mvp.presenter;

import net.pelvorio.app.bean.IncomingDetailBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.loan.mvp.contract.IncomingDetailContract;
import net.pelvorio.app.presenter.BasePresenter;

public class IncomingDetailPresenter extends BasePresenter<IncomingDetailContract.IncomingDetailModel, IncomingDetailContract.IncomingDetailView> {

    public IncomingDetailPresenter(IncomingDetailContract.IncomingDetailModel model, IncomingDetailContract.IncomingDetailView view) {
        super(model, view);
    }

    public void loadIncomingDetail(long businessId) {
        model.loadIncomingDetail(businessId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {

                    @Override
                    public void onNext(Object value) {
                        // The value is cast straight to IncomingDetailBean, so any other payload
                        // type throws ClassCastException inside onNext.
                        showIncomingDetail((IncomingDetailBean) value);
                    }

                    public void showIncomingDetail(IncomingDetailBean bean) {
                        IncomingDetailPresenter.this.view.showIncomingDetail(bean);
                    }
                });
    }

    public enum ApplyStatus {
        CREDIT(0, "已受理"),
        CAR(1, "审核中"),
        HOUSE(2, "拒贷"),
        ONLIAN(3, "批贷已放款"),
        REBATE(4, "返佣完成"),
        SPECIMEN(5, "试件")
        ;
        private int code;
        private String text;

        ApplyStatus(int code, String text) {
            this.code = code;
            this.text = text;
        }


        public int getCode() {
            return code;
        }

        /**
         * Scans the constants in declaration order and returns the text of the first whose code
         * equals status; the int code widens to long for the comparison. For example, status 3
         * returns the text of ONLIAN, while 6 or -1 match nothing and reach the final return.
         */
        public static String findStatusText(long status) {
            for (ApplyStatus s : ApplyStatus.values()) {
                if (s.getCode() == status) {
                    return s.text;
                }
            }
            return "";
        }
    }
}
