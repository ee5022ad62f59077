/*
 * Wires a CarPresenter into a CarBrandsActivity. After a CarSelectModule and an AppComponent are
 * given to the Builder, build creates the component. inject then builds a presenter from an API
 * object made by CarSelectApiFactory out of the module and the app's ApiService, plus the view
 * from CarSelectViewFactory, and gives it to ActivityInjector. Every inject call creates its own
 * presenter.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.CarSelectApiFactory;
import net.pelvorio.app.di.module.CarSelectModule;
import net.pelvorio.app.di.module.CarSelectViewFactory;
import net.pelvorio.app.presenter.CarPresenter;
import net.pelvorio.app.contract.CarSelectContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.CarBrandsActivity;

public final class CarBrandsComponentImpl implements CarBrandsInjector {
  /**
   * Held for the component's lifetime and passed to both factories on every inject.
   */
  private CarSelectModule module;

  private AppComponent appComponent;

  private CarBrandsComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Throws a NullPointerException with this message if provideApiService returns null, so the
   * factory never receives null.
   */
  @SuppressWarnings("unchecked")
  private CarSelectContract.Api providePresenter() {
    return CarSelectApiFactory.provideWithDependency(
        module,
        Preconditions.checkNotNull(
            appComponent.provideApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Arguments are evaluated left to right, so the ApiService null check runs before
   * CarSelectViewFactory is called.
   */
  @SuppressWarnings("unchecked")
  private CarPresenter newPresenter() {
    return new CarPresenter(
        providePresenter(),
        CarSelectViewFactory.provideChecked(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CarBrandsActivity activity) {
    injectActivity(activity);
  }

  /**
   * Returns the activity it received; inject ignores the value.
   */
  private CarBrandsActivity injectActivity(CarBrandsActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private CarSelectModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first unset dependency, checking the module before
     * the AppComponent.
     */
    public CarBrandsInjector build() {
      if (module == null) {
        throw new IllegalStateException(CarSelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CarBrandsComponentImpl(this);
    }

    /**
     * A null module fails here with NullPointerException rather than later in build.
     */
    public Builder module(CarSelectModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
