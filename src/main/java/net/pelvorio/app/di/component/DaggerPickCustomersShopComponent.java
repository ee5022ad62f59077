/*
 * Builds CustomerPresenter instances for PickCustomersShopActivity from the same
 * CustomerPickModule and customer API types that the customer pick component uses. The Builder
 * must hold a module and an AppComponent before build. inject then asks AppComponent for the
 * customer API, creates the model and view, and gives the presenter to ActivityInjector. Every
 * inject call creates its own presenter and model.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.CustomerPickApiFactory;
import net.pelvorio.app.di.module.CustomerPickModule;
import net.pelvorio.app.di.module.CustomerPickViewFactory;
import net.pelvorio.app.presenter.CustomerPresenter;
import net.pelvorio.app.contract.CustomerPickContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.PickCustomersShopActivity;

public final class DaggerPickCustomersShopComponent implements PickCustomersShopInjector {
  /**
   * Shared by provideModel and createPresenter; it is the one module instance supplied to the
   * builder.
   */
  private CustomerPickModule module;

  private AppComponent appComponent;

  private DaggerPickCustomersShopComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private CustomerPickContract.Api provideModel() {
    // A null customer API stops injection with NullPointerException carrying the message shown.
    return CustomerPickApiFactory.provideApiChecked(
        module, Preconditions.checkNotNull(appComponent.provideCustomerApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private CustomerPresenter createPresenter() {
    return new CustomerPresenter(
        provideModel(), CustomerPickViewFactory.provideViewChecked(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(PickCustomersShopActivity pickCustomersShopActivity) {
    injectActivity(pickCustomersShopActivity);
  }

  private PickCustomersShopActivity injectActivity(PickCustomersShopActivity instance) {
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private CustomerPickModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PickCustomersShopInjector build() {
      if (module == null) {
        throw new IllegalStateException(CustomerPickModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The new component copies references from this builder, so a later builder change leaves it
      // untouched. build may be called again to get another component.
      return new DaggerPickCustomersShopComponent(this);
    }

    public Builder customerPickModule(CustomerPickModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
