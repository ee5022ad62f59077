/*
 * Gives a BrokeragePresenter to a CommissionFragment. A BrokerageModule and an AppComponent go
 * into the Builder, and build copies them into the component. inject makes the presenter from an
 * API object built by BrokerageApiFactory with the module and the app's ApiService, plus the view
 * from BrokerageViewFactory, then sets it with PresenterInjector. Each inject call yields its own
 * presenter.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.BrokerageApiFactory;
import net.pelvorio.app.di.module.BrokerageModule;
import net.pelvorio.app.di.module.BrokerageViewFactory;
import net.pelvorio.app.presenter.BrokeragePresenter;
import net.pelvorio.app.contract.BrokerageContract;
import net.pelvorio.app.ui.fragment.CommissionFragment;
import net.pelvorio.app.ui.fragment.PresenterInjector;

public final class CommissionComponentImpl implements CommissionInjector {
  /**
   * Shared by the API and view factories for every presenter this component builds.
   */
  private BrokerageModule module;

  private AppComponent appComponent;

  private CommissionComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * If provideApiService returns null, this fails with a NullPointerException and the message
   * below.
   */
  @SuppressWarnings("unchecked")
  private BrokerageContract.Api providePresenter() {
    return BrokerageApiFactory.provideWithDependency(
        module,
        Preconditions.checkNotNull(
            appComponent.provideApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Arguments run left to right, so the ApiService null check happens before BrokerageViewFactory
   * is called.
   */
  @SuppressWarnings("unchecked")
  private BrokeragePresenter newPresenter() {
    return new BrokeragePresenter(
        providePresenter(),
        BrokerageViewFactory.provideChecked(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CommissionFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Returns the fragment it was given; inject drops the return value.
   */
  private CommissionFragment injectFragment(CommissionFragment commissionFragment) {
    PresenterInjector.setPresenter(commissionFragment, newPresenter());
    return commissionFragment;
  }

  public static final class Builder {
    private BrokerageModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming the module if it is unset; otherwise it names
     * AppComponent if that is unset.
     */
    public CommissionInjector build() {
      if (module == null) {
        throw new IllegalStateException(BrokerageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CommissionComponentImpl(this);
    }

    /**
     * Rejects null at once with NullPointerException; a later call replaces the stored module.
     */
    public Builder module(BrokerageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
