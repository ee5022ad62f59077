/*
 * Supplies a MobileCheckActivity with a SignPresenter built from a BSSignModule. build() requires
 * that module and an AppComponent. Each inject call then builds a BSSignContract model from the
 * app component's API service via the module's factory and pairs it with the module's view in a
 * new presenter. It hands that presenter to ActivityInjector.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.BSSignModelFactory;
import net.pelvorio.app.di.module.BSSignModule;
import net.pelvorio.app.di.module.BSSignViewFactory;
import net.pelvorio.app.presenter.SignPresenter;
import net.pelvorio.app.contract.BSSignContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.MobileCheckActivity;

public final class MobileCheckComponent implements MobileCheckInjector {
  private AppComponent component;

  private BSSignModule module;

  private MobileCheckComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the model. A null API service raises a NullPointerException here with the message
   * below.
   */
  private BSSignContract.Model provideView() {
    return BSSignModelFactory.provideModelChecked(module, Preconditions.checkNotNull(
            component.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private SignPresenter createPresenter() {
    // The second argument is the view held by the module.
    return new SignPresenter(provideView(), BSSignViewFactory.provideViewChecked(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.component = builder.component;
  }

  @Override
  public void inject(MobileCheckActivity mobileCheckActivity) {
    injectActivity(mobileCheckActivity);
  }

  /**
   * Each call makes a new model and presenter; none is cached on the component.
   */
  private MobileCheckActivity injectActivity(MobileCheckActivity mobileCheckActivity) {
    ActivityInjector.injectPresenter(mobileCheckActivity, createPresenter());
    return mobileCheckActivity;
  }

  public static final class Builder {
    private AppComponent component;

    private BSSignModule module;

    private Builder() {
    }

    /**
     * The module is validated before the component, so the exception names the module when both
     * are missing.
     */
    public MobileCheckInjector build() {
      if (module == null) {
        throw new IllegalStateException(BSSignModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MobileCheckComponent(this);
    }

    public Builder bsSignModule(BSSignModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only records the app component, failing at once on null.
     */
    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
