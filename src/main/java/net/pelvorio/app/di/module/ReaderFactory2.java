package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.CustomerPickContract;

/**
 * Supplies CustomerPickContract.Api. Each get() fetches a service CustomerApi from inputProvider
 * and wraps it in a new api-package CustomerApi, with no caching.
 */
public final class ReaderFactory2 implements Factory<CustomerPickContract.Api> {

    private ReaderModule2 module;
    private Provider<CustomerApi> inputProvider;

    public CustomerPickContract.Api createReader() {
        return provideReaderFromProvider(this.module, this.inputProvider);
    }

    public static CustomerPickContract.Api provideReaderFromProvider(ReaderModule2 module, Provider<CustomerApi> inputProvider) {
        return provideReaderChecked(module, inputProvider.get());
    }

    /**
     * A null from createReader fails immediately with this message.
     */
    public static CustomerPickContract.Api provideReaderChecked(ReaderModule2 module, CustomerApi api) {
        return Preconditions.checkNotNull(module.createReader(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CustomerPickContract.Api get() {
        return createReader();
    }
}
