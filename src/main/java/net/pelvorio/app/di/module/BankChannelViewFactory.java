/*
 * Dagger factory whose get() runs provideView, its static overload and provideNonNullView, ending
 * in a null-checked call to BankChannelModule.getView.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BankChannelContract;

/**
 * Dagger factory returning the BankChannelContract.View that BankChannelModule was constructed with.
 */
public final class BankChannelViewFactory implements Factory<BankChannelContract.View> {
  private BankChannelModule module;

  public BankChannelViewFactory(BankChannelModule module) {
    this.module = module;
  }

  @Override
  public BankChannelContract.View get() {
    return provideView();
  }

  public BankChannelContract.View provideView() {
    return provideView(module);
  }

  public static BankChannelContract.View provideView(BankChannelModule module) {
    return provideNonNullView(module);
  }

  public static BankChannelContract.View provideNonNullView(BankChannelModule module) {
    // getView is called anew on every get(); a null result throws NullPointerException with this
    // message instead of being injected.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
