/*
 * Keeps the FormSubmitContract.View given at construction. It builds that contract's Api as a
 * CarEvaluateApiImpl over an ApiService.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.CarEvaluateApiImpl;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.FormSubmitContract;

public class FormSubmitModule {
    private FormSubmitContract.View delegate;

    public FormSubmitModule(FormSubmitContract.View delegate) {
        this.delegate=delegate;
    }

    public FormSubmitContract.View getDelegate(){
        return delegate;
    }

    /**
     * Every call creates a new CarEvaluateApiImpl from the given api.
     */
    public FormSubmitContract.Api createBinding(ApiService api){
        return new CarEvaluateApiImpl(api);
    }


}
