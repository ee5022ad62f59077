/*
 * get() runs a fixed chain: createFromProvider draws one ProductApi from productApiProvider, and
 * provideApi hands it to ProductLabelModule.createBinding and checks the result. Nothing is cached
 * here, so each get() asks the provider and the module again. The static methods let a caller
 * supply the module with either a provider or an already obtained ProductApi.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ProductLabelContract;

/**
 * Supplies ProductLabelContract.Api by passing a ProductApi into the module's createBinding.
 */
public final class ProductLabelApiFactory implements Factory<ProductLabelContract.Api> {
  private ProductLabelModule productLabelModule;

  private Provider<ProductApi> productApiProvider;

  public ProductLabelApiFactory(ProductLabelModule productLabelModule, Provider<ProductApi> productApiProvider) {
    this.productLabelModule = productLabelModule;
    this.productApiProvider = productApiProvider;
  }

  @Override
  public ProductLabelContract.Api get() {
    return createFromProvider(productLabelModule, productApiProvider);
  }

  public static ProductLabelContract.Api createFromProvider(
      ProductLabelModule productLabelModule, Provider<ProductApi> productApiProvider) {
    return provideApi(productLabelModule, productApiProvider.get());
  }

  public static ProductLabelContract.Api provideApi(ProductLabelModule instance, ProductApi productApi) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when
    // createBinding returns null, so a null never reaches an injection site.
    return Preconditions.checkNotNull(
        instance.createBinding(productApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
