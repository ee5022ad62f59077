/*
 * Supplies a ContractPresenter to a ContractTransferActivity. The Builder must receive a
 * ContractProcessModule and an AppComponent, and build copies them into the component. Each inject
 * creates a presenter whose API comes from ContractProcessApiFactory, built from the module and
 * the app's ApiService, and whose view comes from ContractProcessViewFactory, before
 * ActivityInjector attaches it. Nothing is cached, so repeated injection makes repeated
 * presenters.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.ContractProcessApiFactory;
import net.pelvorio.app.di.module.ContractProcessModule;
import net.pelvorio.app.di.module.ContractProcessViewFactory;
import net.pelvorio.app.presenter.ContractPresenter;
import net.pelvorio.app.contract.ContractProcessContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.ContractTransferActivity;

public final class ContractTransferComponentImpl implements ContractTransferInjector {
  /**
   * One module instance feeds both factories, so the API and the view of each presenter come from
   * the same module.
   */
  private ContractProcessModule module;

  private AppComponent appComponent;

  private ContractTransferComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null result from provideApiService throws a NullPointerException with this message instead
   * of reaching the factory.
   */
  @SuppressWarnings("unchecked")
  private ContractProcessContract.Api providePresenter() {
    return ContractProcessApiFactory.provideWithDependency(
        module,
        Preconditions.checkNotNull(
            appComponent.provideApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the API before the view, so a null ApiService throws before ContractProcessViewFactory
   * is reached.
   */
  @SuppressWarnings("unchecked")
  private ContractPresenter newPresenter() {
    return new ContractPresenter(
        providePresenter(),
        ContractProcessViewFactory.provideChecked(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ContractTransferActivity activity) {
    injectActivity(activity);
  }

  private ContractTransferActivity injectActivity(ContractTransferActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  /**
   * Setters throw NullPointerException for null and return the builder for chaining; build then
   * requires both to have been set.
   */
  public static final class Builder {
    private ContractProcessModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so when nothing is set the error names ContractProcessModule.
     */
    public ContractTransferInjector build() {
      if (module == null) {
        throw new IllegalStateException(ContractProcessModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ContractTransferComponentImpl(this);
    }

    public Builder module(ContractProcessModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
