/*
 * Provides a CityChoicePresenter to a CarCityActivity. The Builder collects a CityChoiceModule and
 * an AppComponent, and build checks and copies them. Each inject call asks CityChoiceApiFactory
 * for an API object made from the module and the app's ApiService, gets the view from
 * CityChoiceViewFactory, and lets ActivityInjector put the new presenter on the activity.
 * Presenters are never reused across calls.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.CityChoiceApiFactory;
import net.pelvorio.app.di.module.CityChoiceModule;
import net.pelvorio.app.di.module.CityChoiceViewFactory;
import net.pelvorio.app.presenter.CityChoicePresenter;
import net.pelvorio.app.contract.CityChoiceContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.CarCityActivity;

public final class CarCityComponentImpl implements CarCityInjector {
  /**
   * Both factories receive this same instance, so the API and the view always come from one
   * module.
   */
  private CityChoiceModule module;

  private AppComponent appComponent;

  private CarCityComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Throws a NullPointerException with this message if provideApiService returns null.
   */
  @SuppressWarnings("unchecked")
  private CityChoiceContract.Api providePresenter() {
    return CityChoiceApiFactory.provideWithDependency(
        module,
        Preconditions.checkNotNull(
            appComponent.provideApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The API is resolved before the view, so a null ApiService surfaces before
   * CityChoiceViewFactory runs.
   */
  @SuppressWarnings("unchecked")
  private CityChoicePresenter newPresenter() {
    return new CityChoicePresenter(
        providePresenter(),
        CityChoiceViewFactory.provideChecked(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CarCityActivity activity) {
    injectActivity(activity);
  }

  private CarCityActivity injectActivity(CarCityActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  /**
   * Setters fail fast on null and can be called in any order; a repeated call keeps the later
   * value.
   */
  public static final class Builder {
    private CityChoiceModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module, then the AppComponent, and throws IllegalStateException for the first one
     * still null.
     */
    public CarCityInjector build() {
      if (module == null) {
        throw new IllegalStateException(CityChoiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CarCityComponentImpl(this);
    }

    public Builder module(CityChoiceModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
