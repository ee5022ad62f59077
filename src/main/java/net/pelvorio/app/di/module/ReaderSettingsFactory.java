package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.IdentityAttestContract;

/**
 * Supplies the IdentityAttestContract.View held by ReaderModule.
 */
public final class ReaderSettingsFactory implements Factory<IdentityAttestContract.View> {
  private ReaderModule readerModule;

  @Override
  public IdentityAttestContract.View get() {
    return createFromModule(readerModule);
  }

  public static IdentityAttestContract.View createFromModule(ReaderModule instance) {
    return provideReaderSettings(instance);
  }

  /**
   * A null view passed to ReaderModule fails here with the message below.
   */
  public static IdentityAttestContract.View provideReaderSettings(ReaderModule instance) {
    return Preconditions.checkNotNull(
        instance.getReaderSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
