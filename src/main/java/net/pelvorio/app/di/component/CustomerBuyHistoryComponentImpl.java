/*
 * Wires a BuyHistoryPresenter into a CustomerBuyHistoryActivity. The Builder gathers a
 * CustomerBuyHistoryModule and an AppComponent, and build copies them in. Each inject call creates
 * a presenter from an API object that CustomerBuyHistoryApiFactory builds from the module and the
 * app's CustomerApi, together with the view from CustomerBuyHistoryViewFactory, then hands it to
 * ActivityInjector. Presenters are built fresh on every call.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.CustomerBuyHistoryApiFactory;
import net.pelvorio.app.di.module.CustomerBuyHistoryModule;
import net.pelvorio.app.di.module.CustomerBuyHistoryViewFactory;
import net.pelvorio.app.presenter.BuyHistoryPresenter;
import net.pelvorio.app.contract.CustomerBuyHistoryContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.CustomerBuyHistoryActivity;

public final class CustomerBuyHistoryComponentImpl implements CustomerBuyHistoryInjector {
  /**
   * Used by both factories every time a presenter is built; it is non-null after build.
   */
  private CustomerBuyHistoryModule module;

  private AppComponent appComponent;

  private CustomerBuyHistoryComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fetches provideCustomerApi. A null result throws a NullPointerException with this message instead
   * of reaching the factory.
   */
  @SuppressWarnings("unchecked")
  private CustomerBuyHistoryContract.Api providePresenter() {
    return CustomerBuyHistoryApiFactory.provideWithProvider(
        module,
        Preconditions.checkNotNull(
            appComponent.provideCustomerApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The CustomerApi is fetched and checked before the view factory runs, because arguments are
   * evaluated in order.
   */
  @SuppressWarnings("unchecked")
  private BuyHistoryPresenter newPresenter() {
    return new BuyHistoryPresenter(
        providePresenter(),
        CustomerBuyHistoryViewFactory.provideChecked(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CustomerBuyHistoryActivity activity) {
    injectActivity(activity);
  }

  /**
   * Returns the activity it received; inject does not use the result.
   */
  private CustomerBuyHistoryActivity injectActivity(CustomerBuyHistoryActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  /**
   * Each setter rejects null with NullPointerException and returns the builder. build throws
   * IllegalStateException for whichever of the two is still unset, module first.
   */
  public static final class Builder {
    private CustomerBuyHistoryModule module;

    private AppComponent appComponent;

    private Builder() {}

    public CustomerBuyHistoryInjector build() {
      if (module == null) {
        throw new IllegalStateException(CustomerBuyHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CustomerBuyHistoryComponentImpl(this);
    }

    public Builder customerBuyHistoryModule(CustomerBuyHistoryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
