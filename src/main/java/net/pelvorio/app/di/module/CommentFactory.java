package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.AgreementContract;

/**
 * Supplies AgreementContract.Model through CommentModule, taking the CustomerApi from a provider.
 */
public final class CommentFactory implements Factory<AgreementContract.Model> {
  private CommentModule commentModule;

  private Provider<CustomerApi> chapterApiProvider;

  @Override
  public AgreementContract.Model get() {
    // Each call reads the provider and builds a new ReserveService.
    return createFromProvider(commentModule, chapterApiProvider);
  }

  public static AgreementContract.Model createFromProvider(
      CommentModule commentModule, Provider<CustomerApi> chapterApiProvider) {
    return provideComment(commentModule, chapterApiProvider.get());
  }

  /**
   * Throws if the module returns a null model.
   */
  public static AgreementContract.Model provideComment(
      CommentModule instance, CustomerApi commentApi) {
    return Preconditions.checkNotNull(
        instance.provideComment(commentApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
