/*
 * Keeps the policy view and builds a new MinePolicyModelImpl over the given ApiService for each
 * providePresenter call. Both methods are package-private, so only the factories and other code in
 * this package can call them.
 */
package net.pelvorio.app.mine.di;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.mine.mvp.model.MinePolicyModelImpl;
import net.pelvorio.app.mine.mvp.contract.PolicyContract;

public class PolicyModule {
    private PolicyContract.PolicyView view;

    public PolicyModule(final PolicyContract.PolicyView view) {
        this.view = view;
    }

    PolicyContract.PolicyView getView(){
        return view;
    }

    PolicyContract.PolicyModel providePresenter(final ApiService apiService){
        return new MinePolicyModelImpl(apiService);
    }
}
