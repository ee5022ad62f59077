package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.ProductApplyContract;

/**
 * Supplies the ProductApplyContract.View held by ImageModule2; no other dependency is needed.
 */
public final class ProvideGatewayServiceFactory implements Factory<ProductApplyContract.View> {
    private ImageModule2 module;

    @Override
    public ProductApplyContract.View get() {
        return provideGatewayService();
    }

    public ProductApplyContract.View provideGatewayService() {
        return provideGatewayService(module);
    }

    public static ProductApplyContract.View provideGatewayService(ImageModule2 module) {
        return provideGatewayServiceChecked(module);
    }

    public static ProductApplyContract.View provideGatewayServiceChecked(ImageModule2 module) {
        // Rejects a null view source at lookup time, so a module built with null fails on first
        // use.
        return Preconditions.checkNotNull(module.getImageSource(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
