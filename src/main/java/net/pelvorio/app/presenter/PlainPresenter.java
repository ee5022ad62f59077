/*
 * Binds the agreement contract's model and view through BasePresenter without adding any requests
 * of its own.
 */
package net.pelvorio.app.presenter;

import net.pelvorio.app.contract.AgreementContract;

public class PlainPresenter extends BasePresenter<AgreementContract.Model, AgreementContract.View> {
    public PlainPresenter(AgreementContract.Model model, AgreementContract.View view) {
        super(model, view);
    }
}
