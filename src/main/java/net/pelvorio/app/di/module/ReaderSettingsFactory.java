package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.IdentityAttestContract;

/**
 * Supplies the IdentityAttestContract.View2 held by ReaderModule.
 */
public final class ReaderSettingsFactory implements Factory<IdentityAttestContract.View2> {
  private ReaderModule readerModule;

  @Override
  public IdentityAttestContract.View2 get() {
    return createFromModule(readerModule);
  }

  public static IdentityAttestContract.View2 createFromModule(ReaderModule instance) {
    return provideReaderSettings(instance);
  }

  /**
   * A null view passed to ReaderModule fails here with the message below.
   */
  public static IdentityAttestContract.View2 provideReaderSettings(ReaderModule instance) {
    return Preconditions.checkNotNull(
        instance.getReaderSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
