/*
 * Equips PickCustomersActivity with a CustomerPresenter built from CustomerPickModule and the
 * customer API taken from AppComponent. After the Builder receives both and build succeeds, each
 * inject call runs provideModel for the API-backed model. It then obtains the view from the module
 * and passes the new presenter to ActivityInjector. No instance is reused between inject calls.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.CustomerPickApiFactory;
import net.pelvorio.app.di.module.CustomerPickModule;
import net.pelvorio.app.di.module.CustomerPickViewFactory;
import net.pelvorio.app.presenter.CustomerPresenter;
import net.pelvorio.app.contract.CustomerPickContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.PickCustomersActivity;

public final class DaggerPickCustomersComponent implements PickCustomersInjector {
  private CustomerPickModule module;

  private AppComponent appComponent;

  private DaggerPickCustomersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private CustomerPickContract.Api provideModel() {
    // The dependency here is provideCustomerApi, passed to provideApiChecked. A null API throws
    // NullPointerException with the message shown.
    return CustomerPickApiFactory.provideApiChecked(
        module, Preconditions.checkNotNull(appComponent.provideCustomerApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private CustomerPresenter createPresenter() {
    // Each call yields a new CustomerPresenter, and the model argument is built before the view.
    return new CustomerPresenter(
        provideModel(), CustomerPickViewFactory.provideViewChecked(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(PickCustomersActivity pickCustomersActivity) {
    injectActivity(pickCustomersActivity);
  }

  private PickCustomersActivity injectActivity(PickCustomersActivity instance) {
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private CustomerPickModule module;

    private AppComponent appComponent;

    private Builder() {}

    public PickCustomersInjector build() {
      // Checks run module first, then app component, and a missing one throws
      // IllegalStateException naming its class.
      if (module == null) {
        throw new IllegalStateException(CustomerPickModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPickCustomersComponent(this);
    }

    public Builder customerPickModule(CustomerPickModule module) {
      // Null fails immediately with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
