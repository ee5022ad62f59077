/*
 * Declares a view and a model with no methods of their own.
 */
package net.pelvorio.app.openaccount.mvp.contract;

import net.pelvorio.app.ui.BaseView;

public interface EmptyContract {
    interface EmptyView extends BaseView {
    }

    interface EmptyModel {
    }
}
