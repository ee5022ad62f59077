/*
 * Declares the model and view pair for the monthly analysis list. Rows are fetched by offset and
 * shown as a list, with an empty state.
 */
package net.pelvorio.app.loan.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MouthAnalysisBean;
import net.pelvorio.app.ui.BaseView;

/**
 * 月结解析模块
 */
public interface MouthAnalysisContract {
    interface MouthAnalysisModel {
        /**
         * Takes an offset instead of the page number the other list contracts use, so the caller
         * passes the offset directly.
         */
        Observable<BaseBean<List<MouthAnalysisBean>>> loadMonthlyAnalysis(long offset);
    }

    interface MouthAnalysisView extends BaseView {
        /**
         * 展示月解析列表信息
         */
        void showMonthlyAnalysis(List<MouthAnalysisBean> monthlyAnalysis);

        void showEmptyState();
    }
}
