/*
 * Builds a CarReportPresenter for QueryCarHistoryActivity each time inject is called, combining
 * CarReportModule with the API service of AppComponent. The Builder must be given both before
 * build. inject then creates the model and view, and hands the presenter to ActivityInjector. Only
 * the module and AppComponent references are stored.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.CarReportModule;
import net.pelvorio.app.di.module.CarReportModelFactory;
import net.pelvorio.app.di.module.CarReportViewFactory;
import net.pelvorio.app.presenter.CarReportPresenter;
import net.pelvorio.app.contract.CarReportContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.QueryCarHistoryActivity;

/**
 * Component for QueryCarHistoryActivity. The module is CarReportModule, and the model and
 * view come from its factories.
 */
public final class DaggerQueryCarHistoryComponent implements QueryCarHistoryInjector {
  private CarReportModule module;

  /**
   * Queried during each inject rather than once at build.
   */
  private AppComponent appComponent;

  private DaggerQueryCarHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null settings API throws NullPointerException with the message shown before CarReportModelFactory
   * is called.
   */
  private CarReportContract.Model provideModel() {
    return CarReportModelFactory.provideModel(
        module, Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private CarReportPresenter createPresenter() {
    // Model is created before the view, so a null service fails before provideNonNullView is
    // called. Each call returns a distinct presenter.
    return new CarReportPresenter(
        provideModel(), CarReportViewFactory.provideNonNullView(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(QueryCarHistoryActivity queryCarHistoryActivity) {
    injectActivity(queryCarHistoryActivity);
  }

  private QueryCarHistoryActivity injectActivity(QueryCarHistoryActivity instance) {
    // Returns the same instance, and inject discards it.
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private CarReportModule module;

    private AppComponent appComponent;

    private Builder() {}

    public QueryCarHistoryInjector build() {
      // Module is checked before app component, so with both unset the message names
      // CarReportModule.
      if (module == null) {
        throw new IllegalStateException(CarReportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQueryCarHistoryComponent(this);
    }

    public Builder carReportModule(CarReportModule module) {
      // Null throws NullPointerException immediately, and calling again replaces the module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      // Same immediate null check for the app component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
