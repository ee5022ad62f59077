/*
 * Creates a BusinessPresenter for a BusinessActivity from a BusinessModule and an AppComponent.
 * The Builder must receive both before build, which copies them into the component. Each inject
 * then asks BusinessApiFactory for an API object built from the module and the app's ApiService,
 * asks BusinessViewFactory for the view, and passes the new presenter to ActivityInjector. No
 * presenter is kept between calls.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.BusinessModule;
import net.pelvorio.app.di.module.BusinessApiFactory;
import net.pelvorio.app.di.module.BusinessViewFactory;
import net.pelvorio.app.presenter.BusinessPresenter;
import net.pelvorio.app.contract.BusinessContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.BusinessActivity;

public final class BusinessComponentImpl implements BusinessInjector {
  /**
   * Shared by the API and view factories, so both halves of a presenter come from the same module
   * instance.
   */
  private BusinessModule module;

  private AppComponent appComponent;

  private BusinessComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * If provideApiService returns null, this throws a NullPointerException with the message below
   * instead of passing null to the factory.
   */
  @SuppressWarnings("unchecked")
  private BusinessContract.Api providePresenter() {
    return BusinessApiFactory.provideApi(
        module,
        Preconditions.checkNotNull(
            appComponent.provideApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a fresh instance on every call. The API argument is resolved first, so its null check
   * fires before the view is fetched.
   */
  @SuppressWarnings("unchecked")
  private BusinessPresenter newPresenter() {
    return new BusinessPresenter(
        providePresenter(),
        BusinessViewFactory.provideChecked(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(BusinessActivity activity) {
    injectActivity(activity);
  }

  private BusinessActivity injectActivity(BusinessActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private BusinessModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing values are reported in a fixed order, module first and then AppComponent, each as an
     * IllegalStateException.
     */
    public BusinessInjector build() {
      if (module == null) {
        throw new IllegalStateException(BusinessModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BusinessComponentImpl(this);
    }

    public Builder businessModule(BusinessModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
