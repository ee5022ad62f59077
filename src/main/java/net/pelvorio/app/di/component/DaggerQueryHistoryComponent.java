/*
 * Provides QueryPresenter instances to QueryHistoryActivity and QueryHouseHistoryActivity from a
 * single component built on HouseQueryModule and the API service of AppComponent. Each inject
 * overload forwards to a private helper, and both helpers create a new presenter through
 * createPresenter and give it to ActivityInjector. The two activities therefore never share a
 * presenter, and the service is requested from AppComponent on every inject. build fails unless
 * both the module and AppComponent were set.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.HouseQueryModelFactory;
import net.pelvorio.app.di.module.HouseQueryModule;
import net.pelvorio.app.di.module.HouseQueryViewFactory;
import net.pelvorio.app.presenter.QueryPresenter;
import net.pelvorio.app.contract.HouseQueryContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.QueryHistoryActivity;
import net.pelvorio.app.ui.activity.QueryHouseHistoryActivity;

public final class DaggerQueryHistoryComponent implements QueryHistoryInjector {
  private HouseQueryModule module;

  private AppComponent appComponent;

  private DaggerQueryHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private HouseQueryContract.Model provideModel() {
    // A null service throws NullPointerException with the message shown before
    // HouseQueryModelFactory is called.
    return HouseQueryModelFactory.provideModel(
        module, Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private QueryPresenter createPresenter() {
    // The model is built first, then the view from provideNonNullView.
    return new QueryPresenter(
        provideModel(), HouseQueryViewFactory.provideNonNullView(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(QueryHistoryActivity queryHistoryActivity) {
    injectQueryHistory(queryHistoryActivity);
  }

  @Override
  public void inject(QueryHouseHistoryActivity queryHouseHistoryActivity) {
    injectQueryHouseHistory(queryHouseHistoryActivity);
  }

  private QueryHistoryActivity injectQueryHistory(QueryHistoryActivity instance) {
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * Identical to injectQueryHistory apart from the parameter type.
   */
  private QueryHouseHistoryActivity injectQueryHouseHistory(QueryHouseHistoryActivity instance) {
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private HouseQueryModule module;

    private AppComponent appComponent;

    private Builder() {}

    public QueryHistoryInjector build() {
      // Module first, then app component, so with neither set the message names HouseQueryModule.
      if (module == null) {
        throw new IllegalStateException(HouseQueryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQueryHistoryComponent(this);
    }

    public Builder houseQueryModule(HouseQueryModule module) {
      // Null is rejected immediately with NullPointerException, and a later call replaces the
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
