/*
 * Builds an ApplyPresenter for a CarPreciseActivity from a FormSubmitModule and an AppComponent.
 * Both must be handed to the Builder before build. inject then creates the presenter from the API
 * object of FormSubmitApiFactory, which combines the module with the app's ApiService, and from
 * the view given by FormSubmitViewFactory, and passes it to ActivityInjector. A new presenter is
 * made for every injection.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.FormSubmitApiFactory;
import net.pelvorio.app.di.module.FormSubmitModule;
import net.pelvorio.app.di.module.FormSubmitViewFactory;
import net.pelvorio.app.presenter.ApplyPresenter;
import net.pelvorio.app.contract.FormSubmitContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.CarPreciseActivity;

public final class CarPreciseComponentImpl implements CarPreciseInjector {
  /**
   * Never null once the component exists, since build refuses to construct it without one.
   */
  private FormSubmitModule module;

  private AppComponent appComponent;

  private CarPreciseComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null result from provideApiService throws a NullPointerException with the message below
   * instead of reaching the factory.
   */
  @SuppressWarnings("unchecked")
  private FormSubmitContract.Api providePresenter() {
    return FormSubmitApiFactory.provideWithDependency(
        module,
        Preconditions.checkNotNull(
            appComponent.provideApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The API argument is built first, so a null ApiService throws before the view factory is
   * consulted.
   */
  @SuppressWarnings("unchecked")
  private ApplyPresenter newPresenter() {
    return new ApplyPresenter(
        providePresenter(),
        FormSubmitViewFactory.provideChecked(module));
  }

  /**
   * Takes plain references from the builder, so later changes to the builder do not reach this
   * component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CarPreciseActivity activity) {
    injectActivity(activity);
  }

  private CarPreciseActivity injectActivity(CarPreciseActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private FormSubmitModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Reports a missing FormSubmitModule before a missing AppComponent, each as an
     * IllegalStateException.
     */
    public CarPreciseInjector build() {
      if (module == null) {
        throw new IllegalStateException(FormSubmitModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CarPreciseComponentImpl(this);
    }

    public Builder module(FormSubmitModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
