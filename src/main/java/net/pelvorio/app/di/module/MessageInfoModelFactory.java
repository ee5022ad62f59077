package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.MessageInfoContract;

/**
 * Dagger factory for MessageInfoContract.Model; each get() builds a new model through
 * MessageInfoModule.
 */
public final class MessageInfoModelFactory implements Factory<MessageInfoContract.Model> {
  private MessageInfoModule module;

  private Provider<ApiService> inputProvider;

  public MessageInfoModelFactory(MessageInfoModule module, Provider<ApiService> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public MessageInfoContract.Model get() {
    return provideModel();
  }

  public MessageInfoContract.Model provideModel() {
    return provideModel(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static MessageInfoContract.Model provideModel(MessageInfoModule module,Provider<ApiService> inputProvider) {
    return provideModel(module, inputProvider.get());
  }

  /**
   * A null result from provideModel becomes a NullPointerException with this message instead of
   * an injected null.
   */
  public static MessageInfoContract.Model provideModel(MessageInfoModule module,ApiService apiService) {
    return Preconditions.checkNotNull(module.provideModel(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
