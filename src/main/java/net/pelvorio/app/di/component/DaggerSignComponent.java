/*
 * Supplies SignOrderPresenter instances to four targets, SignOrderInfoActivity,
 * SignResultActivity, SignOrderListActivity and SignOrderFragment. All come from one component
 * built on SignOrderModule and the API service of AppComponent. Three of the inject overloads hand
 * the presenter to ActivityInjector, either directly or through a private helper, while the
 * fragment overload assigns it to the fragment's presenter field. Each inject call runs
 * createPresenter anew, so no two targets share a presenter or model.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.SignOrderModelFactory;
import net.pelvorio.app.di.module.SignOrderModule;
import net.pelvorio.app.di.module.SignOrderViewFactory;
import net.pelvorio.app.presenter.SignOrderPresenter;
import net.pelvorio.app.contract.SignOrderContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.SignOrderInfoActivity;
import net.pelvorio.app.ui.activity.SignOrderListActivity;
import net.pelvorio.app.ui.activity.SignResultActivity;
import net.pelvorio.app.ui.fragment.SignOrderFragment;

public final class DaggerSignComponent implements SignOrderInfoInjector {
  /**
   * Read by both provideModel and createPresenter for every target type.
   */
  private SignOrderModule module;

  private AppComponent appComponent;

  private DaggerSignComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null settings API throws NullPointerException with the message shown before SignOrderModelFactory
   * runs, on both injection paths.
   */
  private SignOrderContract.Model provideModel() {
    return SignOrderModelFactory.provideModel(
        module, Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private SignOrderPresenter createPresenter() {
    // Model first, then the view from provideNonNullView, and every call returns a new presenter.
    return new SignOrderPresenter(
        provideModel(), SignOrderViewFactory.provideNonNullView(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SignOrderInfoActivity signOrderInfoActivity) {
    injectSignOrderInfo(signOrderInfoActivity);
  }

  @Override
  public void inject(SignResultActivity signResultActivity) {
    injectSignResult(signResultActivity);
  }

  @Override
  public void inject(SignOrderFragment signOrderFragment) {
    // The fragment is not routed through ActivityInjector; the presenter is written straight into
    // its presenter field. That field sits in another package, so it must be public for this
    // assignment to compile.
    signOrderFragment.presenter = createPresenter();
  }

  @Override
  public void inject(SignOrderListActivity signOrderListActivity) {
    // Calls ActivityInjector directly instead of through a helper, with the same effect as the
    // other activity overloads.
    ActivityInjector.injectPresenter(signOrderListActivity, createPresenter());
  }

  private SignOrderInfoActivity injectSignOrderInfo(SignOrderInfoActivity instance) {
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * Same body as injectSignOrderInfo apart from the parameter type.
   */
  private SignResultActivity injectSignResult(SignResultActivity instance) {
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private SignOrderModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when SignOrderModule or the app component is unset. The module is
     * checked first.
     */
    public SignOrderInfoInjector build() {
      if (module == null) {
        throw new IllegalStateException(SignOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignComponent(this);
    }

    public Builder signOrderModule(SignOrderModule module) {
      // Null throws NullPointerException immediately, and a later call replaces the module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
