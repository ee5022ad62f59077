package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BankChannelContract;

/**
 * Dagger factory returning the BankChannelContract.View that ReaderModule3 was constructed with.
 */
public final class ReaderSourceFactory2 implements Factory<BankChannelContract.View> {
  private ReaderModule3 module;

  @Override
  public BankChannelContract.View get() {
    return provideReaderSource();
  }

  public BankChannelContract.View provideReaderSource() {
    return provideReaderSource(module);
  }

  public static BankChannelContract.View provideReaderSource(ReaderModule3 module) {
    return provideNonNullReaderSource(module);
  }

  /**
   * Throws NullPointerException when the module holds a null view, so the failure surfaces at
   * injection.
   */
  public static BankChannelContract.View provideNonNullReaderSource(ReaderModule3 module) {
    return Preconditions.checkNotNull(module.getReaderSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
