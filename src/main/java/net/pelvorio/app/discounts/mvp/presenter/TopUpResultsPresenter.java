/*
 * Ties the results view to BlankContract's model through BasePresenter and adds no methods of its
 * own. Injection gives the screen a presenter, as on the other screens.
 */
package net.pelvorio.app.discounts.mvp.presenter;

import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.discounts.mvp.contract.BlankContract;

/**
 * The results screen only shows the bean it was started with; nothing is requested.
 */
public class TopUpResultsPresenter extends BasePresenter<BlankContract.Model, BlankContract.TopUpResultsView> {

    public TopUpResultsPresenter(BlankContract.Model model, BlankContract.TopUpResultsView view) {
        super(model, view);
    }
}
