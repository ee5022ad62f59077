/*
 * Dagger factory whose get() delegates through createPresenter, providePresenterFromProvider and
 * providePresenterChecked in that order; the static methods let callers skip the instance and
 * supply the module and ApiService directly.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.ApplyToUseContract;

/**
 * Supplies ApplyToUseContract.Model from ApplyToUseModule. Each get() pulls an ApiService from
 * inputProvider and passes it to providePresenter, so the model is not cached here.
 */
public final class ApplyToUseModelFactory implements Factory<ApplyToUseContract.Model> {
    private ApplyToUseModule module;
    private Provider<ApiService> inputProvider;

    public ApplyToUseModelFactory(ApplyToUseModule module, Provider<ApiService> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public ApplyToUseContract.Model createPresenter() {
        return providePresenterFromProvider(this.module, this.inputProvider);
    }

    public static ApplyToUseContract.Model providePresenterFromProvider(ApplyToUseModule module, Provider<ApiService> inputProvider) {
        // inputProvider.get() runs before the module is called, so a failure in the provider
        // surfaces here and providePresenter is never reached.
        return providePresenterChecked(module, inputProvider.get());
    }

    public static ApplyToUseContract.Model providePresenterChecked(ApplyToUseModule module, ApiService api) {
        // A null Model from providePresenter throws NullPointerException with this message instead
        // of being returned.
        return Preconditions.checkNotNull(module.providePresenter(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApplyToUseContract.Model get() {
        return createPresenter();
    }
}
