package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.UpdateMobileContract;

/**
 * Supplies UpdateMobileContract.Model. Each get() pulls an ApiService from inputProvider, then
 * asks SearchModule2 for a new MobileUpdateApi, with no caching.
 */
public final class SearchFactory implements Factory<UpdateMobileContract.Model> {
    private SearchModule2 module;
    private Provider<ApiService> inputProvider;

    public UpdateMobileContract.Model createSearch() {
        return provideSearchFromProvider(this.module, this.inputProvider);
    }

    public static UpdateMobileContract.Model provideSearchFromProvider(SearchModule2 module, Provider<ApiService> inputProvider) {
        return provideSearchChecked(module, inputProvider.get());
    }

    /**
     * A null from createSearch is turned into an immediate NullPointerException with this message.
     */
    public static UpdateMobileContract.Model provideSearchChecked(SearchModule2 module, ApiService api) {
        return Preconditions.checkNotNull(module.createSearch(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UpdateMobileContract.Model get() {
        return createSearch();
    }
}
