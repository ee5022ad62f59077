/*
 * Provides a ShoppingCartPresenter to a CustomerDetailActivity. A CustomerDetailModule and an
 * AppComponent are given to the Builder and copied in by build. inject then makes a presenter
 * whose API object comes from CustomerDetailApiFactory, combining the module with the app's
 * CustomerApi, and whose view comes from CustomerDetailViewFactory, and ActivityInjector places it
 * on the activity. A new presenter is created on every call.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.CustomerDetailApiFactory;
import net.pelvorio.app.di.module.CustomerDetailModule;
import net.pelvorio.app.di.module.CustomerDetailViewFactory;
import net.pelvorio.app.presenter.ShoppingCartPresenter;
import net.pelvorio.app.contract.CustomerDetailContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.CustomerDetailActivity;

public final class CustomerDetailComponentImpl implements CustomerDetailInjector {
  /**
   * Shared by the API and view factories for each presenter; build guarantees it is non-null.
   */
  private CustomerDetailModule module;

  private AppComponent appComponent;

  private CustomerDetailComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Uses provideCustomerApi. A null result throws a NullPointerException with the message below
   * before the factory is called.
   */
  @SuppressWarnings("unchecked")
  private CustomerDetailContract.Api providePresenter() {
    return CustomerDetailApiFactory.provideWithProvider(
        module,
        Preconditions.checkNotNull(
            appComponent.provideCustomerApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Left-to-right evaluation makes a null CustomerApi fail before CustomerDetailViewFactory is
   * called.
   */
  @SuppressWarnings("unchecked")
  private ShoppingCartPresenter newPresenter() {
    return new ShoppingCartPresenter(
        providePresenter(),
        CustomerDetailViewFactory.provideChecked(module));
  }

  /**
   * Copies references only, so the builder is not needed after build.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CustomerDetailActivity activity) {
    injectActivity(activity);
  }

  private CustomerDetailActivity injectActivity(CustomerDetailActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private CustomerDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Reports a missing module before a missing AppComponent, each with an IllegalStateException.
     */
    public CustomerDetailInjector build() {
      if (module == null) {
        throw new IllegalStateException(CustomerDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CustomerDetailComponentImpl(this);
    }

    /**
     * Null is rejected here at once; a second call replaces the stored module.
     */
    public Builder module(CustomerDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
