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
public class ReaderModule {

    private IdentityAttestContract.View readerSettings;

    public ReaderModule(IdentityAttestContract.View readerSettings) {
        this.readerSettings = readerSettings;
    }

    @Provides
    public IdentityAttestContract.View getReaderSettings() {

        return readerSettings;
    }

    /**
     * Returns a new AttestService on each call.
     */
    @Provides
    public IdentityAttestContract.Api provideReader(ApiService bookApi){
        return new AttestService(bookApi);
    }
}
