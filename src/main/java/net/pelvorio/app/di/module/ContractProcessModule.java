/*
 * Keeps the ContractProcessContract.View given at construction. It builds that contract's Api as a
 * ContractApiImpl over an ApiService.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ContractApiImpl;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.ContractProcessContract;

public class ContractProcessModule {
    private ContractProcessContract.View delegate;
    public ContractProcessModule(ContractProcessContract.View delegate) {
        this.delegate=delegate;
    }

    /**
     * Package-private, as is createBinding, so only code in net.pelvorio.app.di.module can call
     * them.
     */
    ContractProcessContract.View getDelegate(){
        return delegate;
    }

    /**
     * Every call returns a new ContractApiImpl.
     */
    ContractProcessContract.Api createBinding(ApiService api){
        return new ContractApiImpl(api);
    }

}
