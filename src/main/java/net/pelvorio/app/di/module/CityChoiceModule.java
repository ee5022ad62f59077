/*
 * Keeps the CityChoiceContract.View given at construction. It builds that contract's Api as a
 * CityApiImpl over an ApiService.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.CityApiImpl;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.CityChoiceContract;

public class CityChoiceModule {
    private CityChoiceContract.View delegate;
    public CityChoiceModule(CityChoiceContract.View delegate) {
        this.delegate=delegate;
    }
    public CityChoiceContract.View getDelegate(){
        return delegate;
    }
    /**
     * Every call wraps the passed api in a new CityApiImpl.
     */
    public CityChoiceContract.Api createBinding(ApiService api){
        return new CityApiImpl(api);
    }
}
