/*
 * Builds a CustomerPickContract.Api for Dagger by passing a CustomerApi to
 * CustomerPickModule.provideApi. get() calls provideApi(), which hands the stored module and
 * provider to provideApiFromProvider. That method resolves the CustomerApi and passes it to
 * provideApiChecked, which rejects a null result. The static methods run the same steps for any
 * module and provider or api given to them.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.CustomerPickContract;

public final class CustomerPickApiFactory implements Factory<CustomerPickContract.Api> {

    private CustomerPickModule module;
    private Provider<CustomerApi> inputProvider;

    public CustomerPickApiFactory(CustomerPickModule module, Provider<CustomerApi> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public CustomerPickContract.Api provideApi() {
        return provideApiFromProvider(this.module, this.inputProvider);
    }

    public static CustomerPickContract.Api provideApiFromProvider(CustomerPickModule module, Provider<CustomerApi> inputProvider) {
        // The CustomerApi is asked from inputProvider on every call and never stored here, so
        // whether calls share one instance depends only on the provider.
        return provideApiChecked(module, inputProvider.get());
    }

    /**
     * A null from provideApi fails immediately with this message.
     */
    public static CustomerPickContract.Api provideApiChecked(CustomerPickModule module, CustomerApi api) {
        return Preconditions.checkNotNull(module.provideApi(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CustomerPickContract.Api get() {
        return provideApi();
    }
}
