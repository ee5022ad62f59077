package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.MessageInfoContract;

/**
 * Dagger factory for MessageInfoContract.Model; each get() builds a new model through
 * ProfileModule3.
 */
public final class ProfileFactory2 implements Factory<MessageInfoContract.Model> {
  private ProfileModule3 module;

  private Provider<ApiService> inputProvider;

  @Override
  public MessageInfoContract.Model get() {
    return provideProfile();
  }

  public MessageInfoContract.Model provideProfile() {
    return provideProfile(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static MessageInfoContract.Model provideProfile(ProfileModule3 module,Provider<ApiService> inputProvider) {
    return provideProfile(module, inputProvider.get());
  }

  /**
   * A null result from createProfile becomes a NullPointerException with this message instead of
   * an injected null.
   */
  public static MessageInfoContract.Model provideProfile(ProfileModule3 module,ApiService apiService) {
    return Preconditions.checkNotNull(module.createProfile(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
