/*
 * Dagger factory for BusinessContract.Api: get() calls the instance provideApi, which passes the
 * stored module and provider to the static overloads; the Provider overload resolves an ApiService
 * and the ApiService overload hands it to BusinessModule.provideApi.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BusinessContract;

/**
 * Supplies BusinessContract.Api through BusinessModule.provideApi using an ApiService from
 * the provider.
 */
public final class BusinessApiFactory implements Factory<BusinessContract.Api> {
    private BusinessModule module;
    private Provider<ApiService> repositoryProvider;

    public BusinessApiFactory(BusinessModule module, Provider<ApiService> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BusinessContract.Api get() {
        return provideApi();
    }

    public BusinessContract.Api provideApi() {
        // Java picks the overload from the second argument's type, here a Provider, so resolving
        // the ApiService happens first.
        return provideApi(module, repositoryProvider);
    }

    public static BusinessContract.Api provideApi(BusinessModule module, Provider<ApiService> repositoryProvider) {
        // repositoryProvider.get() runs on every call, so the factory holds no ApiService between
        // calls.
        return provideApi(module, repositoryProvider.get());
    }

    public static BusinessContract.Api provideApi(BusinessModule module, ApiService repository) {
        // Guards against a null result from provideApi, turning it into an immediate
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideApi(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
