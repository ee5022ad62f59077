/*
 * Builds a ValidateMobileContract.Model on demand: get() calls provideModel, which passes the
 * module and provider to provideModelFromProvider; that resolves an ApiService, and
 * provideModelChecked hands it to the module's provideModel and fails on a null result.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.ValidateMobileContract;

/**
 * Supplies ValidateMobileContract.Model. Each get() pulls an ApiService from inputProvider and
 * builds a new MobileApi through ValidateMobileModule, with no caching.
 */
public final class ValidateMobileModelFactory implements Factory<ValidateMobileContract.Model> {
    private ValidateMobileModule module;
    /**
     * This provider is resolved on every get(), not at construction, so the factory never holds an
     * ApiService of its own.
     */
    private Provider<ApiService> inputProvider;

    public ValidateMobileModelFactory(ValidateMobileModule module, Provider<ApiService> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public ValidateMobileContract.Model provideModel() {
        return provideModelFromProvider(this.module, this.inputProvider);
    }

    public static ValidateMobileContract.Model provideModelFromProvider(ValidateMobileModule module, Provider<ApiService> inputProvider) {
        // inputProvider.get() runs before the module is asked for anything, so a failure while
        // producing the ApiService shows up here first.
        return provideModelChecked(module, inputProvider.get());
    }

    /**
     * A null from provideModel fails immediately with this message.
     */
    public static ValidateMobileContract.Model provideModelChecked(ValidateMobileModule module, ApiService api) {
        return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ValidateMobileContract.Model get() {
        return provideModel();
    }
}
