/*
 * Wires a BatchBuyPresenter into a CustomersBatchAssignActivity. The Builder takes a
 * BatchBuyModule and an AppComponent, and build copies both into the component. Every inject call
 * builds a presenter from the API object that BatchBuyApiFactory makes out of the module and the
 * app's CustomerApi, plus the view from BatchBuyViewFactory, then gives it to ActivityInjector. No
 * presenter is kept inside the component between calls.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.BatchBuyApiFactory;
import net.pelvorio.app.di.module.BatchBuyModule;
import net.pelvorio.app.di.module.BatchBuyViewFactory;
import net.pelvorio.app.presenter.BatchBuyPresenter;
import net.pelvorio.app.contract.BatchBuyContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.CustomersBatchAssignActivity;

public final class CustomersBatchAssignComponentImpl implements CustomersBatchAssignInjector {
  /**
   * A single module instance passed to both factories; it is never null once built.
   */
  private BatchBuyModule module;

  private AppComponent appComponent;

  private CustomersBatchAssignComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Uses provideCustomerApi. A null result throws a NullPointerException with this message instead of
   * passing null on.
   */
  @SuppressWarnings("unchecked")
  private BatchBuyContract.Api providePresenter() {
    return BatchBuyApiFactory.provideWithProvider(
        module,
        Preconditions.checkNotNull(
            appComponent.provideCustomerApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The API, and with it the CustomerApi null check, is built before the view factory is called.
   */
  @SuppressWarnings("unchecked")
  private BatchBuyPresenter newPresenter() {
    return new BatchBuyPresenter(
        providePresenter(),
        BatchBuyViewFactory.provideChecked(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CustomersBatchAssignActivity activity) {
    injectActivity(activity);
  }

  private CustomersBatchAssignActivity injectActivity(CustomersBatchAssignActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  /**
   * Setters throw NullPointerException for null and allow chaining; missing values surface only at
   * build.
   */
  public static final class Builder {
    private BatchBuyModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then the AppComponent, and throws IllegalStateException for the
     * first one unset.
     */
    public CustomersBatchAssignInjector build() {
      if (module == null) {
        throw new IllegalStateException(BatchBuyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CustomersBatchAssignComponentImpl(this);
    }

    public Builder module(BatchBuyModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the reference only; no presenter is built until inject.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
