/*
 * Declares a view interface that adds nothing to BaseView and a model interface with no methods.
 */
package net.pelvorio.app.discounts.mvp.contract;

import net.pelvorio.app.ui.BaseView;

public interface BlankContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface TopUpResultsView extends BaseView {
    }

    interface Model {

    }

}
