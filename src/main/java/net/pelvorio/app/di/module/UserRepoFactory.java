package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.CustomerTagContract;

/**
 * Supplies CustomerTagContract.Api by passing a ProductApi into the module's createBinding.
 */
public final class UserRepoFactory implements Factory<CustomerTagContract.Api> {
  private CustomerTagModule userModule;

  private Provider<ProductApi> userApiProvider;

  @Override
  public CustomerTagContract.Api get() {
    // Resolves the ProductApi provider on every call, so each get builds a new binding.
    return createFromProvider(userModule, userApiProvider);
  }

  public static CustomerTagContract.Api createFromProvider(
      CustomerTagModule UserModule, Provider<ProductApi> UserApiProvider) {
    return provideUserRepo(UserModule, UserApiProvider.get());
  }

  /**
   * Rejects a null binding with a NullPointerException instead of letting it spread.
   */
  public static CustomerTagContract.Api provideUserRepo(CustomerTagModule instance, ProductApi userApi) {
    return Preconditions.checkNotNull(
        instance.createBinding(userApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
