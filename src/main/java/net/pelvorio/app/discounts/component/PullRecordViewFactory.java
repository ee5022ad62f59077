/*
 * Returns the ChargeRecordView held by a PullRecordModule. get() routes through newInstance and
 * provideView into provideViewNonNull. provideViewNonNull reads the module's field and throws a
 * NullPointerException with a message when the view given to the module was null.
 */
package net.pelvorio.app.discounts.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.pelvorio.app.discounts.mvp.contract.PullRecordContract;

public final class PullRecordViewFactory implements Factory<PullRecordContract.ChargeRecordView> {
  private PullRecordModule module;

  public PullRecordViewFactory(PullRecordModule module) {
    this.module = module;
  }

  @Override
  public PullRecordContract.ChargeRecordView get() {
    return newInstance();
  }

  public PullRecordContract.ChargeRecordView newInstance() {
    return provideView(module);
  }

    public static PullRecordContract.ChargeRecordView provideView(PullRecordModule module) {
      return provideViewNonNull(module);
  }

    /**
     * Yields the same view instance on every call, as getView() only returns the stored field.
     */
    public static PullRecordContract.ChargeRecordView provideViewNonNull(PullRecordModule module) {
      return Preconditions.checkNotNull(module.getView(),"Cannot return null from a non-@Nullable @Provides method");
  }
}
