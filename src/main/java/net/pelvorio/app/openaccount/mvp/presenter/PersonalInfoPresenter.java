/*
 * Presenter for the personal-info screen on the empty contract; it only hands its model and view
 * to BasePresenter and defines no actions of its own.
 */
package net.pelvorio.app.openaccount.mvp.presenter;

import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.openaccount.mvp.contract.EmptyContract;

public class PersonalInfoPresenter extends BasePresenter<EmptyContract.EmptyModel, EmptyContract.EmptyView> {

    /**
     *  构造器
     * @param emptyModel
     * @param emptyView
     */
    public PersonalInfoPresenter(EmptyContract.EmptyModel emptyModel, EmptyContract.EmptyView emptyView) {
        super(emptyModel, emptyView);
    }


}
