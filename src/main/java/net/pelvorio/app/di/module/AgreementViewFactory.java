package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.AgreementContract;

/**
 * Supplies the AgreementContract.View held by AgreementModule.
 */
public final class AgreementViewFactory implements Factory<AgreementContract.View> {
  private AgreementModule agreementModule;

  public AgreementViewFactory(AgreementModule agreementModule) {
    this.agreementModule = agreementModule;
  }

  @Override
  public AgreementContract.View get() {
    return createFromModule(agreementModule);
  }

  public static AgreementContract.View createFromModule(AgreementModule instance) {
    return provideView(instance);
  }

  /**
   * A null view passed to AgreementModule fails here rather than when the view is used.
   */
  public static AgreementContract.View provideView(AgreementModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
