/*
 * Serves three screens, QueryBalanceActivity, QueryBalanceWaitActivity and
 * QueryBalanceHistoryActivity, from one component built on BankPullChargeModule and the API
 * service of AppComponent. Each inject overload routes to its own private helper. All three
 * helpers do the same work: build a BankPresenter through createPresenter and pass it to
 * ActivityInjector. Because nothing is cached, the three activities never share a presenter or
 * model, even when injected by one component instance. The Builder must receive both dependencies
 * before build.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.BankPullChargeModelFactory;
import net.pelvorio.app.di.module.BankPullChargeModule;
import net.pelvorio.app.di.module.BankPullChargeViewFactory;
import net.pelvorio.app.presenter.BankPresenter;
import net.pelvorio.app.contract.BankPullChargeContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.QueryBalanceActivity;
import net.pelvorio.app.ui.activity.QueryBalanceHistoryActivity;
import net.pelvorio.app.ui.activity.QueryBalanceWaitActivity;

public final class DaggerQueryBalanceComponent implements QueryBalanceInjector {
  /**
   * Feeds both the model factory and the view factory, so every screen's presenter draws its model
   * and view from this one module instance.
   */
  private BankPullChargeModule module;

  private AppComponent appComponent;

  private DaggerQueryBalanceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private BankPullChargeContract.Model provideModel() {
    // The service is requested afresh per call. A null one throws NullPointerException with the
    // message shown before BankPullChargeModelFactory runs.
    return BankPullChargeModelFactory.provideModelChecked(
        module, Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private BankPresenter createPresenter() {
    // The model argument is evaluated before the view, so a null service stops injection before
    // the view factory is reached.
    return new BankPresenter(provideModel(), BankPullChargeViewFactory.provideViewChecked(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(QueryBalanceActivity queryBalanceActivity) {
    injectQueryBalance(queryBalanceActivity);
  }

  @Override
  public void inject(QueryBalanceWaitActivity queryBalanceWaitActivity) {
    injectQueryBalanceWait(queryBalanceWaitActivity);
  }

  @Override
  public void inject(QueryBalanceHistoryActivity queryBalanceHistoryActivity) {
    injectQueryBalanceHistory(queryBalanceHistoryActivity);
  }

  private QueryBalanceActivity injectQueryBalance(QueryBalanceActivity instance) {
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private QueryBalanceWaitActivity injectQueryBalanceWait(QueryBalanceWaitActivity instance) {
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * Same body as the other two helpers; only the parameter type differs.
   */
  private QueryBalanceHistoryActivity injectQueryBalanceHistory(
      QueryBalanceHistoryActivity instance) {
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private BankPullChargeModule module;

    private AppComponent appComponent;

    private Builder() {}

    public QueryBalanceInjector build() {
      // Module first, then app component, so with both unset the message names
      // BankPullChargeModule.
      if (module == null) {
        throw new IllegalStateException(BankPullChargeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQueryBalanceComponent(this);
    }

    public Builder bankPullChargeModule(BankPullChargeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
