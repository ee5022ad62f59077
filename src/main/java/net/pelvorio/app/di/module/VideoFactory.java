package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ConfirmOperationContract;

/**
 * Supplies ConfirmOperationContract.Model. Each get() fetches a ProductApi from inputProvider and
 * asks VideoModule for a new ProductLabelApi, with no caching between calls.
 */
public final class VideoFactory implements Factory<ConfirmOperationContract.Model> {
    private VideoModule module;
    private Provider<ProductApi> inputProvider;

    public ConfirmOperationContract.Model createVideo() {
        return provideVideoFromProvider(this.module, this.inputProvider);
    }

    public static ConfirmOperationContract.Model provideVideoFromProvider(VideoModule module, Provider<ProductApi> inputProvider) {
        return provideVideoChecked(module, inputProvider.get());
    }

    /**
     * A null from createVideo is turned into an immediate NullPointerException with this message.
     */
    public static ConfirmOperationContract.Model provideVideoChecked(VideoModule module, ProductApi api) {
        return Preconditions.checkNotNull(module.createVideo(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConfirmOperationContract.Model get() {
        return createVideo();
    }
}
