package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ConfirmOperationContract;

/**
 * Supplies ConfirmOperationContract.Model. Each get() fetches a ProductApi from inputProvider and
 * asks ConfirmOperationModule for a new ProductLabelApi, with no caching between calls.
 */
public final class ConfirmOperationModelFactory implements Factory<ConfirmOperationContract.Model> {
    private ConfirmOperationModule module;
    private Provider<ProductApi> inputProvider;

    public ConfirmOperationContract.Model provideModel() {
        return provideModelFromProvider(this.module, this.inputProvider);
    }

    public static ConfirmOperationContract.Model provideModelFromProvider(ConfirmOperationModule module, Provider<ProductApi> inputProvider) {
        return provideModelChecked(module, inputProvider.get());
    }

    /**
     * A null from provideModel is turned into an immediate NullPointerException with this message.
     */
    public static ConfirmOperationContract.Model provideModelChecked(ConfirmOperationModule module, ProductApi api) {
        return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConfirmOperationContract.Model get() {
        return provideModel();
    }
}
