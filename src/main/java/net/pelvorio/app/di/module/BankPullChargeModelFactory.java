package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BankPullChargeContract;

/**
 * Supplies BankPullChargeContract.Model. Each get() fetches an ApiService from inputProvider and
 * asks BankPullChargeModule for a new BankApi, so no instance is reused.
 */
public final class BankPullChargeModelFactory implements Factory<BankPullChargeContract.Model> {

    private BankPullChargeModule module;
    private Provider<ApiService> inputProvider;

    public BankPullChargeModelFactory(BankPullChargeModule module, Provider<ApiService> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public BankPullChargeContract.Model provideModel() {
        return provideModelFromProvider(this.module, this.inputProvider);
    }

    public static BankPullChargeContract.Model provideModelFromProvider(BankPullChargeModule module, Provider<ApiService> inputProvider) {
        return provideModelChecked(module, inputProvider.get());
    }

    /**
     * A null from provideModel fails here with this message, not at a later use.
     */
    public static BankPullChargeContract.Model provideModelChecked(BankPullChargeModule module, ApiService api) {
        return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BankPullChargeContract.Model get() {
        return provideModel();
    }
}
