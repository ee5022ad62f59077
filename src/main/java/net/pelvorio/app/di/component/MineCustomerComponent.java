/*
 * Serves two screens, MineCustomerActivity and CustomerSelectMemberActivity, each with a
 * MineCustomerPresenter. build() requires a CustomerModule and an AppComponent. Either inject
 * method builds a CustomerContract model from the app component's customer API via the module's
 * factory and joins it with the module's view in a new presenter. It then hands that presenter to
 * ActivityInjector. Both screens share the module, but each injection gets its own presenter.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.CustomerModule;
import net.pelvorio.app.di.module.CustomerModelFactory;
import net.pelvorio.app.di.module.CustomerViewFactory;
import net.pelvorio.app.presenter.MineCustomerPresenter;
import net.pelvorio.app.contract.CustomerContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.CustomerSelectMemberActivity;
import net.pelvorio.app.ui.activity.MineCustomerActivity;

public final class MineCustomerComponent implements CustomerSelectAndMineCustomerInjector {
  private AppComponent component;

  private CustomerModule module;

  private MineCustomerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the app component for the customer API rather than provideApiService. A null result
   * raises a NullPointerException here.
   */
  private CustomerContract.Model provideView() {
    return CustomerModelFactory.proxyProvidePresenter(module, Preconditions.checkNotNull(
            component.provideCustomerApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called once per inject, so each presenter has its own model.
   */
  private MineCustomerPresenter createPresenter() {
    return new MineCustomerPresenter(provideView(), CustomerViewFactory.proxyGetView(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.component = builder.component;
  }

  @Override
  public void inject(MineCustomerActivity mineCustomerActivity) {
    injectActivity(mineCustomerActivity);
  }

  @Override
  public void inject(CustomerSelectMemberActivity customerSelectMemberActivity) {
    injectSelectMemberActivity(customerSelectMemberActivity);

  }

  private MineCustomerActivity injectActivity(MineCustomerActivity mineCustomerActivity) {
    ActivityInjector.injectPresenter(mineCustomerActivity, createPresenter());
    return mineCustomerActivity;
  }
  /**
   * Follows the same steps as injectActivity. A presenter is made per call, so the two activities
   * never share one.
   */
  private CustomerSelectMemberActivity injectSelectMemberActivity(CustomerSelectMemberActivity customerSelectMemberActivity) {
    ActivityInjector.injectPresenter(customerSelectMemberActivity, createPresenter());
    return customerSelectMemberActivity;

  }


  public static final class Builder {
    private AppComponent component;

    private CustomerModule module;

    private Builder() {
    }

    /**
     * Throws an IllegalStateException for a missing module first, then for a missing component.
     */
    public CustomerSelectAndMineCustomerInjector build() {
      if (module == null) {
        throw new IllegalStateException(CustomerModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MineCustomerComponent(this);
    }

    public Builder customerModule(CustomerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the app component, rejecting null immediately.
     */
    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
