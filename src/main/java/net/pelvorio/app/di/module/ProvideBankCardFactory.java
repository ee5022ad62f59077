package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BusinessContract;

/**
 * Supplies BusinessContract.Api through BankCardModule.provideCardService using an ApiService from
 * the provider.
 */
public final class ProvideBankCardFactory implements Factory<BusinessContract.Api> {
    private BankCardModule module;
    private Provider<ApiService> repositoryProvider;

    @Override
    public BusinessContract.Api get() {
        return provideBankCard();
    }

    public BusinessContract.Api provideBankCard() {
        return provideBankCard(module, repositoryProvider);
    }

    public static BusinessContract.Api provideBankCard(BankCardModule module, Provider<ApiService> repositoryProvider) {
        // The provider is queried on each call, so scoping depends on how repositoryProvider was
        // bound.
        return provideBankCard(module, repositoryProvider.get());
    }

    public static BusinessContract.Api provideBankCard(BankCardModule module, ApiService repository) {
        // Guards against a null result from provideCardService, turning it into an immediate
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideCardService(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
