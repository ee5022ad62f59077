package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.OperationContract;

/**
 * Supplies OperationContract.Model. Each get() pulls a ProductApi from inputProvider and builds a
 * new ProductErrorApi through ImageModule, so nothing is reused.
 */
public final class ImageFactory implements Factory<OperationContract.Model> {
    private ImageModule module;
    private Provider<ProductApi> inputProvider;

    public OperationContract.Model createImage() {
        return provideImageFromProvider(this.module, this.inputProvider);
    }

    public static OperationContract.Model provideImageFromProvider(ImageModule module, Provider<ProductApi> inputProvider) {
        return provideImageChecked(module, inputProvider.get());
    }

    /**
     * A null from createImage fails here with this message.
     */
    public static OperationContract.Model provideImageChecked(ImageModule module, ProductApi api) {
        return Preconditions.checkNotNull(module.createImage(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OperationContract.Model get() {
        return createImage();
    }
}
