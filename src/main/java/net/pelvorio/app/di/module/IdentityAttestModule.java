/*
 * Dagger module for the identity-attest screen. Its two @Provides methods expose the stored view
 * and wrap the supplied ApiService in an AttestService, and IdentityAttestApiFactory and
 * IdentityAttestViewFactory call these methods to satisfy injections.
 */
package net.pelvorio.app.di.module;

import dagger.Module;
import dagger.Provides;
import net.pelvorio.app.api.AttestService;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.IdentityAttestContract;

/**
 * Holds the identity-attest view and builds AttestService around the ApiService.
 */
@Module
public class IdentityAttestModule {

    private IdentityAttestContract.View view;

    public IdentityAttestModule(IdentityAttestContract.View view) {
        this.view = view;
    }

    @Provides
    public IdentityAttestContract.View getView() {

        return view;
    }

    /**
     * Returns a new AttestService on each call.
     */
    @Provides
    public IdentityAttestContract.Api provideApi(ApiService apiService){
        return new AttestService(apiService);
    }
}
