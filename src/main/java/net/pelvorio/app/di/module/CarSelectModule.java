/*
 * Keeps the CarSelectContract.View given at construction. It builds that contract's Api as a
 * CarQueryApiImpl over an ApiService.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.CarQueryApiImpl;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.CarSelectContract;

public class CarSelectModule {
    private CarSelectContract.View delegate;

    public CarSelectModule(CarSelectContract.View delegate) {
        this.delegate = delegate;
    }


    public CarSelectContract.View getDelegate() {
        return this.delegate;
    }

    /**
     * Every call wraps the given api in a new CarQueryApiImpl.
     */
    public CarSelectContract.Api createBinding(ApiService api) {
        return new CarQueryApiImpl(api);
    }
}
